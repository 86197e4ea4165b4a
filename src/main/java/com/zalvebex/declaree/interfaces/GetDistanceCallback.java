package com.zalvebex.declaree.interfaces;

/*Callback Interface used to return a calculated distance */
public interface GetDistanceCallback {

    void getDistance(double dist);

}
