/*
 * Implements ViolationDao on top of a RoomDatabase. Inserts write one Violations into the
 * violation table with insert-or-replace, and a shared delete statement empties the table. Each
 * write runs in its own transaction, and only reaching setTransactionSuccessful commits it. The
 * two lookups join violation with violation_mapping, filter on report_id or on expense_id, and
 * differ only in that filter column. Both rebuild each joined row as a Violations through its
 * setters, reading only the violation columns. Pooled queries and cursors are returned in finally
 * blocks.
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

import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViolationDao_Impl implements ViolationDao {
  private final RoomDatabase __db;

  // The column order in the INSERT fixes the bind positions: 1 epoch_time, 2 is_pulled, 3
  // violation_id, 4 violation_type, 5 violation_description.
  private final EntityInsertionAdapter __insertionAdapterOfViolations;

  private final SharedSQLiteStatement __preparedStmtOfClearViolationTable;

  public ViolationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViolations = new EntityInsertionAdapter<Violations>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `violation`(`epoch_time`,`is_pulled`,`violation_id`,`violation_type`,`violation_description`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Violations value) {
        // epoch_time is held as a String and bound as text, not as a number.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false 0, and null stays NULL, so
        // all three states survive a save and reload.
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfClearViolationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplace(Violations violation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfViolations.insertAndReturnId(violation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearViolationTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearViolationTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearViolationTable.release(_stmt);
    }
  }

  @Override
  public List<Violations> getReportViolations(long reportId) {
    // SELECT * over the join returns columns from both tables. Only the violation columns named
    // below are read, and the other violation_mapping columns are ignored.
    final String _sql = "SELECT * FROM violation JOIN violation_mapping ON (violation.violation_id=violation_mapping.violation_id) WHERE report_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // reportId fills the single placeholder and must be bound before DBUtil.query runs the
    // statement.
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_description");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_id");
      // One Violations is built per joined row, so a violation linked to this report by two
      // mapping rows appears twice in the list.
      final List<Violations> _result = new ArrayList<Violations>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Violations _item;
        _item = new Violations();
        final String _tmpEpochTime;
        // epoch_time and violation_description are read with getString and no isNull check. The
        // numeric columns go through isNull so that NULL becomes a null wrapper rather than a
        // number.
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // This reverses the write-side encoding: any non-zero integer reads as true, 0 as false
        // and NULL as null. For example, a stored 2 also yields true.
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
        }
        _item.setId(_tmpId_1);
        _result.add(_item);
      }
      // An empty list, never null, is returned when no violations are mapped to the report.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Violations> getViolationsByExpenseId(long expenseId) {
    // Maps rows the same way as getReportViolations but filters on expense_id; if the violation
    // columns change, both loops must be kept in step.
    final String _sql = "SELECT * FROM violation JOIN violation_mapping ON (violation.violation_id=violation_mapping.violation_id) WHERE expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_description");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_id");
      final List<Violations> _result = new ArrayList<Violations>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Violations _item;
        _item = new Violations();
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // Non-zero reads as true, 0 as false and NULL as null, the same as in getReportViolations.
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
        }
        _item.setId(_tmpId_1);
        _result.add(_item);
      }
      // An empty list is returned when nothing is mapped to the expense.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
