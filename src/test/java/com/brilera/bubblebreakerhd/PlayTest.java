/*
 * Plays known boards through simulated touches, keys and clock steps, then reads the board, score,
 * HUD texts, sounds and preferences to check the outcome. The static helpers read the Map
 * singleton's table as colours and flags, walk AndEngine entity trees for texts and children, and
 * take the played sounds from the SoundPool shadow. Most tests start from play, which stores BOARD
 * as the mode's save so the board is known before the first touch. The expected scores here match
 * n × (n + 1) points for a group of n: 2 bubbles give 6 and 3 give 12.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Buttons.NewGameButton;
import com.brilera.bubblebreakerhd.Elements.Buttons.UndoButton;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The four boards played from the main menu through touches, keys and the clock. */
public class PlayTest extends GameTestBase {
    /** Rows 12..15 of a saved game at score 5: a group of three 1s, a group of three 2s, lone 3 and 4. */
    static final String[] BOARD = { ".........11", ".........12", ".........22", ".........34" };

    /** Stores BOARD at score 5 as the mode's saved game and chooses the mode. */
    void play(String pMode) {
        toMenu();
        storeSave("saveGame" + pMode, save(5, BOARD));
        choose(pMode);
    }

    static Bubble cell(int x, int y) {
        // The table is indexed [x][y], column first, and y grows downwards, so row 15 is the
        // bottom row.
        return Map.getInstance().getTable()[x][y];
    }

    /** The board from row pFrom down, rows joined by '/', '.' for a blank cell. */
    static String rows(int pFrom) {
        StringBuilder s = new StringBuilder();
        int[][] c = colours();
        for (int y = pFrom; y < Map.BLOCKS_HEIGHT; y++) {
            for (int x = 0; x < Map.BLOCKS_WIDTH; x++) {
                // Colours print as '0' + colour, so only 1 to 9 read as digits, and 0 prints as a
                // blank.
                s.append(c[x][y] == 0 ? '.' : (char) ('0' + c[x][y]));
            }
            // There is no separator after the last row, so rows(15) is just the bottom row's 11
            // cells and rows(14) is 23 characters with the '/' at index 11.
            s.append(y < Map.BLOCKS_HEIGHT - 1 ? "/" : "");
        }
        return s.toString();
    }

    static int count(boolean pSelected) {
        int n = 0;
        for (int x = 0; x < Map.BLOCKS_WIDTH; x++) {
            for (int y = 0; y < Map.BLOCKS_HEIGHT; y++) {
                // With pSelected true this counts selected cells, otherwise non-blank ones, so a
                // full 11 × 16 board gives 176.
                n += (pSelected ? cell(x, y).isSelected() : !cell(x, y).isBlank()) ? 1 : 0;
            }
        }
        return n;
    }

    static int score() {
        return GameManager.getInstance().getCurrentScore();
    }

