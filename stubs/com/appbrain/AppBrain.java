// Stand-in for the AppBrain SDK: entry point; init marks it ready, getAds gives the ad service.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private static final AdService ads = new AdService();
    private static volatile boolean initialized;

    private AppBrain() {}

    public static void init(Context context) { initialized |= context != null; }

    public static boolean isInitialized() { return initialized; }

    public static AdService getAds() { return ads; }
}
