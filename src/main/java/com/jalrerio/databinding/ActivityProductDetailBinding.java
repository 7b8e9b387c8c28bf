/*
 * Abstract binding for the activity_product_detail layout. It exposes one final, non-null
 * reference for each view in the layout that has an id, plus the nested binding of the included
 * top bar. Callers get an instance through the static inflate or bind factories, which pass the
 * layout resource and a binding component to ViewDataBinding. The library then builds the concrete
 * subclass, and that subclass passes the views it finds into the protected constructor. None of
 * the fields change after construction, so a binding stays tied to the view tree it was made from.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalrerio.R;

/**
 * Declared abstract so that a subclass, which knows the slot index of every view in the mapped
 * array, supplies the constructor arguments.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button addtocart;

  @NonNull
  public final RatingBar catalogRating;

  @NonNull
  public final ImageView codImg;

  @NonNull
  public final LinearLayout codLay;

  @NonNull
  public final TextView codRule;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgGuarntee;

  /**
   * Typed as the nested binding of the included top bar rather than a plain View, so the top bar's
   * own views are reached through this object's fields.
   */
  @NonNull
  public final TopBarLayoutTransparentBinding included;

  @NonNull
  public final AppBarLayout myAppBar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout otherLay;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final LinearLayout returnLay;

  @NonNull
  public final TextView returnRule;

  @NonNull
  public final RelativeLayout sliderLay;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCOD;

  @NonNull
  public final TextView tvCutprice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShippingCharges;

  /**
   * The view parameters must arrive in the same order the subclass reads them from its bindings
   * array. Swapping two views of the same type, such as two TextViews, would still compile but
   * would bind the wrong widget. _localFieldCount tells the base class how many observed slots to
   * allocate.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addtocart, RatingBar catalogRating, ImageView codImg, LinearLayout codLay,
      TextView codRule, TextView description, ImageView imgGuarntee,
      TopBarLayoutTransparentBinding included, AppBarLayout myAppBar, TextView name,
      LinearLayout otherLay, ViewPager pager, NestedScrollView parentView, LinearLayout returnLay,
      TextView returnRule, RelativeLayout sliderLay, TabLayout tabLayout, Toolbar toolbar,
      TextView tvCOD, TextView tvCutprice, TextView tvDiscount, TextView tvPrice,
      TextView tvShippingCharges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addtocart = addtocart;
    this.catalogRating = catalogRating;
    this.codImg = codImg;
    this.codLay = codLay;
    this.codRule = codRule;
    this.description = description;
    this.imgGuarntee = imgGuarntee;
    this.included = included;
    // Registers this binding as the container of the included one, so rebind requests from the top
    // bar go through this parent.
    setContainedBinding(this.included);
    this.myAppBar = myAppBar;
    this.name = name;
    this.otherLay = otherLay;
    this.pager = pager;
    this.parentView = parentView;
    this.returnLay = returnLay;
    this.returnRule = returnRule;
    this.sliderLay = sliderLay;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCOD = tvCOD;
    this.tvCutprice = tvCutprice;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvShippingCharges = tvShippingCharges;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with true the inflated tree is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached tree with no parent layout parameters,
    // so the caller must attach the root view.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }

  public static ActivityProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast relies on the library creating the binding
    // registered for the activity_product_detail layout id.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
