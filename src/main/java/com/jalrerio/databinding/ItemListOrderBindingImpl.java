/*
 * Binds item_list_order, whose layout includes item_order_inner. mapBindings places the root
 * LinearLayout at slot 0, the included layout's binding at slot 1 and the status TextView at slot
 * 2. The constructor passes the included binding as the superclass's products field, with one
 * observed local field. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to products, so the inner layout is invalidated, queried, given the lifecycle and
 * rebound together with the outer one. A whole-binding change reported on products sets dirty bit
 * 0x1.
 */
package com.jalrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.BR;
import com.jalrerio.R;

public class ItemListOrderBindingImpl extends ItemListOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots, with one include under the root view at index 0: the item_order_inner
        // layout, tagged by that name, goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_order_inner"},
            new int[] {1},
            new int[] {R.layout.item_order_inner});
        sViewsWithIds = new SparseIntArray();
        // tv_status goes to slot 2, after the include's slot 1.
        sViewsWithIds.put(R.id.tv_status, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the included binding and the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.jalrerio.databinding.ItemOrderInnerBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, not 0x1. 0x1 is kept for a change reported by products, and only
                // this method sets 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both layouts rebind; requestRebind then schedules this
        // binding's pass.
        products.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the parent, even when this binding's own flag is
        // 0.
        if (products.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        products.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProducts((com.jalrerio.databinding.ItemOrderInnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProducts(com.jalrerio.databinding.ItemOrderInnerBinding Products, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding. A change to a single property
        // of products returns false and leaves the flag as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag first; executeBindingsOn then runs the child's pending pass, so the
        // inner layout is updated within this one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(products);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
