/*
 * Exposes the views of the item_catalog layout as final fields: the CardView root, two ImageViews
 * and nine TextViews. It also provides inflate and bind factories for that layout. The factories
 * without a component pass DataBindingUtil's default one to the deprecated overloads. Those ask
 * ViewDataBinding to inflate or bind with R.layout.item_catalog and return the resulting subclass
 * as this type. Here the root view itself is a field: the concrete binding passes it as card.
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

public abstract class ItemCatalogBinding extends ViewDataBinding {
  /**
   * The concrete binding passes the root view here, so this is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgShared;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvCutprice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDispatchDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvView;

  /**
   * The order is card, img, imgShared, then the TextViews alphabetically. With nine TextViews in a
   * row, a misplaced argument compiles but puts text in the wrong view.
   */
  protected ItemCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView img, ImageView imgShared, TextView title, TextView tvCod, TextView tvCutprice, TextView tvDiscount, TextView tvDispatchDate, TextView tvPrice, TextView tvRating, TextView tvShipping, TextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.img = img;
    this.imgShared = imgShared;
    this.title = title;
    this.tvCod = tvCod;
    this.tvCutprice = tvCutprice;
    this.tvDiscount = tvDiscount;
    this.tvDispatchDate = tvDispatchDate;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvShipping = tvShipping;
    this.tvView = tvView;
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In an adapter, pass the parent with attachToRoot false, so the card gets layout parameters
    // without being attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the CardView in the layout are not applied.
    return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, null, false, component);
  }

  public static ItemCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_catalog.
    return (ItemCatalogBinding)bind(component, view, R.layout.item_catalog);
  }
}
