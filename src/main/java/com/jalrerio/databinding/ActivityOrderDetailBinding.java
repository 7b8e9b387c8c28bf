/*
 * Holds typed, final references to the views of the activity_order_detail layout, plus static
 * factories that inflate that layout or attach to a view already inflated from it. The views range
 * from text, image and layout views to two rating widgets, a text input and two support buttons. A
 * subclass locates the views and passes them to the protected constructor, which only stores them;
 * no variables, observed fields or binding logic live here. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_order_detail. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hsalf.smilerating.SmileRating;
import com.jalrerio.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Declared as a TextView rather than a Button, so code using it gets only TextView methods
   * without a cast.
   */
  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView buyerAddress;

  @NonNull
  public final TextView buyerMobile;

  @NonNull
  public final TextView buyerName;

  /**
   * A NestedScrollView, while parentView holds a CoordinatorLayout, so code can reach the
   * scrolling content and the coordinator separately.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * A TextInputEditText from the material library, whose text is read and written through the
   * usual EditText methods.
   */
  @NonNull
  public final TextInputEditText etTxt;

  @NonNull
  public final LinearLayout feedbackLay;

  /**
   * The img, lay, tv and line fields for Approval, Processing, Payment, Shipping and Delivered
   * form parallel sets, except that no lineApproval exists and lineMessage pairs only with
   * tvMessage.
   */
  @NonNull
  public final ImageView imgApproval;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgDelivered;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgProcessing;

  @NonNull
  public final ImageView imgShipping;

  @NonNull
  public final ImageView imgWhtsapp;

  @NonNull
  public final ImageView imgp;

  @NonNull
  public final RelativeLayout layApproval;

  @NonNull
  public final RelativeLayout layDelivered;

  @NonNull
  public final RelativeLayout layPayment;

  @NonNull
  public final RelativeLayout layProcessing;

  @NonNull
  public final RelativeLayout layShipping;

  /**
   * The line fields are typed as plain View, which fits any widget the layout puts there, but only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View lineDelivered;

  @NonNull
  public final View lineMessage;

  @NonNull
  public final View linePayment;

  @NonNull
  public final View lineProcessing;

  @NonNull
  public final View lineShipping;

  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final TextView payLabel;

  @NonNull
  public final LinearLayout prizeLay;

  /**
   * A SmileRating from the com.hsalf.smilerating library, distinct from supplierRating, which is a
   * platform RatingBar.
   */
  @NonNull
  public final SmileRating rating;

  @NonNull
  public final LinearLayout resellerTabs;

  @NonNull
  public final LinearLayout rightLay;

  @NonNull
  public final LinearLayout statusLay;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final RatingBar supplierRating;

  /**
   * support is a material FloatingActionButton and support1 a plain Button; both are non-null
   * fields, so callers can set listeners on either without a null check.
   */
  @NonNull
  public final FloatingActionButton support;

  @NonNull
  public final Button support1;

  @NonNull
  public final TextView tvApproval;

  @NonNull
  public final TextView tvBuyerDetail;

  @NonNull
  public final TextView tvBuyerPay;

  @NonNull
  public final TextView tvCOD;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponAppliedTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvEarningTitle;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingCharges;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupplierDetail;

  @NonNull
  public final TextView tvSupplierGet;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvWalletUseTitle;

  @NonNull
  public final TextView txtDia;

  /**
   * Parameters follow the fields in ASCII order of their names, capitals before lower case, which
   * is why tvCOD comes before tvCancel. A caller passing views by position must keep that order,
   * since many parameters share the TextView type and a swap would still compile.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRate, TextView buyerAddress, TextView buyerMobile, TextView buyerName,
      NestedScrollView container, TextInputEditText etTxt, LinearLayout feedbackLay,
      ImageView imgApproval, ImageView imgCall, ImageView imgDelivered, ImageView imgPayment,
      ImageView imgProcessing, ImageView imgShipping, ImageView imgWhtsapp, ImageView imgp,
      RelativeLayout layApproval, RelativeLayout layDelivered, RelativeLayout layPayment,
      RelativeLayout layProcessing, RelativeLayout layShipping, View lineDelivered,
      View lineMessage, View linePayment, View lineProcessing, View lineShipping,
      CoordinatorLayout parentView, TextView payLabel, LinearLayout prizeLay, SmileRating rating,
      LinearLayout resellerTabs, LinearLayout rightLay, LinearLayout statusLay, TextView supplierName,
      RatingBar supplierRating, FloatingActionButton support, Button support1, TextView tvApproval,
      TextView tvBuyerDetail, TextView tvBuyerPay, TextView tvCOD, TextView tvCancel,
      TextView tvCoupon, TextView tvCouponAppliedTitle, TextView tvDate, TextView tvDelivered,
      TextView tvEarning, TextView tvEarningTitle, TextView tvHeading, TextView tvId,
      TextView tvMessage, TextView tvOrderType, TextView tvPayment, TextView tvProcessing,
      TextView tvProductPrice, TextView tvProfit, TextView tvQty, TextView tvReason,
      TextView tvReturn, TextView tvShipping, TextView tvShippingCharges, TextView tvSize,
      TextView tvStatus, TextView tvSupplierDetail, TextView tvSupplierGet, TextView tvTotalPrice,
      TextView tvTotalPriceTitle, TextView tvTrack, TextView tvWalletUseTitle, TextView txtDia) {
    // _localFieldCount tells the base class how many observable fields are tracked; this class
    // registers none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.buyerAddress = buyerAddress;
    this.buyerMobile = buyerMobile;
    this.buyerName = buyerName;
    this.container = container;
    this.etTxt = etTxt;
    this.feedbackLay = feedbackLay;
    this.imgApproval = imgApproval;
    this.imgCall = imgCall;
    this.imgDelivered = imgDelivered;
    this.imgPayment = imgPayment;
    this.imgProcessing = imgProcessing;
    this.imgShipping = imgShipping;
    this.imgWhtsapp = imgWhtsapp;
    this.imgp = imgp;
    this.layApproval = layApproval;
    this.layDelivered = layDelivered;
    this.layPayment = layPayment;
    this.layProcessing = layProcessing;
    this.layShipping = layShipping;
    this.lineDelivered = lineDelivered;
    this.lineMessage = lineMessage;
    this.linePayment = linePayment;
    this.lineProcessing = lineProcessing;
    this.lineShipping = lineShipping;
    this.parentView = parentView;
    this.payLabel = payLabel;
    this.prizeLay = prizeLay;
    this.rating = rating;
    this.resellerTabs = resellerTabs;
    this.rightLay = rightLay;
    this.statusLay = statusLay;
    this.supplierName = supplierName;
    this.supplierRating = supplierRating;
    this.support = support;
    this.support1 = support1;
    this.tvApproval = tvApproval;
    this.tvBuyerDetail = tvBuyerDetail;
    this.tvBuyerPay = tvBuyerPay;
    this.tvCOD = tvCOD;
    this.tvCancel = tvCancel;
    this.tvCoupon = tvCoupon;
    this.tvCouponAppliedTitle = tvCouponAppliedTitle;
    this.tvDate = tvDate;
    this.tvDelivered = tvDelivered;
    this.tvEarning = tvEarning;
    this.tvEarningTitle = tvEarningTitle;
    this.tvHeading = tvHeading;
    this.tvId = tvId;
    this.tvMessage = tvMessage;
    this.tvOrderType = tvOrderType;
    this.tvPayment = tvPayment;
    this.tvProcessing = tvProcessing;
    this.tvProductPrice = tvProductPrice;
    this.tvProfit = tvProfit;
    this.tvQty = tvQty;
    this.tvReason = tvReason;
    this.tvReturn = tvReturn;
    this.tvShipping = tvShipping;
    this.tvShippingCharges = tvShippingCharges;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvSupplierDetail = tvSupplierDetail;
    this.tvSupplierGet = tvSupplierGet;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvTrack = tvTrack;
    this.tvWalletUseTitle = tvWalletUseTitle;
    // Each assignment stores its argument as given, with no null check despite the @NonNull
    // annotations, so the caller must supply every view.
    this.txtDia = txtDia;
  }

  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, root becomes the parent of the inflated tree; with false, root only
    // supplies layout parameters, and the null root of the shorter overloads gives a detached
    // tree.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, which ends in
    // inflateInternal with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, Object component) {
    // Attaches to a view already inflated from activity_order_detail; the base-typed result of
    // ViewDataBinding.bind is cast down to this class.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
