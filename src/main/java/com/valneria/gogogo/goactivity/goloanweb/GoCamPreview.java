/*
 * Shows the default camera's live preview on a SurfaceView, takes JPEG pictures from it, and
 * refocuses whenever the shared ShakeDetector reports that the device settled after a shake. The
 * surface callbacks drive the camera's life: surfaceCreated opens and configures it,
 * surfaceChanged restarts the preview on the view's surface, and surfaceDestroyed releases it. The
 * host forwards its own onResume and onPause so shake refocusing runs only while it is in the
 * foreground.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class GoCamPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set in surfaceCreated and cleared by releaseCamera or a failed setup; releaseCamera,
     * startPreview, autoFocus and takePicture do nothing while it is null.
     */
    public Camera camera;
    public SurfaceHolder holder = null;
    public ShakeDetector shakeDetector;

    public GoCamPreview(Context context) {
        super(context);
        init(context);
    }

    public GoCamPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoCamPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns null instead of throwing when Camera.open fails, for example when the camera is in
     * use or permission is missing.
     */
    public static Camera openCamera() {
        Camera c;
        try {
            c = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return c;
    }

    /**
     * Runs from every constructor. It registers for surface events and keeps the screen on while
     * the surface is shown. The shared detector is built from the application context.
     */
    public final void init(Context context) {
        holder = getHolder();
        holder.addCallback(this);

        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        shakeDetector = ShakeDetector.getInstance(context.getApplicationContext());
    }

    /**
     * Needed after surfaceDestroyed removes this callback, so a recreated surface reaches
     * surfaceCreated and reopens the camera.
     */
    public void registerHolderCallback() {
        if (holder != null) holder.addCallback(this);
    }

    /**
     * Restarts shake detection from a clean state and sets autoFocus as the listener again,
     * because ShakeDetector.stop cleared it.
     */
    public void onResume() {
        registerHolderCallback();
        if (shakeDetector != null) {
            shakeDetector.start();
            shakeDetector.setListener(this::autoFocus);
        }
    }

    public void onPause() {
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    /**
     * The preview callback is cleared before stopping, and the field is nulled so later calls skip
     * the released camera.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null) camera.startPreview();
    }

    /**
     * Moves from the continuous focus set in surfaceCreated to one auto-focus pass, and only when
     * the device lists auto mode. Any exception is logged and swallowed.
     */
    public void autoFocus() {
        try {
            if (camera != null) {
                Camera.Parameters parameter = camera.getParameters();
                if (parameter.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.cancelAutoFocus();
                    parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.setParameters(parameter);
                    camera.autoFocus(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picks the widest 16:9 size, or null if there is none.
    public final Camera.Size chooseSixteenNineSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            // Example: 1920x1080 and 1280x720 both give 16/9f and the wider 1920x1080 is kept.
            // 1440x1080 gives about 1.33 and is skipped.
            if (ratio == 16 / 9f) {
                if (best == null || size.width > best.width) {
                    best = size;
                }
            }
        }
        return best;
    }

    /**
     * Only the JPEG callback is passed, and shutter and raw are null. The Camera API stops the
     * preview after a picture, so callers resume it with startPreview.
     */
    public void takePicture(Camera.PictureCallback jpeg) {
        if (camera != null) {
            camera.takePicture(null, null, jpeg);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.holder.getSurface() == null) return;
        try {
            // The Camera API wants the preview stopped before the display is set again; a failure
            // here, such as no running preview, is only logged.
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = openCamera();

        int cameraPreviewWidth = 1920;
        int cameraPreviewHeight = 1080;

        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters parameters = camera.getParameters();

                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

                // Portrait rotates both the shown preview and the saved JPEG by 90 degrees;
                // landscape leaves both at 0.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    parameters.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    parameters.setRotation(0);
                }

                List<Camera.Size> sList = parameters.getSupportedPreviewSizes();
                // Example: with 1280x720 and 1920x1080 listed, preview and picture both become
                // 1920x1080. With only 640x480 listed, the 1920x1080 fallback is requested.
                Camera.Size size = chooseSixteenNineSize(sList);
                if (size != null) {
                    parameters.setPreviewSize(size.width, size.height);
                    cameraPreviewWidth = size.width;
                    cameraPreviewHeight = size.height;
                } else {
                    parameters.setPreviewSize(cameraPreviewWidth, cameraPreviewHeight);
                }
                parameters.setPictureSize(cameraPreviewWidth, cameraPreviewHeight);

                camera.setParameters(parameters);
                camera.startPreview();
                autoFocus();

            } catch (Exception e) {
                // The retry applies only the orientation on freshly read parameters, without
                // setting focus mode or sizes again.
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        camera.setDisplayOrientation(90);
                        parameters.setRotation(90);
                    } else {
                        camera.setDisplayOrientation(0);
                        parameters.setRotation(0);
                    }
                    camera.setParameters(parameters);
                    camera.startPreview();
                    autoFocus();
                } catch (Exception ex) {
                    e.printStackTrace();
                    // After both attempts fail, camera is released and set to null, so the null
                    // checks elsewhere skip it.
                    camera.release();
                    camera = null;
                }
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Removes this callback until registerHolderCallback re-adds it, then frees the camera for
        // other users.
        holder.removeCallback(this);
        releaseCamera();
    }
}
