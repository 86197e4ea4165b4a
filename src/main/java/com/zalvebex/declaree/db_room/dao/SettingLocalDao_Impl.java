/*
 * Implements SettingLocalDao over the setting_local table, mapping each row to a LocalSetting with
 * eight nullable Long ids and a currency string. The constructor builds insert, delete and update
 * adapters and one shared clear statement, all reused on every call. Each write runs inside its
 * own transaction, so a failure rolls back. Delete and update find a row by local_id alone, while
 * the two lookups filter on user_id and organization_id. Each read acquires a RoomSQLiteQuery,
 * binds its arguments in SQL order, walks the cursor, and releases both in finally.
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

import com.zalvebex.declaree.pojo.LocalSetting;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SettingLocalDao_Impl implements SettingLocalDao {
  /**
   * Every adapter and statement below is compiled against this database, and every transaction
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter pairs an SQL string with a bind method. The positions in bind must follow that
   * string's column order, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalSetting;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalSetting;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocalSetting;

  private final SharedSQLiteStatement __preparedStmtOfClearSettingLocalTable;

  public SettingLocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalSetting = new EntityInsertionAdapter<LocalSetting>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and insertSettingLocals then rolls back its
        // transaction. The column name currecny must stay identical here, in the update SQL, and
        // in both readers, or getColumnIndexOrThrow will throw.
        return "INSERT OR ABORT INTO `setting_local`(`local_id`,`user_id`,`organization_id`,`default_category_id`,`default_payment_id`,`default_tag1_id`,`default_tag2_id`,`default_tag3_id`,`currecny`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSetting value) {
        // Each absent field is bound as SQL NULL. Positions 1 to 9 follow the column list above,
        // and currency alone is bound as a string.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrganizationId());
        }
        if (value.getDefaultCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultCategoryId());
        }
        if (value.getDefaultPaymentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDefaultPaymentId());
        }
        if (value.getDefaultTag1Id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultTag1Id());
        }
        if (value.getDefaultTag2Id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDefaultTag2Id());
        }
        if (value.getDefaultTag3Id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDefaultTag3Id());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrency());
        }
      }
    };
    this.__deletionAdapterOfLocalSetting = new EntityDeletionOrUpdateAdapter<LocalSetting>(__db) {
      @Override
      public String createQuery() {
        // Only local_id identifies the row, so the object's other fields play no part. A null
        // local_id matches no row under SQL NULL rules.
        return "DELETE FROM `setting_local` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSetting value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfLocalSetting = new EntityDeletionOrUpdateAdapter<LocalSetting>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all nine columns of the row whose local_id equals the object's. Any field left
        // null on the object becomes NULL in the table, so a caller must load the full row before
        // changing one default.
        return "UPDATE OR ABORT `setting_local` SET `local_id` = ?,`user_id` = ?,`organization_id` = ?,`default_category_id` = ?,`default_payment_id` = ?,`default_tag1_id` = ?,`default_tag2_id` = ?,`default_tag3_id` = ?,`currecny` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSetting value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrganizationId());
        }
        if (value.getDefaultCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultCategoryId());
        }
        if (value.getDefaultPaymentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDefaultPaymentId());
        }
        if (value.getDefaultTag1Id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultTag1Id());
        }
        if (value.getDefaultTag2Id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDefaultTag2Id());
        }
        if (value.getDefaultTag3Id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDefaultTag3Id());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrency());
        }
        // Position 10 feeds the WHERE clause with the same local_id bound at position 1, so the
        // row keeps its key.
        if (value.getLocalId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLocalId());
        }
      }
    };
    // This statement takes no arguments, so the same compiled statement can be shared by every
    // clear call.
    this.__preparedStmtOfClearSettingLocalTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM setting_local";
        return _query;
      }
    };
  }

  @Override
  public long insertSettingLocals(LocalSetting localSetting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. A constraint clash throws before
      // setTransactionSuccessful, so nothing is kept.
      long _result = __insertionAdapterOfLocalSetting.insertAndReturnId(localSetting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSettingLocal(LocalSetting localSetting) {
    // _total starts at 0 and collects the row count reported by handle. A result of 0 means no row
    // had the given local_id.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfLocalSetting.handle(localSetting);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSettingLocal(LocalSetting localSetting) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows whose local_id matched. For an object with local_id 3, it
      // returns 0 if no row 3 exists, and nothing is inserted in that case.
      _total +=__updateAdapterOfLocalSetting.handle(localSetting);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearSettingLocalTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens, and released in finally only after endTransaction, so
    // the shared statement is never handed to another caller while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettingLocalTable.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, or 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSettingLocalTable.release(_stmt);
    }
  }

  @Override
  public List<LocalSetting> getSettingLocals() {
    final String _sql = "SELECT * FROM setting_local";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // All nine indexes are resolved once, before the loop, rather than for each row. A renamed
      // column throws here, before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDefaultCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_id");
      final int _cursorIndexOfDefaultPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_id");
      final int _cursorIndexOfDefaultTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag1_id");
      final int _cursorIndexOfDefaultTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag2_id");
      final int _cursorIndexOfDefaultTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag3_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currecny");
      // The list is presized to the row count. For an empty table the loop never runs, and an
      // empty list is returned.
      final List<LocalSetting> _result = new ArrayList<LocalSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSetting _item;
        // A fresh LocalSetting is made for each row and filled through its setters, one column at
        // a time.
        _item = new LocalSetting();
        final Long _tmpLocalId;
        // isNull is tested first because getLong would read NULL as 0. This keeps a missing id as
        // null, so it cannot be mistaken for id 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpDefaultCategoryId;
        if (_cursor.isNull(_cursorIndexOfDefaultCategoryId)) {
          _tmpDefaultCategoryId = null;
        } else {
          _tmpDefaultCategoryId = _cursor.getLong(_cursorIndexOfDefaultCategoryId);
        }
        _item.setDefaultCategoryId(_tmpDefaultCategoryId);
        final Long _tmpDefaultPaymentId;
        if (_cursor.isNull(_cursorIndexOfDefaultPaymentId)) {
          _tmpDefaultPaymentId = null;
        } else {
          _tmpDefaultPaymentId = _cursor.getLong(_cursorIndexOfDefaultPaymentId);
        }
        _item.setDefaultPaymentId(_tmpDefaultPaymentId);
        final Long _tmpDefaultTag1Id;
        if (_cursor.isNull(_cursorIndexOfDefaultTag1Id)) {
          _tmpDefaultTag1Id = null;
        } else {
          _tmpDefaultTag1Id = _cursor.getLong(_cursorIndexOfDefaultTag1Id);
        }
        _item.setDefaultTag1Id(_tmpDefaultTag1Id);
        final Long _tmpDefaultTag2Id;
        if (_cursor.isNull(_cursorIndexOfDefaultTag2Id)) {
          _tmpDefaultTag2Id = null;
        } else {
          _tmpDefaultTag2Id = _cursor.getLong(_cursorIndexOfDefaultTag2Id);
        }
        _item.setDefaultTag2Id(_tmpDefaultTag2Id);
        final Long _tmpDefaultTag3Id;
        if (_cursor.isNull(_cursorIndexOfDefaultTag3Id)) {
          _tmpDefaultTag3Id = null;
        } else {
          _tmpDefaultTag3Id = _cursor.getLong(_cursorIndexOfDefaultTag3Id);
        }
        _item.setDefaultTag3Id(_tmpDefaultTag3Id);
        final String _tmpCurrency;
        // Currency needs no isNull check, because getString already returns null for a NULL
        // column.
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the local_id of the first matching row rather than a count. A row with user 4,
   * organization 7 and local_id 12 gives 12. No match gives 0L, and so does a match whose local_id
   * is NULL, since getLong reads NULL as 0. With several matches, no ORDER BY fixes which row
   * comes first.
   */
  @Override
  public long isPresent(long userId, long orgaizationId) {
    final String _sql = "SELECT local_id FROM setting_local WHERE user_id =? AND organization_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound in the order of the SQL text, user_id at position 1 and organization_id at position 2.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgaizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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
   * The parameters arrive as organizationId then userId, but binding follows the SQL text, so
   * userId fills position 1. Returns null when no row matches, and maps only the first row when
   * several match.
   */
  @Override
  public LocalSetting getSettingLocals(long organizationId, long userId) {
    final String _sql = "SELECT * FROM setting_local WHERE user_id =?  AND organization_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfDefaultCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_id");
      final int _cursorIndexOfDefaultPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_id");
      final int _cursorIndexOfDefaultTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag1_id");
      final int _cursorIndexOfDefaultTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag2_id");
      final int _cursorIndexOfDefaultTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag3_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currecny");
      final LocalSetting _result;
      // Only the first row is read. Any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new LocalSetting();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final Long _tmpDefaultCategoryId;
        if (_cursor.isNull(_cursorIndexOfDefaultCategoryId)) {
          _tmpDefaultCategoryId = null;
        } else {
          _tmpDefaultCategoryId = _cursor.getLong(_cursorIndexOfDefaultCategoryId);
        }
        _result.setDefaultCategoryId(_tmpDefaultCategoryId);
        final Long _tmpDefaultPaymentId;
        if (_cursor.isNull(_cursorIndexOfDefaultPaymentId)) {
          _tmpDefaultPaymentId = null;
        } else {
          _tmpDefaultPaymentId = _cursor.getLong(_cursorIndexOfDefaultPaymentId);
        }
        _result.setDefaultPaymentId(_tmpDefaultPaymentId);
        final Long _tmpDefaultTag1Id;
        if (_cursor.isNull(_cursorIndexOfDefaultTag1Id)) {
          _tmpDefaultTag1Id = null;
        } else {
          _tmpDefaultTag1Id = _cursor.getLong(_cursorIndexOfDefaultTag1Id);
        }
        _result.setDefaultTag1Id(_tmpDefaultTag1Id);
        final Long _tmpDefaultTag2Id;
        if (_cursor.isNull(_cursorIndexOfDefaultTag2Id)) {
          _tmpDefaultTag2Id = null;
        } else {
          _tmpDefaultTag2Id = _cursor.getLong(_cursorIndexOfDefaultTag2Id);
        }
        _result.setDefaultTag2Id(_tmpDefaultTag2Id);
        final Long _tmpDefaultTag3Id;
        if (_cursor.isNull(_cursorIndexOfDefaultTag3Id)) {
          _tmpDefaultTag3Id = null;
        } else {
          _tmpDefaultTag3Id = _cursor.getLong(_cursorIndexOfDefaultTag3Id);
        }
        _result.setDefaultTag3Id(_tmpDefaultTag3Id);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
      } else {
        // A missing row yields null rather than an empty LocalSetting, so callers must check for
        // null before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
