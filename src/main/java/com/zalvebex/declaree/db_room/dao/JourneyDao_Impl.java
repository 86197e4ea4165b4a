/*
 * Reads and writes rows of the journey table through a RoomDatabase, mapping each row's seventeen
 * columns to and from a Journey object. Writes (insert, full-row update, resource remap, the
 * deletes and the table clear) each run inside their own transaction and return a row id or an
 * affected-row count. Most reads return JourneyObject values built in three steps. A first pass
 * over the journey cursor collects the distinct origin_id, destination_id and resource keys. Two
 * private helpers then batch-load the matching place and resources rows into per-key lists, and a
 * second pass over the rewound cursor attaches those lists to each journey. Three reads return
 * LiveData that re-runs its query whenever the place, resources or journey table changes, and the
 * scalar lookups return 0 when no row matches.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements JourneyDao against a single RoomDatabase. All fields are final and are set once in
 * the constructor; the adapters and shared statements created there are reused by every later
 * call, so one instance serves all journey reads and writes.
 */
public final class JourneyDao_Impl implements JourneyDao {
  /**
   * Database handle behind every method: it opens and ends each write transaction, runs each query
   * through DBUtil, and its invalidation tracker drives the three LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter that holds the INSERT statement and the seventeen-field binder; insert is its
   * only user.
   */
  private final EntityInsertionAdapter<Journey> __insertionAdapterOfJourney;

  /**
   * Update adapter whose binder fills the seventeen SET values and then the local_id key of the
   * WHERE clause; updateJourney is its only user.
   */
  private final EntityDeletionOrUpdateAdapter<Journey> __updateAdapterOfJourney;

