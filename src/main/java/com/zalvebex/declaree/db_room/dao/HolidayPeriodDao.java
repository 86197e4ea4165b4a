/*
 * Declares Room access to the holiday_period table. Periods can be inserted or replaced, deleted
 * all at once, listed in full, or fetched as a list filtered by one id value.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.List;

@Dao
public interface HolidayPeriodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertOrRelaceHolidayPeriod(HolidayPeriod holidayPeriod);

    @Query("DELETE FROM holiday_period")
    int clearHolidayPeriodTable();

    @Query("SELECT * FROM holiday_period")
    public List<HolidayPeriod> getHolidayPeriods();

    /**
     * Filters on the id column but still returns a list, which is empty when no period has that
     * id.
     */
    @Query("SELECT * FROM holiday_period WHERE id =:periodId")
    public List<HolidayPeriod> getAllHolidayPeriod(long periodId);
}
