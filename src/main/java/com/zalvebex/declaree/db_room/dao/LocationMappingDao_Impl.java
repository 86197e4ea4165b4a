/*
 * Stores and reads rows of the location_mapping table, each pairing a location_id with an
 * expense_id, on top of a RoomDatabase. The constructor builds six reusable statement helpers
 * once, and each DAO method picks one, binds values and runs it. Every write runs in its own
 * transaction, marked successful only after the statement returns, so an exception rolls it back
 * when endTransaction runs in finally. Reads run a one-off RoomSQLiteQuery and map each cursor row
 * into a LocationMapping, turning SQL NULL into a null Long.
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

import com.zalvebex.declaree.db_room.entity.LocationMapping;

import java.util.ArrayList;
import java.util.List;

public final class LocationMappingDao_Impl implements LocationMappingDao {
  private final RoomDatabase __db;

  /**
   * Insert helper with ABORT conflict handling: a row that violates a table constraint makes the
   * insert throw and the surrounding transaction roll back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocationMapping;

  /**
   * Insert helper with REPLACE conflict handling: a conflicting existing row is removed and the
   * new one written instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocationMapping_1;

  /**
   * Deletes the single row matching both ids of the given entity.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocationMapping;

  /**
   * Rewrites a row found by the entity's own id pair.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocationMapping;

  /**
   * Cached statement reused across calls to delete by expense id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationMapping;

  private final SharedSQLiteStatement __preparedStmtOfClearLocationMapping;

  public LocationMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationMapping = new EntityInsertionAdapter<LocationMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `location_mapping`(`location_id`,`expense_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
        // Each nullable Long is bound as SQL NULL instead of being unboxed, since unboxing a null
        // Long to pass to bindLong would throw.
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocationId());
        }

        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
      }
    };
    this.__insertionAdapterOfLocationMapping_1 = new EntityInsertionAdapter<LocationMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `location_mapping`(`location_id`,`expense_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocationId());
        }

        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
      }
    };
    this.__deletionAdapterOfLocationMapping = new EntityDeletionOrUpdateAdapter<LocationMapping>(__db) {
      @Override
      public String createQuery() {
        // Because SQL `= NULL` is never true, an entity with a null id deletes no row.
        return "DELETE FROM `location_mapping` WHERE `location_id` = ? AND `expense_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocationId());
        }

        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
      }
    };
    this.__updateAdapterOfLocationMapping = new EntityDeletionOrUpdateAdapter<LocationMapping>(__db) {
      @Override
      public String createQuery() {
        // The WHERE pair is bound from the same getters as the SET pair, so for (5, 9) the
        // statement sets location 5 and expense 9 on the row where location is 5 and expense is 9.
        return "UPDATE OR ABORT `location_mapping` SET `location_id` = ?,`expense_id` = ? WHERE `location_id` = ? AND `expense_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocationId());
        }

        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }

        // Positions 3 and 4 fill the WHERE clause and repeat the values bound at 1 and 2.
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLocationId());
        }

        if (value.getExpenseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseId());
        }
      }
    };
    this.__preparedStmtOfDeleteLocationMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from location_mapping where expense_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLocationMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location_mapping";
        return _query;
      }
    };
  }

  @Override
  public void insertLocationMappings(LocationMapping... locations) {
    // Room check that fails fast when a blocking DAO call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so if any insert aborts, none of them stay; an empty
      // varargs call inserts nothing.
      __insertionAdapterOfLocationMapping.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long mapLocationWithExpense(LocationMapping location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row; under REPLACE a conflicting row is replaced
      // rather than causing an error.
      long _result = __insertionAdapterOfLocationMapping_1.insertAndReturnId(location);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocationMapping(LocationMapping location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is discarded, so a missing row is silently
      // ignored.
      __deletionAdapterOfLocationMapping.handle(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocationMapping(LocationMapping location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationMapping.handle(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocationMapping(long expenseId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement, and release in finally returns it even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationMapping.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction opens, so only the execution is covered by it.
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      // Removes every mapping of that expense; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationMapping.release(_stmt);
    }
  }

  @Override
  public int clearLocationMapping() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocationMapping.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed, e.g. 0 on an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLocationMapping.release(_stmt);
    }
  }

  @Override
  public List<LocationMapping> getLocationMappings() {
    final String _sql = "SELECT * FROM location_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so every row uses the same
      // indexes.
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<LocationMapping> _result = new ArrayList<LocationMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationMapping _item;
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        // Both ids may be null here if the stored column holds NULL.
        _item = new LocationMapping(_tmpLocationId,_tmpExpenseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool after the cursor is closed, on success or
      // exception.
      _statement.release();
    }
  }

  @Override
  public List<LocationMapping> getLocationMappings(long expenseId) {
    // Without ORDER BY, the order of the returned rows is whatever SQLite produces.
    final String _sql = "SELECT * FROM location_mapping where expense_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final List<LocationMapping> _result = new ArrayList<LocationMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationMapping _item;
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item = new LocationMapping(_tmpLocationId,_tmpExpenseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long isPresent(long expenseId, long locationId) {
    // Returns a count, not a boolean; duplicate rows each add one, and no match gives 0.
    final String _sql = "Select count(*) from location_mapping where location_id =? and expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // count(*) always yields one row, so the 0 branch only covers an empty cursor.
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
