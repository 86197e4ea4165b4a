/*
 * Implements ViolationMappingDao on top of a RoomDatabase and keeps one compiled insert and three
 * reusable delete statements as fields. Each write acquires its statement, binds the arguments and
 * runs inside a transaction that commits only if setTransactionSuccessful is reached. The
 * statement is released in finally after the transaction ends. The two existence checks build
 * pooled count queries and return the raw count rather than a boolean.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.ViolationMapping;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViolationMappingDao_Impl implements ViolationMappingDao {
  private final RoomDatabase __db;

  // With INSERT OR ABORT, a row that breaks a constraint makes the insert throw. Because
  // setTransactionSuccessful is then skipped, the transaction rolls back and nothing is written.
  private final EntityInsertionAdapter __insertionAdapterOfViolationMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpenseViolationMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReportViolationMapping;

  private final SharedSQLiteStatement __preparedStmtOfClearViolationMappingTable;

  public ViolationMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViolationMapping = new EntityInsertionAdapter<ViolationMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `violation_mapping`(`local_id`,`violation_id`,`expense_id`,`report_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViolationMapping value) {
        // Binds follow the INSERT column order: local_id, violation_id, expense_id, report_id.
        // Each null id is bound as NULL.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getViolationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getViolationId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getExpenseId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getReportId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllExpenseViolationMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation_mapping WHERE expense_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReportViolationMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation_mapping WHERE report_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearViolationMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation_mapping";
        return _query;
      }
    };
  }

  @Override
  public void insertViolationMappings(ViolationMapping violationMappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfViolationMapping.insert(violationMappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllExpenseViolationMapping(long expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpenseViolationMapping.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, so the caller cannot tell whether any links existed
      // for this expense.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExpenseViolationMapping.release(_stmt);
    }
  }

  @Override
  public void deleteAllReportViolationMapping(long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReportViolationMapping.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      // As with the expense delete, the number of removed rows is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReportViolationMapping.release(_stmt);
    }
  }

  @Override
  public int clearViolationMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearViolationMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of mapping rows removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearViolationMappingTable.release(_stmt);
    }
  }

  @Override
  public int isPresentExpense(Long violationId, long expenseId) {
    // The SQL lists expense_id before violation_id. Argument 1 is therefore expenseId and argument
    // 2 is violationId, the reverse of the method's parameter order.
    final String _sql = "select count(*) from violation_mapping WHERE expense_id =? AND violation_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    _argIndex = 2;
    // A null violationId binds NULL. Since violation_id = NULL is never true in SQL, the count is
    // then 0.
    if (violationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, violationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // count(*) yields a single row, and the 0 fallback covers a cursor with no rows. A result
      // above 1 means the pair is linked more than once; for example, two mapping rows with this
      // expense and violation give 2.
      if (_cursor.moveToFirst()) {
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
  public int isPresentReport(Long violationId, long reportId) {
    // The same order rule applies here: reportId is bound first and violationId second, and a null
    // violationId matches no rows.
    final String _sql = "select count(*) from violation_mapping WHERE report_id =? AND violation_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    if (violationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, violationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
}
