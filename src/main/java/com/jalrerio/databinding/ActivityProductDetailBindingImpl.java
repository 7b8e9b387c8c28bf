/*
 * Concrete binding for activity_product_detail. At construction it walks the inflated tree once,
 * through mapBindings, into a 24-slot array whose indexes come from the static tables, then passes
 * the slots to the parent constructor as typed views. The class has no variables, so the only
 * observed state is the included top bar binding. A change there sets a dirty bit, and each
 * binding pass delegates to the top bar. mDirtyFlags is the state shared by invalidateAll,
 * onChangeIncluded, hasPendingBindings and executeBindings, and each of those methods touches it
 * only inside synchronized(this).
 */
package com.jalrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.BR;
import com.jalrerio.R;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 matches the slot count passed to mapBindings. Slot 0 is the root, slot 1 the
        // toolbar, slot 2 the included binding, and slots 3 to 23 the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The include of top_bar_layout_transparent sits inside the view at slot 1 and is bound
        // into slot 2. The constructor reads the toolbar from slot 1 and the included binding from
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_layout_transparent"},
            new int[] {2},
            new int[] {R.layout.top_bar_layout_transparent});
        // Maps each view id to its slot in the bindings array, and mapBindings uses it to place
        // every view carrying one of these ids. For example, addtocart maps to slot 23, which the
        // constructor passes first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentView, 3);
        sViewsWithIds.put(R.id.slider_lay, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.catalog_rating, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_cutprice, 10);
        sViewsWithIds.put(R.id.tv_discount, 11);
        sViewsWithIds.put(R.id.tv_COD, 12);
        sViewsWithIds.put(R.id.tv_shipping_charges, 13);
        sViewsWithIds.put(R.id.description, 14);
        sViewsWithIds.put(R.id.other_lay, 15);
        sViewsWithIds.put(R.id.cod_lay, 16);
        sViewsWithIds.put(R.id.cod_img, 17);
        sViewsWithIds.put(R.id.cod_rule, 18);
        sViewsWithIds.put(R.id.return_lay, 19);
        sViewsWithIds.put(R.id.return_rule, 20);
        sViewsWithIds.put(R.id.img_guarntee, 21);
        sViewsWithIds.put(R.id.myAppBar, 22);
        sViewsWithIds.put(R.id.addtocart, 23);
    }
    /**
     * Root RelativeLayout, held only so its tag can be cleared; no public field exposes it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated before the delegated constructor runs, so the array of 24
        // located views is ready when super reads its elements.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. That single field, id 0, is the included
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[23]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (com.jalrerio.databinding.TopBarLayoutTransparentBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the toolbar carried binding tags for mapBindings to find, and those tags
        // are reset to null once the views are mapped.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        // Schedules the first binding pass, which narrows the flags from all ones to the single
        // bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and is separate from bit 0x1, which
                // onChangeIncluded sets. Either bit makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // A full rebind of this layout also has to refresh the top bar, so the included binding is
        // invalidated as well.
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
        // Checked after the lock is released. Pending work in the top bar counts as pending here
        // even when this binding's own flags are zero.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so the id and value are neither stored nor checked,
        // and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.jalrerio.databinding.TopBarLayoutTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.jalrerio.databinding.TopBarLayoutTransparentBinding Included, int fieldId) {
        // Only a whole-binding change, BR._all, marks this binding dirty; a specific field id
        // returns false and leaves the flags alone. For example, flags of 0x0 become 0x1, and
        // hasPendingBindings then returns true.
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
            // The flags are cleared before the nested call, so a change that arrives during
            // executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only makes the included binding
        // execute its pending bindings.
        executeBindingsOn(included);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
