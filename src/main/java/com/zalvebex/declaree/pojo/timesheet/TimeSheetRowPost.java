/*
 * Body for one timesheet row: id, status code, activity id, two tag ids and a hash. All are boxed,
 * so any unset value stays null, and only id can be read back.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class TimeSheetRowPost {

    private Long id;
    private Integer status;
    private Long activity;
    private Long tag1;
    private Long tag2;
    private String hash;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setActivity(Long activity) {
        this.activity = activity;
    }

    public void setTag1(Long tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(Long tag2) {
        this.tag2 = tag2;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
