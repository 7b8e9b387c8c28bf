/*
 * Holds typed references to views of the activity_become_supplier layout and offers static
 * factories that inflate that layout or bind an already inflated view. Overloads without a
 * component pass the default binding component to their counterparts, which call ViewDataBinding
 * with this layout's resource id and return the concrete subclass it creates.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrerio.R;

public abstract class ActivityBecomeSupplierBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView img;

  /**
   * Binding of the included top bar rather than a view; registered as contained in the constructor
   * so its rebind requests are routed through this binding.
   */
  @NonNull
  public final TopBarLayoutBlueBinding included;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button update;

  /**
   * Arguments follow the field order, alphabetical by name, and the concrete subclass supplies
   * each from its mapped view slots.
   */
  protected ActivityBecomeSupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, NestedScrollView container, ImageView img,
      TopBarLayoutBlueBinding included, Toolbar toolbar, Button update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.img = img;
    this.included = included;
    setContainedBinding(this.included);
    this.toolbar = toolbar;
    this.update = update;
  }

  @NonNull
  public static ActivityBecomeSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBecomeSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root and takes its layout params
    // from root.
    return ViewDataBinding.<ActivityBecomeSupplierBinding>inflateInternal(inflater, R.layout.activity_become_supplier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBecomeSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBecomeSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout attributes are not resolved until the view
    // is added somewhere.
    return ViewDataBinding.<ActivityBecomeSupplierBinding>inflateInternal(inflater, R.layout.activity_become_supplier, null, false, component);
  }

  /**
   * For a view already inflated from activity_become_supplier.
   */
  public static ActivityBecomeSupplierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBecomeSupplierBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBecomeSupplierBinding)bind(component, view, R.layout.activity_become_supplier);
  }
}
