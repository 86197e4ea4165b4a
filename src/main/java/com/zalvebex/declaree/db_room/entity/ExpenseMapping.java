/*
 * Ties an expense id to a bilvat id, a location id, a resource id and a composion id under its own
 * id, and each getter reads an unset id as 0 rather than null.
 */
package com.zalvebex.declaree.db_room.entity;

public class ExpenseMapping {

    private Long id;

    private Long expenseId;
    private Long bilvatId;
    private Long locationId;
    /**
     * The capitalized field name is used as it stands, and the setter assigns it without this
     * because the parameter name differs in case.
     */
    private Long ResouceId;
    private Long composionId;

    public Long getId() {
        // The null check runs before the Long is unboxed, so a null id yields 0 instead of
        // throwing.
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getExpenseId() {
        return expenseId == null ? 0 : expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public Long getBilvatId() {
        return bilvatId == null ? 0 : bilvatId;
    }

    public void setBilvatId(Long bilvatId) {
        this.bilvatId = bilvatId;
    }

    public Long getLocationId() {
        return locationId == null ? 0 : locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getResouceId() {
        return ResouceId == null ? 0 : ResouceId;
    }

    public void setResouceId(Long resouceId) {
        ResouceId = resouceId;
    }

    public Long getComposionId() {
        return composionId == null ? 0 : composionId;
    }

    public void setComposionId(Long composionId) {
        this.composionId = composionId;
    }
}
