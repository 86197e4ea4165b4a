package com.zalvebex.declaree.util;

import android.content.Context;

import java.text.DateFormatSymbols;

public class CalendarUtils {

    /**
     * The short name of the day, for Calendar.DAY_OF_WEEK (1 Sunday .. 7 Saturday), in the app's
     * language.
     */
    public static String getDayNameByIndex(Context context, int dayOfWeek) {
        return DateFormatSymbols.getInstance(Helper.getLocale(context)).getShortWeekdays()[dayOfWeek];
    }

    /**
     * The name of the month, for Calendar.MONTH (0 January .. 11 December), in the app's language.
     */
    public static String getMonthNameByIndex(Context context, int month) {
        return DateFormatSymbols.getInstance(Helper.getLocale(context)).getMonths()[month];
    }
}
