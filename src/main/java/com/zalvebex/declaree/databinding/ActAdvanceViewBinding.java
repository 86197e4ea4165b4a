/*
 * Holds typed references to the views of the act_advance_view layout, the screen that shows,
 * creates and edits one advance, and the ways to create it through the data binding library: every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.act_advance_view, and
 * every bind overload in the static bind with that id. Either way the result is cast to this type.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * ActAdvanceViewBindingImpl makes this concrete; it looks up each view and passes it to the
 * constructor.
 */
public abstract class ActAdvanceViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etDescriptionADV;

    @NonNull
    public final android.widget.ProgressBar imageProgressAdv;

    @NonNull
    public final android.widget.ImageView imgCurrencyDownAdv;

    @NonNull
    public final android.widget.LinearLayout llCategoryHolderADV;

    @NonNull
    public final android.widget.LinearLayout llCurrencyAdv;

    @NonNull
    public final android.widget.LinearLayout llCustomFiledHolderADV;

    @NonNull
    public final android.widget.LinearLayout llDateHolderADV;

    @NonNull
    public final android.widget.ScrollView svBackground;

    @NonNull
    public final com.zalvebex.declaree.customViews.EditText.CurrencyEditText tvAmountADV;

    @NonNull
    public final android.widget.TextView tvCategoryADV;

    @NonNull
    public final android.widget.TextView tvCurrencyAdv;

    @NonNull
    public final android.widget.TextView tvCurrencySymbol;

    @NonNull
    public final android.widget.TextView tvDateADV;

    /**
     * Arguments are positional: each must be the view for the field of the same name, in this
     * order. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected ActAdvanceViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etDescriptionADV
        , android.widget.ProgressBar imageProgressAdv
        , android.widget.ImageView imgCurrencyDownAdv
        , android.widget.LinearLayout llCategoryHolderADV
        , android.widget.LinearLayout llCurrencyAdv
        , android.widget.LinearLayout llCustomFiledHolderADV
        , android.widget.LinearLayout llDateHolderADV
        , android.widget.ScrollView svBackground
        , com.zalvebex.declaree.customViews.EditText.CurrencyEditText tvAmountADV
        , android.widget.TextView tvCategoryADV
        , android.widget.TextView tvCurrencyAdv
        , android.widget.TextView tvCurrencySymbol
        , android.widget.TextView tvDateADV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDescriptionADV = etDescriptionADV;
        this.imageProgressAdv = imageProgressAdv;
        this.imgCurrencyDownAdv = imgCurrencyDownAdv;
        this.llCategoryHolderADV = llCategoryHolderADV;
        this.llCurrencyAdv = llCurrencyAdv;
        this.llCustomFiledHolderADV = llCustomFiledHolderADV;
        this.llDateHolderADV = llDateHolderADV;
        this.svBackground = svBackground;
        this.tvAmountADV = tvAmountADV;
        this.tvCategoryADV = tvCategoryADV;
        this.tvCurrencyAdv = tvCurrencyAdv;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvDateADV = tvDateADV;
    }

    @NonNull
    public static ActAdvanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActAdvanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActAdvanceViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.act_advance_view, root, attachToRoot, component);
    }
    @NonNull
    public static ActAdvanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActAdvanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and not attached, so the caller adds getRoot() to a container itself.
        return (ActAdvanceViewBinding)androidx.databinding.ViewDataBinding.<ActAdvanceViewBinding>inflateInternal(inflater, R.layout.act_advance_view, null, false, component);
    }
    public static ActAdvanceViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActAdvanceViewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of a act_advance_view layout.
        return (ActAdvanceViewBinding)bind(component, view, R.layout.act_advance_view);
    }
}
