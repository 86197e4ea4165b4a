/*
 * Stores and loads Activity records in the SQLite table activity through the Room runtime, mapping
 * each object to eleven columns and back. Writes go through statements set up once in the
 * constructor: an insert-or-replace adapter, a delete adapter keyed on server_id, and two shared
 * delete statements. Each write runs in its own transaction, which commits only if no exception
 * escapes. Reads take a pooled query, bind an organisation or server id, then walk a cursor and
 * rebuild each Activity field by field, turning integer flags into nullable Booleans and the
 * stored days text back through Converters. All methods share the one RoomDatabase passed in, and
 * each frees its cursor, query or statement in a finally block.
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

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.pojo.Activity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ActivityDao_Impl implements ActivityDao {
  /**
   * Database whose transactions, statement handling and query execution every method below relies
   * on; it is supplied by the caller and never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds an Activity's eleven fields to it on each
   * insertOrReplace call.
   */
  private final EntityInsertionAdapter<Activity> __insertionAdapterOfActivity;

  /**
   * Deletes by matching only the server_id column, so the other fields of the Activity passed to
   * delete play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Activity> __deletionAdapterOfActivity;

  /**
   * Reusable DELETE filtered by org_id; each acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrg;

  /**
   * Reusable DELETE with no WHERE clause, paired with acquire and release in clearActivityTable
   * the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearActivityTable;

  /**
   * Sets up all four write statements up front; each supplies its SQL text through createQuery,
   * and Room compiles that text when the statement is first acquired.
   */
  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter keeps a reference to the same database, so inserts run on the
    // connection whose transaction insertOrReplace opens.
    this.__insertionAdapterOfActivity = new EntityInsertionAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indexes used in bind: position 1 is server_id and
        // position 11 is days. OR REPLACE means a row that collides with an existing one on a
        // unique or primary-key constraint replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `activity`(`server_id`,`org_id`,`name`,`enabled`,`COMMENTS_ENABLED`,`COMMENTS_REQUIRED`,`HOLIDAYS_ALLOWED`,`DEFAULT1`,`FUTURE_DAYS`,`MAXIMUM`,`days`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Activity value) {
        // Wrapper values are checked for null first because bindLong takes a primitive; a null id
        // is written as SQL NULL instead of failing while unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Booleans are stored as integers: TRUE binds 1, FALSE binds 0 and null binds SQL NULL, so
        // all three states survive the round trip. The same pattern repeats for the four flags
        // that follow.
        final Integer _tmp;
        if (value.isEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isComments_enabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isComments_enabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isComments_required() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isComments_required() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isHolidays_allowed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isHolidays_allowed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isDefault_activity() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isDefault_activity() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        // Future days and maximum are bound as longs straight from their nullable values, so a
        // maximum of 30 binds 30 at index 10 and a null maximum binds NULL.
        if (value.getFuture_days() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFuture_days());
        }
        if (value.getMaximum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMaximum());
        }
        // The days value is turned into one string by Converters.setTypes, and whether that result
        // is null decides if index 11 gets NULL or text.
        final String _tmp_5 = Converters.setTypes(value.getDays());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
      }
    };
    // Uses the same statement pattern as the insert adapter, but with a single placeholder for
    // server_id.
    this.__deletionAdapterOfActivity = new EntityDeletionOrUpdateAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `activity` WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Activity value) {
        // A null id binds NULL, and because NULL = NULL is not true in SQL, a delete with it
        // matches no rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Removes every row of one organisation; deleteByOrg binds the organisation id at call time.
    this.__preparedStmtOfDeleteByOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from activity where org_id =?";
        return _query;
      }
    };
    // The statement has no placeholders, so clearActivityTable acquires it and runs it without
    // binding anything.
    this.__preparedStmtOfClearActivityTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activity";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Activity obj) {
    // Throws before any work starts if this blocking call is made from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the insert atomic and nests inside any transaction the caller
    // already has open on this thread.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivity.insert(obj);
      // Marking success before endTransaction is what makes the work commit. If insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Activity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's server_id and runs the delete. The count of removed rows it
      // returns is discarded, so the caller cannot tell whether anything matched.
      __deletionAdapterOfActivity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByOrg(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquire borrows the shared compiled statement. Binding happens before the transaction opens,
    // which is harmless because binding reads and writes no table data.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrg.acquire();
    int _argIndex = 1;
    // Index 1 is the only placeholder, org_id =?. For example, id 7 deletes every row whose org_id
    // is 7 and leaves the other organisations alone.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored here, unlike in clearActivityTable.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, even when the delete throws, returning the statement so
      // the next deleteByOrg can reuse it.
      __preparedStmtOfDeleteByOrg.release(_stmt);
    }
  }

  @Override
  public int clearActivityTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared clear statement; nothing needs binding because the SQL has no
    // placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearActivityTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows removed, for example 12 for a table of 12
      // activities and 0 when it is already empty. The value is captured before the commit is
      // marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction and releasing the statement sit in finally, so they also run after
      // the return value has been computed.
      __db.endTransaction();
      __preparedStmtOfClearActivityTable.release(_stmt);
    }
  }

  @Override
  public List<Activity> getActivities() {
    // Reads the whole table with no filter and no ORDER BY, so the row order is whatever SQLite
    // yields.
    final String _sql = "SELECT * FROM activity";
    // Takes a pooled query object sized for zero bound arguments; the release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for reads, and false asks DBUtil for the live cursor rather than an
    // in-memory copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong data, which matters because SELECT *
      // leaves column order to the table definition.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_ENABLED");
      final int _cursorIndexOfCommentsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_REQUIRED");
      final int _cursorIndexOfHolidaysAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "HOLIDAYS_ALLOWED");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULT1");
      final int _cursorIndexOfFutureDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FUTURE_DAYS");
      final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXIMUM");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      // The list is presized to the row count so it does not regrow, and an empty table yields an
      // empty list, never null.
      final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Activity _item;
        _item = new Activity();
        final Long _tmpId;
        // isNull is tested before getLong so a NULL column becomes a null id rather than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        // Unlike the numeric columns, name gets no isNull test; the String is passed to setName
        // exactly as the cursor returns it.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        if (_tmp == null) {
          _tmpEnabled = null;
        } else {
          // Any nonzero integer counts as true, so a stored 2 reads back as TRUE, 0 as FALSE and
          // NULL as null. The four flags below use the same two-step conversion.
          _tmpEnabled = _tmp != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final Boolean _tmpComments_enabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCommentsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
        }
        if (_tmp_1 == null) {
          _tmpComments_enabled = null;
        } else {
          _tmpComments_enabled = _tmp_1 != 0;
        }
        _item.setComments_enabled(_tmpComments_enabled);
        final Boolean _tmpComments_required;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCommentsRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCommentsRequired);
        }
        if (_tmp_2 == null) {
          _tmpComments_required = null;
        } else {
          _tmpComments_required = _tmp_2 != 0;
        }
        _item.setComments_required(_tmpComments_required);
        final Boolean _tmpHolidays_allowed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHolidaysAllowed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHolidaysAllowed);
        }
        if (_tmp_3 == null) {
          _tmpHolidays_allowed = null;
        } else {
          _tmpHolidays_allowed = _tmp_3 != 0;
        }
        _item.setHolidays_allowed(_tmpHolidays_allowed);
        final Boolean _tmpDefault_activity;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault1);
        }
        if (_tmp_4 == null) {
          _tmpDefault_activity = null;
        } else {
          _tmpDefault_activity = _tmp_4 != 0;
        }
        _item.setDefault_activity(_tmpDefault_activity);
        // Integer columns keep their null state: NULL gives a null future_days, while a stored 0
        // gives 0.
        final Integer _tmpFuture_days;
        if (_cursor.isNull(_cursorIndexOfFutureDays)) {
          _tmpFuture_days = null;
        } else {
          _tmpFuture_days = _cursor.getInt(_cursorIndexOfFutureDays);
        }
        _item.setFuture_days(_tmpFuture_days);
        final Integer _tmpMaximum;
        if (_cursor.isNull(_cursorIndexOfMaximum)) {
          _tmpMaximum = null;
        } else {
          _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
        }
        _item.setMaximum(_tmpMaximum);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDays);
        // The stored days text is turned back into the days value by Converters.getTypes before it
        // reaches setDays.
        _item.setDays(Converters.getTypes(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, so neither the
      // cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Activity> getActivities(final long id) {
    // COLLATE NOCASE sorts names without regard to ASCII letter case, for example apple, Banana,
    // cherry rather than Banana, apple, cherry.
    final String _sql = "Select * from activity where org_id =? ORDER BY name COLLATE NOCASE ASC ";
    // The argument count of 1 matches the single org_id placeholder bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the organisation id to the only placeholder; rows from other organisations are never
    // read.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_ENABLED");
      final int _cursorIndexOfCommentsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_REQUIRED");
      final int _cursorIndexOfHolidaysAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "HOLIDAYS_ALLOWED");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULT1");
      final int _cursorIndexOfFutureDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FUTURE_DAYS");
      final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXIMUM");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      // From here on, the row mapping matches getActivities() column for column, so any change to
      // the Activity columns has to be made in every read method.
      final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Activity _item;
        _item = new Activity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        if (_tmp == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final Boolean _tmpComments_enabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCommentsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
        }
        if (_tmp_1 == null) {
          _tmpComments_enabled = null;
        } else {
          _tmpComments_enabled = _tmp_1 != 0;
        }
        _item.setComments_enabled(_tmpComments_enabled);
        final Boolean _tmpComments_required;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCommentsRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCommentsRequired);
        }
        if (_tmp_2 == null) {
          _tmpComments_required = null;
        } else {
          _tmpComments_required = _tmp_2 != 0;
        }
        _item.setComments_required(_tmpComments_required);
        final Boolean _tmpHolidays_allowed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHolidaysAllowed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHolidaysAllowed);
        }
        if (_tmp_3 == null) {
          _tmpHolidays_allowed = null;
        } else {
          _tmpHolidays_allowed = _tmp_3 != 0;
        }
        _item.setHolidays_allowed(_tmpHolidays_allowed);
        final Boolean _tmpDefault_activity;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault1);
        }
        if (_tmp_4 == null) {
          _tmpDefault_activity = null;
        } else {
          _tmpDefault_activity = _tmp_4 != 0;
        }
        _item.setDefault_activity(_tmpDefault_activity);
        final Integer _tmpFuture_days;
        if (_cursor.isNull(_cursorIndexOfFutureDays)) {
          _tmpFuture_days = null;
        } else {
          _tmpFuture_days = _cursor.getInt(_cursorIndexOfFutureDays);
        }
        _item.setFuture_days(_tmpFuture_days);
        final Integer _tmpMaximum;
        if (_cursor.isNull(_cursorIndexOfMaximum)) {
          _tmpMaximum = null;
        } else {
          _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
        }
        _item.setMaximum(_tmpMaximum);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDays);
        _item.setDays(Converters.getTypes(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads: the cursor closes first, then the pooled query goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Activity> getDefaultActivities(final long id) {
    // Only rows with DEFAULT1 exactly 1 and enabled exactly 1 match. A flag stored as NULL or 0
    // excludes the row, so a null Boolean written by insertOrReplace never counts as default or
    // enabled.
    final String _sql = "Select * from activity where org_id =? AND DEFAULT1 =1  AND enabled = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The org id fills the first and only placeholder, and the query has no ORDER BY, so results
    // come back unordered.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Read path as in the other list queries: no transaction, and a live cursor rather than a
    // copied one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_ENABLED");
      final int _cursorIndexOfCommentsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_REQUIRED");
      final int _cursorIndexOfHolidaysAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "HOLIDAYS_ALLOWED");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULT1");
      final int _cursorIndexOfFutureDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FUTURE_DAYS");
      final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXIMUM");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Activity _item;
        _item = new Activity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        if (_tmp == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final Boolean _tmpComments_enabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCommentsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
        }
        if (_tmp_1 == null) {
          _tmpComments_enabled = null;
        } else {
          _tmpComments_enabled = _tmp_1 != 0;
        }
        _item.setComments_enabled(_tmpComments_enabled);
        final Boolean _tmpComments_required;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCommentsRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCommentsRequired);
        }
        if (_tmp_2 == null) {
          _tmpComments_required = null;
        } else {
          _tmpComments_required = _tmp_2 != 0;
        }
        _item.setComments_required(_tmpComments_required);
        final Boolean _tmpHolidays_allowed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHolidaysAllowed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHolidaysAllowed);
        }
        if (_tmp_3 == null) {
          _tmpHolidays_allowed = null;
        } else {
          _tmpHolidays_allowed = _tmp_3 != 0;
        }
        _item.setHolidays_allowed(_tmpHolidays_allowed);
        final Boolean _tmpDefault_activity;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault1);
        }
        if (_tmp_4 == null) {
          _tmpDefault_activity = null;
        } else {
          _tmpDefault_activity = _tmp_4 != 0;
        }
        // Even though the filter demands DEFAULT1 = 1, the flag is still read from the cursor, so
        // every item this method returns carries TRUE here and also in enabled.
        _item.setDefault_activity(_tmpDefault_activity);
        final Integer _tmpFuture_days;
        if (_cursor.isNull(_cursorIndexOfFutureDays)) {
          _tmpFuture_days = null;
        } else {
          _tmpFuture_days = _cursor.getInt(_cursorIndexOfFutureDays);
        }
        _item.setFuture_days(_tmpFuture_days);
        final Integer _tmpMaximum;
        if (_cursor.isNull(_cursorIndexOfMaximum)) {
          _tmpMaximum = null;
        } else {
          _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
        }
        _item.setMaximum(_tmpMaximum);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDays);
        _item.setDays(Converters.getTypes(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Activity getActivity(final long id) {
    // Looks up one activity by server_id, the same column that delete matches on.
    final String _sql = "select * from activity where server_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The requested server id is bound to the single placeholder; ids are passed as primitive
    // longs, so null cannot be requested.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_ENABLED");
      final int _cursorIndexOfCommentsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS_REQUIRED");
      final int _cursorIndexOfHolidaysAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "HOLIDAYS_ALLOWED");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULT1");
      final int _cursorIndexOfFutureDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FUTURE_DAYS");
      final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXIMUM");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final Activity _result;
      // moveToFirst is false for an empty result, which makes the method return null. If several
      // rows share the server_id, only the first is mapped and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Activity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        if (_tmp == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp != 0;
        }
        _result.setEnabled(_tmpEnabled);
        final Boolean _tmpComments_enabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCommentsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
        }
        if (_tmp_1 == null) {
          _tmpComments_enabled = null;
        } else {
          _tmpComments_enabled = _tmp_1 != 0;
        }
        _result.setComments_enabled(_tmpComments_enabled);
        final Boolean _tmpComments_required;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCommentsRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCommentsRequired);
        }
        if (_tmp_2 == null) {
          _tmpComments_required = null;
        } else {
          _tmpComments_required = _tmp_2 != 0;
        }
        _result.setComments_required(_tmpComments_required);
        final Boolean _tmpHolidays_allowed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHolidaysAllowed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHolidaysAllowed);
        }
        if (_tmp_3 == null) {
          _tmpHolidays_allowed = null;
        } else {
          _tmpHolidays_allowed = _tmp_3 != 0;
        }
        _result.setHolidays_allowed(_tmpHolidays_allowed);
        final Boolean _tmpDefault_activity;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault1);
        }
        if (_tmp_4 == null) {
          _tmpDefault_activity = null;
        } else {
          _tmpDefault_activity = _tmp_4 != 0;
        }
        _result.setDefault_activity(_tmpDefault_activity);
        final Integer _tmpFuture_days;
        if (_cursor.isNull(_cursorIndexOfFutureDays)) {
          _tmpFuture_days = null;
        } else {
          _tmpFuture_days = _cursor.getInt(_cursorIndexOfFutureDays);
        }
        _result.setFuture_days(_tmpFuture_days);
        final Integer _tmpMaximum;
        if (_cursor.isNull(_cursorIndexOfMaximum)) {
          _tmpMaximum = null;
        } else {
          _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
        }
        _result.setMaximum(_tmpMaximum);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDays);
        _result.setDays(Converters.getTypes(_tmp_5));
      } else {
        // When no row matches, callers receive null rather than an empty Activity, so they must
        // check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup follows the list queries: the cursor closes and the pooled query is released
      // whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
