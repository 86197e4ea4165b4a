/*
 * Uploads the timesheet rows that getRowsPost(0) returns, each to its timesheet's server id, and
 * stores the server's version of each row locally. Rows whose timesheet has no server id are
 * counted off without a request. A one-element counter starts at the row count and drops on each
 * answer. The callback that takes it to zero sets success and calls onPostExecute, which tells
 * RowSyncInterface once whether any row failed.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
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

public class PostNewRow extends AsyncTask<Void, Void, Boolean> {
    public static final String TAG = PostNewRow.class.getSimpleName();
    /**
     * Status code of the most recent non-200 reply.
     */
    int code;
    final private DeclareeApi api;
    RowSyncInterface callback;
    /**
     * One-shot gate: onPostExecute reports only when this is set, then clears it.
     */
    private boolean success = false;
    /**
     * Starts true and becomes false after any non-200 reply or network failure. Its final value
     * decides error or completion.
     */
    private boolean result = true;
    Context context;
    /**
     * Limits the proxy error dialog to the first network failure of the run.
     */
    int countDialog = 0;
    private DeclareeRepo declareeRepo;
    /**
     * Body of the most recent 200 reply, also passed to the error handler.
     */
    private RowResponse responseTop;

    public PostNewRow(Context context, RowSyncInterface callback) {
        this.context = context;
        this.callback = callback;
        declareeRepo = DeclareeRepo.getInstance();
        api = CustomerHttpClientCall.getApi(context);
    }

    protected Boolean doInBackground(Void... params) {
        // A null list is logged and then handled like an empty one.
        List<TimeSheetRow> rows = declareeRepo.getRowTableRepo().getRowsPost(0);
        if (rows != null) {
            Log.d("TimeSheetListFragment", "New Row Size " + rows.size());
        } else {
            Log.d("TimeSheetListFragment", "New Row Size row null");
        }
        if (rows != null) {
            try {
                // Number of rows still waiting for a server answer
                int[] count = {rows.size()};
                for (final TimeSheetRow row : rows) {
                    // Server id of the timesheet that owns this row, plus that timesheet's local
                    // report id; both are captured for the callback.
                    final long timeSheetServerId = declareeRepo.getRowTableRepo().getTimeSheetId(row.getLocalId());
                    final long timeSheetLocalId = declareeRepo.getReportRepo().getLocalReportId(timeSheetServerId);

                    // Rows whose timesheet has no positive server id cannot be posted and only
                    // lower the counter.
                    if (timeSheetServerId > 0) {
                        final PostRow postRow = new PostRow();
                        final TimeSheetRowPost rowPost = new TimeSheetRowPost();
                        // Missing activity or tags are sent as null, and a row without a positive
                        // server id is sent with id 0. For example, a row with id -1 goes out with
                        // id 0.
                        rowPost.setStatus(row.getSyncStatus());
                        if (row.getActivity() != null)
                            rowPost.setActivity(row.getActivity().getId());
                        else
                            rowPost.setActivity(null);
                        if (row.getTag1() != null)
                            rowPost.setTag1(row.getTag1().getId());
                        else
                            rowPost.setTag1(null);
                        if (row.getTag2() != null)
                            rowPost.setTag2(row.getTag2().getId());
                        else
                            rowPost.setTag2(null);
                        if (row.getId() > 0)
                            rowPost.setId(row.getId());
                        else
                            rowPost.setId(0L);
                        rowPost.setHash(row.getHash());
                        postRow.setRows(rowPost);
                        if (postRow.getRows() != null) {
                            try {
                                // Sent with the user authorization and the timesheet server id.
                                api.postNewRow(Preferences.getUserAuthorization(context), timeSheetServerId, postRow).enqueue(new Callback<RowResponse>() {
                                    public void onResponse(Call<RowResponse> call, Response<RowResponse> response) {
                                        // Only 200 counts as success here; any other code takes
                                        // the error branch.
                                        if (response.code() == 200) {
                                            responseTop = response.body();
                                            if (responseTop != null && responseTop.getRows() != null) {
                                                // The server row is given the local hash and both
                                                // report ids before storing. Its local id is set
                                                // twice, and the hash lookup written second is the
                                                // one kept.
                                                responseTop.getRows().setHash(row.getHash());
                                                responseTop.getRows().setReportServerId(timeSheetServerId);
                                                responseTop.getRows().setReportLocalId(timeSheetLocalId);
                                                responseTop.getRows().setLocalId(row.getLocalId());
                                                responseTop.getRows().setLocalId(declareeRepo.getRowTableRepo().getLocalId(row.getHash()));
                                                // Stored under the selected organization with a
                                                // final argument of 1.
                                                declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRow(responseTop.getRows(), Preferences.getSelectedOrganization(context), 1);

                                            }
                                            // Entries of this row are relinked to the row id the
                                            // server returned.
                                            List<TimeSheetEntry> allEntry = declareeRepo.getEntryRepo().getEntries(row.getLocalId());
                                            if (responseTop != null && responseTop.getRows() != null && allEntry != null && allEntry.size() > 0) {
                                                for (TimeSheetEntry timeSheetEntry : allEntry) {
                                                    Log.d(PostNewRow.TAG, "onResponse: UPDATED ENTRY ID " + response.body().getRows().getId());
                                                    declareeRepo.getEntryRepo().updateRowServerId(timeSheetEntry.getLocalId(), row.getLocalId(), response.body().getRows().getId());

                                                }
                                            }

                                            // Each answered row lowers the counter. The answer
                                            // that takes it to zero reports the run's result.
                                            count[0] = count[0] - 1;
                                            if (count[0] <= 0) {
                                                success = true;
                                                onPostExecute(result);

                                            }

                                        } else {
                                            // A non-200 reply keeps its code, fails the run and
                                            // still counts the row as answered.
                                            code = response.code();
                                            result = false;
                                            count[0] = count[0] - 1;
                                            if (count[0] <= 0) {
                                                success = true;
                                                onPostExecute(result);
                                            }
                                        }
                                    }

                                    // A network failure fails the run and counts the row as
                                    // answered. The error is logged to Crashlytics as well as the
                                    // log.
                                    public void onFailure(Call<RowResponse> call, Throwable t) {
                                        result = false;
                                        count[0] = count[0] - 1;
                                        if (count[0] <= 0) {
                                            success = true;
                                            onPostExecute(result);
                                        }
                                        // Only the first failure shows the proxy dialog.
                                        if (countDialog == 0) {
                                            Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                            countDialog++;


                                        }
                                        Crashlytics.logException(t);
                                        Log.e(TAG, "onFailure: ", t);
                                    }
                                });
                            } catch (Exception e) {
                                // An enqueue failure is logged and the loop moves on to the next
                                // row.
                                if (count[0] <= 0) {
                                    success = true;
                                }
                                Log.d(TAG, "doInBackground: error in api call ");
                                e.printStackTrace();
                            }
                        } else {
                            count[0] = count[0] - 1;
                            if (count[0] <= 0) {
                                success = true;
                            }
                        }
                    } else {
                        // The skipped row is counted off here. If every row is skipped, the
                        // counter reaches 0 and success is set.
                        count[0] = count[0] - 1;
                        if (count[0] <= 0) {
                            success = true;
                        }
                        Log.e(TAG, "doInBackground: timesheet id <0 for post new row");
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "doInBackground: ", ex);

            }

        }
        // With no rows, success is set here so the framework's own onPostExecute call reports
        // completion. Example: two rows without timesheet ids bring the counter from 2 to 0,
        // result stays true, and newRowSyncCompleted is called.
        if (rows == null || rows.isEmpty()) {
            success = true;
        }
        return result;


    }


    @Override
    protected void onPostExecute(Boolean result) {
        // Ignores calls made before the counter reaches zero, and prevents a second report.
        if (success) {
            success = false;
            if (!result) {
                callback.handleRowSyncError(code, responseTop);
            } else {
                callback.newRowSyncCompleted();
            }
        }
        super.onPostExecute(result);

    }
}
