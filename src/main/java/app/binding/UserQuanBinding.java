/*
 * Declares a binding for a screen with an included toolbar, a TabLayout and a ViewPager, plus a
 * TabFragmentHolder listener slot. The constructor only stores these after the ViewDataBinding
 * base is built. UserQuanBindingImpl fills the views and keeps the listener without scheduling a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valneria.gogogo.goactivity.gouser.GoUserQuanActView;
import com.google.android.material.tabs.TabLayout;

public abstract class UserQuanBinding extends ViewDataBinding {
  public GoUserQuanActView.TabFragmentHolder listener;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public UserQuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setListener(GoUserQuanActView.TabFragmentHolder listener);
}
