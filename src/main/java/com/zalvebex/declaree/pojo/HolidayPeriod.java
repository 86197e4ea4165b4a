/*
 * One period of a Holiday, with start and end strings, a year and the owning holiday's id. Nothing
 * here parses start or end or checks that start comes before end.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class HolidayPeriod implements Serializable {

    /**
     * id is an Integer while holidayId is a Long, so compare each one only with values of its own
     * type.
     */
    private Integer id;
    private String start;
    private String end;
    private Integer year;
    /**
     * Matches Holiday.getId(); both are Long.
     */
    private Long holidayId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Long getHolidayId() {
        return holidayId;
    }

    public void setHolidayId(Long holidayId) {
        this.holidayId = holidayId;
    }
}
