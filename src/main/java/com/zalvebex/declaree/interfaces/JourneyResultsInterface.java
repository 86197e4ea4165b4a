package com.zalvebex.declaree.interfaces;

/*
Callback interface used when journey results or errors are returned
 */
public interface JourneyResultsInterface {
    void onDataLoadError(String error);
    void finishActivity();
    void restartApplication();

}
