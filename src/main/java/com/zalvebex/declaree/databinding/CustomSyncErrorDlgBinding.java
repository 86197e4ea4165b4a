/*
 * Holds typed references to the views of the custom_sync_error_dlg layout, the body of the sync
 * error dialogs, and the ways to create it through the data binding library: every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.custom_sync_error_dlg, and every bind
 * overload in the static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * CustomSyncErrorDlgBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class CustomSyncErrorDlgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView etErrorMessage;

    /**
     * Arguments are positional: each must be the view for the field of the same name, in this
     * order. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected CustomSyncErrorDlgBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView etErrorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etErrorMessage = etErrorMessage;
    }

    @NonNull
    public static CustomSyncErrorDlgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomSyncErrorDlgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (CustomSyncErrorDlgBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_sync_error_dlg, root, attachToRoot, component);
    }
    @NonNull
    public static CustomSyncErrorDlgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomSyncErrorDlgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (CustomSyncErrorDlgBinding)androidx.databinding.ViewDataBinding.<CustomSyncErrorDlgBinding>inflateInternal(inflater, R.layout.custom_sync_error_dlg, null, false, component);
    }
    public static CustomSyncErrorDlgBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomSyncErrorDlgBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a custom_sync_error_dlg layout.
        return (CustomSyncErrorDlgBinding)bind(component, view, R.layout.custom_sync_error_dlg);
    }
}
