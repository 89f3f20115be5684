/*
 * Tests the privacy page and the generic web page that `GoWwActView.open` starts. The first test
 * reaches the privacy page through the user centre, using the helpers shared from
 * `GoUuActViewTest`. The second test calls the page's `WebViewClient` directly and checks where
 * each link goes: a backend page loads in the same view, a `mailto` link goes to another app, and
 * a `market` link goes to the store.
 */
package com.valneria.gogogo.goactivity.goprivacy;

import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.follow;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.openUser;
import static com.valneria.gogogo.goactivity.gouser.GoUuActViewTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valneria.gogogo.goactivity.gouser.GoUuActView;
import com.valneria.gogogo.goactivity.gouser.GoUuActViewTest;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AppUtils;
import backend.Backend;
import testing.Await;

/** The privacy page and the generic web page with its link rules. */
@RunWith(RobolectricTestRunner.class)
public class GoWwActViewTest {
    /**
     * Serves as the context for `open`, for reading the asset file, and for the application-wide
     * queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets the shared backend stub so that request counts and stored state start fresh in
        // each test.
        Backend.get().reset();
    }

    @After
    public void settle() {
        Await.settle();
    }

    @Test
    public void privacyRowShowsThePrivacyPageAndOpenLoadsAPageInPlace() {
        GoUuActView user = openUser(startMain().get()).get();
        new GoUuActViewTest.UserActBindingRows(user).privacy.performClick();
        GoPrivacyWwView privacy = follow(GoPrivacyWwView.class).get();
        assertEquals("cerussite", privacy.getTitle().toString());
        // The privacy page is loaded as data through `loadDataWithBaseURL`, not by URL, so the
        // test compares the page text with the `goprivacy` asset.
        String page = shadowOf(privacy.binding.webView).getLastLoadDataWithBaseURL().data;
        assertFalse(page.isEmpty());
        assertEquals(AppUtils.readAssetFile(app, "goprivacy"), page);

        String url = Backend.get().url() + "h5/help";
        // Opening from the privacy page starts a separate `GoWwActView`, which `follow` takes from
        // the application's queue of started activities.
        GoWwActView.open(privacy, "help", url);
        GoWwActView web = follow(GoWwActView.class).get();
        assertEquals("help", web.getTitle().toString());
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void linksLoadInPlaceOrLeaveForTheStoreOrTheirApp() {
        // An empty title makes the page fall back to the app name, as the check below shows.
        GoWwActView.open(app, "", Backend.get().url() + "h5/a");
        ActivityController<GoWwActView> controller = follow(GoWwActView.class);
        GoWwActView web = controller.get();
        assertEquals(app.getString(com.gotoloan.cash.R.string.app_name), web.getTitle().toString());
        WebView view = web.binding.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();

        String next = Backend.get().url() + "h5/b";
        // Returning true means the client handles the link itself; for a backend URL it loads the
        // link into the same view.
        assertTrue(client.shouldOverrideUrlLoading(view, next));
        assertEquals(next, shadowOf(view).getLastLoadedUrl());

        // A `mailto` link is handed to another app as an `ACTION_VIEW` intent, and the page stays
        // open after a pause and resume.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:help@example.com"));
        Intent other = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("mailto:help@example.com", other.getDataString());
        controller.pause().resume();
        assertFalse(web.isFinishing());

        // A `market` link is rewritten to the equivalent Play Store https URL. Once the store has
        // been opened, the next resume finishes the page.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=com.example.store"));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.store", store.getDataString());
        assertFalse(web.isFinishing());
        controller.pause().resume();
        assertTrue(web.isFinishing());
    }
}
