/*
 * Stores and reads expense and advance resources in the local database and links them to expenses.
 * Every write goes through insertOrUpdateResource, which fills in missing organization, user and
 * server ids, normalizes the hash and then inserts or updates. It returns a local id that the
 * expense helpers pass to the mapping repository from DeclareeRepo. The other methods query or
 * delete through the DAO, and deleting by local id removes the mappings before the resource row.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResourceRepo {

    private static final String TAG = "ResourceRepo";
    ResourceDao resourceDao;
    DeclareeRepo declareeRepo;

    @Inject
    public ResourceRepo(DeclareeDatabase declareeDatabase) {
        if (resourceDao == null) {
            resourceDao = declareeDatabase.resourceDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insertOrUpdateResource(Resources resources) {
        // An organization or user id of zero or less is replaced by the currently selected one
        // from Preferences.
        if (resources.getOrg_id() <= 0) {
            resources.setOrg_id(Preferences.getSelectedOrganization(DeclareeRepo.mContext));
        }
        if (resources.getUser_id() <= 0) {
            resources.setUser_id(Preferences.getCurrentUser(DeclareeRepo.mContext));
        }

        // A missing or zero server id gets a negative random id and isPulled 0, so every stored
        // row has a non-zero resourceId to look it up by.
        if (resources.getResourceId() == null || resources.getResourceId() == 0) {
            resources.setResourceId(Utils.getNegativeRandomNumber());
            resources.setIsPulled(0);
        }
        // remove the quotes from the hash
        if (!TextUtils.isEmpty(resources.getHash())) {
            // For example, a hash of "\"ab12\"" is stored as ab12, and the later hash lookup uses
            // this stripped form.
            resources.setHash(resources.getHash().replaceAll("\"", ""));
        }

        long localId=0;
        // A new row is inserted only when neither the server id nor the local id matches a stored
        // row; a match on either one takes the update path.
        if (resourceDao.isResourcePresent(resources.getResourceId()) <= 0 &&
                resourceDao.isResourcePresentLocal(resources.getLocalId()) <= 0) {
            localId = resourceDao.insert(resources);
        } else {
            // A null local id is set to zero here before the update call.
            if (resources.getLocalId() == null || resources.getLocalId()==0){
                resources.setLocalId(0l);
            }

            if (!TextUtils.isEmpty(resources.getHash())) {
                // The local id is found by hash when there is one, and by server id otherwise; a
                // result of zero falls back to the server id lookup.
                localId = resourceDao.getResourcesLocalIdByHash(resources.getHash());
            } else {
                localId = resourceDao.getResourcesLocalId(resources.getResourceId());
            }

            if (localId==0) {
                localId = resourceDao.getResourcesLocalId(resources.getResourceId());
            }

            resourceDao.updateResources(resources);
        }
        return localId;
    }

    /**
     * Advances use exactly the same insert-or-update rules as expenses.
     */
    public long insertOrUpdateResourceOfAdvances(Resources resources) {
        return insertOrUpdateResource(resources);
    }

    /**
     * The given user and organization override whatever the resource carried, and the local id
     * that is returned is also linked to the expense.
     */
    public long insertResourcesOfExpence(Resources resources, long expLocalId, long orgId, long userId) {
        resources.setUser_id(userId);
        resources.setOrg_id(orgId);
        long localId = insertOrUpdateResource(resources);
        Log.d(TAG, "insertResourcesListOfExpence: DRAFT_TEST 1 " + userId + "--" + orgId + "--" + localId + "--" + expLocalId);
        declareeRepo.getResourceMappingRepo().mapResourcesWithExpense(localId, expLocalId);
        return localId;
    }

    /**
     * Does the same per element as insertResourcesOfExpence; an empty list does nothing.
     */
    void insertResourcesListOfExpence(ArrayList<Resources> resources, long localExpenseId, long orgId, long userId) {
        for (Resources resources2 : resources) {
            resources2.setUser_id(userId);
            resources2.setOrg_id(orgId);
            long resLocalId = insertOrUpdateResource(resources2);
            Log.d(TAG, "insertResourcesListOfExpence: DRAFT_TEST 2 " + userId + "--" + orgId + "--" + resLocalId + "--" + localExpenseId);
            declareeRepo.getResourceMappingRepo().mapResourcesWithExpense(resLocalId, localExpenseId);
        }
    }

    public List<Resources> getResources(long resId) {
        return resourceDao.getResources(resId);
    }

    public ArrayList<Resources> getResourcesByLocalId(long localId) {
        return (ArrayList<Resources>) resourceDao.getResourcesByLocalId(localId);
    }

    public int deleteResourceByServer(long resId) {
        return resourceDao.deleteResourceByServerId(resId);
    }

    /**
     * Mappings are removed first, then the resource row; the DAO's delete result is returned.
     */
    public int deleteResourceByLocalId(long localId) {
        Log.d(TAG, "deleteResourceByLocalId: " + localId);
        declareeRepo.getResourceMappingRepo().deleteExpenseResourseMappingByLocalRes(localId);
        return resourceDao.deleteResourceByLocalId(localId);
    }

    public boolean isPresentInDatabase(long serverId) {
        return resourceDao.isResourcePresent(serverId) > 0;
    }

    public ArrayList<Long> getResourcesId(long expenseId) {
        return (ArrayList<Long>) resourceDao.getResourcessId(expenseId);
    }

    public ArrayList<Resources> getExpenseResources(long expenseLocalId) {
        return (ArrayList<Resources>) resourceDao.getExpenseResources(expenseLocalId);
    }

    public ArrayList<Resources> getAllResourcesForPost(long organizationId, long userId) {
        return (ArrayList<Resources>) resourceDao.getAllResourcesForPost(organizationId, userId);
    }

    /**
     * Runs as two separate DAO updates, one for the organization and one for the user.
     */
    public void updateUserAndOgId(long orgId, long userId) {
        resourceDao.updateOrg(orgId);
        resourceDao.updateuser(userId);
    }

    public int clearResourceDao() {
        return resourceDao.clearResourceDao();
    }
}
