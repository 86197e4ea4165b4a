/*
 * Holds the SQLite schema of the app's local store as compile-time string constants: table names,
 * interfaces of column names, a CREATE TABLE statement for every table name, and one
 * column-listing SELECT for the user table. The CREATE strings use interfaces declared further
 * down, which Java allows because every piece is a constant expression, so callers get the
 * finished SQL inlined into their own class files. Nothing here runs SQL. No statement uses IF NOT
 * EXISTS or declares a foreign key, so each CREATE must run once on a database without that table,
 * and deleting a row never clears other rows holding its id.
 */
package com.zalvebex.declaree.database;

import android.provider.BaseColumns;

/**
 * DB keeps no state and has no methods. A changed constant reaches new databases only: a database
 * created earlier keeps the names from the CREATE that first ran there, so queries built from the
 * new value fail on it until the table is altered to match.
 */
public class DB {
    /**
     * The string values are the literal SQLite table names. Most start with tbl_, but
     * billable_groups, recent_location, types, expense_mapping, user_mapping, types_mapping,
     * currencies, group_mapping_setting_module and allowance_component do not, so queries should
     * take the name from these constants rather than rebuild it from a prefix.
     */
    public static final String USER_TABLE = "tbl_user";
    public static final String ORGANIZATION_TABLE = "tbl_organization";
    public static final String LOCATION_TABLE = "tbl_location";
    public static final String PAYMENT_METHOD_TABLE = "tbl_payment_method";
    public static final String VIOLATION_TABLE = "tbl_violation";
    public static final String MILEAGE_RATE_TABLE = "tbl_mileage_rate";
    public static final String VATS_TABLE = "tbl_vats";
    /**
     * This table is named tbl_compensation and takes its columns from the COMPENSATION_TYPES
     * interface; its organization links sit in a separate table whose stored name is
     * tbl_compensation_types_mapping, built from COMPENSATION_ORGANIZATION_MAPPING.
     */
    public static final String COMPENSATION_TYPES_TABLE = "tbl_compensation";
    public static final String BILL_VATS_TABLE = "tbl_bill_vats";
    public static final String RESOURCES_TABLE = "tbl_resources";
    public static final String BILLABLE_GROUPS_TABLE = "billable_groups";
    public static final String CATEGORIES_TABLE = "tbl_categories";
    public static final String TAGS_TABLE = "tbl_tags";
    public static final String EXPENSE_TABLE = "tbl_expense";
    public static final String SETTING_TABLE = "tbl_setting";
    public static final String TAG_LEVEL_TABLE = "tbl_tag_level";
    /**
     * Shares every column name with LOCATION_TABLE through the LOCATION interface. In
     * CREATE_RECENT_LOCATION location_id is not UNIQUE and there is an extra location_date column,
     * so the same location id may be stored here many times, while tbl_location rejects a second
     * row with an id it already holds.
     */
    public static final String RECENT_LOCATION_TABLE = "recent_location";
    public static final String GROUPS_TABLE = "tbl_groups";
    public static final String TYPES_TABLE = "types";
    public static final String LOCATION_MAPPING_TABLE = "tbl_location_mapping";
    public static final String BILL_VAT_MAPPING_TABLE = "tbl_bill_vat_mapping";
    public static final String RESOURCE_JOURNEY_MAPPING_TABLE = "tbl_resource_journey_mapping";
    public static final String RESOURCE_MAPPING_TABLE = "tbl_resource_mapping";
    public static final String RESOURCE_ADVANCE_MAPPING_TABLE = "tbl_resource_advance_mapping";
    public static final String VIOLATION_MAPPING_TABLE = "tbl_violation_mapping";
    public static final String CATEGORIES_MAPPING_TABLE = "tbl_categories_mapping";
    public static final String PAYMENT_METHOD_MAPPING_TABLE = "tbl_payment_method_mapping";
    public static final String TAG_LEVEL_MAPPING_TABLE = "tbl_tag_level_mapping";
    public static final String VATS_MAPPING_CATEGORY_TABLE = "tbl_vats_mapping_category";
    /**
     * The stored name tbl_vats_mapping belongs to the table built from the VATS_MAPPING interface,
     * and tbl_vats_mapping_category to the one built from VATS_MAPPING_CATEGORY; constant names
     * and stored names do not follow one pattern, so pair them through the CREATE statements.
     */
    public static final String VATS_ORGANIZATION_MAPPING_TABLE = "tbl_vats_mapping";
    public static final String COMPENSATION_ORGANIZATION_MAPPING_TABLE = "tbl_compensation_types_mapping";
    public static final String MILEAGE_RATE_MAPPING_TABLE = "tbl_mileage_rate_mapping";
    public static final String ENTRY_TABLE = "tbl_entry";
    public static final String ROW_TABLE = "tbl_row";
    public static final String EXPENSE_MAPPING_TABLE = "expense_mapping";
    public static final String USER_MAPPING_TABLE = "user_mapping";
    public static final String USER_ORG_MAPPING_TABLE = "tbl_user_org_mapping";
    /**
     * The stored name is tbl_custum_field_value, spelled differently from tbl_custom_field and
     * tbl_custom_field_options. A query that retypes the name by analogy with those two targets a
     * table that does not exist, so always go through this constant.
     */
    public static final String CUSTOM_FIELD_VALUE_TABLE = "tbl_custum_field_value";
    /**
     * Unlike tbl_setting, which keys its rows on a UNIQUE setting_id, this table has no UNIQUE
     * constraint at all, so nothing in the schema stops two rows for the same user_id and
     * organization_id pair; callers that want one row per pair must update instead of inserting
     * again.
     */
    public static final String SETTING_LOCAL_TABLE = "tbl_setting_local";
    public static final String JOURNEY_TABLE = "tbl_journey";
    public static final String CUSTOM_FIELD_OPTIONS_TABLE = "tbl_custom_field_options";
    public static final String TAG_MAPPING_TABLE = "tbl_tag_mapping";
    public static final String CUSTOM_FIELD_TABLE = "tbl_custom_field";
    public static final String TYPES_MAPPING_TABLE = "types_mapping";
    public static final String REPORT_TABLE = "tbl_report";
    public static final String GROUP_MAPPING_TABLE = "tbl_group_mapping";
    /**
     * The currencies table keys on a column named id, declared INTEGER PRIMARY KEY AUTOINCREMENT,
     * so SQLite assigns it and never hands out a value again after its row is deleted.
     */
    public static final String CURRENCY_TABLE = "currencies";
    public static final String HOLIDAY_PERIOD_TABLE = "tbl_holiday_period";
    public static final String HOLIDAY_TABLE = "tbl_holiday";
    public static final String SETTINGS_MODULE_TABLE = "tbl_settings_module";
    /**
     * In CREATE_GROUP_MAPPING_SETTINGS_MODULE the group_id column is the primary key, so the table
     * holds at most one row per group id; a second insert for the same group fails, and an insert
     * that omits group_id gets an id chosen by SQLite.
     */
    public static final String GROUP_MAPPING_SETTINGS_MODULE_TABLE = "group_mapping_setting_module";
    public static final String PLACE_TABLE = "tbl_place";
    public static final String ACTIVITY_TABLE = "tbl_activity";
    public static final String VALUES_TABLE = "tbl_values";
    /**
     * allowance_component has no autoincrement key; its primary key is the pair of id and
     * expense_hash with ON CONFLICT REPLACE, so writing the same pair again overwrites the earlier
     * row instead of adding one.
     */
    public static final String ALLOWANCE_COMPONENT_TABLE = "allowance_component";
    public static final String ALLOWANCES_TABLE = "tbl_allowances";
    public static final String COMPONENTS_TABLE = "tbl_components";
    public static final String ADVANCES_TABLE = "tbl_advances";
    /**
     * Report history rows get a local_id from SQLite but are deduplicated on server_id with ON
     * CONFLICT IGNORE, so the first copy of a history item wins; see CREATE_REPORT_HISTORY.
     */
    public static final String REPORT_HISTORY_TABLE = "tbl_report_history";
    /**
     * Column order fixes the cursor indexes of a SELECT *: local_id is 0, id 1, name 2, and value
     * the last, 27. BOOLEAN columns get NUMERIC affinity in SQLite, so flags read back as integers
     * 0 or 1, not Java booleans. The stay, arrival and departure bounds are TEXT while the trip,
     * last-day and stay duration bounds are INTEGER. expense_id is TEXT, so a number bound against
     * it in a WHERE clause is compared as text under that column's affinity.
     */
    public static final String CREATE_COMPONENT_TABLE = " CREATE TABLE " + DB.COMPONENTS_TABLE + "("
            + DB.COMPONENT.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.COMPONENT.ID + " INTEGER ,"
            + DB.COMPONENT.NAME + " TEXT ,"
            + DB.COMPONENT.APPLIED_BY_DEFAULT + " BOOLEAN ,"
            + DB.COMPONENT.NEVER_APPLY + " BOOLEAN ,"
            + DB.COMPONENT.PER_HOUR + " BOOLEAN ,"
            + DB.COMPONENT.PERCENTAGE + " BOOLEAN ,"
            + DB.COMPONENT.PRIMARY + " BOOLEAN ,"
            + DB.COMPONENT.SELECTED + " BOOLEAN ,"
            + DB.COMPONENT.TARGET_RATE + " INTEGER ,"
            + DB.COMPONENT.TRAVEL_DAYS_ONLY + " BOOLEAN ,"
            + DB.COMPONENT.TRIP_DURATION_GT + " INTEGER ,"
            + DB.COMPONENT.TRIP_DURATION_LT + " INTEGER ,"
            + DB.COMPONENT.LAST_DAY_DURATION_GT + " INTEGER ,"
            + DB.COMPONENT.LAST_DAY_DURATION_LT + " INTEGER ,"
            + DB.COMPONENT.STAY_TIME_GT + " TEXT ,"
            + DB.COMPONENT.STAY_TIME_LT + " TEXT ,"
            + DB.COMPONENT.STAY_DURATION_GT + " INTEGER ,"
            + DB.COMPONENT.STAY_DURATION_LT + " INTEGER ,"
            + DB.COMPONENT.ARRIVAl_TIME_GT + " TEXT ,"
            + DB.COMPONENT.ARRIVAl_TIME_LT + " TEXT ,"
            + DB.COMPONENT.DEPARTURE_TIME_GT + " TEXT ,"
            + DB.COMPONENT.DEPARTURE_TIME_LT + " TEXT ,"
            + DB.COMPONENT.EXPENSE_ID + " TEXT ,"
            + DB.COMPONENT.NON_TRAVEL_DAYS + " BOOLEAN ,"
            + DB.COMPONENT.TYPE + " INTEGER ,"
            + DB.COMPONENT.VALUE + " TEXT " + ")";


    /**
     * The id column comes before the autoincrement local_id, so in a SELECT * cursor id is index 0
     * and local_id index 1, the reverse of most tables here. stay_to is also declared before
     * stay_from, giving index 5 to stay_to and 6 to stay_from; reading by getColumnIndex avoids
     * depending on this order.
     */
    public static final String CREATE_ALLOWANCE_TABLE = " CREATE TABLE " + DB.ALLOWANCES_TABLE + "("
            + DB.ALLOWANCE.ID + " INTEGER ,"
            + DB.ALLOWANCE.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.ALLOWANCE.COMPENSATION_TYPE_ID + " INTEGER ,"
            + DB.ALLOWANCE.REGION_ID + " INTEGER ,"
            + DB.ALLOWANCE.EXPENSE_ID + " TEXT ,"
            + DB.ALLOWANCE.STAY_TO + " TEXT ,"
            + DB.ALLOWANCE.STAY_FROM + " TEXT ,"
            + DB.ALLOWANCE.CURRENCY + " TEXT "
            + ")";

    // Allowance Component Table
    public static final String CREATE_ALLOWANCE_COMPONENT_TABLE = "CREATE TABLE " + DB.ALLOWANCE_COMPONENT_TABLE + "("
            + DB.ALLOWANCE_COMPONENT.ID + " INTEGER ,"
            + DB.ALLOWANCE_COMPONENT.EDITABLE + " BOOLEAN ,"
            + DB.ALLOWANCE_COMPONENT.VALUE + " INTEGER DEFAULT 0,"
            + DB.ALLOWANCE_COMPONENT.EXPENSE_HASH + " TEXT NOT NULL, "
            + "PRIMARY KEY (" + DB.ALLOWANCE_COMPONENT.ID + "," + DB.ALLOWANCE_COMPONENT.EXPENSE_HASH + ")"
            + " ON CONFLICT REPLACE" + ")";

    // Values Table
    public static final String CREATE_VALUE_TABLE = "CREATE TABLE " + DB.VALUES_TABLE + "("
            + DB.VALUES.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
            + DB.VALUES.ID + " INTEGER, "
            + DB.VALUES.ALLOWANCE_ID + " INTEGER, "
            + DB.VALUES.COMPONENT_ID + " INTEGER, "
            + DB.VALUES.EXPENSE_ID + " TEXT, "
            + DB.VALUES.VALUE + " INTEGER"
            + ")";

    /**
     * amount, value and rate are DOUBLE, which SQLite stores as REAL, so they hold binary floating
     * point and 0.1 plus 0.2 reads back as 0.30000000000000004. The constants CATEGORY_ID and
     * RESOURCE_ID map to columns named category and resource. An advance carries two report
     * references, report_id and report_local_id, neither constrained. field_values is one TEXT
     * column, and ADVANCES.HASH has no column in this table.
     */
    public static final String CREATE_ADVANCES_TABLE = " CREATE TABLE " + DB.ADVANCES_TABLE + "( "
            + DB.ADVANCES.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.ADVANCES.ID + " INTEGER ,"
            + DB.ADVANCES.AMOUNT + " DOUBLE ,"
            + DB.ADVANCES.VALUE + " DOUBLE ,"
            + DB.ADVANCES.CURRENCY + " TEXT ,"
            + DB.ADVANCES.RATE + " DOUBLE ,"
            + DB.ADVANCES.DATE + " TEXT ,"
            + DB.ADVANCES.USER_ID + " INTEGER ,"
            + DB.ADVANCES.AUTHOR_ID + " INTEGER ,"
            + DB.ADVANCES.ORGANIZATION_ID + " INTEGER ,"
            + DB.ADVANCES.DESCRIPTION + " TEXT ,"
            + DB.ADVANCES.CATEGORY_ID + " INTEGER ,"
            + DB.ADVANCES.RESOURCE_ID + " INTEGER ,"
            + DB.ADVANCES.REPORT_ID + " INTEGER ,"
            + DB.ADVANCES.FLAG + " INTEGER ,"
            + DB.ADVANCES.REPORT_LOCAl_ID + " INTEGER ,"
            + DB.ADVANCES.FIELD_VALUES + " TEXT "
            + ")";

    /**
     * UNIQUE(server_id, org_id) ON CONFLICT IGNORE makes an insert whose pair already exists a
     * silent no-op that keeps the old row, so re-inserting an activity never updates it; inserting
     * (5, 2) twice leaves the first row, while (5, 3) adds a second row. SQLite treats NULLs as
     * distinct in UNIQUE, so rows with a null server_id never count as duplicates.
     */
    public static final String CREATE_ACTIVITY = " CREATE TABLE " + DB.ACTIVITY_TABLE + "("
            + DB.Activity.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.Activity.SERVER_ID + " INTEGER ,"
            + DB.Activity.ORG_ID + " INTEGER ,"
            + DB.Activity.NAME + " TEXT ,"
            + DB.Activity.ENABLED + " BOOLEAN ,"
            + DB.Activity.COMMENTS_ENABLED + " BOOLEAN ,"
            + DB.Activity.COMMENTS_REQUIRED + " BOOLEAN ,"
            + DB.Activity.HOLIDAYS_ALLOWED + " BOOLEAN ,"
            + DB.Activity.DEFAULT_ACTIVITY + " BOOLEAN ,"
            + DB.Activity.FUTURE_DAYS + " INTEGER ,"
            + DB.Activity.MAXIMUM + " INTEGER ,"
            + DB.Activity.DAYS + " TEXT , "
            + "UNIQUE"
            + "(" + DB.Activity.SERVER_ID + "," + DB.Activity.ORG_ID + ")"
            + " ON CONFLICT IGNORE" + " )";

