/*
 * Drives the screen that shows and edits one expense, with static helpers the rest of the app can
 * call. onCreate reads the locale's decimal mark and loads the user, settings and organization. It
 * then reads the intent extras, builds and enables the views, and shows the country row according
 * to the settings and mode. Receipt files come in from a content Uri, are copied into a temp file
 * under their display name, or are handed over through static fields by sendImageFile. Other
 * helpers deep-copy VAT lines and decide whether an expense's tags fit a report's tag-level rule
 * and approver. Static state such as edit, uploadFile and the handed-over files is shared by every
 * instance and by callers outside the activity.
 */
package com.zalvebex.declaree.activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.dialogs.ExplanationDialog;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.camera.DeclareeCamera;
import com.zalvebex.declaree.downloadResource.DownloadResource;
import com.zalvebex.declaree.downloadResource.DownloadThumbResources;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.sync.PostNewExpense;
import com.zalvebex.declaree.sync.PostUpdatedExpense;
import com.zalvebex.declaree.sync.PostUpdatedReports;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity implements the callback interfaces of the dialogs and the thumbnail adapter it
 * creates, so their results come back here as method calls on this instance.
 *
 * Activity to show up the expense detail
 *
 * Besides its own screen, this activity is the callback target for the image, date, VAT, message
 * and custom-field dialogs, for the thumbnail adapter, for download and sync results, for the
 * Google API client connection and for the barcode scanner launch.
 *
 * Pickers launched from onClick and dialogs such as VatDialog and DatePickerDialog call back into
 * this activity through the implemented interfaces, so its fields hold the current edit state.
 *
 * Serves as the callback target for its dialogs, the thumbnail adapter, the sync, download and
 * barcode interfaces and the Google API client, so results from all of them come back into this
 * one activity and its fields.
 *
 * Shows the expense detail
 *
 * Implements many callback interfaces so that dialogs, the thumbnail adapter, the sync tasks and
 * the spinner all report back into this one activity, which holds the form state they read and
 * change.
 *
 * The activity implements every dialog, adapter, sync, location client and scanner callback
 * itself, so all of those events arrive at this one object.
 *
 * Acts as the listener for many dialogs, adapters, sync callbacks and the Google API client, so
 * those components report back into the shared fields declared below.
 *
 * Implements many dialog, sync, location and scanner callbacks; several of them (report sync,
 * connection failure, nothing selected, image save error, image added) have empty bodies and do
 * nothing here.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface,
        ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface,
        View.OnClickListener, DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface, MessageDialog.MessageDialogListener,
        ReportSyncInterface,ImageErrorCallBack,ExpenseCustomFieldCallBack,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LaunchBarcodeScanner {

    /**
     * Chunk size for copy, 4096 bytes per read.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    private static final int EOF = -1;
    /**
     * These public static fields live beyond any one activity instance, so a value set by one
     * screen is still there for the next.
     *
     * Static holder for the field last passed to pickObject; it is set before ObjectPicker starts.
     */
    public static CustomField AllcustomField = null;
    /**
     * Static, so it outlives any single activity instance and is shared between them; the amount
     * watcher writes each newly parsed amount into element 0.
     *
     * Static list handed to ActSplitExpense through the class rather than through the intent; the
     * intent only carries EXPENSE_LIST = 1.
     *
     * Static and shared beyond this instance. onVatItemClick writes the chosen bill VATs into
     * element 0 whenever the list is non-empty.
     *
     * Static split result read back on request 619, where only index 0 is copied into this
     * expense; category and currency picks also write through to index 0 when the list exists.
     *
     * Static list that onDestroy always clears to null.
     *
     * Static and shared across instances; when non-empty it is saved after the main expense in
     * either mode.
     */
    public static ArrayList<Expense> splittedExpense;
    /**
     * Log tag built from the class's simple name, so log lines from this screen can be filtered
     * together.
     */
    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    /**
     * True while a new expense is being entered and false while a stored one is shown. It is
     * static, so the value is shared by every instance of the activity.
     *
     * Static, so it is shared across instances; when true, onPrepareOptionsMenu builds the save
     * menu instead of the detail menu.
     *
     * Static flag that onDestroy always resets to false, so it never outlives the activity
     * instance that set it.
     *
     * This is static, so the value is shared by every instance of this activity; switchToEditMode
     * sets it to true.
     */
    public static boolean edit = false;
    /**
     * Separate copy of splittedExpense, taken just before the split screen is launched.
     */
    public static ArrayList<Expense> mOriginalExpenseList = new ArrayList<>();
    /**
     * Shared across instances. onResume consumes it only when the custom camera preference equals
     * 1, and onStop resets it to null, so a file is processed only if it is set between leaving
     * the screen and returning.
     *
     * Static, so it is shared by every instance; ImageProcessingAsyncTask resets it to null after
     * each run, whether or not a path was produced.
     */
    public static File imageFileCamera = null;
    /**
     * Set to 1 by sendImageFile and sendImageFile2, and reset to 0 in every onCreate.
     *
     * Static, so its value is shared by every instance of this activity; when it equals 1, a
     * category pick runs image processing again with the stored static file.
     */
    private static int uploadFile = 0;
    /**
     * Holds the field that made the last validateCustomField call fail, for use in the error
     * dialog.
     */
    CustomField errorField;
    private ProgressBar image_progress;
    /**
     * Starts as null and must be assigned before onVatItemClick or onVatNoneClick format an
     * amount.
     */
    private NumberFormat numberFormat = null;
    /**
     * mExpenseDetail is the copy reloaded from the repository in mode 1 and supplies most field
     * values. mExpense supplies the country name and the comment message.
     *
     * setupReports clears this object's report and report ids whenever the report row is updated.
     */
    private Expense mExpense;
    /**
     * The record the delete and split actions read: its pull_flag picks the delete dialog, and it
     * becomes the first split entry.
     */
    private Expense mExpenseDetail;
    /**
     * Parsed from the amount field on every edit, and forced back to 0 when the field is empty.
     *
     * Used as the amount of the new split entry when no split list exists yet; the other split
     * branch reads obtainAmount() instead.
     *
     * Numeric amount that onItemSelected reformats with the newly chosen currency symbol.
     *
     * Added to or subtracted from a report's value when the expense joins, leaves or stays in a
     * report.
     */
    private double amount;
    private Categories mCategories;
    private PaymentMethod mPaymentMethod;
    private Organization mOrganization;
    /**
     * Report the expense will be filed under; null goes with the smart report label being shown
     * instead of a report name.
     */
    private Report mReport;
    /**
     * The report the stored expense had when loaded. It is kept apart from mReport, which may be
     * replaced by the trip's report.
     *
     * mPreviousReport is the report the expense was in before editing and mReport the one now
     * chosen; comparing them decides how totals and bill counts change.
     */
    private Report mPreviousReport;
    private Settings mSetting;

    /**
     * Last chosen VAT entry; the amount watcher passes it back to onVatItemClick on every edit so
     * the VAT result follows the new amount.
     */
    private Vats mVat;

    private ArrayList<Violations> mViolationList;
    private ImageView img_category;
    private ImageView img_info_category;
    private ImageView img_payment;

    private LinearLayout ll_violationPanel;
    private LinearLayout ll_violations;
    /**
     * Section containers whose visibility or enabled state the setup methods switch depending on
     * the expense, the category and the settings.
     */
    private LinearLayout ll_categoryHolder;
    private LinearLayout ll_paymentHolder;
    private LinearLayout ll_customFiledHolder;
    private LinearLayout ll_billableHolder;
    private LinearLayout ll_dateHolder;
    private LinearLayout ll_vatHolder;
    private LinearLayout ll_reportHolder;
    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private LinearLayout ll_tag3Holder;

    private ImageView img_report;
    private ImageView img_tag1, img_tag2, img_tag3;
    private ImageView img_info_tag1, img_info_tag2, img_info_tag3;
    /**
     * The three chosen tags are passed to the tag checks that decide which reports may take this
     * expense.
     */
    private Tags mTag1, mTag2, mTag3;
    /**
     * Copies of tag 1 and tag 2 taken before mode 3 can overwrite mTag1 and mTag2 with the trip
     * report's tags, so the earlier choice stays available.
     */
    private Tags mTag1temp, mTag2temp;
    private TextView tv_category;
    private TextView tv_paymentMethod;
    private TextView tv_date;
    /**
     * contentType and filePath describe the selected attachment and are read by onViewPhotoClick.
     * date holds the raw value that setDate and resetDate store.
     */
    private String date;
    private TextView tv_vat;
    private TextView tv_percentage;
    private TextView tv_report;
    private TextView title_category;
    private TextView tv_tag1, tv_tag2, tv_tag3;
    private TextView tv_tag1_title, tv_tag2_title, tv_tag3_title;
    private TextView tv_billableTitle;
    private String mTag1Title, mTag2Title, mTag3Title;

    private EditText et_description;
    CurrencyEditText et_amount;

    private CheckBox ck_billable;

    /**
     * Bill VAT entries for the expense. After updateVat it holds only entries with a non-zero
     * amount. It goes to the VAT picker as EXTRAS_VAT_LIST, and it is reset to an empty list when
     * a fixed-VAT category has no VATs.
     *
     * VAT lines for the expense; on save, each line whose Vat is non-null gets that Vat's id
     * copied into its vats vat id.
     */
    private ArrayList<BillVats> mBillVats;

    private String LOG_TAG = ExpenseDetailActivity.class.getSimpleName();
    /**
     * When either flag is true, setupSmartReport skips the automatic choice and shows mReport as
     * it already stands.
     *
     * fromReport needs the int extra "fromReport" to be above 0, while FROM_REPORT is set whenever
     * that extra exists at all, so the two can differ.
     *
     * When true, the save task sets result code 101 whether or not the save succeeded.
     */
    private boolean fromReport = false;
    /**
     * When either flag is true, confirming the message dialog detaches the expense from its report
     * instead of deleting it.
     *
     * When either of these flags is set, confirming the unsynced-data warning detaches reports and
     * saves the expense instead of marking it deleted.
     */
    private boolean FROM_TRIP = false;
    private boolean FROM_REPORT = false;
    /**
     * Time of the last save tap, from SystemClock.elapsedRealtime(); used to drop taps that come
     * less than a second apart.
     */
    private long mLastClickTime = 0;
    /**
     * Selects the extra symbol button for a new expense: 1 shows the comma button, any other value
     * shows the dot button.
     *
     * Decides whether switchToEditMode shows the comma button or the dot button.
     */
    // 1 = comma, otherwise dot
    private int decimalFormat = 0; // Decimal format 1 is with Comma, 2 with Dot
    /**
     * Taken from the stored expense in mode 1 and reset to 0 for a new one.
     *
     * Expenditure kind as set by the 1003 branch: 0 business, 1 cash, 2 private.
     *
     * Expenditure shown and saved for the expense: 0 is business, 1 is cash and 2 is private,
     * matching the switch in setupExpenditure. expType records which non-business types the
     * payment method allows: 1 cash, 2 private, 3 both, 0 none.
     */
    private int mExpenditure = 0;
    /**
     * Passed unchanged as the "type" extra to the expenditure picker.
     */
    //cash = 1 pvt = 2
    private int expType = 0;
    private Button btn_hyphen, btn_comma, btn_dot;
    /**
     * Filled depth-first by addCustomField, so each child field comes right after its parent and
     * before the parent's later siblings.
     */
    private List<CustomField> customFields;
    /**
     * Set by validateCustomField to tell showExpenseIncompleteDialog whether the failure was an
     * empty value (true) or a value that did not match the field's rule (false).
     */
    private boolean customEmpty = true;
    /**
     * Resources attached to the expense; the image task appends to it, and saveSplitExpense hands
     * its entries to every split expense.
     */
    private ArrayList<Resources> resourceNameList;
    private RecyclerView rv_resourceList;
    /**
     * Kept index-aligned with resourceNameList; onDeletePhotoClick removes the same position from
     * both.
     */
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private Context context;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stays null until a granted request 3003 reads a last known location from the client.
     */
    private Location mGPSLocation = null;
    /**
     * True only when countries are enabled, the expense has no country and the organization has no
     * default country.
     */
    private boolean liveCurrentLocation = false;
    /**
     * Records which request (2000 or 1000) supplied the image currently being processed.
     *
     * Only the value 2000 matters in the shown code: it makes ImageHelper.checkFile get false as
     * its third argument instead of true.
     */
    private int imageFrom = 0;
    //image file instance
    private File imageFile;
    /**
     * contentType and filePath, together with resourceLocalId and resourcePosition, are captured
     * by viewDeleteResource so they outlive the dialog that the user then acts in.
     */
    private String contentType;
    /**
     * Set to true whenever a runtime permission request is issued from onTakePhoto or
     * onChoosePhoto.
     *
     * When true, a denied camera or gallery request shows one toast and then clears the flag, so
     * later denials stay silent until the flag is set to true again.
     */
    private boolean requestPermission;
    /**
     * Counts the calls to initGoogleApiClient that pass the country check. The client is built
     * only while the count is 0, and connect is tried only while it is below 2.
     *
     * getAddress only applies a location result while liveCurrentLocation is true and this counter
     * is at most 2.
     */
    private int once = 0;
    private String filePath;
    private DeclareeRepo declareeRepo;
    /**
     * Position and local id of the attachment the view/delete dialog currently acts on. They must
     * be set before onDeletePhotoClick runs.
     */
    private int resourcePosition;
    private User user;
    private long resourceLocalId;
    /**
     * Ids of attached resources collected for deletion, created empty in initializeComponents.
     *
     * Local ids of attachments the user removed, queued by onDeletePhotoClick. Only ids that are
     * non-zero are added.
     *
     * Local ids of resources to remove; the save task deletes each one before it writes the
     * expense.
     */
    private ArrayList<Long> resourcesToBeDeleted;
    /**
     * When false, generateExpenseObject saves the expense with draft status; when true, the status
     * is cleared to null.
     *
     * Set to true only after doValidation passes every rule.
     *
     * Set to false when the user picks "save as draft" in the validation dialog, and back to true
     * when they press OK.
     */
    private boolean validationStatus = true;
    /**
     * Used to load the report from the repository only when mReport is still null and this id is
     * above 0.
     */
    private long reportId = 0;
    /**
     * Its symbol is read in the amount watcher on every edit, so it must be assigned before the
     * amount field first changes.
     */
    private Currency currency;
    //If the expense is launched for a specific trip
    private boolean fromTrip = false;
    /**
     * Sent to the split screen as the EXPENSE_ID extra.
     *
     * Read from the extra keyed by the R.string.expense text, then replaced by the local id of a
     * passed expenseObject when one is present.
     */
    private long expenseId;
    /**
     * The chosen country as compared with Vats.getCountry() in onVatMultipleClick; null means no
     * country is chosen, which changes how VATs are filtered.
     */
    private String countryNameShort;
    private TextView mtv_countryName;
    private ImageView mimg_country_down;
    private DeclareeApi declareeApi;
    private LinearLayout mll_countryHolder;
    private LaunchBarcodeScanner scanner;
    /**
     * Receives the scanned barcode text when a result arrives with result code 10000.
     *
     * Holds the view passed to launchBarcodeScanner, so it outlives the scanner activity started
     * with request code 10000.
     */
    TextView barcodeView;
    private boolean canEdit;
    /**
     * When this is 1, the split action calls switchToEditMode() before opening the split screen.
     *
     * Mode 1 disables the sign and decimal-separator keys in onClick. In resetDate, mode 3 falls
     * back to the current default date and mode 2 to the stored expense date.
     *
     * A value of 1 gives the read-only layout in setEnableDisableComponents; handleExtras assigns
     * 3 for a logged-in user of an unexpired organization when no Mode extra is given.
     *
     * Mode 3 is the only mode in which a split result may create a fresh Expense when none is
     * loaded yet.
     *
     * A value of 3 makes generateExpenseObject stamp the expense as newly created, with a hash,
     * pull flag 0 and a creation date; other values leave those fields untouched.
     *
     * This value is passed to ExpenseCustomFieldAdapter, so the custom field views are built for
     * the current mode.
     *
     * Compared against 3 in several places to choose between keeping or resetting values and to
     * decide whether resources are cleaned up on back.
     *
     * A value of 3 sends InsertOrUpdateExpenseInDatabase down the insert path; any other value
     * updates mExpense in place.
     */
    // 2 = edit mode
    public int mode;
    /**
     * Values of custom fields keyed by a Long id, created empty in initializeComponents.
     *
     * Custom field values keyed by id. The map and its views are cleared on every setup so values
     * from a previous category don't remain.
     *
     * Custom field values keyed by field id; choosing an option with no server id removes that
     * field's entry.
     *
     * Maps each custom field's server id to its entered text; a later change to the same field
     * replaces the earlier value.
     *
     * Keyed by field server id; type 1 entries are JSON-serialized CustomFieldOptions and other
     * entries are raw text.
     */
    private HashMap<Long, String> customeFieldValue;
    /**
     * Report tag ids. A value above 0 replaces the default tag with that tag when a new expense is
     * set up.
     *
     * The three report tag ids come from launch extras and stay 0 when the extra is absent.
     */
    private long reportTag1Id, reportTag2Id, reportTag3Id;
    private ImageView img_currency;
    private TextView tv_currency;
    private LinearLayout ll_currency;
    /**
     * Set once a stored expense's country code resolves to a full name. The country row is then
     * shown read-only.
     *
     * Set once the organization's default country has been applied to an expense that had no
     * country.
     *
     * Becomes true once the user has picked a country through request 1001.
     *
     * Once a country has been filled in from location, this stays true and later geocoder results
     * leave the country views alone.
     */
    private boolean countryAlreadySet = false;
    private LinearLayout mLlExpenditureHolder;
    private TextView mTvExpenditure;
    private ImageView mImgExpenditureDownExp;
    private HomeWatcher mHomeWatcher;
    /**
     * Strips the suffix and one following space only when the text starts with them; for example
     * suffix "EUR" turns "EUR 12,50" into "12,50", while "12,50 EUR" is returned unchanged.
     * Because replace is used, a later repeat of the same pattern inside the text is removed too.
     */
    public static String removeCurrency(String suffix, String str) {
        String pattern = suffix + " ";
        if (str.startsWith(pattern))
            return str.replace(pattern, "");
        return str;
    }

    /**
     * Hands a file to the activity through a static field, so it can be called before the activity
     * exists; it also raises the uploadFile flag.
     */
    public static void sendImageFile(File file){
        uploadFile=1;
        staticImageFile=file;
    }
    private static File staticImageFile=null;
    /**
     * When non-null, it is used instead of staticImageFile when an image is processed again after
     * a category pick.
     */
    private static File staticImageFile2 = null;
    /**
     * Builds a file URL from a path, resolved to absolute form first. Separators become '/' and a
     * leading slash is ensured, so "/sdcard/x.jpg" gives "file:/sdcard/x.jpg" and a Windows-style
     * "C:\a\b.jpg" gives "file:/C:/a/b.jpg".
     */
    private static String convertToFileURL(String path) {
        String absolutePath = "";
        absolutePath = (new File(path)).getAbsolutePath();
        if (File.separatorChar != '/') {
            absolutePath = absolutePath.replace(File.separatorChar, '/');
        }

        return "file:" + (absolutePath.startsWith("/") ? absolutePath : "/" + absolutePath);
    }

    /**
     * Same hand-over as sendImageFile but into the second static slot; both share the single
     * uploadFile flag.
     */
    public static void sendImageFile2(File file){
        uploadFile=1;
        staticImageFile2=file;
    }
    /**
     * Checks the expense's tags against the report's tags at the depth set by
     * tag_level_check_per_report. When no settings exist or the level is 0, anything is allowed;
     * any level other than 0 to 3 gives false. For levels 1 to 3 the report is dereferenced, so it
     * must not be null. "No tag" on the expense side matches a report tag id of 0.
     */
    public static boolean canAddExpenseWithTagPerReport(Tags tag1, Tags tag2, Tags tag3 , Report report){
        Settings settings = Helper.getSettings(Utils.context);
        if(settings == null){
            return true;
        }
        if (settings.getTag_level_check_per_report() == 0){
            return true;
        }else if (settings.getTag_level_check_per_report() == 1){
            // Level 1: tag1 must equal the report's tag1, or both must be absent; for example a
            // report with tag1 id 4 accepts only an expense whose tag1 id is 4.
            if ((tag1 == null && report.getTag1_id() == 0) || (tag1 != null && report.getTag1_id().equals(tag1.getId()))){
                return true;
            }else
                return false;
        }else if (settings.getTag_level_check_per_report() == 2) {
            // Level 2 accepts three cases. Either both sides lack tag1, or tag1 matches and
            // neither side has tag2, or both tag1 and tag2 match.
            if (((tag1 == null && report.getTag1_id() == 0)) || (tag1 != null && tag1.getId().equals(report.getTag1_id()) && tag2 == null && report.getTag2_id() == 0) || (tag1 != null && tag2 != null && report.getTag1_id().equals(tag1.getId()) && report.getTag2_id().equals(tag2.getId()))) {
                return true;
            }else
                return false;
        }else if ((settings.getTag_level_check_per_report()== 3)){
            // Level 3 accepts the first two level 2 cases, an expense whose tag1 and tag2 match
            // when neither side has tag3, and an expense whose three tags all match the report's.
            if (((tag1 == null && report.getTag1_id() == 0)) || (tag1 != null && tag1.getId().equals(report.getTag1_id()) && tag2 == null && report.getTag2_id() ==0) || (tag1 != null && tag2 != null && report.getTag1_id().equals(tag1.getId()) && report.getTag2_id().equals(tag2.getId()) && tag3 == null && report.getTag3_id()==0) || (tag1 != null && tag2 != null && tag3 != null && report.getTag1_id().equals(tag1.getId()) && report.getTag2_id().equals(tag2.getId()) && report.getTag3_id().equals(tag3.getId()))){
                return true;
            }else
                return false;
        }
        return false;
    }
    /**
     * When the approver equals the manager of the deepest tag set, the expense is allowed at once.
     * Otherwise a report that already has local expenses or an approver refuses it if it has an
     * approver, or if any tag carries a manager. Example: approver id 7 with tag2 manager 9 gives
     * false; an empty report with no approver gives true whatever the tags.
     */
    public static boolean canAddExpenseWithTag(Context context, Tags tag1,Tags tag2,Tags tag3,Report report){
        boolean canAddExpense = true;
        if (isApproverBasedOnTags(tag1, tag2, tag3, report)){
            return true;
        }
        // will return if expense count against report has manager
        if (DeclareeRepo.getInstance().getReportRepo().getExpenseCountByLocal(report.getLocal_id()) > 0 || report.getApprover()!=null){
            if (report.getApprover()!=null){
                return false;
            }else if (expenseHasManagerBasedOnTags(tag1,tag2,tag3)){
                return false;
            }
        }
        return canAddExpense;
    }


    /**
     * Looks only at the deepest non-null tag, tag3 before tag2 before tag1, and always needs an
     * approver. So if tag3 is set with a different manager, the result is false even when tag1's
     * manager is the approver.
     */
    private static boolean isApproverBasedOnTags(Tags tag1, Tags tag2, Tags tag3,Report report){
        if (tag3 != null && report.getApprover()!=null){
            // return true if approver id and tag manager id is equal
            return tag3.getManagerId().equals(report.getApprover().getId());
        }else if (tag2 != null && report.getApprover()!=null){
            return tag2.getManagerId().equals(report.getApprover().getId());
        }else if (tag1 != null && report.getApprover()!=null){
            return tag1.getManagerId().equals(report.getApprover().getId());
        }
        return false;
    }
    // return will check if any expense has a manager tag against it
    private static boolean expenseHasManagerBasedOnTags(Tags tag1, Tags tag2, Tags tag3){
        if (tag3 != null && tag3.getManagerId()!=0){
            return true;
        }else if (tag2 != null && tag2.getManagerId()!=0){
            return true;
        }else if (tag1 != null && tag1.getManagerId()!=0){
            return true;
        }
        return false;
    }

    private static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    if (result != null) {
                        int cut = result.lastIndexOf('/');
                        if (cut != -1) {
                            result = result.substring(cut + 1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Splits at the last dot into base name and extension with the dot, e.g. "receipt.pdf" gives
     * ["receipt", ".pdf"]. A name with no dot keeps an empty extension. A base of two characters
     * or fewer gets "sample" appended, because File.createTempFile rejects a prefix shorter than
     * three characters: "ab.jpg" gives ["absample", ".jpg"] and ".jpg" gives ["sample", ".jpg"].
     */
    private static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        try {
            int i = fileName.lastIndexOf(".");
            if (i != -1) {
                name = fileName.substring(0, i);
                if (name.length()<=2){
                    name = name+"sample";
                }
                extension = fileName.substring(i);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return new String[]{name, extension};
    }

    /**
     * Writes each chunk until read returns -1; neither stream is closed here, so the caller owns
     * closing them.
     */
    private static void copy(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int n = 0;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * Copies the Uri's content into a temp file in the default temp directory and returns it,
     * marked for deletion when the VM exits. Any exception is only printed. If opening the stream
     * or creating the temp file fails, null is returned; a failure later on returns the file as
     * far as it was written.
     */
    public static File from(Context context, Uri uri) {
        InputStream inputStream = null;
        FileOutputStream out = null;
        File file = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            String fileName = getFileName(context, uri);

            String[] splitName = splitFileName(fileName);
            // The temp file gets generated characters in its name, so it is renamed straight away
            // to the original display name that later code sees.
            file = File.createTempFile(splitName[0], splitName[1]);
            file = rename(file, fileName);
            file.deleteOnExit();
            try {
                 out = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (inputStream != null) {
                copy(inputStream, out);
                inputStream.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(out);
        }
        return file;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renames only within the same directory; if the new name would resolve to another parent, or
     * canonical paths cannot be read, the original file is returned untouched. An existing file
     * that already has the target name is deleted first, so the rename can take its place.
     */
    private static File rename(File file, String newName) {
        File newFile = new File(file.getParent(), newName);
        try {
            File parent = file.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(newFile.getCanonicalFile().getParentFile())) {
                return file;
            }
        } catch (IOException e) {
            return file;
        }
        if (!newFile.equals(file)) {
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtil", "Delete old " + newName + " file");
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to " + newName);
            }
        }
        return newFile;
    }

    /**
     * Makes a deep copy by serializing to JSON, null fields included, and parsing back. Changes to
     * the returned list or its BillVats do not reach the original. If the round trip throws, an
     * empty list is returned.
     */
    public static  ArrayList<BillVats> getCopyBillVats(ArrayList<BillVats> billVats){
        try {
            String json = new GsonBuilder().serializeNulls().create().toJson(billVats);
            return new Gson().fromJson(json, new TypeToken<ArrayList<BillVats>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_detail);
        // Assigned before initFormatter, which reads the context.
        context = this;
        initFormatter();
        declareeRepo = DeclareeRepo.getInstance();
        scanner = this;
        initializeActionBar();
        Crashlytics.log(getClass().getSimpleName());


        initializeComponents();
        // Formats 687.56 in the device locale. A value under 1000 has no grouping separator, so a
        // comma in the output can only be the decimal mark: "687,56" gives 1 and "687.56" gives 2.
        NumberFormat us = NumberFormat.getNumberInstance(getResources().getConfiguration().locale);
        String useFormat = us.format(687.56);

        if (useFormat.contains(",")) {
            decimalFormat = Constants.COMMA;
        } else {
            decimalFormat = Constants.DOT;
        }
        user = Helper.getUser(context, false);
        createDeclareeFolder();
        mSetting = Helper.getSettings(context);
        // When no cached settings are found, they are fetched again with the flag set to true.
        if (mSetting == null) {
            mSetting = Helper.getSetting(context, true);
        }
        // Extras are read after user and settings are loaded and before the views are set up, so
        // setup sees the values taken from the intent.
        handleExtras();

        mOrganization = Helper.getOrganization(context);
        // Setup failures are only printed, so the screen still opens with whatever views were
        // prepared.
        try {
            setupComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setEnableDisableComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attachment thumbnails are loaded in the background only when the shared static edit flag
        // is false.
        if (!edit) {
            LoadThumbnailResource loadResourceTumbnail = new LoadThumbnailResource();
            loadResourceTumbnail.execute();
        }
        // The country row is shown only when settings list available countries and country is
        // enabled. In mode 1 it stays visible but read-only, with its arrow hidden.
        if (mSetting != null && mSetting.getAvailable_countries() != null) {
            if (mSetting.isCountry_enabled()) {
                mll_countryHolder.setVisibility(View.VISIBLE);
                if (mode == Constants.VIEW_MODE) {
                    mll_countryHolder.setClickable(false);
                    mimg_country_down.setVisibility(View.GONE);
                }

            } else mll_countryHolder.setVisibility(View.GONE);
        } else mll_countryHolder.setVisibility(View.GONE);

        // Mode 3 shows the row whenever country is enabled, even without a country list. The
        // organization's default country, if present, fills it and turns off live location;
        // without one, the row shows None and liveCurrentLocation is set to true.
        if (mode == Constants.CREATE_MODE && mSetting != null && mSetting.isCountry_enabled()) {
            mll_countryHolder.setVisibility(View.VISIBLE);
            if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {
                String mCountryName = Utils.getFullCountryNameByShortName(Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)));
                countryAlreadySet = true;
                mtv_countryName.setText(mCountryName);
                countryNameShort = Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context));
                liveCurrentLocation = false;

            } else {
                mtv_countryName.setText(context.getResources().getString(R.string.None));
                liveCurrentLocation = true;
            }
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Utils.idle = true;
        // Clears any upload flag raised by sendImageFile before this screen was created.
        uploadFile=0;
        try {
            // Smart-report setup runs only in mode 3, and its failures are only printed.
            if (mode == Constants.CREATE_MODE) {
                setupSmartReport();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        invalidateOptionsMenu();
        Utils.setupBackgroundColor(findViewById(R.id.coordinator_layout3));
        Utils.setupBackgroundColor(findViewById(R.id.linMain));
        Utils.changeStatusBarColor(getWindow());
        try {
            // Edit mode is entered only when canEdit holds and the intent carries "edit" as true;
            // a missing extra counts as false.
            if (canEdit && getIntent().getBooleanExtra("edit", false)){
                switchToEditMode();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Must run after context is assigned, since the format is looked up through it.
     */
    private void initFormatter() {
        numberFormat = Utils.getNumberFormat(context);
    }

    /*
     * Drives the expense edit screen. It binds the layout's views and makes this activity the click
     * listener for every field. It picks a default report when the smart report setting is on, and
     * turns typed amounts into a number that flows into the VAT choice and the first split expense.
     * The fields context, currency, mTag1 to mTag3, mReport, mVat and amount are shared state between
     * these steps. initializeComponents reads context and registers listeners, so context must be
     * assigned before it runs. setupSmartReport and the amount watcher then read and overwrite
     * mReport, amount and the static splittedExpense list.
     */

    /**
     * Chooses a default report when the organization's settings enable smart report and the screen
     * was not opened for a report or trip. With one tag per report on, a report is only taken when
     * both tag checks pass for the current tags. Example with three reports created at times
     * T1<T2<T3, where the tags fit T1 and T2: the sort orders them T1,T2,T3 and the loop ends with
     * T2. With the rule off, T3 is chosen. If settings are missing or smart report is off, neither
     * the label nor mReport is touched.
     */
    private void setupSmartReport() {
        if (!fromReport && !fromTrip) {
            // Settings are looked up for the organization stored in Preferences, so the result
            // follows whichever organization is currently selected.
            Settings settings = declareeRepo.getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
            if (settings != null && settings.isSmart_report_enabled()) {
                tv_report.setText(getString(R.string.smart_report));
                // Candidate reports are fetched for the selected organization and the current
                // user; a null or empty result falls through to the smart report label with no
                // report.
                ArrayList<Report> reportList = DeclareeRepo.getInstance().getReportRepo().getAllReport(Preferences.getSelectedOrganization(getApplicationContext()), 1, Preferences.getCurrentUser(context));
                if ((reportList != null) && (reportList.size() != 0)) {
                    // A single report skips sorting. It is taken when the one-tag rule is off, or
                    // when the rule is on and both tag checks pass; otherwise the label resets and
                    // mReport becomes null.
                    if (reportList.size() == 1) {
                        if (settings.isOne_tag_per_report() && canAddExpenseWithTag(context, mTag1, mTag2, mTag3, reportList.get(0)) && canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, reportList.get(0))) {
                            mReport = reportList.get(0);
                            setupReports(mReport);
                        } else if (!settings.isOne_tag_per_report()) {
                            mReport = reportList.get(0);
                            setupReports(mReport);
                        } else {
                            tv_report.setText(R.string.smart_report);
                            mReport = null;
                        }
                    }
                    else{
                        // Oldest report first, so the newest fitting one is picked last
                        Collections.sort(reportList, new Comparator<Report>() {
                            @Override
                            public int compare(Report o1, Report o2) {
                                long first = DateUtil.convertISOFormatToMilli(o1.getCreation_date());
                                long next = DateUtil.convertISOFormatToMilli(o2.getCreation_date());
                                return Long.compare(first, next);
                            }
                        });
                        // Each report that qualifies overwrites mReport, so the last match in
                        // ascending creation order, the newest fitting report, wins. Null entries
                        // are skipped.
                        for (Report report : reportList) {
                            if (report != null) {
                                if (settings.isOne_tag_per_report()) {
                                    if (canAddExpenseWithTag(context, mTag1, mTag2, mTag3, report) && canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, report)) {
                                        mReport = report;
                                    }
                                } else if (!settings.isOne_tag_per_report()) {
                                    mReport = report;
                                }

                            }
                        }
                        // mReport is not cleared before the loop, so when nothing matches, any
                        // value it already held is what this test sees.
                        if(mReport != null)
                            setupReports(mReport);
                        else{
                            tv_report.setText(R.string.smart_report);
                            mReport = null;
                        }
                    }
                }else{
                    tv_report.setText(R.string.smart_report);
                    mReport = null;
                }
            }
        } else {
            // Opened for a report or trip, the report handed in by the caller is shown without
            // checking settings or tags.
            setupReports(mReport);
        }
    }


    /**
     * Colours the toolbar with MainActivity.colorPrimary, installs it as the action bar, sets the
     * title and turns on the up arrow.
     */
    private void initializeActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        setTitle(R.string.expense);
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // From KitKat on, a missing action bar makes requireNonNull throw a NullPointerException
        // here. Below KitKat, any exception from the same call is caught and printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        else try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }




    /**
     * Looks up every view and registers the activity as the single click listener for each field's
     * holder, title, text, arrow and info icon. A tap anywhere on a row therefore reaches the same
     * handler. It also sets up the horizontal thumbnail list, gets the API client and creates the
     * empty collections. context must be non-null beforehand, because the locale lookup and the
     * API client both use it.
     */
    private void initializeComponents() {
        image_progress = (ProgressBar) findViewById(R.id.image_progress);
        btn_hyphen = (Button) findViewById(R.id.btn_hyphen);
        btn_comma = (Button) findViewById(R.id.btn_comma);
        btn_dot = (Button) findViewById(R.id.btn_dot);
        et_amount = (CurrencyEditText) findViewById(R.id.et_inputTotal);
        tv_vat = (TextView) findViewById(R.id.tv_vatValue);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_category = (TextView) findViewById(R.id.tv_category);
        tv_paymentMethod = (TextView) findViewById(R.id.tv_paymentMethod);
        tv_report = (TextView) findViewById(R.id.tv_report);
        tv_percentage = (TextView) findViewById(R.id.tv_percentage);
        tv_currency = (TextView) findViewById(R.id.tv_currency);
        et_description = (EditText) findViewById(R.id.et_inputDescription);
        img_category = (ImageView) findViewById(R.id.img_category_down);
        img_payment = (ImageView) findViewById(R.id.img_paymet_down_exp);
        img_report = (ImageView) findViewById(R.id.img_report_down);
        img_tag1 = (ImageView) findViewById(R.id.img_tag1_down);
        img_tag2 = (ImageView) findViewById(R.id.img_tag2_down);
        img_tag3 = (ImageView) findViewById(R.id.img_tag3_down);
        img_currency = (ImageView) findViewById(R.id.img_currency_down);
        img_info_category = (ImageView) findViewById(R.id.img_info_category);
        img_info_tag1 = (ImageView) findViewById(R.id.img_info_tag1);
        img_info_tag2 = (ImageView) findViewById(R.id.img_info_tag2);
        img_info_tag3 = (ImageView) findViewById(R.id.img_info_tag3);
        ll_vatHolder = (LinearLayout) findViewById(R.id.ll_vatHolder);
        ll_billableHolder = (LinearLayout) findViewById(R.id.ll_billableHolder);
        ll_reportHolder = (LinearLayout) findViewById(R.id.ll_reportsHolder);
        ll_tag1Holder = (LinearLayout) findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = (LinearLayout) findViewById(R.id.ll_tag2Holder);
        ll_tag3Holder = (LinearLayout) findViewById(R.id.ll_tag3Holder);
        ll_paymentHolder = (LinearLayout) findViewById(R.id.ll_paymentMethodHolder);
        ll_dateHolder = (LinearLayout) findViewById(R.id.ll_date_holder);
        ll_categoryHolder = (LinearLayout) findViewById(R.id.ll_categoryHolder);
        ll_currency = (LinearLayout) findViewById(R.id.ll_currency);
        ll_violationPanel = (LinearLayout) findViewById(R.id.ll_violation_panel);
        ll_violations = (LinearLayout) findViewById(R.id.ll_violation);
        ll_customFiledHolder =(LinearLayout) findViewById(R.id.ll_customFiledHolder);
        title_category = (TextView) findViewById(R.id.title_category);
        tv_category    = (TextView) findViewById(R.id.tv_category);
        tv_billableTitle =(TextView) findViewById(R.id.tv_billableTitle);
        tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) findViewById(R.id.tv_tag2);
        tv_tag3 = (TextView) findViewById(R.id.tv_tag3);
        tv_tag1_title = (TextView) findViewById(R.id.tv_tag1_title);
        tv_tag2_title = (TextView) findViewById(R.id.tv_tag2_title);
        tv_tag3_title = (TextView) findViewById(R.id.tv_tag3_title);
        ck_billable = (CheckBox) findViewById(R.id.ck_billable);
        mll_countryHolder = (LinearLayout) findViewById(R.id.ll_countryHolder);
        mtv_countryName = (TextView) findViewById(R.id.tv_countryName);
        mimg_country_down = (ImageView) findViewById(R.id.img_country_down);
        mLlExpenditureHolder = (LinearLayout) findViewById(R.id.ll_ExpenditureHolder);
        mTvExpenditure = (TextView) findViewById(R.id.tv_Expenditure);
        mImgExpenditureDownExp = (ImageView) findViewById(R.id.img_expenditure_down_exp);

        ll_dateHolder.setOnClickListener(this);
        ll_vatHolder.setOnClickListener(this);
        ll_reportHolder.setOnClickListener(this);
        ll_paymentHolder.setOnClickListener(this);
        tv_category.setOnClickListener(this);
        ll_currency.setOnClickListener(this);
        mll_countryHolder.setOnClickListener(this);
        btn_comma.setOnClickListener(this);
        btn_dot.setOnClickListener(this);
        btn_hyphen.setOnClickListener(this);
        mLlExpenditureHolder.setOnClickListener(this);

        tv_category.setOnClickListener(this);
        title_category.setOnClickListener(this);
        img_category.setOnClickListener(this);
        tv_tag1.setOnClickListener(this);
        tv_tag1_title.setOnClickListener(this);
        img_tag1.setOnClickListener(this);
        tv_tag2.setOnClickListener(this);
        tv_tag2_title.setOnClickListener(this);
        img_tag2.setOnClickListener(this);
        tv_tag3.setOnClickListener(this);
        tv_tag3_title.setOnClickListener(this);
        img_tag3.setOnClickListener(this);
        img_info_category.setOnClickListener(this);
        img_info_tag1.setOnClickListener(this);
        img_info_tag2.setOnClickListener(this);
        img_info_tag3.setOnClickListener(this);

        rv_resourceList = (RecyclerView) findViewById(R.id.rv_image_holder);

        // The attachment thumbnails scroll sideways, in normal (not reversed) order.
        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(this, LinearLayoutManagerNew.HORIZONTAL, false);
        rv_resourceList.setLayoutManager(llmn);

        // The adapter starts with an empty list and reports item actions back to this activity
        // through ResourceInterface.
        resourceThumbnailAdapter = new ResourceThumbnailAdapter(new ArrayList<Resources>(), this);
        rv_resourceList.setAdapter(resourceThumbnailAdapter);

        NumberFormat numberFormat=NumberFormat.getNumberInstance(Helper.getLocale(context));
        numberFormat.setMinimumFractionDigits(2);

        // The API client is built from context, which is one reason context has to be set before
        // this method runs.
        declareeApi = CustomerHttpClientCall.getApi(context);
        // resourceNameList and the other collections are created here, so code that uses them must
        // run after initializeComponents.
        resourceNameList = new ArrayList<>();
        resourcesToBeDeleted = new ArrayList<>();
        customeFieldValue         = new HashMap<>();
        customFields              = new ArrayList<>();

    }

    /**
     * Builds the watcher that turns the amount text into a number after every edit. Only
     * afterTextChanged does work. It swaps commas for dots, removes the current currency's symbol,
     * parses the result into amount, reapplies the chosen VAT and copies the amount into the first
     * split expense. Example: typing "12,50" becomes "12.50" and parses to 12.5, which then
     * reaches onVatItemClick and element 0 of splittedExpense.
     */
    private TextWatcher getAmountTextWatcher(final EditText editText) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountS = null;
                try {
                    // Commas become dots so that both decimal separators users type reach the
                    // parser in the same form.
                    amountS = s.toString().trim().replace(",",".");
                    amountS = removeCurrency(currency.getSymbol(Helper.getLocale(context)), amountS);

                } catch (NumberFormatException ex) {
                    Log.d(LOG_TAG, "" + ex);
                }
                // ParseUtils.parseDoubleValue turns the cleaned text into the double stored in
                // amount, which the VAT and split updates below use.
                amount = ParseUtils.parseDoubleValue(amountS);
                // Reapplies the chosen VAT after every change so its result is recomputed from the
                // new amount; with no VAT chosen this step is skipped.
                if(mVat!=null)
                    onVatItemClick(mVat);

                //set the amount to the expense..

                if(splittedExpense!=null && splittedExpense.get(0)!=null) {
                    // Both amount and value of the first split expense get the same number, so the
                    // two stay equal after each edit.
                    splittedExpense.get(0).setAmount(amount);
                    splittedExpense.get(0).setValue(amount);
                }

                // Empty text always leaves amount at 0, whatever the parser returned for it.
                if (amountS != null && amountS.length() == 0) {
                    amount = 0;
                }
            }
        };
    }

    /*
     * Fills the expense detail screen either from a stored expense or from the user's defaults.
     * setupComponents is the entry point. In mode 1 it reloads the expense by expenseId, locks the
     * category and tag controls, and copies the expense's values into the m* fields. In other modes it
     * builds defaults from the local settings, the user and any report tag ids. It then always runs
     * the same chain: description, amount, categories, tags, report, payment method, date, billable,
     * violations and VATs, and finally attaches the amount listeners. numberFormat, declareeRepo,
     * customeFieldValue, mSetting and the views must already be set, because these steps use them
     * without null checks.
     */

    //region SETUP COMPONENT
    private void setupComponents() {
        // Mode 1 shows a stored expense. Category, tags and the symbol buttons are locked or
        // hidden, and editing and image adding start disabled.
        if (mode == Constants.VIEW_MODE) {
            categoryClickable(false);
            tagClickable(false);
            btn_comma.setVisibility(View.GONE);
            btn_dot.setVisibility(View.GONE);
            btn_hyphen.setVisibility(View.GONE);
            // Reloads the expense by id, so the values shown come from the repository rather than
            // from mExpense.
            mExpenseDetail = declareeRepo.getExpenseRepo().getExpense(expenseId);
            mExpenditure = mExpenseDetail.getExpenditure();
            if (mExpenseDetail.getCategory() != null)
                mCategories = mExpenseDetail.getCategory();
            else ll_categoryHolder.setVisibility(View.GONE);

            mTag1 = mExpenseDetail.getTag1();
            mTag1temp = mTag1;
            mTag2 = mExpenseDetail.getTag2();
            mTag2temp = mTag2;
            mTag3 = mExpenseDetail.getTag3();
            mReport = mExpenseDetail.getReport();
            // For an expense opened from a trip that has no report of its own, the trip's report
            // is used instead.
            if (FROM_TRIP && mReport == null) {
                mReport = TripViewAct.getReport();
            }
            mPreviousReport = mExpenseDetail.getReport();

            mPaymentMethod = mExpenseDetail.getPayment_method();
            mBillVats = mExpenseDetail.getBill_vats();
            mViolationList = mExpenseDetail.getViolations();
            canEdit = expenseCanEdit();
            edit = false;
            Constants.CAN_ADD_IMAGE = false;
            // An unknown or null currency code makes Currency.getInstance throw. The exception is
            // caught, and the code falls back to EUR when currency is still null.
            try {
                currency = Currency.getInstance(mExpenseDetail.getCurrency());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currency == null) {
                currency = Currency.getInstance("EUR");
            }
            tv_currency.setText(currency.getCurrencyCode());
            // The country comes from mExpense, so mExpense must be non-null in this mode. A blank
            // name hides the country row. A code that doesn't resolve to a full name leaves the
            // row as it was.
            if ((mExpense.getCountryName() != null) && (!mExpense.getCountryName().equals(""))) {
                String fullCountryName = Utils.getFullCountryNameByShortName(mExpense.getCountryName());
                if (fullCountryName != null) {
                    countryAlreadySet = true;
                    mtv_countryName.setText(fullCountryName);
                    mll_countryHolder.setVisibility(View.VISIBLE);
                    mimg_country_down.setVisibility(View.GONE);
                    mll_countryHolder.setEnabled(false);
                    countryNameShort = mExpense.getCountryName();
                }
            } else {
                mll_countryHolder.setVisibility(View.GONE);
                mll_countryHolder.setEnabled(false);
                mimg_country_down.setVisibility(View.GONE);
            }
        } else {
            // New expense: the expenditure is reset and the comma or dot button is shown only when
            // the symbol-buttons preference is on.
            mExpenditure = Constants.EXPENDITURE_BUSINESS;

            if (Preferences.getSymbolButtons(context)) {
                if (decimalFormat == Constants.COMMA) {
                    btn_comma.setVisibility(View.VISIBLE);
                    btn_dot.setVisibility(View.GONE);
                } else {

                    btn_dot.setVisibility(View.VISIBLE);
                    btn_comma.setVisibility(View.GONE);
                }
                btn_hyphen.setVisibility(View.GONE);
            } else {
                btn_comma.setVisibility(View.GONE);
                btn_dot.setVisibility(View.GONE);
                btn_hyphen.setVisibility(View.GONE);
            }

            mBillVats = new ArrayList<>();
            edit = true;
            Constants.CAN_ADD_IMAGE = true;
            // Local settings are looked up per selected organization and current user, and they
            // feed every default below.
            LocalSetting localSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
            mCategories = Utils.getDefaultCategory(localSetting, user, Preferences.getSelectedOrganization(context));

            // Each tag comes from the report tag id when that id is above 0, otherwise from the
            // user's default. For example, reportTag1Id 12 loads tag 12 and skips the default tag
            // 1.
            if (reportTag1Id > 0) {
                mTag1 = declareeRepo.getTagsRepo().getTags(reportTag1Id);
            } else {
                mTag1 = Utils.getDefaultTag1(localSetting, user, Preferences.getSelectedOrganization(context));
            }
            mTag1temp = mTag1;
            if (reportTag2Id > 0) {
                mTag2 = declareeRepo.getTagsRepo().getTags(reportTag2Id);
            } else {
                mTag2 = Utils.getDefaultTag2(localSetting, user, Preferences.getSelectedOrganization(context));
            }
            mTag2temp = mTag2;

            if (reportTag3Id > 0) {
                mTag3 = declareeRepo.getTagsRepo().getTags(reportTag3Id);
            } else {
                mTag3 = Utils.getDefaultTag3(localSetting, user, Preferences.getSelectedOrganization(context));
            }
            mPaymentMethod = Utils.getDefaultPaymentMethod(localSetting, user, Preferences.getSelectedOrganization(context));

            // The currency is resolved in this order: the local setting's code first, then the
            // user's default currency, which is also saved back to the local setting. Invalid
            // codes are caught here.
            try {
                if (localSetting.getCurrency() != null) {
                    currency = Currency.getInstance(localSetting.getCurrency());
                } else {
                    if (user.getDefault_currency() != null) {
                        currency = Currency.getInstance(user.getDefault_currency());
                        localSetting.setCurrency(currency.getCurrencyCode());
                        DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(localSetting);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If no currency could be resolved, EUR is stored in the local setting and used. The
            // label then shows the code held by the local setting.
            if (currency == null || currency.getSymbol() == null) {
                localSetting.setCurrency("EUR");
                currency = Currency.getInstance(localSetting.getCurrency());
                DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(localSetting);
            }
            tv_currency.setText(localSetting.getCurrency());
        }
        setupDescription();
        setupAmount();
        // The custom field map and views are cleared before setupCategories runs, so the new
        // category starts from an empty set.
        customeFieldValue.clear();
        ll_customFiledHolder.removeAllViews();
        setupCategories(mCategories);
        // Tag setup is wrapped so that an exception there does not stop the report, payment, date
        // and VAT steps that follow.
        try {
            setupTags(mTag1, mTag2, mTag3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In mode 3 from a trip, the trip's report is used. Each nonzero tag id on that report
        // replaces the matching tag, and the tags are drawn again. The temp copies still hold the
        // earlier tags.
        if (mode == Constants.CREATE_MODE) {
            if (fromTrip) {
                mReport = TripViewAct.getReport();
                setupReports(mReport);
                if (mReport != null) {
                    if (mReport.getTag1_id() != 0) {
                        mTag1 = declareeRepo.getTagsRepo().getTags(mReport.getTag1_id());
                    }
                    if (mReport.getTag2_id() != 0) {
                        mTag2 = declareeRepo.getTagsRepo().getTags(mReport.getTag2_id());
                    }
                    if (mReport.getTag3_id() != 0) {
                        mTag3 = declareeRepo.getTagsRepo().getTags(mReport.getTag3_id());
                    }
                    setupTags(mTag1, mTag2, mTag3);
                }
            } else {
                // A report already set, for example from the stored expense, is kept. The
                // repository is read only when none is set and reportId is above 0.
                if (mReport == null && reportId > 0) {
                    mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
                }
                setupReports(mReport);
            }
        } else {
            if (mReport == null && reportId > 0) {
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
            }
            setupReports(mReport);
        }
        // The remaining steps run after the category is known, because setupBillVats reads
        // mCategories and billableSetup reads mSetting.
        paymentMethodSetup(mPaymentMethod, 0);
        dateSetup();
        billableSetup();
        setupViolations();
        setupBillVats(mBillVats);
        // A non-empty comment on the expense is shown as a message when the screen opens.
        if (mExpense != null) {
            if (!TextUtils.isEmpty(mExpense.getComment())) {
                Helper.showMessage(findViewById(R.id.show_msg), mExpense.getComment(), Constants.MSG_TYPE_COMMENT);
            }
        }

        // The text watcher and the focus listener are attached after the amount text is set, so
        // the initial formatting is done without them.
        et_amount.addTextChangedListener(getAmountTextWatcher(et_amount));

        // Gaining focus shows the bare number with the cursor at the end and opens the keyboard.
        // An amount of 0 shows an empty field so typing starts fresh. Losing focus re-adds the
        // currency symbol, falling back to EUR.
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                double amountTemp = obtainAmount();
                if (hasFocus) {
                    et_amount.setText(numberFormat.format(amountTemp));
                    if (amountTemp == 0)
                        et_amount.setText("");
                    et_amount.setSelection(et_amount.length());
                    InputMethodManager imm = (InputMethodManager) ExpenseDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(et_amount, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                if (!hasFocus) {
                    String currSymbol;
                    if (currency == null || currency.getSymbol() == null) {
                        currency = Currency.getInstance("EUR");
                    }
                    currSymbol = currency.getSymbol();
                    et_amount.setText(Utils.applyCurrency(currSymbol, removeCurrency(currSymbol, numberFormat.format(amountTemp))));
                }
            }
        });
    }

    /**
     * Locks or unlocks the title, the value and the icon of all three tags together, so no part of
     * a tag row stays tappable.
     */
    private void tagClickable(boolean enable) {
        tv_tag1.setClickable(enable);
        tv_tag1_title.setClickable(enable);
        img_tag1.setClickable(enable);
        tv_tag2.setClickable(enable);
        tv_tag2_title.setClickable(enable);
        img_tag2.setClickable(enable);
        tv_tag3.setClickable(enable);
        tv_tag3_title.setClickable(enable);
        img_tag3.setClickable(enable);
    }

    /**
     * When the category has VATs, a fixed category disables the VAT row. A non-fixed one applies
     * the given VATs only if VAT input is on, and hides the row otherwise. With no category VATs,
     * the row follows the VAT input setting and the given VATs are applied anyway. One VAT goes
     * through onVatItemClick, and zero or several go through updateVat. A null list applies
     * nothing.
     */
    private void setupBillVats(ArrayList<BillVats> billVats) {
        if (mCategories != null && mCategories.getVats() != null) {
            if (mCategories.isVatFixed()) {
                ll_vatHolder.setEnabled(false);
                if (mCategories.getVats() == null)
                    mBillVats = new ArrayList<>();
            } else if (billVats != null) {
                if (mSetting != null && mSetting.isApp_input_vat()) {
                    if (billVats.size() == 1) {
                        onVatItemClick(billVats.get(0).getVat());
                    } else {
                        updateVat(billVats);
                    }
                } else {
                    ll_vatHolder.setVisibility(View.GONE);
                    ll_vatHolder.setEnabled(false);
                }
            }
        } else {
            if (mSetting != null && mSetting.isApp_input_vat()) {
                ll_vatHolder.setEnabled(true);
                ll_vatHolder.setVisibility(View.VISIBLE);
            } else
                ll_vatHolder.setEnabled(false);

            if (billVats != null) {
                if (billVats.size() == 1) {
                    onVatItemClick(billVats.get(0).getVat());
                } else {
                    updateVat(billVats);
                }
            }
        }
    }

    /**
     * Only a stored expense fills the description. A null description shows the hint instead, and
     * new expenses leave the field untouched.
     */
    private void setupDescription() {
        if (mode == Constants.VIEW_MODE) {
            if (mExpenseDetail.getDescription() == null) {
                et_description.setHint(getString(R.string.Description));
            } else {
                et_description.setText(mExpenseDetail.getDescription());
            }
        }
    }

    /**
     * Mode 1 shows the stored amount with the symbol of the expense's own currency and copies it
     * into amount. Other modes show the current amount field, which is 0 unless set earlier, with
     * the resolved currency's symbol.
     */
    private void setupAmount() {
        if (mode == Constants.VIEW_MODE) {
            et_amount.setText(Utils.applyCurrency(Currency.getInstance(mExpenseDetail.getCurrency()).getSymbol(), numberFormat.format(mExpenseDetail.getAmount())));
            amount = mExpenseDetail.getAmount();
        } else {
            String currSymbol;
            if (currency == null || currency.getSymbol() == null) {
                currency = Currency.getInstance("EUR");
            }
            currSymbol = currency.getSymbol();
            et_amount.setText(Utils.applyCurrency(currSymbol, numberFormat.format(amount)));
        }
    }

    /**
     * Also stores the raw date string in date, which the display text is derived from.
     */
    private void dateSetup() {
        if (mode == Constants.VIEW_MODE) {
            tv_date.setText(DateUtil.formatToDisplayDate(mExpenseDetail.getExpense_date()));
            date = mExpenseDetail.getExpense_date();
        } else {
            tv_date.setText(DateUtil.formatToDisplayDate(getCurrentDefaultDate()));
            date = getCurrentDefaultDate();
        }
    }

    /**
     * The billable row is shown when billable tracking is on and either no billable groups are
     * configured or the user belongs to one of them. The label uses the setting's custom label
     * when there is one.
     */
    private void billableSetup() {
        if (Preferences.isTrackBillable(context) && (mSetting.getBillable_groups().size() == 0 || checkUserIsInBillableGroups())) {
            ll_billableHolder.setVisibility(View.VISIBLE);
        } else {
            ll_billableHolder.setVisibility(View.GONE);
        }

        if (mSetting.getBillable_label() != null)
            tv_billableTitle.setText(mSetting.getBillable_label());
        else
            tv_billableTitle.setText(getString(R.string.billable));

        if (mode == Constants.VIEW_MODE) {
            ck_billable.setChecked(mExpenseDetail.isBillable());
        }
    }

    /**
     * The user's groups are compared with the billable groups by id using equals. The labelled
     * break leaves both loops on the first match. For example, user group ids [3, 7] and billable
     * ids [7] return true at i=0, j=1. An empty user group list returns false.
     */
    private boolean checkUserIsInBillableGroups() {
        User user = Helper.getUser(context, false);
        boolean returnValue = false;
        if (user.getGroups().size() == 0) {
            returnValue = false;
        } else {
            loop:
            for (int i = 0; i < mSetting.getBillable_groups().size(); i++) {
                for (int j = 0; j < user.getGroups().size(); j++) {
                    if (user.getGroups().get(j).getId().equals(mSetting.getBillable_groups().get(i).getId())) {
                        returnValue = true;
                        break loop;
                    }
                }
            }
        }
        return returnValue;
    }
    //endregion

    /*
     * Shows one expense and lets the user edit, save, delete or split it. The setup methods take a
     * category, payment method, report or set of tags, store it in the activity's fields and update
     * the matching rows, labels and info icons. The menu handlers act on that state. The static edit
     * flag decides which menu onPrepareOptionsMenu builds. The static splittedExpense and
     * mOriginalExpenseList lists carry the split data to ActSplitExpense. Saving first runs
     * validation, then writes the expense on a background task.
     */

    /**
     * Applies a chosen category. It warns when proof is required, hides the row unless categories
     * are enabled, and drops a category that fails checkCategoryTypes. It then sets the VAT row
     * from the category's VAT rules and finally rebuilds the custom fields, so they always follow
     * the category that was kept.
     */
    private void setupCategories(Categories mCategories) {
        if (mCategories != null) {
            if (mCategories.isProof_required()) {
                Helper.showMessage(findViewById(R.id.show_msg), getText(R.string.proof_req_msg), Toast.LENGTH_LONG);
            }
        }
        this.mCategories = mCategories;
        // Settings are loaded lazily. If getSettings returns null, a second lookup through
        // getSetting(context, true) is tried, and mSetting may still be null afterwards.
        if (mSetting == null) {
            mSetting = Helper.getSettings(context);
        }
        if (mSetting == null) {
            mSetting = Helper.getSetting(context, true);
        }

        if (mSetting != null && mSetting.isCategory_enabled()) {
            ll_categoryHolder.setVisibility(View.VISIBLE);
        } else {
            ll_categoryHolder.setVisibility(View.GONE);
        }

        if (this.mCategories != null) {
            // A category that fails the type check is shown as None and stored as null, so the VAT
            // block below treats it like no category at all.
            if (checkCategoryTypes(mCategories)) {
                if (mCategories.getExplanation() != null && !mCategories.getExplanation().equals("")) {
                    img_info_category.setVisibility(View.VISIBLE);
                } else {
                    img_info_category.setVisibility(View.GONE);
                }
                tv_category.setText(this.mCategories.getName());
            } else {
                tv_category.setText(R.string.None);
                this.mCategories = null;
            }
        } else {
            img_info_category.setVisibility(View.GONE);
            tv_category.setText(getString(R.string.None));
            this.mCategories = null;
        }
        // The VAT row exists only when VAT input is enabled in settings; with no category it stays
        // visible and keeps whatever enabled state it had.
        if (mSetting != null && mSetting.isApp_input_vat()) {
            ll_vatHolder.setVisibility(View.VISIBLE);
            if (this.mCategories != null) {
                // A fixed VAT locks the row. An empty VAT list clears the VAT through
                // onVatNoneClick and hides the row; otherwise the first VAT in the list is applied
                // as if the user had picked it.
                if (this.mCategories.isVatFixed()) {
                    ll_vatHolder.setEnabled(false);
                    if (this.mCategories.getVats() == null || this.mCategories.getVats().size() == 0) {
                        onVatNoneClick();
                        ll_vatHolder.setVisibility(View.GONE);
                    } else {
                        if (this.mCategories.getVats().size() > 0) {
                            mVat = this.mCategories.getVats().get(0);
                            onVatItemClick(mVat);
                        }
                    }
                } else {
                    // A non-fixed category re-enables the row only when it has VATs; with none,
                    // the row keeps its previous enabled state.
                    if (this.mCategories.getVats() != null && this.mCategories.getVats().size() > 0) {
                        ll_vatHolder.setEnabled(true);
                        ll_vatHolder.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            ll_vatHolder.setVisibility(View.GONE);
        }
        setupCustomFields();
    }

    /**
     * mSetting must already be set, because it is read here without a null check. The payment row
     * is shown only if payment methods are enabled and the selected organization has at least one
     * stored in the repository. The label and setupExpenditure get the method even when the row is
     * hidden.
     */
    private void paymentMethodSetup(PaymentMethod method, int type) {
        if (mSetting.isPayment_method_enabled()) {
            if (DeclareeRepo.getInstance().getPaymentMethodRepo().getCount(Preferences.getSelectedOrganization(context)) > 0) {
                ll_paymentHolder.setVisibility(View.VISIBLE);
            } else {
                ll_paymentHolder.setVisibility(View.GONE);
            }
        } else {
            ll_paymentHolder.setVisibility(View.GONE);
        }
        if (method != null) {
            tv_paymentMethod.setText(method.getName());
        } else {
            tv_paymentMethod.setText(getString(R.string.None));
        }
        setupExpenditure(method, type);
    }

    /**
     * In legacy mode the report row is hidden and mReport is left as it was. Otherwise the title
     * falls back to smart_report when the name is null and to auto_name when it is empty. In both
     * the null and the non-null case, mExpense's report and both report ids are reset to null/0,
     * so only this.mReport holds the selection.
     */
    private void setupReports(final Report mReport) {
        if (!mSetting.isLegacy_mode()) {
            if (mReport == null) {
                tv_report.setText(getString(R.string.None));
                this.mReport = null;
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            } else {
                String reportTitle = mReport.getName();
                if (reportTitle == null) {
                    tv_report.setText(getString(R.string.smart_report));
                } else if (reportTitle.equals("")) {
                    tv_report.setText(getString(R.string.auto_name));
                } else {
                    tv_report.setText(reportTitle);
                }
                this.mReport = mReport;
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            }
            ll_reportHolder.setVisibility(View.VISIBLE);
        } else {
            ll_reportHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the cascading tag rows. Level 2 appears only when tag1 has children and the
     * organization has more than one tag level; level 3 appears only when tag2 has children and
     * there are more than two levels. The given tag1 and tag2 go into mTag1temp and mTag2temp,
     * while mTag1, mTag2 and mTag3 are only ever set to null here. mOrganization and mSetting must
     * be non-null.
     */
    private void setupTags(Tags tag1, Tags tag2, Tags tag3) {
        // Only tag1 and tag2 are checked for the proof-required message; tag3 is not.
        if (tag1 != null && tag1.isProof_required() || tag2 != null && tag2.isProof_required()) {
            Helper.showMessage(findViewById(R.id.show_msg), getText(R.string.proof_req_msg), Toast.LENGTH_LONG);
        }

        Organization organization = mOrganization;
        long organizationTagCount = organization.getTags_count();
        long tagCount = DeclareeRepo.getInstance().getTagsRepo().getTagsCount(Preferences.getSelectedOrganization(context));

        // The tag section shows when tags are enabled and either the organization reports at least
        // 600 tags or the local repository holds any. For example, an organization reporting 800
        // tags with none stored locally still gets the rows.
        if (mSetting.isTag_enabled() && (organizationTagCount >= 600 || tagCount > 0)) {
            ll_tag1Holder.setVisibility(View.VISIBLE);
            mTag1Title = Utils.getTagTitle(organization, Constants.TAGLEVEL1);
            tv_tag1_title.setText(mTag1Title);

            if (tag1 != null) {
                tv_tag1.setText(tag1.getName());
                mTag1temp = tag1;
                if (tag1.getExplanation() != null && !tag1.getExplanation().equals("")) {
                    img_info_tag1.setVisibility(View.VISIBLE);
                } else {
                    img_info_tag1.setVisibility(View.GONE);
                }
            } else {
                img_info_tag1.setVisibility(View.GONE);
                tv_tag1.setText(getString(R.string.None));
                mTag1 = null;
            }

            // Collapsing at level 1 also clears level 3, so a stale third tag cannot stay behind
            // once its parent chain is gone.
            if (tag1 != null && tag1.isHas_children() && organization.getTag_levels().size() > 1) {
                ll_tag1Holder.setVisibility(View.VISIBLE);
                mTag2Title = Utils.getTagTitle(organization, Constants.TAGLEVEL2);
                tv_tag2_title.setText(mTag2Title);

                if (tag2 != null) {
                    tv_tag2.setText(tag2.getName());
                    mTag2temp = tag2;
                    if (tag2.getExplanation() != null && !tag2.getExplanation().equals("")) {
                        img_info_tag2.setVisibility(View.VISIBLE);
                    } else {
                        img_info_tag2.setVisibility(View.GONE);
                    }
                } else {
                    img_info_tag2.setVisibility(View.GONE);
                    tv_tag2.setText(getString(R.string.None));
                    mTag2 = null;
                }
                ll_tag2Holder.setVisibility(View.VISIBLE);

                if (tag2 != null && tag2.isHas_children() && organization.getTag_levels().size() > 2) {
                    mTag3Title = Utils.getTagTitle(organization, Constants.TAGLEVEL3);
                    tv_tag3_title.setText(mTag3Title);

                    if (tag3 != null) {
                        if (tag3.getExplanation() != null && !tag3.getExplanation().equals("")) {
                            img_info_tag3.setVisibility(View.VISIBLE);
                        } else {
                            img_info_tag3.setVisibility(View.GONE);
                        }
                        tv_tag3.setText(tag3.getName());
                    } else {
                        img_info_tag3.setVisibility(View.GONE);
                        tv_tag3.setText(getString(R.string.None));
                        mTag3 = null;
                    }
                    ll_tag3Holder.setVisibility(View.VISIBLE);
                    ll_tag3Holder.setEnabled(true);

                } else {
                    ll_tag3Holder.setVisibility(View.GONE);
                    mTag3 = null;
                }
            } else {
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
                mTag2 = null;
                mTag3 = null;
            }

            ll_tag1Holder.setVisibility(View.VISIBLE);
        } else {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            ll_tag3Holder.setVisibility(View.GONE);
            mTag1 = null;
            mTag3 = null;
            mTag2 = null;
        }
    }

    /**
     * The expense_group items are shown only when canEdit is true. onPrepareOptionsMenu clears and
     * re-inflates the menu anyway, so that method decides what is finally shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_expense_detail, menu);

        if (canEdit) {
            menu.setGroupVisible(R.id.expense_group, true);
        } else {
            menu.setGroupVisible(R.id.expense_group, false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                Utils.crashlyticsLog("Expense Back option");
                onBackPressed();
                break;
            case R.id.action_edit:
                Utils.crashlyticsLog("Expense edit option");
                switchToEditMode();
                break;
            case R.id.action_delete:
                // The delete action is refused with a toast when the expense's report is paid with
                // a business or corporate credit card. In every other case, including no report or
                // no payment method, a pull_flag of 0 shows the unsynced-data warning, and any
                // other value shows the normal delete dialog.
                Utils.crashlyticsLog("Expense deleteVatsCategoryMapping option");
                if (mReport != null) {
                    if (mReport.getPayment_method() != null) {
                        if (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD || mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD) {
                            Utils.showToastMsgShort(context, getString(R.string.cant_rem_exp_payme));
                        } else {
                            if (mExpenseDetail.getPull_flag() == 0) {
                                showUnsyncDataWarningDialog();
                            } else {
                                deleteDialog();
                            }
                        }
                    } else {
                        if (mExpenseDetail.getPull_flag() == 0) {
                            showUnsyncDataWarningDialog();
                        } else {
                            deleteDialog();
                        }
                    }
                } else {
                    if (mExpenseDetail.getPull_flag() == 0) {
                        showUnsyncDataWarningDialog();
                    } else {
                        deleteDialog();
                    }
                }
                break;
            case R.id.action_save:
                // A tap within 1000 ms of the last one is ignored, but it still moves the
                // timestamp. With taps at 0, 500 and 1200 ms after an accepted tap, the 500 tap is
                // dropped (500 < 1000), and so is the 1200 tap (700 < 1000).
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Utils.crashlyticsLog("Expense save option");
                    // doValidation runs first; only if it passes is validateCustomField checked,
                    // and a custom-field failure opens the incomplete dialog for errorField
                    // instead of saving.
                    if (doValidation()) {
                        if (validateCustomField()) {
                            // Save the expense in the background.
                            InsertOrUpdateExpenseInDatabase mTask = new InsertOrUpdateExpenseInDatabase();
                            // THREAD_POOL_EXECUTOR lets the save run in parallel, instead of
                            // queueing behind other AsyncTasks on the default serial executor.
                            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            showExpenseIncompleteDialog(errorField);
                        }
                    }
                }
                break;
            case R.id.action_split:
                if (mode == Constants.VIEW_MODE) {
                    switchToEditMode();
                }
                Utils.crashlyticsLog("Expense split option");
                Intent intent = new Intent(ExpenseDetailActivity.this, ActSplitExpense.class);
                intent.putExtra("EXPENSE_ID", expenseId);
                // With an existing split list, only the first entry is refreshed, with the current
                // description and obtainAmount() as both amount and value; the other entries are
                // sent unchanged.
                if (splittedExpense != null && splittedExpense.size() > 0) {
                    if (et_description.getText() != null) {
                        splittedExpense.get(0).setDescription(et_description.getText().toString());
                    }
                    splittedExpense.get(0).setAmount(obtainAmount());
                    splittedExpense.get(0).setValue(obtainAmount());
                    intent.putExtra("EXPENSE_LIST", 1);
                    ArrayList<Expense> mEx = new ArrayList<>();
                    mOriginalExpenseList = mEx;
                    if (splittedExpense == null) {
                        splittedExpense = new ArrayList<>();
                    }
                    // The copy is taken after the first entry is updated, so the original list
                    // matches what the split screen receives at launch.
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);

                } else {
                    splittedExpense = new ArrayList<>();
                    // With no split list yet, a one-entry list is built from mExpenseDetail, which
                    // is created if missing. The entry gets the typed description, the category
                    // and bill VATs when set, the amount field, and the currency code when a
                    // currency is known.
                    if (mExpenseDetail == null) {
                        mExpenseDetail = new Expense();
                    }
                    if (et_description.getText() != null) {
                        mExpenseDetail.setDescription(et_description.getText().toString());
                    }
                    if (mCategories != null) {
                        mExpenseDetail.setCategory(mCategories);
                    }
                    if (mBillVats != null) {
                        mExpenseDetail.setBill_vats(mBillVats);
                    }
                    mExpenseDetail.setAmount(amount);
                    mExpenseDetail.setValue(amount);
                    if (currency != null) {
                        mExpenseDetail.setCurrency(currency.getCurrencyCode());
                    }
                    splittedExpense.add(mExpenseDetail);
                    ArrayList<Expense> mEx = new ArrayList<>();
                    mOriginalExpenseList = mEx;
                    if (splittedExpense == null) {
                        splittedExpense = new ArrayList<>();
                    }
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);
                    intent.putExtra("EXPENSE_LIST", 1);
                }
                // The split screen's result comes back to this activity with request code 619.
                startActivityForResult(intent, Constants.SPLIT);
                break;
        }

        // The superclass handler is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing first stops items from piling up each time the menu is invalidated. In edit mode
     * the save menu is used, with the split item forced visible. Otherwise the detail menu is
     * used, and delete is hidden for reports paid by business or corporate credit card, matching
     * the refusal in onOptionsItemSelected.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (edit) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_save, menu);
            menu.findItem(R.id.action_split).setVisible(true);
        } else {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_expense_detail, menu);
            if (canEdit) {
                menu.setGroupVisible(R.id.expense_group, true);
                MenuItem item = menu.findItem(R.id.action_delete);
                if (mReport != null) {
                    if (mReport.getPayment_method() != null) {
                        if (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD || mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD) {
                            item.setVisible(false);
                        }
                    }
                }
            } else {
                menu.setGroupVisible(R.id.expense_group, false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /*
     * Shows one expense for viewing or editing and lets the user delete it, pick its category, tags,
     * payment method, currency, date and VAT, and view or remove attached receipts. Pickers and
     * dialogs report back through the callback interfaces the activity implements, and those callbacks
     * write into shared fields such as mExpenseDetail, mBillVats, mVat and the static splittedExpense
     * list. Deletion needs a network connection. The local database is cleaned up only after the
     * server accepts the delete, or at once when the expense has no server id. VAT amounts are taken
     * out of the gross amount using the chosen rate, and the result is written into the first split
     * expense.
     */

    /**
     * Deletes the expense whose server id is given. Offline, it only shows a snackbar. A server id
     * of 0 or less means there is no server copy, so the local cleanup runs directly without a
     * request.
     */
    private void deleteExpense(final long serverId) {
        if (NetworkUtils.isOnline(this)) {
            // check if this is a parent expense, with child present in server
            Expense childExpense = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(serverId);
            // 0 stands for "no child", which the later childServerId > 0 checks rely on.
            final long childServerId = childExpense != null ? childExpense.getExpenseId() : 0;

            DialogUtils.launchProgress(this, getString(R.string.Loading));
            if (serverId > 0) {
                declareeApi.deleteSpecificExpense(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context),
                        serverId).enqueue(new Callback<DeleteResponse>() {
                    @Override
                    public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                        String errorResponse = "";
                        // The error body is read for any status other than 200, 201 or 204 and is
                        // sent along with the error log below.
                        if (response.code() != 200 && response.code() != 204 &&
                                response.code() != 201 && response != null) {
                            try {
                                errorResponse = response.errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Only 200 and 204 count as success. Every other status, including 201,
                        // closes the progress dialog and posts the error log without touching
                        // local data.
                        if (response.code() == 204 || response.code() == 200) {
                            Answers.getInstance().logCustom(new CustomEvent("Deleted Expense"));

                            /*since we are deleting on server successfully
                             * we can be sure that, it has to be deleted on local database*/
                            /*for Expense*/
                            ExpenseFragmentList.deleteExpense(serverId);

                            /*for Resources*/
                            if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                                // The expense-to-resource mappings are removed first, then each
                                // resource row by its local id, so no mapping points at a deleted
                                // resource.
                                declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                                for (Resources resource : mExpenseDetail.getResources()) {
                                    declareeRepo.getResourceRepo().deleteResourceByLocalId(resource.getLocalId());
                                }
                            }
                            if (childServerId > 0) {
                                // any non-zero pull flag becomes 2, zero stays 0
                                int pull_flag = 0;
                                if (childExpense.getPull_flag() != 0)
                                    pull_flag = 2;
                                // Detaches the child from its report and stores the remapped pull
                                // flag.
                                declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), pull_flag);
                            }

                            // exitProgress is wrapped because the dialog may already be gone when
                            // the callback arrives. A failure there must not block finish().
                            try {
                                DialogUtils.exitProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The static flag is raised before finish() so that it is set by the
                            // time this screen closes.
                            TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                            ExpenseDetailActivity.this.finish();
                        } else {
                            try {
                                DialogUtils.exitProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The server-side expense is kept locally, so the user can retry the
                            // delete.
                            postErrorLogToServer(errorResponse, response.code(), serverId);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteResponse> call, Throwable t) {
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // On a transport failure nothing local is deleted. The proxy error is
                        // shown and Constants.ERROR_FAILURE_INT is logged in place of an HTTP
                        // status.
                        Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                        postErrorLogToServer(t.getMessage(), Constants.ERROR_FAILURE_INT, serverId);
                    }
                });
            } else {
                // Same local cleanup as the success branch above, including remapping the child,
                // but without a server call.
                Answers.getInstance().logCustom(new CustomEvent("Deleted Expense"));
                ExpenseFragmentList.deleteExpense(serverId);

                if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                    declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                    for (Resources resource : mExpenseDetail.getResources()) {
                        declareeRepo.getResourceRepo().deleteResourceByLocalId(resource.getLocalId());
                    }
                }

                if (childServerId > 0) {
                    // any non-zero pull flag becomes 2, zero stays 0
                    int pull_flag = 0;
                    if (childExpense.getPull_flag() != 0)
                        pull_flag = 2;
                    declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), pull_flag);
                }
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                ExpenseDetailActivity.this.finish();
            }
        } else {
            // Offline deletion is refused outright, even for an expense that was never synced.
            Snackbar.make(findViewById(R.id.coordinator_layout3), getString(R.string.delete_expense), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * With a report attached, editing is blocked only when the report is submitted, processed,
     * closed or final approved. Without a report, editing is allowed only for filed, not-approved
     * or draft status, or status 0. For example, a report-less expense with any other status
     * returns false.
     */
    private boolean expenseCanEdit() {
        // without an expense there is nothing blocking edits
        boolean expenseCanEdit = mExpenseDetail == null;
        if (mExpenseDetail != null) {
            if (mExpenseDetail.getReport() != null) {
                if (mExpenseDetail.getReport().getState() != Constants.ReportStatusSubmitted &&
                        mExpenseDetail.getReport().getState() != Constants.ReportStatusProcessed &&
                        mExpenseDetail.getReport().getState() != Constants.ReportStatusClosed &&
                        mExpenseDetail.getReport().getState() != Constants.ReportStatusFinalApproved)
                    expenseCanEdit = true;
            } else {
                if (mExpenseDetail.getStatus() == Constants.ExpenseStatusFiled ||
                        mExpenseDetail.getStatus() == Constants.ExpenseStatusNotApproved ||
                        mExpenseDetail.getStatus() == Constants.ExpenseStatusDraft ||
                        mExpenseDetail.getStatus() == 0)
                    expenseCanEdit = true;
            }
        }
        return expenseCanEdit;
    }

    @Override
    public void onViewPhotoClick() {
        // contentType and filePath must already hold the selected attachment's values. PDFs go to
        // an external viewer; everything else opens in ImageViewer.
        if (contentType.equals("application/pdf")) {
            File file = new File(filePath);
            Intent target = new Intent(Intent.ACTION_VIEW);

            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

                    target.setDataAndType(contentUri, "application/pdf");
                    // Grants the viewer read access to the content URI. setFlags replaces earlier
                    // flags, which is why NEW_TASK is added later with addFlags rather than set.
                    target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    target.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
                }

                try {
                    // The toast is shown before launching. If no app can open PDFs, the start
                    // fails inside the catch and the user sees only the toast.
                    Utils.showToastMsgShort(context, R.string.opening_file);

                    target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(target);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent i = new Intent(context, ImageViewer.class);
            i.putExtra("path", filePath);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    @Override
    public void onDeletePhotoClick() {
        // A local id of 0 means the attachment was never stored locally, so there is nothing to
        // queue for deletion.
        if (resourceLocalId != 0)
            resourcesToBeDeleted.add(resourceLocalId);
        // resourcePosition must be a valid index into both the list and the adapter.
        resourceNameList.remove(resourcePosition);
        resourceThumbnailAdapter.remove(resourcePosition);
    }

    @Override
    public void onClick(View v) {
        // Each picker is started with its own request code (200, 1001, 1003, 700, 500, 300, 400,
        // 499, 4000), so the result can tell which one returned. Several views share a case, so
        // tapping a title, value or arrow does the same thing.
        switch (v.getId()) {
            case R.id.title_category:
            case R.id.tv_category:
            case R.id.img_category_down: {
                Utils.pickItem(this, context, Constants.CATEGORY_CODE, Constants.CATEGORY_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.ll_countryHolder: {
                Utils.pickItem(this, context, Constants.COUNTRY, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false,
                        Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.ll_ExpenditureHolder:
                Utils.crashlyticsLog("Expenditure Holder");
                Intent intent = new Intent(this, ObjectPicker.class);
                intent.putExtra("expenditure", Constants.EXPENDITURE);
                intent.putExtra("type", expType);
                startActivityForResult(intent, Constants.EXPENDITURE);
                break;
            case R.id.ll_vatHolder: {
                Utils.crashlyticsLog("VAT HOLDER");
                VatDialog vatDialog = new VatDialog();
                if (mOrganization == null)
                    mOrganization = Helper.getOrganization(context);
                // The VAT list depends on the selected category, the country and the organization.
                // When it is empty, the VAT is reset to none instead of showing an empty dialog.
                ArrayList<Vats> vatsList = Utils.getVats(mCategories, countryNameShort, mOrganization);
                if (vatsList != null && vatsList.size() > 0)
                    VatDialog.newInstance(this, vatsList, true).show(getSupportFragmentManager(), "vatDialog");
                else {
                    Utils.showToastMsgShort(context, R.string.no_vats);
                    onVatNoneClick();
                }
            }
            break;
            case R.id.ll_date_holder: {
                Utils.crashlyticsLog("Date Holder");
                DialogFragment datePickerDialog = new DatePickerDialog();
                datePickerDialog.setCancelable(true);
                datePickerDialog.show(getSupportFragmentManager(), "datePicker");
            }
            break;
            case R.id.ll_paymentMethodHolder: {
                Utils.pickItem(this, context, Constants.PAYMENT_METHOD_CODE, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false,
                        Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.ll_reportsHolder: {
                // The report holder passes all three current tags to the picker.
                Utils.pickItem(this, context, Constants.REPORT_CODE, Constants.TAG_TYPE_EXPENSE, mTag1, mTag2, mTag3, false, Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.tv_tag1_title:
            case R.id.img_tag1_down:
            case R.id.tv_tag1:
                Utils.pickItem(this, context, Constants.TAG1_CODE, Constants.TAG_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context));
                break;
            case R.id.tv_tag2_title:
            case R.id.img_tag2_down:
            case R.id.tv_tag2:
                // The tag 2 picker receives mTag1 and the tag 3 picker below receives mTag2, so
                // each is called with the preceding tag.
                Utils.pickItem(this, context, Constants.TAG2_CODE, Constants.TAG_TYPE_EXPENSE, mTag1, null, null, false, Preferences.getSelectedOrganization(context));
                break;
            case R.id.tv_tag3_title:
            case R.id.img_tag3_down:
            case R.id.tv_tag3:
                Utils.pickItem(this, context, Constants.TAG3_CODE, Constants.TAG_TYPE_EXPENSE, null, mTag2, null, false, Preferences.getSelectedOrganization(context));
                break;

            case R.id.ll_currency:
                Utils.pickCurrency(this, context, Constants.REQUEST_CURRENCY);
                break;

            case R.id.img_info_category:
                // The info icons read the explanation of the current category or tag, so the
                // matching object must already be selected (non-null).
                showDialogExplanation(mCategories.getExplanation());
                break;
            case R.id.img_info_tag1:
                showDialogExplanation(mTag1.getExplanation());
                break;
            case R.id.img_info_tag2:
                showDialogExplanation(mTag2.getExplanation());
                break;
            case R.id.img_info_tag3:
                showDialogExplanation(mTag3.getExplanation());
                break;
            case R.id.btn_hyphen:
                // Amount key buttons do nothing in mode 1. The minus sign is added at most once
                // and always at the front, so "12" becomes "-12".
                if (mode != Constants.VIEW_MODE) {
                    if (!et_amount.getText().toString().contains("-")) {
                        String text = et_amount.getText().toString();
                        if (!text.equals("")) {
                            text = String.format("-%s", text);
                            et_amount.setText(text);
                        } else
                            et_amount.append("-");
                    }
                }
                break;
            case R.id.btn_comma:
                if (mode != Constants.VIEW_MODE) {
                    // A separator is appended only to a non-empty amount that has neither a comma
                    // nor a dot yet. So "12" becomes "12," and a second press is ignored.
                    if (!et_amount.getText().toString().equals("") &&
                            !et_amount.getText().toString().contains(",") &&
                            !et_amount.getText().toString().contains("."))
                        et_amount.append(",");
                }
                break;
            case R.id.btn_dot:
                if (mode != Constants.VIEW_MODE) {
                    if (!et_amount.getText().toString().equals("") &&
                            !et_amount.getText().toString().contains(",") &&
                            !et_amount.getText().toString().contains("."))
                        et_amount.append(".");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setDate(String date) {
        // Keeps the raw date string for saving and shows only the formatted form.
        this.date = date;
        tv_date.setText(DateUtil.formatToDisplayDate(date));
    }

    @Override
    public void resetDate() {
        // In any mode other than 2 or 3, the date and its label are left unchanged.
        if (mode == Constants.CREATE_MODE) {
            tv_date.setText(DateUtil.formatToDisplayDate(getCurrentDefaultDate()));
            this.date = getCurrentDefaultDate();
        } else if (mode == Constants.EDIT_MODE) {
            tv_date.setText(DateUtil.formatToDisplayDate(mExpenseDetail.getExpense_date()));
            this.date = mExpenseDetail.getExpense_date();
        }
    }

    @Override
    public void onVatItemClick(Vats vats) {
        // A null selection or a VAT from another country first resets through onVatNoneClick.
        // Execution then continues and stores a BillVats entry for the given vats.
        if (vats == null)
            onVatNoneClick();
        if (countryNameShort != null && vats != null && vats.getCountry() != null && !countryNameShort.equals(vats.getCountry()))
            onVatNoneClick();

        mVat = vats;

        // The VAT is the part of the gross amount above amount / factor, where the factor is 1 +
        // percentage / 100. With a factor of 1.21 and an amount of 121, the result is 121 − 100 =
        // 21.
        Double currencyConvertedAmount = obtainAmount();
        //calculate -> Amount - (Amount / (1+Percentage/100))
        double percentage = vats == null ? 0 : (1 + (vats.getPercentage() / 100));
        Double vatAmount = vats == null ? 0.0 :
                (currencyConvertedAmount - (currencyConvertedAmount == 0 && percentage == 0 ? 0.0 : currencyConvertedAmount / percentage));

        // If the factor is zero and the amount is not, the division gives infinity, and the VAT
        // falls back to 0.
        if (vatAmount.isInfinite())
            vatAmount = 0.0;

        BillVats billVats = new BillVats();
        billVats.setVat(vats);
        billVats.setAmount(vatAmount);

        if (mBillVats == null)
            mBillVats = new ArrayList<>();
        // Exactly one bill VAT is kept. The list is cleared and refilled rather than appended to.
        mBillVats.clear();
        mBillVats.add(billVats);

        if (splittedExpense != null && splittedExpense.size() > 0)
            splittedExpense.get(0).setBill_vats(mBillVats);

        if (currency != null && currency.getSymbol() != null)
            tv_vat.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), numberFormat.format(vatAmount)));
        else {
            // With no usable currency, EUR becomes the activity's currency from here on, not only
            // for this label.
            currency = Currency.getInstance("EUR");
            try {
                tv_vat.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), numberFormat.format(vatAmount)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A zero percentage leaves the previous percentage text as it was.
        if (vats != null && vats.getPercentage() != 0)
            tv_percentage.setText(vats.getPercentage() + "%");
    }

    @Override
    public void onVatNoneClick() {
        // Clears the VAT choice and all bill VATs, then shows a zero VAT amount in the current
        // currency, or EUR when none is set, with an empty percentage.
        mVat = null;
        if (mBillVats != null)
            mBillVats.clear();

        String currencySymbol;
        if (currency != null && currency.getSymbol() != null)
            currencySymbol = currency.getSymbol();
        else {
            currency = Currency.getInstance("EUR");
            currencySymbol = currency.getSymbol();
        }

        tv_vat.setText(Utils.applyCurrency(currencySymbol, numberFormat.format(0)));
        tv_percentage.setText("");
    }

    /*
     * Drives an Android screen for viewing or editing one expense. handleExtras reads the launch
     * extras to set the mode, the expense, the report and its tag ids, and it can start photo capture
     * or document import at once. setEnableDisableComponents then locks or unlocks the form based on
     * the mode, the report's payment method and the organization settings. VAT is picked in a round
     * trip: onVatMultipleClick builds the allowed VAT list from the category or the organization,
     * filters it by the chosen country, and opens MultipleVatList with request code 3000; updateVat
     * then shows the bill VATs it is given. mCategories, mOrganization, mSetting, currency,
     * numberFormat and countryNameShort are shared state that these methods read, so they must be
     * filled before the VAT and enable/disable logic runs.
     */

    @Override
    public void onVatMultipleClick() {
        // The allowed VAT list is picked from four cases: a category with its own VATs, a category
        // without VATs, no category with a country, and no category without a country.
        ArrayList<Vats> finalVatsArrayList;
        ArrayList<Vats> orgVatsArrayList;

        // A category's own VATs take precedence over the organization's. With a country chosen,
        // enabled entries that match it or have no country are kept; for country X, VATs for X and
        // country-less VATs stay, and those for Y are dropped.
        if (mCategories != null && mCategories.getVats() != null && mCategories.getVats().size() > 0) {
            orgVatsArrayList = mCategories.getVats();

            if (countryNameShort != null) {
                finalVatsArrayList = new ArrayList<>();
                for (Vats vats : orgVatsArrayList) {
                    if (countryNameShort.equals(vats.getCountry()) ||
                            vats.getCountry() == null || vats.getCountry().equals("")) {
                        if (vats.isEnabled()) {
                            finalVatsArrayList.add(vats);
                        }
                    }
                }
            } else {//if no country is selected
                // With no country, the category list passes through as it is, including disabled
                // entries.
                finalVatsArrayList = orgVatsArrayList;
            }
        } else if (mCategories != null && (mCategories.getVats() == null || mCategories.getVats().size() == 0)) {
            // A category that has no VATs falls back to the organization's VAT list.
            orgVatsArrayList = mOrganization.getVats();

            finalVatsArrayList = new ArrayList<>();

            if (countryNameShort != null) {
                for (Vats vats : orgVatsArrayList) {
                    if (countryNameShort.equals(vats.getCountry()) ||
                            vats.getCountry() == null || vats.getCountry().equals("")) {
                        if (vats.isEnabled()) {
                            finalVatsArrayList.add(vats);
                        }
                    }
                }
            } else {//if no country is selected

                //now add only those Vats which has no country association
                for (Vats vats : orgVatsArrayList) {
                    // With no country chosen only country-less VATs are kept, and this loop does
                    // not check isEnabled.
                    if (vats.getCountry() == null || vats.getCountry().equals("")) {
                        finalVatsArrayList.add(vats);
                    }
                }
            }
        } else if (mCategories == null && countryNameShort != null) {
            // No category but a country: the same country filter is applied to the organization's
            // VATs.
            orgVatsArrayList = mOrganization.getVats();
            finalVatsArrayList = new ArrayList<>();
            for (Vats vats : orgVatsArrayList) {
                if (countryNameShort.equals(vats.getCountry()) ||
                        vats.getCountry() == null || vats.getCountry().equals("")) {
                    if (vats.isEnabled()) {
                        finalVatsArrayList.add(vats);
                    }
                }
            }
        } else if (mCategories == null) {
            // No category and no country: the organization's full list is used without filtering.
            finalVatsArrayList = mOrganization.getVats();
        } else {
            finalVatsArrayList = new ArrayList<>();
        }

        Intent intent = new Intent(this, MultipleVatList.class);

        ArrayList<Vats> finalMVats = new ArrayList<>();
        // When settings turn countries off, a second pass keeps only enabled, country-less VATs,
        // whichever branch ran above; when mSetting is null the list is passed as it is.
        if (mSetting != null && !mSetting.isCountry_enabled()) {
            for (Vats vats : finalVatsArrayList) {
                if (vats.getCountry() == null || vats.getCountry().equals("")) {
                    if (vats.isEnabled()) {
                        finalMVats.add(vats);
                    }
                }
            }
            intent.putExtra("EXTRAS_USER_VAT_LIST", finalMVats);
        } else {
            intent.putExtra("EXTRAS_USER_VAT_LIST", finalVatsArrayList);
        }

        // The current bill VATs travel with the allowed list, so the picker gets both the choices
        // and the existing entries.
        intent.putExtra("EXTRAS_VAT_LIST", mBillVats);
        // Falls back to EUR when no currency is set, so the currency-unit extra always gets a
        // symbol.
        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        try {
            intent.putExtra("EXTRAS_CURRENCY_UNIT", currency.getSymbol());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request code 3000 tags the result coming back from the VAT picker.
        startActivityForResult(intent, Constants.REQUEST_VAT);
    }


    private void updateVat(ArrayList<BillVats> billVats) {
        ArrayList<BillVats> mList = null;
        if (billVats != null) {
            // The input is copied before mBillVats is cleared, because the caller may pass
            // mBillVats itself; without the copy the loop below would run over an emptied list.
            // Null input gives an empty list, so the total shows zero and the percentage label is
            // cleared.
            mList = new ArrayList<>(billVats);
        } else {
            mList = new ArrayList<>();
            mList.clear();
        }
        if (mBillVats != null) {
            mBillVats.clear();
        } else {
            mBillVats = new ArrayList<>();
        }
        // Amounts are summed as a float. For example, entries of 2.10 at 21% and 0.45 at 9% give a
        // total of 2.55 and the label "(21%, 9%)"; an entry with a zero amount is left out of the
        // total, the label and mBillVats.
        float vat_amount = 0;
        StringBuilder sb = new StringBuilder();
        for (BillVats vats : mList) {
            if (vats.getAmount() != 0) {
                vat_amount = (float) (vat_amount + vats.getAmount());
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(vats.getVat().getPercentage());
                sb.append("%");
                mBillVats.add(vats);
            }
        }
        // Needs currency and numberFormat to be set already; the formatted total is combined with
        // the currency symbol by Utils.applyCurrency.
        tv_vat.setText(Utils.applyCurrency(currency.getSymbol(), numberFormat.format(vat_amount)));
        // The parenthesised percentage list is shown only when at least one non-zero entry added
        // text; otherwise the label is emptied.
        if (sb.length() > 0 && !"0".equals(sb.toString())) {
            tv_percentage.setText(String.format("(%s)", sb));
        } else {
            tv_percentage.setText("");
        }
    }

    private void setEnableDisableComponents() {
        // Mode 1 is the read-only view: every input and holder is disabled, and the dropdown
        // arrows are hidden so nothing looks selectable.
        if (mode == Constants.VIEW_MODE) {
            et_description.setEnabled(false);
            et_amount.setEnabled(false);

            ll_categoryHolder.setEnabled(false);
            tv_category.setClickable(false);
            title_category.setClickable(false);
            img_category.setClickable(false);

            ll_tag1Holder.setEnabled(false);
            ll_tag2Holder.setEnabled(false);
            ll_tag3Holder.setEnabled(false);

            ll_reportHolder.setEnabled(false);
            ll_dateHolder.setEnabled(false);
            ll_paymentHolder.setEnabled(false);
            ll_vatHolder.setEnabled(false);

            ll_currency.setEnabled(false);

            mLlExpenditureHolder.setEnabled(false);

            img_currency.setVisibility(View.GONE);
            img_currency.setVisibility(View.GONE);
            img_payment.setVisibility(View.GONE);
            img_category.setVisibility(View.GONE);
            img_report.setVisibility(View.GONE);


            img_tag1.setVisibility(View.GONE);
            img_tag2.setVisibility(View.GONE);
            img_tag3.setVisibility(View.GONE);

            mImgExpenditureDownExp.setVisibility(View.GONE);

            ck_billable.setEnabled(false);

            // In read-only mode the country row is shown only if the expense has a country, and
            // then with no arrow and no click.
            if (mExpense.getCountryName() != null) {
                mll_countryHolder.setVisibility(View.VISIBLE);
                mimg_country_down.setVisibility(View.GONE);
                mll_countryHolder.setClickable(false);
            } else {
                mll_countryHolder.setVisibility(View.GONE);
            }

            // A category with fixed VAT keeps the VAT row visible but locked; if that category has
            // no VATs, the row is hidden and the bill VATs are emptied so none are carried along.
            if (mCategories != null && mCategories.isVatFixed()) {
                ll_vatHolder.setVisibility(View.VISIBLE);
                ll_vatHolder.setEnabled(false);

                if (mCategories.getVats() != null && mCategories.getVats().size() > 0) {
                } else {
                    mBillVats = new ArrayList<>();
                    ll_vatHolder.setVisibility(View.GONE);
                }
            }
            // When settings enable countries, the country row is re-enabled even in read-only
            // mode, which overrides the lock set just above.
            if (mSetting != null && mSetting.isCountry_enabled()) {
                mimg_country_down.setVisibility(View.VISIBLE);
                mll_countryHolder.setClickable(true);
                mll_countryHolder.setEnabled(true);
            }

        } else {
            // In editable modes, a report paid by business or corporate credit card fixes both
            // report and payment method, so both rows are locked with their arrows hidden; any
            // other method, or no report, leaves them editable.
            if (mReport != null && mReport.getPayment_method() != null) {
                if ((mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD) ||
                        mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD) {
                    ll_reportHolder.setEnabled(false);
                    img_report.setVisibility(View.GONE);
                    ll_paymentHolder.setEnabled(false);
                    img_payment.setVisibility(View.GONE);
                } else {
                    ll_reportHolder.setEnabled(true);
                    img_report.setVisibility(View.VISIBLE);
                    ll_paymentHolder.setEnabled(true);
                    img_payment.setVisibility(View.VISIBLE);
                }
            } else {
                ll_reportHolder.setEnabled(true);
                img_report.setVisibility(View.VISIBLE);
                ll_paymentHolder.setEnabled(true);
                img_payment.setVisibility(View.VISIBLE);
            }

            et_description.setEnabled(true);
            et_amount.setEnabled(true);

            ll_categoryHolder.setEnabled(true);
            tv_category.setClickable(true);
            title_category.setClickable(true);
            img_category.setClickable(true);

            ll_tag1Holder.setEnabled(true);
            ll_tag2Holder.setEnabled(true);
            ll_tag3Holder.setEnabled(true);

            ll_dateHolder.setEnabled(true);

            ll_vatHolder.setEnabled(true);
            // The VAT row appears only when the app-input-VAT setting is on. A fixed-VAT category
            // then locks it, and if that category has no VATs the row is hidden and mBillVats is
            // emptied.
            if (mSetting != null && mSetting.isApp_input_vat()) {
                ll_vatHolder.setVisibility(View.VISIBLE);
                if (mCategories != null && mCategories.isVatFixed()) {
                    ll_vatHolder.setEnabled(false);
                    if (mCategories.getVats() != null && mCategories.getVats().size() > 0) {
                    } else {
                        mBillVats = new ArrayList<>();
                        ll_vatHolder.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_vatHolder.setVisibility(View.GONE);
            }


            mLlExpenditureHolder.setEnabled(true);

            // A fixed currency in settings makes the currency row neither enabled nor clickable.
            if (mSetting != null && mSetting.isCurrency_fixed()) {
                ll_currency.setEnabled(false);
                ll_currency.setClickable(false);
                img_currency.setVisibility(View.GONE);
            } else {
                ll_currency.setEnabled(true);
                ll_currency.setClickable(true);
                img_currency.setVisibility(View.VISIBLE);
            }


            img_currency.setVisibility(View.VISIBLE);

            img_category.setVisibility(View.VISIBLE);


            img_tag1.setVisibility(View.VISIBLE);
            img_tag2.setVisibility(View.VISIBLE);
            img_tag3.setVisibility(View.VISIBLE);

            mImgExpenditureDownExp.setVisibility(View.VISIBLE);

            ck_billable.setEnabled(true);

            // Country handling depends on whether the expense already has a country; if it does,
            // the picker is only reopened when settings enable countries.
            if (mExpense != null) {

                if (mExpense.getCountryName() != null) {
                    if (mSetting != null && mSetting.isCountry_enabled()) {
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                    }
                } else {
                    if (mSetting != null && mSetting.isCountry_enabled()) {
                        mll_countryHolder.setVisibility(View.VISIBLE);
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                        // An expense with no country gets the organization's default country,
                        // shown as its full name, and live location is turned off; with no
                        // default, liveCurrentLocation is set to true instead.
                        if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {
                            countryAlreadySet = true;
                            countryNameShort = Preferences.getDefaultCountry(context,
                                    Preferences.getSelectedOrganization(context));
                            mtv_countryName.setText(Utils.getFullCountryNameByShortName(countryNameShort));
                            liveCurrentLocation = false;
                        } else {
                            liveCurrentLocation = true;
                        }
                    } else {
                        // With countries disabled there is no picker and no live location.
                        liveCurrentLocation = false;
                        mimg_country_down.setVisibility(View.GONE);
                        mll_countryHolder.setClickable(false);
                        mll_countryHolder.setEnabled(false);
                    }
                }
            }
        }
    }

    private void handleExtras() {
        // Each extra read has its own try block, so a failure on one does not stop the later
        // reads; missing keys give false or 0.
        try {
            fromTrip = getIntent().getBooleanExtra("trip", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            reportTag1Id = getIntent().getLongExtra("report_tag1_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            reportTag2Id = getIntent().getLongExtra("report_tag2_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            reportTag3Id = getIntent().getLongExtra("report_tag3_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request_image starts capture at once: 1000 opens the document chooser and 2000 opens the
        // camera, the same request codes those methods use; any other value does nothing.
        if (getIntent().hasExtra("Request_image")) {
            int flag = getIntent().getIntExtra("Request_image", 0);
            switch (flag) {
                case Constants.REQUEST_IMAGE_FROM_GALLERY:
                    onSelectPictureClicked();
                    break;
                case Constants.REQUEST_IMAGE_FROM_CAMERA:
                    onTakeImageClicked();
                    break;
            }
        } else if (getIntent().hasExtra("Access_PDF")) {
            // For Access_PDF, when Utils.noGmail is 1 the file is resolved from Utils.pdfPath
            // through FileUtils, otherwise it is the file at its URI path; a failure
            // shows an error toast. The file is then processed by ImageProcessingAsyncTask with
            // argument 1.
            try {
                if (Utils.noGmail == 1) {
                    imageFile = FileUtils.getFile(context, Utils.pdfPath);
                } else {
                    imageFile = new File(Utils.pdfPath.getPath());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showToastMsgShort(context, R.string.error_occured);
            }
            try {
                new ImageProcessingAsyncTask().execute(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (getIntent().hasExtra(getString(R.string.expense))) {
            expenseId = getIntent().getLongExtra(getString(R.string.expense), 0);
        }
        if (getIntent().hasExtra("report_id")) {
            reportId = getIntent().getLongExtra("report_id", 0);
        }
        if (getIntent().hasExtra("fromTrip")) {
            FROM_TRIP = true;
        }
        if (getIntent().hasExtra("fromReport")) {
            FROM_REPORT = true;
        }
        // Without a Mode extra, mode becomes 3 only for a logged-in user whose selected
        // organization is stored and not expired. An expired organization leaves the screen and
        // returns, skipping the remaining extras; a missing organization only shows a sync toast
        // and leaves mode unchanged; a logged-out user is sent to SplashActivity.
        if (getIntent().hasExtra("Mode")) {
            mode = getIntent().getIntExtra("Mode", 0);
        } else {
            Organization organization = declareeRepo.getOrganizationRepo().getOrganizationExpired(Preferences.getSelectedOrganization(context));
            if (Preferences.getIsUserLogIn(context)) {
                if (organization != null) {
                    if (organization.isExpired()) {
                        Utils.showToastMsgShort(context, R.string.organization_expired);
                        onBackPressed();
                        return;
                    }
                    mode = Constants.CREATE_MODE;
                } else {
                    Utils.showToastMsgShort(context, R.string.plz_sync_org_data);
                }
            } else {
                Utils.showToastMsgShort(context, R.string.login_first);
                startActivity(new Intent(ExpenseDetailActivity.this, SplashActivity.class));
                finish();
            }
        }

        if (getIntent().hasExtra("expenseObject")) {
            // A passed Expense object replaces expenseId with its own local id.
            mExpense = (Expense) getIntent().getSerializableExtra("expenseObject");
            expenseId = mExpense.getExpenseLocalId();
        }

        try {
            // Only a "fromReport" int above 0 loads the report named by report_id;
            // setEnableDisableComponents later uses that report's payment method to lock fields.
            if (getIntent().getIntExtra("fromReport", 0) > 0) {
                fromReport = true;
                try {
                    mReport = declareeRepo.getReportRepo().getReportData(getIntent().getLongExtra("report_id", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onTakeImageClicked() {
        createFolder();

        // A custom camera preference of 1 opens DeclareeCamera with no result request; otherwise
        // the system camera writes into a new file from ImageHelper.
        if (Preferences.getCustom_camera(context) == 1) {
            startActivity(new Intent(ExpenseDetailActivity.this, DeclareeCamera.class));
        } else {
            imageFile = ImageHelper.getOutputMediaFile(ExpenseDetailActivity.this);
            Uri expenseImageUri = ImageHelper.getUri(getApplicationContext(), imageFile);

            // Checks run in order: unwritable storage first, which is also logged to Crashlytics,
            // then a null URI for a file that could not be created, and only then the camera
            // launch.
            if (!ImageHelper.isExternalStorageWritable()) {
                Utils.showToastMsgShort(this, R.string.external_stor_deny);
                Crashlytics.logException(new Exception("Camera issue storage denied"));

            } else if (expenseImageUri == null) {
                Utils.showToastMsgShort(this, R.string.failed_to_create_dir);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, expenseImageUri);

                // older platforms need explicit uri permissions for every camera app
                if (Build.VERSION.SDK_INT < 24) {
                    List<ResolveInfo> resInfoList = context.getPackageManager()
                            .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, expenseImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                try {
                    // Request code 2000 marks the camera result, and imageFile already points at
                    // the output file when that result arrives.
                    startActivityForResult(cameraIntent, Constants.REQUEST_IMAGE_FROM_CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Launch the file chooser for selecting a document
     */
    protected void onSelectPictureClicked() {
        Intent chooseImageIntent = getFileChooserIntent();
        // EXTRA_LOCAL_ONLY limits picks to content on the device; request code 1000 marks the
        // chooser result, matching the Request_image flag handled in handleExtras.
        chooseImageIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        startActivityForResult(Intent.createChooser(chooseImageIntent, getString(R.string.select_img)), Constants.REQUEST_IMAGE_FROM_GALLERY);
    }

    /*
     * Shows one expense for viewing or editing, and takes in the results of the pickers and dialogs it
     * starts. onActivityResult sorts each finished request by its request code. It updates the
     * matching field (category, tags, report, currency, payment method, country, expenditure type,
     * custom field option or split data) and then calls the matching setup method to redraw that part
     * of the form. Image results go to ImageProcessingAsyncTask. Several choices cascade: a new first
     * or second tag clears the tags below it, and with one tag per report it also clears the report,
     * while a country that differs from the VAT line's country clears the VAT.
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: code == " + requestCode);

        // Utils.LOCK is reset to 0 on every result, before the result code is checked.
        Utils.LOCK = 0;

        // Only RESULT_OK updates the form fields; result codes 10000 and 11 are handled in the
        // separate branches at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_IMAGE_FROM_CAMERA) {
                // image taken with the camera
                initGoogleApiClient();
                imageFrom= Constants.REQUEST_IMAGE_FROM_CAMERA;
                Utils.crashlyticsLog("REQUEST_IMAGE_FROM_CAMERA");

                // The image work runs in ImageProcessingAsyncTask, off the main thread.
                new ImageProcessingAsyncTask().execute(0);
            } else if (requestCode == Constants.REQUEST_IMAGE_FROM_GALLERY) {
                // image picked from the gallery
                initGoogleApiClient();
                imageFrom= Constants.REQUEST_IMAGE_FROM_GALLERY;



                Utils.crashlyticsLog("REQUEST_IMAGE_FROM_GALLERY");

                Uri selectedImage = data.getData();
                File selectedFile = null;
                try {
                    // from turns the content Uri into a File; any failure leaves selectedFile null
                    // and is only printed. The same block also makes sure the Declaree/Download
                    // folder exists on external storage.
                    selectedFile = from(context, selectedImage);
                    String directoryNewFolder = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/Declaree/Download/";
                    File   folder             = new File(directoryNewFolder);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    imageFile = selectedFile;

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToastMsgShort(context, R.string.error_occured);
                }

                // Fallback when no file could be made: the Uri path has "/document/" removed, so a
                // path "/document/abc.jpg" becomes the relative name "abc.jpg".
                if (imageFile == null && selectedImage != null) {
                    imageFile = new File(selectedImage.getPath().replace("/document/", ""));
                }
                new ImageProcessingAsyncTask().execute(0);

            } else if (requestCode == Constants.SPLIT) {
                // result of splitting the expense
                if (mExpenseDetail == null && mode == Constants.CREATE_MODE) {
                    mExpenseDetail = new Expense();
                }
                // Copies description, category, VAT lines and amount from the first split part;
                // the amount is written to both amount and value.
                mExpenseDetail.setDescription(splittedExpense.get(0).getDescription());
                mExpenseDetail.setCategory(splittedExpense.get(0).getCategory());
                mExpenseDetail.setCategoryId(splittedExpense.get(0).getCategoryId());
                mExpenseDetail.setBill_vats(splittedExpense.get(0).getBill_vats());
                mExpenseDetail.setAmount(splittedExpense.get(0).getAmount());
                mExpenseDetail.setValue(splittedExpense.get(0).getAmount());
                amount = mExpenseDetail.getAmount();
                et_description.setText(mExpenseDetail.getDescription());
                setupCategories(mExpenseDetail.getCategory());

                // VAT lines are redrawn when the split part has any; otherwise both VAT fields are
                // cleared and the "none" choice is applied.
                if (splittedExpense.get(0).getBill_vats() != null && splittedExpense.get(0).getBill_vats().size() > 0) {
                    setupBillVats(mExpenseDetail.getBill_vats());

                } else {
                    mVat = null;
                    mBillVats = null;
                    onVatNoneClick();
                }

                // setupAmount runs last so the amount view shows the amount copied above.
                setupAmount();
            } else if (requestCode == Constants.CATEGORY_CODE) {
                // category picked
                Categories mCategory = mCategories;
                mCategories = (Categories) data.getSerializableExtra("result");
                try {
                    // Reloads the full category from the repository by id; if that throws, the
                    // copy from the intent is kept.
                    mCategories = DeclareeRepo.getInstance().getCategoryRepo().getCategory(mCategories.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setupCategories(mCategories);
                if (splittedExpense != null && splittedExpense.get(0) != null) {
                    splittedExpense.get(0).setCategory(mCategories);
                }


                try {

                    // VAT is reset only when the category changed and the new one has a non-fixed,
                    // non-empty VAT list. Any exception here, such as having no previous category,
                    // also resets it.
                    if (!(mCategory.getId().equals(mCategories.getId()))
                            && (!mCategories.isVatFixed() && mCategories.getVats() != null
                            && mCategories.getVats().size() > 0)) {
                        onVatNoneClick();
                    }
                } catch (Exception e) {
                    onVatNoneClick();
                    e.printStackTrace();
                }
                // Sends the stored static image through processing again, so it is handled under
                // the newly chosen category.
                if (uploadFile == 1) {

                    if (staticImageFile2 == null) {
                        imageFile = staticImageFile;
                    } else {
                        imageFile = staticImageFile2;
                    }
                    new ImageProcessingAsyncTask().execute(0);
                }

                // Smart report selection is recomputed after category and tag changes, since it
                // may depend on them.
                setupSmartReport();
            } else if (requestCode == Constants.REQUEST_VAT) {
                // VAT list chosen by the user
                updateVat((ArrayList<BillVats>) data.getSerializableExtra("EXTRAS_USER_VAT_LIST"));
            } else if (requestCode == Constants.REQUEST_CURRENCY) {
                // currency picked
                String currencyCode = data.getStringExtra("EXTRAS_CURRENCY");
                try {
                    // An unknown code makes getInstance throw, and the previous currency is kept;
                    // the lines below then use that previous currency.
                    currency = Currency.getInstance(currencyCode);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                if (splittedExpense != null && splittedExpense.get(0) != null) {
                    splittedExpense.get(0).setCurrency(currency.getCurrencyCode());
                }

                // Rebuilds the amount text from the currency symbol for the user's locale and the
                // amount formatted by numberFormat.
                et_amount.setText(Utils.applyCurrency(currency.getSymbol(Helper.getLocale(context)), numberFormat.format(amount)));
                tv_currency.setText(currencyCode);

                // VAT lines are redrawn so they follow the new currency.
                setupBillVats(mBillVats);
            } else if (requestCode == Constants.TAG1_CODE) {
                // first tag picked

                mTag1 = (Tags) data.getSerializableExtra("result");
                // A cleared first tag also clears the second and third tags, because those are
                // chosen under it.
                if (mTag1 == null) {
                    mTag2 = null;
                    mTag3 = null;
                }
                // Picking a different first tag than mTag1temp clears the lower tags, and clears
                // the report when one tag per report is on; with no mTag1temp, nothing is cleared.
                if (mTag1 != null && mTag1temp != null) {
                    if (!mTag1temp.getId().equals(mTag1.getId())) {
                        mTag2 = null;
                        mTag3 = null;
                        if (mSetting.isOne_tag_per_report()) {
                            mReport = null;
                            setupReports(null);
                        }
                    }
                }
                setupTags(mTag1, mTag2, mTag3);

                setupSmartReport();
            } else if (requestCode == Constants.TAG2_CODE) {
                // second tag picked
                mTag2 = (Tags) data.getSerializableExtra("result");

                // A cleared second tag also clears the third.
                if (mTag2 == null) {
                    mTag3 = null;
                }
                // Same rule as for the first tag, one level down: a different second tag clears
                // the third tag and, with one tag per report, the report.
                if (mTag2 != null && mTag2temp != null) {
                    if (!mTag2temp.getId().equals(mTag2.getId())) {
                        mTag3 = null;
                        if (mSetting.isOne_tag_per_report()) {
                            mReport = null;
                            setupReports(null);
                        }
                    }
                }
                setupTags(mTag1, mTag2, mTag3);

                setupSmartReport();
            } else if (requestCode == Constants.TAG3_CODE) {
                // third tag picked
                mTag3 = (Tags) data.getSerializableExtra("result");


                // With one tag per report on, any third-tag result clears the report, even if the
                // same tag was picked again.
                if (mSetting.isOne_tag_per_report()) {
                    mReport = null;
                    setupReports(null);
                }

                setupTags(mTag1, mTag2, mTag3);
            } else if (requestCode == Constants.REPORT_CODE) {
                // report picked
                mReport = (Report) data.getSerializableExtra("result");

                // Reads the report again by its local id, so the stored record is shown rather
                // than the copy from the intent.
                mReport = declareeRepo.getReportRepo().getReportData(mReport.getLocal_id());

                setupReports(mReport);
            } else if (requestCode == Constants.PAYMENT_METHOD_CODE) {
                // payment method picked

                mPaymentMethod = (PaymentMethod) data.getSerializableExtra("result");
                paymentMethodSetup(mPaymentMethod, 1);
            } else if (requestCode == Constants.CUSTOM_FIELD_CODE) {
                // custom field option picked
                CustomFieldOptions value   = (CustomFieldOptions) data.getSerializableExtra("result");
                long               fieldId = data.getLongExtra("cus_field_id", 0);
                // A server id above 0 marks a real option: it is stored and the dependent child
                // fields are reset. Otherwise the field is emptied, and its stored value is
                // deleted for an expense that has a local id.
                if (value.getServerId() > 0) {
                    putCustomFieldOptionValue(value.getFieldId(), value);
                    resetChildValue(value.getFieldId());
                } else {
                    if (mExpense != null && mExpense.getExpenseLocalId() != 0) {
                        declareeRepo.getCustomFieldValueRepo()
                                .deleteValueByExpense(mExpense.getExpenseLocalId(), fieldId);
                    }
                    putCustomFieldOptionValue(fieldId, null);
                    customeFieldValue.remove(value.getFieldId());
                }
                // Custom fields are redrawn so the new value and the reset children appear.
                setupCustomFields();
            } else if (requestCode == Constants.COUNTRY) {
                // country picked
                countryAlreadySet = true;

                try {
                    // Appending "" turns a missing extra into the text "null" instead of null, so
                    // the equals check below cannot throw.
                    countryNameShort = data.getSerializableExtra("resultShort") + "";
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // An empty short name means no country, so the label shows None.
                if (countryNameShort.equals("")) {
                    mtv_countryName.setText(R.string.None);
                } else {
                    mtv_countryName.setText(data.getSerializableExtra("result") + "");
                    // The VAT is cleared when the first VAT line's country differs from the picked
                    // one; for example, a line for country "A" with "B" picked calls
                    // updateVat(null).
                    if (mBillVats != null && mBillVats.size() > 0 && mBillVats.get(0)
                            .getVat() != null && mBillVats.get(0)
                            .getVat()
                            .getCountry() != null) {

                        if (countryNameShort != null && !(mBillVats.get(0)
                                .getVat()
                                .getCountry()
                                .equals(countryNameShort))) {

                            updateVat(null);
                        }
                    }
                }
            } else if (requestCode == Constants.EXPENDITURE) {
                // expenditure type picked
                int intExpenditure = -1;
                // Each label is accepted in two casings, and each pair then collapses into one
                // mExpenditure value: "PRIVATE" gives 5, which becomes 2. An unknown label keeps
                // -1 and reaches the final else.
                switch (data.getSerializableExtra("expenditure").toString()) {
                    case "BUSINESS":
                        intExpenditure = 1;
                        break;
                    case "Business":
                        intExpenditure = 0;
                        break;
                    case "Cash":
                        intExpenditure = 2;
                        break;
                    case "CASH":
                        intExpenditure = 3;
                        break;
                    case "Private":
                        intExpenditure = 4;
                        break;
                    case "PRIVATE":
                        intExpenditure = 5;
                        break;
                }

                // Private and cash both lock the category picker, hide its icon, and switch to the
                // payment method's category for that kind when it has one.
                if (intExpenditure == 4 || intExpenditure == 5) {
                    categoryClickable(false);
                    img_category.setVisibility(View.INVISIBLE);
                    mExpenditure = Constants.EXPENDITURE_PRIVATE;
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(Constants.EXPENDITURE_PRIVATE);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(Constants.EXPENDITURE_PRIVATE);
                    }
                    mTvExpenditure.setText("Private");
                    if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_private() != null) {
                        setupCategories(mPaymentMethod.getCategory_expenditure_private());
                    }
                } else if (intExpenditure == 2 || intExpenditure == 3) {
                    categoryClickable(false);
                    img_category.setVisibility(View.INVISIBLE);
                    mExpenditure = Constants.EXPENDITURE_CASH;
                    mTvExpenditure.setText("Cash");
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(Constants.EXPENDITURE_CASH);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(Constants.EXPENDITURE_CASH);
                    }
                    if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_cash() != null) {
                        setupCategories(mPaymentMethod.getCategory_expenditure_cash());
                    }
                } else if (intExpenditure == 0 || intExpenditure == 1) {
                    // Business makes the category row clickable and shows its icon again, but
                    // keeps the current category.
                    categoryClickable(true);
                    img_category.setVisibility(View.VISIBLE);
                    mExpenditure = Constants.EXPENDITURE_BUSINESS;
                    mTvExpenditure.setText("Business");
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(Constants.EXPENDITURE_BUSINESS);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(Constants.EXPENDITURE_BUSINESS);
                    }
                } else {
                    // unknown type falls back to business without touching the views
                    mExpenditure = Constants.EXPENDITURE_BUSINESS;
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(Constants.EXPENDITURE_BUSINESS);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(Constants.EXPENDITURE_BUSINESS);
                    }
                }

            }

        }
        else if (resultCode == 10000 ) {
            // A barcode result is recognised by result code 10000 alone, without checking the
            // request code.
            barcodeView.setText(Utils.getBarcodeValue(data));
        }else if(resultCode == 11){
            // Result code 11 from the report picker clears the shown report.
            if(requestCode == Constants.REPORT_CODE){
                setupReports(null);
            }
        }
    }

    /**
     * Toggles all three category views together, so no part of the row stays tappable while the
     * others are locked.
     */
    private void categoryClickable(boolean canClick){
        tv_category.setClickable(canClick);
        img_category.setClickable(canClick);
        title_category.setClickable(canClick);
    }

    private void setupViolations() {
        // With a null or empty list, the panel's visibility is left as it is.
        if (mViolationList != null && mViolationList.size() > 0) {
            ll_violationPanel.setVisibility(View.VISIBLE);
            for (int i = 0; i < mViolationList.size(); i++) {
                LinearLayout llMaster = new LinearLayout(context);
                llMaster.setOrientation(LinearLayout.HORIZONTAL);
                llMaster.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

                TextView textTitle = new TextView(context);
                ImageView   img       = new ImageView(context);
                textTitle.setTextColor(getResources().getColor(R.color.black));

                // Each violation type picks its own icon; setBackground is called only on API 16
                // and above, so older devices show the row without an icon.
                if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_ERROR) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_ban_circle));
                    }
                }
                if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_WARNING) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_alert_triangle));
                    }
                }
                if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_NOTICE) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_info));
                    }
                }
                textTitle.setGravity(Gravity.CENTER_VERTICAL);

                textTitle.setText(mViolationList.get(i).getDescription());
                textTitle.setTextSize(16);
                textTitle.setPadding(10, 5, 5, 5);

                // LinearLayout.LayoutParams takes raw pixels, so the icon is 40 by 40 pixels
                // whatever the screen density.
                img.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                img.setPadding(5, 5, 10, 5);

                llMaster.setGravity(Gravity.CENTER_VERTICAL);
                llMaster.addView(img);
                llMaster.addView(textTitle);

                // Each row holds the icon followed by the description and is appended below the
                // rows already in ll_violations.
                ll_violations.addView(llMaster);
            }

        }
    }

    /*
     * Drives the screen for entering or editing a single expense. It shows the expense's business,
     * cash or private expenditure type and derives which of those types the chosen payment method
     * allows. It gates photo capture and gallery selection behind runtime permissions, reformats the
     * amount when the currency changes, and confirms removal of the expense from a trip or report, or
     * its deletion. After resources upload, it chains the sync tasks for new expenses, then updated
     * expenses, then updated reports, and closes the screen when the last one completes. The form
     * fields are gathered into an Expense by generateExpenseObject. Static fields carry state between
     * instances and are cleared in onStop and onDestroy.
     */

  /**
   * A `from` of 0 restores the expenditure stored on mExpenseDetail, but only when mExpenseDetail
   * is not null. Any other `from` resets it to business. The payment method's cash and private
   * categories then decide expType; if the method is null or has neither category, the selector is
   * hidden and business is forced.
   */
  private void setupExpenditure(PaymentMethod item,int from){

      if (item != null) {
          mLlExpenditureHolder.setVisibility(View.VISIBLE);
          if (from == 0) {
              if (mExpenseDetail != null ) {
                  if (mExpenseDetail.getExpenditure() > 0) {

                      mExpenditure = mExpenseDetail.getExpenditure() ;
                      // Any stored value other than 1 or 2 falls to default and is shown as
                      // business with the category icon clickable; cash and private hide the
                      // category icon and disable category selection.
                      switch (mExpenditure) {
                          default : mTvExpenditure.setText("Business");categoryClickable(true);
                              img_category.setVisibility(View.VISIBLE);break;
                          case Constants.EXPENDITURE_CASH : mTvExpenditure.setText("Cash");categoryClickable(false);
                                  img_category.setVisibility(View.INVISIBLE);break;
                          case Constants.EXPENDITURE_PRIVATE: mTvExpenditure.setText("Private");categoryClickable(false);
                              img_category.setVisibility(View.INVISIBLE);break;
                      }
                  } else {

                     mExpenditure = Constants.EXPENDITURE_BUSINESS;
                      mTvExpenditure.setText("Business");
                      categoryClickable(true);
                      img_category.setVisibility(View.VISIBLE);
                  }
              }
          } else {

              mExpenditure = Constants.EXPENDITURE_BUSINESS;
              mTvExpenditure.setText("Business");
              categoryClickable(true);
              img_category.setVisibility(View.VISIBLE);
          }
          // For example, a method with a cash category but no private category yields expType 1,
          // and one with both yields 3.
          if (item.getCategory_expenditure_cash() != null && item.getCategory_expenditure_private() != null) {
              expType = Constants.BOTH;

          } else if (item.getCategory_expenditure_cash() == null && item.getCategory_expenditure_private() != null) {
              expType = Constants.PRIVATE;

          } else if (item.getCategory_expenditure_cash() != null && item.getCategory_expenditure_private() == null) {
              expType = Constants.CASH;

          } else {
              // With neither category, there is nothing to choose between, so the selector is
              // hidden and the expense stays business.
              mLlExpenditureHolder.setVisibility(View.GONE);
              categoryClickable(true);
              img_category.setVisibility(View.VISIBLE);
              mExpenditure = Constants.EXPENDITURE_BUSINESS;
              expType =0;


          }
      } else {
          mLlExpenditureHolder.setVisibility(View.GONE);
          categoryClickable(true);
          img_category.setVisibility(View.VISIBLE);
          mExpenditure = Constants.EXPENDITURE_BUSINESS;
          expType =0;
      }

  }
    /**
     * Opens the camera only when camera, read-storage and write-storage permissions are all
     * granted. Otherwise, on API 23 and above, it requests all three with request code 2000. Below
     * API 23 nothing further happens here.
     */
    @Override
    public void onTakePhoto() {
        //if the build version is greater than or equal to marshmallow we need to request the
        // permission at runtime
        if (ContextCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            onTakeImageClicked();
        } else {
            // requestPermissions exists only from API 23, so older devices skip the request
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int CAMERA_PERMISSION_REQUEST_CODE = 2000;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, CAMERA_PERMISSION_REQUEST_CODE);

                requestPermission = true;
            }


        }

    }

    /**
     * Checks and requests the same three permissions as onTakePhoto, but with request code 1000,
     * so a permission result can be told apart from a camera request.
     */
    @Override
    public void onChoosePhoto() {

        //if the build version is greater than or equal to marshmallow we need to request the
        // permission at runtime
        if (ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            onSelectPictureClicked();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission = true;
                int STORAGE_PERMISSION_REQUEST_CODE = 1000;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, STORAGE_PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void addImageDialog() {
        // Showing the dialog can throw, for example after the activity's state is saved; the
        // exception is logged and no dialog appears.
        try {
            AddImageDialog addImageDialog = AddImageDialog.newInstance(this);
            addImageDialog.show(getSupportFragmentManager(), "image");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fileName argument is not used in this body. The resource details are stored in fields
     * before the dialog is shown. If showing fails, a second dialog is built with the application
     * context and tried once more.
     */
    @Override
    public void viewDeleteResource(String contentType, String filePath, String fileName
            , long resourceLocalId, int resourcePosition) {
        this.contentType = contentType;
        this.filePath = filePath;
        this.resourceLocalId = resourceLocalId;
        this.resourcePosition = resourcePosition;
        ViewDeleteDialog viewDeleteDialog = ViewDeleteDialog.newInstance(this, contentType);
        try {
            viewDeleteDialog.show(getSupportFragmentManager(), "view");
        } catch (Exception e) {
            viewDeleteDialog = ViewDeleteDialog.newInstance((getApplicationContext()), contentType);
            try {
                viewDeleteDialog.show(getSupportFragmentManager(), "view");
            } catch (Exception e2) {
                // Both attempts failed, so the user gets a short error toast instead of the
                // dialog.
                Utils.showToastMsgShort(context, R.string.error);

                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the shared camera file here means a stale capture from an earlier visit is
        // never attached on the next onResume.
        imageFileCamera = null;
        // unregisterReceiver throws if the receiver is not registered; the exception is swallowed
        // because the same unregistration also runs in onDestroy.
        try {
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null)
                unregisterReceiver(mHomeWatcher.getReceiver());
        } catch (Exception e) {
            /**
             * Exception is thrown here due to detecting receiver is registered or not.
             */
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initGoogleApiClient();
        KeyboardUtils.hideKeyboard(this);
        Utils.openLockScreen(this);
        try {
            // A new home watcher is created on every resume; the previous one's receiver is
            // unregistered first, as a pause without a stop leaves it registered.
            mHomeWatcher = Utils.homeWatcher(this, mHomeWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //user clicked image, now user requested to attach this image.
        if (imageFileCamera != null) {
            // Only when the custom camera preference equals 1 is the captured file copied to
            // imageFile and processed by ImageProcessingAsyncTask with argument 0.
            if (Preferences.getCustom_camera(context) == 1) {
                imageFile = imageFileCamera;
                new ImageProcessingAsyncTask().execute(0);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static fields would otherwise leak into the next ExpenseDetailActivity instance, so they
        // are reset when this one is destroyed.
        splittedExpense = null;
        try {
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null)
                unregisterReceiver(mHomeWatcher.getReceiver());

        } catch (Exception e) {
            /**
             * Exception is thrown here due to detecting receiver is registered or not.
             */
        }
        edit = false;

    }


    //Following are the overridden method if AdapterView.OnItemSelectedListener

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner item's text is used as an ISO currency code; Currency.getInstance throws
        // IllegalArgumentException for a code it does not know.
        String selectedCurrency = adapterView.getItemAtPosition(i).toString();
        currency = Currency.getInstance(selectedCurrency);

        // The stored amount is formatted with numberFormat and combined with the new currency's
        // symbol for the current locale. The bill VATs are then redrawn so that they match the new
        // currency.
        String currencyFormatted = Utils.applyCurrency(currency.getSymbol(Helper.getLocale(context)),
                numberFormat.format(amount));
        et_amount.setText(currencyFormatted);
        setupBillVats(mBillVats);

    }

    //Following are the overridden methods of DownloadInterface

    @Override
    public void notifyDataSetChange() {
        // Called when a download finishes, so the thumbnails pick up newly available files.
        resourceThumbnailAdapter.notifyDataSetChanged();
    }

    //Following are the overridden methods of ExpenseSyncInterface

    @Override
    public void handleExpenseSyncError(int errorStatusCode, PostExpenseList postExpenseList,
                                       String errorMessage) {
        try {
            // A sync error only closes the progress dialog; the chain stops and the screen stays
            // open.
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resourceSyncCompleted() {
        // Each sync step starts the next only while online: resources, then new expenses, then
        // updated expenses, then updated reports, whose completion closes the screen. Going
        // offline stops the chain at that step.
        if (NetworkUtils.isOnline(context)) {
            PostNewExpense postNewExpense = new PostNewExpense(context, ExpenseDetailActivity.this);
            postNewExpense.execute();
        }
    }

    @Override
    public void newExpensesSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            PostUpdatedExpense postUpdatedExpense = new PostUpdatedExpense(context, ExpenseDetailActivity.this);
            postUpdatedExpense.execute();
        }
    }

    @Override
    public void updatedExpensesSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            PostUpdatedReports postUpdatedReports = new PostUpdatedReports(context, ExpenseDetailActivity.this);
            postUpdatedReports.execute();
        }
    }

    //Following methods are overridden for displaying a dialog with actions to be performed with
    // an expense item

    /**
     * Click positive button performs action based on previous action performed
     */

    @Override
    public void onPositiveButtonClick(MessageDialog messageDialog) {
        // The count of updated rows decides the outcome. A positive count means the expense was
        // detached from its report; zero shows an error toast and keeps the screen open.
        int updated = 0;
        if (FROM_TRIP || FROM_REPORT) {
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null
                    && mExpenseDetail.getExpenseId() > 0) {
                // A pull flag of 0 is kept as 0, and any other value becomes 2. For example, an
                // expense already known to the server with flag 1 is saved with flag 2.
                int pullFlag = mExpenseDetail.getPull_flag();
                if (pullFlag != 0) {
                    pullFlag = 2;
                }
                // Expenses with a positive server id are updated by that id; expenses never synced
                // are matched by their local id.
                updated = declareeRepo.getExpenseRepo().clearReportIdAndUpdate(mExpenseDetail.getExpenseId(), pullFlag);
            } else {
                updated = declareeRepo.getExpenseRepo().clearReportByExpenseLocalId(
                        mExpenseDetail.getExpenseLocalId());
            }
            if (updated > 0) {
                // These static values are set so that the main list and the trip screen know to
                // refresh the expense list and the report total.
                MainActivity.expenseServiceCallCount = 1;
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                finish();
            } else {
                Utils.showToastMsgShort(context, getString(R.string.error_only));
            }
        } else {
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null) {
                // Outside a trip or report, confirmation deletes the expense, but only when it has
                // a server id.
                deleteExpense(mExpenseDetail.getExpenseId());
            }

        }

    }

    /**
     * Click negative button just dismiss the dialog
     */

    @Override
    public void onNegativeButtonClick(MessageDialog messageDialog) {
        messageDialog.dismiss();
    }

    /**
     * Shows Confirmation dialog to delete expense
     */

    private void deleteDialog() {
        MessageDialog addExpenseDialog = new MessageDialog.Builder()
                .setTitle(getString(R.string.are_you_sure))
                .setMessage(getString(R.string.remove_expense_msg))
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .build();
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // where a plain commit would throw.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(addExpenseDialog, "");
        ft.commitAllowingStateLoss();
    }


    //Following method is overridden after update reports to server is complete

    @Override
    public void updateReportsSyncCompleted() {
        try {
            // The report update is the last step of the sync chain, so the progress dialog is
            // closed and the screen finishes.
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Copies every form field into the given expense, using null objects and 0L ids for unset
     * choices. The result is stored as mExpenseDetail so that later steps see the saved version.
     */
    private Expense generateExpenseObject(Expense modifiedObject) {
        if (mode == Constants.CREATE_MODE) {
            // A new expense gets a unique hash made of "AND-" followed by a random UUID, plus pull
            // flag 0 and a creation date taken from the current time.
            String hash = "AND" + "-" + UUID.randomUUID().toString();
            String creationDate = DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
            modifiedObject.setHash(hash);
            modifiedObject.setPull_flag(0);
            modifiedObject.setCreation_date(creationDate);
            //Fixme : change this don't set the value directly
            modifiedObject.setType(0);
            if (mBillVats != null) {
                modifiedObject.setBill_vats(mBillVats);
            }
        }

        if (!validationStatus) {
            modifiedObject.setStatus(Constants.ExpenseStatusDraft);
        }
        else {
            modifiedObject.setStatus(null);
        }
        modifiedObject.setOrganization_id(Preferences.getSelectedOrganization(context));

        modifiedObject.setDescription(et_description.getText().toString());
        if (mPaymentMethod != null) {
            modifiedObject.setPayment_method(mPaymentMethod);
            modifiedObject.setPaymentMethodId(mPaymentMethod.getId());
        } else {
            modifiedObject.setPayment_method(null);
            modifiedObject.setPaymentMethodId(0L);
        }
        // obtainAmount is parsed twice, and the same number is stored as both amount and value.
        modifiedObject.setAmount(obtainAmount());
        modifiedObject.setValue(obtainAmount());
        modifiedObject.setExpense_date(date);
        if (currency != null && currency.getCurrencyCode() != null) {
            modifiedObject.setCurrency(currency.getCurrencyCode());
        } else {
            //Gets Default Currency Code from Currency
            try {
                // Without a selected currency, the code falls back to EUR.
                modifiedObject.setCurrency(Currency.getInstance("EUR").getCurrencyCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        modifiedObject.setBillable(ck_billable.isChecked());
        modifiedObject.setUser_id(Preferences.getCurrentUser(context));
        if (countryNameShort != null) {
            modifiedObject.setCountryName(countryNameShort);
        } else {
            modifiedObject.setCountryName("");
        }
        if (mCategories != null) {
            modifiedObject.setCategory(mCategories);
            modifiedObject.setCategoryId(mCategories.getId());
        } else {
            modifiedObject.setCategory(null);
            modifiedObject.setCategoryId(0L);
        }
        if (mTag1 != null) {
            modifiedObject.setTag1(mTag1);
            modifiedObject.setTagId(mTag1.getId());
        } else {
            modifiedObject.setTag1(null);
            modifiedObject.setTagId(0L);
        }
        if (mTag2 != null) {
            modifiedObject.setTag2(mTag2);
            modifiedObject.setTag2Id(mTag2.getId());
        } else {
            modifiedObject.setTag2(null);
            modifiedObject.setTag2Id(0L);
        }
        if (mTag3 != null) {
            modifiedObject.setTag3(mTag3);
            modifiedObject.setTag3Id(mTag3.getId());
        } else {
            modifiedObject.setTag3(null);
            modifiedObject.setTag3Id(0L);
        }
        // A chosen report links both local and server ids. If smart reports are enabled and the
        // label shows the smart-report text, both ids are set to -1. Otherwise both ids are 0 and
        // the report is cleared.
        if (mReport != null) {
            modifiedObject.setLocalReportId(mReport.getLocal_id());
            // The server report id is looked up by the report's local id, because a locally
            // created report may not have one yet.
            modifiedObject.setReportId(declareeRepo.getReportRepo().getServerReportId(mReport.getLocal_id()));
            modifiedObject.setReport(mReport);
        } else if (mSetting.isSmart_report_enabled()
                && tv_report.getText().toString().equals(getString(R.string.smart_report))) {
            modifiedObject.setLocalReportId(-1L);
            modifiedObject.setReportId(-1L);
        } else {
            modifiedObject.setReportId(0L);
            modifiedObject.setLocalReportId(0L);
            modifiedObject.setReport(null);

        }
        modifiedObject.setExpenditure(mExpenditure);
        mExpenseDetail = modifiedObject;
        return modifiedObject;
    }

    private String getCurrentDefaultDate() {
        Calendar mCalendar = Calendar.getInstance();
        // The pattern gives local time to the second, with no milliseconds and no zone offset.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return format1.format(mCalendar.getTime());
    }

    /**
     * Get amount from text field and return double value
     */

    private double obtainAmount() {
        // Strips the current currency's symbol from the amount text and parses the rest with the
        // app's number format. If no currency is selected, an empty symbol is removed.
        double amountValue = 0;
        try {
            String currencyStr = "";

            String amount = et_amount.getText().toString().trim();
            if (currency != null) {
                if (currency.getSymbol() != null)
                    currencyStr = currency.getSymbol();
            }
            String value = removeCurrency(currencyStr, amount);
            NumberFormat format = Utils.getNumberFormat(context);
            Number amountP = 0;
            try {
                // A ParseException leaves amountP at 0, so unparsable text yields 0.0 rather than
                // an error. With a format whose decimal separator is a comma, "12,50" parses to
                // 12.5.
                amountP = format.parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //Applying number format
            amountValue = amountP.doubleValue();

        } catch (NumberFormatException e) {
            // A NumberFormatException is only logged, and the method returns whatever amountValue
            // holds, 0 if parsing had not completed.
            Log.d(LOG_TAG, e.getMessage());
        }
        return amountValue;
    }

    /*
     * Drives the screen that shows and edits one expense. It switches the screen into edit mode,
     * handles runtime permission results for images, storage and location, checks the entered expense
     * against organization settings, and builds the custom field views. switchToEditMode connects the
     * Google location client, shows the symbol key that matches the decimal format, and rebuilds the
     * custom fields for the current category. doValidation reads the settings, tag levels, chosen
     * tags, category, payment method, report and VAT lines held in fields, and stops at the first rule
     * that fails. Location flows from the permission result through the fused location API into
     * GetGeocoderAddressTask, which passes the coordinates to getAddress.
     */

	private void switchToEditMode() {
		initGoogleApiClient();
		tagClickable(true);
		// The symbol buttons appear only when the preference is on. Exactly one of dot or comma is
		// shown, matching decimalFormat, and the hyphen is always hidden here.
		if (Preferences.getSymbolButtons(context)) {
			if (decimalFormat == Constants.COMMA) {
				btn_dot.setVisibility(View.GONE);
				btn_comma.setVisibility(View.VISIBLE);
			}else
			{
				btn_comma.setVisibility(View.GONE);
				btn_dot.setVisibility(View.VISIBLE);
			}
			btn_hyphen.setVisibility(View.GONE);
		} else {
			btn_comma.setVisibility(View.GONE);
			btn_dot.setVisibility(View.GONE);
			btn_hyphen.setVisibility(View.GONE);
		}
		// Mode and edit flags are set before the thumbnail redraw and the custom field rebuild
		// below, so both see the edit state.
		mode = Constants.EDIT_MODE;
		edit = true;
		Constants.CAN_ADD_IMAGE = true;
		resourceThumbnailAdapter.notifyDataSetChanged();
		invalidateOptionsMenu();
		setEnableDisableComponents();
		// This runs last because it creates the custom field adapter with mode 2.
		setupCustomFields();
	}


	/**
	 * Request codes 2000 and 1000 lead to taking or choosing a picture, 9 only creates folders,
	 * and 3003 reads the location. Any other code shows the allow-permission toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 2000) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED
					&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
				// The folders are created before the image action, so the Declaree directories
				// exist by the time a picture is handled.
				createFolder();
				onTakeImageClicked();
			}
			else
			{
				if (requestPermission) {
					Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
					requestPermission = false;
				}
			}
		}
		else if (requestCode == 1000) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED
					&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
				createFolder();
				onSelectPictureClicked();
			}
			else {
				if (requestPermission) {
					Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
					requestPermission = false;
				}
			}
		}
		else if (requestCode == Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY) {
			// Code 9 needs two grants and does nothing beyond creating the folders.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				createFolder();

			}
		}
		else if (requestCode == Constants.PERMISSION_REQUEST_LOCATION) {
			// Besides the first grant, the app must currently hold either fine or coarse location.
			// An exception while reading the location is only printed, which leaves mGPSLocation
			// null, so no address lookup runs.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

				try {
					mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (mGPSLocation != null) {
					new GetGeocoderAddressTask().execute(mGPSLocation);
				}
			}
		}
		else
		{
			Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
		}
	}




	/**
	 * Does nothing beyond clearing liveCurrentLocation unless the settings enable country.
	 * Example: the first call with once at 0 asks for permission if needed, builds the client,
	 * connects, and sets once to 1. The second call only connects and sets once to 2. Later calls
	 * do nothing.
	 */
	private void initGoogleApiClient() {
		Settings mSetting = this.mSetting;
		if(mSetting!=null && mSetting.isCountry_enabled()){
			if (once < 2) {
				// Location is requested only when both fine and coarse are missing and the API
				// level is 23 or higher. The answer returns through onRequestPermissionsResult
				// with code 3003.
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					if (Build.VERSION.SDK_INT >= 23) {
						requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
								Constants.PERMISSION_REQUEST_LOCATION);
					}
				}
				if (once < 1) {
					// enableAutoManage ties the client to this activity's lifecycle, with this
					// activity as the failure listener. Google Sign-In is added alongside the
					// location API.
					mGoogleApiClient = new GoogleApiClient.Builder(this)
							.addConnectionCallbacks(this)
							.addOnConnectionFailedListener(this)
							.addApi(LocationServices.API)
							.addApi(Auth.GOOGLE_SIGN_IN_API)
							.enableAutoManage(this, this)
							.build();
				}
				if (mGoogleApiClient != null) {
					mGoogleApiClient.connect();
				}
				once++;
			}
		}else{
			liveCurrentLocation =false;
		}
	}




	/**
	 * The background step gives the latitude and longitude to getAddress and passes the location
	 * through.
	 */
	public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {

		public GetGeocoderAddressTask() {

		}
		@Override
		protected Location doInBackground(Location...params) {
			Location location = params[0];
			if (location == null) {
				return null;
			}
			getAddress(location.getLatitude(), location.getLongitude());
			return location;
		}

		@Override
		protected void onPostExecute(Location location) {

		}
	}



	/**
	 * Checks run in this order: VAT, description, tags, category, payment method, photo, country,
	 * then report compatibility. The first failure shows an error and returns false. Settings are
	 * loaded once when missing and then kept in the field.
	 */
	private boolean doValidation() {
		Settings mSetting = this.mSetting;
		if(mSetting == null){
			mSetting = Helper.getSettings(context);
			this.mSetting = mSetting;
		}

		// billVatsExceedAmount returns true when the VAT lines do not fit the amount. This case uses
		// showMaterialDialogError rather than showValidationError.
		if(billVatsExceedAmount()){
			Utils.showMaterialDialogError(context, getString(R.string.exp_incomp), getString(R.string.too_much_vat));
			return false;
		}

		// When a description is required, its trimmed length must be from 3 to 300 characters. An
		// empty text and a short text share the same message.
		if (mSetting!=null  && mSetting.isDescription_required())
        {
            if (et_description.getText().toString().trim().equals("")) {
                showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            }
            else if(et_description.getText().toString().trim().length() < Constants.MIN_DESCRIPTION_CHAR){
                showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            }
            else if(et_description.getText().toString().trim().length() > Constants.MAX_DESCRIPTION_CHAR){
                showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Description_need_less_than_300_char));
                return false;
            }
        }


        // Each tag level is read in its own try block, so an exception at one level only prints a
        // stack trace and the next level is still checked.
        if (mOrganization != null) {
			TagLevel ltag1 = null, ltag2 = null, ltag3 = null;

			try {
				if (mOrganization.getTag_levels().size() > 0 && mOrganization.getTag_levels().get(0) != null) {
					ltag1 = mOrganization.getTag_levels().get(0);
					mTag1Title = ltag1.getName();
					// A report with a tag level check count above this level's index forces the
					// expense's tag at this level to match the report's tag. Example: a count of 2
					// checks levels 1 and 2 but not level 3.
					if(mReport != null && mSetting.getTag_level_check_per_report() > 0){
						if(mReport.getTag1_id().longValue() != mTag1.getId().longValue()){
							showValidationError(context, getString(R.string.exp_incomp), getString(R.string.tag1error));
							return false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (mOrganization.getTag_levels().size() > 1 && mOrganization.getTag_levels().get(1) != null) {
					ltag2 = mOrganization.getTag_levels().get(1);
					mTag2Title = ltag2.getName();
					if(mReport != null && mSetting.getTag_level_check_per_report() > 1){
						if(mReport.getTag2_id().longValue() != mTag2.getId().longValue()){
							showValidationError(context, getString(R.string.exp_incomp), getString(R.string.tag2error));
							return false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (mOrganization.getTag_levels().size() > 2 && mOrganization.getTag_levels().get(2) != null) {
					ltag3 = mOrganization.getTag_levels().get(2);
					mTag3Title = ltag3.getName();
					if( mReport != null && mSetting.getTag_level_check_per_report() > 2){
						if(mReport.getTag3_id().longValue() != mTag3.getId().longValue()){
							showValidationError(context, getString(R.string.exp_incomp), getString(R.string.tag3error));
							return false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A required level 1 always needs a tag. Required levels 2 and 3 are demanded only
			// when the chosen parent tag has children.
			if (ltag1 != null && ltag1.isRequired() && mTag1 == null) {
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag1Title));
				return false;
			}
			if (ltag2 != null && ltag2.isRequired() && mTag2 == null) {
				if (mTag1 != null && mTag1.isHas_children()) {
					showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag2Title));
					return false;
				}
			}
			if (ltag3 != null && ltag3.isRequired() && mTag3 == null) {
				if (mTag2 != null && mTag2.isHas_children()) {
					showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag3Title));
					return false;
				}
			}
			if (mTag1 != null && mTag1.isHas_children() && ltag2 != null && ltag2.isRequired() && mTag1.isHas_children() && mTag2 == null) {
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag2Title));
				return false;
			}
			if (mTag2 != null && mTag2.isHas_children() && ltag3 != null && ltag3.isRequired() && mTag2.isHas_children() && mTag3 == null) {
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag3Title));
				return false;
			}
		}
        if (mSetting!=null && mSetting.isCategory_enabled() && mSetting.isCategory_required() && mCategories == null)
        {
            showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_category));
            return false;
        }
		if (mSetting!=null && mSetting.isPayment_method_required() && mPaymentMethod == null)
		{
			showValidationError(context, getString(R.string.exp_incomp), getString(R.string.you_need_to_pick_payment_method));
			return false;
		}
		// An adapter count of one or less fails, so at least two items must be in the resource
		// list to pass.
		if (mCategories != null && mCategories.isResource_required() && rv_resourceList != null && rv_resourceList.getAdapter().getItemCount()<=1)
		{
			showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_at_least_1_photo));
			return false;
		}

		// An exception in the country check is printed and sent to Crashlytics but does not block
		// validation.
		try {
			if(isCountryRequired()){
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.plz_select_country));
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}

		// true when the report is new or not set
		boolean statusCheck = false;
		// A missing report or a report with id 0 skips the one-tag and one-manager per report
		// check below.
		if(mReport == null || mReport.getId() == 0) statusCheck = true;

		if((mSetting.isOne_tag_per_report() || mSetting.isOne_manager_per_report()) && !statusCheck && ! canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, mReport) ) {
			showValidationError(context, getString(R.string.exp_incomp), getString(R.string.This_report_can_not_be_chosen));
			return false;
		}

		validationStatus = true;
		return true;
	}

	/**
	 * Reads the settings fresh from the repository for the selected organization rather than using
	 * mSetting. Returns true when country is enabled and required, and the shown name is null or
	 * equals the localized "None".
	 */
	private boolean isCountryRequired() {
		Settings settings = declareeRepo.getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
		return settings != null && settings.isCountry_enabled() && settings.isCountry_required() && (mtv_countryName.getText() == null  || mtv_countryName.getText().equals(getString(R.string.None)));
	}

	/**
	 * Returns true when the VAT is too large for the amount. For each line, the VAT amount minus
	 * 0.01 is divided by its rate and floored, and the results are summed. Example: a VAT of 21.00
	 * at 21% gives floor(20.99 / 0.21) = 99. An amount of 100 leaves 79, which is below 99, so the
	 * check fails. An amount of 120 leaves 99, which passes. A line with a zero rate adds its
	 * amount minus 0.01 unchanged.
	 */
	private boolean billVatsExceedAmount() {
		double amount, vatSum = 0, totalAmount = 0;
		amount = obtainAmount();

		if(mBillVats != null){
			for(BillVats vat : mBillVats){
				totalAmount += vat.getAmount();
				double singleAmount = vat.getAmount()-0.01;
				double vatPercentage = (vat != null && vat.getVat() != null?vat.getVat().getPercentage():0);
				if(vatPercentage > 0){
					vatPercentage = vatPercentage/100;
					singleAmount = singleAmount/vatPercentage;
					singleAmount = Math.floor(singleAmount);
				}

				vatSum += singleAmount;
			}
		}

		// With no amount and no VAT, there is nothing to check, so no error is reported.
		if(amount == 0 && totalAmount == 0){
			return false;
		}

		Log.d(TAG, "billVatsExceedAmount: "+amount+" -- total vat "+ totalAmount +" -- amount "+vatSum);
		if(amount > 0){
			return (amount - totalAmount < vatSum);
		}else {
			return (amount + totalAmount > vatSum);
		}
	}

	/**
	 * Sends a one-line log with platform, app version, current user, response code, response body
	 * and expense id to the server under the user's authorization. Both the response and any
	 * failure are ignored.
	 */
	private void postErrorLogToServer(String responseString, int responseCode, long expenseId){
		com.zalvebex.declaree.pojo.Log log = new com.zalvebex.declaree.pojo.Log();
		LogError err = new LogError();
		String logMessage = "Platform:Android, "+
				"app:"+ Constants.getAppVersion(context) +
				", user:"+ Preferences.getCurrentUser(context)+
				", error:"+responseCode +
				", response:"+responseString +
				", objectType:expense" +
				", objectId:" + expenseId +
				", requestBody:";

		log.setMessage(logMessage);
		err.setLog(log);
		// serializeNulls keeps null fields in the JSON as null rather than dropping them.
		Gson gson = new GsonBuilder().serializeNulls().create();
		String logRequestBody = gson.toJson(err);
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), logRequestBody);
		Call<ResponseBody> call = declareeApi.logError(Preferences.getUserAuthorization(context), body);
		call.enqueue(new Callback<ResponseBody>(){

			@Override
			public void onResponse(Call<ResponseBody> call,	Response<ResponseBody> response) {
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
			}
		});
	}

	/**
	 * Creates Declaree/Thumbnail and Declaree/Download under external storage. mkdirs also creates
	 * the parent folder, and its result is ignored, so folders that already exist cause no
	 * problem.
	 */
	private void createFolder() {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		File folder = new File(path, "Declaree");
		File folder2 = new File(folder.getAbsolutePath(), "Thumbnail");
		File folder3 = new File(folder.getAbsolutePath(), "Download");
		folder2.mkdirs(); // Creates directory
		folder3.mkdirs();// Creates directory
	}

	/**
	 * The adapter only produces views, which are added one by one to the linear layout.
	 * removeAllViews runs first so repeated calls do not stack duplicates. The holder is made
	 * visible when there are fields but is never hidden here.
	 */
	public void populateCustomFields() {
		ExpenseCustomFieldAdapter adapter = new ExpenseCustomFieldAdapter(customFields, customeFieldValue, this, this, mode, scanner);
		ll_customFiledHolder.removeAllViews();
		if (adapter.getCount() > 0)
			ll_customFiledHolder.setVisibility(View.VISIBLE);

	    for (int i = 0; i < adapter.getCount(); i++) {
	        View item = adapter.getView(i, ll_customFiledHolder, null);
	        ll_customFiledHolder.addView(item);
	    }
	}

	/**
	 * Stores the field statically, then starts ObjectPicker with type 0 and request code 800.
	 */
	@Override
	public void pickObject(CustomField custom) {
		Intent i = new Intent(context, ObjectPicker.class);
		i.putExtra("type", 0);
		i.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
		AllcustomField = custom;
		startActivityForResult(i, Constants.CUSTOM_FIELD_CODE);
	}

	@Override
	public void showKeyborad() {
		// Switches the window so the soft keyboard is always shown.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * Records the latest value under the field's server id, replacing any earlier one.
	 */
	@Override
	public void onValueChange(CustomField field, String value) {
		customeFieldValue.put(field.getServerId(), value);
	}

	/**
	 * Clears the list, then loads the parent fields for the selected organization with argument 1
	 * and the category id, or 0 when no category is chosen. Each field goes through addCustomField
	 * before the views are rebuilt.
	 */
	private void setupCustomFields() {
		customFields.clear();
		CustomFieldRepo customrepo = DeclareeRepo.getInstance().getCustomFieldRepo();
		long org_id = Preferences.getSelectedOrganization(context);
		List<CustomField> list = customrepo.getParentFieldsWithCategory(org_id, Constants.CUSTOM_FIELD_EXPENSE_KIND, (mCategories!=null?mCategories.getId():0));
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				addCustomField(list.get(i));
			}
		}
		populateCustomFields();
	}

    /*
     * Supports the expense detail screen. It builds, checks and saves the custom-field values of one
     * expense, fills in a country from the last known GPS position, and handles file picking, storage
     * folders and a warning before deleting unsynced data. All custom-field input lives in one map
     * keyed by field server id. Dropdown-style fields (type 1) hold an option serialized to JSON with
     * Gson, and type 0 fields hold plain text. addCustomField fills that map and the ordered
     * customFields list, validateCustomField reads both, and saveCustomFieldValues writes them to the
     * repository. Location flows from onConnected through GetGeocoderAddressTask into getAddress,
     * which fills the country views after a one-second delay.
     */

    /**
     * Appends the field and seeds its map entry, then recurses into the children of the selected
     * option. An existing map entry always wins over the stored value, so input already made on
     * screen survives a rebuild. Recursion stops when the repository returns no children for a
     * selected option.
     */
    private void addCustomField(CustomField field) {
        customFields.add(field);
        CustomFieldValue customFieldValue = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(field.getServerId(), expenseId);
        if (field.getType() == 1) {
            if (customFieldValue != null) {
                // A saved option is only copied in when the map has no entry yet for this field.
                if (!customeFieldValue.containsKey(field.getServerId()))
                    putCustomFieldOptionValue(field.getServerId(), customFieldValue.getOption());
            } else if (!customeFieldValue.containsKey(field.getServerId())
                    && field.getDefault_option() != null && field.getDefault_option().getServerId() > 0) {
                // The default option is used only when nothing is stored, nothing is in the map,
                // and the default has a positive server id.
                putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
            }

            CustomFieldOptions mValue = getCustomFieldOptionValue(field.getServerId());
            if (mValue != null) {
                CustomFieldRepo customFieldRepo = declareeRepo.getCustomFieldRepo();
                // Children are looked up with category id 0 when no category is selected.
                long feildCat = 0;
                if (mCategories != null)
                    feildCat = mCategories.getId().longValue();
                List<CustomField> childFeildList = customFieldRepo.getchildFieldsCategory(Preferences.getSelectedOrganization(this.context), Constants.CUSTOM_FIELD_EXPENSE_KIND,
                        field.getServerId(), mValue, feildCat);
                if (childFeildList != null) {
                    for (int i = 0; i < childFeildList.size(); i++) {
                        CustomField eachChild = childFeildList.get(i);
                        if (eachChild.getType() == 1) {
                            // A dropdown child that has no options is skipped, and so its own
                            // children are never visited.
                            if (eachChild.getOptions() != null && eachChild.getOptions().size() > 0)
                                addCustomField(eachChild);
                        } else {
                            addCustomField(eachChild);
                        }
                    }
                }
            }

        } else {
            // Text fields take the stored value first, again without replacing a value already in
            // the map.
            if (customFieldValue != null && customFieldValue.getValue() != null) {
                if (!customeFieldValue.containsKey(field.getServerId())) {
                    customeFieldValue.put(field.getServerId(), customFieldValue.getValue());
                }
            } else {
                // In mode 3 the field's own value is used as a starting value, but only if it is
                // non-empty and there is no entry yet. In every other mode the entry is set to an
                // empty string, replacing any text already in the map.
                if (mode == Constants.CREATE_MODE) {
                    if (!customeFieldValue.containsKey(field.getServerId()) && !TextUtils.isEmpty(field.getValue()))
                        customeFieldValue.put(field.getServerId(), field.getValue());
                } else {
                    customeFieldValue.put(field.getServerId(), "");
                }
            }
        }
    }

    /**
     * Removes the map entries of the field ids that getChildFieldIds returns for this parent in
     * the selected organization. Values picked under the old parent option are then not carried
     * over when the child fields are rebuilt.
     */
    public void resetChildValue(Long parentField) {
        List<Long> childFeildIds = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(this.context),
                Constants.CUSTOM_FIELD_EXPENSE_KIND,
                parentField);
        if (childFeildIds != null) {
            for (int i = 0; i < childFeildIds.size(); i++) {
                customeFieldValue.remove(childFeildIds.get(i));
            }
        }
    }

    public void putCustomFieldOptionValue(long fieldCategoryServerId, CustomFieldOptions option) {
        // Serializes the option to JSON and overwrites any earlier entry for the same field.
        String stringValue = new Gson().toJson(option);
        customeFieldValue.put(fieldCategoryServerId, stringValue);
    }

    /**
     * Returns null when the map has no entry for the field; otherwise parses the stored JSON back
     * into an option.
     */
    public CustomFieldOptions getCustomFieldOptionValue(long parentFieldServerId) {
        CustomFieldOptions mfieldOptions = null;
        if (customeFieldValue.containsKey(parentFieldServerId)) {
            mfieldOptions = new Gson().fromJson(customeFieldValue.get(parentFieldServerId), CustomFieldOptions.class);
        }

        return mfieldOptions;
    }

    /**
     * Clears every saved value of the expense by its local id, logging and ignoring any failure,
     * then writes one record per field in customFields. Type 0 fields are written as trimmed text
     * and type 1 fields as the option parsed back from JSON. An existing record, looked up with
     * the activity's expenseId, is updated; otherwise a new one is created.
     */
    public void saveCustomFieldValues(Expense expense) {

        try {
            declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(expense.getExpenseLocalId().longValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (CustomField field : customFields) {
            String value = "";
            // A field without a server id keeps the empty string as its value.
            if (field != null && field.getServerId() != null) {
                value = customeFieldValue.get(field.getServerId());
            }
            if (value != null && value.length() > 0)
                value = value.trim();
            CustomFieldValue customFieldValue = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(field.getServerId(), expenseId);
            // Field types other than 0 and 1 match no case and are not written.
            switch (field.getType()) {
                case 0:
                    if (customFieldValue == null) {
                        CustomFieldValue newField2 = new CustomFieldValue();
                        newField2.setField_id(field.getServerId());
                        newField2.setValue(value);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(newField2, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        customFieldValue.setValue(value);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(customFieldValue, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
                case 1:
                    CustomFieldOptions customFieldOption = new Gson().fromJson(value, CustomFieldOptions.class);
                    if (customFieldValue == null) {
                        CustomFieldValue newField2 = new CustomFieldValue();
                        newField2.setField_id(field.getServerId());
                        newField2.setOption(customFieldOption);

                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(newField2, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        customFieldValue.setOption(customFieldOption);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(customFieldValue, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
            }
        }

    }

    /**
     * Walks customFields in order and stops at the first failure. It records that field in
     * errorField, sets customEmpty, and returns false. A null or empty list passes.
     */
    public boolean validateCustomField() {
        boolean validated = true;
        if (customFields != null && customFields.size() > 0) {
            for (CustomField field : customFields) {
                String value = "";
                if (field != null && field.getServerId() != null) {
                    value = customeFieldValue.get(field.getServerId());
                }
                if (value != null && value.length() > 0)
                    value = value.trim();
                switch (field.getType()) {
                    case 0:
                        // A required text field fails as empty when it has no value, with
                        // customEmpty set to true.
                        if (field.isRequired() && (TextUtils.isEmpty(value) || value.length() < 1)) {
                            errorField = field;
                            customEmpty = true;
                            validated = false;
                            return validated;
                        }
                        // String.matches needs the whole value to match. With the pattern \d{4},
                        // the value "12a4" fails here and customEmpty is set to false, while an
                        // empty value skips this check.
                        if (value != null && !value.equals("") && !TextUtils.isEmpty(field.getRegex()) && !value.matches(field.getRegex())) {
                            errorField = field;
                            customEmpty = false;
                            validated = false;
                            return validated;
                        }
                        break;
                    case 1:
                        CustomFieldOptions customFieldOption = new Gson().fromJson(value, CustomFieldOptions.class);
                        // A required dropdown fails as empty when there is no JSON, when the JSON
                        // parses to nothing, or when the chosen option has server id 0.
                        if (field.isRequired()) {
                            if (TextUtils.isEmpty(value)) {
                                errorField = field;
                                customEmpty = true;
                                validated = false;
                                return validated;
                            }
                            if (customFieldOption == null || customFieldOption.getServerId() == 0) {
                                errorField = field;
                                customEmpty = true;
                                validated = false;
                                return validated;
                            }

                        }
                        try {
                            if (customFieldOption != null && customFieldOption.getValue() != null &&
                                    field.getRegex() != null && !TextUtils.isEmpty(field.getRegex()) && !customFieldOption.getValue().matches(field.getRegex())) {
                                errorField = field;
                                customEmpty = false;
                                validated = false;
                                return validated;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            }
        }

        return validated;
    }

    /**
     * Expects customEmpty to have been set by validateCustomField just before, since it picks the
     * empty-value or invalid-value message from it. It also clears validationStatus.
     */
    public void showExpenseIncompleteDialog(CustomField field) {
        validationStatus = false;
        String msg = "";
        if (customEmpty) {
            msg = String.format(getString(R.string.custom_empty), field.getName());
        } else {
            msg = String.format(getString(R.string.invalid_custom), field.getName());
        }
        showValidationError(this, getString(R.string.plz_enter_value_for), msg);
    }

    /**
     * Builds a picker for images and PDFs that only offers openable content.
     */
    private Intent getFileChooserIntent() {
        String fileTypes[] = {"image/*", "application/pdf", "img"};
        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
        } else {
            StringBuilder mimeTypes = new StringBuilder();
            for (String fileType : fileTypes) {
                mimeTypes.append(fileType).append("|");
            }
            intent.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Resources in resourceNameList are only cleaned up in mode 3.
        if (mode == Constants.CREATE_MODE)
            Utils.deleteUnusedResources(mode, resourceNameList);
        // Utils.LOCK is reset to 0 before the activity is closed.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Creates the Declaree folder and its Download and Thumbnail subfolders under external
     * storage, but only when both read and write permissions are already granted. The parent is
     * created first because mkdir makes only one level.
     */
    private void createDeclareeFolder() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            File file = null;
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
            if (!file.exists()) {
                file.mkdir();
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
        }

    }

    /**
     * Asks before removing an expense whose data is not synced. "No" does nothing.
     */
    private void showUnsyncDataWarningDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        d.setIcon(R.drawable.app_icon_notification);
        d.setMessage(R.string.unsynced_data_dialog_delete);
        d.setTitle(R.string.unsync_warning_title_delete);
        d.setCancelable(true);
        d.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        d.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    // From a trip or report, the report link is cleared with setupReports(null)
                    // and the expense is saved on the thread-pool executor. Otherwise the expense
                    // is marked deleted by local id in the selected organization, and the screen
                    // closes only when the returned count is above zero.
                    public void onClick(DialogInterface dialog, int which) {
                        if (FROM_TRIP || FROM_REPORT) {
                            setupReports(null);
                            new InsertOrUpdateExpenseInDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            long val = declareeRepo.getExpenseRepo().markExpenseAsDeletedWithLocalId(mExpenseDetail.getExpenseLocalId(), Preferences.getSelectedOrganization(context));
                            if (val > 0) {
                                finish();
                            }
                        }
                    }
                });
        // This later call replaces the earlier setCancelable(true), so the dialog can only be
        // closed with one of its buttons.
        d.setCancelable(false);
        d.show();

    }

    /**
     * Returns true when the category has no types, or when the text form of its types is empty, is
     * "[]", or contains the character "0". For example, "[0, 2]" gives true and "[1, 2]" gives
     * false.
     */
    private boolean checkCategoryTypes(Categories categories) {
        if (categories.getTypes() == null || TextUtils.isEmpty(categories.getTypes().toString()) ||
                categories.getTypes().toString().equals("[]") || categories.getTypes().toString().contains("0")) {
            return true;
        }
        return false;
    }

    /**
     * Posts a short toast to the UI thread so background work can call it. A missing string
     * resource is logged instead of thrown.
     */
    public void looperHandlerToast(final int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utils.showToastMsgShort(context, id);
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onConnected(Bundle b) {
        // Settings are loaded lazily the first time the client connects.
        if (mSetting == null) {
            mSetting = Helper.getSetting(context
                    , true);
        }
        if (mSetting != null && mSetting.isCountry_enabled()) {
            // The method returns without any location work only when both fine and coarse location
            // are denied; either one being granted is enough.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            } else {
                try {
                    // The last known location can be null, for example when no fix has been made
                    // yet, and then no geocoding is started.
                    mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (mGPSLocation != null)
                    new GetGeocoderAddressTask().execute(mGPSLocation);

            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Utils.showToastMsgShort(this, "Connection suspended...");
    }

    /**
     * Reverse-geocodes to at most one address in the app locale and returns its country name, or
     * "" when there is no result or the lookup fails. The country views are updated separately by
     * a runnable posted one second later on the main looper. That runnable checks the
     * live-location flag, the counter and the countryAlreadySet guard, so the returned value does
     * not depend on the view update.
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(
                ExpenseDetailActivity.this, Helper.getLocale(this.context));
        try {
            final List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveCurrentLocation && once <= 2) {
                        try {
                            // The country is accepted when there are no settings, when the
                            // available list is null or empty or contains "", or when it contains
                            // the lower-cased country code. For example, a code of "NL" is checked
                            // as "nl".
                            if (mSetting == null ||
                                    mSetting.getAvailable_countries() == null
                                    || mSetting.getAvailable_countries().size() == 0
                                    || mSetting.getAvailable_countries().contains(addresses.get(0).getCountryCode().toLowerCase())
                                    || mSetting.getAvailable_countries().contains("")) {
                                if (!countryAlreadySet) {
                                    mll_countryHolder.setVisibility(View.VISIBLE);
                                    mimg_country_down.setVisibility(View.VISIBLE);
                                    mll_countryHolder.setEnabled(true);
                                    try {
                                        countryNameShort = addresses.get(0).getCountryCode().toLowerCase();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    mtv_countryName.setText(addresses.get(0).getCountryName());
                                    countryAlreadySet = true;

                                }

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }
            }, 1000);
            if (addresses != null && addresses.size() > 0 && addresses.get(0) != null && addresses.get(0).getCountryName() != null)
                return addresses.get(0).getCountryName() + "";
            else
                return "";

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down while the amount field has focus, the amount is validated before the
        // event is delivered. Tapping elsewhere to leave the field therefore still checks it, and
        // the event always reaches super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v == et_amount) {
                et_amount.validateCurrency();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // Reads the report label on the UI thread and checks whether it shows the smart report text.
    private boolean isSmartText() {
        // The one-element array lets the runnable write its result back. When the method already
        // runs on the UI thread, runOnUiThread runs the runnable at once; from a background thread
        // the latch waits until the UI thread has run it, so the array holds the result before it
        // is returned.
        final boolean[] isSmartText = {false};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSmartText[0] = tv_report.getText().toString().equals(getString(R.string.smart_report));
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return isSmartText[0];
    }

    /*
     * Backs an expense detail screen that attaches receipt images or PDFs, saves split copies of an
     * expense, shows validation and message dialogs, and opens a barcode scanner. The picked file is
     * held in imageFile, and imageFrom must be set before ImageProcessingAsyncTask runs. That task
     * checks the file in the background and returns a usable path or null. On the UI thread it then
     * stores a new Resources row and adds it to both resourceNameList and resourceThumbnailAdapter.
     * saveSplitExpense later copies the resources in that same list into each split expense.
     */

	@Override
	public void launchBarcodeScanner(TextView barcodeView){
		// Any exception while starting the scanner activity shows a scanning_error toast instead
		// of crashing.
		try {
			this.barcodeView = barcodeView;
			Intent i = new Intent(context, BarcodeScannerActivity.class);
			startActivityForResult(i, 10000);
		} catch (Exception e) {
			Utils.looperHandlerToast(this, getString(R.string.scanning_error));
			e.printStackTrace();
		}
	}

	/**
	 * Index 0 of the list is never saved here; each entry from index 1 on gets a fresh "AND-" hash
	 * and inherits dates, user, report, payment, country, billable, currency and tags from
	 * mExpenseDetail before insertion. With three entries, only indices 1 and 2 are inserted. A
	 * null or empty list does nothing.
	 */
	private void saveSplitExpense(
			ArrayList<Expense> arrayListSplitExpense) {
		if(arrayListSplitExpense!=null && arrayListSplitExpense.size()>0){

			// Sized to the whole list so that insertIds[i] matches the list index; slot 0 stays 0.
			long[] insertIds = new long[arrayListSplitExpense.size()];
			for (int i = 1; i < arrayListSplitExpense.size(); i++) {
				arrayListSplitExpense.get(i).setHash("AND-" + UUID.randomUUID().toString());
				arrayListSplitExpense.get(i).setPull_flag(0);
				arrayListSplitExpense.get(i).setExpenseId(0L);
				arrayListSplitExpense.get(i).setCreation_date(mExpenseDetail.getCreation_date());
				arrayListSplitExpense.get(i).setModified_date(mExpenseDetail.getModified_date());
				arrayListSplitExpense.get(i).setType(0);
				arrayListSplitExpense.get(i).setExpense_date(mExpenseDetail.getExpense_date());
				arrayListSplitExpense.get(i).setUser_id(mExpenseDetail.getUser_id());
				// With no report on the source expense, both report ids are set to 0 rather than
				// left as they were.
				if(mExpenseDetail.getReport()!=null){
					arrayListSplitExpense.get(i).setLocalReportId(mExpenseDetail.getReport().getLocal_id());
					arrayListSplitExpense.get(i).setReportId(mExpenseDetail.getReport().getId());
					arrayListSplitExpense.get(i).setReport(mExpenseDetail.getReport());
				}else{
					arrayListSplitExpense.get(i).setReportId(0L);
					arrayListSplitExpense.get(i).setLocalReportId(0L);
				}
				arrayListSplitExpense.get(i).setPaymentMethodId(mExpenseDetail.getPaymentMethodId());
				arrayListSplitExpense.get(i).setPayment_method(mExpenseDetail.getPayment_method());
				arrayListSplitExpense.get(i).setCountry(mExpenseDetail.getCountry());
				arrayListSplitExpense.get(i).setCountryName(mExpenseDetail.getCountryName());
				arrayListSplitExpense.get(i).setBillable(mExpenseDetail.isBillable());
				arrayListSplitExpense.get(i).setCurrency(mExpenseDetail.getCurrency());
				arrayListSplitExpense.get(i).setTag1(mExpenseDetail.getTag1());
				arrayListSplitExpense.get(i).setTag2(mExpenseDetail.getTag2());
				arrayListSplitExpense.get(i).setTag3(mExpenseDetail.getTag3());
				// Tag ids are copied only when positive, so a split entry keeps its own tag id
				// when the source has none.
				if(mExpenseDetail.getTagId()>0)
					arrayListSplitExpense.get(i).setTagId(mExpenseDetail.getTagId());
				if(mExpenseDetail.getTag2Id()>0)
					arrayListSplitExpense.get(i).setTag2Id(mExpenseDetail.getTag2Id());
				if(mExpenseDetail.getTag3Id()>0)
					arrayListSplitExpense.get(i).setTag3Id(mExpenseDetail.getTag3Id());
				// A split with a zero amount has its VAT lines cleared.
				if(arrayListSplitExpense.get(i).getAmount().doubleValue()==0.0)
					arrayListSplitExpense.get(i).setBill_vats(null);
				arrayListSplitExpense.get(i).setOrganization_id(Preferences.getSelectedOrganization(context));
				//call resource to create new hash
				arrayListSplitExpense.get(i).setResources(getNewResourceForSplittedExpenses(resourceNameList));
				// The expense is read back by its returned id so that saveCustomFieldValues gets
				// the stored row. Note that the insert uses DeclareeRepo.getInstance() while the
				// read uses the declareeRepo field.
				insertIds[i] = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(arrayListSplitExpense.get(i),0);
				Expense expense = declareeRepo.getExpenseRepo().getExpense(insertIds[i]);
				saveCustomFieldValues(expense);
			}
		}
	}

	/**
	 * The three report sync callbacks below have no effect on this screen.
	 */
	@Override
	public void handleReportSyncError(int errorCode, WebReportBean reportBean, String message) {

	}

	@Override
	public void newReportsSyncCompleted() {

	}

	@Override
	public void startNewReportSyncAgain() {

	}

	/**
	 * Changes the given objects in place rather than copying them: each gets a new "AND-" hash and
	 * null local and resource ids, and the same objects are returned in a new list. Null or empty
	 * input yields an empty list.
	 */
	private ArrayList<Resources> getNewResourceForSplittedExpenses(ArrayList<Resources> resources) {
		ArrayList<Resources> resources1= new ArrayList<>();
		if(resources!=null && resources.size()>0){
			for(Resources resource : resources){
				resource.setHash("AND-" + UUID.randomUUID().toString());
				resource.setLocalId(null);
				resource.setResourceId(null);
				resources1.add(resource);
			}
		}
		return resources1;
	}

	/**
	 * The positive button saves the expense as a draft despite the failed validation; the negative
	 * button only closes the dialog so the user can correct the input.
	 */
	public void showValidationError(final Context context, String title, final String message) {
		new MaterialStyledDialog.Builder(context)
				.setTitle(title)
				.setStyle(Style.HEADER_WITH_ICON)
				.setCancelable(true)
				.setIcon(context.getResources().getDrawable(R.mipmap.app_icon))
				.withDarkerOverlay(true)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						dialog.dismiss();
						// validationStatus is cleared before the save task starts, so the task
						// sees the draft choice; the task runs on the thread pool executor, not
						// the serial one.
						validationStatus = false;

						new InsertOrUpdateExpenseInDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				})
				.setPositiveText(getString(R.string.save_as_draft))

				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// Pressing OK keeps validation on and saves nothing.
						validationStatus = true;
						dialog.dismiss();
					}
				})
				.setNegativeText(R.string.ok)
				.setDescription(message+"\n\n")
				.withIconAnimation(false)
				.show();
	}


	/**
	 * commitAllowingStateLoss lets the dialog be added even after the activity state has been
	 * saved, where a plain commit would throw IllegalStateException.
	 */
	private void showMessageDialog(String title, String message) {
		MessageDialog messageDialog = new MessageDialog.Builder()
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(getString(R.string.ok))
				.build();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(messageDialog, "MessageDialog");
		ft.commitAllowingStateLoss();
	}

	/**
	 * Failures while showing the dialog, such as a fragment manager whose state is already saved,
	 * are only printed.
	 */
	private void showDialogExplanation(String message) {
		try {
			ExplanationDialog explanationDialog = ExplanationDialog.newInstance(message);
			explanationDialog.setCancelable(true);
			explanationDialog.show(getSupportFragmentManager(), "explanation");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void imgSaveError() {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	/**
	 * Empty here; calling it has no effect.
	 */
	protected void startCurrencyListActivity() {
	}

	/**
	 * Takes one Integer image mode. doInBackground checks the file and returns a path or null, and
	 * onPostExecute registers a Resources row for a non-null path.
	 */
	private class ImageProcessingAsyncTask extends AsyncTask<Integer, Void, String> {

		@Override
		protected void onPreExecute() {
			// The progress bar spins indeterminately while the file is checked and is hidden again
			// in onPostExecute.
			image_progress.setVisibility(View.VISIBLE);
			image_progress.getProgressDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
			image_progress.setIndeterminate(true);
			super.onPreExecute();
		}


		@Override
		protected void onPostExecute(String s) {
			// A null path means the background checks failed and already showed their own toast,
			// so only the progress bar and imageFileCamera are reset.
			if (s != null) {
				final File drawableFile = new File(s);
				String hash = "AND-" + UUID.randomUUID().toString();
				Resources r = new Resources();
				r.setName(drawableFile.getName());
				Utils.crashlyticsLog("file name->" + drawableFile.getName());
				// The content type is taken from the extension of imageFile, not of the returned
				// path: ".pdf" gives application/pdf, anything else image/jpeg.
				if (imageFile != null && ".pdf".equalsIgnoreCase(FileUtils.getExtension(imageFile.toString()))) {
					r.setContent_type("application/pdf");
				} else {
					r.setContent_type("image/jpeg");
				}
				// Dimensions are read from ImageHelper's static fields, so they reflect whatever
				// ImageHelper last stored there.
				r.setHeight(ImageHelper.height);
				r.setWidth(ImageHelper.width);
				r.setHash(hash);
				r.setSize(drawableFile.length());
				r.setOrg_id(Preferences.getSelectedOrganization(context));
				r.setUser_id(Preferences.getCurrentUser(context));
				// The row is inserted first so its local id can be set before the resource goes
				// into the list and adapter.
				r.setLocalId(declareeRepo.getResourceRepo().insertOrUpdateResource(r));

				// Both the list and the adapter get the new resource at index 0, so they keep the
				// same order.
				int index = 0;
				try {
					resourceNameList.add(index, r);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					resourceThumbnailAdapter.add(r, index);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			image_progress.setVisibility(View.GONE);
			imageFileCamera = null;
			super.onPostExecute(s);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected String doInBackground(Integer... image_mode) {
			// Only the first argument is used; the string returned becomes onPostExecute's input.
			return addImageInResourceList(image_mode[0]);
		}


		/**
		 * Runs on a background thread, which is why every message goes through looperHandlerToast.
		 * The checks run in order: extension, size in KB, existence, the 25600 KB limit, zero
		 * size, null file, and then path resolution by mode. It returns null whenever a step
		 * rejects the file.
		 */
		private String addImageInResourceList(int image_mode) {
			Utils.crashlyticsLog("Image mode == " + image_mode);
			try {
				if (imageFile != null && !TextUtils.isEmpty(imageFile.toString())) {
					String extension = FileUtils.getExtension(imageFile.toString());
					// Matching uses contains, so any extension holding "jpg", "jpeg", "png", "img"
					// or "pdf" passes; an exception here is logged and processing carries on.
					if (!extension.contains("jpg") && !extension.contains("jpeg") && !extension.contains("png") &&
							!extension.contains("img") && !extension.contains("pdf")) {
						looperHandlerToast(R.string.no_other_format);
						return null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Utils.crashlyticsLog("absolute path->" + e.toString());
			}
			int fileSize = 0;
			if (imageFile != null && imageFile.length() != 0) {
				Utils.crashlyticsLog("onactivity result addImageInResourceList: image not null and image length != 0->" + imageFile.getPath());
				// Integer division gives whole KB, e.g. 1500 bytes gives 1; a file under 1024
				// bytes counts as size 0 and takes the zero-size branch below.
				fileSize = Integer.parseInt(String.valueOf(imageFile.length() / 1024));

			} else {
				Utils.crashlyticsLog("onactivity addImageInResourceList: image null and image length == 0");
			}

			try{
				// A missing file only shows a toast and logs; it does not return here, so the
				// later checks decide the result.
				if(imageFile == null || !imageFile.exists()){
					looperHandlerToast(R.string.file_path_error);
					Crashlytics.log("IMAGE PATH ERROR Expense->" + imageFile.getPath());
					try {
						Utils.crashlyticsLog("Image file didn't exists at location AbsolutePath=" + imageFile.getAbsolutePath() + " Path=" + imageFile.getPath());
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			catch(Exception e)
			{
				Utils.crashlyticsLog("Resource Error : " + e.getMessage());
			}

			String file_path = "";
			if (imageFile != null) {
				Utils.crashlyticsLog("onactivity addImageInResourceList: " + imageFile.getPath());
			} else {
				Utils.crashlyticsLog("addImageInResourceList: image null ");
			}

			// 25600 KB is 25 MB; a 26,214,401-byte file gives 25600 KB and still passes, while one
			// of 26,215,424 bytes gives 25601 and is rejected.
			if (fileSize > 25600) {
				try {
					looperHandlerToast(R.string.file_large);
				} catch (Exception e) {
					e.printStackTrace();
					Utils.crashlyticsLog("Large File: " + e.getMessage());
				}
				return null;
			} else {
				// In mode 1 a zero-size file is still accepted by its absolute path; in any other
				// mode the custom camera is switched on and null is returned.
				if (fileSize == 0) {
					if (image_mode != 1) {
						try {
							Utils.EnableCustomCamera(context);
							looperHandlerToast(R.string.file_zero);
						} catch (Exception e) {
							e.printStackTrace();
							Crashlytics.logException(e);
						}
						return null;
					} else {
						try {
							if (imageFile != null) {
								file_path = imageFile.getAbsolutePath();
								Utils.crashlyticsLog("addImageInResourceList: onactivity a->" + file_path);
							} else {
								Utils.EnableCustomCamera(context);
								looperHandlerToast(R.string.file_zero);
							}
						} catch (Exception e) {
							Utils.EnableCustomCamera(context);
							looperHandlerToast(R.string.file_zero);
							e.printStackTrace();
							Crashlytics.logException(e);
							return null;
						}
					}
				}

				// Reached only when the zero-size branch did not return, e.g. a null file in mode
				// 1.
				if (imageFile == null) {
					try {
						looperHandlerToast(R.string.download_to_phone);
						Utils.crashlyticsLog("imageFile == null");

					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
					}
					return null;
				}

				if (image_mode == 1) {// mode 1 uses the file's absolute path as is
					try {
						file_path = imageFile.getAbsolutePath();
						Utils.crashlyticsLog("addImageInResourceList: onactivity b->" + file_path);
					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
						return null;
					}
				} else {

					try {
						// Any exception from checkFile falls back to the absolute path and returns
						// it at once, skipping the empty-path handling below.
						if (imageFrom == Constants.REQUEST_IMAGE_FROM_CAMERA)
						{
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
							Utils.crashlyticsLog("addImageInResourceList: onactivity c->" + file_path);
						} else {
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
							Utils.crashlyticsLog("addImageInResourceList: onactivity c->" + file_path);
						}
					} catch (Exception e) {
						try {
							file_path = imageFile.getAbsolutePath();
						} catch (Exception e1) {
							e1.printStackTrace();
							Crashlytics.logException(e);
						}
						e.printStackTrace();
						Crashlytics.logException(e);
						return file_path;
					}
				}

				// An empty path is retried first with the absolute path and then with checkFile.
				// If it is still empty, a prompt to enable the custom camera is shown when
				// Utils.isOnePlus6T() is true, and a corrupt-file toast otherwise.
				if (TextUtils.isEmpty(file_path)) {
					try {
						file_path = imageFile.getAbsolutePath();
						Utils.crashlyticsLog("addImageInResourceList: onactivity d->" + file_path);
					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
						return null;
					}
					if (TextUtils.isEmpty(file_path)) {
						if (imageFrom == Constants.REQUEST_IMAGE_FROM_CAMERA)
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
						else
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
					}

					if (TextUtils.isEmpty(file_path)) {
						if (Utils.isOnePlus6T()) {
							enableCustomCamera(context, "Possible Camera Error", "This might be a camera error. Do you want to enable custom camera. You can disable it in settings later if any issue.");
						} else {
							looperHandlerToast(R.string.File_corrupt);
						}

						Utils.crashlyticsLog("Camera issue file path null");
						return null;
					} else
						return file_path;

				} else {
					return file_path;
				}

			}
		}

	}

	/**
	 * Asks the user whether to switch to the custom camera; on API 17 and above
	 * a positive answer is stored in the preferences.
	 */
	public void enableCustomCamera(Context cnx,String title,String msg) {
		// A null context falls back to Utils.context so the dialog can still be built.
		final Context finalContext;
		if(cnx == null){ finalContext = Utils.context; }
		else{ finalContext = cnx; }
		AlertDialog.Builder builder = new AlertDialog.Builder(finalContext);
		builder.setMessage(msg)
				.setTitle(title);
		// On older APIs no buttons are added, so the dialog has only its text; the positive button
		// stores 1 via Preferences.setCustom_camera and the negative one does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.setPositiveButton(finalContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Preferences.setCustom_camera(finalContext, 1);
					dialog.dismiss();
				}
			})
					.setCancelable(true)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
						}
					});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// User cancelled the dialog
				}
			});
		}
		// Needed because addImageInResourceList calls this from the background thread, and dialogs
		// must be shown on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				builder.create().show();
			}
		});
	}

	/**
	 * Empty; adding an image through this callback has no effect here.
	 */
	@Override
	public void imageAdded() {

	}

    /*
     * Loads an expense's attached resources in the background, shows them as thumbnails and downloads
     * both thumbnails and full files, then saves the edited expense. LoadThumbnailResource reads the
     * resources for mExpense from the repository, builds a new thumbnail adapter and replaces
     * resourceNameList with them. InsertOrUpdateExpenseInDatabase first removes the resources queued
     * in resourcesToBeDeleted. It then either inserts a new expense or updates the existing one and
     * its child expense, adjusts report totals and bill counts, records report moves in preferences
     * and saves split expenses. Both tasks read activity fields such as mExpense, mReport,
     * mPreviousReport, mBillVats and amount, so these must be set before the tasks run.
     */

    public class LoadThumbnailResource extends AsyncTask<Void, Void, ArrayList<Resources>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Permissions are requested only when either storage permission is missing and the
            // device runs API 23 or later, where runtime permissions apply; request code 9
            // identifies the request.
            if ((ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]
                                {Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
            }
        }

        @Nullable
        @Override
        protected ArrayList<Resources> doInBackground(Void... params) {
            // Returns null without a context or expense, and onPostExecute then leaves the list
            // and adapter unchanged.
            if (context != null && mExpense != null) {
                return declareeRepo.getResourceRepo().getExpenseResources(mExpense.getExpenseLocalId());
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Resources> resources) {
            super.onPostExecute(resources);
            if (resources != null) {
                resourceThumbnailAdapter = new ResourceThumbnailAdapter(resources, ExpenseDetailActivity.this);
                // resourceNameList becomes a separate list with the same elements, and the save
                // task later attaches it to the expense.
                resourceNameList = new ArrayList<>();
                resourceNameList.addAll(resources);
                rv_resourceList.setAdapter(resourceThumbnailAdapter);

                // The thumbnail downloader receives this activity as well as the context, while
                // the full-size downloader gets only the context.
                new DownloadThumbResources(context, ExpenseDetailActivity.this).execute(resources);
                //download the full images
                DownloadResource downloadResource = new DownloadResource(context);
                downloadResource.execute(resources);
            }
        }
    }


    public class InsertOrUpdateExpenseInDatabase extends AsyncTask<Void, Void, Long> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //delete removed resources
            if (resourcesToBeDeleted != null && resourcesToBeDeleted.size() > 0) {
                for (int i = 0; i < resourcesToBeDeleted.size(); i++) {
                    declareeRepo.getResourceRepo().deleteResourceByLocalId(resourcesToBeDeleted.get(i));
                }
            }
        }

        @Override
        protected Long doInBackground(Void... params) {
            // Zero stands for failure; onPostExecute finishes the screen only for a positive id.
            long recordId = 0;
            try {
                if (mode == Constants.CREATE_MODE) {
                    // The new expense is built by generateExpenseObject starting from a fresh
                    // Expense, not from mExpense.
                    Expense expense = generateExpenseObject(new Expense());

                    expense.setResources(resourceNameList);
                    expense.setResources(resourceNameList);

                    ArrayList<BillVats> bill_vats = new ArrayList<>();

                    if (mBillVats != null) {
                        for (int i = 0; i < mBillVats.size(); i++) {
                            if (mBillVats.get(i).getVat() != null) {
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            bill_vats.add(mBillVats.get(i));
                        }
                    }
                    expense.setBill_vats(bill_vats);

                    // A new expense is written with pull flag 0.
                    recordId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);

                    // On success, the report gains the amount and one bill; e.g. value 100, amount
                    // 25, count 3 gives 125 and 4.
                    if (recordId > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        //updated report amount and bill count
                        if (mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue() + amount, mReport.getBillCount() + 1);
                        }
                        // Reloaded by its new id so the custom field values are saved against the
                        // stored record.
                        expense = declareeRepo.getExpenseRepo().getExpense(recordId);
                        saveCustomFieldValues(expense);
                    } else {
                        recordId = 0;
                    }
                } else {
                    // update the existing expense and its child expense
                    long existingExpenseLocalId = mExpense.getExpenseLocalId();
                    recordId = existingExpenseLocalId;
                    Expense mExpenseChild ;
                    long chilExpenseId = 0;
                    // A child expense can only be found through the parent's server id, so an
                    // expense with no server id is treated as having no child.
                    long parentExpenseServerId = declareeRepo.getExpenseRepo().getExpenseServerId(existingExpenseLocalId);
                    if (parentExpenseServerId > 0) {
                        mExpenseChild = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(parentExpenseServerId);
                    } else {
                        mExpenseChild = null;
                    }

                    if (mExpenseChild != null) {
                        chilExpenseId = mExpenseChild.getExpenseLocalId();
                    } else {
                        chilExpenseId = 0;
                    }

                    // Failures while deleting VAT mappings or updating the child are printed and
                    // ignored, so the parent update still runs.
                    try {

                        DeclareeRepo.getInstance().getBillVatMappingRepo().deleteExpenseVatMappingLocal(existingExpenseLocalId);
                        if (chilExpenseId > 0)
                        {

                            // The child follows the parent's report choice: the selected report,
                            // -1 when smart report is enabled and isSmartText() is true, otherwise
                            // 0.
                            if (mReport != null) {
                                mExpenseChild.setLocalReportId(mReport.getLocal_id());
                                mExpenseChild.setReportId(mReport.getId());
                                mExpenseChild.setReport(mReport);
                            } else if (mSetting.isSmart_report_enabled() && isSmartText()) {  //if smart report is on that should apply to both expense and child expense
                                mExpenseChild.setLocalReportId(-1l);
                                mExpenseChild.setReportId(-1l);
                            } else {
                                mExpenseChild.setLocalReportId(0l);
                                mExpenseChild.setReportId(0l);
                            }
                            // A pull flag of 0 stays 0 and any other value becomes 2; the parent
                            // expense follows the same rule below.
                            if (mExpenseChild.getPull_flag() == 0) {
                                mExpenseChild.setPull_flag(0);
                            } else {
                                mExpenseChild.setPull_flag(2);
                            }
                            DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(mExpenseChild, mExpenseChild.getPull_flag()); //update child expense too
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Expense expense = generateExpenseObject(mExpense);
                    expense.setResources(resourceNameList);
                    ArrayList<BillVats> bill_vats = new ArrayList<>();

                    if (mBillVats != null) {
                        for (int i = 0; i < mBillVats.size(); i++) {
                            if (mBillVats.get(i).getVat() != null) {
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            bill_vats.add(mBillVats.get(i));
                        }
                    }
                    expense.setBill_vats(bill_vats);


                    long updatedId;
                    // Passes pull flag 0 when the expense's flag is 0 and 2 otherwise.
                    if (expense.getPull_flag() == 0) {
                        updatedId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);
                    } else {
                        updatedId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 2);
                    }

                    Log.e("load Expenses", "========>updated");
                    if (updatedId > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;

                        //updated report amount and bill count
                        if (mPreviousReport != null && mReport != null) {
                            // Same report: its value becomes the previous value minus amount and
                            // its count drops by one; e.g. 100, amount 25, count 4 gives 75 and 3.
                            if (mPreviousReport.getLocal_id().longValue() == mReport.getLocal_id().longValue()) {
                                DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mPreviousReport.getValue() - amount, mPreviousReport.getBillCount() - 1);
                            } else {
                                // Moved between reports: the new report gets its own value plus
                                // amount and its own count plus one, and the previous
                                // report loses amount and one bill.
                                Utils.updateReportStatusByLocalId(mPreviousReport.getLocal_id());
                                DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue() + amount, mReport.getBillCount() + 1);
                                DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mPreviousReport.getLocal_id(), mPreviousReport.getValue() - amount, mPreviousReport.getBillCount() - 1);
                            }
                            // Whenever both reports exist, the current report's status is
                            // refreshed and then set to 2.
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportStatus(mReport.getLocal_id(), 2);
                        }

                        // Expense newly placed in a report: the report gains amount and one bill,
                        // as on insert.
                        if (mPreviousReport == null && mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue() + amount, mReport.getBillCount() + 1);
                        }

                        // In update mode, custom fields are saved against mExpense itself rather
                        // than a reloaded copy.
                        saveCustomFieldValues(mExpense);
                    }

                }


                // Runs only when both the expense and the previous report have server ids, so that
                // the previous report can be named in preferences.
                if (mExpense != null && mPreviousReport != null && mExpense.getExpenseId() != 0 && mPreviousReport.getId() != 0) {
                    ArrayList<Long> expenseListToDelete = new ArrayList<>();
                    // The expense's local id is queued under the previous report's server id when
                    // it moved to a different report or was taken out of any report.
                    if (mReport != null && mPreviousReport.getId().longValue() != mReport.getId().longValue()) {
                        expenseListToDelete.add(mExpense.getExpenseLocalId());
                    } else if (mPreviousReport != null && mReport == null) {
                        expenseListToDelete.add(mExpense.getExpenseLocalId());
                    }
                    if (expenseListToDelete.size() != 0) {
                        Preferences.saveExpensesToDel(context, mPreviousReport.getId(), expenseListToDelete);
                    }
                }
                // Split expenses are saved after the main expense in both insert and update modes.
                if (splittedExpense != null && splittedExpense.size() > 0) {
                    saveSplitExpense(splittedExpense);
                }
                return recordId;
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
        }

        @Override
        protected void onPostExecute(Long recordId) {
            super.onPostExecute(recordId);
            if (fromReport) {
                setResult(101);
            }
            // After a successful save, static flags tell MainActivity and TripViewAct to refresh
            // before this screen closes.
            if (recordId > 0) {
                MainActivity.expenseServiceCallCount = 1;
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                finish();
            }
        }
    }
}
