/*
 * Reads and writes the resource_mapping table, where each row links one resource_id to one
 * expense_id, for the ResourceMappingDao interface. The constructor prepares one insert adapter,
 * one update adapter and three reusable delete statements against the given RoomDatabase. Every
 * write method runs its statement inside a beginTransaction / setTransactionSuccessful /
 * endTransaction block, so an exception leaves the table unchanged. Each read builds a
 * RoomSQLiteQuery per call and releases it, together with its cursor, in a finally block. Each
 * method starts with assertNotSuspendingTransaction, Room's guard against this blocking call
 * running inside a coroutine-based transaction from the wrong thread.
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

import com.zalvebex.declaree.db_room.entity.ResourceMapping;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ResourceMappingDao_Impl implements ResourceMappingDao {
  /**
   * All prepared statements compile against this database, and all transactions below begin and
   * end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfResourceMapping;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfResourceMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseResourseMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseResourseMappingLocalRes;

  private final SharedSQLiteStatement __preparedStmtOfClearResourceMappingTable;

  public ResourceMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a new pair that breaks a unique or primary key constraint deletes the
    // clashing row instead of failing.
    this.__insertionAdapterOfResourceMapping = new EntityInsertionAdapter<ResourceMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `resource_mapping`(`resource_id`,`expense_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceMapping value) {
        // Position 1 is resource_id and position 2 is expense_id, matching the column list in the
        // SQL. A null id is bound as SQL NULL rather than skipped, so the column count always
        // stays two.
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getResourceId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
      }
    };
    // The WHERE clause finds the row by the same resource_id and expense_id pair that the SET
    // writes. Under SQL NULL rules, a null id makes the WHERE test false, and no row is updated.
    this.__updateAdapterOfResourceMapping = new EntityDeletionOrUpdateAdapter<ResourceMapping>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `resource_mapping` SET `resource_id` = ?,`expense_id` = ? WHERE `resource_id` = ? AND `expense_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceMapping value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getResourceId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
        // Positions 3 and 4 repeat the values bound at positions 1 and 2, because they feed the
        // WHERE clause.
        if (value.getResourceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getResourceId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseId());
        }
      }
    };
    // Each SharedSQLiteStatement is compiled once and handed out by acquire. A method must call
    // release when done, so that later calls can reuse the same compiled statement.
    this.__preparedStmtOfDeleteExpenseResourseMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resource_mapping WHERE expense_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpenseResourseMappingLocalRes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resource_mapping WHERE resource_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearResourceMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resource_mapping";
        return _query;
      }
    };
  }

  @Override
  public long insertResourceMappings(ResourceMapping resourceMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the inserted row.
      long _result = __insertionAdapterOfResourceMapping.insertAndReturnId(resourceMapping);
      // Without this call, endTransaction rolls the transaction back, so an exception thrown by
      // the insert discards the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResourceMapping(ResourceMapping resourceMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports the number of rows it changed, but this void method drops that count.
      __updateAdapterOfResourceMapping.handle(resourceMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExpenseResourseMapping(long expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseResourseMapping.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens, and it stays on the shared statement
    // only until release in the finally block.
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      // Returns the number of mapping rows removed for the expense, or 0 when the expense has
      // none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so no other caller can get it
      // while it is still in use.
      __preparedStmtOfDeleteExpenseResourseMapping.release(_stmt);
    }
  }

  @Override
  public int deleteExpenseResourseMappingLocalRes(long resourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseResourseMappingLocalRes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, resourceId);
    __db.beginTransaction();
    try {
      // This is the delete keyed on resource_id: it removes every mapping of one resource, across
      // all expenses.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseResourseMappingLocalRes.release(_stmt);
    }
  }

  @Override
  public int clearResourceMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearResourceMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row and returns how many were removed, or 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearResourceMappingTable.release(_stmt);
    }
  }

  @Override
  public List<ResourceMapping> getResourceMappings() {
    final String _sql = "SELECT * FROM resource_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      // The list is presized to the row count, so it never grows while rows are added.
      final List<ResourceMapping> _result = new ArrayList<ResourceMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceMapping _item;
        final Long _tmpResourceId;
        // isNull is checked first because getLong would turn NULL into 0, and the entity keeps a
        // missing id as null.
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
        }
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item = new ResourceMapping(_tmpResourceId,_tmpExpenseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isPresent(long localResourceId, long expenseId) {
    // count(*) always returns exactly one row, so the else branch below is only a fallback.
    final String _sql = "SELECT count(*) from resource_mapping where expense_id =? AND resource_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in the order of the SQL text, expense_id first and resource_id second,
    // which reverses the method's parameter order. Swapping the two calls would look up the wrong
    // pair.
    _statement.bindLong(_argIndex, expenseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localResourceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Returns the number of matching rows rather than a flag. With two rows both holding
        // resource 5 and expense 9, isPresent(5, 9) returns 2, and a pair that is absent returns
        // 0.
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
