/*
 * Holds a list of Report objects in the field timesheets, with a plain getter and setter, so
 * several reports sit together under that one name.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;

public class GetTimesheetRespose
{

    private ArrayList<Report> timesheets;

    public ArrayList<Report> getTimesheets() {
        return timesheets;
    }

    public void setTimesheets(ArrayList<Report> timesheets) {
        this.timesheets = timesheets;
    }
}
