/*
 * Stores transcoders grouped into named buckets and answers lookups by data class and resource
 * class. Buckets are searched in bucketOrder, and entries within a bucket in registration order,
 * so both orders decide the order of the returned transcoders. bucket() creates a bucket and
 * appends its name to the order on first use, and reorder() rearranges names without dropping any
 * bucket already in the order. Each public method synchronizes on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class DataRegistry {
    public final List<String> bucketOrder = new ArrayList<>();

    public final Map<String, List<TranscoderEntry<?, ?>>> buckets = new HashMap<>();

    public static class TranscoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<T, R> transcoder;

        public TranscoderEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
                               ResourceTranscoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        /**
         * Matches when the entry accepts the requested data class or a supertype of it and
         * produces the requested resource class or a subtype; an entry for Object to
         * BitmapDrawable matches a query for InputStream to Drawable.
         */
        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

    public synchronized <T, R> void register(@NonNull String bucket,
                                             @NonNull ResourceTranscoder<T, R> transcoder,
                                             @NonNull Class<T> dataClass,
                                             @NonNull Class<R> resourceClass) {
        // Registering into an unknown bucket name creates that bucket and places it at the end of
        // the order.
        List<TranscoderEntry<?, ?>> entries = bucket(bucket);
        entries.add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
    }


    @NonNull
    public synchronized <T, R> List<ResourceTranscoder<T, R>> getTranscoders(@NonNull Class<T> dataClass,
                                                                             @NonNull Class<R> resourceClass) {
        List<ResourceTranscoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
            // Names passed to reorder() but never registered into stay in the order with no list,
            // so they are skipped here.
            if (entries == null) {
                continue;
            }
            //noinspection rawtypes
            for (TranscoderEntry entry : entries) {
                if (entry.matches(dataClass, resourceClass)) {
                    //noinspection unchecked
                    result.add((ResourceTranscoder<T, R>) entry.transcoder);
                }
            }
        }
        return result;
    }

    @NonNull
    public final synchronized List<TranscoderEntry<?, ?>> bucket(@NonNull String bucket) {
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    @NonNull
    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized <T, R> List<Class<R>> getRegisteredResourceClasses(@NonNull Class<T> dataClass,
                                                                           @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }
            for (TranscoderEntry entry : entries) {
                // Duplicates are dropped, so each resource class appears once, at the position of
                // its first matching entry.
                if (entry.matches(dataClass, resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }
    /**
     * The parameter shadows the buckets map. Listed names come first in the given order, then
     * previously ordered names that were not listed follow in their old relative order; the order
     * [a, b, c] reordered with [c, x] becomes [c, x, a, b].
     */
    public synchronized void reorder(@NonNull List<String> buckets) {
        List<String> previousBucketOrder = new ArrayList<>(bucketOrder);
        bucketOrder.clear();
        for (String bucket : buckets) {
            bucketOrder.add(bucket);
        }
        for (String bucket : previousBucketOrder) {
            if (!buckets.contains(bucket)) {
                bucketOrder.add(bucket);
            }
        }
    }
}
