/*
 * Uploads the locally changed timesheets to the server and reports the combined outcome to a
 * TimesheetSyncInteface listener. doInBackground reads the candidate sheets from the repository
 * and sends each one with an asynchronous Retrofit call. On success, each callback writes the
 * server's copy back to the database and points the sheet's rows at the server id. On failure, it
 * records the error state in shared fields. An AtomicInteger counts the calls still outstanding.
 * Whichever code path brings it to zero (the end of the loop or the last callback) makes
 * onPostExecute notify the listener.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatedTimeSheet extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = PostUpdatedTimeSheet.class.getSimpleName();
    private final Context                     context;
    private       DeclareeRepo                declareeRepo;
    private       TimesheetSyncInteface       timesheetSyncInteface;
    private       DeclareeApi                 declareeApi;
    /**
     * Starts true and turns false on any error response, network failure or thrown exception. It
     * is the value doInBackground returns and onUploadFinished passes on.
     */
    private       boolean                     status         = true;
    /**
     * HTTP code of the most recent error response. It stays 0 when the only failures were network
     * failures.
     */
    private       int                         code;
    /**
     * Bean of the most recent failed upload, handed to the listener's error handler.
     */
    private       WebTimeSheetBean            mWebTimeSheetBean;
    /**
     * Collects every sheet whose server response was not 200, 201 or 204.
     */
    private       ArrayList<WebTimesheet>     erroredWebTimesheets;
    /**
     * Gate for onPostExecute. The listener is only notified on a call made after the pending
     * counter has reached zero.
     */
    private       boolean                     postExecute    = false;
    /**
     * Limits the proxy error dialog to the first network failure in this task.
     */
    int countDialog = 0;
    private boolean error500;
    /**
     * Number of enqueued calls whose callback has not run yet, plus one held by the loop itself.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();

    public PostUpdatedTimeSheet(Context context , TimesheetSyncInteface timesheetSyncInteface) {
        erroredWebTimesheets = new ArrayList<>();
        this.context = context;
        error500 = false;
        declareeRepo = DeclareeRepo.getInstance();
        this.timesheetSyncInteface = timesheetSyncInteface;
        declareeApi = CustomerHttpClientCall.getApi(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared on each execution, so the 500 dialog reflects only this run.
        error500 = false;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Log.d(TAG, "doInBackground: PostUpdatedTimeSheet");
        // Candidates are the sheets the repository returns for the selected organization and
        // current user with the flag value 2. After a successful upload they are saved with flag
        // 1.
        ArrayList<WebTimesheet> updatedTimesheet = declareeRepo.getReportRepo().getNewTimesheetForPost(Preferences.getSelectedOrganization(context),
                Preferences.getCurrentUser(context), 2);
        if (updatedTimesheet != null) {
            Log.d("TimeSheetListFragment", "Updated time Size " + updatedTimesheet.size());
        } else {
            Log.d("TimeSheetListFragment", "Updated time Size row null");
        }
        // Nothing to send, or no network, counts as success and notifies the listener at once.
        if (updatedTimesheet != null && updatedTimesheet.size() > 0 && NetworkUtils.isOnline(context)) {
            // The loop holds one token, so callbacks that finish while later sheets are still
            // being enqueued cannot drive the count to zero early. For example, with three sheets
            // the count goes 1, 2, 3, 4, and the loop's own decrement leaves three for the
            // callbacks.
            pendingUploads.set(1);
            for (int i = 0; i < updatedTimesheet.size(); i++) {
                WebTimeSheetBean bean = new WebTimeSheetBean();
                final WebTimesheet localSheet = updatedTimesheet.get(i);
                // Only sheets with a positive server id are sent, because that id names the record
                // in the request. Other sheets are skipped without touching the counter.
                if (localSheet != null && localSheet.getId() > 0) {
                    bean.setTimesheets(localSheet);
                    try {
                        final WebTimeSheetBean finalServerAddSheet = bean;
                        Log.d(TAG, "doInBackground: post updated timesheet " + localSheet.getName() + " -- " + localSheet.getName());
                        Call<TimesheetResponse> call = declareeApi.postUpdatedTimeSheet(Preferences.getUserAuthorization(context),
                                Preferences.getSelectedOrganization(context), bean, localSheet.getId());
                        // Incremented before enqueue, so a callback's decrement always has a
                        // matching increment.
                        pendingUploads.incrementAndGet();
                        call.enqueue(new Callback<TimesheetResponse>() {
                            @Override
                            public void onResponse(Call<TimesheetResponse> call, Response<TimesheetResponse> response) {
                                String errorBody = "";
                                // The error body is read only for non-success codes. If reading it
                                // throws, errorBody stays empty.
                                if ((response.code() != 200) && (response.code() != 204) && (response.code() != 201)) {
                                    try {
                                        errorBody = response.errorBody().string();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
                                    if (response.body() != null) {
                                        // The server's copy keeps the local sheet's hash and is
                                        // stored with flag 1. The analytics event fires only when
                                        // the update returns a positive id.
                                        response.body().getTimesheets().setHash(localSheet.getHash());
                                        long timesheetId = declareeRepo.getReportRepo().updateTimeSheet(response.body().getTimesheets(), 1);
                                        if (timesheetId > 0) {
                                            final CustomEvent customEvent = new CustomEvent("Update Timesheet");
                                            Answers.getInstance().logCustom(customEvent);
                                        }
                                        // Each row stored under the sheet's local id is given the
                                        // server's sheet id.
                                        final List<TimeSheetRow> rows = declareeRepo.getRowTableRepo().getRows(localSheet.getLocalId());
                                        if (rows != null && rows.size() > 0) {
                                            for (TimeSheetRow row : rows) {
                                                int updatedRows = declareeRepo.getRowTableRepo()
                                                        .updateReportServerIdByReportLocalId(row.getLocalId(), localSheet.getLocalId(),
                                                                response.body().getTimesheets().getId());
                                                Log.d(TAG, "onResponse: " + updatedRows);
                                            }
                                        }
                                    }
                                } else {
                                    // Error path: sets the shared failure state that onPostExecute
                                    // reports later.
                                    erroredWebTimesheets.add(localSheet);
                                    Crashlytics.log(Log.ERROR, String.valueOf(response.code()), errorBody);
                                    status = false;
                                    code = response.code();
                                    if (code == 500) {
                                        error500 = true;
                                    }
                                    // For 400, 404 and 500 the error body and the sent bean as
                                    // JSON are posted to the server log. The id is -1 when the
                                    // bean's sheet has no id.
                                    if (code == 400 || code == 404 || code == 500) {
                                        long id = 0;
                                        if (finalServerAddSheet.getTimesheets().getId() != null) {
                                            id = finalServerAddSheet.getTimesheets().getId();
                                        } else {
                                            id = -1;
                                        }
                                        PostErrorLog.postErrorLogToServer(context, errorBody, code, "timesheet", id,
                                                Constants.convertObjectToJsonString(finalServerAddSheet));
                                    }
                                    mWebTimeSheetBean = finalServerAddSheet;
                                }
                                // Every callback path, success or error, releases its counter
                                // token here.
                                onUploadFinished();
                            }

                            @Override
                            public void onFailure(Call<TimesheetResponse> call, Throwable t) {
                                if (countDialog == 0) {
                                    // A network failure leaves code unchanged, so the listener
                                    // receives whatever code an earlier error response set.
                                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                    countDialog = countDialog + 1;
                                }
                                status = false;
                                mWebTimeSheetBean = finalServerAddSheet;
                                onUploadFinished();
                            }
                        });
                    } catch (Exception e) {
                        status = false;
                    }
                }
            }
            // Releases the loop's token. If all callbacks already ran, the count hits zero here
            // and the framework's onPostExecute call reports the result.
            if (pendingUploads.decrementAndGet() == 0) {
                postExecute = true;
            }
        } else {
            status = true;
            postExecute = true;
        }
        return status;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Called both by the framework and by onUploadFinished. Without postExecute set, the call
        // does nothing.
        if (postExecute) {
            if (error500){
                Helper.showErrorDialog500(context, context.getString(R.string.internal_server_error) + " " + context.getString(R.string.timesheet));
            }
            // false hands the last error code and bean to the listener; true reports completion.
            if (!aBoolean) {
                timesheetSyncInteface.handleTimesheetSyncError(code, mWebTimeSheetBean);
            } else {
                timesheetSyncInteface.updateTimeSheetsSyncCompleted();
            }
        }
    }

    private void onUploadFinished() {
        // The last callback reports directly with the shared status, then clears the flag so a
        // later call does nothing.
        if (pendingUploads.decrementAndGet() == 0) {
            postExecute = true;
            onPostExecute(status);
            postExecute = false;
        }
    }
}
