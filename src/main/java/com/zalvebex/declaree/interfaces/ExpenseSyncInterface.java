/*
 * Sync callbacks: three completion signals and an error handler given an int code, the
 * PostExpenseList and a message.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.PostExpenseList;

public interface ExpenseSyncInterface {
    void newExpensesSyncCompleted();

    void updatedExpensesSyncCompleted();

    void resourceSyncCompleted();

    void handleExpenseSyncError(int error, PostExpenseList postExpenseList, String errorMessage);
}
