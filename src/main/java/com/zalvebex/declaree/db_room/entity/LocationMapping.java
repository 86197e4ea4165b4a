/*
 * Pairs a location id with an expense id, both set through its only constructor. The getters
 * return the stored values unchanged, so a null stays null.
 */
package com.zalvebex.declaree.db_room.entity;

public class LocationMapping {

    private Long locationId;

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public LocationMapping(Long locationId, Long expenseId) {
        this.locationId = locationId;
        this.expenseId = expenseId;
    }

    /**
     * Declaration order does not matter here: the constructor still assigns this field.
     */
    private Long expenseId;

}
