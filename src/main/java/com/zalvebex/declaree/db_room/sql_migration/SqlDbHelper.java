/*
 * Opens an existing SQLite backup, Declaree_bkp.db at the root of external storage, and upgrades
 * its schema to version 31. getInstance builds one shared helper only when that file exists.
 * SQLiteOpenHelper then calls onUpgrade for a lower stored version, and upgradeDatabase runs
 * version-gated ALTER and CREATE steps. If a step throws, every user table is dropped and onCreate
 * runs, which only logs.
 */
package com.zalvebex.declaree.db_room.sql_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SqlDbHelper extends SQLiteOpenHelper {


    private static final String TAG = "DatabaseMigration";
    /**
     * Target schema version given to SQLiteOpenHelper; a file stored at a lower version makes it
     * call onUpgrade.
     */
    public static int version = 31;
    public static final String DATABASE_NAME = "Declaree_bkp.db";
    private Context context;

    public SqlDbHelper(Context context, String databasePath) {
        super(context, databasePath, null, version);
        this.context = context;
    }
    private static SqlDbHelper mInstance = null;
    /**
     * Returns null while the file is absent, so callers must check the result; once built, the
     * instance is reused without looking at the file again.
     */
    public static SqlDbHelper getInstance(Context context) {
        if (mInstance == null) {
            // Only open the backup database if it exists on external storage
            String databasePath = Environment.getExternalStorageDirectory().getPath() + "/" + DATABASE_NAME;
            File file = new File(databasePath);
            if (file.exists()) {
                mInstance = new SqlDbHelper(context.getApplicationContext(), databasePath );
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e(TAG, "oncreate SqlDbHelper==");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e(TAG, "oncreate SqlDbHelper==> oldVersion=" + oldVersion + " newVersion=" + newVersion);
        upgradeDatabase(db, oldVersion, newVersion);
    }

    private void upgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion){
        try{
            // Steps run cumulatively and in order. A file at 27 gets the setting columns and
            // allowance_component, skips transit and whitelisted, then gets the tbl_resources
            // columns. A file at 28 also gets transit and whitelisted. A file at 30 gets only the
            // tbl_resources columns.
            if (oldVersion < 29) {
                db.execSQL("ALTER TABLE setting ADD COLUMN trip_default_name BOOLEAN ");
                db.execSQL("ALTER TABLE setting ADD COLUMN report_default_name BOOLEAN ");
                if (oldVersion >= 28) {
                    db.execSQL("ALTER TABLE journey ADD COLUMN transit BOOLEAN ");
                }
                db.execSQL("CREATE TABLE allowance_component(id INTEGER ,editable BOOLEAN ,value INTEGER DEFAULT 0,expense_hash TEXT NOT NULL, PRIMARY KEY (id,expense_hash) ON CONFLICT REPLACE)");
            }
            if (oldVersion < 30 && oldVersion >= 28) {
                Log.e(TAG, "===================================>DBHelper30");
                db.execSQL("ALTER TABLE tbl_place ADD COLUMN whitelisted BOOLEAN DEFAULT 0");
            }
            if(oldVersion < 31){
                db.execSQL("ALTER TABLE tbl_resources ADD COLUMN org_id INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE tbl_resources ADD COLUMN user_id INTEGER DEFAULT 0");
            }
        }catch (Exception e){
            // Statements that ran before the failing one stay applied, so the schema is wiped
            // instead of being left half-upgraded.
            e.printStackTrace();
            dropAllTables(db);
            onCreate(db);
        }

    }
    public static void dropAllTables(SQLiteDatabase db) {
        Log.d(TAG, "dropAllTables: ");
        // Names are gathered first and dropped only after the cursor closes, so no table is
        // dropped while sqlite_master is still being read.
        ArrayList<String> tableNames = new ArrayList<>();
        String selectQuery = "SELECT * FROM sqlite_master WHERE type='table';";
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String tablename = cursor.getString(cursor.getColumnIndex("name"));
            if (!tablename.equals("android_metadata") && !tablename.equals("sqlite_sequence")){
                tableNames.add(tablename);
            }
            cursor.moveToNext();
        }
        if(cursor != null && !cursor.isClosed()){
            cursor.close();
        }
        for (String tableName : tableNames) {
            Log.d(TAG, "onUpgrade: drop table"+tableName);
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
    }
}
