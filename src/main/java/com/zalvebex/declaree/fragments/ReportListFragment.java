/*
 * Shows the selected organization's reports in a paged list, filtered by a menu choice saved per
 * user, and drives a chained sync of local changes to the server. The list always comes from the
 * database: the repository's live report list is observed in registerLiveList, each emission is
 * copied by SetUpdataInList into reportArrayList and reportLoadingList, and
 * loadReportDataFromDatabase only asks the repository to query again for the current selection.
 * Server pages from getReports go through RefreshAsync (page 1 or pull-to-refresh) or
 * InsertReportDataAsync (later pages), and both end in a database reload. A refresh starts with
 * PostNewReports, and each sync callback starts the next task until updateReportCall lets
 * getReports(1) run. The error callbacks show dialogs chosen by HTTP status and keep the failing
 * item in errorReport or errorExpense for the dialog buttons.
 */
package com.zalvebex.declaree.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.EditReportActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ReportDetailActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.ReportListRVAdapter;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.ExpenseSyncDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.NewReportDialog;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseReportSyncDialogInterface;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportList;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.pojo.SingleExpenseResponse;
import com.zalvebex.declaree.pojo.WebReport;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.sync.LogAnswer;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostErrorLog;
import com.zalvebex.declaree.sync.PostNewAdvance;
import com.zalvebex.declaree.sync.PostNewExpense;
import com.zalvebex.declaree.sync.PostNewJourney;
import com.zalvebex.declaree.sync.PostNewReports;
import com.zalvebex.declaree.sync.PostUpdatedAdvance;
import com.zalvebex.declaree.sync.PostUpdatedExpense;
import com.zalvebex.declaree.sync.PostUpdatedJourney;
import com.zalvebex.declaree.sync.PostUpdatedReports;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A {@link Fragment} subclass to show the list of all report list and filter them according to the user requirement.
 */
