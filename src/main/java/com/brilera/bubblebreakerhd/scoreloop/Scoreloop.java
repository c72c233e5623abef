/*
 * Application subclass that sets up the Scoreloop client and UI manager when the process starts
 * and destroys the UI manager on terminate.
 */
package com.brilera.bubblebreakerhd.scoreloop;

import android.app.Application;
import android.content.Context;

import com.scoreloop.client.android.core.model.Client;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class Scoreloop extends Application {
	private static Client client;

	static void init(Context android_game_context) {
		// The guard keeps one Client per process even if init runs again.
		if (client == null) {
			client = new Client(android_game_context, "YOUR_SCORELOOP_GAME_SECRET", null);
		}
	}

	@Override 
	public void onCreate() {
		super.onCreate();
	 
		init(this);
		ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
	}
	
	@Override 
	public void onTerminate() {
	 super.onTerminate();
	 ScoreloopManagerSingleton.destroy();
	}
}
