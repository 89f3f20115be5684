/*
 * An IntentService takes the events held by EventCache and serializes them to JSON with Gson. It
 * compresses and encodes that JSON through DeviceInfo and posts it with ApiClient to
 * client/event/reportInfo. The request parameter keys are resolved at run time from string
 * resources through StringResources. On success it clears only as many cached events as it sent;
 * on failure the cache is left as is for a later run.
 */
package com.valneria.gogogo.godata;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gotoloan.cash.R;
import com.zalvato.too.bean.ToDataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.DeviceInfo;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.RequestParams;

import analytics.EventCache;

import app.core.CipherConfig;
import app.core.StringResources;

/**
 * IntentService that uploads events cached by EventCache. The events sent leave the cache only
 * when the server reports success.
 */
public class GoStatisticsService extends IntentService {

    public GoStatisticsService() {
        super("GoStatisticsService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The upload runs on a thread of its own, so onHandleIntent returns at once and the
        // network call does not hold the service's worker thread.
        new Thread(this::uploadCachedEvents).start();
    }

    /**
     * 上传缓存的事件数据
     */
    public final void uploadCachedEvents() {
        // The list is captured once here; its size later decides how many events are cleared.
        List<ToDataBean> caches = EventCache.getInstance().getCachedEvents();
        if (caches == null || caches.isEmpty()) {
            return;
        }

        String json = new Gson().toJson(caches);
        // The JSON is compressed first and then encoded; an empty result from either step ends the
        // upload below without a request.
        String payload = DeviceInfo.compress(json);
        payload = DeviceInfo.encode(payload);
        if (TextUtils.isEmpty(payload)) {
            return;
        }

        // Each key is resolved from a string resource through StringResources.lookup, so renaming
        // those resources changes the request fields.
        Map<String, Object> params = new HashMap<>();
        params.put(StringResources.lookup(getString(R.string.pesters)), payload);
        params.put(StringResources.lookup(getString(R.string.deflators)), 6);
        params.put(StringResources.lookup(getString(R.string.pricked)), StringResources.lookup(getString(R.string.atomize)));
        params.put(StringResources.lookup(getString(R.string.sackbut)), CipherConfig.charset);

        ApiClient.getInstance()
                .create(ApiService.class)
                .post("client/event/reportInfo", RequestParams.toBody(params))
                .enqueue(new ApiCallback<Object>() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Clearing caches.size() events, rather than the whole cache, keeps the
                        // count tied to this upload, so events cached after the snapshot are not
                        // part of that count.
                        EventCache.getInstance().clearCachedEvents(caches.size());
                    }
                });
    }
}
