/*
 * Serializable Gson model of an allowance. It holds a region, stay_from and stay_to time strings,
 * a currency and a list of values. The id, compensation type and region id getters map null to 0.
 * The two stay_to getters share one null rule and differ only in how "00:00" is shown.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Allowance implements Serializable {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("compensation_type_id")
    @Expose
    private Long compensationTypeId;
    @Expose
    @SerializedName("region")
    private Origin region;
    private Long regioinId;
    private String expenseId;
    @SerializedName("stay_from")
    @Expose
    private String stay_from;
    @SerializedName("stay_to")
    @Expose
    private String stay_to;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("values")
    @Expose
    private ArrayList<Value> values = null;

    public Long getId() {
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompensationTypeId() {
        return compensationTypeId == null ? 0 : compensationTypeId;
    }

    public void setCompensationTypeId(Long compensationTypeId) {
        this.compensationTypeId = compensationTypeId;
    }

    public Origin getRegion() {
        return region;
    }

    public void setRegion(Origin region) {
        this.region = region;
    }

    /**
     * Returns 0L when no region id has been set.
     */
    public Long getRegioinId() {
        return regioinId == null ? 0 : regioinId;
    }

    public void setRegioinId(Long regioinId) {
        this.regioinId = regioinId;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public void setStay_to(String stay_to) {
        this.stay_to = stay_to;
    }

    public String getStay_from() {
        return stay_from;
    }

    public void setStay_from(String stay_from) {
        this.stay_from = stay_from;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ArrayList<Value> getValues() {
        return values;
    }

    public void setValues(ArrayList<Value> values) {
        this.values = values;
    }



    /**
     * Display form of stay_to. A null value gives "0", "00:00" gives "23:59", and any other value
     * such as "17:30" is returned unchanged.
     */
    public String getStay_toView() {
        if (stay_to == null) return "0";
        else if (stay_to.equals("00:00"))
            return "23:59";
        else {
            return stay_to;
        }
    }


    /**
     * Unlike getStay_toView, keeps "00:00" as "00:00". Only null is turned into "0".
     */
    public String getStay_to() {
        if (stay_to == null) return "0";
        else {
            return stay_to;
        }
    }
}
