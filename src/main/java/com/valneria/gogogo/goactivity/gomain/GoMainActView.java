/*
 * Hosts the three-tab main screen (home, product list, order list) in a view pager, and routes
 * intents, stored scheme links, event-bus messages and server results to the fragment they
 * concern. Each tab keeps its own start time and touch count, which are sent to AnalyticsTracker
 * when another tab is chosen. onResume re-reads the login state, replays any stored scheme and
 * refreshes the server-driven flags. It also shows the shared prompt, rating and registration
 * dialogs, and handles the notification permission flow.
 */
package com.valneria.gogogo.goactivity.gomain;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.binding.MainTabBaseBinding;

import app.dialog.ApplyStatusDialog;
import app.dialog.CommonDialog;
import app.dialog.RatingDialog;
import app.dialog.RegistPromptDialog;

import app.home.ui.HomeFragment;

import app.listing.ProductListFragment;

import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.ToastUtils;
import app.core.UrlConfig;

import app.notify.NotificationHelper;
import androidx.core.app.ActivityCompat;

import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.gouser.GoUserQuanActView;
import com.valneria.gogogo.goaplication.GoAalication;
import com.valneria.gogogo.gobean.GoAppBtn;
import com.valneria.gogogo.gobean.GoAppIndexNewBean;
import com.valneria.gogogo.gobean.GoSafeAndRatingBean;
import com.valneria.gogogo.gobean.GoStateBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.valneria.gogogo.goevent.GoApplyStatusEvent;
import com.valneria.gogogo.goevent.GoLoginOutEvent;
import com.valneria.gogogo.goevent.GoURegisterEvent;
import com.gotoloan.cash.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import order.OrderListFragment;

import ui.ProductPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;

import androidx.core.content.ContextCompat;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.RequestParams;

/**
 * The layout binding comes from getLayoutId; the base class calls initViews and initData, and this
 * class overrides both.
 */
public class GoMainActView extends GoBaseMainActView<MainTabBaseBinding> {

    public HomeFragment homeFragment;
    public List<Fragment> fragments = new ArrayList<>();

    public ProductListFragment productListFragment;
    public OrderListFragment orderListFragment;

    public ProductPagerAdapter pagerAdapter;

    /**
     * Only ever holds an empty string in the code shown.
     */
    public String pendingText = "";

    public RatingDialog ratingDialog;

    /**
     * One CommonDialog instance is reused for both logout messages and notification tips;
     * showNoticeDialog replaces its content and listener on every call.
     */
    public CommonDialog promptDialog;

    public RegistPromptDialog registPromptDialog;

    /**
     * Filled from the launching intent by handleIntent, before initViews builds the fragments.
     */
    public boolean openTest;

    /**
     * Index of the visible tab (0 home, 1 products, 2 orders). recordTouch, onTopNotice and
     * loadNoticesForTab read it.
     */
    public int currentTab = 0;

    /**
     * A value of 0 in any of these start times means no stay is being timed for that tab, so no
     * report is sent and no touches are counted.
     */
    public long homeStartTime = 0L; // 进入首页的时间
    public long productStartTime = 0L; // 进入产品列表的时间
    public long orderStartTime = 0L; // 进入订单列表的时间
    public int homeClickCount = 0;
    public int productClickCount = 0;
    public int orderClickCount = 0;

    @Override
    public void initViews() {
        // handleIntent runs before the fragments exist, so its homeFragment null check skips;
        // openTest instead reaches the home fragment through the arguments bundle below.
        super.initViews();

        // 处理 Intent
        handleIntent(getIntent());

        // 初始化 Fragment
        homeFragment = new HomeFragment();
        productListFragment = new ProductListFragment();
        orderListFragment = new OrderListFragment();

        // Arguments must be set before the fragment is attached, which is why this happens before
        // the adapter is built.
        Bundle bundle = new Bundle();
        bundle.putBoolean("openTest", openTest);
        homeFragment.setArguments(bundle);

        fragments.add(homeFragment);
        fragments.add(productListFragment);
        fragments.add(orderListFragment);

        pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPage.setAdapter(pagerAdapter);
        // The adapter is also the pager's page-change listener, and it forwards positions through
        // setPageChangeListener.
        binding.viewPage.addOnPageChangeListener(pagerAdapter);
        // With three fragments the limit is 3, so every page stays alive and the fragment fields
        // remain usable while their tab is hidden.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
        // 设置监听
        pagerAdapter.setPageChangeListener(position -> onPageSelected(position));

        // 初始化第一个 Tab
        selectTab(0);

        // The binding's click handlers call TabSelectListener.onTabSelected with the bottom-bar
        // index.
        binding.setTabListener(new TabSelectListener());
        requestNotificationPermission();
    }

