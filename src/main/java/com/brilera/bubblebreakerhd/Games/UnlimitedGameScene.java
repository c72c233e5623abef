/*
 * Game scene for unlimited mode. The constructor stores itself in the static INSTANCE before it
 * builds an UnlimitedMap and loads an ad, so getInstance returns the scene built most recently, or
 * null before any exists. Acceleration changes are ignored.
 */
package com.brilera.bubblebreakerhd.Games;

import android.util.Log;

import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Scenes.BaseGameScene;

import org.andengine.input.sensor.acceleration.AccelerationData;

/**
 * This is the Game Scene for Unlimited Mode
 */

public class UnlimitedGameScene extends BaseGameScene{

    private static UnlimitedGameScene INSTANCE;

    public UnlimitedGameScene(){
        INSTANCE = this;
        createGame();
        loadMopubAd();
    }

    public static UnlimitedGameScene getInstance(){ return INSTANCE; }

    private void createGame(){
        map = new UnlimitedMap();
        //Create the Map for the gamelayout
        Log.v("BBHD", "Create Unlimited map");
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_UNLIMITED_GAME;
    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData) {

    }
}
