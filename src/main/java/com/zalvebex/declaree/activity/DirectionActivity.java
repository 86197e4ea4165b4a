package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a route without drawing a map: its locations in order, its distance when the caller
 * gives one, and for a route that comes as an encoded polyline (the last directions result of
 * DistanceActivity) the area it spans and the number of its points.
 */
public class DirectionActivity extends DeclareeAppCompactActivity {

    /**
     * Encoded polyline of the route, with the corners of its bounds as LatLng.
     */
    public static final String EXTRA_POLYLINE = "extra_polyline";
    public static final String EXTRA_NORTHEAST = "extra_northeast";
    public static final String EXTRA_SOUTHWEST = "extra_southwest";
    /**
     * The route's locations (ParcelableArrayList of Location), start first.
     */
    public static final String EXTRA_LOCATIONS = "extra_locations";
    /**
     * Optional distance of the route, as text ready to show.
     */
    public static final String EXTRA_DISTANCE = "extra_distance_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direction);
        initializeActionBar();
        showRoute();
        Utils.setupBackgroundColor(findViewById(R.id.sv_background));
        Utils.changeStatusBarColor(getWindow());
    }

    private void initializeActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        setTitle(R.string.direction_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void showRoute() {
        TextView tvDistance = findViewById(R.id.tv_direction_distance);
        LinearLayout llLocations = findViewById(R.id.ll_direction_locations);
        TextView tvInfo = findViewById(R.id.tv_direction_info);

        String distance = getIntent().getStringExtra(EXTRA_DISTANCE);
        if (!TextUtils.isEmpty(distance)) {
            tvDistance.setText(distance);
            tvDistance.setVisibility(View.VISIBLE);
        }

        ArrayList<Location> locations = getIntent().getParcelableArrayListExtra(EXTRA_LOCATIONS);
        if (locations != null) {
            int number = 1;
            for (Location location : locations) {
                TextView tv = new TextView(this);
                tv.setText(String.format(Locale.getDefault(), "%d. %s", number++, locationName(location)));
                int padding = (int) (getResources().getDisplayMetrics().density * 8);
                tv.setPadding(0, padding, 0, padding);
                llLocations.addView(tv);
            }
        }

        StringBuilder info = new StringBuilder();
        String polyline = getIntent().getStringExtra(EXTRA_POLYLINE);
        if (!TextUtils.isEmpty(polyline)) {
            LatLng southwest = getIntent().getParcelableExtra(EXTRA_SOUTHWEST);
            LatLng northeast = getIntent().getParcelableExtra(EXTRA_NORTHEAST);
            if (southwest != null && northeast != null) {
                info.append(getString(R.string.direction_area, latLngText(southwest), latLngText(northeast)));
            }
            int points = countPolylinePoints(polyline);
            if (points > 0) {
                if (info.length() > 0) {
                    info.append("\n");
                }
                info.append(getString(R.string.direction_points, points));
            }
        }
        if (info.length() == 0 && (locations == null || locations.isEmpty())) {
            info.append(getString(R.string.direction_no_route));
        }
        tvInfo.setText(info.toString());
        tvInfo.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The name under which a location is shown: its address, else its query, label or city.
     */
    public static String locationName(Location location) {
        if (location == null) {
            return "";
        }
        String main = location.getAddressToDisplay();
        String secondary = location.getSecondaryAddressToDisplay();
        if (!TextUtils.isEmpty(main)) {
            return TextUtils.isEmpty(secondary) ? main.trim() : main.trim() + ", " + secondary.trim();
        }
        if (!TextUtils.isEmpty(location.getQuery())) {
            return location.getQuery();
        }
        if (!TextUtils.isEmpty(location.getLabel())) {
            return location.getLabel();
        }
        return location.getCity() != null ? location.getCity() : "";
    }

    private static String latLngText(LatLng latLng) {
        return String.format(Locale.US, "%.5f, %.5f", latLng.latitude, latLng.longitude);
    }

    /**
     * Counts the points of an encoded polyline: every point is two varint-encoded numbers, each
     * ending with a character below 0x20 + 63.
     */
    static int countPolylinePoints(String encoded) {
        int numbers = 0;
        for (int i = 0; i < encoded.length(); i++) {
            int b = encoded.charAt(i) - 63;
            if (b < 0x20) {
                numbers++;
            }
        }
        return numbers / 2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
