/*
 * A yes/no confirmation shown over the current scene before leaving a game: Yes saves the game and
 * loads the menu scene, No closes the dialog through back(). The constructor builds both items,
 * sizes the background and only then places the items, because setButtonsPosition reads the
 * background's position and height. reset places them again each time the dialog is reused and,
 * during the gyro game, also dismisses the arrow and resets the countdown.
 */
package com.brilera.bubblebreakerhd.Dialogs;

import com.brilera.bubblebreakerhd.Elements.Game.GyroArrow;
import com.brilera.bubblebreakerhd.Elements.Game.GyroCountDown;
import com.brilera.bubblebreakerhd.Elements.MainMenu.GradualScaleMenuItemDecorator;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class ExitDialog extends BaseDialog implements MenuScene.IOnMenuItemClickListener {

	private static final int YES = 0;

	private static final int NO = 1;

	/**
	 * Built in a field initializer, so it already exists when the constructor body adds it.
	 */
	protected IMenuItem mYesMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(YES, "Yes", 200, 60),
			1.05f, 1.0f, 0.25f);
	protected IMenuItem mNoMenuItem;

	public ExitDialog(Camera pCamera) {
		super(pCamera, "Are you sure you want to quit?");

		addMenuItem(mYesMenuItem);

		mNoMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(NO, "No", 200, 60),
				1.05f, 1.0f, 0.25f);
		addMenuItem(mNoMenuItem);

		// Centring the scale point makes the decorator's scaling grow each item about its middle
		// rather than a corner.
		mYesMenuItem.setScaleCenter(mYesMenuItem.getWidth() / 2, mYesMenuItem.getHeight() / 2);
		mNoMenuItem.setScaleCenter(mNoMenuItem.getWidth() / 2, mNoMenuItem.getHeight() / 2);

		setBackgroundHeight();
		setButtonsPosition();

		// Turning the scene background off keeps whatever lies beneath the dialog visible.
		setBackgroundEnabled(false);
		setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case YES:
			// Saving comes before the scene change, so progress is stored before the game scene is
			// left.
			SettingsManager.getInstance().SaveGame();
			SceneManager.getInstance().loadMenuScene(ResourcesManager.getInstance().engine);
			return true;
		case NO:
			back();
			return true;
		default:
			return false;
		}
	}

	@Override
	public void reset() {
		super.reset();

		if (SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_GYRO_GAME) {
			GyroArrow.getInstance().dismiss();
			GyroCountDown.getInstance().resetCountDown();
		}

		setButtonsPosition();
	}

	@Override
	protected void setBackgroundHeight() {
		mBackground.setHeight(160);
	}

	@Override
	protected void setButtonsPosition() {
		// Both items sit 15 pixels above the background's bottom edge; e.g. a 60-high item on a
		// 160-high background gets y = top + 85. The x values 35 and 245 put them side by side.
		mYesMenuItem.setPosition(35, mBackground.getY() + mBackground.getHeight() - mYesMenuItem.getHeight() - 15);
		mNoMenuItem.setPosition(245, mBackground.getY() + mBackground.getHeight() - mNoMenuItem.getHeight() - 15);

		mYesMenuItem.setAlpha(1);
		mNoMenuItem.setAlpha(1);
	}

	/**
	 * True while the dialog is attached to a parent entity in the scene graph.
	 */
	public boolean isShown() {
		return this.hasParent();
	}

}
