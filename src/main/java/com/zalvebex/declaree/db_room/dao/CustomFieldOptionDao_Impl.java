/*
 * Stores CustomFieldOptions rows in the custom_field_options table of the Room database given to
 * the constructor. The constructor prepares three entity adapters (insert-or-replace, delete by
 * server_id, update by server_id) and two reusable delete statements. Each write method runs its
 * adapter or statement inside its own transaction and marks it successful only when nothing threw,
 * so a failed write rolls back. Each read method binds its arguments, runs the query and maps
 * every cursor row to a new CustomFieldOptions, turning the integer enabled column back into a
 * nullable Boolean and closing the cursor in finally.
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

import com.zalvebex.declaree.pojo.CustomFieldOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is tied to one RoomDatabase and reuses the adapters and statements built in its
 * constructor across all calls.
 */
public final class CustomFieldOptionDao_Impl implements CustomFieldOptionDao {
  /**
   * Database that every adapter, statement and query here runs against, and the source of all
   * begin, success and end transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Serves both insert overloads, binding all six columns of each option into one INSERT OR
   * REPLACE statement.
   */
  private final EntityInsertionAdapter<CustomFieldOptions> __insertionAdapterOfCustomFieldOptions;

  /**
   * Chooses the row to delete only by the option's server_id; the option's other fields play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<CustomFieldOptions> __deletionAdapterOfCustomFieldOptions;

  /**
   * Rewrites all six columns of the row whose server_id equals the option's own server_id.
   */
  private final EntityDeletionOrUpdateAdapter<CustomFieldOptions> __updateAdapterOfCustomFieldOptions;

