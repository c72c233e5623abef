/*
 * Shows a translucent, nearly black screen with a "Loading..." label while other scenes are
 * prepared. The label is built once in createScene, and every other hook is a no-op, so the Menu
 * key, the Back key and acceleration changes are ignored during loading.
 */
package com.brilera.bubblebreakerhd.Scenes;

import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.sensor.acceleration.AccelerationData;

//
// Represents the loading scene.
//
public class LoadingScene extends BaseScene
{
    //----------------------------------------------------------
    // Creates the loading scene
    //----------------------------------------------------------
    @Override
    public void createScene()
    {
        // Alpha 0.7 leaves the previous frame partly visible beneath the overlay.
        setBackground(new Background(0.0047f, 0.0047f, 0.0047f, 0.7f));
        Text loadingText = new Text(0, 0, resourcesManager.mGameNameFont, "Loading...", vbom);

        // Places the label in the bottom-right corner of the 480 by 800 area by subtracting its
        // own size; a label 200 wide and 40 high lands at (280, 760).
        loadingText.setPosition((480 - loadingText.getWidth()), 800 - loadingText.getHeight());
        attachChild(loadingText);
    }

    //----------------------------------------------------------
    // Disposes the scene.
    //----------------------------------------------------------
    @Override
    public void disposeScene()
    {
    }

    //----------------------------------------------------------
    @Override
    public void onBackKeyPressed()
    {
    }

    //----------------------------------------------------------
    // Returns the scene type.
    //----------------------------------------------------------
    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    //----------------------------------------------------------
    @Override
    public void onMenuKeyPressed()
    {
    }

    //----------------------------------------------------------
    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData)
    {
    }
}
