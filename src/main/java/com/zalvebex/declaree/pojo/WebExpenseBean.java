/*
 * Wraps one Expense so that it maps to the JSON key expenses by field name.
 */
package com.zalvebex.declaree.pojo;

public class WebExpenseBean {
  private Expense expenses;

  public Expense getExpenses() {
    return expenses;
  }

  public void setExpenses(Expense expenses) {
    this.expenses = expenses;
  }
}
