/*
 * Saves and deletes Value rows tied to an allowance and an expense. Each value's component is
 * stored through the component repository before the value itself.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;
import com.zalvebex.declaree.pojo.Value;

public class ValuesTableRepo {

    ValuesTableDao valuesTableDao;
    DeclareeRepo declareeRepo;

    public ValuesTableRepo(DeclareeDatabase declareeDatabase) {

        if(valuesTableDao==null)
            valuesTableDao= declareeDatabase.valuesTableDao();
        declareeRepo= DeclareeRepo.getInstance();

    }

    public long insertOrReplace(Value value, long allowanceId, String expenseData_id){

        // The ids are set on the value before the insert so the row links to its allowance and
        // expense.
        value.setAllowanceId(allowanceId);
        value.setExpenseId(expenseData_id);
        // When a component is attached, its id is copied onto the value and the component is saved
        // under the same expense id.
        if (value.getComponent()!=null){
            value.setComponentId(value.getComponent().getId());
            declareeRepo.getComponentRepo().insertOrReplaceComponentValues(value.getComponent(),expenseData_id);
        }


        return valuesTableDao.insertValuesTables(value);
    }
    public void deleteValues(long allowanceId,String expensed_id)
    {
        valuesTableDao.deleteValues(allowanceId, expensed_id);
    }

    /**
     * Overload that filters by expense id only.
     */
    public void deleteValues(String expenseData_id) {
        valuesTableDao.deleteValues(expenseData_id);
    }
    public int clearValueTable() {

        return valuesTableDao.clearValueTable();
    }
}
