/*
 * Tests HttpUrlLoader, UrlLoader and the two media-store thumbnail loaders, StreamUriLoader and
 * VideoUriLoader, on the Robolectric application context. The HttpUrlLoader tests build loaders
 * from factories given a null multi-loader factory and check which GlideUrl instance becomes the
 * source key. The timeout test runs a local HttpServer that answers late, and fetch runs a fetcher
 * to completion on the test thread. The thumbnail tests feed media-store content Uris of several
 * sizes and options and check which ones get load data. Glide is torn down after every test so its
 * global instance does not carry over.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** handles/buildLoadData of the GlideUrl/URL loaders and the media store thumbnail loaders. */
@RunWith(RobolectricTestRunner.class)
public class UrlAndMediaLoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The image and video Uris share the id 5 and differ only in the images or video path segment,
     * which is what the loaders tell apart.
     */
    private final Uri image = Uri.parse("content://media/external/images/media/5");
    private final Uri video = Uri.parse("content://media/external/video/media/5");

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void httpUrlLoaderReusesTheFirstEqualModelOfItsFactoryWhateverTheSize() {
        HttpUrlLoader.Factory factory = new HttpUrlLoader.Factory();
        GlideUrl first = new GlideUrl("http://h/a.png");
        GlideUrl again = new GlideUrl("http://h/a.png");
        // The key is the GlideUrl model itself, not an ObjectKey wrapping it.
        assertSame(first, factory.build(null).buildLoadData(first, 10, 10, new Options()).sourceKey);
        ModelLoader.LoadData<InputStream> later =
                factory.build(null).buildLoadData(again, 300, 200, new Options());
        // A distinct but equal GlideUrl asked later, at another size, gets the first instance back
        // as its key. This shows the factory's loaders share one lookup of earlier models by
        // equality, and that size plays no part.
        assertSame(first, later.sourceKey);
        assertTrue(later.fetcher instanceof HttpUrlFetcher);
        // A new Factory has its own lookup, so the same model comes back as its own key.
        assertSame(again, new HttpUrlLoader.Factory().build(null)
                .buildLoadData(again, 1, 1, new Options()).sourceKey);
        // Any GlideUrl is accepted, whatever its host.
        assertTrue(factory.build(null).handles(new GlideUrl("https://other/b")));
    }

    @Test
    public void httpUrlLoaderTakesTheTimeoutFromTheRequestOptions() throws Exception {
        // Port 0 makes the system pick a free port, read back below to build the URL.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            try {
                // The reply waits 600 ms before sending headers, longer than the 100 ms timeout
                // below.
                Thread.sleep(600);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, 1);
            // A one-byte body is enough for the default fetch to succeed.
            exchange.getResponseBody().write(7);
            exchange.close();
        });
        slow.start();
        try {
            GlideUrl url = new GlideUrl("http://127.0.0.1:" + slow.getAddress().getPort() + "/a");
            HttpUrlLoader loader = new HttpUrlLoader(null);
            // A TIMEOUT option of 100 makes the fetch fail; with default options the same slow
            // server is waited for, so the default exceeds 600 ms.
            assertTrue(fetch(loader.buildLoadData(url, 1, 1,
                    new Options().set(HttpUrlLoader.TIMEOUT, 100)).fetcher) instanceof Exception);
            assertTrue(fetch(loader.buildLoadData(url, 1, 1, new Options()).fetcher) instanceof InputStream);
        } finally {
            slow.stop(0);
        }
    }

    /**
     * Nothing waits for the callback, so got[0] holds a result only if loadData finishes on this
     * thread. cleanup runs afterwards, so callers only check the result's type.
     */
    private static Object fetch(DataFetcher<InputStream> fetcher) {
        Object[] got = new Object[1];
        fetcher.loadData(Priority.HIGH, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                got[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
                got[0] = e;
            }
        });
        fetcher.cleanup();
        return got[0];
    }

    @Test
    public void urlLoaderWrapsTheUrlForTheGlideUrlLoader() throws Exception {
        UrlLoader loader = new UrlLoader(new HttpUrlLoader(null));
        URL url = new URL("http://h/a.png?x=1");
        assertTrue(loader.handles(url));
        ModelLoader.LoadData<InputStream> data = loader.buildLoadData(url, 1, 1, new Options());
        // The key is a GlideUrl equal to one built from the same URL, query included.
        assertEquals(new GlideUrl(url), data.sourceKey);
    }

    @Test
    public void imageThumbLoaderTakesMediaStoreImagesWithinThumbnailSize() {
        StreamUriLoader loader = new StreamUriLoader(context);
        assertTrue(loader.handles(image));
        assertFalse(loader.handles(video));
        assertFalse(loader.handles(Uri.parse("content://other/images/5")));

        // 512 by 384 is taken, with the Uri as key and a thumbnail fetcher.
        ModelLoader.LoadData<InputStream> data = loader.buildLoadData(image, 512, 384, new Options());
        assertEquals(new ObjectKey(image), data.sourceKey);
        assertTrue(data.fetcher instanceof ThumbFetcher);
        // One pixel wider than 512, or an original size, gives null so other loaders can take the
        // request.
        assertNull(loader.buildLoadData(image, 513, 384, new Options()));
        assertNull(loader.buildLoadData(image, 100, Target.SIZE_ORIGINAL, new Options()));
    }

    @Test
    public void videoThumbLoaderTakesMediaStoreVideosOnlyForTheDefaultFrame() {
        VideoUriLoader loader = new VideoUriLoader(context);
        assertTrue(loader.handles(video));
        assertFalse(loader.handles(image));

        ModelLoader.LoadData<InputStream> data = loader.buildLoadData(video, 96, 96, new Options());
        assertEquals(new ObjectKey(video), data.sourceKey);
        assertTrue(data.fetcher instanceof ThumbFetcher);
        // Setting any target frame gives null: only the default frame is served as a thumbnail.
        assertNull(loader.buildLoadData(video, 96, 96,
                new Options().set(VideoDecoder.TARGET_FRAME, 1000L)));
        // A width of 600 is too large for a thumbnail and also gives null.
        assertNull(loader.buildLoadData(video, 600, 96, new Options()));
    }
}
