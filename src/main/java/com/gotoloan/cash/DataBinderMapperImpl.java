/*
 * Maps layout ids to binding constructors for the data binding runtime. The static block fills two
 * tables together: BINDINGS, from layout id to constructor, and TAG_TO_LAYOUT, from the root
 * view's tag to the same id. getDataBinder checks that the inflated root carries the tag of the
 * requested layout before it builds the binding. getLayoutId does the reverse lookup by tag, and
 * the library's own mappers come in through collectDependencies.
 */
package com.gotoloan.cash;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Hand-written app mapper, as the data binding compiler would emit it: each data-bound layout, its
 * root tag "layout/<name>_0", and the binding class made for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by int layout id so the lookup made on each inflation avoids boxing; it is written
     * only in the static block and only read after that.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();
    /**
     * Keys follow "layout/<name>_0", e.g. activity_main gives "layout/activity_main_0".
     */
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    /**
     * Call it once for each layout so the two tables stay in step; every layout here has both a
     * binding and a tag.
     */
    private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        BINDINGS.put(layoutId, binding);
        TAG_TO_LAYOUT.put("layout/" + name + "_0", layoutId);
    }

    static {
        // Each constructor reference takes (DataBindingComponent, View). A layout left out of this
        // list gets null from getDataBinder.
        add(R.layout.layout_toolbar, "layout_toolbar", app.binding.ToolbarBindingImpl::new);

        // start
        add(R.layout.activity_start, "activity_start", app.binding.SplashBindingImpl::new);
        add(R.layout.activity_data, "activity_data", app.binding.PrivacyDataBindingImpl::new);

        // login
        add(R.layout.activity_login, "activity_login", app.binding.LoginActBindingImpl::new);
        add(R.layout.activity_login_pwd, "activity_login_pwd", app.binding.LoginPwdBindingImpl::new);
        add(R.layout.activity_login_code, "activity_login_code", app.binding.LoginSsBindingImpl::new);
        add(R.layout.activity_check_otp, "activity_check_otp", app.binding.CheckOtpBindingImpl::new);
        add(R.layout.activity_login_suc, "activity_login_suc", app.binding.LoginSucBinding::new);
        add(R.layout.activity_regist, "activity_regist", app.binding.RegistActBindingImpl::new);
        add(R.layout.activity_regist_noc, "activity_regist_noc", app.binding.RegistNoCBindingImpl::new);

        // main
        add(R.layout.item_go_check_quan, "item_go_check_quan", app.binding.CouponItemBinding::new);
        add(R.layout.activity_main, "activity_main", app.binding.MainActBinding::new);
        add(R.layout.fragment_home_v2, "fragment_home_v2", app.binding.HomeBindingImpl::new);

        // products
        add(R.layout.fragment_list, "fragment_list", app.binding.OrderListBindingImpl::new);
        add(R.layout.item_go_product, "item_go_product", app.binding.LoanItemBindingImpl::new);
        add(R.layout.item_go_app_detail, "item_go_app_detail", app.binding.AppDetailVipBinding::new);
        add(R.layout.fragment_order, "fragment_order", app.binding.WebBindingImpl::new);

        // user
        add(R.layout.activity_privacy_web, "activity_privacy_web", app.binding.WebPrivacyBinding::new);
        add(R.layout.activity_webview, "activity_webview", app.binding.WebViewBindingImpl::new);
        add(R.layout.fragment_tab, "fragment_tab", app.binding.RefreshRecyclerEmptyBinding::new);
        add(R.layout.item_go_quan, "item_go_quan", app.binding.QuanItemBindingImpl::new);
        add(R.layout.activity_user, "activity_user", app.binding.UserActBindingImpl::new);
        add(R.layout.activity_user_quan, "activity_user_quan", app.binding.UserQuanBindingImpl::new);
        add(R.layout.activity_user_set, "activity_user_set", app.binding.UserSetBindingImpl::new);

        // web
        add(R.layout.activity_loan_web, "activity_loan_web", app.binding.ToolbarWebBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id returns null, which lets the data binding runtime try its other
        // mappers, such as the ones from collectDependencies.
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        if (binding == null) return null;
        // view.getTag() is an Object, so a null or non-String tag finds no entry and the check
        // fails. For example, inflating activity_login with root tag "layout/activity_main_0"
        // throws, and the message names the tag that was received.
        if (!Integer.valueOf(layoutId).equals(TAG_TO_LAYOUT.get(view.getTag()))) {
            throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + view.getTag());
        }
        return binding.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only needed for <merge> roots
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gives 0 rather than null.
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, the "_all" property id, has a name here; every other id returns null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Hands the library's base adapters to their own mapper, so bindings that use them still
        // resolve.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
