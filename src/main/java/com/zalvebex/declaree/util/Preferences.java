/*
 * Keeps the app's small persistent settings, login state and secrets in one private
 * SharedPreferences file, through static getter and setter pairs that all open the same file and
 * so share one key space. Many keys get an organization, user or report id appended, so one file
 * holds separate values per account. The passcode, the bearer token and per-user strings are
 * encrypted with AESCrypt under Utils.keyPass, which is loaded from Utils.getDecryptedKeyPass when
 * absent or, for the token and per-user writers, created as a random UUID and passed to
 * Utils.secretWork. Several long getters turn a value stored as int into a long on first read.
 * Lists of recent countries, recent currencies and expense ids are stored as Gson JSON strings.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.WebCurrency;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import static android.content.Context.MODE_PRIVATE;

/**
 * All members are static and the class holds no instance state. Plain setters use apply(), which
 * updates the in-memory map at once and writes to disk later. The int-to-long migrations use
 * commit(), which writes on the calling thread.
 */
public class Preferences {


    /**
     * Name of the single private file that every method here reads and writes. Renaming it would
     * leave every stored value behind in the old file.
     */
    public static final String MY_PREFERENCES = "loginDetail";
    public static final String IS_LOGGED_IN = "isLoggedIn";
    public static final String FIRST_LOGIN = "first_login";
    public static final String SUBSCRIBE = "subscribe";
    public static final String NO_SUBSCRIBE = "no_subscribe";
    /**
     * Key for the bearer token. On API 19 and above, setUserAuthorization stores the token
     * encrypted under this key.
     */
    public static final String Authorization_token = "Authorization";
    public static final String LAST_UPDATE_TIME = "last_updated";
    public static final String USER = "user";
    /**
     * The original and current user ids are stored as longs. Their getters convert an int left
     * under the same key.
     */
    public static final String ORIGINAL_USER = "original_user";
    public static final String CORPORATE_IDENTITY = "corporate_identity";
    public static final String CURRENT_USER = "current_user";
    public static final String Migrate_DB = "migrate_db";
    public static final String Online_After_Migrate_DB = "online_after_migrate_db";
    public static final String TEST_NAME = "test_name";
    public static final String custom_camera = "custom_camera";
    public static final String TAG = Preferences.class.getSimpleName();


    /**
     * On any device where Utils.isOnePlus6T() is false, the value is forced to 0 before it is
     * written. So only that device can persist a nonzero setting.
     */
    public static void setCustom_camera(Context context, int custom) {
        if (!Utils.isOnePlus6T()) custom = 0;
        context.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().
                putInt(custom_camera, custom).apply();
    }

    /**
     * The device check is repeated on read. Any other device gets 0 whatever is stored, so a value
     * written earlier on a different path is ignored there.
     */
    public static int getCustom_camera(Context context) {
        SharedPreferences p = context.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        if (Utils.isOnePlus6T())
            return p.getInt(custom_camera, 0);
        else return 0;

    }

