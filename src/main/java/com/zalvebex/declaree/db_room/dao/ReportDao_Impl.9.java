package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;
import java.util.List;

public final class ReportDao_Impl implements ReportDao{
    private final RoomDatabase __db;

    @Override
    public List<Report> getAllReportsFiltered(long organizationId,long userId, int state) {
        final String _sql = "SELECT * FROM report WHERE report_state =? AND is_deleted!=1 AND organization_id=? AND report_user_id=? AND report_type != 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Report> getAllTimesheetFiltered(long organizationId,long userId, int state) {
        final String _sql = "SELECT * FROM report WHERE report_state =? AND is_deleted!=1 AND organization_id=? AND report_user_id=? AND report_type == 'timesheet' ORDER BY report_creation_date DESC , report_id DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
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
            _cursor.close();
            _statement.release();
        }
    }
}
