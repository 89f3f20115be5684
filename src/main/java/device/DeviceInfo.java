/*
 * Static helpers with no state. getDeviceId reads the system setting, and compress and encode turn
 * text into single-line Base64 strings.
 */
package device;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * The device's id and the encodings the uploads use: compress is gzip then Base64, encode is
 * Base64 of the text's UTF-8 bytes.
 */
public class DeviceInfo {

    // The Android id; null when the system has none.
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // "" when the text cannot be compressed.
    public static String compress(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream before the bytes are read below. Closing
        // writes the gzip trailer, so reading any earlier would give a cut-off stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            // A null text throws NullPointerException here, and the catch turns it into the ""
            // result.
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Unlike compress, a null text here throws NullPointerException to the caller.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
