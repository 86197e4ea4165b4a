/*
 * Builds a legacy SQLite database at the external-storage backup path from every CREATE_ statement
 * in DB, fills it with rows, starts SplashActivity and checks what the move into Room leaves
 * behind. setUp points the app at a StubServer and marks the user logged in, so the splash runs as
 * it does for a returning user. tearDown waits for background work before closing the server,
 * because uploads started after the migration still call it. The main test reads the migrated data
 * back through the repositories and then waits until the unsynced rows reach the server. The
 * second test gives the backup a newer version than SqlDbHelper's and checks that nothing is
 * moved.
 */
package com.zalvebex.declaree.db_room.sql_migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.database.DB;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Preferences;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old SQLite database, backed up as FileUtils does, is moved into Room when SplashActivity starts. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    private Application app;
    private StubServer server;
    /**
     * Path of the legacy database file; oldDatabase writes it, and a completed migration is
     * expected to delete it.
     */
    private File backup;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        Preferences.setIsUserLogIn(app, true);
        // Named with the legacy helper's DATABASE_NAME in the external storage root, the location
        // both tests check for existence.
        backup = new File(Environment.getExternalStorageDirectory(), SqlDbHelper.DATABASE_NAME);
    }

    @After
    public void tearDown() throws Exception {
        // Draining background tasks first keeps uploads or syncs that are still running from
        // calling a server that has already closed.
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    /**
     * Executes every public field of DB whose name starts with CREATE_ as SQL, so the legacy
     * schema follows DB's own definitions; field.get(null) works only because those fields are
     * static. The version written decides whether the migration accepts the file.
     */
    private SQLiteDatabase oldDatabase(int version) throws Exception {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(backup, null);
        for (Field field : DB.class.getFields()) {
            if (field.getName().startsWith("CREATE_")) {
                db.execSQL((String) field.get(null));
            }
        }
        db.setVersion(version);
        return db;
    }

    private void startSplash() throws Exception {
        // setup drives the splash through create, start and resume, and the wait then lets the
        // activity it launches start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestUtil.waitForStartedActivity(app);
    }

    @Test
    public void oldRowsAreFoundThroughTheRepositoriesAndUnsyncedOnesSent() throws Exception {
        server.unexpireOrganization(1);
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        // The current user and organization ids, in that order, bound to the two placeholders of
        // each insert below, so these legacy rows belong to the logged-in account.
        Object[] anna = {Preferences.getCurrentUser(app), Preferences.getSelectedOrganization(app)};
        Preferences.setMigrationCompleted(app, false); // as the old version of the app left it
        // The same version as SqlDbHelper.version, which the migration accepts; the other test
        // uses version + 1.
        SQLiteDatabase db = oldDatabase(SqlDbHelper.version);
        // Becomes the first report row; the advance and the journey below point to it as local
        // report 1.
        db.execSQL("INSERT INTO tbl_report (report_id, report_hash, report_name, report_user_id, organization_id, report_creation_date, is_pulled) VALUES (0, 'rep-2', 'Ghent', ?, ?, '2019-05-02T10:00:00', 0)", anna);
        db.execSQL("INSERT INTO tbl_advances (id, amount, currency, date, description, user_id, organization_id, report_id, report_local_id, flag) VALUES (0, 50, 'EUR', '2019-05-02T10:00:00', 'Old advance', ?, ?, 0, 1, 0)", anna);
        // an advance of a report that was on the server, with no local report (report_local_id NULL)
        db.execSQL("INSERT INTO tbl_advances (id, amount, currency, date, description, user_id, organization_id, report_id, flag) VALUES (77, 20, 'EUR', '2019-05-03T10:00:00', 'Unlinked advance', ?, ?, 1001, 1)", anna);
        // Only the organization id is bound here, so a one-element array is passed instead of the
        // pair.
        db.execSQL("INSERT INTO tbl_custom_field (server_id, org_id, name, type, placeholder, required, user_editable, kind, enabled) VALUES (901, ?, 'Project', 0, 'Code', 1, 1, 1, 1)", new Object[] {anna[1]});
        // With is_pulled 0, this expense is one of the rows the final wait expects MainActivity to
        // upload.
        db.execSQL("INSERT INTO tbl_expense (expense_id, expense_hash, description, amount, currency, expense_date, user_id, organization_id, is_pulled) VALUES (0, 'old-expense', 'Old taxi', 14, 'EUR', '2019-05-02T10:00:00', ?, ?, 0)", anna);
        File receipts = new File(Environment.getExternalStorageDirectory(), "Declaree/Download"); // where PostAllResources reads them
        receipts.mkdirs();
        // Writes one file for each receipt name inserted into tbl_resources below, so the resource
        // upload can find them.
        for (String name : new String[] {"advance.jpg", "taxi.jpg"}) {
            Files.write(new File(receipts, name).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1});
        }
        // the expense's receipt is row 1, the advance's row 2, mapped by the advance mapping's row 1
        db.execSQL("INSERT INTO tbl_resources (resource_id, resource_name, resource_hash, is_pulled) VALUES (0, 'taxi.jpg', 'taxi-receipt', 0)");
        // Maps receipt row 1 to expense row 1, the old taxi expense.
        db.execSQL("INSERT INTO tbl_resource_mapping (resource_id, expense_id) VALUES (1, 1)");
        db.execSQL("INSERT INTO tbl_resources (resource_id, resource_name, resource_hash, is_pulled) VALUES (0, 'advance.jpg', 'advance-receipt', 0)");
        db.execSQL("INSERT INTO tbl_resource_advance_mapping (resource_id, advance_id) VALUES (2, 1)");
        db.execSQL("INSERT INTO tbl_location (location_id, location_query, location_latitude, location_longitude, location_order) VALUES (0, 'Ghent station', 51.03, 3.71, 0)");
        // Links location row 1 to expense row 1; it is later read back as the expense's first
        // location.
        db.execSQL("INSERT INTO tbl_location_mapping (location_id, expense_id) VALUES (1, 1)");
        // The journey below refers to these places by their google_id strings, not by their row
        // ids.
        db.execSQL("INSERT INTO tbl_place (id, label, country, city, google_id, countryCode, timezone) VALUES "
                + "(1, 'Amsterdam Centraal', 'Netherlands', 'Amsterdam', 'pl-ams-centraal', 'NL', 'Europe/Amsterdam'), "
                + "(2, 'Brussels', 'Belgium', 'Brussels', 'pl-brussels', 'BE', 'Europe/Brussels')");
        db.execSQL("INSERT INTO tbl_journey (id, departure, arrival, vehicle, origin_id, destination_id, report_id, local_report_id, sync_status) "
                + "VALUES (0, '2019-05-02T08:00:00', '2019-05-02T09:00:00', 1, 'pl-ams-centraal', 'pl-brussels', 0, 1, 0)");
        // The second report row, which the tbl_row insert refers to as timesheet_id_local 2.
        db.execSQL("INSERT INTO tbl_report (report_id, report_hash, report_name, report_type, report_user_id, organization_id, report_creation_date, is_pulled) VALUES (0, 'ts-1', 'May hours', 'timesheet', ?, ?, '2019-05-02T10:00:00', 0)", anna);
        // Comments are required and the maximum is 8, so the assertions after the migration can
        // see these rules carried onto the row's activity.
        db.execSQL("INSERT INTO tbl_activity (server_id, org_id, name, enabled, COMMENTS_ENABLED, COMMENTS_REQUIRED, HOLIDAYS_ALLOWED, DEFAULT1, FUTURE_DAYS, MAXIMUM, days) "
                + "VALUES (602, ?, 'Training', 1, 1, 1, 1, 0, 30, 8, '[1,2,3,4,5]')", new Object[] {anna[1]});
        // activity_id 602 matches the activity's server_id, not a row id.
        db.execSQL("INSERT INTO tbl_row (server_id, activity_id, timesheet_id_local, hash, SyncStatus, total) VALUES (0, 602, 2, 'old-row', 0, 3600)");
        // User 7 and organization 11 are literal ids, separate from the bound logged-in pair; the
        // assertions look them up by these same numbers.
        db.execSQL("INSERT INTO tbl_user (user_id, user_full_name, user_email, user_first_name) VALUES (7, 'Anna Old', 'anna@example.test', 'Anna')");
        db.execSQL("INSERT INTO tbl_organization (organization_id, organization_name) VALUES (11, 'Old Org')");
        db.execSQL("INSERT INTO tbl_user_org_mapping (m_user_id, m_org_id) VALUES (7, 11)");
        db.execSQL("INSERT INTO tbl_payment_method (payment_method__id, payment_method_name, payment_method_enable) VALUES (21, 'Company card', 1)");
        db.execSQL("INSERT INTO tbl_payment_method_mapping (payment_method_id, organization_id) VALUES (21, 11)");
        // This report has no organization_id, uses user 7 literally and has a date with an offset;
        // it is still expected to be found by its hash.
        db.execSQL("INSERT INTO tbl_report (report_id, report_hash, report_name, report_user_id, report_creation_date, is_pulled) VALUES (0, 'rep-1', 'Old trip', 7, '2019-05-02T10:00:00+0200', 1)");
        // Closed before the splash opens the file and later deletes it.
        db.close();

        startSplash();

        // The set flag and the missing backup together mark a completed move.
        assertTrue(Preferences.isMigrationCompleted(app));
        assertFalse("the backup is removed after the move", backup.exists());
        DeclareeRepo repo = DeclareeRepo.getInstance();
        User user = repo.getUserRepo().getUserData(7);
        assertNotNull(user);
        assertEquals("anna@example.test", user.getEmail());
        assertEquals("Old Org", repo.getOrganizationRepo().getOrganization(11).getName());
        assertEquals("Company card", repo.getPaymentMethodRepo().getPaymentMethods(11).get(0).getName());
        assertEquals("Old trip", repo.getReportRepo().getReportData("rep-1").getName());
        Expense expense = repo.getExpenseRepo().getExpenseByHash("old-expense");
        assertEquals("taxi-receipt", expense.getResources().get(0).getHash());
        assertEquals("Ghent station", expense.getLocations().get(0).getQuery());
        // The local id rep-2 received in Room; the advance and journey that pointed at legacy
        // local report 1 must now resolve through this id.
        long ghent = repo.getReportRepo().getReportData("rep-2").getLocal_id();
        // The first argument is the organization id, unboxed from the Object array.
        assertEquals("advance-receipt", repo.getAdvancesRepo().getAllReportAdvancesByLocalReportId((long) anna[1], ghent).get(0).getResources().getHash());
        assertEquals(1, repo.getJourneyRepo().getAllReportJourneyByLocalId(ghent).size());
        // Found by the report's server id 1001, because this advance never had a local report.
        assertEquals("Unlinked advance", repo.getAdvancesRepo().getAllReportAdvancesByReportServerId(1001, (long) anna[1]).get(0).getDescription());
        assertTrue("a required field stays required", repo.getCustomFieldRepo().getCustomField(901).isRequired());
        // Rows are looked up by the timesheet's new local id, which is found through its hash.
        com.zalvebex.declaree.pojo.TimeSheetRow row = repo.getRowTableRepo().getRows(repo.getReportRepo().getLocalIdByHash("ts-1")).get(0);
        assertEquals("old-row", row.getHash());
        // the row's activity keeps the rules the timesheet screens read from it
        assertTrue(row.getActivity().isComments_required());
        assertEquals(8, (int) row.getActivity().getMaximum());

        // Opening MainActivity with the login intent starts the sync that sends the migrated rows.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Each check looks for a hash or description in the server's stored JSON for one
        // collection, so the expense, the advance and both receipts must all be uploaded.
        assertTrue(TestUtil.waitFor(() -> server.holds("expenses", "\"hash\": \"old-expense\"")
                && server.holds("advances", "\"description\": \"Old advance\"")
                && server.holds("resources", "\"hash\": \"taxi-receipt\"")
                && server.holds("resources", "\"hash\": \"advance-receipt\"")));
    }

    @Test
    public void backupOfUnknownVersionIsLeftAlone() throws Exception {
        // One above the known version, which the migration must refuse.
        SQLiteDatabase db = oldDatabase(SqlDbHelper.version + 1);
        db.execSQL("INSERT INTO tbl_user (user_id, user_email) VALUES (8, 'new@example.test')");
        db.close();

        startSplash();

        assertFalse(Preferences.isMigrationCompleted(app));
        assertTrue(backup.exists());
        // The user row in the refused backup is not copied into Room.
        assertEquals(null, DeclareeRepo.getInstance().getUserRepo().getUserData(8));
    }
}
