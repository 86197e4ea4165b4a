/*
 * Stores allowance components keyed by the hash of the expense they belong to; writes, reads, the
 * value lookup and the delete all pass that hash to the DAO.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.pojo.AllowanceComponent;

import java.util.ArrayList;

public class AllowanceComponentRepo {

    AllowanceComponentDao allowanceComponentDao;
    DeclareeRepo declareeRepo;

    public AllowanceComponentRepo(
            DeclareeDatabase declareeDatabase) {
        if (allowanceComponentDao == null) {
            allowanceComponentDao = declareeDatabase.allowanceComponentDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public void deleteAllowanceComponents(String expenseHash)
    {
           allowanceComponentDao.deleteAllowanceComponent(expenseHash);
    }

    public void  insertOrUpdate(AllowanceComponent allowanceComponent, String hash)
    {
        // The hash argument is stamped on the component before the write, replacing any hash it
        // already had.
        allowanceComponent.setExpenseHash(hash);
          allowanceComponentDao.insertOrreplace(allowanceComponent);
    }

    public ArrayList<AllowanceComponent> getAllowanceComponents(String hash)
    {
        // The DAO list is cast to ArrayList, so callers get the DAO's list object itself.
        return (ArrayList<AllowanceComponent>) allowanceComponentDao.getAllowanceComponents(hash);
    }

public Double getAllowanceComponentValue(String hash, long componentId)
{
   // Looks up a single component's value within one expense hash by component id.
   return allowanceComponentDao.getAllowanceComponentValueByHash(hash, componentId);

}

}
