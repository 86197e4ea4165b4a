/*
 * Stand-in for Zendesk's Logger switch (Zendesk SDK), which no registry serves.
 * Only holds whether the Zendesk stand-ins may write to the app's log.
 */
package com.zendesk.logger;

public class Logger {
    private static volatile boolean loggable = true;

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }
}
