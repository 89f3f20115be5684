/*
 * Glide model loader that turns a GlideUrl into an HttpUrlFetcher stream, reusing an equal
 * GlideUrl it has already seen where it can. Factory owns one ModelCache and hands it to each
 * loader it builds, so those loaders share the same cached models. buildLoadData reads the
 * connection timeout from the request options.
 */
package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;

/**
 * 通过{@link GlideUrl}以流的形式加载网络数据
 */
public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * This is the stock HttpGlideUrlLoader timeout option, so a value set for that loader also
     * applies here.
     */
    public static final Option<Integer> TIMEOUT = HttpGlideUrlLoader.TIMEOUT;

    /**
     * 内部用于缓存{@link GlideUrl}的{@link ModelCache}
     */

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * There is one ModelCache per Factory, shared by every HttpUrlLoader this factory builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> urlCache =
                new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(urlCache);
        }

        @Override
        public void teardown() { }

    }

    public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model,
                                  int width, int height, @NonNull Options options) {
        // 优先复用缓存中已有的同一模型，未命中时将其放入缓存
        GlideUrl url = model;
        if (modelCache != null) {
            // The cache is looked up with width and height 0, so entries are keyed by the model
            // alone; a miss stores the model as its own value and then uses it.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        int timeout = options.get(TIMEOUT);
        // The resolved url serves as both the load's cache key and the fetcher's source, with the
        // timeout unboxed from the option.
        return new ModelLoader.LoadData<InputStream>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Every GlideUrl model is accepted.
        return true;
    }
}
