/*
 * Abstract binding for the splash layout that keeps its logo ImageView; SplashBindingImpl supplies
 * the view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLaunchLogo;

  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLaunchLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLaunchLogo = ivLaunchLogo;
  }
}
