/*
 * Binds one cell per timesheet row, showing the activity name, up to two tag labels and a nested
 * horizontal list of entries backed by HorizontaEntriesAdapter. Each nested list is handed to the
 * host through RecyclerViewCallbacks and reports its scrolls back, and horizontal swipes on a row
 * scroll its entries by 700 pixels. Edit and delete buttons are shown for open timesheets and
 * hidden for submitted, final-approved, processed and closed ones. Edit posts a CreateEditRow
 * fragment over EventBus, while delete asks for confirmation and then removes the row through the
 * server and the local store, or through the local store alone for rows without a server id. After
 * a delete, the adapter posts UpdateDataEvent and redraws.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.fragments.CreateEditRow;
import com.zalvebex.declaree.interfaces.RecyclerViewCallbacks;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.OnSwipeTouchListener;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerticalRowAdapter extends RecyclerView.Adapter<VerticalRowAdapter.ViewHolder> {

    private static final String TAG = VerticalRowAdapter.class.getSimpleName();
    /**
     * Used for inflating views, starting dialogs and looking up toast strings.
     */
    Context context;
    /**
     * The adapter never removes items from this list itself; deletions change the local store, and
     * the host is told through UpdateDataEvent.
     */
    private List<TimeSheetRow> rows;
    /**
     * Host hooks that collect each nested entries list and receive that list's scroll events.
     */
    private RecyclerViewCallbacks callbacks;
    /**
     * The parent timesheet: its state gates editing, and its local id and hash drive the
     * repository updates after a delete.
     */
    private Report timeSheet;
    /**
     * Assigned in showMaterialDialogMessage before the dialog callbacks that use it can run.
     */
    private DeclareeRepo declareeRepo;

    public VerticalRowAdapter(Context context, List<TimeSheetRow> rows, RecyclerViewCallbacks callbacks, Report timeSheet) {
        this.context = context;
        this.rows = rows;
        this.callbacks = callbacks;
        this.timeSheet = timeSheet;
    }

    @Override
    public VerticalRowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            // No parent is passed, so the layout params of the XML root are not taken from the
            // RecyclerView.
            v = inflater.inflate(R.layout.adapter_verticle_row, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new VerticalRowAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final VerticalRowAdapter.ViewHolder holder, int position) {

        final TimeSheetRow row = rows.get(position);

        Activity act = row.getActivity();
        if (act != null) {
            holder.activity_name.setText(act.getName());
        }
        // Each tag label is hidden when its tag is null, so a recycled cell does not keep a
        // previous row's tag.
        if (row.getTag1() != null) {
            holder.tag1_name.setText(row.getTag1().getName());
            holder.tag1_name.setVisibility(View.VISIBLE);
        } else {
            holder.tag1_name.setVisibility(View.GONE);
        }
        if (row.getTag2() != null) {
            holder.tag2_name.setText(row.getTag2().getName());
            holder.tag2_name.setVisibility(View.VISIBLE);
        } else {
            holder.tag2_name.setVisibility(View.GONE);
        }

        // For a row without entries, none of the swipe, scroll or nested adapter setup below runs
        // for this bind.
        if (row.getEntries() != null) {

            // Swiping over the row scrolls its entries horizontally
            holder.Rlrow_data.setOnTouchListener(new OnSwipeTouchListener(context) {
                public void onSwipeRight() {
                    holder.entries_list.smoothScrollBy(-700, 0);
                }

                @Override
                public void onSwipeLeft() {
                    holder.entries_list.smoothScrollBy(700, 0);
                }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch goes to the gesture detector, and its return value decides
                    // whether the row consumes the event.
                    return gestureDetector.onTouchEvent(event);
                }
            });


            // Each bind gives the nested list a new horizontal, non-reversed layout manager.
            final LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(context, LinearLayoutManager.HORIZONTAL, false);
            holder.entries_list.setLayoutManager(llmn);

            // setOnScrollListener replaces any earlier listener instead of adding one, so
            // rebinding a recycled holder does not stack listeners.
            holder.entries_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManagerNew) {

                        int lastVisibleItemPosition = ((LinearLayoutManagerNew) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Every scroll of a nested list is forwarded to the host together with the
                    // list that moved.
                    callbacks.scroll(recyclerView);
                }
            });

            final HorizontaEntriesAdapter adapter = new HorizontaEntriesAdapter(context, row, row.getEntries(), timeSheet);
            holder.entries_list.setAdapter(adapter);
            // The nested list is tagged with its row position and passed to the host again on each
            // bind.
            holder.entries_list.setTag(position);
            callbacks.addRecyclerView(holder.entries_list);
        }

        // These four states lock the timesheet: both buttons are hidden, and their listeners only
        // show a cannot-modify toast.
        if (timeSheet.getState() == Constants.ReportStatusSubmitted || timeSheet.getState() == Constants.ReportStatusFinalApproved || timeSheet.getState() == Constants.ReportStatusProcessed || timeSheet.getState() == Constants.ReportStatusClosed) {
            holder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.showToastMsgShort(context, context.getString(R.string.cant_mod_time));
                }
            });
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showToastMsgShort(context, context.getString(R.string.cant_mod_time));
                }
            });
            holder.btn_edit.setVisibility(View.GONE);
            holder.btn_delete.setVisibility(View.GONE);
        } else if (timeSheet.getState() == Constants.ReportStatusOpen) {
            holder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreateEditRow dialog = CreateEditRow.newInstance(2, timeSheet, row);
                    // The fragment is posted over EventBus instead of being shown here, so the
                    // EventBus subscriber decides how to add it.
                    EventBus.getDefault().post(new AddFragmentEvent(dialog));
                }
            });
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMaterialDialogMessage(context, row);
                }
            });
            holder.btn_edit.setVisibility(View.VISIBLE);
            holder.btn_delete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Confirms the deletion of one row. On the positive choice, a row with a server id above 0 is
     * deleted on the server first when the device is online, and only after a 200, 201 or 204
     * reply is it removed locally. A row with an id of 0 or less is removed from the local store
     * straight away. Cancel only dismisses the dialog.
     */
    public void showMaterialDialogMessage(Context mContext, final TimeSheetRow row) {
        // Must be set here, before the positive callback runs, because that callback reads the
        // field.
        declareeRepo = DeclareeRepo.getInstance();
        new MaterialStyledDialog.Builder(mContext)
                .setTitle(context.getString(R.string.delete))
                .setStyle(Style.HEADER_WITH_ICON)
                .setCancelable(true)
                .setIcon(mContext.getResources().getDrawable(R.mipmap.app_icon))
                .withDarkerOverlay(true)

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
//                        Delete this row
                        // DELETE calls
                        if (row.getId() > 0) {

                            // Offline, a server row is left untouched and only a toast is shown.
                            if (NetworkUtils.isOnline(mContext)) {

                                DialogUtils.launchProgress(mContext, mContext.getString(R.string.deleting));
                                // The request carries the stored user authorization and the row's
                                // server id.
                                Call<ResponseBody> call = CustomerHttpClientCall.getApi(mContext).deleteTimeSheetRow(Preferences.getUserAuthorization(mContext), row.getId());
                                call.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                                        switch (response.code()) {
                                            case 200:
                                            case 201:
                                            case 204:
                                                //Ok

                                                declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());

                                                // After the local delete, the timesheet total is
                                                // recomputed, then its status is set to 0 or 2
                                                // depending on the pull flag looked up by local id
                                                // and hash.
                                                declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                                                if (declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash()) == 0) {
                                                    declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 0);
                                                } else {
                                                    declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 2);
                                                }

                                                // An error while closing the progress dialog is only
                                                // logged, so the toast and refresh still run.
                                                try {
                                                    DialogUtils.exitProgress();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                Utils.showToastMsgShort(mContext, mContext.getString(R.string.row_deleted));
                                                EventBus.getDefault().post(new UpdateDataEvent());
                                                notifyDataSetChanged();
                                                break;
                                            default:

                                                // Any other reply code keeps the local row and shows
                                                // the numeric code in a toast.
                                                Utils.showToastMsgShort(mContext, "Error " + response.code());

                                                try {
                                                    DialogUtils.exitProgress();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // Listeners are told to refresh even when the server
                                                // refused the delete.
                                                EventBus.getDefault().post(new UpdateDataEvent());
                                                notifyDataSetChanged();
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        try {
                                            DialogUtils.exitProgress();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // A network failure leaves both server and local data
                                        // unchanged; the throwable's cause and message go to the
                                        // error display.
                                        Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                                    }
                                });


                            } else {
                                Utils.showToastMsgShort(mContext, R.string.net_failed);
                            }

                        } else {
                            // Local-only row: same delete and total update, but the status goes
                            // through updateTimeSheet with the whole report instead of
                            // updateReportStatus.
                            declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                            declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                            if (declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash()) == 0) {
                                declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 0);
                            } else {
                                declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 2);
                            }
                            EventBus.getDefault().post(new UpdateDataEvent());
                            notifyDataSetChanged();
                        }

                    }
                })
                .setPositiveText(R.string.delete)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeText(R.string.cancel)
                .setDescription(mContext.getString(R.string.del_acti) + "\n\n")
                .withIconAnimation(false)
                .show();

    }


    /**
     * Looks up every child view once; Rlrow_data is the area that receives swipe gestures.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView activity_name, tag1_name, tag2_name;
        ImageView btn_edit, btn_delete;
        RecyclerView entries_list;
        RelativeLayout Rlrow_data;

        public ViewHolder(View itemView) {
            super(itemView);
            activity_name = itemView.findViewById(R.id.activity_name);

            tag1_name = itemView.findViewById(R.id.tv_tag1);
            tag2_name = itemView.findViewById(R.id.tv_tag2);

            btn_edit = itemView.findViewById(R.id.btn_edit);
            entries_list = itemView.findViewById(R.id.entries_list);
            Rlrow_data = itemView.findViewById(R.id.row_data_rl);
            btn_delete = itemView.findViewById(R.id.btn_delete);
        }
    }


}
