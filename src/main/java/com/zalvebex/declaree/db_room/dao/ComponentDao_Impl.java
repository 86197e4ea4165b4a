/*
 * Maps Component objects to and from rows of the components table through Room, with every method
 * using the one RoomDatabase passed to the constructor. Writes go through an insert-or-replace
 * adapter or one of three reusable update/delete statements. Each write binds nullable fields by
 * position, with Boolean flags stored as 1, 0 or NULL, and runs in a transaction that commits only
 * if the statement finishes without throwing. Reads look up each column index by name once, then
 * walk the cursor and build a fresh Component per row, turning any non-zero flag back into true
 * and keeping NULL as null. Each method that takes a shared statement, pooled query or cursor
 * gives it back in a finally block.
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

import com.zalvebex.declaree.pojo.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no row data between calls, only the database and the statement holders built once in the
 * constructor.
 */
public final class ComponentDao_Impl implements ComponentDao {
    /**
     * Database that each method runs against; the write methods open their transactions on it so
     * that a statement that throws is rolled back.
     */
    private final RoomDatabase __db;

    /**
     * Produces and fills the INSERT OR REPLACE statement for one Component; insertComponents is
     * its only caller here.
     */
    private final EntityInsertionAdapter __insertionAdapterOfComponent;

    /**
     * Reusable compiled update that clears the selected flag on rows matching both an id and an
     * expense_id; it is acquired and released around each deSelectComponent call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeSelectComponent;

    /**
     * Reusable compiled update that clears the selected flag on every row with a given expense_id,
     * whatever its id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeSelectComponentByHash;

    /**
     * Reusable compiled statement that deletes every row of the table, with no WHERE clause.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearComponentTable;

    /**
     * Only builds the holders and runs no SQL; the text each createQuery returns is used later,
     * when the statement is acquired or the insert runs.
     */
    public ComponentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfComponent = new EntityInsertionAdapter<Component>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder positions: the Nth column name
                // receives whatever bind puts at index N, so adding or moving a column means
                // changing this list and the indexes in bind together. OR REPLACE tells SQLite to
                // delete a row that collides on a unique or primary key and insert the new one,
                // instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `components`(`selected`,`expense_id`,`id`,`name`,`applied_by_default`,`never_apply`,`per_hour`,`percentage`,`primary_comp`,`target_rate`,`travel_days_only`,`trip_duration_gt`,`trip_duration_lt`,`last_Day_Duration_Gt`,`last_Day_Duration_Lt`,`stay_Time_Gt`,`stay_Time_Lt`,`stay_duration_gt`,`stay_duration_lt`,`arrival_Time_Gt`,`arrival_Time_Lt`,`departure_Time_Gt`,`departure_Time_Lt`,`nonTravelDays`,`type`,`value_comp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, final Component value) {
                final Integer _tmp;
                // Flags are stored as integers in three states: TRUE binds 1, FALSE binds 0 and
                // null binds NULL. The same pattern repeats for every Boolean field below, and the
                // read methods reverse it.
                if (value.isSelected() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isSelected() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                if (value.getExpenseId() == null) {
                    stmt.bindNull(2);
                } else {
                    // expense_id is bound as text. The read, update and count queries match it
                    // with the same string comparison.
                    stmt.bindString(2, value.getExpenseId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    // id is bound as a 64-bit integer. Together with expense_id, it is the pair
                    // that deSelectComponent and isPresent match on.
                    stmt.bindLong(3, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // From here on, each flag gets its own temporary. The 1/0/NULL conversion is kept
                // separate from the bind call so that the null check covers the Boolean and not
                // its unboxed value.
                final Integer _tmp_1;
                if (value.isAppliedByDefault() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isAppliedByDefault() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.isNeverApply() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isNeverApply() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isPerHour() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isPerHour() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.isPercentage() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isPercentage() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_4);
                }
                final Integer _tmp_5;
                if (value.isPrimary() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.isPrimary() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_5);
                }
                // target_rate is a whole number. bindLong widens the Integer, and the read methods
                // narrow it back with getInt.
                if (value.getTargetRate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTargetRate());
                }
                final Integer _tmp_6;
                if (value.isTravelDaysOnly() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.isTravelDaysOnly() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_6);
                }
                // The trip, last-day and stay duration bounds are bound as integers. The stay,
                // arrival and departure time bounds below are bound as text, so the two groups are
                // stored with different SQLite types.
                if (value.getTripDurationGt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTripDurationGt());
                }
                if (value.getTripDurationLt() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getTripDurationLt());
                }
                if (value.getLastDayDurationGt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getLastDayDurationGt());
                }
                if (value.getLastDayDurationLt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getLastDayDurationLt());
                }
                // The time bounds go in as whatever string the getter returns. No parsing or
                // format check happens on this path.
                if (value.getStayTimeGt() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getStayTimeGt());
                }
                if (value.getStayTimeLt() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getStayTimeLt());
                }
                if (value.getStayDurationGt() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getStayDurationGt());
                }
                if (value.getStayDurationLt() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getStayDurationLt());
                }
                if (value.getArrivalTimeGt() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getArrivalTimeGt());
                }
                if (value.getArrivalTimeLt() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getArrivalTimeLt());
                }
                if (value.getDepartureTimeGt() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getDepartureTimeGt());
                }
                if (value.getDepartureTimeLt() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getDepartureTimeLt());
                }
                final Integer _tmp_7;
                // nonTravelDays uses the same three-state integer encoding as the other flags, at
                // position 24.
                if (value.isNonTravelDays() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.isNonTravelDays() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_7);
                }
                // type is stored as an integer and read back as an Integer, with NULL preserved.
                if (value.getType() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getType());
                }
                // The last placeholder, 26, lines up with value_comp at the end of the column
                // list. It is stored as text and read back through setValue.
                if (value.getValue() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getValue());
                }
            }
        };
        // Clears the flag instead of deleting, so the row and its other settings stay in place.
        // Both the id and the expense_id must match.
        this.__preparedStmtOfDeSelectComponent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update components SET selected =0 WHERE id =? AND expense_id =?";
                return _query;
            }
        };
        // Same reset as above, but for every row that shares an expense_id.
        this.__preparedStmtOfDeSelectComponentByHash = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update components SET selected =0 WHERE expense_id =?";
                return _query;
            }
        };
        // Deletes every row; clearComponentTable reports how many were removed.
        this.__preparedStmtOfClearComponentTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM components";
                return _query;
            }
        };
    }

  /**
   * Runs one insert in its own transaction and returns the row id SQLite reports for the inserted
   * row; after a replace, that is the id of the new row that replaced the old one. If the insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  @Override
  public long insertComponents(final Component mComponent) {
    // Room's guard that this blocking call is not made while a suspending transaction is in
    // progress; every method in this class starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfComponent.insertAndReturnId(mComponent);
      // Marks the transaction for commit only after the insert has returned; without this call,
      // endTransaction would roll the row back even on success.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The first argument is matched against the id column and the second against expense_id. A null
   * in either binds NULL, and since NULL = NULL is not true in SQL, no row is updated. For
   * example, (7, "e1") sets selected to 0 only on rows with id 7 and expense_id "e1". The count of
   * changed rows is not returned.
   */
  @Override
  public void deSelectComponent(final Long mHash, final String mId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block below releases it so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeSelectComponent.acquire();
    int _argIndex = 1;
    if (mHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, mHash);
    }
    _argIndex = 2;
    if (mId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mId);
    }
    // Binding happens before the transaction starts; only the update runs inside it, so a failing
    // update is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on success or failure, so the holder can hand the same
      // statement to the next call.
      __preparedStmtOfDeSelectComponent.release(_stmt);
    }
  }

  /**
   * The single string is compared with expense_id, so every row of that expense gets selected set
   * to 0. A null argument matches no row and changes nothing.
   */
  @Override
  public void deSelectComponentByHash(final String mId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeSelectComponentByHash.acquire();
    int _argIndex = 1;
    if (mId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mId);
    }
    // Same transaction pattern as deSelectComponent: commit only after executeUpdateDelete
    // returns, and roll back if it throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeSelectComponentByHash.release(_stmt);
    }
  }

  /**
   * Returns the number of rows deleted, as reported by executeUpdateDelete, which is 0 on an empty
   * table. The deletion is rolled back if the statement throws.
   */
  @Override
  public int clearComponentTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearComponentTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearComponentTable.release(_stmt);
    }
  }

  /**
   * Reads the whole table without a transaction and returns a new Component for each row, in the
   * order SQLite returns them, since the query has no ORDER BY. An empty table gives an empty
   * list, not null.
   */
  @Override
  public List<Component> getComponents() {
    final String _sql = "SELECT * FROM components";
    // Pooled query holder declared with zero bind arguments; it is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on __db and returns a cursor that must be closed, which the finally block
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name once, so the column order produced by SELECT * does not
      // matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAppliedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "applied_by_default");
      final int _cursorIndexOfNeverApply = CursorUtil.getColumnIndexOrThrow(_cursor, "never_apply");
      final int _cursorIndexOfPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "per_hour");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_comp");
      final int _cursorIndexOfTargetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "target_rate");
      final int _cursorIndexOfTravelDaysOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_days_only");
      final int _cursorIndexOfTripDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_gt");
      final int _cursorIndexOfTripDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_lt");
      final int _cursorIndexOfLastDayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Gt");
      final int _cursorIndexOfLastDayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Lt");
      final int _cursorIndexOfStayTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Gt");
      final int _cursorIndexOfStayTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Lt");
      final int _cursorIndexOfStayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_gt");
      final int _cursorIndexOfStayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_lt");
      final int _cursorIndexOfArrivalTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Gt");
      final int _cursorIndexOfArrivalTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Lt");
      final int _cursorIndexOfDepartureTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Gt");
      final int _cursorIndexOfDepartureTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Lt");
      final int _cursorIndexOfNonTravelDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nonTravelDays");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_comp");
      // The row count sizes the list up front, so adding the rows never grows the backing array.
      final List<Component> _result = new ArrayList<Component>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Component _item;
        _item = new Component();
        final Boolean _tmpSelected;
        final Integer _tmp;
        // isNull is checked first because a primitive getInt cannot express NULL. For example, a
        // stored 1 becomes true, 0 becomes false and NULL becomes null, and any other non-zero
        // value, such as 2, also becomes true.
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        if (_tmp == null) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _tmp != 0;
        }
        _item.setSelected(_tmpSelected);
        final String _tmpExpenseId;
        // Text columns are read directly with getString, without the isNull check used for the
        // numeric columns.
        _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpenseId(_tmpExpenseId);
        final Long _tmpId;
        // id is read with getLong to match the 64-bit value written by bind; a NULL id comes back
        // as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpAppliedByDefault;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppliedByDefault)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAppliedByDefault);
        }
        if (_tmp_1 == null) {
          _tmpAppliedByDefault = null;
        } else {
          _tmpAppliedByDefault = _tmp_1 != 0;
        }
        _item.setAppliedByDefault(_tmpAppliedByDefault);
        final Boolean _tmpNeverApply;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNeverApply)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNeverApply);
        }
        if (_tmp_2 == null) {
          _tmpNeverApply = null;
        } else {
          _tmpNeverApply = _tmp_2 != 0;
        }
        _item.setNeverApply(_tmpNeverApply);
        final Boolean _tmpPerHour;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPerHour)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPerHour);
        }
        if (_tmp_3 == null) {
          _tmpPerHour = null;
        } else {
          _tmpPerHour = _tmp_3 != 0;
        }
        _item.setPerHour(_tmpPerHour);
        final Boolean _tmpPercentage;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPercentage);
        }
        if (_tmp_4 == null) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _tmp_4 != 0;
        }
        _item.setPercentage(_tmpPercentage);
        final Boolean _tmpPrimary;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPrimary)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPrimary);
        }
        if (_tmp_5 == null) {
          _tmpPrimary = null;
        } else {
          _tmpPrimary = _tmp_5 != 0;
        }
        _item.setPrimary(_tmpPrimary);
        final Integer _tmpTargetRate;
        // Integer fields use the same isNull check, so a NULL bound stays null on the object
        // instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfTargetRate)) {
          _tmpTargetRate = null;
        } else {
          _tmpTargetRate = _cursor.getInt(_cursorIndexOfTargetRate);
        }
        _item.setTargetRate(_tmpTargetRate);
        final Boolean _tmpTravelDaysOnly;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTravelDaysOnly)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfTravelDaysOnly);
        }
        if (_tmp_6 == null) {
          _tmpTravelDaysOnly = null;
        } else {
          _tmpTravelDaysOnly = _tmp_6 != 0;
        }
        _item.setTravelDaysOnly(_tmpTravelDaysOnly);
        final Integer _tmpTripDurationGt;
        if (_cursor.isNull(_cursorIndexOfTripDurationGt)) {
          _tmpTripDurationGt = null;
        } else {
          _tmpTripDurationGt = _cursor.getInt(_cursorIndexOfTripDurationGt);
        }
        _item.setTripDurationGt(_tmpTripDurationGt);
        final Integer _tmpTripDurationLt;
        if (_cursor.isNull(_cursorIndexOfTripDurationLt)) {
          _tmpTripDurationLt = null;
        } else {
          _tmpTripDurationLt = _cursor.getInt(_cursorIndexOfTripDurationLt);
        }
        _item.setTripDurationLt(_tmpTripDurationLt);
        final Integer _tmpLastDayDurationGt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationGt)) {
          _tmpLastDayDurationGt = null;
        } else {
          _tmpLastDayDurationGt = _cursor.getInt(_cursorIndexOfLastDayDurationGt);
        }
        _item.setLastDayDurationGt(_tmpLastDayDurationGt);
        final Integer _tmpLastDayDurationLt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationLt)) {
          _tmpLastDayDurationLt = null;
        } else {
          _tmpLastDayDurationLt = _cursor.getInt(_cursorIndexOfLastDayDurationLt);
        }
        _item.setLastDayDurationLt(_tmpLastDayDurationLt);
        final String _tmpStayTimeGt;
        // The time bounds come back as the same strings that bind wrote, with no conversion.
        _tmpStayTimeGt = _cursor.getString(_cursorIndexOfStayTimeGt);
        _item.setStayTimeGt(_tmpStayTimeGt);
        final String _tmpStayTimeLt;
        _tmpStayTimeLt = _cursor.getString(_cursorIndexOfStayTimeLt);
        _item.setStayTimeLt(_tmpStayTimeLt);
        final Integer _tmpStayDurationGt;
        if (_cursor.isNull(_cursorIndexOfStayDurationGt)) {
          _tmpStayDurationGt = null;
        } else {
          _tmpStayDurationGt = _cursor.getInt(_cursorIndexOfStayDurationGt);
        }
        _item.setStayDurationGt(_tmpStayDurationGt);
        final Integer _tmpStayDurationLt;
        if (_cursor.isNull(_cursorIndexOfStayDurationLt)) {
          _tmpStayDurationLt = null;
        } else {
          _tmpStayDurationLt = _cursor.getInt(_cursorIndexOfStayDurationLt);
        }
        _item.setStayDurationLt(_tmpStayDurationLt);
        final String _tmpArrivalTimeGt;
        _tmpArrivalTimeGt = _cursor.getString(_cursorIndexOfArrivalTimeGt);
        _item.setArrivalTimeGt(_tmpArrivalTimeGt);
        final String _tmpArrivalTimeLt;
        _tmpArrivalTimeLt = _cursor.getString(_cursorIndexOfArrivalTimeLt);
        _item.setArrivalTimeLt(_tmpArrivalTimeLt);
        final String _tmpDepartureTimeGt;
        _tmpDepartureTimeGt = _cursor.getString(_cursorIndexOfDepartureTimeGt);
        _item.setDepartureTimeGt(_tmpDepartureTimeGt);
        final String _tmpDepartureTimeLt;
        _tmpDepartureTimeLt = _cursor.getString(_cursorIndexOfDepartureTimeLt);
        _item.setDepartureTimeLt(_tmpDepartureTimeLt);
        final Boolean _tmpNonTravelDays;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfNonTravelDays)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfNonTravelDays);
        }
        if (_tmp_7 == null) {
          _tmpNonTravelDays = null;
        } else {
          _tmpNonTravelDays = _tmp_7 != 0;
        }
        _item.setNonTravelDays(_tmpNonTravelDays);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        // The row is added only after every setter has run, so a conversion that throws partway
        // through adds no half-filled Component.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query holder released, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getComponents, but only for rows whose expense_id equals mId. A null mId
   * binds NULL, matches nothing and yields an empty list.
   */
  @Override
  public List<Component> getComponentsOfExpense(final String mId) {
    final String _sql = "select * from components where expense_id =?";
    // The holder is declared with one bind argument, matching the single placeholder in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mId);
    }
    // The guard runs after binding but before the query executes; nothing has touched the database
    // yet.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The index lookups and per-row conversion below mirror getComponents, so a schema change
      // must be made in both methods and in bind.
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAppliedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "applied_by_default");
      final int _cursorIndexOfNeverApply = CursorUtil.getColumnIndexOrThrow(_cursor, "never_apply");
      final int _cursorIndexOfPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "per_hour");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_comp");
      final int _cursorIndexOfTargetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "target_rate");
      final int _cursorIndexOfTravelDaysOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_days_only");
      final int _cursorIndexOfTripDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_gt");
      final int _cursorIndexOfTripDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_lt");
      final int _cursorIndexOfLastDayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Gt");
      final int _cursorIndexOfLastDayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Lt");
      final int _cursorIndexOfStayTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Gt");
      final int _cursorIndexOfStayTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Lt");
      final int _cursorIndexOfStayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_gt");
      final int _cursorIndexOfStayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_lt");
      final int _cursorIndexOfArrivalTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Gt");
      final int _cursorIndexOfArrivalTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Lt");
      final int _cursorIndexOfDepartureTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Gt");
      final int _cursorIndexOfDepartureTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Lt");
      final int _cursorIndexOfNonTravelDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nonTravelDays");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_comp");
      // An expense with no components produces an empty list sized zero, not null.
      final List<Component> _result = new ArrayList<Component>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Component _item;
        _item = new Component();
        final Boolean _tmpSelected;
        final Integer _tmp;
        // Same three-state flag decoding as in getComponents: NULL becomes null and any non-zero
        // value becomes true.
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        if (_tmp == null) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _tmp != 0;
        }
        _item.setSelected(_tmpSelected);
        final String _tmpExpenseId;
        _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpenseId(_tmpExpenseId);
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
        final Boolean _tmpAppliedByDefault;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppliedByDefault)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAppliedByDefault);
        }
        if (_tmp_1 == null) {
          _tmpAppliedByDefault = null;
        } else {
          _tmpAppliedByDefault = _tmp_1 != 0;
        }
        _item.setAppliedByDefault(_tmpAppliedByDefault);
        final Boolean _tmpNeverApply;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNeverApply)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNeverApply);
        }
        if (_tmp_2 == null) {
          _tmpNeverApply = null;
        } else {
          _tmpNeverApply = _tmp_2 != 0;
        }
        _item.setNeverApply(_tmpNeverApply);
        final Boolean _tmpPerHour;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPerHour)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPerHour);
        }
        if (_tmp_3 == null) {
          _tmpPerHour = null;
        } else {
          _tmpPerHour = _tmp_3 != 0;
        }
        _item.setPerHour(_tmpPerHour);
        final Boolean _tmpPercentage;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPercentage);
        }
        if (_tmp_4 == null) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _tmp_4 != 0;
        }
        _item.setPercentage(_tmpPercentage);
        final Boolean _tmpPrimary;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPrimary)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPrimary);
        }
        if (_tmp_5 == null) {
          _tmpPrimary = null;
        } else {
          _tmpPrimary = _tmp_5 != 0;
        }
        _item.setPrimary(_tmpPrimary);
        final Integer _tmpTargetRate;
        if (_cursor.isNull(_cursorIndexOfTargetRate)) {
          _tmpTargetRate = null;
        } else {
          _tmpTargetRate = _cursor.getInt(_cursorIndexOfTargetRate);
        }
        _item.setTargetRate(_tmpTargetRate);
        final Boolean _tmpTravelDaysOnly;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTravelDaysOnly)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfTravelDaysOnly);
        }
        if (_tmp_6 == null) {
          _tmpTravelDaysOnly = null;
        } else {
          _tmpTravelDaysOnly = _tmp_6 != 0;
        }
        _item.setTravelDaysOnly(_tmpTravelDaysOnly);
        final Integer _tmpTripDurationGt;
        if (_cursor.isNull(_cursorIndexOfTripDurationGt)) {
          _tmpTripDurationGt = null;
        } else {
          _tmpTripDurationGt = _cursor.getInt(_cursorIndexOfTripDurationGt);
        }
        _item.setTripDurationGt(_tmpTripDurationGt);
        final Integer _tmpTripDurationLt;
        if (_cursor.isNull(_cursorIndexOfTripDurationLt)) {
          _tmpTripDurationLt = null;
        } else {
          _tmpTripDurationLt = _cursor.getInt(_cursorIndexOfTripDurationLt);
        }
        _item.setTripDurationLt(_tmpTripDurationLt);
        final Integer _tmpLastDayDurationGt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationGt)) {
          _tmpLastDayDurationGt = null;
        } else {
          _tmpLastDayDurationGt = _cursor.getInt(_cursorIndexOfLastDayDurationGt);
        }
        _item.setLastDayDurationGt(_tmpLastDayDurationGt);
        final Integer _tmpLastDayDurationLt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationLt)) {
          _tmpLastDayDurationLt = null;
        } else {
          _tmpLastDayDurationLt = _cursor.getInt(_cursorIndexOfLastDayDurationLt);
        }
        _item.setLastDayDurationLt(_tmpLastDayDurationLt);
        final String _tmpStayTimeGt;
        _tmpStayTimeGt = _cursor.getString(_cursorIndexOfStayTimeGt);
        _item.setStayTimeGt(_tmpStayTimeGt);
        final String _tmpStayTimeLt;
        _tmpStayTimeLt = _cursor.getString(_cursorIndexOfStayTimeLt);
        _item.setStayTimeLt(_tmpStayTimeLt);
        final Integer _tmpStayDurationGt;
        if (_cursor.isNull(_cursorIndexOfStayDurationGt)) {
          _tmpStayDurationGt = null;
        } else {
          _tmpStayDurationGt = _cursor.getInt(_cursorIndexOfStayDurationGt);
        }
        _item.setStayDurationGt(_tmpStayDurationGt);
        final Integer _tmpStayDurationLt;
        if (_cursor.isNull(_cursorIndexOfStayDurationLt)) {
          _tmpStayDurationLt = null;
        } else {
          _tmpStayDurationLt = _cursor.getInt(_cursorIndexOfStayDurationLt);
        }
        _item.setStayDurationLt(_tmpStayDurationLt);
        final String _tmpArrivalTimeGt;
        _tmpArrivalTimeGt = _cursor.getString(_cursorIndexOfArrivalTimeGt);
        _item.setArrivalTimeGt(_tmpArrivalTimeGt);
        final String _tmpArrivalTimeLt;
        _tmpArrivalTimeLt = _cursor.getString(_cursorIndexOfArrivalTimeLt);
        _item.setArrivalTimeLt(_tmpArrivalTimeLt);
        final String _tmpDepartureTimeGt;
        _tmpDepartureTimeGt = _cursor.getString(_cursorIndexOfDepartureTimeGt);
        _item.setDepartureTimeGt(_tmpDepartureTimeGt);
        final String _tmpDepartureTimeLt;
        _tmpDepartureTimeLt = _cursor.getString(_cursorIndexOfDepartureTimeLt);
        _item.setDepartureTimeLt(_tmpDepartureTimeLt);
        final Boolean _tmpNonTravelDays;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfNonTravelDays)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfNonTravelDays);
        }
        if (_tmp_7 == null) {
          _tmpNonTravelDays = null;
        } else {
          _tmpNonTravelDays = _tmp_7 != 0;
        }
        _item.setNonTravelDays(_tmpNonTravelDays);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled holder released even if a column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns true when at least one row has this id and expense_id. For example, two matching rows
   * give a count of 2 and so true, no rows give 0 and so false, and a null argument matches
   * nothing and gives false.
   */
  @Override
  public boolean isPresent(final Long mComponentId, final String mExpenseId) {
    final String _sql = "select count(*) from components where id =? and expense_id =?";
    // Declared with two bind arguments: position 1 takes the component id and position 2 the
    // expense id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mComponentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, mComponentId);
    }
    _argIndex = 2;
    if (mExpenseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mExpenseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // count(*) returns a single row even when nothing matches, so the else branch only covers a
      // cursor with no rows.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is the count itself; it is read as an int, and any non-zero value means
        // present.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
