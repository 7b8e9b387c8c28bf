/*
 * Holds typed, non-null references to the views of the catalog_bottom_fragment layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its overload that takes a component, and
 * that overload hands the layout id to ViewDataBinding. The class is abstract: a concrete subclass
 * looks up the views and passes them to the protected constructor, after which the fields never
 * change.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;
import com.jalrerio.utils.seekbar.ThumbTextSeekBar;

public abstract class CatalogBottomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView Eprice;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText customerPay;

  @NonNull
  public final AppCompatEditText customerPrice;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgEditEarning;

  @NonNull
  public final ImageView imgFacebookShare;

  @NonNull
  public final ImageView imgShareAll;

  @NonNull
  public final TextView maxprice;

  @NonNull
  public final RelativeLayout minMaxLay;

  @NonNull
  public final TextView minprice;

  @NonNull
  public final TextView noOfProducts;

  /**
   * This is the project's ThumbTextSeekBar, so the matching view in the layout must be that class
   * or the subclass's cast fails.
   */
  @NonNull
  public final ThumbTextSeekBar seekBar;

  @NonNull
  public final TextView sharedTxt;

  @NonNull
  public final Switch switchNumber;

  @NonNull
  public final AppCompatButton update;

  @NonNull
  public final AppCompatButton viewProducts;

  @NonNull
  public final TextView warining;

  @NonNull
  public final TextView wprice;

  /**
   * The subclass must pass its views in exactly this parameter order. Several parameters share a
   * type, for example eight TextViews and six ImageViews, so swapping two of them still compiles
   * and silently binds the wrong view. _localFieldCount goes straight to ViewDataBinding.
   */
  protected CatalogBottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Eprice, AppCompatButton cancel, ImageView close, EditText customerPay,
      AppCompatEditText customerPrice, ImageView edit, TextView heading, ImageView imgDownload,
      ImageView imgEditEarning, ImageView imgFacebookShare, ImageView imgShareAll,
      TextView maxprice, RelativeLayout minMaxLay, TextView minprice, TextView noOfProducts,
      ThumbTextSeekBar seekBar, TextView sharedTxt, Switch switchNumber, AppCompatButton update,
      AppCompatButton viewProducts, TextView warining, TextView wprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Eprice = Eprice;
    this.cancel = cancel;
    this.close = close;
    this.customerPay = customerPay;
    this.customerPrice = customerPrice;
    this.edit = edit;
    this.heading = heading;
    this.imgDownload = imgDownload;
    this.imgEditEarning = imgEditEarning;
    this.imgFacebookShare = imgFacebookShare;
    this.imgShareAll = imgShareAll;
    this.maxprice = maxprice;
    this.minMaxLay = minMaxLay;
    this.minprice = minprice;
    this.noOfProducts = noOfProducts;
    this.seekBar = seekBar;
    this.sharedTxt = sharedTxt;
    this.switchNumber = switchNumber;
    this.update = update;
    this.viewProducts = viewProducts;
    this.warining = warining;
    this.wprice = wprice;
  }

  /**
   * When root is non-null and attachToRoot is true, the new view is added to root; when
   * attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static CatalogBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; it is passed through unchanged, together with
   * R.layout.catalog_bottom_fragment, to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static CatalogBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogBottomFragmentBinding>inflateInternal(inflater, R.layout.catalog_bottom_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static CatalogBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogBottomFragmentBinding>inflateInternal(inflater, R.layout.catalog_bottom_fragment, null, false, component);
  }

  public static CatalogBottomFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogBottomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding found for this layout id to this type.
    return (CatalogBottomFragmentBinding)bind(component, view, R.layout.catalog_bottom_fragment);
  }
}
