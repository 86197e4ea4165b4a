/*
 * Shows one timesheet, either as a read-only detail view or as an edit form, and runs the actions
 * on it: rename, delete, submit, retract and history. onCreate reads the timesheet and a mode from
 * the launching intent, puts the matching fragment into main_container and fills the status and
 * total-time labels. The options menu shows or hides actions by the timesheet's state and the
 * mode, and the handlers for those actions work on the local repositories through DeclareeRepo and
 * on the server through DeclareeApi. Fragments ask for navigation through the callback interface
 * or through EventBus events, which are received only between onStart and onStop.
 */
package com.zalvebex.declaree.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.DeleteDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.SimpleMessageDialog;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.fragments.CreateEditTimeSheetFragment;
import com.zalvebex.declaree.fragments.TimesheetDeatailFragment;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.TimesheetActivityCallback;
import com.zalvebex.declaree.interfaces.TimesheetSyncInteface;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ResponseEvaluate;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSheetDetailActivity extends DeclareeAppCompactActivity implements
        TimesheetActivityCallback, DeleteDialog.DeleteInterface, TimesheetSyncInteface {

    private static final String TAG = TimeSheetDetailActivity.class.getSimpleName();
    /**
     * Timesheet being shown; it comes from the intent extra "TRANSEFERED_TIMESHEET", and
     * onCreateOptionsMenu reads it from that extra again each time the menu is built.
     */
    private Report timesheetObj;
    /**
     * Sent to SubmitActivity as EXTRA_ACTION; the submit menu handler sets it to "submit" again
     * before any submit path runs.
     */
    private String action = "submit";
    /**
     * Intent extra "Mode", 0 if absent; 0 shows the detail fragment, 3 shows the edit fragment and
     * hides the editing menu items, and 2 only changes the title.
     */
    private int mode;
    /**
     * Kept so that onStop can unregister the receiver that onResume set up.
     */
    private HomeWatcher mHomeWatcher;
    private TextView mTvStatusTitle, mTvStatus,mTvTotalTime, mTvTotalTimeTitle;
    public static long timesheetTotalTime = 0;

    DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout has to be inflated before the toolbar and the status labels
        // are looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet_detail);
        Crashlytics.log(getClass().getSimpleName());

        mode = getIntent().getIntExtra("Mode", 0);
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(this);
        try {
            // If the cast or the read throws, an empty Report is used so that later calls on the
            // field have an object to work on.
            timesheetObj = (Report) getIntent().getSerializableExtra("TRANSEFERED_TIMESHEET");

        } catch (Exception e) {
            timesheetObj = new Report();
            e.printStackTrace();
        }
        // Runs after timesheetObj is read, so the name-based title branch can use it.
        initializeActionBar(mode);

        // Label references have to be bound before updateBottomLayout runs further down.
        findViews();
        Utils.setupBackgroundColor(findViewById(R.id.main_container));

        // Mode 3 puts the edit form in the container; commitAllowingStateLoss avoids an exception
        // if state has already been saved.
        if (mode == Constants.CREATE_MODE) {
            CreateEditTimeSheetFragment fragment =
                    CreateEditTimeSheetFragment.newInstance(mode, timesheetObj);
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();

        } else if (mode == 0) {
            if (timesheetObj != null) {

                TimesheetDeatailFragment fragment = TimesheetDeatailFragment.newInstance(timesheetObj);
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_container, fragment, fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();

                try {
                    // Asks the report repository to recompute the stored total for this
                    // timesheet's local id; a failure is only logged so that the screen still
                    // opens.
                    declareeRepo.getReportRepo().updateTotal(timesheetObj.getLocal_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The bottom labels are filled only when the timesheet has a total.
                    if (Utils.isObjNotNull(timesheetObj.getTotal())) {
                        updateBottomLayout(timesheetObj.getTotal());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        }
        Utils.changeStatusBarColor(getWindow());
    }

    /**
     * Fills the bottom bar with the given total, passed through
     * DateUtil.convertSecondToDisplayTime, and with a status text chosen by timesheetObj's state.
     * The total comes in as an argument so that fragments can push a new sum through updateTime,
     * but the labels are only written when timesheetObj itself has a total. States 0, 1, 2, 4 and
     * 5 and Constants.ReportStatusProcessed each map to a string; any other state leaves the
     * status text as it was. If anything throws, all four labels are hidden.
     */
    public void updateBottomLayout(long total) {
        try {
            if (Utils.isObjNotNull(timesheetObj.getTotal())) {
                mTvTotalTime.setText(String.format("Total time: %s",DateUtil.convertSecondToDisplayTime(total)));

                if (timesheetObj.getState() == Constants.ReportStatusOpen)
                    mTvStatus.setText(String.format("Status: %s",getString(R.string.open)));
                else if (timesheetObj.getState() == Constants.ReportStatusSubmitted)
                    mTvStatus.setText(String.format("Status: %s",getString(R.string.submitted)));
                else if (timesheetObj.getState() == Constants.ReportStatusRejected)
                    mTvStatus.setText(String.format("Status: %s",getString(R.string.rejected)));
                else if (timesheetObj.getState() == Constants.ReportStatusProcessed)
                    mTvStatus.setText(String.format("Status: %s",getString(R.string.report_processing)));
                else if (timesheetObj.getState() == Constants.ReportStatusClosed)
                    mTvStatus.setText(String.format("Status: %s",getString(R.string.closed)));
                else if (timesheetObj.getState() == Constants.ReportStatusFinalApproved)
                    mTvStatus.setText(String.format("Status: %s",getString(R.string.approved)));
            }

        }catch (Exception e){
            e.printStackTrace();
            mTvStatus.setVisibility(View.GONE);
            mTvStatusTitle.setVisibility(View.GONE);
            mTvTotalTimeTitle.setVisibility(View.GONE);
            mTvTotalTime.setVisibility(View.GONE);
        }
    }


    /**
     * Binds the four bottom-bar labels; it has to run after setContentView, because
     * updateBottomLayout writes to these fields.
     */
    private void findViews(){
        mTvStatusTitle = (TextView) findViewById(R.id.TvStatusTitle);
        mTvStatus = (TextView) findViewById(R.id.TvStatus);
        mTvTotalTimeTitle = (TextView) findViewById(R.id.TvTotalTimeTitle);
        mTvTotalTime = (TextView) findViewById(R.id.TvTotalTime);
    }

    /**
     * Chooses the visible menu items from the timesheet's state and the mode. Processed, closed
     * and final-approved timesheets hide every editing action. A submitted one shows only retract.
     * Any other state shows rename and leaves submit and delete as the menu resource sets them. A
     * missing timesheet hides everything. Mode 3 hides the editing actions whatever the state, and
     * the approval items are always hidden on this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report_detail, menu);

        MenuItem delete_report = menu.findItem(R.id.action_delete);
        MenuItem submit_report = menu.findItem(R.id.rep_submit_option);
        MenuItem retract_report = menu.findItem(R.id.action_retract);
        MenuItem history = menu.findItem(R.id.action_history);
        MenuItem rename = menu.findItem(R.id.action_rename);
        MenuItem company_policy = menu.findItem(R.id.action_policy);

        // Reassigns the field from the intent extra each time the menu is built, for example after
        // invalidateOptionsMenu, so visibility follows that serialized copy.
        timesheetObj = (Report) getIntent().getSerializableExtra("TRANSEFERED_TIMESHEET");
        MenuItem approve = menu.findItem(R.id.approve);
        MenuItem final_approve = menu.findItem(R.id.final_approve);
        MenuItem approve_forward = menu.findItem(R.id.approve_forward);
        MenuItem reject = menu.findItem(R.id.reject);

        if (Utils.isObjNotNull(timesheetObj)) {

            if (timesheetObj.getState() == Constants.ReportStatusProcessed
                    || timesheetObj.getState() == Constants.ReportStatusClosed) {
                rename.setVisible(false);
                submit_report.setVisible(false);
                retract_report.setVisible(false);
                delete_report.setVisible(false);
                company_policy.setVisible(false);
            } else if (timesheetObj.getState() == Constants.ReportStatusSubmitted) {
                rename.setVisible(false);
                submit_report.setVisible(false);
                retract_report.setVisible(true);
                delete_report.setVisible(false);
                company_policy.setVisible(false);
            } else if (timesheetObj.getState() == Constants.ReportStatusFinalApproved) {
                rename.setVisible(false);
                submit_report.setVisible(false);
                retract_report.setVisible(false);
                delete_report.setVisible(false);
                company_policy.setVisible(false);
            } else {
                rename.setVisible(true);
                retract_report.setVisible(false);
                company_policy.setVisible(false);
            }
            // History is hidden in every state.
            history.setVisible(false);
        } else {
            rename.setVisible(false);
            retract_report.setVisible(false);
            submit_report.setVisible(false);
            delete_report.setVisible(false);
            history.setVisible(false);
            company_policy.setVisible(false);
        }

        if (mode == Constants.CREATE_MODE) {

            rename.setVisible(false);
            submit_report.setVisible(false);
            retract_report.setVisible(false);
            delete_report.setVisible(false);
            company_policy.setVisible(false);
        }
        // Approval actions are shared with the report detail menu and never apply here.
        approve.setVisible(false);
        final_approve.setVisible(false);
        approve_forward.setVisible(false);
        reject.setVisible(false);
        menu.findItem(R.id.action_report_action).setVisible(false);


        // The menu resource's title is replaced by the delete string at run time.
        delete_report.setTitle(getString(R.string.delete));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sets up the toolbar with the app's primary colour and an up arrow. The title depends on the
     * mode: mode 2 builds "Edit" plus the timesheet string, mode 3 uses the edit-timesheet title,
     * and otherwise the timesheet's name is used if an object is held.
     */
    private void initializeActionBar(int mode) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);

        if (mode == Constants.EDIT_MODE) {
            setTitle(getString(R.string.Edit) + " " + getString(R.string.timesheet));
        } else if (mode == Constants.CREATE_MODE) {
            setTitle(getString(R.string.title_activity_edit_timesheet));
        } else if (timesheetObj != null) {
            setTitle(timesheetObj.getName());
        }

        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts a framework fragment into main_container and adds it to the back stack under its class
     * name, so that back returns to the previous fragment.
     */
    @Override
    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.main_container, fragment).commitAllowingStateLoss();

    }



    /**
     * Callback from a fragment when its total changes; it passes the value to updateBottomLayout.
     */
    @Override
    public void updateTime(long timesheetTotalTim) {
           updateBottomLayout(timesheetTotalTim);
    }


    /**
     * Does the same for androidx fragments, using the support fragment manager; the two managers
     * keep separate back stacks for the same container.
     */
    public void addFragment(androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.main_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Sends each toolbar item to its handler and then always calls super, so that the base class
     * also sees the selection.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_delete:
                // Passes true to DeleteDialog; choosing yes comes back through onYesClick.
                boolean timesheet = true;
                DeleteDialog.newInstance(timesheet).show(getSupportFragmentManager(), "dialog");
                break;

            // Checks for submitting, in this order: no rows leads to an empty-timesheet message, a
            // report status other than 1 in the local repository asks the user to upload first,
            // and known policy violations ask for confirmation. A positive total then triggers a
            // server evaluation, and anything else shows a no-entry toast. For example, a
            // timesheet with rows, status 1, no violations and a total of 3600 goes to
            // evaluateReport.
            case R.id.rep_submit_option:
                action = "submit";
                if (timesheetObj.getBillCount() == 0) {
                    showSimpleMessageDialog();
                } else if (!(DeclareeRepo.getInstance().getReportRepo().getReportStatus(timesheetObj.getLocal_id()) == 1)) {
                    notUploadDialog(getString(R.string.report_not_uploaded), getString(R.string.before_you_can_submit_report_it_needs_to_be_uploaded));
                } else if (timesheetObj.getViolations() != null && timesheetObj.getViolations().size() > 0) {
                    showViolationErrorDialog();
                } else if (timesheetObj.getTotal() > 0) {
                    evaluateReport();
                } else {
                    Utils.showToastMsgShort(this,getString(R.string.no_entry));
                }
                break;

            case R.id.action_retract:
                // Retract needs the server, so nothing happens offline apart from a toast.
                if (NetworkUtils.isOnline(this)) {
                    retractTimesheetCall();
                } else {
                    Utils.showToastMsgShort(this, R.string.no_internet);
                }
                break;

            case R.id.action_history:
                historyClicked();
                break;

            case R.id.action_rename:

                editTimesheetClicked();

                break;

            case R.id.action_policy:
                companyPolicySelected();
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Opens SubmitActivity in company-policy mode for this timesheet's local id, with request code
     * 123.
     */
    private void companyPolicySelected() {

        Intent intent = new Intent(this, SubmitActivity.class);
        long localReportId = timesheetObj.getLocal_id();
        intent.putExtra(SubmitActivity.EXTRA_REPORT_ID, localReportId);
        intent.putExtra("COMPANY_POLICY", true);
        startActivityForResult(intent, 123);

    }

    /**
     * Shows a dialog with a text field filled with the current name. On OK the trimmed name is
     * checked with isNameValid, the push flag is taken from the repository, and the rename is
     * stored. An empty or invalid name only shows a toast and closes the dialog, leaving the name
     * unchanged.
     */
    private void editTimesheetClicked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.timesheet_title));
        builder.setMessage(getString(R.string.title_msg));
        builder.setCancelable(true);
        final EditText input = new EditText(this);
        Drawable d = getResources().getDrawable(R.drawable.transparent);
        input.setBackground(d);
        input.setText(timesheetObj.getName());
        input.setPadding(50, 0, 0, 0);
        input.setSelectAllOnFocus(true);
        input.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        builder.setView(input);

        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String timesheetName = input.getText().toString().trim();
                        if (timesheetName.equals("") || (!isNameValid(timesheetName))) {
                            Utils.showToastMsgShort(TimeSheetDetailActivity.this, "" + getString(R.string.only_letters_and_digits_allowed));
                            dialog.dismiss();
                        } else {
                            // The name is set on the in-memory object before the flag lookup, so
                            // the rename below writes the new name.
                            timesheetObj.setName(timesheetName);
                            int flag = 0;
                            try {
                                // If the lookup throws, flag stays 0.
                                flag = declareeRepo.getReportRepo().getTimesheetPullFlag(timesheetObj.getLocal_id(), timesheetObj.getHash());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only flags 0, 1 or 2 overwrite the object's push flag; any other
                            // value keeps the flag the object already had.
                            if (flag == 0 || flag == 1 || flag == 2) {
                                timesheetObj.setPush_flag(flag);
                            }
                            // Flags 1 and 2 store the rename with 2, and everything else stores it
                            // with 0; for example, a looked-up flag of 1 becomes the push flag and
                            // leads to renameTimesheet(obj, 2).
                            if (timesheetObj.getPush_flag() == 1 || timesheetObj.getPush_flag() == 2) {
                                declareeRepo.getReportRepo().renameTimesheet(timesheetObj, 2);
                            } else {
                                declareeRepo.getReportRepo().renameTimesheet(timesheetObj, 0);
                            }

                            try {
                                // The toolbar title is updated directly, because the activity
                                // title was set only once in onCreate.
                                getSupportActionBar().setTitle(timesheetName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }
                });

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    /**
     * Accepts one or more letters of any script, combining marks, digits, spaces and the listed
     * punctuation: . * ` straight and curly quotes _ - ( ) / \ @ & : [ ]. For example "Week 12
     * (May)" matches, and "a#b" fails because of the '#'.
     */
    private boolean isNameValid(String reportName) {
        String regex = "^[A-Za-z0-9\\p{L}\\p{M}. *`“\"”’'_\\-()/\\\\@&:\\[\\]]+$";

        return reportName.matches(regex);
    }

    /**
     * Lets a fragment change the activity title.
     */
    @Override
    public void setTitlecall(String title) {
        setTitle(title);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so fragment events are handled only while
        // the activity is visible; each registration has to be matched by one unregistration.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it performs fragment transactions. The event carries either
     * a framework fragment or an androidx one, and a null framework fragment selects the androidx
     * overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFragmentEvent(AddFragmentEvent event) {
        if (event.fragment == null) {
            addFragment(event.fragment2);
        } else {
            addFragment(event.fragment);
        }
    }

    /**
     * Confirmation from DeleteDialog.
     */
    @Override
    public void onYesClick() {
        deleteTimesheet();
    }

    /**
     * A timesheet with push flag 0 or no positive server id is deleted only locally: the report
     * row first, then its rows and entries by local id, after which the screen closes. Any other
     * timesheet needs the server, so offline this only shows a snackbar. Online it sends a delete
     * request with a progress dialog.
     */
    private void deleteTimesheet() {

        if (timesheetObj.getPush_flag() == 0 || timesheetObj.getId() == null || timesheetObj.getId() <= 0) {
            declareeRepo.getReportRepo().deleteTimeSheet(timesheetObj.getHash(), timesheetObj.getLocal_id());
            declareeRepo.getRowTableRepo().deleteRowAndEntryDataByTimeLocalId(timesheetObj.getLocal_id());
            Utils.showToastMsgShort(getApplicationContext(), getString(R.string.timesheet_deleted));
            finish();
        } else if (NetworkUtils.isOnline(this)) {
            DialogUtils.launchProgress(this, getString(R.string.Loading));
            Call<DeleteResponse> specificReportCall =
                    declareeApi.deleteSpecificReport(Preferences.getUserAuthorization
                                    (getApplicationContext()),
                            Preferences.getSelectedOrganization(getApplicationContext()),
                            timesheetObj.getId());

            specificReportCall.enqueue(new Callback<DeleteResponse>() {
                @Override
                public void onResponse(Call<DeleteResponse> call,
                                       Response<DeleteResponse> response) {

                    // 204 means the server deleted it. Local data is removed by local id and by
                    // server id, and expenses that point at this local report id are cleared
                    // before the screen closes.
                    if (response.code() == 204) {
                        declareeRepo.getReportRepo()
                                .deleteTimeSheet(timesheetObj.getHash(),
                                        timesheetObj.getLocal_id());
                        declareeRepo.getRowTableRepo()
                                .deleteRowAndEntryDataByTimeLocalId(timesheetObj.getLocal_id());

                        if (timesheetObj.getId() != null && timesheetObj.getId() > 0) {
                            declareeRepo.getRowTableRepo()
                                    .deleteRowAndEntryDataByTimeServerId(
                                            timesheetObj.getId());
                        }
                        declareeRepo.getExpenseRepo().clearLocalReportId(timesheetObj.getLocal_id());
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    } else if (response.code() == 404) {
                        declareeRepo.getReportRepo()
                                .deleteTimeSheet(timesheetObj.getHash(),
                                        timesheetObj.getLocal_id());
                        declareeRepo.getRowTableRepo()
                                .deleteRowAndEntryDataByTimeLocalId(timesheetObj.getLocal_id());

                        if (timesheetObj.getId() != null && timesheetObj.getId() > 0) {
                            declareeRepo.getRowTableRepo()
                                    .deleteRowAndEntryDataByTimeServerId(
                                            timesheetObj.getId());
                        }
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Utils.showToastMsgShort(getApplicationContext(), getString(R.string.timesheet_deleted));
                        finish();

                    } else {
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Utils.showToastMsgShort(getApplicationContext(), getString(R.string.Error_during_sync));
                    }
                }

                @Override
                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                    try {
                        DialogUtils.exitProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A network failure only closes the progress dialog and shows the proxy error
                    // helper's message.
                    Utils.showProxyError(getApplicationContext(), t.getCause(), t.getMessage(), null);
                }
            });

        } else {
            try {
                Snackbar.make(findViewById(R.id.cl_timesheetDetail), getString(R.string.delete_timesheet_error), Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Opens HistoryActivity with the server id and the "TIMESHEET" marker.
     */
    private void historyClicked() {
        Intent history = new Intent(getApplicationContext(), HistoryActivity.class);
        history.putExtra("report_id", timesheetObj.getId());
        history.putExtra("TIMESHEET", "TIMESHEET");
        startActivity(history);

    }

    /**
     * Shown when a submit is tried with a bill count of 0.
     */
    private void showSimpleMessageDialog() {
        SimpleMessageDialog
                .newInstance(getString(R.string.time_empty), getString(R.string.no_row))
                .show(getSupportFragmentManager(), "noExpense");
    }

    /**
     * Added with commitAllowingStateLoss so that it does not throw if state has already been
     * saved.
     */
    private void notUploadDialog(String title, String message) {
        MessageDialog notUploadedDialog = new MessageDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok))
                .build();
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(notUploadedDialog, "Not Upload");
        ft.commitAllowingStateLoss();
    }

    /**
     * Asks whether to submit despite policy violations; choosing yes goes straight to
     * SubmitActivity without the server evaluation.
     */
    private void showViolationErrorDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.Company_Policy));
        builder.setMessage(getString(R.string.Violations_warning_message));

        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmitClick();
                    }
                });

        builder.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Opens SubmitActivity for this timesheet's local id with the current action and the
     * "TIMESHEET" marker, then finishes at once, so the submit screen replaces this one in the
     * back stack.
     */
    private void onSubmitClick() {

        Intent intent = new Intent(this, SubmitActivity.class);
        long localReportId = timesheetObj.getLocal_id();
        intent.putExtra(SubmitActivity.EXTRA_REPORT_ID, localReportId);
        intent.putExtra(SubmitActivity.EXTRA_ACTION, action);
        intent.putExtra("TIMESHEET", "TIMESHEET");
        startActivityForResult(intent, 123);
        finish();
    }


    /**
     * Asks the server to evaluate the timesheet by its server id before submitting. On 200 with a
     * report in the body it replaces the stored violations for that report id, stores the approver
     * and copies the approver's details into the static Utils fields, then opens the submit
     * screen. Any other response only closes the progress dialog without a message.
     */
    private void evaluateReport() {
        try {
            DialogUtils.launchProgress(this, getString(R.string.Loading));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ResponseEvaluate> responseEvaluateCall =
                declareeApi.evaluateReport(Preferences.getUserAuthorization(this),
                        Preferences.getSelectedOrganization(this), timesheetObj.getId());

        responseEvaluateCall.enqueue(new Callback<ResponseEvaluate>() {
            @Override
            public void onResponse(Call<ResponseEvaluate> call,
                                   Response<ResponseEvaluate> response) {

                if (response.code() == 200) {

                    if (response.body() != null && response.body().getReports() != null) {
                        Report r = response.body().getReports();

                        // Old mappings are deleted first so that violations that no longer apply
                        // do not remain next to the newly inserted ones.
                        DeclareeRepo.getInstance().getViolationMappingRepo()
                                .deleteReportViolationMappingData(r.getId());

                        if (r.getViolations() != null && r.getViolations().size() > 0) {
                            for (int i = 0; i < r.getViolations().size(); i++) {
                                DeclareeRepo.getInstance().getViolationRepo().insertOrReplaceReportViolation(r.getViolations().get(i), r.getId());
                            }
                        }

                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // With no approver the static Utils approver fields keep their earlier
                        // values.
                        if (response.body().getReports().getApprover() != null) {
                            DeclareeRepo.getInstance().getUserRepo().insertOrReplaceUser(response.body().getReports().getApprover());
                            Utils.newApproverEmail = Utils.findUserName(response.body().getReports().getApprover());
                            Utils.newApproverID = response.body().getReports().getApprover().getId();
                            Utils.newApproverUserName = response.body().getReports().getApprover().getUsername();
                            Utils.newApproverFullName = response.body().getReports().getApprover().getFullName();
                        }
                        onSubmitClick();
                    } else {
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        DialogUtils.exitProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEvaluate> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t );
                Crashlytics.logException(t);
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The throwable is logged and reported to Crashlytics before the user sees the
                // proxy error.
                Utils.showProxyError(TimeSheetDetailActivity.this, t.getCause(), t.getMessage(), null);
            }
        });

    }

    /**
     * Asks the server to retract this timesheet by its server id, sending only the authorization.
     * On 204 the local copy is set to the open state, saved with insertOrUpdate(obj, 1, 101), a
     * toast confirms it and the screen closes. On 403 the user is told it cannot be retracted, and
     * any other status shows a network-failure toast.
     */
    private void retractTimesheetCall() {
        Call<ResponseBody> retractReportCall = declareeApi.callRetractTimesheet(
                Preferences.getUserAuthorization(this), timesheetObj.getId());

        retractReportCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 204) {
                    timesheetObj.setState(Constants.ReportStatusOpen);
                    declareeRepo.getReportRepo().insertOrUpdate(
                            timesheetObj, 1, Constants.FROM_REPORT);

                    Utils.showToastMsgShort(TimeSheetDetailActivity.this,
                            R.string.report_retracted);
                    invalidateOptionsMenu();
                    finish();
                } else if (response.code() == 403) {
                    Utils.showToastMsgShort(getApplicationContext(),
                            R.string.not_retract);
                } else {
                    Utils.showToastMsgShort(getApplicationContext(), R.string.net_failed);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.showProxyError(getApplicationContext(), t.getCause(), t.getMessage(), null);
                Crashlytics.logException(t);
            }
        });
    }

    /**
     * Every time the screen comes back to the foreground it applies the lock-screen check, starts
     * a home watcher and hides the keyboard, before the base onResume runs.
     */
    @Override
    protected void onResume() {
        Utils.openLockScreen(this);
        mHomeWatcher = Utils.homeWatcher(this, mHomeWatcher);
        KeyboardUtils.hideActivityKeyboard(this);
        super.onResume();
    }

    /**
     * Undoes onStart and onResume: EventBus registration and the home-watcher receiver. Errors
     * from unregistering the receiver are ignored.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        try {
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null)
                unregisterReceiver(mHomeWatcher.getReceiver());
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Resets the shared Utils.LOCK flag before the default back behaviour, which also covers
        // the toolbar's up button because it calls this method.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    /**
     * The timesheet sync callbacks do nothing on this screen.
     */
    @Override
    public void handleTimesheetSyncError(int errorCode, WebTimeSheetBean errorWebTimeSheetBean) {

    }

    @Override
    public void newTimeSheetsSyncCompleted() {

    }

    @Override
    public void updateTimeSheetsSyncCompleted() {

    }
}
