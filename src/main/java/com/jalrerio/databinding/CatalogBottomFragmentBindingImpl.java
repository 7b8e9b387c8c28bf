/*
 * Concrete binding for the catalog_bottom_fragment layout. It walks the inflated view tree once,
 * gathers the views into an array indexed by the table built in the static block, and passes them
 * to the parent constructor. The layout has no variables or binding expressions, so the dirty-flag
 * methods only record that a rebind was requested, and executeBindings merely clears that record.
 * mDirtyFlags is the only mutable state, and it is read and written under the instance lock.
 */
package com.jalrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerio.R;

public class CatalogBottomFragmentBindingImpl extends CatalogBottomFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so ids take slots 1 to 22; for example R.id.Eprice maps to 7, and bindings[7] becomes
        // the Eprice field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shared_txt, 1);
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.wprice, 5);
        sViewsWithIds.put(R.id.img_edit_earning, 6);
        sViewsWithIds.put(R.id.Eprice, 7);
        sViewsWithIds.put(R.id.switchNumber, 8);
        sViewsWithIds.put(R.id.customer_price, 9);
        sViewsWithIds.put(R.id.seekBar, 10);
        sViewsWithIds.put(R.id.min_max_lay, 11);
        sViewsWithIds.put(R.id.maxprice, 12);
        sViewsWithIds.put(R.id.minprice, 13);
        sViewsWithIds.put(R.id.warining, 14);
        sViewsWithIds.put(R.id.customer_pay, 15);
        sViewsWithIds.put(R.id.no_of_products, 16);
        sViewsWithIds.put(R.id.img_download, 17);
        sViewsWithIds.put(R.id.img_facebook_share, 18);
        sViewsWithIds.put(R.id.img_share_all, 19);
        sViewsWithIds.put(R.id.update, 20);
        sViewsWithIds.put(R.id.cancel, 21);
        sViewsWithIds.put(R.id.view_products, 22);
    }
    /**
     * The root LinearLayout, taken from slot 0; no public field exposes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CatalogBottomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root plus the 22 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CatalogBottomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's real class in the layout and the parent
        // constructor's parameter order. The 0 means no observable fields are tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.jalrerio.utils.seekbar.ThumbTextSeekBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is set to null first; setRootTag then records this binding on root so
        // lookups from that view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else needs tracking. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // This layout declares no variables; the id and value are ignored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push into the views, so clearing the flag is the whole
            // rebind; afterwards hasPendingBindings returns false.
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
