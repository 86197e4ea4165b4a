/*
 * Maps PaymentMethod objects to and from payment_method rows for the DAO interface, running each
 * statement on the RoomDatabase passed to the constructor. Writes go through two insertion
 * adapters and two shared delete statements built once in the constructor, and each runs inside a
 * begin, mark-successful, end transaction so a thrown error rolls the change back. Reads acquire a
 * pooled RoomSQLiteQuery, bind the arguments, walk the cursor and rebuild PaymentMethod objects
 * column by column, closing the cursor and releasing the query in finally blocks. Boolean fields
 * are stored as 1, 0 or NULL, and the users list passes through Converters in both directions.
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

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.pojo.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method runs its SQL synchronously on the caller's thread and returns only after its
 * cursor is closed or its transaction has ended.
 */
public final class PaymentMethodDao_Impl implements PaymentMethodDao {
  /**
   * The database that owns the connection, the transactions and the statement pools used by all
   * methods here.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter used only by insertPaymentMethod; a key conflict throws and nothing is
   * written.
   */
  private final EntityInsertionAdapter<PaymentMethod> __insertionAdapterOfPaymentMethod;

  /**
   * INSERT OR REPLACE adapter used only by insertOrReplacePaymentMethod; on a key conflict SQLite
   * removes the clashing row before inserting, so the returned id belongs to the new row.
   */
  private final EntityInsertionAdapter<PaymentMethod> __insertionAdapterOfPaymentMethod_1;

