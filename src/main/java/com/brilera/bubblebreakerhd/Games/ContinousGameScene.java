/*
 * Game scene for the continuous mode: it builds a ContinousMap as its map, then loads the ad, and
 * it ignores tilt input.
 */
package com.brilera.bubblebreakerhd.Games;

import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Scenes.BaseGameScene;

import org.andengine.input.sensor.acceleration.AccelerationData;

public class ContinousGameScene extends BaseGameScene {
	private static ContinousGameScene INSTANCE;

	public ContinousGameScene() {
		// Assigned before the map is built, so anything created afterwards can reach this scene
		// through getInstance.
		ContinousGameScene.INSTANCE = this;
		this.createGame();
		this.loadMopubAd();
	}

	public static ContinousGameScene getInstance() {
		return ContinousGameScene.INSTANCE;
	}

	private void createGame() {
		this.map = new ContinousMap();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_CONTINOUS_GAME;
	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {

	}

}
