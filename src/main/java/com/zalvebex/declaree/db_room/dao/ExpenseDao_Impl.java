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

import com.zalvebex.declaree.pojo.Expense;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseDao_Impl implements ExpenseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Expense> __insertionAdapterOfExpense;

  private final EntityDeletionOrUpdateAdapter<Expense> __deletionAdapterOfExpense;

  private final EntityDeletionOrUpdateAdapter<Expense> __updateAdapterOfExpense;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportIdAndSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseReportId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseReportId_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportId;

  private final SharedSQLiteStatement __preparedStmtOfClearReportId;

  private final SharedSQLiteStatement __preparedStmtOfClearReportIdAndUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateServerReportId;

  private final SharedSQLiteStatement __preparedStmtOfClearExpenseTable;

  private final SharedSQLiteStatement __preparedStmtOfMarkExpenseAsDeletedWithLocalId;

  private final SharedSQLiteStatement __preparedStmtOfMarkExpenseAsDeleted;

  private final SharedSQLiteStatement __preparedStmtOfSetState;

  private final SharedSQLiteStatement __preparedStmtOfDeletedExpenseByHash;

  private final SharedSQLiteStatement __preparedStmtOfUpdateErrorExpenses;

  public ExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpense = new EntityInsertionAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `expense`(`local_id`,`epoch_time`,`is_pulled`,`is_deleted`,`user_id`,`organization_id`,`path`,`exported`,`expense_id`,`expense_type`,`expense_hash`,`expense_date`,`creation_date`,`modified_date`,`description`,`amount`,`value`,`currency`,`distance`,`roundTrip`,`unit`,`number`,`charge`,`tag1_id`,`tag2_id`,`tag3_id`,`status`,`report_id`,`local_report_id`,`paymentMethod_id`,`category_id`,`reimbursable`,`billable`,`project_id`,`compensation_id`,`mileage_rate_id`,`expense_comment`,`expense_country`,`original_distance`,`allowance_id`,`expenditure`,`parent_id`,`stay_from`,`stay_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExpenseLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getPull_flag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPull_flag());
        }
        final Integer _tmp;
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUser_id());
        }
        if (value.getOrganization_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrganization_id());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExported() == null ? null : (value.isExported() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExpenseId());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpense_date());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModified_date());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getDistance());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRoundtrip() == null ? null : (value.isRoundtrip() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getUnit());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getNumber());
        }
        if (value.getCharge() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getCharge());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTag3Id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getStatus());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getReportId());
        }
        if (value.getLocalReportId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLocalReportId());
        }
        if (value.getPaymentMethodId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPaymentMethodId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCategoryId());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isReimbursable() == null ? null : (value.isReimbursable() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isBillable() == null ? null : (value.isBillable() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getProjetId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getProjetId());
        }
        if (value.getCompensation_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getCompensation_id());
        }
        if (value.getMileageRateId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getMileageRateId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getComment());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCountry());
        }
        if (value.getOriginal_distance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getOriginal_distance());
        }
        if (value.getAllowanceId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getAllowanceId());
        }
        if (value.getExpenditure() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getExpenditure());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getParent_id());
        }
        if (value.getStay_from() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getStay_from());
        }
        if (value.getStay_to() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStay_to());
        }
      }
    };
    this.__deletionAdapterOfExpense = new EntityDeletionOrUpdateAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `expense` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExpenseLocalId());
        }
      }
    };
    this.__updateAdapterOfExpense = new EntityDeletionOrUpdateAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `expense` SET `local_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`is_deleted` = ?,`user_id` = ?,`organization_id` = ?,`path` = ?,`exported` = ?,`expense_id` = ?,`expense_type` = ?,`expense_hash` = ?,`expense_date` = ?,`creation_date` = ?,`modified_date` = ?,`description` = ?,`amount` = ?,`value` = ?,`currency` = ?,`distance` = ?,`roundTrip` = ?,`unit` = ?,`number` = ?,`charge` = ?,`tag1_id` = ?,`tag2_id` = ?,`tag3_id` = ?,`status` = ?,`report_id` = ?,`local_report_id` = ?,`paymentMethod_id` = ?,`category_id` = ?,`reimbursable` = ?,`billable` = ?,`project_id` = ?,`compensation_id` = ?,`mileage_rate_id` = ?,`expense_comment` = ?,`expense_country` = ?,`original_distance` = ?,`allowance_id` = ?,`expenditure` = ?,`parent_id` = ?,`stay_from` = ?,`stay_to` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExpenseLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getPull_flag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPull_flag());
        }
        final Integer _tmp;
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUser_id());
        }
        if (value.getOrganization_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrganization_id());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExported() == null ? null : (value.isExported() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExpenseId());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpense_date());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModified_date());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getDistance());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRoundtrip() == null ? null : (value.isRoundtrip() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getUnit());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getNumber());
        }
        if (value.getCharge() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getCharge());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTag3Id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getStatus());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getReportId());
        }
        if (value.getLocalReportId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLocalReportId());
        }
        if (value.getPaymentMethodId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPaymentMethodId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCategoryId());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isReimbursable() == null ? null : (value.isReimbursable() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isBillable() == null ? null : (value.isBillable() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getProjetId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getProjetId());
        }
        if (value.getCompensation_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getCompensation_id());
        }
        if (value.getMileageRateId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getMileageRateId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getComment());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCountry());
        }
        if (value.getOriginal_distance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getOriginal_distance());
        }
        if (value.getAllowanceId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getAllowanceId());
        }
        if (value.getExpenditure() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getExpenditure());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getParent_id());
        }
        if (value.getStay_from() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getStay_from());
        }
        if (value.getStay_to() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStay_to());
        }
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getExpenseLocalId());
        }
      }
    };
    this.__preparedStmtOfUpdateReportIdAndSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id =?, local_report_id =?, is_pulled =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpenseReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id =?, local_report_id =? WHERE expense_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpenseReportId_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id =?, local_report_id =? WHERE expense_hash =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id =?, local_report_id =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id =0, local_report_id =0 WHERE local_report_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearReportIdAndUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id =?, local_report_id =?, is_pulled =? WHERE expense_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearExpenseTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense";
        return _query;
      }
    };
    this.__preparedStmtOfMarkExpenseAsDeletedWithLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET is_deleted =1 WHERE local_id =? AND organization_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkExpenseAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET is_deleted =1 WHERE expense_id =? AND organization_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET status =? WHERE expense_hash =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletedExpenseByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense WHERE expense_hash =? AND organization_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateErrorExpenses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET is_pulled =?, is_deleted =? WHERE expense_id =?";
        return _query;
      }
    };
  }

  @Override
  public long insertExpenses(final Expense expense) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfExpense.insertAndReturnId(expense);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExpense(final Expense expense) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfExpense.handle(expense);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateExpense(final Expense expense) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfExpense.handle(expense);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReportIdAndSync(final long localId, final long reportId, final long reportLocalId, final int syncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportIdAndSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncState);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportIdAndSync.release(_stmt);
    }
  }

  @Override
  public int updateExpenseReportId(final long expenseId, final long reportId, final long reportLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpenseReportId.release(_stmt);
    }
  }

  @Override
  public int updateExpenseReportId(final String expenseHash, final long reportId, final long reportLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseReportId_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    _argIndex = 3;
    if (expenseHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expenseHash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpenseReportId_1.release(_stmt);
    }
  }

  @Override
  public int updateReportId(final long localId, final long reportId, final long reportLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportId.release(_stmt);
    }
  }

  @Override
  public void clearReportId(final long reportLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReportId.release(_stmt);
    }
  }

  @Override
  public int clearReportIdAndUpdate(final long expenseId, final long reportId, final long reportLocalId, final int syncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportIdAndUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncState);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReportIdAndUpdate.release(_stmt);
    }
  }

  @Override
  public void updateServerReportId(final long localId, final long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServerReportId.release(_stmt);
    }
  }

  @Override
  public int clearExpenseTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpenseTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearExpenseTable.release(_stmt);
    }
  }

  @Override
  public int markExpenseAsDeletedWithLocalId(final long localId, final long organizationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkExpenseAsDeletedWithLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, organizationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkExpenseAsDeletedWithLocalId.release(_stmt);
    }
  }

  @Override
  public int markExpenseAsDeleted(final long serverId, final long organizationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkExpenseAsDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, organizationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkExpenseAsDeleted.release(_stmt);
    }
  }

  @Override
  public int setState(final String hash, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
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
      __preparedStmtOfSetState.release(_stmt);
    }
  }

  @Override
  public int deletedExpenseByHash(final String hash, final long organizationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedExpenseByHash.acquire();
    int _argIndex = 1;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, organizationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletedExpenseByHash.release(_stmt);
    }
  }

  @Override
  public int updateErrorExpenses(final long serverId, final int pullFlag, final boolean deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorExpenses.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pullFlag);
    _argIndex = 2;
    final int _tmp;
    _tmp = deleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateErrorExpenses.release(_stmt);
    }
  }

  @Override
  public List<Expense> getAllExpenses(final long organizationId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllExpenseToUpdateForPost(final long organizationId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE is_pulled =2 AND expense_id >0 AND is_deleted !=1 AND organization_id =? AND user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllExpenseToCreateForPost(final long organizationId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE (is_pulled =0 OR expense_id <=0) AND is_deleted !=1 AND organization_id =? AND user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Expense getChildExpenseByParentServerId(final long parentServerId) {
    final String _sql = "SELECT * FROM expense WHERE parent_id =? AND parent_id !=0 AND is_deleted !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentServerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final Expense _result;
      if(_cursor.moveToFirst()) {
        _result = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _result.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _result.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _result.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _result.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _result.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _result.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _result.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _result.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _result.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _result.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _result.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _result.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _result.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _result.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _result.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _result.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _result.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _result.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _result.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _result.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _result.setStay_to(_tmpStayTo);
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
  public List<Expense> getUnReportedExpenses(final long organizationId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 AND local_report_id <=0 AND report_id <=0 ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllTagThreeLevelExpenses(final long organizationId, final long userId, final long tag1Id, final long tag2Id, final long tag3Id) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 AND tag1_id =? AND tag2_id =? AND tag3_id =? ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tag1Id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, tag2Id);
    _argIndex = 5;
    _statement.bindLong(_argIndex, tag3Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllTagTwoLevelExpenses(final long organizationId, final long userId, final long tag1Id, final long tag2Id) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 AND tag1_id =? AND tag2_id =? ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tag1Id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, tag2Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllTagOneLevelExpenses(final long organizationId, final long userId, final long tag1Id) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 AND tag1_id =? ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tag1Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getUnsubmittedExpenses(final long organizationId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 AND local_report_id IN (SELECT local_id FROM report WHERE report_state =0) ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getSubmittedExpenses(final long organizationId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 AND local_report_id IN (SELECT local_id FROM report WHERE report_state !=0) ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getWithoutReportExpenses(final long organizationId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id =? AND user_id =? AND is_deleted !=1 AND local_report_id NOT IN (SELECT local_id FROM report WHERE report_type ='trip') ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpenses(final long reportLocalId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id =? AND is_deleted !=1 ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesForPost(final long reportLocalId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id =? AND is_deleted !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesNoViolationAllowance(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE report_id =? AND allowance_id >0 AND is_deleted !=1 ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesByServerId(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE report_id =? AND is_deleted !=1 ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesByLocalId(final long reportLocalId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id =? AND report_id <=0 AND is_deleted !=1 ORDER BY expense_date DESC, local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Expense getExpenseByServerId(final long serverId) {
    final String _sql = "SELECT * FROM expense WHERE expense_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final Expense _result;
      if(_cursor.moveToFirst()) {
        _result = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _result.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _result.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _result.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _result.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _result.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _result.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _result.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _result.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _result.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _result.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _result.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _result.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _result.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _result.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _result.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _result.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _result.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _result.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _result.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _result.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _result.setStay_to(_tmpStayTo);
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
  public Expense getExpense(final long localId) {
    final String _sql = "SELECT * FROM expense WHERE local_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final Expense _result;
      if(_cursor.moveToFirst()) {
        _result = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _result.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _result.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _result.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _result.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _result.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _result.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _result.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _result.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _result.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _result.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _result.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _result.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _result.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _result.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _result.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _result.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _result.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _result.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _result.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _result.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _result.setStay_to(_tmpStayTo);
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
  public int isPresent(final long serverId) {
    final String _sql = "SELECT COUNT(local_id) FROM expense WHERE expense_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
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
  public long getLocalId(final long serverId) {
    final String _sql = "SELECT local_id FROM expense WHERE expense_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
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
  public List<Expense> getExpenses() {
    final String _sql = "SELECT * FROM expense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpenseLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPullFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExported = CursorUtil.getColumnIndexOrThrow(_cursor, "exported");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfRoundtrip = CursorUtil.getColumnIndexOrThrow(_cursor, "roundTrip");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag3_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfReimbursable = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursable");
      final int _cursorIndexOfBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "billable");
      final int _cursorIndexOfProjetId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_comment");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_country");
      final int _cursorIndexOfOriginalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "original_distance");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "expenditure");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
      final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final Long _tmpExpenseLocalId;
        if (_cursor.isNull(_cursorIndexOfExpenseLocalId)) {
          _tmpExpenseLocalId = null;
        } else {
          _tmpExpenseLocalId = _cursor.getLong(_cursorIndexOfExpenseLocalId);
        }
        _item.setExpenseLocalId(_tmpExpenseLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpPullFlag;
        if (_cursor.isNull(_cursorIndexOfPullFlag)) {
          _tmpPullFlag = null;
        } else {
          _tmpPullFlag = _cursor.getInt(_cursorIndexOfPullFlag);
        }
        _item.setPull_flag(_tmpPullFlag);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganization_id(_tmpOrganizationId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final Boolean _tmpExported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExported);
        }
        _tmpExported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExported(_tmpExported);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final String _tmpExpenseDate;
        _tmpExpenseDate = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpenseDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreation_date(_tmpCreationDate);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModified_date(_tmpModifiedDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmountRound(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Boolean _tmpRoundtrip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoundtrip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRoundtrip);
        }
        _tmpRoundtrip = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRoundtrip(_tmpRoundtrip);
        final Double _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Double _tmpCharge;
        if (_cursor.isNull(_cursorIndexOfCharge)) {
          _tmpCharge = null;
        } else {
          _tmpCharge = _cursor.getDouble(_cursorIndexOfCharge);
        }
        _item.setCharge(_tmpCharge);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final Long _tmpPaymentMethodId;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _tmpPaymentMethodId = null;
        } else {
          _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
        }
        _item.setPaymentMethodId(_tmpPaymentMethodId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpReimbursable;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReimbursable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfReimbursable);
        }
        _tmpReimbursable = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setReimbursable(_tmpReimbursable);
        final Boolean _tmpBillable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBillable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBillable);
        }
        _tmpBillable = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setBillable(_tmpBillable);
        final Long _tmpProjetId;
        if (_cursor.isNull(_cursorIndexOfProjetId)) {
          _tmpProjetId = null;
        } else {
          _tmpProjetId = _cursor.getLong(_cursorIndexOfProjetId);
        }
        _item.setProjetId(_tmpProjetId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensation_id(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Double _tmpOriginalDistance;
        if (_cursor.isNull(_cursorIndexOfOriginalDistance)) {
          _tmpOriginalDistance = null;
        } else {
          _tmpOriginalDistance = _cursor.getDouble(_cursorIndexOfOriginalDistance);
        }
        _item.setOriginal_distance(_tmpOriginalDistance);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Integer _tmpExpenditure;
        if (_cursor.isNull(_cursorIndexOfExpenditure)) {
          _tmpExpenditure = null;
        } else {
          _tmpExpenditure = _cursor.getInt(_cursorIndexOfExpenditure);
        }
        _item.setExpenditure(_tmpExpenditure);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final String _tmpStayFrom;
        _tmpStayFrom = _cursor.getString(_cursorIndexOfStayFrom);
        _item.setStay_from(_tmpStayFrom);
        final String _tmpStayTo;
        _tmpStayTo = _cursor.getString(_cursorIndexOfStayTo);
        _item.setStay_to(_tmpStayTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLocalIdByHash(final String hash) {
    final String _sql = "SELECT local_id FROM expense WHERE expense_hash =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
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
  public List<Long> getExpenseIds(final long reportLocalId) {
    final String _sql = "SELECT expense_id FROM expense WHERE local_report_id =? AND expense_id >0 AND is_deleted !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getExpenseHashes(final long reportId) {
    final String _sql = "SELECT expense_hash FROM expense WHERE report_id =? AND is_deleted !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getExpenseReportCount(final Long reportLocalId) {
    final String _sql = "SELECT COUNT(local_id) FROM expense WHERE local_report_id =? AND is_deleted !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reportLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, reportLocalId);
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
  public int isAlreadyReportAdded(final Long localId, final long reportId, final long reportLocalId) {
    final String _sql = "SELECT COUNT(local_id) FROM expense WHERE local_id =? AND report_id =? AND local_report_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, reportLocalId);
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
  public long getExpenseLocalIdByHash(final String hash) {
    final String _sql = "SELECT local_id FROM expense WHERE expense_hash =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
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
  public long getExpenseServerId(final long localId) {
    final String _sql = "SELECT expense_id FROM expense WHERE local_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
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
  public long isPresent(final Long serverId, final String hash) {
    final String _sql = "SELECT local_id FROM expense WHERE expense_id =? OR expense_hash =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverId);
    }
    _argIndex = 2;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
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
  public double getAllReportAmount(final long reportLocalId) {
    final String _sql = "SELECT SUM(value) FROM expense WHERE local_report_id =? AND is_deleted !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
