/*
 * Request body for a place with only country, city and googleId, each exposed to Gson under the
 * same key. The values are fixed at construction, since the class has no setters.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OriginForPost {

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("googleId")
    @Expose
    private String googleId;

    public OriginForPost(String country, String city, String googleId) {
        this.country = country;
        this.city = city;
        this.googleId = googleId;
    }
}
