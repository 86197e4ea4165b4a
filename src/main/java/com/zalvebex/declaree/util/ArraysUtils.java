/*
 * Converts between long arrays, Long lists and Date lists, returning an empty result instead of
 * null for null input.
 */
package com.zalvebex.declaree.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArraysUtils {

    public static long[] toLongArray(List<Long> list) {
        if (list == null) return new long[0];
        long[] array = new long[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Unboxing throws NullPointerException for a null element; for example, [1, null]
            // fails at index 1.
            array[i] = list.get(i);
        }
        return array;
    }

    public static List<Long> asLongList(long[] array) {
        // The list is created before the null check, so a null array still yields a new empty
        // list.
        List<Long> list = new ArrayList<>();
        if (array == null) return list;
        for (long value : array) {
            list.add(value);
        }
        return list;
    }

    /**
     * The dates as milliseconds.
     */
    public static List<Long> asLongList(List<Date> dates) {
        List<Long> list = new ArrayList<>();
        if (dates == null) return list;
        for (Date date : dates) {
            // A null Date in the list throws NullPointerException here.
            list.add(date.getTime());
        }
        return list;
    }

    /**
     * The milliseconds as dates.
     */
    public static List<Date> asDateList(List<Long> times) {
        List<Date> list = new ArrayList<>();
        if (times == null) return list;
        for (Long time : times) {
            // new Date(time) unboxes, so a null element throws, and 0 becomes the epoch start.
            list.add(new Date(time));
        }
        return list;
    }
}
