/*
 * Holds one Vats entry as exchanged with Gson: a name, a country, an enabled flag and a
 * percentage, with the JSON key id mapped to vatsId. org_id and user_id are transient, so both
 * Gson and Java serialization skip them. isEnabled gives false and the percentage and org/user
 * getters give 0 when unset, while getVatsId can return null.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vats implements Serializable {

    private String name;
    /**
     * Being transient, these fields are null after deserialization, so their getters return 0
     * until they are set again.
     */
    private transient Long org_id;
    private transient Long user_id;
    private String country;

    @SerializedName("id")
    private Long vatsId;

    private Boolean enabled;

    private Double percentage;

    public Vats() {
    }

    /**
     * Sets only the name. Every other field stays null and reads as false or 0 where its getter
     * supplies a default.
     */
    public Vats(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getVatsId() {
        return vatsId;
    }

    public void setVatsId(Long vatsId) {
        this.vatsId = vatsId;
    }

    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Double getPercentage() {
        return percentage == null ? 0 : percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Long getOrg_id() {
        return org_id == null ? 0 : org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
    }

    public Long getUser_id() {
        return user_id == null ? 0 : user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }


}
