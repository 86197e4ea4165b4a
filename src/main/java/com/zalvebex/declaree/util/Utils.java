/*
 * A central helper that holds process-wide static state and groups of stateless helpers. LOCK is
 * set to 1 by the home watcher and by the screen-off receiver, read by openLockScreen and reset by
 * IntentUtil.logoutToLogin. The idle flags drive the Espresso idling resources. The helpers cover
 * toasts and dialogs, logging to Crashlytics and to the server, the lock screen, pickers and
 * opening expenses, and per-user defaults. For those defaults a local setting wins, and the user's
 * own default is used only when the repository confirms it belongs to the organization. The rest
 * covers VAT filtering, report and resource bookkeeping, icons and labels, number formats,
 * language and corporate colors.
 */
package com.zalvebex.declaree.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.BuildConfig;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.BarcodeScannerActivity;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.CurrencyListActivity;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.MileageActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.activity.SetPin;
import com.zalvebex.declaree.activity.SetPinTwo;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.ResourceMapping;
import com.zalvebex.declaree.interfaces.OnHomePressedListener;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Flight;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Log;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.toastModule.PermantPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.SSLException;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {

    /**
     * The last activity (or other context) that registered itself; used where no context is at hand.
     */
    public static Context context;
    /**
     * Key Preferences encrypts the passcode and the token with on the device.
     */
    public static String keyPass;
    /**
     * Auth token kept in memory once set, so Preferences need not decrypt it again.
     */
    public static String TOKEN;

    /**
     * 1 when the app went to the background and the passcode screen must be shown on return.
     */
    public static int LOCK = 0;
    public static int BACK_PRESSED = 0;
    public static int serverNumber = 0;
    public static int startSetting = 0;
    public static int noGmail = 0;
    public static Uri pdfPath;
    public static String strPdfPath;

    /**
     * Flags shared with the screens and sync code; nothing in this class reads or writes them.
     */
    public static boolean POST_NEW_EXPENSE = false;
    public static boolean POST_NEW_ADVANCE = false;
    public static boolean POST_NEW_JOURNEY = false;
    public static int POST_ALL_RESOURCE = 0;
    public static boolean SYNCING_JOURNEY = false;
    public static boolean SYNCING_JOURNEY_EDITED = false;
    public static int CALL_POST_ADVANCE = 0;
    public static int CALL_PUT_ADVANCE = 0;
    public static int CALL_GET_ADVANCE = 0;

    /**
     * Idle flags read by SimpleIdlingResource and IdlingResourceTwo.
     */
    public static boolean idle = false;
    /**
     * Read by IdlingResourceTwo, as idle is by SimpleIdlingResource.
     */
    public static boolean idle2 = false;
    /**
     * Not read anywhere in this class.
     */
    public static boolean fromTest = false;

    /**
     * Flights handed to ObjectPicker when a flight number matches more than one flight.
     */
    public static ArrayList<Flight> mFlights;

    /**
     * Static hand-off slots for a chosen approver; this class neither sets nor reads them.
     */
    public static String newApproverEmail;
    public static Long newApproverID;
    public static String newApproverUserName;
    public static String newApproverFullName;

    /**
     * Handed out by getDecryptedKeyPass.
     */
    private static final String KEY_PASS = "dcl-device-key-0001";
    /**
     * Compared by isSsoFlavour against getUrlForSSOBuild's result.
     */
    private static final String NOT_SSO = "notSSO";
    /**
     * Order matters: the first entry is the fallback of getSupportedLanguageCode.
     */
    private static final String[] SUPPORTED_LANGUAGES = {"en", "nl", "de"};

    /**
     * The fixed key of keyPass.
     */
    public static String getDecryptedKeyPass(Context c) {
        // The context is not read; every call returns the same constant.
        return KEY_PASS;
    }

    /**
     * Keeps the given key as keyPass.
     */
    public static void secretWork(String key, Context c, int mode) {
        // Only the key is kept; the context and mode take no part.
        keyPass = key;
    }

    // ---------------------------------------------------------------- toasts and dialogs

    public static void showToastMsgShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMsgShort(Context context, int messageId) {
        // Uses the resource-id overload, so Toast resolves the text itself.
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMsg(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the toast through the main looper, so it may be called from any thread.
     */
    public static void looperHandlerToast(final Activity activity, final String message) {
        // Toasts need a looper thread, so the work is posted to the main one and shown later, not
        // within this call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showToastMsgShort(activity, message);
            }
        });
    }

    public static void looperHandlerToast(Activity activity, int messageId) {
        // The text is resolved on the calling thread before posting.
        looperHandlerToast(activity, activity.getString(messageId));
    }

    public static void showMaterialDialogError(Context context, String title, String message) {
        // Same dialog as showMaterialDialogMessage; the name alone differs.
        showMaterialDialogMessage(context, title, message);
    }

    public static void showMaterialDialogMessage(Context context, String title, String message) {
        // Cancelable, so back or a tap outside closes it just like OK.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A network call failed. Failures that look like a proxy standing between the app and the
     * server (TLS trouble, or a page that is not the server's JSON) get a network error toast; all
     * are logged, with the ids of the resources that could not be posted, if any.
     */
    public static void showProxyError(Context context, Throwable cause, String message, long[] resourceIds) {
        // Every failure is logged, whether or not a toast follows.
        crashlyticsLog("Network failure: " + message + (cause != null ? " cause: " + cause : ""));
        if (resourceIds != null) {
            crashlyticsLog("Resources not posted: " + Arrays.toString(resourceIds));
        }
        // Joins the message and the cause's message, each "" when null, so the checks below never
        // see null.
        String text = (message == null ? "" : message) + " "
                + (cause == null || cause.getMessage() == null ? "" : cause.getMessage());
        // Gson's "Expected BEGIN_OBJECT but was STRING" is what an HTML page from a proxy
        // produces. The ENGLISH locale keeps "PROXY" matching on devices whose default
        // lower-casing differs.
        if (cause instanceof SSLException || text.toLowerCase(Locale.ENGLISH).contains("proxy")
                || text.contains("BEGIN_OBJECT") || text.contains("BEGIN_ARRAY")) {
            // Falls back to the last registered context; when both are null no toast is shown.
            if (context == null) context = Utils.context;
            if (context != null) showToastMsgShort(context, R.string.network_error);
        }
    }

    public static void showError400Dialog(String email, Context context, String message, String request, String errorBody) {
        // Plain delegate to showError400Report.
        showError400Report(email, context, message, request, errorBody);
    }

    /**
     * Shows a sync error with OK and a support option, whose ticket carries the request and the
     * server's answer.
     */
    public static void showError400Report(final String email, final Context context, String message,
                                          final String request, final String errorBody) {
        // OK only closes; the negative button opens a support ticket.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.Error_during_sync));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
                    @Override
                    public String getAdditionalInfo() {
                        // Built when the ticket screen asks for it. The code is always 400,
                        // whatever status the caller had, and the request and error body are
                        // joined by one space.
                        return getErrorMessage(400, email, request + " " + errorBody);
                    }

                    @Override
                    public String getRequestSubject() {
                        return "App Ticket";
                    }
                };
                // A failure to open the support screen is only printed; the dialog is already gone
                // by then.
                try {
                    ContactZendeskActivity.startActivity(context, config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * Shows the message with a log out option, which sends the user back to the login screen.
     */
    public static void ShowLogOutOption(final Context context, String message) {
        // Logout goes through logoutToLogin, so local data stays; cancel only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.error_only))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.logout), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        IntentUtil.logoutToLogin(context);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void permissionIssue(Context context) {
        showToastMsgShort(context, R.string.plz_allow_perm);
    }

    // ---------------------------------------------------------------- logs and support

    public static void crashlyticsLog(String message) {
        Crashlytics.log(message);
    }

    public static void sendCrashlyticsLogUserDeviceDetails(String where) {
        // The device line comes from getDeviceDetails, the same text support tickets get.
        Crashlytics.log(where + " :: " + getDeviceDetails());
    }

    /**
     * The extra text of a support ticket: error code, user, device and the given details.
     */
    public static String getErrorMessage(int errorCode, String email, String details) {
        // For code 400, user "u" and details "d" this gives four lines: "Error code: 400", "User:
        // u", the device line, an empty line, then "d".
        return "Error code: " + errorCode
                + "\nUser: " + email
                + "\n" + getDeviceDetails()
                + "\n\n" + details;
    }

    private static String getDeviceDetails() {
        // Manufacturer, model, Android release and the app's version name with its version code in
        // brackets.
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE
                + ", App " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")";
    }

    /**
     * Posts the message to the server log, in the form PostErrorLog uses.
     */
    public static void sendLogToServer(Context context, String message) {
        // The message is wrapped as "Platform:Android, app:…, user:…, message:…" inside a LogError
        // holding a Log.
        String log = "Platform:" + "Android" + ", app:" + Constants.getAppVersion(context)
                + ", user:" + Preferences.getCurrentUser(context) + ", message:" + message;
        LogError errorLog = new LogError();
        Log parentLog = new Log();
        parentLog.setMessage(log);
        errorLog.setLog(parentLog);

        // serializeNulls makes empty fields go out as JSON null instead of being left out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(errorLog));
        // Sent asynchronously; neither the response nor a failure is acted on, so a lost log stays
        // silent.
        CustomerHttpClientCall.getApi(context).logError(Preferences.getUserAuthorization(context), body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    // ---------------------------------------------------------------- lock screen

    /**
     * Shows the passcode screen when the app comes back locked and a passcode is active.
     */
    public static void openLockScreen(Activity activity) {
        // Both checks must hold: the app was locked and the passcode is switched on for the
        // selected organization.
        if (LOCK == 1 && Preferences.getPasscodeActive(activity, Preferences.getSelectedOrganization(activity))) {
            // API 23 and up use SetPin; older versions use SetPinTwo.
            Class<?> screen = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? SetPin.class : SetPinTwo.class;
            Intent intent = new Intent(activity, screen);
            intent.putExtra("JUST_LOCK", "JUST_LOCK");
            activity.startActivity(intent);
        }
    }

    /**
     * Starts watching the home button for the activity: pressing it locks the app. The caller
     * unregisters the returned watcher's receiver when it stops.
     */
    /**
     * Unregisters the previous watcher's receiver first: a pause without a stop (a permission
     * dialog) leaves it registered, and the screen's onStop has unregistered it otherwise.
     */
    public static HomeWatcher homeWatcher(Activity activity, HomeWatcher previous) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // try covers the case where onStop already did it.
        try {
            if (previous != null && previous.getReceiver() != null)
                activity.unregisterReceiver(previous.getReceiver());
        } catch (Exception e) {
            // already unregistered in onStop
        }
        // A fresh watcher is always returned, even when previous was null.
        return homeWatcher(activity);
    }

    public static HomeWatcher homeWatcher(Activity activity) {
        // A home press and a long press both lock; startWatch must come after the listener is set
        // so no press is missed.
        HomeWatcher homeWatcher = new HomeWatcher(activity);
        homeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                LOCK = 1;
            }

            @Override
            public void onHomeLongPressed() {
                LOCK = 1;
            }
        });
        homeWatcher.startWatch();
        return homeWatcher;
    }

    // ---------------------------------------------------------------- pickers

    public static void pickItem(Activity activity, Context context, int requestCode, int type, Tags tag1, Tags tag2,
                                Tags tag3, boolean setting, long organizationId) {
        // The picker is started for a result, so the caller's onActivityResult gets requestCode
        // back.
        Intent intent = ObjectPicker.getPickIntent(context, requestCode, type, tag1, tag2, tag3, setting, organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickCurrency(Activity activity, Context context, int requestCode) {
        // The context builds the intent, and the activity receives the result.
        activity.startActivityForResult(new Intent(context, CurrencyListActivity.class), requestCode);
    }

    public static String getBarcodeValue(Intent data) {
        // Without data the value is "". An intent without the extra gives null, not "".
        return data == null ? "" : data.getStringExtra(BarcodeScannerActivity.EXTRA_BARCODE);
    }

    /**
     * Opens the expense found by its hash, or else by its server id, in edit mode.
     */
    public static void editExpense(Context context, String hash, Long serverId) {
        // A non-empty hash is tried first; a missing match is treated like a missing id, as 0 or
        // less.
        DeclareeRepo repo = DeclareeRepo.getInstance();
        long localId = TextUtils.isEmpty(hash) ? 0 : repo.getExpenseRepo().getLocalIdByHash(hash);
        // The server id is used only when the hash gave nothing.
        if (localId <= 0 && serverId != null) {
            localId = repo.getExpenseRepo().getLocalId(serverId);
        }
        Expense expense = localId > 0 ? repo.getExpenseRepo().getExpense(localId) : null;
        // An unknown expense shows an error toast and opens nothing.
        if (expense == null) {
            showToastMsgShort(context, R.string.error_occured);
            return;
        }
        Intent intent;
        // Type 2 opens the compensation screen and type 1 the mileage screen; null and every other
        // type open the plain expense detail.
        if (expense.getType() != null && expense.getType() == 2) {
            intent = new Intent(context, CompensationActivity.class);
        } else if (expense.getType() != null && expense.getType() == 1) {
            intent = new Intent(context, MileageActivity.class);
        } else {
            intent = new Intent(context, ExpenseDetailActivity.class);
        }
        // The local id, the expense itself, view mode and the edit flag are all passed, for
        // whichever screen was chosen.
        intent.putExtra(context.getString(R.string.expense), localId);
        intent.putExtra("expenseObject", expense);
        intent.putExtra("Mode", Constants.VIEW_MODE);
        intent.putExtra("edit", true);
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- user and organization

    public static String getUserMail(Context context) {
        return getUserMail(Helper.getUser(context, false));
    }

    public static String getUserMail(User user) {
        if (user == null) return "";
        // E-mail first, then the username; a null user gives "".
        return !TextUtils.isEmpty(user.getEmail()) ? user.getEmail() : user.getUsername();
    }

    public static String findUserName(User user) {
        return getUserMail(user);
    }

    public static boolean isUserAdmin(ArrayList<String> roles) {
        // The role lists hold role names; a null list means none of the roles.
        return roles != null && roles.contains(Constants.ROLE_ADMIN);
    }

    public static boolean isUserManager(ArrayList<String> roles) {
        return roles != null && roles.contains(Constants.ROLE_MANAGER);
    }

    public static boolean isUserFinalApprover(ArrayList<String> roles) {
        return roles != null && roles.contains(Constants.ROLE_FINAL_APPROVER);
    }

    /**
     * The corporate identity stored for the organization, or null.
     */
    public static CorporateIdentity getCorporateIdentity(long organizationId, Context context) {
        // Stored per organization, e.g. organization 12 is under "corporate_data12"; a missing or
        // empty value gives null.
        String json = context.getSharedPreferences(Preferences.MY_PREFERENCES, Context.MODE_PRIVATE)
                .getString("corporate_data" + organizationId, "");
        if (TextUtils.isEmpty(json)) return null;
        return new Gson().fromJson(json, CorporateIdentity.class);
    }

    public static String getTagTitle(Organization organization, int level) {
        // The level counts from 0. With two tag levels, level 2 is out of range and gives "", as
        // does a level with no name.
        if (organization != null && organization.getTag_levels() != null
                && organization.getTag_levels().size() > level) {
            TagLevel tagLevel = organization.getTag_levels().get(level);
            if (tagLevel != null && tagLevel.getName() != null) return tagLevel.getName();
        }
        return "";
    }

    /**
     * The user's default category: the one of the local settings, else the user's own when it
     * belongs to the organization.
     */
    public static Categories getDefaultCategory(LocalSetting localSetting, User user, long organizationId) {
        // A local setting is taken as it is, without checking the organization.
        if (localSetting != null && localSetting.getDefaultCategory() != null) {
            return localSetting.getDefaultCategory();
        }
        // The user's default counts only when it has an id and the category repository finds it in
        // this organization.
        if (user != null && user.getDefault_category() != null && user.getDefault_category().getId() != null
                && DeclareeRepo.getInstance().getCategoryRepo().isPresent(user.getDefault_category().getId(), organizationId)) {
            return user.getDefault_category();
        }
        return null;
    }

    public static PaymentMethod getDefaultPaymentMethod(LocalSetting localSetting, User user, long organizationId) {
        if (localSetting != null && localSetting.getDefaultPaymentMethod() != null) {
            return localSetting.getDefaultPaymentMethod();
        }
        // The same rule as for categories: the local setting wins, and the user's method must be
        // in the organization.
        if (user != null && user.getDefault_payment_method() != null && user.getDefault_payment_method().getId() != null
                && DeclareeRepo.getInstance().getPaymentMethodRepo().isPaymentMethodInOrg(user.getDefault_payment_method().getId(), organizationId)) {
            return user.getDefault_payment_method();
        }
        return null;
    }

    public static Tags getDefaultTag1(LocalSetting localSetting, User user, long organizationId) {
        return getDefaultTag(localSetting == null ? null : localSetting.getDefaultTag1(),
                user == null ? null : user.getDefault_tag1(), organizationId);
    }

    public static Tags getDefaultTag2(LocalSetting localSetting, User user, long organizationId) {
        return getDefaultTag(localSetting == null ? null : localSetting.getDefaultTag2(),
                user == null ? null : user.getDefault_tag2(), organizationId);
    }

    public static Tags getDefaultTag3(LocalSetting localSetting, User user, long organizationId) {
        return getDefaultTag(localSetting == null ? null : localSetting.getDefaultTag3(),
                user == null ? null : user.getDefault_tag3(), organizationId);
    }

    /**
     * Shared by the three tag levels: the local tag wins unchecked, and the user's tag must be in
     * the organization.
     */
    private static Tags getDefaultTag(Tags localTag, Tags userTag, long organizationId) {
        if (localTag != null) return localTag;
        if (userTag != null && userTag.getId() != null
                && DeclareeRepo.getInstance().getTagsRepo().checkTagIsInOrganization(userTag.getId(), organizationId)) {
            return userTag;
        }
        return null;
    }

    /**
     * The VATs to choose from: the category's own, else the organization's; enabled ones for the
     * country or without a country (without a country chosen: those without a country).
     */
    public static ArrayList<Vats> getVats(Categories category, String countryShort, Organization organization) {
        ArrayList<Vats> source = null;
        // An empty category list counts as none, so the organization's VATs are used.
        if (category != null && category.getVats() != null && category.getVats().size() > 0) {
            source = category.getVats();
        } else if (organization != null) {
            source = organization.getVats();
        }
        ArrayList<Vats> vatsList = new ArrayList<>();
        if (source == null) return vatsList;
        for (Vats vats : source) {
            boolean noCountry = TextUtils.isEmpty(vats.getCountry());
            // A VAT whose enabled flag is unset counts as enabled.
            boolean enabled = vats.isEnabled() == null || vats.isEnabled();
            // With country "NL", a VAT for NL and one without a country pass, one for DE is
            // dropped. With a null country only the VATs without a country pass.
            if (enabled && (noCountry || (countryShort != null && countryShort.equals(vats.getCountry())))) {
                vatsList.add(vats);
            }
        }
        return vatsList;
    }

    // ---------------------------------------------------------------- reports, expenses, resources

    /**
     * A report that has been on the server is marked as changed (status 2); a new one stays new.
     */
    public static void updateReportStatusByLocalId(Long reportLocalId) {
        if (reportLocalId == null) return;
        DeclareeRepo repo = DeclareeRepo.getInstance();
        // Status 0 stays 0; any other status, e.g. 1, becomes 2.
        if (repo.getReportRepo().getReportStatus(reportLocalId) != 0) {
            repo.getReportRepo().updateReportStatus(reportLocalId, 2);
        }
    }

    /**
     * Deletes those of the resources that neither an expense nor a journey holds.
     */
    public static void deleteUnusedResources(int mode, ArrayList<com.zalvebex.declaree.pojo.Resources> resources) {
        // The mode argument is not read.
        if (resources == null || resources.isEmpty()) return;
        DeclareeRepo repo = DeclareeRepo.getInstance();
        HashSet<Long> used = new HashSet<>();
        // Ids referenced by the mapping table or by any journey count as used; only the rest are
        // deleted.
        for (ResourceMapping mapping : DeclareeRepo.getDatabase().resourceMappingDao().getResourceMappings()) {
            used.add(mapping.getResourceId());
        }
        for (Journey journey : repo.getJourneyRepo().getJourneyList()) {
            used.add(journey.getResource_id());
        }
        for (com.zalvebex.declaree.pojo.Resources resource : resources) {
            if (resource != null && resource.getLocalId() != null && !used.contains(resource.getLocalId())) {
                repo.getResourceRepo().deleteResourceByLocalId(resource.getLocalId());
            }
        }
    }

    /**
     * The JSON round trip gives a deep copy, so editing it leaves the original list alone; fields
     * Gson does not serialize come back empty.
     */
    public static ArrayList<Expense> getCopyOfExpenseArrayList(ArrayList<Expense> expenses) {
        if (expenses == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(expenses), new TypeToken<ArrayList<Expense>>() {
        }.getType());
    }

    /**
     * 0 when the list is null or empty or no entry has a type.
     */
    public static int getMaxViolation(ArrayList<Violations> violations) {
        int max = 0;
        if (violations == null) return max;
        for (Violations violation : violations) {
            if (violation.getType() != null && max < violation.getType()) {
                max = violation.getType();
            }
        }
        return max;
    }

    public static void setImageRourceExpense(ImageView imageView, int violationType) {
        // The four icon setters differ only in their drawables; violationIcon chooses among them.
        imageView.setImageResource(violationIcon(violationType, R.drawable.icon_expense_notice,
                R.drawable.icon_expense_warning, R.drawable.icon_expense_error));
    }

    public static void setImageRourceCompany(ImageView imageView, int violationType) {
        imageView.setImageResource(violationIcon(violationType, R.drawable.icon_company_notice,
                R.drawable.icon_company_warning, R.drawable.icon_company_error));
    }

    public static void setImageRourceCar(ImageView imageView, int violationType) {
        imageView.setImageResource(violationIcon(violationType, R.drawable.icon_car_notice,
                R.drawable.icon_car_warning, R.drawable.icon_car_error));
    }

    public static void setImageRourceCompensation(ImageView imageView, int violationType) {
        imageView.setImageResource(violationIcon(violationType, R.drawable.icon_compensation_notice,
                R.drawable.icon_compensation_warning, R.drawable.icon_compensation_error));
    }

    /**
     * Error and warning get their own icon; every other value, 0 included, gets the notice icon.
     */
    private static int violationIcon(int violationType, int notice, int warning, int error) {
        if (violationType == Constants.VIOLATION_TYPE_ERROR) return error;
        if (violationType == Constants.VIOLATION_TYPE_WARNING) return warning;
        return notice;
    }

    /**
     * A random negative id for records made on the device.
     */
    public static long getNegativeRandomNumber() {
        // nextInt gives 0 to Integer.MAX_VALUE - 1, so the result lies between -1 and -2147483647
        // and is never 0 or positive. Ids are random, so two records can draw the same one.
        return -1L - new Random().nextInt(Integer.MAX_VALUE);
    }

    public static long getLongValue(Long value) {
        // Turns a null Long into 0 instead of failing on unboxing.
        return value == null ? 0 : value;
    }

    // ---------------------------------------------------------------- journeys and places

    public static int getIconDrawable(Journey journey) {
        // A null journey or vehicle becomes 0, which falls to the plane icon like any other
        // unknown value.
        int vehicle = journey == null || journey.getVehicle() == null ? 0 : journey.getVehicle();
        switch (vehicle) {
            case 1:
                return R.drawable.ic_vehicle_bus;
            case 2:
                return R.drawable.ic_vehicle_car;
            case 3:
                return R.drawable.ic_vehicle_boat;
            case 4:
                return R.drawable.ic_vehicle_taxi;
            case 5:
                return R.drawable.ic_vehicle_train;
            default:
                return R.drawable.ic_vehicle_plane;
        }
    }

    public static String getVehicleFromType(Journey journey, Context context) {
        // Uses the same numbering as getIconDrawable, so icon and name always agree.
        int vehicle = journey == null || journey.getVehicle() == null ? 0 : journey.getVehicle();
        switch (vehicle) {
            case 1:
                return context.getString(R.string.bus);
            case 2:
                return context.getString(R.string.car);
            case 3:
                return context.getString(R.string.boat);
            case 4:
                return context.getString(R.string.taxi);
            case 5:
                return context.getString(R.string.train);
            default:
                return context.getString(R.string.plane);
        }
    }

    public static String getCityOrCountry(Origin origin) {
        if (origin == null) return "";
        // The city, or else the country, or "" when both are missing.
        return !TextUtils.isEmpty(origin.getCity()) ? origin.getCity() : nullToEmpty(origin.getCountry());
    }

    public static String getCityOrCountry(Destination destination) {
        if (destination == null) return "";
        return !TextUtils.isEmpty(destination.getCity()) ? destination.getCity() : nullToEmpty(destination.getCountry());
    }

    public static String getPlaceName(Origin origin) {
        if (origin == null) return "";
        // A label wins over the city and the country.
        return !TextUtils.isEmpty(origin.getLabel()) ? origin.getLabel() : getCityOrCountry(origin);
    }

    public static String getPlaceNameDstination(Destination destination) {
        if (destination == null) return "";
        return !TextUtils.isEmpty(destination.getLabel()) ? destination.getLabel() : getCityOrCountry(destination);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String getFullCountryNameByShortName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) return "";
        // A region-only Locale names the country in the default locale, e.g. "NL" gives
        // "Netherlands" in English. A code Java does not know comes back as it is.
        return new Locale("", countryCode).getDisplayCountry();
    }

    // ---------------------------------------------------------------- numbers and currency

    public static NumberFormat getNumberFormat(Context context) {
        // Exactly two decimals in the app's locale: 3.5 becomes "3.50" in English and "3,50" in
        // Dutch or German.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Helper.getLocale(context));
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat;
    }

    /**
     * The decimal separator of the app's language: 1 a comma, 2 a point.
     */
    public static int getDecimalFormat(Context context) {
        // 1.5 formats as "1,50" in Dutch or German, giving COMMA, and as "1.50" in English, giving
        // DOT.
        String formatted = getNumberFormat(context).format(1.5);
        return formatted.contains(",") ? Constants.COMMA : Constants.DOT;
    }

    /**
     * The amount with the currency symbol in front, as removeCurrency expects it.
     */
    public static String applyCurrency(String currencySymbol, String amount) {
        // For example "€" and "12,50" give "€ 12,50".
        return currencySymbol + " " + amount;
    }

    public static String getCurrencySymbol(String symbol) {
        return symbol == null ? "" : symbol;
    }

    // ---------------------------------------------------------------- language

    public static String getSupportedLanguageCode(String languageCode) {
        // "fr" or null yield "en"; exact, case-sensitive matches only, so "EN" also falls back.
        for (String supported : SUPPORTED_LANGUAGES) {
            if (supported.equals(languageCode)) return supported;
        }
        return SUPPORTED_LANGUAGES[0];
    }

    /**
     * Chooses the app's language: it is stored, marked as set up and applied.
     */
    public static void setLocale(Context context, String languageCode) {
        // The choice is saved before it is applied, so a restart brings the same language back.
        PermantPreferences.setAppLanguage(context, languageCode);
        PermantPreferences.setupLanguageCompleted(context, true);
        setLanguage(context, languageCode);
    }

    /**
     * Applies the language to the resources of the context.
     */
    public static void setLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // The default Locale is process-wide and affects formatting everywhere, while the
        // configuration update reaches only this context's resources.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // ---------------------------------------------------------------- colors

    /**
     * The color darkened by a fifth.
     */
    public static int manipulateColor(int color) {
        // Each channel is scaled by 0.8 and rounded, with alpha kept: a gray of 128 becomes 102.
        float factor = 0.8f;
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
    }

    /**
     * Colors the status bar after the corporate identity's main tint, when it has one.
     */
    public static void changeStatusBarColor(Window window) {
        Context c = window.getContext();
        CorporateIdentity identity = getCorporateIdentity(Preferences.getSelectedOrganization(c), c);
        // Nothing changes when there is no identity or no main tint.
        if (identity != null && !TextUtils.isEmpty(identity.getAppMainTintColor())) {
            try {
                // The flag is needed for the window to draw the status bar's background, or the
                // color would not show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // parseColor throws on a malformed string; the catch keeps the default color then.
                window.setStatusBarColor(manipulateColor(Color.parseColor(identity.getAppMainTintColor())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives the view the corporate identity's background color, when it has one.
     */
    public static void setupBackgroundColor(View view) {
        if (view == null) return;
        Context c = view.getContext();
        CorporateIdentity identity = getCorporateIdentity(Preferences.getSelectedOrganization(c), c);
        // Same handling as the status bar: no color or an unparseable one leaves the view as it
        // is.
        if (identity != null && !TextUtils.isEmpty(identity.getAppTableViewBackgroundColor())) {
            try {
                view.setBackgroundColor(Color.parseColor(identity.getAppTableViewBackgroundColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------------------------------------------------------- device and build

    public static boolean isOnePlus6T() {
        // Matches a single exact model string.
        return "ONEPLUS A6010".equals(Build.MODEL);
    }

    /**
     * Switches the custom camera on, for devices whose camera app hands back empty files.
     */
    public static void EnableCustomCamera(Context context) {
        // Stores 1 in the custom camera preference.
        Preferences.setCustom_camera(context, 1);
    }

    /**
     * The device's memory in GB, from /proc/meminfo; 0 when it cannot be read.
     */
    public static double getTotalRAM() {
        // The first line of /proc/meminfo is the total in kB: "MemTotal: 3809280 kB" keeps only
        // the digits and gives 3809280 / 1024 / 1024 ≈ 3.63.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            if (line != null) {
                long kb = Long.parseLong(line.replaceAll("\\D+", ""));
                return kb / 1024.0 / 1024.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * "notSSO": no build of this app has a single sign-on address of its own.
     */
    public static String getUrlForSSOBuild() {
        // isSsoFlavour compares against this, so it returns false.
        return NOT_SSO;
    }

    public static boolean isSsoFlavour() {
        return !NOT_SSO.equals(getUrlForSSOBuild());
    }

    /**
     * No pins: the platform's certificate checks apply.
     */
    public static CertificatePinner getCertificatePinner() {
        // An empty builder gives a pinner with no pins.
        return new CertificatePinner.Builder().build();
    }

    // ---------------------------------------------------------------- checks

    public static boolean isEmailValid(String email) {
        // Uses the platform's e-mail pattern on the whole string; null is invalid.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isJsonObjectNotEmpty(JSONObject jsonObject) {
        // True only for an object with at least one key.
        return jsonObject != null && jsonObject.length() > 0;
    }

    public static boolean isObjNotNull(Object object) {
        return object != null;
    }
}
