/*
 * Exposes the back image and message text of the top_bar_layout_blue layout. Static methods get a
 * binding for it, either by inflating the layout or by wrapping a view already inflated from it.
 * All routes converge on ViewDataBinding with R.layout.top_bar_layout_blue, and the overloads that
 * omit a component fall back to DataBindingUtil's default.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class TopBarLayoutBlueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView message;

  /**
   * Both views are found and cast by the subclass before this runs, so the fields are set once and
   * never change.
   */
  protected TopBarLayoutBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.message = message;
  }

  @NonNull
  public static TopBarLayoutBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarLayoutBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the bar is not added to
    // it.
    return ViewDataBinding.<TopBarLayoutBlueBinding>inflateInternal(inflater, R.layout.top_bar_layout_blue, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarLayoutBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarLayoutBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopBarLayoutBlueBinding>inflateInternal(inflater, R.layout.top_bar_layout_blue, null, false, component);
  }

  public static TopBarLayoutBlueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarLayoutBlueBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TopBarLayoutBlueBinding)bind(component, view, R.layout.top_bar_layout_blue);
  }
}
