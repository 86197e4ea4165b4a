/*
 * Implements ValuesTableDao on a Room database. The constructor builds one adapter per entity
 * operation and one pooled statement per fixed delete. Each write asserts it is not inside a
 * suspending transaction, runs its statement in a transaction, and ends that transaction in
 * finally, so it commits only when nothing threw. Entity delete and update key on id, while both
 * deleteValues overloads match expense_id as a substring. getValuesTables maps every row back into
 * a Value through its setters and keeps SQL NULL as null.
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

import com.zalvebex.declaree.pojo.Value;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValuesTableDao_Impl implements ValuesTableDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter. A row clashing on id or another unique constraint is replaced
  // rather than causing an error.
  private final EntityInsertionAdapter __insertionAdapterOfValue;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfValue;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfValue;

  // Pooled statement for deleting by allowance plus expense substring.
  private final SharedSQLiteStatement __preparedStmtOfDeleteValues;

  // Pooled statement for deleting by expense substring only.
  private final SharedSQLiteStatement __preparedStmtOfDeleteValuesByExpense;

  private final SharedSQLiteStatement __preparedStmtOfClearValueTable;

  public ValuesTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValue = new EntityInsertionAdapter<Value>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        // Positions 1 to 5 follow the column list in the INSERT text. Each absent field binds NULL
        // instead of unboxing a null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAllowanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAllowanceId());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getComponentId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(4);
        } else {
          // expense_id is stored as text, which the LIKE deletes below search within.
          stmt.bindString(4, value.getExpenseId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getValue());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `values_table`(`id`,`allowance_id`,`component_id`,`expense_id`,`value`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfValue = new EntityDeletionOrUpdateAdapter<Value>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        // Only the key is bound, so the other fields of the passed Value are ignored. A null id
        // binds NULL, which matches no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `values_table` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfValue = new EntityDeletionOrUpdateAdapter<Value>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAllowanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAllowanceId());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getComponentId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpenseId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getValue());
        }
        // Parameter 6 binds the id again for the WHERE clause. Since SET writes the same id, the
        // row keeps its key and only the other four columns change.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // ABORT makes a unique-constraint clash throw, and the surrounding transaction then rolls
        // back.
        return "UPDATE OR ABORT `values_table` SET `id` = ?,`allowance_id` = ?,`component_id` = ?,`expense_id` = ?,`value` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: allowance 3 with expense "7" deletes rows (3,"7") and (3,"17") but not (4,"7").
        final String _query = "DELETE FROM values_table WHERE allowance_id =? AND expense_id LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValuesByExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM values_table WHERE expense_id LIKE '%'||?||'%'";
        return _query;
      }
    };
    // Deletes every row; clearValueTable returns the count.
    this.__preparedStmtOfClearValueTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM values_table";
        return _query;
      }
    };
  }

  @Override
  public long insertValuesTables(Value value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the written row.
      long _result = __insertionAdapterOfValue.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteValuesTable(Value value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      __deletionAdapterOfValue.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateValuesTable(Value value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfValue.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteValues(long allowance_id, String expense_id) {
    __db.assertNotSuspendingTransaction();
    // Bound outside the transaction, and released in finally after endTransaction, so the pooled
    // statement is returned even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValues.acquire();
    int _argIndex = 1;
    // allowance_id is a primitive long, so it always binds as an integer. Only expense_id needs a
    // null check.
    _stmt.bindLong(_argIndex, allowance_id);
    _argIndex = 2;
    // A null expense_id makes '%'||NULL||'%' evaluate to NULL. LIKE NULL is never true, so nothing
    // is deleted.
    if (expense_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expense_id);
    }
    __db.beginTransaction();
    try {
      // The result is void, so the number of deleted rows is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValues.release(_stmt);
    }
  }

  @Override
  public void deleteValues(String expense_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValuesByExpense.acquire();
    int _argIndex = 1;
    // Same null handling as the two-argument overload: a null argument deletes no rows.
    if (expense_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expense_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValuesByExpense.release(_stmt);
    }
  }

  @Override
  public int clearValueTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearValueTable.acquire();
    __db.beginTransaction();
    try {
      // Example: 5 stored values return 5; an empty table returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearValueTable.release(_stmt);
    }
  }

  @Override
  public List<Value> getValuesTables() {
    final String _sql = "SELECT * FROM values_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<Value> _result = new ArrayList<Value>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Value _item;
        // Unlike UserOrgMapping, Value is built empty and then filled through its setters.
        _item = new Value();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Long _tmpComponentId;
        if (_cursor.isNull(_cursorIndexOfComponentId)) {
          _tmpComponentId = null;
        } else {
          _tmpComponentId = _cursor.getLong(_cursorIndexOfComponentId);
        }
        _item.setComponentId(_tmpComponentId);
        final String _tmpExpenseId;
        // getString already returns null for SQL NULL, so no isNull check is needed. For the
        // numeric columns, getLong or getDouble would return 0 instead.
        _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpenseId(_tmpExpenseId);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }
}
