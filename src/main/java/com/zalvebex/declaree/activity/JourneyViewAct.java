/*
 * Shows, creates and edits one travel leg of an expense report, checks it against the report's
 * other journeys, and writes it to the local repository with a sync status. onCreate reads the
 * intent extras into mode, reportId and localReportId, loads the journey and the report's journey
 * list, and setupJourneyView fills the form. Mode 1 starts a blank Journey prefilled from the
 * previous leg; other modes show a stored one read-only until switchToEditMode sets mode 2. The
 * date, city, vehicle and flight pickers write into mJourney, and each change runs timeZoneChanged
 * to reconcile the two times. Saving goes through validateAndSaveJourney, and the single allowed
 * image or PDF goes through ImageProcessingAsyncTask and LoadThumbnailResource.
 */
package com.zalvebex.declaree.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.camera.DeclareeCamera;
import com.zalvebex.declaree.databinding.ActivityAddJourneyBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.downloadResource.DownloadResource;
import com.zalvebex.declaree.downloadResource.DownloadThumbResources;
import com.zalvebex.declaree.fragments.DailyJourneyFrag;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Flight;
import com.zalvebex.declaree.pojo.FlightResponse;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the listener for its pickers, thumbnails and image dialogs.
 * DatePickerDialog and TimePickerDialog call back into onDateSet and onTimeSet, the view holders
 * into onClick, and ResourceThumbnailAdapter, ViewDeleteDialog and AddImageDialog into the
 * resource methods. All of them therefore share the fields below instead of passing values to each
 * other.
 */
