/*
 * Keeps activities for an organization in the local database together with the groups they belong
 * to. A write first clears the activity's group mappings, then stores each attached group against
 * the activity id through the group repository, then writes the activity row. Reads load rows from
 * the DAO and fill in each activity's groups by its id. The DeclareeRepo singleton taken in the
 * constructor is the route to the group and group-mapping repositories.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;
import java.util.List;

public class ActivityRepo {
    private ActivityDao activityDao;
    DeclareeRepo declareeRepo;

    public ActivityRepo(
            DeclareeDatabase declareeDatabase) {
        if (activityDao == null) {
            activityDao = declareeDatabase.activityDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }


    public void insertOrReplaceActivity(Activity activity, long orgId) {
        activity.setOrgId(orgId);
        // Old mappings are dropped first so groups no longer on the activity stop being linked;
        // with a null or empty group list the activity ends up with no groups.
        declareeRepo.getGroupMappingRepo().removeGroupMappingActivity(activity.getId());
        if (activity.getGroups() != null && activity.getGroups().size() > 0) {
            for (Groups groups : activity.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfActivity(groups, activity.getId());
            }
        }
        activityDao.insertOrReplace(activity);
    }

    public ArrayList<Activity> getActivities(long orgId) {
        // Activities come back in DAO order, each given its groups, with one group lookup per
        // activity.
        ArrayList<Activity> oldArray = new ArrayList<Activity>(activityDao.getActivities(orgId));
        ArrayList<Activity> arrayList = new ArrayList<Activity>();

        for (Activity activity : oldArray) {
            activity.setGroups(declareeRepo.getGroupRepo().getGroupsActivity(activity.getId()));
            arrayList.add(activity);
        }
        return arrayList;
    }

    public List<Activity> getDefaultActivities(long orgId) {
        ArrayList<Activity> oldArray = new ArrayList<Activity>(activityDao.getDefaultActivities(orgId));
        ArrayList<Activity> arrayList = new ArrayList<Activity>();
        for (Activity activity : oldArray) {
            activity.setGroups(declareeRepo.getGroupRepo().getGroupsActivity(activity.getId()));
            arrayList.add(activity);
        }
        return arrayList;
    }

    public void deleteAcivityByOrg(long orgId) {
        activityDao.deleteByOrg(orgId);
    }

    public Activity  getActivity(long id){
        Activity activity =  activityDao.getActivity(id);
        // An unknown id yields null, which is returned without a group lookup.
        if (activity != null) {
            activity.setGroups(declareeRepo.getGroupRepo().getGroupsActivity(activity.getId()));
        }
        return  activity;
    }

    public int clearActivityTable() {
        return activityDao.clearActivityTable();
    }

}
