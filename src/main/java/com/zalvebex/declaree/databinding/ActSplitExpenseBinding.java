/*
 * Holds typed references to the views of the act_split_expense layout, the screen that splits one
 * expense into several, and the ways to create it through the data binding library: every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.act_split_expense, and every bind
 * overload in the static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * ActSplitExpenseBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class ActSplitExpenseBinding extends ViewDataBinding {

    /**
     * Binding of the included custom_toolbar layout, not a view; its views are reached through its own
     * fields.
     */
    /**
     * The "add expense" button, id btn_add_split; any TextView (a Button is one) fits.
     */
    @NonNull
    public final android.widget.TextView btnAddSplit;

    /**
     * The list of the parts, id rv_split_expense.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSplitExpense;

    @NonNull
    public final CustomToolbarBinding toolbar;

    /**
     * Arguments are positional: each must be the view for the field of the same name, in this
     * order. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected ActSplitExpenseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView btnAddSplit
        , androidx.recyclerview.widget.RecyclerView rvSplitExpense
        , CustomToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddSplit = btnAddSplit;
        this.rvSplitExpense = rvSplitExpense;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static ActSplitExpenseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSplitExpenseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActSplitExpenseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.act_split_expense, root, attachToRoot, component);
    }
    @NonNull
    public static ActSplitExpenseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSplitExpenseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (ActSplitExpenseBinding)androidx.databinding.ViewDataBinding.<ActSplitExpenseBinding>inflateInternal(inflater, R.layout.act_split_expense, null, false, component);
    }
    public static ActSplitExpenseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSplitExpenseBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a act_split_expense layout.
        return (ActSplitExpenseBinding)bind(component, view, R.layout.act_split_expense);
    }
}
