/*
 * Flight details carried between Android components as a Parcelable and mapped from JSON by Gson
 * through the @SerializedName keys. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them. That order is the two localized strings, an optional vehicle,
 * departure, arrival, flight, then origin and destination. Origin and Destination are not written
 * field by field: each goes into the parcel as a Gson JSON string and is parsed back on read. Any
 * change to their Gson mapping therefore changes what survives the round trip.
 */
package com.zalvebex.declaree.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flight implements Parcelable{

    @Expose
    @SerializedName("localized_departure")
    private String localizedDeparture;
    @Expose
    @SerializedName("localized_arrival")
    private String localizedArrival;
    @Expose
    @SerializedName("vehicle")
    private Integer vehicle;
    @Expose
    @SerializedName("origin")
    private Origin origin;
    @Expose
    @SerializedName("destination")
    private Destination destination;
    @Expose
    @SerializedName("departure")
    private String departure;
    @Expose
    @SerializedName("arrival")
    private String arrival;
    @Expose
    @SerializedName("flight")
    private String flight;

    /**
     * Mirrors writeToParcel step for step. Adding, removing or reordering a read without the
     * matching write shifts every later value onto the wrong field.
     */
    public Flight(Parcel in) {
        localizedDeparture = in.readString();
        localizedArrival = in.readString();
        // A leading flag byte tells whether vehicle was present. 0 restores null and anything else
        // reads the int that follows, so a null vehicle survives the trip instead of becoming 0.
        if (in.readByte() == 0) {
            vehicle = null;
        } else {
            vehicle = in.readInt();
        }
        departure = in.readString();
        arrival = in.readString();
        flight = in.readString();
        // Gson turns the JSON text back into objects, and the text "null" written for a missing
        // origin or destination yields null here.
        origin = new Gson().fromJson(in.readString(), Origin.class);
        destination = new Gson().fromJson(in.readString(), Destination.class);
    }



    public String getLocalizedDeparture() {
        return localizedDeparture;
    }

    public void setLocalizedDeparture(String localizedDeparture) {
        this.localizedDeparture = localizedDeparture;
    }

    public String getLocalizedArrival() {
        return localizedArrival;
    }

    public void setLocalizedArrival(String localizedArrival) {
        this.localizedArrival = localizedArrival;
    }

    public Integer getVehicle() {
        return vehicle;
    }

    public void setVehicle(Integer vehicle) {
        this.vehicle = vehicle;
    }

    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public Destination getDestination() {
        return destination;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    /**
     * Android uses CREATOR to rebuild Flight objects and arrays from a Parcel, delegating single
     * objects to the Parcel constructor.
     */
    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with the Parcel constructor; both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localizedDeparture);
        dest.writeString(localizedArrival);
        // For vehicle = 7 this writes byte 1 then int 7. For null it writes only byte 0, and no
        // int follows.
        if (vehicle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vehicle);
        }
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeString(flight);
        // Origin and destination are serialized as Gson JSON strings last, matching the final two
        // reads in the constructor.
        dest.writeString(new Gson().toJson(origin));
        dest.writeString(new Gson().toJson(destination));
    }

}
