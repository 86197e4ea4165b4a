/*
 * Wraps one PostExpense under the key "expense", the envelope form in which an expense body is
 * sent.
 */
package com.zalvebex.declaree.pojo;

public class PostExpenseList {
    private PostExpense expense;

    public PostExpense getExpense() {
        return expense;
    }

    public void setExpense(PostExpense expense) {
        this.expense = expense;
    }
}
