/*
 * Pages through a fixed list of fragments and passes page selections to an optional listener. The
 * pager asks getItem() for fragments by position. A page selection reaches the listener only once
 * this adapter is also registered with the ViewPager as a page change listener.
 */
package ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ProductPagerAdapter  extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    public List<Fragment> fragments;

    public ProductPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // With this behavior flag the pager reports the current page to fragments through
        // setUserVisibleHint, instead of capping the lifecycle of off-screen fragments.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance already in the list, so the list must hold one fragment for each
        // page counted by getCount().
        return fragments.get(position);
    }

    public OnPageSelectedListener listener;

    public void setPageChangeListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A selection is ignored while no listener is set.
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }


}