  /**
   * Delete-by-field statement that removeOptions acquires at the start of each call and hands back
   * with release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveOptions;

  /**
   * Unconditional delete of the whole options table, acquired and released the same way inside
   * clearCustomFieldTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCustomFieldTable;

  public CustomFieldOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomFieldOptions = new EntityInsertionAdapter<CustomFieldOptions>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow this column list, so the bind order below must stay
        // server_id, field_id, value, parent_option_id, enabled, name. A row that conflicts on a
        // key is replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `custom_field_options`(`server_id`,`field_id`,`value`,`parent_option_id`,`enabled`,`name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldOptions value) {
        // Each nullable wrapper is bound as SQL NULL when absent, because passing a null Long to
        // bindLong would fail on unboxing.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFieldId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_id());
        }
        final Integer _tmp;
        // enabled is stored as an integer: true becomes 1, false 0, and a null Boolean stays NULL,
        // so all three states survive a round trip.
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
      }
    };
    this.__deletionAdapterOfCustomFieldOptions = new EntityDeletionOrUpdateAdapter<CustomFieldOptions>(__db) {
      @Override
      public String createQuery() {
        // Only placeholder 1 exists; if the option's server_id is null, NULL is bound, and since
        // `= NULL` is never true in SQL, no row is deleted.
        return "DELETE FROM `custom_field_options` WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldOptions value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
      }
    };
    this.__updateAdapterOfCustomFieldOptions = new EntityDeletionOrUpdateAdapter<CustomFieldOptions>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement and throw, so the
        // caller's transaction is never marked successful and rolls back.
        return "UPDATE OR ABORT `custom_field_options` SET `server_id` = ?,`field_id` = ?,`value` = ?,`parent_option_id` = ?,`enabled` = ?,`name` = ? WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldOptions value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFieldId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_id());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // Placeholder 7 is the WHERE key, again the server_id; the row is found and rewritten
        // under the same id it already had, and a null server_id matches no row.
        if (value.getServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getServerId());
        }
      }
    };
    this.__preparedStmtOfRemoveOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every option of one field; the field id is bound on each call.
        final String _query = "DELETE FROM custom_field_options WHERE field_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCustomFieldTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of custom_field_options is removed.
        final String _query = "DELETE FROM custom_field_options";
        return _query;
      }
    };
  }

  @Override
  public void insertCustomFieldOptions(CustomFieldOptions customFieldOption) {
    // Refuses to run inside a suspending transaction, because the method then opens its own
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomFieldOptions.insert(customFieldOption);
      // Reached only when insert did not throw; endTransaction in finally commits if this line ran
      // and rolls back if it was skipped.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCustomFieldOptions(ArrayList<CustomFieldOptions> customFieldOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one failing option also rolls back the
      // options before it in the same call; an empty list inserts nothing.
      __insertionAdapterOfCustomFieldOptions.insert(customFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomFieldOption(CustomFieldOptions customFieldOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting an option that is not stored is
      // not reported.
      __deletionAdapterOfCustomFieldOptions.handle(customFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomFieldOption(CustomFieldOptions customFieldOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matched rows is not an error here; an option whose server_id is absent from the table
      // is silently left unwritten.
      __updateAdapterOfCustomFieldOptions.handle(customFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeOptions(long fieldId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must go back through release in finally; the field id is bound before
    // the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOptions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, fieldId);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, for example 3 when field 12 had three options and 0
      // when it had none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release runs after endTransaction, inside finally, so the statement is handed back even
      // when the delete throws.
      __preparedStmtOfRemoveOptions.release(_stmt);
    }
  }

  @Override
  public int clearCustomFieldTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomFieldTable.acquire();
    __db.beginTransaction();
    try {
      // The count covers every row removed and is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCustomFieldTable.release(_stmt);
    }
  }

  @Override
  public List<CustomFieldOptions> getCustomFieldOptions() {
    // Has no ORDER BY, so rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM custom_field_options";
    // No placeholders, hence 0 arguments; the query object goes back through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // rather than letting wrong data be read.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // getCount pre-sizes the list; an empty table gives an empty list, never null.
      final List<CustomFieldOptions> _result = new ArrayList<CustomFieldOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldOptions _item;
        _item = new CustomFieldOptions();
        final Long _tmpServerId;
        // isNull is checked first so a NULL column becomes a null Long rather than being read as a
        // primitive number.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpValue;
        // value and name are read without an isNull check and passed to the setters as the cursor
        // returns them.
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        // Any nonzero integer reads back as true: a stored 1 gives true, 0 gives false, and NULL
        // gives null.
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomFieldOptions getCustomFieldOption(long id) {
    // Looks up one option by server_id, bound as placeholder 1 below.
    final String _sql = "SELECT * FROM custom_field_options where server_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CustomFieldOptions _result;
      // Only the first matching row is mapped; when no row matches, null is returned, so callers
      // must check before use.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldOptions();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _result.setFieldId(_tmpFieldId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldOptions> getCustomFieldOptionByField(long fieldId) {
    // Limited to one field and sorted by server_id ascending; for example, stored ids 7, 3 and 5
    // come back as 3, 5 and 7.
    final String _sql = "SELECT * FROM custom_field_options where field_id=?  ORDER BY server_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CustomFieldOptions> _result = new ArrayList<CustomFieldOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldOptions _item;
        _item = new CustomFieldOptions();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldOptions> getCustomFieldOptionByParentAndField(long fieldId,
      long parentId) {
    // Returns the field's options under the given parent plus those whose parent_option_id is 0.
    // For example, fieldId 4 and parentId 9 return rows with parent 9 or 0 but not parent 2. A row
    // with a NULL parent_option_id satisfies neither comparison and is left out. Passing parentId
    // 0 returns only the parent-0 rows.
    final String _sql = "SELECT * FROM custom_field_options where field_id=?  AND (parent_option_id =? OR parent_option_id=0) ORDER BY server_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    // Placeholders are numbered from 1 in SQL order: 1 is field_id and 2 is parent_option_id.
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CustomFieldOptions> _result = new ArrayList<CustomFieldOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldOptions _item;
        _item = new CustomFieldOptions();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
