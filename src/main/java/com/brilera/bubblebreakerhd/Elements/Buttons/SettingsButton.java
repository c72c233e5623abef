package com.brilera.bubblebreakerhd.Elements.Buttons;

import android.util.Log;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Settings button.
 *
 */
public class SettingsButton extends Sprite {
	/**
	 * Instantiates a new button.
	 * 
	 * @param pX
	 *            x position of button.
	 * @param pY
	 *            y position of button.
	 * @param pWidth
	 *            width of button.
	 * @param pHeight
	 *            height of button.
	 */
	public SettingsButton(final float pX, final float pY, final float pWidth,
			final float pHeight) {
		// The texture region and vertex buffer come from ResourcesManager, so its resources must
		// be loaded before a button is built.
		super(pX, pY, pWidth, pHeight,
				 ResourcesManager.getInstance().mSettingsButtonTextureRegion,
				ResourcesManager.getInstance().vbom);
	}

	@Override
	/**
	 * Logs the press when the settings button is touched.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// Only release events reach this branch; down and move events are still consumed by the
		// return below.
		if (pSceneTouchEvent.isActionUp()) {
			Log.e("BBR", "Settings button pressed");
			SceneManager.getInstance().getCurrentScene().hasChildScene();
		}
		return true;
	}
}
