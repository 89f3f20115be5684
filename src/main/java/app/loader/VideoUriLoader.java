package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public VideoUriLoader(Context context) {
        // The application context is kept so the loader never holds on to a shorter-lived context
        // that was passed in.
        appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // A result needs both the size check and a target frame of exactly DEFAULT_FRAME; any other
        // value, or no value, gives null.
        return MediaStoreUtil.isThumbnailSize(width, height) && isDefaultFrame(options)
                ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(appContext, uri))
                : null;
    }

    // 仅当选项中的值为 -1 时才由本加载器处理
    public final boolean isDefaultFrame(Options options) {
        Long frame = options.get(VideoDecoder.TARGET_FRAME);
        // The null check is needed because comparing a missing Long with == DEFAULT_FRAME would
        // unbox it and throw NullPointerException.
        return frame != null && frame == VideoDecoder.DEFAULT_FRAME;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() { }

    }
}
