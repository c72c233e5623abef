// Stand-in for the AppBrain SDK: the No circle: closes the prompt without an answer.
package com.appbrain.a;

import android.view.View;

public final class x implements View.OnClickListener {
    private final u owner;

    public x(u owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        owner.c_3.finish();
    }
}