    /**
     * A value row can point at an expense, a report and an advance, each by a server id and a
     * local id. The table has no UNIQUE constraint, so inserting the value for the same field and
     * expense twice yields two rows; updates have to target the existing row by local_id or by its
     * links.
     */
    public static final String CREATE_CUSTOM_FIELD_VALUE_TABLE = " CREATE TABLE " + DB.CUSTOM_FIELD_VALUE_TABLE + "("
            + DB.CUSTOM_FIELD_VALUE.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.CUSTOM_FIELD_VALUE.SERVER_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.USER_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.EXPENSE_ID_SERVER + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.EXPENSE_ID_LOCAL + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.FIELD_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.OPTION_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.REPORT_ID_SERVER + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.REPORT_ID_LOCAL + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.ADVANCE_ID_SERVER + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.ADVANCE_ID_LOCAL + " INTEGER ,"
            + DB.CUSTOM_FIELD_VALUE.VALUE + " TEXT "
            + ")";

    /**
     * UNIQUE(server_id) ON CONFLICT REPLACE deletes an existing row with the same server_id before
     * inserting the new one. The new row gets a fresh, larger local_id, so a local_id saved before
     * the re-insert no longer matches any row, and any column the insert omits becomes null. value
     * is declared INTEGER, unlike the TEXT value column of tbl_custum_field_value.
     */
    public static final String CREATE_CUSTOM_FIELD_OPTIONS_TABLE = " CREATE TABLE " + DB.CUSTOM_FIELD_OPTIONS_TABLE + "("
            + DB.CUSTOM_FIELD_OPTIONS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.CUSTOM_FIELD_OPTIONS.SERVER_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD_OPTIONS.FIELD_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD_OPTIONS.VALUE + " INTEGER ,"
            + DB.CUSTOM_FIELD_OPTIONS.PARENT_OPTION_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD_OPTIONS.ENABLED + " BOOLEAN ,"
            + DB.CUSTOM_FIELD_OPTIONS.NAME + " TEXT , "
            + "UNIQUE" + "(" + DB.CUSTOM_FIELD_OPTIONS.SERVER_ID + ") "
            + "ON CONFLICT REPLACE"
            + " )";


    /**
     * ON CONFLICT IGNORE on server_id keeps the first copy of each history item; inserting a row
     * with a server_id already present leaves the table unchanged, so later edits to that item are
     * not applied by a plain insert. actor, subject and action are INTEGER; date, the three custom
     * columns and transkey are TEXT.
     */
    public static final String CREATE_REPORT_HISTORY = " CREATE TABLE " + DB.REPORT_HISTORY_TABLE + "("
            + DB.ReportHistory.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.ReportHistory.SERVER_ID + " INTEGER ,"
            + DB.ReportHistory.ACTOR + " INTEGER ,"
            + DB.ReportHistory.SUBJECT + " INTEGER ,"
            + DB.ReportHistory.ACTION + " INTEGER ,"
            + DB.ReportHistory.REPORT_ID + " INTEGER ,"
            + DB.ReportHistory.DATE + " TEXT ,"
            + DB.ReportHistory.CUSTOM1 + " TEXT ,"
            + DB.ReportHistory.CUSTOM2 + " TEXT ,"
            + DB.ReportHistory.CUSTOM3 + " TEXT ,"
            + DB.ReportHistory.TRANSKEY + " TEXT , "
            + "UNIQUE" + "(" + DB.ReportHistory.SERVER_ID + ") ON CONFLICT IGNORE" + " )";


    /**
     * A tag mapping row links tag_id with compensation_id, organization_id and
     * selected_organization_id, all plain INTEGER columns without UNIQUE, so inserting the same
     * combination twice stores two identical rows apart from local_id.
     */
    public static final String CREATE_TAG_MAPPING = "CREATE TABLE " + DB.TAG_MAPPING_TABLE + "("
            + DB.TAG_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TAG_MAPPING.TM_TAG_ID + " INTEGER ,"
            + DB.TAG_MAPPING.TM_COMPENSATION_ID + " INTEGER ,"
            + DB.TAG_MAPPING.TM_ORGANIZATION_ID + " INTEGER ,"
            + DB.TAG_MAPPING.TM_SELECTED_ORGANIZATION_ID + " INTEGER "
            + ")";
    // Journey Table
    public static final String CREATE_JOURNEY = " CREATE TABLE " + DB.JOURNEY_TABLE + "("
            + DB.JOURNEY.LocalId + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.JOURNEY.ID + " INTEGER ,"
            + DB.JOURNEY.LOCALIZED_DEPARTURE + " TEXT ,"
            + DB.JOURNEY.LOCALIZED_ARRIVAL + " TEXT ,"
            + DB.JOURNEY.VEHICLE + " INTEGER ,"
            + DB.JOURNEY.ORIGIN_ID + " TEXT ,"
            + DB.JOURNEY.DESTINATION_ID + " TEXT ,"
            + DB.JOURNEY.REPORT_ID + " INTEGER ,"
            + DB.JOURNEY.LOCAL_REPORT_ID + " INTEGER ,"
            + DB.JOURNEY.DEPARTURE + " TEXT ,"
            + DB.JOURNEY.ARRIVAL + " TEXT ,"
            + DB.JOURNEY.FLIGHT + " TEXT ,"
            + DB.JOURNEY.SYNC_STATUS + " INTEGER ,"
            + DB.JOURNEY.TRANSIT + " BOOLEAN ,"
            + DB.JOURNEY.RESOURCE_ID + " INTEGER ,"
            + DB.JOURNEY.DURATION_MINUTES + " INTEGER "
            + ")";
    // create setting local
    public static final String CREATE_SETTING_LOCAL_TABLE = " CREATE TABLE " + DB.SETTING_LOCAL_TABLE + "("
            + DB.SETTING_LOCAL.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.SETTING_LOCAL.USER_ID + " INTEGER ,"
            + DB.SETTING_LOCAL.ORGANIZATION_ID + " INTEGER ,"
            + DB.SETTING_LOCAL.DEFAULT_CATEGORY_ID + " INTEGER ,"
            + DB.SETTING_LOCAL.DEFAULT_PAYMENT_METHOD_ID + " INTEGER ,"
            + DB.SETTING_LOCAL.DEFAULT_TAG1_ID + " INTEGER ,"
            + DB.SETTING_LOCAL.DEFAULT_TAG2_ID + " INTEGER ,"
            + DB.SETTING_LOCAL.DEFAULT_TAG3_ID + " INTEGER ,"
            + DB.SETTING_LOCAL.CURRENCY + " TEXT "
            + ")";

    /**
     * The columns here, in this order, are the ones SELECT_ALL_FROM_USER_TABLE lists, so its
     * cursor indexes run local_id 0, epoch_time 1, is_pulled 2, user_id 3, username 4 and so on to
     * user_default_tag3_id at 19. Adding a column to this CREATE without adding it to the SELECT
     * leaves it out of that cursor; reordering one but not the other shifts every later index.
     */
    public static final String CREATE_USER_TABLE = " CREATE TABLE " + DB.USER_TABLE + "("
            + DB.USER.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.USER.EPOCH_TIME + " TEXT ,"
            + DB.USER.PULL_FLAG + " BOOLEAN ,"
            + DB.USER.USER_ID + " INTEGER ,"
            + DB.USER.USER_NAME + " TEXT ,"
            + DB.USER.USER_EMAIL + " TEXT ,"
            + DB.USER.USER_FULL_NAME + " TEXT ,"
            + DB.USER.USER_FIRST_NAME + " TEXT ,"
            + DB.USER.USER_LAST_NAME + " TEXT ,"
            + DB.USER.DEFAULT_COUNTRY + " TEXT ,"
            + DB.USER.DEFAULT_CURRENCY + " TEXT ,"
            + DB.USER.USER_SELECTED_ORGANIZATION_ID + " INTEGER ,"
            + DB.USER.USER_SUBMITS_TO_ID + " INTEGER ,"
            + DB.USER.USER_DEFAULT_CATEGORY_ID + " INTEGER ,"
            + DB.USER.USER_DEFAULT_PAYMENT_METHOD_ID + " INTEGER ,"
            + DB.USER.USER_FROM_LOCATION_ID + " INTEGER ,"
            + DB.USER.USER_TO_LOCATION_ID + " INTEGER ,"
            + DB.USER.USER_DEFAULT_TAG1_ID + " INTEGER ,"
            + DB.USER.USER_DEFAULT_TAG2_ID + " INTEGER ,"
            + DB.USER.USER_DEFAULT_TAG3_ID + " INTEGER "
            + ")";
    // User Organization Mapping Table
    public static final String CREATE_USER_ORG_MAPPING_TABLE = "CREATE TABLE " + DB.USER_ORG_MAPPING_TABLE + "("
            + DB.USER_ORG_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.USER_ORG_MAPPING.ORGANIZATION_ID + " INTEGER ,"
            + DB.USER_ORG_MAPPING.USER_ID + " INTEGER "
            + ")";

    // User Table Quarry
    public static final String SELECT_ALL_FROM_USER_TABLE = " SELECT " + DB.USER.LOCAL_ID + ","
            + DB.USER.EPOCH_TIME + ","
            + DB.USER.PULL_FLAG + ","
            + DB.USER.USER_ID + ","
            + DB.USER.USER_NAME + ","
            + DB.USER.USER_EMAIL + ","
            + DB.USER.USER_FULL_NAME + ","
            + DB.USER.USER_FIRST_NAME + ","
            + DB.USER.USER_LAST_NAME + ","
            + DB.USER.DEFAULT_COUNTRY + ","
            + DB.USER.DEFAULT_CURRENCY + ","
            + DB.USER.USER_SELECTED_ORGANIZATION_ID + ","
            + DB.USER.USER_SUBMITS_TO_ID + ","
            + DB.USER.USER_DEFAULT_CATEGORY_ID + ","
            + DB.USER.USER_DEFAULT_PAYMENT_METHOD_ID + ","
            + DB.USER.USER_FROM_LOCATION_ID + ","
            + DB.USER.USER_TO_LOCATION_ID + ","
            + DB.USER.USER_DEFAULT_TAG1_ID + ","
            + DB.USER.USER_DEFAULT_TAG2_ID + ","
            + DB.USER.USER_DEFAULT_TAG3_ID
            + " FROM " + DB.USER_TABLE;
    // ORGANIZATION TABLE
    public static final String CREATE_ORGANIZATION = "CREATE TABLE " + DB.ORGANIZATION_TABLE + "("
            + DB.ORGANIZATION.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.ORGANIZATION.EPOCH_TIME + " TEXT ,"
            + DB.ORGANIZATION.PULL_FLAG + " BOOLEAN ,"
            + DB.ORGANIZATION.ORGANIZATION_EXPIRED + " BOOLEAN ,"
            + DB.ORGANIZATION.ORGANIZATION_TAGS_COUNT + " INTEGER ,"
            + DB.ORGANIZATION.ORGANIZATION_ID + " INTEGER UNIQUE,"
            + DB.ORGANIZATION.ORGANIZATION_NAME + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_ADDRESS + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_ZIPCODE + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_CITY + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_TELEPHONE + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_EMAIL + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_SETTING_ID + " INTEGER ,"
            + DB.ORGANIZATION.ORGANIZATION_DISABLED + " BOOLEAN ,"
            + DB.ORGANIZATION.ORGANIZATION_SUBDOMAIN + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_DOMAIN + " TEXT ,"
            + DB.ORGANIZATION.ORGANIZATION_CUSTOM_WORKFLOW + " BOOLEAN "
            + ")";
    // Place Table
    public static final String CREATE_PLACE = " CREATE TABLE " + DB.PLACE_TABLE + "("
            + DB.PLACE.ID + " INTEGER ,"
            + DB.PLACE.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.PLACE.LABEL + " TEXT ,"
            + DB.PLACE.COUNTRY + " TEXT ,"
            + DB.PLACE.CITY + " TEXT ,"
            + DB.PLACE.GOOGLE_ID + " TEXT ,"
            + DB.PLACE.COUNTRY_CODE + " TEXT ,"
            + DB.PLACE.TIME_ZONE + " TEXT ,"
            + DB.PLACE.LATTITUDE + " TEXT ,"
            + DB.PLACE.LONGITUDE + " TEXT ,"
            + DB.PLACE.WHITELISTED + " BOOLEAN ,"
            + "UNIQUE" + "(" + DB.PLACE.GOOGLE_ID + "," + DB.PLACE.ID + ")"
            + " ON CONFLICT REPLACE" + " )";
    // Holiday
    public static final String CREATE_HOLIDAY_TABLE = "CREATE TABLE " + DB.HOLIDAY_TABLE + "("
            + DB.HOLIDAY.ID + " INTEGER PRIMARY KEY ,"
            + DB.HOLIDAY.ENABLED + " BOOLEAN ,"
            + DB.HOLIDAY.ORG_ID + " INTEGER ,"
            + DB.HOLIDAY.NAME + " TEXT"
            + ")";
    // Holiday Period
    public static final String CREATE_HOLIDAY_PERIOD_TABLE = "CREATE TABLE " + DB.HOLIDAY_PERIOD_TABLE + "("
            + DB.HOLIDAY_PERIOD.ID + " INTEGER PRIMARY KEY ,"
            + DB.HOLIDAY_PERIOD.START + " TEXT ,"
            + DB.HOLIDAY_PERIOD.END + " TEXT ,"
            + DB.HOLIDAY_PERIOD.YEAR + " TEXT ,"
            + DB.HOLIDAY_PERIOD.HOLIDAY_ID + " INTEGER "
            + ")";

