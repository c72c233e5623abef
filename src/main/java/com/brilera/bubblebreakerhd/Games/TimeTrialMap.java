/*
 * Time-trial version of the Map. It refills blank cells with random bubbles that drop in from
 * above the board, and it compacts the board through the inherited moveBubblesDown and the
 * one-argument moveBubblesRight. Scores and the end dialog go to the UnlimitedGameScene it shares
 * with unlimited mode, so that scene must already exist. There is no saved game: hasSavedGame is
 * always false and loadGame returns a single null entry.
 */
package com.brilera.bubblebreakerhd.Games;

import android.util.Log;

import com.brilera.bubblebreakerhd.Dialogs.EndDialog;
import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.GameManager;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.scoreloop.ScoreManager;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;

public class TimeTrialMap extends Map{

    private final float BUBBLE_SIZE = 42;
    private static final float PADDING_X = 9;


    public TimeTrialMap(){
    }

    protected void getNextBubbles() {
        Log.v("BBHD", "GetNextBubbles called!");
        Random generator = new Random();
        // The engine lock keeps the update thread off the sprites while every cell is detached.
        // The lock is released before the refill loops run.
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
                    // A blank cell gets a bubble whose start row is -(y + 1), so each new bubble
                    // begins above the board: row 0 starts at -1 and row 3 at -4. The bubble type
                    // is nextInt(5) + 1, which is in the range 1 to 5.
                    Map.getInstance().getTable()[x][y] = new Bubble(x,((y + 1) * -1),x,y,generator.nextInt(5) + 1);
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
        // This creates the shared Map instance lazily. The scene it returns is the
        // UnlimitedGameScene constructed most recently, or null if none has been.
        if(INSTANCE == null) INSTANCE = new TimeTrialMap();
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
        // Rows go from 15 down to 1 and columns from 10 down to 0, so row 0 is never passed to
        // moveBubblesDown. The column pass that follows also skips column 0.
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
        // The 0.7 second delay runs on the scene. Only when it ends does the dialog appear,
        // showing the current score as text, and that score is submitted together with the literal
        // 3.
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
        return new String[1];
    }

    @Override
    public boolean hasSavedGame() {
        return false;
    }

    @Override
    public void deleteSaveGame() {

    }
}
