/*
 * Shows one timesheet report as a vertical list of rows loaded from the local database, under a
 * horizontal date strip whose scrolling is mirrored onto each row's own horizontal list. The
 * report comes in through the arguments and is read in onCreate. onCreateView builds the views and
 * calls the event handlers directly for the first fill; after that, bus events received between
 * onStart and onStop reload the rows and the title. The sync callbacks form a chain: timesheet
 * update, new rows, updated rows, new entries, updated entries. Each step starts only while
 * online, and an error only shows a short toast.
 */
package com.zalvebex.declaree.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.adapter.HorizontalDateAdapter;
import com.zalvebex.declaree.adapter.VerticalRowAdapter;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.events.UpdateTitleEvent;
import com.zalvebex.declaree.interfaces.EntrySyncInteface;
import com.zalvebex.declaree.interfaces.RecyclerViewCallbacks;
import com.zalvebex.declaree.interfaces.RowSyncInterface;
import com.zalvebex.declaree.interfaces.TimesheetActivityCallback;
import com.zalvebex.declaree.interfaces.TimesheetSyncInteface;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.pojo.timesheet.RowResponse;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;
import com.zalvebex.declaree.sync.PostNewEntry;
import com.zalvebex.declaree.sync.PostNewRow;
import com.zalvebex.declaree.sync.PostUpdatedEntry;
import com.zalvebex.declaree.sync.PostUpdatedRow;
import com.zalvebex.declaree.sync.PostUpdatedTimeSheet;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimesheetDeatailFragment extends Fragment implements RecyclerViewCallbacks, TimesheetSyncInteface, SwipeRefreshLayout.OnRefreshListener, RowSyncInterface, EntrySyncInteface {
    private static final String TAG = "TimeDeatailFragment";
    /**
     * Static, so it holds the strip built by the most recent onCreateView across instances;
     * onDestroy sets it back to null.
     */
    public static RecyclerView horizontal_date_view;
    CustomFabButtons floatingActionButton;
    List<TimeSheetRow> rows;
    /**
     * Maps each horizontal list to its Integer tag, with -1 for the date strip. The sync loops
     * walk keys -1 to size-2, so they reach each list only if the keys run without gaps from -1:
     * keys -1, 0 and 1 give size 3 and loop values -1, 0 and 1.
     */
    HashMap<Integer, RecyclerView> horiRVs;
    private Context context;
    private DeclareeRepo declareeRepo;
    private RecyclerView vertical_timesheet_rows;
    private VerticalRowAdapter adapter;
    private RelativeLayout rl_background;
    TextView no_content_tv_line1, no_content_tv_line2;
    ImageView no_content_iv;
    RelativeLayout noContentView;
    private TimesheetActivityCallback activityCallback;
    private Report timesheetObj;

    /**
     * Puts the report in the arguments under the same key that onCreate reads back, so the report
     * is restored with the fragment.
     */
    public static TimesheetDeatailFragment newInstance(Report timesheetObj) {
        TimesheetDeatailFragment fragment = new TimesheetDeatailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRANSEFERED_TIMESHEET", timesheetObj);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps fields such as horiRVs and rows across configuration
        // changes instead of rebuilding the fragment.
        setRetainInstance(true);
        // Without arguments there is no report to show, so creation must go through newInstance.
        if (getArguments() == null)
            throw new RuntimeException("you must implement TimesheetActivityCallback in activity");
        timesheetObj = (Report) getArguments().getSerializable("TRANSEFERED_TIMESHEET");
        context = getActivity();
        declareeRepo = DeclareeRepo.getInstance();
        // onAttach has normally set the callback already; this check covers the case where it did
        // not, and the throw below stops a fragment that has no way to set the title.
        if (getActivity() instanceof TimesheetActivityCallback) {
            activityCallback = (TimesheetActivityCallback) getActivity();
        }
        if (activityCallback == null)
            throw new RuntimeException("you must implement TimesheetActivityCallback in activity");
        activityCallback.setTitlecall(timesheetObj.getName());

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_timesheet_deatail, container, false);
        floatingActionButton = (CustomFabButtons) view.findViewById(R.id.fab_add_row);
        rl_background = view.findViewById(R.id.rl_background);

        // Hidden for submitted, final approved, closed and processed reports and shown for open
        // ones; any other state keeps the layout's default visibility.
        if (timesheetObj.getState() == Constants.ReportStatusSubmitted ||
                timesheetObj.getState() == Constants.ReportStatusFinalApproved ||
                timesheetObj.getState() == Constants.ReportStatusClosed ||
                timesheetObj.getState() == Constants.ReportStatusProcessed) {
            floatingActionButton.setVisibility(View.GONE);
        } else if (timesheetObj.getState() == Constants.ReportStatusOpen) {
            floatingActionButton.setVisibility(View.VISIBLE);
        }

        // Only open reports reach the row editor, posted in create mode with no existing row;
        // submitted reports get a toast and other states are ignored.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timesheetObj.getState() == Constants.ReportStatusSubmitted) {
                    Utils.showToastMsgShort(getActivity(), getString(R.string.cant_mod_time));
                } else if (timesheetObj.getState() == Constants.ReportStatusOpen) {
                    getActivity().invalidateOptionsMenu();
                    // 3 opens the row editor for a new row
                    EventBus.getDefault().post(
                            new AddFragmentEvent(CreateEditRow.
                                    newInstance(Constants.CREATE_MODE, timesheetObj, null)));
                }
            }
        });

        horizontal_date_view = (RecyclerView) view.findViewById(R.id.horizontal_date_view);
        LinearLayoutManagerNew linearLayoutManager = new LinearLayoutManagerNew(context, RecyclerView.HORIZONTAL, false);
        horizontal_date_view.setLayoutManager(linearLayoutManager);
        HorizontalDateAdapter horizontalDateAdapter = new HorizontalDateAdapter(context, timesheetObj);
        horizontal_date_view.setAdapter(horizontalDateAdapter);

        noContentView = (RelativeLayout) view.findViewById(R.id.no_content_view);
        no_content_iv = (ImageView) view.findViewById(R.id.no_content_iv);
        no_content_tv_line1 = (TextView) view.findViewById(R.id.no_content_tv_line1);
        no_content_tv_line2 = (TextView) view.findViewById(R.id.no_content_tv_line2);

        vertical_timesheet_rows = (RecyclerView) view.findViewById(R.id.vertical_timesheet_rows);
        LinearLayoutManagerNew verticalLayoutManager = new LinearLayoutManagerNew(context);
        vertical_timesheet_rows.setLayoutManager(verticalLayoutManager);

        // Created only once, so lists registered before a view rebuild stay in the map; the -1
        // entry is replaced by the new date strip.
        if (horiRVs == null)
            horiRVs = new HashMap<>();
        horiRVs.put(-1, horizontal_date_view);
        // Gives every registered list, the date strip included, the mirroring scroll listener.
        for (int i = -1; i < horiRVs.size() - 1; i++) {
            setScrollListener(horiRVs.get(i));
        }

        // The first fill runs by direct call, because the fragment registers with the bus only in
        // onStart.
        dataUpdate(new UpdateDataEvent());
        titleUpdate(new UpdateTitleEvent());
        setupNoContentView();
        Utils.setupBackgroundColor(rl_background);
        Utils.setupBackgroundColor(noContentView);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleUpdate(UpdateTitleEvent event) {
        Log.d(TAG, "titleUpdate: ");
        activityCallback.setTitlecall(timesheetObj.getName());
    }

    /**
     * Each refresh reloads the rows and the empty view, installs a fresh date adapter on the strip
     * and then pushes the total time kept in a static field of the detail activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(UpdateDataEvent event) {
        activityCallback.setTitlecall(timesheetObj.getName());
        setupData();
        setupNoContentView();

        LinearLayoutManagerNew linearLayoutManager = new LinearLayoutManagerNew(context, RecyclerView.HORIZONTAL, false);
        horizontal_date_view.setLayoutManager(linearLayoutManager);
        HorizontalDateAdapter horizontalDateAdapter = new HorizontalDateAdapter(context, timesheetObj);
        horizontal_date_view.setAdapter(horizontalDateAdapter);

        // A failure while reporting the total is printed and swallowed, so the reload above still
        // counts.
        try {
            activityCallback.updateTime(TimeSheetDetailActivity.timesheetTotalTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors one list's scrolling onto every other registered list. Followers lose their listener
     * before scrollBy, so their own movement does not echo back and start another round. When any
     * list goes idle, all lists get the listener again. Example: row 0 is dragged by dx=40; the
     * date strip and row 1 are unhooked and moved 40, and once row 0 stops all three are hooked
     * again.
     */
    private void setScrollListener(RecyclerView recyclerView) {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);

                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (horiRVs != null)
                        for (int i = -1; i < horiRVs.size() - 1; i++) {
                            RecyclerView rv = horiRVs.get(i);
                            if (rv != null)
                                setScrollListener(rv);
                        }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (horiRVs == null) {
                    return;
                }
                for (int i = -1; i < horiRVs.size() - 1; i++) {
                    RecyclerView rv = horiRVs.get(i);
                    if (rv != null && view != rv) {
                        rv.setOnScrollListener(null);
                        rv.scrollBy(dx, dy);
                    }
                }
            }
        });
    }

    /**
     * Reads the rows for the report's local id and keeps a copy in the report. The new row adapter
     * gets this fragment as its callback.
     */
    void setupData() {
        activityCallback.setTitlecall(timesheetObj.getName());
        rows = declareeRepo.getRowTableRepo().getRows(timesheetObj.getLocal_id());
        timesheetObj.setRows(new ArrayList<TimeSheetRow>(rows));
        adapter = new VerticalRowAdapter(context, rows, this, timesheetObj);
        vertical_timesheet_rows.setAdapter(adapter);

        // When the row count differs from the stored bill count, for example 3 rows against a
        // count of 2, the in-memory count becomes 3 and the report repository is updated by the
        // report's hash. Equal counts or null rows change nothing.
        if (Utils.isObjNotNull(rows)) {
            if (rows.size() > timesheetObj.getBillCount()) {
                timesheetObj.setBillCount(rows.size());
                declareeRepo.getReportRepo().updateTimesheetBillCount(timesheetObj.getHash(), 1);
            } else if (rows.size() < timesheetObj.getBillCount()) {
                timesheetObj.setBillCount(rows.size());
                declareeRepo.getReportRepo().updateTimesheetBillCount(timesheetObj.getHash(), 1);
            }
        }
    }

    void setupNoContentView() {
        // Only an empty list shows the placeholder; a null list falls through to the else branch
        // and shows the empty recycler.
        if (rows != null && rows.size() <= 0) {
            noContentView.setVisibility(View.VISIBLE);
            vertical_timesheet_rows.setVisibility(View.GONE);
            no_content_iv.setVisibility(View.VISIBLE);
            no_content_tv_line1.setText(R.string.no_content_view_rows_line1);
            no_content_tv_line2.setText(R.string.no_content_view_rows_line2);
        } else {
            noContentView.setVisibility(View.GONE);
            no_content_iv.setVisibility(View.GONE);
            vertical_timesheet_rows.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        // Registration is limited to the started state, so bus events do not reach a stopped
        // fragment.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        horizontal_date_view = null;
    }

    /**
     * The tag must be an Integer, or the cast fails. A list with the same tag replaces the earlier
     * entry in the map.
     */
    @Override
    public void addRecyclerView(RecyclerView recyclerView) {
        if (horiRVs == null)
            horiRVs = new HashMap<>();
        horiRVs.put((Integer) recyclerView.getTag(), recyclerView);
    }

    @Override
    public void scroll(RecyclerView recyclerView) {
        setScrollListener(recyclerView);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void handleTimesheetSyncError(int responsecode, WebTimeSheetBean webTimeSheetBean) {
        Log.d(TAG, "handleTimesheetSyncError: ");
        Utils.showToastMsgShort(context, "Error in timesheet");
    }

    /**
     * Step after new timesheets: posts updated timesheets. Offline, the chain stops here.
     */
    @Override
    public void newTimeSheetsSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            Log.d(TAG, "newTimeSheetsSyncCompleted: ");
            new PostUpdatedTimeSheet(context, this).execute();
        }
    }

    /**
     * Step after updated timesheets: posts new rows.
     */
    @Override
    public void updateTimeSheetsSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            Log.d(TAG, "updateTimeSheetsSyncCompleted: ");
            new PostNewRow(context, this).execute();
        }
    }

    @Override
    public void handleRowSyncError(int responsecode, RowResponse rowResponse) {
        Log.d(TAG, "handleRowSyncError: ");
        Utils.showToastMsgShort(context, "Error in row");
    }

    /**
     * Step after new rows: posts updated rows.
     */
    @Override
    public void newRowSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            Log.d(TAG, "newRowSyncCompleted: ");
            new PostUpdatedRow(context, this).execute();
        }
    }

    /**
     * Step after updated rows: posts new entries.
     */
    @Override
    public void updateRowSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            Log.d(TAG, "updateRowSyncCompleted: ");
            new PostNewEntry(context, this).execute();
        }
    }

    @Override
    public void handleEntrySyncError(int responsecode, EntryResponse entryResponse) {
        Utils.showToastMsgShort(context, "Error in entry");
        Log.d(TAG, "handleEntrySyncError: ");
    }

    /**
     * Step after new entries: posts updated entries.
     */
    @Override
    public void newEntrySyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            Log.d(TAG, "newEntrySyncCompleted: ");
            new PostUpdatedEntry(context, this).execute();
        }
    }

    /**
     * Last step of the chain, so nothing more is started.
     */
    @Override
    public void updateEntrySyncCompleted() {
        Log.d(TAG, "updateEntrySyncCompleted: ");
    }

    @Override
    public void onResume() {
        // Hides any keyboard left open, for example by an editor screen, each time the fragment
        // resumes.
        KeyboardUtils.hideActivityKeyboard(getActivity());
        super.onResume();
    }

    /**
     * Runs before onCreate, so the callback and context are normally in place when onCreate checks
     * them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof TimesheetActivityCallback) {
            activityCallback = (TimesheetActivityCallback) context;
        }
    }
}
