/*
 * Gives each tab a fixed lifecycle: onCreateView inflates the layout, creates the API service and
 * calls initViews before returning the root view. onResume and setUserVisibleHint both route to
 * lazyLoad, so onLazyLoad fires once, on whichever of the two events comes last. The host passes
 * in the credit state through the three setters, and the navigation helpers read it to choose the
 * login screen, the credit page or no action. Loading calls are forwarded to the hosting activity.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.core.SharedPrefs;
import app.core.UrlConfig;
import app.network.ApiClient;
import app.network.ApiService;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.gobean.GoWebLoanBean;

/**
 * Base for the main screen's tabs. V is the binding class generated for the layout from
 * getLayoutId(). By the time initViews runs, binding and apiService are set. onLazyLoad runs once,
 * the first time the tab is resumed while it is the one shown.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public V binding;
    public ApiService apiService;

    /** The credit state and the credit page's path, as the backend last sent them. */
    public boolean creditDone;
    public String creditUrl;
    public String creditProductId;

    public boolean lazyLoaded;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void onLazyLoad() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A fresh service proxy is made each time the view is created, before initViews can use
        // it.
        apiService = ApiClient.getInstance().create(ApiService.class);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both hooks call lazyLoad because the visible hint may be set before or after resume; the
        // check inside fires only once both hold.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (!lazyLoaded && isResumed() && getUserVisibleHint()) {
            // The flag is set before the callback, so a hook that re-enters lazyLoad during
            // onLazyLoad cannot run it twice.
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public void setCreditDone(boolean creditDone) {
        this.creditDone = creditDone;
    }

    public void setCreditUrl(String creditUrl) {
        this.creditUrl = creditUrl;
    }

    public void setCreditProductId(String creditProductId) {
        this.creditProductId = creditProductId;
    }

    public void showLoading() {
        // Assumes the host is a GoBaseActView; a detached fragment gets null, and then nothing
        // happens.
        GoBaseActView<?> activity = (GoBaseActView<?>) getActivity();
        if (activity != null) activity.showLoading();
    }

    public void hideLoading() {
        GoBaseActView<?> activity = (GoBaseActView<?>) getActivity();
        if (activity != null) activity.hideLoading();
    }

    /**
     * Opens an H5 path of the backend in the loan web page. A logged-out user gets the login
     * screen instead.
     */
    public void openLoanWeb(String path, String appId) {
        if (getActivity() == null) return;
        Intent intent;
        if (!SharedPrefs.isLoggedIn()) {
            intent = new Intent(getActivity(), GoLoginActView.class);
        } else {
            GoWebLoanBean loanWebBean = new GoWebLoanBean();
            // path is appended directly to the H5 base, so it must carry any separator the base
            // lacks.
            loanWebBean.setUrl(UrlConfig.getInstance().getH5Url() + path);
            loanWebBean.setAppId(appId);
            intent = new Intent(getActivity(), GoLoanWwActView.class);
            intent.putExtra("loanWebBean", loanWebBean);
        }
        startActivity(intent);
    }

    public void openUrl(String url) {
        openLoanWeb(url, null);
    }

    /** The credit page: the path of the backend's button, for the credit product. */
    public void openCreditPage() {
        openLoanWeb(creditUrl, creditProductId);
    }

    /** The products tab serves a credited user; anyone else is taken to the credit page. */
    public void openLoanPage() {
        // A credited user gets no action here.
        if (!creditDone) openCreditPage();
    }
}
