/*
 * Builds the size_bottom_fragment binding. mapBindings walks the inflated tree once and fills a
 * twenty-slot array with the root and the nineteen views whose ids are listed in the static table.
 * The constructor then casts each slot to its view type and forwards them to the parent in the
 * parent's parameter order. After tagging the root, it marks one dirty bit and schedules a rebind.
 * The layout has no variables or observed fields, so executeBindings only clears the bit and
 * hasPendingBindings reports it.
 */
package com.jalrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerio.R;

public class SizeBottomFragmentBindingImpl extends SizeBottomFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the ids' order in this table, 1 to 19, and slot 0 is reserved for
        // the root. If an id is absent from the tree, its slot stays null and so does the matching
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLay, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.picode, 4);
        sViewsWithIds.put(R.id.btnCheck, 5);
        sViewsWithIds.put(R.id.txtAvalaible, 6);
        sViewsWithIds.put(R.id.wprice, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.customer_pay, 9);
        sViewsWithIds.put(R.id.edit1, 10);
        sViewsWithIds.put(R.id.editPriceLay, 11);
        sViewsWithIds.put(R.id.Eprice, 12);
        sViewsWithIds.put(R.id.img_edit_earning, 13);
        sViewsWithIds.put(R.id.customer_price, 14);
        sViewsWithIds.put(R.id.seekBar, 15);
        sViewsWithIds.put(R.id.min_max_lay, 16);
        sViewsWithIds.put(R.id.minprice, 17);
        sViewsWithIds.put(R.id.maxprice, 18);
        sViewsWithIds.put(R.id.next, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SizeBottomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SizeBottomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: the first parent parameter is Eprice, whose id maps to slot 12, so
        // bindings[12] goes first. topLay, slot 1, is the seventeenth argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jalrerio.utils.seekbar.ThumbTextSeekBar) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, so only the binding stored by setRootTag remains on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
