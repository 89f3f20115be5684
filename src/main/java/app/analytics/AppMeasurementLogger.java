/*
 * Keeps one process-wide AnalyticsLogger that forwards events and user properties to an
 * AppMeasurementSdk. getInstance builds it lazily under double-checked locking on the class. For
 * the default FirebaseApp it also subscribes to DataCollectionDefaultChange events and pushes each
 * new enabled flag into the shared instance's SDK via zza. logEvent and setUserProperty pass the
 * origin to zzc.zzl and drop the call when it returns false, then apply further zzc checks before
 * reaching the SDK.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.analytics.connector.internal.zzc;

public class AppMeasurementLogger implements AnalyticsLogger {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed object
     * published by another thread.
     */
    public static volatile AnalyticsLogger instance;

    @VisibleForTesting
    public final AppMeasurementSdk measurementSdk;

    @VisibleForTesting
    public final Map listeners;

    public AppMeasurementLogger(AppMeasurementSdk measurementSdk) {
        // A null SDK fails here at construction, not on the first logged event.
        Preconditions.checkNotNull(measurementSdk);
        this.measurementSdk = measurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    @NonNull
    @KeepForSdk
    public static AnalyticsLogger getInstance(@NonNull FirebaseApp firebaseApp,
            @NonNull Context context,
            @NonNull Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AppMeasurementLogger.class) {
                // Second check under the lock, because two threads can both pass the outer test
                // and only the first to enter may build the instance.
                if (instance == null) {
                    // Sized for the single dataCollectionDefaultEnabled flag, which is set only
                    // for the default FirebaseApp.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // Runnable::run runs the handler on the publishing thread. The handler
                        // takes the same class lock as creation, so an event from another thread
                        // waits until instance is assigned. The cast assumes instance still holds
                        // an AppMeasurementLogger.
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run,
                                (event) -> {
                                    boolean deviceCollectionEnabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                                    synchronized (AppMeasurementLogger.class) {
                                        Preconditions.checkNotNull(instance);
                                        ((AppMeasurementLogger) instance)
                                                .measurementSdk
                                                .zza(deviceCollectionEnabled);
                                    }
                                });
                        // Seeds the SDK with the app's current setting. Later changes arrive
                        // through the subscription above.
                        bundle.putBoolean(
                                "dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }

                    instance =
                            new AppMeasurementLogger(
                                    zzee.zzg(
                                            context,
                                            null,
                                            null,
                                            null,
                                            bundle)
                                            .zzd());
                }
            }
        }
        return instance;
    }

    @KeepForSdk
    @Override
    public void logEvent(@NonNull String origin, @NonNull String name,
                         @NonNull Bundle params) {
        // A null bundle becomes empty, so the zzc checks and the SDK always receive a non-null
        // Bundle.
        if (params == null) {
            params = new Bundle();
        }

        if (!zzc.zzl(origin)) {
            return;
        }

        // zzc.zze prepares only events that pass both checks, right before sending, and never those
        // of a rejected origin.
        if (zzc.zzj(name, params) && zzc.zzh(origin, name, params)) {
            zzc.zze(origin, name, params);
            measurementSdk.logEvent(origin, name, params);
        }
    }

    @Override  @KeepForSdk
    public void setUserProperty(@NonNull String origin,
            @NonNull String name, @NonNull Object value) {
        if (!zzc.zzl(origin)) { return; }

        // Unlike logEvent, no preparation step runs here. The property is forwarded only when
        // zzc.zzm accepts the origin and name.
        if (zzc.zzm(origin, name)) {
            measurementSdk.setUserProperty(origin, name, value);
        }
    }

}
