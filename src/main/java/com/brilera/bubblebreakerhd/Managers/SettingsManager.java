/*
 * Stores the game's persistent settings and saved boards in one private SharedPreferences file
 * through a lazily created singleton. The constructor registers itself as the instance and reads
 * the played-game count and the sound flag into memory, so GameActivity.act must already exist
 * before the first getInstance call. Getters answer from those cached fields, and every mutator
 * writes through one shared editor and commits at once. Saved games are kept as one
 * comma-separated string per game scene type; SaveGame writes the one for the current scene, and
 * hasPreviousGames, loadGame and deletePreviousGames take the scene type explicitly.
 */
package com.brilera.bubblebreakerhd.Managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.GameActivity;

//
// The class that manages every single game setting that saved in the SharedPreferences
//
public class SettingsManager
{
	//----------------------------------------------------------
	// VARIABLES
	//----------------------------------------------------------
	private static final String PREFS_NAME = "GAME_USERDATA";
	/**
	 * Preference keys; each save slot key corresponds to one game scene type in the switches
	 * below.
	 */
	private static final String PLAYED_GAME_COUNT = "playedGameCount";
	private static final String GAME_POP_SOUND = "gamePopSound";
	private static final String SAVE_GAME_CONTINOUS = "saveGameContinous";
	private static final String SAVE_GAME_SIMPLE = "saveGameSimple";
	private static final String SAVE_GAME_UNLIMITED = "saveGameUnlimited";
	private static final String SAVE_GAME_GYRO = "saveGameGyro";

	private static SettingsManager INSTANCE;

	public Bubble[][] pSavedTable;
	
	/**
	 * Created once in init and reused by every writer, so changes from different methods
	 * accumulate in the same editor until the next commit.
	 */
	private SharedPreferences mSettings;
	private SharedPreferences.Editor mSettingsEditor;
	private int mPlayedGameCount;
    private boolean mSoundOn;

	//----------------------------------------------------------
	// CONSTRUCTOR
	//----------------------------------------------------------
	public SettingsManager()
    {
        // Assigned before init runs, so getInstance returns this object even while its preferences
        // are still being loaded.
        INSTANCE = this;
        
		init(GameActivity.act.getApplicationContext());
	}

	//----------------------------------------------------------
	public static SettingsManager getInstance()
    {
		if(INSTANCE == null)
        {
			INSTANCE = new SettingsManager();
		}
		
		return INSTANCE;
	}
	
	//----------------------------------------------------------
	public synchronized void init(Context pContext)
    {
		// Defaults make a first launch start with zero played games and sound enabled.
		mSettings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		mSettingsEditor = mSettings.edit();
		mPlayedGameCount = mSettings.getInt(PLAYED_GAME_COUNT, 0);
        mSoundOn = mSettings.getBoolean(GAME_POP_SOUND, true);
	}

	//----------------------------------------------------------
	public synchronized void increasePlayedGameCount()
    {
		mPlayedGameCount++;
		// The achievement check sees the new count before it is persisted.
		AchievementManager.getInstance().playedCountAchievement(mPlayedGameCount);
		mSettingsEditor.putInt(PLAYED_GAME_COUNT, mPlayedGameCount);
		// commit writes synchronously, so the new count is on disk before the method returns; its
		// success flag is ignored.
		mSettingsEditor.commit();
	}

    //----------------------------------------------------------
	public synchronized int getPlayedGameCount()
    {
		return mPlayedGameCount;
	}

    //----------------------------------------------------------
	public synchronized boolean isSoundOn()
    {
		return mSoundOn;
	}

    //----------------------------------------------------------
	public synchronized void switchSound()
    {
        // Flips the cached flag and the stored value together so isSoundOn and the preferences
        // agree after the commit.
        if(mSoundOn)
        {
            mSettingsEditor.putBoolean(GAME_POP_SOUND, false);
            mSoundOn = false;
        }
        else
        {
            mSettingsEditor.putBoolean(GAME_POP_SOUND, true);
            mSoundOn = true;
        }

        mSettingsEditor.commit();
	}

