/*
 * Pairs a mileage rate id with an organization id through plain accessors. Unlike most mappings in
 * this package, its getters pass null through instead of reading it as 0.
 */
package com.zalvebex.declaree.db_room.entity;

public class MileageRateMapping {

    private Long mileageRateId;
    private Long organizationId;

    public Long getMileageRateId() {
        return mileageRateId;
    }

    public void setMileageRateId(Long mileageRateId) {
        this.mileageRateId = mileageRateId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
