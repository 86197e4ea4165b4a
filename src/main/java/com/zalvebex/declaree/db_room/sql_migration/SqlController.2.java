package com.zalvebex.declaree.db_room.sql_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;

public class SqlController {


    public ArrayList<Expense> getExpenseLocalData(Context context) {
        SQLiteDatabase db = null;
        Cursor cursorExpense = null;
        Cursor cursorViolation = null;
        ArrayList<Expense> listExpense = new ArrayList<>();
        try {
            db = SqlDbHelper.getInstance(context).getReadableDatabase();
            cursorExpense = db.rawQuery("SELECT * FROM tbl_expense", null);
            cursorExpense.moveToFirst();
            while (!cursorExpense.isAfterLast()) {
                Expense expense = new Expense();
                cursorViolation = db.rawQuery("SELECT * FROM tbl_violation " +
                        "JOIN tbl_violation_mapping ON ( tbl_violation.violation_id=  tbl_violation_mapping.violation_id)" +
                        " WHERE expense_id=" + cursorExpense.getInt(cursorExpense.getColumnIndex("expense_id")), null);
                cursorViolation.moveToFirst();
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

                expense.setEpochTime(cursorExpense.getString(cursorExpense.getColumnIndex("epoch_time")));
                expense.setPath(cursorExpense.getString(cursorExpense.getColumnIndex("path")));
                expense.setUser_id(cursorExpense.getLong(cursorExpense.getColumnIndex("user_id")));
                expense.setExpenseId(cursorExpense.getLong(cursorExpense.getColumnIndex("expense_id")));
                expense.setType(cursorExpense.getInt(cursorExpense.getColumnIndex("expense_type")));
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
                expense.setRoundtrip(cursorExpense.getInt(cursorExpense.getColumnIndex("roundTrip")) > 0);
                expense.setDistance(cursorExpense.getDouble(cursorExpense.getColumnIndex("distance")));
                expense.setUnit(cursorExpense.getDouble(cursorExpense.getColumnIndex("unit")));
                expense.setNumber(cursorExpense.getDouble(cursorExpense.getColumnIndex("number")));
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
                long local_report_id = cursorExpense.getLong(cursorExpense.getColumnIndex("local_report_id"));
                expense.setLocalReportId(local_report_id);
                int report_id = cursorExpense.getInt(cursorExpense.getColumnIndex("report_id"));
                expense.setReportId(report_id);
                if (local_report_id > 0)
                    expense.setReport(getExpenseReportData(db, local_report_id, 0));
                else if (report_id != 0) {
                    expense.setReport(getExpenseReportData(db, report_id, 1));
                }
                expense.setCategoryId(cursorExpense.getLong(cursorExpense.getColumnIndex("category_id")));
                expense.setReimbursable(cursorExpense.getInt(cursorExpense.getColumnIndex("reimbursable")) > 0);
                expense.setOriginal_distance(cursorExpense.getDouble(cursorExpense.getColumnIndex("original_distance")));
                expense.setCompensation(getCompensationTypesData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("compensation_id"))));
                expense.setBillable(cursorExpense.getInt(cursorExpense.getColumnIndex("billable")) > 0);
                expense.setProjetId(cursorExpense.getLong(cursorExpense.getColumnIndex("project_id")));
                expense.setOrganization_id(cursorExpense.getLong(cursorExpense.getColumnIndex("organization_id")));
                expense.setPaymentMethodId(cursorExpense.getLong(cursorExpense.getColumnIndex("paymentMethod_id")));
                expense.setBill_vats(getBillVatData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("_id"))));
                expense.setPaymentMethodId(cursorExpense.getLong(cursorExpense.getColumnIndex("paymentMethod_id")));
                expense.setTag1(getTagsData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("tag1_id"))));
                expense.setTag2(getTagsData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("tag2_id"))));
                expense.setTag3(getTagsData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("tag3_id"))));
                expense.setCategory(getCategoriesData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("category_id"))));
                expense.setComment(cursorExpense.getString(cursorExpense.getColumnIndex("expense_comment")));
                expense.setExpenditure(cursorExpense.getInt(cursorExpense.getColumnIndex("expenditure")));
                expense.setParent_id(cursorExpense.getLong(cursorExpense.getColumnIndex("parent_id")));
                if (cursorExpense.getInt(cursorExpense.getColumnIndex("mileage_rate_id")) != 0)
                    expense.setMileage_rate(getMileageRateData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("mileage_rate_id"))));
                expense.setPayment_method(getPaymentMethodData(db, cursorExpense.getInt(cursorExpense.getColumnIndex("paymentMethod_id"))));
                expense.setLocations(getAllLocation(db, cursorExpense.getInt(cursorExpense.getColumnIndex("_id"))));
                try {
                    expense.setAllowance(getAllowanceData(db, cursorExpense.getString(cursorExpense.getColumnIndex("expense_id"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ArrayList<Resources> listResources = getExpenseResources(db, cursorExpense.getInt(cursorExpense.getColumnIndex("_id")));
                    if (listResources == null || listResources.size() <= 0)
                        expense.setResources(null);
                    else
                        expense.setResources(listResources);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    expense.setField_values(getExpenseCustomFieldValue(db, "expense_id_local", cursorExpense.getInt(cursorExpense.getColumnIndex("_id"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (cursorExpense.getString(cursorExpense.getColumnIndex("expense_country")) != null)
                        expense.setCountryName(cursorExpense.getString(cursorExpense.getColumnIndex("expense_country")).toLowerCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                listExpense.add(expense);
                cursorExpense.moveToNext();
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursorViolation != null && !cursorViolation.isClosed()) {
                cursorViolation.close();
            }
            if (cursorExpense != null && !cursorExpense.isClosed()) {
                cursorExpense.close();
            }
        }


        return listExpense;

    }

}
