/*
 * Downloads one organization's custom field definitions for reports, advances or expenses, and
 * replaces the locally stored fields of that kind with the result. Each method follows the same
 * path: it builds the API from the context, sends the user's authorization with the organization
 * id, and lets the enqueued callback delete the stored fields of its kind for that organization
 * before inserting the new ones. Transport failures are logged, reported to Crashlytics and shown
 * to the user through Utils.showProxyError.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.CustomFieldBean;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchCustomFields {
    private static final String TAG = FetchCustomFields.class.getSimpleName();

    /**
     * Fetches report fields, stored under Constants.CUSTOM_FIELD_REPORT_KIND. Retrofit's enqueue
     * sends the request in the background and returns at once. The database update therefore
     * happens in the callback, and the value returned at the end is whatever the callback has
     * stored by then.
     */
    public static CustomFieldBean fetchCustomFieldsFromServerSync(Context mContext, final long org_id) {
        Log.d(TAG, "fetchCustomFieldsFromServerSync: ");
        // A one-element array lets the anonymous callback store the body, because a captured local
        // must be effectively final.
        final CustomFieldBean[] customFieldBean = new CustomFieldBean[1];
        customFieldBean[0] = null;
        try {
            DeclareeApi api = CustomerHttpClientCall.getApi(mContext);
            Call<CustomFieldBean> customFieldBeanCall = api.getReportCustomFields(Preferences.getUserAuthorization(mContext),org_id);
            customFieldBeanCall.enqueue(new Callback<CustomFieldBean>() {
                @Override
                public void onResponse(Call<CustomFieldBean> call, Response<CustomFieldBean> response) {
                    // Only status 200 changes anything; any other code leaves the stored fields as
                    // they are.
                    if (response.code() == 200) {
                        customFieldBean[0] = response.body();
                        if(customFieldBean[0] != null) {
                            // custom field type 2: report fields
                            DeclareeRepo.getInstance().getCustomFieldRepo().deleteCustomField(org_id,Constants.CUSTOM_FIELD_REPORT_KIND);
                            // The delete has already run, so a body whose field list is null
                            // leaves this organization with no stored fields of this kind;
                            // otherwise the new list is written in their place.
                            if(customFieldBean[0].getFields() != null)
                            DeclareeRepo.getInstance().getCustomFieldRepo().insertOrReplaceCustomFields(customFieldBean[0].getFields(), org_id,Constants.CUSTOM_FIELD_REPORT_KIND);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomFieldBean> call, Throwable t) {
                    Log.e(TAG, "onFailure: ",t );
                    Crashlytics.logException(t);
                    // Failures change nothing stored; they are logged and reported before the
                    // proxy error is shown.
                    Utils.showProxyError(mContext,t.getCause(),t.getMessage(), null);
                }
            });
        } catch (Exception e) {
            // Exceptions while building or enqueueing the call are only logged, and the method
            // returns the array value, which the callback may not have filled yet.
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return customFieldBean[0];
    }
    /**
     * Same flow for advance fields, stored under CUSTOM_FIELD_ADVANCE_KIND; on failure the proxy
     * error is shown before the logging.
     */
    public static CustomFieldBean fetchAdvanceCustomFieldsFromServerSync(Context mContext, final long org_id) {
        Log.d(TAG, "fetchCustomFieldsFromServerSync: ");
        final CustomFieldBean[] customFieldBean = new CustomFieldBean[1];
        customFieldBean[0] = null;
        try {
            DeclareeApi api = CustomerHttpClientCall.getApi(mContext);
            Call<CustomFieldBean> customFieldBeanCall = api.getAdvanceCustomFields(Preferences.getUserAuthorization(mContext),org_id);
            customFieldBeanCall.enqueue(new Callback<CustomFieldBean>() {
                @Override
                public void onResponse(Call<CustomFieldBean> call, Response<CustomFieldBean> response) {
                    if (response.code() == 200) {
                        customFieldBean[0] = response.body();
                        if(customFieldBean[0] != null) {
                            // custom field type 3: advance fields
                            DeclareeRepo.getInstance().getCustomFieldRepo().deleteCustomField(org_id,Constants.CUSTOM_FIELD_ADVANCE_KIND);
                            if(customFieldBean[0].getFields() != null)
                            DeclareeRepo.getInstance().getCustomFieldRepo().insertOrReplaceCustomFields(customFieldBean[0].getFields(), org_id,Constants.CUSTOM_FIELD_ADVANCE_KIND);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomFieldBean> call, Throwable t) {
                    Utils.showProxyError(mContext,t.getCause(),t.getMessage(), null);
                    Log.e(TAG, "onFailure: ",t );
                    Crashlytics.logException(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return customFieldBean[0];
    }

    /**
     * Same flow for expense fields, stored under CUSTOM_FIELD_EXPENSE_KIND, without the entry log.
     */
    public static CustomFieldBean fetchExpensesCustomFieldsFromServerSync(Context mContext, final long org_id) {
        final CustomFieldBean[] customFieldBean = new CustomFieldBean[1];
        customFieldBean[0] = null;
        try {
            DeclareeApi api = CustomerHttpClientCall.getApi(mContext);
            Call<CustomFieldBean> customFieldBeanCall = api.getExpenseCustomFields(Preferences.getUserAuthorization(mContext),org_id);
            customFieldBeanCall.enqueue(new Callback<CustomFieldBean>() {
                @Override
                public void onResponse(Call<CustomFieldBean> call, Response<CustomFieldBean> response) {
                    if (response.code() == 200) {
                        customFieldBean[0] = response.body();
                        if(customFieldBean[0] != null) {
                            // custom field type 1: expense fields
                            DeclareeRepo.getInstance().getCustomFieldRepo().deleteCustomField(org_id,Constants.CUSTOM_FIELD_EXPENSE_KIND);
                            if(customFieldBean[0].getFields() != null)
                            DeclareeRepo.getInstance().getCustomFieldRepo().insertOrReplaceCustomFields(customFieldBean[0].getFields(), org_id, Constants.CUSTOM_FIELD_EXPENSE_KIND);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomFieldBean> call, Throwable t) {
                    Log.e(TAG, "onFailure: ",t );
                    Crashlytics.logException(t);
                    Utils.showProxyError(mContext,t.getCause(),t.getMessage(), null);
                }
            });
            // Logs the array value right after enqueue, when the callback may not have run yet, so
            // this can print null.
            Log.d(TAG, "fetchExpensesCustomFieldsFromServerSync "+new Gson().toJson(customFieldBean[0]));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return customFieldBean[0];
    }


}
