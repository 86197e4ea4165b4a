/*
 * Models one organization as Gson reads it from JSON, with its settings, branding and the lists of
 * tags, categories, tag levels, VAT rates, payment methods, compensation types, mileage rates,
 * activities and holidays it owns. Gson matches fields by name, so the snake_case fields take JSON
 * keys of the same spelling, while organizationId and corporateIdentity are renamed. The flag
 * getters turn a missing value into false, and the count and id getters turn it into 0, so callers
 * can test them without null checks. The String, object and list getters return null when the key
 * was absent. Because it is Serializable, every object it holds must be serializable too, or Java
 * serialization throws.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Organization implements Serializable {

    /**
     * epochTime and isPulled carry no SerializedName, so Gson maps them from keys spelled exactly
     * as the fields, and writes them back under those names.
     */
    private String epochTime;
    private Boolean isPulled;
    private Boolean expired;
    private Long tags_count;

    /**
     * The JSON key "id" lands here. A second field named id in this class would clash with it, and
     * Gson rejects duplicate JSON names.
     */
    @SerializedName("id")
    private Long organizationId;

    private String name;
    private String address;
    private String zipcode;
    private String city;
    private String telephone;
    private String email;
    private Long organizationSettingId;
    private Boolean disabled;
    private String subdomain;
    private String domain;
    private Boolean custom_workflow;
    private Settings settings;

    /**
     * The JSON key corporate_identity maps to this camel-case field.
     */
    @SerializedName("corporate_identity")
    private CorporateIdentity corporateIdentity;

    private ArrayList<Tags> tags;
    private ArrayList<Categories> categories;
    private ArrayList<TagLevel> tag_levels;
    private ArrayList<Vats> vats;
    private ArrayList<PaymentMethod> payment_methods;
    private ArrayList<CompensationType> compensation_types;
    private ArrayList<MileageRates> mileage_rates;
    private ArrayList<Activity> activities;
    private ArrayList<Holiday> holidays;

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * A null flag reads as false, so an organization whose pulled flag was never set reads as not
     * pulled, and this getter never returns null.
     */
    public Boolean isPulled() {
        return isPulled == null ? false : isPulled;
    }

    public void setPulled(Boolean isPulled) {
        this.isPulled = isPulled;
    }

    public Boolean isExpired() {
        return expired == null ? false : expired;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public Long getTags_count() {
        // A missing tags_count reads as 0. For example, JSON without that key gives 0L here rather
        // than null.
        return tags_count == null ? 0L : tags_count;
    }

    public void setTags_count(Long tags_count) {
        this.tags_count = tags_count;
    }

    public Long getOrganizationId() {
        // A missing id reads as 0L, so callers compare against 0 instead of null.
        return organizationId == null ? 0L : organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Unlike the ids above, this value is returned raw and may be null.
     */
    public Long getOrganizationSettingId() {
        return organizationSettingId;
    }

    public void setOrganizationSettingId(Long organizationSettingId) {
        this.organizationSettingId = organizationSettingId;
    }

    /**
     * A null disabled reads as false, so only an explicit true marks the organization as disabled.
     */
    public Boolean isDisabled() {
        return disabled == null ? false : disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Follows the same null-to-false rule as isPulled.
     */
    public Boolean isCustom_workflow() {
        return custom_workflow == null ? false : custom_workflow;
    }

    public void setCustom_workflow(Boolean custom_workflow) {
        this.custom_workflow = custom_workflow;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public CorporateIdentity getCorporateIdentity() {
        return corporateIdentity;
    }

    public void setCorporateIdentity(CorporateIdentity corporateIdentity) {
        this.corporateIdentity = corporateIdentity;
    }

    /**
     * Each list getter returns the held list itself, not a copy, so a caller's changes alter this
     * organization. Each returns null when the JSON had no such array.
     */
    public ArrayList<Tags> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tags> tags) {
        this.tags = tags;
    }

    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    public ArrayList<TagLevel> getTag_levels() {
        return tag_levels;
    }

    public void setTag_levels(ArrayList<TagLevel> tag_levels) {
        this.tag_levels = tag_levels;
    }

    public ArrayList<Vats> getVats() {
        return vats;
    }

    public void setVats(ArrayList<Vats> vats) {
        this.vats = vats;
    }

    public ArrayList<PaymentMethod> getPayment_methods() {
        return payment_methods;
    }

    public void setPayment_methods(ArrayList<PaymentMethod> payment_methods) {
        this.payment_methods = payment_methods;
    }

    public ArrayList<CompensationType> getCompensation_types() {
        return compensation_types;
    }

    public void setCompensation_types(ArrayList<CompensationType> compensation_types) {
        this.compensation_types = compensation_types;
    }

    public ArrayList<MileageRates> getMileage_rates() {
        return mileage_rates;
    }

    public void setMileage_rates(ArrayList<MileageRates> mileage_rates) {
        this.mileage_rates = mileage_rates;
    }

    /**
     * Returns the held list, or null when the JSON had no activities array.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public ArrayList<Holiday> getHolidays() {
        return holidays;
    }

    public void setHolidays(ArrayList<Holiday> holidays) {
        this.holidays = holidays;
    }
}
