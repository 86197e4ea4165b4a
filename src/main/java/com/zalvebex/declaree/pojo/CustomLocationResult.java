/*
 * Gson wrapper holding the "results" list, which is null when the JSON lacks it.
 */
package com.zalvebex.declaree.pojo;

import java.util.List;

public class CustomLocationResult {

    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
