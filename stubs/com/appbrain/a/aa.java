// Stand-in for the AppBrain SDK: top-to-bottom gradient of the two given colours for a round button.
package com.appbrain.a;

public final class aa extends Gradient {
    public aa(u owner, int[] colors) { super(colors[0], colors[1], false); }
}
