// Stand-in for the Facebook SDK: a sign-in session that opens locally (no network) and reports OPENED on the main looper.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        StatusCallback callback;

        public OpenRequest(Activity activity) {}

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    private static volatile Session activeSession;

    private SessionState state = SessionState.CREATED;
    private StatusCallback callback;

    public Session(Context context) {}

    public static Session getActiveSession() { return activeSession; }

    public static void setActiveSession(Session session) { activeSession = session; }

    /** Makes a new session the active one and opens it. */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.openForRead(new OpenRequest(activity).setCallback(callback));
        return session;
    }

    public synchronized boolean isOpened() { return state.isOpened(); }

    public synchronized boolean isClosed() { return state.isClosed(); }

    /**
     * Signs in: OPENING now, then OPENED is set and reported to the request's callback from the
     * main looper. While OPENING, another request only replaces the callback.
     */
    public void openForRead(OpenRequest request) {
        synchronized (this) {
            if (request != null && request.callback != null) callback = request.callback;
            if (state == SessionState.OPENING) return;
            if (state != SessionState.CREATED) throw new UnsupportedOperationException("Session is " + state);
            state = SessionState.OPENING;
        }
        new Handler(Looper.getMainLooper()).post(() -> changeState(SessionState.OPENED));
    }

    private void changeState(SessionState newState) {
        StatusCallback cb;
        synchronized (this) {
            if (state == SessionState.CLOSED || state == newState) return;
            state = newState;
            cb = callback;
        }
        if (cb != null) cb.call(this, newState, null);
    }
}
