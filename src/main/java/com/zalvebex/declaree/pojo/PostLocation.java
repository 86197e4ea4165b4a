/*
 * Holds a snapshot of a Location for posting: address and number, city, country, coordinates as
 * strings, order, label and query. The values are copied once in the constructor and there are no
 * setters, so later edits to the Location do not reach it.
 */
package com.zalvebex.declaree.pojo;

public class PostLocation {

    private String address;
    private String addressNumber;
    private String city;
    private String country;
    private String latitude;
    private String longitude;
    private Integer order;
    private String label;
    private String query;

    public PostLocation(Location location) {
        this.address = location.getAddress();
        this.addressNumber = location.getAddressNumber();
        this.city = location.getCity();
        this.country = location.getCountry();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.order = location.getOrder();
        this.label = location.getLabel();
        this.query = location.getQuery();
    }
}
