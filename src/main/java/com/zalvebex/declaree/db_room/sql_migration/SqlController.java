/*
 * Maps rows of the app's local SQLite tables into the pojo model objects, building each object
 * graph through nested lookups. Top-level readers such as getExpenseLocalData, getReports,
 * getTimeSheet, getAdvances, getAllUsers and getAllOrganization walk one table with a cursor. For
 * each row they call finder methods that issue further queries for tags, categories, users,
 * organizations, resources, custom field values and timesheet rows, and those finders call each
 * other in turn: getUserData calls getOrganization, which calls getAllCategories, which calls
 * getAllVats and getGroups. The only state shared between calls is the log tag. Every method
 * except getExpenseLocalData takes an already open database handle, and ids are spliced into the
 * SQL text as numbers. A zero or unmatched id usually produces a null object or an empty list
 * rather than an error.
 */
package com.zalvebex.declaree.db_room.sql_migration;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zalvebex.declaree.database.DB;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Allowance;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Modules;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Value;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads holiday and advance records from a SQLite database.
 * Reads rows from the local database into POJOs.
 */
public class SqlController {

    /**
     * Log tag for the Log.d and Log.e calls below; it holds the simple class name. Because it is
     * an instance field, the two static holiday readers cannot reference it, and neither of them
     * logs.
     */
    String TAG = SqlController.class.getSimpleName();

    /**
     * Returns the holiday rows of one organization, and attaches each holiday's periods by a
     * second query keyed by the holiday id just read. The organization readers call it with their
     * organization id. An unknown org id yields an empty list. An exception partway through keeps
     * the holidays already added, so callers can receive a partial list without any sign of the
     * failure.
     */
    private static ArrayList<Holiday> getAllHoliday(SQLiteDatabase database, long orgId) {

        ArrayList<Holiday> holidayArrayList = new ArrayList<>();

        Cursor cursor = null;

        // orgId is a primitive long, so concatenation always yields a plain numeric literal; for
        // example, orgId 42 produces "SELECT * FROM tbl_holiday WHERE org_id = 42".
        String sql_statement = "SELECT * FROM tbl_holiday WHERE org_id = " + orgId;

        try {

            cursor = database.rawQuery(sql_statement, null);

            // On an empty result, moveToFirst finds no row and isAfterLast reports true, so the
            // loop body never runs and the empty list is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {


                Holiday holiday = new Holiday();

                // The enabled column holds an integer; any value above zero counts as true, so 1
                // or 2 become true and 0 becomes false.
                holiday.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
                holiday.setId(cursor.getLong(cursor.getColumnIndex("id")));
                holiday.setName(cursor.getString(cursor.getColumnIndex("name")));
                holiday.setOrgId(cursor.getLong(cursor.getColumnIndex("org_id")));

                // The period query runs while this cursor is still open. It uses the id set on the
                // holiday just above, so setId must stay before this call.
                holiday.setHolidayPeriods(getAllHolidayPeriod(database, holiday.getId()));

                holidayArrayList.add(holiday);

                cursor.moveToNext();
            }
        }
        catch (Exception error) {
            // Read errors yield the holidays collected so far
        }
        finally {

            // Runs on both the normal and the exception path. The null check covers the case where
            // rawQuery threw before the cursor was assigned.
            if(cursor != null && !cursor.isClosed()) cursor.close();

        }

