/*
 * Declares the operations on ResourceAdvanceMapping: storing one mapping and clearing all stored
 * mappings.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.ResourceAdvanceMapping;

public interface ResourceAdvanceMappingDao {

    void insertResourceMappings(ResourceAdvanceMapping mapping);

    int clearAdvanceMappingTable();
}
