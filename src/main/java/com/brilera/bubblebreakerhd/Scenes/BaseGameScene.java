/*
 * Shared behavior for the playable scenes: a score HUD attached to the camera, pause and exit
 * dialogs opened as child scenes, edge touches that clear the map selection, and one banner ad
 * view shared by all game scenes. BaseScene's constructor calls createScene, which builds the
 * background, HUD, dialogs and touch listener, so these exist before a subclass constructor body
 * runs. The ad view is static, so one scene may show it with loadMopubAd and another may hide it
 * later in disposeScene. Menu and Back share the same child scene slot and decide by which dialog,
 * if any, is open.
 */
package com.brilera.bubblebreakerhd.Scenes;

import android.util.Log;
import android.view.View;

import com.brilera.bubblebreakerhd.Dialogs.ExitDialog;
import com.brilera.bubblebreakerhd.Dialogs.PauseDialog;
import com.brilera.bubblebreakerhd.Elements.Game.GameHUD;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.GameActivity;
import com.brilera.bubblebreakerhd.R;
import com.mopub.mobileads.ConnectionStatus;
import com.mopub.mobileads.MoPubView;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

//
// It is the Base Game Scene of the game scenes. Represents the general states of this type of scenes.
//
public abstract class BaseGameScene extends BaseScene
{
    //----------------------------------------------------------
	// VARIABLES
	//----------------------------------------------------------
    // The HUD that contains the score
    private GameHUD gameHUD;
    /**
     * Assigned in createScene during BaseScene's constructor; these fields must not get
     * initializers here, since those would run afterwards and overwrite the values.
     */
    private PauseDialog pauseMenu;
    private ExitDialog mExitDialog;
    /**
     * Static, so every game scene reuses the same view found in the activity layout.
     */
    protected static MoPubView mpv; // The advertisement view

    // The map
    protected Map map;

    //----------------------------------------------------------
    // METHODS
    //----------------------------------------------------------
    public void addToScore(int pScore)
    {
        // Only valid after createScene has built the HUD, which the base constructor guarantees.
        gameHUD.increaseScore(pScore);
    }

    // Creates the different scenes of the game and the listener
    @Override
    public void createScene()
    {
        createBackground();
        createHUD();
        createPauseMenuScene();
        createExitDialog();
        createEndMenuScene();
        registerSceneTouchListener();
    }

    //----------------------------------------------------------
    private void createExitDialog()
    {
        mExitDialog = new ExitDialog(camera);
    }


