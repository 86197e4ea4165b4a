/*
 * One journey record that goes both to the server and to local storage. It is Serializable, and
 * its fields use Gson @SerializedName keys. Fields with @Expose or @SerializedName map to server
 * JSON keys. localId, originId, destinationId, localReportId, syncStatus, resource_id and hash
 * carry no JSON key and are kept alongside the server data. Most numeric and boolean getters turn
 * a null field into 0 or false, so callers never unbox a null through them. The fields themselves
 * stay null, and toString prints them raw. Origin, Destination and Resources are nested objects,
 * and their ids are held separately as plain fields.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Journey implements Serializable{

    /**
     * Has no Gson annotations, unlike id. It is only set through setLocalId, and its getter
     * returns null when unset instead of 0.
     */
    private  Long localId;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("localized_departure")
    private String localizedDeparture;
    @Expose
    @SerializedName("localized_arrival")
    private String localizedArrival;
    @Expose
    @SerializedName("vehicle")
    private Integer vehicle;
    /**
     * Plain string ids for the origin and destination, held apart from the nested origin and
     * destination objects. Nothing in this class keeps the two in sync.
     */
    private String originId;
    private String destinationId;
    @SerializedName("report_id")
    private Long reportId;
    private Long localReportId;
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
     * Has no JSON key. getSyncStatus reports 0 for a journey whose status was never set.
     */
    private Integer syncStatus;
    @Expose
    @SerializedName("transit")
    private Boolean transit;
    /**
     * Kept apart from the resource field, which maps to the JSON key "ticket". Setting one does
     * not update the other, and getResource_id returns null rather than 0 when unset.
     */
    private Long resource_id;

    @Expose
    @SerializedName("duration_minutes")
    private Long durationMinutes;

    /**
     * A plain string with no JSON key and no null default. Its getter returns exactly what was
     * set.
     */
    private String hash;

    @Expose
    @SerializedName("origin")
    private Origin origin;
    @Expose
    @SerializedName("destination")
    private Destination destination;

    @Expose
    @SerializedName("ticket")
    private Resources resource;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /**
     * The Long and int branches promote to long, so a null id comes back as 0L. A caller cannot
     * tell "no server id" from an id of 0.
     */
    public Long getId() {
        return id == null ? 0 : id ;
    }

    public void setId(Long id) {
        this.id = id;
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
        return vehicle == null ? 0 : vehicle;
    }

    public void setVehicle(Integer vehicle) {
        this.vehicle = vehicle;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public Long getReportId() {
        return reportId == null ? 0 : reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getLocalReportId() {
        return localReportId == null ? 0 : localReportId;
    }

    public void setLocalReportId(Long localReportId) {
        this.localReportId = localReportId;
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

    public Integer getSyncStatus() {
        return syncStatus == null ? 0 : syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * A missing "transit" value in JSON leaves the field null, which this reports as false.
     */
    public Boolean isTransit() {
        return transit == null ? false : transit;
    }

    public void setTransit(Boolean transit) {
        this.transit = transit;
    }

    public Long getResource_id() {
        return resource_id;
    }

    public void setResource_id(Long resource_id) {
        this.resource_id = resource_id;
    }

    /**
     * A null duration, for example when "duration_minutes" is absent from JSON, is reported as 0
     * minutes.
     */
    public Long getDurationMinutes() {
        return durationMinutes == null ? 0 : durationMinutes;
    }

    public void setDurationMinutes(Long durationMinutes) {
        this.durationMinutes = durationMinutes;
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

    public Resources getResource() {
        return resource;
    }

    public void setResource(Resources resource) {
        this.resource = resource;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Prints the raw fields, so an unset id shows as "null" here even though getId returns 0.
     */
    @Override
    public String toString() {
        return "Journey{" +
                "localId=" + localId +
                ", id=" + id +
                ", localizedDeparture='" + localizedDeparture + '\'' +
                ", localizedArrival='" + localizedArrival + '\'' +
                ", vehicle=" + vehicle +
                ", originId='" + originId + '\'' +
                ", destinationId='" + destinationId + '\'' +
                ", reportId=" + reportId +
                ", localReportId=" + localReportId +
                ", departure='" + departure + '\'' +
                ", arrival='" + arrival + '\'' +
                ", flight='" + flight + '\'' +
                ", syncStatus=" + syncStatus +
                ", transit=" + transit +
                ", resource_id=" + resource_id +
                ", durationMinutes=" + durationMinutes +
                ", hash='" + hash + '\'' +
                ", origin=" + origin +
                ", destination=" + destination +
                ", resource=" + resource +
                '}';
    }
}
