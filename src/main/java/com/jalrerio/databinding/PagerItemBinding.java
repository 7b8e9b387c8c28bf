/*
 * Exposes the five views of the pager_item layout as final fields: a card, an image, a prize
 * container, and title and subtitle texts. Static factories either inflate that layout or wrap a
 * view already inflated from it. Each inflate and bind overload ends in a ViewDataBinding call
 * keyed on R.layout.pager_item, which returns a concrete subclass that fills the fields. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class PagerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout prizeLay;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass looks the views up and casts them before calling this. Because the fields are
   * final, each keeps pointing at the same view for the life of the binding.
   */
  protected PagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView img, LinearLayout prizeLay, TextView tvSub, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.img = img;
    this.prizeLay = prizeLay;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new root is not
    // added to it.
    return ViewDataBinding.<PagerItemBinding>inflateInternal(inflater, R.layout.pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<PagerItemBinding>inflateInternal(inflater, R.layout.pager_item, null, false, component);
  }

  public static PagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PagerItemBinding)bind(component, view, R.layout.pager_item);
  }
}
