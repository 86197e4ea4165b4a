/*
 * Links locations to expenses through LocationMappingDao. One method writes a mapping, others read
 * or delete the mappings of a single expense, and one empties the table.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.entity.LocationMapping;

import java.util.ArrayList;

public class LocationMappingRepo {

    private LocationMappingDao locationMappingDao;

    DeclareeRepo declareeRepo;

    public LocationMappingRepo(DeclareeDatabase database){
        if (locationMappingDao == null){
            locationMappingDao = database.locationMappingDao();
        }

        declareeRepo = DeclareeRepo.getInstance();
    }

    public void mapLocationWithExpense(LocationMapping locationMapping){
        locationMappingDao.mapLocationWithExpense(locationMapping);
    }

    public ArrayList<LocationMapping> getLocationMapping(long expenseId){
        // Copies the DAO's list into a new ArrayList so callers receive the ArrayList type.
        return new ArrayList<>(locationMappingDao.getLocationMappings(expenseId));
    }

    public void deleteExpenseMapping(long expenseId){
        // Removes the mappings the DAO deletes for this expense id; nothing is returned.
        locationMappingDao.deleteLocationMapping(expenseId);
    }

    public ArrayList<LocationMapping> getLocationMappingByExpense(Long expenseLocalId) {
        // Runs the same DAO query as getLocationMapping, but takes a boxed Long.
        return new ArrayList<>(locationMappingDao.getLocationMappings(expenseLocalId));
    }

    public int clearLocationMapping(){
        // Returns the count the DAO reports for the clear.
        return locationMappingDao.clearLocationMapping();
    }
}
