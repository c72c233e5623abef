/*
 * Map for the tilt mode: bubbles slide toward whichever side GyroGameScene reports the device is
 * tilted. Each single-cell move looks past a blank cell along one axis for the nearest filled
 * cell, swaps the two, and passes both bubbles the distance moved, with opposite signs. Delete
 * records the table for undo, removes the selected bubbles, compacts and refreshes the board, and
 * adds the score. It starts the countdown when isEnd is true. No new bubbles are ever added.
 */
package com.brilera.bubblebreakerhd.Games;

import com.brilera.bubblebreakerhd.Dialogs.EndDialog;
import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Buttons.UndoButton;
import com.brilera.bubblebreakerhd.Elements.Game.GyroCountDown;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;
import com.brilera.bubblebreakerhd.scoreloop.ScoreManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;

public class GyroMap extends Map {

	private final float BUBBLE_SIZE = 42f;
	private static final float paddingX = 9f;

	@Override
	public Scene getGameScene() {
		if (GyroMap.INSTANCE == null)
			GyroMap.INSTANCE = new GyroMap();
		return GyroGameScene.getInstance();
	}

	@Override
	public void getNextBubbles() {
	}

	@Override
	protected void addToScore(final int Points) {
		GyroGameScene.getInstance().addToScore(Points);
	}

	@Override
	public float getBubbleSize() {
		return this.BUBBLE_SIZE;
	}

	@Override
	public float getPaddingX() {
		return GyroMap.paddingX;
	}

	@Override
	public float getPaddingY() {
		return PADDING_Y;
	}

	@Override
	public void moveAllBubblesUp() {
		// Rows 0 to 14 from the top, so each blank cell is filled from below before later rows are
		// visited; row 15 has nothing beneath it.
		for (int j = 0; j < 15; j++) {
			for (int i = 0; i < BLOCKS_WIDTH; i++) {
				this.moveBubblesUp(i, j);
			}
		}
	}

	@Override
	public void moveAllBubblesRight() {
		// Columns 10 down to 1 in all 16 rows; column 0 has nothing to its left to pull from.
		for (int j = 15; j > -1; j--)
			for (int i = 10; i > 0; i--) {
				this.moveBubblesRight(i, j);
			}
	}

	@Override
	public void moveAllBubblesDown() {
		// Rows 15 down to 1, bottom first, using Map's moveBubblesDown.
		for (int j = 15; j > 0; j--)
			for (int i = 10; i > -1; i--) {
				this.moveBubblesDown(i, j);
			}
	}

	@Override
	public void moveAllBubblesLeft() {
		// Columns 0 to 9 from the left; column 10 has nothing to its right.
		for (int j = 0; j < BLOCKS_HEIGHT; j++)
			for (int i = 0; i < 10; i++) {
				this.moveBubblesLeft(i, j);
			}
	}

	@Override
	public void moveBubblesRight(final int pX, final int pY) {
		// Scans left from pX for the first filled cell, with rows counting the steps. For example,
		// pX = 5 with columns 4 and 3 blank and column 2 filled gives k = 2 and rows = 3. The loop
		// stops at k = 0 without testing it, so the check below skips a blank column 0.
		if (this.mTable[pX][pY].isBlank()) {
			int k = pX;
			int rows = 0;
			do {
				++rows;
			} while (0 < --k && this.mTable[k][pY].isBlank());
			if (!this.mTable[k][pY].isBlank()) {
				final Bubble tmp = this.mTable[pX][pY];
				this.mTable[pX][pY] = this.mTable[k][pY];
				// The bubble that moved gets +rows, and the blank that takes its old place gets
				// -rows.
				this.mTable[pX][pY].setTablePositionX(rows);

				this.mTable[k][pY] = tmp;
				this.mTable[k][pY].setTablePositionX(-rows);
			}
		}
	}

	@Override
	public void moveBubblesUp(final int pX, final int pY) {
		// Scans toward higher row indices for the first filled cell; rows is negative because the
		// bubble moves up. For example, pY = 2 with row 3 blank and row 4 filled gives k = 4 and
		// rows = -2. k can stop at 15 untested, and the check below covers that case.
		if (this.mTable[pX][pY].isBlank()) {
			int k = pY;
			int rows = 0;
			do {
				--rows;
			} while (++k < 15 && this.mTable[pX][k].isBlank());
			if (!this.mTable[pX][k].isBlank()) {
				final Bubble tmp = this.mTable[pX][pY];
				this.mTable[pX][pY] = this.mTable[pX][k];
				this.mTable[pX][pY].setTablePositionY(rows);

				this.mTable[pX][k] = tmp;
				this.mTable[pX][k].setTablePositionY(-rows);
			}
		}
	}

