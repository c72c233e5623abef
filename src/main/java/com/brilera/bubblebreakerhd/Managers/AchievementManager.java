/*
 * Unlocks Scoreloop achievements for game counts and combo sizes, and announces each unlock with a
 * long toast through GameActivity.act. The singleton is created lazily. Its constructor loads
 * achievements only when Scoreloop reports that none are loaded, and loading caches Achievement
 * objects in arrays that run parallel to the id arrays. The two award methods look each
 * achievement up again by id through ScoreloopManagerSingleton rather than reading the cached
 * arrays.
 */
package com.brilera.bubblebreakerhd.Managers;

import android.widget.Toast;

import com.brilera.bubblebreakerhd.GameActivity;
import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Achievements
 */

public class AchievementManager {

    private static AchievementManager INSTANCE;
    private final String[] mPlayedTimesAwardIds = new String[] { "played5times", "played10times", "played25times", "played50times", "played100times", "played250times", "played500times"};
    private final String[] mComboAwardIds = new String[] { "1000combo", "2000combo", "5000combo"};
    /**
     * Index i holds the achievement for mPlayedTimesAwardIds[i]. Entries stay null until
     * loadAchievements finds achievements loaded.
     */
    private Achievement[] mPlayedTimesAchievements = new Achievement[mPlayedTimesAwardIds.length];
    private Achievement[] mComboAchievements = new Achievement[mComboAwardIds.length];

    public static AchievementManager getInstance(){
        if(INSTANCE == null) INSTANCE = new AchievementManager();
        return INSTANCE;
    }

    public AchievementManager(){
        if(!ScoreloopManagerSingleton.get().hasLoadedAchievements()) prepare();
    }

    public void prepare(){
        loadAchievements();
    }

    public void loadAchievements(){
        // Loading is requested with a null observer, and the loaded flag is checked right after.
        // If the flag is false, nothing is cached and both arrays stay null.
        ScoreloopManagerSingleton.get().loadAchievements(null);
        final boolean areAchievementsLoaded = ScoreloopManagerSingleton.get().hasLoadedAchievements();
        // Any NullPointerException thrown while caching is swallowed. The entry that failed and
        // every entry after it stay null.
        try{
            if(areAchievementsLoaded){

                for(int i = 0; i < mPlayedTimesAwardIds.length; i++){
                    mPlayedTimesAchievements[i] = ScoreloopManagerSingleton.get().getAchievement(mPlayedTimesAwardIds[i]);
                }

                for(int i = 0; i < mComboAwardIds.length; i++){
                    mComboAchievements[i] = ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[i]);
                }
            }
        } catch (NullPointerException npe){

        }
    }

    /**
     * For each award not yet achieved, this sets the award's value to the play count. The award
     * unlocks only when that value exactly equals its achieving value: with an achieving value of
     * 10, a call with 10 unlocks it, but 9 or 11 do not. Awards already achieved are skipped, so
     * repeated calls never toast twice.
     */
    public void playedCountAchievement(int pGamePlayedCount){
        for(int i = 0; i < mPlayedTimesAwardIds.length; i++){
            if(!ScoreloopManagerSingleton.get().getAchievement(mPlayedTimesAwardIds[i]).isAchieved()){
                ScoreloopManagerSingleton.get().getAchievement(mPlayedTimesAwardIds[i]).setValue(pGamePlayedCount);
                if(ScoreloopManagerSingleton.get().getAchievement(mPlayedTimesAwardIds[i]).getValue() == ScoreloopManagerSingleton.get().getAchievement(mPlayedTimesAwardIds[i]).getAward().getAchievingValue()){
                    ScoreloopManagerSingleton.get().getAchievement(mPlayedTimesAwardIds[i]).setAchieved();
                    GameActivity.act.toastOnUIThread("You have unlocked \""+ ScoreloopManagerSingleton.get().getAchievement(mPlayedTimesAwardIds[i]).getAward().getLocalizedTitle() + "\" achievement.", Toast.LENGTH_LONG);
                }
            }
        }
    }

    /**
     * The thresholds are strict: a combo of 2500 unlocks the first two awards if they are still
     * locked, while exactly 1000 unlocks none. Each unlock sets the value to 1, marks the award
     * achieved and shows a toast, and a single call can unlock all three.
     */
    public void comboAchievement(int pCombo){
        if(pCombo > 1000 && !ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[0]).isAchieved()){
            ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[0]).setValue(1);
            ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[0]).setAchieved();
            GameActivity.act.toastOnUIThread("You have unlocked \""+ ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[0]).getAward().getLocalizedTitle() + "\" achievement.", Toast.LENGTH_LONG);
        }
        if(pCombo > 2000 && !ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[1]).isAchieved()){
            ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[1]).setValue(1);
            ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[1]).setAchieved();
            GameActivity.act.toastOnUIThread("You have unlocked \""+ ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[1]).getAward().getLocalizedTitle() + "\" achievement.", Toast.LENGTH_LONG);
        }
        if(pCombo > 5000 && !ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[2]).isAchieved()){
            ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[2]).setValue(1);
            ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[2]).setAchieved();
            GameActivity.act.toastOnUIThread("You have unlocked \""+ ScoreloopManagerSingleton.get().getAchievement(mComboAwardIds[2]).getAward().getLocalizedTitle() + "\" achievement.", Toast.LENGTH_LONG);
        }
    }
}
