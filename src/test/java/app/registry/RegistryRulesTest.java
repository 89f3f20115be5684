/*
 * Checks four lookup structures against fixed expectations. DataRegistry groups transcoders into
 * named buckets and matches them by data subclass and resource superclass. The two encoder
 * registries return the first registration whose type accepts a class. ClassListCache keys lists
 * by an ordered class triple, and LoadPathCache keeps a stored miss apart from an absent entry.
 * Each test builds its own instance, so no state is shared between tests, and every asserted list
 * fixes both which entries match and their order.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ordering and matching of the registries and the two class-keyed caches. */
@RunWith(RobolectricTestRunner.class)
public class RegistryRulesTest {

    /**
     * Returns a transcoder that answers null for every resource; the generic parameters let one
     * helper fill each typed slot, and the tests only compare these objects by equality and order.
     */
    private static <T, R> ResourceTranscoder<T, R> transcoder() {
        return (resource, options) -> null;
    }

    @Test
    public void dataRegistryMatchesSubDataAndSuperResourceInBucketThenRegistrationOrder() {
        // Buckets come into being in first-registration order, "a" then "b", and entries inside a
        // bucket keep their registration order, so "a" holds t1, t3, t4 and "b" holds t2, as the
        // next assert shows.
        DataRegistry registry = new DataRegistry();
        ResourceTranscoder<InputStream, String> t1 = transcoder();
        ResourceTranscoder<InputStream, String> t2 = transcoder();
        ResourceTranscoder<FileInputStream, String> t3 = transcoder();
        ResourceTranscoder<InputStream, Integer> t4 = transcoder();
        registry.register("a", t1, InputStream.class, String.class);
        registry.register("b", t2, InputStream.class, String.class);
        registry.register("a", t3, FileInputStream.class, String.class);
        registry.register("a", t4, InputStream.class, Integer.class);

        // FileInputStream data is taken by entries registered for InputStream or FileInputStream,
        // and Object accepts both String and Integer, so all four match, bucket "a" before "b".
        assertEquals(Arrays.asList(t1, t3, t4, t2), registry.getTranscoders(FileInputStream.class, Object.class));
        // InputStream is not a FileInputStream, so t3 drops out, and CharSequence accepts String
        // but not Integer, so t4 drops out too, leaving t1 then t2.
        assertEquals(Arrays.asList(t1, t2), registry.getTranscoders(InputStream.class, CharSequence.class));
        // No entry's data class is a supertype of String, so the answer is an empty list rather
        // than null.
        assertTrue(registry.getTranscoders(String.class, Object.class).isEmpty());
        // String was registered with three entries yet appears once, in first-match order before
        // Integer.
        assertEquals(Arrays.asList(String.class, Integer.class),
                registry.getRegisteredResourceClasses(FileInputStream.class, Object.class));

        // Named buckets move to the front in the given order, a name with no entries such as "x"
        // is still kept in the order, and the unnamed bucket "a" follows them.
        registry.reorder(Arrays.asList("b", "x"));
        assertEquals(Arrays.asList("b", "x", "a"), registry.bucketOrder);
        // Matching follows the new bucket order, so t2 now leads while "a" keeps its internal
        // order t1, t3, t4.
        assertEquals(Arrays.asList(t2, t1, t3, t4), registry.getTranscoders(FileInputStream.class, Object.class));
    }

    @Test
    public void encoderRegistriesGiveTheFirstEntryWhoseTypeTakesTheClass() {
        EncoderRegistry encoders = new EncoderRegistry();
        Encoder<InputStream> streams = (data, file, options) -> true;
        Encoder<FileInputStream> files = (data, file, options) -> true;
        encoders.register(InputStream.class, streams);
        encoders.register(FileInputStream.class, files);
        // Registration order beats closeness of type: the InputStream encoder accepts
        // FileInputStream and was registered first, so the more specific encoder is never reached
        // for that class.
        assertSame(streams, encoders.getEncoder(FileInputStream.class));
        assertNull(encoders.getEncoder(String.class));

        SimpleEncoderRegistry resources = new SimpleEncoderRegistry();
        ResourceEncoder<BitmapDrawable> bitmaps = resourceEncoder();
        ResourceEncoder<Drawable> drawables = resourceEncoder();
        resources.register(BitmapDrawable.class, bitmaps);
        resources.register(Drawable.class, drawables);
        // Here the specific encoder comes first, so BitmapDrawable gets it, while a plain
        // Drawable, which that encoder's type cannot take, falls through to the second entry.
        assertSame(bitmaps, resources.getEncoder(BitmapDrawable.class));
        assertSame(drawables, resources.getEncoder(Drawable.class));
        // Bitmap is not a Drawable, so neither entry accepts it and the lookup gives null.
        assertNull(resources.getEncoder(Bitmap.class));
    }

    /**
     * An encoder that writes nothing and reports failure; only its identity is compared.
     */
    private static <T> ResourceEncoder<T> resourceEncoder() {
        return new ResourceEncoder<T>() {
            @Override
            public EncodeStrategy getEncodeStrategy(Options options) {
                return EncodeStrategy.NONE;
            }

            @Override
            public boolean encode(Resource<T> data, File file, Options options) {
                return false;
            }
        };
    }

    @Test
    public void classListCacheIsKeyedByTheOrderedTriple() {
        ClassListCache cache = new ClassListCache();
        List<Class<?>> models = Collections.singletonList(String.class);
        // An empty cache answers null, not an empty list.
        assertNull(cache.get(String.class, InputStream.class, Drawable.class));
        cache.put(String.class, InputStream.class, Drawable.class, models);
        assertSame(models, cache.get(String.class, InputStream.class, Drawable.class));
        // A second get still returns the same list, so reading does not remove the entry.
        assertSame(models, cache.get(String.class, InputStream.class, Drawable.class));
        // Swapping the first two classes misses, so the key is an ordered triple, not a set.
        assertNull(cache.get(InputStream.class, String.class, Drawable.class));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void decodePathCacheTellsAStoredMissFromANeverStoredTriple() {
        LoadPathCache cache = new LoadPathCache();
        // A triple never stored reads as null.
        assertNull(cache.get(InputStream.class, Bitmap.class, Drawable.class));
        // Storing null records a known miss; the get afterwards returns a value that isEmptyPath
        // recognises, which the test name sets apart from the null of a triple never stored.
        cache.put(InputStream.class, Bitmap.class, Drawable.class, null);
        assertTrue(cache.isEmptyPath(cache.get(InputStream.class, Bitmap.class, Drawable.class)));

        // A LoadPath with one DecodePath that has no decoders and a UnitTranscoder, enough to
        // serve as a stored entry that is not the empty marker.
        LoadPath path = new LoadPath(File.class, File.class, File.class, Collections.singletonList(
                new DecodePath(File.class, File.class, File.class, Collections.emptyList(),
                        new UnitTranscoder<>(), null)), null);
        cache.put(File.class, File.class, File.class, path);
        assertSame(path, cache.get(File.class, File.class, File.class));
        assertFalse(cache.isEmptyPath(path));
    }
}
