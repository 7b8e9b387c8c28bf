/*
 * Holds typed, non-null references to the views of the dialog_add_address layout and provides
 * static factories that inflate it or attach to a view inflated from it. The fields cover an
 * address root, an app bar with a toolbar, seven TextInputEditText fields, eight TextInputLayout
 * containers and one AutoCompleteTextView. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to those that pass R.layout.dialog_add_address
 * to ViewDataBinding. A concrete subclass supplies the views once through the protected
 * constructor, and the final fields never change after that.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrerio.R;

public abstract class DialogAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressRoot;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The et* fields are the editable inputs; their text is read through these references.
   */
  @NonNull
  public final TextInputEditText etAddress1;

  @NonNull
  public final TextInputEditText etAddress2;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etLandmark;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final TextInputEditText etPinCode;

  /**
   * The til* fields are separate TextInputLayout references, one more than the et* fields because
   * the state input is not a TextInputEditText.
   */
  @NonNull
  public final TextInputLayout tilAddress1;

  @NonNull
  public final TextInputLayout tilAddress2;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilLandmark;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The state input is an AutoCompleteTextView rather than a TextInputEditText, so it is the only
   * input of that type here.
   */
  @NonNull
  public final AutoCompleteTextView tvState;

  /**
   * The subclass must pass views in this parameter order. Seven TextInputEditText and eight
   * TextInputLayout parameters share types, so a swap compiles but binds the wrong view.
   */
  protected DialogAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressRoot, AppBarLayout appBar, TextInputEditText etAddress1,
      TextInputEditText etAddress2, TextInputEditText etCity, TextInputEditText etLandmark,
      TextInputEditText etName, TextInputEditText etPhoneNo, TextInputEditText etPinCode,
      TextInputLayout tilAddress1, TextInputLayout tilAddress2, TextInputLayout tilCity,
      TextInputLayout tilLandmark, TextInputLayout tilName, TextInputLayout tilPhone,
      TextInputLayout tilPincode, TextInputLayout tilState, Toolbar toolbar,
      AutoCompleteTextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRoot = addressRoot;
    this.appBar = appBar;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etLandmark = etLandmark;
    this.etName = etName;
    this.etPhoneNo = etPhoneNo;
    this.etPinCode = etPinCode;
    this.tilAddress1 = tilAddress1;
    this.tilAddress2 = tilAddress2;
    this.tilCity = tilCity;
    this.tilLandmark = tilLandmark;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilPincode = tilPincode;
    this.tilState = tilState;
    this.toolbar = toolbar;
    this.tvState = tvState;
  }

  /**
   * With attachToRoot true the view is added to root; with false, a non-null root only provides
   * layout parameters.
   */
  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed unchanged with R.layout.dialog_add_address to
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddAddressBinding>inflateInternal(inflater, R.layout.dialog_add_address, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddAddressBinding>inflateInternal(inflater, R.layout.dialog_add_address, null, false, component);
  }

  public static DialogAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this type.
    return (DialogAddAddressBinding)bind(component, view, R.layout.dialog_add_address);
  }
}
