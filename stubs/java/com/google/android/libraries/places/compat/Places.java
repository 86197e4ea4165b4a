/*
 * Stand-in for Places (places-compat, com.google.android.libraries.places.compat), which no
 * registry serves. Hands out a GeoDataClient that asks the stand-in back end's maps endpoints
 * (see GeoDataClient) at maps/api/ of the app's maps setting (Preferences.getMapsServer), with
 * the default that the app's other maps calls use.
 */
package com.google.android.libraries.places.compat;

import android.content.Context;

import com.zalvebex.declaree.util.Preferences;

import okhttp3.HttpUrl;

public class Places {
    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient(HttpUrl.parse(Preferences.getMapsServer(context, "https://maps.googleapis.com")).resolve("maps/api/").toString());
    }
}
