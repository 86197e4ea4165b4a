/*
 * Implements the DeclareeDatabase Room database. It defines a 44-table SQLite schema, checks that
 * schema after migrations, empties every table on request, and hands out one lazily built DAO per
 * DAO type. createOpenHelper wires a RoomOpenHelper.Delegate whose createAllTables, onCreate,
 * onOpen, onPreMigrate and validateMigration methods Room calls while opening the file. The
 * volatile DAO fields are the only state this class keeps; each getter fills its field at most
 * once under a lock on this instance. When a table or column changes, four places must stay in
 * step: the SQL in createAllTables, the expectations in validateMigration, the table list in
 * createInvalidationTracker and the DELETE list in clearAllTables.
 */
package com.zalvebex.declaree.db_room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.db_room.dao.ActivityDao_Impl;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.dao.AdvancesDao_Impl;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao_Impl;
import com.zalvebex.declaree.db_room.dao.AllowanceDao;
import com.zalvebex.declaree.db_room.dao.AllowanceDao_Impl;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.db_room.dao.BillVatDao_Impl;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.db_room.dao.CategoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao_Impl;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.db_room.dao.ComponentDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao_Impl;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.db_room.dao.ExpenseDao_Impl;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.dao.GroupDao_Impl;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.db_room.dao.HolidayDao_Impl;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao_Impl;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.dao.JourneyDao_Impl;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.dao.LocationDao_Impl;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.db_room.dao.MileageRateDao_Impl;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.dao.OrganizationDao_Impl;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao_Impl;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.dao.PlaceDao_Impl;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.db_room.dao.ReportDao_Impl;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.ResourceAdvanceMappingDao;
import com.zalvebex.declaree.db_room.dao.ResourceAdvanceMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.db_room.dao.ResourceDao_Impl;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.dao.SettingDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao_Impl;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.db_room.dao.TagLevelDao_Impl;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.db_room.dao.TagsDao_Impl;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao_Impl;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.dao.UserDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao_Impl;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.dao.VatDao_Impl;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.dao.ViolationDao_Impl;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind DeclareeDatabase. Each DAO accessor overridden here returns a cached
 * *_Impl object that is built with this instance. The open, create and migrate hooks are supplied
 * through the helper returned by createOpenHelper.
 */
public final class DeclareeDatabase_Impl extends DeclareeDatabase {
  /**
   * Cached DAO instances, one field per DAO type, 44 in all. Each field starts null and is written
   * at most once, inside synchronized(this) in its getter. Being volatile, the written reference
   * is visible to threads that take the unlocked fast path and read the field without the lock.
   */
  private volatile JourneyDao _journeyDao;

  private volatile PlaceDao _placeDao;

  private volatile ResourceDao _resourceDao;

  /**
   * Filled by getExpenseDao, which sits at the end of the class and is the only accessor here with
   * a get prefix.
   */
  private volatile ExpenseDao _expenseDao;

  private volatile AdvancesDao _advancesDao;

  private volatile TagsDao _tagsDao;

  private volatile UserDao _userDao;

  private volatile ActivityDao _activityDao;

  private volatile AllowanceComponentDao _allowanceComponentDao;

  private volatile AllowanceDao _allowanceDao;

  private volatile BillVatDao _billVatDao;

  private volatile BillVatMappingDao _billVatMappingDao;

  private volatile CategoryDao _categoryDao;

  private volatile CompensationTypeDao _compensationTypeDao;

  private volatile ComponentDao _componentDao;

  private volatile CustomFieldDao _customFieldDao;

  private volatile CustomFieldOptionDao _customFieldOptionDao;

  /**
   * Filled by custumFieldValueDao. That accessor name keeps the custum spelling, which is also
   * used by the custum_field_value table, while the field and the DAO type use custom.
   */
  private volatile CustomFieldValueDao _customFieldValueDao;

  /**
   * Filled by entryDao. In validateMigration, the entry table is reported as
   * com.zalvebex.declaree.pojo.TimeSheetEntry, which matches the naming of this DAO type rather
   * than the accessor.
   */
  private volatile TimesheetEntryDao _timesheetEntryDao;

  private volatile GroupDao _groupDao;

  private volatile GroupMappingDao _groupMappingDao;

  private volatile HolidayDao _holidayDao;

  private volatile HolidayPeriodDao _holidayPeriodDao;

  private volatile LocationDao _locationDao;

  private volatile LocationMappingDao _locationMappingDao;

  private volatile MileageRateDao _mileageRateDao;

  private volatile OrganizationDao _organizationDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile ReportDao _reportDao;

  private volatile ReportHistoryDao _reportHistoryDao;

  private volatile ResourceAdvanceMappingDao _resourceAdvanceMappingDao;

  private volatile ResourceMappingDao _resourceMappingDao;

  /**
   * Filled by rowTableDao. The row_table table is reported as
   * com.zalvebex.declaree.pojo.TimeSheetRow in validateMigration, so the accessor, field and table
   * all carry different names.
   */
  private volatile TimeSheetRowDao _timeSheetRowDao;

  private volatile SettingDao _settingDao;

  private volatile SettingLocalDao _settingLocalDao;

  private volatile SettingsModuleDao _settingsModuleDao;

  private volatile TagLevelDao _tagLevelDao;

  /**
   * Filled by the accessor userMappingDao, so the field name and the accessor name differ. A
   * search for only one of them will miss the other.
   */
  private volatile UserMappingUserDao _userMappingUserDao;

  private volatile UserOrgMappingDao _userOrgMappingDao;

  private volatile ValuesTableDao _valuesTableDao;

  private volatile VatDao _vatDao;

  private volatile VatsMappingCategoryDao _vatsMappingCategoryDao;

  private volatile ViolationDao _violationDao;

  private volatile ViolationMappingDao _violationMappingDao;

