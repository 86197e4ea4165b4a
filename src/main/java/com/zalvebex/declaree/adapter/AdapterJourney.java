/*
 * Renders an ordered list of Journey legs as a vertical timeline in a RecyclerView, one
 * item_journey row per leg. Each row shows the origin and destination names, departure and arrival
 * times with their UTC offsets, a sync marker and connector dots, and it colours the origin when
 * it does not match the previous leg's destination. Rows after the first also show the gap since
 * the previous arrival, as a stopover or a stay. The static flag TripViewAct.stayVisible decides
 * whether those gaps are visible, and the last row flips it and reports the change through
 * StayToggle. Tapping a row opens JourneyViewAct with the journey IDs and the report that
 * TripViewAct currently holds.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 *  Bind Journey Details
 */

public class AdapterJourney extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the debug logs that print each time zone's raw offset during binding.
     */
    private static final String TAG = "AdapterJourney";

    /**
     * The only view type; getItemViewType returns it for every position and onCreateViewHolder
     * never checks it.
     */
    private static final int TYPE_ITEM = 2;
    /**
     * Kept as passed in; rows read their neighbour at position - 1, so the list order is the
     * timeline order.
     */
    private ArrayList<Journey> journeys;
    private Context mContext;
    /**
     * Host callback, invoked after the last row's toggle has flipped TripViewAct.stayVisible.
     */
    private StayToggle stayToggle;

    public AdapterJourney(ArrayList<Journey> journeys, Context mContext, StayToggle stayToggle) {
        this.journeys = journeys;
        this.mContext = mContext;
        this.stayToggle = stayToggle;
    }

    /**
     * convert perticular TimeZone to UTC time
     */
    private Date changeToNillZone(String date, String zoneName) {
        // Reads a wall-clock string as local time in zoneName and returns the absolute instant. It
        // tries "dd-MMM-yyyy HH:mm" first, then "yyyy-MM-dd'T'HH:mm:ss"; for example
        // "2020-03-01T10:00:00" in Europe/Paris gives 09:00 UTC. If both patterns fail it returns
        // null.
        Date d = null;
        // Month abbreviations for the first pattern follow this locale, whereas the other parsers
        // in this class use English.
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        // TimeZone.getTimeZone returns GMT for an id it does not recognise.
        TimeZone tz = TimeZone.getTimeZone(zoneName);

        SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy HH:mm",locale);
        fmt.setTimeZone(tz);

        try {
            d = fmt.parse(date);

        } catch (ParseException e) {
            SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",locale);
            fm.setTimeZone(tz);
            try {
                d = fm.parse(date);
            } catch (ParseException el) {
                // Only reached when both patterns fail; d stays null and getTimeDuration then uses
                // a gap of zero.
                Utils.showToastMsgShort(Utils.context,R.string.parsing_error);
                el.printStackTrace();
                e.printStackTrace();
            }
        }
        return d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever viewType is.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_journey, parent, false);
        return new TripViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding fills the place names, the two time lines and the sync marker, then sets the
        // timeline decorations by position: first row, last row or middle row.
        String stJourneyFrom, stJourneyTo, stToDate, stFromDate;
        final TripViewHolder tripholder = (TripViewHolder) holder;
        final Journey mJourney = journeys.get(position);
        Destination destination = mJourney.getDestination();
        // A leg without a destination or origin shows an empty name instead of failing.
        stJourneyTo = destination != null ? Utils.getCityOrCountry(mJourney.getDestination()) : "";

        stJourneyFrom = mJourney.getOrigin() != null ? Utils.getCityOrCountry(mJourney.getOrigin()) : "";

        tripholder.to.setText(stJourneyTo);

        String stArrivalDate;

        try {
            stArrivalDate = mJourney.getArrival().replace("00:00:00", "");
            stArrivalDate = stArrivalDate.trim();
        } catch (Exception e) {
            stArrivalDate = "";
        }
        // The marker is hidden only when syncStatus is exactly 1; any other value shows it.
        if(mJourney.getSyncStatus()==1){
            tripholder.img_notSyncedADJ.setVisibility(View.GONE);
        }else {
            tripholder.img_notSyncedADJ.setVisibility(View.VISIBLE);
        }

        // Continuity check. The origin turns colorPrimary only when the previous destination and
        // this origin both have Google IDs and those IDs differ. A missing ID, or the first row,
        // keeps it black.
        if (position > 0) {
            Destination previousJourneyDestination = journeys.get(position - 1).getDestination();
            Origin currentJourneyOrigin = mJourney.getOrigin();

            if (previousJourneyDestination == null || previousJourneyDestination.getGoogleId() == null || currentJourneyOrigin == null || currentJourneyOrigin.getGoogleId() == null) {
                tripholder.from.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (!previousJourneyDestination.getGoogleId().equals(currentJourneyOrigin.getGoogleId())) {
                tripholder.from.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                tripholder.from.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } else {
            tripholder.from.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // Declared outside both time blocks, so a fallback prints whatever offset was last
        // computed, or "null" if none was.
        String offset = null;
        try {
            TimeZone tz = TimeZone.getTimeZone(mJourney.getDestination().getTimezone());
            Log.d(TAG, "onBindViewHolder:offset " + tz.getRawOffset());
            GregorianCalendar.getInstance(tz);
            // The offset is taken at the arrival instant, so daylight saving at that date is
            // included.
            int offsetInMillis = tz.getOffset(formatISOtoMilliseconds(mJourney.getArrival()));
            // Math.abs is needed because Java's % keeps the sign. For -12600000 ms, /3600000 gives
            // -3 and (/60000)%60 gives -30, so the text is "03:30" and the sign is added on the
            // next line as "-03:30". For 19800000 ms it gives "+05:30".
            String hrs = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
            offset = offsetInMillis >= 0 ? "+" + hrs : "-" + hrs;
            // The localized arrival is preferred when present. The result looks like "04/07 18:30
            // (+02:00)".
            if(mJourney.getLocalizedArrival() != null) {
                stToDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedArrival()), offset);
            } else {
                stToDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getArrival()), offset);
            }
            tripholder.toDate.setText(stToDate);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                stToDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedArrival()), offset);
                tripholder.toDate.setText(stToDate);
            } catch (Exception el) {
                stToDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getArrival()), offset);
                tripholder.toDate.setText(stToDate);
                el.printStackTrace();
            }
        }
        tripholder.from.setText(stJourneyFrom);

        String stDepartureDate;

        try {
            stDepartureDate = mJourney.getDeparture().replace("00:00:00", "");
            stDepartureDate = stDepartureDate.trim();
        } catch (Exception e) {
            stDepartureDate = "";
            e.printStackTrace();
        }

        // Mirrors the arrival block, using the origin zone and the departure time. If it fails
        // before offset is reassigned, the departure line shows the arrival's offset.
        try {
            TimeZone tz = TimeZone.getTimeZone(mJourney.getOrigin().getTimezone());
            Log.d(TAG, "onBindViewHolder:offset " + tz.getRawOffset());
            GregorianCalendar.getInstance(tz);
            int offsetInMillis = tz.getOffset(formatISOtoMilliseconds(mJourney.getDeparture()));

            String hrs = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
            offset = offsetInMillis >= 0 ? "+" + hrs : "-" + hrs;
            if(mJourney.getLocalizedDeparture() != null) {
                stFromDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedDeparture()), offset);
            } else {
                stFromDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getDeparture()), offset);
            }
            tripholder.fromDate.setText(stFromDate);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                stFromDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedDeparture()), offset);
                tripholder.fromDate.setText(stFromDate);
            } catch (Exception el) {
                stFromDate = String.format("%s (%s)", formatISOtoDateTime(mJourney.getDeparture()), offset);
                tripholder.fromDate.setText(stFromDate);
                el.printStackTrace();
            }

        }

        // The listener captures this row's journey, while the report is read from TripViewAct at
        // click time, not at bind time.
        tripholder.ll_tripLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Breadcrumb for crash reports; a logging failure must not stop the navigation
                    // below.
                    Crashlytics.log("JOURNEY_ITEM_CLICK->" + mJourney.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // JourneyViewAct receives both server and local IDs for the journey and the
                // report, plus the report state, and opens in view mode.
                Intent in = new Intent(mContext, JourneyViewAct.class);
                in.putExtra("journeyId", mJourney.getId());
                in.putExtra("journeyLocalId", mJourney.getLocalId());
                Report report = TripViewAct.getReport();
                in.putExtra("reportState", report.getState());
                in.putExtra("report_id", report.getId());
                in.putExtra("localReportId",report.getLocal_id());
                in.putExtra("mode", Constants.VIEW_JOURNEY);
                mContext.startActivity(in);
            }
        });

        //  Load Appropriate Icon for particular mode of transport

        if (Build.VERSION.SDK_INT >= 21) {
            // Context.getDrawable(int) needs API 21; older devices set the resource ID directly.
            tripholder.journeyIcon.setImageDrawable(mContext.getDrawable(Utils.getIconDrawable(mJourney)));
        } else {
            tripholder.journeyIcon.setImageResource(Utils.getIconDrawable(mJourney));
        }

        // The first row has no top dot and no gap line, and shows a bottom dot only when more legs
        // follow.
        if (position == 0) {

            tripholder.ll_duration.setVisibility(View.GONE);
            tripholder.dot_top.setVisibility(View.INVISIBLE);
            if (journeys.size() == 1) {
                tripholder.dot_bottom.setVisibility(View.INVISIBLE);
            } else {
                tripholder.dot_bottom.setVisibility(View.VISIBLE);
            }
            tripholder.image_center.setVisibility(View.VISIBLE);
            tripholder.ll_stay.setVisibility(View.GONE);
            tripholder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_incircle));
        } else if (position == journeys.size() - 1) {

            // position - 1 is valid here because position 0 is handled above. The gap is computed
            // only when the previous destination has a time zone; otherwise the text is cleared.
            if (journeys != null && journeys.get(position - 1)!=null && journeys.get(position - 1).getDestination() != null && journeys.get(position - 1).getDestination().getTimezone() != null) {

                String time_duration = getTimeDuration(journeys.get(position), journeys.get(position - 1));
                tripholder.tv_duration.setText(time_duration);
            } else {
                tripholder.tv_duration.setText("");
            }

            // Gap visibility follows the shared static flag, so every row agrees after a rebind.
            if (TripViewAct.stayVisible) {
                tripholder.ll_duration.setVisibility(View.VISIBLE);
            } else {
                tripholder.ll_duration.setVisibility(View.GONE);
            }

            tripholder.dot_top.setVisibility(View.VISIBLE);
            tripholder.dot_bottom.setVisibility(View.INVISIBLE);
            tripholder.image_center.setVisibility(View.VISIBLE);
            // The toggle appears only on the last row, and only when there is more than one leg.
            if (journeys.size() > 1)
                tripholder.ll_stay.setVisibility(View.VISIBLE);
            else
                tripholder.ll_stay.setVisibility(View.GONE);
            if (TripViewAct.stayVisible) {
                tripholder.iv_stay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_minus_circle));
                tripholder.tv_stay.setText(R.string.hide_stays);
            } else {
                tripholder.iv_stay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_add_circle));
                tripholder.tv_stay.setText(mContext.getString(R.string.show_stays));
            }
            tripholder.ll_stay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the callback, so code run from stayToggle sees
                    // the new value.
                    TripViewAct.stayVisible = !TripViewAct.stayVisible;
                    stayToggle.toggleStay();
                }
            });
            // Transit legs get the clock icon at the timeline node instead of the plain circle.
            if (mJourney.isTransit())
                tripholder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_time));
            else
                tripholder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_incircle));
        }
        else {
            // Middle rows compute the gap without the time-zone guard; getTimeDuration catches its
            // own parse failures and then uses zero.
            String time_duration = getTimeDuration(journeys.get(position), journeys.get(position - 1));
            tripholder.tv_duration.setText(time_duration);
            if (TripViewAct.stayVisible)
                tripholder.ll_duration.setVisibility(View.VISIBLE);
            else
                tripholder.ll_duration.setVisibility(View.GONE);
            tripholder.dot_top.setVisibility(View.VISIBLE);
            tripholder.dot_bottom.setVisibility(View.VISIBLE);
            tripholder.image_center.setVisibility(View.VISIBLE);
            tripholder.ll_stay.setVisibility(View.GONE);
            if (mJourney.isTransit())
                tripholder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_time));
            else
                tripholder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_incircle));

        }

    }

    private String getTimeDuration(Journey mJourney, Journey mJourney1) {
        // The gap is this leg's departure, read in its origin zone, minus the previous leg's
        // arrival, read in its destination zone, both as absolute instants. If either cannot be
        // read, the gap is 0.
        Date dest_departure=null,dest_arrival=null;
        try {
            dest_arrival=changeToNillZone(mJourney1.getArrival(),mJourney1.getDestination().getTimezone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dest_departure=changeToNillZone(mJourney.getDeparture(),mJourney.getOrigin().getTimezone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long diff;
        if (dest_departure != null && dest_arrival != null) {
            diff = dest_departure.getTime() - dest_arrival.getTime();
        } else {
            diff = 0;
        }

        // These products fit in int; the largest is 86,400,000.
        final long oneDay = 1000 * 60 * 60 * 24;
        final long oneHour = 1000 * 60 * 60;
        final long oneMinute = 1000 * 60;

        // Example: a gap of 93,780,000 ms gives days 1, a remainder of 7,380,000, so hours 2, then
        // a remainder of 180,000, so minutes 3. The result is "1d2h3m".
        long days = (diff / oneDay);
        long hours = ((diff % oneDay) / oneHour);
        long minutes = (((diff % oneDay) % oneHour) / oneMinute);

        String stayDays = "";
        // Days appear only when positive, while hours and minutes always do, so 45 minutes reads
        // "0h45m". A negative gap gives negative hours and minutes.
        if (days > 0) {
            stayDays = days + "d";
        }
        String stayHours = stayDays + hours + "h";
        String stayMins = stayHours + minutes + "m";
        // Gaps shorter than a full day are labelled a stopover, and longer ones a stay. The label
        // is followed by the previous leg's destination city or country.
        if (days <= 0) {
            return String.format("%s %s  %s", mContext.getString(R.string.stopover), Utils.getCityOrCountry(mJourney1.getDestination()), stayMins);
        } else {
            return String.format("%s %s  %s", mContext.getString(R.string.stay), Utils.getCityOrCountry(mJourney1.getDestination()), stayMins);
        }
    }

    private long formatISOtoMilliseconds(String ISODate) {
        // Parses in the device's default zone, first as ISO and then as "dd-MMM-yyyy HH:mm" in
        // English. If both fail, d is null and getTime throws; the try blocks in onBindViewHolder
        // catch that.
        SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date d = null;
        try {
            d = isoDateTimeFormat.parse(ISODate);
        } catch (ParseException e) {
            SimpleDateFormat fmt1 = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
            try {
                d = fmt1.parse(ISODate);
            } catch (ParseException el) {
                el.printStackTrace();
            }
        }
        return d.getTime();
    }

    private String formatISOtoDateTime(String ISOdateTime) {
        // Same two input patterns. Parsing and formatting both use the default zone, so the
        // wall-clock value is kept: "2021-07-04T18:30:00" becomes "04/07 18:30". Text that will
        // not parse is returned as it was given.
        SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date d = null;
        try {
            d = isoDateTimeFormat.parse(ISOdateTime);
        } catch (ParseException e) {
            SimpleDateFormat fmt1 = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
            try {
                d = fmt1.parse(ISOdateTime);
            } catch (ParseException el) {
                el.printStackTrace();
            }
        }
        if (d == null) {
            return ISOdateTime;
        }
        SimpleDateFormat fout = new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH);
        ISOdateTime = fout.format(d);
        return ISOdateTime;
    }

    /**
     * Public entry point for hosts to force a full rebind, for example after the stay flag
     * changes.
     */
    public void myNotifyDatasetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this only when stable IDs are turned on.
        return journeys.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return journeys != null ? journeys.size() : 0;
    }

    // Provide a reference to the views for each data item
    public class TripViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder in the constructor, so binding does no findViewById
         * calls.
         */
        public LinearLayout ll_tripLayout;
        public ImageView journeyIcon, img_notSyncedADJ, dot_top, image_center, dot_bottom, iv_duration;
        LinearLayout ll_duration;
        private TextView from;
        private TextView to;
        private TextView fromDate;
        private TextView toDate;
        TextView tv_duration;
        LinearLayout ll_stay;
        public ImageView iv_stay;
        TextView tv_stay;

        /**
         * Private, so only this adapter creates holders, in onCreateViewHolder.
         */
        private TripViewHolder(View v) {
            super(v);
            from = (TextView) v.findViewById(R.id.tvfrom);
            fromDate = (TextView) v.findViewById(R.id.tvfromdate);
            to = (TextView) v.findViewById(R.id.tvto);
            toDate = (TextView) v.findViewById(R.id.tvtodate);
            ll_tripLayout = (LinearLayout) v.findViewById(R.id.ll_tripLayout);
            journeyIcon = (ImageView) v.findViewById(R.id.journeyIcon);
            img_notSyncedADJ = (ImageView) v.findViewById(R.id.img_notSyncedADJ);
            dot_top = (ImageView) v.findViewById(R.id.dot_top);
            image_center = (ImageView) v.findViewById(R.id.image_center);
            dot_bottom = (ImageView) v.findViewById(R.id.dot_bottom);
            iv_duration = (ImageView) v.findViewById(R.id.iv_duration);
            ll_duration = (LinearLayout) v.findViewById(R.id.ll_duration);
            tv_duration = (TextView) v.findViewById(R.id.tv_duration);
            ll_stay = (LinearLayout) v.findViewById(R.id.ll_stay);
            iv_stay = (ImageView) v.findViewById(R.id.iv_stay);
            tv_stay = (TextView) v.findViewById(R.id.tv_stay);
        }
    }

    /**
     * Implemented by the host. toggleStay is called after TripViewAct.stayVisible has been
     * flipped, and the host is expected to refresh the list so that the gaps and the toggle label
     * update.
     */
    public interface StayToggle {
        void toggleStay();
    }
}
