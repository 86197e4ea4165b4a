/*
 * Holds typed references to the views of the frag_daily_allowance layout, the allowance list of a
 * trip, and the ways to create it through the data binding library: every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.frag_daily_allowance, and every bind overload in
 * the static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * FragDailyAllowanceBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class FragDailyAllowanceBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView allowanceRecyclerview;

    @NonNull
    public final com.zalvebex.declaree.customViews.fab.CustomFabButtons fabAllowance;

    @NonNull
    public final android.widget.LinearLayout noContentAllowance;

    /**
     * Arguments are positional: each must be the view for the field of the same name, in this
     * order. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected FragDailyAllowanceBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView allowanceRecyclerview
        , com.zalvebex.declaree.customViews.fab.CustomFabButtons fabAllowance
        , android.widget.LinearLayout noContentAllowance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowanceRecyclerview = allowanceRecyclerview;
        this.fabAllowance = fabAllowance;
        this.noContentAllowance = noContentAllowance;
    }

    @NonNull
    public static FragDailyAllowanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragDailyAllowanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragDailyAllowanceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_daily_allowance, root, attachToRoot, component);
    }
    @NonNull
    public static FragDailyAllowanceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragDailyAllowanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (FragDailyAllowanceBinding)androidx.databinding.ViewDataBinding.<FragDailyAllowanceBinding>inflateInternal(inflater, R.layout.frag_daily_allowance, null, false, component);
    }
    public static FragDailyAllowanceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragDailyAllowanceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a frag_daily_allowance layout.
        return (FragDailyAllowanceBinding)bind(component, view, R.layout.frag_daily_allowance);
    }
}
