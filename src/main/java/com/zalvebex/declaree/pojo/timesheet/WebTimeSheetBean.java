/*
 * Holds one WebTimesheet in the field timesheets, with a plain getter and setter for it.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class WebTimeSheetBean
{
    private WebTimesheet timesheets;

    public WebTimesheet getTimesheets() {
        return timesheets;
    }

    public void setTimesheets(WebTimesheet timesheets) {
        this.timesheets = timesheets;
    }
}