    // Payment Method Table
    public static final String CREATE_PAYMENT_METHODS = "CREATE TABLE " + DB.PAYMENT_METHOD_TABLE + "("
            + DB.PAYMENT_METHODS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.PAYMENT_METHODS.EPOCH_TIME + " TEXT ,"
            + DB.PAYMENT_METHODS.PULL_FLAG + " BOOLEAN ,"
            + DB.PAYMENT_METHODS.PAYMENT_METHOD_ID + " INTEGER UNIQUE,"
            + DB.PAYMENT_METHODS.CATEGORY_EXPENDITURE_CASH + " INTEGER DEFAULT 0,"
            + DB.PAYMENT_METHODS.CATEGORY_EXPENDITURE_PRIVATE + " INTEGER DEFAULT 0,"
            + DB.PAYMENT_METHODS.PAYMENT_METHOD_NAME + " TEXT ,"
            + DB.PAYMENT_METHODS.PAYMENT_METHOD_ENABLE + " BOOLEAN ,"
            + DB.PAYMENT_METHODS.PAYMENT_METHOD_CODE + " TEXT ,"
            + DB.PAYMENT_METHODS.PAYMENT_METHOD_TYPE + " INTEGER "
            + ")";
    // Recent Location Table
    public static final String CREATE_RECENT_LOCATION = "CREATE TABLE " + DB.RECENT_LOCATION_TABLE + "("
            + DB.LOCATION.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.LOCATION.EPOCH_TIME + " TEXT ,"
            + DB.LOCATION.PULL_FLAG + " BOOLEAN ,"
            + DB.LOCATION.LOCATION_ID + " INTEGER ,"
            + DB.LOCATION.LOCATION_DATE + " INTEGER ,"
            + DB.LOCATION.LOCATION_TYPE + " INTEGER DEFAULT 0,"
            + DB.LOCATION.LOCATION_QUERY + " TEXT ,"
            + DB.LOCATION.LOCATION_PLACE_ID + " TEXT ,"
            + DB.LOCATION.LOCATION_CITY + " TEXT ,"
            + DB.LOCATION.LOCATION_COUNTRY + " TEXT ,"
            + DB.LOCATION.LOCATION_ADDRESS + " TEXT ,"
            + DB.LOCATION.LOCATION_ADDRESS_NUMBER + " TEXT ,"
            + DB.LOCATION.TIME_ZONE + " TEXT ,"
            + DB.LOCATION.LOCATION_ORDER + " INTEGER ,"
            + DB.LOCATION.LOCATION_LAT + " DOUBLE ,"
            + DB.LOCATION.LOCATION_LONG + " DOUBLE "
            + ")";
    // Location Table
    public static final String CREATE_LOCATION = "CREATE TABLE " + DB.LOCATION_TABLE + "("
            + DB.LOCATION.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.LOCATION.EPOCH_TIME + " TEXT ,"
            + DB.LOCATION.PULL_FLAG + " BOOLEAN ,"
            + DB.LOCATION.LOCATION_ID + " INTEGER UNIQUE,"
            + DB.LOCATION.LOCATION_QUERY + " TEXT ,"
            + DB.LOCATION.LOCATION_TYPE + " INTEGER DEFAULT 0,"
            + DB.LOCATION.LOCATION_PLACE_ID + " TEXT ,"
            + DB.LOCATION.LOCATION_CITY + " TEXT ,"
            + DB.LOCATION.LOCATION_COUNTRY + " TEXT ,"
            + DB.LOCATION.LOCATION_ADDRESS + " TEXT ,"
            + DB.LOCATION.TIME_ZONE + " TEXT ,"
            + DB.LOCATION.LOCATION_ADDRESS_NUMBER + " TEXT ,"
            + DB.LOCATION.LOCATION_ORDER + " INTEGER ,"
            + DB.LOCATION.LOCATION_LAT + " DOUBLE ,"
            + DB.LOCATION.LOCATION_LONG + " DOUBLE "
            + ")";
    // Violation Table
    public static final String CREATE_VIOLATION = "CREATE TABLE " + DB.VIOLATION_TABLE + "("
            + DB.VIOLATION.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.VIOLATION.EPOCH_TIME + " TEXT ,"
            + DB.VIOLATION.PULL_FLAG + " BOOLEAN ,"
            + DB.VIOLATION.VIOLATION_ID + " INTEGER UNIQUE,"
            + DB.VIOLATION.VIOLATION_TYPE + " INTEGER ,"
            + DB.VIOLATION.VIOLATION_DESCRIPTION + " TEXT "
            + ")";
    // Categories Mapping Table
    public static final String CREATE_CATEGORIES_MAPPING = "CREATE TABLE " + DB.CATEGORIES_MAPPING_TABLE + "("
            + DB.CATEGORIES_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.CATEGORIES_MAPPING.CM_CATEGORY_ID + " INTEGER ,"
            + DB.CATEGORIES_MAPPING.CM_ORGANIZATION_ID + " INTEGER ,"
            + DB.CATEGORIES_MAPPING.CM_SELECTED_ORGANIZATION_ID + " INTEGER "
            + ")";
    // Payment Method Mapping Table
    public static final String CREATE_PAYMENT_METHOD_MAPPING = "CREATE TABLE " + DB.PAYMENT_METHOD_MAPPING_TABLE + "("
            + DB.PAYMENT_METHOD_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.PAYMENT_METHOD_MAPPING.PM_PAYMENT_METHOD_ID + " INTEGER ,"
            + DB.PAYMENT_METHOD_MAPPING.PM_ORGANIZATION_ID + " INTEGER ,"
            + DB.PAYMENT_METHOD_MAPPING.PM_SELECTED_ORGANIZATION_ID + " INTEGER "
            + ")";
    // Tag Level Mapping Table
    public static final String CREATE_TAG_LEVEL_MAPPING = "CREATE TABLE " + DB.TAG_LEVEL_MAPPING_TABLE + "("
            + DB.TAG_LEVEL_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TAG_LEVEL_MAPPING.TLM_TAG_LEVEL_ID + " INTEGER ,"
            + DB.TAG_LEVEL_MAPPING.TLM_ORGANIZATION_ID + " INTEGER ,"
            + DB.TAG_LEVEL_MAPPING.TLM_SELECTED_ORGANIZATION_ID + " INTEGER "
            + ")";
    // Compensation Organization Mapping Table
    public static final String CREATE_COMPENSATION_ORGANIZATION_MAPPING = "CREATE TABLE " + DB.COMPENSATION_ORGANIZATION_MAPPING_TABLE + "("
            + DB.COMPENSATION_ORGANIZATION_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.COMPENSATION_ORGANIZATION_MAPPING.CM_COMPENSATION_ID + " INTEGER ,"
            + DB.COMPENSATION_ORGANIZATION_MAPPING.CM_ORGANIZATION_ID + " INTEGER "
            + ")";
    // Mileage Rate Table
    public static final String CREATE_MILEAGE_RATE = "CREATE TABLE " + DB.MILEAGE_RATE_TABLE + "("
            + DB.MILEAGE_RATE.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.MILEAGE_RATE.EPOCH_TIME + " TEXT ,"
            + DB.MILEAGE_RATE.PULL_FLAG + " BOOLEAN ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_ID + " INTEGER ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_NAME + " TEXT ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_UNIT + " DOUBLE ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_RATE + " DOUBLE ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_UNTAXED + " DOUBLE ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_CATEGORY_ID + " INTEGER ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_ENABLE + " BOOLEAN ,"
            + DB.MILEAGE_RATE.MILEAGE_RATE_CURRENCY + " TEXT "
            + ")";
    // MILEAGE RATE MAPPING TABLE
    public static final String CREATE_MILEAGE_RATE_MAPPING = "CREATE TABLE " + DB.MILEAGE_RATE_MAPPING_TABLE + "("
            + DB.MILEAGE_RATE_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.MILEAGE_RATE_MAPPING.MM_MILEAGE_RATE_ID + " INTEGER ,"
            + DB.MILEAGE_RATE_MAPPING.MM_ORGANIZATION_ID + " INTEGER "
            + ")";
    // Vats Mapping Category Table
    public static final String CREATE_VATS_MAPPING_CATEGORY = "CREATE TABLE " + DB.VATS_MAPPING_CATEGORY_TABLE + "("
            + DB.VATS_MAPPING_CATEGORY.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.VATS_MAPPING_CATEGORY.VMC_VAT_ID + " INTEGER ,"
            + DB.VATS_MAPPING_CATEGORY.VMC_CATEGORY + " INTEGER "
            + ")";
    // Vats Organization Mapping Table
    public static final String CREATE_VATS_MAPPING = "CREATE TABLE " + DB.VATS_ORGANIZATION_MAPPING_TABLE + "("
            + DB.VATS_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.VATS_MAPPING.VM_VAT_ID + " INTEGER ,"
            + DB.VATS_MAPPING.VM_ORGANIZATION_ID + " INTEGER ,"
            + DB.VATS_MAPPING.VM_SELECTED_ORGANIZATION_ID + " INTEGER "
            + ")";
    // Bill Vat Mapping table
    public static final String CREATE_BILL_VAT_MAPPING = "CREATE TABLE " + DB.BILL_VAT_MAPPING_TABLE + "("
            + DB.BILL_VAT_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.BILL_VAT_MAPPING.BVM_BILL_VAT_ID + " INTEGER ,"
            + DB.BILL_VAT_MAPPING.BVM_EXPENSE_ID + " INTEGER "
            + ")";
    // Violation Mapping Table
    public static final String CREATE_VIOLATION_MAPPING = "CREATE TABLE " + DB.VIOLATION_MAPPING_TABLE + "("
            + DB.VIOLATION_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.VIOLATION_MAPPING.VM_VIOLATION_ID + " INTEGER ,"
            + DB.VIOLATION_MAPPING.VM_EXPENSE_ID + " INTEGER ,"
            + DB.VIOLATION_MAPPING.VM_REPORT_ID + " INTEGER "
            + ")";
    // RESOURCE ADVANCE MAPPING TABLE
    public static final String CREATE_RESOURCE_ADVANCE_MAPPING = "CREATE TABLE " + DB.RESOURCE_ADVANCE_MAPPING_TABLE + "("
            + DB.RESOURCE_ADVANCE_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.RESOURCE_ADVANCE_MAPPING.RM_RESOURCE_ID + " INTEGER ,"
            + DB.RESOURCE_ADVANCE_MAPPING.RM_ADVANCE_ID + " INTEGER "
            + ")";
    // RESOURCE Journey MAPPING TABLE
    public static final String CREATE_RESOURCE_JOURNEY_MAPPING = "CREATE TABLE " + DB.RESOURCE_JOURNEY_MAPPING_TABLE + "("
            + DB.RESOURCE_JOURNEY_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.RESOURCE_JOURNEY_MAPPING.RM_RESOURCE_ID + " INTEGER ,"
            + DB.RESOURCE_JOURNEY_MAPPING.RM_JOURNEY_ID + " INTEGER "
            + ")";
    // RESOURCE MAPPING TABLE
    public static final String CREATE_RESOURCE_MAPPING = "CREATE TABLE " + DB.RESOURCE_MAPPING_TABLE + "("
            + DB.RESOURCE_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.RESOURCE_MAPPING.RM_RESOURCE_ID + " INTEGER ,"
            + DB.RESOURCE_MAPPING.RM_EXPENSE_ID + " INTEGER "
            + ")";
    // Location Mapping table
    public static final String CREATE_lOCATION_MAPPING = "CREATE TABLE " + DB.LOCATION_MAPPING_TABLE + "("
            + DB.LOCATION_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.LOCATION_MAPPING.LM_LOCATION_ID + " INTEGER ,"
            + DB.LOCATION_MAPPING.LM_EXPENSE_ID + " INTEGER "
            + ")";
    // Vats Table
    public static final String CREATE_VATS = "CREATE TABLE " + DB.VATS_TABLE + "("
            + DB.VATS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.VATS.EPOCH_TIME + " TEXT ,"
            + DB.VATS.VATS_NAME + " TEXT ,"
            + DB.VATS.VATS_COUNTRY + " TEXT ,"
            + DB.VATS.PULL_FLAG + " BOOLEAN ,"
            + DB.VATS.VATS_ID + " INTEGER UNIQUE,"
            + DB.VATS.VATS_ENABLE + " BOOLEAN ,"
            + DB.VATS.VATS_PERCENTAGE + " DOUBLE "
            + ")";
    // Types Mapping Table
    public static final String CREATE_TYPES_MAPPING = "CREATE TABLE " + DB.TYPES_MAPPING_TABLE + "("
            + DB.TYPES_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TYPES_MAPPING.TM_TYPES_ID + " INTEGER ,"
            + DB.TYPES_MAPPING.TM_CATEGORY_ID + " INTEGER ,"
            + DB.TYPES_MAPPING.TM_MILEAGE_RATE_ID + " INTEGER ,"
            + DB.TYPES_MAPPING.TM_TAG_ID + " INTEGER "
            + ")";
    // Compensation Type Table
    public static final String CREATE_COMPENSATION = "CREATE TABLE " + DB.COMPENSATION_TYPES_TABLE + "("
            + DB.COMPENSATION_TYPES.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.COMPENSATION_TYPES.EPOCH_TIME + " TEXT ,"
            + DB.COMPENSATION_TYPES.PULL_FLAG + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_ID + " INTEGER ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_NAME + " TEXT ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_MIN + " INTEGER ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_MAX + " INTEGER ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_STEP + " DOUBLE ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_ENABLE + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_UNIT + " DOUBLE ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_RATE + " DOUBLE ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_RATE_FIXED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_VAT_FIXED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_NUMBER_FIXED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_CATEGORY_ENABLE + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_CATEGORY_REQUIRED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_CATEGORY_FIXED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_TAG_ENABLE + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_TAG_REQUIRED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_TAG_FIXED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_FILES_ENABLED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_FILES_REQUIRED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_DESCRIPTION_ENABLE + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_DESCRIPTION_REQUIRED + " BOOLEAN ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_TAG_ID + " INTEGER ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_TAG2_ID + " INTEGER ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_VAT_ID + " INTEGER ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPE + " INTEGER ,"
            + DB.COMPENSATION_TYPES.COMPENSATION_TYPES_CATEGORY_ID + " INTEGER "
            + ")";
    // Bill Vat Table
    public static final String CREATE_BILL_VAT_TABLE = "CREATE TABLE " + DB.BILL_VATS_TABLE + "("
            + DB.BILL_VATS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.BILL_VATS.EPOCH_TIME + " TEXT ,"
            + DB.BILL_VATS.PULL_FLAG + " BOOLEAN ,"
            + DB.BILL_VATS.BILL_VATS_ID + " INTEGER ,"
            + DB.BILL_VATS.BILL_VATS_AMOUNT + " DOUBLE ,"
            + DB.BILL_VATS.BILL_VATS_VALUE + " DOUBLE ,"
            + DB.BILL_VATS.BILL_VATS_BASE_AMOUNT + " DOUBLE ,"
            + DB.BILL_VATS.BILL_VATS_BASE_VALUE + " DOUBLE , "
            + DB.BILL_VATS.BILL_VATS_VATS_ID + " INTEGER "
            + ")";
    // Resources Table
    public static final String CREATE_RESOURCE = "CREATE TABLE " + DB.RESOURCES_TABLE + "("
            + DB.RESOURCE.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.RESOURCE.EPOCH_TIME + " TEXT ,"
            + DB.RESOURCE.PULL_FLAG + " BOOLEAN ,"
            + DB.RESOURCE.RESOURCE_ID + " INTEGER ,"
            + DB.RESOURCE.RESOURCE_NAME + " TEXT ,"
            + DB.RESOURCE.RESOURCE_PROVIDER_NAME + " TEXT ,"
            + DB.RESOURCE.RESOURCE_WIDTH + " INTEGER ,"
            + DB.RESOURCE.RESOURCE_HEIGHT + " INTEGER ,"
            + DB.RESOURCE.RESOURCE_SIZE + " INTEGER ,"
            + DB.RESOURCE.ORG_ID + " INTEGER ,"
            + DB.RESOURCE.USER_ID + " INTEGER ,"
            + DB.RESOURCE.RESOURCE_HASH + " TEXT ,"
            + DB.RESOURCE.RESOURCE_CONTENT_TYPE + " TEXT "
            + ")";
    // Billable Groups Table
    public static final String CREATE_BILLABLE_GROUP = "CREATE TABLE " + DB.BILLABLE_GROUPS_TABLE + "("
            + DB.BILLABLE_GROUPS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
            + DB.BILLABLE_GROUPS.EPOCH_TIME + " TEXT, "
            + DB.BILLABLE_GROUPS.PULL_FLAG + " BOOLEAN ,"
            + DB.BILLABLE_GROUPS.BILLABLE_GROUPS_ID + " INTEGER ,"
            + DB.BILLABLE_GROUPS.BILLABLE_GROUPS_NAME + " TEXT "
            + ")";
    // Categories Table
    public static final String CREATE_CATEGORIES = "CREATE TABLE " + DB.CATEGORIES_TABLE + "("
            + DB.CATEGORIES.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.CATEGORIES.EPOCH_TIME + " TEXT ,"
            + DB.CATEGORIES.PULL_FLAG + " BOOLEAN ,"
            + DB.CATEGORIES.CATEGORIES_ID + " INTEGER ,"
            + DB.CATEGORIES.PROOF_REQUIRED + " INTEGER ,"
            + DB.CATEGORIES.CATEGORIES_NAME + " TEXT ,"
            + DB.CATEGORIES.CATEGORIES_ENABLE + " BOOLEAN ,"
            + DB.CATEGORIES.RESOURCE_REQUIRED + " BOOLEAN ,"
            + DB.CATEGORIES.VAT_FIXED + " INTEGER ,"
            + DB.CATEGORIES.VAT_ID + " INTEGER ,"
            + DB.CATEGORIES.TYPES_STRING + " TEXT ,"
            + DB.CATEGORIES.CATEGORIES_EXPLANATION + " TEXT "
            + ")";
    // Groups Table
    public static final String CREATE_GROUPS = "CREATE TABLE " + DB.GROUPS_TABLE + "("
            + DB.GROUPS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.GROUPS.EPOCH_TIME + " TEXT ,"
            + DB.GROUPS.PULL_FLAG + " BOOLEAN ,"
            + DB.GROUPS.GROUPS_ID + " INTEGER ,"
            + DB.GROUPS.GROUPS_NAME + " TEXT "
            + ")";
    // Tags Table
    public static final String CREATE_TAGS = "CREATE TABLE " + DB.TAGS_TABLE + "("
            + DB.TAGS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TAGS.EPOCH_TIME + " TEXT ,"
            + DB.TAGS.PULL_FLAG + " BOOLEAN ,"
            + DB.TAGS.TAGS_ID + " INTEGER ,"
            + DB.TAGS.TAGS_NAME + " TEXT ,"
            + DB.TAGS.TAGS_ENABLE + " BOOLEAN ,"
            + DB.TAGS.TAGS_INDEX + " INTEGER ,"
            + DB.TAGS.TAGS_HAS_CHILDREN + " BOOLEAN ,"
            + DB.TAGS.TAGS_EXPLANATION + " TEXT ,"
            + DB.TAGS.TAGS_TYPES + " INTEGER ,"
            + DB.TAGS.PROOF_REQUIRED + " INTEGER ,"
            + DB.TAGS.TAGS_PARENT_ID + " INTEGER ,"
            + DB.TAGS.TAGS_MANAGER_ID + " INTEGER ,"
            + DB.TAGS.TYPES_STRING + " TEXT ,"
            + DB.TAGS.RECENT_TAG + " INTEGER DEFAULT 0"
            + ")";
    // Expense Mapping Table
    public static final String CREATE_EXPENSE_MAPPING = "CREATE TABLE " + DB.EXPENSE_MAPPING_TABLE + "("
            + DB.EXPENSE_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.EXPENSE_MAPPING.EM_EXPENSE_ID + " INTEGER ,"
            + DB.EXPENSE_MAPPING.EM_BILL_VATS_ID + " INTEGER ,"
            + DB.EXPENSE_MAPPING.EM_LOCATION_ID + " INTEGER ,"
            + DB.EXPENSE_MAPPING.EM_RESOURCES_ID + " INTEGER ,"
            + DB.EXPENSE_MAPPING.EM_VIOLATION_ID + " INTEGER "
            + ")";

