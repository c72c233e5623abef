/*
 * Checks the rate prompt shown over the main menu once the launch count reaches
 * AppRaterDialog.LAUNCHES_UNTIL_PROMPT: Yes opens the store page through an ACTION_VIEW intent,
 * and No only closes the prompt. beforeLaunch writes the count before the activity starts, so this
 * launch is the one that reaches the threshold.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.brilera.bubblebreakerhd.Dialogs.AppRaterDialog;
import com.brilera.bubblebreakerhd.Dialogs.RateDialog;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RateTest extends GameTestBase {
    /** The app has been launched one time short of the prompt. */
    @Override
    protected void beforeLaunch() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppRaterDialog.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(AppRaterDialog.LAUNCH_COUNT, AppRaterDialog.LAUNCHES_UNTIL_PROMPT - 1).commit();
    }

    private Scene menu() {
        // The menu is the current scene's child scene, and the rate dialog is in turn the menu's
        // child.
        return scene().getChildScene();
    }

    @Test
    public void rateDialogShowsAtTheSetLaunchAndYesOpensTheStorePage() {
        toMenu();
        // The launch added one to the stored count.
        assertEquals(AppRaterDialog.LAUNCHES_UNTIL_PROMPT, activity.getSharedPreferences(AppRaterDialog.PREFS_NAME,
                Context.MODE_PRIVATE).getInt(AppRaterDialog.LAUNCH_COUNT, 0));
        assertTrue(menu().getChildScene() instanceof RateDialog);

        tap(item(menu().getChildScene(), "Yes"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brilera.bubblebreakerhd", intent.getDataString());
        assertFalse(menu().hasChildScene());
    }

    @Test
    public void rateDialogNoClosesItAndTheMenuWorks() {
        toMenu();
        tap(item(menu().getChildScene(), "No"));
        assertFalse(menu().hasChildScene());
        // No starts no activity, and choosing a mode then works as usual.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        choose("Simple");
        assertEquals(SceneManager.SceneType.SCENE_SIMPLE_GAME, SceneManager.getInstance().getCurrentSceneType());
    }
}
