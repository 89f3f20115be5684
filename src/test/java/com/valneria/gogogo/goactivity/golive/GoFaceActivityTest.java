/*
 * Registers one front-facing camera with the camera service, then opens the face photo activity
 * the way a caller does and waits until CameraX has bound its ImageCapture use case. The camera is
 * added before the activity is built so it is there when the activity binds. The test then presses
 * back and checks the cancelled result, the finishing state and that the use case is unbound once
 * the activity is destroyed.
 */
package com.valneria.gogogo.goactivity.golive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import androidx.camera.core.ImageCapture;

import com.gotoloan.cash.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import testing.Await;

/**
 * The face photo screen binds CameraX to the front camera (the phone's stand-in has one, and only
 * a front one). The capture itself needs frames that no stand-in camera delivers: its result reaches
 * the loan web page as an activity result in GoLoanWwActViewTest.
 */
@RunWith(RobolectricTestRunner.class)
public class GoFaceActivityTest {

    /**
     * Describes the camera as front-facing with a full hardware level, one capability entry and
     * two output sizes per format, then registers it under id "1" with the camera service.
     */
    private static void addFrontCamera() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics set = shadowOf(front);
        set.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        set.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        set.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        set.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int halFormat : new int[]{0x21, 0x22, 0x23}) { // BLOB (JPEG), PRIVATE, YUV_420_888
            // Both 640x480 and 320x240 are offered in each format, so every use case has a size to
            // pick.
            sizes.addOutputSize(halFormat, new Size(640, 480)).addOutputSize(halFormat, new Size(320, 240));
        }
        set.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("1", front);
    }

    @Test
    public void opensBindsTheFrontCameraAndBackCancels() {
        addFrontCamera();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(page.getCacheDir(), "face.jpg");
        // start launches for a result with the given request code and puts the target path in the
        // intent; that same intent is used to build the activity below, as a real launch would.
        GoFaceActivity.start(page, photo, 1001);
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(photo.getAbsolutePath(), intent.getStringExtra(GoFaceActivity.PARAM_FILES_PATH));

        ActivityController<GoFaceActivity> controller = Robolectric.buildActivity(GoFaceActivity.class, intent).setup();
        GoFaceActivity face = controller.get();
        // Binding completes asynchronously, so the test polls until the provider exists, the use
        // case is created and the provider reports it bound.
        Await.until(() -> face.cameraProvider != null && face.imageCapture != null
                && face.cameraProvider.isBound(face.imageCapture));
        assertEquals(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY, face.imageCapture.getCaptureMode());
        // The path extra is kept as filePath, where the captured photo is to be written.
        assertEquals(photo.getAbsolutePath(), face.filePath);

        // Back without a photo reports RESULT_CANCELED and finishes the activity.
        face.findViewById(R.id.img_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(face).getResultCode());
        assertTrue(face.isFinishing());
        // Only after the full lifecycle has run to destroy is the use case checked as released.
        controller.pause().stop().destroy();
        assertFalse(face.cameraProvider.isBound(face.imageCapture));
    }
}
