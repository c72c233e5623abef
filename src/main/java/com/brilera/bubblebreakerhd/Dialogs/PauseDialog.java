/*
 * Pause menu shown over a running game, with Resume, which closes the dialog through back(), Quit,
 * which saves and loads the menu scene, and a sprite that toggles sound. createPauseMenu builds
 * the two items and the volume sprite before the background is sized and everything is placed,
 * since setButtonsPosition moves all three relative to the background. reset places them again and
 * restores their full opacity when the dialog is reused. The volume sprite's tile shows the sound
 * setting: tile 0 for sound on, tile 1 for muted.
 */
package com.brilera.bubblebreakerhd.Dialogs;

import com.brilera.bubblebreakerhd.Elements.MainMenu.GradualScaleMenuItemDecorator;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class PauseDialog extends BaseDialog implements MenuScene.IOnMenuItemClickListener {

	private static final int MENU_RESUME = 0;

	private static final int MENU_QUIT = 1;

	private IMenuItem mResumeMenuItem;
	private IMenuItem mQuitMenuItem;

	private TiledSprite mVolumeOnOffButton;

	/**
	 * Tile indices in the volume button's tiled region.
	 */
	private static final int UNMUTED = 0;
	private static final int MUTED = 1;

	public PauseDialog(Camera mCamera) {
		super(mCamera, "Paused");

		createPauseMenu();
	}

	private void createPauseMenu() {
		mResumeMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(MENU_RESUME, "Resume", 200, 60), 1.05f,
				1.0f, 0.25f);
		addMenuItem(mResumeMenuItem);

		mQuitMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(MENU_QUIT, "Quit", 200, 60),
				1.05f, 1.0f, 0.25f);
		addMenuItem(mQuitMenuItem);

		mResumeMenuItem.setScaleCenter(mResumeMenuItem.getWidth() / 2, mResumeMenuItem.getHeight() / 2);
		mQuitMenuItem.setScaleCenter(mQuitMenuItem.getWidth() / 2, mQuitMenuItem.getHeight() / 2);

		addVolumeButton();

		setBackgroundHeight();
		setButtonsPosition();

		setBackgroundEnabled(false);
		setOnMenuItemClickListener(this);
	}

	private void addVolumeButton() {
		mVolumeOnOffButton = new TiledSprite(0, 0, ResourcesManager.getInstance().mGameVolumeOnOffButtonRegion,
				ResourcesManager.getInstance().vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is turned on for this sprite's draw.
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acting only on release makes one tap toggle once; the true return consumes every
				// touch phase, not just the release.
				if (pSceneTouchEvent.isActionUp()) {

					// The tile is chosen from the setting before switchSound flips it, so it ends
					// up showing the new state: sound on becomes tile MUTED.
					if (SettingsManager.getInstance().isSoundOn()) {
						mVolumeOnOffButton.setCurrentTileIndex(MUTED);
					} else {
						mVolumeOnOffButton.setCurrentTileIndex(UNMUTED);
					}
					SettingsManager.getInstance().switchSound();
				}
				return true;
			}

		};
		// Bottom-right of a 480-by-800 area; setButtonsPosition soon moves it to the background's
		// top-right corner.
		mVolumeOnOffButton.setPosition(
				480 - mVolumeOnOffButton.getWidth(),
				800 - mVolumeOnOffButton.getHeight());

		// The tile is read from the setting only here; afterwards only the touch handler changes
		// it.
		if (SettingsManager.getInstance().isSoundOn()) {
			mVolumeOnOffButton.setCurrentTileIndex(UNMUTED);
		} else {
			mVolumeOnOffButton.setCurrentTileIndex(MUTED);
		}

		// Registering the touch area lets the scene deliver touches to the sprite; attaching it
		// makes it drawn with the dialog.
		registerTouchArea(mVolumeOnOffButton);
		attachChild(mVolumeOnOffButton);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_RESUME:
			back();
			return true;
		case MENU_QUIT:
			// Saves before the scene switch so the game in progress is kept.
			SettingsManager.getInstance().SaveGame();
			SceneManager.getInstance().loadMenuScene(ResourcesManager.getInstance().engine);
			return true;
		default:
			return false;
		}
	}

	@Override
	public void reset() {
		super.reset();

		setButtonsPosition();
	}

	@Override
	protected void setBackgroundHeight() {
		mBackground.setHeight(160);
	}

	@Override
	protected void setButtonsPosition() {
		mResumeMenuItem.setPosition(35, mBackground.getY() + mBackground.getHeight() - mResumeMenuItem.getHeight() - 15);
		mQuitMenuItem.setPosition(245, mBackground.getY() + mBackground.getHeight() - mQuitMenuItem.getHeight() - 15);

		// Inset 15 pixels from the background's top and right edges.
		mVolumeOnOffButton.setPosition(
				mBackground.getX() + mBackground.getWidth() - mVolumeOnOffButton.getWidth() - 15,
				mBackground.getY() + 15);

		mResumeMenuItem.setAlpha(1);
		mQuitMenuItem.setAlpha(1);
		mVolumeOnOffButton.setAlpha(1);
	}
}
