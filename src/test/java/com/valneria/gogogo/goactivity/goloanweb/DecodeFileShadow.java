/*
 * Replaces BitmapFactory.decodeFile under Robolectric by opening the file and handing the stream
 * and the caller's options to decodeStream, so fields such as outMimeType are filled just as for a
 * stream.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Robolectric's BitmapFactory reads an image's type (outMimeType) in decodeStream only; a device
 * reads it in decodeFile too, which ImageUtils relies on. This makes decodeFile go through
 * decodeStream.
 */
@Implements(BitmapFactory.class)
public class DecodeFileShadow extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(pathName)) {
            // The try block closes the stream after decoding; the null padding rect matches
            // decodeFile, which takes none.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A missing or unreadable file yields null instead of an exception.
            return null;
        }
    }
}
