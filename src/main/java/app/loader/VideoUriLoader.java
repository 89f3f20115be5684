package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import app.image.loader.o_2;
import app.image.loader.p_2;
import app.image.loader.s_2;

import y1.d_2;

import java.io.InputStream;

public class VideoUriLoader implements o_2<Uri, InputStream> {
    public final Context appContext;

    public VideoUriLoader(Context context) {
        // The application context is kept so the loader never holds on to a shorter-lived context
        // that was passed in.
        appContext = context.getApplicationContext();
    }

    @Override
    public o_2.a_2<InputStream> b(
            @NonNull Uri uri, int width, int height, @NonNull d_2 options) {
        // A result needs both the size check and a duration option of exactly -1; any other value,
        // or no value, gives null.
        return z1.b_2.e(width, height) && isUnknownDuration(options)
                ? new o_2.a_2<>(new s2.b_2(uri), z1.c_2.g(appContext, uri))
                : null;
    }

    // 仅当选项中的值为 -1 时才由本加载器处理
    public final boolean isUnknownDuration(d_2 options) {
        Long duration = options.c(VideoDecoder.d);
        // The null check is needed because comparing a missing Long with == -1L would unbox it and
        // throw NullPointerException.
        return duration != null && duration == -1L;
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        return z1.b_2.d(uri);
    }

    public static class Factory implements p_2<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public o_2<Uri, InputStream> d(s_2 multiFactory) {
            return new VideoUriLoader(context);
        }

    }
}
