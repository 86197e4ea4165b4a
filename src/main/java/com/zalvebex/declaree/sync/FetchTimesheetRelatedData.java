/*
 * Downloads the activities defined for one organization and stores them locally from an enqueued
 * Retrofit callback, so the method returns before any data arrives.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.OrgActivities;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchTimesheetRelatedData {
    public static final String TAG = FetchTimesheetRelatedData.class.getSimpleName();

    public static void fetchActivities(final Context mContext, final long org_id) {

        try {
            DeclareeApi api = CustomerHttpClientCall.getApi(mContext);
            Call<OrgActivities> userActivitiesCall = api.getActivities(Preferences.getUserAuthorization(mContext), org_id);
            userActivitiesCall.enqueue(new Callback<OrgActivities>() {
                @Override
                public void onResponse(Call<OrgActivities> call, Response<OrgActivities> response) {
                    // Only status 200 touches the database. When a body is present, each activity
                    // is inserted or replaced on its own, so a failing insert is reported to
                    // Crashlytics and the remaining activities still go in. When the body is null,
                    // all of the organization's stored activities are deleted.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
                            for (int i = 0; i < response.body().getActivities().size(); i++) {
                                try {
                                    declareeRepo.getActivityRepo().insertOrReplaceActivity(response.body().getActivities().get(i), org_id);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } else {
                            DeclareeRepo.getInstance().getActivityRepo().deleteAcivityByOrg(org_id);
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrgActivities> call, Throwable t) {
                    // A failed request leaves stored activities untouched; it is reported and
                    // shown as a proxy error.
                    Crashlytics.logException(t);
                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                }
            });
        } catch (Exception e) {
            // Errors while building or enqueueing the call are only reported to Crashlytics.
            Crashlytics.logException(e);
        }

    }
}
