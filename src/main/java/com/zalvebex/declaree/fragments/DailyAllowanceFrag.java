/*
 * Lists the daily allowance expenses of the trip report held by TripViewAct and keeps them in step
 * with the server. Each onResume reloads the list from the local Room repository on a background
 * task and, when online with SYNC_MODE at 1, starts an upload chain whose completion callbacks
 * return here. resourceSyncCompleted starts PostUpdatedExpense, updatedExpensesSyncCompleted
 * starts PostNewExpense, and newExpensesSyncCompleted fetches the report's expenses from the
 * server once, merges them into the database and reloads the list. The tasks share the expense
 * lists, the success flag, the static SYNC_MODE and TripViewAct's static report and counters. Sync
 * failures come back through handleExpenseSyncError, which shows a dialog chosen by HTTP status.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterAllowance;
import com.zalvebex.declaree.databinding.FragDailyAllowanceBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.ExpenseSyncDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseReportSyncDialogInterface;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.pojo.AdditionsSubstractions;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostNewExpense;
import com.zalvebex.declaree.sync.PostUpdatedExpense;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Response;

/**
 * Implements the sync and dialog listener interfaces so the sync tasks and ExpenseSyncDialog can
 * report back to this fragment.
 */
public class DailyAllowanceFrag extends Fragment implements ExpenseSyncInterface, ExpenseReportSyncDialogInterface, ConfigCallBack {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it is shared by every instance. At 1, onResume may start the upload chain.
     * newExpensesSyncCompleted sets it to 0 while a server fetch is pending, and the fetch task
     * sets it back to 1 when it gets a response or fails.
     */
    public static int SYNC_MODE = 1;
    FragDailyAllowanceBinding fragDailyAllowanceBinding;
    /**
     * Set in onAttach(Activity) by casting the host activity; setAdapter calls it each time the
     * list is rebuilt.
     */
    DailyExpensesFrag.UpdateAmount updateAmount;
    DeclareeRepo declareeRepo;
    private OnFragmentInteractionListener mListener;
    private AdapterAllowance adapterAllowance;
    private LinearLayoutManagerNew mLayoutManager;
    private String mParam1;
    private String mParam2;
    /**
     * Holds every expense of the report, read from the database or taken from the server response.
     * Background tasks replace it rather than editing it.
     */
    private ArrayList<Expense> expenseArrayList = new ArrayList<>();
    /**
     * Holds only the expenses whose compensation type is 1. It backs the adapter, and the add
     * button reads it to build the already-selected ids.
     */
    private ArrayList<Expense> expenseallowanceList = new ArrayList<>();
    private String TAG = "DAF";
    private long organizationId = 0L;
    /**
     * reportId is the server id used for database queries and the API call; localReportId is read
     * alongside it in onCreateView.
     */
    private long reportId = 0L, localReportId;
    private DeclareeApi declareeApi;
    /**
     * Holds the expense from the last 404 sync error.
     */
    private PostExpense errorExpense;
    private String userEmail;
    public Context mContext;
    /**
     * Written by the background tasks and checked in FetchAllowanceExpense.onPostExecute to decide
     * whether to reload from the database. getAllowanceListFromDB and LoadDatFromDb reset it to
     * false.
     */
    private boolean success = false;
    private int oncreate = 0;

