package com.miui.referrer.api;

/**
 * Stand-in for the listener type of Xiaomi's GetApps referrer library, which no registry serves.
 * AppsFlyer implements it in a class of its own; with no GetAppsReferrerClient present, AppsFlyer
 * skips that referrer, as it does on a phone without the library.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
