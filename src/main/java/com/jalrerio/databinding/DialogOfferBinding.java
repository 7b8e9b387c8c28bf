/*
 * Abstract binding for the dialog_offer layout that exposes the root LinearLayout, a close image
 * and a submit button as final fields. Callers use the inflate overloads to build a new tree, or
 * bind to wrap an existing one. The overloads without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads, which call inflateInternal or the base bind
 * with R.layout.dialog_offer.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class DialogOfferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button submit;

  /**
   * addressRoot holds the root view itself, passed in by the subclass from slot 0.
   */
  protected DialogOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressRoot, ImageView close, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRoot = addressRoot;
    this.close = close;
    this.submit = submit;
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and forwarded.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the new tree is added to it.
    return ViewDataBinding.<DialogOfferBinding>inflateInternal(inflater, R.layout.dialog_offer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return ViewDataBinding.<DialogOfferBinding>inflateInternal(inflater, R.layout.dialog_offer, null, false, component);
  }

  public static DialogOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for dialog_offer, and the result is cast to this
    // type.
    return (DialogOfferBinding)bind(component, view, R.layout.dialog_offer);
  }
}
