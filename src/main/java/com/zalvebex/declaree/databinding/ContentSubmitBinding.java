/*
 * Holds typed references to the views of the content_submit layout, the body of activity_submit;
 * only its root is bound, and the ways to create it through the data binding library: every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.content_submit, and every bind
 * overload in the static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * ContentSubmitBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class ContentSubmitBinding extends ViewDataBinding {

    protected ContentSubmitBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ContentSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ContentSubmitBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.content_submit, root, attachToRoot, component);
    }
    @NonNull
    public static ContentSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (ContentSubmitBinding)androidx.databinding.ViewDataBinding.<ContentSubmitBinding>inflateInternal(inflater, R.layout.content_submit, null, false, component);
    }
    public static ContentSubmitBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentSubmitBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a content_submit layout.
        return (ContentSubmitBinding)bind(component, view, R.layout.content_submit);
    }
}
