/*
 * Declares typed, final references to the views of the activity_order_supplier_detail layout,
 * along with the static entry points that produce a binding for it. Each inflate overload without
 * a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated variant that takes an Object component. That variant calls inflateInternal with the
 * layout resource. The bind overloads follow the same two-step path for a view that is already
 * inflated. The class is abstract: a subclass hands the views to the protected constructor, which
 * stores each one in its matching field.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalrerio.R;

/**
 * Exposes views only; it declares no binding variables, so the fields below are all a caller works
 * with.
 */
public abstract class ActivityOrderSupplierDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView buyerAddress;

  @NonNull
  public final TextView buyerMobile;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final LinearLayout confirmLay;

  /**
   * Typed as NestedScrollView, so scroll methods are available without a cast.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView download;

  @NonNull
  public final LinearLayout downloadLay;

  @NonNull
  public final TextView hh;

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
   * These four are typed as plain View, so only View methods can be used on them without a cast.
   */
  @NonNull
  public final View lineDelivered;

  @NonNull
  public final View linePayment;

  @NonNull
  public final View lineProcessing;

  @NonNull
  public final View lineShipping;

  @NonNull
  public final TextView mm;

  @NonNull
  public final TextView payLabel;

  @NonNull
  public final RelativeLayout penaltyLay;

  @NonNull
  public final LinearLayout prizeLay;

  @NonNull
  public final RelativeLayout productLay;

  @NonNull
  public final RelativeLayout refundLay;

  @NonNull
  public final TextView reject;

  @NonNull
  public final LinearLayout resellerTabs;

  @NonNull
  public final LinearLayout rightLay;

  @NonNull
  public final TextView ss;

  @NonNull
  public final LinearLayout statusLay;

  /**
   * support is a FloatingActionButton while support1 is a Button; despite the similar names, they
   * are separate views of different types.
   */
  @NonNull
  public final FloatingActionButton support;

  @NonNull
  public final Button support1;

  @NonNull
  public final LinearLayout timeLay;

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
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvGstc;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPenalty;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvResellerCommision;

  @NonNull
  public final TextView tvSettlment;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingCharges;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTcs;

  @NonNull
  public final TextView tvTrack;

  /**
   * Views arrive by position, so the parameter order here must match what a subclass passes.
   * Neighbours of the same type are not caught by the compiler if they are swapped. For example,
   * buyerAddress, buyerMobile and buyerName are adjacent TextViews, and exchanging two of them
   * would silently put the wrong view in each field.
   */
  protected ActivityOrderSupplierDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accept, TextView buyerAddress, TextView buyerMobile,
      TextView buyerName, LinearLayout confirmLay, NestedScrollView container,
      CoordinatorLayout coordinatorLayout, TextView download, LinearLayout downloadLay, TextView hh,
      ImageView imgApproval, ImageView imgCall, ImageView imgDelivered, ImageView imgPayment,
      ImageView imgProcessing, ImageView imgShipping, ImageView imgWhtsapp, ImageView imgp,
      RelativeLayout layApproval, RelativeLayout layDelivered, RelativeLayout layPayment,
      RelativeLayout layProcessing, RelativeLayout layShipping, View lineDelivered,
      View linePayment, View lineProcessing, View lineShipping, TextView mm, TextView payLabel,
      RelativeLayout penaltyLay, LinearLayout prizeLay, RelativeLayout productLay,
      RelativeLayout refundLay, TextView reject, LinearLayout resellerTabs, LinearLayout rightLay,
      TextView ss, LinearLayout statusLay, FloatingActionButton support, Button support1,
      LinearLayout timeLay, TextView tvApproval, TextView tvBuyerDetail, TextView tvBuyerPay,
      TextView tvCOD, TextView tvCancel, TextView tvCoupon, TextView tvDate, TextView tvDelivered,
      TextView tvGstc, TextView tvHeading, TextView tvId, TextView tvOrderType, TextView tvPayment,
      TextView tvPenalty, TextView tvProcessing, TextView tvProductPrice, TextView tvProfit,
      TextView tvQty, TextView tvRefund, TextView tvResellerCommision, TextView tvSettlment,
      TextView tvShipping, TextView tvShippingCharges, TextView tvSize, TextView tvStatus,
      TextView tvTcs, TextView tvTrack) {
    // The superclass is given the component, root and local field count before any view field is
    // set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into the field of the same name; none is checked for
    // null here.
    this.accept = accept;
    this.buyerAddress = buyerAddress;
    this.buyerMobile = buyerMobile;
    this.buyerName = buyerName;
    this.confirmLay = confirmLay;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.download = download;
    this.downloadLay = downloadLay;
    this.hh = hh;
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
    this.linePayment = linePayment;
    this.lineProcessing = lineProcessing;
    this.lineShipping = lineShipping;
    this.mm = mm;
    this.payLabel = payLabel;
    this.penaltyLay = penaltyLay;
    this.prizeLay = prizeLay;
    this.productLay = productLay;
    this.refundLay = refundLay;
    this.reject = reject;
    this.resellerTabs = resellerTabs;
    this.rightLay = rightLay;
    this.ss = ss;
    this.statusLay = statusLay;
    this.support = support;
    this.support1 = support1;
    this.timeLay = timeLay;
    this.tvApproval = tvApproval;
    this.tvBuyerDetail = tvBuyerDetail;
    this.tvBuyerPay = tvBuyerPay;
    this.tvCOD = tvCOD;
    this.tvCancel = tvCancel;
    this.tvCoupon = tvCoupon;
    this.tvDate = tvDate;
    this.tvDelivered = tvDelivered;
    this.tvGstc = tvGstc;
    this.tvHeading = tvHeading;
    this.tvId = tvId;
    this.tvOrderType = tvOrderType;
    this.tvPayment = tvPayment;
    this.tvPenalty = tvPenalty;
    this.tvProcessing = tvProcessing;
    this.tvProductPrice = tvProductPrice;
    this.tvProfit = tvProfit;
    this.tvQty = tvQty;
    this.tvRefund = tvRefund;
    this.tvResellerCommision = tvResellerCommision;
    this.tvSettlment = tvSettlment;
    this.tvShipping = tvShipping;
    this.tvShippingCharges = tvShippingCharges;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvTcs = tvTcs;
    this.tvTrack = tvTrack;
  }

  /**
   * Produces a view that is not attached to any parent, using the default component.
   */
  @NonNull
  public static ActivityOrderSupplierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root's layout parameters from the layout file are
    // not applied, because LayoutInflater has no parent to build them from.
    return ViewDataBinding.<ActivityOrderSupplierDetailBinding>inflateInternal(inflater, R.layout.activity_order_supplier_detail, null, false, component);
  }

  /**
   * Use this overload when the layout's root parameters should come from a real parent.
   */
  @NonNull
  public static ActivityOrderSupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityOrderSupplierDetailBinding>inflateInternal(inflater, R.layout.activity_order_supplier_detail, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityOrderSupplierDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrderSupplierDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is given this layout's resource id, and its result is cast to this
    // binding type.
    return (ActivityOrderSupplierDetailBinding)bind(component, view, R.layout.activity_order_supplier_detail);
  }
}