    // Entry Table
    public static final String CREATE_ENTRY = " CREATE TABLE " + DB.ENTRY_TABLE + "("
            + DB.TIMESHEET_ENTRY.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TIMESHEET_ENTRY.SERVER_ID + " INTEGER ,"
            + DB.TIMESHEET_ENTRY.DATE + " TEXT ,"
            + DB.TIMESHEET_ENTRY.DESCRIPTION + " TEXT ,"
            + DB.TIMESHEET_ENTRY.ROW_ID_LOCAL + " INTEGER ,"
            + DB.TIMESHEET_ENTRY.ROW_ID_SERVER + " INTEGER ,"
            + DB.TIMESHEET_ENTRY.SYNC_STATUS + " INTEGER ,"
            + DB.TIMESHEET_ENTRY.HASH + " TEXT ,"
            + DB.TIMESHEET_ENTRY.SECONDS + " INTEGER "
            + ")";
    // Timesheet Row Table
    public static final String CREATE_ROW = " CREATE TABLE " + DB.ROW_TABLE + "("
            + DB.TIMESHEET_ROW.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TIMESHEET_ROW.SERVER_ID + " INTEGER ,"
            + DB.TIMESHEET_ROW.ACTIVITY_ID + " INTEGER ,"
            + DB.TIMESHEET_ROW.TAG1_ID + " INTEGER ,"
            + DB.TIMESHEET_ROW.TAG2_ID + " INTEGER ,"
            + DB.TIMESHEET_ROW.REPORT_LOCAL_ID + " INTEGER ,"
            + DB.TIMESHEET_ROW.REPORT_SERVER_ID + " INTEGER ,"
            + DB.TIMESHEET_ROW.STATUS + " INTEGER ,"
            + DB.TIMESHEET_ROW.SYNC_STATUS + " INTEGER ,"
            + DB.TIMESHEET_ROW.HASH + " TEXT ,"
            + DB.TIMESHEET_ROW.TOTAL + " INTEGER "
            + ")";
    // Expense Table
    public static final String CREATE_EXPENSE = "CREATE TABLE " + DB.EXPENSE_TABLE + "("
            + DB.EXPENSE.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.EXPENSE.EPOCH_TIME + " TEXT ,"
            + DB.EXPENSE.PULL_FLAG + " BOOLEAN ,"
            + DB.EXPENSE.DELETED_FLAG + " BOOLEAN ,"
            + DB.EXPENSE.USER_ID + " INTEGER ,"
            + DB.EXPENSE.ORGANIZATION_ID + " INTEGER ,"
            + DB.EXPENSE.PATH + " TEXT ,"
            + DB.EXPENSE.EXPORTED + " BOOLEAN ,"
            + DB.EXPENSE.EXPENSE_ID + " INTEGER UNIQUE,"
            + DB.EXPENSE.EXPENSE_TYPE + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_HASH + " TEXT ,"
            + DB.EXPENSE.EXPENSE_DATE + " TEXT ,"
            + DB.EXPENSE.EXPENSE_CREATION_DATE + " TEXT ,"
            + DB.EXPENSE.EXPENSE_MODIFIED_DATE + " TEXT ,"
            + DB.EXPENSE.EXPENSE_DESCRIPTION + " TEXT ,"
            + DB.EXPENSE.EXPENSE_AMOUNT + " DOUBLE ,"
            + DB.EXPENSE.EXPENSE_VALUE + " DOUBLE ,"
            + DB.EXPENSE.EXPENSE_CURRENCY + " TEXT ,"
            + DB.EXPENSE.EXPENSE_DISTANCE + " DOUBLE ,"
            + DB.EXPENSE.EXPENSE_ROUNDTRIP + " BOOLEAN ,"
            + DB.EXPENSE.EXPENSE_UNIT + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_NUMBER + " DOUBLE ,"
            + DB.EXPENSE.EXPENSE_CHARGE + " DOUBLE ,"
            + DB.EXPENSE.EXPENSE_TAG1_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_TAG2_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_TAG3_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_STATUS + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_REPORT_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_LOCAL_REPORT_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_PAYMENT_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_CATEGORY_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_REIMBURSABLE + " BOOLEAN ,"
            + DB.EXPENSE.EXPENSE_BILLABLE + " BOOLEAN ,"
            + DB.EXPENSE.EXPENSE_PROJECT_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_COMPENSATION_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_MILEAGE_RATE_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENSE_COMMENT + " TEXT ,"
            + DB.EXPENSE.EXPENSE_COUNTRY + " TEXT ,"
            + DB.EXPENSE.ORIGINAL_DISTANCE + " DOUBLE ,"
            + DB.EXPENSE.ALLOWANCE_ID + " INTEGER ,"
            + DB.EXPENSE.EXPENDITURE + " INTEGER DEFAULT 0,"
            + DB.EXPENSE.PARENT_ID + " INTEGER DEFAULT 0" + ")";
    // Types Table
    public static final String CREATE_TYPES = "CREATE TABLE " + DB.TYPES_TABLE + "("
            + DB.TYPES.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TYPES.EPOCH_TIME + " TEXT ,"
            + DB.TYPES.PULL_FLAG + " BOOLEAN ,"
            + DB.TYPES.TYPES_ID + " INTEGER UNIQUE" + ")";
    // Settings Table
    public static final String CREATE_SETTING = "CREATE TABLE " + DB.SETTING_TABLE + "("
            + DB.SETTINGS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.SETTINGS.SETTING_ID + " INTEGER  UNIQUE,"
            + DB.SETTINGS.EPOCH_TIME + " TEXT ,"
            + DB.SETTINGS.PULL_FLAG + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_DEFAULT_MILEAGE_RATE + " DOUBLE ,"
            + DB.SETTINGS.SETTINGS_DEFAULT_MILEAGE_UNIT + " DOUBLE ,"
            + DB.SETTINGS.SETTINGS_EXTERNAL_WORKFLOW + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_CURRENCY + " TEXT ,"
            + DB.SETTINGS.SETTINGS_RESOURCE_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_DESCRIPTION_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_CATEGORY_ENABLE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_CATEGORY_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_TAG_ENABLE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_TAG_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_ONE_MANAGER_PER_REPORT + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_ONE_TAG_PER_REPORT + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_PAYMENT_METHOD_ENABLE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_PAYMENT_METHOD_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_APP_INPUT_VAT + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_PDF_ONE_PER_PAGE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_MILEAGE_ENABLE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_MILEAGE_DISTANCE_FIXED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_MILEAGE_SHORTEST_DISTANCE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_LEGACY_MODE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_MANAGER_FIXED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_COMPENSATION_ENABLE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_TRACK_BILLABLE + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_BILLABLE_LABEL + " TEXT ,"
            + DB.SETTINGS.SETTINGS_SIGNATURE_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_CURRENCY_FIXED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_TIME_ENABLED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_TIME_PERIOD + " INTEGER ,"
            + DB.SETTINGS.TAG_LEVEL_CHECK_PER_REPORT + " INTEGER ,"
            + DB.SETTINGS.ORGANIZATION_COUNTRY_ENABLED + " BOOLEAN ,"
            + DB.SETTINGS.PASSCODE_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.ORGANIZATION_COUNTRY_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.SMART_REPORT_ENABLED + " BOOLEAN ,"
            + DB.SETTINGS.USER_ADVANCE_ENABLED + " BOOLEAN ,"
            + DB.SETTINGS.ADVANCE_RESOURCE_REQUIRED + " BOOLEAN ,"
            + DB.SETTINGS.ADVANCE_CURRENCY_ENABLED + " BOOLEAN ,"
            + DB.SETTINGS.ORGANIZATION_AVAILABLE_COUNTRY + " TEXT ,"
            + DB.SETTINGS.trip_default_name + " TEXT ,"
            + DB.SETTINGS.report_default_name + " TEXT ,"
            + DB.SETTINGS.DEFAULT_REGION + " TEXT ,"
            + DB.SETTINGS.CARBON_COPY_FIELD_ENABLED + " BOOLEAN ,"
            + DB.SETTINGS.SETTINGS_TIME_START_OF_WEEK + " INTEGER "
            + ")";
    // Tag level table
    public static final String CREATE_TAGS_LEVEL = "CREATE TABLE " + DB.TAG_LEVEL_TABLE + "("
            + DB.TAGS_LEVEL.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.TAGS_LEVEL.EPOCH_TIME + " TEXT ,"
            + DB.TAGS_LEVEL.PULL_FLAG + " BOOLEAN ,"
            + DB.TAGS_LEVEL.TAGS_LEVEL_ID + " INTEGER ,"
            + DB.TAGS_LEVEL.TAGS_REQUIRED + " BOOLEAN ,"
            + DB.TAGS_LEVEL.TAGS_LEVEL_NAME + " TEXT ,"
            + DB.TAGS_LEVEL.TAGS_lEVEL_INDEX + " INTEGER "
            + ")";
    // Report Table
    public static final String CREATE_REPORT = "CREATE TABLE " + DB.REPORT_TABLE + "("
            + DB.REPORTS.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.REPORTS.EPOCH_TIME + " TEXT ,"
            + DB.REPORTS.PULL_FLAG + " INTEGER ,"
            + DB.REPORTS.DELETED_FLAG + " BOOLEAN ,"
            + DB.REPORTS.ORGANIZATION_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_TAG_1_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_TAG_2_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_TAG_3_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_VALUE + " DOUBLE ,"
            + DB.REPORTS.REPORT_VAT + " DOUBLE ,"
            + DB.REPORTS.REPORT_BILL_COUNT + " INTEGER ,"
            + DB.REPORTS.REPORT_REIMBURSABLE_VALUE + " DOUBLE ,"
            + DB.REPORTS.REPORT_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_HASH + " TEXT ,"
            + DB.REPORTS.REPORT_NAME + " TEXT ,"
            + DB.REPORTS.REPORT_USER_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_CREATION_DATE + " TEXT ,"
            + DB.REPORTS.REPORT_MODIFIED_DATE + " TEXT ,"
            + DB.REPORTS.REPORT_SUBMISSION_DATE + " TEXT ,"
            + DB.REPORTS.REPORT_APPROVER_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_HISTORY_ITEMS + " INTEGER ,"
            + DB.REPORTS.PAYMENT_METHOD_ID + " INTEGER ,"
            + DB.REPORTS.REPORT_BILLABLE_VALUE + " DOUBLE ,"
            + DB.REPORTS.REPORT_STATE + " INTEGER ,"
            + DB.REPORTS.TIMESHEET_TOTAL + " INTEGER ,"
            + DB.REPORTS.REPORT_TYPE + " TEXT default 'report' ,"
            + DB.REPORTS.TIMESHEET_PERIOD + " INTEGER "
            + ")";

    // Custom Field Table
    public static final String CREATE_CUSTOM_FIELD_TABLE = " CREATE TABLE " + DB.CUSTOM_FIELD_TABLE + "("
            + DB.CUSTOM_FIELD._Id + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.CUSTOM_FIELD.SERVER_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD.ORG_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD.NAME + " TEXT ,"
            + DB.CUSTOM_FIELD.TYPE + " INTEGER ,"
            + DB.CUSTOM_FIELD.PLACE_HOLDER + " TEXT ,"
            + DB.CUSTOM_FIELD.REQUIRED + " INTEGER ,"
            + DB.CUSTOM_FIELD.USER_EDITABLE + " INTEGER ,"
            + DB.CUSTOM_FIELD.DEFAULT_VALUE + " TEXT ,"
            + DB.CUSTOM_FIELD.DEFAULT_OPTION_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD.REGEX + " TEXT ,"
            + DB.CUSTOM_FIELD.ORDERING + " TEXT ,"
            + DB.CUSTOM_FIELD.KIND + " INTEGER ,"
            + DB.CUSTOM_FIELD.PARENT_ID + " INTEGER ,"
            + DB.CUSTOM_FIELD.ENABLED + " BOOLEAN ,"
            + DB.CUSTOM_FIELD.KEY + " TEXT, "
            + "UNIQUE" + "(" + DB.CUSTOM_FIELD.SERVER_ID + ")"
            + " ON CONFLICT REPLACE" + ")";
    // Group Mapping Table
    public static final String CREATE_GROUP_MAPPING = "CREATE TABLE " + DB.GROUP_MAPPING_TABLE + "("
            + DB.GROUP_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.GROUP_MAPPING.GM_GROUP_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_CATEGORY_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_COMPENSATION_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_MILEAGE_RATE_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_SWITCH_TARGET_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_TAG_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_USER_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_ORGANIZATION_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_CUSTOM_FIELD_OPTION_ID + " INTEGER ,"
            + DB.GROUP_MAPPING.GM_SETTINGS_MODULE + " INTEGER "
            + ")";

