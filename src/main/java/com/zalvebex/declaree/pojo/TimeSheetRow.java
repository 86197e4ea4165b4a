/*
 * Holds one timesheet row: its local and server ids, the activity and two tags it is booked under,
 * the report it belongs to by local and server id, a sync status, a hash, a total and its list of
 * entries. The activity and tags are kept twice, as numeric ids and as nested objects, and nothing
 * here keeps the two in step. Every numeric getter except getLocalId maps null to 0, so 0 reads as
 * unset. getLocalId, getHash and the object getters return null when nothing was set.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.List;

public class TimeSheetRow implements Serializable {
    /**
     * One declaration covers five ids. Only localId keeps null through its getter; the other four
     * read back as 0 when unset.
     */
    private Long localId, id, activityId, tag1Id, tag2Id;

    private Long reportLocalId;

    private Long reportServerId;

    /**
     * An unset syncStatus reads back as 0, so callers cannot tell a stored 0 from a value that was
     * never set.
     */
    private Integer syncStatus;

    private String hash;

    /**
     * The total is a whole number; a fresh row with no total reports 0.
     */
    private Long total;

    private Activity activity;

    private Tags tag1, tag2;

    /**
     * The setter stores the caller's list reference and the getter returns it, so editing that
     * list edits the row.
     */
    private List<TimeSheetEntry> entries;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /**
     * The literal 0 is widened to long and boxed, so the result is Long 0L, never null.
     */
    public Long getId() {
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId == null ? 0 : activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getTag1Id() {
        return tag1Id == null ? 0 : tag1Id;
    }

    public void setTag1Id(Long tag1Id) {
        this.tag1Id = tag1Id;
    }

    public Long getTag2Id() {
        return tag2Id == null ? 0 : tag2Id;
    }

    public void setTag2Id(Long tag2Id) {
        this.tag2Id = tag2Id;
    }

    public Long getReportLocalId() {
        return reportLocalId == null ? 0 : reportLocalId;
    }

    public void setReportLocalId(Long reportLocalId) {
        this.reportLocalId = reportLocalId;
    }

    public Long getReportServerId() {
        return reportServerId == null ? 0 : reportServerId;
    }

    public void setReportServerId(Long reportServerId) {
        this.reportServerId = reportServerId;
    }

    public Integer getSyncStatus() {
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

    public Long getTotal() {
        return total == null ? 0 : total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Tags getTag1() {
        return tag1;
    }

    public void setTag1(Tags tag1) {
        this.tag1 = tag1;
    }

    public Tags getTag2() {
        return tag2;
    }

    public void setTag2(Tags tag2) {
        this.tag2 = tag2;
    }

    public List<TimeSheetEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<TimeSheetEntry> entries) {
        this.entries = entries;
    }
}
