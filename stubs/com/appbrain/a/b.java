// Stand-in for the AppBrain SDK: made from the intent that started the interstitial (nothing reads it back).
package com.appbrain.a;

import android.content.Intent;

public class b {
    private b(Intent intent) { }

    public static b a(Intent intent) { return new b(intent); }
}
