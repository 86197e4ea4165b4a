/*
 * Describes a timesheet by id, name and hash, with a creation date taken from the creation_date
 * key. It also holds a local id that is never part of the JSON.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.google.gson.annotations.SerializedName;

public class WebTimesheet {

    private Long id;
    private String name;
    private String hash;

    @SerializedName("creation_date")
    private String creationDate;

    /**
     * transient keeps localId out of Gson, so it never goes to or comes from JSON and must be set
     * locally after parsing.
     */
    private transient Long localId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }
}
