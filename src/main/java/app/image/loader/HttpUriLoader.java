package app.image.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.image.options.LoadOptions;

/**
 * Loads http and https uris through a loader for {@link HttpUrlModel}.
 *
 * @param <Data> The type of the data produced by the loader.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matched against the exact string from Uri.getScheme; a null scheme is never contained.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<HttpUrlModel, Data> httpLoader;

    public HttpUriLoader(ModelLoader<HttpUrlModel, Data> httpLoader) {
        this.httpLoader = httpLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(
            @NonNull Uri uri,
            int width,
            int height,
            @NonNull LoadOptions options
    ) {
        // The whole Uri string, query and fragment included, becomes the HTTP model. Width, height
        // and options go on unchanged.
        HttpUrlModel httpModel = new HttpUrlModel(uri.toString());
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
                @NonNull ModelLoaderRegistry registry
        ) {
            // Delegates to whatever loader the registry builds for HttpUrlModel to InputStream.
            return new HttpUriLoader<>(registry.build(HttpUrlModel.class, InputStream.class));
        }
    }
}
