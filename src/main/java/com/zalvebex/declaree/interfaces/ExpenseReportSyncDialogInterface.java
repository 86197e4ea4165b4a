/*
 * Four dialog callbacks: three receive the PostExpenseList, to save as draft (with a retryAll
 * flag), to edit, or to save without a report; onContactSupport takes two strings.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.PostExpenseList;

public interface ExpenseReportSyncDialogInterface {

    void saveAsDraft(PostExpenseList postExpenseList, boolean retryAll);

    void onEditExpense(PostExpenseList postExpenseList);

    void onSaveExpenseWithoutReport(PostExpenseList postExpenseList);

    void onContactSupport(String extraMessage, String errorResponse);
}
