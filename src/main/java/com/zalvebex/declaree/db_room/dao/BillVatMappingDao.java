/*
 * Declares the Room queries for bill_vat_mapping, the table that links bill VAT rows to expenses
 * by id.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.db_room.entity.BillVatMapping;

import java.util.List;

@Dao
public interface BillVatMappingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long mapBillVatsWithExpense(BillVatMapping billVatMapping);

    /**
     * Both delete methods run this same statement, removing every mapping row of one expense.
     */
    @Query("DELETE FROM bill_vat_mapping WHERE expense_id=:localExpenseId")
    void deleteExpenseVatMapping(Long localExpenseId);

    @Query("DELETE FROM bill_vat_mapping WHERE expense_id=:localExpenseId")
    void deleteExpenseVatMappingLocal(Long localExpenseId);

    @Query("DELETE FROM bill_vat_mapping")
    int clearBillVatMappingTable();

    @Query("SELECT * FROM bill_vat_mapping")
    List<BillVatMapping>  getBillVatMappings();

}
