/*
 * Links a resource id to a journey id under a local id, and every getter, the local id included,
 * returns 0 in place of null.
 */
package com.zalvebex.declaree.db_room.entity;

public class ResourceJourneyMapping {

    private Long localId;

    private Long resourceId;
    private Long journeyId;

    public Long getLocalId() {
        // For example, a new object with nothing set answers 0 here, not null.
        return localId == null ? 0 : localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getResourceId() {
        return resourceId == null ? 0 : resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getJourneyId() {
        return journeyId == null ? 0 : journeyId;
    }

    public void setJourneyId(Long journeyId) {
        this.journeyId = journeyId;
    }
}
