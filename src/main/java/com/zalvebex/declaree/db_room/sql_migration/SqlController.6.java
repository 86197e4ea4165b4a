package com.zalvebex.declaree.db_room.sql_migration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Value;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;

public class SqlController {

    String TAG = SqlController.class.getSimpleName();

    private Component getComponentData(SQLiteDatabase database, long componentId) {
        Cursor cursor = null;
        Component component;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_components WHERE id=" + componentId, null);
            cursor.moveToFirst();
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


    public ArrayList<Value> getValue(SQLiteDatabase database, long incomeId) {
        ArrayList<Value> valuesArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_values WHERE allowance_id=" + incomeId, null);
            // looping through all rows and adding to list
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Value value = new Value();
                value.setId(cursor.getLong(cursor.getColumnIndex("id")));
                value.setAllowanceId(cursor.getLong(cursor.getColumnIndex("allowance_id")));
                value.setComponentId(cursor.getLong(cursor.getColumnIndex("component_id")));
                value.setExpenseId(cursor.getString(cursor.getColumnIndex("expense_id")));
                value.setValue(cursor.getDouble(cursor.getColumnIndex("value")));
                value.setComponent(getComponentData(database, cursor.getInt(cursor.getColumnIndex("component_id"))));
                valuesArrayList.add(value);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // return values list
        return valuesArrayList;
    }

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


                customFieldValue.setId(cursor.getLong(
                        cursor.getColumnIndex("server_id")));


                customFieldValue.setUserId(cursor.getLong(
                        cursor.getColumnIndex("User_id")));

                customFieldValue.setExpenseIdServer(cursor.getLong(
                        cursor.getColumnIndex("expense_id_server")));

                customFieldValue.setExpenseIdLocal(cursor.getLong(
                        cursor.getColumnIndex("expense_id_local")));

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

    private ArrayList<Resources> getAdvanceResource(SQLiteDatabase database, long advanceReport) {
        ArrayList<Resources> resources = null;
        Cursor cursor = null;
        try {
            resources = new ArrayList<>();
            resources.clear();

            String query = "SELECT tbl_resources.* FROM tbl_resources"
                    + " JOIN tbl_resource_advance_mapping ON (tbl_resources._id= tbl_resource_advance_mapping._id) WHERE "
                    + "advance_id=" + advanceReport;
            Log.d(TAG, "getAdvanceResource: " + query);

            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Resources resources1 = new Resources();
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

    public Organization getOrganization(SQLiteDatabase database, long organizationId) {
        Cursor cursor = null;
        Organization organization = null;
        try {

            cursor = database.rawQuery("SELECT * FROM tbl_organization WHERE organization_id=" + organizationId, null);
            if (cursor.moveToFirst()) {
                organization = new Organization();

                String tagsQuery = "SELECT * FROM tbl_tags JOIN tbl_tag_mapping"
                        + " ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id)"
                        + " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name";

                ArrayList<Tags> tags = getAllTags(database, tagsQuery);


                ArrayList<Categories> categories = getAllCategories(database, "SELECT * FROM tbl_categories JOIN tbl_categories_mapping"
                        + " ON (tbl_categories.categories_id= tbl_categories_mapping.category_id)"
                        + " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");


                ArrayList<TagLevel> tagLevels = getAllTagLevel(database, "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping"
                        + " ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id)"
                        + " WHERE tbl_tag_level_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")));


                ArrayList<Vats> vats = getAllVats(database, "SELECT * FROM tbl_vats JOIN tbl_vats_mapping"
                        + " ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id)"
                        + " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");

                ArrayList<PaymentMethod> pewmenthod = getAllPaymentMethod(database, "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping"
                        + " ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id)"
                        + " WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY payment_method_name");


                ArrayList<MileageRates> mileageRates = getMileageRates(database,
                        "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping"
                                + " ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id)"
                                + " WHERE organization_id=" +
                                cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");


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

                organization.setPayment_methods(pewmenthod);

                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));

                organization.setTag_levels(tagLevels);


                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));

                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));

                organization.setVats(vats);

                organization.setTags(tags);

                organization.setMileage_rates(mileageRates);

                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));

                organization.setCustom_workflow(cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) > 0);

                organization.setHolidays(getAllHoliday(database, organizationId));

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


}
