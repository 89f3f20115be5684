/*
 * Stores the running application and its context in static fields for global lookup, then
 * initializes StringResources and starts the AppsFlyer SDK when the process starts.
 */
package com.valneria.gogogo.goaplication;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import app.core.StringResources;

public class GoAalication extends Application {

    public static GoAalication instance = null;
    public static Context context;

    public static GoAalication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These are set before the initializers below run; getInstance and getContext return null
        // if called before onCreate.
        this.instance = this;
        this.context = this.getApplicationContext();

        StringResources.initialize(this);

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(false); //debug日志
    }

}
