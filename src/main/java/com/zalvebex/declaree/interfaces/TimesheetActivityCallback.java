package com.zalvebex.declaree.interfaces;

import android.app.Fragment;

/*Used as an Interface to access the Methods of Timesheet Activity*/
public interface TimesheetActivityCallback {

    void addFragment(Fragment fragment);

    void setTitlecall(String title);

    void updateTime(long time);

}
