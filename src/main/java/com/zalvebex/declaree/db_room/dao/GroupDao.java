/*
 * Declares storage of Groups records: an insert-or-replace returning a long, update, delete,
 * lookup by id or of all groups, a table clear, and list lookups that each take one related id,
 * such as a user, tag, organization, category, custom field option or switch target.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Groups;

import java.util.List;

public interface GroupDao {


    long insertOrReplaceGroup(Groups group);

    void updateGroup(Groups group);

    void deleteGroup(Groups group);

    Groups getGroup(long id);

    List<Groups> getGroups();

    int clearGroupTable();

    List<Groups> getGroupsOfUsers(long userId);

    List<Groups> getGroupsOfTags(long tagId);

    List<Groups> getGroupsOrganization(long organizationId);

    List<Groups> getGroupsCustomFieldOption(long customFieldOptionId);

    List<Groups> getGroupsActivity(long activityId);

    List<Groups> getGroupsCategory(long categoryId);

    List<Groups> getGroupsMileagerate(long mileageRateId);

    List<Groups> getGroupsCompensation(long compensationId);

    List<Groups> getGroupsSetting(long organizationId);

    List<Groups> getGroupsSwitchTarget(long switchTargetId);


}
