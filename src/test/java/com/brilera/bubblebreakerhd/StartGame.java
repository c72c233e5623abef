package com.brilera.bubblebreakerhd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilera.bubblebreakerhd.Managers.SceneManager;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run by the README's start command: launches GameActivity in Robolectric (the host),
 * lets the clock run past the splash and prints the current scene and the main menu's items.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        System.out.println("Current scene: " + SceneManager.getInstance().getCurrentSceneType());
        IEntity menu = SceneManager.getInstance().getCurrentScene().getChildScene();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildByIndex(i) instanceof IMenuItem) {
                System.out.println("Menu item: " + ((Text) menu.getChildByIndex(i).getChildByIndex(0)).getText());
            }
        }
    }
}
