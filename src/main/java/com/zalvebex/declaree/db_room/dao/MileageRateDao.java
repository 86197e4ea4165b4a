/*
 * Declares mileage rate data access: single and bulk inserts, update, delete, reads of all rates,
 * by organization or by id, clearing the table, and a bulk call on all rates.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.MileageRates;

import java.util.List;

public interface MileageRateDao {
    void updateMileageRate(MileageRates mileageRate);

    long insertOrReplaceMileageRate (MileageRates mileageRate);

    void insertMileageRates (MileageRates... mileage);

    void deleteMileageRate (MileageRates mileageRate);

    List<MileageRates> getMileageRates();

    List<MileageRates> getMileageRates(long organizationId);

    MileageRates getMileageRateData(long id);

    int clearMileageTable();

    void disalbleAllMileageRates();
}
