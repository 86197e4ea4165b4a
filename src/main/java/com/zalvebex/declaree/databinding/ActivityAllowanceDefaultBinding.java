/*
 * Holds typed references for the activity_allowance_default layout: a ScrollView and two included
 * bindings, an AllowanceComponentBinding named layout and the toolbar. The inflate and bind
 * overloads resolve through ViewDataBinding.inflateInternal or the static bind with
 * R.layout.activity_allowance_default, and cast the result to this type. The constructor stores
 * what a subclass passes and makes this binding the container of both includes.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class ActivityAllowanceDefaultBinding extends ViewDataBinding {

    /**
     * Binding of an included layout, not a view; its views are reached through its own fields.
     */
    public final AllowanceComponentBinding layout;

    public final android.widget.ScrollView svBackground;
    public final CustomToolbarBinding toolbar;

    /**
     * Positional; a subclass must pass the three objects in this order.
     */
    protected ActivityAllowanceDefaultBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , AllowanceComponentBinding layout, android.widget.ScrollView svBackground
        , CustomToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        // The container link routes rebinds requested by the included binding through this one;
        // the toolbar gets the same link below.
        setContainedBinding(this.layout);
        this.svBackground = svBackground;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static ActivityAllowanceDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAllowanceDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityAllowanceDefaultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_allowance_default, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAllowanceDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAllowanceDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (ActivityAllowanceDefaultBinding)androidx.databinding.ViewDataBinding.<ActivityAllowanceDefaultBinding>inflateInternal(inflater, R.layout.activity_allowance_default, null, false, component);
    }
    public static ActivityAllowanceDefaultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAllowanceDefaultBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of an activity_allowance_default layout.
        return (ActivityAllowanceDefaultBinding)bind(component, view, R.layout.activity_allowance_default);
    }
}
