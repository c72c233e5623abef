/*
 * Ends a game in one move, presses Share in the end dialog and checks the feed dialog's fields,
 * which are read by view tag. Posting shows the success toast and closes the dialog. Cancelling
 * closes it without any toast, while the score still reaches its board.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.facebook.widget.WebDialog;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Share a score from the end dialog (the Facebook stand-in). */
public class ShareTest extends GameTestBase {
    /** Presses Share in the end dialog and returns the feed dialog the signed-in session opens. */
    private WebDialog share() {
        // The wait gives the end dialog time to appear.
        run(1);
        tap(item(scene().getChildScene(), "Share"));
        run(0.1f);
        // The latest dialog shown must be the feed dialog, or the cast fails.
        WebDialog dialog = (WebDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String field(WebDialog pDialog, String pKey) {
        // Each field is a TextView in the dialog's window, tagged with its parameter name.
        return ((TextView) pDialog.getWindow().getDecorView().findViewWithTag(pKey)).getText().toString();
    }

    @Test
    public void shareAfterASimpleGamePostsTheScore() {
        toMenu();
        storeSave("saveGameSimple", save(0, "11111111111"));
        choose("Simple");
        tapCell(0, 15); // 11 bubbles: 132 points, the board is empty
        WebDialog dialog = share();

        assertEquals("I made 132 points in Simple mode", field(dialog, "description"));
        assertEquals(activity.getString(R.string.msg_facebook_name), field(dialog, "name"));
        assertEquals(activity.getString(R.string.msg_facebook_caption), field(dialog, "caption"));
        assertEquals(activity.getString(R.string.msg_facebook_link), field(dialog, "link"));
        assertEquals(activity.getString(R.string.msg_facebook_image_url), field(dialog, "picture"));
        dialog.getShareButton().performClick();
        assertEquals(activity.getString(R.string.msg_post_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingTheFeedDialogAfterAnUnlimitedGameShowsNothing() throws Exception {
        toMenu();
        String[] rows = new String[16]; // a full board with no group: the first touch ends the game
        for (int y = 0; y < 16; y++) {
            rows[y] = y % 2 == 0 ? "12121212121" : "21212121212";
        }
        // On this board a touch on any cell ends the game with the stored 50 points.
        storeSave("saveGameUnlimited", save(50, rows));
        choose("Unlimited");
        tapCell(5, 5);
        WebDialog dialog = share();

        assertEquals("I made 50 points in Unlimited mode", field(dialog, "description"));
        dialog.getCancelButton().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
        settle(); // the score is handed over from a thread
        // Unlimited's score lands on board 3, and board 2 gets none.
        assertEquals(Arrays.asList(50.0), ScoreloopManagerSingleton.get().getScores(3));
        assertTrue(ScoreloopManagerSingleton.get().getScores(2).isEmpty());
    }
}
