/*
 * Turns a map of request fields into the JSON body that every ApiService call posts, and gathers
 * the device fields sent when the device registers.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParams {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** The request keys and values as one JSON object. */
    public static RequestBody toBody(Map<String, ?> params) {
        // A new Gson is made for each call and writes each value by its runtime type, so nested
        // maps and lists become nested JSON.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    /** What the backend is told of the device when it registers it. */
    public static Map<String, Object> getDeviceInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("package", context.getPackageName());
        return info;
    }
}
