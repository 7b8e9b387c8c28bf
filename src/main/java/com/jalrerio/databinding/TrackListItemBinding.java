/*
 * Holds the four text views of the track_list_item layout, tvAddress, tvComment, tvDate and
 * tvName, as final fields. Static factories inflate the layout or wrap a view already inflated
 * from it. Every inflate and bind overload ends in a ViewDataBinding call keyed on
 * R.layout.track_list_item, and the overloads without a component argument pass DataBindingUtil's
 * default.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class TrackListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * All four parameters are TextViews, so their order, which matches the field order, is the only
   * thing keeping each view on its field; a swapped argument still compiles.
   */
  protected TrackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvComment, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackListItemBinding>inflateInternal(inflater, R.layout.track_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackListItemBinding>inflateInternal(inflater, R.layout.track_list_item, null, false, component);
  }

  public static TrackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from track_list_item rather than inflating a new one.
    return (TrackListItemBinding)bind(component, view, R.layout.track_list_item);
  }
}
