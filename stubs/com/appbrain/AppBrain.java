// Stand-in for the AppBrain SDK: entry point; init has nothing to set up, getAds gives the ad service.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private static final AdService ads = new AdService();

    private AppBrain() {}

    public static void init(Context context) { }

    public static AdService getAds() { return ads; }
}
