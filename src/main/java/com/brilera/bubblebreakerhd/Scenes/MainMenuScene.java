/*
 * Builds the game's main menu: a dark grey background, a title bar, and a child MenuScene holding
 * six buttons plus a sound toggle sprite. createScene runs the background, title and menu builders
 * in that order, then prepares achievements and submits locally stored scores to Scoreloop. Button
 * clicks arrive in onMenuItemClicked, which maps each button ID either to a SceneManager
 * game-scene load or, for achievements and high scores, to a Scoreloop terms-of-service check on
 * the UI thread before starting the matching activity. The volume sprite reads and flips the sound
 * flag held by SettingsManager.
 */
package com.brilera.bubblebreakerhd.Scenes;

import android.content.Intent;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.brilera.bubblebreakerhd.Dialogs.AppRaterDialog;
import com.brilera.bubblebreakerhd.Elements.MainMenu.GradualScaleMenuItemDecorator;
import com.brilera.bubblebreakerhd.Elements.MainMenu.MainMenuButton;
import com.brilera.bubblebreakerhd.GameActivity;
import com.brilera.bubblebreakerhd.Managers.AchievementManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;
import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;
import com.scoreloop.client.android.ui.AchievementsScreenActivity;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	private Sprite mGameNameBackground;
	private MenuScene menuChildScene;
	/**
	 * Button IDs handed to MainMenuButton and matched in onMenuItemClicked, so each must stay
	 * distinct.
	 */
	private final int MENU_PLAY_SIMPLE = 0;
	private final int MENU_PLAY_CONTINOUS = 1;
	private final int MENU_PLAY_UNLIMITED = 2;
	private final int MENU_PLAY_GYRO = 3;
	private final int ACHIEVEMENTS_ACTIVITY = 4;
	private final int SCORELOOP_ACTIVITY = 5;
	/**
	 * Tile indexes into the volume sprite's tiled texture: tile 0 is shown while sound is on, tile
	 * 1 while muted.
	 */
	private static final int UNMUTED = 0;
	private static final int MUTED = 1;
	private TiledSprite mVolumeOnOffButton;

	@Override
	public void createScene() {
		createBackground();
		createTopBar();
		createMenuChildScene();

		AchievementManager.getInstance().prepare();
		
		ScoreloopManagerSingleton.get().submitLocalScores(null);
	}

	private void createTopBar() {

		mGameNameBackground = new Sprite(0, 0, ResourcesManager.getInstance().mGameNameTextureRegion,
				ResourcesManager.getInstance().vbom);
		Text mGameName = new Text(0, 0, ResourcesManager.getInstance().mGameNameFont, "Bubble Breaker HD",
				ResourcesManager.getInstance().vbom);
		mGameName.setScale(0.95f);
		// Centres the title across the 480-wide layout and vertically inside the title sprite; for
		// example, a 400-wide text sits at x = (480 - 400) / 2 = 40.
		mGameName.setPosition((480 - mGameName.getWidth()) / 2f, (mGameNameBackground.getHeight() - mGameName.getHeight()) / 2f);
		mGameNameBackground.attachChild(mGameName);
		attachChild(mGameNameBackground);
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		Sprite mBackground = new Sprite(0, 0, ResourcesManager.getInstance().mMenuBackgroundTextureRegion,
				ResourcesManager.getInstance().vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// The background never changes, so its per-frame updates are skipped.
		mBackground.setIgnoreUpdate(true);
		menuChildScene.attachChild(mBackground);
		// Every button is 300 by 60 and gets the same decorator arguments, so all six animate
		// identically.
		final IMenuItem playSimpleMenuItem = new GradualScaleMenuItemDecorator(new MainMenuButton(MENU_PLAY_SIMPLE, "Simple", 300, 60),
				1.1f, 1.0f, 0.15f);
		final IMenuItem playContinousMenuItem = new GradualScaleMenuItemDecorator(new MainMenuButton(MENU_PLAY_CONTINOUS, "Continous", 300,
				60), 1.1f, 1.0f, 0.15f);
		final IMenuItem playUnlimitedMenuItem = new GradualScaleMenuItemDecorator(new MainMenuButton(MENU_PLAY_UNLIMITED, "Unlimited", 300,
				60), 1.1f, 1.0f, 0.15f);
		final IMenuItem playGyroMenuItem = new GradualScaleMenuItemDecorator(new MainMenuButton(MENU_PLAY_GYRO, "Gyro", 300, 60),
				1.1f, 1.0f, 0.15f);
		final IMenuItem achievementsMenuItem = new GradualScaleMenuItemDecorator(new MainMenuButton(ACHIEVEMENTS_ACTIVITY, "Achievements", 300,
				60), 1.1f, 1.0f, 0.15f);
		final IMenuItem highScoresMenuItem = new GradualScaleMenuItemDecorator(new MainMenuButton(SCORELOOP_ACTIVITY, "High Scores", 300, 60),
				1.1f, 1.0f, 0.15f);

		menuChildScene.addMenuItem(playSimpleMenuItem);
		menuChildScene.addMenuItem(playContinousMenuItem);
		menuChildScene.addMenuItem(playUnlimitedMenuItem);
		menuChildScene.addMenuItem(playGyroMenuItem);
		menuChildScene.addMenuItem(achievementsMenuItem);
		menuChildScene.addMenuItem(highScoresMenuItem);

		// buildAnimations lays the items out in the menu's default arrangement, so the manual
		// positions below must be set after it or they would be overwritten.
		menuChildScene.buildAnimations();
		// Turns off the child scene's own background so the parent's grey colour and the menu
		// sprite stay visible.
		menuChildScene.setBackgroundEnabled(false);

		// Stacks the buttons in one column: the first moves 40 down, and each next one starts 10
		// below the previous bottom, with a 30 gap before Achievements; if Simple ends up at y =
		// 140 with height 60, Continous lands at 140 + 60 + 10 = 210.
		playSimpleMenuItem.setPosition(playSimpleMenuItem.getX(), playSimpleMenuItem.getY() + 40);
		playContinousMenuItem.setPosition(playContinousMenuItem.getX(), playSimpleMenuItem.getY() + playSimpleMenuItem.getHeight() + 10);
		playUnlimitedMenuItem.setPosition(playContinousMenuItem.getX(), playContinousMenuItem.getY() + playContinousMenuItem.getHeight() + 10);
		playGyroMenuItem.setPosition(playContinousMenuItem.getX(), playUnlimitedMenuItem.getY() + playUnlimitedMenuItem.getHeight() + 10);
		achievementsMenuItem.setPosition(achievementsMenuItem.getX(), playGyroMenuItem.getY() + playGyroMenuItem.getHeight() + 30);
		highScoresMenuItem.setPosition(playSimpleMenuItem.getX(), achievementsMenuItem.getY() + achievementsMenuItem.getHeight() + 10);

		menuChildScene.setOnMenuItemClickListener(this);

		mVolumeOnOffButton = new TiledSprite(0, 0, ResourcesManager.getInstance().mMenuVolumeOnOffButtonRegion,
				ResourcesManager.getInstance().vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts only when the finger lifts; the tile is set to the opposite of the current
				// setting before switchSound flips it, so picture and setting stay in step.
				// Returning true consumes every touch on the sprite.
				if (pSceneTouchEvent.isActionUp()) {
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

		// Pins the toggle to the bottom-right corner of the 480 by 800 layout.
		mVolumeOnOffButton.setPosition(480 - mVolumeOnOffButton.getWidth(), 800 - mVolumeOnOffButton.getHeight());
		// The starting tile mirrors the stored sound setting, so the icon is correct before the
		// first tap.
		if (SettingsManager.getInstance().isSoundOn()) {
			mVolumeOnOffButton.setCurrentTileIndex(UNMUTED);
		} else {
			mVolumeOnOffButton.setCurrentTileIndex(MUTED);
		}
		// Without registering the touch area, onAreaTouched would never be called.
		registerTouchArea(mVolumeOnOffButton);
		attachChild(mVolumeOnOffButton);
		// The menu becomes a child scene drawn over this one, and it receives menu item touches.
		setChildScene(menuChildScene);

		// AppBrain setup and the rater dialog touch Android UI, so they are posted to the
		// activity's UI thread; this runs each time the menu scene is created.
		GameActivity.act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppBrain.init(GameActivity.act);
				AppRaterDialog.app_launched(GameActivity.act);
			}
		});
	}

	@Override
	public void onMenuKeyPressed() {

	}

	@Override
	public void onBackKeyPressed() {
		// The interstitial is requested and then System.exit ends the process immediately.
		AppBrain.getAds().showInterstitial(GameActivity.act);
		System.exit(0);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}

	private void createBackground() {
		// Opaque dark grey, visible wherever the menu sprite does not cover it.
		setBackground(new Background(0.2f, 0.2f, 0.2f, 1));
		setBackgroundEnabled(true);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// Game modes switch scenes directly; IDs not listed return false, leaving the click
		// unhandled.
		switch (pMenuItem.getID()) {
		case MENU_PLAY_SIMPLE:
			SceneManager.getInstance().loadSimpleGameScene(engine);
			return true;
		case MENU_PLAY_CONTINOUS:
			SceneManager.getInstance().loadContinousGameScene(engine);
			return true;
		case MENU_PLAY_UNLIMITED:
			SceneManager.getInstance().loadUnlimitedGameScene(engine);
			return true;
		case MENU_PLAY_GYRO:
			SceneManager.getInstance().loadGyroGameScene(engine);
			return true;
		case ACHIEVEMENTS_ACTIVITY:
			// The Scoreloop work is posted to the UI thread, so this case returns true before the
			// terms check has run.
			GameActivity.act.runOnUiThread(new Runnable() {
				public void run() {
					try {
						// Check if the TOS have been accepted
						TermsOfService.Status tosStatus = getTOS();
						// Only an ACCEPTED status skips the prompt; any other status, including
						// one not yet decided, goes through the terms controller.
						if (tosStatus == TermsOfService.Status.ACCEPTED) {
							// If already accepted, move to the Scoreloop achievements screen
							GameActivity.act.startActivity(new Intent(GameActivity.act, AchievementsScreenActivity.class));
						} else {
							// If not accepted, prompt user
							TermsOfServiceControllerObserver observer = new TermsOfServiceControllerObserver() {
								// Called with the user's answer once the terms flow ends; a
								// NullPointerException here, such as from unboxing a null accepted
								// value, is caught and ignored.
								public void termsOfServiceControllerDidFinish(TermsOfServiceController aController, Boolean accepted) {
									try {
										if (accepted) {
											GameActivity.act.startActivity(new Intent(GameActivity.act, AchievementsScreenActivity.class));
										} else {
											Toast.makeText(GameActivity.act, "Accept Scoreloop to compare your score.", Toast.LENGTH_LONG).show();
										}
									} catch (NullPointerException e) {
									}
								}
							};
							// query starts the terms flow from the activity, and its outcome
							// arrives in the observer above.
							TermsOfServiceController controller = new TermsOfServiceController(observer);
							controller.query(GameActivity.act);
						}
					} catch (Exception e) {
					}
				}
			});
			return true;
		case SCORELOOP_ACTIVITY:
			// Same terms check as the achievements case, but it opens EntryScreenActivity.
			GameActivity.act.runOnUiThread(new Runnable() {
				public void run() {
					try {
						// Check if the TOS have been accepted
						TermsOfService.Status tosStatus = getTOS();
						if (tosStatus == TermsOfService.Status.ACCEPTED) {
							// If already accepted, move to the Scoreloop entry screen
							GameActivity.act.startActivity(new Intent(GameActivity.act, EntryScreenActivity.class));
						} else {
							// If not accepted, prompt user
							TermsOfServiceControllerObserver observer = new TermsOfServiceControllerObserver() {
								public void termsOfServiceControllerDidFinish(TermsOfServiceController aController, Boolean accepted) {
									try {
										if (accepted) {
											GameActivity.act.startActivity(new Intent(GameActivity.act, EntryScreenActivity.class));
										} else {
											Toast.makeText(GameActivity.act, "Accept Scoreloop to compare your score.", Toast.LENGTH_LONG).show();
										}
									} catch (NullPointerException e) {
									}
								}
							};
							TermsOfServiceController controller = new TermsOfServiceController(observer);
							controller.query(GameActivity.act);
						}
					} catch (Exception e) {
					}
				}
			});
			return true;
		default:
			return false;
		}
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {

	}

	/**
	 * Reads the terms status of the current Scoreloop session's user; any exception thrown here is
	 * swallowed by the catch blocks in onMenuItemClicked.
	 */
	public TermsOfService.Status getTOS() {
		return Session.getCurrentSession().getUsersTermsOfService().getStatus();
	}
}
