/*
 * Stores holiday periods and reads back the ones that belong to one holiday, through a
 * HolidayPeriodDao taken from the injected database. Inserts go straight to the DAO. Reads load
 * all stored periods and filter them in memory by holiday id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.ArrayList;

import javax.inject.Inject;

public class HolidayPeriodRepo {

    HolidayPeriodDao holidayPeriodDao;

    DeclareeRepo declareeRepo;

    @Inject
    public HolidayPeriodRepo(DeclareeDatabase db){
        if (holidayPeriodDao == null){
            holidayPeriodDao = db.holidayPeriodDao();
        }

        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * insert Holiday Periods.
     * @param holidayPeriod
     */
    public long insertOrRelaceHolidayPeriod(HolidayPeriod holidayPeriod){
        // Returns the row id that the DAO gives for the stored period.
        return holidayPeriodDao.insertOrRelaceHolidayPeriod(holidayPeriod);
    }

    /**
     * Get all Holiday Periods
     * @param holidayLocalId
     */
    public ArrayList<HolidayPeriod> getAllHolidayPeriod(long holidayLocalId){
        ArrayList<HolidayPeriod> periods = new ArrayList<>(holidayPeriodDao.getHolidayPeriods()); // the DAO's getAllHolidayPeriod matches a period's own id
        // Keeps only periods whose holiday id is set and equal to the argument. For example,
        // periods with holiday ids 3, null and 5, filtered for 3, leave only the first. The null
        // test must come first because the Long is unboxed in the comparison.
        periods.removeIf(period -> period.getHolidayId() == null || period.getHolidayId() != holidayLocalId);
        return periods;
    }

    /**
     * Clear HolidayPeriods table
     */
    public int clearHolidayPeriodTable(){
        return holidayPeriodDao.clearHolidayPeriodTable();
    }

}
