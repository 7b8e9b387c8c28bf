/*
 * Exposes the item_list_order layout: a status TextView plus products, the nested binding of a
 * layout included inside it. It provides the usual inflate and bind factories keyed on
 * R.layout.item_list_order. The constructor registers the nested binding as contained, so this
 * binding manages it alongside its own views.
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

public abstract class ItemListOrderBinding extends ViewDataBinding {
  @NonNull
  public final ItemOrderInnerBinding products;

  @NonNull
  public final TextView tvStatus;

  /**
   * The order is products then tvStatus.
   */
  protected ItemListOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemOrderInnerBinding products, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.products = products;
    // Links products to this binding as its container, so the child's rebind requests go through
    // this binding. It must run after products is assigned, because it reads that field.
    setContainedBinding(this.products);
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation through ViewDataBinding also builds the binding of the included layout that fills
    // products.
    return ViewDataBinding.<ItemListOrderBinding>inflateInternal(inflater, R.layout.item_list_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root unattached and without container layout parameters.
    return ViewDataBinding.<ItemListOrderBinding>inflateInternal(inflater, R.layout.item_list_order, null, false, component);
  }

  public static ItemListOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from item_list_order.
    return (ItemListOrderBinding)bind(component, view, R.layout.item_list_order);
  }
}
