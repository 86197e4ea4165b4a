/*
 * Holds app-wide codes shared by screens and data code: mode numbers and the keys they travel
 * under, request codes for activity results and permissions, status and type numbers, preference
 * and extra keys, plus a few static helpers. The helpers read this app's version name, read the
 * device's Android id, map an expense status number to a localized label, and turn any object into
 * JSON with nulls kept. The only state is the non-final public static fields, which any caller can
 * reassign and every reader then sees.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zalvebex.declaree.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.logging.HttpLoggingInterceptor;

public class Constants {
    /**
     * Preset levels for an OkHttp HttpLoggingInterceptor: NONE logs nothing, BODY logs request and
     * response lines, headers and bodies. Both are non-final, so a caller may swap them at run
     * time.
     */
    public static HttpLoggingInterceptor.Level HTTP_LOG_LEVEL_NONE = HttpLoggingInterceptor.Level.NONE;
    public static HttpLoggingInterceptor.Level HTTP_LOG_LEVEL_BODY = HttpLoggingInterceptor.Level.BODY;

    /**
     * Screen modes; the numbers 1 to 3 are reused by the advance and journey mode fields below, so
     * a mode value only has meaning together with the screen that reads it.
     */
    public static final int VIEW_MODE = 1;
    public static final int EDIT_MODE = 2;
    public static final int CREATE_MODE = 3;
    public static final int CREATE_MODE_DIRECT_PDF = 4;
    public static final int TAG_MODE = 5;
    public static final int ACTIVITY_CODE = 1000;
    public static final int ADD_EXPENSE_MODE = 1;
    public static final int CREATE_ADVANCE = 1;
    public static final int EDIT_ADVANCE = 2;
    public static final int CREATE_JOURNEY = 1;
    public static final int EDIT_JOURNEY = 2;
    /**
     * VIEW_ADVANCE and VIEW_JOURNEY are both 3, following CREATE 1 and EDIT 2 of their groups;
     * unlike those they are not final.
     */
    public static int VIEW_ADVANCE = 3;
    public static int VIEW_JOURNEY = 3;
    /**
     * Failure code kept in two forms, the string "999" and the int 999, so it can be compared
     * against both text and numeric codes without conversion.
     */
    public static String ERROR_FAILURE = "999";
    public static int ERROR_FAILURE_INT = 999;
    public static final int VIEW_EXPENSE_MODE = 2;
    /**
     * Small image request codes 1 and 2; a second pair, 1000 and 2000, is declared further down,
     * and ACTIVITY_CODE also uses 1000.
     */
    public static final int REQUEST_IMAGE_FROM_GALLERY_RE = 1;
    public static final int REQUEST_IMAGE_FROM_CAMERA_RE = 2;
    public static final int REQUEST_VAT = 3000;
    public static final int REQUEST_CURRENCY = 4000;
    /**
     * Holds the same number as REQUEST_VAT, so a result handler that switches on the request code
     * sees both as one case.
     */
    public static final int DIRECT_PDF_FROM_GALLERY = 3000;
    public static final int CODE_CROP = 5000;
    public static final int SETTING_SYNC = 6000;
    public static final int REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY = 9;
    /**
     * Mutable flag rather than a constant: any code can set it, and every reader sees the last
     * value written. It starts false.
     */
    public static boolean CAN_ADD_IMAGE = false;
    public static final String KEY_MODE = "Mode";
    public static final String KEY_ANCHOR = "key_anchor";
    /**
     * Length bounds for a description text: 3 and 300 characters.
     */
    public static final int MIN_DESCRIPTION_CHAR = 3;
    public static final int MAX_DESCRIPTION_CHAR = 300;
    public static final int MSG_TYPE_PROOF_REQ = 1;
    public static final int MSG_TYPE_COMMENT = 2;
    public static final int RESULT_NONE = 11;
    public static final String NONE = "NONE";
    public static final String ALLEXPENSES = "allexpenses";
    public static final int INSERT = 0;
    public static final int REPORT = 33;
    public static final int UPDATE_COMPONENT = 1;
    public static final int INSERT_COMPONENT = 0;
    /**
     * Smallest amount, held as a float; 0.05f has no exact binary form, so comparisons against it
     * carry rounding.
     */
    public static final float MIN_AMOUNT = 0.05f;
    public static final String SUBMITTED = "submitted";
    public static final String UNSUBMITTED = "unsubmitted";
    public static final String UNREPORTED = "unreported";
    /**
     * Numeric list filters 1 to 5; the first three name the same groups as the string forms above,
     * while ALL_EXPENSE 4 and WITHOUT_REPORT_EXPENSE 5 have no string twin.
     */
    public static final int SUBMITTED_EXPENSE = 2;
    public static final int UNREPORTED_EXPENSE = 1;
    public static final int UNSUBMITTED_EXPENSE = 3;
    public static final int ALL_EXPENSE = 4;
    public static final int WITHOUT_REPORT_EXPENSE = 5;
    public static final int ALL_REPORT = 0;
    public static final int OPEN_REPORT = 1;
    /**
     * Report status numbers 0 to 6 in one sequence; open is 0, so an int left at its default value
     * reads as open.
     */
    public static int ReportStatusOpen = 0;
    public static int ReportStatusSubmitted = 1;
    public static int ReportStatusRejected = 2;
    public static int ReportStatusProcessed = 3;
    public static int ReportStatusClosed = 4;
    public static int ReportStatusFinalApproved = 5;
    public static int ReportStatusChecked = 6;
    /**
     * Expense status numbers 1 to 6; getExpenseStatus maps exactly these to labels, and 0, the int
     * default, maps to an empty string.
     */
    public static int ExpenseStatusFiled = 1;
    public static int ExpenseStatusNeedsAttention = 2;
    public static int ExpenseStatusApproved = 3;
    public static int ExpenseStatusNotApproved = 4;
    public static int ExpenseStatusProcessed = 5;
    public static int ExpenseStatusDraft = 6;
    /**
     * Permission request codes in the range 3001 to 3003; only the camera code is non-final.
     */
    public static final int PERMISSION_REQUEST_CODE = 3001;
    public static int PERMISSION_REQUEST_CODE_CAMERA = 3002;
    public static final int PERMISSION_REQUEST_LOCATION = 3003;
    public static final int REQUEST_IMAGE_FROM_CAMERA = 2000;
    public static final int REQUEST_IMAGE_FROM_GALLERY = 1000;
    /**
     * Violation severities numbered in rising order: notice 0, warning 1, error 2.
     */
    public static int VIOLATION_TYPE_NOTICE = 0;
    public static int VIOLATION_TYPE_WARNING = 1;
    public static int VIOLATION_TYPE_ERROR = 2;
    public static final String KEY_ORG_ID = "organizationId";
    public static double MAX_HOURS = 9999.0;
    public static int ASK_PIN = 1;
    public static int NO_PIN = 0;
    public static int JUST_LOCK = 2;
    /**
     * Several unrelated names share values here, e.g. REGULAR, LOCAL and ALLOWANCE are 0 while
     * DEPARTURE, MILEAGE and DEDUCTION are 1, so these only make sense inside the field that
     * stores them.
     */
    public static final int REGULAR = 0;
    public static final int DEPARTURE = 1;
    public static final int MILEAGE = 1;
    public static int ARRIVAL = 2;
    public static int DEDUCTION = 1;
    public static int ADDITION = 2;
    public static final int LOCAL = 0;
    public static int ALLOWANCE = 0;
    public static int LOCATION_MILEAGE = 0;
    public static int LOCATION_TRIP = 1;
    public static final int COMPENSATION = 2;
    /**
     * Place type codes; TYPE_ADMINISTRATIVE_AREA_LEVEL_1 equals COUNTRY (1001) and
     * TYPE_ADMINISTRATIVE_AREA_LEVEL_2 equals VEHICLE (1002), so a switch that mixes these groups
     * cannot separate them.
     */
    public static final int TYPE_LOCALITY = 1009;
    public static final int TYPE_ADMINISTRATIVE_AREA_LEVEL_1 = 1001;
    public static final int TYPE_ADMINISTRATIVE_AREA_LEVEL_2 = 1002;
    public static final int TYPE_COUNTRY = 1005;
    public static final int VEHICLE = 1002;
    public static final String REPORT_ID = "report_id";
    public static final String COUNTRY_TYPE_RECENT = "RECENT_COUNTRY";
    public static final String COUNTRY_TYPE_ALL = "ALL_COUNTRY";
    public static final String TAG_TYPE_RECENT_TAG = "RECENT_TAG";
    public static final String TAG_TYPE_OTHER = "OTHER_TAG";
    public static final int COUNTRY = 1001;
    public static final int TAG_TYPE_RECENT = 1;
    public static final int TAG_TYPE_NORMAL = 0;
    /**
     * All values in this block are distinct, from 100 to 900, so any one of them can key a switch
     * without colliding with another in the block.
     */
    public static final int TAG1_CODE = 300;
    public static final int TAG2_CODE = 400;
    public static final int TAG3_CODE = 499;
    public static final int REPORT_CODE = 500;
    public static final int MILEAGE_CODE = 600;
    public static final int COMPENSATION_CODE = 100;
    public static final int SERVER_CODE = 900;
    public static final int USER_TO = 105;
    public static final int USER_CC = 106;
    public static final int USER_SUBMIT = 107;
    public static final int PAYMENT_METHOD_CODE = 700;
    public static final int CATEGORY_CODE = 200;
    public static final int FLIGHT_CODE = 121;
    public static final int CUSTOM_FIELD_CODE = 800;
    public static final int CUSTOM_FIELD_EXPENSE_KIND = 1;
    public static final int CUSTOM_FIELD_REPORT_KIND = 2;
    public static final int CUSTOM_FIELD_ADVANCE_KIND = 3;
    public static int TYPE_PERSONAL = 0;
    public static int TYPE_DEBIT_CARD = 1;
    public static int TYPE_BUSINESS_CREDIT_CARD = 2;
    public static int TYPE_CORPORATE_CREDIT_CARD = 3;
    public static int TAGLEVEL1 = 0;
    public static int TAGLEVEL2 = 1;
    public static int TAGLEVEL3 = 2;
    /**
     * Tag owner types skip 3: expense 0, mileage 1, compensation 2, report 4.
     */
    public static int TAG_TYPE_EXPENSE = 0;
    public static int TAG_TYPE_MILEAGE = 1;
    public static int TAG_TYPE_COMPENSATION = 2;
    public static int TAG_TYPE_REPORT = 4;
    public static int ADVANNCE = 11;
    public static int EXPENSE = 22;
    public static int reportToApprove = 1012;
    public static final int EXPENDITURE_BUSINESS = 0;
    public static final int EXPENDITURE_CASH = 1;
    public static final int EXPENDITURE_PRIVATE = 2;
    public static final int COMMA = 1;
    public static final int SPLIT = 619;
    public static final int DOT = 2;
    /**
     * PRIVATE 2 and CASH 1 match EXPENDITURE_PRIVATE and EXPENDITURE_CASH, and BOTH 3 is their
     * sum, 1 + 2.
     */
    public static final int PRIVATE = 2;
    public static final int BOTH = 3;
    public static final int CASH = 1;
    /**
     * Report action codes 501 to 509, starting one past REPORT_CODE 500.
     */
    public static int REPORT_ACTION_SUBMIT = 501;
    public static int REPORT_ACTION_REJECT = 502;
    public static int REPORT_ACTION_APPROVE = 503;
    public static int REPORT_ACTION_FORWARD = 504;
    public static int REPORT_ACTION_FINAL_APPROVE = 505;
    public static int REPORT_ACTION_CLOSE = 506;
    public static int REPORT_ACTION_REOPEN = 507;
    public static int REPORT_ACTION_RETRACT = 508;
    public static int REPORT_ACTION_CHECK = 509;
    public static String ROLE_ADMIN = "ROLE_ADMIN";
    public static String ROLE_MANAGER = "ROLE_MANAGER";
    public static String ROLE_FINAL_APPROVER = "ROLE_FINAL_APPROVER";
    public static String ROLE_USER = "ROLE_USER";
    /**
     * Sync flags use 1 for on and 0 for off.
     */
    public static final int ALLOWANCE_SYNC = 1;
    public static final int ALLOWANCE_NO_SYNC = 0;
    public static final int TRIP_SYNC = 1;
    public static final int TRIP_NO_SYNC = 0;
    public static final int SYNCED = 1;
    public static final int UPDATED = 2;
    public static final int SYNC_RUNNING = 1;
    public static final int SYNC_RUNNING_STOP = 0;
    /**
     * Preference keys; PREF_REPORT_ID holds the same text as REPORT_ID, so both address the same
     * key.
     */
    public static final String PREF_EXPENSE_ID = "expense_id";
    public static final String PREF_ADVANCE_ID = "advance_id";
    public static final String PREF_JOURNEY_ID = "journey_id";
    public static final String PREF_REPORT_ID = "report_id";
    public static final String PREF_ALLOWANCE_ID = "allowance_id";
    public static int MAX_COUNTRY = 8;
    public static int MAX_CURRENCY = 8;
    public static int RAM_MIN = 4;
    public static double RAM_MAX = 9.0;
    /**
     * Category kinds 0 to 2, with CATEGORY_ALL 3 placed just above them.
     */
    public static int CATEGORY_EXPENSE = 0;
    public static int CATEGORY_MILEAGE = 1;
    public static int CATEGORY_COMPENSATION = 2;
    public static int CATEGORY_ALL = 3;
    public static int PAYMENT_TYPE_EXPENSE = 0;
    public static int CUSTOM_SERVER = 7;
    public static final int TIME_PERIOD_7_DAYS = 0;
    public static final int TIME_PERIOD_30_DAYS = 1;
    public static final String KEY_TRANSEFERED_TIMESHEET = "TRANSEFERED_TIMESHEET";
    public static final String REPORT_HASH = "REPORT_HASH";
    public static final String KEY_REPORT_DATE = "KEY_REPORT_DATE";
    public static final String REPORT_TYPE_TIMESHEET = "timesheet";
    /**
     * Screen or request codes; FROM_REPORT is 101 while its neighbours are above 1000.
     */
    public static final int EXPENDITURE = 1003;
    public static final int FROM_EXPENSE = 1011;
    public static final int FROM_REPORT = 101;
    public static final int LANGUAGE_SETTING = 1004;
    public static final String ARG_MODE2 = "mode2";
    public static final String ADVANCE_LIST = "ADVANCE_LIST";

    public static final String EXTRAS_ACCESS_PDF = "Access_PDF";
    public static final String EXTRAS_REQUEST_IMAGE = "Request_image";

    /**
     * Returns the versionName of this app's own package, or "0" when the package manager cannot
     * find it; flag 0 asks for no extra package details.
     */
    public static String getAppVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        String versionName = "0";
        try {
            versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getDeviceUUID(Context context) {
        // Reads the ANDROID_ID secure setting, a 64-bit value as hex text; on Android 8 and later
        // it differs per app signing key and user, and a factory reset changes it.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Maps the expense status numbers 1 to 6 to localized labels from resources; any other number,
     * e.g. 0 or 7, matches no case and returns an empty string.
     */
    public static String getExpenseStatus(Context context, int statusId) {
        String status = "";
        switch (statusId) {
            case 1:
                status = context.getResources().getString(R.string.Filed);
                break;
            case 2:
                status = context.getResources().getString(R.string.Needs_Attention);
                break;
            case 3:
                status = context.getResources().getString(R.string.approved);
                break;
            case 4:
                status = context.getResources().getString(R.string.not_Approved);
                break;
            case 5:
                status = context.getResources().getString(R.string.Processed);
                break;
            case 6:
                status = context.getResources().getString(R.string.Draft);
                break;
        }
        return status;
    }

    public static String convertObjectToJsonString(Object object) {
        // Builds a fresh Gson on every call with serializeNulls, so null fields appear as "name":
        // null instead of being dropped, e.g. an object whose only field is a null title gives
        // {"title":null}.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(object);
    }
}
