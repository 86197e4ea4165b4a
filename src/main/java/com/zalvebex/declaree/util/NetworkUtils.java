/*
 * Answers connectivity questions from ConnectivityManager's active network. Each method gives
 * false when the service or the active network is missing.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Requires a network that is connected, not one that is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Whether Wi-Fi is the active network.
     */
    public static boolean isWIFIOn(Context context) {
        return isActiveType(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Whether mobile data is the active network.
     */
    public static boolean isMobileOn(Context context) {
        return isActiveType(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isActiveType(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Only the network type is compared, so an active Wi-Fi or mobile network counts as on
        // even before it is connected.
        return networkInfo != null && networkInfo.getType() == type;
    }
}
