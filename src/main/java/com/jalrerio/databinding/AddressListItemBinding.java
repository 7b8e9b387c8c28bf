/*
 * Abstract binding for the address_list_item layout that exposes the address, mobile and name text
 * views and the select button as final fields filled by the subclass constructor. The overloads
 * without a component fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those overloads reach inflateInternal or the base bind with
 * R.layout.address_list_item. Callers choose between inflating a new tree, optionally attached to
 * a parent, and wrapping a view that already exists.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class AddressListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  /**
   * The four views come in already cast by the subclass, which passes 0 for _localFieldCount.
   */
  protected AddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, Button btnSelect, TextView mobile, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnSelect = btnSelect;
    this.mobile = mobile;
    this.name = name;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and then used for the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; either way the binding for the new
    // tree is returned.
    return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, null, false, component);
  }

  public static AddressListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for view; the result is cast
    // to this type.
    return (AddressListItemBinding)bind(component, view, R.layout.address_list_item);
  }
}
