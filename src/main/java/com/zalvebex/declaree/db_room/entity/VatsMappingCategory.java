/*
 * Pairs a VAT id with a category id. The constructor takes both, and each getter returns 0 when
 * the stored id is null.
 */
package com.zalvebex.declaree.db_room.entity;

public class VatsMappingCategory {

    private Long vatId;
    private Long categoryId;

    public VatsMappingCategory(Long vatId, Long categoryId) {
        this.vatId = vatId;
        this.categoryId = categoryId;
    }

    public Long getVatId() {
        return vatId == null ? 0 : vatId;
    }

    public void setVatId(Long vatId) {
        this.vatId = vatId;
    }

    public Long getCategoryId() {
        return categoryId == null ? 0 : categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
