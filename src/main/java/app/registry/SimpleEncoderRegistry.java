/*
 * Holds resource encoders in registration order and returns the first whose type is the requested
 * resource class or a supertype of it. Registration and lookup synchronize on the same registry.
 * The nested entry type is separate from the one in EncoderRegistry, though both have the same
 * name.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * 类说明：简单的 {@link ResourceEncoder} 仓库
 */

public class SimpleEncoderRegistry {

    public final List<EncoderEntry<?>> encoders = new ArrayList<>();


    public synchronized <Z> void register(@NonNull Class<Z> resourceClass,
                                          @NonNull ResourceEncoder<Z> encoder) {
        encoders.add(new EncoderEntry<>(resourceClass, encoder));
    }


    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        // Reading the size once holds because register() cannot append while this synchronized
        // method runs; null means no entry handles the class.
        final int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {

        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {

            type = resourceClass;
            this.encoder = encoder;
        }
        /**
         * True when the registered type equals clazz or is one of its supertypes or interfaces.
         */
        public boolean handles(@NonNull Class<?> clazz) {
            return type.isAssignableFrom(clazz);
        }

    }
}
