/*
 * Declares the Room queries over the places table, looked up either by google_id or by p_uid, plus
 * counts that test whether a place exists, a list of whitelisted google_id values, a plain insert
 * and update, and a full wipe.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.db_room.entity.Places;

import java.util.List;

@Dao
public interface PlaceDao {
     @Query("Select * from places")
     List<Places> getOriginList();
    /**
     * With no conflict strategy given, Room aborts on a key conflict; the long is the new row id.
     */
    @Insert
    long insert(Places origin);
    @Query("select * from places where google_id =:googleID")
    Places getPlacesList(String googleID);
    /**
     * Returns only the google_id values of rows with is_white_listed = 1, not whole places.
     */
    @Query("select google_id from places where is_white_listed = 1")
    List<String> getWhiteListedPlaceId();
    @Update
    int update(Places origin);
    @Query("DELETE FROM places")
    int clearPlaceTable();

    @Query("select COUNT(*) from places where google_id =:googleId")
    int isPresentByGoogleId(String googleId);


    @Query("select * from places where p_uid =:placeId")
    Places getPlaces(long placeId);

    @Query("select count(*) from places where p_uid = :placeId")
    int isPresentByPalceId(Long placeId);
}
