/*
 * Hands finished-game scores to the Scoreloop UI manager on the UI thread, through a lazily
 * created shared instance that registers itself as the score-submit observer when constructed.
 */
package com.brilera.bubblebreakerhd.scoreloop;

import android.util.Log;

import com.brilera.bubblebreakerhd.GameActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class ScoreManager implements OnScoreSubmitObserver
{
	private static ScoreManager INSTANCE;
	
	public static ScoreManager getInstance(){
			
			// Built on the first call, so later calls reuse the same instance and its observer
			// registration.
			if (INSTANCE == null) {
				INSTANCE =  new ScoreManager() ;
				
			}
			return INSTANCE;
	}
	
	 public ScoreManager() {

		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
	}

	public void submitScore(final int pScore, final int pGameMode) {

			Thread t = new Thread(){
				
				public void run(){
					
					// The worker thread just posts back to the UI thread via GameActivity.act,
					// which must be set by then.
					GameActivity.act.runOnUiThread(new Runnable(){
						
						public void run(){
							Log.e("BBHD", "Inside Run: "+pGameMode);
							// The score goes in boxed as a Double and the game mode as an Integer.
							ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(pScore), Integer.valueOf(pGameMode));

						}
					});

					
				}
			};
			
			
				t.start();



	}

	@Override
	public void onScoreSubmit(int status, Exception error) {
	}

}
