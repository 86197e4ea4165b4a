/*
 * Holds typed references to the views of the activity_submit layout: the toolbar and the included
 * content_submit, and the ways to create it through the data binding library: every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_submit, and every bind
 * overload in the static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * ActivitySubmitBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class ActivitySubmitBinding extends ViewDataBinding {

    /**
     * Binding of the included content_submit layout, not a view; its views are reached through its own
     * fields.
     */
    @NonNull
    public final ContentSubmitBinding contentSubmit;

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
    protected ActivitySubmitBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ContentSubmitBinding contentSubmit
        , CustomToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentSubmit = contentSubmit;
        setContainedBinding(this.contentSubmit);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static ActivitySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivitySubmitBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_submit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (ActivitySubmitBinding)androidx.databinding.ViewDataBinding.<ActivitySubmitBinding>inflateInternal(inflater, R.layout.activity_submit, null, false, component);
    }
    public static ActivitySubmitBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySubmitBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a activity_submit layout.
        return (ActivitySubmitBinding)bind(component, view, R.layout.activity_submit);
    }
}
