/*
 * Reads and writes rows of the advances table through Room, and turns query results into
 * AdvancesObject values that carry the advance row plus lists of matching resources, users,
 * organizations and categories. Writes go through adapters and shared statements built in the
 * constructor, and each write opens its own transaction, binds its arguments, runs, marks success
 * and ends, so a failure rolls back only that write. Each list or single-row read walks its cursor
 * twice: first to gather the distinct foreign ids, then, after four helpers have loaded the
 * related rows for those ids with batched IN queries, to build one result per row. Related lists
 * live in maps keyed by id and are shared by every result row that has the same id. Count and id
 * lookups read one column of the first row and return 0 when there is none.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.db_room.entity.AdvancesObject;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.User;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set once in the constructor, so one instance keeps reusing the same
 * adapters and shared statements for its whole life instead of preparing new ones on each call;
 * the read methods keep no state between calls and build their maps and cursors locally.
 */
public final class AdvancesDao_Impl implements AdvancesDao {
  /**
   * Every transaction, shared statement and query in this class goes through this one database
   * handle, so all writes here join or open transactions on the same connection handling that Room
   * provides for it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 17-column insert used by insertAdvances; the statement text comes from
   * createQuery and the values come from the bind override, which must keep the same column order
   * as that text.
   */
  private final EntityInsertionAdapter<Advances> __insertionAdapterOfAdvances;

  /**
   * Runs the full-row update used by updateAdvances; it rewrites all 17 columns and finds the
   * target row by local_id, so an Advances with no local id updates nothing.
   */
  private final EntityDeletionOrUpdateAdapter<Advances> __updateAdapterOfAdvances;

