/*
 * Holds typed references to the views of the fragment_view_profile layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in ViewDataBinding: the inflate variants call inflateInternal with
 * R.layout.fragment_view_profile, and the bind variants call the library's bind with the same
 * layout id. Either way, the object returned is the layout's concrete subclass, seen through this
 * type. The fields are final and set once, in the protected constructor, which a subclass calls
 * after it has located each view.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

/**
 * Abstract, so only a subclass that has found the views can build it; callers get instances
 * through inflate or bind.
 */
public abstract class FragmentViewProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView aadharCard;

  @NonNull
  public final TextView acNo;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView cityAddress;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView firmName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final ImageView imgEditBank;

  @NonNull
  public final ImageView imgEditBasic;

  @NonNull
  public final ImageView imgEditGst;

  @NonNull
  public final LinearLayout liGSTDetail;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameac;

  @NonNull
  public final TextView namegst;

  @NonNull
  public final TextView pancard;

  @NonNull
  public final TextView pincode;

  @NonNull
  public final RelativeLayout rlAddressDetail;

  @NonNull
  public final RelativeLayout rlGSTDetail;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvContact;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must pass its
   * views in exactly this sequence. Swapping two TextView arguments would still compile but would
   * bind the wrong view.
   */
  protected FragmentViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aadharCard, TextView acNo, TextView address1, TextView address2, TextView bankName,
      TextView businessName, TextView city, TextView cityAddress, TextView email, TextView firmName,
      TextView gender, TextView ifsc, ImageView imgEditBank, ImageView imgEditBasic,
      ImageView imgEditGst, LinearLayout liGSTDetail, TextView mobile, TextView name,
      TextView nameac, TextView namegst, TextView pancard, TextView pincode,
      RelativeLayout rlAddressDetail, RelativeLayout rlGSTDetail, TextView state,
      TextView tvContact) {
    // The superclass records the binding component, the root view and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharCard = aadharCard;
    this.acNo = acNo;
    this.address1 = address1;
    this.address2 = address2;
    this.bankName = bankName;
    this.businessName = businessName;
    this.city = city;
    this.cityAddress = cityAddress;
    this.email = email;
    this.firmName = firmName;
    this.gender = gender;
    this.ifsc = ifsc;
    this.imgEditBank = imgEditBank;
    this.imgEditBasic = imgEditBasic;
    this.imgEditGst = imgEditGst;
    this.liGSTDetail = liGSTDetail;
    this.mobile = mobile;
    this.name = name;
    this.nameac = nameac;
    this.namegst = namegst;
    this.pancard = pancard;
    this.pincode = pincode;
    this.rlAddressDetail = rlAddressDetail;
    this.rlGSTDetail = rlGSTDetail;
    this.state = state;
    this.tvContact = tvContact;
  }

  /**
   * Uses the process-wide default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding returns the concrete binding for this layout, which is
    // then typed as this class.
    return ViewDataBinding.<FragmentViewProfileBinding>inflateInternal(inflater, R.layout.fragment_view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root are not applied against any
    // container, and the tree is not attached.
    return ViewDataBinding.<FragmentViewProfileBinding>inflateInternal(inflater, R.layout.fragment_view_profile, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_view_profile, such as a fragment's root view.
   */
  public static FragmentViewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built; the cast holds only when that class
    // extends this one.
    return (FragmentViewProfileBinding)bind(component, view, R.layout.fragment_view_profile);
  }
}
