/*
 * Describes the app and device for a phone registration: app name and version, device id, name,
 * model and OS version, three push preference strings and the fcm_token. Callers set the fields
 * one by one through the setters, and RegisterPhone wraps the object under its phone field. Every
 * value, push flags included, is a string, so the flags travel as text and nothing checks their
 * content.
 */
package com.zalvebex.declaree.pojo;

public class Phone {

    private String appname;
    private String appversion;
    private String deviceuid;
    private String devicename;
    private String devicemodel;
    private String deviceversion;
    private String pushalert;
    private String pushbadge;
    private String pushsound;
    private String fcm_token;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setDeviceuid(String deviceuid) {
        this.deviceuid = deviceuid;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public void setDeviceversion(String deviceversion) {
        this.deviceversion = deviceversion;
    }

    public void setPushalert(String pushalert) {
        this.pushalert = pushalert;
    }

    public void setPushbadge(String pushbadge) {
        this.pushbadge = pushbadge;
    }

    public void setPushsound(String pushsound) {
        this.pushsound = pushsound;
    }

    /**
     * No SerializedName renames it, so the key written out is fcm_token itself.
     */
    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
