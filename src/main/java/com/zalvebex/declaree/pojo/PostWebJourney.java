/*
 * Journey fields sent to the server: ticket, flight, departure and arrival strings, origin and
 * destination objects, a transit flag, a vehicle id and a hash. Each field is annotated with its
 * JSON key and @Expose. Some fields are declared after their accessors, but declaration order does
 * not change how the getters and setters behave.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostWebJourney {
    @SerializedName("ticket")
    @Expose
    private String ticket;
    @SerializedName("flight")
    @Expose
    private String flight;
    @SerializedName("origin")
    @Expose
    private OriginForPost origin;

    public boolean isTransit() {
        return transit;
    }

    public void setTransit(boolean transit) {
        this.transit = transit;
    }

    /**
     * Being a primitive, transit defaults to false and is always written. Unlike the object
     * fields, it is never left out as null.
     */
    @SerializedName("transit")
    @Expose
    private boolean transit;

    @SerializedName("destination")
    @Expose
    private DestinationForPost destination;
    @SerializedName("arrival")
    @Expose
    private String arrival;
    @SerializedName("departure")
    @Expose
    private String departure;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public OriginForPost getOrigin() {
        return origin;
    }

    public void setOrigin(OriginForPost origin) {
        this.origin = origin;
    }

    public DestinationForPost getDestination() {
        return destination;
    }

    public void setDestination(DestinationForPost destination) {
        this.destination = destination;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public long getVehicle() {
        return vehicle;
    }

    public void setVehicle(long vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * A primitive long, so an unset vehicle is sent as 0 rather than being left out.
     */
    @SerializedName("vehicle")
    @Expose
    private long vehicle;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @SerializedName("hash")
    @Expose
    private String hash;
}
