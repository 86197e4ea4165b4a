/*
 * Declares three Retrofit GET calls for directions, geocoding and time zones; in each, jsontext
 * fills the last path segment and key goes into the query.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.CustomLocationResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DistanceDirectionApi {
    /**
     * origin and destination are marked encoded, so Retrofit sends them unchanged and callers must
     * pre-encode them; waypoints is encoded by Retrofit.
     */
    @GET( "/maps/api/directions/{json}" )
    Call<ResponseBody> getDirection(@Path("json")String jsontext,
         @Query(value="origin", encoded= true) String origin,
         @Query(value="destination", encoded= true)String destination,
         @Query("waypoints") String waypoints,
         @Query("sensor") boolean sensor,
         @Query("key") String key);

    /**
     * This path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("maps/api/geocode/{json}")
    Call<CustomLocationResult> getPlaces(@Path("json")String jsontext,@Query("address") String address, @Query("key") String key);

    @GET("/maps/api/timezone/{json}")
    Call<ResponseBody> getTimeZone(@Path("json")String jsontext,@Query("location") String location,@Query("timestamp") String timestamp, @Query("key")  String key);
}
