/*
 * Tests GoCamPreview's choice of preview size and ShakeDetector's reporting rules. The helper open
 * registers preview sizes on the Robolectric camera, lets a new preview open the camera through
 * surfaceCreated, checks that the picture size equals the preview size and returns that size. The
 * shake test feeds accelerometer events, with real 550 ms sleeps where stillness must last, and
 * counts the listener's calls.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The camera preview's 16:9 size choice and the shake detector's thresholds that refocus it. */
@RunWith(RobolectricTestRunner.class)
public class GoCamPreviewTest {

    private static Camera.Size open(int... sizes) {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // initSupportedPreviewSizes starts an empty list, so only the sizes passed in are offered.
        shadowOf(parameters).initSupportedPreviewSizes();
        for (int i = 0; i < sizes.length; i += 2) shadowOf(parameters).addSupportedPreviewSize(sizes[i], sizes[i + 1]);
        // The parameters are written back and this handle released before the preview opens the
        // camera itself and reads them.
        camera.setParameters(parameters);
        camera.release();

        GoCamPreview preview = new GoCamPreview(RuntimeEnvironment.getApplication());
        preview.surfaceCreated(preview.getHolder());
        Camera.Parameters chosen = preview.camera.getParameters();
        assertEquals(chosen.getPreviewSize().width, chosen.getPictureSize().width);
        assertEquals(chosen.getPreviewSize().height, chosen.getPictureSize().height);
        return chosen.getPreviewSize();
    }

    @Test
    public void previewTakesTheWidestTrueSixteenNineSizeElseFullHd() {
        // 960x540 and 1280x720 are exact 16:9 and the wider wins; 854x480 is close but not exact
        // (854 x 9 = 7686, 480 x 16 = 7680), 2400x1080 is wider still and 640x480 is 4:3, so none
        // of these counts.
        Camera.Size size = open(640, 480, 960, 540, 1280, 720, 854, 480, 2400, 1080);
        assertEquals(1280, size.width);
        assertEquals(720, size.height);

        // With no exact 16:9 size offered the preview falls back to 1920x1080, even though that
        // size is not in the list.
        size = open(320, 240, 854, 480);
        assertEquals(1920, size.width);
        assertEquals(1080, size.height);
    }

    @Test
    public void shakeIsReportedOnceAfterHalfASecondOfStillnessFollowingMovement() throws Exception {
        ShakeDetector detector = new ShakeDetector(RuntimeEnvironment.getApplication());
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        int[] shakes = {0};
        detector.setListener(() -> shakes[0]++);
        float[][] readings = {
                {0, 0, 9.8f}, {1, 0, 9.8f}, null, {1, 0, 9.8f},   // one axis by 1 (1.0): no movement
                {2, 1, 9.8f}, {2, 1, 9.8f}, {2, 1, 9.8f},          // two axes by 1 (1.41): movement, then still
                null, {2, 1, 9.8f}, {2.5f, 1.5f, 9.8f}             // still 0.5 s later: one shake only
        };
        // expected[i] is the shake count after reading i; each null entry sleeps 550 ms, just past
        // the half second of stillness the detector waits for.
        int[] expected = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1};
        for (int i = 0; i < readings.length; i++) {
            if (readings[i] == null) Thread.sleep(550);
            else detector.onSensorChanged(SensorEventBuilder.newBuilder(sensor, readings[i]).build());
            assertEquals("after reading " + i, expected[i], shakes[0]);
        }

        // While suspended, a large jump followed by stillness, and a reading after another 550 ms,
        // must leave the count at the one shake already reported.
        detector.suspended = true;
        for (float[] reading : new float[][]{{5, 5, 5}, {0, 0, 9.8f}, {0, 0, 9.8f}}) {
            detector.onSensorChanged(SensorEventBuilder.newBuilder(sensor, reading).build());
        }
        Thread.sleep(550);
        detector.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[]{0, 0, 9.8f}).build());
        assertEquals(1, shakes[0]);
    }
}
