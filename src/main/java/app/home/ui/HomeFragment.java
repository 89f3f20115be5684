/*
 * Drives the home screen shown in GoMainActView. Every resume refetches the index from
 * ApiService.getAppIndex, and bindIndex maps that response onto the bound views: the amount row,
 * the reloan and repay cards, the current order card with its status badge, the credit flag and
 * the button text. The lazy-load hook separately fetches the safety tips into llSafe. The same
 * views are rebound on every resume, so many checks set visibility on both branches, and
 * resetViews returns them to the no-order state. ActionHandler is installed as the layout's view
 * model and routes click codes to screens, and openTest lets the next bind click btnApply once.
 */
package app.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.binding.HomeBinding;

import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.gouser.GoUuActView;
import com.valneria.gogogo.goaplication.GoAalication;
import com.valneria.gogogo.gobean.GoRepayBean;
import com.valneria.gogogo.gobean.GoAppBtn;
import com.valneria.gogogo.gobean.GoAppIndexNewBean;
import com.valneria.gogogo.gobean.GoAppOrderBean;
import com.valneria.gogogo.gobean.GoAppReloan;
import com.valneria.gogogo.gobean.GoSafeAndRatingBean;
import com.gotoloan.cash.R;

import app.base.BaseFragment;

import java.util.HashMap;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.RequestParams;

import app.core.AppUtils;
import app.core.SharedPrefs;
import app.core.ToastUtils;

import app.html.HtmlImageGetter;

public class HomeFragment extends BaseFragment<HomeBinding> {

    /**
     * One-shot flag, set from the "openTest" argument or setOpenTest. When set, the next bindIndex
     * clicks the apply button (btnApply) and clears the flag.
     */
    public boolean openTest = false;

    @Override
    public void onLazyLoad() {
        // Unlike loadIndex, this request has no network or login check and shows no loading
        // dialog.
        loadSafeTips();
    }

    @Override
    public void initViews() {
        // Arguments are optional, and getBoolean returns false when the "openTest" key is absent,
        // so the flag stays off.
        if (getArguments() != null) {
            openTest = getArguments().getBoolean("openTest");
        }

        // Gives the layout's bindings an ActionHandler whose onAction receives their click codes.
        binding.setViewModel(new ActionHandler());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_v2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the index is refetched on every resume, the cards refresh after the user comes
        // back from another screen, such as GoUuActView or a page opened through openUrl.
        loadIndex();
    }

