/*
 * Maps rows of the SQLite table `groups` to Groups objects and back through Room. The constructor
 * builds four reusable statement helpers over one RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter, an update-by-id adapter and a shared whole-table delete. Each write method
 * wraps one of these helpers in a transaction. Each read method binds at most one long into a
 * SELECT, walks the cursor and copies the columns epoch_time, is_pulled, groups_id and groups_name
 * into new Groups objects. Most list lookups return the groups whose id appears in group_mapping
 * for a given user, tag, organization or other key column.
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

import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread and returns a plain value, object or list
 * rather than an observable stream.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Single database handle shared by all adapters and queries; transactions, cursors and the
  // suspending-transaction check all go through it.
  private final RoomDatabase __db;

  // Binds all four columns in the order epoch_time, is_pulled, groups_id, groups_name; only
  // insertOrReplaceGroup uses it.
  private final EntityInsertionAdapter<Groups> __insertionAdapterOfGroups;

  // Binds only the group id, so deleteGroup ignores every other field of the Groups it is given.
  private final EntityDeletionOrUpdateAdapter<Groups> __deletionAdapterOfGroups;

  // Binds five parameters, the id twice: once as a value to write and once as the row to match.
  private final EntityDeletionOrUpdateAdapter<Groups> __updateAdapterOfGroups;

  // Parameterless statement that clearGroupTable acquires and releases on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearGroupTable;

  // The constructor only stores the database and builds the helpers; no SQL runs until a DAO
  // method uses one of them.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroups = new EntityInsertionAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key constraint is removed and
        // this row is inserted, so inserting the same key twice overwrites instead of failing.
        return "INSERT OR REPLACE INTO `groups`(`epoch_time`,`is_pulled`,`groups_id`,`groups_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        // Parameter indexes are 1-based and follow the column list in the SQL above; changing the
        // order on one side only would bind values to the wrong columns.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an INTEGER: true becomes 1, false becomes 0, and null
        // stays null and is bound as SQL NULL.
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__deletionAdapterOfGroups = new EntityDeletionOrUpdateAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used in the match, so two Groups objects with the same id delete the
        // same row.
        return "DELETE FROM `groups` WHERE `groups_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        // With a null id the condition becomes groups_id = NULL, which SQL never treats as true,
        // so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGroups = new EntityDeletionOrUpdateAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, instead of
        // replacing other rows the way the insert does.
        return "UPDATE OR ABORT `groups` SET `epoch_time` = ?,`is_pulled` = ?,`groups_id` = ?,`groups_name` = ? WHERE `groups_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // groups_id is written back with the same value it is matched on, so an update never moves
        // a row to a different key.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Parameter 5 feeds the WHERE clause; it must stay equal to parameter 3 or the update
        // would rewrite the key of the matched row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearGroupTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of groups is removed; this statement touches only the
        // groups table.
        final String _query = "DELETE FROM groups";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceGroup(final Groups group) {
    // Room checks that this blocking call is not made from inside a suspending transaction before
    // opening its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported by SQLite for the inserted row, which the caller can use as
      // the new group's id.
      long _result = __insertionAdapterOfGroups.insertAndReturnId(group);
      // If the insert throws, this line is skipped and endTransaction in the finally block rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroup(final Groups group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is not returned, so deleting a group that has no matching row
      // completes without any signal.
      __deletionAdapterOfGroups.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroup(final Groups group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id only; if no row has that id, nothing changes and no error is
      // raised.
      __updateAdapterOfGroups.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearGroupTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and handed back only in the
    // finally block, so it is released on success and on failure alike.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGroupTable.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, for example 0 on an already empty table and 3 when
      // three groups existed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next clearGroupTable call reuse the same compiled
      // statement.
      __preparedStmtOfClearGroupTable.release(_stmt);
    }
  }

  @Override
  public Groups getGroup(final long id) {
    // Single-row lookup by key; the placeholder is the only bind argument, hence the count of 1
    // passed to acquire.
    final String _sql = "SELECT * FROM groups WHERE groups_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil for a plain cursor with no cancellation signal, read directly
    // in the try block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws before any row is read.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final Groups _result;
      // Only the first row is read, and when no row matches the method returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        _result = new Groups();
        final String _tmpEpochTime;
        // Text columns are copied straight from getString, which yields null for a NULL cell, so
        // no isNull check is needed here.
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _result.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        // getInt returns a primitive, so isNull is checked first to keep a NULL as null; stored 1
        // gives true, 0 gives false, 7 gives true and NULL gives null.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _result.setPulled(_tmpIsPulled);
        final Long _tmpId;
        // Same guard for the id: without it a NULL key would come back as a number instead of
        // null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on both normal return and
      // exception, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroups() {
    // Reads the whole table with no ORDER BY, so the list order is whatever order SQLite returns
    // the rows in.
    final String _sql = "SELECT * FROM groups";
    // Zero bind arguments because the query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final Groups _item;
        // A fresh Groups per row keeps list entries independent of each other.
        _item = new Groups();
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        // Same NULL-preserving conversion as in getGroup: any nonzero integer maps to true, 0 to
        // false.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        // Each row is appended in cursor order, so list index matches row position in the result.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, returning the cursor and statement resources.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsOfUsers(final long userId) {
    // IN keeps each groups row at most once: mapping rows (user 5, group 2), (user 5, group 2),
    // (user 5, group 9) yield groups 2 and 9 once each, and mapping rows pointing at a missing
    // group add nothing.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE user_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder inside the subquery receives the user id.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      // No matching mapping rows gives an empty list rather than null.
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsOfTags(final long tagId) {
    // Same shape as the user lookup, but the subquery filters group_mapping on tag_id.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE tag_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tag id fills the only placeholder in the subquery.
    _statement.bindLong(_argIndex, tagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        // is_pulled keeps SQL NULL as a null Boolean; nonzero values read as true.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released whatever the outcome of the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsOrganization(final long organizationId) {
    // Filters group_mapping on organization_id; a group mapped to the organization several times
    // still appears once.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE organization_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      // The row count only sets the initial capacity; the loop below decides the contents.
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        // The id is read with an isNull guard so a NULL key stays null on the Groups object.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsCustomFieldOption(final long customFieldOptionId) {
    // Filters group_mapping on custom_field_option_id; groups without a mapping row for that
    // option are not returned.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE custom_field_option_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customFieldOptionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        // epoch_time is kept as the stored text; no parsing or conversion happens here.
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
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releasing in the finally block means an exception during mapping does not leave the cursor
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsActivity(final long activityId) {
    // Filters group_mapping on activity_id and returns each matching groups row once.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE activity_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        // Any nonzero is_pulled value reads as true, so 2 and 1 both map to true.
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsCategory(final long categoryId) {
    // Filters group_mapping on category_id; an id with no mapping rows gives an empty list.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE category_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        // NULL is_pulled maps to null, not false, so callers must handle three states.
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsMileagerate(final long mileageRateId) {
    // Filters group_mapping on mileage_rate_id, with the same de-duplicating IN as the other
    // mapping lookups.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE mileage_rate_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mileageRateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The Long set here is null only when the stored key is NULL.
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsCompensation(final long compensationId) {
    // Filters group_mapping on compensation_id and maps each matching groups row once.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE compensation_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, compensationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        // Stored 0 becomes false, any other integer becomes true and NULL becomes null.
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsSetting(final long organizationId) {
    // Runs exactly the same SQL as getGroupsOrganization, so both return the same groups for the
    // same id.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE organization_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // getLong is reached only for non-NULL cells, so a real key value is never replaced by
          // null.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsSwitchTarget(final long switchTargetId) {
    // Filters group_mapping on switch_target_id; each groups row whose id is mapped to the target
    // appears once.
    final String _sql = "SELECT * FROM groups WHERE groups_id IN (SELECT group_id FROM group_mapping WHERE switch_target_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The switch target id fills the single placeholder in the subquery.
    _statement.bindLong(_argIndex, switchTargetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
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
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      // The list holds one Groups per returned row and is empty when nothing matched.
      return _result;
    } finally {
      // Closes the cursor before releasing the pooled query, the same order as every other read
      // method.
      _cursor.close();
      _statement.release();
    }
  }
}
