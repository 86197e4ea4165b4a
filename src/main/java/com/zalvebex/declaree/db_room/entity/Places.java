/*
 * A mutable location record that can be built from an Origin or a Destination by copying the same
 * ten fields, and read back through getters so that a Destination can be rebuilt from it. Neither
 * copying constructor sets localId, so it stays null until setLocalId is called.
 */
package com.zalvebex.declaree.db_room.entity;

import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Origin;

public class Places {

    /**
     * Kept apart from id; the copying constructors leave it null, and only setLocalId sets it.
     */
    private Long localId;
    private Long id;
    private String label;
    private String country;
    private String city;
    private String googleId;
    private String countryCode;
    private String timezone;
    /**
     * Latitude and longitude are strings copied as they are from the source, with no parsing or
     * range check.
     */
    private String latitude;
    private String longitude;
    /**
     * This is a Boolean wrapper, so it is null when the source had none; isWhitelisted returns it
     * unchanged, null included.
     */
    private Boolean whitelisted;

    /**
     * Leaves every field null, for code that fills the record through setters.
     */
    public Places() {
    }

    /**
     * Copies field by field from origin, so a null origin throws NullPointerException on the first
     * getter call.
     */
    public Places(Origin origin) {
        this.id = origin.getId();
        this.label = origin.getLabel();
        this.country = origin.getCountry();
        this.city = origin.getCity();
        this.googleId = origin.getGoogleId();
        this.countryCode = origin.getCountryCode();
        this.timezone = origin.getTimezone();
        this.latitude = origin.getLatitude();
        this.longitude = origin.getLongitude();
        this.whitelisted = origin.isWhitelisted();
    }

    /**
     * Copies the same ten fields from a Destination. Destination(Places) copies them back, so a
     * Destination to Places to Destination round trip keeps every field, while localId stays null.
     */
    public Places(Destination destination) {
        this.id = destination.getId();
        this.label = destination.getLabel();
        this.country = destination.getCountry();
        this.city = destination.getCity();
        this.googleId = destination.getGoogleId();
        this.countryCode = destination.getCountryCode();
        this.timezone = destination.getTimezone();
        this.latitude = destination.getLatitude();
        this.longitude = destination.getLongitude();
        this.whitelisted = destination.isWhitelisted();
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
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
     * May return null; unboxing the result into a boolean then throws NullPointerException.
     */
    public Boolean isWhitelisted() {
        return whitelisted;
    }

    public void setWhitelisted(Boolean whitelisted) {
        this.whitelisted = whitelisted;
    }
}
