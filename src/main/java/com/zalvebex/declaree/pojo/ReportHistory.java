/*
 * Holds one history entry as a Gson-mapped bean with numeric ids, a date string, a transkey, three
 * custom strings and two nested User objects. Numeric getters return 0L for null and the custom
 * getters return "", so callers can use them without null checks. The date, transkey and both User
 * fields are returned as stored and may be null.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

public class ReportHistory {

    /**
     * The JSON key "id" is read into serverId, so on the wire this value appears as id, not as
     * serverId.
     */
    @SerializedName("id")
    private Long serverId;

    /**
     * These ids have no annotation, so their field names are used as keys.
     */
    private Long actorId;
    private Long subjectId;
    private Long action;
    private Long reportId;

    @SerializedName("date")
    private String date;

    /**
     * custom1 to custom3 use their field names as keys; their getters turn null into "", so
     * concatenating them never produces the text "null".
     */
    private String custom1;
    private String custom2;
    private String custom3;

    @SerializedName("transkey")
    private String transkey;

    @SerializedName("actor")
    private User actor;

    @SerializedName("subject")
    private User subject;

    /**
     * Returns 0L for a missing id, so a missing id and a zero id read the same.
     */
    public Long getServerId() {
        if(serverId==null)
            return 0L;
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getActorId() {
        if(actorId==null)
            return 0L;
        return actorId;
    }

    public void setActorId(Long actorId) {
        this.actorId = actorId;
    }

    public Long getSubjectId() {
        if(subjectId==null)
            return 0L;
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Long getAction() {
        if(action==null)
            return 0L;
        return action;
    }

    public void setAction(Long action) {
        this.action = action;
    }

    public Long getReportId() {
        if(reportId==null)
            return 0L;
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCustom1() {
        if(custom1==null)
            return "";
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        if(custom2==null)
            return "";
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        if(custom3==null)
            return "";
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getTranskey() {
        return transkey;
    }

    public void setTranskey(String transkey) {
        this.transkey = transkey;
    }

    public User getActor() {
        return actor;
    }

    public void setActor(User actor) {
        this.actor = actor;
    }

    public User getSubject() {
        return subject;
    }

    public void setSubject(User subject) {
        this.subject = subject;
    }
}
