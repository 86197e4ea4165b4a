/*
 * Stores and reads custom field values in the custum_field_value table through Room, where each
 * row ties a field_id, an option_id and a text value to an expense, a report or an advance, each
 * recorded by both a local id and a server id. Writes go through entity adapters and shared
 * statements built once in the constructor, and each write runs inside its own transaction that
 * commits only if the statement finishes without throwing. Reads bind their ids into a pooled
 * RoomSQLiteQuery, copy each row's twelve columns onto a fresh CustomFieldValue, and close the
 * cursor and release the query in a finally block. Single-row reads return null when nothing
 * matches, list reads return an empty list, and the isPresent lookups return 0.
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

import com.zalvebex.declaree.pojo.CustomFieldValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CustomFieldValueDao on top of one RoomDatabase. All compiled SQL is set up in the
 * constructor, so the field names below pair one to one with the DAO methods that use them; a
 * query string edited in one place must keep its placeholder count in step with the bind calls in
 * the matching method.
 */
@SuppressWarnings("unchecked")
public final class CustomFieldValueDao_Impl implements CustomFieldValueDao {
  /**
   * Every method goes through this database: writes open and close a transaction on it, and reads
   * pass it to DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the twelve-column INSERT for insert(); INSERT OR ABORT means a constraint
   * conflict fails the statement and surfaces as an exception instead of replacing the existing
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomFieldValue;

  /**
   * Builds and binds the full-row UPDATE for update(); the row to change is chosen by the entity's
   * own local id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCustomFieldValue;

  /**
   * Deletes every value whose report_id_local equals the single bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByReport;

  /**
   * Deletes every value whose expense_id_local equals the bound argument, whatever its field.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByExpense;

  /**
   * Deletes every value whose advance_id_local equals the bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByAdvance;

  /**
   * Backs the two-argument overload of deleteValueByExpense, which narrows the expense match to
   * one field_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByExpense_1;

  /**
   * Rewrites option_id, value and server_id of one row picked by local_id, leaving the other
   * columns as they are.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValueByLocalId;

  /**
   * Empties the whole table with no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCustomFieldValueTable;

  /**
   * Deletes rows by matching expense_id_local against a caller-supplied string pattern with LIKE
   * rather than by an exact numeric id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByHash;

  public CustomFieldValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Statement positions 1 to 12 follow the column list in createQuery exactly, so reordering
    // either side without the other writes values into the wrong columns.
    this.__insertionAdapterOfCustomFieldValue = new EntityInsertionAdapter<CustomFieldValue>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders, one per listed column; local_id is included, so the caller's local
        // id (or NULL) is what gets written for it.
        return "INSERT OR ABORT INTO `custum_field_value`(`local_id`,`server_id`,`User_id`,`expense_id_server`,`expense_id_local`,`field_id`,`option_id`,`report_id_server`,`report_id_local`,`advance_id_server`,`advance_id_local`,`value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldValue value) {
        // Each boxed Long is checked for null first because unboxing a null into bindLong would
        // throw a NullPointerException; a null becomes SQL NULL instead.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }

        // The entity's id property is written to the server_id column, not to local_id.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }

        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }

        if (value.getExpenseIdServer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseIdServer());
        }

        if (value.getExpenseIdLocal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getExpenseIdLocal());
        }

        // The entity getter is getField_id while the column is field_id; both names must stay as
        // they are for this binding to keep working.
        if (value.getField_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getField_id());
        }

        if (value.getOptionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOptionId());
        }

        if (value.getReportIdServer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReportIdServer());
        }

        if (value.getReportIdLocal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReportIdLocal());
        }

        if (value.getAdvanceIdServer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAdvanceIdServer());
        }

        if (value.getAdvanceIdLocal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAdvanceIdLocal());
        }

        // value is the only text column, so it is bound with bindString; the other eleven are
        // integers.
        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValue());
        }
      }
    };
    // Used by update(); handle() binds one entity and runs this statement, returning the number of
    // rows it changed.
    this.__updateAdapterOfCustomFieldValue = new EntityDeletionOrUpdateAdapter<CustomFieldValue>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: the first twelve set every column, including local_id itself, and
        // the thirteenth in the WHERE clause selects the row by its current local id.
        return "UPDATE OR ABORT `custum_field_value` SET `local_id` = ?,`server_id` = ?,`User_id` = ?,`expense_id_server` = ?,`expense_id_local` = ?,`field_id` = ?,`option_id` = ?,`report_id_server` = ?,`report_id_local` = ?,`advance_id_server` = ?,`advance_id_local` = ?,`value` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldValue value) {
        // Positions 1 to 12 repeat the same order and null handling as the insertion binding
        // above.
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

        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }

        if (value.getExpenseIdServer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseIdServer());
        }

        if (value.getExpenseIdLocal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getExpenseIdLocal());
        }

        if (value.getField_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getField_id());
        }

        if (value.getOptionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOptionId());
        }

        if (value.getReportIdServer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReportIdServer());
        }

        if (value.getReportIdLocal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReportIdLocal());
        }

        if (value.getAdvanceIdServer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAdvanceIdServer());
        }

        if (value.getAdvanceIdLocal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAdvanceIdLocal());
        }

        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValue());
        }

        // The thirteenth value repeats the local id for the WHERE clause; if it is null the clause
        // compares with NULL, which is never true, so no row is updated and the result is 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLocalId());
        }
      }
    };
    // Shared statements compile their SQL once and are handed out by acquire and taken back by
    // release, so one compiled statement serves repeated calls.
    this.__preparedStmtOfDeleteValueByReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled by deleteValueByReport with the report's local id.
        final String _query = "Delete from custum_field_value WHERE report_id_local =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValueByExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all custom values of an expense across every field.
        final String _query = "Delete from custum_field_value WHERE expense_id_local =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValueByAdvance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all custom values of an advance.
        final String _query = "Delete from custum_field_value WHERE advance_id_local =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValueByExpense_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the expense local id and placeholder 2 the field id, in that order.
        final String _query = "Delete from custum_field_value WHERE expense_id_local =? AND field_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValueByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is option_id, value, server_id, then local_id in the WHERE clause,
        // which is the order updateValueByLocalId binds its arguments.
        final String _query = "UPDATE custum_field_value SET option_id=?,value=?,server_id=? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCustomFieldValueTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause and no arguments, this statement has nothing to bind.
        final String _query = "DELETE FROM custum_field_value";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValueByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE turns the numeric expense_id_local into text for the comparison, and % and _ in the
        // bound string act as wildcards, so one pattern can match many expenses.
        final String _query = "Delete from custum_field_value WHERE expense_id_local LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid SQLite reports for the new row; if the insert aborts on a constraint, the
   * exception skips setTransactionSuccessful and endTransaction rolls the transaction back.
   */
  @Override
  public long insert(CustomFieldValue customFieldValue) {
    // Room check that rejects calling this blocking method from inside a coroutine-based
    // transaction on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCustomFieldValue.insertAndReturnId(customFieldValue);
      // Marks the transaction to commit; without this call endTransaction would roll back the
      // insert even though it succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows had a local_id equal to the entity's local id and were rewritten, so 0
   * means no stored row matched.
   */
  @Override
  public int update(CustomFieldValue customFieldValue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle() binds the entity through the update adapter and runs it once, adding its
      // changed-row count to the total.
      _total += __updateAdapterOfCustomFieldValue.handle(customFieldValue);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A null reportid binds SQL NULL, and report_id_local = NULL never matches, so such a call
   * deletes nothing.
   */
  @Override
  public void deleteValueByReport(Long reportid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and is released only after
    // endTransaction, in finally, so it is returned to the shared statement even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByReport.acquire();
    int _argIndex = 1;
    if (reportid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, reportid);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by executeUpdateDelete is dropped, since this method
      // returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByReport.release(_stmt);
    }
  }

  /**
   * Removes every row tied to this expense local id, whatever its field; a null id matches
   * nothing, as NULL comparisons are never true.
   */
  @Override
  public void deleteValueByExpense(Long expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByExpense.acquire();
    int _argIndex = 1;
    if (expenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expenseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByExpense.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, transaction and release sequence as the other deletes, keyed on
   * advance_id_local.
   */
  @Override
  public void deleteValueByAdvance(Long advanceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByAdvance.acquire();
    int _argIndex = 1;
    if (advanceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, advanceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByAdvance.release(_stmt);
    }
  }

  /**
   * Deletes only the value of one field on one expense; for example expenseId 12 and fieldId 4
   * removes rows with expense_id_local 12 and field_id 4 and leaves the expense's other fields in
   * place.
   */
  @Override
  public void deleteValueByExpense(Long expenseId, long fieldId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByExpense_1.acquire();
    int _argIndex = 1;
    if (expenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expenseId);
    }
    // fieldId is a primitive long, so unlike expenseId it needs no null check before binding.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fieldId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByExpense_1.release(_stmt);
    }
  }

  /**
   * The first argument is written to option_id, not to a value id, then value, then server_id; for
   * example (7, "A", 55, 3) sets option_id 7, value 'A' and server_id 55 on the row with local_id
   * 3 and returns 1 if such a row exists, else 0.
   */
  @Override
  public int updateValueByLocalId(long valueId, String value, long serverid, long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValueByLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, valueId);
    _argIndex = 2;
    // Only the String argument can be null, and it is stored as SQL NULL in the value column.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, serverid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // Unlike the deletes, this method passes the affected-row count back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValueByLocalId.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when the table is already empty.
   */
  @Override
  public int clearCustomFieldValueTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomFieldValueTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCustomFieldValueTable.release(_stmt);
    }
  }

  /**
   * A null hash binds NULL, and LIKE NULL matches no row, so such a call deletes nothing.
   */
  @Override
  public void deleteValueByHash(String hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByHash.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteValueByHash.release(_stmt);
    }
  }

  /**
   * Arguments come in field-then-expense order and bind in that order; when several rows match,
   * only the first one the cursor yields is returned, and with no ORDER BY which row that is is
   * left to SQLite.
   */
  @Override
  public CustomFieldValue getCustomFieldValue(long fieldid, long expenseIdLocal) {
    // Both filters are on local ids only; a row known solely by expense_id_server is not found
    // here.
    final String _sql = "SELECT * FROM custum_field_value WHERE (field_id =? AND expense_id_local=?)";
    // The second argument tells the pooled query how many bind slots to reserve, which must equal
    // the number of placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, expenseIdLocal);
    // The blocking-read check runs just before the query executes, after the arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once per call, so SELECT * works whatever order the
      // table stores its columns in; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // moveToFirst returns false on an empty result, which sends the method to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        // Integer columns are tested with isNull first because getLong cannot express NULL; a NULL
        // column stays a null Long on the entity.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The server_id column is read into the entity's id property, mirroring how the adapters
        // write it.
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        final String _tmpValue;
        // value is read with getString without a null test, because an Android cursor returns null
        // for a NULL text column.
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the RoomSQLiteQuery to
      // its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one expense, keyed on expense_id_local, and an empty list rather than
   * null when there are none.
   */
  @Override
  public List<CustomFieldValue> getExpenseCustomFieldValue(long expenseId) {
    final String _sql = "SELECT * FROM custum_field_value WHERE expense_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is sized from the cursor's row count up front so adding the rows needs no
      // regrowth.
      final List<CustomFieldValue> _result = new ArrayList<CustomFieldValue>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and never runs on
      // an empty cursor.
      while(_cursor.moveToNext()) {
        final CustomFieldValue _item;
        _item = new CustomFieldValue();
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
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _item.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _item.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _item.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _item.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _item.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _item.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _item.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _item.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        // Each row becomes its own CustomFieldValue; no object is shared between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The parameters arrive as (expenseId, fieldId) but bind as fieldId first, because field_id is
   * the first placeholder in the SQL; for example (12, 4) looks for field_id 4 on expense_id_local
   * 12.
   */
  @Override
  public CustomFieldValue getExpenseCustomFieldValue(long expenseId, long fieldId) {
    final String _sql = "SELECT * FROM custum_field_value WHERE field_id =? AND expense_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // Only the first matching row is mapped; any further rows for the same field and expense are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one field's value on an advance by its local id, binding fieldId first to match
   * placeholder order, and returns null when there is none.
   */
  @Override
  public CustomFieldValue getAdvabceCustomFieldValue(long advanceId, long fieldId) {
    // Only advance_id_local is compared, so rows that carry just an advance_id_server are not
    // returned.
    final String _sql = "SELECT * FROM custum_field_value WHERE field_id =? AND advance_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, advanceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // An empty cursor gives null rather than an empty entity, so callers must check the result
      // before reading it.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose report_id_local matches, empty when the report has no custom values.
   */
  @Override
  public List<CustomFieldValue> getreportCustomeFieldValue(long reportId) {
    // Single placeholder, so the pooled query is acquired with one bind slot.
    final String _sql = "SELECT * FROM custum_field_value WHERE report_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Capacity equals the cursor's row count, so the list holds exactly the matched rows.
      final List<CustomFieldValue> _result = new ArrayList<CustomFieldValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldValue _item;
        _item = new CustomFieldValue();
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
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _item.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _item.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _item.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _item.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _item.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _item.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _item.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _item.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup shape as the expense version, keyed on report_id_local; parameter order here
   * already matches placeholder order, field id first.
   */
  @Override
  public CustomFieldValue getreportCustomeFieldValue(long fieldId, long reportId) {
    final String _sql = "SELECT * FROM custum_field_value WHERE (field_id =? AND report_id_local=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // With no matching row the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists all values attached to one advance by its local id, in whatever order SQLite returns
   * them.
   */
  @Override
  public List<CustomFieldValue> getAllAdvanceCustomFieldValue(long advanceId) {
    final String _sql = "SELECT * FROM custum_field_value WHERE advance_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, advanceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<CustomFieldValue> _result = new ArrayList<CustomFieldValue>(_cursor.getCount());
      // The loop maps each row in cursor order onto a new entity and adds it to the result.
      while(_cursor.moveToNext()) {
        final CustomFieldValue _item;
        _item = new CustomFieldValue();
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
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _item.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _item.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _item.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _item.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _item.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _item.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _item.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _item.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the local_id of the first row for this field on the advance, matching either its local
   * or its server id, or 0 when no row matches; for example (4, 10, 900) finds a row with field_id
   * 4 and advance_id_local 10 or advance_id_server 900.
   */
  @Override
  public long isPresentAdvanceValue(long fieldId, long advanceIdLocal, long advanceIdserver) {
    // The parentheses keep the OR inside the field filter; without them a row of any field with
    // the matching server id would also be found.
    final String _sql = "SELECT local_id FROM custum_field_value WHERE field_id =? AND (advance_id_local=? OR advance_id_server =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, advanceIdLocal);
    _argIndex = 3;
    _statement.bindLong(_argIndex, advanceIdserver);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Only local_id is selected, so it is column 0 of the cursor.
        _result = _cursor.getLong(0);
      } else {
        // 0 stands for no match, so callers read any non-zero result as the local id of an
        // existing row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as the advance version, keyed on the expense's local or server id, returning the
   * first matching local_id or 0.
   */
  @Override
  public long isPresentExpenseValue(long fieldId, long expenseIdLocal, long expenseIdServer) {
    // The field filter applies to both id alternatives, because the OR is grouped in parentheses.
    final String _sql = "SELECT local_id FROM custum_field_value WHERE field_id =? AND (expense_id_local=? OR expense_id_server =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, expenseIdLocal);
    _argIndex = 3;
    _statement.bindLong(_argIndex, expenseIdServer);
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
   * Same lookup keyed on the report's local or server id; three placeholders bind field, local
   * report id and server report id in that order.
   */
  @Override
  public long isPresentReportValue(long fieldId, long reportIdLocal, long reportIdServer) {
    final String _sql = "SELECT local_id FROM custum_field_value WHERE field_id =? AND (report_id_local=? OR report_id_server =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportIdLocal);
    _argIndex = 3;
    _statement.bindLong(_argIndex, reportIdServer);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // Only the first row is read; if several rows share the field and report, the others are
      // ignored.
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
