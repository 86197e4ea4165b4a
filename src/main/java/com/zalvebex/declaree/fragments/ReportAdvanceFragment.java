/*
 * Shows the cash advances that belong to one report and starts an upload of pending changes for
 * that report. onCreate finds the report from its arguments, onCreateView builds the list and the
 * add button, and onResume starts both the upload chain and a background database load. The upload
 * chain has three steps, and each step's completion callback starts the next: resources, then
 * updated advances, then new advances. The last step reloads the list. The static helpers turn a
 * server validation error body into a short readable message.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterAdvance;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ClickAdvanceItem;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostNewAdvance;
import com.zalvebex.declaree.sync.PostUpdatedAdvance;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the sync callback interfaces so it can pass itself as the listener to the upload
 * tasks it starts and be told when each one finishes.
 */
public class ReportAdvanceFragment extends Fragment implements ClickAdvanceItem, ExpenseSyncInterface, PostUpdatedAdvance.AdvancePutCompleted, PostNewAdvance.AdvancePushCompleted {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private AdapterAdvance adapterAdvance;
    private Context mContext;
    private DeclareeRepo declareeRepo;
    private RecyclerView recyclerView;
    private LinearLayout noContent_advance;
    /**
     * This is the same list object the adapter holds. It is only ever cleared and refilled in
     * place, so replacing the reference would leave the adapter showing a stale list.
     */
    private ArrayList<Advances> mAdvance;
    private Report mReport;
    /**
     * The report id and hash come from the arguments. onCreate uses the hash when it is non-empty
     * and falls back to the id.
     */
    private long mReportId = 0;
    private String mReportHash = "";
    private String TAG = "DailyAdvancesFrag";
    /**
     * Read again from settings on every onResume.
     */
    private boolean isAdvanceEnabled = true;
    private Settings mSettings = new Settings();
    CustomFabButtons fab_advance;
    private boolean fromAdvanceList = false;

    public ReportAdvanceFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the values under "param1" and "param2". onCreate only reads "ADVANCE_LIST",
     * "REPORT_HASH" and "report_id".
     */
    public static ReportAdvanceFragment newInstance(String param1, String param2) {
        ReportAdvanceFragment fragment = new ReportAdvanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a message to a localized hint by substring. The checks run in the order currency,
     * resource, description, amount, report, and the first match wins. For example, "amount: too
     * low" becomes the check_amount string. A null, empty or unmatched message, such as "Journey",
     * is returned unchanged.
     */
    public static String getDetailedErrorAdvance(String error, Context mContext) {
        if (error != null && !error.equals("")) {
            if (error.contains("currency")) {
                error = mContext.getString(R.string.check_currency);
            } else if (error.contains("resource")) {
                error = mContext.getString(R.string.check_file);
            } else if (error.contains("description")) {
                error = mContext.getString(R.string.check_description);
            } else if (error.contains("amount")) {
                error = mContext.getString(R.string.check_amount);
            } else if (error.contains("report")) {
                error = mContext.getString(R.string.check_report);
            }
        }
        return error;
    }

    /**
     * Returns "name: first error" when the field's "errors" array is non-empty and null otherwise.
     * If reading the first element throws, it returns just the name.
     */
    private static String errorFinderAdvance(JSONObject fieldErrors, String name) {
        String error = name;
        JSONArray jsonArray = fieldErrors.optJSONArray("errors");
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                error = name + ": " + jsonArray.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return error;
        }
        return null;
    }

