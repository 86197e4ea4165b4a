/*
 * Shows the signed-in user's expenses as a filterable, paged list and drives a chained
 * upload-then-download sync of local changes. Rows reach the screen from a repository live list:
 * FetchExpensesFromDb filters each emitted list into expenseMainArrayList and the adapter's
 * expenseArrayList. Pages fetched from the server are written into the local database by
 * RefreshAsync and InsertExpenseAsync, which then reload from the database. A pull-to-refresh
 * starts PostAllResources, and each sync completion callback below starts the next uploader. Sync
 * error callbacks turn server error JSON into readable messages and open dialogs that let the user
 * delete, re-upload, edit, save as draft or contact support.
 */
package com.zalvebex.declaree.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.MileageActivity;
import com.zalvebex.declaree.adapter.ExpenseListAdapterNew;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.ExpenseSyncDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseReportSyncDialogInterface;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.interfaces.OrgDataLoadingCompleted;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.RecentTagResponse;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SingleExpenseResponse;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.sync.LogAnswer;
import com.zalvebex.declaree.sync.PostAllResources;
import com.zalvebex.declaree.sync.PostNewAdvance;
import com.zalvebex.declaree.sync.PostNewExpense;
import com.zalvebex.declaree.sync.PostNewJourney;
import com.zalvebex.declaree.sync.PostNewReports;
import com.zalvebex.declaree.sync.PostUpdatedAdvance;
import com.zalvebex.declaree.sync.PostUpdatedExpense;
import com.zalvebex.declaree.sync.PostUpdatedJourney;
import com.zalvebex.declaree.sync.PostUpdatedReports;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for list taps, the floating menu, swipe refresh, message dialogs, the
 * expense-sync error dialog and every step of the sync chain, so all those callbacks share the
 * fields below and must run while the fragment is attached.
 */
