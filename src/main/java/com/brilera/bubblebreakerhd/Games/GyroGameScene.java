/*
 * Scene for the tilt mode: each accelerometer reading is turned into a vertical and a horizontal
 * direction of -1, 0 or 1 using a threshold of 2.5. Both directions are kept in 35-sample
 * histories, and GyroMap shifts the bubbles only when every stored sample equals the current
 * reading. A reading that differs from the last settled direction shows the arrow and restarts the
 * countdown. The settled direction changes only once the new one has filled the whole history.
 */
package com.brilera.bubblebreakerhd.Games;

import com.brilera.bubblebreakerhd.Elements.Game.GyroArrow;
import com.brilera.bubblebreakerhd.Elements.Game.GyroCountDown;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Scenes.BaseGameScene;

import org.andengine.input.sensor.acceleration.AccelerationData;

public class GyroGameScene extends BaseGameScene {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int MAX_SAMPLE_VERTICAL = 35;
	private static final int MAX_SAMPLE_HORIZONTAL = 35;
	/**
	 * UP and LEFT share -1, and DOWN and RIGHT share 1, so one set of values serves both axes and
	 * matches the sign of the reading.
	 */
	public static final int UP = -1;
	public static final int DOWN = 1;
	public static final int LEFT = -1;
	public static final int RIGHT = 1;
	public static final int NEUTRAL = 0;

	// ===========================================================
	// Fields
	// ===========================================================

	private static GyroGameScene INSTANCE;

	/**
	 * The last direction held long enough to fill the history; it is compared with each new
	 * reading to decide when to show the arrow.
	 */
	private int mPreviousVerticalAcceleration = NEUTRAL;
	private int mPreviousHorizontalAcceleration = NEUTRAL;
	/**
	 * Java zero-fills int arrays, so the histories start full of NEUTRAL. Index 0 holds the newest
	 * sample.
	 */
	private final int[] mPreviousVerticalAccelerationArray = new int[GyroGameScene.MAX_SAMPLE_VERTICAL];
	private final int[] mPreviousHorizontalAccelerationArray = new int[GyroGameScene.MAX_SAMPLE_HORIZONTAL];
	private int mHorizontalAcceleration = NEUTRAL;
	/**
	 * GyroMap sees DOWN only before the first reading arrives; every reading overwrites this
	 * value.
	 */
	private int mVerticalAcceleration = DOWN;

	// ===========================================================
	// Constructors
	// ===========================================================

	public GyroGameScene() {
		GyroGameScene.INSTANCE = this;
		this.createGame();
		this.loadMopubAd();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public int getHorizontalAcceleration() {
		return this.mHorizontalAcceleration;
	}

	public int getVerticalAcceleration() {
		return this.mVerticalAcceleration;
	}

	// shifts the sample history by one and stores the current direction at index 0
	private void stepMovingVariables() {
		int i;
		// Copying from the highest index downward moves each value before it can be overwritten,
		// and the oldest sample at index 34 drops off.
		for (i = GyroGameScene.MAX_SAMPLE_VERTICAL - 1; 0 < i; --i) {
			this.mPreviousVerticalAccelerationArray[i] = this.mPreviousVerticalAccelerationArray[i - 1];
		}
		for (i = GyroGameScene.MAX_SAMPLE_HORIZONTAL - 1; 0 < i; --i) {
			this.mPreviousHorizontalAccelerationArray[i] = this.mPreviousHorizontalAccelerationArray[i - 1];
		}
		this.mPreviousHorizontalAccelerationArray[0] = this.mHorizontalAcceleration;
		this.mPreviousVerticalAccelerationArray[0] = this.mVerticalAcceleration;
	}

	/**
	 * True only when all 35 stored samples equal the current direction; a single differing sample
	 * in the window blocks movement.
	 */
	private synchronized boolean isVerticalAccelerationSame() {
		final int currentAcceleration = this.mVerticalAcceleration;
		for (int i = 0; i < GyroGameScene.MAX_SAMPLE_VERTICAL; ++i) {
			if (this.mPreviousVerticalAccelerationArray[i] != currentAcceleration)
				return false;
		}
		return true;
	}

	private synchronized boolean isHorizontalAccelerationSame() {
		final int currentAcceleration = this.mHorizontalAcceleration;
		for (int i = 0; i < GyroGameScene.MAX_SAMPLE_HORIZONTAL; ++i) {
			if (this.mPreviousHorizontalAccelerationArray[i] != currentAcceleration)
				return false;
		}
		return true;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public static GyroGameScene getInstance() {
		return GyroGameScene.INSTANCE;
	}

	private void createGame() {
		this.map = new GyroMap();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GYRO_GAME;
	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		// Readings above 2.5 or below -2.5 count as a tilt, and anything in between is NEUTRAL.
		// For example, Y = 3.1 gives DOWN and Y = -0.8 gives NEUTRAL.
		if (pAccelerationData.getY() > 2.5f)
			this.mVerticalAcceleration = GyroGameScene.DOWN;
		else if (pAccelerationData.getY() < -2.5f)
			this.mVerticalAcceleration = GyroGameScene.UP;
		else
			this.mVerticalAcceleration = GyroGameScene.NEUTRAL;

		if (pAccelerationData.getX() > 2.5f)
			this.mHorizontalAcceleration = GyroGameScene.RIGHT;
		else if (pAccelerationData.getX() < -2.5f)
			this.mHorizontalAcceleration = GyroGameScene.LEFT;
		else
			this.mHorizontalAcceleration = GyroGameScene.NEUTRAL;

		// This check runs before the history is stepped, so it compares against the previous 35
		// readings. Holding RIGHT from a neutral start fails on readings 1 to 35 and moves the
		// bubbles on the 36th. Every further identical reading moves them again while the history
		// stays full.
		if (this.isHorizontalAccelerationSame()
				&& this.isVerticalAccelerationSame()) {
			GyroMap.getInstance().moveAllBubbles();
			GyroMap.getInstance().refreshTable();
		}

		// The comparison is with the settled direction, not the previous reading. The arrow and
		// the countdown therefore restart on every reading until the new direction settles, which
		// for a steady new tilt is readings 1 to 36.
		if (this.mPreviousHorizontalAcceleration != this.mHorizontalAcceleration
				|| this.mPreviousVerticalAcceleration != this.mVerticalAcceleration) {
			GyroArrow.getInstance().showArrow();
			GyroCountDown.getInstance().resetCountDown();
		}
		// stepArrowVariables has to run before stepMovingVariables, so that it sees the history
		// without this reading, as the movement check did.
		this.stepArrowVariables();
		this.stepMovingVariables();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void stepArrowVariables() {
		// The settled direction updates only once the history is full of the new value, so short
		// wobbles never change it.
		if (this.mPreviousVerticalAcceleration != this.mVerticalAcceleration
				&& this.isVerticalAccelerationSame())
			this.mPreviousVerticalAcceleration = this.mVerticalAcceleration;
		if (this.mPreviousHorizontalAcceleration != this.mHorizontalAcceleration
				&& this.isHorizontalAccelerationSame())
			this.mPreviousHorizontalAcceleration = this.mHorizontalAcceleration;
	}
}
