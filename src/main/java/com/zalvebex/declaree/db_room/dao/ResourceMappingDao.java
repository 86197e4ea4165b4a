/*
 * Declares the storage operations for ResourceMapping records. It covers insert, reading all
 * records and a presence check on a resource and expense id pair. It also covers deletes by
 * resource or by expense, clearing all records and update.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.ResourceMapping;

import java.util.List;

/**
 * The Data Access Object for the ResourceMapping class.
 */
public interface  ResourceMappingDao {

    long insertResourceMappings(ResourceMapping resourceMapping);

    List<ResourceMapping> getResourceMappings();

    int isPresent(long resourceLocalId, long expenseLocalId);

    int deleteExpenseResourseMappingLocalRes(long localResourceId);

    int deleteExpenseResourseMapping(long expenseId);


    int clearResourceMappingTable();

    void updateResourceMapping(ResourceMapping m);
}
