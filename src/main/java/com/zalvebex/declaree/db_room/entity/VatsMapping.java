/*
 * Pairs a VAT id with an organization id, set through the sole constructor or the setters, and
 * each getter reports a null id as 0.
 */
package com.zalvebex.declaree.db_room.entity;

public class VatsMapping {

    private Long vatId;
    private Long organizationId;

    public VatsMapping(Long vatId, Long organizationId) {
        this.vatId = vatId;
        this.organizationId = organizationId;
    }

    public Long getVatId() {
        return vatId == null ? 0 : vatId;
    }

    public void setVatId(Long vatId) {
        this.vatId = vatId;
    }

    public Long getOrganizationId() {
        return organizationId == null ? 0 : organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
