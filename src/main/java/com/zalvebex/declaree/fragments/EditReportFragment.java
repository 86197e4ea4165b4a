/*
 * Shows one expense report or trip and lets the user create it or edit it, with its name, date, up
 * to three hierarchical tags, report custom fields, attached expenses and advances. onCreate reads
 * the mode, report and optional tags from the arguments, onCreateView binds the views, and
 * setUpComponents fills them from the local repository. Choices made in picker screens come back
 * through onActivityResult and are held in fields such as mTag1..mTag3, changedCustomFieldValues,
 * reportExpenseListIds and removeExpenseList until the save menu item runs updateReport or
 * insertReport, which validate, write to the repository and finish the activity. Returning from
 * expense screens starts a chain of sync tasks, each launched from the previous one's completion
 * callback.
 */
package com.zalvebex.declaree.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.AdvanceListAct;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.BarcodeScannerActivity;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.MileageActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.interfaces.CustomFieldValueChangeListener;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostNewAdvance;
import com.zalvebex.declaree.sync.PostNewExpense;
import com.zalvebex.declaree.sync.PostUpdatedAdvance;
import com.zalvebex.declaree.sync.PostUpdatedExpense;
import com.zalvebex.declaree.sync.PostUpdatedReports;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.CustomFieldHelper;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Acts as the listener for its own picker results, custom field edits, date picker, barcode
 * launches and the report, expense and advance sync callbacks, so most flows start and end inside
 * this class.
 */
