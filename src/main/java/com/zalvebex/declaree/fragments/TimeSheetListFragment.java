/*
 * Lists the selected organization's timesheets from the local database and keeps them in step with
 * the server. On resume (while MainActivity.timesheetServiceCallCount is 1) or on pull-to-refresh
 * it starts PostNewTimeSheet, and each sync-completed callback below starts the next upload task
 * while online: updated timesheets, new rows, updated rows, new entries, then updated entries. The
 * last callback fetches page 1 through getTimesheets. Server pages go through responseReport,
 * RefreshAsync and InsertReportDataAsync into the database, and a database reload then reaches the
 * list through the LiveData observer and LoadReportFromDb. Scrolling near the end either shows
 * more already-loaded reports in batches of 25 or requests the next server page.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.adapter.ReportListRVAdapter;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.EntrySyncInteface;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.interfaces.RowSyncInterface;
import com.zalvebex.declaree.interfaces.TimesheetSyncInteface;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportList;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.pojo.timesheet.GetTimesheetRespose;
import com.zalvebex.declaree.pojo.timesheet.RowResponse;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;
import com.zalvebex.declaree.sync.PostNewEntry;
import com.zalvebex.declaree.sync.PostNewRow;
import com.zalvebex.declaree.sync.PostNewTimeSheet;
import com.zalvebex.declaree.sync.PostUpdatedEntry;
import com.zalvebex.declaree.sync.PostUpdatedRow;
import com.zalvebex.declaree.sync.PostUpdatedTimeSheet;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSheetListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnRecyclerItemClickListener, View.OnClickListener, TimesheetSyncInteface, RowSyncInterface, EntrySyncInteface {
    private static final String TAG = TimeSheetListFragment.class.getSimpleName();
    /**
     * Filter codes held in selection; the same value picks the server endpoint in getTimesheets
     * and is passed to the database query in loadReportDataFromDatabase.
     */
    public static final int myReports = 1;
    public static final int toApprove = 2;
    public static final int submitted = 3;
    public static final int approved = 4;
    public static final int rejected = 5;
    public static final int open = 8;
    public static final int allExceptClosed = 10;
    public static final int systemOpenRejected = 50;

    private RecyclerView recycler_reportList;
    /**
     * reportArrayList holds every report from the last database load; reportLoadingList is the
     * list the adapter is bound to, and addReportsInList grows it from reportArrayList 25 at a
     * time.
     */
    private ArrayList<Report> reportArrayList, reportLoadingList;
    private ReportListRVAdapter reportRvListAdapter;
    private FabMenuButton fab_add_timesheet;
    private LinearLayoutManagerNew linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DeclareeApi declareeApi;
    RelativeLayout contentView;
    private ImageView no_content_iv;
    RelativeLayout noContentView;
    TextView no_content_tv_line1;
    TextView no_content_tv_line2;
    /**
     * Static, so the value is shared by all instances of this fragment; LoadReportFromDb
     * recomputes it from the loaded count, RefreshAsync resets it to 1 and the scroll listener
     * increments it before fetching.
     */
    private static int pageCount = 1;
    /**
     * Set when a server request starts and cleared by failure or after a database reload; while it
     * is true, the scroll listener sends no further page requests.
     */
    private boolean loadingMore = false;
    /**
     * Makes responseReport take the reconcile path even for a page other than 1; RefreshAsync
     * clears it again.
     */
    private boolean pull_to_refresh = false;
    /**
     * Passed as the push flag for every insert; both insert paths set it to 1 before
     * InsertReportDataAsync runs.
     */
    private int synStatus;
    private boolean filteredApplied = false;
    private Context context;
    private DeclareeRepo declareeRepo;
    /**
     * Current filter, starting at myReports; codes outside the four special branches in
     * getTimesheets use the plain getTimeSheets endpoint.
     */
    private int selection = myReports;
    private MenuItem itemTextFilter;



    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Checks the menu item that matches the filter code and sets filteredApplied to true for every
     * code except myReports; a code without a case, or an item missing from the menu, changes
     * nothing.
     */
    void initFilter(int filter, Menu menu) {
        switch (filter) {
            case myReports:
                filteredApplied = false;
                MenuItem item = menu.findItem(R.id.myreport);
                if (item != null)
                    item.setChecked(true);
                break;
            case toApprove:
                filteredApplied = true;
                MenuItem item1 = menu.findItem(R.id.toapprove);
                if (item1 != null)
                    item1.setChecked(true);

                break;
            case submitted:
                filteredApplied = true;
                MenuItem item2 = menu.findItem(R.id.submitted);
                if (item2 != null)
                    item2.setChecked(true);


                break;
            case approved:
                filteredApplied = true;
                MenuItem item3 = menu.findItem(R.id.approved);
                if (item3 != null)
                    item3.setChecked(true);


                break;
            case rejected:
                filteredApplied = true;
                MenuItem item4 = menu.findItem(R.id.rejected);
                if (item4 != null)
                    item4.setChecked(true);


                break;
            case open:
                filteredApplied = true;
                MenuItem item5 = menu.findItem(R.id.open);
                if (item5 != null)
                    item5.setChecked(true);


                break;
            case allExceptClosed:
                filteredApplied = true;
                MenuItem item6 = menu.findItem(R.id.allexceptclosed);
                if (item6 != null)
                    item6.setChecked(true);


                break;
        }
    }

    /**
     * Needs itemTextFilter to be non-null; the default label is shared with myReports, so an
     * unknown code shows the my-report title.
     */
    private void changeMenuText(int filter) {
        switch (filter) {
            case myReports:
            default:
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
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timesheet_list, null);
        getActivity().setTitle(getString(R.string.timesheet));
        context = getContext();
        try {
            setHasOptionsMenu(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both lists must exist before initializeComponents, because initilizeRecyclerView builds
        // the adapter on reportLoadingList.
        declareeRepo = DeclareeRepo.getInstance();
        reportArrayList = new ArrayList<>();
        reportLoadingList = new ArrayList<>();
        initializeComponents(view);
        Utils.setupBackgroundColor(recycler_reportList);
        Utils.setupBackgroundColor(noContentView);

        // Prunes rows and entries that the repositories treat as unused before the list is
        // observed.
        DeclareeRepo.getInstance().getRowTableRepo().deleteUnUsedRows();
        DeclareeRepo.getInstance().getEntryRepo().deleteUnUsedEntry();
        // Registered once per created view; every later database load reaches the screen only
        // through this observer.
        registerObserver();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the refresh layout so that setRefreshing runs after the view is laid out;
        // InsertReportDataAsync increments the counter, so once it has passed 1, later resumes
        // skip the automatic sync and only reload from the database.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isOnline(context) && MainActivity.timesheetServiceCallCount == 1) {
                    swipeRefreshLayout.setRefreshing(true);
                    new PostNewTimeSheet(context, TimeSheetListFragment.this).execute();
                }
            }
        });

        // Runs on every resume, online or not, so the list shows local data even when no sync
        // starts.
        loadReportDataFromDatabase();
    }

    @Override
    public void onRefresh() {
        // Online, hides the empty view and flags the response as a pull-to-refresh so the server
        // list replaces the local one; offline, stops the spinner at once and only shows a toast.
        if (NetworkUtils.isOnline(context)) {
            noContentView.setVisibility(View.GONE);
            pull_to_refresh = true;
            new PostNewTimeSheet(context, TimeSheetListFragment.this).execute();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Utils.showToastMsgShort(context, getResources().getString(R.string.network_activity_no_connectivity));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        showCreateTimesheetScreen();
    }

    private void initializeComponents(View view) {
        // Views are looked up in order: the recycler and its adapter first, then the refresh
        // layout and the API client, which uses the context set in onCreateView.
        contentView = (RelativeLayout) view.findViewById(R.id.content_view);
        no_content_iv = (ImageView) view.findViewById(R.id.no_content_iv);
        noContentView = (RelativeLayout) view.findViewById(R.id.no_content_view);

        no_content_tv_line1 = (TextView) view.findViewById(R.id.no_content_tv_line1);
        no_content_tv_line2 = (TextView) view.findViewById(R.id.no_content_tv_line2);

        no_content_tv_line1.setText(R.string.no_content_line1_timesheet);
        no_content_tv_line2.setText(R.string.no_content_line2_timesheet);

        recycler_reportList = view.findViewById(R.id.recycler_reportList);
        initilizeRecyclerView();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        declareeApi = CustomerHttpClientCall.getApi(context);

        fab_add_timesheet = view.findViewById(R.id.fab_add_timesheet_new);
        fab_add_timesheet.setOnClickListener(this);

        // The add button is shown only when the selected organization is neither expired nor
        // disabled.
        Organization org = Helper.getOrganization(Preferences.getSelectedOrganization(context), false);
        if (!org.isExpired() && !org.isDisabled()) {
            fab_add_timesheet.setVisibility(View.VISIBLE);
        } else {
            fab_add_timesheet.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void showCreateTimesheetScreen() {
        // Opens the detail screen in create mode with request code 1001; onActivityResult adds
        // nothing, and the list reloads from the database in onResume.
        Intent intent = new Intent(context, TimeSheetDetailActivity.class);
        intent.putExtra("Mode", Constants.CREATE_MODE);
        startActivityForResult(intent, 1001);
    }

    private void deleteReport(long serverReportId) {
        // Maps the server id to its local id and deletes that report within the selected
        // organization.
        declareeRepo.getReportRepo().deleteReportByLocal(declareeRepo.getReportRepo().getLocalReportId(serverReportId), Preferences.getSelectedOrganization(context));
    }

    private void insertReportDataInDatabase(Report report, int pushFlag) {
        // Null reports are skipped; every other report is inserted or updated with the given push
        // flag.
        if (report != null) {
            declareeRepo.getReportRepo().insertOrUpdate(report, pushFlag, 101);
        }
    }

    /**
     * Writes a list of reports to the database on a background thread, then, on the main thread,
     * stops the spinner, increments MainActivity.timesheetServiceCallCount and triggers a database
     * reload.
     */
    public class InsertReportDataAsync extends AsyncTask<ArrayList<Report>, Void, Void> {


        @Override
        protected Void doInBackground(ArrayList<Report>... arrayLists) {

            // Only the first varargs list is used; every caller passes exactly one list.
            for (int i = 0; i < arrayLists[0].size(); i++) {

                insertReportDataInDatabase(arrayLists[0].get(i), synStatus);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            swipeRefreshLayout.setRefreshing(false);
            MainActivity.timesheetServiceCallCount++;
            loadReportDataFromDatabase();
        }
    }

    /**
     * Removes local reports that the server list no longer contains, then hands the server list to
     * InsertReportDataAsync.
     */
    public class RefreshAsync extends AsyncTask<ArrayList<Report>, Void, ArrayList<Report>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Report> doInBackground(ArrayList<Report>... arrayLists) {
            // Ids in the current list but not in the server list are deleted; for example, local
            // [10, 11, 12] and server [11, 12, 13] leave [10], so report 10 is deleted and 13 is
            // added later by the insert step.
            if (reportArrayList != null) {
                ArrayList<Long> listLocalDbIds = new ArrayList<>();
                ArrayList<Long> listServerIds = new ArrayList<>();
                for (int i = 0; i < reportArrayList.size(); i++) {
                    listLocalDbIds.add(reportArrayList.get(i).getId());
                }
                for (int i = 0; i < arrayLists[0].size(); i++) {
                    listServerIds.add(arrayLists[0].get(i).getId());
                }
                listLocalDbIds.removeAll(listServerIds);
                for (int i = 0; i < listLocalDbIds.size(); i++) {
                    deleteReport(listLocalDbIds.get(i));
                }
            } else {
                // With no current list, all timesheets, rows and entries are cleared instead.
                declareeRepo.getReportRepo().deleteAllTimeData();
                declareeRepo.getRowTableRepo().clearAllTimesheet();
                declareeRepo.getEntryRepo().cleatAllData();
            }
            return arrayLists[0];
        }

        @Override
        protected void onPostExecute(ArrayList<Report> arrayLists) {
            super.onPostExecute(arrayLists);
            // Resets the paging state before inserting, so the next scroll starts again from page
            // 1.
            pull_to_refresh = false;
            pageCount = 1;
            synStatus = 1;
            new InsertReportDataAsync().execute(arrayLists);
        }
    }

    private void errorResponse401() {
        // Stops the spinner and shows the login dialog; the exception catch covers a fragment that
        // is no longer attached to an activity.
        swipeRefreshLayout.setRefreshing(false);
        try {
            IntentUtil.showWrongLoginDialog(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void responseReport(final int pageCount, final ArrayList<Report> reports) {

        // Page 1 or a pull-to-refresh goes through RefreshAsync to reconcile deletions; later
        // pages are only inserted.
        if ((pull_to_refresh) || pageCount == 1) {
            new RefreshAsync().execute(reports);

        } else {

            synStatus = 1;
            if (reports != null && reports.size() > 0) {
                new InsertReportDataAsync().execute(reports);
            } else {
               // An empty later page stops the spinner and posts the same ProgressEvent that
               // LoadReportFromDb posts after a reload.
               swipeRefreshLayout.setRefreshing(false);
               EventBus.getDefault().post(new ProgressEvent(8));
            }
        }


    }


    private void failure() {
        // Returns early when the fragment is not attached, because getString and getActivity need
        // a host.
        if (!isAdded()) {
            return;
        }
        Snackbar.make(fab_add_timesheet, getString(R.string.Error_during_sync), Snackbar.LENGTH_SHORT).show();
        // Clears loadingMore so that the next scroll can retry, and turns list clicks back on.
        loadingMore = false;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                removeOnclickFromlistView(true);
            }
        });
        swipeRefreshLayout.setRefreshing(false);
    }

    private void removeOnclickFromlistView(boolean isEnabled) {
        // Passing true enables the list and its clicks; false disables both.
        recycler_reportList.setEnabled(isEnabled);
        recycler_reportList.setClickable(isEnabled);
    }

    public void loadReportDataFromDatabase() {

        // The query runs off the main thread; its return value is not used, and the rows arrive
        // through the LiveData list observed in registerObserver, keyed by organization, filter
        // and current user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                declareeRepo.getReportRepo().getAllTimesheetLiveData(Preferences.getSelectedOrganization(context), selection, Preferences.getCurrentUser(context));
            }
        }).start();


    }

    public void registerObserver() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each emission
        // is passed through LoadReportFromDb on the thread pool, which returns the list to the
        // main thread in onPostExecute.
        declareeRepo.getReportRepo().getTimesheetLiveList().observe(getViewLifecycleOwner(), new Observer<ArrayList<Report>>() {
            @Override
            public void onChanged(ArrayList<Report> reports) {
                new LoadReportFromDb().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, reports);
            }
        });
    }

    class LoadReportFromDb extends AsyncTask<ArrayList<Report>, Void, ArrayList<Report>> {

        @Override
        protected ArrayList<Report> doInBackground(ArrayList<Report>... arrayLists) {
            return arrayLists[0];
        }

        @Override
        protected void onPostExecute(ArrayList<Report> reports) {
            super.onPostExecute(reports);

            // Both lists are refilled with the full result, so right after a reload
            // addReportsInList has nothing to add and scrolling near the end goes straight to a
            // server page request.
            reportArrayList.clear();
            double reportCount = reports.size();
            // Number of 25-report pages the loaded data covers: 60 reports give ceil(2.4) = 3, 50
            // give 2, and 0 give 0.
            pageCount = (int) java.lang.Math.ceil(reportCount / 25.0);

            reportArrayList.addAll(reports);

            reportLoadingList.clear();
            reportLoadingList.addAll(reports);
            try {
                // Clears the recycled view pool before the change notice so that every row is
                // rebound from new views.
                recycler_reportList.getRecycledViewPool().clear();
                reportRvListAdapter.notifyDataSetChanged();
                loadingMore = false;
                // Shows the list when there are rows; otherwise hides it and shows the empty view
                // with the timesheet image.
                if (reportLoadingList.size() > 0) {
                    recycler_reportList.setVisibility(View.VISIBLE);
                    noContentView.setVisibility(View.GONE);
                } else {
                    recycler_reportList.setVisibility(View.GONE);
                    noContentView.setVisibility(View.VISIBLE);
                    no_content_iv.setImageResource(R.drawable.ic_timesheet_new);
                }
                EventBus.getDefault().post(new ProgressEvent(8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initilizeRecyclerView() {
        reportRvListAdapter = new ReportListRVAdapter(context, reportLoadingList, this);
        recycler_reportList.setAdapter(reportRvListAdapter);
        linearLayoutManager = new LinearLayoutManagerNew(context, RecyclerView.VERTICAL, false);
        recycler_reportList.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);

        itemDecor.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recycler_reportList.addItemDecoration(itemDecor);

        // Scrolling down shrinks and hides the add button; any other scroll, including dy of 0,
        // shows it and grows it back, both scaled around its centre over 200 ms.
        recycler_reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {//scroll down
                    if (fab_add_timesheet.isShown()) {
                        ScaleAnimation shrink = new ScaleAnimation(1f, 0.0f, 1f, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                        shrink.setDuration(200);
                        fab_add_timesheet.startAnimation(shrink);
                        fab_add_timesheet.setVisibility(View.GONE);
                    }
                } else {//scroll up
                    if (!fab_add_timesheet.isShown()) {
                        fab_add_timesheet.setVisibility(View.VISIBLE);
                        ScaleAnimation grow = new ScaleAnimation(0.0f, 1f, 0.0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                        grow.setDuration(200);
                        fab_add_timesheet.startAnimation(grow);

                    }
                }

                int lastVisibleItemPosition = 0;
                lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Paging rule: within 4 rows of the end of the shown list while more loaded
                // reports remain, show the next batch; otherwise, within 4 rows of the end of all
                // loaded reports, online and not already loading, fetch the next page. For
                // example, 25 shown of 60 loaded with last visible position 21 gives 21 >= 21 and
                // 25 < 60, so a batch is added.
                if (lastVisibleItemPosition >= reportLoadingList.size() - 4 && reportLoadingList.size() < reportArrayList.size()) {
                    addReportsInList();
                } else if (lastVisibleItemPosition >= reportArrayList.size() - 4 && !loadingMore && NetworkUtils.isOnline(context)) {
                    EventBus.getDefault().post(new ProgressEvent(0));
                    pageCount++;
                    getTimesheets(pageCount);
                }
            }
        });
    }

    private void addReportsInList() {

        // Appends the next batch of up to 25: with 25 shown and 60 loaded it adds positions 25 to
        // 49, and on the next call it adds 50 to 59, since 60 < 75.
        int lastIndex = reportLoadingList.size();
        int actualSize = reportArrayList.size();

        if (actualSize >= lastIndex + 25) {

            reportLoadingList.addAll(reportArrayList.subList(lastIndex, lastIndex + 25));
        } else {
            reportLoadingList.addAll(reportArrayList.subList(lastIndex, actualSize));
        }
        recycler_reportList.getRecycledViewPool().clear();
        reportRvListAdapter.notifyItemInserted(lastIndex);
    }

    //Timesheet Service
    @Override
    public void handleTimesheetSyncError(int statusCode, WebTimeSheetBean webTimeSheetBean) {
        // Stops the spinner for any timesheet sync error; only a 401 also shows the login dialog,
        // and no further sync step is started here.
        swipeRefreshLayout.setRefreshing(false);
        if (statusCode == 401) {
            try {
                IntentUtil.showWrongLoginDialog(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //Recycler View Item Click
    @Override
    public void onItemClick(int position) {
        // Passes the tapped report, or null when the position is past the end of the shown list.
        Intent intent = new Intent(getActivity(), TimeSheetDetailActivity.class);
        intent.putExtra("TRANSEFERED_TIMESHEET", reportLoadingList.size() > position ? reportLoadingList.get(position) : null);
        startActivity(intent);
    }

    //api Call for  Report
    private void getTimesheets(final int pageCount) {

        // The spinner and loadingMore are set before the endpoint is chosen: toApprove and
        // allExceptClosed have their own calls, the four status filters build a path for the
        // encoded client, and every other code uses getTimeSheets. In each branch a 200 with a
        // body and a list goes to responseReport, a 401 shows the login dialog, any other code
        // calls failure, and a 200 without a list does nothing further.
        swipeRefreshLayout.setRefreshing(true);
        loadingMore = true;
        if (selection == toApprove) {
            declareeApi.getTimesheetFilterApprove(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), pageCount, selection).enqueue(new Callback<GetTimesheetRespose>() {
                @Override
                public void onResponse(Call<GetTimesheetRespose> call, Response<GetTimesheetRespose> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getTimesheets() != null) {
                            responseReport(pageCount, response.body().getTimesheets());

                        }

                    } else if (response.code() == 401) {
                        errorResponse401();
                    } else {
                        failure();
                    }

                }

                @Override
                public void onFailure(Call<GetTimesheetRespose> call, Throwable t) {
                    failure();
                }
            });

        } else if (selection == allExceptClosed){
            declareeApi.getTimesheetFilterAllExcept(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context), pageCount, selection).enqueue(new Callback<GetTimesheetRespose>() {
                @Override
                public void onResponse(Call<GetTimesheetRespose> call, Response<GetTimesheetRespose> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getTimesheets() != null) {
                            responseReport(pageCount, response.body().getTimesheets());

                        }

                    } else if (response.code() == 401) {
                        errorResponse401();
                    } else {
                        failure();
                    }

                }

                @Override
                public void onFailure(Call<GetTimesheetRespose> call, Throwable t) {
                    failure();
                }
            });
        } else if (selection == open || selection == submitted || selection == approved || selection == rejected ) {
            long userId = Preferences.getCurrentUser(context);
            long orgId = Preferences.getSelectedOrganization(context);
            // The status filter is a percent-encoded query parameter built from fixed parts, with
            // the matching report status constant inserted in the middle.
            String filter = "";
            if (selection == open) {
                filter = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusOpen + "%5D%7D%7D";
            } else if (selection == submitted) {

                filter = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusSubmitted + "%5D%7D%7D";

            } else if (selection == approved) {

                filter = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusFinalApproved + "%5D%7D%7D";
            } else if (selection == rejected) {
                filter = "filters=%7B%22state%22:%7B%22in%22:%5B" + Constants.ReportStatusRejected + "%5D%7D%7D";
            }
            // The path carries the organization and user ids, a fixed page of 1, a limit of 25 and
            // a descending sort on creation date.
            CustomerHttpClientCall.getEncodedApi(context).getTimesheetFilterOpen(Preferences.getUserAuthorization(context), "api/v4/organizations/" + orgId + "/users/" + userId + "/timesheets?page=1&limit=25&sort=r.creationDate&dir=desc&" + filter + "&_locale=en/").enqueue(new Callback<ReportList>() {
                @Override
                public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getReports() != null) {
                            responseReport(pageCount, response.body().getReports());
                        }
                    } else if (response.code() == 401) {
                        errorResponse401();
                    } else {
                        failure();
                    }
                }

                @Override
                public void onFailure(Call<ReportList> call, Throwable t) {
                    failure();
                }
            });

        } else {
            declareeApi.getTimeSheets(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context), pageCount).enqueue(new Callback<GetTimesheetRespose>() {
                @Override
                public void onResponse(Call<GetTimesheetRespose> call, Response<GetTimesheetRespose> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getTimesheets() != null) {
                            responseReport(pageCount, response.body().getTimesheets());

                        }

                    } else if (response.code() == 401) {
                        errorResponse401();
                    } else {
                        failure();
                    }

                }

                @Override
                public void onFailure(Call<GetTimesheetRespose> call, Throwable t) {
                    // Only this branch reports a proxy error, built from the throwable's cause and
                    // message, before the shared failure handling.
                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                    failure();
                }
            });
        }

    }

    @Override
    public void newTimeSheetsSyncCompleted() {
        // After new timesheets are sent, updated timesheets go next; offline, the chain ends here.
        Log.d(TAG, "newTimeSheetsSyncCompleted: ");
        if (NetworkUtils.isOnline(context))
            new PostUpdatedTimeSheet(context, TimeSheetListFragment.this).execute();

    }

    @Override
    public void updateTimeSheetsSyncCompleted() {
        // After updated timesheets, new rows are sent.
        Log.d(TAG, "updateTimeSheetsSyncCompleted: ");
        if (NetworkUtils.isOnline(context))
            new PostNewRow(context, TimeSheetListFragment.this).execute();

    }

    @Override
    public void newEntrySyncCompleted() {
        // After new entries, updated entries are sent.
        Log.d(TAG, "newEntrySyncCompleted: ");
        if (NetworkUtils.isOnline(context))
            new PostUpdatedEntry(context, TimeSheetListFragment.this).execute();

    }

    @Override
    public void updateEntrySyncCompleted() {
        // Last step of the chain: fetching page 1 sends the server list through responseReport,
        // which reconciles the local reports and reloads the list.
        Log.d(TAG, "updateEntrySyncCompleted: ");
        if (NetworkUtils.isOnline(context)) {
            swipeRefreshLayout.setRefreshing(true);
            getTimesheets(1);
        }

    }

    //Row Sync interface
    @Override
    public void newRowSyncCompleted() {
        // After new rows, updated rows are sent.
        Log.d(TAG, "newRowSyncCompleted: ");
        if (NetworkUtils.isOnline(context))
            new PostUpdatedRow(context, TimeSheetListFragment.this).execute();

    }

    @Override
    public void updateRowSyncCompleted() {
        // After updated rows, new entries are sent.
        Log.d(TAG, "updateRowSyncCompleted: ");
        if (NetworkUtils.isOnline(context))
            new PostNewEntry(context, TimeSheetListFragment.this).execute();

    }

    @Override
    public void handleEntrySyncError(int statusCode, EntryResponse webTimeSheetBean) {
        // Entry and row sync errors only stop the spinner and start no further step.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void handleRowSyncError(int statusCode, RowResponse webTimeSheetBean) {
        swipeRefreshLayout.setRefreshing(false);
    }
}
