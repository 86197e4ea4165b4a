/*
 * Holds typed references to the views of the fragment_create_edit_row layout, the form of one
 * timesheet row, and the ways to create it through the data binding library: every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_create_edit_row, and every bind
 * overload in the static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * FragmentCreateEditRowBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class FragmentCreateEditRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llActivityHolder;

    @NonNull
    public final android.widget.LinearLayout llTag1Holder;

    @NonNull
    public final android.widget.LinearLayout llTag2Holder;

    @NonNull
    public final android.widget.RelativeLayout rlBackground;

    @NonNull
    public final android.widget.TextView tvActivity;

    @NonNull
    public final android.widget.TextView tvTag1;

    @NonNull
    public final android.widget.TextView tvTag1Title;

    @NonNull
    public final android.widget.TextView tvTag2;

    @NonNull
    public final android.widget.TextView tvTag2Title;

    /**
     * Arguments are positional: each must be the view for the field of the same name, in this
     * order. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected FragmentCreateEditRowBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout llActivityHolder
        , android.widget.LinearLayout llTag1Holder
        , android.widget.LinearLayout llTag2Holder
        , android.widget.RelativeLayout rlBackground
        , android.widget.TextView tvActivity
        , android.widget.TextView tvTag1
        , android.widget.TextView tvTag1Title
        , android.widget.TextView tvTag2
        , android.widget.TextView tvTag2Title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llActivityHolder = llActivityHolder;
        this.llTag1Holder = llTag1Holder;
        this.llTag2Holder = llTag2Holder;
        this.rlBackground = rlBackground;
        this.tvActivity = tvActivity;
        this.tvTag1 = tvTag1;
        this.tvTag1Title = tvTag1Title;
        this.tvTag2 = tvTag2;
        this.tvTag2Title = tvTag2Title;
    }

    @NonNull
    public static FragmentCreateEditRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCreateEditRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragmentCreateEditRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_edit_row, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCreateEditRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCreateEditRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (FragmentCreateEditRowBinding)androidx.databinding.ViewDataBinding.<FragmentCreateEditRowBinding>inflateInternal(inflater, R.layout.fragment_create_edit_row, null, false, component);
    }
    public static FragmentCreateEditRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCreateEditRowBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a fragment_create_edit_row layout.
        return (FragmentCreateEditRowBinding)bind(component, view, R.layout.fragment_create_edit_row);
    }
}
