/*
 * Exposes the card view and image view of the item_offer_pager layout as final fields and gives
 * static factories for getting such a holder. The inflate overloads inflate
 * R.layout.item_offer_pager through ViewDataBinding.inflateInternal. The shorter overloads default
 * the component, and the single-argument form also uses no parent and no attach. The bind
 * overloads look up a holder for a view already inflated from that layout.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class ItemOfferPagerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView img;

  /**
   * Receives cardView then img. The subclass picks them out of its mapped view array in that
   * order.
   */
  protected ItemOfferPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.img = img;
  }

  @NonNull
  public static ItemOfferPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps root and attachToRoot, so the result
    // matches a LayoutInflater inflate into that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferPagerBinding>inflateInternal(inflater, R.layout.item_offer_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached and its declared
    // layout parameters are not applied.
    return ViewDataBinding.<ItemOfferPagerBinding>inflateInternal(inflater, R.layout.item_offer_pager, null, false, component);
  }

  public static ItemOfferPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfferPagerBinding)bind(component, view, R.layout.item_offer_pager);
  }
}
