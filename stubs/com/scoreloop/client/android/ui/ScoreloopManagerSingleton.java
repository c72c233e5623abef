// Stand-in for the Scoreloop UI SDK: holds the app's one ScoreloopManager between init and destroy.
package com.scoreloop.client.android.ui;

import android.content.Context;

import com.scoreloop.client.android.core.model.Client;

public final class ScoreloopManagerSingleton {
    private static volatile ScoreloopManager manager;

    private ScoreloopManagerSingleton() {}

    /** Starts a fresh manager (new client, session, scores and achievements). */
    public static void init(Context context, String secret) {
        manager = new ScoreloopManager(new Client(context, secret, null));
    }

    public static ScoreloopManager get() {
        ScoreloopManager m = manager;
        if (m == null) throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
        return m;
    }

    public static void destroy() { manager = null; }
}
