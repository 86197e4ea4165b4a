/*
 * Maps BillVats objects to rows of the bill_vats table and back, implementing BillVatDao on a
 * RoomDatabase. The constructor builds one insert adapter, one delete adapter, one update adapter
 * and one shared delete-all statement, all bound to the same database and kept for the life of
 * this object. Each write method runs its one statement inside its own transaction and marks the
 * transaction successful only after the statement returns. Each write ends the transaction in a
 * finally block, so a thrown error leaves it unmarked and rolled back. The two read methods run a
 * SELECT, copy every column of each cursor row into a new BillVats, and close the cursor before
 * returning.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.BillVats;

import java.util.ArrayList;
import java.util.List;

public final class BillVatDao_Impl implements BillVatDao {
  /**
   * Database that every adapter and statement below is bound to; every transaction in this class
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for each insert: the INSERT text comes from createQuery, and bind fills the ten columns
   * on each call.
   */
  private final EntityInsertionAdapter<BillVats> __insertionAdapterOfBillVats;

  private final EntityDeletionOrUpdateAdapter<BillVats> __deletionAdapterOfBillVats;

  /**
   * Its WHERE clause keys on local_id, so it rewrites the rows whose local_id equals the object's
   * current local id.
   */
  private final EntityDeletionOrUpdateAdapter<BillVats> __updateAdapterOfBillVats;

  /**
   * Lent out through acquire and release, so clearBillVatTable reuses one compiled DELETE instead
   * of preparing it on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearBillVatTable;

  public BillVatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillVats = new EntityInsertionAdapter<BillVats>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, stop this statement and
        // throw instead of replacing the existing row. The placeholders are filled by position, so
        // bind below must keep this column order.
        return "INSERT OR ABORT INTO `bill_vats`(`local_id`,`epoch_time`,`is_pulled`,`bill_vats_id`,`bill_vats_amount`,`bill_vats_value`,`bill_vats_base_amount`,`bill_vats_base_value`,`bill_vats_vat_id`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillVats value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          // Epoch time is bound as text, not as a number, and getBillVats reads it back with
          // getString.
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getValue());
        }
        if (value.getBase_amount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBase_amount());
        }
        if (value.getBase_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBase_value());
        }
        if (value.getVatsVatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVatsVatId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgId());
        }
      }
    };
    this.__deletionAdapterOfBillVats = new EntityDeletionOrUpdateAdapter<BillVats>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only local_id picks the row, and the object's other fields are ignored. A null local id
        // binds NULL, and because NULL = NULL is never true in SQL, nothing is deleted.
        return "DELETE FROM `bill_vats` WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillVats value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfBillVats = new EntityDeletionOrUpdateAdapter<BillVats>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites all ten columns, local_id included, and locates the row through the eleventh
        // placeholder, which holds the same local id.
        return "UPDATE OR ABORT `bill_vats` SET `local_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`bill_vats_id` = ?,`bill_vats_amount` = ?,`bill_vats_value` = ?,`bill_vats_base_amount` = ?,`bill_vats_base_value` = ?,`bill_vats_vat_id` = ?,`organization_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillVats value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getValue());
        }
        if (value.getBase_amount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBase_amount());
        }
        if (value.getBase_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBase_value());
        }
        if (value.getVatsVatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVatsVatId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgId());
        }
        // The eleventh placeholder is the WHERE key, bound from the same getter as index 1. The
        // row therefore keeps its local id, and a null local id matches no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfClearBillVatTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of bill_vats is removed.
        final String _query = "DELETE FROM bill_vats";
        return _query;
      }
    };
  }

  @Override
  public long insertBillVats(final BillVats vats) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the new row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the work back.
      final long _result = __insertionAdapterOfBillVats.insertAndReturnId(vats);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBillVat(final BillVats vat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns no count. Passing an object whose local_id matches no row completes without error.
      __deletionAdapterOfBillVats.handle(vat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBillVat(final BillVats vatToUpdate) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. For example, it is 1 when one row has the given
      // local id, and 0 when no row has it or the local id is null.
      _total +=__updateAdapterOfBillVats.handle(vatToUpdate);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearBillVatTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after endTransaction in the finally
    // block, so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBillVatTable.acquire();
    __db.beginTransaction();
    try {
      // Count of rows removed, e.g. 3 for a table holding three rows and 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBillVatTable.release(_stmt);
    }
  }

  @Override
  public List<BillVats> getBillVats() {
    final String _sql = "SELECT * FROM bill_vats";
    // Pooled query with zero bind arguments; it goes back to the pool through release only after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With false as the last argument the cursor is not copied into memory first, so it stays open
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up by name once, before the loop, and a missing column throws
      // rather than yielding -1.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_value");
      final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_amount");
      final int _cursorIndexOfBaseValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_value");
      final int _cursorIndexOfVatsVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_vat_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      // Presized to the row count, so an empty table yields an empty list, never null.
      final List<BillVats> _result = new ArrayList<BillVats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVats _item;
        _item = new BillVats();
        final Long _tmpLocalId;
        // isNull is checked before getLong or getDouble, because those getters would give a number
        // for a NULL column and turn a missing value into a real-looking zero.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpEpochTime;
        // No isNull check is needed here, because getString itself returns null for a NULL column.
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setIsPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpBase_amount;
        if (_cursor.isNull(_cursorIndexOfBaseAmount)) {
          _tmpBase_amount = null;
        } else {
          _tmpBase_amount = _cursor.getDouble(_cursorIndexOfBaseAmount);
        }
        _item.setBase_amount(_tmpBase_amount);
        final Double _tmpBase_value;
        if (_cursor.isNull(_cursorIndexOfBaseValue)) {
          _tmpBase_value = null;
        } else {
          _tmpBase_value = _cursor.getDouble(_cursorIndexOfBaseValue);
        }
        _item.setBase_value(_tmpBase_value);
        final Long _tmpVatsVatId;
        if (_cursor.isNull(_cursorIndexOfVatsVatId)) {
          _tmpVatsVatId = null;
        } else {
          _tmpVatsVatId = _cursor.getLong(_cursorIndexOfVatsVatId);
        }
        _item.setVatsVatId(_tmpVatsVatId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillVats> getBillVats(final long expenseId) {
    // This is an inner join, so it returns only bill_vats rows that a bill_vat_mapping row links
    // to the given expense_id, matching bill_vat_id against bill_vats.local_id. A bill_vats row
    // appears once for each matching mapping row.
    final String _sql = " SELECT * FROM bill_vats JOIN bill_vat_mapping ON (bill_vats.local_id=bill_vat_mapping.bill_vat_id) WHERE expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The expense id fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_value");
      final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_amount");
      final int _cursorIndexOfBaseValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_value");
      final int _cursorIndexOfVatsVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_vat_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      // Second lookup of the column name local_id, which both joined tables carry. The value read
      // through this index is set on the item after all other fields.
      final int _cursorIndexOfLocalId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final List<BillVats> _result = new ArrayList<BillVats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVats _item;
        _item = new BillVats();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setIsPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpBase_amount;
        if (_cursor.isNull(_cursorIndexOfBaseAmount)) {
          _tmpBase_amount = null;
        } else {
          _tmpBase_amount = _cursor.getDouble(_cursorIndexOfBaseAmount);
        }
        _item.setBase_amount(_tmpBase_amount);
        final Double _tmpBase_value;
        if (_cursor.isNull(_cursorIndexOfBaseValue)) {
          _tmpBase_value = null;
        } else {
          _tmpBase_value = _cursor.getDouble(_cursorIndexOfBaseValue);
        }
        _item.setBase_value(_tmpBase_value);
        final Long _tmpVatsVatId;
        if (_cursor.isNull(_cursorIndexOfVatsVatId)) {
          _tmpVatsVatId = null;
        } else {
          _tmpVatsVatId = _cursor.getLong(_cursorIndexOfVatsVatId);
        }
        _item.setVatsVatId(_tmpVatsVatId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final Long _tmpLocalId_1;
        if (_cursor.isNull(_cursorIndexOfLocalId_1)) {
          _tmpLocalId_1 = null;
        } else {
          _tmpLocalId_1 = _cursor.getLong(_cursorIndexOfLocalId_1);
        }
        // Replaces the local id set earlier in this iteration with the value read through the
        // second local_id index.
        _item.setLocalId(_tmpLocalId_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
