/*
 * Defines two distance units, each with an index, a full display name and a short symbol taken
 * from the nested constant interfaces, and converts values between them. Callers holding an
 * integer index turn it into a constant with valueOf(int), or convert directly through the int
 * overload of convertTo. The setters change fields on shared enum singletons, so one call alters
 * the value every caller sees.
 */
package com.zalvebex.declaree.util;

public enum Units {
    KILOMETRES(Units.Index.kilometres, Units.Names.kilometres, ShortNames.kilometres),
    MILES(Index.miles, Names.miles, ShortNames.miles);

    public interface Index{
        int kilometres = 0;
        int miles = 1;
    }

    private interface Names{
        String kilometres = "kilometers";
        String miles = "miles";
    }

    private interface ShortNames{
        String kilometres = "km";
        String miles = "mi";
    }

    /**
     * Any index other than 1, including negative or unknown values, falls back to KILOMETRES;
     * valueOf(7) returns KILOMETRES.
     */
    public static Units valueOf(int index) {
        return (index == 1) ? MILES : KILOMETRES;
    }

    private static final double KM_TO_MI = 0.621371;
    private static final double MI_TO_KM = 1.60934;

    private int unitIndex;
    private String unitShortName;
    private String unitName;

    Units(int unitIndex, String unitName,String unitShortName) {
        this.unitIndex = unitIndex;
        this.unitName = unitName;
        this.unitShortName = unitShortName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getIndex() {
        return unitIndex;
    }

    public void setIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

    public String getUnitShortName() {
        return unitShortName;
    }

    public void setUnitShortName(String unitShortName) {
        this.unitShortName = unitShortName;
    }

    /**
     * Converts metric parameter into corresponding unit
     *
     * @param metric - value to be converted
     * @param toMetrics - unit to convert into
     *
     * @return - converted metric
     */
    public double convertTo(double metric, Units toMetrics) {
        double newMetric = metric;
        // A conversion to the same unit returns the input unchanged; 10 km to MILES gives 10 *
        // 0.621371 = 6.21371, while 10 km to KILOMETRES stays 10.
        if (this == KILOMETRES) {
            if (toMetrics == MILES) {
                newMetric *= KM_TO_MI;
            }
        } else {
            // 5 mi to KILOMETRES gives 5 * 1.60934 = 8.0467.
            if (toMetrics == Units.KILOMETRES)
                newMetric *= MI_TO_KM;
        }
        return newMetric;
    }

    public double convertTo(double metric, int toMetrics) {
        // Because the index goes through valueOf, an unknown index converts as if to kilometres.
        Units unit = valueOf(toMetrics);
        return convertTo(metric, unit);
    }
}
