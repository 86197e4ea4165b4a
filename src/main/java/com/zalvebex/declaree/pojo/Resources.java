/*
 * Describes one stored file: name, provider, dimensions, size, hash, content type, filename, and
 * the ids of the owning organization and user. Gson maps the JSON key id to resourceId, keeping it
 * apart from localId, epochTime and isPulled, which are read and written under their own names.
 * Most getters hand values back raw and possibly null; only the organization and user ids default
 * to 0.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Resources implements Serializable {

    private Long localId;
    private String epochTime;
    /**
     * Unlike the Boolean flag in Organization, isPulled here is an Integer, and its getter passes
     * null straight through.
     */
    private Integer isPulled;

    /**
     * The JSON key id maps here.
     */
    @SerializedName("id")
    private Long resourceId;

    private String name;
    private String provider_name;
    /**
     * Width, height and size are boxed and returned as they are, so each may be null when the JSON
     * lacks it.
     */
    private Integer width;
    private Integer height;
    private Long size;
    private String hash;
    private String content_type;
    private String filename;
    private Long org_id;
    private Long user_id;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Integer getIsPulled() {
        return isPulled;
    }

    public void setIsPulled(Integer isPulled) {
        this.isPulled = isPulled;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getFilename() {
        return filename;
    }

    public Long getOrg_id() {
        // A missing organization id reads as 0L, so a null org_id gives 0. The user id getter
        // below follows the same rule.
        return org_id == null ? 0L : org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
    }

    public Long getUser_id() {
        return user_id == null ? 0L : user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
