/*
 * Holds one entry with a date, description and seconds count, plus separate local and server ids.
 * Gson maps the JSON keys rowId and id onto serverRowId and serverId, while localId and localRowId
 * keep their field names. Getters turn null numbers into 0, except getLocalId, which can return
 * null.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetEntry implements Serializable {

    private Long localId;
    private Long localRowId;

    /**
     * The JSON rowId lands here, not in localRowId.
     */
    @SerializedName("rowId")
    private Long serverRowId;
    private String date;
    private String description;
    private Long seconds;

    /**
     * The JSON id lands here, not in localId.
     */
    @SerializedName("id")
    private Long serverId;
    private String hash;

    private Integer syncStatus;

    public TimeSheetEntry() {
    }

    public Long getLocalId() {
        // Unlike the other id getters, this returns null when unset.
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getServerRowId() {
        // Null reads as 0L, so an entry never sent to a server reports row id 0.
        return serverRowId == null ? 0 : serverRowId;
    }

    public void setServerRowId(Long server_rowId) {
        this.serverRowId = server_rowId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getLocalRowId() {
        return this.localRowId == null ? 0 : localRowId;
    }

    public void setLocalRowId(Long local_rowId) {
        this.localRowId = local_rowId;
    }

    public Long getServerId() {
        return serverId == null ? 0 : serverId;
    }

    public void setServerId(Long server_id) {
        this.serverId = server_id;
    }

    public Integer getSyncStatus() {
        // Null sync status reads as 0.
        return syncStatus == null ? 0 : syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Long getSeconds() {
        // Null seconds reads as 0L, so a missing duration sums as zero.
        return seconds == null ? 0 : seconds;
    }

    public void setSeconds(Long seconds) {
        this.seconds = seconds;
    }
}
