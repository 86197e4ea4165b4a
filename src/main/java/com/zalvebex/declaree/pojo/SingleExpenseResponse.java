/*
 * Wraps one Expense, which Gson binds from the JSON key expenses by default field naming.
 */
package com.zalvebex.declaree.pojo;

public class SingleExpenseResponse {

    private Expense expenses;

    public SingleExpenseResponse() {
    }

    public Expense getExpenses() {
        return expenses;
    }

    public void setExpenses(Expense expenses) {
        this.expenses = expenses;
    }

}
