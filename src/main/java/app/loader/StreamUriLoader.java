package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.image.loader.o_2;
import app.image.loader.p_2;
import app.image.loader.s_2;

import y1.d_2;

import java.io.InputStream;

public class StreamUriLoader implements o_2<Uri, InputStream> {

    public final Context appContext;

    public StreamUriLoader(Context context) {
        // The application context is kept so the loader never holds on to a shorter-lived context
        // that was passed in.
        appContext = context.getApplicationContext();
    }

    @Override
    public o_2.a_2<InputStream> b(
            @NonNull Uri uri, int width, int height, @NonNull d_2 options) {
        // This returns null unless z1.b_2.e accepts the width and height, so callers must handle a
        // null result.
        return z1.b_2.e(width, height)
                ? new o_2.a_2<>(new s2.b_2(uri), z1.c_2.f(appContext, uri))
                : null;
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        return z1.b_2.b(uri);
    }

    public static class Factory implements p_2<Uri, InputStream> {
        public final Context context;
        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public o_2<Uri, InputStream> d(s_2 multiFactory) {
            return new StreamUriLoader(context);
        }

    }
}
