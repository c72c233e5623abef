/*
 * Tests Map's rules directly on boards loaded through the Simple mode's save slot. They cover
 * group counting and selection, the end-of-game check up to the board edges, gravity with columns
 * shifting to the right, and PreviousTables' cap on undo history. PlayTest's cell and rows helpers
 * read the live board.
 */
package com.brilera.bubblebreakerhd;

import static com.brilera.bubblebreakerhd.PlayTest.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Elements.Game.MapContainer;
import com.brilera.bubblebreakerhd.Elements.Game.PreviousTables;

import java.util.Arrays;

import org.junit.Test;

/** The board rules the plays rest on, on a Simple board loaded from a saved game. */
public class BoardRulesTest extends GameTestBase {
    /**
     * The save goes in at score 0 before the mode is chosen, so choosing Simple loads exactly
     * these rows onto the bottom of the board.
     */
    private Map load(String... pRows) {
        toMenu();
        storeSave("saveGameSimple", save(0, pRows));
        choose("Simple");
        return Map.getInstance();
    }

    /**
     * Alternates 1 and 2 across each 11-cell row and starts each row on the other colour, so no
     * two touching cells ever share a colour.
     */
    private static String[] checkerboard() {
        String[] rows = new String[Map.BLOCKS_HEIGHT];
        for (int y = 0; y < rows.length; y++) {
            rows[y] = (y % 2 == 0) ? "12121212121" : "21212121212";
        }
        return rows;
    }

    @Test
    public void aGroupCountsEachSameColouredNeighbourOnceAndNoBlank() {
        // A 2x2 block of 1s; the blank cells around it hold colour 1 too.
        Map map = load(".......2.11", ".......2.11");
        // From (9,15), colour 1 counts only the 2x2 block at x 9-10, y 14-15; the blank cell at x
        // 8 is not counted. Column 7 counts its two 2s.
        assertEquals(4, map.countColor(1, 9, 15, 1));
        // The count is reset between calls so that the next count starts from nothing.
        map.resetCount();
        assertEquals(2, map.countColor(1, 7, 14, 2));
        map.resetCount();
        // Selecting the block scores its four bubbles and leaves the blank neighbour at (8,14)
        // unselected.
        map.Select(10, 14, 1);
        assertEquals(4, map.mSelectedScore);
        assertFalse(cell(8, 14).isSelected());
    }

    @Test
    public void theGameEndsWhenNoBubbleHasASameColouredNeighbourUpToTheEdges() {
        Map map = load(checkerboard());
        assertTrue(map.isEnd());
        for (int[] corner : new int[][] { { 0, 0 }, { 10, 0 }, { 0, 15 }, { 10, 15 } }) {
            Bubble b = cell(corner[0], corner[1]);
            // Using 3 - c swaps colours 1 and 2, so each corner in turn matches its two neighbours
            // and the board is no longer finished; the swap back restores it.
            b.setBubbleColor(3 - b.getBubbleColor());
            assertFalse(map.isEnd());
            b.setBubbleColor(3 - b.getBubbleColor());
        }
        // A cell recoloured to match its neighbours but then blanked forms no group, so the game
        // still ends.
        cell(5, 5).setBubbleColor(3 - cell(5, 5).getBubbleColor());
        cell(5, 5).setBlank();
        assertTrue(map.isEnd());
    }

    @Test
    public void bubblesFallIntoTheHolesBelowAndColumnsShiftRightWithTheirTablePositions() {
        String[] rows = new String[Map.BLOCKS_HEIGHT];
        Arrays.fill(rows, "...........");
        rows[0] = "4..........";
        rows[12] = "1..2.......";
        rows[13] = ".3.........";
        rows[14] = "2.....4....";
        rows[15] = ".5.........";
        Map map = load(rows);
        // The columns holding bubbles are x 0, 1, 3 and 6. Their bubbles fall to the bottom in
        // order: x 0 becomes 4,1,2 at y 13-15 and x 1 becomes 3,5. The four columns then shift
        // right to x 7-10, giving the rows 12 to 15 expected below.
        map.moveAllBubbles();
        assertEquals(".........../.......4.../.......13../.......2524", PlayTest.rows(12));
        // Moving a bubble also rewrites its stored table position, so every cell again reports its
        // own index.
        for (int x = 0; x < Map.BLOCKS_WIDTH; x++) {
            for (int y = 0; y < Map.BLOCKS_HEIGHT; y++) {
                assertEquals(x, cell(x, y).getTablePositionX());
                assertEquals(y, cell(x, y).getTablePositionY());
            }
        }
    }

    @Test
    public void theUndoHistoryKeepsFiftyCopiesSkippingARepeat() {
        Bubble[][] table = load(checkerboard()).getTable();
        PreviousTables history = new PreviousTables();
        // The first Add answers false, and adding the unchanged table again answers true.
        assertFalse(history.Add(1, table));
        assertTrue(history.Add(2, table));
        // From score 2 to 52 each Add flips table[0][0] between 2 (even scores) and 3 (odd
        // scores), so no two adds in a row match. With the cap of 50, the oldest entries are
        // dropped and scores 3 to 52 remain.
        for (int score = 2; score <= 52; score++) {
            table[0][0].setBubbleColor(score % 2 + 2);
            history.Add(score, table);
        }
        assertEquals(50, history.getSize());
        MapContainer last = history.getLast();
        assertEquals(52, last.getScore());
        assertEquals(2, last.getTable()[0][0].getBubbleColor());
        // getLast takes the newest entry off. The entry for score 51 still holds 3 while the live
        // table now holds 2, so each Add keeps its own copy of the table.
        assertEquals(3, history.getLast().getTable()[0][0].getBubbleColor());
        while (history.getSize() > 1) {
            history.getLast();
        }
        assertEquals(3, history.getLast().getScore());
    }
}
