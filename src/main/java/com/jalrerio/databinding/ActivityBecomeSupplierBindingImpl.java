/*
 * Concrete binding for activity_become_supplier that maps the view tree into a seven-slot array,
 * feeds the slots to the parent constructor and tracks needed rebinds in a dirty-flag word. The
 * layout has no variables, so its binding work is forwarding to the included top bar:
 * invalidation, pending checks, lifecycle owner and executeBindings each pass on to it.
 */
package com.jalrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.BR;
import com.jalrerio.R;

public class ActivityBecomeSupplierBindingImpl extends ActivityBecomeSupplierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, 1 the toolbar, 2 the included top bar binding, 3
        // to 6 the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1, the toolbar, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_layout_blue"},
            new int[] {2},
            new int[] {R.layout.top_bar_layout_blue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.img, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBecomeSupplierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBecomeSupplierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.jalrerio.databinding.TopBarLayoutBlueBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears tags these views carried for mapping; setRootTag then marks root with this
        // binding.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone marks a full rebind; the included binding is invalidated too and a
                // rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a clean parent with a dirty top bar
        // still reports true.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; other ids report no change.
                return onChangeIncluded((com.jalrerio.databinding.TopBarLayoutBlueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.jalrerio.databinding.TopBarLayoutBlueBinding Included, int fieldId) {
        // Only a BR._all change marks flag 0 and returns true; any other field id is ignored.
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
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving during
            // executeBindingsOn sets them again and gets its own rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
