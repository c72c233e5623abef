/*
 * Holds the 11-by-16 bubble board that the game modes share, and runs the core moves on it:
 * building a random or saved board, flood-selecting a same-coloured group, removing it, checking
 * for the end and undoing. Subclasses supply the scene, layout, scoring, save storage and the
 * directional shifts that Delete reaches through moveAllBubbles. A turn runs Select to mark a
 * group and fill mSelectedScore, then Delete, which snapshots the board into mPreviousTables,
 * removes the group, scores it and clears the selection. createMap or createMapFromFile must run
 * before any move, since they fill every cell of mTable.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Buttons.UndoButton;
import com.brilera.bubblebreakerhd.GameActivity;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;

import java.util.Random;

import org.andengine.entity.scene.Scene;

public abstract class Map {

    public static final int BLOCKS_WIDTH = 11;
    public static final int BLOCKS_HEIGHT = 16;
    /**
     * Number of cells in the current selection; Select adds one per newly marked cell, and Delete
     * passes it to addToScore and then sets it back to zero.
     */
    public int mSelectedScore;
    /**
     * Undo history of board snapshots, replaced with an empty one whenever a new board is built,
     * so undo never reaches into an earlier game.
     */
    public PreviousTables mPreviousTables;
    /**
     * Last Map constructed, set by the constructor so that other elements reach the active board
     * through getInstance.
     */
    protected static Map INSTANCE;
    protected static final float PADDING_Y = 50f;
    /**
     * Indexed [column][row]; row indices grow downward, since bubbles fall toward row
     * BLOCKS_HEIGHT - 1 and the bottom row decides whether a column is empty.
     */
    protected Bubble mTable[][];

    public Map() {
        mSelectedScore = 0;
        INSTANCE = this;
        mTable = new Bubble[BLOCKS_WIDTH][BLOCKS_HEIGHT];
        // Game-wide state in GameManager is reset each time a board object is made.
        GameManager.getInstance().reset();
    }

    public static Map getInstance() {
        return INSTANCE;
    }

    public Bubble[][] getTable() {
        return mTable;
    }

    public void createMap() {
        // Acceleration input is off while the board is rebuilt and is turned back on at the end,
        // so sensor events are not handled while cells are being replaced.
        ResourcesManager.getInstance().engine.disableAccelerationSensor(GameActivity.act.getApplicationContext());
        GameHUD.getInstance().deleteAllPointText();

        Random Generator = new Random();

        for (int pY = 0; pY < BLOCKS_HEIGHT; pY++) {
            for (int pX = 0; pX < BLOCKS_WIDTH; pX++) {
                if (mTable[pX][pY] != null) {
                    // The old sprites come off the scene before the cell is replaced; otherwise
                    // they would stay drawn and touchable with no cell pointing at them.
                    detachSprites(pX, pY);
                }
                // nextInt(5) + 1 gives colours 1 to 5.
                mTable[pX][pY] = new Bubble(pX, pY, Generator.nextInt(5) + 1);
            }
        }

        for (int pY = 0; pY < BLOCKS_HEIGHT; pY++) {
            for (int pX = 0; pX < BLOCKS_WIDTH; pX++) {
                attachSprites(pX, pY);
            }
        }

        mPreviousTables = new PreviousTables();

        // Refreshes the undo button now that the history is empty.
        UndoButton.getInstance().setState();

        ResourcesManager.getInstance().engine.enableAccelerationSensor(GameActivity.act.getApplicationContext(), GameActivity.act);
    }

    public void createMapFromFile() {
        ResourcesManager.getInstance().engine.disableAccelerationSensor(GameActivity.act.getApplicationContext());
        GameHUD.getInstance().deleteAllPointText();
        // Element 0 is the score, and cell (x, y) is read at index y * BLOCKS_WIDTH + x + 1, so
        // cell (3, 2) reads index 26.
        String[] mMap = loadGame();

        GameManager.getInstance().setCurrentScore(Integer.valueOf(mMap[0]));

        for (int pY = 0; pY < BLOCKS_HEIGHT; pY++) {
            for (int pX = 0; pX < BLOCKS_WIDTH; pX++) {
                if (mTable[pX][pY] != null) {
                    detachSprites(pX, pY);
                }
                int bubbleColor = Integer.valueOf(mMap[pY * BLOCKS_WIDTH + pX + 1]);

                // Saved values above 10 mark blank cells (colour + 10)
                if(bubbleColor > 10){
                    // For example, a saved 13 becomes a blank cell of colour 3.
                    bubbleColor -= 10;
                    mTable[pX][pY] = new Bubble(pX, pY, bubbleColor);
                    mTable[pX][pY].setBlank();
                } else{
                    mTable[pX][pY] = new Bubble(pX, pY, bubbleColor);
                }
            }
        }

        for (int i = 0; i < BLOCKS_WIDTH; i++) {
            for (int j = 0; j < BLOCKS_HEIGHT; j++) {
                attachSprites(i, j);
            }
        }
        mPreviousTables = new PreviousTables();

        UndoButton.getInstance().setState();
        // The save is removed once it has been read, so it is restored only once.
        deleteSaveGame();
        ResourcesManager.getInstance().engine.enableAccelerationSensor(GameActivity.act.getApplicationContext(), GameActivity.act);
    }

    public void attachSprites(int i, int j) {
        // An earlier attachment is undone first, so the sprite is never attached or registered
        // twice.
        if (mTable[i][j].getImageSprite().hasParent()) {
            getGameScene().unregisterTouchArea(mTable[i][j].getImageSprite());
            mTable[i][j].getImageSprite().detachSelf();
        }
        if (mTable[i][j].getGlowSprite().hasParent()) {
            mTable[i][j].getGlowSprite().detachSelf();
        }
        getGameScene().attachChild(mTable[i][j].getImageSprite());
        getGameScene().attachChild(mTable[i][j].getGlowSprite());
        getGameScene().registerTouchArea(mTable[i][j].getImageSprite());
        // Blank cells keep their sprites in the scene, but hidden and at normal scale.
        if (mTable[i][j].isBlank()) {
            mTable[i][j].setVisible(false);
            mTable[i][j].getImageSprite().setVisible(false);
            mTable[i][j].getImageSprite().setScale(1);
        }
    }

    public void detachSprites(int i, int j) {
        // Undoes attachSprites by removing the sprites from the scene; they are not disposed here.
        getGameScene().unregisterTouchArea(mTable[i][j].getImageSprite());
        getGameScene().detachChild(mTable[i][j].getImageSprite());
        getGameScene().detachChild(mTable[i][j].getGlowSprite());
    }

    /**
     * Recursive flood fill over the four orthogonal neighbours: it marks every non-blank cell of
     * colour col connected to (pX, pY) and counts each one once in mSelectedScore. An already
     * selected cell stops the recursion, which keeps the fill from looping. Blank neighbours pass
     * the colour test but are rejected on entry. The selection flags stay set until DeselectAll.
     */
    public void Select(int pX, int pY, int col) {
        if (mTable[pX][pY].isSelected() != true && !mTable[pX][pY].isBlank()) {
            mTable[pX][pY].setSelected();
            mSelectedScore++;

            if (pX - 1 > -1) {
                if (mTable[pX - 1][pY].getBubbleColor() == col) {
                    Select(pX - 1, pY, col);
                }
            }
            if (pY - 1 > -1) {
                if (mTable[pX][pY - 1].getBubbleColor() == col) {
                    Select(pX, pY - 1, col);
                }
            }
            if (pX + 1 < BLOCKS_WIDTH) {
                if (mTable[pX + 1][pY].getBubbleColor() == col) {
                    Select(pX + 1, pY, col);
                }
            }
            if (pY + 1 < BLOCKS_HEIGHT) {
                if (mTable[pX][pY + 1].getBubbleColor() == col) {
                    Select(pX, pY + 1, col);
                }
            }
        }

    }

    /**
     * Returns mCount plus the number of further cells in the same-colour group. Each match adds
     * one before recursing, and a call that lands on an already counted cell takes that one back,
     * so every cell counts once. Example: started at 1 on adjacent cells A and B, A passes 2 to B,
     * B passes 3 back to A, A is already counted, so 2 is returned. The counted flags stay set
     * until resetCount.
     */
    public int countColor(int mCount, int pX, int pY, int pColor) {
        if (!mTable[pX][pY].isCounted()) {
            mTable[pX][pY].setCounted(true);

            if (pX - 1 > -1) {
                if (mTable[pX - 1][pY].getBubbleColor() == pColor && !mTable[pX - 1][pY].isBlank()) {
                    mCount = countColor(mCount + 1, pX - 1, pY, pColor);
                }
            }
            if (pY - 1 > -1) {
                if (mTable[pX][pY - 1].getBubbleColor() == pColor && !mTable[pX][pY - 1].isBlank()) {
                    mCount = countColor(mCount + 1, pX, pY - 1, pColor);
                }
            }
            if (pX + 1 < BLOCKS_WIDTH) {
                if (mTable[pX + 1][pY].getBubbleColor() == pColor && !mTable[pX + 1][pY].isBlank()) {
                    mCount = countColor(mCount + 1, pX + 1, pY, pColor);
                }
            }
            if (pY + 1 < BLOCKS_HEIGHT) {
                if (mTable[pX][pY + 1].getBubbleColor() == pColor && !mTable[pX][pY + 1].isBlank()) {
                    mCount = countColor(mCount + 1, pX, pY + 1, pColor);
                }
            }
        } else {
            mCount--;
        }
        return mCount;
    }

    /**
     * Clears the flags that countColor leaves behind; this must happen before another group is
     * counted.
     */
    public void resetCount() {
        for (int i = 0; i < BLOCKS_WIDTH; i++) {
            for (int j = 0; j < BLOCKS_HEIGHT; j++) {
                mTable[i][j].setCounted(false);
            }
        }
    }

    /**
     * Clears the flags that Select set and removes every point text from the HUD.
     */
    public void DeselectAll() {
        for (int i = 0; i < BLOCKS_WIDTH; i++) {
            for (int j = 0; j < BLOCKS_HEIGHT; j++) {
                mTable[i][j].setDeselected();
            }
        }
        GameHUD.getInstance().deleteAllPointText();
    }

    /**
     * If (pX, pY) is blank, it is swapped with the nearest non-blank cell above it in the same
     * column, and each bubble is given its signed row offset. Example: pY = 5 with rows 4 and 3
     * blank and row 2 filled gives rows = 3, so the bubble from row 2 gets +3 and the blank gets
     * -3. Row 0 ends the search; if it is blank too, nothing moves.
     */
    public void moveBubblesDown(int pX, int pY) {
        if (mTable[pX][pY].isBlank()) {
            int k = pY, rows = 0;
            do {
                rows++;
            } while (--k > 0 && mTable[pX][k].isBlank());
            if (!mTable[pX][k].isBlank()) {
                Bubble tmp = mTable[pX][pY];
                mTable[pX][pY] = mTable[pX][k];
                mTable[pX][pY].setTablePositionY(rows);
                mTable[pX][k] = tmp;
                mTable[pX][k].setTablePositionY(-rows);
            }
        }
    }

    /**
     * A column whose bottom cell is blank is treated as empty, which holds once bubbles have
     * fallen. It is swapped whole with the nearest column to its left whose bottom cell is filled,
     * and each bubble is given its signed column offset. Column 0 ends the search; if it is empty
     * too, nothing moves.
     */
    public void moveBubblesRight(int pX) {
        if (mTable[pX][BLOCKS_HEIGHT - 1].isBlank()) {
            int k = pX, rows = 0;
            do {
                rows++;
            } while (--k > 0 && mTable[k][BLOCKS_HEIGHT - 1].isBlank());
            if (!mTable[k][BLOCKS_HEIGHT - 1].isBlank()) {
                for (int pY = BLOCKS_HEIGHT - 1; pY > -1; pY--) {
                    Bubble tmp = mTable[pX][pY];
                    mTable[pX][pY] = mTable[k][pY];
                    mTable[pX][pY].setTablePositionX(rows);
                    mTable[k][pY] = tmp;
                    mTable[k][pY].setTablePositionX(-rows);
                }
            }
        }
    }

    /**
     * Only non-blank bubbles are repositioned; blank ones stay hidden.
     */
    public void refreshTable() {
        for (int j = 0; j < BLOCKS_HEIGHT; j++) {
            for (int i = 0; i < BLOCKS_WIDTH; i++) {
                if (!mTable[i][j].isBlank()) {
                    mTable[i][j].refreshPos();
                }
            }
        }
    }

    /**
     * The snapshot is taken before any bubble is removed, so undo returns to the board as it was
     * before this move. A release with no group selected removes nothing and takes no snapshot.
     */
    public void Delete() {
        if (mSelectedScore > 0) mPreviousTables.Add(GameManager.getInstance().getCurrentScore(), mTable);
        for (int j = 0; j < BLOCKS_HEIGHT; j++) {
            for (int i = 0; i < BLOCKS_WIDTH; i++) {
                if (mTable[i][j].isSelected()) {
                    mTable[i][j].onDelete();
                }
            }
        }
        // The order matters: the board is shifted and refilled before refreshTable moves the
        // sprites to their new cells, and addToScore still sees the group size before it is reset.
        moveAllBubbles();
        getNextBubbles();
        refreshTable();
        addToScore(mSelectedScore);
        mSelectedScore = 0;
        DeselectAll();
        // The played-game counter rises only when a move leaves no removable pair.
        if (isEnd()) {
            showEndDialog();
            SettingsManager.getInstance().increasePlayedGameCount();
        }
        // This runs last, so the button reflects the snapshot pushed at the start.
        UndoButton.getInstance().setState();
    }

    /**
     * Pops the newest snapshot, restores its score and rebuilds every cell from it, so each undo
     * steps back exactly one stored move.
     */
    public void Restore() {
        if (mPreviousTables.getSize() > 0) {
            MapContainer mContainer = mPreviousTables.getLast();
            GameManager.getInstance().restoreScore(mContainer.getScore());
            GameHUD.getInstance().updateScoreText();
            // The engine lock keeps the update thread from running while sprites are being swapped
            // in and out of the scene.
            ResourcesManager.getInstance().engine.getEngineLock().lock();
            for (int i = 0; i < BLOCKS_WIDTH; i++) {
                for (int j = 0; j < BLOCKS_HEIGHT; j++) {
                    detachSprites(i, j);
                    // Each cell becomes a new Bubble built from the stored BaseBubble, so the
                    // snapshot object itself is never put on screen.
                    mTable[i][j] = new Bubble(mContainer.getTable()[i][j]);
                    attachSprites(i, j);
                }
            }
            ResourcesManager.getInstance().engine.getEngineLock().unlock();
        }
        GameHUD.getInstance().deleteAllPointText();
    }

    /**
     * Returns false as soon as any filled cell has a filled neighbour of the same colour, and true
     * when no group of two remains. The left and upper checks skip index 0, but such a pair is
     * still found from the other cell's right or lower check.
     */
    public boolean isEnd() {
        boolean result = false;

        for (int i = 0; i < BLOCKS_WIDTH; i++) {
            for (int j = 0; j < BLOCKS_HEIGHT; j++) {
                if (!mTable[i][j].isBlank()) {
                    if (i - 1 > 0 && mTable[i - 1][j].getBubbleColor() == mTable[i][j].getBubbleColor() && !mTable[i - 1][j].isBlank()) {
                        return result;
                    } else if (i + 1 < BLOCKS_WIDTH && mTable[i + 1][j].getBubbleColor() == mTable[i][j].getBubbleColor() && !mTable[i + 1][j].isBlank()) {
                        return result;
                    } else if (j - 1 > 0 && mTable[i][j - 1].getBubbleColor() == mTable[i][j].getBubbleColor() && !mTable[i][j - 1].isBlank()) {
                        return result;
                    } else if (j + 1 < BLOCKS_HEIGHT && mTable[i][j + 1].getBubbleColor() == mTable[i][j].getBubbleColor() && !mTable[i][j + 1].isBlank()) {
                        return result;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Delete calls this with the size of the removed group.
     */
    protected abstract void addToScore(int selectedScore);

    protected abstract void showEndDialog();

    public abstract Scene getGameScene();

    /**
     * Delete calls this after moveAllBubbles and before refreshTable.
     */
    protected abstract void getNextBubbles();

    public abstract void moveAllBubblesRight();

    public abstract void moveAllBubblesDown();

    public abstract void moveAllBubblesLeft();

    public abstract void moveAllBubblesUp();

    public abstract void moveBubblesUp(int column, int row);

    public abstract void moveBubblesRight(int column, int row);

    public abstract void moveBubblesLeft(int column, int row);

    /**
     * Delete calls this right after the selected bubbles are removed.
     */
    public abstract void moveAllBubbles();

    public abstract float getPaddingX();

    public abstract float getPaddingY();

    public abstract float getBubbleSize();

    public abstract boolean hasSavedGame();

    /**
     * Must return the score followed by one value per cell in row order, in the form
     * createMapFromFile reads.
     */
    public abstract String[] loadGame();

    public abstract void deleteSaveGame();
}
