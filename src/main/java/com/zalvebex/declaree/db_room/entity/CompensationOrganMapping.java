/*
 * Links a compensation id to an organization id under a local id. The fields are primitive longs,
 * so each one starts at 0 and no getter can return null.
 */
package com.zalvebex.declaree.db_room.entity;

public class CompensationOrganMapping {

    private long localId;

    private long compensationId;
    private long organizationId;

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public long getCompensationId() {
        return compensationId;
    }

    public void setCompensationId(long compensationId) {
        this.compensationId = compensationId;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }
}
