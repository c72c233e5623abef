/*
 * Keeps the current score in a lazily created singleton and resets games. reset sets the score to
 * zero, rebuilds the current Map from its saved game when one exists or creates a fresh map
 * otherwise, and then refreshes the HUD score text.
 */
package com.brilera.bubblebreakerhd.Managers;

import com.brilera.bubblebreakerhd.Elements.Game.GameHUD;
import com.brilera.bubblebreakerhd.Elements.Game.Map;

/**
 * Game manager.
 */

public class GameManager {

        private static GameManager INSTANCE;
        private int mCurrentScore = 0;

        public static GameManager getInstance() {
                if(INSTANCE == null) INSTANCE = new GameManager();
                return INSTANCE;
        }

        public void reset(){
                mCurrentScore = 0;
                if(Map.getInstance().hasSavedGame()){
                        Map.getInstance().createMapFromFile();
                } else{
                        Map.getInstance().createMap();
                }
                GameHUD.getInstance().updateScoreText();
        }

        public int getCurrentScore() {
                return mCurrentScore;
        }

        public void setCurrentScore(int mCurrentScore) {
                this.mCurrentScore = mCurrentScore;
        }

        public void incrementScore(int pIncrementBy){
                // The increment is passed to the combo achievement check before it is added, so a
                // single increment above 1000 can unlock an award by itself.
                AchievementManager.getInstance().comboAchievement(pIncrementBy);
                this.mCurrentScore += pIncrementBy;
        }

        /**
         * Sets the score just as setCurrentScore does, with no achievement check.
         */
        public void restoreScore(int pRestoreScoreTo){
                this.mCurrentScore = pRestoreScoreTo;
        }

}
