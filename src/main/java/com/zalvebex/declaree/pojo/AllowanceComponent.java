/*
 * Serializable model of one allowance component, with a value and an editable flag. Gson fills the
 * exposed fields. expenseHash and localId have no @Expose, so they are set through their setters.
 * getId, isEditable and getValue return 0 or false when unset.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllowanceComponent implements Serializable {
    @Expose
    private Long id;
    @SerializedName("editable")
    @Expose
    private Boolean editable;
    @SerializedName("value")
    @Expose
    private Double value;
    private String expenseHash;
    private Long localId;

    public  AllowanceComponent() { }



    public Long getId() {
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean isEditable() {
        return editable == null ? false : editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    /**
     * Returns 0.0 for a missing value, so 0.0 and absent cannot be told apart.
     */
    public Double getValue() {
        return value == null ? 0 : value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getExpenseHash() {
        return expenseHash;
    }

    public void setExpenseHash(String expenseHash) {
        this.expenseHash = expenseHash;
    }

    /**
     * Unlike getId, returns null when unset.
     */
    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }
}
