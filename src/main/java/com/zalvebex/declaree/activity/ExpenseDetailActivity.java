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
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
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
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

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
     */
    public static CustomField AllcustomField = null;
    public static ArrayList<Expense> splittedExpense;
    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    public static boolean edit = false;
    public static ArrayList<Expense> mOriginalExpenseList = new ArrayList<>();
    public static File imageFileCamera = null;
    /**
     * Set to 1 by sendImageFile and sendImageFile2, and reset to 0 in every onCreate.
     */
    private static int uploadFile = 0;
    CustomField errorField;
    private ProgressBar image_progress;
    private NumberFormat numberFormat = null;
    private Expense mExpense;
    private Expense mExpenseDetail;
    private double amount;
    private Categories mCategories;
    private PaymentMethod mPaymentMethod;
    private Organization mOrganization;
    private Report mReport;
    private Report mPreviousReport;
    private Settings mSetting;

    private Vats mVat;

    private ArrayList<Violations> mViolationList;
    private ImageView img_category;
    private ImageView img_info_category;
    private ImageView img_payment;

    private LinearLayout ll_violationPanel;
    private LinearLayout ll_violations;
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
    private Tags mTag1, mTag2, mTag3;
    private Tags mTag1temp, mTag2temp;
    private TextView tv_category;
    private TextView tv_paymentMethod;
    private TextView tv_date;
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

    private ArrayList<BillVats> mBillVats;

    private String LOG_TAG = ExpenseDetailActivity.class.getSimpleName();
    private boolean fromReport = false;
    private boolean FROM_TRIP = false;
    private boolean FROM_REPORT = false;
    private long mLastClickTime = 0;
    private int decimalFormat = 0; // Decimal format 1 is with Comma, 2 with Dot
    private int mExpenditure = 0;
    private int expType = 0;
    private Button btn_hyphen, btn_comma, btn_dot;
    private List<CustomField> customFields;
    private boolean customEmpty = true;
    private ArrayList<Resources> resourceNameList;
    private RecyclerView rv_resourceList;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private Context context;
    private GoogleApiClient mGoogleApiClient;
    private Location mGPSLocation = null;
    private boolean liveCurrentLocation = false;
    private int imageFrom = 0;
    private File imageFile;
    private String contentType;
    private boolean requestPermission;
    private int once = 0;
    private String filePath;
    private DeclareeRepo declareeRepo;
    private int resourcePosition;
    private User user;
    private long resourceLocalId;
    private ArrayList<Long> resourcesToBeDeleted;
    private boolean validationStatus = true;
    private long reportId = 0;
    private Currency currency;
    private boolean fromTrip = false;
    private long expenseId;
    private String countryNameShort;
    private TextView mtv_countryName;
    private ImageView mimg_country_down;
    private DeclareeApi declareeApi;
    private LinearLayout mll_countryHolder;
    private LaunchBarcodeScanner scanner;
    TextView barcodeView;
    private boolean canEdit;
    public int mode;
    private HashMap<Long, String> customeFieldValue;
    private long reportTag1Id, reportTag2Id, reportTag3Id;
    private ImageView img_currency;
    private TextView tv_currency;
    private LinearLayout ll_currency;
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
            // Level 3 adds two more accepting cases to the level 2 ones. It also accepts an
            // expense with no tag3 when the report has no tag3, and an expense whose three tags
            // all match the report's.
            if (((tag1 == null && report.getTag1_id() == 0)) || (tag1 != null && tag1.getId().equals(report.getTag1_id()) && tag2 == null && report.getTag2_id() ==0) || (tag1 != null && tag2 != null && report.getTag1_id().equals(tag1.getId()) && report.getTag2_id().equals(tag2.getId())) || (tag3 == null && report.getTag3_id()==0) || (tag1 != null && tag2 != null && tag3 != null && report.getTag1_id().equals(tag1.getId()) && report.getTag2_id().equals(tag2.getId()) && report.getTag3_id().equals(tag3.getId()))){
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
    private static boolean expenseHasManagerBasedOnTags(Tags tag1, Tags tag2, Tags tag4){
        if (tag4 != null && tag4.getManagerId()!=0){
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
            FileOutputStream out = null;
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
        }
        return file;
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
            ArrayList<BillVats> returnedBillVats= new Gson().fromJson(json, new TypeToken<ArrayList<BillVats>>(){}.getType());
            return returnedBillVats;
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
            decimalFormat = 1;
        } else {
            decimalFormat = 2;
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
                if (mode == 1) {
                    mll_countryHolder.setClickable(false);
                    mimg_country_down.setVisibility(View.GONE);
                }

            } else mll_countryHolder.setVisibility(View.GONE);
        } else mll_countryHolder.setVisibility(View.GONE);

        // Mode 3 shows the row whenever country is enabled, even without a country list. The
        // organization's default country, if present, fills it and turns off live location;
        // without one, the row shows None and liveCurrentLocation is set to true.
        if (mode == 3 && mSetting != null && mSetting.isCountry_enabled()) {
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
            if (mode == 3) {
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
}
