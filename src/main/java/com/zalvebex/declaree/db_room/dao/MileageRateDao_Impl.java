/*
 * Maps MileageRates objects to and from rows of the mileage_rate table in a Room-managed SQLite
 * database. The constructor builds reusable SQL adapters and shared statements once. Each write
 * method runs one of them inside its own transaction, which commits only if the statement
 * completes, so a failure rolls everything back. Read methods run pooled queries and copy each
 * column into a new MileageRates, turning SQL NULL into a null boxed value. Booleans go into the
 * table as 1 or 0 and come back as true for any non-zero integer.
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

import com.zalvebex.declaree.pojo.MileageRates;

import java.util.ArrayList;
import java.util.List;

/**
 * Every SQL statement is bound to the single database handed to the constructor. The adapters and
 * shared statements are created once per instance and reused on every call.
 */
@SuppressWarnings("unchecked")
public final class MileageRateDao_Impl implements MileageRateDao {
  /**
   * All transactions and queries in this class go through this database, so they share its
   * connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertMileageRates. Its INSERT OR ABORT form makes a key conflict fail the statement
   * instead of overwriting the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMileageRates;

  /**
   * Used only by insertOrReplaceMileageRate. A row whose key conflicts is removed and the new
   * values are written in its place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMileageRatesReplace;

  /**
   * Deletes one row chosen by mileage_rate_id. Every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMileageRates;

  /**
   * Rewrites every column of the row whose mileage_rate_id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMileageRates;

  /**
   * Holds the parameterless statement that sets mileage_rate_enable to 0 on all rows.
   * SharedSQLiteStatement lets repeated calls reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDisalbleAllMileageRates;

  /**
   * Holds the parameterless statement that deletes every row of mileage_rate.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearMileageTable;

  /**
   * Only builds objects here; no SQL runs until a DAO method is called.
   */
  public MileageRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery sets the placeholder numbers used in bind, 1 for epoch_time
    // through 11 for organization_id. Adding or reordering a column means changing both together.
    this.__insertionAdapterOfMileageRates = new EntityInsertionAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `mileage_rate`(`epoch_time`,`is_pulled`,`mileage_rate_id`,`mileage_rate_name`,`mileage_rate_unit`,`mileage_rate_rate`,`mileage_rate_untaxed`,`mileage_rate_category_id`,`mileage_rate_enable`,`mileage_rate_currency`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable getter is checked first so that a missing value is stored as SQL NULL rather
      // than being unboxed, which would throw a NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }

        // Converts the nullable Boolean to a nullable Integer: true becomes 1, false becomes 0,
        // and null stays null. For example, isPulled() == false binds 0 to placeholder 2.
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }

        // The id goes into mileage_rate_id with the other columns. Whether a null id gets a
        // generated key depends on the table definition, which is not set here.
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

