/*
 * Static helpers for the app: cached session data (current user, organization settings,
 * organization) loaded from the Room-backed DeclareeRepo, driving-distance lookups against the
 * Google Directions service, formatting of report and trip history entries, and small view,
 * server-name and list-conversion utilities. The cached objects live in static fields shared by
 * every caller in the process, so a value loaded once is reused until a forceRefresh call or a
 * cache miss reloads it. getSetting has a side effect: on first load it may switch the selected
 * organization and mirror the track-billable flag into Preferences. doGetDistance reads the user's
 * default locations through getUser, and getDistanceUri reads the cached settings, so those caches
 * must be usable before either runs.
 */
package com.zalvebex.declaree.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.GetDistanceCallback;
import com.zalvebex.declaree.pojo.GetDistanceResponse;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.toastModule.PermantPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no instance state: every field and method is static, so the caches below are one copy for
 * the whole process and any caller's refresh is seen by all others.
 */
public class Helper {


    /**
     * Last organization loaded by getOrganization; reused only while its id matches the requested
     * one.
     */
    private static Organization organization;

    /**
     * Cached current user, filled lazily by getUser; public, so code elsewhere can also read or
     * replace it directly.
     */
    public static User user;
    /**
     * Cached settings of the selected organization, filled by getSetting; getDistanceUri reads it
     * directly without loading it.
     */
    private static Settings settings;
    /**
     * Multiplier from kilometres to miles, used after the Directions result has been converted
     * from metres to kilometres.
     */
    private static final float KM_TO_MILES = 0.62137F;
    private static final String TAG = Helper.class.getSimpleName();

    /**
     * Builds a Directions request URL from an ordered route: the first location becomes origin,
     * the last becomes destination, and every location in between becomes a pipe-separated
     * waypoint, each one given by its query text when present and by its address otherwise. The
     * list needs at least one entry; with one entry that same location is both origin and
     * destination.
     */
    public static String getDistanceUri(List<Location> mLocations) {
        Location mStartLocation = mLocations.get(0);
        Location mDestinationLocation = mLocations.get(mLocations.size() - 1);
        // Removes the start and destination entries from the caller's own list, so only
        // intermediate stops remain for the waypoint loop, and the caller sees the list shortened
        // after the call.
        mLocations.remove(mStartLocation);
        mLocations.remove(mDestinationLocation);
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("https");
        uriBuilder.authority("maps.googleapis.com");
        uriBuilder.path("maps/api/directions/json");

        // A location's query takes priority over its address; the address is used only when the
        // query is null or empty.
        if (!TextUtils.isEmpty(mStartLocation.getQuery())) {
            uriBuilder.appendQueryParameter("origin", mStartLocation.getQuery());
        } else {
            uriBuilder.appendQueryParameter("origin", mStartLocation.getAddress());
        }

        if (!TextUtils.isEmpty(mDestinationLocation.getQuery())) {
            uriBuilder.appendQueryParameter("destination", mDestinationLocation.getQuery());
        } else {
            uriBuilder.appendQueryParameter("destination", mDestinationLocation.getAddress());
        }


        // Reads the static settings field directly, so getSetting or getSettings must have loaded
        // it first or this line throws NullPointerException.
        if (settings.isMileage_shortest_distance()) {
            uriBuilder.appendQueryParameter("alternatives", "true");
        }

        // Example: for stops A, B, C between origin and destination the loop writes "A|B|C"; the
        // separator is skipped after the last index, since i <= size - 2 is false only there.
        if (!mLocations.isEmpty()) {
            StringBuilder waypoints = new StringBuilder();
            for (int i = 0; i < mLocations.size(); i++) {
                Location mLocation = mLocations.get(i);
                if (!TextUtils.isEmpty(mLocation.getQuery())) {
                    waypoints.append(mLocation.getQuery());
                } else {
                    waypoints.append(mLocation.getAddress());
                }
                if (i <= mLocations.size() - 2) {
                    waypoints.append("|");
                }
            }
            uriBuilder.appendQueryParameter("waypoints", waypoints.toString());
        }
        // Added to every URL, whatever the route.
        uriBuilder.appendQueryParameter("sensor", "true");
        return uriBuilder.build().toString();
    }