  /**
   * Shared delete-by-local_id statement, bound with one long per call in deleteAdvanceData and
   * handed back after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvanceData;

  /**
   * Shared statement that deletes a report's rows while keeping those whose flag is 0 or NULL;
   * used only by deleteAllAdvances.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdvances;

  /**
   * Shared statement that removes every row of one report_local_id whatever its flag; used only by
   * deleteAdvancesByReportLocalId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvancesByReportLocalId;

  /**
   * Shared statement that sets report_id and flag together on one row chosen by local_id; used
   * only by updateAdvancesServerId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvancesServerId;

  /**
   * Shared statement with no arguments that deletes every advances row; used only by
   * clearAdvanceTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAdvanceTable;

  /**
   * Only wires each statement to __db; no SQL runs here, since Room asks createQuery for the text
   * only when a statement is first compiled, so building this object touches no table.
   */
  public AdvancesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvances = new EntityInsertionAdapter<Advances>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 17 placeholders must stay in the same order as the bind calls
        // below; OR ABORT makes a constraint violation fail the statement with an exception
        // instead of replacing or skipping the row, which then ends the caller's transaction
        // without success.
        return "INSERT OR ABORT INTO `advances`(`local_id`,`id`,`amount`,`value`,`currency`,`rate`,`date`,`user_id`,`author_id`,`organization_id`,`description`,`category`,`resource`,`report_id`,`flag`,`report_local_id`,`hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Advances value) {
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
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          // amount and value are nullable Double getters; the null check above means the unboxing
          // to a primitive double here never sees null.
          stmt.bindDouble(3, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          // Text columns such as currency, date, description and hash are bound with bindString;
          // an empty string is stored as text, not NULL, and only a null reference becomes NULL.
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
        if (value.getAuthorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAuthorId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrganizationId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(12);
        } else {
          // The entity field categoryId goes into the column named category, and resourceId into
          // resource; the read methods and the relation helpers look these columns up by these
          // same names, so renaming one side alone breaks the joins.
          stmt.bindLong(12, value.getCategoryId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getResourceId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReportId());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(15);
        } else {
          // flag is an Integer but is stored through bindLong, which widens it; reads bring it
          // back with getInt, so values stay inside the int range in both directions.
          stmt.bindLong(15, value.getFlag());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getReportLocalId());
        }
        if (value.getHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHash());
        }
      }
    };
    this.__updateAdapterOfAdvances = new EntityDeletionOrUpdateAdapter<Advances>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: 1 to 17 set every column, local_id included, and the 18th is the
        // WHERE key, so the row is found by its current local_id and then written with the same
        // value it already has.
        return "UPDATE OR ABORT `advances` SET `local_id` = ?,`id` = ?,`amount` = ?,`value` = ?,`currency` = ?,`rate` = ?,`date` = ?,`user_id` = ?,`author_id` = ?,`organization_id` = ?,`description` = ?,`category` = ?,`resource` = ?,`report_id` = ?,`flag` = ?,`report_local_id` = ?,`hash` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Advances value) {
        // Positions 1 to 17 repeat the insert binding exactly; any column added to the SET list
        // must be added here at the same position, pushing the WHERE key to the new last index.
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
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
        if (value.getAuthorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAuthorId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrganizationId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCategoryId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getResourceId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReportId());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFlag());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getReportLocalId());
        }
        if (value.getHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHash());
        }
        // The WHERE key is bound from the same getter as position 1; if getLocalId is null the
        // clause becomes local_id = NULL, which SQL never treats as true, so no row changes and
        // the update count is 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAdvanceData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled with the local id in deleteAdvanceData; at most the rows with
        // that local_id are removed.
        final String _query = "DELETE FROM advances WHERE local_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAdvances = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a report's rows only when flag is not 0. Because a comparison with NULL is never
        // true, rows with a NULL flag are kept as well. Example: report_id 7 holding flags 0, 1, 2
        // and NULL loses only the rows with 1 and 2.
        final String _query = "DELETE FROM advances WHERE report_id=?  AND flag != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdvancesByReportLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the report_id delete, this one ignores flag and removes every row carrying the
        // given report_local_id.
        final String _query = "DELETE FROM advances WHERE report_local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvancesServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is report_id, flag, then the local_id key; updateAdvancesServerId
        // binds in this order, not in its own parameter order.
        final String _query = "UPDATE advances SET report_id =?,flag =? WHERE local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAdvanceTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no arguments, so every run empties the whole advances table.
        final String _query = "DELETE FROM advances";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction: if insertAndReturnId throws, setTransactionSuccessful
   * is skipped and endTransaction in finally rolls it back, and the exception reaches the caller
   * with no value returned.
   */
  @Override
  public long insertAdvances(final Advances advances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the entity, runs it and releases the
      // statement itself, returning the row id SQLite reports for the new row.
      final long _result = __insertionAdapterOfAdvances.insertAndReturnId(advances);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the update changed, which is 0 when no row has the entity's local_id and
   * at most the number of rows sharing that local_id.
   */
  @Override
  public int updateAdvances(final Advances advances) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 18 placeholders and runs executeUpdateDelete; the count is added to
      // _total, which starts at 0, so the result equals that single count.
      _total += __updateAdapterOfAdvances.handle(advances);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by local_id and returns the number of rows removed, 0 when the id is absent; the work
   * is wrapped in its own transaction like every write here.
   */
  @Override
  public int deleteAdvanceData(final long localId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared pool even when the delete throws; a second
    // acquire while one is held gets a separate statement rather than sharing bound values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvanceData.acquire();
    int _argIndex = 1;
    // Binding only sets the argument on the prepared statement and reads nothing from the table,
    // so it can happen before beginTransaction.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed, which becomes the
      // method result once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvanceData.release(_stmt);
    }
  }

  /**
   * Binds reportId into the report_id placeholder and returns how many rows were deleted; rows of
   * that report with flag 0 or NULL are not counted because the statement keeps them.
   */
  @Override
  public int deleteAllAdvances(final long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdvances.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAdvances.release(_stmt);
    }
  }

  /**
   * Removes every row of a local report whatever its flag or report_id, and returns the count, so
   * 0 means no row had that report_local_id.
   */
  @Override
  public int deleteAdvancesByReportLocalId(final long reportLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvancesByReportLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportLocalId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvancesByReportLocalId.release(_stmt);
    }
  }

  /**
   * Parameters arrive as localId, serverId, flagValue, but bind as serverId, flagValue, localId to
   * match the SQL. Example: a call with (5, 900, 1) sets report_id 900 and flag 1 on the row whose
   * local_id is 5 and returns 1, or 0 if no such row exists.
   */
  @Override
  public int updateAdvancesServerId(final long localId, final long serverId, final long flagValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvancesServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, flagValue);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdvancesServerId.release(_stmt);
    }
  }

  /**
   * Runs the unconditional delete in a transaction and returns how many rows it removed; an empty
   * table gives 0.
   */
  @Override
  public int clearAdvanceTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAdvanceTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAdvanceTable.release(_stmt);
    }
  }

  /**
   * Loads every advances row with its related lists. The first cursor pass records each distinct
   * non-null resource, user, organization and category id, the four helpers then fill those lists
   * from their tables, and the second pass builds one AdvancesObject per row from the columns and
   * the filled maps.
   */
  @Override
  public List<AdvancesObject> getAdvancesList() {
    final String _sql = "Select * from advances";
    // Takes a pooled query object with zero argument slots; it is handed back to the pool in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The true flag lets DBUtil hand back an in-memory copy of the cursor, which suits the two
    // full passes this method makes over the same rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      // Column positions are looked up once by name before any row is read; a missing column
      // throws here, so a schema that renames a column fails before any result is built.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // Four maps, each keyed by a foreign id read from the advances rows; the value is the list
      // the matching helper will fill, and every advance with that id later receives that same
      // list.
      final LongSparseArray<ArrayList<Resources>> _collectionResources = new LongSparseArray<ArrayList<Resources>>();
      final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<ArrayList<Organization>> _collectionOrganizations = new LongSparseArray<ArrayList<Organization>>();
      final LongSparseArray<ArrayList<Categories>> _collectionCategories = new LongSparseArray<ArrayList<Categories>>();
      // First pass: only gathers keys, creating an empty list the first time each id is seen, so
      // repeated ids produce one map entry and one later lookup.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A NULL foreign id is skipped and adds no key. Example: resource values 3, 3, 8 and NULL
        // across four rows leave keys 3 and 8, so the resource helper asks for two ids.
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfResourceId);
          if (_collectionResources.get(_tmpKey) == null) {
            _collectionResources.put(_tmpKey, new ArrayList<Resources>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpUserKey = _cursor.getLong(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpUserKey) == null) {
            _collectionUsers.put(_tmpUserKey, new ArrayList<User>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpOrganizationKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          if (_collectionOrganizations.get(_tmpOrganizationKey) == null) {
            _collectionOrganizations.put(_tmpOrganizationKey, new ArrayList<Organization>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (_collectionCategories.get(_tmpCategoryKey) == null) {
            _collectionCategories.put(_tmpCategoryKey, new ArrayList<Categories>());
          }
        }
      }
      // Rewinds to before the first row; without this the second moveToNext loop would start past
      // the end and return an empty list.
      _cursor.moveToPosition(-1);
      // The helpers run between the passes so every list is complete before any result object
      // takes it; each helper returns at once when its map is empty, so a table with no foreign
      // ids issues no extra queries.
      fetchResourcesRelationship(_collectionResources);
      this.fetchUsersRelationship(_collectionUsers);
      this.fetchOrganizationsRelationship(_collectionOrganizations);
      this.fetchCategoriesRelationship(_collectionCategories);
      // Capacity is the row count, which the first pass did not change, so the list holds one
      // entry per row without resizing.
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdvancesObject _item;
        final Advances _tmpAdvances;
        // The Advances is built unless all 17 columns are NULL; a row with any single non-null
        // column, even only hash, still gets an object with its other fields null.
        if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfReportLocalId) && _cursor.isNull(_cursorIndexOfHash))) {
          _tmpAdvances = new Advances();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpAdvances.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpAdvances.setId(_tmpId);
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAdvances.setAmount(_tmpAmount);
          final Double _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpAdvances.setValue(_tmpValue);
          final String _tmpCurrency;
          // Text columns skip the isNull check because Android's SQLite cursor returns null from
          // getString for a NULL column, so currency, date, description and hash become null
          // rather than an empty string.
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _tmpAdvances.setCurrency(_tmpCurrency);
          final Double _tmpRate;
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          _tmpAdvances.setRate(_tmpRate);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpAdvances.setDate(_tmpDate);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpAdvances.setUserId(_tmpUserId);
          final Long _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
          }
          _tmpAdvances.setAuthorId(_tmpAuthorId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _tmpAdvances.setOrganizationId(_tmpOrganizationId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmpAdvances.setDescription(_tmpDescription);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _tmpAdvances.setCategoryId(_tmpCategoryId);
          final Long _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpAdvances.setResourceId(_tmpResourceId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpAdvances.setReportId(_tmpReportId);
          final Integer _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          }
          _tmpAdvances.setFlag(_tmpFlag);
          final Long _tmpReportLocalId;
          if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
            _tmpReportLocalId = null;
          } else {
            _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
          }
          _tmpAdvances.setReportLocalId(_tmpReportLocalId);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpAdvances.setHash(_tmpHash);
        } else {
          _tmpAdvances = null;
        }
        // Each list is looked up by the row's foreign id; if the id is NULL or the map has no
        // entry, a new empty list is used, so the four list fields of each result are never null.
        ArrayList<Resources> _tmpResourcesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfResourceId);
          // The list taken from the map is the shared one: two advances with resource 3 hold the
          // same ArrayList object, so adding to one result's resourcesList changes the other's as
          // well.
          _tmpResourcesCollection = _collectionResources.get(_tmpKey_1);
        }
        if (_tmpResourcesCollection == null) {
          _tmpResourcesCollection = new ArrayList<Resources>();
        }
        ArrayList<User> _tmpUsersCollection = null;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
        }
        if (_tmpUsersCollection == null) {
          _tmpUsersCollection = new ArrayList<User>();
        }
        ArrayList<Organization> _tmpOrganizationsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganizationsCollection = _collectionOrganizations.get(_tmpKey_3);
        }
        if (_tmpOrganizationsCollection == null) {
          _tmpOrganizationsCollection = new ArrayList<Organization>();
        }
        ArrayList<Categories> _tmpCategoriesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4);
        }
        if (_tmpCategoriesCollection == null) {
          _tmpCategoriesCollection = new ArrayList<Categories>();
        }
        // AdvancesObject has its fields assigned directly, so the advance may be null while the
        // four lists are present and possibly empty.
        _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.resourcesList = _tmpResourcesCollection;
        _item.users = _tmpUsersCollection;
        _item.organizations = _tmpOrganizationsCollection;
        _item.categories = _tmpCategoriesCollection;
        _result.add(_item);
      }
      // An empty table gives an empty list rather than null, because the result list is created
      // whether or not the cursor has rows.
      return _result;
    } finally {
      // Closing the cursor before releasing the query object matters because the released object
      // may be reused by another query at once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every advance of a local report inside one organization whose report_id is below 1,
   * each with its related lists, built by the same two-pass scheme as getAdvancesList.
   */
  @Override
  public List<AdvancesObject> getAllReportAdvancesByLocalReportId(final long reportLocalId,
      final long orgId) {
    // report_id < 1 keeps only rows whose report_id is 0 or negative; a NULL report_id fails the
    // comparison and is left out. Example: rows with report_id 0, NULL and 12 for the same report
    // and organization yield only the row with 0.
    final String _sql = "SELECT * FROM advances WHERE report_local_id=?  AND organization_id=?  AND report_id < 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is the report local id and argument 2 the organization id, matching the
    // placeholder order in the SQL above.
    _statement.bindLong(_argIndex, reportLocalId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    // The cursor already holds only the filtered rows, so the relation maps below collect ids from
    // matching rows only and the helpers never load data for filtered-out advances.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final LongSparseArray<ArrayList<Resources>> _collectionResources = new LongSparseArray<ArrayList<Resources>>();
      final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<ArrayList<Organization>> _collectionOrganizations = new LongSparseArray<ArrayList<Organization>>();
      final LongSparseArray<ArrayList<Categories>> _collectionCategories = new LongSparseArray<ArrayList<Categories>>();
      // Key collection matches getAdvancesList: one empty list per distinct non-null id per
      // relation; an empty result leaves all four maps empty and causes no helper query.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfResourceId);
          if (_collectionResources.get(_tmpKey) == null) {
            _collectionResources.put(_tmpKey, new ArrayList<Resources>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpUserKey = _cursor.getLong(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpUserKey) == null) {
            _collectionUsers.put(_tmpUserKey, new ArrayList<User>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpOrganizationKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          if (_collectionOrganizations.get(_tmpOrganizationKey) == null) {
            _collectionOrganizations.put(_tmpOrganizationKey, new ArrayList<Organization>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (_collectionCategories.get(_tmpCategoryKey) == null) {
            _collectionCategories.put(_tmpCategoryKey, new ArrayList<Categories>());
          }
        }
      }
      // Rewinding here is required for the building loop below; the relation lists must be filled
      // first, since each result picks up its list object when built.
      _cursor.moveToPosition(-1);
      fetchResourcesRelationship(_collectionResources);
      this.fetchUsersRelationship(_collectionUsers);
      this.fetchOrganizationsRelationship(_collectionOrganizations);
      this.fetchCategoriesRelationship(_collectionCategories);
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdvancesObject _item;
        final Advances _tmpAdvances;
        // With organization_id and report_local_id bound to real numbers in the WHERE clause,
        // every returned row has both non-null, so this all-null test is false for every row of
        // this query and the Advances is always built.
        if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfReportLocalId) && _cursor.isNull(_cursorIndexOfHash))) {
          _tmpAdvances = new Advances();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpAdvances.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpAdvances.setId(_tmpId);
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAdvances.setAmount(_tmpAmount);
          final Double _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpAdvances.setValue(_tmpValue);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _tmpAdvances.setCurrency(_tmpCurrency);
          final Double _tmpRate;
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          _tmpAdvances.setRate(_tmpRate);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpAdvances.setDate(_tmpDate);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpAdvances.setUserId(_tmpUserId);
          final Long _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
          }
          _tmpAdvances.setAuthorId(_tmpAuthorId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _tmpAdvances.setOrganizationId(_tmpOrganizationId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmpAdvances.setDescription(_tmpDescription);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _tmpAdvances.setCategoryId(_tmpCategoryId);
          final Long _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpAdvances.setResourceId(_tmpResourceId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpAdvances.setReportId(_tmpReportId);
          final Integer _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          }
          _tmpAdvances.setFlag(_tmpFlag);
          final Long _tmpReportLocalId;
          if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
            _tmpReportLocalId = null;
          } else {
            _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
          }
          _tmpAdvances.setReportLocalId(_tmpReportLocalId);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpAdvances.setHash(_tmpHash);
        } else {
          _tmpAdvances = null;
        }
        // The resource list for a row comes from the map by the row's resource value; an id that
        // the resources table does not contain still has its map entry, so the row gets an empty
        // list rather than a missing one.
        ArrayList<Resources> _tmpResourcesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection = _collectionResources.get(_tmpKey_1);
        }
        if (_tmpResourcesCollection == null) {
          _tmpResourcesCollection = new ArrayList<Resources>();
        }
        ArrayList<User> _tmpUsersCollection = null;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
        }
        if (_tmpUsersCollection == null) {
          _tmpUsersCollection = new ArrayList<User>();
        }
        ArrayList<Organization> _tmpOrganizationsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganizationsCollection = _collectionOrganizations.get(_tmpKey_3);
        }
        if (_tmpOrganizationsCollection == null) {
          _tmpOrganizationsCollection = new ArrayList<Organization>();
        }
        ArrayList<Categories> _tmpCategoriesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4);
        }
        if (_tmpCategoriesCollection == null) {
          _tmpCategoriesCollection = new ArrayList<Categories>();
        }
        _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.resourcesList = _tmpResourcesCollection;
        _item.users = _tmpUsersCollection;
        _item.organizations = _tmpOrganizationsCollection;
        _item.categories = _tmpCategoriesCollection;
        _result.add(_item);
      }
      // Returns in cursor order; the SQL has no ORDER BY, so callers cannot rely on any particular
      // sequence of rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the advances with the given report_id and organization_id, with no condition on flag
   * or report_local_id, each with its related lists loaded the same way as the other list reads.
   */
  @Override
  public List<AdvancesObject> getAllReportAdvancesByReportServerId(final long reportId,
      final long orgId) {
    // Both comparisons are exact equality, so a report_id or organization_id stored as NULL never
    // matches, and no argument value can select rows with NULL there.
    final String _sql = "SELECT * FROM advances WHERE report_id=? AND organization_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    // As in the other relation reads, the cursor may be a copy so that it can be walked twice,
    // once for keys and once for building results.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // Maps are local to this call, so concurrent calls each build and fill their own lists and
      // never share them across calls.
      final LongSparseArray<ArrayList<Resources>> _collectionResources = new LongSparseArray<ArrayList<Resources>>();
      final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<ArrayList<Organization>> _collectionOrganizations = new LongSparseArray<ArrayList<Organization>>();
      final LongSparseArray<ArrayList<Categories>> _collectionCategories = new LongSparseArray<ArrayList<Categories>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfResourceId);
          if (_collectionResources.get(_tmpKey) == null) {
            _collectionResources.put(_tmpKey, new ArrayList<Resources>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpUserKey = _cursor.getLong(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpUserKey) == null) {
            _collectionUsers.put(_tmpUserKey, new ArrayList<User>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpOrganizationKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          if (_collectionOrganizations.get(_tmpOrganizationKey) == null) {
            _collectionOrganizations.put(_tmpOrganizationKey, new ArrayList<Organization>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (_collectionCategories.get(_tmpCategoryKey) == null) {
            _collectionCategories.put(_tmpCategoryKey, new ArrayList<Categories>());
          }
        }
      }
      // After this rewind the first moveToNext lands on row 0 again; the row count and order are
      // unchanged between the two passes.
      _cursor.moveToPosition(-1);
      fetchResourcesRelationship(_collectionResources);
      this.fetchUsersRelationship(_collectionUsers);
      this.fetchOrganizationsRelationship(_collectionOrganizations);
      this.fetchCategoriesRelationship(_collectionCategories);
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdvancesObject _item;
        final Advances _tmpAdvances;
        // If a row had every column NULL, _item.advances would be null while its four lists were
        // empty; here the bound report_id and organization_id keep those columns non-null.
        if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfReportLocalId) && _cursor.isNull(_cursorIndexOfHash))) {
          _tmpAdvances = new Advances();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpAdvances.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpAdvances.setId(_tmpId);
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAdvances.setAmount(_tmpAmount);
          final Double _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpAdvances.setValue(_tmpValue);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _tmpAdvances.setCurrency(_tmpCurrency);
          final Double _tmpRate;
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          _tmpAdvances.setRate(_tmpRate);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpAdvances.setDate(_tmpDate);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpAdvances.setUserId(_tmpUserId);
          final Long _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
          }
          _tmpAdvances.setAuthorId(_tmpAuthorId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _tmpAdvances.setOrganizationId(_tmpOrganizationId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmpAdvances.setDescription(_tmpDescription);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _tmpAdvances.setCategoryId(_tmpCategoryId);
          final Long _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpAdvances.setResourceId(_tmpResourceId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpAdvances.setReportId(_tmpReportId);
          final Integer _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          }
          _tmpAdvances.setFlag(_tmpFlag);
          final Long _tmpReportLocalId;
          if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
            _tmpReportLocalId = null;
          } else {
            _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
          }
          _tmpAdvances.setReportLocalId(_tmpReportLocalId);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpAdvances.setHash(_tmpHash);
        } else {
          _tmpAdvances = null;
        }
        ArrayList<Resources> _tmpResourcesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection = _collectionResources.get(_tmpKey_1);
        }
        if (_tmpResourcesCollection == null) {
          _tmpResourcesCollection = new ArrayList<Resources>();
        }
        // The user list is keyed by user_id alone; author_id is copied into the Advances but has
        // no related list, so no user row is loaded for it.
        ArrayList<User> _tmpUsersCollection = null;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
        }
        if (_tmpUsersCollection == null) {
          _tmpUsersCollection = new ArrayList<User>();
        }
        ArrayList<Organization> _tmpOrganizationsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganizationsCollection = _collectionOrganizations.get(_tmpKey_3);
        }
        if (_tmpOrganizationsCollection == null) {
          _tmpOrganizationsCollection = new ArrayList<Organization>();
        }
        ArrayList<Categories> _tmpCategoriesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4);
        }
        if (_tmpCategoriesCollection == null) {
          _tmpCategoriesCollection = new ArrayList<Categories>();
        }
        _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.resourcesList = _tmpResourcesCollection;
        _item.users = _tmpUsersCollection;
        _item.organizations = _tmpOrganizationsCollection;
        _item.categories = _tmpCategoriesCollection;
        _result.add(_item);
      }
      // Empty when no row matches both ids; the return is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many rows have this id. A null id binds NULL, and id = NULL never holds in SQL, so
   * the result is 0 even if rows with a NULL id exist.
   */
  @Override
  public int isDataPresent(final Long id) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // COUNT queries read one value once, so the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the else branch only guards against an empty
      // cursor; the count is read from column 0.
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns the local_id of the first row whose id matches, or 0 when none does; without ORDER BY,
   * which row is first is not fixed if several rows share the id.
   */
  @Override
  public long getLocalAdvanceId(final long id) {
    final String _sql = "SELECT local_id FROM advances WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Only column 0, local_id, is selected, so the value is read by position without a name
        // lookup.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup keyed by hash; a null hash binds NULL, which matches nothing, so the method
   * returns 0 in that case.
   */
  @Override
  public long getLocalAdvanceId(final String hash) {
    final String _sql = "SELECT local_id FROM advances WHERE hash =?";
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
      // Returns 0 when no row carries the hash, the same value it would give for a row whose
      // local_id is 0, so callers cannot tell those two apart from the result.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows with this report_id whatever their flag or organization; a result above 0
   * means at least one advance refers to that report.
   */
  @Override
  public int isAdvancePresentByReportServerId(final long reportId) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE report_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Counts rows for a local report id; the same rows deleteAdvancesByReportLocalId would remove,
   * so both give the same number when run back to back.
   */
  @Override
  public int isAdvancePresentByReportLocalId(final long localId) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE report_local_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns every advance whose flag equals the given value across all reports and organizations,
   * with related lists loaded in batches as in getAdvancesList.
   */
  @Override
  public List<AdvancesObject> getAllReportAdvancesForPostByFlag(final int reportFlag) {
    // flag = ? never matches NULL, so rows without a flag are never returned, whatever value is
    // passed.
    final String _sql = "SELECT * FROM advances WHERE flag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int flag is bound as a long, matching how the insert adapter stores flag, so equal
    // numbers compare equal in SQLite.
    _statement.bindLong(_argIndex, reportFlag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // Because rows may come from many organizations and users here, these maps can hold many
      // keys; the helpers split large sets into batches so the bind parameter limit is not
      // exceeded.
      final LongSparseArray<ArrayList<Resources>> _collectionResources = new LongSparseArray<ArrayList<Resources>>();
      final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<ArrayList<Organization>> _collectionOrganizations = new LongSparseArray<ArrayList<Organization>>();
      final LongSparseArray<ArrayList<Categories>> _collectionCategories = new LongSparseArray<ArrayList<Categories>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfResourceId);
          if (_collectionResources.get(_tmpKey) == null) {
            _collectionResources.put(_tmpKey, new ArrayList<Resources>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpUserKey = _cursor.getLong(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpUserKey) == null) {
            _collectionUsers.put(_tmpUserKey, new ArrayList<User>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpOrganizationKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          if (_collectionOrganizations.get(_tmpOrganizationKey) == null) {
            _collectionOrganizations.put(_tmpOrganizationKey, new ArrayList<Organization>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (_collectionCategories.get(_tmpCategoryKey) == null) {
            _collectionCategories.put(_tmpCategoryKey, new ArrayList<Categories>());
          }
        }
      }
      // Required rewind before the building pass; moving the relation fetches after the second
      // loop would leave each result with empty lists, since they are filled in place.
      _cursor.moveToPosition(-1);
      fetchResourcesRelationship(_collectionResources);
      this.fetchUsersRelationship(_collectionUsers);
      this.fetchOrganizationsRelationship(_collectionOrganizations);
      this.fetchCategoriesRelationship(_collectionCategories);
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdvancesObject _item;
        final Advances _tmpAdvances;
        // The Advances object is skipped only when every one of the 17 columns is NULL; since flag
        // must equal a bound value for the row to be returned, this query always builds it.
        if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfReportLocalId) && _cursor.isNull(_cursorIndexOfHash))) {
          _tmpAdvances = new Advances();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpAdvances.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpAdvances.setId(_tmpId);
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAdvances.setAmount(_tmpAmount);
          final Double _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpAdvances.setValue(_tmpValue);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _tmpAdvances.setCurrency(_tmpCurrency);
          final Double _tmpRate;
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          _tmpAdvances.setRate(_tmpRate);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpAdvances.setDate(_tmpDate);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpAdvances.setUserId(_tmpUserId);
          final Long _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
          }
          _tmpAdvances.setAuthorId(_tmpAuthorId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _tmpAdvances.setOrganizationId(_tmpOrganizationId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmpAdvances.setDescription(_tmpDescription);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _tmpAdvances.setCategoryId(_tmpCategoryId);
          final Long _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpAdvances.setResourceId(_tmpResourceId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpAdvances.setReportId(_tmpReportId);
          final Integer _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          }
          _tmpAdvances.setFlag(_tmpFlag);
          final Long _tmpReportLocalId;
          if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
            _tmpReportLocalId = null;
          } else {
            _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
          }
          _tmpAdvances.setReportLocalId(_tmpReportLocalId);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpAdvances.setHash(_tmpHash);
        } else {
          _tmpAdvances = null;
        }
        ArrayList<Resources> _tmpResourcesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection = _collectionResources.get(_tmpKey_1);
        }
        if (_tmpResourcesCollection == null) {
          _tmpResourcesCollection = new ArrayList<Resources>();
        }
        // Every user list is the shared list for that user_id, so several advances by one user all
        // point at one list holding that user's row once.
        ArrayList<User> _tmpUsersCollection = null;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
        }
        if (_tmpUsersCollection == null) {
          _tmpUsersCollection = new ArrayList<User>();
        }
        ArrayList<Organization> _tmpOrganizationsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganizationsCollection = _collectionOrganizations.get(_tmpKey_3);
        }
        if (_tmpOrganizationsCollection == null) {
          _tmpOrganizationsCollection = new ArrayList<Organization>();
        }
        ArrayList<Categories> _tmpCategoriesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4);
        }
        if (_tmpCategoriesCollection == null) {
          _tmpCategoriesCollection = new ArrayList<Categories>();
        }
        _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.resourcesList = _tmpResourcesCollection;
        _item.users = _tmpUsersCollection;
        _item.organizations = _tmpOrganizationsCollection;
        _item.categories = _tmpCategoriesCollection;
        _result.add(_item);
      }
      // Returns an empty list, never null, when no row has the flag.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all advances of a local report regardless of flag, report_id or organization, each
   * with its related lists; getReportAdvancesByReportLocalId runs the same SQL but keeps only the
   * first row.
   */
  @Override
  public List<AdvancesObject> getAllReportAdvancesForPostByReportLocalId(final long localReportId) {
    // Exact match on report_local_id; a long argument cannot select rows where the column is NULL.
    final String _sql = "SELECT * FROM advances WHERE report_local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // One map per relation; an advance without a category adds no category key and later gets
      // its own empty list instead of a shared one.
      final LongSparseArray<ArrayList<Resources>> _collectionResources = new LongSparseArray<ArrayList<Resources>>();
      final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<ArrayList<Organization>> _collectionOrganizations = new LongSparseArray<ArrayList<Organization>>();
      final LongSparseArray<ArrayList<Categories>> _collectionCategories = new LongSparseArray<ArrayList<Categories>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfResourceId);
          if (_collectionResources.get(_tmpKey) == null) {
            _collectionResources.put(_tmpKey, new ArrayList<Resources>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpUserKey = _cursor.getLong(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpUserKey) == null) {
            _collectionUsers.put(_tmpUserKey, new ArrayList<User>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpOrganizationKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          if (_collectionOrganizations.get(_tmpOrganizationKey) == null) {
            _collectionOrganizations.put(_tmpOrganizationKey, new ArrayList<Organization>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (_collectionCategories.get(_tmpCategoryKey) == null) {
            _collectionCategories.put(_tmpCategoryKey, new ArrayList<Categories>());
          }
        }
      }
      // Rewinds so the building loop revisits the rows whose ids were just collected, in the same
      // order.
      _cursor.moveToPosition(-1);
      fetchResourcesRelationship(_collectionResources);
      this.fetchUsersRelationship(_collectionUsers);
      this.fetchOrganizationsRelationship(_collectionOrganizations);
      this.fetchCategoriesRelationship(_collectionCategories);
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdvancesObject _item;
        final Advances _tmpAdvances;
        // Each row returned here has report_local_id equal to the bound argument, so this check
        // never finds all 17 columns NULL and every result holds an Advances.
        if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfReportLocalId) && _cursor.isNull(_cursorIndexOfHash))) {
          _tmpAdvances = new Advances();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpAdvances.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpAdvances.setId(_tmpId);
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAdvances.setAmount(_tmpAmount);
          final Double _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpAdvances.setValue(_tmpValue);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _tmpAdvances.setCurrency(_tmpCurrency);
          final Double _tmpRate;
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          _tmpAdvances.setRate(_tmpRate);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpAdvances.setDate(_tmpDate);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpAdvances.setUserId(_tmpUserId);
          final Long _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
          }
          _tmpAdvances.setAuthorId(_tmpAuthorId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _tmpAdvances.setOrganizationId(_tmpOrganizationId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmpAdvances.setDescription(_tmpDescription);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _tmpAdvances.setCategoryId(_tmpCategoryId);
          final Long _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpAdvances.setResourceId(_tmpResourceId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpAdvances.setReportId(_tmpReportId);
          final Integer _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          }
          _tmpAdvances.setFlag(_tmpFlag);
          final Long _tmpReportLocalId;
          if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
            _tmpReportLocalId = null;
          } else {
            _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
          }
          _tmpAdvances.setReportLocalId(_tmpReportLocalId);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpAdvances.setHash(_tmpHash);
        } else {
          _tmpAdvances = null;
        }
        ArrayList<Resources> _tmpResourcesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection = _collectionResources.get(_tmpKey_1);
        }
        if (_tmpResourcesCollection == null) {
          _tmpResourcesCollection = new ArrayList<Resources>();
        }
        ArrayList<User> _tmpUsersCollection = null;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
        }
        if (_tmpUsersCollection == null) {
          _tmpUsersCollection = new ArrayList<User>();
        }
        ArrayList<Organization> _tmpOrganizationsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganizationsCollection = _collectionOrganizations.get(_tmpKey_3);
        }
        if (_tmpOrganizationsCollection == null) {
          _tmpOrganizationsCollection = new ArrayList<Organization>();
        }
        // The categories list is looked up by the advance's category column; a category id missing
        // from the categories table leaves that entry empty after the fetch.
        ArrayList<Categories> _tmpCategoriesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4);
        }
        if (_tmpCategoriesCollection == null) {
          _tmpCategoriesCollection = new ArrayList<Categories>();
        }
        _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.resourcesList = _tmpResourcesCollection;
        _item.users = _tmpUsersCollection;
        _item.organizations = _tmpOrganizationsCollection;
        _item.categories = _tmpCategoriesCollection;
        _result.add(_item);
      }
      // One AdvancesObject per matching row, in the order SQLite returned them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first advance whose hash equals the argument, with related lists, or null when
   * none matches; a null hash binds NULL and so always gives null.
   */
  @Override
  public AdvancesObject getReportAdvances(final String hash) {
    final String _sql = "SELECT * FROM advances WHERE hash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // The maps gather ids from every row matching the hash, not only the first one, so if
      // several rows share a hash the helpers load related rows for all of them although only the
      // first is returned.
      final LongSparseArray<ArrayList<Resources>> _collectionResources = new LongSparseArray<ArrayList<Resources>>();
      final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<ArrayList<Organization>> _collectionOrganizations = new LongSparseArray<ArrayList<Organization>>();
      final LongSparseArray<ArrayList<Categories>> _collectionCategories = new LongSparseArray<ArrayList<Categories>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfResourceId);
          if (_collectionResources.get(_tmpKey) == null) {
            _collectionResources.put(_tmpKey, new ArrayList<Resources>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpUserKey = _cursor.getLong(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpUserKey) == null) {
            _collectionUsers.put(_tmpUserKey, new ArrayList<User>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpOrganizationKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          if (_collectionOrganizations.get(_tmpOrganizationKey) == null) {
            _collectionOrganizations.put(_tmpOrganizationKey, new ArrayList<Organization>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (_collectionCategories.get(_tmpCategoryKey) == null) {
            _collectionCategories.put(_tmpCategoryKey, new ArrayList<Categories>());
          }
        }
      }
      // Rewinds after key collection; the moveToFirst below would also reposition the cursor, so
      // the result is the first row either way.
      _cursor.moveToPosition(-1);
      fetchResourcesRelationship(_collectionResources);
      this.fetchUsersRelationship(_collectionUsers);
      this.fetchOrganizationsRelationship(_collectionOrganizations);
      this.fetchCategoriesRelationship(_collectionCategories);
      final AdvancesObject _result;
      // moveToFirst is false only when no row matched, in which case the method returns null
      // instead of an empty object.
      if (_cursor.moveToFirst()) {
        final Advances _tmpAdvances;
        // Because hash = ? only matches a non-null hash, the matched row always has a non-null
        // hash column, so the Advances is always built here.
        if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfReportLocalId) && _cursor.isNull(_cursorIndexOfHash))) {
          _tmpAdvances = new Advances();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpAdvances.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpAdvances.setId(_tmpId);
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAdvances.setAmount(_tmpAmount);
          final Double _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpAdvances.setValue(_tmpValue);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _tmpAdvances.setCurrency(_tmpCurrency);
          final Double _tmpRate;
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          _tmpAdvances.setRate(_tmpRate);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpAdvances.setDate(_tmpDate);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpAdvances.setUserId(_tmpUserId);
          final Long _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
          }
          _tmpAdvances.setAuthorId(_tmpAuthorId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _tmpAdvances.setOrganizationId(_tmpOrganizationId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmpAdvances.setDescription(_tmpDescription);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _tmpAdvances.setCategoryId(_tmpCategoryId);
          final Long _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpAdvances.setResourceId(_tmpResourceId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpAdvances.setReportId(_tmpReportId);
          final Integer _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          }
          _tmpAdvances.setFlag(_tmpFlag);
          final Long _tmpReportLocalId;
          if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
            _tmpReportLocalId = null;
          } else {
            _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
          }
          _tmpAdvances.setReportLocalId(_tmpReportLocalId);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpAdvances.setHash(_tmpHash);
        } else {
          _tmpAdvances = null;
        }
        ArrayList<Resources> _tmpResourcesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection = _collectionResources.get(_tmpKey_1);
        }
        if (_tmpResourcesCollection == null) {
          _tmpResourcesCollection = new ArrayList<Resources>();
        }
        ArrayList<User> _tmpUsersCollection = null;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
        }
        if (_tmpUsersCollection == null) {
          _tmpUsersCollection = new ArrayList<User>();
        }
        ArrayList<Organization> _tmpOrganizationsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganizationsCollection = _collectionOrganizations.get(_tmpKey_3);
        }
        if (_tmpOrganizationsCollection == null) {
          _tmpOrganizationsCollection = new ArrayList<Organization>();
        }
        ArrayList<Categories> _tmpCategoriesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4);
        }
        if (_tmpCategoriesCollection == null) {
          _tmpCategoriesCollection = new ArrayList<Categories>();
        }
        // A single object is returned and only the first row is converted; later rows with the
        // same hash are read during key collection but produce no result.
        _result = new AdvancesObject();
        _result.advances = _tmpAdvances;
        _result.resourcesList = _tmpResourcesCollection;
        _result.users = _tmpUsersCollection;
        _result.organizations = _tmpOrganizationsCollection;
        _result.categories = _tmpCategoriesCollection;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the first row among those with this report_local_id, with its related lists, or
   * null when the report has no advances; which row comes first is not fixed by the SQL.
   */
  @Override
  public AdvancesObject getReportAdvancesByReportLocalId(final long localReportId) {
    // The same SQL as getAllReportAdvancesForPostByReportLocalId, so the list method returns this
    // row among others.
    final String _sql = "SELECT * FROM advances WHERE report_local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfReportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_local_id");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      // Keys are collected from every row of the report, so related rows for all of its advances
      // are loaded even though only the first advance is returned.
      final LongSparseArray<ArrayList<Resources>> _collectionResources = new LongSparseArray<ArrayList<Resources>>();
      final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<ArrayList<Organization>> _collectionOrganizations = new LongSparseArray<ArrayList<Organization>>();
      final LongSparseArray<ArrayList<Categories>> _collectionCategories = new LongSparseArray<ArrayList<Categories>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfResourceId);
          if (_collectionResources.get(_tmpKey) == null) {
            _collectionResources.put(_tmpKey, new ArrayList<Resources>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpUserKey = _cursor.getLong(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpUserKey) == null) {
            _collectionUsers.put(_tmpUserKey, new ArrayList<User>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpOrganizationKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          if (_collectionOrganizations.get(_tmpOrganizationKey) == null) {
            _collectionOrganizations.put(_tmpOrganizationKey, new ArrayList<Organization>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (_collectionCategories.get(_tmpCategoryKey) == null) {
            _collectionCategories.put(_tmpCategoryKey, new ArrayList<Categories>());
          }
        }
      }
      // This rewind is followed by moveToFirst, which positions the cursor on row 0 directly.
      _cursor.moveToPosition(-1);
      fetchResourcesRelationship(_collectionResources);
      this.fetchUsersRelationship(_collectionUsers);
      this.fetchOrganizationsRelationship(_collectionOrganizations);
      this.fetchCategoriesRelationship(_collectionCategories);
      final AdvancesObject _result;
      // Returns null when the report has no rows, so callers must check before reading the lists
      // or the advance.
      if (_cursor.moveToFirst()) {
        final Advances _tmpAdvances;
        // A matched row has a non-null report_local_id, so the all-null case cannot happen for
        // this query and the Advances is always set.
        if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfReportLocalId) && _cursor.isNull(_cursorIndexOfHash))) {
          _tmpAdvances = new Advances();
          final Long _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          }
          _tmpAdvances.setLocalId(_tmpLocalId);
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpAdvances.setId(_tmpId);
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAdvances.setAmount(_tmpAmount);
          final Double _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpAdvances.setValue(_tmpValue);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _tmpAdvances.setCurrency(_tmpCurrency);
          final Double _tmpRate;
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          _tmpAdvances.setRate(_tmpRate);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpAdvances.setDate(_tmpDate);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpAdvances.setUserId(_tmpUserId);
          final Long _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
          }
          _tmpAdvances.setAuthorId(_tmpAuthorId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _tmpAdvances.setOrganizationId(_tmpOrganizationId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmpAdvances.setDescription(_tmpDescription);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _tmpAdvances.setCategoryId(_tmpCategoryId);
          final Long _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
          }
          _tmpAdvances.setResourceId(_tmpResourceId);
          final Long _tmpReportId;
          if (_cursor.isNull(_cursorIndexOfReportId)) {
            _tmpReportId = null;
          } else {
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          }
          _tmpAdvances.setReportId(_tmpReportId);
          final Integer _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          }
          _tmpAdvances.setFlag(_tmpFlag);
          final Long _tmpReportLocalId;
          if (_cursor.isNull(_cursorIndexOfReportLocalId)) {
            _tmpReportLocalId = null;
          } else {
            _tmpReportLocalId = _cursor.getLong(_cursorIndexOfReportLocalId);
          }
          _tmpAdvances.setReportLocalId(_tmpReportLocalId);
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          _tmpAdvances.setHash(_tmpHash);
        } else {
          _tmpAdvances = null;
        }
        ArrayList<Resources> _tmpResourcesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfResourceId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfResourceId);
          _tmpResourcesCollection = _collectionResources.get(_tmpKey_1);
        }
        if (_tmpResourcesCollection == null) {
          _tmpResourcesCollection = new ArrayList<Resources>();
        }
        ArrayList<User> _tmpUsersCollection = null;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
        }
        if (_tmpUsersCollection == null) {
          _tmpUsersCollection = new ArrayList<User>();
        }
        ArrayList<Organization> _tmpOrganizationsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganizationsCollection = _collectionOrganizations.get(_tmpKey_3);
        }
        if (_tmpOrganizationsCollection == null) {
          _tmpOrganizationsCollection = new ArrayList<Organization>();
        }
        ArrayList<Categories> _tmpCategoriesCollection = null;
        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4);
        }
        if (_tmpCategoriesCollection == null) {
          _tmpCategoriesCollection = new ArrayList<Categories>();
        }
        // The lists attached here are the same objects as the map entries, already filled by the
        // four helpers.
        _result = new AdvancesObject();
        _result.advances = _tmpAdvances;
        _result.resourcesList = _tmpResourcesCollection;
        _result.users = _tmpUsersCollection;
        _result.organizations = _tmpOrganizationsCollection;
        _result.categories = _tmpCategoriesCollection;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows of a local report whose flag is not 1. A NULL flag makes the comparison unknown,
   * so such rows are not counted. Example: flags 0, 1, 2 and NULL for the same report give 2.
   */
  @Override
  public long getUnSyncedAdvances(final long localReportId) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE report_local_id =? AND flag != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) is read as a long through column 0, which is how this method returns a long
        // while the other counts return int.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists in _map with resources rows whose local_id equals a map key. Large maps are
   * split into batches that call this method again; a map within the limit is queried with one IN
   * list, and each returned row is appended to the list of its key.
   */
  private void fetchResourcesRelationship(
      @NonNull final LongSparseArray<ArrayList<Resources>> _map) {
    // An empty map returns before any SQL is built, which also avoids producing an IN clause with
    // no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // if the size is too big, redo it in multiple batches
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // More keys than Room's bind parameter limit allows are split into sub-maps of at most that
      // size. Example: if the limit is 999, 2500 keys go out as calls of 999, 999 and 502.
      LongSparseArray<ArrayList<Resources>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The sub-map holds the same list objects as _map, so rows fetched for a batch land in the
        // lists the callers already hold.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch is full it is fetched and a fresh sub-map replaces it; the recursive call
        // sees a map within the limit and goes straight to the query below.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchResourcesRelationship(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the keys left over after the last full batch; when the key count is an exact
      // multiple of the limit _tmpIndex is 0 and nothing more is sent.
      if (_tmpIndex > 0) {
        fetchResourcesRelationship(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all resources columns and matches their local_id against the keys, which came from
    // the resource column of the advances rows.
    _stringBuilder.append("SELECT `local_id`,`epoch_time`,`is_pulled`,`resource_id`,`resource_name`,`resource_provider_name`,`resource_width`,`resource_height`,`resource_size`,`resource_hash`,`resource_content_type`,`org_id`,`user_id` FROM `resources` WHERE `local_id` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas, so the statement has exactly
    // _inputSize arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own key order, one per placeholder; the IN test does not depend
    // on that order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // One forward pass over the cursor is enough here, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // column indices
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "local_id");
      // When the key column is absent from the cursor the method returns and leaves every list
      // empty instead of failing.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Each resources row is added to the list of its local_id; a row whose key is NULL or absent
      // from the map is skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A resources row is only added when its key has a list; since the SQL asked for these
          // keys, the lookup finds one for every returned row.
          final ArrayList<Resources> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Resources _item_1;
            _item_1 = new Resources();
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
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
            // Appending to the shared list makes the resource visible to every advance that refers
            // to this local_id.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each user list with the user rows whose user_id equals its key, using the same empty
   * check, batching and single IN query scheme as the resources helper.
   */
  private void fetchUsersRelationship(@NonNull final LongSparseArray<ArrayList<User>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // if the size is too big, redo it in multiple batches
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same split by the bind parameter limit as the resources helper; each sub-map carries the
      // original list objects.
      LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchUsersRelationship(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchUsersRelationship(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every user column for the requested ids; the key column user_id is compared with the
    // user_id values taken from the advances rows.
    _stringBuilder.append("SELECT `user_id`,`username`,`user_email`,`user_full_name`,`user_first_name`,`user_last_name`,`default_country`,`default_currency`,`user_selected_organization_id`,`user_submit_to_id`,`user_default_category_id`,`user_default_payment_id`,`user_from_location_id`,`user_to_location_id`,`user_default_tag1_id`,`user_default_tag2_id`,`user_default_tag3_id`,`roles`,`submits_to_email`,`submits_to_username`,`submits_to_fullname`,`approves_to_email`,`approves_to_username`,`approves_to_fullname` FROM `user` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // column indices
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
      final int _cursorIndexOfDefaultCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "default_country");
      final int _cursorIndexOfDefaultCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
      final int _cursorIndexOfUserSelectedOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_selected_organization_id");
      final int _cursorIndexOfSubmitsToId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_submit_to_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_category_id");
      final int _cursorIndexOfDefaultPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_payment_id");
      final int _cursorIndexOfDefaultFromLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_from_location_id");
      final int _cursorIndexOfDefaultToLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_to_location_id");
      final int _cursorIndexOfDefaultTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag1_id");
      final int _cursorIndexOfDefaultTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag2_id");
      final int _cursorIndexOfDefaultTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag3_id");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSubmitsToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_email");
      final int _cursorIndexOfSubmitsToUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_username");
      final int _cursorIndexOfSubmitsToFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_fullname");
      final int _cursorIndexOfApprovesToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_email");
      final int _cursorIndexOfApprovesToUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_username");
      final int _cursorIndexOfApprovesToFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_fullname");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A row with a NULL user_id cannot be matched to a key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final User _item_1;
            _item_1 = new User();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item_1.setUsername(_tmpUsername);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item_1.setEmail(_tmpEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item_1.setFullName(_tmpFullName);
            final String _tmpFirst_name;
            _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            _item_1.setFirst_name(_tmpFirst_name);
            final String _tmpLast_name;
            _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            _item_1.setLast_name(_tmpLast_name);
            final String _tmpDefault_country;
            _tmpDefault_country = _cursor.getString(_cursorIndexOfDefaultCountry);
            _item_1.setDefault_country(_tmpDefault_country);
            final String _tmpDefault_currency;
            _tmpDefault_currency = _cursor.getString(_cursorIndexOfDefaultCurrency);
            _item_1.setDefault_currency(_tmpDefault_currency);
            final Long _tmpUser_selected_organization_id;
            if (_cursor.isNull(_cursorIndexOfUserSelectedOrganizationId)) {
              _tmpUser_selected_organization_id = null;
            } else {
              _tmpUser_selected_organization_id = _cursor.getLong(_cursorIndexOfUserSelectedOrganizationId);
            }
            _item_1.setUser_selected_organization_id(_tmpUser_selected_organization_id);
            final Long _tmpSubmits_to_id;
            if (_cursor.isNull(_cursorIndexOfSubmitsToId)) {
              _tmpSubmits_to_id = null;
            } else {
              _tmpSubmits_to_id = _cursor.getLong(_cursorIndexOfSubmitsToId);
            }
            _item_1.setSubmits_to_id(_tmpSubmits_to_id);
            final Long _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            _item_1.setCategory_id(_tmpCategory_id);
            final Long _tmpDefault_payment_menthod_id;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentId)) {
              _tmpDefault_payment_menthod_id = null;
            } else {
              _tmpDefault_payment_menthod_id = _cursor.getLong(_cursorIndexOfDefaultPaymentId);
            }
            _item_1.setDefault_payment_menthod_id(_tmpDefault_payment_menthod_id);
            final Long _tmpDefaultFromLocationId;
            if (_cursor.isNull(_cursorIndexOfDefaultFromLocationId)) {
              _tmpDefaultFromLocationId = null;
            } else {
              _tmpDefaultFromLocationId = _cursor.getLong(_cursorIndexOfDefaultFromLocationId);
            }
            _item_1.setDefaultFromLocationId(_tmpDefaultFromLocationId);
            final Long _tmpDefaultToLocationId;
            if (_cursor.isNull(_cursorIndexOfDefaultToLocationId)) {
              _tmpDefaultToLocationId = null;
            } else {
              _tmpDefaultToLocationId = _cursor.getLong(_cursorIndexOfDefaultToLocationId);
            }
            _item_1.setDefaultToLocationId(_tmpDefaultToLocationId);
            final Long _tmpTag1Id;
            if (_cursor.isNull(_cursorIndexOfDefaultTag1Id)) {
              _tmpTag1Id = null;
            } else {
              _tmpTag1Id = _cursor.getLong(_cursorIndexOfDefaultTag1Id);
            }
            _item_1.setTag1Id(_tmpTag1Id);
            final Long _tmpTag2Id;
            if (_cursor.isNull(_cursorIndexOfDefaultTag2Id)) {
              _tmpTag2Id = null;
            } else {
              _tmpTag2Id = _cursor.getLong(_cursorIndexOfDefaultTag2Id);
            }
            _item_1.setTag2Id(_tmpTag2Id);
            final Long _tmpTag3Id;
            if (_cursor.isNull(_cursorIndexOfDefaultTag3Id)) {
              _tmpTag3Id = null;
            } else {
              _tmpTag3Id = _cursor.getLong(_cursorIndexOfDefaultTag3Id);
            }
            _item_1.setTag3Id(_tmpTag3Id);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRoles);
            // The roles text column is handed to Converters.getRoles, and what that returns is
            // stored on the User; a NULL column passes null to the converter.
            _item_1.setRoles(Converters.getRoles(_tmp));
            final String _tmpSubmits_to_email;
            _tmpSubmits_to_email = _cursor.getString(_cursorIndexOfSubmitsToEmail);
            _item_1.setSubmits_to_email(_tmpSubmits_to_email);
            final String _tmpSubmits_to_username;
            _tmpSubmits_to_username = _cursor.getString(_cursorIndexOfSubmitsToUsername);
            _item_1.setSubmits_to_username(_tmpSubmits_to_username);
            final String _tmpSubmits_to_fullname;
            _tmpSubmits_to_fullname = _cursor.getString(_cursorIndexOfSubmitsToFullname);
            _item_1.setSubmits_to_fullname(_tmpSubmits_to_fullname);
            final String _tmpApproves_to_email;
            _tmpApproves_to_email = _cursor.getString(_cursorIndexOfApprovesToEmail);
            _item_1.setApproves_to_email(_tmpApproves_to_email);
            final String _tmpApproves_to_username;
            _tmpApproves_to_username = _cursor.getString(_cursorIndexOfApprovesToUsername);
            _item_1.setApproves_to_username(_tmpApproves_to_username);
            final String _tmpApproves_to_fullname;
            _tmpApproves_to_fullname = _cursor.getString(_cursorIndexOfApprovesToFullname);
            _item_1.setApproves_to_fullname(_tmpApproves_to_fullname);
            // Every user with a matching id is appended, so if the user table holds two rows with
            // the same user_id both end up in the list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each organization list with organization rows whose organization_id matches its key,
   * using the same empty check and batching as the other helpers.
   */
  private void fetchOrganizationsRelationship(
      @NonNull final LongSparseArray<ArrayList<Organization>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // if the size is too big, redo it in multiple batches
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches keep the number of bound ids per query within Room's limit while writing into the
      // original lists.
      LongSparseArray<ArrayList<Organization>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchOrganizationsRelationship(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchOrganizationsRelationship(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key column is organization_id, compared with the organization_id values from the
    // advances rows; the selected columns include the flag-like fields turned into Boolean below.
    _stringBuilder.append("SELECT `epoch_time`,`is_pulled`,`organization_expired`,`organization_tags_count`,`organization_id`,`organization_name`,`organization_address`,`organization_zipcode`,`organization_city`,`organization_telephone`,`organization_email`,`organization_setting_id`,`organization_disabled`,`organization_subdomain`,`organization_domain`,`organization_custom_workflow` FROM `organization` WHERE `organization_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // column indices
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "organization_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_expired");
      final int _cursorIndexOfTagsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_tags_count");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_city");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_telephone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_email");
      final int _cursorIndexOfOrganizationSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_setting_id");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_disabled");
      final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_subdomain");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_domain");
      final int _cursorIndexOfCustomWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_custom_workflow");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Organization> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Organization _item_1;
            _item_1 = new Organization();
            final String _tmpEpochTime;
            _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
            _item_1.setEpochTime(_tmpEpochTime);
            final Boolean _tmpPulled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPulled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPulled);
            }
            // Integer columns become nullable Booleans: NULL stays null, 0 becomes false and any
            // other number becomes true. Example: is_pulled 2 gives true, 0 gives false.
            _tmpPulled = _tmp == null ? null : _tmp != 0;
            _item_1.setPulled(_tmpPulled);
            final Boolean _tmpExpired;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpired)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
            }
            _tmpExpired = _tmp_1 == null ? null : _tmp_1 != 0;
            _item_1.setExpired(_tmpExpired);
            final Long _tmpTags_count;
            if (_cursor.isNull(_cursorIndexOfTagsCount)) {
              _tmpTags_count = null;
            } else {
              _tmpTags_count = _cursor.getLong(_cursorIndexOfTagsCount);
            }
            _item_1.setTags_count(_tmpTags_count);
            final Long _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            }
            _item_1.setOrganizationId(_tmpOrganizationId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item_1.setAddress(_tmpAddress);
            final String _tmpZipcode;
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            _item_1.setZipcode(_tmpZipcode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item_1.setCity(_tmpCity);
            final String _tmpTelephone;
            _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            _item_1.setTelephone(_tmpTelephone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item_1.setEmail(_tmpEmail);
            final Long _tmpOrganizationSettingId;
            if (_cursor.isNull(_cursorIndexOfOrganizationSettingId)) {
              _tmpOrganizationSettingId = null;
            } else {
              _tmpOrganizationSettingId = _cursor.getLong(_cursorIndexOfOrganizationSettingId);
            }
            _item_1.setOrganizationSettingId(_tmpOrganizationSettingId);
            final Boolean _tmpDisabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDisabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
            }
            _tmpDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
            _item_1.setDisabled(_tmpDisabled);
            final String _tmpSubdomain;
            _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            _item_1.setSubdomain(_tmpSubdomain);
            final String _tmpDomain;
            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            _item_1.setDomain(_tmpDomain);
            final Boolean _tmpCustom_workflow;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCustomWorkflow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCustomWorkflow);
            }
            _tmpCustom_workflow = _tmp_3 == null ? null : _tmp_3 != 0;
            _item_1.setCustom_workflow(_tmpCustom_workflow);
            // The organization is appended to the list shared by every advance with this
            // organization_id.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each category list with categories rows whose categories_id matches its key, where the
   * keys came from the category column of the advances rows.
   */
  private void fetchCategoriesRelationship(
      @NonNull final LongSparseArray<ArrayList<Categories>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // if the size is too big, redo it in multiple batches
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized key sets are split by Room's bind parameter limit, as in the other helpers, with
      // each batch filling the original lists.
      LongSparseArray<ArrayList<Categories>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchCategoriesRelationship(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchCategoriesRelationship(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches categories_id against the keys and selects every category column, including
    // types_string, which is converted below.
    _stringBuilder.append("SELECT `categories_id`,`proof_required`,`categories_name`,`categories_enable`,`resource_required`,`vat_fixed`,`types_string`,`categories_explanation`,`org_id` FROM `categories` WHERE `categories_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // column indices
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categories_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
      final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Categories> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Categories _item_1;
            _item_1 = new Categories();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final Boolean _tmpProof_required;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfProofRequired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfProofRequired);
            }
            // proof_required, categories_enable, resource_required and vat_fixed all use the same
            // rule: NULL gives null, 0 gives false, any other value true.
            _tmpProof_required = _tmp == null ? null : _tmp != 0;
            _item_1.setProof_required(_tmpProof_required);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final Boolean _tmpEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            _item_1.setEnabled(_tmpEnabled);
            final Boolean _tmpResource_required;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
            }
            _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
            _item_1.setResource_required(_tmpResource_required);
            final Boolean _tmpVatFixed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVatFixed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
            }
            _tmpVatFixed = _tmp_3 == null ? null : _tmp_3 != 0;
            _item_1.setVatFixed(_tmpVatFixed);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
            // types_string is passed to Converters.getTypes and its result is stored on the
            // category; a NULL column passes null to the converter.
            _item_1.setTypes(Converters.getTypes(_tmp_4));
            final String _tmpExplanation;
            _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            _item_1.setExplanation(_tmpExplanation);
            final Long _tmpOrg_id;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrg_id = null;
            } else {
              _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
            }
            _item_1.setOrg_id(_tmpOrg_id);
            // Adding here fills the list that every advance with this category id already holds,
            // completing the relation before the caller's second pass builds its results.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
