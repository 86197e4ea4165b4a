/*
 * Holds one TimeSheetEntryPost in the field entries, so the entry sits one level down under that
 * name.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class PostEntry {
    private TimeSheetEntryPost entries;

    public TimeSheetEntryPost getEntries() {
        return entries;
    }

    public void setEntries(TimeSheetEntryPost entries) {
        this.entries = entries;
    }
}
