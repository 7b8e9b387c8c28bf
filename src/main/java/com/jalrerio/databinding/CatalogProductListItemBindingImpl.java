/*
 * Concrete binding for catalog_product_list_item. It collects the views into a 15-slot array using
 * the id table in the static block and hands them to the parent constructor. Because the layout
 * has no variables, invalidation only sets a flag and requests a rebind, and executeBindings just
 * clears that flag. mDirtyFlags is guarded by the instance lock.
 */
package com.jalrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerio.R;

public class CatalogProductListItemBindingImpl extends CatalogProductListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 14, and slot 0 is the root. For example R.id.tv_price maps to 8, so
        // bindings[8] becomes tvPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.check_button, 3);
        sViewsWithIds.put(R.id.li1, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tv_cart, 6);
        sViewsWithIds.put(R.id.prize_lay, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_cutprice, 9);
        sViewsWithIds.put(R.id.tv_discount, 10);
        sViewsWithIds.put(R.id.product_size, 11);
        sViewsWithIds.put(R.id.tv_color, 12);
        sViewsWithIds.put(R.id.tv_cod, 13);
        sViewsWithIds.put(R.id.tv_shipping, 14);
    }

    public CatalogProductListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CatalogProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as rootView, a RelativeLayout. Casts and their order
        // must match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Sets the root's tag to null; setRootTag then records this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the layout as needing a rebind; requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
