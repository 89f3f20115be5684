/*
 * Exercises GoLoanWwActView as it is opened from the user centre, from AppUtils.openLoanWeb and
 * from push notifications, against a backend reset and signed in before each test. Each test takes
 * the intent the caller started, checks that it names the web page activity and builds the page
 * from it. It then drives the WebView's clients and the JavaScript bridge registered as
 * "GoLoanJs". Replies to the page are read as the last JavaScript evaluated, after the main looper
 * is idled, and DecodeFileShadow is installed so image decoding from files reports the image type.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valneria.gogogo.goactivity.golive.GoFaceActivity;
import com.valneria.gogogo.goactivity.gouser.GoUuActView;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.godata.GoStatisticsService;
import com.valneria.gogogo.goservice.GoMessageService;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;


import app.core.AppUtils;
import app.core.SharedPrefs;
import app.dialog.CommonDialog;
import backend.Backend;
import testing.Await;

/** The loan web page as the user centre and the product list open it, and its JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodeFileShadow.class)
public class GoLoanWwActViewTest {
    private Backend backend;
    private GoUuActView userCentre;

    @Before
    public void setUp() {
        backend = Backend.get();
        backend.reset();
        // The user is stored before the user centre is built, so the centre and every page opened
        // from it run for a signed-in user.
        SharedPrefs.putObject("gouser", new Gson().fromJson(backend.signIn("0811000004"), GoUserBean.class));
        userCentre = Robolectric.buildActivity(GoUuActView.class).setup().get();
    }

    @After
    public void settle() {
        Await.settle();
    }

    private GoLoanWwActView open(Intent intent) {
        // Fails at once if the caller started some other activity.
        assertEquals(GoLoanWwActView.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GoLoanWwActView.class, intent).setup().get();
    }

    /** The JavaScript object that the page's WebView holds. */
    private static GoLoanWwActView.LoanJsBridge bridge(GoLoanWwActView page) {
        // The bridge is looked up by the name it was added to the WebView under.
        return (GoLoanWwActView.LoanJsBridge) shadowOf(page.binding.webView).getJavascriptInterface("GoLoanJs");
    }

    /** A gallery whose insert gives no entry. */
    public static class RefusingGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String lastJs(GoLoanWwActView page) {
        // Idling first runs whatever the page posted, so the script read is the latest one sent.
        ShadowLooper.idleMainLooper();
        return shadowOf(page.binding.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void contactUsPageLoadsWithTitleProgressAndGoesBackInThePageFirst() {
        ((app.binding.UserActBindingImpl) userCentre.binding).mboundView5.performClick();
        // Clicking this view of the user centre starts the contact-us page; its intent is then
        // given a unique_id before the page is built.
        Intent intent = shadowOf(userCentre).getNextStartedActivity();
        intent.putExtra("unique_id", "push-7");
        GoLoanWwActView page = open(intent);
        WebView web = page.binding.webView;
        ShadowWebView shadow = shadowOf(web);

        // The contact-us route loads, its own contact-us button is hidden and no permission is
        // requested.
        assertEquals(backend.url() + "h5#/contactUs", shadow.getLastLoadedUrl());
        assertEquals(page.binding.toolbar, page.findViewById(com.gotoloan.cash.R.id.goToolbar));
        assertEquals(View.GONE, page.binding.ivContactUs.getVisibility());
        assertNull(shadowOf(page).getLastRequestedPermission());
        Await.until(() -> backend.count("app/goods/report/send-data") == 1);
        // The page reports its opening to the backend, and the report carries the unique_id added
        // to the intent.
        assertTrue(backend.lastBody("app/goods/report/send-data").toString().contains("push-7"));

        // The progress bar shows while loading is below 100 and hides at 100, and the page title
        // becomes the toolbar title.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, page.binding.loanProgress.getProgress());
        assertEquals(View.VISIBLE, page.binding.loanProgress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.binding.loanProgress.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(web, "Contact us");
        assertEquals("Contact us", page.getSupportActionBar().getTitle());

        // Returning false keeps in-page links inside the WebView.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, backend.url() + "h5#/faq"));
        shadow.pushEntryToHistory(backend.url() + "h5#/contactUs");
        shadow.pushEntryToHistory(backend.url() + "h5#/faq");
        // With two history entries the first back goes back inside the page and leaves the
        // activity open; once no earlier entry remains, back finishes the activity.
        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void productPageShowsContactUsAndAsksForTheCameraADenialClosesIt() {
        // openLoanWeb with product id "101" loads the confirm route and shows the contact-us
        // button.
        AppUtils.openLoanWeb(userCentre, "101");
        GoLoanWwActView page = open(shadowOf(userCentre).getNextStartedActivity());
        assertEquals(backend.url() + "h5/#/ConfirmPage", shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.binding.ivContactUs.getVisibility());
        page.binding.ivContactUs.performClick();
        // The contact-us button passes the page's data on as "loanWebBean" to the activity it
        // starts.
        assertTrue(shadowOf(page).getNextStartedActivity().getSerializableExtra("loanWebBean") != null);

        // Unlike the contact-us page, the product page asks for the camera as soon as it opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial is reported to the page, then a dialog appears whose left button closes the
        // page.
        assertTrue(lastJs(page).startsWith("javascript:onPermissionDenied("));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.leftButton.performClick();
        assertTrue(page.isFinishing());
    }

    /** The page that a push of push_type (3: a product, 4: a link) opens, and its bridge. */
    private GoLoanWwActView.LoanJsBridge openFromPush(String pushType, String key, String value) {
        Map<String, String> data = new HashMap<>();
        data.put("push_type", pushType);
        data.put(key, value);
        NotificationManager notifications = (NotificationManager) userCentre.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are cleared first, so index 0 below is the one this push created.
        notifications.cancelAll();
        Robolectric.setupService(GoMessageService.class)
                .onMessageReceived(new RemoteMessage.Builder("0@fcm.googleapis.com").setData(data).build());
        // The page is built from the intent saved in the notification's PendingIntent, as tapping
        // it would start.
        return bridge(open(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent()));
    }

    @Test
    public void bridgeHandsThePageTheProductAndTheLinkItsCallerGave() {
        AppUtils.openLoanWeb(userCentre, "101");
        GoLoanWwActView page = open(shadowOf(userCentre).getNextStartedActivity());
        GoLoanWwActView.LoanJsBridge bridge = bridge(page);
        assertEquals("101", bridge.getAppId());
        assertNull(bridge.getOpenUrl());

        // Push type 3 gives the page a product id; type 4 gives it a link and no product id.
        assertEquals("104", openFromPush("3", "product_id", "104").getAppId());
        GoLoanWwActView.LoanJsBridge openUrl = openFromPush("4", "cpi_url", "https://example.invalid/offer");
        assertEquals("https://example.invalid/offer", openUrl.getOpenUrl());
        assertNull(openUrl.getAppId());
    }

    @Test
    public void bridgeJoinsFacePhotoPickSaveUploadsEventsAndClose() throws Exception {
        AppUtils.openLoanWeb(userCentre, "101");
        GoLoanWwActView page = open(shadowOf(userCentre).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant is reported to the page with no arguments.
        assertEquals("javascript:onPermissionGranted()", lastJs(page));
        GoLoanWwActView.LoanJsBridge bridge = bridge(page);
        File photo = ImageUtilsTest.noisyPng(page.getCacheDir(), 100);

        // takeFacePhoto starts the face activity for a result with a target file in the cache
        // directory; the test fills that file as the capture would, then returns RESULT_OK.
        bridge.takeFacePhoto();
        ShadowActivity.IntentForResult face = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GoFaceActivity.class.getName(), face.intent.getComponent().getClassName());
        File target = new File(face.intent.getStringExtra(GoFaceActivity.PARAM_FILES_PATH));
        assertEquals(page.getCacheDir(), target.getParentFile());
        Files.copy(photo.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(page).receiveResult(face.intent, Activity.RESULT_OK, new Intent());
        String base64 = Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.DEFAULT);
        // The page receives the file's exact bytes as Base64, quoted as a JSON string, so any
        // scaling or re-encoding would break this equality.
        assertEquals("javascript:onFacePhoto(" + JSONObject.quote(base64) + ")", lastJs(page));

        bridge.pickImage();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A picked image arrives as a file URI and reaches the page in the same Base64 form under
        // onImagePicked.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("javascript:onImagePicked(" + JSONObject.quote(base64) + ")", lastJs(page));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The gallery insert is expected to produce entry 1 under the external images URI, so
        // whatever is written to that entry lands in saved.
        shadowOf(page.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        bridge.saveImage(backend.url() + "images/banner.png");
        // Saving downloads from the backend off the main thread, so the test waits for the
        // callback before checking it reported true.
        Await.until(() -> String.valueOf(lastJs(page)).startsWith("javascript:onImageSaved"));
        assertEquals("javascript:onImageSaved(true)", lastJs(page));
        // The new gallery entry is filed under the relative path Pictures/app_name.
        assertEquals("Pictures/app_name", shadowOf(page.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The bytes written to the gallery entry start with the byte the downloaded banner image
        // starts with.
        assertEquals((byte) 0x89, saved.toByteArray()[0]);
        // a gallery that takes no entry: the page hears that nothing was saved
        Robolectric.setupContentProvider(RefusingGallery.class, MediaStore.AUTHORITY);
        bridge.saveImage(backend.url() + "images/banner.png");
        Await.until(() -> "javascript:onImageSaved(false)".equals(lastJs(page)));

        // uploadDeviceId and uploadEvents only start their services here; what those services do
        // is covered elsewhere, as in GoDInfoServiceTest.
        bridge.uploadDeviceId();
        assertEquals(GoDInfoService.class.getName(), shadowOf(page.getApplication()).getNextStartedService().getComponent().getClassName());
        bridge.uploadEvents();
        assertEquals(GoStatisticsService.class.getName(), shadowOf(page.getApplication()).getNextStartedService().getComponent().getClassName());
        bridge.logEvent("af_face_done");
        // close finishes the page.
        bridge.close();
        assertTrue(page.isFinishing());
    }
}