public class ExpenseFragmentList extends Fragment implements
        View.OnClickListener, OnRecyclerItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        MessageDialog.MessageDialogListener, ExpenseSyncInterface, ReportSyncInterface,
        OrgDataLoadingCompleted, PostNewAdvance.AdvancePushCompleted, PostUpdatedAdvance.AdvancePutCompleted,
        PostUpdatedJourney.PostUpdatedJourneySync, PostNewJourney.PostingSync, ConfigCallBack,
        ExpenseReportSyncDialogInterface {
    private static final String TAG = "ExpenseFragmentList";
    /**
     * Action ID given to the message dialog for a report that returns 404, so that dialog can be
     * told apart from the expense 404 dialog, which uses 404 as its ID.
     */
    private static final int REPORT_ERROR_404 = 1;

    /**
     * Background of the list screen, under the pull-to-refresh list; FetchExpensesFromDb hides it
     * and shows noContentView when the filtered database list is empty.
     */
    RelativeLayout contentView;
    RelativeLayout noContentView;

    ImageView noContentLogo;
    TextView no_content_tv_line1;
    TextView no_content_tv_line2;
    private RecyclerView recycler_expenseList;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so it is shared by every instance and outlives a single view; true for the
     * unreported, submitted and unsubmitted filters, and it decides whether paging and refresh
     * call the filtered or the plain expense endpoint.
     */
    private static boolean filteredApplied = false;

    /**
     * Set by updatedExpensesSyncCompleted so the next page response goes through RefreshAsync,
     * which prunes stale rows, instead of a plain insert; RefreshAsync clears it again.
     */
    private boolean pull_to_refresh = false;
    /**
     * Set while a page request is in flight; the scroll listener will not request another page
     * until a response, a failure or a database reload clears it.
     */
    private boolean loadingMore = false;

    /**
     * Static page cursor for server paging, shared across instances; reset to 1 when the view is
     * built and recalculated from the database row count after each reload.
     */
    private static int pageCount = 1;
    private FabMenuButton floatingActionMenu;
    FrameLayout fab_layout;
    CustomFabButtons fab_compensation, fab_takePhoto, fab_choose_photo, fab_mileage;
    TextView tv_compensation, tv_take_photo, tvChoosePhoto, tv_mileage;
    private LinearLayoutManagerNew linearLayoutManager;
    /**
     * Rows the adapter actually displays; it grows in steps of 25 from expenseMainArrayList as the
     * user scrolls, and the adapter holds this exact list object, so it must be changed in place.
     */
    private ArrayList<Expense> expenseArrayList;
    /**
     * Every row of the current filter as read from the database, after FetchExpensesFromDb drops
     * child expenses and compensations of type 1.
     */
    private ArrayList<Expense> expenseMainArrayList;
    /**
     * Expense whose upload failed with 400 or 404; the message dialog callbacks delete or
     * re-upload this expense, so it must be set before that dialog is shown.
     */
    private PostExpense errorExpense;
    /**
     * Index of errorExpense in the displayed list, filled by getErrorExpensePos after a 400 error.
     */
    private int errorExpensePos;
    private ExpenseListAdapterNew expenseListAdapterNew;
    private Organization organization;

    /**
     * Static context taken from the hosting activity in onCreate and read by the static helpers
     * and the background tasks; it stays set after the fragment is gone.
     */
    private static Context mContext;
    /**
     * Static repository handle set in onCreate; the static insert and delete helpers fail until it
     * has been assigned.
     */
    private static DeclareeRepo declareeRepo;
    private DeclareeApi api;
    private MenuItem item_textFilter;
    /**
     * Static user email, loaded in onCreate and passed into the support ticket text by the error
     * dialogs.
     */
    private static String userEmail = "";
    /**
     * Current filter key, one of "allexpenses", "unreported", "submitted" or "unsubmitted", read
     * from preferences per user and saved again whenever the filter changes.
     */
    private String selection;
    /**
     * Becomes true once a compensation type with type 0 is found and is never reset, so later
     * rebuilds of the floating menu keep the compensation button.
     */
    private boolean enableCompensation = false;
    /**
     * Marks that a permission request was made from a floating button tap, so a refusal shows the
     * "allow permission" toast only once per request.
     */
    private boolean requestPermission;

    public ExpenseFragmentList() {

    }

    /**
     * Inserts or updates one server expense through the static repository; the second argument is
     * always 1 in this class, and onCreate must have run first so the repository field is set.
     */
    public static void insertExpenseDataInDatabase(Expense expense) {
        declareeRepo.getExpenseRepo().insertOrUpdate(expense, 1);
    }

    /**
     * Replaces the stored locations of one local expense with the list on the given expense
     * object.
     */
    public static void updateLocationData(Expense expense, long expenseLocalId) {
        // Clears every existing mapping first so locations removed on the server do not linger; a
        // null location list therefore leaves the expense with no locations at all.
        DeclareeRepo.getInstance().getLocationMappingRepo().deleteExpenseMapping(expenseLocalId);
        if (expense.getLocations() != null) {
            for (Location location : expense.getLocations()) {
                DeclareeRepo.getInstance().getLocationRepo().insertOrReplaceLocation(location, expenseLocalId);
            }
        }
    }

    /**
     * Marks the expense as deleted within the selected organization rather than removing the row;
     * any repository exception is printed and swallowed, so a failed delete is silent to the
     * caller.
     */
    public static void deleteExpense(long expenseLocalId) {
        try {
            declareeRepo.getExpenseRepo().markExpenseAsDeleted(expenseLocalId, Preferences.getSelectedOrganization(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a short label for the first failing field in a form-style error body whose top-level
     * "errors" object holds per-field "children". Returns "Expense" for null input, unparsable
     * JSON or a body without "children", because the outer catch swallows the failure and keeps
     * that default.
     */
    public static String findingError(String error) {
        String errorString = "Expense";
        Context mContext = DeclareeRepo.mContext;
        if (error != null) {

            try {
                // A body without an "errors" object makes errors null, and the next line throws
                // into the outer catch, leaving "Expense".
                JSONObject errors = new JSONObject(error).optJSONObject("errors");
                JSONObject errorChildren = errors.optJSONObject("children");
                JSONArray errorArray = null;
                // The top-level message array is optional, so its absence only leaves errorArray
                // null instead of aborting the parse.
                try {
                    errorArray = errors.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Fields are checked in this fixed priority and only the first non-empty one is
                // reported; with {"children":{"amount":{"errors":["x"]},"currency":{}}} the result
                // is "amount: x", because currency is empty and amount comes first.
                if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("id"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("id"), "id");
                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("path"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("path"), "path");
                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("hash"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("hash"), "hash");
                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("expense_date"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("expense_date"), "expense_date");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("tagsChanged"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("tagsChanged"), "tagsChanged");
                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("description"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("description"), "description");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("currency"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("currency"), "currency");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("amount"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("amount"), "amount");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("tag1"))) {
                    // Tag errors are labelled with the organization's own tag level name for that
                    // position, and only if reading the tag levels throws does it fall back to the
                    // raw "tag1: message" form.
                    try {
                        errorString = Helper.getOrganization(mContext).getTag_levels().get(0).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorString = errorFinder(errorChildren.optJSONObject("tag1"), "tag1");
                    }

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("tag2"))) {
                    try {
                        errorString = Helper.getOrganization(mContext).getTag_levels().get(1).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorString = errorFinder(errorChildren.optJSONObject("tag2"), "tag2");
                    }

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("tag3"))) {
                    try {
                        errorString = Helper.getOrganization(mContext).getTag_levels().get(2).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorString = errorFinder(errorChildren.optJSONObject("tag3"), "tag3");
                    }

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("category"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("category"), "category");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("billable"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("billable"), "billable");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("payment_method"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("payment_method"), "payment_method");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("resources"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("resources"), "resources");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("resourceIds"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("resourceIds"), "resourceIds");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("country"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("country"), "country");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("report"))) {
                    // Report errors yield the localized report word; handleExpenseSyncError
                    // searches for that word to decide whether the problem is the report link.
                    errorString = mContext.getString(R.string.report);

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("number"))) {
                    errorString = errorFinder(errorChildren.optJSONObject("number"), "number");

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("bill_vats"))) {
                    // findBillVatError returns null when no VAT error is nested inside, so the
                    // custom field errors are tried next instead of leaving the label null.
                    errorString = findBillVatError(errorChildren.optJSONObject("bill_vats"));
                    if (errorString == null) {
                        errorString = findCustomFieldError(errorChildren.optJSONObject("field_values"));
                    }

                } else if (Utils.isJsonObjectNotEmpty(errorChildren.optJSONObject("field_values"))) {
                    errorString = findCustomFieldError(errorChildren.optJSONObject("field_values"));

                } else if (Utils.isJsonObjectNotEmpty(errors.optJSONObject("errors"))) {
                    // Reached only when no field child has errors but the top-level "errors" value
                    // is itself an object.
                    errorString = "Check the resource file";

                }
                // Appends the first top-level message with no separator, so "amount: x" plus a
                // top-level message "y" becomes "amount: xy"; when no field matched or the matched
                // field has no message, the message is appended to "Expense".
                try {
                    if (errorArray != null && errorArray.get(0).toString() != null) {
                        errorString = (errorString != null ? errorString : "Expense") + errorArray.get(0).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // errorFinder returns null for a field whose errors array is empty, so that case is turned
        // back into the default "Expense".
        return errorString == null ? "Expense" : errorString;
    }

    /**
     * Returns the field name followed by ": " and the first message of the object's "errors"
     * array, for example "currency: invalid"; returns null when the array is missing or empty,
     * which callers treat as "no message".
     */
    private static String errorFinder(JSONObject jsonObject, String str) {
        JSONArray tempErrArray = jsonObject.optJSONArray("errors");
        if (tempErrArray != null && tempErrArray.length() > 0) {
            try {
                str += ": " + tempErrArray.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }
        return null;
    }

    /**
     * Looks only at the first bill VAT entry's "vat" child and returns its errors array as raw
     * JSON text, such as ["bad vat"]; any missing level or other exception gives null so the
     * caller can fall back.
     */
    @Nullable
    static String findBillVatError(JSONObject errBilljectVat) {
        try {
            JSONObject childrenbillVat = errBilljectVat.getJSONArray("children").getJSONObject(0);
            JSONObject childrenVatofBillVat = childrenbillVat.getJSONObject("children");
            JSONArray errorArrayVat = childrenVatofBillVat.getJSONObject("vat").getJSONArray("errors");
            if (errorArrayVat != null && errorArrayVat.length() > 0) {
                return errorArrayVat.toString();
            }
        } catch (Exception e) {
            Log.e(TAG, "findBillVatError" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a fixed label for the first custom field row: "Custom Value", "Custom Field" or
     * "Custom Option", checked in that order. Returns null when none of them has errors or the
     * structure is missing, for example when the argument is null.
     */
    @Nullable
    static String findCustomFieldError(JSONObject errCustomField) {
        String errorLabel = null;
        try {
            JSONArray errorCustomFieldArry = null;
            try {
                errorCustomFieldArry = errCustomField.getJSONArray("children").getJSONObject(0)
                        .getJSONObject("children").getJSONObject("value").getJSONArray("errors");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty array does not count as an error, so the next key is still tried.
            if (errorCustomFieldArry != null && errorCustomFieldArry.length() > 0) {
                errorLabel = "Custom Value";
            }
            if (errorLabel != null) return errorLabel;

            // Reached only when the value child produced no errors, which makes the value error
            // win whenever both are present.
            try {
                errorCustomFieldArry = errCustomField.getJSONArray("children").getJSONObject(0)
                        .getJSONObject("children").getJSONObject("field").getJSONArray("errors");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (errorCustomFieldArry != null && errorCustomFieldArry.length() > 0) {
                errorLabel = "Custom Field";
            }
            if (errorLabel != null) return errorLabel;

            try {
                errorCustomFieldArry = errCustomField.getJSONArray("children").getJSONObject(0)
                        .getJSONObject("children").getJSONObject("option").getJSONArray("errors");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (errorCustomFieldArry != null && errorCustomFieldArry.length() > 0) {
                errorLabel = "Custom Option";
            }
            return errorLabel;
        } catch (Exception e) {
            Log.e(TAG, "findCustomFieldError" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return errorLabel;
    }

    /**
     * show error dialog with server message
     *
     * @param context
     * @param message
     */
    public void showErrorDialog400(final Context context, final String message, final String extraMessage, final String errorResponse) {
        // Everything, including the dialog build, is wrapped so a failure while the activity is
        // going away is printed instead of crashing; nothing happens unless the fragment is added.
        try {
            if (isAdded()) {
                // Starts from an empty object so the buttons still have something to read if
                // extraMessage is not valid JSON.
                PostExpenseList postExpense = new PostExpenseList();
                try {
                    Gson gson = new Gson();
                    // extraMessage is expected to be the JSON of the failed request; Gson returns
                    // null for null input, which the draft button checks but the edit button does
                    // not.
                    postExpense = gson.fromJson(extraMessage, new TypeToken<PostExpenseList>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View errorView = inflater.inflate(R.layout.custom_sync_error_dlg, null);
                builder.setView(errorView);

                ((TextView) errorView.findViewById(R.id.et_error_message)).setText(message);
                // Copies the parsed request into final locals so the anonymous button listeners
                // can capture them.
                final PostExpenseList finalPostExpense = postExpense;
                builder.setNeutralButton(getString(R.string.save_as_draft),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (finalPostExpense != null && finalPostExpense.getExpense() != null &&
                                        finalPostExpense.getExpense().getHash() != null) {

                                    // Drafts are looked up by hash; a result of 0 means no row
                                    // changed, and then only the error toast is shown.
                                    if (DeclareeRepo.getInstance().getExpenseRepo().setState(finalPostExpense.getExpense().getHash(),
                                            Constants.ExpenseStatusDraft) > 0) {
                                        onRefresh();
                                        try {
                                            // After a successful draft save the list is re-synced
                                            // and configuration data is reloaded, with
                                            // configCompleted as the callback, which runs
                                            // onRefresh again.
                                            InitializingConfigData finalCallConfig = new InitializingConfigData(mContext, ExpenseFragmentList.this);
                                            finalCallConfig.callConfig();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else {
                                        Utils.showToastMsgShort(context, getString(R.string.error_draft));
                                    }

                                } else {
                                    Utils.showToastMsgShort(context, getString(R.string.error_draft) + " " + getString(R.string.hash_not));
                                }
                                dialog.dismiss();
                            }
                        });

                final PostExpenseList finalPostExpense1 = postExpense;
                builder.setPositiveButton(getString(R.string.Edit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Starts with an empty hash so a missing expense still reaches
                                // editExpense, which then gets an empty hash.
                                String hash = "";
                                try {
                                    hash = finalPostExpense1.getExpense().getHash();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utils.editExpense(context, hash, finalPostExpense1.getExpense().getId());
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Passes the failed request body and the server error body as extra ticket
                        // text, tagged with code 400 and the user's email.
                        BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
                            public String getAdditionalInfo() {
                                return Utils.getErrorMessage(400, userEmail, extraMessage + " " + errorResponse);
                            }

                            public String getRequestSubject() {
                                return "App Ticket";
                            }
                        };

                        try {
                            ContactZendeskActivity.startActivity(ExpenseFragmentList.this.getActivity(), config);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the "organization expired" dialog while the fragment is attached; the floating buttons
     * call this before allowing any new expense.
     */
    public void showOrgExpiredDialog() {
        try {
            if (isAdded()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getString(R.string.expired));
                builder.setMessage(getActivity().getString(R.string.organization_expired));
                builder.setPositiveButton(getActivity().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        } catch (Exception e) {
            // If the dialog cannot be built, the same message is tried as a short toast, and a
            // second failure is only printed.
            e.printStackTrace();
            try {
                Utils.showToastMsgShort(getActivity(), getActivity().getString(R.string.organization_expired));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Builds the view after onCreate has set the shared context, the repository and the
     * organization, all of which initializeComponents reads.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: LIFECYCLE");
        View view = inflater.inflate(R.layout.fragment_expense_list_new, null);
        // Must run before setupTheme, which paints the two views looked up there.
        initializeComponents(view);
        try {
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupTheme();
        return view;
    }

    /**
     * Sets up shared state and registers the database observer before any view exists, so live
     * list updates start arriving once the activity lifecycle is active.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Log.d(TAG, "onCreate: LIFECYCLE");

        // The context is assigned before super.onCreate and before any helper here runs, because
        // every preference and repository call in this class reads it.
        mContext = getActivity();
        super.onCreate(bundle);

        // Assigns the static repository that the static insert and delete helpers depend on.
        declareeRepo = DeclareeRepo.getInstance();
        try {
            hasOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getActivity().setTitle(mContext.getString(R.string.expenses));

        try {
            Utils.sendCrashlyticsLogUserDeviceDetails("ExpenseFragmenetList : " + Utils.getUserMail(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cached once here; addFloatingMenuButtons and the floating button taps check this copy
        // for expired or disabled state.
        organization = Helper.getOrganization(mContext);
        try {
            userEmail = Utils.getUserMail(mContext);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Must come after the repository has been assigned, since it observes the repository's
        // live expense list.
        registerExpeseLiveList();
    }

    private void setupTheme() {
        Utils.setupBackgroundColor(contentView);
        Utils.setupBackgroundColor(noContentView);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            inflater.inflate(R.menu.expense_list_menu, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the options-menu request in case the call during view creation threw and was
     * swallowed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart: LIFECYCLE");
        super.onStart();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: LIFECYCLE");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: LIFECYCLE");
        super.onPause();
    }

    // This method is called once the menu is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each filter item applies its filter only if it is not already checked, so tapping the
        // active filter does not clear the list and query again.
        switch (item.getItemId()) {
            case R.id.action_unreported:
                Utils.crashlyticsLog("filter unreported");

                if (!item.isChecked()) {
                    changeMenuText("unreported");
                    applyFilter("unreported");
                    item.setChecked(true);
                }
                return true;

            case R.id.action_submitted:
                Utils.crashlyticsLog("filter submitted");

                if (!item.isChecked()) {
                    changeMenuText("submitted");
                    applyFilter("submitted");
                    item.setChecked(true);
                }
                return true;
            case R.id.action_unsubmitted:
                Utils.crashlyticsLog("filter unsubmitted");

                if (!item.isChecked()) {
                    changeMenuText("unsubmitted");
                    applyFilter("unsubmitted");
                    item.setChecked(true);
                }
                return true;
            case R.id.action_allExpenses:
                Utils.crashlyticsLog("filter all expense");

                if (!item.isChecked()) {
                    changeMenuText("allexpenses");
                    applyFilter("allexpenses");
                    item.setChecked(true);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the active filter's name on the menu's text item; an unknown key leaves the title
     * unchanged, and it must run after onPrepareOptionsMenu has found that item.
     */
    private void changeMenuText(String filter) {
        switch (filter) {
            case "allexpenses":
                item_textFilter.setTitle(R.string.all_expense);
                break;
            case "unreported":
                item_textFilter.setTitle(R.string.unreported);
                break;
            case "submitted":
                item_textFilter.setTitle(R.string.submitted);
                break;
            case "unsubmitted":
                item_textFilter.setTitle(R.string.unsubmitted);
                break;
        }
    }

    /**
     * Looks up the views, builds the floating menu and resets paging before the recycler view is
     * configured.
     */
    private void initializeComponents(View view) {
        contentView = view.findViewById(R.id.content_view);

        // No content view components
        noContentView = view.findViewById(R.id.no_content_view);

        noContentLogo = view.findViewById(R.id.no_content_iv);
        no_content_tv_line1 = view.findViewById(R.id.no_content_tv_line1);
        no_content_tv_line2 = view.findViewById(R.id.no_content_tv_line2);
        // The buttons must be found before addFloatingMenuButtons adds them as children of the
        // floating menu.
        addCustomFabButton(view);
        addFloatingMenuButtons();
        //initialize click listeners

        floatingActionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingActionMenu.toggleButton();
            }
        });
        // A tap on the area around the floating buttons closes the menu if it is open.
        fab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFloatingMenu();
            }
        });

        //recycler view
        recycler_expenseList = view.findViewById(R.id.recycler_expenseList);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Resets the static paging state, which would otherwise carry over from an earlier view of
        // this fragment.
        pageCount = 1;
        filteredApplied = false;

        // Reads the filter saved for the current user; loadData falls back to "allexpenses" if it
        // is not one of the four known keys.
        selection = Preferences.getFilter(mContext, Preferences.getCurrentUser(mContext));
        api = CustomerHttpClientCall.getApi(mContext);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Needs the views found above, because the adapter and the scroll listener use them
        // straight away.
        initRecyclerView();
    }

    /**
     * Moves the next block of up to 25 rows from expenseMainArrayList into the displayed list.
     * With 25 rows shown and 40 in total, toCount is 50, which is past 40, so rows 25 to 39 are
     * added, 15 in all.
     */
    private void addExpensesInList() {
        int fromCount = expenseArrayList.size();
        int count = 25;
        int totalCount = expenseMainArrayList.size();
        int toCount = fromCount + count;

        // Caps the sublist end at the total size so the last block can be shorter than 25 without
        // an index error.
        if (totalCount >= toCount) {
            expenseArrayList.addAll(expenseMainArrayList.subList(fromCount, toCount));
        } else {
            expenseArrayList.addAll(expenseMainArrayList.subList(fromCount, totalCount));
        }

        // Tells the adapter that new rows begin at the old size, which is where the block was
        // appended.
        expenseListAdapterNew.notifyItemInserted(fromCount);
    }

    /**
     * Creates fresh lists and hands the adapter expenseArrayList by reference, so later in-place
     * changes plus a notify call are all it takes to refresh the rows.
     */
    private void initRecyclerView() {

        expenseArrayList = new ArrayList<>();
        expenseMainArrayList = new ArrayList<>();
        // The adapter receives this fragment as its item click listener, which routes taps to
        // onItemClick.
        expenseListAdapterNew = new ExpenseListAdapterNew(mContext,
                expenseArrayList, 2, null, false, this);
        recycler_expenseList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManagerNew(mContext, RecyclerView.VERTICAL, false);
        recycler_expenseList.setLayoutManager(linearLayoutManager);
        recycler_expenseList.setAdapter(expenseListAdapterNew);
        recycler_expenseList.setOnClickListener(this);
        recycler_expenseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                {
                    // Scrolling down shrinks the floating menu to nothing over 200 ms and hides
                    // it; any other scroll shows it again with the reverse scale.
                    if (dy > 0) {
                        if (fab_layout.isShown()) {
                            ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            anim.setDuration(200);
                            fab_layout.startAnimation(anim);
                            fab_layout.setVisibility(View.GONE);
                        }
                    } else if (!fab_layout.isShown()) {
                        fab_layout.setVisibility(View.VISIBLE);
                        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(200);
                        fab_layout.startAnimation(anim);
                    }

                }

                // Paging first grows the displayed window from the local list and only asks the
                // server for more once local rows run out. With 25 of 60 rows shown, reaching
                // position 21 appends rows 25 to 49 instead of making a request.
                int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                // Four rows before the end of the displayed list, the next local block is added if
                // the full list still has rows that are not yet shown.
                if (lastVisibleItem >= expenseArrayList.size() - 4 &&
                        expenseArrayList.size() < expenseMainArrayList.size()) {
                    addExpensesInList();
                } else if (lastVisibleItem >= expenseMainArrayList.size() - 4 && !loadingMore &&
                        NetworkUtils.isOnline(mContext)) {
                    EventBus.getDefault().post(new ProgressEvent(View.VISIBLE));

                    // pageCount always moves one past the page count computed from the database.
                    // With 60 rows it is ceil(60/25) = 3, so the next request asks for page 4 from
                    // the same endpoint type the current filter uses.
                    if (!filteredApplied) {
                        ++pageCount;
                        getExpenses(pageCount);
                    } else {
                        ++pageCount;
                        getFilteredExpenses(pageCount, selection);
                    }
                }
            }
        });
    }

    /**
     * Each floating button first blocks expired organizations and then does nothing while settings
     * are still unavailable, so a tap before the settings load is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_take_photo:
                Utils.crashlyticsLog("fab take photo");
                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    Settings settings = Helper.getSettings(mContext);
                    if (settings != null) {
                        closeFloatingMenu();
                        fabTakePhotoClick();
                    }
                }
                break;

            case R.id.fab_choose_photo:
                Utils.crashlyticsLog("fab choose photo");

                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    Settings settings = Helper.getSettings(mContext);
                    if (settings != null) {
                        closeFloatingMenu();
                        fabChoosePhotoClick();
                    }
                }
                break;

            case R.id.fab_compensation:
                Utils.crashlyticsLog("fab compensation");

                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    Settings settings = Helper.getSettings(mContext);
                    if (settings != null) {
                        showCompensationActivity();
                        closeFloatingMenu();
                    }
                }
                break;

            case R.id.fab_mileage:
                Utils.crashlyticsLog("Fab mileage");

                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    Settings settings = Helper.getSettings(mContext);
                    if (settings != null) {
                        closeFloatingMenu();
                        showMileageActivity();
                    }
                }
                break;
        }

    }

    /**
     * Closes the floating menu only if it is open, since toggleButton would otherwise open it.
     */
    private void closeFloatingMenu() {
        if (floatingActionMenu.isOpen()) {
            floatingActionMenu.toggleButton();
        }
    }

    /**
     * Opens the compensation editor with Mode 3, the same Mode value the photo buttons send to
     * ExpenseDetailActivity, while onItemClick opens existing rows with Mode 1.
     */
    private void showCompensationActivity() {
        Intent intent = new Intent(getActivity(), CompensationActivity.class);
        intent.putExtra("Mode", Constants.CREATE_MODE);
        Crashlytics.log("create compensation");
        startActivity(intent);
    }

    private void showMileageActivity() {
        Intent intent = new Intent(getActivity(), MileageActivity.class);
        intent.putExtra("Mode", Constants.CREATE_MODE);
        Crashlytics.log("create Mileage");
        startActivity(intent);
    }

    /**
     * Requests one page of the user's expenses without a filter; page 1 or a pending
     * pull-to-refresh sends the result through RefreshAsync to prune stale rows, while later pages
     * are only inserted.
     */
    private void getExpenses(int page) {
        Log.d(TAG, "check getExpenses: ");
        // Blocks further paging until the response handler or the database reload clears the flag.
        loadingMore = true;
        api.getExpenses(Preferences.getUserAuthorization(mContext),
                Preferences.getSelectedOrganization(mContext),
                Preferences.getCurrentUser(mContext), page)
                .enqueue(new Callback<ExpenseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ExpenseResponse> call, @NonNull Response<ExpenseResponse> response) {
                        if ((response.code() == 200)) {
                            // The page number is captured from the method argument, so a response
                            // for page 1 prunes stale rows even if pageCount has changed since the
                            // request.
                            if (pull_to_refresh || page == 1) {
                                new RefreshAsync().execute(response.body().getExpense());
                            } else {
                                // An empty later page means there is nothing more to add, so the
                                // progress indicator and the refresh spinner are turned off
                                // instead of starting an insert.
                                final ArrayList<Expense> tempExpenseList = response.body().getExpense();
                                if (tempExpenseList != null && tempExpenseList.size() > 0) {
                                    new InsertExpenseAsync().execute(tempExpenseList);
                                } else {
                                    EventBus.getDefault().post(new ProgressEvent(View.GONE));
                                    refreshingFalse();
                                }
                            }
                        } else if (response.code() == 401) {
                            // A 401 shows the wrong-login dialog and leaves loadingMore set, so
                            // paging stays blocked until a later database reload clears it.
                            try {
                                IntentUtil.showWrongLoginDialog(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Other codes show a snackbar and unlock paging and list taps, but
                            // only while the fragment is attached, because the snackbar needs the
                            // floating menu view.
                            if (isAdded()) {
                                Snackbar.make(floatingActionMenu, mContext.getString(R.string.Error_during_sync), Snackbar.LENGTH_SHORT).show();
                                refreshingFalse();
                                loadingMore = false;
                                removeOnclickFromlistView(true);
                            }
                        }
                    }

                    // A network failure unlocks paging and list taps and shows the proxy or
                    // connection error helper.
                    @Override
                    public void onFailure(@NonNull Call<ExpenseResponse> call, @NonNull Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage() + "\n --- " + t.getCause() + "\n -- " + t.getLocalizedMessage() + "\n -- " + t.getStackTrace().toString());
                        refreshingFalse();
                        Utils.showProxyError(getActivity(), t.getCause(), t.getMessage(), null);
                        loadingMore = false;
                        removeOnclickFromlistView(true);
                    }
                });

    }


    /**
     * Pull-to-refresh entry point and restart point after error dialogs. It does nothing while
     * Helper.shouldSync is true; otherwise, when online, it starts the upload chain with
     * PostAllResources on a new thread.
     */
    @Override
    public void onRefresh() {
        if (Helper.shouldSync(mContext)) {
            return;
        }

        // The connectivity check and sync start run off the main thread; UI changes from here go
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                if (NetworkUtils.isOnline(mContext)) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noContentView.setVisibility(View.GONE);
                        }
                    });
                    Log.d(TAG, "SYNC_CALL: PostAllResources");

                    if (NetworkUtils.isOnline(mContext)) {
                        // The connectivity check is repeated just before the task starts, in case
                        // the network dropped in between.
                        new PostAllResources(mContext, ExpenseFragmentList.this).execute();
                    }
                } else {
                    // Offline refreshes stop the spinner and show a no-connectivity toast on the
                    // main thread.
                    refreshingFalse();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showToastMsgShort(mContext, activity.getResources().getString(R.string.network_activity_no_connectivity));
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Rebuilds the API client and reloads the list from the database on every resume, and
     * automatically starts a full sync only under the conditions below.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The client is fetched again because the request methods use this field and the account
        // or server settings may have changed while paused.
        api = CustomerHttpClientCall.getApi(mContext);
        if (!Helper.shouldSync(mContext)) {
            // Posting to the refresh layout delays the check until the layout is attached, so the
            // spinner can be shown.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // InsertExpenseAsync increments this counter after each insert, so this
                    // automatic sync runs only while it still equals 1.
                    if (NetworkUtils.isOnline(mContext) && MainActivity.expenseServiceCallCount == 1) {
                        refreshingTrue();
                        Log.d(TAG, "SYNC_CALL PostAllResource onresume");

                        new PostAllResources(mContext, ExpenseFragmentList.this).execute();
                    }
                }
            });
        }

        // loadData runs on a background thread; the resulting rows reach the screen through the
        // live data observer.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("load Expenses", "========>onResume");

                loadData();
            }
        }).start();

    }

    /**
     * Starts the refresh spinner on the main thread; a null activity during detach throws inside
     * the try and is only printed.
     */
    private void refreshingTrue() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as getExpenses but sends the filter key. Non-200 codes, including 401, get only a
     * snackbar, and a 200 with an empty later page still starts an insert.
     */
    public void getFilteredExpenses(int page, String filter) {
        Log.d(TAG, "check getFilteredExpenses: ");
        loadingMore = true;

        api.getFilteredExpenses(
                Preferences.getUserAuthorization(mContext),
                Preferences.getSelectedOrganization(mContext),
                Preferences.getCurrentUser(mContext), page, filter)
                .enqueue(new Callback<ExpenseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ExpenseResponse> call, @NonNull Response<ExpenseResponse> response) {
                        if ((response.code() == 200)) {
                            // As in getExpenses, the first page or a refresh after uploads prunes
                            // stale local rows before inserting.
                            if (pull_to_refresh || page == 1)

                            {
                                new RefreshAsync().execute(response.body().getExpense());
                            } else {
                                new InsertExpenseAsync().execute(response.body().getExpense());
                            }
                        } else {
                            Snackbar.make(floatingActionMenu, mContext.getString(R.string.Error_during_sync),
                                    Snackbar.LENGTH_SHORT).show();
                            loadingMore = false;
                            removeOnclickFromlistView(true);
                            refreshingFalse();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ExpenseResponse> call, @NonNull Throwable t) {
                        Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                        loadingMore = false;
                        removeOnclickFromlistView(true);
                        refreshingFalse();
                    }
                });

    }


    /**
     * Runs each time the menu is shown, so the text item and the checked filter always match the
     * saved selection.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        item_textFilter = menu.findItem(R.id.text_filter);
        initFilter(selection, menu);
        super.onPrepareOptionsMenu(menu);

    }

    /**
     * Syncs the title, the checked radio item and filteredApplied with a filter key without
     * querying; a missing menu item is skipped.
     */
    void initFilter(String filter, Menu menu) {
        changeMenuText(filter);
        switch (filter) {
            case "allexpenses":
                filteredApplied = false;
                MenuItem menuItemAll = menu.findItem(R.id.action_allExpenses);
                if (menuItemAll != null)
                    menuItemAll.setChecked(true);
                break;
            case "unreported":
                filteredApplied = true;
                MenuItem menuItemunreported = menu.findItem(R.id.action_unreported);
                if (menuItemunreported != null)
                    menuItemunreported.setChecked(true);
                break;
            case "submitted":
                filteredApplied = true;
                MenuItem menuItemSubmitted = menu.findItem(R.id.action_submitted);
                if (menuItemSubmitted != null)
                    menuItemSubmitted.setChecked(true);

                break;
            case "unsubmitted":
                filteredApplied = true;
                MenuItem menuItemUnsubmitted = menu.findItem(R.id.action_unsubmitted);
                if (menuItemUnsubmitted != null)
                    menuItemUnsubmitted.setChecked(true);
                break;
        }


    }

    /**
     * Switches the list to a new filter: empties both lists, locks list taps until the reload
     * finishes, saves the key for the current user, queries the database and, when online, fetches
     * page 1 from the server.
     */
    private void applyFilter(String filter) {

        if (expenseMainArrayList.size() > 0) {
            expenseMainArrayList.clear();
        }
        if (expenseArrayList.size() > 0) {
            expenseArrayList.clear();
        }
        // Clears recycled row views as well so no row bound to the old filter is reused.
        recycler_expenseList.getRecycledViewPool().clear();
        expenseListAdapterNew.notifyDataSetChanged();
        // Taps stay disabled until FetchExpensesFromDb or a failed request turns them back on.
        removeOnclickFromlistView(false);
        selection = filter;
        // Saved per user, so initializeComponents restores this filter the next time the view is
        // created.
        Preferences.saveFilter(mContext, Preferences.getCurrentUser(mContext), filter);

        // Database filter codes used here and in loadData: "allexpenses" is 4, "unreported" 1,
        // "submitted" 2 and "unsubmitted" 3.
        switch (filter) {
            case "allexpenses":
                filteredApplied = false;
                getExpenseLiveList(Constants.ALL_EXPENSE);
                if (NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    // Even "allexpenses" uses the filtered endpoint for its first page; only later
                    // pages switch to getExpenses, based on filteredApplied.
                    getFilteredExpenses(1, filter);
                }
                break;

            case "unreported":
                filteredApplied = true;
                getExpenseLiveList(Constants.UNREPORTED_EXPENSE);
                if (NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    getFilteredExpenses(1, filter);
                }
                break;

            case "submitted":
                filteredApplied = true;
                getExpenseLiveList(Constants.SUBMITTED_EXPENSE);
                if (NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    getFilteredExpenses(1, filter);
                }
                break;

            case "unsubmitted":
                filteredApplied = true;
                getExpenseLiveList(Constants.UNSUBMITTED_EXPENSE);
                if (NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    getFilteredExpenses(1, filter);
                }
                break;
        }

    }

    /**
     * Turns taps on the recycler view on or off so rows cannot be opened while the list is being
     * rebuilt.
     */
    private void removeOnclickFromlistView(boolean status) {
        recycler_expenseList.setEnabled(status);
        recycler_expenseList.setClickable(status);
    }

    /**
     * Re-queries the database for the current filter and sets filteredApplied to match; an unknown
     * or stale key is reset to "allexpenses".
     */
    private void loadData() {
        switch (selection) {
            case "allexpenses":
                filteredApplied = false;
                getExpenseLiveList(Constants.ALL_EXPENSE);
                break;

            case "unreported":
                filteredApplied = true;
                getExpenseLiveList(Constants.UNREPORTED_EXPENSE);
                break;

            case "submitted":
                filteredApplied = true;
                getExpenseLiveList(Constants.SUBMITTED_EXPENSE);
                break;

            case "unsubmitted":
                filteredApplied = true;
                getExpenseLiveList(Constants.UNSUBMITTED_EXPENSE);
                break;

            default:
                selection = "allexpenses";
                filteredApplied = false;
                getExpenseLiveList(Constants.ALL_EXPENSE);
                break;
        }
    }


    /**
     * Delete button of the 404 message dialog; it acts on errorExpense, which the report 404
     * dialog clears, so nothing is deleted from that dialog.
     */
    @Override
    public void onPositiveButtonClick(MessageDialog messageDialog) {
        if (errorExpense == null) {
            return;
        }

        declareeRepo.getExpenseRepo().markExpenseAsDeleted(errorExpense.getId(), Preferences.getSelectedOrganization(mContext));
    }

    /**
     * Upload button: resets the expense's error state in the database and restarts the full sync
     * so it is sent again.
     */
    @Override
    public void onNegativeButtonClick(MessageDialog messageDialog) {
        if (errorExpense == null) {
            return;
        }
        declareeRepo.getExpenseRepo().updateErrorExpenses(errorExpense.getId(), 0, false);
        onRefresh();

    }

    /**
     * Called by the expense uploaders on a failed request. The spinner is always stopped, and each
     * handled code opens its dialog 200 ms later on a main thread Handler; codes other than 400,
     * 401, 403, 404 and 500 only stop the spinner.
     */
    @Override
    public void handleExpenseSyncError(final int code, final PostExpenseList postExpenseList, final String error_response) {
        refreshingFalse();
        Log.d(TAG, "handleExpenseSyncError: code == " + code);
        switch (code) {
            // 400 means the server rejected the request body; errorExpense is stored before the
            // delayed dialog so the dialog callbacks know which expense to act on.
            case 400:
                errorExpense = postExpenseList.getExpense();
                // A Handler created here uses the calling thread's Looper, so this callback must
                // arrive on a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpenseFragmentList.findingError(error_response);
                            boolean reportSync = false;

                            // The dialog offers a report-specific action when the parsed label
                            // contains the localized report word or "Report", which findingError
                            // yields for errors on the report field.
                            try {
                                String errMessage = ExpenseFragmentList.findingError(error_response);
                                if (errMessage.contains(mContext.getString(R.string.report)) || errMessage.contains("Report")) {
                                    reportSync = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Flags custom field errors using the three labels
                            // findCustomFieldError can return, so the dialog can clear custom
                            // values when saving as a draft.
                            boolean errorTypeCustomField = false;
                            try {
                                String errMessage = ExpenseFragmentList.findingError(error_response);
                                if (errMessage.contains("Custom Field") || errMessage.contains("Custom Value") || errMessage.contains("Custom Option")) {
                                    errorTypeCustomField = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog message combines the expense description with the parsed
                            // field label, and the raw request plus the error body are kept for
                            // the support ticket.
                            showExpenseReportSyncErrorDialog(getResources().getString(R.string.Error_during_sync),
                                    getActivity().getString(R.string.EXPENSE_ERROR_400, postExpenseList.getExpense().getDescription(), ExpenseFragmentList.findingError(error_response)),
                                    Constants.convertObjectToJsonString(postExpenseList), "\n\n\n---ErrorBody---" + error_response, reportSync, errorTypeCustomField, postExpenseList);
                            // Records where the failing expense sits in the displayed list,
                            // matched by hash.
                            getErrorExpensePos(errorExpense);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
                break;
            case 401:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            IntentUtil.showWrongLoginDialog(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
                break;
            // 403 shows the bill upload error and then reloads this expense from the server.
            case 403:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showErrorDialog403(getActivity(),
                                    postExpenseList, Constants.convertObjectToJsonString(postExpenseList) + " \n\n\n---ErrorBody---" + error_response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);

                break;
            // 404 shows a delete-or-upload choice; errorExpense is stored first because both
            // choices act on it.
            case 404:
                errorExpense = postExpenseList.getExpense();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showError404Dialog(getActivity().getString(R.string.EXPENSE_ERROR_404, postExpenseList.getExpense().getDescription()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
                break;
            // 500 shows the shared server error dialog with the request JSON.
            case 500:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Helper.showErrorDialog500(getActivity(), Constants.convertObjectToJsonString(postExpenseList));

                    }
                }, 200);
                break;
        }
    }

    /**
     * Report sync failures, handled without delay; only 400, 401, 403, 404 and 500 show anything.
     */
    @Override
    public void handleReportSyncError(int code, final WebReportBean webReportBean, final String errorBody) {
        refreshingFalse();
        switch (code) {
            case 400:
                try {
                    Utils.showError400Report(Utils.getUserMail(mContext), mContext,
                            getString(R.string.REPORT_ERROR_400_NEW, webReportBean.getReport().getName(), findingError(errorBody)),
                            Constants.convertObjectToJsonString(webReportBean), " \n\n\n---ErrorBody---" + errorBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Tries the fragment context, then the shared Utils context, then the application
            // context, and on any exception tries the shared Utils context once more.
            case 401:
                try {
                    if (mContext != null) {
                        IntentUtil.showWrongLoginDialog(mContext);
                    } else if (Utils.context != null) {
                        IntentUtil.showWrongLoginDialog(Utils.context);
                    } else if (getActivity() != null && getActivity().getApplicationContext() != null) {
                        IntentUtil.showWrongLoginDialog(getActivity().getApplicationContext());
                    }
                } catch (Exception e) {
                    try {
                        IntentUtil.showWrongLoginDialog(Utils.context);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
                break;
            // The dialog names the report, or the trip when there is no report, and falls back to
            // the literal word "report".
            case 403:
                try {
                    String name = "report";
                    if (webReportBean.getReport() != null) {
                        name = webReportBean.getReport().getName();
                    } else if (webReportBean.getTrip() != null) {
                        name = webReportBean.getTrip().getName();
                    }
                    showError403Dialog(DeclareeRepo.mContext, mContext.getString(R.string.REPORT_ERROR_403, name),
                            2, Constants.convertObjectToJsonString(webReportBean) + " \n\n\n---ErrorBody---" + errorBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 404:
                // Uses the report action ID and clears errorExpense, so onPositiveButtonClick and
                // onNegativeButtonClick do not act on an unrelated expense.
                errorExpense = null;
                showError404Dialog(mContext.getString(R.string.REPORT_ERROR_404, webReportBean.getReport().getName()), REPORT_ERROR_404);
                break;
            case 500:
                Helper.showErrorDialog500(getActivity(), getString(R.string.internal_server_error) + " " + getString(R.string.report));
                break;
        }
    }

    @Override
    public void orgDataLoadedFromDB() {
        Log.d(TAG, "orgDataLoadedFromDB: ");
    }

    /**
     * Only finds the floating buttons and their labels; addFloatingMenuButtons decides which ones
     * are shown.
     */
    public void addCustomFabButton(View view) {

        fab_compensation = view.findViewById(R.id.fab_compensation);
        fab_takePhoto = view.findViewById(R.id.fab_take_photo);
        fab_choose_photo = view.findViewById(R.id.fab_choose_photo);
        fab_mileage = view.findViewById(R.id.fab_mileage);
        fab_layout = view.findViewById(R.id.fab_layout);
        floatingActionMenu = view.findViewById(R.id.menu_expense_fab);
        tv_compensation = view.findViewById(R.id.tv_compensation);
        tv_take_photo = view.findViewById(R.id.tv_take_photo);
        tvChoosePhoto = view.findViewById(R.id.tv_choose_photo);
        tv_mileage = (TextView) view.findViewById(R.id.tv_mileage);
    }

    /**
     * Rebuilds the floating menu from the cached organization and settings, with Helper.getSetting
     * called with true. The compensation and mileage buttons are added only when allowed, and the
     * two photo buttons are always added for an active organization.
     */
    public void addFloatingMenuButtons() {
        Settings settings = Helper.getSetting(mContext, true);
        if (organization != null) {
            // An expired or disabled organization hides the whole floating menu and shows the
            // expired dialog instead.
            if (organization.isExpired() || organization.isDisabled()) {
                floatingActionMenu.setVisibility(View.GONE);
                showOrgExpiredDialog();
            } else {
                // Removes earlier children first so repeated calls do not add duplicate buttons.
                floatingActionMenu.removeAllMenuButtons();
                if (settings != null) {
                    try {
                        if (mContext != null && isAdded()) {
                            if (fab_compensation != null && settings.isCompensation_enabled()) {
                                if (organization.getCompensation_types() != null) {
                                    if (organization.getCompensation_types().size() > 0) {
                                        // Compensation appears only when settings enable it and at
                                        // least one compensation type has type 0; the loop stops
                                        // at the first match.
                                        for (CompensationType compensationType : organization.getCompensation_types()) {
                                            if (compensationType.getType() == 0) {
                                                enableCompensation = true;
                                                break;
                                            }
                                        }
                                        if (enableCompensation) {
                                            floatingActionMenu.addChildFabButton(fab_compensation, tv_compensation, this);
                                        }
                                    }
                                }
                            }
                            // Mileage needs the setting enabled and at least one mileage rate; a
                            // null rate list throws and is caught, which also skips the buttons
                            // not yet added.
                            if (mContext != null && fab_mileage != null && settings.isMileage_enabled()) {
                                if (organization.getMileage_rates().size() > 0) {
                                    floatingActionMenu.addChildFabButton(fab_mileage, tv_mileage, this);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                floatingActionMenu.addChildFabButton(fab_takePhoto, tv_take_photo, this);
                floatingActionMenu.addChildFabButton(fab_choose_photo, tvChoosePhoto, this);

            }
        } else {
            // Without an organization the user is offered a logout, falling back to the shared
            // Utils context if the fragment context is still null.
            if (mContext == null) {
                mContext = Utils.context;
            }
            try {
                Utils.ShowLogOutOption(mContext, mContext.getString(R.string.orf_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens the tapped row in the editor that fits its type and sends both its local ID and the
     * whole expense object.
     */
    @Override
    public void onItemClick(int position) {
        // Ignores taps on positions past the displayed list, which can happen while the list is
        // being cleared.
        if (position >= expenseArrayList.size()) {
            return;
        }

        Expense expense = expenseArrayList.get(position);

        Intent intent;
        // Type 2 opens the compensation editor, type 1 the mileage editor and any other type the
        // expense detail screen.
        if (expense.getType() == 2) {
            intent = new Intent(getActivity(), CompensationActivity.class);
        } else if (expense.getType() == 1) {
            intent = new Intent(getActivity(), MileageActivity.class);
        } else {
            intent = new Intent(getActivity(), ExpenseDetailActivity.class);
        }

        // The extra key for the local ID is a string resource, so the receiving activity must read
        // it with the same resource.
        intent.putExtra(mContext.getString(R.string.expense), expense.getExpenseLocalId());
        try {
            Crashlytics.log("EXPENSE_ITEM_CLICK->" + expense.getHash());
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("expenseObject", expense);
        intent.putExtra("Mode", Constants.VIEW_MODE);
        startActivity(intent);

    }

    /**
     * Observes the repository's expense live list with this fragment as lifecycle owner and filters
     * each emitted list on a background task before it is shown.
     */
    public void registerExpeseLiveList() {
        // reload data on data change
        declareeRepo.getExpenseRepo().getExpenseLiveList().observe(this, new Observer<ArrayList<Expense>>() {
            @Override
            public void onChanged(ArrayList<Expense> expenses) {
                new FetchExpensesFromDb().execute(expenses);
            }
        });

    }

    /**
     * Nothing is returned; the rows shown are filled only by the observer set up in
     * registerExpeseLiveList, scoped to the selected organization and current user.
     */
    public void getExpenseLiveList(int expenseFilter) {
        declareeRepo.getExpenseRepo().getAllExpensesLiveList(expenseFilter, Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext));
    }


    /**
     * Runs after configuration data has been reloaded following a draft save; it shows a
     * completion toast and re-syncs the list.
     */
    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {
        try {
            Utils.showToastMsgShort(DeclareeRepo.mContext, getString(R.string.sync_compl));
        } catch (Exception e) {
            e.printStackTrace();
        }
        onRefresh();
    }

    /**
     * Opens the expense detail screen with Mode 3 and Request_image 2000 once storage and camera
     * permissions are granted; on Android 6.0 and later it asks for all three permissions with
     * request code 2.
     */
    private void fabTakePhotoClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheck2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck3 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

            // All three permissions must be granted, since one refusal is enough to request them
            // again.
            if (permissionCheck1 == PackageManager.PERMISSION_GRANTED &&
                    permissionCheck2 == PackageManager.PERMISSION_GRANTED &&
                    permissionCheck3 == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
                intent.putExtra("Mode", Constants.CREATE_MODE);
                intent.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_CAMERA);
                Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
                startActivity(intent);
            } else {
                // onRequestPermissionsResult calls this method again for request code 2 once every
                // permission is granted.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 2);
                requestPermission = true;

            }
        } else {
            Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
            intent.putExtra("Mode", Constants.CREATE_MODE);
            intent.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_CAMERA);
            Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(intent);
        }
    }

    /**
     * Same as fabTakePhotoClick but sends Request_image 1000 and requests permissions with code 1.
     */
    private void fabChoosePhotoClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheck2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck3 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

            if (permissionCheck1 == PackageManager.PERMISSION_GRANTED &&
                    permissionCheck2 == PackageManager.PERMISSION_GRANTED &&
                    permissionCheck3 == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
                intent.putExtra("Mode", Constants.CREATE_MODE);
                intent.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_GALLERY);
                Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
                startActivity(intent);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 1);
                requestPermission = true;

            }
        } else {
            Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
            intent.putExtra("Mode", Constants.CREATE_MODE);
            intent.putExtra("Request_image", Constants.REQUEST_IMAGE_FROM_GALLERY);
            Crashlytics.log("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(intent);
        }
    }

    /**
     * Re-runs the button action after a grant, using the request code to know which button asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case 2:
                // Indexes 0 to 2 follow the order of the requested array, so all three entries
                // must be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    createFolder();
                    fabTakePhotoClick();
                } else {
                    // requestPermission makes the refusal toast appear only for a request started
                    // by a button tap and only once.
                    if (requestPermission) {
                        Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                        requestPermission = false;
                    }
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    createFolder();
                    fabChoosePhotoClick();
                } else {
                    if (requestPermission) {
                        Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                        requestPermission = false;
                    }
                }
                break;
            // Code 9 comes from createFolder's own request for the two storage permissions.
            case Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    createFolder();
                }
                break;
        }

    }

    /**
     * Creates the app folder and its Download and Thumbnail subfolders on external storage, asking
     * for storage permissions first if they are missing.
     */
    private void createFolder() {
        int permissionRead = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if (permissionRead == PackageManager.PERMISSION_GRANTED &&
                permissionWrite == PackageManager.PERMISSION_GRANTED) {

            // mkdir creates a single level only, so the parent folder must be made before its two
            // subfolders.
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
            if (!folder.exists()) {
                folder.mkdir();
            }
            File folder1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!folder1.exists()) {
                folder1.mkdir();
            }
            File folder2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
            if (!folder2.exists()) {
                folder2.mkdir();
            }

        } else {
            // Permissions can be requested only on Android 6.0 and later; on older versions
            // nothing more happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
            }
        }
    }

    /**
     * show error dialog with server message
     *
     * @param context
     */
    private void showErrorDialog403(final Context context, final PostExpenseList postExpense, final String extraMessage) {
        // Shows the bill upload error for the failing expense and, once the dialog is up, reloads
        // that expense from the server.
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View errorView = inflater.inflate(R.layout.custom_sync_error_dlg, null);
            builder.setView(errorView);

            ((TextView) errorView.findViewById(R.id.et_error_message)).setText(getActivity().getString(R.string.UPLOAD_BILL_ERROR_403, postExpense.getExpense().getDescription()));

            builder.setPositiveButton(getActivity().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });


            builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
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
                        ContactZendeskActivity.startActivity(getActivity(), config);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.show();
            // Replaces the local copy with the server version so the list stops showing the upload
            // that was refused.
            getExpenseSingleFromServer(postExpense);
        }
    }

    /**
     * Shows a delete-or-upload message dialog with the given action ID, using the stored context
     * for its strings.
     */
    private void showError404Dialog(String message, int actionId) {
        MessageDialog errorDialog = new MessageDialog.Builder()
                .setActionID(actionId)
                .setTitle(mContext.getString(R.string.Error_during_sync))
                .setMessage(message)
                .setPositiveButton(mContext.getString(R.string.delete))
                .setNegativeButton(mContext.getString(R.string.upload))
                .build();

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Commits while allowing state loss, so a dialog raised after the activity has saved its
        // state is still shown instead of throwing.
        ft.add(errorDialog, "");
        ft.commitAllowingStateLoss();
    }

    /**
     * Expense version with action ID 404, using the activity for its strings.
     */
    private void showError404Dialog(String message) {
        MessageDialog errorDialog = new MessageDialog.Builder()
                .setActionID(404)
                .setTitle(getActivity().getString(R.string.Error_during_sync))
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.delete))
                .setNegativeButton(getActivity().getString(R.string.upload))
                .build();

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(errorDialog, "");
        ft.commitAllowingStateLoss();
    }

    /**
     * Fetches one expense by server ID and writes it over the local row with that ID; the list is
     * reloaded only if at least one row changed.
     */
    private void getExpenseSingleFromServer(final PostExpenseList postExpense) {
        api.getSpecificExpense(Preferences.getUserAuthorization(mContext),
                Preferences.getSelectedOrganization(mContext),
                postExpense.getExpense().getId())
                .enqueue(new Callback<SingleExpenseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SingleExpenseResponse> call, @NonNull Response<SingleExpenseResponse> response) {
                        if ((response.code() == 200)) {
                            if (declareeRepo.getExpenseRepo()
                                    .updateExpenseWithExpenseId(response.body().getExpenses(), 1) > 0) {
                                loadData();
                            }
                        } else {
                            try {
                                Crashlytics.log(Log.ERROR, String.valueOf(response.code()), response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SingleExpenseResponse> call, @NonNull Throwable t) {
                        Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                        Crashlytics.log(Log.ERROR, Constants.ERROR_FAILURE, t.getMessage());
                    }
                });

    }

    /**
     * Sends one changed expense as an update request. On 200 it stores the returned first expense
     * by hash, and when that gives a positive local ID it also logs the event and saves its bill
     * VAT rows and locations.
     */
    private void postExpenseToServer(PostExpense tempUnSyncExpense) {
        final PostExpenseList postExpenseList = new PostExpenseList();
        postExpenseList.setExpense(tempUnSyncExpense);
        api.updateExpense(Preferences.getUserAuthorization(mContext),
                Preferences.getSelectedOrganization(mContext),
                postExpenseList)
                .enqueue(new Callback<ExpenseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ExpenseResponse> call, @NonNull Response<ExpenseResponse> response) {
                        int code = response.code();
                        if (code == 200) {
                            // The returned expense is matched to the local row by hash, and the
                            // resulting ID is used for the bill VAT rows.
                            long id = declareeRepo.getExpenseRepo().updateExpenseWithHash(response.body().getExpense().get(0), 1);
                            if (id > 0 && response.body().getExpense() != null &&
                                    response.body().getExpense().size() > 0) {
                                LogAnswer.logExpenseAnswers(response.body().getExpense().get(0).getType(), 1);
                                DeclareeRepo.getInstance().getBillVatRepo().insertOrUpateBillVatsList(response.body().getExpense().get(0).getBill_vats(), id, response.body().getExpense().get(0).getOrganization_id());
                                // Locations are saved under the local ID found from the returned
                                // expense ID rather than under the ID from the hash update.
                                updateLocationData(response.body().getExpense().get(0),
                                        declareeRepo.getExpenseRepo().getLocalId(response.body().getExpense().get(0).getExpenseId()));
                            }
                        } else {
                            try {
                                Crashlytics.log(Log.ERROR, String.valueOf(response.code()), response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ExpenseResponse> call, @NonNull Throwable t) {
                        Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                        Log.e(TAG, "onFailure: ", t);
                        Crashlytics.log(Log.ERROR, Constants.ERROR_FAILURE, t.getMessage());
                        Crashlytics.logException(t);
                    }

                });
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Sets the empty-state text for the current filter; it returns early when the fragment is not
     * attached, since the strings need a live context.
     */
    void initNoContentView() {

        if (!isAdded()) return;
        noContentLogo.setImageResource(R.drawable.ic_coins_new);
        switch (selection) {
            case "allexpenses":
                no_content_tv_line1.setText(mContext.getString(R.string.you_haven_t_create_any_expenses_yet));
                no_content_tv_line2.setText(mContext.getString(R.string.touch_the_button_to_add_your_first_expense));
                break;
            case "unreported":
                no_content_tv_line1.setText(R.string.no_content_view_line1_reported);
                no_content_tv_line2.setText(mContext.getString(R.string.no_expense_line2_all_filter));
                break;
            case "submitted":
                no_content_tv_line1.setText(R.string.no_content_view_line1_submited);
                no_content_tv_line2.setText(R.string.no_expense_line2_all_filter);
                break;
            case "unsubmitted":
                no_content_tv_line1.setText(R.string.no_content_view_line1_unsubmitted);
                no_content_tv_line2.setText(mContext.getString(R.string.no_expense_line2_all_filter));
                break;
        }
    }

    /**
     * Stops the refresh spinner on the main thread, so it can be called from background tasks and
     * network callbacks alike.
     */
    private void refreshingFalse() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows why a new advance failed to upload and lets the user delete the local advance by its
     * local ID, using the error helpers in DailyAdvancesFrag.
     */
    @Override
    public void errorInPushNewAdvance(String error_body, final Advances postAdvance) {
        String error = DailyAdvancesFrag.findingErrorAdvance(error_body);
        error = DailyAdvancesFrag.getDetailedErrorAdvance(error, mContext);

        try {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.error_advance) + postAdvance.getDescription())
                    .setMessage(error + " " + getString(R.string.remove_advance_msg))
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            declareeRepo.getAdvancesRepo().deleteAdvanceData(postAdvance.getLocalId());
                            dialog.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a journey sync error with the parsed reason and the origin and destination names,
     * offering a support ticket that carries the message.
     */
    @Override
    public void errorInJourneySync(String errorBody, Journey PostJourney) {
        String errorText = findingErrorJourney(errorBody);

        String from = Utils.getPlaceName(PostJourney.getOrigin());
        String to = Utils.getPlaceNameDstination(PostJourney.getDestination());

        String error = DailyJourneyFrag.getDetailedErrorJourney(errorText, mContext);
        final String data = error + " \"" + from + "\" - to - \"" + to + "\"";

        AlertDialog.Builder builder;
        // Reads the user's email up front so the support ticket callback can capture it.
        final String email = Helper.getUser(mContext, false).getEmail();
        // Falls back to the shared Utils context if building the dialog on the activity fails, for
        // example after detach.
        try {
            builder = new AlertDialog.Builder(getActivity());
            builder.setPositiveButton(getActivity().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            builder = new AlertDialog.Builder(Utils.context);
            builder.setPositiveButton(Utils.context.getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            e.printStackTrace();
        }


        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View errorView = inflater.inflate(R.layout.custom_sync_error_dlg, null);
        builder.setView(errorView);

        ((TextView) errorView.findViewById(R.id.et_error_message)).setText(data);

        builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
                    @Override
                    public String getAdditionalInfo() {
                        return Utils.getErrorMessage(400, email, data);
                    }

                    @Override
                    public String getRequestSubject() {
                        return "App Ticket";
                    }
                };

                try {
                    ContactZendeskActivity.startActivity(getActivity(), config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a label for journey errors from vehicle, arrival, departure or googleId, in that
     * order. Unlike findingError, a field counts as present even with an empty error object, in
     * which case errorFinder gives null and "Journey" is used as the label.
     */
    private String findingErrorJourney(String error) {
        String errorString = "Journey";
        if (error != null) {

            try {
                JSONObject errors = new JSONObject(error).optJSONObject("errors");
                JSONObject errorChildren = errors.optJSONObject("children");
                JSONArray errorArray = null;
                try {
                    errorArray = errors.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (errorChildren.optJSONObject("vehicle") != null) {
                    errorString = errorFinder(errorChildren.optJSONObject("vehicle"), "vehicle");
                } else if (errorChildren.optJSONObject("arrival") != null) {
                    errorString = errorFinder(errorChildren.optJSONObject("arrival"), "arrival");
                } else if (errorChildren.optJSONObject("departure") != null) {
                    errorString = errorFinder(errorChildren.optJSONObject("departure"), "departure");
                } else if (errorChildren.optJSONObject("googleId") != null) {
                    errorString = errorFinder(errorChildren.optJSONObject("googleId"), "googleId");
                } else {
                    errorString = " error in syncing";
                }
                try {
                    if (errorArray.get(0).toString() != null) {
                        errorString = (errorString != null ? errorString : "Journey") + errorArray.get(0).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return errorString == null ? "Journey" : errorString;
    }

    /**
     * The completion callbacks below form a chain in which each one starts the next uploader only
     * while online. After the updated advances finish, this one uploads the new advances.
     */
    @Override
    public void syncUpdatedAdvanceCompleted() {
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "SYNC_CALL PostNewAdvance");
            new PostNewAdvance(mContext, this).execute();
        }
    }

    /**
     * After the new advances, this one uploads the updated journeys.
     */
    @Override
    public void syncNewAdvanceCompleted() {
        // send updated journey
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "syncNewAdvanceCompleted: PostUpdatedJourney");
            new PostUpdatedJourney(mContext, this).execute();
        }
    }

    @Override
    public void syncErrorUpdatedAdvance() {
        Log.d(TAG, "syncErrorUpdatedAdvance: ");
    }

    /**
     * After the updated journeys, this one uploads the new journeys.
     */
    @Override
    public void syncUpdatedJourneyCompleted() {
        // send new journeys
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "SYNC_CALL PostNewJourney");
            new PostNewJourney(mContext, this).execute();
        }
    }

    /**
     * The last step of the chain; it only logs.
     */
    @Override
    public void syncNewJourneyCompleted() {
        Log.d(TAG, "syncNewJourneyCompleted: all compelted");
    }

    /**
     * Runs the new report upload again when requested, for example after the user changes a report
     * while an error is being resolved.
     */
    @Override
    public void startNewReportSyncAgain() {
        // start new report sync again
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "SYNC_CALL: PostNewReports AGAIN");
            new PostNewReports(mContext, this).execute();
        }
    }

    /**
     * Runs after the updated expenses have been uploaded. It starts the advance and journey part
     * of the chain and, at the same time, downloads page 1 so the local list matches the server.
     */
    @Override
    public void updatedExpensesSyncCompleted() {
        // Makes the page 1 response go through RefreshAsync, which deletes local rows the server
        // no longer returns.
        pull_to_refresh = true;

        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "SYNC_CALL: PostUpdatedAdvance");
            new PostUpdatedAdvance(mContext, this).execute();
        }

        if (!filteredApplied) {
            if (NetworkUtils.isOnline(mContext)) {
                getExpenses(1);
            }
        } else {
            if (NetworkUtils.isOnline(mContext)) {
                getFilteredExpenses(1, selection);
            }
        }
    }

    /**
     * After the updated reports, this one uploads the updated expenses.
     */
    @Override
    public void updateReportsSyncCompleted() {
        // start updated expense sync
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "updateReportsSyncCompleted: PostUpdatedExpense");
            new PostUpdatedExpense(mContext, this).execute();
        }

    }

    /**
     * After the new expenses, this one uploads the updated reports.
     */
    @Override
    public void newExpensesSyncCompleted() {
        // start updated report sync
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "SYNC_CALL: PostUpdatedReports");
            new PostUpdatedReports(mContext, this).execute();
        }
    }

    /**
     * After the new reports, this one uploads the new expenses.
     */
    @Override
    public void newReportsSyncCompleted() {
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "SYNC_CALL: PostNewExpense");
            new PostNewExpense(mContext, this).execute();
        }
    }

    /**
     * First link after PostAllResources: once resources are uploaded, new reports are uploaded.
     */
    @Override
    public void resourceSyncCompleted() {
        if (NetworkUtils.isOnline(mContext)) {
            Log.d(TAG, "SYNC_CALL: PostNewReports");
            new PostNewReports(mContext, this).execute();
        }
    }

    /**
     * Updates the recent rank of tags for organizations with more than 600 tags; smaller
     * organizations are skipped.
     */
    private void callRecentTags(int page) {
        if (organization != null && organization.getTags_count() > 600) {
            final long finalSelectedOrganization = Preferences.getSelectedOrganization(mContext);
            api.callRecentTag(Preferences.getUserAuthorization(mContext),
                    finalSelectedOrganization,
                    Preferences.getCurrentUser(mContext), page).enqueue(new Callback<RecentTagResponse>() {
                @Override
                public void onResponse(@NonNull Call<RecentTagResponse> call, @NonNull Response<RecentTagResponse> response) {
                    if ((response.code() == 200)) {
                        // At most 15 tags are ranked, in server order: the first gets 1, the
                        // second 2, and so on up to 15.
                        for (int i = 0; i < response.body().getTags().size() && i < 15; ++i) {
                            Tags tag = response.body().getTags().get(i);
                            try {
                                tag.setRecentTag(i + 1);
                                declareeRepo.getTagsRepo().updateRecentNumber(tag, finalSelectedOrganization);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RecentTagResponse> call, @NonNull Throwable t) {
                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                    Log.e(TAG, "onFailure: ", t);
                    Crashlytics.logException(t);
                }

            });
        }
    }

    /**
     * Report 403 dialog built on the passed context, with OK and contact support buttons; nothing
     * is shown unless the fragment is added.
     */
    private void showError403Dialog(final Context context, String message, int requestCode, final String extraMessage) {
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.Error_during_sync));
            builder.setMessage(message);
            builder.setPositiveButton(context.getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(R.string.contact_support, new DialogInterface.OnClickListener() {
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
                        ContactZendeskActivity.startActivity(getActivity(), config);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Opens the expense sync error dialog with this fragment as its listener, so its buttons call
     * onSaveExpenseWithoutReport, onEditExpense, onContactSupport and saveAsDraft below.
     */
    private void showExpenseReportSyncErrorDialog(String title, String message, String extraMessage, String errorResponse,
                                                  boolean reportSync, boolean errorTypeCustomField,
                                                  PostExpenseList postExpenseList) {
        FragmentManager fm = getFragmentManager();
        ExpenseSyncDialog expenseSyncDialog = ExpenseSyncDialog.newInstance(title, message, extraMessage, errorResponse,
                reportSync, errorTypeCustomField, postExpenseList);
        expenseSyncDialog.setSyncListeners(this);
        expenseSyncDialog.show(fm, "ExpenseSyncReport");
    }

    /**
     * Writes every expense of a downloaded page into the database in the background, then reloads
     * the list and schedules the recent tag updates.
     */
    public class InsertExpenseAsync extends AsyncTask<ArrayList<Expense>, Void, Void> {
        @SafeVarargs
        @Override
        protected final Void doInBackground(@NonNull ArrayList<Expense>... arrayLists) {
            try {
                for (int i = 0; i < arrayLists[0].size(); i++) {
                    final Expense expense = arrayLists[0].get(i);

                    // Restores the shared context from the activity if it has been cleared,
                    // because the insert depends on repository state set up with it.
                    if (mContext == null) {
                        mContext = getActivity();
                    }
                    if (expense != null) {
                        insertExpenseDataInDatabase(expense);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Back on the main thread: counts the completed download, stops the spinner and re-queries
         * the database so the new rows appear through the observer.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This is the counter onResume checks before starting an automatic sync.
            MainActivity.expenseServiceCallCount++;
            refreshingFalse();
            loadData();
            // Recent tags are fetched for pages 0 and 1, 2 and 5 seconds later, so the two
            // requests are spread out after the list reload.
            if (NetworkUtils.isOnline(mContext)) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callRecentTags(0);
                    }
                }, 2000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callRecentTags(1);
                    }
                }, 5000);
            }
        }
    }

    /**
     * Handles a first-page response by deleting local rows the server page no longer contains,
     * then hands the page to InsertExpenseAsync.
     */
    public class RefreshAsync extends AsyncTask<ArrayList<Expense>, Void, ArrayList<Expense>> {
        /**
         * deleteExpenseList holds the IDs of the first 25 displayed rows that may be removed;
         * serverExpenseIds holds the IDs returned by the server.
         */
        private CopyOnWriteArrayList<Long> deleteExpenseList;
        private ArrayList<Long> serverExpenseIds;
        private ArrayList<Expense> tempList;

        @Override
        protected void onPreExecute() {
            // Works on a copy, made on the main thread that changes the displayed list, so those
            // changes do not disturb the loop below.
            tempList = Utils.getCopyOfExpenseArrayList(expenseArrayList);
        }

        @SafeVarargs
        @Override
        protected final ArrayList<Expense> doInBackground(@NonNull ArrayList<Expense>... arrayLists) {
            if (tempList != null) {
                deleteExpenseList = new CopyOnWriteArrayList<>();
                serverExpenseIds = new ArrayList<>();
                int i = 0, count = 25;

                // Only the first 25 rows, matching one server page, are compared with the
                // response; rows after index 24 are deleted straight away. With 30 rows displayed,
                // 5 are deleted here and 25 become candidates.
                for (int j = 0; j < tempList.size(); ++j) {
                    Expense expense = tempList.get(j);

                    if (i < count) {
                        deleteExpenseList.add(expense.getExpenseId());
                    } else {
                        deleteExpense(expense.getExpenseId());
                    }
                    ++i;
                }
                // Allowance rows in the response are not added, so matching local rows stay
                // candidates and are deleted below before the page is inserted again.
                for (Expense expense : arrayLists[0]) {
                    if (expense.getAllowance() == null) {
                        // not allowance expense
                        serverExpenseIds.add(expense.getExpenseId());
                    }
                }
                // Whatever is left are the top rows the server did not return. If 20 of the 25
                // candidates appear in the response, the other 5 are deleted in the next loop.
                deleteExpenseList.removeAll(serverExpenseIds);

                // deleteExpense receives the expense ID taken from each row.
                for (Long id : deleteExpenseList) {
                    deleteExpense(id);
                }
            }

            // The server page is passed on unchanged, even when the displayed list was null and
            // nothing was deleted.
            return arrayLists[0];
        }

        @Override
        protected void onPostExecute(ArrayList<Expense> resultExpenseList) {
            super.onPostExecute(resultExpenseList);
            Log.d(TAG, "check onPostExecute: RefreshAsync");
            // Clears the refresh mode and resets paging to page 1 before inserting, so the next
            // scroll fetch starts from the beginning.
            pull_to_refresh = false;
            pageCount = 1;

            try {
                new InsertExpenseAsync().execute(resultExpenseList);
            } catch (Exception e) {
                refreshingFalse();
                e.printStackTrace();
            }
        }
    }

    /**
     * Filters each list emitted by the live data and publishes it on the main thread: child rows
     * are left out, as are compensations of type 1.
     */
    class FetchExpensesFromDb extends AsyncTask<ArrayList<Expense>, Void, Void> {
        ArrayList<Expense> tempExpenseList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each emission creates a new task, so this list is normally empty already; the clear
            // only matters if a task object were reused.
            if (tempExpenseList.size() > 0) {
                tempExpenseList.clear();
            }
        }

        @Override
        protected Void doInBackground(ArrayList<Expense>... lists) {
            // Rows with a parent ID above 0 are skipped; other rows are kept unless their
            // compensation has type 1.
            for (Expense expense : lists[0]) {
                if (expense.getParent_id() > 0)
                    continue;
                if (expense.getCompensation() == null)
                    tempExpenseList.add(expense);
                else if (expense.getCompensation().getType() != 1)
                    tempExpenseList.add(expense);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // set no content view visibility
            try {
                // An empty result shows the empty-state view with the text for the current filter,
                // and a non-empty one shows the list.
                if (tempExpenseList.size() > 0) {
                    recycler_expenseList.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    noContentView.setVisibility(View.GONE);

                } else {
                    initNoContentView();
                    recycler_expenseList.setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                    noContentView.setVisibility(View.VISIBLE);

                }
            } catch (Exception ignored) {
            }

            // An empty result does not clear or change the lists, so the old rows stay in memory
            // behind the empty view.
            if (tempExpenseList.size() > 0) {
                if (expenseMainArrayList.size() > 0) {
                    expenseMainArrayList.clear();
                }

                expenseMainArrayList.addAll(tempExpenseList);

                expenseArrayList.clear();
                expenseArrayList.addAll(expenseMainArrayList);

                // Recycled views are dropped before notifying so no row keeps data from the old
                // list.
                recycler_expenseList.getRecycledViewPool().clear();
                recycler_expenseList.getRecycledViewPool().clear();
                expenseListAdapterNew.notifyDataSetChanged();
            }
            // Re-enables taps that applyFilter or a request turned off.
            removeOnclickFromlistView(true);
            int maxCount = 25;
            // Aligns the page cursor with what is already stored. With 51 rows it is ceil(51/25) =
            // 3, so the next fetch asks for page 4, and an empty list gives 0, so the next fetch
            // asks for page 1.
            pageCount = (int) Math.ceil(expenseMainArrayList.size() / (double) maxCount);
            loadingMore = false;
            // Sets the shared idle flag, unlocks paging and hides the progress indicator once the
            // reload is on screen.
            Utils.idle = true;
            EventBus.getDefault().post(new ProgressEvent(View.GONE));
        }
    }

    /**
     * Removes the report link from the failed expense by setting both ID fields to 0 for its hash,
     * then re-syncs so it uploads without a report.
     */
    @Override
    public void onSaveExpenseWithoutReport(PostExpenseList postExpense) {
        declareeRepo.getExpenseRepo().updateExpenseReportId(postExpense.getExpense().getHash(), 0L, 0L);
        onRefresh();
    }

    /**
     * Opens the editor for the failed expense using its hash and server ID.
     */
    @Override
    public void onEditExpense(PostExpenseList postExpense) {
        Utils.editExpense(getActivity(), postExpense.getExpense().getHash(), postExpense.getExpense().getId());
    }

    /**
     * Starts a support ticket tagged with code 400 that carries the failed request and the server
     * error body.
     */
    @Override
    public void onContactSupport(final String extraMessage, final String errorResponse) {
        BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
            public String getAdditionalInfo() {
                return Utils.getErrorMessage(400, userEmail, extraMessage + " " + errorResponse);
            }

            public String getRequestSubject() {
                return "App Ticket";
            }
        };

        try {
            ContactZendeskActivity.startActivity(ExpenseFragmentList.this.getActivity(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the failed expense as a draft by hash. When the flag is true it also clears its custom
     * field values in the request and in the database before re-syncing; if no row changed, it
     * only shows an error toast.
     */
    @Override
    public void saveAsDraft(PostExpenseList postExpenseList, boolean isCustomFieldError) {
        if (DeclareeRepo.getInstance().getExpenseRepo().setState(postExpenseList.getExpense().getHash(),
                Constants.ExpenseStatusDraft) > 0) {
            // set new field value of expense to null
            if (isCustomFieldError) {
                // Custom values are deleted by the local ID found from the hash, so the stored
                // values go along with the values in the request object.
                postExpenseList.getExpense().setField_values(null);
                DeclareeRepo.getInstance()
                        .getCustomFieldValueRepo().deleteValueByExpense(DeclareeRepo.getInstance()
                        .getExpenseRepo().getLocalIdByHash(postExpenseList.getExpense().getHash()));
            }
            if (NetworkUtils.isOnline(mContext)) {
                refreshingTrue();
            }
            onRefresh();
            try {
                final InitializingConfigData finalCallConfig = new InitializingConfigData(mContext, this);
                // Configuration is reloaded 3 seconds later, after the re-sync has started;
                // configCompleted then shows a toast and syncs once more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalCallConfig.callConfig();
                    }
                }, 3000);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            Utils.showToastMsgShort(mContext, getString(R.string.error_draft));
        }
    }

    /**
     * Stores the displayed index of the expense with the same hash; the last match wins, and the
     * stored index stays as it was when nothing matches.
     */
    void getErrorExpensePos(PostExpense postExpense) {
        for (int i = 0; i < expenseArrayList.size(); i++) {
            if (expenseArrayList.get(i).getHash().equals(postExpense.getHash())) {
                errorExpensePos = i;
            }
        }
    }
}
