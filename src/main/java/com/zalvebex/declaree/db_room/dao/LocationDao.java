/*
 * Declares Room access to the location table. A location can be found by its web id, local id,
 * coordinates with type, place id or description. It can also be inserted or replaced, have its
 * web id or time zone updated, be listed in full or up to a limit, and be counted by web id.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.Location;

import java.util.List;

@Dao
public interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertOrReplaceLocation(Location location);

    @Query("SELECT * FROM location WHERE WebLocationId=:locationId")
    public Location getLocationById(long locationId);

    @Query("SELECT * FROM location WHERE local_id=:locationId LIMIT 1")
    public Location getLocationByLocalId(long locationId);

    /**
     * The isPresent queries return local_id from the first match. Room yields 0 when no row
     * matches, so callers can treat 0 as absent.
     */
    @Query("SELECT local_id FROM location WHERE longitude=:longitude AND latitude=:latitude AND type=:type")
    public long isPresentByLatnLong(String longitude, String latitude, int type);

    @Query("SELECT local_id FROM location WHERE place_id=:id AND type=:type")
    public long isPresentByPlaceId(String id, int type);

    @Query("SELECT local_id FROM location WHERE description=:query AND type=:type")
    public long isPresentByQuery(String query, int type);

    @Query("SELECT * FROM location WHERE longitude=:longitude AND latitude=:latitude AND type=:type LIMIT 1")
    public Location getLocationByLatLong(String longitude, String latitude, int type);

    /**
     * Updates every row with these coordinates and type, not just one, so duplicates all receive
     * the same web id.
     */
    @Query("UPDATE location SET WebLocationId=:LocationId WHERE longitude=:longitude AND latitude=:latitude AND type=:type")
    public void updateLocationByLatLong(long LocationId, int type, String longitude, String latitude);

    @Query("DELETE FROM location")
    int clearLocationTable();

    @Query("SELECT * FROM location")
    public List<Location> getLocations();

    /**
     * Sorts by rowid, highest first, and caps the list at rowLimit rows. A limit of 5 returns at
     * most 5 locations.
     */
    @Query("SELECT * FROM location ORDER BY rowId DESC limit :rowLimit")
    public List<Location> getAllLocationRecent(int rowLimit);

    /**
     * Counts the rows whose WebLocationId equals the argument. It returns 0 when none do.
     */
    @Query("SELECT COUNT(rowId) FROM location WHERE WebLocationId=:fetchAll")
    public int getNumberOfRows(long fetchAll);

    /**
     * Sets the time zone on every row that shares the place id.
     */
    @Query("UPDATE location SET time_zone_id=:timeZoneId WHERE place_id=:id")
    public void updateTimeZone(String id, String timeZoneId);


}