	@Override
	public void moveBubblesLeft(final int pX, final int pY) {
		// Mirrors moveBubblesUp along a row, scanning right and stopping at column 10.
		if (this.mTable[pX][pY].isBlank()) {
			int k = pX;
			int rows = 0;
			do {
				--rows;
			} while (++k < 10 && this.mTable[k][pY].isBlank());
			if (!this.mTable[k][pY].isBlank()) {
				final Bubble tmp = this.mTable[pX][pY];
				this.mTable[pX][pY] = this.mTable[k][pY];
				this.mTable[pX][pY].setTablePositionX(rows);

				this.mTable[k][pY] = tmp;
				this.mTable[k][pY].setTablePositionX(-rows);
			}
		}
	}

	// bubbles fall in the tilt direction; with no tilt at all they fall down
	@Override
	public void moveAllBubbles() {
		// The vertical step follows vertical tilt, and a horizontal-only tilt skips it. For
		// example, (NEUTRAL, RIGHT) only shifts right, while (NEUTRAL, NEUTRAL) falls down.
		if (GyroGameScene.getInstance().getVerticalAcceleration() == GyroGameScene.DOWN)
			this.moveAllBubblesDown();
		else if (GyroGameScene.getInstance().getVerticalAcceleration() == GyroGameScene.UP)
			this.moveAllBubblesUp();
		else if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.NEUTRAL)
			this.moveAllBubblesDown();

		// The horizontal shift runs after the vertical one, so a diagonal such as (DOWN, LEFT)
		// first drops the bubbles, then slides them left.
		if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.RIGHT)
			this.moveAllBubblesRight();
		else if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.LEFT)
			this.moveAllBubblesLeft();
	}

	@Override
	public void showEndDialog() {
		// Same 0.7-second delayed dialog as the other modes, but the score is submitted with
		// second argument 2.
		GyroGameScene.getInstance().registerEntityModifier(
				new DelayModifier(0.7f) {

					@Override
					protected void onModifierFinished(final IEntity pItem) {
						super.onModifierFinished(pItem);
						GyroGameScene.getInstance().setChildScene(
								new EndDialog(ResourcesManager.getInstance().camera,
										String.valueOf(GameManager.getInstance().getCurrentScore())),
								false, true, true);
						ScoreManager.getInstance().submitScore(
								GameManager.getInstance().getCurrentScore(), 2);
					}

				});

	}

	@Override
	public String[] loadGame() {
		return SettingsManager.getInstance().loadGame(SceneManager.SceneType.SCENE_GYRO_GAME);
	}

	@Override
	public boolean hasSavedGame() {
		return SettingsManager.getInstance().hasPreviousGames(
				SceneManager.SceneType.SCENE_GYRO_GAME);
	}

	@Override
	public void deleteSaveGame() {
		SettingsManager.getInstance().deletePreviousGames(SceneManager.SceneType.SCENE_GYRO_GAME);
	}

	@Override
	public void Delete() {
		// The current table is handed to mPreviousTables together with the score before this
		// deletion's points are added.
		this.mPreviousTables.Add(GameManager.getInstance().getCurrentScore(),
				this.mTable);
		for (int j = 0; j < BLOCKS_HEIGHT; j++)
			for (int i = 0; i < BLOCKS_WIDTH; i++) {
				if (this.mTable[i][j].isSelected()) {
					this.mTable[i][j].onDelete();
				}
			}

		// Compaction runs after all the deletions and before refreshTable.
		this.moveAllBubbles();

		this.getNextBubbles();
		this.refreshTable();

		this.addToScore(this.mSelectedScore);
		// Reset after adding, so the next selection's score starts from zero.
		this.mSelectedScore = 0;

		this.DeselectAll();
		// When isEnd is true, this starts GyroCountDown rather than showing the end dialog
		// directly.
		if (this.isEnd())
			GyroCountDown.getInstance().startCountDown();

		UndoButton.getInstance().setState();
	}
}
