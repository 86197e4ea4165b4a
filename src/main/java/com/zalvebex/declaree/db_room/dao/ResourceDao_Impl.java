/*
 * Stores and reads rows of the `resources` table for the Resources entity through a Room database.
 * The constructor builds one insert adapter, one update adapter keyed on local_id, and five
 * reusable shared statements for the two deletes, the org and user backfills and the full clear.
 * Each write method binds its arguments, runs inside a transaction that commits only if no
 * exception escapes, and hands its statement back in a finally block. Each read method takes a
 * pooled query, walks the cursor and copies every column into a new Resources, keeping SQL NULL as
 * Java null for numeric fields. The single-value lookups return 0 when nothing matches, so callers
 * cannot tell "no row" apart from a stored 0.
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

import com.zalvebex.declaree.pojo.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so passing a Resources into them would
 * warn as unchecked without this annotation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDao_Impl implements ResourceDao {
  // Every adapter and statement below is tied to this database, and all transactions in the
  // methods are opened and closed on it.
  private final RoomDatabase __db;

  // Used only by insert. It is a raw type, so the compiler does not check that the value passed to
  // it is a Resources.
  private final EntityInsertionAdapter __insertionAdapterOfResources;

  // Used only by updateResources. It rewrites a whole row and finds that row by its local_id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfResources;

  // This statement and the four below each wrap one fixed SQL string. They are taken with acquire
  // and given back with release, so one compiled statement can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteResourceByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResourceByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrg;

  private final SharedSQLiteStatement __preparedStmtOfUpdateuser;

  private final SharedSQLiteStatement __preparedStmtOfClearResourceDao;

  // Nothing is run against the database here. Each anonymous subclass only supplies the SQL text
  // and, for the two entity adapters, how a Resources fills that SQL's placeholders.
  public ResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResources = new EntityInsertionAdapter<Resources>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception instead of replacing or skipping the row. The thirteen columns listed here
        // must stay in the same order as the indexes 1 to 13 used in bind below.
        return "INSERT OR ABORT INTO `resources`(`local_id`,`epoch_time`,`is_pulled`,`resource_id`,`resource_name`,`resource_provider_name`,`resource_width`,`resource_height`,`resource_size`,`resource_hash`,`resource_content_type`,`org_id`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resources value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          // The is_pulled value is widened to a long for binding, so 0 and 1 are stored as
          // integers, not as text.
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getResourceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProvider_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider_name());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHeight());
        }
        if (value.getSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSize());
        }
        if (value.getHash() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHash());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent_type());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUser_id());
        }
      }
    };
    this.__updateAdapterOfResources = new EntityDeletionOrUpdateAdapter<Resources>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders: thirteen for the SET list and a last one for the WHERE
        // key. Since the key and the first SET value both come from getLocalId, local_id is
        // written back with its own value. If local_id is null, `local_id = NULL` is never true,
        // so no row is changed and no error is raised.
        return "UPDATE OR ABORT `resources` SET `local_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`resource_id` = ?,`resource_name` = ?,`resource_provider_name` = ?,`resource_width` = ?,`resource_height` = ?,`resource_size` = ?,`resource_hash` = ?,`resource_content_type` = ?,`org_id` = ?,`user_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resources value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getResourceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProvider_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider_name());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHeight());
        }
        if (value.getSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSize());
        }
        if (value.getHash() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHash());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent_type());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUser_id());
        }
        // Index 14 is the WHERE local_id key that picks which row the SET list overwrites.
        if (value.getLocalId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteResourceByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with the given server id is removed, so the count returned by the caller can
        // be more than 1 if such ids repeat.
        final String _query = "DELETE FROM resources WHERE resource_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResourceByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resources WHERE local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows that have org_id exactly 0 and is_pulled exactly 0 change. Rows holding NULL
        // in either column do not match, because NULL = 0 is not true. Example: the rows (org 0,
        // pulled 0), (org 0, pulled 1) and (org 5, pulled 0) give a count of 1, and only the first
        // row changes.
        final String _query = "UPDATE resources SET org_id =? WHERE org_id = 0 AND is_pulled = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateuser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Works like the org backfill but for user_id. Only unpulled rows that have user_id 0 get
        // the new id, and rows with NULL or a nonzero user_id keep theirs.
        final String _query = "UPDATE resources SET user_id =?  WHERE user_id = 0 AND is_pulled = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearResourceDao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is deleted whatever its org, user or
        // pulled state.
        final String _query = "DELETE FROM resources";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Resources resources) {
    // Stops a blocking call from running while a coroutine-based transaction of this database is
    // suspended on the same thread. Each public method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity, runs the INSERT and returns the new row's id. An abort on
      // conflict throws here, which skips setTransactionSuccessful.
      long _result = __insertionAdapterOfResources.insertAndReturnId(resources);
      // Reached only when the insert did not throw. endTransaction then commits, and on any
      // exception it rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResources(final Resources resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. Its affected-row count is dropped, so an
      // entity whose local_id matches no row passes without any sign of it.
      __updateAdapterOfResources.handle(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteResourceByServerId(final long serverId) {
    __db.assertNotSuspendingTransaction();
    // The statement taken here is given back in the finally block below. This happens even when
    // the delete throws, so the shared statement can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResourceByServerId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens, so a failure here leaves no open transaction
    // behind. The acquired statement, however, is released only inside the later finally block.
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted. The result is 0 when no row carries that server id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is given back only after endTransaction, so it is not reused while its
      // transaction is still open.
      __preparedStmtOfDeleteResourceByServerId.release(_stmt);
    }
  }

  @Override
  public int deleteResourceByLocalId(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResourceByLocalId.acquire();
    int _argIndex = 1;
    // The key is bound to the single placeholder before the transaction starts, just as in
    // deleteResourceByServerId.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this local id, and 1 or more otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResourceByLocalId.release(_stmt);
    }
  }

  @Override
  public int updateOrg(final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrg.acquire();
    int _argIndex = 1;
    // newId fills the SET value. The WHERE clause compares against the literal 0, so no other
    // argument is needed.
    _stmt.bindLong(_argIndex, newId);
    __db.beginTransaction();
    try {
      // The count is the number of rows that were backfilled, and it is 0 once no unpulled row
      // with org_id 0 is left.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrg.release(_stmt);
    }
  }

  @Override
  public int updateuser(final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateuser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    __db.beginTransaction();
    try {
      // Returns how many unpulled rows with user_id 0 received newId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateuser.release(_stmt);
    }
  }

  @Override
  public int clearResourceDao() {
    __db.assertNotSuspendingTransaction();
    // The clear statement has no placeholders, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearResourceDao.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows that existed before the clear. An empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearResourceDao.release(_stmt);
    }
  }

  @Override
  public List<Resources> getResources(final long resourceId) {
    // Returns a list, not a single entity, because nothing in this query limits how many rows
    // share a resource_id. The list is empty when no row matches.
    final String _sql = "SELECT * FROM resources WHERE resource_id=?";
    // Takes a pooled query object that has room for one argument. It is handed back by
    // _statement.release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resourceId);
    __db.assertNotSuspendingTransaction();
    // Runs the query right away on the calling thread and returns a cursor. The cursor must be
    // closed, which the finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once before the loop instead of once per row. If a
      // named column is missing from the result, this call throws.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_provider_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_size");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_hash");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_content_type");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // getCount is used to size the list for the expected number of rows before they are read.
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Resources _item;
        final Long _tmpLocalId;
        // getLong would read a NULL as 0, so the NULL check comes first. It keeps a missing
        // local_id apart from a real 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        final String _tmpEpochTime;
        // getString already returns null for a NULL cell, so text columns such as epoch_time need
        // no isNull check.
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Long _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvider_name;
        _tmpProvider_name = _cursor.getString(_cursorIndexOfProviderName);
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        final String _tmpContent_type;
        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        // A fresh object is built for every row and filled through setters. Rows from the same
        // query therefore never share an instance.
        _item = new Resources();
        _item.setLocalId(_tmpLocalId);
        _item.setEpochTime(_tmpEpochTime);
        _item.setIsPulled(_tmpIsPulled);
        _item.setResourceId(_tmpResourceId);
        _item.setName(_tmpName);
        _item.setProvider_name(_tmpProvider_name);
        _item.setWidth(_tmpWidth);
        _item.setHeight(_tmpHeight);
        _item.setSize(_tmpSize);
        _item.setHash(_tmpHash);
        _item.setContent_type(_tmpContent_type);
        _item.setOrg_id(_tmpOrg_id);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Resources> getResourcesByLocalId(final long localId) {
    // Maps rows the same way as getResources but filters on local_id. The list is empty when no
    // row has that key.
    final String _sql = "SELECT * FROM resources WHERE local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_provider_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_size");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_hash");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_content_type");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Resources _item;
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Long _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvider_name;
        _tmpProvider_name = _cursor.getString(_cursorIndexOfProviderName);
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        final String _tmpContent_type;
        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item = new Resources();
        _item.setLocalId(_tmpLocalId);
        _item.setEpochTime(_tmpEpochTime);
        _item.setIsPulled(_tmpIsPulled);
        _item.setResourceId(_tmpResourceId);
        _item.setName(_tmpName);
        _item.setProvider_name(_tmpProvider_name);
        _item.setWidth(_tmpWidth);
        _item.setHeight(_tmpHeight);
        _item.setSize(_tmpSize);
        _item.setHash(_tmpHash);
        _item.setContent_type(_tmpContent_type);
        _item.setOrg_id(_tmpOrg_id);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getResourcesLocalId(final long serverId) {
    // Only the first column of the first row is read. If several rows share this server id, the
    // row returned is whichever one SQLite yields first, since the query has no ORDER BY.
    final String _sql = "SELECT local_id FROM resources WHERE resource_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // With no matching row the result is 0. Example: asking for server id 42 when no row has
      // resource_id 42 returns 0, the same value a row storing local_id 0 would give.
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

  @Override
  public long getResourcesLocalIdByHash(final String hash) {
    // Looks up a local id by the stored hash. The result is 0 when nothing matches, which also
    // happens when the hash is null.
    final String _sql = "SELECT local_id FROM resources WHERE resource_hash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash is bound as SQL NULL. Because `resource_hash = NULL` is never true, this lookup
    // then always returns 0.
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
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

  @Override
  public long isResourcePresent(final Long serverId) {
    // COUNT(*) without GROUP BY always yields exactly one row, so the moveToFirst check always
    // succeeds here. The value read is the number of rows that carry this server id.
    final String _sql = "SELECT COUNT(*) FROM resources WHERE resource_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverId binds SQL NULL, which matches no row, so the count comes back as 0.
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverId);
    }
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

  @Override
  public long isResourcePresentLocal(final Long localId) {
    // Counts rows with this local id. A null argument binds SQL NULL and so gives 0 for the same
    // reason as in isResourcePresent.
    final String _sql = "SELECT COUNT(*) FROM resources WHERE local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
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

  @Override
  public List<Long> getResourcessId(final long expenseId) {
    // Joins through resource_mapping, whose resource_id column holds a resources.local_id. It
    // returns the resources' own resource_id values for every mapping row of the expense. A
    // resource mapped twice to the same expense appears twice in the result.
    final String _sql = "SELECT resources.resource_id FROM resources JOIN resource_mapping ON (resources.local_id=resource_mapping.resource_id) WHERE expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A resource that has no server id yet gives a null entry, not 0. Callers may therefore
        // see null elements in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Resources> getExpenseResources(final long expenseId) {
    // Selecting resources.* keeps mapping columns out of the cursor. This way the name resource_id
    // below resolves to the resources table and not to resource_mapping.resource_id.
    final String _sql = "SELECT resources.* FROM resources JOIN resource_mapping ON (resources.local_id=resource_mapping.resource_id) WHERE expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Because only resources columns were selected, each lookup by name finds exactly one column
      // even though the query joins two tables.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_provider_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_size");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_hash");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_content_type");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Resources _item;
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Long _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvider_name;
        _tmpProvider_name = _cursor.getString(_cursorIndexOfProviderName);
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        final String _tmpContent_type;
        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item = new Resources();
        _item.setLocalId(_tmpLocalId);
        _item.setEpochTime(_tmpEpochTime);
        _item.setIsPulled(_tmpIsPulled);
        _item.setResourceId(_tmpResourceId);
        _item.setName(_tmpName);
        _item.setProvider_name(_tmpProvider_name);
        _item.setWidth(_tmpWidth);
        _item.setHeight(_tmpHeight);
        _item.setSize(_tmpSize);
        _item.setHash(_tmpHash);
        _item.setContent_type(_tmpContent_type);
        _item.setOrg_id(_tmpOrg_id);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Resources> getAllResourcesForPost(final long orgId, final long userId) {
    // Picks the rows to send for one org and user: those not yet pulled or those still lacking a
    // server id. Example: a row with is_pulled 1 and resource_id 0 is included, while one with
    // is_pulled 1 and resource_id 7 is not. A row with NULL in both is_pulled and resource_id
    // satisfies neither test and is left out.
    final String _sql = "SELECT * FROM resources WHERE (is_pulled=0 OR resource_id=0) AND org_id=? AND user_id=?";
    // The pooled query is sized for two arguments, matching the two placeholders for org and user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is org_id, so orgId must be bound at index 1. Swapping it with userId
    // would silently filter on the wrong columns.
    _statement.bindLong(_argIndex, orgId);
    // The second placeholder is user_id, bound at index 2.
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_provider_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_size");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_hash");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_content_type");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // The list is empty when nothing for this org and user is waiting to be posted.
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Resources _item;
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Long _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProvider_name;
        _tmpProvider_name = _cursor.getString(_cursorIndexOfProviderName);
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        final String _tmpContent_type;
        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        // Built the same way as in the other full-row reads, so every field, including a null
        // is_pulled, reaches the caller unchanged.
        _item = new Resources();
        _item.setLocalId(_tmpLocalId);
        _item.setEpochTime(_tmpEpochTime);
        _item.setIsPulled(_tmpIsPulled);
        _item.setResourceId(_tmpResourceId);
        _item.setName(_tmpName);
        _item.setProvider_name(_tmpProvider_name);
        _item.setWidth(_tmpWidth);
        _item.setHeight(_tmpHeight);
        _item.setSize(_tmpSize);
        _item.setHash(_tmpHash);
        _item.setContent_type(_tmpContent_type);
        _item.setOrg_id(_tmpOrg_id);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether the loop above finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
