/*
 * Holds typed references to the views of the frag_daily_journey layout, the journey list of a trip,
 * and the ways to create it through the data binding library: every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.frag_daily_journey, and every bind overload in the
 * static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * FragDailyJourneyBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class FragDailyJourneyBinding extends ViewDataBinding {

    @NonNull
    public final com.zalvebex.declaree.customViews.fab.CustomFabButtons fabJourney;

    @NonNull
    public final android.widget.LinearLayout noContentTrip;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tripRecyclerview;

    /**
     * Arguments are positional: each must be the view for the field of the same name, in this
     * order. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected FragDailyJourneyBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.zalvebex.declaree.customViews.fab.CustomFabButtons fabJourney
        , android.widget.LinearLayout noContentTrip
        , androidx.recyclerview.widget.RecyclerView tripRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabJourney = fabJourney;
        this.noContentTrip = noContentTrip;
        this.tripRecyclerview = tripRecyclerview;
    }

    @NonNull
    public static FragDailyJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragDailyJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragDailyJourneyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_daily_journey, root, attachToRoot, component);
    }
    @NonNull
    public static FragDailyJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragDailyJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (FragDailyJourneyBinding)androidx.databinding.ViewDataBinding.<FragDailyJourneyBinding>inflateInternal(inflater, R.layout.frag_daily_journey, null, false, component);
    }
    public static FragDailyJourneyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragDailyJourneyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a frag_daily_journey layout.
        return (FragDailyJourneyBinding)bind(component, view, R.layout.frag_daily_journey);
    }
}
