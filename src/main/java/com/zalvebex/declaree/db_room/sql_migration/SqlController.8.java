package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.TimeSheetRow;

import java.util.ArrayList;

/**
 * Reads rows from the local database into POJOs.
 */
public class SqlController {


    String TAG = SqlController.class.getSimpleName();


    public ArrayList<MileageRates> getMileageRates(SQLiteDatabase database, String query) {
        ArrayList<MileageRates> mileageRates = new ArrayList<>();
        mileageRates.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                MileageRates rates = new MileageRates();
                rates.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                rates.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                rates.setName(cursor.getString(cursor.getColumnIndex("mileage_rate_name")));
                rates.setId(cursor.getLong(cursor.getColumnIndex("mileage_rate_id")));
                rates.setEnabled(cursor.getInt(cursor.getColumnIndex("mileage_rate_enable")) > 0);
                rates.setRate(cursor.getDouble(cursor.getColumnIndex("mileage_rate_rate")));
                rates.setUnit(cursor.getDouble(cursor.getColumnIndex("mileage_rate_unit")));
                rates.setCurrency(cursor.getString(cursor.getColumnIndex("mileage_rate_currency")));
                rates.setUntaxed(cursor.getDouble(cursor.getColumnIndex("mileage_rate_untaxed")));
                rates.setCategory(getCategoriesData(database, cursor.getInt(cursor.getColumnIndex("mileage_rate_category_id"))));
                rates.setGroups(getGroups(database, "mileage_rate_id", cursor.getInt(cursor.getColumnIndex("mileage_rate_id"))));
                mileageRates.add(rates);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return mileageRates;
    }

