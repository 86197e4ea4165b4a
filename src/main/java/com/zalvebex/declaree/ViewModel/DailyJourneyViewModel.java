/*
 * Drives the journey screen of one report. It loads the report's journeys from the repository,
 * hands them to a map listener, and runs a chained upload of local changes followed by a refresh
 * from the server. initViewModel must be called once after construction. The upload runs
 * PostAllResources, then PostUpdatedJourney, then PostNewJourney, each started from the previous
 * step's callback; the last step fetches the report from the API and writes its journeys back. The
 * static SYNC_RUNNING flag is shared by every instance and keeps a second chain from starting
 * while one is marked running.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.JourneyResultsInterface;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostNewJourney;
import com.zalvebex.declaree.sync.PostUpdatedJourney;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DailyJourneyViewModel extends AndroidViewModel implements PostNewJourney.PostingSync, PostUpdatedJourney.PostUpdatedJourneySync, ExpenseSyncInterface {
    String TAG = "DailyJourneyViewModel";
    Application application;

    private DeclareeRepo declareeRepo;
    /**
     * Public and static, so other classes can read it; set to 0 once the new-journey upload
     * finishes.
     */
    public static int SYNC_MODE = 1;
    /**
     * Starts at 0. performePostOperation starts a chain only when this equals
     * Constants.SYNC_RUNNING_STOP, and the completion and error callbacks set it back to that
     * value.
     */
    private static int SYNC_RUNNING = 0;

    /**
     * Replaced as a whole by addJourney on the main thread and read on ResponseTripJourneyParse's
     * background thread, which is why the reference is volatile.
     */
    private volatile ArrayList<Journey> mJourney;

    private Report mReport;
    private MutableLiveData<ArrayList<Journey>> mJourneyMutableList = new MutableLiveData<ArrayList<Journey>>();
    private DeclareeApi declareeApi;
    private String authorization = "";
    /**
     * Server id of the report; the API refresh runs only when it is above 0.
     */
    private long reportId;

    private MapReadyListener mapReadyListener;
    JourneyResultsInterface journeyResultsInterface;

    /**
     * Holds this view model so the delayed Runnables can pass it as the listener, because inside
     * an anonymous Runnable this refers to the Runnable.
     */
    PostUpdatedJourney.PostUpdatedJourneySync postUpdatedJourneySync = this;
    PostNewJourney.PostingSync postNewJourneySync = this;
    String reportHash = "";

    /**
     * Implemented by the activity given to initViewModel: draw the given journeys, clear the drawn
     * route, or center on the device location when there is nothing to show.
     */
    public interface MapReadyListener {
        void mapisready(ArrayList<Journey> journey);

        void clearMap();

        void showCurrenctLocation();
    }

    public DailyJourneyViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * The order matters. appCompatActivity is set first because loading and subscribing use it as
     * LifecycleOwner. initComponent creates mJourney before the observer reads it. The upload
     * starts last, after the report id is known. The TripViewAct argument serves as both map
     * listener and activity.
     */
    public void initViewModel(Report report, JourneyResultsInterface journeyResultsInterface, TripViewAct mapReadyListener) {
        this.mReport = report;
        this.journeyResultsInterface = journeyResultsInterface;
        this.mapReadyListener = mapReadyListener;
        this.appCompatActivity = mapReadyListener;

        initRepo();
        initComponent();
        loadTripDataFromDB();
        subscribeObserverJourneyObjectList();
        performePostOperation();
        postUpdatedJourneySync = this;
        postNewJourneySync = this;
        Log.d("OncreateViewModel", "init");

    }

    /**
     * Lifecycle owner for the repository LiveData and the context for error dialogs; it is set
     * only in initViewModel.
     */
    private AppCompatActivity appCompatActivity;

    /**
     * Each change is converted to Journey objects and published. A non-empty list also becomes
     * mJourney and is drawn. An empty list leaves mJourney as it was, so the map is cleared only
     * when mJourney itself is empty. Exceptions are printed and the callback ends.
     */
    private void subscribeObserverJourneyObjectList() {
        declareeRepo.getJourneyRepo().getJourneyObjectList().observe(appCompatActivity, new Observer<List<JourneyObject>>() {
            @Override
            public void onChanged(List<JourneyObject> journeys) {
                try {
                    ArrayList<Journey> list = declareeRepo.getJourneyRepo().convertJourneyObjectListToJournyList(journeys);
                    mJourneyMutableList.setValue(list);
                    if (list != null && list.size() > 0)
                        addJourney(list);
                    if (mJourney != null && mJourney.size() > 0) {
                        mapReadyListener.mapisready(mJourney);
                    } else {
                        mapReadyListener.clearMap();
                        mapReadyListener.showCurrenctLocation();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * If reading the report's id or hash throws, for example on a null report, the activity is
     * asked to restart the application and reportId stays 0.
     */
    private void initComponent() {
        mJourney = new ArrayList<Journey>();
        declareeApi = CustomerHttpClientCall.getApi(application);
        authorization = Preferences.getUserAuthorization(application);

        try {
            reportId = mReport.getId();
            reportHash = mReport.getHash();
        } catch (Exception e) {
            journeyResultsInterface.restartApplication();
        }
    }

    private void initRepo() {
        declareeRepo = DeclareeRepo.getInstance();
    }


    public MutableLiveData<ArrayList<Journey>> getJourney() {
        return mJourneyMutableList;
    }

    /**
     * Starts the chain only when online and no chain is marked running. The flag is set before
     * execute, so a repeat call during a run does nothing. Offline, the call does nothing and the
     * next journey change tries again.
     */
    private void performePostOperation() {
        if (NetworkUtils.isOnline(application)) {
            if (SYNC_RUNNING == Constants.SYNC_RUNNING_STOP) {
                SYNC_RUNNING = Constants.SYNC_RUNNING;
                new PostAllResources(TripViewAct.mContext, this).execute();


            }
        }
    }

    /**
     * When no report was given, looks it up by hash through the repository, else takes
     * TripViewAct.report, and stops quietly if neither yields one. A local id above 0 selects the
     * query by local id; otherwise the query uses the server id.
     */
    public void loadTripDataFromDB() {
        Log.d(TAG, "loadTripDataFromDB: ");
        try {

            if (mReport == null) {
                if (!TextUtils.isEmpty(reportHash)) {
                    mReport = declareeRepo.getReportRepo().getReportData(reportHash);
                } else {
                    mReport = TripViewAct.report;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mReport == null)
            return;
        if (mReport.getLocal_id() > 0)
            declareeRepo.getJourneyRepo().getAllReportJourneyByLocalIdAndJourneyReportId(appCompatActivity, mReport.getLocal_id());
        else
            declareeRepo.getJourneyRepo().getAllReportJourney(appCompatActivity, mReport.getId());

    }


    /**
     * Releases the guard and, when online with a server report id, fetches the report.
     * TripViewAct.GET_JOURNEY acts as a gate: the fetch starts only while it is at most 0, and it
     * is raised first, so later completions skip the fetch.
     */
    @Override
    public void syncNewJourneyCompleted() {


        SYNC_MODE = 0;
        SYNC_RUNNING = Constants.SYNC_RUNNING_STOP;
        if (NetworkUtils.isOnline(application)) {
            try {
                if (reportId > 0 && TripViewAct.GET_JOURNEY <= 0) {
                    TripViewAct.GET_JOURNEY++;
                    new GetTripJourneyFromAPI().execute();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Log.d(TAG, "syncNewJourneyCompleted: ");
    }

    /**
     * Copies the list, so later changes to the caller's list leave the drawn journeys alone, then
     * draws them and checks whether an upload should start.
     */
    public void addJourney(ArrayList<Journey> list) {
        mJourney = new ArrayList<Journey>(list);
        mapReadyListener.mapisready(mJourney);
        performePostOperation();
    }

    /**
     * Releases the guard, turns the server body into a short hint and shows it with the journey's
     * quoted origin and destination. A null body becomes "Error in Journey Sync", which has no
     * keyword and so maps to check_journey.
     */
    @Override
    public void errorInJourneySync(String errorData, Journey journey) {
        SYNC_RUNNING = Constants.SYNC_RUNNING_STOP;

        if (errorData != null) {
            errorData = findingErrorJourney(errorData);
        } else {
            errorData = "Error in Journey Sync";
        }

        String originName = Utils.getPlaceName(journey.getOrigin());
        String destinationName = Utils.getPlaceNameDstination(journey.getDestination());

        errorData = getDetailedErrorJourney(errorData, application);

        String finalErrorData = errorData + " " + "\"" + originName + "\"" + " - to - " + "\"" + destinationName + "\"";

        final String userEmail = Helper.getUser(application, false).getEmail();
        AlertDialog.Builder builder;

        // If building the dialog on appCompatActivity throws, Utils.context is used instead.
        try {
            builder = new AlertDialog.Builder(appCompatActivity);
            builder.setPositiveButton(application.getString(R.string.ok), new DialogInterface.OnClickListener() {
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


        LayoutInflater inflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_sync_error_dlg, null);

        builder.setView(view);
        final TextView tvErrorMessage;
        tvErrorMessage = (TextView) view.findViewById(R.id.et_error_message);

        tvErrorMessage.setText(finalErrorData);

        // Opens a Zendesk request whose extra info Utils.getErrorMessage builds from 400, the
        // user's email and the full message shown.
        builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                BaseZendeskFeedbackConfiguration config;

                config = new BaseZendeskFeedbackConfiguration() {


                    @Override
                    public String getAdditionalInfo() {
                        return Utils.getErrorMessage(400, userEmail, finalErrorData);
                    }

                    @Override
                    public String getRequestSubject() {
                        return "App Ticket";
                    }
                };

                // Start the Request Activity
                try {
                    ContactZendeskActivity.startActivity(getApplication(), config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Any exception from show, such as a window token that is no longer valid, is printed and
        // not rethrown.
        try {
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts PostNewJourney at once when online and Utils.POST_NEW_JOURNEY is set. Otherwise it
     * tries once after 3 seconds, and only if the device is online then.
     */
    @Override
    public void syncUpdatedJourneyCompleted() {
        Log.d(TAG, "syncUpdatedJourneyCompleted : ");

        if (NetworkUtils.isOnline(application) && Utils.POST_NEW_JOURNEY) {
            new PostNewJourney(application, this).execute();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NetworkUtils.isOnline(application))
                        new PostNewJourney(application, postNewJourneySync).execute();
                }
            }, 3000);
        }
    }

    @Override
    public void newExpensesSyncCompleted() {

    }

    @Override
    public void updatedExpensesSyncCompleted() {

    }

    /**
     * Releasing the guard lets the next journey change start another chain.
     */
    @Override
    public void handleExpenseSyncError(int responseCode, PostExpenseList postExpenseList, String errorBody) {
        SYNC_RUNNING = Constants.SYNC_RUNNING_STOP;
    }

    /**
     * Starts PostUpdatedJourney under the same rules as syncUpdatedJourneyCompleted: at once when
     * online with the flag set, otherwise a single retry after 3 seconds.
     */
    @Override
    public void resourceSyncCompleted() {
        Log.d(TAG, "resourceSyncCompleted: ");
        if (NetworkUtils.isOnline(application) && Utils.POST_NEW_JOURNEY) {
            new PostUpdatedJourney(application, this).execute();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NetworkUtils.isOnline(application))
                        new PostUpdatedJourney(application, postUpdatedJourneySync).execute();
                }
            }, 3000);
        }
    }


    /**
     * A report id of 0 or less yields null. A thrown exception shows the proxy error, logs to
     * Crashlytics, clears the map and also yields null, so parsing starts only for a real
     * response.
     */
    public class GetTripJourneyFromAPI extends AsyncTask<Void, Void, Response<ReportResponse>> {
        @Override
        protected Response<ReportResponse> doInBackground(Void... voids) {

            Response<ReportResponse> response = null;
            try {
                if (reportId > 0) {
                    response = declareeApi.getSpecificReport(authorization, Preferences.getSelectedOrganization(application), reportId).execute();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Utils.showProxyError(application, ex.getCause(), ex.getMessage(), null);
                Crashlytics.log(Log.ERROR, Constants.ERROR_FAILURE, ex.getMessage());
                Crashlytics.logException(ex);
                mapReadyListener.clearMap();
                mapReadyListener.showCurrenctLocation();
            }

            return response;
        }

        @Override
        protected void onPostExecute(Response<ReportResponse> reportResponseResponse) {
            super.onPostExecute(reportResponseResponse);

            if (reportResponseResponse != null) {
                new ResponseTripJourneyParse().execute(reportResponseResponse);
            }
        }
    }


    /**
     * Reconciles the stored journeys with the server copy on a background thread.
     */
    public class ResponseTripJourneyParse extends AsyncTask<Response<ReportResponse>, Void, Void> {
        @Override
        protected Void doInBackground(Response<ReportResponse>... responses) {
            Log.d(TAG, "doInBackground: ");
            ArrayList<Journey> list = null;
            if (responses[0] != null) {
                // Only a 200 response is parsed; any other code clears the map and logs the code
                // and error body to Crashlytics.
                if (responses[0].code() == 200) {

                    list = responses[0].body().getReports().getJourneys();
                    ArrayList<Journey> listForRemoval = new ArrayList<>();

                    // Delete local journeys that the server no longer returns
                    if (mJourney != null) {
                        // Iterates a snapshot, in case the main thread replaces mJourney
                        // meanwhile. Journeys are matched by server id, and a comparison that
                        // throws counts as no match. Example: local ids 5 and 7 against server ids
                        // 7 and 9 delete 5.
                        ArrayList<Journey> tempJourneyList = new ArrayList<>();
                        tempJourneyList.addAll(mJourney);

                        for (Journey mJ : tempJourneyList) {
                            boolean dataExist = false;
                            if (list != null) {
                                for (Journey j : list) {
                                    try {
                                        if (mJ.getId().longValue() == j.getId().longValue()) {
                                            dataExist = true;
                                            break;
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }

                            if (!dataExist) {
                                listForRemoval.add(mJ);
                                declareeRepo.getJourneyRepo().deleteJourney(mJ.getId());
                            }
                        }

                    }

                    // Each server journey gets this report's ids, the local id the repository
                    // finds for its server id, and sync status 1, then is written. In the example,
                    // 7 and 9 are both written.
                    if (list != null && list.size() > 0) {
                        for (Journey j : list) {
                            j.setReportId(responses[0].body().getReports().getId());
                            if (j.getId() != null)
                                j.setLocalId(declareeRepo.getJourneyRepo().getLocalIdByServerId(j.getId()));
                            j.setSyncStatus(1);
                            j.setLocalReportId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getJourneyRepo().insertOrUpdateJourney(j);
                        }

                        // mJourney is still the list from before these writes: if it is non-empty,
                        // mReport is refreshed from TripViewAct.report; if it is empty, the map is
                        // cleared.
                        if (mJourney.size() > 0) {
                            mReport = TripViewAct.report;
                        } else {
                            mapReadyListener.clearMap();
                            mapReadyListener.showCurrenctLocation();
                        }
                        return null;
                    } else {
                        mapReadyListener.clearMap();
                        mapReadyListener.showCurrenctLocation();
                    }
                } else {
                    mapReadyListener.clearMap();
                    mapReadyListener.showCurrenctLocation();
                    try {
                        Crashlytics.log(Log.ERROR, String.valueOf(responses[0].code()), responses[0].errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Returns the first entry of the errors array. Returns null when the array is missing or
     * empty, and varText when reading that entry throws.
     */
    private static String errorFinderJourney(JSONObject object, String varText) {
        String errorDataText = null;

        JSONArray errors = object.optJSONArray("errors");

        if (errors != null && errors.length() > 0) {
            try {
                errorDataText = errors.getString(0);
            } catch (JSONException e) {
                errorDataText = varText;
                e.printStackTrace();
            }
        }
        return errorDataText;
    }

    /**
     * Same lookup as errorFinderJourney.
     */
    private static String errorFinder(JSONObject object, String varText) {
        String errorDataText = null;

        JSONArray errors = object.optJSONArray("errors");

        if (errors != null && errors.length() > 0) {
            try {
                errorDataText = errors.getString(0);
            } catch (JSONException e) {
                errorDataText = varText;
                e.printStackTrace();
            }
        }
        return errorDataText;
    }



    /**
     * Matches case-sensitive substrings in the order arrival, vehicle, departure, googleId. The
     * first hit wins, and text with none gets check_journey, so "Vehicle" maps to check_journey.
     * Null or empty text is returned unchanged.
     */
    public static String getDetailedErrorJourney(String errorMessage , Context context)    {

        if (errorMessage == null || errorMessage.equals("")){
        }else if (errorMessage.contains("arrival")){
            errorMessage = context.getString(R.string.check_departure);
        }
        else if (errorMessage.contains("vehicle")){
            errorMessage = context.getString(R.string.check_vehicle);
        }
        else if (errorMessage.contains("departure")){
            errorMessage = context.getString(R.string.check_arrival);
        }
        else if (errorMessage.contains("googleId")){
            errorMessage = context.getString(R.string.check_location);
        }
        else {
            errorMessage = context.getString(R.string.check_journey);
        }


        return errorMessage;
    }

    /**
     * Expects errors holding children and its own errors array. The first child present among
     * vehicle, arrival, departure and googleId supplies its first error; if none is present, "
     * error in syncing" is used. The first top-level error is appended with no separator, so "Bad"
     * and "X" give "BadX", and a null child result gives "JourneyX". A body that is not JSON, or
     * lacks errors or children, returns "Journey".
     */
    private String findingErrorJourney(String errorData) {
        String errorMessage="Journey";
        if(errorData!=null ){

            try {
                JSONObject jsonObject = new JSONObject(errorData);
                JSONObject jsonError = jsonObject.optJSONObject("errors");
                JSONObject jsonErrorChildren = jsonError.optJSONObject("children");

                JSONArray errorsListJsonArray = null;
                try {
                    // getJSONArray throws when the key is absent, so the array stays null and the
                    // append below fails inside its own catch.
                    errorsListJsonArray = jsonError.getJSONArray("errors");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                if(jsonErrorChildren.optJSONObject("vehicle")!=null){
                    errorMessage = errorFinderJourney(jsonErrorChildren.optJSONObject("vehicle"), "vehicle");
                }else if(jsonErrorChildren.optJSONObject("arrival")!=null){
                    errorMessage = errorFinderJourney(jsonErrorChildren.optJSONObject("arrival"), "arrival");
                }else if(jsonErrorChildren.optJSONObject("departure")!=null){
                    errorMessage = errorFinderJourney(jsonErrorChildren.optJSONObject("departure"), "departure");
                }else if(jsonErrorChildren.optJSONObject("googleId")!=null){
                    errorMessage = errorFinderJourney(jsonErrorChildren.optJSONObject("googleId"), "googleId");
                }else {
                    errorMessage = " error in syncing";
                }

                try {
                    if(errorsListJsonArray.get(0).toString()!=null)
                        errorMessage=(errorMessage!=null ? errorMessage : "Journey")+errorsListJsonArray.get(0).toString();
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }catch(Exception ex ) {
                ex.printStackTrace();
            }
        }
        if(errorMessage == null)
            return "Journey";
        else
            return errorMessage;
    }
}
