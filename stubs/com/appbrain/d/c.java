// Stand-in for the AppBrain SDK: makes a pressable background: a darker copy when pressed, the drawable otherwise.
package com.appbrain.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class c {
    private c() {}

    public static Drawable a(Context context, Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        if (state == null) return drawable;
        Drawable pressed = state.newDrawable().mutate();
        pressed.setColorFilter(Color.argb(0x60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        StateListDrawable list = new StateListDrawable();
        list.addState(new int[] { android.R.attr.state_pressed }, pressed);
        list.addState(new int[0], drawable);
        return list;
    }
}