  /**
   * Reusable compiled DELETE of every row; each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPaymentTable;

  /**
   * Reusable compiled DELETE filtered by org_id; its single placeholder is rebound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentMethodsOfOrganization;

  public PaymentMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 11 follow the column list in createQuery, so adding or reordering a column
    // means changing both the SQL and every bind index below, in this adapter and in the REPLACE
    // one.
    this.__insertionAdapterOfPaymentMethod = new EntityInsertionAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `payment_method`(`epoch_time`,`is_pulled`,`payment_method__id`,`category_expenditure_cash`,`category_expenditure_private`,`payment_method_name`,`payment_method_enable`,`payment_method_code`,`payment_method_type`,`org_id`,`users`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
        // Each nullable field is checked first because bindString and bindLong take a value, not
        // null; a null field becomes SQL NULL in its slot.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: TRUE binds 1, FALSE binds 0 and null binds NULL,
        // the mapping that the read methods reverse with != 0.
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
        if (value.getCategoryExpenditureCash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCategoryExpenditureCash());
        }
        if (value.getCategoryExpenditurePrivate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategoryExpenditurePrivate());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getType());
        }
        if (value.getOrgID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgID());
        }
        final String _tmp_2;
        // The users list is turned into one string by Converters.setUsers; a null result from it
        // binds NULL.
        _tmp_2 = Converters.setUsers(value.getUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
      }
    };
    // Binds exactly as the adapter above, with only the conflict clause changed; the two bind
    // methods must stay identical.
    this.__insertionAdapterOfPaymentMethod_1 = new EntityInsertionAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `payment_method`(`epoch_time`,`is_pulled`,`payment_method__id`,`category_expenditure_cash`,`category_expenditure_private`,`payment_method_name`,`payment_method_enable`,`payment_method_code`,`payment_method_type`,`org_id`,`users`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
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
        if (value.getCategoryExpenditureCash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCategoryExpenditureCash());
        }
        if (value.getCategoryExpenditurePrivate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategoryExpenditurePrivate());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getType());
        }
        if (value.getOrgID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgID());
        }
        final String _tmp_2;
        _tmp_2 = Converters.setUsers(value.getUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
      }
    };
    // The SQL is fixed, so the statement is compiled once and reused across calls.
    this.__preparedStmtOfClearPaymentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_method";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPaymentMethodsOfOrganization = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_method WHERE org_id =?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id of the insert; with ABORT a duplicate key throws from insertAndReturnId,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  public long insertPaymentMethod(final PaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPaymentMethod.insertAndReturnId(paymentMethod);
      // Marking success before endTransaction is what commits; if any line above throws,
      // endTransaction in finally rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplacePaymentMethod(final PaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPaymentMethod_1.insertAndReturnId(paymentMethod);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were removed: 0 on an empty table, 3 after deleting three stored
   * methods.
   */
  @Override
  public int clearPaymentTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPaymentTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPaymentTable.release(_stmt);
    }
  }

  /**
   * Deletes only rows whose org_id equals organizationId; the affected-row count from
   * executeUpdateDelete is dropped, so a caller can't tell whether any row matched.
   */
  @Override
  public void deleteAllPaymentMethodsOfOrganization(final long organizationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentMethodsOfOrganization.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction, at index 1 because SQLite numbers parameters from
    // 1.
    _stmt.bindLong(_argIndex, organizationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPaymentMethodsOfOrganization.release(_stmt);
    }
  }

  /**
   * Counts the payment_method rows of one organization; an organization with no rows gives 0.
   */
  @Override
  public long getCount(final long orgId) {
    final String _sql = "SELECT COUNT(*) FROM payment_method WHERE org_id =? ";
    // The second argument is the number of placeholders in _sql; the query object comes from a
    // shared pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // COUNT(*) yields one row, so moveToFirst normally succeeds; the 0L branch covers an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the organization in cursor order; no match gives an empty list, never
   * null.
   */
  @Override
  public List<PaymentMethod> getPaymentMethods(final long orgId) {
    final String _sql = "SELECT * FROM payment_method WHERE org_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved once by name before the loop, so the mapping does not depend
      // on the table's column order; a missing column throws here before any row is read.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method__id");
      final int _cursorIndexOfCategoryExpenditureCash = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_cash");
      final int _cursorIndexOfCategoryExpenditurePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_private");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_enable");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
      final int _cursorIndexOfOrgID = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      // Presized to the cursor's row count, so the list holds every row without growing.
      final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentMethod _item;
        _item = new PaymentMethod();
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        // isNull is checked first because getInt can't return null, and a NULL flag must stay null
        // rather than become false.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // Any nonzero stored value becomes true: 1 and 5 both give TRUE, 0 gives FALSE, NULL stays
        // null.
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCategoryExpenditureCash;
        if (_cursor.isNull(_cursorIndexOfCategoryExpenditureCash)) {
          _tmpCategoryExpenditureCash = null;
        } else {
          _tmpCategoryExpenditureCash = _cursor.getLong(_cursorIndexOfCategoryExpenditureCash);
        }
        _item.setCategoryExpenditureCash(_tmpCategoryExpenditureCash);
        final Long _tmpCategoryExpenditurePrivate;
        if (_cursor.isNull(_cursorIndexOfCategoryExpenditurePrivate)) {
          _tmpCategoryExpenditurePrivate = null;
        } else {
          _tmpCategoryExpenditurePrivate = _cursor.getLong(_cursorIndexOfCategoryExpenditurePrivate);
        }
        _item.setCategoryExpenditurePrivate(_tmpCategoryExpenditurePrivate);
        final String _tmpName;
        // Text columns are read without an isNull check; whatever getString returns goes straight
        // to the setter.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpOrgID;
        if (_cursor.isNull(_cursorIndexOfOrgID)) {
          _tmpOrgID = null;
        } else {
          _tmpOrgID = _cursor.getLong(_cursorIndexOfOrgID);
        }
        _item.setOrgID(_tmpOrgID);
        final ArrayList<Long> _tmpUsers;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsers);
        // Converters.getUsers rebuilds the ArrayList<Long> from the string that
        // Converters.setUsers wrote on insert.
        _tmpUsers = Converters.getUsers(_tmp_2);
        _item.setUsers(_tmpUsers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many rows have both this payment_method__id and this org_id. A null storeId binds
   * NULL, and since payment_method__id = NULL is never true in SQL, the count is then 0.
   */
  @Override
  public long isPaymentMethodInOrg(final Long storeId, final long orgId) {
    final String _sql = "SELECT COUNT(*) FROM payment_method WHERE payment_method__id = ? AND org_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, storeId);
    }
    // orgId is a primitive long, so it is bound without a null check.
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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
   * Looks up one row by payment_method__id and returns null when none matches.
   */
  @Override
  public PaymentMethod getExpensePaymentById(final long rowId) {
    final String _sql = "SELECT * FROM payment_method WHERE payment_method__id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method__id");
      final int _cursorIndexOfCategoryExpenditureCash = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_cash");
      final int _cursorIndexOfCategoryExpenditurePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_private");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_enable");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
      final int _cursorIndexOfOrgID = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final PaymentMethod _result;
      // Only the first row is mapped; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PaymentMethod();
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _result.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _result.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpCategoryExpenditureCash;
        if (_cursor.isNull(_cursorIndexOfCategoryExpenditureCash)) {
          _tmpCategoryExpenditureCash = null;
        } else {
          _tmpCategoryExpenditureCash = _cursor.getLong(_cursorIndexOfCategoryExpenditureCash);
        }
        _result.setCategoryExpenditureCash(_tmpCategoryExpenditureCash);
        final Long _tmpCategoryExpenditurePrivate;
        if (_cursor.isNull(_cursorIndexOfCategoryExpenditurePrivate)) {
          _tmpCategoryExpenditurePrivate = null;
        } else {
          _tmpCategoryExpenditurePrivate = _cursor.getLong(_cursorIndexOfCategoryExpenditurePrivate);
        }
        _result.setCategoryExpenditurePrivate(_tmpCategoryExpenditurePrivate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Boolean _tmpEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Long _tmpOrgID;
        if (_cursor.isNull(_cursorIndexOfOrgID)) {
          _tmpOrgID = null;
        } else {
          _tmpOrgID = _cursor.getLong(_cursorIndexOfOrgID);
        }
        _result.setOrgID(_tmpOrgID);
        final ArrayList<Long> _tmpUsers;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsers);
        _tmpUsers = Converters.getUsers(_tmp_2);
        _result.setUsers(_tmpUsers);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
