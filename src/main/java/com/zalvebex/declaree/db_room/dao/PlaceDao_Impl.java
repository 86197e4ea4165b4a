/*
 * Stores and reads `Places` rows in the SQLite table `place` through a shared RoomDatabase. The
 * constructor builds three reusable statements: an insert, an update matched on localId, and a
 * delete-all. The write methods run each statement inside a transaction. The read methods build a
 * RoomSQLiteQuery, run it with DBUtil.query, map the columns by name into `Places` objects or
 * plain values, and close the cursor and release the query in a finally block. Each public method
 * calls `assertNotSuspendingTransaction` before touching the database. Booleans are stored as 1/0
 * integers, and latitude and longitude are stored as text.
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

import com.zalvebex.declaree.db_room.entity.Places;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
  // Database that owns every statement, query and transaction in this class. The adapters below
  // are bound to it in the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT statement and fills its eleven placeholders from a `Places`. insert() uses it
  // to return the new row id.
  private final EntityInsertionAdapter<Places> __insertionAdapterOfPlaces;

  // Holds the UPDATE statement, which has twelve placeholders. The last one feeds the WHERE clause
  // on localId.
  private final EntityDeletionOrUpdateAdapter<Places> __updateAdapterOfPlaces;

  // Shared DELETE statement. clearPlaceTable acquires it and must release it after each use so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearPlaceTable;

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaces = new EntityInsertionAdapter<Places>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and surface as an exception
        // from insert(), instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `place`(`localId`,`id`,`label`,`country`,`city`,`google_id`,`countryCode`,`timezone`,`latitude`,`longitude`,`whitelisted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Places value) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery. Each
        // nullable wrapper is bound as SQL NULL when absent.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // The remote id is a nullable Long, so a Places object created without one still inserts
        // with NULL in `id`.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getGoogleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoogleId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimezone());
        }
        // Latitude and longitude are bound with bindString, so SQLite receives them as text values
        // rather than numbers.
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        final Integer _tmp;
        // The nullable Boolean becomes a nullable integer: true gives 1, false gives 0, null stays
        // null and is bound as NULL.
        _tmp = value.isWhitelisted() == null ? null : (value.isWhitelisted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__updateAdapterOfPlaces = new EntityDeletionOrUpdateAdapter<Places>(__db) {
      @Override
      public String createQuery() {
        // All eleven columns are rewritten, including localId itself. The row is matched by the
        // localId bound at index 12, and since the same value fills both slots, the key never
        // changes through this statement.
        return "UPDATE OR ABORT `place` SET `localId` = ?,`id` = ?,`label` = ?,`country` = ?,`city` = ?,`google_id` = ?,`countryCode` = ?,`timezone` = ?,`latitude` = ?,`longitude` = ?,`whitelisted` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Places value) {
        // Indexes 1 to 11 repeat the insert bindings exactly. Adding a column means updating both
        // adapters and both SQL strings in step.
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
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getGoogleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoogleId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimezone());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        final Integer _tmp;
        _tmp = value.isWhitelisted() == null ? null : (value.isWhitelisted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // Index 12 feeds `WHERE localId = ?`. If localId is null, NULL is bound there, `localId =
        // NULL` is never true in SQL, and the update changes zero rows.
        if (value.getLocalId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfClearPlaceTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in `place` is removed.
        final String _query = "DELETE FROM place";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Places origin) {
    // Each statement runs inside its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the inserted row. A constraint failure throws here
      // and skips the commit below.
      long _result = __insertionAdapterOfPlaces.insertAndReturnId(origin);
      // setTransactionSuccessful is reached only when the insert did not throw. endTransaction in
      // the finally block then commits or rolls back accordingly.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Places origin) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 so the returned value is exactly the affected-row count from handle.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed. For example, 1 when a row with that
      // localId exists and 0 when none matches.
      _total +=__updateAdapterOfPlaces.handle(origin);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearPlaceTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction begins. The finally
    // block returns it only after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlaceTable.acquire();
    __db.beginTransaction();
    try {
      // Yields the number of deleted rows, for example 5 for a five-row table and 0 for an empty
      // one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing lets the holder hand the same compiled statement to the next clearPlaceTable
      // call.
      __preparedStmtOfClearPlaceTable.release(_stmt);
    }
  }

  @Override
  public List<Places> getOriginList() {
    final String _sql = "SELECT * FROM place";
    // Zero bound arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if a column is missing from the result, so the names here must match the table's
      // column names.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "google_id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelisted");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<Places> _result = new ArrayList<Places>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Places _item;
        _item = new Places();
        final Long _tmpLocalId;
        // getLong cannot report NULL, so isNull is checked first to keep a missing localId
        // distinct from 0.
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
        final String _tmpLabel;
        // String columns skip the isNull check. Whatever getString yields for a NULL cell goes
        // straight into the setter.
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        _item.setGoogleId(_tmpGoogleId);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        _item.setTimezone(_tmpTimezone);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final Boolean _tmpIsWhitelisted;
        final Integer _tmp;
        // Reads whitelisted as a nullable integer first, so a NULL cell can map to a null Boolean.
        if (_cursor.isNull(_cursorIndexOfIsWhitelisted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsWhitelisted);
        }
        // Mapping: NULL gives null, 0 gives false, any other integer such as 1 or 2 gives true.
        _tmpIsWhitelisted = _tmp == null ? null : _tmp != 0;
        _item.setWhitelisted(_tmpIsWhitelisted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws. The released
      // query returns to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Places getPlacesList(final String googleID) {
    // Only the first matching row is mapped into a single Places; further rows with the same
    // google_id are ignored. No matching row returns null.
    final String _sql = "SELECT * FROM place WHERE google_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null googleID binds NULL. `google_id = NULL` matches nothing, so the method then returns
    // null.
    if (googleID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, googleID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "google_id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelisted");
      final Places _result;
      // moveToFirst is false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Places();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        _result.setGoogleId(_tmpGoogleId);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        _result.setTimezone(_tmpTimezone);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final Boolean _tmpIsWhitelisted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsWhitelisted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsWhitelisted);
        }
        _tmpIsWhitelisted = _tmp == null ? null : _tmp != 0;
        _result.setWhitelisted(_tmpIsWhitelisted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getWhiteListedPlaceId() {
    // Only rows whose whitelisted column equals 1 are returned. Rows holding 0 or NULL are left
    // out.
    final String _sql = "SELECT google_id FROM place WHERE whitelisted =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Builds a list of google_id strings, one per whitelisted row, in cursor order. An empty
      // result gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used directly because the SELECT lists exactly one column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isPresentByGoogleId(final String googleId) {
    // COUNT(*) yields the number of rows with this google_id, for example 0 when absent or 2 for a
    // duplicated id.
    final String _sql = "SELECT COUNT(*) FROM place WHERE google_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null googleId binds NULL, which no row equals, so the count is 0.
    if (googleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, googleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // A COUNT query normally returns one row. The else branch falls back to 0 if the cursor is
      // empty.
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

  @Override
  public Places getPlaces(final long placeId) {
    // Matches on the `id` column, not on localId.
    final String _sql = "SELECT * FROM place WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // placeId is a primitive long, so there is no null case to bind.
    _statement.bindLong(_argIndex, placeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "google_id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelisted");
      final Places _result;
      // Only the first row with this id is mapped. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new Places();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        _result.setGoogleId(_tmpGoogleId);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        _result.setTimezone(_tmpTimezone);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final Boolean _tmpIsWhitelisted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsWhitelisted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsWhitelisted);
        }
        _tmpIsWhitelisted = _tmp == null ? null : _tmp != 0;
        _result.setWhitelisted(_tmpIsWhitelisted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isPresentByPalceId(final Long placeId) {
    // Same counting pattern as isPresentByGoogleId, applied to the `id` column.
    final String _sql = "SELECT COUNT(*) FROM place WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null placeId binds NULL, and `id = NULL` matches no row, so the result is 0.
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // The count from the first column of the single result row becomes the return value, for
      // example 1 when one row has this id.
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
}
