/*
 * Checks that GoDInfoService sends the device id to the backend only once a user is stored under
 * the "gouser" preference. The first call runs with no user and must leave the endpoint untouched.
 * The test then signs a user in, stores that user and triggers the upload through onHandleIntent,
 * waiting for the request because it completes asynchronously.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.google.gson.Gson;
import com.valneria.gogogo.gobean.GoUserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.SharedPrefs;
import backend.Backend;
import testing.Await;

/** The device id goes to the backend for the signed-in user only. */
@RunWith(RobolectricTestRunner.class)
public class GoDInfoServiceTest {
    @After
    public void settle() {
        Await.settle();
    }


    @Test
    public void deviceIdIsUploadedForTheSignedInUserOnly() throws Exception {
        Backend backend = Backend.get();
        backend.reset();
        // This ANDROID_ID value is what the backend must end up holding for the signed-in user.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");

        Robolectric.buildIntentService(GoDInfoService.class).create().get().uploadDeviceInfo();
        // Pending work is let finish before counting, so a late request would still show up.
        Await.settle();
        assertEquals(0, backend.count("app/id-device-upload"));

        SharedPrefs.putObject("gouser", new Gson().fromJson(backend.signIn("0811000001"), GoUserBean.class));
        Robolectric.buildIntentService(GoDInfoService.class).create().get().onHandleIntent(null);
        Await.until(() -> backend.count("app/id-device-upload") == 1);
        assertEquals("a1b2c3d4e5f60718", backend.user("0811000001").deviceId);
        // The request body also carries an "unscrews" field, which must be 6.
        assertEquals(6, backend.lastBody("app/id-device-upload").get("unscrews").getAsInt());
    }
}