public class JourneyViewAct extends DeclareeAppCompactActivity implements View.OnClickListener
        , TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener, DownloadInterface, ImageErrorCallBack, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface , AddImageDialog.AddImageInterface{

    /**
     * Intent extra key under which the location search result returns its Location parcelable;
     * handleSearchResult reads it back with this same key.
     */
    public static final String EXTRA_LOCATION = "extra_location";

    /**
     * The menu items are kept so switchToEditMode can change their visibility after
     * onCreateOptionsMenu has inflated them. They are null until the menu exists.
     */
    private MenuItem itemSave;
    private MenuItem itemEdit;
    private MenuItem itemDelete;
    /**
     * The journey being shown or edited. Every picker writes into this object, and
     * validateAndSaveJourney rewrites its departure and arrival strings before storing it.
     */
    private Journey mJourney;
    private Origin mOrigin;
    private Settings mSettings;
    private Destination mDestination;
    /**
     * Date half picked in onDateSet, as an unpadded "d-M-yyyy". onTimeSet appends " H:m" to it, so
     * the date dialog must always complete before the time dialog.
     */
    private String dateTimeString;
    private DeclareeApi declareeApi;
    private Report mReport;
    private ActivityAddJourneyBinding activityAddJourneyBinding;

    /**
     * Candidates from the last flight lookup. Index 0 is preselected, and the position returned by
     * ObjectPicker (request 121) indexes into this same list.
     */
    private ArrayList<Flight> flights = new ArrayList<>();
    private Flight selectedFlight;
    /**
     * Static, so it is shared by every instance of this activity. setupJourneyView and
     * switchToEditMode set it to true, and onDestroy resets it.
     */
    public static boolean edit;
    /**
     * Report status taken from the intent extras. onCreateOptionsMenu hides every menu action when
     * it is one of the submitted, closed, final-approved or processed states.
     */
    private int reportState = 0;
    private Context mContext;
    /**
     * Screen mode from the intent: 1 builds a new journey, switchToEditMode sets 2, and
     * Constants.VIEW_JOURNEY shows a stored one. Validation and timeZoneChanged pass this value to
     * DateUtil.changeToNillZone, while the list sorts pass 0.
     */
    private int mode = 0;
    /**
     * Dates behind the two date labels. Each formatting helper overwrites one of them as a side
     * effect, chosen by its daytype argument. pickDateAndTime and onDateSet open their dialogs on
     * these values, so they must be non-null before a date holder is tapped.
     */
    private Date departureDay;
    private Date arrivalDay;
    private int day;
    /**
     * Server-side report id. validateAndSaveJourney replaces it with the id looked up from
     * localReportId when that lookup is positive. Journeys are fetched by this id when it is
     * positive, and otherwise by localReportId.
     */
    private long reportId;
    private long mJourneyLocalId;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Which date field the open picker edits: 0 for departure, 1 for arrival. onClick sets it
     * before the dialog opens, and onDateSet and onTimeSet read it later.
     */
    private int dateClick = 0;
    private long localReportId = 0;
    /**
     * Last time-zone id returned by any lookup. The origin and destination callbacks both
     * overwrite it, so it only reflects the most recent response.
     */
    private String timezone;
    /**
     * Place id returned with the last location search. It replaces location.getPlaceId() as the
     * Google id of the new origin or destination.
     */
    private String placeId;
    /**
     * Elapsed-realtime stamps for the save debounce and the flight-lookup debounce.
     * SystemClock.elapsedRealtime does not jump when the wall clock is changed.
     */
    private long mLastClickTime = 0;
    private long mLastFlightClickTime = 0;
    /**
     * The report's journeys as loaded from the repository. setupJourneyView sorts them by
     * departure. setupLastFlightDetails and getLastFlightDetails reload and replace this list on a
     * background thread.
     */
    private ArrayList<Journey> mJourneyList;
    /**
     * Neighbours of the current journey in departure order. They are set while validating or
     * prefilling, and the overlap checks in validateAndSaveJourney read them.
     */
    private Journey prevJourney, nextJourney;
    private Destination prevDestination;
    private Origin prevOrigin;
    /**
     * City or country shown in the transit switch text, taken from another journey's origin
     * through Utils.getCityOrCountry.
     */
    private String transitName = "" ;
    /**
     * Attachments of this journey, shared by reference with resourceThumbnailAdapter. The code
     * keeps at most one entry, and validateAndSaveJourney stores only element 0.
     */
    private ArrayList<Resources> resourceNameList;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    /**
     * Request code that produced imageFile: 1000 for the file chooser, 2000 for the camera.
     * ImageProcessingAsyncTask passes a different flag to ImageHelper.checkFile for each.
     */
    private int imageFrom = 0;
    /**
     * File waiting to be processed. onTakeImageClicked creates it before the camera starts,
     * onActivityResult sets it for chosen files, and onResume takes it from
     * ExpenseDetailActivity.imageFileCamera.
     */
    private File imageFile;


    private HomeWatcher mHomeWatcher;


    /**
     * Copy of mJourneyList used only while validating. Adding the unsaved journey to it in mode 1
     * leaves the shared list unchanged.
     */
    private ArrayList<Journey> tempJourneyList;
    /**
     * Type and path of the thumbnail last tapped. viewDeleteResource stores them, and
     * onViewPhotoClick reads them once the view dialog answers.
     */
    private String contentType;
    private String filePath;

    /**
     * Set only when a permission dialog is actually shown, so the denial toast appears once per
     * request and not on every callback.
     */
    private boolean requestPermission;


    private DeclareeRepo declareeRepo;

    /**
     * Resets the static edit flag so a later instance does not inherit it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        edit = false;
    }


    /**
     * The report state decides first: for a submitted, closed, final-approved or processed report,
     * all three actions are hidden whatever the mode. Otherwise view mode hides Save, and modes 1
     * and 2 hide Edit and Delete.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.advance_menu, menu);
        itemSave = menu.findItem(R.id.action_save);
        itemEdit = menu.findItem(R.id.action_edit);
        itemDelete = menu.findItem(R.id.action_delete);


        if (reportState == (Constants.ReportStatusSubmitted) || reportState == (Constants.ReportStatusClosed) || reportState == (Constants.ReportStatusFinalApproved) || reportState == (Constants.ReportStatusProcessed)) {
            itemDelete.setVisible(false);
            itemEdit.setVisible(false);
            itemSave.setVisible(false);

        } else {

            if (mode == Constants.VIEW_JOURNEY) {
                itemSave.setVisible(false);

            } else if (mode == Constants.EDIT_JOURNEY) {

                itemDelete.setVisible(false);
                itemEdit.setVisible(false);


            } else if (mode == Constants.CREATE_JOURNEY) {


                itemDelete.setVisible(false);
                itemEdit.setVisible(false);

            }
        }


        itemSave.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                Utils.crashlyticsLog("SAVE_JOURNEY_CLICKED");

                // Taps closer than 1000 ms to the previous one are swallowed, and each swallowed
                // tap also moves the stamp forward. Taps at 0, 600 and 1200 ms therefore save only
                // once: 600 is ignored, and 1200 is only 600 ms after it.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    return true;
                } else {

                    mLastClickTime = SystemClock.elapsedRealtime();
                    saveJourney();

                }

                return true;
            }
        });
        itemEdit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switchToEditMode();
                return true;
            }
        });

        itemDelete.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                deleteJourney();
                return true;
            }
        });
        return true;
    }


    /**
     * Returns false only for a loaded report in one of the four closed states. An open report, any
     * other state, or a null mReport gives true.
     */
    private boolean expenseCanEdit() {
        if (mReport != null) {
            if (mReport.getState() == Constants.ReportStatusOpen) {
                return true;
            } else if (mReport.getState() == Constants.ReportStatusSubmitted || mReport.getState() == Constants.ReportStatusProcessed || mReport.getState() == Constants.ReportStatusClosed || mReport.getState() == Constants.ReportStatusFinalApproved) {
                return false;
            }
        }
        return true;
    }


    /**
     * Offline, only a journey with sync status 0 is removed, and only from the local repository;
     * any other status needs the network and is kept with a no-internet toast. Online, a journey
     * with both a positive id and a positive reportId is deleted on the server first; otherwise it
     * is deleted only locally.
     */
    private void deleteJourney() {

        try {
            // The progress dialog starts before any branch, and every branch below, including the
            // API failure, must close it.
            DialogUtils.launchProgress(mContext, "Deleting Journey");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!NetworkUtils.isOnline(mContext)) {

            if (mJourney.getSyncStatus() == 0) {
                declareeRepo.getJourneyRepo().deleteJourney(mJourney.getId());
                DialogUtils.exitProgress();
                finish();
            } else {

                Utils.showToastMsgShort(mContext, getString(R.string.no_internet));
                DialogUtils.exitProgress();
            }


        } else {
            if (mJourney.getId() > 0 && reportId>0) {

                declareeApi.deleteJourney(Preferences.getUserAuthorization(mContext),
                        Preferences.getSelectedOrganization(mContext), reportId, mJourney.getId()).enqueue(new Callback<DeleteResponse>() {
                    @Override
                    public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {



                        // Codes 200, 201 and 204 count as success. Any other code still removes
                        // the local row and closes the screen, but shows an error toast instead.
                        if (response.code() == 200 || response.code() == 201 || response.code() == 204) {




                            declareeRepo.getJourneyRepo().deleteJourney(mJourney.getId());
                            DialogUtils.exitProgress();

                            Utils.showToastMsgShort(mContext, R.string.deleted);
                            finish();


                        } else {

                            declareeRepo.getJourneyRepo().deleteJourney(mJourney.getId());
                            DialogUtils.exitProgress();

                            finish();
                            Utils.showToastMsgShort(mContext, getString(R.string.error_occured));

                        }

                    }

                    // On a transport failure the local row is kept and the screen stays open, so
                    // the delete can be tried again.
                    @Override
                    public void onFailure(Call<DeleteResponse> call, Throwable t) {
                        DialogUtils.exitProgress();

                        Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                    }
                });

            } else {
                declareeRepo.getJourneyRepo().deleteJourney(mJourney.getId());
                DialogUtils.exitProgress();
                Utils.showToastMsgShort(mContext, getString(R.string.deleted));
                finish();

            }

        }
    }


    /**
     * Unlocks the form for editing: mode becomes 2, the holders and the flight field are enabled,
     * the arrow icons return, and the menu shows only Save. CAN_ADD_IMAGE is set before the
     * adapter refresh so the thumbnails redraw with it. GetLastFlightDetails then recomputes
     * prevOrigin in the background.
     */
    private void switchToEditMode() {
        activityAddJourneyBinding.swTransit.setEnabled(true);
        edit = true;
        activityAddJourneyBinding.llVehicleHolder.setEnabled(true);
        activityAddJourneyBinding.llVehicleHolder.setClickable(true);
        activityAddJourneyBinding.llDepartureCityHolder.setEnabled(true);
        activityAddJourneyBinding.llDepartureDateHolder.setEnabled(true);
        activityAddJourneyBinding.llArrivalCityHolder.setEnabled(true);
        activityAddJourneyBinding.llArrivalDateHolder.setEnabled(true);
        Constants.CAN_ADD_IMAGE = true;
        mode = Constants.EDIT_JOURNEY;
        resourceThumbnailAdapter.notifyDataSetChanged();
        itemDelete.setVisible(false);
        itemSave.setVisible(true);
        itemEdit.setVisible(false);

        activityAddJourneyBinding.imgVehicleArrow.setVisibility(View.VISIBLE);
        activityAddJourneyBinding.imgDepartureArrow.setVisibility(View.VISIBLE);
        activityAddJourneyBinding.imgArrivalArrow.setVisibility(View.VISIBLE);

        activityAddJourneyBinding.etFlightNo.setEnabled(true);
        activityAddJourneyBinding.etFlightNo.setClickable(true);
        activityAddJourneyBinding.etFlightNo.setHint(getString(R.string.flight));
        new GetLastFlightDetails().execute();

    }

    private void saveJourney() {

        validateAndSaveJourney();

    }

    /**
     * Only the toolbar home button is handled, and it takes the same path as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.crashlyticsLog("JOURNEY Back option");
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Stops at the first failing rule and shows a dialog for it. The order matters: the null
     * checks on origin, destination and both times run before any getGoogleId or parsing call that
     * would otherwise throw. On success the journey is inserted in mode 1, or updated in other
     * modes, and the screen closes.
     */
    private void validateAndSaveJourney() {

        long id;
        if (mJourney == null) {

            showIncompleteDialog(getString(R.string.err_upd_jour));
            return;
        }

        // Only the first attachment is kept. An empty list clears both the resource object and its
        // id, so no stale link is stored.
        if(mode==Constants.CREATE_JOURNEY) {
            if (resourceNameList != null && resourceNameList.size() > 0) {
                mJourney.setResource(resourceNameList.get(0));
            } else {

                mJourney.setResource_id(0L);
                mJourney.setResource(null);
            }
        }else{
            if (resourceNameList != null && resourceNameList.size() > 0) {
                mJourney.setResource(resourceNameList.get(0));
            } else {
                mJourney.setResource_id(0L);
                mJourney.setResource(null);
            }
        }



        //Check Journey View
        if (mJourney.getOrigin() == null) {

            showIncompleteDialog(getString(R.string.select_departure));
            return;
        }
        if (mJourney.getDestination() == null) {

            showIncompleteDialog(getString(R.string.select_arrival));
            return;
        }
        if (mJourney.getDeparture() == null) {

            showIncompleteDialog(getString(R.string.select_dep_time));
            return;
        }
        if (mJourney.getArrival() == null) {

            showIncompleteDialog(getString(R.string.select_arr_time));
            return;
        }

        // The typed flight number is copied in for every vehicle; for non-plane vehicles
        // disablePlane has already emptied the field.
        if (activityAddJourneyBinding.etFlightNo.getText() != null && activityAddJourneyBinding.etFlightNo.getText().toString() != null) {
            mJourney.setFlight(activityAddJourneyBinding.etFlightNo.getText().toString().trim());
        }


        if (mJourney.getOrigin().getGoogleId() == null) {

            showIncompleteDialog(getString(R.string.error_departure));

            return;
        }

        if (mJourney.getDestination().getGoogleId() == null) {

            showIncompleteDialog(getString(R.string.error_arrival));
            return;
        }

        // Origin and destination are compared by Google place id, so two different labels for the
        // same place are still rejected.
        if (mJourney.getOrigin().getGoogleId().equals(mJourney.getDestination().getGoogleId())) {

            showIncompleteDialog(getString(R.string.dep_arr_cant_same));
            return;
        }

        // Compares the raw strings, so only identical text for departure and arrival is caught
        // here. The time order is checked after both are parsed.
        if (mJourney.getArrival().equals(mJourney.getDeparture())) {

            showIncompleteDialog(getString(R.string.time_cant_same));
            return;
        }

        Date depDate, arrDate;

        // A failure here is reported as a departure time-zone problem. When online, a new
        // time-zone lookup for the origin also starts, so a later save can succeed once the
        // response has filled in the zone.
        try {
            depDate = DateUtil.changeToNillZone(mJourney.getLocalizedDeparture(), mJourney.getOrigin().getTimezone(), mode);
        } catch (Exception e) {

            if (NetworkUtils.isOnline(mContext)) {
                getOriginTimeZone(mJourney.getOrigin());

                showIncompleteDialog(getString(R.string.dep_timezone_error));

            } else {
                showIncompleteDialog(getString(R.string.dep_timezone_error));
            }

            return;
        }
        try {
            arrDate = DateUtil.changeToNillZone(mJourney.getLocalizedArrival(), mJourney.getDestination().getTimezone(), mode);
        } catch (Exception e) {
            e.printStackTrace();

            showIncompleteDialog(getString(R.string.arr_timezone_error));

            return;
        }

        // Equal instants pass this check; only an arrival strictly earlier than the departure is
        // rejected.
        if (arrDate.getTime() < depDate.getTime()) {

            showIncompleteDialog(getString(R.string.arr_after_dep));
            return;
        }



        if (activityAddJourneyBinding.swTransit.isChecked()) {
            mJourney.setTransit(true);
        }else{
            mJourney.setTransit(false);
        }

        // Rebuilds both times as text from the parsed Dates. The fields are read in the device's
        // default zone through the old Date getters, with 1900 added to the year and 1 to the
        // month. Each part is padded to two digits, seconds are always written as 00, and a
        // literal Z is appended, so hour 7 and minute 4 give "T07:04:00Z".
        String arrMonth, arrDay, arrHour, arrMinute;
        String depMonth, depDay, depHour, depMinute;

        arrMonth = "" + (arrDate.getMonth() + 1);
        if (arrMonth.length() == 1)
            arrMonth = "0" + arrMonth;
        arrDay = "" + (arrDate.getDate() );
        if (arrDay.length() == 1)
            arrDay = "0" + arrDay;
        arrHour = "" + arrDate.getHours();
        if (arrHour.length() == 1)
            arrHour = "0" + arrHour;
        arrMinute = "" + arrDate.getMinutes();
        if (arrMinute.length() == 1)
            arrMinute = "0" + arrMinute;
        // " yyyy-MM-dd'T'HH:mm:ss"
        mJourney.setArrival(arrDate.getYear() + 1900 + "-" + arrMonth + "-" + arrDay + "T" + arrHour + ":" + arrMinute + ":00Z");

        depMonth = "" + (depDate.getMonth() + 1);
        if (depMonth.length() == 1)
            depMonth = "0" + depMonth;
        depDay = "" + (depDate.getDate() );
        if (depDay.length() == 1)
            depDay = "0" + depDay;
        depHour = "" + depDate.getHours();
        if (depHour.length() == 1)
            depHour = "0" + depHour;
        depMinute = "" + depDate.getMinutes();
        if (depMinute.length() == 1)
            depMinute = "0" + depMinute;
        // " yyyy-MM-dd'T'HH:mm:ss"
        mJourney.setDeparture(depDate.getYear() + 1900 + "-" + depMonth + "-" + depDay + "T" + depHour + ":" + depMinute + ":00Z");

        //date Validation

        if (mJourneyList != null && mJourneyList.size() > 0) {

            // Works on a copy. The new journey is added only in mode 1, because in other modes the
            // stored list already contains it, so it never leaks into mJourneyList if validation
            // fails.
            tempJourneyList = new ArrayList<>();
            tempJourneyList.addAll(mJourneyList);
                if (mode == Constants.CREATE_JOURNEY) {
                    tempJourneyList.add(mJourney);
                }


            int oldSize = 0;
            if (tempJourneyList != null) {
                oldSize = tempJourneyList.size();
            }

            // Orders the journeys by the instants DateUtil.changeToNillZone returns for each
            // localized departure. If any conversion throws, the whole sort is redone on the plain
            // departure strings.
            if (tempJourneyList.size() > 1) {
                try {
                    Collections.sort(tempJourneyList, new Comparator<Journey>() {
                        @Override
                        public int compare(Journey journey, Journey t1) {
                            return DateUtil.changeToNillZone(journey.getLocalizedDeparture(), journey.getOrigin().getTimezone(), 0).compareTo(DateUtil.changeToNillZone(t1.getLocalizedDeparture(), t1.getOrigin().getTimezone(), 0));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                    Collections.sort(tempJourneyList, new Comparator<Journey>() {
                        @Override
                        public int compare(Journey journey, Journey t1) {
                            return DateUtil.changeToNillZone(journey.getDeparture(), journey.getOrigin().getTimezone(), 0).compareTo(DateUtil.changeToNillZone(t1.getDeparture(), t1.getOrigin().getTimezone(), 0));
                        }
                    });
                }
            }

            int selectedIndex = 0;

            // In mode 1 the local id is 0, set in setupJourneyView, so the added object itself
            // matches unless an earlier entry has the same places and also local id 0. A null
            // local id skips the search and takes the last index.
            if (mJourney.getLocalId() != null) {
                // without a match the index falls back to the last journey
                int lastIndex = 0;
                boolean found = false;
                for (Journey journey : tempJourneyList) {

                    if (mJourney.getOrigin().getGoogleId().equals(journey.getOrigin().getGoogleId())
                            && mJourney.getDestination().getGoogleId().equals(journey.getDestination().getGoogleId())
                            && mJourney.getLocalId().equals(journey.getLocalId())) {
                        found = true;
                        break;

                    }
                    lastIndex = selectedIndex;
                    selectedIndex++;
                }
                if (!found) {
                    selectedIndex = lastIndex;
                }
            } else {
                selectedIndex = tempJourneyList.size() - 1;

            }
            // For index k > 0 the previous leg is k-1 and the next leg is k+1. With three journeys
            // and k = 2, reading index 3 throws, the exception is caught, and nextJourney becomes
            // null.
            if (selectedIndex > 0) {


                    if (mode == Constants.CREATE_JOURNEY) {
                        prevJourney = tempJourneyList.get(selectedIndex - 1);
                        if (oldSize > selectedIndex) {
                            try {
                                nextJourney = tempJourneyList.get(selectedIndex + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                nextJourney = null;
                            }

                        }

                    } else {

                        prevJourney = tempJourneyList.get(selectedIndex - 1);
                        if (oldSize > selectedIndex) {
                            try {
                                nextJourney = tempJourneyList.get(selectedIndex + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                nextJourney = null;
                            }

                        }
                    }
                    prevOrigin = prevJourney.getOrigin();
                    prevDestination = prevJourney.getDestination();





            } else {

                // At index 0 there is no previous leg. The next leg is index 1, or null when the
                // list holds only this journey. The prev fields are cleared so values from an
                // earlier prefill do not reach the checks below.
                try {
                    nextJourney = tempJourneyList.get(1);
                } catch (Exception e) {
                    nextJourney = null;
                }
                prevJourney = null;
                prevDestination = null;
                prevOrigin = null;
            }

        }




        // When the report has no journeys, the block above is skipped, so prevDestination can
        // still hold the settings origin set by setupLastFlightDetails. In mode 1 the size test
        // stops that value from forcing the departure city. Otherwise the new departure must match
        // the previous leg's arrival place by Google id.
        if (mode == Constants.CREATE_JOURNEY) {

            if (prevDestination != null && mJourneyList.size() > 0 && mJourney.getOrigin() != null && !prevDestination.getGoogleId().equals(mJourney.getOrigin().getGoogleId())) {

                showIncompleteDialog(getString(R.string.dep_last_dest) + "\n" + prevDestination.getLabel());
                return;

            }
        } else {
            if (prevDestination != null && mJourney.getOrigin()!=null && !prevDestination.getGoogleId().equals(mJourney.getOrigin().getGoogleId())) {

                showIncompleteDialog(getString(R.string.dep_last_dest) + "\n" + prevDestination.getLabel());
                return;

            }

        }


        // The overlap checks need at least two journeys. A departure strictly inside the previous
        // leg's span is refused: for a previous leg from 08:00 to 10:00, departing at 09:00 fails
        // while 10:00 exactly passes. An arrival later than the next leg's departure is refused
        // too.
        if (tempJourneyList != null && tempJourneyList.size() > 1) {

            if (prevJourney != null) {
                // A neighbour with the same id is skipped, so a journey is never compared with its
                // own stored copy.
                if (!mJourney.getId().equals(prevJourney.getId())) {

                    if ((DateUtil.changeToNillZone(mJourney.getLocalizedDeparture(), mJourney.getOrigin().getTimezone(), 0).getTime() > DateUtil.changeToNillZone(prevJourney.getLocalizedDeparture(), prevJourney.getOrigin().getTimezone(), 0).getTime()) &&
                            (DateUtil.changeToNillZone(mJourney.getLocalizedDeparture(), mJourney.getOrigin().getTimezone(), 0).getTime() < DateUtil.changeToNillZone(prevJourney.getLocalizedArrival(), prevJourney.getDestination().getTimezone(), 0).getTime())) {

                        showIncompleteDialog(mContext.getResources().getString(R.string.departure_date_between));
                        return;

                    }
                }
            }

            if (nextJourney != null) {
                if (mJourney.getId().longValue() != nextJourney.getId().longValue()) {
                    if ((DateUtil.changeToNillZone(mJourney.getLocalizedArrival(), mJourney.getDestination().getTimezone(), 0).getTime() > DateUtil.changeToNillZone(nextJourney.getLocalizedDeparture(), nextJourney.getOrigin().getTimezone(), 0).getTime())) {

                        showIncompleteDialog(mContext.getResources().getString(R.string.arrival_between));
                        return;
                    }
                }
            }


        }


        // The server report id may have been assigned since the screen opened. A positive lookup
        // result replaces reportId, so the saved journey links to it.
        long serverReportId = declareeRepo.getReportRepo().getServerReportId(localReportId);
        if(serverReportId>0L){
            reportId = serverReportId;
        }


        mJourney.setLocalReportId(localReportId );


        // A new journey gets sync status 0 and a report id only when one is known. Its attachment
        // is tagged with the current organization and user.
        if (mode == Constants.CREATE_JOURNEY) {


            if (reportId != 0) {
                mJourney.setReportId(reportId);
            }
            mJourney.setSyncStatus(0);

            if(mJourney.getResource()!=null) {
                mJourney.getResource().setOrg_id(Preferences.getSelectedOrganization(this.getApplication().getApplicationContext()));
                mJourney.getResource().setUser_id(Preferences.getCurrentUser(this.getApplication().getApplicationContext()));
            }



            // The placeholder local id 0 from setupJourneyView is cleared before the insert. The
            // id returned by insertOrUpdateJourney is written back, and 0 means the insert failed.
            mJourney.setLocalId(null);
            id = declareeRepo.getJourneyRepo().insertOrUpdateJourney(mJourney);



            mJourney.setLocalId(id);



            if (id != 0) {

                Utils.showToastMsgShort(mContext, getString(R.string.journey_created));

                Utils.CALL_POST_ADVANCE = 2;

                // runOnUiThread runs the action at once when already on the UI thread, so
                // onBackPressed happens before the finish call at the end of this method.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                });
            } else {
                Utils.looperHandlerToast(this, R.string.error_insert_journey);
            }


        } else {


            // For an existing journey, a nonzero stored sync status becomes 2, and a journey still
            // at 0 stays at 0.
            int status = declareeRepo.getJourneyRepo().getJourneySyncModeStatus(mJourneyLocalId);
            Log.d(TAG, "validateAndSaveJourney: status == > "+status);
            if(status!=0) {

                mJourney.setSyncStatus(2);

            }else{
                Log.d(TAG, "validateAndSaveJourney: LOCAL");
                mJourney.setSyncStatus(0);
            }
            if(reportId!=0){
                mJourney.setReportId(reportId);
            }

            // deleteResource also zeroes the resource id, so removing the thumbnail detaches the
            // attachment from the stored row.
            if(mJourney.getResource()==null){
                deleteResource();
            }

            // A negative id is replaced, before the update, with the server id the repository
            // holds for this local id.
            if(mJourney.getId()<0){
                mJourney.setId(declareeRepo.getJourneyRepo().getServerIdByLocalId(mJourney.getLocalId()));
            }



            id = declareeRepo.getJourneyRepo().insertOrUpdateJourney(mJourney);


            // The owning report is set to status 2 after every update attempt, whether or not the
            // journey write succeeded.
            declareeRepo.getReportRepo().updateReportStatus(localReportId, 2 );



            if (id > 0) {
                Utils.showToastMsgShort(mContext, getString(R.string.journey_updated));

                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                } );

            } else {
                Utils.showToastMsgShort(mContext, R.string.error_update_journey);
            }
        }

        // Any nonzero id closes the screen and sets DailyJourneyFrag.SYNC_MODE to 1.
        if (id != 0) {
            DailyJourneyFrag.SYNC_MODE = 1;
            finish();
        } else {
            Utils.showToastMsgShort(mContext, R.string.error_insert_journey);
        }


    }

    /**
     * Order matters here. The binding must exist before setupRecyclerView, and initRepors must set
     * declareeRepo before the journey is loaded. getExtrasData runs after setupRecyclerView, so
     * the adapter receives reportState at its initial value 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddJourneyBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_journey);
        activityAddJourneyBinding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(activityAddJourneyBinding.toolbar.toolbar);
        mContext = getApplicationContext();


        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        String title = getString(R.string.journey);


        setTitle(title);

        setupRecyclerView();

        KeyboardUtils.hideKeyboard(this);


        initRepors();

        getExtrasData();


            // When journeyLocalId is absent, the default 0 is looked up. A missing journey in view
            // mode closes the screen with a toast; in other modes the form is still built.
            mJourney = declareeRepo.getJourneyRepo().getJourneyByJourneyLocalId(mJourneyLocalId);

        if (mJourney != null) {
            setupJourneyView();

        } else {
            if (mode == Constants.VIEW_JOURNEY) {

                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.showToastMsgShort(mContext, R.string.error_loading_journey);

                        finish();
                    }
                });

            } else {
                setupJourneyView();
            }
        }


        // Runs after mJourney has been loaded, on the thread-pool executor, so the stored
        // attachment is found and its thumbnail is downloaded.
        new LoadThumbnailResource().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        Utils.setupBackgroundColor(findViewById(R.id.sv_background));
        Utils.changeStatusBarColor(this.getWindow());
    }

    /**
     * Creates the repository and API handles that every later step uses. mReport is read with
     * whatever localReportId holds at the moment of the call.
     */
    private void initRepors() {
        declareeRepo = DeclareeRepo.getInstance();
        mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);

        mSettings = Helper.getSettings(mContext);

        declareeApi = CustomerHttpClientCall.getApi(mContext);
    }


    /**
     * The adapter shares resourceNameList by reference, so later clear and add calls on the list
     * only need notifyDataSetChanged. A failure in CompensationActivity.createFolder is logged and
     * otherwise ignored.
     */
    private void setupRecyclerView() {
        resourceNameList = new ArrayList<>();

        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(this, LinearLayoutManagerNew.HORIZONTAL, false);
        activityAddJourneyBinding.recyclerLayout.rvImageHolder.setLayoutManager(llmn);
        resourceThumbnailAdapter = new ResourceThumbnailAdapter(resourceNameList, this, true, reportState);
        activityAddJourneyBinding.recyclerLayout.rvImageHolder.setAdapter(resourceThumbnailAdapter);

        activityAddJourneyBinding.recyclerLayout.rvImageHolder.setAdapter(resourceThumbnailAdapter);

        if (mJourney != null)
            new LoadThumbnailResource().execute();
        Utils.setupBackgroundColor(findViewById(R.id.sv_background));
        Utils.changeStatusBarColor(this.getWindow());


        try {

            CompensationActivity.createFolder();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Missing keys read as 0. An intent with no extras at all would make getExtras return null, so
     * the screen must always be started with a bundle.
     */
    private void getExtrasData() {
        Bundle bundle = getIntent().getExtras();
        mJourneyLocalId = bundle.getLong("journeyLocalId", 0);
        mode = bundle.getInt("mode", 0);
        reportState = bundle.getInt("reportState");
        reportId = bundle.getLong("report_id");
        localReportId = bundle.getLong("localReportId") ;


    }

    /**
     * Loads the report's journeys, by server id when it is positive and otherwise by local id, and
     * sorts them by converted departure; this sort has no fallback, so a conversion error
     * propagates. Mode 1 then builds a blank journey, while other modes reload the stored one and
     * fill the read-only form. Listeners are attached last, in every mode.
     */
    private void setupJourneyView() {
        if (reportId > 0 ) {
            mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyNew(reportId);
        } else {
            mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(localReportId);
        }

        if (mJourneyList.size() > 1) {
            Collections.sort(mJourneyList, new Comparator<Journey>() {
                @Override
                public int compare(Journey journey, Journey t1) {
                    return DateUtil.changeToNillZone(journey.getLocalizedDeparture(), journey.getOrigin().getTimezone(), 0).compareTo(DateUtil.changeToNillZone(t1.getLocalizedDeparture(), t1.getOrigin().getTimezone(), 0));
                }
            });
        }
        if (mode == Constants.CREATE_JOURNEY) {


            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A fresh journey starts with id and local id 0. The two current-time strings
                    // also set departureDay and arrivalDay, so the date dialogs can open before
                    // any pick.
                    edit = true;
                    Constants.CAN_ADD_IMAGE = true;
                    mJourney = new Journey();
                    mJourney.setId(0L);
                    mJourney.setLocalId(0L);

                    activityAddJourneyBinding.tvDepartureCity.setText(getString(R.string.search));
                    activityAddJourneyBinding.tvArrivalCity.setText(getString(R.string.search));
                    activityAddJourneyBinding.tvDepartureDate.setText(getCurrentDateAndTime(0));
                    activityAddJourneyBinding.tvArrivalDate.setText(getCurrentDateAndTime(1));
                    // Prefills from the previous leg in the background, and may overwrite the
                    // cities and dates just set.
                    new SetupLastFlightDetails().execute();

                    // The transit switch is offered only when the report already has a journey.
                    // Its label names the origin of the last journey in departure order.
                    if (mJourneyList != null && mJourneyList.size() > 0) {
                        activityAddJourneyBinding.llTransit.setVisibility(View.VISIBLE);
                        activityAddJourneyBinding.swTransit.setEnabled(true);
                        activityAddJourneyBinding.swTransit.setChecked(false);
                        if(mJourneyList.size()>0) {
                            transitName = Utils.getCityOrCountry(mJourneyList.get(mJourneyList.size()-1).getOrigin());
                            activityAddJourneyBinding.swTransit.setText(mContext.getString(R.string.transit_from) + " " + transitName);
                        }

                    } else {

                        activityAddJourneyBinding.llTransit.setVisibility(View.GONE);
                        activityAddJourneyBinding.swTransit.setEnabled(false);
                        activityAddJourneyBinding.swTransit.setChecked(false);


                    }
                    // Starts with the vehicle last picked, which onActivityResult stores in
                    // Preferences.
                    setupVehicleMode(Preferences.getVehicle(mContext));
                    activityAddJourneyBinding.llDepartureCityHolder.setEnabled(true);
                    activityAddJourneyBinding.llDepartureCityHolder.setClickable(true);
                    activityAddJourneyBinding.llArrivalCityHolder.setEnabled(true);
                    activityAddJourneyBinding.llArrivalCityHolder.setClickable(true);
                    activityAddJourneyBinding.llDepartureDateHolder.setEnabled(true);
                    activityAddJourneyBinding.llDepartureDateHolder.setClickable(true);
                    activityAddJourneyBinding.llArrivalDateHolder.setEnabled(true);
                    activityAddJourneyBinding.llArrivalDateHolder.setClickable(true);
                    activityAddJourneyBinding.llVehicleHolder.setEnabled(true);


                    activityAddJourneyBinding.llVehicleHolder.setClickable(true);
                }
            });

        } else {
            // For an existing journey, its own report ids replace the ones from the intent, so
            // saves and lookups follow the stored journey.
            mJourney = declareeRepo.getJourneyRepo().getJourneyByJourneyLocalId(mJourneyLocalId);

            localReportId = mJourney.getLocalReportId();
            if(mJourney.getReportId()!=null){
                reportId = mJourney.getReportId();

            }

            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int selection = 0;
                    if (mJourneyList != null && mJourneyList.size() > 0) {

                        // selection becomes -1 when this journey is the earliest in the list,
                        // matched by id or, when both are set, by local id.
                        if (mJourneyList.get(0).getId() != null
                                && (mJourneyList.get(0).getId().longValue() == mJourney.getId().longValue()
                                || (mJourneyList.get(0).getLocalId() != null && mJourney.getLocalId() != null && mJourneyList.get(0).getLocalId().longValue() == mJourney.getLocalId().longValue()))) {
                            selection = -1;
                        }
                        activityAddJourneyBinding.swTransit.setEnabled(false);
                        if(mJourney.isTransit()) {
                            activityAddJourneyBinding.swTransit.setChecked(true);
                        }else{
                            activityAddJourneyBinding.swTransit.setChecked(false);
                        }



                        // The earliest journey never shows the transit row. For other journeys,
                        // the label uses the origin of the second-to-last journey.
                        if (mJourneyList != null && mJourneyList.get(0).getId().longValue() == mJourney.getId().longValue()) {
                            activityAddJourneyBinding.llTransit.setVisibility(View.GONE);
                            activityAddJourneyBinding.swTransit.setEnabled(false);
                            activityAddJourneyBinding.swTransit.setChecked(false);
                        } else {
                            if (selection != -1) {
                                activityAddJourneyBinding.llTransit.setVisibility(View.VISIBLE);
                                if(mJourneyList.size()>1) {
                                    transitName = Utils.getCityOrCountry(mJourneyList.get(mJourneyList.size()-2).getOrigin());
                                    activityAddJourneyBinding.swTransit.setText(mContext.getString(R.string.transit_from) + " " + transitName);
                                }
                            } else {
                                activityAddJourneyBinding.llTransit.setVisibility(View.GONE);
                                activityAddJourneyBinding.swTransit.setEnabled(false);
                                activityAddJourneyBinding.swTransit.setChecked(false);
                            }
                        }
                    }else{
                        activityAddJourneyBinding.llTransit.setVisibility(View.GONE);
                        activityAddJourneyBinding.swTransit.setEnabled(false);
                        activityAddJourneyBinding.swTransit.setChecked(false);
                    }



                    // A stored journey opens read-only: every holder and the flight field stay
                    // disabled until switchToEditMode.
                    edit = true;
                    activityAddJourneyBinding.llFlightNo.setClickable(false);
                    activityAddJourneyBinding.llVehicleHolder.setEnabled(false);
                    activityAddJourneyBinding.llVehicleHolder.setClickable(false);
                    activityAddJourneyBinding.etFlightNo.setEnabled(false);
                    activityAddJourneyBinding.llDepartureCityHolder.setEnabled(false);
                    activityAddJourneyBinding.llDepartureDateHolder.setEnabled(false);
                    activityAddJourneyBinding.llArrivalCityHolder.setEnabled(false);
                    activityAddJourneyBinding.llArrivalDateHolder.setEnabled(false);



                    activityAddJourneyBinding.tvTravelby.setText(Utils.getVehicleFromType(mJourney, mContext));
                    // Vehicle 0 is the code setupVehicleMode pairs with the plane. Only then is
                    // the flight row shown, with the None string as hint when no number was
                    // stored.
                    if (mJourney.getVehicle() == 0) {
                        activityAddJourneyBinding.llFlightNo.setVisibility(View.VISIBLE);
                        if (mJourney.getFlight() != null && !mJourney.getFlight().equals("")) {
                            activityAddJourneyBinding.etFlightNo.setText(mJourney.getFlight());
                        } else {

                            activityAddJourneyBinding.etFlightNo.setHint(getString(R.string.None));
                        }
                    } else {
                        activityAddJourneyBinding.llFlightNo.setVisibility(View.GONE);

                    }
                    // Labels fall back from label to city to country, the same order
                    // setupFlightDetails uses.
                    if(mJourney.getOrigin()!=null){

                        if(mJourney.getOrigin().getLabel()!=null) {
                            activityAddJourneyBinding.tvDepartureCity.setText(mJourney.getOrigin().getLabel());
                        }else{
                            if(mJourney.getOrigin().getCity()!=null) {
                                activityAddJourneyBinding.tvDepartureCity.setText(mJourney.getOrigin().getCity());
                            }else{

                                activityAddJourneyBinding.tvDepartureCity.setText(mJourney.getOrigin().getCountry());
                            }
                        }

                    }
                    if(mJourney.getDestination()!=null){

                        if(mJourney.getDestination().getLabel()!=null) {
                            activityAddJourneyBinding.tvArrivalCity.setText(mJourney.getDestination().getLabel());
                        }else{
                            if(mJourney.getDestination().getCity()!=null) {
                                activityAddJourneyBinding.tvArrivalCity.setText(mJourney.getDestination().getCity());
                            }else{

                                activityAddJourneyBinding.tvArrivalCity.setText(mJourney.getDestination().getCountry());
                            }
                        }
                    }


                    // Prefers the localized departure, then the plain one (copying it into the
                    // localized field), then the current time. Only "yyyy-MM-dd'T'HH:mm:ss" is
                    // tried here, and SimpleDateFormat.parse ignores text after the seconds, so a
                    // trailing Z is accepted.
                    Date dateDeparture;
                    try {

                        Locale locale = Helper.getLocale(mContext);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);

                        if(mJourney.getLocalizedDeparture()!=null && mJourney.getLocalizedDeparture().length()>0) {
                            dateDeparture = sdf.parse(mJourney.getLocalizedDeparture());
                        }else if(mJourney.getDeparture()!=null && mJourney.getDeparture().length()>0) {

                            dateDeparture = sdf.parse(mJourney.getDeparture());
                            mJourney.setLocalizedDeparture(mJourney.getDeparture());
                        }else{
                            Calendar cal = Calendar.getInstance();
                            dateDeparture =cal.getTime();
                            mJourney.setLocalizedDeparture(getCurrentDateAndTime(1));
                            mJourney.setDeparture(getCurrentDateAndTime(1));
                        }




                        try {

                            activityAddJourneyBinding.tvDepartureDate.setText(String.format("%s",
                                    inverseformatMytoDateTime(sdf.format(dateDeparture), 0))
                            );
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                    } catch (ParseException e) {



                        // A stored value in the display form "dd-MMM-yyyy HH:mm", which
                        // timeZoneChanged writes, fails the parse above. The offline formatter
                        // accepts both forms, and the plain departure is the last resort.
                        try {

                            TimeZone tz = TimeZone.getTimeZone(mJourney.getOrigin().getTimezone());
                            Calendar mCalendar = GregorianCalendar.getInstance(tz);
                            int offsetInMillis = tz.getOffset(mCalendar.getTimeInMillis());

                            // An offset of 19,800,000 ms gives 5 hours and 330 % 60 = 30 minutes,
                            // shown as "05:30". For -18,000,000 ms, the absolute values drop the
                            // sign and give "05:00".
                            String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
                            activityAddJourneyBinding.tvDepartureDate.setText(formatISOtoDateTimeOffline(mJourney.getLocalizedDeparture(), 0));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            activityAddJourneyBinding.tvDepartureDate.setText(formatISOtoDateTime(mJourney.getDeparture(), 0));
                        }

                        e.printStackTrace();

                    }

                    // Same fallback chain as the departure, with Constants.ARRIVAL used for the
                    // current-time default.
                    Date dateArrival;
                    try {

                        Locale locale = Helper.getLocale(mContext);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);

                        if(mJourney.getLocalizedArrival()!=null && mJourney.getLocalizedArrival().length()>0) {
                            dateArrival = sdf.parse(mJourney.getLocalizedArrival());
                        }else if(mJourney.getArrival()!=null && mJourney.getArrival().length()>0) {
                            dateArrival = sdf.parse(mJourney.getArrival());

                            mJourney.setLocalizedArrival(mJourney.getArrival());
                        }else{

                            Calendar cal = Calendar.getInstance();
                            dateArrival =cal.getTime();
                            mJourney.setLocalizedArrival(getCurrentDateAndTime(Constants.ARRIVAL));
                            mJourney.setArrival(getCurrentDateAndTime(Constants.ARRIVAL));
                        }
                        try {

                            activityAddJourneyBinding.tvArrivalDate.setText("" + inverseformatMytoDateTime(sdf.format(dateArrival), 1));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                    } catch (Exception e) {
                        try {

                            TimeZone tz = TimeZone.getTimeZone(mJourney.getDestination().getTimezone());
                            Calendar mCalendar = GregorianCalendar.getInstance(tz);
                            int offsetInMillis = tz.getOffset(mCalendar.getTimeInMillis());



                            activityAddJourneyBinding.tvArrivalDate.setText(formatISOtoDateTimeOffline(mJourney.getLocalizedArrival(), 1));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            activityAddJourneyBinding.tvArrivalDate.setText(formatISOtoDateTime(mJourney.getArrival(), 1));
                        }

                        e.printStackTrace();

                    }


                    activityAddJourneyBinding.etFlightNo.setEnabled(false);
                    activityAddJourneyBinding.imgArrivalArrow.setVisibility(View.INVISIBLE);
                    activityAddJourneyBinding.imgDepartureArrow.setVisibility(View.INVISIBLE);
                    activityAddJourneyBinding.imgVehicleArrow.setVisibility(View.INVISIBLE);
                }
            });
        }

        // The listeners are attached in every mode. In view mode the holders are disabled, so
        // their clicks do not reach onClick until switchToEditMode enables them.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activityAddJourneyBinding.llDepartureDateHolder.setOnClickListener(JourneyViewAct.this);
                activityAddJourneyBinding.llArrivalDateHolder.setOnClickListener(JourneyViewAct.this);
                activityAddJourneyBinding.llDepartureCityHolder.setOnClickListener(JourneyViewAct.this);
                activityAddJourneyBinding.llArrivalCityHolder.setOnClickListener(JourneyViewAct.this);
                activityAddJourneyBinding.llVehicleHolder.setOnClickListener(JourneyViewAct.this);


                // fetch flight details case
                activityAddJourneyBinding.etFlightNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                        try {

                            // keyEvent is null for plain IME actions, so the two action tests must
                            // stay ahead of the keyEvent calls. Any exception still ends in the
                            // action_error toast.
                            if (i == EditorInfo.IME_ACTION_SEARCH ||
                                    i == EditorInfo.IME_ACTION_DONE ||
                                    keyEvent.getAction() == KeyEvent.ACTION_DOWN ||
                                            keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                                if (activityAddJourneyBinding.etFlightNo.getText() != null) {
                                    mJourney.setFlight(activityAddJourneyBinding.etFlightNo.getText().toString().trim());
                                }
                                if (NetworkUtils.isOnline(mContext)) {
                                    if (activityAddJourneyBinding.etFlightNo.getText() != null) {
                                        // All spaces are removed first, so "X 12" is looked up as
                                        // "X12", together with the date part of the shown
                                        // departure.
                                        if (activityAddJourneyBinding.etFlightNo.getText().toString().trim().replace(" ", "").length() > 0) {
                                            if (SystemClock.elapsedRealtime() - mLastFlightClickTime < 1500) {
                                                mLastFlightClickTime = SystemClock.elapsedRealtime();
                                                // ignore repeated lookups within 1500 ms
                                            } else {
                                                mLastFlightClickTime = SystemClock.elapsedRealtime();
                                                getFlightDetails(activityAddJourneyBinding.etFlightNo.getText().toString().trim().replace(" ", ""),
                                                        getDateForFlight());

                                            }
                                        } else {

                                            Utils.showToastMsgShort(mContext, R.string.enter_flight_no);

                                        }
                                    }


                                } else {
                                    Utils.showToastMsgShort(mContext, R.string.no_internet);

                                }

                            }
                        } catch (Exception e) {

                            Utils.showToastMsgShort(mContext, R.string.action_error);
                        }

                        return true;
                    }
                });
            }
        });
    }

    /**
     * Maps vehicle codes 0 to 5 to the plane, bus, car, boat, taxi and train labels; any other
     * code falls back to the plane. Every non-plane mode also clears the flight number.
     */
    private void setupVehicleMode(int vehicle) {
        switch (vehicle) {
            case 0:
                mJourney.setVehicle(0);
                enablePlane();
                break;
            case 1:
                mJourney.setVehicle(1);
                disablePlane();
                activityAddJourneyBinding.tvTravelby.setText(R.string.bus);
                break;
            case 2:
                mJourney.setVehicle(2);
                disablePlane();
                activityAddJourneyBinding.tvTravelby.setText(R.string.car);
                break;
            case 3:
                mJourney.setVehicle(3);
                disablePlane();
                activityAddJourneyBinding.tvTravelby.setText(R.string.boat);
                break;
            case 4:
                mJourney.setVehicle(4);
                disablePlane();
                activityAddJourneyBinding.tvTravelby.setText(R.string.taxi);
                break;
            case 5:
                mJourney.setVehicle(5);
                disablePlane();
                activityAddJourneyBinding.tvTravelby.setText(R.string.train);
                break;
            default:
                mJourney.setVehicle(0);

                enablePlane();
                break;

        }
    }

    /**
     * Hides the flight row and clears both the field and mJourney's flight, so a number typed for
     * a plane is not kept for another vehicle.
     */
    private void disablePlane() {
        activityAddJourneyBinding.llFlightNo.setVisibility(View.GONE);
        activityAddJourneyBinding.etFlightNo.setHint(getString(R.string.flight));
        activityAddJourneyBinding.etFlightNo.setText("");
        mJourney.setFlight("");

    }

    /**
     * Re-enables the flight field, which view mode disables, and sets vehicle 0 itself, so it also
     * works when called outside setupVehicleMode.
     */
    private void enablePlane() {
        activityAddJourneyBinding.llFlightNo.setVisibility(View.VISIBLE);
        activityAddJourneyBinding.tvTravelby.setText(R.string.plane);
        mJourney.setVehicle(0);
        activityAddJourneyBinding.etFlightNo.setEnabled(true);
        activityAddJourneyBinding.etFlightNo.setClickable(true);
        activityAddJourneyBinding.etFlightNo.setHint(getString(R.string.flight));
    }

    /**
     * Turns the shown departure "dd-MMM-yyyy HH:mm" into "yyyy-MM-dd" for the flight API, and uses
     * the current time when the label is empty. reverseDateForFlight also resets departureDay as a
     * side effect.
     */
    private String getDateForFlight() {


        if (activityAddJourneyBinding.tvDepartureDate.getText() != null && !activityAddJourneyBinding.tvDepartureDate.getText().toString().equals("")) {
            return reverseDateForFlight(activityAddJourneyBinding.tvDepartureDate.getText().toString(), 0);
        } else {
            return "" + reverseDateForFlight(getCurrentDateAndTime(0), 0);

        }
    }


    /**
     * In mode 1 the attachments are passed to Utils.deleteUnusedResources before the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        if(mode==Constants.CREATE_JOURNEY) {
            Utils.deleteUnusedResources(mode, resourceNameList);
        }
        super.onBackPressed();
    }

    /**
     * Builds an unpadded "d-M-yyyy H:m" string from the device clock and returns it in display
     * form. For day 5, month index 2 and 9:07, the input is "5-3-<year> 9:7"; it parses because
     * numeric fields accept fewer digits, and formats as "05-Mar-<year> 09:07" in an English
     * locale. daytype picks whether departureDay or arrivalDay is reset.
     */
    private String getCurrentDateAndTime(int daytype) {

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        int day = c.get(Calendar.DAY_OF_MONTH);


        return formatMytoCurrent(day + "-" + (month + 1) + "-" + year + " " + hour + ":" + minute, daytype);

    }


    /**
     * DatePicker months are zero-based, hence the +1. The time dialog opens on the hour and minute
     * of the date already held for the chosen field, and follows the device's 12- or 24-hour
     * setting.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {


        dateTimeString = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
        Date date = Calendar.getInstance().getTime();
        if (dateClick == 0) {
            date = departureDay;
        } else if (dateClick == 1) {
            date = arrivalDay;
        }


        day = date.getDate();
        int hour = date.getHours();
        int minutes = date.getMinutes();
        if (DateFormat.is24HourFormat(mContext)) {
            Log.d(TAG, "onDateSet: 24 hour format");
            TimePickerDialog timepickerdialog = new TimePickerDialog(this, this,
                    hour, minutes, true);

            timepickerdialog.show();
        } else {
            Log.d(TAG, "onDateSet: 12 hour format");
            TimePickerDialog timepickerdialog = new TimePickerDialog(this, this,
                    hour, minutes, false);

            timepickerdialog.show();
        }



    }

    /**
     * Opens on the stored departure or arrival date, and Utils.fromTest moves the start one day
     * forward. A null departureDay or arrivalDay would throw at getYear.
     */
    private void pickDateAndTime(int dateField) {

        Date dtpicker = Calendar.getInstance().getTime();

        if (dateField == 0) {
            dtpicker = departureDay;

        } else if (dateField == 1) {
            dtpicker = arrivalDay;
        }

        if (Utils.fromTest) {
            Calendar c = Calendar.getInstance();
            c.setTime(dtpicker);
            c.add(Calendar.DATE, 1);
            dtpicker = c.getTime();
        }

        int year = dtpicker.getYear() + 1900;
        int month = dtpicker.getMonth();
        day = dtpicker.getDate();
        DatePickerDialog datepickerdialog = new DatePickerDialog(this,
                this, year, month, day);
        datepickerdialog.show();
    }

    /**
     * Both city holders start SearchLocation with request 9933 and pass the field through
     * travelMode, which comes back in the result for handleSearchResult. The vehicle picker opens
     * only in modes 1 and 2.
     */
    @Override
    public void onClick(View view) {
        Intent i;

        switch (view.getId()) {

            case R.id.ll_arrivalCityHolder:
                i = new Intent(this, SearchLocation.class);
                i.putExtra("travelMode", Constants.ARRIVAL);
                i.putExtra("journey", 1);
                startActivityForResult(i, 9933);
                break;
            case R.id.ll_arrivalDateHolder:
                dateClick = 1;
                pickDateAndTime(1);
                break;
            case R.id.ll_departureCityHolder:
                i = new Intent(this, SearchLocation.class);
                i.putExtra("travelMode", Constants.DEPARTURE);
                i.putExtra("journey", 1);
                startActivityForResult(i, 9933);
                break;
            case R.id.ll_departureDateHolder:
                dateClick = 0;
                pickDateAndTime(0);
                break;
            case R.id.ll_vehicleHolder:
                if (mode == Constants.EDIT_JOURNEY || mode == Constants.CREATE_JOURNEY) {
                    Utils.crashlyticsLog("travel by holder");

                    i = new Intent(this, ObjectPicker.class);
                    i.putExtra("VEHICLE", Constants.VEHICLE);
                    i.putExtra("travelMode", 1);

                    startActivityForResult(i, Constants.VEHICLE);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Utils.LOCK is reset for every result, including cancelled ones.
        Utils.LOCK = 0;


        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Location results are handled only when extras are present. An error there is
                // logged, and the form keeps its previous values.
                case 9933:

                    if (data != null && data.getExtras() != null)
                        try {
                            handleSearchResult(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    break;

                // A flight chosen from several matches. flightPos defaults to 0, which is the
                // flight preselected in getFlightDetails.
                case Constants.FLIGHT_CODE:

                    //flights

                    try {
                        DialogUtils.exitProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int flightPos = data.getIntExtra("flightPos", 0);

                    if (flights != null) {
                        selectedFlight = flights.get(flightPos);

                        mOrigin = selectedFlight.getOrigin();
                        mDestination = selectedFlight.getDestination();
                        mJourney.setOrigin(mOrigin);
                        mJourney.setDestination(mDestination);

                        mJourney.setLocalizedArrival(selectedFlight.getLocalizedArrival());
                        mJourney.setLocalizedDeparture(selectedFlight.getLocalizedDeparture());

                        setupFlightDetails();
                        timeZoneChanged();
                        Utils.showToastMsgShort(mContext, R.string.success_flight_data);
                    } else
                        Utils.showToastMsgShort(mContext, R.string.flight_error);

                    break;


                // The picker returns the label itself, so it is compared with each localized
                // vehicle string. A label that matches none leaves the vehicle code unchanged but
                // still hides the flight row.
                case Constants.VEHICLE:
                    String type = data.getStringExtra("vehicle");

                    activityAddJourneyBinding.tvTravelby.setText(type);

                    if (type.equals(getString(R.string.plane))) {

                        activityAddJourneyBinding.llFlightNo.setVisibility(View.VISIBLE);
                        mJourney.setVehicle(0);
                        Preferences.setVehicle(mContext, 0);


                    } else {


                        if (type.equals(getString(R.string.bus))) {
                            mJourney.setVehicle(1);
                            Preferences.setVehicle(mContext, 1);


                        }
                        if (type.equals(getString(R.string.car))) {
                            mJourney.setVehicle(2);
                            Preferences.setVehicle(mContext, 2);

                        }
                        if (type.equals(getString(R.string.boat))) {
                            mJourney.setVehicle(3);
                            Preferences.setVehicle(mContext, 3);

                        }
                        if (type.equals(getString(R.string.taxi))) {
                            mJourney.setVehicle(4);
                            Preferences.setVehicle(mContext, 4);

                        }
                        if (type.equals(getString(R.string.train))) {
                            mJourney.setVehicle(5);
                            Preferences.setVehicle(mContext, 5);
                        }
                        activityAddJourneyBinding.llFlightNo.setVisibility(View.GONE);
                        activityAddJourneyBinding.etFlightNo.setHint(getString(R.string.flight));
                        activityAddJourneyBinding.etFlightNo.setText("");
                        mJourney.setFlight("");

                    }


                    break;

                // The chosen file is copied to local storage by ExpenseDetailActivity.from. If
                // that fails, a File is built from the URI path with "/document/" removed.
                case Constants.REQUEST_IMAGE_FROM_GALLERY:
                    imageFrom = Constants.REQUEST_IMAGE_FROM_GALLERY;

                    Uri uri = data.getData();
                    File file = null;

                    try {
                        file = ExpenseDetailActivity.from(mContext, uri);

                        File downloadFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/Declaree/Download/");
                        if (!downloadFolder.exists()) {
                            downloadFolder.mkdirs();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    imageFile = file;
                    if (imageFile == null)
                        imageFile = new File((uri.getPath()).replace("/document/", ""));
                    new ImageProcessingAsyncTask().execute();


                    break;

                // The camera has already written into imageFile, which onTakeImageClicked created
                // before launching it.
                case Constants.REQUEST_IMAGE_FROM_CAMERA:
                    imageFrom = Constants.REQUEST_IMAGE_FROM_CAMERA;
                    new ImageProcessingAsyncTask().execute();

                    break;

            }
        }
    }


    /**
     * EXTRA_LOCAL_ONLY limits the chooser to content on the device, and the pick comes back as
     * request 1000.
     */
    private void onSelectPictureClicked() {
        Intent intent = getFileChooserIntent();
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        Intent chooser = Intent.createChooser(intent, getString(R.string.select_img));
        startActivityForResult(chooser, Constants.REQUEST_IMAGE_FROM_GALLERY);


    }

    private Intent getFileChooserIntent() {
        final String[] mimeTypes = {"image/*", "application/pdf"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");

            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            StringBuilder mimeTypesStr = new StringBuilder();

            for (String mimeType : mimeTypes) {
                mimeTypesStr.append(mimeType).append("|");
            }

            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }

        return intent;
    }


    /**
     * The travelMode extra echoed back by SearchLocation decides whether the place becomes the
     * arrival or the departure. The address label changes at once. Online, though, the origin or
     * destination object is only built when the time-zone response arrives, so until then, or if
     * the request fails, mJourney keeps its previous place.
     */
    private void handleSearchResult(Intent intent) {

        Location location = null;
        int travelMode = 0;


        try {
            location = intent.getParcelableExtra(EXTRA_LOCATION);
            travelMode = intent.getIntExtra("travelMode", 0);
            placeId = intent.getStringExtra("placeId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (location == null)
            return;


        if (travelMode == Constants.ARRIVAL) {

            activityAddJourneyBinding.tvArrivalCity.setText(location.getAddress());

            if (NetworkUtils.isOnline(mContext)) {
                Location finalLocation = location;
                // The location is sent as "lat,lng", with SystemClock.currentThreadTimeMillis() as
                // the timestamp argument.
                CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com")
                        .getTimeZone("json", location.getLatitude() + "," + location.getLongitude(),
                                SystemClock.currentThreadTimeMillis() + "", getString(R.string.google_place_api_key))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.code() == 200) {
                                    // Starts from an empty object, so a body that fails to parse
                                    // still builds the destination, with optString returning an
                                    // empty time zone.
                                    JSONObject jsonRootObject = new JSONObject();

                                    try {
                                        jsonRootObject = new JSONObject(response.body().string());

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                    timezone = jsonRootObject.optString("timeZoneId");

                                    mDestination = new Destination();
                                    mDestination.setCity(finalLocation.getCity());
                                    mDestination.setLabel(finalLocation.getAddress());
                                    mDestination.setCountry(finalLocation.getCountry());
                                    // The placeId from the intent overwrites this id further down.
                                    mDestination.setGoogleId(finalLocation.getPlaceId());
                                    mDestination.setTimezone(timezone);
                                    mDestination.setLatitude(String.valueOf(finalLocation.getLatitude()));
                                    mDestination.setLongitude(String.valueOf(finalLocation.getLongitude()));
                                    mDestination.setGoogleId(placeId);
                                    mJourney.setDestination(mDestination);

                                    timeZoneChanged();

                                    // The zone is also cached for this place in the location
                                    // repository.
                                    DeclareeRepo.getInstance().getLocationRepo().updateTimeZome(placeId, timezone);

                                }


                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {


                            }
                        });


            } else {
                // Offline, the zone stored with the Location is used as it is, which may be null;
                // timeZoneChanged then tries a lookup for a null zone.
                timezone = location.getTimezone();


                mDestination = new Destination();
                mDestination.setCity(location.getCity());
                mDestination.setLabel(location.getAddress());
                mDestination.setCountry(location.getCountry());
                mDestination.setGoogleId(location.getPlaceId());
                mDestination.setTimezone(timezone);
                mDestination.setLatitude(String.valueOf(location.getLatitude()));
                mDestination.setLongitude(String.valueOf(location.getLongitude()));
                mDestination.setGoogleId(placeId);
                mJourney.setDestination(mDestination);
                timeZoneChanged();


            }

        } else {

            activityAddJourneyBinding.tvDepartureCity.setText(location.getAddress());

            if (NetworkUtils.isOnline(mContext)) {
                Location finalLocation = location;
                CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com")
                        .getTimeZone("json", location.getLatitude() + "," + location.getLongitude(),
                                SystemClock.currentThreadTimeMillis() + "", getString(R.string.google_place_api_key))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.code() == 200) {
                                    // Unlike the destination path, a body that fails to parse here
                                    // skips building the origin altogether.
                                    JSONObject jsonRootObject = null;

                                    try {
                                        jsonRootObject = new JSONObject(response.body().string());

                                        timezone = jsonRootObject.optString("timeZoneId");

                                        mOrigin = new Origin();
                                        mOrigin.setCity(finalLocation.getCity());
                                        mOrigin.setLabel(finalLocation.getAddress());
                                        mOrigin.setCountry(finalLocation.getCountry());
                                        mOrigin.setGoogleId(finalLocation.getPlaceId());
                                        mOrigin.setTimezone(timezone);
                                        mOrigin.setLatitude(String.valueOf(finalLocation.getLatitude()));
                                        mOrigin.setLongitude(String.valueOf(finalLocation.getLongitude()));
                                        mOrigin.setGoogleId(placeId);
                                        mJourney.setOrigin(mOrigin);
                                        timeZoneChanged();

                                        DeclareeRepo.getInstance().getLocationRepo().updateTimeZome(placeId, timezone);
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }

                                }


                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {


                            }
                        });


            } else {
                timezone = location.getTimezone();


                mOrigin = new Origin();
                mOrigin.setCity(location.getCity());
                mOrigin.setLabel(location.getAddress());
                mOrigin.setCountry(location.getCountry());
                mOrigin.setGoogleId(location.getPlaceId());
                mOrigin.setTimezone(timezone);
                mOrigin.setLatitude(String.valueOf(location.getLatitude()));
                mOrigin.setLongitude(String.valueOf(location.getLongitude()));
                mOrigin.setGoogleId(placeId);
                mJourney.setOrigin(mOrigin);
                timeZoneChanged();


            }

        }


    }


    /**
     * Completes the string begun in onDateSet, for example "5-3-<year>" plus " 9:7", and stores
     * the display form in both the localized and the plain field before timeZoneChanged reconciles
     * the pair. The combined text is also kept in dateTimeString.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {


        String dateTime = dateTimeString + " " + hourOfDay + ":" + minute;
        dateTimeString = dateTime;
        if (dateClick == 0) {

            mJourney.setLocalizedDeparture(formatMytoDateTime(dateTime, 0));
            mJourney.setDeparture(formatMytoDateTime(dateTime, 0));


            activityAddJourneyBinding.tvDepartureDate.setText(formatMytoDateTime(dateTime, 0));

        } else if (dateClick == 1) {

            mJourney.setLocalizedArrival(formatMytoDateTime(dateTime, 1));
            mJourney.setArrival(formatMytoDateTime(dateTime, 1));


            activityAddJourneyBinding.tvArrivalDate.setText(formatMytoDateTime(dateTime, 1));

        }

        timeZoneChanged();

    }



    /**
     * More than one match goes to ObjectPicker through the static Utils.mFlights and comes back as
     * request 121; exactly one match is applied directly. Any non-200 status clears the flight
     * number and reruns the previous-leg prefill.
     */
    private void getFlightDetails(final String number, final String date) {


        DialogUtils.launchProgress(this, getString(R.string.getting_flight_detail));

        declareeApi.getFlightDetails(Preferences.getUserAuthorization(mContext), number.trim(), date.trim()).enqueue(new Callback<FlightResponse>() {
            @Override
            public void onResponse(Call<FlightResponse> call, Response<FlightResponse> response) {
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.code() == 200) {


                    flights = response.body().getFlight();
                    if (flights != null && flights.size() > 1) {

                        Utils.crashlyticsLog("MultipleFlights (" + number.trim() + ")  date->" + date.trim() );


                        Intent i = new Intent(JourneyViewAct.this, ObjectPicker.class);
                        i.putExtra("flights", Constants.FLIGHT_CODE);
                        Utils.mFlights = flights;
                        selectedFlight = flights.get(0);
                        startActivityForResult(i, Constants.FLIGHT_CODE);


                    } else if (flights != null && flights.size() == 1) {

                        selectedFlight = flights.get(0);
                        mOrigin = selectedFlight.getOrigin();
                        mDestination = selectedFlight.getDestination();
                        mJourney.setOrigin(mOrigin);
                        mJourney.setDestination(mDestination);

                        mJourney.setLocalizedArrival(selectedFlight.getLocalizedArrival());
                        mJourney.setLocalizedDeparture(selectedFlight.getLocalizedDeparture());

                        setupFlightDetails();
                        timeZoneChanged();
                        Utils.showToastMsgShort(mContext, R.string.success_flight_data);
                        KeyboardUtils.hideKeyboard(JourneyViewAct.this, activityAddJourneyBinding.etFlightNo);


                    } else {

                        Utils.showToastMsgShort(mContext, R.string.no_such_flight);
                    }

                } else {


                    Utils.showToastMsgShort(mContext, R.string.no_such_flight);
                    mJourney.setFlight("");
                    new SetupLastFlightDetails().execute();

                    KeyboardUtils.hideKeyboard(JourneyViewAct.this, activityAddJourneyBinding.etFlightNo);

                }

            }

            @Override
            public void onFailure(Call<FlightResponse> call, Throwable t) {

                KeyboardUtils.hideKeyboard(JourneyViewAct.this, activityAddJourneyBinding.etFlightNo);
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Errors that carry a cause or a message go to Utils.showProxyError; otherwise a
                // plain no-such-flight toast is shown.
                if (t.getCause() != null || t.getMessage() != null) {

                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                } else {
                    try {
                        Utils.showToastMsgShort(mContext, R.string.no_such_flight);
                    } catch (android.content.res.Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        });


    }

    /**
     * Fills the city labels from mOrigin and mDestination, and the dates from the selected flight.
     * The labels use the localized times, while mJourney gets the flight's plain departure and
     * arrival.
     */
    private void setupFlightDetails() {
        if (mOrigin != null) {
            if (mOrigin.getLabel() != null) {

                activityAddJourneyBinding.tvDepartureCity.setText(mOrigin.getLabel());

            } else {

                if (mOrigin.getCity() != null) {
                    activityAddJourneyBinding.tvDepartureCity.setText(mOrigin.getCity());

                } else {
                    activityAddJourneyBinding.tvDepartureCity.setText(mOrigin.getCountry());

                }
            }
        } else {
            activityAddJourneyBinding.tvDepartureCity.setHint(getString(R.string.search));
        }

        if (mDestination != null) {
            if (mDestination.getLabel() != null) {
                activityAddJourneyBinding.tvArrivalCity.setText(mDestination.getLabel());

            } else {

                if (mDestination.getCity() != null) {

                    activityAddJourneyBinding.tvArrivalCity.setText(mDestination.getCity());
                } else {

                    activityAddJourneyBinding.tvArrivalCity.setText(mDestination.getCountry());

                }
            }
        } else {
            activityAddJourneyBinding.tvArrivalCity.setHint(getString(R.string.search));
        }

        try {


            activityAddJourneyBinding.tvDepartureDate.setText(formatISOtoDateTime(selectedFlight.getLocalizedDeparture(), 0));
            mJourney.setDeparture(selectedFlight.getDeparture());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activityAddJourneyBinding.tvArrivalDate.setText(formatISOtoDateTime(selectedFlight.getLocalizedArrival(), 1));
            mJourney.setArrival(selectedFlight.getArrival());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flight No.
        if(activityAddJourneyBinding.etFlightNo.getText()!=null) {

                mJourney.setFlight(activityAddJourneyBinding.etFlightNo.getText().toString());
        }

    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss" and returns "dd-MMM-yyyy HH:mm". If the parse fails, date
     * stays null, the day field is set to null, formatting throws, and the offline variant retries
     * with both patterns.
     */
    private String formatISOtoDateTime(String dateTime,int daytype) {

        Date date = null;
        SimpleDateFormat formatter = null;
        formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (daytype == 0) {
            departureDay = date;
        } else {
            arrivalDay = date;
        }
        formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Helper.getLocale(mContext));
        try {
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatISOtoDateTimeOffline(dateTime, daytype);


    }

    /**
     * Accepts either the ISO-style pattern or the display pattern. If neither parses, date stays
     * null and format throws a NullPointerException to the caller.
     */
    private String formatISOtoDateTimeOffline(String dateTime,int daytype) {

        Date date = null;
        SimpleDateFormat formatter = null;
        formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
        try {
            date = formatter.parse(dateTime);
            if (daytype == 0) {
                departureDay = date;
            } else {
                arrivalDay = date;
            }


        } catch (ParseException e) {

            formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Helper.getLocale(mContext));
            try {
                date = formatter.parse(dateTime);
                if (daytype == 0) {
                    departureDay = date;
                } else {
                    arrivalDay = date;
                }


            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }


        formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Helper.getLocale(mContext));

        return formatter.format(date);


    }

    /**
     * Converts display text to "yyyy-MM-dd". The day field it sets is why timeZoneChanged calls it
     * and discards the result.
     */
    private String reverseDateForFlight(String dateTime,int daytype) {
        Date date = null;
        Locale locale = Helper.getLocale(mContext);
        SimpleDateFormat formatter = null;
        formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", locale);


        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (daytype == 0) {
            departureDay = date;
        } else {
            arrivalDay = date;
        }

        formatter = new SimpleDateFormat("yyyy-MM-dd", locale);

        return formatter.format(date);


    }


    /**
     * Parses the picker string "d-M-yyyy H:m" with the pattern "dd-MM-yyy HH:mm" and returns the
     * display form. When parsing, a year pattern without exactly two letters reads the full
     * four-digit year literally.
     */
    private String formatMytoDateTime(String dateTime,int daytype) {
        Date date = null;
        Locale locale = Helper.getLocale(mContext);
        SimpleDateFormat formatter = null;
        formatter = new SimpleDateFormat("dd-MM-yyy HH:mm", locale);


        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (daytype == 0) {
            departureDay = date;
        } else {
            arrivalDay = date;
        }


        formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", locale);

        return formatter.format(date);


    }

    /**
     * Same conversion as formatMytoDateTime, used for the current-time defaults.
     */
    private String formatMytoCurrent(String dateTime,int daytype) {
        Date date = null;
        Locale locale = Helper.getLocale(mContext);
        SimpleDateFormat formatter = null;
        formatter = new SimpleDateFormat("dd-MM-yyy HH:mm", locale);


        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (daytype == 0) {
            departureDay = date;
        } else {
            arrivalDay = date;
        }


        formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", locale);

        return formatter.format(date);


    }

    /**
     * Reformats a stored ISO-style time for display and resets the matching day field.
     */
    private String inverseformatMytoDateTime(String dateTime,int daytype) {
        Date date = null;
        Locale locale = Helper.getLocale(mContext);
        SimpleDateFormat formatter = null;
        formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);


        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (daytype == 0) {
            departureDay = date;
        } else {
            arrivalDay = date;
        }


        try {


            formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", locale);
        } catch (Exception e) {
            Date fallbackDate = null;
            formatter = new SimpleDateFormat("dd-MM-yyy HH:mm:ss", locale);
            try {
                fallbackDate = formatter.parse(dateTime);
                if (daytype == 0) {
                    departureDay = date;
                } else {
                    arrivalDay = date;
                }


                formatter = new SimpleDateFormat("dd-MM-yyy HH:mm", locale);
            } catch (ParseException ex) {
                e.printStackTrace();
            }
            return formatter.format(fallbackDate);
        }
        return formatter.format(date);


    }

    /**
     * Runs getLastFlightDetails off the UI thread, because it reads from the repository.
     */
    class GetLastFlightDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getLastFlightDetails();
            return null;
        }
    }

    /**
     * Called from SetupLastFlightDetails on a background thread. The repository read happens
     * there, and all view and journey changes are posted to the UI thread. The last journey in
     * repository order is taken as the previous leg.
     */
    private void setupLastFlightDetails() {
        if (reportId > 0 ) {
            mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyNew((int) reportId);
        } else {
            mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(localReportId);
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if (mJourneyList != null && mJourneyList.size() > 0) {
                    prevDestination = mJourneyList.get(mJourneyList.size() - 1).getDestination();
                    prevOrigin = mJourneyList.get(0).getOrigin();
                    prevJourney = mJourneyList.get(mJourneyList.size() - 1);
                    if (prevJourney != null) {
                        try {
                            // Both new times start at the previous leg's arrival, in display form.
                            // mJourney's four fields take the previous plain arrival, while the
                            // labels show its localized arrival.
                            mJourney.setLocalizedDeparture(formatISOtoDateTime(prevJourney.getArrival(), 0));

                            mJourney.setLocalizedArrival(formatISOtoDateTime(prevJourney.getArrival(), 1));
                            mJourney.setArrival(formatISOtoDateTime(prevJourney.getArrival(), 1));
                            mJourney.setDeparture(formatISOtoDateTime(prevJourney.getArrival(), 0));


                            activityAddJourneyBinding.tvDepartureDate.setText(formatISOtoDateTime(prevJourney.getLocalizedArrival(), 0));
                            activityAddJourneyBinding.tvArrivalDate.setText(formatISOtoDateTime(prevJourney.getLocalizedArrival(), 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (prevDestination != null) {
                            // Suggests a return trip: departure at the last leg's destination,
                            // arrival at the first leg's origin.
                            mJourney.setDestination(originToDestinationConverter(prevOrigin));
                            mJourney.setOrigin(destinationToOriginConverter(prevDestination));

                            if (prevDestination.getLabel() != null) {
                                activityAddJourneyBinding.tvDepartureCity.setText(prevDestination.getLabel());
                            } else {

                                if (prevDestination.getCity() != null) {
                                    activityAddJourneyBinding.tvDepartureCity.setText(prevDestination.getCity());
                                } else {
                                    activityAddJourneyBinding.tvDepartureCity.setText(prevDestination.getCountry());
                                }
                            }

                            if (prevOrigin.getLabel() != null) {
                                activityAddJourneyBinding.tvArrivalCity.setText(prevOrigin.getLabel());
                            } else {

                                if (prevOrigin.getCity() != null) {
                                    activityAddJourneyBinding.tvArrivalCity.setText(prevOrigin.getCity());
                                } else {
                                    activityAddJourneyBinding.tvArrivalCity.setText(prevOrigin.getCountry());
                                }
                            }
                        }

                    }
                } else {
                    // Without earlier journeys, the departure comes from the settings origin,
                    // converted to a Destination and back to an Origin.
                    if (mSettings.getOrigin() != null) {
                        prevDestination = originToDestinationConverter(mSettings.getOrigin());


                        if (prevDestination != null) {
                            mJourney.setOrigin(destinationToOriginConverter(prevDestination));

                            if (prevDestination.getCity() != null) {
                                activityAddJourneyBinding.tvDepartureCity.setText(prevDestination.getCity());
                            } else {
                                activityAddJourneyBinding.tvDepartureCity.setText(prevDestination.getCountry());
                            }
                        }
                    } else {
                        activityAddJourneyBinding.tvDepartureCity.setText(getString(R.string.search));
                        activityAddJourneyBinding.tvArrivalCity.setText(getString(R.string.search));
                    }
                }
            }
        });


    }


    /**
     * Background runner for setupLastFlightDetails, used on creation and after a failed flight
     * lookup.
     */
    class SetupLastFlightDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            setupLastFlightDetails();
            return null;
        }
    }

    /**
     * Mode 1 records the last stored journey as the previous leg. Other modes sort by the raw
     * departure strings, whose string order matches time order for same-width ISO-style values,
     * then take the destination of the journey just before the match as prevOrigin.
     */
    private void getLastFlightDetails() {


        if (mode == Constants.CREATE_JOURNEY) {


            if (reportId > 0) {

                mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyNew((int) reportId);
            } else {
                mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(localReportId);
            }

            if (mJourneyList != null && mJourneyList.size() > 0) {
                prevDestination = mJourneyList.get(mJourneyList.size() - 1).getDestination();
                prevJourney = mJourneyList.get(mJourneyList.size() - 1);
            }

        } else {

            if (reportId > 0) {
                mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyNew(reportId);
            } else {
                mJourneyList = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(localReportId);

            }

            try {
                if (mJourneyList.size() > 1) {
                    Collections.sort(mJourneyList, new Comparator<Journey>() {
                        @Override
                        public int compare(Journey journey, Journey t1) {
                            return journey.getDeparture().compareTo(t1.getDeparture());
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            if (mJourneyList.size() <= 1) {
                prevOrigin = null;
            } else {
                // Compares each stored local id with mJourney's id. Setting i to the size ends the
                // loop after the first match.
                for (int i = 1; i < mJourneyList.size(); i++) {
                    if (mJourneyList.get(i).getLocalId().equals(mJourney.getId())) {
                        prevOrigin = destinationToOriginConverter(mJourneyList.get(i - 1).getDestination());
                        i = mJourneyList.size();
                    }

                }

            }

        }
    }

    /**
     * Copies every field into the other type; the first constructor argument is always false here.
     */
    private Destination originToDestinationConverter(Origin origin) {

        return new Destination(false, origin.getLabel(), origin.getId(), origin.getCountry()
                , origin.getCity(), origin.getGoogleId(), origin.getCountryCode(), origin.getTimezone()
                , origin.getLatitude(), origin.getLongitude());


    }

    private Origin destinationToOriginConverter(Destination destination) {

        return new Origin(false, destination.getLabel(), destination.getId(), destination.getCountry()
                , destination.getCity(), destination.getGoogleId(), destination.getCountryCode(), destination.getTimezone()
                , destination.getLatitude(), destination.getLongitude());
    }

    /**
     * Called back by DownloadThumbResources, which receives this activity as its
     * DownloadInterface, so the thumbnails redraw once the files arrive.
     */
    @Override
    public void notifyDataSetChange() {
        if (resourceThumbnailAdapter != null)
            resourceThumbnailAdapter.notifyDataSetChanged();
    }


    /**
     * Viewing needs READ_EXTERNAL_STORAGE, requested with code 3001; while it is missing, nothing
     * opens. PDFs go to an external viewer through a FileProvider URI with read permission on
     * Android N and later, and through a file URI before that. Images go to ImageViewer, which is
     * started from the application context and therefore needs FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public void onViewPhotoClick() {

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                this.requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        Constants.PERMISSION_REQUEST_CODE);
            }
        } else {
            if (contentType != null) {
                if (contentType.equals("application/pdf")) {
                    File pdfFile = new File(filePath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", pdfFile), "application/pdf");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {

                            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");

                        }
                        try {
                            JourneyViewAct.this.startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    Intent intent = new Intent(mContext, ImageViewer.class);
                    intent.putExtra("path", filePath);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }

            }
        }
    }

    /**
     * Clearing the list and the journey's resource fields detaches the attachment in memory only;
     * the change reaches storage when the journey is saved.
     */
    @Override
    public void onDeletePhotoClick() {

        if (mode != Constants.VIEW_JOURNEY) {
            resourceNameList.clear();
            deleteResource();

            try {
                resourceThumbnailAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showToastMsgShort(mContext, getString(R.string.delete_view_mode));

        }


    }

    private void deleteResource() {
        mJourney.setResource(null);
        mJourney.setResource_id(0L);
    }

    /**
     * Only one attachment is allowed per journey, and none can be added in view mode.
     */
    @Override
    public void addImageDialog() {
        if (mode != Constants.VIEW_JOURNEY) {
            if (resourceNameList.size() > 0) {
                Utils.showToastMsgShort(mContext, R.string.more_than_1_resource);
            } else {
                try {

                    AddImageDialog.newInstance(this).show(getSupportFragmentManager(), "image");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Stores the type and path for onViewPhotoClick, then opens the view-or-delete dialog for that
     * thumbnail.
     */
    @Override
    public void viewDeleteResource(String content_type, String filePath, String name, long localDbId, int position) {
        this.contentType = content_type;
        this.filePath = filePath;
        ViewDeleteDialog.newInstance(this, content_type).show(getSupportFragmentManager(), "view");
    }


    @Override
    public void imageAdded() {


    }

    @Override
    public void imgSaveError() {

    }

    /**
     * Toasts must run on the UI thread; this lets doInBackground report its errors.
     */
    private void looperHandlerToast(final String error) {



                    JourneyViewAct.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Utils.showToastMsgShort(mContext, error);
                            } catch (android.content.res.Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });





    }


    /**
     * Needs read, write and camera permission together. Request code 2000 makes
     * onRequestPermissionsResult continue to onTakeImageClicked once all three are granted.
     */
    @Override
    public void onTakePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                this.requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        2000);
                requestPermission = true;
            }
        } else {
            onTakeImageClicked();
        }
    }

    /**
     * With the custom camera preference at 1, DeclareeCamera delivers its file through
     * ExpenseDetailActivity.imageFileCamera, which onResume picks up. Otherwise the system camera
     * writes to a new file whose URI is passed as EXTRA_OUTPUT, and the result arrives as request
     * 2000.
     */
    private void onTakeImageClicked() {
        CompensationActivity.createFolder();
        if(Preferences.getCustom_camera(mContext)==1){
            startActivity(new Intent(this, DeclareeCamera.class));
        }else {

            imageFile = ImageHelper.getOutputMediaFile(this);

            Uri picUri = ImageHelper.getUri(getApplicationContext(), imageFile);
            if (!ImageHelper.isExternalStorageWritable()) {
                Utils.showToastMsgShort(this, R.string.external_stor_deny);
            } else if (picUri == null) {
                Utils.showToastMsgShort(this, R.string.failed_to_create_dir);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, Constants.REQUEST_IMAGE_FROM_CAMERA);
            }
        }
    }

    /**
     * Asks for the same three permissions as the camera, with request code 1000 leading to the
     * file chooser.
     */
    @Override
    public void onChoosePhoto() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                this.requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        1000);
                requestPermission = true;
            }
        } else {
            onSelectPictureClicked();
        }

    }

    /**
     * Turns imageFile into a stored resource. The list is cleared before any work starts, so a new
     * attachment always replaces the old one, and a null path from the background step leaves the
     * list empty.
     */
    private class ImageProcessingAsyncTask extends AsyncTask<Void, Void, String> {


        @Override
        protected void onPreExecute() {


            activityAddJourneyBinding.imageProgressAdj.setVisibility(View.VISIBLE);
            activityAddJourneyBinding.imageProgressAdj.getProgressDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
            activityAddJourneyBinding.imageProgressAdj.setIndeterminate(true);

            resourceNameList.clear();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String path) {
            if (path != null) {
                File ourPhoto = new File(path);

                // The random UUID with an "AND-" prefix serves as the resource hash. Width and
                // height come from ImageHelper's static fields as left by checkFile.
                String uuid = "AND-" + UUID.randomUUID().toString();
                Resources resources = new Resources();
                resources.setName(ourPhoto.getName());
                if (imageFile != null && ".pdf".equalsIgnoreCase(FileUtils.getExtension(imageFile.toString()))) {
                    resources.setContent_type("application/pdf");
                } else {
                    resources.setContent_type("image/jpeg");
                }

                resources.setHeight(ImageHelper.height);

                resources.setWidth(ImageHelper.width);


                resources.setHash(uuid);
                resources.setSize(ourPhoto.length());

                // The row id returned by the repository becomes the local id. Clearing
                // imageFileCamera stops onResume from processing the same file again.
                long rid = declareeRepo.getResourceRepo().insertOrUpdateResource(resources);

                resources.setLocalId(rid);
                resourceNameList.add(resources);

                resourceThumbnailAdapter.notifyDataSetChanged();
                ExpenseDetailActivity.imageFileCamera = null;
            }


            activityAddJourneyBinding.imageProgressAdj.setVisibility(View.GONE);
            super.onPostExecute(path);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(Void... voids) {


            return addImageInResourceList();

        }


        /**
         * Rejects files whose extension contains none of jpg, jpeg, png or pdf, then checks the
         * size in whole kilobytes. More than 25600 KB (25 MB) is too large, and 0 (no file, or any
         * file under 1024 bytes) counts as empty. A 3,145,728-byte file is 3072 KB and passes.
         */
        private String addImageInResourceList() {

            int file_size = 0;

            try{
                if(imageFile!=null && imageFile.toString()!=null) {
                    String extension = FileUtils.getExtension(imageFile.toString());
                    if (!(extension.contains("jpg") || extension.contains("jpeg") || extension.contains("png") || extension.contains("pdf"))) {
                        looperHandlerToast(getString(R.string.no_other_format));

                        return null;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if (imageFile != null && imageFile.length() != 0)
                file_size = Integer.parseInt(String.valueOf(imageFile.length() / 1024));

            if (file_size > 25600) {


                looperHandlerToast(getString(R.string.file_large));
                return null;

            } else if (file_size == 0) {

                Utils.EnableCustomCamera(mContext);

                looperHandlerToast(getString(R.string.file_zero));
                return null;
            }


            String path = null;


            try {

                // Camera shots pass false and picked files pass true to ImageHelper.checkFile; if
                // it throws, the raw absolute path is used instead.
                if (imageFrom == Constants.REQUEST_IMAGE_FROM_CAMERA) {
                    path = ImageHelper.checkFile(JourneyViewAct.this, imageFile, false, JourneyViewAct.this);
                } else {
                    path = ImageHelper.checkFile(JourneyViewAct.this, imageFile, true, JourneyViewAct.this);
                }
            } catch (Exception e) {

                try {
                    path = imageFile.getAbsolutePath();
                } catch (Exception e2) {
                    e2.printStackTrace();

                }


                e.printStackTrace();
            }


            // An empty path from checkFile or the fallback ends processing with a corrupt-file
            // toast, and no resource is created.
            if (TextUtils.isEmpty(path)) {

                looperHandlerToast((getString(R.string.File_corrupt)));
                return null;
            }

            if (imageFile == null) {

                looperHandlerToast(getString(R.string.download_to_phone));
                return null;
            }
            return path;
        }

    }

    /**
     * Code 3001 comes from storage requests for one or two permissions. Codes 2000 and 1000 ask
     * for three permissions and read all three results, then resume the camera or the chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.PERMISSION_REQUEST_CODE) {

            if (grantResults.length > 0) {
                // a request for a single permission returns only one result
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && (grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    try {

                        CompensationActivity.createFolder();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

            }
        } else if (requestCode == 2000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                try {

                    CompensationActivity.createFolder();

                } catch (Exception e) {
                    e.printStackTrace();

                }

                onTakeImageClicked();
            } else {
                if (requestPermission) {
                    Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                    requestPermission = false;
                }
            }
        } else if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                try {

                    CompensationActivity.createFolder();

                } catch (Exception e) {
                    e.printStackTrace();

                }
                onSelectPictureClicked();
            } else {
                if (requestPermission) {
                    Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                    requestPermission = false;
                }
            }
        } else {
            Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
        }
    }

    /**
     * onPreExecute may request storage permission. doInBackground reads the journey's
     * attachments, and onPostExecute puts them into the shared list and starts both the thumbnail
     * download and the full download for them.
     */
    class LoadThumbnailResource extends AsyncTask<Void, Void, ArrayList<Resources>> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    JourneyViewAct.this.requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Constants.PERMISSION_REQUEST_CODE);
                }
            }
        }

        @Override
        protected ArrayList<Resources> doInBackground(Void... params) {

            if (mContext != null) {

                if (mJourney != null) {
                    ArrayList<Resources> resources = new ArrayList<>();
                    if (mJourney.getResource() != null)
                        resources.addAll(declareeRepo.getResourceRepo().getResources(mJourney.getResource().getResourceId()));

                    return resources;
                } else
                    return null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Resources> resources) {
            super.onPostExecute(resources);
            if (resources != null) {
                resourceNameList.clear();
                resourceNameList.addAll(resources);
                resourceThumbnailAdapter.notifyDataSetChanged();
                DownloadThumbResources downloadResource = new DownloadThumbResources(mContext, JourneyViewAct.this);
                downloadResource.execute(resources);

                new DownloadResource(mContext).execute(resources);

            }
        }
    }

    /**
     * Called after every date, place or flight change. Missing zones start asynchronous lookups
     * whose answers only help later calls. If the arrival converts to a time before the departure,
     * it keeps its time but takes the departure's day: departure "A 22:00" and arrival "B 06:00"
     * become "A 06:00", which is still earlier and is refused on save. The shown texts are then
     * copied into mJourney.
     */
    private void timeZoneChanged() {
        Date depDate, arrDate;

        try {

            if(mJourney.getOrigin().getTimezone()==null){
                getOriginTimeZone(mJourney.getOrigin());
            }
            if(mJourney.getDestination().getTimezone()==null){
                getDestinationTimeZone(mJourney.getDestination());
            }



            try {
                depDate = DateUtil.changeToNillZone(mJourney.getLocalizedDeparture(), mJourney.getOrigin().getTimezone(), mode);
            } catch (Exception e) {
                e.printStackTrace();

                if (NetworkUtils.isOnline(mContext)) {
                    getOriginTimeZone(mJourney.getOrigin());

                    showIncompleteDialog(getString(R.string.dep_timezone_error));

                } else {

                    showIncompleteDialog(getString(R.string.dep_timezone_error));

                }

                return;
            }
            try {
                arrDate = DateUtil.changeToNillZone(mJourney.getLocalizedArrival(), mJourney.getDestination().getTimezone(), mode);
            } catch (Exception e) {
                e.printStackTrace();

                if (NetworkUtils.isOnline(mContext)) {
                    getDestinationTimeZone(mJourney.getDestination());

                    showIncompleteDialog(getString(R.string.arr_timezone_error));

                } else {

                    showIncompleteDialog(getString(R.string.arr_timezone_error));

                }

                return;
            }

            if (arrDate.getTime() < depDate.getTime()) {
                String arr_date = "";
                String dep_date = "";
                String arr_day = "";
                String arr_time = "";
                arr_date = activityAddJourneyBinding.tvArrivalDate.getText().toString();
                // Splits at the first space, so both labels must stay in the "day time" form
                // produced by "dd-MMM-yyyy HH:mm".
                arr_time = arr_date.substring(arr_date.indexOf(" ") + 1, arr_date.length());
                dep_date = activityAddJourneyBinding.tvDepartureDate.getText().toString();
                arr_day = dep_date.substring(0, dep_date.indexOf(" "));
                arr_date = arr_day + " " + arr_time;
                String dateTimeRef = arr_date;
                mJourney.setArrival(dateTimeRef);
                mJourney.setLocalizedArrival(dateTimeRef);
                activityAddJourneyBinding.tvArrivalDate.setText(dateTimeRef);
                reverseDateForFlight(dateTimeRef, 1);

            } else {

                if (activityAddJourneyBinding.tvArrivalDate.getText().toString() != null) {
                    mJourney.setArrival(activityAddJourneyBinding.tvArrivalDate.getText().toString());
                    mJourney.setLocalizedArrival(activityAddJourneyBinding.tvArrivalDate.getText().toString());
                }
            }
        } catch (Exception e) {
            // Any error in the block above still copies the arrival label into mJourney.
            e.printStackTrace();


            mJourney.setArrival(activityAddJourneyBinding.tvArrivalDate.getText().toString());
            mJourney.setLocalizedArrival(activityAddJourneyBinding.tvArrivalDate.getText().toString());


        }
        // The departure fields always take the label text, so after this call mJourney holds
        // display-format strings, and validation parses those.
        if (activityAddJourneyBinding.tvDepartureDate.getText().toString() != null) {
            mJourney.setDeparture(activityAddJourneyBinding.tvDepartureDate.getText().toString());
            mJourney.setLocalizedDeparture(activityAddJourneyBinding.tvDepartureDate.getText().toString());
        }


    }

    /**
     * Cancelable validation dialog with a single OK button that only dismisses it.
     */
    private void showIncompleteDialog(String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alert = builder.setTitle(R.string.validation_error)
                .setMessage(errorMsg)
                .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        alert.setCancelable(true);
        alert.setIcon(getResources().getDrawable(R.mipmap.app_icon));
        alert.show();
    }

    /**
     * Picks up a photo from the custom camera, which hands it over through the static
     * ExpenseDetailActivity.imageFileCamera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.openLockScreen(this);
        mHomeWatcher = Utils.homeWatcher(this, mHomeWatcher);

        if(ExpenseDetailActivity.imageFileCamera!=null && Preferences.getCustom_camera(mContext) == 1) {
            imageFile = ExpenseDetailActivity.imageFileCamera;
              new ImageProcessingAsyncTask().execute();
        }

    }

    /**
     * Clearing the static file first stops a stale camera result from being processed in another
     * screen. A failure to unregister the receiver is ignored.
     */
    @Override
    protected void onStop() {

        ExpenseDetailActivity.imageFileCamera = null;
        super.onStop();
        try{
            if(mHomeWatcher!=null && mHomeWatcher.getReceiver()!=null)
                unregisterReceiver(mHomeWatcher.getReceiver());
        }catch (Exception ce){}


    }



    /**
     * Sets the zone on the current origin in place when the lookup succeeds. A failed lookup
     * leaves it unchanged and shows nothing.
     */
    private void getOriginTimeZone(Origin origin) {


        CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com")
                .getTimeZone("json", origin.getLatitude() + "," + origin.getLongitude(),
                        SystemClock.currentThreadTimeMillis() + "", getString(R.string.google_place_api_key))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.code() == 200) {


                            try {
                                JSONObject jsonRootObject = new JSONObject(response.body().string());
                                timezone = jsonRootObject.optString("timeZoneId");
                                mJourney.getOrigin().setTimezone(timezone);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {


                    }
                });


    }

    /**
     * Destination counterpart of getOriginTimeZone. It writes into the destination currently held
     * by mJourney and also updates the shared timezone field.
     */
    private void getDestinationTimeZone(Destination destination) {


        CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com")
                .getTimeZone("json", destination.getLatitude() + "," + destination.getLongitude(),
                        SystemClock.currentThreadTimeMillis() + "", getString(R.string.google_place_api_key))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.code() == 200) {


                            try {
                                JSONObject jsonRootObject = new JSONObject(response.body().string());
                                timezone = jsonRootObject.optString("timeZoneId");
                                mJourney.getDestination().setTimezone(timezone);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {


                    }
                });


    }

}