  /**
   * Shared statement for updateJourneyResourceId. Each use must pair acquire with release, as that
   * method does in its finally block, so the single cached compiled statement is handed back for
   * the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateJourneyResourceId;

  /**
   * Shared statement for deleteJourneyDataByReportId, used with the same acquire-then-release
   * pattern.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteJourneyDataByReportId;

  /**
   * Shared statement for deleteJourney, keyed on the server-side id column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteJourney;

  /**
   * Shared statement for clearJourneyTable; it takes no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearJourneyTable;

  /**
   * Builds the adapters and statement holders over the given database. Only the SQL text is fixed
   * here, and nothing runs against the database until a method uses one of them.
   */
  public JourneyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs createQuery, which fixes the column order, with bind, which must
    // fill the placeholders in that same order.
    this.__insertionAdapterOfJourney = new EntityInsertionAdapter<Journey>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw, so an insert never
        // silently replaces or skips an existing row. The order of this column list is what the
        // placeholder numbers in bind refer to.
        return "INSERT OR ABORT INTO `journey`(`local_id`,`id`,`localized_departure`,`localized_arrival`,`vehicle`,`origin_id`,`destination_id`,`report_id`,`local_report_id`,`departure`,`arrival`,`flight`,`sync_status`,`transit`,`resource`,`duration_minutes`,`hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Journey value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          // local_id goes first; the update adapter reuses this same value as its WHERE key.
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getLocalizedDeparture() == null) {
          stmt.bindNull(3);
        } else {
          // Text columns use bindString only when the value is non-null; the null branch keeps
          // null away from bindString, which does not accept it.
          stmt.bindString(3, value.getLocalizedDeparture());
        }
        if (value.getLocalizedArrival() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedArrival());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(5);
        } else {
          // vehicle is an Integer widened to long for bindLong; the readers below fetch it back
          // with getInt into an Integer.
          stmt.bindLong(5, value.getVehicle());
        }
        if (value.getOriginId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginId());
        }
        if (value.getDestinationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDestinationId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(8);
        } else {
          // report_id and local_report_id (next) are stored separately; each read method filters
          // on one or the other, never on both.
          stmt.bindLong(8, value.getReportId());
        }
        if (value.getLocalReportId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLocalReportId());
        }
        if (value.getDeparture() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeparture());
        }
        if (value.getArrival() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getArrival());
        }
        if (value.getFlight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlight());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(13);
        } else {
          // sync_status is the value that deleteJourneyDataByReportId compares against 0 and that
          // getAllJourneyForPost matches exactly.
          stmt.bindLong(13, value.getSyncStatus());
        }
        // The Boolean transit flag has no SQLite type of its own, so it is stored as an integer:
        // true becomes 1, false becomes 0, and null stays NULL. The readers reverse this, so a
        // stored 1 reads back as true and a stored 0 as false.
        final Integer _tmp;
        if (value.isTransit() == null) {
          _tmp = null;
        } else {
          _tmp = value.isTransit() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        if (value.getResource_id() == null) {
          stmt.bindNull(15);
        } else {
          // resource holds the key that the resources relationship helper matches against
          // resources.local_id, so the value written here decides which rows fill
          // resourcesEntityList on read.
          stmt.bindLong(15, value.getResource_id());
        }
        if (value.getDurationMinutes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDurationMinutes());
        }
        if (value.getHash() == null) {
          stmt.bindNull(17);
        } else {
          // hash is the lookup key for the String overload of getLocalIdByServerId.
          stmt.bindString(17, value.getHash());
        }
      }
    };
    // Update adapter; its handle call, made from updateJourney, binds one Journey and returns how
    // many rows the UPDATE touched.
    this.__updateAdapterOfJourney = new EntityDeletionOrUpdateAdapter<Journey>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, local_id included, and the row is chosen by that same
        // local_id, so the key is set to its own value. Any field left null in the Journey
        // overwrites the stored value with NULL.
        return "UPDATE OR ABORT `journey` SET `local_id` = ?,`id` = ?,`localized_departure` = ?,`localized_arrival` = ?,`vehicle` = ?,`origin_id` = ?,`destination_id` = ?,`report_id` = ?,`local_report_id` = ?,`departure` = ?,`arrival` = ?,`flight` = ?,`sync_status` = ?,`transit` = ?,`resource` = ?,`duration_minutes` = ?,`hash` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Journey value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getLocalizedDeparture() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalizedDeparture());
        }
        if (value.getLocalizedArrival() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedArrival());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVehicle());
        }
        if (value.getOriginId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginId());
        }
        if (value.getDestinationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDestinationId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReportId());
        }
        if (value.getLocalReportId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLocalReportId());
        }
        if (value.getDeparture() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeparture());
        }
        if (value.getArrival() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getArrival());
        }
        if (value.getFlight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlight());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSyncStatus());
        }
        final Integer _tmp;
        if (value.isTransit() == null) {
          _tmp = null;
        } else {
          _tmp = value.isTransit() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          // Uses the same 1/0/NULL encoding of transit as the insert binder, so rows written by
          // either path read back alike.
          stmt.bindLong(14, _tmp);
        }
        if (value.getResource_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getResource_id());
        }
        if (value.getDurationMinutes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDurationMinutes());
        }
        if (value.getHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHash());
        }
        // Placeholder 18 selects the row. A null local id binds NULL, and because local_id = NULL
        // is never true in SQL, the update then matches no row and handle returns 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLocalId());
        }
      }
    };
    // Shared statement with two placeholders: the new resource value first and the old one second,
    // matching the bind order in updateJourneyResourceId.
    this.__preparedStmtOfUpdateJourneyResourceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes every journey that points at the old value, not a single row. Example: rows with
        // resource 7, 7 and 9, called with resNew 12 and resOld 7, end up as 12, 12 and 9, and the
        // call returns 2.
        final String _query = "UPDATE journey SET resource=? WHERE resource=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJourneyDataByReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps rows whose sync_status is 0. Rows where sync_status is NULL are also kept, because
        // NULL != 0 is not true in SQL. Only rows with the given report_id and a non-null,
        // non-zero status are removed.
        final String _query = "DELETE FROM journey WHERE report_id= ? AND sync_status!= 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJourney = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the server-side id column, not local_id, so rows whose id is still NULL cannot
        // be deleted through this statement.
        final String _query = "DELETE FROM journey WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearJourneyTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every journey row is removed, whatever its report or sync status.
        final String _query = "DELETE FROM journey";
        return _query;
      }
    };
  }

  @Override
  public long insert(Journey journey) {
    // Room check that throws if this blocking call is made from within a suspending (coroutine)
    // transaction; the same guard opens every synchronous method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the journey through the insertion adapter's binder and executes the INSERT OR ABORT.
      long _result = __insertionAdapterOfJourney.insertAndReturnId(journey);
      // Reached only if the insert did not throw; without this mark, endTransaction in the finally
      // block rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing or rolling back according to whether success was
      // marked.
      __db.endTransaction();
    }
  }

  @Override
  public int updateJourney(Journey journey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all eighteen placeholders from this one Journey and executes the UPDATE.
      int _total = __updateAdapterOfJourney.handle(journey);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateJourneyResourceId(final long resNew, final long resOld) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or compiles a new one if another caller holds
    // it; either way both placeholders are bound below before execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJourneyResourceId.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE value; swapping them would move rows from
    // resNew to resOld instead.
    _stmt.bindLong(_argIndex, resNew);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, resOld);
    // Parameters are bound before the transaction begins, so the transaction covers only the
    // UPDATE itself.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, and even on failure. A statement that is never
      // released stays marked as in use, and every later acquire would then compile a fresh one.
      __preparedStmtOfUpdateJourneyResourceId.release(_stmt);
    }
  }

  @Override
  public int deleteJourneyDataByReportId(final long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJourneyDataByReportId.acquire();
    int _argIndex = 1;
    // The report id is the only parameter; the sync_status condition is fixed in the SQL.
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJourneyDataByReportId.release(_stmt);
    }
  }

  @Override
  public int deleteJourney(final long serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJourney.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJourney.release(_stmt);
    }
  }

  @Override
  public int clearJourneyTable() {
    __db.assertNotSuspendingTransaction();
    // There are no parameters to bind, so the acquired statement runs as it is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearJourneyTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearJourneyTable.release(_stmt);
    }
  }

  @Override
  public List<Journey> getJourney() {
    final String _sql = "Select * from journey";
    // Takes a pooled query object sized for zero arguments; the release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is read once, front to back, so DBUtil is not asked to copy it first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result, for example after the table's schema changes.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // Sized to the row count up front; the loop then appends one Journey per row in cursor
      // order.
      final List<Journey> _result = new ArrayList<Journey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Journey _item;
        _item = new Journey();
        final Long _tmpLocalId;
        // Numeric columns are checked for NULL before they are read, since a primitive getLong
        // cannot express NULL; this keeps a NULL local_id as a null Long rather than a number.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpLocalizedDeparture;
        // Text columns are read with getString directly, with no isNull check before the read.
        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
        _item.setLocalizedDeparture(_tmpLocalizedDeparture);
        final String _tmpLocalizedArrival;
        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
        _item.setLocalizedArrival(_tmpLocalizedArrival);
        final Integer _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        final String _tmpOriginId;
        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
        _item.setOriginId(_tmpOriginId);
        final String _tmpDestinationId;
        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
        _item.setDestinationId(_tmpDestinationId);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final Long _tmpLocalReportId;
        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
          _tmpLocalReportId = null;
        } else {
          _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
        }
        _item.setLocalReportId(_tmpLocalReportId);
        final String _tmpDeparture;
        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
        _item.setDeparture(_tmpDeparture);
        final String _tmpArrival;
        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
        _item.setArrival(_tmpArrival);
        final String _tmpFlight;
        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
        _item.setFlight(_tmpFlight);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final Integer _tmp;
        // transit is decoded in two steps. NULL becomes a null Integer and then a null Boolean;
        // otherwise 0 gives false and any other integer gives true, so a stored 1 or 2 both read
        // as true.
        if (_cursor.isNull(_cursorIndexOfIsTransit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
        }
        final Boolean _tmpIsTransit;
        if (_tmp == null) {
          _tmpIsTransit = null;
        } else {
          _tmpIsTransit = _tmp != 0;
        }
        _item.setTransit(_tmpIsTransit);
        final Long _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final Long _tmpDurationMinutes;
        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
          _tmpDurationMinutes = null;
        } else {
          _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
        }
        _item.setDurationMinutes(_tmpDurationMinutes);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        // Each row adds exactly one Journey, so the list length equals the number of rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or a setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JourneyObject> getJourneyObject() {
    final String _sql = "Select * from journey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // true lets DBUtil copy the result into memory when it judges that necessary; this cursor is
    // walked twice, with the relation queries run between the two walks.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // Keyed by origin_id. After the first pass each distinct origin value maps to one empty
      // list, which the place helper then fills.
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      // A separate map for destination_id, so origin and destination places are loaded and stored
      // apart even when the same place id appears in both roles.
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      // Keyed by the journey's resource value and filled by the resources helper.
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      // First pass: it only registers keys; no Journey is built until the cursor has been rewound.
      while (_cursor.moveToNext()) {
        // A NULL origin_id adds no key, so such a row triggers no place lookup.
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          // A repeated key reuses the list already stored, so journeys that share an origin value
          // hold the very same ArrayList instance. Changing one journey's originEntityList changes
          // it for the others too.
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          // Resource keys work the same way: journeys that share a resource value share one list.
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      // Rewinds to before the first row; without this, the build loop's first moveToNext would
      // return false and the result would be empty.
      _cursor.moveToPosition(-1);
      // Fills the origin lists. The helper is given the map itself, so it appends into the same
      // list objects that the build pass reads below.
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      // The same place helper fills the destination map with its own query.
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      // Loads the resources rows whose local_id matches a collected resource key.
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
      // Build pass: one JourneyObject per row, in cursor order.
      while(_cursor.moveToNext()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        // The Journey is null only when all seventeen columns are NULL. A row where even one
        // column is set, say only local_id 5, yields a Journey with local id 5 and every other
        // field null. The JourneyObject is created either way.
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          // The raw origin_id also stays on the Journey itself, whether or not any place row
          // matched it.
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        // A NULL origin_id gets a fresh empty list, so originEntityList is never null. An origin
        // value that matched no place row gets the shared list from the first pass, which stays
        // empty.
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        // The same rule holds for resources: the list is never null, and it is empty when the
        // resource column is NULL or matched nothing.
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        // Fields are assigned directly; the three lists may be shared with other items in this
        // result, as noted for the first pass.
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<JourneyObject> getReportJourneyByServerId(final long serverId) {
    // Ordered by departure, so when several rows share the server id, the row with the smallest
    // departure value (as SQLite compares them) becomes the result.
    final String _sql = "SELECT * FROM journey WHERE id =? ORDER BY departure ASC";
    // Acquired once for the lifetime of the LiveData, not once per run, because the callable may
    // execute many times; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    // Observed tables: a change to any of them re-runs call. false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place","resources","journey"}, false, new Callable<JourneyObject>() {
      @Override
      public JourneyObject call() throws Exception {
        // Each run opens a new cursor and builds new objects, so observers never receive a
        // previously emitted instance.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
          final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
          final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
          final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
          final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
          final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
          final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
          final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
              ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
              if (_tmpPlacesCollection == null) {
                _tmpPlacesCollection = new ArrayList<Places>();
                _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
              ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
              if (_tmpPlacesCollection_1 == null) {
                _tmpPlacesCollection_1 = new ArrayList<Places>();
                _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
              ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
              if (_tmpResourcesCollection == null) {
                _tmpResourcesCollection = new ArrayList<Resources>();
                _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
              }
            }
          }
          // Rewinds before the relation queries and the single-row read below.
          _cursor.moveToPosition(-1);
          // Relations are reloaded on every run, so edits to place or resources rows reach
          // observers even when the journey row itself is unchanged.
          __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
          __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
          __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
          final JourneyObject _result;
          // Only the first row becomes the result, although relation keys were gathered from every
          // matching row.
          if(_cursor.moveToFirst()) {
            final JourneyObject _item;
            final Journey _tmpJourney;
            if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
              _tmpJourney = null;
            } else {
              _tmpJourney = new Journey();
              final Long _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
              }
              _tmpJourney.setLocalId(_tmpLocalId);
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _tmpJourney.setId(_tmpId);
              final String _tmpLocalizedDeparture;
              _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
              _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
              final String _tmpLocalizedArrival;
              _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
              _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
              final Integer _tmpVehicle;
              if (_cursor.isNull(_cursorIndexOfVehicle)) {
                _tmpVehicle = null;
              } else {
                _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
              }
              _tmpJourney.setVehicle(_tmpVehicle);
              final String _tmpOriginId;
              _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
              _tmpJourney.setOriginId(_tmpOriginId);
              final String _tmpDestinationId;
              _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
              _tmpJourney.setDestinationId(_tmpDestinationId);
              final Long _tmpReportId;
              if (_cursor.isNull(_cursorIndexOfReportId)) {
                _tmpReportId = null;
              } else {
                _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              }
              _tmpJourney.setReportId(_tmpReportId);
              final Long _tmpLocalReportId;
              if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                _tmpLocalReportId = null;
              } else {
                _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
              }
              _tmpJourney.setLocalReportId(_tmpLocalReportId);
              final String _tmpDeparture;
              _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
              _tmpJourney.setDeparture(_tmpDeparture);
              final String _tmpArrival;
              _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
              _tmpJourney.setArrival(_tmpArrival);
              final String _tmpFlight;
              _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
              _tmpJourney.setFlight(_tmpFlight);
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _tmpJourney.setSyncStatus(_tmpSyncStatus);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsTransit)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
              }
              final Boolean _tmpIsTransit;
              if (_tmp == null) {
                _tmpIsTransit = null;
              } else {
                _tmpIsTransit = _tmp != 0;
              }
              _tmpJourney.setTransit(_tmpIsTransit);
              final Long _tmpResource_id;
              if (_cursor.isNull(_cursorIndexOfResourceId)) {
                _tmpResource_id = null;
              } else {
                _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
              }
              _tmpJourney.setResource_id(_tmpResource_id);
              final Long _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
              }
              _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
              final String _tmpHash;
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
              _tmpJourney.setHash(_tmpHash);
            }
            ArrayList<Places> _tmpPlaceCollection = null;
            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
              _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
            }
            if (_tmpPlaceCollection == null) {
              _tmpPlaceCollection = new ArrayList<Places>();
            }
            ArrayList<Places> _tmpPlaceCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
              _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
            }
            if (_tmpPlaceCollection_1 == null) {
              _tmpPlaceCollection_1 = new ArrayList<Places>();
            }
            ArrayList<Resources> _tmpResourcesCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
              _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
            }
            if (_tmpResourcesCollection_1 == null) {
              _tmpResourcesCollection_1 = new ArrayList<Resources>();
            }
            _item = new JourneyObject();
            _item.journey = _tmpJourney;
            _item.originEntityList = _tmpPlaceCollection;
            _item.destinationEntityList = _tmpPlaceCollection_1;
            _item.resourcesEntityList = _tmpResourcesCollection_1;
            _result = _item;
          } else {
            // No matching row: the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object stays bound for the next run.
          _cursor.close();
        }
      }
      @Override
      protected void finalize() {
        // Releases the pooled query when the callable is garbage-collected, the point after which
        // no further run can use it.
        _statement.release();
      }
    });
  }

  @Override
  public JourneyObject getReportJourney(final long localReportId) {
    // There is no ORDER BY, so when several journeys share the local report id, which one is
    // returned depends on the order in which SQLite yields the rows.
    final String _sql = "SELECT * FROM journey WHERE local_report_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localReportId);
    __db.assertNotSuspendingTransaction();
    // A copy is allowed for the same reason as in the list reads: two walks with queries between
    // them.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      final JourneyObject _result;
      // Only the first row is mapped; relations for any further rows were loaded in the first pass
      // but are not used.
      if(_cursor.moveToFirst()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result = _item;
      } else {
        // Null when no journey has this local report id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released here because this read runs once, unlike the LiveData
      // variants.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<JourneyObject>> getAllReportJourney(final long reportId) {
    final String _sql = "Select * from journey where report_id = ? ORDER BY departure ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    // Observes the same three tables as the single-journey LiveData; the statement bound above is
    // reused by every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place","resources","journey"}, false, new Callable<List<JourneyObject>>() {
      @Override
      public List<JourneyObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
          final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
          final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
          final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
          final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
          final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
          final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
          final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
          // Key collection as in getJourneyObject, limited to this report's rows.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
              ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
              if (_tmpPlacesCollection == null) {
                _tmpPlacesCollection = new ArrayList<Places>();
                _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
              ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
              if (_tmpPlacesCollection_1 == null) {
                _tmpPlacesCollection_1 = new ArrayList<Places>();
                _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
              ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
              if (_tmpResourcesCollection == null) {
                _tmpResourcesCollection = new ArrayList<Resources>();
                _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
              }
            }
          }
          // Rewinds so the build loop starts again at the first sorted row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
          __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
          __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
          // The result follows ascending departure, because the build loop walks the same sorted
          // cursor.
          final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyObject _item;
            final Journey _tmpJourney;
            if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
              _tmpJourney = null;
            } else {
              _tmpJourney = new Journey();
              final Long _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
              }
              _tmpJourney.setLocalId(_tmpLocalId);
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _tmpJourney.setId(_tmpId);
              final String _tmpLocalizedDeparture;
              _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
              _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
              final String _tmpLocalizedArrival;
              _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
              _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
              final Integer _tmpVehicle;
              if (_cursor.isNull(_cursorIndexOfVehicle)) {
                _tmpVehicle = null;
              } else {
                _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
              }
              _tmpJourney.setVehicle(_tmpVehicle);
              final String _tmpOriginId;
              _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
              _tmpJourney.setOriginId(_tmpOriginId);
              final String _tmpDestinationId;
              _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
              _tmpJourney.setDestinationId(_tmpDestinationId);
              final Long _tmpReportId;
              if (_cursor.isNull(_cursorIndexOfReportId)) {
                _tmpReportId = null;
              } else {
                _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              }
              _tmpJourney.setReportId(_tmpReportId);
              final Long _tmpLocalReportId;
              if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                _tmpLocalReportId = null;
              } else {
                _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
              }
              _tmpJourney.setLocalReportId(_tmpLocalReportId);
              final String _tmpDeparture;
              _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
              _tmpJourney.setDeparture(_tmpDeparture);
              final String _tmpArrival;
              _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
              _tmpJourney.setArrival(_tmpArrival);
              final String _tmpFlight;
              _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
              _tmpJourney.setFlight(_tmpFlight);
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _tmpJourney.setSyncStatus(_tmpSyncStatus);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsTransit)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
              }
              final Boolean _tmpIsTransit;
              if (_tmp == null) {
                _tmpIsTransit = null;
              } else {
                _tmpIsTransit = _tmp != 0;
              }
              _tmpJourney.setTransit(_tmpIsTransit);
              final Long _tmpResource_id;
              if (_cursor.isNull(_cursorIndexOfResourceId)) {
                _tmpResource_id = null;
              } else {
                _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
              }
              _tmpJourney.setResource_id(_tmpResource_id);
              final Long _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
              }
              _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
              final String _tmpHash;
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
              _tmpJourney.setHash(_tmpHash);
            }
            ArrayList<Places> _tmpPlaceCollection = null;
            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
              _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
            }
            if (_tmpPlaceCollection == null) {
              _tmpPlaceCollection = new ArrayList<Places>();
            }
            ArrayList<Places> _tmpPlaceCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
              _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
            }
            if (_tmpPlaceCollection_1 == null) {
              _tmpPlaceCollection_1 = new ArrayList<Places>();
            }
            ArrayList<Resources> _tmpResourcesCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
              _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
            }
            if (_tmpResourcesCollection_1 == null) {
              _tmpResourcesCollection_1 = new ArrayList<Resources>();
            }
            _item = new JourneyObject();
            _item.journey = _tmpJourney;
            _item.originEntityList = _tmpPlaceCollection;
            _item.destinationEntityList = _tmpPlaceCollection_1;
            _item.resourcesEntityList = _tmpResourcesCollection_1;
            _result.add(_item);
          }
          // An empty list, not null, when the report has no journeys.
          return _result;
        } finally {
          _cursor.close();
        }
      }
      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<JourneyObject> getAllReportJourneyNew(final long reportId) {
    final String _sql = "Select * from journey where report_id = ? ORDER BY departure ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    // Unlike the LiveData variant, this path runs the suspending-transaction guard before
    // querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      // Rewinds between the key pass and the build pass.
      _cursor.moveToPosition(-1);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      // One item per journey in departure order; the lists inside may be shared between items with
      // equal keys.
      final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, since this read does not outlive the call.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<JourneyObject>> getAllReportJourneyByLocalIdAndJourneyReportId(
      final long localReportId) {
    // The extra space before ORDER BY has no effect on the query.
    final String _sql = "Select * from journey where local_report_id =?  ORDER BY departure ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localReportId);
    // Re-runs whenever place, resources or journey change; rows whose local_report_id differs
    // never appear.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place","resources","journey"}, false, new Callable<List<JourneyObject>>() {
      @Override
      public List<JourneyObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
          final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
          final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
          final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
          final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
          final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
          final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
          final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
              ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
              if (_tmpPlacesCollection == null) {
                _tmpPlacesCollection = new ArrayList<Places>();
                _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
              ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
              if (_tmpPlacesCollection_1 == null) {
                _tmpPlacesCollection_1 = new ArrayList<Places>();
                _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
              ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
              if (_tmpResourcesCollection == null) {
                _tmpResourcesCollection = new ArrayList<Resources>();
                _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
              }
            }
          }
          // Rewinds before the relation loads and the build loop.
          _cursor.moveToPosition(-1);
          __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
          __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
          __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
          final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyObject _item;
            final Journey _tmpJourney;
            if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
              _tmpJourney = null;
            } else {
              _tmpJourney = new Journey();
              final Long _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
              }
              _tmpJourney.setLocalId(_tmpLocalId);
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _tmpJourney.setId(_tmpId);
              final String _tmpLocalizedDeparture;
              _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
              _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
              final String _tmpLocalizedArrival;
              _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
              _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
              final Integer _tmpVehicle;
              if (_cursor.isNull(_cursorIndexOfVehicle)) {
                _tmpVehicle = null;
              } else {
                _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
              }
              _tmpJourney.setVehicle(_tmpVehicle);
              final String _tmpOriginId;
              _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
              _tmpJourney.setOriginId(_tmpOriginId);
              final String _tmpDestinationId;
              _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
              _tmpJourney.setDestinationId(_tmpDestinationId);
              final Long _tmpReportId;
              if (_cursor.isNull(_cursorIndexOfReportId)) {
                _tmpReportId = null;
              } else {
                _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              }
              _tmpJourney.setReportId(_tmpReportId);
              final Long _tmpLocalReportId;
              if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                _tmpLocalReportId = null;
              } else {
                _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
              }
              _tmpJourney.setLocalReportId(_tmpLocalReportId);
              final String _tmpDeparture;
              _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
              _tmpJourney.setDeparture(_tmpDeparture);
              final String _tmpArrival;
              _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
              _tmpJourney.setArrival(_tmpArrival);
              final String _tmpFlight;
              _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
              _tmpJourney.setFlight(_tmpFlight);
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _tmpJourney.setSyncStatus(_tmpSyncStatus);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsTransit)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
              }
              final Boolean _tmpIsTransit;
              if (_tmp == null) {
                _tmpIsTransit = null;
              } else {
                _tmpIsTransit = _tmp != 0;
              }
              _tmpJourney.setTransit(_tmpIsTransit);
              final Long _tmpResource_id;
              if (_cursor.isNull(_cursorIndexOfResourceId)) {
                _tmpResource_id = null;
              } else {
                _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
              }
              _tmpJourney.setResource_id(_tmpResource_id);
              final Long _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
              }
              _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
              final String _tmpHash;
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
              _tmpJourney.setHash(_tmpHash);
            }
            ArrayList<Places> _tmpPlaceCollection = null;
            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
              _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
            }
            if (_tmpPlaceCollection == null) {
              _tmpPlaceCollection = new ArrayList<Places>();
            }
            ArrayList<Places> _tmpPlaceCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
              _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
            }
            if (_tmpPlaceCollection_1 == null) {
              _tmpPlaceCollection_1 = new ArrayList<Places>();
            }
            ArrayList<Resources> _tmpResourcesCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
              // The key is read as a long, the same way the first pass stored it, so the lookup
              // finds the list filled by the resources helper.
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
              _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
            }
            if (_tmpResourcesCollection_1 == null) {
              _tmpResourcesCollection_1 = new ArrayList<Resources>();
            }
            _item = new JourneyObject();
            _item.journey = _tmpJourney;
            _item.originEntityList = _tmpPlaceCollection;
            _item.destinationEntityList = _tmpPlaceCollection_1;
            _item.resourcesEntityList = _tmpResourcesCollection_1;
            _result.add(_item);
          }
          // An empty list when no journey carries this local report id.
          return _result;
        } finally {
          _cursor.close();
        }
      }
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<JourneyObject> getAllReportJourneyByLocalId(final long localReportId) {
    final String _sql = "Select * from journey where local_report_id = ? ORDER BY departure ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localReportId);
    __db.assertNotSuspendingTransaction();
    // A copy is allowed because the cursor is walked again after the relation queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      // Rewinds between the two passes.
      _cursor.moveToPosition(-1);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result.add(_item);
      }
      // Sorted by departure; empty when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JourneyObject> getAllJourneyForPost(final int syncStatus) {
    final String _sql = "Select * from journey where sync_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int status is widened to long for binding, and the row must match it exactly.
    _statement.bindLong(_argIndex, syncStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      // Rewinds between the two passes.
      _cursor.moveToPosition(-1);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result.add(_item);
      }
      // The order is whatever SQLite returns, since the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getJourneySyncModeStatus(final long localId) {
    final String _sql = "SELECT sync_status FROM journey WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    // A single scalar read, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, sync_status.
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

  @Override
  public List<JourneyObject> getAllReportJourneyForMap(final long reportId) {
    final String _sql = "Select * from journey where report_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      // Rewinds between the two passes.
      _cursor.moveToPosition(-1);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result.add(_item);
      }
      // An unordered list, empty when the report has no journeys.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JourneyObject> getAllReportJourneyForMapByLocalId(final long localReportId) {
    final String _sql = "Select * from journey where local_report_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      // Rewinds between the key pass and the build pass.
      _cursor.moveToPosition(-1);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result.add(_item);
      }
      // Unordered; empty when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkIsDataAlreadyInDBorNot(final long id) {
    final String _sql = "SELECT COUNT(*) FROM journey WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count.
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

  @Override
  public long getLocalIdByServerId(final long id) {
    final String _sql = "Select local_id FROM journey where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
  public long getLocalIdByServerId(final String hash) {
    final String _sql = "Select local_id FROM journey where hash =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds NULL, and hash = NULL is never true, so a null argument always returns 0.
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
  public long getServerIdByLocalId(final long localId) {
    final String _sql = "Select id FROM journey where local_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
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
  public JourneyObject getJourneyByJourneyLocalId(final long localId) {
    final String _sql = "Select * from journey where local_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
      final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfIsTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.ArrayMap<String, ArrayList<Places>> _collectionPlace_1 = new androidx.collection.ArrayMap<String, ArrayList<Places>>();
      final androidx.collection.LongSparseArray<ArrayList<Resources>> _collectionResources = new androidx.collection.LongSparseArray<ArrayList<Resources>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
          ArrayList<Places> _tmpPlacesCollection = _collectionPlace.get(_tmpKey);
          if (_tmpPlacesCollection == null) {
            _tmpPlacesCollection = new ArrayList<Places>();
            _collectionPlace.put(_tmpKey, _tmpPlacesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
          ArrayList<Places> _tmpPlacesCollection_1 = _collectionPlace_1.get(_tmpKey_1);
          if (_tmpPlacesCollection_1 == null) {
            _tmpPlacesCollection_1 = new ArrayList<Places>();
            _collectionPlace_1.put(_tmpKey_1, _tmpPlacesCollection_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
          ArrayList<Resources> _tmpResourcesCollection = _collectionResources.get(_tmpKey_2);
          if (_tmpResourcesCollection == null) {
            _tmpResourcesCollection = new ArrayList<Resources>();
            _collectionResources.put(_tmpKey_2, _tmpResourcesCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace);
      __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionPlace_1);
      __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResources);
      final JourneyObject _result;
      // Only the first matching row is mapped into the result.
      if(_cursor.moveToFirst()) {
        final JourneyObject _item;
        final Journey _tmpJourney;
        if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfIsTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash)) {
          _tmpJourney = null;
        } else {
          _tmpJourney = new Journey();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpJourney.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpJourney.setId(_tmpId);
          final String _tmpLocalizedDeparture;
          _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
          _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
          final String _tmpLocalizedArrival;
          _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
          _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
          final Integer _tmpVehicle;
          if (_cursor.isNull(_cursorIndexOfVehicle)) {
            _tmpVehicle = null;
          } else {
            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
          }
          _tmpJourney.setVehicle(_tmpVehicle);
          final String _tmpOriginId;
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
          _tmpJourney.setOriginId(_tmpOriginId);
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpJourney.setDestinationId(_tmpDestinationId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpJourney.setReportId(_tmpReportId);
          final Long _tmpLocalReportId;
          if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
            _tmpLocalReportId = null;
          } else {
            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
          }
          _tmpJourney.setLocalReportId(_tmpLocalReportId);
          final String _tmpDeparture;
          _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
          _tmpJourney.setDeparture(_tmpDeparture);
          final String _tmpArrival;
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
          _tmpJourney.setArrival(_tmpArrival);
          final String _tmpFlight;
          _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
          _tmpJourney.setFlight(_tmpFlight);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _tmpJourney.setSyncStatus(_tmpSyncStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsTransit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsTransit);
          }
          final Boolean _tmpIsTransit;
          if (_tmp == null) {
            _tmpIsTransit = null;
          } else {
            _tmpIsTransit = _tmp != 0;
          }
          _tmpJourney.setTransit(_tmpIsTransit);
          final Long _tmpResource_id;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResource_id = null;
          } else {
            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpJourney.setResource_id(_tmpResource_id);
          final Long _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
          }
          _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpJourney.setHash(_tmpHash);
        }
        ArrayList<Places> _tmpPlaceCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOriginId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
          _tmpPlaceCollection = _collectionPlace.get(_tmpKey_3);
        }
        if (_tmpPlaceCollection == null) {
          _tmpPlaceCollection = new ArrayList<Places>();
        }
        ArrayList<Places> _tmpPlaceCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
          _tmpPlaceCollection_1 = _collectionPlace_1.get(_tmpKey_4);
        }
        if (_tmpPlaceCollection_1 == null) {
          _tmpPlaceCollection_1 = new ArrayList<Places>();
        }
        ArrayList<Resources> _tmpResourcesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection_1 = _collectionResources.get(_tmpKey_5);
        }
        if (_tmpResourcesCollection_1 == null) {
          _tmpResourcesCollection_1 = new ArrayList<Resources>();
        }
        _item = new JourneyObject();
        _item.journey = _tmpJourney;
        _item.originEntityList = _tmpPlaceCollection;
        _item.destinationEntityList = _tmpPlaceCollection_1;
        _item.resourcesEntityList = _tmpResourcesCollection_1;
        _result = _item;
      } else {
        // Null when the local id is unknown.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with the place rows whose google_id equals that list's key. It returns
   * nothing: results are appended into the caller's lists, which is how the origin and destination
   * maps get populated.
   */
  private void __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(final androidx.collection.ArrayMap<String, ArrayList<Places>> _map) {
    // Key-set view of the map; it is iterated below in the same order in which the placeholders
    // are bound.
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map, for example when every journey had a NULL origin_id, runs no query at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // RoomDatabase.MAX_BIND_PARAMETER_CNT caps how many ? placeholders one statement may carry. A
    // larger map is split into chunks of at most that size, and each chunk is handled by a
    // recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk maps hold the same ArrayList objects as _map, so rows added during the recursive
      // calls land in the caller's lists. With the limit at 999, a map of 2100 keys runs as chunks
      // of 999, 999 and a final 102.
      androidx.collection.ArrayMap<String, ArrayList<Places>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Places>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed at once and replaced by a new empty one.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Places>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the leftover partial chunk. When the size is an exact multiple of the limit, such
      // as 1998, both chunks were already flushed inside the loop and _tmpIndex is 0, so no empty
      // query is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_tmpInnerMap);
      }
      // The chunked path does all its work through recursion and never reaches the single-query
      // code below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Place rows are matched on google_id, the column that the journeys' origin_id and
    // destination_id values are compared with.
    _stringBuilder.append("SELECT `localId`,`id`,`label`,`country`,`city`,`google_id`,`countryCode`,`timezone`,`latitude`,`longitude`,`whitelisted` FROM `place` WHERE `google_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one ? per key, separated by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The key count is the only source of parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // In every caller above, keys come from non-NULL cursor values, so the NULL branch is not
      // reached from this class; a bound NULL would match no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // A plain single-pass cursor; no copy is needed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // _cursorIndexOfGoogleId is the column-index used for the key of this relationship
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndex(_cursor, "google_id");
      // getColumnIndex returns -1 instead of throwing; if the key column were absent, the method
      // would stop and all lists would stay empty.
      if (_cursorIndexOfGoogleId == -1) {
        return;
      }
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      // The same google_id column is resolved again, this time for the Places field rather than
      // for the map key.
      final int _cursorIndexOfGoogleId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "google_id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelisted");
      while (_cursor.moveToNext()) {
        // A row with a NULL google_id matches no key and is skipped.
        if (!_cursor.isNull(_cursorIndexOfGoogleId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfGoogleId);
          // Null when the row's google_id is not one of this map's keys; such a row is ignored.
          final ArrayList<Places> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Places _item_1;
            _item_1 = new Places();
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            _item_1.setLocalId(_tmpLocalId);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item_1.setLabel(_tmpLabel);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item_1.setCountry(_tmpCountry);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item_1.setCity(_tmpCity);
            final String _tmpGoogleId;
            _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId_1);
            _item_1.setGoogleId(_tmpGoogleId);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item_1.setCountryCode(_tmpCountryCode);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            _item_1.setTimezone(_tmpTimezone);
            final String _tmpLatitude;
            // Latitude and longitude are kept as strings and read without conversion.
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item_1.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item_1.setLongitude(_tmpLongitude);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWhitelisted)) {
              _tmp = null;
            } else {
              // whitelisted uses the same integer-to-Boolean decoding as transit: NULL gives null,
              // 0 gives false, and anything else gives true.
              _tmp = _cursor.getInt(_cursorIndexOfIsWhitelisted);
            }
            final Boolean _tmpIsWhitelisted;
            if (_tmp == null) {
              _tmpIsWhitelisted = null;
            } else {
              _tmpIsWhitelisted = _tmp != 0;
            }
            _item_1.setWhitelisted(_tmpIsWhitelisted);
            // Several place rows with the same google_id are all appended, in cursor order, to one
            // list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the relation cursor even if building a Places object throws.
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the resources rows whose local_id equals the list's key, matched
   * against the journeys' resource values. Like the place helper, it appends into the caller's
   * lists and returns nothing.
   */
  private void __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(
      final LongSparseArray<ArrayList<Resources>> _map) {
    // No journey had a non-NULL resource value, so there is nothing to query.
    if (_map.isEmpty()) {
      return;
    }
    // Chunked the same way as the place helper, for the same parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Resources>> _tmpInnerMap = new LongSparseArray<ArrayList<Resources>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // LongSparseArray keeps its keys sorted, so keyAt and valueAt walk the map in ascending
        // key order; each chunk therefore covers a contiguous key range.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Resources>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the leftover partial chunk; it is skipped when the key count is an exact multiple
      // of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Resources are matched on their local_id, the column that the journey's resource value refers
    // to.
    _stringBuilder.append("SELECT `local_id`,`epoch_time`,`is_pulled`,`resource_id`,`resource_name`,`resource_provider_name`,`resource_width`,`resource_height`,`resource_size`,`resource_hash`,`resource_content_type`,`org_id`,`user_id` FROM `resources` WHERE `local_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in ascending order, one per placeholder; the keys are primitive longs, so
    // there is no NULL case here.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // _cursorIndexOfLocalId is the column-index used for the key of this relationship
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "local_id");
      // Stops with all lists empty if the key column cannot be found.
      if (_cursorIndexOfLocalId == -1) {
        return;
      }
      // The same local_id column is resolved again, this time for the Resources field.
      final int _cursorIndexOfLocalId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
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
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfLocalId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfLocalId);
          // Null when the row's local_id is not one of the requested keys; the row is then
          // skipped.
          final ArrayList<Resources> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Resources _item_1;
            _item_1 = new Resources();
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId_1)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId_1);
            }
            _item_1.setLocalId(_tmpLocalId);
            final String _tmpEpochTime;
            _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
            _item_1.setEpochTime(_tmpEpochTime);
            final Integer _tmpIsPulled;
            if (_cursor.isNull(_cursorIndexOfIsPulled)) {
              _tmpIsPulled = null;
            } else {
              _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
            }
            // is_pulled stays an Integer here, unlike the Boolean-decoded flags of the journey and
            // place rows.
            _item_1.setIsPulled(_tmpIsPulled);
            final Long _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
            }
            _item_1.setResourceId(_tmpResourceId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final String _tmpProvider_name;
            _tmpProvider_name = _cursor.getString(_cursorIndexOfProviderName);
            _item_1.setProvider_name(_tmpProvider_name);
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            _item_1.setWidth(_tmpWidth);
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            _item_1.setHeight(_tmpHeight);
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            _item_1.setSize(_tmpSize);
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            _item_1.setHash(_tmpHash);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            _item_1.setContent_type(_tmpContent_type);
            final Long _tmpOrg_id;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrg_id = null;
            } else {
              _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
            }
            _item_1.setOrg_id(_tmpOrg_id);
            final Long _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item_1.setUser_id(_tmpUser_id);
            // Appends to the shared list, so every journey whose resource value equals this key
            // sees this row.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The relation cursor is closed whether or not the mapping succeeded.
      _cursor.close();
    }
  }
}
