/*
 * Maps Settings objects to and from rows of the `setting` table through Room, implementing
 * SettingDao. The constructor builds four reusable write adapters (abort insert, replace insert,
 * delete by setting_id, update by setting_id) and one shared statement that empties the table, all
 * tied to the RoomDatabase held in __db. Each write method checks it is not inside a suspending
 * transaction, opens a transaction, runs its adapter or statement, marks the transaction
 * successful and ends it in a finally block, so an exception rolls the change back. Each read
 * acquires a pooled query, finds all 45 columns by name, and converts each cell back into a
 * Settings field: 0/1 integers become Booleans, and available_countries passes through Converters.
 * The column order in the insert and update SQL must match the bind indexes 1 to 45 used in every
 * bind method.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.pojo.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SettingDao against one RoomDatabase. The write statements live in final fields so
 * each call reuses the same adapter instead of rebuilding SQL. The read queries are built inside
 * each read method because they take per-call arguments or need a fresh cursor. The unchecked
 * warning is suppressed for the whole class, so a new generic cast added here would also be
 * silenced.
 */
@SuppressWarnings("unchecked")
public final class SettingDao_Impl implements SettingDao {
    /**
     * The database every method works on. Writes call
     * beginTransaction/setTransactionSuccessful/endTransaction on it directly, and reads pass it
     * to DBUtil.query. Every adapter below is constructed with this same instance, so they all
     * share its connection and its transaction state.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter whose SQL uses OR ABORT. A constraint conflict, such as an existing
     * setting_id, makes the statement fail and throw instead of touching the existing row. It is
     * used only by insertOnlySettings.
     */
    private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

    /**
     * Second insert adapter, identical to the first apart from its OR REPLACE clause. It is used
     * only by insertOrReplaceSettingsWithObjects. The _1 suffix is the only thing in its name that
     * tells it apart from the abort variant.
     */
    private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings_1;

    /**
     * Delete adapter that binds only setting_id. The other 44 columns of the passed Settings are
     * ignored, so any object carrying the right id deletes the row, whatever its other values are.
     */
    private final EntityDeletionOrUpdateAdapter<Settings> __deletionAdapterOfSettings;

    /**
     * Update adapter that rewrites all 45 columns of the row whose setting_id matches. It binds 46
     * parameters because the id appears both in SET and in WHERE.
     */
    private final EntityDeletionOrUpdateAdapter<Settings> __updateAdapterOfSettings;

