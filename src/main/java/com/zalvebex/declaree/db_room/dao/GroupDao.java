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

    List<Groups> getGroupsOfTags(long userId);

    List<Groups> getGroupsOrganization(long userId);

    List<Groups> getGroupsCustomFieldOption(long userId);

    List<Groups> getGroupsActivity(long userId);

    List<Groups> getGroupsCategory(long userId);

    List<Groups> getGroupsMileagerate(long userId);

    List<Groups> getGroupsCompensation(long userId);

    List<Groups> getGroupsSetting(long userId);

    List<Groups> getGroupsSwitchTarget(long userId);


}
