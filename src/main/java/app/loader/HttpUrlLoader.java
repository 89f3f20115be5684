package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.image.loader.h_2;
import app.image.loader.n_2;
import app.image.loader.o_2;
import app.image.loader.p_2;
import app.image.loader.s_2;

import y1.d_2;

import java.io.InputStream;

/**
 * 通过{@link h_2}以流的形式加载网络数据
 */
public class HttpUrlLoader implements o_2<h_2, InputStream> {

    public static final y1.c_2<Integer> TIMEOUT =
            y1.c_2.f(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * 内部用于缓存{@link h_2}的{@link n_2}
     */

    public final n_2<h_2, h_2> modelCache;

    public static class Factory implements p_2<h_2, InputStream> {
        /**
         * There is one n_2 per Factory, shared by every HttpUrlLoader this factory builds.
         */
        public final n_2<h_2, h_2> urlCache =
                new n_2<>(500L);

        @NonNull
        @Override
        public o_2<h_2, InputStream> d(s_2 multiFactory) {
            return new HttpUrlLoader(urlCache);
        }

    }

    public HttpUrlLoader(n_2<h_2, h_2> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public o_2.a_2<InputStream> b(@NonNull h_2 model,
                                  int width, int height, @NonNull d_2 options) {
        // 优先复用缓存中已有的同一模型，未命中时将其放入缓存
        h_2 url = model;
        if (modelCache != null) {
            // The lookup uses 0 and 0 for the size, so the requested width and height never split
            // entries. On a miss, the model is stored under itself and used as is, so later hits
            // return this stored instance.
            url = modelCache.a(model, 0, 0);
            if (url == null) {
                modelCache.b(model, 0, 0, model);
                url = model;
            }
        }
        // The timeout is read from each request's options under the TIMEOUT key.
        int timeout = options.c(TIMEOUT);
        return new o_2.a_2<InputStream>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean a(@NonNull h_2 model) {
        // Every h_2 model is accepted.
        return true;
    }
}
