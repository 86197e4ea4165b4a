/*
 * Keeps links between groups and other objects, such as categories, compensations, custom field
 * options, mileage rates, settings, settings modules, switch targets, tags, activities and users,
 * in a Room table. mapGroupsWithObjects inserts a link only when isPresent finds no existing one.
 * isPresent chooses which object id to check by taking the first non-zero id in a fixed order,
 * then asks the DAO for that group and object pair. The getters copy DAO results into new
 * ArrayLists, and the remove methods delete links for one object id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.entity.GroupMapping;

import java.util.ArrayList;

public class GroupMappingRepo {

    GroupMappingDao groupMappingDao;
    DeclareeRepo declareeRepo;


    public GroupMappingRepo(DeclareeDatabase database) {
        if (groupMappingDao == null) {
            groupMappingDao = database.groupMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();

    }

    void mapGroupsWithObjects(GroupMapping groupMapping) {
        // A result of 0 means no link exists for this group and object pair, so an existing pair
        // is never inserted twice.
        long id = isPresent(groupMapping);
        if (id == 0) {
            groupMappingDao.mapGroupsWithObjects(groupMapping);
        }
    }

    public ArrayList<GroupMapping> getGroupsOfTag(long tagId) {
        // Copying into a new ArrayList gives callers a modifiable list that is separate from the
        // list the DAO returned.
        return new ArrayList<>(groupMappingDao.getGroupsOfTag(tagId));
    }

    ArrayList<GroupMapping> getGroupsOfCompensation(long compensationId) {
        return new ArrayList<>(groupMappingDao.getGroupsOfCompensation(compensationId));
    }

    public ArrayList<GroupMapping> getGroupsOfCategory(long categoryId) {
        return new ArrayList<>(groupMappingDao.getGroupsOfCategory(categoryId));
    }

    public ArrayList<GroupMapping> getGroupsOfActivity(long activityId) {
        return new ArrayList<>(groupMappingDao.getGroupsOfActivity(activityId));
    }

    public ArrayList<GroupMapping> getGroupsOfUser(long userId) {
        return new ArrayList<>(groupMappingDao.getGroupsOfUser(userId));
    }

    ArrayList<GroupMapping> getGroupsOfMileage(long mileageId) {
        return new ArrayList<>(groupMappingDao.getGroupsOfMileage(mileageId));
    }

    /**
     * Only the first non-zero id in this order is checked. For example, a mapping with category id
     * 3 and tag id 7 is looked up only as a category link. If every id is 0, the method returns 0,
     * which makes mapGroupsWithObjects insert the mapping.
     */
    long isPresent(GroupMapping groupMapping) {
        long id = 0;
        if (groupMapping.getCategoryId() != 0) {
            id = groupMappingDao.isPresentCategory(groupMapping.getGroupId(), groupMapping.getCategoryId());
        } else if (groupMapping.getCompensationId() != 0) {
            id = groupMappingDao.isPresentCompensation(groupMapping.getGroupId(), groupMapping.getCompensationId());
        } else if (groupMapping.getCustomFieldOptionId() != 0) {
            id = groupMappingDao.isPresentCustomFieldOption(groupMapping.getGroupId(), groupMapping.getCustomFieldOptionId());
        } else if (groupMapping.getMileageRateId() != 0) {
            id = groupMappingDao.isPresentMileageRate(groupMapping.getGroupId(), groupMapping.getMileageRateId());
        } else if (groupMapping.getSettingId() != 0) {
            id = groupMappingDao.isPresentSetting(groupMapping.getGroupId(), groupMapping.getSettingId());
        } else if (groupMapping.getSettingsModule() != 0) {
            id = groupMappingDao.isPresentSettingsModule(groupMapping.getGroupId(), groupMapping.getSettingsModule());
        } else if (groupMapping.getSwitchTargetId() != 0) {
            id = groupMappingDao.isPresentSwitchTarget(groupMapping.getGroupId(), groupMapping.getSwitchTargetId());
        } else if (groupMapping.getTagId() != 0) {
            id = groupMappingDao.isPresentTags(groupMapping.getGroupId(), groupMapping.getTagId());
        } else if (groupMapping.getActivity() != 0) {
            id = groupMappingDao.isPresentActivity(groupMapping.getGroupId(), groupMapping.getActivity());
        } else if (groupMapping.getUserId() != 0) {
            id = groupMappingDao.isPresentUser(groupMapping.getGroupId(), groupMapping.getUserId());
        }
        return id;
    }

    /**
     * Deletes every group mapping row, not just the links of one object type.
     */
    public void clearAllGroupMapping() {
        groupMappingDao.clearAllGroupMapping();
    }

    /**
     * Removes the links of one custom field option, matched by that option id alone, so it applies
     * across all groups.
     */
    public void removeGroupMappingcustomFieldOption(long custumFieldOptionId) {
        groupMappingDao.removeGroupMappingcustomFieldOption(custumFieldOptionId);
    }

    public void removeGroupMappingCompensation(long compensationId) {
        groupMappingDao.removeGroupMappingCompensation(compensationId);

    }

    public void removeGroupMappingUser(long userId) {
        groupMappingDao.removeGroupMappingUser(userId);
    }

    public void removeGroupMappingActivity(Long activityId) {
        groupMappingDao.removeGroupMappingActivity(activityId);
    }

    public void removeGroupMappingCategory(Long categoryId) {
        groupMappingDao.removeGroupMappingCategory(categoryId);
    }

    public void removeGroupMappingTag(Long tagId) {
        groupMappingDao.removeGroupMappingTag(tagId);
    }

    public void removeGroupMappingMileageRate(Long mileageId) {
        groupMappingDao.removeGroupMappingMileageRate(mileageId);
    }

}
