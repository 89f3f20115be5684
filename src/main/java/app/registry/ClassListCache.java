/*
 * Caches a list of classes for each model, data and transcode class triple, guarding the map with
 * its own monitor. get() borrows a single reusable key from keyRef so that most lookups allocate
 * nothing, while put() stores a fresh key each time.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

public class ClassListCache {
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> modelClass,
                              @NonNull Class<?> dataClass,
                              @NonNull Class<?> transcodeClass) {
        // Taking the key out and leaving null means a concurrent caller builds its own key instead
        // of overwriting the fields of one already in use.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, dataClass, transcodeClass);
        } else {
            key.set(modelClass, dataClass, transcodeClass);
        }
        final List<Class<?>> classes;
        synchronized (cache) {
            classes = cache.get(key);
        }
        // Hands the key back for the next lookup; a null result means the triple was never put.
        keyRef.set(key);
        return classes;
    }

    public void put(@NonNull Class<?> modelClass,
                    @NonNull Class<?> dataClass,
                    @NonNull Class<?> transcodeClass,
                    @NonNull List<Class<?>> registeredModelClasses) {
        synchronized (cache) {
            // A new key is needed because get() mutates the pooled key, which would change a key
            // already stored in the map.
            cache.put(
                    new MultiClassKey(modelClass, dataClass, transcodeClass), registeredModelClasses);
        }
    }
}
