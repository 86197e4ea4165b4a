/*
 * Room access to report_history. Both inserts use REPLACE, so a row that conflicts on a key or
 * unique constraint is deleted and rewritten. Delete and update match by the entity's primary key,
 * clear empties the table, and the read returns all history rows for one report_id.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.ReportHistory;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ReportHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceReportHistory(ReportHistory reportHistory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceReportHistory(ArrayList<ReportHistory> reportHistories);

    @Delete
    void deleteReportHistory(ReportHistory reportHistory);

    @Update
    void updateReportHistory(ReportHistory reportHistory);

    @Query("DELETE FROM report_history")
    int clearReportHistoryTable();

    @Query("SELECT * FROM report_history WHERE report_id = :reportId")
    List<ReportHistory> getReportHistories(long reportId);
}