    /**
     * The object is serialized with Gson under "corporate_data" plus the organization id, for
     * example "corporate_data42" for organization 42.
     */
    public static void setCorporateIdentity(Context c, long organizationId, CorporateIdentity corporateIdentity) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString("corporate_data" + organizationId, new Gson().toJson(corporateIdentity)).apply();
    }

    /**
     * Returns the raw JSON written by setCorporateIdentity, not a parsed object. Returns "" when
     * nothing is stored for that organization, so callers must parse and handle the empty case.
     */
    public static String getCorporateIdentity(Context c, long organizationId) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString("corporate_data" + organizationId, "");

    }

    /**
     * The server number and URL are read before the clear and written back after it. Reading them
     * afterwards would give the defaults 0 and null. All three edits go through the same
     * preferences object, so the restores land after the clear in memory.
     */
    public static void clearAllPreferences(Context context) {
        int numberServer = getServerNumber(context);
        String serverSelected = getServerSelected(context);
        context.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().clear().apply();
        setServerNumber(context, numberServer);
        setServerSelected(context, serverSelected);
    }

    public static final String DEFAULT_VEHICLE = "default_vehicle";

    public static void setVehicle(Context c, int vehicle) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(DEFAULT_VEHICLE, vehicle).apply();
    }

    public static int getVehicle(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(DEFAULT_VEHICLE, 0);
    }

    public static final String FCM_TOKEN = "fcm_token";

    public static void setFCMtoken(Context c, String fcmToken) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(FCM_TOKEN, fcmToken).apply();
    }

    public static String getFCMtoken(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(FCM_TOKEN, "");
    }

    public static final String PASSCODE_LENGTH = "passcode_length";

    /**
     * Lengths outside 1..6 are replaced by 4 before storing: 0 and 7 both become 4, while 6 is
     * kept. The key is PASSCODE_LENGTH plus the organization id, for example "passcode_length5".
     */
    public static void setPasscodeLength(Context c, long organizationId, int length) {
        if (length <= 0 || length >= 7) length = 4;
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(PASSCODE_LENGTH + organizationId, length).apply();
    }

    /**
     * The same 1..6 check runs on read. An out-of-range value written by another path, such as
     * setPrefInt with this key, reads as 4, and so does a missing key.
     */
    public static int getPasscodeLength(Context c, long organizationId) {
        int value = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(PASSCODE_LENGTH + organizationId, 4);
        if (value <= 0 || value >= 7) value = 4;
        return value;
    }


    public static void setLongInPreference(Context context, String key, long value) {
        context.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /**
     * getLong throws ClassCastException when the key holds an int. The catch then reads the int,
     * widens it, and replaces the entry with a long, so later reads skip the catch. A missing key
     * gives 0. A key holding any other type also fails in getInt, and that exception leaves the
     * method.
     */
    public static long getLongFromPreference(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        long val = 0;
        try {
            val = prefs.getLong(key, 0);
        } catch (ClassCastException e) {
            val = prefs.getInt(key, 0);
            // commit() writes at once on the caller's thread, so the converted long is on disk
            // before the value is returned.
            prefs.edit().remove(key).putLong(key, val).commit();
        }

        return val;
    }


    public static final String SYMBOL_BUTTONS = "symbol_buttons";

    public static void setSymbolButtons(Context c, boolean symbolButtons) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(SYMBOL_BUTTONS, symbolButtons).apply();
    }

    public static boolean getSymbolButtons(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(SYMBOL_BUTTONS, false);
    }

    public static final String LOGIN_COUNT = "login_count";

    public static void setLoginCount(Context c, int count) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(LOGIN_COUNT, count).apply();
    }

    public static int getLoginCount(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(LOGIN_COUNT, 0);
    }


    /**
     * Date and version strings kept as given. Their getters return "" when unset.
     */
    public static final String DATE_VERSION_PLAY_STORE = "date_version_play_store";

    public static void setDateVersionPlayStore(Context c, String date) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(DATE_VERSION_PLAY_STORE, date).apply();
    }

    public static String getDateVersionPlayStore(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(DATE_VERSION_PLAY_STORE, "");
    }

    public static final String APP_VERSION_PLAY_STORE = "app_version_play_store";

    public static void setAppVersionPlayStore(Context c, String version) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(APP_VERSION_PLAY_STORE, version).apply();
    }

    public static String getAppVersionPlayStore(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(APP_VERSION_PLAY_STORE, "");
    }


    public static String getTestName(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(TEST_NAME, "");
    }

    public static final String APP_VERSION = "app_version";

    public static void setAppVersion(Context c, int versionCode) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(APP_VERSION, versionCode).apply();
    }

    public static int getAppVersion(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(APP_VERSION, 0);
    }


    public static final String UTILS_LOCK = "utils_lock";

    public static void setUtilsLock(Context c, String lock) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(UTILS_LOCK, lock).apply();
    }

    /**
     * The default here is null rather than "", so callers can tell "never set" apart from an empty
     * lock string.
     */
    public static String getUtilsLock(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(UTILS_LOCK, null);
    }


    public static final String PASSCODE = "passcode";

    /**
     * Utils.keyPass is loaded lazily inside the try. If user is null, or if loading the key or
     * encrypting throws, encryptedMsg stays "". That "" is then written under PASSCODE plus the
     * user id, for example "passcode12", replacing any earlier passcode for that user.
     */
    public static void setPasscode(Context c, String user, long myuserid) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        String encryptedMsg = "";
        try {
            if (Utils.keyPass == null) Utils.keyPass = Utils.getDecryptedKeyPass(c);
            if (user != null) {
                encryptedMsg = AESCrypt.encrypt(Utils.keyPass, user);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs.edit().putString(PASSCODE + myuserid, encryptedMsg).apply();
    }


    /**
     * The key load sits outside the try, so any runtime exception from Utils.getDecryptedKeyPass
     * leaves this method. Returns the decrypted passcode, or null when nothing is stored or it
     * cannot be decrypted.
     */
    public static String getPasscode(Context c, long myuserid) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        if (Utils.keyPass == null) Utils.keyPass = Utils.getDecryptedKeyPass(c);

        // Integer.parseInt only tests the stored value. It throws NumberFormatException for
        // ciphertext, for a missing key (null) and for digit strings beyond int range. Each of
        // those goes to the outer catch, which decrypts directly.
        try {
            // A plain numeric value is a passcode stored unencrypted: encrypt it in place first
            Integer.parseInt(prefs.getString(PASSCODE + myuserid, null));

            // The plain value is encrypted and written back. apply() updates memory at once, so
            // the decrypt below reads the new ciphertext, for example "1234" becoming ciphertext
            // and then decrypting back to "1234".
            try {
                String passcode = prefs.getString(PASSCODE + myuserid, null);
                String oldW = AESCrypt.encrypt(Utils.keyPass, passcode);
                prefs.edit().putString(PASSCODE + myuserid, oldW).apply();
            } catch (Exception e) {
                e.printStackTrace();

            }


            // A failure here is swallowed without logging, and control falls through to return
            // null.
            try {
                return AESCrypt.decrypt(Utils.keyPass, prefs.getString(PASSCODE + myuserid, null));
            } catch (Exception e) {
            }

        } catch (Exception e) {
            // Used when the stored value is not an int, normally ciphertext from setPasscode. If
            // decryption fails, or nothing is stored, the error is printed and null is returned.
            try {
                return AESCrypt.decrypt(Utils.keyPass, prefs.getString(PASSCODE + myuserid, null));
            } catch (Exception es) {
                es.printStackTrace();
            }
        }
        return null;
    }

    public static final String PASSCODE_ACTIVE = "passcode_active";

    /**
     * Per-organization flags under PASSCODE_ACTIVE plus the organization id. The getter defaults
     * to false.
     */
    public static void setPasscodeActive(Context c, boolean active, long organizationId) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(PASSCODE_ACTIVE + organizationId, active).apply();
    }

    public static boolean getPasscodeActive(Context c, long organizationId) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(PASSCODE_ACTIVE + organizationId, false);
    }

    public static final String PASSCODE_REQUIRED = "passcode_required";

    /**
     * Also per organization and false by default. It is stored apart from the active flag, so the
     * two can differ.
     */
    public static void setPasscodeRequired(Context c, boolean required, long organizationId) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(PASSCODE_REQUIRED + organizationId, required).apply();
    }

    public static boolean getPasscodeRequired(Context c, long organizationId) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(PASSCODE_REQUIRED + organizationId, false);
    }

    public static final String DEFAULT_COUNTRY = "default_country";

    public static void setDefaultCountry(Context c, String country, long organizationId) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(DEFAULT_COUNTRY + organizationId, country).apply();
    }

    /**
     * Returns null, not "", when no country has been set for the organization.
     */
    public static String getDefaultCountry(Context c, long organizationId) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(DEFAULT_COUNTRY + organizationId, null);
    }

    public static void setIsUserLogIn(Context c, boolean isLogin) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(IS_LOGGED_IN, isLogin).apply();
    }


    public static boolean getIsUserLogIn(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(IS_LOGGED_IN, false);
    }

    public static void setIsFirstLogin(Context c, boolean firstLogin) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(FIRST_LOGIN, firstLogin).apply();
    }


    public static boolean getIsFirstLogin(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(FIRST_LOGIN, false);
    }

    /**
     * Below API 19 the token is stored as given and Utils.TOKEN is not touched. From API 19 the
     * plain token is first cached in Utils.TOKEN, so getUserAuthorization in the same process
     * returns it without decrypting. Then a key is chosen in order: the in-memory Utils.keyPass,
     * then the loaded one, then a new random one.
     */
    public static void setUserAuthorization(Context c, String authToken) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= 19) {
            Utils.TOKEN = authToken;
            // A key of null or "" is treated as unusable, and the next source is tried.
            if (Utils.keyPass != null && !Utils.keyPass.equals(""))
                try {
                    String encryptedMsg = AESCrypt.encrypt(Utils.keyPass, authToken);
                    authToken = encryptedMsg;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else {
                try {

                    // A failed load is only logged. The check below then sees null and falls
                    // through to creating a new key.
                    Utils.keyPass = Utils.getDecryptedKeyPass(c);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.keyPass != null && !Utils.keyPass.equals(""))
                    try {
                        String encryptedMsg = AESCrypt.encrypt(Utils.keyPass, authToken);
                        authToken = encryptedMsg;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                else {

                    // A random UUID string becomes the key only when neither the in-memory nor the
                    // loaded key is usable. It is handed to Utils.secretWork before use. Values
                    // encrypted earlier under another key cannot be read with this one.
                    Utils.keyPass = String.valueOf(UUID.randomUUID());
                    try {

                        Utils.secretWork(Utils.keyPass, c, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String encryptedMsg = AESCrypt.encrypt(Utils.keyPass, authToken);
                        authToken = encryptedMsg;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        // The value stored is ciphertext when encryption succeeded. It is the plain token below
        // API 19 or when every encryption attempt threw.
        prefs.edit().putString(Authorization_token, authToken).apply();
    }



    /**
     * Returns the cached Utils.TOKEN when set. Otherwise it decrypts the stored value. Returns ""
     * on API 19+ when nothing is stored or decryption fails, but the raw value, possibly null,
     * below API 19.
     */
    public static String getUserAuthorization(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                if (Utils.TOKEN != null) return Utils.TOKEN;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fast path: both the key and the stored value exist. A decryption failure here is
            // only logged and ends at the final return "", with no retry through the else branch.
            if (Utils.keyPass != null && !Utils.keyPass.equals("") && prefs.getString(Authorization_token, null) != null)
                try {
                    String encryptedMsg = prefs.getString(Authorization_token, null);
                    return AESCrypt.decrypt(Utils.keyPass, encryptedMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else {
                try {

                    Utils.keyPass = Utils.getDecryptedKeyPass(c);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A token still stored in plain text is re-saved encrypted
                if (prefs.getString(Authorization_token, null) != null && prefs.getString(Authorization_token, null).contains("Bearer"))
                    setUserAuthorization(c, prefs.getString(Authorization_token, null));

                // After the re-save above, the stored value is ciphertext in memory, because
                // apply() updates at once. That re-save also set Utils.TOKEN for later calls.
                if (Utils.keyPass != null && !Utils.keyPass.equals("") && prefs.getString(Authorization_token, null) != null)
                    try {
                        String encryptedMsg = prefs.getString(Authorization_token, null);
                        return AESCrypt.decrypt(Utils.keyPass, encryptedMsg);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        } else
            return prefs.getString(Authorization_token, null);

        // Reached when no token could be read on API 19+. Callers must therefore handle both ""
        // and null, the null coming from the API-below-19 branch.
        return "";
    }

    public static void setCurrentUser(Context c, long user) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong(CURRENT_USER, user).apply();
    }


    public static void setOriginalUser(Context c, long user) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong(ORIGINAL_USER, user).apply();
    }

    /**
     * Same int-to-long migration as getLongFromPreference, applied to CURRENT_USER. Returns 0 when
     * no user is stored.
     */
    public static long getCurrentUser(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);

        long val = 0;
        try {
            val = prefs.getLong(CURRENT_USER, 0);
        } catch (ClassCastException e) {
            val = prefs.getInt(CURRENT_USER, 0);
            prefs.edit().remove(CURRENT_USER).putLong(CURRENT_USER, val).commit();
        }
        return val;
    }


    /**
     * Same migration for ORIGINAL_USER. This value is set separately from the current user and
     * also defaults to 0.
     */
    public static long getOriginalUser(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);

        long val = 0;
        try {
            val = prefs.getLong(ORIGINAL_USER, 0);
        } catch (ClassCastException e) {
            val = prefs.getInt(ORIGINAL_USER, 0);
            prefs.edit().remove(ORIGINAL_USER).putLong(ORIGINAL_USER, val).commit();
        }
        return val;
    }

    public static final String SELECTED_ORGANIZATION = "selected_organization";

    public static void setSelectedOrganization(Context c, long selected_org) {

        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong(SELECTED_ORGANIZATION, selected_org).apply();
    }

    /**
     * A null context is replaced by Utils.context before reading. Otherwise it uses the same
     * int-to-long migration as the other id getters and returns 0 when unset.
     */
    public static long getSelectedOrganization(Context contextM) {
        Context c = contextM;
        if (c == null) c = Utils.context;
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);

        long val = 0;
        try {
            val = prefs.getLong(SELECTED_ORGANIZATION, 0);
        } catch (ClassCastException e) {
            val = prefs.getInt(SELECTED_ORGANIZATION, 0);
            prefs.edit().remove(SELECTED_ORGANIZATION).putLong(SELECTED_ORGANIZATION, val).commit();
        }
        return val;
    }

    public static final String RANDOM_ORG = "random_org";

    public static void setRandomOrganization(Context c, long randommOrg) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong(RANDOM_ORG, randommOrg).apply();
    }

    /**
     * Same int-to-long migration for RANDOM_ORG. Defaults to 0.
     */
    public static long getRandomOrganization(Context c) {

        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        long val = 0;
        try {
            val = prefs.getLong(RANDOM_ORG, 0);
        } catch (ClassCastException e) {
            val = prefs.getInt(RANDOM_ORG, 0);
            prefs.edit().remove(RANDOM_ORG).putLong(RANDOM_ORG, val).commit();
        }
        return val;
    }


    public static final String ORGANIZATION = "organization";

    /**
     * The key is built from a literal prefix and the user id, for example
     * "DefaultSelectedOrganization_12" for user 12. It is not built from the ORGANIZATION
     * constant.
     */
    public static void setDefaultSelectedOrganization(Context c, long userId, long orgSelected) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong("DefaultSelectedOrganization_" + userId, orgSelected).apply();
    }

    /**
     * The parameter order is reversed from the setter: userId comes before the context. Same
     * int-to-long migration, returning 0 when unset.
     */
    public static long getDefaultSelectedOrganization(long userId, Context c) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        long val = 0;
        try {
            val = prefs.getLong("DefaultSelectedOrganization_" + userId, 0);
        } catch (ClassCastException e) {
            val = prefs.getInt("DefaultSelectedOrganization_" + userId, 0);
            prefs.edit().remove("DefaultSelectedOrganization_" + userId).putLong("DefaultSelectedOrganization_" + userId, val).commit();
        }
        return val;
    }

    public static void setLastUpdateTime(Context c, long time) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong(LAST_UPDATE_TIME, time).apply();
    }

    /**
     * Same int-to-long migration for LAST_UPDATE_TIME. Returns 0 when no update time is stored.
     */
    public static long getLastUpdateTime(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        long val = 0;
        try {
            val = prefs.getLong(LAST_UPDATE_TIME, 0);
        } catch (ClassCastException e) {
            val = prefs.getInt(LAST_UPDATE_TIME, 0);
            prefs.edit().remove(LAST_UPDATE_TIME).putLong(LAST_UPDATE_TIME, val).commit();
        }
        return val;
    }

    public static final String APP_INPUT_VAT = "app_input_vat";

    public static void setAppInputVat(Context c, boolean appInputVat) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(APP_INPUT_VAT, appInputVat).apply();
    }

    public static boolean isAppInputVat(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(APP_INPUT_VAT, false);
    }

    /**
     * SUBSCRIBE and NO_SUBSCRIBE are two independent booleans. Setting one never changes the
     * other, and both read false by default.
     */
    public static void subscribe(Context c, boolean value) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(SUBSCRIBE, value).apply();
    }

    public static void noSubscribeEver(Context c, boolean noSubscribeEver) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(NO_SUBSCRIBE, noSubscribeEver).apply();
    }

    public static boolean isSubscribe(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(SUBSCRIBE, false);
    }

    public static boolean isNoSubscribe(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(NO_SUBSCRIBE, false);
    }

    /**
     * Referring to GCMToken before its declaration compiles, because it is a constant String
     * initialized at compile time.
     */
    public static void setGCMToken(Context c, String gcmToken) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(GCMToken, gcmToken).apply();
    }

    public static final String GCMToken = "gcm_token";

    public static String getGCMToken(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(GCMToken, null);
    }
    public static final String TRACK_BILLABLE = "track_billable";

    public static void setTrackBillable(Context c, boolean trackBillable) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(TRACK_BILLABLE, trackBillable).apply();
    }


    public static boolean isTrackBillable(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(TRACK_BILLABLE, false);
    }


    /**
     * Stores a per-user string under the bare user id as key, for example "12". On API 19+ it uses
     * the same three-step key choice as setUserAuthorization. Only GeneralSecurityException is
     * caught around encryption here.
     */
    public static void addPreference(Context c, long userid, String user) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= 19) {
            if (Utils.keyPass != null && !Utils.keyPass.equals(""))
                try {
                    String encryptedMsg = AESCrypt.encrypt(Utils.keyPass, user);
                    user = encryptedMsg;
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            else {

                try {

                    Utils.keyPass = Utils.getDecryptedKeyPass(c);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.keyPass != null && !Utils.keyPass.equals(""))
                    try {
                        String encryptedMsg = AESCrypt.encrypt(Utils.keyPass, user);
                        user = encryptedMsg;
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                else {

                    // As in setUserAuthorization, a new random key is made only when no usable key
                    // can be loaded. It is passed to Utils.secretWork before encrypting.
                    Utils.keyPass = String.valueOf(UUID.randomUUID());
                    try {

                        Utils.secretWork(Utils.keyPass, c, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String encryptedMsg = AESCrypt.encrypt(Utils.keyPass, user);
                        user = encryptedMsg;
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The value is plain text below API 19, or when encryption threw. It is ciphertext
        // otherwise.
        prefs.edit().putString(String.valueOf(userid), user).apply();
    }

    /**
     * Reads the value written by addPreference. Unlike the no-argument overload, it never checks
     * Utils.TOKEN and never creates a key. On API 19+ it returns "" when the value is absent or
     * cannot be decrypted. Below API 19 it returns the raw value or null.
     */
    public static String getUserAuthorization(Context c, long userid) {
        SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= 19) {

            if (Utils.keyPass != null && !Utils.keyPass.equals("") && prefs.getString(String.valueOf(userid), null) != null)
                try {
                    String encryptedMsg = prefs.getString(String.valueOf(userid), null);
                    return AESCrypt.decrypt(Utils.keyPass, encryptedMsg);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            else {
                try {
                    Utils.keyPass = Utils.getDecryptedKeyPass(c);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.keyPass != null && !Utils.keyPass.equals("") && prefs.getString(String.valueOf(userid), null) != null)
                    try {
                        String encryptedMsg = prefs.getString(String.valueOf(userid), null);
                        return AESCrypt.decrypt(Utils.keyPass, encryptedMsg);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
            }
            return "";
        } else return prefs.getString(String.valueOf(userid), null);
    }

    /**
     * Uses the same bare numeric key as addPreference. removePreference deletes it, and
     * preferencePresent tests for it, whether or not it is encrypted.
     */
    public static void removePreference(Context c, long userid) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().remove(String.valueOf(userid)).apply();
    }

    public static boolean preferencePresent(Context c, long userid) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).contains(String.valueOf(userid));
    }

    /**
     * Each local expense id is turned into its server id by one repository lookup, on the calling
     * thread, in input order. The ids are stored as a JSON array under report id plus
     * "expensesToDel", for example "7expensesToDel" holding [101,102]. Duplicates are kept.
     */
    public static void saveExpensesToDel(Context c, long reportId, ArrayList<Long> expenseLocalIds) {
        ArrayList<Long> idsServer = new ArrayList<>();
        for (long idExpense : expenseLocalIds) {
            long id = DeclareeRepo.getInstance().getExpenseRepo().getExpenseServerId(idExpense);
            idsServer.add(id);
        }
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(reportId + "expensesToDel", new Gson().toJson(idsServer)).apply();
    }

    /**
     * Gson returns null for a null string, so this returns null when nothing is saved for the
     * report. Callers must check for null before iterating.
     */
    public static ArrayList<Long> getExpensesToDel(Context c, long reportId) {
        String json = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(reportId + "expensesToDel", null);
        return new Gson().fromJson(json, new TypeToken<List<Long>>() {}.getType());
    }

    public static void removeExpsenseToDel(Context c, long reportId) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().remove(reportId + "expensesToDel").apply();
    }

    /**
     * Stores the whole CorporateIdentity under organization id plus "regulations". This key is
     * apart from the "corporate_data" key used by setCorporateIdentity.
     */
    public static void saveRegulations(Context c, long organizationId, CorporateIdentity corporateIdentity) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(organizationId + "regulations", new Gson().toJson(corporateIdentity)).apply();
    }

    /**
     * Returns null when nothing is stored, and also when the parsed object has empty regulations.
     * Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
     */
    public static CorporateIdentity getRegulations(Context c, long organizationId) {
        String json = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(organizationId + "regulations", "");

        if (TextUtils.isEmpty(json)) {
            return null;
        }
        CorporateIdentity obj = new Gson().fromJson(json, CorporateIdentity.class);
        if (obj != null &&
                obj != null &&
                TextUtils.isEmpty(obj.getRegulations())) {
            return null;
        }
        return obj;
    }


    public static void saveFilter(Context c, long userid, String filter) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(userid + "filter", filter).apply();
    }

    /**
     * The expense filter is per user and defaults to "allexpenses". The report and timesheet
     * filters below are ints per user that default to 0.
     */
    public static String getFilter(Context c, long userid) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(userid + "filter", "allexpenses");
    }

    public static void saveFilterReport(Context c, long userid, int filter) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(userid + "filterRep", filter).apply();
    }

    public static int getFilterReport(Context c, long userid) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(userid + "filterRep", 0);
    }
    public static void setFilterTimesheet(Context c, long userid, int filter) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(userid + "filterTime", filter).apply();
    }

    public static int getFilterTimesheet(Context c, long userid) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(userid + "filterTime", 0);
    }


    /**
     * These keys are private to this class. SERVER_URL and SERVER_NUMBER are the only values that
     * clearAllPreferences restores after wiping.
     */
    private static final String SYNC_TIME = "SYNC_TIME";
    private static final String SERVER_URL = "SERVER_URL";
    private static final String SERVER_NUMBER = "SERVER_NUMBER";

    public static void setLastSyncTime(Context c, long lastSync) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putLong(SYNC_TIME, lastSync).apply();
    }

    /**
     * Unlike getLastUpdateTime, this reads with a plain getLong and has no int fallback.
     */
    public static long getLastSyncTime(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getLong(SYNC_TIME, 0);
    }

    public static void setServerSelected(Context c, String serverUrl) {
        // The URL is trimmed and all spaces are removed, so " x y " becomes "xy". Passing null
        // writes null, which SharedPreferences treats as removing the key.
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(SERVER_URL, serverUrl == null ? null : serverUrl.trim().replace(" ","")).apply();
    }

    public static String getServerSelected(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(SERVER_URL, null);
    }

    public static final String MAPS_URL = "maps_url";

    /** The address of the maps web services (directions, geocode, time zone); callers name the default. */
    public static String getMapsServer(Context c, String defaultUrl) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getString(MAPS_URL, defaultUrl);
    }

    /**
     * Stored as given, with no trimming. clearAllPreferences does not keep it, so after a clear
     * callers fall back to their own default.
     */
    public static void setMapsServer(Context c, String url) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putString(MAPS_URL, url).apply();
    }

    public static void setServerNumber(Context c, int serverNumber) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(SERVER_NUMBER, serverNumber).apply();
    }

    public static int getServerNumber(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(SERVER_NUMBER, 0);
    }


    /**
     * Stores an int under any caller key in the shared key space. Reusing a key that already holds
     * another type makes a later typed read throw ClassCastException. getPrefInt defaults to 0.
     */
    public static void setPrefInt(Context c, int value, String key) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getPrefInt(Context c, String key) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Two separate flags that both default to false. One records the database migration, the other
     * the first sync after it.
     */
    public static boolean isMigrationCompleted(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(Migrate_DB, false);
    }

    public static void setMigrationCompleted(Context c, boolean completed) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(Migrate_DB, completed).apply();
    }

    public static boolean isSyncAfterMigrationCompleted(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(Online_After_Migrate_DB, false);
    }

    public static void setSyncAfterMigrationCompleted(Context c, boolean completed) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(Online_After_Migrate_DB, completed).apply();
    }

    public static final String custom_camera_errors = "custom_camera_errors";

    /**
     * A boolean kept apart from the custom_camera int. It defaults to false.
     */
    public static void setCustom_camera_errors(Context c, boolean hasErrors) {
        c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit().putBoolean(custom_camera_errors, hasErrors).apply();
    }

    public static boolean getCustom_camera_errors(Context c) {
        return c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).getBoolean(custom_camera_errors, false);
    }


    /**
     * For the one user and organization pair tested first, an empty list is returned without
     * reading storage. For every other pair, the key has the form "recentCountry_5_9" for user 5
     * and organization 9.
     */
    public static ArrayList<String> getRecentCountry(Context c,
                                                     long myUserServerId, long orgServerId) {

        if (myUserServerId == 7122 && orgServerId == 94094) {
            return new ArrayList<>();
        }

        String KEY = "recentCountry_" + myUserServerId + "_" + orgServerId;

        ArrayList<String> countries = new ArrayList<>();
        try {
            SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
            String json = prefs.getString(KEY, "");
            ArrayList<String> listWithEmailGiven = new ArrayList<>();
            // Gson returns null for the default "", which becomes an empty list. Null and empty
            // entries are dropped. A JsonSyntaxException is caught and gives whatever was
            // collected, which is empty. Order is oldest first, because saves append.
            ArrayList<String> list = new Gson().fromJson(json,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
            for (String country : list) {
                if (!TextUtils.isEmpty(country)) {
                    countries.add(country);

                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return countries;
    }




    public static void saveRecentCountry(Context c,
                                         long myUserServerId,
                                         long orgServerId,
                                         String country) {

        // Saves are skipped for the same pair that getRecentCountry excludes, so that pair never
        // has a stored list.
        if (myUserServerId == 7122 && orgServerId == 94094) {
            return;
        }

        String KEY = "recentCountry_" + myUserServerId + "_" + orgServerId;

        SharedPreferences.Editor editor =
                c.getSharedPreferences(MY_PREFERENCES,
                        MODE_PRIVATE).edit();
        try {
            ArrayList<String> listAFTER = getRecentCountry(c, myUserServerId, orgServerId);
            if (listAFTER == null) listAFTER = new ArrayList<>();
            // A repeated country is removed, so re-saving moves it to the end instead of
            // duplicating it. A null or empty country is stored but dropped on the next read.
            if (listAFTER.contains(country)) {
                listAFTER.remove(country);
            }
            // The oldest entry, at index 0, is evicted once the list reaches the limit. If the
            // limit were 3, [A,C,B] plus D gives [C,B,D], and [A,B,C] plus B gives [A,C,B] with
            // nothing evicted.
            if (listAFTER != null && listAFTER.size() >= Constants.MAX_COUNTRY) {
                listAFTER.remove(0);
            }
            listAFTER.add(country);


            Gson gson = new Gson();
            String json = gson.toJson(listAFTER);
            editor.putString(KEY, json);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike countries, no pair is excluded here. Null entries are dropped, a missing key or ""
     * gives an empty list, and malformed JSON is logged and gives an empty list.
     */
    public static ArrayList<WebCurrency> getRecentCurrency(Context c,
                                                           long myUserServerId, long orgServerId) {

        String KEY = "recentCurrency_" + myUserServerId + "_" + orgServerId;

        ArrayList<WebCurrency> currencies = new ArrayList<>();
        try {
            SharedPreferences prefs = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
            String json = prefs.getString(KEY, "");
            ArrayList<WebCurrency> listWithEmailGiven = new ArrayList<>();
            ArrayList<WebCurrency> list = new Gson().fromJson(json,
                    new TypeToken<ArrayList<WebCurrency>>() {
                    }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
            for (WebCurrency currency : list) {
                if (currency != null) {
                    currencies.add(currency);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return currencies;
    }


    public static void saveRecentCurrency(Context c, long myUserServerId, long orgServerId, WebCurrency newCurrency) {

        String KEY = "recentCurrency_" + myUserServerId + "_" + orgServerId;

        SharedPreferences.Editor editor = c.getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit();
        try {
            ArrayList<WebCurrency> listAFTER = getRecentCurrency(c, myUserServerId, orgServerId);
            if (listAFTER == null) listAFTER = new ArrayList<>();
            // Every stored entry whose name equals the new currency's name is removed.
            // iterator.remove() lets entries be deleted during the loop without
            // ConcurrentModificationException. If a stored entry has a null name, or newCurrency
            // is null while the list is non-empty, the loop throws. The catch below logs it and
            // nothing is written.
            for (Iterator<WebCurrency> iterator = listAFTER.iterator(); iterator.hasNext(); ) {
                WebCurrency webCurrency = iterator.next();
                if (webCurrency.getName().equals(newCurrency.getName())) {
                    iterator.remove();
                }
            }
            // Eviction happens after the duplicates are removed. So a re-saved currency only moves
            // to the end, and the oldest entry goes only when the list still holds
            // Constants.MAX_CURRENCY or more.
            if (listAFTER != null && listAFTER.size() >= Constants.MAX_CURRENCY) {
                listAFTER.remove(0);
            }
            listAFTER.add(newCurrency);
            Gson gson = new Gson();
            String json = gson.toJson(listAFTER);
            editor.putString(KEY, json);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
