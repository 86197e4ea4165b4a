/*
 * Binds a list of picker models to RecyclerView rows in one of two modes, fixed at construction.
 * In picker mode each row is a section header or a text/value entry with an optional info icon. In
 * trip mode each row shows the flight at the same index in a separate flight list: origin and
 * destination, times and UTC offsets. Taps go back to the host through ExplanationDialogInterface,
 * which the constructor's context must implement. animateTo changes the shown list into a new one
 * using removals, then additions, then moves, so RecyclerView can animate each step.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.Flight;
import com.zalvebex.declaree.pojo.ObjectPickerModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ObjectPickerAdapter extends RecyclerView.Adapter<ObjectPickerAdapter.ObjectPickerViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, not a copy. Edits made here through removeItem, addItem,
     * moveItem and animateTo change the caller's list as well.
     */
    private ArrayList<ObjectPickerModel> mModels;
    /**
     * Read only in trip mode, by the row position, so it needs at least as many entries as
     * mModels.
     */
    private ArrayList<Flight> mFlightsArrayList = new ArrayList<>();
    private Context mContext;
    private ExplanationDialogInterface explanationDialogInterface;
    /**
     * Chooses the rendering branch in bind for every row; no method changes it after construction.
     */
    private boolean mTrip = false;
    private int recentCount = 0;
    /**
     * When true, the whole object_view row takes the tap; otherwise only tvText does.
     */
    private boolean clickable = false;

    /**
     * Every constructor casts the context to ExplanationDialogInterface, so a context that does
     * not implement it fails with ClassCastException at construction.
     */
    public ObjectPickerAdapter(Context context, List<ObjectPickerModel> models) {
        mInflater = LayoutInflater.from(context);
        // The cast needs the given list to be an ArrayList; any other List implementation throws
        // ClassCastException here.
        mModels = (ArrayList<ObjectPickerModel>) models;
        explanationDialogInterface = (ExplanationDialogInterface) context;
    }

    public ObjectPickerAdapter(Context context, List<ObjectPickerModel> models, int recentCount) {
        mInflater = LayoutInflater.from(context);
        mModels = (ArrayList<ObjectPickerModel>) models;
        this.recentCount = recentCount;
        explanationDialogInterface = (ExplanationDialogInterface) context;
    }

    public ObjectPickerAdapter(Context context, List<ObjectPickerModel> models, boolean clickable) {
        this.clickable = clickable;
        mInflater = LayoutInflater.from(context);
        mModels = (ArrayList<ObjectPickerModel>) models;
        explanationDialogInterface = (ExplanationDialogInterface) context;
    }

    /**
     * Two contexts are taken. The first supplies the inflater and the callback interface;
     * contextTrip is only kept in mContext.
     */
    public ObjectPickerAdapter(Context context, List<ObjectPickerModel> models, boolean trip, ArrayList<Flight> flights, Context contextTrip) {
        mInflater = LayoutInflater.from(context);
        mModels = (ArrayList<ObjectPickerModel>) models;
        explanationDialogInterface = (ExplanationDialogInterface) context;
        mTrip = trip;
        mFlightsArrayList = flights;
        mContext = contextTrip;
    }

    @Override
    public ObjectPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                mInflater.inflate(R.layout.item, parent, false);
        return new ObjectPickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ObjectPickerViewHolder holder, final int position) {
        // Passes the adapter position into bind, which uses it to index both mModels and, in trip
        // mode, mFlightsArrayList.
        holder.bind(mModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    /**
     * Each mutator updates mModels first and then sends the matching notify call, so the count
     * RecyclerView sees matches getItemCount when it animates.
     */
    public ObjectPickerModel removeItem(int position) {
        final ObjectPickerModel model = mModels.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, ObjectPickerModel model) {
        mModels.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The item is removed before it is reinserted, so toPosition is an index into the
        // shortened list; this matches what notifyItemMoved expects.
        final ObjectPickerModel model = mModels.remove(fromPosition);
        mModels.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Walks from the end so that removing index i does not shift the indices still to be visited.
     * Membership uses ObjectPickerModel.equals through contains.
     */
    private void applyAndAnimateRemovals(List<ObjectPickerModel> newModels) {
        for (int i = mModels.size() - 1; i >= 0; i--) {
            final ObjectPickerModel model = mModels.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Inserts each missing model at its index in newModels. This runs after removals, so for a
     * list of A and C and a target of A, B and C, B goes in at index 1.
     */
    private void applyAndAnimateAdditions(List<ObjectPickerModel> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ObjectPickerModel model = newModels.get(i);
            if (!mModels.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * After removals and additions mModels holds the same models as newModels. Walking the targets
     * from last to first, each model found out of place is moved to its target index. Models not
     * found (index -1) are skipped.
     */
    private void applyAndAnimateMovedItems(List<ObjectPickerModel> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ObjectPickerModel model = newModels.get(toPosition);
            final int fromPosition = mModels.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * The order matters: removals must come first so that addition indices line up, and moves run
     * last on a list that already has the right members.
     */
    public void animateTo(List<ObjectPickerModel> newModels) {
        applyAndAnimateRemovals(newModels);
        applyAndAnimateAdditions(newModels);
        applyAndAnimateMovedItems(newModels);
    }

    public class ObjectPickerViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvText;
        private final TextView tvValue;
        private final TextView tvText_recent_new;
        private final ImageView img_info;
        public LinearLayout object_view;
        public TextView from;
        public TextView to;
        public TextView fromDate;
        public TextView toDate;
        public LinearLayout ll_tripLayout;


        public ObjectPickerViewHolder(View v) {
            super(v);
            tvText = (TextView) v.findViewById(R.id.tvText);
            img_info = (ImageView) v.findViewById(R.id.img_info);
            tvValue = (TextView) v.findViewById(R.id.tvValue);
            tvText_recent_new = (TextView) v.findViewById(R.id.tvText_recent_new);
            from = (TextView) v.findViewById(R.id.tvfrom);
            fromDate = (TextView) v.findViewById(R.id.tvfromdate);
            to = (TextView) v.findViewById(R.id.tvto);
            toDate = (TextView) v.findViewById(R.id.tvtodate);
            ll_tripLayout = (LinearLayout) v.findViewById(R.id.ll_tripLayout);
            object_view = (LinearLayout) v.findViewById(R.id.object_view);
        }

        /**
         * Holder views are reused, so every branch sets visibility and text again rather than
         * relying on earlier state.
         */
        public void bind(ObjectPickerModel model, final int position) {

            if (!mTrip) {

                // Both trip and object layouts start hidden; only the plain-entry case below shows
                // object_view again.
                ll_tripLayout.setVisibility(View.GONE);
                object_view.setVisibility(View.GONE);

                // Four view types make the row a section header: the header text is shown and
                // object_view stays hidden. Any other type is a normal entry.
                if (model.getViewType().equals("RECENT_COUNTRY")) {
                    tvText_recent_new.setVisibility(View.VISIBLE);
                    tvText_recent_new.setText(R.string.recently_selected);
                } else if (model.getViewType().equals("ALL_COUNTRY")) {
                    tvText_recent_new.setVisibility(View.VISIBLE);
                    tvText_recent_new.setText(R.string.all_countries);
                } else if (model.getViewType().equals("RECENT_TAG")) {
                    tvText_recent_new.setVisibility(View.VISIBLE);
                    tvText_recent_new.setText(R.string.recently_selected);
                } else if (model.getViewType().equals("OTHER_TAG")) {
                    tvText_recent_new.setVisibility(View.VISIBLE);
                    tvText_recent_new.setText(R.string.others);
                } else {
                    tvText_recent_new.setVisibility(View.GONE);
                    object_view.setVisibility(View.VISIBLE);
                }

                tvText.setText(model.getText());
                // The info icon appears only for a non-null, non-empty explanation, and its click
                // passes that explanation to showDetails.
                if (model.getExplanation() != null && !model.getExplanation().equals("")) {
                    img_info.setVisibility(View.VISIBLE);
                    img_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            explanationDialogInterface.showDetails(model.getExplanation());
                        }
                    });
                } else {
                    img_info.setVisibility(View.GONE);
                }
                if (model.getValue() != null && !model.getValue().equals("")) {
                    tvValue.setVisibility(View.VISIBLE);
                    tvValue.setText(model.getValue());
                } else {
                    tvValue.setText("");
                }

                // Exceptions from the host's selectItem are caught and printed, so a failing
                // selection does not propagate out of the click.
                if (clickable) {
                    tvText.setClickable(false);
                    tvValue.setClickable(false);
                    object_view.setClickable(true);
                    object_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                explanationDialogInterface.selectItem(model, position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else {
                    tvText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                explanationDialogInterface.selectItem(model, position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {

                // Trip rows hide the picker layout and read the Flight at this position; the model
                // is still passed to selectItem on tap.
                object_view.setVisibility(View.GONE);
                ll_tripLayout.setVisibility(View.VISIBLE);
                // The destination label uses the city when present and otherwise falls back to the
                // country.
                if (mFlightsArrayList.get(position) != null && mFlightsArrayList.get(position).getDestination().getCity() != null) {

                    to.setText(mFlightsArrayList.get(position).getDestination().getCity());
                } else {
                    to.setText(mFlightsArrayList.get(position).getDestination().getCountry());
                }
                try {
                    mFlightsArrayList.get(position).getArrival().replace("00:00:00", "").trim();
                } catch (Exception e) {
                }
                try {

                    // current UTC offset of the destination time zone, shown as e.g. "+02:00"
                    TimeZone timeZoneToDestination = TimeZone.getTimeZone(mFlightsArrayList.get(position).getDestination().getTimezone());
                    Calendar cal = GregorianCalendar.getInstance(timeZoneToDestination);
                    long timeInMillis = cal.getTimeInMillis();
                    int offsetInMillis = timeZoneToDestination.getOffset(timeInMillis);
                    // Example: an offset of 19800000 ms gives 19800000/3600000 = 5 and
                    // (19800000/60000)%60 = 30, so "05:30", then "+05:30". For -12600000 ms, Java
                    // truncates toward zero, giving -3 and -30; abs gives "03:30" and the sign
                    // step gives "-03:30".
                    String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
                    offset = (offsetInMillis >= 0 ? "+" : "-") + offset;
                    // Any exception in this block falls back to the formatted arrival without an
                    // offset.
                    toDate.setText(formatISOtoDateTime(mFlightsArrayList.get(position).getLocalizedArrival()) + " (" + offset + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                    toDate.setText(formatISOtoDateTime(mFlightsArrayList.get(position).getLocalizedArrival()));
                }


                // The origin label follows the same rule: city if non-null, else country.
                if (mFlightsArrayList.get(position).getOrigin().getCity() != null) {
                    from.setText(mFlightsArrayList.get(position).getOrigin().getCity());
                } else {
                    from.setText(mFlightsArrayList.get(position).getOrigin().getCountry());
                }

                try {
                    mFlightsArrayList.get(position).getDeparture().replace("00:00:00", "").trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    TimeZone originTimeZone = TimeZone.getTimeZone(mFlightsArrayList.get(position).getOrigin().getTimezone());
                    Calendar cal = GregorianCalendar.getInstance(originTimeZone);
                    long timeInMillis = cal.getTimeInMillis();
                    int offsetInMillis = originTimeZone.getOffset(timeInMillis);
                    String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
                    // Written as a < 0 test, but it has the same effect as the destination branch:
                    // a zero offset shows as "+00:00".
                    offset = (offsetInMillis < 0 ? "-" : "+") + offset;

                    fromDate.setText(formatISOtoDateTime(mFlightsArrayList.get(position).getLocalizedDeparture()) + " (" + offset + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                    fromDate.setText(formatISOtoDateTime(mFlightsArrayList.get(position).getLocalizedDeparture()));
                }

                // Unlike the picker-mode listeners, this one does not catch exceptions thrown by
                // selectItem.
                ll_tripLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        explanationDialogInterface.selectItem(model, position);
                    }
                });

            }

        }
    }

    /**
     * Tries the ISO-like pattern first and the dash-separated pattern second. Whichever parses is
     * then formatted as day/month and 24-hour time without the year. If neither parses, the input
     * string is returned unchanged.
     */
    private String formatISOtoDateTime(String date) {
        Date rDate = null;
        SimpleDateFormat fromUser1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            rDate = fromUser1.parse(date);

        } catch (ParseException e) {

            SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyy HH:mm", Locale.ENGLISH);
            try {
                rDate = fromUser.parse(date);
            } catch (ParseException ex) {
                ex.printStackTrace();
                return date;
            }

        }
        // Created locally like the parsers, so no formatter instance is shared between calls.
        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH);

        return formatDate.format(rDate);
    }

    /**
     * Implemented by the context given to the constructor: showDetails gets an entry's explanation
     * text, and selectItem gets the tapped model and its row position.
     */
    public interface ExplanationDialogInterface {
        void showDetails(String message);

        void selectItem(ObjectPickerModel model, int position);
    }
}
