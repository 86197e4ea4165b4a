/*
 * Holds one Report in the field timesheets, the single-report form of the same field name, with
 * plain accessors.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.Report;

public class TimesheetResponse
{
    private Report timesheets;

    public Report getTimesheets() {
        return timesheets;
    }

    public void setTimesheets(Report timesheets) {
        this.timesheets = timesheets;
    }
}
