/*
 * Builds the shared Retrofit client: an OkHttp interceptor adds the stored credentials to each
 * request, callbacks are posted to the main thread, and a custom converter unwraps the reply
 * envelope before Gson maps data to the declared type. getInstance rebuilds the client whenever
 * UrlConfig reports a different base url, so callers should fetch it through getInstance each time
 * rather than keep an old one.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valneria.gogogo.gobean.GoUserBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.core.SharedPrefs;
import app.core.UrlConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One Retrofit for the backend at UrlConfig's base url. Every request carries the stored user's
 * access token and the device guid as headers. Replies come as {"code":0,"msg":"","data":...}:
 * data is handed on for code 0, any other code fails the call with an ApiException.
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    /**
     * Thrown from the converter, it makes Retrofit report the call through onFailure, where
     * ApiCallback reads code.
     */
    public static class ApiException extends IOException {
        public final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiClient(String baseUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // The user and guid are read for every request, so a login or logout applies to the
            // next call without rebuilding the client; an empty value sends no header.
            GoUserBean user = (GoUserBean) SharedPrefs.getObject("gouser");
            if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
                request.header("access-token", user.getAccessToken());
            }
            if (!TextUtils.isEmpty(SharedPrefs.getGuid())) {
                request.header("guid", SharedPrefs.getGuid());
            }
            return chain.proceed(request.build());
        }).build();
        // main::post runs every Callback on the main looper, so onSuccess and onError may touch
        // views directly.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor(main::post)
                .addConverterFactory(new EnvelopeConverterFactory()).build();
    }

    /** Built again when the configured base url changes. */
    public static synchronized ApiClient getInstance() {
        String baseUrl = UrlConfig.getInstance().getBaseUrl();
        // Compared with the configured string on every call, so changing base.url moves later
        // calls to the new host.
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations,
                                                                @NonNull Retrofit retrofit) {
            return body -> {
                // The whole body is read as text and parsed; a reply that is not a JSON object
                // throws from getAsJsonObject and fails the call.
                JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
                // A reply with no code is treated like code 0, e.g. {"data":{...}} passes its data
                // on.
                int code = envelope.has("code") ? envelope.get("code").getAsInt() : 0;
                if (code != 0) {
                    throw new ApiException(code, envelope.has("msg") ? envelope.get("msg").getAsString() : "");
                }
                JsonElement data = envelope.get("data");
                // Missing or null data gives a null result rather than an error; anything else is
                // converted to the method's declared return type.
                return data == null || data.isJsonNull() ? null : gson.fromJson(data, type);
            };
        }
    }
}
