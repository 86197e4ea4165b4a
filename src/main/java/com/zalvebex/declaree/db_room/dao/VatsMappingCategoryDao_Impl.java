/*
 * Stores and reads the links between VAT ids and category ids in the vats_mapping_category table,
 * using the RoomDatabase handle passed to the constructor. The two writes each run in their own
 * transaction. The insert goes through an insert-or-replace adapter and the delete through a
 * reusable statement. The transaction commits only once setTransactionSuccessful is reached, so an
 * exception rolls the write back. The two reads acquire a pooled query, walk the cursor and build
 * one VatsMappingCategory per row from its two nullable ids. They close the cursor and release the
 * query in finally blocks.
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

import com.zalvebex.declaree.db_room.entity.VatsMappingCategory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VatsMappingCategoryDao_Impl implements VatsMappingCategoryDao {
  private final RoomDatabase __db;

  // Compiled once per instance and reused by mapVatsWithCAtegory. With INSERT OR REPLACE, a row
  // that clashes on a key is deleted and the new row takes its place, so the insert does not fail.
  private final EntityInsertionAdapter __insertionAdapterOfVatsMappingCategory;

  // A cached delete statement; every acquire must be paired with a release so the compiled
  // statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVatsCategoryMapping;

  public VatsMappingCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVatsMappingCategory = new EntityInsertionAdapter<VatsMappingCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vats_mapping_category`(`vat_id`,`category_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VatsMappingCategory value) {
        // The binds follow the column order in the INSERT: position 1 is vat_id and position 2 is
        // category_id. A null id is written as SQL NULL instead of being unboxed into a
        // NullPointerException.
        if (value.getVatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVatId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryId());
        }
      }
    };
    this.__preparedStmtOfDeleteVatsCategoryMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vats_mapping_category WHERE category_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long mapVatsWithCAtegory(VatsMappingCategory vatsMappingCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVatsMappingCategory.insertAndReturnId(vatsMappingCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteVatsCategoryMapping(long categoryId) {
    __db.assertNotSuspendingTransaction();
    // category_id is the only placeholder. The result is the number of rows deleted, so a category
    // with no mappings returns 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVatsCategoryMapping.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release sits in finally, after endTransaction, so the statement goes back even when
      // the delete throws.
      __preparedStmtOfDeleteVatsCategoryMapping.release(_stmt);
    }
  }

  @Override
  public List<VatsMappingCategory> getVatsMappingCategories() {
    final String _sql = "SELECT * FROM vats_mapping_category";
    // The argument count given to acquire must match the number of ? in the SQL, and this query
    // has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // at once if a column is missing rather than reading a wrong position.
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // The list is pre-sized from the row count. An empty table gives an empty list, not null.
      final List<VatsMappingCategory> _result = new ArrayList<VatsMappingCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VatsMappingCategory _item;
        final Long _tmpVatId;
        // isNull is checked first so that NULL becomes a null Long rather than depending on what
        // getLong returns for a NULL column.
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item = new VatsMappingCategory(_tmpVatId,_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VatsMappingCategory> getVatsCategoryMapping(long categoryId) {
    final String _sql = "Select * FROM vats_mapping_category WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId fills the single placeholder. The rows are then mapped exactly as in
    // getVatsMappingCategories, and a category with no match gives an empty list.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<VatsMappingCategory> _result = new ArrayList<VatsMappingCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VatsMappingCategory _item;
        final Long _tmpVatId;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item = new VatsMappingCategory(_tmpVatId,_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
