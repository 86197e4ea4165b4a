/*
 * Implements HolidayPeriodDao with Room's runtime helpers. Writes go through a reusable INSERT OR
 * REPLACE adapter inside a per-call transaction. Reads map each cursor row onto a new
 * HolidayPeriod through its setters. start and end are stored as text, while year and holiday_id
 * are stored as integers. A NULL column becomes a null field, and a null field is written as NULL.
 * The two read methods share the same row mapping and differ only in whether an id argument is
 * bound.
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

import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HolidayPeriodDao_Impl implements HolidayPeriodDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert. It binds id, start, end, year and holiday_id, in that order, into the
   * five placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHolidayPeriod;

  /**
   * A single compiled DELETE that callers borrow and return around each execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearHolidayPeriodTable;

  public HolidayPeriodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHolidayPeriod = new EntityInsertionAdapter<HolidayPeriod>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `holiday_period`(`id`,`start`,`end`,`year`,`holiday_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HolidayPeriod value) {
        // Each nullable field is tested before binding. bindLong or bindString would fail on a
        // null unboxing, so a null goes through bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        // start and end are bound as plain strings. Whatever format the caller uses is stored
        // unchanged.
        if (value.getStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStart());
        }

        if (value.getEnd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnd());
        }

        if (value.getYear() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer year is widened to long for bindLong. A year of 2 is stored as the integer
          // 2.
          stmt.bindLong(4, value.getYear());
        }

        if (value.getHolidayId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHolidayId());
        }
      }
    };
    this.__preparedStmtOfClearHolidayPeriodTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM holiday_period";
        return _query;
      }
    };
  }

  @Override
  public long insertOrRelaceHolidayPeriod(HolidayPeriod holidayPeriod) {
    // Refuses to run inside a suspending transaction, since it opens a blocking one of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE removes any row with the same id before inserting. The returned long is the new
      // row id.
      long _result = __insertionAdapterOfHolidayPeriod.insertAndReturnId(holidayPeriod);
      // Committing happens only if the insert returned normally. Otherwise endTransaction in the
      // finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearHolidayPeriodTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction so the finally block can always release it, even if
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHolidayPeriodTable.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is passed back to the caller. It is 0 when the table was already
      // empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHolidayPeriodTable.release(_stmt);
    }
  }

  @Override
  public List<HolidayPeriod> getHolidayPeriods() {
    final String _sql = "SELECT * FROM holiday_period";
    // Acquired with zero bind arguments because this query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name once per query. A schema without one of these columns
      // throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHolidayId = CursorUtil.getColumnIndexOrThrow(_cursor, "holiday_id");
      // Presizing to getCount avoids regrowth. An empty table yields an empty list, never null.
      final List<HolidayPeriod> _result = new ArrayList<HolidayPeriod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HolidayPeriod _item;
        _item = new HolidayPeriod();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // id is read with getInt into an Integer. A NULL id becomes null rather than 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // getString returns null for a NULL column, so start and end need no separate null check.
        _item.setStart(_cursor.getString(_cursorIndexOfStart));
        _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final Long _tmpHolidayId;
        if (_cursor.isNull(_cursorIndexOfHolidayId)) {
          _tmpHolidayId = null;
        } else {
          // holiday_id is read as a long. NULL maps to a null Long, so a period without a holiday
          // keeps that absence.
          _tmpHolidayId = _cursor.getLong(_cursorIndexOfHolidayId);
        }
        _item.setHolidayId(_tmpHolidayId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HolidayPeriod> getAllHolidayPeriod(long periodId) {
    final String _sql = "SELECT * FROM holiday_period WHERE id =?";
    // One bind slot is reserved for periodId, which fills index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, periodId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHolidayId = CursorUtil.getColumnIndexOrThrow(_cursor, "holiday_id");
      // The mapping below repeats the one in getHolidayPeriods. A change to the columns must be
      // made in both methods.
      final List<HolidayPeriod> _result = new ArrayList<HolidayPeriod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HolidayPeriod _item;
        _item = new HolidayPeriod();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setStart(_cursor.getString(_cursorIndexOfStart));
        _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final Long _tmpHolidayId;
        if (_cursor.isNull(_cursorIndexOfHolidayId)) {
          _tmpHolidayId = null;
        } else {
          _tmpHolidayId = _cursor.getLong(_cursorIndexOfHolidayId);
        }
        _item.setHolidayId(_tmpHolidayId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
