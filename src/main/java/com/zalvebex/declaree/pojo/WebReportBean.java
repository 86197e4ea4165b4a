/*
 * Pairs a report and a trip, each held as a WebReport, under the JSON keys report and trip. Either
 * field stays null when its key is absent.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

public class WebReportBean {
    @SerializedName("report")
    private WebReport report;
    @SerializedName("trip")
    private WebReport trip;

    public WebReport getReport() {
        return report;
    }

    public void setReport(WebReport report) {
        this.report = report;
    }

    public WebReport getTrip() {
        return trip;
    }

    public void setTrip(WebReport trip) {
        this.trip = trip;
    }
}