    public ArrayList<CompensationType> getCompensationTypes(SQLiteDatabase database, String query) {
        ArrayList<CompensationType> arrayList = new ArrayList<>();
        arrayList.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CompensationType compensationType = new CompensationType();
                compensationType.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                compensationType.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                compensationType.setName(cursor.getString(cursor.getColumnIndex("compensation_types_name")));
                compensationType.setId(cursor.getLong(cursor.getColumnIndex("compensation_types_id")));
                compensationType.setCategory_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_category_enable")) > 0);
                compensationType.setCategory_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_category_fixed")) > 0);
                compensationType.setCategory_required(cursor.getInt(cursor.getColumnIndex("compensation_types_category_required")) > 0);
                compensationType.setDescription_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_description_enable")) > 0);
                compensationType.setDescription_required(cursor.getInt(cursor.getColumnIndex("compensation_types_description_required")) > 0);
                compensationType.setEnabled(cursor.getInt(cursor.getColumnIndex("compensation_types_enable")) > 0);
                compensationType.setFiles_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_files_enabled")) > 0);
                compensationType.setFiles_required(cursor.getInt(cursor.getColumnIndex("compensation_types_files_required")) > 0);
                compensationType.setMax(cursor.getInt(cursor.getColumnIndex("compensation_types_max")));
                compensationType.setMin(cursor.getInt(cursor.getColumnIndex("compensation_types_min")));
                compensationType.setRate(cursor.getDouble(cursor.getColumnIndex("compensation_types_rate")));
                compensationType.setRate_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_rate_fixed")) > 0);
                compensationType.setStep(cursor.getDouble(cursor.getColumnIndex("compensation_types_step")));
                compensationType.setTag_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_enable")) > 0);
                compensationType.setTag_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_fixed")) > 0);
                compensationType.setTag_required(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_required")) > 0);
                compensationType.setUnit(cursor.getInt(cursor.getColumnIndex("compensation_types_unit")));
                compensationType.setType(cursor.getInt(cursor.getColumnIndex("type")));
                compensationType.setVat_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_vat_fixed")) > 0);
                compensationType.setNumber_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_number_fixed")) > 0);
                compensationType.setVat(getVatsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_vat_id"))));
                compensationType.setTag1(getTagsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_tag_id"))));
                compensationType.setTag2(getTagsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_tag2_id"))));
                compensationType.setCategory(getCategoriesData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_category_id"))));
                compensationType.setGroups(getGroups(database, "compensation_id", cursor.getInt(cursor.getColumnIndex("compensation_types_id"))));
                arrayList.add(compensationType);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return arrayList;
    }

    public ArrayList<TimeSheetRow> getRows(SQLiteDatabase database, long timesheetId) {
        ArrayList<TimeSheetRow> timeSheetRowList = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM tbl_row WHERE timesheet_id_local = " + timesheetId + " ORDER BY _id ASC", null);
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {
                TimeSheetRow timeSheetRow = new TimeSheetRow();
                long rowLocalId = cursor.getLong(cursor.getColumnIndex("_id"));
                timeSheetRow.setActivity(getActivity(database, cursor.getLong(cursor.getColumnIndex("activity_id"))));
                timeSheetRow.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                timeSheetRow.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                timeSheetRow.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                timeSheetRow.setTag1(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                timeSheetRow.setTag2(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                timeSheetRow.setEntries(getEntries(database, rowLocalId));
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                timeSheetRow.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                timeSheetRowList.add(timeSheetRow);
                cursor.moveToNext();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            Log.e(TAG, "get rows: ", e);

        }
        return timeSheetRowList;
    }

    public ArrayList<TimeSheetRow> getRowsByServerId(SQLiteDatabase database, long timesheetId) {
        ArrayList<TimeSheetRow> timeSheetRowList = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM tbl_row WHERE timesheet_id_server = " + timesheetId + " ORDER BY _id ASC", null);
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {
                TimeSheetRow timeSheetRow = new TimeSheetRow();
                long rowLocalId = cursor.getLong(cursor.getColumnIndex("_id"));
                timeSheetRow.setActivity(getActivity(database, cursor.getLong(cursor.getColumnIndex("activity_id"))));
                timeSheetRow.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                timeSheetRow.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                timeSheetRow.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                timeSheetRow.setTag1(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                timeSheetRow.setTag2(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                timeSheetRow.setEntries(getEntries(database, rowLocalId));
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                timeSheetRow.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                timeSheetRowList.add(timeSheetRow);
                cursor.moveToNext();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            Log.e(TAG, "get rows: ", e);
        }
        return timeSheetRowList;
    }

    public Origin getOrigin(SQLiteDatabase database, String id) {
        Origin origin = null;
        Cursor rawQuery = null;
        try {
            rawQuery = database.rawQuery("Select * from tbl_place where google_id LIKE ?", new String[]{"%" + id + "%"});
            try {
                rawQuery.moveToFirst();
                origin = new Origin();
                try {
                    origin.setId(rawQuery.getLong(rawQuery.getColumnIndex("id")));
                } catch (Exception ignored) {
                }
                origin.setLabel(rawQuery.getString(rawQuery.getColumnIndex("label")));
                origin.setCountry(rawQuery.getString(rawQuery.getColumnIndex("country")));
                origin.setCity(rawQuery.getString(rawQuery.getColumnIndex("city")));
                origin.setGoogleId(rawQuery.getString(rawQuery.getColumnIndex("google_id")));
                origin.setCountryCode(rawQuery.getString(rawQuery.getColumnIndex("countryCode")));
                origin.setTimezone(rawQuery.getString(rawQuery.getColumnIndex("timezone")));
                origin.setLatitude(rawQuery.getString(rawQuery.getColumnIndex("latitude")));
                origin.setLongitude(rawQuery.getString(rawQuery.getColumnIndex("longitude")));
                origin.setWhitelisted(rawQuery.getInt(rawQuery.getColumnIndex("whitelisted")) > 0);
                rawQuery.close();
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        } finally {
            if (rawQuery != null && !rawQuery.isClosed()) {
                rawQuery.close();
            }
        }

        return origin;
    }

    public Destination getDestination(SQLiteDatabase database, String id) {
        Destination destination = null;
        Cursor rawQuery = null;
        try {
            rawQuery = database.rawQuery("Select * from tbl_place where google_id LIKE ?", new String[]{"%" + id + "%"});
            rawQuery.moveToFirst();

            if (rawQuery != null && rawQuery.moveToFirst()) {
                destination = new Destination();

                try {
                    destination.setId(rawQuery.getLong(rawQuery.getColumnIndex("id")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                destination.setLabel(rawQuery.getString(rawQuery.getColumnIndex("label")));
                destination.setCountry(rawQuery.getString(rawQuery.getColumnIndex("country")));
                destination.setCity(rawQuery.getString(rawQuery.getColumnIndex("city")));
                destination.setGoogleId(rawQuery.getString(rawQuery.getColumnIndex("google_id")));
                destination.setCountryCode(rawQuery.getString(rawQuery.getColumnIndex("countryCode")));
                destination.setTimezone(rawQuery.getString(rawQuery.getColumnIndex("timezone")));
                destination.setLatitude(rawQuery.getString(rawQuery.getColumnIndex("latitude")));
                destination.setLongitude(rawQuery.getString(rawQuery.getColumnIndex("longitude")));
                destination.setWhitelisted(rawQuery.getInt(rawQuery.getColumnIndex("whitelisted")) > 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rawQuery != null && !rawQuery.isClosed()) {
                rawQuery.close();
            }
        }
        return destination;
    }

    public ArrayList<Journey> getJourney(SQLiteDatabase database, String columnName, long columnValue) {
        String str = "SELECT * FROM tbl_journey WHERE " + columnName + " = " + columnValue;
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(str, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Journey journey = new Journey();
                long journeyLocalId = cursor.getLong(cursor.getColumnIndex("_id"));
                journey.setId(cursor.getLong(cursor.getColumnIndex("id")));
                journey.setLocalizedDeparture(cursor.getString(cursor.getColumnIndex("localized_departure")));
                journey.setLocalizedArrival(cursor.getString(cursor.getColumnIndex("localized_arrival")));
                journey.setVehicle(cursor.getInt(cursor.getColumnIndex("vehicle")));
                journey.setOrigin(getOrigin(database, cursor.getString(cursor.getColumnIndex("origin_id"))));
                journey.setDestination(getDestination(database, cursor.getString(cursor.getColumnIndex("destination_id"))));
                journey.setDeparture(cursor.getString(cursor.getColumnIndex("departure")));
                journey.setArrival(cursor.getString(cursor.getColumnIndex("arrival")));
                journey.setDurationMinutes(cursor.getLong(cursor.getColumnIndex("duration_minutes")));
                journey.setReportId(cursor.getLong(cursor.getColumnIndex("report_id")));
                journey.setFlight(cursor.getString(cursor.getColumnIndex("flight")));
                journey.setSyncStatus(cursor.getInt(cursor.getColumnIndex("sync_status")));
                journey.setLocalReportId(cursor.getLong(cursor.getColumnIndex("local_report_id")));
                journey.setTransit(cursor.getInt(cursor.getColumnIndex("transit")) > 0);
                journey.setResource_id(cursor.getLong(cursor.getColumnIndex("resource")));
                try {
                    ArrayList<Resources> rs = getJourneyResource(database, journeyLocalId);
                    if (rs != null && rs.size() > 0) {
                        journey.setResource(rs.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                journeyArrayList.add(journey);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }
        return journeyArrayList;
    }

    /*
     * Journeys that are not linked to a local report.
     * */
    public ArrayList<Journey> getAllJourney(SQLiteDatabase database) {
        String str = "SELECT * FROM tbl_journey where report_id != -1 AND local_report_id <=0 OR local_report_id = NULL";
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(str, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Journey journey = new Journey();
                long journeyLocalId = cursor.getLong(cursor.getColumnIndex("_id"));
                journey.setId(cursor.getLong(cursor.getColumnIndex("id")));
                journey.setLocalizedDeparture(cursor.getString(cursor.getColumnIndex("localized_departure")));
                journey.setLocalizedArrival(cursor.getString(cursor.getColumnIndex("localized_arrival")));
                journey.setVehicle(cursor.getInt(cursor.getColumnIndex("vehicle")));
                journey.setOrigin(getOrigin(database, cursor.getString(cursor.getColumnIndex("origin_id"))));
                journey.setDestination(getDestination(database, cursor.getString(cursor.getColumnIndex("destination_id"))));
                journey.setDeparture(cursor.getString(cursor.getColumnIndex("departure")));
                journey.setArrival(cursor.getString(cursor.getColumnIndex("arrival")));
                journey.setDurationMinutes(cursor.getLong(cursor.getColumnIndex("duration_minutes")));
                journey.setReportId(cursor.getLong(cursor.getColumnIndex("report_id")));
                journey.setFlight(cursor.getString(cursor.getColumnIndex("flight")));
                journey.setSyncStatus(cursor.getInt(cursor.getColumnIndex("sync_status")));
                journey.setLocalReportId(cursor.getLong(cursor.getColumnIndex("local_report_id")));
                journey.setTransit(cursor.getInt(cursor.getColumnIndex("transit")) > 0);
                journey.setResource_id(cursor.getLong(cursor.getColumnIndex("resource")));
                try {
                    ArrayList<Resources> rs = getJourneyResource(database, journeyLocalId);
                    if (rs != null && rs.size() > 0) {
                        journey.setResource(rs.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                journeyArrayList.add(journey);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }
        return journeyArrayList;
    }

}
