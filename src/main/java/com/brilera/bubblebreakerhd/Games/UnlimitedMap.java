/*
 * Unlimited-mode Map. It refills blank cells with random bubbles that drop in from above, compacts
 * the board downward and rightward, and sends scores and the end dialog to UnlimitedGameScene,
 * which must already exist. A refill detaches every sprite under the engine lock, replaces the
 * blank cells in the table, and then reattaches every sprite. Saved games are read, checked and
 * deleted through SettingsManager under the SCENE_UNLIMITED_GAME key, so GameManager.reset can
 * resume a saved game when this is the current map.
 */
package com.brilera.bubblebreakerhd.Games;

import android.util.Log;

import com.brilera.bubblebreakerhd.Dialogs.EndDialog;
import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;
import com.brilera.bubblebreakerhd.scoreloop.ScoreManager;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;

/**
 * This is the Unlimited Mode implementation of the abstract Map.
 */

public class UnlimitedMap extends Map{
    private final float BUBBLE_SIZE = 42;
    private static final float PADDING_X = 9;


    public UnlimitedMap(){
    }

    protected void getNextBubbles() {
        Random generator = new Random();
        // Holding the engine lock keeps the update thread from touching sprites while each cell
        // detaches. It is released before the table is refilled.
        ResourcesManager.getInstance().engine.getEngineLock().lock();

        for(int x = 0; x < BLOCKS_WIDTH; x++){
            for(int y = 0; y < BLOCKS_HEIGHT; y++){
                Map.getInstance().detachSprites(x, y);
            }
        }

        ResourcesManager.getInstance().engine.getEngineLock().unlock();

        Log.v("BBHD", "Get next bubbles");

        for(int x = 10; x >= 0; x--){
            for(int y = 15; y >= 0; y--){
                if(Map.getInstance().getTable()[x][y].isBlank()){
                    // The start row is -y, with 0 moved to -1 so that no bubble starts on the
                    // board. Rows 0 and 1 therefore both start at -1, and row 3 starts at -3.
                    // Bubble types range from 1 to 5.
                    int fromY = y * -1;
                    if(fromY == 0) fromY--;
                    Map.getInstance().getTable()[x][y] = new Bubble(x,fromY,x,y,generator.nextInt(5) + 1);
                }
            }
        }
        for(int x = 0; x < BLOCKS_WIDTH; x++){
            for(int y = 0; y < BLOCKS_HEIGHT; y++){
                Map.getInstance().attachSprites(x, y);
            }
        }
    }



    @Override
    public Scene getGameScene() {
        // The Map instance is created lazily, but the returned scene is whichever
        // UnlimitedGameScene was constructed last, or null if none was.
        if(INSTANCE == null) INSTANCE = new UnlimitedMap();
        return UnlimitedGameScene.getInstance();
    }

    @Override
    protected void addToScore(int points) {
        UnlimitedGameScene.getInstance().addToScore(points);
    }

    @Override
    public float getBubbleSize() {
        return BUBBLE_SIZE;
    }

    @Override
    public float getPaddingX() {
        return PADDING_X;
    }

    @Override
    public float getPaddingY() {
        return PADDING_Y;
    }

    @Override
    public void moveAllBubbles() {
        // Rows 15 down to 1 are compacted for every column from 10 to 0, leaving row 0 out. The
        // rightward pass then covers columns 10 down to 1.
        for(int j = 15; j > 0;j--){
            for(int i = 10;i > -1; i--)
                moveBubblesDown(i, j);
        }
        for(int i = 10;i > 0; i--){
            moveBubblesRight(i);
        }
    }

    @Override
    protected void showEndDialog() {
        // After a 0.7 second delay on the scene, the end dialog shows the current score and that
        // score is submitted with the literal 3.
        UnlimitedGameScene.getInstance().registerEntityModifier(new DelayModifier(0.7f){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                UnlimitedGameScene.getInstance().setChildScene(new EndDialog(ResourcesManager.getInstance().camera, String.valueOf(GameManager.getInstance().getCurrentScore())), false, true, true);
                ScoreManager.getInstance().submitScore(GameManager.getInstance().getCurrentScore(), 3);
            }
        });
    }

    @Override
    public void moveAllBubblesUp() {

    }

    @Override
    public void moveAllBubblesRight() {

    }

    @Override
    public void moveAllBubblesDown() {

    }

    @Override
    public void moveAllBubblesLeft() {

    }

    @Override
    public void moveBubblesUp(int pX, int pY) {

    }

    @Override
    public void moveBubblesLeft(int pX, int pY) {

    }

    @Override
    public void moveBubblesRight(int pX, int pY) {

    }

    @Override
    public String[] loadGame() {
        // Reads this mode's stored game from SettingsManager. hasSavedGame and deleteSaveGame use
        // the same scene-type key.
        return SettingsManager.getInstance().loadGame(SceneManager.SceneType.SCENE_UNLIMITED_GAME);
    }

    @Override
    public boolean hasSavedGame() {
        return SettingsManager.getInstance().hasPreviousGames(SceneManager.SceneType.SCENE_UNLIMITED_GAME);
    }

    @Override
    public void deleteSaveGame() {
        SettingsManager.getInstance().deletePreviousGames(SceneManager.SceneType.SCENE_UNLIMITED_GAME);
    }
}
