/*
 * Declares persistence of Expense records. It covers insert, update and delete; list queries
 * scoped by organization and user id or by a report id; tag-filtered lists at one to three levels;
 * and report-assignment updates that take both a server and a local report id. It also covers
 * marking expenses as deleted and lookups that translate between server ids, local ids and hash
 * strings. Several methods share a name and differ only in parameter types or count, so the
 * argument types decide which one runs.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Expense;

import java.util.List;

public interface ExpenseDao {


    long insertExpenses(Expense expense);

    int updateExpense(Expense expense);

    int deleteExpense(Expense expense);

    List<Expense> getAllExpenses(long organizationId, long userId);

    List<Expense> getAllExpenseToUpdateForPost(long organizationId, long userId);

    List<Expense> getAllExpenseToCreateForPost(long organizationId, long userId);


    Expense getChildExpenseByParentServerId(long parentServerId);

    List<Expense> getUnReportedExpenses(long organizationId, long userId);

    /**
     * The tag filters take primitive longs, so every level a method uses must be given a concrete
     * id; null cannot be passed.
     */
    List<Expense> getAllTagThreeLevelExpenses(long organizationId, long userId, long tag1Id, long tag2Id, long tag3Id);

    List<Expense> getAllTagTwoLevelExpenses(long organizationId, long userId, long tag1Id, long tag2Id);


    List<Expense> getAllTagOneLevelExpenses(long organizationId, long userId, long tag1Id);


    List<Expense> getUnsubmittedExpenses(long organizationId, long userId);


    List<Expense> getSubmittedExpenses(long organizationId, long userId);

    List<Expense> getWithoutReportExpenses(long organizationId, long userId);

    int updateReportIdAndSync(long localId, long reportId, long reportLocalId, int syncState);


    /**
     * Overloaded on the expense identifier: this form takes a long and the next takes a String, so
     * the static type of the argument picks the method.
     */
    int updateExpenseReportId(long expenseId, long reportId, long reportLocalId);

    int updateExpenseReportId(String expenseId, long reportId, long reportLocalId);

    int updateReportId(long localId, long reportId, long reportLocalId);

    void clearReportId(long reportLocalId);

    int clearReportIdAndUpdate(long expenseId, long reportId, long reportLocalId, int syncState);

    void updateServerReportId(long localId, long reportId);


    List<Expense> getAllReportExpenses(long reportLocalId);

    List<Expense> getAllReportExpensesForPost(long reportId);

    List<Expense> getAllReportExpensesNoViolationAllowance(long reportId);

    List<Expense> getAllReportExpensesByServerId(long reportId);

    List<Expense> getAllReportExpensesByLocalId(long reportId);


    Expense getExpenseByServerId(long serverID);

    Expense getExpense(long localId);

    /**
     * isPresent is overloaded with different return types: this one-argument form returns an int,
     * while the form taking a boxed id plus a hash returns a long.
     */
    int isPresent(long serverID);

    long getLocalId(long serverID);

    List<Expense> getExpenses();

    int clearExpenseTable();

    long getLocalIdByHash(String hash);

    int markExpenseAsDeletedWithLocalId(long localId, long organizationId);

    int markExpenseAsDeleted(long serverId, long organizationId);


    int setState(String hash, int state);

    List<Long> getExpenseIds(long reportLocalId);

    List<String> getExpenseHashes(long reportId);


    /**
     * These two take boxed Long ids, so callers can pass null here, which the primitive-long
     * methods do not allow.
     */
    int getExpenseReportCount(Long reportId);

    int isAlreadyReportAdded(Long localId, long reportId, long reportLocalId);

    int deletedExpenseByHash(String expenseHash, long organizationId);

    int updateErrorExpenses(long serverId, int pullFlag, boolean deleted);

    long getExpenseLocalIdByHash(String hash);

    long getExpenseServerId(long localId);


    long isPresent(Long expenseId, String hash);

    double getAllReportAmount(long reportId);

}
