/*
 * Wraps one Report under the JSON key reports, marked @Expose so the field is still used when Gson
 * requires @Expose.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseEvaluate {

    @Expose
    @SerializedName("reports")
    private Report reports;

    public Report getReports() {
        return reports;
    }

    public void setReports(Report reports) {
        this.reports = reports;
    }
}
