/*
 * Stores and reads timesheet rows in the SQLite table row_table, mapping the ten nullable fields
 * of a TimeSheetRow to the columns local_id, server_id, activity_id, tag1_id, tag2_id,
 * report_local_id, report_server_id, SyncStatus, hash and total. The constructor builds an
 * insertion adapter, an update adapter and eight fixed-SQL shared statements, all tied to the one
 * RoomDatabase it receives. Each write runs inside a database transaction. The fixed-SQL writes
 * borrow a shared statement, bind their arguments, execute it and hand it back. Each read acquires
 * a pooled query, copies cursor rows into TimeSheetRow objects or a single long, and releases
 * everything in a finally block. The single-value lookups return 0 when no row matches.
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

import com.zalvebex.declaree.pojo.TimeSheetRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TimeSheetRowDao against one RoomDatabase. The adapter fields below are declared
 * without a type argument but are only ever given TimeSheetRow values.
 */
@SuppressWarnings("unchecked")
public final class TimeSheetRowDao_Impl implements TimeSheetRowDao {
  /**
   * The database that every write, query and transaction in this class goes through. It is set
   * once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a whole TimeSheetRow with all ten columns bound. Only insertRowTables uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTimeSheetRow;

  /**
   * Rewrites every column of the row found by local_id. Only updateRowTable uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTimeSheetRow;

  /**
   * Each shared statement holds one fixed SQL text. acquire hands out a compiled statement and
   * release must give it back, so every method that uses one releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheetByReportId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRowStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheet;

  /**
   * Empties the whole table. Both clearAllTimesheet and clearRowTable use it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllTimesheet;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportServerIdByReportLocalId;

  /**
   * Its SQL is keyed on report_local_id, the owning report's local id, not on the row's own
   * local_id column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheetByRowLocalId;

  /**
   * Its SQL compares the bound value against report_server_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheetByRowServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnUsedRows;

  /**
   * Only builds the adapters and statement holders around the given database. No SQL is executed
   * here; statements run only when a DAO method is called.
   */
  public TimeSheetRowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding positions must follow the column list in createQuery exactly: 1 is local_id, 2 is
    // server_id (from getId), and so on up to 10 for total. Swapping two positions would silently
    // store values in the wrong columns.
    this.__insertionAdapterOfTimeSheetRow = new EntityInsertionAdapter<TimeSheetRow>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement and throws. insertRowTables
        // then never reaches setTransactionSuccessful, so the transaction is rolled back.
        return "INSERT OR ABORT INTO `row_table`(`local_id`,`server_id`,`activity_id`,`tag1_id`,`tag2_id`,`report_local_id`,`report_server_id`,`SyncStatus`,`hash`,`total`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetRow value) {
        // Each boxed field is tested for null before binding, because passing a null Long to
        // bindLong would throw a NullPointerException when unboxed. A null field is stored as SQL
        // NULL instead.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getActivityId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTag2Id());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReportLocalId());
        }
        if (value.getReportServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReportServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSyncStatus());
        }
        // hash is the only text column, so it is bound with bindString, while all the other fields
        // are bound as longs.
        if (value.getHash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHash());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTotal());
        }
      }
    };
    // Binds the same ten values as the insertion adapter, plus an eleventh for the WHERE clause.
    this.__updateAdapterOfTimeSheetRow = new EntityDeletionOrUpdateAdapter<TimeSheetRow>(__db) {
      @Override
      public String createQuery() {
        // local_id appears both in SET and in WHERE and gets the same value, so the row is located
        // by its local id and keeps it. If getLocalId() is null, WHERE local_id = NULL is never
        // true in SQL, so no row changes.
        return "UPDATE OR ABORT `row_table` SET `local_id` = ?,`server_id` = ?,`activity_id` = ?,`tag1_id` = ?,`tag2_id` = ?,`report_local_id` = ?,`report_server_id` = ?,`SyncStatus` = ?,`hash` = ?,`total` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetRow value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getActivityId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTag2Id());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReportLocalId());
        }
        if (value.getReportServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReportServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSyncStatus());
        }
        if (value.getHash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHash());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTotal());
        }
        // Position 11 fills the WHERE key. It repeats the local id already bound at position 1.
        if (value.getLocalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteTimesheetByReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a report's rows except those whose SyncStatus is 0. A row with NULL SyncStatus
        // is also kept, because NULL != 0 does not evaluate to true in SQL.
        final String _query = "DELETE FROM row_table WHERE report_local_id=? AND SyncStatus != 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new status and parameter 2 is the row's local id. updateRowStatus
        // binds them in that order.
        final String _query = "UPDATE row_table SET SyncStatus =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimesheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM row_table WHERE local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllTimesheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in row_table is removed.
        final String _query = "DELETE FROM row_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportServerIdByReportLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must hold. For example, the arguments (7, 3, 500) set
        // report_server_id to 500 on the row with local_id 7 only when that row's report_local_id
        // is 3; otherwise nothing changes.
        final String _query = "UPDATE row_table SET report_server_id =? WHERE report_local_id =? AND local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimesheetByRowLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row that belongs to the report with this local id, whatever its
        // SyncStatus.
        final String _query = "DELETE FROM row_table WHERE report_local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimesheetByRowServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose report_server_id equals the bound value.
        final String _query = "DELETE FROM row_table WHERE report_server_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnUsedRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose report_local_id is exactly 0. Rows whose report_local_id is NULL
        // are not matched.
        final String _query = "DELETE FROM row_table WHERE report_local_id= 0";
        return _query;
      }
    };
  }

  /**
   * Inserts one row inside its own transaction and returns the SQLite rowid of the new row. A
   * constraint failure throws instead of returning.
   */
  @Override
  public long insertRowTables(TimeSheetRow row) {
    // Room's check runs before any database work. Every method in this class starts the same way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTimeSheetRow.insertAndReturnId(row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; otherwise it rolls
      // back. Putting it in finally means a thrown insert never leaves the transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Updates the stored row that has the same local_id as the argument. handle's count of changed
   * rows is discarded, so a row that is not found causes no error and no signal.
   */
  @Override
  public void updateRowTable(TimeSheetRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimeSheetRow.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument is the owning report's local id, not a row id. Rows of that report with
   * SyncStatus 0 survive the delete.
   */
  @Override
  public void deleteTimesheetByReportId(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheetByReportId.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction opens. The borrowed statement belongs to this call
    // until it is released.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends so the next caller can reuse it. If
      // release were skipped, a later acquire would have to compile a new statement.
      __preparedStmtOfDeleteTimesheetByReportId.release(_stmt);
    }
  }

  /**
   * Sets SyncStatus on the single row identified by its local id. Missing ids change nothing.
   */
  @Override
  public void updateRowStatus(final long localTimesheetId, final int newRowStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRowStatus.acquire();
    int _argIndex = 1;
    // The status is bound to position 1 and the id to position 2, matching the order of the ?
    // marks in the SQL rather than the method's parameter order.
    _stmt.bindLong(_argIndex, newRowStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localTimesheetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRowStatus.release(_stmt);
    }
  }

  /**
   * Deletes the row with this local_id. It is a no-op when no such row exists.
   */
  @Override
  public void deleteTimesheet(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheet.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimesheet.release(_stmt);
    }
  }

  /**
   * Removes every row in the table and returns nothing. clearRowTable does the same but reports
   * the count.
   */
  @Override
  public void clearAllTimesheet() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTimesheet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllTimesheet.release(_stmt);
    }
  }

  /**
   * Sets report_server_id on one row of one report and returns how many rows the UPDATE changed. A
   * return of 0 means the local id and report local id did not both match.
   */
  @Override
  public int updateReportServerIdByReportLocalId(long localTimesheetId, long reportLocalId,
      long reportServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportServerIdByReportLocalId.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL (server id, report local id, row local id), which is the
    // reverse of the parameter order in the signature.
    _stmt.bindLong(_argIndex, reportServerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportLocalId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localTimesheetId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportServerIdByReportLocalId.release(_stmt);
    }
  }

  /**
   * Despite taking a value called localId, this compares it to report_local_id, so it removes all
   * rows of that report.
   */
  @Override
  public void deleteTimesheetByRowLocalId(long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheetByRowLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimesheetByRowLocalId.release(_stmt);
    }
  }

  /**
   * The argument is compared against report_server_id, so it removes every row attached to that
   * server-side report.
   */
  @Override
  public void deleteTimesheetByRowServerId(long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheetByRowServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimesheetByRowServerId.release(_stmt);
    }
  }

  /**
   * Returns the number of rows deleted because their report_local_id is 0, or 0 when none match.
   */
  @Override
  public int deleteUnUsedRows() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnUsedRows.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnUsedRows.release(_stmt);
    }
  }

  /**
   * Uses the same shared statement as clearAllTimesheet, but returns the number of deleted rows.
   * For example, a table holding 12 rows yields 12, and a second call yields 0.
   */
  @Override
  public int clearRowTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTimesheet.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllTimesheet.release(_stmt);
    }
  }

  /**
   * Returns every row in the table. With no ORDER BY clause, the order of the list is whatever
   * SQLite produces.
   */
  @Override
  public List<TimeSheetRow> getTimeSheetRows() {
    final String _sql = "SELECT * FROM row_table";
    // The query is taken from a shared pool sized for 0 arguments. It must be released in finally
    // so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name, outside the loop, so SELECT * does not depend
      // on the table's column order. A missing column throws here before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfReportServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_server_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      // Presizing to the cursor's row count avoids list growth while copying. An empty table
      // yields an empty list, never null.
      final List<TimeSheetRow> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetRow _item;
        _item = new TimeSheetRow();
        final Long _tmpLocalId;
        // isNull is checked first because getLong has no way to express NULL. This keeps absent
        // values as null in the entity instead of a number.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Long _tmpTag1Id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1Id = null;
        } else {
          _tmpTag1Id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1Id(_tmpTag1Id);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpReportLocalId;
        if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
          _tmpReportLocalId = null;
        } else {
          _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
        }
        _item.setReportLocalId(_tmpReportLocalId);
        final Long _tmpReportServerId;
        if (_cursor.isNull(_cursorIndexOfReportServerId)) {
          _tmpReportServerId = null;
        } else {
          _tmpReportServerId = _cursor.getLong(_cursorIndexOfReportServerId);
        }
        _item.setReportServerId(_tmpReportServerId);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpHash;
        // hash is read directly with getString, without the separate isNull test that the numeric
        // columns use.
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by its server_id and returns that row's local_id. For example, if server id 42
   * is stored with local id 5, the result is 5; if no row has server id 42, the result is 0.
   */
  @Override
  public long isPresent(long rowId) {
    final String _sql = "SELECT local_id FROM row_table WHERE server_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column selected, local_id. Only the first matching row is read.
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

  /**
   * Returns the rows of the report whose local id is given, sorted by local_id ascending so they
   * come back in a stable order. An unknown report id yields an empty list.
   */
  @Override
  public List<TimeSheetRow> getRows(long selectedReportId) {
    final String _sql = "SELECT * FROM row_table WHERE report_local_id =? ORDER BY local_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selectedReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The same column lookup and per-field null handling as getTimeSheetRows follow, so any
      // change to the entity mapping must be repeated in all three list queries.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfReportServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_server_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final List<TimeSheetRow> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetRow _item;
        _item = new TimeSheetRow();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Long _tmpTag1Id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1Id = null;
        } else {
          _tmpTag1Id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1Id(_tmpTag1Id);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpReportLocalId;
        if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
          _tmpReportLocalId = null;
        } else {
          _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
        }
        _item.setReportLocalId(_tmpReportLocalId);
        final Long _tmpReportServerId;
        if (_cursor.isNull(_cursorIndexOfReportServerId)) {
          _tmpReportServerId = null;
        } else {
          _tmpReportServerId = _cursor.getLong(_cursorIndexOfReportServerId);
        }
        _item.setReportServerId(_tmpReportServerId);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the local_id of a row by its hash, returning the first match or 0. A null rowHash is
   * bound as NULL, and since hash = NULL is never true, that case always returns 0.
   */
  @Override
  public long getLocalId(String rowHash) {
    final String _sql = "SELECT local_id FROM row_table WHERE hash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rowHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rowHash);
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

  /**
   * Returns all rows whose SyncStatus equals the given value, in no set order. Rows with NULL
   * SyncStatus never match any argument.
   */
  @Override
  public List<TimeSheetRow> getRowsPost(int tableSync) {
    final String _sql = "SELECT * FROM row_table WHERE SyncStatus =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableSync);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "tag2_id");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfReportServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_server_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final List<TimeSheetRow> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetRow _item;
        _item = new TimeSheetRow();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        }
        _item.setActivityId(_tmpActivityId);
        final Long _tmpTag1Id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1Id = null;
        } else {
          _tmpTag1Id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1Id(_tmpTag1Id);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpReportLocalId;
        if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
          _tmpReportLocalId = null;
        } else {
          _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
        }
        _item.setReportLocalId(_tmpReportLocalId);
        final Long _tmpReportServerId;
        if (_cursor.isNull(_cursorIndexOfReportServerId)) {
          _tmpReportServerId = null;
        } else {
          _tmpReportServerId = _cursor.getLong(_cursorIndexOfReportServerId);
        }
        _item.setReportServerId(_tmpReportServerId);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final Long _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the report_server_id stored on the row with this local_id, or 0 when no such row
   * exists.
   */
  @Override
  public long getTimeSheetId(long timesheetLocalId) {
    final String _sql = "SELECT report_server_id FROM row_table WHERE local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timesheetLocalId);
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

  /**
   * Returns the server_id stored on the row with this local_id, or 0 when no such row exists.
   */
  @Override
  public long getServerId(long localId) {
    final String _sql = "SELECT server_id FROM row_table WHERE local_id=?";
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
}
