/*
 * Wraps one private preferences file, reopened through the application context on each call. Typed
 * getters return a default for a missing key, and setters write asynchronously with apply. Objects
 * go through Java serialization and Base64 into a string entry, and the user record stored under
 * "gouser" decides both login state and the mobile number.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.valneria.gogogo.goaplication.GoAalication;
import com.valneria.gogogo.gobean.GoUserBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** The app's one preferences file. Objects are kept as Base64 of their Java serialization. */
public class SharedPrefs {

    private static SharedPreferences prefs() {
        // Needs GoAalication's context to be set before any call.
        return GoAalication.getContext().getSharedPreferences("gogogo", Context.MODE_PRIVATE);
    }

    public static String getString2(String key) {
        return prefs().getString(key, "");
    }

    public static void putString2(String key, String value) {
        // apply writes the change to memory at once and to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean2(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean2(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt2(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putInt2(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong2(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putLong2(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void remove2(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void putObject(String key, Serializable value) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            // NO_WRAP keeps the text on one line, and getObject decodes with the same flag.
            putString2(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // On failure nothing is written and the previous value stays.
            e.printStackTrace();
        }
    }

    /** null when nothing, or nothing readable, is stored under the key. */
    public static Object getObject(String key) {
        String stored = getString2(key);
        // A missing key reads as empty text, which is taken to mean nothing is stored.
        if (stored.isEmpty()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getGuid() {
        return getString2("goguid");
    }

    public static String getGogaId() {
        return getString2("gogaid");
    }

    public static boolean isLoggedIn() {
        // Deserializes the whole user each time; an unreadable record counts as logged out.
        return getObject("gouser") != null;
    }

    public static String getUserMobile() {
        GoUserBean user = (GoUserBean) getObject("gouser");
        // With no stored user the result is empty text.
        return user == null ? "" : user.getMobile();
    }
}
