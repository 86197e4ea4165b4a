/*
 * Lets the user pick a start, an end and extra stops, fetches a driving distance for them from the
 * Google Directions web service, and returns the distance, unit, round-trip flag and ordered
 * locations to the calling screen. onCreate wires up the views, and fillView then restores an
 * earlier entry from intent extras. Tapping a location row opens SearchLocation for a result.
 * onActivityResult passes the pick to handleSearchResult, which stores it and calls doGetDistance.
 * The asynchronous callback of that call updates mCurrentDistance and the route polyline.
 * mLocationFrom, mLocationTo, mViaLocationList and mCurrentDistance are shared by all of these
 * paths, and disableSaveButton blocks saving while a request is in flight.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.pojo.GetDistanceResponse;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.JsonConvertor;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Units;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistanceActivity extends DeclareeAppCompactActivity implements View.OnClickListener{

    // Member variables and constants.
    public static final String EXTRA_MODE = "extra_mode";
    /**
     * Key under which the search screen's result carries the chosen Location, read in
     * handleSearchResult.
     */
    public static final String EXTRA_LOCATION = "extra_location";

    public static final int REQUEST_CODE = 3784;
    Context context;
    /**
     * Stored in mCurrentMode so handleSearchResult knows whether a result fills the from/to rows
     * or a via row.
     */
    public static final int MODE_SIMPLE = 1000;
    public static final int MODE_ADDITIONAL = 2000;
    /**
     * Values of mCurrentViewIndex in simple mode. handleSearchResult treats anything other than
     * INDEX_FROM as the destination.
     */
    public static final int INDEX_FROM = 1;
    public static final int INDEX_TO = 2;
    /**
     * Applied in doGetDistance only when mCurrentUnit is 1; for example 10 km becomes 6.2137.
     */
    private final float KM_TO_MILES = 0.62137f;
    /**
     * Maximum number of via rows in the additional destination holder. Reaching it greys out and
     * disables the add button.
     */
    int mMaxViewCount = 8;
    private int mode;
    /**
     * Set by startSearchLocationActivity before the search screen opens and read by
     * handleSearchResult when its result arrives.
     */
    private int mCurrentMode = 0; //mode 1000 simple, mode 2000 Via
    /**
     * In simple mode this is INDEX_FROM or INDEX_TO. In additional mode it is the child position
     * of the tapped via row, taken from the row's tag.
     */
    private int mCurrentViewIndex = 0;
    /**
     * Index into Units.values(). It comes from settings first and is then replaced by the
     * "extra_unit" extra in fillView.
     */
    private int mCurrentUnit = 0;
    /**
     * Distance in the current unit. It changes when the user types, when the round-trip switch
     * toggles, and when a directions response arrives.
     */
    private double mCurrentDistance = 0.0;
    private  Location mLocationFrom;
    private  Location mLocationTo;
    private SwitchCompat roundTrip;
    private CoordinatorLayout col_background;
    private EditText editDistance;
    private TextView titleFrom;
    private TextView titleTo;
    private TextView btn_viewRoute;
    private TextView btn_addDestination;
    /**
     * Intermediate stops in insertion order. handleSaveClick numbers them from 3 in this same
     * order.
     */
    private List<Location> mViaLocationList = new ArrayList<>();
    /**
     * Route data from the last successful directions call. Once the polyline is set, View Route
     * sends it instead of the raw location list.
     */
    private String mDirectionsPolyline = null;
    private LatLng mNortheast = null;
    private LatLng mSouthwest = null;
    private String LOG_TAG = DistanceActivity.class.getSimpleName();
    private String TAG = getClass().getSimpleName();
    /**
     * Holds the last distance written by displayDistance and is returned on save as
     * "original_distance" next to mCurrentDistance.
     */
    private double originalDistance = 0;
    /**
     * Created in onResume. Its receiver is unregistered in onStop.
     */
    private HomeWatcher mHomeWatcher;
    /**
     * Locale formatter from Utils, refreshed in onResume and used by displayDistance.
     */
    NumberFormat numberFormat;
    private TextView txtTo;
    private int decimalFormat=0;
    /**
     * Goes up and down as via rows are added and removed, and is set to 2 when the screen opens
     * with no locations. It is only logged.
     */
    int locationCount = 0;

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // any failure is swallowed and stopping always proceeds.
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) this.unregisterReceiver(mHomeWatcher.getReceiver());
        } catch (Exception ignore) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_distance);
        initializeActionBar();
        Crashlytics.log(getClass().getSimpleName() );
        // Must run before fillView, which uses the views, listeners and mode assigned here.
        initializeComponent();
        // Assigned before fillView because fillView calls displayDistance, which formats with this
        // field.
        numberFormat=  Utils.getNumberFormat(context);
        fillView();
        Utils.setupBackgroundColor(col_background);
        Utils.setupBackgroundColor(findViewById(R.id.sv_background));
        Utils.changeStatusBarColor(getWindow());
    }

    /***
     * Set up the toolbar.
     */
    private void initializeActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        setTitle(R.string.distance);
        // Show the Up button in the action bar.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    private void initializeComponent() {
        col_background = findViewById(R.id.col_background);
        titleFrom = findViewById(R.id.tv_titleFrom);
        titleTo = findViewById(R.id.tv_titleTo);
        // Defaults to 1 when the caller passes no mode.
        mode = getIntent().getIntExtra(EXTRA_MODE, Constants.VIEW_MODE);
        btn_viewRoute = findViewById(R.id.btn_viewRoute);
        editDistance = findViewById(R.id.et_distance);
        btn_viewRoute.setOnClickListener(this);

        // View Route starts disabled. Only displayDistance in mode 3 can enable it.
        btn_viewRoute.setEnabled(false);
        btn_viewRoute.setVisibility(View.VISIBLE);

        KeyboardUtils.hideKeyboard(DistanceActivity.this);

        // The settings' default unit is shown first by initUnitsView. fillView may then replace it
        // with the caller's unit.
        mCurrentUnit = Helper.getSettings(context).getDefault_mileage_unit().intValue();

        btn_addDestination = findViewById(R.id.btn_addDestination);
        btn_addDestination.setOnClickListener(this);
        LinearLayout ll_fromHolder = findViewById(R.id.ll_fromHolder);
        ll_fromHolder.setOnClickListener(this);
        LinearLayout ll_toHolder = findViewById(R.id.ll_toHolder);
        ll_toHolder.setOnClickListener(this);
        roundTrip = findViewById(R.id.switchRoundTrip);
        roundTrip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Doubles or halves an existing distance, so 12.35 becomes 24.7 when checked and
                // 12.35 again when unchecked. A zero distance is left alone. Because fillView
                // calls setChecked before loading the saved distance, this sees 0 and does not
                // double the restored value.
                if (mCurrentDistance > 0) {
                    if (isChecked) {
                        mCurrentDistance = 2 * mCurrentDistance;
                    } else {
                        mCurrentDistance = mCurrentDistance / 2;
                    }
                    mCurrentDistance = DistanceActivity.roundTwoDecimals(mCurrentDistance);
                    displayDistance(mCurrentDistance);
                }
            }
        });
        initUnitsView();
        // Parses typed text into mCurrentDistance. Empty text returns early and keeps the previous
        // value. displayDistance's setText also fires this watcher, so every displayed value is
        // parsed back into mCurrentDistance.
        editDistance.addTextChangedListener(new TextWatcher() {
            NumberFormat numberFormat = NumberFormat.getInstance(Helper.getLocale(context));
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String str= s.toString();

                if(str.length()==0){
                    return;
                }
                try {
                    BigDecimal bd = null;
                    // A comma decimal separator becomes a dot so BigDecimal can parse it, for
                    // example "12,5" becomes 12.5.
                    if(str.contains(",")){
                        str= str.replace(",", ".");
                    }
                    // HALF_UP at scale 2 turns "3.456" into 3.46. Text BigDecimal cannot parse is
                    // caught below, which leaves mCurrentDistance unchanged.
                    bd = new BigDecimal(str).setScale(2, RoundingMode.HALF_UP);
                    mCurrentDistance = bd.doubleValue();
                    mCurrentDistance = DistanceActivity.roundTwoDecimals(mCurrentDistance);
                }
                catch (Exception e){
                e.printStackTrace();
                Log.d(LOG_TAG, e.toString());
                }


            }
        });

        editDistance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the touch to the EditText, so it still places the cursor
                // and takes focus.
                editDistance.setFocusableInTouchMode(true);
               return false;
            }
        });
        // When settings fix the mileage distance the field cannot be edited, and only directions
        // results can change the distance.
        if (Helper.getSettings(context).isMileage_distance_fixed()) {
            editDistance.setEnabled(false);
        } else {
            editDistance.setEnabled(true);
        }

    }
    /**
     * Zero and negative inputs return 0, and other values round HALF_UP to two places, for example
     * 3.14159 becomes 3.14.
     */
    public static double roundTwoDecimals(double d) {
        if(d <= 0) return 0;
        BigDecimal bd = null;
        bd = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        d = bd.doubleValue();

        return d;
    }
    //Round when receiving distance
    private void displayDistance(double distance) {
        // Only mode 3 toggles View Route here: green and enabled for a positive distance, grey and
        // disabled otherwise.
        if (mode == Constants.CREATE_MODE) {
            if (distance > 0) {
                btn_viewRoute.setTextColor(getResources().getColor(R.color.green));
                btn_viewRoute.setEnabled(true);
            } else {
                btn_viewRoute.setTextColor(getResources().getColor(R.color.gray_light));
                btn_viewRoute.setEnabled(false);
            }
        }
        // Formats a fixed sample number with the configuration locale to find out whether the
        // decimal separator is a dot.
        NumberFormat instance = NumberFormat.getNumberInstance(getResources().getConfiguration().locale);
        double dummyNumber = 687.56;
        String formattedDummyNumber = instance.format(dummyNumber);
        double roundedDistance = roundTwoDecimals(distance);
        // A dot separator uses numberFormat. Otherwise the plain double is written with its dot
        // swapped for a comma, so 12.5 shows as "12,5".
        if(formattedDummyNumber.contains(".")){
            editDistance.setText(""+numberFormat.format(roundedDistance));
        }
        else{

             editDistance.setText(""+String.valueOf(roundedDistance).replace(".",","));

        }
        try {
            // Records the value just shown, which handleSaveClick returns as "original_distance".
            originalDistance = roundedDistance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUnitsView() {
        Units[] units = Units.values();
        Units currentUnit = units[0];
        // Only indexes above 0 and below units.length replace units[0], so negative or
        // out-of-range values show the first unit.
        if (mCurrentUnit < units.length && mCurrentUnit > 0) {
            currentUnit = units[mCurrentUnit];
        }
        String unitName = currentUnit.getUnitName();
        updateUnitView(unitName);
    }

    private void updateUnitView(String unitName) {
        TextView tv = findViewById(R.id.tv_unit);
        tv.setText(unitName);
    }

    /***
     * Initialize the view with the parcelable data.
     */
    private void fillView() {
        Intent intent = getIntent();
        // These extras use the same keys handleSaveClick writes, so reopening the screen with a
        // saved result rebuilds it.
        List<Location> locationList = intent.getParcelableArrayListExtra("extra_locations");
        try {
            mCurrentUnit = (int) intent.getDoubleExtra("extra_unit", 0);

            // Any failure to map the unit index is caught, and the label set by initUnitsView
            // stays.
            updateUnitView(Units.valueOf(mCurrentUnit).getUnitName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an earlier entry with at least one location is restored. Otherwise the screen
        // starts empty.
        if (locationList != null && !locationList.isEmpty()) {
            // The switch is set before mCurrentDistance is loaded, so the round-trip listener sees
            // 0 and does not double the value.
            boolean isRoundTrip = intent.getBooleanExtra("extra_roundtrip", false);
            roundTrip.setChecked(isRoundTrip);
            mCurrentDistance = intent.getDoubleExtra("extra_distance", 0);
            mCurrentDistance = DistanceActivity.roundTwoDecimals(mCurrentDistance);
            try {
                originalDistance = intent.getDoubleExtra("original_distance", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Set distance
            displayDistance(mCurrentDistance);

            // In any mode other than 3, View Route stays grey and disabled after the distance is
            // shown.
            if (mode != Constants.CREATE_MODE) {
                btn_viewRoute.setEnabled(false);
                btn_viewRoute.setTextColor(getResources().getColor(R.color.gray_light));

            }
            TextView tv = findViewById(R.id.tv_from);
            // With two or more locations, index 0 is the start, index 1 is the destination and the
            // rest become via rows. This matches the order 1, 2, 3… that handleSaveClick writes.
            if (locationList.size() > 1) {
                int size = locationList.size();
                // A list of exactly ten locations disables adding more stops.
                if(locationList.size() == 10){
                    btn_addDestination.setTextColor(getResources().getColor(R.color.gray_light));
                    btn_addDestination.setEnabled(false);
                    Log.d(TAG, "fillView: locationCount=="+size);
                }
                List<Location> viaLocations = new ArrayList<>();
                int count = 0;
                for (Location location : locationList) {
                    String address = getAddressToShow(location.getAddressToDisplay(), location.getSecondaryAddressToDisplay());

                    if (count == 0) {
                        mLocationFrom = location;
                        // getAddressToShow returns the string "null" when both address parts are
                        // missing, so the location's query text is shown instead.
                        if ((address == null) || address.isEmpty()|| address.equals("null")) {
                            tv.setText(mLocationFrom.getQuery());
                        } else {
                            tv.setText(address);
                        }
                        titleFrom.setVisibility(View.GONE);
                    } else if (count == 1) {
                        mLocationTo = location;
                        txtTo = findViewById(R.id.tv_to);
                        if ((address == null) || address.isEmpty() || address.equals("null") ) {
                            txtTo.setText(mLocationTo.getQuery());
                        } else {
                            txtTo.setText(address);
                        }
                        titleTo.setVisibility(View.GONE);
                    } else {
                        viaLocations.add(location);
                    }
                    count++;
                }
                if (!viaLocations.isEmpty()) {
                    LinearLayout holderViaDestination = findViewById(R.id.ll_AdditionalDestinationHolder);
                    for (Location viaLocation : viaLocations) {
                        String address = getAddressToShow(viaLocation.getAddressToDisplay(), viaLocation.getSecondaryAddressToDisplay());
                        // Each row gets its listeners before it is added, so its tag is the
                        // holder's child count at that moment. The tags then run 0, 1, 2… in list
                        // order.
                        View viaDestination = getLayoutInflater().inflate(R.layout.view_via_destination, null);
                        initViaDestinationView(holderViaDestination, viaDestination);
                        TextView tvAddress = (TextView)(viaDestination.findViewById(R.id.tv_locationName));
                        TextView title =viaDestination.findViewById(R.id.tv_TitleVia);
                        title.setVisibility(View.GONE);
                        if ((address == null) || address.isEmpty()|| address.equals("null") ) {
                            tvAddress.setText(viaLocation.getQuery());
                        } else {
                            tvAddress.setText(address);
                        }
                        // The Location is kept as a tag on the address view so that removing or
                        // replacing the row can find it in mViaLocationList.
                        tvAddress.setTag(viaLocation);
                        holderViaDestination.addView(viaDestination);
                    }
                    mViaLocationList.addAll(viaLocations);
                }
            } else {
                // A single location only fills the start row. The destination stays empty.
                mLocationFrom = locationList.get(0);
                String address = getAddressToShow(mLocationFrom.getAddressToDisplay(), mLocationFrom.getSecondaryAddressToDisplay());
                if ((address == null) || address.equals("") || address.equals("null")) {
                    tv.setText(mLocationFrom.getQuery());
                } else {
                    tv.setText(address);
                }
                titleFrom.setVisibility(View.GONE);
            }
            // Every branch from here returns, so the setEnabled(false) after this block only runs
            // when no locations were passed. No distance is fetched on restore.
            if (mLocationFrom != null && mLocationFrom.getLatitudeDouble() == 0 && mLocationFrom.getLongitudeDouble() == 0) {
                return;
            }
            if (mLocationTo != null && mLocationTo.getLatitudeDouble() == 0 && mLocationTo.getLongitudeDouble() == 0) {
                return;
            }
            if (mViaLocationList != null) {
                for (Location location : mViaLocationList) {
                    if (location.getLatitudeDouble() == 0 && location.getLongitudeDouble() == 0) {
                        return;
                    }
                }
            }
            return;
        }
        else{
            // An empty screen counts the start and destination rows.
            locationCount= 2;
            Log.d(TAG, "fillView: locationCount=="+locationCount);
        }
        btn_viewRoute.setEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_mileage_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle presses on the action bar menu items
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_save) {
            // While a directions request is in flight, saving is refused with a toast so a stale
            // distance is not returned.
            if(disableSaveButton){
                Utils.showToastMsgShort(context,R.string.fetch_distance);
            }
            else{
                handleSaveClick();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addDestination:
                handleAddDestinationClick(v);
                break;
            case R.id.btn_viewRoute:
                onBtnViewRouteClick();
                break;


            case R.id.ll_fromHolder:
                // The start and destination rows open the search screen in simple mode with their
                // fixed index.
                startSearchLocationActivity(MODE_SIMPLE, INDEX_FROM);
                break;
            case R.id.ll_toHolder:
                startSearchLocationActivity(MODE_SIMPLE, INDEX_TO);
                break;
            default:
                break;
        }
    }

    private void initViaDestinationView(final LinearLayout holderViaDestination, View viaDestination) {
        //Get Tag number
        final int viewIndex = holderViaDestination.getChildCount();
        viaDestination.setTag(viewIndex);
        viaDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Return the position number of via
                startSearchLocationActivity(MODE_ADDITIONAL, (int) v.getTag());
            }
        });

        final View viaDestinationView = viaDestination;
        View btnRemoveLocation = viaDestination.findViewById(R.id.btn_delete);
        btnRemoveLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //update view tag index
                for (int i = holderViaDestination.indexOfChild(viaDestinationView) + 1; i < holderViaDestination.getChildCount(); i++) {
                    holderViaDestination.getChildAt(i).setTag(i - 1);
                }
                locationCount--;
                Log.d(TAG, "onClick: locationCount=="+locationCount);

                //hide remove button
                v.setVisibility(View.GONE);

                //remove viaDestinationView from holder
                holderViaDestination.removeView(viaDestinationView);

                // After a removal the count is normally below the maximum, so the add button is
                // re-enabled.
                if (holderViaDestination.getChildCount() >= mMaxViewCount) {
                    disableAddButton();
                } else {
                    btn_addDestination.setEnabled(true);
                    btn_addDestination.setTextColor(getResources().getColor(R.color.green));
                }
                TextView tv = (TextView)viaDestination.findViewById(R.id.tv_locationName);
                TextView title = (TextView)viaDestination.findViewById(R.id.tv_TitleVia);
                title.setVisibility(View.GONE);
                // The tag is null if the row was never filled, and removing null then changes
                // nothing in the list.
                Location location = (Location) tv.getTag();
                //Remove from mViaLocationList
                mViaLocationList.remove(location);

                //Recalculate the distance
                doGetDistance();

            }
        });
    }


    private void startSearchLocationActivity(final int mode, final int index) {
        KeyboardUtils.hideKeyboard(DistanceActivity.this, editDistance);
        // The mode and index are stored before launching because the result arrives later in
        // onActivityResult, with nothing else pointing back to the row.
        mCurrentMode = mode;
        mCurrentViewIndex = index;

        final Intent searchLocationIntent = new Intent(DistanceActivity.this, SearchLocation.class);
        // This request code must match the check in onActivityResult.
        startActivityForResult(searchLocationIntent, 9933);

    }
    private boolean disableSaveButton =false;
    private void doGetDistance() {
        // When offline the save lock is cleared and no request is made, so the previous distance
        // stays.
        if (!NetworkUtils.isOnline(DistanceActivity.this)) {
            Utils.showToastMsgShort(this, R.string.no_internet);
            disableSaveButton = false;
            return;
        }
        // The list holds the start, then the destination, then the via stops, with null endpoints
        // skipped. The size check below needs at least two.
        List<Location> locationList = getLocationsToCalculate();
        if (locationList.size() > 1) {
            disableSaveButton =true;
            // The endpoints are the first and last entries. When via stops exist, the last entry
            // is the last via stop.
            String paramLocationFrom = locationList.get(0).getLatitude() + "," + locationList.get(0).getLongitude();
            String paramLocationTo = locationList.get(locationList.size() - 1).getLatitude() + "," + locationList.get(locationList.size() - 1).getLongitude();

            if ((paramLocationFrom == null) || paramLocationFrom.equals("")) {
                paramLocationFrom = locationList.get(0).getAddress();
            }
            if ((paramLocationTo == null) || paramLocationTo.equals("")) {
                paramLocationTo = locationList.get(0).getAddress();
            }
            final String from = paramLocationFrom;
            final String to = paramLocationTo;

            StringBuilder waypoints = new StringBuilder();

            // Waypoints are built only for more than two locations. Every location, endpoints
            // included, becomes "lat,lng", with "|" between entries but not after the last, so
            // three locations give "a,b|c,d|e,f".
            if (locationList != null && !locationList.isEmpty() && locationList.size() > 2) {
                for (int i = 0; i < locationList.size(); i++) {
                    Location lc = locationList.get(i);

                    if (!TextUtils.isEmpty(to)) {
                        waypoints.append(lc.getLatitude()).append(",").append(lc.getLongitude());
                    } else {
                        waypoints.append(lc.getLatitude()).append(",").append(lc.getLongitude());
                    }
                    if(i <= locationList.size()-2){
                        waypoints.append("|");
                    }

                }

            }

            // The call is enqueued asynchronously. Retrofit on Android runs these callbacks on the
            // main thread, so they can update views and fields directly.
            CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com")
                    .getDirection("json", from, to, String.valueOf(waypoints), false, getString(R.string.google_place_api_key)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        GetDistanceResponse getDistanceResponse;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // If the body cannot be read or parsed, the empty JSONObject is passed
                            // on to JsonConvertor.
                            jsonObject = new JSONObject(response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getDistanceResponse = JsonConvertor.newGetDistanceResponse(jsonObject);
                        // The distance is treated as metres and divided by 1000. For example,
                        // 15230 becomes 15.23 km, about 9.46 after the miles factor when the unit
                        // is 1, and doubled when round trip is on.
                        if (getDistanceResponse.distance > 0) {

                            mCurrentDistance = getDistanceResponse.distance / 1000.0;
                            if(mCurrentUnit==1){
                                mCurrentDistance =mCurrentDistance*KM_TO_MILES;
                            }
                            //Suppose it was a round trip, double the mileage
                            if(roundTrip.isChecked()){
                                mCurrentDistance = mCurrentDistance*2;
                            }
                            //Set distance
                            displayDistance(mCurrentDistance);
                            //Get a new polyline directly
                            mDirectionsPolyline = getDistanceResponse.polyline;
                            mNortheast = getDistanceResponse.northeast;
                            mSouthwest = getDistanceResponse.southwest;

                        } else {
                            // A zero or negative distance leaves the old distance and polyline in
                            // place and only shows a no-route dialog.
                            try {
                                new AlertDialog.Builder(DistanceActivity.this)
                                        .setCancelable(true)
                                        .setTitle(R.string.no_distance_title)
                                        .setMessage(R.string.no_route_msg)
                                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // The save lock is released on every completed response so Save works
                        // again.
                        Utils.idle = true;
                        disableSaveButton =false;
                    }
                    else{
                        // A non-200 response changes no route data and only releases the lock.
                        Log.d(TAG, "onResponse: call end else");
                        Utils.idle = true;
                        disableSaveButton =false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onFailure: call end");
                    // A network failure also releases the lock, so the user can save the previous
                    // distance.
                    disableSaveButton =false;
                   Utils.idle = true;
                    Log.e(TAG, "onFailure: ", t);
                    Crashlytics.logException(t);
                }
            });

        }
    }

    private void handleAddDestinationClick(View v) {
            final View viaDestination = getLayoutInflater().inflate(R.layout.view_via_destination, null);
            LinearLayout holderViaDestination = findViewById(R.id.ll_AdditionalDestinationHolder);
            // At the maximum no row is added and the button is disabled.
            if (holderViaDestination.getChildCount() >= mMaxViewCount) {
                disableAddButton();
            } else {
                initViaDestinationView(holderViaDestination, viaDestination);
                holderViaDestination.addView(viaDestination);
                locationCount++;
                Log.d(TAG, "handleAddDestinationClick: locationCount=="+locationCount);
                btn_addDestination.setTextColor(getResources().getColor(R.color.green));
                btn_addDestination.setEnabled(true);
                // Checked again after adding, so the row that reaches the maximum disables the
                // button at once.
                if (holderViaDestination.getChildCount() >= mMaxViewCount) {
                    disableAddButton();
                }
            }


    }

    private void disableAddButton() {

        btn_addDestination.setTextColor(getResources().getColor(R.color.gray_light));
        btn_addDestination.setEnabled(false);
        Log.d(TAG, "handleAddDestinationClick: locationCount=="+locationCount);

    }

    /***
     * Called when the View Route button is clicked.
     */
    private void onBtnViewRouteClick() {
        final Intent intent = new Intent(this, DirectionActivity.class);
        // Uses the route from the last successful fetch when there is one. Otherwise it sends the
        // locations so DirectionActivity works from them.
        if (mDirectionsPolyline != null) {
            intent.putExtra(DirectionActivity.EXTRA_POLYLINE, mDirectionsPolyline);
            intent.putExtra(DirectionActivity.EXTRA_NORTHEAST, mNortheast);
            intent.putExtra(DirectionActivity.EXTRA_SOUTHWEST, mSouthwest);
        } else {
            intent.putParcelableArrayListExtra(DirectionActivity.EXTRA_LOCATIONS, (ArrayList<Location>) getLocationsToCalculate());
        }
        startActivity(intent);
    }

    /**
     * Returns the start, the destination and then the via stops, skipping a null start or
     * destination, so the result may have fewer than two entries.
     */
    private List<Location> getLocationsToCalculate() {
        List<Location> locations = new ArrayList<>();
        if (mLocationFrom != null) {
            locations.add(mLocationFrom);
        }
        if (mLocationTo != null) {
            locations.add(mLocationTo);
        }
        if (mViaLocationList != null && !mViaLocationList.isEmpty()) {
            locations.addAll(mViaLocationList);
        }
        return locations;
    }

    private void handleSearchResult(final Intent intent) {
        Location location = null;
        try {
            location = (Location) intent.getParcelableExtra(EXTRA_LOCATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A result without a location leaves the screen unchanged and fetches nothing.
        if (location == null) {
            return;
        }

        String address = getAddressToShow(location.getAddressToDisplay(), location.getSecondaryAddressToDisplay());
        if (mCurrentMode == MODE_ADDITIONAL) {
            LinearLayout holderViaDestination = findViewById(R.id.ll_AdditionalDestinationHolder);
            // The row is found by its position in the holder, which is the tag value stored when
            // the search was opened.
            View viaDestination = holderViaDestination.getChildAt(mCurrentViewIndex);
            TextView tvAddress = viaDestination.findViewById(R.id.tv_locationName);
            TextView title = viaDestination.findViewById(R.id.tv_TitleVia);
            title.setVisibility(View.GONE);
            Location oldLocation = (Location) tvAddress.getTag();
            // The row's previous Location is replaced in place in the list, so a row never holds
            // two entries and keeps its place. A row filled for the first time goes to the end.
            int oldPosition = mViaLocationList.indexOf(oldLocation);
            if (oldPosition >= 0) {
                //Replace old location
                mViaLocationList.set(oldPosition, location);
            }
            tvAddress.setTag(location);
            tvAddress.setText(address);

            // This order value is replaced when handleSaveClick renumbers the via stops from 3.
            location.setOrder(mCurrentViewIndex + 2);
            if (oldPosition < 0) {
                mViaLocationList.add(location);
            }
        } else {
            // In simple mode, INDEX_FROM fills the start. Any other index fills the destination.
            if (mCurrentViewIndex == INDEX_FROM) {
                TextView tv = findViewById(R.id.tv_from);
                tv.setText(address);
                titleFrom.setVisibility(View.GONE);
                mLocationFrom = location;

            } else {
                TextView tv = findViewById(R.id.tv_to);
                tv.setText(address);
                titleTo.setVisibility(View.GONE);
                mLocationTo = location;
            }
        }

        // Every pick triggers a new distance fetch.
        doGetDistance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only search results with RESULT_OK and extras are handled. Errors while applying them
        // are caught so the screen stays open.
        if (requestCode == 9933 && resultCode == RESULT_OK) {
            if (intent != null && intent.getExtras() != null) {
                try {
                    handleSearchResult(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleSaveClick() {
        if (!isFieldsValid()) {
            return;
        }
        final SwitchCompat roundTripSwitch = roundTrip;
        ArrayList<Location> allLocations = new ArrayList<>();
        // Orders are numbered 1 for the start, 2 for the destination and then 3 upward for via
        // stops in list order, so two via stops give 1, 2, 3, 4.
        mLocationFrom.setOrder(1);
        allLocations.add(mLocationFrom);
        if (mViaLocationList.size() == 0) {
            mLocationTo.setOrder(2);
            allLocations.add(mLocationTo);
        } else {
            mLocationTo.setOrder(2);
            allLocations.add(mLocationTo);
            int count = 3;
            for (Location location : mViaLocationList) {
                location.setOrder(count);
                allLocations.add(location);
                count++;
            }
        }

        for (Location location : allLocations) {
            // An empty query is filled from the address so fillView's fallback text has something
            // to show when the entry is reopened.
            if (location.getQuery() == null || location.getQuery().isEmpty()) {
                location.setQuery(location.getAddress());
            }
        }
        Intent data = new Intent();
        // These extra keys match the ones fillView reads.
        data.putExtra("extra_distance", mCurrentDistance);
        data.putExtra("extra_unit", mCurrentUnit);
        try {
            data.putExtra("original_distance", originalDistance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.putExtra("extra_roundtrip", roundTripSwitch.isChecked());
        data.putParcelableArrayListExtra("extra_locations", allLocations);
        setResult(RESULT_OK, data);
        finish();
    }

    private boolean isFieldsValid() {
        TextView tv = findViewById(R.id.tv_from);
        // Validation checks the text shown in each row, not the Location fields.
        if (tv.getText().toString().isEmpty()) {
            showMessageDialog(getString(R.string.missing_locations), getString(R.string.missing_locations_dialog_message));
            return false;
        }
        txtTo  = findViewById(R.id.tv_to);
        if (txtTo.getText().toString().isEmpty()) {
            showMessageDialog(getString(R.string.missing_locations), getString(R.string.missing_locations_dialog_message));
            return false;
        }
        LinearLayout holderViaDestination = findViewById(R.id.ll_AdditionalDestinationHolder);
        for (int i = 0; i < holderViaDestination.getChildCount(); i++) {
            View viaDestination = holderViaDestination.getChildAt(i);
            TextView tvAddress = viaDestination.findViewById(R.id.tv_locationName);
            if (tvAddress.getText().toString().isEmpty()) {
                showMessageDialog(getString(R.string.missing_locations), getString(R.string.missing_locations_dialog_message));
                return false;
            }
        }
        // A distance of zero or less is rejected, whether typed or fetched.
        if (mCurrentDistance <= 0) {
            showMessageDialog(getString(R.string.distance_too_short), getString(R.string.distance_should_be_0_5_at_least));
            return false;
        }
        return true;
    }

    private void showMessageDialog(final String title, final String message) {
        final MessageDialog dialog = new MessageDialog.Builder().setTitle(title).setMessage(message)
                .setPositiveButton(getString(R.string.ok)).build();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "MessageDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    /***
     * Get the address to show.
     *
     * @param address  Primary address text.
     * @param secondaryAddress Secondary address text.
     * @return Both parts joined by a comma, whichever one is present, or "null" when both are missing.
     */
    private String getAddressToShow(final String address, final String secondaryAddress) {
        final String address_name;
        // With both parts present the result joins them with a comma and no space, for example "A"
        // and "B" give "A,B".
        if (address == null && secondaryAddress != null) {
            address_name = secondaryAddress;
        } else if (secondaryAddress == null && address != null) {
            address_name = address;
        } else if (secondaryAddress == null) {
            address_name = "null";
        } else {
            address_name =  address + "," + secondaryAddress;
        }

        return address_name;
    }


    @Override
    public void onBackPressed() {
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Refreshed on every resume so a locale change made while the screen was away is used by
        // displayDistance.
        numberFormat=  Utils.getNumberFormat(context);
        Utils.openLockScreen(DistanceActivity.this);
        // A new watcher is made on each resume and its receiver is unregistered in onStop.
        mHomeWatcher = Utils.homeWatcher(DistanceActivity.this);
        super.onResume();
    }
}
