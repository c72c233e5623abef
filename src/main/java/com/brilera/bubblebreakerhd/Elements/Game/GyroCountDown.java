/*
 * Runs the on-screen countdown in the gyro game scene. When it finishes, it shows the Map end
 * dialog and counts one played game in SettingsManager. The sprite and its digit live on
 * GyroGameScene. The timer is an update handler on that scene, so it advances only while the scene
 * updates.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import android.util.Log;

import com.brilera.bubblebreakerhd.Games.GyroGameScene;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class GyroCountDown {

	private Sprite mCountDownSprite;
	private Text mCountDownText;

	private static GyroCountDown INSTANCE;
	private float mCountDown;
	private final static float MAX_COUNT = 5;
	
	public GyroCountDown(){
		mCountDown = MAX_COUNT;
		mCountDownSprite = new Sprite(0,0,ResourcesManager.getInstance().mCountDownBackgroundTextureRegion, ResourcesManager.getInstance().vbom);
		mCountDownSprite.setPosition((480-mCountDownSprite.getWidth())/2, (800-mCountDownSprite.getHeight())/2);
		mCountDownSprite.setVisible(false);
		// The capacity of 1 limits the text to a single character.
		mCountDownText = new Text(0,0,ResourcesManager.getInstance().mCountDownFont,"5", 1,new TextOptions(HorizontalAlign.LEFT),ResourcesManager.getInstance().vbom);
		mCountDownText.setPosition(mCountDownSprite.getWidth()/2 - mCountDownText.getWidth()/2,mCountDownSprite.getHeight()/2 - mCountDownText.getHeight()/2);
		if(mCountDownSprite.hasParent()){
			mCountDownSprite.detachSelf();
		}
		if(mCountDownText.hasParent()){
			mCountDownText.detachSelf();
		}
		GyroGameScene.getInstance().attachChild(mCountDownSprite);
		mCountDownSprite.attachChild(mCountDownText);
	}
	
	public static GyroCountDown getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GyroCountDown();
		}
		return INSTANCE;
	}
	
	/**
	 * Each run starts from MAX_COUNT.
	 */
	public void startCountDown(){
		// This re-parents the sprite onto the current GyroGameScene instance and puts the digit
		// back inside it.
		if(mCountDownSprite.hasParent()){
			mCountDownSprite.detachSelf();
			GyroGameScene.getInstance().attachChild(mCountDownSprite);
		}
		if(mCountDownText.hasParent()){
			mCountDownText.detachSelf();
			mCountDownSprite.attachChild(mCountDownText);
		}
		// The countdown starts only when the scene has no update handlers at all and no child
		// scene is open. A second call while the countdown is running does nothing.
		if(GyroGameScene.getInstance().getUpdateHandlerCount() == 0 && !SceneManager.getInstance().getCurrentScene().hasChildScene()){
			mCountDown = MAX_COUNT;
			mCountDownSprite.setVisible(true);
			mCountDownText.setVisible(true);
			GyroGameScene.getInstance().registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void onUpdate(float pSecondsElapsed) {
					// The count ends at 1 rather than 0, so it lasts about 4 s. The digit shown is
					// Math.round, for example 3.4 shows 3, and values below 1.5 show 1.
					mCountDown -= pSecondsElapsed;
					Log.v("BBHD", "SecondsElapsed: " + pSecondsElapsed);
					Log.v("BBHD", "Countdown: " + mCountDown);
					if(mCountDown <= 1){
						Map.getInstance().showEndDialog();
						SettingsManager.getInstance().increasePlayedGameCount();
						// Removing itself lets the next startCountDown pass the handler-count
						// check.
						GyroGameScene.getInstance().unregisterUpdateHandler(this);
						mCountDownSprite.setVisible(false);
					}
					else{
						mCountDownText.setText(String.valueOf(Math.round(mCountDown)));
					}
				}
		
				@Override
				public void reset() {
					
				}
			});
		}
	}

	public void resetCountDown(){
		// This clears every update handler on the scene, not only the countdown's.
		GyroGameScene.getInstance().clearUpdateHandlers();
		mCountDown = MAX_COUNT;
		mCountDownSprite.setVisible(false);
	}
	
	/**
	 * The digit is redrawn from the current remaining time without changing it.
	 */
	public void updateCountDown(){
		mCountDownText.setText(String.valueOf(Math.round(mCountDown)));
	}
}
