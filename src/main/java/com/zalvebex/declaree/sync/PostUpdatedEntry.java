/*
 * Sends timesheet entries stored with flag 2 to the server and reports a single outcome to
 * EntrySyncInteface. For each entry, doInBackground looks up the timesheet and row server ids from
 * the entry's local row. It enqueues an update call only when those ids and the entry's own server
 * id are all positive. onPostExecute is shared by the framework and every callback: each call
 * decrements the pending counter and remembers any false result, and the call that reaches zero
 * reports either the error or completion.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.EntrySyncInteface;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.pojo.timesheet.PostEntry;
import com.zalvebex.declaree.pojo.timesheet.TimeSheetEntryPost;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatedEntry extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = PostUpdatedEntry.class.getSimpleName();
    private DeclareeRepo declareeRepo;
    private EntryResponse response;


    private EntrySyncInteface callBack;
    /**
     * Once any call passes false, this stays false for the final report.
     */
    private boolean result = true;
    private boolean postExecute = false;
    /**
     * Starts at 1 for the framework's own onPostExecute call, and each enqueued request adds one
     * for its callback. Example: two sendable entries give 3, and the third call to onPostExecute,
     * whichever it is, reports.
     */
    private final AtomicInteger pending = new AtomicInteger(1);
    /**
     * Code of the most recent response that was neither 200, 400 nor 404, passed to
     * handleEntrySyncError.
     */
    int code;
    /**
     * Limits the proxy error display to the first network failure.
     */
    int countDialog = 0;
    Context context;

    public PostUpdatedEntry(Context context, EntrySyncInteface callBack) {
        this.context = context;
        this.callBack = callBack;
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            final List<TimeSheetEntry> timeSheetEntries = declareeRepo.getEntryRepo().getEntriesPost(2); // 2 is for send entry updated to server
            if (timeSheetEntries != null)
                Log.d("TimeSheetListFragment", "Updated timeSheetEntries Size " + timeSheetEntries.size());
            else Log.d("TimeSheetListFragment", "Updated timeSheetEntries Size row null");
            if (timeSheetEntries.size() > 0) {

                for (final TimeSheetEntry timeSheetEntry : timeSheetEntries) {
                    long timeSheetServerId = declareeRepo.getRowTableRepo().getTimeSheetId(timeSheetEntry.getLocalRowId());
                    long serverRowId = declareeRepo.getRowTableRepo().getServerId(timeSheetEntry.getLocalRowId());

                    PostEntry entry = new PostEntry();
                    TimeSheetEntryPost timeSheetEntryPost = new TimeSheetEntryPost();
                    timeSheetEntryPost.setDate(timeSheetEntry.getDate());
                    timeSheetEntryPost.setDescription(timeSheetEntry.getDescription());
                    timeSheetEntryPost.setHash(timeSheetEntry.getHash());
                    timeSheetEntryPost.setSeconds(timeSheetEntry.getSeconds());
                    timeSheetEntryPost.setServerId(timeSheetEntry.getServerId());
                    entry.setEntries(timeSheetEntryPost);
                    // Entries missing any positive server id are skipped without touching the
                    // pending count.
                    if (timeSheetServerId > 0 && serverRowId > 0 && entry.getEntries().getServerId() > 0) {
                        pending.incrementAndGet();
                        CustomerHttpClientCall.getApi(context).postUpdatedEntries(Preferences.getUserAuthorization(context), timeSheetServerId, serverRowId, entry.getEntries().getServerId(), entry).enqueue(new Callback<EntryResponse>() {
                            @Override
                            public void onResponse(Call<EntryResponse> call, Response<EntryResponse> response) {

                                // On 200 the returned entry takes the local id and hash, then is
                                // stored with flag 1 and the row ids. Each step has its own try,
                                // so a failure in the first still lets the store run.
                                if (response.code() == 200) { // success
                                    try {
                                        response.body().getEntries().setLocalId(timeSheetEntry.getLocalId());
                                        response.body().getEntries().setHash(timeSheetEntry.getHash());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        declareeRepo.getEntryRepo().updateEntryByHash(response.body().getEntries(), 1, serverRowId, timeSheetEntry.getLocalRowId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    postExecute = true;
                                    onPostExecute(true);
                                } else if (response.code() == 400 || response.code() == 404){
                                    Log.d(TAG, "onResponse: delete entry "+timeSheetEntry.getHash());
                                    declareeRepo.getEntryRepo().deleteEntry(timeSheetEntry.getLocalId());
                                    onPostExecute(true);
                                }else {
                                    // Other codes keep the code and body for the error handler and
                                    // count as failure.
                                    postExecute = true;
                                    code = response.code();
                                    PostUpdatedEntry.this.response = response.body();
                                    onPostExecute(false);
                                }
                            }

                            @Override
                            public void onFailure(Call<EntryResponse> call, Throwable t) {
                                if(countDialog == 0){
                                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                    countDialog++;
                                }
                                postExecute = true;
                                onPostExecute(false);
                            }

                        });
                    }
                    else{
                        postExecute = true;
                    }
                }
            }
            else {
                postExecute = true;
            }
        }
        catch (Exception e){
            // Any exception, including a null entry list reaching size(), returns false, which the
            // framework's onPostExecute records as a failure.
            postExecute = true;
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        if (!result)
            this.result = false;
        // Each caller decrements once, matching the initial 1 and one increment per enqueued call,
        // so only the last call reports.
        if(pending.decrementAndGet() == 0) {
            if (!this.result)
                callBack.handleEntrySyncError(code, response);
            else {
                callBack.updateEntrySyncCompleted();
            }
            super.onPostExecute(this.result);
        }
    }
}
