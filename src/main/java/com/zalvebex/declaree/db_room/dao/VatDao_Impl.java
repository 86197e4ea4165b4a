/*
 * Stores, changes and reads `Vats` rows in the SQLite table `vats` through the Room library. The
 * constructor builds one adapter per write operation, and each adapter pairs an SQL statement with
 * a `bind` method that copies `Vats` getters into numbered parameters. Each write method runs its
 * adapter inside a transaction on the shared `__db`, so a failure rolls back the whole call. The
 * read methods bind their arguments, run the query, copy each cursor row back into a new `Vats`
 * through its setters, and always close the cursor and release the statement in `finally`. Nulls
 * are kept in both directions, and the `Boolean` enabled flag is stored as 1, 0 or NULL.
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

import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VatDao_Impl implements VatDao {
  // Shared by every adapter and query method; each public method opens its own transaction or
  // query on it.
  private final RoomDatabase __db;

  // Used only by insertOrReplaceVat: when the insert hits a constraint conflict, SQLite replaces
  // the conflicting row instead of failing.
  private final EntityInsertionAdapter<Vats> __insertionAdapterOfVats;

  // Used only by insertVats: on a constraint conflict the statement aborts and an exception is
  // thrown, so the caller's transaction never reaches setTransactionSuccessful.
  private final EntityInsertionAdapter<Vats> __insertionAdapterOfVats_1;

  // Deletes by `vats_id` alone; the other fields of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<Vats> __deletionAdapterOfVats;

  private final EntityDeletionOrUpdateAdapter<Vats> __updateAdapterOfVats;

  // One reusable statement for clearVatsTable, shared between calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearVatsTable;

  // Builds all adapters up front; no SQL runs here, since statements are compiled when the
  // adapters are first used.
  public VatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVats = new EntityInsertionAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes parameter numbers 1 to 7 in bind below, so adding or reordering a
        // column means changing both the SQL and every bind index.
        return "INSERT OR REPLACE INTO `vats`(`vats_name`,`vats_country`,`vats_id`,`vats_enable`,`vats_percentage`,`organization_id`,`user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        // Each nullable wrapper is tested before binding, so a null becomes SQL NULL instead of a
        // NullPointerException from unboxing.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getVatsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVatsId());
        }
        final Integer _tmp;
        // Keeps three states: null binds NULL, true binds 1, false binds 0.
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(5);
        } else {
          // The percentage goes in as a double; for example 19.5 is stored as the REAL 19.5.
          stmt.bindDouble(5, value.getPercentage());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUser_id());
        }
      }
    };
    // Same bindings as the replace adapter; only the conflict clause differs.
    this.__insertionAdapterOfVats_1 = new EntityInsertionAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `vats`(`vats_name`,`vats_country`,`vats_id`,`vats_enable`,`vats_percentage`,`organization_id`,`user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getVatsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVatsId());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPercentage());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfVats = new EntityDeletionOrUpdateAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `vats` WHERE `vats_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        // If the id is null, the WHERE test compares with NULL, which is never true in SQL, so no
        // row is deleted.
        if (value.getVatsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVatsId());
        }
      }
    };
    this.__updateAdapterOfVats = new EntityDeletionOrUpdateAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        // `vats_id` appears both in SET and in WHERE, so the row is found by the object's id and
        // that id is written back unchanged.
        return "UPDATE OR ABORT `vats` SET `vats_name` = ?,`vats_country` = ?,`vats_id` = ?,`vats_enable` = ?,`vats_percentage` = ?,`organization_id` = ?,`user_id` = ? WHERE `vats_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getVatsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVatsId());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPercentage());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUser_id());
        }
        // Parameter 8 is the WHERE key; it repeats the id bound at parameter 3. A null id matches
        // no row, so nothing is updated.
        if (value.getVatsId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVatsId());
        }
      }
    };
    this.__preparedStmtOfClearVatsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM vats";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceVat(final Vats vat) {
    // Fails fast if this blocking call is made while the database is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid reported for the inserted row, which is also the rowid of the new row
      // when a conflicting one was replaced.
      long _result = __insertionAdapterOfVats.insertAndReturnId(vat);
      // Marking success before endTransaction makes the change commit; if the insert throws,
      // finally ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVats(final Vats... vats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects go in under one transaction: if any one aborts on a conflict, the exception
      // skips setTransactionSuccessful and none of them is kept. An empty array inserts nothing.
      __insertionAdapterOfVats_1.insert(vats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVat(final Vats vat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so a caller can't tell whether a row
      // matched.
      __deletionAdapterOfVats.handle(vat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVat(final Vats vat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the number of updated rows is not returned.
      __updateAdapterOfVats.handle(vat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearVatsTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so the shared
    // statement goes back to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearVatsTable.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted; for example 5 for a table holding five rows, and 0 for
      // an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearVatsTable.release(_stmt);
    }
  }

  @Override
  public List<Vats> getVats() {
    // Rows with `vats_id` below 21 sort first by id descending; for every other row the CASE
    // yields NULL, which SQLite places last in DESC order, so those rows follow in ascending id
    // order. Example: ids 3, 20, 25, 40 come out as 20, 3, 25, 40. At most 100 rows are returned.
    final String _sql = "SELECT * FROM vats ORDER BY CASE WHEN vats_id < 21 THEN vats_id END DESC, vats_id ASC LIMIT 100 OFFSET 0";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction; the cursor must be closed in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name, so the row loop uses plain ints; a missing
      // column throws before any row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Capacity comes from the row count, so the list doesn't grow while filling; zero rows give
      // an empty list, never null.
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vats _item;
        _item = new Vats();
        final String _tmpName;
        // Text columns are read directly because Cursor.getString returns null for a NULL value.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Long _tmpVatsId;
        // Numeric columns are tested with isNull first, because getLong returns 0 for NULL and a
        // missing id would otherwise look like id 0.
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _item.setVatsId(_tmpVatsId);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        // Any non-zero stored value becomes true (2 becomes true as well as 1), 0 becomes false,
        // and NULL stays null.
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _item.setPercentage(_tmpPercentage);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrgId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool for reuse; it must not be used after
      // this.
      _statement.release();
    }
  }

  @Override
  public List<Vats> getAllVats(final long organizationId) {
    // Only rows whose `organization_id` equals the argument, in ascending id order with no row
    // limit; no match gives an empty list. Rows with a NULL organization never match.
    final String _sql = "SELECT * FROM vats WHERE organization_id =? ORDER BY vats_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameter 1 is the only placeholder, filled from organizationId.
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vats _item;
        _item = new Vats();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Long _tmpVatsId;
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _item.setVatsId(_tmpVatsId);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _item.setPercentage(_tmpPercentage);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrgId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        _result.add(_item);
      }
      // Each element is a new `Vats` built from one row, in the order the query returned them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Vats getVat(final long vatId) {
    // Looks up one row by `vats_id`.
    final String _sql = "SELECT * FROM vats WHERE vats_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final Vats _result;
      // Only the first row is read; when no row has that id the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Vats();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final Long _tmpVatsId;
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _result.setVatsId(_tmpVatsId);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _result.setEnabled(_tmpEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _result.setPercentage(_tmpPercentage);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrg_id(_tmpOrgId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
      } else {
        // Null here means no match was found, not that the row holds null values.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Done in finally, so the cursor closes and the query is released both on return and on an
      // exception during mapping.
      _statement.release();
    }
  }

  @Override
  public List<Vats> getCategoryVats(final long categoryId) {
    // Picks the `vats` rows whose id appears in `vats_mapping_category` with the given
    // `category_id`; because IN tests membership, a vat mapped twice to the same category still
    // appears once.
    final String _sql = "SELECT * FROM vats WHERE vats_id IN (SELECT vat_id FROM vats_mapping_category WHERE category_id =?) ORDER BY vats_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category id fills the subquery's only placeholder.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // An unknown category gives an empty list.
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vats _item;
        _item = new Vats();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final Long _tmpVatsId;
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _item.setVatsId(_tmpVatsId);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _item.setPercentage(_tmpPercentage);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrgId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries: close the cursor, then release the statement.
      _cursor.close();
      _statement.release();
    }
  }
}
