/*
 * Hosts the expense, report and time sheet list fragments under a bottom navigation bar, next to a
 * drawer that lists the current user's organizations and the users that can be switched to.
 * onCreate loads the stored settings and user through Helper, applies the organization's corporate
 * identity colors, and fills the drawer through two AsyncTasks. It can also import a PDF shared
 * from another app as a new expense. Switching organization or user writes the new selection to
 * Preferences and restarts this activity, so the screen is rebuilt from that stored state. Theme
 * colors, role flags and list reload counters are kept in public static fields for other screens.
 * Config reloads started through InitializingConfigData come back in configCompleted, and logout
 * asks for confirmation while unsynced expenses or reports remain.
 */
package com.zalvebex.declaree.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.fragments.ReportListFragment;
import com.zalvebex.declaree.fragments.TimeSheetListFragment;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.OrgDataLoadingCompleted;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.RecentTagResponse;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.WebReport;
import com.zalvebex.declaree.sync.FetchCustomFields;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.MyReceiver;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import fr.tkeunebr.gravatar.Gravatar;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen of the application: navigation drawer with organizations and switchable users,
 * and the bottom navigation for expenses, reports and time sheets.
 */

public class MainActivity extends DeclareeAppCompactActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        ConfigCallBack,
 GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {
    /**
     * Log tag built from the class's simple name.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Static so that the static showSyncMessageDialog can start a config load; it is replaced with
     * a new instance each time onCreate runs.
     */
    static InitializingConfigData callConfig;
    /**
     * Theme colors start at zero, are set from color resources in onCreate, and are then
     * overridden by changeTheme from the organization's corporate identity.
     */
    public static int colorPrimary = 0, colorSecondary = 0;
    public static int mainTintColor = 0;
    public static int app_side_menu_color = 0;
    /**
     * Corporate identity of the selected organization; replaced in onCreate and again just before
     * the activity restarts after an organization or user switch.
     */
    public static CorporateIdentity corporateIdentity = new CorporateIdentity();
    /**
     * Argument the header click handlers pass to showUsers, which flips it on each call. From
     * false, a click shows the user list and sets it true, and the next click hides the list and
     * sets it false. Being static, it keeps its value across restarts of the activity.
     */
    private static boolean show_user = false;
    /**
     * Role and module flags computed in settingModuleChanges. The role flags are only rewritten
     * when the user and its roles are present; otherwise they keep their previous static values.
     */
    public static boolean inappapproval = false;
    public static boolean adminUser = false;
    public static boolean finalApprover = false;
    public static boolean managerUser = false;
    /**
     * Static so a second passcode dialog is not built while one is still showing.
     */
    private static MaterialStyledDialog materialDialog;
    private DeclareeApi api;
    private Context context;
    /**
     * Tab flags that record which list is shown. The bottom-bar handlers skip selectTab when their
     * flag is already set, so a fragment is only added when the selected tab changes.
     */
    public boolean expense, report;
    private boolean timesheet;
    private LinearLayout ll_footer;
    private Toolbar toolbar;
    private LinearLayout nav_head;
    private View nav_border;
    private RelativeLayout mRlChangeUser;
    private ImageView img_show_user, img_profile, iv_drawer_icon;
    private TextView tv_userName, tv_userMail;
    private LinearLayout ll_userHolder;
    private NavigationView navigationView;
    private FrameLayout main_container;
    ProgressBar progressBar;
    private DrawerLayout drawerLayout;
    private User user;
    private ArrayList<SettingsModule> settingModuleArrayList;

    /**
     * Raw list of HashMap entries built by LoadOrganizationDataFromDatabase. Each entry holds
     * "name", "id" and the organization id mapped to its Organization object.
     */
    private ArrayList organizationList;
    private HomeWatcher mHomeWatcher;
    private MyReceiver myReceiver = null;

    /**
     * Set only when an expense list fragment is created. It is told when organization data has
     * been reloaded from the database.
     */
    OrgDataLoadingCompleted orgDataLoadingCompleted;


    /**
     * Organizations of the current user, loaded in the background task and read by the
     * organization click handler to find the selected organization's name.
     */
    public static ArrayList<Organization> organizationArrayList;
    public Settings settings;
    DeclareeRepo declareeRepo;
    private Organization mOrganization;


    private int nav_head_color = 0;
    BottomNavigationView bottomNavigationView;
    /**
     * Name of the selected organization, stored in lower case by the database task and as-is by
     * the organization click handler.
     */
    private  String  selectedOrganizationName="";

    /**
     * Reset to 1 whenever the lists have to be reloaded from the server.
     */
    public static short timesheetServiceCallCount, reportServiceCallCount, expenseServiceCallCount;
    /**
     * True only when the organization has the "timetracking" module and its settings enable time.
     * Computed in changeTimeSheetTab and read when deciding footer and tab visibility.
     */
    private boolean isTimeAllowed = false;
    /**
     * Set while the passcode dialog is shown and cleared by its OK button; it stops
     * showMaterialDialogMessage from opening a second dialog.
     */
    private boolean visible = false;

    @Override
    protected void onDestroy() {
        // The receiver is registered in onCreate. Clearing the field after unregistering keeps a
        // later call from unregistering it twice, which the platform rejects with an exception.
        if (myReceiver!=null){
            unregisterReceiver(myReceiver);
            myReceiver=null;
        }
        super.onDestroy();
    }

    /*
     * EventBus registration: registered in onStart, unregistered in onStop.
     * */


    @Override
    protected void onStart() {
        // register throws if this instance is already registered; the exception is only printed,
        // so onStart continues.
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with onStart, so ProgressEvent messages only reach this
        // activity while it is started.
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mHomeWatcher is obtained in onResume. Its receiver is unregistered here, and any error,
        // such as the receiver not being registered, is ignored.
        try {
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) {
                unregisterReceiver(mHomeWatcher.getReceiver());
            }
        } catch (Exception ignored) {

        }

    }

    /*
     * Initializes the components, variables and data of the main page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        context = this;


        /**
         * DeclareeRepo wraps the operations on the database.
         */
        declareeRepo = declareeRepo.getInstance();


        // Adds the activity name to the crash-report log.
        Crashlytics.log(getClass().getSimpleName());

        try {
            settings = Helper.getSetting(context,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        user = Helper.getUser(context,true);

        // Second attempt after the user is loaded, for when the first call threw or returned null.
        // settings may still be null afterwards, and later code checks for that.
        if(settings == null){
            settings = Helper.getSetting(context,true);
        }




        /*
         * Handles loading the organization configuration
         */

        callConfig = new InitializingConfigData(this, this);

        /*
         * Ties Glide's request lifecycle to this activity.
         */
        try {
           // Ties Glide requests to this activity's lifecycle; any failure here is only printed.
           Glide.with(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts a config load when Helper.shouldSync reports one is due; the result arrives later
        // in configCompleted.
        dailyAutomaticSync();
        /**
         *  Reports crashes to Fabric
         */

        Fabric.with(this, new Crashlytics());
        // Must run before initializeComponents. That method calls changeTimeSheetTab, which reads
        // the setting modules loaded here, and the role flags need the user loaded above.
        settingModuleChanges();
        // Binds the views before the color code and setupData below write to the navigation
        // header.
        initializeComponents();


        /**
         * Default colors, overridden by the corporate identity below.
         */
        nav_head_color = getResources().getColor(R.color.nav_header_color);
        app_side_menu_color = getResources().getColor(R.color.navigation_background);
        colorPrimary = getResources().getColor(R.color.colorPrimary);
        // The secondary color is derived from the primary color resource by Utils.manipulateColor,
        // not read from a resource of its own.
        colorSecondary = Utils.manipulateColor(colorPrimary);
        mainTintColor = getResources().getColor(R.color.colorPrimary);



        // color changes
        corporateIdentity = Utils.getCorporateIdentity(Preferences.getSelectedOrganization(context), context);
        // Without a stored corporate identity, the resource defaults above stay in effect.
        if (corporateIdentity != null) {
            changeTheme(corporateIdentity);
        }
        // Runs after the colors are set, so the status bar follows the current theme colors.
        Utils.changeStatusBarColor(getWindow());

        /**
         * Reset the new advance and new journey flags.
         */
        Utils.POST_NEW_ADVANCE = false;
        Utils.POST_NEW_JOURNEY = false;
        setupData(context);

        // Static reference to this activity, kept in Utils for use elsewhere.
        Utils.context = this;
        // Lets every operation on this thread run without StrictMode reporting it.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());


        // Listens for screen on, screen off and user-present broadcasts; the receiver is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

         myReceiver = new MyReceiver();
        registerReceiver((myReceiver), filter);

        /*
         * Restart the application when no user is logged in.
         */
        if (!Preferences.getIsUserLogIn(getApplicationContext())) {
            // When no user is logged in, the app restarts and the rest of onCreate is skipped. The
            // screen receiver is already registered at this point, and onDestroy still unregisters
            // it.
            IntentUtil.restartApplication(context);
            finish();
            return;
        }


        /**
         * Select the expense tab only on a fresh start, not when the activity is recreated.
         */
        if (savedInstanceState == null) {
            // expense is set false first so the listener triggered by setSelectedItemId passes the
            // !expense check and adds the expense fragment. On recreation the fragment manager
            // keeps the existing fragment.
            expense = false;
            report = true;
            bottomNavigationView.setSelectedItemId(R.id.bottom_menu_expense);
        }

        /**
         * Fall back to the first server when none is selected.
         */

        if (Preferences.getServerSelected(context) == null || Preferences.getServerSelected(context).equals("")) {
            // With no server chosen, the first entry of servers_url is stored both as the selected
            // server and as server number 0.
            Utils.serverNumber = 0;
            Preferences.setServerSelected(context, getResources().getStringArray(R.array.servers_url)[0]);
            Preferences.setServerNumber(context, 0);
        }

        //DeclareeApi  requires context for calling Client Http Call
        api = CustomerHttpClientCall.getApi(context);


        /**
         * Opens the settings page on start when requested.
         */
        if (Utils.startSetting == 1) {
            // Opens the settings screen after 300 ms. Request code SETTING_SYNC makes
            // onActivityResult start a sync when it returns RESULT_OK.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent settingIntent = new Intent(MainActivity.this, Setting.class);
                    startActivityForResult(settingIntent, Constants.SETTING_SYNC);
                }
            }, 300);

        }


        // Importing a shared file needs read, write and camera permission. Otherwise they are
        // requested with code 1, and onRequestPermissionsResult retries the import once the first
        // permission is granted.
        if (Preferences.getIsUserLogIn(context)) {

            /**
             * A shared file is only imported once storage and camera permissions are granted.
             */
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                createExpenseFromExternalFile();
            } else {
                /**
                 *  Runtime permissions are requested from Marshmallow on.
                 */
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        } else {
            Utils.showToastMsgShort(context, getString(R.string.login_bef_crea_exp));
            logout();
        }

        // Runs after the permission check above. On Marshmallow and later it may issue its own
        // storage permission request.
        createDeclareeFolder();

        try {
            /**
             * Zendesk logging is disabled.
             */
            Logger.setLoggable(false);
            // Zendesk setup failures are printed and logged to the crash report, so onCreate still
            // completes.
            initializeZendesk();

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.log("Issue in Zendesk initialization -> " + e.getMessage());
        }

    }

    /**
     * Reads the setting modules of the selected organization. inappapproval becomes true when any
     * module has the key "inappapproval" and false otherwise, including when the list is null. The
     * list is kept for changeTimeSheetTab, which checks the same list for "timetracking".
     */
    private void settingModuleChanges() {
        /*
         * Checks whether in-app approval is enabled for the selected organization
         */
        settingModuleArrayList = declareeRepo.getSettingsModuleRepo().getSettingModules(Preferences.getSelectedOrganization(context));
        inappapproval = false;
        if (settingModuleArrayList != null) {
            for (SettingsModule settingsModule : settingModuleArrayList) {
                if (settingsModule.getKey().equals("inappapproval")) {
                    inappapproval = true;
                    break;
                }
            }
        }

        /*
         * Sets the admin, manager and final approver flags from the roles of the user.
         */
        if (user != null && user.getRoles() != null) {
            // Each role check is independent, so one user can be admin, manager and final approver
            // at once.
            if (Utils.isUserAdmin(user.getRoles())) {
                adminUser = true;
                Log.d(TAG, "onCreate: Admin User");
            } else {
                adminUser = false;
            }
            if (Utils.isUserManager(user.getRoles())) {
                managerUser = true;
                Log.d(TAG, "onCreate: Manager User");
            } else {
                managerUser = false;
            }
            if (Utils.isUserFinalApprover(user.getRoles()))
            {
                finalApprover = true;
                Log.d(TAG, "onCreate: Final Approver User");
            } else {
                finalApprover = false;
            }

        }

    }


    /**
     * Initializes the support SDK from three string resources. When a user is loaded, it also sets
     * an anonymous identity with a name and an email so requests can be matched to that user.
     */
    private void initializeZendesk() {
        ZendeskConfig.INSTANCE.init(getApplicationContext(),
                getString(R.string.com_zendesk_sdk_url),
                getString(R.string.com_zendesk_sdk_identifier),
                getString(R.string.com_zendesk_sdk_clientIdentifier));

        /**
         * The identity lets support agents recognise the user.
         */
        if (user != null) {
            // Both values start empty, so a user without any usable name, or with an id of 0, is
            // sent with an empty name.
            String name = "";
            String email = "";

            /**
             * The name is the user name, full name, first name or id, whichever is present first.
             */
            if (user.getUsername() != null) {
                name = user.getUsername();
            } else if (user.getFullName() != null) {
                name = user.getFullName();
            } else if (user.getFirst_name() != null) {
                name = user.getFirst_name();
            } else if (user.getId() != null && user.getId() != 0L) {
                name = "" + user.getId();
            }

            if (user.getEmail() != null) {
                email = user.getEmail();
            }

            // The "" + prefix turns both values into strings; either can be empty.
            ZendeskConfig.INSTANCE.setIdentity(new AnonymousIdentity.Builder()
                    .withNameIdentifier("" + name)
                    .withEmailIdentifier("" + email)
                    .build());
        }

    }

    /**
     * Creates the Declaree folder and its Download and Thumbnail subfolders on external storage.
     * The order matters: mkdir creates only one level, so the parent must exist before its
     * children.
     */
    private void createDeclareeFolder() {

        // Below Marshmallow, storage permission comes with installation, so the folders are
        // created directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            File mediaStorageDir = new File(Environment
                    .getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
            if (!mediaStorageDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                mediaStorageDir.mkdir();
            }

            File downloadFolder = new File(Environment
                    .getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!downloadFolder.exists()) {
                //noinspection ResultOfMethodCallIgnored
                downloadFolder.mkdir();
            }

            File thumbnailFolder = new File(Environment
                    .getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
            if (!thumbnailFolder.exists()) {
                //noinspection ResultOfMethodCallIgnored
                thumbnailFolder.mkdir();
            }
            Utils.crashlyticsLog("external folder path->" + mediaStorageDir.getAbsolutePath());
        } else {
            // From Marshmallow on, both storage permissions must be granted. Otherwise they are
            // requested, and onRequestPermissionsResult calls this method again when both are
            // granted.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
            } else {
                File mediaStorageDir = new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
                if (!mediaStorageDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    mediaStorageDir.mkdir();
                }

                File downloadFolder = new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
                if (!downloadFolder.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    downloadFolder.mkdir();
                }

                File thumbnailFolder = new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
                if (!thumbnailFolder.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    thumbnailFolder.mkdir();
                }
                Utils.crashlyticsLog("external folder path->" + mediaStorageDir.getAbsolutePath());

            }
        }

    }

    /**
     * Handles a file opened with or shared to the app (ACTION_VIEW or ACTION_SEND).
     * A PDF from a content URI is copied into the download folder and opened as a new expense;
     * file URIs and unnamed content are handed to fetchFileDirectly().
     */
    private void createExpenseFromExternalFile() {
        Intent intent = getIntent();
        Uri uri = null;
        InputStream input = null;
        String pdfPath = null, fName = "", fNameWithExt = "";
        FileOutputStream fileOutput = null;
        try
        {
            // Only VIEW and SEND intents are handled; any other action reaches the outer else and
            // returns without importing anything.
            String action = intent.getAction();
             String extKind = "";
            if(android.content.Intent.ACTION_VIEW.equals(action)||
                    android.content.Intent.ACTION_SEND.equals(action)){
            // For SEND, the file is taken from the first ClipData item on Jelly Bean and later.
            // Below that, uri stays null, fNameWithExt stays null, and fetchFileDirectly reads
            // EXTRA_STREAM instead.
            if (android.content.Intent.ACTION_SEND.equals(action)){
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    ClipData mClipData= intent.getClipData();
                    ClipData.Item mItem=mClipData.getItemAt(0);
                    uri=mItem.getUri();
                }
            }else{
                // For VIEW, the file is the intent's data URI.
                uri = intent.getData();
            }

            String scheme = null;
            if (uri != null) {
                scheme = uri.getScheme();
            }
            // Starts as null so that a missing URI or scheme falls through to fetchFileDirectly
            // below.
            fNameWithExt = null;
            if (scheme != null) {
                // File URIs are not copied; fetchFileDirectly passes the URI itself to the expense
                // screen.
                if (scheme.equals("file")) {
                    fetchFileDirectly();
                    return;
                } else if (scheme.equals("content")) {
                    // For content URIs, the display name is queried first. If the provider returns
                    // no cursor, the DATA column is tried, and a path from it is reduced to its
                    // file name further down.
                    Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null,
                            null, null);
                    if (c != null) {
                        // Only the first row is read. A missing column leaves fNameWithExt null,
                        // which hands the intent to fetchFileDirectly.
                        c.moveToFirst();

                        int displayNameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (displayNameIndex >= 0) {
                            fNameWithExt = c.getString(displayNameIndex);
                        }

                        if (c != null && !c.isClosed()) {
                            c.close();
                        }

                    } else {
                        c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                                null, null, null);
                        // Neither query gave a cursor, so nothing is imported.
                        if (c == null) return;
                        c.moveToFirst();
                        int dataIndex = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                        if (dataIndex >= 0) {
                            fNameWithExt = c.getString(dataIndex);
                        }

                        if (!c.isClosed()) {
                            c.close();
                        }


                    }
                } else {
                    // Schemes other than file and content are not imported.
                    return;
                }

            }


            // When no name could be found, the URI is used directly without copying.
            if (fNameWithExt == null) {
                fetchFileDirectly();
                return;
            } else {
                // getName drops any directories: "/storage/x/receipt.pdf" becomes "receipt.pdf",
                // the last dot is at index 7, so fName is "receipt" and extKind is ".pdf". A name
                // without a dot returns without importing.
                fNameWithExt = new File(fNameWithExt).getName();
                int dot = fNameWithExt.lastIndexOf(".");

                if (dot == -1) {
                    return;
                } else {
                    fName = fNameWithExt.substring(0, dot);
                    extKind = fNameWithExt.substring(dot);
                }
            }

            // The comparison is exact and case-sensitive, so "scan.PDF" is not imported.
            if (extKind.equals(".pdf") ) {
                pdfPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/" + fName + extKind;
                File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
                // The target is resolved to its canonical path, and the copy only goes ahead when
                // that path lies inside the download folder.
                if (!new File(pdfPath).getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                    return;
                }

                fNameWithExt = fName + extKind;
                // The file is streamed from the content resolver into Declaree/Download under its
                // display name. FileOutputStream truncates an existing file of the same name.
                input = getContentResolver().openInputStream(uri);

                fileOutput = new FileOutputStream(pdfPath);
                byte[] buffer = new byte[100096];
                int size;
                if (input != null) {
                    while ((size = input.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, size);
                    }
                }
                fileOutput.close();
                if (input != null) {
                    input.close();
                }
                // noGmail 0 marks the copied-file path; fetchFileDirectly sets it to 1 for URIs
                // passed on without copying.
                Utils.noGmail = 0;
            } else
                return;
            } else {
                return;
            }
        } catch (Exception e) {
            /**
             * Close the streams left open by the failed copy.
             */
            e.printStackTrace();
            try {
                if (input != null)
                    input.close();
            } catch (Exception e1) {
                e.printStackTrace();
            }
            try {
                if (fileOutput != null) {
                    fileOutput.close();
                }
            } catch (Exception e1) {
                e.printStackTrace();
            }
            try {
                if (pdfPath != null) {
                    final File file = new File(pdfPath);
                }
            } catch (Exception e1) {
                e.printStackTrace();
            }
            // After a failed copy, no expense screen is opened.
            return;
        }
        try {

            /**
             * Opens the copied PDF in ExpenseDetailActivity to create an expense from it.
             */
            Intent i = new Intent(context, ExpenseDetailActivity.class);
            // This point is reached only after a successful copy, so pdfPath is set. The expense
            // screen gets create mode, the Access_PDF marker 3000 and the path, and Utils also
            // holds the path as a URI plus the file name.
            i.putExtra("Mode", Constants.CREATE_MODE);
            i.putExtra("Access_PDF", 3000);
            i.putExtra("pdfPath", "" + pdfPath);
            Utils.pdfPath = Uri.parse(pdfPath);
            Utils.strPdfPath = fNameWithExt;
            Gson gson = new Gson();

            startActivity(i);

            try {
                // Logs the current settings as JSON with the import so crash reports show the
                // configuration in use.
                if (Helper.getSettings(context) != null) {
                    Crashlytics.log("Direct pdf sharing intent " + gson.toJson(Helper.getSettings(context)) + " mode == create");
                } else {
                    Crashlytics.log("Direct pdf sharing intent setting null mode == create");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Delegates every touch event to the superclass unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens a new expense from the intent's file without copying it. The intent's data URI takes
     * precedence over EXTRA_STREAM. Each branch needs READ_EXTERNAL_STORAGE and requests it with
     * code 1 when missing. That code reruns createExpenseFromExternalFile, which may come back
     * here.
     */
    public void fetchFileDirectly() {
        Utils.noGmail = 1;
        Intent intent = getIntent();
        // EXTRA_STREAM is read first and replaced below when the intent also carries data.
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

        if (Utils.isObjNotNull(intent.getData())) {
            uri = intent.getData();
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }

            } else {
                // Unlike the copied-PDF path, no pdfPath extra is set; the expense screen gets the
                // URI through Utils.pdfPath.
                final Intent i = new Intent(context, ExpenseDetailActivity.class);
                i.putExtra("Mode", Constants.CREATE_MODE);
                i.putExtra("Access_PDF", 3000);
                Utils.pdfPath = uri;

                Gson gson = new Gson();

                startActivity(i);

                try {
                    if (Helper.getSettings(context) != null) {
                        Crashlytics.log("Direct pdf sharing intent fetchFileDirectly1 " + gson.toJson(Helper.getSettings(context)) + " mode == create");
                    } else {
                        Crashlytics.log("Direct pdf sharing intent fetchFileDirectly1 setting null mode == create");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } else if (Utils.isObjNotNull(uri)) {

            // Same flow as the data-URI branch, for a URI supplied only as EXTRA_STREAM.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            } else {
                final Intent i = new Intent(context, ExpenseDetailActivity.class);
                i.putExtra("Mode", Constants.CREATE_MODE);
                i.putExtra("Access_PDF", 3000);
                Utils.pdfPath = uri;

                Gson gson = new Gson();

                startActivity(i);

                try {
                    if (Helper.getSettings(context) != null) {
                        Crashlytics.log("Direct pdf sharing intent fetchFileDirectly2 " + gson.toJson(Helper.getSettings(context)) + " mode == create");
                    } else {
                        Crashlytics.log("Direct pdf sharing intent fetchFileDirectly2 setting null mode == create");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            // With neither data nor a stream, nothing is opened and only a debug line is logged.
            Log.d(TAG, "onCreate: Data Null");
        }
    }

    /**
     * @param flag page of recent tags to load, 0 or 1.
     *             For organizations with more than 600 tags, the first 15 returned tags get
     *             their recent number (position + 1) stored in the database.
     **/
    private void callRecentTags(int flag) {
        // No request is made while mOrganization is null, since it is first set in
        // configCompleted, or when the organization has 600 tags or fewer.
        if (mOrganization != null && mOrganization.getTags_count() > 600) {
            // The organization is captured when the request is sent, so the results are stored for
            // that organization even if the selection changes before the response arrives.
            final long finalSelectedOrganization = Preferences.getSelectedOrganization(context);
            api.callRecentTag(Preferences.getUserAuthorization(context), finalSelectedOrganization, Preferences.getCurrentUser(context), flag).enqueue(new Callback<RecentTagResponse>() {
                @Override
                public void onResponse(Call<RecentTagResponse> call, Response<RecentTagResponse> response) {
                    // Responses other than HTTP 200 are ignored.
                    if (response.code() == 200) {
                        final long organizationId = finalSelectedOrganization;
                        for (int i = 0; i < response.body().getTags().size(); i++) {
                            // Only the first 15 tags are ranked: positions 0 to 14 get recent
                            // numbers 1 to 15, and the 16th tag ends the loop.
                            if (i < 15) {
                                try {
                                    Tags tags = response.body().getTags().get(i);
                                    // A tag with a null id keeps its old recent number but is
                                    // still passed to updateRecentNumber.
                                    if (Utils.isObjNotNull(tags.getId())) {
                                        tags.setRecentTag(i + 1);
                                    }
                                    /*to update recent number of respective tag */
                                    declareeRepo.getTagsRepo().updateRecentNumber(tags, organizationId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                break;
                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<RecentTagResponse> call, Throwable t) {
                    Log.e(TAG, "onFailure: ", t);
                /*
                 *logging in crashlytics
                 */
                    Crashlytics.logException(t);
                    // Network failures are logged to the crash report and shown to the user as a
                    // proxy error.
                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);

                }
            });
        }

    }

    public void setupData(Context context) {
        // Fills the drawer header with the user's mail, name and avatar before the organization
        // and user lists are loaded.
        setComponentData(user);

        try {
            crashlyticsLog(user);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // get() makes the calling thread wait until each task's background work has finished
            // before the next task starts.
            new LoadOrganizationDataFromDatabase().execute().get();
            new LoadSwitchTargetUserDataFromDatabase().execute().get();

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            // Stores the lock flag "1" before leaving; onResume turns it into Utils.LOCK = 1
            // before opening the lock screen.
            Preferences.setUtilsLock(context, "1");

            super.onBackPressed();
        }
    }

    /**
     *    Deletes a file, or a folder with all its contents recursively.
     *    Returns false as soon as anything could not be deleted.
     */
    public static boolean deleteDir(File dir) {
        // Children are deleted depth-first before their folder, because File.delete only removes
        // empty directories. The first failure stops the walk and returns false, which can leave
        // part of the tree in place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Creates a new expense list fragment each time and registers it as the listener for
     * organization-data reloads.
     */
    private void onExpenseClick() {
        ExpenseFragmentList expenseFragmentList = new ExpenseFragmentList();
        orgDataLoadingCompleted = expenseFragmentList;
        addFragment(expenseFragmentList);

    }

    /**
     * The report fragment is not registered as the organization-data listener.
     */
    private void onReportClick(){

        ReportListFragment reportListFragment = new ReportListFragment();
        addFragment(reportListFragment);

    }

    private void onTimeSheetClicked(){

        TimeSheetListFragment timeSheetListFragment = new TimeSheetListFragment();
        addFragment(timeSheetListFragment);

    }

    /**
     * Replaces whatever fragment is in main_container. commitAllowingStateLoss lets the commit go
     * ahead even after the activity state was saved, at the cost of the change being lost if that
     * state is restored.
     */
    private void addFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction()
                .replace(main_container.getId(), fragment)
                .commitAllowingStateLoss();
    }
    /*
     * Logs out the original user, or switches back to the original user when another user is active.
     * */
    private void onLogoutClick() {

        try{
            // Records a logout analytics event with the current user id; a failure here does not
            // stop the logout.
            Answers.getInstance().logCustom(new CustomEvent("Logout")
                    .putCustomAttribute("User Id : ", "" + Preferences.getCurrentUser(context))
            );
        }catch (Exception e){
            e.printStackTrace();


        }

        // When the current user is the original login, the session ends. Otherwise the app only
        // switches back to the original user.
        if (Preferences.getOriginalUser(context) == Preferences.getCurrentUser(context)) {
            // The logged-in flag is cleared first; logout then runs whether or not the device is
            // online.
            Preferences.setIsUserLogIn(getApplicationContext(), false);
            if (NetworkUtils.isOnline(context)) {
                logout();
            } else {
                logout();
            }

        } else {
            Utils.showToastMsgShort(context, getString(R.string.switching_original));
            /**
             * Switch back to the original user with its default organization and authorization.
             */
            Preferences.setCurrentUser(context, (Preferences.getOriginalUser(context)));
            // The current user is set back first, then the original user's default organization
            // and stored authorization are looked up by that user's id.
            Preferences.setSelectedOrganization(context, (Preferences.getDefaultSelectedOrganization(Preferences.getOriginalUser(context), context)));

            Preferences.setUserAuthorization(context, (Preferences.getUserAuthorization(context, (Preferences.getOriginalUser(context)))));
            // The drawer menu is rebuilt and refilled for the original user, the user list is
            // hidden, and the activity restarts without delay.
            reSetupNavigationAndTabBar();
            setupData(context);

            showUsers(false);
            reloadMainActivity(0);

        }


    }

    /**
     * Logs out only when nothing is waiting to be synced; otherwise a warning dialog lets the user
     * decide.
     */
    private void logout() {
        if (isAllDataSynced()) {
            if (Utils.isSsoFlavour()) {
                // In the SSO flavour the database is cleared before the logout request, and the
                // next screen is the splash screen rather than the login screen.
                Helper.clearAllDataInDataBase(context);
                try {
                    // The logout requests read the authorization from Preferences, so they have to
                    // be enqueued before the preferences are cleared.
                    logoutApiCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Preferences.clearAllPreferences(context);
                // Pending HTTP calls are cancelled after 4 seconds in the SSO branch and after 2
                // seconds in the other, which leaves time for the enqueued logout requests to be
                // sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomerHttpClientCall.cancelAllCalls();
                    }
                }, 4000);
                // Resets the lock flag that onResume can set, so the next screen does not start
                // locked.
                Utils.LOCK = 0;
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            } else {
                try {
                    logoutApiCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.sendLogToServer(context, "Login Logout Details\n\nUser " + Utils.getUserMail(context) + " logged out and has no unsynced expenses");

                Intent intent = new Intent(this, LogInActivity.class);
                // The organization id is read before the preferences are cleared; afterwards it is
                // no longer available. It is then used to reset that organization's passcode flags
                // and passcode.
                long currentSelectedOrganization = Preferences.getSelectedOrganization(context);
                Preferences.clearAllPreferences(context);
                Preferences.setPasscodeActive(context, false, currentSelectedOrganization);
                Preferences.setPasscodeRequired(context, false, currentSelectedOrganization);
                Preferences.setPasscode(context, null, currentSelectedOrganization);

                Helper.clearAllDataInDataBase(context);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomerHttpClientCall.cancelAllCalls();
                    }
                }, 2000);
                Utils.LOCK = 0;
                startActivity(intent);
                finish();
            }
        } else {
            // The counts used in the dialog were stored by the isAllDataSynced call just above.
            showUnsyncDataWarningDialog();
        }
    }

    private void logoutApiCall() {
        // Offline, nothing is sent. Online, two requests go out: unsubscribing this device's push
        // token, then the logout. Their results are ignored.
        if (NetworkUtils.isOnline(context)) {
            api.unsubscribePhone(Preferences.getUserAuthorization(context), new Object(), com.zalvebex.declaree.util.Constants.getDeviceUUID(context),
                    Preferences.getFCMtoken(context)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
            api.logout(Preferences.getUserAuthorization(context)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Counts of pending items from the last isAllDataSynced call, shown in the log sent when the
     * user logs out anyway.
     */
    int mNewExpenseSize = 0;
    int mUpdateExpenseSize = 0;
    int mNewReportSize = 0;
    int mUpdateReportSize = 0;

    /**
     * Counts new and updated expenses and reports waiting to be posted for the selected
     * organization and current user. A query that throws counts as zero. For example, two new
     * expenses and nothing else returns false and stores 2 in mNewExpenseSize.
     */
    private boolean isAllDataSynced() {
        boolean logout = false;

        long currentSelectedOrganization = Preferences.getSelectedOrganization(context);
        long currentUser = Preferences.getCurrentUser(context);
        ArrayList<PostExpense> newExpenses = null;
        ArrayList<PostExpense> updatedExpenses = null;
        ArrayList<WebReport> newReports = null;
        ArrayList<WebReport> updatedReports = null;
        try {
            newExpenses = declareeRepo.getExpenseRepo().getAllExpenseToCreateForPost(currentSelectedOrganization, currentUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            updatedExpenses =declareeRepo.getExpenseRepo().getAllExpenseToUpdateForPost(currentSelectedOrganization, currentUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            newReports = DeclareeRepo.getInstance().getReportRepo().getLocalReportsToPost(currentSelectedOrganization, currentUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            updatedReports = DeclareeRepo.getInstance().getReportRepo().getUpdatedReportsToPost(currentSelectedOrganization, currentUser);
        } catch (Exception e) {
            e.printStackTrace();
        }


        int sizeNewExpense = 0;
        int sizeUpdatedExpense = 0;
        int sizeNewReport = 0;
        int sizeUpdatedReport = 0;

        if (newExpenses != null) {
            sizeNewExpense = newExpenses.size();
        }
        if (updatedExpenses != null) {
            sizeUpdatedExpense = updatedExpenses.size();
        }
        if (newReports != null) {
            sizeNewReport = newReports.size();
        }
        if (updatedReports != null) {
            sizeUpdatedReport = updatedReports.size();
        }


        mNewExpenseSize = sizeNewExpense;
        mUpdateExpenseSize = sizeUpdatedExpense;
        mNewReportSize = sizeNewReport;
        mUpdateReportSize = sizeUpdatedReport;


        // True only when all four counts are zero.
        if (sizeNewExpense == 0 && sizeUpdatedExpense == 0 && sizeNewReport == 0 && sizeUpdatedReport == 0) {
            logout = true;
        }
        return logout;
    }

    /**
     * No closes the dialog without logging out. Yes logs out without the sync check, following the
     * same steps as logout for each flavour. The passcode reset of logout is not done here.
     */
    private void showUnsyncDataWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.drawable.app_icon_notification);
        builder.setMessage(R.string.unsynced_data_dialog);
        builder.setTitle(R.string.unsync_warning_title);

        builder.setCancelable(true);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Sends the pending counts captured by the last isAllDataSynced call to the server
                // log before any data is cleared.
                Utils.sendLogToServer(context, "Login Logout Details\nUser " + Utils.getUserMail(context) + " just logged out while there were \n Expense ->" + mNewExpenseSize +
                        "\nUpdated Expense->" + mUpdateExpenseSize + "\n Reports ->" + mNewReportSize + "\n Updated Report->" + mUpdateReportSize + " unsynced expenses");
                if (Utils.isSsoFlavour()) {
                    try {
                        logoutApiCall();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Preferences.clearAllPreferences(context);
                    Helper.clearAllDataInDataBase(context);
                    Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                    startActivity(intent);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CustomerHttpClientCall.cancelAllCalls();
                        }
                    }, 2000);
                    finish();
                } else {
                    try {
                        logoutApiCall();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Preferences.clearAllPreferences(context);
                    Helper.clearAllDataInDataBase(context);

                    Intent intent = new Intent(MainActivity.this, LogInActivity.class);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CustomerHttpClientCall.cancelAllCalls();
                        }
                    }, 2000);
                    startActivity(intent);
                    finish();
                }
                Helper.clearAllDataInDataBase(context);
            }
        });

        builder.show();
    }

    /*
     * Binds the toolbar, drawer, bottom navigation and navigation header views and sets their listeners.
     */
    private void initializeComponents() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        main_container = (FrameLayout) findViewById(R.id.main_container);

        // The toolbar must be the action bar before the drawer toggle is attached to it.
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle syncs its icon with the drawer's current state and updates it on every open
        // and close.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        // The bottom bar must exist before changeTimeSheetTab at the end of this method shows or
        // hides its items.
        setupBottomNavigationBar();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ll_footer = (LinearLayout) findViewById(R.id.footer);




        // The header views are looked up inside header 0 of the navigation view, not in the
        // activity layout.
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);

        tv_userName = (TextView) headerView.findViewById(R.id.tv_username);
        tv_userMail = (TextView) headerView.findViewById(R.id.tv_mailId);
        img_profile = (ImageView) headerView.findViewById(R.id.profile_image);
        img_show_user = (ImageView) headerView.findViewById(R.id.img_show_user);
        ll_userHolder = (LinearLayout) headerView.findViewById(R.id.ll_userHolder);
        nav_head = (LinearLayout) headerView.findViewById(R.id.nav_head);
        mRlChangeUser = (RelativeLayout) headerView.findViewById(R.id.RlChangeUser);
        iv_drawer_icon = (ImageView) headerView.findViewById(R.id.iv_drawer_icon);
        nav_border = headerView.findViewById(R.id.nav_border);

        img_show_user.setOnClickListener(this);
        mRlChangeUser.setOnClickListener(this);


        // All three counters are set to 1 so every fragment of a new activity instance loads from
        // the server again.
        expenseServiceCallCount = 1;
        reportServiceCallCount = 1;
        timesheetServiceCallCount = 1;

        changeTimeSheetTab();



    }

    /**
     * Each tab item goes to its own handler, and each handler only replaces the fragment when that
     * tab was not already active.
     */
    private void setupBottomNavigationBar(){
        bottomNavigationView = (BottomNavigationView)findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.bottom_menu_expense:
                        onExpenseButtonClick();

                        break;
                    case R.id.bottom_menu_reports:
                        onReportButtonClick();
                        break;
                    case R.id.bottom_menu_timesheet:
                        onTimesheetButtonClick();
                        break;


                }
                // Returning true marks the tapped item as selected.
                return true;
            }
        });
    }


    /**
     * Applies the colors and logo of the organization's corporate identity.
     *
     * @param corporateIdentity the corporate identity of the selected organization
     */
    public void changeTheme(CorporateIdentity corporateIdentity) {

        // Each color string goes through Color.parseColor. An unparsable value throws
        // IllegalArgumentException, which is printed, and the earlier color stays.
        if (corporateIdentity.getAppMainTintColor() != null) {
            try {
                mainTintColor = Color.parseColor(corporateIdentity.getAppMainTintColor());
                // The primary color follows the tint, so the header and toolbar use the
                // organization's tint.
                colorPrimary = mainTintColor;
                nav_head.setBackgroundColor(mainTintColor);
                toolbar.setBackgroundColor(mainTintColor);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



        // Runs after the tint is applied so the status bar picks up the new color.
        Utils.changeStatusBarColor(getWindow());
        if (corporateIdentity.getAppExpenseButtonTextColor() != null) {
            try {
                nav_head_color = Color.parseColor(corporateIdentity.getAppSideMenuTopColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The side-menu color is applied to the change-user row, the user list, the navigation
        // view, its item background and the drawer layout. If parsing fails, the previous color is
        // applied.
        if (corporateIdentity.getAppSideMenuColor() != null) {

            try {
                app_side_menu_color = Color.parseColor(corporateIdentity.getAppSideMenuColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRlChangeUser.setBackgroundColor(app_side_menu_color);
            ll_userHolder.setBackgroundColor(app_side_menu_color);
            navigationView.setBackgroundColor(app_side_menu_color);
            ColorDrawable cd = new ColorDrawable(app_side_menu_color);
            navigationView.setItemBackground(cd);
            drawerLayout.setBackgroundColor(app_side_menu_color);

        }


        // A non-empty icon name is loaded as a remote PNG by Glide, with the sidebar logo as
        // placeholder and error image. Without one, the default logo and default header color are
        // used.
        if (corporateIdentity.getAppIcon() != null && !corporateIdentity.getAppIcon().equals("")) {
            String logo = corporateIdentity.getAppIcon();
            try {
                Glide.with(this)
                        .load("https://ios.expenses.example/logos/" + logo + ".png")
                        .placeholder(R.drawable.sidebar_logo)
                        .error(R.drawable.sidebar_logo)
                        .into(iv_drawer_icon);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            iv_drawer_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.sidebar_logo));
            nav_head.setBackgroundColor(context.getResources().getColor(R.color.nav_header_color));
        }

        // Applied after the logo step, so a configured top color overrides both the tint set above
        // and the default header color from the else branch.
        if (corporateIdentity.getAppSideMenuTopColor() != null && !corporateIdentity.getAppSideMenuTopColor().equals("")) {
            try {
                nav_head.setBackgroundColor(Color.parseColor(corporateIdentity.getAppSideMenuTopColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The border line under the header gets its own color when one is set.
        if (corporateIdentity.getAppSideMenuBorderColor() != null && !corporateIdentity.getAppSideMenuBorderColor().equals("")) {
            try {
                nav_border.setBackgroundColor(Color.parseColor(corporateIdentity.getAppSideMenuBorderColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A null user leaves the header texts and picture unchanged.
     */
    private void setComponentData(User userValue) {
        if (userValue != null) {
            tv_userMail.setText(Utils.getUserMail(userValue));
            tv_userName.setText(userValue.getFullName());

            try {
                setGravator(userValue);
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.log(e.getMessage());
            }

        }
    }


    @Override
    protected void onResume() {
        // Settings are read fresh from the database for the selected organization on each resume.
        long selectedOrganization = Preferences.getSelectedOrganization(context);
        settings = declareeRepo.getSettingRepo().getSettings(selectedOrganization);


        if (settings != null) {
            // When the organization requires a passcode and none is stored for it, the requirement
            // is recorded and the user is asked to set a PIN. When none is required, the flag is
            // cleared.
            if (settings.isPasscode_required()) {
                if (Preferences.getPasscode(context, selectedOrganization) == null) {
                    Preferences.setPasscodeRequired(context, true, selectedOrganization);
                    showMaterialDialogMessage(context, context.getString(R.string.plz_set_pin), context.getString(R.string.set_pin_req_organization));
                }
            } else {
                Preferences.setPasscodeRequired(context, false, selectedOrganization);
            }

        }
        // Resets the back-press counter kept in Utils.
        Utils.BACK_PRESSED = 0;
        // The "1" stored by onBackPressed becomes Utils.LOCK = 1 before the lock screen check
        // runs.
        if (Preferences.getUtilsLock(context) != null) {
            if (Preferences.getUtilsLock(context).equals("1"))
                Utils.LOCK = 1;
        }
        Utils.openLockScreen(MainActivity.this);

        try {
            // The returned watcher replaces the field; its receiver is unregistered in onStop.
            mHomeWatcher = Utils.homeWatcher(MainActivity.this, mHomeWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the lock and home-watcher setup, so that work is done before the superclass
        // resume.
        super.onResume();

        // The regulations item is refreshed on each resume, since the selected organization may
        // have changed.
        setupRegulationNavigationMenu();

        /**
         * After a migration the data has to be synced once. When offline, a dialog asks
         * the user to sync; when online the sync is marked as done.
         */

        if (Preferences.isMigrationCompleted(context) && !Preferences.isSyncAfterMigrationCompleted(context)) {
            // When the device is offline after a migration, a dialog asks the user to sync. When
            // online, the post-migration sync is just marked complete.
            if (!NetworkUtils.isOnline(context)) {
                showSyncMessageDialog(this, context.getResources().getString(R.string.alert_title), context.getResources().getString(R.string.sync_info_message));
            } else {
                Preferences.setSyncAfterMigrationCompleted(context, true);
            }
        }

    }

    /*
     * Shows a non-cancelable dialog; OK starts the configuration sync when online,
     * otherwise a network error is shown and the dialog stays open.
     */
    public static void showSyncMessageDialog(final Context context, final String title, String msg) {

        // The dialog cannot be cancelled and does not close by itself. OK closes it only when
        // online, after marking the post-migration sync done and starting a config load through
        // the static callConfig.
        new MaterialStyledDialog.Builder(context)
                .setTitle(title)
                .setStyle(Style.HEADER_WITH_ICON)
                .setCancelable(false)
                .setIcon(context.getResources().getDrawable(R.mipmap.app_icon))
                .withDarkerOverlay(true)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (NetworkUtils.isOnline(context)) {
                            Preferences.setSyncAfterMigrationCompleted(context, true);
                            callConfig.callConfig();
                            dialog.dismiss();
                        } else {
                            Utils.showToastMsgShort(context, context.getResources().getString(R.string.network_error));
                        }
                    }
                })
                .setPositiveText(R.string.ok)
                .setDescription(msg + "\n\n")
                .withIconAnimation(false)
                .show();
    }


    /**
     * Finds the drawer item whose title matches the regulations string and makes it visible only
     * when regulations are stored for the selected organization. Only the first matching item is
     * changed.
     */
    void setupRegulationNavigationMenu() {
        if (navigationView != null) {
            final Menu menu = navigationView.getMenu();

            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (getString(R.string.nav_regulations).equals(item.getTitle())) {
                    CorporateIdentity regulations = Preferences.getRegulations(context, Preferences.getSelectedOrganization(context));
                    if (regulations != null) {
                        item.setVisible(true);
                    } else {
                        item.setVisible(false);
                    }
                    break;
                }
            }
        }

    }

    /*
     * Both the show-user arrow and the change-user row toggle the user list in the drawer header.
     */
    @Override
    public void onClick(View v) {
        // Both the arrow and the change-user row pass the current show_user value, so either one
        // toggles the user list.
        switch (v.getId()) {
            case R.id.img_show_user:
                Utils.crashlyticsLog("Show user");
                showUsers(show_user);
                break;
            case R.id.RlChangeUser:
                Utils.crashlyticsLog("Change User");
                showUsers(show_user);
                break;

        }
    }

    /*
     * Handlers for the expense, report and time sheet tabs; the fragment is only replaced
     * when another tab was active.
     */
    private void onExpenseButtonClick() {
        // The click is logged to the crash report even when the tab was already active.
        Utils.crashlyticsLog("Expense layout");
        if (!expense)
            selectTab(true, false,false);

    }

    private void onReportButtonClick() {
        Utils.crashlyticsLog("Reports layout");
        if (!report)
            selectTab(false, true,false);
    }

    private void onTimesheetButtonClick(){
        Utils.crashlyticsLog("timesheet layout");
        if (!timesheet)
            selectTab(false,false,true);
    }



    /**
     * Stores the three flags and adds the fragment for the first true one, checked in the order
     * expense, report, time sheet. With all three false, the flags are cleared and no fragment
     * changes.
     */
    private void selectTab(boolean expense, boolean report,  boolean timesheet) {
        this.expense = expense;
        this.report = report;
        this.timesheet = timesheet;

        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;

        if (expense) {
            onExpenseClick();

        } else if (report) {
            onReportClick();
        }else if (timesheet) {
            onTimeSheetClicked();
        }




    }

    /**
     * With false, the user list is shown and the organization group and group3 are hidden. With
     * true, those groups are shown again, the regulations item is refreshed and the user list is
     * hidden. Each call stores the opposite value in show_user.
     */
    private void showUsers(boolean usersShown) {

        navigationView.getMenu().setGroupVisible(R.id.group_organization, usersShown);
        navigationView.getMenu().setGroupVisible(R.id.group3, usersShown);

        // The help item is hidden in the SSO flavour whichever way the list is toggled.
        if (Utils.isSsoFlavour()) {
            navigationView.getMenu().findItem(R.id.nav_help).setVisible(false);
        }
        if (!usersShown) {
            img_show_user.setImageResource(R.drawable.up);
            ll_userHolder.setVisibility(View.VISIBLE);
            MainActivity.show_user = true;
        } else {
            setupRegulationNavigationMenu();
            img_show_user.setImageResource(R.drawable.down);
            ll_userHolder.setVisibility(View.GONE);
            MainActivity.show_user = false;

        }
    }
    /**
     * Shows or hides the footer and the report and time sheet tabs depending on legacy mode
     * and time tracking.
     */

    public void setupReportAndTimesheetTab() {
        settings = Helper.getSettings(context);

        if (settings != null) {
            // In legacy mode the report tab is hidden whenever the footer shows. Without time
            // tracking the footer is hidden completely.
            if (settings.isLegacy_mode()) {
                /**
                 * In legacy mode the footer is only shown when time tracking is allowed, without the report tab.
                 */

                if(isTimeAllowed){
                    ll_footer.setVisibility(View.VISIBLE);
                    toggleBottomMenu(R.id.bottom_menu_reports,false);
                }else{
                    ll_footer.setVisibility(View.GONE);
                }

            } else {
                // Outside legacy mode, the report tab is always shown, and the time sheet tab
                // needs both time enabled in the settings and isTimeAllowed.
                toggleBottomMenu(R.id.bottom_menu_reports,true);

                // If time is not available, only the time sheet item is hidden here; the footer
                // visibility is left as it was.
                if (settings.isTime_enabled() && isTimeAllowed) {
                    ll_footer.setVisibility(View.VISIBLE);
                    toggleBottomMenu(R.id.bottom_menu_timesheet,true);
                }else{
                    toggleBottomMenu(R.id.bottom_menu_timesheet,false);
                }
            }
        }


    }

    /**
     * Shows or hides one bottom-bar item by its menu id.
     */
    private void toggleBottomMenu(int who,  boolean status){
        bottomNavigationView.getMenu().findItem(who).setVisible(status);
    }


    /**
     * Adds a drawer menu item for every organization of the user; selecting one switches the
     * organization and restarts the activity.
     */
    private void addOrganizations(final Menu menu) {

        // Adds one drawer item per organization. The footer logic inside the loop runs once per
        // entry with the same result, so with no organizations the footer is left as it was.
        for (int i = 0; i < organizationList.size(); i++) {
            // Entries come from LoadOrganizationDataFromDatabase; for example, organization 12
            // named "Sales" maps "name" to "Sales" and "id" to 12.
            final HashMap organization = (HashMap) organizationList.get(i);

            /**
             * Set up footer visibility.
             */

            if (settings != null) {
                if (settings.isLegacy_mode()) {
                    if(isTimeAllowed){
                        ll_footer.setVisibility(View.VISIBLE);
                        toggleBottomMenu(R.id.bottom_menu_reports,false);
                    }else{
                        ll_footer.setVisibility(View.GONE);
                    }

                } else {
                    ll_footer.setVisibility(View.VISIBLE);
                }
            }

            setupRegulationNavigationMenu();

            MenuItem menuItem;
            // The id is compared through its string form, so a boxed Long and the stored selection
            // match by value.
            if (Long.parseLong(organization.get("id").toString()) == Preferences.getSelectedOrganization(context)) {
                menuItem = menu.add(R.id.group_organization, 0, 2, (CharSequence) organization.get("name")).setIcon(R.drawable.orgabization).setChecked(true);
                Log.d(TAG, "Selected addOrganizations: " + organization.get("name"));
            } else {
                menuItem = menu.add(R.id.group_organization, 0, 2, (CharSequence) organization.get("name"));
                Log.d(TAG, "addOrganizations: " + organization.get("name"));
            }

            // Selecting an organization stores it, refreshes its data, rebuilds the drawer, and
            // restarts the activity after 3 seconds so the new organization's theme and lists load
            // from scratch.
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The menu is cleared first because it is inflated again and refilled further
                    // down in this handler.
                    menu.clear();
                    Log.d(TAG, "setSelectedOrganization : menu item " + (Long) organization.get("id"));
                    // The new selection is stored first, because the custom-field fetches, the
                    // settings load and the loop below read it.
                    Preferences.setSelectedOrganization(context, (Long) organization.get("id"));

                    // Fetches three kinds of custom fields for the new organization: general,
                    // expense and advance.
                    FetchCustomFields.fetchCustomFieldsFromServerSync(context, (Long) organization.get("id"));
                    FetchCustomFields.fetchExpensesCustomFieldsFromServerSync(context, (Long) organization.get("id"));
                    FetchCustomFields.fetchAdvanceCustomFieldsFromServerSync(context, (Long) organization.get("id"));
                    // Finds the newly selected organization to record its name and recompute the
                    // time sheet tab with its settings.
                    for (int i = 0; i < organizationArrayList.size(); i++) {

                       /**
                        * Remember the name of the newly selected organization.
                        */

                        if (organizationArrayList.get(i).getOrganizationId() == Preferences.getSelectedOrganization(context)) {
                            Helper.getSetting(context,true);
                            selectedOrganizationName = organizationArrayList.get(i).getName();
                            changeTimeSheetTab();

                        }

                    }
                    // The progress dialog is closed by the delayed restart below.
                    DialogUtils.launchProgress(MainActivity.this, getString(R.string.dialog_msg_loading_setting));
                    Helper.getSetting(context,true);

                    /**
                     * Checks if the time sheet tab needs to be shown or not
                     */
                    changeTimeSheetTab();
                    // The registered expense fragment is told that organization data changed.
                    if (orgDataLoadingCompleted != null) {
                        orgDataLoadingCompleted.orgDataLoadedFromDB();
                    }

                    // The drawer is filled again from the menu resource and the organization list.
                    navigationView.inflateMenu(R.menu.activity_main_drawer);
                    addOrganizations(navigationView.getMenu());


                    // All three counters are set to 1 so each list reloads from the server for the
                    // new organization.
                    reportServiceCallCount=1;
                    expenseServiceCallCount=1;
                    timesheetServiceCallCount=1;

                    // expense false lets the next expense selection add a fresh fragment.
                    expense=false;
                    report=true;

                    setupReportAndTimesheetTab();

                    /*
                     * Restart the activity after the progress so the corporate identity of the new organization is applied.
                     */
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DialogUtils.exitProgress();
                                // The static identity is replaced before the restart; the new
                                // instance reads the identity again in onCreate.
                                corporateIdentity = Utils.getCorporateIdentity((long) organization.get("id"), context);
                                if (corporateIdentity != null) {
                                    changeTheme(corporateIdentity);
                                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 3000);

                    // Returning false does not consume the click.
                    return false;
                }
            });
        }

    }

    /**
     * Called when InitializingConfigData finishes a config load started by the daily sync, a
     * settings sync, a user switch or the migration dialog. It reloads organization and user from
     * the database and rebuilds the drawer and tabs.
     */
    @Override
    public void configCompleted(OrganizationResponse response) {
        // mOrganization is needed by callRecentTags to check the tag count.
        mOrganization = Helper.getOrganization(Preferences.getSelectedOrganization(context),true);
        user = Helper.getUser(context,true);
        // The menu must be cleared and inflated again before setupData adds the organization items
        // and user rows a second time.
        reSetupNavigationAndTabBar();
        setupData(context);

        changeTimeSheetTab();

        setupReportAndTimesheetTab();

        // Only the expense counter is set to 1 here, so only the expense list reloads from the
        // server.
        expenseServiceCallCount=1;
        // reSetupNavigationAndTabBar set expense false, so this call adds the fragment. The
        // listener fired by setSelectedItemId then finds expense true and adds no second fragment.
        onExpenseButtonClick();
        bottomNavigationView.setSelectedItemId(R.id.bottom_menu_expense);

        Organization org = Helper.getOrganization(Preferences.getSelectedOrganization(context));
        long tagCount = 0;
        if (org != null) {
            tagCount = org.getTags_count();
        }
         /**
         * Load the recent tags of organizations with many tags
          */
        if (NetworkUtils.isOnline(context) && tagCount > 600) {
            // The two recent-tag pages are requested 2 and 5 seconds later, and only when online
            // with more than 600 tags.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        callRecentTags(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        callRecentTags(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 5000);

        }

        // Closes any progress dialog opened before the config load, such as by a user switch or a
        // settings sync.
        try {
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    private void changeTimeSheetTab(){
        //Finding setting module key of time tracking and setting this boolean to true after matching keys

        if (settingModuleArrayList != null) {
            // isTimeAllowed becomes true when any module has the key "timetracking"; it is not set
            // to false here when none has.
            for (SettingsModule settingsModule : settingModuleArrayList) {
                if (settingsModule.getKey().equals("timetracking")) {
                    isTimeAllowed = true;
                    break;
                }
            }
        }
            /*
              * Time sheets are only allowed when time tracking is enabled in the settings as well
             */


        try {
            // Time sheets also need time enabled in the settings. When settings are null, the call
            // throws, the catch hides the tab, and isTimeAllowed keeps its value.
            if (Utils.isObjNotNull(Helper.getSettings(context).isTime_enabled())) {
                if (Helper.getSettings(context).isTime_enabled() && isTimeAllowed) {
                    isTimeAllowed = true;
                    toggleBottomMenu(R.id.bottom_menu_timesheet,true);
                } else {
                    isTimeAllowed = false;
                   toggleBottomMenu(R.id.bottom_menu_timesheet,false);
                }
            }else {
                isTimeAllowed = false;
                toggleBottomMenu(R.id.bottom_menu_timesheet,false);
            }

        } catch (Exception e) {
            // On any error the time sheet tab is hidden.
            e.printStackTrace();
            toggleBottomMenu(R.id.bottom_menu_timesheet,false);
        }
        // Footer and report tab visibility are recomputed from the new isTimeAllowed.
        setupReportAndTimesheetTab();




    }


    /**
     * The manual page is chosen by language. getLanguage only returns NL or EN, so any language
     * other than Dutch gets the English page.
     */
    private void onHelpClick() {
        Intent i = new Intent(this, HelpActivity.class);
        if (com.zalvebex.declaree.util.Language.EN == getLanguage()) {
            i.putExtra("url", "https://manual.expenses.example/handleiding-gebruikers/en");
        } else if (com.zalvebex.declaree.util.Language.NL == getLanguage()) {
            i.putExtra("url", "https://manual.expenses.example/handleiding-gebruikers/nl");
        } else if (com.zalvebex.declaree.util.Language.DE == getLanguage()) {
            i.putExtra("url", "https://manual.expenses.example/handleiding-gebruikers/de");
        }
        startActivity(i);
    }

    public com.zalvebex.declaree.util.Language getLanguage() {
        // The locale's language code is compared with the enum name ignoring case. For example,
        // "nl" gives NL, while "de" gives EN.
        if (Helper.getLocale(context).getLanguage().equalsIgnoreCase(com.zalvebex.declaree.util.Language.NL.toString())) {
            return com.zalvebex.declaree.util.Language.NL;
        } else {
            return com.zalvebex.declaree.util.Language.EN;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the settings screen with SETTING_SYNC starts a sync, and only when
        // online. configCompleted closes the progress dialog afterwards.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.SETTING_SYNC) {
                //After setting activity is done this code will be run
                if (NetworkUtils.isOnline(context)) {
                    DialogUtils.launchProgress(MainActivity.this, getString(R.string.syncing_data));
                    syncOrganizationAndSetting();
                }


            }

        }
    }

    private void setGravator(User mUser) {
        if (mUser != null && Utils.getUserMail(mUser) != null) {
            // force404 makes the avatar service answer 404 when the email has no picture, so Glide
            // shows the client_bg error image instead of a generic avatar.
            String emailForGravatar = Gravatar.init().with(Utils.getUserMail(mUser)).force404().size(2048).build();
            try {
                Glide.with(this).load(emailForGravatar).placeholder(R.drawable.client_bg).error(R.drawable.client_bg).into(img_profile);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Crashlytics.log("User image profile setting issue");

        }


    }


    private void crashlyticsLog(User mUser) {
        if (mUser != null) {
            // Attaches id, mail and full name to crash reports; the id is turned into a string
            // with "" + so a null id becomes "null".
            Crashlytics.setUserIdentifier("" + mUser.getId());
            Crashlytics.setUserEmail(Utils.getUserMail(mUser));
            Crashlytics.setUserName(mUser.getFullName());
        }
    }


    /**
     * The Google API client callbacks are implemented with empty bodies.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public void userSwitch(final long id) {
        // The expense list reloads from the server after the switch.
        expenseServiceCallCount=1;
        // Static flag in LogInActivity recording that a user switch is in progress.
        LogInActivity.switchUser = true;
        // When preferences already exist for the target user, the switch is done locally and the
        // activity restarts. Otherwise the server is asked to switch, and the config load that
        // follows ends in configCompleted.
        if (Preferences.preferencePresent(context, id)) {
            // The target's stored authorization is set before the current user and its default
            // organization, so setupData below loads that user's data.
            Preferences.setUserAuthorization(context, (Preferences.getUserAuthorization(context, id)));
            Utils.showToastMsgShort(context, R.string.dialog_msg_switching_user);
            Preferences.setCurrentUser(context, id);
            Preferences.setSelectedOrganization(context, (Preferences.getDefaultSelectedOrganization(id, context)));
            setupData(context);
            reSetupNavigationAndTabBar();

            showUsers(false);
            // A delay of 0 restarts the activity on the next pass of the message queue.
            reloadMainActivity(0);

        } else {
            if (NetworkUtils.isOnline(context)) {
                DialogUtils.launchProgress(this, getString(R.string.dialog_msg_switching_user));
                api.userSwitch(Preferences.getUserAuthorization(context), id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only HTTP 200 counts as success; any other code closes the progress
                        // dialog and shows an error.
                        if (response.code() == 200) {
                            Preferences.setCurrentUser(context, id);
                            // The new session token is taken from the response's Authorization
                            // header and stored before the config load that uses it.
                            Preferences.setUserAuthorization(context, response.headers().get("Authorization"));
                            // The progress dialog stays open until configCompleted closes it.
                            callConfig.callConfig();
                        } else {
                            DialogUtils.exitProgress();
                            Utils.showToastMsgShort(context, getString(R.string.err_load_user));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "onFailure: ", t);
                     /*
                      *logging in crashlytics
                      */
                        Crashlytics.logException(t);
                        DialogUtils.exitProgress();
                        Utils.showProxyError(context, t.getCause(), t.getMessage(), null);

                    }
                });

            } else {
                // Offline, with no stored preferences for the target, the switch is not attempted.
                Utils.showToastMsgShort(context, getString(R.string.net_failed));
            }
        }

        /*
         * To check the status of current login org
         */

        changeTimeSheetTab();


        /*
         * updating recent tag after switching user
         */

        if (NetworkUtils.isOnline(context)) {

            // The recent-tag pages are scheduled for both the local and the server switch.
            // callRecentTags itself checks the organization and its tag count when it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        callRecentTags(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        callRecentTags(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 5000);
        }
    }

    /**
     * After the delay, closes any progress dialog, refreshes the static corporate identity for the
     * selected organization and restarts the activity without an animation, so the new state is
     * read from scratch.
     */
    private void reloadMainActivity(int time) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DialogUtils.exitProgress();
                    corporateIdentity = Utils.getCorporateIdentity(Preferences.getSelectedOrganization(context), context);

                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, time);
    }

    private void reSetupNavigationAndTabBar(){
        expense = false;
        report = true;
        // Removes the user rows and resets the drawer menu; setupData adds the organizations and
        // users again afterwards.
        ll_userHolder.removeAllViews();
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.activity_main_drawer);
    }

    private void syncOrganizationAndSetting() {
        // Marks the flow as a switch in LogInActivity before config loading starts; the result
        // comes back in configCompleted.
        LogInActivity.switchUser = true;
        callConfig.callConfig();
    }

    /**
     * Starts the same config load as a settings sync, but only when Helper.shouldSync reports that
     * one is due.
     */
    private void dailyAutomaticSync() {

        /*
         * Automatic daily synchronisation.
         */

        if (Helper.shouldSync(context)) {
            syncOrganizationAndSetting();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // For code 2, only a denial is acted on, with a toast.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Utils.showToastMsgShort(context, getString(R.string.permission_deny));
                }
                break;
            }

            // Code 1 is used by the shared-file requests, which list READ_EXTERNAL_STORAGE first.
            // Only that first result is checked before the import and folder creation are retried.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createExpenseFromExternalFile();
                    createDeclareeFolder();
                } else {
                    Utils.showToastMsgShort(context, getString(R.string.permission_deny));
                }
                return;
            }
            case Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY: {
                // The folder request lists read then write storage; both results are checked
                // before the folders are created.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    createDeclareeFolder();
                }
                return;
            }
        }
    }


    /**
     * Delivered on the main thread, and only between onStart and onStop while this activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent progressEvent) {
        try {
            // The event carries a View visibility value that is applied to the progress bar as is.
            progressBar.setVisibility(progressEvent.getVisiblity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each drawer action is posted with a short delay, while the drawer close at the end runs at
     * once, so the drawer starts closing before the next screen opens.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        switch (id) {
            case R.id.nav_help:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onHelpClick();
                    }
                }, 350);
                break;
            case R.id.nav_log_out:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLogoutClick();
                    }
                }, 350);
                break;
            case R.id.nav_regulations:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(context, RegulationActivity.class));
                    }
                }, 350);
                break;

            case R.id.nav_settings:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent settingIntent = new Intent(MainActivity.this, Setting.class);
                        startActivityForResult(settingIntent, Constants.SETTING_SYNC);
                    }
                }, 300);
                break;
        }

        // The drawer closes for every item, including organization items whose id matches no case.
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }


    /**
     * Loads the users the current user can switch to and adds one clickable row per user to the
     * drawer header.
     */
    public class LoadSwitchTargetUserDataFromDatabase extends AsyncTask<Void, Void, ArrayList<User>> {

        @Override
        protected ArrayList<User> doInBackground(Void... voids) {
            // Runs off the main thread; the rows are built in onPostExecute on the main thread.
            return declareeRepo.getUserRepo().getAllUserForNavList(Preferences.getCurrentUser(context));
        }

        @Override
        protected void onPostExecute(ArrayList<User> users) {
            super.onPostExecute(users);
            // The arrow that opens the user list is hidden when there is nobody to switch to.
            if (users.size() < 1) {
                img_show_user.setVisibility(View.GONE);
            } else {
                img_show_user.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < users.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Rows are inflated without a parent and added to ll_userHolder below, each with
                // the side-menu color as background.
                View userItem = inflater.inflate(R.layout.item_user_list, null);
                userItem.setBackgroundColor(app_side_menu_color);

                TextView tv_user;
                ImageView imageView;

                // The user id is stored as the view id through intValue, and the click handler
                // passes that value back to userSwitch; the round trip holds for ids within int
                // range.
                userItem.setId(users.get(i).getId().intValue());
                userItem.setClickable(true);
                tv_user = (TextView) userItem.findViewById(R.id.tv_name1);
                imageView = (ImageView) userItem.findViewById(R.id.img_profile_image);

                // Each row's avatar comes from the avatar service by mail, with client_bg shown
                // when there is none.
                String emailForGravatar = Gravatar.init().with(Utils.getUserMail(users.get(i))).force404().size(2048).build();


                try {
                    Glide.with(MainActivity.this).load(emailForGravatar).placeholder(R.drawable.client_bg).error(R.drawable.client_bg).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_user.setText(users.get(i).getFullName());

                ll_userHolder.addView(userItem);

                userItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userSwitch(v.getId());
                    }                }
                );



            }

        }
    }

    /**
     * Builds the organization lists for the current user in the background, then notifies the
     * expense fragment and adds the drawer items on the main thread.
     */
    public class LoadOrganizationDataFromDatabase extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Reset so the name stays empty when no organization matches the selection.
            selectedOrganizationName = "";

            organizationList = new ArrayList();

            // Also stored in the static organizationArrayList, which the organization click
            // handler searches.
            organizationArrayList = declareeRepo.getOrganizationRepo().getAllOrganization(Preferences.getCurrentUser(context));

            for (int i = 0; i < organizationArrayList.size(); i++) {

                if (organizationArrayList.get(i).getOrganizationId() == Preferences.getSelectedOrganization(context)) {

                    /**
                     * Remember the name of the selected organization.
                     */

                    Helper.getSetting(context,true);

                    // The selected organization's name is stored in lower case here, unlike in the
                    // click handler.
                    selectedOrganizationName = organizationArrayList.get(i).getName().toLowerCase();


                }

                // Each entry maps "name" and "id" plus the organization id to its Organization,
                // for addOrganizations to read.
                HashMap<Object, Object> organizationEntry = new HashMap<>();
                organizationEntry.put(organizationArrayList.get(i).getOrganizationId(), organizationArrayList.get(i));
                organizationEntry.put("name", organizationArrayList.get(i).getName());
                organizationEntry.put("id", organizationArrayList.get(i).getOrganizationId());
                organizationList.add(organizationEntry);

            }

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The expense fragment, if one is registered, is told the data has loaded before the
            // drawer items are added.
            if (orgDataLoadingCompleted != null) {
                orgDataLoadingCompleted.orgDataLoadedFromDB();
            }
            Menu menu = navigationView.getMenu();
            addOrganizations(menu);

        }
    }

    /**
     * Asks the user to set a PIN. OK opens SetPin on Marshmallow and later and SetPinTwo before
     * that.
     */
    public void showMaterialDialogMessage(Context context, String title, String message) {

        // Skips the dialog while one opened here is still marked visible or still showing.
        if (!visible) {
            if (materialDialog == null || !materialDialog.isShowing()) {
                materialDialog = new MaterialStyledDialog.Builder(context)
                        .setTitle(title)
                        .setStyle(Style.HEADER_WITH_ICON)
                        .setCancelable(true)
                        .setIcon(context.getResources().getDrawable(R.mipmap.app_icon))
                        .withDarkerOverlay(true)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // visible is cleared only by the OK button.
                                visible = false;
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    startActivity(new Intent(MainActivity.this, SetPin.class));
                                } else {
                                    startActivity(new Intent(MainActivity.this, SetPinTwo.class));
                                }

                            }
                        })

                        .setPositiveText(R.string.ok)
                        .setDescription(message + "\n\n")
                        .withIconAnimation(false)
                        .setCancelable(false)
                        .show();
                // Marks the dialog as shown so later resumes do not open another one.
                visible = true;

            }
        }

    }



}
