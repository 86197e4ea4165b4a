/*
 * Gson response model pairing a list of AdditionsSubstractions, read from the JSON key
 * "additions_substractions", with a list of Expense read from the key "expenses".
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseResponse {
    @SerializedName("additions_substractions")
    private ArrayList<AdditionsSubstractions> additionsSubstractions;

    public ArrayList<AdditionsSubstractions> getAdditionsSubstractions() {
        return additionsSubstractions;
    }

    public void setAdditionsSubstractions(ArrayList<AdditionsSubstractions> additionsSubstractions) {
        this.additionsSubstractions = additionsSubstractions;
    }

    /**
     * getExpenses/setExpenses and getExpense/setExpense read and write the same expenses field, so
     * a list set through one pair is what the other pair returns.
     */
    public ArrayList<Expense> getExpenses() {
        return expenses;
    }

    public void setExpenses(ArrayList<Expense> expenses) {
        this.expenses = expenses;
    }

    private ArrayList<Expense> expenses;

    public ArrayList<Expense> getExpense() {
        return expenses;
    }

    public void setExpense(ArrayList<Expense> expenses) {
        this.expenses = expenses;
    }
}
