package com.zalvebex.declaree.db_room.sql_migration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.ArrayList;

/**
 * Reads holiday and advance records from a SQLite database.
 */
public class SqlController {

    String TAG = SqlController.class.getSimpleName();

    private static ArrayList<Holiday> getAllHoliday(SQLiteDatabase database, long orgId) {

        ArrayList<Holiday> holidayArrayList = new ArrayList<>();

        Cursor cursor = null;

        String sql_statement = "SELECT * FROM tbl_holiday WHERE org_id = " + orgId;

        try {

            cursor = database.rawQuery(sql_statement, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {


                Holiday holiday = new Holiday();

                holiday.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
                holiday.setId(cursor.getLong(cursor.getColumnIndex("id")));
                holiday.setName(cursor.getString(cursor.getColumnIndex("name")));
                holiday.setOrgId(cursor.getLong(cursor.getColumnIndex("org_id")));

                holiday.setHolidayPeriods(getAllHolidayPeriod(database, holiday.getId()));

                holidayArrayList.add(holiday);

                cursor.moveToNext();
            }
        }
        catch (Exception error) {
            // Read errors yield the holidays collected so far
        }
        finally {

            if(cursor != null && !cursor.isClosed()) cursor.close();

        }

        return holidayArrayList;
    }

    private static ArrayList<HolidayPeriod> getAllHolidayPeriod(SQLiteDatabase database, long holidayId) {

        ArrayList<HolidayPeriod> holidayPeriodArrayList = new ArrayList<>();

        String sql_statement = "SELECT * FROM tbl_holiday_period WHERE holiday_id = " + holidayId;
        Cursor cursor = null;

        try {

            cursor = database.rawQuery(sql_statement, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                HolidayPeriod holiday_period = new HolidayPeriod();

                holiday_period.setId(cursor.getInt(cursor.getColumnIndex("id")));
                holiday_period.setStart(cursor.getString(cursor.getColumnIndex("start")));
                holiday_period.setEnd(cursor.getString(cursor.getColumnIndex("end")));
                holiday_period.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                holiday_period.setHolidayId(cursor.getLong(cursor.getColumnIndex("holiday_id")));

                holidayPeriodArrayList.add(holiday_period);

                cursor.moveToNext();
            }
        }
        catch (Exception error) {
            // Read errors yield the periods collected so far
        }
        finally {

            if(cursor != null && !cursor.isClosed()) cursor.close();

        }

        return holidayPeriodArrayList;
    }

    public ArrayList<Advances> getAllAdvances(SQLiteDatabase database) {

        String falseId = "-1";

        String sql_statement = "SELECT * FROM tbl_advances WHERE report_id != "
                + falseId + " AND " + "report_local_id <=0 OR report_local_id = NULL";
        return getAdvances(database, sql_statement);
    }

    private ArrayList<Advances> getReportAdvances(SQLiteDatabase database, String whereClause, long uuID) {

        String sql_statement = "SELECT * FROM tbl_advances WHERE " + whereClause + " = " + uuID;


        return getAdvances(database, sql_statement);
    }

}
