/*
 * Maps one result: place_id and formatted_address go to camel-case fields, geometry nests a
 * location whose lat and lng keys land in latitude and longitude, and types lists the result's
 * type strings. Every field is read-only here and may be null when the JSON lacks it.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("formatted_address")
    private String formattedAddress;

    private Geometry geometry;
    private List<String> types;

    public String getPlaceId() {
        return placeId;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<String> getTypes() {
        return types;
    }

    public static class Geometry {

        private LatLng location;

        public LatLng getLocation() {
            return location;
        }
    }

    /**
     * Coordinates are kept as strings. Gson reads a numeric JSON value into a String field as its
     * text form.
     */
    public static class LatLng {

        @SerializedName("lat")
        private String latitude;

        @SerializedName("lng")
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
