/*
 * Pairs a resource id with an advance id. It is filled either through the two-argument constructor
 * or through the empty one plus the setters, and both getters read null as 0.
 */
package com.zalvebex.declaree.db_room.entity;

public class ResourceAdvanceMapping {

    private Long resourceId;

    public Long getResourceId() {
        return resourceId == null ? 0 : resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getAdvanceId() {
        return advanceId == null ? 0 : advanceId;
    }

    public void setAdvanceId(Long advanceId) {
        this.advanceId = advanceId;
    }

    private Long advanceId;

    /**
     * Leaves both ids null, which the getters report as 0.
     */
    public ResourceAdvanceMapping() {
    }

    public ResourceAdvanceMapping(Long resourceId, Long advanceId) {
        this.resourceId = resourceId;
        this.advanceId = advanceId;
    }
}
