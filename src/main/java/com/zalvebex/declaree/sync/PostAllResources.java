/*
 * Uploads each locally pending attachment file of the selected organization and user to the
 * server, one multipart request per resource, and reports the outcome once. doInBackground reads
 * the resources from the repository, enqueues every upload and returns without waiting. The
 * Retrofit callbacks share the counter j and the error fields: they save the server copy on
 * success and delete local rows whose file is gone. The callback that arrives last sets
 * postExecute and calls onPostExecute itself, which shows one dialog chosen by errorCode or tells
 * the ExpenseSyncInterface that resource sync is done.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.JourneyRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.pojo.PostResources;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostAllResources extends AsyncTask<Void, Void, Void> {
    /**
     * Gate for onPostExecute. It is set by the last callback, by a request that could not be
     * built, or when there is nothing to post, and it is cleared once reporting runs.
     */
    private boolean postExecute=false;
    private String path = "";
    private String filename = "";
    private int resourceLocalId = 0;
    private DeclareeRepo declareeRepo;
    private Context context;
    private String TAG = getClass().getSimpleName();
    /**
     * Outcome that onPostExecute reports: 0 for no error, Constants.ERROR_FAILURE_INT for a
     * transport failure or build exception, otherwise an HTTP status. Responses set it only when
     * they are the last to arrive.
     */
    private int errorCode=0;
    /**
     * Error text for the 400 and generic dialogs: the error body of a 400 response or of an
     * unlisted final code, or a failure's message.
     */
    private String errordata="";
    /**
     * Most recent transport failure or build exception, read for the proxy-error dialog when
     * errorCode is ERROR_FAILURE_INT.
     */
    private Throwable throwable;
    private ExpenseSyncInterface expenseSyncInterface;
    private DeclareeApi api;
    private JourneyRepo journeyRepo;
    /**
     * Local ids of resources whose upload failed for a reason other than a missing file, passed to
     * Utils.showProxyError. The array is sized to the batch and indexed by the completion count,
     * so slots that never get an id stay 0.
     */
    private long[] deleteResources;

    public PostAllResources(Context context,ExpenseSyncInterface expenseSyncInterface) {
        // Resets the shared static flag at construction; onPostExecute resets it again when it
        // reports.
        Utils.POST_ALL_RESOURCE=0;
        this.context = context;
        this.expenseSyncInterface=expenseSyncInterface;
        this.declareeRepo = DeclareeRepo.getInstance();
        this.api = CustomerHttpClientCall.getApi(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Log.d("PostAllResources", "check doInBackground: Post Resource");
        // Files are read from this folder by each resource's name, trimmed of surrounding spaces.
        this.path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/";

        // Runs before the query below, which filters by the same organization and user pair.
        declareeRepo.getResourceRepo().updateUserAndOgId(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));

        final ArrayList<Resources> resources = declareeRepo.getResourceRepo().getAllResourcesForPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
        // Completion counter shared by all callbacks, and also the lock they synchronize on. It is
        // wrapped in an array so the anonymous callbacks can change it, and each finished upload
        // increments it.
        final int[] j = {0};
        deleteResources=new long[resources.size()];

        for (int i = 0; i < resources.size(); i++) {
            try {
             final   String hash = resources.get(i).getHash();
                File file = new File(this.path + resources.get(i).getName().trim());

               // The size is taken before upload so it can fill in a size that the server leaves
               // null or 0.
               final long fileSize = file.length();
                // The file goes in part form[file], declared as image/jpg; the hash travels as a
                // separate request argument.
                MultipartBody.Part part = MultipartBody.Part.createFormData("form[file]", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), file));

                final PostResources[] postResources = new PostResources[1];
                postResources[0]=null;
                // Counts each started upload in a static field of MainActivity.
                MainActivity.expenseServiceCallCount++;
                // A copy of the loop index, so the callback can look up its own resource.
                final int finalI = i;
                api.postResources(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), hash,part ).enqueue(new Callback<PostResources>() {
                    @Override
                    public void onResponse(Call<PostResources> call, Response<PostResources> response) {
                        // All callback bookkeeping runs under the lock on j, so the counter and
                        // the error fields change one response at a time.
                        synchronized (j) {
                        if (response.code() == 200 || response.code() == 201) {

                            postResources[0] = response.body();
                            // The server copy replaces the local row. Local id, organization and
                            // user come from this device, and name, hash and size fall back to the
                            // local values when the server omits them.
                            if (postResources[0].getResources() != null) {
                                Resources s = postResources[0].getResources();
                                s.setLocalId(resources.get(finalI).getLocalId());

                                if (s.getName() == null)
                                    s.setName(postResources[0].getResources().getFilename());

                                if (s.getHash() == null)
                                    s.setHash(hash);

                                if (s.getSize() == null||s.getSize()==0)
                                    s.setSize(fileSize);

                                s.setLocalId(resources.get(finalI).getLocalId());
                                s.setOrg_id(Preferences.getSelectedOrganization(context));
                                s.setUser_id(Preferences.getCurrentUser(context));

                                try {
                                    DeclareeRepo.getInstance().getResourceRepo().insertOrUpdateResource(s);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // The callback that finds j equal to size - 1 is the last one. With 3
                            // resources, the first two arrivals see 0 and 1 and only increment;
                            // the third sees 2, sets postExecute and reports. The check comes
                            // before the increment, so it compares against the callbacks already
                            // finished.
                            if (j[0] == resources.size() - 1){
                                postExecute=true;
                                // Called directly because doInBackground does not wait for the
                                // uploads, and the framework's call after it does nothing unless
                                // postExecute is already set.
                                PostAllResources.this.onPostExecute(null);
                            }
                            j[0]++;
                        } else if (response.code() == 400) {
                            try {
                                // Falls back to the app-wide context for the dialogs shown later.
                                if (context == null)
                                    context = Utils.context;

                                // The error body is kept from every 400 response, so the text
                                // shown comes from the latest one.
                                if (response.errorBody() != null)
                                    errordata = response.errorBody().string();

                                // As in every branch below, the status is recorded only when this
                                // response is the last one; earlier error responses are only
                                // counted.
                                if (j[0] == resources.size() - 1){
                                    postExecute=true;
                                    errorCode=400;
                                    PostAllResources.this.onPostExecute(null);
                                }

                                j[0]++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (response.code() == 401) {
                            try {
                                if (context == null)
                                    context = Utils.context;

                                if (j[0] == resources.size() - 1){

                                    postExecute=true;

                                    errorCode=401;

                                    PostAllResources.this.onPostExecute(null);
                                }

                                j[0]++;



                            } catch (Exception e) {


                                e.printStackTrace();
                            }

                        } else if (response.code() == 404) {


                            if (j[0] == resources.size() - 1){


                                postExecute=true;

                                errorCode=404;

                                PostAllResources.this.onPostExecute(null);
                            }


                            j[0]++;

                        } else if (response.code() == 403) {


                            if (j[0] == resources.size() - 1){


                                postExecute=true;

                                errorCode=403;

                                PostAllResources.this.onPostExecute(null);
                            }


                            j[0]++;

                        } else if (response.code() == 500) {


                            if (j[0] == resources.size() - 1){


                                postExecute=true;

                                errorCode=500;

                                PostAllResources.this.onPostExecute(null);
                            }


                            j[0]++;

                        } else {



                            if (j[0] == resources.size() - 1){


                                postExecute=true;

                                try {
                                    errordata = response.errorBody().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                errorCode=response.code();

                                PostAllResources.this.onPostExecute(null);
                            }


                            j[0]++;

                        }
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResources> call, Throwable t) {
                        synchronized (j) {
                        throwable=t;
                        // A failure whose cause message names a missing file or a permission error
                        // is treated as a local file problem; any other failure is recorded for
                        // the proxy-error dialog.
                        if(t!=null&&t.getCause()!=null&&t.getCause().getMessage()!=null&&(t.getCause().getMessage().contains("FileNotFoundException")||t.getCause().getMessage().contains("ENOENT")||t.getCause().getMessage().contains("EACCES")||t.getCause().getMessage().contains("no such"))) {
                            Utils.crashlyticsLog("Resource deleting failure cause : "+t.getCause());
                            Utils.crashlyticsLog("Resource deleting failure message : "+t.getMessage());
                            // A missing file has its mappings to expenses removed, and then the
                            // resource row itself. A permission error is only logged, and the row
                            // stays.
                            if(!t.getCause().getMessage().contains("EACCES")) {
                                Utils.sendLogToServer(context,"Deleting resource as getting error while posting to server : " + resources.get(finalI).getFilename() + " ----- " + resources.get(finalI).getHash() + " \n EXCEPTION : " + t.getMessage() + " ---- JSON : " + new Gson().toJson(resources.get(finalI)));

                                declareeRepo.getResourceMappingRepo().deleteExpenseResourseMappingByLocalRes(resources.get(finalI).getLocalId());
                                declareeRepo.getResourceRepo().deleteResourceByLocalId(resources.get(finalI).getLocalId());
                            }else
                                Utils.crashlyticsLog("Resource Permission Issue");
                        }
                        else {
                            // The slot is chosen by the completion count, so each failing resource
                            // gets its own slot.
                            deleteResources[j[0]]=resources.get(finalI).getLocalId();
                            try {
                                Utils.crashlyticsLog("Resource posting error : " + resources.get(finalI).getFilename() + "---" + t.getMessage());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            Utils.sendLogToServer(context,"Error in posting resource but no exception catched : "+ new Gson().toJson(resources.get(finalI)));
                            Log.d(TAG, "onFailure: Error in posting resource but no exception catched : " + new Gson().toJson(resources.get(finalI)));
                        }
                        if(t!=null&&t.getMessage()!=null)
                        errordata=t.getMessage();
                        // A failure that arrives last reports ERROR_FAILURE_INT, even when earlier
                        // uploads succeeded.
                        if (j[0] == resources.size() - 1){
                            postExecute=true;
                            errorCode=Constants.ERROR_FAILURE_INT;
                            PostAllResources.this.onPostExecute(null);
                        }

                        j[0]++;
                        }


                    }
                });
            }catch (Exception e){
                // Building or enqueueing the request threw. The resource is listed in
                // deleteResources and the batch is marked for reporting with ERROR_FAILURE_INT.
                // The count still advances, so the last callback still finds size - 1.
                // onPostExecute is not called here; the framework's call after doInBackground
                // picks up postExecute.
                synchronized (j) {
                deleteResources[j[0]]=resources.get(i).getLocalId();
                Utils.sendLogToServer(context,"Error in posting resource  : "+e.getMessage());
                Crashlytics.logException(e);
                e.printStackTrace();
                errordata=e.getMessage();
                throwable=e;
                postExecute=true;
                errorCode=Constants.ERROR_FAILURE_INT;
                j[0]++;
                }
            }

        }

        // With nothing to upload no callback will run, so the framework's onPostExecute call is
        // allowed to report. errorCode 0 then leads to resourceSyncCompleted.
        if (resources.size() == 0)
            postExecute=true;

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // This method runs both from the framework and from the last callback. The flag lets only
        // a settled batch take effect, and clearing it makes later calls do nothing until it is
        // set again.
        if(postExecute) {
            Utils.POST_ALL_RESOURCE=0;
            postExecute=false;
            Utils.crashlyticsLog("Error code resource : " + errorCode);
            if (errorCode == 500) {

                Helper.showErrorDialog500(context, context.getString(R.string.internal_server_error) + " Resource");

            } else if (errorCode == 400) {

                try {
                    Log.d(TAG, "onPostExecute: =========== postallresources");
                    IntentUtil.show400Error(context, errordata);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (errorCode == 401) {

                try {
                    Log.d(TAG, "onPostExecute: =========== postallresources");

                    IntentUtil.showWrongLoginDialog(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (errorCode == 403) {

                try {
                    IntentUtil.show403Error(context);


                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (errorCode == 404) {

                try {
                    IntentUtil.show404Error(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(errorCode==Constants.ERROR_FAILURE_INT){
                Utils.crashlyticsLog("Proxy error resource "+throwable.getMessage());
                Utils.showProxyError(context,throwable.getCause(),throwable.getMessage(),deleteResources);
            } else {
                // Codes from 400 up that are not handled above get the generic dialog. Anything
                // lower, including 0 after a successful last upload, counts as resource sync
                // completed.
                if (errorCode > 399) {

                    try {
                        IntentUtil.show400PlusError(context, errordata, errorCode);


                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }else{
                    expenseSyncInterface.resourceSyncCompleted();
                }


            }
        }
    }
}
