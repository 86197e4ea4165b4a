/*
 * Stores and reads locations through the location DAO, checking whether a location already exists
 * before inserting it, and links locations to expenses through the location-mapping repository
 * taken from the shared DeclareeRepo singleton. An existing row is found by latitude, longitude
 * and order, by place id, or by query text. A match is updated in place rather than inserted
 * again. Reads for an expense first fetch that expense's mapping rows and then load each mapped
 * location by its local id.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.entity.LocationMapping;
import com.zalvebex.declaree.pojo.Location;

import java.util.ArrayList;

public class LocationRepo {

    /**
     * Log tag for the debug messages written while looking up recent locations.
     */
    private final String TAG = getClass().getSimpleName();
    LocationDao locationDao;
    DeclareeRepo declareeRepo;

    public LocationRepo(DeclareeDatabase db) {
        if (locationDao == null) {
            locationDao = db.locationDao();
        }
        // The singleton supplies the sibling repositories, such as the location-mapping
        // repository, used by the insert and read methods.
        declareeRepo = DeclareeRepo.getInstance();
    }


    /**
     * Upserts one location and links it to the expense. The resulting local id is kept internal
     * because the method returns nothing.
     */
    public void insertOrReplaceLocation(Location location, long expenseLocalId) {
        long id = locationDao.isPresentByLatnLong(location.getLatitude(), location.getLongitude(), location.getOrder());
        // The place-id lookup overwrites the lat/long result here, so without an expense only the
        // place id decides existence. A location that matches by coordinates but has an unknown
        // place id gets id <= 0 and is inserted as a new row.
        if (expenseLocalId <= 0) {
            //If expense is not present then check place-id in db
            id = locationDao.isPresentByPlaceId(location.getPlaceId(), location.getOrder());
        }

        long localId = 0;
        // An id of zero or less means no row was found, so the insert's returned id becomes the
        // local id.
        if (id <= 0) {
            localId = locationDao.insertOrReplaceLocation(location);
        } else {
            // For an existing row the found id is reused, and the row is updated by latitude and
            // longitude with this location's id and order.
            localId = id;
            //report locations updated without id, check the correctness
            locationDao.updateLocationByLatLong(location.getLocationId(), location.getOrder(),
                    location.getLatitude(), location.getLongitude());
        }
        // A mapping is written only when both ids are nonzero. An insert returning 0 or an expense
        // id of 0 leaves the location unlinked.
        if (localId != 0 && expenseLocalId != 0) {
            LocationMapping locationMapping = new LocationMapping(localId, expenseLocalId);
            declareeRepo.getLocationMappingRepo().mapLocationWithExpense(locationMapping);
        }
    }


    /**
     * Runs the single upsert for each location with the same expense id. A null list throws when
     * iterated.
     */
    void insertOrReplaceLocationList(ArrayList<Location> locationList, long expenseLocalId) {
        for (Location location : locationList) {
            insertOrReplaceLocation(location, expenseLocalId);
        }
    }


    public long getNoOfLocation(long locationId) {
        return locationDao.getNumberOfRows(locationId);
    }


    public ArrayList<Location> getAllLocationRecent(int type) {
        return new ArrayList<>(locationDao.getAllLocationRecent(type));
    }

    /**
     * Stores the recent flag and place type on the object, then tries three lookups in order:
     * lat/long, place id, query text. Each runs only while the previous one found nothing. Returns
     * the existing id or the id from the insert.
     */
    public long insertOrReplaceRecentLocation(Location location, boolean recent, int placeType) {
        location.setRecent(recent);
        location.setPlaceType(placeType);
        long id = locationDao.isPresentByLatnLong(location.getLatitude(), location.getLongitude(), location.getOrder());
        if (id <= 0) {
            Log.d(TAG, "insertOrReplaceRecentLocation: present By PlaceId");
            id = locationDao.isPresentByPlaceId(location.getPlaceId(), location.getOrder());
        }
        if (id <= 0) {
            Log.d(TAG, "insertOrReplaceRecentLocation: present By Query");
            id = locationDao.isPresentByQuery(location.getQuery(), location.getOrder());
        }
        if (id <= 0) {
            return locationDao.insertOrReplaceLocation(location);
        } else {
            //update location locally
            locationDao.updateLocationByLatLong(location.getLocationId(),
                    location.getOrder(), location.getLatitude(), location.getLongitude());
            // The matched row's id is returned after updating it by latitude and longitude.
            return id;
        }

    }


    public void updateTimeZome(String expensePlacesId, String timeZoneId) {
        locationDao.updateTimeZone(expensePlacesId, timeZoneId);
    }

    public Location getLocationById(long id) {
        return locationDao.getLocationById(id);
    }

    public Location getLocationByLocalId(long localId) {
        return locationDao.getLocationByLocalId(localId);
    }


    /**
     * Resolves each mapping through the LocationRepo handed out by DeclareeRepo. Returns an empty
     * list when there are no mappings or the result is null.
     */
    public ArrayList<Location> getAllExpenseLocation(long expenseLocalId) {
        ArrayList<LocationMapping> locationMappings = new ArrayList<>();
        ArrayList<Location> locations = new ArrayList<>();
        locationMappings = declareeRepo.getLocationMappingRepo().getLocationMapping(expenseLocalId);
        if (locationMappings != null && locationMappings.size() > 0) {
            for (LocationMapping locationMapping : locationMappings) {
                locations.add(declareeRepo.getLocationRepo().getLocationByLocalId(locationMapping.getLocationId()));
            }
        }
        return locations;
    }

    /**
     * Same shape as getAllExpenseLocation, but it reads mappings with getLocationMappingByExpense
     * and loads locations through this repo's own DAO.
     */
    public ArrayList<Location> getLocationByExpenseLocalId(Long expenseLocalId) {
        ArrayList<LocationMapping> locationMappings = declareeRepo.getLocationMappingRepo().getLocationMappingByExpense(expenseLocalId);
        ArrayList<Location> locations = new ArrayList<>();
        if (locationMappings != null && locationMappings.size() > 0) {

            for (LocationMapping locationMapping : locationMappings) {
                //Locations of the expense with matching local id
                locations.add(locationDao.getLocationByLocalId(locationMapping.getLocationId()));
            }
        }
        return locations;
    }

    /**
     * Returns the count reported by the DAO's clear query.
     */
    public int clearLocationTable() {
        return locationDao.clearLocationTable();
    }
}
