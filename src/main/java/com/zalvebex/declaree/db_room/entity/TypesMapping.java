/*
 * Links a types id to a category id, a mileage rate id and a tag id under a local id. Every getter
 * turns a null field into 0, so a row that fills only one of these targets reports 0 for the
 * others.
 */
package com.zalvebex.declaree.db_room.entity;

public class TypesMapping {

    private Long localId;

    private Long typesId;
    private Long categoryId;
    private Long mileageRateId;
    private Long tagId;

    public Long getLocalId() {
        return localId == null ? 0 : localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getTypesId() {
        return typesId == null ? 0 : typesId;
    }

    public void setTypesId(Long typesId) {
        this.typesId = typesId;
    }

    public Long getCategoryId() {
        return categoryId == null ? 0 : categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getMileageRateId() {
        return mileageRateId == null ? 0 : mileageRateId;
    }

    public void setMileageRateId(Long mileageRateId) {
        this.mileageRateId = mileageRateId;
    }

    public Long getTagId() {
        return tagId == null ? 0 : tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }
}
