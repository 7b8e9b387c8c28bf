/*
 * Concrete binding for fragment_view_profile. It maps each id-bearing view of the layout to a slot
 * in an array and hands those slots to the superclass constructor as typed fields. It also tracks
 * whether a rebind is pending. The layout declares no variables or observed fields, so a binding
 * pass writes nothing into the views and only clears the dirty flag. Construction ends with
 * invalidateAll, which sets the flag and schedules the first pass; executeBindings then resets it,
 * and after that hasPendingBindings reports false.
 */
package com.jalrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerio.R;

public class FragmentViewProfileBindingImpl extends FragmentViewProfileBinding {

    /**
     * No included layouts, so mapBindings resolves every view directly in this tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is left for the root
     * ScrollView, which has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgEditBasic, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.mobile, 4);
        sViewsWithIds.put(R.id.gender, 5);
        sViewsWithIds.put(R.id.businessName, 6);
        sViewsWithIds.put(R.id.city, 7);
        sViewsWithIds.put(R.id.imgEditBank, 8);
        sViewsWithIds.put(R.id.nameac, 9);
        sViewsWithIds.put(R.id.acNo, 10);
        sViewsWithIds.put(R.id.ifsc, 11);
        sViewsWithIds.put(R.id.bankName, 12);
        sViewsWithIds.put(R.id.rlGSTDetail, 13);
        sViewsWithIds.put(R.id.imgEditGst, 14);
        sViewsWithIds.put(R.id.liGSTDetail, 15);
        sViewsWithIds.put(R.id.firmName, 16);
        sViewsWithIds.put(R.id.namegst, 17);
        sViewsWithIds.put(R.id.pancard, 18);
        sViewsWithIds.put(R.id.aadharCard, 19);
        sViewsWithIds.put(R.id.rlAddressDetail, 20);
        sViewsWithIds.put(R.id.address1, 21);
        sViewsWithIds.put(R.id.address2, 22);
        sViewsWithIds.put(R.id.cityAddress, 23);
        sViewsWithIds.put(R.id.state, 24);
        sViewsWithIds.put(R.id.pincode, 25);
        sViewsWithIds.put(R.id.tvContact, 26);
    }
    /**
     * The layout's root view, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentViewProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: index 0 for the root plus the 26 ids mapped above. The count must exceed the
        // largest index, which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentViewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the sViewsWithIds numbering, reordered to match the superclass's
        // alphabetical parameter list; for example, aadharCard is slot 19 and acNo is slot 10. The
        // leading 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the root; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. requestRebind schedules executeBindings rather than
                // running it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a concurrent invalidateAll is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables and stores nothing; the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into views, so the pass only clears the flag, and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
