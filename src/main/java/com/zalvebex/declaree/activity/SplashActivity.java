/*
 * Launch screen that prepares the app and then sends the user on to the main screen or to login. A
 * background thread loads the repository, applies the app language and starts crash reporting. It
 * then hands back to the UI thread, which installs the security provider and runs a migration that
 * copies rows from a legacy SQLite store into the repositories. Migration progress reaches the
 * progress text as UpdateStatus events over EventBus while the activity is between onStart and
 * onStop. initialiseApp then checks for an upgrade, makes sure a server is selected, and either
 * fetches configuration (finishing in configCompleted) or moves straight on.
 */
package com.zalvebex.declaree.activity;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.espresso.IdlingResource;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.sql_migration.SqlController;
import com.zalvebex.declaree.db_room.sql_migration.SqlDbHelper;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Allowance;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IdlingResourceTwo;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.SimpleIdlingResource;
import com.zalvebex.declaree.util.Utils;
import com.zalvebex.declaree.util.toastModule.PermantPreferences;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single screen that owns the whole startup sequence; it also serves as the click listener for the
 * login button and as the callback target for configuration loading.
 */
public class SplashActivity extends DeclareeAppCompactActivity implements View.OnClickListener, ConfigCallBack {

    /**
     * Snapshot of the stored login flag, taken on the startup thread. It gates the migration,
     * decides between the main screen and the login flow, and controls whether the login button is
     * shown.
     */
    private boolean isLogin = false;
    /**
     * Assigned on the startup thread before DataMigration is started, so appUpdateChecks can use
     * it by the time initialiseApp runs.
     */
    private DeclareeRepo declareeRepo;
    private Context context;
    private ImageView splash_logo;
    private TextView textProgress;
    private ProgressBar progressBar;
    /**
     * Created at the start of initialiseApp with this activity as its callback, so a finished
     * configuration load arrives in configCompleted.
     */
    private InitializingConfigData callConfig;
    private String TAG = getClass().getSimpleName();
    /**
     * Lazily created on the first call to getIdlingResource; the same instance is returned
     * afterwards.
     */
    private SimpleIdlingResource mIdlingResource;
    private IdlingResourceTwo mIdlingResource2;
    /**
     * Set to true only by appUpdateChecks when the installed version code is higher than the
     * stored one; the deferred navigation runnable reads it to decide whether to refresh
     * configuration first.
     */
    private boolean doCallConfig = false;

    public IdlingResource getIdlingResource() {
        if (mIdlingResource == null) {
            mIdlingResource = new SimpleIdlingResource();
        }
        return mIdlingResource;
    }

    public IdlingResourceTwo getIdlingResource2() {
        if (mIdlingResource2 == null) {
            mIdlingResource2 = new IdlingResourceTwo();
        }
        return mIdlingResource2;
    }

