package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads a WebReport from the JSON key trip into the field report, which stays null when trip is
 * absent.
 */
public class WebTripBrean {
    @Expose
    @SerializedName("trip")
    private WebReport report;

    public WebReport getReport() {
        return report;
    }

    public void setReport(WebReport report) {
        this.report = report;
    }
}
