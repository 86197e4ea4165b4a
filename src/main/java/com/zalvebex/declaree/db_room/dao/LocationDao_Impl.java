/*
 * Stores and reads Location records in the SQLite table location through Room, turning each object
 * into one row of fourteen columns and back again. Writes use cached statements that are bound,
 * run inside a transaction and then released. Reads borrow a pooled query, look up each column by
 * name, copy every matching row into a fresh Location and close the cursor in a finally block.
 * Nullable numeric and text columns become null fields rather than zeros, and recent is stored as
 * 1, 0 or NULL and read back as true, false or null. Lookups key on location_id, local_id, query
 * text, place id or a latitude and longitude pair, and most of them also filter on location_order.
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

import com.zalvebex.declaree.pojo.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaves the raw EntityInsertionAdapter field type and the deprecated Room calls used below
 * unflagged by the compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  // The database every statement and query in this class runs against, and the owner of the
  // transactions each write opens.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for a whole Location; insertOrReplaceLocation
  // is its only user here.
  private final EntityInsertionAdapter __insertionAdapterOfLocation;

  // Cached UPDATE that sets the timezone on rows whose place id matches; it is acquired and
  // released on each call to updateTimeZone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeZone;

  // Cached UPDATE that sets location_id on rows matched by order, latitude and longitude;
  // updateLocationByLatLong is its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationByLatLong;

  // Cached statement that deletes every row of location; clearLocationTable is its only user.
  private final SharedSQLiteStatement __preparedStmtOfClearLocationTable;

  // Only stores the database and builds the four statement holders; no SQL runs until one of the
  // methods below is called.
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // When a row with the same primary or unique key already exists, OR REPLACE deletes it and
    // inserts the new one instead of failing, so this one statement both adds and overwrites.
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions that bind uses, from 1 for local_id to
        // 14 for recent; reordering a column here means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `location`(`local_id`,`location_id`,`location_query`,`location_place_type`,`location_place_id`,`location_city`,`location_country`,`location_address`,`timezone`,`location_address_number`,`location_order`,`location_latitude`,`location_longitude`,`recent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // Each boxed or String field binds either its value or SQL NULL at its own placeholder, so
        // a Location with unset fields still stores a row instead of throwing.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }

        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLocationId());
        }

        if (value.getQuery() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuery());
        }

        if (value.getPlaceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlaceType());
        }

        if (value.getPlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceId());
        }

        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }

        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }

        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }

        if (value.getTimezone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimezone());
        }

        if (value.getAddressNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddressNumber());
        }

        if (value.getOrder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrder());
        }

        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatitude());
        }

        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLongitude());
        }

        // SQLite has no boolean type, so recent is turned into an integer first: true becomes 1,
        // false becomes 0 and null stays NULL.
        final Integer _tmp;
        if (value.isRecent() == null) {
          _tmp = null;
        } else {
          // For example isRecent() returning true binds 1, which is the value getAllLocationRecent
          // later filters on with recent = 1.
          _tmp = value.isRecent() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
      }
    };
    // The statements below are compiled when first acquired and then reused for later calls while
    // no other caller holds them.
    this.__preparedStmtOfUpdateTimeZone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares ASCII letters without regard to case and treats % and _ in the bound place
        // id as wildcards; with neither in the value it works as a case-insensitive equality test.
        final String _query = "Update location SET timezone =? where location_place_id LIKE ? ";
        return _query;
      }
    };
    // Rows are found by their order value and by LIKE matches on the two coordinate strings, the
    // same conditions getLocationByLatLong and isPresentByLatnLong use.
    this.__preparedStmtOfUpdateLocationByLatLong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only location_id is changed, so the other columns of every matched row keep their
        // values, and several rows can be updated if more than one matches.
        final String _query = "update location set location_id = ? where location_order=? and location_latitude LIKE ? and location_longitude LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLocationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row, and the statement's result is the number of
        // rows deleted.
        final String _query = "DELETE FROM location";
        return _query;
      }
    };
  }

  // Returns the row id that Room's insertAndReturnId reports for the written row, which Android
  // gives as -1 when the insert fails.
  @Override
  public long insertOrReplaceLocation(Location location) {
    // Room throws here if the call is made inside one of its coroutine transactions, where a
    // blocking call on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The single insert still runs inside an explicit transaction so that it and its commit happen
    // together; Room refuses this on the main thread unless the database allows main-thread
    // queries.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocation.insertAndReturnId(location);
      // Without marking success, endTransaction in the finally block would roll the insert back
      // even though no exception occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether the insert succeeded or threw, so the transaction is always closed and a
      // failed insert is rolled back.
      __db.endTransaction();
    }
  }

  // Parameters arrive as place id then timezone, but they are bound in placeholder order, timezone
  // first, to match the SQL text.
  @Override
  public void updateTimeZone(String location_place_id, String timezone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeZone.acquire();
    // A null timezone binds NULL and so clears the column on the matched rows.
    int _argIndex = 1;
    if (timezone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timezone);
    }
    // A null place id binds NULL, and LIKE against NULL is never true, so no row is updated.
    _argIndex = 2;
    if (location_place_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, location_place_id);
    }
    // The update runs inside its own transaction; the number of rows changed is not returned, so
    // callers cannot tell whether anything matched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing returns the cached statement so the next call can reuse it; this sits in the
      // finally block so a failed update does not leave it marked as in use.
      __preparedStmtOfUpdateTimeZone.release(_stmt);
    }
  }

  // The Java parameter order matches the placeholder order, so each argument binds at its own
  // position from 1 to 4.
  @Override
  public void updateLocationByLatLong(long newLocationId, int order, String lat, String lon) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationByLatLong.acquire();
    int _argIndex = 1;
    // The new id and the order are primitives and therefore never null, so they bind directly
    // without a null check.
    _stmt.bindLong(_argIndex, newLocationId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 3;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
    }
    _argIndex = 4;
    if (lon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lon);
    }
    // As with updateTimeZone, the result of executeUpdateDelete is dropped, so zero matched rows
    // is not reported.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationByLatLong.release(_stmt);
    }
  }

  // Returns how many rows were deleted, which is 0 when the table was already empty.
  @Override
  public int clearLocationTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocationTable.acquire();
    __db.beginTransaction();
    try {
      // The count comes straight from executeUpdateDelete, so it is read before the commit and
      // returned after endTransaction has run.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, and both sit in finally so they run even when the
      // delete throws.
      __preparedStmtOfClearLocationTable.release(_stmt);
    }
  }

  // Returns all rows of the table in the order SQLite yields them, since there is no ORDER BY; an
  // empty table gives an empty list, never null.
  @Override
  public List<Location> getLocations() {
    // The pooled query is borrowed with zero arguments because nothing is bound, and it must be
    // given back with release once the cursor is closed.
    final String _sql = "SELECT * FROM location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation signal is passed, so the query cannot be cancelled
    // once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name instead of position because SELECT * does not promise an order;
      // a missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "location_query");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_type");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "location_country");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address_number");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "location_order");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
      // The list is sized up front from the cursor's row count, so adding the rows does not need
      // the array to grow.
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once and an empty result
      // skips the loop entirely.
      while(_cursor.moveToNext()) {
        final Location _item;
        _item = new Location();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        // Text columns are copied through getString with no null check, because Android's cursor
        // returns null for a NULL text value.
        _item.setQuery(_cursor.getString(_cursorIndexOfQuery));
        final Integer _tmpPlaceType;
        if (_cursor.isNull(_cursorIndexOfPlaceType)) {
          _tmpPlaceType = null;
        } else {
          _tmpPlaceType = _cursor.getInt(_cursorIndexOfPlaceType);
        }
        _item.setPlaceType(_tmpPlaceType);
        _item.setPlaceId(_cursor.getString(_cursorIndexOfPlaceId));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        _item.setAddressNumber(_cursor.getString(_cursorIndexOfAddressNumber));
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        // recent is read as a nullable integer and then mapped to a Boolean, the reverse of the
        // mapping in bind.
        final Integer _tmpRecent;
        if (_cursor.isNull(_cursorIndexOfRecent)) {
          _tmpRecent = null;
        } else {
          _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
        }
        final Boolean _tmp;
        if (_tmpRecent == null) {
          _tmp = null;
        } else {
          // Any non-zero value counts as true: 1 gives true, 0 gives false, and a stored 2 would
          // also give true.
          _tmp = _tmpRecent != 0;
        }
        _item.setRecent(_tmp);
        _result.add(_item);
      }
      // Returned before the finally block runs, so the cursor is closed only after every row has
      // been copied into plain objects.
      return _result;
    } finally {
      // Closing the cursor frees its window of rows; the returned objects no longer depend on it.
      _cursor.close();
      // Puts the borrowed query back in Room's pool; it must not be used again after this line.
      _statement.release();
    }
  }

  // Returns the first row whose location_id equals the argument, or null when none does; with no
  // ORDER BY, which row comes first is not defined if several share the id.
  @Override
  public Location getLocationById(long location_id) {
    final String _sql = "SELECT * FROM location where location_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder 1 takes the id as a long; the primitive parameter means a null id cannot be
    // passed in.
    _statement.bindLong(_argIndex, location_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "location_query");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_type");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "location_country");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address_number");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "location_order");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
      final Location _result;
      // moveToFirst returns false on an empty result, which routes to the null return below
      // instead of building an empty Location.
      if(_cursor.moveToFirst()) {
        _result = new Location();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        _result.setLocationId(_tmpLocationId);
        _result.setQuery(_cursor.getString(_cursorIndexOfQuery));
        final Integer _tmpPlaceType;
        if (_cursor.isNull(_cursorIndexOfPlaceType)) {
          _tmpPlaceType = null;
        } else {
          _tmpPlaceType = _cursor.getInt(_cursorIndexOfPlaceType);
        }
        _result.setPlaceType(_tmpPlaceType);
        _result.setPlaceId(_cursor.getString(_cursorIndexOfPlaceId));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        _result.setAddressNumber(_cursor.getString(_cursorIndexOfAddressNumber));
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        final Integer _tmpRecent;
        if (_cursor.isNull(_cursorIndexOfRecent)) {
          _tmpRecent = null;
        } else {
          _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
        }
        final Boolean _tmp;
        if (_tmpRecent == null) {
          _tmp = null;
        } else {
          _tmp = _tmpRecent != 0;
        }
        _result.setRecent(_tmp);
      } else {
        // Null here means no row matched, which callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Latitude and longitude are compared as text with LIKE, so a stored "12.50" is not found by the
  // argument "12.5" even though the numbers are equal.
  @Override
  public Location getLocationByLatLong(String latitude, String longitude, int order) {
    // All three conditions must hold; a null latitude or longitude binds NULL, and LIKE against
    // NULL never matches, so the result is then null.
    final String _sql = "SELECT * FROM location where location_latitude LIKE ? and location_longitude LIKE ? and location_order =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latitude);
    }
    _argIndex = 2;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, longitude);
    }
    _argIndex = 3;
    // The order is bound as a long at placeholder 3 and compared exactly with =, unlike the two
    // coordinate strings.
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "location_query");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_type");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "location_country");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address_number");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "location_order");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
      final Location _result;
      // Only the first matching row is mapped; any later rows with the same coordinates and order
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Location();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        _result.setLocationId(_tmpLocationId);
        _result.setQuery(_cursor.getString(_cursorIndexOfQuery));
        final Integer _tmpPlaceType;
        if (_cursor.isNull(_cursorIndexOfPlaceType)) {
          _tmpPlaceType = null;
        } else {
          _tmpPlaceType = _cursor.getInt(_cursorIndexOfPlaceType);
        }
        _result.setPlaceType(_tmpPlaceType);
        _result.setPlaceId(_cursor.getString(_cursorIndexOfPlaceId));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        _result.setAddressNumber(_cursor.getString(_cursorIndexOfAddressNumber));
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        final Integer _tmpRecent;
        if (_cursor.isNull(_cursorIndexOfRecent)) {
          _tmpRecent = null;
        } else {
          _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
        }
        final Boolean _tmp;
        if (_tmpRecent == null) {
          _tmp = null;
        } else {
          _tmp = _tmpRecent != 0;
        }
        _result.setRecent(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose location_id equals the argument, for example 2 when two stored rows share
  // that id and 0 when none do.
  @Override
  public int getNumberOfRows(long location_id) {
    // COUNT on location_id skips NULLs, but the WHERE clause already excludes NULL ids, so here it
    // equals the number of matching rows.
    final String _sql = "SELECT COUNT(location_id) FROM location WHERE location_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, location_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // A COUNT query always yields exactly one row, so the first column of that row holds the
      // answer.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Kept as a fallback for a cursor with no rows, which gives a count of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only rows of the given place type whose recent flag is stored as 1, highest local_id
  // first: stored ids 3, 7 and 5 come back as 7, 5, 3.
  @Override
  public List<Location> getAllLocationRecent(int place_type) {
    // Rows with recent stored as 0 or NULL are left out, so a Location saved with isRecent() null
    // or false never appears here.
    final String _sql = "select * from location where location_place_type =? and recent = 1 order by local_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The place type is bound as a long and compared exactly, so rows with a NULL place type never
    // match.
    _statement.bindLong(_argIndex, place_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "location_query");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_type");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "location_country");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address_number");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "location_order");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
      // An empty result yields an empty list rather than null, in line with getLocations.
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Location _item;
        _item = new Location();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        _item.setQuery(_cursor.getString(_cursorIndexOfQuery));
        final Integer _tmpPlaceType;
        if (_cursor.isNull(_cursorIndexOfPlaceType)) {
          _tmpPlaceType = null;
        } else {
          _tmpPlaceType = _cursor.getInt(_cursorIndexOfPlaceType);
        }
        _item.setPlaceType(_tmpPlaceType);
        _item.setPlaceId(_cursor.getString(_cursorIndexOfPlaceId));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        _item.setAddressNumber(_cursor.getString(_cursorIndexOfAddressNumber));
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        final Integer _tmpRecent;
        if (_cursor.isNull(_cursorIndexOfRecent)) {
          _tmpRecent = null;
        } else {
          _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
        }
        final Boolean _tmp;
        if (_tmpRecent == null) {
          _tmp = null;
        } else {
          _tmp = _tmpRecent != 0;
        }
        _item.setRecent(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite the name, returns the count of rows matching the place id and order, so callers read 0
  // as absent and any positive value as present.
  @Override
  public long isPresentByPlaceId(String place_id, int order) {
    // Place id uses the same LIKE matching as updateTimeZone; a null place id binds NULL and the
    // count is then 0.
    final String _sql = "select count(*) from location where location_place_id LIKE ? and location_order =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (place_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, place_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // count(*) always returns one row, so its first column is read as a long and the else branch
      // only guards an empty cursor.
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

  // Looks up one row by local_id and returns it mapped to a Location, or null when no row has that
  // id.
  @Override
  public Location getLocationByLocalId(long local_id) {
    // The same row mapping as getLocationById, keyed on local_id instead of location_id.
    final String _sql = "SELECT * FROM location where local_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, local_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "location_query");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_type");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_place_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "location_country");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address_number");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "location_order");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
      final Location _result;
      // When no row has this local_id the cursor is empty and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Location();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        _result.setLocationId(_tmpLocationId);
        _result.setQuery(_cursor.getString(_cursorIndexOfQuery));
        final Integer _tmpPlaceType;
        if (_cursor.isNull(_cursorIndexOfPlaceType)) {
          _tmpPlaceType = null;
        } else {
          _tmpPlaceType = _cursor.getInt(_cursorIndexOfPlaceType);
        }
        _result.setPlaceType(_tmpPlaceType);
        _result.setPlaceId(_cursor.getString(_cursorIndexOfPlaceId));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        _result.setAddressNumber(_cursor.getString(_cursorIndexOfAddressNumber));
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        final Integer _tmpRecent;
        if (_cursor.isNull(_cursorIndexOfRecent)) {
          _tmpRecent = null;
        } else {
          _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
        }
        final Boolean _tmp;
        if (_tmpRecent == null) {
          _tmp = null;
        } else {
          _tmp = _tmpRecent != 0;
        }
        _result.setRecent(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the local_id of the first row matching latitude, longitude and order, or 0 when none
  // match, so 0 is the not-found answer.
  @Override
  public long isPresentByLatnLong(String lat, String lon, int order) {
    // Only local_id is selected, so the value is read from column index 0 without a name lookup.
    final String _sql = "SELECT local_id FROM location where location_latitude LIKE ? AND location_longitude LIKE ? and location_order =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lat);
    }
    _argIndex = 2;
    if (lon == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lon);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // When several rows match, only the first row's local_id is returned and which one comes
      // first is not defined, since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty cursor means no match, and the caller receives 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the local_id of the first row whose stored query text and order match, or 0 when none
  // do.
  @Override
  public long isPresentByQuery(String query, int order) {
    // The query text is compared with = rather than LIKE, so unlike the place-id and coordinate
    // lookups this is not LIKE's case-insensitive test and % or _ are matched literally; a null
    // query binds NULL and so returns 0.
    final String _sql = "SELECT local_id FROM location where location_query =? and location_order =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, order);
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
}
