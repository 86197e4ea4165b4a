/*
 * Pairs a tag id with an organization id. It can only be built through the two-argument
 * constructor because no empty constructor exists, and the getters read null as 0.
 */
package com.zalvebex.declaree.db_room.entity;

public class TagMapping {

    private Long tagId;
    private Long organizationId;

    public Long getTagId() {
        return tagId == null ? 0 : tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getOrganizationId() {
        return organizationId == null ? 0 : organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Accepts nulls, which are stored and later read back as 0.
     */
    public TagMapping(Long tagId, Long organizationId) {
        this.tagId = tagId;
        this.organizationId = organizationId;
    }
}
