/*
 * Fragment that creates or edits one TimeSheetRow of a report, letting the user pick an activity
 * and up to two tags through ObjectPicker and writing the row to the local repository. newInstance
 * packs the mode, report and row into arguments; onCreate reads them and seeds the tag and
 * activity fields, onCreateView binds the layout, and onActivityResult copies picked values back
 * into those fields and labels. The menu's save item checks the report's other rows for a matching
 * activity and tag combination before inserting or updating. Delete removes the row on the server
 * first when it has a positive id, then locally. Each successful change posts UpdateDataEvent and
 * goes back.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.databinding.FragmentCreateEditRowBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateEditRow extends Fragment {
    /**
     * Argument key for the row; "Mode" and "ARG_REPORT" are literal keys that must match between
     * newInstance and onCreate.
     */
    public static final String ARG_ROW = "row_transfer";
    private FragmentCreateEditRowBinding binding;
    /**
     * Compared against Constants.CREATE_MODE and EDIT_MODE to choose default tags, menu items and
     * whether save inserts or updates.
     */
    private int mode;
    private Context mContext;
    private TimeSheetRow row;
    /**
     * Reloaded from the repository at the start of every duplicate check, so it never holds a
     * stale list.
     */
    private List<TimeSheetRow> rows;
    /**
     * Current tag selections; setupTags and onActivityResult may reset them to null, and save
     * copies them into the row.
     */
    private Tags mTag1;
    private Tags mTag2;
    private Organization mOrganization;
    private Activity rowActivity;
    /**
     * Report that owns the row; save and delete dereference it for its local id, server id and
     * hash, so newInstance must be given a non-null report.
     */
    private Report timeSheet;
    private DeclareeRepo declareeRepo;
    private User user;

    public CreateEditRow() {
        // Required empty public constructor
    }
    /**
     * row may be null when creating; onCreate then substitutes an empty TimeSheetRow.
     */
    public static CreateEditRow newInstance(int mode, Report report, TimeSheetRow row) {
        CreateEditRow fragment = new CreateEditRow();
        Bundle args = new Bundle();
        args.putInt("Mode", mode);
        args.putSerializable(ARG_ROW, row);
        args.putSerializable("ARG_REPORT", report);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Stored here so the pickers, dialogs and network callbacks below can use the context
        // later.
        mContext = getContext();
        declareeRepo=DeclareeRepo.getInstance();
        user= Helper.getUser(mContext,false);
        mOrganization=Helper.getOrganization(mContext);

        if (getArguments() != null) {
            timeSheet = (Report) getArguments().getSerializable("ARG_REPORT");
            mode = getArguments().getInt("Mode");
            row = (TimeSheetRow) getArguments().getSerializable(ARG_ROW);
            // Copies the existing row's tags and activity into the fields so the labels show them
            // and an unchanged save keeps them.
            if(row!=null) {
                mTag1=row.getTag1();
                mTag2=row.getTag2();
                rowActivity=row.getActivity();
            }
        }
        // Guarantees a non-null row, since delete calls row.getId() and edit mode passes it to
        // UpdateNewRow.
        if(row==null){
            row=new TimeSheetRow();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_create_edit_row, container, false);
        View rootView = binding.getRoot();
        // Must run after inflation because it reads views from binding.
        setUpComponents();    //View binding elements and their event handlers.
        return rootView;
    }

    /**
     * Request code 1000 here must match the case 1000 branch in onActivityResult.
     */
    public void onActivityClick(){
        Intent intent = new Intent(mContext, ObjectPicker.class);
        intent.putExtra ("activity", 1000);
        startActivityForResult(intent, 1000);
    }
    public void onTag1Click(){
        Intent intent = new Intent(mContext, ObjectPicker.class);
        intent.putExtra ("type", Constants.TAG_TYPE_EXPENSE);
        intent.putExtra("tag1",Constants.TAG1_CODE);
        startActivityForResult(intent, Constants.TAG1_CODE);
    }
    /**
     * Also passes the current first-level tag under "tag" along with the second-level request
     * code.
     */
    public void onTag2Click(){
        Intent intent = new Intent(mContext, ObjectPicker.class);
        intent.putExtra ("type", Constants.TAG_TYPE_EXPENSE);
        intent.putExtra ("tag2", Constants.TAG2_CODE);
        intent.putExtra("tag",mTag1);
        startActivityForResult(intent, Constants.TAG2_CODE );
    }

    /**
     * resultCode is not checked; each branch only ignores a null data Intent, so the fields stay
     * unchanged when no result is returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.TAG1_CODE:
                if (data != null) {
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    // Picking a new first-level tag clears mTag2, so a second-level value never
                    // carries over from a previous first-level choice.
                    mTag2 = null;
                    setupTags(mTag1,mTag2);
                }
                break;
            case Constants.TAG2_CODE:
                if (data != null) {
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    setupTags(mTag1,mTag2);
                }
                break;
            case 1000:
                if(data != null) {
                    rowActivity = (Activity) data.getSerializableExtra("result");
                    setupActivty(rowActivity);
                }
        }

    }
    void setUpComponents(){
        binding.llTag1Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTag1Click();
            }
        });
        binding.llTag2Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTag2Click();
            }
        });
        binding.llActivityHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActivityClick();
            }
        });

        // In create mode, unless one tag per report is set, default tags come from local settings
        // for the selected organization and current user; edit mode shows the tags copied from the
        // row in onCreate.
        if(mode!=Constants.EDIT_MODE){
            if (!Helper.getSettings(mContext).isOne_tag_per_report()) {
                LocalSetting localSettings = DeclareeRepo.getInstance().getSettingLocalRepo()
                        .getLocalSettings(Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext));
                mTag1 = Utils.getDefaultTag1(localSettings, user, Preferences.getSelectedOrganization(mContext));
                mTag2 = Utils.getDefaultTag2(localSettings, user, Preferences.getSelectedOrganization(mContext));
                setupTags(mTag1,mTag2);
            } else{
                binding.llTag1Holder.setVisibility(View.GONE);
                binding.llTag2Holder.setVisibility(View.GONE);
            }
            setupActivty(rowActivity);
        }
        else {
            if (!Helper.getSettings(mContext).isOne_tag_per_report()) {
                setupTags(mTag1,mTag2);
            }else{
                binding.llTag1Holder.setVisibility(View.GONE);
                binding.llTag2Holder.setVisibility(View.GONE);
            }
            setupActivty(rowActivity);
        }
        Utils.setupBackgroundColor(binding.rlBackground);
    }
    /**
     * The None text shown for a null activity is what the create-mode save check compares against.
     */
    private void setupActivty(Activity activity) {
        if (activity!=null) {
            binding.tvActivity.setText(activity.getName());
        } else {
            binding.tvActivity.setText(getString(R.string.None));
        }
    }
    /**
     * Besides updating labels, this nulls mTag1 and mTag2 whenever their holders are hidden, so
     * hidden tags are never saved.
     */
    private void setupTags(Tags tag1, Tags tag2 ) {

        // Requires mOrganization to be non-null; if tags are disabled or the organization has zero
        // tags, both holders are hidden and both fields cleared.
        if(Helper.getSettings(getContext()).isTag_enabled() && mOrganization.getTags_count() >0) {
            binding.tvTag1Title.setText(Utils.getTagTitle(mOrganization, Constants.TAGLEVEL1));

            if (tag1 != null) {
                binding.tvTag1.setText(tag1.getName());
            } else{
                binding.tvTag1.setText(getString(R.string.None));
                mTag1 = null;
            }
            // The second level appears only when the first tag has children and the organization
            // has more than one tag level; for example a childless first tag hides it and clears
            // mTag2.
            if (tag1 != null && tag1.isHas_children() && mOrganization.getTag_levels().size() > 1) {
                binding.tvTag2Title.setText(Utils.getTagTitle(mOrganization,Constants.TAGLEVEL2));
                if (tag2 != null) {
                    binding.tvTag2.setText(tag2.getName());
                }
                else {
                    binding.tvTag2.setText(getString(R.string.None));
                    mTag2 = null;
                }
                binding.llTag2Holder.setVisibility(View.VISIBLE);
            }else{
                binding.llTag2Holder.setVisibility(View.GONE);
                mTag2=null;
            }
            binding.llTag1Holder.setVisibility(View.VISIBLE);
        }else{
            binding.llTag1Holder.setVisibility(View.GONE);
            binding.llTag2Holder.setVisibility(View.GONE);
            mTag1=null;
            mTag2=null;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears existing items so only this menu's save and delete entries remain; create mode
        // then hides delete.
        menu.clear();
        inflater.inflate(R.menu.menu_save_delete, menu);
        if(mode==Constants.CREATE_MODE){
            MenuItem item=menu.findItem(R.id.action_delete_new);
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_delete_new:
                // A positive id means the row must also be deleted on the server; otherwise it is
                // removed locally without any network call.
                if(row.getId()>0){
                    if(NetworkUtils.isOnline(mContext)){
                        DialogUtils.launchProgress(mContext,getString(R.string.deleting));
                        // When offline, only a toast is shown and the row stays.
                        CustomerHttpClientCall.getApi(mContext).deleteTimeSheetRow(Preferences.getUserAuthorization(mContext),row.getId()).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // Any of 200, 201 or 204 counts as success.
                                if(response.code() == 204 || response.code()==200  || response.code() == 201){
                                    //204 = No Content; hence data empty
                                    declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                                    declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                                    int verisonChangeFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash());
                                    if(verisonChangeFlag == 0)
                                        declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 0);
                                    else
                                        declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 2);
                                    // A failure to dismiss the progress dialog is only printed, so
                                    // the remaining steps still run.
                                    try{
                                        DialogUtils.exitProgress();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    Utils.showToastMsgShort(mContext,getString(R.string.row_deleted));
                                    getActivity().onBackPressed();
                                    EventBus.getDefault().post(new UpdateDataEvent());
                                }
                                else  {
                                    // A non-success code still deletes the row locally and updates
                                    // the report, but shows the code instead of the deleted
                                    // message.
                                    Utils.showToastMsgShort(mContext,"Error "+response.code());
                                    declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                                    declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                                    int verisonChangeFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash());
                                    if(verisonChangeFlag == 0)
                                        declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 0);
                                    else
                                        declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 2);
                                    try{
                                        DialogUtils.exitProgress();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    getActivity().onBackPressed();
                                    EventBus.getDefault().post(new UpdateDataEvent());
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                try{
                                    DialogUtils.exitProgress();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                Utils.showProxyError(mContext,t.getCause(),t.getMessage(),null);
                            }
                        });
                    }
                    else{
                        Utils.showToastMsgShort(mContext,R.string.net_failed);
                    }
                }
                else{
                    // Local-only row: this branch updates the report through updateTimeSheet with
                    // 0 or 2 chosen by the same pull flag.
                    declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                    declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                    int verisonChangeFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash());
                    if(verisonChangeFlag == 0)
                        declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 0);
                    else
                        declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 2);
                    getActivity().onBackPressed();
                    EventBus.getDefault().post(new UpdateDataEvent());
                }
                break;
            case R.id.action_save_new:
                // Create mode checks that the activity and first tag labels are not None before
                // inserting, unless one tag per report is set; edit mode saves without these
                // checks.
                if(mode == Constants.CREATE_MODE){
                    if(!Helper.getSettings(mContext).isOne_tag_per_report()) {
                        if (binding.tvActivity.getText().equals(getString(R.string.None))) {
                            Utils.showToastMsgShort(mContext,getString(R.string.select_activity));
                        }
                        else if (binding.tvTag1.getText().equals(getString(R.string.None)) || binding.tvTag1.getText() == "") {
                            Utils.showToastMsgShort(mContext,getString(R.string.selecttag1));

                        }else {
                            InsertNewRow();
                        }
                    }else{
                        InsertNewRow();
                    }
                }
                else{
                        UpdateNewRow(row);
                }
                break;

        }
        // The superclass result is returned even for the save and delete items handled above.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Compares against every other row of the report, skipping this row by local id; a match
     * requires the same activity id plus one of: one tag per report, the same first tag id with
     * mTag2 null or matching, or both first tags null. Example: an existing row with activity 5,
     * tags 3 and 7 blocks activity 5 with tag 3 and no second tag, but not with second tag 8.
     */
    private void UpdateNewRow(TimeSheetRow row) {
        boolean duplicatefound=false;
        rows=declareeRepo.getRowTableRepo().getRows(timeSheet.getLocal_id());
        if(rows!=null && rows.size()>0){
            for (TimeSheetRow auxRow:rows){
                if(!row.getLocalId().equals(auxRow.getLocalId())){
                    if(auxRow.getActivity()!=null && rowActivity!=null && auxRow.getActivity().getId().equals(rowActivity.getId())
                    ){
                        if(Helper.getSettings(mContext).isOne_tag_per_report()) {
                            duplicatefound = true;
                            break;
                        }
                        else if(mTag1!=null && mTag1.getId()!=null) {
                            if (auxRow.getTag1() != null && auxRow.getTag1().getId().equals(mTag1.getId())
                                    && (mTag2 == null || (auxRow.getTag2() != null && auxRow.getTag2().getId().equals(mTag2.getId())))

                            ) {
                                duplicatefound = true;
                                break;
                            }
                        }
                        else if(mTag1==null && auxRow.getTag1()==null){
                            duplicatefound = true;
                            break;
                        }
                    }
                }
            }
        }
        // Without a duplicate, the selected tags and activity are written to the row, including
        // nulls that clear earlier values.
        if(!duplicatefound) {
            if(mTag1!=null) {
                row.setTag1(mTag1);
            }else{
                row.setTag1(null);
            }
            if(mTag2!=null) {
                row.setTag2(mTag2);
            }else{
                row.setTag2(null);
            }
            if(rowActivity!=null)
                row.setActivity(rowActivity);
            else
                row.setActivity(null);
            // A row with sync status 0 is stored with status 0; otherwise the report's server and
            // local ids are attached and it is stored with status 2.
            if(row.getSyncStatus() ==0) {
                //insert row locally with sync statys 0
                declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRow(
                        row,
                        Preferences.getSelectedOrganization(mContext), 0);
            } else {
                row.setReportServerId(timeSheet.getId());
                row.setReportLocalId(timeSheet.getLocal_id());
                declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRow(
                        row,
                        Preferences.getSelectedOrganization(mContext), 2);
            }
            EventBus.getDefault().post(new UpdateDataEvent());
            getActivity().onBackPressed();
        }
        else
            Utils.showToastMsgShort(mContext,getString(R.string.already_row));
    }

    /**
     * Same duplicate rules as UpdateNewRow, minus the self-exclusion and the case where both first
     * tags are null.
     */
    private void InsertNewRow(){
        boolean duplicatefound=false;
        rows=declareeRepo.getRowTableRepo().getRows(timeSheet.getLocal_id());
        if(rows!=null && rows.size()>0){
            for (TimeSheetRow auxRow:rows){
                if(auxRow.getActivity()!=null && rowActivity!=null && auxRow.getActivity().getId().equals(rowActivity.getId())
                ){
                    if(Helper.getSettings(mContext).isOne_tag_per_report()) {
                        duplicatefound = true;
                        break;
                    }
                    else if(mTag1!=null && auxRow.getTag1()!=null && mTag1.getId()!=null){
                        if(auxRow.getTag1().getId().equals(mTag1.getId())
                                && (mTag2==null || (auxRow.getTag2()!=null && auxRow.getTag2().getId().equals(mTag2.getId()))) ){
                            duplicatefound = true;
                            break;
                        }
                    }
                }
            }
        }
        if(!duplicatefound) {
            // Builds a fresh row so nothing from the edited row carries over; tags are dropped
            // entirely when one tag per report is set.
            row=new TimeSheetRow();
            if(!Helper.getSettings(mContext).isOne_tag_per_report()) {
                row.setTag1(mTag1);
                row.setTag2(mTag2);
            }else{
                row.setTag1(null);
                row.setTag2(null);
            }
            row.setActivity(rowActivity);
            // Gives the new row a random identifier, prefixed with AND-.
            String hash = "AND-" + UUID.randomUUID().toString();
            row.setHash(hash);
            row.setReportLocalId(timeSheet.getLocal_id());
            // The server id is attached only when the report already has a positive id.
            if (timeSheet.getId() > 0) {
                row.setReportServerId(timeSheet.getId());
            }
            long result=DeclareeRepo.getInstance().getRowTableRepo()
                    .insertOrUpdateTimeSheetRow(
                            row,
                            Preferences.getSelectedOrganization(mContext), 0);
            // A result of -1 is treated as a failed insert: nothing is updated and the screen
            // stays open.
            if(result != -1) {
                // Raises the in-memory report's bill count by one and sets
                // MainActivity.reportServiceCallCount to 1 before refreshing and going back.
                timeSheet.setBillCount(timeSheet.getBillCount() + 1);
                MainActivity.reportServiceCallCount = 1;
                EventBus.getDefault().post(new UpdateDataEvent());
                getActivity().onBackPressed();
            }
        }
        else
            Utils.showToastMsgShort(mContext,getString(R.string.already_row));
    }

}
