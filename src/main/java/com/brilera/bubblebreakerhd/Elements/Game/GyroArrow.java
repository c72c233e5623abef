/*
 * Shows a tilt arrow on the HUD for the direction reported by GyroGameScene. After half a second
 * it hides the arrow again and, if the map has ended, starts the gyro countdown. The shared
 * instance is created lazily and attaches its sprite, hidden, to the GameHUD instance.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import com.brilera.bubblebreakerhd.Games.GyroGameScene;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.util.GLState;

public class GyroArrow {
	/**
	 * These are frame indices into mArrowsTextureRegion, chosen by showArrow from the vertical and
	 * horizontal tilt.
	 */
	private static final int DOWN = 6;
	private static final int DOWN_LEFT = 5;
	private static final int DOWN_RIGHT = 7;
	private static final int LEFT = 4;
	private static final int RIGHT = 3;
	private static final int UP = 1;
	private static final int UP_LEFT = 0;
	private static final int UP_RIGHT = 2;

	private TiledSprite mArrow;
	
	private static GyroArrow INSTANCE;
	public static GyroArrow getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GyroArrow();
		}
		return INSTANCE;
	}
	
	public GyroArrow(){
		createSprites();
	}
	
	private void createSprites(){
		mArrow = new TiledSprite(
				0,
				0,
				ResourcesManager.getInstance().mArrowsTextureRegion,
				ResourcesManager.getInstance().vbom) {
			@Override
			protected void preDraw(final GLState pGLState,
					final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on after the base preDraw, each time the arrow is drawn.
				pGLState.enableDither();
			}
		};

		// This centres the arrow on the 480x800 layout.
		mArrow.setPosition((480
				- mArrow.getWidth()) / 2,
				(800 - mArrow.getHeight()) / 2);
		
			GameHUD.getInstance().attachChild(mArrow);
			mArrow.setVisible(false);
	}
	
	public void showArrow(){
		// An arrow that already has a parent is moved onto whatever GameHUD.getInstance() now
		// returns. It is kept hidden until the frame is chosen.
		if(mArrow.hasParent()){
			mArrow.detachSelf();
			GameHUD.getInstance().attachChild(mArrow);
			mArrow.setVisible(false);
		}
		if(!SceneManager.getInstance().getCurrentScene().hasChildScene())
		{
			// A still-pending delay is cancelled. Otherwise it would hide the new arrow early or
			// start the countdown a second time.
			if(mArrow.getEntityModifierCount()!=0)
				mArrow.clearEntityModifiers();
			// Any horizontal value other than NEUTRAL and LEFT is right. With no vertical or
			// horizontal tilt, DOWN is still shown.
			if (GyroGameScene.getInstance().getVerticalAcceleration() == GyroGameScene.DOWN) {
				if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.NEUTRAL) {
					mArrow.setCurrentTileIndex(DOWN);
				} else {
					if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.LEFT) {
						mArrow.setCurrentTileIndex(DOWN_LEFT);
					} else {
						mArrow.setCurrentTileIndex(DOWN_RIGHT);
					}
				}
			} else {
				// For example, UP with horizontal LEFT selects tile 0 (UP_LEFT).
				if (GyroGameScene.getInstance().getVerticalAcceleration() == GyroGameScene.UP) {
					if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.NEUTRAL) {
						mArrow.setCurrentTileIndex(UP);
					} else {
						if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.LEFT) {
							mArrow.setCurrentTileIndex(UP_LEFT);
						} else {
							mArrow.setCurrentTileIndex(UP_RIGHT);
						}
					}
				} else {
					if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.NEUTRAL) {
						mArrow.setCurrentTileIndex(DOWN);
					} else {
						if (GyroGameScene.getInstance().getHorizontalAcceleration() == GyroGameScene.LEFT) {
							mArrow.setCurrentTileIndex(LEFT);
						} else {
							mArrow.setCurrentTileIndex(RIGHT);
						}
					}
				}

			}

			mArrow.setVisible(true);
			
			// After 0.5 s the arrow hides, and the countdown starts only when Map reports the end.
			mArrow.registerEntityModifier(new DelayModifier(0.5f){
				@Override
			    protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mArrow.setVisible(false);
					if(Map.getInstance().isEnd())
					{
						GyroCountDown.getInstance().startCountDown();
					}
					}
			});

		}
	}
	
	/**
	 * Cancelling the modifier also stops a pending end check from starting the countdown.
	 */
	public void dismiss(){
		mArrow.setVisible(false);
		mArrow.clearEntityModifiers();
	}
}
