package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;
import java.util.List;

public final class ReportDao_Impl implements ReportDao {
  private final RoomDatabase __db;

  @Override
  public long isPresent(String report_hash) {
    final String _sql = "SELECT local_id  FROM report WHERE report_hash =?";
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

  @Override
  public List<Report> getAllTimesheets(long organization_id, long user_id) {
    final String _sql = "SELECT * FROM report WHERE is_deleted!=1 AND organization_id=? AND report_user_id =? AND report_type LIKE '%timesheet%' ORDER BY report_creation_date DESC , report_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      _cursor.close();
      _statement.release();
    }
  }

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

  @Override
  public Report getTimesheet(long local_id) {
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Report getReportState(long report_id) {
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
}
