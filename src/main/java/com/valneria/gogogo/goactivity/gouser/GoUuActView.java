/*
 * User center screen. It loads rating, notices and point status through base class hooks and fills
 * its views in the matching callbacks. It counts touches between initData and onDestroy and
 * reports them to AnalyticsTracker with the session start and end times. Menu clicks route to
 * login, settings, privacy, the tab screen, contact, or an attribute lookup whose result opens a
 * loan web page; several items send a logged-out user to login instead.
 */
package com.valneria.gogogo.goactivity.gouser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import app.binding.UserActBinding;
import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.UrlConfig;

import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.gobean.GoSafeAndRatingBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.gotoloan.cash.R;

import analytics.AnalyticsTracker;

public class GoUuActView extends GoBaseUserActView<UserActBinding> {

    /**
     * Zero means no session is running, and touches are not counted then.
     */
    public long sessionStartTime = 0;
    public int touchCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar(binding.goUuToolbar.toolbar);
        setTitle(getString(R.string.reviews));
        binding.setListener(new MenuItemListener());
    }

    @Override
    public void initData() {
        super.initData();
        sessionStartTime = AnalyticsTracker.now();
        loadRating();
        loadNotices(4);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both down and move events count, so a tap with three move events adds four.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (sessionStartTime > 0) touchCount++;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttributesLoaded(String jumpUrl) {
        GoWebLoanBean webLoanBean = new GoWebLoanBean();
        // jumpUrl is appended directly to the H5 base URL, so it must be a path relative to that
        // base.
        webLoanBean.setUrl(UrlConfig.getInstance().getH5Url() + jumpUrl);
        Intent intent = new Intent(this, GoLoanWwActView.class);
        intent.putExtra("loanWebBean", webLoanBean);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session is reported after super.onDestroy, and then both counters reset to zero.
        AnalyticsTracker.trackSession(sessionStartTime, AnalyticsTracker.now(), touchCount);
        sessionStartTime = 0;
        touchCount = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reflects a login or logout done on another screen.
        if (SharedPrefs.isLoggedIn()) {
            binding.goUiText.setText(getString(R.string.salinizes));
            binding.goUiStatus.setText(SharedPrefs.getUserMobile());
        } else {
            binding.goUiText.setText(getString(R.string.pyralid));
            binding.goUiStatus.setText(getString(R.string.diathermy));
        }
        // Point status is refreshed on every resume, not just at start.
        loadPointStatus();
    }

    @Override
    public void onTopNotice(String content) {
        super.onTopNotice(content);
        if (binding != null){
            if (!TextUtils.isEmpty(content)) {
                binding.goUiContent.setVisibility(View.VISIBLE);
                binding.goUipageAction.setText(content);
            } else {
                binding.goUiContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRatingLoaded(GoSafeAndRatingBean ratingBean) {
        super.onRatingLoaded(ratingBean);
        // Empty or null tips hide the button; otherwise the button is shown and the tips text is
        // set.
        String goSafeTips = ratingBean.getGoSafeTips();
        if (!TextUtils.isEmpty(goSafeTips)) {
            binding.goUuActButton.setVisibility(View.VISIBLE);
            binding.goUipageHint.setText(goSafeTips);
        } else {
            binding.goUuActButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointStatusLoaded(boolean hasPoints) {
        super.onPointStatusLoaded(hasPoints);
        if (binding != null) {
            binding.twoItemView.setPointStatus(hasPoints);
        }
    }

    public class MenuItemListener {

        public void onMenuSelected(int position) {
            // Positions 1 and 3, and any index not listed, do nothing.
            switch (position) {
                case 0:
                    // A logged-in user gets no action for item 0.
                    if (SharedPrefs.isLoggedIn()) {
                        return;
                    }
                    startActivity(new Intent(GoUuActView.this, GoLoginActView.class));
                    break;
                case 2:
                    startActivity(new Intent(GoUuActView.this, GoUserSetActView.class));
                    break;
                case 4:
                    openPrivacy(GoUuActView.this);
                    break;
                case 5:
                    if (SharedPrefs.isLoggedIn()) {
                        startActivity(new Intent(GoUuActView.this, GoUserQuanActView.class));
                    } else {
                        startActivity(new Intent(GoUuActView.this, GoLoginActView.class));
                    }
                    break;
                case 6:
                    AppUtils.openContactUs(GoUuActView.this);
                    break;
                case 7:
                    if (SharedPrefs.isLoggedIn()) {
                        // The lookup result arrives in onAttributesLoaded, which opens the loan
                        // web page.
                        loadAttributes();
                    } else {
                        startActivity(new Intent(GoUuActView.this, GoLoginActView.class));
                    }
                    break;
            }
        }
    }
}
