/*
 * Checks which models the URI and string loaders accept and what they pass to the loader they
 * wrap, using Echo, a wrapped loader that records its last call. It also checks UnitModelLoader
 * and the three UriLoader factories built on Robolectric's content resolver. Echo delegates to
 * UnitModelLoader, so each LoadData it returns is keyed by the exact model it received. Tests can
 * then compare that key with the model Echo recorded. Every call passes the one shared Options
 * instance, so assertSame proves the options reach the wrapped loader untouched.
 */
package app.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** handles/buildLoadData of the Uri and String loaders and the unit loader. */
@RunWith(RobolectricTestRunner.class)
public class UriModelLoadersTest {
    /**
     * Shared by the calls so identity checks such as assertSame(options, http.options) can prove
     * pass-through rather than mere equality.
     */
    private final Options options = new Options();

    /** Hands its model back as the data and keeps what it was given, declining the models in declined. */
    static final class Echo<M> implements ModelLoader<M, M> {
        /**
         * Matched with List.contains, so by equals: a Uri parsed again from the same string is
         * declined too.
         */
        final List<Object> declined = new ArrayList<>();
        /**
         * Holds only the latest call's arguments and stays null until buildLoadData is first
         * reached, which is how the tests tell a call never happened.
         */
        M model;
        int width;
        Options options;

        @Override
        public LoadData<M> buildLoadData(M model, int width, int height, Options options) {
            this.model = model;
            this.width = width;
            this.options = options;
            // The returned key is ObjectKey of this same model, which the key check in the HTTP
            // test compares against the recorded model.
            return UnitModelLoader.<M>getInstance().buildLoadData(model, width, height, options);
        }

        @Override
        public boolean handles(M model) {
            return !declined.contains(model);
        }
    }

    @Test
    public void httpUriLoaderTakesOnlyHttpSchemesAndHandsOnTheWholeUriAsGlideUrl() {
        Echo<GlideUrl> http = new Echo<>();
        HttpUriLoader<GlideUrl> loader = new HttpUriLoader<>(http);
        assertTrue(loader.handles(Uri.parse("http://h/a.png")));
        assertTrue(loader.handles(Uri.parse("https://h/a.png")));
        // The scheme match is case-sensitive as asserted: "HTTP" is refused, as are other schemes
        // and a string with no scheme at all.
        assertFalse(loader.handles(Uri.parse("HTTP://h/a.png")));
        assertFalse(loader.handles(Uri.parse("file:///a.png")));
        assertFalse(loader.handles(Uri.parse("h/a.png")));

        ModelLoader.LoadData<GlideUrl> data =
                loader.buildLoadData(Uri.parse("https://h/a.png?s=1#top"), 40, 30, options);
        // Query and fragment survive: the whole Uri string becomes the GlideUrl, not just scheme,
        // host and path.
        assertEquals("https://h/a.png?s=1#top", http.model.toStringUrl());
        assertEquals(new ObjectKey(http.model), data.sourceKey);
        assertEquals(40, http.width);
        assertSame(options, http.options);
    }

    @Test
    public void stringUriLoaderTurnsPathsIntoFileUrisAndNullsWhatTheUriLoaderDeclines() {
        Echo<Uri> uris = new Echo<>();
        StringUriLoader<Uri> loader = new StringUriLoader<>(uris);
        // The empty string passes handles, yet buildLoadData gives null without reaching the
        // wrapped loader, since uris.model is still null afterwards.
        assertTrue(loader.handles(""));
        assertNull(loader.buildLoadData("", 1, 1, options));
        assertNull(uris.model);

        loader.buildLoadData("/sdcard/a.png", 1, 1, options);
        // An absolute path is wrapped as a file Uri, giving three slashes after "file:".
        assertEquals("file:///sdcard/a.png", uris.model.toString());
        loader.buildLoadData("img/a.png", 1, 1, options);
        assertEquals("file", uris.model.getScheme());
        // A relative path still becomes an absolute file path; its prefix depends on the working
        // directory, so only the start and the end are checked.
        assertTrue(uris.model.getPath().startsWith("/") && uris.model.getPath().endsWith("/img/a.png"));
        loader.buildLoadData("content://media/a", 1, 1, options);
        // A string that already has a scheme is parsed as it is instead of being treated as a
        // path.
        assertEquals(Uri.parse("content://media/a"), uris.model);

        uris.declined.add(Uri.parse("content://media/b"));
        // Once the wrapped loader declines the parsed Uri, the string loader returns null instead
        // of load data.
        assertNull(loader.buildLoadData("content://media/b", 1, 1, options));
    }

    @Test
    public void unitLoaderHandsTheModelBackAtOnceKeyedByItself() {
        // StringBuilder keeps Object's identity equals, so the ObjectKey match below holds only
        // for this very instance.
        StringBuilder model = new StringBuilder("m");
        ModelLoader.LoadData<StringBuilder> data =
                UnitModelLoader.<StringBuilder>getInstance().buildLoadData(model, 5, 5, options);
        assertEquals(new ObjectKey(model), data.sourceKey);
        assertEquals(StringBuilder.class, data.fetcher.getDataClass());
        Object[] got = new Object[1];
        // Nothing waits after loadData, so the callback must run before loadData returns for
        // got[0] to be filled.
        data.fetcher.loadData(Priority.HIGH, new DataFetcher.DataCallback<StringBuilder>() {
            @Override
            public void onDataReady(StringBuilder d) {
                got[0] = d;
            }

            @Override
            public void onLoadFailed(Exception e) {
                got[0] = e;
            }
        });
        // The fetcher hands back the model instance itself, not an equal copy.
        assertSame(model, got[0]);
    }

    @Test
    public void uriLoaderTakesLocalSchemesKeysByUriAndFetchesWithItsFactorysType() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The factory is built with a null multi-loader factory, so this loader gets no other
        // loaders from it.
        UriLoader<?> streams = (UriLoader<?>) new UriLoader.InputStreamUriFactory(resolver).build(null);
        assertTrue(streams.handles(Uri.parse("file:///a.png")));
        assertTrue(streams.handles(Uri.parse("content://media/a")));
        // The android.resource scheme is accepted alongside file and content.
        assertTrue(streams.handles(Uri.parse("android.resource://com.gotoloan.cash/1")));
        assertFalse(streams.handles(Uri.parse("http://h/a.png")));
        assertFalse(streams.handles(Uri.parse("a.png")));

        Uri uri = Uri.parse("content://media/a");
        ModelLoader.LoadData<?> small = streams.buildLoadData(uri, 1, 1, options);
        assertEquals(new ObjectKey(uri), small.sourceKey);
        // The key depends only on the Uri: a 900 by 900 request with fresh Options gives the same
        // key as the 1 by 1 request.
        assertEquals(small.sourceKey, streams.buildLoadData(uri, 900, 900, new Options()).sourceKey);
        // The factory, not the Uri, picks the fetcher: streams here, parcel file descriptors and
        // asset file descriptors from the other two factories below.
        assertTrue(small.fetcher instanceof StreamLocalUriFetcher);
        assertTrue(new UriLoader.ParcelFileDescriptorUriFactory(resolver).build(null)
                .buildLoadData(uri, 1, 1, options).fetcher instanceof FileDescriptorLocalUriFetcher);
        assertTrue(new UriLoader.AssetFileDescriptorUriFactory(resolver).build(null)
                .buildLoadData(uri, 1, 1, options).fetcher instanceof AssetFileDescriptorLocalUriFetcher);
    }
}