    // Currencies Table
    public static final String CREATE_CURRENCY = "CREATE TABLE " + DB.CURRENCY_TABLE + " (" +
            DB.CURRENCY.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            DB.CURRENCY.COLUMN_ORDER + " INTEGER, " +
            DB.CURRENCY.COLUMN_IS_FAVORITE + " INTEGER, " +
            DB.CURRENCY.COLUMN_SHORT_CODE + " TEXT, " +
            DB.CURRENCY.COLUMN_SYMBOL + " TEXT, " +
            DB.CURRENCY.COLUMN_COUNTRY + " TEXT, " +
            DB.CURRENCY.COLUMN_CURRENCY + " TEXT, " +
            DB.CURRENCY.COLUMN_LANGUAGE + " TEXT );";


    // User Mapping Table
    public static final String CREATE_USER_MAPPING = "CREATE TABLE " + DB.USER_MAPPING_TABLE + "("
            + DB.USER_MAPPING.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.USER_MAPPING.UM_USER_ID + " INTEGER ,"
            + DB.USER_MAPPING.UM_USER_MAP_ID + " INTEGER "
            + ")";

    // Settings Module Table
    public static final String CREATE_SETTINGS_MODULE_TABLE = "CREATE TABLE " + DB.SETTINGS_MODULE_TABLE + "("
            + DB.SETTINGS_MODULE.LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.SETTINGS_MODULE.ID + " INTEGER UNIQUE,"
            + DB.SETTINGS_MODULE.MODULE_ID + " INTEGER ,"
            + DB.SETTINGS_MODULE.MODULE_KEY + " TEXT ,"
            + DB.SETTINGS_MODULE.MODULE_NAME + " TEXT ,"
            + DB.SETTINGS_MODULE.ORGANIZATION_ID + " INTEGER "
            + ")";
    // Group Mapping Settings Module Table
    public static final String CREATE_GROUP_MAPPING_SETTINGS_MODULE = "CREATE TABLE " + DB.GROUP_MAPPING_SETTINGS_MODULE_TABLE + "("
            + DB.GROUP_MAPPING_SETTING_MODULE.GMSM_GROUP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + DB.GROUP_MAPPING_SETTING_MODULE.GMSM_SETTING_MODULE_ID + " INTEGER "
            + ")";

    // Advance Table
    public interface REPORTS extends BaseColumns {
        /**
         * The key column is named _id, the same string as BaseColumns._ID, which Android's
         * CursorAdapter requires in any cursor it is given; a query on tbl_report can feed such an
         * adapter without aliasing a column to _id.
         */
        String LOCAL_ID = "_id";
        String EPOCH_TIME = "epoch_time";
        /**
         * tbl_report declares is_pulled as INTEGER, whereas the other tables that use this name
         * declare it BOOLEAN. Both affinities store 0 and 1 as integers, so reads look the same
         * either way.
         */
        String PULL_FLAG = "is_pulled";
        /**
         * is_deleted is a plain BOOLEAN column; setting it leaves the row in the table, so queries
         * that should skip such reports have to filter on it themselves.
         */
        String DELETED_FLAG = "is_deleted";
        String ORGANIZATION_ID = "organization_id";
        /**
         * Reports have three fixed tag slots, report_tag_1_id to report_tag_3_id; a fourth would
         * need a new column here and an ALTER TABLE on databases created before it.
         */
        String REPORT_TAG_1_ID = "report_tag_1_id";
        String REPORT_TAG_2_ID = "report_tag_2_id";
        String REPORT_TAG_3_ID = "report_tag_3_id";
        /**
         * report_value, report_vat, report_reimbursable_value and report_billable_value are
         * DOUBLE, stored as REAL, so sums of them carry floating-point rounding; report_bill_count
         * is INTEGER.
         */
        String REPORT_VALUE = "report_value";
        String REPORT_VAT = "report_vat";
        String REPORT_BILL_COUNT = "report_bill_count";
        String REPORT_REIMBURSABLE_VALUE = "report_reimbursable_value";
        /**
         * report_id is a separate column from the autoincrement _id and has no UNIQUE constraint
         * in CREATE_REPORT, so the same report_id can appear in more than one row, unlike
         * expense_id in tbl_expense.
         */
        String REPORT_ID = "report_id";
        String REPORT_HASH = "report_hash";
        String REPORT_NAME = "report_name";
        String REPORT_USER_ID = "report_user_id";
        /**
         * The three report dates are TEXT, so ORDER BY and range checks on them compare strings
         * character by character; the result matches time order only when every stored value uses
         * the same fixed-width format.
         */
        String REPORT_CREATION_DATE = "report_creation_date";
        String REPORT_MODIFIED_DATE = "report_modified_date";
        String REPORT_SUBMISSION_DATE = "report_submission_date";
        String REPORT_APPROVER_ID = "report_approver_id";
        /**
         * report_history_items is a single INTEGER column on the report row; the history entries
         * themselves are rows of tbl_report_history, which carries its own report_id column.
         */
        String REPORT_HISTORY_ITEMS = "report_history_items";
        String PAYMENT_METHOD_ID = "payment_method_id";
        String REPORT_BILLABLE_VALUE = "report_billable_value";
        String REPORT_STATE = "report_state";
        String TIMESHEET_TOTAL = "timesheet_total";
        /**
         * CREATE_REPORT gives this column DEFAULT 'report', which SQLite applies only when an
         * insert omits the column; an insert that puts an explicit null stores null, not the
         * default.
         */
        String REPORT_TYPE = "report_type";
        /**
         * Last of the 27 columns in CREATE_REPORT, so in a SELECT * cursor timesheet_period sits
         * at index 26, after report_type at 25 and timesheet_total at 24.
         */
        String TIMESHEET_PERIOD = "timesheet_period";
    }

    /**
     * Each group mapping row names a group_id and any of a category, compensation, mileage rate,
     * switch target, tag, user, organization, custom field option or settings module, all plain
     * INTEGER columns. Links a row does not set stay null, so queries for one kind of link should
     * filter on that column being non-null.
     */
    public interface GROUP_MAPPING extends BaseColumns {
        /**
         * The key column is local_id, not _id, so a cursor over this table needs local_id AS _id
         * before a CursorAdapter can use it.
         */
        String LOCAL_ID = "local_id";
        String GM_GROUP_ID = "group_id";
        String GM_CATEGORY_ID = "category_id";
        String GM_COMPENSATION_ID = "compensation_id";
        String GM_MILEAGE_RATE_ID = "mileage_rate_id";
        String GM_SWITCH_TARGET_ID = "switch_target_id";
        String GM_TAG_ID = "tag_id";
        String GM_USER_ID = "user_id";
        String GM_ORGANIZATION_ID = "organization_id";
        String GM_CUSTOM_FIELD_OPTION_ID = "custom_field_option_id";
        /**
         * The settings module link is stored in a column named setting_id, the same name
         * tbl_setting uses for its own UNIQUE id; a join between the two tables must qualify
         * setting_id with a table name or SQLite reports it as ambiguous.
         */
        String GM_SETTINGS_MODULE = "setting_id";
    }

    /**
     * Has no local id: group_id itself is INTEGER PRIMARY KEY AUTOINCREMENT, so it doubles as the
     * rowid and can hold each group once, with one setting_module_id beside it.
     */
    public interface GROUP_MAPPING_SETTING_MODULE extends BaseColumns {
        String GMSM_GROUP_ID = "group_id";
        String GMSM_SETTING_MODULE_ID = "setting_module_id";
    }

    /**
     * Columns of tbl_advances. The key is _id, matching BaseColumns._ID, and the rest follow
     * CREATE_ADVANCES_TABLE except HASH, which that statement does not create.
     */
    public interface ADVANCES extends BaseColumns {
        String LOCAL_ID = "_id";
        String ID = "id";
        String AMOUNT = "amount";
        String VALUE = "value";
        String CURRENCY = "currency";
        String RATE = "rate";
        String DATE = "date";
        /**
         * CREATE_ADVANCES_TABLE defines no hash column, so selecting or filtering on this name in
         * tbl_advances fails with a no-such-column error.
         */
        String HASH = "hash";
        String USER_ID = "user_id";
        String AUTHOR_ID = "author_id";
        String ORGANIZATION_ID = "organization_id";
        String DESCRIPTION = "description";
        /**
         * The constant is CATEGORY_ID but the stored column is named category, an INTEGER; queries
         * must use the constant's value, not its Java name.
         */
        String CATEGORY_ID = "category";
        /**
         * The stored column is named resource, an INTEGER; tbl_resource_advance_mapping separately
         * pairs advance ids with resource ids.
         */
        String RESOURCE_ID = "resource";
        String REPORT_ID = "report_id";
        /**
         * report_local_id sits beside report_id, so an advance holds two report references;
         * nothing in the schema keeps them consistent with each other.
         */
        String REPORT_LOCAl_ID = "report_local_id";
        /**
         * flag is a bare INTEGER with no default, so a row inserted without it reads back as null,
         * and Cursor.getInt on a null column returns 0.
         */
        String FLAG = "flag";
        /**
         * field_values is one TEXT column; any structure inside it is up to the code that writes
         * and reads it, since SQLite sees only a string.
         */
        String FIELD_VALUES = "field_values";
    }

    /**
     * Columns of tbl_place. CREATE_PLACE lists id before the local_id key, so a SELECT * cursor
     * has id at index 0 and local_id at 1. UNIQUE(google_id, id) ON CONFLICT REPLACE replaces a
     * row when both values match: inserting ("g1", 7) twice keeps one row, while ("g1", 8) adds
     * another. A row with either value null never conflicts, because SQLite treats NULLs as
     * distinct.
     */
    public interface PLACE extends BaseColumns {
        String LOCAL_ID = "local_id";
        String LABEL = "label";
        String ID = "id";
        String COUNTRY = "country";
        String CITY = "city";
        /**
         * The column is countryCode in mixed case; SQLite compares identifiers without regard to
         * case, so countrycode in a query names the same column.
         */
        String COUNTRY_CODE = "countryCode";
        /**
         * latitude and longitude are TEXT, so comparing them with a number in SQL uses text order:
         * '9.5' sorts after '10.2'. Range checks need CAST(latitude AS REAL) or a conversion in
         * Java.
         */
        String LATTITUDE = "latitude";
        String LONGITUDE = "longitude";
        String WHITELISTED = "whitelisted";
        String TIME_ZONE = "timezone";
        /**
         * CREATE_PLACE has no column with this name, so using it against tbl_place fails;
         * LOCATION.LOCATION_TYPE is a different string, location_place_type.
         */
        String LOCATION_TYPE = "lcoation_type";
        /**
         * google_id is TEXT and half of the table's UNIQUE pair; changing it for an existing id
         * inserts a new row instead of replacing the old one.
         */
        String GOOGLE_ID = "google_id";
    }

    /**
     * Columns of tbl_journey. The key is named LocalId in Java but stored as _id; HASH has no
     * column in CREATE_JOURNEY.
     */
    public interface JOURNEY extends BaseColumns {
        String LocalId = "_id";
        String ID = "id";
        String LOCALIZED_DEPARTURE = "localized_departure";
        String LOCALIZED_ARRIVAL = "localized_arrival";
        String VEHICLE = "vehicle";
        /**
         * origin_id and destination_id are TEXT, while vehicle, report_id and resource are
         * INTEGER, so a number bound against an origin_id is compared as text.
         */
        String ORIGIN_ID = "origin_id";
        String DESTINATION_ID = "destination_id";
        String REPORT_ID = "report_id";
        String LOCAL_REPORT_ID = "local_report_id";
        /**
         * departure, arrival and their localized forms are all TEXT, so ordering journeys by time
         * depends on every value sharing one fixed-width format.
         */
        String DEPARTURE = "departure";
        String ARRIVAL = "arrival";
        String FLIGHT = "flight";
        /**
         * transit is BOOLEAN and reads back as 0 or 1; duration_minutes is a separate INTEGER and
         * is not computed from departure and arrival by the schema.
         */
        String TRANSIT = "transit";
        /**
         * CREATE_JOURNEY defines no hash column, so this name cannot be used in SQL against
         * tbl_journey.
         */
        String HASH = "hash";
        /**
         * The constant is RESOURCE_ID but the stored column is resource, an INTEGER;
         * tbl_resource_journey_mapping holds journey-to-resource pairs separately.
         */
        String RESOURCE_ID = "resource";
        /**
         * tbl_journey stores its sync state in sync_status, while tbl_entry and tbl_row use a
         * column named SyncStatus; code that shares sync handling across these tables must take
         * the name from the matching interface.
         */
        String SYNC_STATUS = "sync_status";
        String DURATION_MINUTES = "duration_minutes";

    }

    /**
     * Columns of tbl_entry. The key is local_id, not _id, and HASH appears in CREATE_ENTRY, unlike
     * the hash names of ADVANCES and JOURNEY.
     */
    public interface TIMESHEET_ENTRY extends BaseColumns {
        String LOCAL_ID = "local_id";
        String SERVER_ID = "server_id";
        String DATE = "date";
        String DESCRIPTION = "description";
        String HASH = "hash";
        /**
         * row_id_local and row_id_server are plain INTEGER columns with no foreign key, so
         * deleting a row of tbl_row leaves entries that still carry its id.
         */
        String ROW_ID_LOCAL = "row_id_local";
        String ROW_ID_SERVER = "row_id_server";
        /**
         * The stored column is SyncStatus, mixed case, shared with TIMESHEET_ROW.SYNC_STATUS;
         * SQLite matches it case-insensitively in queries.
         */
        String SYNC_STATUS = "SyncStatus";
        /**
         * seconds is INTEGER; the total column of tbl_row is a separate INTEGER and the schema
         * does not keep it equal to the sum of its entries.
         */
        String SECONDS = "seconds";
    }

    /**
     * Columns of tbl_row, keyed by _id like tbl_report, so a CursorAdapter can use it directly.
     */
    public interface TIMESHEET_ROW extends BaseColumns {
        String LOCAL_ID = "_id";
        String SERVER_ID = "server_id";
        String ACTIVITY_ID = "activity_id";
        String TAG1_ID = "tag1_id";
        String TAG2_ID = "tag2_id";
        /**
         * The constant is REPORT_LOCAL_ID but the stored column is timesheet_id_local, while its
         * server counterpart is report_server_id; the two names do not share a pattern.
         */
        String REPORT_LOCAL_ID = "timesheet_id_local";
        String REPORT_SERVER_ID = "report_server_id";
        String STATUS = "status";
        String HASH = "hash";
        /**
         * Same string as TIMESHEET_ENTRY.SYNC_STATUS, so a query joining tbl_row and tbl_entry
         * must qualify SyncStatus with a table name.
         */
        String SYNC_STATUS = "SyncStatus";
        /**
         * total is a stored INTEGER; changing entries does not update it, so whoever changes
         * entries must write it too.
         */
        String TOTAL = "total";
    }

