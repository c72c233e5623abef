package com.brilera.bubblebreakerhd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameActivity in Robolectric as the host does and drives it: the clock, touches on the
 * render view, keys. The game keeps its singletons in static fields, which outlive one test in
 * Robolectric's shared class loader, so they are cleared before each start as a new process
 * would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;

    private static final String[] SINGLETONS = {
        "Elements.Buttons.UndoButton", "Elements.Game.GyroCountDown", "Elements.Game.GyroArrow",
        "Elements.Game.GameHUD", "Elements.Game.Map", "Managers.AchievementManager",
        "Managers.SettingsManager", "Managers.ResourcesManager", "Managers.GameManager",
        "Games.SimpleGameScene", "Games.ContinousGameScene", "Games.UnlimitedGameScene",
        "Games.GyroGameScene", "scoreloop.ScoreManager" };

    @Before
    public void startGame() throws Exception {
        for (String name : SINGLETONS) {
            setField(Class.forName("com.brilera.bubblebreakerhd." + name), null, "INSTANCE", null);
        }
        setField(Class.forName("com.brilera.bubblebreakerhd.Scenes.BaseGameScene"), null, "mpv", null);
        SceneManager sceneManager = SceneManager.getInstance();
        for (String scene : new String[] { "splashScene", "menuScene", "gameScene", "loadingScene", "currentScene" }) {
            setField(SceneManager.class, sceneManager, scene, null);
        }
        setField(SceneManager.class, sceneManager, "currentSceneType", SceneManager.SceneType.SCENE_SPLASH);
        beforeLaunch();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        setField(SceneManager.class, sceneManager, "engine", ResourcesManager.getInstance().engine);
    }

    /** For a test that has to prepare the device (sensors, network) before the app starts. */
    protected void beforeLaunch() {
    }

    protected static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Lets Robolectric's clock, and with it the engine, run. */
    protected void run(float pSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
    }

    /** Lets the game's own threads (the ad view's, the score submission's) post to the UI thread, and runs what they posted. */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs past the splash to the main menu. */
    protected void toMenu() {
        run(2.5f);
    }

    protected Scene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    /** A touch at scene coordinates, delivered to the activity's window like a finger's. */
    protected void touch(int pAction, float pSceneX, float pSceneY) {
        View view = activity.findViewById(R.id.render_view);
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        float x = origin[0] + pSceneX * view.getWidth() / 480f;
        float y = origin[1] + pSceneY * view.getHeight() / 800f;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float pSceneX, float pSceneY) {
        touch(MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
        touch(MotionEvent.ACTION_UP, pSceneX, pSceneY);
    }

    /** Taps the middle of an entity (a menu item, a button) through its parents' positions. */
    protected void tap(IEntity pEntity) {
        float x = pEntity.getWidth() / 2, y = pEntity.getHeight() / 2;
        for (IEntity e = pEntity; e != null; e = e.getParent()) {
            x += e.getX();
            y += e.getY();
        }
        tap(x, y);
    }

    /** The menu item (of a scene or a dialog) whose label reads pLabel. */
    protected static IMenuItem item(Scene pMenu, String pLabel) {
        for (int i = 0; i < pMenu.getChildCount(); i++) {
            IEntity child = pMenu.getChildByIndex(i);
            if (child instanceof IMenuItem && child.getChildCount() > 0 && child.getChildByIndex(0) instanceof Text
                    && pLabel.equals(((Text) child.getChildByIndex(0)).getText().toString())) {
                return (IMenuItem) child;
            }
        }
        throw new AssertionError("no menu item " + pLabel);
    }

    /** Chooses a main menu item and lets the loading scene pass. */
    protected void choose(String pLabel) {
        tap(item(scene().getChildScene(), pLabel));
        run(0.5f);
    }

    protected void key(int pKeyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
    }

    /** Scene coordinates of the middle of board cell (x, y). */
    protected static float cellX(int x) {
        return 9 + 42 * x + 20;
    }

    protected static float cellY(int y) {
        return 50 + 42 * y + 20;
    }

    protected void tapCell(int x, int y) {
        tap(cellX(x), cellY(y));
    }

    /** Colours of the live board, [x][y], 0 for a blank cell. */
    protected static int[][] colours() {
        int[][] c = new int[Map.BLOCKS_WIDTH][Map.BLOCKS_HEIGHT];
        for (int x = 0; x < Map.BLOCKS_WIDTH; x++) {
            for (int y = 0; y < Map.BLOCKS_HEIGHT; y++) {
                c[x][y] = Map.getInstance().getTable()[x][y].isBlank() ? 0 : Map.getInstance().getTable()[x][y].getBubbleColor();
            }
        }
        return c;
    }

    /**
     * A saved game in the game's own format (score, then the 176 colours row by row, blanks +10),
     * from rows of characters: '1'..'5' a colour, '.' a blank cell; missing rows above are blank.
     */
    protected static String save(int pScore, String... pBottomRows) {
        StringBuilder s = new StringBuilder().append(pScore).append(',');
        for (int y = 0; y < Map.BLOCKS_HEIGHT; y++) {
            int row = y - (Map.BLOCKS_HEIGHT - pBottomRows.length);
            for (int x = 0; x < Map.BLOCKS_WIDTH; x++) {
                char c = row < 0 ? '.' : pBottomRows[row].charAt(x);
                s.append(c == '.' ? 11 : c - '0').append(',');
            }
        }
        return s.toString();
    }

    /** Stores a saved game for a mode's slot ("saveGameSimple", ...) before the mode is chosen. */
    protected void storeSave(String pKey, String pSave) {
        activity.getSharedPreferences("GAME_USERDATA", 0).edit().putString(pKey, pSave).commit();
    }
}
