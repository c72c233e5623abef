package com.brilera.bubblebreakerhd.Elements.Buttons;

import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Button in the status bar that discards the saved game and starts a new one.
 */
public class NewGameButton extends Sprite {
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
	public NewGameButton(final float pX, final float pY, final float pWidth,
			final float pHeight) {
		super(pX, pY, pWidth, pHeight,
				ResourcesManager.getInstance().mNewGameButtonTextureRegion,
				ResourcesManager.getInstance().vbom);
	}

	@Override
	/**
	 * Resets game when new game button is touched.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// Acts only on release, and not while the current scene has a child scene over it.
		if (pSceneTouchEvent.isActionUp() && !SceneManager.getInstance().getCurrentScene().hasChildScene()) {

			Map.getInstance().deleteSaveGame();
			GameManager.getInstance().reset();
		}
		// Returning true consumes every touch on the button, down and move included, so nothing
		// beneath receives it.
		return true;
	}
}
