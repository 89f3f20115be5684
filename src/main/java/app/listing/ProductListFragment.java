/*
 * Shows a paged product list, or an order card when the list is locked, after fetching the account
 * detail on every resume. onResume calls loadAppDetail, and its result in bindAppDetail picks the
 * visible panel. For an unlocked, credited account it also calls loadFirstPage, while
 * pull-to-refresh and the adapter's load-more hook go through loadPage. Both paths share page,
 * hasMore and canLoad, and requestProducts resets canLoad in either callback, so only one product
 * request runs at a time. Tapping a row either opens a purchase dialog fed by loadProductInfo, or
 * routes by the row's button attribute to a tab, an installed app, a store page or a web view.
 */
package app.listing;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;

import app.binding.OrderListBinding;

import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.ToastUtils;

import app.dialog.DetailDialog;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.RequestParams;

import app.html.HtmlImageGetter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.goprivacy.GoWwActView;
import com.valneria.gogogo.goaplication.GoAalication;
import com.valneria.gogogo.gobean.GoAppDetailBean;
import com.valneria.gogogo.gobean.GoAppDetailInfoBean;
import com.valneria.gogogo.gobean.GoAppDetailOrder;
import com.valneria.gogogo.gobean.GoAppDetailVipList;
import com.valneria.gogogo.gobean.GoBAttributeBean;
import com.valneria.gogogo.gobean.GoIBean;
import com.valneria.gogogo.gobean.GoPaginationBean;
import com.valneria.gogogo.gobean.GoProductsBean;
import com.gotoloan.cash.R;

