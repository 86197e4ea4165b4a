/*
 * Pairs a user id with a switch user id, both passed to the only constructor, and each getter
 * returns 0 for a null field.
 */
package com.zalvebex.declaree.db_room.entity;

public class UserMapping {

    private Long userId;
    private Long switchUserId;

    public Long getUserId() {
        return userId == null ? 0 : userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSwitchUserId() {
        return switchUserId == null ? 0 : switchUserId;
    }

    public void setSwitchUserId(Long switchUserId) {
        this.switchUserId = switchUserId;
    }

    public UserMapping(Long userId, Long switchUserId) {
        this.userId = userId;
        this.switchUserId = switchUserId;
    }
}
