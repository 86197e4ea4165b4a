package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;

/*
Callback interface methods called when timesheet syncing
has completed or when the call was unsuccessful.
When the error occurs, the httpStatusCode returned
from the server and the timesheet are passed on
 */
public interface TimesheetSyncInteface {

    void newTimeSheetsSyncCompleted();
    void updateTimeSheetsSyncCompleted();
    void handleTimesheetSyncError(int httpStatusCode, WebTimeSheetBean web_timesheet);
}