    /**
     * Columns of tbl_settings_module. id is INTEGER UNIQUE with the default ABORT conflict rule,
     * so a plain insert with an id already present fails and SQLiteDatabase.insert reports it by
     * returning -1.
     */
    public interface SETTINGS_MODULE extends BaseColumns {
        String LOCAL_ID = "local_id";
        /**
         * id is the UNIQUE column, while module_id is an unconstrained INTEGER beside it; several
         * modules rows may share a module_id.
         */
        String ID = "id";
        String MODULE_ID = "module_id";
        String MODULE_KEY = "key";
        String MODULE_NAME = "name";
        String ORGANIZATION_ID = "org_id";

    }

    /**
     * Columns of tbl_holiday. id is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it the
     * rowid: an insert that supplies 12 stores the row at rowid 12, a second insert with 12 fails,
     * and an insert that omits it gets a rowid chosen by SQLite, usually one above the largest
     * present.
     */
    public interface HOLIDAY extends BaseColumns {
        String ID = "id";
        String ENABLED = "enabled";
        String ORG_ID = "org_id";
        String NAME = "name";
    }

    /**
     * Columns of tbl_holiday_period, keyed the same way as tbl_holiday: id is the rowid and is not
     * autoincremented, so ids of deleted rows can be handed out again.
     */
    public interface HOLIDAY_PERIOD extends BaseColumns {
        String ID = "id";
        /**
         * start, end and year are TEXT, so comparisons are by string: '9' sorts after '10'.
         * holiday_id is INTEGER with no foreign key to tbl_holiday.
         */
        String START = "start";
        String END = "end";
        String YEAR = "year";
        String HOLIDAY_ID = "holiday_id";
    }

    /**
     * Columns of the currencies table. COLUMN_ID is id, the INTEGER PRIMARY KEY AUTOINCREMENT; the
     * interface also inherits _ID, whose value _id is not a column of this table.
     */
    public interface CURRENCY extends BaseColumns {
        String COLUMN_ID = "id";
        /**
         * ORDER is an SQL keyword, and the column is stored as column_order; a column named by the
         * bare keyword would need quoting in every statement.
         */
        String COLUMN_ORDER = "column_order";
        /**
         * isFavorite is INTEGER, so a favourite flag is stored as a number; SQLite matches the
         * mixed-case name case-insensitively.
         */
        String COLUMN_IS_FAVORITE = "isFavorite";
        String COLUMN_SHORT_CODE = "shortCode";
        String COLUMN_SYMBOL = "symbol";
        String COLUMN_COUNTRY = "country";
        String COLUMN_CURRENCY = "currency";
        String COLUMN_LANGUAGE = "language";

    }


    // User table
    public interface USER extends BaseColumns {
        /**
         * Key of tbl_user, stored as local_id, not _id. DB.USER also inherits BaseColumns._ID,
         * whose value _id is not a column of tbl_user, so queries must use LOCAL_ID.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * user_id is a plain INTEGER with no UNIQUE constraint, so two rows of tbl_user can hold
         * the same user_id.
         */
        String USER_ID = "user_id";
        /**
         * CREATE_USER_TABLE has no user_manager_id column, so this name cannot be used in SQL
         * against tbl_user.
         */
        String USER_MANAGER_ID = "user_manager_id";
        String USER_NAME = "username";
        String USER_EMAIL = "user_email";
        String USER_FULL_NAME = "user_full_name";
        String USER_FIRST_NAME = "user_first_name";
        String USER_LAST_NAME = "user_last_name";
        String DEFAULT_COUNTRY = "default_country";
        String DEFAULT_CURRENCY = "default_currency";
        String USER_SELECTED_ORGANIZATION_ID = "user_selected_organization_id";
        /**
         * The constant is USER_SUBMITS_TO_ID but the stored column is user_submit_to_id.
         */
        String USER_SUBMITS_TO_ID = "user_submit_to_id";
        String USER_DEFAULT_CATEGORY_ID = "user_default_category_id";
        /**
         * The stored column is user_default_payment_id, shorter than the constant's name.
         */
        String USER_DEFAULT_PAYMENT_METHOD_ID = "user_default_payment_id";
        String USER_FROM_LOCATION_ID = "user_from_location_id";
        String USER_TO_LOCATION_ID = "user_to_location_id";
        String USER_DEFAULT_TAG1_ID = "user_default_tag1_id";
        String USER_DEFAULT_TAG2_ID = "user_default_tag2_id";
        String USER_DEFAULT_TAG3_ID = "user_default_tag3_id";
        /**
         * None of the submits_to, approves_to or roles names from here to ROLES has a column in
         * CREATE_USER_TABLE or SELECT_ALL_FROM_USER_TABLE, so SQL against tbl_user cannot use
         * them.
         */
        String SUBMITS_TO_USERNAME = "submits_to_username";
        String SUBMITS_TO_EMAIL = "submits_to_email";
        String SUBMITS_TO_FULLNAME = "submits_to_fullname";
        String APPROVES_TO_USERNAME = "approves_to_username";
        String APPROVES_TO_FULLNAME = "approves_to_fullname";
        String APPROVES_TO_EMAIL = "approves_to_email";
        String ROLES = "roles";
    }

    // Organization Table
    public interface ORGANIZATION extends BaseColumns {

        /**
         * Key of tbl_organization, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String ORGANIZATION_EXPIRED = "organization_expired";
        String ORGANIZATION_TAGS_COUNT = "organization_tags_count";
        /**
         * organization_id is INTEGER UNIQUE with the default ABORT rule, so re-inserting an
         * organization fails unless the insert uses a conflict algorithm such as
         * SQLiteDatabase.CONFLICT_REPLACE or the code updates the existing row.
         */
        String ORGANIZATION_ID = "organization_id";
        String ORGANIZATION_NAME = "organization_name";
        String ORGANIZATION_ADDRESS = "organization_address";
        String ORGANIZATION_ZIPCODE = "organization_zipcode";
        String ORGANIZATION_CITY = "organization_city";
        String ORGANIZATION_TELEPHONE = "organization_telephone";
        String ORGANIZATION_EMAIL = "organization_email";
        /**
         * organization_setting_id is a plain INTEGER; the settings table's own id column is named
         * setting_id.
         */
        String ORGANIZATION_SETTING_ID = "organization_setting_id";
        String ORGANIZATION_DISABLED = "organization_disabled";
        String ORGANIZATION_SUBDOMAIN = "organization_subdomain";
        String ORGANIZATION_DOMAIN = "organization_domain";
        String ORGANIZATION_CUSTOM_WORKFLOW = "organization_custom_workflow";

    }

    // Payment Method Table
    public interface PAYMENT_METHODS extends BaseColumns {

        /**
         * Key of tbl_payment_method, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * The stored column is payment_method__id with a double underscore, and it is UNIQUE;
         * payment_method_id with one underscore is the name used in the mapping table and in
         * tbl_report.
         */
        String PAYMENT_METHOD_ID = "payment_method__id";
        /**
         * Both expenditure columns are INTEGER DEFAULT 0, so a row inserted without them reads 0
         * rather than null.
         */
        String CATEGORY_EXPENDITURE_CASH = "category_expenditure_cash";
        String CATEGORY_EXPENDITURE_PRIVATE = "category_expenditure_private";
        String PAYMENT_METHOD_NAME = "payment_method_name";
        String PAYMENT_METHOD_ENABLE = "payment_method_enable";
        String PAYMENT_METHOD_CODE = "payment_method_code";
        String PAYMENT_METHOD_TYPE = "payment_method_type";
        /**
         * CREATE_PAYMENT_METHODS has no user_id or org_id column, so these two names cannot be
         * used in SQL against tbl_payment_method.
         */
        String USER_ID = "user_id";
        String ORG_ID = "org_id";

    }

    // User_Organization Mapping Table
    public interface USER_ORG_MAPPING extends BaseColumns {
        /**
         * The stored columns are m_user_id and m_org_id, prefixed unlike the user_id and
         * organization_id names of other tables; there is no UNIQUE constraint, so a user and
         * organization pair can be stored twice.
         */
        String LOCAL_ID = "local_id";
        String USER_ID = "m_user_id";
        String ORGANIZATION_ID = "m_org_id";

    }

    // payment method mapping
    public interface PAYMENT_METHOD_MAPPING extends BaseColumns {
        /**
         * Maps a payment method to both organization_id and selected_organization_id; none of the
         * three is constrained, so duplicate links are possible.
         */
        String LOCAL_ID = "local_id";
        String PM_PAYMENT_METHOD_ID = "payment_method_id";
        String PM_ORGANIZATION_ID = "organization_id";
        String PM_SELECTED_ORGANIZATION_ID = "selected_organization_id";

    }

    // Location Table
    public interface LOCATION extends BaseColumns {
        /**
         * Key of both tbl_location and recent_location, stored as _id. The two CREATE statements
         * list their columns in different orders, so cursor indexes differ between them; use
         * getColumnIndex.
         */
        String LOCAL_ID = "_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * UNIQUE in tbl_location, with the default ABORT rule, but not UNIQUE in recent_location.
         */
        String LOCATION_ID = "location_id";
        /**
         * Only recent_location has a location_date column; it is INTEGER there, and using this
         * name against tbl_location fails.
         */
        String LOCATION_DATE = "location_date";
        String LOCATION_QUERY = "location_query";
        /**
         * The stored column is location_place_type, INTEGER DEFAULT 0 in both tables, so an
         * omitted type reads as 0.
         */
        String LOCATION_TYPE = "location_place_type";
        String LOCATION_PLACE_ID = "location_place_id";
        String LOCATION_CITY = "location_city";
        String LOCATION_COUNTRY = "location_country";
        String LOCATION_ADDRESS = "location_address";
        String LOCATION_ADDRESS_NUMBER = "location_address_number";
        String LOCATION_ORDER = "location_order";
        /**
         * location_latitude and location_longitude are DOUBLE, stored as REAL, unlike the TEXT
         * latitude and longitude of tbl_place.
         */
        String LOCATION_LAT = "location_latitude";
        String LOCATION_LONG = "location_longitude";
        /**
         * Neither location table has a recent column, so this name cannot be used in SQL against
         * them.
         */
        String RECENT = "recent";
        /**
         * timezone is TEXT in both location tables and is also the column name PLACE.TIME_ZONE
         * uses in tbl_place.
         */
        String TIME_ZONE = "timezone";

    }

    // Mileage Rate Table
    public interface MILEAGE_RATE extends BaseColumns {
        /**
         * Key of tbl_mileage_rate, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * mileage_rate_id has no UNIQUE constraint here, unlike the id columns of tbl_vats or
         * tbl_violation, so re-inserting a rate stores a second row.
         */
        String MILEAGE_RATE_ID = "mileage_rate_id";
        String MILEAGE_RATE_NAME = "mileage_rate_name";
        /**
         * unit, rate and untaxed are DOUBLE, stored as REAL; currency is TEXT and category_id
         * INTEGER.
         */
        String MILEAGE_RATE_UNIT = "mileage_rate_unit";
        String MILEAGE_RATE_RATE = "mileage_rate_rate";
        String MILEAGE_RATE_UNTAXED = "mileage_rate_untaxed";
        String MILEAGE_RATE_CATEGORY_ID = "mileage_rate_category_id";
        String MILEAGE_RATE_ENABLE = "mileage_rate_enable";
        String MILEAGE_RATE_CURRENCY = "mileage_rate_currency";
        /**
         * CREATE_MILEAGE_RATE has no organization_id column; organization links for rates live in
         * tbl_mileage_rate_mapping.
         */
        String ORG_ID = "organization_id";

    }

    // Mileage rate Mapping
    public interface MILEAGE_RATE_MAPPING extends BaseColumns {
        /**
         * Pairs a mileage_rate_id with an organization_id, both unconstrained INTEGERs.
         */
        String LOCAL_ID = "local_id";
        String MM_MILEAGE_RATE_ID = "mileage_rate_id";
        String MM_ORGANIZATION_ID = "organization_id";

    }

    // Compensation Type mapping
    public interface COMPENSATION_ORGANIZATION_MAPPING extends BaseColumns {
        /**
         * Pairs a compensation_id with an organization_id in tbl_compensation_types_mapping; no
         * UNIQUE constraint, so the same pair can repeat.
         */
        String LOCAL_ID = "local_id";
        String CM_COMPENSATION_ID = "compensation_id";
        String CM_ORGANIZATION_ID = "organization_id";

    }

    // Violation Mapping Table
    public interface VIOLATION_MAPPING extends BaseColumns {
        /**
         * A violation mapping links violation_id to both expense_id and report_id in one row; an
         * unset link is null.
         */
        String LOCAL_ID = "local_id";
        String VM_VIOLATION_ID = "violation_id";
        String VM_EXPENSE_ID = "expense_id";
        String VM_REPORT_ID = "report_id";
    }

    // RESOURCE MAPPING TABLE
    public interface RESOURCE_MAPPING extends BaseColumns {
        /**
         * Pairs expense_id with resource_id; there is no constraint, so attaching the same
         * resource twice yields two rows.
         */
        String LOCAL_ID = "local_id";
        String RM_EXPENSE_ID = "expense_id";
        String RM_RESOURCE_ID = "resource_id";

    }

    // RESOURCE Journey MAPPING TABLE
    public interface RESOURCE_JOURNEY_MAPPING extends BaseColumns {
        /**
         * Pairs journey_id with resource_id, unconstrained like the other resource mappings.
         */
        String LOCAL_ID = "local_id";
        String RM_JOURNEY_ID = "journey_id";
        String RM_RESOURCE_ID = "resource_id";

    }

    // RESOURCE Advance MAPPING TABLE
    public interface RESOURCE_ADVANCE_MAPPING extends BaseColumns {
        /**
         * This mapping's key is stored as _id, while the expense and journey resource mappings key
         * on local_id.
         */
        String LOCAL_ID = "_id";
        String RM_ADVANCE_ID = "advance_id";
        String RM_RESOURCE_ID = "resource_id";

    }

    // Violation Type Table
    public interface VIOLATION extends BaseColumns {
        /**
         * Key of tbl_violation, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * violation_id is INTEGER UNIQUE with the default ABORT rule, so a second plain insert
         * with the same id fails.
         */
        String VIOLATION_ID = "violation_id";
        String VIOLATION_TYPE = "violation_type";
        String VIOLATION_DESCRIPTION = "violation_description";

    }

    // Vats mapping Category
    public interface VATS_MAPPING_CATEGORY extends BaseColumns {
        /**
         * Pairs vat_id with category_id; neither is unique, so one VAT can map to many categories
         * and the reverse.
         */
        String LOCAL_ID = "local_id";
        String VMC_VAT_ID = "vat_id";
        String VMC_CATEGORY = "category_id";

    }

    // Vats table
    public interface VATS extends BaseColumns {
        /**
         * Key of tbl_vats, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * vats_id is INTEGER UNIQUE with the default ABORT rule; vats_percentage is DOUBLE, stored
         * as REAL.
         */
        String VATS_ID = "vats_id";
        String VATS_NAME = "vats_name";
        String VATS_ENABLE = "vats_enable";
        String VATS_PERCENTAGE = "vats_percentage";
        String VATS_COUNTRY = "vats_country";
        /**
         * CREATE_VATS has no user_id or organization_id column, so VATS_USER and VATS_ORG cannot
         * be used in SQL against tbl_vats.
         */
        String VATS_USER = "user_id";
        String VATS_ORG = "organization_id";

    }

