/*
 * Persists an organization's mileage rates together with their category and group links, and
 * reassembles them on read. On write, the rate is stamped with the org id and category id, and a
 * missing category is inserted first. The rate row is then upserted, old group mappings for the
 * rate's id are removed, and each incoming group is saved against the new local id. On read, each
 * rate gets its groups and category back from the group and category repositories.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.MileageRates;

import java.util.ArrayList;

public class MileageRateRepo {

    MileageRateDao mileageRateDao;
    DeclareeRepo declareeRepo;


    public MileageRateRepo(DeclareeDatabase db) {
        if (mileageRateDao == null) {
            mileageRateDao = db.mileageRateDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * The category id is copied only when non-null, but the presence check runs on the category
     * either way, so a missing category is inserted before the rate row.
     */
    void insertOrReplaceMileageRate(MileageRates mileageRate, long orgId) {
        mileageRate.setOrg_id(orgId);
        if (mileageRate.getCategory() != null) {
            if (mileageRate.getCategory().getId() != null)
                mileageRate.setMileageRateCategoryId(mileageRate.getCategory().getId());
            //Inserting categories if not present
            if (!declareeRepo.getCategoryRepo().isPresent(mileageRate.getCategory().getId(), orgId))
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(mileageRate.getCategory(), orgId);
        }

        long localId = mileageRateDao.insertOrReplaceMileageRate(mileageRate);

        // Group mappings are cleared before re-adding, so the rate ends up with only the incoming
        // groups. A null or empty group list leaves it with none.
        declareeRepo.getGroupMappingRepo().removeGroupMappingMileageRate(mileageRate.getId());

        if (mileageRate.getGroups() != null && mileageRate.getGroups().size() > 0) {
            // Groups are linked by the local id returned from the upsert, while the removal above
            // is keyed by the rate's own id.
            for (Groups group : mileageRate.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfMileageRate(group, localId);
            }
        }
    }

    public void insertOrReplaceMileageRateOfOrganization(MileageRates mileageRate, long orgLocalId) {
        insertOrReplaceMileageRate(mileageRate, orgLocalId);
    }

    /**
     * Each rate loaded for the org gets its groups looked up by its id and its category looked up
     * by the stored category id.
     */
    public ArrayList<MileageRates> getAllMileageRates(long orgId) {
        ArrayList<MileageRates> mileageRates = new ArrayList<>();
        for (MileageRates temp : new ArrayList<>(mileageRateDao.getMileageRates(orgId))) {
            ArrayList<Groups> groups = declareeRepo.getGroupRepo().getGroupOfMileageRate(temp.getId());
            temp.setCategory(declareeRepo.getCategoryRepo().getCategory(temp.getMileageRateCategoryId()));
            temp.setGroups(groups);
            mileageRates.add(temp);
        }
        return mileageRates;
    }

    public MileageRates getMileageRateData(long mileageRateLocalId) {

        // The DAO must find the row. A null result would throw on the setGroups call below.
        MileageRates mileageRates = mileageRateDao.getMileageRateData(mileageRateLocalId);

        //Groups and category
        mileageRates.setGroups(declareeRepo.getGroupRepo().getGroupsMileagerate(mileageRates.getId()));
        mileageRates.setCategory(declareeRepo.getCategoryRepo().getCategory(mileageRates.getMileageRateCategoryId()));
        return mileageRates;
    }

    public void disableAllMileageRates() {
        mileageRateDao.disalbleAllMileageRates();
    }

    public int clearMileageTable() {
        return mileageRateDao.clearMileageTable();
    }
}