    // ================= 切 Tab =================
    public class TabSelectListener {
        /**
         * Each case starts the chosen tab's timer and closes the other two with type 2 before
         * switching. For example, choosing tab 1 sets productStartTime, then sends the home and
         * order stays if their timers are running. Choosing 0 restarts homeStartTime without
         * sending the previous home stay.
         */
        public void onTabSelected(int index) {
            switch (index) {
                case 0:
                    homeStartTime = AnalyticsTracker.now();
                    reportProductStay(2);
                    reportOrderStay();
                    selectTab(index);
                    if (homeFragment != null) {
                        homeFragment.loadIndex(); // 刷新首页数据
                    }
                    break;
                case 1:
                    if (productListFragment != null) {
                        productListFragment.scrollToTop();
                        productListFragment.loadAppDetail();
                    }
                    productStartTime = AnalyticsTracker.now();
                    reportHomeStay(2);
                    reportOrderStay();
                    selectTab(index);
                    break;
                case 2:
                    if (orderListFragment != null) {
                        orderListFragment.refreshOrders();
                    }
                    orderStartTime = AnalyticsTracker.now();
                    reportHomeStay(2);
                    reportProductStay(2);
                    selectTab(index);
                    break;
            }
        }

    }

    /**
     * Sends one stay record from homeStartTime to now with the counted touches, then zeroes both
     * values so a second call sends nothing until the timer is restarted.
     */
    public void reportHomeStay(int type) {
        if (homeStartTime > 0) {
            AnalyticsTracker.trackHomeStay(
                    homeStartTime,
                    AnalyticsTracker.now(),
                    homeClickCount,
                    type
            );
            homeStartTime = 0;
            homeClickCount = 0;
        }
    }
    public void reportProductStay(int type) {
        if (productStartTime > 0) {
            AnalyticsTracker.trackProductStay(
                    productStartTime,
                    AnalyticsTracker.now(),
                    productClickCount,
                    type
            );
            productStartTime = 0;
            productClickCount = 0;
        }
    }

    /**
     * Same pattern as the other stay reports, but the tracker call takes no type argument.
     */
    public final void reportOrderStay() {
        if (orderStartTime > 0) {
            AnalyticsTracker.trackOrderStay(
                    orderStartTime,
                    AnalyticsTracker.now(),
                    orderClickCount
            );
            orderStartTime = 0;
            orderClickCount = 0;
        }
    }

