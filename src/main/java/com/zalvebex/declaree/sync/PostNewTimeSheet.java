/*
 * Uploads timesheets stored with flag 0 for the selected organization and current user, then
 * reports one outcome to the TimesheetSyncInteface. doInBackground reads the list and, when
 * online, enqueues one post per timesheet. On success each response saves the server copy and
 * points the local rows at the new server id; on failure it records the failure. A shared
 * pendingUploads counter decides who finishes: the loop or the last callback to bring it to zero
 * runs onPostExecute. onPostExecute shows a 500 dialog if any response had that code, then calls
 * either the error handler or the completed handler.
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
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.TimesheetSyncInteface;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.timesheet.TimesheetResponse;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;
import com.zalvebex.declaree.pojo.timesheet.WebTimesheet;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostNewTimeSheet extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = PostNewTimeSheet.class.getSimpleName();
    /**
     * Overall outcome of the batch; the upload paths only ever set it false, for a failed
     * response, a network failure or an enqueue exception.
     */
    private boolean status = true;
    private Context context;
    private DeclareeApi declareeApi;
    /**
     * Collects each bean whose response had a non-success code; network failures in onFailure are
     * not added here.
     */
    private ArrayList<WebTimeSheetBean> erroredWebTimeSheetBeans = new ArrayList<>();
    private DeclareeRepo declareeRepo;
    /**
     * Set if any response had code 500; it is OR-ed in so a later success cannot clear it, and
     * onPostExecute uses it to show the server-error dialog.
     */
    private boolean error500;
    /**
     * Gate for onPostExecute: it reports only while this is true, so the framework's automatic
     * call is ignored when callbacks are still outstanding.
     */
    private boolean postExecute = false;
    private TimesheetSyncInteface timesheetSyncInteface;
    /**
     * Bean of the most recent failed upload, handed with code to handleTimesheetSyncError.
     */
    private WebTimeSheetBean mWebTimeSheetBean;
    /**
     * Limits the proxy error display to the first network failure of this task.
     */
    int countDialog = 0;
    /**
     * HTTP code of the most recent non-success response; it stays 0 if only network failures
     * occurred.
     */
    private int code;
    /**
     * Counts outstanding callbacks plus one for the enqueue loop itself, and whoever decrements it
     * to zero triggers the report. Example with three timesheets: it is set to 1, reaches 4 after
     * enqueuing, and the loop's own decrement plus three callbacks bring it to 0 in whatever order
     * they arrive.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();

    public PostNewTimeSheet(Context context, TimesheetSyncInteface  timesheetSyncInteface) {
        this.context = context;
        this.error500 = false;
        this.declareeRepo = DeclareeRepo.getInstance();
        this.declareeApi = CustomerHttpClientCall.getApi(context);
        this.timesheetSyncInteface = timesheetSyncInteface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        error500 = false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
           // Fetches timesheets stored with flag 0; a successful upload saves the server copy with
           // flag 1 in onResponse.
           ArrayList<WebTimesheet> webTimesheets = declareeRepo.getReportRepo().getNewTimesheetForPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context) ,0);

            if (webTimesheets != null)
                Log.d("TimeSheetListFragment", "New time Size " + webTimesheets.size());
            else Log.d("TimeSheetListFragment", "New time Size row null");
            // A null list makes this throw, and the outer catch turns that into a failure report
            // with status false and postExecute true.
            if (webTimesheets.size() > 0) {
                if (NetworkUtils.isOnline(context)) {
                    final int size = webTimesheets.size();
                    // Starts at 1 so no callback can reach zero before the loop has finished
                    // enqueuing every timesheet.
                    pendingUploads.set(1);
                    for (int i = 0; i < size; i++) {
                        final WebTimeSheetBean webTimeSheetBean = new WebTimeSheetBean();
                        final WebTimesheet webTimesheet = webTimesheets.get(i);
                        webTimeSheetBean.setTimesheets(webTimesheet);
                        try {
                            Log.d(TAG, "doInBackground: post new timesheet " + webTimesheet.getName() + " -- " + webTimesheet.getHash());
                            // Incremented before enqueue, so the matching decrement in the
                            // callback always has its increment, even if the callback runs at
                            // once.
                            pendingUploads.incrementAndGet();
                            declareeApi.postNewTimeSheet(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), webTimeSheetBean).enqueue(new Callback<TimesheetResponse>() {
                                @Override
                                public void onResponse(Call<TimesheetResponse> call, Response<TimesheetResponse> response) {
                                    String errorBodyString="";
                                    error500 |= response.code() == 500;
                                    // The error body is read only for non-success codes; it
                                    // becomes the text logged and sent with the error report.
                                    if(response.code() != 200 && response.code() != 204 && response.code() != 201){
                                         try {
                                             errorBodyString = response.errorBody().string();
                                         }catch (Exception e){
                                             e.printStackTrace();
                                         }
                                    }
                                    // 200, 201 and 204 all count as success; a success without a
                                    // body skips both the save and the row update.
                                    if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
                                        if(response.body() != null){
                                            // The server's timesheet is given the local hash
                                            // before it is saved with flag 1; a positive returned
                                            // id counts as a created timesheet for the analytics
                                            // event.
                                            response.body().getTimesheets().setHash(webTimesheet.getHash());
                                            long timesheetId = declareeRepo.getReportRepo().updateTimeSheet(response.body().getTimesheets(), 1);
                                            if(timesheetId > 0){
                                                Answers.getInstance().logCustom(new CustomEvent("Created Timesheet"));
                                            }
                                        }

                                        // Each row stored under the local timesheet id then gets
                                        // the server timesheet id from the response.
                                        List<TimeSheetRow> rowList = declareeRepo.getRowTableRepo().getRows(webTimesheet.getLocalId());

                                        if(rowList != null && rowList.size() > 0 && response.body() != null){
                                            for(TimeSheetRow row: rowList) {
                                                Log.d(TAG, "onResponse: UPDATE TIMESHEET SERVER ID "+response.body().getTimesheets().getId());
                                                int count = declareeRepo.getRowTableRepo().updateReportServerIdByReportLocalId(row.getLocalId(),webTimesheet.getLocalId(), response.body().getTimesheets().getId());
                                                Log.d(TAG, "onResponse: " + count);
                                             }
                                        }
                                    } else {

                                        // Any other code marks the whole batch as failed, while
                                        // the remaining uploads keep running.
                                        status = false;
                                        erroredWebTimeSheetBeans.add(webTimeSheetBean);
                                        Crashlytics.log(Log.ERROR, String.valueOf(response.code()), errorBodyString);

                                        code = response.code();

                                        // Only 400, 404 and 500 are also reported through
                                        // PostErrorLog. The report carries the timesheet's server
                                        // id, or -1 when it has none, plus the JSON of the bean
                                        // that was sent.
                                        if (code == 400 || code == 404|| code == 500) {
                                            long serverId = -1;
                                            if (webTimeSheetBean.getTimesheets().getId() != null) {
                                                serverId = webTimeSheetBean.getTimesheets().getId();
                                            }
                                            new GsonBuilder().serializeNulls().create();
                                            PostErrorLog.postErrorLogToServer(context, errorBodyString, code, "timesheet", serverId, Constants.convertObjectToJsonString(webTimeSheetBean));

                                        }
                                        mWebTimeSheetBean = webTimeSheetBean;
                                    }
                                    // Every response path ends here, so the pending count drops
                                    // once per enqueued call.
                                    onUploadFinished();
                                }

                                @Override
                                public void onFailure(Call<TimesheetResponse> call, Throwable t) {
                                    if(countDialog == 0){
                                        Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                        countDialog++;
                                    }
                                    Crashlytics.logException(t);
                                    status = false;


                                    mWebTimeSheetBean = webTimeSheetBean;
                                    // A network failure also releases its share of the pending
                                    // count.
                                    onUploadFinished();
                                }
                            });
                        }
                        catch (Exception e){
                            status = false;
                            // If enqueue itself throws, its increment is undone here because no
                            // callback will come.
                            pendingUploads.decrementAndGet();
                            Crashlytics.logException(e);

                        }
                    }
                    // This is the loop's own share of the count. If every callback already
                    // finished, this reaches zero and the framework's onPostExecute reports;
                    // otherwise the last callback does.
                    if (pendingUploads.decrementAndGet() == 0) {
                        postExecute = true;
                    }
                } else {
                    // Offline: nothing is sent and the sync is reported as completed.
                    status = true;
                    postExecute = true;
                }
            } else {
               // No pending timesheets also counts as a completed sync.
               status = true;
               postExecute = true;
            }
        }catch (Exception e){
            Log.e(TAG, "doInBackground: ", e);
            status = false;
            postExecute = true;
        }
        return status;
    }

    @Override
    protected void onPostExecute(Boolean status) {
        super.onPostExecute(status);

        // Skipped while callbacks are still outstanding; the last of them calls this method
        // directly through onUploadFinished.
        if(postExecute) {
            if(error500){ //show 500 error dialog
                Helper.showErrorDialog500(context, context.getString(R.string.internal_server_error) + " " + context.getString(R.string.timesheet));
            }
            // The status argument is the doInBackground result when the framework calls this, or
            // the current field when onUploadFinished calls it.
            if (!status) {
                timesheetSyncInteface.handleTimesheetSyncError(code, mWebTimeSheetBean);

            } else {
                timesheetSyncInteface
                        .newTimeSheetsSyncCompleted();
            }
        }
    }

    /**
     * Runs once per finished callback. It sets postExecute only for its own direct onPostExecute
     * call and clears it afterward, so an automatic call made after this point does not report a
     * second time.
     */
    private void onUploadFinished() {
        if (pendingUploads.decrementAndGet() == 0) {
            postExecute = true;
            onPostExecute(status);
            postExecute = false;
        }
    }
}
