/*
 * Holds typed references to the views of the act_trip layout and the ways to create them through
 * the data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_trip, and every bind overload ends in the static bind with that layout id. Either
 * way the result is cast to this type. The protected constructor only stores the views a subclass
 * has already looked up, and links the included toolbar binding to this one.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * ActTripBindingImpl makes this concrete; it looks up each view and passes it to the constructor.
 */
public abstract class ActTripBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appbarlayout;

    public final android.widget.Button btnToggle;

    public final android.widget.ImageView calendar;

    public final android.widget.LinearLayout data;

    public final net.cachapa.expandablelayout.ExpandableLayout expandableLayout;

    public final android.widget.ImageView ivTotals;

    public final android.widget.LinearLayout llTotalBar;

    public final android.widget.LinearLayout mapFrag;

    public final android.widget.LinearLayout middleLayout;

    public final android.widget.RelativeLayout rlMainAllowance;
    /**
     * Binding of the included toolbar layout, not a view; its views are reached through its own
     * fields.
     */
    public final CustomToolbarBinding toolbar;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvReimbursable;
    public final android.widget.TextView tvTotal;
    public final androidx.viewpager.widget.ViewPager viewpager;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout viewpagertab;

    /**
     * Arguments are positional: each must be the view for the field of the same name, and the
     * subclass call must follow this order, since swapping two views of one type still compiles.
     * _localFieldCount is handed straight to ViewDataBinding.
     */
    protected ActTripBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbarlayout, android.widget.Button btnToggle
        , android.widget.ImageView calendar
        , android.widget.LinearLayout data
        , net.cachapa.expandablelayout.ExpandableLayout expandableLayout, android.widget.ImageView ivTotals
        , android.widget.LinearLayout llTotalBar
        , android.widget.LinearLayout mapFrag
        , android.widget.LinearLayout middleLayout
        , android.widget.RelativeLayout rlMainAllowance, CustomToolbarBinding toolbar
        , android.widget.TextView tvDate
        , android.widget.TextView tvReimbursable
        , android.widget.TextView tvTotal
        , androidx.viewpager.widget.ViewPager viewpager
        , com.ogaclejapan.smarttablayout.SmartTabLayout viewpagertab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarlayout = appbarlayout;
        this.btnToggle = btnToggle;
        this.calendar = calendar;
        this.data = data;
        this.expandableLayout = expandableLayout;
        this.ivTotals = ivTotals;
        this.llTotalBar = llTotalBar;
        this.mapFrag = mapFrag;
        this.middleLayout = middleLayout;
        this.rlMainAllowance = rlMainAllowance;
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar binding, so rebinds the toolbar requests
        // are routed through this one.
        setContainedBinding(this.toolbar);
        this.tvDate = tvDate;
        this.tvReimbursable = tvReimbursable;
        this.tvTotal = tvTotal;
        this.viewpager = viewpager;
        this.viewpagertab = viewpagertab;
    }

    @NonNull
    public static ActTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActTripBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.act_trip, root, attachToRoot, component);
    }
    @NonNull
    public static ActTripBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return (ActTripBinding)androidx.databinding.ViewDataBinding.<ActTripBinding>inflateInternal(inflater, R.layout.act_trip, null, false, component);
    }
    public static ActTripBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActTripBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of an act_trip layout; the cast assumes the library returns
        // this binding type for it.
        return (ActTripBinding)bind(component, view, R.layout.act_trip);
    }
}