    /**
     * Shared statement for DELETE FROM setting. It is acquired and released around each
     * clearSettingTable call so that the compiled statement can be reused between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearSettingTable;

    /**
     * Creates every write adapter and the shared clear statement up front. Only SQL strings and
     * bind callbacks are set up here, and no SQL runs in the constructor. All five objects capture
     * the same __db, so they must not outlive that database.
     */
    public SettingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Adapter behind insertOnlySettings. createQuery supplies the SQL and bind fills its 45
        // placeholders from one Settings object each time insertAndReturnId is called.
        this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
            @Override
            public String createQuery() {
                // The 45 names in this column list, in this order, define what each bind index
                // means: index 1 is setting_id, index 31 is setting_time_period, and index 45 is
                // setting_time_start_of_week. Adding or moving a column means changing this list,
                // the placeholder count and every bindX index together, and the same holds for the
                // REPLACE and UPDATE strings.
                return "INSERT OR ABORT INTO `setting`(`setting_id`,`epoch_time`,`is_pulled`,`setting_default_mileage_rate`,`setting_default_mileage_unit`,`setting_external_workflow`,`setting_currency`,`setting_resource_required`,`setting_description_required`,`setting_category_enable`,`setting_category_required`,`setting_tag_enable`,`setting_tag_required`,`setting_one_manager_per_report`,`setting_one_tag_per_report`,`setting_payment_method_enable`,`setting_payment_method_required`,`setting_app_input_vat`,`setting_pdf_one_per_page`,`setting_mileage_enable`,`setting_mileage_distance_fixed`,`setting_milleage_shortest`,`setting_legacy_mode`,`setting_manger_fixed`,`setting_compensation_enable`,`setting_track_billable`,`setting_billable_label`,`setting_signature_required`,`setting_currency_fixed`,`setting_time_enabled`,`setting_time_period`,`tag_level_check_per_report`,`country_enabled`,`passcode_required`,`country_required`,`smart_report_enabled`,`user_advances_enabled`,`advance_resource_required`,`advance_currency_enabled`,`available_countries`,`trip_default_name`,`report_default_name`,`default_region`,`carbon_copy_field_enabled`,`setting_time_start_of_week`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the statement from the Settings getters in column order. Each nullable field
            // is tested first, so Java null becomes SQL NULL through bindNull rather than a
            // default like 0 or an empty string. Booleans are turned into 1/0 before binding
            // because they are bound as integers here.
            @Override
            public void bind(SupportSQLiteStatement stmt, Settings value) {
                // A null id is bound as SQL NULL, not as 0, so a row written with no id keeps that
                // absence instead of colliding with a real id of 0. A non-null Long is bound as an
                // integer.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // The epoch time is carried as a String and stored as TEXT through bindString. Its
                // format is whatever the caller put in, and nothing here parses or checks it.
                if (value.getEpochTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEpochTime());
                }
                // Tri-state Boolean encoding used for every flag column: null gives SQL NULL, true
                // gives 1 and false gives 0. For example, isPulled() returning Boolean.FALSE binds
                // 0 at index 3, while a Settings whose pulled flag was never set binds NULL.
                final Integer _tmp;
                // The null test has to come before the ternary, because unboxing a null Boolean
                // inside the condition would throw a NullPointerException.
                _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                // The mileage rate is a nullable Double bound as REAL. A rate of 0.0 is stored as
                // 0.0 and stays distinct from the NULL written for a missing rate.
                if (value.getDefault_mileage_rate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getDefault_mileage_rate());
                }
                // The mileage unit is also bound with bindDouble, so this column holds a floating
                // value rather than text, and reads take it back through getDouble.
                if (value.getDefault_mileage_unit() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getDefault_mileage_unit());
                }
                // Same 1/0/NULL conversion as at index 3, here for the external-workflow flag at
                // index 6.
                final Integer _tmp_1;
                _tmp_1 = value.isExternal_workflow() == null ? null : (value.isExternal_workflow() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                // The currency is stored as text. A null currency binds NULL, while an empty
                // string is stored as an empty string; the two are kept apart on write.
                if (value.getCurrency() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCurrency());
                }
                // From here to index 39 the Boolean columns keep the _tmp_N pattern: N counts only
                // the converted Booleans, not the bind index. For example, _tmp_2 belongs to index
                // 8, so the two numbers drift apart as non-Boolean columns are passed.
                final Integer _tmp_2;
                _tmp_2 = value.isResource_required() == null ? null : (value.isResource_required() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_2);
                }
                final Integer _tmp_3;
                _tmp_3 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_3);
                }
                // Index 10 feeds the column named setting_category_enable, while the getter is
                // isCategory_enabled; the column name in the SQL string is what ties the two
                // together, not the Java name.
                final Integer _tmp_4;
                _tmp_4 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                final Integer _tmp_5;
                _tmp_5 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_5);
                }
                final Integer _tmp_6;
                _tmp_6 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
                if (_tmp_6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_6);
                }
                final Integer _tmp_7;
                _tmp_7 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_7);
                }
                final Integer _tmp_8;
                _tmp_8 = value.isOne_manager_per_report() == null ? null : (value.isOne_manager_per_report() ? 1 : 0);
                if (_tmp_8 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_8);
                }
                final Integer _tmp_9;
                _tmp_9 = value.isOne_tag_per_report() == null ? null : (value.isOne_tag_per_report() ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_9);
                }
                // Index 16 feeds setting_payment_method_enable from isPayment_method_enabled,
                // encoded as 1, 0 or NULL like every other flag.
                final Integer _tmp_10;
                _tmp_10 = value.isPayment_method_enabled() == null ? null : (value.isPayment_method_enabled() ? 1 : 0);
                if (_tmp_10 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_10);
                }
                final Integer _tmp_11;
                _tmp_11 = value.isPayment_method_required() == null ? null : (value.isPayment_method_required() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_11);
                }
                final Integer _tmp_12;
                _tmp_12 = value.isApp_input_vat() == null ? null : (value.isApp_input_vat() ? 1 : 0);
                if (_tmp_12 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_12);
                }
                final Integer _tmp_13;
                _tmp_13 = value.isPdf_one_per_page() == null ? null : (value.isPdf_one_per_page() ? 1 : 0);
                if (_tmp_13 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_13);
                }
                // Index 20 feeds setting_mileage_enable. Indexes 21 and 22 follow with two more
                // mileage flags, and each one is checked for null on its own, so any mix of set
                // and unset mileage flags can be stored.
                final Integer _tmp_14;
                _tmp_14 = value.isMileage_enabled() == null ? null : (value.isMileage_enabled() ? 1 : 0);
                if (_tmp_14 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_14);
                }
                final Integer _tmp_15;
                _tmp_15 = value.isMileage_distance_fixed() == null ? null : (value.isMileage_distance_fixed() ? 1 : 0);
                if (_tmp_15 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_15);
                }
                final Integer _tmp_16;
                // isMileage_shortest_distance is written into the column named
                // setting_milleage_shortest. The getSettings readers use that same column name, so
                // the spelling has to stay identical in all four SQL strings and in both readers.
                _tmp_16 = value.isMileage_shortest_distance() == null ? null : (value.isMileage_shortest_distance() ? 1 : 0);
                if (_tmp_16 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_16);
                }
                final Integer _tmp_17;
                _tmp_17 = value.isLegacy_mode() == null ? null : (value.isLegacy_mode() ? 1 : 0);
                if (_tmp_17 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_17);
                }
                final Integer _tmp_18;
                // isManager_fixed is written into setting_manger_fixed at index 24. The read side
                // looks up the same column name through _cursorIndexOfMangerFixed.
                _tmp_18 = value.isManager_fixed() == null ? null : (value.isManager_fixed() ? 1 : 0);
                if (_tmp_18 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_18);
                }
                final Integer _tmp_19;
                _tmp_19 = value.isCompensation_enabled() == null ? null : (value.isCompensation_enabled() ? 1 : 0);
                if (_tmp_19 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_19);
                }
                final Integer _tmp_20;
                _tmp_20 = value.isTrack_billable() == null ? null : (value.isTrack_billable() ? 1 : 0);
                if (_tmp_20 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_20);
                }
                // The billable label is the second free-text setting after currency. It is bound
                // as a string and has no conversion step.
                if (value.getBillable_label() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getBillable_label());
                }
                final Integer _tmp_21;
                _tmp_21 = value.isSignature_required() == null ? null : (value.isSignature_required() ? 1 : 0);
                if (_tmp_21 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp_21);
                }
                final Integer _tmp_22;
                _tmp_22 = value.isCurrency_fixed() == null ? null : (value.isCurrency_fixed() ? 1 : 0);
                if (_tmp_22 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_22);
                }
                final Integer _tmp_23;
                _tmp_23 = value.isTime_enabled() == null ? null : (value.isTime_enabled() ? 1 : 0);
                if (_tmp_23 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_23);
                }
                // Unlike its neighbours, the time period has no null branch and is bound straight
                // through bindLong. The read side matches this by reading it into a primitive int
                // with no isNull check.
                stmt.bindLong(31, value.getTime_period());
                // tag_level_check_per_report is a nullable Long bound as an integer, not a
                // converted Boolean. Any whole value is stored as given, for example 2 stays 2.
                if (value.getTag_level_check_per_report() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.getTag_level_check_per_report());
                }
                final Integer _tmp_24;
                _tmp_24 = value.isCountry_enabled() == null ? null : (value.isCountry_enabled() ? 1 : 0);
                if (_tmp_24 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_24);
                }
                final Integer _tmp_25;
                _tmp_25 = value.isPasscode_required() == null ? null : (value.isPasscode_required() ? 1 : 0);
                if (_tmp_25 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, _tmp_25);
                }
                final Integer _tmp_26;
                _tmp_26 = value.isCountry_required() == null ? null : (value.isCountry_required() ? 1 : 0);
                if (_tmp_26 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, _tmp_26);
                }
                final Integer _tmp_27;
                _tmp_27 = value.isSmart_report_enabled() == null ? null : (value.isSmart_report_enabled() ? 1 : 0);
                if (_tmp_27 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, _tmp_27);
                }
                final Integer _tmp_28;
                _tmp_28 = value.isUser_advances_enabled() == null ? null : (value.isUser_advances_enabled() ? 1 : 0);
                if (_tmp_28 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, _tmp_28);
                }
                final Integer _tmp_29;
                _tmp_29 = value.isAdvance_resource_required() == null ? null : (value.isAdvance_resource_required() ? 1 : 0);
                if (_tmp_29 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, _tmp_29);
                }
                final Integer _tmp_30;
                _tmp_30 = value.isAdvance_currency_enabled() == null ? null : (value.isAdvance_currency_enabled() ? 1 : 0);
                if (_tmp_30 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_30);
                }
                // Available countries are the only field stored through a converter.
                // Converters.setAvailable_countries turns the object into a String first, and its
                // null result, not the raw field, decides between bindNull and bindString at index
                // 40.
                final String _tmp_31;
                _tmp_31 = Converters.setAvailable_countries(value.getAvailable_countries());
                if (_tmp_31 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_31);
                }
                // The trip and report default names at indexes 41 and 42 are plain nullable
                // strings, stored unchanged.
                if (value.getTrip_default_name() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getTrip_default_name());
                }
                if (value.getReport_default_name() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getReport_default_name());
                }
                // The default region is read through getDefaultRegion, the one camel-case getter
                // among the text fields, and bound as text at index 43.
                if (value.getDefaultRegion() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getDefaultRegion());
                }
                final Integer _tmp_32;
                // The carbon-copy flag is the last converted Boolean. _tmp_32 is its temporary,
                // even though it is bound at index 44.
                _tmp_32 = value.isCarbon_copy_field_enabled() == null ? null : (value.isCarbon_copy_field_enabled() ? 1 : 0);
                if (_tmp_32 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindLong(44, _tmp_32);
                }
                // Index 45 is the last placeholder and the last column in the list. The start of
                // week is a nullable integer, so null stores NULL rather than some default day.
                if (value.getTime_start_of_week() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, value.getTime_start_of_week());
                }
            }
        };
        // Adapter behind insertOrReplaceSettingsWithObjects. If the new row conflicts with an
        // existing one, for example the same setting_id, SQLite's REPLACE deletes the old row and
        // then inserts this one, so the call succeeds where the ABORT adapter would throw.
        this.__insertionAdapterOfSettings_1 = new EntityInsertionAdapter<Settings>(__db) {
            @Override
            public String createQuery() {
                // Same 45 columns in the same order as the ABORT insert, so both adapters share
                // one bind layout. A column change must be made in both strings and both bind
                // methods.
                return "INSERT OR REPLACE INTO `setting`(`setting_id`,`epoch_time`,`is_pulled`,`setting_default_mileage_rate`,`setting_default_mileage_unit`,`setting_external_workflow`,`setting_currency`,`setting_resource_required`,`setting_description_required`,`setting_category_enable`,`setting_category_required`,`setting_tag_enable`,`setting_tag_required`,`setting_one_manager_per_report`,`setting_one_tag_per_report`,`setting_payment_method_enable`,`setting_payment_method_required`,`setting_app_input_vat`,`setting_pdf_one_per_page`,`setting_mileage_enable`,`setting_mileage_distance_fixed`,`setting_milleage_shortest`,`setting_legacy_mode`,`setting_manger_fixed`,`setting_compensation_enable`,`setting_track_billable`,`setting_billable_label`,`setting_signature_required`,`setting_currency_fixed`,`setting_time_enabled`,`setting_time_period`,`tag_level_check_per_report`,`country_enabled`,`passcode_required`,`country_required`,`smart_report_enabled`,`user_advances_enabled`,`advance_resource_required`,`advance_currency_enabled`,`available_countries`,`trip_default_name`,`report_default_name`,`default_region`,`carbon_copy_field_enabled`,`setting_time_start_of_week`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // This bind body repeats the ABORT adapter's bind line for line. If the two ever
            // differ, the two insert methods would store different values for the same Settings.
            @Override
            public void bind(SupportSQLiteStatement stmt, Settings value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getEpochTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEpochTime());
                }
                // Same null/true/false to NULL/1/0 conversion for the pulled flag as in the first
                // insert adapter.
                final Integer _tmp;
                _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getDefault_mileage_rate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getDefault_mileage_rate());
                }
                if (value.getDefault_mileage_unit() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getDefault_mileage_unit());
                }
                final Integer _tmp_1;
                _tmp_1 = value.isExternal_workflow() == null ? null : (value.isExternal_workflow() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCurrency());
                }
                final Integer _tmp_2;
                _tmp_2 = value.isResource_required() == null ? null : (value.isResource_required() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_2);
                }
                final Integer _tmp_3;
                _tmp_3 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_3);
                }
                final Integer _tmp_4;
                _tmp_4 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                final Integer _tmp_5;
                _tmp_5 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_5);
                }
                final Integer _tmp_6;
                _tmp_6 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
                if (_tmp_6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_6);
                }
                final Integer _tmp_7;
                _tmp_7 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_7);
                }
                final Integer _tmp_8;
                _tmp_8 = value.isOne_manager_per_report() == null ? null : (value.isOne_manager_per_report() ? 1 : 0);
                if (_tmp_8 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_8);
                }
                final Integer _tmp_9;
                _tmp_9 = value.isOne_tag_per_report() == null ? null : (value.isOne_tag_per_report() ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_9);
                }
                final Integer _tmp_10;
                _tmp_10 = value.isPayment_method_enabled() == null ? null : (value.isPayment_method_enabled() ? 1 : 0);
                if (_tmp_10 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_10);
                }
                final Integer _tmp_11;
                _tmp_11 = value.isPayment_method_required() == null ? null : (value.isPayment_method_required() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_11);
                }
                final Integer _tmp_12;
                _tmp_12 = value.isApp_input_vat() == null ? null : (value.isApp_input_vat() ? 1 : 0);
                if (_tmp_12 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_12);
                }
                final Integer _tmp_13;
                _tmp_13 = value.isPdf_one_per_page() == null ? null : (value.isPdf_one_per_page() ? 1 : 0);
                if (_tmp_13 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_13);
                }
                final Integer _tmp_14;
                _tmp_14 = value.isMileage_enabled() == null ? null : (value.isMileage_enabled() ? 1 : 0);
                if (_tmp_14 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_14);
                }
                final Integer _tmp_15;
                _tmp_15 = value.isMileage_distance_fixed() == null ? null : (value.isMileage_distance_fixed() ? 1 : 0);
                if (_tmp_15 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_15);
                }
                final Integer _tmp_16;
                _tmp_16 = value.isMileage_shortest_distance() == null ? null : (value.isMileage_shortest_distance() ? 1 : 0);
                if (_tmp_16 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_16);
                }
                final Integer _tmp_17;
                _tmp_17 = value.isLegacy_mode() == null ? null : (value.isLegacy_mode() ? 1 : 0);
                if (_tmp_17 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_17);
                }
                final Integer _tmp_18;
                _tmp_18 = value.isManager_fixed() == null ? null : (value.isManager_fixed() ? 1 : 0);
                if (_tmp_18 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_18);
                }
                final Integer _tmp_19;
                _tmp_19 = value.isCompensation_enabled() == null ? null : (value.isCompensation_enabled() ? 1 : 0);
                if (_tmp_19 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_19);
                }
                final Integer _tmp_20;
                _tmp_20 = value.isTrack_billable() == null ? null : (value.isTrack_billable() ? 1 : 0);
                if (_tmp_20 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_20);
                }
                if (value.getBillable_label() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getBillable_label());
                }
                final Integer _tmp_21;
                _tmp_21 = value.isSignature_required() == null ? null : (value.isSignature_required() ? 1 : 0);
                if (_tmp_21 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp_21);
                }
                final Integer _tmp_22;
                _tmp_22 = value.isCurrency_fixed() == null ? null : (value.isCurrency_fixed() ? 1 : 0);
                if (_tmp_22 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_22);
                }
                final Integer _tmp_23;
                _tmp_23 = value.isTime_enabled() == null ? null : (value.isTime_enabled() ? 1 : 0);
                if (_tmp_23 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_23);
                }
                // The time period again skips the null test, matching the first insert adapter and
                // the update adapter at index 31.
                stmt.bindLong(31, value.getTime_period());
                if (value.getTag_level_check_per_report() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.getTag_level_check_per_report());
                }
                final Integer _tmp_24;
                _tmp_24 = value.isCountry_enabled() == null ? null : (value.isCountry_enabled() ? 1 : 0);
                if (_tmp_24 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_24);
                }
                final Integer _tmp_25;
                _tmp_25 = value.isPasscode_required() == null ? null : (value.isPasscode_required() ? 1 : 0);
                if (_tmp_25 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, _tmp_25);
                }
                final Integer _tmp_26;
                _tmp_26 = value.isCountry_required() == null ? null : (value.isCountry_required() ? 1 : 0);
                if (_tmp_26 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, _tmp_26);
                }
                final Integer _tmp_27;
                _tmp_27 = value.isSmart_report_enabled() == null ? null : (value.isSmart_report_enabled() ? 1 : 0);
                if (_tmp_27 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, _tmp_27);
                }
                final Integer _tmp_28;
                _tmp_28 = value.isUser_advances_enabled() == null ? null : (value.isUser_advances_enabled() ? 1 : 0);
                if (_tmp_28 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, _tmp_28);
                }
                final Integer _tmp_29;
                _tmp_29 = value.isAdvance_resource_required() == null ? null : (value.isAdvance_resource_required() ? 1 : 0);
                if (_tmp_29 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, _tmp_29);
                }
                final Integer _tmp_30;
                _tmp_30 = value.isAdvance_currency_enabled() == null ? null : (value.isAdvance_currency_enabled() ? 1 : 0);
                if (_tmp_30 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_30);
                }
                final String _tmp_31;
                // Countries pass through the same Converters call as in the other two writers, so
                // all three store the same text for the same object.
                _tmp_31 = Converters.setAvailable_countries(value.getAvailable_countries());
                if (_tmp_31 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_31);
                }
                if (value.getTrip_default_name() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getTrip_default_name());
                }
                if (value.getReport_default_name() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getReport_default_name());
                }
                if (value.getDefaultRegion() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getDefaultRegion());
                }
                final Integer _tmp_32;
                _tmp_32 = value.isCarbon_copy_field_enabled() == null ? null : (value.isCarbon_copy_field_enabled() ? 1 : 0);
                if (_tmp_32 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindLong(44, _tmp_32);
                }
                // The last bind of the REPLACE insert, at index 45. This adapter has no WHERE
                // parameter, unlike the update adapter.
                if (value.getTime_start_of_week() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, value.getTime_start_of_week());
                }
            }
        };
        // Adapter behind deleteSetting. It matches rows by primary-key column only.
        this.__deletionAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
            @Override
            public String createQuery() {
                // One placeholder, filled with the entity's id. If setting_id were not unique,
                // every row with that id would be removed.
                return "DELETE FROM `setting` WHERE `setting_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Settings value) {
                // A null id binds NULL, and SQL's `setting_id = NULL` is never true, so deleting a
                // Settings with no id removes no rows and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Adapter behind updateSetting. The ABORT clause makes a constraint conflict during the
        // update throw instead of silently skipping or replacing.
        this.__updateAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
            @Override
            public String createQuery() {
                // 45 SET placeholders followed by one WHERE placeholder, 46 in all. The WHERE
                // parameter comes last, so adding a column moves its index up by one.
                return "UPDATE OR ABORT `setting` SET `setting_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`setting_default_mileage_rate` = ?,`setting_default_mileage_unit` = ?,`setting_external_workflow` = ?,`setting_currency` = ?,`setting_resource_required` = ?,`setting_description_required` = ?,`setting_category_enable` = ?,`setting_category_required` = ?,`setting_tag_enable` = ?,`setting_tag_required` = ?,`setting_one_manager_per_report` = ?,`setting_one_tag_per_report` = ?,`setting_payment_method_enable` = ?,`setting_payment_method_required` = ?,`setting_app_input_vat` = ?,`setting_pdf_one_per_page` = ?,`setting_mileage_enable` = ?,`setting_mileage_distance_fixed` = ?,`setting_milleage_shortest` = ?,`setting_legacy_mode` = ?,`setting_manger_fixed` = ?,`setting_compensation_enable` = ?,`setting_track_billable` = ?,`setting_billable_label` = ?,`setting_signature_required` = ?,`setting_currency_fixed` = ?,`setting_time_enabled` = ?,`setting_time_period` = ?,`tag_level_check_per_report` = ?,`country_enabled` = ?,`passcode_required` = ?,`country_required` = ?,`smart_report_enabled` = ?,`user_advances_enabled` = ?,`advance_resource_required` = ?,`advance_currency_enabled` = ?,`available_countries` = ?,`trip_default_name` = ?,`report_default_name` = ?,`default_region` = ?,`carbon_copy_field_enabled` = ?,`setting_time_start_of_week` = ? WHERE `setting_id` = ?";
            }

            // Indexes 1 to 45 are bound exactly as in the insert adapters. The 46th bind supplies
            // the WHERE key from the same getId call.
            @Override
            public void bind(SupportSQLiteStatement stmt, Settings value) {
                // setting_id is also written into SET. Because index 46 uses the same value, the
                // row keeps its id and the SET part is a no-op for this column.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getEpochTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEpochTime());
                }
                final Integer _tmp;
                _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getDefault_mileage_rate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getDefault_mileage_rate());
                }
                if (value.getDefault_mileage_unit() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getDefault_mileage_unit());
                }
                final Integer _tmp_1;
                _tmp_1 = value.isExternal_workflow() == null ? null : (value.isExternal_workflow() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCurrency());
                }
                final Integer _tmp_2;
                _tmp_2 = value.isResource_required() == null ? null : (value.isResource_required() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_2);
                }
                final Integer _tmp_3;
                _tmp_3 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_3);
                }
                final Integer _tmp_4;
                _tmp_4 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                final Integer _tmp_5;
                _tmp_5 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_5);
                }
                final Integer _tmp_6;
                _tmp_6 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
                if (_tmp_6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_6);
                }
                final Integer _tmp_7;
                _tmp_7 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_7);
                }
                final Integer _tmp_8;
                _tmp_8 = value.isOne_manager_per_report() == null ? null : (value.isOne_manager_per_report() ? 1 : 0);
                if (_tmp_8 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_8);
                }
                final Integer _tmp_9;
                _tmp_9 = value.isOne_tag_per_report() == null ? null : (value.isOne_tag_per_report() ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_9);
                }
                final Integer _tmp_10;
                _tmp_10 = value.isPayment_method_enabled() == null ? null : (value.isPayment_method_enabled() ? 1 : 0);
                if (_tmp_10 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_10);
                }
                final Integer _tmp_11;
                _tmp_11 = value.isPayment_method_required() == null ? null : (value.isPayment_method_required() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_11);
                }
                final Integer _tmp_12;
                _tmp_12 = value.isApp_input_vat() == null ? null : (value.isApp_input_vat() ? 1 : 0);
                if (_tmp_12 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_12);
                }
                final Integer _tmp_13;
                _tmp_13 = value.isPdf_one_per_page() == null ? null : (value.isPdf_one_per_page() ? 1 : 0);
                if (_tmp_13 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_13);
                }
                final Integer _tmp_14;
                _tmp_14 = value.isMileage_enabled() == null ? null : (value.isMileage_enabled() ? 1 : 0);
                if (_tmp_14 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_14);
                }
                final Integer _tmp_15;
                _tmp_15 = value.isMileage_distance_fixed() == null ? null : (value.isMileage_distance_fixed() ? 1 : 0);
                if (_tmp_15 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_15);
                }
                final Integer _tmp_16;
                _tmp_16 = value.isMileage_shortest_distance() == null ? null : (value.isMileage_shortest_distance() ? 1 : 0);
                if (_tmp_16 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_16);
                }
                final Integer _tmp_17;
                _tmp_17 = value.isLegacy_mode() == null ? null : (value.isLegacy_mode() ? 1 : 0);
                if (_tmp_17 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_17);
                }
                final Integer _tmp_18;
                _tmp_18 = value.isManager_fixed() == null ? null : (value.isManager_fixed() ? 1 : 0);
                if (_tmp_18 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_18);
                }
                final Integer _tmp_19;
                _tmp_19 = value.isCompensation_enabled() == null ? null : (value.isCompensation_enabled() ? 1 : 0);
                if (_tmp_19 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_19);
                }
                final Integer _tmp_20;
                _tmp_20 = value.isTrack_billable() == null ? null : (value.isTrack_billable() ? 1 : 0);
                if (_tmp_20 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_20);
                }
                if (value.getBillable_label() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getBillable_label());
                }
                final Integer _tmp_21;
                _tmp_21 = value.isSignature_required() == null ? null : (value.isSignature_required() ? 1 : 0);
                if (_tmp_21 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp_21);
                }
                final Integer _tmp_22;
                _tmp_22 = value.isCurrency_fixed() == null ? null : (value.isCurrency_fixed() ? 1 : 0);
                if (_tmp_22 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_22);
                }
                final Integer _tmp_23;
                _tmp_23 = value.isTime_enabled() == null ? null : (value.isTime_enabled() ? 1 : 0);
                if (_tmp_23 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_23);
                }
                // Index 31 again binds the time period without a null branch, keeping the three
                // writers in step.
                stmt.bindLong(31, value.getTime_period());
                if (value.getTag_level_check_per_report() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.getTag_level_check_per_report());
                }
                final Integer _tmp_24;
                _tmp_24 = value.isCountry_enabled() == null ? null : (value.isCountry_enabled() ? 1 : 0);
                if (_tmp_24 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_24);
                }
                final Integer _tmp_25;
                _tmp_25 = value.isPasscode_required() == null ? null : (value.isPasscode_required() ? 1 : 0);
                if (_tmp_25 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, _tmp_25);
                }
                final Integer _tmp_26;
                _tmp_26 = value.isCountry_required() == null ? null : (value.isCountry_required() ? 1 : 0);
                if (_tmp_26 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, _tmp_26);
                }
                final Integer _tmp_27;
                _tmp_27 = value.isSmart_report_enabled() == null ? null : (value.isSmart_report_enabled() ? 1 : 0);
                if (_tmp_27 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, _tmp_27);
                }
                final Integer _tmp_28;
                _tmp_28 = value.isUser_advances_enabled() == null ? null : (value.isUser_advances_enabled() ? 1 : 0);
                if (_tmp_28 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, _tmp_28);
                }
                final Integer _tmp_29;
                _tmp_29 = value.isAdvance_resource_required() == null ? null : (value.isAdvance_resource_required() ? 1 : 0);
                if (_tmp_29 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, _tmp_29);
                }
                final Integer _tmp_30;
                _tmp_30 = value.isAdvance_currency_enabled() == null ? null : (value.isAdvance_currency_enabled() ? 1 : 0);
                if (_tmp_30 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_30);
                }
                final String _tmp_31;
                // The countries text for index 40 comes from the same Converters call used by both
                // inserts.
                _tmp_31 = Converters.setAvailable_countries(value.getAvailable_countries());
                if (_tmp_31 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_31);
                }
                if (value.getTrip_default_name() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getTrip_default_name());
                }
                if (value.getReport_default_name() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getReport_default_name());
                }
                if (value.getDefaultRegion() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getDefaultRegion());
                }
                final Integer _tmp_32;
                _tmp_32 = value.isCarbon_copy_field_enabled() == null ? null : (value.isCarbon_copy_field_enabled() ? 1 : 0);
                if (_tmp_32 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindLong(44, _tmp_32);
                }
                if (value.getTime_start_of_week() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, value.getTime_start_of_week());
                }
                // The WHERE key at index 46. When getId() is null it binds NULL, which matches no
                // row, so updating an unsaved Settings changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindLong(46, value.getId());
                }
            }
        };
        // Statement for clearSettingTable. SharedSQLiteStatement hands out one compiled statement
        // at a time through acquire and release.
        this.__preparedStmtOfClearSettingTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row of setting is deleted in one statement.
                final String _query = "DELETE FROM setting";
                return _query;
            }
        };
    }

    /**
     * Inserts through the ABORT adapter inside its own transaction and returns the new row's rowid
     * from insertAndReturnId. If a constraint fails, the exception leaves before
     * setTransactionSuccessful, so endTransaction rolls back and no id is returned.
     */
    @Override
    public long insertOnlySettings(Settings settings) {
        // Room's guard that fails at once when this blocking call is made inside a suspending
        // (coroutine) transaction. It runs before any database work starts.
        __db.assertNotSuspendingTransaction();
        // Opens a transaction so the single insert commits or rolls back as a unit, and so it
        // nests into a transaction the caller may already hold on __db.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfSettings.insertAndReturnId(settings);
            // Marks the transaction successful only after the insert has returned. Without this
            // line the finally block would roll the insert back even though no error occurred.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs whether the insert succeeded or threw. It commits when marked successful and
            // otherwise rolls back, so the transaction is never left open.
            __db.endTransaction();
        }
    }

    /**
     * Same transaction sequence as insertOnlySettings, but through the REPLACE adapter. An
     * existing row with the same id is replaced rather than causing an exception, and the rowid of
     * the newly inserted row is returned.
     */
    @Override
    public long insertOrReplaceSettingsWithObjects(Settings settings) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // For a replaced row, the returned rowid belongs to the row just inserted, not to the
            // row REPLACE removed.
            long _result = __insertionAdapterOfSettings_1.insertAndReturnId(settings);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row whose setting_id equals setting.getId() inside a transaction. The number of
     * rows deleted is not returned, so callers cannot tell a deleted row from a missing one.
     */
    @Override
    public void deleteSetting(Settings setting) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the id and runs the DELETE. Its count result is dropped here, and zero
            // rows deleted is not treated as a failure.
            __deletionAdapterOfSettings.handle(setting);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites every column of the row matching setting.getId() with the values of the passed
     * object, inside a transaction. Fields left null in the object become NULL in the row, since
     * the update has no "keep old value" path.
     */
    @Override
    public void updateSetting(Settings setting) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so updating an id that is not in the
            // table completes silently with no change.
            __updateAdapterOfSettings.handle(setting);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the setting table and returns how many rows were deleted. The statement is acquired
     * before the transaction starts and released only after it ends, which keeps the shared
     * statement out of reach of other callers while it is in use.
     */
    @Override
    public int clearSettingTable() {
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled DELETE. It must be paired with the release in the
        // finally block, or later calls could not reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettingTable.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed: for example 3 with three
            // stored settings and 0 on an empty table. Both cases count as success.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement goes back to the shared slot even
            // when the delete threw.
            __preparedStmtOfClearSettingTable.release(_stmt);
        }
    }

    /**
     * Loads every row of setting into a new list, in the order SQLite returns them (the query has
     * no ORDER BY). An empty table gives an empty list, never null.
     */
    @Override
    public List<Settings> getSettings() {
        // SELECT * gives no fixed column order, which is why every column is located by name below
        // instead of by position.
        final String _sql = "SELECT * FROM setting";
        // Takes a pooled query object with zero arguments. The release in finally returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, so it stays tied to the database until it is
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Each column index is looked up once before the loop and reused for every row. If the
            // table lacks any of the 45 names, getColumnIndexOrThrow throws here, before a single
            // Settings is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfDefaultMileageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_rate");
            final int _cursorIndexOfDefaultMileageUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_unit");
            final int _cursorIndexOfExternalWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_external_workflow");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency");
            final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_resource_required");
            final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_description_required");
            final int _cursorIndexOfCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_enable");
            final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_required");
            final int _cursorIndexOfTagEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_enable");
            final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_required");
            final int _cursorIndexOfOneManagerPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_manager_per_report");
            final int _cursorIndexOfOneTagPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_tag_per_report");
            final int _cursorIndexOfPaymentMethodEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_enable");
            final int _cursorIndexOfPaymentMethodRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_required");
            final int _cursorIndexOfAppInputVat = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_app_input_vat");
            final int _cursorIndexOfPdfOnePerPage = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_pdf_one_per_page");
            final int _cursorIndexOfMileageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_enable");
            final int _cursorIndexOfMileageDistanceFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_distance_fixed");
            final int _cursorIndexOfMilleageShortest = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_milleage_shortest");
            final int _cursorIndexOfLegacyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_legacy_mode");
            final int _cursorIndexOfMangerFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_manger_fixed");
            final int _cursorIndexOfCompensationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_compensation_enable");
            final int _cursorIndexOfTrackBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_track_billable");
            final int _cursorIndexOfBillableLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_billable_label");
            final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_signature_required");
            final int _cursorIndexOfCurrencyFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency_fixed");
            final int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_enabled");
            final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_period");
            final int _cursorIndexOfTagLevelCheckPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_level_check_per_report");
            final int _cursorIndexOfCountryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "country_enabled");
            final int _cursorIndexOfPasscodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode_required");
            final int _cursorIndexOfCountryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "country_required");
            final int _cursorIndexOfSmartReportEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_report_enabled");
            final int _cursorIndexOfUserAdvancesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "user_advances_enabled");
            final int _cursorIndexOfAdvanceResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_resource_required");
            final int _cursorIndexOfAdvanceCurrencyEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_currency_enabled");
            final int _cursorIndexOfAvailableCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "available_countries");
            final int _cursorIndexOfTripDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_default_name");
            final int _cursorIndexOfReportDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_default_name");
            final int _cursorIndexOfDefaultRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "default_region");
            final int _cursorIndexOfCarbonCopyFieldEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "carbon_copy_field_enabled");
            final int _cursorIndexOfTimeStartOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_start_of_week");
            // The list is sized from the row count up front, so filling it does not grow the
            // backing array. With zero rows it is an empty list of capacity 0.
            final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            // One new Settings per row. Each field is read and passed to its setter in the same
            // column order the writers use.
            while(_cursor.moveToNext()) {
                final Settings _item;
                _item = new Settings();
                final Long _tmpId;
                // A NULL id becomes a null Long rather than 0, mirroring the bindNull on write.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpEpochTime;
                // The epoch time is read with getString and no isNull test. The code relies on the
                // cursor returning null for a NULL cell so that the setter receives null.
                _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
                _item.setEpochTime(_tmpEpochTime);
                final Boolean _tmpIsPulled;
                final Integer _tmp;
                // A flag is decoded in two steps: NULL gives a null Integer, otherwise getInt. Any
                // non-zero value then means true, so a stored 1 or even 2 reads as true, 0 reads
                // as false and NULL reads as null.
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                // This is the inverse of the write-side ternary. Because any non-zero value maps
                // to true, writing the result back stores 1, so values other than 0 and 1 are
                // normalised on the next save.
                _tmpIsPulled = _tmp == null ? null : _tmp != 0;
                _item.setPulled(_tmpIsPulled);
                final Double _tmpDefault_mileage_rate;
                if (_cursor.isNull(_cursorIndexOfDefaultMileageRate)) {
                    _tmpDefault_mileage_rate = null;
                } else {
                    // The mileage rate keeps its NULL/number distinction through Double: NULL
                    // gives null, 0.0 gives 0.0.
                    _tmpDefault_mileage_rate = _cursor.getDouble(_cursorIndexOfDefaultMileageRate);
                }
                _item.setDefault_mileage_rate(_tmpDefault_mileage_rate);
                final Double _tmpDefault_mileage_unit;
                if (_cursor.isNull(_cursorIndexOfDefaultMileageUnit)) {
                    _tmpDefault_mileage_unit = null;
                } else {
                    // The mileage unit comes back through getDouble, matching the bindDouble used
                    // on write.
                    _tmpDefault_mileage_unit = _cursor.getDouble(_cursorIndexOfDefaultMileageUnit);
                }
                _item.setDefault_mileage_unit(_tmpDefault_mileage_unit);
                final Boolean _tmpExternal_workflow;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfExternalWorkflow)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfExternalWorkflow);
                }
                _tmpExternal_workflow = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setExternal_workflow(_tmpExternal_workflow);
                final String _tmpCurrency;
                // Currency, like the other text columns, is read with getString and no null test.
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _item.setCurrency(_tmpCurrency);
                final Boolean _tmpResource_required;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
                }
                _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
                _item.setResource_required(_tmpResource_required);
                final Boolean _tmpDescription_required;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
                }
                _tmpDescription_required = _tmp_3 == null ? null : _tmp_3 != 0;
                _item.setDescription_required(_tmpDescription_required);
                final Boolean _tmpCategory_enabled;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCategoryEnabled)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryEnabled);
                }
                _tmpCategory_enabled = _tmp_4 == null ? null : _tmp_4 != 0;
                _item.setCategory_enabled(_tmpCategory_enabled);
                final Boolean _tmpCategory_required;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCategoryRequired);
                }
                _tmpCategory_required = _tmp_5 == null ? null : _tmp_5 != 0;
                _item.setCategory_required(_tmpCategory_required);
                final Boolean _tmpTag_enabled;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTagEnabled)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfTagEnabled);
                }
                _tmpTag_enabled = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.setTag_enabled(_tmpTag_enabled);
                final Boolean _tmpTag_required;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfTagRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfTagRequired);
                }
                _tmpTag_required = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setTag_required(_tmpTag_required);
                final Boolean _tmpOne_manager_per_report;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfOneManagerPerReport)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfOneManagerPerReport);
                }
                // The one-manager flag is decoded with the same NULL/0/non-zero rule as every
                // other Boolean in this loop.
                _tmpOne_manager_per_report = _tmp_8 == null ? null : _tmp_8 != 0;
                _item.setOne_manager_per_report(_tmpOne_manager_per_report);
                final Boolean _tmpOne_tag_per_report;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfOneTagPerReport)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfOneTagPerReport);
                }
                _tmpOne_tag_per_report = _tmp_9 == null ? null : _tmp_9 != 0;
                _item.setOne_tag_per_report(_tmpOne_tag_per_report);
                final Boolean _tmpPayment_method_enabled;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodEnabled)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfPaymentMethodEnabled);
                }
                _tmpPayment_method_enabled = _tmp_10 == null ? null : _tmp_10 != 0;
                _item.setPayment_method_enabled(_tmpPayment_method_enabled);
                final Boolean _tmpPayment_method_required;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodRequired)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfPaymentMethodRequired);
                }
                _tmpPayment_method_required = _tmp_11 == null ? null : _tmp_11 != 0;
                _item.setPayment_method_required(_tmpPayment_method_required);
                final Boolean _tmpApp_input_vat;
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfAppInputVat)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfAppInputVat);
                }
                _tmpApp_input_vat = _tmp_12 == null ? null : _tmp_12 != 0;
                _item.setApp_input_vat(_tmpApp_input_vat);
                final Boolean _tmpPdf_one_per_page;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfPdfOnePerPage)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfPdfOnePerPage);
                }
                _tmpPdf_one_per_page = _tmp_13 == null ? null : _tmp_13 != 0;
                _item.setPdf_one_per_page(_tmpPdf_one_per_page);
                final Boolean _tmpMileage_enabled;
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfMileageEnabled)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfMileageEnabled);
                }
                _tmpMileage_enabled = _tmp_14 == null ? null : _tmp_14 != 0;
                _item.setMileage_enabled(_tmpMileage_enabled);
                final Boolean _tmpMileage_distance_fixed;
                final Integer _tmp_15;
                if (_cursor.isNull(_cursorIndexOfMileageDistanceFixed)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfMileageDistanceFixed);
                }
                _tmpMileage_distance_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
                _item.setMileage_distance_fixed(_tmpMileage_distance_fixed);
                final Boolean _tmpMileage_shortest_distance;
                final Integer _tmp_16;
                // The shortest-distance flag is read from the column index found under
                // setting_milleage_shortest and handed to setMileage_shortest_distance.
                if (_cursor.isNull(_cursorIndexOfMilleageShortest)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfMilleageShortest);
                }
                _tmpMileage_shortest_distance = _tmp_16 == null ? null : _tmp_16 != 0;
                _item.setMileage_shortest_distance(_tmpMileage_shortest_distance);
                final Boolean _tmpLegacy_mode;
                final Integer _tmp_17;
                if (_cursor.isNull(_cursorIndexOfLegacyMode)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getInt(_cursorIndexOfLegacyMode);
                }
                _tmpLegacy_mode = _tmp_17 == null ? null : _tmp_17 != 0;
                _item.setLegacy_mode(_tmpLegacy_mode);
                final Boolean _tmpManager_fixed;
                final Integer _tmp_18;
                // The manager-fixed flag is read from the index found under setting_manger_fixed
                // and given to setManager_fixed.
                if (_cursor.isNull(_cursorIndexOfMangerFixed)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getInt(_cursorIndexOfMangerFixed);
                }
                _tmpManager_fixed = _tmp_18 == null ? null : _tmp_18 != 0;
                _item.setManager_fixed(_tmpManager_fixed);
                final Boolean _tmpCompensation_enabled;
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfCompensationEnabled)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getInt(_cursorIndexOfCompensationEnabled);
                }
                _tmpCompensation_enabled = _tmp_19 == null ? null : _tmp_19 != 0;
                _item.setCompensation_enabled(_tmpCompensation_enabled);
                final Boolean _tmpTrack_billable;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfTrackBillable)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getInt(_cursorIndexOfTrackBillable);
                }
                _tmpTrack_billable = _tmp_20 == null ? null : _tmp_20 != 0;
                _item.setTrack_billable(_tmpTrack_billable);
                final String _tmpBillable_label;
                // The billable label is read as plain text, mirroring index 27 on write.
                _tmpBillable_label = _cursor.getString(_cursorIndexOfBillableLabel);
                _item.setBillable_label(_tmpBillable_label);
                final Boolean _tmpSignature_required;
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfSignatureRequired);
                }
                _tmpSignature_required = _tmp_21 == null ? null : _tmp_21 != 0;
                _item.setSignature_required(_tmpSignature_required);
                final Boolean _tmpCurrency_fixed;
                final Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfCurrencyFixed)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfCurrencyFixed);
                }
                _tmpCurrency_fixed = _tmp_22 == null ? null : _tmp_22 != 0;
                _item.setCurrency_fixed(_tmpCurrency_fixed);
                final Boolean _tmpTime_enabled;
                final Integer _tmp_23;
                if (_cursor.isNull(_cursorIndexOfTimeEnabled)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _cursor.getInt(_cursorIndexOfTimeEnabled);
                }
                _tmpTime_enabled = _tmp_23 == null ? null : _tmp_23 != 0;
                _item.setTime_enabled(_tmpTime_enabled);
                final int _tmpTime_period;
                // The time period is read into a primitive int with no isNull test, so this field
                // has no null state after reading. It pairs with the unconditional bindLong on
                // write.
                _tmpTime_period = _cursor.getInt(_cursorIndexOfTimePeriod);
                _item.setTime_period(_tmpTime_period);
                final Long _tmpTag_level_check_per_report;
                // tag_level_check_per_report comes back as a nullable Long, not a Boolean, so
                // whole values such as 2 are returned unchanged.
                if (_cursor.isNull(_cursorIndexOfTagLevelCheckPerReport)) {
                    _tmpTag_level_check_per_report = null;
                } else {
                    _tmpTag_level_check_per_report = _cursor.getLong(_cursorIndexOfTagLevelCheckPerReport);
                }
                _item.setTag_level_check_per_report(_tmpTag_level_check_per_report);
                final Boolean _tmpCountry_enabled;
                final Integer _tmp_24;
                if (_cursor.isNull(_cursorIndexOfCountryEnabled)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _cursor.getInt(_cursorIndexOfCountryEnabled);
                }
                _tmpCountry_enabled = _tmp_24 == null ? null : _tmp_24 != 0;
                _item.setCountry_enabled(_tmpCountry_enabled);
                final Boolean _tmpPasscode_required;
                final Integer _tmp_25;
                if (_cursor.isNull(_cursorIndexOfPasscodeRequired)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getInt(_cursorIndexOfPasscodeRequired);
                }
                _tmpPasscode_required = _tmp_25 == null ? null : _tmp_25 != 0;
                _item.setPasscode_required(_tmpPasscode_required);
                final Boolean _tmpCountry_required;
                final Integer _tmp_26;
                if (_cursor.isNull(_cursorIndexOfCountryRequired)) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = _cursor.getInt(_cursorIndexOfCountryRequired);
                }
                _tmpCountry_required = _tmp_26 == null ? null : _tmp_26 != 0;
                _item.setCountry_required(_tmpCountry_required);
                final Boolean _tmpSmart_report_enabled;
                final Integer _tmp_27;
                if (_cursor.isNull(_cursorIndexOfSmartReportEnabled)) {
                    _tmp_27 = null;
                } else {
                    _tmp_27 = _cursor.getInt(_cursorIndexOfSmartReportEnabled);
                }
                _tmpSmart_report_enabled = _tmp_27 == null ? null : _tmp_27 != 0;
                _item.setSmart_report_enabled(_tmpSmart_report_enabled);
                final Boolean _tmpUser_advances_enabled;
                final Integer _tmp_28;
                if (_cursor.isNull(_cursorIndexOfUserAdvancesEnabled)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _cursor.getInt(_cursorIndexOfUserAdvancesEnabled);
                }
                _tmpUser_advances_enabled = _tmp_28 == null ? null : _tmp_28 != 0;
                _item.setUser_advances_enabled(_tmpUser_advances_enabled);
                final Boolean _tmpAdvance_resource_required;
                final Integer _tmp_29;
                if (_cursor.isNull(_cursorIndexOfAdvanceResourceRequired)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _cursor.getInt(_cursorIndexOfAdvanceResourceRequired);
                }
                _tmpAdvance_resource_required = _tmp_29 == null ? null : _tmp_29 != 0;
                _item.setAdvance_resource_required(_tmpAdvance_resource_required);
                final Boolean _tmpAdvance_currency_enabled;
                final Integer _tmp_30;
                if (_cursor.isNull(_cursorIndexOfAdvanceCurrencyEnabled)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _cursor.getInt(_cursorIndexOfAdvanceCurrencyEnabled);
                }
                _tmpAdvance_currency_enabled = _tmp_30 == null ? null : _tmp_30 != 0;
                _item.setAdvance_currency_enabled(_tmpAdvance_currency_enabled);
                final String _tmpAvailable_countries;
                // The countries column is read as raw text first, possibly null for a NULL cell.
                _tmpAvailable_countries = _cursor.getString(_cursorIndexOfAvailableCountries);
                // Converters.getAvailable_countries rebuilds the field from that text. It is the
                // inverse partner of setAvailable_countries used by all three writers.
                _item.setAvailable_countries(Converters.getAvailable_countries(_tmpAvailable_countries));
                final String _tmpTrip_default_name;
                _tmpTrip_default_name = _cursor.getString(_cursorIndexOfTripDefaultName);
                _item.setTrip_default_name(_tmpTrip_default_name);
                final String _tmpReport_default_name;
                _tmpReport_default_name = _cursor.getString(_cursorIndexOfReportDefaultName);
                _item.setReport_default_name(_tmpReport_default_name);
                final String _tmpDefaultRegion;
                _tmpDefaultRegion = _cursor.getString(_cursorIndexOfDefaultRegion);
                // The default region is restored through setDefaultRegion, paired with
                // getDefaultRegion on write.
                _item.setDefaultRegion(_tmpDefaultRegion);
                final Boolean _tmpCarbon_copy_field_enabled;
                final Integer _tmp_31;
                if (_cursor.isNull(_cursorIndexOfCarbonCopyFieldEnabled)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = _cursor.getInt(_cursorIndexOfCarbonCopyFieldEnabled);
                }
                // The carbon-copy flag is decoded last among the Booleans, using _tmp_31. On write
                // the same flag used _tmp_32, so the temporary names are not a reliable link
                // between reader and writer; the column name is.
                _tmpCarbon_copy_field_enabled = _tmp_31 == null ? null : _tmp_31 != 0;
                _item.setCarbon_copy_field_enabled(_tmpCarbon_copy_field_enabled);
                // The start of week stays a nullable Integer, so a NULL cell gives null rather
                // than 0.
                final Integer _tmpTime_start_of_week;
                if (_cursor.isNull(_cursorIndexOfTimeStartOfWeek)) {
                    _tmpTime_start_of_week = null;
                } else {
                    _tmpTime_start_of_week = _cursor.getInt(_cursorIndexOfTimeStartOfWeek);
                }
                _item.setTime_start_of_week(_tmpTime_start_of_week);
                // The row's Settings is added only after all 45 fields are set, so a conversion
                // that throws midway leaves no half-filled object in the list.
                _result.add(_item);
            }
            // The list is returned from inside try, and the finally block still closes the cursor
            // and releases the query before the caller receives it.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen on every path, including
            // when a column lookup or a converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose setting_id equals the argument and returns that count as an int. It gives
     * 0 when none match, so callers can use a value greater than 0 as "exists".
     */
    @Override
    public int isPresentInDatabase(long settingId) {
        // COUNT(setting_id) skips NULL ids, but the WHERE clause already needs a non-null match,
        // so it counts the same rows as COUNT(*) would.
        final String _sql = "SELECT COUNT(setting_id) FROM setting WHERE setting_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only argument goes to placeholder 1. The long id is bound directly, with no null
        // case, because the parameter is primitive.
        _statement.bindLong(_argIndex, settingId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // An aggregate with no GROUP BY always produces exactly one row, so moveToFirst
            // succeeds and column 0 holds the count; for example 1 when one matching row exists.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Fallback for an empty cursor. It keeps the method returning 0 instead of reading
                // from a cursor with no current row.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the Settings whose setting_id equals the argument. It returns null when no row
     * matches, so callers must check for null before use.
     */
    @Override
    public Settings getSettings(long settingId) {
        // Same single-argument binding as isPresentInDatabase, but selecting full rows instead of
        // a count.
        final String _sql = "SELECT * FROM setting WHERE setting_id =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, settingId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // The same 45 name lookups as the list reader. A missing column throws before
            // moveToFirst is even tried.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfDefaultMileageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_rate");
            final int _cursorIndexOfDefaultMileageUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_unit");
            final int _cursorIndexOfExternalWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_external_workflow");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency");
            final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_resource_required");
            final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_description_required");
            final int _cursorIndexOfCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_enable");
            final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_required");
            final int _cursorIndexOfTagEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_enable");
            final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_required");
            final int _cursorIndexOfOneManagerPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_manager_per_report");
            final int _cursorIndexOfOneTagPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_tag_per_report");
            final int _cursorIndexOfPaymentMethodEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_enable");
            final int _cursorIndexOfPaymentMethodRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_required");
            final int _cursorIndexOfAppInputVat = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_app_input_vat");
            final int _cursorIndexOfPdfOnePerPage = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_pdf_one_per_page");
            final int _cursorIndexOfMileageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_enable");
            final int _cursorIndexOfMileageDistanceFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_distance_fixed");
            final int _cursorIndexOfMilleageShortest = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_milleage_shortest");
            final int _cursorIndexOfLegacyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_legacy_mode");
            final int _cursorIndexOfMangerFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_manger_fixed");
            final int _cursorIndexOfCompensationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_compensation_enable");
            final int _cursorIndexOfTrackBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_track_billable");
            final int _cursorIndexOfBillableLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_billable_label");
            final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_signature_required");
            final int _cursorIndexOfCurrencyFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency_fixed");
            final int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_enabled");
            final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_period");
            final int _cursorIndexOfTagLevelCheckPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_level_check_per_report");
            final int _cursorIndexOfCountryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "country_enabled");
            final int _cursorIndexOfPasscodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode_required");
            final int _cursorIndexOfCountryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "country_required");
            final int _cursorIndexOfSmartReportEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_report_enabled");
            final int _cursorIndexOfUserAdvancesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "user_advances_enabled");
            final int _cursorIndexOfAdvanceResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_resource_required");
            final int _cursorIndexOfAdvanceCurrencyEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_currency_enabled");
            final int _cursorIndexOfAvailableCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "available_countries");
            final int _cursorIndexOfTripDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_default_name");
            final int _cursorIndexOfReportDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_default_name");
            final int _cursorIndexOfDefaultRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "default_region");
            final int _cursorIndexOfCarbonCopyFieldEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "carbon_copy_field_enabled");
            final int _cursorIndexOfTimeStartOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_start_of_week");
            final Settings _result;
            // Only the first row is mapped. If several rows shared this id, the rest would be
            // ignored and which one comes first is up to SQLite.
            if(_cursor.moveToFirst()) {
                _result = new Settings();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                // The id goes through the same isNull check as in the list reader, although a row
                // that matched a non-null WHERE value cannot hold a NULL id.
                _result.setId(_tmpId);
                final String _tmpEpochTime;
                _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
                _result.setEpochTime(_tmpEpochTime);
                final Boolean _tmpIsPulled;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                // Same flag rule as in the list reader: NULL gives null, 0 gives false, anything
                // else gives true.
                _tmpIsPulled = _tmp == null ? null : _tmp != 0;
                _result.setPulled(_tmpIsPulled);
                final Double _tmpDefault_mileage_rate;
                if (_cursor.isNull(_cursorIndexOfDefaultMileageRate)) {
                    _tmpDefault_mileage_rate = null;
                } else {
                    _tmpDefault_mileage_rate = _cursor.getDouble(_cursorIndexOfDefaultMileageRate);
                }
                _result.setDefault_mileage_rate(_tmpDefault_mileage_rate);
                final Double _tmpDefault_mileage_unit;
                if (_cursor.isNull(_cursorIndexOfDefaultMileageUnit)) {
                    _tmpDefault_mileage_unit = null;
                } else {
                    _tmpDefault_mileage_unit = _cursor.getDouble(_cursorIndexOfDefaultMileageUnit);
                }
                _result.setDefault_mileage_unit(_tmpDefault_mileage_unit);
                final Boolean _tmpExternal_workflow;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfExternalWorkflow)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfExternalWorkflow);
                }
                _tmpExternal_workflow = _tmp_1 == null ? null : _tmp_1 != 0;
                _result.setExternal_workflow(_tmpExternal_workflow);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _result.setCurrency(_tmpCurrency);
                final Boolean _tmpResource_required;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
                }
                _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
                _result.setResource_required(_tmpResource_required);
                final Boolean _tmpDescription_required;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
                }
                _tmpDescription_required = _tmp_3 == null ? null : _tmp_3 != 0;
                _result.setDescription_required(_tmpDescription_required);
                final Boolean _tmpCategory_enabled;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCategoryEnabled)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryEnabled);
                }
                _tmpCategory_enabled = _tmp_4 == null ? null : _tmp_4 != 0;
                _result.setCategory_enabled(_tmpCategory_enabled);
                final Boolean _tmpCategory_required;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCategoryRequired);
                }
                _tmpCategory_required = _tmp_5 == null ? null : _tmp_5 != 0;
                _result.setCategory_required(_tmpCategory_required);
                final Boolean _tmpTag_enabled;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTagEnabled)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfTagEnabled);
                }
                _tmpTag_enabled = _tmp_6 == null ? null : _tmp_6 != 0;
                _result.setTag_enabled(_tmpTag_enabled);
                final Boolean _tmpTag_required;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfTagRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfTagRequired);
                }
                _tmpTag_required = _tmp_7 == null ? null : _tmp_7 != 0;
                _result.setTag_required(_tmpTag_required);
                final Boolean _tmpOne_manager_per_report;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfOneManagerPerReport)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfOneManagerPerReport);
                }
                _tmpOne_manager_per_report = _tmp_8 == null ? null : _tmp_8 != 0;
                _result.setOne_manager_per_report(_tmpOne_manager_per_report);
                final Boolean _tmpOne_tag_per_report;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfOneTagPerReport)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfOneTagPerReport);
                }
                _tmpOne_tag_per_report = _tmp_9 == null ? null : _tmp_9 != 0;
                _result.setOne_tag_per_report(_tmpOne_tag_per_report);
                final Boolean _tmpPayment_method_enabled;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodEnabled)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfPaymentMethodEnabled);
                }
                _tmpPayment_method_enabled = _tmp_10 == null ? null : _tmp_10 != 0;
                _result.setPayment_method_enabled(_tmpPayment_method_enabled);
                final Boolean _tmpPayment_method_required;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodRequired)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfPaymentMethodRequired);
                }
                _tmpPayment_method_required = _tmp_11 == null ? null : _tmp_11 != 0;
                _result.setPayment_method_required(_tmpPayment_method_required);
                final Boolean _tmpApp_input_vat;
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfAppInputVat)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfAppInputVat);
                }
                _tmpApp_input_vat = _tmp_12 == null ? null : _tmp_12 != 0;
                _result.setApp_input_vat(_tmpApp_input_vat);
                final Boolean _tmpPdf_one_per_page;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfPdfOnePerPage)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfPdfOnePerPage);
                }
                _tmpPdf_one_per_page = _tmp_13 == null ? null : _tmp_13 != 0;
                _result.setPdf_one_per_page(_tmpPdf_one_per_page);
                final Boolean _tmpMileage_enabled;
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfMileageEnabled)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfMileageEnabled);
                }
                _tmpMileage_enabled = _tmp_14 == null ? null : _tmp_14 != 0;
                _result.setMileage_enabled(_tmpMileage_enabled);
                final Boolean _tmpMileage_distance_fixed;
                final Integer _tmp_15;
                if (_cursor.isNull(_cursorIndexOfMileageDistanceFixed)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfMileageDistanceFixed);
                }
                _tmpMileage_distance_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
                _result.setMileage_distance_fixed(_tmpMileage_distance_fixed);
                final Boolean _tmpMileage_shortest_distance;
                final Integer _tmp_16;
                if (_cursor.isNull(_cursorIndexOfMilleageShortest)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfMilleageShortest);
                }
                _tmpMileage_shortest_distance = _tmp_16 == null ? null : _tmp_16 != 0;
                _result.setMileage_shortest_distance(_tmpMileage_shortest_distance);
                final Boolean _tmpLegacy_mode;
                final Integer _tmp_17;
                if (_cursor.isNull(_cursorIndexOfLegacyMode)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getInt(_cursorIndexOfLegacyMode);
                }
                _tmpLegacy_mode = _tmp_17 == null ? null : _tmp_17 != 0;
                _result.setLegacy_mode(_tmpLegacy_mode);
                final Boolean _tmpManager_fixed;
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfMangerFixed)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getInt(_cursorIndexOfMangerFixed);
                }
                _tmpManager_fixed = _tmp_18 == null ? null : _tmp_18 != 0;
                _result.setManager_fixed(_tmpManager_fixed);
                final Boolean _tmpCompensation_enabled;
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfCompensationEnabled)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getInt(_cursorIndexOfCompensationEnabled);
                }
                _tmpCompensation_enabled = _tmp_19 == null ? null : _tmp_19 != 0;
                _result.setCompensation_enabled(_tmpCompensation_enabled);
                final Boolean _tmpTrack_billable;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfTrackBillable)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getInt(_cursorIndexOfTrackBillable);
                }
                _tmpTrack_billable = _tmp_20 == null ? null : _tmp_20 != 0;
                _result.setTrack_billable(_tmpTrack_billable);
                final String _tmpBillable_label;
                _tmpBillable_label = _cursor.getString(_cursorIndexOfBillableLabel);
                _result.setBillable_label(_tmpBillable_label);
                final Boolean _tmpSignature_required;
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfSignatureRequired);
                }
                _tmpSignature_required = _tmp_21 == null ? null : _tmp_21 != 0;
                _result.setSignature_required(_tmpSignature_required);
                final Boolean _tmpCurrency_fixed;
                final Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfCurrencyFixed)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfCurrencyFixed);
                }
                _tmpCurrency_fixed = _tmp_22 == null ? null : _tmp_22 != 0;
                _result.setCurrency_fixed(_tmpCurrency_fixed);
                final Boolean _tmpTime_enabled;
                final Integer _tmp_23;
                if (_cursor.isNull(_cursorIndexOfTimeEnabled)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _cursor.getInt(_cursorIndexOfTimeEnabled);
                }
                _tmpTime_enabled = _tmp_23 == null ? null : _tmp_23 != 0;
                _result.setTime_enabled(_tmpTime_enabled);
                final int _tmpTime_period;
                // Primitive int read for the time period, as in the list reader. A Settings
                // returned from here always has a concrete period value.
                _tmpTime_period = _cursor.getInt(_cursorIndexOfTimePeriod);
                _result.setTime_period(_tmpTime_period);
                final Long _tmpTag_level_check_per_report;
                if (_cursor.isNull(_cursorIndexOfTagLevelCheckPerReport)) {
                    _tmpTag_level_check_per_report = null;
                } else {
                    _tmpTag_level_check_per_report = _cursor.getLong(_cursorIndexOfTagLevelCheckPerReport);
                }
                _result.setTag_level_check_per_report(_tmpTag_level_check_per_report);
                final Boolean _tmpCountry_enabled;
                final Integer _tmp_24;
                if (_cursor.isNull(_cursorIndexOfCountryEnabled)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _cursor.getInt(_cursorIndexOfCountryEnabled);
                }
                _tmpCountry_enabled = _tmp_24 == null ? null : _tmp_24 != 0;
                _result.setCountry_enabled(_tmpCountry_enabled);
                final Boolean _tmpPasscode_required;
                final Integer _tmp_25;
                if (_cursor.isNull(_cursorIndexOfPasscodeRequired)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getInt(_cursorIndexOfPasscodeRequired);
                }
                _tmpPasscode_required = _tmp_25 == null ? null : _tmp_25 != 0;
                _result.setPasscode_required(_tmpPasscode_required);
                final Boolean _tmpCountry_required;
                final Integer _tmp_26;
                if (_cursor.isNull(_cursorIndexOfCountryRequired)) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = _cursor.getInt(_cursorIndexOfCountryRequired);
                }
                _tmpCountry_required = _tmp_26 == null ? null : _tmp_26 != 0;
                _result.setCountry_required(_tmpCountry_required);
                final Boolean _tmpSmart_report_enabled;
                final Integer _tmp_27;
                if (_cursor.isNull(_cursorIndexOfSmartReportEnabled)) {
                    _tmp_27 = null;
                } else {
                    _tmp_27 = _cursor.getInt(_cursorIndexOfSmartReportEnabled);
                }
                _tmpSmart_report_enabled = _tmp_27 == null ? null : _tmp_27 != 0;
                _result.setSmart_report_enabled(_tmpSmart_report_enabled);
                final Boolean _tmpUser_advances_enabled;
                final Integer _tmp_28;
                if (_cursor.isNull(_cursorIndexOfUserAdvancesEnabled)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _cursor.getInt(_cursorIndexOfUserAdvancesEnabled);
                }
                _tmpUser_advances_enabled = _tmp_28 == null ? null : _tmp_28 != 0;
                _result.setUser_advances_enabled(_tmpUser_advances_enabled);
                final Boolean _tmpAdvance_resource_required;
                final Integer _tmp_29;
                if (_cursor.isNull(_cursorIndexOfAdvanceResourceRequired)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _cursor.getInt(_cursorIndexOfAdvanceResourceRequired);
                }
                _tmpAdvance_resource_required = _tmp_29 == null ? null : _tmp_29 != 0;
                _result.setAdvance_resource_required(_tmpAdvance_resource_required);
                final Boolean _tmpAdvance_currency_enabled;
                final Integer _tmp_30;
                if (_cursor.isNull(_cursorIndexOfAdvanceCurrencyEnabled)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _cursor.getInt(_cursorIndexOfAdvanceCurrencyEnabled);
                }
                _tmpAdvance_currency_enabled = _tmp_30 == null ? null : _tmp_30 != 0;
                _result.setAdvance_currency_enabled(_tmpAdvance_currency_enabled);
                final String _tmpAvailable_countries;
                _tmpAvailable_countries = _cursor.getString(_cursorIndexOfAvailableCountries);
                // The countries text is rebuilt through the same Converters call as in the list
                // reader, so both readers produce the same field for the same row.
                _result.setAvailable_countries(Converters.getAvailable_countries(_tmpAvailable_countries));
                final String _tmpTrip_default_name;
                _tmpTrip_default_name = _cursor.getString(_cursorIndexOfTripDefaultName);
                _result.setTrip_default_name(_tmpTrip_default_name);
                final String _tmpReport_default_name;
                _tmpReport_default_name = _cursor.getString(_cursorIndexOfReportDefaultName);
                _result.setReport_default_name(_tmpReport_default_name);
                final String _tmpDefaultRegion;
                _tmpDefaultRegion = _cursor.getString(_cursorIndexOfDefaultRegion);
                _result.setDefaultRegion(_tmpDefaultRegion);
                final Boolean _tmpCarbon_copy_field_enabled;
                final Integer _tmp_31;
                if (_cursor.isNull(_cursorIndexOfCarbonCopyFieldEnabled)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = _cursor.getInt(_cursorIndexOfCarbonCopyFieldEnabled);
                }
                _tmpCarbon_copy_field_enabled = _tmp_31 == null ? null : _tmp_31 != 0;
                _result.setCarbon_copy_field_enabled(_tmpCarbon_copy_field_enabled);
                final Integer _tmpTime_start_of_week;
                if (_cursor.isNull(_cursorIndexOfTimeStartOfWeek)) {
                    _tmpTime_start_of_week = null;
                } else {
                    _tmpTime_start_of_week = _cursor.getInt(_cursorIndexOfTimeStartOfWeek);
                }
                // The last field is set, and this object is the one returned; no further
                // processing happens after the mapping.
                _result.setTime_start_of_week(_tmpTime_start_of_week);
            } else {
                // Null when no row has the given id. This is also the result for an empty table.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and pooled query are released whether a Settings, null or an exception
            // leaves the method.
            _cursor.close();
            _statement.release();
        }
    }
}
