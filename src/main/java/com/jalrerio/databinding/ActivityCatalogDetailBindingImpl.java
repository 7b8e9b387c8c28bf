/*
 * Concrete binding for activity_catalog_detail that maps the view tree into a 31-slot array, casts
 * each slot into the parent's constructor and tracks needed rebinds in a dirty-flag word. The
 * layout declares no variables, so binding work amounts to forwarding to the included transparent
 * top bar, whose invalidation, pending state, lifecycle owner and execution follow this binding's.
 */
package com.jalrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.BR;
import com.jalrerio.R;

public class ActivityCatalogDetailBindingImpl extends ActivityCatalogDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, 1 the toolbar, 2 the included top bar binding and 3
        // to 30 the views found by id below; the count must match the 31 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The include lives inside slot 1 and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_layout_transparent"},
            new int[] {2},
            new int[] {R.layout.top_bar_layout_transparent});
        // Each id maps to a fixed slot; for example R.id.pager goes to slot 7, which the
        // constructor passes as the pager argument, and R.id.tab_layout to slot 8 for tabLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentView, 3);
        sViewsWithIds.put(R.id.update, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.slider_lay, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.copy, 10);
        sViewsWithIds.put(R.id.catalog_name, 11);
        sViewsWithIds.put(R.id.catalog_rating, 12);
        sViewsWithIds.put(R.id.tv_COD, 13);
        sViewsWithIds.put(R.id.tv_shipping_charges, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.other_lay, 16);
        sViewsWithIds.put(R.id.cod_lay, 17);
        sViewsWithIds.put(R.id.cod_rule, 18);
        sViewsWithIds.put(R.id.return_lay, 19);
        sViewsWithIds.put(R.id.return_rule, 20);
        sViewsWithIds.put(R.id.img_policy, 21);
        sViewsWithIds.put(R.id.supplier_name, 22);
        sViewsWithIds.put(R.id.supplier_rating, 23);
        sViewsWithIds.put(R.id.pager_offer, 24);
        sViewsWithIds.put(R.id.tab_layout_offer, 25);
        sViewsWithIds.put(R.id.img_guarntee, 26);
        sViewsWithIds.put(R.id.selectall, 27);
        sViewsWithIds.put(R.id.unselectall, 28);
        sViewsWithIds.put(R.id.recyclerViewProducts, 29);
        sViewsWithIds.put(R.id.myAppBar, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCatalogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityCatalogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's alphabetical field order, not slot order: catalogName comes
        // from slot 11, catalogRating from 12, codLay from 17. Local field count 1 is the included
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (com.jalrerio.databinding.TopBarLayoutTransparentBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RatingBar) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Slot 0 holds the root, kept only here and not exposed as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the root and toolbar carried for mapping; setRootTag then marks root
        // with this binding so a later bind lookup can find it.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so the included top bar gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone marks a full rebind; the top bar is invalidated as well, then a
                // rebind is requested.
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
        // A dirty top bar makes this binding report pending work even when its own flags are zero.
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
                // Local field 0 is the included top bar; changes on any other local field are not
                // tracked.
                return onChangeIncluded((com.jalrerio.databinding.TopBarLayoutTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.jalrerio.databinding.TopBarLayoutTransparentBinding Included, int fieldId) {
        // A BR._all change on the top bar sets flag 0 and asks for a rebind by returning true;
        // specific field ids are ignored.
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
            // Flags are reset under the lock first, so anything marked dirty while the top bar's
            // bindings run stays set for the next pass.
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
