/*
 * Pushes advances stored with flag 2 to the server one by one and reports the result through
 * AdvancePutCompleted. The constructor loads the list and raises the global Utils.POST_NEW_ADVANCE
 * flag. doInBackground builds a request body for each advance with setupAdvanceForPost, pausing
 * 300 ms between advances, and enqueues an edit call for those linked to a server report.
 * Completion is detected when the shared loop counter is at the last index, either in the loop for
 * skipped advances or in a callback, and that path lowers POST_NEW_ADVANCE.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.AdvanceForPost;
import com.zalvebex.declaree.pojo.AdvanceServerResponse;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.CustomFieldValueSend;
import com.zalvebex.declaree.pojo.PostAdvance;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatedAdvance extends AsyncTask<Void, Void, Boolean> {

    /**
     * Shared outcome read by onPostExecute; callbacks overwrite it as responses arrive, so the
     * report reflects whichever response set it last.
     */
    private boolean success = false;
    private String TAG = "PostUpdatedAdvance";
    private final DeclareeApi api;
    Context context;

    private DeclareeRepo declareeRepo;
    /**
     * Loaded in the constructor, so the database read happens on the thread that creates the task.
     */
    ArrayList<Advances> advancesArrayList;
    AdvancePutCompleted advancePutCompleted;
    /**
     * Distinct server report ids of the processed advances, created on the first advance in
     * doInBackground.
     */
    ArrayList<Long> reportIds;

    public PostUpdatedAdvance(Context context, AdvancePutCompleted advancePutCompleted) {
        // Raised for the whole push; it is cleared when the last advance is handled or when there
        // is nothing to push.
        Utils.POST_NEW_ADVANCE = true;
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        this.advancePutCompleted = advancePutCompleted;

        // Flag 2 selects the advances to push; a saved server response is stored with flag 1.
        advancesArrayList = declareeRepo.getAdvancesRepo().getAllReportAdvancesForPostByFlag(2);
        Log.d("PostUpdatedAdvance->", "PostUpdatedAdvance: " + advancesArrayList.size());

        api = CustomerHttpClientCall.getApi(this.context);
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // A null result means calls were enqueued and their callbacks will report, so the
        // framework's automatic call does nothing.
        if (success == null) return;
        // The outcome comes from the success field, not the argument, which matters only for the
        // null check.
        if (this.success) {
            Log.d("PostUpdatedAdvance->", "success on post execute");
            advancePutCompleted.syncUpdatedAdvanceCompleted();
        } else{
            Log.d("PostUpdatedAdvance->", "failure on post execute");
            advancePutCompleted.syncErrorUpdatedAdvance();
        }
        super.onPostExecute(success);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        final String authHeader = Preferences.getUserAuthorization(context);
        final long orgId = Preferences.getSelectedOrganization(context);

        // Single-element array so the anonymous callbacks can advance the shared count. An advance
        // counts as handled when it is skipped or when its call returns.
        final int[] loop = {0};
        boolean enqueued = false;
        if (advancesArrayList.size() > 0) {
            for (final Advances advances : advancesArrayList) {
                // Each distinct report id is recorded once; the list is created on the first
                // advance.
                if (reportIds != null && !reportIds.contains(advances.getReportId())) {
                    reportIds.add(advances.getReportId());
                } else if (reportIds == null) {
                    reportIds = new ArrayList<>();
                    reportIds.add(advances.getReportId());
                }

                // Captured by the callback so the saved server copy can take the local resource
                // id; a new Resources object is used when the advance has none.
                final Resources finalResources;
                if (advances.getResources() != null)
                    finalResources = advances.getResources();
                else
                    finalResources = new Resources();

                PostAdvance postAdvance = new PostAdvance();
                AdvanceForPost advanceForPost = new AdvanceForPost();
                advanceForPost = setupAdvanceForPost(advances);
                postAdvance.setAdvances(advanceForPost);

                // Spaces out successive advances by 300 ms on the background thread.
                SystemClock.sleep(300);
                long localReportId = advances.getReportLocalId();
                // Only advances whose report has a positive server id are sent; the others are
                // counted as handled without a request.
                if (advances.getReportId() > 0) {
                    enqueued = true;
                    api.editAdvance(authHeader, orgId, advances.getId(), postAdvance).enqueue(new Callback<AdvanceServerResponse>() {
                        @Override
                        public void onResponse(Call<AdvanceServerResponse> call, Response<AdvanceServerResponse> response) {
                            // A missing response, a non-200 code or an empty body marks the push
                            // failed, and if this is the last index it reports at once.
                            if (response == null || response.code() != 200 || response.body() == null) {
                                PostUpdatedAdvance.this.success = false;
                                if (loop[0] == advancesArrayList.size() - 1) {
                                    Utils.POST_NEW_ADVANCE = false;
                                    onPostExecute(success);
                                }
                                loop[0]++;
                            } else {
                                // The server copy is given the local organization id and local id
                                // before it is stored with flag 1.
                                Advances advance = response.body().getAdvances();
                                advance.setOrganizationId(advances.getOrganizationId());
                                advance.setLocalId(advances.getLocalId());
                                if (advance.getResources() != null) {
                                    advance.getResources().setLocalId(finalResources.getLocalId());
                                }
                                // When the server returns no resource id or 0, the local resource
                                // id is used instead.
                                if (advance.getResourceId() == null || (advance.getResourceId() != null && advance.getResourceId() == 0)) {
                                    advance.setResourceId(finalResources.getLocalId());
                                }

                                long count = declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advance, 1);

                                // Success is set only when the store call returns a positive
                                // count.
                                if (count > 0) {
                                    PostUpdatedAdvance.this.success = true;
                                }
                                // Example with three advances, all sent: responses arrive with the
                                // counter at 0, 1 and 2, and only the one seeing 2 (size - 1)
                                // calls onPostExecute.
                                if (loop[0] == advancesArrayList.size() - 1) {
                                    Utils.POST_NEW_ADVANCE = false;
                                    onPostExecute(true);
                                }
                                loop[0]++;
                            }
                        }

                        @Override
                        public void onFailure(Call<AdvanceServerResponse> call, Throwable t) {
                            // Unlike the response path, the proxy error and a toast are shown for
                            // every failed call, and >= lets a failure arriving past the last
                            // index still report.
                            Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                            success = false;
                            if (loop[0] >= advancesArrayList.size() - 1) {
                                Utils.POST_NEW_ADVANCE = false;
                                onPostExecute(false);
                            }
                            loop[0]++;
                            Utils.showToastMsgShort(context, "Push advance failure");
                            Log.d("PostUpdatedAdvance", "onFailure: " + t.getCause());
                        }
                    });
                } else {
                    // Example with two advances, neither linked to a server report: the first sees
                    // 0 and increments the counter to 1, the second sees 1, so success becomes
                    // true and doInBackground returns true for the framework to report.
                    if (loop[0] >= advancesArrayList.size() - 1) {
                        Utils.POST_NEW_ADVANCE = false;
                        // Success is set only when nothing was enqueued, and clearing enqueued
                        // makes doInBackground return the field rather than null.
                        if (!enqueued) success = true;
                        enqueued = false;
                    }
                    loop[0]++;
                }
            }

        } else {
            // Nothing to push, so success is reported right away.
            Utils.POST_NEW_ADVANCE = false;
            success = true;
            Utils.CALL_GET_ADVANCE = 2;
        }
        // Null defers reporting to the callbacks; otherwise the framework passes success to
        // onPostExecute.
        return enqueued ? null : Boolean.valueOf(success);
    }

    /**
     * Copies the fields the edit call sends from a stored advance into a new AdvanceForPost.
     */
    private AdvanceForPost setupAdvanceForPost(Advances advances) {
        AdvanceForPost advanceForPost = new AdvanceForPost();
        advanceForPost.setAmount(advances.getAmount());
        // Currency is sent only when the settings enable advance currencies.
        if(Helper.getSettings(context).isAdvance_currency_enabled()){
            advanceForPost.setCurrency(advances.getCurrency());
        }
        advanceForPost.setDate(advances.getDate());
        advanceForPost.setReportId(advances.getReportId());
        advanceForPost.setHash(advances.getHash());
        // Each custom field value becomes a send item. The option id and field server id are set
        // only when non-zero, and the value only when non-null, so an item may carry none of them.
        if(advances.getCustomFieldValues() != null){
            ArrayList<CustomFieldValueSend> customFieldValueSendList = new ArrayList<>();
            for(CustomFieldValue customFieldValue : advances.getCustomFieldValues()){
                CustomFieldValueSend customFieldValueSend = new CustomFieldValueSend();

                if(customFieldValue.getOption() != null && customFieldValue.getOption().getServerId() != 0){
                    customFieldValueSend.setOptionId(customFieldValue.getOption().getServerId());
                }
                if(customFieldValue.getField_id() != 0){
                    customFieldValueSend.setFieldServerId(customFieldValue.getField_id());
                }

                if(customFieldValue.getValue() != null){
                    customFieldValueSend.setValue(customFieldValue.getValue());
                }
                customFieldValueSendList.add(customFieldValueSend);
            }
            // Field values are attached only when there was at least one, so an empty input leaves
            // them unset.
            if(customFieldValueSendList.size() > 0){
                advanceForPost.setFieldValues(customFieldValueSendList);
            }
        }
        advanceForPost.setDescription(advances.getDescription());
        // The resource is sent as the text of its resource id, so 42 becomes "42"; it is null when
        // the advance has no resource.
        if (advances.getResources() != null)
            advanceForPost.setResource(advances.getResources().getResourceId() + "");
        else
            advanceForPost.setResource(null);
        return advanceForPost;
    }

    /**
     * Receives the single outcome of a push: completion when the success field is true at report
     * time, otherwise the error handler.
     */
    public interface AdvancePutCompleted {
        void syncUpdatedAdvanceCompleted();
        void syncErrorUpdatedAdvance();
    }
}
