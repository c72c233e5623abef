// Stand-in for the AppBrain SDK: light-to-clear gradient of the call-to-action box's thin inner ring.
package com.appbrain.a;

public final class z extends Gradient {
    public z(u owner) { super(0x80ffffff, 0x10ffffff, false); }
}
