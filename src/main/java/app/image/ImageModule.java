/*
 * Glide calls registerComponents once while it builds its registry, and the loaders added there
 * decide how each model type (URL, Uri, String, Bitmap, Drawable) turns into an InputStream, a
 * file descriptor or an object of its own class, ahead of Glide's built-in loaders.
 */
package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.net.URL;

import app.image.loader.HttpUriLoader;
import app.image.loader.StringUriLoader;
import app.image.loader.UnitModelLoader;
import app.image.loader.UriLoader;
import app.loader.HttpUrlLoader;
import app.loader.StreamUriLoader;
import app.loader.UrlLoader;
import app.loader.VideoUriLoader;

/**
 * The app's Glide module: puts the app's model loaders in front of Glide's own, and its
 * HttpUrlLoader in place of Glide's for GlideUrl. Glide reads it from the manifest's meta-data
 * (value "GlideModule"), as it does whenever no annotation-generated module is present, which is
 * why it implements GlideModule rather than extending AppGlideModule.
 */
@SuppressWarnings("deprecation")
public class ImageModule implements GlideModule {

    /**
     * Every GlideBuilder option stays at Glide's default; only registerComponents changes
     * anything.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) { }

    /**
     * Because of prepend order, a Uri wanting an InputStream tries StreamUriLoader first, then
     * VideoUriLoader, then UriLoader's stream factory, then HttpUriLoader, and only then Glide's
     * own loaders. The order matters only within one model and data pair, so the String and
     * descriptor entries do not compete with these. The last two calls register Bitmap and
     * Drawable as models whose data is of the same class.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        // One content resolver is shared by the three UriLoader factories that open content
        // through it.
        ContentResolver resolver = context.getContentResolver();
        // Each prepend goes in front of the ones before it, so the last is asked first.
        registry.replace(GlideUrl.class, InputStream.class, new HttpUrlLoader.Factory())
                .prepend(URL.class, InputStream.class, new UrlLoader.Factory())
                .prepend(Uri.class, InputStream.class, new HttpUriLoader.HttpUriFactory())
                .prepend(Uri.class, AssetFileDescriptor.class,
                        new UriLoader.AssetFileDescriptorUriFactory(resolver))
                .prepend(Uri.class, ParcelFileDescriptor.class,
                        new UriLoader.ParcelFileDescriptorUriFactory(resolver))
                .prepend(Uri.class, InputStream.class, new UriLoader.InputStreamUriFactory(resolver))
                .prepend(Uri.class, InputStream.class, new VideoUriLoader.Factory(context))
                .prepend(Uri.class, InputStream.class, new StreamUriLoader.Factory(context))
                .prepend(String.class, AssetFileDescriptor.class,
                        new StringUriLoader.AssetFileDescriptorFactory())
                .prepend(String.class, ParcelFileDescriptor.class,
                        new StringUriLoader.ParcelFileDescriptorFactory())
                .prepend(String.class, InputStream.class, new StringUriLoader.InputStreamFactory())
                .prepend(Bitmap.class, Bitmap.class,
                        UnitModelLoader.UnitModelLoaderFactory.<Bitmap>getInstance())
                .prepend(Drawable.class, Drawable.class,
                        UnitModelLoader.UnitModelLoaderFactory.<Drawable>getInstance());
    }
}
