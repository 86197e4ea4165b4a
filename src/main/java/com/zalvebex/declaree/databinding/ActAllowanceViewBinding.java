/*
 * Holds typed references to the views of the act_allowance_view layout: a ScrollView holding the
 * toolbar and an allowance_component, and the ways to create it through the data binding library:
 * every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.act_allowance_view,
 * and every bind overload in the static bind with that id. Either way the result is cast to this
 * type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * ActAllowanceViewBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class ActAllowanceViewBinding extends ViewDataBinding {

    /**
     * Binding of the included allowance_component layout, not a view; its views are reached through its own
     * fields.
     */
    @NonNull
    public final AllowanceComponentBinding layout;

    @NonNull
    public final android.widget.ScrollView svBackground;

    /**
     * Binding of the included custom_toolbar layout, not a view; its views are reached through its own
     * fields.
     */
    @NonNull
    public final CustomToolbarBinding toolbar;

    /**
     * Arguments are positional: each must be the view for the field of the same name, in this
     * order. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected ActAllowanceViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , AllowanceComponentBinding layout
        , android.widget.ScrollView svBackground
        , CustomToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        setContainedBinding(this.layout);
        this.svBackground = svBackground;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static ActAllowanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActAllowanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActAllowanceViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.act_allowance_view, root, attachToRoot, component);
    }
    @NonNull
    public static ActAllowanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActAllowanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (ActAllowanceViewBinding)androidx.databinding.ViewDataBinding.<ActAllowanceViewBinding>inflateInternal(inflater, R.layout.act_allowance_view, null, false, component);
    }
    public static ActAllowanceViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActAllowanceViewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a act_allowance_view layout.
        return (ActAllowanceViewBinding)bind(component, view, R.layout.act_allowance_view);
    }
}
