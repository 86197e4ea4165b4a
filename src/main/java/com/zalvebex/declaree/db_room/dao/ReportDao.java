/*
 * Declares the Room queries over the report table, which holds both expense reports and
 * timesheets, told apart by report_type. Rows are reached three ways: by local_id, by report_id or
 * by report_hash. Several timesheet methods match report_hash by substring with LIKE, so one call
 * can touch many rows. The two post queries pick rows whose is_pulled is 0 or 2, and the rename
 * and reset methods write is_pulled back. The listing queries filter by organization, user,
 * is_deleted and report_state, and put the newest creation date first.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Report;

import java.util.List;

@Dao
public interface ReportDao {
    /**
     * Returns the SQLite rowid of the new row. Room's default conflict strategy is ABORT, so a row
     * that breaks a constraint makes the call throw instead of replacing the old row.
     */
    @Insert
    long insert(Report report);

    /**
     * Matches the stored row by the entity's primary key and returns how many rows changed, which
     * is 0 when no row has that key.
     */
    @Update
    int updateReport(Report report);

    @Query("UPDATE report SET is_pulled =:isPulled WHERE local_id =:localId")
    void updateReportStatus(long localId, int isPulled);

    /**
     * Sets the value and the bill count together, overwriting both; callers must pass full totals,
     * not increments.
     */
    @Query("UPDATE report SET report_value =:reportValue, report_bill_count =:count WHERE local_id =:localId")
    void updateReportAmount(long localId, double reportValue, int count);

    @Query("UPDATE report SET report_reimbursable_value =:reimbursableValue WHERE local_id =:localId")
    void updateReportReimbursableAmount(Long localId, double reimbursableValue);

    /**
     * The organization filter keeps a hash that is shared across organizations from deleting
     * another organization's row.
     */
    @Query("DELETE FROM report WHERE report_hash=:id AND organization_id=:organizationId")
    void deleteReportByServerId(String id, long organizationId);

    @Query("DELETE FROM report WHERE local_id=:reportLocalId AND organization_id=:userId")
    void deleteReportByLocalId(Long reportLocalId, long userId);

    @Query("UPDATE report SET report_state =:reportState WHERE local_id =:reportLocalId")
    void updateReportState(Long reportLocalId, int reportState);

    /**
     * Room binds parameters by name, not by position, so the Java parameter order does not need to
     * match the order of the SQL placeholders.
     */
    @Query("UPDATE report SET report_name =:reportName, is_pulled =:reportState,report_tag_1_id=:reportTag1Id,report_tag_2_id=:reportTag2Id,report_tag_3_id=:reportTag3Id,report_creation_date=:reportHash WHERE local_id =:localId")
    int updateReportNameAndTag(String reportName, int reportState, Long localId, Long reportTag1Id, Long reportTag2Id, Long reportTag3Id, String reportHash);

    @Query("UPDATE report SET is_pulled =:new_state, is_deleted=:is_pulled WHERE local_id =:localId")
    void resetReport(int new_state, boolean is_pulled, Long localId);

    /**
     * The LIKE pattern wraps the argument in wildcards, so the id "ab" also matches the hash
     * "xaby" and every matching row gets the count. A % or _ inside the argument also acts as a
     * wildcard. The method returns the number of rows updated.
     */
    @Query("UPDATE report SET report_bill_count =:billCount WHERE report_hash LIKE '%'||:timeSheetID||'%'")
    int updateTimesheetBillCount(String timeSheetID, int billCount);

    @Query("UPDATE report SET report_total =:total WHERE local_id =:reportLocalId")
    int updateTotal(long reportLocalId, long total);

    /**
     * Uses the same substring hash match as updateTimesheetBillCount, so it can rename several
     * rows at once.
     */
    @Query("UPDATE report SET report_name =:name,is_pulled =:state WHERE report_hash LIKE '%'||:hash||'%'")
    int renameTimesheetByHash(String name, int state, String hash);

    @Query("UPDATE report SET report_name =:name,is_pulled =:state WHERE local_id=:localId")
    int renameTimesheetByLocalId(String name, int state, long localId);

    @Query("UPDATE report SET report_creation_date =:startTime,report_modified_date =:endTime WHERE report_hash LIKE '%'||:hash||'%'")
    void updateTime(String hash, String startTime, String endTime);

    /**
     * Only removes timesheet-type rows whose is_pulled is non-zero, so rows still at 0 survive.
     * Any report_type that contains the word matches.
     */
    @Query("DELETE FROM report WHERE report_type LIKE '%timesheet%' AND is_pulled != 0")
    int deleteAllTimeData();

    @Query("DELETE FROM report WHERE report_hash LIKE '%'|| :hash ||'%' AND report_type LIKE '%timesheet%'")
    int deleteByHash(String hash);

    @Query("DELETE FROM report WHERE local_id=:localId AND report_type LIKE '%timesheet%'")
    int deleteByLocalId(long localId);

    @Query("DELETE FROM report")
    int clearReportTable();

    @Query("UPDATE report SET report_approver_id =:approverId  WHERE report_id=:reportLocalId")
    void updateReportApprover(long reportLocalId, long approverId);

    @Query("SELECT * FROM report")
    List<Report> getReports();

    /**
     * Room returns 0 when no row matches. When several rows share the hash, the first row returned
     * wins.
     */
    @Query("SELECT local_id  FROM report WHERE report_hash =:report_hash")
    long isPresent(String report_hash);

    @Query("SELECT local_id FROM report WHERE report_id =:report_id")
    long isPresent(Long report_id);

    /**
     * The second sort key, report_id, orders rows that share the same creation date.
     */
    @Query("SELECT * FROM report WHERE is_deleted!=1 AND organization_id=:organization_id AND report_user_id =:user_id AND report_type LIKE '%timesheet%' ORDER BY report_creation_date DESC , report_id DESC ")
    List<Report> getAllTimesheets(long organization_id, long user_id);

    /**
     * Returns the is_pulled column, not report_state.
     */
    @Query("SELECT is_pulled FROM report WHERE local_id=:local_id")
    int getReportStatus(Long local_id);

    @Query("SELECT * FROM report WHERE local_id=:local_id AND report_type LIKE '%timesheet%'")
    Report getTimesheet(long local_id);

    @Query("SELECT report_state FROM report WHERE report_id=:report_id")
    Report getReportState(long report_id);

    /**
     * In SQL, report_type != 'timesheet' is unknown for NULL, so the IS NULL branch is needed to
     * keep untyped rows.
     */
    @Query("SELECT * FROM report WHERE local_id=:local_id AND (report_type!='timesheet' OR report_type IS NULL )")
    Report getReportData(long local_id);

    @Query("SELECT * FROM report WHERE report_hash=:hash AND (report_type!='timesheet' OR report_type IS NULL )")
    Report getReportData(String hash);

    @Query("SELECT local_id FROM report WHERE report_id=:reportId")
    long getLocalReportId(Long reportId);

    /**
     * There is no IS NULL branch here, so rows whose report_type is NULL never match.
     */
    @Query("SELECT * FROM report WHERE is_pulled= 2 AND report_type != 'timesheet' AND report_user_id =:user_id AND organization_id =:organizationId ")
    List<Report> getUpdatedReportsToPost(long organizationId, long user_id);

    @Query("SELECT * FROM report WHERE is_pulled= 0 AND report_type != 'timesheet' AND report_user_id =:user_id AND organization_id =:organizationId ")
    List<Report> getLocalReportsToPost(long organizationId, long user_id);

    @Query("SELECT report_id FROM report WHERE local_id=:local_id")
    long getServerReportId(Long local_id);

    @Query("Select local_id FROM report where report_hash=:report_hash")
    long getLocalIdByHash(String report_hash);

    /**
     * Approval list: rows assigned to this approver whose report_state is 1 or 3, with timesheets
     * excluded.
     */
    @Query("Select * from report where is_deleted !=1 AND organization_id =:orgID AND report_approver_id =:userID AND (report_state = 1 OR report_state= 3) AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC")
    List<Report> getAllReportsToApprove(long orgID, long userID);

    /**
     * Compares report_type exactly, unlike the LIKE '%timesheet%' match in the other timesheet
     * queries.
     */
    @Query("Select * from report where is_deleted !=1 AND organization_id =:orgID AND report_approver_id =:userID AND (report_state = 1 OR report_state= 3) AND (report_type== 'timesheet' ) ORDER BY report_creation_date DESC")
    List<Report> getAllTimesheetToApprove(long orgID, long userID);

    /**
     * The concatenated pieces form one compile-time constant, which is what the annotation needs.
     */
    @Query("Select * from report where is_deleted !=1" + " AND organization_id =:orgId" + " AND report_user_id =:userId" + " AND report_state =:state" + " AND (report_type!='timesheet' OR report_type IS NULL )" + " ORDER BY report_creation_date DESC")
    List<Report> getAllFilteredReports(long orgId, long userId, int state);

    /**
     * Excludes only report_state 4. NULL report_state also fails != 4, so those rows are dropped
     * too.
     */
    @Query("Select * from report where is_deleted !=1" + " AND organization_id =:orgId" + " AND report_user_id =:userId" + " AND report_state !=4" + " AND (report_type!='timesheet' OR report_type IS NULL )" + " ORDER BY report_creation_date DESC")
    List<Report> getAllReportsExceptClosed(long orgId, long userId);

    @Query("SELECT * FROM report WHERE is_deleted!=1 AND organization_id =:organizationId " + " AND report_user_id =:userId " + " AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC")
    List<Report> getAllReports(long organizationId, long userId);

    /**
     * The flag chooses which is_pulled value to collect, so one query serves each sync state.
     */
    @Query("SELECT * FROM report WHERE is_pulled=:flag AND is_deleted!=1 AND organization_id=:organisationId AND report_user_id=:userId AND report_type LIKE '%timesheet%'")
    List<Report> getNewTimesheetForPost(long organisationId, long userId, int flag);

    /**
     * Returns 0 when no row has both this local_id and a hash containing the period text.
     */
    @Query("SELECT is_pulled FROM report WHERE local_id=:id AND report_type LIKE '%timesheet%' AND report_hash LIKE '%'||:timesheetPeriod||'%'")
    int getTimesheetPullFlag(long id, String timesheetPeriod);

    @Query("SELECT * FROM report WHERE report_state =:state AND is_deleted!=1 AND organization_id=:organizationId AND report_user_id=:userId AND report_type != 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ")
    List<Report> getAllReportsFiltered(long organizationId, long userId, int state);

    @Query("SELECT * FROM report WHERE report_state =:state AND is_deleted!=1 AND organization_id=:organizationId AND report_user_id=:userId AND report_type == 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ")
    List<Report> getAllTimesheetFiltered(long organizationId, long userId, int state);

    @Query("SELECT * FROM report WHERE report_state !=4 AND is_deleted!=1 AND organization_id=:org_id AND report_user_id=:userID AND report_type != 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ")
    List<Report> getAllExceptClosed(long org_id, long userID);

    @Query("SELECT * FROM report WHERE report_state !=4 AND is_deleted!=1 AND organization_id=:org_id AND report_user_id=:userID AND report_type == 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ")
    List<Report> getAllExceptClosedTimesheet(long org_id, long userID);
}
