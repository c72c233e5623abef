/*
 * Map for the continuous mode. Each bubble is pulled down into blank cells below it, then columns
 * are shifted right, and getNextBubbles refills every column whose bottom cell is left blank with
 * a full column of random bubbles. Score, the delayed end dialog and save slots all go to
 * ContinousGameScene and the continuous save type. The tilt-specific moves are empty here.
 */
package com.brilera.bubblebreakerhd.Games;

import com.brilera.bubblebreakerhd.Dialogs.EndDialog;
import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;
import com.brilera.bubblebreakerhd.scoreloop.ScoreManager;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;

public class ContinousMap extends Map {

	private final float BUBBLE_SIZE = 42f;
	private static final float PADDING_X = 9f;

	@Override
	protected void getNextBubbles() {
		final Random Generator = new Random();
		// The engine lock is held while sprites are detached and reattached, so the engine's
		// update thread never sees a half-replaced column.
		ResourcesManager.getInstance().engine.getEngineLock().lock();
		// refill every column that has become empty with new random bubbles
		for (int x = 10; x >= 0; x--) {
			// Row 15 is the bottom row, since moveAllBubbles pulls bubbles toward it; a blank cell
			// there after that compaction means the whole column is empty.
			if (Map.getInstance().getTable()[x][15].isBlank()) {
				for (int y = 0; y < BLOCKS_HEIGHT; y++) {
					// fromx is the negated column, and a result of 0 is bumped to -1 so it is
					// never 0: x = 3 gives -3, x = 0 gives -1. The target cell (x, y) is passed
					// separately.
					int fromx = x * -1;
					if (fromx == 0)
						fromx--;
					// The old sprites come off before the array slot is overwritten, because
					// afterwards the old Bubble can no longer be reached through the table.
					Map.getInstance().detachSprites(x, y);
					Map.getInstance().getTable()[x][y] = new Bubble(fromx, y, x,
							y, Generator.nextInt(5) + 1);
					Map.getInstance().attachSprites(x, y);
				}
			}
		}
		ResourcesManager.getInstance().engine.getEngineLock().unlock();
	}

	@Override
	public Scene getGameScene() {
		// Creates the shared map instance on first use, but returns ContinousGameScene's instance,
		// which is null until that scene has been constructed.
		if (ContinousMap.INSTANCE == null)
			ContinousMap.INSTANCE = new ContinousMap();
		return ContinousGameScene.getInstance();
	}

	@Override
	protected void addToScore(final int Points) {
		ContinousGameScene.getInstance().addToScore(Points);
	}

	@Override
	public float getBubbleSize() {
		return this.BUBBLE_SIZE;
	}

	@Override
	public float getPaddingX() {
		return ContinousMap.PADDING_X;
	}

	@Override
	public float getPaddingY() {
		return PADDING_Y;
	}

	@Override
	protected void showEndDialog() {
		// The dialog and the score submission run only when the 0.7-second DelayModifier
		// registered on the scene finishes.
		ContinousGameScene.getInstance().registerEntityModifier(
				new DelayModifier(0.7f) {

					@Override
					protected void onModifierFinished(final IEntity pItem) {
						super.onModifierFinished(pItem);
						ContinousGameScene.getInstance().setChildScene(
								new EndDialog(ResourcesManager.getInstance().camera,
										String.valueOf(GameManager.getInstance().getCurrentScore())),
								false, true, true);
						// The second argument 1 separates this mode's scores from SimpleMap's 0
						// and GyroMap's 2.
						ScoreManager.getInstance().submitScore(
								GameManager.getInstance().getCurrentScore(), 1);
					}
				});

	}

	/**
	 * Tilt-driven moves do not apply in this mode, so these four overrides do nothing.
	 */
	@Override
	public void moveAllBubblesUp() {

	}

	@Override
	public void moveAllBubblesRight() {

	}

	@Override
	public void moveAllBubblesDown() {

	}

	@Override
	public void moveAllBubblesLeft() {

	}

	@Override
	public void moveAllBubbles() {
		// Calls moveBubblesDown for rows 15 down to 1 in every column from 10 down to 0; row 0 is
		// never passed as a target.
		for (int j = 15; j > 0; j--) {
			for (int i = 10; i > -1; i--) {
				this.moveBubblesDown(i, j);
			}
		}

		// Then columns 10 down to 1 go through Map's one-argument moveBubblesRight. The empty
		// two-argument override below is not reached by this sweep.
		for (int pX = 10; pX > 0; pX--) {
			this.moveBubblesRight(pX);
		}
	}

	@Override
	public String[] loadGame() {
		return SettingsManager.getInstance().loadGame(
				SceneManager.SceneType.SCENE_CONTINOUS_GAME);
	}

	@Override
	public boolean hasSavedGame() {
		return SettingsManager.getInstance().hasPreviousGames(
				SceneManager.SceneType.SCENE_CONTINOUS_GAME);
	}

	@Override
	public void deleteSaveGame() {
		SettingsManager.getInstance().deletePreviousGames(
				SceneManager.SceneType.SCENE_CONTINOUS_GAME);

	}

	@Override
	public void moveBubblesUp(final int pX, final int pY) {

	}

	@Override
	public void moveBubblesLeft(final int pX, final int pY) {

	}

	@Override
	public void moveBubblesRight(final int pX, final int pY) {

	}
}
