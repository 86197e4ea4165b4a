/*
 * Uploads timesheet entries fetched with post flag 0 to the server, each under its timesheet id
 * and row server id. For each entry it resolves the timesheet id through the row table, and the
 * row server id from the entry or, when that is 0, the row table. It then builds a PostEntry and
 * enqueues postNewEntries. A 200 reply updates the local entry matched by hash; a 400 or 404
 * deletes it. The posted and completed counters with loopDone hold back the final report to
 * EntrySyncInteface until the loop has ended and every reply is in.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.EntrySyncInteface;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.pojo.timesheet.PostEntry;
import com.zalvebex.declaree.pojo.timesheet.TimeSheetEntryPost;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostNewEntry extends AsyncTask<Void, Void, Boolean> {

    public static final String TAG = PostNewEntry.class.getSimpleName();
    Context context;
    DeclareeRepo declareeRepo;
    EntrySyncInteface callBack;
    /**
     * Starts true; only a transport failure or an exception in doInBackground sets it false, so
     * non-200 replies still end in newEntrySyncCompleted.
     */
    private boolean result = true;
    private volatile int posted = 0;
    private int completed = 0;
    private boolean loopDone = false;
    /**
     * The last non-200 status received; it stays 0 when there was none and is passed to
     * handleEntrySyncError.
     */
    int code;
    /**
     * The body of the last 200 reply, also passed to handleEntrySyncError.
     */
    private EntryResponse responseTop;
    /**
     * Makes the proxy error dialog and the Crashlytics log happen for the first transport failure
     * only, per task.
     */
    int countDialog = 0;

    public PostNewEntry(Context context, EntrySyncInteface callBack) {
        this.context = context;
        this.callBack = callBack;
        this.declareeRepo = DeclareeRepo.getInstance();
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try {

            List<TimeSheetEntry> timeSheetEntries = declareeRepo.getEntryRepo().getEntriesPost(0);
            if (timeSheetEntries != null) {
                Log.d("TimeSheetListFragment", "New timeSheetEntries Size " + timeSheetEntries.size());
            } else
                Log.d("TimeSheetListFragment", "New timeSheetEntries Size row null");
            long serverId;
            for (TimeSheetEntry entry : timeSheetEntries) {
                long timeSheetId = declareeRepo.getRowTableRepo().getTimeSheetId(entry.getLocalRowId());
                // A row server id of 0 on the entry means it has to be looked up from the row
                // table by the local row id.
                if (entry.getServerRowId() == 0) {
                    Log.d(TAG, "local row id == " + entry.getLocalRowId());
                    serverId = declareeRepo.getRowTableRepo().getServerId(entry.getLocalRowId());
                    Log.d(TAG, "doInBackground: row id by db call == " + serverId);
                } else {
                    serverId = entry.getServerRowId();
                }
                long finalRowServerId = serverId;
                Log.d(TAG, ":doInBackground timesheetId " + timeSheetId + " rowServerId " + finalRowServerId);
                PostEntry postEntry = new PostEntry();

                final TimeSheetEntryPost entryPost = new TimeSheetEntryPost();
                entryPost.setDate(entry.getDate());
                entryPost.setDescription(entry.getDescription());
                entryPost.setHash(entry.getHash());
                entryPost.setSeconds(entry.getSeconds());

                // A positive server id is sent as it is; otherwise 0 is sent.
                if (entry.getServerId() > 0) {
                    entryPost.setServerId(entry.getServerId());
                } else
                    entryPost.setServerId(0L);
                postEntry.setEntries(entryPost);

                if (Utils.isObjNotNull(postEntry)) {
                    // Both ids must be positive or the entry is skipped with a warning and not
                    // counted in posted.
                    if (timeSheetId > 0 && finalRowServerId > 0) {
                        try {
                            DeclareeApi api = CustomerHttpClientCall.getApi(context);
                            String authentication = Preferences.getUserAuthorization(context);
                            final TimeSheetEntry finalEntry = entry;
                            // Counted before enqueueing so the gate in onPostExecute includes this
                            // call before its reply arrives.
                            posted++;
                            api.postNewEntries(authentication, timeSheetId, finalRowServerId, postEntry).enqueue(new Callback<EntryResponse>() {
                                @Override
                                public void onResponse(Call<EntryResponse> call, Response<EntryResponse> response) {
                                    int responseCode = response.code();
                                    if (responseCode != 200) code = responseCode;
                                    if (responseCode == 200) {
                                        responseTop = response.body();
                                        if (responseTop != null) {
                                            // The server copy gets the local hash so
                                            // updateEntryByHash matches the local row; it is
                                            // stored with flag 1 and the row ids used for the
                                            // post.
                                            responseTop.getEntries().setHash(entryPost.getHash());
                                            declareeRepo.getEntryRepo().updateEntryByHash(responseTop.getEntries(), 1, finalRowServerId, finalEntry.getLocalRowId());
                                        }

                                    } else if (responseCode == 400 || responseCode == 404) {
                                        Log.d(TAG, "onResponse: delete entry " + finalEntry.getHash());
                                        declareeRepo.getEntryRepo().deleteEntry(finalEntry.getLocalId());
                                    }
                                    // Fires the report only for the reply that brings completed up
                                    // to posted after the loop has ended.
                                    if (++completed >= posted && loopDone) onPostExecute(result);
                                }

                                @Override
                                public void onFailure(Call<EntryResponse> call, Throwable t) {
                                    // A transport failure marks the whole run as failed.
                                    result = false;
                                    if (countDialog == 0) {
                                        countDialog++;
                                        Utils.showProxyError(context, t.getCause(),
                                                t.getMessage(), null);
                                        Log.e(TAG, "onFailure: ", t);
                                        Crashlytics.logException(t);
                                    }
                                    if (++completed >= posted && loopDone) onPostExecute(result);
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: error in postNewEntries");
                            e.printStackTrace();
                        }
                    } else
                        Log.w(TAG, "doInBackground: rowServerId || timesheetserverid == 0 ");
                } else
                    Log.w(TAG, "doInBackground: postEntry is null");
            }
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: ", e);
            result = false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        // The posts complete asynchronously: completion is reported once the loop and every reply are done.
        loopDone = true;
        if (completed < posted) return;
        // Example: two entries posted, one reply in when the loop ends, so the check above
        // returns; the second reply makes completed 2 ≥ 2 and calls this method again, which now
        // reports.
        if (!result) {
            callBack.handleEntrySyncError(code, responseTop);
        } else {
            callBack.newEntrySyncCompleted();
        }
        super.onPostExecute(success);
    }
}
