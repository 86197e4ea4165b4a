package com.zalvebex.declaree.db_room.sql_migration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Modules;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlController {

    String TAG = SqlController.class.getSimpleName();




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


    public List<TimeSheetEntry> getEntries(SQLiteDatabase sqLiteDatabase, long timeSheetServerId) {
        List<TimeSheetEntry> timeSheetEntries = new ArrayList<>();
        try {

            String query = "SELECT * FROM tbl_entry WHERE row_id_local = " + timeSheetServerId;
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TimeSheetEntry entry = new TimeSheetEntry();
                entry.setDate(cursor.getString(cursor.getColumnIndex("date")));
                entry.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                entry.setSeconds(cursor.getLong(cursor.getColumnIndex("seconds")));
                entry.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
                entry.setServerRowId(cursor.getLong(cursor.getColumnIndex("row_id_server")));
                entry.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                entry.setLocalRowId(cursor.getLong(cursor.getColumnIndex("row_id_local")));
                entry.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                timeSheetEntries.add(entry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Log.e(TAG, "getEntries: ", e);
        }
        return timeSheetEntries;
    }


    public Activity getActivity(SQLiteDatabase sqLiteDatabase, long activityId) {
        Cursor cursorActivity = null;
        Activity activity = null;
        try {

            String queryActivity = "SELECT * FROM tbl_activity WHERE server_id = " + activityId;
            cursorActivity = sqLiteDatabase.rawQuery(queryActivity, null);


            if (cursorActivity.moveToNext()) {
                activity = new Activity();
                activity.setDays(Helper.converStringToIntegerList(cursorActivity.getString(cursorActivity.getColumnIndex("days"))));
                activity.setEnabled((cursorActivity.getInt(cursorActivity.getColumnIndex("enabled")) > 0) ? true : false);
                activity.setId(cursorActivity.getLong(cursorActivity.getColumnIndex("server_id")));
                activity.setName(cursorActivity.getString(cursorActivity.getColumnIndex("name")));
                activity.setComments_enabled((cursorActivity.getInt(cursorActivity.getColumnIndex("comments_enabled")) > 0) ? true : false);
                activity.setComments_required((cursorActivity.getInt(cursorActivity.getColumnIndex("comments_required")) > 0) ? true : false);
                activity.setDefault_activity((cursorActivity.getInt(cursorActivity.getColumnIndex("default1")) > 0) ? true : false);
                activity.setHolidays_allowed((cursorActivity.getInt(cursorActivity.getColumnIndex("holidays_allowed")) > 0) ? true : false);
                activity.setMaximum(cursorActivity.getInt(cursorActivity.getColumnIndex("maximum")));
                activity.setFuture_days(cursorActivity.getInt(cursorActivity.getColumnIndex("future_days")));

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

    public Settings getSettings(SQLiteDatabase sqLiteDatabase, long t_id) {
        Cursor cursorSetting = null;
        Cursor cursorSettingMapping = null;
        Cursor cursorSb = null;

        try {
            String querySetting = "SELECT * FROM tbl_setting WHERE setting_id = " + t_id;
            cursorSetting = sqLiteDatabase.rawQuery(querySetting, null);
            cursorSetting.moveToFirst();

            Settings settings = null;
            while (!cursorSetting.isAfterLast()) {
                settings = new Settings();
                //Table groups mapping
                ArrayList<Groups> groupsList = new ArrayList<>();
                String queryGroups = "SELECT * FROM tbl_groups JOIN tbl_group_mapping ON (tbl_groups.groups_id= tbl_group_mapping.group_id) WHERE setting_id = " + t_id;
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
                String querySM = "SELECT * FROM tbl_settings_module WHERE org_id = " + t_id;
                cursorSb = sqLiteDatabase.rawQuery(querySM, null);
                cursorSb.moveToFirst();
                while (!cursorSb.isAfterLast()) {
                    SettingsModule m = new SettingsModule();
                    m.setId(cursorSb.getLong(cursorSb.getColumnIndex("id")));
                    m.setModuleId(cursorSb.getLong(cursorSb.getColumnIndex("module_id")));
                    m.setKey(cursorSb.getString(cursorSb.getColumnIndex("key")));
                    m.setName(cursorSb.getString(cursorSb.getColumnIndex("name")));
                    m.setOrgId(cursorSb.getLong(cursorSb.getColumnIndex("org_id")));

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
                settings.setSmart_report_enabled((cursorSetting.getInt(cursorSetting.getColumnIndex("smart_report_enabled")) > 0) ? true : false);
                settings.setPasscode_required((cursorSetting.getInt(cursorSetting.getColumnIndex("passcode_required")) > 0) ? true : false);

                settings.setUser_advances_enabled((cursorSetting.getInt(cursorSetting.getColumnIndex("user_advances_enabled")) > 0) ? true : false);
                settings.setAdvance_resource_required((cursorSetting.getInt(cursorSetting.getColumnIndex("advance_resource_required")) > 0) ? true : false);
                settings.setCarbon_copy_field_enabled((cursorSetting.getInt(cursorSetting.getColumnIndex("carbon_copy_field_enabled")) > 0) ? true : false);

                settings.setTime_period(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_time_period")));
                settings.setTime_start_of_week(cursorSetting.getInt(cursorSetting.getColumnIndex("setting_time_start_of_week")));
                settings.setTrip_default_name(cursorSetting.getString(cursorSetting.getColumnIndex("trip_default_name")));
                settings.setReport_default_name(cursorSetting.getString(cursorSetting.getColumnIndex("report_default_name")));

                if (cursorSetting.getString(cursorSetting.getColumnIndex("default_region")) != null && !cursorSetting.getString(cursorSetting.getColumnIndex("default_region")).equals("")) {
                    settings.setOrigin(getOrigin(sqLiteDatabase, "Select * from tbl_place where google_id LIKE " + DatabaseUtils.sqlEscapeString("%" + cursorSetting.getString(cursorSetting.getColumnIndex("default_region")) + "%")));
                } else {
                    settings.setOrigin(null);
                }

                settings.setTag_level_check_per_report(
                        cursorSetting.getLong(cursorSetting.getColumnIndex("tag_level_check_per_report"))
                );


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

                settings.setBillable_groups(groupsList);

                cursorSetting.moveToNext();
            }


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

        return null;

    }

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
                customFieldOptions1.setParent_id(cursor.getLong(cursor.getColumnIndex("parent_id")));
                customFieldOptions1.setEnabled((cursor.getInt(cursor.getColumnIndex("enabled")) > 0) ? true : false);
                customFieldOptions1.setName(cursor.getString(cursor.getColumnIndex("name")));

                customFieldOptions.add(customFieldOptions1);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Log.e(TAG, "getEntries: ", e);
        }
        return customFieldOptions;
    }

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
                fields.setRequired((cursor.getInt(cursor.getColumnIndex("placeholder")) > 0) ? true : false);
                fields.setUser_editable((cursor.getInt(cursor.getColumnIndex("user_editable")) > 0) ? true : false);
                fields.setDefault_value(cursor.getString(cursor.getColumnIndex("default_value")));
                fields.setDefaultOption(cursor.getLong(cursor.getColumnIndex("default_option")));
                fields.setRegex(cursor.getString(cursor.getColumnIndex("regex")));
                fields.setOrder(cursor.getString(cursor.getColumnIndex("ordering")));
                fields.setKind(cursor.getInt(cursor.getColumnIndex("kind")));
                fields.setParent_id(cursor.getLong(cursor.getColumnIndex("parent_id")));
                fields.setEnabled((cursor.getInt(cursor.getColumnIndex("enabled")) > 0) ? true : false);
                fields.setKey(cursor.getString(cursor.getColumnIndex("key")));
                customFields.add(fields);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Log.e(TAG, "getEntries: ", e);
        }
        return customFields;
    }

}
