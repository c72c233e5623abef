package com.brilera.bubblebreakerhd.Dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

/**
 * Counts the app's launches and, at the launch LAUNCHES_UNTIL_PROMPT, shows the RateDialog over
 * the main menu.
 */
public class AppRaterDialog {

	public static final String PREFS_NAME = "apprater";
	public static final String LAUNCH_COUNT = "launch_count";
	public static final int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(Context pContext) {
		SharedPreferences prefs = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		int launchCount = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		prefs.edit().putInt(LAUNCH_COUNT, launchCount).commit();

		if (launchCount == LAUNCHES_UNTIL_PROMPT) {
			// The menu is being built when this runs; on the next update its MenuScene is the
			// current scene's child, and the dialog goes over it so the menu stays.
			ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					SceneManager.getInstance().getCurrentScene().getChildScene()
							.setChildScene(new RateDialog(ResourcesManager.getInstance().camera), false, true, true);
				}
			});
		}
	}
}
