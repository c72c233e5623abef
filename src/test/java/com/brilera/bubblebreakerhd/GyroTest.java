/*
 * Robolectric tests for the Gyro mode's tilt play, fed from a shadow accelerometer. A direction
 * past the threshold shows its arrow on the camera HUD at once. The bubbles move only when 36
 * identical readings in a row agree. Once the arrow hides, a countdown starts, and when it runs
 * out the board is finished and the end dialog appears. The tests also check that the exit
 * dialog's No and other game modes leave no arrow or countdown behind.
 */
package com.brilera.bubblebreakerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import com.brilera.bubblebreakerhd.Dialogs.EndDialog;
import com.brilera.bubblebreakerhd.Elements.Game.GyroCountDown;
import com.brilera.bubblebreakerhd.Elements.Game.Map;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SettingsManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Android's accelerometer axes: x < 0 with the right edge down, y > 0 upright, y < 0 upside down. */
public class GyroTest extends GameTestBase {
    /**
     * Standard gravity in m/s², the reading of an axis that points straight down.
     */
    private static final float G = 9.8f;

    private static SensorManager sensors() {
        return RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    }

    @Override
    protected void beforeLaunch() {
        // The sensor has to exist before the activity starts, or the game finds no accelerometer
        // to listen to.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * Sends pReadings identical readings with timestamps 0, 1, 2 and so on to every registered
     * listener.
     */
    private void tilt(float pX, float pY, int pReadings) {
        Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < pReadings; i++) {
            shadowOf(sensors()).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { pX, pY, 0 }).setTimestamp(i).build());
        }
    }

    /**
     * Searches direct children only and matches on texture region identity, which tells apart
     * sprites that share a class.
     */
    private static IEntity find(IEntity pParent, Object pTextureRegion) {
        for (int i = 0; i < pParent.getChildCount(); i++) {
            IEntity child = pParent.getChildByIndex(i);
            if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == pTextureRegion) {
                return child;
            }
        }
        return null;
    }

    private static TiledSprite arrow() {
        return (TiledSprite) find(ResourcesManager.getInstance().camera.getHUD(), ResourcesManager.getInstance().mArrowsTextureRegion);
    }

    private IEntity countDown() {
        return find(scene(), ResourcesManager.getInstance().mCountDownBackgroundTextureRegion);
    }

    /**
     * A hidden countdown reads as "hidden", so a single assertion covers both visibility and
     * value.
     */
    private String countDownText() {
        return countDown().isVisible() ? ((Text) countDown().getChildByIndex(0)).getText().toString() : "hidden";
    }

    @Test
    public void tiltMovesTheBubblesAndTheCountdownEndsAFinishedBoard() {
        toMenu();
        storeSave("saveGameGyro", save(0, "1.2........"));
        choose("Gyro");
        int played = SettingsManager.getInstance().getPlayedGameCount();

        // Right edge down: the arrow points right, and the reading whose 35 predecessors agree moves.
        tilt(-G, 0, 35);
        // Tile 3 is the right-pointing arrow, shown already on the 35th reading while the bubbles
        // have not yet moved.
        assertTrue(arrow().isVisible());
        assertEquals(3, arrow().getCurrentTileIndex());
        assertEquals(1, colours()[0][15]);
        // The 36th reading moves the row: the 1 slides from x 0 to x 9 and the 2 stays against the
        // right edge at x 10.
        tilt(-G, 0, 1);
        assertEquals(0, colours()[0][15]);
        assertEquals(1, colours()[9][15]);
        assertEquals(2, colours()[10][15]);

        // After 0.6 seconds the arrow hides and the countdown starts at 5; 1.5 seconds later it
        // shows 3.
        run(0.6f);
        assertFalse(arrow().isVisible());
        assertEquals("5", countDownText());
        run(1.5f);
        assertEquals("3", countDownText());
        // An extra updateCountDown call leaves the shown value unchanged.
        GyroCountDown.getInstance().updateCountDown();
        assertEquals("3", countDownText());
        // cellX(10) - 20 = 429, the left edge of cell 10, so the moved bubble's sprite has
        // finished sliding into place.
        assertEquals(cellX(10) - 20, Map.getInstance().getTable()[10][15].getImageSprite().getX(), 0.01f);

        // Upright: a new direction resets the countdown, which starts again once the arrow hides.
        tilt(0, G, 1);
        assertTrue(arrow().isVisible());
        assertEquals("hidden", countDownText());
        run(0.6f);
        assertEquals("5", countDownText());
        // Four seconds after the countdown restarts, there is still no dialog; 0.8 seconds later
        // the end dialog is up and one more game is counted as played.
        run(4);
        assertNull(scene().getChildScene());
        run(0.8f);
        assertTrue(scene().getChildScene() instanceof EndDialog);
        assertEquals(played + 1, SettingsManager.getInstance().getPlayedGameCount());
    }

    @Test
    public void directionsBeyondTheThresholdsShowTheirArrowAndMoveOnceSettled() {
        toMenu();
        storeSave("saveGameGyro", save(0, ".....1....."));
        choose("Gyro");

        // Single readings never settle: each shows its arrow and nothing moves.
        float t = 2.6f;
        float[][] readings = { { t, -t }, { 0, t }, { 0, -t }, { -t, 0 }, { t, 0 }, { -t, t }, { t, t }, { -t, -t } };
        int[] tiles = { 0, 6, 1, 3, 4, 7, 5, 2 };
        for (int i = 0; i < tiles.length; i++) {
            tilt(readings[i][0], readings[i][1], 1);
            assertEquals("reading " + i, tiles[i], arrow().getCurrentTileIndex());
        }
        assertEquals(1, colours()[5][15]);

        // 35 readings still move nothing; the 36th sends the lone bubble from (5,15) to the
        // top-left corner (0,0).
        tilt(t, -t, 35);
        assertEquals(1, colours()[5][15]);
        tilt(t, -t, 1);
        assertEquals(1, colours()[0][0]);

        // Up to 2.5 is no tilt, and with no tilt the bubbles fall down.
        tilt(2.5f, -2.5f, 36);
        assertEquals(1, colours()[0][15]);
    }

    @Test
    public void exitDialogsNoClearsTheArrowAndTheCountdown() {
        toMenu();
        storeSave("saveGameGyro", save(0, "1.2........"));
        choose("Gyro");
        tilt(0, G, 1);
        run(0.6f);
        assertEquals("5", countDownText());

        // Opening the exit dialog and answering No hides the running countdown.
        key(KeyEvent.KEYCODE_BACK);
        tap(item(scene().getChildScene(), "No"));
        assertEquals("hidden", countDownText());
        // A fresh arrow is cleared by No as well, and six seconds later no countdown has started
        // and no dialog is up.
        tilt(-G, 0, 1);
        key(KeyEvent.KEYCODE_BACK);
        tap(item(scene().getChildScene(), "No"));
        assertFalse(arrow().isVisible());
        run(6);
        assertEquals("hidden", countDownText());
        assertNull(scene().getChildScene());
    }

    @Test
    public void otherModesIgnoreTiltAndTheNextGyroGameCountsFromFiveAgain() {
        toMenu();
        storeSave("saveGameGyro", save(0, "1.2........"));
        choose("Gyro");
        tilt(0, G, 1);
        run(6);
        tap(item(scene().getChildScene(), "Quit"));
        run(0.5f);

        storeSave("saveGameSimple", save(0, "1.........2"));
        choose("Simple");
        // In Simple, 40 readings tilted right and upside down and a second of clock leave both
        // bubbles where they were.
        tilt(-G, -G, 40);
        run(1);
        assertEquals(1, colours()[0][15]);
        assertEquals(2, colours()[10][15]);
        key(KeyEvent.KEYCODE_BACK);
        tap(item(scene().getChildScene(), "Yes"));
        run(0.5f);

        // A pop that leaves no group starts the countdown; the finished one above must not carry over.
        storeSave("saveGameGyro", save(0, "113........"));
        choose("Gyro");
        tapCell(0, 15);
        run(1.2f);
        assertEquals("4", countDownText());
        assertNull(scene().getChildScene());
    }
}
