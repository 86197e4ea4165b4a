/*
 * Shows the expenses of the trip report currently held by TripViewAct and lets the user add new
 * ones from a floating menu. Each resume reloads the report's expenses from the Room repository on
 * a background task, then sorts them, marks payment-method headers and hands them to the adapter.
 * The host is told whether to show a multi-currency total. When online, resume also starts a sync
 * chain: finishing resource sync posts updated expenses, which posts new expenses, which triggers
 * another reload. HTTP errors reported by sync open dialogs chosen by status code. The fragment
 * relies on static report, organization and flag fields in TripViewAct that other screens share.
 */
package com.zalvebex.declaree.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.MileageActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterDailyExpense;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.ExpenseSyncDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseReportSyncDialogInterface;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostNewExpense;
import com.zalvebex.declaree.sync.PostUpdatedExpense;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host must implement OnFragmentInteractionListener, UpdateAmount and ToggleButtonExpense, and
 * must be a TripViewAct, because onAttach and onCreate cast it to each of these. Any other host
 * fails with an exception when the fragment is attached or created.
 */
public class DailyExpensesFrag extends Fragment implements View.OnClickListener, ExpenseSyncInterface, ExpenseReportSyncDialogInterface, ConfigCallBack {

    /**
     * This is the list the adapter was built with. updateAdapter clears and refills it in place so
     * the adapter keeps the same reference.
     */
    ArrayList<Expense> dailyExpenses;
    /**
     * Local ids of the expenses shown for the report. LoadDataFromDB clears and refills it, and
     * onActivityResult appends newly picked ids before passing the whole list to
     * updateReportIdAndSync.
     */
    ArrayList<Long> reportExpenseListIds = new ArrayList<>();
    AdapterDailyExpense dailyExpenseAdapter;
    UpdateAmount updateAmount;
    private DeclareeApi declareeApi;
    private DeclareeRepo declareeRepo;
    private String TAG = "DEF";
    private Tags mTag1, mTag2, mTag3;
    private RecyclerView recyclerView;
    private LinearLayout noContent_expense;
    private CustomFabButtons fab_compensation;
    private CustomFabButtons fab_mileage;
    private CustomFabButtons fab_takePhoto;
    private CustomFabButtons fab_choosePhoto;
    private CustomFabButtons fab_add_expenses;
    private FabMenuButton floatingActionMenu;
    private TextView tv_compensation;
    private TextView tv_mileage;
    private TextView tv_takePhoto;
    private TextView tv_choosePhoto;
    private TextView tv_add_expenses;
    /**
     * Read once in onCreate from TripViewAct's report. The photo flows and onActivityResult use it
     * to look up the stored report and count its expenses.
     */
    private long localReportId;
    private ArrayList<Expense> localExpenseList;
    private ArrayList<Expense> serverExpenseList;
    /**
     * Holds the expense from the most recent 404 sync error.
     */
    private PostExpense errorExpense;
    private ToggleButtonExpense toggleButtonExpense;
    private EnableTotalView enableTotalView;
    /**
     * Per-currency sums built by LoadDataFromDB. For example, EUR expenses of 10 and 5 plus one
     * USD expense of 3 give {EUR=15, USD=3}. onPostExecute uses the number of keys to decide
     * whether the host shows a total.
     */
    private HashMap<String, Double> stringDoubleHashMap;
    /**
     * Every expense loaded for the report, including compensations of a non-zero type. onClick
     * sends their local ids to ExpenseListActivity as already selected.
     */
    private ArrayList<Expense> expenseArrayList = new ArrayList<>();
    /**
     * The filtered list that LoadDataFromDB builds and onPostExecute passes to updateAdapter.
     */
    private ArrayList<Expense> expenseList = new ArrayList<>();
    /**
     * Becomes true once the organization has a compensation type equal to 0. It decides whether
     * the compensation button is added to the menu.
     */
    private boolean enableCompensation = false;
    private Organization organization;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FrameLayout fab_layout;
    private String userEmail;
    /**
     * Set in onAttach(Context). onCreate and every later callback use it, so they depend on attach
     * having run first.
     */
    public Context mContext;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public DailyExpensesFrag() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DailyExpensesFrag.
     */
    public static DailyExpensesFrag newInstance(String param1, String param2) {
        DailyExpensesFrag fragment = new DailyExpensesFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository singleton is needed before the tag lookups below.
        declareeRepo = DeclareeRepo.getInstance();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        Log.d(TAG, "onCreate: ");
        // The framework calls onAttach before onCreate, so mContext is already the host activity
        // here. It is cast to the menu-toggle and total-view callbacks.
        toggleButtonExpense = (ToggleButtonExpense) mContext;
        // The API client is built from the host context.
        declareeApi = CustomerHttpClientCall.getApi(mContext);
        enableTotalView = (TripViewAct) mContext;
        // If reading the report's local id throws, for example because no report is set, the
        // application is restarted through IntentUtil.
        try {
            localReportId = TripViewAct.getReport().getLocal_id();
        } catch (Exception e) {
            IntentUtil.restartApplication(ApplicationController.mainContext);
            e.printStackTrace();
        }
        organization = TripViewAct.getOrganization();
        // Tags come from the report's three tag ids. The click handlers reload them from the
        // stored report before each launch, so later changes are picked up.
        mTag1 = declareeRepo.getTagsRepo().getTags(TripViewAct.getReport().getTag1_id());
        mTag2 = declareeRepo.getTagsRepo().getTags(TripViewAct.getReport().getTag2_id());
        mTag3 = declareeRepo.getTagsRepo().getTags(TripViewAct.getReport().getTag3_id());
        // The user's email goes into the additional info of support tickets opened from the error
        // dialogs.
        userEmail = Utils.getUserMail(Helper.getUser(mContext, false));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity is kept as the amount callback. updateAdapter and onActivityResult
        // call updateamount(0.0d) through it.
        updateAmount = (UpdateAmount) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_dailyexpenses, container, false);
        // recyclerView must be assigned before initRecyclerView, which sets its layout manager and
        // adapter.
        recyclerView = view.findViewById(R.id.expense_recyclerview);
        initRecyclerView();
        noContent_expense = view.findViewById(R.id.noContent_expense);
        fab_compensation = view.findViewById(R.id.fab_compensation);
        fab_takePhoto = view.findViewById(R.id.fab_take_photo);
        fab_choosePhoto = view.findViewById(R.id.fab_choose_photo);
        fab_add_expenses = view.findViewById(R.id.fab_add_expenses);
        fab_mileage = view.findViewById(R.id.fab_mileage);
        tv_compensation = view.findViewById(R.id.tv_compensation);
        tv_takePhoto = view.findViewById(R.id.tv_take_photo);
        tv_choosePhoto = view.findViewById(R.id.tv_choose_photo);
        tv_add_expenses = view.findViewById(R.id.tv_add_expenses);
        tv_mileage = view.findViewById(R.id.tv_mileage);
        tv_add_expenses = view.findViewById(R.id.tv_add_expenses);
        floatingActionMenu = view.findViewById(R.id.menu_daily_expense);
        fab_layout = view.findViewById(R.id.fab_layout);
        Log.d(TAG, "onCreateView: ");
        // This runs after all buttons and labels are found, because it checks fab_compensation and
        // fab_mileage for null and attaches each button with its label.
        addFloatingMenuButtons();
        // The state is read before toggleButton. An open menu therefore reports toggleClose to the
        // host, and a closed one reports toggleOpen, before the menu flips.
        floatingActionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (floatingActionMenu.isOpen()) {
                    toggleButtonExpense.toggleClose();
                } else
                    toggleButtonExpense.toggleOpen();
                floatingActionMenu.toggleButton();
            }
        });
        // Tapping the overlay layout behind the buttons closes the menu if it is open.
        fab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFloatingMenu();

            }
        });
        // All five child buttons send their clicks to onClick, which tells them apart by view id.
        fab_compensation.setOnClickListener(this);
        fab_mileage.setOnClickListener(this);
        fab_takePhoto.setOnClickListener(this);
        fab_choosePhoto.setOnClickListener(this);
        fab_add_expenses.setOnClickListener(this);
        // The empty-state view and the list get the same background setup.
        Utils.setupBackgroundColor(noContent_expense);
        Utils.setupBackgroundColor(recyclerView);

        return view;
    }

    /**
     * The adapter is bound to a new dailyExpenses list. Later updates change that list in place
     * rather than replacing it.
     */
    private void initRecyclerView() {
        dailyExpenses = new ArrayList<>();
        dailyExpenseAdapter = new AdapterDailyExpense(dailyExpenses, mContext);
        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(mContext);
        recyclerView.setLayoutManager(llmn);
        recyclerView.setAdapter(dailyExpenseAdapter);
    }

    /**
     * Toggling is done only when the menu is open, so a closed menu is never opened by accident.
     */
    private void closeFloatingMenu() {
        if (floatingActionMenu.isOpen())
            floatingActionMenu.toggleButton();
    }

    /**
     * Rebuilds the menu's child buttons in this order: compensation, mileage, take photo, choose
     * photo, add existing. Compensation needs the setting enabled, at least one organization
     * compensation type and a type equal to 0. Mileage needs the setting enabled and at least one
     * mileage rate. The last three buttons are always added.
     */
    private void addFloatingMenuButtons() {

        // Removing the existing children first keeps a repeated call from adding duplicate
        // buttons.
        floatingActionMenu.removeAllMenuButtons();

        try {
            if (Helper.getSettings(mContext) != null) {
                if (mContext != null && Helper.getSettings(mContext) != null && isAdded()) {
                    if (fab_compensation != null && Helper.getSettings(mContext).isCompensation_enabled() &&
                            (TripViewAct.getOrganization().getCompensation_types() != null &&
                                    TripViewAct.getOrganization().getCompensation_types().size() > 0)) {
                        // For example, types [1, 0] stop the loop at the second entry and enable
                        // compensation, while types [1, 2] leave the compensation button out.
                        for (CompensationType type : organization.getCompensation_types()) {
                            if (type.getType() == 0) {
                                enableCompensation = true;
                                break;
                            }
                        }
                        if (enableCompensation)
                            floatingActionMenu.addChildFabButton(fab_compensation, tv_compensation, this);

                    }

                    if (Utils.isObjNotNull(Helper.getSettings(mContext))) {
                        if (mContext != null && fab_mileage != null)
                            if (Helper.getSettings(mContext).isMileage_enabled() && TripViewAct.getOrganization().getMileage_rates().size() > 0)
                                floatingActionMenu.addChildFabButton(fab_mileage, tv_mileage, this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // These three are added outside the try block, so they appear whatever the settings and
        // organization data are.
        floatingActionMenu.addChildFabButton(fab_takePhoto, tv_takePhoto, this);
        floatingActionMenu.addChildFabButton(fab_choosePhoto, tv_choosePhoto, this);
        floatingActionMenu.addChildFabButton(fab_add_expenses, tv_add_expenses, this);
    }

    /**
     * Hides the list and shows the empty-state layout. updateAdapter reverses this.
     */
    private void noContentView() {
        Log.d(TAG, "noContentView: ");
        recyclerView.setVisibility(View.GONE);
        noContent_expense.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interaction listener fails here with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // The context is stored only after the listener check has passed.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the interaction listener is released here.
        mListener = null;
    }

    /**
     * Sets TripViewAct.UPDATE_REPORT_AMOUNT to 1 and calls the host's amount callback with 0.0. It
     * then shows the list, copies the given expenses into the adapter's list, sorts them, marks
     * group headers, clears recycled views and redraws.
     */
    public void updateAdapter(@NonNull ArrayList<Expense> dailyExpenses) {
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        Log.d(TAG, "updateAdapter: ");
        updateAmount.updateamount(0.0d);
        recyclerView.setVisibility(View.VISIBLE);
        noContent_expense.setVisibility(View.GONE);
        this.dailyExpenses.clear();
        this.dailyExpenses.addAll(dailyExpenses);
        // Sorting has to come before setupHeaderLabels. The header is placed on the first expense
        // of each payment-method group in the sorted order.
        sortList();
        setupHeaderLabels(this.dailyExpenses);
        // Clearing the recycled view pool stops old row views from being reused after the header
        // flags have changed.
        recyclerView.getRecycledViewPool().clear();
        dailyExpenseAdapter.notifyDataSetChanged();
    }

    /**
     * Sets setDisplayHeader(true) on the first expense of each payment-method name in list order.
     * Expenses without a payment method are grouped under the localized "personal" string. For
     * example, in the list [A(card), B(card), C(none)], A and C get headers. The flag is only ever
     * set to true here, never cleared.
     */
    private void setupHeaderLabels(ArrayList<Expense> expenseListNoViolation) {
        Map<String, String> paymentMethodHeaders = new HashMap<>();
        for (int i = 0; i < expenseListNoViolation.size(); i++) {
            String paymentMethodName = "";
            if (expenseListNoViolation.get(i).getPayment_method() != null)
                paymentMethodName = expenseListNoViolation.get(i).getPayment_method().getName();
            else
                paymentMethodName = mContext.getResources().getString(R.string.personal);
            // The map is used only as a set of names already seen.
            if (!paymentMethodHeaders.containsKey(paymentMethodName)) {
                expenseListNoViolation.get(i).setDisplayHeader(true);
                paymentMethodHeaders.put(paymentMethodName, paymentMethodName);
            }
        }

    }

    /**
     * Sorts dailyExpenses in place by payment-method type, smallest first. An expense with no
     * payment method, or with an empty method name, counts as type 0. For example, types [2, none,
     * 1] become [none, 1, 2]. Collections.sort is stable, so expenses of equal type keep their
     * load order: local results first, then server results.
     */
    private void sortList() {
        if (dailyExpenses != null) {

            Comparator<Expense> paymentTypeNullSafeComp = new Comparator<Expense>() {
                public int compare(Expense a, Expense b) {
                    Integer aRet = 0, bRet = 0;
                    if (a.getPayment_method() != null && !TextUtils.isEmpty(a.getPayment_method().getName()))
                        aRet = a.getPayment_method().getType();

                    if (b.getPayment_method() != null && !TextUtils.isEmpty(b.getPayment_method().getName()))
                        bRet = b.getPayment_method().getType();

                    return aRet.compareTo(bRet);
                }
            };
            Collections.sort(dailyExpenses, paymentTypeNullSafeComp);
        }
    }

    /**
     * Reloads the list, starts sync when online, and then decides whether the add menu is visible.
     * Other callbacks in this class also call it directly to refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "reloadDataFromDB onResume: ");
        try {
            // On the serial executor, loads started from here and from newExpensesSyncCompleted
            // run one after another, never at the same time.
            new LoadDataFromDB().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (NetworkUtils.isOnline(mContext)) {
            // This starts the sync chain. This fragment is the callback target, and
            // resourceSyncCompleted continues the chain.
            new PostAllResources(TripViewAct.mContext, this).execute();
        }
        // The add menu is shown only for open or rejected reports.
        if (TripViewAct.getReport().getState() == Constants.ReportStatusOpen || TripViewAct.getReport().getState() == Constants.ReportStatusRejected) {
            floatButtonShow();
        } else {
            hideFloatingButton();
        }
        // This check runs after the state check, so an expired or disabled organization hides the
        // menu even for an open report.
        Organization org = TripViewAct.getOrganization();
        if (org.isExpired() || org.isDisabled())
            hideFloatingButton();

    }

    void floatButtonShow() {
        floatingActionMenu.setVisibility(View.VISIBLE);
        fab_layout.setVisibility(View.VISIBLE);
    }

    void hideFloatingButton() {
        floatingActionMenu.setVisibility(View.GONE);
        fab_layout.setVisibility(View.GONE);
    }

    /**
     * Detaches the expense from the report by setting both of its report ids to 0, looked up by
     * hash. It then reloads and resyncs through onResume.
     */
    @Override
    public void onSaveExpenseWithoutReport(PostExpenseList postExpenseList) {
        declareeRepo.getExpenseRepo().updateExpenseReportId(postExpenseList.getExpense().getHash(), 0L, 0L);
        onResume();
    }

    @Override
    public void onEditExpense(PostExpenseList postExpenseList) {
        // Opens the editor for the expense, identified by its hash and server id.
        Utils.editExpense(mContext, postExpenseList.getExpense().getHash(), postExpenseList.getExpense().getId());
    }

    /**
     * Opens the Zendesk contact screen. The ticket info is built from status 400, the user's
     * email, the extra message and the error body. Any failure to start the screen is caught and
     * only printed.
     */
    @Override
    public void onContactSupport(String extraMSg, String errorBody) {
        BaseZendeskFeedbackConfiguration t = new BaseZendeskFeedbackConfiguration() {
            @Override
            public String getAdditionalInfo() {
                return Utils.getErrorMessage(400, userEmail, extraMSg + " " + errorBody);
            }

            @Override
            public String getRequestSubject() {
                return "App Ticket";
            }
        };

        try {
            ContactZendeskActivity.startActivity(getActivity(), t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setState returns the number of rows changed. A value of 0 means no expense matched the hash,
     * and only the error toast is shown.
     */
    @Override
    public void saveAsDraft(PostExpenseList postExpenseList, boolean deleteValues) {
        if (DeclareeRepo.getInstance().getExpenseRepo().setState(postExpenseList.getExpense().getHash(), Constants.ExpenseStatusDraft) > 0) {
            // With deleteValues, the in-memory expense loses its field values and the stored
            // custom-field values are deleted by the expense's local id.
            if (deleteValues) {
                postExpenseList.getExpense().setField_values(null);
                DeclareeRepo.getInstance().getCustomFieldValueRepo().deleteValueByExpense(DeclareeRepo.getInstance().getExpenseRepo().getLocalIdByHash(postExpenseList.getExpense().getHash()));
            }
            // After the draft change, the list is reloaded and sync runs again.
            onResume();
            try {

                InitializingConfigData finalCallConfig = new InitializingConfigData(mContext, this);
                // After 3000 ms the organization config is requested with this fragment as the
                // callback. configCompleted below does nothing with the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        finalCallConfig.callConfig();

                    }
                }, 3000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Utils.showToastMsgShort(mContext, getString(R.string.error_draft));
    }

    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {

    }

    /**
     * Shows the expired-organization alert only while the fragment is added. If building or
     * showing it throws, a short toast with the same message is shown instead.
     */
    public void showOrgExpiredDialog() {
        try {
            if (isAdded()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getString(R.string.expired));
                builder.setMessage(getActivity().getString(R.string.organization_expired));
                builder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Utils.showToastMsgShort(getActivity(), getActivity().getString(R.string.organization_expired));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The compensation, mileage and both photo buttons check for an expired organization first
        // and stop after showing the alert. They launch nothing when settings are null. The
        // add-existing button has no expiry check.
        switch (view.getId()) {
            case R.id.fab_compensation:
                Utils.crashlyticsLog("fab compensation TRIP");
                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                    return;
                }
                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                    showCompensationActivity();
                }
                break;
            case R.id.fab_mileage:
                Utils.crashlyticsLog("Fab mileage TRIP");

                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                    return;
                }
                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                    showMileageActivity();
                }
                break;
            case R.id.fab_take_photo:
                Utils.crashlyticsLog("fab take photo TRIP");

                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                    return;
                }
                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                    fabTakePhotoClick();
                }
                break;
            case R.id.fab_choose_photo:
                Utils.crashlyticsLog("fab choose photo TRIP");

                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                    return;
                }
                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                    fabChoosePhotoClick();
                }
                break;
            case R.id.fab_add_expenses:
                Utils.crashlyticsLog("Add Expense Direct Trip TRIP");

                // Only closing the menu depends on settings. The expense list screen below starts
                // whether or not settings exist.
                if (Helper.getSettings(mContext) != null)
                    closeFloatingMenu();
                Intent intent_add_existing_expense = new Intent(mContext, ExpenseListActivity.class);
                // The report is read again from storage so that any tag changes made since
                // onCreate are passed to the next screen.
                Report report1 = DeclareeRepo.getInstance().getReportRepo().getReportData(TripViewAct.report.getLocal_id());
                if (report1 != null) {
                    mTag1 = declareeRepo.getTagsRepo().getTags(report1.getTag1_id());
                    mTag2 = declareeRepo.getTagsRepo().getTags(report1.getTag2_id());
                    mTag3 = declareeRepo.getTagsRepo().getTags(report1.getTag3_id());
                }
                if (mTag1 != null)
                    intent_add_existing_expense.putExtra("report_tag1_id", mTag1.getId());
                if (mTag2 != null)
                    intent_add_existing_expense.putExtra("report_tag2_id", mTag2.getId());
                if (mTag3 != null)
                    intent_add_existing_expense.putExtra("report_tag3_id", mTag3.getId());
                // The ids come from expenseArrayList, the full list from the last load, and are
                // sent as a JSON array such as [12,15].
                List<Long> selectedExpenseIds = new ArrayList<>();
                for (Expense e : expenseArrayList) {
                    selectedExpenseIds.add(e.getExpenseLocalId());
                }
                intent_add_existing_expense.putExtra("alreadySelectedExpenses", new Gson().toJson(selectedExpenseIds));
                intent_add_existing_expense.putExtra("report_id", TripViewAct.getReport().getLocal_id());
                // The request code 20002 is matched in onActivityResult.
                startActivityForResult(intent_add_existing_expense, 20002);
                break;
        }

    }

    /**
     * Launches compensation creation for this trip. It passes whichever of the three report tags
     * exist, create mode, the trip flag and the report's local id, and logs the current settings
     * as JSON.
     */
    private void showCompensationActivity() {
        Intent compensationIntent = new Intent(getActivity(), CompensationActivity.class);
        Report report1 = DeclareeRepo.getInstance().getReportRepo().getReportData(TripViewAct.report.getLocal_id());
        if (report1 != null) {
            mTag1 = declareeRepo.getTagsRepo().getTags(report1.getTag1_id());
            mTag2 = declareeRepo.getTagsRepo().getTags(report1.getTag2_id());
            mTag3 = declareeRepo.getTagsRepo().getTags(report1.getTag3_id());
        }
        if (mTag1 != null)
            compensationIntent.putExtra("report_tag1_id", mTag1.getId());
        if (mTag2 != null)
            compensationIntent.putExtra("report_tag2_id", mTag2.getId());
        if (mTag3 != null)
            compensationIntent.putExtra("report_tag3_id", mTag3.getId());
        compensationIntent.putExtra("Mode", Constants.CREATE_MODE);
        compensationIntent.putExtra("trip", true);
        compensationIntent.putExtra("report_id", TripViewAct.getReport().getLocal_id());
        Crashlytics.log("create compensation  --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)));
        startActivity(compensationIntent);
    }

    /**
     * Mileage creation gets the same mode, trip flag and report id as compensation, but no tag
     * extras.
     */
    private void showMileageActivity() {
        Intent mileageIntent = new Intent(getActivity(), MileageActivity.class);
        mileageIntent.putExtra("Mode", Constants.CREATE_MODE);
        mileageIntent.putExtra("trip", true);
        mileageIntent.putExtra("report_id", TripViewAct.getReport().getLocal_id());
        Crashlytics.log("create Mileage  --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)));
        startActivity(mileageIntent);
    }

    /**
     * When camera permission is missing, both camera and read-storage permission are requested.
     * When only read permission is missing, just that one is requested. In either case nothing is
     * launched. With both granted, ExpenseDetailActivity opens in create mode with the camera
     * image request.
     */
    private void fabTakePhotoClick() {
        int CAMERA_REQUEST_CODE = 2;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        else {
            Intent intent_take_photo = new Intent(getActivity(), ExpenseDetailActivity.class);
            // The report is looked up by localReportId, which was captured in onCreate, rather
            // than by the current static report.
            Report report1 = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
            if (report1 != null) {
                mTag1 = declareeRepo.getTagsRepo().getTags(report1.getTag1_id());
                mTag2 = declareeRepo.getTagsRepo().getTags(report1.getTag2_id());
                mTag3 = declareeRepo.getTagsRepo().getTags(report1.getTag3_id());
            }
            if (mTag1 != null)
                intent_take_photo.putExtra("report_tag1_id", mTag1.getId());
            if (mTag2 != null)
                intent_take_photo.putExtra("report_tag2_id", mTag2.getId());
            if (mTag3 != null)
                intent_take_photo.putExtra("report_tag3_id", mTag3.getId());
            intent_take_photo.putExtra("Mode", Constants.CREATE_MODE);
            intent_take_photo.putExtra("trip", true);
            intent_take_photo.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_CAMERA);
            intent_take_photo.putExtra("report_id", TripViewAct.getReport().getLocal_id());

            Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(intent_take_photo);
        }
    }

    /**
     * The gallery flow needs read-storage, camera and write-storage permission all granted. If any
     * one is missing, all three are requested with code 1 and nothing is launched.
     */
    private void fabChoosePhotoClick() {
        int WRITE_REQUEST_CODE = 1;
        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            Intent intent_choose_photo = new Intent(getActivity(), ExpenseDetailActivity.class);
            Report report1 = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
            if (report1 != null) {
                mTag1 = declareeRepo.getTagsRepo().getTags(report1.getTag1_id());
                mTag2 = declareeRepo.getTagsRepo().getTags(report1.getTag2_id());
                mTag3 = declareeRepo.getTagsRepo().getTags(report1.getTag3_id());
            }
            if (mTag1 != null)
                intent_choose_photo.putExtra("report_tag1_id", mTag1.getId());
            if (mTag2 != null)
                intent_choose_photo.putExtra("report_tag2_id", mTag2.getId());
            if (mTag3 != null)
                intent_choose_photo.putExtra("report_tag3_id", mTag3.getId());
            intent_choose_photo.putExtra("Mode", Constants.CREATE_MODE);
            // The gallery image request is what sets this flow apart from the camera flow.
            intent_choose_photo.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_GALLERY);
            intent_choose_photo.putExtra("trip", true);
            intent_choose_photo.putExtra("report_id", TripViewAct.getReport().getLocal_id());
            Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(intent_choose_photo);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result code is not checked, so any result for 20002 that carries data is processed.
        if (requestCode == 20002 && data != null) {
            // The picked ids come back as a JSON array of longs. A missing extra or an empty array
            // changes nothing.
            List<Long> expenseListIds = new Gson().fromJson(data.getStringExtra("reportExpenseListIds"), new TypeToken<List<Long>>() {
            }.getType());
            if (expenseListIds != null && expenseListIds.size() > 0) {
                // New ids are added to the ids from the last load. The whole combined list then
                // gets the server report id, the local report id and the value 2 in one call.
                reportExpenseListIds.addAll(expenseListIds);
                declareeRepo.getExpenseRepo().updateReportIdAndSync(reportExpenseListIds, TripViewAct.getReport().getId(), localReportId, 2);
                // The stored bill count of the report, keyed by its hash, is reset to the new
                // number of expenses for the local report id.
                int expense_bill_count = declareeRepo.getExpenseRepo().getExpenseCountOfReport(localReportId);
                declareeRepo.getReportRepo().updateTimesheetBillCount(TripViewAct.getReport().getHash(), expense_bill_count);
                // The host is told to recalculate the report amount, and the adapter is redrawn.
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                updateAmount.updateamount(0.0d);
                recyclerView.getRecycledViewPool().clear();
                dailyExpenseAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the sync error dialog under the tag "ExpenseSyncReport" and registers this fragment as
     * the dialog's listener.
     */
    private void showExpenseReportSyncErrorDialog(String errorTitle, String errorMsg, String errorLogRequest, String errorLogResponse, boolean isReportISsue, boolean isCustomFieldIssue, PostExpenseList postExpenseList) {
        FragmentManager fm = getFragmentManager();
        ExpenseSyncDialog expenseSyncDialog = ExpenseSyncDialog.newInstance(errorTitle, errorMsg, errorLogRequest, errorLogResponse, isReportISsue, isCustomFieldIssue, postExpenseList);
        expenseSyncDialog.setSyncListeners(this);
        expenseSyncDialog.show(fm, "ExpenseSyncReport");
    }

    /**
     * Each handled status opens its dialog after 200 ms on a Handler. Status codes other than 401,
     * 403, 404, 500 and 400 do nothing. Returning for 401 and breaking for the others has the same
     * effect, since nothing follows the switch.
     */
    @Override
    public void handleExpenseSyncError(int errorCode, PostExpenseList postExpenseList, String error_response) {
        switch (errorCode) {
            case 401:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // For 401 the wrong-login dialog is shown, and any failure to show it
                            // is caught.
                            IntentUtil.showWrongLoginDialog(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);


                return;
            case 403:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The support message combines the JSON of the failed request with the
                            // raw error body.
                            showErrorDialog403(getActivity(), postExpenseList, Constants.convertObjectToJsonString(postExpenseList) + " \n\n\n---ErrorBody---" + error_response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 200);


                break;
            case 404:
                // The failing expense is remembered in a field before the delayed dialog appears.
                errorExpense = postExpenseList.getExpense();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showError404Dialog(getActivity().getString(R.string.EXPENSE_ERROR_404, postExpenseList.getExpense().getDescription()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);

                break;
            case 500:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Helper.showErrorDialog500(getActivity(), Constants.convertObjectToJsonString(postExpenseList));
                    }
                }, 200);

                break;
            case 400:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each flag has its own try block, so if parsing fails in one check,
                            // only that flag stays false. For example, an error text containing
                            // "report" in quotes sets isReport, and one mentioning "Custom Value"
                            // sets isCustom.
                            boolean isReport = false;
                            try {
                                isReport = ExpenseFragmentList.findingError(error_response).contains("\"report\"");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            boolean isCustom = false;
                            try {
                                String errorBody = ExpenseFragmentList.findingError(error_response);
                                isCustom = errorBody.contains("Custom Field") || errorBody.contains("Custom Value") || errorBody.contains("Custom Option") ? true : false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog shows the expense description with the extracted error
                            // text. The request JSON and the raw body are passed for support.
                            showExpenseReportSyncErrorDialog(getResources().getString(R.string.Error_during_sync),
                                    getActivity().getString(R.string.EXPENSE_ERROR_400, postExpenseList.getExpense().getDescription(), ExpenseFragmentList.findingError(error_response)),
                                    Constants.convertObjectToJsonString(postExpenseList),
                                    "\n\n\n---ErrorBody---" + error_response,
                                    isReport,
                                    isCustom,
                                    postExpenseList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 200);

                break;

        }

    }

    /**
     * Shown only while the fragment is added. The OK button just dismisses. Contact support opens
     * a Zendesk ticket built from status 403, the user's email and extraMSg.
     */
    private void showErrorDialog403(Context context, PostExpenseList postExpenseList, String extraMSg) {
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The inflater comes from the passed context, while the builder and strings use
            // getActivity().
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customView = inflater.inflate(R.layout.custom_sync_error_dlg, null);

            builder.setView(customView);

            TextView mTVError = customView.findViewById(R.id.et_error_message);
            mTVError.setText(getActivity().getString(R.string.UPLOAD_BILL_ERROR_403, postExpenseList.getExpense().getDescription()));
            builder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseZendeskFeedbackConfiguration t = new BaseZendeskFeedbackConfiguration() {
                        @Override
                        public String getAdditionalInfo() {
                            return Utils.getErrorMessage(403, userEmail, extraMSg);
                        }

                        @Override
                        public String getRequestSubject() {
                            return "App Ticket";
                        }
                    };

                    try {
                        ContactZendeskActivity.startActivity(getActivity(), t);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.show();
        }

    }

    /**
     * Shows a message dialog with action id 404, a delete button and an upload button.
     * commitAllowingStateLoss lets the dialog be added even if the activity state was saved during
     * the 200 ms delay.
     */
    private void showError404Dialog(String message) {
        MessageDialog dialog = new MessageDialog.Builder()
                .setActionID(404)
                .setTitle(getActivity().getString(R.string.Error_during_sync))
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.delete))
                .setNegativeButton(getActivity().getString(R.string.upload))
                .build();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog, "");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void resourceSyncCompleted() {
        // This is the second step of the sync chain: updated expenses are posted only while
        // online.
        Log.d(TAG, "resourceSyncCompleted: ");
        if (NetworkUtils.isOnline(mContext))
            new PostUpdatedExpense(mContext, this).execute();
    }

    @Override
    public void newExpensesSyncCompleted() {
        Log.d(TAG, "reloadDataFromDB newExpensesSyncCompleted: ");
        // When online, a TripViewAct.GET_EXPENSE value of 0 or less is raised by one, for example
        // from 0 to 1. The list is reloaded whether or not the device is online.
        if (NetworkUtils.isOnline(mContext) && TripViewAct.GET_EXPENSE <= 0)
            TripViewAct.GET_EXPENSE++;
        try {
            new LoadDataFromDB().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatedExpensesSyncCompleted() {
        Log.d(TAG, "updatedExpensesSyncCompleted: Expense Page");
        // New expenses are posted only when online and while Utils.POST_NEW_EXPENSE is false.
        // Otherwise the step is skipped and an error is logged.
        if (NetworkUtils.isOnline(mContext) && !Utils.POST_NEW_EXPENSE)
            new PostNewExpense(mContext, this).execute();
        else
            Log.e(TAG, "updatedExpensesSyncCompleted: already posting expense or offline Expense Page");
    }


    /**
     * The host must implement this, or onAttach(Context) throws.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The host gets updateamount calls with 0.0 after the list changes.
     */
    public interface UpdateAmount {
        public void updateamount(double amount);
    }

    /**
     * Called from the menu button's click handler with the state the menu is leaving.
     */
    public interface ToggleButtonExpense {
        public void toggleOpen();

        public void toggleClose();
    }

    /**
     * LoadDataFromDB calls one of these after every load to show or hide the host's total.
     */
    public interface EnableTotalView {
        public void EnableTotalView();

        public void disableTotalView();
    }

    /**
     * Loads the report's expenses off the UI thread and publishes them on it. doInBackground
     * writes the fragment's list, id and currency-total fields directly. onPostExecute replaces
     * expenseArrayList and then updates the host's total view and the list.
     */
    class LoadDataFromDB extends AsyncTask<Void, Void, Void> {

        private ArrayList<Expense> loadedExpenses;

        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(TAG, "reloadDataFromDB: ");
            // Fresh lists are created on every load, so results from an earlier load are not mixed
            // in.
            expenseList = new ArrayList<>();
            // This local list shadows the field of the same name. The field is replaced only in
            // onPostExecute, through loadedExpenses.
            ArrayList<Expense> expenseArrayList = new ArrayList<>();
            localExpenseList = new ArrayList<>();
            serverExpenseList = new ArrayList<>();
            reportExpenseListIds.clear();
            long reportId = TripViewAct.getReport().getId();
            long reportLocalId = Utils.getLongValue(TripViewAct.getReport().getLocal_id());
            // Server-side expenses are fetched only once the report has a server id above 0.
            if (reportId > 0)
                serverExpenseList = declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByServerId(reportId, false);
            // Local expenses are added before server ones, which sets the order that the stable
            // sort keeps later.
            localExpenseList = declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByLocalId(reportLocalId);
            if (localExpenseList != null && localExpenseList.size() > 0)
                expenseArrayList.addAll(localExpenseList);
            if (serverExpenseList != null && serverExpenseList.size() > 0)
                expenseArrayList.addAll(serverExpenseList);
            stringDoubleHashMap = new HashMap<>();
            // The currency sums include every loaded expense, even the compensations that the next
            // loop leaves out of the list.
            for (Expense expense : expenseArrayList) {
                if (stringDoubleHashMap != null) {
                    if (!stringDoubleHashMap.containsKey(expense.getCurrency())) {
                        stringDoubleHashMap.put(expense.getCurrency(), expense.getAmount());
                    } else
                        stringDoubleHashMap.put(expense.getCurrency(), stringDoubleHashMap.get(expense.getCurrency()) + expense.getAmount());
                } else
                    stringDoubleHashMap.put(expense.getCurrency(), expense.getAmount());
            }
            for (Expense expense : expenseArrayList) {
                // Compensations of any type other than 0 are left out of the displayed list and
                // the id list.
                if (expense.getCompensation() != null && expense.getCompensation().getType() != 0) {
                    continue;
                }
                // When an expense's local report id equals its server report id, the local id is
                // replaced with this report's local id. For example, if both are 57, it becomes
                // reportLocalId.
                if ((expense.getLocalReportId()).equals(expense.getReportId()))
                    expense.setLocalReportId(reportLocalId);
                expenseList.add(expense);
                // Only the ids of displayed expenses go into reportExpenseListIds.
                reportExpenseListIds.add(expense.getExpenseLocalId());
            }
            loadedExpenses = expenseArrayList;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DailyExpensesFrag.this.expenseArrayList = loadedExpenses;
            // The total is hidden when there are no sums, or when the only currency is the one in
            // the user's settings. For example, {EUR=15} with EUR settings hides it, while {USD=3}
            // with EUR settings, or {EUR=15, USD=3}, shows it.
            if (stringDoubleHashMap != null && stringDoubleHashMap.size() > 0) {
                if (stringDoubleHashMap != null && (stringDoubleHashMap.size() <= 1) && (stringDoubleHashMap.containsKey(Helper.getSettings(mContext).getCurrency()))) {
                    enableTotalView.disableTotalView();
                } else {
                    enableTotalView.EnableTotalView();
                }
            } else {
                enableTotalView.disableTotalView();
            }

            // A non-empty filtered list goes to the adapter. An empty one shows the empty-state
            // view instead.
            if (expenseList != null && expenseList.size() > 0) {
                updateAdapter(expenseList);
            } else {
                noContentView();
            }
        }
    }
}
