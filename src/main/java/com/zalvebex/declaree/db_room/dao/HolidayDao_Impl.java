/*
 * Implements HolidayDao on Room's runtime helpers. Holiday objects are written through a reusable
 * INSERT OR REPLACE adapter and read back by mapping cursor columns onto setters. Each write runs
 * in its own transaction on the shared RoomDatabase. The nullable Boolean enabled is stored as an
 * integer, 1, 0 or NULL. Every acquired statement or cursor is released in a finally block, so a
 * failing query does not hold pooled resources.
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

import com.zalvebex.declaree.pojo.Holiday;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HolidayDao_Impl implements HolidayDao {
  private final RoomDatabase __db;

  /**
   * Binds a Holiday into the four placeholders of its INSERT statement. This binder is reused for
   * every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHoliday;

  /**
   * Holds one compiled DELETE statement. It is borrowed per call with acquire and must be handed
   * back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearHolidayTable;

  public HolidayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHoliday = new EntityInsertionAdapter<Holiday>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `holiday`(`id`,`enabled`,`org_id`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Holiday value) {
        // Every nullable field gets bindNull when it is null, so a missing value is stored as SQL
        // NULL rather than throwing on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        // Converts the Boolean to an integer in two steps so that null survives the conversion:
        // true becomes 1, false becomes 0, and null is stored as NULL.
        final Integer _tmp;
        if (value.isEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }

        if (value.getOrgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrgId());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearHolidayTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM holiday";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceHoliday(Holiday holiday) {
    // Throws if the caller is inside a suspending transaction, since this method starts a blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under REPLACE, a row with the same id is deleted and the new one inserted. The call
      // returns the row id of the inserted row.
      long _result = __insertionAdapterOfHoliday.insertAndReturnId(holiday);
      // Without this mark, endTransaction rolls the insert back. An exception thrown before this
      // line therefore leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearHolidayTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // other callers cannot reuse it mid-delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHolidayTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHolidayTable.release(_stmt);
    }
  }

  @Override
  public List<Holiday> getAllHolidays(long orgId) {
    final String _sql = "SELECT * FROM holiday WHERE org_id =?";
    // Borrows a pooled query object sized for exactly one bind argument, here the org id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop. If a column is missing, this
      // throws instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is presized to the row count. It stays empty when no holiday belongs to the org.
      final List<Holiday> _result = new ArrayList<Holiday>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Holiday _item;
        _item = new Holiday();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpEnabled;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        }
        // Any non-zero value reads back as true, so a stored 1 or 2 gives true, 0 gives false, and
        // NULL gives null.
        _item.setEnabled(_tmpEnabled == null ? null : _tmpEnabled != 0);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        // Name is read straight with getString, which gives null for a NULL column without a
        // separate check.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }
}
