/*
 * Links a group id to one value each of category, compensation, mileage rate, switch target, tag,
 * user, setting, custom field option, activity and settings module, under a local id. All those
 * getters read an unset field as 0. A row that fills only one of them therefore reports 0 for the
 * rest, and callers cannot tell an unset id from a stored 0. Only getLocalId returns the raw value
 * and may give null.
 */
package com.zalvebex.declaree.db_room.entity;

public class GroupMapping {

    private Long localId;

    private Long groupId;
    private Long categoryId;
    private Long compensationId;
    private Long mileageRateId;
    private Long switchTargetId;
    private Long tagId;
    private Long userId;
    private Long settingId;
    private Long customFieldOptionId;
    /**
     * This field has no Id suffix but is handled like the other ids: a Long that reads as 0 when
     * unset.
     */
    private Long activity;
    private Long settingsModule;

    public Long getActivity() {
        // For example, after setActivity(null), getActivity() gives 0 because the ternary checks
        // for null before unboxing.
        return activity == null ? 0 : activity;
    }

    public void setActivity(Long activity) {
        this.activity = activity;
    }

    public Long getLocalId() {
        // Returns null for a fresh object, unlike every other getter in this class.
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getGroupId() {
        return groupId == null ? 0 : groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getCategoryId() {
        return categoryId == null ? 0 : categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCompensationId() {
        return compensationId == null ? 0 : compensationId;
    }

    public void setCompensationId(Long compensationId) {
        this.compensationId = compensationId;
    }

    public Long getMileageRateId() {
        return mileageRateId == null ? 0 : mileageRateId;
    }

    public void setMileageRateId(Long mileageRateId) {
        this.mileageRateId = mileageRateId;
    }

    public Long getSwitchTargetId() {
        return switchTargetId == null ? 0 : switchTargetId;
    }

    public void setSwitchTargetId(Long switchTargetId) {
        this.switchTargetId = switchTargetId;
    }

    public Long getTagId() {
        return tagId == null ? 0 : tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getUserId() {
        return userId == null ? 0 : userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSettingId() {
        return settingId == null ? 0 : settingId;
    }

    public void setSettingId(Long settingId) {
        this.settingId = settingId;
    }

    public Long getCustomFieldOptionId() {
        return customFieldOptionId == null ? 0 : customFieldOptionId;
    }

    public void setCustomFieldOptionId(Long customFieldOptionId) {
        this.customFieldOptionId = customFieldOptionId;
    }

    public Long getSettingsModule() {
        return settingsModule == null ? 0 : settingsModule;
    }

    public void setSettingsModule(Long settingsModule) {
        this.settingsModule = settingsModule;
    }
}
