/*
 * Loads a URL from the Backend test server into a 48x48 ImageView through ImageLoader and waits
 * until a drawable appears. It then inspects Glide's registry to confirm which model loaders
 * handle String and GlideUrl models.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.loader.StringUriLoader;
import app.loader.HttpUrlLoader;
import backend.Backend;
import testing.Await;

/** An image url goes through the app's Glide module and its HttpUrlLoader to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @After
    public void tearDown() {
        // Resets the Glide singleton so the next test builds a fresh instance with a new registry.
        Glide.tearDown();
    }

    @Test
    public void imageUrlLoadsFromTheStandInThroughTheAppsLoaders() {
        Context context = RuntimeEnvironment.getApplication();
        String url = Backend.get().url() + "images/p101.png";
        ImageView view = new ImageView(context);
        // A fixed size gives Glide a target size without needing a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(48, 48));

        ImageLoader.load(context, url, view);
        // The load runs asynchronously, so the test waits for the drawable before inspecting
        // anything.
        Await.until(() -> view.getDrawable() != null);

        Registry registry = Glide.get(context).getRegistry();
        // The first loader for a plain String URL must be the app's StringUriLoader.
        assertTrue(registry.getModelLoaders(url).get(0) instanceof StringUriLoader);
        // Exactly one GlideUrl loader, so HttpUrlLoader replaces Glide's default instead of being
        // added beside it.
        assertEquals(1, registry.getModelLoaders(new GlideUrl(url)).size());
        assertTrue(registry.getModelLoaders(new GlideUrl(url)).get(0) instanceof HttpUrlLoader);
    }
}
