/*
 * Holds typed references to the nineteen id-bearing views of the size_bottom_fragment layout.
 * These are two buttons, four image views, two edit fields, a RecyclerView, a ThumbTextSeekBar
 * from the app's own seekbar package, six text views and three containers. The static inflate and
 * bind overloads all end in a ViewDataBinding call keyed on R.layout.size_bottom_fragment, and the
 * forms without a component use DataBindingUtil's default. Nothing here sets listeners, text or
 * values; the class only stores the views.
 */
package com.jalrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.utils.seekbar.ThumbTextSeekBar;

public abstract class SizeBottomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView Eprice;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView customerPay;

  /**
   * Typed as AppCompatEditText, so the matching view in the layout must be that class or a
   * subclass, or the subclass's cast fails. picode, by contrast, only needs to be an EditText.
   */
  @NonNull
  public final AppCompatEditText customerPrice;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView edit1;

  @NonNull
  public final LinearLayout editPriceLay;

  @NonNull
  public final ImageView imgEditEarning;

  @NonNull
  public final TextView maxprice;

  @NonNull
  public final RelativeLayout minMaxLay;

  @NonNull
  public final TextView minprice;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText picode;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The layout's seekBar view must be a ThumbTextSeekBar or a subclass of it for the cast in the
   * subclass to succeed.
   */
  @NonNull
  public final ThumbTextSeekBar seekBar;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView txtAvalaible;

  @NonNull
  public final TextView wprice;

  /**
   * Parameters follow the field order, which is alphabetical with the capitalised Eprice first,
   * not the order of the views in the layout. A subclass must pass views in exactly this order:
   * several neighbours share a type, so a swap would still compile but wire the wrong view.
   */
  protected SizeBottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Eprice, Button btnCheck, ImageView close, TextView customerPay,
      AppCompatEditText customerPrice, ImageView edit, ImageView edit1, LinearLayout editPriceLay,
      ImageView imgEditEarning, TextView maxprice, RelativeLayout minMaxLay, TextView minprice,
      Button next, EditText picode, RecyclerView recycler, ThumbTextSeekBar seekBar,
      LinearLayout topLay, TextView txtAvalaible, TextView wprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Eprice = Eprice;
    this.btnCheck = btnCheck;
    this.close = close;
    this.customerPay = customerPay;
    this.customerPrice = customerPrice;
    this.edit = edit;
    this.edit1 = edit1;
    this.editPriceLay = editPriceLay;
    this.imgEditEarning = imgEditEarning;
    this.maxprice = maxprice;
    this.minMaxLay = minMaxLay;
    this.minprice = minprice;
    this.next = next;
    this.picode = picode;
    this.recycler = recycler;
    this.seekBar = seekBar;
    this.topLay = topLay;
    this.txtAvalaible = txtAvalaible;
    this.wprice = wprice;
  }

  @NonNull
  public static SizeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SizeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SizeBottomFragmentBinding>inflateInternal(inflater, R.layout.size_bottom_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SizeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SizeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root stays detached and receives no parent layout
    // parameters.
    return ViewDataBinding.<SizeBottomFragmentBinding>inflateInternal(inflater, R.layout.size_bottom_fragment, null, false, component);
  }

  public static SizeBottomFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SizeBottomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SizeBottomFragmentBinding)bind(component, view, R.layout.size_bottom_fragment);
  }
}
