package com.brilera.bubblebreakerhd.Elements.Buttons;

import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Undo button.
 *
 */
public class UndoButton extends TiledSprite {
	
	/**
	 * Holds the most recently constructed button; each construction replaces it.
	 */
	private static UndoButton INSTANCE;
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
	public UndoButton(final float pX, final float pY, final float pWidth,
			final float pHeight) {
		super(pX, pY, pWidth, pHeight,
				 ResourcesManager.getInstance().mUndoButtonTextureRegion,
				ResourcesManager.getInstance().vbom);
		INSTANCE = this;
		// Tile 1 is the state for an empty undo history, which is the case when the button is
		// first built.
		setCurrentTileIndex(1);
	}

	/**
	 * Returns null until an UndoButton has been constructed; it never creates one.
	 */
	public static UndoButton getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Tile 0 while at least one previous table is stored, tile 1 otherwise.
	 */
	public void setState()
	{
		if(Map.getInstance().mPreviousTables.getSize()>0)
			setCurrentTileIndex(0);
		else
			setCurrentTileIndex(1);
	}
	@Override
	/**
	 * Undo action on table when undo button is touched.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionUp()&& !SceneManager.getInstance().getCurrentScene().hasChildScene()) {
			Map.getInstance().Restore();
			// Refreshed after Restore, since restoring may have used up the last stored table.
			setState();
		}
		return true;
	}
}
