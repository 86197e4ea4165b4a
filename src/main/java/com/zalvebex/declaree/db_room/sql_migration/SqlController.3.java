package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Allowance;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;

public class SqlController {
    String TAG= SqlController.class.getSimpleName();

    public ArrayList<Advances> getAdvances(SQLiteDatabase db, String query) {
        ArrayList<Advances> advances = new ArrayList<>();
        Cursor advancesCursor = null;
        try {
            advancesCursor = db.rawQuery(query, null);
            advancesCursor.moveToFirst();
            while (!advancesCursor.isAfterLast()) {
                Advances advance = new Advances();
                advance.setId(advancesCursor.getLong(advancesCursor.getColumnIndex("id")));
                try {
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
                    ArrayList<Resources> resources = getAdvanceResource(db, advancesCursor.getLong(advancesCursor.getColumnIndex("_id")));
                    if (resources != null && resources.size() > 0) {
                        advance.setResources(resources.get(0));
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                try {
                    if (advancesCursor.getInt(advancesCursor.getColumnIndex("user_id")) > 0) {
                        advance.setUser(getUserData(db, advancesCursor.getInt(advancesCursor.getColumnIndex("user_id"))));
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                advance.setCustomFieldValues(getExpenseCustomFieldValue(db, "advance_id_local", advancesCursor.getInt(advancesCursor.getColumnIndex("_id"))));
                advance.setCategories(getCategoriesData(db, advancesCursor.getLong(advancesCursor.getColumnIndex("category"))));
                advance.setUserId(advancesCursor.getLong(advancesCursor.getColumnIndex("user_id")));
                advance.setValue(advancesCursor.getDouble(advancesCursor.getColumnIndex("value")));
                advance.setCurrency(advancesCursor.getString(advancesCursor.getColumnIndex("currency")));
                advance.setDate(advancesCursor.getString(advancesCursor.getColumnIndex("date")));
                advance.setDescription(advancesCursor.getString(advancesCursor.getColumnIndex("description")));
                advance.setAmount(advancesCursor.getDouble(advancesCursor.getColumnIndex("amount")));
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
        return advances;
    }

    public ArrayList<Report> getReports(SQLiteDatabase db) {
        Cursor reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE report_type!='timesheet' OR report_type IS NULL  OR report_type LIKE '%trip%' ", null);
        reportCursor.moveToFirst();
        ArrayList<Report> multiExpenseReport = new ArrayList<>();
        while (!reportCursor.isAfterLast()) {
            Report report = new Report();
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
            long _Id = reportCursor.getLong(reportCursor.getColumnIndex("_id"));
            report.setEpochTime(reportCursor.getLong(reportCursor.getColumnIndex("epoch_time")));
            report.setUser_id(reportCursor.getLong(reportCursor.getColumnIndex("report_user_id")));
            long report_id=reportCursor.getLong(reportCursor.getColumnIndex("report_id"));
            report.setId(report_id);
            report.setDeleted(reportCursor.getInt(reportCursor.getColumnIndex("is_deleted")) > 0);
            report.setValue(reportCursor.getDouble(reportCursor.getColumnIndex("report_value")));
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
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", reportCursor.getLong(reportCursor.getColumnIndex("_id"))));
            report.setHistory_items(getReportHistories(db, reportCursor.getLong(reportCursor.getColumnIndex("report_id"))));
            report.setType(reportCursor.getString(reportCursor.getColumnIndex("report_type")));
            if (report_id>0) {
                report.setAdvances(getReportAdvances(db,"report_id",report_id));
                report.setJourneys(getJourney(db,"report_id",report_id));
            }else {
                report.setAdvances(getReportAdvances(db,"report_local_id",_Id));
                report.setJourneys(getJourney(db,"local_report_id",_Id));
            }
            multiExpenseReport.add(report);
            reportCursor.moveToNext();
        }
        if (!reportCursor.isClosed()){
            reportCursor.close();
        }
        return multiExpenseReport;
    }

    public ArrayList<Report> getTimeSheet(SQLiteDatabase db) {
        Cursor reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE report_type='timesheet'", null);
        reportCursor.moveToFirst();
        ArrayList<Report> multiExpenseReport = new ArrayList<>();
        while (!reportCursor.isAfterLast()) {
            Report report = new Report();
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
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", reportCursor.getLong(reportCursor.getColumnIndex("_id"))));
            report.setHistory_items(getReportHistories(db, reportCursor.getLong(reportCursor.getColumnIndex("report_id"))));
            report.setType(reportCursor.getString(reportCursor.getColumnIndex("report_type")));
            report.setRows(getRows(db, _Id));
            multiExpenseReport.add(report);
            reportCursor.moveToNext();
        }
        if (!reportCursor.isClosed()){
            reportCursor.close();
        }
        return multiExpenseReport;
    }

    public ArrayList<Allowance> getAllowances(SQLiteDatabase db) {
        ArrayList<Allowance> allowances = new ArrayList<>();
        Cursor allowanceCursor = null;
        try {
            allowanceCursor = db.rawQuery("SELECT * FROM allowances", null);
            allowanceCursor.moveToFirst();
            while (!allowanceCursor.isAfterLast()) {
                Allowance allowance = new Allowance();
                allowance.setCompensationTypeId(allowanceCursor.getLong(allowanceCursor.getColumnIndex("compensation_type_id")));
                allowance.setCurrency(allowanceCursor.getString(allowanceCursor.getColumnIndex("currency")));
                allowance.setId(allowanceCursor.getLong(allowanceCursor.getColumnIndex("id")));
                allowance.setExpenseId(allowanceCursor.getString(allowanceCursor.getColumnIndex("expense_id")));
                allowance.setStay_from(allowanceCursor.getString(allowanceCursor.getColumnIndex("stay_from")));
                allowance.setStay_to(allowanceCursor.getString(allowanceCursor.getColumnIndex("stay_to")));
                allowance.setRegioinId(allowanceCursor.getLong(allowanceCursor.getColumnIndex("region_id")));
                allowance.setValues(getValue(db, allowance.getId()));
                allowance.setRegion(getOrigin(db, "Select * from place where google_id LIKE '%" + allowanceCursor.getString(allowanceCursor.getColumnIndex("region_id")) + "%'"));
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

    public ArrayList<TimeSheetRow> getAllRows(SQLiteDatabase db) {
        ArrayList<TimeSheetRow> rows = new ArrayList<>();
        Cursor c=null;
        try {
            c = db.rawQuery("SELECT * FROM tbl_row ORDER BY _id ASC", null);
            c.moveToNext();
            while (!c.isAfterLast()) {
                TimeSheetRow row = new TimeSheetRow();
                row.setActivity(getActivity(db, c.getLong(c.getColumnIndex("activity_id"))));
                row.setActivityId(c.getLong(c.getColumnIndex("activity_id")));
                row.setId(c.getLong(c.getColumnIndex("server_id")));
                row.setTotal(c.getLong(c.getColumnIndex("total")));
                row.setSyncStatus(c.getInt(c.getColumnIndex("status")));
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
    private Report getExpenseReportData(SQLiteDatabase db, long local_report_id, int from) {
        Report report = null;
        Cursor reportCursor = null;
        if (from == 0) {
            reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE _id =" + local_report_id + " AND (report_type!='timesheet' OR report_type IS NULL )", null);
        } else {
            reportCursor = db.rawQuery("SELECT * FROM tbl_report WHERE report_id =" + local_report_id + " AND (report_type!='timesheet' OR report_type IS NULL )", null);
        }
        reportCursor.moveToFirst();
        while (!reportCursor.isAfterLast()) {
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
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", reportCursor.getLong(reportCursor.getColumnIndex("_id"))));
            report.setHistory_items(getReportHistories(db, reportCursor.getLong(reportCursor.getColumnIndex("report_id"))));
            report.setType(reportCursor.getString(reportCursor.getColumnIndex("report_type")));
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
        return report;
    }
}
