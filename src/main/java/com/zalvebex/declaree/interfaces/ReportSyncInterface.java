package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.WebReportBean;

/*
Callback interface methods called when report syncing
has completed or when the call was unsuccessful.
When the error occurs, the error message and the httpStatusCode returned
from the server are passed on
 */
public interface ReportSyncInterface {
    void newReportsSyncCompleted();
    void updateReportsSyncCompleted();
    void handleReportSyncError(int httpStatusCode, WebReportBean webReportBean, String errorMessage);
    void startNewReportSyncAgain();
}
