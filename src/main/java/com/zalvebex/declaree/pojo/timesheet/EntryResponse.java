/*
 * Holds a single TimeSheetEntry in the field entries, with a plain getter and setter, so the entry
 * sits one level down under that name.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.TimeSheetEntry;

public class EntryResponse
{

    TimeSheetEntry entries;

    public TimeSheetEntry getEntries ()
    {
        return entries;
    }

    public void setEntries (TimeSheetEntry entries)
    {
        this.entries = entries;
    }
}
