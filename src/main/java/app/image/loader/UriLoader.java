/*
 * Loads local android Uris with the file, content or android.resource scheme through a
 * ContentResolver. Each of the three factories is also the UriStreamOpener for its own data type,
 * so build passes the factory itself to UriLoader. Later, open picks the fetcher: a stream
 * fetcher, a ParcelFileDescriptor fetcher or an AssetFileDescriptor fetcher. buildLoadData only
 * pairs a cache key with that fetcher, and the Uri is read when Glide runs the fetcher.
 */
package app.image.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Decides which fetcher, and so which data type, each load uses.
     */
    public final UriStreamOpener<Data> resourceOpener;

    public UriLoader(UriStreamOpener<Data> opener) {
        this.resourceOpener = opener;
    }

    @Override
    public LoadData<Data> buildLoadData(
            @NonNull Uri uri,
            int width,
            int height,
            @NonNull Options options
    ) {
        // The cache key is the uri alone, so different sizes or options for the same uri share one
        // key. No scheme check is made here, since Glide consults handles first.
        return new LoadData<>(new ObjectKey(uri), resourceOpener.open(uri));
    }

    /**
     * Built from ContentResolver's constants, so it matches "file", "content" and
     * "android.resource" exactly. A null scheme is not in the set, so scheme-less uris are
     * refused.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    ContentResolver.SCHEME_FILE,
                    ContentResolver.SCHEME_CONTENT,
                    ContentResolver.SCHEME_ANDROID_RESOURCE
            ))
    );

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    public static class InputStreamUriFactory implements ModelLoaderFactory<Uri, InputStream>, UriStreamOpener<InputStream> {
        public final ContentResolver contentResolver;

        public InputStreamUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> open(Uri uri) {
            // Creates a new fetcher for each load, and all of them share the factory's resolver.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() { }
    }

    public static class ParcelFileDescriptorUriFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriStreamOpener<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> open(Uri uri) {
            // Follows the same pattern as the stream factory but yields a ParcelFileDescriptor.
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() { }
    }

    public static final class AssetFileDescriptorUriFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriStreamOpener<AssetFileDescriptor> {

        public final ContentResolver contentResolver;

        public AssetFileDescriptorUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> open(Uri uri) {
            // Follows the same pattern again but yields an AssetFileDescriptor.
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() { }
    }

    /**
     * Maps a uri to the DataFetcher that will read it, and the three factories above implement it.
     */
    public interface UriStreamOpener<Data> {
        DataFetcher<Data> open(Uri uri);
    }
}
