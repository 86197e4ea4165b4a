/*
 * Request body for a journey: ticket, flight, origin and destination places, arrival and departure
 * strings, a vehicle number and a hash, each annotated with the JSON key of the same name. Only
 * origin and destination can be read back; every other field is set and then serialized.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostWebJourneyNT {

    @SerializedName("ticket")
    @Expose
    private String ticket;

    @SerializedName("flight")
    @Expose
    private String flight;

    @SerializedName("origin")
    @Expose
    private OriginForPost origin;

    @SerializedName("destination")
    @Expose
    private DestinationForPost destination;

    @SerializedName("arrival")
    @Expose
    private String arrival;

    @SerializedName("departure")
    @Expose
    private String departure;

    /**
     * vehicle is a primitive int, so an unset value is sent as 0. The null string fields, by
     * contrast, are left out, since Gson drops nulls by default.
     */
    @SerializedName("vehicle")
    @Expose
    private int vehicle;

    @SerializedName("hash")
    @Expose
    private String hash;

    public void setTicket(String ticket) {
        this.ticket = ticket;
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

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setVehicle(int vehicle) {
        this.vehicle = vehicle;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
