/*
 * A board bubble with its on-screen sprites: an image sprite that receives touches and a glow
 * sprite shown while selected. Constructors fill the BaseBubble fields and then build the image
 * before the glow, since the glow is created at the image's position. Selection, moves and
 * deletion go through Animations; touches on the image are handed to TouchListener.
 */
package com.brilera.bubblebreakerhd.Elements.Bubble;

import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Bubble extends BaseBubble {

	private Sprite mImage;
	private Sprite mGlow;

	/**
	 * Rebuilds a live bubble from a stored one, computing the pixel position from its cell and
	 * matching the image's visibility to it.
	 */
	public Bubble(BaseBubble pBubble) {
		mTablePositionX = pBubble.getTablePositionX();
		mTablePositionY = pBubble.getTablePositionY();
		
		mScreenPositionX = Map.getInstance().getPaddingX() + mTablePositionX * Map.getInstance().getBubbleSize();
		mScreenPositionY = Map.getInstance().getPaddingY() + mTablePositionY * Map.getInstance().getBubbleSize();
		
		mColor = pBubble.getBubbleColor();
		mSelected = false;
		mBlank = pBubble.isBlank();
		mCounted = false;
		mVisible = pBubble.isVisible();
		
		setImageSprite(mTablePositionX, mTablePositionY, mColor);
		setGlowSprite(mColor);
		
		mImage.setVisible(pBubble.isVisible());
		mImage.setAlpha(1.0f);
	}

	/**
	 * pScreenX and pScreenY are cell indices too; the setters and setImageSprite multiply them by
	 * the bubble size.
	 */
	public Bubble(int pScreenX, int pScreenY, int pTableX, int pTableY, int pColor) {
		mTablePositionX = pTableX;
		mTablePositionY = pTableY;
		setScreenPositionX(pScreenX);
		setScreenPositionY(pScreenY);
		mColor = pColor;
		mSelected = false;
		mBlank = false;
		mCounted = false;
		mVisible = true;
		setImageSprite(pScreenX, pScreenY, pColor);
		setGlowSprite(pColor);
	}

	/**
	 * The flags keep their field defaults: not selected, not blank, not counted, visible.
	 */
	public Bubble(int pX, int pY, int pColor) {
		mTablePositionX = pX;
		mTablePositionY = pY;
		setScreenPositionX(mTablePositionX);
		setScreenPositionY(mTablePositionY);
		mColor = pColor;
		setImageSprite(pX, pY, pColor);
		setGlowSprite(pColor);
	}

	public void setImageSprite(int pX, int pY, int pColor) {
		float pSpriteX = Map.getInstance().getPaddingX() + pX * Map.getInstance().getBubbleSize();
		float pSpriteY = Map.getInstance().getPaddingY() + pY * Map.getInstance().getBubbleSize();

		final Bubble bubble = this;

		// The image is sized 40 by 40 whatever the map's bubble size.
		mImage = new Sprite(pSpriteX, pSpriteY, 40, 40,
				ResourcesManager.getInstance().getColorRegion(pColor), ResourcesManager.getInstance().vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				return TouchListener.OnTouch(bubble, pSceneTouchEvent);

			}
		};
	}

	public Sprite getImageSprite() {
		return mImage;
	}

	public void setGlowSprite(int pColor) {
		// getX and getY read mImage, so setImageSprite must have run first.
		mGlow = new Sprite(getX(), getY(), ResourcesManager.getInstance().getGlowColorRegion(pColor),
				ResourcesManager.getInstance().vbom);
		mGlow.setVisible(false);
	}

	public Sprite getGlowSprite() {
		return mGlow;
	}

	/**
	 * The sprite's live position, which lags the stored screen position while a move is animating.
	 */
	public float getX() {
		return mImage.getX();
	}

	public float getY() {
		return mImage.getY();
	}

	public void setSelected() {
		// The guard keeps a repeated select from restarting the glow animation; setDeselected does
		// the same.
		if (mSelected != true) {
			mSelected = true;
			Animations.Select(mGlow);
		}
	}

	public void setDeselected() {
		if (mSelected == true) {
			mSelected = false;
			Animations.Deselect(mGlow);
		}
	}

	public void refreshPos() {
		// Recomputes the target from the current cell, then slides from where the image is now.
		setScreenPositionX(mTablePositionX);
		setScreenPositionY(mTablePositionY);

		Animations.Move(mImage, mGlow, getX(), getScreenPositionX(), getY(), getScreenPositionY());
	}

	public void onDelete() {
		// The blank check makes deletion happen once: the animation and pop sound do not repeat
		// for a bubble already removed.
		if (isBlank() == false) {
			setBlank();
			// Only the logical flag changes here; the sprite is hidden when the delete animation
			// finishes.
			setVisible(false);

			Animations.Delete(this, mImage, mGlow);

			if (SettingsManager.getInstance().isSoundOn()) {
				ResourcesManager.getInstance().mPopSound.play();
			}
		}
	}

}
