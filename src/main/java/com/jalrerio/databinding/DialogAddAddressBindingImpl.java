/*
 * Binds the add-address dialog layout into nineteen slots. Slot 0 is the root, which becomes the
 * superclass field addressRoot. Slots 1 and 2 hold the app bar and toolbar, and slots 3 to 18 hold
 * eight text-input containers, each followed by its input field. The public constructor has
 * mapBindings fill the array, and the private constructor passes every slot to the superclass and
 * then clears the root's tag. invalidateAll sets one dirty bit, hasPendingBindings reports it, and
 * executeBindings clears it without touching the views.
 */
package com.jalrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerio.R;

public class DialogAddAddressBindingImpl extends DialogAddAddressBinding {

    /**
     * No includes, so every view is found through sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Odd slots 3 to 17 are TextInputLayout containers and each even slot right after holds
        // its field. For example, tilState is 13 and tvState is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tilName, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.tilPhone, 5);
        sViewsWithIds.put(R.id.etPhoneNo, 6);
        sViewsWithIds.put(R.id.tilAddress1, 7);
        sViewsWithIds.put(R.id.etAddress1, 8);
        sViewsWithIds.put(R.id.tilAddress2, 9);
        sViewsWithIds.put(R.id.etAddress2, 10);
        sViewsWithIds.put(R.id.tilLandmark, 11);
        sViewsWithIds.put(R.id.etLandmark, 12);
        sViewsWithIds.put(R.id.tilState, 13);
        sViewsWithIds.put(R.id.tvState, 14);
        sViewsWithIds.put(R.id.tilCity, 15);
        sViewsWithIds.put(R.id.etCity, 16);
        sViewsWithIds.put(R.id.tilPincode, 17);
        sViewsWithIds.put(R.id.etPinCode, 18);
    }

    public DialogAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 = root slot 0 + app bar + toolbar + 8 container/field pairs (2 + 16 = 18 ids).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed up as well, so the root becomes addressRoot instead of a private field.
        // The fields come before the containers, in their own order (address1 8, address2 10, city
        // 16, ...). The state field is an AutoCompleteTextView, not a TextInputEditText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[14]
            );
        // The root is reached through the inherited field, which the super call has already
        // assigned.
        this.addressRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones flags with 0x1 and scheduling a
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole dialog because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; the input views keep their own text.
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
