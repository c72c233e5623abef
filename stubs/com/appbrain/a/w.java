// Stand-in for the AppBrain SDK: the OK circle: records the answer and closes the prompt.
package com.appbrain.a;

import android.view.View;

public final class w implements View.OnClickListener {
    private final u owner;

    public w(u owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        owner.a = true;
        owner.c_3.finish();
    }
}
