/*
 * Exposes the six views of the top_bar_layout_transparent layout: three image views named back,
 * search and cart, a FrameLayout named cartLay, and the message and text labels. Static factories
 * inflate the layout or wrap a view already built from it. Inflate and bind overloads all reach
 * ViewDataBinding with R.layout.top_bar_layout_transparent, and those without a component argument
 * use DataBindingUtil's default.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class TopBarLayoutTransparentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final FrameLayout cartLay;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView text;

  /**
   * Parameters run in alphabetical field order. Three are ImageViews and two are TextViews, so a
   * subclass that swaps back, cart and search, or message and text, still compiles but wires the
   * wrong views.
   */
  protected TopBarLayoutTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView cart, FrameLayout cartLay, TextView message, ImageView search,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cart = cart;
    this.cartLay = cartLay;
    this.message = message;
    this.search = search;
    this.text = text;
  }

  @NonNull
  public static TopBarLayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarLayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopBarLayoutTransparentBinding>inflateInternal(inflater, R.layout.top_bar_layout_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarLayoutTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarLayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds getRoot() to a container, and the root gets no
    // parent layout parameters.
    return ViewDataBinding.<TopBarLayoutTransparentBinding>inflateInternal(inflater, R.layout.top_bar_layout_transparent, null, false, component);
  }

  public static TopBarLayoutTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarLayoutTransparentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TopBarLayoutTransparentBinding)bind(component, view, R.layout.top_bar_layout_transparent);
  }
}
