/*
 * A fragment over a WebView, with a progress bar, a status view and a notice strip.
 * updateOrderState stores the login flag, the data-finished flag, the next URL and the product id.
 * Once the view exists, it shows the WebView only when both flags are true and the status view
 * otherwise, and loads the H5 order page the first time orders show. openOrder and refreshOrders
 * load or reload that page with the current tab. The status button passes the stored URL and
 * product id to openLoanWeb.
 */
package order;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseFragment;
import app.binding.WebBinding;
import app.core.UrlConfig;
import app.html.HtmlImageGetter;

import com.gotoloan.cash.R;

/**
 * The orders tab: the H5 order page in a WebView once the user is logged in and has finished the
 * data steps; before that, the status view, whose button leads to login or to the next step's page.
 */
public class OrderListFragment extends BaseFragment<WebBinding> {

    public boolean isLogin;
    public boolean dataFinish;
    /**
     * These fields keep the last state passed in. A call made before the view exists is applied
     * later, when initViews replays it.
     */
    public String nextUrl = "";
    public String productId = "";
    /** The order page's tab, as a deep link or a push names it. */
    public String orderTab = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing URLs
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.loanProgress.setProgress(newProgress);
                // The bar shows while the page loads and hides once progress reaches 100.
                binding.loanProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        binding.statusView.setOnBtnStatusCallback(this::onStatusClick);
        updateOrderState(isLogin, dataFinish, nextUrl, productId);
    }

    public void updateOrderState(boolean isLogin, boolean dataFinish, String nextUrl, String productId) {
        this.isLogin = isLogin;
        this.dataFinish = dataFinish;
        this.nextUrl = nextUrl;
        this.productId = productId;
        // Before initViews the binding is null, so only the fields change here.
        if (binding == null) return;
        boolean showOrders = isLogin && dataFinish;
        // setStatusView(true) hides the status page, so it and the WebView are never both visible.
        binding.statusView.setStatusView(showOrders);
        binding.webView.setVisibility(showOrders ? View.VISIBLE : View.GONE);
        // getUrl is null until something has been loaded. The page therefore loads once, the first
        // time orders show, and later state updates don't reload it.
        if (showOrders && binding.webView.getUrl() == null) refreshOrders();
    }

    public void refreshOrders() {
        if (binding == null || !isLogin || !dataFinish) return;
        // orderTab is appended unescaped. An empty tab gives "…/#/order?tab=".
        String url = UrlConfig.getInstance().getH5Url() + "/#/order?tab=" + orderTab;
        // The same URL is reloaded in place, while a different tab loads the new URL.
        if (url.equals(binding.webView.getUrl())) binding.webView.reload();
        else binding.webView.loadUrl(url);
    }

    public void openOrder(String tab) {
        // The tab is stored even when refreshOrders returns early, so it applies on the next load.
        orderTab = tab;
        refreshOrders();
    }

    public void showOrderNotice(String notice) {
        if (binding == null) return;
        // A null or empty notice hides the strip. Otherwise the HTML is rendered, with its images
        // fetched through HtmlImageGetter.
        if (!TextUtils.isEmpty(notice)) {
            binding.llNoticeTips.setVisibility(View.VISIBLE);
            binding.tvNoticeTips.setText(Html.fromHtml(notice, new HtmlImageGetter(binding.tvNoticeTips, getActivity()), null));
        } else {
            binding.llNoticeTips.setVisibility(View.GONE);
        }
    }

    /** Logged out: the login screen; data not finished: the next step's page. */
    private void onStatusClick(View view) {
        // Uses nextUrl and productId from the last updateOrderState call.
        openLoanWeb(nextUrl, productId);
    }
}