public class ReportListFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        NewReportDialog.OnReportNameEnteredLinstener, MessageDialog.MessageDialogListener,
        ExpenseSyncInterface, ReportSyncInterface,
        PostUpdatedAdvance.AdvancePutCompleted, PostNewAdvance.AdvancePushCompleted,
        PostUpdatedJourney.PostUpdatedJourneySync, PostNewJourney.PostingSync,
        OnRecyclerItemClickListener,
        ExpenseReportSyncDialogInterface,
        ConfigCallBack {
    /**
     * Filter keys kept in selection and saved per user. They pick the server endpoint in
     * getReports, the database query in loadReportDataFromDatabase, the menu title in
     * changeMenuText and the checked item in initFilter. 6 and 7 are not used as keys, and
     * systemOpenRejected is never matched by any switch shown here.
     */
    public static final int myReports = 1;
    public static final int toApprove = 2;
    public static final int submitted = 3;
    public static final int approved = 4;
    public static final int rejected = 5;
    public static final int allExceptClosed = 10;
    public static final int open = 8;
    public static final int systemOpenRejected = 50;
    /**
     * Static, so every instance of the fragment shares one active filter. onCreateView reloads it
     * from preferences, and onPrepareOptionsMenu forces it to myReports when in-app approval is
     * off.
     */
    public static int selection;
    /**
     * Action ids given to MessageDialog in showError404Dialog; onPositiveButtonClick and
     * onNegativeButtonClick switch on them to decide whether errorReport or errorExpense is the
     * item being acted on.
     */
    private static final int REPORT_ERROR_404 = 1;
    private static final int EXPENSE_ERROR_404 = 2;
    private static String userEmail = "";
    /**
     * Static page cursor for server paging. It is reset to 1 by applyFilter, onRefresh and
     * RefreshAsync, set to ceil(size / 25) by SetUpdataInList, and incremented by the scroll
     * listener before each next-page fetch.
     */
    private static int pageCount = 1;
    private static final String TAG = ReportListFragment.class.getSimpleName();
    RelativeLayout noContentView;
    private RecyclerView recycler_reportList;
    private LinearLayoutManagerNew linearLayoutManager;
    private Context mContext;
    private DeclareeApi declareeApi;
    CustomFabButtons fab_add_report;
    CustomFabButtons fab_trip;
    TextView tv_add_report;
    TextView tv_trip;
    LinearLayout ll_trip;
    /**
     * Set by getReports and cleared when a request fails or the list is rebuilt. The scroll
     * listener checks it so a second next-page request cannot start while one is still running.
     */
    private boolean loadingMore = false;
    private FrameLayout fab_layout;
    /**
     * Value that InsertReportDataAsync writes as the push flag of every report fetched from the
     * server. Every path shown sets it to 1 before an insert.
     */
    private int synStatus;
    FabMenuButton floatingActionMenu;
    /**
     * Set by onRefresh so that the next server response goes through RefreshAsync even when the
     * page is greater than 1. RefreshAsync clears it when it finishes.
     */
    private boolean pull_to_refresh = false;
    private boolean trip = false;
    /**
     * True only when the organization's settings modules include the key "trips". It controls
     * whether the trip button is added and whether tapping the menu button opens the menu or adds
     * a report directly.
     */
    private boolean isTripAllowed = false;

    private SwipeRefreshLayout swipeRefreshLayout;      //swipe to refresh to sync
    private MenuItem itemTextFilter;
    private ReportListRVAdapter reportListRVAdapter;        //recycler view adapter
    /**
     * Every report from the latest database emission. reportLoadingList is the list the adapter
     * actually shows, and the scroll listener compares the sizes of the two to decide between
     * revealing more local rows and fetching the next server page.
     */
    private ArrayList<Report> reportArrayList;
    private ArrayList<Report> reportLoadingList;
    /**
     * The item whose sync failed, kept until the user answers the 403 or 404 dialog. The dialog
     * callbacks read these fields, so each must be set before its dialog is shown.
     */
    private WebReportBean errorReport;
    private PostExpenseList errorExpense;
    /**
     * Counts passes through the sync chain. onRefresh sets 0, so new reports, the resource chain
     * and the advance step each add one, and the second updated-reports pass ends in
     * getReports(1). onResume may start at 1, which skips the resource chain:
     * newReportsSyncCompleted makes it 2, and updateReportsSyncCompleted then fetches straight
     * away.
     */
    private int updateReportCall = 0;
    DeclareeRepo declareeRepo;

    public ReportListFragment() {
    }

    /**
     * Returns the first entry of the "errors" array of one child node from a journey error body,
     * or null when that array is missing or empty. The Errors argument is returned unchanged only
     * when reading element 0 throws.
     */
    private static String errorFinderJourney(JSONObject json, String Errors) {
        JSONArray jsonArray = json.optJSONArray("errors");
        if (jsonArray != null) {
            if (jsonArray.length() > 0) {
                try {
                    Errors = jsonArray.getString(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Errors = null;
            }
        } else {
            Errors = null;
        }
        return Errors;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            inflater.inflate(R.menu.report_list_menu, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every filter item does the same steps: store the key, log the choice to Crashlytics, reload
     * through applyFilter, check the item and update the title item. Any other id only re-applies
     * the current title and falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.myreport:
                selection = myReports;
                Utils.crashlyticsLog("filter myreport");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;
            case R.id.toapprove:
                selection = toApprove;
                Utils.crashlyticsLog("filter to approve");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;

            case R.id.submitted:
                selection = submitted;
                Utils.crashlyticsLog("filter submitted");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;
            case R.id.approved:
                selection = approved;
                Utils.crashlyticsLog("filter approved");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;
            case R.id.rejected:
                selection = rejected;
                Utils.crashlyticsLog("filter rejected");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;
            case R.id.open:
                selection = open;
                Utils.crashlyticsLog("filter all open");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;
            case R.id.allexceptclosed:
                selection = allExceptClosed;
                Utils.crashlyticsLog("filter allexceptclosed");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);

                return true;
            default:
                changeMenuText(selection);
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Resets paging to page 1 and empties both lists before the new filter loads, so rows from the
     * old filter are never shown. The key is saved for the current user, and the reports are then
     * fetched from the server when online or read from the database when offline.
     */
    private void applyFilter(int Key) {
        //clear arraylist::::
        pageCount = 1;
        if (reportArrayList.size() > 0) {
            reportArrayList.clear();
        }
        if (reportLoadingList.size() > 0) {
            reportLoadingList.clear();
        }
        //notifyDataSetChanged
        reportListRVAdapter.notifyDataSetChanged();
        //disable click on list view
        removeOnclickFromlistView(false);
        selection = Key;
        // Saved per user so that onCreateView can restore this filter for the same user later.
        Preferences.saveFilterReport(mContext, Preferences.getCurrentUser(mContext), Key);
        switch (Key) {
            case myReports://1
                if (NetworkUtils.isOnline(mContext)) {
                    getReports(pageCount);
                } else {
                    //load data from database
                    loadReportDataFromDatabase();
                }
                break;
            case toApprove://2
                if (NetworkUtils.isOnline(mContext)) {
                    getReports(pageCount);
                } else {
                    //load data from database
                    loadReportDataFromDatabase();
                }
                break;
            case submitted: //3
                if (NetworkUtils.isOnline(mContext)) {
                    getReports(pageCount);
                } else {
                    //load data from database
                    loadReportDataFromDatabase();
                }
                break;
            case approved: //4
                if (NetworkUtils.isOnline(mContext)) {
                    getReports(pageCount);
                } else {
                    //load data from database
                    loadReportDataFromDatabase();
                }
                break;
            case rejected://5
                if (NetworkUtils.isOnline(mContext)) {
                    getReports(pageCount);
                } else {
                    //load data from database
                    loadReportDataFromDatabase();
                }
                break;
            case open:
                if (NetworkUtils.isOnline(mContext)) {
                    getReports(pageCount);
                } else {
                    //load data from database
                    loadReportDataFromDatabase();
                }
                break;
            case allExceptClosed:
                if (NetworkUtils.isOnline(mContext)) {
                    getReports(pageCount);
                } else {
                    //load data from database
                    loadReportDataFromDatabase();
                }
                break;
        }
    }

    /**
     * Turns off the RecyclerView's enabled and clickable state while a filter reloads. Nothing in
     * this file sets it back to true.
     */
    private void removeOnclickFromlistView(boolean canClick) {
        recycler_reportList.setEnabled(canClick);
        recycler_reportList.setClickable(canClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is used as the context for preferences, the database and dialogs, so it is
        // read in onCreate, before any view or network work needs it.
        mContext = getActivity();
        try {
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        declareeRepo = DeclareeRepo.getInstance();
        // Stored in a static field that the 400 report error and the 403 support ticket text use.
        userEmail = Utils.getUserMail(mContext);

        // Both lists are created here, once, because the adapter built in initilizeRecyclerView
        // keeps a reference to reportLoadingList. Later code only clears and refills these lists
        // and never replaces them.
        reportArrayList = new ArrayList<>();
        reportLoadingList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_report_list, null);
        getActivity().setTitle(mContext.getString(R.string.reports));
        // The filter has to be restored before registerLiveList and before onResume calls
        // loadReportDataFromDatabase, because both of them read selection.
        selection = Preferences.getFilterReport(mContext, Preferences.getCurrentUser(mContext));
        // Trips are allowed when any settings module of the selected organization has the key
        // "trips". When the module list is null, the trip button stays hidden.
        List<SettingsModule> settings_module = declareeRepo.getSettingsModuleRepo().getSettingModules(Preferences.getSelectedOrganization(mContext));
        if (settings_module != null) {
            for (SettingsModule module : settings_module) {
                if (module.getKey().equals("trips")) {
                    isTripAllowed = true;
                    break;
                }
            }
        }
        initializeComponents(view);
        if (!isTripAllowed) {
            ll_trip.setVisibility(View.GONE);
        }
        try {
            Crashlytics.log(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.setupBackgroundColor(recycler_reportList);
        Utils.setupBackgroundColor(noContentView);
        // Registered last so that the adapter and the empty view already exist when the first
        // emission arrives.
        registerLiveList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the recycled view pool makes the rows rebind from scratch when the fragment
        // comes back, rather than reusing holders bound while it was paused.
        if (reportListRVAdapter != null) {
            recycler_reportList.getRecycledViewPool().clear();
            reportListRVAdapter.notifyDataSetChanged();
        }
        // The API client is fetched again on every resume.
        declareeApi = CustomerHttpClientCall.getApi(mContext);
        // Posted to the refresh layout so that it runs after the view is attached, when
        // setRefreshing can take effect. The shared MainActivity counter decides which sync runs.
        // When it is 1, the full chain runs with updateReportCall = 0. When it is 2,
        // updateReportCall starts at 1, so after new reports and updated reports the chain goes
        // straight to getReports(1). Any other value starts no sync.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isOnline(mContext)) {
                    if (MainActivity.reportServiceCallCount == 1) {
                        swipeRefreshLayout.setRefreshing(true);
                        updateReportCall = 0;
                        new PostNewReports(mContext, ReportListFragment.this).execute();
                        Log.e(TAG, "onresume: Call post new report count == 1");

                    } else if (MainActivity.reportServiceCallCount == 2) {
                        swipeRefreshLayout.setRefreshing(true);
                        updateReportCall = 1;
                        Log.e(TAG, "onresume: Call post new report count == 2");
                        new PostNewReports(mContext, ReportListFragment.this).execute();
                    }
                }
            }
        });
        //to show the data when fragment is resume
        loadReportDataFromDatabase();
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isOnline(mContext)) {
            pageCount = 1;
            noContentView.setVisibility(View.GONE);
            pull_to_refresh = true;
            updateReportCall = 0;
            Log.e(TAG, "onRefresh: Call post new report");
            new PostNewReports(mContext, this).execute();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showToastMsgShort(mContext, getResources().getString(R.string.network_activity_no_connectivity));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The trip field is set before the dialog opens because showAddReportDialog passes it to
        // EditReportActivity. The int argument picks the default name the dialog shows: 0 for a
        // report, 1 for a trip.
        switch (v.getId()) {
            case R.id.fab_add_report:
                trip = false;
                showAddReportDialog(0);
                break;
            case R.id.fab_trip:
                trip = true;
                showAddReportDialog(1);
                break;
        }
    }

    //This is callback method called from Dialog after adding the report name.
    @Override
    public void onReportNameEntered(long local_id) {
        loadReportDataFromDatabase();
        onRefresh();
    }

    // Initializing all component of fragment for UI.
    private void initializeComponents(View view) {
        // Views are looked up from the inflated layout passed in, because getView is not yet set
        // while onCreateView runs.
        noContentView = (RelativeLayout) view.findViewById(R.id.no_content_view);
        recycler_reportList = (RecyclerView) view.findViewById(R.id.recycler_reportList);
        initilizeRecyclerView();

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        declareeApi = CustomerHttpClientCall.getApi(mContext);
        fab_layout = view.findViewById(R.id.fab_layout);
        fab_add_report = (CustomFabButtons) view.findViewById(R.id.fab_add_report);
        fab_trip = (CustomFabButtons) view.findViewById(R.id.fab_trip);
        tv_add_report = (TextView) view.findViewById(R.id.tv_add_report);
        tv_trip = (TextView) view.findViewById(R.id.tv_trip);
        ll_trip = (LinearLayout) view.findViewById(R.id.ll_trip);
        fab_add_report.setOnClickListener(this);
        fab_trip.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        floatingActionMenu = view.findViewById(R.id.menu_report_fab);

        // Must run after the fab views are found, because it adds them as child buttons of the
        // menu.
        addFloatingMenuButtons();
        fab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                closeFloatingMenu();
            }
        });
        // With trips allowed, a tap on the main button opens the menu to choose report or trip.
        // Without trips there is only one action, so the tap goes straight to the add-report
        // button.
        floatingActionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTripAllowed)
                    floatingActionMenu.toggleButton();
                else
                    fab_add_report.callOnClick();
            }
        });
    }

    /**
     * This method initialize recycler view for to set adapter into recycler view.
     */
    private void initilizeRecyclerView() {
        // The adapter is bound to reportLoadingList, not reportArrayList, so only the revealed
        // rows are shown. Clicks come back to onItemClick with a position in that same list.
        reportListRVAdapter = new ReportListRVAdapter(mContext, reportLoadingList, this);
        recycler_reportList.getRecycledViewPool().clear();
        recycler_reportList.setAdapter(reportListRVAdapter);
        linearLayoutManager = new LinearLayoutManagerNew(mContext, LinearLayoutManagerNew.VERTICAL, false);
        recycler_reportList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recycler_reportList.addItemDecoration(decoration);

        //add on scroll to recycler view to hide floating menu button & for pagination
        recycler_reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //for showing and hiding floating button on scrolling
                if (dy > 0) {
                    if (fab_layout.isShown()) {
                        ScaleAnimation shrink = new ScaleAnimation(1f, 0f,
                                1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        shrink.setDuration(200);
                        fab_layout.startAnimation(shrink);
                        fab_layout.setVisibility(View.GONE);

                    }
                } else {
                    if (!fab_layout.isShown()) {
                        fab_layout.setVisibility(View.VISIBLE);
                        // Start the animation
                        ScaleAnimation grow = new ScaleAnimation(0f, 1f,
                                0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        grow.setDuration(200);
                        fab_layout.startAnimation(grow);

                    }
                }
                // for enable pagination on scroll
                int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition >= reportLoadingList.size() - 4 && reportLoadingList.size() < reportArrayList.size()) {
                    //call recycler view data set
                    addReportsInList();
                } else if (reportArrayList.size() > 22) {
                    if (lastVisibleItemPosition >= reportArrayList.size() - 4 && !loadingMore && NetworkUtils.isOnline(mContext)) {
                        Log.d(TAG, "onScrolled: " + lastVisibleItemPosition);
                        EventBus.getDefault().post(new ProgressEvent(View.VISIBLE));
                        pageCount++;
                        getReports(pageCount);
                        return;
                    }
                }
            }
        });
    }

    //add more list in reportListDisplay list
    private void addReportsInList() {
        //local variable
        int currentCount = reportLoadingList.size();
        int queryListCount = reportArrayList.size();
        int currentLimit = currentCount + 25;
        if (queryListCount >= currentLimit)
            reportLoadingList.addAll(reportArrayList.subList(currentCount, currentLimit));
        else
            reportLoadingList.addAll(reportArrayList.subList(currentCount, queryListCount));
        recycler_reportList.getRecycledViewPool().clear();
        // Clearing the pool before the insert notice makes every reused holder bind again with the
        // new data.
        reportListRVAdapter.notifyItemInserted(currentCount);
    }


    // Creating the buttons at bottom right for the looping of screen.
    public void addFloatingMenuButtons() {
        // check organization is deleted or not
        Organization organization = Helper.getOrganization(Preferences.getSelectedOrganization(mContext), false);
        if (organization == null)
            organization = Helper.getOrganization(Preferences.getSelectedOrganization(mContext), true);
        if (organization == null) {
            floatingActionMenu.setVisibility(View.GONE);
        } else if (organization.isExpired() || organization.isDisabled()) {
            floatingActionMenu.setVisibility(View.GONE);
        } else {
            floatingActionMenu.setVisibility(View.VISIBLE);
            floatingActionMenu.removeAllMenuButtons();
            floatingActionMenu.addChildFabButton(fab_add_report, tv_add_report, this);
            if (isTripAllowed)
                floatingActionMenu.addChildFabButton(fab_trip, tv_trip, this);
        }
    }

    /**
     * Does nothing once the fragment is detached. When building or showing the dialog throws, the
     * same message is shown as a toast.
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
            } catch (Exception f) {
                f.printStackTrace();
            }
        }
    }

    //close fab layout
    private void closeFloatingMenu() {
        if (floatingActionMenu.isOpen())
            floatingActionMenu.toggleButton();
    }

    //showing report dialog for create new report button when customer disabled advance
    private void showAddReportDialog(int type) {
        // Nothing happens without settings, because both the creation route and the default name
        // depend on them.
        Settings settings = Helper.getSettings(mContext);
        if (settings == null)
            return;
        List parent_fields = new ArrayList<>();
        DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
        // A full edit screen (Mode 3, result code 1001) is opened when settings require one tag
        // per report or when the organization has at least one parent custom field for entity type
        // 2. Otherwise a name dialog is enough.
        parent_fields = declareeRepo.getCustomFieldRepo().getParentFields(Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_REPORT_KIND);
        if (settings.isOne_tag_per_report() || parent_fields.size() >= 1) {
            Crashlytics.log("Report creation");
            Intent intent = new Intent(mContext, EditReportActivity.class);
            intent.putExtra("Mode", Constants.CREATE_MODE);
            intent.putExtra("trip", trip);
            closeFloatingMenu();
            startActivityForResult(intent, 1001);
        } else {
            // DialogFragment.show() will take care of adding the fragment
            // in a transaction.  We also want to remove any currently showing
            // dialog, so make our own transaction and take care of that here.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            NewReportDialog newReportDialog;
            if (settings.isSmart_report_enabled()) {
                Crashlytics.log("Smart Dialog Report");
                newReportDialog = NewReportDialog.newInstance(getString(R.string.smart_report), mContext, type);
            } else {
                Calendar ca = Calendar.getInstance();
                ca.setTimeInMillis(System.currentTimeMillis());
                // Full month name from getMonthName. A default name is built, for example the
                // expenses string followed by the month, unless settings have a default name, in
                // which case the auto-name string is shown.
                String monthName = getMonthName(ca, false);
                if (type == 0) {
                    String defaultName = settings.getReport_default_name() != null ? getString(R.string.auto_name) : mContext.getString(R.string.expenses) + " " + monthName;
                    Crashlytics.log("Dialog Report");
                    newReportDialog = NewReportDialog.newInstance(defaultName, mContext, 0);
                } else {
                    String defaultName = settings.getTrip_default_name() != null ? getString(R.string.auto_name) : getString(R.string.trip) + " " + monthName;
                    Crashlytics.log("Dialog Trip");
                    newReportDialog = NewReportDialog.newInstance(defaultName, mContext, 1);
                }
            }
            closeFloatingMenu();
            // The target fragment is how the dialog calls back into onReportNameEntered on this
            // fragment.
            newReportDialog.setTargetFragment(ReportListFragment.this, 1);
            newReportDialog.show(getFragmentManager().beginTransaction(), "dialog");
        }
    }

    //delete report
    private void deleteReport(long serverReportId) {
        DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
        long local_id = declareeRepo.getReportRepo().getLocalReportId(serverReportId);
        declareeRepo.getReportRepo().deleteReportByLocal(local_id, Preferences.getSelectedOrganization(mContext));
    }

    //post report to server
    private void postReportToServer(WebReportBean webReport) {

        //server call is made here with post report to server
        Call<ReportResponse> postReportCall = declareeApi.addReport(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), webReport);
        postReportCall.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                //Response
                String errB = "";
                if (response.code() != 200 && response.code() != 204 && response.code() != 201) {
                    try {
                        errB = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (response.code() == 200) {
                    long local_id = 0;
                    Report webResponse = response.body().getReports();
                    // The hash matches the server copy to the local row. A result of 0 means no
                    // local row was found, and only then is the server id used as a second way to
                    // look it up, inside the loop below.
                    local_id = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(webResponse.getHash());
                    if (local_id > 0) {
                        DeclareeRepo.getInstance().getReportRepo().updateReport(webResponse, 2, 101);
                    }
                    if (webResponse.getField_values() != null) {
                        // Insert Values of custom Field for each report
                        for (CustomFieldValue fieldValue : webResponse.getField_values()) {
                            if (local_id == 0)
                                local_id = DeclareeRepo.getInstance().getReportRepo().getLocalReportId(webResponse.getId());
                            // Check if values exits then update it.
                            webResponse.setLocal_id(local_id);
                            // Each custom field value is matched by the pair (local report id,
                            // field id). A new value is inserted with the user and both report
                            // ids. An existing one keeps its local id and has only its option,
                            // value and server id updated, so no duplicate rows appear.
                            CustomFieldValue value = declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(local_id, fieldValue.getField_id());
                            if (value == null) {
                                if (webResponse != null) {
                                    fieldValue.setReportIdLocal(webResponse.getLocal_id());
                                    fieldValue.setReportIdServer(webResponse.getId());
                                }
                                fieldValue.setUserId(Preferences.getCurrentUser(mContext));
                                DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate(fieldValue, Constants.REPORT);
                            } else {
                                fieldValue.setLocalId(value.getLocalId());
                                declareeRepo.getCustomFieldValueRepo().updateValueByLocalId(
                                        fieldValue.getOptionId(), fieldValue.getValue(), fieldValue.getId(),
                                        fieldValue.getLocalId());
                            }
                        }
                    }
                    // The event is logged and the list reloaded only when a local row was found,
                    // so the new server state shows up through the live list.
                    if (local_id > 0) {
                        Answers.getInstance().logCustom(new CustomEvent("Created Report"));
                        loadReportDataFromDatabase();
                    }
                } else {
                    // Report creation failed due to some error in spring api
                    try {
                        Crashlytics.log(6, String.valueOf(response.code()), errB);
                        // The failing payload is sent to the server error log with the report id
                        // before the dialog is shown, so the request that failed can be seen
                        // alongside the error.
                        PostErrorLog.postErrorLogToServer(mContext, errB, response.code(), "report", webReport.getReport().getId(), Constants.convertObjectToJsonString(webReport));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handleReportSyncError(response.code(), webReport, "Report List Fragment Post report to server->" + errB);
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                Crashlytics.log(6, Constants.ERROR_FAILURE, t.getMessage());
                Crashlytics.logException(t);
            }
        });
    }

    //get reports from server
    private void getReports(final int page) {
        loadingMore = true;
        swipeRefreshLayout.setRefreshing(true);
        if (selection == toApprove) {
            Call<ReportList> getReports = declareeApi.getReportsFilterApprove(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), page, selection);
            getReports.enqueue(new Callback<ReportList>() {
                @Override
                public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getReports() != null) {
                            responseReport(page, response.body().getReports());
                        }
                    } else {
                        if (response.code() == 401) {
                            errorResponse401();
                        } else
                            errorResponse();
                    }
                }

                @Override
                public void onFailure(Call<ReportList> call, Throwable t) {
                    failureResponse(t);
                }
            });
        } else if (selection == allExceptClosed) {
            Call<ReportList> getReports = declareeApi.getReportsFilterAllExcept(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext), page, selection);
            getReports.enqueue(new Callback<ReportList>() {
                @Override
                public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getReports() != null) {
                            responseReport(page, response.body().getReports());
                        }
                    } else {
                        if (response.code() == 401) {
                            errorResponse401();
                        } else
                            errorResponse();
                    }
                }

                @Override
                public void onFailure(Call<ReportList> call, Throwable t) {
                    failureResponse(t);
                }
            });
        } else if (selection == open || selection == submitted || selection == approved || selection == rejected) {
            long userId = Preferences.getCurrentUser(mContext);
            long organizationId = Preferences.getSelectedOrganization(mContext);
            String queryURLParameters = "";
            if (selection == open) {
                // Each state filter is a percent-encoded query parameter that changes only in the
                // status constant inserted in the middle. It is already encoded, which is why this
                // route uses the encoded API client and passes the full relative path.
                queryURLParameters = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusOpen + "%5D%7D%7D";
            } else if (selection == submitted) {
                queryURLParameters = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusSubmitted + "%5D%7D%7D";
            } else if (selection == approved) {
                queryURLParameters = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusFinalApproved + "%5D%7D%7D";
            } else if (selection == rejected) {
                queryURLParameters = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusRejected + "%5D%7D%7D";
            }

            // Page size is fixed at 25, newest creation date first. This matches the 25-row steps
            // in addReportsInList and the ceil(size / 25) page count.
            String _url = "api/v4/organizations/" + organizationId + "/users/" + userId + "/reports?page=" + page + "&limit=25&sort=r.creationDate&dir=desc&" + queryURLParameters + "&_locale=en/";
            Call<ReportList> getReports = CustomerHttpClientCall.getEncodedApi(mContext).getReportsFilterOpen(Preferences.getUserAuthorization(mContext), _url);
            getReports.enqueue(new Callback<ReportList>() {
                @Override
                public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getReports() != null) {
                            responseReport(page, response.body().getReports());
                        }
                    } else {
                        if (response.code() == 401) {
                            errorResponse401();
                        } else
                            errorResponse();
                    }
                }

                @Override
                public void onFailure(Call<ReportList> call, Throwable t) {
                    failureResponse(t);
                }
            });

        } else {
            Call<ReportList> getReports = declareeApi.getReports(Preferences.getUserAuthorization
                    (mContext), Preferences.getSelectedOrganization(mContext),
                    Preferences.getCurrentUser
                            (mContext), page);
            getReports.enqueue(new Callback<ReportList>() {
                @Override
                public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                    if (response.code() == 200) {
                        // Same rule as responseReport, written inline. A later page that is not
                        // part of a refresh is added to the database. Page 1, or any refresh, goes
                        // through RefreshAsync, which also drops reports the server no longer
                        // returns. Unlike responseReport, an empty later page also stops the
                        // spinner here.
                        if (!pull_to_refresh && page != 1) {
                            synStatus = 1;
                            ArrayList<Report> reportResponse = response.body().getReports();
                            if (reportResponse != null && reportResponse.size() > 0) {
                                InsertReportDataAsync insertReportDataAsync = new InsertReportDataAsync();
                                insertReportDataAsync.execute(reportResponse);
                            } else {
                                EventBus.getDefault().post(new ProgressEvent(View.GONE));
                                swipeRefreshLayout.setRefreshing(false);

                            }
                        } else {
                            if (response.body() != null) {
                                RefreshAsync refreshAsync = new RefreshAsync();
                                refreshAsync.execute(response.body().getReports());
                            }
                        }
                    } else if (response.code() == 401) {
                        try {
                            IntentUtil.showWrongLoginDialog(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (!isAdded())
                            return;
                        Snackbar.make(fab_add_report, mContext.getString(R.string.Error_during_sync), Snackbar.LENGTH_SHORT).show();
                        loadingMore = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<ReportList> call, Throwable t) {
                    if (!isAdded())
                        return;
                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                    loadingMore = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Shared by the three filtered routes. When the fragment is detached it returns without
     * touching the views. Otherwise it shows the proxy or network error and releases the paging
     * guard and the spinner.
     */
    private void failureResponse(Throwable t) {
        if (!isAdded())
            return;
        Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    private void errorResponse() {
        if (!isAdded())
            return;
        Snackbar.make(fab_add_report, mContext.getString(R.string.Error_during_sync), Snackbar.LENGTH_SHORT).show();
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 401 means the stored login is rejected, so the wrong-login dialog replaces the generic sync
     * error.
     */
    private void errorResponse401() {
        try {
            swipeRefreshLayout.setRefreshing(false);
            IntentUtil.showWrongLoginDialog(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: page 3 with 20 reports is written to the database, and page 1 goes to RefreshAsync.
     * An empty later page only hides the progress indicator, which leaves pageCount one step
     * ahead.
     */
    private void responseReport(int page, ArrayList<Report> reportResponse) {
        if (!pull_to_refresh && page != 1) {
            synStatus = 1;
            if (reportResponse != null && reportResponse.size() > 0) {
                InsertReportDataAsync insertReportDataAsync = new InsertReportDataAsync();
                insertReportDataAsync.execute(reportResponse);
            } else {
                EventBus.getDefault().post(new ProgressEvent(View.GONE));

            }
        } else {
            if (reportResponse != null) {
                RefreshAsync refreshAsync = new RefreshAsync();
                refreshAsync.execute(reportResponse);
            }
        }
    }

    /* This internal class is to save report data in background thread. */
    public class InsertReportDataAsync extends AsyncTask<ArrayList<Report>, Void, Void> {

        @Override
        protected Void doInBackground(ArrayList<Report>... params) {
            for (int i = 0; i < params[0].size(); i++) {
                Report report = params[0].get(i);
                report.setPush_flag(synStatus);
                declareeRepo.getReportRepo().insertOrUpdate(report, 1, 101);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            swipeRefreshLayout.setRefreshing(false);
            // Incremented on every completed insert. onResume compares this shared counter with 1
            // and 2 to choose which sync to start.
            MainActivity.reportServiceCallCount++;
            //to refresh data base
            loadReportDataFromDatabase();
        }
    }

    /**
     * Reconciles page 1 with the list on screen. Ids shown now but missing from the response are
     * deleted locally. For example, shown ids 10, 11 and 12 with a response of 10 and 12 delete
     * report 11. The response then goes to InsertReportDataAsync after the refresh flags and the
     * page cursor are reset.
     */
    public class RefreshAsync extends AsyncTask<ArrayList<Report>, Void, ArrayList<Report>> {
        @Override
        protected ArrayList<Report> doInBackground(ArrayList<Report>... params) {
            if (reportArrayList != null) {
                ArrayList<Long> shownIdList = new ArrayList<>();
                ArrayList<Long> serverIdList = new ArrayList<>();

                //for removing those data which is in database but not in list
                for (int i = 0; i < reportArrayList.size(); i++) {
                    shownIdList.add(reportArrayList.get(i).getId());
                }
                for (int i = 0; i < params[0].size(); i++) {
                    serverIdList.add(params[0].get(i).getId());
                }

                // removeAll leaves only the ids that appear on screen but not in the server
                // response, which are the reports to delete.
                shownIdList.removeAll(serverIdList);
                for (int i = 0; i < shownIdList.size(); i++) {
                    deleteReport(shownIdList.get(i));
                }
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(ArrayList<Report> reports) {
            super.onPostExecute(reports);
            pull_to_refresh = false;
            pageCount = 1;
            synStatus = 1;
            try {
                // The insert is chained here, not in doInBackground, because an AsyncTask must be
                // started from the main thread.
                InsertReportDataAsync insertReportDataAsync = new InsertReportDataAsync();
                insertReportDataAsync.execute(reports);
            } catch (Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPositiveButtonClick(MessageDialog messageDialog) {
        switch (messageDialog.getActionId()) {
            case REPORT_ERROR_404:
                declareeRepo.getReportRepo().deleteReportByServer(errorReport.getReport().getHash(), Preferences.getSelectedOrganization(mContext));
                break;
            case EXPENSE_ERROR_404:
                declareeRepo.getExpenseRepo().markExpenseAsDeleted(errorExpense.getExpense().getId(), Preferences.getSelectedOrganization(mContext));
                break;
        }
    }

    @Override
    public void onNegativeButtonClick(MessageDialog messageDialog) {
        switch (messageDialog.getActionId()) {
            case REPORT_ERROR_404:
                declareeRepo.getReportRepo().resetReport(0, false, errorReport.getReport().getId());
                WebReport report = errorReport.getReport();
                report.setId(0L);
                WebReportBean webReport = new WebReportBean();
                webReport.setReport(report);
                if (NetworkUtils.isOnline(mContext))
                    postReportToServer(webReport);
                break;
            case EXPENSE_ERROR_404:
                declareeRepo.getExpenseRepo().updateErrorExpenses(errorExpense.getExpense().getId(), 0, false);
                PostExpense expense = errorExpense.getExpense();
                expense.setId(0L);
                if (NetworkUtils.isOnline(mContext))
                    postExpenseToServer(expense);
                break;
        }
    }

    @Override
    public void handleExpenseSyncError(int responseCode, PostExpenseList postExpenseList, String errString) {
        swipeRefreshLayout.setRefreshing(false);
        switch (responseCode) {
            case 400:
                try {
                    boolean isReportError = false;
                    try {
                        // Each check has its own try so that a parse failure in one leaves its
                        // flag false without stopping the dialog.
                        isReportError = ExpenseFragmentList.findingError(errString).contains(mContext.getString(R.string.report));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isCustomFieldError = false;
                    try {
                        String errorMessage = ExpenseFragmentList.findingError(errString);
                        isCustomFieldError = errorMessage.contains("Custom Field") || errorMessage.contains("Custom Value") || errorMessage.contains("Custom Option");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String title = getResources().getString(R.string.Error_during_sync);
                    String message = mContext.getString(R.string.EXPENSE_ERROR_400, postExpenseList.getExpense().getDescription(), ExpenseFragmentList.findingError(errString));
                    String bodyErrObject = Constants.convertObjectToJsonString(postExpenseList);
                    String bodyResErrStr = "\n\n\n---ErrorBody---" + errString;
                    showExpenseReportSyncErrorDialog(title, message, bodyErrObject, bodyResErrStr, isReportError, isCustomFieldError, postExpenseList);
                    errorExpense = postExpenseList;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 401:
                try {
                    IntentUtil.showWrongLoginDialog(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 403:
                errorExpense = postExpenseList;
                try {
                    showError403Dialog(mContext, mContext.getString(R.string.UPLOAD_BILL_ERROR_403, errorExpense.getExpense().getDescription()), 1, Constants.convertObjectToJsonString(postExpenseList) + " \n\n\n---ErrorBody---" + errString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 404:
                errorExpense = postExpenseList;
                try {
                    showError404Dialog(mContext.getString(R.string.EXPENSE_ERROR_404, errorExpense.getExpense().getDescription()), EXPENSE_ERROR_404);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 500:
                try {
                    Helper.showErrorDialog500(getActivity(), getString(R.string.internal_server_error) + " " + getString(R.string.report));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void handleReportSyncError(int responseCode, WebReportBean webReport, String err) {
        swipeRefreshLayout.setRefreshing(false);
        switch (responseCode) {
            case 400:
                try {
                    Utils.showError400Report(userEmail, mContext,
                            mContext.getResources().getString(R.string.REPORT_ERROR_400_NEW,
                                    webReport.getReport().getName(), getResources()
                                            .getString(R.string.Error_during_sync)),
                            Constants.convertObjectToJsonString(webReport),
                            "\n\n\n ---ErrorBody---" + err);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 401:
                try {
                    // Falls back through three contexts, and then once more to Utils.context when
                    // the dialog throws, so the login prompt can still appear after the fragment
                    // has lost its activity.
                    if (mContext != null) {
                        IntentUtil.showWrongLoginDialog(mContext);
                    } else if (Utils.context != null) {
                        IntentUtil.showWrongLoginDialog(Utils.context);
                    } else if (getActivity() != null && getActivity().getApplicationContext() != null) {
                        IntentUtil.showWrongLoginDialog(getActivity().getApplicationContext());
                    }
                } catch (Exception e) {
                    try {
                        IntentUtil.showWrongLoginDialog(Utils.context);
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                    e.printStackTrace();
                }

                break;
            case 403:
                errorReport = webReport;
                try {
                    // Uses the report's name, or the trip's name when there is no report, and the
                    // literal "report" when neither is set.
                    String reportName = "report";
                    if (errorReport.getReport() != null)
                        reportName = errorReport.getReport().getName();
                    else if (errorReport.getTrip() != null)
                        reportName = errorReport.getTrip().getName();

                    showError403Dialog(mContext, mContext.getString(R.string.REPORT_ERROR_403, reportName), 2, Constants.convertObjectToJsonString(webReport) + " \n\n\n---ErrorBody---" + err);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 404:
                errorReport = webReport;
                showError404Dialog(mContext.getString(R.string.REPORT_ERROR_404, errorReport.getReport().getName()), REPORT_ERROR_404);
                break;
            case 500:
                Helper.showErrorDialog500(getActivity(), getString(R.string.internal_server_error) + " " + getString(R.string.report));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //its methode for loading data from local database to list
    public void loadReportDataFromDatabase() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                switch (selection) {
                    case toApprove:
                        declareeRepo.getReportRepo().getAllReportLiveData(Preferences.getSelectedOrganization(mContext), Constants.reportToApprove, Preferences.getCurrentUser(mContext));
                        break;
                    case submitted:
                        declareeRepo.getReportRepo().getAllReportLiveData(Preferences.getSelectedOrganization(mContext), submitted, Preferences.getCurrentUser(mContext));
                        break;
                    case approved:
                        declareeRepo.getReportRepo().getAllReportLiveData(Preferences.getSelectedOrganization(mContext), approved, Preferences.getCurrentUser(mContext));
                        break;
                    case rejected:
                        declareeRepo.getReportRepo().getAllReportLiveData(Preferences.getSelectedOrganization(mContext), rejected, Preferences.getCurrentUser(mContext));
                        break;
                    case open:
                        declareeRepo.getReportRepo().getAllReportLiveData(Preferences.getSelectedOrganization(mContext), open, Preferences.getCurrentUser(mContext));
                        break;
                    case allExceptClosed:
                        declareeRepo.getReportRepo().getAllReportLiveData(Preferences.getSelectedOrganization(mContext), allExceptClosed, Preferences.getCurrentUser(mContext));
                        break;
                    default:
                        declareeRepo.getReportRepo()
                                .getAllReportLiveData(Preferences.getSelectedOrganization(mContext),
                                        0, Preferences.getCurrentUser(mContext));
                        break;
                }
            }
        });
        thread.start();
    }

    //this is for setting selection of menu items
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem toapprove = menu.findItem(R.id.toapprove);
        MenuItem myreport = menu.findItem(R.id.myreport);
        MenuItem open = menu.findItem(R.id.open);
        MenuItem submitted = menu.findItem(R.id.submitted);
        MenuItem approved = menu.findItem(R.id.approved);
        MenuItem rejected = menu.findItem(R.id.rejected);
        MenuItem all = menu.findItem(R.id.allexceptclosed);
        // changeMenuText writes to this field, so onOptionsItemSelected depends on the menu having
        // been prepared at least once.
        itemTextFilter = menu.findItem(R.id.text_filter);
        itemTextFilter.setEnabled(false);
        if (MainActivity.inappapproval) {
            toapprove.setVisible(true);
        } else {
            selection = myReports;
            toapprove.setVisible(false);
        }
        myreport.setVisible(true);
        open.setVisible(true);
        submitted.setVisible(true);
        approved.setVisible(true);
        rejected.setVisible(true);
        all.setVisible(true);
        changeMenuText(selection);
        initFilter(selection, menu);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows the filter name on the label item. Unknown keys show the my-reports title, which
     * matches the query code 0 that loadReportDataFromDatabase uses for them.
     */
    private void changeMenuText(int key) {
        switch (key) {
            case myReports:
                itemTextFilter.setTitle(R.string.my_report);
                break;
            case toApprove:
                itemTextFilter.setTitle(R.string.to_approve);
                break;
            case submitted:
                itemTextFilter.setTitle(R.string.submitted);
                break;
            case approved:
                itemTextFilter.setTitle(R.string.approved);
                break;
            case rejected:
                itemTextFilter.setTitle(R.string.rejected);
                break;
            case open:
                itemTextFilter.setTitle(R.string.open);
                break;
            case allExceptClosed:
                itemTextFilter.setTitle(R.string.all_except_closed);
                break;
            default:
                itemTextFilter.setTitle(R.string.my_report);
                break;
        }
    }

    /**
     * Checks the menu item for the restored filter so that the checked state matches selection
     * after the menu is rebuilt. Unknown keys leave every item unchecked.
     */
    void initFilter(int key, Menu menu) {
        switch (key) {
            case (myReports): {
                MenuItem menuItem = menu.findItem(R.id.myreport);
                if (menuItem != null)
                    menuItem.setChecked(true);
                break;
            }
            case (toApprove): {
                MenuItem menuItem = menu.findItem(R.id.toapprove);
                if (menuItem != null)
                    menuItem.setChecked(true);
                break;
            }
            case (submitted): {
                MenuItem menuItem = menu.findItem(R.id.submitted);
                if (menuItem != null)
                    menuItem.setChecked(true);
                break;
            }
            case (approved): {
                MenuItem menuItem = menu.findItem(R.id.approved);
                if (menuItem != null)
                    menuItem.setChecked(true);
                break;
            }
            case (rejected): {
                MenuItem menuItem = menu.findItem(R.id.rejected);
                if (menuItem != null)
                    menuItem.setChecked(true);
                break;
            }
            case (open): {
                MenuItem menuItem = menu.findItem(R.id.open);
                if (menuItem != null)
                    menuItem.setChecked(true);
                break;
            }
            case (allExceptClosed): {
                MenuItem menuItem = menu.findItem(R.id.allexceptclosed);
                if (menuItem != null)
                    menuItem.setChecked(true);
                break;
            }
            default:
                break;
        }
    }

    public void registerLiveList() {
        // The lifecycle owner is the fragment's view, so emissions arrive while the view is
        // started and the observer goes away with the view. Each emission is handled in the thread
        // pool so that separate reloads do not queue up behind each other.
        declareeRepo.getReportRepo().getReportLiveList().observe(getViewLifecycleOwner(), new Observer<ArrayList<Report>>() {
            @Override
            public void onChanged(ArrayList<Report> reports) {
                new SetUpdataInList().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, reports);
            }
        });
    }

    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {
        Utils.showToastMsgShort(mContext, R.string.sync_compl);
    }

    /**
     * Copies one database emission into both lists and refreshes the view. Both lists receive
     * every report, so right after an emission the adapter shows everything that was loaded. The
     * clear and the copy both happen in onPostExecute, on the main thread.
     */
    class SetUpdataInList extends AsyncTask<ArrayList<Report>, Void, Void> {
        private ArrayList<Report> reportList;

        @Override
        protected Void doInBackground(ArrayList<Report>... arrayLists) {
            reportList = arrayLists[0];
            if (reportList != null) {
                // Turns the row count into whole server pages of 25. For example, 51 reports give
                // ceil(2.04) = 3, so the scroll listener's next fetch asks for page 4.
                pageCount = (int) Math.ceil(reportList.size() / 25.0);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (reportArrayList.size() > 0) {
                reportArrayList.clear();
            }
            if (reportLoadingList.size() > 0) {
                reportLoadingList.clear();
            }
            reportArrayList.addAll(reportList);
            reportLoadingList.addAll(reportList);
            recycler_reportList.getRecycledViewPool().clear();
            reportListRVAdapter.notifyDataSetChanged();
            try {
                loadingMore = false;
                // An empty result swaps the list for the no-content view, and any rows show the
                // list again. The progress event is always posted so that a next-page spinner
                // started by the scroll listener is hidden too.
                if (reportArrayList.size() > 0) {
                    recycler_reportList.setVisibility(View.VISIBLE);
                    noContentView.setVisibility(View.GONE);
                } else {
                    recycler_reportList.setVisibility(View.GONE);
                    noContentView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new ProgressEvent(View.GONE));
        }
    }

    /**
     * Delete and Upload dialog whose action id sends the answer to onPositiveButtonClick or
     * onNegativeButtonClick. It is committed with state loss allowed, so it can be added even
     * after the activity has saved its state.
     */
    private void showError404Dialog(String message, int actionId) {
        MessageDialog dialog = new MessageDialog.Builder()
                .setActionID(actionId).setTitle(mContext.getString(R.string.Error_during_sync))
                .setMessage(message).setPositiveButton(mContext.getString(R.string.delete))
                .setNegativeButton(mContext.getString(R.string.upload)).build();
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(dialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the forbidden message with OK and a support option, whose ticket carries the failing
     * payload and the error body. Whether or not the dialog was shown, the server copy is then
     * fetched again so that the local row matches what the server allows. Flag 1 means an expense
     * and re-reads errorExpense; any other flag re-reads errorReport. This happens only when the
     * item already has a server id above 0 and the device is online.
     */
    private void showError403Dialog(Context mContext, String message, int flag, final String extraMessage) {
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.Error_during_sync));
            builder.setMessage(message);
            builder.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseZendeskFeedbackConfiguration feedbackConfiguration = new BaseZendeskFeedbackConfiguration() {
                        @Override
                        public String getAdditionalInfo() {
                            return Utils.getErrorMessage(403, userEmail, extraMessage);
                        }

                        @Override
                        public String getRequestSubject() {
                            return "App Ticket";
                        }
                    };
                    try {
                        ContactZendeskActivity.startActivity(getActivity(), feedbackConfiguration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.show();
        }

        switch (flag) {
            case 1:
                if (NetworkUtils.isOnline(mContext)) {
                    if (errorExpense != null) {
                        if (errorExpense.getExpense() != null && errorExpense.getExpense().getId() > 0) {
                            getSingleExpense(errorExpense);
                        }
                    }
                }
                break;
            default:
                if (NetworkUtils.isOnline(mContext)) {
                    if (errorReport != null) {
                        if (errorReport.getReport() != null && errorReport.getReport().getId() > 0) {
                            getSingleReport(errorReport);
                        }
                    }
                }
        }
    }

    /**
     * Replaces the local expense with the server's version on 200. Other codes only log the error
     * body, and a network failure is shown and reported.
     */
    private void getSingleExpense(PostExpenseList errorExpense) {
        if (errorExpense.getExpense().getId() > 0) {
            Call<SingleExpenseResponse> sin = declareeApi.getSpecificExpense(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), errorExpense.getExpense().getId());
            sin.enqueue(new Callback<SingleExpenseResponse>() {
                @Override
                public void onResponse(Call<SingleExpenseResponse> call, Response<SingleExpenseResponse> response) {
                    if (response.code() == 200) {
                        declareeRepo.getExpenseRepo().updateExpenseWithExpenseId(response.body().getExpenses(), 1);
                    } else {
                        try {
                            Crashlytics.log(6, String.valueOf(response.code()), response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SingleExpenseResponse> call, Throwable t) {
                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                    Crashlytics.log(6, String.valueOf(Constants.ERROR_FAILURE), t.getMessage());
                    Crashlytics.logException(t);
                }
            });

        }
    }

    /**
     * Finds the local row by the server copy's hash and updates it only when one exists. It never
     * inserts, so a report with no local row is left alone.
     */
    private void getSingleReport(WebReportBean errorReport) {
        if (errorReport.getReport().getId() > 0 || errorReport.getTrip().getId() > 0) {
            Call<ReportResponse> reportCall = declareeApi.getSpecificReport(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), errorReport.getReport().getId());
            reportCall.enqueue(new Callback<ReportResponse>() {
                @Override
                public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                    if (response.code() == 200) {
                        Report webReport = response.body().getReports();
                        long local_id = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(webReport.getHash());
                        if (local_id > 0) {
                            webReport.setLocal_id(local_id);
                            DeclareeRepo.getInstance().getReportRepo().updateReport(webReport, 1, 101);
                        }
                    } else {
                        try {
                            Crashlytics.log(6, String.valueOf(response.code()), response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReportResponse> call, Throwable t) {
                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                    Crashlytics.log(6, Constants.ERROR_FAILURE, t.getMessage());
                    Crashlytics.logException(t);
                }
            });
        }
    }

    //post expense
    private void postExpenseToServer(PostExpense postExpense) {
        final PostExpenseList postExpenseList = new PostExpenseList();
        postExpenseList.setExpense(postExpense);
        Call<ExpenseResponse> syncExpense = declareeApi.updateExpense(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), postExpenseList);
        syncExpense.enqueue(new Callback<ExpenseResponse>() {
            @Override
            public void onResponse(Call<ExpenseResponse> call, Response<ExpenseResponse> response) {
                String errB = "";
                if (response.code() != 200 && response.code() != 204 && response.code() != 201) {

                    try {
                        errB = response.errorBody().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (response.code() == 200) {
                    long local_id = 0;
                    local_id = declareeRepo.getExpenseRepo().updateExpenseWithHash(response.body().getExpense().get(0), 1);
                    if (local_id > 0 && response.body().getExpense().size() > 0) {
                        LogAnswer.logExpenseAnswers(response.body().getExpense().get(0).getType(), 1);
                        DeclareeRepo.getInstance().getBillVatRepo().insertOrUpateBillVatsList(response.body().getExpense().get(0).getBill_vats(), local_id, response.body().getExpense().get(0).getOrganization_id());
                        ExpenseFragmentList.updateLocationData(response.body().getExpense().get(0), declareeRepo.getExpenseRepo().getLocalId(response.body().getExpense().get(0).getExpenseId()));
                    }
                } else {
                    try {
                        Crashlytics.log(6, String.valueOf(response.code()), errB);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.code() == 400 || response.code() == 404 || response.code() == 500) {
                        PostErrorLog.postErrorLogToServer(mContext, errB, response.code(), "expense", postExpenseList.getExpense().getId(), Constants.convertObjectToJsonString(postExpenseList));
                    }
                    try {
                        //Error handler for PostExpense
                        handleExpenseSyncError(response.code(), postExpenseList, errB);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpenseResponse> call, Throwable t) {
                Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                try {
                    PostErrorLog.postErrorLogToServer(mContext, t.getMessage(), Constants.ERROR_FAILURE_INT, "expense", postExpenseList.getExpense().getId(), Constants.convertObjectToJsonString(postExpenseList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void errorInPushNewAdvance(String errorBody, final Advances postAdvance) {
        // The raw body is parsed, then turned into a readable message. Yes deletes the local
        // advance by its local id, and No keeps it for the next sync.
        String err = DailyAdvancesFrag.findingErrorAdvance(errorBody);
        String errorMessage = DailyAdvancesFrag.getDetailedErrorAdvance(err, mContext);
        try {
            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.error_advance) + postAdvance.getDescription())
                    .setMessage(errorMessage + getString(R.string.remove_advance_msg))
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            declareeRepo.getAdvancesRepo().deleteAdvanceData(postAdvance.getLocalId());
                            dialog.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void newReportsSyncCompleted() {
        Log.d(TAG, "newReportsSyncCompleted: REPSYNC ");
        if (NetworkUtils.isOnline(mContext)) {
            updateReportCall++;
            new PostUpdatedReports(mContext, this).execute();
        }
    }

    @Override
    public void updateReportsSyncCompleted() {
        if (NetworkUtils.isOnline(mContext)) {
            if (updateReportCall <= 1) {
                //post all other resources once again
                Log.d(TAG, "updateReportsSyncCompleted: REPSYNC POst all resource" + updateReportCall);
                new PostAllResources(mContext, this).execute();
            } else {
                Log.d(TAG, "updateReportsSyncCompleted: REPSYNC get report " + updateReportCall);
                getReports(1);
            }
        }
    }

    /**
     * The rest of the chain runs in this order: resources, updated expenses, new expenses, updated
     * journeys, new journeys, updated advances, new advances. Each step starts only when online,
     * and the journey and advance steps also only when their Utils flag is false. If any step does
     * not start, the chain stops there and no final fetch happens.
     */
    @Override
    public void resourceSyncCompleted() {
        Log.d(TAG, "resourceSyncCompleted: REPSYNC ");
        if (NetworkUtils.isOnline(mContext))
            new PostUpdatedExpense(mContext, this).execute();
    }

    @Override
    public void updatedExpensesSyncCompleted() {
        Log.d(TAG, "updatedExpensesSyncCompleted: REPSYNC ");
        if (NetworkUtils.isOnline(mContext))
            new PostNewExpense(mContext, this).execute();
    }

    @Override
    public void newExpensesSyncCompleted() {
        Log.d(TAG, "newExpensesSyncCompleted: REPSYNC ");
        if (!Utils.POST_NEW_JOURNEY && NetworkUtils.isOnline(mContext)) {
            new PostUpdatedJourney(mContext, this).execute();
        }
    }

    @Override
    public void syncUpdatedJourneyCompleted() {
        Log.d(TAG, "syncUpdatedJourneyCompleted: REPSYNC ");
        if (!Utils.POST_NEW_JOURNEY && NetworkUtils.isOnline(mContext)) {
            new PostNewJourney(mContext, this).execute();

        }

    }

    @Override
    public void syncNewJourneyCompleted() {
        Log.d(TAG, "syncNewJourneyCompleted: REPSYNC PostUpdatedAdvance");
        if (!Utils.POST_NEW_ADVANCE && NetworkUtils.isOnline(mContext)) {
            new PostUpdatedAdvance(mContext, this).execute();
        }

    }

    /**
     * Builds a short reason from a journey error body. A top-level code of 403 returns
     * "Forbidden". Otherwise the children are checked in the order vehicle, arrival, departure,
     * googleId, the first one present gives its first error, and the first top-level error is
     * added after it. When the chosen child has no errors the result is null, which becomes
     * "Journey" at the end. A body that cannot be parsed keeps the starting "Journey".
     */
    private String findingErrorJourney(String errors) {
        String erorr = "Journey";//Reason for Journey error
        if (errors != null) {
            try {
                //create an object from that string
                JSONObject errorObject = new JSONObject(errors);
                if (errorObject.get("code").equals(403))
                    return "Forbidden";//below code is to navigate inside the error object for relevant message

                JSONObject jsonObject = errorObject.optJSONObject("errors");
                JSONObject jsonObjectChildren = jsonObject.optJSONObject("children");
                // Getting errors
                JSONArray jsonArray = null;
                try {
                    jsonArray = jsonObject.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObjectChildren.optJSONObject("vehicle") != null) {
                    erorr = errorFinderJourney(jsonObjectChildren.optJSONObject("vehicle"), "vehicle");
                } else if (jsonObjectChildren.optJSONObject("arrival") != null) {
                    erorr = errorFinderJourney(jsonObjectChildren.optJSONObject("arrival"), "arrival");
                } else if (jsonObjectChildren.optJSONObject("departure") != null) {
                    erorr = errorFinderJourney(jsonObjectChildren.optJSONObject("departure"), "departure");
                } else if (jsonObjectChildren.optJSONObject("googleId") != null) {
                    erorr = errorFinderJourney(jsonObjectChildren.optJSONObject("googleId"), "googleId");
                } else {
                    erorr = " error in syncing";
                }
                try {
                    // When the "errors" array was not read, jsonArray is null and this throws; the
                    // catch then keeps the reason built from the child.
                    if (jsonArray.get(0).toString() != null)
                        erorr = (erorr != null ? erorr : "Journey") + jsonArray.get(0).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (erorr == null)
            erorr = "Journey";
        return erorr;
    }

    @Override
    public void errorInJourneySync(String errorBody, final Journey postJourney) {
        String errorMessage = "";
        String err = findingErrorJourney(errorBody);
        String origin = Utils.getPlaceName(postJourney.getOrigin());
        String destination = Utils.getPlaceNameDstination(postJourney.getDestination());
        // A forbidden journey is deleted locally with its resource, and no message is shown.
        if (err.equals("Forbidden")) {
            if (postJourney.getResource() != null)
                declareeRepo.getResourceRepo().deleteResourceByServer(postJourney.getResource_id());
            declareeRepo.getJourneyRepo().deleteJourney(postJourney.getId());
            return;
        }
        // The final text names the route, for example a detailed reason followed by the quoted
        // origin and destination names. The same text is used as the support ticket's extra info.
        errorMessage = DailyJourneyFrag.getDetailedErrorJourney(err, mContext) + " \"" + origin + "\" - to - \"" + destination + "\"";
        AlertDialog.Builder builder;
        String finalErrorData = errorMessage;
        final String userEmail = Helper.getUser(mContext, false).getEmail();
        try {
            // getActivity can be null once the fragment is detached, in which case the builder
            // falls back to Utils.context.
            builder = new AlertDialog.Builder(getActivity());
            builder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            builder = new AlertDialog.Builder(Utils.context);
            builder.setPositiveButton(Utils.context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            e.printStackTrace();
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View messageView = inflater.inflate(R.layout.custom_sync_error_dlg, null);
        builder.setView(messageView);
        TextView et_msg = (TextView) messageView.findViewById(R.id.et_error_message);
        et_msg.setText(errorMessage);
        builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseZendeskFeedbackConfiguration feedbackConfiguration = new BaseZendeskFeedbackConfiguration() {
                    @Override
                    public String getAdditionalInfo() {
                        return Utils.getErrorMessage(400, userEmail, finalErrorData);
                    }

                    @Override
                    public String getRequestSubject() {
                        return "App Ticket";
                    }
                };
                try {
                    ContactZendeskActivity.startActivity(getActivity(), feedbackConfiguration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void syncUpdatedAdvanceCompleted() {
        Log.d(TAG, "syncUpdatedAdvanceCompleted: REPSYNC PostNewAdvance");
        if (!Utils.POST_NEW_ADVANCE && NetworkUtils.isOnline(mContext)) {
            new PostNewAdvance(mContext, this).execute();
        }
    }

    @Override
    public void syncNewAdvanceCompleted() {
        Log.d(TAG, "syncNewAdvanceCompleted: REPSYNC ");
        // Closes the loop back to updated reports. updateReportCall only goes up to 2 here, so the
        // second updateReportsSyncCompleted calls getReports(1) and the chain does not repeat.
        if (NetworkUtils.isOnline(mContext)) {
            if (updateReportCall <= 1) {
                updateReportCall++;
                new PostUpdatedReports(mContext, this).execute();
            }
        }
    }

    @Override
    public void startNewReportSyncAgain() {
    }

    @Override
    public void syncErrorUpdatedAdvance() {

    }

    /**
     * The DateUtils flags keep the month and drop the day and year, so the result is only the
     * month name in the device locale, abbreviated when requested.
     */
    private String getMonthName(Calendar calendarInstance, boolean abbreviateMonth) {
        //Month name from calendar instance
        int flags;
        if (abbreviateMonth)
            flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_NO_YEAR
                    | DateUtils.FORMAT_ABBREV_MONTH;
        else
            flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_NO_YEAR;
        return DateUtils.formatDateTime(getContext(), calendarInstance.getTimeInMillis(),
                flags);
    }

    @Override
    public void onItemClick(int position) {
        Report report = null;
        try {
            if (reportLoadingList.size() > position)
                report = reportLoadingList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (report == null) {
            Utils.showToastMsgShort(mContext, getString(R.string.rep_null_cont));
        } else {
            Intent intent;
            boolean isTrip = false;
            // Reports with type "trip" open the trip screen and all others open the report detail
            // screen. Both get the whole Report under the "report_id" extra.
            if (report.getType() != null && report.getType().equals("trip")) {
                intent = new Intent(getActivity(), TripViewAct.class);
                isTrip = true;
            } else
                intent = new Intent(getActivity(), ReportDetailActivity.class);

            try {
                Crashlytics.log("REPORT_ITEM_CLICK->" + report.getHash() + " isTrip -> " + isTrip);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("report_id", report);
            startActivity(intent);
        }
    }

    /**
     * Opens the 400 recovery dialog and registers this fragment for its buttons: save without
     * report, edit, contact support and save as draft.
     */
    private void showExpenseReportSyncErrorDialog(String title, String message, String bodyErrObject, String bodyErrStr, boolean isReportError, boolean isCustomFieldError, PostExpenseList errorExpense) {
        FragmentManager fm = getFragmentManager();
        ExpenseSyncDialog expenseSyncDialog = ExpenseSyncDialog.newInstance(title, message, bodyErrObject, bodyErrStr, isReportError, isCustomFieldError, errorExpense);
        expenseSyncDialog.setSyncListeners(this);
        expenseSyncDialog.show(fm, "ExpenseSyncReport");
    }

    @Override
    public void onSaveExpenseWithoutReport(PostExpenseList postExpenseList) {
        declareeRepo.getExpenseRepo().updateExpenseReportId(postExpenseList.getExpense().getHash(), 0L, 0L);
        onRefresh();
    }

    @Override
    public void onEditExpense(PostExpenseList postExpenseList) {
        Utils.editExpense(mContext, postExpenseList.getExpense().getHash(), postExpenseList.getExpense().getId());
    }

    @Override
    public void onContactSupport(String extraMessage, String errorResponse) {
        BaseZendeskFeedbackConfiguration feedbackConfiguration = new BaseZendeskFeedbackConfiguration() {
            @Override
            public String getAdditionalInfo() {
                return Utils.getErrorMessage(400, userEmail, extraMessage + " " + errorResponse);
            }

            @Override
            public String getRequestSubject() {
                return "App Ticket";
            }
        };
        try {
            ContactZendeskActivity.startActivity(getActivity(), feedbackConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveAsDraft(PostExpenseList postExpenseList, boolean isCustomFieldError) {
        int i = DeclareeRepo.getInstance().getExpenseRepo().setState(postExpenseList.getExpense().getHash(), Constants.ExpenseStatusDraft);
        if (i > 0) {
            if (isCustomFieldError) {
                //delete custom fields
                postExpenseList.getExpense().setField_values(null);
                DeclareeRepo.getInstance().getCustomFieldValueRepo().deleteValueByExpense(DeclareeRepo.getInstance().getExpenseRepo().getLocalIdByHash(postExpenseList.getExpense().getHash()));
            }
            if (NetworkUtils.isOnline(mContext))
                swipeRefreshLayout.setRefreshing(true);
            onRefresh();//refresh data & update config
            try {
                final InitializingConfigData finalCallConfig = new InitializingConfigData(mContext, this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalCallConfig.callConfig();
                    }
                }, 3000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showToastMsgShort(mContext, getString(R.string.error_draft));
        }

    }
}