    // Vats Mapping
    public interface VATS_MAPPING extends BaseColumns {
        /**
         * Stored as tbl_vats_mapping; links vat_id to organization_id and selected_organization_id
         * without any UNIQUE constraint.
         */
        String LOCAL_ID = "local_id";
        String VM_VAT_ID = "vat_id";
        String VM_ORGANIZATION_ID = "organization_id";
        String VM_SELECTED_ORGANIZATION_ID = "selected_organization_id";

    }

    // Tag Level Mapping
    public interface TAG_LEVEL_MAPPING extends BaseColumns {
        /**
         * Links tag_level_id to organization_id and selected_organization_id without any UNIQUE
         * constraint.
         */
        String LOCAL_ID = "local_id";
        String TLM_TAG_LEVEL_ID = "tag_level_id";
        String TLM_ORGANIZATION_ID = "organization_id";
        String TLM_SELECTED_ORGANIZATION_ID = "selected_organization_id";

    }

    // Bill Vat Mapping
    public interface BILL_VAT_MAPPING extends BaseColumns {
        /**
         * Pairs bill_vat_id with expense_id; EXPENSE_MAPPING also has a bill_vats_id column, a
         * second place the same kind of link can be stored.
         */
        String LOCAL_ID = "local_id";
        String BVM_BILL_VAT_ID = "bill_vat_id";
        String BVM_EXPENSE_ID = "expense_id";

    }

    // Type Mapping
    public interface TYPES_MAPPING extends BaseColumns {
        /**
         * A types mapping row links types_id to a category, a mileage rate or a tag; links a row
         * does not set stay null.
         */
        String LOCAL_ID = "local_id";
        String TM_TYPES_ID = "types_id";
        String TM_CATEGORY_ID = "category_id";
        String TM_MILEAGE_RATE_ID = "mileage_rate_id";
        String TM_TAG_ID = "tag_id";

    }

    // Tag Mapping
    public interface TAG_MAPPING extends BaseColumns {
        /**
         * Links tag_id to compensation_id and the two organization columns, all unconstrained
         * INTEGERs.
         */
        String LOCAL_ID = "local_id";
        String TM_TAG_ID = "tag_id";
        String TM_COMPENSATION_ID = "compensation_id";
        String TM_ORGANIZATION_ID = "organization_id";
        String TM_SELECTED_ORGANIZATION_ID = "selected_organization_id";

    }

    // Location Mapping
    public interface LOCATION_MAPPING extends BaseColumns {
        /**
         * Pairs expense_id with location_id; there is no constraint, so repeated inserts repeat
         * the link.
         */
        String LOCAL_ID = "local_id";
        String LM_EXPENSE_ID = "expense_id";
        String LM_LOCATION_ID = "location_id";
    }

    // Category Mapping
    public interface CATEGORIES_MAPPING extends BaseColumns {
        /**
         * Links category_id to organization_id and selected_organization_id without any UNIQUE
         * constraint.
         */
        String LOCAL_ID = "local_id";
        String CM_CATEGORY_ID = "category_id";
        String CM_ORGANIZATION_ID = "organization_id";
        String CM_SELECTED_ORGANIZATION_ID = "selected_organization_id";

    }

    // Compensation Table
    public interface COMPENSATION_TYPES extends BaseColumns {
        /**
         * Key of tbl_compensation, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * compensation_types_id has no UNIQUE constraint, so the same compensation type can be
         * stored in more than one row.
         */
        String COMPENSATION_TYPES_ID = "compensation_types_id";
        String COMPENSATION_TYPES_NAME = "compensation_types_name";
        /**
         * min and max are INTEGER while step, unit and rate are DOUBLE, so a step such as 0.5 is
         * kept, but fractional bounds are not rounded by the schema either, since INTEGER affinity
         * still accepts REAL values.
         */
        String COMPENSATION_TYPES_MIN = "compensation_types_min";
        String COMPENSATION_TYPES_MAX = "compensation_types_max";
        String COMPENSATION_TYPES_STEP = "compensation_types_step";
        String COMPENSATION_TYPES_ENABLE = "compensation_types_enable";
        String COMPENSATION_TYPES_UNIT = "compensation_types_unit";
        String COMPENSATION_TYPES_RATE = "compensation_types_rate";
        String COMPENSATION_TYPES_RATE_FIXED = "compensation_types_rate_fixed";
        String COMPENSATION_TYPES_VAT_FIXED = "compensation_types_vat_fixed";
        String COMPENSATION_TYPES_NUMBER_FIXED = "compensation_types_number_fixed";
        String COMPENSATION_TYPES_CATEGORY_ENABLE = "compensation_types_category_enable";
        String COMPENSATION_TYPES_CATEGORY_REQUIRED = "compensation_types_category_required";
        String COMPENSATION_TYPES_CATEGORY_FIXED = "compensation_types_category_fixed";
        String COMPENSATION_TYPES_TAG_ENABLE = "compensation_types_tag_enable";
        String COMPENSATION_TYPES_TAG_REQUIRED = "compensation_types_tag_required";
        String COMPENSATION_TYPES_TAG_FIXED = "compensation_types_tag_fixed";
        /**
         * The enabled, required and fixed flags are all BOOLEAN and read back as 0 or 1; the
         * schema does not tie a required flag to its enabled flag.
         */
        String COMPENSATION_TYPES_FILES_ENABLED = "compensation_types_files_enabled";
        String COMPENSATION_TYPES_FILES_REQUIRED = "compensation_types_files_required";
        String COMPENSATION_TYPES_DESCRIPTION_ENABLE = "compensation_types_description_enable";
        String COMPENSATION_TYPES_DESCRIPTION_REQUIRED = "compensation_types_description_required";
        String COMPENSATION_TYPES_TAG_ID = "compensation_types_tag_id";
        String COMPENSATION_TYPES_TAG2_ID = "compensation_types_tag2_id";
        String COMPENSATION_TYPES_VAT_ID = "compensation_types_vat_id";
        /**
         * The stored column is the bare word type, shared by several other tables, so joins must
         * qualify it with a table name.
         */
        String COMPENSATION_TYPE = "type";
        String COMPENSATION_TYPES_CATEGORY_ID = "compensation_types_category_id";
        /**
         * CREATE_COMPENSATION has no organization_id column; organization links for compensation
         * types live in the separate mapping table.
         */
        String ORGANIZATION_ID = "organization_id";

    }

    // Categories Table
    public interface CATEGORIES extends BaseColumns {
        /**
         * Key of tbl_categories, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String CATEGORIES_ID = "categories_id";
        String CATEGORIES_NAME = "categories_name";
        String CATEGORIES_ENABLE = "categories_enable";
        /**
         * proof_required and vat_fixed are INTEGER while resource_required and categories_enable
         * are BOOLEAN; all read back as integers.
         */
        String PROOF_REQUIRED = "proof_required";
        String RESOURCE_REQUIRED = "resource_required";
        String VAT_FIXED = "vat_fixed";
        String VAT_ID = "vat_id";
        /**
         * types_string is one TEXT column, separate from the rows of types_mapping that also link
         * categories to types.
         */
        String TYPES_STRING = "types_string";
        String CATEGORIES_EXPLANATION = "categories_explanation";
        /**
         * CREATE_CATEGORIES has no org_id column, so this name cannot be used in SQL against
         * tbl_categories.
         */
        String ORG_ID = "org_id";

    }

    // Billable Group Table
    public interface BILLABLE_GROUPS extends BaseColumns {
        /**
         * Key of billable_groups, stored as local_id; billable_group_id has no UNIQUE constraint.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String BILLABLE_GROUPS_ID = "billable_group_id";
        String BILLABLE_GROUPS_NAME = "billable_group_name";

    }

    // Resource Table
    public interface RESOURCE extends BaseColumns {
        /**
         * Key of tbl_resources, stored as _id.
         */
        String LOCAL_ID = "_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String RESOURCE_ID = "resource_id";
        String RESOURCE_NAME = "resource_name";
        String RESOURCE_PROVIDER_NAME = "resource_provider_name";
        /**
         * width, height and size are INTEGER; the file contents are not in this table, only their
         * name, provider, hash and content type.
         */
        String RESOURCE_WIDTH = "resource_width";
        String RESOURCE_HEIGHT = "resource_height";
        String RESOURCE_SIZE = "resource_size";
        String ORG_ID = "org_id";
        String USER_ID = "user_id";
        String RESOURCE_HASH = "resource_hash";
        String RESOURCE_CONTENT_TYPE = "resource_content_type";
    }

    // Bill_Vat Table
    public interface BILL_VATS extends BaseColumns {
        /**
         * Key of tbl_bill_vats, stored as _id.
         */
        String LOCAL_ID = "_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String BILL_VATS_ID = "bill_vats_id";
        /**
         * amount, value, base_amount and base_value are DOUBLE, stored as REAL; bill_vats_vat_id
         * is INTEGER.
         */
        String BILL_VATS_AMOUNT = "bill_vats_amount";
        String BILL_VATS_VALUE = "bill_vats_value";
        String BILL_VATS_BASE_AMOUNT = "bill_vats_base_amount";
        String BILL_VATS_BASE_VALUE = "bill_vats_base_value";
        String BILL_VATS_VATS_ID = "bill_vats_vat_id";
        /**
         * CREATE_BILL_VAT_TABLE has no organization_id column, so this name cannot be used in SQL
         * against tbl_bill_vats.
         */
        String ORG_ID = "organization_id";

    }

    // Types Table
    public interface TYPES extends BaseColumns {
        /**
         * The types table holds only a local_id, the sync bookkeeping columns and types_id, which
         * is INTEGER UNIQUE with the default ABORT rule.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String TYPES_ID = "types_id";

    }

    // Groups Table
    public interface GROUPS extends BaseColumns {
        /**
         * Key of tbl_groups, stored as local_id; groups_id has no UNIQUE constraint.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String GROUPS_ID = "groups_id";
        String GROUPS_NAME = "groups_name";

    }

    // Tags Table
    public interface TAGS extends BaseColumns {
        /**
         * Key of tbl_tags, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        /**
         * tags_id has no UNIQUE constraint; tags_parent_id is a plain INTEGER, so parent links are
         * not checked against existing tags.
         */
        String TAGS_ID = "tags_id";
        String TAGS_NAME = "tags_name";
        String TAGS_ENABLE = "tags_enable";
        String TAGS_INDEX = "tags_index";
        String TAGS_HAS_CHILDREN = "tags_has_children";
        String TAGS_EXPLANATION = "tags_explanation";
        String TAGS_TYPES = "tags_types";
        String PROOF_REQUIRED = "proof_required";
        String TAGS_PARENT_ID = "tags_parent_id";
        /**
         * The stored column is tags_manger_id; queries must use this constant's value as written.
         */
        String TAGS_MANAGER_ID = "tags_manger_id";
        String TYPES_STRING = "types_string";
        /**
         * CREATE_TAGS has no user_id or organization_id column, so these two names cannot be used
         * in SQL against tbl_tags.
         */
        String USER_ID = "user_id";
        String ORG_ID = "organization_id";
        /**
         * recent_tag is INTEGER DEFAULT 0, so tags inserted without it read 0.
         */
        String RECENT_TAG = "recent_tag";

    }

    // Tags Level Table
    public interface TAGS_LEVEL extends BaseColumns {
        /**
         * Key of tbl_tag_level, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String TAGS_LEVEL_ID = "tags_level_id";
        /**
         * The stored column is the bare word required; tags_level_index is INTEGER and orders the
         * levels only if callers sort on it.
         */
        String TAGS_REQUIRED = "required";
        String TAGS_LEVEL_NAME = "tags_level_name";
        String TAGS_lEVEL_INDEX = "tags_level_index";
        /**
         * CREATE_TAGS_LEVEL has no organization_id column, so this name cannot be used in SQL
         * against tbl_tag_level.
         */
        String TAGS_LEVEL_ORG_ID = "organization_id";

    }

    // Expenses Mapping table
    public interface EXPENSE_MAPPING extends BaseColumns {
        /**
         * One wide link row per expense, with bill VAT, location, resource and one more link;
         * links a row does not set stay null.
         */
        String LOCAL_ID = "local_id";
        String EM_EXPENSE_ID = "expense_id";
        String EM_BILL_VATS_ID = "bill_vats_id";
        String EM_LOCATION_ID = "location_id";
        String EM_RESOURCES_ID = "resources_id";
        /**
         * The constant is EM_VIOLATION_ID but the stored column is named compensation_id; queries
         * must use the constant's value as written.
         */
        String EM_VIOLATION_ID = "compensation_id";

    }

    // Expenses Table
    public interface EXPENSE extends BaseColumns {
        /**
         * Key of tbl_expense, stored as _id, so expense cursors can feed a CursorAdapter directly.
         */
        String LOCAL_ID = "_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String DELETED_FLAG = "is_deleted";
        String USER_ID = "user_id";
        String ORGANIZATION_ID = "organization_id";
        String PATH = "path";
        String EXPORTED = "exported";
        /**
         * expense_id is INTEGER UNIQUE with the default ABORT rule; rows with a null expense_id
         * never conflict, so any number of them can coexist.
         */
        String EXPENSE_ID = "expense_id";
        String EXPENSE_TYPE = "expense_type";
        String EXPENSE_HASH = "expense_hash";
        String EXPENSE_DATE = "expense_date";
        String EXPENSE_CREATION_DATE = "creation_date";
        String EXPENSE_MODIFIED_DATE = "modified_date";
        String EXPENSE_DESCRIPTION = "description";
        /**
         * amount, value, distance, number, charge and original_distance are DOUBLE, stored as
         * REAL; currency is TEXT.
         */
        String EXPENSE_AMOUNT = "amount";
        String EXPENSE_VALUE = "value";
        String EXPENSE_CURRENCY = "currency";
        String EXPENSE_DISTANCE = "distance";
        /**
         * The stored column is roundTrip in mixed case, a BOOLEAN read back as 0 or 1.
         */
        String EXPENSE_ROUNDTRIP = "roundTrip";
        String EXPENSE_UNIT = "unit";
        String EXPENSE_NUMBER = "number";
        String EXPENSE_CHARGE = "charge";
        String EXPENSE_TAG1_ID = "tag1_id";
        String EXPENSE_TAG2_ID = "tag2_id";
        String EXPENSE_TAG3_ID = "tag3_id";
        String EXPENSE_STATUS = "status";
        String EXPENSE_REPORT_ID = "report_id";
        String EXPENSE_LOCAL_REPORT_ID = "local_report_id";
        /**
         * The stored column is paymentMethod_id in mixed case, not payment_method_id as in
         * tbl_report.
         */
        String EXPENSE_PAYMENT_ID = "paymentMethod_id";
        String EXPENSE_CATEGORY_ID = "category_id";
        String EXPENSE_REIMBURSABLE = "reimbursable";
        String EXPENSE_BILLABLE = "billable";
        String EXPENSE_PROJECT_ID = "project_id";
        String EXPENSE_COMPENSATION_ID = "compensation_id";
        String EXPENSE_MILEAGE_RATE_ID = "mileage_rate_id";
        String EXPENSE_COMMENT = "expense_comment";
        String EXPENSE_COUNTRY = "expense_country";
        String ORIGINAL_DISTANCE = "original_distance";
        String ALLOWANCE_ID = "allowance_id";
        /**
         * expenditure is INTEGER DEFAULT 0, so an expense inserted without it reads 0.
         */
        String EXPENDITURE = "expenditure";
        /**
         * parent_id is INTEGER DEFAULT 0, so an expense inserted without a parent reads 0 rather
         * than null; a test for no parent has to check 0, not IS NULL.
         */
        String PARENT_ID = "parent_id";

    }

