/*
 * Declares the Room queries on the groupMapping table, where each row pairs a groupId with object
 * ids kept in separate columns such as user_id, tag_id, activity_id or mileage_id. Rows are added
 * one at a time. They are read back by object id, checked for one group and object pair through
 * the isPresent queries, and removed either per object id or all at once.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalvebex.declaree.db_room.entity.GroupMapping;

import java.util.List;

@Dao
public interface GroupMappingDao {
    /**
     * Uses Room's default insert conflict strategy, which aborts. A row that clashes with an
     * existing primary or unique key throws instead of replacing that row.
     */
    @Insert
    void mapGroupsWithObjects(GroupMapping groupList);

    /**
     * Each getGroupsOf query returns every mapping row whose column matches the given object id.
     * When nothing matches, the list is empty.
     */
    @Query("SELECT * FROM groupMapping where user_id =:userId")
    List<GroupMapping> getGroupsOfUser(long userId);

    @Query("SELECT * FROM groupMapping where tag_id =:tagId")
    List<GroupMapping> getGroupsOfTag(long tagId);

    @Query("SELECT * FROM groupMapping where activity_id =:activityId")
    List<GroupMapping> getGroupsOfActivity(long activityId);

    @Query("SELECT * FROM groupMapping where category_id =:categoryId")
    List<GroupMapping> getGroupsOfCategory(long categoryId);

    @Query("SELECT * FROM groupMapping where compensation_id =:compensationId")
    List<GroupMapping> getGroupsOfCompensation(long compensationId);

    @Query("SELECT * FROM groupMapping where mileage_id =:mileageId")
    List<GroupMapping> getGroupsOfMileage(long mileageId);

    /**
     * Returns the groupId of a row that matches both ids, so a caller can test for a link. For a
     * primitive long result Room reads the first row only and yields 0 when no row matches. A
     * group id of 0 therefore cannot be told apart from a missing link.
     */
    @Query("SELECT groupId FROM groupMapping where user_id =:userId AND groupId = :groupId")
    long isPresentUser(long groupId, long userId);

    @Query("SELECT groupId FROM groupMapping where activity_id =:activityId AND groupId = :groupId")
    long isPresentActivity(long groupId, long activityId);

    @Query("SELECT groupId FROM groupMapping where category_id =:categoryId AND groupId = :groupId")
    long isPresentCategory(long groupId, long categoryId);

    @Query("SELECT groupId FROM groupMapping where compensation_id =:compensationId AND groupId = :groupId")
    long isPresentCompensation(long groupId, long compensationId);

    @Query("SELECT groupId FROM groupMapping where mileage_id =:mileageRateId AND groupId = :groupId")
    long isPresentMileageRate(long groupId, long mileageRateId);

    @Query("SELECT groupId FROM groupMapping where tag_id =:tagsId AND groupId = :groupId")
    long isPresentTags(long groupId, long tagsId);

    /**
     * The custom field option, settings module, switch target and setting checks follow the same
     * pattern as the checks above. Each filters on its own column together with groupId.
     */
    @Query("SELECT groupId FROM groupMapping where custom_field_option_id =:customFieldOptionId AND groupId = :groupId")
    long isPresentCustomFieldOption(long groupId, long customFieldOptionId);

    @Query("SELECT groupId FROM groupMapping where settings_module_id =:settingsModuleId AND groupId = :groupId")
    long isPresentSettingsModule(long groupId, long settingsModuleId);

    @Query("SELECT groupId FROM groupMapping where switch_target_id =:switchTargetId AND groupId = :groupId")
    long isPresentSwitchTarget(long groupId, long switchTargetId);

    @Query("SELECT groupId FROM groupMapping where setting_id =:settingId AND groupId = :groupId")
    long isPresentSetting(long groupId, long settingId);

    /**
     * Deletes every mapping for this user, across all groups at once.
     */
    @Query("DELETE From groupMapping where user_id =:userId")
    void removeGroupMappingUser(long userId);

    /**
     * The id is a boxed Long. A null binds as SQL NULL, and column = NULL is never true, so
     * nothing is deleted.
     */
    @Query("DELETE From groupMapping where tag_id =:tagId")
    void removeGroupMappingTag(Long tagId);

    @Query("DELETE From groupMapping where category_id =:categoryId")
    void removeGroupMappingCategory(Long categoryId);

    @Query("DELETE From groupMapping where activity_id =:activityId")
    void removeGroupMappingActivity(Long activityId);

    @Query("DELETE From groupMapping where compensation_id =:compensationId")
    void removeGroupMappingCompensation(long compensationId);

    @Query("DELETE From groupMapping where custom_field_option_id =:customFieldOptionId")
    void removeGroupMappingcustomFieldOption(long customFieldOptionId);

    @Query("DELETE From groupMapping where mileage_id =:mileageRateId")
    void removeGroupMappingMileageRate(Long mileageRateId);

    /**
     * Empties the whole table, whatever object kind each row refers to.
     */
    @Query("DELETE from groupMapping")
    void clearAllGroupMapping();
}
