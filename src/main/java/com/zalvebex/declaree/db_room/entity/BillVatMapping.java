/*
 * Pairs a bill VAT id with an expense id under a local id, and the two pairing getters read an
 * unset id as 0.
 */
package com.zalvebex.declaree.db_room.entity;

public class BillVatMapping {

    private Long localId;

    private Long billVatId;
    private Long expenseId;

    /**
     * Unlike the other getters here, this one returns null when no local id was set.
     */
    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getBillVatId() {
        return billVatId == null ? 0 : billVatId;
    }

    public void setBillVatId(Long billVatId) {
        this.billVatId = billVatId;
    }

    public Long getExpenseId() {
        return expenseId == null ? 0 : expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }
}
