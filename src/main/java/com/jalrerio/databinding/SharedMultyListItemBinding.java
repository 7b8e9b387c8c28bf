/*
 * Wraps the shared_multy_list_item layout, exposing its RecyclerView and its title text as final
 * fields. Static methods inflate the layout or bind to a view already inflated from it. The
 * inflate overloads differ only in whether a parent and attach flag, or a binding component, are
 * given. All reach ViewDataBinding.inflateInternal with R.layout.shared_multy_list_item, and the
 * component-less ones supply DataBindingUtil's default.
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

public abstract class SharedMultyListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Receives the RecyclerView and title already found in the tree. Nothing here sets an adapter or
   * layout manager on the list.
   */
  protected SharedMultyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static SharedMultyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedMultyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharedMultyListItemBinding>inflateInternal(inflater, R.layout.shared_multy_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SharedMultyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedMultyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharedMultyListItemBinding>inflateInternal(inflater, R.layout.shared_multy_list_item, null, false, component);
  }

  public static SharedMultyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharedMultyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (SharedMultyListItemBinding)bind(component, view, R.layout.shared_multy_list_item);
  }
}