    // Settings Table
    public interface SETTINGS extends BaseColumns {
        /**
         * Key of tbl_setting, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        /**
         * setting_id is INTEGER UNIQUE with the default ABORT rule, so re-inserting an
         * organization's settings fails unless the existing row is updated or replaced.
         */
        String SETTING_ID = "setting_id";
        String EPOCH_TIME = "epoch_time";
        String PULL_FLAG = "is_pulled";
        String SETTINGS_DEFAULT_MILEAGE_RATE = "setting_default_mileage_rate";
        String SETTINGS_DEFAULT_MILEAGE_UNIT = "setting_default_mileage_unit";
        String SETTINGS_EXTERNAL_WORKFLOW = "setting_external_workflow";
        String SETTINGS_CURRENCY = "setting_currency";
        String SETTINGS_RESOURCE_REQUIRED = "setting_resource_required";
        String SETTINGS_DESCRIPTION_REQUIRED = "setting_description_required";
        String SETTINGS_CATEGORY_ENABLE = "setting_category_enable";
        String SETTINGS_CATEGORY_REQUIRED = "setting_category_required";
        String SETTINGS_TAG_ENABLE = "setting_tag_enable";
        String SETTINGS_TAG_REQUIRED = "setting_tag_required";
        String SETTINGS_ONE_MANAGER_PER_REPORT = "setting_one_manager_per_report";
        String SETTINGS_ONE_TAG_PER_REPORT = "setting_one_tag_per_report";
        String SETTINGS_PAYMENT_METHOD_ENABLE = "setting_payment_method_enable";
        String SETTINGS_PAYMENT_METHOD_REQUIRED = "setting_payment_method_required";
        String SETTINGS_APP_INPUT_VAT = "setting_app_input_vat";
        String SETTINGS_PDF_ONE_PER_PAGE = "setting_pdf_one_per_page";
        String SETTINGS_MILEAGE_ENABLE = "setting_mileage_enable";
        String SETTINGS_MILEAGE_DISTANCE_FIXED = "setting_mileage_distance_fixed";
        /**
         * The stored column is setting_milleage_shortest, and SETTINGS_MANAGER_FIXED below is
         * stored as setting_manger_fixed; use these values as written.
         */
        String SETTINGS_MILEAGE_SHORTEST_DISTANCE = "setting_milleage_shortest";
        String SETTINGS_LEGACY_MODE = "setting_legacy_mode";
        String SETTINGS_MANAGER_FIXED = "setting_manger_fixed";
        String SETTINGS_COMPENSATION_ENABLE = "setting_compensation_enable";
        String SETTINGS_TRACK_BILLABLE = "setting_track_billable";
        String SETTINGS_BILLABLE_LABEL = "setting_billable_label";
        String SETTINGS_SIGNATURE_REQUIRED = "setting_signature_required";
        String SETTINGS_CURRENCY_FIXED = "setting_currency_fixed";
        String SETTINGS_TIME_ENABLED = "setting_time_enabled";
        /**
         * setting_time_period and setting_time_start_of_week are INTEGER, as is
         * tag_level_check_per_report; the remaining flags here are BOOLEAN.
         */
        String SETTINGS_TIME_PERIOD = "setting_time_period";
        String TAG_LEVEL_CHECK_PER_REPORT = "tag_level_check_per_report";
        String ORGANIZATION_COUNTRY_ENABLED = "country_enabled";
        String PASSCODE_REQUIRED = "passcode_required";
        String ORGANIZATION_COUNTRY_REQUIRED = "country_required";
        String SMART_REPORT_ENABLED = "smart_report_enabled";
        String USER_ADVANCE_ENABLED = "user_advances_enabled";
        String ADVANCE_RESOURCE_REQUIRED = "advance_resource_required";
        String ADVANCE_CURRENCY_ENABLED = "advance_currency_enabled";
        /**
         * available_countries is one TEXT column; any list inside it is up to the code that writes
         * and reads it.
         */
        String ORGANIZATION_AVAILABLE_COUNTRY = "available_countries";
        /**
         * These two constants use lowercase Java names, unlike the rest of the interface; their
         * values equal their names.
         */
        String trip_default_name = "trip_default_name";
        String report_default_name = "report_default_name";
        String DEFAULT_REGION = "default_region";
        String CARBON_COPY_FIELD_ENABLED = "carbon_copy_field_enabled";
        String SETTINGS_TIME_START_OF_WEEK = "setting_time_start_of_week";

    }

    // Local Setting Table
    public interface SETTING_LOCAL extends BaseColumns {

        /**
         * Key of tbl_setting_local, stored as local_id.
         */
        String LOCAL_ID = "local_id";
        String USER_ID = "user_id";
        String ORGANIZATION_ID = "organization_id";
        String DEFAULT_CATEGORY_ID = "default_category_id";
        String DEFAULT_PAYMENT_METHOD_ID = "default_payment_id";
        String DEFAULT_TAG1_ID = "default_tag1_id";
        String DEFAULT_TAG2_ID = "default_tag2_id";
        String DEFAULT_TAG3_ID = "default_tag3_id";
        /**
         * The stored column is currecny; queries must use this constant's value as written.
         */
        String CURRENCY = "currecny";

    }

    // User Mapping Table
    public interface USER_MAPPING extends BaseColumns {
        /**
         * Pairs user_id with user_map_id, both unconstrained INTEGERs.
         */
        String LOCAL_ID = "local_id";
        String UM_USER_ID = "user_id";
        String UM_USER_MAP_ID = "user_map_id";

    }

    /**
     * Does not extend BaseColumns, so DB.CUSTOM_FIELD_VALUE has no _ID constant; its key is
     * local_id.
     */
    public interface CUSTOM_FIELD_VALUE {
        String LOCAL_ID = "local_id";
        String SERVER_ID = "server_id";
        /**
         * The stored column is User_id with a capital U; SQLite matches it case-insensitively, so
         * user_id in a query names the same column.
         */
        String USER_ID = "User_id";
        String EXPENSE_ID_SERVER = "expense_id_server";
        String EXPENSE_ID_LOCAL = "expense_id_local";
        String FIELD_ID = "field_id";
        String OPTION_ID = "option_id";
        String REPORT_ID_SERVER = "report_id_server";
        String REPORT_ID_LOCAL = "report_id_local";
        String ADVANCE_ID_SERVER = "advance_id_server";
        String ADVANCE_ID_LOCAL = "advance_id_local";
        /**
         * value is TEXT, so numbers written into it are compared as text in SQL.
         */
        String VALUE = "value";

    }

    // Activity Table
    public interface Activity extends BaseColumns {
        /**
         * Columns of tbl_activity. Several are stored in upper case; SQLite matches column names
         * case-insensitively, so lower-case spellings in queries still work.
         */
        String LOCAL_ID = "local_id";
        String SERVER_ID = "server_id";
        String ORG_ID = "org_id";
        String NAME = "name";
        String ENABLED = "enabled";
        String COMMENTS_ENABLED = "COMMENTS_ENABLED";
        String COMMENTS_REQUIRED = "COMMENTS_REQUIRED";
        String HOLIDAYS_ALLOWED = "HOLIDAYS_ALLOWED";
        /**
         * DEFAULT is an SQL keyword, and the column is stored as DEFAULT1; a column named by the
         * bare keyword would need quoting in every statement.
         */
        String DEFAULT_ACTIVITY = "DEFAULT1";
        String FUTURE_DAYS = "FUTURE_DAYS";
        String MAXIMUM = "MAXIMUM";
        /**
         * days is TEXT while future_days and maximum are INTEGER.
         */
        String DAYS = "days";

    }

    // report history item
    public interface ReportHistory extends BaseColumns {

        /**
         * Columns of tbl_report_history; server_id carries the table's UNIQUE ON CONFLICT IGNORE
         * rule.
         */
        String LOCAL_ID = "local_id";
        String SERVER_ID = "server_id";
        String ACTOR = "actor";
        String SUBJECT = "subject";
        /**
         * actor, subject and action are INTEGER codes; transkey and the three custom columns are
         * TEXT.
         */
        String ACTION = "action";
        String REPORT_ID = "report_id";
        String DATE = "date";
        String CUSTOM1 = "custom1";
        String CUSTOM2 = "custom2";
        String CUSTOM3 = "custom3";
        String TRANSKEY = "transkey";

    }

    /**
     * Does not extend BaseColumns, so it has no _ID constant; server_id carries the UNIQUE ON
     * CONFLICT REPLACE rule of its table.
     */
    public interface CUSTOM_FIELD_OPTIONS {
        String LOCAL_ID = "local_id";
        String SERVER_ID = "server_id";
        String FIELD_ID = "field_id";
        String NAME = "name";
        /**
         * value is INTEGER in tbl_custom_field_options, and parent_option_id is a plain INTEGER,
         * unchecked against existing options.
         */
        String VALUE = "value";
        String PARENT_OPTION_ID = "parent_option_id";
        String ENABLED = "enabled";

    }

    // Custom Field Table
    public interface CUSTOM_FIELD extends BaseColumns {
        /**
         * The key column is stored as Id, not _id. The interface also inherits BaseColumns._ID,
         * whose value _id is not a column of tbl_custom_field, so CUSTOM_FIELD._Id and
         * CUSTOM_FIELD._ID name different things.
         */
        String _Id = "Id";
        /**
         * server_id is UNIQUE ON CONFLICT REPLACE, so a re-inserted field replaces the old row,
         * gets a new Id and resets every column the insert omits to null.
         */
        String SERVER_ID = "server_id";
        String ORG_ID = "org_id";
        String NAME = "name";
        String TYPE = "type";
        String PLACE_HOLDER = "placeholder";
        String REQUIRED = "required";
        String USER_EDITABLE = "user_editable";
        String DEFAULT_VALUE = "default_value";
        String DEFAULT_OPTION_ID = "default_option";
        String REGEX = "regex";
        /**
         * ordering is TEXT, so ORDER BY ordering sorts '10' before '9'; numeric order needs
         * CAST(ordering AS INTEGER).
         */
        String ORDERING = "ordering";
        String KIND = "kind";
        String PARENT_ID = "parent_id";
        String ENABLED = "enabled";
        String KEY = "key";
        /**
         * CREATE_CUSTOM_FIELD_TABLE has no parent_option_id or category_id column, so these two
         * names cannot be used in SQL against tbl_custom_field.
         */
        String parent_option_id = "parent_option_id";
        String category_id = "category_id";

    }

    /**
     * No CREATE statement here builds a table from REGION; several of its values, such as
     * primary_comp and value_comp, are the same strings COMPONENT uses.
     */
    public interface REGION extends BaseColumns {
        String EXPENSE_ID = "expense_id";
        String ID = "id";
        String NAME = "name";
        String PRIMARY = "primary_comp";
        String TARGET_RATE = "target_rate";
        String VALUE = "value_comp";
        String APPLIED_BY_DEFAULT = "applied_by_default";
        String NEVER_APPLY = "never_apply";
        String PERCENTAGE = "percentage";
        String PER_HOUR = "per_hour";
        String TRIP_DURATION_GT = "trip_duration_gt";
        String TYPE = "type";
        String TRAVEL_DAYS_ONLY = "travel_days_only";


    }

    /**
     * Columns of tbl_components; CREATE_COMPONENT_TABLE uses every name here.
     */
    public interface COMPONENT extends BaseColumns {
        String NAME = "name";
        String SELECTED = "selected";
        /**
         * PRIMARY is an SQL keyword, and the column is stored as primary_comp; a column named by
         * the bare keyword would need quoting in every statement.
         */
        String PRIMARY = "primary_comp";
        String TARGET_RATE = "target_rate";
        String VALUE = "value_comp";
        String APPLIED_BY_DEFAULT = "applied_by_default";
        String NEVER_APPLY = "never_apply";
        String PERCENTAGE = "percentage";
        String PER_HOUR = "per_hour";
        String TRIP_DURATION_GT = "trip_duration_gt";
        String TRIP_DURATION_LT = "trip_duration_lt";
        /**
         * The duration and time bounds are stored in mixed case, such as last_Day_Duration_Gt and
         * stay_Time_Gt; SQLite matches them case-insensitively.
         */
        String LAST_DAY_DURATION_GT = "last_Day_Duration_Gt";
        String LAST_DAY_DURATION_LT = "last_Day_Duration_Lt";
        /**
         * nonTravelDays is BOOLEAN, as is travel_days_only; the schema does not keep the two flags
         * from both being set.
         */
        String NON_TRAVEL_DAYS = "nonTravelDays";
        String STAY_DURATION_GT = "stay_duration_gt";
        String STAY_DURATION_LT = "stay_duration_lt";
        String STAY_TIME_GT = "stay_Time_Gt";
        String STAY_TIME_LT = "stay_Time_Lt";
        String TRAVEL_DAYS_ONLY = "travel_days_only";
        String TYPE = "type";
        String ARRIVAl_TIME_GT = "arrival_Time_Gt";
        String ARRIVAl_TIME_LT = "arrival_Time_Lt";
        String DEPARTURE_TIME_GT = "departure_Time_Gt";
        String DEPARTURE_TIME_LT = "departure_Time_Lt";
        String LOCAL_ID = "local_id";
        String ID = "id";
        String EXPENSE_ID = "expense_id";


    }

    /**
     * Columns of tbl_allowances. id and local_id are separate; only local_id is the autoincrement
     * key.
     */
    public interface ALLOWANCE extends BaseColumns {
        String LOCAL_ID = "local_id";
        String ID = "id";
        String COMPENSATION_TYPE_ID = "compensation_type_id";
        String EXPENSE_ID = "expense_id";
        String REGION_ID = "region_id";
        String STAY_FROM = "stay_from";
        /**
         * stay_from and stay_to are TEXT, so comparisons between them are by string and depend on
         * a shared fixed-width format.
         */
        String STAY_TO = "stay_to";
        String CURRENCY = "currency";
    }

    /**
     * Columns of allowance_component. The key is the pair id and expense_hash with ON CONFLICT
     * REPLACE: inserting (3, "h", editable 1, value 50) and then (3, "h", value 70) leaves one row
     * with value 70 and editable null, because the replaced row's columns are not carried over.
     */
    public interface ALLOWANCE_COMPONENT extends BaseColumns {
        String ID = "id";
        String EDITABLE = "editable";
        /**
         * expense_hash is TEXT NOT NULL, so an insert without it fails outright rather than
         * storing a null key.
         */
        String EXPENSE_HASH = "expense_hash";
        /**
         * value is INTEGER DEFAULT 0 here, so a replacing insert that omits it resets it to 0.
         */
        String VALUE = "value";

    }

    /**
     * Columns of tbl_values, keyed by local_id; one row ties a value to an allowance, a component
     * and an expense.
     */
    public interface VALUES extends BaseColumns {
        String LOCAL_ID = "local_id";
        String ID = "id";
        String ALLOWANCE_ID = "allowance_id";
        String COMPONENT_ID = "component_id";
        /**
         * expense_id is TEXT here, while allowance_id and component_id are INTEGER, so a number
         * bound against expense_id is compared as text.
         */
        String EXPENSE_ID = "expense_id";
        /**
         * value is INTEGER; a fractional value written here is kept as REAL, since INTEGER
         * affinity stores such a number as REAL, but reading it with Cursor.getInt drops the
         * fraction.
         */
        String VALUE = "value";
    }

}
