/*
 * Holds typed references to the views of the allowance_component layout, included by the allowance
 * screens; only its root is bound, and the ways to create it through the data binding library:
 * every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.allowance_component,
 * and every bind overload in the static bind with that id. Either way the result is cast to this
 * type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * AllowanceComponentBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class AllowanceComponentBinding extends ViewDataBinding {

    protected AllowanceComponentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AllowanceComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllowanceComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (AllowanceComponentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.allowance_component, root, attachToRoot, component);
    }
    @NonNull
    public static AllowanceComponentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllowanceComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (AllowanceComponentBinding)androidx.databinding.ViewDataBinding.<AllowanceComponentBinding>inflateInternal(inflater, R.layout.allowance_component, null, false, component);
    }
    public static AllowanceComponentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AllowanceComponentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a allowance_component layout.
        return (AllowanceComponentBinding)bind(component, view, R.layout.allowance_component);
    }
}
