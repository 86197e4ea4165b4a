/*
 * Locates the act_advance_view views once and hands them to ActAdvanceViewBinding. mapBindings
 * fills 13 slots: slot 0 is the root, found by its layout tag; slots 1 to 12 are found by id. The
 * layout has no variables or expressions, so executeBindings only clears mDirtyFlags.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;

/**
 * Supplies the looked-up views to ActAdvanceViewBinding and keeps the dirty-flag bookkeeping that
 * ViewDataBinding relies on.
 */
public class ActAdvanceViewBindingImpl extends ActAdvanceViewBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.tv_amountADV goes
        // to slot 7, which the private constructor casts to CurrencyEditText for tvAmountADV.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dateHolderADV, 1);
        sViewsWithIds.put(R.id.tv_dateADV, 2);
        sViewsWithIds.put(R.id.ll_currency_adv, 3);
        sViewsWithIds.put(R.id.tv_currency_adv, 4);
        sViewsWithIds.put(R.id.img_currency_down_adv, 5);
        sViewsWithIds.put(R.id.tv_currency_symbol, 6);
        sViewsWithIds.put(R.id.tv_amountADV, 7);
        sViewsWithIds.put(R.id.et_descriptionADV, 8);
        sViewsWithIds.put(R.id.ll_categoryHolderADV, 9);
        sViewsWithIds.put(R.id.tv_categoryADV, 10);
        sViewsWithIds.put(R.id.ll_customFiledHolderADV, 11);
        sViewsWithIds.put(R.id.image_progress_adv, 12);
    }

    public ActAdvanceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so every view is found in one pass and
        // handed over as a single array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActAdvanceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, hence 0. Each cast must match the slot that sViewsWithIds
        // gives that id, or the wrong view or a ClassCastException results.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (com.zalvebex.declaree.customViews.EditText.CurrencyEditText) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's layout tag now that mapBindings has used it to find slot 0.
        this.svBackground.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation, including
            // the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so an invalidateAll on another thread is not lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
