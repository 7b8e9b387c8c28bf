/*
 * Holds references to the three views of the category_list_item layout, a CardView, an ImageView
 * and a TextView, and offers static inflate and bind factories for it. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to those that pass
 * R.layout.category_list_item to ViewDataBinding.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class CategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgInner;

  @NonNull
  public final TextView title;

  /**
   * The subclass must pass the views in this order; cardview is filled with the root view.
   */
  protected CategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, ImageView imgInner, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.imgInner = imgInner;
    this.title = title;
  }

  /**
   * Attaches the view to root only when attachToRoot is true; otherwise a non-null root just
   * supplies layout parameters.
   */
  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryListItemBinding>inflateInternal(inflater, R.layout.category_list_item, root, attachToRoot, component);
  }

  /**
   * No parent: the view is not attached and gets no container layout parameters.
   */
  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryListItemBinding>inflateInternal(inflater, R.layout.category_list_item, null, false, component);
  }

  /**
   * view must be inflated from category_list_item.
   */
  public static CategoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryListItemBinding)bind(component, view, R.layout.category_list_item);
  }
}
