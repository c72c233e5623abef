/*
 * Holds the app's scenes in one eagerly created singleton and moves the engine between them,
 * loading and unloading resources through ResourcesManager. The path starts with
 * createSplashScene, then createMenuScene loads menu resources, builds the menu and loading scenes
 * and drops the splash. Each load*GameScene method shows the loading scene, unloads the menu
 * buttons and, after a 0.1-second timer, loads the game atlas and shows a new game scene;
 * loadMenuScene reverses this. currentScene and currentSceneType follow every switch that goes
 * through setScene(BaseScene).
 */
package com.brilera.bubblebreakerhd.Managers;

import com.brilera.bubblebreakerhd.Games.ContinousGameScene;
import com.brilera.bubblebreakerhd.Games.GyroGameScene;
import com.brilera.bubblebreakerhd.Games.SimpleGameScene;
import com.brilera.bubblebreakerhd.Games.UnlimitedGameScene;
import com.brilera.bubblebreakerhd.Scenes.BaseScene;
import com.brilera.bubblebreakerhd.Scenes.LoadingScene;
import com.brilera.bubblebreakerhd.Scenes.MainMenuScene;
import com.brilera.bubblebreakerhd.Scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private Engine engine = ResourcesManager.getInstance().engine;
    private BaseScene splashScene; // contains the splash screen
    private BaseScene menuScene; // contains the menu screen, with game options
    /**
     * One slot for whichever game mode was built last; each load*GameScene method replaces it.
     */
    private BaseScene gameScene; // contains .. the game :)
    private BaseScene loadingScene; // contains the loading screen, which shows while the next scene loads
    private static final SceneManager INSTANCE = new SceneManager(); // because SceneManager is a SINGLETON object, we have to have this
    private SceneType currentSceneType = SceneType.SCENE_SPLASH; // first scene is SCENE_SPLASH
    private BaseScene currentScene;

    // ---------------------------------------------
    // SCENE ENUMERATION
    // ---------------------------------------------

    public enum SceneType {
        SCENE_SPLASH, // contains the splash screen
        SCENE_MENU, // contains the menu screen, with game options
        SCENE_SIMPLE_GAME, // contains the game
        SCENE_CONTINOUS_GAME,
        SCENE_UNLIMITED_GAME,
        SCENE_GYRO_GAME,
        /**
         * No branch in setScene(SceneType) handles this value, so switching to it does nothing.
         */
        SCENE_TIMETRIAL_GAME,
        SCENE_LOADING, // contains the loading screen, which shows while the next scene loads
    }

    // ---------------------------------------------
    // CLASS LOGIC
    // ---------------------------------------------
    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public void setScene(BaseScene scene) { // Scene setter for the engine
        // A null scene or null engine leaves both the engine and the tracked scene unchanged.
        if (engine != null && scene != null) {
            engine.setScene(scene);
            currentScene = scene;
            // The type comes from the scene itself, so the shared gameScene slot can report any of
            // the game types.
            currentSceneType = scene.getSceneType();
        }
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    public void setScene(SceneType sceneType) { // Scene switcher for the logic
        // The four game types all map to the single gameScene slot, and a slot that is still null
        // changes nothing.
        switch (sceneType) {
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_SIMPLE_GAME:
                setScene(gameScene);
                break;
            case SCENE_CONTINOUS_GAME:
                setScene(gameScene);
                break;
            case SCENE_UNLIMITED_GAME:
                setScene(gameScene);
                break;
            case SCENE_GYRO_GAME:
                setScene(gameScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            default:
                break;
        }
    }

    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        splashScene = new SplashScene();
        // Sets only currentScene, since currentSceneType already starts as SCENE_SPLASH. The
        // callback hands the scene to the engine in place of setScene.
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    private void disposeSplashScene() { // deletes the splash scene from memory
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        // Valid once: splashScene is null afterwards, so a second call would throw.
        splashScene = null;
    }

    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        loadingScene = new LoadingScene();
        SceneManager.getInstance().setScene(menuScene);
        // The splash is disposed only after the engine has switched to the menu, so its texture is
        // never unloaded while it is on screen.
        disposeSplashScene();
    }

    public void loadMenuScene(final Engine mEngine) {
        setScene(loadingScene);
        // Needs a game scene built by one of the load*GameScene methods, or gameScene is null
        // here.
        gameScene.disposeScene();

        // Game textures go while the loading scene is showing, and the menu buttons return only in
        // the timer callback.
        ResourcesManager.getInstance().unloadGameTextures();

        // The 0.1-second delay lets the loading scene render before the work in onTimePassed runs
        // as an engine update.
        final TimerHandler t = new TimerHandler(0.1f, new ITimerCallback() {
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Unregistering first removes the handler from the engine, so the callback runs
                // only once.
                mEngine.unregisterUpdateHandler(pTimerHandler);

                ResourcesManager.getInstance().loadMenuTextures();

                setScene(menuScene);
            }
        });
        mEngine.registerUpdateHandler(t);

    }

    public void loadSimpleGameScene(final Engine mEngine) {
        setScene(loadingScene);
        ResourcesManager.getInstance().unloadMenuTextures();
        TimerHandler t;
        // A fresh SimpleGameScene is built on every call, and only loadMenuScene disposes the
        // previous one.
        t = new TimerHandler(0.1f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadGameResources();
                gameScene = new SimpleGameScene();
                setScene(gameScene);
            }
        });

        mEngine.registerUpdateHandler(t);

    }

    /**
     * Same sequence as loadSimpleGameScene, building a ContinousGameScene instead.
     */
    public void loadContinousGameScene(final Engine mEngine) {
        setScene(loadingScene);
        ResourcesManager.getInstance().unloadMenuTextures();
        final TimerHandler t = new TimerHandler(0.1f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);

                ResourcesManager.getInstance().loadGameResources();
                gameScene = new ContinousGameScene();
                setScene(gameScene);
            }
        });

        mEngine.registerUpdateHandler(t);

    }

    /**
     * Same sequence as loadSimpleGameScene, building an UnlimitedGameScene instead.
     */
    public void loadUnlimitedGameScene(final Engine mEngine) {
        setScene(loadingScene);
        ResourcesManager.getInstance().unloadMenuTextures();
        final TimerHandler t = new TimerHandler(0.1f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadGameResources();
                gameScene = new UnlimitedGameScene();
                setScene(gameScene);
            }
        });
        mEngine.registerUpdateHandler(t);
    }

    /**
     * Same sequence as loadSimpleGameScene, building a GyroGameScene instead.
     */
    public void loadGyroGameScene(final Engine mEngine) {
        setScene(loadingScene);
        ResourcesManager.getInstance().unloadMenuTextures();
        final TimerHandler t = new TimerHandler(0.1f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);

                ResourcesManager.getInstance().loadGameResources();
                gameScene = new GyroGameScene();
                setScene(gameScene);
            }
        });

        mEngine.registerUpdateHandler(t);
    }

}
