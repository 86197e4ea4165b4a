package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Allowance;

import java.util.List;

public interface AllowanceDao {
    long insertAllowances(Allowance allowance);

    void deleteAllExpenseAllowance(String expenseHash);

    // delete all allowances with the given expense hash
    void deleteByExpenseHash(String expenseHash);

    // clear allowance table
    int clearAllowanceTable();

    // delete all allowance for a given index
    int delete(long allowanceId, String expenseHash);

    List<Allowance> getAllowances();

    Allowance getAllowancesData(String expenseHash);
}
