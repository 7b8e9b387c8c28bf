/*
 * Abstract binding for activity_track. It exposes a copy ImageView, four TextViews, a RecyclerView
 * and the nested binding of an included blue top bar. The static inflate and bind factories pass
 * the layout id and a binding component to ViewDataBinding, which builds the concrete subclass.
 * That subclass passes the located views to the protected constructor, which also registers the
 * included binding with this one.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;

public abstract class ActivityTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copy;

  /**
   * Typed binding of the included top bar; the top bar's views are reached through its own fields.
   */
  @NonNull
  public final TopBarLayoutBlueBinding included;

  @NonNull
  public final TextView itemNo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAwb;

  @NonNull
  public final TextView tvCourier;

  @NonNull
  public final TextView tvTrack;

  /**
   * The TextView parameters must stay in the subclass's order; swapping any two would still
   * compile but bind the wrong widget.
   */
  protected ActivityTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copy, TopBarLayoutBlueBinding included, TextView itemNo, RecyclerView recyclerview,
      TextView tvAwb, TextView tvCourier, TextView tvTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.included = included;
    // Makes this binding the container of the included one, so rebind requests from the top bar go
    // through this parent.
    setContainedBinding(this.included);
    this.itemNo = itemNo;
    this.recyclerview = recyclerview;
    this.tvAwb = tvAwb;
    this.tvCourier = tvCourier;
    this.tvTrack = tvTrack;
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityTrackBinding>inflateInternal(inflater, R.layout.activity_track, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller must attach.
    return ViewDataBinding.<ActivityTrackBinding>inflateInternal(inflater, R.layout.activity_track, null, false, component);
  }

  public static ActivityTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building the binding registered for the activity_track layout
    // id.
    return (ActivityTrackBinding)bind(component, view, R.layout.activity_track);
  }
}
