/*
 * Shows three tabs that use the same fragment type and differ only by the "type" argument "10",
 * "20" or "30". initViews builds the fragments and their titles in matching order and hands them
 * to a pager adapter. It then links the tab bar to the pager, which keeps all tabs loaded.
 */
package com.valneria.gogogo.goactivity.gouser;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.binding.UserQuanBinding;
import app.core.StringResources;
import fragment.TabFragment;

import com.gotoloan.cash.R;

import java.util.ArrayList;
import java.util.List;

public class GoUserQuanActView extends GoBaseUserActView<UserQuanBinding> {

    public TabFragment tabOneFragment;
    public TabFragment tabTwoFragment;
    public TabFragment tabThreeFragment;

    /**
     * Empty holder set as the binding's listener; it has no methods.
     */
    public class TabFragmentHolder {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_quan;
    }

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.verboten));
        binding.setListener(new TabFragmentHolder());
        tabOneFragment = new TabFragment();
        tabTwoFragment = new TabFragment();
        tabThreeFragment = new TabFragment();
        Bundle tabOneBundle = new Bundle();
        Bundle tabTwoBundle = new Bundle();
        Bundle tabThreeBundle = new Bundle();
        // This argument is the only thing that differs between the three fragments: position 0
        // gets "10", 1 gets "20" and 2 gets "30".
        tabOneBundle.putString("type", "10");
        tabTwoBundle.putString("type", "20");
        tabThreeBundle.putString("type", "30");
        tabOneFragment.setArguments(tabOneBundle);
        tabTwoFragment.setArguments(tabTwoBundle);
        tabThreeFragment.setArguments(tabThreeBundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(tabOneFragment);
        fragments.add(tabTwoFragment);
        fragments.add(tabThreeFragment);
        // Titles must stay in the same order as the fragments, because the adapter indexes both
        // lists by position.
        List<String> titles = new ArrayList<>();
        titles.add(StringResources.lookup(getString(R.string.datchas)));
        titles.add(StringResources.lookup(getString(R.string.walling)));
        titles.add(StringResources.lookup(getString(R.string.septums)));
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The same three instances are returned every time; the adapter never creates new
                // fragments.
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit equal to the tab count, here 3, keeps every tab's fragment loaded while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }
}
