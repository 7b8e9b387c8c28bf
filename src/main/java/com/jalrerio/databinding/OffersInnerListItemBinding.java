/*
 * Gives typed access to the inner image view imgInner and the text view title of the
 * offers_inner_list_item layout, plus static factories for getting such a holder. The inflate
 * overloads inflate R.layout.offers_inner_list_item through ViewDataBinding.inflateInternal,
 * defaulting the component when none is passed. The bind overloads look up a holder for a view
 * already inflated from that layout. Both fields are set once in the constructor.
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

public abstract class OffersInnerListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInner;

  @NonNull
  public final TextView title;

  /**
   * Receives imgInner then title, matching the slot order the subclass reads, 1 then 2.
   */
  protected OffersInnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInner, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInner = imgInner;
    this.title = title;
  }

  @NonNull
  public static OffersInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OffersInnerListItemBinding>inflateInternal(inflater, R.layout.offers_inner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OffersInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout parameters are not applied, so the caller sets
    // them when adding the view.
    return ViewDataBinding.<OffersInnerListItemBinding>inflateInternal(inflater, R.layout.offers_inner_list_item, null, false, component);
  }

  public static OffersInnerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersInnerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.offers_inner_list_item, and its result is cast to this
    // type.
    return (OffersInnerListItemBinding)bind(component, view, R.layout.offers_inner_list_item);
  }
}
