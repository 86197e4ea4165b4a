/*
 * Gson model for a response that carries allowance Expense entries under "allowances" and
 * AdditionsSubstractions entries under "additions_substractions". Each list stays null when its
 * key is missing from the JSON.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.AdditionsSubstractions;
import com.zalvebex.declaree.pojo.Expense;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllowanceResponse {
  /**
   * The JSON key "allowances" fills a field named expenses, so the accessors use the Expense name.
   */
  @SerializedName("allowances")
  @Expose
  private ArrayList<Expense> expenses;

  @SerializedName("additions_substractions")
  @Expose
  private ArrayList<AdditionsSubstractions> additionsSubstractions;

  /**
   * Returns the stored list reference itself, which may be null.
   */
  public ArrayList<Expense> getExpense() {
    return expenses;
  }

  public void setExpense(ArrayList<Expense> allowances) {
    this.expenses = allowances;
  }

  public ArrayList<AdditionsSubstractions> getAdditionsSubstractions() {
    return additionsSubstractions;
  }

  public void setAdditionsSubstractions(ArrayList<AdditionsSubstractions> additionsSubstractions) {
    this.additionsSubstractions = additionsSubstractions;
  }
}
