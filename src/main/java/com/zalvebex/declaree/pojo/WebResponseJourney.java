/*
 * Maps the JSON key journeys onto a single Journey object, which stays null when the key is
 * absent.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebResponseJourney {
    @Expose
    @SerializedName("journeys")
    Journey journey;

    public Journey getJourney() {
        return journey;
    }

    public void setJourney(Journey journey) {
        this.journey = journey;
    }
}
