// Stand-in for the AppBrain SDK: soft dark round drop shadow under a round button.
package com.appbrain.a;

public final class ac extends Gradient {
    public ac(u owner) { super(0x80000000, 0x00000000, true); }
}
