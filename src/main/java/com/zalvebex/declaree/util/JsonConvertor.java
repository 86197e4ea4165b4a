/*
 * Turns a Google Directions JSON answer into a GetDistanceResponse by adding up the leg distances
 * of each route and keeping the data of the shortest. It reads with the opt methods, so missing or
 * mistyped fields give null, 0 or NaN rather than exceptions. A null object or one without
 * "routes" yields a response that holds only the -1 distance.
 */
package com.zalvebex.declaree.util;

import com.zalvebex.declaree.pojo.GetDistanceResponse;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvertor {

    /**
     * Reads a Google Directions answer: of its routes the shortest one, with its distance in
     * metres (all legs together), bounds and overview polyline. Without a route the distance is -1.
     */
    public static GetDistanceResponse newGetDistanceResponse(JSONObject jsonObject) {
        GetDistanceResponse response = new GetDistanceResponse();
        // -1 marks "no route taken yet"; the first route that is read always replaces it.
        response.distance = -1;
        JSONArray routes = jsonObject == null ? null : jsonObject.optJSONArray("routes");
        if (routes == null) return response;
        for (int i = 0; i < routes.length(); i++) {
            JSONObject route = routes.optJSONObject(i);
            if (route == null) continue;
            double distance = 0;
            JSONArray legs = route.optJSONArray("legs");
            if (legs != null) {
                for (int j = 0; j < legs.length(); j++) {
                    JSONObject leg = legs.optJSONObject(j);
                    if (leg != null && leg.optJSONObject("distance") != null) {
                        // A leg with no numeric value counts as 0 metres.
                        distance += leg.optJSONObject("distance").optDouble("value", 0);
                    }
                }
            }
            // Routes of 2000 m (legs 1200 + 800) and then 1500 m: the second replaces the first.
            // On an equal distance the earlier route stays, because the test is strict.
            if (response.distance < 0 || distance < response.distance) {
                response.distance = distance;
                JSONObject bounds = route.optJSONObject("bounds");
                if (bounds != null) {
                    response.northeast = toLatLng(bounds.optJSONObject("northeast"));
                    response.southwest = toLatLng(bounds.optJSONObject("southwest"));
                }
                JSONObject polyline = route.optJSONObject("overview_polyline");
                response.polyline = polyline == null ? null : polyline.optString("points", null);
            }
        }
        return response;
    }

    private static LatLng toLatLng(JSONObject point) {
        if (point == null) return null;
        // A missing lat or lng becomes NaN, the default of optDouble.
        return new LatLng(point.optDouble("lat"), point.optDouble("lng"));
    }
}
