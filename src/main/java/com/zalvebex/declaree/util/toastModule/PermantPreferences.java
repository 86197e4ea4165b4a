/*
 * Keeps app-wide settings in one private SharedPreferences file: a language code, whether language
 * setup finished, a sign-on server URL and a forget flag. Each setter writes with apply(), so the
 * change is visible to later getters in the same process at once, while the disk write finishes
 * later. Each getter returns a default when its key is absent.
 */
package com.zalvebex.declaree.util.toastModule;

import android.content.Context;

public class PermantPreferences {

    public final static String TAG = PermantPreferences.class.getSimpleName();
    public static final String MY_PER_PREFERENCES = "per_preference";

    public static final String sso_url = "sso_url";
    public static final String sso_forget = "sso_forget";

    /**
     * Trims the value and removes every space before storing, so " en US " is saved as "enUS". A
     * null value throws NullPointerException before anything is written.
     */
    public static void setAppLanguage(Context context, String value) {
        context.getSharedPreferences(MY_PER_PREFERENCES, 0).edit()
                .putString("APP_LANGUAGE",
                        value.trim().replace(" ", ""))
                .apply();
    }

    public static String getAppLanguage(Context context) {
        // Returns "en" until setAppLanguage has stored a value.
        return context.getSharedPreferences(MY_PER_PREFERENCES, 0).getString("APP_LANGUAGE", "en");
    }

    public static void setupLanguageCompleted(Context context, boolean value) {
        context.getSharedPreferences(MY_PER_PREFERENCES, 0).edit()
                .putBoolean("LOCALE_SETUP", value).apply();
    }

    public static boolean isSetupLanguageCompleted(Context context) {
        // Reads false until setupLanguageCompleted(true) has been called.
        return context.getSharedPreferences(MY_PER_PREFERENCES, 0).getBoolean("LOCALE_SETUP", false);
    }

    /**
     * Strips spaces the same way as setAppLanguage, so a URL typed with stray spaces is stored
     * without them.
     */
    public static void setSSOserver(Context context, String value) {
        context.getSharedPreferences(MY_PER_PREFERENCES, 0).edit()
                .putString(sso_url,
                        value.trim().replace(" ", ""))
                .apply();
    }

    public static String getSSOserver(Context context) {
        // An empty string means no server has been stored yet.
        return context.getSharedPreferences(MY_PER_PREFERENCES, 0).getString(sso_url, "");
    }

    public static boolean isSSOforget(Context context) {
        return context.getSharedPreferences(MY_PER_PREFERENCES, 0)
                .getBoolean(sso_forget, false);
    }

    public static void setSSOforget(Context context, boolean value) {
        context.getSharedPreferences(MY_PER_PREFERENCES, 0).edit()
                .putBoolean(sso_forget, value)
                .apply();
    }
}
