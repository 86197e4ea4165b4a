/*
 * Links a tag level id to an organization id and a selected organization id under a local id, and
 * each getter returns 0 when its field is null.
 */
package com.zalvebex.declaree.db_room.entity;

public class TagLevelMapping {

    private Long localId;

    private Long tagLevelId;
    private Long organizationId;
    /**
     * This is held separately from organizationId, so the two values can differ, and both read as
     * 0 when unset.
     */
    private Long selectedOrganizationId;

    public Long getLocalId() {
        return localId == null ? 0 : localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getTagLevelId() {
        return tagLevelId == null ? 0 : tagLevelId;
    }

    public void setTagLevelId(Long tagLevelId) {
        this.tagLevelId = tagLevelId;
    }

    public Long getOrganizationId() {
        return organizationId == null ? 0 : organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getSelectedOrganizationId() {
        return selectedOrganizationId == null ? 0 : selectedOrganizationId;
    }

    public void setSelectedOrganizationId(Long selectedOrganizationId) {
        this.selectedOrganizationId = selectedOrganizationId;
    }
}
