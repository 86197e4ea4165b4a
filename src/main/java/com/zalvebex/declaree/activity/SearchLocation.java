/*
 * Lets the user pick a place and returns it to the activity that started this screen. Typing
 * fetches Places autocomplete predictions into the list, and an empty query shows recent locations
 * from the local repository. A header row offers either the device's reverse-geocoded current
 * location or the typed text as a custom location. Every choice goes through handleChooseLocation,
 * which fills in missing coordinates by a place lookup or a Retrofit request, saves the location
 * as recent, and returns it as RESULT_OK before finishing. The journey and travelMode extras
 * decide filtering, which recent list is read and which result extras are set.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.LocationAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CustomLocationResult;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.LocationUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own search-query listener, Google API client callback target and click listener for
 * the header row, so all of these callbacks share the fields below.
 */
public class SearchLocation extends DeclareeAppCompactActivity implements SearchView.OnQueryTextListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Not read anywhere in this class.
     */
    public static final int REQUEST_CODE = 9933;
    private ListView listView;
    private LocationAdapter mLocationadapter;
    private GeoDataClient mGeoDataClientNew;
    /**
     * Trimmed text of the latest query; it is also the text sent to getSearchLocations when the
     * custom row is clicked.
     */
    private String mQuery;
    private TextView txtLocationType, txtCustomLocation;
    private AutocompleteFilter typeFilter;
    private static final String TAG = SearchLocation.class.getSimpleName();
    private static String LOG_TAG = SearchLocation.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and outlives the activity; every prediction
     * response replaces it.
     */
    private static List<com.zalvebex.declaree.pojo.Location> mainLocationList = new ArrayList<>();
    /**
     * 0 or 1 from the extras: 1 hides the header row, filters predictions by whitelist or place
     * type, and saves choices as trip locations.
     */
    private int journey = 0;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set by GetGeocoderAddressTask on the main thread once fully built, and read by
     * displayCurrentLocation and onHolderLocationClick.
     */
    private com.zalvebex.declaree.pojo.Location mCurrentLocation = null;
    private LinearLayout ll_locationHolder, ll_custom_layout;
    /**
     * True while the header row shows typed text instead of the current location; it decides what
     * a click on that row does.
     */
    private boolean isCustomLocationDisplayed = false;
    private android.location.Location mGPSLocation = null;
    /**
     * Appended to the failure toast, so it is set just before each handleResult(..., false) call.
     */
    private String errorMessage = "";
    /**
     * 0 reads the mileage recent list, 1 or 2 read the trip list, and any other value shows no
     * recent list; it is also returned in the result when journey is not 0.
     */
    private int travelMode = 0;
    /**
     * A new watcher is made on every resume, and its receiver is unregistered in onStop.
     */
    private HomeWatcher mHomeWatcher;
    /**
     * Place IDs always kept in journey 1 whatever their place types; null when the repository
     * returns none.
     */
    private ArrayList<String> WhiteListIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initializeComponents must run before the journey check, which hides
        // ll_locationHolder, and the API client must be built before connect is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
        initializeActionBar();
        try {
            Crashlytics.log(getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without extras the bundle is null; the exception from getInt is caught below, so
        // travelMode and journey stay 0.
        Bundle bundle = getIntent().getExtras();
        try {
            travelMode = bundle.getInt("travelMode");
            journey = bundle.getInt("journey");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeComponents();
        if (journey == 1) {
            ll_locationHolder.setVisibility(View.GONE);
        }
        // connect leads to onConnected, which starts the current-location lookup.
        buildGoogleApiClient();
        // Sets the list's click handler and starts loading recent locations before any query is
        // typed.
        initLocationList();

        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();

        Utils.setupBackgroundColor(this.findViewById(R.id.ll_background));
        // Construct a GeoDataClient.
        mGeoDataClientNew = Places.getGeoDataClient(this);

        // Construct an autocomplete filter.
        typeFilter = new com.google.android.libraries.places.compat.AutocompleteFilter.Builder().setTypeFilter(2).build();
        Utils.changeStatusBarColor(getWindow());
        // Read synchronously here; until then it is null, and the null check in the prediction
        // filter handles that.
        WhiteListIds = declareeRepo.getPlaceRepo().getWhiteListedPlaceId();

    }

    private void initializeActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar colour comes from a static field on MainActivity, so it follows whatever
        // value that field holds now.
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Only the header row gets a click listener here; the list view is looked up and wired in
     * initLocationList.
     */
    private void initializeComponents() {
        txtCustomLocation = (TextView) findViewById(R.id.tv_customLocation);
        txtLocationType = (TextView) findViewById(R.id.tv_locationDescription);
        ll_locationHolder = (LinearLayout) findViewById(R.id.ll_locationHolder);
        ll_custom_layout = (LinearLayout) findViewById(R.id.ll_custom_layout);
        ll_locationHolder.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item is expanded at once so the field is open on arrival, and this activity
        // receives its text events.
        getMenuInflater().inflate(R.menu.category_menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchMenuItem.expandActionView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home just finishes without setting a result, so the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offline submits only show a toast. Returning false lets the SearchView perform its default
     * submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (NetworkUtils.isOnline(this)) {
            onQueryTextChange(query);
        } else {
            Utils.showToastMsgShort(this, R.string.no_internet);
        }
        return false;
    }

    /**
     * Runs on every keystroke. For example, "  Paris " becomes "Paris": the header shows "Paris"
     * as a custom location and predictions are requested for "Paris". An empty query restores the
     * current-location header and reloads recents instead. Offline, only the header changes.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        mQuery = s;
        mQuery = mQuery.trim();
        if (mQuery.length() == 0) {
            isCustomLocationDisplayed = false;
            displayCurrentLocation();
            initLocationList();
        } else {
            displayCustomLocation();
        }
        if (NetworkUtils.isOnline(this)) {
            if (!mQuery.isEmpty()) {

                // Requested with no bounds and no filter, so filtering happens only in the success
                // listener below.
                Task<AutocompletePredictionBufferResponse> results =
                        mGeoDataClientNew.getAutocompletePredictions(mQuery, null, null);

                results
                        .addOnSuccessListener(
                                new OnSuccessListener<AutocompletePredictionBufferResponse>() {
                                    @Override
                                    public void onSuccess(AutocompletePredictionBufferResponse results) {
                                        // When the response is empty, the static list is
                                        // replaced with an empty one and a toast appears, so the
                                        // size check below falls back to
                                        // recents.
                                        Iterator<AutocompletePrediction> iterator = results.iterator();
                                        com.zalvebex.declaree.pojo.Location location;
                                        if (iterator.hasNext()) {
                                            mainLocationList = new ArrayList<com.zalvebex.declaree.pojo.Location>();
                                            while (iterator.hasNext()) {
                                                AutocompletePrediction prediction = iterator.next();
                                                if (prediction != null) {
                                                    // In journey 1 a prediction is kept when its place
                                                    // ID is whitelisted or its place types contain one
                                                    // of the listed codes; all others are dropped.
                                                    if (journey == 1) {
                                                        if (WhiteListIds != null && WhiteListIds.contains(prediction.getPlaceId())) {
                                                            addToMainLocationList(prediction);
                                                        } else if (prediction.getPlaceTypes().contains(Constants.TYPE_ADMINISTRATIVE_AREA_LEVEL_1) ||
                                                                prediction.getPlaceTypes().contains(Constants.TYPE_ADMINISTRATIVE_AREA_LEVEL_2) ||
                                                                prediction.getPlaceTypes().contains(Constants.TYPE_LOCALITY) ||
                                                                prediction.getPlaceTypes().contains(Constants.TYPE_COUNTRY)) {
                                                            addToMainLocationList(prediction);
                                                        }
                                                    } else {
                                                        // Same mapping as addToMainLocationList: primary
                                                        // text serves as both city and query, and secondary
                                                        // text as country. No coordinates are set, so
                                                        // choosing one of these later needs the place lookup
                                                        // in handleChooseLocation.
                                                        location = new com.zalvebex.declaree.pojo.Location();
                                                        location.setPlaceId(prediction.getPlaceId());
                                                        location.setAddress(prediction.getFullText(new UnderlineSpan()) + "");
                                                        location.setCity(prediction.getPrimaryText(new UnderlineSpan()) + "");
                                                        location.setCountry(prediction.getSecondaryText(new UnderlineSpan()) + "");
                                                        location.setQuery(prediction.getPrimaryText(new UnderlineSpan()) + "");
                                                        mainLocationList.add(location);
                                                    }

                                                }
                                            }
                                        } else {
                                            mainLocationList = new ArrayList<com.zalvebex.declaree.pojo.Location>();
                                            Utils.showToastMsgShort(SearchLocation.this, getString(R.string.no_result));
                                        }
                                        // Reaches the recent-list fallback when journey-1
                                        // filtering dropped every prediction.
                                        if (mainLocationList.size() > 0) {
                                            displayData(mainLocationList);
                                        } else {
                                            new OldLocationList().execute();
                                        }
                                        // The prediction buffer is released only after its texts
                                        // have been copied into plain strings through the + ""
                                        // concatenation, so the stored locations stay valid.
                                        results.release();
                                    }
                                });

                // A failed request only shows a toast; the list keeps whatever it showed.
                results.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Utils.showToastMsgShort(SearchLocation.this, getString(R.string.no_result));
                    }
                });
            } else {
                // Reached only when the query is empty and the device is online; the new list is
                // always empty, so this branch always reloads recents.
                mainLocationList = new ArrayList<com.zalvebex.declaree.pojo.Location>();
                if (mainLocationList.size() > 0) {
                    displayData(mainLocationList);
                } else {
                    new OldLocationList().execute();
                }
            }
        }


        return true;
    }

    /**
     * Appends to the static list, so the caller must already have replaced it with a fresh list
     * for this response.
     */
    private void addToMainLocationList(AutocompletePrediction prediction) {
        com.zalvebex.declaree.pojo.Location location;
        location = new com.zalvebex.declaree.pojo.Location();
        location.setPlaceId(prediction.getPlaceId());
        location.setAddress(prediction.getFullText(new UnderlineSpan()) + "");
        location.setCity(prediction.getPrimaryText(new UnderlineSpan()) + "");
        location.setCountry(prediction.getSecondaryText(new UnderlineSpan()) + "");
        location.setQuery(prediction.getPrimaryText(new UnderlineSpan()) + "");
        mainLocationList.add(location);
    }

    private void displayCustomLocation() {
        // Setting this flag keeps a late current-location result from overwriting the typed text
        // in displayCurrentLocation.
        isCustomLocationDisplayed = true;
        txtCustomLocation.setText(mQuery);
        txtLocationType.setText(getString(R.string.custom_location));

    }

    /**
     * Geocodes free text through a Retrofit request and uses only the first result. A non-200
     * code, an empty body, or a transport failure closes the progress dialog and shows a toast.
     * Success goes to handleChooseLocation as a custom location, which skips the place lookup.
     */
    private void getSearchLocations(final String searchVal) {
        DialogUtils.launchProgress(this, getString(R.string.Loading));
        CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com")
                .getPlaces("json", searchVal, getString(R.string.google_maps_api_key))
                .enqueue(new Callback<com.zalvebex.declaree.pojo.CustomLocationResult>() {
                    @Override
                    public void onResponse(Call<CustomLocationResult> call, Response<CustomLocationResult> response) {
                        if (response.code() == 200) {
                            CustomLocationResult mPlacesResponse = response.body();
                            if (null != mPlacesResponse
                                    && null != mPlacesResponse.getResults()
                                    && mPlacesResponse.getResults().size() > 0) {
                                // The address set from mQuery is overwritten just below by the
                                // result's formatted address, which also becomes the query text.
                                com.zalvebex.declaree.pojo.Result result = mPlacesResponse.getResults().get(0);
                                Location location = new Location();
                                location.setAddress(mQuery);
                                location.setPlaceId(result.getPlaceId());
                                location.setAddress(result.getFormattedAddress());
                                location.setLatitude(result.getGeometry().getLocation().getLatitude());
                                location.setLongitude(result.getGeometry().getLocation().getLongitude());
                                location.setQuery(result.getFormattedAddress());
                                try {
                                    // Only the first type is kept; a missing or empty types list
                                    // throws, which is caught, and types stays unset.
                                    location.setTypes(result.getTypes().get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                DialogUtils.exitProgress();
                                handleChooseLocation(location, true);
                            } else {
                                DialogUtils.exitProgress();
                                Utils.showToastMsgShort(SearchLocation.this, getString(R.string.error_occured));
                            }
                        } else {
                            DialogUtils.exitProgress();
                            Utils.showToastMsgShort(SearchLocation.this, getString(R.string.error_occured));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.zalvebex.declaree.pojo.CustomLocationResult> call, Throwable t) {
                        DialogUtils.exitProgress();
                        Utils.showToastMsgShort(SearchLocation.this, getString(R.string.error_occured));
                    }
                });

    }

    @Override
    public void onConnected(Bundle bundle) {
        // When neither fine nor coarse location is granted, both are requested under code 3001 on
        // API 23 and above. Otherwise the last known fix is read; it can be null when there is no
        // fix, and then no current location is shown.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23)
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.PERMISSION_REQUEST_CODE);
        } else {
            mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mGPSLocation != null)
                (new GetGeocoderAddressTask()).execute(mGPSLocation);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] (fine location) is checked. Both permissions are checked again
        // before getLastLocation, which needs one of them.
        if (requestCode == Constants.PERMISSION_REQUEST_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (mGPSLocation != null)
                    (new GetGeocoderAddressTask()).execute(mGPSLocation);
            } else {
                Utils.showToastMsgShort(this, getString(R.string.permission_deny));
            }
        }
    }

    /**
     * Suspension and connection failure are ignored; the header row then never gets a current
     * location.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Reverse-geocodes a device fix off the main thread and returns null when the fix or its
     * decoded address is missing. On success onPostExecute stores the result in mCurrentLocation
     * and displays it.
     */
    public class GetGeocoderAddressTask extends AsyncTask<android.location.Location, Void, com.zalvebex.declaree.pojo.Location> {
        @Override
        protected com.zalvebex.declaree.pojo.Location doInBackground(android.location.Location... locations) {
            android.location.Location location = locations[0];
            if (location == null)
                return null;
            Address address = LocationUtils.decodeAddress(location.getLatitude(), location.getLongitude(), SearchLocation.this);
            if (address == null)
                return null;

            com.zalvebex.declaree.pojo.Location currentLocation = new com.zalvebex.declaree.pojo.Location();
            StringBuilder stringBuilder = new StringBuilder();
            // Address lines are joined with ", "; for example, lines "1 Main St" and "Springfield"
            // give "1 Main St, Springfield".
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (i == 0)
                    stringBuilder.append(address.getAddressLine(i));
                else stringBuilder.append(", ").append(address.getAddressLine(i));
            }
            // Without address lines, build the address from its parts
            if (String.valueOf(stringBuilder) == null || String.valueOf(stringBuilder).equals("")) {
                // Each present part adds itself plus ", ", and the postal code goes last without
                // one. For example, an empty premises, sub-locality "Centre", admin area "North",
                // country "Land" and postal code "1234" give "Centre, North, Land, 1234"; without
                // a postal code the text ends in ", ".
                String premises = "";
                String subLocality = "";
                String adminArea = "";
                String country = "";
                String postalCode = "";
                if (address.getPremises() != null && !address.getPremises().equals(""))
                    premises = address.getPremises() + ", ";
                if (address.getSubLocality() != null && !address.getSubLocality().equals(""))
                    subLocality = address.getSubLocality() + ", ";
                if (address.getAdminArea() != null && !address.getAdminArea().equals(""))
                    adminArea = address.getAdminArea() + ", ";
                if (address.getCountryName() != null && !address.getCountryName().equals(""))
                    country = address.getCountryName() + ", ";
                if (address.getPostalCode() != null && !address.getPostalCode().equals(""))
                    postalCode = address.getPostalCode();
                stringBuilder.append(premises).append(subLocality).append(adminArea).append(country).append(postalCode);
            }
            currentLocation.setAddress(stringBuilder.toString());
            currentLocation.setCity(address.getLocality());
            // Coordinates come from the Address and are stored as strings, so a non-zero fix skips
            // the place lookup when this location is chosen.
            currentLocation.setLatitude(String.valueOf(address.getLatitude()));
            currentLocation.setLongitude(String.valueOf(address.getLongitude()));
            currentLocation.setQuery(stringBuilder.toString());
            // The place ID holds the address text, not a Places ID; the result intent passes it on
            // under "placeId".
            currentLocation.setPlaceId(stringBuilder.toString());
            return currentLocation;
        }

        @Override
        protected void onPostExecute(com.zalvebex.declaree.pojo.Location location) {
            // displayCurrentLocation reads the mCurrentLocation field rather than this parameter;
            // both hold the same object here.
            if (location == null)
                return;
            mCurrentLocation = location;
            displayCurrentLocation();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the header row is registered with this listener.
        switch (v.getId()) {
            case R.id.ll_locationHolder:
                onHolderLocationClick();
                break;
        }
    }

    private void displayCurrentLocation() {
        // In journey 0, typed text or a missing fix leaves the header as it is. Any other journey
        // hides every part of the header.
        if (journey == 0) {
            if (isCustomLocationDisplayed) return;
            if (mCurrentLocation == null) return;
            txtCustomLocation.setText(mCurrentLocation.getAddress());
            txtLocationType.setText(getString(R.string.current_location));
        } else {
            txtLocationType.setVisibility(View.GONE);
            txtCustomLocation.setVisibility(View.GONE);
            ll_custom_layout.setVisibility(View.GONE);
            ll_locationHolder.setVisibility(View.GONE);
        }
    }

    private void displayData(List<com.zalvebex.declaree.pojo.Location> locationList) {
        // A new adapter is built on each call instead of updating the old one.
        mLocationadapter = new LocationAdapter(SearchLocation.this, locationList);
        listView.setAdapter(mLocationadapter);
        Utils.idle=true;
    }


    protected synchronized void buildGoogleApiClient() {
        // enableAutoManage ties the connection to this activity's lifecycle and sends unresolved
        // connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .enableAutoManage(this, this)
                .build();
    }

    private void handleChooseLocation(com.zalvebex.declaree.pojo.Location location, boolean customLocation) {
        // The date and custom flag are stamped before branching. A prediction with 0/0 coordinates
        // and an address needs the network for the place lookup. Non-zero coordinates, or any
        // custom location, go straight to handleResult(true). Anything else fails with the
        // coordinate error text.
        location.setDate(System.currentTimeMillis());
        location.setCustomLocation(customLocation);
        if (location.getLatitudeDouble() == 0d && location.getLongitudeDouble() == 0d
                && location.getAddress() != null && location.getAddress().length() > 0
                && !customLocation) {
            if (!NetworkUtils.isOnline(this)) {
                Utils.showToastMsgShort(this, R.string.no_internet);
                return;
            }
            callPlaceIdApi(location);
        } else if ((location.getLatitudeDouble() != 0d && location.getLongitudeDouble() != 0d) || customLocation) {
            handleResult(location, true);
        } else {
            errorMessage = getString(R.string.lat_lng_err);
            handleResult(location, false);
        }
    }

    private void callPlaceIdApi(com.zalvebex.declaree.pojo.Location location) {
        // A second network check; going offline in between just returns without feedback.
        if (!NetworkUtils.isOnline(this)) return;
        new getPlaceIdCall(location).execute();
    }

    private void handleResult(com.zalvebex.declaree.pojo.Location location, boolean success) {
        // Success saves the location as recent, tagged mileage when journey is 0 and trip
        // otherwise, and keeps the returned local ID. It then returns the serialized location and
        // placeId, plus travelMode when journey is not 0, as RESULT_OK and finishes. A null
        // location or failure shows errorMessage instead.
        if (success) {
            if (location != null) {
                if (journey == 0) {
                    location.setLocalId(DeclareeRepo.getInstance().getLocationRepo().insertOrReplaceRecentLocation(location,true, Constants.LOCATION_MILEAGE));
                } else {
                    location.setLocalId(DeclareeRepo.getInstance().getLocationRepo().insertOrReplaceRecentLocation(location,true,Constants.LOCATION_TRIP));
                }
                Intent intent = new Intent();
                if (journey == 0) {
                    intent.putExtra("extra_location", (Serializable) location);
                    intent.putExtra("placeId",location.getPlaceId());
                } else {
                    intent.putExtra("travelMode", travelMode);
                    intent.putExtra("placeId",location.getPlaceId());
                    intent.putExtra("extra_location", (Serializable) location);
                }
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Utils.showToastMsgShort(this, getString(R.string.problem_occurred) + " : " + errorMessage);
            }
        } else {
            Utils.showToastMsgShort(this, getString(R.string.problem_occurred) + " : " + errorMessage);
        }
    }

    private void initLocationList() {
        // Called from onCreate and each time the query becomes empty; each call replaces the item
        // click handler rather than adding another.
        listView = (ListView) findViewById(R.id.lv_locations);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every list entry goes to handleChooseLocation as non-custom, so entries without
                // coordinates trigger the place lookup.
                if (parent.getAdapter().getItem(position) != null) {
                    com.zalvebex.declaree.pojo.Location location = (com.zalvebex.declaree.pojo.Location) parent.getAdapter().getItem(position);
                    handleChooseLocation(location, false);
                } else {
                    Utils.showToastMsgShort(getApplicationContext(), "null");
                }
            }
        });

        new AsyncTask<Void, Void, List<com.zalvebex.declaree.pojo.Location>>() {
            @Override
            protected List<com.zalvebex.declaree.pojo.Location> doInBackground(Void... params) {
                // Same repository query as OldLocationList, run on a background thread.
                if (travelMode == 0) {
                    return DeclareeRepo.getInstance().getLocationRepo().getAllLocationRecent(Constants.LOCATION_MILEAGE);
                } else if (travelMode == 1 || travelMode == 2) {
                  return DeclareeRepo.getInstance().getLocationRepo().getAllLocationRecent(Constants.LOCATION_TRIP);
                } else return null;
            }

            @Override
            protected void onPostExecute(List<com.zalvebex.declaree.pojo.Location> locationList) {
                if (locationList != null) {
                    // A null or empty recent list leaves the current adapter in place.
                    if (locationList.isEmpty()) {
                        return;
                    }
                    mLocationadapter = new LocationAdapter(SearchLocation.this, limitLocationList(locationList));
                    listView.setAdapter(mLocationadapter);
                }
            }
        }.execute();
    }

    /**
     * Returns at most the first 7 entries. With 10 entries it returns items 0 to 6, and the input
     * list is also trimmed to those 7 in place. Lists of 7 or fewer are returned unchanged as the
     * same object.
     */
    private List<Location> limitLocationList(List<Location> locationList) {
        List<Location> tempList = new ArrayList<>();
        if (locationList != null && locationList.size() > 7) {
            for (int i = 0; i < 7; i++) {
                tempList.add(i, locationList.get(i));
            }
            locationList.clear();
            locationList.addAll(tempList);
            return tempList;
        }
        return locationList;
    }

    /**
     * doInBackground only passes the location through; the place lookup is started in
     * onPostExecute on the main thread, after onPreExecute has shown the progress dialog.
     */
    public class getPlaceIdCall extends AsyncTask<Void, Void, Location> {
        Location location;

        getPlaceIdCall(Location location) {
            this.location = location;
        }

        @Override
        protected void onPreExecute() {
            DialogUtils.launchProgress(SearchLocation.this, getString(R.string.Loading));
            getFragmentManager().beginTransaction().commitAllowingStateLoss();
        }

        @Override
        protected void onPostExecute(final Location location) {
            // With an empty place ID, onPostExecute does nothing further.
            if (!TextUtils.isEmpty(location.getPlaceId())) {
                final GeoDataClient geoDataClient = Places.getGeoDataClient(getApplicationContext());
                Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(location.getPlaceId());
                placeResult.addOnCompleteListener(new OnCompleteListener<PlaceBufferResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<PlaceBufferResponse> task) {
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // getResult throws when the lookup failed; that exception is caught
                            // below and reported as no result.
                            PlaceBufferResponse places = task.getResult();
                            if (null != places) {
                                // The first place's coordinates and address replace the
                                // prediction's values. Coordinates of exactly 0/0 are still
                                // reported as a coordinate error.
                                Place myPlace = places.get(0);
                                LatLng latLng = myPlace.getLatLng();
                                location.setLatitude(String.valueOf(latLng.latitude));
                                location.setLongitude(String.valueOf(latLng.longitude));
                                location.setQuery(myPlace.getAddress() + "");
                                location.setAddress(myPlace.getAddress() + "");
                                places.release();
                                if (location.getLatitudeDouble() == 0d && location.getLongitudeDouble() == 0d) {
                                    errorMessage = getString(R.string.lat_lng_err);
                                    handleResult(location, false);
                                } else {
                                    handleResult(location, true);
                                }
                            } else {
                                errorMessage = getString(R.string.no_result);
                                handleResult(location, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorMessage = getString(R.string.no_result);
                            handleResult(location, false);
                        }
                    }
                });
            }
        }

        @Override
        protected Location doInBackground(Void... params) {
            return location;
        }
    }

    private void onHolderLocationClick() {
        // Typed text is geocoded when online. Otherwise, in journey 0, a known fix is chosen
        // directly; with no fix, the click does nothing.
        if (isCustomLocationDisplayed) {
            if (NetworkUtils.isOnline(this)) {
                getSearchLocations(mQuery);
            } else {
                Utils.showToastMsgShort(this, getString(R.string.error_occured));
            }
        } else {
            if (journey == 0) {
                if (mCurrentLocation != null) {
                    handleChooseLocation(mCurrentLocation, false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Utils.LOCK is reset before the default back handling, which finishes without setting a
        // result.
        Utils.LOCK=0;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Runs on every resume; the previous HomeWatcher's receiver is unregistered before a new
        // one replaces it.
        Utils.openLockScreen(this);
        mHomeWatcher =Utils.homeWatcher(this, mHomeWatcher);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering can throw, for example when the receiver was never registered; any
            // such exception is ignored.
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) this.unregisterReceiver(mHomeWatcher.getReceiver());
        } catch (Exception ignored) {}

    }

    /**
     * Loads the recent list for the current travelMode and shows at most 7 entries. A null or
     * empty result leaves the list as it was.
     */
    public class OldLocationList extends AsyncTask<Void, Void, List<com.zalvebex.declaree.pojo.Location>> {
        @Override
        protected List<com.zalvebex.declaree.pojo.Location> doInBackground(Void... params) {
            if (travelMode == 0) {
                return DeclareeRepo.getInstance().getLocationRepo().getAllLocationRecent(Constants.LOCATION_MILEAGE);
            } else if (travelMode == 1 || travelMode == 2) {
                return DeclareeRepo.getInstance().getLocationRepo().getAllLocationRecent(Constants.LOCATION_TRIP);
            } else return null;
        }

        @Override
        protected void onPostExecute(List<com.zalvebex.declaree.pojo.Location> locationList) {
            if (locationList != null) {
                if (locationList.isEmpty()) {
                    return;
                }
                mLocationadapter = new LocationAdapter(SearchLocation.this, limitLocationList(locationList));
                listView.setAdapter(mLocationadapter);
            }
        }
    }
}
