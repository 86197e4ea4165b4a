/*
 * Gson-mapped, Serializable named holiday of one organization. Its "periods" array becomes a list
 * of HolidayPeriod entries, each with start and end strings.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Holiday implements Serializable {

    private Long id;
    private Boolean enabled;
    private Long orgId;
    private String name;

    /**
     * Filled from the JSON key "periods"; it is null, not empty, when the key is absent.
     */
    @SerializedName("periods")
    private ArrayList<HolidayPeriod> holidayPeriods;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Null becomes false, so a holiday without the key reads as disabled.
     */
    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getOrgId() {
        return orgId;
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
     * Returns the stored list itself, so edits made by the caller change this holiday.
     */
    public ArrayList<HolidayPeriod> getHolidayPeriods() {
        return holidayPeriods;
    }

    public void setHolidayPeriods(ArrayList<HolidayPeriod> holidayPeriods) {
        this.holidayPeriods = holidayPeriods;
    }
}
