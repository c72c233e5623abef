// Stand-in for the AppBrain SDK: holds the intent that started the interstitial.
package com.appbrain.a;

import android.content.Intent;

public class b {
    public final Intent a;

    private b(Intent intent) { a = intent; }

    public static b a(Intent intent) { return new b(intent); }
}
