/*
 * Abstract binding for the activity_promo layout. It holds one final reference for each view with
 * an id: a toolbar, a promo code field and its check button, two progress bars and a RecyclerView.
 * The static inflate and bind factories pass the layout resource to ViewDataBinding, which creates
 * the concrete subclass, and that subclass supplies the views to the protected constructor.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;

public abstract class ActivityPromoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView viewPagePromo;

  /**
   * The parameters must stay in the subclass's order. Both progress bars share a type, so swapping
   * them would compile and bind the wrong view to each field.
   */
  protected ActivityPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, EditText etPromoCode, ProgressBar progressBar,
      ProgressBar progressBarHorizontal, Toolbar toolbar, RecyclerView viewPagePromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.etPromoCode = etPromoCode;
    this.progressBar = progressBar;
    this.progressBarHorizontal = progressBarHorizontal;
    this.toolbar = toolbar;
    this.viewPagePromo = viewPagePromo;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityPromoBinding>inflateInternal(inflater, R.layout.activity_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller must attach itself.
    return ViewDataBinding.<ActivityPromoBinding>inflateInternal(inflater, R.layout.activity_promo, null, false, component);
  }

  public static ActivityPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding registered for the activity_promo layout
    // id.
    return (ActivityPromoBinding)bind(component, view, R.layout.activity_promo);
  }
}
