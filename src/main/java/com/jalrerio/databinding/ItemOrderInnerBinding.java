/*
 * Holds final references to twelve child views of the item_order_inner layout, one image view and
 * eleven text views, and supplies static factories that return a holder of this type. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_order_inner. The bind
 * overloads look up a holder for a view already inflated from that layout. The constructor only
 * stores the views it is given, and the fields never change afterwards, so every lookup through
 * this type reaches the same view objects.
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

public abstract class ItemOrderInnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgp;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTxtEarning;

  /**
   * Parameters follow the alphabetical field order, which differs from the order of the views in
   * the layout. The subclass must therefore pass each mapped array slot to the matching parameter,
   * or a field would point at the wrong view.
   */
  protected ItemOrderInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgp, TextView tvAmount, TextView tvDate, TextView tvDateText, TextView tvEarning, TextView tvHeading, TextView tvId, TextView tvMessage, TextView tvOrderType, TextView tvQty, TextView tvSize, TextView tvTxtEarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgp = imgp;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvEarning = tvEarning;
    this.tvHeading = tvHeading;
    this.tvId = tvId;
    this.tvMessage = tvMessage;
    this.tvOrderType = tvOrderType;
    this.tvQty = tvQty;
    this.tvSize = tvSize;
    this.tvTxtEarning = tvTxtEarning;
  }

  @NonNull
  public static ItemOrderInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderInnerBinding>inflateInternal(inflater, R.layout.item_order_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: uses the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the root element are not applied, so the caller
    // sets them when adding the view.
    return ViewDataBinding.<ItemOrderInnerBinding>inflateInternal(inflater, R.layout.item_order_inner, null, false, component);
  }

  public static ItemOrderInnerBinding bind(@NonNull View view) {
    // Uses the default component to look up or create the holder for a view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.item_order_inner, and its result is cast to this type.
    return (ItemOrderInnerBinding)bind(component, view, R.layout.item_order_inner);
  }
}
