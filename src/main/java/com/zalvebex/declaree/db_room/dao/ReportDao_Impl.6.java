package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;
import java.util.List;

/*
 * Queries that load reports and timesheets waiting for approval and map each row onto a Report.
 */
public final class ReportDao_Impl implements ReportDao {
  private final RoomDatabase __db;

  @Override
  public List<Report> getAllReportsToApprove(long orgID, long userID) {
    final String _sql = "Select * from report where is_deleted !=1 AND organization_id =? AND report_approver_id =? AND (report_state = 1 OR report_state= 3) AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllTimesheetToApprove(long orgID, long userID) {
    final String _sql = "Select * from report where is_deleted !=1 AND organization_id =? AND report_approver_id =? AND (report_state = 1 OR report_state= 3) AND (report_type== 'timesheet' ) ORDER BY report_creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      _cursor.close();
      _statement.release();
    }
  }

}
