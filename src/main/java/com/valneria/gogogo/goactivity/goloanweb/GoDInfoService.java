/*
 * Uploads the device identifier to the app/id-device-upload endpoint when the service is started
 * and the user is logged in. onHandleIntent hands the work to a new thread and the request is
 * queued asynchronously. The server's answer, success or error, is ignored.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.gotoloan.cash.R;

import app.core.CipherConfig;
import app.core.SharedPrefs;
import app.core.StringResources;
import device.DeviceInfo;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class GoDInfoService extends IntentService {

    public GoDInfoService() {
        super("GoDInfoService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        new Thread(this::runUpload).start();
    }

    private void runUpload() {
        uploadDeviceInfo();
    }

    public final void uploadDeviceInfo() {
        // No upload when logged out or when DeviceInfo gives an empty identifier.
        if (!SharedPrefs.isLoggedIn()) return;
        String deviceInfo = DeviceInfo.getDeviceId(this);
        if (TextUtils.isEmpty(deviceInfo)) return;

        // Key names come from StringResources.lookup on resource strings. The values are the
        // identifier, the constant 6, a looked-up string and CipherConfig.charset.
        Map<String, Object> params = new HashMap<>();
        params.put(StringResources.lookup(getString(R.string.quahogs)), deviceInfo);
        params.put(StringResources.lookup(getString(R.string.unscrews)), 6);
        params.put(StringResources.lookup(getString(R.string.ambages)), StringResources.lookup(getString(R.string.atomize)));
        params.put(StringResources.lookup(getString(R.string.thirstily)), CipherConfig.charset);

        ApiClient.getInstance().create(ApiService.class)
                .post("app/id-device-upload", RequestParams.toBody(params))
                .enqueue(new ApiCallback<Object>() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }
}