  /**
   * Room calls this while building the database to get the SupportSQLiteOpenHelper that owns the
   * file. The returned helper gets a RoomOpenHelper as its callback, so SQLite's create, upgrade
   * and open events are routed through the anonymous Delegate defined below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(33) declares schema version 33. RoomOpenHelper runs createAllTables on a new file,
    // and on an older file it runs the migrations held in the configuration followed by
    // validateMigration. The first hash string after the delegate is the same literal that
    // createAllTables writes into room_master_table. RoomOpenHelper reads that row on open to
    // confirm the file matches this schema, so changing one copy without the other breaks opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(33) {
      // Builds the whole version 33 schema on an empty file: 44 tables, their indices, and the
      // room_master_table row that records the schema identity. Column types and NOT NULL flags
      // here must agree with the TableInfo expectations in validateMigration. A migrated file is
      // compared against those expectations, not against this SQL, so a difference between the two
      // only shows up on upgrade.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In journey, local_id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid and
        // SQLite never hands out a value used before, even after deletes. id, report_id and
        // local_report_id are plain nullable integers with no index or foreign key, so the schema
        // itself ties no journey row to any report row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journey` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `localized_departure` TEXT, `localized_arrival` TEXT, `vehicle` INTEGER, `origin_id` TEXT, `destination_id` TEXT, `report_id` INTEGER, `local_report_id` INTEGER, `departure` TEXT, `arrival` TEXT, `flight` TEXT, `sync_status` INTEGER, `transit` INTEGER, `resource` INTEGER, `duration_minutes` INTEGER, `hash` TEXT)");
        // The resources table carries two identifiers. local_id is the autoincrement rowid alias
        // that resource_mapping references with cascades. resource_id is a nullable integer that
        // resource_advance_mapping references instead. Width, height and size are INTEGER, and the
        // hash and content type are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resources` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `epoch_time` TEXT, `is_pulled` INTEGER, `resource_id` INTEGER, `resource_name` TEXT, `resource_provider_name` TEXT, `resource_width` INTEGER, `resource_height` INTEGER, `resource_size` INTEGER, `resource_hash` TEXT, `resource_content_type` TEXT, `org_id` INTEGER, `user_id` INTEGER)");
        // The unique index lets resource_id serve as a foreign-key parent key for
        // resource_advance_mapping, and it rejects a second row with the same non-null
        // resource_id. SQLite treats NULLs as distinct in a unique index, so any number of rows
        // may leave resource_id NULL without conflicting.
        _db.execSQL("CREATE UNIQUE INDEX `index_resources_resource_id` ON `resources` (`resource_id`)");
        // place is the only table keyed by a camelCase localId. google_id is its only NOT NULL
        // column, so an insert that leaves it unset fails with a constraint error. Latitude and
        // longitude are stored as TEXT, not REAL, so numeric comparisons on them need a cast.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `label` TEXT, `country` TEXT, `city` TEXT, `google_id` TEXT NOT NULL, `countryCode` TEXT, `timezone` TEXT, `latitude` TEXT, `longitude` TEXT, `whitelisted` INTEGER)");
        // In advances, local_id is INTEGER PRIMARY KEY without AUTOINCREMENT. It still aliases the
        // rowid, but SQLite may reuse the largest freed value. For example, deleting the row with
        // local_id 7 while it is the highest lets the next insert receive 7 again.
        // resource_advance_mapping.advance_id points at this column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advances` (`local_id` INTEGER, `id` INTEGER, `amount` REAL, `value` REAL, `currency` TEXT, `rate` REAL, `date` TEXT, `user_id` INTEGER, `author_id` INTEGER, `organization_id` INTEGER, `description` TEXT, `category` INTEGER, `resource` INTEGER, `report_id` INTEGER, `flag` INTEGER, `report_local_id` INTEGER, `hash` TEXT, PRIMARY KEY(`local_id`))");
        // organization_id is the primary key, declared without AUTOINCREMENT. A row whose id is
        // supplied on insert keeps that id, and inserting the same id twice conflicts on the key.
        // The epoch_time TEXT and is_pulled INTEGER pair also appears in setting, tags, groups,
        // violation and several other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`epoch_time` TEXT, `is_pulled` INTEGER, `organization_expired` INTEGER, `organization_tags_count` INTEGER, `organization_id` INTEGER, `organization_name` TEXT, `organization_address` TEXT, `organization_zipcode` TEXT, `organization_city` TEXT, `organization_telephone` TEXT, `organization_email` TEXT, `organization_setting_id` INTEGER, `organization_disabled` INTEGER, `organization_subdomain` TEXT, `organization_domain` TEXT, `organization_custom_workflow` INTEGER, PRIMARY KEY(`organization_id`))");
        // Non-unique index named index_<table>_<column>. validateMigration expects this exact
        // name, so renaming the column or the index means changing both places and writing a
        // migration that recreates it.
        _db.execSQL("CREATE  INDEX `index_organization_organization_setting_id` ON `organization` (`organization_setting_id`)");
        // user is keyed by user_id. The submits_to_* and approves_to_* text columns are stored in
        // the row itself. user_submit_to_id, user_selected_organization_id and the default
        // category, payment, location and tag ids are plain integers with no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER, `username` TEXT, `user_email` TEXT, `user_full_name` TEXT, `user_first_name` TEXT, `user_last_name` TEXT, `default_country` TEXT, `default_currency` TEXT, `user_selected_organization_id` INTEGER, `user_submit_to_id` INTEGER, `user_default_category_id` INTEGER, `user_default_payment_id` INTEGER, `user_from_location_id` INTEGER, `user_to_location_id` INTEGER, `user_default_tag1_id` INTEGER, `user_default_tag2_id` INTEGER, `user_default_tag3_id` INTEGER, `roles` TEXT, `submits_to_email` TEXT, `submits_to_username` TEXT, `submits_to_fullname` TEXT, `approves_to_email` TEXT, `approves_to_username` TEXT, `approves_to_fullname` TEXT, PRIMARY KEY(`user_id`))");
        // Four of the user id columns get an index: default category, default payment,
        // from-location and to-location. The tag defaults, user_submit_to_id and
        // user_selected_organization_id stay unindexed.
        _db.execSQL("CREATE  INDEX `index_user_user_default_category_id` ON `user` (`user_default_category_id`)");
        _db.execSQL("CREATE  INDEX `index_user_user_default_payment_id` ON `user` (`user_default_payment_id`)");
        _db.execSQL("CREATE  INDEX `index_user_user_from_location_id` ON `user` (`user_from_location_id`)");
        _db.execSQL("CREATE  INDEX `index_user_user_to_location_id` ON `user` (`user_to_location_id`)");
        // categories_id is the primary key that vats_mapping_category.category_id references with
        // a NO ACTION foreign key. As a result, a categories row still named by a mapping row
        // cannot be deleted while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categories_id` INTEGER, `proof_required` INTEGER, `categories_name` TEXT, `categories_enable` INTEGER, `resource_required` INTEGER, `vat_fixed` INTEGER, `types_string` TEXT, `categories_explanation` TEXT, `org_id` INTEGER, PRIMARY KEY(`categories_id`))");
        // setting carries 45 columns and is keyed by setting_id. setting_time_period is its only
        // NOT NULL column, so every insert must supply it. The default mileage rate and unit are
        // REAL, and available_countries is a single TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`setting_id` INTEGER, `epoch_time` TEXT, `is_pulled` INTEGER, `setting_default_mileage_rate` REAL, `setting_default_mileage_unit` REAL, `setting_external_workflow` INTEGER, `setting_currency` TEXT, `setting_resource_required` INTEGER, `setting_description_required` INTEGER, `setting_category_enable` INTEGER, `setting_category_required` INTEGER, `setting_tag_enable` INTEGER, `setting_tag_required` INTEGER, `setting_one_manager_per_report` INTEGER, `setting_one_tag_per_report` INTEGER, `setting_payment_method_enable` INTEGER, `setting_payment_method_required` INTEGER, `setting_app_input_vat` INTEGER, `setting_pdf_one_per_page` INTEGER, `setting_mileage_enable` INTEGER, `setting_mileage_distance_fixed` INTEGER, `setting_milleage_shortest` INTEGER, `setting_legacy_mode` INTEGER, `setting_manger_fixed` INTEGER, `setting_compensation_enable` INTEGER, `setting_track_billable` INTEGER, `setting_billable_label` TEXT, `setting_signature_required` INTEGER, `setting_currency_fixed` INTEGER, `setting_time_enabled` INTEGER, `setting_time_period` INTEGER NOT NULL, `tag_level_check_per_report` INTEGER, `country_enabled` INTEGER, `passcode_required` INTEGER, `country_required` INTEGER, `smart_report_enabled` INTEGER, `user_advances_enabled` INTEGER, `advance_resource_required` INTEGER, `advance_currency_enabled` INTEGER, `available_countries` TEXT, `trip_default_name` TEXT, `report_default_name` TEXT, `default_region` TEXT, `carbon_copy_field_enabled` INTEGER, `setting_time_start_of_week` INTEGER, PRIMARY KEY(`setting_id`))");
        // location has its own autoincrement local_id next to the nullable location_id.
        // location_mapping.location_id is not declared as a foreign key to either column, so the
        // schema enforces no link between the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `location_id` INTEGER, `location_query` TEXT, `location_place_type` INTEGER, `location_place_id` TEXT, `location_city` TEXT, `location_country` TEXT, `location_address` TEXT, `timezone` TEXT, `location_address_number` TEXT, `location_order` INTEGER, `location_latitude` TEXT, `location_longitude` TEXT, `recent` INTEGER)");
        // payment_method__id, with two underscores, is the primary key and must be spelled that
        // way in queries. users is stored as one TEXT value, not as a mapping table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_method` (`epoch_time` TEXT, `is_pulled` INTEGER, `payment_method__id` INTEGER, `category_expenditure_cash` INTEGER, `category_expenditure_private` INTEGER, `payment_method_name` TEXT, `payment_method_enable` INTEGER, `payment_method_code` TEXT, `payment_method_type` INTEGER, `org_id` INTEGER, `users` TEXT, PRIMARY KEY(`payment_method__id`))");
        // activity is keyed by server_id. Several of its column names are upper case, and
        // validateMigration repeats them in the same case. days is a single TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`server_id` INTEGER, `org_id` INTEGER, `name` TEXT, `enabled` INTEGER, `COMMENTS_ENABLED` INTEGER, `COMMENTS_REQUIRED` INTEGER, `HOLIDAYS_ALLOWED` INTEGER, `DEFAULT1` INTEGER, `FUTURE_DAYS` INTEGER, `MAXIMUM` INTEGER, `days` TEXT, PRIMARY KEY(`server_id`))");
        // allowances uses a TEXT primary key, expense_id, declared NOT NULL. Unlike an INTEGER
        // PRIMARY KEY it does not alias the rowid, so the NOT NULL is what keeps NULL keys out. A
        // second row with the same expense_id conflicts with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allowances` (`id` INTEGER, `compensation_type_id` INTEGER, `region_id` INTEGER, `expense_id` TEXT NOT NULL, `stay_to` TEXT, `stay_from` TEXT, `currency` TEXT, PRIMARY KEY(`expense_id`))");
        // In allowance_component, _id is the autoincrement key and is declared last. The link
        // column expense_hash is TEXT and has no foreign key or index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allowance_component` (`id` INTEGER, `editable` INTEGER, `value` REAL, `expense_hash` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // bill_vats keeps both an autoincrement local_id and a nullable bill_vats_id. The amount,
        // value and base columns are REAL, so totals read back from them carry floating-point
        // rounding.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_vats` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `epoch_time` TEXT, `is_pulled` INTEGER, `bill_vats_id` INTEGER, `bill_vats_amount` REAL, `bill_vats_value` REAL, `bill_vats_base_amount` REAL, `bill_vats_base_value` REAL, `bill_vats_vat_id` INTEGER, `organization_id` INTEGER)");
        // bill_vat_mapping uses a surrogate autoincrement key, so the schema does not stop the
        // same bill_vat_id and expense_id pair from being stored twice. The two indices below
        // speed lookups from either side of the pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_vat_mapping` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `bill_vat_id` INTEGER, `expense_id` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_bill_vat_mapping_bill_vat_id` ON `bill_vat_mapping` (`bill_vat_id`)");
        _db.execSQL("CREATE  INDEX `index_bill_vat_mapping_expense_id` ON `bill_vat_mapping` (`expense_id`)");
        // compensation_type is keyed by compensation_types_id. min and max are INTEGER while step
        // and rate are REAL. The tag, tag2, vat and category id columns carry no index and no
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `compensation_type` (`epoch_time` TEXT, `is_pulled` INTEGER, `compensation_types_id` INTEGER, `compensation_types_name` TEXT, `compensation_types_min` INTEGER, `compensation_types_max` INTEGER, `compensation_types_step` REAL, `compensation_types_enable` INTEGER, `compensation_types_unit` INTEGER, `compensation_types_rate` REAL, `compensation_types_rate_fixed` INTEGER, `compensation_types_vat_fixed` INTEGER, `compensation_types_number_fixed` INTEGER, `compensation_types_category_enable` INTEGER, `compensation_types_category_required` INTEGER, `compensation_types_category_fixed` INTEGER, `compensation_types_tag_enable` INTEGER, `compensation_types_tag_required` INTEGER, `compensation_types_tag_fixed` INTEGER, `compensation_types_files_enabled` INTEGER, `compensation_types_files_required` INTEGER, `compensation_types_description_enable` INTEGER, `compensation_types_description_required` INTEGER, `compensation_types_tag_id` INTEGER, `organization_id` INTEGER, `compensation_types_tag2_id` INTEGER, `compensation_types_vat_id` INTEGER, `type` INTEGER, `compensation_types_category_id` INTEGER, PRIMARY KEY(`compensation_types_id`))");
        // components has a composite primary key (expense_id, id), and both columns are NOT NULL.
        // One expense_id may therefore hold many components, but each id only once: ("abc",1) and
        // ("abc",2) can coexist, while a second ("abc",1) conflicts. The time bounds are TEXT and
        // the duration bounds INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `components` (`selected` INTEGER, `expense_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `applied_by_default` INTEGER, `never_apply` INTEGER, `per_hour` INTEGER, `percentage` INTEGER, `primary_comp` INTEGER, `target_rate` INTEGER, `travel_days_only` INTEGER, `trip_duration_gt` INTEGER, `trip_duration_lt` INTEGER, `last_Day_Duration_Gt` INTEGER, `last_Day_Duration_Lt` INTEGER, `stay_Time_Gt` TEXT, `stay_Time_Lt` TEXT, `stay_duration_gt` INTEGER, `stay_duration_lt` INTEGER, `arrival_Time_Gt` TEXT, `arrival_Time_Lt` TEXT, `departure_Time_Gt` TEXT, `departure_Time_Lt` TEXT, `nonTravelDays` INTEGER, `type` INTEGER, `value_comp` TEXT, PRIMARY KEY(`expense_id`, `id`))");
        // custom_field is keyed by server_id. parent_id, parent_option_id and category_id are
        // plain integers, so any link between fields, options and categories depends only on the
        // values written, not on constraints.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_field` (`server_id` INTEGER, `org_id` INTEGER, `name` TEXT, `type` INTEGER, `placeholder` TEXT, `required` INTEGER, `user_editable` INTEGER, `default_value` TEXT, `default_option` INTEGER, `regex` TEXT, `ordering` TEXT, `kind` INTEGER, `parent_id` INTEGER, `enabled` INTEGER, `key` TEXT, `parent_option_id` INTEGER, `category_id` INTEGER, PRIMARY KEY(`server_id`))");
        // entry has an autoincrement local_id plus row_id_local and row_id_server, and neither of
        // those is declared as a foreign key to row_table. SyncStatus keeps its mixed-case name,
        // which validateMigration matches. seconds is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entry` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `row_id_server` INTEGER, `date` TEXT, `description` TEXT, `row_id_local` INTEGER, `server_id` INTEGER, `SyncStatus` INTEGER, `hash` TEXT, `seconds` INTEGER)");
        // custom_field_options is keyed by server_id. field_id has no index, so a query filtering
        // only by field_id reads the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_field_options` (`server_id` INTEGER, `field_id` INTEGER, `value` TEXT, `parent_option_id` INTEGER, `enabled` INTEGER, `name` TEXT, PRIMARY KEY(`server_id`))");
        // Apart from local_id, every column in custum_field_value is nullable. Expense, report and
        // advance each have a server and a local id column, so a row can point at any of them, and
        // the schema does not require that exactly one be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custum_field_value` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER, `User_id` INTEGER, `expense_id_server` INTEGER, `expense_id_local` INTEGER, `field_id` INTEGER, `option_id` INTEGER, `report_id_server` INTEGER, `report_id_local` INTEGER, `advance_id_server` INTEGER, `advance_id_local` INTEGER, `value` TEXT)");
        // In expense, local_id is the autoincrement key that resource_mapping.expense_id
        // references with ON DELETE CASCADE. While foreign keys are on, deleting an expense row
        // also removes its resource_mapping rows. expense_id is a separate nullable integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `epoch_time` TEXT, `is_pulled` INTEGER, `is_deleted` INTEGER, `user_id` INTEGER, `organization_id` INTEGER, `path` TEXT, `exported` INTEGER, `expense_id` INTEGER, `expense_type` INTEGER, `expense_hash` TEXT, `expense_date` TEXT, `creation_date` TEXT, `modified_date` TEXT, `description` TEXT, `amount` REAL, `value` REAL, `currency` TEXT, `distance` REAL, `roundTrip` INTEGER, `unit` REAL, `number` REAL, `charge` REAL, `tag1_id` INTEGER, `tag2_id` INTEGER, `tag3_id` INTEGER, `status` INTEGER, `report_id` INTEGER, `local_report_id` INTEGER, `paymentMethod_id` INTEGER, `category_id` INTEGER, `reimbursable` INTEGER, `billable` INTEGER, `project_id` INTEGER, `compensation_id` INTEGER, `mileage_rate_id` INTEGER, `expense_comment` TEXT, `expense_country` TEXT, `original_distance` REAL, `allowance_id` INTEGER, `expenditure` INTEGER, `parent_id` INTEGER, `stay_from` TEXT, `stay_to` TEXT)");
        // Ten single-column indices follow, matching the ten expense indices listed in
        // validateMigration. report_id, expense_hash and organization_id are not indexed.
        _db.execSQL("CREATE  INDEX `index_expense_user_id` ON `expense` (`user_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_tag1_id` ON `expense` (`tag1_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_tag2_id` ON `expense` (`tag2_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_tag3_id` ON `expense` (`tag3_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_local_report_id` ON `expense` (`local_report_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_paymentMethod_id` ON `expense` (`paymentMethod_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_category_id` ON `expense` (`category_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_project_id` ON `expense` (`project_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_compensation_id` ON `expense` (`compensation_id`)");
        _db.execSQL("CREATE  INDEX `index_expense_mileage_rate_id` ON `expense` (`mileage_rate_id`)");
        // groups is keyed by groups_id, and its id is taken as supplied rather than
        // autoincremented.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`epoch_time` TEXT, `is_pulled` INTEGER, `groups_id` INTEGER, `groups_name` TEXT, PRIMARY KEY(`groups_id`))");
        // Besides its autoincrement local_id, group_mapping stores a group_id next to ten other
        // nullable id columns. Each of those is indexed below except custom_field_option_id, which
        // has no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_mapping` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_id` INTEGER, `category_id` INTEGER, `compensation_id` INTEGER, `mileage_rate_id` INTEGER, `switch_target_id` INTEGER, `tag_id` INTEGER, `user_id` INTEGER, `organization_id` INTEGER, `custom_field_option_id` INTEGER, `settings_module` INTEGER, `activity_id` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_group_id` ON `group_mapping` (`group_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_category_id` ON `group_mapping` (`category_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_compensation_id` ON `group_mapping` (`compensation_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_mileage_rate_id` ON `group_mapping` (`mileage_rate_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_switch_target_id` ON `group_mapping` (`switch_target_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_tag_id` ON `group_mapping` (`tag_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_user_id` ON `group_mapping` (`user_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_organization_id` ON `group_mapping` (`organization_id`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_settings_module` ON `group_mapping` (`settings_module`)");
        _db.execSQL("CREATE  INDEX `index_group_mapping_activity_id` ON `group_mapping` (`activity_id`)");
        // holiday is keyed by id as supplied on insert. enabled and org_id are plain integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `holiday` (`id` INTEGER, `enabled` INTEGER, `org_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        // holiday_period.holiday_id is not declared as a foreign key, so deleting a holiday row
        // leaves its periods in place unless they are removed separately. start and end are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `holiday_period` (`id` INTEGER, `start` TEXT, `end` TEXT, `year` INTEGER, `holiday_id` INTEGER, PRIMARY KEY(`id`))");
        // The NOT NULL composite key (location_id, expense_id) makes each pair unique. There is no
        // foreign key or cascade, so removing an expense or a location leaves its mapping rows
        // behind unless they are deleted too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_mapping` (`location_id` INTEGER NOT NULL, `expense_id` INTEGER NOT NULL, PRIMARY KEY(`location_id`, `expense_id`))");
        // mileage_rate is keyed by mileage_rate_id. Rate, unit and untaxed are REAL, and the
        // category id gets the single index created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mileage_rate` (`epoch_time` TEXT, `is_pulled` INTEGER, `mileage_rate_id` INTEGER, `mileage_rate_name` TEXT, `mileage_rate_unit` REAL, `mileage_rate_rate` REAL, `mileage_rate_untaxed` REAL, `mileage_rate_category_id` INTEGER, `mileage_rate_enable` INTEGER, `mileage_rate_currency` TEXT, `organization_id` INTEGER, PRIMARY KEY(`mileage_rate_id`))");
        _db.execSQL("CREATE  INDEX `index_mileage_rate_mileage_rate_category_id` ON `mileage_rate` (`mileage_rate_category_id`)");
        // In report, epoch_time is INTEGER, while every other table that has epoch_time stores it
        // as TEXT. validateMigration checks that type, so a migration that rebuilds report must
        // keep INTEGER. local_id is the autoincrement key, and report_id is a nullable id beside
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`epoch_time` INTEGER, `is_pulled` INTEGER, `is_deleted` INTEGER, `organization_id` INTEGER, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `report_tag_1_id` INTEGER, `report_tag_2_id` INTEGER, `report_tag_3_id` INTEGER, `report_value` REAL, `report_vat` REAL, `report_bill_count` INTEGER, `report_reimbursable_value` REAL, `report_id` INTEGER, `report_hash` TEXT, `report_name` TEXT, `report_user_id` INTEGER, `report_creation_date` TEXT, `report_modified_date` TEXT, `report_submission_date` TEXT, `report_approver_id` INTEGER, `report_history_item` INTEGER, `payment_method_id` INTEGER, `report_billable_value` REAL, `report_state` INTEGER, `report_total` INTEGER, `report_type` TEXT, `timesheet_period` INTEGER)");
        // On report, only report_user_id and report_approver_id are indexed.
        _db.execSQL("CREATE  INDEX `index_report_report_user_id` ON `report` (`report_user_id`)");
        _db.execSQL("CREATE  INDEX `index_report_report_approver_id` ON `report` (`report_approver_id`)");
        // report_history is keyed by server_id. custom1 to custom3 and transkey are free TEXT
        // columns, and report_id has no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_history` (`server_id` INTEGER, `actor` INTEGER, `subject` INTEGER, `action` INTEGER, `report_id` INTEGER, `date` TEXT, `custom1` TEXT, `custom2` TEXT, `custom3` TEXT, `transkey` TEXT, PRIMARY KEY(`server_id`))");
        // Two NO ACTION foreign keys. While foreign keys are on, deleting a resources or advances
        // row that a mapping row still names fails, and so does inserting a mapping to a missing
        // parent. The resource side targets resources.resource_id, not local_id, which is why that
        // column carries a unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_advance_mapping` (`resource_id` INTEGER NOT NULL, `advance_id` INTEGER NOT NULL, PRIMARY KEY(`resource_id`, `advance_id`), FOREIGN KEY(`resource_id`) REFERENCES `resources`(`resource_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`advance_id`) REFERENCES `advances`(`local_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Each foreign-key column gets its own index, so checking a parent delete or update can
        // find child rows without scanning this table.
        _db.execSQL("CREATE  INDEX `index_resource_advance_mapping_resource_id` ON `resource_advance_mapping` (`resource_id`)");
        _db.execSQL("CREATE  INDEX `index_resource_advance_mapping_advance_id` ON `resource_advance_mapping` (`advance_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_mapping` (`resource_id` INTEGER NOT NULL, `expense_id` INTEGER NOT NULL, PRIMARY KEY(`resource_id`, `expense_id`), FOREIGN KEY(`resource_id`) REFERENCES `resources`(`local_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`expense_id`) REFERENCES `expense`(`local_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // row_table keeps local and server ids for itself and for its report, with SyncStatus and
        // hash beside them. activity_id, tag1_id and tag2_id are plain integers, and total is
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `row_table` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER, `activity_id` INTEGER, `tag1_id` INTEGER, `tag2_id` INTEGER, `report_local_id` INTEGER, `report_server_id` INTEGER, `SyncStatus` INTEGER, `hash` TEXT, `total` INTEGER)");
        // On row_table, only server_id is indexed.
        _db.execSQL("CREATE  INDEX `index_row_table_server_id` ON `row_table` (`server_id`)");
        // The TEXT column here is named currecny, and validateMigration checks that exact name, so
        // queries must use it as written. setting_local has an autoincrement local_id and no index
        // on user_id or organization_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting_local` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `organization_id` INTEGER, `default_category_id` INTEGER, `default_payment_id` INTEGER, `default_tag1_id` INTEGER, `default_tag2_id` INTEGER, `default_tag3_id` INTEGER, `currecny` TEXT)");
        // In settings_module, id is the primary key, and the next statement also puts a unique
        // index on it. validateMigration expects both, so a migration that rebuilds this table
        // must recreate the index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings_module` (`id` INTEGER, `module_id` INTEGER, `key` TEXT, `name` TEXT, `org_id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_settings_module_id` ON `settings_module` (`id`)");
        // In tags, organization_id is NOT NULL, unlike the nullable organization_id columns
        // elsewhere, so every tag insert must supply it. tags_parent_id is a plain integer with no
        // constraint, and tags_types is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`epoch_time` TEXT, `is_pulled` INTEGER, `tags_id` INTEGER, `tags_name` TEXT, `tags_enable` INTEGER, `tags_index` INTEGER, `tags_has_children` INTEGER, `tags_explanation` TEXT, `tags_types` TEXT, `proof_required` INTEGER, `tags_parent_id` INTEGER, `tags_manger_id` INTEGER, `recent_tag` INTEGER, `organization_id` INTEGER NOT NULL, PRIMARY KEY(`tags_id`))");
        // On tags, only tags_manger_id is indexed. The column and index names are spelled the same
        // way here and in validateMigration.
        _db.execSQL("CREATE  INDEX `index_tags_tags_manger_id` ON `tags` (`tags_manger_id`)");
        // In tag_level, tags_level_index is NOT NULL, while tags_level_id is the nullable-declared
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_level` (`tags_level_id` INTEGER, `required` INTEGER, `tags_level_name` TEXT, `tags_level_index` INTEGER NOT NULL, `organization_id` INTEGER, PRIMARY KEY(`tags_level_id`))");
        // The NOT NULL composite key makes each (user_id, user_map_id) pair unique. No foreign key
        // ties either column to the user table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_mapping` (`user_id` INTEGER NOT NULL, `user_map_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `user_map_id`))");
        // The NOT NULL composite key (m_org_id, m_user_id) stores each organization and user pair
        // once. There are no foreign keys or cascades.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_org_mapping` (`m_org_id` INTEGER NOT NULL, `m_user_id` INTEGER NOT NULL, PRIMARY KEY(`m_org_id`, `m_user_id`))");
        // values_table is keyed by id with no autoincrement. Its expense_id is TEXT, the same type
        // as allowances.expense_id and components.expense_id, while expense.expense_id is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `values_table` (`id` INTEGER, `allowance_id` INTEGER, `component_id` INTEGER, `expense_id` TEXT, `value` REAL, PRIMARY KEY(`id`))");
        // vats_id is the primary key that vats_mapping_category.vat_id references. vats_percentage
        // is REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vats` (`vats_name` TEXT, `vats_country` TEXT, `vats_id` INTEGER, `vats_enable` INTEGER, `vats_percentage` REAL, `organization_id` INTEGER, `user_id` INTEGER, PRIMARY KEY(`vats_id`))");
        // Both columns are NOT NULL and together form the key. Each is a NO ACTION foreign key, to
        // vats.vats_id and categories.categories_id, so a vat or category cannot be deleted while
        // a mapping row still names it and foreign keys are on. No index exists for category_id
        // alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vats_mapping_category` (`vat_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`vat_id`, `category_id`), FOREIGN KEY(`vat_id`) REFERENCES `vats`(`vats_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`category_id`) REFERENCES `categories`(`categories_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // violation is keyed by violation_id. violation_type is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `violation` (`epoch_time` TEXT, `is_pulled` INTEGER, `violation_id` INTEGER, `violation_type` INTEGER, `violation_description` TEXT, PRIMARY KEY(`violation_id`))");
        // Unique index on the primary-key column. validateMigration lists it, so any migration
        // that rebuilds violation must recreate it.
        _db.execSQL("CREATE UNIQUE INDEX `index_violation_violation_id` ON `violation` (`violation_id`)");
        // violation_mapping has an autoincrement local_id and nullable violation_id, expense_id
        // and report_id, with no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `violation_mapping` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `violation_id` INTEGER, `expense_id` INTEGER, `report_id` INTEGER)");
        // The index on local_id covers the primary key column itself. It is part of the expected
        // schema, so it has to exist after migrations too.
        _db.execSQL("CREATE  INDEX `index_violation_mapping_local_id` ON `violation_mapping` (`local_id`)");
        _db.execSQL("CREATE  INDEX `index_violation_mapping_expense_id` ON `violation_mapping` (`expense_id`)");
        _db.execSQL("CREATE  INDEX `index_violation_mapping_report_id` ON `violation_mapping` (`report_id`)");
        // room_master_table holds the schema identity. It is not dropped by dropAllTables, not
        // emptied by clearAllTables and not tracked by the InvalidationTracker, so the identity
        // survives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running createAllTables again
        // after dropAllTables overwrites the identity instead of adding a second row. The literal
        // must equal the hash passed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42e04e9e360c4493bdd74c311a9ab520')");
      }

      // Drops each of the 44 schema tables with IF EXISTS, so it also succeeds on a partly built
      // file. Indices go with their tables. room_master_table is left in place, and
      // createAllTables then overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `journey`");
        _db.execSQL("DROP TABLE IF EXISTS `resources`");
        _db.execSQL("DROP TABLE IF EXISTS `place`");
        _db.execSQL("DROP TABLE IF EXISTS `advances`");
        _db.execSQL("DROP TABLE IF EXISTS `organization`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `setting`");
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_method`");
        _db.execSQL("DROP TABLE IF EXISTS `activity`");
        _db.execSQL("DROP TABLE IF EXISTS `allowances`");
        _db.execSQL("DROP TABLE IF EXISTS `allowance_component`");
        _db.execSQL("DROP TABLE IF EXISTS `bill_vats`");
        _db.execSQL("DROP TABLE IF EXISTS `bill_vat_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `compensation_type`");
        _db.execSQL("DROP TABLE IF EXISTS `components`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_field`");
        _db.execSQL("DROP TABLE IF EXISTS `entry`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_field_options`");
        _db.execSQL("DROP TABLE IF EXISTS `custum_field_value`");
        _db.execSQL("DROP TABLE IF EXISTS `expense`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `group_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `holiday`");
        _db.execSQL("DROP TABLE IF EXISTS `holiday_period`");
        _db.execSQL("DROP TABLE IF EXISTS `location_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `mileage_rate`");
        _db.execSQL("DROP TABLE IF EXISTS `report`");
        _db.execSQL("DROP TABLE IF EXISTS `report_history`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_advance_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `row_table`");
        _db.execSQL("DROP TABLE IF EXISTS `setting_local`");
        _db.execSQL("DROP TABLE IF EXISTS `settings_module`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `tag_level`");
        _db.execSQL("DROP TABLE IF EXISTS `user_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `user_org_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `values_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vats`");
        _db.execSQL("DROP TABLE IF EXISTS `vats_mapping_category`");
        _db.execSQL("DROP TABLE IF EXISTS `violation`");
        _db.execSQL("DROP TABLE IF EXISTS `violation_mapping`");
      }

      // Runs after createAllTables on a new file and forwards the event to each registered
      // callback in list order. When mCallbacks is null, nothing is forwarded.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before looping, so a callback appended to the list during the
          // loop is not visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database before anything else, so the tracker setup
        // and the callbacks below already see it.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off by default, and the setting belongs to each
        // connection, so it is switched on at every open. Without it, the CASCADE rules on
        // resource_mapping and the NO ACTION checks on resource_advance_mapping and
        // vats_mapping_category would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they see foreign keys already enabled and tracking set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes any FTS content-sync triggers through DBUtil. The
      // schema built in createAllTables declares no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // After migrations bring an older file to version 33, this rebuilds the expected shape of
      // each table and compares it with what TableInfo.read finds, table by table in the same
      // order as createAllTables. It throws IllegalStateException on the first mismatch. Each
      // TableInfo.Column takes name, SQL type, NOT NULL flag and primary-key position, where 0
      // means the column is not in the key and 1, 2 give its order inside a composite key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The HashMap capacity, 17 here, equals the column count. It only sizes the map and does
        // not take part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsJourney = new HashMap<String, TableInfo.Column>(17);
        // local_id gets primary-key position 1 with notNull false, because the SQL declares no NOT
        // NULL on this INTEGER PRIMARY KEY and the expectation follows the declaration.
        _columnsJourney.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsJourney.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsJourney.put("localized_departure", new TableInfo.Column("localized_departure", "TEXT", false, 0));
        _columnsJourney.put("localized_arrival", new TableInfo.Column("localized_arrival", "TEXT", false, 0));
        _columnsJourney.put("vehicle", new TableInfo.Column("vehicle", "INTEGER", false, 0));
        _columnsJourney.put("origin_id", new TableInfo.Column("origin_id", "TEXT", false, 0));
        _columnsJourney.put("destination_id", new TableInfo.Column("destination_id", "TEXT", false, 0));
        _columnsJourney.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0));
        _columnsJourney.put("local_report_id", new TableInfo.Column("local_report_id", "INTEGER", false, 0));
        _columnsJourney.put("departure", new TableInfo.Column("departure", "TEXT", false, 0));
        _columnsJourney.put("arrival", new TableInfo.Column("arrival", "TEXT", false, 0));
        _columnsJourney.put("flight", new TableInfo.Column("flight", "TEXT", false, 0));
        _columnsJourney.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", false, 0));
        _columnsJourney.put("transit", new TableInfo.Column("transit", "INTEGER", false, 0));
        _columnsJourney.put("resource", new TableInfo.Column("resource", "INTEGER", false, 0));
        _columnsJourney.put("duration_minutes", new TableInfo.Column("duration_minutes", "INTEGER", false, 0));
        _columnsJourney.put("hash", new TableInfo.Column("hash", "TEXT", false, 0));
        // No foreign keys and no indices are expected for journey.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourney = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourney = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJourney = new TableInfo("journey", _columnsJourney, _foreignKeysJourney, _indicesJourney);
        // TableInfo.read takes the columns, foreign keys and indices of journey from the file's
        // own metadata. If a migration never created the table, the result has no columns and the
        // comparison fails.
        final TableInfo _existingJourney = TableInfo.read(_db, "journey");
        // The exception message prints both descriptions, so a failure log shows which column, key
        // or index differs. The text in parentheses names the class the table belongs to.
        if (!_infoJourney.equals(_existingJourney)) {
          throw new IllegalStateException("Migration didn't properly handle journey(com.zalvebex.declaree.pojo.Journey).\n"
                  + " Expected:\n" + _infoJourney + "\n"
                  + " Found:\n" + _existingJourney);
        }
        // Thirteen columns are expected for resources, with local_id in key position 1 and every
        // column's notNull flag false.
        final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(13);
        _columnsResources.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsResources.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsResources.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsResources.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", false, 0));
        _columnsResources.put("resource_name", new TableInfo.Column("resource_name", "TEXT", false, 0));
        _columnsResources.put("resource_provider_name", new TableInfo.Column("resource_provider_name", "TEXT", false, 0));
        _columnsResources.put("resource_width", new TableInfo.Column("resource_width", "INTEGER", false, 0));
        _columnsResources.put("resource_height", new TableInfo.Column("resource_height", "INTEGER", false, 0));
        _columnsResources.put("resource_size", new TableInfo.Column("resource_size", "INTEGER", false, 0));
        _columnsResources.put("resource_hash", new TableInfo.Column("resource_hash", "TEXT", false, 0));
        _columnsResources.put("resource_content_type", new TableInfo.Column("resource_content_type", "TEXT", false, 0));
        _columnsResources.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0));
        _columnsResources.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResources = new HashSet<TableInfo.Index>(1);
        // The true argument marks the index as unique, so a migration that creates
        // index_resources_resource_id without UNIQUE fails validation here.
        _indicesResources.add(new TableInfo.Index("index_resources_resource_id", true, Arrays.asList("resource_id")));
        final TableInfo _infoResources = new TableInfo("resources", _columnsResources, _foreignKeysResources, _indicesResources);
        final TableInfo _existingResources = TableInfo.read(_db, "resources");
        if (!_infoResources.equals(_existingResources)) {
          throw new IllegalStateException("Migration didn't properly handle resources(com.zalvebex.declaree.pojo.Resources).\n"
                  + " Expected:\n" + _infoResources + "\n"
                  + " Found:\n" + _existingResources);
        }
        // Expectations for place, which the message names as
        // com.zalvebex.declaree.db_room.entity.Places.
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(11);
        _columnsPlace.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsPlace.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsPlace.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsPlace.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsPlace.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        // google_id is the only column in this block with notNull true, matching the NOT NULL in
        // createAllTables. A migration that adds it as a nullable column fails here.
        _columnsPlace.put("google_id", new TableInfo.Column("google_id", "TEXT", true, 0));
        _columnsPlace.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsPlace.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsPlace.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsPlace.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsPlace.put("whitelisted", new TableInfo.Column("whitelisted", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlace = new TableInfo("place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "place");
        if (!_infoPlace.equals(_existingPlace)) {
          throw new IllegalStateException("Migration didn't properly handle place(com.zalvebex.declaree.db_room.entity.Places).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        // Seventeen columns are expected for advances, with no foreign keys or indices of its own.
        // Its local_id is still the parent column that resource_advance_mapping checks.
        final HashMap<String, TableInfo.Column> _columnsAdvances = new HashMap<String, TableInfo.Column>(17);
        _columnsAdvances.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsAdvances.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsAdvances.put("amount", new TableInfo.Column("amount", "REAL", false, 0));
        _columnsAdvances.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsAdvances.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsAdvances.put("rate", new TableInfo.Column("rate", "REAL", false, 0));
        _columnsAdvances.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsAdvances.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        _columnsAdvances.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0));
        _columnsAdvances.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        _columnsAdvances.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAdvances.put("category", new TableInfo.Column("category", "INTEGER", false, 0));
        _columnsAdvances.put("resource", new TableInfo.Column("resource", "INTEGER", false, 0));
        _columnsAdvances.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0));
        _columnsAdvances.put("flag", new TableInfo.Column("flag", "INTEGER", false, 0));
        _columnsAdvances.put("report_local_id", new TableInfo.Column("report_local_id", "INTEGER", false, 0));
        _columnsAdvances.put("hash", new TableInfo.Column("hash", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvances = new TableInfo("advances", _columnsAdvances, _foreignKeysAdvances, _indicesAdvances);
        final TableInfo _existingAdvances = TableInfo.read(_db, "advances");
        if (!_infoAdvances.equals(_existingAdvances)) {
          throw new IllegalStateException("Migration didn't properly handle advances(com.zalvebex.declaree.pojo.Advances).\n"
                  + " Expected:\n" + _infoAdvances + "\n"
                  + " Found:\n" + _existingAdvances);
        }
        // Expectations for organization. The map is keyed by column name, so the order of the put
        // calls does not matter to the comparison.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(16);
        _columnsOrganization.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsOrganization.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsOrganization.put("organization_expired", new TableInfo.Column("organization_expired", "INTEGER", false, 0));
        _columnsOrganization.put("organization_tags_count", new TableInfo.Column("organization_tags_count", "INTEGER", false, 0));
        // organization_id is listed fifth but carries key position 1.
        _columnsOrganization.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 1));
        _columnsOrganization.put("organization_name", new TableInfo.Column("organization_name", "TEXT", false, 0));
        _columnsOrganization.put("organization_address", new TableInfo.Column("organization_address", "TEXT", false, 0));
        _columnsOrganization.put("organization_zipcode", new TableInfo.Column("organization_zipcode", "TEXT", false, 0));
        _columnsOrganization.put("organization_city", new TableInfo.Column("organization_city", "TEXT", false, 0));
        _columnsOrganization.put("organization_telephone", new TableInfo.Column("organization_telephone", "TEXT", false, 0));
        _columnsOrganization.put("organization_email", new TableInfo.Column("organization_email", "TEXT", false, 0));
        _columnsOrganization.put("organization_setting_id", new TableInfo.Column("organization_setting_id", "INTEGER", false, 0));
        _columnsOrganization.put("organization_disabled", new TableInfo.Column("organization_disabled", "INTEGER", false, 0));
        _columnsOrganization.put("organization_subdomain", new TableInfo.Column("organization_subdomain", "TEXT", false, 0));
        _columnsOrganization.put("organization_domain", new TableInfo.Column("organization_domain", "TEXT", false, 0));
        _columnsOrganization.put("organization_custom_workflow", new TableInfo.Column("organization_custom_workflow", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(1);
        // The false argument marks this index as non-unique. The same flag pattern applies to
        // every index built here except those on resources, settings_module and violation.
        _indicesOrganization.add(new TableInfo.Index("index_organization_organization_setting_id", false, Arrays.asList("organization_setting_id")));
        final TableInfo _infoOrganization = new TableInfo("organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "organization");
        if (!_infoOrganization.equals(_existingOrganization)) {
          throw new IllegalStateException("Migration didn't properly handle organization(com.zalvebex.declaree.pojo.Organization).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // Twenty-four columns and four non-unique indices are expected for user, and user_id is
        // the key.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(24);
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUser.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0));
        _columnsUser.put("user_full_name", new TableInfo.Column("user_full_name", "TEXT", false, 0));
        _columnsUser.put("user_first_name", new TableInfo.Column("user_first_name", "TEXT", false, 0));
        _columnsUser.put("user_last_name", new TableInfo.Column("user_last_name", "TEXT", false, 0));
        _columnsUser.put("default_country", new TableInfo.Column("default_country", "TEXT", false, 0));
        _columnsUser.put("default_currency", new TableInfo.Column("default_currency", "TEXT", false, 0));
        _columnsUser.put("user_selected_organization_id", new TableInfo.Column("user_selected_organization_id", "INTEGER", false, 0));
        _columnsUser.put("user_submit_to_id", new TableInfo.Column("user_submit_to_id", "INTEGER", false, 0));
        _columnsUser.put("user_default_category_id", new TableInfo.Column("user_default_category_id", "INTEGER", false, 0));
        _columnsUser.put("user_default_payment_id", new TableInfo.Column("user_default_payment_id", "INTEGER", false, 0));
        _columnsUser.put("user_from_location_id", new TableInfo.Column("user_from_location_id", "INTEGER", false, 0));
        _columnsUser.put("user_to_location_id", new TableInfo.Column("user_to_location_id", "INTEGER", false, 0));
        _columnsUser.put("user_default_tag1_id", new TableInfo.Column("user_default_tag1_id", "INTEGER", false, 0));
        _columnsUser.put("user_default_tag2_id", new TableInfo.Column("user_default_tag2_id", "INTEGER", false, 0));
        _columnsUser.put("user_default_tag3_id", new TableInfo.Column("user_default_tag3_id", "INTEGER", false, 0));
        _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", false, 0));
        _columnsUser.put("submits_to_email", new TableInfo.Column("submits_to_email", "TEXT", false, 0));
        _columnsUser.put("submits_to_username", new TableInfo.Column("submits_to_username", "TEXT", false, 0));
        _columnsUser.put("submits_to_fullname", new TableInfo.Column("submits_to_fullname", "TEXT", false, 0));
        _columnsUser.put("approves_to_email", new TableInfo.Column("approves_to_email", "TEXT", false, 0));
        _columnsUser.put("approves_to_username", new TableInfo.Column("approves_to_username", "TEXT", false, 0));
        _columnsUser.put("approves_to_fullname", new TableInfo.Column("approves_to_fullname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(4);
        _indicesUser.add(new TableInfo.Index("index_user_user_default_category_id", false, Arrays.asList("user_default_category_id")));
        _indicesUser.add(new TableInfo.Index("index_user_user_default_payment_id", false, Arrays.asList("user_default_payment_id")));
        _indicesUser.add(new TableInfo.Index("index_user_user_from_location_id", false, Arrays.asList("user_from_location_id")));
        _indicesUser.add(new TableInfo.Index("index_user_user_to_location_id", false, Arrays.asList("user_to_location_id")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.zalvebex.declaree.pojo.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Expectations for categories, with categories_id in key position 1 and no indices.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(9);
        _columnsCategories.put("categories_id", new TableInfo.Column("categories_id", "INTEGER", false, 1));
        _columnsCategories.put("proof_required", new TableInfo.Column("proof_required", "INTEGER", false, 0));
        _columnsCategories.put("categories_name", new TableInfo.Column("categories_name", "TEXT", false, 0));
        _columnsCategories.put("categories_enable", new TableInfo.Column("categories_enable", "INTEGER", false, 0));
        _columnsCategories.put("resource_required", new TableInfo.Column("resource_required", "INTEGER", false, 0));
        _columnsCategories.put("vat_fixed", new TableInfo.Column("vat_fixed", "INTEGER", false, 0));
        _columnsCategories.put("types_string", new TableInfo.Column("types_string", "TEXT", false, 0));
        _columnsCategories.put("categories_explanation", new TableInfo.Column("categories_explanation", "TEXT", false, 0));
        _columnsCategories.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle categories(com.zalvebex.declaree.pojo.Categories).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // The setting table expects 45 columns, matching the 45 put calls that follow.
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(45);
        _columnsSetting.put("setting_id", new TableInfo.Column("setting_id", "INTEGER", false, 1));
        _columnsSetting.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsSetting.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsSetting.put("setting_default_mileage_rate", new TableInfo.Column("setting_default_mileage_rate", "REAL", false, 0));
        _columnsSetting.put("setting_default_mileage_unit", new TableInfo.Column("setting_default_mileage_unit", "REAL", false, 0));
        _columnsSetting.put("setting_external_workflow", new TableInfo.Column("setting_external_workflow", "INTEGER", false, 0));
        _columnsSetting.put("setting_currency", new TableInfo.Column("setting_currency", "TEXT", false, 0));
        _columnsSetting.put("setting_resource_required", new TableInfo.Column("setting_resource_required", "INTEGER", false, 0));
        _columnsSetting.put("setting_description_required", new TableInfo.Column("setting_description_required", "INTEGER", false, 0));
        _columnsSetting.put("setting_category_enable", new TableInfo.Column("setting_category_enable", "INTEGER", false, 0));
        _columnsSetting.put("setting_category_required", new TableInfo.Column("setting_category_required", "INTEGER", false, 0));
        _columnsSetting.put("setting_tag_enable", new TableInfo.Column("setting_tag_enable", "INTEGER", false, 0));
        _columnsSetting.put("setting_tag_required", new TableInfo.Column("setting_tag_required", "INTEGER", false, 0));
        _columnsSetting.put("setting_one_manager_per_report", new TableInfo.Column("setting_one_manager_per_report", "INTEGER", false, 0));
        _columnsSetting.put("setting_one_tag_per_report", new TableInfo.Column("setting_one_tag_per_report", "INTEGER", false, 0));
        _columnsSetting.put("setting_payment_method_enable", new TableInfo.Column("setting_payment_method_enable", "INTEGER", false, 0));
        _columnsSetting.put("setting_payment_method_required", new TableInfo.Column("setting_payment_method_required", "INTEGER", false, 0));
        _columnsSetting.put("setting_app_input_vat", new TableInfo.Column("setting_app_input_vat", "INTEGER", false, 0));
        _columnsSetting.put("setting_pdf_one_per_page", new TableInfo.Column("setting_pdf_one_per_page", "INTEGER", false, 0));
        _columnsSetting.put("setting_mileage_enable", new TableInfo.Column("setting_mileage_enable", "INTEGER", false, 0));
        _columnsSetting.put("setting_mileage_distance_fixed", new TableInfo.Column("setting_mileage_distance_fixed", "INTEGER", false, 0));
        _columnsSetting.put("setting_milleage_shortest", new TableInfo.Column("setting_milleage_shortest", "INTEGER", false, 0));
        _columnsSetting.put("setting_legacy_mode", new TableInfo.Column("setting_legacy_mode", "INTEGER", false, 0));
        _columnsSetting.put("setting_manger_fixed", new TableInfo.Column("setting_manger_fixed", "INTEGER", false, 0));
        _columnsSetting.put("setting_compensation_enable", new TableInfo.Column("setting_compensation_enable", "INTEGER", false, 0));
        _columnsSetting.put("setting_track_billable", new TableInfo.Column("setting_track_billable", "INTEGER", false, 0));
        _columnsSetting.put("setting_billable_label", new TableInfo.Column("setting_billable_label", "TEXT", false, 0));
        _columnsSetting.put("setting_signature_required", new TableInfo.Column("setting_signature_required", "INTEGER", false, 0));
        _columnsSetting.put("setting_currency_fixed", new TableInfo.Column("setting_currency_fixed", "INTEGER", false, 0));
        _columnsSetting.put("setting_time_enabled", new TableInfo.Column("setting_time_enabled", "INTEGER", false, 0));
        // setting_time_period is the one notNull true column in setting, mirroring its NOT NULL in
        // createAllTables.
        _columnsSetting.put("setting_time_period", new TableInfo.Column("setting_time_period", "INTEGER", true, 0));
        _columnsSetting.put("tag_level_check_per_report", new TableInfo.Column("tag_level_check_per_report", "INTEGER", false, 0));
        _columnsSetting.put("country_enabled", new TableInfo.Column("country_enabled", "INTEGER", false, 0));
        _columnsSetting.put("passcode_required", new TableInfo.Column("passcode_required", "INTEGER", false, 0));
        _columnsSetting.put("country_required", new TableInfo.Column("country_required", "INTEGER", false, 0));
        _columnsSetting.put("smart_report_enabled", new TableInfo.Column("smart_report_enabled", "INTEGER", false, 0));
        _columnsSetting.put("user_advances_enabled", new TableInfo.Column("user_advances_enabled", "INTEGER", false, 0));
        _columnsSetting.put("advance_resource_required", new TableInfo.Column("advance_resource_required", "INTEGER", false, 0));
        _columnsSetting.put("advance_currency_enabled", new TableInfo.Column("advance_currency_enabled", "INTEGER", false, 0));
        _columnsSetting.put("available_countries", new TableInfo.Column("available_countries", "TEXT", false, 0));
        _columnsSetting.put("trip_default_name", new TableInfo.Column("trip_default_name", "TEXT", false, 0));
        _columnsSetting.put("report_default_name", new TableInfo.Column("report_default_name", "TEXT", false, 0));
        _columnsSetting.put("default_region", new TableInfo.Column("default_region", "TEXT", false, 0));
        _columnsSetting.put("carbon_copy_field_enabled", new TableInfo.Column("carbon_copy_field_enabled", "INTEGER", false, 0));
        _columnsSetting.put("setting_time_start_of_week", new TableInfo.Column("setting_time_start_of_week", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetting = new TableInfo("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(_db, "setting");
        if (!_infoSetting.equals(_existingSetting)) {
          throw new IllegalStateException("Migration didn't properly handle setting(com.zalvebex.declaree.pojo.Settings).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // Expectations for location, with the autoincrement local_id in key position 1 and no
        // indices.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(14);
        _columnsLocation.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsLocation.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0));
        _columnsLocation.put("location_query", new TableInfo.Column("location_query", "TEXT", false, 0));
        _columnsLocation.put("location_place_type", new TableInfo.Column("location_place_type", "INTEGER", false, 0));
        _columnsLocation.put("location_place_id", new TableInfo.Column("location_place_id", "TEXT", false, 0));
        _columnsLocation.put("location_city", new TableInfo.Column("location_city", "TEXT", false, 0));
        _columnsLocation.put("location_country", new TableInfo.Column("location_country", "TEXT", false, 0));
        _columnsLocation.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0));
        _columnsLocation.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsLocation.put("location_address_number", new TableInfo.Column("location_address_number", "TEXT", false, 0));
        _columnsLocation.put("location_order", new TableInfo.Column("location_order", "INTEGER", false, 0));
        _columnsLocation.put("location_latitude", new TableInfo.Column("location_latitude", "TEXT", false, 0));
        _columnsLocation.put("location_longitude", new TableInfo.Column("location_longitude", "TEXT", false, 0));
        _columnsLocation.put("recent", new TableInfo.Column("recent", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (!_infoLocation.equals(_existingLocation)) {
          throw new IllegalStateException("Migration didn't properly handle location(com.zalvebex.declaree.pojo.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // payment_method__id keeps its double underscore here too, in key position 1.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethod = new HashMap<String, TableInfo.Column>(11);
        _columnsPaymentMethod.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsPaymentMethod.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsPaymentMethod.put("payment_method__id", new TableInfo.Column("payment_method__id", "INTEGER", false, 1));
        _columnsPaymentMethod.put("category_expenditure_cash", new TableInfo.Column("category_expenditure_cash", "INTEGER", false, 0));
        _columnsPaymentMethod.put("category_expenditure_private", new TableInfo.Column("category_expenditure_private", "INTEGER", false, 0));
        _columnsPaymentMethod.put("payment_method_name", new TableInfo.Column("payment_method_name", "TEXT", false, 0));
        _columnsPaymentMethod.put("payment_method_enable", new TableInfo.Column("payment_method_enable", "INTEGER", false, 0));
        _columnsPaymentMethod.put("payment_method_code", new TableInfo.Column("payment_method_code", "TEXT", false, 0));
        _columnsPaymentMethod.put("payment_method_type", new TableInfo.Column("payment_method_type", "INTEGER", false, 0));
        _columnsPaymentMethod.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0));
        _columnsPaymentMethod.put("users", new TableInfo.Column("users", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethod = new TableInfo("payment_method", _columnsPaymentMethod, _foreignKeysPaymentMethod, _indicesPaymentMethod);
        final TableInfo _existingPaymentMethod = TableInfo.read(_db, "payment_method");
        if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
          throw new IllegalStateException("Migration didn't properly handle payment_method(com.zalvebex.declaree.pojo.PaymentMethod).\n"
                  + " Expected:\n" + _infoPaymentMethod + "\n"
                  + " Found:\n" + _existingPaymentMethod);
        }
        // Column names such as COMMENTS_ENABLED are given in the same case as the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(11);
        _columnsActivity.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1));
        _columnsActivity.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0));
        _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsActivity.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0));
        _columnsActivity.put("COMMENTS_ENABLED", new TableInfo.Column("COMMENTS_ENABLED", "INTEGER", false, 0));
        _columnsActivity.put("COMMENTS_REQUIRED", new TableInfo.Column("COMMENTS_REQUIRED", "INTEGER", false, 0));
        _columnsActivity.put("HOLIDAYS_ALLOWED", new TableInfo.Column("HOLIDAYS_ALLOWED", "INTEGER", false, 0));
        _columnsActivity.put("DEFAULT1", new TableInfo.Column("DEFAULT1", "INTEGER", false, 0));
        _columnsActivity.put("FUTURE_DAYS", new TableInfo.Column("FUTURE_DAYS", "INTEGER", false, 0));
        _columnsActivity.put("MAXIMUM", new TableInfo.Column("MAXIMUM", "INTEGER", false, 0));
        _columnsActivity.put("days", new TableInfo.Column("days", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        final TableInfo _existingActivity = TableInfo.read(_db, "activity");
        if (!_infoActivity.equals(_existingActivity)) {
          throw new IllegalStateException("Migration didn't properly handle activity(com.zalvebex.declaree.pojo.Activity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        // The allowances table expects seven columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsAllowances = new HashMap<String, TableInfo.Column>(7);
        _columnsAllowances.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsAllowances.put("compensation_type_id", new TableInfo.Column("compensation_type_id", "INTEGER", false, 0));
        _columnsAllowances.put("region_id", new TableInfo.Column("region_id", "INTEGER", false, 0));
        // expense_id is TEXT, notNull true and in key position 1, so a migration must rebuild
        // allowances with that exact key, not an INTEGER one.
        _columnsAllowances.put("expense_id", new TableInfo.Column("expense_id", "TEXT", true, 1));
        _columnsAllowances.put("stay_to", new TableInfo.Column("stay_to", "TEXT", false, 0));
        _columnsAllowances.put("stay_from", new TableInfo.Column("stay_from", "TEXT", false, 0));
        _columnsAllowances.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllowances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllowances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllowances = new TableInfo("allowances", _columnsAllowances, _foreignKeysAllowances, _indicesAllowances);
        final TableInfo _existingAllowances = TableInfo.read(_db, "allowances");
        if (!_infoAllowances.equals(_existingAllowances)) {
          throw new IllegalStateException("Migration didn't properly handle allowances(com.zalvebex.declaree.pojo.Allowance).\n"
                  + " Expected:\n" + _infoAllowances + "\n"
                  + " Found:\n" + _existingAllowances);
        }
        // Expectations for allowance_component.
        final HashMap<String, TableInfo.Column> _columnsAllowanceComponent = new HashMap<String, TableInfo.Column>(5);
        _columnsAllowanceComponent.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsAllowanceComponent.put("editable", new TableInfo.Column("editable", "INTEGER", false, 0));
        _columnsAllowanceComponent.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsAllowanceComponent.put("expense_hash", new TableInfo.Column("expense_hash", "TEXT", false, 0));
        // _id is in key position 1, although it is declared last in the CREATE statement.
        _columnsAllowanceComponent.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllowanceComponent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllowanceComponent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllowanceComponent = new TableInfo("allowance_component", _columnsAllowanceComponent, _foreignKeysAllowanceComponent, _indicesAllowanceComponent);
        final TableInfo _existingAllowanceComponent = TableInfo.read(_db, "allowance_component");
        if (!_infoAllowanceComponent.equals(_existingAllowanceComponent)) {
          throw new IllegalStateException("Migration didn't properly handle allowance_component(com.zalvebex.declaree.pojo.AllowanceComponent).\n"
                  + " Expected:\n" + _infoAllowanceComponent + "\n"
                  + " Found:\n" + _existingAllowanceComponent);
        }
        // bill_vats expects ten columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsBillVats = new HashMap<String, TableInfo.Column>(10);
        _columnsBillVats.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsBillVats.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsBillVats.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsBillVats.put("bill_vats_id", new TableInfo.Column("bill_vats_id", "INTEGER", false, 0));
        _columnsBillVats.put("bill_vats_amount", new TableInfo.Column("bill_vats_amount", "REAL", false, 0));
        _columnsBillVats.put("bill_vats_value", new TableInfo.Column("bill_vats_value", "REAL", false, 0));
        _columnsBillVats.put("bill_vats_base_amount", new TableInfo.Column("bill_vats_base_amount", "REAL", false, 0));
        _columnsBillVats.put("bill_vats_base_value", new TableInfo.Column("bill_vats_base_value", "REAL", false, 0));
        _columnsBillVats.put("bill_vats_vat_id", new TableInfo.Column("bill_vats_vat_id", "INTEGER", false, 0));
        _columnsBillVats.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillVats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillVats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillVats = new TableInfo("bill_vats", _columnsBillVats, _foreignKeysBillVats, _indicesBillVats);
        final TableInfo _existingBillVats = TableInfo.read(_db, "bill_vats");
        if (!_infoBillVats.equals(_existingBillVats)) {
          throw new IllegalStateException("Migration didn't properly handle bill_vats(com.zalvebex.declaree.pojo.BillVats).\n"
                  + " Expected:\n" + _infoBillVats + "\n"
                  + " Found:\n" + _existingBillVats);
        }
        // Expectations for bill_vat_mapping, which the message names as the
        // db_room.entity.BillVatMapping class.
        final HashMap<String, TableInfo.Column> _columnsBillVatMapping = new HashMap<String, TableInfo.Column>(3);
        _columnsBillVatMapping.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsBillVatMapping.put("bill_vat_id", new TableInfo.Column("bill_vat_id", "INTEGER", false, 0));
        _columnsBillVatMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillVatMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillVatMapping = new HashSet<TableInfo.Index>(2);
        // Both bill_vat_mapping indices are expected, as non-unique.
        _indicesBillVatMapping.add(new TableInfo.Index("index_bill_vat_mapping_bill_vat_id", false, Arrays.asList("bill_vat_id")));
        _indicesBillVatMapping.add(new TableInfo.Index("index_bill_vat_mapping_expense_id", false, Arrays.asList("expense_id")));
        final TableInfo _infoBillVatMapping = new TableInfo("bill_vat_mapping", _columnsBillVatMapping, _foreignKeysBillVatMapping, _indicesBillVatMapping);
        final TableInfo _existingBillVatMapping = TableInfo.read(_db, "bill_vat_mapping");
        if (!_infoBillVatMapping.equals(_existingBillVatMapping)) {
          throw new IllegalStateException("Migration didn't properly handle bill_vat_mapping(com.zalvebex.declaree.db_room.entity.BillVatMapping).\n"
                  + " Expected:\n" + _infoBillVatMapping + "\n"
                  + " Found:\n" + _existingBillVatMapping);
        }
        // compensation_type expects 29 columns, all nullable, keyed by compensation_types_id.
        final HashMap<String, TableInfo.Column> _columnsCompensationType = new HashMap<String, TableInfo.Column>(29);
        _columnsCompensationType.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsCompensationType.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_id", new TableInfo.Column("compensation_types_id", "INTEGER", false, 1));
        _columnsCompensationType.put("compensation_types_name", new TableInfo.Column("compensation_types_name", "TEXT", false, 0));
        _columnsCompensationType.put("compensation_types_min", new TableInfo.Column("compensation_types_min", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_max", new TableInfo.Column("compensation_types_max", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_step", new TableInfo.Column("compensation_types_step", "REAL", false, 0));
        _columnsCompensationType.put("compensation_types_enable", new TableInfo.Column("compensation_types_enable", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_unit", new TableInfo.Column("compensation_types_unit", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_rate", new TableInfo.Column("compensation_types_rate", "REAL", false, 0));
        _columnsCompensationType.put("compensation_types_rate_fixed", new TableInfo.Column("compensation_types_rate_fixed", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_vat_fixed", new TableInfo.Column("compensation_types_vat_fixed", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_number_fixed", new TableInfo.Column("compensation_types_number_fixed", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_category_enable", new TableInfo.Column("compensation_types_category_enable", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_category_required", new TableInfo.Column("compensation_types_category_required", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_category_fixed", new TableInfo.Column("compensation_types_category_fixed", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_tag_enable", new TableInfo.Column("compensation_types_tag_enable", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_tag_required", new TableInfo.Column("compensation_types_tag_required", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_tag_fixed", new TableInfo.Column("compensation_types_tag_fixed", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_files_enabled", new TableInfo.Column("compensation_types_files_enabled", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_files_required", new TableInfo.Column("compensation_types_files_required", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_description_enable", new TableInfo.Column("compensation_types_description_enable", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_description_required", new TableInfo.Column("compensation_types_description_required", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_tag_id", new TableInfo.Column("compensation_types_tag_id", "INTEGER", false, 0));
        _columnsCompensationType.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_tag2_id", new TableInfo.Column("compensation_types_tag2_id", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_vat_id", new TableInfo.Column("compensation_types_vat_id", "INTEGER", false, 0));
        _columnsCompensationType.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsCompensationType.put("compensation_types_category_id", new TableInfo.Column("compensation_types_category_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompensationType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompensationType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompensationType = new TableInfo("compensation_type", _columnsCompensationType, _foreignKeysCompensationType, _indicesCompensationType);
        final TableInfo _existingCompensationType = TableInfo.read(_db, "compensation_type");
        if (!_infoCompensationType.equals(_existingCompensationType)) {
          throw new IllegalStateException("Migration didn't properly handle compensation_type(com.zalvebex.declaree.pojo.CompensationType).\n"
                  + " Expected:\n" + _infoCompensationType + "\n"
                  + " Found:\n" + _existingCompensationType);
        }
        // The components table expects 26 columns.
        final HashMap<String, TableInfo.Column> _columnsComponents = new HashMap<String, TableInfo.Column>(26);
        _columnsComponents.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0));
        // expense_id is notNull true with key position 1, and id on the next line has position 2.
        // Together they describe the composite key (expense_id, id), so swapping the order in a
        // migration fails validation.
        _columnsComponents.put("expense_id", new TableInfo.Column("expense_id", "TEXT", true, 1));
        _columnsComponents.put("id", new TableInfo.Column("id", "INTEGER", true, 2));
        _columnsComponents.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsComponents.put("applied_by_default", new TableInfo.Column("applied_by_default", "INTEGER", false, 0));
        _columnsComponents.put("never_apply", new TableInfo.Column("never_apply", "INTEGER", false, 0));
        _columnsComponents.put("per_hour", new TableInfo.Column("per_hour", "INTEGER", false, 0));
        _columnsComponents.put("percentage", new TableInfo.Column("percentage", "INTEGER", false, 0));
        _columnsComponents.put("primary_comp", new TableInfo.Column("primary_comp", "INTEGER", false, 0));
        _columnsComponents.put("target_rate", new TableInfo.Column("target_rate", "INTEGER", false, 0));
        _columnsComponents.put("travel_days_only", new TableInfo.Column("travel_days_only", "INTEGER", false, 0));
        _columnsComponents.put("trip_duration_gt", new TableInfo.Column("trip_duration_gt", "INTEGER", false, 0));
        _columnsComponents.put("trip_duration_lt", new TableInfo.Column("trip_duration_lt", "INTEGER", false, 0));
        _columnsComponents.put("last_Day_Duration_Gt", new TableInfo.Column("last_Day_Duration_Gt", "INTEGER", false, 0));
        _columnsComponents.put("last_Day_Duration_Lt", new TableInfo.Column("last_Day_Duration_Lt", "INTEGER", false, 0));
        _columnsComponents.put("stay_Time_Gt", new TableInfo.Column("stay_Time_Gt", "TEXT", false, 0));
        _columnsComponents.put("stay_Time_Lt", new TableInfo.Column("stay_Time_Lt", "TEXT", false, 0));
        _columnsComponents.put("stay_duration_gt", new TableInfo.Column("stay_duration_gt", "INTEGER", false, 0));
        _columnsComponents.put("stay_duration_lt", new TableInfo.Column("stay_duration_lt", "INTEGER", false, 0));
        _columnsComponents.put("arrival_Time_Gt", new TableInfo.Column("arrival_Time_Gt", "TEXT", false, 0));
        _columnsComponents.put("arrival_Time_Lt", new TableInfo.Column("arrival_Time_Lt", "TEXT", false, 0));
        _columnsComponents.put("departure_Time_Gt", new TableInfo.Column("departure_Time_Gt", "TEXT", false, 0));
        _columnsComponents.put("departure_Time_Lt", new TableInfo.Column("departure_Time_Lt", "TEXT", false, 0));
        _columnsComponents.put("nonTravelDays", new TableInfo.Column("nonTravelDays", "INTEGER", false, 0));
        _columnsComponents.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsComponents.put("value_comp", new TableInfo.Column("value_comp", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComponents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComponents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComponents = new TableInfo("components", _columnsComponents, _foreignKeysComponents, _indicesComponents);
        final TableInfo _existingComponents = TableInfo.read(_db, "components");
        if (!_infoComponents.equals(_existingComponents)) {
          throw new IllegalStateException("Migration didn't properly handle components(com.zalvebex.declaree.pojo.Component).\n"
                  + " Expected:\n" + _infoComponents + "\n"
                  + " Found:\n" + _existingComponents);
        }
        // custom_field expects 17 columns, keyed by server_id.
        final HashMap<String, TableInfo.Column> _columnsCustomField = new HashMap<String, TableInfo.Column>(17);
        _columnsCustomField.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1));
        _columnsCustomField.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0));
        _columnsCustomField.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCustomField.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsCustomField.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0));
        _columnsCustomField.put("required", new TableInfo.Column("required", "INTEGER", false, 0));
        _columnsCustomField.put("user_editable", new TableInfo.Column("user_editable", "INTEGER", false, 0));
        _columnsCustomField.put("default_value", new TableInfo.Column("default_value", "TEXT", false, 0));
        _columnsCustomField.put("default_option", new TableInfo.Column("default_option", "INTEGER", false, 0));
        _columnsCustomField.put("regex", new TableInfo.Column("regex", "TEXT", false, 0));
        _columnsCustomField.put("ordering", new TableInfo.Column("ordering", "TEXT", false, 0));
        _columnsCustomField.put("kind", new TableInfo.Column("kind", "INTEGER", false, 0));
        _columnsCustomField.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0));
        _columnsCustomField.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0));
        _columnsCustomField.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsCustomField.put("parent_option_id", new TableInfo.Column("parent_option_id", "INTEGER", false, 0));
        _columnsCustomField.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomField = new TableInfo("custom_field", _columnsCustomField, _foreignKeysCustomField, _indicesCustomField);
        final TableInfo _existingCustomField = TableInfo.read(_db, "custom_field");
        if (!_infoCustomField.equals(_existingCustomField)) {
          throw new IllegalStateException("Migration didn't properly handle custom_field(com.zalvebex.declaree.pojo.CustomField).\n"
                  + " Expected:\n" + _infoCustomField + "\n"
                  + " Found:\n" + _existingCustomField);
        }
        // Expectations for entry, the table the message ties to TimeSheetEntry.
        final HashMap<String, TableInfo.Column> _columnsEntry = new HashMap<String, TableInfo.Column>(9);
        _columnsEntry.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsEntry.put("row_id_server", new TableInfo.Column("row_id_server", "INTEGER", false, 0));
        _columnsEntry.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsEntry.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsEntry.put("row_id_local", new TableInfo.Column("row_id_local", "INTEGER", false, 0));
        _columnsEntry.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsEntry.put("SyncStatus", new TableInfo.Column("SyncStatus", "INTEGER", false, 0));
        _columnsEntry.put("hash", new TableInfo.Column("hash", "TEXT", false, 0));
        _columnsEntry.put("seconds", new TableInfo.Column("seconds", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntry = new TableInfo("entry", _columnsEntry, _foreignKeysEntry, _indicesEntry);
        final TableInfo _existingEntry = TableInfo.read(_db, "entry");
        if (!_infoEntry.equals(_existingEntry)) {
          throw new IllegalStateException("Migration didn't properly handle entry(com.zalvebex.declaree.pojo.TimeSheetEntry).\n"
                  + " Expected:\n" + _infoEntry + "\n"
                  + " Found:\n" + _existingEntry);
        }
        // custom_field_options expects six columns, keyed by server_id.
        final HashMap<String, TableInfo.Column> _columnsCustomFieldOptions = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomFieldOptions.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1));
        _columnsCustomFieldOptions.put("field_id", new TableInfo.Column("field_id", "INTEGER", false, 0));
        _columnsCustomFieldOptions.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsCustomFieldOptions.put("parent_option_id", new TableInfo.Column("parent_option_id", "INTEGER", false, 0));
        _columnsCustomFieldOptions.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0));
        _columnsCustomFieldOptions.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFieldOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFieldOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFieldOptions = new TableInfo("custom_field_options", _columnsCustomFieldOptions, _foreignKeysCustomFieldOptions, _indicesCustomFieldOptions);
        final TableInfo _existingCustomFieldOptions = TableInfo.read(_db, "custom_field_options");
        if (!_infoCustomFieldOptions.equals(_existingCustomFieldOptions)) {
          throw new IllegalStateException("Migration didn't properly handle custom_field_options(com.zalvebex.declaree.pojo.CustomFieldOptions).\n"
                  + " Expected:\n" + _infoCustomFieldOptions + "\n"
                  + " Found:\n" + _existingCustomFieldOptions);
        }
        // The table name here is custum_field_value, spelled as in the CREATE statement, while the
        // class in the message is CustomFieldValue.
        final HashMap<String, TableInfo.Column> _columnsCustumFieldValue = new HashMap<String, TableInfo.Column>(12);
        _columnsCustumFieldValue.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsCustumFieldValue.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("User_id", new TableInfo.Column("User_id", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("expense_id_server", new TableInfo.Column("expense_id_server", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("expense_id_local", new TableInfo.Column("expense_id_local", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("field_id", new TableInfo.Column("field_id", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("option_id", new TableInfo.Column("option_id", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("report_id_server", new TableInfo.Column("report_id_server", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("report_id_local", new TableInfo.Column("report_id_local", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("advance_id_server", new TableInfo.Column("advance_id_server", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("advance_id_local", new TableInfo.Column("advance_id_local", "INTEGER", false, 0));
        _columnsCustumFieldValue.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustumFieldValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustumFieldValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustumFieldValue = new TableInfo("custum_field_value", _columnsCustumFieldValue, _foreignKeysCustumFieldValue, _indicesCustumFieldValue);
        final TableInfo _existingCustumFieldValue = TableInfo.read(_db, "custum_field_value");
        if (!_infoCustumFieldValue.equals(_existingCustumFieldValue)) {
          throw new IllegalStateException("Migration didn't properly handle custum_field_value(com.zalvebex.declaree.pojo.CustomFieldValue).\n"
                  + " Expected:\n" + _infoCustumFieldValue + "\n"
                  + " Found:\n" + _existingCustumFieldValue);
        }
        // expense expects 44 columns, with local_id in key position 1.
        final HashMap<String, TableInfo.Column> _columnsExpense = new HashMap<String, TableInfo.Column>(44);
        _columnsExpense.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsExpense.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsExpense.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsExpense.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0));
        _columnsExpense.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        _columnsExpense.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        _columnsExpense.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsExpense.put("exported", new TableInfo.Column("exported", "INTEGER", false, 0));
        _columnsExpense.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", false, 0));
        _columnsExpense.put("expense_type", new TableInfo.Column("expense_type", "INTEGER", false, 0));
        _columnsExpense.put("expense_hash", new TableInfo.Column("expense_hash", "TEXT", false, 0));
        _columnsExpense.put("expense_date", new TableInfo.Column("expense_date", "TEXT", false, 0));
        _columnsExpense.put("creation_date", new TableInfo.Column("creation_date", "TEXT", false, 0));
        _columnsExpense.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0));
        _columnsExpense.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsExpense.put("amount", new TableInfo.Column("amount", "REAL", false, 0));
        _columnsExpense.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsExpense.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsExpense.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
        _columnsExpense.put("roundTrip", new TableInfo.Column("roundTrip", "INTEGER", false, 0));
        _columnsExpense.put("unit", new TableInfo.Column("unit", "REAL", false, 0));
        _columnsExpense.put("number", new TableInfo.Column("number", "REAL", false, 0));
        _columnsExpense.put("charge", new TableInfo.Column("charge", "REAL", false, 0));
        _columnsExpense.put("tag1_id", new TableInfo.Column("tag1_id", "INTEGER", false, 0));
        _columnsExpense.put("tag2_id", new TableInfo.Column("tag2_id", "INTEGER", false, 0));
        _columnsExpense.put("tag3_id", new TableInfo.Column("tag3_id", "INTEGER", false, 0));
        _columnsExpense.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsExpense.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0));
        _columnsExpense.put("local_report_id", new TableInfo.Column("local_report_id", "INTEGER", false, 0));
        _columnsExpense.put("paymentMethod_id", new TableInfo.Column("paymentMethod_id", "INTEGER", false, 0));
        _columnsExpense.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
        _columnsExpense.put("reimbursable", new TableInfo.Column("reimbursable", "INTEGER", false, 0));
        _columnsExpense.put("billable", new TableInfo.Column("billable", "INTEGER", false, 0));
        _columnsExpense.put("project_id", new TableInfo.Column("project_id", "INTEGER", false, 0));
        _columnsExpense.put("compensation_id", new TableInfo.Column("compensation_id", "INTEGER", false, 0));
        _columnsExpense.put("mileage_rate_id", new TableInfo.Column("mileage_rate_id", "INTEGER", false, 0));
        _columnsExpense.put("expense_comment", new TableInfo.Column("expense_comment", "TEXT", false, 0));
        _columnsExpense.put("expense_country", new TableInfo.Column("expense_country", "TEXT", false, 0));
        _columnsExpense.put("original_distance", new TableInfo.Column("original_distance", "REAL", false, 0));
        _columnsExpense.put("allowance_id", new TableInfo.Column("allowance_id", "INTEGER", false, 0));
        _columnsExpense.put("expenditure", new TableInfo.Column("expenditure", "INTEGER", false, 0));
        _columnsExpense.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0));
        _columnsExpense.put("stay_from", new TableInfo.Column("stay_from", "TEXT", false, 0));
        _columnsExpense.put("stay_to", new TableInfo.Column("stay_to", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpense = new HashSet<TableInfo.ForeignKey>(0);
        // Ten non-unique indices are expected for expense, one per indexed lookup column.
        final HashSet<TableInfo.Index> _indicesExpense = new HashSet<TableInfo.Index>(10);
        _indicesExpense.add(new TableInfo.Index("index_expense_user_id", false, Arrays.asList("user_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_tag1_id", false, Arrays.asList("tag1_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_tag2_id", false, Arrays.asList("tag2_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_tag3_id", false, Arrays.asList("tag3_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_local_report_id", false, Arrays.asList("local_report_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_paymentMethod_id", false, Arrays.asList("paymentMethod_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_category_id", false, Arrays.asList("category_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_project_id", false, Arrays.asList("project_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_compensation_id", false, Arrays.asList("compensation_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_mileage_rate_id", false, Arrays.asList("mileage_rate_id")));
        final TableInfo _infoExpense = new TableInfo("expense", _columnsExpense, _foreignKeysExpense, _indicesExpense);
        final TableInfo _existingExpense = TableInfo.read(_db, "expense");
        if (!_infoExpense.equals(_existingExpense)) {
          throw new IllegalStateException("Migration didn't properly handle expense(com.zalvebex.declaree.pojo.Expense).\n"
                  + " Expected:\n" + _infoExpense + "\n"
                  + " Found:\n" + _existingExpense);
        }
        // groups expects four columns.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(4);
        _columnsGroups.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsGroups.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsGroups.put("groups_id", new TableInfo.Column("groups_id", "INTEGER", false, 1));
        _columnsGroups.put("groups_name", new TableInfo.Column("groups_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (!_infoGroups.equals(_existingGroups)) {
          throw new IllegalStateException("Migration didn't properly handle groups(com.zalvebex.declaree.pojo.Groups).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // group_mapping expects twelve columns.
        final HashMap<String, TableInfo.Column> _columnsGroupMapping = new HashMap<String, TableInfo.Column>(12);
        _columnsGroupMapping.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsGroupMapping.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("compensation_id", new TableInfo.Column("compensation_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("mileage_rate_id", new TableInfo.Column("mileage_rate_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("switch_target_id", new TableInfo.Column("switch_target_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("custom_field_option_id", new TableInfo.Column("custom_field_option_id", "INTEGER", false, 0));
        _columnsGroupMapping.put("settings_module", new TableInfo.Column("settings_module", "INTEGER", false, 0));
        _columnsGroupMapping.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMapping = new HashSet<TableInfo.ForeignKey>(0);
        // Ten indices are expected for group_mapping. custom_field_option_id is the one id column
        // without an index.
        final HashSet<TableInfo.Index> _indicesGroupMapping = new HashSet<TableInfo.Index>(10);
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_group_id", false, Arrays.asList("group_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_category_id", false, Arrays.asList("category_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_compensation_id", false, Arrays.asList("compensation_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_mileage_rate_id", false, Arrays.asList("mileage_rate_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_switch_target_id", false, Arrays.asList("switch_target_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_tag_id", false, Arrays.asList("tag_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_user_id", false, Arrays.asList("user_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_organization_id", false, Arrays.asList("organization_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_settings_module", false, Arrays.asList("settings_module")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_activity_id", false, Arrays.asList("activity_id")));
        final TableInfo _infoGroupMapping = new TableInfo("group_mapping", _columnsGroupMapping, _foreignKeysGroupMapping, _indicesGroupMapping);
        final TableInfo _existingGroupMapping = TableInfo.read(_db, "group_mapping");
        if (!_infoGroupMapping.equals(_existingGroupMapping)) {
          throw new IllegalStateException("Migration didn't properly handle group_mapping(com.zalvebex.declaree.db_room.entity.GroupMapping).\n"
                  + " Expected:\n" + _infoGroupMapping + "\n"
                  + " Found:\n" + _existingGroupMapping);
        }
        // holiday expects four columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsHoliday = new HashMap<String, TableInfo.Column>(4);
        _columnsHoliday.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHoliday.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0));
        _columnsHoliday.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0));
        _columnsHoliday.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoliday = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoliday = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoliday = new TableInfo("holiday", _columnsHoliday, _foreignKeysHoliday, _indicesHoliday);
        final TableInfo _existingHoliday = TableInfo.read(_db, "holiday");
        if (!_infoHoliday.equals(_existingHoliday)) {
          throw new IllegalStateException("Migration didn't properly handle holiday(com.zalvebex.declaree.pojo.Holiday).\n"
                  + " Expected:\n" + _infoHoliday + "\n"
                  + " Found:\n" + _existingHoliday);
        }
        // holiday_period expects five columns and no foreign key on holiday_id.
        final HashMap<String, TableInfo.Column> _columnsHolidayPeriod = new HashMap<String, TableInfo.Column>(5);
        _columnsHolidayPeriod.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHolidayPeriod.put("start", new TableInfo.Column("start", "TEXT", false, 0));
        _columnsHolidayPeriod.put("end", new TableInfo.Column("end", "TEXT", false, 0));
        _columnsHolidayPeriod.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
        _columnsHolidayPeriod.put("holiday_id", new TableInfo.Column("holiday_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHolidayPeriod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHolidayPeriod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHolidayPeriod = new TableInfo("holiday_period", _columnsHolidayPeriod, _foreignKeysHolidayPeriod, _indicesHolidayPeriod);
        final TableInfo _existingHolidayPeriod = TableInfo.read(_db, "holiday_period");
        if (!_infoHolidayPeriod.equals(_existingHolidayPeriod)) {
          throw new IllegalStateException("Migration didn't properly handle holiday_period(com.zalvebex.declaree.pojo.HolidayPeriod).\n"
                  + " Expected:\n" + _infoHolidayPeriod + "\n"
                  + " Found:\n" + _existingHolidayPeriod);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationMapping = new HashMap<String, TableInfo.Column>(2);
        // Both location_mapping columns are notNull true with key positions 1 and 2, matching the
        // composite key (location_id, expense_id).
        _columnsLocationMapping.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1));
        _columnsLocationMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationMapping = new TableInfo("location_mapping", _columnsLocationMapping, _foreignKeysLocationMapping, _indicesLocationMapping);
        final TableInfo _existingLocationMapping = TableInfo.read(_db, "location_mapping");
        if (!_infoLocationMapping.equals(_existingLocationMapping)) {
          throw new IllegalStateException("Migration didn't properly handle location_mapping(com.zalvebex.declaree.db_room.entity.LocationMapping).\n"
                  + " Expected:\n" + _infoLocationMapping + "\n"
                  + " Found:\n" + _existingLocationMapping);
        }
        // mileage_rate expects eleven columns and the single index on mileage_rate_category_id.
        final HashMap<String, TableInfo.Column> _columnsMileageRate = new HashMap<String, TableInfo.Column>(11);
        _columnsMileageRate.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsMileageRate.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsMileageRate.put("mileage_rate_id", new TableInfo.Column("mileage_rate_id", "INTEGER", false, 1));
        _columnsMileageRate.put("mileage_rate_name", new TableInfo.Column("mileage_rate_name", "TEXT", false, 0));
        _columnsMileageRate.put("mileage_rate_unit", new TableInfo.Column("mileage_rate_unit", "REAL", false, 0));
        _columnsMileageRate.put("mileage_rate_rate", new TableInfo.Column("mileage_rate_rate", "REAL", false, 0));
        _columnsMileageRate.put("mileage_rate_untaxed", new TableInfo.Column("mileage_rate_untaxed", "REAL", false, 0));
        _columnsMileageRate.put("mileage_rate_category_id", new TableInfo.Column("mileage_rate_category_id", "INTEGER", false, 0));
        _columnsMileageRate.put("mileage_rate_enable", new TableInfo.Column("mileage_rate_enable", "INTEGER", false, 0));
        _columnsMileageRate.put("mileage_rate_currency", new TableInfo.Column("mileage_rate_currency", "TEXT", false, 0));
        _columnsMileageRate.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMileageRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMileageRate = new HashSet<TableInfo.Index>(1);
        _indicesMileageRate.add(new TableInfo.Index("index_mileage_rate_mileage_rate_category_id", false, Arrays.asList("mileage_rate_category_id")));
        final TableInfo _infoMileageRate = new TableInfo("mileage_rate", _columnsMileageRate, _foreignKeysMileageRate, _indicesMileageRate);
        final TableInfo _existingMileageRate = TableInfo.read(_db, "mileage_rate");
        if (!_infoMileageRate.equals(_existingMileageRate)) {
          throw new IllegalStateException("Migration didn't properly handle mileage_rate(com.zalvebex.declaree.pojo.MileageRates).\n"
                  + " Expected:\n" + _infoMileageRate + "\n"
                  + " Found:\n" + _existingMileageRate);
        }
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(27);
        // epoch_time is expected as INTEGER in report, not TEXT as in the other tables, so a
        // migrated report with a TEXT epoch_time fails here.
        _columnsReport.put("epoch_time", new TableInfo.Column("epoch_time", "INTEGER", false, 0));
        _columnsReport.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsReport.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0));
        _columnsReport.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        _columnsReport.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsReport.put("report_tag_1_id", new TableInfo.Column("report_tag_1_id", "INTEGER", false, 0));
        _columnsReport.put("report_tag_2_id", new TableInfo.Column("report_tag_2_id", "INTEGER", false, 0));
        _columnsReport.put("report_tag_3_id", new TableInfo.Column("report_tag_3_id", "INTEGER", false, 0));
        _columnsReport.put("report_value", new TableInfo.Column("report_value", "REAL", false, 0));
        _columnsReport.put("report_vat", new TableInfo.Column("report_vat", "REAL", false, 0));
        _columnsReport.put("report_bill_count", new TableInfo.Column("report_bill_count", "INTEGER", false, 0));
        _columnsReport.put("report_reimbursable_value", new TableInfo.Column("report_reimbursable_value", "REAL", false, 0));
        _columnsReport.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0));
        _columnsReport.put("report_hash", new TableInfo.Column("report_hash", "TEXT", false, 0));
        _columnsReport.put("report_name", new TableInfo.Column("report_name", "TEXT", false, 0));
        _columnsReport.put("report_user_id", new TableInfo.Column("report_user_id", "INTEGER", false, 0));
        _columnsReport.put("report_creation_date", new TableInfo.Column("report_creation_date", "TEXT", false, 0));
        _columnsReport.put("report_modified_date", new TableInfo.Column("report_modified_date", "TEXT", false, 0));
        _columnsReport.put("report_submission_date", new TableInfo.Column("report_submission_date", "TEXT", false, 0));
        _columnsReport.put("report_approver_id", new TableInfo.Column("report_approver_id", "INTEGER", false, 0));
        _columnsReport.put("report_history_item", new TableInfo.Column("report_history_item", "INTEGER", false, 0));
        _columnsReport.put("payment_method_id", new TableInfo.Column("payment_method_id", "INTEGER", false, 0));
        _columnsReport.put("report_billable_value", new TableInfo.Column("report_billable_value", "REAL", false, 0));
        _columnsReport.put("report_state", new TableInfo.Column("report_state", "INTEGER", false, 0));
        _columnsReport.put("report_total", new TableInfo.Column("report_total", "INTEGER", false, 0));
        _columnsReport.put("report_type", new TableInfo.Column("report_type", "TEXT", false, 0));
        _columnsReport.put("timesheet_period", new TableInfo.Column("timesheet_period", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        // report expects two non-unique indices, on report_user_id and report_approver_id.
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(2);
        _indicesReport.add(new TableInfo.Index("index_report_report_user_id", false, Arrays.asList("report_user_id")));
        _indicesReport.add(new TableInfo.Index("index_report_report_approver_id", false, Arrays.asList("report_approver_id")));
        final TableInfo _infoReport = new TableInfo("report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(_db, "report");
        if (!_infoReport.equals(_existingReport)) {
          throw new IllegalStateException("Migration didn't properly handle report(com.zalvebex.declaree.pojo.Report).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        // report_history expects ten columns, keyed by server_id.
        final HashMap<String, TableInfo.Column> _columnsReportHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsReportHistory.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1));
        _columnsReportHistory.put("actor", new TableInfo.Column("actor", "INTEGER", false, 0));
        _columnsReportHistory.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0));
        _columnsReportHistory.put("action", new TableInfo.Column("action", "INTEGER", false, 0));
        _columnsReportHistory.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0));
        _columnsReportHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsReportHistory.put("custom1", new TableInfo.Column("custom1", "TEXT", false, 0));
        _columnsReportHistory.put("custom2", new TableInfo.Column("custom2", "TEXT", false, 0));
        _columnsReportHistory.put("custom3", new TableInfo.Column("custom3", "TEXT", false, 0));
        _columnsReportHistory.put("transkey", new TableInfo.Column("transkey", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportHistory = new TableInfo("report_history", _columnsReportHistory, _foreignKeysReportHistory, _indicesReportHistory);
        final TableInfo _existingReportHistory = TableInfo.read(_db, "report_history");
        if (!_infoReportHistory.equals(_existingReportHistory)) {
          throw new IllegalStateException("Migration didn't properly handle report_history(com.zalvebex.declaree.pojo.ReportHistory).\n"
                  + " Expected:\n" + _infoReportHistory + "\n"
                  + " Found:\n" + _existingReportHistory);
        }
        // The two resource_advance_mapping columns are notNull true with key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsResourceAdvanceMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsResourceAdvanceMapping.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 1));
        _columnsResourceAdvanceMapping.put("advance_id", new TableInfo.Column("advance_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceAdvanceMapping = new HashSet<TableInfo.ForeignKey>(2);
        // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. This one expects resource_id to reference
        // resources.resource_id with NO ACTION on both.
        _foreignKeysResourceAdvanceMapping.add(new TableInfo.ForeignKey("resources", "NO ACTION", "NO ACTION", Arrays.asList("resource_id"), Arrays.asList("resource_id")));
        // advance_id is expected to reference advances.local_id, also with NO ACTION.
        _foreignKeysResourceAdvanceMapping.add(new TableInfo.ForeignKey("advances", "NO ACTION", "NO ACTION", Arrays.asList("advance_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesResourceAdvanceMapping = new HashSet<TableInfo.Index>(2);
        // The two per-column indices on resource_advance_mapping are expected as well.
        _indicesResourceAdvanceMapping.add(new TableInfo.Index("index_resource_advance_mapping_resource_id", false, Arrays.asList("resource_id")));
        _indicesResourceAdvanceMapping.add(new TableInfo.Index("index_resource_advance_mapping_advance_id", false, Arrays.asList("advance_id")));
        final TableInfo _infoResourceAdvanceMapping = new TableInfo("resource_advance_mapping", _columnsResourceAdvanceMapping, _foreignKeysResourceAdvanceMapping, _indicesResourceAdvanceMapping);
        final TableInfo _existingResourceAdvanceMapping = TableInfo.read(_db, "resource_advance_mapping");
        if (!_infoResourceAdvanceMapping.equals(_existingResourceAdvanceMapping)) {
          throw new IllegalStateException("Migration didn't properly handle resource_advance_mapping(com.zalvebex.declaree.db_room.entity.ResourceAdvanceMapping).\n"
                  + " Expected:\n" + _infoResourceAdvanceMapping + "\n"
                  + " Found:\n" + _existingResourceAdvanceMapping);
        }
        // resource_mapping expects two notNull columns forming the composite key.
        final HashMap<String, TableInfo.Column> _columnsResourceMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsResourceMapping.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 1));
        _columnsResourceMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceMapping = new HashSet<TableInfo.ForeignKey>(2);
        // CASCADE for both delete and update is expected here. A migration that recreates the
        // constraint with NO ACTION would fail validation, and it would also stop the automatic
        // cleanup of mapping rows.
        _foreignKeysResourceMapping.add(new TableInfo.ForeignKey("resources", "CASCADE", "CASCADE", Arrays.asList("resource_id"), Arrays.asList("local_id")));
        _foreignKeysResourceMapping.add(new TableInfo.ForeignKey("expense", "CASCADE", "CASCADE", Arrays.asList("expense_id"), Arrays.asList("local_id")));
        // No separate indices are expected for resource_mapping.
        final HashSet<TableInfo.Index> _indicesResourceMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceMapping = new TableInfo("resource_mapping", _columnsResourceMapping, _foreignKeysResourceMapping, _indicesResourceMapping);
        final TableInfo _existingResourceMapping = TableInfo.read(_db, "resource_mapping");
        if (!_infoResourceMapping.equals(_existingResourceMapping)) {
          throw new IllegalStateException("Migration didn't properly handle resource_mapping(com.zalvebex.declaree.db_room.entity.ResourceMapping).\n"
                  + " Expected:\n" + _infoResourceMapping + "\n"
                  + " Found:\n" + _existingResourceMapping);
        }
        // row_table expects ten columns and the index on server_id.
        final HashMap<String, TableInfo.Column> _columnsRowTable = new HashMap<String, TableInfo.Column>(10);
        _columnsRowTable.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsRowTable.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsRowTable.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", false, 0));
        _columnsRowTable.put("tag1_id", new TableInfo.Column("tag1_id", "INTEGER", false, 0));
        _columnsRowTable.put("tag2_id", new TableInfo.Column("tag2_id", "INTEGER", false, 0));
        _columnsRowTable.put("report_local_id", new TableInfo.Column("report_local_id", "INTEGER", false, 0));
        _columnsRowTable.put("report_server_id", new TableInfo.Column("report_server_id", "INTEGER", false, 0));
        _columnsRowTable.put("SyncStatus", new TableInfo.Column("SyncStatus", "INTEGER", false, 0));
        _columnsRowTable.put("hash", new TableInfo.Column("hash", "TEXT", false, 0));
        _columnsRowTable.put("total", new TableInfo.Column("total", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRowTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRowTable = new HashSet<TableInfo.Index>(1);
        _indicesRowTable.add(new TableInfo.Index("index_row_table_server_id", false, Arrays.asList("server_id")));
        final TableInfo _infoRowTable = new TableInfo("row_table", _columnsRowTable, _foreignKeysRowTable, _indicesRowTable);
        final TableInfo _existingRowTable = TableInfo.read(_db, "row_table");
        if (!_infoRowTable.equals(_existingRowTable)) {
          throw new IllegalStateException("Migration didn't properly handle row_table(com.zalvebex.declaree.pojo.TimeSheetRow).\n"
                  + " Expected:\n" + _infoRowTable + "\n"
                  + " Found:\n" + _existingRowTable);
        }
        // setting_local expects nine columns, including the one named currecny.
        final HashMap<String, TableInfo.Column> _columnsSettingLocal = new HashMap<String, TableInfo.Column>(9);
        _columnsSettingLocal.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsSettingLocal.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        _columnsSettingLocal.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        _columnsSettingLocal.put("default_category_id", new TableInfo.Column("default_category_id", "INTEGER", false, 0));
        _columnsSettingLocal.put("default_payment_id", new TableInfo.Column("default_payment_id", "INTEGER", false, 0));
        _columnsSettingLocal.put("default_tag1_id", new TableInfo.Column("default_tag1_id", "INTEGER", false, 0));
        _columnsSettingLocal.put("default_tag2_id", new TableInfo.Column("default_tag2_id", "INTEGER", false, 0));
        _columnsSettingLocal.put("default_tag3_id", new TableInfo.Column("default_tag3_id", "INTEGER", false, 0));
        _columnsSettingLocal.put("currecny", new TableInfo.Column("currecny", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingLocal = new TableInfo("setting_local", _columnsSettingLocal, _foreignKeysSettingLocal, _indicesSettingLocal);
        final TableInfo _existingSettingLocal = TableInfo.read(_db, "setting_local");
        if (!_infoSettingLocal.equals(_existingSettingLocal)) {
          throw new IllegalStateException("Migration didn't properly handle setting_local(com.zalvebex.declaree.pojo.LocalSetting).\n"
                  + " Expected:\n" + _infoSettingLocal + "\n"
                  + " Found:\n" + _existingSettingLocal);
        }
        // settings_module expects five columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsSettingsModule = new HashMap<String, TableInfo.Column>(5);
        _columnsSettingsModule.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSettingsModule.put("module_id", new TableInfo.Column("module_id", "INTEGER", false, 0));
        _columnsSettingsModule.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsSettingsModule.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSettingsModule.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsModule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsModule = new HashSet<TableInfo.Index>(1);
        // Unique index on id, matching index_settings_module_id in createAllTables.
        _indicesSettingsModule.add(new TableInfo.Index("index_settings_module_id", true, Arrays.asList("id")));
        final TableInfo _infoSettingsModule = new TableInfo("settings_module", _columnsSettingsModule, _foreignKeysSettingsModule, _indicesSettingsModule);
        final TableInfo _existingSettingsModule = TableInfo.read(_db, "settings_module");
        if (!_infoSettingsModule.equals(_existingSettingsModule)) {
          throw new IllegalStateException("Migration didn't properly handle settings_module(com.zalvebex.declaree.pojo.SettingsModule).\n"
                  + " Expected:\n" + _infoSettingsModule + "\n"
                  + " Found:\n" + _existingSettingsModule);
        }
        // tags expects fourteen columns, keyed by tags_id.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(14);
        _columnsTags.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsTags.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsTags.put("tags_id", new TableInfo.Column("tags_id", "INTEGER", false, 1));
        _columnsTags.put("tags_name", new TableInfo.Column("tags_name", "TEXT", false, 0));
        _columnsTags.put("tags_enable", new TableInfo.Column("tags_enable", "INTEGER", false, 0));
        _columnsTags.put("tags_index", new TableInfo.Column("tags_index", "INTEGER", false, 0));
        _columnsTags.put("tags_has_children", new TableInfo.Column("tags_has_children", "INTEGER", false, 0));
        _columnsTags.put("tags_explanation", new TableInfo.Column("tags_explanation", "TEXT", false, 0));
        _columnsTags.put("tags_types", new TableInfo.Column("tags_types", "TEXT", false, 0));
        _columnsTags.put("proof_required", new TableInfo.Column("proof_required", "INTEGER", false, 0));
        _columnsTags.put("tags_parent_id", new TableInfo.Column("tags_parent_id", "INTEGER", false, 0));
        _columnsTags.put("tags_manger_id", new TableInfo.Column("tags_manger_id", "INTEGER", false, 0));
        _columnsTags.put("recent_tag", new TableInfo.Column("recent_tag", "INTEGER", false, 0));
        // organization_id is notNull true in tags but carries no key position.
        _columnsTags.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(1);
        _indicesTags.add(new TableInfo.Index("index_tags_tags_manger_id", false, Arrays.asList("tags_manger_id")));
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          throw new IllegalStateException("Migration didn't properly handle tags(com.zalvebex.declaree.pojo.Tags).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // tag_level expects five columns, keyed by tags_level_id.
        final HashMap<String, TableInfo.Column> _columnsTagLevel = new HashMap<String, TableInfo.Column>(5);
        _columnsTagLevel.put("tags_level_id", new TableInfo.Column("tags_level_id", "INTEGER", false, 1));
        _columnsTagLevel.put("required", new TableInfo.Column("required", "INTEGER", false, 0));
        _columnsTagLevel.put("tags_level_name", new TableInfo.Column("tags_level_name", "TEXT", false, 0));
        // tags_level_index is notNull true, matching its NOT NULL in the CREATE statement.
        _columnsTagLevel.put("tags_level_index", new TableInfo.Column("tags_level_index", "INTEGER", true, 0));
        _columnsTagLevel.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagLevel = new TableInfo("tag_level", _columnsTagLevel, _foreignKeysTagLevel, _indicesTagLevel);
        final TableInfo _existingTagLevel = TableInfo.read(_db, "tag_level");
        if (!_infoTagLevel.equals(_existingTagLevel)) {
          throw new IllegalStateException("Migration didn't properly handle tag_level(com.zalvebex.declaree.pojo.TagLevel).\n"
                  + " Expected:\n" + _infoTagLevel + "\n"
                  + " Found:\n" + _existingTagLevel);
        }
        // user_mapping expects two notNull columns at key positions 1 and 2, and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsUserMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMapping.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1));
        _columnsUserMapping.put("user_map_id", new TableInfo.Column("user_map_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMapping = new TableInfo("user_mapping", _columnsUserMapping, _foreignKeysUserMapping, _indicesUserMapping);
        final TableInfo _existingUserMapping = TableInfo.read(_db, "user_mapping");
        if (!_infoUserMapping.equals(_existingUserMapping)) {
          throw new IllegalStateException("Migration didn't properly handle user_mapping(com.zalvebex.declaree.db_room.entity.UserMapping).\n"
                  + " Expected:\n" + _infoUserMapping + "\n"
                  + " Found:\n" + _existingUserMapping);
        }
        // user_org_mapping expects m_org_id in key position 1 and m_user_id in position 2.
        final HashMap<String, TableInfo.Column> _columnsUserOrgMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsUserOrgMapping.put("m_org_id", new TableInfo.Column("m_org_id", "INTEGER", true, 1));
        _columnsUserOrgMapping.put("m_user_id", new TableInfo.Column("m_user_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserOrgMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserOrgMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserOrgMapping = new TableInfo("user_org_mapping", _columnsUserOrgMapping, _foreignKeysUserOrgMapping, _indicesUserOrgMapping);
        final TableInfo _existingUserOrgMapping = TableInfo.read(_db, "user_org_mapping");
        if (!_infoUserOrgMapping.equals(_existingUserOrgMapping)) {
          throw new IllegalStateException("Migration didn't properly handle user_org_mapping(com.zalvebex.declaree.db_room.entity.UserOrgMapping).\n"
                  + " Expected:\n" + _infoUserOrgMapping + "\n"
                  + " Found:\n" + _existingUserOrgMapping);
        }
        // values_table expects five columns, with expense_id as TEXT.
        final HashMap<String, TableInfo.Column> _columnsValuesTable = new HashMap<String, TableInfo.Column>(5);
        _columnsValuesTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsValuesTable.put("allowance_id", new TableInfo.Column("allowance_id", "INTEGER", false, 0));
        _columnsValuesTable.put("component_id", new TableInfo.Column("component_id", "INTEGER", false, 0));
        _columnsValuesTable.put("expense_id", new TableInfo.Column("expense_id", "TEXT", false, 0));
        _columnsValuesTable.put("value", new TableInfo.Column("value", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValuesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValuesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValuesTable = new TableInfo("values_table", _columnsValuesTable, _foreignKeysValuesTable, _indicesValuesTable);
        final TableInfo _existingValuesTable = TableInfo.read(_db, "values_table");
        if (!_infoValuesTable.equals(_existingValuesTable)) {
          throw new IllegalStateException("Migration didn't properly handle values_table(com.zalvebex.declaree.pojo.Value).\n"
                  + " Expected:\n" + _infoValuesTable + "\n"
                  + " Found:\n" + _existingValuesTable);
        }
        // vats expects seven columns, with vats_id in key position 1.
        final HashMap<String, TableInfo.Column> _columnsVats = new HashMap<String, TableInfo.Column>(7);
        _columnsVats.put("vats_name", new TableInfo.Column("vats_name", "TEXT", false, 0));
        _columnsVats.put("vats_country", new TableInfo.Column("vats_country", "TEXT", false, 0));
        _columnsVats.put("vats_id", new TableInfo.Column("vats_id", "INTEGER", false, 1));
        _columnsVats.put("vats_enable", new TableInfo.Column("vats_enable", "INTEGER", false, 0));
        _columnsVats.put("vats_percentage", new TableInfo.Column("vats_percentage", "REAL", false, 0));
        _columnsVats.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0));
        _columnsVats.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVats = new TableInfo("vats", _columnsVats, _foreignKeysVats, _indicesVats);
        final TableInfo _existingVats = TableInfo.read(_db, "vats");
        if (!_infoVats.equals(_existingVats)) {
          throw new IllegalStateException("Migration didn't properly handle vats(com.zalvebex.declaree.pojo.Vats).\n"
                  + " Expected:\n" + _infoVats + "\n"
                  + " Found:\n" + _existingVats);
        }
        // The two vats_mapping_category columns are notNull true and form the key in vat_id,
        // category_id order.
        final HashMap<String, TableInfo.Column> _columnsVatsMappingCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsVatsMappingCategory.put("vat_id", new TableInfo.Column("vat_id", "INTEGER", true, 1));
        _columnsVatsMappingCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVatsMappingCategory = new HashSet<TableInfo.ForeignKey>(2);
        // Both foreign keys use NO ACTION and point at vats.vats_id and categories.categories_id.
        _foreignKeysVatsMappingCategory.add(new TableInfo.ForeignKey("vats", "NO ACTION", "NO ACTION", Arrays.asList("vat_id"), Arrays.asList("vats_id")));
        _foreignKeysVatsMappingCategory.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("categories_id")));
        final HashSet<TableInfo.Index> _indicesVatsMappingCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVatsMappingCategory = new TableInfo("vats_mapping_category", _columnsVatsMappingCategory, _foreignKeysVatsMappingCategory, _indicesVatsMappingCategory);
        final TableInfo _existingVatsMappingCategory = TableInfo.read(_db, "vats_mapping_category");
        if (!_infoVatsMappingCategory.equals(_existingVatsMappingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle vats_mapping_category(com.zalvebex.declaree.db_room.entity.VatsMappingCategory).\n"
                  + " Expected:\n" + _infoVatsMappingCategory + "\n"
                  + " Found:\n" + _existingVatsMappingCategory);
        }
        // violation expects five columns, keyed by violation_id.
        final HashMap<String, TableInfo.Column> _columnsViolation = new HashMap<String, TableInfo.Column>(5);
        _columnsViolation.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0));
        _columnsViolation.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0));
        _columnsViolation.put("violation_id", new TableInfo.Column("violation_id", "INTEGER", false, 1));
        _columnsViolation.put("violation_type", new TableInfo.Column("violation_type", "INTEGER", false, 0));
        _columnsViolation.put("violation_description", new TableInfo.Column("violation_description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViolation = new HashSet<TableInfo.Index>(1);
        // Unique index on violation_id, as created in createAllTables.
        _indicesViolation.add(new TableInfo.Index("index_violation_violation_id", true, Arrays.asList("violation_id")));
        final TableInfo _infoViolation = new TableInfo("violation", _columnsViolation, _foreignKeysViolation, _indicesViolation);
        final TableInfo _existingViolation = TableInfo.read(_db, "violation");
        if (!_infoViolation.equals(_existingViolation)) {
          throw new IllegalStateException("Migration didn't properly handle violation(com.zalvebex.declaree.pojo.Violations).\n"
                  + " Expected:\n" + _infoViolation + "\n"
                  + " Found:\n" + _existingViolation);
        }
        // violation_mapping expects four columns.
        final HashMap<String, TableInfo.Column> _columnsViolationMapping = new HashMap<String, TableInfo.Column>(4);
        _columnsViolationMapping.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsViolationMapping.put("violation_id", new TableInfo.Column("violation_id", "INTEGER", false, 0));
        _columnsViolationMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", false, 0));
        _columnsViolationMapping.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViolationMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViolationMapping = new HashSet<TableInfo.Index>(3);
        // Three non-unique indices are expected, including the one on the primary key local_id.
        _indicesViolationMapping.add(new TableInfo.Index("index_violation_mapping_local_id", false, Arrays.asList("local_id")));
        _indicesViolationMapping.add(new TableInfo.Index("index_violation_mapping_expense_id", false, Arrays.asList("expense_id")));
        _indicesViolationMapping.add(new TableInfo.Index("index_violation_mapping_report_id", false, Arrays.asList("report_id")));
        final TableInfo _infoViolationMapping = new TableInfo("violation_mapping", _columnsViolationMapping, _foreignKeysViolationMapping, _indicesViolationMapping);
        final TableInfo _existingViolationMapping = TableInfo.read(_db, "violation_mapping");
        if (!_infoViolationMapping.equals(_existingViolationMapping)) {
          throw new IllegalStateException("Migration didn't properly handle violation_mapping(com.zalvebex.declaree.db_room.entity.ViolationMapping).\n"
                  + " Expected:\n" + _infoViolationMapping + "\n"
                  + " Found:\n" + _existingViolationMapping);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "42e04e9e360c4493bdd74c311a9ab520", "bc9bbcccbf45ca6b300aa844773efeb0");
    // Builds the open-helper configuration from the Room configuration. The context and file name
    // come from it, and the RoomOpenHelper above becomes the callback that receives create,
    // upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory held in the configuration picks the concrete helper, and this class only sees
    // the SupportSQLiteOpenHelper interface.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers all 44 tables with the InvalidationTracker, so observers can be told when writes
   * touch them. The empty maps mean there are no shadow tables and no views. A table added to
   * createAllTables must be added to this list too, or writes to it raise no notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "journey","resources","place","advances","organization","user","categories","setting","location","payment_method","activity","allowances","allowance_component","bill_vats","bill_vat_mapping","compensation_type","components","custom_field","entry","custom_field_options","custum_field_value","expense","groups","group_mapping","holiday","holiday_period","location_mapping","mileage_rate","report","report_history","resource_advance_mapping","resource_mapping","row_table","setting_local","settings_module","tags","tag_level","user_mapping","user_org_mapping","values_table","vats","vats_mapping_category","violation","violation_mapping");
  }

  /**
   * Deletes every row from all 44 tables while keeping the schema, then checkpoints the
   * write-ahead log and, when possible, runs VACUUM. assertNotMainThread rejects a call made on
   * the main thread, so callers run it on a background thread and wait for it.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 (LOLLIPOP) and above take the deferred foreign-key path. Older versions instead turn
    // enforcement off around the deletes.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // The transaction is opened through the database class rather than on _db, so its own
      // transaction handling covers these deletes.
      super.beginTransaction();
      // defer_foreign_keys is set after beginTransaction because SQLite resets it when each
      // transaction ends. With it on, NO ACTION violations are checked only at commit, and by then
      // every table is empty, so none remain.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in schema order, not children before parents. This works because checks
      // are deferred or disabled. CASCADE still fires immediately on the deferred path, so
      // emptying resources or expense already clears matching resource_mapping rows.
      _db.execSQL("DELETE FROM `journey`");
      _db.execSQL("DELETE FROM `resources`");
      _db.execSQL("DELETE FROM `place`");
      _db.execSQL("DELETE FROM `advances`");
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `setting`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `payment_method`");
      _db.execSQL("DELETE FROM `activity`");
      _db.execSQL("DELETE FROM `allowances`");
      _db.execSQL("DELETE FROM `allowance_component`");
      _db.execSQL("DELETE FROM `bill_vats`");
      _db.execSQL("DELETE FROM `bill_vat_mapping`");
      _db.execSQL("DELETE FROM `compensation_type`");
      _db.execSQL("DELETE FROM `components`");
      _db.execSQL("DELETE FROM `custom_field`");
      _db.execSQL("DELETE FROM `entry`");
      _db.execSQL("DELETE FROM `custom_field_options`");
      _db.execSQL("DELETE FROM `custum_field_value`");
      _db.execSQL("DELETE FROM `expense`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `group_mapping`");
      _db.execSQL("DELETE FROM `holiday`");
      _db.execSQL("DELETE FROM `holiday_period`");
      _db.execSQL("DELETE FROM `location_mapping`");
      _db.execSQL("DELETE FROM `mileage_rate`");
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `report_history`");
      _db.execSQL("DELETE FROM `resource_advance_mapping`");
      _db.execSQL("DELETE FROM `resource_mapping`");
      _db.execSQL("DELETE FROM `row_table`");
      _db.execSQL("DELETE FROM `setting_local`");
      _db.execSQL("DELETE FROM `settings_module`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `tag_level`");
      _db.execSQL("DELETE FROM `user_mapping`");
      _db.execSQL("DELETE FROM `user_org_mapping`");
      _db.execSQL("DELETE FROM `values_table`");
      // vats_mapping_category is emptied just before vats. With deferred or disabled checks, the
      // final state has no dangling references either way.
      _db.execSQL("DELETE FROM `vats_mapping_category`");
      _db.execSQL("DELETE FROM `vats`");
      _db.execSQL("DELETE FROM `violation`");
      _db.execSQL("DELETE FROM `violation_mapping`");
      // Success is marked only after every delete. If any execSQL throws, endTransaction in
      // finally rolls back all tables and the exception propagates to the caller.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, committing or rolling back the whole clear as
      // one unit.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies committed pages from the write-ahead log into the main database
      // file. The returned cursor is closed at once, because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this connection is still
      // in one, as when clearAllTables runs inside an outer transaction. In that case the rows are
      // gone but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. Once the field is set, the unlocked read returns it without
   * locking. Otherwise the field is checked again under the lock, so two threads arriving together
   * build only one JourneyDao_Impl. The DAO is given this database instance.
   */
  @Override
  public JourneyDao journeyDao() {
    if (_journeyDao != null) {
      return _journeyDao;
    } else {
      // Every getter locks on this same instance, so first calls to different getters from
      // different threads briefly wait on one another.
      synchronized(this) {
        // Second check, because another thread may have filled the field between the unlocked read
        // and taking the lock.
        if(_journeyDao == null) {
          _journeyDao = new JourneyDao_Impl(this);
        }
        // Returned while still holding the lock, after the assignment, so the value returned here
        // is never null.
        return _journeyDao;
      }
    }
  }

