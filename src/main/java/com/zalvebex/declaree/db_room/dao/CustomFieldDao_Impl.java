/*
 * Persists CustomField objects in the SQLite table custom_field through a Room database and reads
 * them back, mapping all seventeen columns both ways. Writes use two entity adapters and two
 * shared delete statements whose SQL is set up in the constructor, and each write method wraps its
 * single statement in its own transaction on the shared RoomDatabase. Reads bind arguments by
 * position into a pooled RoomSQLiteQuery, walk the cursor, and copy each row into a new
 * CustomField, turning SQL NULL into Java null and stored integers into Boolean. Filtered reads
 * narrow by org_id and kind, keep only rows whose enabled column is 1, and sort by ordering.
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

import com.zalvebex.declaree.pojo.CustomField;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CustomFieldDao over one RoomDatabase; every field below is final and built from that
 * same database in the constructor, so the adapters and statements stay tied to it for the
 * object's whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomFieldDao_Impl implements CustomFieldDao {
  // The database that each method checks for suspending transactions, opens its transaction on,
  // and queries; the adapters and shared statements below are bound to it as well.
  private final RoomDatabase __db;

  // Writes one CustomField with the INSERT OR REPLACE text set up below; the compiled statement is
  // kept and reused across calls rather than prepared anew each time.
  private final EntityInsertionAdapter __insertionAdapterOfCustomField;

  // Updates the row whose server_id equals the entity's own server_id; only updateCustomField uses
  // it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCustomField;

  // Reusable delete by org_id and kind; each use must acquire it, bind both arguments, execute it
  // and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomField;

  // Reusable statement that empties the whole table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearCustomFieldTable;

  // Only SQL text and binding code are supplied here; each statement is compiled against __db when
  // it is first acquired, not in this constructor, so building the DAO touches no table.
  public CustomFieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomField = new EntityInsertionAdapter<CustomField>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n binds the nth column in this list, so bind below must set exactly 17
        // values in the same order. When the new row clashes with an existing one on a primary key
        // or unique constraint, SQLite deletes the old row and inserts this one, so a repeated
        // insert with the same key replaces instead of failing.
        return "INSERT OR REPLACE INTO `custom_field`(`server_id`,`org_id`,`name`,`type`,`placeholder`,`required`,`user_editable`,`default_value`,`default_option`,`regex`,`ordering`,`kind`,`parent_id`,`enabled`,`key`,`parent_option_id`,`category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomField value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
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
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceholder());
        }
        final Integer _tmp;
        // Boolean columns are stored as integers: true becomes 1, false becomes 0 and null stays
        // NULL. The read loops reverse exactly this rule.
        _tmp = value.isRequired() == null ? null : (value.isRequired()?1:0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isUser_editable() == null ? null : (value.isUser_editable()?1:0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getDefault_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_value());
        }
        // defaultOption is bound as an integer while default_value is bound as text; either may be
        // NULL independently of the other.
        if (value.getDefaultOption() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDefaultOption());
        }
        if (value.getRegex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegex());
        }
        // The order property is written to the ordering column, the column every filtered query
        // sorts by; it is bound as text.
        if (value.getOrder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrder());
        }
        if (value.getKind() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getKind());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getParent_id());
        }
        final Integer _tmp_2;
        // enabled uses the same 1/0/NULL encoding. Only rows stored as 1 pass the enabled = 1
        // filters in the queries, so both false and null hide a field from them.
        _tmp_2 = value.isEnabled() == null ? null : (value.isEnabled()?1:0);
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
        if (value.getParent_option_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getParent_option_id());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCategory_id());
        }
      }
    };
    this.__updateAdapterOfCustomField = new EntityDeletionOrUpdateAdapter<CustomField>(__db) {
      @Override
      public String createQuery() {
        // Sets all 17 columns, including server_id to its own value, and then finds the row
        // through the 18th placeholder in the WHERE clause. If no row has that id the statement
        // changes nothing and raises no error; a constraint violation aborts the statement with an
        // exception rather than replacing rows.
        return "UPDATE OR ABORT `custom_field` SET `server_id` = ?,`org_id` = ?,`name` = ?,`type` = ?,`placeholder` = ?,`required` = ?,`user_editable` = ?,`default_value` = ?,`default_option` = ?,`regex` = ?,`ordering` = ?,`kind` = ?,`parent_id` = ?,`enabled` = ?,`key` = ?,`parent_option_id` = ?,`category_id` = ? WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomField value) {
        // Placeholders 1 to 17 follow the SET list and match the insert binding column for column,
        // so both binders must change together whenever a column is added or moved.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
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
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceholder());
        }
        final Integer _tmp;
        _tmp = value.isRequired() == null ? null : (value.isRequired()?1:0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isUser_editable() == null ? null : (value.isUser_editable()?1:0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getDefault_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_value());
        }
        if (value.getDefaultOption() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDefaultOption());
        }
        if (value.getRegex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegex());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrder());
        }
        if (value.getKind() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getKind());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getParent_id());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isEnabled() == null ? null : (value.isEnabled()?1:0);
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
        if (value.getParent_option_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getParent_option_id());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCategory_id());
        }
        // The 18th value feeds WHERE server_id = ?. A null serverId binds NULL, and because
        // server_id = NULL is never true in SQL, no row is updated in that case.
        if (value.getServerId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getServerId());
        }
      }
    };
    this.__preparedStmtOfDeleteCustomField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on org_id and kind only, so top-level, child, disabled and every category's rows
        // for that pair are all removed together.
        final String _query = "delete from custom_field where org_id =? AND kind =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCustomFieldTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: executing this deletes every row in custom_field.
        final String _query = "DELETE FROM custom_field";
        return _query;
      }
    };
  }

  // Inserts or replaces one row. assertNotSuspendingTransaction is Room's guard that throws if
  // this blocking call is made while a suspending transaction is in progress.
  @Override
  public void insertOrReplaceCustomFields(final CustomField customFields) {
    __db.assertNotSuspendingTransaction();
    // The write runs inside a transaction. If insert throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomField.insert(customFields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same server_id. handle binds the entity, runs the
  // UPDATE once and returns how many rows changed, but that count is dropped here, so a caller
  // cannot tell a missing id from a real update.
  @Override
  public void updateCustomField(final CustomField customFields) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomField.handle(customFields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row for this orgId and kind. The shared statement is acquired before the
  // transaction and bound by position: 1 is orgId, 2 is kind, with kind widened from int to long
  // for binding.
  @Override
  public void deleteCustomField(final long orgId, final int kind) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomField.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, kind);
    // The delete commits only if executeUpdateDelete returns normally; an exception skips
    // setTransactionSuccessful and the transaction rolls back.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed; this method ignores that number
      // and returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing returns the statement to its shared slot; without this, the next acquire would
      // have to compile a fresh statement instead of reusing this one.
      __preparedStmtOfDeleteCustomField.release(_stmt);
    }
  }

  // Empties the table and returns the number of rows deleted, as reported by executeUpdateDelete:
  // a table holding 5 rows yields 5, an empty table yields 0.
  @Override
  public int clearCustomFieldTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomFieldTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The count is returned only after success is marked; the finally block still ends (commits)
      // the transaction and releases the statement before the value reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCustomFieldTable.release(_stmt);
    }
  }

  // Returns every row, unfiltered and in no stated order; an empty table gives an empty list, not
  // null.
  @Override
  public List<CustomField> getCustomFields() {
    final String _sql = "SELECT * FROM custom_field";
    // Pooled query holding the SQL; the 0 is its argument count, matching the text, which has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads run without an explicit transaction; the cursor and the pooled query must both be
    // released in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when the result lacks a named column, so a table missing or renaming one fails here rather
      // than filling wrong properties.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Sized to the cursor's row count so the list does not have to grow while rows are added.
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        // Cursor.getLong cannot report NULL, so the isNull test keeps a missing id as a null Long
        // instead of turning it into a plain number.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        // getString already yields null for a NULL column, so text columns need no isNull test.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        // Integer back to Boolean: 0 gives false, any other number (1, or even 2) gives true, and
        // NULL gives null.
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _item.setRequired(_tmpRequired);
        final Boolean _tmpUser_editable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserEditable);
        }
        _tmpUser_editable = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setUser_editable(_tmpUser_editable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        // ordering is read back as text into the order property, mirroring how the binders write
        // it.
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        // A NULL enabled reads back as null, not false, even though the filtering queries exclude
        // both alike.
        _tmpEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          // parent_option_id and category_id are read as int into Integer, while the other id
          // columns are read as long into Long, matching the setter types used here.
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        // Each row becomes its own new CustomField; no object is shared between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike: the cursor is closed and the pooled query is
      // returned so it can be acquired again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the enabled top-level fields for one organization and kind, sorted by ordering. Top
  // level means parent_id = 0; a row whose parent_id is NULL fails that test and is left out. For
  // orgId 7 and kind 2, only rows with org_id 7, kind 2, parent_id 0 and enabled 1 come back.
  @Override
  public List<CustomField> getParentCustomFields(final long orgId, final int kind) {
    final String _sql = "SELECT * FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id = 0 AND enabled = 1 ORDER BY ordering";
    // The 2 must equal the number of ? marks; arguments are bound by position, orgId first and
    // then kind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    __db.assertNotSuspendingTransaction();
    // Rows are copied into CustomField objects exactly as in getCustomFields; a column added to
    // the table has to be mapped in every one of these read loops.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _item.setRequired(_tmpRequired);
        final Boolean _tmpUser_editable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserEditable);
        }
        _tmpUser_editable = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setUser_editable(_tmpUser_editable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      // An organization and kind with no matching rows produce an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getParentCustomFields but also filtered by category: a row qualifies when its category_id
  // equals the argument or is 0. With category_id 4, rows in category 4 and rows in category 0 are
  // returned, while rows in category 5 or with a NULL category are not.
  @Override
  public List<CustomField> getParentCustomFieldsWithCategory(final long orgId, final int kind,
      final long category_id) {
    final String _sql = "SELECT * FROM custom_field WHERE org_id =? AND kind =?  AND parent_id = 0 AND ( category_id =? OR category_id = 0 ) AND enabled = 1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    // Third placeholder is the category. Passing 0 makes both sides of the OR test the same value,
    // so only category 0 rows match.
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _item.setRequired(_tmpRequired);
        final Boolean _tmpUser_editable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserEditable);
        }
        _tmpUser_editable = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setUser_editable(_tmpUser_editable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      // Rows come back sorted by ordering; nothing here makes ordering unique, so tied rows keep
      // whatever order SQLite returns them in.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one field by server_id and returns it, or null when no row has that id.
  @Override
  public CustomField getCustomField(final long customFieldId) {
    final String _sql = "SELECT * FROM custom_field WHERE server_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customFieldId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final CustomField _result;
      // Only the first row is read; if several rows shared the id, the rest would be ignored
      // without any error.
      if(_cursor.moveToFirst()) {
        _result = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _result.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _result.setRequired(_tmpRequired);
        final Boolean _tmpUser_editable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserEditable);
        }
        _tmpUser_editable = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setUser_editable(_tmpUser_editable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _result.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _result.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _result.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _result.setKind(_tmpKind);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParentId);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _result.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategory_id(_tmpCategory_id);
      } else {
        // With no matching row the method returns null rather than throwing, so callers must check
        // the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the server_id values of one parent's enabled children, in ordering order, without
  // building CustomField objects.
  @Override
  public List<Long> getChildFieldIds(final long orgId, final int kind, final Long parent_id) {
    final String _sql = "SELECT server_id FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id =? AND enabled = 1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    // A null parent_id binds SQL NULL; because parent_id = NULL is never true, such a call returns
    // an empty list. Passing 0 instead selects the top-level rows.
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The query selects a single column, so each value is read at cursor index 0 with no name
      // lookup.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL server_id is kept as a null entry in the list rather than skipped, so the list
        // length equals the number of matching rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the enabled children of one parent for a chosen option: a child qualifies when its
  // parent_option_id equals option_id or is 0. With option_id 12, children tied to option 12 and
  // children with 0 are returned; a child tied to option 13 is not.
  @Override
  public List<CustomField> getChildField(final long orgId, final int kind, final Long parent_id,
      final long option_id) {
    final String _sql = "SELECT * FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id =? AND (parent_option_id =? OR parent_option_id = 0) AND enabled=1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    // Same NULL rule as getChildFieldIds: a null parent_id matches no row and yields an empty
    // list.
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent_id);
    }
    _argIndex = 4;
    // Fourth placeholder is option_id; the four arguments must stay in the order in which the ?
    // marks appear in the SQL.
    _statement.bindLong(_argIndex, option_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _item.setRequired(_tmpRequired);
        final Boolean _tmpUser_editable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserEditable);
        }
        _tmpUser_editable = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setUser_editable(_tmpUser_editable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      // Result is in ordering order, or an empty list when no child matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the filters of getChildField and getParentCustomFieldsWithCategory: a child of
  // parent_id must match option_id or have parent_option_id 0, and must match category_id or have
  // category_id 0. For option 12 and category 4, a child with option 0 and category 4 is returned,
  // while one with option 12 and category 5 is not.
  @Override
  public List<CustomField> getChildFieldCategory(final long orgId, final int kind,
      final Long parent_id, final long option_id, final long category_id) {
    final String _sql = "SELECT * FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id =? AND (parent_option_id =? OR parent_option_id= 0) AND (category_id =? OR category_id= 0) AND enabled = 1 ORDER BY ordering";
    // Five arguments, bound in the order the ? marks appear: orgId, kind, parent_id, option_id,
    // category_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    // As in the other child queries, a null parent_id binds NULL and no row can match it.
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent_id);
    }
    // Positions 4 and 5 are option then category; swapping them would filter options by category
    // ids and categories by option ids.
    _argIndex = 4;
    _statement.bindLong(_argIndex, option_id);
    _argIndex = 5;
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _item.setRequired(_tmpRequired);
        final Boolean _tmpUser_editable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserEditable);
        }
        _tmpUser_editable = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setUser_editable(_tmpUser_editable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParentId);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _tmpEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      // Returns the matches sorted by ordering; callers get an empty list, not null, when nothing
      // qualifies.
      return _result;
    } finally {
      // Cursor and pooled query are released whether the loop finishes or throws, as in every read
      // method here.
      _cursor.close();
      _statement.release();
    }
  }
}