    /**
     * Stores both strings in the argument bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static DailyAllowanceFrag newInstance(String param1, String param2) {
        DailyAllowanceFrag fragment = new DailyAllowanceFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        declareeRepo = DeclareeRepo.getInstance();
        Log.d(TAG, "onCreate: ");
        // mContext is already set here because onAttach runs before onCreate. The email is later
        // put into support ticket text.
        userEmail = Utils.getUserMail(Helper.getUser(mContext, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d(TAG, "onCreateView: ");
        oncreate = 0;
        fragDailyAllowanceBinding = DataBindingUtil.inflate(inflater, R.layout.frag_daily_allowance, container, false);
        View view = fragDailyAllowanceBinding.getRoot();
        // The API client and selected organization are fetched each time the view is created, so a
        // change of organization is picked up when the view is rebuilt.
        declareeApi = CustomerHttpClientCall.getApi(mContext);
        organizationId = Preferences.getSelectedOrganization(mContext);

        // The report comes from TripViewAct's static holder. If either call throws, the
        // application is restarted instead of showing a list for an unknown report.
        try {
            reportId = TripViewAct.getReport().getId();
            localReportId = TripViewAct.getReport().getLocal_id();
        } catch (Exception e) {
            e.printStackTrace();
            IntentUtil.restartApplication(ApplicationController.mainContext);
        }
        // Opens the expense picker with the local ids of the allowances already listed, serialized
        // by Gson as a JSON array. For example, local ids 7 and 9 give "[7,9]". onActivityResult
        // adds nothing, so the list is refreshed by the reload in onResume when the fragment comes
        // back.
        fragDailyAllowanceBinding.fabAllowance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.crashlyticsLog("ADD_ALLOWANCE_CLICKED");
                Intent intentEg = new Intent(mContext, ExpenseListActivity.class);
                ArrayList<Long> expenseIds = new ArrayList<>();
                for (Expense expense : expenseallowanceList) {
                    expenseIds.add(expense.getExpenseLocalId());
                }
                String selectedExpenseId = new Gson().toJson(expenseIds);
                intentEg.putExtra("alreadySelectedExpenses", selectedExpenseId);
                intentEg.putExtra("trip", true);
                intentEg.putExtra("report_id", reportId);
                startActivityForResult(intentEg, 20002);
            }
        });
        Utils.setupBackgroundColor(fragDailyAllowanceBinding.allowanceRecyclerview);
        Utils.setupBackgroundColor(fragDailyAllowanceBinding.noContentAllowance);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts to the main looper so the visibility switch runs on the UI thread whichever thread
     * calls it.
     */
    private void noContentView() {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                fragDailyAllowanceBinding.noContentAllowance.setVisibility(View.VISIBLE);
                fragDailyAllowanceBinding.allowanceRecyclerview.setVisibility(View.GONE);
            }
        });

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Also called directly after a dialog action to reload the list and possibly restart the
     * upload chain.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // The id is read again because the report held by TripViewAct may have changed since the
        // view was created.
        reportId = TripViewAct.getReport().getId();
        new LoadDatFromDb().execute();
        if (NetworkUtils.isOnline(mContext)) {
            // The upload chain starts only when SYNC_MODE is 1, which blocks a restart while
            // newExpensesSyncCompleted's server fetch is pending.
            if (SYNC_MODE == 1 && NetworkUtils.isOnline(mContext)) {
                new PostAllResources(TripViewAct.mContext, this).execute();
            }
        }
        // New allowances can be added only while the report is open or rejected.
        if ((TripViewAct.getReport().getState() == Constants.ReportStatusOpen) || (TripViewAct.getReport().getState()) == Constants.ReportStatusRejected) {
            fragDailyAllowanceBinding.fabAllowance.setVisibility(View.VISIBLE);
        } else {
            fragDailyAllowanceBinding.fabAllowance.setVisibility(View.GONE);
        }
        // This runs after the state check, so an expired or disabled organization hides the button
        // even on an open report.
        Organization organization = TripViewAct.getOrganization();
        if (organization.isExpired() || organization.isDisabled()) {
            fragDailyAllowanceBinding.fabAllowance.setVisibility(View.GONE);
        }
    }

    /**
     * Throws if the host does not implement OnFragmentInteractionListener. In androidx, the super
     * call also invokes onAttach(Activity) when the host is an activity, which is where
     * updateAmount is set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Receives the result of the delayed config call started in saveAsDraft; nothing further is
     * done with it.
     */
    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {

    }

    /**
     * Detaches the expense from the report locally by setting both report ids to 0, then reloads
     * through onResume so it drops out of the list.
     */
    @Override
    public void onSaveExpenseWithoutReport(PostExpenseList postExpenseList) {
        declareeRepo.getExpenseRepo().updateExpenseReportId(postExpenseList.getExpense().getHash(), 0L, 0L);
        onResume();
    }

    @Override
    public void onEditExpense(PostExpenseList postExpenseList) {
        // Opens the expense editor using both the hash and the server id of the failing expense.
        Utils.editExpense(mContext, postExpenseList.getExpense().getHash(), postExpenseList.getExpense().getId());
    }

    /**
     * Starts a Zendesk contact screen. The ticket's extra info is built with code 400, the user's
     * email, the extra message and the error body. Any exception from launching it is only logged.
     */
    @Override
    public void onContactSupport(final String extraMSg, final String errorResponse) {
        BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
            @Override
            public String getAdditionalInfo() {

                return Utils.getErrorMessage(400, userEmail, extraMSg + " " + errorResponse);
            }

            @Override
            public String getRequestSubject() {
                return "App Ticket";
            }
        };
        try {
            ContactZendeskActivity.startActivity((Activity) getActivity(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setState returns the number of rows changed, so a value above 0 means the expense exists
     * locally and is now a draft.
     */
    @Override
    public void saveAsDraft(PostExpenseList postExpense, boolean removeAllCustomFields) {

        if (DeclareeRepo.getInstance().getExpenseRepo().setState(postExpense.getExpense().getHash(), Constants.ExpenseStatusDraft) > 0) {
            // On request, clears the custom field values both on the in-memory object and in the
            // database, looking up the local id by hash.
            if (removeAllCustomFields) {
                postExpense.getExpense().setField_values(null);
                DeclareeRepo.getInstance().getCustomFieldValueRepo().deleteValueByExpense(DeclareeRepo.getInstance().getExpenseRepo().getLocalIdByHash(postExpense.getExpense().getHash()));
            }
            onResume();
            try {
                InitializingConfigData finalCallConfig = new InitializingConfigData(mContext, DailyAllowanceFrag.this);
                // Waits 3000 ms before reloading the configuration, with this fragment as the
                // ConfigCallBack.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finalCallConfig.callConfig();
                    }
                }, 3000L);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showToastMsgShort(mContext, getString(R.string.error_draft));
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Reads the report's expenses from the database off the UI thread, keeps the allowances and
     * sorts them by expense date, oldest first.
     */
    class LoadDatFromDb extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            success = false;
            expenseArrayList = new ArrayList<>();
            expenseallowanceList = new ArrayList<>();
            expenseArrayList = declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationAllowanceByServerId(reportId);
            // The report's bill count is first set to the number of all expenses. onPostExecute
            // overwrites it with the allowance count when there are allowances.
            if (expenseArrayList != null && expenseArrayList.size() > 0) {
                TripViewAct.report.setBillCount(expenseArrayList.size());
            } else {
                TripViewAct.report.setBillCount(expenseArrayList.size());
            }

            // Compensation type 1 is the test used throughout this fragment to pick out
            // allowances.
            for (Expense expense : expenseArrayList) {
                if (expense.getCompensation() != null && expense.getCompensation().getType() == 1) {
                    expenseallowanceList.add(expense);
                }
            }

            // A comparison that throws, for example on a missing date, is only logged, and the
            // list is still shown.
            try {
                Collections.sort(expenseallowanceList, new Comparator<Expense>() {
                    @Override
                    public int compare(Expense s1, Expense s2) {
                        return s1.getExpense_date().compareTo(s2.getExpense_date());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // With no allowances, only the empty view is shown and the bill count keeps the total
            // from doInBackground.
            if (expenseallowanceList != null && expenseallowanceList.size() > 0) {
                TripViewAct.report.setBillCount(expenseallowanceList.size());
                setAdapter(expenseallowanceList);

            } else {
                noContentView();
            }

        }
    }

    /**
     * Runs on the main looper. It sets TripViewAct.UPDATE_REPORT_AMOUNT to 1 and calls
     * updateamount with 0.0 before rebuilding. A new adapter and layout manager are made on every
     * load instead of updating the old ones.
     */
    public void setAdapter(final ArrayList<Expense> allowanceExpenses) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                updateAmount.updateamount(0.0d);
                // The recycler is shown only for a non-empty list, while the empty view is hidden
                // in every case.
                if (allowanceExpenses.size() > 0) {
                    fragDailyAllowanceBinding.allowanceRecyclerview.setVisibility(View.VISIBLE);
                }
                Log.d(TAG, "updateAdapter: " + allowanceExpenses.size());
                fragDailyAllowanceBinding.noContentAllowance.setVisibility(View.GONE);
                adapterAllowance = new AdapterAllowance(allowanceExpenses, mContext);
                mLayoutManager = new LinearLayoutManagerNew(mContext);
                fragDailyAllowanceBinding.allowanceRecyclerview.setLayoutManager(mLayoutManager);
                fragDailyAllowanceBinding.allowanceRecyclerview.setAdapter(adapterAllowance);

            }
        });

    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * DailyExpensesFrag.UpdateAmount.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        updateAmount = (DailyExpensesFrag.UpdateAmount) activity;
    }

    /**
     * This fragment is registered as the dialog's listener, so the dialog's choices come back to
     * the ExpenseReportSyncDialogInterface methods implemented above.
     */
    private void showExpenseReportSyncErrorDialog(String title, String msg, String postExpense, String errorBody, boolean reportError, boolean customFieldError, PostExpenseList postExpenseList) {
        FragmentManager fm = getFragmentManager();
        ExpenseSyncDialog expenseSyncDialog = ExpenseSyncDialog.newInstance(title, msg, postExpense, errorBody, reportError, customFieldError, postExpenseList);
        expenseSyncDialog.setSyncListeners(this);
        expenseSyncDialog.show(fm, "ExpenseSyncReport");
    }

    /**
     * Each handled status shows its dialog after a 200 ms delay; other codes are ignored. The try
     * blocks mean that a failure, such as getActivity() returning null after detach, is only
     * logged.
     */
    @Override
    public void handleExpenseSyncError(final int errorCode, final PostExpenseList postExpenseList, final String error_response) {
        switch (errorCode) {
            case 403:
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // The message for support combines the failing expense as JSON with
                            // the server's error body.
                            showErrorDialog403(getActivity(), postExpenseList, Constants.convertObjectToJsonString(postExpenseList) + " \n\n\n---ErrorBody---" + error_response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
                break;
            case 400:
                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            boolean reportError = false;
                            try {
                                // Each check has its own try, so a parsing failure leaves that
                                // flag false. For example, extracted error text containing
                                // "report" in quotes sets reportError. Text mentioning "Custom
                                // Field", "Custom Value" or "Custom Option" sets isCustomError.
                                if (ExpenseFragmentList.findingError(error_response).contains("\"report\""))
                                    reportError = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            boolean isCustomError = false;
                            try {
                                String errorResp = ExpenseFragmentList.findingError(error_response);
                                if (errorResp.contains("Custom Field") || errorResp.contains("Custom Value") || errorResp.contains("Custom Option")) {
                                    isCustomError = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showExpenseReportSyncErrorDialog(getResources().getString(R.string.Error_during_sync),
                                    getActivity().getString(R.string.EXPENSE_ERROR_400, postExpenseList.getExpense().getDescription(), ExpenseFragmentList.findingError(error_response)), Constants.convertObjectToJsonString(postExpenseList), "\n\n\n---ErrorBody---" + error_response, reportError, isCustomError, postExpenseList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
                break;
            case 404:
                // The failing expense is stored before the 404 dialog is shown.
                errorExpense = postExpenseList.getExpense();
                Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            showError404Dialog(getActivity().getString(R.string.EXPENSE_ERROR_404, postExpenseList.getExpense().getDescription()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
                break;
            case 401:
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            IntentUtil.showWrongLoginDialog(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
                break;
            case 500:
                Handler handler5 = new Handler();
                handler5.postDelayed(new Runnable() {
                    public void run() {
                        // Unlike the other cases, this runnable has no try block of its own.
                        Helper.showErrorDialog500(getActivity(), Constants.convertObjectToJsonString(postExpenseList));
                    }
                }, 200);
                break;
        }
    }

    /**
     * First step after resources are posted: upload edited expenses, but only while online.
     */
    @Override
    public void resourceSyncCompleted() {
        Log.d(TAG, "resourceSyncCompleted: ");
        if ((NetworkUtils.isOnline(mContext))) {
            new PostUpdatedExpense(mContext, this).execute();
        }
    }

    /**
     * Fetches from the server only while TripViewAct.GET_ALLOWANCE is 0 or less. Incrementing it
     * makes later completions reload from the database instead. Setting SYNC_MODE to 0 stops
     * onResume from restarting the upload chain meanwhile.
     */
    @Override
    public void newExpensesSyncCompleted() {
        Intent intent = new Intent();
        intent.putExtra("NEW_EXPENSE_SYNC_COMPLETED", 55);
        Log.d(TAG, "newExpensesSyncCompleted: ");
        if ((NetworkUtils.isOnline(mContext)) && TripViewAct.GET_ALLOWANCE <= 0) {
            SYNC_MODE = 0;
            TripViewAct.GET_ALLOWANCE = TripViewAct.GET_ALLOWANCE + 1;
            new GetSpecificReportExpenseAPI().execute();
        } else {
            new LoadDatFromDb().execute();
        }
    }

    @Override
    public void updatedExpensesSyncCompleted() {
        Log.d(TAG, "updatedExpensesSyncCompleted: Allowance page");
        // Utils.POST_NEW_EXPENSE being true means a new-expense upload is already running, so none
        // is started.
        if ((NetworkUtils.isOnline(mContext)) && !Utils.POST_NEW_EXPENSE) {
            new PostNewExpense(mContext, this).execute();
        } else {
            Log.e(TAG, "updatedExpensesSyncCompleted: already posting or offline Allowance page");
        }
    }

    /**
     * Calls the Retrofit endpoint synchronously on the background thread and passes the response
     * to FetchAllowanceExpense. With a report id of 0 or less no request is made, null is returned
     * and nothing follows.
     */
    public class GetSpecificReportExpenseAPI extends AsyncTask<Response<ExpenseResponse>, Void, Response<ExpenseResponse>> {

        @Override
        protected Response<ExpenseResponse> doInBackground(Response<ExpenseResponse>... params) {
            Response<ExpenseResponse> expenseResponse = null;
            try {
                if (reportId > 0)
                    expenseResponse = declareeApi.getSpecificReportExpense(Preferences.getUserAuthorization(mContext), organizationId, reportId).execute();
            } catch (Exception e) {
                // On a request failure, a proxy error is shown and SYNC_MODE is set back to 1 so a
                // later onResume can sync again.
                e.printStackTrace();
                Utils.showProxyError(mContext, e.getCause(), e.getMessage(), null);
                SYNC_MODE = 1;
                Log.d(TAG, "onFailure: " + e.getCause());
            }
            return expenseResponse;
        }

        @Override
        protected void onPostExecute(Response<ExpenseResponse> expenseResponseResponse) {
            super.onPostExecute(expenseResponseResponse);
            if (expenseResponseResponse != null) {
                new FetchAllowanceExpense().execute(expenseResponseResponse);
            }
        }
    }

    /**
     * Merges the server's expenses for the report into the database. expenseHashIds starts as the
     * hashes stored locally for the report. Each hash the server returns is removed, and whatever
     * remains is deleted. For example, local {a, b, c} and server {a, c} leave {b}, and b is
     * deleted.
     */
    public class FetchAllowanceExpense extends AsyncTask<Response<ExpenseResponse>, Void, Boolean> {
        ArrayList<String> expenseHashIds = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Response<ExpenseResponse>... params) {
            Response<ExpenseResponse> expenseResponseResponse = params[0];
            Log.d(TAG, "doInBackground: ");
            if (expenseResponseResponse != null) {
                // A non-200 response still sets success, so onPostExecute reloads what is stored
                // locally.
                if (expenseResponseResponse.code() == 200) {
                    SYNC_MODE = 1;
                    expenseArrayList = expenseResponseResponse.body().getExpense();
                    expenseallowanceList = new ArrayList<>();
                    expenseHashIds = declareeRepo.getExpenseRepo().getExpenseHashes(reportId);
                    ArrayList<AdditionsSubstractions> additionsSubsctractions = new ArrayList<>();
                    if (expenseResponseResponse.body().getAdditionsSubstractions() != null) {
                        additionsSubsctractions = expenseResponseResponse.body().getAdditionsSubstractions();
                    }
                    if (expenseArrayList != null && expenseArrayList.size() > 0) {
                        //some allowances exists in the Report
                        for (int i = 0; i < expenseArrayList.size(); i++) {
                            // Marks each server expense with pull flag 1 and attaches the
                            // additions/subtractions entry whose expense hash matches. Only the
                            // first match is attached.
                            expenseArrayList.get(i).setPull_flag(1);
                            if (additionsSubsctractions != null && additionsSubsctractions.size() > 0) {
                                for (AdditionsSubstractions additionsSubsctraction : expenseResponseResponse.body().getAdditionsSubstractions()) {
                                    if (expenseArrayList.get(i).getHash() != null && additionsSubsctraction.getExpenseHash() != null && expenseArrayList.get(i).getHash().equals(additionsSubsctraction.getExpenseHash())) {
                                        expenseArrayList.get(i).setAdditionsSubstractions(additionsSubsctraction);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // An empty server list means the report has no expenses, so every local
                    // allowance of the report is removed.
                    if (expenseArrayList != null && expenseArrayList.size() > 0) {
                        //insert all the expenses of the Report
                        insertOrUpdateExpenses(expenseArrayList);
                    } else {
                        //report has no expenses
                        deleteAllDbAllowances();
                    }
                    // Runs in both branches. After the empty branch, the hashes removed are ones
                    // still in expenseHashIds.
                    deleteRemainingAllowances(expenseHashIds);

                    success = true;
                } else {
                    SYNC_MODE = 1;
                    success = true;
                }
            }
            return null;
        }

        /**
         * Deletes, for each local allowance, its allowance rows, components and values, then marks
         * the expense deleted in the selected organization. It reads the allowance id, so each
         * allowance listed here must have one.
         */
        private void deleteAllDbAllowances() {
            for (Expense expense : getAllowanceListFromDB()) {
                declareeRepo.getAllowanceRepo().deleteAllExpenseAllowance(expense.getHash());
                DeclareeRepo.getInstance().getAllowanceComponentRepo().deleteAllowanceComponents(expense.getHash());
                declareeRepo.getValuesTableRepo().deleteValues(expense.getAllowance().getId(), expense.getHash());
                declareeRepo.getExpenseRepo().markExpenseAsDeleted(expense.getExpenseId(), Preferences.getSelectedOrganization(mContext));
            }
        }

        /**
         * insertOrUpdate returns the local id, which is stored back on the expense. Each stored
         * hash is removed from expenseHashIds so deleteRemainingAllowances spares it.
         */
        private void insertOrUpdateExpenses(ArrayList<Expense> expenseArrayList) {
            for (int i = 0; i < expenseArrayList.size(); i++) {
                Expense expense = expenseArrayList.get(i);
                expense.setExpenseLocalId(DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 1));
                expenseHashIds.remove(expense.getHash());
                if (expense.getCompensation() != null && expense.getCompensation().getType() == 1) {
                    expenseallowanceList.add(expense);
                }
            }
        }

        /**
         * Deletes values, allowance rows, components and the expense row for each hash the server
         * no longer returned.
         */
        private void deleteRemainingAllowances(ArrayList<String> expenseHashIds) {
            if (expenseHashIds != null) {
                for (String expenseHash : expenseHashIds) {
                    declareeRepo.getValuesTableRepo().deleteValues(expenseHash);
                    declareeRepo.getAllowanceRepo().deleteAllExpenseAllowance(expenseHash);
                    DeclareeRepo.getInstance().getAllowanceComponentRepo().deleteAllowanceComponents(expenseHash);
                    declareeRepo.getExpenseRepo().deletedExpenseByHash(expenseHash, Preferences.getSelectedOrganization(mContext));
                }
            }
        }

        /**
         * On success the list is reloaded from the database, so it shows what was stored rather
         * than the raw response.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (success) {
                Log.d(TAG, "onPostExecute: SUCCESS");
                new LoadDatFromDb().execute();
            } else {
                Log.d(TAG, "onPostExecute: FALSE");
            }
        }
    }

    /**
     * Applies the same query and compensation type 1 filter as LoadDatFromDb, without sorting. It
     * also resets success to false, which doInBackground sets again after the deletions.
     */
    private ArrayList<Expense> getAllowanceListFromDB() {
        success = false;
        ArrayList<Expense> allownacelocal = new ArrayList<>();
        ArrayList<Expense> allExpenses = declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationAllowanceByServerId(reportId);
        for (Expense expense : allExpenses) {
            if (expense.getCompensation() != null && expense.getCompensation().getType() == 1) {
                allownacelocal.add(expense);
            }
        }
        return allownacelocal;
    }

    /**
     * Does nothing if the fragment is not attached. OK only dismisses the dialog. Contact support
     * opens a Zendesk ticket with code 403, the user's email and the given message.
     */
    private void showErrorDialog403(final Context context, final PostExpenseList expense, final String extraMessage) {
        if (isAdded()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialoglayout = layoutinflater.inflate(R.layout.custom_sync_error_dlg, null);
            dialog.setView(dialoglayout);
            TextView message = dialoglayout.findViewById(R.id.et_error_message);
            message.setText(getActivity().getString(R.string.UPLOAD_BILL_ERROR_403, expense.getExpense().getDescription()));
            dialog.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            dialog.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
                        @Override
                        public String getAdditionalInfo() {

                            return Utils.getErrorMessage(403, userEmail, extraMessage);
                        }

                        @Override
                        public String getRequestSubject() {
                            return "App Ticket";
                        }
                    };
                    try {
                        ContactZendeskActivity.startActivity((Activity) getActivity(), config);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Builds a MessageDialog with action id 404 and delete and upload buttons. Committing with
     * state loss allowed lets it show even after the activity has saved its state.
     */
    private void showError404Dialog(String msg) {
        MessageDialog errorDialog = new MessageDialog.Builder().setActionID(404)
                .setTitle(getActivity().getString(R.string.Error_during_sync))
                .setMessage(msg)
                .setPositiveButton(getActivity().getString(R.string.delete))
                .setNegativeButton(getActivity().getString(R.string.upload))
                .build();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(errorDialog, "");
        ft.commitAllowingStateLoss();
    }
}
