// Stand-in for the AppBrain SDK: builder of a theme: a(top, bottom) gradient, a(text colour), b(border colour), a() builds.
package com.appbrain.a;

public final class af {
    private int top, bottom, border, text;

    af() {}

    public af a(int topColor, int bottomColor) {
        top = topColor;
        bottom = bottomColor;
        return this;
    }

    public af a(int textColor) {
        text = textColor;
        return this;
    }

    public af b(int borderColor) {
        border = borderColor;
        return this;
    }

    public ae a() {
        return new ae(new int[] { top, bottom }, border, text);
    }
}
