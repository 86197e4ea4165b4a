/*
 * Holds a single TimeSheetRow in the field rows, with a plain getter and setter for it.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.TimeSheetRow;

public class RowResponse
{
    TimeSheetRow rows;

    public TimeSheetRow getRows ()
    {
        return rows;
    }

    public void setRows (TimeSheetRow rows)
    {
        this.rows = rows;
    }
}
