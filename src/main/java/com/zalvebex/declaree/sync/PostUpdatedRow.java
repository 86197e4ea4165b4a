/*
 * Posts the timesheet rows that getRowsPost(2) returns, one request per row, then saves each
 * returned row locally and points its entries at the row's server id. doInBackground sets
 * pendingRows to the row count before enqueueing anything, then sends each row with its activity
 * and tag ids, or null, its status, its hash and its id. Every response or network failure calls
 * onRowDone, and the interface hears the outcome once the counter hits zero. When there are no
 * rows, onPostExecute reports completion instead, because postExecute was set.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.RowSyncInterface;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.timesheet.PostRow;
import com.zalvebex.declaree.pojo.timesheet.RowResponse;
import com.zalvebex.declaree.pojo.timesheet.TimeSheetRowPost;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatedRow extends AsyncTask<Void,Void,Boolean> {

    Context context;
    /**
     * Becomes false when any row answers with a code other than 200; network failures do not
     * change it.
     */
    private boolean result = true;
    /**
     * HTTP code of the last row that answered with a code other than 200.
     */
    int code;
    private RowSyncInterface callback;
    private DeclareeRepo declareeRepo;
    private RowResponse response;
    private boolean postExecute = false;
    /**
     * Set to the number of rows before any request is enqueued, so the callbacks cannot reach zero
     * early.
     */
    private int pendingRows = 0;
    private static final String TAG = PostUpdatedRow.class.getSimpleName();
    /**
     * Limits the proxy error dialog to the first network failure in this task.
     */
    int countDialog = 0;

    public PostUpdatedRow(Context context, RowSyncInterface callback) {
        this.context = context;
        this.callback = callback;
        this.declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {
            List<TimeSheetRow> timeSheetRows = declareeRepo.getRowTableRepo().getRowsPost(2);

            if (timeSheetRows != null) {
                Log.d("TimeSheetListFragment", "Updated Row Size " + timeSheetRows.size());
            } else {
                Log.d("TimeSheetListFragment", "Updated Row Size row null");
            }
            if(timeSheetRows!=null && timeSheetRows.size()>0) {
                pendingRows = timeSheetRows.size();
                for (TimeSheetRow row : timeSheetRows) {
                    // The timesheet id is both the request's path argument and, after success, the
                    // row's report server id; reportLocal is the local report matching that id.
                    long tsId = declareeRepo.getRowTableRepo().getTimeSheetId(row.getLocalId());
                    long reportLocal = declareeRepo.getReportRepo().getLocalReportId(tsId);
                    PostRow webRows = new PostRow();
                    TimeSheetRowPost timeSheetRow = new TimeSheetRowPost();
                    timeSheetRow.setStatus(row.getSyncStatus());
                    if (row.getActivity() != null) {
                        timeSheetRow.setActivity(row.getActivity().getId());
                    } else {
                        timeSheetRow.setActivity(null);
                    }
                    if (row.getTag1() != null) {
                        timeSheetRow.setTag1(row.getTag1().getId());
                    } else {
                        timeSheetRow.setTag1(null);
                    }
                    if (row.getTag2() != null) {
                        timeSheetRow.setTag2(row.getTag2().getId());
                    } else {
                        timeSheetRow.setTag2(null);
                    }
                    // The hash is sent only when the row has one.
                    if (Utils.isObjNotNull(row.getHash())) {
                        timeSheetRow.setHash(row.getHash());
                        Log.d(TAG, "doInBackground: sending row hash ");
                    }


                    timeSheetRow.setId(row.getId());


                    webRows.setRows(timeSheetRow);
                    CustomerHttpClientCall.getApi(context).postUpdatedRow(Preferences.getUserAuthorization(context), tsId, webRows, webRows.getRows().getId())
                            .enqueue(new Callback<RowResponse>() {
                                @Override
                                public void onResponse(Call<RowResponse> call, Response<RowResponse> response) {
                                    // Any code other than 200 marks the sync as failed but still
                                    // counts the row as done.
                                    if (response.code() == 200) {
                                        if (response.body() != null && response.body().getRows() != null) {
                                            // The returned row takes the sent row's hash and local
                                            // id plus both report ids, then is saved with the
                                            // selected organization.
                                            response.body().getRows().setHash(row.getHash());
                                            response.body().getRows().setLocalId(row.getLocalId());
                                            response.body().getRows().setReportServerId(tsId);
                                            response.body().getRows().setReportLocalId(reportLocal);
                                            declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRow(response.body().getRows(), Preferences.getSelectedOrganization(context), 1);
                                            List<TimeSheetEntry> entryList = declareeRepo.getEntryRepo().getEntries(row.getLocalId());
                                            if (entryList != null && entryList.size() > 0) {
                                                for (TimeSheetEntry entry : entryList) {
                                                    Log.d(TAG, "onResponse: UPDATED ENTRY ID " + response.body().getRows().getId());
                                                    // Each entry of the local row is given the row's
                                                    // server id.
                                                    declareeRepo.getEntryRepo().updateRowServerId(entry.getLocalId(), row.getLocalId(), response.body().getRows().getId());


                                                }
                                            }
                                        }
                                        // A 200 answer with a missing body or row still counts as
                                        // a successful row.
                                        onRowDone();
                                    } else {
                                        result = false;
                                        code = response.code();
                                        onRowDone();
                                    }
                                }

                                @Override
                                public void onFailure(Call<RowResponse> call, Throwable t) {
                                    // result is not changed here, so only answers other than 200
                                    // turn the final callback into an error.
                                    if (countDialog == 0) {
                                        Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                        countDialog++;
                                    }
                                    onRowDone();
                                }
                            });
                }
            }
            // With no rows, the flag lets onPostExecute report completion with the returned true.
            if (timeSheetRows == null || timeSheetRows.size() == 0) {
                postExecute = true;
            }
            return true;


        } catch (Exception e) {
            // An exception while building requests makes the method return false; onPostExecute
            // acts on it only if postExecute was set.
            Log.e(TAG, "doInBackground: ", e);
        }
        return false;
    }

    private void onRowDone() {
        // With 3 rows, the third callback brings the counter to 0 and triggers the single final
        // callback, which is an error if any row answered with a code other than 200.
        if (--pendingRows == 0) {
            if (!result) {
                callback.handleRowSyncError(code, response);
            } else {
                callback.updateRowSyncCompleted();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Acts only when there were no rows to post; otherwise onRowDone delivers the outcome.
        if (postExecute) {
            if (!result) {
                callback.handleRowSyncError(code, response);
            } else {
                callback.updateRowSyncCompleted();
            }
            super.onPostExecute(result);
        }
    }
}
