package app.loader;

import androidx.annotation.NonNull;

import app.image.loader.h_2;
import app.image.loader.o_2;
import app.image.loader.p_2;
import app.image.loader.s_2;

import y1.d_2;

import java.io.InputStream;
import java.net.URL;

/**
 * 将{@link URL}包装为{@link h_2}后交给对应的加载器处理
 */
public class UrlLoader implements o_2<URL, InputStream> {
    public final o_2<h_2, InputStream> urlLoader;
    public UrlLoader(o_2<h_2, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public o_2.a_2<InputStream> b(
            @NonNull URL model, int width, int height, @NonNull d_2 options) {
        // A new h_2 wraps the URL on every call. The result, including null, comes entirely from
        // the delegate.
        return urlLoader.b(new h_2(model), width, height, options);
    }

    @Override
    public boolean a(@NonNull URL model) {
        // Every URL is accepted here, and the delegate decides per request.
        return true;
    }

    public static class Factory implements p_2<URL, InputStream> {
        @NonNull
        @Override
        public o_2<URL, InputStream> d(s_2 multiFactory) {
            // The delegate is whatever loader multiFactory resolves for h_2 to InputStream.
            return new UrlLoader(multiFactory.d(h_2.class, InputStream.class));
        }
    }
}
