/*
 * Gson wrapper for a "flight" array, which is null when the key is absent.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class FlightResponse {

    private ArrayList<Flight> flight;

    public ArrayList<Flight> getFlight() {
        return flight;
    }
}