    //----------------------------------------------------------
	protected void loadMopubAd()
    {
        // With no connection nothing changes, and an ad view left hidden by an earlier
        // disposeScene stays hidden.
        if (ConnectionStatus.checkInternetStatus(GameActivity.act.getBaseContext()))
        {
            if(mpv == null)
            {
                // The view must be touched on the UI thread, so the work is posted with
                // runOnUiThread; the first call looks the view up and configures its ad unit, and
                // later calls only show it again and reload.
                Thread t = new Thread()
                {
                    public void run()
                    {
                        GameActivity.act.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                mpv = (MoPubView)GameActivity.act.findViewById(R.id.adview);
                                mpv.setAdUnitId("YOUR_AD_UNIT_ID");
                                mpv.loadAd();
                            }
                        });
                    }
                };
                t.start();
            }
            else
            {
                Log.e("BBR", "NOT NULL GOING VISIBLE");

                Thread t = new Thread()
                {
                    public void run()
                    {
                        GameActivity.act.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                mpv.setVisibility(View.VISIBLE);
                                mpv.loadAd();
                            }
                        });
                    }
                };
                t.start();
            }
        }
    }

    //----------------------------------------------------------
    private void createBackground()
    {
        setBackground(new Background(Color.BLACK));
        // Four transparent rectangles form thin borders along the bottom (y 798 to 800), top (y 0
        // to 2), left (x 0 to 10) and right (x 475 to 480) edges of the 480 by 800 area. Each
        // overrides onAreaTouched to clear the map selection and consume the event.
        Rectangle ground = new Rectangle(0, 798, 480, 2, GameActivity.act.getVertexBufferObjectManager())
        {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                Map.getInstance().DeselectAll();
                return true;
            };
        };

        Rectangle roof = new Rectangle(0, 0, 480, 2, GameActivity.act.getVertexBufferObjectManager())
        {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                Map.getInstance().DeselectAll();
                return true;
            };
        };

        Rectangle left = new Rectangle(0, 0, 10, 800, GameActivity.act.getVertexBufferObjectManager())
        {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                Map.getInstance().DeselectAll();
                return true;
            };
        };

        Rectangle right = new Rectangle(475, 0, 5, 800, GameActivity.act.getVertexBufferObjectManager()) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                Map.getInstance().DeselectAll();
                return true;
            };
        };

        // Transparent, so the borders only exist for their touch handlers and do not show over the
        // board.
        ground.setColor(Color.TRANSPARENT);
        roof.setColor(Color.TRANSPARENT);
        left.setColor(Color.TRANSPARENT);
        right.setColor(Color.TRANSPARENT);

        attachChild(ground);
        attachChild(roof);
        attachChild(left);
        attachChild(right);
    }

    //----------------------------------------------------------
    private void createHUD()
    {
        gameHUD = new GameHUD();
        // The HUD is owned by the camera, not by the scene, so disposeScene must detach it again.
        camera.setHUD(gameHUD);
    }

    //----------------------------------------------------------
    private void createPauseMenuScene()
    {
        pauseMenu = new PauseDialog(camera);
    }

    //----------------------------------------------------------
    private void createEndMenuScene()
    {
    }

    //----------------------------------------------------------
    // Disposes everything
    //----------------------------------------------------------
    @Override
    public void disposeScene()
    {
        // Detached before being disposed so the camera never keeps a reference to a disposed HUD.
        camera.setHUD(null);
        gameHUD.dispose();

        // The ad view is only hidden, not released, so a later loadMopubAd takes the branch that
        // makes it visible again.
        Thread t = new Thread()
        {
            public void run()
            {
                GameActivity.act.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if(mpv != null)
                            mpv.setVisibility(View.GONE);
                    }
                });
            }
        };
        t.start();
    }

    //----------------------------------------------------------
	private void registerSceneTouchListener()
    {
		setOnSceneTouchListener(new IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				// A touch outside the band x 3 to 477, y 48 to 725 clears the selection; for
				// example (240, 30) deselects because y is below 48, while (240, 400) leaves it
				// unchanged. The event is consumed either way.
				if(pSceneTouchEvent.getX() > 477 || pSceneTouchEvent.getX() < 3 || pSceneTouchEvent.getY() > 725 || pSceneTouchEvent.getY() < 48 )
                {
                    Map.getInstance().DeselectAll();
                }
				
				return true;
			}
		});
	}

    //----------------------------------------------------------
    @Override
    public void onMenuKeyPressed()
    {
        // A child scene means a dialog is already open, so Menu closes the exit dialog or calls
        // back on the pause dialog instead of stacking another one.
        if(this.getChildScene() == mExitDialog)
        {
            mExitDialog.back();
        }
        else if(this.hasChildScene())
        {
            pauseMenu.back();
        }
        else
        {
            // The last three flags make the pause dialog modal for drawing, updates and touches,
            // so the game below stays visible but frozen.
            setChildScene(pauseMenu, false, true, true);
        }
    }

    //----------------------------------------------------------
    @Override
    public void onBackKeyPressed()
    {
        // Mirrors onMenuKeyPressed: Back closes the pause dialog if it is open, otherwise calls
        // back on the exit dialog when any child is open, and only opens the exit dialog when no
        // dialog is showing.
        if(this.getChildScene() == pauseMenu)
        {
            pauseMenu.back();
        }
        else if(this.hasChildScene())
        {
            mExitDialog.back();
        }
        else
        {
            // Show a dialog to the user to confirm the exit
            setChildScene(mExitDialog, false, true, true);

        }
    }
}
