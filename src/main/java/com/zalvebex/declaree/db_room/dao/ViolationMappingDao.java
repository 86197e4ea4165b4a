/*
 * Declares the Room operations on violation_mapping, which links violation ids to expenses and
 * reports. They are a single-row insert that aborts on a constraint conflict, deletes by expense,
 * by report or of every row, and counts that show whether a given link exists.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.db_room.entity.ViolationMapping;

@Dao
public interface ViolationMappingDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertViolationMappings(ViolationMapping violationMappings);

    @Query("DELETE FROM violation_mapping WHERE expense_id =:expenseId")
    void deleteAllExpenseViolationMapping(long expenseId);

    @Query("DELETE FROM violation_mapping WHERE report_id =:reportId")
    void deleteAllReportViolationMapping(long reportId);

    @Query("DELETE FROM violation_mapping")
    int clearViolationMappingTable();

    @Query("select count(*) from violation_mapping WHERE expense_id =:expenseId AND violation_id =:violationId")
    int isPresentExpense(Long violationId, long expenseId);

    @Query("select count(*) from violation_mapping WHERE report_id =:reportId AND violation_id =:violationId")
    int isPresentReport(Long violationId, long reportId);
}
