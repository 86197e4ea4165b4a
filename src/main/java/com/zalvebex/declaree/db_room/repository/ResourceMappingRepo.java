/*
 * Links resources to expenses through a mapping table, keyed by a resource local id and an expense
 * local id. Inserting a link first checks whether the same pair is already stored, so repeated
 * calls leave one row per pair. The delete methods remove links either by expense or by resource,
 * and the last one empties the whole table.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.entity.ResourceMapping;

public class ResourceMappingRepo {

    private static final String TAG = "ResourceMappingRepo";
    ResourceMappingDao resourceMappingDao;
    DeclareeRepo declareeRepo;

    public ResourceMappingRepo(DeclareeDatabase declareeDatabase) {
        if (resourceMappingDao == null) {
            resourceMappingDao = declareeDatabase.resourceMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Duplicate pairs are skipped, and any exception from the DAO is printed and not rethrown, so
     * callers get no result telling them whether a row was added.
     */
    public void mapResourcesWithExpense(long resourcesId, long expenseLocalId) {
        ResourceMapping resourceMapping = new ResourceMapping(resourcesId, expenseLocalId);

        try {
            if (resourceMappingDao.isPresent(resourcesId, expenseLocalId) <= 0) {
                resourceMappingDao.insertResourceMappings(resourceMapping);
                Log.d(TAG, "mapResourcesWithExpense: DRAFT_TEST MAP " + resourcesId + "--" + expenseLocalId);
            } else {
                Log.d(TAG, "mapResourcesWithExpense: DRAFT_TEST DO NOT MAP " + resourcesId + "--" + expenseLocalId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the DAO's result for removing every mapping row of the given expense.
     */
    public int deleteExpenseResourseMapping(long expenseLocalId) {
        Log.d(TAG, "deleteExpenseResourseMapping: DRAFT_TEST DEL MAP " + expenseLocalId);
        return resourceMappingDao.deleteExpenseResourseMapping(expenseLocalId);
    }

    /**
     * Used by resource deletion so that no mapping row keeps pointing at a removed resource local
     * id.
     */
    public int deleteExpenseResourseMappingByLocalRes(long resLocalId) {
        return resourceMappingDao.deleteExpenseResourseMappingLocalRes(resLocalId);
    }

    public int clearResourceMappingTable() {
        return resourceMappingDao.clearResourceMappingTable();
    }
}
