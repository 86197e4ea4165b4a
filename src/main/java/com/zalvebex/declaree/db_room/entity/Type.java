/*
 * Holds a types id with a local id, an epoch time kept as a string and a pulled flag. Both ids
 * read null as 0, and the flag reads null as false.
 */
package com.zalvebex.declaree.db_room.entity;

public class Type {
    private Long localId;

    private Long typesId;
    private String epochTime;
    private Boolean isPulled;

    public Long getLocalId() {
        return localId == null ? 0 : localId;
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

    public Boolean isPulled() {
        // Unboxing happens only after the null check, so an unset flag yields false instead of
        // throwing.
        return isPulled == null
                ? false
                : isPulled;
    }

    public void setPulled(Boolean pulled) {
        isPulled = pulled;
    }

    public Long getTypesId() {
        return typesId == null ? 0 : typesId;
    }

    public void setTypesId(Long typesId) {
        this.typesId = typesId;
    }
}
