package com.zalvebex.declaree.util;

public class ParseUtils {

    /**
     * Reads an amount typed or formatted with a comma or a point as decimal separator; the last
     * separator is the decimal one, e.g. "1.234,56" and "1,234.56" both give 1234.56. Text without
     * a number gives 0.
     */
    public static double parseDoubleValue(String value) {
        if (value == null) return 0;
        String text = value.trim().replace(",", ".").replaceAll("[^0-9.\\-]", "");
        int lastPoint = text.lastIndexOf('.');
        if (lastPoint >= 0) {
            text = text.substring(0, lastPoint).replace(".", "") + text.substring(lastPoint);
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
