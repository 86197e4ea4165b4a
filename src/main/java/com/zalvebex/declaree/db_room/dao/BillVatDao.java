/*
 * Declares operations on stored BillVats records: insert, delete, update, clear, and list all
 * records or those of one expense id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.BillVats;

import java.util.List;

public interface BillVatDao {
    long insertBillVats(BillVats billVats);

    void deleteBillVat(BillVats billVats);

    int updateBillVat(BillVats billVats);

    List<BillVats> getBillVats();

    List<BillVats> getBillVats(long expenseId);

    int clearBillVatTable();
}
