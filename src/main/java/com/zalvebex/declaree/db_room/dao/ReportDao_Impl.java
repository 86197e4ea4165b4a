/*
 * Maps the report table to and from Report objects over one Room database. An insertion adapter
 * and an update adapter each bind all 27 columns of a Report by position. Eighteen shared
 * statements carry the narrow updates and deletes, and the query methods rebuild Report objects
 * column by column from cursor rows. Each shared-statement write runs in one order: assert,
 * acquire, bind by position, execute between beginTransaction and endTransaction with
 * setTransactionSuccessful just before the end, then release in finally. Each read acquires a
 * pooled RoomSQLiteQuery, binds it, opens a cursor, resolves column indexes by name, and closes
 * the cursor and releases the query in finally; lookups of one value return 0 and lookups of one
 * Report return null when no row matches.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated DAO implementation for reports. Write statements (deletes, updates
 * and renames) each run in a transaction; reads map report rows from the
 * cursor into Report objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDao_Impl implements ReportDao {
  // Room database handle shared by every adapter, statement and query in this class. It owns the
  // transactions that each write opens and closes. Every method calls
  // assertNotSuspendingTransaction on it first, a Room guard that refuses these blocking calls
  // from a context tied to a suspending transaction.
  private final RoomDatabase __db;

  // Writes a whole Report as a new row. Only insert uses it, through insertAndReturnId, which
  // takes its SQL from createQuery, fills the placeholders through the bind override in the
  // constructor and returns the new row id.
  private final EntityInsertionAdapter<Report> __insertionAdapterOfReport;

  // Overwrites every column of an existing row chosen by local_id. Only updateReport uses it;
  // handle binds the Report through the bind override below and returns the number of rows the
  // UPDATE changed.
  private final EntityDeletionOrUpdateAdapter<Report> __updateAdapterOfReport;

  // Shared statement for the is_pulled update keyed by local_id. Like every SharedSQLiteStatement
  // field here, it is acquired at the start of exactly one method and released in that method's
  // finally block, which frees the cached compiled statement for the next acquire.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportStatus;

  // Updates report_value and report_bill_count together for one local_id; updateReportAmount is
  // its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportAmount;

  // Updates report_reimbursable_value for one local_id; updateReportReimbursableAmount is its only
  // user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportReimbursableAmount;

  // Deletes by exact report_hash within one organization_id, not by report_id;
  // deleteReportByServerId is its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReportByServerId;

  // Deletes by local_id within one organization_id; deleteReportByLocalId is its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReportByLocalId;

  // Updates report_state for one local_id; updateReportState is its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportState;

  // Seven-placeholder update of name, is_pulled, three tag ids and creation date for one local_id;
  // updateReportNameAndTag is its only user and returns its changed-row count.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportNameAndTag;

  // Updates is_pulled and is_deleted for one local_id; resetReport is its only user.
  private final SharedSQLiteStatement __preparedStmtOfResetReport;

  // Updates report_bill_count on every row whose report_hash contains the bound text;
  // updateTimesheetBillCount is its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimesheetBillCount;

  // Updates report_total for one local_id; updateTotal is its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTotal;

  // Updates report_name and is_pulled on every row whose report_hash contains the bound text;
  // renameTimesheetByHash is its only user.
  private final SharedSQLiteStatement __preparedStmtOfRenameTimesheetByHash;

  // Sets the same two columns as the by-hash rename, but keyed by exact local_id;
  // renameTimesheetByLocalId is its only user.
  private final SharedSQLiteStatement __preparedStmtOfRenameTimesheetByLocalId;

  // Updates the creation and modified date strings on every row whose report_hash contains the
  // bound text; updateTime is its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  // Parameterless delete of timesheet-typed rows whose is_pulled is not 0; deleteAllTimeData is
  // its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTimeData;

  // Deletes timesheet-typed rows whose report_hash contains the bound text; deleteByHash is its
  // only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  // Deletes a single local_id, but only when its report_type contains timesheet; deleteByLocalId
  // is its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocalId;

  // Parameterless delete of every row in the table; clearReportTable is its only user.
  private final SharedSQLiteStatement __preparedStmtOfClearReportTable;

  // Updates report_approver_id on rows matched by report_id; updateReportApprover is its only
  // user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportApprover;

  // Builds the anonymous adapter and statement objects around the one database handle, but
  // compiles no SQL. Each createQuery string is only requested when its statement is first
  // acquired. A mistake in one of these SQL strings therefore shows up as an exception the first
  // time the matching method runs, not when the DAO is constructed.
  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used in bind below. Position 1 is epoch_time,
        // 13 is report_id, 14 is report_hash and 27 is timesheet_period, so adding or moving a
        // column means moving its bind call to the same position. OR ABORT makes a constraint
        // conflict abort only this statement and throw out of insertAndReturnId; insert then
        // leaves its transaction unmarked, and the transaction is rolled back.
        return "INSERT OR ABORT INTO `report`(`epoch_time`,`is_pulled`,`is_deleted`,`organization_id`,`local_id`,`report_tag_1_id`,`report_tag_2_id`,`report_tag_3_id`,`report_value`,`report_vat`,`report_bill_count`,`report_reimbursable_value`,`report_id`,`report_hash`,`report_name`,`report_user_id`,`report_creation_date`,`report_modified_date`,`report_submission_date`,`report_approver_id`,`report_history_item`,`payment_method_id`,`report_billable_value`,`report_state`,`report_total`,`report_type`,`timesheet_period`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEpochTime());
        }
        // The Push_flag property is stored in the is_pulled column. Every reader maps is_pulled
        // back through setPush_flag, so a rename on one side must be matched on the other.
        if (value.getPush_flag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPush_flag());
        }
        final Integer _tmp;
        // SQLite has no boolean type, so isDeleted is stored as an integer: true becomes 1, false
        // becomes 0 and null stays NULL. The readers turn any non-zero value back into true, so a
        // stored 1 round-trips to true and a stored 0 to false.
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        // local_id is written like any other column, so the caller's value goes into the row. A
        // null local_id inserts NULL, and the column's own declaration decides what is finally
        // stored.
        if (value.getLocal_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocal_id());
        }
        if (value.getTag1_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTag1_id());
        }
        if (value.getTag2_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTag2_id());
        }
        if (value.getTag3_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTag3_id());
        }
        // The Double fields (value, vat, reimbursable value and billable value) are bound with
        // bindDouble, and every reader fetches them with getDouble, so both directions stay in
        // double precision.
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getValue());
        }
        if (value.getVat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getVat());
        }
        if (value.getBillCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBillCount());
        }
        if (value.getReimbursableValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getReimbursableValue());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        // Hash and name are bound as plain text. The exact-match lookups (isPresent by hash,
        // getLocalIdByHash, getReportData by hash) compare against this stored text with =, while
        // the timesheet statements search inside it with LIKE.
        if (value.getHash() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHash());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUser_id());
        }
        // The three dates are stored as whatever strings the Report holds; nothing here parses
        // them. The queries ordered by report_creation_date sort these strings as text, so the
        // order is chronological only if the strings sort that way.
        if (value.getCreation_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModified_date());
        }
        if (value.getSubmission_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmission_date());
        }
        if (value.getApprover_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getApprover_id());
        }
        if (value.getReport_history_item() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getReport_history_item());
        }
        if (value.getPayment_method_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPayment_method_id());
        }
        if (value.getBillableValue() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getBillableValue());
        }
        if (value.getState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getState());
        }
        // report_total is bound with bindLong, so it holds a whole number; updateTotal writes the
        // same column with a long, and the readers fetch it with getLong.
        if (value.getTotal() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTotal());
        }
        if (value.getType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getType());
        }
        // timesheet_period is the last of the 27 columns; its position must stay 27 to match the
        // column list in createQuery.
        if (value.getPeriod() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getPeriod());
        }
      }
    };
    this.__updateAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(__db) {
      @Override
      public String createQuery() {
        // Sets the same 27 columns as the insert, then adds a 28th placeholder in the WHERE
        // clause, so the row to overwrite is chosen by the Report's own local_id. A Report whose
        // local_id is null binds NULL there; local_id = NULL is never true, so no row changes and
        // handle returns 0.
        return "UPDATE OR ABORT `report` SET `epoch_time` = ?,`is_pulled` = ?,`is_deleted` = ?,`organization_id` = ?,`local_id` = ?,`report_tag_1_id` = ?,`report_tag_2_id` = ?,`report_tag_3_id` = ?,`report_value` = ?,`report_vat` = ?,`report_bill_count` = ?,`report_reimbursable_value` = ?,`report_id` = ?,`report_hash` = ?,`report_name` = ?,`report_user_id` = ?,`report_creation_date` = ?,`report_modified_date` = ?,`report_submission_date` = ?,`report_approver_id` = ?,`report_history_item` = ?,`payment_method_id` = ?,`report_billable_value` = ?,`report_state` = ?,`report_total` = ?,`report_type` = ?,`timesheet_period` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEpochTime());
        }
        if (value.getPush_flag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPush_flag());
        }
        final Integer _tmp;
        // Uses the same true-to-1, false-to-0, null-to-NULL encoding as the insert, so updating a
        // row never changes how its deleted flag is represented.
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        // local_id is both written back at position 5 and used as the key at position 28. Both
        // values come from the same getter, so the update rewrites local_id with its current value
        // and cannot move a row to a different id.
        if (value.getLocal_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocal_id());
        }
        if (value.getTag1_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTag1_id());
        }
        if (value.getTag2_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTag2_id());
        }
        if (value.getTag3_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTag3_id());
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getValue());
        }
        if (value.getVat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getVat());
        }
        if (value.getBillCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBillCount());
        }
        if (value.getReimbursableValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getReimbursableValue());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getHash() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHash());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUser_id());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModified_date());
        }
        if (value.getSubmission_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmission_date());
        }
        if (value.getApprover_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getApprover_id());
        }
        if (value.getReport_history_item() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getReport_history_item());
        }
        if (value.getPayment_method_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPayment_method_id());
        }
        if (value.getBillableValue() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getBillableValue());
        }
        if (value.getState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getState());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTotal());
        }
        if (value.getType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getType());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getPeriod());
        }
        // The WHERE key must stay the last bind, because the SQL places its placeholder after the
        // whole SET list.
        if (value.getLocal_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getLocal_id());
        }
      }
    };
    this.__preparedStmtOfUpdateReportStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is is_pulled and 2 is local_id. updateReportStatus binds isPulled first
        // and localId second to match, even though its parameters are declared the other way
        // round.
        final String _query = "UPDATE report SET is_pulled =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One UPDATE writes both columns, so no reader sees a new report_value next to an old
        // report_bill_count. The placeholders are value, then count, then local_id.
        final String _query = "UPDATE report SET report_value =?, report_bill_count =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportReimbursableAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the reimbursable value and 2 is local_id; a NULL key matches no row.
        final String _query = "UPDATE report SET report_reimbursable_value =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact match on report_hash, not on report_id, scoped by organization_id. A row with the
        // same hash in another organization is left in place, because both conditions must hold.
        final String _query = "DELETE FROM report WHERE report_hash=? AND organization_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold: placeholder 1 is compared with local_id and placeholder 2
        // with organization_id.
        final String _query = "DELETE FROM report WHERE local_id=? AND organization_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new report_state and 2 is local_id; the row count is not returned
        // to the caller.
        final String _query = "UPDATE report SET report_state =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportNameAndTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in this order: report_name, is_pulled, report_tag_1_id,
        // report_tag_2_id, report_tag_3_id, report_creation_date, then local_id in the WHERE
        // clause. The method using this statement binds strictly by these positions.
        final String _query = "UPDATE report SET report_name =?, is_pulled =?,report_tag_1_id=?,report_tag_2_id=?,report_tag_3_id=?,report_creation_date=? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfResetReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: is_pulled, is_deleted, local_id. Both flags are written in one
        // statement, so they change together.
        final String _query = "UPDATE report SET is_pulled =?, is_deleted=? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimesheetBillCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound text is wrapped in % on both sides, which makes this a substring match that
        // can hit several rows. Binding ab12 updates rows hashed ab12, xab12 and ab123 alike.
        // SQLite's LIKE ignores ASCII case by default, so AB12 matches too. There is no type
        // filter, so non-timesheet rows with a matching hash also change.
        final String _query = "UPDATE report SET report_bill_count =? WHERE report_hash LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new total and 2 is local_id; updateTotal returns the changed-row
        // count.
        final String _query = "UPDATE report SET report_total =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRenameTimesheetByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Substring match on report_hash, like the bill-count update: every row whose hash
        // contains the third argument gets the new name and is_pulled value. There is no type
        // filter.
        final String _query = "UPDATE report SET report_name =?,is_pulled =? WHERE report_hash LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfRenameTimesheetByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact local_id match, so at most the rows with that id change; placeholders are name,
        // is_pulled, local_id.
        final String _query = "UPDATE report SET report_name =?,is_pulled =? WHERE local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are creation date, modified date, then the hash fragment. Every row whose
        // hash contains the fragment gets both dates.
        final String _query = "UPDATE report SET report_creation_date =?,report_modified_date =? WHERE report_hash LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTimeData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose report_type contains timesheet anywhere, in any ASCII case, and whose
        // is_pulled is not 0. Rows with is_pulled 0 are kept. Rows with is_pulled NULL are also
        // kept, because NULL != 0 is not true in SQL.
        final String _query = "DELETE FROM report WHERE report_type LIKE '%timesheet%' AND is_pulled != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions apply: the hash must contain the bound text and the type must contain
        // timesheet. A report with a matching hash but a different type is not deleted.
        final String _query = "DELETE FROM report WHERE report_hash LIKE '%'|| ? ||'%' AND report_type LIKE '%timesheet%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact local_id plus the timesheet type test; a local_id that belongs to a non-timesheet
        // row deletes nothing and the method returns 0.
        final String _query = "DELETE FROM report WHERE local_id=? AND report_type LIKE '%timesheet%'";
        return _query;
      }
    };
    this.__preparedStmtOfClearReportTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row goes, whatever its organization, user, type or flags.
        final String _query = "DELETE FROM report";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportApprover = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the approver id and 2 is compared with report_id.
        final String _query = "UPDATE report SET report_approver_id =?  WHERE report_id=?";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite reports for the new row. Because the insert runs inside a
  // transaction, an exception from insertAndReturnId skips setTransactionSuccessful, and
  // endTransaction in finally rolls the insert back.
  @Override
  public long insert(Report report) {
    // Checked before anything touches the database, so a call from a context tied to a suspending
    // transaction fails fast without starting a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReport.insertAndReturnId(report);
      // Marking success after the insert and before returning is what lets endTransaction commit;
      // an early return or throw before this line means rollback.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row whose local_id equals report.getLocal_id() and returns the
  // number of rows changed. The result is 0 when no row has that id or when the id is null.
  @Override
  public int updateReport(Report report) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 and adds the adapter's changed-row count. With the single entity passed in, the
    // total equals that count.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the Report through the update adapter's bind override, executes the UPDATE
      // and reports how many rows it touched.
      _total +=__updateAdapterOfReport.handle(report);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes isPulled into is_pulled of the row with the given local id. Nothing is returned, so a
  // call for an id that is not in the table goes unnoticed.
  @Override
  public void updateReportStatus(long localId, int isPulled) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts; binding needs no
    // transaction. Release sits in the finally block, so the statement is returned even if
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isPulled);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the UPDATE; its changed-row count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction before the statement is released. If setTransactionSuccessful was not
      // reached, the update is rolled back here.
      __db.endTransaction();
      __preparedStmtOfUpdateReportStatus.release(_stmt);
    }
  }

  // Writes the value and the bill count for one local_id in a single statement. No count is
  // returned to the caller.
  @Override
  public void updateReportAmount(long localId, double reportValue, int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportAmount.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL: the double value at 1, the count at 2 and the key at 3.
    _stmt.bindDouble(_argIndex, reportValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportAmount.release(_stmt);
    }
  }

  // Writes report_reimbursable_value for one row. localId is boxed; when it is null, NULL is bound
  // and no row matches, so the call changes nothing without failing.
  @Override
  public void updateReportReimbursableAmount(Long localId, double reimbursableValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportReimbursableAmount.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, reimbursableValue);
    _argIndex = 2;
    // A null Long cannot be passed to bindLong, because unboxing would throw, so null is bound as
    // SQL NULL instead.
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportReimbursableAmount.release(_stmt);
    }
  }

  // Deletes rows whose report_hash equals id exactly (no substring search) within the given
  // organization. A null id binds NULL, and report_hash = NULL is never true, so nothing is
  // deleted.
  @Override
  public void deleteReportByServerId(String id, long organizationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportByServerId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // organizationId is a primitive long, so it is always bound as a number and never as NULL.
    _stmt.bindLong(_argIndex, organizationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportByServerId.release(_stmt);
    }
  }

  // Runs the local_id-plus-organization delete with the two arguments bound at positions 1 and 2.
  // A null reportLocalId binds NULL and deletes nothing.
  @Override
  public void deleteReportByLocalId(Long reportLocalId, long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportByLocalId.acquire();
    int _argIndex = 1;
    if (reportLocalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, reportLocalId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportByLocalId.release(_stmt);
    }
  }

  // Sets report_state on one row. A null reportLocalId binds NULL, matches no row and changes
  // nothing; no row count is returned.
  @Override
  public void updateReportState(Long reportLocalId, int reportState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportState);
    _argIndex = 2;
    if (reportLocalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, reportLocalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportState.release(_stmt);
    }
  }

  // Runs the seven-placeholder update and, unlike most writes here, returns the changed-row count,
  // so 0 tells the caller that no row had the given local id. Each tag id may be null, in which
  // case that tag column is set to NULL.
  @Override
  public int updateReportNameAndTag(String reportName, int reportState, Long localId,
      Long reportTag1Id, Long reportTag2Id, Long reportTag3Id, String reportHash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportNameAndTag.acquire();
    int _argIndex = 1;
    if (reportName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reportName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportState);
    _argIndex = 3;
    // Each of the three tag ids is checked separately, so any combination of set and cleared tags
    // can be written in one call.
    if (reportTag1Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, reportTag1Id);
    }
    _argIndex = 4;
    if (reportTag2Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, reportTag2Id);
    }
    _argIndex = 5;
    if (reportTag3Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, reportTag3Id);
    }
    _argIndex = 6;
    if (reportHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reportHash);
    }
    _argIndex = 7;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is captured before setTransactionSuccessful and is returned only
      // after the commit in finally.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportNameAndTag.release(_stmt);
    }
  }

  // Runs the two-flag update for one local id. The boolean argument is converted to 1 or 0 before
  // binding; a null localId matches no row, and nothing is returned.
  @Override
  public void resetReport(int new_state, boolean is_pulled, Long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetReport.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, new_state);
    _argIndex = 2;
    // A primitive boolean is never null, so it maps straight to 1L or 0L without a NULL branch.
    _stmt.bindLong(_argIndex, is_pulled ? 1L : 0L);
    _argIndex = 3;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetReport.release(_stmt);
    }
  }

  // Returns how many rows had their bill count set. Because of the substring match this can be
  // more than 1: timeSheetID ab12 also updates a row hashed ab123. A null timeSheetID makes
  // '%'||NULL||'%' evaluate to NULL, so nothing matches and 0 is returned.
  @Override
  public int updateTimesheetBillCount(String timeSheetID, int billCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimesheetBillCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, billCount);
    _argIndex = 2;
    if (timeSheetID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeSheetID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimesheetBillCount.release(_stmt);
    }
  }

  // Writes report_total for one local id and returns the changed-row count, 1 or 0 if local_id
  // selects a single row.
  @Override
  public int updateTotal(long reportLocalId, long total) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotal.acquire();
    int _argIndex = 1;
    // total binds first and the key second, matching the placeholder order even though the
    // parameters are declared the other way round.
    _stmt.bindLong(_argIndex, total);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotal.release(_stmt);
    }
  }

  // Renames every row whose report_hash contains hash and sets its is_pulled to state. It returns
  // how many rows changed. A null hash matches nothing, and a null name writes NULL into
  // report_name.
  @Override
  public int renameTimesheetByHash(String name, int state, String hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameTimesheetByHash.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 3;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRenameTimesheetByHash.release(_stmt);
    }
  }

  // Renames one row by exact local id and sets its is_pulled to state; the returned count is 0
  // when the id is not in the table.
  @Override
  public int renameTimesheetByLocalId(String name, int state, long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameTimesheetByLocalId.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRenameTimesheetByLocalId.release(_stmt);
    }
  }

  // The arguments and placeholders are in different orders: startTime fills placeholder 1
  // (report_creation_date), endTime fills 2 (report_modified_date), and hash fills 3. Every row
  // whose hash contains that text is updated, and nothing is returned.
  @Override
  public void updateTime(String hash, String startTime, String endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    // Null start or end times are written as NULL, which clears the stored date string instead of
    // keeping the old one.
    if (startTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endTime);
    }
    _argIndex = 3;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  // Runs the parameterless timesheet delete and returns how many rows it removed, 0 when none
  // qualify.
  @Override
  public int deleteAllTimeData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTimeData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTimeData.release(_stmt);
    }
  }

  // Deletes timesheet-typed rows whose hash contains the argument and returns the count removed. A
  // hash of ab12 also removes a timesheet hashed ab123; a null hash removes nothing.
  @Override
  public int deleteByHash(String hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
    int _argIndex = 1;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByHash.release(_stmt);
    }
  }

  // Deletes the row with this local id only if its type contains timesheet. The return value is 0
  // both when the id is missing and when the row is some other type.
  @Override
  public int deleteByLocalId(long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLocalId.release(_stmt);
    }
  }

  // Empties the whole report table inside one transaction and returns the number of rows removed;
  // an exception before the commit leaves every row in place.
  @Override
  public int clearReportTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReportTable.release(_stmt);
    }
  }

  // Runs the approver update with approverId at placeholder 1 and the other argument at
  // placeholder 2. Nothing is returned, so the caller cannot tell whether a row matched.
  @Override
  public void updateReportApprover(long reportLocalId, long approverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportApprover.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, approverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportApprover.release(_stmt);
    }
  }

  // Loads every row in the table, including rows flagged deleted and rows of every type. There is
  // no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
  @Override
  public List<Report> getReports() {
    final String _sql = "SELECT * FROM report";
    // The second argument is the number of bind parameters the SQL holds, 0 here; the query object
    // comes from a shared pool and goes back to it through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query on the Room database; the cursor is closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a column is absent, so a renamed column fails here instead
      // of reading the wrong field.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfReportTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfReportTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfReportTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // Capacity is preset to the cursor's row count, so the list does not grow while it fills.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. An empty
      // table skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        // isNull is tested before getLong so that a NULL column becomes a null field, not whatever
        // number getLong would return for it.
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPush_flag);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // The stored integer becomes a Boolean: 0 gives false, any other value (1, or even 5)
        // gives true, and NULL gives null.
        _item.setDeleted(_tmpDeleted == null ? null : _tmpDeleted != 0);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfReportTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfReportTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfReportTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfReportTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfReportTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfReportTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Text columns are read with getString without an isNull check, so how NULL comes back is
        // left to the cursor's getString.
        _item.setHash(_cursor.getString(_cursorIndexOfHash));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        // The three date columns are copied as raw strings, with no parsing or format check.
        _item.setCreation_date(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
        _item.setSubmission_date(_cursor.getString(_cursorIndexOfSubmissionDate));
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethod);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        // report_type is copied as text; the filtered queries below rely on this column's text
        // through = and LIKE tests.
        _item.setType(_cursor.getString(_cursorIndexOfType));
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so they also run when a
      // column lookup throws and the pooled query can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the local_id of a row whose report_hash equals the argument exactly, or 0 when none
  // does. A stored local_id of 0 is indistinguishable from no match. With no ORDER BY, if several
  // rows share the hash, which one is read is up to SQLite.
  @Override
  public long isPresent(String report_hash) {
    final String _sql = "SELECT local_id  FROM report WHERE report_hash =?";
    // One bind parameter, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (report_hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, report_hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // moveToFirst is false on an empty result, so the fallback 0 is used. Otherwise getLong(0)
      // reads the only selected column.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overload that looks the row up by report_id instead of hash. It returns its local_id, or 0
  // when no row matches or report_id is null, since report_id = NULL matches nothing.
  @Override
  public long isPresent(Long report_id) {
    final String _sql = "SELECT local_id FROM report WHERE report_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (report_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, report_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists timesheet rows for one organization and user. The type test is LIKE '%timesheet%', so
  // types such as Timesheet or weekly_timesheet also match.
  @Override
  public List<Report> getAllTimesheets(long organization_id, long user_id) {
    // is_deleted!=1 also excludes rows whose is_deleted is NULL, because NULL != 1 is not true.
    // Rows are sorted by the creation-date string descending, and report_id descending breaks
    // ties: two rows with the same date string come out with report_id 7 before 5.
    final String _sql = "SELECT * FROM report WHERE is_deleted!=1 AND organization_id=? AND report_user_id =? AND report_type LIKE '%timesheet%' ORDER BY report_creation_date DESC , report_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is organization_id and 2 is report_user_id, bound in the same order as the
    // method's parameters.
    _statement.bindLong(_argIndex, organization_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // The list is pre-sized from the row count; no matching timesheets gives an empty list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPush_flag);
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Same 0 to false, non-zero to true, NULL to null conversion as the other readers; a value
        // of 1 cannot appear here, because the WHERE clause filtered those rows out.
        _tmpDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // report_id is kept nullable; rows without a report_id produce a Report whose id is null.
        _item.setId(_tmpId);
        _item.setHash(_cursor.getString(_cursorIndexOfHash));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        _item.setCreation_date(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
        _item.setSubmission_date(_cursor.getString(_cursorIndexOfSubmissionDate));
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the is_pulled value of the row with this local id, or 0 when no row matches or
  // local_id is null. A stored 0 looks the same as a missing row.
  @Override
  public int getReportStatus(Long local_id) {
    final String _sql = "SELECT is_pulled FROM report WHERE local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (local_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, local_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads the single selected column of the first row; extra matching rows are ignored.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this local id only when its report_type contains timesheet. It returns
  // null when the id is missing or the row is some other type.
  @Override
  public Report getTimesheet(long local_id) {
    // The type test is LIKE, so a row typed Timesheet matches; getReportData below uses an exact
    // != 'timesheet' test instead. The two methods therefore can both reject, or both accept, a
    // row typed something like weekly_timesheet.
    final String _sql = "SELECT * FROM report WHERE local_id=? AND report_type LIKE '%timesheet%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, local_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // The result is built only if a row exists, and only the first row is read; if several rows
      // matched, the rest are ignored.
      final Report _result;
      if(_cursor.moveToFirst()) {
        _result = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _result.setEpochTime(_tmpEpochTime);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _result.setPush_flag(_tmpPush_flag);
        // The deleted flag is decoded through an Integer holder first, so NULL survives as null
        // instead of becoming false.
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp == null ? null : _tmp != 0;
        _result.setDeleted(_tmpDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _result.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _result.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _result.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _result.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _result.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setHash(_cursor.getString(_cursorIndexOfHash));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
        _result.setCreation_date(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
        _result.setSubmission_date(_cursor.getString(_cursorIndexOfSubmissionDate));
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _result.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _result.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _result.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _result.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        _result.setType(_cursor.getString(_cursorIndexOfType));
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _result.setPeriod(_tmpPeriod);
      } else {
        // No row means null, not an empty Report, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Report that carries only the state of the row with this report_id. Every other field
  // stays as new Report() leaves it. If no row has that report_id, the result is null.
  @Override
  public Report getReportState(long report_id) {
    // Only report_state is selected, so only that column's index can be resolved; asking for any
    // other column here would throw.
    final String _sql = "SELECT report_state FROM report WHERE report_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, report_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final Report _result;
      if(_cursor.moveToFirst()) {
        _result = new Report();
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        // A NULL report_state gives a Report with a null state, which differs from the null Report
        // returned when no row exists.
        _result.setState(_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this local id when it is not a timesheet. The OR report_type IS NULL
  // branch keeps rows with no type, which the != test alone would drop, because NULL !=
  // 'timesheet' is not true. The comparison is exact: rows typed Timesheet or weekly_timesheet
  // count as non-timesheets here.
  @Override
  public Report getReportData(long local_id) {
    final String _sql = "SELECT * FROM report WHERE local_id=? AND (report_type!='timesheet' OR report_type IS NULL )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // local_id is a primitive long, so it is always bound as a number.
    _statement.bindLong(_argIndex, local_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      final Report _result;
      // A missing id and a timesheet-typed row both end in the null branch below; the caller
      // cannot tell the two cases apart.
      if(_cursor.moveToFirst()) {
        _result = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _result.setEpochTime(_tmpEpochTime);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _result.setPush_flag(_tmpPush_flag);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpDeleted;
        // Written as an explicit if rather than a ternary, but with the same result: NULL gives
        // null, 0 gives false, anything else gives true.
        if(_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        _result.setDeleted(_tmpDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _result.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _result.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _result.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _result.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _result.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        // Each text column goes through a temporary before its setter, with no isNull check; the
        // value is whatever getString returns.
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _result.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _result.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _result.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _result.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _result.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _result.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _result.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _result.setPeriod(_tmpPeriod);
      } else {
        // Returns null rather than a partially filled Report when nothing matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overload keyed by exact report_hash with the same non-timesheet filter. A null hash binds NULL
  // and always returns null, because report_hash = NULL never matches.
  @Override
  public Report getReportData(String hash) {
    final String _sql = "SELECT * FROM report WHERE report_hash=? AND (report_type!='timesheet' OR report_type IS NULL )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The hash is bound as text, so the comparison is exact text equality, unlike the LIKE
    // searches used for timesheet hashes.
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      final Report _result;
      // If several non-timesheet rows share the hash, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _result.setEpochTime(_tmpEpochTime);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _result.setPush_flag(_tmpPush_flag);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpDeleted;
        if(_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        _result.setDeleted(_tmpDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _result.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _result.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _result.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _result.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _result.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _result.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _result.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _result.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _result.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _result.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _result.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _result.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _result.setPeriod(_tmpPeriod);
      } else {
        _result = null;
      }
      // The single Report or null is returned after the finally block closes the cursor and
      // releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the local_id of the row with this report_id, or 0 when none exists or reportId is
  // null. It runs the same lookup as isPresent(Long), so both give the same answer for the same
  // argument.
  @Override
  public long getLocalReportId(Long reportId) {
    final String _sql = "SELECT local_id FROM report WHERE report_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, reportId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // getLong(0) reads local_id from the first matching row.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows for one user and organization whose is_pulled is exactly 2 and whose type is not
  // 'timesheet'. No is_deleted test is applied, so rows flagged deleted are returned too. Because
  // the test is report_type != 'timesheet' with no IS NULL branch, rows whose type is NULL are
  // left out.
  @Override
  public List<Report> getUpdatedReportsToPost(long organizationId, long user_id) {
    final String _sql = "SELECT * FROM report WHERE is_pulled= 2 AND report_type != 'timesheet' AND report_user_id =? AND organization_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // user_id binds first because report_user_id is the first placeholder in the SQL, even though
    // organizationId comes first in the signature; swapping these two binds would silently match
    // the wrong rows.
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // No matching rows gives an empty list, never null.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Report _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPushFlag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPushFlag = null;
        } else {
          _tmpPushFlag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPushFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // The stored integer flag is converted back to a Boolean, with NULL kept as null.
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        // The user column index is named _cursorIndexOfUser here but points to report_user_id, the
        // same column the other readers use.
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUser);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApprover)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApprover);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillable);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query shape as getUpdatedReportsToPost, but selects is_pulled exactly 0. Rows flagged
  // deleted are not filtered out, and rows with a NULL type are excluded by the != test.
  @Override
  public List<Report> getLocalReportsToPost(long organizationId, long user_id) {
    final String _sql = "SELECT * FROM report WHERE is_pulled= 0 AND report_type != 'timesheet' AND report_user_id =? AND organization_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the method above, user_id fills placeholder 1 and organizationId fills placeholder 2,
    // matching the SQL rather than the parameter order.
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // The list is sized from the cursor's count before the loop, so no resizing happens during
      // mapping.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Report _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPushFlag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPushFlag = null;
        } else {
          _tmpPushFlag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPushFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // The readers all decode the flag the same way, so a Report read here and one read from
        // getReports agree on isDeleted for the same row.
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUser);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApprover)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApprover);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillable);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released before the list reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the report_id of the row with this local id, or 0 when no row matches or local_id is
  // null. A row whose report_id is unset cannot be told apart from a missing row by this number
  // alone.
  @Override
  public long getServerReportId(Long local_id) {
    final String _sql = "SELECT report_id FROM report WHERE local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (local_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, local_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Reads the single selected column from the first row.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the local_id of a row whose report_hash equals the argument exactly, or 0. It runs the
  // same lookup as isPresent(String), so the two give the same result for the same hash.
  @Override
  public long getLocalIdByHash(String report_hash) {
    final String _sql = "Select local_id FROM report where report_hash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (report_hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, report_hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // Falls back to 0 when moveToFirst finds no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Queries that load reports and timesheets waiting for approval and map each row onto a Report.
   */
  @Override
  public List<Report> getAllReportsToApprove(long orgID, long userID) {
    // Selects rows in organization orgID whose report_approver_id equals userID, whose
    // report_state is 1 or 3, and which are not flagged deleted. A row with state 2 or NULL is
    // left out, as is one with is_deleted NULL. Timesheet-typed rows are excluded, while untyped
    // rows are kept by the IS NULL branch. Newest creation-date string comes first.
    final String _sql = "Select * from report where is_deleted !=1 AND organization_id =? AND report_approver_id =? AND (report_state = 1 OR report_state= 3) AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // orgID fills the organization placeholder and userID the approver placeholder, in that order.
    _statement.bindLong(_argIndex, orgID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // Sized from the row count; an approver with nothing pending gets an empty list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPushFlag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPushFlag = null;
        } else {
          _tmpPushFlag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPushFlag);
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // The stored flag decodes to false here for every row, since the WHERE clause drops
        // is_deleted 1 and NULL; only other non-zero values would decode to true.
        _tmpDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
          String _tmpHash;
          // The text columns are copied with getString into local holders and set directly, with
          // no NULL test.
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        String _tmpName;

          _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
          String _tmpCreation_date;

          _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
          String _tmpModified_date;

          _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
          String _tmpSubmission_date;

          _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        // report_type is copied as stored; for this query it is never the exact string timesheet.
        String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released after mapping or on any exception.
      _cursor.close();
      _statement.release();
    }
  }

  // The same approval filter as getAllReportsToApprove, applied to timesheets instead of reports.
  @Override
  public List<Report> getAllTimesheetToApprove(long orgID, long userID) {
    // == is SQLite's alias for =, so the type must be exactly timesheet (ASCII case-sensitive,
    // unlike LIKE). Rows typed Timesheet or weekly_timesheet are excluded here, even though
    // getAllTimesheets would list them.
    final String _sql = "Select * from report where is_deleted !=1 AND organization_id =? AND report_approver_id =? AND (report_state = 1 OR report_state= 3) AND (report_type== 'timesheet' ) ORDER BY report_creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // orgID binds to organization_id and userID to report_approver_id, so the list is what this
    // user approves, not what the user owns.
    _statement.bindLong(_argIndex, orgID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // No pending timesheets gives an empty list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPushFlag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPushFlag = null;
        } else {
          _tmpPushFlag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPushFlag);
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Integer to Boolean: NULL gives null, 0 gives false, other values true.
        _tmpDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
          String _tmpHash;
          // Hash, name and the date strings are copied from getString as they are.
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
          String _tmpCreation_date;

          _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
          String _tmpModified_date;
          _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
          String _tmpSubmission_date;
          _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
          String _tmpType;

           // report_type is copied as stored; for this query it is always the exact text
           // timesheet.
           _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally, so an exception during mapping still closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Room DAO implementation: query methods that run report searches and map each cursor row
  // onto a Report object.
  @Override
  public List<Report> getAllFilteredReports(long orgId, long userId, int state) {
    // Selects a user's non-deleted rows in one organization with exactly the given report_state.
    // Untyped rows are kept through the IS NULL branch and timesheet-typed rows are dropped.
    // Newest creation-date string comes first, with no tie-breaker, so rows with equal dates come
    // out in SQLite's order.
    final String _sql = "Select * from report where is_deleted !=1"
            +" AND organization_id =?"
            +" AND report_user_id =?"
            +" AND report_state =?"
            + " AND (report_type!='timesheet' OR report_type IS NULL )" +
            " ORDER BY report_creation_date DESC";
    // Three bind parameters in this order: organization, user, state. This differs from
    // getAllReportsFiltered, which binds state first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // state is a primitive int, so there is no way to pass NULL; rows with a NULL report_state can
    // never be selected by this method.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // A state with no rows for this user gives an empty list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPushFlag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPushFlag = null;
        } else {
          _tmpPushFlag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPushFlag);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Decoded in two steps, first the nullable Integer and then a Boolean, so NULL stays null
        // instead of false.
        final Boolean _tmpDeleted_1;
        if (_tmpDeleted == null) {
          _tmpDeleted_1 = null;
        } else {
          _tmpDeleted_1 = _tmpDeleted != 0;
        }
        _item.setDeleted(_tmpDeleted_1);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Text columns go straight from getString into the setters.
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Selects a user's non-deleted, non-timesheet or untyped rows in one organization whose
  // report_state is not 4. Rows with a NULL state are also left out, because NULL != 4 is not
  // true.
  @Override
  public List<Report> getAllReportsExceptClosed(long orgId, long userId) {
    final String _sql = "Select * from report where is_deleted !=1"
            +" AND organization_id =?"
            +" AND report_user_id =?"
            +" AND report_state !=4"
            + " AND (report_type!='timesheet' OR report_type IS NULL )" +
            " ORDER BY report_creation_date DESC";
    // Two placeholders: organization then user; the state test is fixed in the SQL and takes no
    // parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // The list starts with room for every row the cursor reports.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPushFlag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPushFlag = null;
        } else {
          _tmpPushFlag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPushFlag);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Same null-preserving Boolean decoding as the other readers.
        final Boolean _tmpDeleted_1;
        if (_tmpDeleted == null) {
          _tmpDeleted_1 = null;
        } else {
          _tmpDeleted_1 = _tmpDeleted != 0;
        }
        _item.setDeleted(_tmpDeleted_1);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Text fields are copied directly, with no NULL test.
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all of a user's non-deleted rows in one organization, in any state, that are not
  // timesheets, with untyped rows kept. Newest creation-date string comes first. Rows with
  // is_deleted NULL are excluded by the != 1 test.
  @Override
  public List<Report> getAllReports(final long organizationId, final long userId) {
    // The SQL is built from three literals joined with +; the spaces at the joins keep the
    // keywords apart, so removing one would merge two words and break the SQL.
    final String _sql = "SELECT * FROM report WHERE is_deleted!=1 AND organization_id =? "
            + " AND report_user_id =? "
            + " AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is organization_id and 2 is report_user_id.
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // An empty result gives an empty list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Report _item = new Report();
        final Long _tmpEpoch_time;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpoch_time = null;
        } else {
          _tmpEpoch_time = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpoch_time);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPush_flag);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // NULL becomes null, 0 false, other values true.
        final Boolean _tmpDeleted_1;
        if(_tmpDeleted == null) {
          _tmpDeleted_1 = null;
        } else {
          _tmpDeleted_1 = _tmpDeleted != 0;
        }
        _item.setDeleted(_tmpDeleted_1);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Text columns pass through getString unchanged.
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists a user's non-deleted timesheet rows in one organization whose is_pulled equals flag.
  // Passing 0 returns only rows with is_pulled 0. The type test is LIKE, so any type containing
  // timesheet matches.
  @Override
  public List<Report> getNewTimesheetForPost(final long organisationId, final long userId, final int flag) {
    // The three placeholders are is_pulled, organization_id and report_user_id, in that order.
    final String _sql = "SELECT * FROM report WHERE is_pulled=? AND is_deleted!=1 AND organization_id=? AND report_user_id=? AND report_type LIKE '%timesheet%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // flag binds first because is_pulled is the first placeholder, even though it is the last
    // parameter in the signature.
    _statement.bindLong(_argIndex, flag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, organisationId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // No matching timesheets gives an empty list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Report _item = new Report();
        final Long _tmpEpoch_time;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpoch_time = null;
        } else {
          _tmpEpoch_time = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpoch_time);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPush_flag);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Same Boolean decoding: NULL to null, 0 to false, other values to true.
        final Boolean _tmpDeleted_1;
        if(_tmpDeleted == null) {
          _tmpDeleted_1 = null;
        } else {
          _tmpDeleted_1 = _tmpDeleted != 0;
        }
        _item.setDeleted(_tmpDeleted_1);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Text fields are copied from getString without NULL checks.
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns is_pulled of a timesheet row with this local id whose hash contains timesheetPeriod,
  // or 0 when nothing matches. A null timesheetPeriod never matches, because '%'||NULL||'%' is
  // NULL. A stored 0 and a missing row both read as 0.
  @Override
  public int getTimesheetPullFlag(final long id, final String timesheetPeriod) {
    // All three conditions must hold: exact local_id, a type containing timesheet and a hash
    // containing the text. For example, id 5 with text ab12 matches a row with local_id 5 hashed
    // xab12y.
    final String _sql = "SELECT is_pulled FROM report WHERE local_id=? AND report_type LIKE '%timesheet%' AND report_hash LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // id binds first, then the period text.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (timesheetPeriod == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timesheetPeriod);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads is_pulled from the first matching row only.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    // Selects a user's non-deleted rows in one organization with exactly the given state,
    // excluding timesheets. Unlike getAllFilteredReports there is no IS NULL branch, so untyped
    // rows are dropped here. Ties on the creation-date string are broken by report_id descending.
    @Override
    public List<Report> getAllReportsFiltered(long organizationId,long userId, int state) {
        final String _sql = "SELECT * FROM report WHERE report_state =? AND is_deleted!=1 AND organization_id=? AND report_user_id=? AND report_type != 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // state fills placeholder 1, organizationId 2 and userId 3, matching the WHERE clause
        // order.
        _statement.bindLong(_argIndex, state);
        _argIndex = 2;
        _statement.bindLong(_argIndex, organizationId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfIDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfReportTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
            final int _cursorIndexOfReportTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
            final int _cursorIndexOfReportTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
            final int _cursorIndexOfReportValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
            final int _cursorIndexOfReportVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
            final int _cursorIndexOfReportBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
            final int _cursorIndexOfReportReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
            final int _cursorIndexOfReportHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
            final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
            final int _cursorIndexOfReportUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
            final int _cursorIndexOfReportCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
            final int _cursorIndexOfReportModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
            final int _cursorIndexOfReportSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
            final int _cursorIndexOfReportApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
            final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
            final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
            final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
            final int _cursorIndexOfReportTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
            final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
            // A state with no rows gives an empty list.
            final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Report _item;
                _item = new Report();
                final Long _tmpEpochTime;
                if (_cursor.isNull(_cursorIndexOfEpochTime)) {
                    _tmpEpochTime = null;
                } else {
                    _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
                }
                _item.setEpochTime(_tmpEpochTime);
                final Integer _tmpPush_flag;
                if (_cursor.isNull(_cursorIndexOfPushFlag)) {
                    _tmpPush_flag = null;
                } else {
                    _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
                }
                _item.setPush_flag(_tmpPush_flag);
                final Integer _tmpIDeleted;
                if (_cursor.isNull(_cursorIndexOfIDeleted)) {
                    _tmpIDeleted = null;
                } else {
                    _tmpIDeleted = _cursor.getInt(_cursorIndexOfIDeleted);
                }
                final Boolean _tmpIDeleted1;
                // NULL stays null, 0 becomes false, and any other value becomes true.
                _tmpIDeleted1 = _tmpIDeleted == null ? null : _tmpIDeleted != 0;
                _item.setDeleted(_tmpIDeleted1);
                final Long _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                }
                _item.setOrganizationId(_tmpOrganizationId);
                final Long _tmpLocal_id;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocal_id = null;
                } else {
                    _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _item.setLocal_id(_tmpLocal_id);
                final Long _tmpTag1_id;
                if (_cursor.isNull(_cursorIndexOfReportTag1Id)) {
                    _tmpTag1_id = null;
                } else {
                    _tmpTag1_id = _cursor.getLong(_cursorIndexOfReportTag1Id);
                }
                _item.setTag1_id(_tmpTag1_id);
                final Long _tmpTag2_id;
                if (_cursor.isNull(_cursorIndexOfReportTag2Id)) {
                    _tmpTag2_id = null;
                } else {
                    _tmpTag2_id = _cursor.getLong(_cursorIndexOfReportTag2Id);
                }
                _item.setTag2_id(_tmpTag2_id);
                final Long _tmpTag3_id;
                if (_cursor.isNull(_cursorIndexOfReportTag3Id)) {
                    _tmpTag3_id = null;
                } else {
                    _tmpTag3_id = _cursor.getLong(_cursorIndexOfReportTag3Id);
                }
                _item.setTag3_id(_tmpTag3_id);
                final Double _tmpValue;
                if (_cursor.isNull(_cursorIndexOfReportValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getDouble(_cursorIndexOfReportValue);
                }
                _item.setValue(_tmpValue);
                final Double _tmpVat;
                if (_cursor.isNull(_cursorIndexOfReportVat)) {
                    _tmpVat = null;
                } else {
                    _tmpVat = _cursor.getDouble(_cursorIndexOfReportVat);
                }
                _item.setVat(_tmpVat);
                final Integer _tmpBillCount;
                if (_cursor.isNull(_cursorIndexOfReportBillCount)) {
                    _tmpBillCount = null;
                } else {
                    _tmpBillCount = _cursor.getInt(_cursorIndexOfReportBillCount);
                }
                _item.setBillCount(_tmpBillCount);
                final Double _tmpReimbursableValue;
                if (_cursor.isNull(_cursorIndexOfReportReimbursableValue)) {
                    _tmpReimbursableValue = null;
                } else {
                    _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReportReimbursableValue);
                }
                _item.setReimbursableValue(_tmpReimbursableValue);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfReportId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfReportId);
                }
                _item.setId(_tmpId);
                final String _tmpHash;
                // Text columns are copied from getString as they are.
                _tmpHash = _cursor.getString(_cursorIndexOfReportHash);
                _item.setHash(_tmpHash);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfReportName);
                _item.setName(_tmpName);
                final Long _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfReportUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getLong(_cursorIndexOfReportUserId);
                }
                _item.setUser_id(_tmpUser_id);
                final String _tmpCreation_date;
                _tmpCreation_date = _cursor.getString(_cursorIndexOfReportCreationDate);
                _item.setCreation_date(_tmpCreation_date);
                final String _tmpModified_date;
                _tmpModified_date = _cursor.getString(_cursorIndexOfReportModifiedDate);
                _item.setModified_date(_tmpModified_date);
                final String _tmpSubmission_date;
                _tmpSubmission_date = _cursor.getString(_cursorIndexOfReportSubmissionDate);
                _item.setSubmission_date(_tmpSubmission_date);
                final Long _tmpApprover_id;
                if (_cursor.isNull(_cursorIndexOfReportApproverId)) {
                    _tmpApprover_id = null;
                } else {
                    _tmpApprover_id = _cursor.getLong(_cursorIndexOfReportApproverId);
                }
                _item.setApprover_id(_tmpApprover_id);
                final Long _tmpReport_history_item;
                if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
                    _tmpReport_history_item = null;
                } else {
                    _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
                }
                _item.setReport_history_item(_tmpReport_history_item);
                final Long _tmpPayment_method_id;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
                    _tmpPayment_method_id = null;
                } else {
                    _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
                }
                _item.setPayment_method_id(_tmpPayment_method_id);
                final Double _tmpBillableValue;
                if (_cursor.isNull(_cursorIndexOfBillableValue)) {
                    _tmpBillableValue = null;
                } else {
                    _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
                }
                _item.setBillableValue(_tmpBillableValue);
                final Integer _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                }
                _item.setState(_tmpState);
                final Long _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfReportTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getLong(_cursorIndexOfReportTotal);
                }
                _item.setTotal(_tmpTotal);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final Integer _tmpPeriod;
                if (_cursor.isNull(_cursorIndexOfPeriod)) {
                    _tmpPeriod = null;
                } else {
                    _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
                }
                _item.setPeriod(_tmpPeriod);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released in finally.
            _cursor.close();
            _statement.release();
        }
    }

    // The timesheet counterpart of getAllReportsFiltered: same state, deletion, organization and
    // user tests, with the type required to equal timesheet exactly.
    @Override
    public List<Report> getAllTimesheetFiltered(long organizationId,long userId, int state) {
        // == means = in SQLite, so only the exact lowercase text timesheet matches; a row typed
        // Timesheet is not returned here. Order is creation-date string descending, then report_id
        // descending.
        final String _sql = "SELECT * FROM report WHERE report_state =? AND is_deleted!=1 AND organization_id=? AND report_user_id=? AND report_type == 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // state binds first, then organization, then user, as in the report version.
        _statement.bindLong(_argIndex, state);
        _argIndex = 2;
        _statement.bindLong(_argIndex, organizationId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfIDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfReportTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
            final int _cursorIndexOfReportTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
            final int _cursorIndexOfReportTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
            final int _cursorIndexOfReportValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
            final int _cursorIndexOfReportVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
            final int _cursorIndexOfReportBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
            final int _cursorIndexOfReportReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
            final int _cursorIndexOfReportHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
            final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
            final int _cursorIndexOfReportUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
            final int _cursorIndexOfReportCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
            final int _cursorIndexOfReportModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
            final int _cursorIndexOfReportSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
            final int _cursorIndexOfReportApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
            final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
            final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
            final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
            final int _cursorIndexOfReportTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
            final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
            // An empty result gives an empty list.
            final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Report _item;
                _item = new Report();
                final Long _tmpEpochTime;
                if (_cursor.isNull(_cursorIndexOfEpochTime)) {
                    _tmpEpochTime = null;
                } else {
                    _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
                }
                _item.setEpochTime(_tmpEpochTime);
                final Integer _tmpPush_flag;
                if (_cursor.isNull(_cursorIndexOfPushFlag)) {
                    _tmpPush_flag = null;
                } else {
                    _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
                }
                _item.setPush_flag(_tmpPush_flag);
                final Integer _tmpIDeleted;
                if (_cursor.isNull(_cursorIndexOfIDeleted)) {
                    _tmpIDeleted = null;
                } else {
                    _tmpIDeleted = _cursor.getInt(_cursorIndexOfIDeleted);
                }
                final Boolean _tmpIDeleted1;
                // Same null-preserving decoding of the deleted flag.
                _tmpIDeleted1 = _tmpIDeleted == null ? null : _tmpIDeleted != 0;
                _item.setDeleted(_tmpIDeleted1);
                final Long _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                }
                _item.setOrganizationId(_tmpOrganizationId);
                final Long _tmpLocal_id;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocal_id = null;
                } else {
                    _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _item.setLocal_id(_tmpLocal_id);
                final Long _tmpTag1_id;
                if (_cursor.isNull(_cursorIndexOfReportTag1Id)) {
                    _tmpTag1_id = null;
                } else {
                    _tmpTag1_id = _cursor.getLong(_cursorIndexOfReportTag1Id);
                }
                _item.setTag1_id(_tmpTag1_id);
                final Long _tmpTag2_id;
                if (_cursor.isNull(_cursorIndexOfReportTag2Id)) {
                    _tmpTag2_id = null;
                } else {
                    _tmpTag2_id = _cursor.getLong(_cursorIndexOfReportTag2Id);
                }
                _item.setTag2_id(_tmpTag2_id);
                final Long _tmpTag3_id;
                if (_cursor.isNull(_cursorIndexOfReportTag3Id)) {
                    _tmpTag3_id = null;
                } else {
                    _tmpTag3_id = _cursor.getLong(_cursorIndexOfReportTag3Id);
                }
                _item.setTag3_id(_tmpTag3_id);
                final Double _tmpValue;
                if (_cursor.isNull(_cursorIndexOfReportValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getDouble(_cursorIndexOfReportValue);
                }
                _item.setValue(_tmpValue);
                final Double _tmpVat;
                if (_cursor.isNull(_cursorIndexOfReportVat)) {
                    _tmpVat = null;
                } else {
                    _tmpVat = _cursor.getDouble(_cursorIndexOfReportVat);
                }
                _item.setVat(_tmpVat);
                final Integer _tmpBillCount;
                if (_cursor.isNull(_cursorIndexOfReportBillCount)) {
                    _tmpBillCount = null;
                } else {
                    _tmpBillCount = _cursor.getInt(_cursorIndexOfReportBillCount);
                }
                _item.setBillCount(_tmpBillCount);
                final Double _tmpReimbursableValue;
                if (_cursor.isNull(_cursorIndexOfReportReimbursableValue)) {
                    _tmpReimbursableValue = null;
                } else {
                    _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReportReimbursableValue);
                }
                _item.setReimbursableValue(_tmpReimbursableValue);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfReportId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfReportId);
                }
                _item.setId(_tmpId);
                final String _tmpHash;
                // Text columns are copied directly from the cursor.
                _tmpHash = _cursor.getString(_cursorIndexOfReportHash);
                _item.setHash(_tmpHash);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfReportName);
                _item.setName(_tmpName);
                final Long _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfReportUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getLong(_cursorIndexOfReportUserId);
                }
                _item.setUser_id(_tmpUser_id);
                final String _tmpCreation_date;
                _tmpCreation_date = _cursor.getString(_cursorIndexOfReportCreationDate);
                _item.setCreation_date(_tmpCreation_date);
                final String _tmpModified_date;
                _tmpModified_date = _cursor.getString(_cursorIndexOfReportModifiedDate);
                _item.setModified_date(_tmpModified_date);
                final String _tmpSubmission_date;
                _tmpSubmission_date = _cursor.getString(_cursorIndexOfReportSubmissionDate);
                _item.setSubmission_date(_tmpSubmission_date);
                final Long _tmpApprover_id;
                if (_cursor.isNull(_cursorIndexOfReportApproverId)) {
                    _tmpApprover_id = null;
                } else {
                    _tmpApprover_id = _cursor.getLong(_cursorIndexOfReportApproverId);
                }
                _item.setApprover_id(_tmpApprover_id);
                final Long _tmpReport_history_item;
                if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
                    _tmpReport_history_item = null;
                } else {
                    _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
                }
                _item.setReport_history_item(_tmpReport_history_item);
                final Long _tmpPayment_method_id;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
                    _tmpPayment_method_id = null;
                } else {
                    _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
                }
                _item.setPayment_method_id(_tmpPayment_method_id);
                final Double _tmpBillableValue;
                if (_cursor.isNull(_cursorIndexOfBillableValue)) {
                    _tmpBillableValue = null;
                } else {
                    _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
                }
                _item.setBillableValue(_tmpBillableValue);
                final Integer _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                }
                _item.setState(_tmpState);
                final Long _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfReportTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getLong(_cursorIndexOfReportTotal);
                }
                _item.setTotal(_tmpTotal);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final Integer _tmpPeriod;
                if (_cursor.isNull(_cursorIndexOfPeriod)) {
                    _tmpPeriod = null;
                } else {
                    _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
                }
                _item.setPeriod(_tmpPeriod);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs in finally whether mapping finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

  // Selects a user's non-deleted, non-timesheet rows in one organization whose state is not 4,
  // newest creation date first with report_id as tie-breaker. Rows with a NULL state or a NULL
  // type are dropped, because both != tests are false for NULL. This differs from
  // getAllReportsExceptClosed, which keeps untyped rows.
  @Override
  public List<Report> getAllExceptClosed(final long org_id, final long userID) {
    final String _sql = "SELECT * FROM report WHERE report_state !=4 AND is_deleted!=1 AND organization_id=? AND report_user_id=? AND report_type != 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // org_id fills placeholder 1 and userID placeholder 2.
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // The list is pre-sized to the row count.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPush_flag);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final Boolean _tmpIs_deleted;
        // Explicit if form of the same decoding: NULL gives null, 0 false, other values true.
        if(_tmp == null) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _tmp != 0;
        }
        _item.setDeleted(_tmpIs_deleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpHash;
        // Text fields go straight through getString.
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Timesheet counterpart of getAllExceptClosed: rows whose type is exactly timesheet, state not
  // 4, not flagged deleted, for one organization and user. A NULL state excludes a row.
  @Override
  public List<Report> getAllExceptClosedTimesheet(final long org_id, final long userID) {
    // The exact == 'timesheet' test leaves out types that only contain the word, which
    // getAllTimesheets' LIKE test would include. Order is creation-date string descending, then
    // report_id descending.
    final String _sql = "SELECT * FROM report WHERE report_state !=4 AND is_deleted!=1 AND organization_id=? AND report_user_id=? AND report_type == 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // org_id binds to organization_id and userID to report_user_id.
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPushFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "report_tag_3_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_value");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "report_vat");
      final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "report_bill_count");
      final int _cursorIndexOfReimbursableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_reimbursable_value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "report_hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_user_id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_modified_date");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submission_date");
      final int _cursorIndexOfApproverId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_approver_id");
      final int _cursorIndexOfReportHistoryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "report_history_item");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfBillableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "report_billable_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "report_state");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_total");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_type");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_period");
      // No open timesheets gives an empty list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final Long _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getLong(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPush_flag;
        if (_cursor.isNull(_cursorIndexOfPushFlag)) {
          _tmpPush_flag = null;
        } else {
          _tmpPush_flag = _cursor.getInt(_cursorIndexOfPushFlag);
        }
        _item.setPush_flag(_tmpPush_flag);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final Boolean _tmpIs_deleted;
        // Same decoding of the deleted flag as every other reader in this class.
        if(_tmp == null) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _tmp != 0;
        }
        _item.setDeleted(_tmpIs_deleted);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Long _tmpTag1_id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1_id = null;
        } else {
          _tmpTag1_id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1_id(_tmpTag1_id);
        final Long _tmpTag2_id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2_id = null;
        } else {
          _tmpTag2_id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2_id(_tmpTag2_id);
        final Long _tmpTag3_id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3_id = null;
        } else {
          _tmpTag3_id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3_id(_tmpTag3_id);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        }
        _item.setVat(_tmpVat);
        final Integer _tmpBillCount;
        if (_cursor.isNull(_cursorIndexOfBillCount)) {
          _tmpBillCount = null;
        } else {
          _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
        }
        _item.setBillCount(_tmpBillCount);
        final Double _tmpReimbursableValue;
        if (_cursor.isNull(_cursorIndexOfReimbursableValue)) {
          _tmpReimbursableValue = null;
        } else {
          _tmpReimbursableValue = _cursor.getDouble(_cursorIndexOfReimbursableValue);
        }
        _item.setReimbursableValue(_tmpReimbursableValue);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpHash;
        // Text columns are copied from getString with no NULL test.
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreation_date;
        _tmpCreation_date = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreation_date);
        final String _tmpModified_date;
        _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModified_date);
        final String _tmpSubmission_date;
        _tmpSubmission_date = _cursor.getString(_cursorIndexOfSubmissionDate);
        _item.setSubmission_date(_tmpSubmission_date);
        final Long _tmpApprover_id;
        if (_cursor.isNull(_cursorIndexOfApproverId)) {
          _tmpApprover_id = null;
        } else {
          _tmpApprover_id = _cursor.getLong(_cursorIndexOfApproverId);
        }
        _item.setApprover_id(_tmpApprover_id);
        final Long _tmpReport_history_item;
        if (_cursor.isNull(_cursorIndexOfReportHistoryItem)) {
          _tmpReport_history_item = null;
        } else {
          _tmpReport_history_item = _cursor.getLong(_cursorIndexOfReportHistoryItem);
        }
        _item.setReport_history_item(_tmpReport_history_item);
        final Long _tmpPayment_method_id;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPayment_method_id = null;
        } else {
          _tmpPayment_method_id = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPayment_method_id(_tmpPayment_method_id);
        final Double _tmpBillableValue;
        if (_cursor.isNull(_cursorIndexOfBillableValue)) {
          _tmpBillableValue = null;
        } else {
          _tmpBillableValue = _cursor.getDouble(_cursorIndexOfBillableValue);
        }
        _item.setBillableValue(_tmpBillableValue);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, after which the list is
      // handed back.
      _cursor.close();
      _statement.release();
    }
  }

}
