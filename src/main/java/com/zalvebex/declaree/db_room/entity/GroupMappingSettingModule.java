/*
 * Pairs a group id with a setting module id, and both getters return 0 when the id was never set
 * or was set to null.
 */
package com.zalvebex.declaree.db_room.entity;

public class GroupMappingSettingModule {
    private Long groupId;
    private Long settingModuleId;

    public Long getGroupId() {
        return groupId == null ? 0 : groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getSettingModuleId() {
        return settingModuleId == null ? 0 : settingModuleId;
    }

    public void setSettingModuleId(Long settingModuleId) {
        this.settingModuleId = settingModuleId;
    }
}
