/*
 * Holds non-null references to the fifteen views of the catalog_product_list_item layout and
 * exposes static factories that inflate that layout or attach to an existing view from it. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to their overloads that take a component, which pass R.layout.catalog_product_list_item to
 * ViewDataBinding. A concrete subclass finds the views and fills the final fields through the
 * protected constructor.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class CatalogProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final LinearLayout prizeLay;

  @NonNull
  public final TextView productSize;

  /**
   * Unlike the other fields, rootView is the layout's own root: the subclass fills it from slot 0
   * of its bindings array, the same view the constructor receives as _root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCutprice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShipping;

  /**
   * Parameter order must match what the subclass passes. Nine of the parameters are TextViews and
   * two are LinearLayouts, so a misordered argument compiles and attaches a field to the wrong
   * view.
   */
  protected CatalogProductListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CheckBox checkButton, ImageView img,
      LinearLayout li1, LinearLayout prizeLay, TextView productSize, RelativeLayout rootView,
      TextView title, TextView tvCart, TextView tvCod, TextView tvColor, TextView tvCutprice,
      TextView tvDiscount, TextView tvPrice, TextView tvShipping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.checkButton = checkButton;
    this.img = img;
    this.li1 = li1;
    this.prizeLay = prizeLay;
    this.productSize = productSize;
    this.rootView = rootView;
    this.title = title;
    this.tvCart = tvCart;
    this.tvCod = tvCod;
    this.tvColor = tvColor;
    this.tvCutprice = tvCutprice;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvShipping = tvShipping;
  }

  /**
   * When attachToRoot is true the view is added to root; otherwise root, if non-null, only
   * provides layout parameters.
   */
  @NonNull
  public static CatalogProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is forwarded as is to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static CatalogProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogProductListItemBinding>inflateInternal(inflater, R.layout.catalog_product_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static CatalogProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogProductListItemBinding>inflateInternal(inflater, R.layout.catalog_product_list_item, null, false, component);
  }

  public static CatalogProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogProductListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type.
    return (CatalogProductListItemBinding)bind(component, view, R.layout.catalog_product_list_item);
  }
}
