/*
 * Scene for the time-trial mode: it builds an UnlimitedMap as its map, then loads the ad, and it
 * ignores tilt input.
 */
package com.brilera.bubblebreakerhd.Games;

import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Scenes.BaseGameScene;

import org.andengine.input.sensor.acceleration.AccelerationData;

public class TimeTrialGameScene extends BaseGameScene {
	private static TimeTrialGameScene INSTANCE;

	public TimeTrialGameScene() {
		// Set before createGame, so anything built afterwards can find this scene through
		// getInstance.
		TimeTrialGameScene.INSTANCE = this;
		this.createGame();
		this.loadMopubAd();
	}

	public static TimeTrialGameScene getInstance() {
		return TimeTrialGameScene.INSTANCE;
	}

	private void createGame() {
		this.map = new UnlimitedMap();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_TIMETRIAL_GAME;
	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {

	}

}
