/*
 * Uploads locally created expenses that the server does not have yet, one POST per expense, and
 * reports the result through ExpenseSyncInterface. doInBackground reads the pending expenses from
 * the Room repository and builds each JSON body, splicing allowance data into type 2 expenses by
 * string replacement. It then enqueues asynchronous Retrofit calls, and a shared AtomicInteger
 * counts the loop plus every call still in flight. Callbacks record a failure in fields and stop
 * further posting. Whichever side finishes last, the loop or the final callback, sets execute so
 * that onPostExecute acts on the outcome. Utils.POST_NEW_EXPENSE stays true from construction
 * until onPostExecute runs its body.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.pojo.Allowance;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.WebExpenseBean;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostNewExpense extends AsyncTask<Void, Void, Boolean> {

    DeclareeRepo declareeRepo;
    private Context context;
    private DeclareeApi api;
    private ExpenseSyncInterface expenseSyncInterface;
    /**
     * Gate for onPostExecute, which only does its work while this is true and then clears it. The
     * framework's own call after doInBackground is therefore ignored while requests are still in
     * flight, and the last callback makes the call instead.
     */
    private volatile boolean execute = false;
    private String TAG = getClass().getSimpleName();
    /**
     * Details of the last failed post, read by onPostExecute when it passes the error to the
     * listener.
     */
    private PostExpenseList postExpense;
    private String error_response;
    private int code;
    private Allowance mAllowance;
    /**
     * Components of the allowance being processed, reloaded for each type 2 expense.
     */
    private ArrayList<Component> mComponentArrayList = new ArrayList<>();
    private ArrayList<Component> typeZeroComponents = new ArrayList<>();
    /**
     * Set the first time onPostExecute reports a failure, so later callbacks show no second dialog
     * or error callback.
     */
    private volatile boolean shownError = false;
    /**
     * Set on any failure or skipped expense; the loop checks it before each expense and posts
     * nothing further.
     */
    private volatile boolean breakLoop = false;
    /**
     * Reset for each expense; true means an allowance expense without a report, which is deleted
     * locally instead of posted.
     */
    private boolean deleteThisExpense=false;
    /**
     * Set when the server answers 500; onPostExecute then shows the internal server error dialog
     * instead of calling the listener.
     */
    private boolean error500;

    public PostNewExpense(Context context, ExpenseSyncInterface expenseSyncInterface) {
        Utils.POST_NEW_EXPENSE = true;
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        this.api = CustomerHttpClientCall.getApi(context);
        this.expenseSyncInterface = expenseSyncInterface;
        error500=false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared before each run so a 500 from an earlier run does not pick the wrong error path.
        error500=false;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        // Single-element array so the anonymous callbacks can change the result. It starts true
        // and turns false on the first failed response or network failure.
        final boolean[] status = {true};
        // Starts at 1 for the loop itself. Each enqueued call adds one and its callback subtracts
        // one, and the decrement after the loop removes the loop's share. For example, three posts
        // raise it to 4; if all three answer before the loop ends it is back at 1, and the final
        // decrement brings it to 0.
        final AtomicInteger pending = new AtomicInteger(1);
        Log.d(TAG, "check doInBackground: New Expense");
        ArrayList<PostExpense> postExpenseArrayList = null;
        try {
            // Any exception while reading leaves the list null, which is handled below the same
            // way as nothing to post.
            postExpenseArrayList = declareeRepo.getExpenseRepo().getAllExpenseToCreateForPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
        }catch (Exception e){
            e.printStackTrace();
        }
        if (postExpenseArrayList != null && postExpenseArrayList.size() > 0) {
            for (int i = 0; i < postExpenseArrayList.size(); i++) {
                if (!breakLoop) {
                    PostExpense expense = postExpenseArrayList.get(i);
                    PostExpenseList postExpenseList = new PostExpenseList();
                    postExpenseList.setExpense(expense);
                    // Reset per expense so a delete decision does not carry over to the next one.
                    deleteThisExpense = false;

                /*check for expense with resource ID zero*/
                    boolean isZero = false;
                    // An expense that references a resource id of 0 is not posted; the else branch
                    // below logs it and stops the loop.
                    if (postExpenseList.getExpense().getResources() != null && postExpenseList.getExpense().getResources().size() > 0) {
                        int size = postExpenseList.getExpense().getResources().size();
                        for (int j = 0; j < size; j++) {
                            if (postExpenseList.getExpense().getResources().get(j) == 0) {
                                isZero = true;
                                break;
                            }
                        }
                    }

                    if (!isZero) {
                        // serializeNulls writes null fields as "name":null, which the replacements
                        // below depend on to find and drop them.
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        String expenseJson = gson.toJson(postExpenseList);

                        // Allowance data is not part of the serialized PostExpense, so for type 2
                        // it is inserted into the JSON text.
                        if (postExpenseList.getExpense().getType() == 2) {
                            /*insert allowance id if exists*/
                            mAllowance = declareeRepo.getAllowanceRepo().getAllowanceData(postExpenseList.getExpense().getHash());
                            mComponentArrayList = DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfAllowance(postExpenseList.getExpense().getHash());

                            // An allowance is attached only when it has a positive id.
                            if (mAllowance != null && mAllowance.getId() > 0) {
                                // Only here can deleteThisExpense become true, so mAllowance is
                                // non-null whenever the delete branch below uses it.
                                if(postExpenseList.getExpense().getReport()==null){
                                    deleteThisExpense=true;
                                }
                                expenseJson = gson.toJson(postExpenseList);
                                // Each replace rewrites the "}}" that closes the expense object
                                // and the wrapper at the end of the text, adding a field to the
                                // expense. For example, {"expense":{..."type":2}} becomes
                                // {"expense":{..."type":2, "allowance": 15}}. String.replace
                                // rewrites every occurrence, so the text must hold "}}" only at
                                // its end.
                                expenseJson = expenseJson.replace("}}",", \"allowance\": "+mAllowance.getId()+"}}");
                                expenseJson = expenseJson.replace("}}",", \"stay_from\": \""+mAllowance.getStay_from()+"\"}}");
                                expenseJson = expenseJson.replace("}}",", \"stay_to\": \""+mAllowance.getStay_to()+"\"}}");

                                // strip fields that are not sent for allowance expenses
                                expenseJson = expenseJson.replace("\"distance\":null,","");
                                // Each pattern includes the trailing comma, so a field is removed
                                // only when another field follows it.
                                expenseJson = expenseJson.replace("\"locations\":null,","");
                                expenseJson = expenseJson.replace("\"mileage_rate\":null,","");
                                expenseJson = expenseJson.replace("\"payment_method\":null,","");
                                expenseJson = expenseJson.replace("\"payment_method\":0,","");
                                expenseJson = expenseJson.replace("\"resources\":null,","");
                                expenseJson = expenseJson.replace("\"roundtrip\":false,","");

                            }

                            // select type zero components
                            ArrayList<Long> typeZeroComponentId = new ArrayList<>();
                            // The ids of the selected components become the components array of
                            // the body.
                            for (Component component : mComponentArrayList) {
                                if (component.isSelected()) {
                                    typeZeroComponents.add(component);
                                    typeZeroComponentId.add(component.getId());
                                }
                            }

                            if (typeZeroComponents != null) {
                                if (typeZeroComponents.size() > 0) {
                                    // comma separated ids of the selected components
                                    StringBuilder listString = new StringBuilder();
                                    // Joins the ids with commas and no trailing comma. For
                                    // example, 4, 9, 12 gives "4,9,12", and the body gains
                                    // "components": [4,9,12].
                                    for (int j = 0; j < typeZeroComponentId.size(); j++) {
                                        if (j == typeZeroComponentId.size() - 1) {
                                            listString.append(typeZeroComponentId.get(j).toString());
                                        } else {
                                            listString.append(typeZeroComponentId.get(j).toString());
                                            listString.append(",");
                                        }
                                    }
                                    expenseJson = expenseJson.replace("}}",", \"components\": ["+listString+"]}}");
                                    // creation_date is filled from the expense date.
                                    expenseJson = expenseJson.replace("}}",",\"creation_date\": \""+postExpenseList.getExpense().getExpense_date()+"\"}}");
                                    if(mAllowance!=null){
                                        // The region value is itself an object, so the written
                                        // closing is "}}}", closing region, expense and wrapper in
                                        // turn.
                                        if(mAllowance.getRegion()!=null)
                                            expenseJson = expenseJson.replace("}}",",\"region\": {\"googleId\": \""+mAllowance.getRegion().getGoogleId()+"\"}}}");
                                    }
                                } else {
                                    // With no selected components an empty components array is
                                    // still sent, along with the same creation_date and region
                                    // fields.
                                    expenseJson = expenseJson.replace("}}",", \"components\": []}}");
                                    expenseJson = expenseJson.replace("}}",",\"creation_date\": \""+postExpenseList.getExpense().getExpense_date()+"\"}}");
                                    if(mAllowance!=null){
                                        if(mAllowance.getRegion()!=null)
                                            expenseJson = expenseJson.replace("}}",",\"region\": {\"googleId\": \""+mAllowance.getRegion().getGoogleId()+"\"}}}");
                                    }
                                }
                            }
                        }


                        if (expenseJson != null) {
                            // A null status is dropped for every expense type, not only
                            // allowances.
                            if (expenseJson.contains("\"status\":null,")) {
                                expenseJson = expenseJson.replace("\"status\":null,", "");
                            }
                        }

                        if (deleteThisExpense) {
                            // The expense and its allowance are removed locally and no request is
                            // made.
                            declareeRepo.getExpenseRepo().deletedExpenseByHash(postExpenseList.getExpense().getHash(),Preferences.getSelectedOrganization(context));
                            declareeRepo.getAllowanceRepo().delete(mAllowance.getId(),postExpenseList.getExpense().getHash());
                        } else {
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), expenseJson);

                            // One-element holder so the callback can keep the response body.
                            final WebExpenseBean[] mWebExpenseBean = {null};
                            try {
                                // The call is skipped only when both breakLoop and shownError are
                                // set, that is after an earlier failure has already been reported.
                                if(!breakLoop || !shownError){// to check already another expense posting shows an error

                                    final PostExpense finalPostExpense = expense;
                                    // Counted before enqueue, so the loop's final decrement cannot
                                    // reach 0 while this call is outstanding.
                                    pending.incrementAndGet();
                                    // enqueue returns at once. The loop goes on to the next
                                    // expense while this request runs, and the outcome arrives in
                                    // one of the two callbacks.
                                    api.postExpenses(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), requestBody).enqueue(new Callback<WebExpenseBean>() {
                                        @Override
                                        public void onResponse(Call<WebExpenseBean> call, Response<WebExpenseBean> response) {

                                            String error = "";
                                            // The error body is read only for codes other than
                                            // 200, 201 and 204, for use in logging and in the
                                            // listener.
                                            if (!(response.code() == 200 || response.code() == 204 || response.code() == 201)) {
                                                try {
                                                    error = response.errorBody().string();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
                                                mWebExpenseBean[0] = response.body();

                                                if (response.body() != null) {
                                                    // The expense returned by the server is saved
                                                    // through insertOrUpdate, and a positive returned id
                                                    // is logged as an answer event.
                                                    long id = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(response.body().getExpenses(), 1);
                                                    if (id > 0) {
                                                        LogAnswer.logExpenseAnswers(response.body().getExpenses().getType(),1);
                                                    }

                                                }

                                                // When this is the last outstanding work, execute is
                                                // enabled and onPostExecute is invoked directly,
                                                // because the framework's own call may already have
                                                // run and been ignored.
                                                if (pending.decrementAndGet() == 0) {
                                                    execute = true;
                                                    onPostExecute(status[0]);
                                                }
                                            } else {
                                                // Any other code stops the loop from posting the
                                                // remaining expenses.
                                                breakLoop = true;

                                                try {

                                                    Crashlytics.log(Log.ERROR, String.valueOf(response.code()), error);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // The failing expense, error text and code are kept
                                                // for onPostExecute.
                                                status[0] = false;
                                                postExpense = postExpenseList;
                                                error_response = error;
                                                code = response.code();
                                                // 400, 404 and 500 are also reported to the server
                                                // with the expense id, or 0 when the expense or its
                                                // id is null.
                                                if(code==400 || code ==404 || code==500) {

                                                    if(code==500){
                                                        error500=true;
                                                    }

                                                    try {
                                                        if(finalPostExpense!=null && finalPostExpense.getId()!=null) {
                                                            PostErrorLog.postErrorLogToServer(context, error, code, "expense", finalPostExpense.getId(), Constants.convertObjectToJsonString(finalPostExpense));
                                                        }
                                                        else PostErrorLog.postErrorLogToServer(context, error, code, "expense", 0L, Constants.convertObjectToJsonString(finalPostExpense));
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }

                                                // 401 only enables execute; the report comes through
                                                // the pending count below or through the framework's
                                                // call.
                                                if (code == 401) {
                                                    execute = true;
                                                }

                                                // 400 is reported at once without waiting for other
                                                // calls. The pending decrement below may call
                                                // onPostExecute again, where shownError blocks a
                                                // second error report.
                                                if (code == 400) {
                                                    execute = true;
                                                    onPostExecute(status[0]);
                                                }

                                                if (pending.decrementAndGet() == 0) {
                                                    execute = true;
                                                    onPostExecute(status[0]);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<WebExpenseBean> call, Throwable t) {
                                            // Runs when no HTTP response was obtained or it could
                                            // not be processed. It marks the run failed and stops
                                            // the loop, but leaves code and error_response
                                            // unchanged.
                                            Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                            Crashlytics.logException(t);
                                            status[0] = false;
                                            breakLoop = true;
                                            postExpense = postExpenseList;
                                            if (pending.decrementAndGet() == 0) {
                                                execute = true;
                                                onPostExecute(status[0]);
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // If building or enqueuing the call throws, posting stops and
                                // execute is enabled, so the framework's onPostExecute reports the
                                // current status.
                                breakLoop=true;
                                execute = true;
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The skipped expense is logged to the server and ends the loop; execute
                        // is enabled so the result is delivered when doInBackground returns.
                        breakLoop = true;
                        try {
                            if (postExpenseList != null && postExpenseList.getExpense() != null) {
                                PostErrorLog.postErrorLogToServer(context, "Skipped expense because of resource Id zero ", Constants.ERROR_FAILURE_INT, "expense", postExpenseList.getExpense().getId(), Constants.convertObjectToJsonString(postExpenseList));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        execute = true;
                    }
                } else {
                    // Jumping i to the size exits the loop once breakLoop is set.
                    i = postExpenseArrayList.size();
                }
            }
        } else {
            // Nothing to post: stop and let the framework's onPostExecute report.
            breakLoop = true;
            execute = true;

        }

        // An empty or unreadable list counts as a successful sync.
        if (postExpenseArrayList==null || postExpenseArrayList.size()==0) {
            status[0] = true;
            execute = true;
        }

        // Releases the loop's own share of pending. A count of 0 here means every call has already
        // answered, so the framework's onPostExecute should act.
        if (pending.decrementAndGet() == 0) {
            execute = true;
        }

        // AsyncTask passes this value to onPostExecute, which ignores it unless some path has
        // already set execute.
        return status[0];
    }

    @Override
    protected void onPostExecute(Boolean status) {
        super.onPostExecute(status);
        // The body runs only when execute is set and clears it, so calls from the framework and
        // from callbacks act once per enabling.
        if (execute) {
            // Clears the running flag raised in the constructor.
            Utils.POST_NEW_EXPENSE = false;
            execute = false;
            if (status) {
                Log.d(TAG, "onPostExecute: ");
                expenseSyncInterface.newExpensesSyncCompleted();
            } else {
                try {
                    // Only the first failure of this task is shown to the user.
                    if (!shownError) {
                        shownError = true;
                        // A 500 shows a generic dialog. Any other failure goes to the listener
                        // with the code, the failed expense and the error body.
                        if (error500) {
                            Helper.showErrorDialog500(context, context.getString(R.string.internal_server_error)+" "+context.getString(R.string.expense));
                        } else
                            expenseSyncInterface.handleExpenseSyncError(code, postExpense,error_response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
