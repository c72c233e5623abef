// Stand-in for the AppBrain SDK: the prompt's theme set: b background/title, c call-to-action, d OK circle, e No circle.
package com.appbrain.a;

public final class ad {
    public final ae b, c, d, e;

    /** Takes ag's themes a..d in order. */
    public ad(ag themes, byte unused) {
        b = themes.a;
        c = themes.b;
        d = themes.c;
        e = themes.d;
    }

    /** Starts building one theme. */
    public static af a() { return new af(); }
}
