/*
 * Describes one tag level by id, name, whether it is required, its index and its organization id.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class TagLevel implements Serializable {

    private Long id;
    private Boolean required;
    private String name;
    /**
     * index is a primitive int, so an absent value reads as 0.
     */
    private int index;
    /**
     * The field name orgnizationId is also the JSON key Gson matches, so the spelling must stay
     * exactly as written.
     */
    private Long orgnizationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A null required reads as false, so a level is required only when that is explicitly true.
     */
    public Boolean isRequired() {
        return required == null ? false : required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Long getOrgnizationId() {
        return orgnizationId;
    }

    public void setOrgnizationId(Long orgnizationId) {
        this.orgnizationId = orgnizationId;
    }
}