        return holidayArrayList;
    }

    /**
     * Reads all periods whose holiday_id matches, in whatever order the database returns them.
     * Start and end are kept as the stored strings without any parsing. Errors are swallowed
     * silently and the periods read so far are returned.
     */
    private static ArrayList<HolidayPeriod> getAllHolidayPeriod(SQLiteDatabase database, long holidayId) {

        ArrayList<HolidayPeriod> holidayPeriodArrayList = new ArrayList<>();

        String sql_statement = "SELECT * FROM tbl_holiday_period WHERE holiday_id = " + holidayId;
        Cursor cursor = null;

        try {

            // holidayId is a long, so the WHERE clause becomes a bare number, e.g. "holiday_id =
            // 5".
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

    /**
     * Selects the advances that match the filter below and hands the row mapping to getAdvances.
     * The result is a fresh list, possibly empty, and never null.
     */
    public ArrayList<Advances> getAllAdvances(SQLiteDatabase database) {

        // Kept as a string because it is concatenated straight into the SQL text.
        String falseId = "-1";

        // In SQL, AND binds tighter than OR, so the filter reads as (report_id != -1 AND
        // report_local_id <= 0) OR report_local_id IS NULL. For example, report_id 12 with
        // report_local_id 0 is returned, while report_id -1 with report_local_id 0 is not. Any row
        // whose report_local_id is NULL is returned whatever its report_id is.
        String sql_statement = "SELECT * FROM tbl_advances WHERE report_id != "
                + falseId + " AND " + "report_local_id <=0 OR report_local_id IS NULL";
        return getAdvances(database, sql_statement);
    }

    /**
     * Selects the advances of one report. whereClause is a column name, not a condition, and is
     * spliced into the SQL, so ("report_id", 57) gives "WHERE report_id = 57". getReports passes
     * report_id for reports with a positive server id, and report_local_id together with the local
     * _id otherwise.
     */
    private ArrayList<Advances> getReportAdvances(SQLiteDatabase database, String whereClause, long reportId) {

        String sql_statement = "SELECT * FROM tbl_advances WHERE " + whereClause + " = " + reportId;


        return getAdvances(database, sql_statement);
    }

    /**
     * Builds every locally stored expense together with its violations, tags, report, compensation
     * type, bill VAT lines, locations, allowance, resources and custom field values, each loaded
     * by nested queries. It obtains its own readable database from the context and closes only the
     * cursors, not the database. If a step outside the inner try blocks throws, the loop stops and
     * the expenses completed so far are returned.
     */
    public ArrayList<Expense> getExpenseLocalData(Context context) {
        SQLiteDatabase db = null;
        Cursor cursorExpense = null;
        Cursor cursorViolation = null;
        ArrayList<Expense> listExpense = new ArrayList<>();
        try {
            // The handle obtained here is passed to every nested lookup below, so they all read
            // from the same database.
            db = SqlDbHelper.getInstance(context).getReadableDatabase();
            cursorExpense = db.rawQuery("SELECT * FROM tbl_expense", null);
            // Standard cursor walk. moveToFirst on an empty table leaves isAfterLast true, so the
            // method returns an empty list.
            cursorExpense.moveToFirst();
            while (!cursorExpense.isAfterLast()) {
                Expense expense = new Expense();
                // Violations are linked through tbl_violation_mapping. They are matched on the
                // row's expense_id column, read as an int, and not on the local _id used by the
                // other child lookups further down.
                cursorViolation = db.rawQuery("SELECT * FROM tbl_violation " +
                        "JOIN tbl_violation_mapping ON ( tbl_violation.violation_id=  tbl_violation_mapping.violation_id)" +
                        " WHERE expense_id=" + cursorExpense.getInt(cursorExpense.getColumnIndex("expense_id")), null);
                cursorViolation.moveToFirst();
                // A fresh list per expense, so violations from one expense never carry over to the
                // next.
                ArrayList<Violations> listViolations = new ArrayList<>();
                while (!cursorViolation.isAfterLast()) {
                    Violations violations = new Violations();
                    violations.setEpochTime(cursorViolation.getString(cursorViolation.getColumnIndex("epoch_time")));
                    violations.setPulled(cursorViolation.getInt(cursorViolation.getColumnIndex("is_pulled")) > 0);
                    violations.setId(cursorViolation.getLong(cursorViolation.getColumnIndex("violation_id")));
                    violations.setType(cursorViolation.getInt(cursorViolation.getColumnIndex("violation_type")));
                    violations.setDescription(cursorViolation.getString(cursorViolation.getColumnIndex("violation_description")));

                    listViolations.add(violations);
                    cursorViolation.moveToNext();
                }
                // Closed per expense before the next iteration reassigns the variable. The finally
                // block only catches the cursor that was open when an exception skipped this line.
                cursorViolation.close();

                expense.setEpochTime(cursorExpense.getString(cursorExpense.getColumnIndex("epoch_time")));
                expense.setPath(cursorExpense.getString(cursorExpense.getColumnIndex("path")));
                expense.setUser_id(cursorExpense.getLong(cursorExpense.getColumnIndex("user_id")));
                expense.setExpenseId(cursorExpense.getLong(cursorExpense.getColumnIndex("expense_id")));
                expense.setType(cursorExpense.getInt(cursorExpense.getColumnIndex("expense_type")));
                // is_pulled is copied as the raw integer into the pull flag, not converted to a
                // boolean as violations do with the same column name.
                expense.setPull_flag(cursorExpense.getInt(cursorExpense.getColumnIndex("is_pulled")));
                expense.setHash(cursorExpense.getString(cursorExpense.getColumnIndex("expense_hash")));
                expense.setExpense_date(cursorExpense.getString(cursorExpense.getColumnIndex("expense_date")));
                expense.setCreation_date(cursorExpense.getString(cursorExpense.getColumnIndex("creation_date")));
                expense.setModified_date(cursorExpense.getString(cursorExpense.getColumnIndex("modified_date")));
                expense.setDescription(cursorExpense.getString(cursorExpense.getColumnIndex("description")));
                expense.setAmount(cursorExpense.getDouble(cursorExpense.getColumnIndex("amount")));
                expense.setValue(cursorExpense.getDouble(cursorExpense.getColumnIndex("value")));
                expense.setCurrency(cursorExpense.getString(cursorExpense.getColumnIndex("currency")));
                expense.setCharge(cursorExpense.getDouble(cursorExpense.getColumnIndex("charge")));
                // Stored as an integer; any positive value means a round trip.
                expense.setRoundtrip(cursorExpense.getInt(cursorExpense.getColumnIndex("roundTrip")) > 0);
                expense.setDistance(cursorExpense.getDouble(cursorExpense.getColumnIndex("distance")));
                expense.setUnit(cursorExpense.getDouble(cursorExpense.getColumnIndex("unit")));
                expense.setNumber(cursorExpense.getDouble(cursorExpense.getColumnIndex("number")));
                // The stored tag id is always kept. The tag object is only looked up for a
                // positive id, and a NULL column reads back as 0 from the cursor, so a missing tag
                // skips the query here.
                long tag1Id = cursorExpense.getLong(cursorExpense.getColumnIndex("tag1_id"));
                expense.setTagId(tag1Id);
                if (tag1Id > 0)
                    expense.setTag1(getTagsData(db, tag1Id));
                long tag2Id = cursorExpense.getLong(cursorExpense.getColumnIndex("tag2_id"));
                expense.setTag2Id(tag2Id);
                if (tag2Id > 0)
                    expense.setTag2(getTagsData(db, tag2Id));
                long tag3Id = cursorExpense.getLong(cursorExpense.getColumnIndex("tag3_id"));
                expense.setTag3Id(tag3Id);
                if (tag3Id > 0)
                    expense.setTag3(getTagsData(db, tag3Id));
                expense.setStatus(cursorExpense.getInt(cursorExpense.getColumnIndex("status")));
                expense.setViolations(listViolations);
                // The local report link takes precedence. A positive local_report_id loads the
                // report by its local _id (from 0). Otherwise a non-zero report_id loads it by
                // server report_id (from 1). For example, local_report_id 0 with report_id 57
                // attaches the report whose report_id is 57, and both at 0 leave the report unset.
                long local_report_id = cursorExpense.getLong(cursorExpense.getColumnIndex("local_report_id"));
                expense.setLocalReportId(local_report_id);
                // Read as an int and then widened to long for the setter. The same int value is
                // passed to the report lookup below.
                int report_id = cursorExpense.getInt(cursorExpense.getColumnIndex("report_id"));
                expense.setReportId((long) report_id);
                if (local_report_id > 0)
                    expense.setReport(getExpenseReportData(db, local_report_id, 0));
                else if (report_id != 0) {
                    expense.setReport(getExpenseReportData(db, report_id, 1));
                }
                expense.setCategoryId(cursorExpense.getLong(cursorExpense.getColumnIndex("category_id")));
                expense.setReimbursable(cursorExpense.getInt(cursorExpense.getColumnIndex("reimbursable")) > 0);
                expense.setOriginal_distance(cursorExpense.getDouble(cursorExpense.getColumnIndex("original_distance")));
                // getCompensationTypesData returns null when no compensation row has this id,
                // which includes id 0 from a NULL column.
                expense.setCompensation(getCompensationTypesData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("compensation_id"))));
                expense.setBillable(cursorExpense.getInt(cursorExpense.getColumnIndex("billable")) > 0);
                expense.setProjetId(cursorExpense.getLong(cursorExpense.getColumnIndex("project_id")));
                expense.setOrganization_id(cursorExpense.getLong(cursorExpense.getColumnIndex("organization_id")));
                expense.setPaymentMethodId(cursorExpense.getLong(cursorExpense.getColumnIndex("paymentMethod_id")));
                // Bill VAT lines, locations, resources and custom field values are all keyed by
                // the expense's local _id rather than by expense_id, so they stay attached even
                // before the expense has a server id.
                expense.setBill_vats(getBillVatData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("_id"))));
                expense.setPaymentMethodId(cursorExpense.getLong(cursorExpense.getColumnIndex("paymentMethod_id")));
                // These lookups run whatever the stored id is and set the tag objects again.
                // getTagsData returns null when no tag row matches, so an id of 0 leaves a null
                // tag after this point.
                expense.setTag1(getTagsData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("tag1_id"))));
                expense.setTag2(getTagsData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("tag2_id"))));
                expense.setTag3(getTagsData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("tag3_id"))));
                // The category is loaded for any id; an unmatched id leaves it null. The category
                // also brings its groups and VAT rates with it.
                expense.setCategory(getCategoriesData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("category_id"))));
                expense.setComment(cursorExpense.getString(cursorExpense.getColumnIndex("expense_comment")));
                expense.setExpenditure(cursorExpense.getInt(cursorExpense.getColumnIndex("expenditure")));
                expense.setParent_id(cursorExpense.getLong(cursorExpense.getColumnIndex("parent_id")));
                // A mileage rate is only attached when the id is nonzero. getMileageRateData
                // itself returns null for an id with no row.
                if (cursorExpense.getInt(cursorExpense.getColumnIndex("mileage_rate_id")) != 0)
                    expense.setMileage_rate(getMileageRateData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("mileage_rate_id"))));
                // Looked up even for id 0. getPaymentMethodData then returns null because no
                // payment method row matches.
                expense.setPayment_method(getPaymentMethodData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("paymentMethod_id"))));
                // Locations come through tbl_location_mapping, keyed by this expense's local _id.
                expense.setLocations(getAllLocation(db, cursorExpense.getInt(cursorExpense.getColumnIndex("_id"))));
                // Each optional child sits in its own try, so a failure there drops only that part
                // and the expense is still added. The allowance is matched on the string form of
                // expense_id. getAllowanceData returns an empty Allowance when no row matches.
                try {
                    expense.setAllowance(getAllowanceData(db, cursorExpense.getString(cursorExpense.getColumnIndex("expense_id"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ArrayList<Resources> listResources = getExpenseResources(db, cursorExpense.getInt(cursorExpense.getColumnIndex("_id")));
                    // An empty resource list is stored as null, so callers see null rather than an
                    // empty list for expenses without resources.
                    if (listResources == null || listResources.size() <= 0)
                        expense.setResources(null);
                    else
                        expense.setResources(listResources);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The column name expense_id_local tells the shared custom field reader which
                    // owner column to filter on. Reports and advances pass their own column names
                    // to the same method.
                    expense.setField_values(getExpenseCustomFieldValue(db, "expense_id_local", cursorExpense.getInt(cursorExpense.getColumnIndex("_id"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The country string is lowercased, e.g. "NL" becomes "nl". A NULL column
                    // leaves the country name unset.
                    if (cursorExpense.getString(cursorExpense.getColumnIndex("expense_country")) != null)
                        expense.setCountryName(cursorExpense.getString(cursorExpense.getColumnIndex("expense_country")).toLowerCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The expense is added only after all its children are loaded. An exception before
                // this point outside the inner try blocks loses this expense and ends the loop.
                listExpense.add(expense);
                cursorExpense.moveToNext();
            }


        } catch (Exception e) {
            // Any failure outside the per-field try blocks lands here. The returned list then
            // holds only the expenses completed before the failure.
            e.printStackTrace();
        } finally {
            // The violation cursor can still be open if the exception happened while violations
            // were being read.
            if (cursorViolation != null && !cursorViolation.isClosed()) {
                cursorViolation.close();
            }
            if (cursorExpense != null && !cursorExpense.isClosed()) {
                cursorExpense.close();
            }
        }


        // The returned list is never null, but it may be partial.
        return listExpense;

    }

    /**
     * Maps every row of an advances query supplied by the caller. The caller provides the full
     * SQL, and it must select tbl_advances columns such as _id, organization_id, category and
     * flag. Organization, first resource and user are each loaded inside their own try, so a
     * failure there leaves that part unset and keeps the advance. Any other failure ends the loop
     * and returns what has been collected.
     */
    public ArrayList<Advances> getAdvances(SQLiteDatabase db, String query) {
        ArrayList<Advances> advances = new ArrayList<>();
        Cursor advancesCursor = null;
        try {
            // The query is run as given, with no bound arguments, so callers build the complete
            // statement, including any values.
            advancesCursor = db.rawQuery(query, null);
            advancesCursor.moveToFirst();
            while (!advancesCursor.isAfterLast()) {
                Advances advance = new Advances();
                advance.setId(advancesCursor.getLong(advancesCursor.getColumnIndex("id")));
                try {
                    // Only positive organization ids are looked up. getOrganization loads the full
                    // organization graph, including tags, categories, VAT rates, payment methods,
                    // holidays and settings, once per advance.
                    if (advancesCursor.getLong(advancesCursor.getColumnIndex("organization_id")) > 0) {
                        advance.setOrganization(getOrganization(db, advancesCursor.getLong(advancesCursor.getColumnIndex("organization_id"))));
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                advance.setOrganizationId(advancesCursor.getLong(advancesCursor.getColumnIndex("organization_id")));
                advance.setRate(advancesCursor.getDouble(advancesCursor.getColumnIndex("rate")));
                advance.setReportId(advancesCursor.getLong(advancesCursor.getColumnIndex("report_id")));
                advance.setReportLocalId(advancesCursor.getLong(advancesCursor.getColumnIndex("report_local_id")));
                try {
                    // Resources are matched on the advance's local _id through
                    // tbl_resource_advance_mapping. Only the first resource found is kept on the
                    // advance.
                    ArrayList<Resources> resources = getAdvanceResource(db, advancesCursor.getLong(advancesCursor.getColumnIndex("_id")));
                    if (resources != null && resources.size() > 0) {
                        advance.setResources(resources.get(0));
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                try {
                    // A user lookup only for positive ids. user_id is read as an int here, though
                    // it is stored on the advance below as a long.
                    if (advancesCursor.getInt(advancesCursor.getColumnIndex("user_id")) > 0) {
                        advance.setUser(getUserData(db, advancesCursor.getInt(advancesCursor.getColumnIndex("user_id"))));
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Custom field values are keyed on advance_id_local equal to the local _id. This
                // call is outside the inner try blocks, so a failure in it would end the whole
                // loop.
                advance.setCustomFieldValues(getExpenseCustomFieldValue(db, "advance_id_local", advancesCursor.getInt(advancesCursor.getColumnIndex("_id"))));
                // The category column holds a category id. An id with no matching row gives a null
                // category.
                advance.setCategories(getCategoriesData(db, advancesCursor.getLong(advancesCursor.getColumnIndex("category"))));
                advance.setUserId(advancesCursor.getLong(advancesCursor.getColumnIndex("user_id")));
                advance.setValue(advancesCursor.getDouble(advancesCursor.getColumnIndex("value")));
                advance.setCurrency(advancesCursor.getString(advancesCursor.getColumnIndex("currency")));
                advance.setDate(advancesCursor.getString(advancesCursor.getColumnIndex("date")));
                advance.setDescription(advancesCursor.getString(advancesCursor.getColumnIndex("description")));
                advance.setAmount(advancesCursor.getDouble(advancesCursor.getColumnIndex("amount")));
                // flag is copied as the stored integer.
                advance.setFlag(advancesCursor.getInt(advancesCursor.getColumnIndex("flag")));
                advances.add(advance);
                advancesCursor.moveToNext();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally {
            if (advancesCursor!=null){
                if (!advancesCursor.isClosed()){
                    advancesCursor.close();
                }
            }
        }
        // Never null, and possibly partial if an exception ended the loop.
        return advances;
    }

    /**
     * Loads every report that is not a timesheet, with violations, approver, user, tags, payment
     * method, custom fields, history, advances and journeys. There is no try/finally here, so an
     * exception from the query or any nested lookup propagates to the caller.
     */
    public ArrayList<Report> getReports(SQLiteDatabase db) {
        // report_type != 'timesheet' evaluates to unknown for NULL in SQL, so the explicit IS NULL
        // clause is what includes reports with no type. The LIKE clause matches any type
        // containing "trip".
        Cursor reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE report_type!='timesheet' OR report_type IS NULL  OR report_type LIKE '%trip%' ", null);
        reportCursor.moveToFirst();
        // Each report gets its own violation list and its own nested objects; nothing is shared
        // between reports.
        ArrayList<Report> multiExpenseReport = new ArrayList<>();
        while (!reportCursor.isAfterLast()) {
            Report report = new Report();
            ArrayList<Violations> violations = new ArrayList<>();
            // Violations are matched on the stored report_id, read as an int, through
            // tbl_violation_mapping.
            Cursor violationCursor = db.rawQuery("SELECT * FROM tbl_violation JOIN tbl_violation_mapping ON (tbl_violation.violation_id= tbl_violation_mapping.violation_id) WHERE report_id=" + reportCursor.getInt(reportCursor.getColumnIndex("report_id")), null);
            violationCursor.moveToFirst();
            while (!violationCursor.isAfterLast()) {
                Violations violation = new Violations();
                violation.setEpochTime(violationCursor.getString(violationCursor.getColumnIndex("epoch_time")));
                violation.setPulled(violationCursor.getInt(violationCursor.getColumnIndex("is_pulled")) > 0);
                violation.setId(violationCursor.getLong(violationCursor.getColumnIndex("violation_id")));
                violation.setType(violationCursor.getInt(violationCursor.getColumnIndex("violation_type")));
                violation.setDescription(violationCursor.getString(violationCursor.getColumnIndex("violation_description")));
                violations.add(violation);
                violationCursor.moveToNext();
            }
            // The local _id is kept separately because reports without a server id are linked to
            // their advances and journeys through it. Custom field values always use the local
            // _id.
            long _Id = reportCursor.getLong(reportCursor.getColumnIndex("_id"));
            report.setEpochTime(reportCursor.getLong(reportCursor.getColumnIndex("epoch_time")));
            report.setUser_id(reportCursor.getLong(reportCursor.getColumnIndex("report_user_id")));
            long report_id=reportCursor.getLong(reportCursor.getColumnIndex("report_id"));
            report.setId(report_id);
            // Boolean columns are stored as integers; any value above zero means true.
            report.setDeleted(reportCursor.getInt(reportCursor.getColumnIndex("is_deleted")) > 0);
            report.setValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_value")));
            // The push flag takes the raw is_pulled integer.
            report.setPush_flag(reportCursor.getInt(reportCursor.getColumnIndex("is_pulled")));
            report.setVat(reportCursor.getDouble(reportCursor.getColumnIndex("report_vat")));
            report.setBillCount(reportCursor.getInt(reportCursor.getColumnIndex("report_bill_count")));
            report.setReimbursableValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_reimbursable_value")));
            report.setBillableValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_billable_value")));
            report.setHash(reportCursor.getString(reportCursor.getColumnIndex("report_hash")));
            report.setState(reportCursor.getInt(reportCursor.getColumnIndex("report_state")));
            report.setName(reportCursor.getString(reportCursor.getColumnIndex("report_name")));
            report.setCreation_date(reportCursor.getString(reportCursor.getColumnIndex("report_creation_date")));
            report.setModified_date(reportCursor.getString(reportCursor.getColumnIndex("report_modified_date")));
            report.setSubmission_date(reportCursor.getString(reportCursor.getColumnIndex("report_submission_date")));
            report.setApprover_id(reportCursor.getLong(reportCursor.getColumnIndex("report_approver_id")));
            // Tag ids are kept even when zero. The tag objects are only loaded for positive ids
            // and otherwise stay unset.
            long tag_id_1=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_1_id"));
            report.setTag1_id(tag_id_1);
            if (tag_id_1>0) {
                report.setTag1(getTagsData(db, tag_id_1));
            }
            long tag_id_2=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_2_id"));
            report.setTag2_id(tag_id_2);
            if (tag_id_2>0) {
                report.setTag2(getTagsData(db, tag_id_2));
            }
            long tag_id_3=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_3_id"));
            report.setTag3_id(tag_id_3);
            if (tag_id_3>0) {
                report.setTag3(getTagsData(db, tag_id_3));
            }
            // getUserData returns null when no user row matches, so an approver id of 0 leaves the
            // approver null. Each user found also loads its organization graph.
            report.setApprover(getUserData(db, reportCursor.getInt(reportCursor.getColumnIndex("report_approver_id"))));
            report.setPayment_method(getPaymentMethodData(db, reportCursor.getLong(reportCursor.getColumnIndex("payment_method_id"))));
            report.setViolations(violations);
            report.setUser(getUserData(db, reportCursor.getLong(reportCursor.getColumnIndex("report_user_id"))));
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", reportCursor.getLong(reportCursor.getColumnIndex("_id"))));
            // History is matched on the server report_id, not the local _id used for the custom
            // field values just above.
            report.setHistory_items(getReportHistories(db, reportCursor.getLong(reportCursor.getColumnIndex("report_id"))));
            report.setType(reportCursor.getString(reportCursor.getColumnIndex("report_type")));
            // A positive server id selects the server-side link columns. Otherwise the local _id
            // is used, and the two tables name that column differently. For example, report_id 0
            // with _id 7 loads advances WHERE report_local_id = 7 and journeys WHERE
            // local_report_id = 7.
            if (report_id>0) {
                report.setAdvances(getReportAdvances(db,"report_id",report_id));
                report.setJourneys(getJourney(db,"report_id",report_id));
            }else {
                report.setAdvances(getReportAdvances(db,"report_local_id",_Id));
                report.setJourneys(getJourney(db,"local_report_id",_Id));
            }
            // The violation cursor is closed only after every nested lookup for this report has
            // finished.
            violationCursor.close();
            multiExpenseReport.add(report);
            reportCursor.moveToNext();
        }
        // This close is reached only when the loop completes without an exception.
        if (!reportCursor.isClosed()){
            reportCursor.close();
        }
        return multiExpenseReport;
    }

    /**
     * Performs the same mapping as getReports but only for rows whose report_type is exactly
     * 'timesheet'. Instead of advances and journeys it attaches timesheet rows, found by the
     * report's local _id through getRows. Like getReports it has no try/finally, so exceptions
     * reach the caller.
     */
    public ArrayList<Report> getTimeSheet(SQLiteDatabase db) {
        // The equality test excludes NULL types, which getReports picks up instead, so the two
        // readers together cover all rows of tbl_report.
        Cursor reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE report_type='timesheet'", null);
        reportCursor.moveToFirst();
        ArrayList<Report> multiExpenseReport = new ArrayList<>();
        while (!reportCursor.isAfterLast()) {
            Report report = new Report();
            ArrayList<Violations> violations = new ArrayList<>();
            // Violations are looked up the same way as for expense reports: by the stored
            // report_id, read as an int.
            Cursor violationCursor = db.rawQuery("SELECT * FROM tbl_violation JOIN tbl_violation_mapping ON (tbl_violation.violation_id= tbl_violation_mapping.violation_id) WHERE report_id=" + reportCursor.getInt(reportCursor.getColumnIndex("report_id")), null);
            violationCursor.moveToFirst();
            while (!violationCursor.isAfterLast()) {
                Violations violation = new Violations();
                violation.setEpochTime(violationCursor.getString(violationCursor.getColumnIndex("epoch_time")));
                violation.setPulled(violationCursor.getInt(violationCursor.getColumnIndex("is_pulled")) > 0);
                violation.setId(violationCursor.getLong(violationCursor.getColumnIndex("violation_id")));
                violation.setType(violationCursor.getInt(violationCursor.getColumnIndex("violation_type")));
                violation.setDescription(violationCursor.getString(violationCursor.getColumnIndex("violation_description")));
                violations.add(violation);
                violationCursor.moveToNext();
            }
            // The local _id drives the row lookup below, because getRows filters on
            // timesheet_id_local.
            long _Id = reportCursor.getLong(reportCursor.getColumnIndex("_id"));
            report.setEpochTime(reportCursor.getLong(reportCursor.getColumnIndex("epoch_time")));
            report.setUser_id(reportCursor.getLong(reportCursor.getColumnIndex("report_user_id")));
            report.setId(reportCursor.getLong(reportCursor.getColumnIndex("report_id")));
            report.setValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_value")));
            report.setDeleted(reportCursor.getInt(reportCursor.getColumnIndex("is_deleted")) > 0);
            report.setPush_flag(reportCursor.getInt(reportCursor.getColumnIndex("is_pulled")));
            report.setVat(reportCursor.getDouble(reportCursor.getColumnIndex("report_vat")));
            report.setBillCount(reportCursor.getInt(reportCursor.getColumnIndex("report_bill_count")));
            report.setReimbursableValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_reimbursable_value")));
            report.setBillableValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_billable_value")));
            report.setHash(reportCursor.getString(reportCursor.getColumnIndex("report_hash")));
            report.setState(reportCursor.getInt(reportCursor.getColumnIndex("report_state")));
            report.setName(reportCursor.getString(reportCursor.getColumnIndex("report_name")));
            report.setCreation_date(reportCursor.getString(reportCursor.getColumnIndex("report_creation_date")));
            report.setModified_date(reportCursor.getString(reportCursor.getColumnIndex("report_modified_date")));
            report.setSubmission_date(reportCursor.getString(reportCursor.getColumnIndex("report_submission_date")));
            report.setApprover_id(reportCursor.getLong(reportCursor.getColumnIndex("report_approver_id")));
            long tag_id_1=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_1_id"));
            report.setTag1_id(tag_id_1);
            if (tag_id_1>0) {
                report.setTag1(getTagsData(db, tag_id_1));
            }
            long tag_id_2=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_2_id"));
            report.setTag2_id(tag_id_2);
            if (tag_id_2>0) {
                report.setTag2(getTagsData(db, tag_id_2));
            }
            long tag_id_3=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_3_id"));
            report.setTag3_id(tag_id_3);
            if (tag_id_3>0) {
                report.setTag3(getTagsData(db, tag_id_3));
            }
            report.setApprover(getUserData(db, reportCursor.getInt(reportCursor.getColumnIndex("report_approver_id"))));
            report.setPayment_method(getPaymentMethodData(db, reportCursor.getLong(reportCursor.getColumnIndex("payment_method_id"))));
            report.setViolations(violations);
            report.setUser(getUserData(db, reportCursor.getLong(reportCursor.getColumnIndex("report_user_id"))));
            // Custom field values use the local _id, while history uses the server report_id.
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", reportCursor.getLong(reportCursor.getColumnIndex("_id"))));
            report.setHistory_items(getReportHistories(db, reportCursor.getLong(reportCursor.getColumnIndex("report_id"))));
            report.setType(reportCursor.getString(reportCursor.getColumnIndex("report_type")));
            // Rows are always fetched by local _id here, whereas getExpenseReportData prefers the
            // server id when the report has one.
            report.setRows(getRows(db, _Id));
            violationCursor.close();
            multiExpenseReport.add(report);
            reportCursor.moveToNext();
        }
        if (!reportCursor.isClosed()){
            reportCursor.close();
        }
        return multiExpenseReport;
    }

    /**
     * Reads every allowance row with its values and region. Errors are swallowed without logging,
     * and the allowances built before the failure are returned.
     */
    public ArrayList<Allowance> getAllowances(SQLiteDatabase db) {
        ArrayList<Allowance> allowances = new ArrayList<>();
        Cursor allowanceCursor = null;
        try {
            allowanceCursor = db.rawQuery("SELECT * FROM tbl_allowances", null);
            allowanceCursor.moveToFirst();
            while (!allowanceCursor.isAfterLast()) {
                Allowance allowance = new Allowance();
                allowance.setCompensationTypeId(allowanceCursor.getLong(allowanceCursor.getColumnIndex("compensation_type_id")));
                allowance.setCurrency(allowanceCursor.getString(allowanceCursor.getColumnIndex("currency")));
                allowance.setId(allowanceCursor.getLong(allowanceCursor.getColumnIndex("id")));
                allowance.setExpenseId(allowanceCursor.getString(allowanceCursor.getColumnIndex("expense_id")));
                allowance.setStay_from(allowanceCursor.getString(allowanceCursor.getColumnIndex("stay_from")));
                allowance.setStay_to(allowanceCursor.getString(allowanceCursor.getColumnIndex("stay_to")));
                // region_id is read once as a long for the id and once as a string for the place
                // lookup. getOrigin matches that string anywhere inside google_id.
                allowance.setRegioinId(allowanceCursor.getLong(allowanceCursor.getColumnIndex("region_id")));
                // Values are joined on the allowance id set a few lines above, so setId must run
                // before this call.
                allowance.setValues(getValue(db, allowance.getId()));
                // getOrigin returns a non-null Origin with unset fields when no place matches, so
                // the region is rarely null here.
                allowance.setRegion(getOrigin(db, allowanceCursor.getString(allowanceCursor.getColumnIndex("region_id"))));
                allowances.add(allowance);
                allowanceCursor.moveToNext();
            }
        } catch (Exception ex) {
            // On error the allowances read so far are returned
        }finally {
            if (allowanceCursor!=null){
                if (!allowanceCursor.isClosed()){
                    allowanceCursor.close();
                }
            }
        }
        return allowances;
    }

    /**
     * Reads every timesheet row, whatever timesheet it belongs to, ordered by local _id. Each row
     * gets its activity, two tags and its entries. Errors are logged, and the rows completed so
     * far are returned.
     */
    public ArrayList<TimeSheetRow> getAllRows(SQLiteDatabase db) {
        ArrayList<TimeSheetRow> rows = new ArrayList<>();
        Cursor c=null;
        try {
            c = db.rawQuery("SELECT * FROM tbl_row ORDER BY _id ASC", null);
            // A fresh cursor sits before the first row, so a single moveToNext lands on the first
            // row, just as moveToFirst would. On an empty table, isAfterLast is then true.
            c.moveToNext();
            while (!c.isAfterLast()) {
                TimeSheetRow row = new TimeSheetRow();
                // The activity is matched on its server_id. getActivity returns null when no
                // activity has this id.
                row.setActivity(getActivity(db, c.getLong(c.getColumnIndex("activity_id"))));
                row.setActivityId(c.getLong(c.getColumnIndex("activity_id")));
                // The row's id field takes server_id, not the local _id. The local _id is used
                // only to find the entries.
                row.setId(c.getLong(c.getColumnIndex("server_id")));
                row.setTotal(c.getLong(c.getColumnIndex("total")));
                // Sync status is set twice. The value from the SyncStatus column is applied later
                // and is the one that remains.
                row.setSyncStatus(c.getInt(c.getColumnIndex("status")));
                // Tags are looked up even for id 0 and are then null.
                row.setTag1(getTagsData(db, c.getLong(c.getColumnIndex("tag1_id"))));
                row.setTag2(getTagsData(db, c.getLong(c.getColumnIndex("tag2_id"))));
                row.setEntries(getEntries(db, c.getLong(c.getColumnIndex("_id"))));
                row.setSyncStatus(c.getInt(c.getColumnIndex("SyncStatus")));
                row.setHash(c.getString(c.getColumnIndex("hash")));
                rows.add(row);
                c.moveToNext();
            }
        }catch (Exception e){
            Log.e(TAG, "get rows: ",e );
        }finally {
            if (c!=null){
                if (!c.isClosed()){
                    c.close();
                }
            }
        }
        return rows;
    }

    // from == 0 looks the report up by its local _id, otherwise by its server report_id
    private Report getExpenseReportData(SQLiteDatabase db, long reportId, int from) {
        // Loops over every matching row but keeps only the last report it builds. It returns null
        // when no row matches or when the matching row is a timesheet. The type filter here is
        // parenthesized, so the id condition applies to both of its branches. There is no
        // try/finally, so errors propagate to the caller.
        Report report = null;
        Cursor reportCursor = null;
        if (from == 0) {
            // For example, reportId 12 with from 0 runs "... WHERE _id =12 AND
            // (report_type!='timesheet' OR report_type IS NULL )".
            reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE _id =" + reportId + " AND (report_type!='timesheet' OR report_type IS NULL )", null);
        } else {
            reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE report_id =" + reportId + " AND (report_type!='timesheet' OR report_type IS NULL )", null);
        }
        reportCursor.moveToFirst();
        while (!reportCursor.isAfterLast()) {
            // A new object on each pass means that with duplicate matches, the earlier objects are
            // discarded.
            report = new Report();
            ArrayList<Violations> violations = new ArrayList<>();
            Cursor violationCursor = db.rawQuery("SELECT * FROM tbl_violation JOIN tbl_violation_mapping ON (tbl_violation.violation_id= tbl_violation_mapping.violation_id) WHERE report_id=" + reportCursor.getInt(reportCursor.getColumnIndex("report_id")), null);
            violationCursor.moveToFirst();
            while (!violationCursor.isAfterLast()) {
                Violations violation = new Violations();
                violation.setEpochTime(violationCursor.getString(violationCursor.getColumnIndex("epoch_time")));
                violation.setPulled(violationCursor.getInt(violationCursor.getColumnIndex("is_pulled")) > 0);
                violation.setId(violationCursor.getLong(violationCursor.getColumnIndex("violation_id")));
                violation.setType(violationCursor.getInt(violationCursor.getColumnIndex("violation_type")));
                violation.setDescription(violationCursor.getString(violationCursor.getColumnIndex("violation_description")));
                violations.add(violation);
                violationCursor.moveToNext();
            }
            // The local _id is read so that the timesheet row fallback below can use it.
            long _Id = reportCursor.getLong(reportCursor.getColumnIndex("_id"));
            report.setEpochTime(reportCursor.getLong(reportCursor.getColumnIndex("epoch_time")));
            report.setUser_id(reportCursor.getLong(reportCursor.getColumnIndex("report_user_id")));
            report.setId(reportCursor.getLong(reportCursor.getColumnIndex("report_id")));
            report.setValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_value")));
            report.setDeleted(reportCursor.getInt(reportCursor.getColumnIndex("is_deleted")) > 0);
            report.setPush_flag(reportCursor.getInt(reportCursor.getColumnIndex("is_pulled")));
            report.setVat(reportCursor.getDouble(reportCursor.getColumnIndex("report_vat")));
            report.setBillCount(reportCursor.getInt(reportCursor.getColumnIndex("report_bill_count")));
            report.setReimbursableValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_reimbursable_value")));
            report.setBillableValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_billable_value")));
            report.setHash(reportCursor.getString(reportCursor.getColumnIndex("report_hash")));
            report.setState(reportCursor.getInt(reportCursor.getColumnIndex("report_state")));
            report.setName(reportCursor.getString(reportCursor.getColumnIndex("report_name")));
            report.setCreation_date(reportCursor.getString(reportCursor.getColumnIndex("report_creation_date")));
            report.setModified_date(reportCursor.getString(reportCursor.getColumnIndex("report_modified_date")));
            report.setSubmission_date(reportCursor.getString(reportCursor.getColumnIndex("report_submission_date")));
            report.setApprover_id(reportCursor.getLong(reportCursor.getColumnIndex("report_approver_id")));
            long tag_id_1=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_1_id"));
            report.setTag1_id(tag_id_1);
            if (tag_id_1>0) {
                report.setTag1(getTagsData(db, tag_id_1));
            }
            long tag_id_2=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_2_id"));
            report.setTag2_id(tag_id_2);
            if (tag_id_2>0) {
                report.setTag2(getTagsData(db, tag_id_2));
            }
            long tag_id_3=reportCursor.getLong(reportCursor.getColumnIndex("report_tag_3_id"));
            report.setTag3_id(tag_id_3);
            if (tag_id_3>0) {
                report.setTag3(getTagsData(db, tag_id_3));
            }
            report.setApprover(getUserData(db, reportCursor.getInt(reportCursor.getColumnIndex("report_approver_id"))));
            report.setPayment_method(getPaymentMethodData(db, reportCursor.getLong(reportCursor.getColumnIndex("payment_method_id"))));
            report.setViolations(violations);
            report.setUser(getUserData(db, reportCursor.getLong(reportCursor.getColumnIndex("report_user_id"))));
            // Custom fields are matched on the local _id, and history on the server report_id, as
            // in getReports.
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", reportCursor.getLong(reportCursor.getColumnIndex("_id"))));
            report.setHistory_items(getReportHistories(db, reportCursor.getLong(reportCursor.getColumnIndex("report_id"))));
            report.setType(reportCursor.getString(reportCursor.getColumnIndex("report_type")));
            violationCursor.close();
            // Rows come by the server timesheet id when the report has a positive report_id, and
            // by the local _id otherwise. For example, report_id 0 with _id 7 uses getRows(db, 7).
            if (report.getId()>0) {
                report.setRows(getRowsByServerId(db, report.getId()));
            }else {
                report.setRows(getRows(db, _Id));
            }

            reportCursor.moveToNext();
        }
        if (!reportCursor.isClosed()){
            reportCursor.close();
        }
        // Null when nothing matched; otherwise the report built from the last matching row.
        return report;
    }

    /**
     * Loads one user by user_id along with everything the user references: selected organization,
     * the user they submit to (by a recursive call), default category, payment method, from and to
     * locations, three default tags and groups. It returns null if no row matches, and the last
     * row wins if several match. There is no catch, so exceptions propagate once the cursor is
     * closed.
     */
    private User getUserData(SQLiteDatabase db, long userId) {
        Log.d(TAG, "getUserData: sqlite DB userId-->" + userId);
        Cursor cursor = null;
        User user = null;
        try {
            // userId is a long, so the clause is a plain number. Id 0 simply finds no row, and the
            // method returns null.
            cursor = db.rawQuery("SELECT * FROM tbl_user WHERE user_id = " + userId, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                user = new User();
                user.setId(cursor.getLong(cursor.getColumnIndex("user_id")));
                user.setFullName(cursor.getString(cursor.getColumnIndex("user_full_name")));
                user.setEmail(cursor.getString(cursor.getColumnIndex("user_email")));
                user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                user.setFirst_name(cursor.getString(cursor.getColumnIndex("user_first_name")));
                user.setLast_name(cursor.getString(cursor.getColumnIndex("user_last_name")));
                user.setDefault_currency(cursor.getString(cursor.getColumnIndex("default_currency")));
                user.setDefault_country(cursor.getString(cursor.getColumnIndex("default_country")));
                // The id fields are filled first, and the lookups below then read them back
                // through the getters.
                user.setUser_selected_organization_id(cursor.getLong(cursor.getColumnIndex("user_selected_organization_id")));
                user.setSubmits_to_id(cursor.getLong(cursor.getColumnIndex("user_submit_to_id")));
                user.setCategory_id(cursor.getLong(cursor.getColumnIndex("user_default_category_id")));
                user.setDefault_payment_menthod_id(cursor.getLong(cursor.getColumnIndex("user_default_payment_id")));
                user.setDefaultFromLocationId(cursor.getLong(cursor.getColumnIndex("user_from_location_id")));
                user.setDefaultToLocationId(cursor.getLong(cursor.getColumnIndex("user_to_location_id")));
                user.setTag1Id(cursor.getLong(cursor.getColumnIndex("user_default_tag1_id")));
                user.setTag2Id(cursor.getLong(cursor.getColumnIndex("user_default_tag2_id")));
                user.setTag3Id(cursor.getLong(cursor.getColumnIndex("user_default_tag3_id")));

                // These getters return boxed Longs, which is why each is null-checked before being
                // compared with 0. A value of 0 means "no reference" and skips the lookup.
                if (user.getUser_selected_organization_id() != null && user.getUser_selected_organization_id() != 0) {
                    user.setSelected_organization(getOrganization(db, (user.getUser_selected_organization_id())));
                }
                if (user.getSubmits_to_id() != null && user.getSubmits_to_id() != 0) {
                    // Resolves the submit-to user by calling this same method, which runs that
                    // user's own full set of lookups. A chain A to B to C therefore loads three
                    // complete users.
                    user.setSubmits_to(getUserData(db, user.getSubmits_to_id()));
                }
                if (user.getCategory_id() != null && user.getCategory_id() != 0) {
                    user.setDefault_category(getCategoriesData(db, user.getCategory_id()));
                }
                if (user.getDefault_payment_menthod_id() != null && user.getDefault_payment_menthod_id() != 0) {
                    user.setDefault_payment_method(getPaymentMethodData(db, user.getDefault_payment_menthod_id()));
                }
                if (user.getDefaultFromLocationId() != null && user.getDefaultFromLocationId() != 0) {
                    // The from and to locations both go through getLocation, which matches on
                    // location_id and not on the local _id.
                    user.setDefault_from_location(getLocation(db, user.getDefaultFromLocationId()));
                }
                if (user.getDefaultToLocationId() != null && user.getDefaultToLocationId() != 0) {
                    user.setDefault_to_location(getLocation(db, user.getDefaultToLocationId()));
                }
                if (user.getTag1Id() != null && user.getTag1Id() != 0) {
                    user.setDefault_tag1(getTagsData(db, user.getTag1Id()));
                }
                if (user.getTag2Id() != null && user.getTag2Id() != 0) {
                    user.setDefault_tag2(getTagsData(db, user.getTag2Id()));
                }
                if (user.getTag3Id() != null && user.getTag3Id() != 0) {
                    user.setDefault_tag3(getTagsData(db, user.getTag3Id()));
                }
                // Groups are linked through tbl_group_mapping's user_id column.
                user.setGroups(getGroups(db, "user_id", cursor.getInt(cursor.getColumnIndex("user_id"))));
                cursor.moveToNext();
            }

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Null when no user row matched.
        return user;
    }

    /**
     * Reads all users with the same referenced objects as getUserData, with one difference. The
     * organization comes from getOrganizationOfUser, through the user-to-organization mapping
     * table, rather than from user_selected_organization_id. There is no catch, so a failing query
     * or lookup propagates and no list is returned.
     */
    public ArrayList<User> getAllUsers(SQLiteDatabase db) {
        Cursor cursor = null;
        ArrayList<User> userArrayList;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_user", null);
            cursor.moveToFirst();
            // Created only after the query succeeds. If rawQuery throws, the exception leaves the
            // method before any list exists.
            userArrayList = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                User user = new User();
                user.setId(cursor.getLong(cursor.getColumnIndex("user_id")));
                user.setFullName(cursor.getString(cursor.getColumnIndex("user_full_name")));
                user.setEmail(cursor.getString(cursor.getColumnIndex("user_email")));
                user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                user.setFirst_name(cursor.getString(cursor.getColumnIndex("user_first_name")));
                user.setLast_name(cursor.getString(cursor.getColumnIndex("user_last_name")));
                user.setDefault_currency(cursor.getString(cursor.getColumnIndex("default_currency")));
                user.setDefault_country(cursor.getString(cursor.getColumnIndex("default_country")));
                user.setUser_selected_organization_id(cursor.getLong(cursor.getColumnIndex("user_selected_organization_id")));
                user.setSubmits_to_id(cursor.getLong(cursor.getColumnIndex("user_submit_to_id")));
                user.setCategory_id(cursor.getLong(cursor.getColumnIndex("user_default_category_id")));
                user.setDefault_payment_menthod_id(cursor.getLong(cursor.getColumnIndex("user_default_payment_id")));
                user.setDefaultFromLocationId(cursor.getLong(cursor.getColumnIndex("user_from_location_id")));
                user.setDefaultToLocationId(cursor.getLong(cursor.getColumnIndex("user_to_location_id")));
                user.setTag1Id(cursor.getLong(cursor.getColumnIndex("user_default_tag1_id")));
                user.setTag2Id(cursor.getLong(cursor.getColumnIndex("user_default_tag2_id")));
                user.setTag3Id(cursor.getLong(cursor.getColumnIndex("user_default_tag3_id")));

                // Every user with a nonzero id gets the first organization mapped to them in
                // tbl_user_org_mapping. A user with no mapping gets null.
                if (user.getId() != null && user.getId() != 0) {
                    user.setSelected_organization(getOrganizationOfUser(db, user.getId()));
                }
                if (user.getSubmits_to_id() != null && user.getSubmits_to_id() != 0) {
                    // The submit-to user is loaded through getUserData, so it uses the selected
                    // organization id rather than the mapping table.
                    user.setSubmits_to(getUserData(db, user.getSubmits_to_id()));
                }
                if (user.getCategory_id() != null && user.getCategory_id() != 0) {
                    user.setDefault_category(getCategoriesData(db, user.getCategory_id()));
                }
                if (user.getDefault_payment_menthod_id() != null && user.getDefault_payment_menthod_id() != 0) {
                    user.setDefault_payment_method(getPaymentMethodData(db, user.getDefault_payment_menthod_id()));
                }
                if (user.getDefaultFromLocationId() != null && user.getDefaultFromLocationId() != 0) {
                    user.setDefault_from_location(getLocation(db, user.getDefaultFromLocationId()));
                }
                if (user.getDefaultToLocationId() != null && user.getDefaultToLocationId() != 0) {
                    user.setDefault_to_location(getLocation(db, user.getDefaultToLocationId()));
                }
                if (user.getTag1Id() != null && user.getTag1Id() != 0) {
                    user.setDefault_tag1(getTagsData(db, user.getTag1Id()));
                }
                if (user.getTag2Id() != null && user.getTag2Id() != 0) {
                    user.setDefault_tag2(getTagsData(db, user.getTag2Id()));
                }
                if (user.getTag3Id() != null && user.getTag3Id() != 0) {
                    user.setDefault_tag3(getTagsData(db, user.getTag3Id()));
                }
                user.setGroups(getGroups(db, "user_id", cursor.getInt(cursor.getColumnIndex("user_id"))));
                // Each user is added only after all lookups for it succeed.
                userArrayList.add(user);
                cursor.moveToNext();
            }

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return userArrayList;
    }

    /**
     * Finds a location by location_id. It returns null when no row matches, and the last row wins
     * on duplicates. Errors are printed, and the object built so far (or null) is returned.
     */
    private Location getLocation(SQLiteDatabase db, long id) {
        Location location = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_location WHERE location_id=" + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                location = new Location();
                location.setLocationId(cursor.getLong(cursor.getColumnIndex("location_id")));
                location.setQuery(cursor.getString(cursor.getColumnIndex("location_query")));
                location.setCity(cursor.getString(cursor.getColumnIndex("location_city")));
                location.setCountry(cursor.getString(cursor.getColumnIndex("location_country")));
                location.setAddress(cursor.getString(cursor.getColumnIndex("location_address")));
                location.setAddressNumber(cursor.getString(cursor.getColumnIndex("location_address_number")));
                // The order value is copied as stored. Nothing here sorts locations by it.
                location.setOrder(cursor.getInt(cursor.getColumnIndex("location_order")));
                location.setLatitude(cursor.getString(cursor.getColumnIndex("location_latitude")));
                location.setLongitude(cursor.getString(cursor.getColumnIndex("location_longitude")));
                location.setPlaceId(cursor.getString(cursor.getColumnIndex("location_place_id")));
                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return location;
    }

    /**
     * Finds one payment method by the id column payment_method__id, with two underscores. The cash
     * and private expenditure categories are loaded only for positive stored ids. There is no
     * catch, so errors propagate after the cursor is closed. It returns null when no row matches.
     */
    private PaymentMethod getPaymentMethodData(SQLiteDatabase db, long id) {
        Cursor cursor = null;
        PaymentMethod paymentMethod = null;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_payment_method WHERE payment_method__id=" + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                paymentMethod = new PaymentMethod();
                paymentMethod.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                paymentMethod.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                paymentMethod.setId(cursor.getLong(cursor.getColumnIndex("payment_method__id")));
                paymentMethod.setName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
                paymentMethod.setCode(cursor.getString(cursor.getColumnIndex("payment_method_code")));
                paymentMethod.setEnabled(cursor.getInt(cursor.getColumnIndex("payment_method_enable")) > 0);
                paymentMethod.setType(cursor.getInt(cursor.getColumnIndex("payment_method_type")));
                // The int read here decides whether to look the category up. The same column is
                // then read again for the lookup itself.
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_cash")) > 0) {
                    paymentMethod.setCategory_expenditure_cash(getCategoriesData(db, cursor.getInt(cursor.getColumnIndex("category_expenditure_cash"))));
                }
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_private")) > 0) {
                    paymentMethod.setCategory_expenditure_private(getCategoriesData(db, cursor.getInt(cursor.getColumnIndex("category_expenditure_private"))));
                }
                cursor.moveToNext();
            }

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return paymentMethod;
    }

    /**
     * Finds one category by categories_id with its groups and VAT rates. It returns null when
     * there is no row. Errors are printed, and the object built so far (or null) is returned. It
     * is public and is used by the payment method, mileage rate, compensation, user and local
     * setting readers.
     */
    public Categories getCategoriesData(SQLiteDatabase db, long id) {
        Cursor cursor = null;
        Categories categories = null;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_categories WHERE categories_id = " + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                categories = new Categories();
                categories.setId(cursor.getLong(cursor.getColumnIndex("categories_id")));
                categories.setEnabled(cursor.getInt(cursor.getColumnIndex("categories_enable")) > 0);
                categories.setExplanation(cursor.getString(cursor.getColumnIndex("categories_explanation")));
                categories.setName(cursor.getString(cursor.getColumnIndex("categories_name")));
                // Groups are linked through tbl_group_mapping's category_id column.
                categories.setGroups(getGroups(db, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                categories.setVatFixed(cursor.getInt(cursor.getColumnIndex("vat_fixed")) > 0);
                // VAT rates come from the category mapping table, not the organization one, and
                // are sorted by percentage ascending. For example, rates 21, 0 and 9 come back as
                // 0, 9, 21.
                String query = "SELECT * FROM tbl_vats JOIN tbl_vats_mapping_category ON (tbl_vats.vats_id= tbl_vats_mapping_category.vat_id) WHERE category_id=" + cursor.getInt(cursor.getColumnIndex("categories_id")) + " ORDER BY vats_percentage";
                categories.setVats(getAllVats(db, query));
                categories.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                categories.setResource_required(cursor.getInt(cursor.getColumnIndex("resource_required")) > 0);
                // types_string is stored as text and converted to a list of integers by
                // Helper.converStringToIntegerList.
                categories.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("types_string"))));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return categories;
    }

    /**
     * Finds one compensation type, with its VAT rate, two tags, category and groups resolved by
     * further queries. It returns null when no row matches. On an exception the error is printed,
     * and the partly filled object from the current row is still returned.
     */
    private CompensationType getCompensationTypesData(SQLiteDatabase db, int id) {
        String selectQuery = "SELECT * FROM tbl_compensation WHERE compensation_types_id=" + id;
        Cursor c = null;
        CompensationType compensationType = null;
        try {
            c = db.rawQuery(selectQuery, null);
            // looping through all rows, the last one is returned
            c.moveToFirst();
            while (!c.isAfterLast()) {
                compensationType = new CompensationType();
                compensationType.setEpochTime(c.getString(c.getColumnIndex("epoch_time")));
                compensationType.setPulled(c.getInt(c.getColumnIndex("is_pulled")) > 0);
                compensationType.setName(c.getString(c.getColumnIndex("compensation_types_name")));
                compensationType.setId(c.getLong(c.getColumnIndex("compensation_types_id")));
                compensationType.setCategory_enabled(c.getInt(c.getColumnIndex("compensation_types_category_enable")) > 0);
                compensationType.setCategory_fixed(c.getInt(c.getColumnIndex("compensation_types_category_fixed")) > 0);
                compensationType.setCategory_required(c.getInt(c.getColumnIndex("compensation_types_category_required")) > 0);
                compensationType.setDescription_enabled(c.getInt(c.getColumnIndex("compensation_types_description_enable")) > 0);
                compensationType.setDescription_required(c.getInt(c.getColumnIndex("compensation_types_description_required")) > 0);
                compensationType.setEnabled(c.getInt(c.getColumnIndex("compensation_types_enable")) > 0);
                compensationType.setFiles_enabled(c.getInt(c.getColumnIndex("compensation_types_files_enabled")) > 0);
                compensationType.setFiles_required(c.getInt(c.getColumnIndex("compensation_types_files_required")) > 0);
                compensationType.setMax(c.getInt(c.getColumnIndex("compensation_types_max")));
                compensationType.setMin(c.getInt(c.getColumnIndex("compensation_types_min")));
                compensationType.setRate(c.getDouble(c.getColumnIndex("compensation_types_rate")));
                compensationType.setRate_fixed(c.getInt(c.getColumnIndex("compensation_types_rate_fixed")) > 0);
                compensationType.setStep(c.getDouble(c.getColumnIndex("compensation_types_step")));
                compensationType.setTag_enabled(c.getInt(c.getColumnIndex("compensation_types_tag_enable")) > 0);
                compensationType.setTag_fixed(c.getInt(c.getColumnIndex("compensation_types_tag_fixed")) > 0);
                compensationType.setTag_required(c.getInt(c.getColumnIndex("compensation_types_tag_required")) > 0);
                compensationType.setUnit(c.getInt(c.getColumnIndex("compensation_types_unit")));
                compensationType.setType(c.getInt(c.getColumnIndex("type")));
                compensationType.setVat_fixed(c.getInt(c.getColumnIndex("compensation_types_vat_fixed")) > 0);
                compensationType.setNumber_fixed(c.getInt(c.getColumnIndex("compensation_types_number_fixed")) > 0);
                // The VAT, tag and category ids are passed as ints. A zero or unmatched id gives
                // null for that part without throwing.
                compensationType.setVat(getVatsData(db, c.getInt(c.getColumnIndex("compensation_types_vat_id"))));
                compensationType.setTag1(getTagsData(db, c.getInt(c.getColumnIndex("compensation_types_tag_id"))));
                compensationType.setTag2(getTagsData(db, c.getInt(c.getColumnIndex("compensation_types_tag2_id"))));
                compensationType.setCategory(getCategoriesData(db, c.getInt(c.getColumnIndex("compensation_types_category_id"))));
                // Groups are linked through tbl_group_mapping's compensation_id column.
                compensationType.setGroups(getGroups(db, "compensation_id", c.getInt(c.getColumnIndex("compensation_types_id"))));
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return compensationType;
    }

    /**
     * Returns the VAT lines of one expense through tbl_bill_vat_mapping, where expense_id holds
     * the expense's local _id (the caller passes _id). It returns an empty list when there are
     * none. There is no catch, so an exception propagates after the cursor is closed.
     */
    private ArrayList<BillVats> getBillVatData(SQLiteDatabase db, int id) {
        String selectQuery = " SELECT * FROM tbl_bill_vats JOIN tbl_bill_vat_mapping"
                + " ON (tbl_bill_vats._id = tbl_bill_vat_mapping.bill_vat_id)"
                + " WHERE expense_id=" + id;
        Cursor c = null;
        ArrayList<BillVats> billVatsArrayList = null;
        try {
            c = db.rawQuery(selectQuery, null);
            // looping through all rows adding to list
            c.moveToFirst();
            // The list is only created once the query has succeeded. If rawQuery throws, the
            // exception leaves the method.
            billVatsArrayList = new ArrayList<BillVats>();
            billVatsArrayList.clear();
            while (!c.isAfterLast()) {
                BillVats billVats = new BillVats();
                // The id comes from the bill_vats_id column, not from the _id used in the join.
                billVats.setId(c.getLong(c.getColumnIndex("bill_vats_id")));
                // Each line resolves its VAT rate with a separate query. An unmatched id gives a
                // null VAT.
                billVats.setVat(getVatsData(db, c.getInt(c.getColumnIndex("bill_vats_vat_id"))));
                billVats.setBase_amount(c.getDouble(c.getColumnIndex("bill_vats_base_amount")));
                billVats.setBase_value(c.getDouble(c.getColumnIndex("bill_vats_base_value")));
                billVats.setAmount(c.getDouble(c.getColumnIndex("bill_vats_amount")));
                billVats.setValue(c.getDouble(c.getColumnIndex("bill_vats_value")));
                billVats.setIsPulled(c.getInt(c.getColumnIndex("is_pulled")));
                billVatsArrayList.add(billVats);
                c.moveToNext();
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return billVatsArrayList;
    }

    /**
     * Finds one tag by tags_id with its groups. It returns null when no row matches, and the last
     * row wins on duplicates. There is no catch, so errors propagate after the cursor is closed.
     * It is public and is called from many readers here, often with id 0, which simply yields
     * null.
     */
    public Tags getTagsData(SQLiteDatabase db, long id) {
        String selectQuery = "SELECT * FROM tbl_tags WHERE tags_id=" + id;
        Cursor c = null;
        Tags tags = null;
        try {
            c = db.rawQuery(selectQuery, null);
            // looping through all rows, the last one is returned
            c.moveToFirst();
            while (!c.isAfterLast()) {
                tags = new Tags();
                tags.setEpochTime(c.getString(c.getColumnIndex("epoch_time")));
                tags.setPulled(c.getInt(c.getColumnIndex("is_pulled")) > 0);
                tags.setId(c.getLong(c.getColumnIndex("tags_id")));
                tags.setName(c.getString(c.getColumnIndex("tags_name")));
                tags.setEnabled(c.getInt(c.getColumnIndex("tags_enable")) > 0);
                tags.setIndex(c.getLong(c.getColumnIndex("tags_index")));
                tags.setExplanation(c.getString(c.getColumnIndex("tags_explanation")));
                tags.setHas_children(c.getInt(c.getColumnIndex("tags_has_children")) > 0);
                // tags_types is stored as text and converted to a list of integers by the same
                // Helper method used for categories.
                tags.setTypes(Helper.converStringToIntegerList(c.getString(c.getColumnIndex("tags_types"))));
                tags.setProof_required(c.getInt(c.getColumnIndex("proof_required")) > 0);
                tags.setParentId(c.getLong(c.getColumnIndex("tags_parent_id")));
                tags.setManagerId(c.getLong(c.getColumnIndex("tags_manger_id")));
                tags.setRecentTag(c.getInt(c.getColumnIndex("recent_tag")));
                // Groups are linked through tbl_group_mapping's tag_id column.
                tags.setGroups(getGroups(db, "tag_id", c.getInt(c.getColumnIndex("tags_id"))));
                c.moveToNext();
            }

        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return tags;
    }

    /**
     * Finds one mileage rate. Unlike most finders here, it reads only the first row and returns
     * null explicitly when there is none. Errors are printed, and the object built so far is
     * returned.
     */
    private MileageRates getMileageRateData(SQLiteDatabase db, int id) {
        String selectQuery = " SELECT * FROM tbl_mileage_rate WHERE mileage_rate_id=" + id;
        Cursor c = null;
        MileageRates mileageRates = null;
        try {
            c = db.rawQuery(selectQuery, null);
            // A return inside try still runs the finally block, so the cursor is closed on this
            // path too.
            if (!c.moveToFirst()) return null;
            mileageRates = new MileageRates();
            mileageRates.setEpochTime(c.getString(c.getColumnIndex("epoch_time")));
            mileageRates.setPulled(c.getInt(c.getColumnIndex("is_pulled")) > 0);
            mileageRates.setName(c.getString(c.getColumnIndex("mileage_rate_name")));
            mileageRates.setId(c.getLong(c.getColumnIndex("mileage_rate_id")));
            mileageRates.setEnabled(c.getInt(c.getColumnIndex("mileage_rate_enable")) > 0);
            mileageRates.setRate(c.getDouble(c.getColumnIndex("mileage_rate_rate")));
            mileageRates.setUnit(c.getDouble(c.getColumnIndex("mileage_rate_unit")));
            mileageRates.setCurrency(c.getString(c.getColumnIndex("mileage_rate_currency")));
            mileageRates.setUntaxed(c.getDouble(c.getColumnIndex("mileage_rate_untaxed")));
            // The category is loaded with its own groups and VAT list, so one mileage rate
            // triggers several queries.
            mileageRates.setCategory(getCategoriesData(db, c.getInt(c.getColumnIndex("mileage_rate_category_id"))));
            mileageRates.setGroups(getGroups(db, "mileage_rate_id", c.getInt(c.getColumnIndex("mileage_rate_id"))));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return mileageRates;
    }

    /**
     * Returns the locations attached to one expense through tbl_location_mapping, keyed by the
     * expense's local _id. Only tbl_location columns are selected, so location_id below is read
     * from the location table, not from the mapping. It returns an empty list when there are none,
     * or a partial list after a printed error.
     */
    private ArrayList<Location> getAllLocation(SQLiteDatabase db, int id) {
        ArrayList<Location> locationArrayList = new ArrayList<Location>();
        locationArrayList.clear();
        Cursor c = null;

        try {
            // The join matches tbl_location._id to the mapping's location_id, while the value
            // stored on each Location is tbl_location.location_id.
            String selectQuery = "SELECT tbl_location.* FROM tbl_location"
                    + " JOIN tbl_location_mapping"
                    + " ON (tbl_location._id = tbl_location_mapping.location_id)"
                    + " WHERE expense_id=" + id;
            c = db.rawQuery(selectQuery, null);
            // looping through all rows adding to list
            c.moveToFirst();
            while (!c.isAfterLast()) {

                Location location = new Location();
                location.setLocationId(c.getLong(c.getColumnIndex("location_id")));
                location.setQuery(c.getString(c.getColumnIndex("location_query")));
                location.setCity(c.getString(c.getColumnIndex("location_city")));
                location.setCountry(c.getString(c.getColumnIndex("location_country")));
                location.setAddress(c.getString(c.getColumnIndex("location_address")));
                location.setAddressNumber(c.getString(c.getColumnIndex("location_address_number")));
                location.setOrder(c.getInt(c.getColumnIndex("location_order")));
                location.setLatitude(c.getString(c.getColumnIndex("location_latitude")));
                location.setLongitude(c.getString(c.getColumnIndex("location_longitude")));
                location.setPlaceId(c.getString(c.getColumnIndex("location_place_id")));
                locationArrayList.add(location);
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return locationArrayList;
    }

    /**
     * Loads the allowance of one expense, with the expense id bound as a query parameter rather
     * than spliced into the SQL. It always returns an Allowance object: when no row matches, the
     * fields stay at their defaults. Only the first matching row is read.
     */
    private Allowance getAllowanceData(SQLiteDatabase db, String expenseid) {
        Allowance allowance = null;
        String selectQuery = "SELECT * FROM tbl_allowances WHERE expense_id = ?";
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, new String[]{expenseid});
            c.moveToFirst();
            // Created before the row check, which is why an expense with no allowance still gets a
            // non-null, empty Allowance.
            allowance = new Allowance();
            if (!c.isAfterLast()) {
                allowance.setCompensationTypeId(c.getLong(c.getColumnIndex("compensation_type_id")));
                allowance.setCurrency(c.getString(c.getColumnIndex("currency")));
                allowance.setId(c.getLong(c.getColumnIndex("id")));
                allowance.setExpenseId(c.getString(c.getColumnIndex("expense_id")));
                allowance.setStay_from(c.getString(c.getColumnIndex("stay_from")));
                allowance.setStay_to(c.getString(c.getColumnIndex("stay_to")));
                allowance.setRegioinId(c.getLong(c.getColumnIndex("region_id")));
                // Values are looked up by the allowance id set just above, so the order of these
                // two calls matters.
                allowance.setValues(getValue(db, allowance.getId()));
                String regionId = c.getString(c.getColumnIndex("region_id"));
                // getOrigin matches the region id as a substring of google_id.
                allowance.setRegion(getOrigin(db, regionId));


            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return allowance;
    }

    /**
     * Returns the groups linked to one owner through tbl_group_mapping. column names the owner
     * kind; the callers here pass user_id, category_id, tag_id, compensation_id, mileage_rate_id
     * and custom_field_option_id. The column name is spliced into the SQL as text. It returns an
     * empty list when nothing matches. There is no catch, so an unknown column name throws to the
     * caller.
     */
    public ArrayList<Groups> getGroups(SQLiteDatabase db, String column, int id) {
        Cursor c = null;
        // For example, ("tag_id", 3) produces "... WHERE tag_id=3".
        String selectQuery = "SELECT * FROM tbl_groups JOIN tbl_group_mapping ON "
                + "(tbl_groups.groups_id= tbl_group_mapping.group_id)" + " WHERE " + column + "=" + id;
        ArrayList<Groups> groupsArrayList = null;
        try {
            c = db.rawQuery(selectQuery, null);
            // looping through all rows adding to list
            c.moveToFirst();
            // Created after the query, so the list is null only if rawQuery throws, and in that
            // case the exception propagates anyway.
            groupsArrayList = new ArrayList<Groups>();
            while (!c.isAfterLast()) {
                Groups groups = new Groups();
                groups.setPulled(c.getInt(c.getColumnIndex("is_pulled")) > 0);
                groups.setEpochTime(c.getString(c.getColumnIndex("epoch_time")));
                groups.setName(c.getString(c.getColumnIndex("groups_name")));
                groups.setId(c.getLong(c.getColumnIndex("groups_id")));
                groupsArrayList.add(groups);
                c.moveToNext();
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return groupsArrayList;
    }

    /**
     * Maps the rows of any VAT query. Callers pass joins with tbl_vats_mapping (by organization)
     * or tbl_vats_mapping_category (by category), already ordered by percentage. There is no
     * catch, so errors reach the caller after the cursor is closed.
     */
    private ArrayList<Vats> getAllVats(SQLiteDatabase db, String query) {
        Cursor c = null;
        ArrayList<Vats> vatsModelArrayList = new ArrayList<Vats>();
        vatsModelArrayList.clear();
        try {
            c = db.rawQuery(query, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                Vats vatsModel = new Vats();
                vatsModel.setVatsId(c.getLong(c.getColumnIndex("vats_id")));
                vatsModel.setEnabled(c.getInt(c.getColumnIndex("vats_enable")) > 0);
                vatsModel.setPercentage(c.getDouble(c.getColumnIndex("vats_percentage")));
                vatsModel.setName(c.getString(c.getColumnIndex("vats_name")));
                vatsModel.setCountry(c.getString(c.getColumnIndex("vats_country")));
                vatsModelArrayList.add(vatsModel);
                c.moveToNext();
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return vatsModelArrayList;
    }

    /**
     * Finds one allowance component by id. It returns null when no row matches, because reading
     * from a cursor with no current row throws and the catch turns that into null. The finally
     * block still runs after that return and closes the cursor.
     */
    private Component getComponentData(SQLiteDatabase database, long componentId) {
        Cursor cursor = null;
        Component component;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_components WHERE id=" + componentId, null);
            cursor.moveToFirst();
            // No row check is made before reading. An empty result therefore fails on the first
            // getter and goes to the catch.
            component = new Component();
            component.setId(cursor.getLong(cursor.getColumnIndex("id")));
            component.setValue(cursor.getString(cursor.getColumnIndex("value_comp")));
            component.setType(cursor.getInt(cursor.getColumnIndex("type")));
            component.setTargetRate(cursor.getInt(cursor.getColumnIndex("target_rate")));
            component.setTripDurationGt(cursor.getInt(cursor.getColumnIndex("trip_duration_gt")));
            component.setTripDurationLt(cursor.getInt(cursor.getColumnIndex("trip_duration_lt")));
            component.setStayTimeGt(cursor.getString(cursor.getColumnIndex("stay_Time_Gt")));
            component.setStayTimeLt(cursor.getString(cursor.getColumnIndex("stay_Time_Lt")));
            component.setLastDayDurationGt(cursor.getInt(cursor.getColumnIndex("last_Day_Duration_Gt")));
            component.setLastDayDurationLt(cursor.getInt(cursor.getColumnIndex("last_Day_Duration_Lt")));
            component.setArrivalTimeGt(cursor.getString(cursor.getColumnIndex("arrival_Time_Gt")));
            component.setArrivalTimeLt(cursor.getString(cursor.getColumnIndex("arrival_Time_Lt")));
            component.setDepartureTimeGt(cursor.getString(cursor.getColumnIndex("departure_Time_Gt")));
            component.setDepartureTimeLt(cursor.getString(cursor.getColumnIndex("departure_Time_Lt")));
            component.setStayDurationGt(cursor.getInt(cursor.getColumnIndex("stay_duration_gt")));
            component.setStayDurationLt(cursor.getInt(cursor.getColumnIndex("stay_duration_lt")));
            component.setName(cursor.getString(cursor.getColumnIndex("name")));
            // All the flags below are stored as integers, where a value above zero means true.
            component.setNeverApply(cursor.getInt(cursor.getColumnIndex("never_apply")) > 0);
            component.setPerHour(cursor.getInt(cursor.getColumnIndex("per_hour")) > 0);
            component.setPrimary(cursor.getInt(cursor.getColumnIndex("primary_comp")) > 0);
            component.setSelected(cursor.getInt(cursor.getColumnIndex("selected")) > 0);
            component.setTravelDaysOnly(cursor.getInt(cursor.getColumnIndex("travel_days_only")) > 0);
            component.setPercentage(cursor.getInt(cursor.getColumnIndex("percentage")) > 0);
            component.setNonTravelDays(cursor.getInt(cursor.getColumnIndex("nonTravelDays")) > 0);
            component.setAppliedByDefault(cursor.getInt(cursor.getColumnIndex("applied_by_default")) > 0);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return component;
    }

    /**
     * Finds one VAT rate by vats_id. It collects every match into a local list but returns only
     * the last object built, or null when none match. There is no catch, so errors propagate after
     * the cursor is closed.
     */
    private Vats getVatsData(SQLiteDatabase database, int vatId) {
        ArrayList<Vats> vatsArrayList = new ArrayList<>();
        vatsArrayList.clear();
        Cursor cursor = null;
        Vats vats = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_vats WHERE vats_id=" + vatId, null);
            // looping through all rows and adding to list
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                vats = new Vats();
                vats.setVatsId(cursor.getLong(cursor.getColumnIndex("vats_id")));
                vats.setEnabled((cursor.getInt(cursor.getColumnIndex("vats_enable")) > 0));
                vats.setPercentage((cursor.getDouble(cursor.getColumnIndex("vats_percentage"))));
                vats.setName(cursor.getString(cursor.getColumnIndex("vats_name")));
                vats.setCountry(cursor.getString(cursor.getColumnIndex("vats_country")));
                vatsArrayList.add(vats);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return vats;
    }

    /**
     * Returns the values of one allowance. Each value loads its component through
     * getComponentData, which yields null for an unknown component id. The component id is read as
     * a long for the field and as an int for the lookup. Errors are printed, and the values read
     * so far are returned.
     */
    public ArrayList<Value> getValue(SQLiteDatabase database, long allowanceId) {
        ArrayList<Value> valuesArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_values WHERE allowance_id=" + allowanceId, null);
            // looping through all rows and adding to list
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Value value = new Value();
                value.setId(cursor.getLong(cursor.getColumnIndex("id")));
                value.setAllowanceId(cursor.getLong(cursor.getColumnIndex("allowance_id")));
                value.setComponentId(cursor.getLong(cursor.getColumnIndex("component_id")));
                value.setExpenseId(cursor.getString(cursor.getColumnIndex("expense_id")));
                value.setValue(cursor.getDouble(cursor.getColumnIndex("value")));
                // One extra query per value. A failure inside getComponentData is absorbed there
                // and shows up here as a null component.
                value.setComponent(getComponentData(database, cursor.getInt(cursor.getColumnIndex("component_id"))));
                valuesArrayList.add(value);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // return values list
        return valuesArrayList;
    }

    /**
     * Finds one custom field option by server_id, with its groups. It reads only the first row and
     * returns null when there is none or when an error occurs before the object is created.
     */
    public CustomFieldOptions getOption(SQLiteDatabase database, long optionId) {
        CustomFieldOptions customFieldOptions = null;
        Cursor cursor = null;
        Log.d(TAG, "getOption: ");
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_custom_field_options WHERE server_id = " + optionId, null);
            if (cursor.moveToFirst()) {

                customFieldOptions = new CustomFieldOptions();

                customFieldOptions.setFieldId(cursor.getLong(
                        cursor.getColumnIndex("field_id")));

                customFieldOptions.setServerId(cursor.getLong(
                        cursor.getColumnIndex("server_id")));

                customFieldOptions.setName(cursor.getString(
                        cursor.getColumnIndex("name")));

                customFieldOptions.setValue(cursor.getString(
                        cursor.getColumnIndex("value")));

                customFieldOptions.setEnabled(cursor.getInt(
                        cursor.getColumnIndex("enabled")) > 0);

                // Groups are linked through tbl_group_mapping's custom_field_option_id column,
                // using the option's server id.
                customFieldOptions.setGroups(getGroups(database,
                        "custom_field_option_id",
                        cursor.getInt(cursor.getColumnIndex("server_id"))));

            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return customFieldOptions;
    }

    /**
     * Returns the resources of one expense through tbl_resource_mapping, keyed by the expense's
     * local _id. Only tbl_resources columns are selected. It returns an empty list when there are
     * none, or a partial list after a printed error.
     */
    private ArrayList<Resources> getExpenseResources(SQLiteDatabase database, long expenseId) {

        Cursor cursor = null;
        ArrayList<Resources> resources = null;
        try {
            resources = new ArrayList<>();
            cursor = database.rawQuery("SELECT tbl_resources.* FROM tbl_resources"
                    + " JOIN tbl_resource_mapping ON (tbl_resources._id= tbl_resource_mapping.resource_id) WHERE "
                    + "expense_id=" + expenseId, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Resources resources1 = new Resources();

                // resource_id is read from the tbl_resources columns, because the query selects
                // only that table.
                resources1.setResourceId(cursor.getLong(cursor.getColumnIndex("resource_id")));
                resources1.setIsPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")));
                resources1.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                resources1.setContent_type(cursor.getString(cursor.getColumnIndex("resource_content_type")));
                resources1.setHash((cursor.getString(cursor.getColumnIndex("resource_hash"))));
                resources1.setHeight((cursor.getInt(cursor.getColumnIndex("resource_height"))));
                resources1.setWidth((cursor.getInt(cursor.getColumnIndex("resource_width"))));
                resources1.setSize((cursor.getLong(cursor.getColumnIndex("resource_size"))));
                resources1.setName((cursor.getString(cursor.getColumnIndex("resource_name"))));
                resources1.setProvider_name((cursor.getString(cursor.getColumnIndex("resource_provider_name"))));
                resources.add(resources1);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return resources;
    }

    /**
     * Returns the custom field values owned by one expense, report or advance. AttId names the
     * owner column (callers pass expense_id_local, report_id_local and advance_id_local) and is
     * spliced into the SQL. For example, ("report_id_local", 7) gives "WHERE (
     * report_id_local=7)". Each value resolves its option through getOption, which returns null
     * when no option has that id.
     */
    public ArrayList<CustomFieldValue> getExpenseCustomFieldValue(SQLiteDatabase database, String AttId, long expenseOrRport) {

        ArrayList<CustomFieldValue> customFieldValueArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            Log.d(TAG, "getExpenseCustomFieldValue: " + expenseOrRport);
            cursor = database.rawQuery("SELECT * FROM tbl_custum_field_value WHERE " +
                    "( " + AttId + "=" + expenseOrRport + ")", null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                CustomFieldValue customFieldValue = new CustomFieldValue();

                customFieldValue.setField_id(cursor.getLong(
                        cursor.getColumnIndex("field_id")));


                // The value's id is taken from server_id. The local owner ids are copied
                // separately below.
                customFieldValue.setId(cursor.getLong(
                        cursor.getColumnIndex("server_id")));


                // The column name User_id has a capital U. SQLite column names are
                // case-insensitive, but the cursor lookup uses the name as written here.
                customFieldValue.setUserId(cursor.getLong(
                        cursor.getColumnIndex("User_id")));

                customFieldValue.setExpenseIdServer(cursor.getLong(
                        cursor.getColumnIndex("expense_id_server")));

                customFieldValue.setExpenseIdLocal(cursor.getLong(
                        cursor.getColumnIndex("expense_id_local")));

                // Kept in a local because it is used both for setOptionId and for the getOption
                // lookup below.
                long optionID = cursor.getLong(
                        cursor.getColumnIndex("option_id"));
                customFieldValue.setOptionId(optionID);

                customFieldValue.setReportIdServer(cursor.getLong(
                        cursor.getColumnIndex("report_id_server")));
                customFieldValue.setReportIdLocal(cursor.getLong(
                        cursor.getColumnIndex("report_id_local")));

                customFieldValue.setAdvanceIdServer(cursor.getLong(
                        cursor.getColumnIndex("advance_id_server")));
                customFieldValue.setAdvanceIdLocal(cursor.getLong(
                        cursor.getColumnIndex("advance_id_local")));


                // One option query per value. For an option id of 0, getOption finds no row and
                // returns null.
                customFieldValue.setOption(getOption(database, optionID));
                customFieldValue.setValue(cursor.getString(
                        cursor.getColumnIndex("value")));
                customFieldValueArrayList.add(customFieldValue);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return customFieldValueArrayList;
    }

    /**
     * Returns the resources of one advance through tbl_resource_advance_mapping, keyed by the
     * advance's local _id. The full query text is logged at debug level. It returns an empty list
     * when there are none, or a partial list after a printed error.
     */
    private ArrayList<Resources> getAdvanceResource(SQLiteDatabase database, long advanceId) {
        ArrayList<Resources> resources = null;
        Cursor cursor = null;
        try {
            resources = new ArrayList<>();
            resources.clear();

            String query = "SELECT tbl_resources.* FROM tbl_resources"
                    + " JOIN tbl_resource_advance_mapping ON (tbl_resources._id= tbl_resource_advance_mapping.resource_id) WHERE "
                    + "advance_id=" + advanceId;
            Log.d(TAG, "getAdvanceResource: " + query);

            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Resources resources1 = new Resources();
                // Maps the same columns as the expense and journey resource readers.
                resources1.setResourceId(cursor.getLong(cursor.getColumnIndex("resource_id")));
                resources1.setIsPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")));
                resources1.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                resources1.setContent_type(cursor.getString(cursor.getColumnIndex("resource_content_type")));
                resources1.setHash((cursor.getString(cursor.getColumnIndex("resource_hash"))));
                resources1.setHeight((cursor.getInt(cursor.getColumnIndex("resource_height"))));
                resources1.setWidth((cursor.getInt(cursor.getColumnIndex("resource_width"))));
                resources1.setSize((cursor.getLong(cursor.getColumnIndex("resource_size"))));
                resources1.setName((cursor.getString(cursor.getColumnIndex("resource_name"))));
                resources1.setProvider_name((cursor.getString(cursor.getColumnIndex("resource_provider_name"))));
                resources.add(resources1);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return resources;
    }

    /**
     * Loads one organization by organization_id. Its tags, categories, tag levels, VAT rates,
     * payment methods, mileage rates and compensation types are each filled through a join on that
     * organization's mapping table before the scalar columns are copied. Holidays and settings are
     * looked up with the organizationId argument. It returns null when no row matches. After an
     * exception past object creation, the partly filled organization is returned.
     */
    public Organization getOrganization(SQLiteDatabase database, long organizationId) {
        Cursor cursor = null;
        Organization organization = null;
        try {

            cursor = database.rawQuery("SELECT * FROM tbl_organization WHERE organization_id=" + organizationId, null);
            // Only the first matching row is used.
            if (cursor.moveToFirst()) {
                organization = new Organization();

                // The id in these list queries is read back from the row as an int rather than
                // taken from the argument.
                String tagsQuery = "SELECT * FROM tbl_tags JOIN tbl_tag_mapping"
                        + " ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id)"
                        + " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name";

                // Tags are sorted by name; categories, payment methods, mileage rates and
                // compensation types are sorted by name below, and VAT rates by percentage.
                ArrayList<Tags> tags = getAllTags(database, tagsQuery);


                // Each category pulls its own groups and VAT list, so this one call runs two extra
                // queries per category.
                ArrayList<Categories> categories = getAllCategories(database, "SELECT * FROM tbl_categories JOIN tbl_categories_mapping"
                        + " ON (tbl_categories.categories_id= tbl_categories_mapping.category_id)"
                        + " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");


                ArrayList<TagLevel> tagLevels = getAllTagLevel(database, "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping"
                        + " ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id)"
                        + " WHERE tbl_tag_level_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")));


                ArrayList<Vats> vats = getAllVats(database, "SELECT * FROM tbl_vats JOIN tbl_vats_mapping"
                        + " ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id)"
                        + " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");

                ArrayList<PaymentMethod> paymentMethods = getAllPaymentMethod(database, "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping"
                        + " ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id)"
                        + " WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY payment_method_name");


                ArrayList<MileageRates> mileageRates = getMileageRates(database,
                        "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping"
                                + " ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id)"
                                + " WHERE organization_id=" +
                                cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");


                // The organization_id filter names the mapping table explicitly in this join and
                // in the tag level join.
                ArrayList<CompensationType> compensationTypes = getCompensationTypes(database,
                        "SELECT * FROM tbl_compensation JOIN tbl_compensation_types_mapping"
                                + " ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id)"
                                + " WHERE tbl_compensation_types_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id"))
                                + " ORDER BY compensation_types_name");


                organization.setPulled((cursor.getInt(cursor.getColumnIndex("is_pulled"))) > 0);

                organization.setEpochTime((cursor.getString(cursor.getColumnIndex("epoch_time"))));

                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));

                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));

                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));

                organization.setCategories(categories);

                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));

                organization.setCompensation_types(compensationTypes);

                organization.setDisabled((cursor.getInt(cursor.getColumnIndex("organization_disabled"))) > 0);

                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));

                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));

                organization.setExpired((cursor.getInt(cursor.getColumnIndex("organization_expired"))) > 0);

                organization.setPayment_methods(paymentMethods);

                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));

                organization.setTag_levels(tagLevels);


                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));

                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));

                organization.setVats(vats);

                organization.setTags(tags);

                organization.setMileage_rates(mileageRates);

                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));

                organization.setCustom_workflow(cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) > 0);

                // Holidays use the static reader, which swallows its own errors and returns a
                // possibly partial list.
                organization.setHolidays(getAllHoliday(database, organizationId));

                // getSettings returns null when there is no setting row for this id, or on an
                // error.
                organization.setSettings(getSettings(database, organizationId));


            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return organization;
    }

    // Loads organizations together with their related lists (tags, categories, tag levels,
    // VAT rates, payment methods, mileage rates and compensation types) from the local
    // database, and reads report history rows.
    public Organization getOrganizationOfUser(SQLiteDatabase database, long userId) {
        // Loads the first organization mapped to the user in tbl_user_org_mapping, joining
        // organization_id to m_org_id and filtering on m_user_id. It is filled with the same lists
        // as getOrganization. If several organizations are mapped, only the row the database
        // returns first is used. It returns null when there is none.
        Cursor cursor = null;
        Organization organization = null;
        try {
            cursor = database.rawQuery(
                    "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= "
                            + userId,
                    null);
            // Only the first row is read. Use getAllOrganization for every organization mapped to
            // the user.
            if (cursor.moveToFirst()) {
                organization = new Organization();
                ArrayList<Tags> tags = getAllTags(database,
                        "SELECT * FROM tbl_tags JOIN tbl_tag_mapping ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name");
                ArrayList<Categories> categories = getAllCategories(database,
                        "SELECT * FROM tbl_categories JOIN tbl_categories_mapping ON (tbl_categories.categories_id= tbl_categories_mapping.category_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");
                ArrayList<TagLevel> tagLevels = getAllTagLevel(database,
                        "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id) WHERE tbl_tag_level_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")));
                ArrayList<Vats> vats = getAllVats(database,
                        "SELECT * FROM tbl_vats JOIN tbl_vats_mapping ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");
                ArrayList<PaymentMethod> paymentMethods = getAllPaymentMethod(database,
                        "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY payment_method_name");
                ArrayList<MileageRates> mileageRates = getMileageRates(database,
                        "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");
                ArrayList<CompensationType> compensationTypes = getCompensationTypes(database,
                        "SELECT * FROM tbl_compensation JOIN tbl_compensation_types_mapping ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id) WHERE tbl_compensation_types_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY compensation_types_name");
                organization.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                organization.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));
                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));
                organization.setCategories(categories);
                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));
                organization.setCompensation_types(compensationTypes);
                organization.setDisabled(cursor.getInt(cursor.getColumnIndex("organization_disabled")) > 0);
                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));
                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));
                organization.setExpired(cursor.getInt(cursor.getColumnIndex("organization_expired")) > 0);
                organization.setPayment_methods(paymentMethods);
                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));
                organization.setTag_levels(tagLevels);
                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));
                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));
                organization.setVats(vats);
                organization.setTags(tags);
                organization.setMileage_rates(mileageRates);
                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));
                // The ternary yields true for any stored value above zero, the same as the > 0
                // tests elsewhere.
                organization.setCustom_workflow(cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) <= 0
                        ? false : true);
                // Holidays and settings are looked up by the id just copied from the row, because
                // this method receives only the user id.
                organization.setHolidays(getAllHoliday(database, organization.getOrganizationId()));
                organization.setSettings(getSettings(database, organization.getOrganizationId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organization;
    }

    /**
     * Loads every organization mapped to a user, each filled as in getOrganizationOfUser. It
     * returns an empty list when there is no mapping. After a printed error, it returns the
     * organizations completed so far.
     */
    public ArrayList<Organization> getAllOrganization(SQLiteDatabase database, long userId) {
        ArrayList<Organization> organizations = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(
                    "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= "
                            + userId,
                    null);
            // moveToNext from the initial position reads the first row, and it returns false when
            // the rows run out, so no separate moveToFirst is needed.
            while (cursor.moveToNext()) {
                Organization organization = new Organization();
                ArrayList<Tags> tags = getAllTags(database,
                        "SELECT * FROM tbl_tags JOIN tbl_tag_mapping ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name");
                ArrayList<Categories> categories = getAllCategories(database,
                        "SELECT * FROM tbl_categories JOIN tbl_categories_mapping ON (tbl_categories.categories_id= tbl_categories_mapping.category_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");
                ArrayList<TagLevel> tagLevels = getAllTagLevel(database,
                        "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id) WHERE tbl_tag_level_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")));
                ArrayList<Vats> vats = getAllVats(database,
                        "SELECT * FROM tbl_vats JOIN tbl_vats_mapping ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");
                ArrayList<PaymentMethod> paymentMethods = getAllPaymentMethod(database,
                        "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY payment_method_name");
                ArrayList<MileageRates> mileageRates = getMileageRates(database,
                        "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");
                ArrayList<CompensationType> compensationTypes = getCompensationTypes(database,
                        "SELECT * FROM tbl_compensation JOIN tbl_compensation_types_mapping ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id) WHERE tbl_compensation_types_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY compensation_types_name");
                organization.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                organization.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));
                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));
                organization.setCategories(categories);
                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));
                organization.setCompensation_types(compensationTypes);
                organization.setDisabled(cursor.getInt(cursor.getColumnIndex("organization_disabled")) > 0);
                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));
                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));
                organization.setExpired(cursor.getInt(cursor.getColumnIndex("organization_expired")) > 0);
                organization.setPayment_methods(paymentMethods);
                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));
                organization.setTag_levels(tagLevels);
                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));
                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));
                organization.setVats(vats);
                organization.setTags(tags);
                organization.setMileage_rates(mileageRates);
                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));
                organization.setCustom_workflow(cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) <= 0
                        ? false : true);
                organization.setHolidays(getAllHoliday(database, organization.getOrganizationId()));
                organization.setSettings(getSettings(database, organization.getOrganizationId()));
                // An organization is added only once all its lists and settings have been loaded.
                organizations.add(organization);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organizations;
    }

    /**
     * Maps a tag level query supplied by the caller. It returns an empty list when nothing
     * matches. After a printed error it returns a partial list.
     */
    private ArrayList<TagLevel> getAllTagLevel(SQLiteDatabase database, String query) {
        ArrayList<TagLevel> tagLevels = null;
        Cursor cursor = null;
        try {
            tagLevels = new ArrayList<>();
            tagLevels.clear();
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TagLevel tagLevel = new TagLevel();
                tagLevel.setId(cursor.getLong(cursor.getColumnIndex("tags_level_id")));
                tagLevel.setName(cursor.getString(cursor.getColumnIndex("tags_level_name")));
                tagLevel.setIndex(cursor.getInt(cursor.getColumnIndex("tags_level_index")));
                tagLevel.setRequired(cursor.getInt(cursor.getColumnIndex("required")) > 0);
                tagLevels.add(tagLevel);
                cursor.moveToNext();
            }
            // The cursor is closed inside the try as well. The isClosed check in finally then
            // skips a second close.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return tagLevels;
    }

    /**
     * Maps a tag query supplied by the caller, loading groups for each tag. The organization id
     * comes from the query's organization_id column, which the organization readers' mapping joins
     * supply. It returns an empty list when nothing matches, or a partial list after a printed
     * error.
     */
    private ArrayList<Tags> getAllTags(SQLiteDatabase database, String query) {
        ArrayList<Tags> tags = null;
        Cursor cursor = null;
        try {
            tags = new ArrayList<>();
            tags.clear();
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Tags tag = new Tags();
                tag.setId(cursor.getLong(cursor.getColumnIndex("tags_id")));
                tag.setEnabled(cursor.getInt(cursor.getColumnIndex("tags_enable")) > 0);
                tag.setExplanation(cursor.getString(cursor.getColumnIndex("tags_explanation")));
                tag.setHas_children(cursor.getInt(cursor.getColumnIndex("tags_has_children")) > 0);
                tag.setIndex(cursor.getLong(cursor.getColumnIndex("tags_index")));
                tag.setName(cursor.getString(cursor.getColumnIndex("tags_name")));
                tag.setParentId(cursor.getLong(cursor.getColumnIndex("tags_parent_id")));
                tag.setManagerId(cursor.getLong(cursor.getColumnIndex("tags_manger_id")));
                // One groups query per tag, keyed by tag_id.
                tag.setGroups(getGroups(database, "tag_id", cursor.getInt(cursor.getColumnIndex("tags_id"))));
                tag.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                tag.setRecentTag(cursor.getInt(cursor.getColumnIndex("recent_tag")));
                tag.setOrg_id(cursor.getInt(cursor.getColumnIndex("organization_id")));
                tag.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("tags_types"))));
                tags.add(tag);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return tags;
    }

    /**
     * Maps a category query supplied by the caller. For each category it loads groups and the
     * category-specific VAT rates. It returns an empty or partial list on no match or error.
     */
    private ArrayList<Categories> getAllCategories(SQLiteDatabase database, String query) {
        ArrayList<Categories> categories = new ArrayList<>();
        ArrayList<Vats> vats = new ArrayList<>();
        Cursor cursor = null;
        categories.clear();
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Categories category = new Categories();
                category.setId(cursor.getLong(cursor.getColumnIndex("categories_id")));
                category.setEnabled(cursor.getInt(cursor.getColumnIndex("categories_enable")) > 0);
                category.setExplanation(cursor.getString(cursor.getColumnIndex("categories_explanation")));
                category.setName(cursor.getString(cursor.getColumnIndex("categories_name")));
                category.setGroups(getGroups(database, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                category.setVatFixed(cursor.getInt(cursor.getColumnIndex("vat_fixed")) > 0);
                category.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                category.setResource_required(cursor.getInt(cursor.getColumnIndex("resource_required")) > 0);
                category.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("types_string"))));
                // The same per-category VAT query that getCategoriesData uses, ordered by
                // percentage.
                category.setVats(getAllVats(database,
                        "SELECT * FROM tbl_vats JOIN tbl_vats_mapping_category ON (tbl_vats.vats_id= tbl_vats_mapping_category.vat_id) WHERE category_id="
                        + cursor.getInt(cursor.getColumnIndex("categories_id")) + " ORDER BY vats_percentage"));
                categories.add(category);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return categories;
    }

    /**
     * Maps a payment method query supplied by the caller. As in getPaymentMethodData, the
     * expenditure categories are loaded only for positive stored ids. Errors are printed, and the
     * methods read so far are returned.
     */
    private ArrayList<PaymentMethod> getAllPaymentMethod(SQLiteDatabase database, String query) {
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        Cursor cursor = null;
        paymentMethods.clear();
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PaymentMethod paymentMethod = new PaymentMethod();
                paymentMethod.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                paymentMethod.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                paymentMethod.setId(cursor.getLong(cursor.getColumnIndex("payment_method__id")));
                paymentMethod.setName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
                paymentMethod.setCode(cursor.getString(cursor.getColumnIndex("payment_method_code")));
                paymentMethod.setEnabled(cursor.getInt(cursor.getColumnIndex("payment_method_enable")) > 0);
                paymentMethod.setType(cursor.getInt(cursor.getColumnIndex("payment_method_type")));
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_cash")) > 0) {
                    paymentMethod.setCategory_expenditure_cash(
                            getCategoriesData(database, cursor.getLong(cursor.getColumnIndex("category_expenditure_cash"))));
                }
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_private")) > 0) {
                    paymentMethod.setCategory_expenditure_private(
                            getCategoriesData(database, cursor.getLong(cursor.getColumnIndex("category_expenditure_private"))));
                }
                paymentMethods.add(paymentMethod);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return paymentMethods;
    }

    /**
     * Returns the history rows of one report, matched on the server report_id. Actor and subject
     * are each resolved to a full user through getUserData, which can in turn load an organization
     * graph. On an exception the cursor is closed and the partial list is returned without
     * logging.
     */
    private ArrayList<ReportHistory> getReportHistories(SQLiteDatabase database, long reportId) {
        ArrayList<ReportHistory> histories = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_report_history WHERE report_id = " + reportId, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ReportHistory history = new ReportHistory();
                history.setAction(cursor.getLong(cursor.getColumnIndex("action")));
                // actor is read as an int and subject as a long. Both go to the same user lookup.
                history.setActor(getUserData(database, cursor.getInt(cursor.getColumnIndex("actor"))));
                history.setSubject(getUserData(database, cursor.getLong(cursor.getColumnIndex("subject"))));
                history.setDate(cursor.getString(cursor.getColumnIndex("date")));
                history.setTranskey(cursor.getString(cursor.getColumnIndex("transkey")));
                history.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
                history.setCustom1(cursor.getString(cursor.getColumnIndex("custom1")));
                history.setCustom2(cursor.getString(cursor.getColumnIndex("custom2")));
                history.setCustom3(cursor.getString(cursor.getColumnIndex("custom3")));
                histories.add(history);
                cursor.moveToNext();
            }
            // Closed on the normal path. The catch block handles closing only when an exception
            // interrupted reading.
            cursor.close();
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return histories;
    }

    /**
     * Maps a mileage rate query supplied by the caller. Each rate loads its category and its
     * groups. It returns an empty or partial list on no match or error.
     */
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
            // Closed on success; the finally block's isClosed check then skips a second close.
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

    /**
     * Maps a compensation type query supplied by the caller, reading the same columns as
     * getCompensationTypesData. It loads VAT, two tags, category and groups for each row. It
     * returns an empty or partial list on no match or error.
     */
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
                // Four nested lookups per compensation type. Any zero id gives a null part rather
                // than an error.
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

    /**
     * Returns the rows of one timesheet, matched on its local id (timesheet_id_local) and ordered
     * by local _id. Entries are looked up by each row's own local _id. The cursor is closed only
     * when reading finishes normally. Errors are logged, and the rows built so far are returned.
     */
    public ArrayList<TimeSheetRow> getRows(SQLiteDatabase database, long timesheetId) {
        ArrayList<TimeSheetRow> timeSheetRowList = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM tbl_row WHERE timesheet_id_local = " + timesheetId + " ORDER BY _id ASC", null);
            // moveToNext from the initial position reaches the first row, the same as moveToFirst.
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {
                TimeSheetRow timeSheetRow = new TimeSheetRow();
                // The local _id is captured before the nested calls because the entries are keyed
                // on it, while the row's id field takes server_id.
                long rowLocalId = cursor.getLong(cursor.getColumnIndex("_id"));
                timeSheetRow.setActivity(getActivity(database, cursor.getLong(cursor.getColumnIndex("activity_id"))));
                timeSheetRow.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                timeSheetRow.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                timeSheetRow.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                timeSheetRow.setTag1(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                timeSheetRow.setTag2(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                timeSheetRow.setEntries(getEntries(database, rowLocalId));
                // This second sync status assignment, from the SyncStatus column, is the value the
                // row keeps.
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

    /**
     * Performs the same mapping as getRows but filters on timesheet_id_server. Entries are still
     * matched by each row's local _id. Rows found by server id therefore still bring their locally
     * stored entries.
     */
    public ArrayList<TimeSheetRow> getRowsByServerId(SQLiteDatabase database, long timesheetId) {
        ArrayList<TimeSheetRow> timeSheetRowList = new ArrayList<>();
        try {
            // For example, timesheetId 88 selects the rows WHERE timesheet_id_server = 88, in
            // ascending local _id order.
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

    /**
     * Finds a place whose google_id contains id anywhere, using LIKE with % on both sides; for
     * example, id "abc" also matches "xabcx". The value is bound as a parameter, but any % or _
     * inside it still act as LIKE wildcards. A null id becomes the text "null" through
     * concatenation. When no row matches, an Origin is still returned with unset fields. Null is
     * returned only if the query itself fails.
     */
    public Origin getOrigin(SQLiteDatabase database, String id) {
        Origin origin = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("Select * from tbl_place where google_id LIKE ?", new String[]{"%" + id + "%"});
            try {
                // The return value of moveToFirst is not checked. With no match, the reads below
                // throw, and the inner catch ignores that, leaving the empty Origin.
                cursor.moveToFirst();
                origin = new Origin();
                try {
                    // A failure reading id is ignored on its own, so the remaining fields are
                    // still filled when a row exists.
                    origin.setId(cursor.getLong(cursor.getColumnIndex("id")));
                } catch (Exception ignored) {
                }
                origin.setLabel(cursor.getString(cursor.getColumnIndex("label")));
                origin.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                origin.setCity(cursor.getString(cursor.getColumnIndex("city")));
                origin.setGoogleId(cursor.getString(cursor.getColumnIndex("google_id")));
                origin.setCountryCode(cursor.getString(cursor.getColumnIndex("countryCode")));
                origin.setTimezone(cursor.getString(cursor.getColumnIndex("timezone")));
                origin.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                origin.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                origin.setWhitelisted(cursor.getInt(cursor.getColumnIndex("whitelisted")) > 0);
                // Closed early on success. The finally block's isClosed check then skips a second
                // close.
                cursor.close();
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return origin;
    }

    /**
     * Performs the same substring place lookup as getOrigin, but returns null when nothing
     * matches, because the object is created only after moveToFirst succeeds. Errors are printed,
     * and the object built so far (or null) is returned.
     */
    public Destination getDestination(SQLiteDatabase database, String id) {
        Destination destination = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("Select * from tbl_place where google_id LIKE ?", new String[]{"%" + id + "%"});
            cursor.moveToFirst();

            // The second moveToFirst repositions to the same first row and returns false on an
            // empty result, which is what skips object creation.
            if (cursor != null && cursor.moveToFirst()) {
                destination = new Destination();

                try {
                    destination.setId(cursor.getLong(cursor.getColumnIndex("id")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                destination.setLabel(cursor.getString(cursor.getColumnIndex("label")));
                destination.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                destination.setCity(cursor.getString(cursor.getColumnIndex("city")));
                destination.setGoogleId(cursor.getString(cursor.getColumnIndex("google_id")));
                destination.setCountryCode(cursor.getString(cursor.getColumnIndex("countryCode")));
                destination.setTimezone(cursor.getString(cursor.getColumnIndex("timezone")));
                destination.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                destination.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                destination.setWhitelisted(cursor.getInt(cursor.getColumnIndex("whitelisted")) > 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return destination;
    }

    /**
     * Returns the journeys whose columnName equals columnValue. The column name is spliced into
     * the SQL; getReports passes report_id or local_report_id. Origin and destination are resolved
     * from the stored place id strings, and only the first linked resource is kept. It returns an
     * empty or partial list on no match or error.
     */
    public ArrayList<Journey> getJourney(SQLiteDatabase database, String columnName, long columnValue) {
        String str = "SELECT * FROM tbl_journey WHERE " + columnName + " = " + columnValue;
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(str, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Journey journey = new Journey();
                // The local _id is kept because the resource mapping uses it, while the journey's
                // id field takes the id column.
                long journeyLocalId = cursor.getLong(cursor.getColumnIndex("_id"));
                journey.setId(cursor.getLong(cursor.getColumnIndex("id")));
                journey.setLocalizedDeparture(cursor.getString(cursor.getColumnIndex("localized_departure")));
                journey.setLocalizedArrival(cursor.getString(cursor.getColumnIndex("localized_arrival")));
                journey.setVehicle(cursor.getInt(cursor.getColumnIndex("vehicle")));
                // An origin id with no matching place still yields a non-null, empty Origin, while
                // the destination lookup below gives null in the same case.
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
                    // The resource lookup has its own try, so a failure there leaves the resource
                    // unset and keeps the journey.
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
        // AND binds tighter than OR, so this reads as (report_id != -1 AND local_report_id <= 0)
        // OR local_report_id IS NULL, the same shape as the advances filter. A row with a NULL
        // local_report_id is returned whatever its report_id is.
        String str = "SELECT * FROM tbl_journey where report_id != -1 AND local_report_id <=0 OR local_report_id IS NULL";
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(str, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Journey journey = new Journey();
                // The local _id keys the resource mapping query, exactly as in getJourney.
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

    /**
     * Returns the resources of one journey through tbl_resource_journey_mapping, keyed by the
     * journey's local _id. Only tbl_resources columns are selected. It returns an empty or partial
     * list on no match or error.
     */
    public ArrayList<Resources> getJourneyResource(SQLiteDatabase sqLiteDatabase, long journeyId) {

        ArrayList<Resources> resourcesArrayList = null;
        Cursor cursor = null;
        try {
            resourcesArrayList = new ArrayList<>();
            resourcesArrayList.clear();

            String query = "SELECT tbl_resources.* FROM tbl_resources JOIN tbl_resource_journey_mapping ON (tbl_resources._id= tbl_resource_journey_mapping.resource_id) WHERE journey_id=" + journeyId;
            cursor = sqLiteDatabase.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                Resources resources = new Resources();
                resources.setResourceId(cursor.getLong(cursor.getColumnIndex("resource_id")));
                resources.setIsPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")));
                resources.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                resources.setContent_type(cursor.getString(cursor.getColumnIndex("resource_content_type")));
                resources.setHash(cursor.getString(cursor.getColumnIndex("resource_hash")));
                resources.setHeight(cursor.getInt(cursor.getColumnIndex("resource_height")));
                resources.setWidth(cursor.getInt(cursor.getColumnIndex("resource_width")));
                resources.setSize(cursor.getLong(cursor.getColumnIndex("resource_size")));
                resources.setName(cursor.getString(cursor.getColumnIndex("resource_name")));
                resources.setProvider_name(cursor.getString(cursor.getColumnIndex("resource_provider_name")));
                resourcesArrayList.add(resources);
                cursor.moveToNext();

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return resourcesArrayList;
    }

    /**
     * Returns the entries of one timesheet row, matched on row_id_local. The cursor is closed only
     * when reading finishes normally. Errors are logged, and the entries read so far are returned.
     */
    public List<TimeSheetEntry> getEntries(SQLiteDatabase sqLiteDatabase, long rowLocalId) {
        List<TimeSheetEntry> timeSheetEntries = new ArrayList<>();
        try {

            String query = "SELECT * FROM tbl_entry WHERE row_id_local = " + rowLocalId;
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TimeSheetEntry entry = new TimeSheetEntry();
                entry.setDate(cursor.getString(cursor.getColumnIndex("date")));
                entry.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                // Seconds are read as a long, with no conversion here.
                entry.setSeconds(cursor.getLong(cursor.getColumnIndex("seconds")));
                entry.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
                entry.setServerRowId(cursor.getLong(cursor.getColumnIndex("row_id_server")));
                entry.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                entry.setLocalRowId(cursor.getLong(cursor.getColumnIndex("row_id_local")));
                entry.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                timeSheetEntries.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "getEntries: ", e);
        }
        return timeSheetEntries;
    }

    /**
     * Finds one activity by server_id. moveToNext from the initial position reads the first row.
     * It returns null if there is none, or if an error occurs before the object is created.
     * Several column names come from the DB.Activity constants rather than literals.
     */
    public Activity getActivity(SQLiteDatabase sqLiteDatabase, long activityId) {
        Cursor cursorActivity = null;
        Activity activity = null;
        try {

            String queryActivity = "SELECT * FROM tbl_activity WHERE server_id = " + activityId;
            cursorActivity = sqLiteDatabase.rawQuery(queryActivity, null);


            if (cursorActivity.moveToNext()) {
                activity = new Activity();
                // days is stored as text and converted to a list of integers by Helper.
                activity.setDays(Helper.converStringToIntegerList(cursorActivity.getString(cursorActivity.getColumnIndex("days"))));
                activity.setEnabled((cursorActivity.getInt(cursorActivity.getColumnIndex("enabled")) > 0) ? true : false);
                activity.setId(cursorActivity.getLong(cursorActivity.getColumnIndex("server_id")));
                activity.setName(cursorActivity.getString(cursorActivity.getColumnIndex("name")));
                activity.setComments_enabled((cursorActivity.getInt(cursorActivity.getColumnIndex(DB.Activity.COMMENTS_ENABLED)) > 0) ? true : false);
                activity.setComments_required((cursorActivity.getInt(cursorActivity.getColumnIndex(DB.Activity.COMMENTS_REQUIRED)) > 0) ? true : false);
                activity.setDefault_activity((cursorActivity.getInt(cursorActivity.getColumnIndex(DB.Activity.DEFAULT_ACTIVITY)) > 0) ? true : false);
                activity.setHolidays_allowed((cursorActivity.getInt(cursorActivity.getColumnIndex(DB.Activity.HOLIDAYS_ALLOWED)) > 0) ? true : false);
                activity.setMaximum(cursorActivity.getInt(cursorActivity.getColumnIndex(DB.Activity.MAXIMUM)));
                activity.setFuture_days(cursorActivity.getInt(cursorActivity.getColumnIndex(DB.Activity.FUTURE_DAYS)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursorActivity != null && !cursorActivity.isClosed()) {
                cursorActivity.close();
            }
        }
        return activity;
    }

    /**
     * Loads the settings of one organization. The setting row is the one whose setting_id equals
     * the organization id. Billable groups are linked through tbl_group_mapping's setting_id
     * column, and modules come from tbl_settings_module by org_id. It returns null when no row
     * matches, and null after logging on any exception. With several matching rows, the last one
     * wins.
     */
    public Settings getSettings(SQLiteDatabase sqLiteDatabase, long organizationId) {
        Cursor cursorSetting = null;
        Cursor cursorSettingMapping = null;
        Cursor cursorSb = null;

        try {
            String querySetting = "SELECT * FROM tbl_setting WHERE setting_id = " + organizationId;
            cursorSetting = sqLiteDatabase.rawQuery(querySetting, null);
            cursorSetting.moveToFirst();

            Settings settings = null;
            while (!cursorSetting.isAfterLast()) {
                settings = new Settings();
                //Table groups mapping
                ArrayList<Groups> groupsList = new ArrayList<>();
                // Groups here get only id and name. The pulled flag and epoch time that getGroups
                // also copies are not set.
                String queryGroups = "SELECT * FROM tbl_groups JOIN tbl_group_mapping ON (tbl_groups.groups_id= tbl_group_mapping.group_id) WHERE setting_id = " + organizationId;
                cursorSettingMapping = sqLiteDatabase.rawQuery(queryGroups, null);
                cursorSettingMapping.moveToFirst();

                while (!cursorSettingMapping.isAfterLast()) {
                    Groups group = new Groups();
                    group.setId(cursorSettingMapping.getLong(cursorSettingMapping.getColumnIndex("groups_id")));
                    group.setName(cursorSettingMapping.getString(cursorSettingMapping.getColumnIndex("groups_name")));
                    groupsList.add(group);
                    cursorSettingMapping.moveToNext();
                }

                // table settings_module
                ArrayList<SettingsModule> settingsModuleList = new ArrayList<>();
                String querySM = "SELECT * FROM tbl_settings_module WHERE org_id = " + organizationId;
                cursorSb = sqLiteDatabase.rawQuery(querySM, null);
                cursorSb.moveToFirst();
                while (!cursorSb.isAfterLast()) {
                    SettingsModule m = new SettingsModule();
                    m.setId(cursorSb.getLong(cursorSb.getColumnIndex("id")));
                    m.setModuleId(cursorSb.getLong(cursorSb.getColumnIndex("module_id")));
                    m.setKey(cursorSb.getString(cursorSb.getColumnIndex("key")));
                    m.setName(cursorSb.getString(cursorSb.getColumnIndex("name")));
                    m.setOrgId(cursorSb.getLong(cursorSb.getColumnIndex("org_id")));

                    // Each module row is mapped twice: once into the SettingsModule itself and
                    // once into a nested Modules object built from the same module_id, key and
                    // name.
                    Modules moduls = new Modules();
                    moduls.setId(cursorSb.getLong(cursorSb.getColumnIndex("module_id")));
                    moduls.setKey(cursorSb.getString(cursorSb.getColumnIndex("key")));
                    moduls.setName(cursorSb.getString(cursorSb.getColumnIndex("name")));
                    m.setModule(moduls);
                    settingsModuleList.add(m);
                    cursorSb.moveToNext();
                }

                settings.setId(cursorSetting.getLong(cursorSetting.getColumnIndex("setting_id")));
                settings.setSettingsModule(settingsModuleList);
                settings.setApp_input_vat(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_app_input_vat")) > 0);
                settings.setBillable_label(cursorSetting.getString(cursorSetting.getColumnIndex("setting_billable_label")));
                settings.setCategory_enabled(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_category_enable")) > 0);
                settings.setCategory_required(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_category_required")) > 0);
                settings.setCompensation_enabled(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_compensation_enable")) > 0);
                settings.setCurrency(cursorSetting.getString(cursorSetting.getColumnIndex("setting_currency")));
                settings.setCurrency_fixed(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_currency_fixed")) > 0);
                settings.setDefault_mileage_rate(cursorSetting.getDouble(cursorSetting.getColumnIndex("setting_default_mileage_rate")));
                settings.setDescription_required(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_description_required")) > 0);
                settings.setExternal_workflow(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_external_workflow")) > 0);
                settings.setLegacy_mode(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_legacy_mode")) > 0);
                settings.setManager_fixed(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_manger_fixed")) > 0);
                settings.setMileage_distance_fixed(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_mileage_distance_fixed")) > 0);
                settings.setMileage_enabled(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_mileage_enable")) > 0);
                settings.setMileage_shortest_distance(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_milleage_shortest")) > 0);
                settings.setOne_manager_per_report(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_one_tag_per_report")) > 0);
                settings.setOne_tag_per_report(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_one_tag_per_report_new")) > 0);
                settings.setPayment_method_enabled(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_payment_method_enable")) > 0);
                settings.setPayment_method_required(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_payment_method_required")) > 0);
                settings.setPdf_one_per_page(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_pdf_one_per_page")) > 0);
                settings.setResource_required(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_resource_required")) > 0);
                settings.setSignature_required(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_signature_required")) > 0);
                settings.setTag_enabled(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_tag_enable")) > 0);
                settings.setTag_required(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_tag_required")) > 0);
                settings.setTrack_billable(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_track_billable")) > 0);
                settings.setTime_enabled(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_time_enabled")) > 0);
                // The ternaries give the same result as the plain > 0 tests above: true for any
                // stored value above zero.
                settings.setSmart_report_enabled((cursorSetting.getInt(cursorSetting.getColumnIndex("smart_report_enabled")) > 0) ? true : false);
                settings.setPasscode_required((cursorSetting.getInt(cursorSetting.getColumnIndex("passcode_required")) > 0) ? true : false);

                settings.setUser_advances_enabled((cursorSetting.getInt(cursorSetting.getColumnIndex("user_advances_enabled")) > 0) ? true : false);
                settings.setAdvance_resource_required((cursorSetting.getInt(cursorSetting.getColumnIndex("advance_resource_required")) > 0) ? true : false);
                settings.setCarbon_copy_field_enabled((cursorSetting.getInt(cursorSetting.getColumnIndex("carbon_copy_field_enabled")) > 0) ? true : false);

                settings.setTime_period(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_time_period")));
                settings.setTime_start_of_week(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_time_start_of_week")));
                settings.setTrip_default_name(cursorSetting.getString(cursorSetting.getColumnIndex("trip_default_name")));
                settings.setReport_default_name(cursorSetting.getString(cursorSetting.getColumnIndex("report_default_name")));

                // An origin lookup happens only for a non-null, non-empty default_region.
                // Otherwise the origin is set to null explicitly.
                if (cursorSetting.getString(cursorSetting.getColumnIndex("default_region")) != null && !cursorSetting.getString(cursorSetting.getColumnIndex("default_region")).equals("")) {
                    settings.setOrigin(getOrigin(sqLiteDatabase, cursorSetting.getString(cursorSetting.getColumnIndex("default_region"))));
                } else {
                    settings.setOrigin(null);
                }

                // Stored as a long on the settings rather than converted to a boolean.
                settings.setTag_level_check_per_report(
                        cursorSetting.getLong(cursorSetting.getColumnIndex("tag_level_check_per_report"))
                );


                // available_countries is stored comma-separated and split without trimming, so
                // "x,y" gives [x, y] but "x, y" gives [x, " y"]. Arrays.asList returns a
                // fixed-size list. A NULL column leaves the field unset.
                String av = cursorSetting.getString(cursorSetting.getColumnIndex("available_countries"));
                if (av != null) {
                    settings.setAvailable_countries(
                            Arrays.asList(av.split(","))
                    );
                }

                settings.setCountry_enabled(
                        cursorSetting.getInt(cursorSetting.getColumnIndex("country_enabled")) > 0
                );

                settings.setCountry_required(
                        cursorSetting.getInt(cursorSetting.getColumnIndex("country_required")) > 0
                );

                settings.setAdvance_currency_enabled(
                        cursorSetting.getInt(cursorSetting.getColumnIndex("advance_currency_enabled")) > 0
                );

                // The same groups list is assigned on each pass. The queries inside the loop do
                // not depend on the setting row.
                settings.setBillable_groups(groupsList);

                cursorSetting.moveToNext();
            }


            // A return inside try still runs the finally block, which closes all three cursors
            // first.
            return settings;
        } catch (Exception e) {
            Log.e(TAG, "getSetting: ", e);
        } finally {
            if (cursorSetting != null && !cursorSetting.isClosed()) {
                cursorSetting.close();
            }
            if (cursorSettingMapping != null && !cursorSettingMapping.isClosed()) {
                cursorSettingMapping.close();
            }
            if (cursorSb != null && !cursorSb.isClosed()) {
                cursorSb.close();
            }
        }

        // Reached only after an exception was logged in the catch block.
        return null;

    }

    /**
     * Reads every local setting row and resolves its default category, three tags and payment
     * method through the single-object finders. Zero or unmatched ids give null parts. There is no
     * catch, so an error propagates after the cursor is closed.
     */
    public ArrayList<LocalSetting> getLocalSettingData(SQLiteDatabase sqLiteDatabase) {
        Cursor cursorLocalSetting = null;
        ArrayList<LocalSetting> localSettings;
        try {
            String querySetting = "SELECT * FROM tbl_setting_local";
            cursorLocalSetting = sqLiteDatabase.rawQuery(querySetting, null);
            cursorLocalSetting.moveToFirst();
            localSettings = new ArrayList<>();
            while (!cursorLocalSetting.isAfterLast()) {
                LocalSetting localSetting = new LocalSetting();
                localSetting.setUserId(cursorLocalSetting.getLong(cursorLocalSetting.getColumnIndex("user_id")));
                localSetting.setOrganizationId(cursorLocalSetting.getLong(cursorLocalSetting.getColumnIndex("organization_id")));
                // Each default is loaded by id whatever its value. The finders return null when no
                // row matches.
                localSetting.setDefaultCategory(getCategoriesData(sqLiteDatabase, (cursorLocalSetting.getLong(cursorLocalSetting.getColumnIndex("default_category_id")))));
                localSetting.setDefaultTag1(getTagsData(sqLiteDatabase, (cursorLocalSetting.getLong(cursorLocalSetting.getColumnIndex("default_tag1_id")))));
                localSetting.setDefaultTag2(getTagsData(sqLiteDatabase, (cursorLocalSetting.getLong(cursorLocalSetting.getColumnIndex("default_tag2_id")))));
                localSetting.setDefaultTag3(getTagsData(sqLiteDatabase, (cursorLocalSetting.getLong(cursorLocalSetting.getColumnIndex("default_tag3_id")))));
                localSetting.setDefaultPaymentMethod(getPaymentMethodData(sqLiteDatabase, (cursorLocalSetting.getLong(cursorLocalSetting.getColumnIndex("default_payment_id")))));
                localSetting.setCurrency(cursorLocalSetting.getString(cursorLocalSetting.getColumnIndex("currecny")));
                localSettings.add(localSetting);
                cursorLocalSetting.moveToNext();
            }
        } finally {
            if (cursorLocalSetting != null && !cursorLocalSetting.isClosed()) {
                cursorLocalSetting.close();
            }
        }
        return localSettings;

    }

    /**
     * Reads every custom field option as a flat list, without groups. The cursor is closed only
     * when reading finishes normally. Errors are logged, and the options read so far are returned.
     */
    public ArrayList<CustomFieldOptions> getCustomFieldOptions(SQLiteDatabase sqLiteDatabase) {
        ArrayList<CustomFieldOptions> customFieldOptions = new ArrayList<>();
        try {
            String query = "SELECT * FROM tbl_custom_field_options";
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                CustomFieldOptions customFieldOptions1 = new CustomFieldOptions();

                customFieldOptions1.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
                customFieldOptions1.setFieldId(cursor.getLong(cursor.getColumnIndex("field_id")));
                customFieldOptions1.setValue(cursor.getString(cursor.getColumnIndex("value")));
                // parent_id is copied as stored; nothing here nests the options by it.
                customFieldOptions1.setParent_id(cursor.getLong(cursor.getColumnIndex("parent_id")));
                customFieldOptions1.setEnabled((cursor.getInt(cursor.getColumnIndex("enabled")) > 0) ? true : false);
                customFieldOptions1.setName(cursor.getString(cursor.getColumnIndex("name")));

                customFieldOptions.add(customFieldOptions1);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "getEntries: ", e);
        }
        return customFieldOptions;
    }

    /**
     * Reads every custom field definition as a flat list, with ordering kept as the stored string.
     * The cursor is closed only when reading finishes normally. Errors are logged, and the fields
     * read so far are returned.
     */
    public ArrayList<CustomField> getCustomFields(SQLiteDatabase sqLiteDatabase) {
        ArrayList<CustomField> customFields = new ArrayList<>();
        try {
            String query = "SELECT * FROM tbl_custom_field";
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CustomField fields = new CustomField();
                fields.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
                fields.setOrgId(cursor.getLong(cursor.getColumnIndex("org_id")));
                fields.setName(cursor.getString(cursor.getColumnIndex("name")));
                fields.setType(cursor.getInt(cursor.getColumnIndex("type")));
                fields.setPlaceholder(cursor.getString(cursor.getColumnIndex("placeholder")));
                fields.setRequired((cursor.getInt(cursor.getColumnIndex("required")) > 0) ? true : false);
                fields.setUser_editable((cursor.getInt(cursor.getColumnIndex("user_editable")) > 0) ? true : false);
                fields.setDefault_value(cursor.getString(cursor.getColumnIndex("default_value")));
                fields.setDefaultOption(cursor.getLong(cursor.getColumnIndex("default_option")));
                fields.setRegex(cursor.getString(cursor.getColumnIndex("regex")));
                // The order comes from the ordering column and is kept as text; nothing here sorts
                // the list by it.
                fields.setOrder(cursor.getString(cursor.getColumnIndex("ordering")));
                fields.setKind(cursor.getInt(cursor.getColumnIndex("kind")));
                fields.setParent_id(cursor.getLong(cursor.getColumnIndex("parent_id")));
                fields.setEnabled((cursor.getInt(cursor.getColumnIndex("enabled")) > 0) ? true : false);
                fields.setKey(cursor.getString(cursor.getColumnIndex("key")));
                customFields.add(fields);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "getEntries: ", e);
        }
        return customFields;
    }

}
