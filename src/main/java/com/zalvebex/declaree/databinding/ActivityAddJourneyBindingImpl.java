/*
 * Locates the activity_add_journey views once and keeps the two included bindings, toolbar and
 * recyclerLayout, in step with this one. mapBindings fills 24 slots from sViewsWithIds and
 * sIncludes; the private constructor casts them into the superclass fields and two private ones.
 * Bits in mDirtyFlags, guarded by synchronizing on this, record what is stale. invalidateAll or a
 * change in either include sets a bit and leads to a rebind, and executeBindings clears the bits
 * and runs both includes' bindings.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;

public class ActivityAddJourneyBindingImpl extends ActivityAddJourneyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 24 like the slot array. The include under slot 1, a LinearLayout, fills slot 4
        // with view_resources_holder; the one under slot 2, the app bar, fills slot 3 with
        // custom_toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"view_resources_holder"},
            new int[] {4},
            new int[] {R.layout.view_resources_holder});
        sIncludes.setIncludes(2, 
            new String[] {"custom_toolbar"},
            new int[] {3},
            new int[] {R.layout.custom_toolbar});
        // Slots 5 to 23 are found by id; slots 0 to 2 are not listed and are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_vehicleHolder, 5);
        sViewsWithIds.put(R.id.tv_travelby, 6);
        sViewsWithIds.put(R.id.img_vehicle_arrow, 7);
        sViewsWithIds.put(R.id.ll_departureDateHolder, 8);
        sViewsWithIds.put(R.id.tv_departureDate, 9);
        sViewsWithIds.put(R.id.ll_flightNo, 10);
        sViewsWithIds.put(R.id.et_flightNo, 11);
        sViewsWithIds.put(R.id.iv_flight_refresh, 12);
        sViewsWithIds.put(R.id.ll_departureCityHolder, 13);
        sViewsWithIds.put(R.id.tv_departureCity, 14);
        sViewsWithIds.put(R.id.img_departure_arrow, 15);
        sViewsWithIds.put(R.id.ll_arrivalCityHolder, 16);
        sViewsWithIds.put(R.id.tv_arrivalCity, 17);
        sViewsWithIds.put(R.id.img_arrival_arrow, 18);
        sViewsWithIds.put(R.id.ll_arrivalDateHolder, 19);
        sViewsWithIds.put(R.id.tv_arrivalDate, 20);
        sViewsWithIds.put(R.id.ll_transit, 21);
        sViewsWithIds.put(R.id.sw_transit, 22);
        sViewsWithIds.put(R.id.image_progress_adj, 23);
    }
    /**
     * These are the parents of the two includes; the superclass has no field for them, so they are
     * kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView2;

    public ActivityAddJourneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAddJourneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: recyclerLayout as id 0 and toolbar as id 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[11]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (ViewResourcesHolderBinding) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (CustomToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags of the three views found by tag once they are mapped.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.svBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits with 0x4L alone; 0x1L and 0x2L are left for the two
                // includes.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind, so the scheduled pass finds work
        // pending in each.
        toolbar.invalidateAll();
        recyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        // Work pending in either include makes this binding report pending even with its own flags
        // at zero.
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        recyclerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids must agree with the flag mapping: mixing 0 and 1 would cast one included binding to
        // the other's type and throw a ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerLayout((ViewResourcesHolderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerLayout(ViewResourcesHolderBinding RecyclerLayout, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(CustomToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Toolbar changes set 0x2L and recyclerLayout changes set 0x1L, so each
                    // include keeps its own bit.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under one lock, so a change arriving during the pass sets bits for the
        // next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of both includes in this pass, toolbar first.
        executeBindingsOn(toolbar);
        executeBindingsOn(recyclerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
