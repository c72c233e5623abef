/*
 * Covers achievements and score submission through ScoreloopManagerSingleton. It checks the toasts
 * shown on unlock, which moves and game counts unlock which awards, the scores stored per board,
 * and the terms prompt shown before the achievements and high score screens. beforeLaunch stores
 * four played games, so the game ended in the first test is the fifth. The prompt tests answer the
 * latest AlertDialog and then read the next started activity from the activity's shadow.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.brilera.bubblebreakerhd.Managers.AchievementManager;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.scoreloop.client.android.ui.AchievementsScreenActivity;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Achievements, scores and the score service's screens (the Scoreloop stand-in). */
public class ScoreServiceTest extends GameTestBase {
    /**
     * This toast text is expected when the terms prompt is declined.
     */
    private static final String DECLINED = "Accept Scoreloop to compare your score.";

    @Override
    protected void beforeLaunch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", 0).edit().putInt("playedGameCount", 4).commit();
    }

    private static String unlocked(String pTitle) {
        // This is the toast text expected for an unlocked achievement.
        return "You have unlocked \"" + pTitle + "\" achievement.";
    }

    private static boolean achieved(String pId) {
        return ScoreloopManagerSingleton.get().getAchievement(pId).isAchieved();
    }

    @Test
    public void fifthGameEndedWithABigMoveUnlocksAwardsAndKeepsTheScore() throws Exception {
        toMenu();
        // Three full rows of 1s form one group of 33 bubbles, and 33 × 34 = 1122 is over the 1000
        // combo threshold.
        storeSave("saveGameSimple", save(0, "11111111111", "11111111111", "11111111111"));
        choose("Simple");
        tapCell(0, 15); // 33 bubbles: 1122 points in one move, and the board is empty
        run(1);
        settle(); // the score is handed over from a thread

        // Both awards come from this one game, the fifth game played and the single move over 1000
        // points, and no other toast shows.
        assertTrue(ShadowToast.showedToast(unlocked("Played 5 games")));
        assertTrue(ShadowToast.showedToast(unlocked("1000 points combo")));
        assertEquals(2, ShadowToast.shownToastCount());
        // Simple's scores go to board 0.
        assertEquals(Arrays.asList(1122.0), ScoreloopManagerSingleton.get().getScores(0));
    }

    /** Taps a menu item and answers the terms prompt; returns the screen started, if any. */
    private Intent answerTerms(String pItem, int pButton) {
        choose(pItem);
        // The terms prompt must be the latest alert dialog and must be showing; after the click,
        // 0.1 s passes for it to close. The method returns null when no screen was started.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(pButton).performClick();
        run(0.1f);
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent open(String pItem) {
        choose(pItem);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void achievementsAsksForTheTermsThenOpensTheAchievementsScreen() {
        toMenu();
        // Declining starts nothing.
        assertNull(answerTerms("Achievements", AlertDialog.BUTTON_NEGATIVE));
        assertEquals(DECLINED, ShadowToast.getTextOfLatestToast());

        Intent screen = answerTerms("Achievements", AlertDialog.BUTTON_POSITIVE);
        assertEquals(AchievementsScreenActivity.class.getName(), screen.getComponent().getClassName());
        String list = Robolectric.buildActivity(AchievementsScreenActivity.class, screen).setup().get().getTextView().getText().toString();
        // Only four games have been played so far, so the first award is listed as not achieved.
        assertTrue(list, list.contains("Played 5 games: not achieved"));

        // After accepting, the dialog record is cleared; both screens then open with no new
        // prompt, so the terms are asked only until they are accepted.
        ShadowAlertDialog.reset();
        assertEquals(EntryScreenActivity.class.getName(), open("High Scores").getComponent().getClassName());
        assertEquals(AchievementsScreenActivity.class.getName(), open("Achievements").getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void highScoresAsksForTheTermsThenOpensTheEntryScreen() {
        toMenu();
        assertNull(answerTerms("High Scores", AlertDialog.BUTTON_NEGATIVE));
        assertEquals(DECLINED, ShadowToast.getTextOfLatestToast());
        assertEquals(EntryScreenActivity.class.getName(),
                answerTerms("High Scores", AlertDialog.BUTTON_POSITIVE).getComponent().getClassName());
    }

    @Test
    public void playedCountAwardsUnlockOnTheExactCountOnly() {
        // These calls go straight to the manager, without the menu.
        AchievementManager awards = AchievementManager.getInstance();
        // Unlocks happen only at the exact counts: 4 and 6 give nothing, 5 and 10 give one toast
        // each, and a repeated 10 gives no second toast.
        awards.playedCountAchievement(4);
        assertEquals(0, ShadowToast.shownToastCount());
        awards.playedCountAchievement(5);
        assertEquals(unlocked("Played 5 games"), ShadowToast.getTextOfLatestToast());
        awards.playedCountAchievement(6);
        assertEquals(1, ShadowToast.shownToastCount());
        awards.playedCountAchievement(10);
        awards.playedCountAchievement(10);
        assertEquals(unlocked("Played 10 games"), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(achieved("played5times") && !achieved("played25times"));
    }

    @Test
    public void comboAwardsNeedAMoveOverTheirThresholdAndUnlockOnce() {
        GameManager game = GameManager.getInstance();
        // The thresholds are strict: 1000 does not unlock the 1000 combo, but 1001 does.
        game.incrementScore(1000);
        game.incrementScore(600);
        game.incrementScore(600); // the running total does not count
        assertEquals(0, ShadowToast.shownToastCount());
        game.incrementScore(1001);
        assertEquals(unlocked("1000 points combo"), ShadowToast.getTextOfLatestToast());
        // 2500 unlocks only the 2000 combo, because the 1000 one is already held.
        game.incrementScore(2500);
        assertEquals(unlocked("2000 points combo"), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // Exactly 5000 is not over the 5000 threshold; 6000 is, and a second 6000 adds no toast.
        game.incrementScore(5000);
        assertEquals(2, ShadowToast.shownToastCount());
        game.incrementScore(6000);
        assertEquals(unlocked("5000 points combo"), ShadowToast.getTextOfLatestToast());
        game.incrementScore(6000);
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(achieved("1000combo") && achieved("2000combo") && achieved("5000combo"));
    }
}
