/*
 * Pushes locally edited reports and trips that already have a server id back to the server, then
 * links their local advances, journeys, expenses and timesheet rows to the server report id in the
 * response. doInBackground loads the updated reports and counts those with a positive id into
 * pendingReports. For each such report it fetches the server's expenses, merges their ids with the
 * local bill ids, drops ids queued for deletion, and posts the report. Each successful post calls
 * onReportDone, which reports completion once the counter reaches zero with no recorded failure,
 * while errors and network failures go through failure or the error branch to
 * onPostExecute(false). Reports without a server id are reset to status 0 and handed back through
 * startNewReportSyncAgain.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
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
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.WebReport;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.CustomFieldHelper;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatedReports extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    /**
     * Stays true until a post or fetch fails; onReportDone checks it, so the success callback
     * fires only when nothing failed, and doInBackground returns it.
     */
    private boolean status = true;
    /**
     * HTTP code of the last failed post, or Constants.ERROR_FAILURE_INT after a network failure or
     * exception; onPostExecute passes it to the error handler and shows a dialog when it is 501.
     */
    private int code;
    /**
     * Bean handed to the error handler: the error branch copies the failed report or trip into it,
     * and failure replaces it with the bean it receives.
     */
    private WebReportBean mWebReportBean = new WebReportBean();
    /**
     * Set during a run only when a post answers 500, which makes onPostExecute show the
     * internal-server-error dialog.
     */
    private boolean error500 = false;
    /**
     * Collects every bean whose post answered with a non-success code.
     */
    private ArrayList<WebReportBean> erroredWebReportBeans = new ArrayList<>();
    private ReportSyncInterface reportSyncInterface;
    private DeclareeApi declareeApi;
    private DeclareeRepo declareeRepo;
    private ArrayList<Advances> mAdvances;
    private ArrayList<Journey> mJourney;
    private ArrayList<Expense> mExpenses;
    /**
     * Gate for onPostExecute, which runs both when the framework calls it after doInBackground and
     * when the callbacks call it directly. It acts only while this flag is set, then clears it, so
     * each completion or error reaches the interface once.
     */
    private boolean postExecute = false;
    /**
     * Reports with a positive server id that still await a successful post.
     */
    private int pendingReports = 0;
    private String errorBody;
    private final static String TAG = PostUpdatedReports.class.getSimpleName();

    /**
     * The API client and repository are obtained once here; the error500 value set here is cleared
     * again in onPreExecute before the task runs.
     */
    public PostUpdatedReports(Context context, ReportSyncInterface reportSyncInterface) {
        this.context = context;
        this.reportSyncInterface = reportSyncInterface;
        declareeApi = CustomerHttpClientCall.getApi(context);
        declareeRepo = DeclareeRepo.getInstance();
        error500 = true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        error500 = false;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        // The list is read for the selected organization and the current user and may include
        // reports without a server id, which the loop sends back to the new-report sync instead of
        // posting.
        ArrayList<WebReport> webReports = DeclareeRepo.getInstance().getReportRepo().getUpdatedReportsToPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
        // The counting is finished before any request is enqueued, so an early response cannot
        // bring the counter to zero too soon. For example, reports with ids 12, 0 and 31 give
        // pendingReports 2.
        for (WebReport webReport : webReports) {
            if (webReport.getId() != null && webReport.getId() > 0) {
                pendingReports++;
            }
        }

        for (int i = 0; i < webReports.size(); i++) {
            // One-slot array so that the anonymous callback can store the fetched expenses in a
            // variable the enclosing scope declares final.
            ExpenseResponse expenseResponse[] = new ExpenseResponse[1];
            expenseResponse[0] = null;
            try {
                if (webReports.get(i).getId() != null && webReports.get(i).getId() > 0) {  // only reports already on the server
                    // Waits one second before each server report's requests are started, so the
                    // loop spaces its calls out.
                    SystemClock.sleep(1000);
                    // Copy of the loop index that the callbacks can capture, used to read this
                    // report again once the response arrives.
                    final int index = i;
                    // first getting all expense id that are present in the report
                    //call getspecific report expense
                    declareeApi.getSpecificReportExpense(
                            Preferences.getUserAuthorization(context),
                            Preferences.getSelectedOrganization(context),
                            webReports.get(i).getId()).enqueue(new Callback<ExpenseResponse>() {

                        @Override
                        public void onResponse(Call<ExpenseResponse> call, Response<ExpenseResponse> response) {
                            // Only a 200 answer to the expense fetch leads to posting; 404 deletes
                            // the local report and any other code fails the whole sync.
                            if (response.code() == 200) {
                                expenseResponse[0] = response.body();
                                WebReportBean webReportBean = new WebReportBean();
                                WebReport wr = webReports.get(index);

                                // A report typed trip is sent as the bean's trip and anything else
                                // as its report; type is cleared on both paths before posting.
                                if (wr.getType() != null && wr.getType().equals("trip")) {
                                    wr.setType(null);
                                    webReportBean.setTrip(wr);
                                    webReportBean.setReport(null);
                                } else {
                                    wr.setType(null);
                                    webReportBean.setReport(wr);
                                    webReportBean.setTrip(null);
                                }

                                //remove duplicate expense id and change to list from set
                                Set<Long> expenseSet = new HashSet<>();

                                if (wr.getBills() != null) {
                                    expenseSet.addAll(wr.getBills());
                                }

                                // expense list to be send with report which already have on server report
                                if (expenseResponse[0] != null) {
                                    for (Expense e : expenseResponse[0].getExpense()) {
                                        // Only positive server expense ids are added; local bill
                                        // ids are not filtered until the zero check below.
                                        if (e.getExpenseId() > 0) {
                                            expenseSet.add(e.getExpenseId());
                                        }
                                    }
                                }
                                //after deleting expense if his id is present in wr also then remove it, as we have to delete expense
                                ArrayList<Long> expenseIds = new ArrayList<>();
                                expenseIds.addAll(expenseSet);

                                // Ids queued for deletion under this report's server id are taken
                                // out of the union, so an expense deleted locally is not posted
                                // with the report: {5, 7, 9} with a delete list of {7} posts {5,
                                // 9}.
                                ArrayList<Long> list = Preferences.getExpensesToDel(context, webReports.get(index).getId());
                                if (list != null) {
                                    expenseIds.removeAll(list);
                                }

                                // Bill order follows the HashSet iteration, so it is not fixed.
                                wr.setBills(expenseIds);

                                // Strips zero ids that came from the local bill list.
                                if (wr.getBills() != null && !wr.getBills().isEmpty()) {
                                    if (wr.getBills().contains(new Long("0"))) {
                                        for (int j = 0; j < wr.getBills().size(); j++) {
                                            if (wr.getBills().get(j).equals(new Long("0"))) {
                                                wr.getBills().remove(j);
                                            }
                                        }
                                    }
                                }

                                // One-slot array for the post's response, read by the success path
                                // below.
                                final ReportResponse reportResponse[] = new ReportResponse[1];
                                try {
                                    // Waits 350 ms before the report itself is posted.
                                    SystemClock.sleep(350);
                                    declareeApi.postReport(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), webReportBean).enqueue(new Callback<ReportResponse>() {
                                        @Override
                                        public void onResponse(Call<ReportResponse> reportResponseCall, Response<ReportResponse> response) {
                                            String error = "";
                                            // The error body is read only for codes other than
                                            // 200, 201 and 204; on success, or when reading it
                                            // throws, error stays an empty string.
                                            if (response.code() == 200 || response.code() == 204 || response.code() == 201) {
                                            } else {
                                                try {
                                                    error = response.errorBody().string();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (response.code() == 200 || response.code() == 204 || response.code() == 201) {
                                                reportResponse[0] = response.body();
                                                if (reportResponse[0] != null) {
                                                    Report report = reportResponse[0].getReports();
                                                    // Clears the deletion queue for the report's server
                                                    // id only after the server accepts the post, so a
                                                    // failed post keeps the queue for the next run.
                                                    Preferences.removeExpsenseToDel(context, reportResponse[0].getReports().getId());

                                                    // The local report is found by the hash in the
                                                    // response; when it is found, the stored report is
                                                    // updated from the server copy.
                                                    long localIdByHash = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(reportResponse[0].getReports().getHash());
                                                    if (localIdByHash > 0) {
                                                        report.setLocal_id(localIdByHash);
                                                        DeclareeRepo.getInstance().getReportRepo().updateReport(report, 1, 101);
                                                    }
                                                    // Each returned custom field value is matched by
                                                    // local report id and field id. New values are
                                                    // inserted with the local and server report ids and
                                                    // the current user, while matched ones get option,
                                                    // value and server id written onto the existing
                                                    // local row. When the hash lookup found nothing, the
                                                    // local id is looked up by the server id.
                                                    if (report.getField_values() != null) {
                                                        for (CustomFieldValue f : report.getField_values()) {
                                                            if (localIdByHash == 0) {
                                                                localIdByHash = DeclareeRepo.getInstance().getReportRepo().getLocalReportId(report.getId());
                                                            }
                                                            report.setLocal_id(localIdByHash);
                                                            CustomFieldValue cv = declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(localIdByHash, f.getField_id());
                                                            if (cv == null) {
                                                                if (report != null) {
                                                                    f.setReportIdLocal(report.getLocal_id());
                                                                    f.setReportIdServer(report.getId());
                                                                }
                                                                f.setUserId(Preferences.getCurrentUser(context));
                                                                DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate(f, Constants.REPORT);
                                                            } else {
                                                                f.setLocalId(cv.getLocalId());
                                                                declareeRepo.getCustomFieldValueRepo().updateValueByLocalId(f.getOptionId(), f.getValue(), f.getId(), f.getLocalId());
                                                            }
                                                        }
                                                    }

                                                    // Advances are read by the local report id of the
                                                    // posted report; those that still have no server
                                                    // report id but belong to a local report get the new
                                                    // server id.
                                                    mAdvances = declareeRepo.getAdvancesRepo().getAllReportAdvancesForPostByReportLocalId(wr.getLocalReportId());
                                                    for (Advances a : mAdvances) {
                                                        if (a != null && a.getReportId() <= 0 && a.getReportLocalId() > 0) {
                                                            Log.d(TAG, "updated advance report server id onResponse: " + a.getDescription() + " <--> " + reportResponse[0].getReports().getName());
                                                            a.setReportId(reportResponse[0].getReports().getId());

                                                            declareeRepo.getAdvancesRepo().updateAdvancesServerId(a.getLocalId(), reportResponse[0].getReports().getId(), a.getFlag());
                                                        }
                                                    }

                                                    // update journeys of the report with the server report id
                                                    mJourney = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(wr.getLocalReportId());
                                                    Log.e("ResportLog", "mJourney=" + mJourney.toString());
                                                    Log.e("ResportLog", "mJourneyTemp=" + declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(wr.getLocalReportId()).toString());
                                                    for (Journey j : mJourney) {
                                                        // A journey is updated when its report id is null or
                                                        // not positive and it belongs to a local report.
                                                        if (j != null && (j.getReportId() == null || j.getReportId() <= 0) && j.getLocalReportId() > 0) {
                                                            j.setReportId(reportResponse[0].getReports().getId());

                                                            declareeRepo.getJourneyRepo().insertOrUpdateJourney(j);
                                                        }
                                                    }

                                                    //get all expenses of the report and set server report id
                                                    mExpenses = declareeRepo.getExpenseRepo().getAllReportExpensesForPost(wr.getLocalReportId());
                                                    for (Expense ex : mExpenses) {
                                                        // Expenses follow the same rule as advances: only
                                                        // those without a server report id are given the new
                                                        // one.
                                                        if (ex != null && ex.getReportId() <= 0 && ex.getLocalReportId() > 0) {
                                                            Log.d(TAG, "Update expense onResponse: " + ex.getDescription() + "-->" + reportResponse[0].getReports().getName());
                                                            declareeRepo.getExpenseRepo().updateServerReportId(ex.getExpenseLocalId(), reportResponse[0].getReports().getId());
                                                        }
                                                    }

                                                    //update Row with report server id
                                                    List<TimeSheetRow> timeSheetRows = declareeRepo.getRowTableRepo().getRows(wr.getLocalReportId());
                                                    // Every row of the local report is given the server
                                                    // report id, with no check on its current value.
                                                    for (TimeSheetRow row : timeSheetRows) {
                                                        declareeRepo.getRowTableRepo().updateReportServerIdByReportLocalId(
                                                                row.getLocalId(), wr.getLocalReportId(),
                                                                reportResponse[0].getReports().getId());
                                                    }

                                                    // The analytics event is logged only when the local
                                                    // report was found by hash.
                                                    if (localIdByHash > 0) {
                                                        Answers.getInstance().logCustom(new CustomEvent("Updated Report"));
                                                    }
                                                }
                                                // Counts the report as done for every success code,
                                                // even when the response body was null.
                                                onReportDone();
                                            }
                                            //for Errored case
                                            else {
                                                // Error branch for any non-success answer to the
                                                // post.
                                                erroredWebReportBeans.add(webReportBean);
                                                int errorCode = response.code();
                                                Crashlytics.log(Log.ERROR, String.valueOf(errorCode), error);
                                                status = false;
                                                code = errorCode;
                                                // The codes 400, 403, 404 and 500 set postExecute,
                                                // so the onPostExecute(false) call below reaches the
                                                // error handler. Other codes, such as 401, do not
                                                // set it here, so that call acts only if the flag
                                                // was already set.
                                                if (code == 400 || code == 404 || code == 500 || code==403) {
                                                    postExecute = true;
                                                    if (code == 500) {
                                                        error500 = true;
                                                    }
                                                    errorBody = error;
                                                    if (webReportBean != null) {
                                                        if (webReportBean.getReport() != null) {
                                                            // The error log is posted only for beans holding a
                                                            // report, not for trips.
                                                            PostErrorLog.postErrorLogToServer(context, error, code, "report", webReportBean.getReport().getId(), Constants.convertObjectToJsonString(webReportBean));
                                                        }
                                                    }
                                                }
                                                if (code == 401) {
                                                    try {
                                                        IntentUtil.showWrongLoginDialog(context);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                // On 403 the local report's status is set to 1 and
                                                // the MainActivity counter is set to 1.
                                                if(code==403){
                                                    DeclareeRepo.getInstance().getReportRepo().updateReportStatus(webReports.get(index).getLocalReportId(), 1);
                                                    MainActivity.reportServiceCallCount=1;
                                                }
                                                // Copies the failed report or trip into the bean
                                                // that onPostExecute passes to the error handler.
                                                if (webReportBean.getReport() != null)
                                                    mWebReportBean.setReport(webReportBean.getReport());
                                                else if (webReportBean.getTrip() != null)
                                                    mWebReportBean.setTrip(webReportBean.getTrip());
                                                onPostExecute(false);
                                            }
                                        }

                                        //On Failure case
                                        @Override
                                        public void onFailure(Call<ReportResponse> reportResponseCall, Throwable t) {
                                            failure(webReportBean);
                                        }
                                    });
                                } catch (Exception ex) {
                                    failure(webReportBean);
                                }
                            } else if (response.code() == 404) {
                                // A 404 on the expense fetch deletes the local report by hash and
                                // counts it as done, so it does not hold back completion.
                                declareeRepo.getReportRepo().deleteReportByServer(webReports.get(index).getHash(), Preferences.getSelectedOrganization(context));
                                onReportDone();
                            } else {
                                // Any other code fails the sync with mWebReportBean, which still
                                // holds the bean from an earlier failure or the empty one made at
                                // construction.
                                failure(mWebReportBean);
                            }
                        }

                        @Override
                        public void onFailure(Call<ExpenseResponse> call, Throwable t) {
                            // On a network failure of the expense fetch, the proxy error is shown
                            // and the throwable is logged before the sync fails.
                            Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                            Crashlytics.logException(t);
                            failure(mWebReportBean);
                        }
                    });

                } else { // report not yet on the server: reset its status and start the new report sync again
                    // A report without a server id gets status 0, and the new-report sync is
                    // started again.
                    DeclareeRepo.getInstance().getReportRepo().updateReportStatus(webReports.get(i).getLocalReportId(), 0);
                    reportSyncInterface.startNewReportSyncAgain();
                    Log.d(TAG, "doInBackground: POST updated report stopped as report id <=0 start new report sync again");
                }
            } catch (Exception ex) {
                // An exception for one report is printed and the loop goes on with the next.
                ex.printStackTrace();
            }
        }
        // With nothing to post, the flag lets the framework's own onPostExecute call report
        // completion with status true. When every report lacks a server id, the flag stays unset.
        if (webReports.size() == 0) {
            postExecute = true;
        }
        // Requests are only enqueued by now, so this value reflects just the failures recorded so
        // far.
        return status;
    }

    /**
     * Decrements the counter and reports success once, when it reaches zero and no failure was
     * recorded. Example: pendingReports 2; the first success leaves 1, and the second leaves 0 and
     * calls onPostExecute(true). After any failure, status stays false and this never fires.
     */
    private void onReportDone() {
        if (--pendingReports == 0 && status) {
            postExecute = true;
            onPostExecute(true);
        }
    }

    /**
     * Marks the run as failed with the generic failure code and the given bean, then hands them
     * straight to onPostExecute.
     */
    private void failure(WebReportBean wb) {
        status = false;
        code = Constants.ERROR_FAILURE_INT;
        mWebReportBean = wb;
        postExecute = true;
        onPostExecute(false);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        if (postExecute) {
            postExecute = false;

            if (error500) {
                Helper.showErrorDialog500(context, context.getString(R.string.internal_server_error) + " " + context.getString(R.string.report));
            }

            if (code == 501) {
                CustomFieldHelper.showReportIncompleteForReportDialog(context, context.getString(R.string.error_msg_value_required), mWebReportBean);
            }

            if (!result) {
                reportSyncInterface.handleReportSyncError(code, mWebReportBean, errorBody);
            } else {
                reportSyncInterface.updateReportsSyncCompleted();
            }
        }

    }

}
