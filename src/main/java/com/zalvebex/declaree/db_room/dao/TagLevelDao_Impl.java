/*
 * Implements TagLevelDao over a Room database for the tag_level table, moving each TagLevel's id,
 * required flag, name, index and organization id to and from columns in that order. Inserts and
 * table clears each run in their own transaction, using an insertion adapter and a shared DELETE
 * statement built once in the constructor. Reads use SELECT * with or without an organization_id
 * filter and rebuild one TagLevel per row. The Boolean required flag is stored as an integer and
 * converted back on read, so the write and read conversions must stay in step.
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

import com.zalvebex.declaree.pojo.TagLevel;

import java.util.ArrayList;
import java.util.List;

public final class TagLevelDao_Impl implements TagLevelDao {
  /**
   * Database used by every method; transactions and cursors are opened on it per call.
   */
  private final RoomDatabase __db;

  /**
   * Built once; its SQL fixes which placeholder number each TagLevel field is bound to.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTagLevel;

  /**
   * Reusable DELETE for the whole table, acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTagsTable;

  public TagLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagLevel = new EntityInsertionAdapter<TagLevel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow this column list; OR REPLACE makes a key conflict overwrite
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `tag_level`(`tags_level_id`,`required`,`tags_level_name`,`tags_level_index`,`organization_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagLevel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        // Maps the nullable Boolean to an integer: true becomes 1, false becomes 0, and null stays
        // null and is bound as SQL NULL below.
        _tmp = value.isRequired() == null ? null : (value.isRequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The index is a primitive int, so it is always bound as a number and has no null branch.
        stmt.bindLong(4, value.getIndex());
        // A missing organization id is stored as NULL, so such rows never match the filtered read.
        if (value.getOrgnizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrgnizationId());
        }
      }
    };
    this.__preparedStmtOfClearTagsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tag_level";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceTagLevel(final TagLevel tagLevel) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception leaves it
    // uncommitted and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      // Yields the SQLite rowid of the written row, or -1 when the insert fails without throwing.
      long _result = __insertionAdapterOfTagLevel.insertAndReturnId(tagLevel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearTagsTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTagsTable.acquire();
    __db.beginTransaction();
    try {
      // Number of removed rows; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTagsTable.release(_stmt);
    }
  }

  @Override
  public List<TagLevel> getTagLevels() {
    final String _sql = "SELECT * FROM tag_level";
    // Pooled query with no bound arguments; released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_id");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_index");
      final int _cursorIndexOfOrgnizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      // Sized to the row count; no rows gives an empty list.
      final List<TagLevel> _result = new ArrayList<TagLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagLevel _item;
        _item = new TagLevel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpRequired;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _cursor.getInt(_cursorIndexOfRequired);
        }
        // Any non-zero integer reads back as true, zero as false and NULL as a null Boolean; for
        // example a stored 1 gives true.
        _item.setRequired(_tmpRequired == null ? null : _tmpRequired != 0);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpIndex;
        // Read with no null check, matching the primitive int that bind always writes.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final Long _tmpOrgnizationId;
        if (_cursor.isNull(_cursorIndexOfOrgnizationId)) {
          _tmpOrgnizationId = null;
        } else {
          _tmpOrgnizationId = _cursor.getLong(_cursorIndexOfOrgnizationId);
        }
        _item.setOrgnizationId(_tmpOrgnizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a row fails to map, so the cursor is closed and the query object returned to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagLevel> getTagLevels(final long org_id) {
    // Same row mapping as the unfiltered read, restricted to rows whose organization_id equals the
    // bound value.
    final String _sql = "SELECT * FROM tag_level WHERE organization_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the organization id to the single placeholder the query was acquired with.
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_id");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_index");
      final int _cursorIndexOfOrgnizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final List<TagLevel> _result = new ArrayList<TagLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagLevel _item;
        _item = new TagLevel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpRequired;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _cursor.getInt(_cursorIndexOfRequired);
        }
        _item.setRequired(_tmpRequired == null ? null : _tmpRequired != 0);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final Long _tmpOrgnizationId;
        if (_cursor.isNull(_cursorIndexOfOrgnizationId)) {
          _tmpOrgnizationId = null;
        } else {
          _tmpOrgnizationId = _cursor.getLong(_cursorIndexOfOrgnizationId);
        }
        _item.setOrgnizationId(_tmpOrgnizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
