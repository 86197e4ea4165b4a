package com.zalvebex.declaree.db_room.sql_migration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;

public class SqlController {
    String TAG = SqlController.class.getSimpleName();

    private User getUserData(SQLiteDatabase db, long userId) {
        Log.d(TAG, "getUserData: sqlite DB userId-->" + userId);
        Cursor cursor = null;
        User user = null;
        try {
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
                user.setUser_selected_organization_id(cursor.getLong(cursor.getColumnIndex("user_selected_organization_id")));
                user.setSubmits_to_id(cursor.getLong(cursor.getColumnIndex("user_submit_to_id")));
                user.setCategory_id(cursor.getLong(cursor.getColumnIndex("user_default_category_id")));
                user.setDefault_payment_menthod_id(cursor.getLong(cursor.getColumnIndex("user_default_payment_id")));
                user.setDefaultFromLocationId(cursor.getLong(cursor.getColumnIndex("user_from_location_id")));
                user.setDefaultToLocationId(cursor.getLong(cursor.getColumnIndex("user_to_location_id")));
                user.setTag1Id(cursor.getLong(cursor.getColumnIndex("user_default_tag1_id")));
                user.setTag2Id(cursor.getLong(cursor.getColumnIndex("user_default_tag2_id")));
                user.setTag3Id(cursor.getLong(cursor.getColumnIndex("user_default_tag3_id")));

                if (user.getUser_selected_organization_id() != null && user.getUser_selected_organization_id() != 0) {
                    user.setSelected_organization(getOrganization(db, (user.getUser_selected_organization_id())));
                }
                if (user.getSubmits_to_id() != null && user.getSubmits_to_id() != 0) {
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
                cursor.moveToNext();
            }

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return user;
    }


    public ArrayList<User> getAllUsers(SQLiteDatabase db) {
        Cursor cursor = null;
        ArrayList<User> userArrayList;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_user", null);
            cursor.moveToFirst();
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

                if (user.getId() != null && user.getId() != 0) {
                    user.setSelected_organization(getOrganizationOfUser(db, user.getId()));
                }
                if (user.getSubmits_to_id() != null && user.getSubmits_to_id() != 0) {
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
                categories.setGroups(getGroups(db, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                categories.setVatFixed(cursor.getInt(cursor.getColumnIndex("vat_fixed")) > 0);
                String query = "SELECT * FROM tbl_vats JOIN tbl_vats_mapping_category ON (tbl_vats.vats_id= tbl_vats_mapping_category.vat_id) WHERE category_id=" + cursor.getInt(cursor.getColumnIndex("categories_id")) + " ORDER BY vats_percentage";
                categories.setVats(getAllVats(db, query));
                categories.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                categories.setResource_required(cursor.getInt(cursor.getColumnIndex("resource_required")) > 0);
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

}
