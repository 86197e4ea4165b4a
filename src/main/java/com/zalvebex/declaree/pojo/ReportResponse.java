/*
 * Wraps a single Report in the field reports, which Gson uses as the JSON key.
 */
package com.zalvebex.declaree.pojo;

public class ReportResponse {

    private Report reports;

    public Report getReports() {
        return reports;
    }

    public void setReports(Report reports) {
        this.reports = reports;
    }
}
