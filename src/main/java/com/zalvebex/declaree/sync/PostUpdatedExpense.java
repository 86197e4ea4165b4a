/*
 * Sends each locally changed expense for the selected organization and user to the server, one
 * JSON request per expense, from an AsyncTask. The background step queues the requests and the
 * result step reports to an ExpenseSyncInterface. Each expense is serialized with Gson, and
 * allowance-type expenses get extra fields spliced into the text. Any expense holding a zero
 * resource id is logged to the server and not sent. A pending counter shared by the loop and every
 * callback decides who finishes last, and that party triggers onPostExecute through the execute
 * flag.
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
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Post updated expenses background task.
 */
public class PostUpdatedExpense extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = PostUpdatedExpense.class.getSimpleName();
    private Context context;
    private DeclareeApi api;
    /**
     * Expense list of the most recent non-200 response, later passed to handleExpenseSyncError.
     */
    private PostExpenseList postExpense;
    /**
     * HTTP status of the most recent non-200 response; stays 0 if none arrived.
     */
    private int code;
    /**
     * Error body of that response, or empty if reading the body threw.
     */
    private String error_response;
    private ExpenseSyncInterface expenseSyncInterface;

    //Error 500 handling fields
    boolean error500 = false;
    /**
     * Set by whichever party brings the pending count to zero; onPostExecute acts only while it is
     * true and clears it, so the report runs once even though both AsyncTask and a callback may
     * call it.
     */
    boolean execute = false;

    //Resource ID=0 check
    boolean resourceError = false;
    /**
     * Description of the last expense skipped for a zero resource id, shown in its dialog.
     */
    String expenseName = "Expense";

    private ArrayList<WebExpenseBean> erroredWebExpenseBeans = new ArrayList<>();

    //Allowance
    private Allowance mAllowance = new Allowance();
    private ArrayList<Component> mComponentArrayList = new ArrayList<>();
    /**
     * Selected components of allowance expenses are added here; the code below only adds to this
     * list.
     */
    private ArrayList<Component> typeZeroComponents = new ArrayList<>();

    //UNAUTHORIZED ERROR 401 ALERT SHOW PROPERTY
    private boolean showError = false;

    /**
     * Set on a skip or any failed call; together with showError, set on a 401, it makes the loop
     * pass over the remaining expenses.
     */
    private boolean breakLoop = false;

    /*
     * Declaree x ROOM x API Configuration
     */
    DeclareeRepo declareeRepo;

    /**
     * The repository and API client are fetched once, while organization, user and authorization
     * are read from Preferences at each use.
     */
    public PostUpdatedExpense(Context context, ExpenseSyncInterface expenseSyncInterface) {
        this.context = context;
        this.expenseSyncInterface = expenseSyncInterface;

        /*
         * Declaree x ROOM x API Configuration
         */
        declareeRepo = DeclareeRepo.getInstance();
        api = CustomerHttpClientCall.getApi(context);
        error500 = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        error500 = false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        /*
         * Batch API Sync
         */
        final boolean[] status = {true};
        // Starts at 1 as a token held by the loop, so no callback can reach zero before every
        // request is queued; each queued request adds one and each outcome removes one.
        final AtomicInteger pending = new AtomicInteger(1);
        ArrayList<PostExpense> postExpenses = declareeRepo.getExpenseRepo().getAllExpenseToUpdateForPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
        for (int i = 0; i < postExpenses.size(); i++) {
            // Callbacks can set these flags while the loop is still running, so a 401 part way
            // through stops later sends.
            if (breakLoop && showError) {
                continue;
            }
            final int finalI = i;
            PostExpense expense = postExpenses.get(i);
            PostExpenseList postExpenseList = new PostExpenseList();
            postExpenseList.setExpense(expense);
            // serializeNulls keeps null fields in the text so that the exact-substring removals
            // below can find them.
            String myJson = new GsonBuilder()
                    .serializeNulls()
                    .create()
                    .toJson(postExpenseList);

            //Check and skip if expense list contains resource id zero
            boolean skip = false;
            // One zero anywhere in the resource id list marks the whole expense as unsendable.
            if (null != postExpenseList.getExpense().getResources() && postExpenseList.getExpense().getResources().size() > 0) {
                for (int counter = 0, len = postExpenseList.getExpense().getResources().size(); counter < len; counter++) {
                    if (postExpenseList.getExpense().getResources().get(counter) == 0) {
                        skip = true;
                        resourceError = true;
                        expenseName = postExpenseList.getExpense().getDescription();
                        break;
                    }
                }
            }
            // A skip leaves status unchanged, so the sync can still report success after the
            // zero-resource dialog; a failure while logging the skip is only printed.
            if (skip) {
                breakLoop = true;
                try {
                    if (null != postExpenseList.getExpense()) {
                        PostErrorLog.postErrorLogToServer(context, "Skipped expense because of resource Id zero ", Constants.ERROR_FAILURE_INT, "expense", postExpenseList.getExpense().getId(), Constants.convertObjectToJsonString(postExpenseList));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }
            // Type 2 expenses are allowances: their allowance row and components are looked up by
            // the expense hash and appended to the JSON.
            if (postExpenseList.getExpense().getType() == 2) {
                mAllowance = declareeRepo.getAllowanceRepo().getAllowanceData(postExpenseList.getExpense().getHash());
                mComponentArrayList = DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfAllowance(postExpenseList.getExpense().getHash());
                if (mAllowance != null && mAllowance.getId() > 0) {
                    // Each replaceLast inserts a field just before the final "}}", the end of the
                    // inner object; e.g. text ending {"id":5}} with allowance id 7 becomes
                    // ...{"id":5, "allowance": 7}}.
                    myJson = replaceLast(myJson, "}}", ", \"allowance\": " + mAllowance.getId() + "}}");
                    myJson = replaceLast(myJson, "}}", ", \"stay_from\": \"" + mAllowance.getStay_from() + "\"}}");
                    myJson = replaceLast(myJson, "}}", ", \"stay_to\": \"" + mAllowance.getStay_to() + "\"}}");
                    // These removals match only Gson's compact form with a trailing comma, such as
                    // "distance":null, so a field written last in its object is not matched.
                    myJson = myJson.replace("\"distance\":null,","");
                    myJson = myJson.replace("\"locations\":null,","");
                    myJson = myJson.replace("\"mileage_rate\":null,","");
                    myJson = myJson.replace("\"payment_method\":null,","");
                    myJson = myJson.replace("\"payment_method\":0,","");
                    myJson = myJson.replace("\"resources\":null,","");
                    myJson = myJson.replace("\"roundtrip\":false,","");

                }

                ArrayList<Long> selectedComponentsId = new ArrayList<>();
                for (Component component : mComponentArrayList) {
                    if (component.isSelected()) {
                        typeZeroComponents.add(component);
                        selectedComponentsId.add(component.getId());
                    }
                }
                if (typeZeroComponents != null) {
                    if (typeZeroComponents.size() > 0) {
                        // Joins the selected ids with commas and no spaces; ids 3 and 8 give "3,8"
                        // and the field "components": [3,8].
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0; j < selectedComponentsId.size(); j++) {
                            if (j == selectedComponentsId.size() - 1) {
                                builder.append(selectedComponentsId.get(j).toString());
                            } else {
                                builder.append(selectedComponentsId.get(j).toString());
                                builder.append(",");
                            }
                        }
                        myJson = replaceLast(myJson, "}}", ", \"components\": [" + builder + "]}}");
                        myJson = replaceLast(myJson, "}}", ",\"creation_date\": \"" + postExpenseList.getExpense().getExpense_date() + "\"}}");
                        if (mAllowance != null && mAllowance.getRegion() != null) {
                            // The replacement ends in "}}}" because it also closes the inserted
                            // region object: ...,"region": {"googleId": "x"}}}.
                            myJson = replaceLast(myJson, "}}", ",\"region\": {\"googleId\": \"" + mAllowance.getRegion().getGoogleId() + "\"}}}");
                        }
                    } else {
                        // With no selected components an empty array is still sent, followed by
                        // the same creation date and region fields.
                        myJson = replaceLast(myJson, "}}", ", \"components\": []}}");
                        myJson = replaceLast(myJson, "}}", ",\"creation_date\": \"" + postExpenseList.getExpense().getExpense_date() + "\"}}");
                        if (mAllowance != null && mAllowance.getRegion() != null) {
                            myJson = replaceLast(myJson, "}}", ",\"region\": {\"googleId\": \"" + mAllowance.getRegion().getGoogleId() + "\"}}}");
                        }
                    }

                }

                Log.d(TAG, "AFTER doInBackground: -->\n\n" + myJson + "\n\n");
            }

            if (null != myJson) {
                // A null status field is dropped from every request, allowance or not.
                if (myJson.contains("\"status\":null,")) {
                    myJson = myJson.replace("\"status\":null,", "");
                }
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), myJson);
            final WebExpenseBean[] mWebExpenseBean = {null};
            // Counted before enqueue, so this request is included before its callback can run.
            pending.incrementAndGet();
            try {
                api.postExpenses(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), requestBody).enqueue(new Callback<WebExpenseBean>() {
                    @Override
                    public void onResponse(Call<WebExpenseBean> call, Response<WebExpenseBean> response) {
                        String errorResponse = "";
                        // Error bodies are read only for codes other than 200, 201 and 204, and
                        // saved once for logging and reporting.
                        if (response.code() != 200 && response.code() != 204 && response.code() != 201) {
                            try {
                                errorResponse = response.errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Only 200 counts as success and stores the returned expenses; a 201 or
                        // 204 falls into the failure branch below.
                        if (response.code() == 200) {
                            mWebExpenseBean[0] = response.body();
                            DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(mWebExpenseBean[0].getExpenses(), 1);
                            if (pending.decrementAndGet() == 0) {
                                execute = true;
                                // Zero here means the loop has released its token and this was the
                                // last outstanding call, so the report is triggered from the
                                // callback with the status so far.
                                onPostExecute(status[0]);
                            }
                        } else {
                            // Every other code marks the sync failed and overwrites the stored
                            // code, body and expense, so the report shows the last failure to
                            // arrive.
                            breakLoop = true;
                            code = response.code();
                            error_response = errorResponse;
                            Crashlytics.log(Log.ERROR, String.valueOf(response.code()), errorResponse);
                            status[0] = false;
                            postExpense = postExpenseList;
                            // Only a 500 is flagged for its own dialog and sent to the server
                            // error log; 400 and 404 pass this test but take no extra step.
                            if ((code == 400 || code == 404 || code == 500)) {
                                if (code == 500) {
                                    error500 = true;
                                    PostErrorLog.postErrorLogToServer(context, errorResponse, response.code(), "expense", postExpense.getExpense().getId(), Constants.convertObjectToJsonString(postExpense));
                                }
                            }

                            if (code == 401) {
                                try {
                                    showError = true;
                                    breakLoop = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (pending.decrementAndGet() == 0) {
                                execute = true;
                                breakLoop = true;
                                onPostExecute(status[0]);
                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<WebExpenseBean> call, Throwable t) {
                        Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                        breakLoop = true;
                        status[0] = false;
                        Crashlytics.logException(t);
                        if (pending.decrementAndGet() == 0) {
                            execute = true;
                            onPostExecute(status[0]);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                status[0] = false;
                pending.decrementAndGet();
            }

        }

        // With nothing to send the task reports success; the token release below takes the count
        // from 1 to 0.
        if (postExpenses.size() == 0) {
            status[0] = true;
            execute = true;
        }

        // Releases the loop's token; if every callback has already returned, zero is reached here
        // and AsyncTask's own onPostExecute call delivers the report.
        if (pending.decrementAndGet() == 0) {
            execute = true;
        }

        // If calls are still outstanding, execute stays false, so the AsyncTask call to
        // onPostExecute does nothing and the last callback reports instead.
        return status[0];
    }

    /**
     * Replaces only the last occurrence of target and returns text unchanged when it is absent;
     * replaceLast("a}}b}}", "}}", "X") gives "a}}bX".
     */
    private static String replaceLast(String text, String target, String replacement) {
        int index = text.lastIndexOf(target);
        if (index < 0) {
            return text;
        }
        return text.substring(0, index) + replacement + text.substring(index + target.length());
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Called both by AsyncTask and from callbacks; only the call that follows the count
        // reaching zero passes this check.
        if (execute) {
            execute = false;
            if (error500) {
                showError = true;
                Helper.showErrorDialog500(context, context.getString(R.string.internal_server_error) + " " + context.getString(R.string.expense));
            }
            // The zero-resource message reuses the 500 dialog helper and clears showError.
            if(resourceError){
                showError = false;
                Helper.showErrorDialog500(context, "Resource ID zero for \""+expenseName+"\".");
            }
            // On failure, handleExpenseSyncError may get code 0 and a null expense when only
            // network failures occurred, since those fields are set only by non-200 responses.
            if (result) {
                expenseSyncInterface.updatedExpensesSyncCompleted();
            } else {
                try {
                    showError = true;
                    expenseSyncInterface.handleExpenseSyncError(code, postExpense, error_response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
