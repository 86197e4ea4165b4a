/*
 * Upserts place rows and reads them back. The existence check is chosen by whether the place
 * carries a Google id, and a found row is wrapped as an Origin on request.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Origin;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlaceRepo {

    PlaceDao placesDao;
    DeclareeRepo declareeRepo;

    @Inject
    public PlaceRepo(DeclareeDatabase db) {
        if (placesDao == null) {
            placesDao = db.placeDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. Such places are matched by their own id, all
     * others by Google id. A place with Google id "abc" already stored is updated, otherwise it is
     * inserted.
     */
    public void insertOrUpdate(Places places) {
        if (TextUtils.isEmpty(places.getGoogleId())) {
            if (placesDao.isPresentByPalceId(places.getId()) > 0) {
                placesDao.update(places);
            } else {
                placesDao.insert(places);
            }
        } else {
            if (placesDao.isPresentByGoogleId(places.getGoogleId()) > 0) {
                placesDao.update(places);
            } else {
                placesDao.insert(places);
            }
        }
    }

    /**
     * Returns null when no row has this local id, otherwise an Origin built from the row.
     */
    public Origin getRegion(long localId) {
        Places places = placesDao.getPlaces(localId);
        if (places != null) {
            return new Origin(places);
        } else {
            return null;
        }
    }

    public Places getPlaces(String googleId) {
        return placesDao.getPlacesList(googleId);
    }

    public ArrayList<String> getWhiteListedPlaceId() {
        // Casts the DAO's list, so the call depends on the DAO returning an ArrayList.
        return (ArrayList<String>) placesDao.getWhiteListedPlaceId();
    }

    public int clearPlaceTable() {
        return placesDao.clearPlaceTable();
    }
}
