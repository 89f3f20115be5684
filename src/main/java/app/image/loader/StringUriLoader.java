/*
 * Lets Glide load string models by turning each one into an android Uri and passing it to the
 * registry's Uri loader of the same data type. Three factories build it, for ParcelFileDescriptor,
 * InputStream and AssetFileDescriptor. handles accepts every string, so the real check happens in
 * buildLoadData.
 */
package app.image.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Options;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(
            @NonNull String strId,
            int width,
            int height,
            @NonNull Options options
    ) {
        Uri strUri = parseUri(strId);
        // Returning null tells Glide this loader cannot load the string, for example an empty
        // string or a scheme that the Uri loader does not handle.
        if (strUri == null || !uriLoader.handles(strUri)) {
            return null;
        }
        return uriLoader.buildLoadData(strUri, width, height, options);
    }

    @Override
    public boolean handles(@NonNull String strId) {
        return true;
    }

    public static Uri parseUri(String strUri) {
        Uri uri;
        if (TextUtils.isEmpty(strUri)) {
            return null;
        } else if (strUri.charAt(0) == '/' || (uri = Uri.parse(strUri)).getScheme() == null) {
            return toFileUri(strUri);
        } else {
            return uri;
        }
    }

    public static Uri toFileUri(String strUri) {
        return Uri.fromFile(new File(strUri));
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory registry
        ) {
            return new StringUriLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() { }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(
                @NonNull MultiModelLoaderFactory registry
        ) {
            return new StringUriLoader<>(registry.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() { }
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                @NonNull MultiModelLoaderFactory registry
        ) {
            return new StringUriLoader<>(registry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() { }
    }
}
