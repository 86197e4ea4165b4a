/*
 * Converts dates between the server's date-time text, epoch milliseconds, display strings and
 * second counts, building a new SimpleDateFormat on each call. Most methods take their locale from
 * Helper.getLocale(DeclareeRepo.mContext); convertHistoryTime, dateToISOFormat and
 * convertDisplayTimeToSecond use English instead. Parse failures are printed and turned into a
 * fallback value rather than thrown, usually an empty string, 0 or null. Text with no explicit
 * zone is read and written in the device's default time zone, except in
 * convertDisplayTimeToSecond, which parses in UTC.
 */
package com.zalvebex.declaree.util;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeRepo;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static final String FORMAT_ISO_DATE = "yyyy-MM-dd";
    /**
     * Has no zone field, so parsing stops after the seconds. Any trailing offset such as "+01:00"
     * is ignored, and the time is read in the device's default zone.
     */
    public static final String FORMAT_ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String DATE_MONTH_INSIDE = "dd-MMM-yyyy HH:mm";
    public static final String DATE_MONTH_INSIDE_INV = "dd-MM-yyyy 'at' hh:mm a";
    public static final String FORMAT_ISO_DATE_TIME_SELECTED = "dd-MM-yyy HH:mm";
    public static final String FORMAT_ISO_DATE_TIME_SELECTED_NEW = "dd-MM-yyy HH:mm:ss";
    private static final String TAG = DateUtil.class.getSimpleName();
    public static final String FORMAT_ISO_DATE_TIME_SELECTED_OFFLINE = "dd-MMM-yyyy HH:mm";
    public static final String DATE_DISPLAY_FORMAT = "d MMM yyyy";
    public static final String DATE_DISPLAY_FORMAT_ADVANCE = "dd MMM yyyy";
    public static final String DATE_MONTH ="dd/MM HH:mm";
    public static final String NO_TIME_ZONE = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_DISPLAY_FORMAT_HISTORY = "dd MMM yyyy HH:mm";
    public static final String DATE_MONTH_INSIDE_OFFLINE = "dd-MMM-yyyy HH:mm";

    /**
     * Formats an ISO date-time string from the server to a String of type DATE_DISPLAY_FORMAT.
     *
     * @param date ISO date-time string
     * @return the display date, or an empty string if it cannot be parsed
     */
    public static String formatToDisplayDate(String date) {
        try {
            // Turns a space-separated midnight such as "2020-01-05 00:00:00" into
            // "2020-01-05T00:00:00+01:00" so it matches FORMAT_ISO_DATE_TIME. A null date throws
            // here and the catch swallows it; the null check below then leaves the result empty.
            date = date.replace(" 00:00:00", "T00:00:00+01:00");
        } catch (Exception e){
            e.printStackTrace();
        }
        String result = "";
        if (date != null) {
            Locale locale = Helper.getLocale(DeclareeRepo.mContext);
            SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            Date readDate;
            try {
                readDate = dateFormat.parse(date);
                // Example: the parsed 5 January 2020 becomes "5 Jan 2020" when the locale is
                // English, since the month name follows the locale.
                dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT, locale);
                result = dateFormat.format(readDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Rewrites the 'T' separator as a space and drops any offset text without applying it, e.g.
     * "2020-01-05T10:30:00+01:00" gives "2020-01-05 10:30:00". Unparseable input gives "".
     */
    public static String removeTimeZone(String date){
        String result = "";
        if (date != null) {
            Locale locale = Helper.getLocale(DeclareeRepo.mContext);
            SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            Date readDate;
            try {
                readDate = dateFormat.parse(date);
                dateFormat = new SimpleDateFormat(NO_TIME_ZONE, locale);
                result = dateFormat.format(readDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String formatAdvanceToDisplayDate(String date) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        String result = "";
        try {
            // Keeps only the date part. When there is no space or no "T", indexOf returns -1,
            // substring throws, and the empty catch leaves the string as it was.
            date = date.substring(0,date.indexOf(" "));
        }catch (Exception e){}
        try {
            date = date.substring(0,date.indexOf("T"));
        }catch (Exception e){}

        // Example: "2020-01-05 10:30:00" is cut to "2020-01-05" and becomes
        // "2020-01-05T00:00:00+01:00", which displays as "5 Jan 2020". A null input turns into the
        // text "nullT00:00:00+01:00", which fails to parse, so the result is "".
        date = date + "T00:00:00+01:00";
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
        Date readDate;
        try {
            readDate = dateFormat.parse(date);
            dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT, locale);
            result = dateFormat.format(readDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The value is epoch milliseconds, shown as a calendar day in the device's default time zone.
     */
    public static String formatToDisplayDate(long date) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        String result = "";
        try {
            Date readDate = new Date(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT, locale);
            result = dateFormat.format(readDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Same as formatToDisplayDate(long) but adds a 24-hour time, e.g. "05 Jan 2020 14:07".
     */
    public static String formatToDisplayDateAndTime(long date) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        String result = "";
        try {
            Date readDate = new Date(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_DISPLAY_FORMAT_HISTORY, locale);
            result = dateFormat.format(readDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns 0, the epoch, when parsing fails, so callers cannot tell a failure from a real 1970
     * timestamp.
     */
    public static long convertISOFormatToMilli(String date) {

        long result = 0;
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
        Date d;
        try {
            d = dateFormat.parse(date);
            result = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses with the app locale but always formats with English month names.
     */
    public static String convertHistoryTime(String isoDate) {

        String result = "";
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
        Date d;
        try {
            d = dateFormat.parse(isoDate);
            Log.d(TAG, "convertHistoryTime: unformated "+isoDate);
            SimpleDateFormat dateFormatNew = new SimpleDateFormat(DATE_DISPLAY_FORMAT_HISTORY,Locale.ENGLISH);
            result = dateFormatNew.format(d);
            Log.d(TAG, "convertHistoryTime: Formated "+result);
        } catch (ParseException e) {
            e.printStackTrace();
            // On failure the caller gets the original text back instead of an empty string.
            result = isoDate;
        }
        return result;
    }
    /**
     * Inverse of convertISOFormatToMilli: the output carries no offset and shows local wall-clock
     * time.
     */
    public static String convertLongDateToISOFormat(long date) {

        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
        Date dt = new Date(date);
        return dateFormat.format(dt);
    }

    /**
     * Reverse of the display format, e.g. "5 Jan 2020" gives "2020-01-05T00:00:00". It only parses
     * English month abbreviations, so text formatted in another locale returns "".
     */
    public static String dateToISOFormat(String date) {
        String result = "";
        SimpleDateFormat dateFormatNew = new SimpleDateFormat(DATE_DISPLAY_FORMAT, Locale.ENGLISH);
        Date d = null;
        try {
            d = dateFormatNew.parse(date);
            dateFormatNew = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, Locale.ENGLISH);
            result = dateFormatNew.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getCurrentDateInIsoFormat() {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Despite the name, the output holds only the day, e.g. "2020-01-05", with no time part.
     */
    public static String getDateInIsoFormat(Calendar calendar) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_ISO_DATE, locale);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Example: 3725 seconds gives 1 hour and 2 minutes, so "01:02"; the remaining seconds are not
     * shown. Hours above 99 print with more than two digits.
     */
    public static String convertSecondToDisplayTime(long time) {
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        return String.format("%02d:%02d", hours, minutes);
    }

    public static int convertDisplayTimeToSecond(String displayTime) {
        long millisecond;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
            // In UTC, the parsed time of day on 1 January 1970 has epoch millis equal to its
            // offset from midnight. Example: "01:02:05" gives 3725000 ms, which is 3725 seconds.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = dateFormat.parse(displayTime);
            millisecond = date.getTime();
            return (int) (millisecond / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure reports 0 seconds, the same value as "00:00:00".
            return 0;
        }
    }

    /**
     * Uses the default locale, and the ParsePosition overload returns null on failure instead of
     * throwing. A null date also returns null.
     */
    public static Date stringToDate(String aDate, String aFormat) {
        if (aDate == null) {
            return null;
        } else {
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
            return simpledateformat.parse(aDate, pos);
        }
    }

    /**
     * Parses dateApp as local time and shifts it back by timeZoneId's UTC offset on that date. A
     * UTC+1 zone moves 10:00 to 09:00. If both formats fail, it shows a toast and returns null.
     */
    public static Date changeToNillZone(String dateApp, String timeZoneId, int addDate) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        Date dateobj = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_MONTH_INSIDE, locale);
        try {
            dateobj = dateFormat.parse(dateApp);
        } catch (ParseException e) {
            // Fallback for server-style text when the "dd-MMM-yyyy HH:mm" form does not match.
            dateFormat = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            try {
                dateobj = dateFormat.parse(dateApp);
            } catch (ParseException e1) {
                Utils.showToastMsgShort(Utils.context, "Date parsing issue");
            }
        }
        if (dateobj == null) {
            return null;
        }
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
        // The calendar starts at the current instant; only year, month and day are replaced below.
        // The offset therefore reflects daylight saving time for that date at the current clock
        // time.
        Calendar cal = GregorianCalendar.getInstance(timeZone);
        cal.set(Calendar.MONTH, dateobj.getMonth());
        // Date.getYear counts from 1900, so 1900 is added back to get the calendar year.
        cal.set(Calendar.YEAR, dateobj.getYear() + 1900);
        cal.set(Calendar.DAY_OF_MONTH, dateobj.getDate());
        // An unknown zone id resolves to GMT, giving an offset of 0 and leaving the date
        // unchanged.
        int offset = timeZone.getOffset(cal.getTimeInMillis());
        Log.d(TAG, "changeToNillZone: " + timeZoneId + "--->" + offset);
        if (dateobj != null && offset != 0) {
            dateobj = new Date(dateobj.getTime() - (offset));
        }
        return dateobj;
    }
}
