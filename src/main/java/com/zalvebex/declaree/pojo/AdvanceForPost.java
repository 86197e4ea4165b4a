/*
 * Gson-serialized advance data filled through setters. reportId is written under the key "report"
 * and fieldValues under "field_values"; the other fields use their own names.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdvanceForPost {

    private Double amount;
    private String currency;
    private String date;

    @SerializedName("report")
    private Long reportId;

    private String hash;

    @SerializedName("field_values")
    private ArrayList<CustomFieldValueSend> fieldValues;

    private String description;
    private String resource;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * A missing report id reads as 0, so callers can't tell null from a real 0. The field itself
     * stays null, and by default Gson leaves null fields out of the JSON.
     */
    public Long getReportId() {
        return reportId == null ? 0L : reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setFieldValues(ArrayList<CustomFieldValueSend> fieldValues) {
        this.fieldValues = fieldValues;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
