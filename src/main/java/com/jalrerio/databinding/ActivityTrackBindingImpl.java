/*
 * Binds the track screen's views, one included top bar and six views found by id, to typed fields,
 * and tracks pending work in a dirty bit mask shared with the included binding. The public
 * constructor has mapBindings walk the root into a nine-slot array using sViewsWithIds and
 * sIncludes. The private constructor then hands those slots to the superclass, clears view tags
 * and calls invalidateAll. invalidateAll and onChangeIncluded set bits and hasPendingBindings
 * reads them. executeBindings clears the bits and then runs the included binding's own pending
 * work.
 */
package com.jalrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.BR;
import com.jalrerio.R;

public class ActivityTrackBindingImpl extends ActivityTrackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 the Toolbar that holds the include, 2 the
        // included binding, and 3 to 8 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 1 (the Toolbar); its binding is stored in slot 2 and
        // inflated from top_bar_layout_blue.
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_layout_blue"},
            new int[] {2},
            new int[] {R.layout.top_bar_layout_blue});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 8, so the superclass casts below must read these same slots.
        sViewsWithIds.put(R.id.item_no, 3);
        sViewsWithIds.put(R.id.tv_courier, 4);
        sViewsWithIds.put(R.id.tv_awb, 5);
        sViewsWithIds.put(R.id.copy, 6);
        sViewsWithIds.put(R.id.tv_track, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;

    public ActivityTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is observed as local field 0, which
        // onFieldChange routes to onChangeIncluded. The casts follow the superclass parameter
        // order, not slot order; for example, slot 6 (copy) comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.jalrerio.databinding.TopBarLayoutBlueBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag stays free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so the bind and getBinding lookups can return it for
        // that view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mDirtyFlags is replaced with 0x2
        // before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 marks a change in the included binding.
                // The included binding is invalidated as well so that both refresh in the same
                // pass.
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
        // Work pending in the included binding counts as pending here: own flags 0 with a dirty
        // include still gives true.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's observers follow the same lifecycle as this
        // one.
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
                return onChangeIncluded((com.jalrerio.databinding.TopBarLayoutBlueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.jalrerio.databinding.TopBarLayoutBlueBinding Included, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any single-property
        // id returns false and leaves the flags unchanged.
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
            // Flags are cleared under the lock before the include runs, so a change that arrives
            // during executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
