/*
 * Stand-in for Crashlytics (Fabric crash reporting), which no registry serves.
 * Keeps the logs, exceptions and user keys it is given (bounded, in memory) and writes them
 * to the app's log (android.util.Log, tag "Crashlytics"). Only the members the app calls.
 */
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics {
    public static final String TAG = "Crashlytics";
    private static final int MAX_LOGS = 200;

    private static final List<String> LOGS = new ArrayList<>();
    private static final Map<String, String> KEYS = new LinkedHashMap<>();

    private final CrashlyticsCore core;

    public Crashlytics() {
        this(new CrashlyticsCore.Builder().build());
    }

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public CrashlyticsCore getCore() {
        return core;
    }

    public static void log(String msg) {
        keep(msg);
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(int priority, String tag, String msg) {
        keep(tag + ": " + msg);
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        keep("exception: " + throwable);
        Log.e(TAG, "logged exception", throwable);
    }

    public static void setUserIdentifier(String identifier) {
        setKey("userIdentifier", identifier);
    }

    public static void setUserEmail(String email) {
        setKey("userEmail", email);
    }

    public static void setUserName(String name) {
        setKey("userName", name);
    }

    /** The logs kept so far, oldest first. */
    public static synchronized List<String> getLogs() {
        return new ArrayList<>(LOGS);
    }

    /** The user keys kept so far. */
    public static synchronized Map<String, String> getKeys() {
        return new LinkedHashMap<>(KEYS);
    }

    private static synchronized void setKey(String key, String value) {
        KEYS.put(key, value);
        Log.i(TAG, "key " + key + " = " + value);
    }

    private static synchronized void keep(String entry) {
        if (LOGS.size() >= MAX_LOGS) {
            LOGS.remove(0);
        }
        LOGS.add(entry);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
