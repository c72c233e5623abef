/*
 * Startup runs in the engine's fixed order. The engine options fix a portrait 480x800 camera with
 * sound enabled. The resource step prepares the ResourcesManager singleton with the engine, camera
 * and vertex buffer manager, then loads only the splash textures. The scene step has SceneManager
 * build the splash. The populate step registers a one-off timer that loads the menu and game
 * resources and then builds the menu. Later classes reach this instance through the static act
 * field.
 */
package com.brilera.bubblebreakerhd;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.facebook.Session;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.ui.activity.LayoutGameActivity;

//
// The game's only activity: a layout with the render view and the ad view, a 480x800 camera,
// and the Back and Menu keys and the accelerometer handed on to the current scene.
//
public class GameActivity extends LayoutGameActivity implements IAccelerationListener
{
    //----------------------------------------------------------
    // VARIABLES
    //----------------------------------------------------------
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 800;
    /**
     * How long the splash scene stays up before the menu and game resources are loaded.
     */
    private static final float SPLASH_SECONDS = 2f;

    /**
     * A static handle to the running activity for code that has no Context of its own; each
     * onCreate overwrites it with the newest instance.
     */
    public static GameActivity act;

    private Camera camera;

    //----------------------------------------------------------
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        // Assigned before super.onCreate, which starts building the engine, so that anything
        // reached from that setup already finds the activity here.
        act = this;
        super.onCreate(pSavedInstanceState);
        // EndDialog's Share reads the active session without a null check.
        Session.setActiveSession(new Session(this));
    }

    //----------------------------------------------------------
    @Override
    public EngineOptions onCreateEngineOptions()
    {
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument asks for full screen, and RatioResolutionPolicy scales the view so it
        // keeps the 480:800 aspect ratio on any display.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        // Without this flag the engine sets up no sound manager, and the game's sounds could not
        // be loaded.
        engineOptions.getAudioOptions().setNeedsSound(true);
        return engineOptions;
    }

    @Override
    protected int getLayoutID()
    {
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID()
    {
        return R.id.render_view;
    }

    //----------------------------------------------------------
    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException
    {
        // This must come before every other ResourcesManager call, since those read the engine,
        // camera and vertex buffer manager stored here.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        ResourcesManager.getInstance().createSplashScreenTextures();
        // Tells the engine the resources are ready; until this is called, onCreateScene is never
        // reached.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException
    {
        // SceneManager takes the callback and reports the finished splash scene through it.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException
    {
        // The splash stays until the timer has run; then the menu and game resources are built
        // and the menu replaces it.
        mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                // Removes the finished timer from the engine's update handlers so this loading
                // block runs only once.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                // Both resource sets must exist before createMenuScene, because menu items such as
                // MainMenuButton read the menu texture and font from ResourcesManager.
                ResourcesManager.getInstance().createMenuResources();
                ResourcesManager.getInstance().createGameResources();
                SceneManager.getInstance().createMenuScene();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    //----------------------------------------------------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes Back, so Android does not finish the activity; the current scene
        // decides what Back does.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            SceneManager.getInstance().getCurrentScene().onMenuKeyPressed();
            return true;
        }
        // All other keys keep the platform's default handling.
        return super.onKeyDown(keyCode, event);
    }

    //----------------------------------------------------------
    public void toastOnUIThread(final String pMessage, final int pLength)
    {
        // Toasts must be shown on the UI thread, so callers on the engine's update thread can post
        // one through this method.
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                Toast.makeText(GameActivity.this, pMessage, pLength).show();
            }
        });
    }

    //----------------------------------------------------------
    @Override
    public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData)
    {
    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData)
    {
        // Every reading goes to whichever scene is current; scenes that ignore tilt, such as the
        // splash, leave this handler empty.
        SceneManager.getInstance().getCurrentScene().onAccelerationChanged(pAccelerationData);
    }
}