    /**
     * Last computed distance, shared across calls; reset to zero at the start of each
     * doGetDistance and overwritten when the callback's response arrives.
     */
    static double mCurrentDistance = 0.0;

    /**
     * Asynchronously computes the distance between the user's default from and to locations and
     * hands it to the callback in the requested unit, doubled for a round trip. The callback fires
     * only after a 200 response with a distance of zero or more; offline, with fewer than two
     * default locations, on any other status code or on network failure, it is never called. The
     * textView argument is not used here.
     */
    public static void doGetDistance(final Context mContext, final GetDistanceCallback mGetDistanceCallback, final String mCurrentUnit, final boolean isRoundTrip, final TextView textView) {
        // Offline is reported with a short toast and nothing else happens; no request is queued
        // and the shared distance is left untouched.
        if (!NetworkUtils.isOnline(mContext)) {
            Utils.showToastMsgShort(mContext, R.string.no_internet);
            return;
        }
        // Cleared before any request so a stale distance from an earlier call does not linger
        // while this one is pending.
        mCurrentDistance = 0.0;
        List<Location> mLocations = new ArrayList<>();
        // getUser without refresh serves the cached user; the from location is added first so it
        // ends up at index 0 as the start.
        if (getUser(mContext, false).getDefault_from_location() != null)
            mLocations.add(getUser(mContext, false).getDefault_from_location());
        if (getUser(mContext, false).getDefault_to_location() != null)
            mLocations.add(getUser(mContext, false).getDefault_to_location());

        // The API is only called when both locations are filled
        if (mLocations.size() > 1) {
            // The start and end addresses come from the first and last entries, which with at most
            // two collected locations are the from and to locations.
            String mStartAddress, mEndAddress;
            String startQuery = mLocations.get(0).getQuery();
            String endQuery = mLocations.get(mLocations.size() - 1).getQuery();

            // Same rule as in getDistanceUri: a non-empty query wins, otherwise the stored address
            // is sent.
            if (startQuery != null && !startQuery.equals(""))
                mStartAddress = startQuery;
            else
                mStartAddress = mLocations.get(0).getAddress();

            if (endQuery != null && !endQuery.equals(""))
                mEndAddress = endQuery;
            else
                mEndAddress = mLocations.get(mLocations.size() - 1).getAddress();

            // Built from every collected location, including start and end; with from A and to B
            // this gives "A|B", which is passed as the waypoints argument of the request.
            StringBuilder waypoints = new StringBuilder();
            if (!mLocations.isEmpty()) {
                for (int i = 0; i < mLocations.size(); i++) {
                    Location mLocation = mLocations.get(i);
                    if (!TextUtils.isEmpty(mLocation.getQuery())) {
                        waypoints.append(mLocation.getQuery());
                    } else {
                        waypoints.append(mLocation.getAddress());
                    }
                    if (i <= mLocations.size() - 2) {
                        waypoints.append("|");
                    }
                }
            }
            // The directions call is made through the Retrofit service with a "json" output
            // format, a false flag and the Places API key from resources; the response is read as
            // a raw body and parsed by hand below.
            Call<ResponseBody> call = CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com").getDirection("json", mStartAddress, mEndAddress, String.valueOf(waypoints), false, mContext.getString(R.string.google_place_api_key));

            // enqueue runs the request off the calling thread and delivers onResponse or onFailure
            // later, so the caller must not expect the distance on return.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only HTTP 200 is handled; any other status is dropped without calling the
                    // callback or logging.
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // If the body cannot be read or is not valid JSON, the exception is
                            // printed and the empty JSONObject created above is passed on to the
                            // convertor instead.
                            jsonObject = new JSONObject(response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        GetDistanceResponse getDistanceResponse = JsonConvertor.newGetDistanceResponse(jsonObject);
                        // A negative distance is treated as no result and the callback is not
                        // called.
                        if (getDistanceResponse.distance >= 0.0) {
                            // The response distance is divided by 1000, so it is taken to be in
                            // metres; example: 12500 becomes 12.5.
                            mCurrentDistance = getDistanceResponse.distance / 1000.0;
                            // Unit check ignores case; any unit other than "mi" keeps kilometres.
                            // Example: 12.5 km becomes 12.5 × 0.62137 = 7.767 mi.
                            if ("mi".equalsIgnoreCase(mCurrentUnit))
                                mCurrentDistance = mCurrentDistance * KM_TO_MILES;
                            // Doubling comes after the unit conversion, so the example above gives
                            // 15.534 mi for a round trip.
                            if (isRoundTrip) mCurrentDistance *= 2;
                            mGetDistanceCallback.getDistance(mCurrentDistance);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures are logged locally and reported to Crashlytics, but the
                    // caller gets no callback.
                    Log.e(TAG, "onFailure: ", t);
                    Crashlytics.logException(t);
                }
            });
        }
    }

    /**
     * Shows a modal error dialog titled for a sync error with a single OK button that only
     * dismisses it; the message text is shown unchanged.
     */
    public static void showErrorDialog500(final Context mContext, String message) {
        try {
            // The dialog is built on DeclareeRepo.mContext rather than the passed context, while
            // titles and button labels are read from the passed context.
            AlertDialog alertDialog = new AlertDialog.Builder(DeclareeRepo.mContext).create();
            alertDialog.setTitle(mContext.getString(R.string.Error_during_sync));
            alertDialog.setMessage(message);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // For any other failure the message is shown as a toast instead, so the user still
            // sees it.
            Utils.showToastMsg(mContext, message);
            e.printStackTrace();
        }

    }


    /**
     * The locale is built from the language code stored in PermantPreferences, with no country
     * part.
     */
    public static Locale getLocale(Context mContext) {
        return new Locale(PermantPreferences.getAppLanguage(mContext));
    }

    /**
     * Extracts the first "[[...]]" block, brackets included, from a comment; example: "see [[abc]]
     * here" gives "[[abc]]". Returns null for null or empty input, when no closing "]]" follows
     * the opening one, or when there is no "[[" at all, because indexOf returns -1 and
     * substring(-1) throws, which the catch turns into a printed trace.
     */
    public static String getStringInAnchor(String comment) {
        String comment_string = null;
        try {
            if (!TextUtils.isEmpty(comment)) {
                comment_string = comment.substring(comment.indexOf("[["));
                // The search for "]]" starts from the already-cut string, so only a closing pair
                // after the first "[[" counts.
                int closing = comment_string.indexOf("]]");
                // The +2 keeps the closing brackets in the result.
                comment_string = closing < 0 ? null : comment_string.substring(0, (closing + 2));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return comment_string;
    }

    /**
     * Shows text inside msg_holder in one of two child views: the proof-required view when
     * msg_type is MSG_TYPE_PROOF_REQ, the comment view for any other type. Tapping the proof view
     * hides it and the holder; the comment view hides itself after a tap or after five seconds.
     */
    public static void showMessage(final View msg_holder, CharSequence text, int msg_type) {
        msg_holder.setVisibility(View.VISIBLE);
        final TextView pro_req = (TextView) msg_holder.findViewById(R.id.msg_proof_req);
        final TextView cmnt = (TextView) msg_holder.findViewById(R.id.msg_comment);
        // The two message views share one holder, so each branch has to decide whether hiding its
        // own view should also hide the holder.
        if (msg_type == Constants.MSG_TYPE_PROOF_REQ) {
            pro_req.setVisibility(View.VISIBLE);
            pro_req.setText(text);
            pro_req.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pro_req.setVisibility(View.GONE);
                    msg_holder.setVisibility(View.GONE);
                }
            });
        } else {
            // The comment text is shown without touching the proof view, so both may be visible at
            // once.
            cmnt.setVisibility(View.VISIBLE);
            cmnt.setText(text);
            cmnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cmnt.setVisibility(View.GONE);
                    // The holder is hidden only when the proof message is not showing, so closing
                    // the comment never hides a visible proof message.
                    if (pro_req.getVisibility() != View.VISIBLE) {
                        msg_holder.setVisibility(View.GONE);
                    }

                }
            });
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, in practice the UI thread.
            Handler commentHandler = new Handler();
            // After 5000 ms the comment is closed through performClick, so the auto-hide follows
            // the same rule as a manual tap.
            commentHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cmnt.performClick();
                }
            }, 5000);
        }
    }

    /**
     * Cached read of the settings: same as getSetting with forceRefresh false.
     */
    public static Settings getSettings(Context mContext) {

        return getSetting(mContext, false);
    }

    /*
        Pass forceRefresh as true only when the values in the database have been updated;
        otherwise the cached settings are returned.
         */
    public static Settings getSetting(Context mContext, boolean forceRefresh) {
        // A forced refresh reloads settings for the selected organization; if the repository
        // returns null, the previous cached settings are kept rather than cleared.
        if (forceRefresh) {
            Settings setting = DeclareeRepo.getInstance().getSettingRepo().getSettings(Preferences.getSelectedOrganization(mContext));
            if (setting != null)
                settings = setting;

            // The track-billable flag is mirrored into Preferences whenever settings are known
            // after a refresh, even when the old cached copy was kept.
            if (settings != null)
                Preferences.setTrackBillable(mContext, settings.isTrack_billable());
        } else {
            // Without force, the database is consulted only while nothing is cached; once settings
            // are set, later calls return them without reading Preferences or the database.
            if (settings == null) {
                // If the selected organization has no settings row, the selection is replaced by
                // the organization Preferences hands out as random, and settings are loaded for
                // that one instead.
                if (!DeclareeRepo.getInstance().getSettingRepo().isPresentInDatabase(Preferences.getSelectedOrganization(mContext))) {
                    Log.d(TAG, "setSelectedOrganization : " + Preferences.getRandomOrganization(mContext));
                    Preferences.setSelectedOrganization(mContext, Preferences.getRandomOrganization(mContext));
                    settings = DeclareeRepo.getInstance().getSettingRepo().getSettings(Preferences.getSelectedOrganization(mContext));

                    // The substituted organization is also stored as this user's default, keyed by
                    // user id, but only when the current user can be loaded.
                    User currentUser = DeclareeRepo.getInstance().getUserRepo().getUserData(Preferences.getCurrentUser(mContext));
                    if (currentUser != null) {
                        Log.d(TAG, currentUser.getId() + "  : setSelectedOrganization DEFAULT : " + Preferences.getRandomOrganization(mContext));
                        Preferences.setDefaultSelectedOrganization(mContext, currentUser.getId(), Preferences.getRandomOrganization(mContext));
                    }
                } else
                    settings = DeclareeRepo.getInstance().getSettingRepo().getSettings(Preferences.getSelectedOrganization(mContext));

                // Same mirroring as in the refresh branch, done once when the cache is first
                // filled.
                if (settings != null)
                    Preferences.setTrackBillable(mContext, settings.isTrack_billable());
            }
        }
        // May still be null when neither the selected nor the substituted organization has
        // settings.
        return settings;
    }

    /**
     * Returns the cached current user, loading it for the user id in Preferences on first use or
     * when forceRefresh is true; after a user switch, callers need forceRefresh to stop seeing the
     * previous user.
     */
    public static User getUser(Context mContext, boolean forceRefresh) {
        Log.d(TAG, "getUser: " + forceRefresh);
        if (user == null || forceRefresh) {
            user = DeclareeRepo.getInstance().getUserRepo().getUserData(Preferences.getCurrentUser(mContext));
        }
        return user;
    }

    /**
     * Single-slot cache: it is reloaded when empty, when forced, or when a different id is asked
     * for. Example: asking for id 5, then 7, then 5 reads the repository three times.
     */
    public static Organization getOrganization(long organizationId, boolean forceRefresh) {
        if (organization == null || forceRefresh || organization.getOrganizationId() != organizationId) {
            organization = DeclareeRepo.getInstance().getOrganizationRepo().getOrganization(organizationId);
        }
        return organization;
    }

    /**
     * Same as above without forcing a reload.
     */
    public static Organization getOrganization(long organizationId) {
        return getOrganization(organizationId, false);
    }

    /**
     * Uses the organization currently selected in Preferences.
     */
    public static Organization getOrganization(Context mContext) {
        return getOrganization(Preferences.getSelectedOrganization(mContext), false);
    }

    /**
     * Turns a report or trip history record into display text: the translation key picks a string
     * resource, filled with the actor's and subject's names, and the first occurrences of those
     * names are then coloured black. Trip keys reuse the report string resources, so trip and
     * report entries read alike. When the actor or subject is the current user, "you" replaces the
     * name, except when the app language is "de".
     */
    public static Spannable getTranslatedHistory(Context mContext, ReportHistory history) {
        User actor = history.getActor();
        String actorS = "", subjectS = "", historyString;
        String lang = PermantPreferences.getAppLanguage(mContext);

        // When the actor or subject is null, its name stays empty and the empty string fills the
        // placeholder.
        if (actor != null)
            if (history.getActor().getId() == Preferences.getCurrentUser(mContext) && !lang.equals("de"))
                actorS = mContext.getResources().getString(R.string.history_you);
            else actorS = history.getActor().getFullName();

        if (history.getSubject() != null)
            if (history.getSubject().getId() == Preferences.getCurrentUser(mContext) && !lang.equals("de"))
                subjectS = mContext.getResources().getString(R.string.history_you);
            else subjectS = history.getSubject().getFullName();

        // Placeholders are filled by position: the actor name, then the subject name where the key
        // includes one, then custom1 for the cc and expense entries and custom2 for the message
        // entries; each resource must expect exactly these arguments in this order.
        switch (history.getTranskey()) {

            case "report.history.submitted.report": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report, actorS, subjectS);
                break;
            }
            case "report.history.submitted.report.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "report.history.submitted.report.external.workflow": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_external_workflow, actorS);
                break;
            }
            case "report.history.submitted.report.and.message.external.workflow": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_and_message_external_workflow, actorS, history.getCustom2());
                break;
            }
            case "report.history.submitted.report.with.cc.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc_and_message, actorS, subjectS, history.getCustom1(), history.getCustom2());
                break;
            }
            case "report.history.submitted.report.with.cc": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc, actorS, subjectS, history.getCustom1());
                break;
            }
            case "report.history.retracted.report": {
                historyString = mContext.getResources().getString(R.string.report_history_retracted_report, actorS);
                break;
            }

            case "report.history.forwarded.report": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report, actorS, subjectS);
                break;
            }
            case "report.history.forwarded.report.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "report.history.forwarded.report.with.cc": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc, actorS, subjectS, history.getCustom1());
                break;
            }
            case "report.history.forwarded.report.with.cc.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc_and_message, actorS, subjectS, history.getCustom1(), history.getCustom2());
                break;
            }

            case "report.history.rejected.report": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report, actorS);
                break;
            }
            case "report.history.rejected.report.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report_and_message, actorS, history.getCustom2());
                break;
            }
            case "report.history.rejected.report.to.approver": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver, actorS, subjectS);
                break;
            }
            case "report.history.rejected.report.to.approver.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "report.history.closed.report": {
                historyString = mContext.getResources().getString(R.string.report_history_closed_report, actorS);
                break;
            }

            case "report.history.approved.report": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report, actorS, subjectS);
                break;
            }
            case "report.history.approved.report.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "report.history.approved.report.with.cc": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report_with_cc, actorS, subjectS, history.getCustom1());
                break;
            }
            case "report.history.approved.report.with.cc.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report_with_cc_and_message, actorS, subjectS, history.getCustom1(), history.getCustom2());
                break;
            }
            case "report.history.final.approved.report": {
                historyString = mContext.getResources().getString(R.string.report_history_final_approved_report, actorS);
                break;
            }
            case "report.history.final.approved.report.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_final_approved_report_and_message, actorS, history.getCustom2());
                break;
            }

            case "report.history.reopened.report": {
                historyString = mContext.getResources().getString(R.string.report_history_reopened_report, actorS);
                break;
            }

            case "report.history.expense.removed": {
                historyString = mContext.getResources().getString(R.string.report_history_expense_removed, actorS, history.getCustom1());
                break;
            }
            case "report.history.expense.removed.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_expense_removed_and_message, actorS, history.getCustom1(), history.getCustom2());
                break;
            }
            case "report.history.expense.resources.changed": {
                historyString = mContext.getString(R.string.history_expense_res_remov, actorS, history.getCustom1());
                break;
            }
            case "report.history.expense.amount.changed": {
                historyString = mContext.getResources().getString(R.string.report_history_expense_amount_changed, actorS, history.getCustom1());
                break;
            }
            case "report.history.expense.distance.changed": {
                historyString = mContext.getResources().getString(R.string.report_history_expense_distance_changed, actorS, history.getCustom1());
                break;
            }

            // From here the trip keys mirror the report keys above and map to the same resources.
            case "trip.history.reopened.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_reopened_report, actorS);
                break;
            }
            case "trip.history.submitted.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report, actorS, subjectS);
                break;
            }
            case "trip.history.submitted.trip.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "trip.history.submitted.trip.external.workflow": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_external_workflow, actorS);
                break;
            }
            case "trip.history.submitted.trip.and.message.external.workflow": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_and_message_external_workflow, actorS, history.getCustom2());
                break;
            }
            case "trip.history.submitted.trip.with.cc.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc_and_message, actorS, subjectS, history.getCustom1(), history.getCustom2());
                break;
            }
            case "trip.history.submitted.trip.with.cc": {
                historyString = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc, actorS, subjectS, history.getCustom1());
                break;
            }
            case "trip.history.retracted.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_retracted_report, actorS);
                break;
            }
            case "trip.history.forwarded.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report, actorS, subjectS);
                break;
            }
            case "trip.history.forwarded.trip.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "trip.history.forwarded.trip.with.cc": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc, actorS, subjectS, history.getCustom1());
                break;
            }
            case "trip.history.forwarded.trip.with.cc.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc_and_message, actorS, subjectS, history.getCustom1(), history.getCustom2());
                break;
            }
            case "trip.history.rejected.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report, actorS);
                break;
            }
            case "trip.history.rejected.trip.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report_and_message, actorS, history.getCustom2());
                break;
            }
            case "trip.history.rejected.trip.to.approver": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver, actorS, subjectS);
                break;
            }
            case "trip.history.rejected.trip.to.approver.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "trip.history.closed.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_closed_report, actorS);
                break;
            }

            case "trip.history.approved.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report, actorS, subjectS);
                break;
            }
            case "trip.history.approved.trip.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report_and_message, actorS, subjectS, history.getCustom2());
                break;
            }
            case "trip.history.approved.trip.with.cc": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report_with_cc, actorS, subjectS, history.getCustom1());
                break;
            }
            case "trip.history.approved.trip.with.cc.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_approved_report_with_cc_and_message, actorS, subjectS, history.getCustom1(), history.getCustom2());
                break;
            }
            case "trip.history.final.approved.trip": {
                historyString = mContext.getResources().getString(R.string.report_history_final_approved_report, actorS);
                break;
            }
            case "trip.history.final.approved.trip.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_final_approved_report_and_message, actorS, history.getCustom2());
                break;
            }

            case "trip.history.expense.removed": {
                historyString = mContext.getResources().getString(R.string.report_history_expense_removed, actorS, history.getCustom1());
                break;
            }
            case "trip.history.expense.removed.and.message": {
                historyString = mContext.getResources().getString(R.string.report_history_expense_removed_and_message, actorS, history.getCustom1(), history.getCustom2());
                break;
            }
            case "trip.history.expense.amount.changed": {
                historyString =
                        mContext.getResources().getString(R.string.report_history_expense_amount_changed, actorS, history.getCustom1());
                break;
            }
            case "trip.history.expense.distance.changed": {
                historyString = mContext.getResources().getString(R.string.report_history_expense_distance_changed, actorS, history.getCustom1());
                break;
            }

            // An unknown key gives a plain fallback sentence containing the key, so a new server
            // key shows up as readable text rather than an exception.
            default:
                historyString = "can not parse history for " + history.getTranskey();
        }
        // The names are passed on so the styling step can find them in the finished sentence.
        return getStyledHistoryString(historyString, actorS, subjectS);
    }

    /**
     * Colours the first occurrence of the actor name and of the subject name black; the spans are
     * exclusive at both ends, so text inserted at their edges is not coloured.
     */
    public static Spannable getStyledHistoryString(String historyString, String actorS, String subjectS) {
        Spannable sb = new SpannableString(historyString);
        // Only the first match is styled, so if the name also appears earlier inside other text,
        // that earlier spot is the one coloured.
        int actorIndex = historyString.indexOf(actorS);
        if (actorIndex != -1) {
            sb.setSpan(new ForegroundColorSpan(Color.BLACK), actorIndex, actorIndex + actorS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Searched independently of the actor, so when actor and subject are the same name the
        // same range is coloured twice.
        int subjectIndex = historyString.indexOf(subjectS);
        if (subjectIndex != -1) {
            sb.setSpan(new ForegroundColorSpan(Color.BLACK), subjectIndex, subjectIndex + subjectS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Returns true when online and more than 86,400,000 ms (24 hours) have passed since the stored
     * last sync time; example: a sync 25 hours ago gives about 90,000,000 ms and returns true, one
     * 23 hours ago does not.
     */
    public static boolean shouldSync(Context context) {
        // Sync when online and the last sync is more than one day ago
        return NetworkUtils.isOnline(context)
                && System.currentTimeMillis() - Preferences.getLastSyncTime(context)
                > 86400000L;
    }

    /**
     * Finds the display name for a server URL by position: servers_url and servers_names are
     * parallel arrays, so entry i of one must describe entry i of the other. The URL match ignores
     * case, and an unknown URL gives an empty string.
     */
    public static String getServerNameFromUrl(Context context, String query_url) {
        final String URL[] = context.getResources().getStringArray(R.array.servers_url);
        final String NAME[] = context.getResources().getStringArray(R.array.servers_names);
        for (int i = 0; i < URL.length; i++) {
            if (URL[i].equalsIgnoreCase(query_url))
                return NAME[i];
        }
        return "";
    }

    /**
     * Same lookup as getServerNameFromUrl, but reads from servers_short_names, which must follow
     * the same order as servers_url.
     */
    public static String getServerShortNameFromUrl(Context context, String query_url) {
        final String URL[] = context.getResources().getStringArray(R.array.servers_url);
        final String NAME[] = context.getResources().getStringArray(R.array.servers_short_names);
        for (int i = 0; i < URL.length; i++) {
            if (URL[i].equalsIgnoreCase(query_url))
                return NAME[i];
        }
        return "";
    }

    /**
     * Used only by convertArrayToString; convertStringToArray splits on a literal comma, so the
     * two agree only while this stays ",".
     */
    public static String strSeparator = ",";

    /**
     * Joins integers with the separator and no trailing separator; example: [4, 7, 9] gives
     * "4,7,9", an empty list gives "".
     */
    public static String convertArrayToString(ArrayList<Integer> array) {
        String str = "";
        for (int i = 0; i < array.size(); i++) {
            str = str + String.valueOf(array.get(i));
            // Do not append comma at the end of last element
            if (i < array.size() - 1) {
                str = str + strSeparator;
            }
        }
        return str;
    }

    /**
     * Splits on commas; String.split drops trailing empty strings, so "1,2," gives two elements.
     */
    public static String[] convertStringToArray(String str) {
        return str.split(",");
    }

    /**
     * Parses a comma list, with or without square brackets, into integers. Returns null for null
     * input and also when no value could be parsed, never an empty list.
     */
    public static ArrayList<Integer> converStringToIntegerList(String str) {

        if(str == null)
            return null;

        // Brackets are removed everywhere before splitting, so "[1, 2]" becomes "1, 2" and then
        // the pieces "1" and " 2".
        String[] rawValues = convertStringToArray(str.replace("[","").replace("]",""));
        ArrayList<Integer> parsedValues = new ArrayList<Integer>();
        for (String rawValue : rawValues) {
            // Only an exact "null" piece is skipped here; " null" after a comma and space reaches
            // the parser, becomes "null" once spaces are removed, and is dropped by the
            // NumberFormatException catch.
            if(TextUtils.isEmpty(rawValue) || rawValue.equals("") || rawValue.equals("null")){
                continue;
            }
            try {
                // All spaces and any "__" are removed before parsing; example: " __12" becomes
                // "12" and parses to 12.
                parsedValues.add(Integer.parseInt(rawValue.replace(" ", "").trim().replace("__","").trim()));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        // Example: "[null, x]" parses nothing and returns null.
        if(parsedValues.size() > 0)
            return parsedValues;

        return null;
    }

    /**
     * Width of the whole display in pixels from the system resources, not the width of any
     * particular window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Integer division by 7, so the remainder is dropped: a 1080-pixel screen gives cells of 154
     * pixels.
     */
    public static int getCellWidth() {
        return getScreenWidth() / 7;
    }

    /**
     * Deletes all rows from every table of the Room database; any exception is only printed, so
     * the caller gets no sign that the clear failed.
     */
    public static void clearAllDataInDataBase(Context context) {
        try {
            DeclareeRepo.getDatabase().clearAllTables();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
