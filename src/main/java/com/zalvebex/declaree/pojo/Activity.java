/*
 * Gson model of an activity read from the server, Serializable so it can be passed whole between
 * components. Fields map to JSON keys through @SerializedName. Most getters turn a missing value
 * into false or 0, so callers get a usable value without null checks. getId, getName, getDays and
 * getGroups return the raw field, which can be null.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity implements Serializable {
    @SerializedName("id")
    private Long id;
    /**
     * Transient, so Gson does not fill it from JSON and Java serialization drops it; it has to be
     * set locally through setOrgId.
     */
    private transient Long orgId;
    @SerializedName("name")
    private String name;
    @SerializedName("enabled")
    private Boolean enabled;
    @SerializedName("comments_enabled")
    private Boolean comments_enabled;
    @SerializedName("comments_required")
    private Boolean comments_required;
    @SerializedName("holidays_allowed")
    private Boolean holidays_allowed;
    /**
     * The JSON key "default" is a Java keyword, so the flag is stored under default_activity.
     */
    @SerializedName("default")
    private Boolean default_activity;
    @SerializedName("future_days")
    private Integer future_days;
    @SerializedName("maximum")
    private Integer maximum;

    /**
     * Left null when the key is absent, and getDays returns it as is, so callers must handle null,
     * not an empty list.
     */
    @SerializedName("days")
    private ArrayList<Integer> days;

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    /**
     * Declared below its accessors, but Gson matches it by the annotation, so its position in the
     * class does not matter.
     */
    @SerializedName("groups")
    private ArrayList<Groups> groups;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A null orgId reads as 0L; a transient field is always null after deserialization until
     * setOrgId is called.
     */
    public Long getOrgId() {
        return orgId == null ? 0 : orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This getter and the other Boolean getters below map null to false, so an absent JSON key
     * behaves like an explicit false.
     */
    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isComments_enabled() {
        return comments_enabled == null ? false : comments_enabled;
    }

    public void setComments_enabled(Boolean comments_enabled) {
        this.comments_enabled = comments_enabled;
    }

    public Boolean isComments_required() {
        return comments_required == null ? false : comments_required;
    }

    public void setComments_required(Boolean comments_required) {
        this.comments_required = comments_required;
    }

    public Boolean isHolidays_allowed() {
        return holidays_allowed == null ? false : holidays_allowed;
    }

    public void setHolidays_allowed(Boolean holidays_allowed) {
        this.holidays_allowed = holidays_allowed;
    }

    public Boolean isDefault_activity() {
        return default_activity == null ? false : default_activity;
    }

    public void setDefault_activity(Boolean default_activity) {
        this.default_activity = default_activity;
    }

    /**
     * This getter and getMaximum return 0 when the key was missing, so 0 and "not sent" look the
     * same to callers.
     */
    public Integer getFuture_days() {
        return future_days == null ? 0 : future_days;
    }

    public void setFuture_days(Integer future_days) {
        this.future_days = future_days;
    }

    public Integer getMaximum() {
        return maximum == null ? 0 : maximum;
    }

    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

    public ArrayList<Integer> getDays() {
        return days;
    }

    public void setDays(ArrayList<Integer> days) {
        this.days = days;
    }

}
