/*
 * Scene for the simple mode: the constructor sets itself as the static instance that SimpleMap
 * reads through getInstance, builds a SimpleMap, then loads the ad. Acceleration is ignored.
 */
package com.brilera.bubblebreakerhd.Games;

import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Scenes.BaseGameScene;

import org.andengine.input.sensor.acceleration.AccelerationData;

public class SimpleGameScene extends BaseGameScene {
	// ===========================================================
	// Fields
	// ===========================================================
	private static SimpleGameScene INSTANCE;

	// ===========================================================
	// Constructors
	// ===========================================================

	public SimpleGameScene() {
		SimpleGameScene.INSTANCE = this;
		this.createGame();
		this.loadMopubAd();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public static SimpleGameScene getInstance(){
		return SimpleGameScene.INSTANCE;
	}

	/**
	 * Public, unlike the createGame of the other scenes; calling it again replaces the map with a
	 * new SimpleMap.
	 */
	public void createGame() {
		this.map = new SimpleMap();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SIMPLE_GAME;
	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {

	}
}
