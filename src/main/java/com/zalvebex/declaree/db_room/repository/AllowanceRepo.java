/*
 * Saves an allowance with its region and value rows, and reads it back by expense hash.
 * insertOrReplace stores the region as a Places row and each value against the allowance and
 * expense ids before writing the allowance itself; getAllowanceData reattaches the region by its
 * stored id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.AllowanceDao;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Allowance;
import com.zalvebex.declaree.pojo.Value;

public class AllowanceRepo {


    AllowanceDao allowanceDao;
    DeclareeRepo declareeRepo;

    public AllowanceRepo(
            DeclareeDatabase declareeDatabase) {
        if (allowanceDao == null) {
            allowanceDao = declareeDatabase.allowanceDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Returns the DAO result for the allowance row; the region id is copied into regioinId so the
     * region can be found again on read.
     */
    public long insertOrReplace(Allowance allowances) {
        if (allowances.getRegion() != null) {
            allowances.setRegioinId(allowances.getRegion().getId());
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(allowances.getRegion()));

        }

        if (allowances.getValues() != null && allowances.getValues().size() > 0) {
            for (Value value : allowances.getValues()) {
                // Each value is saved with the allowance id and expense id read from the allowance
                // at this point.
                declareeRepo.getValuesTableRepo().insertOrReplace(value, allowances.getId(), allowances.getExpenseId());
            }
        }
        return allowanceDao.insertAllowances(allowances);
    }

    public void  delete(Long allowanceId, String expenseHash)
    {
        allowanceDao.delete(allowanceId, expenseHash);

    }


    public void deleteAllExpenseAllowance(String copyFromExpenseHash) {
        allowanceDao.deleteAllExpenseAllowance(copyFromExpenseHash);

    }

    public Allowance getAllowanceData(String expenseHash)
    {
        Allowance mAllowance = allowanceDao.getAllowancesData(expenseHash);
        // No region is looked up when no row exists or when regioinId is 0 or below.
        if ( mAllowance != null && mAllowance.getRegioinId() > 0) {
            mAllowance.setRegion(declareeRepo.getPlaceRepo().getRegion(mAllowance.getRegioinId()));
        }
        return mAllowance;
    }



    public void deleteByExpenseHash(String mHash) {
        allowanceDao.deleteByExpenseHash( mHash);
    }

    public int clearAllowanceTable() {
        return allowanceDao.clearAllowanceTable();
    }
}
