/*
 * Watches the accelerometer and tells a ShakeListener when a burst of movement has been followed
 * by calm, using a small state machine over whole-number axis readings. One shared instance comes
 * from getInstance. start resets the state and registers for sensor events, while stop unregisters
 * and drops the listener, so callers set it again after each start. While suspended is set,
 * readings only clear the state.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class ShakeDetector implements SensorEventListener {

    public Sensor sensor;
    public SensorManager sensorManager;
    public ShakeListener listener;
    public  int lastX;
    public  int lastY ;
    public int lastZ;
    public Calendar calendar;
    public boolean suspended = false;
    /**
     * Built on the first getInstance call; later calls ignore their context.
     */
    public static ShakeDetector instance;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static ShakeDetector getInstance(Context context) {
        if (instance == null) {
            instance = new ShakeDetector(context);
        }
        return instance;
    }



    public long lastShakeTime = 0;
    public boolean pendingShake = false;
    public boolean listening = false;
    /**
     * 0 before any reading since reset, 1 while calm, 2 while shaking.
     */
    public int stage = 0;
    /**
     * Resets first so values from before the last stop are not compared as movement.
     */
    public void start() {
        reset();
        listening = true;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
    /**
     * The listener is cleared too, so nothing is delivered after a restart until setListener is
     * called again.
     */
    public void stop() {
        listener = null;
        sensorManager.unregisterListener(this, sensor);
        listening = false;
    }

    public final void reset() {
        stage = 0;
        pendingShake = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    // Notifies the listener once the device has been still for 500 ms after a movement.
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        // Clearing state on every suspended reading keeps a shake from counting across the pause.
        if (suspended) {
            reset();
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Values are truncated toward zero, so 9.8 becomes 9 and small changes can read as no
            // change.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];
            calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();

            if (stage == 0) {
                lastShakeTime = now;
                stage = 1;
            } else {
                int dx = Math.abs(lastX - x);
                int dy = Math.abs(lastY - y);
                int dz = Math.abs(lastZ - z);
                // Example: previous (0, 9, 0) and now (1, 8, 0) give sqrt(2) ≈ 1.41, just above
                // 1.4, so it counts as shaking; a change of 1 on one axis alone does not.
                double magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
                boolean isShaking = magnitude > 1.4;

                if (isShaking) {
                    stage = 2;
                } else {
                    // The first calm reading after a shake starts the 500 ms wait.
                    if (stage == 2) {
                        lastShakeTime = now;
                        pendingShake = true;
                    }
                    if (pendingShake) {

                        // Example: a shake ends with a calm reading at 1000 ms, and calm readings
                        // follow at 1200, 1400 and 1600. Only the one at 1600 (600 ms) fires, and
                        // clearing pendingShake stops repeats until the next shake.
                        long millis = now - lastShakeTime;
                        if (millis > 500 && !suspended) {
                            pendingShake = false;
                            if (listener != null) {
                                listener.onShake();
                            }
                        }
                    }
                    stage = 1;
                }
            }
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    public interface ShakeListener {
        void onShake();
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
