/*
 * Body for one timesheet entry: the server id under the JSON key id, a date string, a description,
 * a hash and a count of seconds.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.google.gson.annotations.SerializedName;

public class TimeSheetEntryPost {

    @SerializedName("id")
    private Long serverId;

    private String date;
    private String description;
    private String hash;
    /**
     * seconds is boxed, so if it is never set it stays null.
     */
    private Long seconds;

    public Long getServerId() {
        // A null server id reads as 0L, so callers test against 0 rather than null.
        return serverId == null ? 0L : serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSeconds(Long seconds) {
        this.seconds = seconds;
    }
}
