/*
 * Holds a flat set of settings flags, numbers, strings and nested lists that Gson can fill from
 * JSON and write back out. Most fields are boxed, so a missing JSON key leaves them null. The
 * getters turn every null Boolean into false and every null number into 0, so callers of those
 * getters never see null. Strings, lists and nested objects are returned exactly as stored and may
 * be null. The two primitive int fields default to 0 without any check, and three fields carry
 * @SerializedName, so their JSON keys differ from the field names.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Settings {
    /**
     * Boxed so that absence stays null; getId reports that as 0, so a missing id and an id of 0
     * look the same to callers.
     */
    private Long id;
    /**
     * Kept as a String and returned as stored, with no parsing or default.
     */
    private String epochTime;
    private Boolean isPulled;
    private Double default_mileage_rate;
    private Double default_mileage_unit;
    private Boolean external_workflow;
    /**
     * Stored and returned unchanged; the class validates no field, so any string, including null,
     * passes through.
     */
    private String currency;
    private Boolean resource_required;
    private Boolean description_required;
    private Boolean category_enabled;
    private Boolean category_required;
    private Boolean tag_enabled;
    private Boolean tag_required;
    private Boolean one_manager_per_report;
    private Boolean one_tag_per_report;
    private Boolean payment_method_enabled;
    private Boolean payment_method_required;
    private Boolean app_input_vat;
    private Boolean pdf_one_per_page;
    private Boolean mileage_enabled;
    private Boolean mileage_distance_fixed;
    private Boolean mileage_shortest_distance;
    private Boolean legacy_mode;
    private Boolean manager_fixed;
    private Boolean compensation_enabled;
    private Boolean track_billable;
    private String billable_label;
    private Boolean signature_required;
    private Boolean currency_fixed;
    private Boolean time_enabled;
    /**
     * Primitive int, so a missing key leaves 0 and the setter cannot store null;
     * time_start_of_week is boxed instead and gets its 0 from its getter.
     */
    private int time_period;
    /**
     * Boxed Long; getTag_level_check_per_report maps null to 0L.
     */
    private Long tag_level_check_per_report;
    private Boolean country_enabled;
    private Boolean passcode_required;
    private Boolean country_required;
    private Boolean smart_report_enabled;
    private Boolean user_advances_enabled;
    private Boolean advance_resource_required;
    private Boolean advance_currency_enabled;
    private Boolean carbon_copy_field_enabled;
    /**
     * Plain list reference: the getter and setter share it with callers, so changes to a returned
     * list change this object.
     */
    private List<String> available_countries;
    private String trip_default_name;
    private String report_default_name;
    /**
     * Separate from origin below; nothing in this class copies a value between this String and the
     * Origin.
     */
    private String defaultRegion;
    /**
     * Boxed Integer; getTime_start_of_week reads null as 0.
     */
    private Integer time_start_of_week;
    @SerializedName("default_region")
    @Expose
    private Origin origin;
    /**
     * No annotation, so the key is billable_groups; it is declared as ArrayList rather than List,
     * so the setter needs an ArrayList.
     */
    private ArrayList<Groups> billable_groups;
    /**
     * Mapped from settings_modules. The key, name and module id of each entry may come from that
     * entry's nested module.
     */
    @Expose
    @SerializedName("settings_modules")
    private ArrayList<SettingsModule> settingsModule;
    /**
     * The JSON key is passcode_length, while the field and its accessors keep the passcode_lenth
     * spelling. Being a primitive int, it stays 0 when the key is absent.
     */
    @SerializedName("passcode_length")
    private int passcode_lenth;

    /**
     * No-argument constructor, which Gson uses when present, so every field starts at its Java
     * default: null for boxed values and objects, and 0 for the two ints.
     */
    public Settings() {
    }

    public Long getId() {
        // The int literal 0 and the Long id meet in a conditional, so Java unboxes id to long and
        // reboxes the result. The return is never null; for example, an unset id gives 0L.
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        // Stores null as given; getId then reports 0, so clearing the id and setting it to 0 look
        // the same.
        this.id = id;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Boolean isPulled() {
        // Returns false for null, so an unset flag and an explicit false read the same, and the
        // boxed result is never null. Every is... getter in this class follows this rule.
        return isPulled == null ? false : isPulled;
    }

    public void setPulled(Boolean pulled) {
        // Accepts null, which isPulled() later reports as false.
        isPulled = pulled;
    }

    public Double getDefault_mileage_rate() {
        // The conditional mixes the int 0 with a Double, so the result is a double reboxed as
        // Double: null gives 0.0, and 0.45 gives 0.45.
        return default_mileage_rate == null ? 0 : default_mileage_rate;
    }

    public void setDefault_mileage_rate(Double default_mileage_rate) {
        this.default_mileage_rate = default_mileage_rate;
    }

    public Double getDefault_mileage_unit() {
        // Same rule as the rate: a null unit reads as 0.0, so a caller cannot tell an unset unit
        // from zero.
        return default_mileage_unit == null ? 0 : default_mileage_unit;
    }

    public void setDefault_mileage_unit(Double default_mileage_unit) {
        this.default_mileage_unit = default_mileage_unit;
    }

    public Boolean isExternal_workflow() {
        return external_workflow == null ? false : external_workflow;
    }

    public void setExternal_workflow(Boolean external_workflow) {
        this.external_workflow = external_workflow;
    }

    public String getCurrency() {
        // Returned as stored, possibly null; no String field in this class gets a default.
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean isResource_required() {
        return resource_required == null ? false : resource_required;
    }

    public void setResource_required(Boolean resource_required) {
        this.resource_required = resource_required;
    }

    public Boolean isDescription_required() {
        return description_required == null ? false : description_required;
    }

    public void setDescription_required(Boolean description_required) {
        this.description_required = description_required;
    }

    public Boolean isCategory_enabled() {
        return category_enabled == null ? false : category_enabled;
    }

    public void setCategory_enabled(Boolean category_enabled) {
        this.category_enabled = category_enabled;
    }

    public Boolean isCategory_required() {
        return category_required == null ? false : category_required;
    }

    public void setCategory_required(Boolean category_required) {
        this.category_required = category_required;
    }

    public Boolean isTag_enabled() {
        return tag_enabled == null ? false : tag_enabled;
    }

    public void setTag_enabled(Boolean tag_enabled) {
        this.tag_enabled = tag_enabled;
    }

    public Boolean isTag_required() {
        return tag_required == null ? false : tag_required;
    }

    public void setTag_required(Boolean tag_required) {
        this.tag_required = tag_required;
    }

    public Boolean isOne_manager_per_report() {
        return one_manager_per_report == null ? false : one_manager_per_report;
    }

    public void setOne_manager_per_report(Boolean one_manager_per_report) {
        this.one_manager_per_report = one_manager_per_report;
    }

    public Boolean isOne_tag_per_report() {
        return one_tag_per_report == null ? false : one_tag_per_report;
    }

    public void setOne_tag_per_report(Boolean one_tag_per_report) {
        this.one_tag_per_report = one_tag_per_report;
    }

    public Boolean isPayment_method_enabled() {
        return payment_method_enabled == null ? false : payment_method_enabled;
    }

    public void setPayment_method_enabled(Boolean payment_method_enabled) {
        this.payment_method_enabled = payment_method_enabled;
    }

    public Boolean isPayment_method_required() {
        return payment_method_required == null ? false : payment_method_required;
    }

    public void setPayment_method_required(Boolean payment_method_required) {
        this.payment_method_required = payment_method_required;
    }

    public Boolean isApp_input_vat() {
        return app_input_vat == null ? false : app_input_vat;
    }

    public void setApp_input_vat(Boolean app_input_vat) {
        this.app_input_vat = app_input_vat;
    }

    public Boolean isPdf_one_per_page() {
        return pdf_one_per_page == null ? false : pdf_one_per_page;
    }

    public void setPdf_one_per_page(Boolean pdf_one_per_page) {
        this.pdf_one_per_page = pdf_one_per_page;
    }

    public Boolean isMileage_enabled() {
        return mileage_enabled == null ? false : mileage_enabled;
    }

    public void setMileage_enabled(Boolean mileage_enabled) {
        this.mileage_enabled = mileage_enabled;
    }

    public Boolean isMileage_distance_fixed() {
        return mileage_distance_fixed == null ? false : mileage_distance_fixed;
    }

    public void setMileage_distance_fixed(Boolean mileage_distance_fixed) {
        this.mileage_distance_fixed = mileage_distance_fixed;
    }

    public Boolean isMileage_shortest_distance() {
        return mileage_shortest_distance == null ? false : mileage_shortest_distance;
    }

    public void setMileage_shortest_distance(Boolean mileage_shortest_distance) {
        this.mileage_shortest_distance = mileage_shortest_distance;
    }

    public Boolean isLegacy_mode() {
        return legacy_mode == null ? false : legacy_mode;
    }

    public void setLegacy_mode(Boolean legacy_mode) {
        this.legacy_mode = legacy_mode;
    }

    public Boolean isManager_fixed() {
        return manager_fixed == null ? false : manager_fixed;
    }

    public void setManager_fixed(Boolean manager_fixed) {
        this.manager_fixed = manager_fixed;
    }

    public Boolean isCompensation_enabled() {
        return compensation_enabled == null ? false : compensation_enabled;
    }

    public void setCompensation_enabled(Boolean compensation_enabled) {
        this.compensation_enabled = compensation_enabled;
    }

    public Boolean isTrack_billable() {
        return track_billable == null ? false : track_billable;
    }

    public void setTrack_billable(Boolean track_billable) {
        this.track_billable = track_billable;
    }

    public String getBillable_label() {
        // May be null; no fallback label is supplied here.
        return billable_label;
    }

    public void setBillable_label(String billable_label) {
        this.billable_label = billable_label;
    }

    public Boolean isSignature_required() {
        return signature_required == null ? false : signature_required;
    }

    public void setSignature_required(Boolean signature_required) {
        this.signature_required = signature_required;
    }

    public Boolean isCurrency_fixed() {
        return currency_fixed == null ? false : currency_fixed;
    }

    public void setCurrency_fixed(Boolean currency_fixed) {
        this.currency_fixed = currency_fixed;
    }

    public Boolean isTime_enabled() {
        return time_enabled == null ? false : time_enabled;
    }

    public void setTime_enabled(Boolean time_enabled) {
        this.time_enabled = time_enabled;
    }

    public int getTime_period() {
        // Returns the raw int, which is 0 when never set or absent from the JSON.
        return time_period;
    }

    public void setTime_period(int time_period) {
        this.time_period = time_period;
    }

    public Long getTag_level_check_per_report() {
        // Null reads as 0L through the same long promotion as getId.
        return tag_level_check_per_report == null ? 0 : tag_level_check_per_report;
    }

    public void setTag_level_check_per_report(Long tag_level_check_per_report) {
        this.tag_level_check_per_report = tag_level_check_per_report;
    }

    public Boolean isCountry_enabled() {
        return country_enabled == null ? false : country_enabled;
    }

    public void setCountry_enabled(Boolean country_enabled) {
        this.country_enabled = country_enabled;
    }

    public Boolean isPasscode_required() {
        return passcode_required == null ? false : passcode_required;
    }

    public void setPasscode_required(Boolean passcode_required) {
        this.passcode_required = passcode_required;
    }

    public Boolean isCountry_required() {
        return country_required == null ? false : country_required;
    }

    public void setCountry_required(Boolean country_required) {
        this.country_required = country_required;
    }

    public Boolean isSmart_report_enabled() {
        return smart_report_enabled == null ? false : smart_report_enabled;
    }

    public void setSmart_report_enabled(Boolean smart_report_enabled) {
        this.smart_report_enabled = smart_report_enabled;
    }

    public Boolean isUser_advances_enabled() {
        return user_advances_enabled == null ? false : user_advances_enabled;
    }

    public void setUser_advances_enabled(Boolean user_advances_enabled) {
        this.user_advances_enabled = user_advances_enabled;
    }

    public Boolean isAdvance_resource_required() {
        return advance_resource_required == null ? false : advance_resource_required;
    }

    public void setAdvance_resource_required(Boolean advance_resource_required) {
        this.advance_resource_required = advance_resource_required;
    }

    public Boolean isAdvance_currency_enabled() {
        return advance_currency_enabled == null ? false : advance_currency_enabled;
    }

    public void setAdvance_currency_enabled(Boolean advance_currency_enabled) {
        this.advance_currency_enabled = advance_currency_enabled;
    }

    public List<String> getAvailable_countries() {
        // Returns the list itself, or null when unset; no empty-list default is applied.
        return available_countries;
    }

    public void setAvailable_countries(List<String> available_countries) {
        this.available_countries = available_countries;
    }

    public String getTrip_default_name() {
        return trip_default_name;
    }

    public void setTrip_default_name(String trip_default_name) {
        this.trip_default_name = trip_default_name;
    }

    public String getReport_default_name() {
        return report_default_name;
    }

    public void setReport_default_name(String report_default_name) {
        this.report_default_name = report_default_name;
    }

    public String getDefaultRegion() {
        return defaultRegion;
    }

    public void setDefaultRegion(String defaultRegion) {
        this.defaultRegion = defaultRegion;
    }

    public Boolean isCarbon_copy_field_enabled() {
        // Follows the same null-to-false rule as the other flags.
        return carbon_copy_field_enabled == null ? false : carbon_copy_field_enabled;
    }

    public void setCarbon_copy_field_enabled(Boolean carbon_copy_field_enabled) {
        this.carbon_copy_field_enabled = carbon_copy_field_enabled;
    }

    public Integer getTime_start_of_week() {
        // Null reads as 0, so an absent start-of-week and an explicit 0 cannot be told apart.
        return time_start_of_week == null ? 0 : time_start_of_week;
    }

    public void setTime_start_of_week(Integer time_start_of_week) {
        // Accepts null, which the getter then reports as 0.
        this.time_start_of_week = time_start_of_week;
    }

    public Origin getOrigin() {
        // May be null when the default_region key was missing.
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public ArrayList<Groups> getBillable_groups() {
        // Returns the stored ArrayList, or null when unset.
        return billable_groups;
    }

    public void setBillable_groups(ArrayList<Groups> billable_groups) {
        this.billable_groups = billable_groups;
    }

    public ArrayList<SettingsModule> getSettingsModule() {
        // Returns the stored list, or null; entries are not copied.
        return settingsModule;
    }

    public void setSettingsModule(ArrayList<SettingsModule> settingsModule) {
        this.settingsModule = settingsModule;
    }

    public int getPasscode_lenth() {
        // Returns 0 when passcode_length was absent; nothing in this class ties this value to
        // isPasscode_required.
        return passcode_lenth;
    }

    public void setPasscode_lenth(int passcode_lenth) {
        this.passcode_lenth = passcode_lenth;
    }
}
