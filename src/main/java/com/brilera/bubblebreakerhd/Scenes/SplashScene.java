/*
 * The first scene the activity shows. It holds a single dithered logo sprite centred on the camera
 * and ignores Back, Menu and tilt while it is up.
 */
package com.brilera.bubblebreakerhd.Scenes;

import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.opengl.util.GLState;

//
// Represents the splash scene: the logo in the middle of the 480x800 frame.
//
public class SplashScene extends BaseScene
{
    private Sprite splash;

    //----------------------------------------------------------
    @Override
    public void createScene()
    {
        splash = new Sprite(0, 0, resourcesManager.mSplashTextureRegion, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera)
            {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on after the parent's setup for this sprite's draw only,
                // which softens banding in the logo's gradients.
                pGLState.enableDither();
            }
        };
        // Centred against the fixed 480x800 camera: a 300x100 logo lands at (90, 350).
        splash.setPosition((480 - splash.getWidth()) / 2, (800 - splash.getHeight()) / 2);
        attachChild(splash);
    }

    //----------------------------------------------------------
    @Override
    public void disposeScene()
    {
        // The sprite is detached and freed before the scene itself, so no child keeps pointing at
        // a disposed parent.
        splash.detachSelf();
        splash.dispose();
        this.detachSelf();
        this.dispose();
    }

    //----------------------------------------------------------
    @Override
    public void onBackKeyPressed()
    {
    }

    @Override
    public void onMenuKeyPressed()
    {
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData)
    {
    }
}
