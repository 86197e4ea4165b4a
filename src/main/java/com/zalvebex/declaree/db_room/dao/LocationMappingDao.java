/*
 * Declares Room access to the locationmapping table, which links an expenseId to a locationId.
 * Mappings can be inserted in bulk or one at a time with replace, updated, deleted by entity or by
 * local_id, listed per expense or in full, and checked for an existing expense and location pair.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.db_room.entity.LocationMapping;

import java.util.List;

@Dao
public interface LocationMappingDao {
    /**
     * Inserts all given mappings with the default abort strategy, so a key clash throws.
     */
    @Insert
    void insertLocationMappings(LocationMapping... equipmentMappings);

    /**
     * Room deletes by the entity's primary key. The other fields of the passed object do not
     * affect which row is removed.
     */
    @Delete
    void deleteLocationMapping(LocationMapping locationMappings);

    @Query("DELETE FROM locationmapping WHERE local_id = :id")
    void deleteLocationMapping(long id);

    @Query("DELETE FROM locationmapping")
    public int clearLocationMapping();

    /**
     * REPLACE overwrites a clashing row and returns the row id of the inserted mapping.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long mapLocationWithExpense(LocationMapping locationMapping);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void updateLocationMapping(LocationMapping locationMapping);

    //get location mappings against expense id
    @Query("SELECT * FROM locationmapping where expenseId =:expenseId")
    List<LocationMapping> getLocationMappings(long expenseId);

    //get all location mappings
    @Query("SELECT * FROM locationmapping")
    List<LocationMapping> getLocationMappings();

    /**
     * Returns the local_id of a mapping that links this expense and location. Room yields 0 when
     * no such mapping exists.
     */
    @Query("SELECT local_id FROM locationmapping where expenseId = :expenseId AND locationId = :locationId")
    long isPresent(long expenseId, long locationId);
}