import ui.GoAppDetailVipAdapter;
import ui.GoProductAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListFragment extends BaseFragment<OrderListBinding> {

    public GoProductAdapter productAdapter;
    public GoAppDetailVipAdapter vipAdapter;
    /**
     * Set from the pagination block of each successful response in appendProducts, and loadMore
     * only requests another page while it is true.
     */
    public boolean hasMore = true;/*是否有更多数据*/
    /**
     * One-based number of the last page requested: loadPage moves it, and an error on a later page
     * moves it back.
     */
    public int page = 1;
    /**
     * Rows per page asked of the server; a reload-all request asks for pageSize * page rows in one
     * go.
     */
    public int pageSize = 20;
    /**
     * Cleared when a product request starts and set again in both callbacks; while it is false,
     * loadPage and loadFirstPage return without sending anything, so overlapping refresh and
     * load-more calls are dropped rather than queued.
     */
    public boolean canLoad = true;
    /**
     * 初始化UI
     */
    @Override
    public void initViews() {
        // Both adapters are created only here, after the binding check, and refresh, loadMore and
        // the request callbacks use productAdapter without a null check, so none of them may run
        // before this.
        if (binding == null) return;
        vipAdapter = new GoAppDetailVipAdapter();
        binding.revAppDetail.setAdapter(vipAdapter);
        binding.revAppDetail.setLayoutManager(new
                LinearLayoutManager(getContext()));
        productAdapter = new GoProductAdapter();
        binding.recyclerview.setAdapter(productAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setColorSchemeColors(Color.rgb(67, 150, 228));
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        binding.refreshLayout.setEnabled(true);
        // With setEnableLoadMoreIfNotFullPage(false), a first page that does not fill the screen
        // does not start a load-more on its own.
        productAdapter.getLoadMoreModule().setAutoLoadMore(true);
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        // setClickListener hands the row's item to loadProductInfo, which leads to the purchase
        // dialog, while the item click listener routes by the row's button attribute.
        productAdapter.setClickListener(this::loadProductInfo);
        productAdapter.setOnItemClickListener(this::onItemButtonClick);
        binding.statusView.setOnBtnStatusCallback(this::onStatusClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }


    @Override
    public void onLazyLoad() {
        // The first lazy load starts again from page 1, and it is dropped if another product
        // request is already running.
        loadPage(true);
    }

    /**
     * Failures while scrolling are printed and ignored.
     */
    public void scrollToTop() {
        try {
            if (binding != null) {
                binding.recyclerview.scrollToPosition(0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStatusHidden(boolean hidden) {
        if (binding != null) binding.statusView.setStatusView(hidden);
    }

    private void refresh() {
        // This is paired with setEnableLoadMore(true) in stopRefreshing, which both request callbacks run.
        productAdapter.getLoadMoreModule().setEnableLoadMore(false);
        loadPage(true);
    }

    /**
     * Called by the adapter's load-more hook; when hasMore is false it only marks the footer as
     * ended and sends nothing.
     */
    private void loadMore() {
        if (hasMore) {
            loadPage(false);
        } else {
            productAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    /**
     * Routes a row tap in a fixed order: cap-status tips first, then product type 1, then type 2;
     * a row without a button attribute, or with any other type, does nothing.
     */
    private void onItemButtonClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        GoIBean info = productAdapter.getItem(position);
        GoBAttributeBean attr = info.getButtonAttribute();
        if (attr == null || getActivity() == null) return;

        // 处理 tips
        if (attr.getCapStatus() == 1) {
            // A cap status of 1 shows the tips text and stops, so the product type is never looked
            // at.
            Toast.makeText(getActivity(), attr.getTips(), Toast.LENGTH_SHORT).show();
            return;
        }
        // productType == 1
        if (attr.getProductType() == 1) {
            // The cast expects the host activity to be GoMainActView; tab 1 is selected before the
            // loan page opens for the item's id.
            GoMainActView main = (GoMainActView) getActivity();
            if (main != null) {
                main.selectTab(1);
            }
            AppUtils.openLoanWeb(getActivity(), info.getId());
            return;
        }

        // productType == 2 跳转第三方
        if (attr.getProductType() == 2) {
            // 判断应用是否安装
            if (AppUtils.isAppInstalled(getActivity(), info.getPackageName())) {
                AppUtils.launchApp(getActivity(), info.getPackageName());
            } else {
                // 未安装，打开下载链接或内置 web
                String url = attr.getJumpUrl();
                // Only Play Store detail links are rewritten, with getQueryParam pulling out the
                // package and buildMarketUrl turning it into a market URL; any other jump URL,
                // including null, goes to the in-app web view titled with the product name.
                if (url != null && url.contains("https://play.google.com/store/apps/details?id=")) {
                    String packageName = AppUtils.getQueryParam(url);
                    String marketUrl = AppUtils.buildMarketUrl(getActivity(), packageName);
                    AppUtils.openUrl(getActivity(), marketUrl);
                } else {
                    GoWwActView.open(getActivity(), info.getName(), url);
                }
            }
            return;
        }
    }


    /**
     * Reloads every page fetched so far in one request without changing page, so the list keeps
     * its depth: with page 3 and pageSize 20, the request asks for page 1 with 60 rows.
     */
    public void loadFirstPage() {
        if (!this.canLoad) return;
        this.canLoad = false;
        requestProducts(true, true);
    }

    public void loadPage(boolean isFirst) {
        if (!this.canLoad) return;
        this.canLoad = false;
        if (isFirst) {
            page = 1;
        } else {
            // page advances when the request is sent, not when it succeeds; a failure rolls it back.
            page++;
        }
        requestProducts(isFirst, false);
    }

    /**
     * isFirst decides whether the response replaces or extends the list and whether an error rolls
     * page back; reloadAll only changes the page and size sent.
     */
    public final void requestProducts(boolean isFirst, boolean reloadAll) {
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.pokeberry), reloadAll ? 1 : page);
        params.put(getString(R.string.overleap), reloadAll ? pageSize * page : pageSize);
        apiService.getProducts(RequestParams.toBody(params)).enqueue(new ApiCallback<GoProductsBean>() {
            @Override
            public void onSuccess(GoProductsBean data) {
                canLoad = true;
                stopRefreshing();
                // stopRefreshing runs before the null check, so the spinner stops and load-more is
                // re-enabled even when the body is null.
                if (data != null) appendProducts(isFirst, data);
            }

            @Override
            public void onError(int code, String msg) {
                canLoad = true;
                stopRefreshing();
                // A failed next page is asked for again when the user taps the retry row.
                if (!isFirst) { page--; productAdapter.getLoadMoreModule().loadMoreFail(); }
            }
        });
    }

    public final void stopRefreshing() {
        productAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (binding != null) binding.refreshLayout.setRefreshing(false);
    }

    public final void appendProducts(boolean isFirst, GoProductsBean data) {
        List<GoIBean> list = data.getInfo();
        GoPaginationBean pagination = data.getGoPagination();
        if (pagination != null) {
            int pageSize = pagination.getPageSize();
            int currentPage = pagination.getCurrentPage();
            String totalCount = pagination.getTotalCount();
            // count is the number of rows up to the reported page. With pageSize 20 and
            // currentPage 3 it is 60, so a totalCount of 55 sets hasMore false, while 60 keeps it
            // true and the next request comes back empty and ends load-more. A totalCount that
            // does not parse leaves hasMore as it was.
            int count = pageSize * currentPage;
            try {
                if (count > Integer.parseInt(totalCount)) hasMore = false;
                else hasMore = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The footer is first marked ended; a non-empty list then re-enables load-more and marks
        // it complete, so only an empty or missing list leaves it ended.
        productAdapter.getLoadMoreModule().loadMoreEnd();
        // A null or empty list leaves later pages as they were; a first page empties the list.
        if (list != null && list.size() > 0) {
            productAdapter.getLoadMoreModule().setEnableLoadMore(false);
            // A first page goes through setList, and later pages go through addData.
            if (isFirst) productAdapter.setList(list);
            else productAdapter.addData(list);
            // The coupon interval reaches the adapter only when the response carries a coupon
            // bean; otherwise the earlier countdown value stays.
            if (data.getGoCouponBean() != null) {
                productAdapter.setRemainingSeconds(data.getGoCouponBean().getInterval());
            }
            productAdapter.getLoadMoreModule().setEnableLoadMore(true);
            productAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (isFirst) productAdapter.setList(list);
            productAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Runs on every resume. A logged-out user gets no request, and with no network only a toast is
     * shown, without the loading view; the request body is built from an empty map.
     */
    public void loadAppDetail() {
        if (!SharedPrefs.isLoggedIn()) return;
        if (!AppUtils.isNetworkConnected(GoAalication.getContext())) {
            ToastUtils.show(getString(R.string.wikiups));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        showLoading();
        ApiClient.getInstance().create(ApiService.class).getAppDetail(RequestParams.toBody(params)).enqueue(new ApiCallback<GoAppDetailBean>() {
            @Override
            public void onSuccess(GoAppDetailBean data) {
                hideLoading();
                bindAppDetail(data);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * The tapped row's product id is sent, and the row item is kept in the callback so the dialog
     * gets both it and the fetched info.
     */
    public final void loadProductInfo(GoIBean info) {
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.learnings), info.getProductId());
        showLoading();
        ApiClient.getInstance().create(ApiService.class).getProductInfo(RequestParams.toBody(params)).enqueue(new ApiCallback<GoAppDetailInfoBean>() {
            @Override
            public void onSuccess(GoAppDetailInfoBean data) {
                hideLoading();
                showPurchaseDialog(info, data);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                ToastUtils.show(message);
            }
        });
    }


    /**
     * An isCreditDone of 0 hides both panels. Any other value shows the list when the lock flag is
     * 0 and the order card otherwise, so only that unlocked case loads products. The credit URL,
     * product id and VIP list are applied after either branch.
     */
    public final void bindAppDetail(GoAppDetailBean data) {
        if (binding == null) return;
        int isCreditDone = data.getGoIsCreditDone();
        setCreditDone(isCreditDone == 1);
        if (isCreditDone == 0) {//0  未授信 1  已授信
            binding.flListView.setVisibility(View.GONE);
            binding.flDetailView.setVisibility(View.GONE);
            binding.statusView.setStatusView(false);

        } else {
            binding.statusView.setStatusView(true);
            if (data.getGoIsLockSupermarket() == 0) {//0 未被锁定
                binding.flListView.setVisibility(View.VISIBLE);
                binding.flDetailView.setVisibility(View.GONE);
                loadFirstPage();

            } else {
                binding.flListView.setVisibility(View.GONE);
                binding.flDetailView.setVisibility(View.VISIBLE);
                bindOrder(data.getGoOrder());
            }
        }
        setCreditUrl(data.getGoBtn().getGoUrl());
        setCreditProductId(data.getGoCreditProductId());
        List<GoAppDetailVipList> vipList = data.getGoVipList();
        if (vipAdapter != null && vipList != null)
            vipAdapter.setList(vipList);
    }

    public final void bindOrder(GoAppDetailOrder order) {
        if (binding == null) return;
        // A null order hides the whole order card and stops. The status colours below come from a
        // code of "0", "1" or "2", and any other code keeps the styling the view already had.
        binding.llCreditOrder.setVisibility(order == null ? View.GONE : View.VISIBLE);
        if (order == null) return;
        binding.tvAppAmount.setText(AppUtils.formatAmount(order.getGoApplicationAmount()));
        boolean isEmpty = TextUtils.isEmpty(order.getGoOrderStatusMsg());
        binding.tvAppStatus.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvAppStatus.setText(order.getGoOrderStatusMsg());
        switch (order.getGoMsgColor()) {
            case "0":
                binding.tvAppStatus.setBackgroundResource(R.drawable.shape_order_status_white);
                binding.tvAppStatus.setTextColor(Color.parseColor("#4369E4"));
                break;
            case "1":
                binding.tvAppStatus.setBackgroundResource(R.drawable.shape_order_status_yellow);
                binding.tvAppStatus.setTextColor(Color.WHITE);
                break;
            case "2":
                binding.tvAppStatus.setBackgroundResource(R.drawable.shape_order_status_red);
                binding.tvAppStatus.setTextColor(Color.WHITE);
                break;
        }
        String msg = order.getGoBtnMsg();
        String url = order.getGoBtnUrl();
        binding.btAppBtn.setText(msg);
        // The button URL is captured when the order is bound, so a tap opens the URL of the last
        // bound order.
        binding.btAppBtn.setOnClickListener(view -> onOrderButtonClick(url, view));
        String noticeMsg = order.getGoNoticeMsg();
        binding.rlNotice.setVisibility(TextUtils.isEmpty(noticeMsg) ? View.GONE : View.VISIBLE);
        binding.tvAppNotice.setText(noticeMsg);
    }

    private void onOrderButtonClick(String url, View view) {
        openUrl(url);
    }

    private void onStatusClick(View view) {
        openCreditPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAppDetail();
    }

    /**
     * Confirming the dialog dismisses it, switches the main activity to tab 1 and opens the loan
     * page for the product, the same route as a type 1 row button.
     */
    public final void showPurchaseDialog(GoIBean product, GoAppDetailInfoBean data) {
        DetailDialog dialog = new DetailDialog(getActivity());
        dialog.setData(product, data);
        dialog.setCallback(() -> onPurchaseConfirmed(dialog, product));
        dialog.showSafely();
    }

    private void onPurchaseConfirmed(DetailDialog dialog, GoIBean product) {
        dialog.dismissSafely();
        GoMainActView main = (GoMainActView) getActivity();
        if (main != null) {
            main.selectTab(1);
        }
        AppUtils.openLoanWeb(getActivity(), product.getId());
    }

    /**
     * An empty or null notice hides the tips block; otherwise the text is parsed as HTML, with
     * images loaded through HtmlImageGetter and no tag handler.
     */
    public void showNotice(String notice) {
        if (binding == null) return;
        if (!TextUtils.isEmpty(notice)) {
            binding.llNoticeTips.setVisibility(View.VISIBLE);
            binding.tvNoticeTips.setText(Html.fromHtml(notice, new HtmlImageGetter(binding.tvNoticeTips, getActivity()), null));
        } else {
            binding.llNoticeTips.setVisibility(View.GONE);
        }
    }

}
