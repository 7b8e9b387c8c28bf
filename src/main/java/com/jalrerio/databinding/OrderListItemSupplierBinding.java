/*
 * Holds typed references to the supplier order list item: an image view, five text views, and
 * accept and reject buttons from the order_list_item_supplier layout. It also supplies static ways
 * to get such a holder. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.order_list_item_supplier. Each bind overload ends in the base lookup for a view already
 * inflated from that layout. The fields are final and set only in the constructor, so listeners or
 * text set on them through this holder reach the same views each time.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class OrderListItemSupplierBinding extends ViewDataBinding {
  /**
   * accept and reject are the only Button fields, and the subclass casts their slots, 7 and 8, to
   * Button.
   */
  @NonNull
  public final Button accept;

  @NonNull
  public final ImageView imgp;

  @NonNull
  public final Button reject;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters follow alphabetical field order, accept through tvStatus, not the order of the
   * views in the layout. The subclass must therefore pass each mapped slot to the matching
   * parameter, or a field would point at the wrong view.
   */
  protected OrderListItemSupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept, ImageView imgp, Button reject, TextView tvAmount, TextView tvDate, TextView tvHeading, TextView tvId, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.imgp = imgp;
    this.reject = reject;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvId = tvId;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static OrderListItemSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListItemSupplierBinding>inflateInternal(inflater, R.layout.order_list_item_supplier, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListItemSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's declared layout parameters are not applied, so the caller
    // sets them when adding the view.
    return ViewDataBinding.<OrderListItemSupplierBinding>inflateInternal(inflater, R.layout.order_list_item_supplier, null, false, component);
  }

  public static OrderListItemSupplierBinding bind(@NonNull View view) {
    // Uses the default component to find or create the holder for a view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListItemSupplierBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.order_list_item_supplier, and its result is cast to
    // this type.
    return (OrderListItemSupplierBinding)bind(component, view, R.layout.order_list_item_supplier);
  }
}
