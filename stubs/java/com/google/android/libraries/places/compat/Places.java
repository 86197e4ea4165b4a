/*
 * Stand-in for Places (places-compat, com.google.android.libraries.places.compat), which no
 * registry serves. Hands out a GeoDataClient that asks the stand-in back end's maps endpoints
 * (see GeoDataClient). The app has no single accessor for its maps base address, so the lead
 * sets it with setBaseUrl(); the default is http://127.0.0.1:8080/maps/api/.
 */
package com.google.android.libraries.places.compat;

import android.content.Context;

public class Places {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/maps/api/";

    private static volatile String baseUrl = DEFAULT_BASE_URL;

    private Places() {
    }

    /** Sets the maps base address, e.g. "http://127.0.0.1:8080/maps/api/". */
    public static void setBaseUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            baseUrl = DEFAULT_BASE_URL;
        } else {
            String u = url.trim();
            baseUrl = u.endsWith("/") ? u : u + "/";
        }
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient(baseUrl);
    }
}
