/*
 * Builds one diagnostic text line from the platform, app version, current user, error code, server
 * response, object type and id and the request body, wraps it in a LogError holding a Log message,
 * and posts it as JSON. The send is fire-and-forget: both callbacks are empty, so a failed upload
 * is neither retried nor reported.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Log;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostErrorLog {

    /**
     * Static, and replaced from CustomerHttpClientCall on every call, so it always holds the
     * client built for the latest context passed in.
     */
    private static DeclareeApi api;

    public static void postErrorLogToServer(Context context, String errorMessage, int errorCode, String objectType, long objectId, String requestBody) {
        api = CustomerHttpClientCall.getApi(context);
        String log = "Platform:" + "Android" + ", app:" + Constants.getAppVersion(context)
                + ", user:" + Preferences.getCurrentUser(context) + ", error:" + errorCode
                + ", response:" + errorMessage + ", objectType:" + objectType
                + ", objectId:" + objectId + ", requestBody:" + requestBody;
        LogError errorLog = new LogError();
        Log parentLog = new Log();
        parentLog.setMessage(log);
        errorLog.setLog(parentLog);

        // serializeNulls keeps unset fields in the JSON as explicit nulls instead of dropping
        // them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String request = gson.toJson(errorLog);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), request);
        // The request is authorised with the current user's stored authorization value and runs
        // asynchronously, so this method returns before the server answers.
        api.logError(Preferences.getUserAuthorization(context), body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
