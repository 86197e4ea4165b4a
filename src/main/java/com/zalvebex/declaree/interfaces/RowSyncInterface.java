package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.timesheet.RowResponse;

/*
Callback interface methods called when row syncing
has completed or when the call was unsuccessful.
When the error occurs, the httpStatusCode returned
from the server and the row are passed on
 */
public interface RowSyncInterface  {
    void newRowSyncCompleted();
    void updateRowSyncCompleted();
    void handleRowSyncError(int httpStatusCode, RowResponse row);
}
