/*
 * Retrofit delivers each call's outcome here. A 2xx reply has already passed ApiClient's envelope
 * converter, so onSuccess receives the envelope's data, while a non-zero envelope code arrives
 * through onFailure as an ApiException carrying that code.
 */
package app.network;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a reply into onSuccess(data) for code 0 and onError(code, msg) for the rest: a non-zero
 * code of the envelope, an HTTP error status, or a failed connection (code -1).
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            // body() is null when the envelope's data is missing or JSON null.
            onSuccess(response.body());
        } else {
            onError(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (t instanceof ApiClient.ApiException) {
            onError(((ApiClient.ApiException) t).code, t.getMessage());
        } else {
            onError(-1, t.getMessage());
        }
    }
}
