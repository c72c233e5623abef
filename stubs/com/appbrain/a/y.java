// Stand-in for the AppBrain SDK: top-to-bottom gradient of a theme's colours for the call-to-action box face.
package com.appbrain.a;

public final class y extends Gradient {
    public y(u owner, ae theme) { super(theme.a[0], theme.a[1], false); }
}
