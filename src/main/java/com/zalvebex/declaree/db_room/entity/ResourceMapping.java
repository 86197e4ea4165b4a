/*
 * Pairs a resource id with an expense id. Both are boxed Longs, so either may be null, and the
 * setters let a caller change the pairing after construction.
 */
package com.zalvebex.declaree.db_room.entity;

public class ResourceMapping {

    private Long resourceId;
    private Long expenseId;

    public ResourceMapping(Long resourceId, Long expenseId) {
        this.resourceId = resourceId;
        this.expenseId = expenseId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }
}
