/*
 * Entry sync callbacks: one for new-entry completion, one for update completion, and an error
 * handler given an int code and EntryResponse.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.timesheet.EntryResponse;

public interface EntrySyncInteface {


    void newEntrySyncCompleted();

    void updateEntrySyncCompleted();

    void handleEntrySyncError(int error, EntryResponse entryResponse);
}
