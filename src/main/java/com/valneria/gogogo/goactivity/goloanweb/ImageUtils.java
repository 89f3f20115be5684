/*
 * Turns an image file into Base64 text, first running it through Luban when it is larger than a
 * limit in KB. compressIfNeeded chooses between compressing and encoding directly, and every
 * branch ends in convertAndDeliver. convertAndDeliver reads the header for the format, re-encodes
 * HEIF or HEIC as JPEG and hands the text to the callback. getImageFormat and readImageSize decode
 * bounds only, so no pixels are loaded for them.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

/**
 * Singleton helpers that shrink an image if needed and always hand back its Base64 text through a
 * Base64Callback.
 */
public class ImageUtils {

    /**
     * Created lazily by getInstance; the class keeps no other state.
     */
    public static ImageUtils instance;

    public interface Base64Callback {
        void onResult(String base64);
    }

    public static ImageUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUtils.class) {
                if (instance == null) {
                    instance = new ImageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * A missing or empty file goes straight to convertAndDeliver. Example with maxKB 200: 358400
     * bytes >> 10 = 350 KB goes to Luban, while 150 KB is encoded as is. Sizes round down to whole
     * KB, so 205721 bytes counts as 200 and is not compressed.
     */
    public void compressIfNeeded(Context context, File inputFile, int maxKB, Base64Callback callback) {
        if (!inputFile.exists() || inputFile.length() == 0) {
            if (callback != null)
                convertAndDeliver(callback, inputFile);
            return;
        }

        readImageSize(inputFile);
        long fileSizeInKB = inputFile.length() >> 10;

        if (fileSizeInKB > maxKB) {
            // ignoreBy keeps Luban from shrinking files under maxKB, and the filter skips GIFs and
            // empty paths. Luban answers later, so the callback can fire after this method
            // returns.
            Luban.with(context)
                    .load(inputFile)
                    .ignoreBy(maxKB)
                    .filter(path -> isCompressible(path))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // An empty or missing output falls back to the original file, so the
                            // caller still gets Base64.
                            if (file.exists() && file.length() != 0) {
                                readImageSize(file);
                                convertAndDeliver(callback, file);
                            } else {
                                convertAndDeliver(callback, inputFile);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error also falls back to the original file.
                            convertAndDeliver(callback, inputFile);
                        }
                    })
                    .launch();

        } else {
            convertAndDeliver(callback, inputFile);
        }
    }

    /**
     * False for empty paths and for .gif in any letter case, for example photo.GIF.
     */
    public static boolean isCompressible(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    /**
     * Reads only the header and returns the MIME subtype, for example "image/jpeg" gives "jpeg",
     * and "" for a missing or non-image file.
     */
    public static String getImageFormat(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType == null ? "" : options.outMimeType.split("/")[1];
    }

    /**
     * Returns {width, height} read from the header only; both are -1 when the file cannot be
     * decoded.
     */
    public static int[] readImageSize(File file) {
        int[] i = new int[2];
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        ops.inSampleSize = 1;

        BitmapFactory.decodeFile(file.getAbsolutePath(), ops);
        i[0] = ops.outWidth;
        i[1] = ops.outHeight;
        return i;
    }

    // HEIF/HEIC images are converted to JPEG before being encoded.
    public static void convertAndDeliver(ImageUtils.Base64Callback cb, File f) {
        // Without a callback there is no receiver, so the file is not read.
        if (cb == null) return;
        String format = getImageFormat(f.getPath());
        if (format.equals("heif") || format.equals("heic")) {
            try {
                // Written beside the source under a fixed name, replacing any earlier file of that
                // name.
                File jpgFile = new File(f.getParent(), "image_heif.jpg");

                Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
                try (FileOutputStream fos = new FileOutputStream(jpgFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }

                String base64 = encodeBase64(jpgFile);
                cb.onResult(base64);
                return;
            } catch (Exception e) {
                // A null bitmap or a write error ends here, and the original HEIF file is encoded
                // instead.
                e.printStackTrace();
            }
        }

        String base64 = encodeBase64(f);
        cb.onResult(base64);
    }

    /**
     * Returns null, not "", when the file cannot be opened or read, and convertAndDeliver passes
     * that null on.
     */
    public static String encodeBase64(File file) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }
}
