package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.entity.GroupMapping;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;

import javax.inject.Inject;

public class GroupRepo {

    private GroupDao groupDao;

    DeclareeRepo declareeRepo;

    @Inject
    public GroupRepo(DeclareeDatabase database){
        if (groupDao== null){
            groupDao = database.groupDao();
        }

        declareeRepo = DeclareeRepo.getInstance();
    }


    /**
     * check the groups of specific user if any one exist then map or add group with that user.
     * @param result
     * @param userLocalId
     */
    void insertOrReplaceGroupsOfUser(Groups result, long userLocalId){
        long groupLocalId = groupDao.insertOrReplaceGroup(result);

        if (userLocalId != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setUserId(userLocalId);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }

    /**
     * check the groups of specific tag if any one exist then map or add group with that tag.
     * @param result
     * @param tagLocalId
     */
    void insertOrReplaceGroupsOfTags(Groups result, long tagLocalId){
        long groupLocalId = groupDao.insertOrReplaceGroup(result);

        if (tagLocalId != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setTagId(tagLocalId);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }

    /**
     * check the groups of specific category if any one exist then map or add group with that category.
     * @param result
     * @param categoryLocalId
     */
    void insertOrReplaceGroupsOfCategory(Groups result, long categoryLocalId){
        long groupLocalId = groupDao.insertOrReplaceGroup(result);

        if (categoryLocalId != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setCategoryId(categoryLocalId);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }

    /**
     * check the groups of specific setting if any one exist then map or add group with that setting.
     * @param result
     * @param settingLocalId
     */
    void insertOrReplaceGroupsOfSettings(Groups result, long settingLocalId){
        long groupLocalId = groupDao.insertOrReplaceGroup(result);

        if (settingLocalId != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setSettingId(settingLocalId);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }

    /**
     * check the groups of specific compensationType if any one exist then map or add group with that compensationType.
     * @param result
     * @param compensationTypeID
     */
    void insertOrReplaceGroupsOfCompensationType(Groups result, long compensationTypeID){
        long groupLocalId = groupDao.insertOrReplaceGroup(result);

        if (compensationTypeID != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setCompensationId(compensationTypeID);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }

    /**
     * check the groups of specific Mileage rate if any one exist then map or add groups with that mileage rate.
     * @param mileageRateLocalId
     */
    void insertOrReplaceGroupsOfMileageRate(Groups result, long mileageRateLocalId){
        long groupLocalId = groupDao.insertOrReplaceGroup(result);

        if (mileageRateLocalId != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setMileageRateId(mileageRateLocalId);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }

    /**
     * check the groups of specific Customfield Option if any one exist then map or add groups with that CustomFieldOption.
     * @param result
     * @param customFieldOption
     */
    void insertOrReplaceGroupsOfCustomeFieldOption(Groups result, long customFieldOption){
        long groupLocalId = groupDao.insertOrReplaceGroup(result);

        if (customFieldOption != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setCustomFieldOptionId(customFieldOption);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }


    /**
     * Add or Replace new group details for activity.
     */
    void insertOrReplaceGroupsOfActivity(Groups group, long activityLocalId){
        long groupLocalId = groupDao.insertOrReplaceGroup(group);
        if (activityLocalId != 0 && groupLocalId != 0){
            GroupMapping groupMapping = new GroupMapping();
            groupMapping.setGroupId(groupLocalId);
            groupMapping.setActivity(activityLocalId);

            declareeRepo.getGroupMappingRepo().mapGroupsWithObjects(groupMapping);
        }
    }

    /**
     * Get a group from the database by its id.
     */
    Groups getGroup(long groupId){
        return groupDao.getGroup(groupId);
    }

    /**
     * get group form group mapped via mileageRate.
     * @param mileageRateId
     */
    ArrayList<Groups> getGroupOfMileageRate(long mileageRateId) {
        ArrayList<GroupMapping> groupMapping = declareeRepo.getGroupMappingRepo().getGroupsOfMileage(mileageRateId);
        ArrayList<Groups> result = new ArrayList<>();
        if (groupMapping != null && groupMapping.size() > 0){
            for (GroupMapping gmp : groupMapping) {
                Groups group = declareeRepo.getGroupRepo().getGroup(gmp.getGroupId());
                result.add(group);
            }
        }
        return result;
    }

    ArrayList<Groups> getGroupsOfTags(long tagId) {
        return (ArrayList<Groups>) groupDao.getGroupsOfTags(tagId);
    }

    ArrayList<Groups> getGroupsCategory(long categoryLocalId) {

        return (ArrayList<Groups>) groupDao.getGroupsCategory(categoryLocalId);
    }

    ArrayList<Groups> getGroupsActivity(long activityId) {

        return (ArrayList<Groups>) groupDao.getGroupsActivity(activityId);
    }

    ArrayList<Groups> getGroupsCompensation(long compensationTypeID) {
        return (ArrayList<Groups>) groupDao.getGroupsCompensation(compensationTypeID);
    }

    ArrayList<Groups> getGroupsMileagerate(long mileageRateID){
        return (ArrayList<Groups>) groupDao.getGroupsMileagerate(mileageRateID);
    }

    ArrayList<Groups> getGroupsSwitchTarget(long switchTargetID){
        return (ArrayList<Groups>) groupDao.getGroupsSwitchTarget(switchTargetID);
    }

    ArrayList<Groups> getGroupsOfUsers(long userID){
        return (ArrayList<Groups>) groupDao.getGroupsOfUsers(userID);
    }

    ArrayList<Groups> getGroupsOrganization(long organizationID){
        return (ArrayList<Groups>) groupDao.getGroupsOrganization(organizationID);
    }

    ArrayList<Groups> getGroupsCustomFieldOption(long customFieldOptionID){
        return (ArrayList<Groups>) groupDao.getGroupsCustomFieldOption(customFieldOptionID);
    }

    ArrayList<Groups> getGroupsSetting(long settingID){
        return (ArrayList<Groups>) groupDao.getGroupsSetting(settingID);
    }

    /**
     * Clear group table
     */
    public int clearGroupTable(){
        return groupDao.clearGroupTable();
    }
}
