/*
 * Map for the simple mode: holes left by deletions are closed by moveAllBubbles, which pulls
 * bubbles down, then shifts columns right. getNextBubbles adds nothing, so the board only empties.
 * Scores, the delayed end dialog and save slots all go to SimpleGameScene and the simple save
 * type.
 */
package com.brilera.bubblebreakerhd.Games;

import com.brilera.bubblebreakerhd.Dialogs.EndDialog;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;
import com.brilera.bubblebreakerhd.scoreloop.ScoreManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;

public class SimpleMap extends Map {

	private final float BUBBLE_SIZE = 42f;
	private static final float paddingX = 9f;

	@Override
	public Scene getGameScene() {
		// Creates the shared map instance on first call, but returns SimpleGameScene's instance,
		// which is null if that scene was never built.
		if (SimpleMap.INSTANCE == null)
			SimpleMap.INSTANCE = new SimpleMap();
		return SimpleGameScene.getInstance();
	}

	@Override
	public void getNextBubbles() {
	}

	@Override
	protected void addToScore(final int Points) {
		SimpleGameScene.getInstance().addToScore(Points);
	}

	@Override
	public float getBubbleSize() {
		return this.BUBBLE_SIZE;
	}

	@Override
	public float getPaddingX() {
		return SimpleMap.paddingX;
	}

	@Override
	public float getPaddingY() {
		return PADDING_Y;
	}

	@Override
	public void showEndDialog() {
		// After 0.7 seconds the end dialog shows the final score. AndEngine's flags keep the game
		// drawn behind it but block its updates and touches. The score is then submitted with
		// second argument 0.
		SimpleGameScene.getInstance().registerEntityModifier(
				new DelayModifier(0.7f) {

					@Override
					protected void onModifierFinished(final IEntity pItem) {
						super.onModifierFinished(pItem);
						SimpleGameScene.getInstance().setChildScene(
								new EndDialog(ResourcesManager.getInstance().camera,
										String.valueOf(GameManager.getInstance().getCurrentScore())),
								false, true, true);
						ScoreManager.getInstance().submitScore(
								GameManager.getInstance().getCurrentScore(), 0);
					}
				});

	}

	/**
	 * Tilt-specific moves do not apply in this mode and are left empty.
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
		// Rows 15 down to 1 in each column from 10 down to 0, then columns 10 down to 1 through
		// Map's one-argument moveBubblesRight. The empty two-argument overrides below are not
		// reached by this sweep.
		for (int j = 15; j > 0; j--) {
			for (int i = 10; i > -1; i--) {
				this.moveBubblesDown(i, j);
			}
		}

		for (int pX = 10; pX > 0; pX--) {
			this.moveBubblesRight(pX);
		}
	}

	@Override
	public String[] loadGame() {
		return SettingsManager.getInstance().loadGame(SceneManager.SceneType.SCENE_SIMPLE_GAME);
	}

	@Override
	public boolean hasSavedGame() {
		return SettingsManager.getInstance().hasPreviousGames(
				SceneManager.SceneType.SCENE_SIMPLE_GAME);
	}

	@Override
	public void deleteSaveGame() {
		SettingsManager.getInstance().deletePreviousGames(
				SceneManager.SceneType.SCENE_SIMPLE_GAME);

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
