/*
 * Uploads each local report waiting to be posted for the selected organization and user, one
 * asynchronous Retrofit request per report, and copies each server reply into the local database.
 * doInBackground wraps each report in a WebReportBean. A success callback matches the server
 * report to its local row by hash, then writes the server id into that report's advances,
 * journeys, expenses and timesheet rows. A failure callback records the status code, error text
 * and failed bean. The shared AtomicInteger counts outstanding work; whichever of the loop end or
 * the last callback brings it to zero sets postExecute, so ReportSyncInterface hears the outcome
 * once.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.WebReport;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostNewReports extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = PostNewReports.class.getSimpleName();
    /**
     * Reloaded in each success callback with the expenses of the report that callback handles.
     */
    private ArrayList<Expense> mExpenses;
    /**
     * Starts true and is set false by a zero-bill last report, any non-2xx reply, a network
     * failure or an exception on the last report; it is returned from doInBackground and passed to
     * onPostExecute by callbacks.
     */
    private boolean status = true;
    private Context context;
    private ReportSyncInterface reportSyncInterface;
    /**
     * HTTP status of the most recent non-2xx reply, handed to handleReportSyncError.
     */
    private int code;
    private DeclareeApi declareeApi;
    /**
     * Collects the bean of every report whose post failed or could not be enqueued.
     */
    private ArrayList<WebReportBean> erroredWebReportBean = new ArrayList<>();
    /**
     * One-shot gate: onPostExecute does nothing unless this is set, and clears it after reporting.
     */
    private boolean postExecute = false;
    /**
     * Starts at 1 for the doInBackground loop itself, gains one per enqueued request, and loses
     * one per callback and once at the loop end.
     */
    private final AtomicInteger pending = new AtomicInteger(1);
    /**
     * Set by any 500 reply so onPostExecute shows the internal server error dialog.
     */
    private boolean error500;
    /**
     * Error text of the last 400, 404, 500 or 403 reply, passed on to the error handler.
     */
    private String errorBody;
    private DeclareeRepo declareeRepo;
    private ArrayList<Advances> mAdvances = new ArrayList<>();
    private ArrayList<Journey> mJourney = new ArrayList<>();
    CustomField field;
    /**
     * Bean of the most recent report with a non-2xx reply, passed to the error handler.
     */
    private WebReportBean mWebReportBean;
    @Expose
    @SerializedName("trip")
    WebReport webReportN;


    /**
     * Takes the API client and the repository singleton once, so every request and callback in the
     * run shares them.
     */
    public PostNewReports(Context context, ReportSyncInterface reportSyncInterface) {

        this.context = context;
        error500=false;
        this.reportSyncInterface = reportSyncInterface;
        declareeApi = CustomerHttpClientCall.getApi(context);
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        error500=false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Log.d(TAG, "check doInBackground: New Report");
        // Reports pending upload, filtered by the stored organization and current user.
        ArrayList<WebReport> reportArrayListforPost = DeclareeRepo.getInstance().getReportRepo().getLocalReportsToPost(Preferences.getSelectedOrganization(context),Preferences.getCurrentUser(context));
        for (int i = 0; i < reportArrayListforPost.size(); i++) {
            WebReport webReport = reportArrayListforPost.get(i);
            final WebReportBean webReportBean = new WebReportBean();
            // A report whose bill ids include 0 is never posted. Only when it is the last report
            // in the list does the run fail and log it, so an earlier zero-bill report is skipped
            // silently.
            if (webReport.getBills() != null && !webReport.getBills().isEmpty() && webReport.getBills().contains(0L)) {
                if (i == (reportArrayListforPost.size() - 1)) {
                    MainActivity.expenseServiceCallCount = 1;
                    Crashlytics.log("New Report has zero bill id " + webReport.getBills());
                    status = false;
                    MainActivity.expenseServiceCallCount = 1;
                }
            } else {
                // A type of "trip" puts the report in the trip slot. Anything else, null included,
                // goes to the report slot. The type is cleared in both branches before sending.
                if (webReport.getType() != null && webReport.getType().equals("trip")) {
                    webReport.setType(null);
                    webReportBean.setTrip(webReport);
                    webReportBean.setReport(null);
                } else {
                    webReport.setType(null);
                    webReportBean.setReport(webReport);
                    webReportBean.setTrip(null);
                }
                // Single-element array so the anonymous callback can store the response body.
                final ReportResponse[] reportResponse = {null};
                // Incremented before enqueueing so the counter cannot reach zero while this
                // request is still unanswered.
                pending.incrementAndGet();
                try {
                    final int finalI = i;
                    declareeApi.postReport(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), webReportBean).enqueue(new Callback<ReportResponse>() {
                        @Override
                        public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                            int code = response.code();
                            String errorString = "";
                            // The error body is read only for non-2xx codes; errorString stays
                            // empty on success or if reading it throws.
                            if (code != 200 && response.code() != 204 && response.code() != 201) {
                                try {
                                    errorString = response.errorBody().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (response.code() == 200 || response.code() == 204 || response.code() == 201) {
                                reportResponse[0] = response.body();
                                if (reportResponse[0] != null) {
                                    long updateReport = 0;
                                    // Match the server report to the local one by hash, then attach the server id to its advances, journeys, expenses and rows

                                    Report reports = reportResponse[0].getReports();

                                    // The server reply is tied to the local report through its
                                    // hash. Only a positive local id leads to an update, so
                                    // updateReport stays 0 otherwise and the idle flag and the
                                    // Answers event are skipped.
                                    long localIdByHash = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(reports.getHash());
                                    if (localIdByHash > 0) {
                                        reports.setLocal_id(localIdByHash);
                                        updateReport = DeclareeRepo.getInstance().getReportRepo().updateReport(reports, 2,101);
                                    }
                                    if (updateReport > 0) {
                                        Utils.idle = true;
                                        Answers.getInstance().logCustom(new CustomEvent("Created Report"));

                                    }
                                    // Advances of this report that have no server report id yet
                                    // (id at most 0) but a positive local report id get the new
                                    // server id; their flag is passed through unchanged.
                                    mAdvances = declareeRepo.getAdvancesRepo().getAllReportAdvancesForPostByReportLocalId(webReport.getLocalReportId());
                                    for (Advances advances : mAdvances) {
                                        if (advances != null && advances.getReportId() <= 0) {
                                            if (advances.getReportLocalId() > 0) {
                                                advances.setReportId(reportResponse[0].getReports().getId());
                                                declareeRepo.getAdvancesRepo().updateAdvancesServerId(advances.getLocalId(), reportResponse[0].getReports().getId(), advances.getFlag());

                                            }
                                        }
                                    }
                                    mJourney = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(webReport.getLocalReportId());
                                    for (Journey journey : mJourney) {
                                        // Journeys whose report id is null or not positive, and
                                        // that are linked to a local report, take the server id.
                                        if (journey != null && (journey.getReportId() == null || journey.getReportId() <= 0)) {
                                            if (journey.getLocalReportId() > 0) {
                                                journey.setReportId(reportResponse[0].getReports().getId());
                                                declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);

                                            }
                                        }
                                    }
                                    // Expenses are relinked the same way: no server report id yet,
                                    // positive local report id.
                                    mExpenses = declareeRepo.getExpenseRepo().getAllReportExpensesForPost(webReport.getLocalReportId());
                                    for (Expense expense : mExpenses) {
                                        if (expense != null && expense.getReportId() <= 0) {
                                            if (expense.getLocalReportId() > 0) {
                                                Log.d(TAG, "Update expense onResponse: " + expense.getDescription() + "-->" + reportResponse[0].getReports().getName());
                                                declareeRepo.getExpenseRepo().updateServerReportId(expense.getExpenseLocalId(), reportResponse[0].getReports().getId());
                                            }
                                        }
                                    }
                                    // Update reportServerId in the timesheet rows of this report
                                    List<TimeSheetRow> rowsList = declareeRepo.getRowTableRepo().getRows(webReport.getLocalReportId());
                                    // Every timesheet row of the local report gets the server
                                    // report id, with no filter on its current value.
                                    for (TimeSheetRow row : rowsList) {
                                        declareeRepo.getRowTableRepo().updateReportServerIdByReportLocalId(row.getLocalId(), webReport.getLocalReportId(), reportResponse[0].getReports().getId());

                                    }
                                }
                                // If this was the last outstanding request, the callback delivers
                                // the result itself with the current status.
                                if (pending.decrementAndGet() == 0) {
                                    postExecute=true;
                                    onPostExecute(status);
                                }
                            } else {
                                // Non-2xx path. The bean is recorded and the error text is built
                                // for logging.
                                erroredWebReportBean.add(webReportBean);
                                String errorResponse = "";
                                try {
                                    errorResponse=errorString;
                                    if(response.body()!=null)
                                        errorResponse=errorString + "--Post New Report response from server->" + response.body();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Crashlytics entry at Android priority 6 (error), tagged with the
                                // status code.
                                Crashlytics.log(6,String.valueOf(response.code()),errorResponse);
                                status = false;
                                PostNewReports.this.code = response.code();
                                // For 400, 404, 500 and 403 an error log is posted with the bean
                                // as JSON. reportID stays -1 unless the report slot holds an id,
                                // so a trip is always logged with -1.
                                if (code == 400 || code == 404||code==500||code==403) {
                                    if(code==500)
                                    error500=true;

                                    long reportID = -1;
                                    if(webReportBean!=null&&webReportBean.getReport()!=null&&webReportBean.getReport().getId()!=null){
                                        reportID=webReportBean.getReport().getId();
                                    }
                                    try {
                                        errorBody = errorString;
                                        PostErrorLog.postErrorLogToServer(context, errorString, code, "report",reportID, Constants.convertObjectToJsonString(webReportBean));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // On 403 the local report status is set to 1 and
                                // reportServiceCallCount is reset to 1.
                                if(code==403){
                                    DeclareeRepo.getInstance().getReportRepo().updateReportStatus(webReport.getLocalReportId(),1);
                                    MainActivity.reportServiceCallCount = 1;
                                }
                                // On 401 the wrong login dialog is shown, and any exception from
                                // it is only printed.
                                if (code == 401) {
                                    try {
                                        IntentUtil.showWrongLoginDialog(context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Kept so onPostExecute can hand the failing bean to the sync
                                // interface.
                                mWebReportBean = webReportBean;
                                if (pending.decrementAndGet() == 0) {
                                    postExecute = true;
                                    onPostExecute(status);

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ReportResponse> call, Throwable t) {
                            // Network failure: the proxy error is shown, the bean is recorded, and
                            // the run fails. If nothing else is outstanding it reports false
                            // directly.
                            Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                            erroredWebReportBean.add(webReportBean);
                            status = false;
                            if (pending.decrementAndGet() == 0) {
                                postExecute = true;
                                onPostExecute(false);

                            }
                        }

                    });
                } catch (Exception e) {
                    // A failure to enqueue undoes this report's increment. Only an exception on
                    // the last report marks the run failed.
                    pending.decrementAndGet();
                    if (i == (reportArrayListforPost.size() - 1)) {
                        erroredWebReportBean.add(webReportBean);
                        status = false;
                        Crashlytics.logException(e);
                    }

                }
            }
        }
        // Drops the loop's own share of the count. Example: two reports push the count from 1 to
        // 3. If both callbacks finished first, this brings it to 0 and the framework's
        // onPostExecute reports. If one is still pending, it ends at 1 and that callback reports
        // later.
        if (pending.decrementAndGet() == 0) {
            postExecute = true;
        }
        return status;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Ignores calls made while requests are still outstanding, and stops a second call from
        // reporting again.
        if (postExecute) {
            postExecute = false;
            if (error500) {
                try {
                    // Falls back to the shared Utils context when this task has none.
                    if(context==null) {
                        context=Utils.context;
                    }
                    Helper.showErrorDialog500(Utils.context, context.getString(R.string.internal_server_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A false result sends the last failing code, bean and error body; otherwise
            // completion is signalled.
            if (!result) {
                reportSyncInterface.handleReportSyncError(code, mWebReportBean, errorBody);
            } else {
                reportSyncInterface.newReportsSyncCompleted();
            }
        }
    }
}
