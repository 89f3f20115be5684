/*
 * Lets Glide load http and https android Uris by rewrapping each one as a GlideUrl and handing it
 * to the GlideUrl loader that the registry supplies. Glide checks handles before calling
 * buildLoadData, and HttpUriFactory builds the InputStream variant.
 */
package app.image.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

/**
 * Loads http and https uris through a loader for {@link GlideUrl}.
 *
 * @param <Data> The type of the data produced by the loader.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matched exactly against getScheme, so a null scheme, or different letter case such as
     * "HTTP", is not handled.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> httpLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> httpLoader) {
        this.httpLoader = httpLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(
            @NonNull Uri uri,
            int width,
            int height,
            @NonNull Options options
    ) {
        // The full uri string is passed unchanged, so its query and fragment reach the delegate.
        // Width, height and options also pass through as given.
        GlideUrl httpModel = new GlideUrl(uri.toString());
        return httpLoader.buildLoadData(httpModel, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    public static class HttpUriFactory implements ModelLoaderFactory<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(
                @NonNull MultiModelLoaderFactory registry
        ) {
            // Delegates to whatever loader the registry builds for GlideUrl to InputStream.
            return new HttpUriLoader<>(registry.build(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing is held, so there is nothing to release.
         */
        @Override
        public void teardown() { }
    }
}
