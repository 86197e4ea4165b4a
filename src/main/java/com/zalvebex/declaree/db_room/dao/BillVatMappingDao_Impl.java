/*
 * Implements BillVatMappingDao on a RoomDatabase, storing and reading BillVatMapping rows with
 * three columns: local id, bill VAT id and expense id. The writes reuse statements set up once in
 * the constructor, and each write runs inside its own transaction that is ended in a finally
 * block. The single read turns each cursor row into a new BillVatMapping, closes the cursor and
 * releases its pooled query.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.BillVatMapping;

import java.util.ArrayList;
import java.util.List;

public final class BillVatMappingDao_Impl implements BillVatMappingDao {
  /**
   * Database that every statement below is bound to and that every transaction here begins and
   * ends on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillVatMapping> __insertionAdapterOfBillVatMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseVatMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseVatMappingLocal;

  private final SharedSQLiteStatement __preparedStmtOfClearBillVatMappingTable;

  public BillVatMappingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillVatMapping = new EntityInsertionAdapter<BillVatMapping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE handles a row that conflicts with an existing one on a unique or primary key:
        // the old row is deleted and this one inserted. For example, mapping the same local id
        // twice keeps only the second mapping's values.
        return "INSERT OR REPLACE INTO `bill_vat_mapping`(`local_id`,`bill_vat_id`,`expense_id`) VALUES (?,?,?)";
      }

      // Each nullable id is checked first and bound as SQL NULL, so a null Long is never unboxed
      // into bindLong.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final BillVatMapping value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getBillVatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBillVatId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getExpenseId());
        }
      }
    };
    this.__preparedStmtOfDeleteExpenseVatMapping = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bill_vat_mapping WHERE expense_id=?";
        return _query;
      }
    };
    // Same SQL as the statement above, held separately so each of the two delete methods acquires
    // and releases its own shared statement.
    this.__preparedStmtOfDeleteExpenseVatMappingLocal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bill_vat_mapping WHERE expense_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBillVatMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bill_vat_mapping";
        return _query;
      }
    };
  }

  @Override
  public long mapBillVatsWithExpense(final BillVatMapping billVatMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the inserted row, including when it replaced a conflicting one.
      final long _result = __insertionAdapterOfBillVatMapping.insertAndReturnId(billVatMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpenseVatMapping(final Long localExpenseId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins, and the statement is released after
    // endTransaction in the finally block even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseVatMapping.acquire();
    int _argIndex = 1;
    // A null expense id binds NULL, and since expense_id = NULL is never true in SQL, the delete
    // then removes nothing.
    if (localExpenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localExpenseId);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseVatMapping.release(_stmt);
    }
  }

  @Override
  public void deleteExpenseVatMappingLocal(final Long localExpenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseVatMappingLocal.acquire();
    int _argIndex = 1;
    // Same null handling as deleteExpenseVatMapping: a null id binds NULL and removes no rows.
    if (localExpenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localExpenseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseVatMappingLocal.release(_stmt);
    }
  }

  @Override
  public int clearBillVatMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBillVatMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Number of mapping rows removed, e.g. 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBillVatMappingTable.release(_stmt);
    }
  }

  @Override
  public List<BillVatMapping> getBillVatMappings() {
    final String _sql = "SELECT * FROM bill_vat_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The three column indexes are resolved once by name before the loop, and a missing column
      // throws.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfBillVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vat_id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final List<BillVatMapping> _result = new ArrayList<BillVatMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVatMapping _item;
        _item = new BillVatMapping();
        final Long _tmpLocalId;
        // isNull is checked first because getLong would give a number for a NULL column instead of
        // null.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpBillVatId;
        if (_cursor.isNull(_cursorIndexOfBillVatId)) {
          _tmpBillVatId = null;
        } else {
          _tmpBillVatId = _cursor.getLong(_cursorIndexOfBillVatId);
        }
        _item.setBillVatId(_tmpBillVatId);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _item.setExpenseId(_tmpExpenseId);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
