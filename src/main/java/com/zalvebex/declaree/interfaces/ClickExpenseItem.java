/*
 * Callback that hands the clicked Expense object to the implementer.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.Expense;

public interface ClickExpenseItem {
  void onClickAllowanceItem(Expense allowance);
}
