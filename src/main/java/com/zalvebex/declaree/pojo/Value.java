/*
 * Holds one numeric value tied to a component. Gson reads id, value and the nested component from
 * JSON, while allowanceId, componentId and expenseId are set locally. The id getters and getValue
 * turn null into 0, so a missing value reads as 0.0. expenseId is a string and is returned as it
 * is, possibly null.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Value implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("value")
    private Double value;

    @Expose
    @SerializedName("component")
    private Component component;

    private Long allowanceId;
    private Long componentId;
    private String expenseId;


    public Long getId() {

        if (id == null)
            return 0L;
        return id;

    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAllowanceId() {
        if (allowanceId == null)
            return 0l;
        return allowanceId;
    }

    public void setAllowanceId(Long allowanceId) {
        this.allowanceId = allowanceId;
    }

    public Long getComponentId() {

        if (componentId == null)
            return 0L;
        return componentId;

    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public Double getValue() {

        if (value == null)
            return 0d;

        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }
}
