package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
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
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReportByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportNameAndTag;

  private final SharedSQLiteStatement __preparedStmtOfResetReport;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimesheetBillCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotal;

  private final SharedSQLiteStatement __preparedStmtOfRenameTimesheetByHash;

  private final SharedSQLiteStatement __preparedStmtOfRenameTimesheetByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTimeData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfClearReportTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportApprover;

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
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportNameAndTag.release(_stmt);
    }
  }

  @Override
  public void resetReport(int new_state, boolean is_pulled, Long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetReport.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, new_state);
    _argIndex = 2;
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

  @Override
  public int updateTotal(long reportLocalId, long total) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotal.acquire();
    int _argIndex = 1;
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

  @Override
  public void updateTime(String hash, String startTime, String endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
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

  @Override
  public List<Report> getReports() {
    final String _sql = "SELECT * FROM report";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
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
      _cursor.close();
      _statement.release();
    }
  }
}
