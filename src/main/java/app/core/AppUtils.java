/*
 * Static helpers shared across screens: running JavaScript in a WebView on the main thread,
 * starting loan, contact, login and store screens, measuring and deleting cache directories,
 * formatting amounts and byte counts, hiding the keyboard, throttling clicks, and probing
 * installed apps and connectivity. Several methods build on each other. clearCache uses deleteDir,
 * getCacheSize feeds getDirSize totals into formatFileSize, and openStoreLink chains
 * getQueryParam, buildMarketUrl and openUrl, which consults isAppInstalled. The only mutable state
 * is the static lastClickTime, which isFastClick reads and writes.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.appsflyer.AppsFlyerLib;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.goprivacy.GoWwActView;
import com.valneria.gogogo.goaplication.GoAalication;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /**
     * Time in milliseconds of the last isFastClick call, shared by every caller in the process. It
     * starts at 0, so the first call never counts as fast.
     */
    public static long lastClickTime;
    public static void evaluateJs(WebView webView, String js){
        // The callback has an empty body, so the script's result is discarded.
        webView.evaluateJavascript(js,AppUtils::onJsCallbackIgnored);
    }
    public static void onJsCallbackIgnored(String value){}
    public static void onJsCallback(String value){}

    /**
     * Sends the event with its own name repeated under the af_success key, using the application
     * context so that no Activity is needed.
     */
    public static void logAppsFlyerEvent(String evName){
        Context context = GoAalication.getContext();
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_success", evName);
        AppsFlyerLib.getInstance().logEvent(context, evName, eventValues);

    }

    /**
     * decimal format
     */
    public static String formatDecimal(String pattern, BigDecimal value) {
        // A new DecimalFormat is built on each call, and its symbols follow the default locale.
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(value);
    }

    /**
     * java call js
     * @param webView
     * @param functionName
     */
    public static void callJsFunction(WebView webView, String functionName) {
        final String js = String.format("javascript:%s()", functionName);
        // WebView calls belong on the UI thread, so the script is posted to the main looper and
        // runs later, not before this method returns.
        new Handler(Looper.getMainLooper()).post(() -> evaluateJs(webView, js));
    }

    /**
     * java call js
     * @param webView
     * @param functionName
     * @param args
     */
    public static void callJsFunctionWithArgs(WebView webView, String functionName, String... args) {
        String argsStr = "";
        // Arguments are joined verbatim with commas, so string values must already carry their own
        // JavaScript quotes. At least one argument is required, because the trailing comma is cut
        // at length - 1. For example, function f with args 1 and 'a' becomes javascript:f(1,'a').
        for (String str : args){
            argsStr += str + ",";
        }
        final String js = String.format("javascript:%s(%s)", functionName, argsStr.substring(0, argsStr.length() - 1));
        new Handler(Looper.getMainLooper()).post(() -> evaluateJsIgnoreResult(webView, js));
    }
    public static void evaluateJsIgnoreResult(WebView webView, String js) {
        webView.evaluateJavascript(js,AppUtils::onJsCallback);

    }
    /**
     * Jump to the web page of the loan product
     **/
    public static void openLoanWeb(Activity activity, String appId){
        Intent intent = new Intent(activity, GoLoanWwActView.class);
        GoWebLoanBean loanWebBean = new GoWebLoanBean();
        // The confirm page route is appended to the H5 base URL. The appId travels in the bean,
        // not in the URL.
        String url = UrlConfig.getInstance().getH5Url() + "/#/ConfirmPage";
        loanWebBean.setUrl(url);
        loanWebBean.setAppId(appId);
        intent.putExtra("loanWebBean",loanWebBean);
        activity.startActivity(intent);
    }

    /**
     * open specific Webpage
     */
    public static void openUrl(Context context, String url) {

        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // NEW_TASK lets a non-Activity context start the view.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the Play Store app is installed, the intent is pinned to that package. Otherwise
        // any app that handles the URI may open it.
        if(isAppInstalled(context,"com.android.vending")){
            intent.setPackage("com.android.vending");
        }
        context.startActivity(intent);
    }

    /**
     * open an app
     */
    public static void launchApp(Context context, String packageName) {
        // Uses the same launch intent that isAppInstalled tests for.
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /***
     *
     * @param activity 当前页面
     */
    public static void openContactUs(Activity activity){
        // Signed-out users are sent to the login screen, and the contact page is not opened.
        if (!SharedPrefs.isLoggedIn()) {
            Intent intent = new Intent(activity,GoLoginActView.class);
            activity.startActivity(intent);
            return;
        }
        GoWebLoanBean loanWebBean = new GoWebLoanBean();
        // Both flags are turned off for the contact page, while openLoanWeb leaves them at the
        // bean's defaults.
        loanWebBean.setShowPermission(false);
        loanWebBean.setShowContactUs(false);
        String url = UrlConfig.getInstance().getH5Url() + "#/contactUs";
        loanWebBean.setUrl(url);
        Intent intent = new Intent(activity, GoLoanWwActView.class);
        intent.putExtra("loanWebBean",loanWebBean);
        activity.startActivity(intent);
    }


    /***
     * Judgement of whether Google Play services are available
     * @return Available
     */
    public static boolean isGooglePlayAvailable(){
        GoAalication application = GoAalication.getInstance();
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(application);
        // Any status other than SUCCESS counts as unavailable, including statuses that an update
        // could resolve.
        return ConnectionResult.SUCCESS == result;
    }

    /**
     * Clear App All Cache
     * @param context
     * @return true：success；false：failed
     */
    public static boolean clearCache(Context context){
        // Private directory data/data/<pkgName>/cache/
        File f = context.getCacheDir();
        // The internal result is ignored, and only the external deletion decides the return value.
        // False is returned whenever external storage is not mounted. The cache directories
        // themselves are removed too, not just their contents.
        deleteDir(f);
        // SD card /Android/data/<pkgName>/cache/
        boolean sdCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); //判断sd卡是否存在
        if(sdCard){
            File externalCacheDir = context.getExternalCacheDir();
            return deleteDir(externalCacheDir);
        }
        return false;
    }

    /**
     * delete files recursively
     * @param dir
     * @return
     */
    public static boolean deleteDir(File dir){
        // Children are deleted first because File.delete cannot remove a non-empty directory.
        if(dir!=null && dir.isDirectory()){
            String[] listFiles = dir.list();
            if(listFiles!=null && listFiles.length>0){
                for(String name : listFiles){
                    boolean delOK = deleteDir(new File(dir,name));
                    if(!delOK){ // break immediately if any failure
                        // Entries already deleted stay deleted, while the remaining ones and dir
                        // itself stay in place.
                        return false;
                    }
                }
            }
        }
        // A null directory counts as nothing to delete, and a plain file is removed directly.
        if(dir==null){
            return true;
        }else{
            return dir.delete();
        }
    }

    /***
     * Formatted according to thousands separator
     */
    public static String formatAmount(String enteredAmountStr) {

        try {
            String OPattern = ",###,###";
            if (TextUtils.isEmpty(enteredAmountStr)) {
                return enteredAmountStr;
            }
            int length = enteredAmountStr.length();
            // Strings of one to three characters are returned as they are, without parsing.
            if (length <= 3) {
                return enteredAmountStr;
            }
            // Non-numeric text throws NumberFormatException here, which the outer catch handles,
            // and the input is returned unchanged.
            BigDecimal bigDecimalValue = new BigDecimal(enteredAmountStr);
            String formatted = enteredAmountStr;
            try {
                // The pattern groups by three and keeps no fraction digits, rounding half-even.
                // For example, "1234567" becomes "1,234,567" and "1234.5" becomes "1,234".
                formatted = formatDecimal(OPattern, bigDecimalValue);
            } catch (Exception e) {
            }
            return formatted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enteredAmountStr;
    }

    /***
     * Only retain one decimal place
     */
    @SuppressLint("DefaultLocale")
    public static String formatOneDecimal(String value) {
        String amount = value;
        try {

            // Uses the default locale, so the decimal separator may be a comma. For example,
            // "3.14159" gives "3.1". Null or unparsable input is caught and returned unchanged.
            amount = String.format("%.1f", Double.valueOf(amount));

        } catch (Exception e) {

        }
        return amount;
    }

    public static File getCacheDirectory(Context context) {
        File appCacheDir;
        // External cache is preferred when storage is mounted. mkdirs recreates the chosen folder
        // if it was removed, for example by clearCache.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appCacheDir = context.getExternalCacheDir();
        } else {
            appCacheDir = context.getCacheDir();
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        return appCacheDir;
    }


    /***
     * Format a byte count as a readable size
     */
    public static String formatFileSize(double fileS) {

        String fileSizeString = "0K";
        double kSize = fileS / 1024;
        // Under 1024 bytes the result is the fixed "0K", with no fraction.
        if (kSize < 1) {
            return fileSizeString;
        }
        double mSize = kSize / 1024;
        if (mSize < 1) {
            // Double.toString keeps the decimal as printed before half-up rounding to two places.
            // For example, 1536 bytes gives 1.5 and then "1.50KB".
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kSize));
            BigDecimal bg = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            fileSizeString = bg.toPlainString() + "KB";
            return fileSizeString;
        }
        double gSize = mSize / 1024;
        if (gSize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mSize));
            BigDecimal bg = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            fileSizeString = bg.toPlainString() + "MB";
            return fileSizeString;
        } else {
            double tSize = gSize / 1024;
            if (tSize < 1) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(gSize));
                BigDecimal bg = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                fileSizeString = bg.toPlainString() + "GB";
                return fileSizeString;
            }
            // From 1024 GB upward the value is reported in TB, with no larger unit.
            BigDecimal bigDecimal = new BigDecimal(tSize);
            fileSizeString = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }

        return fileSizeString;
    }


    public static long getDirSize(File dir) {
        long size = 0;
        try {

            // listFiles returns null for a plain file or an unreadable folder, which adds 0. A
            // null dir throws inside the try and also yields 0.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        //如果下面还有文件
                        size = size + getDirSize(file);
                    } else {
                        size = size + file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /***
     * Get cache
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {
        // Sums the internal cache bytes and, when storage is mounted, the external cache bytes
        // before formatting, so the figure covers what clearCache deletes.
        long cs = getDirSize(context.getCacheDir());
        boolean sdCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); //判断sd卡是否存在
        if (sdCard) {

            File fileDir = context.getExternalCacheDir();
            cs += getDirSize(fileDir);
        }

        return formatFileSize(cs);

    }

    /**
     * Google Market URL
     * @param ctx
     * @return
     */
    public static String buildMarketUrl(Context ctx, String query) {
    	PackageManager packageManager = ctx.getApplicationContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?" + query));
        ComponentName cn = intent.resolveActivity(packageManager);
        String Market="";
        if (cn != null) {
        	Market = "market://details?";
        } else {            
        	Market = "https://play.google.com/store/apps/details?";        
        }
    	return Market += query; 
    } 

    /**
     * Retrieve the query string from the URL
     * @return
     */
    public static String getQueryParam(String url) {
    	// The regex escape splits on literal question marks. The text between the first and second
    	// one is returned, or "" when there is none. For example, "a?id=x" gives "id=x".
    	String[] sp = url.split("\\?");
    	return sp.length > 1 ? sp[1] : "";
    } 
    
    /*
     * Read from the asset directory
     */
    public static String readAssetFile(Context context, String fileName) {
        String jsonStr = "";
        try (InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";            
            // Lines are joined without line breaks. On IOException an empty string is returned,
            // and try-with-resources still closes the streams.
            while((line = bufReader.readLine()) != null)
            	Result += line;
            jsonStr = Result;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonStr;
    }	    
    /*
     * Open Store link
     */
    public static void openStoreLink(android.app.Activity activity, String storeLink) {
        //	Play Store links open in the market, anything else in the web view
    	String packageName = "https://play.google.com/store/apps/details?id=";
        // Play web links are rebuilt from their query so that they open in the store app when
        // possible. Any other link, including null, goes to GoWwActView with an empty first
        // string.
        if((storeLink != null) && (storeLink.contains(packageName)))    	    
        {
    	    AppUtils.openUrl(activity, AppUtils.buildMarketUrl(activity, AppUtils.getQueryParam(storeLink)));
        }
        else	
           GoWwActView.open(activity, "", storeLink);
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // peekDecorView returns null before the window has a decor view, in which case nothing
            // is hidden. Any exception is swallowed.
            View v = activity.getWindow().peekDecorView();
            if (null != v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    public static void hideKeyboardFromWindow(IBinder windowToken, Activity activity) {

        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // HIDE_NOT_ALWAYS is passed here, whereas hideKeyboard passes 0.
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Returns true if called again within one second of the previous call.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Each call updates lastClickTime, even a fast one, so taps every 900 ms keep returning
        // true.
        boolean flag = (time - lastClickTime) < 1000 ? true : false;
        lastClickTime = time;
        return flag;
    }

    public static boolean isAppInstalled(Context context, String packageName) {

        if(packageName == null) return false;
        if (TextUtils.isEmpty(packageName)) return false;
        boolean userInstalled = false;
        try {

            if (context != null) {

                if (!TextUtils.isEmpty(packageName)) {

                    PackageManager packageManager = context.getPackageManager();
                    // Installed here means having a launch intent, so a package without a launcher
                    // activity reports false.
                    Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                    if(intent != null){
                        userInstalled = true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return userInstalled;
    }

    public static boolean isNetworkConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null){
            android.net.NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null){
                // Requires an active network that reports CONNECTED. No active network or no
                // ConnectivityManager gives false.
                return ni.isConnected() && (ni.getState() == android.net.NetworkInfo.State.CONNECTED);
            }
        }
        return false;
    }

    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            // get position
            v.getLocationInWindow(leftTop);
            // Bounds come from window coordinates and are compared strictly, so a touch exactly on
            // an edge counts as outside. For example, left 10 and width 100 make x = 110 outside.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // A view that is null or not an EditText never counts as an outside touch.
        return false;

    }
}
