/*
 * Connects the views of the supplier order detail layout to the fields of
 * ActivityOrderSupplierDetailBinding. The static table maps each view id to a slot index.
 * mapBindings walks the inflated layout and fills an array of 69 slots, the constructor casts each
 * slot to its field, and slot 0 is the root LinearLayout. Nothing is bound from expressions here,
 * so the dirty-flag cycle only marks the binding clean: invalidateAll sets a flag and requests a
 * rebind, and executeBindings clears it.
 */
package com.jalrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public class ActivityOrderSupplierDetailBindingImpl extends ActivityOrderSupplierDetailBinding  {

    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; views whose ids are not listed are not
     * looked up.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 68 are given here; 0 is left for the root view, which has no entry.
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.product_lay, 3);
        sViewsWithIds.put(R.id.prize_lay, 4);
        sViewsWithIds.put(R.id.imgp, 5);
        sViewsWithIds.put(R.id.tv_heading, 6);
        sViewsWithIds.put(R.id.tv_id, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_qty, 9);
        sViewsWithIds.put(R.id.tv_size, 10);
        sViewsWithIds.put(R.id.tv_order_type, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.time_lay, 13);
        sViewsWithIds.put(R.id.hh, 14);
        sViewsWithIds.put(R.id.mm, 15);
        sViewsWithIds.put(R.id.ss, 16);
        sViewsWithIds.put(R.id.confirm_lay, 17);
        sViewsWithIds.put(R.id.accept, 18);
        sViewsWithIds.put(R.id.reject, 19);
        sViewsWithIds.put(R.id.status_lay, 20);
        sViewsWithIds.put(R.id.lay_approval, 21);
        sViewsWithIds.put(R.id.img_approval, 22);
        sViewsWithIds.put(R.id.line_processing, 23);
        sViewsWithIds.put(R.id.lay__processing, 24);
        sViewsWithIds.put(R.id.img_processing, 25);
        sViewsWithIds.put(R.id.line_shipping, 26);
        sViewsWithIds.put(R.id.lay__shipping, 27);
        sViewsWithIds.put(R.id.img_shipping, 28);
        sViewsWithIds.put(R.id.line_delivered, 29);
        sViewsWithIds.put(R.id.lay_delivered, 30);
        sViewsWithIds.put(R.id.img_delivered, 31);
        sViewsWithIds.put(R.id.line_payment, 32);
        sViewsWithIds.put(R.id.lay_payment, 33);
        sViewsWithIds.put(R.id.img_payment, 34);
        sViewsWithIds.put(R.id.tv_approval, 35);
        sViewsWithIds.put(R.id.tv_processing, 36);
        sViewsWithIds.put(R.id.tv_shipping, 37);
        sViewsWithIds.put(R.id.tv_delivered, 38);
        sViewsWithIds.put(R.id.tv_payment, 39);
        sViewsWithIds.put(R.id.reseller_tabs, 40);
        sViewsWithIds.put(R.id.tv_cancel, 41);
        sViewsWithIds.put(R.id.tv_track, 42);
        sViewsWithIds.put(R.id.download_lay, 43);
        sViewsWithIds.put(R.id.download, 44);
        sViewsWithIds.put(R.id.pay_label, 45);
        sViewsWithIds.put(R.id.tv_buyer_pay, 46);
        sViewsWithIds.put(R.id.tv_product_price, 47);
        sViewsWithIds.put(R.id.tv_tcs, 48);
        sViewsWithIds.put(R.id.tv_reseller_commision, 49);
        sViewsWithIds.put(R.id.tv_gstc, 50);
        sViewsWithIds.put(R.id.penalty_lay, 51);
        sViewsWithIds.put(R.id.tv_penalty, 52);
        sViewsWithIds.put(R.id.refund_lay, 53);
        sViewsWithIds.put(R.id.tv_refund, 54);
        sViewsWithIds.put(R.id.tv_shipping_charges, 55);
        sViewsWithIds.put(R.id.tv_COD, 56);
        sViewsWithIds.put(R.id.tv_coupon, 57);
        sViewsWithIds.put(R.id.tv_settlment, 58);
        sViewsWithIds.put(R.id.tv_profit, 59);
        sViewsWithIds.put(R.id.tv_buyer_detail, 60);
        sViewsWithIds.put(R.id.buyer_name, 61);
        sViewsWithIds.put(R.id.buyer_address, 62);
        sViewsWithIds.put(R.id.buyer_mobile, 63);
        sViewsWithIds.put(R.id.right_lay, 64);
        sViewsWithIds.put(R.id.img_whtsapp, 65);
        sViewsWithIds.put(R.id.img_call, 66);
        sViewsWithIds.put(R.id.support1, 67);
        sViewsWithIds.put(R.id.support, 68);
    }
    /**
     * The root LinearLayout, held apart from the superclass fields because it has no entry in the
     * table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderSupplierDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 69 is the slot count: the root at 0 plus the 68 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSupplierDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange never has
        // one to handle. The casts follow the superclass's parameter order, which goes by view
        // name rather than by index. For example, the first argument, bindings[18], is the view
        // with id accept, as the static table maps R.id.accept to 18.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[68]
            , (android.widget.Button) bindings[67]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[42]
            );
        // Slot 0 is the root, filled by mapBindings from the view passed in.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so it can be found again from that
        // view.
        setRootTag(root);
        // Starts with a pending rebind, so a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; setting it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so the
        // check sees a finished update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once executeBindings has cleared the flags, nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: every id, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; there are no expressions to apply to the
            // views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until construction. The initializer runs just after the super call, then
     * invalidateAll narrows it to 0x1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
