/*
 * Shows the advances of the report held by TripViewAct in a RecyclerView, with an empty-state
 * layout when there are none. Each resume reloads the advances on a background AsyncTask, sorts
 * them newest first and notifies the adapter. The same pass also starts a sync chain when online:
 * PostAllResources reports back through resourceSyncCompleted, which posts updated advances; their
 * completion posts new advances; and that completion reloads the list. The static helpers turn a
 * server validation-error body into a localized message for the dialog shown when posting a new
 * advance fails. mAdvance is the single list shared with the adapter and is only refilled in
 * place.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostNewAdvance;
import com.zalvebex.declaree.sync.PostUpdatedAdvance;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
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
 * Implements the completion callbacks of the advance sync tasks and the row-click callback, so
 * this fragment is handed as the listener to PostAllResources, PostUpdatedAdvance, PostNewAdvance
 * and AdapterAdvance.
 */
public class DailyAdvancesFrag extends Fragment implements PostNewAdvance.AdvancePushCompleted,
        PostUpdatedAdvance.AdvancePutCompleted, ExpenseSyncInterface, ClickAdvanceItem {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Set from the host activity in onAttach(Activity); notifyAdapter calls it on every refresh.
     */
    DailyExpensesFrag.UpdateAmount updateAmount;
    private RecyclerView recyclerView;
    private LinearLayout noContent_advance;
    private AdapterAdvance adapterAdvance;
    /**
     * Created once in onCreateView and given to AdapterAdvance by reference, so it must only be
     * cleared and refilled, never reassigned, or the adapter would keep showing the old instance.
     */
    private ArrayList<Advances> mAdvance;
    private String TAG = "DailyAdvancesFrag";
    CustomFabButtons fab_advance;
    private Context mContext;
    private long mReportId=0;
    private DeclareeApi declareeApi;
    private Report mReport;
    /**
     * Refreshed from the stored settings on every resume; together with the report state and
     * organization it decides whether the add button is visible.
     */
    private boolean isAdvanceEnabled=true;
    private Settings mSettings = new Settings();
    private DeclareeRepo declareeRepo;

    public DailyAdvancesFrag() {
        isAdvanceEnabled = true;
        mSettings = new Settings();
    }

    /**
     * Parameters go into the arguments bundle rather than fields so they survive the fragment
     * being recreated; onCreate reads them back.
     */
    public static DailyAdvancesFrag newInstance(String param1, String param2) {
        DailyAdvancesFrag fragment = new DailyAdvancesFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the text built by findingErrorAdvance to a localized hint by the first keyword it
     * contains, checked in the order currency, resource, description, amount, report. For example
     * "amount: This value should not be blank." becomes the check_amount string. Null, empty or
     * unmatched text, such as the "Journey" fallback, is returned unchanged.
     */
    public static String getDetailedErrorAdvance(String mErrorMessage, Context mContext) {
        if (mErrorMessage != null && !mErrorMessage.equals("")) {
            if (mErrorMessage.contains("currency")) {
                mErrorMessage = mContext.getString(R.string.check_currency);
            } else if (mErrorMessage.contains("resource")) {
                mErrorMessage = mContext.getString(R.string.check_file);
            } else if (mErrorMessage.contains("description")) {
                mErrorMessage = mContext.getString(R.string.check_description);
            } else if (mErrorMessage.contains("amount")) {
                mErrorMessage = mContext.getString(R.string.check_amount);
            } else if (mErrorMessage.contains("report")) {
                mErrorMessage = mContext.getString(R.string.check_report);
            }
        }
        return mErrorMessage;
    }

    /**
     * Builds "field: first error" from a field's "errors" array, e.g. {"errors":["Invalid"]} with
     * "currency" gives "currency: Invalid". A missing or empty array, or a failed read, leaves
     * only the field name.
     */
    private static String errorFinderAdvance(JSONObject fieldErrors,
                                             String fieldName) {
        String message = fieldName;
        JSONArray array_errors = fieldErrors.optJSONArray("errors");
        if (array_errors != null && array_errors.length() > 0) {
            try {
                message = fieldName + ": " + array_errors.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return message;
        } else {
            return message;
        }

    }

    /**
     * Expects a body shaped {"errors":{"children":{field:{"errors":[...]}},"errors":[...]}}. The
     * first of currency, resource, description, amount or report that has a child object supplies
     * the message, otherwise it is "ERROR: ". The first form-level error is then appended. For
     * example, children.amount.errors = ["x"] with an empty top-level array gives "amount: x",
     * because the failed append is caught.
     */
    public static String findingErrorAdvance(String errorBody) {

        String mErrorMessage = null;
        try {
            if (errorBody != null) {
                // Assigned before parsing so that any exception below, such as a missing "errors"
                // or "children" object, still returns this fallback.
                mErrorMessage = "Journey";
                JSONObject mRootObject = new JSONObject(errorBody);
                JSONObject errorsObj = mRootObject.optJSONObject("errors");
                JSONObject children = errorsObj.optJSONObject("children");
                // The form-level array is optional: getJSONArray throws when it is absent, leaving
                // error null for the append step to skip.
                JSONArray error = null;
                try {
                    error = errorsObj.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (children.optJSONObject("currency") != null) {
                    mErrorMessage = errorFinderAdvance(children.optJSONObject("currency"), "currency");
                } else if (children.optJSONObject("resource") != null) {
                    mErrorMessage = errorFinderAdvance(children.optJSONObject("resource"), "resource");
                } else if (children.optJSONObject("description") != null) {
                    mErrorMessage = errorFinderAdvance(children.optJSONObject("description"), "description");
                } else if (children.optJSONObject("amount") != null) {
                    mErrorMessage = errorFinderAdvance(children.optJSONObject("amount"), "amount");
                } else if (children.optJSONObject("report") != null) {
                    mErrorMessage = errorFinderAdvance(children.optJSONObject("report"), "report");
                } else {
                    mErrorMessage = "ERROR: ";
                }

                // A null or empty form-level array throws here and is caught, keeping the field
                // message built above.
                try {
                    if (error.get(0).toString() != null)
                        mErrorMessage += error.get(0).toString();
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached when errorBody itself is null.
        if (mErrorMessage == null) mErrorMessage = "Journey";
        return mErrorMessage;

    }

    /**
     * The host activity must implement DailyExpensesFrag.UpdateAmount, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        updateAmount = (DailyExpensesFrag.UpdateAmount) activity;
    }



    /**
     * Everything runs inside one catch, so a failure such as TripViewAct having no report skips
     * the remaining steps without crashing, and super.onResume still runs.
     */
    @Override
    public void onResume() {
        Log.d("AdvanceFrag", "onResume: ");
        try
        {
            // Uses the thread-pool executor so the load does not wait behind other AsyncTasks
            // queued on the default serial executor.
            new FetchFromDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);



            if (NetworkUtils.isOnline(mContext)) {
                // Starts the sync chain; this fragment receives resourceSyncCompleted when the
                // resource upload finishes.
                new PostAllResources(TripViewAct.mContext,this).execute();
            }

            mSettings = Helper.getSettings(mContext);
            isAdvanceEnabled = mSettings.isUser_advances_enabled();

            // Adding advances is offered only while the report is open or rejected and the user
            // setting allows advances.
            if (TripViewAct.getReport().getState() == Constants.ReportStatusOpen
                    || TripViewAct.getReport().getState() == Constants.ReportStatusRejected) {
                if (isAdvanceEnabled)
                    this.fab_advance.setVisibility(View.VISIBLE);
                else
                    this.fab_advance.setVisibility(View.GONE);
            }
            else
            {
                this.fab_advance.setVisibility(View.GONE);
            }

            // Checked after the state rules so that an expired or disabled organization hides the
            // button whatever the report state.
            Organization organization = TripViewAct.getOrganization();
            if(organization.isExpired() || organization.isDisabled()){
                fab_advance.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


        super.onResume();
    }

    /**
     * Clears in place because the adapter holds this same list instance.
     */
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
        // Cached here and used later for settings, network checks, toasts and the adapter.
        mContext = getActivity();
        initRepos();

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        Log.d("AdvanceFrag", "onCreate: ");

        try {
            // If TripViewAct has no report yet the application is restarted, since most of this
            // fragment dereferences mReport.
            mReportId = TripViewAct.getReport().getId();
            this.mReport = TripViewAct.getReport();



        } catch (Exception e) {
            IntentUtil.restartApplication(ApplicationController.mainContext);
            e.printStackTrace();
        }

    }

    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_daily_advances, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.advance_recyclerview);
        noContent_advance = (LinearLayout) v.findViewById(R.id.noContent_advance);
        fab_advance = v.findViewById(R.id.fab_advance);
        Log.d(TAG, "onCreateView: ");

        // A submitted report gets no click listener and a hidden button. For other states, the
        // listener re-checks the state at click time because FetchFromDatabase may have replaced
        // mReport with a newer copy.
        if (mReport.getState() != Constants.ReportStatusSubmitted){
            fab_advance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Crashlytics.log("ADD_ADVANCE_TRIP");
                    if (mReport.getState() == Constants.ReportStatusOpen || mReport.getState() == Constants.ReportStatusRejected) {
                        Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
                        intent.putExtra("advance", 0);
                        intent.putExtra("mode", Constants.CREATE_ADVANCE);
                        startActivity(intent);
                    }else{
                        Utils.showToastMsgShort(mContext,R.string.cant_add_advance);
                    }

                }
            });
        }else{
            fab_advance.setVisibility(View.GONE);
        }



        Utils.setupBackgroundColor(recyclerView);
        Utils.setupBackgroundColor(noContent_advance);
        // This instance is filled later by FetchFromDatabase or noContentView; until then the
        // adapter shows nothing.
        mAdvance = new ArrayList<>();
        adapterAdvance = new AdapterAdvance(mAdvance, mContext,this);
        LinearLayoutManagerNew mLayoutManager = new LinearLayoutManagerNew(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapterAdvance);
        return v;
    }

    /**
     * Fallback after a fetch came back empty: it queries only by the local report id, on the
     * calling thread (the UI thread when reached from onPostExecute). If the local id is null or 0
     * the list simply ends up empty.
     */
    private void noContentView() {
        ArrayList<Advances> advances = new ArrayList<>();
        if (mReport.getLocal_id() != null && mReport.getLocal_id() != 0) {
            advances = declareeRepo.getAdvancesRepo().getAllReportAdvancesByLocalReportId(mReport.getLocal_id(), Preferences.getSelectedOrganization(getActivity()));

        }
        mAdvance.clear();
        mAdvance.addAll(advances);
        if (mAdvance != null && mAdvance.size() > 0) {
            notifyAdapter();
        } else {
            // Drops row views still attached so no stale item remains when the list is hidden
            // behind the empty state.
            recyclerView.removeAllViews();
            recyclerView.setVisibility(View.GONE);
            noContent_advance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host must implement OnFragmentInteractionListener; otherwise attaching fails with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void notifyAdapter() {
        // Sets the static flag TripViewAct.UPDATE_REPORT_AMOUNT on every refresh, before sorting.
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        try {
            // Sorts by date, newest first; an advance with a null date throws, which is caught so
            // the adapter is still notified.
            Collections.sort(mAdvance, new Comparator<Advances>() {
                public int compare(Advances t1, Advances t2) {
                    // Newest date first
                    return t2.getDate().compareTo(t1.getDate());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateAmount.updateamount(0.0);
        recyclerView.setVisibility(View.VISIBLE);
        noContent_advance.setVisibility(View.GONE);
        // Clearing the recycled pool stops cached holders from being reused with bindings from the
        // previous contents.
        recyclerView.getRecycledViewPool().clear();
        adapterAdvance.notifyDataSetChanged();
    }

    /**
     * Final link of the sync chain: once new advances are posted, the list is reloaded to show
     * them with their updated data.
     */
    @Override
    public void syncNewAdvanceCompleted() {
        new FetchFromDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void syncErrorUpdatedAdvance() {

    }

    /**
     * Converts the server response into a localized message and asks whether to drop the advance
     * that failed to post. Choosing yes deletes it locally by its local id and reloads; the catch
     * covers the fragment no longer having an activity when the callback arrives.
     */
    @Override
    public void errorInPushNewAdvance(String temResponse,final Advances  postAdvance) {
        String mErrorFinder = findingErrorAdvance(temResponse);
        String errorText = getDetailedErrorAdvance(mErrorFinder, mContext);
        try {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.error_advance) + postAdvance.getDescription())
                    .setMessage(errorText + mContext.getString(R.string.do_remove_advance))
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            declareeRepo.getAdvancesRepo().deleteAdvanceData(postAdvance.getLocalId());
                            new FetchFromDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).create().show();
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * Second link of the chain: after updated advances are sent, new ones are posted, but only
     * when Utils.POST_NEW_ADVANCE is false and the device is online.
     */
    @Override
    public void syncUpdatedAdvanceCompleted() {
        if (!Utils.POST_NEW_ADVANCE && NetworkUtils.isOnline(mContext))
            new PostNewAdvance(mContext, this).execute();
    }


    @Override
    public void updatedExpensesSyncCompleted() {

    }

    @Override
    public void newExpensesSyncCompleted() {

    }

    @Override
    public void handleExpenseSyncError(int from, PostExpenseList postExpense, String temResponse) {

    }

    /**
     * First link after PostAllResources: starts posting updated advances under the same
     * POST_NEW_ADVANCE and network guard.
     */
    @Override
    public void resourceSyncCompleted() {
        if (!Utils.POST_NEW_ADVANCE && NetworkUtils.isOnline(mContext))
            new PostUpdatedAdvance(mContext, this).execute();
    }

    /**
     * Opens the clicked advance in view mode and passes the current report state with it; a
     * Crashlytics logging failure is caught so the screen still opens.
     */
    @Override
    public void onAdvanceItemClick(String advanceId) {

        try {
            Crashlytics.log("ADVANCE_ITEM_CLICK");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
        intent.putExtra("advance", advanceId);
        intent.putExtra("mode", Constants.VIEW_ADVANCE);
        intent.putExtra("reportState", mReport.getState());
        startActivity(intent);

    }


    /**
     * Host contract enforced in onAttach(Context).
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void showError(String message);
    }

    /**
     * Reads advances off the UI thread and publishes them in onPostExecute, so the shared list is
     * only changed on the main thread.
     */
    class FetchFromDatabase extends AsyncTask<Void, Void, Void> {

        /**
         * Filled in the background and copied into mAdvance only in onPostExecute.
         */
        private final ArrayList<Advances> fetched = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            // Re-reads the current report from TripViewAct so that reloads after a sync see its
            // latest local and server ids.
            mReport = TripViewAct.report;



            // Advances stored against the local report id come first, followed by those stored
            // against a positive server id; the results of both queries are appended into one
            // list.
            if (mReport.getLocal_id() != null && mReport.getLocal_id() != 0) {
                ArrayList<Advances> localAdvance = declareeRepo.getAdvancesRepo().getAllReportAdvancesByLocalReportId(mReport.getLocal_id(), Preferences.getSelectedOrganization(DeclareeRepo.mContext));
                if (localAdvance != null && localAdvance.size() > 0)
                    fetched.addAll(localAdvance);
            }

            if (mReport.getId() > 0) {
                ArrayList<Advances> serverAdvance = declareeRepo.getAdvancesRepo().getAllReportAdvancesByReportServerId(mReport.getId(), Preferences.getSelectedOrganization(DeclareeRepo.mContext));
                if (serverAdvance != null && serverAdvance.size() > 0)
                    fetched.addAll(serverAdvance);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter's list is replaced in place; when the combined result is empty,
            // noContentView re-queries and shows the empty state if it finds nothing.
            clearArrayList();
            if (mAdvance != null)
                mAdvance.addAll(fetched);
            if (mAdvance != null && mAdvance.size() > 0) {
                notifyAdapter();
            } else {
                noContentView();
            }
        }
    }
}
