/*
 * Holds view references for the order detail screen: the static table maps 68 view ids to slots 3
 * through 70 of a 71-slot array, the public constructor fills that array from the root view
 * through mapBindings, and the private constructor passes each slot, cast to its view type, to the
 * superclass. The layout declares no variables and no observable fields, so the binding cycle only
 * keeps a flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Every read and write of that flag happens
 * under the instance lock.
 */
package com.jalrerio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

/**
 * Concrete binding whose public view fields all come from the superclass constructor; the only
 * state it adds is two containers and the dirty flag.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indexes in the bindings array, so
        // mapBindings can place a view that carries only an id; slots 0, 1 and 2 are not listed
        // and are not found through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineMessage, 3);
        sViewsWithIds.put(R.id.support1, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.feedback_lay, 6);
        sViewsWithIds.put(R.id.txt_dia, 7);
        sViewsWithIds.put(R.id.rating, 8);
        sViewsWithIds.put(R.id.et_txt, 9);
        sViewsWithIds.put(R.id.btn_rate, 10);
        sViewsWithIds.put(R.id.status_lay, 11);
        sViewsWithIds.put(R.id.lay_approval, 12);
        sViewsWithIds.put(R.id.img_approval, 13);
        sViewsWithIds.put(R.id.line_processing, 14);
        sViewsWithIds.put(R.id.lay__processing, 15);
        sViewsWithIds.put(R.id.img_processing, 16);
        sViewsWithIds.put(R.id.line_shipping, 17);
        sViewsWithIds.put(R.id.lay__shipping, 18);
        sViewsWithIds.put(R.id.img_shipping, 19);
        sViewsWithIds.put(R.id.line_delivered, 20);
        sViewsWithIds.put(R.id.lay_delivered, 21);
        sViewsWithIds.put(R.id.img_delivered, 22);
        sViewsWithIds.put(R.id.line_payment, 23);
        sViewsWithIds.put(R.id.lay_payment, 24);
        sViewsWithIds.put(R.id.img_payment, 25);
        sViewsWithIds.put(R.id.tv_approval, 26);
        sViewsWithIds.put(R.id.tv_processing, 27);
        sViewsWithIds.put(R.id.tv_shipping, 28);
        sViewsWithIds.put(R.id.tv_delivered, 29);
        sViewsWithIds.put(R.id.tv_payment, 30);
        sViewsWithIds.put(R.id.pay_label, 31);
        sViewsWithIds.put(R.id.tv_buyer_pay, 32);
        sViewsWithIds.put(R.id.tv_product_price, 33);
        sViewsWithIds.put(R.id.tv_shipping_charges, 34);
        sViewsWithIds.put(R.id.tv_profit, 35);
        sViewsWithIds.put(R.id.tvEarningTitle, 36);
        sViewsWithIds.put(R.id.tv_earning, 37);
        sViewsWithIds.put(R.id.tvCouponAppliedTitle, 38);
        sViewsWithIds.put(R.id.tv_coupon, 39);
        sViewsWithIds.put(R.id.tvWalletUseTitle, 40);
        sViewsWithIds.put(R.id.tv_COD, 41);
        sViewsWithIds.put(R.id.tv_supplier_get, 42);
        sViewsWithIds.put(R.id.tvTotalPriceTitle, 43);
        sViewsWithIds.put(R.id.tv_total_price, 44);
        sViewsWithIds.put(R.id.tvMessage, 45);
        sViewsWithIds.put(R.id.tvReason, 46);
        sViewsWithIds.put(R.id.tv_status, 47);
        sViewsWithIds.put(R.id.imgp, 48);
        sViewsWithIds.put(R.id.prize_lay, 49);
        sViewsWithIds.put(R.id.tv_heading, 50);
        sViewsWithIds.put(R.id.tv_id, 51);
        sViewsWithIds.put(R.id.tv_date, 52);
        sViewsWithIds.put(R.id.tv_qty, 53);
        sViewsWithIds.put(R.id.tv_size, 54);
        sViewsWithIds.put(R.id.tv_order_type, 55);
        sViewsWithIds.put(R.id.reseller_tabs, 56);
        sViewsWithIds.put(R.id.tv_cancel, 57);
        sViewsWithIds.put(R.id.tv_track, 58);
        sViewsWithIds.put(R.id.tv_return, 59);
        sViewsWithIds.put(R.id.tv_supplier_detail, 60);
        sViewsWithIds.put(R.id.supplier_name, 61);
        sViewsWithIds.put(R.id.supplier_rating, 62);
        sViewsWithIds.put(R.id.tv_buyer_detail, 63);
        sViewsWithIds.put(R.id.right_lay, 64);
        sViewsWithIds.put(R.id.img_whtsapp, 65);
        sViewsWithIds.put(R.id.img_call, 66);
        sViewsWithIds.put(R.id.buyer_name, 67);
        sViewsWithIds.put(R.id.buyer_address, 68);
        sViewsWithIds.put(R.id.buyer_mobile, 69);
        sViewsWithIds.put(R.id.support, 70);
    }
    /**
     * Root RelativeLayout taken from slot 0; it is kept only so its tag can be cleared, and no
     * public field exposes it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * LinearLayout from slot 2, kept for the same tag clearing as the root.
     */
    @Nullable
    private final LinearLayout mboundView2;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 71 must stay one above the largest slot index: the table tops out at
        // 70, so slots 0 through 70 need 71 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor's parameter order.
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. For example, slot 10 is btn_rate in the table above and goes first, cast to
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[67]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[49]
            , (com.hsalf.smilerating.SmileRating) bindings[8]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RatingBar) bindings[62]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[70]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags on views taken from the array stops them from being treated as still
        // unbound.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // parentView is a superclass field; its tag is cleared like the two containers above.
        this.parentView.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last, after every field is set. The flag's initializer has already set all bits
        // by this point, and this call narrows the flag to bit 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent between the thread that invalidates and the one that
        // runs executeBindings.
        synchronized(this) {
                // Bit 1 is the only flag this class uses; there are no variables with bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-bits initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is no observed field whose change could
        // require a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
