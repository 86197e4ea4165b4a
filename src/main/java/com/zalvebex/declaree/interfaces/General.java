/*
 * Declares one Retrofit GET request on the root path, taking a Callback.
 */
package com.zalvebex.declaree.interfaces;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

public interface General {

    @GET("/")
    public void getSomething(Callback<Response> cb);

}
