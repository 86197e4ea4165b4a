/*
 * Holds typed references to the views of the activity_add_journey layout and the ways to create
 * them through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_add_journey, and every bind overload ends
 * in the static bind with that id. The result is cast to this type. The protected constructor
 * stores the views a subclass has already looked up and makes this binding the container of two
 * included layouts, recyclerLayout and toolbar.
 */
package com.zalvebex.declaree.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * ActivityAddJourneyBindingImpl makes this concrete and supplies every view.
 */
public abstract class ActivityAddJourneyBinding extends ViewDataBinding {

    public final android.widget.EditText etFlightNo;

    public final android.widget.ProgressBar imageProgressAdj;

    public final android.widget.ImageView imgArrivalArrow;

    public final android.widget.ImageView imgDepartureArrow;

    public final android.widget.ImageView imgVehicleArrow;

    public final android.widget.ImageView ivFlightRefresh;

    public final android.widget.LinearLayout llArrivalCityHolder;

    public final android.widget.LinearLayout llArrivalDateHolder;

    public final android.widget.LinearLayout llDepartureCityHolder;

    public final android.widget.LinearLayout llDepartureDateHolder;

    public final android.widget.LinearLayout llFlightNo;

    public final android.widget.LinearLayout llTransit;
    public final android.widget.LinearLayout llVehicleHolder;
    /**
     * Binding of the included view_resources_holder layout, not a view; its views sit in its own
     * fields.
     */
    public final ViewResourcesHolderBinding recyclerLayout;
    /**
     * The layout's root view; the subclass passes slot 0 of its binding array here.
     */
    public final android.widget.ScrollView svBackground;
    public final androidx.appcompat.widget.SwitchCompat swTransit;
    /**
     * Binding of the included custom_toolbar layout.
     */
    public final CustomToolbarBinding toolbar;
    public final android.widget.TextView tvArrivalCity;
    public final android.widget.TextView tvArrivalDate;
    public final android.widget.TextView tvDepartureCity;
    public final android.widget.TextView tvDepartureDate;
    public final android.widget.TextView tvTravelby;

    /**
     * Arguments are positional and must follow this order exactly in the subclass call. With seven
     * LinearLayouts, five TextViews and four ImageViews among them, swapping two of one type still
     * compiles and silently wires the wrong view. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityAddJourneyBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etFlightNo, android.widget.ProgressBar imageProgressAdj
        , android.widget.ImageView imgArrivalArrow
        , android.widget.ImageView imgDepartureArrow
        , android.widget.ImageView imgVehicleArrow, android.widget.ImageView ivFlightRefresh
        , android.widget.LinearLayout llArrivalCityHolder
        , android.widget.LinearLayout llArrivalDateHolder
        , android.widget.LinearLayout llDepartureCityHolder
        , android.widget.LinearLayout llDepartureDateHolder
        , android.widget.LinearLayout llFlightNo
        , android.widget.LinearLayout llTransit, android.widget.LinearLayout llVehicleHolder
        , ViewResourcesHolderBinding recyclerLayout, android.widget.ScrollView svBackground
        , androidx.appcompat.widget.SwitchCompat swTransit, CustomToolbarBinding toolbar
        , android.widget.TextView tvArrivalCity, android.widget.TextView tvArrivalDate
        , android.widget.TextView tvDepartureCity, android.widget.TextView tvDepartureDate
        , android.widget.TextView tvTravelby) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFlightNo = etFlightNo;
        this.imageProgressAdj = imageProgressAdj;
        this.imgArrivalArrow = imgArrivalArrow;
        this.imgDepartureArrow = imgDepartureArrow;
        this.imgVehicleArrow = imgVehicleArrow;
        this.ivFlightRefresh = ivFlightRefresh;
        this.llArrivalCityHolder = llArrivalCityHolder;
        this.llArrivalDateHolder = llArrivalDateHolder;
        this.llDepartureCityHolder = llDepartureCityHolder;
        this.llDepartureDateHolder = llDepartureDateHolder;
        this.llFlightNo = llFlightNo;
        this.llTransit = llTransit;
        this.llVehicleHolder = llVehicleHolder;
        this.recyclerLayout = recyclerLayout;
        // Makes this binding the container of each include, so rebinds they request are routed
        // through this one.
        setContainedBinding(this.recyclerLayout);
        this.svBackground = svBackground;
        this.swTransit = swTransit;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.tvArrivalCity = tvArrivalCity;
        this.tvArrivalDate = tvArrivalDate;
        this.tvDepartureCity = tvDepartureCity;
        this.tvDepartureDate = tvDepartureDate;
        this.tvTravelby = tvTravelby;
    }

    @NonNull
    public static ActivityAddJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The library chooses the binding type for the layout id; the cast assumes it is this
        // class.
        return (ActivityAddJourneyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_journey, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and attachToRoot false, so the caller adds getRoot() to a
        // container itself, and the root's layout_ attributes have no parent to apply against.
        return (ActivityAddJourneyBinding)androidx.databinding.ViewDataBinding.<ActivityAddJourneyBinding>inflateInternal(inflater, R.layout.activity_add_journey, null, false, component);
    }
    public static ActivityAddJourneyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddJourneyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of an activity_add_journey layout.
        return (ActivityAddJourneyBinding)bind(component, view, R.layout.activity_add_journey);
    }
}
