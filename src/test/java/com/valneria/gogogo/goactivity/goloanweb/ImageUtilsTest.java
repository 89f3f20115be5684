/*
 * Checks ImageUtils.compressIfNeeded with a limit of 300 against PNG files written by noisyPng. A
 * small file must come back byte for byte as Base64, a large one must come back smaller and as a
 * JPEG, and a missing file must get a null answer. compress turns the callback into a return
 * value: it stores the Base64 string in a one-slot array and polls with Await until the slot is
 * filled.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.util.Base64;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.Await;

/** compressIfNeeded: over the limit the photo is compressed (Luban), under it sent as it is. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodeFileShadow.class)
public class ImageUtilsTest {

    static File noisyPng(File dir, int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding with the side makes each size's pixels repeatable. Random RGB barely compresses,
        // so a side of 200 gives about 120,000 bytes of pixel data and a side of 1000 about
        // 3,000,000, one on each side of 300 * 1024.
        Random random = new Random(side);
        for (int y = 0; y < side; y++) for (int x = 0; x < side; x++) image.setRGB(x, y, random.nextInt());
        File file = new File(dir, "photo" + side + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private static byte[] compress(File file) {
        // A one-slot array is used because the lambda may only write through an effectively final
        // local.
        String[] result = {null};
        ImageUtils.getInstance().compressIfNeeded(RuntimeEnvironment.getApplication(), file, 300, base64 -> result[0] = base64);
        Await.until(() -> result[0] != null);
        return Base64.decode(result[0], Base64.DEFAULT);
    }

    @Test
    public void onlyAPhotoOverTheLimitIsCompressed() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File small = noisyPng(dir, 200);
        assertTrue(small.length() < 300 * 1024);
        assertArrayEquals(Files.readAllBytes(small.toPath()), compress(small));

        File big = noisyPng(dir, 1000);
        assertTrue(big.length() > 300 * 1024);
        byte[] sent = compress(big);
        assertTrue(sent.length < big.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(sent), null, options);
        assertEquals("image/jpeg", options.outMimeType);

        // a photo that never arrived still gets its answer, with nothing in it
        boolean[] answered = {false};
        // The flag is checked without waiting, so the test expects the null answer for a missing
        // file before compressIfNeeded returns.
        ImageUtils.getInstance().compressIfNeeded(RuntimeEnvironment.getApplication(), new File(dir, "none.jpg"), 300,
                base64 -> answered[0] = base64 == null);
        assertTrue(answered[0]);
    }
}
