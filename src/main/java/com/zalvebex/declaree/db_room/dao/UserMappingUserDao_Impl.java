/*
 * Implements UserMappingUserDao over a Room database for the user_mapping table, where each row
 * pairs a user_id with a user_map_id. Writes use an insertion adapter and two shared DELETE
 * statements created once in the constructor, each run inside its own transaction. One read
 * returns every pair as UserMapping objects built through the two-argument constructor; the other
 * returns only the user_map_id values stored for one user, as Longs.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.UserMapping;

import java.util.ArrayList;
import java.util.List;

public final class UserMappingUserDao_Impl implements UserMappingUserDao {
  /**
   * Database behind every transaction and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserMapping;

  /**
   * Parameterized DELETE for one user's rows; its argument must be bound after each acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveMapUserWithUser;

  /**
   * Unfiltered DELETE that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserMappingTable;

  public UserMappingUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMapping = new EntityInsertionAdapter<UserMapping>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a conflict on the table's keys into an overwrite of the stored pair;
        // mapUserWithSwitchUser returns that row's rowid.
        return "INSERT OR REPLACE INTO `user_mapping`(`user_id`,`user_map_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMapping value) {
        // Either id binds SQL NULL when absent; getSwitchUserId supplies the user_map_id column.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUserId());
        }
        if (value.getSwitchUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSwitchUserId());
        }
      }
    };
    this.__preparedStmtOfRemoveMapUserWithUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_mapping WHERE user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUserMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_mapping";
        return _query;
      }
    };
  }

  @Override
  public long mapUserWithSwitchUser(final UserMapping userMapping) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if it returns normally; otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserMapping.insertAndReturnId(userMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeMapUserWithUser(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts, and released in
    // finally after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMapUserWithUser.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the user_id; every row with that id is deleted, and deleting none is an
    // allowed outcome.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMapUserWithUser.release(_stmt);
    }
  }

  @Override
  public int clearUserMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Number of pairs removed; 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserMappingTable.release(_stmt);
    }
  }

  @Override
  public List<UserMapping> getUserMappings() {
    final String _sql = "SELECT * FROM user_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Both column indexes are resolved once; if either name is missing from the result, the call
      // throws before reading rows.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSwitchUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_map_id");
      final List<UserMapping> _result = new ArrayList<UserMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserMapping _item;
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpSwitchUserId;
        if (_cursor.isNull(_cursorIndexOfSwitchUserId)) {
          _tmpSwitchUserId = null;
        } else {
          _tmpSwitchUserId = _cursor.getLong(_cursorIndexOfSwitchUserId);
        }
        // Built through the constructor rather than setters; for example a row with user_id 3 and
        // a NULL user_map_id gives UserMapping(3, null).
        _item = new UserMapping(_tmpUserId,_tmpSwitchUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getUserMappings(final long userId) {
    // Selects a single column, so the loop below reads index 0 instead of looking the column up by
    // name.
    final String _sql = "SELECT user_map_id FROM user_mapping where user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL user_map_id is kept as a null element, so the list can contain nulls; with no
        // matching rows it is empty.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the pooled query returns to its pool even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
