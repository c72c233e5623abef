// Stand-in for the AppBrain SDK: radial glow of the touch highlight, and the hand-off of touch positions to it.
package com.appbrain.a;

public final class ab extends Gradient {
    public ab(u owner) { super(0x60ffffff, 0x00ffffff, true); }

    /** Moves the prompt's highlight to the screen position; ignored before the prompt is built. */
    public static void a(u target, int x, int y) {
        if (target != null && target.s != null && target.r != null) u.access$1500(target, x, y);
    }
}
