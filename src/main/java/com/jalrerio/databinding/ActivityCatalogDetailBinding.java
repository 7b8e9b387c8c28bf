/*
 * Holds typed references to the views of the activity_catalog_detail layout, from the slider
 * pagers and tab strips to the rating bars, policy texts and product list, plus the included
 * transparent top bar. Static inflate and bind overloads create or attach an instance; those
 * without a component use the default binding component, and all of them resolve the layout by its
 * resource id.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalrerio.R;

public abstract class ActivityCatalogDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView catalogName;

  @NonNull
  public final RatingBar catalogRating;

  @NonNull
  public final LinearLayout codLay;

  @NonNull
  public final TextView codRule;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgGuarntee;

  @NonNull
  public final ImageView imgPolicy;

  /**
   * Binding of the included top bar, not a view; it sits inside toolbar and is registered as
   * contained in the constructor so its rebind requests pass through this binding.
   */
  @NonNull
  public final TopBarLayoutTransparentBinding included;

  @NonNull
  public final AppBarLayout myAppBar;

  @NonNull
  public final LinearLayout otherLay;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewPager pagerOffer;

  /**
   * A CoordinatorLayout nested inside the root, which is a RelativeLayout in the concrete binding.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final LinearLayout returnLay;

  @NonNull
  public final TextView returnRule;

  @NonNull
  public final TextView selectall;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout sliderLay;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final RatingBar supplierRating;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutOffer;

  /**
   * The view that hosts the included top bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCOD;

  @NonNull
  public final TextView tvShippingCharges;

  @NonNull
  public final TextView unselectall;

  /**
   * An AppCompatButton here, unlike the plain Button of the same name in the supplier binding.
   */
  @NonNull
  public final AppCompatButton update;

  /**
   * Parameters are in alphabetical order of field name; the concrete subclass must pass its view
   * slots in this same order, since many neighbours share a type and a swap would still compile.
   */
  protected ActivityCatalogDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView catalogName, RatingBar catalogRating, LinearLayout codLay,
      TextView codRule, NestedScrollView container, ImageView copy, TextView description,
      ImageView imgGuarntee, ImageView imgPolicy, TopBarLayoutTransparentBinding included,
      AppBarLayout myAppBar, LinearLayout otherLay, ViewPager pager, ViewPager pagerOffer,
      CoordinatorLayout parentView, RecyclerView recyclerViewProducts, LinearLayout returnLay,
      TextView returnRule, TextView selectall, ImageView share, RelativeLayout sliderLay,
      TextView supplierName, RatingBar supplierRating, TabLayout tabLayout,
      TabLayout tabLayoutOffer, Toolbar toolbar, TextView tvCOD, TextView tvShippingCharges,
      TextView unselectall, AppCompatButton update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogName = catalogName;
    this.catalogRating = catalogRating;
    this.codLay = codLay;
    this.codRule = codRule;
    this.container = container;
    this.copy = copy;
    this.description = description;
    this.imgGuarntee = imgGuarntee;
    this.imgPolicy = imgPolicy;
    this.included = included;
    // Links the top bar binding to this one so its changes schedule this binding's rebind.
    setContainedBinding(this.included);
    this.myAppBar = myAppBar;
    this.otherLay = otherLay;
    this.pager = pager;
    this.pagerOffer = pagerOffer;
    this.parentView = parentView;
    this.recyclerViewProducts = recyclerViewProducts;
    this.returnLay = returnLay;
    this.returnRule = returnRule;
    this.selectall = selectall;
    this.share = share;
    this.sliderLay = sliderLay;
    this.supplierName = supplierName;
    this.supplierRating = supplierRating;
    this.tabLayout = tabLayout;
    this.tabLayoutOffer = tabLayoutOffer;
    this.toolbar = toolbar;
    this.tvCOD = tvCOD;
    this.tvShippingCharges = tvShippingCharges;
    this.unselectall = unselectall;
    this.update = update;
  }

  @NonNull
  public static ActivityCatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and the four-argument overload; with attachToRoot true the tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCatalogDetailBinding>inflateInternal(inflater, R.layout.activity_catalog_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCatalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root layout attributes stay unresolved
    // until the view is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCatalogDetailBinding>inflateInternal(inflater, R.layout.activity_catalog_detail, null, false, component);
  }

  public static ActivityCatalogDetailBinding bind(@NonNull View view) {
    // For a view already inflated from activity_catalog_detail; the component overload casts the
    // result of the base bind lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatalogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCatalogDetailBinding)bind(component, view, R.layout.activity_catalog_detail);
  }
}