        // Unit, rate and untaxed are bound as REAL. A rate of 0.19, for example, is stored as the
        // double 0.19 with no rounding applied here.
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUnit());
        }

        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }

        if (value.getUntaxed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getUntaxed());
        }

        if (value.getMileageRateCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMileageRateCategoryId());
        }

        // Uses the same three-way Boolean mapping as is_pulled, so a null enabled flag is stored
        // as NULL and not as 0.
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }

        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }

        if (value.getOrg_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrg_id());
        }
      }
    };
    // Binds exactly the same eleven placeholders as the ABORT adapter above; only the conflict
    // clause differs.
    this.__insertionAdapterOfMileageRatesReplace = new EntityInsertionAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mileage_rate`(`epoch_time`,`is_pulled`,`mileage_rate_id`,`mileage_rate_name`,`mileage_rate_unit`,`mileage_rate_rate`,`mileage_rate_untaxed`,`mileage_rate_category_id`,`mileage_rate_enable`,`mileage_rate_currency`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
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

        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUnit());
        }

        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }

        if (value.getUntaxed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getUntaxed());
        }

        if (value.getMileageRateCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMileageRateCategoryId());
        }

        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }

        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }

        if (value.getOrg_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrg_id());
        }
      }
    };
    // Only the id is bound. If it is null, the WHERE clause becomes `= NULL`, which SQL never
    // treats as true, so no row is deleted.
    this.__deletionAdapterOfMileageRates = new EntityDeletionOrUpdateAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mileage_rate` WHERE `mileage_rate_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The statement has twelve placeholders. The first eleven set the new column values and the
    // twelfth, in the WHERE clause, finds the row to change.
    this.__updateAdapterOfMileageRates = new EntityDeletionOrUpdateAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation, such as a duplicate key, fail the whole
        // update.
        return "UPDATE OR ABORT `mileage_rate` SET `epoch_time` = ?,`is_pulled` = ?,`mileage_rate_id` = ?,`mileage_rate_name` = ?,`mileage_rate_unit` = ?,`mileage_rate_rate` = ?,`mileage_rate_untaxed` = ?,`mileage_rate_category_id` = ?,`mileage_rate_enable` = ?,`mileage_rate_currency` = ?,`organization_id` = ? WHERE `mileage_rate_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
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

        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUnit());
        }

        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }

        if (value.getUntaxed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getUntaxed());
        }

        if (value.getMileageRateCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMileageRateCategoryId());
        }

        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }

        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }

        if (value.getOrg_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrg_id());
        }

        // The same id is bound again for the WHERE clause. As a result, this update cannot move a
        // row to a different mileage_rate_id: the row it matches already has that id. A null id
        // matches no row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    // The statement has no WHERE clause, so it disables the rates of every organization, not just
    // one.
    this.__preparedStmtOfDisalbleAllMileageRates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Update mileage_rate SET mileage_rate_enable =0";
        return _query;
      }
    };
    // No filter is applied, so every row of every organization is removed.
    this.__preparedStmtOfClearMileageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM mileage_rate";
        return _query;
      }
    };
  }

  /**
   * The whole varargs array is written in one transaction. If any element conflicts, the exception
   * skips setTransactionSuccessful and none of the rows are kept.
   */
  @Override
  public void insertMileageRates(MileageRates... mileagerates) {
    // Room throws here if the caller is inside a suspending coroutine transaction, since this
    // blocking call cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMileageRates.insert(mileagerates);
      // Marks the transaction to commit. endTransaction in the finally block rolls back instead if
      // an exception skipped this line.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the SQLite row id of the written row. With REPLACE, a conflicting row is deleted
   * before the insert.
   */
  @Override
  public long insertOrReplaceMileageRate(MileageRates mileagerate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only one object is accepted, so the returned id always refers to that single row.
      long _result = __insertionAdapterOfMileageRatesReplace.insertAndReturnId(mileagerate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the id-based delete in its own transaction. Deleting a row that is not there simply
   * changes nothing.
   */
  @Override
  public void deleteMileageRate(MileageRates mileagerate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMileageRates.handle(mileagerate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column from the object, so any field left null on the object is written as NULL
   * over the stored value.
   */
  @Override
  public void updateMileageRate(MileageRates mileagerate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMileageRates.handle(mileagerate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released in the finally block
   * after it ends, so the shared statement is always returned for reuse, even when the update
   * throws.
   */
  @Override
  public void disalbleAllMileageRates() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; each acquire must be matched by a release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisalbleAllMileageRates.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisalbleAllMileageRates.release(_stmt);
    }
  }

  /**
   * Returns the number of rows deleted, which is 0 when the table is already empty.
   */
  @Override
  public int clearMileageTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMileageTable.acquire();
    __db.beginTransaction();
    try {
      // The count is read before the commit, and the return value leaves the method only after the
      // finally block has ended the transaction and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMileageTable.release(_stmt);
    }
  }

  /**
   * Returns every stored rate for all organizations, in whatever order SQLite yields, because the
   * query has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<MileageRates> getMileageRates() {
    final String _sql = "SELECT * FROM mileage_rate";
    // Takes a pooled query object sized for zero arguments; it is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The final false asks DBUtil for no cancellation signal. The query runs outside any
    // transaction this method opens.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema that no longer matches fails before any row is
      // read.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_rate");
      final int _cursorIndexOfUntaxed = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_untaxed");
      final int _cursorIndexOfMileageRateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_category_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_enable");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_currency");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      // The list is presized to the cursor's row count so it does not grow while the rows are
      // added.
      final List<MileageRates> _result = new ArrayList<MileageRates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageRates _item;
        _item = new MileageRates();
        // epoch_time, name and currency are copied as strings with no NULL check, while every
        // numeric column below is checked with isNull first.
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        // isNull is checked before getInt because getInt on a NULL column would give 0, which
        // would read as false instead of null.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // Any non-zero stored integer reads back as true. A stored 2, for example, becomes true,
        // and a stored NULL becomes null.
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUntaxed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfUntaxed);
        }
        _item.setUntaxed(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMileageRateCategoryId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfMileageRateCategoryId);
        }
        _item.setMileageRateCategoryId(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        _item.setEnabled(_tmp_6 == null ? null : _tmp_6 != 0);
        _item.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the rates whose organization_id equals the argument, sorted by mileage_rate_name
   * using SQLite's default text ordering. An unknown organization yields an empty list.
   */
  @Override
  public List<MileageRates> getMileageRates(final long organizationId) {
    final String _sql = "SELECT * FROM mileage_rate where organization_id =? order by mileage_rate_name";
    // One argument slot is reserved for the organization id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching the single ? in the query.
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_rate");
      final int _cursorIndexOfUntaxed = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_untaxed");
      final int _cursorIndexOfMileageRateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_category_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_enable");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_currency");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final List<MileageRates> _result = new ArrayList<MileageRates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageRates _item;
        _item = new MileageRates();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUntaxed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfUntaxed);
        }
        _item.setUntaxed(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMileageRateCategoryId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfMileageRateCategoryId);
        }
        _item.setMileageRateCategoryId(_tmp_5);
        // Reads the enable flag in two steps, first a nullable Integer from the cursor and then
        // the Boolean built from it, giving the same null, true or false result as the unfiltered
        // query.
        final Boolean _tmp_6;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setEnabled(_tmp_6);
        // Currency is read as a string and copied through unchanged.
        _item.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmp_8);
        _result.add(_item);
      }
      // Rows are added in cursor order, so the list keeps the name ordering set by the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single rate by id and returns null when no row matches.
   */
  @Override
  public MileageRates getMileageRateData(final long rateId) {
    // mileage_rate_id is used as the row key for deletes and updates, so at most one row is
    // expected. The leading space in the SQL has no effect.
    final String _sql = " SELECT * FROM mileage_rate WHERE mileage_rate_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_rate");
      final int _cursorIndexOfUntaxed = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_untaxed");
      final int _cursorIndexOfMileageRateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_category_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_enable");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_currency");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final MileageRates _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. If several
      // rows did match, only the first would be read.
      if(_cursor.moveToFirst()) {
        _result = new MileageRates();
        _result.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _result.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp_1);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfRate);
        }
        _result.setRate(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUntaxed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfUntaxed);
        }
        _result.setUntaxed(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMileageRateCategoryId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfMileageRateCategoryId);
        }
        _result.setMileageRateCategoryId(_tmp_5);
        // Uses the same two-step enable-flag conversion as the per-organization query above.
        final Boolean _tmp_6;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setEnabled(_tmp_6);
        _result.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrg_id(_tmp_8);
      } else {
        // Callers must handle a null result for an id that is not stored.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on both the found and the not-found path, and
      // also if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
