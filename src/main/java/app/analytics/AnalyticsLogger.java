package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Both methods are kept for the SDK. params is not marked non-null, and the measurement
 * implementation replaces null with an empty Bundle.
 */
public interface AnalyticsLogger {

  /**
   * Logs an event.
   *
   * @param origin Origin of the call.
   * @param name Name of the event.
   * @param params {@link Bundle} event parameters.
   */
  @KeepForSdk
  void logEvent(@NonNull String origin,
      @NonNull String name,
      Bundle params);

  /**
   * Sets a user property value.
   *
   * @param origin Origin of the call.
   * @param name Name of the property to be set.
   * @param value Value assigned to the property.
   */
  @KeepForSdk
  void setUserProperty(
      @NonNull String origin,
      @NonNull String name,
      @NonNull Object value);
}
