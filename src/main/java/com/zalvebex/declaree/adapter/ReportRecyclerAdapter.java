/*
 * Shows expense reports in a RecyclerView, with a fixed header row at position 0 and one row per
 * report after it, and decides for each row whether that report may take an expense carrying the
 * given tags. The constructor keeps the tags, builds a two-decimal number format and loads the
 * settings into a static field, which the static eligibility checks also read. When a row is
 * bound, the check that greys out its text is run again on click, so the click goes either to
 * reportSelect or to invalidReport on the hosting context. The add, remove and move helpers keep
 * the backing list and the adapter notifications in step by adding one to every list index to make
 * room for the header.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class ReportRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ReportRecyclerAdapter.class.getSimpleName();

    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Backing list of reports; list index i is shown at adapter position i + 1.
     */
    private ArrayList<Report> mReportArrayList;
    private ReportListInterface reportListInterface;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private User user;
    private DecimalFormat decimalFormat;
    /**
     * Static, so it is shared by every adapter instance and read by the static
     * canAddExpenseWithTagPerReport; it stays null until a constructor runs, or if Helper returns
     * no settings.
     */
    private static Settings mSettings;

    private Tags tag1;
    private Tags tag2;
    private Tags tag3;

    /**
     * The list must be an ArrayList and the context must implement ReportListInterface, otherwise
     * the casts below throw ClassCastException; the list reference is kept as given, so edits made
     * through this adapter change the caller's list too.
     */
    public ReportRecyclerAdapter(Context context, List<Report> reportArrayList, Tags tag1, Tags tag2, Tags tag3) {
        mContext = context;
        mReportArrayList = (ArrayList<Report>) reportArrayList;
        mInflater = LayoutInflater.from(context);
        reportListInterface = (ReportListInterface) mContext;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;

        // Forces exactly two fraction digits in the locale from Helper, so a value of 1234.5 shows
        // as 1,234.50 in an English locale.
        NumberFormat fmt = NumberFormat.getNumberInstance(Helper.getLocale(context));
        fmt.setMinimumFractionDigits(2);
        fmt.setMaximumFractionDigits(2);
        this.decimalFormat = (DecimalFormat) fmt;
        mSettings = Helper.getSettings(mContext);
    }

    /**
     * Returns true when a tag's manager already is the report's approver. Otherwise, a report that
     * has expenses or an approver accepts the expense only if it has no approver and neither tag
     * carries a manager. For example, with no approver, three expenses and tag1 managerId 7 the
     * result is false; with no approver and no expenses it is true whatever the tags.
     */
    public static boolean canAddExpenseWithTag(Tags tag1, Tags tag2, Report report) {
        if (isApproverBasedOnTags(tag1, tag2, report)) return true;
        if (DeclareeRepo.getInstance().getReportRepo().getExpenseCountByLocal(report.getLocal_id()) > 0
                || report.getApprover() != null) {
            if (report.getApprover() != null || expenseHasManagerBasedOnTags(tag1, tag2))
                return false;
        }
        return true;
    }

    /**
     * tag2 takes precedence: when tag2 and an approver are both present, tag1 is never consulted.
     * Without an approver the result is always false.
     */
    private static boolean isApproverBasedOnTags(Tags tag1, Tags tag2, Report report) {
        if (tag2 != null && report.getApprover() != null)
            return tag2.getManagerId().equals(report.getApprover().getId());
        if (tag1 != null && report.getApprover() != null)
            return tag1.getManagerId().equals(report.getApprover().getId());
        return false;
    }

    /**
     * The level comes from the static settings. Null settings or level 0 allow every report, and
     * any level other than 0 to 3 allows none. At level 1 a missing tag1 needs the report's
     * tag1_id to be 0; a given tag1 with id 12 matches only a report whose tag1_id is 12.
     */
    public static boolean canAddExpenseWithTagPerReport(Tags tag1, Tags tag2, Tags tag3, Report report) {
        if (mSettings == null)
            return true;
        if (mSettings.getTag_level_check_per_report() == 0)
            return true;
        else if (mSettings.getTag_level_check_per_report() == 1) {
            // Both sides are compared with longValue(), so Long objects are compared by value and
            // not by reference.
            return tag1 == null && report.getTag1_id() == 0 || tag1 != null && report.getTag1_id().longValue() == tag1.getId().longValue();
        } else if (mSettings.getTag_level_check_per_report() == 2) {
            // Because && binds tighter than ||, each && group is tested on its own, and the method
            // returns true if any one group holds.
            return tag1 == null && report.getTag1_id() == 0 || tag1 != null && tag1.getId().longValue() == report.getTag1_id().longValue()
                    && tag2 == null && report.getTag2_id() == 0 || tag1 != null && tag2 != null && report.getTag1_id().longValue() == tag1.getId().longValue() && report.getTag2_id().longValue() == tag2.getId().longValue();
        } else if (mSettings.getTag_level_check_per_report() == 3) {
            return tag1 == null && report.getTag1_id() == 0 || tag1 != null && tag1.getId().equals(report.getTag1_id())
                    && tag2 == null && report.getTag2_id() == 0 || tag1 != null && tag2 != null && report.getTag1_id().equals(tag1.getId()) && report.getTag2_id().equals(tag2.getId()) &&
                    tag3 == null && report.getTag3_id() == 0 || tag1 != null && tag2 != null && tag3 != null && report.getTag1_id().equals(tag1.getId()) && report.getTag2_id().equals(tag2.getId()) && report.getTag3_id().equals(tag3.getId());
        } else {
            return false;
        }
    }

    /**
     * A managerId of 0 counts as no manager; either tag having a non-zero managerId is enough.
     */
    private static boolean expenseHasManagerBasedOnTags(Tags tag1, Tags tag2) {
        return tag2 != null && tag2.getManagerId() != 0 || tag1 != null && tag1.getManagerId() != 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType can reach this method; any other value
        // throws.
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.item_list_report, parent, false);
            return new ReportViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = mInflater.inflate(R.layout.none_item, parent, false);
            return new HeaderViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position 0 is the header, so items are shifted by one
        if (holder instanceof ReportViewHolder) {
            ((ReportViewHolder) holder).bind(mReportArrayList.get(position - 1));
        }
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        }

    }


    @Override
    public int getItemCount() {
        // One extra slot is added for the header, so an empty list still shows a single row.
        return mReportArrayList.size() + 1;
    }


    @Override

    public int getItemViewType(int position) {

        if (isPositionHeader(position))

            return TYPE_HEADER;

        return TYPE_ITEM;

    }

    public void setModels(List<Report> list) {
        final List<Report> newModels = new ArrayList<>(list);
    }

    /**
     * The position is a list index; the notification adds one to it for the header.
     */
    public Report removeItem(int position) {
        final Report model = mReportArrayList.remove(position);
        notifyItemRemoved(position + 1);
        return model;
    }

    public void addItem(int position, Report model) {
        mReportArrayList.add(position, model);
        notifyItemInserted(position + 1);
    }

    /**
     * toPosition is an index into the list after the removal; both notified positions are shifted
     * past the header.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final Report model = mReportArrayList.remove(fromPosition);
        mReportArrayList.add(toPosition, model);
        notifyItemMoved(fromPosition + 1, toPosition + 1);
    }

    /**
     * Iterates from the end so that removing index i does not shift the indices still to be
     * visited; membership is decided by Report.equals.
     */
    private void applyAndAnimateRemovals(List<Report> newModels) {
        for (int i = mReportArrayList.size() - 1; i >= 0; i--) {
            final Report model = mReportArrayList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Each report missing from the backing list is inserted at the index it has in newModels, with
     * membership again decided by Report.equals.
     */
    private void applyAndAnimateAdditions(List<Report> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Report model = newModels.get(i);
            if (!mReportArrayList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Walks the target list from the end and moves each report whose current index differs from
     * its target index; reports not found in the backing list are skipped.
     */
    private void applyAndAnimateMovedItems(List<Report> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Report model = newModels.get(toPosition);
            final int fromPosition = mReportArrayList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Removals run first, so the additions and moves work on a list that holds only reports still
     * present in the new list.
     */
    public void animateTo(List<Report> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_date, tv_value, tv_state, tv_manager;
        ImageView img_notSync, img_reportType;
        RelativeLayout rl_mainHolder;

        public ReportViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_manager = (TextView) view.findViewById(R.id.tv_manager);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_value = (TextView) view.findViewById(R.id.tv_value);
            img_notSync = (ImageView) view.findViewById(R.id.img_notSynced);
            rl_mainHolder = (RelativeLayout) view.findViewById(R.id.rl_mainHolder);
            img_reportType = (ImageView) view.findViewById(R.id.img_reportType);
        }


        public void bind(final Report report) {
            // A null name and an empty name get different placeholder strings.
            if (report.getName() == null) {
                tv_name.setText(mContext.getResources().getString(R.string.smart_report));
            } else if (report.getName().equals(""))
                tv_name.setText(R.string.auto_name);
            else
                tv_name.setText(report.getName());
            // A null date leaves the text view unchanged, so a recycled row keeps whatever date it
            // showed before.
            if (report.getCreation_date() != null)
                tv_date.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
            // The approver's email is shown only for reports that are not open.
            if (report.getState() != Constants.ReportStatusOpen && report.getApprover() != null) {
                tv_manager.setVisibility(View.VISIBLE);
                tv_manager.setText(mContext.getResources().getString(R.string.Manager_)+" " + report.getApprover().getEmail());
            } else
                tv_manager.setVisibility(View.GONE);
            // A push flag of 0 shows the not-synced icon; any other value hides it.
            if (report.getPush_flag() == 0)
                img_notSync.setVisibility(View.VISIBLE);
            else
                img_notSync.setVisibility(View.GONE);
            // A null type or any type other than trip or timesheet gets the generic report icon.
            if (report.getType() != null) {
                switch (report.getType()) {
                    case "trip":
                        img_reportType.setImageResource(R.drawable.ic_trip_new);
                        break;
                    case "timesheet":
                        img_reportType.setImageResource(R.drawable.ic_timesheet_new);
                        break;
                    default:
                        img_reportType.setImageResource(R.drawable.ic_report_new);
                        break;
                }
            } else
                img_reportType.setImageResource(R.drawable.ic_report_new);
            // The symbol always comes from the euro currency, whatever the report holds, and goes
            // through Utils.getCurrencySymbol before the two-decimal value.
            Currency currency = Currency.getInstance("EUR");

            tv_value.setText(Utils.getCurrencySymbol(currency.getSymbol()) + decimalFormat.format(report.getValue()));

            // The one-tag-per-report setting is checked before one-manager-per-report; with
            // neither set, or with no settings, every row is enabled.
            if (mSettings != null && mSettings.isOne_tag_per_report()) {
                if (canAddExpenseWithTagPerReport(tag1, tag2, tag3, report))
                    enableView(tv_name, tv_date, tv_value);
                else
                    disableView(tv_name, tv_date, tv_value);
            } else if (mSettings != null && mSettings.isOne_manager_per_report()) {
                if (canAddExpenseWithTag(tag1, tag2, report))
                    enableView(tv_name, tv_date, tv_value);
                else
                    disableView(tv_name, tv_date, tv_value);
            } else
                enableView(tv_name, tv_date, tv_value);

            // Repeats the same branch order as the colouring above, so a greyed-out row reaches
            // invalidReport instead of reportSelect.
            rl_mainHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSettings != null && mSettings.isOne_tag_per_report()) {
                        if (canAddExpenseWithTagPerReport(tag1, tag2, tag3, report))
                            reportListInterface.reportSelect(report);
                        else
                            reportListInterface.invalidReport();
                    } else if (mSettings != null && mSettings.isOne_manager_per_report()) {
                        if (canAddExpenseWithTag(tag1, tag2, report))
                            reportListInterface.reportSelect(report);
                        else
                            reportListInterface.invalidReport();
                    } else {
                        reportListInterface.reportSelect(report);
                    }
                }
            });

            // A state outside 0 to 6 leaves tv_state untouched, so a recycled row keeps its
            // earlier label and background.
            switch (report.getState()) {
                /*
                 * Open = 0,
                 * Submitted = 1,
                 * Rejected = 2,
                 * Processing = 3,
                 * Closed = 4,
                 * Approved = 5,
                 * Checked = 6
                 * */
                case 0:
                    tv_state.setText(R.string.open);
                    // An open report that fails the per-report tag check keeps the open label but
                    // takes the closed background.
                    if (mSettings != null && mSettings.isOne_tag_per_report() && !canAddExpenseWithTagPerReport(tag1, tag2, tag3, report)) {
                        tv_state.setBackgroundResource(R.drawable.closed);
                    } else {
                        tv_state.setBackgroundResource(R.drawable.open);
                    }
                    break;
                case 1:
                    tv_state.setText(R.string.submitted);
                    tv_state.setBackgroundResource(R.drawable.submitted);
                    break;
                case 2:
                    tv_state.setText(R.string.rejected);
                    tv_state.setBackgroundResource(R.drawable.rejected);
                    break;
                case 3:
                    tv_state.setText(R.string.report_processing);
                    tv_state.setBackgroundResource(R.drawable.processed);
                    break;
                case 4:
                    tv_state.setText(R.string.closed);
                    tv_state.setBackgroundResource(R.drawable.closed);
                    break;
                case 5:
                    tv_state.setText(R.string.approved);
                    tv_state.setBackgroundResource(R.drawable.approved);
                    break;
                case 6:
                    tv_state.setText(R.string.Checked);
                    tv_state.setBackgroundResource(R.drawable.checked);
                    break;
            }

        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_none;

        public HeaderViewHolder(View view) {
            super(view);
            tv_none = (TextView) view.findViewById(R.id.tv_none);
        }

        /**
         * Tapping the header's text asks the host to close through close().
         */
        public void bind() {
            tv_none.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportListInterface.close();
                }
            });
        }
    }

    /**
     * Implemented by the context given to the constructor, which receives every row and header
     * click from this adapter.
     */
    public interface ReportListInterface {
        void reportSelect(Report report);

        void close();

        void invalidReport();

    }

    /**
     * Only text colours change; the row stays clickable, and its click handler decides the
     * outcome.
     */
    private void disableView(TextView tv_name, TextView tv_date, TextView tv_value) {
        tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_light));
        tv_date.setTextColor(mContext.getResources().getColor(R.color.gray_light));
        tv_value.setTextColor(mContext.getResources().getColor(R.color.gray_light));
    }

    /**
     * The date stays light grey in both states; only the name and value switch to black.
     */
    private void enableView(TextView tv_name, TextView tv_date, TextView tv_value) {
        tv_name.setTextColor(mContext.getResources().getColor(android.R.color.black));
        tv_date.setTextColor(mContext.getResources().getColor(R.color.gray_light));
        tv_value.setTextColor(mContext.getResources().getColor(android.R.color.black));
    }

    /**
     * Only position 0 is the header; every other position is a report row.
     */
    private boolean isPositionHeader(int position) {

        return position == 0;

    }

}
