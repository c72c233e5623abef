// Stand-in for the AppBrain SDK: base of the interstitial screens run by AppBrainActivity.
package com.appbrain;

public abstract class a_2 {
    /** Builds the screen (called from the activity's onCreate). */
    public abstract void a();

    /** True if the key is swallowed. */
    public abstract boolean a(int keyCode);

    /** Called when the activity goes away. */
    public void b() {}
}
