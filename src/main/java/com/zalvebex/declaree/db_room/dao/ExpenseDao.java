package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Expense;

import java.util.List;

public interface ExpenseDao {


    long insertExpenses(Expense expense);

    int updateExpense(Expense expense);

    int deleteExpense(Expense expense);

    List<Expense> getAllExpenses(long userId, long cardType);

    List<Expense> getAllExpenseToUpdateForPost(long userId, long cardType);

    List<Expense> getAllExpenseToCreateForPost(long userId, long cardType);


    Expense getChildExpenseByParentServerId(long userId);

    List<Expense> getUnReportedExpenses(long userId, long cardType);

    List<Expense> getAllTagThreeLevelExpenses(long userId, long tagId, long subTagId, long reportId, long childTagId);

    List<Expense> getAllTagTwoLevelExpenses(long userId, long tagId, long subTagId, long reportId);


    List<Expense> getAllTagOneLevelExpenses(long userId, long tagId, long reportId);


    List<Expense> getUnsubmittedExpenses(long userId, long cardType);


    List<Expense> getSubmittedExpenses(long userId, long cardType);

    List<Expense> getWithoutReportExpenses(long userId, long cardType);

    int updateReportIdAndSync(long serverId, long reportId, long localId, int syncState);


    int updateExpenseReportId(long expenseId, long reportId, long userId);

    int updateExpenseReportId(String expenseId, long reportId, long userId);

    int updateReportId(long expenseId, long reportId, long userId);

    void clearReportId(long expenseId);

    int clearReportIdAndUpdate(long expenseId, long reportId, long localId, int syncState);

    void updateServerReportId(long expenseId, long reportId);


    List<Expense> getAllReportExpenses(long userId);

    List<Expense> getAllReportExpensesForPost(long reportId);

    List<Expense> getAllReportExpensesNoViolationAllowance(long reportId);

    List<Expense> getAllReportExpensesByServerId(long reportId);

    List<Expense> getAllReportExpensesByLocalId(long reportId);


    Expense getExpenseByServerId(long serverID);

    Expense getExpense(long serverID);

    int isPresent(long serverID);

    long getLocalId(long serverID);

    List<Expense> getExpenses();

    int clearExpenseTable();

    long getLocalIdByHash(String hash);

    int markExpenseAsDeletedWithLocalId(long serverId, long syncState);

    int markExpenseAsDeleted(long serverId, long syncState);


    int setState(String hash, int state);

    List<Long> getExpenseIds(long serverId);

    List<String> getExpenseHashes(long serverId);


    int getExpenseReportCount(Long reportId);

    int isAlreadyReportAdded(Long expenseId, long reportId, long userId);

    int deletedExpenseByHash(String expenseHash, long userId);

    int updateErrorExpenses(long localId, int errorCode, boolean error);

    long getExpenseLocalIdByHash(String hash);

    long getExpenseServerId(long localId);


    long isPresent(Long expenseId, String hash);

    double getAllReportAmount(long reportId);

}
