/*
 * Reverse-geocodes a position into one platform Address in the app's locale. It returns null when
 * nothing is found or the lookup fails with an IOException.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

public class LocationUtils {

    /**
     * The address at the position, or null when the geocoder finds none.
     */
    public static Address decodeAddress(double latitude, double longitude, Context context) {
        Geocoder geocoder = new Geocoder(context, Helper.getLocale(context));
        try {
            // Only one result is requested; it runs on the calling thread and may block while the
            // service answers.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) return addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
