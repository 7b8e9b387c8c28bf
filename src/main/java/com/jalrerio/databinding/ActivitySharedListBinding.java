/*
 * Abstract binding for activity_shared_list, whose only view with an id is a RecyclerView exposed
 * as recyclerview. Callers go through the static inflate or bind factories, which pass the layout
 * id and a binding component to ViewDataBinding. The concrete subclass that the library creates
 * passes the located RecyclerView to the protected constructor.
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

public abstract class ActivitySharedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Receives the RecyclerView from the subclass; the field is final and set once.
   */
  protected ActivitySharedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivitySharedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySharedListBinding>inflateInternal(inflater, R.layout.activity_shared_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller must attach.
    return ViewDataBinding.<ActivitySharedListBinding>inflateInternal(inflater, R.layout.activity_shared_list, null, false, component);
  }

  public static ActivitySharedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building the binding registered for the activity_shared_list
    // layout id.
    return (ActivitySharedListBinding)bind(component, view, R.layout.activity_shared_list);
  }
}
