/*
 * Concrete binding for item_split that finds the row's views by ID and stores them in the parent
 * class's fields. It keeps a dirty-flag cycle that has no expressions to evaluate. The constructor
 * maps the view tree, tags the root with this binding, then marks everything dirty and requests a
 * rebind. executeBindings later only reads and clears the flag.
 */
package com.zalvebex.declaree.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public class ItemSplitBindingImpl extends ItemSplitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, hence 9 slots for 8 IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.SE_count, 1);
        sViewsWithIds.put(R.id.SE_delete, 2);
        sViewsWithIds.put(R.id.SE_expense_description, 3);
        sViewsWithIds.put(R.id.SE_currency, 4);
        sViewsWithIds.put(R.id.SE_amount, 5);
        sViewsWithIds.put(R.id.SE_vat, 6);
        sViewsWithIds.put(R.id.SE_ll_category, 7);
        sViewsWithIds.put(R.id.SE_category, 8);
    }

    public ItemSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds. For example, SE_amount maps to 5, so bindings[5]
        // becomes SEAmount, and the untagged root in slot 0 becomes itemSplit.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemSplit.setTag(null);
        // Stores this binding on the root so that a later bind() on the same view can return it.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock makes hasPendingBindings report false afterwards;
            // no view is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
