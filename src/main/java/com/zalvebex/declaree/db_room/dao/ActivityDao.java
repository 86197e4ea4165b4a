/*
 * Room query interface for the Activity table, selecting rows by org_id or id, clearing or
 * deleting rows, and writing single entities.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.Activity;

import java.util.List;

@Dao
public interface ActivityDao {
    /**
     * Room returns the count of removed rows.
     */
    @Query("DELETE FROM Activity")
    int clearActivityTable();

    @Query("SELECT * FROM Activity WHERE org_id=:org_id")
    List<Activity> getActivities(long org_id);

    @Query("SELECT * FROM Activity")
    List<Activity> getActivities();

    @Query("DELETE FROM Activity where org_id=:org_id")
    void deleteByOrg(long org_id);

    @Query("SELECT * FROM Activity WHERE id=:id")
    Activity getActivity(long id);

    /**
     * Only rows of this organization whose id equals Integer.MAX_VALUE match.
     */
    @Query("SELECT * FROM Activity WHERE org_id=:org_id AND id=2147483647")
    List<Activity> getDefaultActivities(long org_id);


    /**
     * On a constraint conflict, the stored row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(Activity activity);

    @Delete
    void delete(Activity activity);
}
