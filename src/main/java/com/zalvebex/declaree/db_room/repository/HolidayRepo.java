/*
 * Stores holidays together with their periods, and reads an organization's holidays back with
 * their periods attached. It reaches HolidayPeriodRepo through the shared DeclareeRepo instance.
 * On write, the holiday row goes first so its local id can be stamped on each period. On read,
 * that repository is asked for each holiday's periods.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.ArrayList;

import javax.inject.Inject;

public class HolidayRepo {

    HolidayDao holidayDao;

    DeclareeRepo declareeRepo;

    @Inject
    public HolidayRepo(DeclareeDatabase db){
        if (holidayDao == null){
            holidayDao = db.holidayDao();
        }

        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Insert Holidays
     * @param holiday
     */
    public long insertOrReplaceHolidays(Holiday holiday){
        // The holiday must be inserted first. Its returned local id becomes the holidayId that
        // links each period, and it is also the value this method returns.
        long localId = holidayDao.insertOrReplaceHoliday(holiday);
        // A holiday with a null or empty period list is stored on its own, with no period rows.
        if (holiday.getHolidayPeriods() != null && holiday.getHolidayPeriods().size()>0){
            for (HolidayPeriod holidayPeriod : holiday.getHolidayPeriods()){
                holidayPeriod.setHolidayId(localId);
                declareeRepo.getHolidayPeriodRepo().insertOrRelaceHolidayPeriod(holidayPeriod);
            }
        }
        return localId;
    }

    /**
     * get All Holidays
     * @param organizationId
     */
    public ArrayList<Holiday> getAllHoliday(long organizationId){
        ArrayList<Holiday> holidays = (ArrayList<Holiday>) holidayDao.getAllHolidays(organizationId);
        if (holidays != null && holidays.size()>0){
            for (Holiday holiday : holidays){
                // Each holiday's periods are looked up by the holiday's getId() and replace
                // whatever list it held.
                holiday.setHolidayPeriods(declareeRepo.getHolidayPeriodRepo().getAllHolidayPeriod(holiday.getId()));
            }
            return holidays;
        }
        // An organization with no holidays yields null rather than an empty list, so callers must
        // check for null.
        return null;
    }

    /**
     * Clear Holidays Table
     */
    public int clearHolidayTable(){
        return holidayDao.clearHolidayTable();
    }


}
