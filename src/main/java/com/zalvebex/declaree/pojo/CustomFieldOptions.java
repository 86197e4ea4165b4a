/*
 * Gson-mapped, Serializable choice for a custom field. It holds a server id read from "id", the
 * owning field id, a value, a display name, a parent link, an enabled flag and groups.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomFieldOptions implements Serializable {

    /**
     * The JSON "id" is stored here, and getServerId gives 0 for null.
     */
    @SerializedName("id")
    private Long serverId;

    private Long fieldId;
    private String value;
    private Long parent_id;
    private Boolean enabled;
    private String name;
    private ArrayList<Groups> groups;

    public Long getServerId() {
        return serverId == null ? 0L : serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    /**
     * Null becomes 0L.
     */
    public Long getFieldId() {
        return fieldId == null ? 0L : fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Null becomes false, so an option without the key reads as disabled.
     */
    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }
}
