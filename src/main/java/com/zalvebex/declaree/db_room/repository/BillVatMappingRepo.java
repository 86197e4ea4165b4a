/*
 * Records which bill VAT rows belong to which expense. mapBillVatsWithExpense builds a new
 * BillVatMapping from the two ids and returns the DAO result. BillVatRepo calls it after inserting
 * or updating a bill VAT, and the delete and clear methods pass straight to the DAO.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.entity.BillVatMapping;

import javax.inject.Inject;

public class BillVatMappingRepo {

    BillVatMappingDao billVatMappingDao;
    DeclareeRepo declareeRepo;

    @Inject
    public BillVatMappingRepo(
            DeclareeDatabase declareeDatabase) {
        if (billVatMappingDao == null) {
            billVatMappingDao = declareeDatabase.billVatMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }


    public long mapBillVatsWithExpense(long billVatId, long expenseId) {

        // Only the bill VAT id and expense id are set; any other field keeps its default.
        BillVatMapping billVatMapping = new BillVatMapping();
        billVatMapping.setBillVatId(billVatId);
        billVatMapping.setExpenseId(expenseId);
        return billVatMappingDao.mapBillVatsWithExpense(billVatMapping);

    }

    public void deleteExpenseVatMapping(Long localId) {
        billVatMappingDao.deleteExpenseVatMapping(localId);
    }

    public void  deleteExpenseVatMappingLocal(Long localId)
    {
        billVatMappingDao.deleteExpenseVatMappingLocal(localId);
    }

    public  int  clearBillVatMappingTable()
    {
        return  billVatMappingDao.clearBillVatMappingTable();
    }
}
