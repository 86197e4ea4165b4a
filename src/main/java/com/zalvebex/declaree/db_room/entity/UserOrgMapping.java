/*
 * Pairs an organization id with a user id. The constructor takes orgId first and userId second,
 * and swapped arguments still compile.
 */
package com.zalvebex.declaree.db_room.entity;

public class UserOrgMapping {

    private Long orgId;
    private Long userId;

    public UserOrgMapping(Long orgId, Long userId) {
        this.orgId = orgId;
        this.userId = userId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
