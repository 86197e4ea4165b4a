package com.zalvebex.declaree.db_room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.Report;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDao_Impl implements ReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Report> __insertionAdapterOfReport;

  private final EntityDeletionOrUpdateAdapter<Report> __updateAdapterOfReport;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportReimbursableAmount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReportByServerId;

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

  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `report`(`epoch_time`,`is_pulled`,`is_deleted`,`organization_id`,`local_id`,`report_tag_1_id`,`report_tag_2_id`,`report_tag_3_id`,`report_value`,`report_vat`,`report_bill_count`,`report_reimbursable_value`,`report_id`,`report_hash`,`report_name`,`report_user_id`,`report_creation_date`,`report_modified_date`,`report_submission_date`,`report_approver_id`,`report_history_item`,`payment_method_id`,`report_billable_value`,`report_state`,`report_total`,`report_type`,`timesheet_period`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
      }
    };
    this.__updateAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(__db) {
      @Override
      public String createQuery() {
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
        final String _query = "UPDATE report SET is_pulled =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_value =?, report_bill_count =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportReimbursableAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_reimbursable_value =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report WHERE report_hash=? AND organization_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report WHERE local_id=? AND organization_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_state =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportNameAndTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_name =?, is_pulled =?,report_tag_1_id=?,report_tag_2_id=?,report_tag_3_id=?,report_creation_date=? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfResetReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET is_pulled =?, is_deleted=? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimesheetBillCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_bill_count =? WHERE report_hash LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_total =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRenameTimesheetByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_name =?,is_pulled =? WHERE report_hash LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfRenameTimesheetByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_name =?,is_pulled =? WHERE local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_creation_date =?,report_modified_date =? WHERE report_hash LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTimeData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report WHERE report_type LIKE '%timesheet%' AND is_pulled != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report WHERE report_hash LIKE '%'|| ? ||'%' AND report_type LIKE '%timesheet%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report WHERE local_id=? AND report_type LIKE '%timesheet%'";
        return _query;
      }
    };
    this.__preparedStmtOfClearReportTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportApprover = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_approver_id =?  WHERE report_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(Report report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReport.insertAndReturnId(report);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReport(Report report) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfReport.handle(report);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReportStatus(long localId, int isPulled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isPulled);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportStatus.release(_stmt);
    }
  }

  @Override
  public void updateReportAmount(long localId, double reportValue, int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportAmount.acquire();
    int _argIndex = 1;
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

  @Override
  public void updateReportReimbursableAmount(Long localId, double reimbursableValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportReimbursableAmount.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, reimbursableValue);
    _argIndex = 2;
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

}
