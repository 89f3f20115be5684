/*
 * Saves images to the device gallery and reads content URIs as Base64, through one lazily created
 * shared instance. saveImageAsync downloads a URL with Glide on a background thread and posts the
 * downloaded file to the main thread. There, API 29 and later write it through MediaStore into a
 * Pictures folder named after the app. Older versions use MediaStore.Images.Media.insertImage
 * followed by a media scan. SaveCallback receives the outcome on the main thread, false when the
 * download or the write failed.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import com.gotoloan.cash.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSaver {
    public interface SaveCallback {
        void onSaved(boolean success);
    }

    /**
     * Results are posted here so callbacks run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so downloads run one at a time in the order requested.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ImageSaver instance;

    /**
     * Double-checked creation; the first instance is reused for the rest of the process.
     */
    public static ImageSaver getInstance() {
        if (instance == null) {
            synchronized (ImageSaver.class) {
                if (instance == null) {
                    instance = new ImageSaver();
                }
            }
        }
        return instance;
    }

    /**
     * Pre-Q path that copies the file into the gallery under its file name and then asks the media
     * scanner to index the original path. Returns false only when insertImage throws; the scan
     * finishes later and does not affect the result.
     */
    public boolean insertImageToGallery(Context context, String path) {
        File file = new File(path);
        try {
            // Example: a path ending in /cache/photo.jpg gives photo.jpg; a path with no '/' keeps
            // the whole string, since lastIndexOf returns -1.
            String displayName = path.substring(path.lastIndexOf('/') + 1);
            MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    file.getAbsolutePath(),
                    displayName,
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        MediaScannerConnection.scanFile(
                context,
                new String[]{file.getAbsolutePath()},
                null,
                (p, u) -> notifyMediaScanner(context, p, u)
        );
        return true;
    }

    public void saveImageAsync(Context context, String url, SaveCallback callback) {
        executor.execute(() -> loadAndSave(context, url, callback));
    }

    /**
     * Runs on the executor because get() blocks until Glide finishes, at the original size.
     */
    private void loadAndSave(Context context, String url, SaveCallback callback) {
        // A failed or interrupted download leaves src null, which deliverSaveResult reports as
        // false.
        File src = null;
        try {
            src = com.bumptech.glide.Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into a final local so the posted lambda can capture it.
        File finalSrc = src;
        mainHandler.post(() -> deliverSaveResult(finalSrc, context, callback));
    }

    /**
     * Runs on the main thread and picks saveToGallery on Q and later or insertImageToGallery
     * before that. A null file skips both and reports false.
     */
    private void deliverSaveResult(File src, Context context, SaveCallback callback) {
        boolean succeed = false;
        if (src != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                succeed = saveToGallery(context, src, context.getString(R.string.app_name));
            } else {
                succeed = insertImageToGallery(context, src.getAbsolutePath());
            }
        }
        callback.onSaved(succeed);
    }

    /**
     * Called from the scan completion callback with the URI the scanner assigned.
     */
    public static void notifyMediaScanner(Context context, String path, Uri uri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * Creates a MediaStore row and streams the file into it in 4096-byte chunks. Returns true only
     * if an output stream opened and the copy ended without IOException.
     */
    public static boolean saveToGallery(Context context, File srcFile, String albumName) {
        ContentValues values = new ContentValues();

        String name = srcFile.getAbsolutePath();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name.substring(name.lastIndexOf('/') + 1));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.TITLE, "Image.png");
        // RELATIVE_PATH exists only from API 29, matching the Q check in deliverSaveResult.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + albumName);

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // insert may return null; then no stream opens, nothing is copied and the result is false.
        Uri insertUri = resolver.insert(external, values);

        BufferedInputStream inputStream = null;
        OutputStream os = null;
        boolean result = false;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(srcFile));
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri);
            }

            if (os != null) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            }
            // A null stream means no row or no stream, and both give false.
            result = os != null;
        } catch (IOException e) {
            result = false;
        } finally {
            // Both streams are closed whatever happened; a close failure is only logged and leaves
            // the result unchanged.
            try {
                if (os != null) {
                    os.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An entry that got no image is removed from the gallery.
        if (!result && insertUri != null) resolver.delete(insertUri, null, null);

        return result;
    }
    /**
     * Reads the whole URI into memory and encodes it with line breaks (DEFAULT flag); returns ""
     * when the stream cannot be opened or reading fails.
     */
    public String uriToBase64(Activity activity, Uri uri) {
        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                return "";
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[2048];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
