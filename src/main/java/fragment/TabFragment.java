/*
 * A Fragment whose data-bound view holds a RecyclerView, a pull-to-refresh layout and an
 * empty-state container. onViewCreated reads the "type" argument, attaches a GoQuanAdapter with a
 * linear layout manager, wires the refresh listener, and then makes the first request. Both the
 * first load and every pull call loadQuanList, which posts the type to getQuanList. Its callback
 * hands the result to the adapter and shows or hides the empty container.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RefreshRecyclerEmptyBinding;
import app.core.ToastUtils;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.RequestParams;

import com.valneria.gogogo.gobean.GoQuanBean;
import com.valneria.gogogo.gobean.GoQuanListBean;
import com.gotoloan.cash.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.GoQuanAdapter;

/**
 * One coupon tab: the logged-in user's coupons of the argument "type", pull to refresh, and the
 * empty view when there are none.
 */
public class TabFragment extends Fragment {
    public RefreshRecyclerEmptyBinding binding;
    public GoQuanAdapter quanAdapter;
    public String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, type stays null and goes into the request map as a null "type" value.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        quanAdapter = new GoQuanAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(quanAdapter);
        // Pull-to-refresh reuses the same request method as the first load, so both paths share
        // one result handler.
        binding.refreshLayout.setOnRefreshListener(this::loadQuanList);
        loadQuanList();
    }

    public void loadQuanList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The callback uses binding and quanAdapter, both set in onViewCreated before this first
        // call.
        ApiClient.getInstance().create(ApiService.class).getQuanList(RequestParams.toBody(params)).enqueue(new ApiCallback<GoQuanListBean>() {
            @Override
            public void onSuccess(GoQuanListBean bean) {
                // Stops the refresh spinner on both outcomes. On the first load it was never
                // started, so clearing it there does nothing.
                binding.refreshLayout.setRefreshing(false);
                // A null response body gives a null list. The empty check below reads the
                // adapter's data rather than this list.
                List<GoQuanBean> list = bean == null ? null : bean.getList();
                quanAdapter.setList(list);
                // The empty container is shown when the adapter holds no items, whether the list
                // came back empty or missing, and hidden otherwise.
                binding.container.setVisibility(quanAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.setRefreshing(false);
                // On error the previous list and empty-view state stay as they were; only the
                // message is shown.
                ToastUtils.show(msg);
            }
        });
    }
}
