/*
 * Records a recently used location: ids, a date, an order value, a place type, the search query
 * and place id, city, country, address parts, coordinates and a timezone. The numeric getters
 * other than getLocalId read an unset value as zero, while the string getters and getLocalId
 * return whatever was stored, including null. The coordinates are Double, so an unset latitude or
 * longitude reads as 0.0 and cannot be told apart from a stored zero.
 */
package com.zalvebex.declaree.db_room.entity;

public class RecentLocation {

    /**
     * This field has no access modifier, so code in the same package can read and write it
     * directly, bypassing the accessors.
     */
    Long localId;
    
    private Long locationId;
    private Long locationDate;
    private Long locationOrder;

    private Long locationPlaceType;
    private String locationQuery;
    private String locationPlaceId;
    private String locationCity;
    private String locationCountry;
    private String locationAddress;
    private String locationAddressNumber;
    private Double locationLatitude;
    private Double locationLongitude;
    private String timezone;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getLocationId() {
        return locationId == null ? 0 : locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getLocationDate() {
        // An unset date reads as 0 rather than null.
        return locationDate == null ? 0 : locationDate;
    }

    public void setLocationDate(Long locationDate) {
        this.locationDate = locationDate;
    }

    public Long getLocationPlaceType() {
        // The place type is a Long code, and an unset value reads as 0.
        return locationPlaceType == null ? 0 : locationPlaceType;
    }

    public void setLocationPlaceType(Long locationPlaceType) {
        this.locationPlaceType = locationPlaceType;
    }

    public String getLocationQuery() {
        return locationQuery;
    }

    public void setLocationQuery(String locationQuery) {
        this.locationQuery = locationQuery;
    }

    public String getLocationPlaceId() {
        return locationPlaceId;
    }

    public void setLocationPlaceId(String locationPlaceId) {
        this.locationPlaceId = locationPlaceId;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getLocationCountry() {
        return locationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLocationAddressNumber() {
        return locationAddressNumber;
    }

    public void setLocationAddressNumber(String locationAddressNumber) {
        this.locationAddressNumber = locationAddressNumber;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Long getLocationOrder() {
        return locationOrder == null ? 0 : locationOrder;
    }

    public void setLocationOrder(Long locationOrder) {
        this.locationOrder = locationOrder;
    }

    public Double getLocationLatitude() {
        // The int 0 and the Double are promoted to double, so a null latitude comes back as 0.0,
        // boxed again as a Double.
        return locationLatitude == null ? 0 : locationLatitude;
    }

    public void setLocationLatitude(Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public Double getLocationLongitude() {
        // Follows the same rule as the latitude: null becomes 0.0.
        return locationLongitude == null ? 0 : locationLongitude;
    }

    public void setLocationLongitude(Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }
}
