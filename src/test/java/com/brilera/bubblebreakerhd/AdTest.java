/*
 * Robolectric tests for the two ad paths. The first is the MoPub banner, which loads only on
 * entering a game while a network is connected, is hidden when the game is left, and loads again
 * on each later game. The second is the AppBrain interstitial, which is started as its own
 * activity from the captured intent. The test then drives that activity's views, touches and Back
 * key directly.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainActivity;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AdTest extends GameTestBase {
    /**
     * Picks a mode from the main menu and waits until the ad view's own thread has posted its work
     * to the UI thread.
     */
    private void play(String pMode) throws InterruptedException {
        choose(pMode);
        settle();
    }

    /**
     * Back opens the exit dialog as the game scene's child, and Yes leaves the game; the clock run
     * lets the loading scene pass before settling.
     */
    private void quit() throws InterruptedException {
        key(KeyEvent.KEYCODE_BACK);
        tap(item(scene().getChildScene(), "Yes"));
        run(0.5f);
        settle();
    }

    @Test
    public void bannerLoadsInGamesWhileOnlineAndHidesWhenTheGameIsLeft() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        MoPubView ad = activity.findViewById(R.id.adview);
        toMenu();
        // Clearing both Wi-Fi and mobile info leaves the device offline, so the first game must
        // not load a banner.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        play("Simple");
        assertEquals(0, ad.getLoadCount());
        quit();

        // With Wi-Fi reported as connected, the next game loads the banner once and shows it.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        play("Simple");
        assertEquals("YOUR_AD_UNIT_ID", ad.getAdUnitId());
        assertEquals(1, ad.getLoadCount());
        assertEquals(View.VISIBLE, ad.getVisibility());
        quit();
        // Leaving the game hides the banner rather than removing it, and the next game shows it
        // again and loads a second time, so the count goes 0, 1, 2.
        assertEquals(View.GONE, ad.getVisibility());
        play("Unlimited");
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(2, ad.getLoadCount());
    }

    /**
     * Shows the interstitial, takes the intent it started and builds that activity from it, since
     * Robolectric does not start the activity on its own.
     */
    private AppBrainActivity prompt() {
        assertTrue(AppBrain.getAds().showInterstitial(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
    }

    /** The view in the tree whose text reads pText (t.a answers with the string's index). */
    private static View find(View pView, String pText) {
        // A depth-first search over the view tree that returns the first TextView whose text
        // equals pText exactly, or null if none matches.
        if (pView instanceof TextView && pText.equals(((TextView) pView).getText().toString())) return pView;
        for (int i = 0; pView instanceof ViewGroup && i < ((ViewGroup) pView).getChildCount(); i++) {
            View found = find(((ViewGroup) pView).getChildAt(i), pText);
            if (found != null) return found;
        }
        return null;
    }

    private static void touch(AppBrainActivity pPrompt, int pAction, float pX) {
        long now = SystemClock.uptimeMillis();
        // Both the down time and the event time are set to now, y is fixed at 200 and no meta keys
        // are held.
        pPrompt.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pX, 200, 0));
    }

    private static void back(AppBrainActivity pPrompt) {
        pPrompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pPrompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void interstitialPromptShowsOkAndNoAndBlocksBackForAMoment() {
        toMenu();
        AppBrainActivity prompt = prompt();
        View root = prompt.findViewById(android.R.id.content);
        for (String text : new String[] { "10", "4", "1", "0" }) {
            assertNotNull(text, find(root, text));
        }
        // Layer 1 of the first child's background starts transparent; a finger down makes it
        // opaque, and its left inset follows the finger, so moving from x 100 to x 150 shifts it
        // by 50.
        LayerDrawable layers = (LayerDrawable) ((ViewGroup) root).getChildAt(0).getBackground();
        assertEquals(0, layers.getDrawable(1).getAlpha());
        touch(prompt, MotionEvent.ACTION_DOWN, 100);
        assertEquals(255, layers.getDrawable(1).getAlpha());
        int left = layers.getLayerInsetLeft(1);
        touch(prompt, MotionEvent.ACTION_MOVE, 150);
        assertEquals(left + 50, layers.getLayerInsetLeft(1));

        // The first Back is ignored while the prompt is fresh; after 1.6 seconds of clock the same
        // key closes it.
        back(prompt);
        assertFalse(prompt.isFinishing());
        run(1.6f);
        back(prompt);
        assertTrue(prompt.isFinishing());

        prompt = prompt();
        // Clicking the view labelled "1" closes a new prompt, and so does clicking the one
        // labelled "0".
        find(prompt.findViewById(android.R.id.content), "1").performClick();
        assertTrue(prompt.isFinishing());
        prompt = prompt();
        find(prompt.findViewById(android.R.id.content), "0").performClick();
        assertTrue(prompt.isFinishing());
    }
}
