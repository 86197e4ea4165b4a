/*
 * Holds one TimeSheetRowPost, which Gson reads and writes under the JSON key rows, with plain
 * accessors.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.google.gson.annotations.SerializedName;

public class PostRow {

    @SerializedName("rows")
    private TimeSheetRowPost rows;

    public TimeSheetRowPost getRows() {
        return rows;
    }

    public void setRows(TimeSheetRowPost rows) {
        this.rows = rows;
    }
}
