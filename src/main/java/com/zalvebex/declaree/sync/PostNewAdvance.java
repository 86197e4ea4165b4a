/*
 * Uploads locally stored advances, fetched with flag 0, as new advances on the server. The
 * constructor raises Utils.POST_NEW_ADVANCE and loads the list; doInBackground enqueues one create
 * call for each advance whose report has a server id and re-saves the rest locally. Because the
 * replies arrive asynchronously, the counters posted and completed and the loopDone flag decide
 * when onPostExecute really reports. onPostExecute returns early while replies are outstanding,
 * and the last callback calls it again. The outcome goes to AdvancePushCompleted as either
 * completion or the error text with the advance it concerns.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.AdvanceForPost;
import com.zalvebex.declaree.pojo.AdvanceServerResponse;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.CustomFieldValueSend;
import com.zalvebex.declaree.pojo.PostAdvance;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostNewAdvance extends AsyncTask<Void, Void, Boolean> {


    private final DeclareeApi api;
    /**
     * Holds the advance reported with an error; it is set before each post and set again by a
     * failing callback, so it names the last advance to fail or, failing that, the last one
     * iterated.
     */
    private Advances erroredAdvance;
    Context context;
    ArrayList<Advances> advancesArrayList;
    DeclareeRepo declareeRepo;
    /**
     * Read by onPostExecute rather than its parameter; an empty list or a successful reply with no
     * recorded error makes it true.
     */
    private boolean success = false;
    /**
     * Raised on the background thread once per enqueued call, while completed is raised in the
     * reply callbacks; onPostExecute reports only when completed has caught up.
     */
    private volatile int posted = 0;
    private int completed = 0;
    private boolean loopDone = false;
    private String TAG = "PostNewAdvance";
    /**
     * An empty string means no failure text has been recorded; success is recomputed as
     * error.equals(""), so after one failure later successful replies cannot turn success back to
     * true.
     */
    private String error = "";
    private Advances mAdvance;
    private Report mReport;
    AdvancePushCompleted advancePushCompleted;

    public PostNewAdvance(Context context, AdvancePushCompleted advancePushCompleted) {
        // The flag stays raised while this push runs and is lowered on every finishing path below.
        Utils.POST_NEW_ADVANCE = true;
        this.mAdvance = new Advances();
        this.mReport = new Report();
        this.context = context;
        this.declareeRepo = DeclareeRepo.getInstance();
        this.advancePushCompleted = advancePushCompleted;
        // The list is read here, on the constructing thread, so doInBackground works on this
        // snapshot.
        advancesArrayList = declareeRepo.getAdvancesRepo().getAllReportAdvancesForPostByFlag(0);
        api = CustomerHttpClientCall.getApi(this.context);
    }

    @Override
    protected void onPostExecute(Boolean ignore) {
        loopDone = true;
        // Example: with 3 posts and only 1 reply when the loop ends, this returns; the third reply
        // makes completed 3 ≥ 3 while loopDone is true and calls onPostExecute again, which then
        // passes this check.
        if (completed < posted) return;
        Utils.POST_NEW_ADVANCE = false;
        // posted == 0 means no advance had a server report id and nothing was sent, which also
        // counts as completion.
        if (success || posted == 0) {
            Crashlytics.log("COMPLETE_POST_NEW_ADVANCE");
            Log.d(TAG, "onPostExecute: success");
            advancePushCompleted.syncNewAdvanceCompleted();
        } else {
            // The error listener is called only when some error text exists; a failure whose error
            // body could not be read leaves error unchanged, and if it is still empty neither
            // listener method is called.
            if (!error.equals("")) {
                advancePushCompleted.errorInPushNewAdvance(error, erroredAdvance);
            }

            Log.d(TAG, "onPostExecute: failure on post execute");
        }
        // Set on both outcome paths, but only once every reply is in.
        Utils.CALL_POST_ADVANCE = 1;
        super.onPostExecute(ignore);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String authentication = Preferences.getUserAuthorization(context);
        long orgId = Preferences.getSelectedOrganization(context);
        if (advancesArrayList.size() > 0) {
            // The posts complete asynchronously, so completion is reported once the loop and all callbacks are done.
            int[] loop = {0};
            for (final Advances advances : advancesArrayList) {
                final Resources resources1 = new Resources();
                // An empty Resources stands in when the advance has none, so the callbacks can
                // read a local id without a null check.
                final Resources finalResources = advances.getResources() != null ? advances.getResources() : resources1;
                PostAdvance postAdvance = new PostAdvance();
                AdvanceForPost advanceForPost = setupAdvanceForPost(advances);
                erroredAdvance = advances;
                long localReportId = advances.getReportLocalId();
                postAdvance.setAdvances(advanceForPost);
                // Only advances whose report already has a server id can be sent; the rest are
                // handled locally in the else branch.
                if (postAdvance.getAdvances().getReportId() > 0) {
                    final PostAdvance finalPostAdvance = postAdvance;
                    // Counted before enqueueing, so the total includes this call before its reply
                    // can raise completed.
                    posted++;
                    api.CreateNewAdvance(authentication, orgId, postAdvance).enqueue(new Callback<AdvanceServerResponse>() {
                        @Override
                        public void onResponse(Call<AdvanceServerResponse> call, Response<AdvanceServerResponse> response) {
                            // Only a 200 with a body is treated as success; any other code,
                            // including 200 with no body, goes to the error branch.
                            if (response != null && response.code() == 200 && response.body() != null) {
                                success = error.equals("");
                                Advances advanceFromServer = response.body().getAdvances();
                                // The server copy takes the local organization and local id so
                                // that the stored row keeps the local record's identity.
                                advanceFromServer.setOrganizationId(advances.getOrganizationId());
                                advanceFromServer.setLocalId(advances.getLocalId());
                                if (advanceFromServer.getResources() != null)
                                    advanceFromServer.getResources().setLocalId(finalResources.getLocalId());
                                // When the server returns no resource id, or 0, the local
                                // resource's local id is stored in its place.
                                if (advanceFromServer.getResourceId() == null || advanceFromServer.getResourceId() == 0) {
                                    advanceFromServer.setResourceId(finalResources.getLocalId());
                                }
                                // Saved with flag 1; a positive result recomputes success from the
                                // error text.
                                if (declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advanceFromServer, 1) > 0)
                                    success = error.equals("");

                                // Only the reply that brings completed up to posted, after the
                                // loop has ended, triggers the report.
                                if (++completed >= posted && loopDone) {
                                    Utils.POST_NEW_ADVANCE = false;
                                    Log.d(TAG, "called On Post execute force fully : " + loop[0]);
                                    PostNewAdvance.this.onPostExecute(success);
                                }
                            } else {
                                String description = "";
                                double amount = 0.0;
                                if (finalPostAdvance.getAdvances().getDescription() != null)
                                    description = finalPostAdvance.getAdvances().getDescription();
                                amount = finalPostAdvance.getAdvances().getAmount();
                                erroredAdvance = advances;
                                try {
                                    // The server's error body becomes the reported error; if
                                    // reading it throws, error keeps its earlier value.
                                    error = response.errorBody().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                success = false;
                                if (++completed >= posted && loopDone) {
                                    Utils.POST_NEW_ADVANCE = false;

                                    Log.d(TAG, "called On Post execute force fully : " + loop[0]);
                                    PostNewAdvance.this.onPostExecute(success);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AdvanceServerResponse> call, Throwable t) {
                            // A transport failure records a fixed error text, so the error
                            // listener is called on the final report.
                            Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                            success = false;
                            error = "Server call failure   ";
                            erroredAdvance = advances;
                            if (++completed >= posted && loopDone) {
                                Utils.POST_NEW_ADVANCE = false;
                                Log.d(TAG, "called On Post execute force fully : " + loop[0]);

                                PostNewAdvance.this.onPostExecute(success);
                            }
                            Log.d("PostNewAdvance", "onFailure: " + t.getCause());
                        }
                    });
                } else {
                    // For an advance without a server report id, the advance stored under the same
                    // local report is reloaded, given mReport's id as its report id and saved
                    // again with its own flag.
                    mAdvance = declareeRepo.getAdvancesRepo().getReportAdvancesByReportLocalId(localReportId);
                    if (mAdvance != null && mAdvance.getReportLocalId() > 0) {
                        mAdvance.setReportId(mReport.getId());
                        declareeRepo.getAdvancesRepo().updateAdvancesServerId(mAdvance.getLocalId(), mReport.getId(), mAdvance.getFlag());
                        declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(mAdvance, mAdvance.getFlag());
                    }
                    // loop[0] advances only in this branch, so the log fires when the items
                    // handled here reach the end of the list and nothing was posted; the report
                    // then comes from the framework's onPostExecute call.
                    if (loop[0] >= advancesArrayList.size() - 1 && posted == 0) {
                        Utils.POST_NEW_ADVANCE = false;

                        Log.d(TAG, "called On Post execute force fully : " + loop[0]);
                    }
                    loop[0]++;
                }
            }
        } else {
            // An empty list counts as success, and CALL_GET_ADVANCE is set to 2.
            Utils.POST_NEW_ADVANCE = false;

            success = true;
            Utils.CALL_GET_ADVANCE = 2;
        }
        return success;
    }

    /**
     * Copies amount, date, report id, hash and description. Currency is copied only when the
     * organisation setting enables it. Each custom field value is sent with an option id only if
     * its option has a nonzero server id, a field id only if nonzero, and a value only if not
     * null. The field list is attached only when non-empty, and the resource id goes as a string,
     * or null when the advance has no resources.
     */
    private AdvanceForPost setupAdvanceForPost(Advances advances) {
        AdvanceForPost advanceForPost = new AdvanceForPost();
        advanceForPost.setAmount(advances.getAmount());
        if (Helper.getSettings(context).isAdvance_currency_enabled()) {
            advanceForPost.setCurrency(advances.getCurrency());
        }
        advanceForPost.setDate(advances.getDate());
        advanceForPost.setReportId(advances.getReportId());
        advanceForPost.setHash(advances.getHash());

        if (advances.getCustomFieldValues() != null) {
            ArrayList<CustomFieldValueSend> fieldValueSends = new ArrayList<>();
            for (CustomFieldValue customFieldValue : advances.getCustomFieldValues()) {
                CustomFieldValueSend customFieldValueSend = new CustomFieldValueSend();
                if (customFieldValue.getOption() != null && customFieldValue.getOption().getServerId() != 0) {
                    customFieldValueSend.setOptionId(customFieldValue.getOption().getServerId());
                }
                if (customFieldValue.getField_id() != 0) {
                    customFieldValueSend.setFieldServerId(customFieldValue.getField_id());
                }
                if (customFieldValue.getValue() != null) {
                    customFieldValueSend.setValue(customFieldValue.getValue());
                }
                fieldValueSends.add(customFieldValueSend);
            }
            if (fieldValueSends.size() > 0)
                advanceForPost.setFieldValues(fieldValueSends);
        }
        advanceForPost.setDescription(advances.getDescription());
        if (advances.getResources() != null) {
            advanceForPost.setResource(advances.getResources().getResourceId() + "");
        } else {
            advanceForPost.setResource(null);
        }
        return advanceForPost;
    }

    /**
     * Receives the push outcome: completion, or the error text together with the advance it
     * concerns.
     */
    public interface AdvancePushCompleted {
        void syncNewAdvanceCompleted();

        void errorInPushNewAdvance(String errorMessage, Advances advance);
    }

}
