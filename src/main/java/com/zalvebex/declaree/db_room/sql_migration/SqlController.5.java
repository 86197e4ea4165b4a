package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvebex.declaree.pojo.Allowance;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;

public class SqlController {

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
                compensationType.setVat(getVatsData(db, c.getInt(c.getColumnIndex("compensation_types_vat_id"))));
                compensationType.setTag1(getTagsData(db, c.getInt(c.getColumnIndex("compensation_types_tag_id"))));
                compensationType.setTag2(getTagsData(db, c.getInt(c.getColumnIndex("compensation_types_tag2_id"))));
                compensationType.setCategory(getCategoriesData(db, c.getInt(c.getColumnIndex("compensation_types_category_id"))));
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
            billVatsArrayList = new ArrayList<BillVats>();
            billVatsArrayList.clear();
            while (!c.isAfterLast()) {
                BillVats billVats = new BillVats();
                billVats.setId(c.getLong(c.getColumnIndex("bill_vats_id")));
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
                tags.setTypes(Helper.converStringToIntegerList(c.getString(c.getColumnIndex("tags_types"))));
                tags.setProof_required(c.getInt(c.getColumnIndex("proof_required")) > 0);
                tags.setParentId(c.getLong(c.getColumnIndex("tags_parent_id")));
                tags.setManagerId(c.getLong(c.getColumnIndex("tags_manger_id")));
                tags.setRecentTag(c.getInt(c.getColumnIndex("recent_tag")));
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

    private MileageRates getMileageRateData(SQLiteDatabase db, int id) {
        String selectQuery = " SELECT * FROM tbl_mileage_rate WHERE mileage_rate_id=" + id;
        Cursor c = null;
        MileageRates mileageRates = null;
        try {
            c = db.rawQuery(selectQuery, null);
            c.moveToFirst();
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

    private ArrayList<Location> getAllLocation(SQLiteDatabase db, int id) {
        ArrayList<Location> locationArrayList = new ArrayList<Location>();
        locationArrayList.clear();
        Cursor c = null;

        try {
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

    private Allowance getAllowanceData(SQLiteDatabase db, String expenseid) {
        Allowance allowance = null;
        String selectQuery = "SELECT * FROM tbl_allowances WHERE expense_id LIKE ?";
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, new String[]{"%" + expenseid + "%"});
            c.moveToFirst();
            allowance = new Allowance();
            if (!c.isAfterLast()) {
                allowance.setCompensationTypeId(c.getLong(c.getColumnIndex("compensation_type_id")));
                allowance.setCurrency(c.getString(c.getColumnIndex("currency")));
                allowance.setId(c.getLong(c.getColumnIndex("id")));
                allowance.setExpenseId(c.getString(c.getColumnIndex("expense_id")));
                allowance.setStay_from(c.getString(c.getColumnIndex("stay_from")));
                allowance.setStay_to(c.getString(c.getColumnIndex("stay_to")));
                allowance.setRegioinId(c.getLong(c.getColumnIndex("region_id")));
                allowance.setValues(getValue(db, allowance.getId()));
                String select = "Select * from tbl_place where google_id LIKE '%" +
                        c.getString(c.getColumnIndex("region_id")) + "%'";
                allowance.setRegion(getOrigin(db, select));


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


    public ArrayList<Groups> getGroups(SQLiteDatabase db, String column, int id) {
        Cursor c = null;
        String selectQuery = "SELECT * FROM tbl_groups JOIN tbl_group_mapping ON "
                + "(tbl_groups.groups_id= tbl_group_mapping.group_id)" + " WHERE " + column + "=" + id;
        ArrayList<Groups> groupsArrayList = null;
        try {
            c = db.rawQuery(selectQuery, null);
            // looping through all rows adding to list
            c.moveToFirst();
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
}
