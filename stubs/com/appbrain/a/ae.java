// Stand-in for the AppBrain SDK: one colour theme (gradient colours a, border/shadow colour b, text colour c).
package com.appbrain.a;

public final class ae {
    public final int[] a;
    public final int b;
    public final int c;

    ae(int[] gradient, int border, int text) {
        a = gradient;
        b = border;
        c = text;
    }
}
