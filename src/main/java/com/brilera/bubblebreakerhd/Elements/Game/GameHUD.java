/*
 * Builds the in-game overlay and keeps the shared HUD in INSTANCE. It holds a bottom banner with
 * the game title, a thin time line in time-trial games, and a top status bar with the undo and
 * new-game buttons and the score. Score changes go to GameManager, and updateScoreText then reads
 * the total back. Floating point labels are queued in pList, and the oldest is removed first.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import com.brilera.bubblebreakerhd.Elements.Buttons.NewGameButton;
import com.brilera.bubblebreakerhd.Elements.Buttons.UndoButton;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class GameHUD extends HUD {

	private Text scoreText;

	private Sprite mAdvertBackground;
	private Sprite mStatusbarBackground;

	private NewGameButton mNewGameButton;
	private UndoButton mUndoButton;

	private final static float BANNER_LEFT = 0;
	private final static float BANNER_TOP = 721;
	private final static float STATUSBAR_LEFT = 0;
	private final static float STATUSBAR_TOP = 0;
	private final static float STATUSBAR_BUTTONS_SIZE = 40;

	private final static float STATUSBAR_HORIZONTAL_PADDING = 15;

	private final static float STATUSBAR_PADDING_LEFT = 5;

	private static GameHUD INSTANCE;
	
	private final static float TIMEELAPSEDLINE_SIZE = 6;
	private final static float TIMEELAPSEDLINE_TOP = BANNER_TOP-5;
	private ArrayList<Points> pList = new ArrayList<Points>();
	
	public GameHUD() {
		// The HUD is assigned here, so building one with new also replaces the instance that
		// getInstance returns.
		INSTANCE = this;
		createHUD();
	}

	public static GameHUD getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GameHUD();
		}
		return INSTANCE;
	}

	/**
	 * Creates the HUD elements.
	 */
	private void createHUD() {
		mAdvertBackground = new Sprite(BANNER_LEFT, BANNER_TOP,
				ResourcesManager.getInstance().mAdvertisementBackgroundTextureRegion,
				ResourcesManager.getInstance().vbom);

		Text mGameName = new Text(0, 0, ResourcesManager
				.getInstance().mGameNameFont,
				"Bubble Breaker HD",
				ResourcesManager.getInstance().vbom);
		// The title is a child of the banner, so these coordinates are relative to it. It is
		// centred across the 480-wide layout and centred vertically in the banner, then moved 5
		// down.
		mGameName.setPosition(
				(480 - mGameName.getWidth()) / 2,
				(mAdvertBackground.getHeight() - mGameName.getHeight()) / 2 + 5);
		mGameName.setScale(0.95f);
		mGameName.setIgnoreUpdate(true);
		mAdvertBackground.setIgnoreUpdate(true);
		mAdvertBackground.attachChild(mGameName);

		attachChild(mAdvertBackground);
		
		// The scene type is checked only once, when the HUD is built. A HUD created in any other
		// mode never gets the time line.
		if(SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_TIMETRIAL_GAME)
		{
			// The constructed object is discarded; its line is read back through
			// TimeElapsedLine.getInstance().
			new TimeElapsedLine(BANNER_LEFT, 717, 480, TIMEELAPSEDLINE_SIZE);
			attachChild(TimeElapsedLine.getInstance().mLine);
		}

		mStatusbarBackground = new Sprite(STATUSBAR_LEFT, STATUSBAR_TOP,
				ResourcesManager.getInstance().mStatusbarBackgroundTextureRegion,
				ResourcesManager.getInstance().vbom);
		mStatusbarBackground.setIgnoreUpdate(true);	

		mUndoButton = new UndoButton(0, 0, STATUSBAR_BUTTONS_SIZE,
				STATUSBAR_BUTTONS_SIZE);
		// Example: x = 480 - 40 - 15 = 425, and it is centred vertically in the status bar.
		mUndoButton.setPosition(480
				- STATUSBAR_BUTTONS_SIZE - STATUSBAR_HORIZONTAL_PADDING,
				(this.mStatusbarBackground.getHeight() - mUndoButton
						.getHeight()) / 2);
		mUndoButton.setIgnoreUpdate(true);
		// The touch area is registered on the HUD, which is what lets the button receive touches.
		// Attaching it to the status bar only controls where it is drawn.
		registerTouchArea(mUndoButton);
		this.mStatusbarBackground.attachChild(mUndoButton);

		mNewGameButton = new NewGameButton(0, 0,
				47, 45);
		// Example: x = 480 - 80 - 30 - 5 = 365. The 47-wide button therefore ends at 412, 13 units
		// left of the undo button.
		mNewGameButton.setPosition(480
				- 2*STATUSBAR_BUTTONS_SIZE
				- 2*STATUSBAR_HORIZONTAL_PADDING - STATUSBAR_PADDING_LEFT, (this.mStatusbarBackground.getHeight()
				- mNewGameButton.getHeight()) / 2);
		mNewGameButton.setIgnoreUpdate(true);
		registerTouchArea(mNewGameButton);
		this.mStatusbarBackground.attachChild(mNewGameButton);

		attachChild(mStatusbarBackground);
		
		// The initial string sets the text's character capacity to 17, which is "Score: " plus ten
		// digits. It is replaced by the real score right after.
		scoreText = new Text(0, 0, ResourcesManager.getInstance().mGameFont,
				"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				ResourcesManager.getInstance().vbom);
		scoreText.setPosition(STATUSBAR_PADDING_LEFT, STATUSBAR_TOP
				+ (this.mStatusbarBackground.getHeight() - scoreText.getHeight())
				/ 2);
		scoreText.setIgnoreUpdate(true);
		attachChild(scoreText);

		updateScoreText();
	}


	/**
	 * A group of size n scores n*(n+1). For example, 3 gives 12 and 1 gives 2.
	 */
	public void increaseScore(int pScore){
		GameManager.getInstance().incrementScore((pScore+1)*(pScore));		
		updateScoreText();
	}
	
	public void updateScoreText(){
		scoreText.setText("Score: " + GameManager.getInstance().getCurrentScore());
	}
	
	/**
	 * The oldest label is dropped only when more than five already exist. The list therefore never
	 * holds more than six labels after an add.
	 */
	public void addPointText(int pX, int pY, int pPoints){
		Points p = new Points(pX,pY,pPoints);
		if(pList.size()>5)
			deletePointText();
		pList.add(p);
		attachChild(p);
	}
	
	public void deletePointText(){
		// An empty list is a no-op; otherwise the head of the queue is removed.
		if(!pList.isEmpty()){
		Points p = pList.get(0);
		pList.remove(p);
		p.Delete();
		}
	}
	
	public void deleteAllPointText(){
		try{
		// Looping over a copy lets pList shrink during the loop. An exception ends the loop
		// silently and leaves any remaining labels in pList.
		for(Points p : new ArrayList<Points>(pList)){
			pList.remove(p);
			p.Delete();
		}
		}
		catch(Exception ex){ 
		}
	}
}
