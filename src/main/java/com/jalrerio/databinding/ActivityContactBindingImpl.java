/*
 * Builds the contact screen binding by walking the inflated tree once with mapBindings. That fills
 * a seven-slot array with the root, the toolbar, the included top bar binding and four text views
 * found by id, and the constructor hands them up. A long bit mask, guarded by synchronizing on
 * this binding, records what must be rebound: invalidateAll and onChangeIncluded set bits and
 * executeBindings clears them. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * the included binding.
 */
package com.jalrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.R;

public class ActivityContactBindingImpl extends ActivityContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the toolbar, contains an include tagged top_bar_layout_blue, and the binding of
        // that include is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_layout_blue"},
            new int[] {2},
            new int[] {R.layout.top_bar_layout_blue});
        // These views are found by id rather than by tag, and each id maps to its slot in the
        // bindings array, 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCall, 3);
        sViewsWithIds.put(R.id.tvEmail, 4);
        sViewsWithIds.put(R.id.tvMsgUs, 5);
        sViewsWithIds.put(R.id.tvmsg, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalrerio.databinding.TopBarLayoutBlueBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // mapBindings found the root and the toolbar through their binding tags; clearing the tags
        // afterwards lets setRootTag store this binding on the root.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for rebinding everything, and bit 0x1 is set when the included
                // binding reports a change.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.jalrerio.databinding.TopBarLayoutBlueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.jalrerio.databinding.TopBarLayoutBlueBinding Included, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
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
            // The flags are cleared before the child runs, so a change reported while it runs sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
}
