/*
 * One mileage rate entry: a name, unit, rate, untaxed amount, currency, enabled flag, its
 * Categories and the Groups it applies to. It is Serializable. org_id, epochTime and isPulled are
 * transient, so Java serialization leaves them out and they reset to null on deserialization. The
 * getters then report those as 0, null and false. Numeric and boolean getters replace null with 0,
 * 0.0 or false, so callers never unbox null through them, but a missing value and a real zero read
 * the same.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class MileageRates implements Serializable {

    private Long id;
    private Long mileageRateCategoryId;
    /**
     * Transient fields hold only in-memory state and are not restored by Java deserialization.
     */
    private transient Long org_id;
    private transient String epochTime;
    private String name;
    private Double unit;
    private Double rate;
    private Double untaxed;
    private Boolean enabled;
    private transient Boolean isPulled;
    private String currency;
    private Categories category;
    private ArrayList<Groups> groups;

    public Long getOrg_id() {
        return org_id == null ? 0 : org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * A null flag, including after deserialization, reads as not pulled.
     */
    public Boolean isPulled() {
        return isPulled == null ? false : isPulled;
    }

    public void setPulled(Boolean pulled) {
        this.isPulled = pulled;
    }

    public Long getId() {
        return  id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The int 0 is promoted to double, so a missing unit, rate or untaxed value returns 0.0.
     */
    public Double getUnit() {
        return unit == null ? 0 : unit;
    }

    public void setUnit(Double unit) {
        this.unit = unit;
    }

    public Double getRate() {
        return rate == null ? 0 : rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getUntaxed() {
        return untaxed == null ? 0 : untaxed;
    }

    public void setUntaxed(Double untaxed) {
        this.untaxed = untaxed;
    }

    public Long getMileageRateCategoryId() {
        return mileageRateCategoryId == null ? 0 : mileageRateCategoryId;
    }

    public void setMileageRateCategoryId(Long mileageRateCategoryId) {
        this.mileageRateCategoryId = mileageRateCategoryId;
    }

    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Categories getCategory() {
        return category;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }

    /**
     * Returns the stored list itself, or null if none was set. No empty list is substituted.
     */
    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }
}
