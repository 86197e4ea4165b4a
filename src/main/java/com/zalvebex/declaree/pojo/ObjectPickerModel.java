/*
 * Holds one entry for a picker list: a fixed display text and explanation set at construction,
 * plus mutable slots for whichever domain object or plain string the entry stands for. Each slot
 * is null until its setter is called, except viewType, which starts empty. Callers set the one
 * slot that fits the list being shown and read it back when the entry is chosen. It implements
 * java.io.Serializable, so instances can go through Java object serialization as long as every
 * object they reference can too.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class ObjectPickerModel implements Serializable {
    private Categories categories;
    /**
     * Final and set only by the constructor. Both getText and getmText return it.
     */
    private final String mText;
    private Tags tags;
    private final String explanation;
    private PaymentMethod paymentMethod;
    private CompensationType compensationTypes;
    private String countryName;
    private Flight flight;
    private String vehicleName;
    private MileageRates mileageRates;
    private String value;
    private CustomFieldOptions fieldOptions;
    private String serverUrl;
    private Activity activity;
    private String languageCode;
    private UserResponseSubmit.User user;
    private String countryNameShortName;
    /**
     * Starts as an empty string rather than null, so getViewType never returns null unless
     * setViewType(null) is called.
     */
    private String viewType="";

    /**
     * Text and explanation are the only values fixed at construction. Every other slot is filled
     * afterwards through its setter.
     */
    public ObjectPickerModel(String text, String explanation) {
        mText = text;
        this.explanation = explanation;
    }

    public UserResponseSubmit.User getUser() {
        return user;
    }
    public void setUser(UserResponseSubmit.User user) {
        this.user = user;
    }

    public String getCountryNameShortName() {
        return countryNameShortName;
    }
    public void setCountryNameShortName(String countryNameShortName) {
        this.countryNameShortName = countryNameShortName;
    }

    public Flight getFlight() {
        return flight;
    }

    public void setFlight(Flight flight) {
        this.flight = flight;
    }

    public String getVehicleName() {
        return vehicleName;
    }
    /**
     * Reads the same field as getVehicleName, so setVehicleName controls what both getters return.
     */
    public String getExpenditureName() {
        return vehicleName;
    }



    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public CompensationType getCompensationTypes() {
        return compensationTypes;
    }

    public void setCompensationTypes(CompensationType compensationTypes) {
        this.compensationTypes = compensationTypes;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Returns the same field as getText. The two can be used in place of each other.
     */
    public String getmText() {
        return mText;
    }

    public Categories getCategories() {
        return categories;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    public Tags getTags() {
        return tags;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public String getText() {
        return mText;
    }

    public String getExplanation() {
        return explanation;
    }

    public MileageRates getMileageRates() {
        return mileageRates;
    }

    public void setMileageRates(MileageRates mileageRates) {
        this.mileageRates = mileageRates;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CustomFieldOptions getFieldOptions() {
        return fieldOptions;
    }

    public void setFieldOptions(CustomFieldOptions fieldOptions) {
        this.fieldOptions = fieldOptions;
    }

    public String getServerUrl() {
        return serverUrl;
    }
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public Activity getActivity() {
        return activity;
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getLanguageCode() {
        return languageCode;
    }
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getViewType() {
        return viewType;
    }
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

}