  /**
   * Same at-most-once pattern for PlaceDao_Impl. No code shown resets the field, so the same
   * object is returned on every later call.
   */
  @Override
  public PlaceDao placeDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  /**
   * ResourceDao is built once. The table it is named after carries both the local_id and the
   * unique resource_id that the two mapping tables reference.
   */
  @Override
  public ResourceDao resourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }

  /**
   * AdvancesDao_Impl is created on first use and cached in _advancesDao.
   */
  @Override
  public AdvancesDao advancesDao() {
    if (_advancesDao != null) {
      return _advancesDao;
    } else {
      synchronized(this) {
        if(_advancesDao == null) {
          _advancesDao = new AdvancesDao_Impl(this);
        }
        return _advancesDao;
      }
    }
  }

  @Override
  public TagsDao tagsDao() {
    if (_tagsDao != null) {
      return _tagsDao;
    } else {
      synchronized(this) {
        if(_tagsDao == null) {
          _tagsDao = new TagsDao_Impl(this);
        }
        return _tagsDao;
      }
    }
  }

  /**
   * UserDao_Impl is created on first use. The accessor and field share the user name.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  @Override
  public AllowanceComponentDao allowanceComponentDao() {
    if (_allowanceComponentDao != null) {
      return _allowanceComponentDao;
    } else {
      synchronized(this) {
        if(_allowanceComponentDao == null) {
          _allowanceComponentDao = new AllowanceComponentDao_Impl(this);
        }
        return _allowanceComponentDao;
      }
    }
  }

  @Override
  public AllowanceDao allowanceDao() {
    if (_allowanceDao != null) {
      return _allowanceDao;
    } else {
      synchronized(this) {
        if(_allowanceDao == null) {
          _allowanceDao = new AllowanceDao_Impl(this);
        }
        return _allowanceDao;
      }
    }
  }

  @Override
  public BillVatDao billVatDao() {
    if (_billVatDao != null) {
      return _billVatDao;
    } else {
      synchronized(this) {
        if(_billVatDao == null) {
          _billVatDao = new BillVatDao_Impl(this);
        }
        return _billVatDao;
      }
    }
  }

  @Override
  public BillVatMappingDao billVatMappingDao() {
    if (_billVatMappingDao != null) {
      return _billVatMappingDao;
    } else {
      synchronized(this) {
        if(_billVatMappingDao == null) {
          _billVatMappingDao = new BillVatMappingDao_Impl(this);
        }
        return _billVatMappingDao;
      }
    }
  }

  /**
   * CategoryDao_Impl is created on first use and then reused for every call.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public CompensationTypeDao compensationTypeDao() {
    if (_compensationTypeDao != null) {
      return _compensationTypeDao;
    } else {
      synchronized(this) {
        if(_compensationTypeDao == null) {
          _compensationTypeDao = new CompensationTypeDao_Impl(this);
        }
        return _compensationTypeDao;
      }
    }
  }

  @Override
  public ComponentDao componentDao() {
    if (_componentDao != null) {
      return _componentDao;
    } else {
      synchronized(this) {
        if(_componentDao == null) {
          _componentDao = new ComponentDao_Impl(this);
        }
        return _componentDao;
      }
    }
  }

  @Override
  public CustomFieldDao customFieldDao() {
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      synchronized(this) {
        if(_customFieldDao == null) {
          _customFieldDao = new CustomFieldDao_Impl(this);
        }
        return _customFieldDao;
      }
    }
  }

  @Override
  public CustomFieldOptionDao customFieldOptionDao() {
    if (_customFieldOptionDao != null) {
      return _customFieldOptionDao;
    } else {
      synchronized(this) {
        if(_customFieldOptionDao == null) {
          _customFieldOptionDao = new CustomFieldOptionDao_Impl(this);
        }
        return _customFieldOptionDao;
      }
    }
  }

  /**
   * The accessor keeps the custum spelling, while the field and the type it returns are spelled
   * CustomFieldValue.
   */
  @Override
  public CustomFieldValueDao custumFieldValueDao() {
    if (_customFieldValueDao != null) {
      return _customFieldValueDao;
    } else {
      synchronized(this) {
        if(_customFieldValueDao == null) {
          _customFieldValueDao = new CustomFieldValueDao_Impl(this);
        }
        return _customFieldValueDao;
      }
    }
  }

  /**
   * The accessor is named entryDao, but it returns and caches a TimesheetEntryDao in
   * _timesheetEntryDao.
   */
  @Override
  public TimesheetEntryDao entryDao() {
    if (_timesheetEntryDao != null) {
      return _timesheetEntryDao;
    } else {
      synchronized(this) {
        if(_timesheetEntryDao == null) {
          _timesheetEntryDao = new TimesheetEntryDao_Impl(this);
        }
        return _timesheetEntryDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public GroupMappingDao groupMappingDao() {
    if (_groupMappingDao != null) {
      return _groupMappingDao;
    } else {
      synchronized(this) {
        if(_groupMappingDao == null) {
          _groupMappingDao = new GroupMappingDao_Impl(this);
        }
        return _groupMappingDao;
      }
    }
  }

  @Override
  public HolidayDao holidayDao() {
    if (_holidayDao != null) {
      return _holidayDao;
    } else {
      synchronized(this) {
        if(_holidayDao == null) {
          _holidayDao = new HolidayDao_Impl(this);
        }
        return _holidayDao;
      }
    }
  }

  @Override
  public HolidayPeriodDao holidayPeriodDao() {
    if (_holidayPeriodDao != null) {
      return _holidayPeriodDao;
    } else {
      synchronized(this) {
        if(_holidayPeriodDao == null) {
          _holidayPeriodDao = new HolidayPeriodDao_Impl(this);
        }
        return _holidayPeriodDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public LocationMappingDao locationMappingDao() {
    if (_locationMappingDao != null) {
      return _locationMappingDao;
    } else {
      synchronized(this) {
        if(_locationMappingDao == null) {
          _locationMappingDao = new LocationMappingDao_Impl(this);
        }
        return _locationMappingDao;
      }
    }
  }

  @Override
  public MileageRateDao mileageRateDao() {
    if (_mileageRateDao != null) {
      return _mileageRateDao;
    } else {
      synchronized(this) {
        if(_mileageRateDao == null) {
          _mileageRateDao = new MileageRateDao_Impl(this);
        }
        return _mileageRateDao;
      }
    }
  }

  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  /**
   * ReportDao_Impl is created once under the shared lock on this instance.
   */
  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  @Override
  public ReportHistoryDao reportHistoryDao() {
    if (_reportHistoryDao != null) {
      return _reportHistoryDao;
    } else {
      synchronized(this) {
        if(_reportHistoryDao == null) {
          _reportHistoryDao = new ReportHistoryDao_Impl(this);
        }
        return _reportHistoryDao;
      }
    }
  }

  @Override
  public ResourceAdvanceMappingDao resourceAdvanceMappingDao() {
    if (_resourceAdvanceMappingDao != null) {
      return _resourceAdvanceMappingDao;
    } else {
      synchronized(this) {
        if(_resourceAdvanceMappingDao == null) {
          _resourceAdvanceMappingDao = new ResourceAdvanceMappingDao_Impl(this);
        }
        return _resourceAdvanceMappingDao;
      }
    }
  }

  @Override
  public ResourceMappingDao resourceMappingDao() {
    if (_resourceMappingDao != null) {
      return _resourceMappingDao;
    } else {
      synchronized(this) {
        if(_resourceMappingDao == null) {
          _resourceMappingDao = new ResourceMappingDao_Impl(this);
        }
        return _resourceMappingDao;
      }
    }
  }

  /**
   * The accessor is named rowTableDao, but it caches a TimeSheetRowDao in _timeSheetRowDao.
   */
  @Override
  public TimeSheetRowDao rowTableDao() {
    if (_timeSheetRowDao != null) {
      return _timeSheetRowDao;
    } else {
      synchronized(this) {
        if(_timeSheetRowDao == null) {
          _timeSheetRowDao = new TimeSheetRowDao_Impl(this);
        }
        return _timeSheetRowDao;
      }
    }
  }

  /**
   * SettingDao and SettingLocalDao below are separate objects with separate cached fields.
   */
  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public SettingLocalDao settingLocalDao() {
    if (_settingLocalDao != null) {
      return _settingLocalDao;
    } else {
      synchronized(this) {
        if(_settingLocalDao == null) {
          _settingLocalDao = new SettingLocalDao_Impl(this);
        }
        return _settingLocalDao;
      }
    }
  }

  @Override
  public SettingsModuleDao settingsModuleDao() {
    if (_settingsModuleDao != null) {
      return _settingsModuleDao;
    } else {
      synchronized(this) {
        if(_settingsModuleDao == null) {
          _settingsModuleDao = new SettingsModuleDao_Impl(this);
        }
        return _settingsModuleDao;
      }
    }
  }

  @Override
  public TagLevelDao tagLevelDao() {
    if (_tagLevelDao != null) {
      return _tagLevelDao;
    } else {
      synchronized(this) {
        if(_tagLevelDao == null) {
          _tagLevelDao = new TagLevelDao_Impl(this);
        }
        return _tagLevelDao;
      }
    }
  }

  /**
   * The accessor is named userMappingDao, while the type and field are UserMappingUserDao and
   * _userMappingUserDao.
   */
  @Override
  public UserMappingUserDao userMappingDao() {
    if (_userMappingUserDao != null) {
      return _userMappingUserDao;
    } else {
      synchronized(this) {
        if(_userMappingUserDao == null) {
          _userMappingUserDao = new UserMappingUserDao_Impl(this);
        }
        return _userMappingUserDao;
      }
    }
  }

  @Override
  public UserOrgMappingDao userOrgMappingDao() {
    if (_userOrgMappingDao != null) {
      return _userOrgMappingDao;
    } else {
      synchronized(this) {
        if(_userOrgMappingDao == null) {
          _userOrgMappingDao = new UserOrgMappingDao_Impl(this);
        }
        return _userOrgMappingDao;
      }
    }
  }

  @Override
  public ValuesTableDao valuesTableDao() {
    if (_valuesTableDao != null) {
      return _valuesTableDao;
    } else {
      synchronized(this) {
        if(_valuesTableDao == null) {
          _valuesTableDao = new ValuesTableDao_Impl(this);
        }
        return _valuesTableDao;
      }
    }
  }

  @Override
  public VatDao vatDao() {
    if (_vatDao != null) {
      return _vatDao;
    } else {
      synchronized(this) {
        if(_vatDao == null) {
          _vatDao = new VatDao_Impl(this);
        }
        return _vatDao;
      }
    }
  }

  /**
   * VatsMappingCategoryDao_Impl is created on first use and cached.
   */
  @Override
  public VatsMappingCategoryDao vatsMappingCategoryDao() {
    if (_vatsMappingCategoryDao != null) {
      return _vatsMappingCategoryDao;
    } else {
      synchronized(this) {
        if(_vatsMappingCategoryDao == null) {
          _vatsMappingCategoryDao = new VatsMappingCategoryDao_Impl(this);
        }
        return _vatsMappingCategoryDao;
      }
    }
  }

  @Override
  public ViolationDao violationDao() {
    if (_violationDao != null) {
      return _violationDao;
    } else {
      synchronized(this) {
        if(_violationDao == null) {
          _violationDao = new ViolationDao_Impl(this);
        }
        return _violationDao;
      }
    }
  }

  /**
   * ViolationMappingDao_Impl is created on first use, with the same double check as the other
   * getters.
   */
  @Override
  public ViolationMappingDao violationMappingDao() {
    if (_violationMappingDao != null) {
      return _violationMappingDao;
    } else {
      synchronized(this) {
        if(_violationMappingDao == null) {
          _violationMappingDao = new ViolationMappingDao_Impl(this);
        }
        return _violationMappingDao;
      }
    }
  }

  /**
   * The only accessor with a get prefix. It fills _expenseDao with the same locking and double
   * check as the other getters.
   */
  @Override
  public ExpenseDao getExpenseDao() {
    if (_expenseDao != null) {
      return _expenseDao;
    } else {
      synchronized(this) {
        if(_expenseDao == null) {
          _expenseDao = new ExpenseDao_Impl(this);
        }
        return _expenseDao;
      }
    }
  }
}
