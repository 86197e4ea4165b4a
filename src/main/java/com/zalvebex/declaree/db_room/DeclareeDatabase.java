/*
 * Defines the app's Room database and hands out one shared instance of it. getDatabase builds the
 * instance lazily under a class lock, with a migration from version 32 to 33 and a destructive
 * fallback for upgrades that have no registered path. Every later call returns that same object.
 * Room implements the abstract accessors below, and each returns the data access object for one
 * set of tables. Callers get the instance from getDatabase first, then call an accessor.
 */
package com.zalvebex.declaree.db_room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.db_room.dao.AllowanceDao;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.db_room.dao.ResourceAdvanceMappingDao;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;

public abstract class DeclareeDatabase  extends RoomDatabase {

    /**
     * Public name of the database file; getDatabase passes the same string as a literal.
     */
    public static final String DATABASE_NAME = "Declaree.db";

    /**
     * volatile guarantees that a thread seeing a non-null value also sees the fully built
     * database, which the unlocked first check in getDatabase relies on.
     */
    private static volatile DeclareeDatabase INSTANCE;

    /**
     * Package-private, so only code in the db_room package can obtain the instance this way.
     */
    static DeclareeDatabase getDatabase(Context context){
        // The outer check skips the lock once the instance exists; the inner check stops a thread
        // that waited on the lock from building a second database.
        if (INSTANCE == null){
            synchronized (DeclareeDatabase.class){
                if(INSTANCE == null){
                    // The application context keeps the singleton from holding on to whichever
                    // Activity or Service called first. With fallbackToDestructiveMigration, an
                    // upgrade that has no migration path drops and recreates every table and loses
                    // stored rows. A database at version 32 instead runs MIGRATION_32_33 and keeps
                    // its data. allowMainThreadQueries turns off Room's check that rejects queries
                    // on the main thread.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            DeclareeDatabase.class, "Declaree.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_32_33)
                            .build();
                }
            }
        }
            return INSTANCE;
        }

    /**
     * Moves a version 32 database to 33 by adding columns in place. Room compares the resulting
     * schema with the entity definitions after migrate returns, so these names and types must
     * match the custom_field and user entities.
     */
    private static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No NOT NULL or DEFAULT is given, so every existing row gets NULL in the new column.
            database.execSQL("ALTER TABLE custom_field ADD COLUMN parent_option_id INTEGER");
            database.execSQL("ALTER TABLE custom_field ADD COLUMN category_id INTEGER");
            // The submits_to group here and the approves_to group below each add email, username
            // and fullname as TEXT.
            database.execSQL("ALTER TABLE user ADD COLUMN submits_to_email TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN submits_to_username TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN submits_to_fullname TEXT");

            database.execSQL("ALTER TABLE user ADD COLUMN approves_to_email TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN approves_to_username TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN approves_to_fullname TEXT");

        }
    };

    /**
     * Room supplies each accessor's implementation; callers use the method name, which does not
     * always follow the type, e.g. entryDao() returns TimesheetEntryDao and rowTableDao() returns
     * TimeSheetRowDao.
     */
    public abstract ActivityDao activityDao();

    public abstract AdvancesDao advancesDao();

    public abstract BillVatDao billVatDao();

    public abstract BillVatMappingDao billVatMappingDao();

    public abstract LocationDao locationDao();

    public abstract CompensationTypeDao compensationTypeDao();

    public abstract ComponentDao componentDao();

    public abstract CustomFieldDao customFieldDao();

    public abstract CustomFieldOptionDao customFieldOptionDao();

    public abstract CustomFieldValueDao custumFieldValueDao();

    public abstract ExpenseDao getExpenseDao();

    public abstract GroupDao groupDao();

    public abstract GroupMappingDao groupMappingDao();

    public abstract HolidayDao holidayDao();

    public abstract HolidayPeriodDao holidayPeriodDao();

    public abstract JourneyDao journeyDao();

    public abstract MileageRateDao mileageRateDao();

    public abstract OrganizationDao organizationDao();

    public abstract PaymentMethodDao paymentMethodDao();

    public abstract PlaceDao placeDao();

    public abstract UserDao userDao();

    public abstract ReportDao reportDao();

    public abstract ResourceAdvanceMappingDao resourceAdvanceMappingDao();

    public abstract ResourceDao resourceDao();

    public abstract ResourceMappingDao resourceMappingDao();

    public abstract SettingDao settingDao();

    public abstract SettingsModuleDao settingsModuleDao();

    public abstract TagLevelDao tagLevelDao();

    public abstract TagsDao tagsDao();

    public abstract TimesheetEntryDao entryDao();

    public abstract SettingLocalDao settingLocalDao();

    public abstract UserMappingUserDao userMappingDao();

    public abstract UserOrgMappingDao userOrgMappingDao();

    public abstract ValuesTableDao valuesTableDao();

    public abstract VatDao vatDao();

    public abstract VatsMappingCategoryDao vatsMappingCategoryDao();

    public abstract ViolationDao violationDao();

    public abstract ViolationMappingDao violationMappingDao();

    public abstract TimeSheetRowDao rowTableDao();

    public abstract LocationMappingDao locationMappingDao();

    public abstract ReportHistoryDao reportHistoryDao();

    public abstract CategoryDao categoryDao();

    public abstract AllowanceDao allowanceDao();

    public abstract AllowanceComponentDao allowanceComponentDao();
}
