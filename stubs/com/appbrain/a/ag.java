// Stand-in for the AppBrain SDK: the four themes of the prompt, set in order a..d.
package com.appbrain.a;

public final class ag {
    ae a, b, c, d;

    public ag(byte unused) {}

    public ag a(ae theme) { a = theme; return this; }

    public ag b(ae theme) { b = theme; return this; }

    public ag c(ae theme) { c = theme; return this; }

    public ag d(ae theme) { d = theme; return this; }
}
