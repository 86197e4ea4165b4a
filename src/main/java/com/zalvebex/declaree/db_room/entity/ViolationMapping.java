/*
 * Links a violation id to an expense id and a report id under a local id. The three link getters
 * read null as 0, while getLocalId returns the stored value as it is.
 */
package com.zalvebex.declaree.db_room.entity;

public class ViolationMapping {

    private Long localId;

    private Long violationId;
    private Long expenseId;
    private Long reportId;

    public Long getLocalId() {
        // May return null when no local id has been assigned.
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getViolationId() {
        return violationId == null ? 0 : violationId;
    }

    public void setViolationId(Long violationId) {
        this.violationId = violationId;
    }

    public Long getExpenseId() {
        return expenseId == null ? 0 : expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public Long getReportId() {
        return reportId == null ? 0 : reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }
}
