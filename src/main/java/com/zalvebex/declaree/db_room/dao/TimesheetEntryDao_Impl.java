/*
 * Implements TimesheetEntryDao over the entry table with Room's SQLite helpers. The constructor
 * builds an insert adapter, a delete adapter and an update adapter keyed on local_id, plus one
 * reusable SharedSQLiteStatement for each fixed write query. Each write method acquires its
 * statement, binds arguments, runs it in a transaction that commits only if no exception occurs,
 * then releases the statement. Each read acquires a RoomSQLiteQuery, runs it through DBUtil.query
 * and maps cursor rows into TimeSheetEntry objects, closing the cursor and releasing the query in
 * finally. Several queries reach the entries of one report through row_table, using row_id_local.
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

import com.zalvebex.declaree.pojo.TimeSheetEntry;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimesheetEntryDao_Impl implements TimesheetEntryDao {
  // The database that every adapter and statement is bound to. Each method first asserts it is not
  // inside a suspending transaction, since these calls block.
  private final RoomDatabase __db;

  // Holds the prepared INSERT and copies the nine entity fields into it on each insert.
  private final EntityInsertionAdapter<TimeSheetEntry> __insertionAdapterOfTimeSheetEntry;

  // Deletes by local_id alone; no other field of the passed entity is consulted.
  private final EntityDeletionOrUpdateAdapter<TimeSheetEntry> __deletionAdapterOfTimeSheetEntry;

  // Rewrites all nine columns of the row whose local_id matches the entity's.
  private final EntityDeletionOrUpdateAdapter<TimeSheetEntry> __updateAdapterOfTimeSheetEntry;

  // A SharedSQLiteStatement compiles its SQL once and reuses it while no other caller holds it, so
  // every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearEntryTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryByRowServer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryByRow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnUsedEntry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRowServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryById;

  private final SharedSQLiteStatement __preparedStmtOfClearAllData;

  public TimesheetEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeSheetEntry = new EntityInsertionAdapter<TimeSheetEntry>(__db) {
      @Override
      public String createQuery() {
        // On a conflict such as a duplicate local_id, OR ABORT fails the statement and throws;
        // inside insert's transaction nothing is committed. The column list order fixes the bind
        // indexes 1 to 9 used below.
        return "INSERT OR ABORT INTO `entry`(`local_id`,`row_id_server`,`date`,`description`,`row_id_local`,`server_id`,`SyncStatus`,`hash`,`seconds`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetEntry value) {
        // Each boxed field is null-checked so a missing value is written as SQL NULL; unboxing a
        // null Long would throw NullPointerException.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getServerRowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerRowId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLocalRowId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalRowId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSyncStatus());
        }
        if (value.getHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHash());
        }
        if (value.getSeconds() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSeconds());
        }
      }
    };
    this.__deletionAdapterOfTimeSheetEntry = new EntityDeletionOrUpdateAdapter<TimeSheetEntry>(__db) {
      @Override
      public String createQuery() {
        // A null local_id binds NULL, and "local_id = NULL" is never true in SQL, so such an
        // entity deletes nothing and handle returns 0.
        return "DELETE FROM `entry` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetEntry value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfTimeSheetEntry = new EntityDeletionOrUpdateAdapter<TimeSheetEntry>(__db) {
      @Override
      public String createQuery() {
        // Index 10 is the WHERE key. Setting local_id from the same getter leaves the key
        // unchanged, and a null local_id matches no row.
        return "UPDATE OR ABORT `entry` SET `local_id` = ?,`row_id_server` = ?,`date` = ?,`description` = ?,`row_id_local` = ?,`server_id` = ?,`SyncStatus` = ?,`hash` = ?,`seconds` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetEntry value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getServerRowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerRowId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLocalRowId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalRowId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSyncStatus());
        }
        if (value.getHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHash());
        }
        if (value.getSeconds() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSeconds());
        }
        // Takes the WHERE key from the same getter as index 1, so the update cannot move the row
        // to a new local_id.
        if (value.getLocalId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfClearEntryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every entry row; clearEntryTable reports the count.
        final String _query = "DELETE FROM entry";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntryByRowServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry WHERE row_id_server =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntryByRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry WHERE row_id_local =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnUsedEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes entries whose row_id_local is not a local_id in row_table. An entry with NULL
        // row_id_local is kept when row_table has rows, because NULL NOT IN a non-empty set is
        // unknown. When row_table is empty, NOT IN is true for every entry, so all entries go.
        final String _query = "DELETE FROM entry WHERE row_id_local NOT IN (SELECT local_id FROM row_table)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRowServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run rowServerId, localId, rowLocalId, which differs from the method's
        // parameter order; updateRowServerId rebinds them to match.
        final String _query = "UPDATE entry SET row_id_server =? WHERE local_id =? AND row_id_local =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only entries with a non-zero SyncStatus under the report's rows are removed. Entries at
        // 0 stay, and so do entries with NULL SyncStatus, since NULL != 0 is unknown.
        final String _query = "DELETE FROM entry WHERE SyncStatus != 0 AND row_id_local IN (SELECT local_id FROM row_table WHERE report_local_id =?)";
        return _query;
      }
    };
    // Runs the same statement text as clearEntryTable, but clearAllData discards the row count.
    this.__preparedStmtOfClearAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry";
        return _query;
      }
    };
  }

  // Returns the new rowid. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back.
  @Override
  public long insert(final TimeSheetEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTimeSheetEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows deleted, which here is 0 or 1 because only local_id is
  // matched.
  @Override
  public int deleteEntry(final TimeSheetEntry timeSheetEntry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTimeSheetEntry.handle(timeSheetEntry);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count from handle is discarded, so a missing row goes unnoticed.
  @Override
  public void updateEntry(final TimeSheetEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimeSheetEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction starts and released after it ends, in
  // finally, so it goes back to the shared slot even when the delete fails.
  @Override
  public int clearEntryTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEntryTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEntryTable.release(_stmt);
    }
  }

  // Deletes by a raw local_id, for when no entity object is at hand.
  @Override
  public void deleteEntry(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntry.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntry.release(_stmt);
    }
  }

  // Removes every entry linked to this server row id, which may be several entries.
  @Override
  public void deleteEntryByRowServer(final long rowServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryByRowServer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowServerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntryByRowServer.release(_stmt);
    }
  }

  // Removes every entry that belongs to the given local row.
  @Override
  public void deleteEntryByRow(final long rowLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryByRow.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntryByRow.release(_stmt);
    }
  }

  @Override
  public void deleteUnUsedEntry() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnUsedEntry.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnUsedEntry.release(_stmt);
    }
  }

  // Binds rowServerId to placeholder 1 and the two keys to 2 and 3. A localId and rowLocalId pair
  // that matches no row updates nothing and raises no error.
  @Override
  public void updateRowServerId(final long localId, final long rowLocalId, final long rowServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRowServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowServerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rowLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRowServerId.release(_stmt);
    }
  }

  // Despite the name, the argument is a report's local id, and the delete is scoped through
  // row_table.
  @Override
  public void deleteEntryById(final long reportLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntryById.release(_stmt);
    }
  }

  @Override
  public void clearAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllData.release(_stmt);
    }
  }

  // Reads run without an explicit transaction. Column indexes are looked up once by name, and
  // getColumnIndexOrThrow throws if a column is missing. An empty table gives an empty list, not
  // null.
  @Override
  public List<TimeSheetEntry> getEntries() {
    final String _sql = "SELECT * FROM entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfServerRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_server");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLocalRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_local");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      // Sizes the list by the cursor's row count to avoid regrowing it.
      final List<TimeSheetEntry> _result = new ArrayList<TimeSheetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetEntry _item;
        _item = new TimeSheetEntry();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpServerRowId;
        if (_cursor.isNull(_cursorIndexOfServerRowId)) {
          _tmpServerRowId = null;
        } else {
          _tmpServerRowId = _cursor.getLong(_cursorIndexOfServerRowId);
        }
        _item.setServerRowId(_tmpServerRowId);
        final String _tmpDate;
        // getString already returns null for a NULL column, so the text fields need no isNull
        // check. The numeric fields do need one, because getLong returns 0 for NULL.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpLocalRowId;
        if (_cursor.isNull(_cursorIndexOfLocalRowId)) {
          _tmpLocalRowId = null;
        } else {
          _tmpLocalRowId = _cursor.getLong(_cursorIndexOfLocalRowId);
        }
        _item.setLocalRowId(_tmpLocalRowId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final Long _tmpSeconds;
        if (_cursor.isNull(_cursorIndexOfSeconds)) {
          _tmpSeconds = null;
        } else {
          _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
        }
        _item.setSeconds(_tmpSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row's local_id, or 0 when none matches. A null hash binds NULL, and
  // "hash = NULL" never matches, so the result is 0.
  @Override
  public long getLocalId(final String hash) {
    final String _sql = "SELECT local_id FROM entry WHERE hash =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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

  // Sums seconds over all entries in rows whose report_local_id matches. For example, entries of
  // 3600 and 1800 give 5400. SUM over no rows returns one row holding NULL, and getLong reads that
  // as 0.
  @Override
  public long getTotalTimeForTimesheet(final long reportLocalId) {
    final String _sql = "SELECT SUM(seconds) FROM entry WHERE row_id_local IN (SELECT local_id FROM row_table WHERE report_local_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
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

  // Matches on either the server id or the hash, whichever hits first. The first row the cursor
  // returns is used, and 0 means neither matched.
  @Override
  public long isPresent(final long serverId, final String hash) {
    final String _sql = "SELECT local_id FROM entry WHERE server_id =? OR hash =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 2;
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

  // Matches dates that start with the given text, so a day prefix also finds stored values that
  // carry a time after it. A null date makes the pattern NULL and nothing matches. Only the first
  // match is returned, and the result is null when there is none.
  @Override
  public TimeSheetEntry getEntryForDate(final long rowLocalId, final String date) {
    final String _sql = "SELECT * FROM entry WHERE row_id_local =? AND date LIKE ?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowLocalId);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfServerRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_server");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLocalRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_local");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      final TimeSheetEntry _result;
      if(_cursor.moveToFirst()) {
        _result = new TimeSheetEntry();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpServerRowId;
        if (_cursor.isNull(_cursorIndexOfServerRowId)) {
          _tmpServerRowId = null;
        } else {
          _tmpServerRowId = _cursor.getLong(_cursorIndexOfServerRowId);
        }
        _result.setServerRowId(_tmpServerRowId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Long _tmpLocalRowId;
        if (_cursor.isNull(_cursorIndexOfLocalRowId)) {
          _tmpLocalRowId = null;
        } else {
          _tmpLocalRowId = _cursor.getLong(_cursorIndexOfLocalRowId);
        }
        _result.setLocalRowId(_tmpLocalRowId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _result.setSyncStatus(_tmpSyncStatus);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _result.setHash(_tmpHash);
        final Long _tmpSeconds;
        if (_cursor.isNull(_cursorIndexOfSeconds)) {
          _tmpSeconds = null;
        } else {
          _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
        }
        _result.setSeconds(_tmpSeconds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the key column, read at index 0 since it is the only column selected.
  @Override
  public List<Long> getEntriesLocalIdList() {
    final String _sql = "SELECT local_id FROM entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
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

  // Equality never matches NULL, so entries whose SyncStatus is NULL are never returned, whatever
  // value is passed.
  @Override
  public List<TimeSheetEntry> getEntriesPost(final int syncStatus) {
    final String _sql = "SELECT * FROM entry WHERE SyncStatus =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfServerRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_server");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLocalRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_local");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      final List<TimeSheetEntry> _result = new ArrayList<TimeSheetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetEntry _item;
        _item = new TimeSheetEntry();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpServerRowId;
        if (_cursor.isNull(_cursorIndexOfServerRowId)) {
          _tmpServerRowId = null;
        } else {
          _tmpServerRowId = _cursor.getLong(_cursorIndexOfServerRowId);
        }
        _item.setServerRowId(_tmpServerRowId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpLocalRowId;
        if (_cursor.isNull(_cursorIndexOfLocalRowId)) {
          _tmpLocalRowId = null;
        } else {
          _tmpLocalRowId = _cursor.getLong(_cursorIndexOfLocalRowId);
        }
        _item.setLocalRowId(_tmpLocalRowId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final Long _tmpSeconds;
        if (_cursor.isNull(_cursorIndexOfSeconds)) {
          _tmpSeconds = null;
        } else {
          _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
        }
        _item.setSeconds(_tmpSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the date-prefix match with the report scope through row_table; for example, two
  // entries of 900 seconds on that day give 1800. With no matching entries, SUM yields NULL and
  // the result is 0.
  @Override
  public long getSumOfTimeForDate(final String date, final long reportLocalId) {
    final String _sql = "SELECT SUM(seconds) FROM entry WHERE date LIKE ?||'%' AND row_id_local IN (SELECT local_id FROM row_table WHERE report_local_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportLocalId);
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

  // Orders by the text of date, so the result is chronological only when the stored date strings
  // sort correctly as text.
  @Override
  public List<TimeSheetEntry> getEntries(final long rowLocalId) {
    final String _sql = "SELECT * FROM entry WHERE row_id_local =? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfServerRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_server");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLocalRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id_local");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      final List<TimeSheetEntry> _result = new ArrayList<TimeSheetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetEntry _item;
        _item = new TimeSheetEntry();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpServerRowId;
        if (_cursor.isNull(_cursorIndexOfServerRowId)) {
          _tmpServerRowId = null;
        } else {
          _tmpServerRowId = _cursor.getLong(_cursorIndexOfServerRowId);
        }
        _item.setServerRowId(_tmpServerRowId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpLocalRowId;
        if (_cursor.isNull(_cursorIndexOfLocalRowId)) {
          _tmpLocalRowId = null;
        } else {
          _tmpLocalRowId = _cursor.getLong(_cursorIndexOfLocalRowId);
        }
        _item.setLocalRowId(_tmpLocalRowId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final Long _tmpSeconds;
        if (_cursor.isNull(_cursorIndexOfSeconds)) {
          _tmpSeconds = null;
        } else {
          _tmpSeconds = _cursor.getLong(_cursorIndexOfSeconds);
        }
        _item.setSeconds(_tmpSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
