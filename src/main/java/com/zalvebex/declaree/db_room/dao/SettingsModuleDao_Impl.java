/*
 * Implements SettingsModuleDao over a Room database for the settings_module table, moving each
 * SettingsModule's id, module id, key, name and org id to and from columns in that order. Writes
 * use an insertion adapter or a shared DELETE statement, both built once in the constructor, and
 * each write runs in its own transaction that commits only when setTransactionSuccessful is
 * reached before endTransaction. The two reads run SELECT * with or without an org_id filter and
 * build a new SettingsModule per row through its setters. Every method runs synchronously on the
 * calling thread and uses the injected database.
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

import com.zalvebex.declaree.pojo.SettingsModule;

import java.util.ArrayList;
import java.util.List;

public final class SettingsModuleDao_Impl implements SettingsModuleDao {
  /**
   * Database that every method opens its transactions and cursors on; set once by the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once; its SQL fixes which placeholder number each SettingsModule field is bound to.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSettingsModule;

  /**
   * Holds the table-wide DELETE so it can be acquired and released per call instead of being
   * prepared again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSettingModuleTable;

  public SettingsModuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsModule = new EntityInsertionAdapter<SettingsModule>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow this column list; with OR REPLACE, a row that conflicts on a
        // unique or primary key is overwritten instead of the insert failing.
        return "INSERT OR REPLACE INTO `settings_module`(`id`,`module_id`,`key`,`name`,`org_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsModule value) {
        // Each nullable field binds SQL NULL when absent; for example a module with key "a" and no
        // org id binds placeholder 3 to "a" and placeholder 5 to NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getModuleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getModuleId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrgId());
        }
      }
    };
    // There is no WHERE clause, so running this removes every row of the table.
    this.__preparedStmtOfClearSettingModuleTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM settings_module";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceSettings(final SettingsModule settingsModule) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, or -1 if the insert fails without throwing.
      long _result = __insertionAdapterOfSettingsModule.insertAndReturnId(settingsModule);
      // Marks the transaction for commit; if the insert throws, this is skipped and endTransaction
      // rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public int clearSettingModuleTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared prepared statement, or a fresh one if the shared one is already in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettingModuleTable.acquire();
    __db.beginTransaction();
    try {
      // Number of rows deleted; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the statement for later calls only after the transaction has ended; _stmt must not
      // be used after this.
      __preparedStmtOfClearSettingModuleTable.release(_stmt);
    }
  }

  @Override
  public List<SettingsModule> getSettingsModules() {
    final String _sql = "SELECT * FROM settings_module";
    // Pooled query object sized for zero bound arguments; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved once before the loop; a column missing from the result throws
      // here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      // Pre-sized to the row count; an empty table yields an empty list, not null.
      final List<SettingsModule> _result = new ArrayList<SettingsModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingsModule _item;
        _item = new SettingsModule();
        final Long _tmpId;
        // Id, module id and org id are nullable Longs, so NULL cells are checked explicitly
        // instead of being read as numbers.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        _item.setModuleId(_tmpModuleId);
        final String _tmpKey;
        // Key and name are read as strings with no isNull check.
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
      // Both steps run even if mapping a row throws, so the cursor is closed and the query object
      // returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SettingsModule> getSettingsModules(final long org_id) {
    // Same mapping as the unfiltered read, restricted to rows whose org_id equals the argument;
    // rows with NULL org_id never match.
    final String _sql = "SELECT * FROM settings_module WHERE org_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the org id to placeholder 1, the single argument the query was acquired with.
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final List<SettingsModule> _result = new ArrayList<SettingsModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingsModule _item;
        _item = new SettingsModule();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        _item.setModuleId(_tmpModuleId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
}
