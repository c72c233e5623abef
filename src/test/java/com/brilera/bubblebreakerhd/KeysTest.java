/*
 * Drives the game through the Menu and Back keys across the main menu, the pause and exit dialogs
 * and the loading scene. Each game test starts from the menu with a stored save and chooses a
 * mode. It then checks which child scene a key opens, that an open dialog holds back board touches
 * and the undo and new game buttons, and what quitting writes to the GAME_USERDATA preferences.
 * The last test catches the process exit that Back in the menu causes, so the test run goes on.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.appbrain.AppBrainActivity;
import com.brilera.bubblebreakerhd.Dialogs.ExitDialog;
import com.brilera.bubblebreakerhd.Dialogs.PauseDialog;
import com.brilera.bubblebreakerhd.Elements.Buttons.NewGameButton;
import com.brilera.bubblebreakerhd.Elements.Buttons.UndoButton;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager.SceneType;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import java.security.Permission;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class KeysTest extends GameTestBase {
    private SceneType sceneType() {
        return SceneManager.getInstance().getCurrentSceneType();
    }

    private String saved() {
        // The default is an empty string when nothing is stored, so the startsWith checks below
        // fail instead of throwing.
        return activity.getSharedPreferences("GAME_USERDATA", 0).getString("saveGameSimple", "");
    }


    @Test
    public void menuKeyPausesTheGameAndQuitSavesItAndLeavesThroughTheLoadingScene() throws Exception {
        toMenu();
        // Rows 13 to 15 hold a pair of 1s in column 10 above a pair of 2s in columns 9 and 10, so
        // tapping (10,13) pops the 1s: 5 + 6 = 11.
        storeSave("saveGameSimple", save(5, "..........1", "..........1", ".........22"));
        choose("Simple");
        settle();
        tapCell(10, 13);
        // The popped cell's sprite is kept so its pop animation can be watched across the pause.
        Sprite popped = Map.getInstance().getTable()[10][13].getImageSprite();

        key(KeyEvent.KEYCODE_MENU);
        assertTrue(scene().getChildScene() instanceof PauseDialog);
        // Here item only looks the entry up, so the pause dialog stays open and the tap that
        // follows must not pop the 2s.
        item(scene().getChildScene(), "Resume");
        tapCell(9, 15);
        run(1);
        assertEquals(2, colours()[9][15]);
        // The pop animation is still running after a second of paused time; a second Menu press
        // closes the dialog, and one more second lets the animation finish.
        assertEquals(1, popped.getEntityModifierCount());
        key(KeyEvent.KEYCODE_MENU);
        assertNull(scene().getChildScene());
        run(1);
        assertEquals(0, popped.getEntityModifierCount());

        key(KeyEvent.KEYCODE_MENU);
        tap(item(scene().getChildScene(), "Resume"));
        assertNull(scene().getChildScene());

        key(KeyEvent.KEYCODE_MENU);
        tap(item(scene().getChildScene(), "Quit"));
        // The saved string leads with the score, 11.
        assertTrue(saved().startsWith("11,11,"));
        assertEquals(SceneType.SCENE_LOADING, sceneType());
        assertNull(ResourcesManager.getInstance().camera.getHUD());
        // Back and Menu pressed while the loading scene shows must not keep the game from reaching
        // the menu, where the ad view is hidden.
        key(KeyEvent.KEYCODE_BACK);
        key(KeyEvent.KEYCODE_MENU);
        settle();
        run(0.3f);
        assertEquals(SceneType.SCENE_MENU, sceneType());
        assertEquals(View.GONE, activity.findViewById(R.id.adview).getVisibility());
    }

    @Test
    public void backKeyAsksBeforeQuittingAndDialogsBlockUndoAndNewGame() {
        toMenu();
        // This is the same board at score 0: popping the pair of 1s gives 6, and undoing it brings
        // the score back to 0.
        storeSave("saveGameSimple", save(0, "..........1", "..........1", ".........22"));
        choose("Simple");
        tapCell(10, 13);
        run(1);
        // The NewGameButton is looked for among the undo button's siblings; if there is none,
        // newGame stays null.
        IEntity statusBar = UndoButton.getInstance().getParent();
        IEntity newGame = null;
        for (int i = 0; i < statusBar.getChildCount(); i++) {
            if (statusBar.getChildByIndex(i) instanceof NewGameButton) {
                newGame = statusBar.getChildByIndex(i);
            }
        }

        key(KeyEvent.KEYCODE_BACK);
        assertTrue(scene().getChildScene() instanceof ExitDialog);
        // With the exit dialog open, neither undo nor new game may change the board: the popped
        // cell stays empty and the 2s stay put.
        tap(UndoButton.getInstance());
        tap(newGame);
        assertEquals(0, colours()[10][13]);
        assertEquals(2, colours()[9][15]);
        // A second Back closes the dialog without finishing the activity.
        key(KeyEvent.KEYCODE_BACK);
        assertNull(scene().getChildScene());
        assertFalse(activity.isFinishing());

        key(KeyEvent.KEYCODE_BACK);
        tap(item(scene().getChildScene(), "No"));
        assertNull(scene().getChildScene());
        tap(UndoButton.getInstance());
        assertEquals(1, colours()[10][13]);

        key(KeyEvent.KEYCODE_BACK);
        tap(item(scene().getChildScene(), "Yes"));
        // Yes saves with the undone score of 0 and leaves through the loading scene.
        assertTrue(saved().startsWith("0,11,"));
        assertEquals(SceneType.SCENE_LOADING, sceneType());
        run(0.3f);
        assertEquals(SceneType.SCENE_MENU, sceneType());
    }

    @Test
    public void backKeyInTheMenuRequestsTheInterstitialAndExits() {
        toMenu();
        // System.exit is turned into a SecurityException so the test keeps running; every other
        // permission check passes, which also lets the finally block put the old manager back.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission pPermission) {
            }

            @Override
            public void checkExit(int pStatus) {
                throw new SecurityException("exit " + pStatus);
            }
        });
        try {
            key(KeyEvent.KEYCODE_BACK);
            // This line is reached only if Back did not call System.exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // Before exiting, Back in the menu started the interstitial activity.
        assertEquals(AppBrainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
