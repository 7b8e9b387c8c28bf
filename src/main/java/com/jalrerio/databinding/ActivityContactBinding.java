/*
 * Holds typed references to the views of the activity_contact layout, plus static factories that
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_contact, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The protected
 * constructor runs only from a subclass, which locates the views and passes them in.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public abstract class ActivityContactBinding extends ViewDataBinding {
  @NonNull
  public final TopBarLayoutBlueBinding included;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMsgUs;

  @NonNull
  public final TextView tvmsg;

  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarLayoutBlueBinding included, Toolbar toolbar, TextView tvCall, TextView tvEmail,
      TextView tvMsgUs, TextView tvmsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    // Links the child binding to this one, so the child's rebind requests go through this binding
    // instead of being scheduled on their own.
    setContainedBinding(this.included);
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvEmail = tvEmail;
    this.tvMsgUs = tvMsgUs;
    this.tvmsg = tvmsg;
  }

  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
  }

  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false returns a detached view tree, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

  public static ActivityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactBinding bind(@NonNull View view, Object component) {
    return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
  }
}
