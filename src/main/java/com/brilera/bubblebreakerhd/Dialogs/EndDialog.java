/*
 * Game-over dialog showing the score and three buttons, New Game, Quit and Share, each wrapped in
 * a GradualScaleMenuItemDecorator and dispatched by ID in onMenuItemClicked. New Game and Quit
 * delete the saved game, then either reset the game and leave the dialog or load the main menu.
 * Share logs in through a Facebook session whose statusCallback leads to onSessionStateChange,
 * which publishes a feed dialog with the score and game mode once the session is open.
 */
package com.brilera.bubblebreakerhd.Dialogs;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Elements.MainMenu.GradualScaleMenuItemDecorator;
import com.brilera.bubblebreakerhd.GameActivity;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.R;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class EndDialog extends BaseDialog implements MenuScene.IOnMenuItemClickListener
{
	/**
	 * IDs of the three DialogMenuButtons, matched in onMenuItemClicked, so they must stay
	 * distinct.
	 */
	private static final int NEWGAME = 0;
	private static final int EXIT = 1;
	private static final int SHARE = 2;
	
	private IMenuItem mNewGameMenuItem;
	private IMenuItem mQuitMenuItem;
	private IMenuItem mShareMenuItem;
	
	private Text mSummary;
	
	public EndDialog(Camera pCamera, String pScore)
	{
		super(pCamera, "Your score was:");

		// String.valueOf returns the score text unchanged, or "null" for null; it sits 2 units
		// below the title, centered on the 480-wide scene.
		mSummary = new Text(0,0,
				ResourcesManager.getInstance().mGameFont,
				String.valueOf(pScore),
				new TextOptions(HorizontalAlign.LEFT),
				ResourcesManager.getInstance().vbom);
		mSummary.setPosition((480-mSummary.getWidth())/2.0f, mTitle.getY()+mTitle.getHeight()+2.0f);
		attachChild(mSummary);	

		mShareMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(SHARE, "Share",410,60),1.05f,1.0f,0.25f);
		mShareMenuItem.setScaleCenter(mShareMenuItem.getWidth()/2.0f, mShareMenuItem.getHeight()/2.0f);
		addMenuItem(mShareMenuItem);
		
		mNewGameMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(NEWGAME, "New Game", 200,60),1.05f,1.0f,0.25f);
		mNewGameMenuItem.setScaleCenter(mNewGameMenuItem.getWidth()/2.0f, mNewGameMenuItem.getHeight()/2.0f);
		addMenuItem(mNewGameMenuItem);
					
		mQuitMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(EXIT, "Quit",200,60),1.05f,1.0f,0.25f);
		mQuitMenuItem.setScaleCenter(mQuitMenuItem.getWidth()/2.0f, mQuitMenuItem.getHeight()/2.0f);
		addMenuItem(mQuitMenuItem);		
		
		// Height comes first because setButtonsPosition places buttons from the background's
		// bottom edge.
		setBackgroundHeight();
		setButtonsPosition();
		
		// With the scene background off, the scene behind the dialog stays visible.
		setBackgroundEnabled(false);
		setOnMenuItemClickListener(this);
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		// Returns true for the three known IDs and false for any other, leaving that click
		// unhandled.
		switch(pMenuItem.getID())
		{
		case NEWGAME:
			{	
				// Both New Game and Quit delete the save first; New Game then resets the game
				// manager and calls back() to leave this dialog.
				Map.getInstance().deleteSaveGame();
				GameManager.getInstance().reset();
				back();
				return true;
			}
		case EXIT:
			{
				Map.getInstance().deleteSaveGame();
				SceneManager.getInstance().loadMenuScene(ResourcesManager.getInstance().engine);
				return true;
			}
		case SHARE:
			{
				onClickLogin();
				return true;
			}
		}
		return false;
	}
	
	protected void onSessionStateChange(Session session, SessionState state, Exception exception) {
		Log.e(GameActivity.act.getString(R.string.app_name), "onSessionStateChange");
	    if (Session.getActiveSession().isOpened()) {
	    	Log.e(GameActivity.act.getString(R.string.app_name), "session open");
	    	String strGameMode = "";
	    	if (SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_SIMPLE_GAME)
	    	{
	    		strGameMode = "Simple";
	    	}
	    	else if (SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_CONTINOUS_GAME)
	    	{
	    		strGameMode = "Continous";
	    	}
	    	else if (SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_GYRO_GAME)
	    	{
	    		strGameMode = "Gyro";
	    	}
	    	else if (SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_UNLIMITED_GAME)
	    	{
	    		strGameMode = "Unlimited";
	    	}
	    	try {
				publishFeedDialog(strGameMode, GameManager.getInstance().getCurrentScore());
			} catch (IOException e) {
			}
	    } else {
	    	Log.e(GameActivity.act.getString(R.string.app_name), "session not open");
	    } 
	}
	
	/**
	 * Sends every session state change to onSessionStateChange, so the feed dialog opens once
	 * login succeeds.
	 */
	private Session.StatusCallback statusCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			EndDialog.this.onSessionStateChange(session, state, exception);
		}
	};
	
    /**
     * A session neither opened nor closed, such as a newly created one, is opened for read with
     * the callback; an opened or closed one goes through openActiveSession with login UI allowed,
     * using the same callback.
     */
    private void onClickLogin() {
    	Log.e(GameActivity.act.getString(R.string.app_name), "onClickLogin");
        Session session = Session.getActiveSession();
        if (!session.isOpened() && !session.isClosed()) {
            session.openForRead(new Session.OpenRequest(GameActivity.act).setCallback(statusCallback));
            Log.e(GameActivity.act.getString(R.string.app_name), "onClickLogin1");
        } else {
        	Session.openActiveSession(GameActivity.act, true, statusCallback);
        	Log.e(GameActivity.act.getString(R.string.app_name), "onClickLogin2");
        }
    }
    
    WebDialog feedDialog;
    
	public void publishFeedDialog(String aGameMode, int aScore) throws IOException
	{
		Log.e(GameActivity.act.getString(R.string.app_name), "publishFeedDialog");

	    String message = "I made " + aScore + " points in " + aGameMode + " mode";
		
	    // Feed parameters: name, caption, link and picture come from string resources, and
	    // description is the score message.
	    Bundle params = new Bundle();
	    params.putString("name", GameActivity.act.getResources().getString(R.string.msg_facebook_name));
	    params.putString("caption", GameActivity.act.getResources().getString(R.string.msg_facebook_caption));
	    params.putString("description", message);
	    params.putString("link", GameActivity.act.getResources().getString(R.string.msg_facebook_link));
	    params.putString("picture", GameActivity.act.getResources().getString(R.string.msg_facebook_image_url));
	
	    feedDialog = (new WebDialog.FeedDialogBuilder(GameActivity.act,
	    		Session.getActiveSession(),
	        params)).setDescription(message)
	        .setOnCompleteListener(new WebDialog.OnCompleteListener() {
	            @Override
	            public void onComplete(Bundle values, FacebookException error) {
	                // Only a success carrying a post_id shows a toast; the cancel and other error
	                // branches do nothing.
	                if (error == null) {
	                    // When the story is posted, echo the success
	                    // and the post Id.
	                    final String postId = values.getString("post_id");
	                    if (postId != null) {
	                        Toast.makeText(GameActivity.act.getBaseContext(),
	                        	GameActivity.act.getResources().getString(R.string.msg_post_success),
	                            Toast.LENGTH_SHORT).show();

	                    } 
	                } else if (error instanceof FacebookOperationCanceledException) {
	                    // User clicked the "x" button.
	                } else {
	                    // Generic, ex: network error.
	                }
	            }
	        }).build();
	    feedDialog.show();
	}
	
	/**
	 * After the base reset, buttons are re-placed and set back to full opacity so a reused dialog
	 * shows them.
	 */
	public void reset()
	{
		super.reset();
		setButtonsPosition();
	}
	
	@Override
	protected void setButtonsPosition()
	{
		// With the background at y 350 and height 260 its bottom is 610, so 60-high New Game and
		// Quit sit at y 535, x 35 and 245; the 410-wide Share is centered at x 35 and placed 15
		// above them at y 460.
		mNewGameMenuItem.setPosition(35,mBackground.getY()+mBackground.getHeight()-mNewGameMenuItem.getHeight()-15);
		mQuitMenuItem.setPosition(245,mBackground.getY()+mBackground.getHeight()-mQuitMenuItem.getHeight()-15);	
		
		mShareMenuItem.setPosition((480-mShareMenuItem.getWidth())/2.0f, mNewGameMenuItem.getY()-mShareMenuItem.getHeight()-15);
		
		mNewGameMenuItem.setAlpha(1);
		mQuitMenuItem.setAlpha(1);
		mShareMenuItem.setAlpha(1);
	}

	@Override
	protected void setBackgroundHeight()
	{
		// 260 instead of the base 180 leaves room for the score line and two rows of buttons.
		mBackground.setHeight(260);
	}
}
