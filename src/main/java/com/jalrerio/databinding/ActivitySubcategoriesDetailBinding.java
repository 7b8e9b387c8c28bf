/*
 * Abstract binding for activity_subcategories_detail, whose one view with an id is the
 * RecyclerView exposed as recyclerViewsubCat. The static inflate and bind factories pass that
 * layout id and a binding component to ViewDataBinding. The concrete subclass it creates passes
 * the located RecyclerView into the protected constructor.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;

public abstract class ActivitySubcategoriesDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewsubCat;

  /**
   * Receives the RecyclerView from the subclass; the field is final and set once.
   */
  protected ActivitySubcategoriesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewsubCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewsubCat = recyclerViewsubCat;
  }

  @NonNull
  public static ActivitySubcategoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubcategoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySubcategoriesDetailBinding>inflateInternal(inflater, R.layout.activity_subcategories_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubcategoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubcategoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller must attach.
    return ViewDataBinding.<ActivitySubcategoriesDetailBinding>inflateInternal(inflater, R.layout.activity_subcategories_detail, null, false, component);
  }

  public static ActivitySubcategoriesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubcategoriesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building the binding registered for the
    // activity_subcategories_detail layout id.
    return (ActivitySubcategoriesDetailBinding)bind(component, view, R.layout.activity_subcategories_detail);
  }
}