    static List<String> texts(IEntity pEntity) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < pEntity.getChildCount(); i++) {
            IEntity child = pEntity.getChildByIndex(i);
            if (child instanceof Text) {
                texts.add(((Text) child).getText().toString());
            }
            // It recurses into every child, Text or not, so a parent's text comes before its
            // descendants' texts in the list.
            texts.addAll(texts(child));
        }
        return texts;
    }

    static List<String> hud() {
        return texts(ResourcesManager.getInstance().camera.getHUD());
    }

    static <T> T child(IEntity pParent, Class<T> pType) {
        for (int i = 0; i < pParent.getChildCount(); i++) {
            // The first direct child of the type wins, and deeper levels are not searched.
            if (pType.isInstance(pParent.getChildByIndex(i))) {
                return pType.cast(pParent.getChildByIndex(i));
            }
        }
        throw new AssertionError("no " + pType.getSimpleName());
    }

    SharedPreferences prefs() {
        return activity.getSharedPreferences("GAME_USERDATA", 0);
    }

    /** Pop sounds SoundPool was asked to play. */
    static int pops() {
        // The shadow's private playedSounds list is read by reflection, and its size is the number
        // of play requests it recorded.
        List<?> played = ReflectionHelpers.getField(
                shadowOf(ResourcesManager.getInstance().engine.getSoundManager().getSoundPool()), "playedSounds");
        return played.size();
    }

    static SceneManager.SceneType type() {
        return SceneManager.getInstance().getCurrentSceneType();
    }

    @Test
    public void eachModeLoadsThroughTheLoadingSceneAndPlaysByTouch() {
        toMenu();
        for (String mode : new String[] { "Simple", "Continous", "Unlimited", "Gyro" }) {
            // Rows 14 and 15 hold a pair of 1s at (9,14) and (10,14) over a pair of 2s; tapping
            // (9,14) pops the 1s for 6 points.
            storeSave("saveGame" + mode, save(0, ".........11", ".........22"));
            tap(item(scene().getChildScene(), mode));
            assertEquals(SceneManager.SceneType.SCENE_LOADING, type());
            run(0.5f);
            // The scene name is built from the mode's label, so Gyro must give SCENE_GYRO_GAME
            // once the half second of loading has passed.
            assertEquals("SCENE_" + mode.toUpperCase() + "_GAME", type().name());
            tapCell(9, 14);
            assertEquals(mode, 6, score());
            // Back and then Yes return to the menu so the next mode can be chosen.
            key(KeyEvent.KEYCODE_BACK);
            tap(item(scene().getChildScene(), "Yes"));
            run(0.5f);
            assertEquals(SceneManager.SceneType.SCENE_MENU, type());
        }
    }

    @Test
    public void touchSelectsAGroupWithItsPointsNotALoneBubbleAndLetsItGoElsewhere() {
        play("Simple");
        // (9,15) holds the lone 3, which selects nothing.
        touch(MotionEvent.ACTION_DOWN, cellX(9), cellY(15));
        assertEquals(0, count(true));

        // (9,12) belongs to the 1s group (9,12), (10,12), (9,13), and the HUD shows the 12 points
        // that group would give.
        touch(MotionEvent.ACTION_DOWN, cellX(9), cellY(12));
        run(0.1f);
        assertEquals(3, count(true));
        assertTrue(cell(9, 13).isSelected() && cell(9, 13).getGlowSprite().isVisible());
        assertTrue(hud().contains("12"));

        // Moving onto (10,14) moves the selection to the 2s group (10,13), (9,14), (10,14).
        touch(MotionEvent.ACTION_MOVE, cellX(10), cellY(14));
        assertFalse(cell(9, 12).isSelected());
        assertTrue(cell(10, 13).isSelected() && cell(9, 14).isSelected());
        assertEquals(3, count(true));

        // Released over the empty top nothing pops; touching the group again pops it for its points.
        touch(MotionEvent.ACTION_UP, cellX(10), cellY(5));
        assertEquals(String.join("/", BOARD), rows(12));
        tapCell(10, 14);
        // The score is 5 + 12 for the three 2s.
        assertEquals(17, score());
    }

    @Test
    public void releasePopsTheGroupThenBubblesFallColumnsShiftRightAndTheScoreRises() {
        play("Simple");
        // Popping the 2s empties (10,13), (9,14) and (10,14), and the 1s above them drop: column 9
        // reads 1, 1, 3 from row 13 down, and column 10 reads 1, 4 in rows 14 and 15.
        tapCell(10, 14);
        assertEquals(".........1./.........11/.........34", rows(13));
        assertEquals(17, score());
        assertTrue(hud().contains("Score: 17"));
        // One pop sound plays for each of the three popped bubbles.
        assertEquals(3, pops());

        // This is the 1 that fell from (10,12) to (10,14); it is still moving, and touching it
        // mid-fall selects nothing.
        Sprite moving = cell(10, 14).getImageSprite();
        touch(MotionEvent.ACTION_DOWN, moving.getX() + 20, moving.getY() + 20);
        assertEquals(0, count(true));

        run(2);
        assertEquals(0, moving.getEntityModifierCount());
        // Once it has settled, the sprite's top sits 20 above cellY(14), the same offset the touch
        // at +20 used.
        assertEquals(cellY(14) - 20, moving.getY(), 0.01f);
        touch(MotionEvent.ACTION_DOWN, cellX(10), cellY(14));
        // (10,14) now joins (9,13) and (9,14) in a group of three 1s.
        assertEquals(3, count(true));
    }

    @Test
    public void continousRefillsTheEmptiedColumns() {
        toMenu();
        // The only row is the bottom one: a pair of 1s in columns 0 and 1, then nine 2s.
        storeSave("saveGameContinous", save(0, "11222222222"));
        choose("Continous");
        tapCell(0, 15);
        assertEquals(6, score());
        // Columns 0 and 1 are refilled to their full 16 bubbles each (2 × 16), while the nine 2s
        // stay alone on the bottom row, so row 14 is blank from column 2 on.
        assertEquals(2 * 16 + 9, count(false));
        assertEquals(".........", rows(14).substring(2, 11));
        assertEquals("222222222", rows(15).substring(2));
    }

    @Test
    public void unlimitedRefillsEveryEmptiedCell() {
        toMenu();
        String[] rows = new String[16];
        for (int y = 0; y < 16; y++) {
            // A checkerboard of 1s and 2s has no group; the bottom row then starts with a pair of
            // 3s, the board's only group.
            rows[y] = (y % 2 == 0) ? "12121212121" : "21212121212";
        }
        rows[15] = "33212121212";
        storeSave("saveGameUnlimited", save(0, rows));
        choose("Unlimited");
        tapCell(0, 15);
        assertEquals(6, score());
        // Every cell is full again, 11 × 16 = 176; row 14's first two cells, 1 and 2, have dropped
        // into the popped cells.
        assertEquals(176, count(false));
        assertEquals("12212121212", rows(15));
    }

    @Test
    public void undoBringsBackThePreviousBoardAndScoreAndItsTileShowsWhatIsLeft() {
        play("Simple");
        // Tapping the lone 3 pops nothing and leaves the undo tile at 1; a real pop turns it to 0,
        // and undoing that pop sets it back to 1.
        tapCell(9, 15);
        assertEquals(1, UndoButton.getInstance().getCurrentTileIndex());
        tapCell(10, 14);
        assertEquals(0, UndoButton.getInstance().getCurrentTileIndex());
        tap(UndoButton.getInstance());
        assertEquals(String.join("/", BOARD), rows(12));
        assertEquals(5, score());
        assertTrue(hud().contains("Score: 5"));
        assertEquals(1, UndoButton.getInstance().getCurrentTileIndex());
    }

    @Test
    public void newGameDropsTheSaveAndStartsANewBoardAtZero() {
        play("Simple");
        tapCell(10, 14);
        // The save is stored again so that New Game's removal of it can be seen.
        storeSave("saveGameSimple", save(5, BOARD));
        tap(child(UndoButton.getInstance().getParent(), NewGameButton.class));
        assertFalse(prefs().contains("saveGameSimple"));
        assertEquals(176, count(false));
        assertEquals(0, score());
        assertTrue(hud().contains("Score: 0"));
        assertEquals(1, UndoButton.getInstance().getCurrentTileIndex());
    }

    /** Pops both groups of BOARD, which leaves no group: 5 + 12 + 12. */
    void playToTheEnd() {
        play("Simple");
        tapCell(10, 14);
        // This lets the fall finish, since touches on moving bubbles select nothing.
        run(2);
        // After the fall, (9,13), (9,14) and (10,14) form the 1s group; only the lone 3 and 4 are
        // left.
        tapCell(9, 13);
        assertEquals(29, score());
    }

    @Test
    public void theEndShowsTheScoreAfterAMomentCountsThePlayAndSubmitsTheScore() throws Exception {
        playToTheEnd();
        // There is no end dialog after 0.6 s, but there is one by 0.8 s.
        run(0.6f);
        assertFalse(scene().hasChildScene());
        run(0.2f);
        Scene end = scene().getChildScene();
        assertTrue(texts(end).containsAll(Arrays.asList("Your score was:", "29")));
        // The ended game is counted once in the preferences.
        assertEquals(1, prefs().getInt("playedGameCount", 0));
        // settle waits for the score submission before board 0, which holds Simple's scores, is
        // read.
        settle();
        assertEquals(Arrays.asList(29.0), ScoreloopManagerSingleton.get().getScores(0));

        tap(item(end, "New Game"));
        assertFalse(scene().hasChildScene());
        assertEquals(176, count(false));
        assertEquals(0, score());
    }

    @Test
    public void quitInTheEndDialogGoesToTheMenuAndDropsTheSave() {
        playToTheEnd();
        // One second is enough for the end dialog to show.
        run(1);
        // Storing the save again makes Quit's removal of it visible.
        storeSave("saveGameSimple", save(5, BOARD));
        tap(item(scene().getChildScene(), "Quit"));
        run(0.5f);
        assertEquals(SceneManager.SceneType.SCENE_MENU, type());
        assertFalse(prefs().contains("saveGameSimple"));
    }

    @Test
    public void quittingThroughPauseOrExitSavesTheGameAndTheModeRestoresItOnce() {
        play("Unlimited");
        key(KeyEvent.KEYCODE_MENU);
        tap(item(scene().getChildScene(), "Quit"));
        run(0.5f);
        assertEquals(SceneManager.SceneType.SCENE_MENU, type());
        // The pause dialog's Quit writes exactly the string the board was loaded from.
        assertEquals(save(5, BOARD), prefs().getString("saveGameUnlimited", null));

        choose("Unlimited");
        assertEquals(String.join("/", BOARD), rows(12));
        assertEquals(5, score());
        // Restoring removes the save from the preferences.
        assertFalse(prefs().contains("saveGameUnlimited"));

        key(KeyEvent.KEYCODE_BACK);
        tap(item(scene().getChildScene(), "Yes"));
        run(0.5f);
        // Back and then Yes write the save again.
        assertEquals(save(5, BOARD), prefs().getString("saveGameUnlimited", null));
    }

    @Test
    public void soundTogglesFlipTheirTileAndTheSettingAndSilenceThePop() {
        toMenu();
        // The menu's sound toggle is its first TiledSprite child.
        TiledSprite menuToggle = child(scene(), TiledSprite.class);
        tap(menuToggle);
        assertEquals(1, menuToggle.getCurrentTileIndex());
        // Each default passed to getBoolean is the opposite of the expected value, so a missing
        // key fails the check.
        assertFalse(prefs().getBoolean("gamePopSound", true));
        tap(menuToggle);
        assertEquals(0, menuToggle.getCurrentTileIndex());
        assertTrue(prefs().getBoolean("gamePopSound", false));

        storeSave("saveGameSimple", save(5, BOARD));
        choose("Simple");
        key(KeyEvent.KEYCODE_MENU);
        TiledSprite pauseToggle = child(scene().getChildScene(), TiledSprite.class);
        tap(pauseToggle);
        assertEquals(1, pauseToggle.getCurrentTileIndex());
        assertFalse(prefs().getBoolean("gamePopSound", true));
        tap(item(scene().getChildScene(), "Resume"));
        tapCell(10, 14);
        assertEquals(17, score());
        // With the pop sound turned off in the pause dialog, popping three bubbles plays no sound.
        assertEquals(0, pops());
    }
}
