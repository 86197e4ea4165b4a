/*
 * Application subclass that prepares process-wide services once at start-up. onCreate first stores
 * the application as a static context that the other methods read. It then checks whether the old
 * database must be backed up and dropped, and installs Crashlytics, an SqlScout server and the
 * custom crash screen. Finally it loads the journey list on a background task and applies the app
 * language. A backup database counts as usable only if it opens and its version lies between 29
 * and SqlDbHelper.version.
 */
package com.zalvebex.declaree.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.ErrorActivity;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.sql_migration.SqlDbHelper;
import com.zalvebex.declaree.util.toastModule.PermantPreferences;
import com.idescout.sql.SqlScoutServer;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Locale;

public class ApplicationController extends Application {
    /**
     * Set in onCreate before anything else runs. The static helpers below depend on it being
     * non-null.
     */
    public static Context mainContext;
    private SqlScoutServer sqlScoutServer;

    public static boolean isBackupDbExists() {
        boolean exists;
        // The backup is looked for as a fixed file name in the root of external storage.
        String backup = Environment.getExternalStorageDirectory().getPath() + "/Declaree_bkp.db";

        File file = new File(backup);
        if (!file.exists()) {
            exists = false;
        } else {
            int dbVersion = getDBVersionFromFile(backup);
            // getDBVersionFromFile returns 0 when the file cannot be opened, which falls outside
            // the accepted range.
            exists = dbVersion >= 29 && dbVersion <= SqlDbHelper.version;
        }
        return exists;
    }

    /**
     * Opens the file read-only and returns its SQLite user version, or 0 on any exception.
     */
    public static int getDBVersionFromFile(String fileName) {
        int version = 0;
        SQLiteDatabase sql;
        try {
            sql = SQLiteDatabase.openDatabase(fileName, null, SQLiteDatabase.OPEN_READONLY);
            version = sql.getVersion();
            sql.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede migrateDatabaseFromSqlLiteToRoom, which reads mainContext.
        mainContext = this;
        migrateDatabaseFromSqlLiteToRoom();

        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build());
        sqlScoutServer = SqlScoutServer.create(this, getPackageName());
        crashCOnfig(true);
        readJourney();
        congigureAppLanguage();
    }

    public static void congigureAppLanguage() {
        try {
            String languageToLoad = "";
            // Before language setup is completed, the device language is lower-cased and mapped to
            // a supported code. After that, the saved app language is used. Any exception is only
            // printed.
            if (!(PermantPreferences.isSetupLanguageCompleted(mainContext))) {
                languageToLoad = Utils.getSupportedLanguageCode(
                        Locale.getDefault().getLanguage().toLowerCase());
                Utils.setLocale(mainContext, languageToLoad);
            } else {
                languageToLoad = PermantPreferences.getAppLanguage(mainContext);
                Utils.setLanguage(mainContext, languageToLoad);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void migrateDatabaseFromSqlLiteToRoom() {
        // The existing database is backed up and dropped only when no usable backup exists and the
        // migration flag is not yet set.
        if (!isBackupDbExists() && !Preferences.isMigrationCompleted(mainContext)) {
            FileUtils.backupAndDropExistingDb(mainContext);
        }
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    private void crashCOnfig(boolean enabled) {
        // Crashes are shown in ErrorActivity with details and a restart button that opens
        // SplashActivity. Crashes less than 2000 ms apart are treated specially by the library.
        CaocConfig.Builder.create().backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM).enabled(enabled)
                .showErrorDetails(true).showRestartButton(true).logErrorOnRestart(true)
                .trackActivities(true).minTimeBetweenCrashesMs(2000).errorDrawable(R.mipmap.app_icon).restartActivity(SplashActivity.class)
                .errorActivity(ErrorActivity.class).eventListener(null).apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before other code loads
        // classes.
        MultiDex.install(this);
    }

    /**
     * Reads the journey list on a background thread through a new repository built on mainContext.
     * The result is discarded.
     */
    static class JourneyAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            DeclareeRepo declareeRepo = new DeclareeRepo(mainContext);
            declareeRepo.getJourneyRepo().getJourneyList();
            return null;
        }
    }

    public static void readJourney() {
        JourneyAsync journey = new JourneyAsync();
        journey.execute();
    }

}