    /**
     * Both buttons only dismiss the dialog. The later setCancelable(false) overrides the earlier
     * true, so back presses and outside touches do not close it.
     */
    private void showWarningDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.app_icon_notification);
        builder.setMessage(message);
        builder.setTitle(R.string.error);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Reads each legacy table through SqlController and writes every row into the matching
     * repository with its insert-or-replace or insert-or-update call. Tables are copied in a fixed
     * order: users with their organizations, compensation types, custom field options, custom
     * fields, advances, journeys, allowances, reports, time sheets, expenses and local settings.
     * It runs on the DataMigration background thread. A progress event is posted once per row, but
     * the text carries the table's total size rather than a position: with 3 users, "Restoring
     * Users(3)" is posted three times.
     */
    public void restoreUnsyncData() {
        DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
        SqlController sqlController = new SqlController();
        // A single readable handle from the helper singleton, built with the repository's context,
        // serves every read below; it is closed at the end.
        SQLiteDatabase database = SqlDbHelper.getInstance(DeclareeRepo.mContext).getReadableDatabase();
        ArrayList<User> userArrayList = sqlController.getAllUsers(database);
        for (User user : userArrayList) {
            declareeRepo.getUserRepo().insertOrReplaceUser(user);
            try {
                // Each post is wrapped in its own try, so a failing event delivery cannot stop the
                // copy.
                EventBus.getDefault().post(new UpdateStatus("Restoring Users(" + userArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Organizations are read per user id and stored with that id, which links each one to
            // the user being restored.
            ArrayList<Organization> organizationArrayList = sqlController.getAllOrganization(database, user.getId());
            // orgSize stays 0 when the query returns null; otherwise it is the list size shown in
            // each progress message.
            int orgSize = 0;
            if (organizationArrayList != null) {
                orgSize = organizationArrayList.size();
            }
            for (Organization organization : organizationArrayList) {
                declareeRepo.getOrganizationRepo().insertOrReplaceOrganization(organization, user.getId());
                try {
                    EventBus.getDefault().post(new UpdateStatus("Restoring " + user.getFirst_name() + ": Organization(" + orgSize + ")"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        ArrayList<CompensationType> compensationTypeArrayList = new ArrayList<>();

        // Compensation types are read with an explicit query string, unlike the other tables,
        // which use dedicated reader methods.
        compensationTypeArrayList.addAll(sqlController.getCompensationTypes(database, "SELECT * FROM tbl_compensation"));
        for (CompensationType compensationType : compensationTypeArrayList) {
            declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(compensationType);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring CompensationType (" + compensationTypeArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<CustomFieldOptions> customFieldOptionsArrayList = new ArrayList<>();
        customFieldOptionsArrayList.addAll(sqlController.getCustomFieldOptions(database));
        for (CustomFieldOptions customFieldOptions : customFieldOptionsArrayList) {
            // Options are copied before the custom fields and each is stored under its own field
            // id.
            declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(customFieldOptions, customFieldOptions.getFieldId());
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring CustomFields (" + customFieldOptionsArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<CustomField> customFieldArrayList = new ArrayList<>();
        customFieldArrayList.addAll(sqlController.getCustomFields(database));
        for (CustomField customField : customFieldArrayList) {
            declareeRepo.getCustomFieldRepo().insertOrReplaceCustomFields(customField);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring CustomFields (" + customFieldArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Advances> advancesArrayList = new ArrayList<>();
        advancesArrayList.addAll(sqlController.getAllAdvances(database));
        for (Advances advances : advancesArrayList) {
            // Each advance keeps the flag it carried in the legacy store.
            declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advances, advances.getFlag());
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Advances (" + advancesArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        journeyArrayList.addAll(sqlController.getAllJourney(database));
        for (Journey journey : journeyArrayList) {
            declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Journey (" + journeyArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Allowance> allowanceArrayList = new ArrayList<>();
        allowanceArrayList.addAll(sqlController.getAllowances(database));
        for (Allowance allowance : allowanceArrayList) {
            declareeRepo.getAllowanceRepo().insertOrReplace(allowance);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Allowances (" + allowanceArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Report> reportArrayList = new ArrayList<>();
        reportArrayList.addAll(sqlController.getReports(database));
        for (Report report : reportArrayList) {
            // Reports keep their legacy push flag and are stored with the FROM_REPORT source.
            declareeRepo.getReportRepo().insertOrUpdate(report, report.getPush_flag(), Constants.FROM_REPORT);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Reports (" + reportArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Report> timeSheetArrayList = new ArrayList<>();
        timeSheetArrayList.addAll(sqlController.getTimeSheet(database));
        for (Report report : timeSheetArrayList) {
            // Time sheets go through the same report repository call, with the same FROM_REPORT
            // source, as the reports above; only the source query differs.
            declareeRepo.getReportRepo().insertOrUpdate(report, report.getPush_flag(), Constants.FROM_REPORT);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring TimeSheets (" + timeSheetArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        // Expenses are read with the repository context rather than the open database handle.
        expenseArrayList.addAll(sqlController.getExpenseLocalData(DeclareeRepo.mContext));
        for (Expense expense : expenseArrayList) {
            declareeRepo.getExpenseRepo().insertOrUpdate(expense, expense.getPull_flag());
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Expenses (" + expenseArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<LocalSetting> localSettingArrayList = new ArrayList<>();
        localSettingArrayList.addAll(sqlController.getLocalSettingData(database));
        for (LocalSetting localSetting : localSettingArrayList) {
            declareeRepo.getSettingLocalRepo().insertOrUpdate(localSetting);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Local Settings (" + localSettingArrayList.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The close is guarded so an exception here stays local and does not reach the catch in
        // doInBackground, which would mark the migration as not completed.
        try {
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the views, picks the splash logo and starts the startup thread; DataMigration and
     * everything after it are triggered from that thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Hides the status bar while the splash screen is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;

        splash_logo = findViewById(R.id.img_logo);
        textProgress = findViewById(R.id.textProgress);
        progressBar = findViewById(R.id.progressBar);
        // The corporate identity of the currently selected organization decides which logo is
        // shown.
        CorporateIdentity corporateIdentity = Utils.getCorporateIdentity(Preferences.getSelectedOrganization(context), context);
        // The bundled logo is used when there is no identity, or when its app icon name is null or
        // empty.
        if (corporateIdentity == null || corporateIdentity.getAppIcon() == null || corporateIdentity.getAppIcon().equals("")) {
            splash_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_splash));
        } else {
            String icon = corporateIdentity.getAppIcon();
            try {
                // Loads a remote PNG named after the icon value. The bundled logo is shown while
                // it loads and if it fails.
                Glide.with(SplashActivity.this)
                        .load("https://ios.corporate.example/logos/" + icon + ".png")
                        .placeholder(R.drawable.logo_splash)
                        .fitCenter()
                        .error(R.drawable.logo_splash)
                        .into(splash_logo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Do the startup work off the main thread, then continue on the UI thread
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The repository must exist before DataMigration runs, because restoreUnsyncData
                // and appUpdateChecks both use it.
                declareeRepo = DeclareeRepo.getInstance();
                // Applies the language before any UI text from later steps is shown.
                congigureAppLanguage(context);

                isLogin = Preferences.getIsUserLogIn(context);
                // Fabric is initialised with Crashlytics before the log calls that follow.
                Fabric.with(context, new Crashlytics());
                Crashlytics.log(TAG);
                try {
                    Utils.sendCrashlyticsLogUserDeviceDetails("SplashActivity");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dialogs and AsyncTask.execute need the main thread, so the rest of startup moves
                // back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Updates the security provider through Google Play Services. Every
                            // failure only shows a warning dialog, and the migration below is
                            // started regardless.
                            ProviderInstaller.installIfNeeded(context);
                        } catch (GooglePlayServicesRepairableException e) {
                            // Thrown when Google Play Services is not installed, up-to-date, or enabled
                            showWarningDialog(context.getString(R.string.upd_play_serv));
                        } catch (GooglePlayServicesNotAvailableException e) {
                            showWarningDialog(context.getString(R.string.unab_conn) + " " + context.getString(R.string.plz_inst_play_serv));
                        } catch (Exception e) {
                            showWarningDialog(context.getString(R.string.unab_conn));
                        }
                        // DataMigration shows the progress bar, restores data in the background
                        // and then calls initialiseApp.
                        new DataMigration().execute();
                    }
                });
            }
        };
        // A plain thread is used; it ends once the UI runnable has been queued.
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * On first setup, the device language code is lowercased and mapped through
     * getSupportedLanguageCode, then applied with setLocale. After setup has completed, the stored
     * app language is applied instead. Exceptions are swallowed, so startup continues with the
     * current locale.
     */
    private void congigureAppLanguage(Context context) {
        try {
            if (!PermantPreferences.isSetupLanguageCompleted(context)) {
                String shorterLanguageCode = Locale.getDefault().getLanguage().toLowerCase();
                String languageCode = Utils.getSupportedLanguageCode(shorterLanguageCode);
                Utils.setLocale(context, languageCode);
            } else {
                Utils.setLanguage(context, PermantPreferences.getAppLanguage(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and handle the progress bar; only
     * doInBackground touches the legacy data.
     */
    class DataMigration extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The restore runs only when the migration flag is unset, the user is logged in
                // and a backup database exists. Without a backup the flag stays unset, so the same
                // check repeats on the next launch.
                if (!Preferences.isMigrationCompleted(context) && isLogin) {
                    if (ApplicationController.isBackupDbExists()) {
                        restoreUnsyncData();
                        // The flag is set only after restoreUnsyncData returns without throwing.
                        Preferences.setMigrationCompleted(context, true);
                        Crashlytics.log("DATA MIGRATION PASSED");
                        try {
                            Answers.getInstance().logCustom(new CustomEvent("RoomMigrated")
                                    .putCustomAttribute("User Id : ", Preferences.getCurrentUser(context)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // After a successful restore, a backup file in the external storage root
                        // is deleted if it is present.
                        String OUTPUT_FILE2 = Environment.getExternalStorageDirectory().getPath() + "/Declaree_bkp.db";
                        File file = new File(OUTPUT_FILE2);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception leaves the flag false, so the next launch attempts the migration
                // again.
                Preferences.setMigrationCompleted(context, false);
                Crashlytics.log("DATA MIGRATION ISSUE");
                Crashlytics.logException(e);
                try {
                    Answers.getInstance().logCustom(new CustomEvent("MigrationFail")
                            .putCustomAttribute("User Id : ", Preferences.getCurrentUser(context)));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the progress bar before initialiseApp decides where to navigate.
            progressBar.setVisibility(View.GONE);
            initialiseApp();
        }
    }

    /**
     * Runs on the main thread after the migration. The order is: create the config helper, check
     * for an upgrade, settle the server choice, prepare the login button and folders, then either
     * start a configuration fetch or post the navigation.
     */
    private void initialiseApp() {
        // Created first, because handelOnSettingNull, the posted runnable and handleSSOIntent all
        // call callConfig on it.
        callConfig = new InitializingConfigData(this.context, this);

        try {
            // An exception in the upgrade check is logged, and startup continues.
            appUpdateChecks();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // To log in for very first time
        if (!Preferences.getIsFirstLogin(this.context)
                && (Preferences.getServerSelected(this.context) == null || Preferences.getServerSelected(this.context).equals(""))) {

            // When the first-login flag is unset and no server is stored, a logged-in user gets
            // the first entry of servers_url at index 0; otherwise only the first-login flag is
            // set to true.
            if (Preferences.getIsUserLogIn(this.context)) {
                Utils.serverNumber = 0;
                Preferences.setServerSelected(this.context, this.context.getResources().getStringArray(R.array.servers_url)[0]);
                Preferences.setServerNumber(this.context, 0);
            } else {
                Preferences.setIsFirstLogin(this.context, true);
            }
        }
        // If no server has been selected, use the default one
        if (Preferences.getServerSelected(this.context) == null || Preferences.getServerSelected(this.context).equals("")) {
            // Covers every remaining case with no server or an empty one; example: a stored ""
            // becomes servers_url[0] and number 0.
            Utils.serverNumber = 0;
            Preferences.setServerSelected(this.context, this.context.getResources().getStringArray(R.array.servers_url)[0]);
            Preferences.setServerNumber(this.context, 0);
        }

        try {
            // The static Utils.serverNumber mirrors the stored number; if reading it throws, both
            // are reset to 0.
            Utils.serverNumber = Preferences.getServerNumber(this.context);
        } catch (Exception e) {
            e.printStackTrace();
            Preferences.setServerNumber(this.context, 0);
            Utils.serverNumber = 0;
        }

        Button logIn = findViewById(R.id.btn_logIn);
        logIn.setOnClickListener(this);
        // The button becomes visible only for a logged-out user on the SSO flavour; in every other
        // case it keeps the visibility set in the layout.
        if (!isLogin && Utils.isSsoFlavour()) {
            logIn.setVisibility(View.VISIBLE);
        }
        // Runs after appUpdateChecks, so a thumbnail folder deleted during an upgrade is created
        // again here.
        createFolder();
        // Call Config only if Setting Null
        if (handelOnSettingNull()) {
            // Reached only when handelOnSettingNull returns true. When it returns false, a
            // configuration load is already running and configCompleted will do the navigation.
            final Context context = this;
            // Posting defers navigation until the current main-thread message, here onPostExecute,
            // has finished.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (isLogin) {
                        Log.d(TAG, "run: islogin true");
                        // Configuration is refreshed only after a version upgrade and only when
                        // online; MainActivity is started right after, without waiting for the
                        // result.
                        if (doCallConfig) {
                            if (NetworkUtils.isOnline(context)) {
                                Utils.crashlyticsLog("call config setting not null ");
                                callConfig.callConfig();
                            }
                        }
                        try {
                            Crashlytics.log(TAG + " isLogin = " + isLogin + "->" +
                                    Utils.getUserMail(context));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (!Utils.isSsoFlavour()) {
                        logInClick();
                        finish();
                    }
                }
            });
        }
        // Created on every launch; creating a channel that already exists with the same id does
        // not reset a user's importance setting.
        createNotificationChannel();
        // Requests the Firebase instance id; the listener is tied to this activity, so it is
        // removed when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
            }
        });
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id and name are both "IMP", with default importance.
            CharSequence name = "IMP";
            String description = "Major notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("IMP", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Compares the installed version code with the stored one. Example: stored 0 and installed 120
     * is treated as a fresh install: 120 is stored and doCallConfig is set, with no upgrade work.
     * Stored 118 and installed 120 runs the upgrade branch. An equal or lower code is simply
     * stored.
     */
    private void appUpdateChecks() {
        int currentAppVersion = checkAppVersionFromPackage();
        int old = Preferences.getAppVersion(context);
        Utils.crashlyticsLog("appUpdateChecks: currentAppVersion ->" + currentAppVersion + "  old->" + old);
        Log.d(TAG, "appUpdateChecks: " + currentAppVersion + " old == " + old);
        if (currentAppVersion > old) {
            Preferences.setAppVersion(context, currentAppVersion);
            doCallConfig = true;
            if (old != 0) {
                try {
                    // The progress dialog is launched with the application context and is closed
                    // later by DialogUtils.exitProgress in configCompleted or handleSSOIntent.
                    DialogUtils.launchProgressWithTitle(getApplicationContext(), getString(R.string.Loading), getString(R.string.updating));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.crashlyticsLog("App Update Progress started");
                // For one specific device model, the custom camera is enabled only when total RAM
                // lies strictly between RAM_MIN and RAM_MAX, and the toast mentions it.
                if (Build.MODEL.equals("ONEPLUS A6010")) {
                    if (Utils.getTotalRAM() > Constants.RAM_MIN && Utils.getTotalRAM() < Constants.RAM_MAX) {
                        Preferences.setCustom_camera(getApplicationContext(), 1);
                        Utils.showToastMsgShort(getApplicationContext(), getString(R.string.app_updated) + " : " + getString(R.string.cus_cam_ena));
                    } else {
                        Utils.showToastMsgShort(getApplicationContext(), getString(R.string.app_updated));
                    }
                } else {
                    Utils.showToastMsgShort(getApplicationContext(), getString(R.string.app_updated));
                }
                try {
                    // Deletes the cached thumbnail folder under external storage; createFolder
                    // recreates it later in initialiseApp.
                    File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree" + "/Thumbnail");
                    MainActivity.deleteDir(directory);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Update UserId and OrganizationId to new Format in Resource Table
                declareeRepo.getResourceRepo().updateUserAndOgId(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
                // Clearing Old Format of Data
                declareeRepo.getGroupMappingRepo().clearAllGroupMapping();
                // Getting new Format of Data
                MainActivity.reportServiceCallCount = 1;
                // Both static MainActivity counters are set to 1 together with the group-mapping
                // reset above.
                MainActivity.expenseServiceCallCount = 1;

            } else {
                // On a fresh install the same device and RAM rule enables the custom camera, but
                // no toast is shown.
                if (Build.MODEL.equals("ONEPLUS A6010") && Utils.getTotalRAM() > Constants.RAM_MIN && Utils.getTotalRAM() < Constants.RAM_MAX) {
                    Preferences.setCustom_camera(context, 1);
                }
            }
        } else {
            // A lower installed code is also stored, so after a downgrade a later higher code
            // counts as an upgrade again.
            Preferences.setAppVersion(context, currentAppVersion);
        }
    }

    /**
     * Reads versionCode from the package manager. If the package lookup fails it returns 0, which
     * is never greater than the stored value, so no upgrade work runs.
     */
    private int checkAppVersionFromPackage() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Called when the configuration load finishes, either after handelOnSettingNull, the upgrade
     * refresh or an SSO token. It marks the user as logged in and the migration as completed,
     * closes the progress dialog and opens MainActivity.
     */
    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {
        Preferences.setIsUserLogIn(context, true);
        Preferences.setMigrationCompleted(context, true);
        // The original user is recorded only if none is stored yet (a value of 0 or below), so
        // later account switches keep the first user.
        if (Preferences.getOriginalUser(context) <= 0) {
            Preferences.setOriginalUser(this.context, Preferences.getCurrentUser(context));
        }
        try {
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every earlier activity, so back does not
        // return to the splash or login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // The fallback starts MainActivity from the application context without flags. If that
            // also throws, the whole application is restarted.
            try {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Crashlytics.logException(e1);
                IntentUtil.restartApplication(getApplicationContext());
            }
        }
        finish();
    }

    /**
     * Creates the app folder with its Thumbnail and Download subfolders under external storage.
     * mkdirs also creates the missing parent, and it simply returns false when a folder already
     * exists.
     */
    private void createFolder() {
        String stringPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File directory = new File(stringPath, "Declaree");
        File file = new File(directory.getAbsolutePath(), "Thumbnail");
        file.mkdirs();
        File fileToDownload = new File(directory.getAbsolutePath(), "Download");
        fileToDownload.mkdirs();

    }

    /**
     * The sentinel "notSSO" from getUrlForSSOBuild selects the in-app login, which carries the
     * ssoForget extra over from the intent that opened this screen.
     */
    private void logInClick() {
        String url = Utils.getUrlForSSOBuild();
        if (url.equals("notSSO")) {
            Utils.crashlyticsLog(" notSSO moving to login page");
            boolean isSsoForget = getIntent().getBooleanExtra("ssoForget", false);
            Intent intent1 = new Intent(this, LogInActivity.class);
            if (isSsoForget) {
                intent1.putExtra("ssoForget", true);
            }
            startActivity(intent1);
        } else {
            Utils.crashlyticsLog(" SSO moving to login page ");
            // For SSO, LogInActivity is started before the browser intent, so it sits under the
            // opened URL; this screen then finishes.
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse(url));

            startActivity(new Intent(SplashActivity.this, LogInActivity.class));
            startActivity(intent1);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The login button is the only view given this listener.
        logInClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to this already running instance are passed to the SSO token handler.
        handleSSOIntent(intent);
    }

    /**
     * Check whether setting has been saved in local db and if not call config
     */
    private boolean handelOnSettingNull() {
        // Returns false only when the user is logged in and no setting is stored locally; in that
        // case it shows a progress dialog and starts a configuration load. A return of true lets
        // initialiseApp continue to navigation.
        if (Preferences.getIsUserLogIn(context)) {
            if (Helper.getSetting(context, true) == null) {
                DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), getString(R.string.config));
                callConfig.callConfig();
                Utils.crashlyticsLog("settings null call config loading");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void handleSSOIntent(Intent intent) {
        // A non-empty token query parameter is stored as "Bearer " plus the token (for example, a
        // token of abc gives "Bearer abc"), and configuration is loaded with it. An empty token
        // closes the progress dialog and shows a connection toast; an intent without data shows a
        // token error instead.
        Uri data = intent.getData();
        if (data != null) {
            String token = data.getQueryParameter("token");
            if (!TextUtils.isEmpty(token)) {
                DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), "SSO");
                Preferences.setUserAuthorization(context, "Bearer " + token);
                callConfig.callConfig();
            } else {
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.showToastMsgShort(context, R.string.cant_connect_to_serve);
            }
        } else {
            try {
                Utils.showToastMsgShort(context, getString(R.string.tok_err));
                DialogUtils.exitProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered on the main thread, which the TextView update requires; the empty-string
     * concatenation turns a null message into the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStatus event) {
        try {
            textProgress.setText("" + event.getUpdateString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Registered in onStart and unregistered in onStop, so progress events posted while
            // the screen is stopped are not delivered to it.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds one progress message; restoreUnsyncData creates these and onMessageEvent displays
     * them.
     */
    class UpdateStatus {
        String updateString;

        public UpdateStatus(String updateString) {
            this.updateString = updateString;
        }

        public String getUpdateString() {
            return updateString;
        }
    }
}
