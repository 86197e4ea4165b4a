/*
 * Gson model that pairs an expense hash with its list of allowance components. Both fields carry
 * @Expose, so they stay included even when Gson is set to serialize only exposed fields.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AdditionsSubstractions implements Serializable{
    @SerializedName("expense_hash")
    @Expose
    private String expenseHash;
    @SerializedName("components")
    @Expose
    private ArrayList<AllowanceComponent> components = null;

    public String getExpenseHash() {
        return expenseHash;
    }

    public void setExpenseHash(String expenseHash) {
        this.expenseHash = expenseHash;
    }

    public ArrayList<AllowanceComponent> getComponents() {
        return components;
    }

    public void setComponents(ArrayList<AllowanceComponent> components) {
        this.components = components;
    }
}
