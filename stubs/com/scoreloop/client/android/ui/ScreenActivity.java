// Stand-in for the Scoreloop UI SDK: base of the plain screens, a scrolling text refreshed on resume.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

abstract class ScreenActivity extends Activity {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        text.setText(describe(ScoreloopManagerSingleton.get()));
    }

    abstract String describe(ScoreloopManager manager);

    /** The text the screen shows. */
    public TextView getTextView() { return text; }
}
