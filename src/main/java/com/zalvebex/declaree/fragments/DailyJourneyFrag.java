/*
 * Shows the journeys of the current trip report in a RecyclerView and lets the user start creating
 * a new one while the report is open or rejected. The report comes from TripViewAct's static
 * report and is re-read from the local report table on each resume. Journey lists arrive through
 * an activity-scoped DailyJourneyViewModel, whose LiveData observer refills the shared mJourney
 * list and switches between the list and an empty placeholder. The fragment is also the
 * ViewModel's JourneyResultsInterface callback and the adapter's StayToggle callback, and it calls
 * the repository's journey list clear when destroyed. Static helpers turn server field-error JSON
 * into short messages.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.ViewModel.DailyJourneyViewModel;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterJourney;
import com.zalvebex.declaree.databinding.FragDailyJourneyBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.JourneyResultsInterface;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyJourneyFrag extends Fragment implements AdapterJourney.StayToggle, JourneyResultsInterface {
    private static final String ARG_PARAM1 = "param1";
    public static int SYNC_MODE = 1;
    private static final String ARG_PARAM2 = "param2";
    FragDailyJourneyBinding fragmentTripLogsBinding;
    private String TAG = getClass().getSimpleName();
    private String mParam1;
    private String mParam2;
    /**
     * Backing list handed to AdapterJourney in setRecyclerView; the observer clears and refills it
     * in place rather than reassigning it, so the adapter was built with this same reference.
     */
    private ArrayList<Journey> mJourney;
    private AdapterJourney adapterJourney;
    private LinearLayoutManagerNew layoutManager;
    private long reportId;
    private DeclareeApi declareeApi;
    private Context mContext;
    /**
     * Local copy of the trip report; onResume keeps it and TripViewAct.report pointing at the same
     * object.
     */
    private Report mReport;
    /**
     * Returns the first string of the object's "errors" array, or null when that array is missing
     * or empty; fieldName is returned only if reading index 0 throws.
     */
    private static String errorFinderJourney(JSONObject fieldErrors, String fieldName) {
        String message = null;
        String firstError = fieldName;

        JSONArray arr = fieldErrors.optJSONArray("errors");
        if (arr != null && arr.length() > 0) {
            try {
                firstError = arr.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            message = firstError;
        }

        return message;
    }

    public static String getDetailedErrorJourney(String originalError, Context mContext) {

        String detailed;

        if (originalError == null || originalError.equals("")) {
            return originalError;
        } else {

            // The first matching substring wins, so a message containing both "vehicle" and
            // "departure" gets the vehicle hint; null or empty input is returned unchanged above.
            if (originalError.contains("arrival"))
                detailed = mContext.getString(R.string.check_departure);
            else if (originalError.contains("vehicle"))
                detailed = mContext.getString(R.string.check_vehicle);
            else if (originalError.contains("departure"))
                detailed = mContext.getString(R.string.check_arrival);
            else if (originalError.contains("googleId"))
                detailed = mContext.getString(R.string.check_location);
            else
                detailed = mContext.getString(R.string.check_journey);

            return detailed;
        }
    }

    /**
     * Same lookup as errorFinderJourney: the first entry of "errors", or null when there is none.
     */
    private static String errorFinder(JSONObject fieldErrors, String fieldName) {
        String message = null;
        String firstError = fieldName;

        JSONArray arr = fieldErrors.optJSONArray("errors");
        if (arr != null && arr.length() > 0) {
            try {
                firstError = arr.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            message = firstError;
        }

        return message;
    }

    //Resolving string error from response
    private String findingErrorJourney(String response) {
        // Expects a body shaped as {"errors":{"children":{...},"errors":[...]}}. The first child
        // present among vehicle, arrival, departure and googleId supplies its first error,
        // otherwise " error in syncing"; the first top-level error is then appended with no
        // separator. Example: children.vehicle.errors ["A"] and errors ["B"] give "AB". A missing
        // "errors" or "children" object throws into the outer catch and yields "Journey".
        String toastMsg = "Journey";
        try {
            if (response != null) {
                toastMsg = "Journey";
                JSONObject reader = new JSONObject(response);
                JSONObject error = reader.optJSONObject("errors");
                JSONObject childError = error.optJSONObject("children");
                JSONArray array = null;

                // A missing top-level array leaves array null, so the append step below throws
                // into its own catch and toastMsg keeps the child message.
                try {
                    array = error.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (childError.optJSONObject("vehicle") != null) {
                    toastMsg = errorFinderJourney(childError.optJSONObject("vehicle"), "vehicle");
                } else if (childError.optJSONObject("arrival") != null) {
                    toastMsg = errorFinderJourney(childError.optJSONObject("arrival"), "arrival");
                } else if (childError.optJSONObject("departure") != null) {
                    toastMsg = errorFinderJourney(childError.optJSONObject("departure"), "departure");
                } else if (childError.optJSONObject("googleId") != null) {
                    toastMsg = errorFinderJourney(childError.optJSONObject("googleId"), "googleId");
                } else
                    toastMsg = " error in syncing";
                try {
                    if (array.get(0).toString() != null) {
                        // A null child message (a child whose errors array is empty) is replaced
                        // by "Journey" before appending, e.g. "Journey" + "B".
                        toastMsg = (toastMsg != null ? toastMsg : "Journey") + array.get(0).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            toastMsg = "Journey";
            e.printStackTrace();
        }

        // Null reaches here only when a child gave no message and the append step then failed.
        if (toastMsg == null) {
            return "Journey";
        } else
            return toastMsg;
    }

    /**
     * Restores TripViewAct.report from mReport if the static copy was cleared, and shows a toast
     * and stops if neither exists. It then re-reads the report by local id and sets the add button
     * from its state and the organization; any exception in that part is swallowed, leaving the
     * button as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (TripViewAct.report == null && mReport != null) {
            TripViewAct.report = mReport;
        } else if (TripViewAct.report == null) {
            Utils.showToastMsgShort(mContext, "Error in Trip");
            return;
        }
        try {
            //Current report object local id is being used to fetch updateed report object from reportTable whenever app resume
            // and during other update operation in reportTable
            Report tReport = DeclareeRepo.getInstance().getReportRepo().getReportData(TripViewAct.report.getLocal_id());
            // Adopt the stored row only when it already has a server id (> 0) while the in-memory
            // report has none (< 1); otherwise keep TripViewAct's report.
            if ((tReport != null) && (tReport.getId() > 0) && (TripViewAct.report.getId() < 1)) {
                mReport = tReport;
                TripViewAct.report = mReport;
            } else {
                mReport = TripViewAct.getReport();
            }


            // Adding is offered only for open or rejected reports, and the organization check
            // below overrides this by hiding the button when expired or disabled.
            if (mReport.getState() == Constants.ReportStatusOpen || mReport.getState() == Constants.ReportStatusRejected) {
                fragmentTripLogsBinding.fabJourney.setVisibility(View.VISIBLE);
            } else
                fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);
            Organization tOrg = TripViewAct.getOrganization();
            if (tOrg.isExpired() || tOrg.isDisabled()) {
                fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the report before any view exists; if TripViewAct has none, the activity is finished
     * and the app restarted, launching SplashActivity instead when the restart throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: ");

        mJourney = new ArrayList<>();
        // Application context outlives the activity; it is used for toasts and string lookups.
        mContext = getActivity().getApplicationContext();
        try {
            reportId = TripViewAct.getReport().getId();
            mReport = TripViewAct.getReport();
        } catch (Exception ex) {
            getActivity().finish();

            ex.printStackTrace();
            try {
                IntentUtil.restartApplication(ApplicationController.mainContext);
            } catch (Exception e) {
                startActivity(new Intent(getActivity(), SplashActivity.class));
                e.printStackTrace();
            }

        }

        // Scoped to the activity, so every fragment of this activity asking for
        // DailyJourneyViewModel gets the same instance; the host must be a TripViewAct or the cast
        // fails.
        dailyJourneyViewModel = ViewModelProviders.of(getActivity()).get(DailyJourneyViewModel.class);
        dailyJourneyViewModel.initViewModel(mReport, this, (TripViewAct) getActivity());
    }

    /**
     * Set in onCreate and read by subscribeObserver, which therefore must run after onCreate.
     */
    DailyJourneyViewModel dailyJourneyViewModel;

    /**
     * Uses getViewLifecycleOwner, so it must be called once the view exists; the observer ends
     * with the view and is added again on each onCreateView.
     */
    private void subscribeObserver() {
        dailyJourneyViewModel.getJourney().observe(getViewLifecycleOwner(), new Observer<ArrayList<Journey>>() {
            @Override
            public void onChanged(ArrayList<Journey> pJourneyObject) {
                // Clear, then copy the new items (a null list leaves it empty), then choose list
                // or placeholder and refresh the adapter.
                if ((mJourney != null) && (mJourney.size() > 0))
                    mJourney.clear();
                if (pJourneyObject != null) {
                    mJourney.addAll(pJourneyObject);
                }
                if ((mJourney != null) && (mJourney.size() > 0)) {
                    hideNoContentView();
                } else {
                    noContentView();
                }
                if (adapterJourney != null) {
                    // The recycled view pool is emptied before notifyDataSetChanged so cached row
                    // views from the old list are discarded.
                    fragmentTripLogsBinding.tripRecyclerview.getRecycledViewPool().clear();
                    adapterJourney.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * setRecyclerView runs first so the adapter exists before the observer can deliver data;
     * mReport here is the report set in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentTripLogsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_daily_journey, container, false);
        View view = fragmentTripLogsBinding.getRoot();

        setRecyclerView();
        Log.d(TAG, "onCreateView: ");
        // Submitted reports get no click handler and a hidden button; for other states the handler
        // re-checks the state on every click, because onResume may have replaced mReport since.
        if (mReport.getState() != Constants.ReportStatusSubmitted) {
            fragmentTripLogsBinding.fabJourney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Crashlytics.log("ADD_JOURNEY_CLICKED");
                    if (mReport.getState() == Constants.ReportStatusOpen || mReport.getState() == Constants.ReportStatusRejected) {
                        Intent intent = new Intent(getActivity(), JourneyViewAct.class);
                        // journeyId 0 is sent with CREATE_JOURNEY mode; both report ids are passed
                        // because mReport.getId() can be below 1 before sync, as onResume's check
                        // shows.
                        intent.putExtra("journeyId", (long) 0);
                        intent.putExtra("mode", Constants.CREATE_JOURNEY);
                        intent.putExtra("reportState", mReport.getState());
                        intent.putExtra("report_id", mReport.getId());
                        intent.putExtra("localReportId", mReport.getLocal_id());

                        startActivity(intent);
                    } else {
                        Utils.showToastMsgShort(mContext, R.string.cant_add_journey);
                    }
                }
            });
        } else {

            fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);

        }

        Utils.setupBackgroundColor(fragmentTripLogsBinding.noContentTrip);
        Utils.setupBackgroundColor(fragmentTripLogsBinding.tripRecyclerview);

        // Shows the placeholder until the first observer delivery; a recreated view whose list is
        // already filled skips it.
        if (mJourney == null || mJourney.size() == 0)
            noContentView();
        subscribeObserver();
        return view;
    }

    private void setRecyclerView() {
        adapterJourney = new AdapterJourney(mJourney, getContext(), this);
        layoutManager = new LinearLayoutManagerNew(getActivity(), RecyclerView.VERTICAL, false);

        fragmentTripLogsBinding.tripRecyclerview.setLayoutManager(layoutManager);

        fragmentTripLogsBinding.tripRecyclerview.setAdapter(adapterJourney);
    }

    private void noContentView() {
        Log.d(TAG, "noContentView:Shown ");
        fragmentTripLogsBinding.tripRecyclerview.setVisibility(View.GONE);
        fragmentTripLogsBinding.noContentTrip.setVisibility(View.VISIBLE);
    }

    private void hideNoContentView() {
        Log.d(TAG, "noContentView: Hide ");
        fragmentTripLogsBinding.tripRecyclerview.setVisibility(View.VISIBLE);
        fragmentTripLogsBinding.noContentTrip.setVisibility(View.GONE);
    }

    /**
     * Load errors reported through JourneyResultsInterface are ignored here.
     */
    @Override
    public void onDataLoadError(String error) {
    }

    /**
     * Unlike the observer, this always shows the list even when empty, takes the button state from
     * TripViewAct.getReport() rather than mReport, and does not look at the organization.
     */
    public void updateAdapter() {
        fragmentTripLogsBinding.tripRecyclerview.setVisibility(View.VISIBLE);
        fragmentTripLogsBinding.noContentTrip.setVisibility(View.GONE);
        if (adapterJourney != null) {
            fragmentTripLogsBinding.tripRecyclerview.getRecycledViewPool().clear();
            adapterJourney.notifyDataSetChanged();
        }
        if (TripViewAct.getReport().getState() == Constants.ReportStatusOpen
                || TripViewAct.getReport().getState() == Constants.ReportStatusRejected) {
            fragmentTripLogsBinding.fabJourney.setVisibility(View.VISIBLE);
        } else
            fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);
    }

    public void looperHandlerToast(String message) {
        Utils.looperHandlerToast((AppCompatActivity) getActivity(), message);
    }

    /**
     * Adapter callback after a stay is toggled; only the views are refreshed, mJourney is not
     * re-read.
     */
    @Override
    public void toggleStay() {
        updateAdapter();
    }

    /**
     * Same finish-and-restart fallback as onCreate, invoked through JourneyResultsInterface.
     */
    @Override
    public void restartApplication() {
        getActivity().finish();
        try {
            IntentUtil.restartApplication(ApplicationController.mainContext);
        } catch (Exception e) {
            startActivity(new Intent(getActivity(), SplashActivity.class));
            e.printStackTrace();
        }
    }

    /**
     * Runs on fragment destruction, not merely when the view is torn down, so the repository's
     * journey list stays intact across view recreation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeclareeRepo.getInstance().getJourneyRepo().clearJourneyOjectLiveList();
    }

    @Override
    public void finishActivity() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
