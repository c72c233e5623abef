// Stand-in for the AppBrain SDK: keeps the round OK button square once it is laid out.
package com.appbrain.a;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

public final class v implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Button button;

    public v(u owner, Button button) { this.button = button; }

    @Override
    public void onGlobalLayout() {
        int side = Math.min(button.getWidth(), button.getHeight());
        ViewGroup.LayoutParams p = button.getLayoutParams();
        if (side > 0 && p != null && button.getWidth() != button.getHeight()) {
            p.width = p.height = side;
            button.setLayoutParams(p);
        }
    }
}
