/*
 * Declares a settings screen's binding: four text views, an included toolbar binding and a
 * SetItemListener slot. The constructor only copies its arguments into fields after the
 * ViewDataBinding base is built. UserSetBindingImpl fills them from its mapped array and routes
 * two click targets to the listener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gouser.GoUserSetActView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class UserSetBinding extends ViewDataBinding {
  /**
   * Null until setListener assigns it. The Impl checks for null at click time, so earlier clicks
   * are dropped.
   */
  public GoUserSetActView.SetItemListener listener;

  @NonNull
  public final GoTextView goCleanContent;

  @NonNull
  public final TextView goCleanData;

  @NonNull
  public final GoTextView goCleanTitle;

  @NonNull
  public final GoTextView goCleanItem;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public UserSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView goCleanContent, TextView goCleanData, GoTextView goCleanTitle,
      GoTextView goCleanItem, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goCleanContent = goCleanContent;
    this.goCleanData = goCleanData;
    this.goCleanTitle = goCleanTitle;
    this.goCleanItem = goCleanItem;
    this.toolbar = toolbar;
  }

  public abstract void setListener(GoUserSetActView.SetItemListener listener);
}
