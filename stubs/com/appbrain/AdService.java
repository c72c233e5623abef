// Stand-in for the AppBrain SDK: shows the stand-in interstitial screen.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AdService {
    AdService() {}

    /** Starts AppBrainActivity; false if that could not be done. */
    public boolean showInterstitial(Context context) {
        if (context == null) return false;
        Intent intent = new Intent(context, AppBrainActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
