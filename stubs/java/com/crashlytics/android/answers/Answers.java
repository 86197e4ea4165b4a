/*
 * Stand-in for Crashlytics Answers (analytics), which no registry serves.
 * Keeps the custom events it is given (bounded, in memory) and writes them to the app's log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final String TAG = "Answers";
    private static final int MAX_EVENTS = 200;
    private static final Answers INSTANCE = new Answers();

    private final List<CustomEvent> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public synchronized void logCustom(CustomEvent event) {
        if (event == null) {
            return;
        }
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
        Log.i(TAG, "event " + event);
    }

    /** The events kept so far, oldest first. */
    public synchronized List<CustomEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
