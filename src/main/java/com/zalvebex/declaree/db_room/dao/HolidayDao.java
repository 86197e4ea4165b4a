/*
 * Declares Room access to the holiday table: list the holidays of one org, insert or replace a
 * single holiday and get its row id back, and delete every row.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.Holiday;

import java.util.List;

@Dao
public interface HolidayDao {
    @Query("SELECT * FROM holiday WHERE org_id =:orgId")
    public List<Holiday> getAllHolidays(long orgId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertOrReplaceHoliday(Holiday holiday);

    @Query("DELETE FROM holiday")
    int clearHolidayTable();

}
