/*
 * Serializable group with an id, a name, a time string and a pulled flag. Categories and
 * CustomFieldOptions hold groups in lists.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class Groups implements Serializable {

    private Long id;
    private String name;
    /**
     * Stored as text; nothing here parses it.
     */
    private String epochTime;
    private Boolean isPulled;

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

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * Returns null unchanged, unlike the null-to-false getters in Categories and CustomField.
     */
    public Boolean isPulled() {
        return isPulled;
    }

    public void setPulled(Boolean isPulled) {
        this.isPulled = isPulled;
    }
}
