/*
 * Base for the launch screen. initViews saves an incoming deep link that matches the app's scheme
 * and host. initData fetches the advertising ID on a background thread, stores it with the
 * limit-ad-tracking flag, then registers the device. Registration is skipped when a "goguid" is
 * already stored, and a successful registration stores the returned guid.
 */
package com.valneria.gogogo.goactivity.gostart;

import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.StringResources;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.valneria.gogogo.gobean.GoGuidBean;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.gotoloan.cash.R;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiCallback;

import app.network.RequestParams;

public abstract class GoBaseStartActView<V extends ViewDataBinding> extends GoBaseActView<V> {

    @Override
    public void initViews() {
        if (getIntent() != null) {
            String scheme = getIntent().getScheme();
            Uri uri = getIntent().getData();
            // Both the scheme and the host must equal their string resources; a link with the
            // right scheme but another host is not saved.
            if (uri != null && !TextUtils.isEmpty(scheme) && getString(R.string.go_scheme).equals(scheme)) {
                String host = uri.getHost();
                if (host != null && !TextUtils.isEmpty(host) && getString(R.string.go_scheme_host).equals(host)) {
                    // The whole data string, including path and query, is stored.
                    SharedPrefs.putString2("goscheme", getIntent().getDataString());
                }
            }
        }
    }

    @Override
    public void initData() {
        // AdvertisingIdClient blocks, so the lookup runs off the main thread.
        new Thread(() -> {
            fetchAdvertisingId();
        }).start();
    }

    private void fetchAdvertisingId() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
            if (adInfo != null) {
                String id = adInfo.getId();
                boolean isLat = adInfo.isLimitAdTrackingEnabled();

                SharedPrefs.putString2("gogaid", id);
                SharedPrefs.putBoolean2("adTracking", isLat);

                // Registration runs after the ID and flag are stored, so registerDevice reads
                // current values; if adInfo is null, no registration is attempted.
                registerDevice();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed lookup still registers, using whatever values were stored earlier.
            registerDevice();
        }
    }

    public final void registerDevice() {
        // A stored guid means registration already succeeded, so this returns without a request.
        if (!TextUtils.isEmpty(SharedPrefs.getString2("goguid"))) return;
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.clericals), "");
        params.put(getString(R.string.esthesia), RequestParams.getDeviceInfo(this));
        boolean adTracking = SharedPrefs.getBoolean2("adTracking");
        params.put(getString(R.string.emphasise), adTracking ? 1 : 0);
        String gogaId = SharedPrefs.getGogaId();
        boolean hasGms = AppUtils.isGooglePlayAvailable();
        params.put(getString(R.string.glycosyl), hasGms ? 1 : 0);
        // The stored ID is sent only when Play services are available and tracking is not limited.
        // Otherwise the flag is sent as 1, and a looked-up resource string replaces the ID and is
        // also saved as "gogaid".
        if (hasGms && !adTracking) {
            params.put(getString(R.string.sacrarium), 0);
            params.put(getString(R.string.rematched), gogaId);
        } else {
            params.put(getString(R.string.sacrarium), 1);
            params.put(getString(R.string.rematched), StringResources.lookup(getString(R.string.phytons)));
            SharedPrefs.putString2("gogaid", StringResources.lookup(getString(R.string.phytons)));
        }
        apiService.register(RequestParams.toBody(params)).enqueue(new ApiCallback<GoGuidBean>() {
            @Override
            public void onSuccess(GoGuidBean data) {
                SharedPrefs.putString2("goguid", data.getGuid());
            }

            // Errors are ignored; because no guid is stored, the next launch tries again.
            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
