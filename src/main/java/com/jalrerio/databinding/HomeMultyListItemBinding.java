/*
 * Gives typed access to the RecyclerView and two TextViews of the home_multy_list_item layout.
 * Instances are created by inflating that layout or by binding a view already inflated from it.
 * The three-argument inflate uses DataBindingUtil's default component and forwards to
 * ViewDataBinding.inflateInternal with R.layout.home_multy_list_item. The deprecated overloads
 * take an explicit component, and bind casts whatever binding the library builds for that layout
 * id to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;

public abstract class HomeMultyListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * The order is recyclerView, title, tvSeeMore. Swapping the two TextViews would compile but
   * would mix up which one shows which text.
   */
  protected HomeMultyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView title, TextView tvSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvSeeMore = tvSeeMore;
  }

  /**
   * When inflating a list row, pass the parent with attachToRoot false. The row then gets its
   * layout parameters but is left for the RecyclerView to attach.
   */
  @NonNull
  public static HomeMultyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMultyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMultyListItemBinding>inflateInternal(inflater, R.layout.home_multy_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMultyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMultyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root unattached and without container layout parameters.
    return ViewDataBinding.<HomeMultyListItemBinding>inflateInternal(inflater, R.layout.home_multy_list_item, null, false, component);
  }

  public static HomeMultyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMultyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from home_multy_list_item.
    return (HomeMultyListItemBinding)bind(component, view, R.layout.home_multy_list_item);
  }
}
