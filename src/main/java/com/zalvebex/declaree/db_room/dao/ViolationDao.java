/*
 * Declares the Room operations on the violation table: a replacing insert, a full clear, and two
 * lookups. The lookups join violation_mapping to return the violations linked to one report or to
 * one expense.
 */
package com.zalvebex.declaree.db_room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.Violations;

import java.util.List;

@Dao
public interface ViolationDao {
    @Insert(onConflict = REPLACE)
    long insertOrReplace(Violations violation);

    @Query("DELETE FROM violation")
    int clearViolationTable();

    @Query("SELECT * FROM violation JOIN violation_mapping ON (violation.violation_id=violation_mapping.violation_id) WHERE report_id=:reportId")
    List<Violations> getReportViolations(long reportId);

    @Query("SELECT * FROM violation JOIN violation_mapping ON (violation.violation_id=violation_mapping.violation_id) WHERE expense_id=:expenseId")
    List<Violations> getViolationsByExpenseId(long expenseId);
}
