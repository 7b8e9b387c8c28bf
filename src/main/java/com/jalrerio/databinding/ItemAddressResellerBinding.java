/*
 * Wraps the item_address_reseller layout. It holds final fields for the address, edit, mobile and
 * name TextViews and the selection RadioButton, and provides static inflate and bind factories.
 * Each factory resolves to ViewDataBinding with R.layout.item_address_reseller and supplies
 * DataBindingUtil's default component when the caller gives none. The protected constructor is the
 * only place the fields are set; a subclass calls it once it has located the views.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class ItemAddressResellerBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  /**
   * btnEdit is typed as TextView. The layout's view for it must be a TextView or a subclass, or
   * the subclass's cast fails.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton rbSelected;

  /**
   * The order is address, btnEdit, mobile, name, rbSelected. With four TextViews in a row, a
   * swapped argument compiles but shows data in the wrong view.
   */
  protected ItemAddressResellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView btnEdit, TextView mobile, TextView name, RadioButton rbSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnEdit = btnEdit;
    this.mobile = mobile;
    this.name = name;
    this.rbSelected = rbSelected;
  }

  @NonNull
  public static ItemAddressResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the list parent with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressResellerBinding>inflateInternal(inflater, R.layout.item_address_reseller, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressResellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent gives the root no parent-supplied layout parameters.
    return ViewDataBinding.<ItemAddressResellerBinding>inflateInternal(inflater, R.layout.item_address_reseller, null, false, component);
  }

  public static ItemAddressResellerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressResellerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from item_address_reseller; the cast assumes
    // that layout.
    return (ItemAddressResellerBinding)bind(component, view, R.layout.item_address_reseller);
  }
}
