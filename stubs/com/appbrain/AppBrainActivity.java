// Stand-in for the AppBrain SDK: the activity hosting the interstitial prompt built by com.appbrain.a.u.
package com.appbrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.appbrain.a.ab;
import com.appbrain.a.u;

public class AppBrainActivity extends Activity {
    private u screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new u(this);
        screen.a();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (screen != null && screen.a(keyCode)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (screen != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            ab.a(screen, (int) event.getRawX(), (int) event.getRawY());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        if (screen != null) screen.b();
        super.onDestroy();
    }
}
