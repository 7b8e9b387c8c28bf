/*
 * Gives typed access to atrName and atrValue, the two text views of the product_other_info layout.
 * Static factories inflate that layout or wrap a view already built from it. Both inflate paths
 * and both bind paths funnel into a ViewDataBinding call keyed on R.layout.product_other_info, and
 * the forms without a component use DataBindingUtil's default one.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class ProductOtherInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView atrName;

  @NonNull
  public final TextView atrValue;

  /**
   * Both views are looked up by the subclass, and the final fields keep them fixed for the
   * binding's lifetime.
   */
  protected ProductOtherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atrName, TextView atrValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atrName = atrName;
    this.atrValue = atrValue;
  }

  @NonNull
  public static ProductOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductOtherInfoBinding>inflateInternal(inflater, R.layout.product_other_info, root, attachToRoot, component);
  }

  @NonNull
  public static ProductOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ProductOtherInfoBinding>inflateInternal(inflater, R.layout.product_other_info, null, false, component);
  }

  public static ProductOtherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductOtherInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductOtherInfoBinding)bind(component, view, R.layout.product_other_info);
  }
}
