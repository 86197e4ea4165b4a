/*
 * Carries a billable group's id and name with a local id, an epoch time kept as text and a pulled
 * flag. The id getters replace null with 0 and the flag getter replaces it with false, while the
 * name and the epoch time come back exactly as stored.
 */
package com.zalvebex.declaree.db_room.entity;

public class BillableGroup {

    private Long localId;

    private Long billableGroupId;
    private String billableGroupName;
    private String epochTime;
    private Boolean isPulled;

    public Long getLocalId() {
        return localId == null ? 0 : localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /**
     * The epoch time is stored and returned as a raw string, and nothing here parses it.
     */
    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * An unset flag reads as false, so callers can test it without a null check.
     */
    public Boolean isPulled() {
        return isPulled == null
                ? false
                : isPulled;
    }

    public void setPulled(Boolean pulled) {
        isPulled = pulled;
    }

    public Long getBillableGroupId() {
        return billableGroupId == null ? 0 : billableGroupId;
    }

    public void setBillableGroupId(Long billableGroupId) {
        this.billableGroupId = billableGroupId;
    }

    public String getBillableGroupName() {
        return billableGroupName;
    }

    public void setBillableGroupName(String billableGroupName) {
        this.billableGroupName = billableGroupName;
    }
}