    /**
     * Fetches the index and passes it to bindIndex. With no connection it shows the wikiups string
     * and returns. When SharedPrefs reports no login it returns silently and leaves the views
     * unchanged.
     */
    public void loadIndex() {
        if (!AppUtils.isNetworkConnected(GoAalication.getContext())) {
            ToastUtils.show(getString(R.string.wikiups));
            return;
        }

        if (!SharedPrefs.isLoggedIn()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // The loading dialog is shown only after both early returns, and each of the two callbacks
        // hides it again.
        showLoading();
        ApiClient.getInstance().create(ApiService.class)
                .getAppIndex(RequestParams.toBody(params))
                .enqueue(new ApiCallback<GoAppIndexNewBean>() {
                    @Override
                    public void onSuccess(GoAppIndexNewBean data) {
                        // 隐藏加载框
                        hideLoading();
                        // 绑定已有的首页数据
                        bindIndex(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // On failure the views keep whatever the last successful bind put there,
                        // and only the server message is shown.
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Shows llSafe with the tip text when the response carries a non-empty goSafeTips, and hides
     * it when the text is empty. A null response or an error changes nothing, so llSafe keeps its
     * layout or earlier visibility.
     */
    public final void loadSafeTips() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().create(ApiService.class)
                .getSafeAndRating(RequestParams.toBody(params))
                .enqueue(new ApiCallback<GoSafeAndRatingBean>() {
                    @Override
                    public void onSuccess(GoSafeAndRatingBean data) {
                        if (data != null) {
                            String goSafeTips = data.getGoSafeTips();
                            if (!TextUtils.isEmpty(goSafeTips)) {
                                binding.llSafe.setVisibility(View.VISIBLE);
                                binding.tvSafe.setText(goSafeTips);
                            } else {
                                binding.llSafe.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * Binds one index response, applying sections in order so that later ones overwrite earlier
     * ones. The order section replaces tvHomeAmount and decides llHomeStatusAmount, and the button
     * text replaces the status text. A null binding or null data makes it do nothing.
     */
    public final void bindIndex(GoAppIndexNewBean data) {
        if (binding == null || data == null) {
            return;
        }

        // "0" shows the amount row with available, total and used amounts. Any other value only
        // sets tvAmount to the default text, leaving llHomeStatusAmount and both labels as before.
        if (data.goIsLockSupermarket.equals("0")) {
            binding.llHomeStatusAmount.setVisibility(View.VISIBLE);
            // The + "" turns the amount into a string before formatting, so if
            // getGoAmountAvailable returns 5000, formatAmount receives "5000". Total and used get
            // a "฿ " prefix, but the available amount does not.
            binding.tvHomeAmount.setText(AppUtils.formatAmount(data.getGoAmountAvailable() + ""));
            binding.tvHomeTotalAmount.setText("฿ " + AppUtils.formatAmount(data.getGoAmountTotal()));
            binding.tvHomeUserAmount.setText("฿ " + AppUtils.formatAmount(data.getGoAmountUsed()));
        } else {
            binding.tvHomeAmount.setText(getString(R.string.go_text_amount));
        }

        GoAppReloan goReloan = data.getGoReloan();
        if (goReloan != null) {
            String goMsg = goReloan.getGoMsg();
            String goUrl = goReloan.getGoUrl();
            String goTips = goReloan.getGoTips();

            // The card is shown only when there is a url to open, with goMsg as its label. The
            // tips line is decided separately, so tvLeftStatus can be made visible even while
            // flLeftInfo is hidden.
            if (!TextUtils.isEmpty(goUrl)) {
                binding.flLeftInfo.setVisibility(View.VISIBLE);
                binding.tvLeft.setText(goMsg);
            } else {
                binding.flLeftInfo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(goTips)) {
                binding.tvLeftStatus.setVisibility(View.VISIBLE);
                binding.tvLeftStatus.setText(goTips);
            } else {
                binding.tvLeftStatus.setVisibility(View.GONE);
            }

            // The listener captures this response's goUrl and replaces any listener left by an
            // earlier bind.
            binding.flLeftInfo.setOnClickListener(v -> openLoanUrl(goUrl, v));

        } else {
            // With no reloan object the card is hidden, but tvLeftStatus keeps whatever the last
            // bind set.
            binding.flLeftInfo.setVisibility(View.GONE);
        }

        // Follows the same rules as the reloan block, for the right-hand card. Here getSahdjkM,
        // getSkadkjjU and getDjsajT supply the label, the url and the tips, and with no repay
        // object tvRightStatus is left as before.
        GoRepayBean goRepay = data.getGoRepay();
        if (goRepay != null) {
            String repayMsg = goRepay.getSahdjkM();
            String repayUrl = goRepay.getSkadkjjU();
            String repayTips = goRepay.getDjsajT();

            if (!TextUtils.isEmpty(repayUrl)) {
                binding.flRightInfo.setVisibility(View.VISIBLE);
                binding.tvRight.setText(repayMsg);
            } else {
                binding.flRightInfo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(repayTips)) {
                binding.tvRightStatus.setVisibility(View.VISIBLE);
                binding.tvRightStatus.setText(repayTips);
            } else {
                binding.tvRightStatus.setVisibility(View.GONE);
            }

            binding.flRightInfo.setOnClickListener(v -> openRepayUrl(repayUrl, v));

        } else {
            binding.flRightInfo.setVisibility(View.GONE);
        }

        GoAppOrderBean goAppOrderBean = data.getGoAppOrderBean();
        if (goAppOrderBean != null) {
            // An active order replaces whatever the amount block put in tvHomeAmount with the
            // order's application amount, formatted the same way and without a currency prefix.
            binding.tvHomeAmount.setText(AppUtils.formatAmount(goAppOrderBean.getGoApplicationAmount() + ""));

            binding.homeView.setVisibility(View.VISIBLE);
            binding.homeView.setHomeOrderData(
                    goAppOrderBean.getGoProductName(),
                    goAppOrderBean.getGoProductIcon(),
                    goAppOrderBean.getGoApplicationTerm(),
                    goAppOrderBean.getGoApplyDate(),
                    goAppOrderBean.getGoRepayDate()
            );

            String goNoticeMsg = goAppOrderBean.getGoNoticeMsg();
            String goIconType = goAppOrderBean.getGoMsgColor();
            binding.homeView.setHomeNotice(goNoticeMsg, goIconType);

            String goOrderStatusMsg = goAppOrderBean.getGoOrderStatusMsg();

            // A status message swaps the amount row for the status row and divider. This overrides
            // the amount-row visibility set earlier, including in the "0" case.
            if (!TextUtils.isEmpty(goOrderStatusMsg)) {
                binding.llHomeStatusAmount.setVisibility(View.GONE);
                binding.llHomeStatus.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
                binding.tvHomeStatus.setText(goOrderStatusMsg);

                // Codes "0", "1" and "2" pick background and text colour. Any other value keeps
                // tvHomeStatus's styling from an earlier bind. The same value also went to
                // setHomeNotice as the icon type.
                switch (goAppOrderBean.getGoMsgColor()) {
                    case "0":
                        binding.tvHomeStatus.setBackgroundResource(R.drawable.shape_home_status_white);
                        binding.tvHomeStatus.setTextColor(Color.parseColor("#4369E4"));
                        break;
                    case "1":
                        binding.tvHomeStatus.setBackgroundResource(R.drawable.shape_home_status_yellow);
                        binding.tvHomeStatus.setTextColor(Color.WHITE);
                        break;
                    case "2":
                        binding.tvHomeStatus.setBackgroundResource(R.drawable.shape_home_status_red);
                        binding.tvHomeStatus.setTextColor(Color.WHITE);
                        break;
                }
            } else {
                // Without a status message the amount row is shown even when goIsLockSupermarket
                // was not "0".
                binding.llHomeStatusAmount.setVisibility(View.VISIBLE);
                binding.llHomeStatus.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
            }
        } else {
            // With no order the views end in the same state resetViews gives them, and the amount
            // row is shown regardless of the lock flag.
            binding.homeView.setVisibility(View.GONE);
            binding.llHomeStatusAmount.setVisibility(View.VISIBLE);
            binding.llHomeStatus.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
        }

        int goIsCreditDone = data.getGoIsCreditDone();
        String goCreditProductId = data.getGoCreditProductId();
        // Only 1 counts as done. ivHomeTips becomes INVISIBLE, not GONE, so its space in the layout
        // is kept.
        setCreditDone(goIsCreditDone == 1);
        setCreditProductId(goCreditProductId);
        binding.ivHomeTips.setVisibility(creditDone ? View.INVISIBLE : View.VISIBLE);

        GoAppBtn goBtn = data.getGoBtn();
        // Without goBtn, tvHomeStatus keeps its text and setCreditUrl is not called.
        if (goBtn != null) {
            // Button text overwrites any status message set on tvHomeStatus above.
            binding.tvHomeStatus.setText(goBtn.getGoText());
            setCreditUrl(goBtn.getGoUrl());
        }

        // Runs last, after the credit values and the button url have been stored. Clearing the
        // flag before the click makes the click fire once, even though bindIndex runs again on
        // every resume.
        if (openTest) {
            openTest = false;
            binding.btnApply.callOnClick();
        }
    }

    /**
     * Switches GoMainActView to tab 1 when the fragment has an activity, then opens the url. With
     * no activity, only openUrl runs.
     */
    private void openLoanUrl(String url, View view) {
        GoMainActView mainAct = (GoMainActView) getActivity();
        if (mainAct != null) {
            mainAct.selectTab(1);
        }
        openUrl(url);
    }

    /**
     * Takes the same steps as openLoanUrl and is used by the repay card.
     */
    private void openRepayUrl(String url, View view) {
        GoMainActView mainAct = (GoMainActView) getActivity();
        if (mainAct != null) {
            mainAct.selectTab(1);
        }
        openUrl(url);
    }

    /**
     * Takes effect on the next bindIndex, such as the one that follows the onResume fetch.
     */
    public void setOpenTest(boolean openTest) {
        this.openTest = openTest;
    }

    /**
     * Does nothing while binding is null, so tips sent before the views exist are dropped, not
     * queued. Null or empty tips hide llNoticeTips.
     */
    public void showTips(String tips) {
        if (binding != null) {
            if (!TextUtils.isEmpty(tips)) {
                binding.llNoticeTips.setVisibility(View.VISIBLE);

                // Tips are rendered as HTML, with embedded images loaded through HtmlImageGetter
                // into tvNoticeTips.
                binding.tvNoticeTips.setText(
                        Html.fromHtml(tips, new HtmlImageGetter(binding.tvNoticeTips, getActivity()), null)
                );
            } else {
                binding.llNoticeTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden point takes no space. The call is ignored
     * while binding is null.
     */
    public void setPointVisible(boolean visible) {
        if (binding != null) {
            binding.goPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Puts the amount card back into its default state.
    public void resetViews() {
        // Matches the no-order state of bindIndex and also hides both cards. tvLeftStatus,
        // tvRightStatus, ivHomeTips, llNoticeTips and goPoint are left as they are, and nothing
        // happens while binding is null.
        if (binding != null) {
            binding.tvHomeAmount.setText(getString(R.string.go_text_amount));
            binding.tvHomeTotalAmount.setText(getString(R.string.go_text_total));
            binding.tvHomeUserAmount.setText(R.string.go_text_user);
            binding.homeView.setVisibility(View.GONE);
            binding.llHomeStatusAmount.setVisibility(View.VISIBLE);
            binding.llHomeStatus.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
            binding.tvHomeStatus.setText(getString(R.string.sradhas));
            binding.flLeftInfo.setVisibility(View.GONE);
            binding.flRightInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Receives click codes from the layout: 0 opens GoUuActView, 1 and 3 both select tab 1 and
     * call openLoanPage, 2 calls openCreditPage, and any other code does nothing. As an inner
     * class it reaches the fragment's getActivity, startActivity and page openers.
     */
    public class ActionHandler {
        public void onAction(int which) {
            switch (which) {
                case 0:
                    startActivity(new Intent((getActivity()), GoUuActView.class));
                    break;
                case 1:
                    GoMainActView mainAct = (GoMainActView) getActivity();
                    // The null check guards only the tab switch, and openLoanPage still runs
                    // without an activity.
                    if (mainAct != null) {
                        mainAct.selectTab(1);
                    }
                    openLoanPage();
                    break;
                case 2:
                    openCreditPage();
                    break;

                case 3:
                    GoMainActView mainAct2 = (GoMainActView) getActivity();
                    if (mainAct2 != null) {
                        mainAct2.selectTab(1);
                    }
                    openLoanPage();
                    break;
            }
        }
    }
}
