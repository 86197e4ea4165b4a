/*
 * Gson wrapper for a response whose top-level "advances" key holds one Advances object.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceServerResponse {
    @SerializedName("advances")
    @Expose
    Advances advances;

    public Advances getAdvances() {
        return advances;
    }

    public void setAdvances(Advances advances) {
        this.advances = advances;
    }
}
