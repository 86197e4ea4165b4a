/*
 * Wraps the reports array of a response, which is null when the key is missing.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class ReportList {

    private ArrayList<Report> reports;

    public ArrayList<Report> getReports() {
        return reports;
    }
}
