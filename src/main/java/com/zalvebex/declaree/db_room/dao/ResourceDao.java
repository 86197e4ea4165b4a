/*
 * Declares the storage operations for Resources records. These cover inserting, looking up by
 * resource, expense, server id, local id, hash, organisation and user, and updating. They also
 * cover presence checks, clearing all records and deleting by server or local id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Resources;

import java.util.List;

/**
 * The Data Access Object for the Resources class.
 */
public interface ResourceDao {

    long insert(Resources resource);


    List<Resources> getResources(long resourceId);

    List<Long> getResourcessId(long expenseId);


    long getResourcesLocalId(long serverId);


    long getResourcesLocalIdByHash(String hash);

    List<Resources> getAllResourcesForPost(long orgId, long userId);

    List<Resources> getResourcesByLocalId(long localId);

    void updateResources(Resources resources);

    long isResourcePresent(Long serverId);

    long isResourcePresentLocal(Long localId);

    List<Resources> getExpenseResources(long expenseId);

    int updateOrg(long orgId);

    int updateuser(long userId);

    int clearResourceDao();


    int deleteResourceByServerId(long serverId);

    int deleteResourceByLocalId(long localId);
}
