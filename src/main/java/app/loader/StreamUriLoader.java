/*
 * Glide model loader that serves MediaStore image URIs from their stored thumbnails. handles
 * accepts only image URIs. For thumbnail sizes, buildLoadData gives a thumbnail fetcher keyed by
 * the URI, and Factory builds a new loader from its context on each build call.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class StreamUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public StreamUriLoader(Context context) {
        // Only the application context is kept, so a loader built from an activity context does
        // not hold on to that activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // This returns null unless MediaStoreUtil.isThumbnailSize accepts the width and height, so callers must handle a
        // null result.
        return MediaStoreUtil.isThumbnailSize(width, height)
                ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(appContext, uri))
                : null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // URIs that are not MediaStore images, including video URIs, are refused here, so
        // buildLoadData never sees them.
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        /**
         * The context is stored as passed; each loader narrows it to the application context.
         */
        public final Context context;
        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StreamUriLoader(context);
        }

        @Override
        public void teardown() { }

    }
}