    //按下或移动时记录（在 Activity 中）
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both DOWN and MOVE are counted, so a single drag adds one count per move event, not one
        // per tap. The event is always passed on to super, so touch handling is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN ||
                ev.getAction() == MotionEvent.ACTION_MOVE) {
            recordTouch();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only counts while the current tab's timer is running, so touches on a tab whose stay was
     * already reported are ignored.
     */
    public final void recordTouch() {
        switch (currentTab) {
            case 0:
                if (homeStartTime > 0) homeClickCount++;
                break;
            case 1:
                if (productStartTime > 0) productClickCount++;
                break;
            case 2:
                if (orderStartTime > 0) orderClickCount++;
                break;
        }
    }

    // ================= 处理 Intent =================
    public final void handleIntent(Intent intent) {
        // Runs from initViews and from onNewIntent. selectTab 0 always shows home. selectTab 2
        // opens orders only when order_tab is non-empty. Any other value, including 1, leaves the
        // current tab as it is.
        if (intent == null) return;

        openTest = intent.getBooleanExtra("openTest", false);
        int selectTab = intent.getIntExtra("selectTab", 0);
        String orderTab = intent.getStringExtra("order_tab");

        if (selectTab == 0) {
            if (homeFragment != null) {
                homeFragment.setOpenTest(openTest);
            }
            selectTab(selectTab);
        } else if (selectTab == 2 && !TextUtils.isEmpty(orderTab)) {
            openOrderTab(orderTab);
        }

        String uniqueId = intent.getStringExtra("unique_id");
        // reportGoodsData is called for every intent, even when unique_id is absent.
        reportGoodsData(uniqueId);
    }

    /** 加载底部 Tab 对应的通知 */
    public final void loadNoticesForTab() {
        // The notice request uses one-based tab numbers: home asks for 1, products for 2, orders
        // for 3.
        int backTab = currentTab + 1;
        loadNotices(backTab);
    }

    /**
     * 当前显示的页面
     *
     * @param position 当前页面
     */
    public static void onPageSelected(int position) {
    }

    /**
     * 选择tab
     *
     * @param position tab位置
     */
    public void selectTab(int position) {
        // currentTab is set first so that touches and notices are attributed to the new tab. The
        // loop marks only the bottom-bar child at the same index as selected. Any exception in
        // this block is printed and otherwise ignored.
        try {
            currentTab = position;
            binding.viewPage.setCurrentItem(position);
            for (int i = 0; i < binding.bottomBar.getChildCount(); i++) {
                View child = binding.bottomBar.getChildAt(i);
                child.setSelected(i == position);
            }
            loadNoticesForTab();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onSafeRating(GoSafeAndRatingBean ratingBean) {
        super.onSafeRating(ratingBean);
        if(ratingBean!=null){
            // The rating dialog is shown only when the server returns 1; any other value, or a
            // null bean, leaves it hidden.
            if(ratingBean.getGoCanRemark() == 1){
                showRatingDialog();
            }
        }
    }

    @Override
    public void onBadgeCount(boolean show) {
        super.onBadgeCount(show);
        if (binding != null) {
            // binding.view is the badge dot, visible only while show is true.
            binding.view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Tab 0 is the first tab shown, so the home stay timer starts here, at launch.
        homeStartTime = AnalyticsTracker.now();
        reportEvent("1");

        ratingDialog = new RatingDialog(this, new RatingDialog.RatingListener() {

            @Override
            public void onRated(int score, String comment) {
                // Only a 5-star rating counts as full: a score of 5 sends 1, and scores 1 to 4
                // send 0 along with the score and comment.
                int fullScore = score == 5 ? 1 : 0;
                reportEvent(fullScore, score, comment);
                ratingDialog.dismissSafely();
            }

            @Override
            public void onAction(int actionType) {
                reportStatus(actionType);
            }
        });

        fetchWebPath();
        uploadHostInfo();
        // Passing false adds FLAG_SECURE, so the window is protected from the start until
        // loadSafeInfo receives an allow value of 1.
        setSecureFlag(false);
        // The observers are bound to this activity's lifecycle, so events are delivered only while
        // it is active and the observers are removed when it is destroyed.
        LiveEventBus.get("GoLoginOutEvent", GoLoginOutEvent.class).observe(this, event->onLoginOut(event));
        LiveEventBus.get("GoApplyStatusEvent", GoApplyStatusEvent.class).observe(this, applyStatusEvent -> showApplyStatus(applyStatusEvent));
        LiveEventBus.get("GoURegisterEvent", GoURegisterEvent.class).observe(this, event->onRegisterEvent(event));
    }

    /**
     * 登出
     */
    private void onLoginOut(GoLoginOutEvent eventAction){
        // Returns every tab to its logged-out state: badge hidden, home selected, status shown in
        // products, order state cleared, home views reset.
        onBadgeCount(false);
        selectTab(0);
        if(productListFragment!=null){
            productListFragment.setStatusHidden(false);
        }
        if(orderListFragment!=null){
            orderListFragment.updateOrderState(false,false,"","");
        }
        if(homeFragment!=null){
            homeFragment.resetViews();
        }
        if(!TextUtils.isEmpty(eventAction.getMessage())) {
            // Type 0 gives a dialog whose right button only dismisses it.
            showNoticeDialog(0,eventAction.getMessage());
        }
    }

    /**注册事件*/
    private void onRegisterEvent(GoURegisterEvent event){
        if(event!=null){
           showRegistPrompt();
        }
    }

    public final void showRegistPrompt(){
        if(registPromptDialog==null){
            registPromptDialog = new RegistPromptDialog(this);
        }
        // The listener is set again on every show, but it always points to the same confirm
        // handler, which reloads the index.
        registPromptDialog.setListener(()->onRegistPromptConfirmed());
        registPromptDialog.showSafely();
    }

    private void onRegistPromptConfirmed(){
        loadIndexData();
    }

    private void onLoginClick(View view) {
        startActivity(new Intent(this, GoLoginActView.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored scheme is handled first, on every resume, so a link saved while in the
        // background is acted on when the screen returns.
        handleScheme();
        // Logged-out users get the login button and no badge. Logged-in users get fresh state,
        // red-dot and rating data. Safe info and notices are loaded in both cases.
        if (!SharedPrefs.isLoggedIn()) {
            updateLoginButton(true);
            onBadgeCount(false);
        } else {
            updateLoginButton(false);
            fetchState();
            fetchRedDot();
            fetchSafeAndRating();
        }
        loadSafeInfo();
        loadNoticesForTab();
    }

    public final void showNotificationTip() {
        showNoticeDialog(1, getString(R.string.burners));
    }

    private void handleApplyStatus(GoApplyStatusEvent eventAction) {
        // Push type "5" opens the H5 loan page with the event's URL and product. Type "6" switches
        // to the product tab after a 1000 ms delay. Any other type does nothing.
        String type = eventAction.getPushType();
        if ("5".equals(type)) {
            openLoanWeb(eventAction.getH5Url(), eventAction.getProduct_id());
        } else if ("6".equals(type)) {
            // new Handler() uses the current thread's looper, so showProductTab runs later on the
            // same UI thread.
            new Handler().postDelayed(this::showProductTab, 1000);
        }
    }

    /** 申请状态弹窗 */
    public final void showApplyStatus(GoApplyStatusEvent eventAction) {
        // A new dialog is created for each event, and its confirm action calls handleApplyStatus
        // with that event.
        ApplyStatusDialog dialog = new ApplyStatusDialog(this);
        dialog.setEvent(eventAction);
        dialog.setListener(()-> handleApplyStatus(eventAction));
        dialog.showSafely();
    }

    /**
     * Switches tabs directly, without the stay-timer updates that a bottom-bar tap performs.
     */
    private void showProductTab() {
        selectTab(1);
        if (productListFragment != null) {
            productListFragment.scrollToTop();
            productListFragment.loadAppDetail();
        }
    }

    public final void openOrderTab(String orderTab) {
        // Logged-out users are sent to login instead, and the requested order tab is dropped.
        if (!SharedPrefs.isLoggedIn()) {
            startActivity(new Intent(this, GoLoginActView.class));
            return;
        }
        // The order list opens 500 ms later on the same looper.
        new Handler().postDelayed(() -> openOrderList(orderTab), 500);
    }

    private void openOrderList(String tab) {
        // An empty tab name still selects the orders tab; only the sub-tab selection inside the
        // fragment is skipped.
        if (!TextUtils.isEmpty(tab) && orderListFragment != null) {
            orderListFragment.openOrder(tab);
        }
        selectTab(2);
    }

    public final void openLoanWebPage(String url) {
        AppUtils.openUrl(this, url);
    }


    @Override
    public void onStateResult(GoStateBean stateBean) {
        super.onStateResult(stateBean);

        // dataFinish hides the product list's status view and is passed, with the next URL and
        // product id, to the order list. The true argument marks the user as logged in, unlike the
        // false passed on logout.
        boolean dataFinish = stateBean.isDataFinish();

        if (productListFragment != null) {
            productListFragment.setStatusHidden(dataFinish);
        }

        if (orderListFragment != null) {
            orderListFragment.updateOrderState(true,
                    dataFinish,
                    stateBean.getNext_url(),
                    stateBean.getProduct_id());
        }
    }

    public final void setSecureFlag(boolean enable) {
        // The parameter is the inverse of the flag: false adds FLAG_SECURE and true removes it.
        if (!enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onTopNotice(String s) {
        super.onTopNotice(s);
        // The notice goes only to the fragment of the current tab; indexes outside 0 to 2 are
        // ignored.
        if (currentTab == 0) {
            if (homeFragment != null) {
                homeFragment.showTips(s);
            }
            return;
        } else if(currentTab == 1) {

            if (productListFragment != null) {
                productListFragment.showNotice(s);
            }
        }else if(currentTab == 2) {
            if (orderListFragment != null) {
                orderListFragment.showOrderNotice(s);
            }
        }
    }

    @Override
    public void onPointStatusLoaded(boolean state) {
        super.onPointStatusLoaded(state);
        if (homeFragment != null) {
            homeFragment.setPointVisible(state);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * 检查通知权限，如果无则提示用户去开启
     */
    public final void requestNotificationPermission() {
        // On Android 13 and later, the method returns unless the permission is denied. If no
        // rationale is needed, which is the case both before the first request and after a
        // permanent refusal, the system dialog is requested. Otherwise it falls through to the
        // app's own tip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 使用 POST_NOTIFICATIONS 权限
            int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            if (hasPermission != PackageManager.PERMISSION_DENIED) {
                return;
            }
            // 检查是否之前被拒绝过
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
            if (!shouldShowRationale) {
                // 弹出系统权限申请弹窗
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 111);
                return;
            }
        } else {
            // Android 12 及以下版本，检查通知是否开启
            if (NotificationHelper.of(this).areEnabled()) {
                return;
            }
        }
        // 显示提示弹窗
        showNotificationTip();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 111) {
            // An empty result array, as when the request is cancelled, is treated the same as a
            // refusal.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 用户拒绝了权限，显示提示
                showNotificationTip();
            }
        }
    }

    /**
     * 显示评分弹窗
     */
    public final void showRatingDialog() {
        // ratingDialog is created in initData, so before that call this method does nothing.
        if (ratingDialog != null) {
            ratingDialog.showSafely();
        }
    }

    /**
     * 加载首页数据
     */
    public final void loadIndexData() {
        //无网监测
        if (!AppUtils.isNetworkConnected(GoAalication.getContext())) {
            ToastUtils.show(getString(R.string.wikiups));
            return;
        }
        // Offline users get a toast and logged-out users get nothing; both checks run before the
        // loading indicator, so no indicator is left showing.
        if (!SharedPrefs.isLoggedIn()) return;
        HashMap<String, Object> map = new HashMap<>();
        showLoading();
        ApiClient.getInstance().create(ApiService.class)
                .getAppIndex(RequestParams.toBody(map))
                .enqueue(new ApiCallback<GoAppIndexNewBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        // hideLoading is called on both the error and success paths, balancing the
                        // showLoading call above.
                        hideLoading();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(GoAppIndexNewBean data) {
                        hideLoading();
                        GoAppBtn goBtn = data.getGoBtn();
                        String goCreditProductId = data.getGoCreditProductId();
                        // A response without a button opens nothing; otherwise the button URL and
                        // credit product id go to openLoanWeb.
                        if (goBtn != null) {
                            String btnUrl = goBtn.getGoUrl();
                            openLoanWeb(btnUrl,goCreditProductId);
                        }
                    }
                });
    }


    public final void handleScheme() {
        // The scheme is read from shared preferences, not from the intent, so the same stored link
        // is handled on whichever resume comes first. For example, loan_type=1, order_no=A7 and
        // appid=9 open the H5 path "/#/PayStep1?pro_code=order_state&order_no=A7" with product 9.
        String scheme = SharedPrefs.getString2("goscheme");
        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            String loanType = uri.getQueryParameter("loan_type");
            String orderNo = uri.getQueryParameter("order_no");
            String appid = uri.getQueryParameter("appid");
            String tab = uri.getQueryParameter("tab");
            if (!TextUtils.isEmpty(loanType)) {
                switch (loanType) {
                    case "5":
                        if (!SharedPrefs.isLoggedIn()) {
                            startActivity(new Intent(this, GoLoginActView.class));
                            // This return skips the clearing below, so the scheme stays stored and
                            // is handled again on the next resume, after login.
                            return;
                        }
                        startActivity(new Intent(this, GoUserQuanActView.class));
                        break;
                    case "1":
                        //h5
                        openLoanWeb("/#/PayStep1?pro_code=order_state&order_no=" + orderNo, appid);
                        break;
                    case "2":
                        //h5
                        openLoanWeb("/#/PayStep2?pro_code=order_detail&order_no=" + orderNo, appid);
                        break;
                    case "3":
                        // For type "3" the appid parameter is used as the full URL to open.
                        openLoanWebPage(appid);
                        break;
                    case "0"://--------------订单页
                        openOrderTab(tab);
                        break;
                }
            }
            // The stored value is cleared after dispatch, unknown loan types included, so each
            // link is acted on once.
            SharedPrefs.putString2("goscheme", "");
        }
    }

    public final void openLoanWeb(String url, String productId) {
        Intent intent;
        // Logged-out users go to login and the URL is discarded. Logged-in users get the H5 base
        // URL with the relative path appended, passed to the web screen in a GoWebLoanBean.
        if (!SharedPrefs.isLoggedIn()) {
            intent = new Intent(this, GoLoginActView.class);
        } else {
            GoWebLoanBean goWebLoanBean = new GoWebLoanBean();
            goWebLoanBean.setUrl(UrlConfig.getInstance().getH5Url() + url);
            goWebLoanBean.setAppId(productId);
            intent = new Intent(this, GoLoanWwActView.class);
            intent.putExtra("loanWebBean", goWebLoanBean);
        }
        startActivity(intent);
    }

    /**
     * 提示弹窗
     * 描述：
     *     type->0 退出弹窗
     *     type->1 通知提示弹窗
     */
    public final void showNoticeDialog(int type,String remind){
        if(promptDialog==null){
            promptDialog = new CommonDialog(this);
        }
        promptDialog.setContent(remind);
        // An empty left text is set, so only the right button is labelled.
        promptDialog.setLeftText("");
        promptDialog.setRightText(getString(R.string.markkas));
        promptDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onLeftClick() {
                promptDialog.dismiss(); // 点击取消关闭
            }

            @Override
            public void onRightClick() {
                promptDialog.dismiss();
                // Only type 1 goes on to settings; for type 0 the right button just closes the
                // dialog.
                if(type==1) {
                    try {
                        // 方式1：直接跳到应用通知设置页
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 方式2：找不到通知页就跳转应用详情页
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }
            }
        });
        promptDialog.showSafely();
    }


    public final void loadSafeInfo() {
        HashMap<String, Object> paramForCheck = new HashMap<>();
        // Errors are ignored, so the window keeps its current FLAG_SECURE state.
        apiService.getSafeAndRating(RequestParams.toBody(paramForCheck))
                .enqueue(new ApiCallback<GoSafeAndRatingBean>() {
                    @Override
                    public void onSuccess(GoSafeAndRatingBean data) {
                        if (data != null) {
                            // An allow value of 1 removes FLAG_SECURE; any other value adds it.
                            setSecureFlag(data.getGoIsAllow() == 1);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    public final void updateLoginButton(boolean show) {
        if (binding != null) {
            binding.goBonus.setVisibility(show ? View.VISIBLE : View.GONE);
            // The click listener is set again on each call and opens the login screen.
            binding.goBonus.setOnClickListener(this::onLoginClick);
        }
    }


}
