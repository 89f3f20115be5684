/*
 * Keeps encoders together with the data class each accepts and returns the first one able to
 * handle a requested class. register() and getEncoder() synchronize on the registry, so a lookup
 * never runs while an entry is being added.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {

    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    public static final class EncoderEntry<T> {

        public final Class<T> type;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> type,
                            @NonNull Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }

    }

    // 仓库添加
    public synchronized <T> void register(@NonNull Class<T> dataClass,
                                          @NonNull Encoder<T> encoder) {
        entries.add(new EncoderEntry<>(dataClass, encoder));
    }
    // 从仓库获取
    @SuppressWarnings("unchecked")
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        // The search stops at the first match in registration order, so if Object was registered
        // before String, a String lookup gets the Object encoder; null is returned when nothing
        // handles the class.
        for (EncoderEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;
    }


}
