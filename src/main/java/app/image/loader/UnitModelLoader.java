/*
 * Passes a model straight through as its own data. buildLoadData keys the load on
 * ObjectKey(model), and UnitDataFetcher hands the same object to the callback as soon as loadData
 * runs. The loader and its factory keep no state, so each is shared as a single instance that
 * getInstance casts to the requested type.
 */
package app.image.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;

public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * The class has no fields, so this one object can serve every type parameter.
     */
    public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    @SuppressWarnings("unchecked")
    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) INSTANCE;
    }

    @Deprecated
    public UnitModelLoader() { }

    @Override
    public LoadData<Model> buildLoadData(
            @NonNull Model model,
            int width,
            int height,
            @NonNull Options options
    ) {
        // Width, height and options are ignored, and two equal models give equal keys.
        return new LoadData<>(new ObjectKey(model), new UnitDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    public static class UnitDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public UnitDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(
                @NonNull Priority priority,
                @NonNull DataCallback<? super Model> callback
        ) {
            // Delivers the model synchronously on the calling thread, so cancel and cleanup have
            // nothing to stop or close.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() { }

        @Override
        public void cancel() { }

        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // Reports the runtime class of the model, so a subclass instance reports the subclass.
            return (Class<Model>) model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final UnitModelLoaderFactory<?> INSTANCE = new UnitModelLoaderFactory<>();

        @Deprecated
        public UnitModelLoaderFactory() { }

        @SuppressWarnings("unchecked")
        public static <T> UnitModelLoaderFactory<T> getInstance() {
            return (UnitModelLoaderFactory<T>) INSTANCE;
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory registry) {
            // Returns the shared loader, so every build gets the same instance.
            return UnitModelLoader.getInstance();
        }

        @Override
        public void teardown() { }
    }
}
