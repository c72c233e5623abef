/*
 * Checks the start of the game: the splash scene is current right after launch, then toMenu
 * reaches the main menu, the splash scene is disposed and the menu offers all six items.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.entity.scene.Scene;
import org.junit.Test;

public class StartTest extends GameTestBase {
    @Test
    public void startShowsTheSplashThenTheMenuWithItsSixItems() {
        // The splash scene is kept before the switch so its disposal can be checked afterwards.
        Scene splash = ResourcesManager.getInstance().engine.getScene();
        assertEquals(SceneManager.SceneType.SCENE_SPLASH, SceneManager.getInstance().getCurrentSceneType());

        toMenu();

        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
        assertTrue(splash.isDisposed());
        // Only the lookup of each label matters here; the items found are not used.
        for (String label : new String[] { "Simple", "Continous", "Unlimited", "Gyro", "Achievements", "High Scores" }) {
            item(scene().getChildScene(), label);
        }
    }
}
