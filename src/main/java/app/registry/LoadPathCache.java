/*
 * Remembers which LoadPath serves a data, resource and transcode class triple, so a lookup can
 * skip rebuilding it. A caller calls get first; on null it computes the path and stores it with
 * put, even when the result is null, so the next get returns EMPTY_PATH, which isEmptyPath
 * detects. Lookups reuse one mutable key held in keyRef instead of allocating a new one each time,
 * while each stored entry gets its own key that this class never changes.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

/**
 * Caches load paths per data, resource and transcode class triple. A stored EMPTY_PATH means the
 * lookup ran and found nothing, while null from get means the triple was never stored.
 */
public class LoadPathCache {
    // 缓存中表示“没有可用路径”的占位对象
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new DecodePath(Object.class, Object.class, Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(), null)),
                    null);

    /**
     * Every read and write holds the lock of this map, because ArrayMap is not thread-safe.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    /**
     * Holds at most one spare key. It is null while a caller is using that key, so a second caller
     * at the same moment builds its own.
     */
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            @NonNull Class<Data> dataClass,
            @NonNull Class<TResource> resourceClass,
            @NonNull Class<Transcode> transcodeClass) {
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        final LoadPath<Data, TResource, Transcode> result;
        // A lookup by the reused key still finds the entry that put stored, because MultiClassKey
        // compares by the classes it holds, not by identity.
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key goes back for reuse only after the lookup. getAndSet hands it to a single caller
        // at a time, so concurrent callers never share one.
        keyRef.set(key);
        return result;
    }

    @NonNull
    public final MultiClassKey getKey(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {
        MultiClassKey key = keyRef.getAndSet(null);
        // Null on the first lookup, or while another thread holds the spare key.
        if (key == null) {
            key = new MultiClassKey();
        }
        // This key is mutable and reused, so it must never be stored in the map.
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        // Compared with equals against the shared placeholder instance.
        return EMPTY_PATH.equals(path);
    }

    public void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            LoadPath<?, ?, ?> loadPath) {
        // A put for a triple that is already stored replaces its path.
        synchronized (cache) {
            // A fresh key is built because the reused one keeps changing. A null path is stored as
            // EMPTY_PATH.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    loadPath == null ? EMPTY_PATH : loadPath);
        }
    }
}
