/*
 * Describes a place by label, country, city, a Google place id, country code, timezone and
 * coordinates, plus a whitelisted flag. It can be built empty, from every value at once, or copied
 * from a stored Places row, so a database record and this Serializable value carry the same data.
 * The JSON key google_id maps to googleId, and every other field uses its own name as the key.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;
import com.zalvebex.declaree.db_room.entity.Places;

import java.io.Serializable;

public class Origin implements Serializable {

    private Long id;
    private String label;
    private String country;
    private String city;

    @SerializedName("google_id")
    private String googleId;

    private String countryCode;
    private String timezone;
    /**
     * Coordinates are kept as strings, exactly as received, with no parsing or range check.
     */
    private String latitude;
    private String longitude;
    private Boolean whitelisted;

    /**
     * Empty constructor; every field starts null.
     */
    public Origin() {
    }

    /**
     * The parameters start with whitelisted and label before id, which differs from the field
     * order, so positional calls must follow this signature exactly or values land in the wrong
     * fields.
     */
    public Origin(Boolean whitelisted, String label, Long id, String country, String city, String googleId,
            String countryCode, String timezone, String latitude, String longitude) {
        this.whitelisted = whitelisted;
        this.label = label;
        this.id = id;
        this.country = country;
        this.city = city;
        this.googleId = googleId;
        this.countryCode = countryCode;
        this.timezone = timezone;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Copies each of the ten Places values one to one. A null places throws NullPointerException
     * at the first getter.
     */
    public Origin(Places places) {
        this.id = places.getId();
        this.label = places.getLabel();
        this.country = places.getCountry();
        this.city = places.getCity();
        this.googleId = places.getGoogleId();
        this.countryCode = places.getCountryCode();
        this.timezone = places.getTimezone();
        this.latitude = places.getLatitude();
        this.longitude = places.getLongitude();
        this.whitelisted = places.isWhitelisted();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the raw Boolean, so unlike the Organization flags this can be null.
     */
    public Boolean isWhitelisted() {
        return whitelisted;
    }

    public void setWhitelisted(Boolean whitelisted) {
        this.whitelisted = whitelisted;
    }
}