    /**
     * Expects a body shaped like {"errors":{"children":{field:{"errors":[...]}},"errors":[...]}}.
     * Only the first field present, in a fixed order, is used, and the first top-level error is
     * then appended to it. Example: children.amount.errors = ["too low"] with no top-level array
     * gives "amount: too low". A missing "errors" or "children" object throws inside the try,
     * error stays null, and the result is "Journey".
     */
    public static String findingErrorAdvance(String responseError) {
        String errorMessage;
        String error = null;
        if (responseError != null) {
            try {
                JSONObject root = new JSONObject(responseError);
                JSONObject errors = root.optJSONObject("errors");
                JSONObject children = errors.optJSONObject("children");
                JSONArray errorArray = null;
                try {
                    // Stays null when there is no top-level "errors" array. The later append then
                    // throws, is caught, and the field message is kept.
                    errorArray = errors.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (children.optJSONObject("currency") != null) {
                    error = errorFinderAdvance(children.optJSONObject("currency"), "currency");
                } else if (children.optJSONObject("resource") != null) {
                    error = errorFinderAdvance(children.optJSONObject("resource"), "resource");
                } else if (children.optJSONObject("description") != null) {
                    error = errorFinderAdvance(children.optJSONObject("description"), "description");
                } else if (children.optJSONObject("amount") != null) {
                    error = errorFinderAdvance(children.optJSONObject("amount"), "amount");
                } else if (children.optJSONObject("report") != null) {
                    error = errorFinderAdvance(children.optJSONObject("report"), "report");
                } else {
                    // No known field is present. If there is also no top-level error, the result
                    // is exactly "ERROR: ".
                    error = "ERROR: ";
                }
                try {

                    if (errorArray.get(0).toString() != null) {
                        // The top-level error is joined with no separator. A field that was
                        // present but had an empty list starts as null here, so for example ["x"]
                        // gives "ERROR: x".
                        error = (error != null ? error : "ERROR: ") + errorArray.get(0).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        errorMessage = error;
        if (errorMessage == null) {
            // Used for null input, unparseable JSON, or when neither a field error nor a top-level
            // error was found.
            errorMessage = "Journey";
        }
        return errorMessage;
    }

    /**
     * The upload chain starts only when the report has a server id and the device is online. The
     * list reloads whenever a report is known. Any exception is swallowed so super.onResume still
     * runs.
     */
    @Override
    public void onResume() {
        Log.d("AdvanceFrag", "onResume: ");
        if (mReport != null && (mReport.getId() > 0) && NetworkUtils.isOnline(mContext)) {
            // First step of the chain. resourceSyncCompleted picks it up from here.
            new PostAllResources(mContext, ReportAdvanceFragment.this).execute();
            Log.d(TAG, "onResume: PostAllResources");
        }
        try {
            if (mReport != null) {
                // Runs on the thread pool rather than the default serial AsyncTask queue, so it
                // does not wait behind other queued tasks.
                new ReportAdvanceFragment.FetchFromDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            mSettings = Helper.getSettings(mContext);
            isAdvanceEnabled = mSettings.isUser_advances_enabled();

            Organization organization = Helper.getOrganization(mContext);
            // The button shows only when advances are enabled, the report has a state other than
            // submitted, and the organization is neither expired nor disabled. A null organization
            // does not hide it. This recheck on every resume overrides what onCreateView set.
            fab_advance.setVisibility(isAdvanceEnabled && mReport != null && mReport.getState() != null
                    && mReport.getState() != Constants.ReportStatusSubmitted
                    && !(organization != null && (Boolean.TRUE.equals(organization.isExpired()) || Boolean.TRUE.equals(organization.isDisabled())))
                    ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    private void clearArrayList() {
        if (mAdvance != null && mAdvance.size() > 0) {
            mAdvance.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for later callbacks and helpers that need a context.
        mContext = getActivity();
        initRepos();

        // The report is only loaded when ADVANCE_LIST is true. Otherwise mReport stays null, so no
        // list load runs and onResume hides the add button.
        if (getArguments() != null && getArguments().getBoolean("ADVANCE_LIST")) {
            fromAdvanceList = true;
            mReportHash = getArguments().getString("REPORT_HASH");
            mReportId = getArguments().getLong("report_id");
            if (!TextUtils.isEmpty(mReportHash)) {
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(mReportHash);
            } else {
                // Without a hash, the server id is first turned into a local id, and the report is
                // then looked up by that local id.
                long localReportId = DeclareeRepo.getInstance().getReportRepo().getLocalReportId(mReportId);
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
            }
        }
        Log.d("AdvanceFrag", "onCreate: ");
    }


    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.frag_daily_advances, container, false);

        recyclerView = view.findViewById(R.id.advance_recyclerview);
        noContent_advance = view.findViewById(R.id.noContent_advance);
        fab_advance = view.findViewById(R.id.fab_advance);

        Log.d(TAG, "onCreateView: ");

        // A click handler is attached only for a known, non-submitted state. When clicked, the
        // state is checked again: only open or rejected reports open the create screen, and any
        // other state shows a toast.
        if (mReport != null && mReport.getState() != null) {
            if (mReport.getState() != Constants.ReportStatusSubmitted) {
                fab_advance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Crashlytics.log("ADD_ADVANCE_TRIP");
                        if (mReport.getState() == Constants.ReportStatusOpen || mReport.getState() == Constants.ReportStatusRejected) {
                            Intent i = new Intent(getActivity(), AdvanceViewAct.class);
                            i.putExtra("advance", 0);
                            i.putExtra("mode", Constants.CREATE_ADVANCE);
                            startActivity(i);
                        } else {
                            Utils.showToastMsgShort(mContext, R.string.cant_add_advance);
                        }
                    }
                });
            } else {
                fab_advance.setVisibility(View.GONE);
            }
        }

        Utils.setupBackgroundColor(recyclerView);

        Utils.setupBackgroundColor(noContent_advance);

        // A fresh list is created for each view and handed to the adapter. Every later update
        // changes this instance.
        mAdvance = new ArrayList<>();
        adapterAdvance = new AdapterAdvance(mAdvance, getActivity(), this);

        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(mContext);
        recyclerView.setLayoutManager(llmn);
        recyclerView.setAdapter(adapterAdvance);

        return view;
    }

    /**
     * Reloads only advances linked by local report id, on the calling thread. It shows the list if
     * any are found and otherwise hides it and shows the empty layout. Server-only advances are
     * not queried here.
     */
    private void noContentView() {
        ArrayList<Advances> localAdvances = new ArrayList<>();
        if (mReport.getLocal_id() != null && mReport.getLocal_id() != 0) {
            localAdvances = declareeRepo.getAdvancesRepo().getAllReportAdvancesByLocalReportId(mReport.getLocal_id(), Preferences.getSelectedOrganization(getActivity()));
        }

        mAdvance.clear();
        mAdvance.addAll(localAdvances);
        if ((mAdvance != null) && (mAdvance.size() > 0)) {
            notifyAdapter();
        } else {
            recyclerView.removeAllViews();
            recyclerView.setVisibility(View.GONE);
            noContent_advance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sorts newest date first, hides the empty layout, and rebinds every row. A sort exception is
     * caught, so the list is still shown.
     */
    public void notifyAdapter() {
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        try {
            Collections.sort(mAdvance,
                    new Comparator<Advances>() {

                        @Override
                        public int compare(Advances lhs, Advances rhs) {

                            // Comparing rhs to lhs reverses natural order, so later dates come
                            // first.
                            return rhs.getDate().compareTo(lhs.getDate());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setVisibility(View.VISIBLE);
        noContent_advance.setVisibility(View.GONE);
        // Clearing the pool stops cached holders from being reused before the full rebind.
        recyclerView.getRecycledViewPool().clear();
        adapterAdvance.notifyDataSetChanged();
    }

    @Override
    public void onAdvanceItemClick(String advanceId) {
        try {
            Crashlytics.log("ADVANCE_ITEM_CLICK");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent i = new Intent(getActivity(), AdvanceViewAct.class);
        i.putExtra("advance", advanceId);
        i.putExtra("mode", Constants.VIEW_ADVANCE);
        i.putExtra("reportState", mReport.getState());
        startActivity(i);


    }

    @Override
    public void handleExpenseSyncError(int statusCode, PostExpenseList list, String errorBody) {
        Log.d(TAG, "handleExpenseSyncError: ");
    }

    @Override
    public void resourceSyncCompleted() {

        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "resourceSyncCompleted: ");
            new PostUpdatedAdvance(mContext, ReportAdvanceFragment.this).execute();
        }
    }

    @Override
    public void newExpensesSyncCompleted() {
        Log.d(TAG, "newExpensesSyncCompleted: ");
    }

    @Override
    public void updatedExpensesSyncCompleted() {
        Log.d(TAG, "updatedExpensesSyncCompleted: ");
    }

    @Override
    public void syncUpdatedAdvanceCompleted() {
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "syncUpdatedAdvanceCompleted: ");
            new PostNewAdvance(mContext, ReportAdvanceFragment.this).execute();
        }
    }

    @Override
    public void errorInPushNewAdvance(String error, Advances advance) {

    }

    @Override
    public void syncErrorUpdatedAdvance() {
        Log.d(TAG, "syncErrorUpdatedAdvance: ");
    }

    @Override
    public void syncNewAdvanceCompleted() {
        Log.d(TAG, "syncNewAdvanceCompleted: ");
        new FetchFromDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Concatenates the advances found by local report id with those found by server report id,
     * local ones first, as each query returns them. It reads mReport off the main thread.
     */
    class FetchFromDatabase extends AsyncTask<Void, Void, ArrayList<Advances>> {

        @Override
        protected ArrayList<Advances> doInBackground(Void... params) {
            ArrayList<Advances> result = new ArrayList<>();

            // For getting local advance
            if (mReport.getLocal_id() != null && mReport.getLocal_id() != 0) {
                // Uses the context stored on the repository rather than the fragment's own
                // context.
                ArrayList<Advances> localAdvance = declareeRepo.getAdvancesRepo().getAllReportAdvancesByLocalReportId(mReport.getLocal_id(), Preferences.getSelectedOrganization(DeclareeRepo.mContext));

                if (localAdvance != null && localAdvance.size() > 0) {
                    result.addAll(localAdvance);
                }
            }

            // For getting server advance
            if ((mReport.getId() > 0)) {
                ArrayList<Advances> serverAdvance = declareeRepo.getAdvancesRepo().getAllReportAdvancesByReportServerId(mReport.getId(), Preferences.getSelectedOrganization(DeclareeRepo.mContext));

                if (serverAdvance != null && serverAdvance.size() > 0) {
                    result.addAll(serverAdvance);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Advances> result) {
            super.onPostExecute(result);
            // Refills the shared list in place. If the result is empty, it falls back to
            // noContentView, which queries local advances again and shows the empty state when
            // there are none.
            clearArrayList();
            if (mAdvance != null) {
                mAdvance.addAll(result);
            }
            // mAdvance is null only before onCreateView has run.
            if ((mAdvance != null) && (mAdvance.size() > 0)) {
                notifyAdapter();
            } else {
                noContentView();
            }
        }
    }
}
