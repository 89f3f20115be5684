/*
 * Full-screen front-camera screen that saves one photo to a file path given by the caller. start
 * passes the path as an extra. onCreate sets up the window and calls initViews, which reads the
 * path and asks for the camera provider asynchronously. Once the provider arrives, bindCamera
 * binds preview and capture to this activity's lifecycle, and only then can the capture button
 * take a photo. A saved photo finishes with RESULT_OK, the back button finishes with
 * RESULT_CANCELED, and onDestroy unbinds the camera.
 */
package com.valneria.gogogo.goactivity.golive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.gotoloan.cash.R;

import java.io.File;

import androidx.camera.core.CameraSelector;

import com.google.common.util.concurrent.ListenableFuture;

public class GoFaceActivity extends AppCompatActivity {
    /**
     * Intent key under which start passes the output path and initViews reads it back.
     */
    public static String PARAM_FILES_PATH = "param_files_path";

    public PreviewView previewView;
    /**
     * Null until bindCamera runs, and takePhoto does nothing while it is null.
     */
    public ImageCapture imageCapture;
    public ProcessCameraProvider cameraProvider;
    /**
     * Output path from the launching intent. A null or empty value makes takePhoto do nothing.
     */
    public String filePath = null;

    /**
     * Runs on the main thread once the provider future completes. A failed future or an error
     * while binding is printed and swallowed.
     */
    private void onProviderReady(ListenableFuture<ProcessCameraProvider> future) {
        try {
            cameraProvider = future.get();
            bindCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back finishes with RESULT_CANCELED and an empty intent.
     */
    private void onBackClick(View v) {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void onTakePhotoClick(View v) {
        takePhoto();
    }

    /**
     * The photo is written to exactly outputFile's absolute path. The result Intent carries no
     * data, so the caller reads that path after RESULT_OK for requestCode.
     */
    public static void start(Activity activity, File outputFile, int requestCode) {
        Intent intent = new Intent(activity, GoFaceActivity.class);
        intent.putExtra(PARAM_FILES_PATH, outputFile.getAbsolutePath());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Unbinding first removes any use cases bound earlier, so only these three stay bound to this
     * activity's lifecycle. The 600x600 size is only a target, and CameraX picks the nearest size
     * the camera supports.
     */
    public final void bindCamera() {
        Preview preview = new Preview.Builder().build();
        imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetResolution(new Size(600, 600))
                .build();

        cameraProvider.unbindAll();
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .build();
        CameraSelector cameraSelector =
                new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();

        // Preview frames reach previewView through its surface provider, which is why previewView
        // must already be found when this runs.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                imageCapture,
                imageAnalysis,
                preview);
    }

    /**
     * previewView is looked up here before the listener fires, because bindCamera reads it. The
     * listener is posted to the main executor, so it runs after this method returns.
     */
    public void initViews() {
        filePath = getIntent().getStringExtra(PARAM_FILES_PATH);
        previewView = findViewById(R.id.preview_view);
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> onProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(this));

        findViewById(R.id.img_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.img_take_photo).setOnClickListener(this::onTakePhotoClick);
    }


    /**
     * Returns without effect if the camera is not bound yet or no path was given. The image is
     * written to filePath. On success the activity finishes with RESULT_OK, and on error it stays
     * open.
     */
    public final void takePhoto() {
        if (imageCapture == null) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        ImageCapture.OutputFileOptions.Builder builder = new ImageCapture.OutputFileOptions.Builder(new File(filePath));
        ImageCapture.OutputFileOptions outputOptions = builder.build();
        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                    }
                });
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title request has to come before setContentView, which is why the layout is set
        // last here.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is made full screen at full brightness before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;//设置当前窗体亮度
        window.setAttributes(layoutParams);
        setContentView(R.layout.activity_face);
        initViews();
    }

    /**
     * Releases the camera use cases if the provider was obtained. If the activity ends before
     * that, there is nothing to unbind.
     */
    public void onDestroy() {
        super.onDestroy();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }
}