    /**
     * Used to save game states that are running currently.
     *
     * Array format: SCORE,a1,a2,a3,..,a11,b1,b2,b3,...,b11 ... p11
     * Blank bubbles are stored with their color increased by 10.
     */
    public void SaveGame()
    {
        // Builds the score followed by one color code per cell, walking rows (pY) in the outer
        // loop and columns (pX) in the inner one. For example, score 120 with a first cell of
        // color 3 and a blank second cell of color 2 starts "120,3,12,". Every token, including
        // the last, is followed by a comma.
        String pGameState = "";
        pGameState += GameManager.getInstance().getCurrentScore() + ",";
        for(int pY = 0; pY < Map.BLOCKS_HEIGHT; pY++)
        {
            for(int pX = 0; pX < Map.BLOCKS_WIDTH; pX++)
            {
                int tmp;
                if(Map.getInstance().getTable()[pX][pY].isBlank())
                       tmp = Map.getInstance().getTable()[pX][pY].getBubbleColor() + 10;
                else
                    tmp = Map.getInstance().getTable()[pX][pY].getBubbleColor();
                pGameState += String.valueOf(tmp) + ",";
            }
        }

        // Chooses the slot by the scene that is showing now; for any non-game scene nothing is
        // stored, but the commit below still runs.
        switch(SceneManager.getInstance().getCurrentSceneType())
        {
            case SCENE_SIMPLE_GAME:
                mSettingsEditor.putString(SAVE_GAME_SIMPLE, pGameState);
                break;
            case SCENE_CONTINOUS_GAME:
                mSettingsEditor.putString(SAVE_GAME_CONTINOUS, pGameState);
                break;
            case SCENE_UNLIMITED_GAME:
                mSettingsEditor.putString(SAVE_GAME_UNLIMITED, pGameState);
                break;
            case SCENE_GYRO_GAME:
                mSettingsEditor.putString(SAVE_GAME_GYRO, pGameState);
                break;
            default:
                Log.e("BBHD", "Error while saving");
                break;
        }

        mSettingsEditor.commit();
    }

    //----------------------------------------------------------
	public void deletePreviousGames(SceneManager.SceneType pSceneType)
    {
		// Scene types without a save slot leave the preferences unchanged.
		switch(pSceneType)
        {
	        case SCENE_SIMPLE_GAME:
                mSettingsEditor.remove(SAVE_GAME_SIMPLE);
                break;
	        case SCENE_CONTINOUS_GAME:
                mSettingsEditor.remove(SAVE_GAME_CONTINOUS);
                break;
	        case SCENE_UNLIMITED_GAME:
                mSettingsEditor.remove(SAVE_GAME_UNLIMITED);
                break;
	        case SCENE_GYRO_GAME:
                mSettingsEditor.remove(SAVE_GAME_GYRO);
                break;
            default:
                break;
		}
		
		mSettingsEditor.commit();
	}

    //----------------------------------------------------------
	public boolean hasPreviousGames(SceneManager.SceneType pSceneType)
    {
		boolean pResult = false;
		
		// Only checks that the key exists and does not parse or validate the stored string;
		// non-game scene types report false.
		switch(pSceneType)
        {
	        case SCENE_SIMPLE_GAME:
                Log.v("BBHD", "Trying to get simple load");
                pResult = mSettings.contains(SAVE_GAME_SIMPLE);
                break;
	        case SCENE_CONTINOUS_GAME:
                pResult = mSettings.contains(SAVE_GAME_CONTINOUS);
                break;
	        case SCENE_UNLIMITED_GAME:
                pResult = mSettings.contains(SAVE_GAME_UNLIMITED);
                break;
	        case SCENE_GYRO_GAME:
                pResult = mSettings.contains(SAVE_GAME_GYRO);
                break;
            default:
                break;
		}
		return pResult;
	}

    //----------------------------------------------------------
	public String[] loadGame(SceneManager.SceneType pSceneType)
    {
		String pUnformattedloadState = "";

		// Expects a save to exist for the type, as hasPreviousGames reports.
		switch(pSceneType)
        {
	        case SCENE_SIMPLE_GAME:
                pUnformattedloadState = mSettings.getString(SAVE_GAME_SIMPLE, null);
                break;
	        case SCENE_CONTINOUS_GAME:
                pUnformattedloadState = mSettings.getString(SAVE_GAME_CONTINOUS, null);
                break;
	        case SCENE_UNLIMITED_GAME:
                pUnformattedloadState = mSettings.getString(SAVE_GAME_UNLIMITED, null);
                break;
            case SCENE_GYRO_GAME:
                pUnformattedloadState = mSettings.getString(SAVE_GAME_GYRO, null);
                break;
            default:
                break;
		}
		// String.split drops trailing empty tokens, so the comma after the last cell adds no
		// element: the array holds the score and then the color codes in the order SaveGame wrote
		// them.
		String[] pGameState = pUnformattedloadState.split(",");
		
		return pGameState;
   	}
}
