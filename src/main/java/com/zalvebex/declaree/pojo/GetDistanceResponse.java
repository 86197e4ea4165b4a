/*
 * Plain public-field result holding distance, two LatLng bounding corners and a polyline string.
 */
package com.zalvebex.declaree.pojo;

import com.google.android.gms.maps.model.LatLng;

public class GetDistanceResponse {

    public double distance;
    public LatLng northeast;
    public LatLng southwest;
    public String polyline;
}