public class EditReportFragment extends Fragment implements CustomFieldValueChangeListener, View.OnClickListener,
		ReportSyncInterface, LaunchBarcodeScanner, SwipeRefreshLayout.OnRefreshListener,
		DatePickerDialog.DatePickerInterface, ExpenseSyncInterface, ExpenseCustomFieldCallBack,
		PostNewAdvance.AdvancePushCompleted, PostUpdatedAdvance.AdvancePutCompleted {

	/**
	 * Action id handed to the 404 sync-error dialog so that dialog's buttons can be told apart
	 * from other message dialogs.
	 */
	private static final int REPORT_ERROR_404 = 1;

	/**
	 * Static, so one tag alert is tracked across instances; the OK handler cancels whichever
	 * dialog was assigned last.
	 */
	static AlertDialog dialog1;
	public static final String ARG_MODE = "Mode";
	public static final String ARG_REPORT = "ARG_REPORT";
	/**
	 * Same value as Activity.RESULT_OK, passed to setResult before the host activity finishes.
	 */
	private static final int RESULT_OK = -1;
	/**
	 * Set by pickObject to the custom field whose option is being picked; static and public, so it
	 * outlives this instance while the picker screen is open.
	 */
	public static CustomField AllCustomField;
	/**
	 * Working copy of every report custom field value, keyed by the field's server id; text fields
	 * store plain text, option fields store the Gson JSON of a CustomFieldOptions, and null or an
	 * empty string means no value. insertChangedCustomValue writes this whole map back.
	 */
	HashMap<Long, String> changedCustomFieldValues = new HashMap<>();
	public static final String TAG = EditReportFragment.class.getSimpleName();
	private CallReportAgain callReportAgain;
	private RelativeLayout rl_background;
	NumberFormat numberFormat;
	private Context mContext;
	private int mode;
	private long reportId;
	private Report report;
	private TextView tv_date, tv_tag1, tv_tag2, tv_tag3,
			tv_tag1_title, tv_tag2_title, tv_tag3_title,
			tv_advance_count, tv_advance_total, tv_reportAmount;
	private EditText mEditReportName;
	private DecimalFormat decimalFormat;
	private Currency currency, currencyTotalAmount;
	private LinearLayout custom_views_ll, ll_personal_expenses, ll_business_expenses,
			ll_tag1Holder, ll_tag2Holder, ll_tag3Holder, ll_business_title, ll_advance,
			ll_personal_title, ll_date_holder, ll_menu_fab, ll_customFiledHolder, noContent_expense;
	private ImageView img_tag1, img_tag2, img_tag3;
	private TextView tv_state, tv_personal_amount, tv_business_amount;
	/**
	 * Rebuilt from zero by setExpenseDataInList and lowered when a row is removed, so they always
	 * describe the rows on screen.
	 */
	private double totalPersonalAmount = 0, totalBusinessAmount = 0;
	Menu mMenu;
	LaunchBarcodeScanner scanner;
	private String mTag1Title, mTag2Title, mTag3Title;
	private boolean mTrip = false;
	/**
	 * Time of the last save tap from SystemClock.elapsedRealtime, used to ignore taps closer
	 * together than one second.
	 */
	private long mLastClickTime = 0;
	/**
	 * Set together with customEmpty by validateCustomField at its first failure and read by
	 * showReportIncompleteDialog; customEmpty true means the value is missing, false means it
	 * fails the field's regex.
	 */
	private CustomField errorField;
	private boolean customEmpty = true;
	FrameLayout fab_layout;
	Tags mTag1, mTag2, mTag3;
	/**
	 * The previous tag choices; onActivityResult compares a new pick against them to decide
	 * whether the lower tag levels must be cleared.
	 */
	private Tags mTag1temp, mTag2temp, mTag3temp;
	/**
	 * Report date as a string; getDefaultDate writes it as "yyyy-MM-dd'T'HH:mm:ss", the date
	 * picker replaces it through setDate, and saving stores it as creation and modified date.
	 */
	String date;
	private User user;
	private Organization organization;
	/**
	 * Local ids of expenses added to the report during this screen, including child expenses;
	 * addExpensesToReport assigns them to the report on save.
	 */
	ArrayList<Long> reportExpenseListIds;
	/**
	 * Local ids of expenses removed through the row checkboxes, kept until saveRemovedExpenses
	 * detaches them; getAllDBExpenses also filters them out of a reload.
	 */
	private ArrayList<Long> removeExpenseList;
	/**
	 * Running report total shown in the header: starts from the stored value, rises with each
	 * batch from the expense picker and falls with each removed row.
	 */
	double reportValue;
	private SwipeRefreshLayout swipeRefreshLayout;
	private DeclareeRepo declareeRepo;
	/**
	 * Number of expenses on the report; when above zero changeTagEditView locks the tag selectors.
	 */
	int expenseCount;
	private Settings settings;
	private FabMenuButton floatingActionMenu;
	private boolean removeExpense = true;

	TextView tv_compensation, tv_take_photo, tv_add_expenses, tvChoosePhoto, tv_mileage, tv_add_advances_new;
	CustomFabButtons fab_compensation, fab_takePhoto, fab_choose_photo, fab_add_expenses, fab_mileage, fab_add_advance;
	TextView barcodeView;
	/**
	 * Sum of the amounts returned by the expense picker; addExpensesToReport adds it to the stored
	 * report value on save.
	 */
	double amount;
	/**
	 * Expenses drawn as rows; getAllDBExpenses loads it from the repository and the 20002 result
	 * and removal handlers edit it in place.
	 */
	private ArrayList<Expense> mainExpenseList;
	private int ERROR_404 = 404;
	/**
	 * Local id of the report passed in the arguments; stays 0 when none was passed, which makes
	 * getAllDBExpenses skip the repository.
	 */
	private long localReportId;
	/**
	 * 0 lets the next getAllDBExpenses call reload from the repository; that call sets it to 1 so
	 * later calls reuse mainExpenseList until the 101 result resets it.
	 */
	private int once = 0;
	/**
	 * cached custom fields for the user
	 */
	private ArrayList<CustomField> customFields;
	private boolean enableCompensation = false;
	/**
	 * Static flag that the tag-carrying newInstance overloads set to 5; while it is 0, create mode
	 * overwrites the tags with the defaults. Being static, a 5 stays for later instances in the
	 * same process.
	 */
	private static int mode2 = 0;
	ArrayList<Advances> advancesArrayList = new ArrayList<>();
	/**
	 * Static copy of the flag each newInstance call receives; when false, onCreateOptionsMenu
	 * hides the add-expense item.
	 */
	private static boolean addExpenseAllowance = true;
	/**
	 * Once an option field has received its default option in create mode, every later option
	 * field with a default is seeded with null instead.
	 */
	boolean loadOnce = false;

	/**
	 * Callback carrying a report's local id.
	 */
	public interface CallReportAgain {
		void getReport(long localID);
	}

	/**
	 * Every overload writes the static addExpenseAllowance before returning. This one stores only
	 * mode and report, so the missing "trip" key reads as false in onCreate.
	 */
	public static EditReportFragment newInstance(int mode, Report report, boolean addExpenseAllowance) {
		EditReportFragment reportFragment = new EditReportFragment();
		EditReportFragment.addExpenseAllowance = addExpenseAllowance;
		Bundle args = new Bundle();
		args.putInt(ARG_MODE, mode);
		args.putSerializable(ARG_REPORT, report);
		reportFragment.setArguments(args);
		return reportFragment;
	}

	/**
	 * Like the first overload, plus the "trip" flag that switches the screen to trip behaviour (no
	 * FAB menu, no expense rows, no advance block).
	 */
	public static EditReportFragment newInstance(int mode, Report report, boolean trip, boolean addExpenseAllowance) {
		EditReportFragment reportFragment = new EditReportFragment();
		EditReportFragment.addExpenseAllowance = addExpenseAllowance;
		Bundle args = new Bundle();
		args.putInt(ARG_MODE, mode);
		args.putBoolean("trip", trip);
		args.putSerializable(ARG_REPORT, report);
		reportFragment.setArguments(args);
		return reportFragment;
	}

	/**
	 * Null tags are left out of the bundle, so getSerializable returns null for them; setting
	 * mode2 to 5 keeps these tags from being replaced by defaults in create mode.
	 */
	public static EditReportFragment newInstance(int mode, Report report, Tags tag1, Tags tag2, Tags tag3, boolean addExpenseAllowance) {
		EditReportFragment reportFragment = new EditReportFragment();
		EditReportFragment.addExpenseAllowance = addExpenseAllowance;
		Bundle args = new Bundle();
		args.putInt(ARG_MODE, mode);
		mode2 = 5;
		args.putSerializable(ARG_REPORT, report);

		if (tag1 != null) {
			args.putSerializable("tag1", tag1);
		}
		if (tag2 != null) {
			args.putSerializable("tag2", tag2);
		}
		if (tag3 != null) {
			args.putSerializable("tag3", tag3);
		}
		reportFragment.setArguments(args);
		return reportFragment;
	}

	/**
	 * Combination of the tag overload and the trip overload, with the same mode2 side effect.
	 */
	public static EditReportFragment newInstance(int mode, Report report, Tags tag1, Tags tag2, Tags tag3,
												 boolean trip, boolean addExpenseAllowance) {
		EditReportFragment reportFragment = new EditReportFragment();
		EditReportFragment.addExpenseAllowance = addExpenseAllowance;
		Bundle args = new Bundle();
		args.putInt(ARG_MODE, mode);
		mode2 = 5;
		args.putSerializable(ARG_REPORT, report);

		if (tag1 != null) {
			args.putSerializable("tag1", tag1);
		}
		if (tag2 != null) {
			args.putSerializable("tag2", tag2);
		}
		if (tag3 != null) {
			args.putSerializable("tag3", tag3);
		}
		args.putBoolean("trip", trip);
		reportFragment.setArguments(args);
		return reportFragment;
	}

	/**
	 * Reads the arguments into fields before any view exists; everything it stores is read again
	 * by onCreateView, setUpComponents and resetDate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		declareeRepo = DeclareeRepo.getInstance();
		setHasOptionsMenu(true);
		Log.d(TAG, "onCreate: ");
		mainExpenseList = new ArrayList<>();
		organization = Helper.getOrganization(mContext);
		if (getArguments() != null) {
			try {
				// Bundle.getBoolean returns false when the key is absent, so overloads without a
				// trip flag create a report screen.
				mTrip = Boolean.valueOf(getArguments().getBoolean("trip"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			mode = getArguments().getInt(ARG_MODE);
			report = (Report) getArguments().getSerializable(ARG_REPORT);
			try {
				mTag1 = (Tags) getArguments().getSerializable("tag1");
				mTag1temp = mTag1;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				mTag2 = (Tags) getArguments().getSerializable("tag2");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				mTag3 = (Tags) getArguments().getSerializable("tag3");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			customFields = new ArrayList<>();

			// With a report, its stored tag ids are looked up again, replacing tags passed as
			// arguments, and the temp copies start equal to them so the first pick can detect a
			// change. The stored expense count is loaded here so tags can be locked.
			if (report != null) {
				mTag1 = declareeRepo.getTagsRepo().getTags(report.getTag1_id());
				mTag2 = declareeRepo.getTagsRepo().getTags(report.getTag2_id());
				mTag3 = declareeRepo.getTagsRepo().getTags(report.getTag3_id());
				mTag1temp = mTag1;
				mTag2temp = mTag2;
				mTag3temp = mTag3;
				expenseCount = DeclareeRepo.getInstance().getExpenseRepo()
						.getExpenseCountOfReport(report.getLocal_id());
				localReportId = report.getLocal_id();
				reportId = report.getId();
				reportValue = report.getValue();
			}

		}
	}

	/**
	 * Runs once per view creation; initializeComponent must come before setUpComponents because
	 * the latter writes into the bound views, and the user is fetched first because default tags
	 * need it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		scanner = this;

		/*Set the default currency*/
		currencyTotalAmount = Currency.getInstance("EUR");
		if (Helper.getSettings(mContext) != null && Helper.getSettings(mContext).getCurrency() != null) {
			/*Currency found in the Helper settings*/
			currencyTotalAmount = Currency.getInstance(Helper.getSettings(mContext).getCurrency());
		}

		// Recreated with each view, so additions and removals not yet saved are dropped if the
		// view is rebuilt.
		removeExpenseList = new ArrayList<>();
		reportExpenseListIds = new ArrayList<>();

		View view = inflater.inflate(R.layout.fragment_edit_report, container, false);
		initializeComponent(view);
		user = Helper.getUser(mContext, false);
		setUpComponents();
		Utils.idle = true;
		/*Changing the background*/
		Utils.setupBackgroundColor(rl_background);

		// Pull-to-refresh stays disabled; onRefresh has no work.
		swipeRefreshLayout.setEnabled(false);
		return view;

	}

	/**
	 * Binds every view and installs the click handlers; the number format and date are set here
	 * too, so this must run before anything formats an amount or date.
	 */
	private void initializeComponent(View view) {
		noContent_expense = view.findViewById(R.id.noContent_expense);
		ll_advance = view.findViewById(R.id.ll_advance);
		tv_advance_count = view.findViewById(R.id.tv_advance_count);
		tv_advance_total = view.findViewById(R.id.tv_advance_total);

		rl_background = view.findViewById(R.id.rl_background);

		mEditReportName = view.findViewById(R.id.tv_name);
		tv_date = view.findViewById(R.id.tv_date);
		tv_reportAmount = view.findViewById(R.id.tv_value);
		tv_state = view.findViewById(R.id.tv_state);
		tv_personal_amount = view.findViewById(R.id.tv_personal_value);
		tv_business_amount = view.findViewById(R.id.tv_business_value);
		ll_personal_expenses = view.findViewById(R.id.ll_personal_expenses);
		ll_business_expenses = view.findViewById(R.id.ll_business_expenses);
		ll_business_title = view.findViewById(R.id.ll_business_title);
		ll_personal_title = view.findViewById(R.id.ll_personal_title);
		custom_views_ll = view.findViewById(R.id.custom_views_ll);
		swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		ll_date_holder = view.findViewById(R.id.ll_date_holder);
		// Opens the date picker seeded with the current date string; this fragment is set as
		// target and implements DatePickerInterface, whose setDate and resetDate take the outcome.
		ll_date_holder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.crashlyticsLog("Report date holder");
				DatePickerDialog datePickerDialog = new DatePickerDialog();
				datePickerDialog.setCancelable(true);
				datePickerDialog.setTargetFragment(EditReportFragment.this, 0);
				Bundle bundle = new Bundle();
				bundle.putString("KEY_REPORT_DATE", date);
				datePickerDialog.setArguments(bundle);
				datePickerDialog.show(getFragmentManager(), "datePicker");
			}
		});

		tv_tag1 = view.findViewById(R.id.tv_tag1);
		tv_tag2 = view.findViewById(R.id.tv_tag2);
		tv_tag3 = view.findViewById(R.id.tv_tag3);

		tv_tag1_title = view.findViewById(R.id.tv_tag1_title);
		tv_tag2_title = view.findViewById(R.id.tv_tag2_title);
		tv_tag3_title = view.findViewById(R.id.tv_tag3_title);

		ll_tag1Holder = view.findViewById(R.id.ll_tag1Holder);
		ll_tag2Holder = view.findViewById(R.id.ll_tag2Holder);
		ll_tag3Holder = view.findViewById(R.id.ll_tag3Holder);

		img_tag1 = view.findViewById(R.id.img_tag1_down);
		img_tag2 = view.findViewById(R.id.img_tag2_down);
		img_tag3 = view.findViewById(R.id.img_tag3_down);

		// Each tag holder opens ObjectPicker with its own request code, which onActivityResult
		// uses to tell which level came back.
		ll_tag1Holder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.crashlyticsLog("Report tag1 holder");
				Intent intent = new Intent(mContext, ObjectPicker.class);
				intent.putExtra("type", Constants.TAG_TYPE_REPORT);
				intent.putExtra("tag1", Constants.TAG1_CODE);
				startActivityForResult(intent, Constants.TAG1_CODE);
			}
		});

		// The level-2 picker receives the chosen level-1 tag as "tag"; the level-3 picker likewise
		// receives mTag2.
		ll_tag2Holder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.crashlyticsLog("Report tag2 holder");
				Intent intent = new Intent(mContext, ObjectPicker.class);
				intent.putExtra("type", Constants.TAG_TYPE_REPORT);
				intent.putExtra("tag2", Constants.TAG2_CODE);
				intent.putExtra("tag", mTag1);
				startActivityForResult(intent, Constants.TAG2_CODE);
			}
		});

		ll_tag3Holder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.crashlyticsLog("Report tag3 holder");
				Intent intent = new Intent(mContext, ObjectPicker.class);
				intent.putExtra("type", Constants.TAG_TYPE_REPORT);
				intent.putExtra("tag3", Constants.TAG3_CODE);
				intent.putExtra("tag", mTag2);
				startActivityForResult(intent, Constants.TAG3_CODE);
			}
		});

		mEditReportName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				mEditReportName.setError(null);
			}
		});



		ll_advance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// More than one advance opens the list screen, exactly one opens that advance
				// directly, and none does nothing.
				if (advancesArrayList != null && advancesArrayList.size() > 1) {
					launchAdvanceList();
				} else {
					if (advancesArrayList.size() > 0) {
						launchAdvance(advancesArrayList.get(0).getHash(), report);
					}
				}
			}
		});




		// Trips get no FAB menu at all; reports get the menu, whose background layer closes it
		// when tapped.
		addCustomFabButton(view);
		if (!mTrip) {
			floatingActionMenu.setVisibility(View.VISIBLE);
			addFloatingMenuButtons();

			floatingActionMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					floatingActionMenu.toggleButton();
				}
			});

			fab_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeFloatingMenu();
				}
			});
		}
		else {
			fab_layout.setVisibility(View.GONE);
		}


		// Locale-aware format with at least two fraction digits, so 12.5 is shown as 12.50 in an
		// English locale; the cast relies on getNumberInstance returning a DecimalFormat.
		NumberFormat format = NumberFormat.getNumberInstance(Helper.getLocale(mContext));
		format.setMinimumFractionDigits(2);
		decimalFormat = (DecimalFormat) format;

		// Starting value only; setExpenseDataInList replaces it with each expense's currency.
		currency = Currency.getInstance("EUR");
		// resetDate reads mode and, in edit mode, the report, so it depends on onCreate having
		// run.
		resetDate();
		if (mTrip) {
			ll_advance.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens one advance by its hash in edit mode, passing the report state along.
	 */
	private void launchAdvance(String hash, Report report) {
		Intent in = new Intent(getActivity(), AdvanceViewAct.class);
		in.putExtra("advance", hash);
		in.putExtra("mode", Constants.EDIT_ADVANCE);
		in.putExtra("reportState", report.getState());
		startActivity(in);
	}

	/**
	 * Hands the report over through the static TripViewAct.report field and passes its server id
	 * and hash as extras.
	 */
	private void launchAdvanceList() {
		TripViewAct.report = report;
		Intent in = new Intent(Utils.context, AdvanceListAct.class);
		in.putExtra("report_id", reportId);
		in.putExtra("REPORT_HASH", report.getHash());
		startActivity(in);
	}

	/**
	 * Fills the screen for the current mode. Edit mode shows the stored report; create mode
	 * invents a name, picks tags, shows today and a zero total with state 0 (open).
	 */
	void setUpComponents() {
		settings = Helper.getSettings(getContext());
		if (mode == Constants.EDIT_MODE) {
			setupTags(mTag1, mTag2, mTag3);
			try {
				setupCustomFields();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (removeExpenseList == null) removeExpenseList = new ArrayList<>();
			setComponentData(report.getName(), report.getCreation_date(),
					report.getValue(), report.getState());
			if (!mTrip) {
				// Trips show no expense rows, so their list is never loaded here.
				setExpenseDataInList(ll_personal_expenses, ll_business_expenses, getAllDBExpenses());
			}
		} else {
			// The FAB menu is hidden while creating.
			fab_layout.setVisibility(View.GONE);
			// set auto generated name
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// With FORMAT_NO_MONTH_DAY and FORMAT_NO_YEAR only the current month name is produced;
			// isFull true would abbreviate it.
			String monthName = getMonthName(calendar, false);

			ll_date_holder.setBackgroundColor(getResources().getColor(R.color.background_dull));

			String name;
			// Smart reports, and reports or trips whose default-name setting is present, get the
			// auto_name placeholder; otherwise the name is "expenses" or "trip" followed by the
			// month name.
			if(settings.isSmart_report_enabled()) {
					name = mTrip ? getString(R.string.auto_name) : mContext.getString(R.string.auto_name);
			} else if (!mTrip) {
				if(settings.getReport_default_name() != null)
					name = getString(R.string.auto_name);
				else {
					name = mContext.getString(R.string.expenses) + " " + monthName;
				}
			} else {
				if(settings.getTrip_default_name() != null) {
					name = getString(R.string.auto_name);
				}
				else {
					name = getString(R.string.trip) + " " + monthName;
				}
			}
			mEditReportName.setText(name);
			LocalSetting localSettings = DeclareeRepo.getInstance()
					.getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(mContext),
							Preferences.getCurrentUser(mContext));
			// With mode2 at 0 all three tags are replaced by the defaults; with tags passed in,
			// only the missing levels fall back to the defaults below.
			if(mode2 == 0 ) {
				mTag1 = Utils.getDefaultTag1(localSettings, user, Preferences.getSelectedOrganization(mContext));
				mTag1temp = mTag1;
				mTag2 = Utils.getDefaultTag2(localSettings, user, Preferences.getSelectedOrganization(mContext));
				mTag2temp = mTag2;
				mTag3 = Utils.getDefaultTag3(localSettings, user, Preferences.getSelectedOrganization(mContext));
				mTag3temp = mTag3;
			}
				if (mTag1 == null) {
					mTag1 = Utils.getDefaultTag1(localSettings, user, Preferences.getSelectedOrganization(mContext));
					mTag1temp = mTag1;
				}
				if (mTag2 == null) {
					mTag2 = Utils.getDefaultTag2(localSettings, user, Preferences.getSelectedOrganization(mContext));
					mTag2temp = mTag2;
				}
				if (mTag3 == null) {
					mTag3 = Utils.getDefaultTag3(localSettings, user, Preferences.getSelectedOrganization(mContext));
					mTag3temp = mTag3;
				}

			setupTags(mTag1, mTag2, mTag3);
			try {
				setupCustomFields();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A fresh report always starts at value 0.00 and state 0, which setComponentData shows
			// as open.
			setComponentData(name, DateUtil.formatToDisplayDate(System.currentTimeMillis()),
					0.00, 0);
			swipeRefreshLayout.setEnabled(false);
		}

	}

	/**
	 * Toggling only when open keeps this from opening a closed menu.
	 */
	private void closeFloatingMenu() {
		if (floatingActionMenu.isOpen()) floatingActionMenu.toggleButton();
	}


	/**
	 * Only binds the FAB buttons and labels; addFloatingMenuButtons decides which ones enter the
	 * menu.
	 */
	public void addCustomFabButton(View view) {
		fab_layout = view.findViewById(R.id.fab_layout);

		fab_compensation = view.findViewById(R.id.fab_compensation);
		fab_takePhoto = view.findViewById(R.id.fab_take_photo);
		fab_choose_photo = view.findViewById(R.id.fab_choose_photo);
		fab_add_expenses = view.findViewById(R.id.fab_add_expenses_new);
		fab_mileage = view.findViewById(R.id.fab_mileage);
		fab_add_advance = view.findViewById(R.id.fab_add_advances);
		floatingActionMenu=view.findViewById(R.id.menu_expense_fab);
		ll_menu_fab = view.findViewById(R.id.ll_menu_fab);

		tv_compensation = view.findViewById(R.id.tv_compensation);
		tv_take_photo = view.findViewById(R.id.tv_take_photo);
		tv_add_expenses = view.findViewById(R.id.tv_add_expenses);
		tvChoosePhoto = view.findViewById(R.id.tv_choose_photo);
		tv_mileage = view.findViewById(R.id.tv_mileage);
		tv_add_advances_new = view.findViewById(R.id.tv_add_advances_new);
	}



	/**
	 * Clears the menu first so repeated calls do not duplicate buttons. Compensation is added only
	 * if enabled and the organization has a compensation type with type 0; mileage only if enabled
	 * and mileage rates exist. An exception in these checks is caught, so the photo, gallery and
	 * expense buttons are still added after them.
	 */
	private void addFloatingMenuButtons() {
		floatingActionMenu.removeAllMenuButtons();
		try {

			if (Helper.getSettings(mContext) != null && mContext != null
					&& Helper.getSettings(mContext) != null && isAdded()) {
				if (fab_compensation != null) {
					if (Helper.getSettings(mContext).isCompensation_enabled()) {
						if(TripViewAct.getOrganization().getCompensation_types() != null
								&& TripViewAct.getOrganization().getCompensation_types().size() > 0) {
							for(CompensationType type : organization.getCompensation_types()) {
								if(type.getType() == 0) {
									enableCompensation = true;
									break;
								}
							}
							if(enableCompensation)
								floatingActionMenu.addChildFabButton(fab_compensation, tv_compensation, this);
						}

					}
				}
				if (Helper.getSettings(mContext) != null) {
					if (Utils.isObjNotNull(Helper.getSettings(mContext))) {
						if (mContext != null) {
							if (fab_mileage != null) {
								if (Helper.getSettings(mContext).isMileage_enabled()) {
									if (TripViewAct.getOrganization().getMileage_rates().size() > 0) {
										floatingActionMenu.addChildFabButton(fab_mileage, tv_mileage, this);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		floatingActionMenu.addChildFabButton(fab_takePhoto,tv_take_photo,this);
		floatingActionMenu.addChildFabButton(fab_choose_photo,tvChoosePhoto,this);
		floatingActionMenu.addChildFabButton(fab_add_expenses,tv_add_expenses,this);
		// The advance button depends on the user advances setting read through Utils.context.
		if(Helper.getSettings(Utils.context).isUser_advances_enabled()) {
			floatingActionMenu.addChildFabButton(fab_add_advance, tv_add_advances_new, this);
		}
	}

	/**
	 * Uses the framework AlertDialog on Utils.context; if showing it throws, the same message is
	 * shown as a short toast, and a failure there is only logged.
	 */
	public void showOrgExpiredDialog(){
		try {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Utils.context);
			builder.setTitle(getResources().getString(R.string.expired));
			builder.setMessage(getResources().getString(R.string.organization_expired));
			builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		}catch (Exception e){
			e.printStackTrace();
			try {
				Utils.showToastMsgShort(Utils.context,getResources().getString(R.string.organization_expired));
			}catch (Exception e2){
				e2.printStackTrace();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fab_add_advances:
				Utils.crashlyticsLog("fab add advances report");
				if (Helper.getSettings(mContext) != null) {
					closeFloatingMenu();
				}
					// Advances can only be added while the report is open or rejected; other
					// states show a toast.
					if (report.getState() == Constants.ReportStatusOpen || report.getState() == Constants.ReportStatusRejected) {
						TripViewAct.report = report;
						Intent in = new Intent(getActivity(), AdvanceViewAct.class);
						in.putExtra("advance", 0);
						in.putExtra("report_id", report.getLocal_id());
						in.putExtra("trip", true);
						in.putExtra("mode", Constants.CREATE_ADVANCE);
						startActivity(in);
					} else {
						Utils.showToastMsgShort(mContext, R.string.cant_add_advance);
					}
				break;
			case R.id.fab_add_expenses_new:
				Utils.crashlyticsLog("Add Expense Direct Trip TRIP");
				if (Helper.getSettings(mContext) != null) {
					closeFloatingMenu();
				}
					Intent expenseIntent = new Intent(mContext, ExpenseListActivity.class);
					// The tags are read again from the saved report so the expense picker filters
					// by what is stored; the ids already on screen are passed as JSON so they are
					// not offered twice, and the reply arrives as request 20002.
					Report localReport = DeclareeRepo.getInstance().getReportRepo()
							.getReportData(report.getLocal_id());
					if (localReport != null) {
						mTag1 = declareeRepo.getTagsRepo().getTags(localReport.getTag1_id());
						mTag2 = declareeRepo.getTagsRepo().getTags(localReport.getTag2_id());
						mTag3 = declareeRepo.getTagsRepo().getTags(localReport.getTag3_id());
					}
					if (mTag1 != null) {
						expenseIntent.putExtra("report_tag1_id", mTag1.getId());
					}
					if (mTag2 != null) {
						expenseIntent.putExtra("report_tag2_id", mTag2.getId());
					}
					if (mTag3 != null) {
						expenseIntent.putExtra("report_tag3_id", mTag3.getId());
					}
					ArrayList<Long> expenseLocalIds = new ArrayList<>();
					for (Expense expense : mainExpenseList) {
						expenseLocalIds.add(expense.getExpenseLocalId());
					}
					expenseIntent.putExtra("alreadySelectedExpenses", new Gson().toJson(expenseLocalIds));
					expenseIntent.putExtra("report_id", report.getLocal_id());
					TripViewAct.report = report;
					startActivityForResult(expenseIntent, 20002);
				break;
			case R.id.fab_choose_photo:
				Utils.crashlyticsLog("fab choose photo");
				// The photo, compensation and mileage branches first check whether the
				// organization has expired and show the expiry dialog instead.
				if (organization != null && organization.isExpired()) {
					showOrgExpiredDialog();
				} else {
					if (Helper.getSettings(mContext) != null) {
						closeFloatingMenu();
						TripViewAct.report = report;
							fabChoosePhotoClick();
					}
				}
				break;
			case R.id.fab_compensation:
				Utils.crashlyticsLog("fab compensation");
				if (organization != null && organization.isExpired()) {
					showOrgExpiredDialog();
				} else {
					if (Helper.getSettings(mContext) != null) {
						TripViewAct.report = report;
							showCompensationActivity();
							closeFloatingMenu();
					}
				}
				break;
			case R.id.fab_mileage:
				Utils.crashlyticsLog("Fab mileage");
				if (organization != null && organization.isExpired()) {
					showOrgExpiredDialog();
				} else {
					if (Helper.getSettings(mContext) != null) {
						closeFloatingMenu();

						TripViewAct.report = report;
							showMileageActivity();
					}
				}
				break;
			case R.id.fab_take_photo:
				Utils.crashlyticsLog("fab take photo");
				if (organization != null && organization.isExpired()) {
					showOrgExpiredDialog();
				} else {
					if (Helper.getSettings(mContext) != null) {
						closeFloatingMenu();
						TripViewAct.report = report;
							fabTakePhotoClick();
					}
				}
				break;
		}

	}


	/**
	 * Request 101 makes onActivityResult reload the expense list and start the sync chain when the
	 * screen returns.
	 */
	private void showCompensationActivity() {
		Intent intent = new Intent(Utils.context, CompensationActivity.class);
		intent.putExtra(ARG_MODE, Constants.CREATE_MODE);
		intent.putExtra("fromReport", 1);
		intent.putExtra("report_id", report.getLocal_id());
		Crashlytics.log("create compensation");
		startActivityForResult(intent, 101);
	}

	private void showMileageActivity() {
		Intent intent = new Intent(Utils.context, MileageActivity.class);
		intent.putExtra(ARG_MODE, Constants.CREATE_MODE);
		intent.putExtra("fromReport", 1);
		intent.putExtra("report_id", report.getLocal_id());
		Crashlytics.log("create Mileage");
		startActivityForResult(intent, 101);
	}

	/**
	 * Needs camera and read-storage permission: missing camera requests both, missing storage
	 * requests storage alone, and only when both are granted does it open the expense screen in
	 * camera mode under request 101.
	 */
	private void fabTakePhotoClick() {
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) !=
				PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.CAMERA,
					Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
		} else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
		} else {
			Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
			Report localReport = DeclareeRepo.getInstance().getReportRepo()
					.getReportData(localReportId);
			// The report is read again by its local id so the new expense gets the stored tag ids.
			if (localReport != null) {
				mTag1 = declareeRepo.getTagsRepo().getTags(localReport.getTag1_id());
				mTag2 = declareeRepo.getTagsRepo().getTags(localReport.getTag2_id());
				mTag3 = declareeRepo.getTagsRepo().getTags(localReport.getTag3_id());
			}
			if (mTag1 != null) {
				intent.putExtra("report_tag1_id", mTag1.getId());
			}
			if (mTag2 != null) {
				intent.putExtra("report_tag2_id", mTag2.getId());
			}
			if (mTag3 != null) {
				intent.putExtra("report_tag3_id", mTag3.getId());
			}
			intent.putExtra(ARG_MODE, Constants.CREATE_MODE);
			intent.putExtra("fromReport", 1);
			intent.putExtra("report_id", report.getLocal_id());
			intent.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_CAMERA);
			Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext))
					+ " mode = create");
			startActivityForResult(intent, 101);
		}
	}

	private void fabChoosePhotoClick() {
		// Gallery import needs read storage, camera and write storage together; if any one is
		// missing, all three are requested with code 1.
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
				PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) ==
						PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
						PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
			Report localReport = DeclareeRepo.getInstance().getReportRepo()
					.getReportData(localReportId);
			if (localReport != null) {
				mTag1 = declareeRepo.getTagsRepo().getTags(localReport.getTag1_id());
				mTag2 = declareeRepo.getTagsRepo().getTags(localReport.getTag2_id());
				mTag3 = declareeRepo.getTagsRepo().getTags(localReport.getTag3_id());
			}
			if (mTag1 != null) {
				intent.putExtra("report_tag1_id", mTag1.getId());
			}
			if (mTag2 != null) {
				intent.putExtra("report_tag2_id", mTag2.getId());
			}
			if (mTag3 != null) {
				intent.putExtra("report_tag3_id", mTag3.getId());
			}
			intent.putExtra(ARG_MODE, Constants.CREATE_MODE);
			intent.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_GALLERY);
			intent.putExtra("fromReport", 1);
			intent.putExtra("report_id", report.getLocal_id());
			Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext))
					+ " mode = create");
			startActivityForResult(intent, 101);
		} else {
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA,
					Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	}

	/**
	 * Reads the report's expenses from the repository only on the first call after once is reset,
	 * and only for a report that has a local id. Removals not yet saved are reapplied, so a reload
	 * does not bring back rows the user removed; otherwise the cached list is returned.
	 */
	private ArrayList<Expense> getAllDBExpenses() {
		if (once == 0) {
			once = 1;
			if(localReportId > 0){
				mainExpenseList = declareeRepo.getExpenseRepo().getAllReportExpenses(localReportId);
				for (Long removed : removeExpenseList) removeFromMainList(removed);
			}
		}
		Log.d(TAG, "getAllDBExpenses: " + mainExpenseList.size());
			return mainExpenseList;
	}

	/**
	 * isFull adds FORMAT_ABBREV_MONTH, so the name is full when isFull is false.
	 */
	private String getMonthName(Calendar calendar, boolean isFull) {
		int flag =
				DateUtils.FORMAT_SHOW_DATE |
				DateUtils.FORMAT_NO_YEAR |
				DateUtils.FORMAT_NO_MONTH_DAY;


		if (isFull) {
			flag |= DateUtils.FORMAT_ABBREV_MONTH;
		}

		return DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(), flag);
	}


	/**
	 * Rebuilds every custom field view from customFields and the value map; returns early when not
	 * attached because the adapter needs a context. A view that fails to build is skipped, and the
	 * container is only made visible here, never hidden.
	 */
	private void populateCustomFields() {

		if (!isAdded()) return;
		ExpenseCustomFieldAdapter adapter = new ExpenseCustomFieldAdapter(customFields, changedCustomFieldValues, mContext,
				this, mode, scanner);

		custom_views_ll.removeAllViews();

		Log.d(TAG, "populateCustomFields: adapter not null");
		if (adapter.getCount() > 0)
			custom_views_ll.setVisibility(View.VISIBLE);

		for (int i = 0; i < adapter.getCount(); i++) {
			try {
				custom_views_ll.addView(adapter.getView(i, custom_views_ll, null));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Checks required tag levels for the one-tag-per-report setting. Level 1 must be set if
	 * required; levels 2 and 3 are only demanded when the level above is chosen and has children.
	 * For example, a required level 2 with a chosen level-1 tag that has children and no level-2
	 * tag shows a dialog titled with level 2 and returns false. Without an organization everything
	 * passes.
	 */
	private boolean isTagValid() {
		Organization organization = Helper.getOrganization(mContext);
		if (organization != null) {
			TagLevel tag1Level = null,
					tag2Level = null,
					tag3Level = null;
			try {
				// Takes the tag level at that index when the list is long enough and the entry is
				// non-null, otherwise null; an exception such as a null list also leaves it null.
				tag1Level = organization.getTag_levels()
						.size() > 0 ? organization.getTag_levels().get(0) != null ?
						organization.getTag_levels().get(0) : tag1Level : tag1Level;

			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				tag2Level = organization.getTag_levels()
						.size() > 1 ? Helper.getOrganization(mContext).getTag_levels().get(1) != null ?
						organization.getTag_levels()
								.get(1) : tag2Level : tag2Level;
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				tag3Level = organization.getTag_levels().size() > 2 ?
						Helper.getOrganization(mContext).getTag_levels().get(2) != null ?
								organization
										.getTag_levels()
										.get(2) : tag3Level : tag3Level;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (tag1Level != null && tag1Level.isRequired()) {
				if (mTag1 == null) {
					showTagAlertDialog(mTag1Title);
					return false;
				}

			}

			if (tag2Level != null && tag2Level.isRequired()) {
				if (mTag2 == null && mTag1 != null && mTag1.isHas_children()) {
					showTagAlertDialog(mTag2Title);
					return false;
				}

			}

			if (tag3Level != null && tag3Level.isRequired()) {
				if (mTag3 == null && mTag2 != null && mTag2.isHas_children()) {
					showTagAlertDialog(mTag3Title);
					return false;
				}

			}

			if (mTag1 != null && tag2Level != null && tag2Level.isRequired() && mTag1.isHas_children()) {
				if (mTag2 == null) {
					showTagAlertDialog(mTag2Title);
					return false;
				}

			}
			if (mTag2 != null && tag3Level != null && tag3Level.isRequired() && mTag2.isHas_children()) {
				if (mTag3 == null) {
					showTagAlertDialog(mTag3Title);
					return false;
				}

			}
		}
		return true;
	}


	/**
	 * Stores the dialog in the static dialog1 so the OK handler can cancel it.
	 */
	private void showTagAlertDialog(String title) {
		dialog1 = new AlertDialog.Builder(getActivity())
				.setTitle(getActivity().getString(R.string.report_not_completed))
				.setMessage(mContext.getString(R.string.Select_a)
						+ " " + title)
				.setNeutralButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface box, int arg1) {
								dialog1.cancel();
							}
						}).create();
		dialog1.show();// show alert dialog
	}

	/**
	 * Checks fields in list order and stops at the first failure, recording it in errorField and
	 * customEmpty. Text fields (type 0) need a non-blank value if required and must match the
	 * regex as a whole string, so regex "[0-9]{4}" rejects "12345". Option fields (type 1) need a
	 * stored option with a non-zero server id if required, and the option's value must match the
	 * regex. Other types are not checked, and flag is only returned as true.
	 */
	public boolean validateCustomField() {
		boolean flag = true;
		if (customFields != null && customFields.size() > 0)
			for (CustomField field : customFields) {
				String value = "";
				// Fields without a server id are checked against an empty value.
				if (field != null && field.getServerId() != null) {
					value = changedCustomFieldValues.get(field.getServerId());
				}
				if (value != null && value.length() > 0) {
					value = value.trim();
				}
				switch (field.getType()) {
					case 0:

						if (field.isRequired()) {
							if (TextUtils.isEmpty(value) || value.length() < 1) {
								errorField = field;
								customEmpty = true;
								return false;
							}
						}
						if (!(value == null) && !value.equals("") && !TextUtils.isEmpty(field.getRegex())) {
							if (!value.matches(field.getRegex())) {
								errorField = field;
								customEmpty = false;
								return false;
							}
						}
						break;
					case 1:
						// The option field value is the JSON written by putCustomFieldOptionValue;
						// Gson returns null for a null string.
						CustomFieldOptions options = new Gson().fromJson(value, CustomFieldOptions.class);
						if (field.isRequired()) {
							if (TextUtils.isEmpty(value)) {
								customEmpty = true;
								errorField = field;
								return false;
							}
							if (options == null || options.getServerId() == 0) {
								customEmpty = true;
								errorField = field;
								return false;
							}
						}
						try {
							if (options != null && options.getValue() != null) {
								if (field.getRegex() != null && !TextUtils.isEmpty(field
												.getRegex())
										&&
										!(options.getValue()
												.matches(field.getRegex()))) {
									errorField = field;
									customEmpty = false;
									return false;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();

						}
						break;
				}


			}
		return flag;
	}

	/**
	 * Deletes every stored value for the report and inserts each entry of the map again, so the
	 * map must hold all values, not only edited ones; addCustomField seeds it with the stored
	 * values for that reason. With no report it shows a toast and stores nothing.
	 */
	private void insertChangedCustomValue() {
		if (report == null) {
			Utils.showToastMsgShort(mContext, "report is null");
			return;
		}
		DeclareeRepo.getInstance().getCustomFieldValueRepo().deleteValueByReport(
				report.getLocal_id());
		for (Long key : changedCustomFieldValues.keySet()) {
			CustomField customField = CustomFieldHelper.getCustomField(key);
			String value = changedCustomFieldValues.get(key);
			CustomFieldHelper.insertChangedCustomValue(mContext, report, customField,
					value);
		}
	}

	/**
	 * Accepts one or more letters from any script, combining marks, digits, spaces and the listed
	 * punctuation; "Taxi 12/03" passes, while "Trip #2" fails because '#' is not in the set.
	 */
	private boolean isNameValid(String name) {
		String patterns = "^[A-Za-z0-9\\p{L}\\p{M}. *`“\"”’'_\\-()/\\\\@&:\\[\\]]+$";
		return name.matches(patterns);
	}

	/**
	 * The field is parked in the static AllCustomField and the picker's reply comes back under
	 * CUSTOM_FIELD_CODE.
	 */
	@Override
	public void pickObject(CustomField field) {
		Intent intent = new Intent(mContext, ObjectPicker.class);
		intent.putExtra("type", 6);
		intent.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
		intent.putExtra("custom_field_report", 1);
		AllCustomField = field;
		startActivityForResult(intent, Constants.CUSTOM_FIELD_CODE);
	}

	@Override
	public void onValueChange(CustomField field, String value) {
		Log.d(TAG, "Field " + field.toString() + " new value " + value);
		// Replaces any earlier value for the same field server id; nothing is written until save.
		changedCustomFieldValues.put(field.getServerId(), value);
	}

	/**
	 * Only used with the one-tag-per-report setting; otherwise all holders are hidden. A lower
	 * level is shown only when the tag above has children and the organization defines that many
	 * levels; hidden or unset levels set their field to null so they save as 0. Example: a level-1
	 * tag with children, no level-2 tag and three levels shows levels 1 and 2 with "None" on level
	 * 2, hides level 3 and clears mTag3.
	 */
	private void setupTags(Tags tag1, Tags tag2, Tags tag3) {
		if (Helper.getSettings(mContext) != null &&
				Helper.getSettings(mContext).isOne_tag_per_report()) {
			// Applies the lock based on expenseCount before the holders are configured.
			changeTagEditView(expenseCount);
			Organization organization = Helper.getOrganization(mContext);
			if (Helper.getSettings(mContext).isTag_enabled() &&
					organization.getTags_count() > 0) {
				ll_tag1Holder.setVisibility(View.VISIBLE);
				mTag1Title = Utils.getTagTitle(organization, Constants.TAGLEVEL1);
				tv_tag1_title.setText(mTag1Title);
				if (tag1 != null) {
					tv_tag1.setText(tag1.getName());
				} else {
					tv_tag1.setText(mContext.getString(R.string.None));
					mTag1 = null;
				}
				if (tag1 != null && tag1.isHas_children() && organization.getTag_levels().size() > 1) {
					mTag2Title = Utils.getTagTitle(organization, Constants.TAGLEVEL2);
					tv_tag2_title.setText(mTag2Title);
					if (tag2 != null) {
						tv_tag2.setText(tag2.getName());
					} else {
						tv_tag2.setText(mContext.getString(R.string.None));
						mTag2 = null;

					}
					ll_tag2Holder.setVisibility(View.VISIBLE);
					if (tag2 != null && tag2.isHas_children() && organization.getTag_levels().size() > 2) {
						Log.d(TAG, "setupTags: tag2 != null && tag2.isHas_children() tag3 ");
						mTag3Title = Utils.getTagTitle(organization, Constants.TAGLEVEL3);
						tv_tag3_title.setText(mTag3Title);
						if (tag3 != null) {
							Log.d(TAG, "setupTags: tag3 name = " + tag3.getName());
							tv_tag3.setText(tag3.getName());
						} else {
							Log.d(TAG, "setupTags: tag3 null setting name null");
							tv_tag3.setText(getString(R.string.None));
							mTag3 = null;
						}
						ll_tag3Holder.setVisibility(View.VISIBLE);
						ll_tag3Holder.setEnabled(true);
					} else {
						Log.d(TAG, "setupTags: tag3 tag2==null");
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
				mTag2 = null;
				mTag3 = null;
			}
		} else {
			ll_tag1Holder.setVisibility(View.GONE);
			ll_tag2Holder.setVisibility(View.GONE);
			ll_tag3Holder.setVisibility(View.GONE);

		}
	}

	/**
	 * With one or more expenses the three tag holders are disabled and their arrows hidden; with
	 * none they are enabled and the arrows shown.
	 */
	void changeTagEditView(int sizeOfExpense) {
		if (sizeOfExpense > 0) {
			ll_tag1Holder.setEnabled(false);
			ll_tag2Holder.setEnabled(false);
			ll_tag3Holder.setEnabled(false);

			img_tag1.setVisibility(View.GONE);
			img_tag2.setVisibility(View.GONE);
			img_tag3.setVisibility(View.GONE);
		} else {
			ll_tag1Holder.setEnabled(true);
			ll_tag2Holder.setEnabled(true);
			ll_tag3Holder.setEnabled(true);

			img_tag1.setVisibility(View.VISIBLE);
			img_tag2.setVisibility(View.VISIBLE);
			img_tag3.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Assigns the expenses picked in this session to the report's server and local ids, then
	 * raises the bill count by the number of ids and the value by amount, and writes both.
	 * Example: value 100, bill count 3, ids [7, 9] worth 40 together gives bill count 5 and value
	 * 140. With no report nothing happens.
	 */
	private void addExpensesToReport(Report localReport2) {

		if (reportExpenseListIds != null && localReport2 != null) {
			long reportLocalId = localReport2.getLocal_id();
			declareeRepo.getExpenseRepo().updateReportId(reportExpenseListIds, reportId, reportLocalId);
			Utils.updateReportStatusByLocalId(reportLocalId);

			MainActivity.reportServiceCallCount = 1;
			int size = reportExpenseListIds.size();
			Log.d(TAG, "amount = " + amount + "size = " + size);
			localReport2.setBillCount(localReport2.getBillCount() + size);

			DeclareeRepo.getInstance().getReportRepo()
					.updateReportAmount(reportLocalId, localReport2.getValue() + amount,
							localReport2.getBillCount());
			localReport2.setValue(localReport2.getValue() + amount);
		}


	}

	/**
	 * Rebuilds the field list from the report-kind parent fields; addCustomField adds the child
	 * fields that depend on chosen options right after their parent, then the views are redrawn.
	 */
	private void setupCustomFields() {
		customFields.clear();
		List<CustomField> list = DeclareeRepo.getInstance().getCustomFieldRepo().getParentFields(
				Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_REPORT_KIND);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				addCustomField(list.get(i), mContext);
			}
		}
		populateCustomFields();
	}


	/**
	 * Handles each picker or screen by request code; resultCode is not checked, so cases that read
	 * data test it for null or rely on the surrounding try.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			case 101:
				// Resetting once makes setUpComponents reload the expense list. When online,
				// PostAllResources starts a chain that continues in resourceSyncCompleted,
				// newExpensesSyncCompleted and updatedExpensesSyncCompleted, ending with
				// PostUpdatedReports.
				once = 0;

				setUpComponents();
				if (NetworkUtils.isOnline(mContext)) {
					new PostAllResources(mContext, this).execute();
				}
				break;
			case Constants.CUSTOM_FIELD_CODE:

				CustomFieldOptions option;
				try {
					option = (CustomFieldOptions) data
							.getSerializableExtra("result");
					// An option with a server id above 0 is stored and the values of its dependent
					// fields are dropped; anything else stores an empty string, meaning no
					// selection. A cancelled picker with null data throws inside the try and only
					// the views are rebuilt.
					if (option.getServerId() > 0) {
						putCustomFieldOptionValue(option.getFieldId(), option);
						resetChildValue(option.getFieldId());

					} else {
						changedCustomFieldValues.remove(option.getFieldId());
						changedCustomFieldValues.put(option.getFieldId(), "");

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				setupCustomFields();
				break;
			case 10000:
				// Writes the scanned value into the TextView recorded by launchBarcodeScanner.
				barcodeView.setText(Utils.getBarcodeValue(data));
				break;
			case 20002:
				// The expense picker returns the chosen local ids and their total. Example:
				// reportValue 100 and a batch of 25.5 shows 125.50. Each chosen expense is added
				// to the rows, and if it has a server id its child expense (looked up by that id)
				// is added to both the rows and the id list.
				if (data != null) {
					List<Long> reportLocalExpenseIds = new Gson().fromJson(data.getStringExtra("reportExpenseListIds"), new TypeToken<List<Long>>() {
					}.getType());
					double batchAmount = data.getDoubleExtra("amount", 0);
					amount += batchAmount;
					reportValue = reportValue + batchAmount;
					tv_reportAmount.setText(currencyTotalAmount.getSymbol() + decimalFormat.format(reportValue));
					if ((reportLocalExpenseIds != null && reportLocalExpenseIds.size() > 0)) {
						reportExpenseListIds.addAll(reportLocalExpenseIds);
						for (Long local_id : reportLocalExpenseIds) {

							long expenseServerId = declareeRepo.getExpenseRepo().getExpenseServerId(local_id);
							mainExpenseList.add(declareeRepo.getExpenseRepo().getExpense(local_id));
							Expense childExpense = null;
							if(expenseServerId > 0)
							childExpense = declareeRepo.getExpenseRepo()
									.getChildExpenseByParentServerId(expenseServerId);
							if (childExpense != null && childExpense.getExpenseId() > 0) {
								reportExpenseListIds.add(childExpense.getExpenseLocalId());
								mainExpenseList.add(childExpense);
							}
						}
					}
				}
				break;
			case Constants.TAG1_CODE:
				// A cleared level-1 tag, or one whose id differs from the previous pick, clears
				// levels 2 and 3 because they belonged to the old parent; picking the same tag
				// keeps them.
				if (data != null) {
					mTag1 = (Tags) data.getSerializableExtra("result");
					if (mTag1 == null) {
						mTag2 = mTag3 = null;
					} else if (mTag1 != null && mTag1temp != null && !mTag1temp.getId().equals(mTag1.getId())) {
						mTag2 = mTag3 = null;
					}
					mTag1temp = mTag1;
					setupTags(mTag1, mTag2, mTag3);
				}
				break;
			case Constants.TAG2_CODE:
				// A cleared or changed level-2 tag clears level 3 the same way.
				if (data != null) {
					mTag2 = (Tags) data.getSerializableExtra("result");
					if (mTag2 == null) {
						mTag3 = null;

					}

					if (mTag2 != null && mTag2temp != null
							&& !mTag2temp.getId().equals(mTag2.getId())) {
						mTag3 = null;
					}
					mTag2temp = mTag2;
					setupTags(mTag1, mTag2, mTag3);
				}
				break;
			case Constants.TAG3_CODE:
				if (data != null) {
					// Level 3 has no children, so it is stored without clearing anything.
					mTag3 = (Tags) data.getSerializableExtra("result");
					mTag3temp = mTag3;
					setupTags(mTag1, mTag2, mTag3);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.edit_report_menu, menu);
		MenuItem menuItem = menu.findItem(R.id.action_add_expense);
		if (mTrip) {
			menuItem.setVisible(false);
		}
		if(!addExpenseAllowance)
			menuItem.setVisible(false);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.action_save) {
			// ignore taps that follow the previous one within a second
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				mLastClickTime = SystemClock.elapsedRealtime();
			} else {
				mLastClickTime = SystemClock.elapsedRealtime();
				if (mode == Constants.EDIT_MODE) {
					updateReport();
				} else {
					insertReport();
				}
			}

		} else if (item.getItemId() == R.id.action_add_expense) {
			// Trips only show a toast; reports open the expense picker with the tags and the ids
			// already added in this session.
			if (mTrip) {
				Utils.showToastMsgShort(mContext, mContext.getString(R.string.save_report_first));
			} else {
				Utils.crashlyticsLog("EditRepFrag option add expense");
				Intent expenseIntent = new Intent(mContext, ExpenseListActivity.class);
				if (mTag1 != null) {
					expenseIntent.putExtra("report_tag1_id", mTag1.getId());
				}
				if (mTag2 != null) {
					expenseIntent.putExtra("report_tag2_id", mTag2.getId());
				}
				if (mTag3 != null) {
					expenseIntent.putExtra("report_tag3_id", mTag3.getId());
				}
				expenseIntent.putExtra("alreadySelectedExpenses", new Gson().toJson(reportExpenseListIds));
				startActivityForResult(expenseIntent, 20002);
			}
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Saves an existing report in this order: name checks, tags copied into the report, custom
	 * field validation, custom values, added expenses, removed expenses, then name, tags and date.
	 * A report with push flag 0 keeps flag 0 and sets the shared call count to 1; otherwise flag 2
	 * is written and the count set to 2, each only when a row was updated. The host activity then
	 * finishes with RESULT_OK.
	 */
	private void updateReport() {
		String name = mEditReportName.getText().toString().trim();
		if (name.length() == 0) {
			mEditReportName.setError(mContext.getString(R.string.enter_report_name));
			return;
		}
		if (!isNameValid(name)) {
			mEditReportName.setError(mContext.getString(R.string.only_letters_and_digits_allowed));
			return;
		}

		// Unset levels are stored as id 0 with a null tag object.
		if (mTag1 != null) {
			report.setTag1(mTag1);
			report.setTag1_id(mTag1.getId());
		} else {
			report.setTag1_id(0L);
			report.setTag1(null);
		}
		if (mTag2 != null) {
			report.setTag2(mTag2);
			report.setTag2_id(mTag2.getId());
		} else {
			report.setTag2_id(0L);
			report.setTag2(null);
		}
		if (mTag3 != null) {
			report.setTag3(mTag3);
			report.setTag3_id(mTag3.getId());
		} else {
			report.setTag3_id(0L);
			report.setTag3(null);
		}

		if (!validateCustomField()) {

			showReportIncompleteDialog(errorField);

			return;
		}

        insertChangedCustomValue();
		addExpensesToReport(report);


		saveRemovedExpenses();

		if (report.getPush_flag() == 0) {
			if(DeclareeRepo.getInstance().getReportRepo()
					.updateNameAndTagsByLocal(name, 0, report.getLocal_id(),
							mTag1, mTag2, mTag3, date) > 0)
			MainActivity.reportServiceCallCount = 1;
		} else {
			if(DeclareeRepo.getInstance().getReportRepo()
					.updateNameAndTagsByLocal(name, 2, report.getLocal_id(),
							mTag1, mTag2, mTag3, date)	> 0)
				MainActivity.reportServiceCallCount = 2;
		}
		Activity a = getActivity();
		a.setResult(RESULT_OK);
		a.finish();

	}


	/**
	 * errorField must be set, which validateCustomField does whenever it returns false;
	 * customEmpty chooses between the missing-value and the invalid-value message.
	 */
	public void showReportIncompleteDialog(CustomField field) {
		Context context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String errorMessage = "";
		if(customEmpty)
			errorMessage = String.format(getString(R.string.custom_empty), field.getName());
		else
			errorMessage = String.format(getString(R.string.invalid_custom), field.getName());
		builder.setTitle(this.getString(R.string.report_not_complete)).setMessage(errorMessage)
				.setNeutralButton(context.getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface box, int arg1) {
								box.dismiss();
							}
						});
		AlertDialog dialog = builder.create();
		dialog.show();
	}


	/**
	 * Creates the report after checks: a non-empty name, allowed characters unless the name is the
	 * smart_report text, tag levels only with the one-tag-per-report setting, then custom fields.
	 * The activity finishes with RESULT_OK even when the insert returns no id.
	 */
	private void insertReport() {

		Activity a = getActivity();
		String name = mEditReportName.getText().toString().trim();

		if (name.length() == 0) {
			if (mTrip) {
				mEditReportName.setError(a.getString(R.string.enter_trip_name));
			} else {
				mEditReportName.setError(a.getString(R.string.enter_report_name));
			}
			return;
		}

		if (!name.equals(getString(R.string.smart_report)) && !isNameValid(name)) {
			mEditReportName.setError(a.getString(R.string.only_letters_and_digits_allowed));
			return;
		}


		if (Helper.getSettings(mContext).isOne_tag_per_report()) {
			if (!isTagValid()) {
				return;
			}
		}

		if (!validateCustomField()) {
			showReportIncompleteDialog(errorField);
			return;
		}

		long localID = doSaveReport(name);
		if (NetworkUtils.isOnline(mContext) && localID > 0) {
			MainActivity.reportServiceCallCount = 1;
		}

		a.setResult(RESULT_OK);
		a.finish();

	}

	/**
	 * Builds and inserts the new report with push flag 0 and the selected date as both creation
	 * and modified date. Once the insert returns a local id, the stored report is read back into
	 * this.report so custom values, added expenses and removals can be attached to it.
	 */
	private long doSaveReport(String name) {
		Report report = new Report();
		report.setOrganizationId(Preferences.getSelectedOrganization(mContext));
		report.setUser_id(Preferences.getCurrentUser(mContext));
		// The hash is "AND-" followed by a random UUID string, so two reports never share the same
		// generated text.
		String random = "AND-";
		UUID uuid = UUID.randomUUID();
		String myRandom = uuid.toString();
		random += myRandom;
		report.setModified_date(date);
		report.setCreation_date(date);
		report.setDeleted(false);
		// The auto_name placeholder is stored as an empty name and smart_report as null;
		// setComponentData turns "" and null back into those two texts.
		if (name.equals(getString(R.string.auto_name)))
			report.setName("");
		else
			report.setName(name);
		report.setHash(random);
		report.setPush_flag(0);

		// Id -1 is stored when smart reports are enabled, 0 otherwise.
		if(settings.isSmart_report_enabled()) report.setId(-1L);
		else
			report.setId(0L);
		report.setUser(Helper.getUser(mContext, false));
		if (!mTrip) {
			report.setType("report");
		} else {
			report.setType("trip");
		}
		if (mTag1 != null) {
			report.setTag1(mTag1);
			report.setTag1_id(mTag1.getId());
		} else {
			report.setTag1_id(0L);
			report.setTag1(null);
		}
		if (mTag2 != null) {
			report.setTag2(mTag2);
			report.setTag2_id(mTag2.getId());
		} else {
			report.setTag2_id(0L);
			report.setTag2(null);
		}
		if (mTag3 != null) {
			report.setTag3(mTag3);
			report.setTag3_id(mTag3.getId());
		} else {
			report.setTag3_id(0L);
			report.setTag3(null);
		}

		if(report.getName().equals(getString(R.string.smart_report))) report.setName(null);

		long localReportId = declareeRepo.getReportRepo().insertReport(report, 0, 101);

		if (localReportId > 0) {
			this.report = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
			insertChangedCustomValue();
			addExpensesToReport(this.report);
			saveRemovedExpenses();
		}
		return localReportId;
	}


	@Override
	public void launchBarcodeScanner(TextView view) {
		try {
			barcodeView = view;
			Intent i = new Intent(mContext, BarcodeScannerActivity.class);
			startActivityForResult(i, 10000);
		} catch (Exception e) {
			Utils.looperHandlerToast((AppCompatActivity) mContext, getString(R.string.scanning_error));
			e.printStackTrace();
		}
	}

	/**
	 * The report sync completion callbacks do no work here; only handleReportSyncError reacts to
	 * report sync.
	 */
	@Override
	public void newReportsSyncCompleted() {

	}

	@Override
	public void updateReportsSyncCompleted() {

	}

	@Override
	public void startNewReportSyncAgain() {

	}

	@Override
	public void onRefresh() {

	}

	/**
	 * Maps the sync status code to a dialog: 400 shows the report name with the bean as JSON and
	 * the error body, 401 the login dialog on the first available context, 403 a dialog with a
	 * support option, 404 a delete or upload choice, 500 a server error. Other codes are ignored.
	 */
	@Override
	public void handleReportSyncError(int responseCode, WebReportBean bean, String errorBody) {

			switch (responseCode) {
				case HttpURLConnection.HTTP_BAD_REQUEST:
					try {
						Utils.showError400Dialog(Helper.getUser(mContext, false).getEmail(), mContext, mContext.getString(R.string.REPORT_ERROR_400_NEW,
								bean.getReport().getName(), getResources().getString(R.string.Error_during_sync)),
								Constants.convertObjectToJsonString(bean),
								"\n\n\n ---ErrorBody---" + errorBody);
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				case HttpURLConnection.HTTP_UNAUTHORIZED:
					try {
						if (mContext != null) {
							IntentUtil.showWrongLoginDialog(mContext);
						} else if (Utils.context != null) {
							IntentUtil.showWrongLoginDialog(Utils.context);
						} else if (getActivity() != null && getActivity().getApplicationContext() != null) {
							IntentUtil.showWrongLoginDialog(getActivity().getApplicationContext());
						}
					} catch (Exception e){
						try {
							IntentUtil.showWrongLoginDialog(Utils.context);
						}catch (Exception e1){
							e1.printStackTrace();
						}
						e.printStackTrace();
					}
					break;
				case HttpURLConnection.HTTP_FORBIDDEN:
					try {
						showError403Dialog(mContext, mContext.getString(R.string.REPORT_ERROR_403, bean.getReport() != null ?
								bean.getReport().getName() : bean.getTrip() != null ? bean.getTrip().getName() : "report"),
								2, Constants.convertObjectToJsonString(bean)
										+ " \n\n\n---ErrorBody---" + errorBody);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case HttpURLConnection.HTTP_NOT_FOUND:
					// The shown name falls back from the report to the trip and then to the text
					// "report".
					showError404Dialog(mContext.getString(R.string.REPORT_ERROR_404,  bean.getReport() != null ?
							bean.getReport().getName() : bean.getTrip() != null ? bean.getTrip().getName() : "report"), REPORT_ERROR_404);
					break;
				case HttpURLConnection.HTTP_INTERNAL_ERROR:
					Helper.showErrorDialog500(getActivity(), getString(R.string.internal_server_error) + " " + getString(R.string.report));
					break;
			}
	}

	@Override
	public void showKeyborad() {

	}

	/**
	 * Added through a transaction with commitAllowingStateLoss, which does not throw when the
	 * fragment state has already been saved, as can happen when a sync reply arrives late.
	 */
	private void showError404Dialog(String errorMessage, final int actionId) {
		MessageDialog messageDialog = new MessageDialog.Builder()
				.setActionID(actionId).setTitle(mContext.getString(R.string.Error_during_sync))
				.setMessage(errorMessage)
				.setPositiveButton(mContext.getString(R.string.delete))
				.setNegativeButton(mContext.getString(R.string.upload)).build();
		FragmentManager fm = EditReportFragment.this.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(messageDialog, "");
		ft.commitAllowingStateLoss();
	}

	private void showError403Dialog(final Context context, String mgs, int type, final String extraMessage) {
		// Does nothing once the fragment is detached; the support button opens a contact form
		// whose extra info is built from code 403, the user's mail and the bean JSON.
		if (!isAdded()) return;

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.Error_during_sync));
		builder.setMessage(mgs);
		builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
					@Override
					public String getAdditionalInfo() {
						return Utils.getErrorMessage(403, Utils.getUserMail(mContext), extraMessage);
					}

					@Override
					public String getRequestSubject() {
						return "App Ticket";
					}
				};
				try {
					ContactZendeskActivity.startActivity(getActivity(), config);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.show();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mode == Constants.EDIT_MODE && report != null) {
				setComponentData(report.getName(), report.getCreation_date(),
						reportValue, report.getState());
				// getAllDBExpenses is called twice; the second call returns the same list because
				// once is already 1.
				expenseCount = getAllDBExpenses().size();
				changeTagEditView(expenseCount);
				Log.d(TAG, "onResume: " + expenseCount);
				if (!mTrip) {
					setExpenseDataInList(ll_personal_expenses, ll_business_expenses,
							getAllDBExpenses());
				}

				if (NetworkUtils.isOnline(mContext))
					new PostNewAdvance(mContext, this).execute();
		} else {
			ArrayList<Expense> tempExpense = new ArrayList<>();
			for (Long local_id : reportExpenseListIds) {
				Expense expense = declareeRepo.getExpenseRepo().getExpense(local_id);
				if (expense != null) {
					tempExpense.add(expense);
				}
			}
			expenseCount = tempExpense.size();
			changeTagEditView(expenseCount);
			if (!mTrip) {
				setExpenseDataInList(ll_personal_expenses, ll_business_expenses,
						getAllDBExpenses());
			}
		}


	}

	/**
	 * Set data on corresponding fields
	 */
	private void setComponentData(String name, String date, double value, int state) {
		// A null name shows the smart_report text and an empty name the auto_name text, the
		// reverse of the mapping in doSaveReport.
		if (name == null) {
			mEditReportName.setText(getString(R.string.smart_report));
		} else if (name.equals("")) {
			mEditReportName.setText(getString(R.string.auto_name));
		} else {
			mEditReportName.setText(name);
		}

		try {
			// In edit mode the date always comes from the report, and this.date is reset to it;
			// onPause copies the picked date into the report first, so a picked date survives
			// onResume.
			if (mode == Constants.EDIT_MODE) {
				tv_date.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
				this.date = report.getCreation_date();
			} else {
				tv_date.setText(DateUtil.formatToDisplayDate(System.currentTimeMillis()));
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// The header shows the settings currency symbol followed by the formatted value, for
		// example a euro sign and 125.50.
		tv_reportAmount.setText(currencyTotalAmount.getSymbol() + decimalFormat.format(value));
		// States 0 to 6 map to labels and backgrounds; any other value leaves the previous label
		// in place.
		switch (state) {

			case 0:
				tv_state.setText(R.string.open);
				tv_state.setBackgroundResource(R.drawable.open);
				break;
			case 1:
				tv_state.setText(R.string.submitted);
				tv_state.setBackgroundResource(R.drawable.submitted);
				break;
			case 2:
				tv_state.setText(R.string.rejected);
				tv_state.setBackgroundResource(R.drawable.rejected);
				break;
			case 3:
				tv_state.setText(R.string.report_processing);
				tv_state.setBackgroundResource(R.drawable.processed);
				break;
			case 4:
				tv_state.setText(R.string.closed);
				tv_state.setBackgroundResource(R.drawable.closed);
				break;
			case 5:
				tv_state.setText(R.string.approved);
				tv_state.setBackgroundResource(R.drawable.approved);
				break;
			case 6:
				tv_state.setText(R.string.Checked);
				tv_state.setBackgroundResource(R.drawable.checked);
				break;
		}

	}

	/**
	 * set all the expenses one by one in the corresponding list
	 */
	private void setExpenseDataInList(final LinearLayout ll_personal_expenses,
									  final LinearLayout ll_business_expenses, ArrayList<Expense> expenses) {
		ll_personal_expenses.removeAllViews();
		ll_business_expenses.removeAllViews();
		totalBusinessAmount = 0;
		totalPersonalAmount = 0;
		if (expenses.size() >= 0) {
			expenseCount = expenses.size();
		}
		int count = setupAdvance();
		if(!(expenses.size() > 0 || count > 0) && mode != Constants.CREATE_MODE) {
			if(!mTrip) {
				setNoContentView(true);
			}
		} else setNoContentView(false);
		Settings settings = Helper.getSettings(mContext);
		boolean isNormalExpenseCheckBoxShow = true;
		boolean isBusinessCard = false;
		boolean normalPaymentMethod;
		// The remove checkbox is hidden on all rows when the report has a payment method that is
		// not a business credit card.
		if (report != null && report.getPayment_method() != null) {
			normalPaymentMethod = report.getPayment_method() != null;
			if (report.getPayment_method() != null && report.getPayment_method()
					.getType() == Constants.TYPE_BUSINESS_CREDIT_CARD) {
				isBusinessCard = true;
			}
		} else {
			normalPaymentMethod = false;
		}
		if (normalPaymentMethod && !isBusinessCard) {
			isNormalExpenseCheckBoxShow = false;
		}

		for (int i = 0; i < expenses.size(); i++) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = inflater.inflate(R.layout.item_add_expenses, null);
			TextView title = view.findViewById(R.id.tv_title);
			TextView state_text=view.findViewById(R.id.concept_view);
			TextView date = view.findViewById(R.id.tv_date);
			TextView tv_amount_text = view.findViewById(R.id.tv_amount);
			TextView tv_amount_base = view.findViewById(R.id.tv_amount_base);
			ImageView imgExpensesType = view.findViewById(R.id.img_expensesType);
			CheckBox ck_select = view.findViewById(R.id.ck_select);
			ck_select.setButtonDrawable(R.drawable.remove);
			if (removeExpense) {
				ck_select.setVisibility(View.VISIBLE);
			}
			final Expense expense = expenses.get(i);
			if (expense.getStatus() == Constants.ExpenseStatusDraft) {
				state_text.setVisibility(View.VISIBLE);
				state_text.setText(R.string.Draft);
			} else {
				state_text.setVisibility(View.GONE);
			}
			if (expense.getDescription() != null && !expense.getDescription().equals("")) {
				title.setText(expense.getDescription());
			} else {
				title.setText(mContext.getString(R.string.no_description));
			}

			// An expense currency that Currency cannot parse falls back to EUR for its row.
			try{
				currency = Currency.getInstance(expense.getCurrency());
			}catch (Exception e){
				currency = Currency.getInstance("EUR");
				e.printStackTrace();

			}



			// When the expense currency symbol differs from the settings currency, the original
			// amount is shown in brackets unless it equals the converted value; for example amount
			// 50 with value 46.20 shows the value plus "(symbol 50)". The main amount always uses
			// the settings currency.
			if (!(currency.getSymbol().equals(Currency.getInstance(settings.getCurrency()).getSymbol()))) {
				if(expense.getAmount().equals(expense.getValue())) {
					tv_amount_base.setVisibility(View.GONE);
				}else
					tv_amount_base.setVisibility(View.VISIBLE);
				tv_amount_base.setText("("+currency.getSymbol()+" "+expense.getAmount()+")");
			} else {
				tv_amount_base.setVisibility(View.GONE);
			}
				tv_amount_text.setText(Currency.getInstance(settings.getCurrency()).getSymbol() +
						decimalFormat.format(expense.getValue()));
			date.setText(DateUtil.formatToDisplayDate(expense.getExpense_date()));

			Log.d(TAG, "setExpenseDataInList: "+expense.getDescription()+" amt: "+expense.getAmount()
			+ " -- val: "+expense.getValue());

			// Only top-level expenses open a detail screen: type 2 opens compensation, type 1
			// mileage and others the expense detail, with result 101 reloading the list.
			if (expense.getParent_id() <= 0) {
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent;
							if (expense.getType() == 2) {
								intent = new Intent(mContext, CompensationActivity.class);
							} else if (expense.getType() == 1) {
								intent = new Intent(mContext, MileageActivity.class);
							} else {
								intent = new Intent(mContext, ExpenseDetailActivity.class);
							}
							intent.putExtra(mContext.getString(R.string.expense), expense.getExpenseLocalId());
							intent.putExtra("expenseObject", expense);
							intent.putExtra("Mode", Constants.VIEW_MODE);
							intent.putExtra("fromReport", 101);
							startActivityForResult(intent, 101);
						}
					});
			}

			// The icon follows the expense type and its worst violation; a type 0 expense with a
			// payment method of type 1 or higher uses the company icons. Rows with null violations
			// keep the layout's default icon, except company-paid type 0 expenses.
			switch (expense.getType()){
				case 0:
					if((expense.getPayment_method() != null &&
							expense.getPayment_method().getType() >= 1)) {
						if(expense.getViolations() != null && expense.getViolations().size() > 0) {
							Utils.setImageRourceCompany(imgExpensesType, Utils.getMaxViolation(expense.getViolations()));
						}
						else imgExpensesType.setImageResource(R.drawable.icon_company);
					} else{
						if(expense.getViolations() != null) {
							if (expense.getViolations().size() > 0) {
								Utils.setImageRourceExpense(imgExpensesType, Utils
										.getMaxViolation(expense.getViolations()));
							} else {
								imgExpensesType.setImageResource(R.drawable.icon_expense);
							}

						}
					}
					break;
				case 1:
					if(expense.getViolations() != null) {
						if(expense.getViolations().size() > 0) {
							Utils.setImageRourceCar(imgExpensesType, Utils.getMaxViolation(expense.getViolations()));
						} else
							imgExpensesType.setImageResource(R.drawable.icon_car);
					}
					break;
				case 2:
					if(expense.getViolations() != null) {
						if (expense.getViolations().size() > 0) {
							Utils.setImageRourceCompensation(imgExpensesType, Utils
									.getMaxViolation(expense.getViolations()));
						} else
							imgExpensesType.setImageResource(R.drawable.icon_compensation);
					}
					break;
			}



			// Expenses without a payment method, or with TYPE_PERSONAL, count as personal; every
			// other method counts as business.
			if (expense.getPayment_method() != null) {
				if (expense.getPayment_method().getType() == Constants.TYPE_PERSONAL) {
					totalPersonalAmount += expense.getValue();
					ll_personal_expenses.addView(view);
				} else {
					totalBusinessAmount += expense.getValue();
					ll_business_expenses.addView(view);
				}
			} else {
				totalPersonalAmount += expense.getValue();
				ll_personal_expenses.addView(view);
			}

			final boolean finalCheckBoxStatus = isNormalExpenseCheckBoxShow;
			if (finalCheckBoxStatus) {
				ck_select.setVisibility(View.VISIBLE);
			} else {
				ck_select.setVisibility(View.GONE);
			}
			// Child expenses never get a remove checkbox; removing their parent removes them too.
			if(expense.getParent_id() > 0 ) {
				ck_select.setVisibility(View.GONE);
			}

			ck_select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removing a row also finds its child expense through the parent's server id
					// and drops both from the rows and the added ids, and queues both for
					// detaching. Example: removing a personal expense of 30 from a total of 125.50
					// shows 95.50. Business rows are only removed when the checkbox is meant to be
					// shown; otherwise a toast explains why not.
					long expenseServerId = declareeRepo.getExpenseRepo().getExpenseServerId(expense.getExpenseLocalId());
					Expense childExpense = declareeRepo.getExpenseRepo()
							.getChildExpenseByParentServerId(expenseServerId);
					long childLocalId = 0;
					if (childExpense != null && childExpense.getExpenseId() > 0) {
						childLocalId = childExpense.getExpenseLocalId();
					}
					if (expense.getPayment_method() != null) {
						if (expense.getPayment_method().getType() == Constants.TYPE_PERSONAL) {
							ll_personal_expenses.removeView(view);
							removeExpenseList.add(expense.getExpenseLocalId());
							reportExpenseListIds.remove(expense.getExpenseLocalId());
							removeFromMainList(expense.getExpenseLocalId());
							if (childLocalId > 0) {
								removeFromMainList(childLocalId);
								removeExpenseList.add(childLocalId);
								reportExpenseListIds.remove(childLocalId);
							}
							totalPersonalAmount = totalPersonalAmount - expense.getValue();

							//Update the report total amount
							reportValue = reportValue - expense.getValue();
							if (report != null) report.setValue(reportValue);
							tv_reportAmount.setText(String.format("%s%s",
									currencyTotalAmount.getSymbol(), decimalFormat.format(reportValue)));
						} else if (finalCheckBoxStatus) {
							ll_business_expenses.removeView(view);
							removeFromMainList(expense.getExpenseLocalId());
							removeExpenseList.add(expense.getExpenseLocalId());
							reportExpenseListIds.remove(expense.getExpenseLocalId());
							if (childLocalId > 0) {
								removeFromMainList(childLocalId);
								removeExpenseList.add(childLocalId);
								reportExpenseListIds.remove(childLocalId);
							}
							totalBusinessAmount -= expense.getValue();

							//Update the report total amount
							reportValue -= expense.getValue();
							if (report != null) report.setValue(reportValue);
							tv_reportAmount.setText(String.format("%s%s",
									currencyTotalAmount.getSymbol(), decimalFormat.format(reportValue)));

						} else
							Utils.showToastMsgShort(mContext, getString(R.string.cant_rem_exp_payme));
					} else {
						ll_personal_expenses.removeView(view);
						removeExpenseList.add(expense.getExpenseLocalId());
						reportExpenseListIds.remove(expense.getExpenseLocalId());
						removeFromMainList(expense.getExpenseLocalId());
						if (childLocalId > 0) {
							removeFromMainList(childLocalId);
							removeExpenseList.add(childLocalId);
							reportExpenseListIds.remove(childLocalId);
						}
						totalPersonalAmount -= expense.getValue();

						//Update the report total amount
						reportValue -= expense.getValue();
						if (report != null) report.setValue(reportValue);
						tv_reportAmount.setText(String.format("%s%s",
								Utils.getCurrencySymbol(currencyTotalAmount.getSymbol()), decimalFormat.format(reportValue)));
					}
					String currency = Utils.getCurrencySymbol(currencyTotalAmount.getSymbol());
					tv_personal_amount.setText(String.format(" %s%s",
							currency, decimalFormat.format(totalPersonalAmount)));
					tv_business_amount.setText(String.format(" %s%s",
							currency, decimalFormat.format(totalBusinessAmount)));
					// When a child was removed its row is still drawn, so onResume redraws the
					// whole screen; in edit mode while online this also starts the advance push.
					if(childLocalId > 0) onResume();
				}
			});

			// The section titles are updated after every row, so after the loop they match the
			// final contents.
			if (ll_personal_expenses.getChildCount() > 0) {
				ll_personal_title.setVisibility(View.VISIBLE);
			} else {
				ll_personal_title.setVisibility(View.GONE);
			}

			if (ll_business_expenses.getChildCount() > 0) {
				ll_business_title.setVisibility(View.VISIBLE);
			} else {
				ll_business_title.setVisibility(View.GONE);
			}
		}

		// Totals are written with the settings currency symbol, or no symbol if it is null.
		String c = "";
		if(currencyTotalAmount.getSymbol() != null)
			c = currencyTotalAmount.getSymbol();
		this.tv_personal_amount.setText(String.format(" %s%s", c, decimalFormat.format(totalPersonalAmount)));
		this.tv_business_amount.setText(String.format(" %s%s", c, decimalFormat.format(totalBusinessAmount)));

	}

    /**
     * Removes the first expense with that local id; leaving the loop right after the removal keeps
     * the for-each iterator from throwing ConcurrentModificationException. An id not in the list
     * changes nothing.
     */
    private void removeFromMainList(long local_id) {
        int index = 0;
		for (Expense expense : mainExpenseList) {
            if (expense.getExpenseLocalId() == local_id) {
				Log.d(TAG, "removeFromMainList: removed == "+ expense.getDescription());
				mainExpenseList.remove(index);
                break;
            }
        	index++;
        }
    }

    /**
	 * Detaches the removed expenses from the report and updates its totals
	 */
	void saveRemovedExpenses() {
		Log.d(TAG, "removeExpenseList " + removeExpenseList);
		if (removeExpenseList != null && removeExpenseList.size() > 0) {
			removeExpense = true;
			Preferences.saveExpensesToDel(mContext, reportId, removeExpenseList);

			declareeRepo.getExpenseRepo().updateReportId(removeExpenseList, 0L, 0L);
			long id = report.getLocal_id();
			DeclareeRepo.getInstance().getReportRepo()
					.updateReportStatus(id, 2);
			if (mode == Constants.EDIT_MODE) report.setBillCount(report.getBillCount() - removeExpenseList.size());
			DeclareeRepo.getInstance().getReportRepo()
					.updateReportAmount(id, report.getValue(),
							report.getBillCount());
			MainActivity.reportServiceCallCount = 1;
			if (!mTrip) {
				setExpenseDataInList(ll_personal_expenses, ll_business_expenses,
						getAllDBExpenses());
			}
		}

	}

	@Override
	public void setDate(String selectedDate) {
		date = selectedDate;
		tv_date.setText(DateUtil.formatToDisplayDate(selectedDate));
	}

	@Override
	public void resetDate() {
		if (mode == Constants.CREATE_MODE) {
			tv_date.setText(DateUtil.formatToDisplayDate(getDefaultDate()));
			date = getDefaultDate();
		} else if (mode == Constants.EDIT_MODE) {
			tv_date.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
			date = report.getCreation_date();
		}
	}

	private String getDefaultDate() {
		Calendar calendar = Calendar.getInstance();
		// Uses Locale.ENGLISH so the digits are always ASCII; the string carries no time zone.
		SimpleDateFormat parserSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		return parserSDF.format(calendar.getTime());
	}


	public void putCustomFieldOptionValue(long fieldId, CustomFieldOptions fieldOptions) {
		// Option values are stored as Gson JSON so getCustomFieldOptionValue and
		// validateCustomField can parse them back; a null option stores a null entry, which still
		// counts as present for containsKey.
		if (fieldOptions == null) {
			changedCustomFieldValues.put(fieldId, null);
		} else {
			String optionJson = new Gson().toJson(fieldOptions);
			changedCustomFieldValues.put(fieldId, optionJson);
		}
	}

	public void resetChildValue(Long fieldId) {

		List<Long> fieldIds = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(
				Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_REPORT_KIND, fieldId);
		if (fieldIds != null) {
			for (int i = 0; i < fieldIds.size(); i++) {
				changedCustomFieldValues.remove(fieldIds.get(i));
			}
		}
	}

	@Override
	public void handleExpenseSyncError(int responseCode, PostExpenseList bean, String errorBody) {
		// Any expense sync error, whatever its code, only shows a short toast.
		Utils.showToastMsgShort(mContext, "Error");
	}

	@Override
	public void resourceSyncCompleted() {
		// Each sync step starts the next only while online: new expenses, then updated expenses,
		// then updated reports.
		if (NetworkUtils.isOnline(mContext)) {
			new PostNewExpense(mContext, this).execute();
		}
	}

	@Override
	public void newExpensesSyncCompleted() {
		if (NetworkUtils.isOnline(mContext)) {
			new PostUpdatedExpense(mContext, this).execute();
		}
	}

	@Override
	public void updatedExpensesSyncCompleted() {
		if (NetworkUtils.isOnline(mContext)) {
			new PostUpdatedReports(mContext, this).execute();
		}
	}

	/**
	 * Add depending custom fields
	 */
	private void addCustomField(CustomField field, Context mContext) {
		customFields.add(field);
		CustomFieldValue customFieldValue = null;
		if (report != null && report.getLocal_id() > 0) {
			customFieldValue = declareeRepo.getCustomFieldValueRepo()
					.getReportCustomFieldValue(report.getLocal_id(), field.getServerId());
		}
		if (field.getType() == 1) {
			if (customFieldValue != null) {
				if (!changedCustomFieldValues
						.containsKey(field.getServerId())) {

					putCustomFieldOptionValue(field.getServerId(),
							customFieldValue.getOption());
				}
			} else if (!changedCustomFieldValues
					.containsKey(field.getServerId())) {

				if (field.getDefault_option() != null && field.getDefault_option().getServerId() > 0) {
					if(!loadOnce && mode == Constants.CREATE_MODE) {
						putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
						loadOnce = true;
					} else {
						putCustomFieldOptionValue(field.getServerId(), null);
					}
				}

			}
			// Child fields depend on the option now in the map, so seeding must happen first.
			CustomFieldOptions customFieldOptions = getCustomFieldOptionValue(field.getServerId());
			if (customFieldOptions != null) {
				List<CustomField> customFieldList = declareeRepo.getCustomFieldRepo().getchildFields(
						Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_REPORT_KIND, field.getServerId(),
						customFieldOptions);
				if (customFieldList != null) {
					for (int i = 0; i < customFieldList.size(); i++) {
						CustomField customField = customFieldList.get(i);
						if (customField.getType() == 1) {
							if(customField.getOptions() != null && customField.getOptions().size() > 0)
								addCustomField(customField, mContext);
						} else {
							addCustomField(customField, mContext);
						}
					}
				}
			}

		} else {
			if (customFieldValue != null && customFieldValue.getValue() != null) {
				if (!changedCustomFieldValues
						.containsKey(field.getServerId())) {
					changedCustomFieldValues
							.put(field.getServerId(), customFieldValue.getValue());
				}
			} else if (!changedCustomFieldValues
					.containsKey(field.getServerId())) {
				if (!TextUtils.isEmpty(field.getValue())) {
					changedCustomFieldValues
							.put(field.getServerId(), field.getValue());
				}
			}
		}

	}
	
	/**
	 * Returns null when the field has no entry or a null entry, since Gson returns null for a null
	 * string.
	 */
	public CustomFieldOptions getCustomFieldOptionValue(long fieldId) {
		if (changedCustomFieldValues.containsKey(fieldId)) {
			return new Gson().fromJson(changedCustomFieldValues.get(fieldId),
					CustomFieldOptions.class);
		} else {
			return null;
		}
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause: "+mEditReportName.getText().toString());
        if(report != null) {
			report.setName(mEditReportName.getText().toString());
			report.setCreation_date(date);
		}

		super.onPause();
	}

	@Override
	public void onStop() {
		Log.d(TAG, "onStop: "+mEditReportName.getText().toString());
		if(report != null) {
			report.setName(mEditReportName.getText().toString());
			report.setCreation_date(date);
		}

		super.onStop();
	}

	@Override
	public void errorInPushNewAdvance(String errorMessage, Advances advance) {

	}

	@Override
	public void syncNewAdvanceCompleted() {
		Log.d(TAG, "syncNewAdvanceCompleted: ");
		if (NetworkUtils.isOnline(mContext)) {
			new PostUpdatedAdvance(mContext, this).execute();
		}
	}

	@Override
	public void syncUpdatedAdvanceCompleted() {
		Log.d(TAG, "syncUpdatedAdvanceCompleted: ");
	}

	@Override
	public void syncErrorUpdatedAdvance() {

	}

	private void setNoContentView(boolean isNoContent) {
		// Shows the empty placeholder when true and hides it otherwise.
		if (isNoContent) {
			noContent_expense.setVisibility(View.VISIBLE);
		} else {
			noContent_expense.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces the advance list from the repository, by server report id once the report has one
	 * and by local id before that, and shows the advance block with its count and total. Example:
	 * advances of 50 and 25.5 show a count of 2 and a total of 75.50 in the locale format. Without
	 * a report the list stays empty, and the returned count feeds the empty-view check.
	 */
	private int setupAdvance() {
		if (advancesArrayList.size() > 0) {
			advancesArrayList.clear();
		}
		if (report != null) {
			if (report.getId() > 0) {
				advancesArrayList = declareeRepo.getAdvancesRepo()
						.getAllReportAdvancesByReportServerId(report.getId(), Preferences.getSelectedOrganization(Utils.context));
			} else {
				advancesArrayList = declareeRepo.getAdvancesRepo()
						.getAllReportAdvancesByLocalReportId(localReportId, Preferences.getSelectedOrganization(Utils.context));
			}
		}
		double amount = 0d;
		numberFormat = Utils.getNumberFormat(mContext);
		if (advancesArrayList != null && advancesArrayList.size() > 0) {
			ll_advance.setVisibility(View.VISIBLE);
			for (Advances advances : advancesArrayList) {
				amount += advances.getValue();
			}
			tv_advance_count.setText(String.format("%s (%d) ", getString(R.string.advances), advancesArrayList.size()));
			tv_advance_total.setText(String.format("%s %s ", currencyTotalAmount.getSymbol(), numberFormat.format(amount)));
		} else {
			ll_advance.setVisibility(View.GONE);
		}
		return advancesArrayList.size();
	}
}
