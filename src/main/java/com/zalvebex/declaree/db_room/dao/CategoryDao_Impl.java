/*
 * Reads and writes Categories objects in the categories table through Room. The constructor builds
 * three entity adapters and two shared statements once, all tied to the same RoomDatabase. Each
 * write method wraps its work in a transaction on __db, so a thrown exception leaves the table
 * unchanged. Each read method builds a RoomSQLiteQuery, runs it through DBUtil.query, copies
 * cursor columns into Categories setters, then closes the cursor and releases the query in a
 * finally block. Boolean fields are stored as 0/1 integers with null kept as SQL NULL, and the
 * types list is stored as a string in types_string via Converters.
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

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.pojo.Categories;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The database every adapter and statement below is built on; each public method first calls
  // assertNotSuspendingTransaction on it before doing any work.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a Categories whose categories_id already exists replaces
  // that row instead of failing on the key.
  private final EntityInsertionAdapter<Categories> __insertionAdapterOfCategories;

  private final EntityDeletionOrUpdateAdapter<Categories> __deletionAdapterOfCategories;

  private final EntityDeletionOrUpdateAdapter<Categories> __updateAdapterOfCategories;

  private final SharedSQLiteStatement __preparedStmtOfClearcategoryTable;

  private final SharedSQLiteStatement __preparedStmtOfDisableAllCategories;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 9 follow the column order in createQuery exactly; adding or moving a
    // column means changing both the SQL and every bind index here.
    this.__insertionAdapterOfCategories = new EntityInsertionAdapter<Categories>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories`(`categories_id`,`proof_required`,`categories_name`,`categories_enable`,`resource_required`,`vat_fixed`,`types_string`,`categories_explanation`,`org_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categories value) {
        // A null id is bound as SQL NULL rather than unboxed, which would throw a
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        // Converts the Boolean to an integer while keeping null: TRUE gives 1, FALSE gives 0, null
        // gives SQL NULL. The getter is null-checked before it is unboxed.
        _tmp = value.isProof_required() == null ? null : (value.isProof_required() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isResource_required() == null ? null : (value.isResource_required() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isVatFixed() == null ? null : (value.isVatFixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final String _tmp_4;
        // The list of types is stored as one string; whatever Converters.setTypes returns is
        // bound, and a null result becomes SQL NULL.
        _tmp_4 = Converters.setTypes(value.getTypes());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExplanation());
        }
        // org_id is nullable here as well; a null value is bound as SQL NULL.
        if (value.getOrg_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrg_id());
        }
      }
    };
    // Deletion matches on categories_id alone; every other field of the passed object is ignored.
    this.__deletionAdapterOfCategories = new EntityDeletionOrUpdateAdapter<Categories>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `categories` WHERE `categories_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categories value) {
        // If the id is null, NULL is bound, and since `categories_id = NULL` is never true in SQL,
        // no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites all nine columns of the row whose key matches. OR REPLACE means a clash with
    // another row's key replaces that row instead of aborting.
    this.__updateAdapterOfCategories = new EntityDeletionOrUpdateAdapter<Categories>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `categories` SET `categories_id` = ?,`proof_required` = ?,`categories_name` = ?,`categories_enable` = ?,`resource_required` = ?,`vat_fixed` = ?,`types_string` = ?,`categories_explanation` = ?,`org_id` = ? WHERE `categories_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categories value) {
        // Parameters 1 to 9 are the SET values in the same order as the insert adapter; parameter
        // 10 is the WHERE key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        _tmp = value.isProof_required() == null ? null : (value.isProof_required() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isResource_required() == null ? null : (value.isResource_required() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isVatFixed() == null ? null : (value.isVatFixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.setTypes(value.getTypes());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExplanation());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrg_id());
        }
        // The WHERE key comes from the same getId as parameter 1, so this update never moves a row
        // to a different categories_id.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    // A SharedSQLiteStatement keeps one compiled statement for reuse; every acquire must be
    // matched by a release, which the callers do in finally.
    this.__preparedStmtOfClearcategoryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: removes the categories of every organization, not just one.
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
    this.__preparedStmtOfDisableAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft disable: rows stay in the table with categories_enable set to 0 for the one org
        // bound at parameter 1, which hides them from getCategories.
        final String _query = "UPDATE categories SET categories_enable =0 WHERE org_id =?";
        return _query;
      }
    };
  }

  // Runs the single insert in its own transaction: setTransactionSuccessful marks it for commit,
  // and endTransaction in finally either commits or, if insert threw, rolls back.
  @Override
  public void insertCategories(final Categories categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategories.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same INSERT OR REPLACE as insertCategories, but returns the row id SQLite reports for the
  // inserted row.
  @Override
  public long insertOrReplaceCategory(final Categories categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCategories.insertAndReturnId(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the id and runs the DELETE; the count of deleted rows it produces is discarded,
  // so a missing id passes silently.
  @Override
  public void deleteCategory(final Categories categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategories.handle(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // As with delete, a categories_id with no matching row updates nothing and returns no signal.
  @Override
  public void updateCategory(final Categories categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategories.handle(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the DELETE removed, as reported by executeUpdateDelete; an empty table
  // gives 0.
  @Override
  public int clearcategoryTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // the shared statement goes back to its slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearcategoryTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearcategoryTable.release(_stmt);
    }
  }

  // Binds orgId before opening the transaction; the number of rows changed is discarded.
  @Override
  public void disableAllCategories(final long orgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllCategories.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orgId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisableAllCategories.release(_stmt);
    }
  }

  // Returns enabled categories whose org is listed in organization and not disabled. A category
  // with categories_enable NULL or 0 is left out, since only 1 matches; an org counts as active
  // when organization_disabled is NULL or 0.
  @Override
  public List<Categories> getCategories() {
    final String _sql = "SELECT * FROM categories WHERE categories_enable =1 AND org_id IN (SELECT organization_id FROM organization WHERE organization_disabled IS NULL OR organization_disabled =0)";
    // The query has no placeholders, hence zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if SELECT * no longer returns a column with that name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
      final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Categories _item;
        _item = new Categories();
        final Long _tmpId;
        // A NULL id becomes a null Long rather than 0, which getLong alone would give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Boolean _tmpProofRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfProofRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfProofRequired);
        }
        // Any nonzero stored value reads back as true: 1 or 2 gives true, 0 gives false, NULL
        // gives null.
        _tmpProofRequired = _tmp == null ? null : _tmp != 0;
        _item.setProof_required(_tmpProofRequired);
        final String _tmpName;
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
        final Boolean _tmpResourceRequired;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
        }
        _tmpResourceRequired = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setResource_required(_tmpResourceRequired);
        final Boolean _tmpVatFixed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _tmpVatFixed = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setVatFixed(_tmpVatFixed);
        final ArrayList<Integer> _tmpTypes;
        final String _tmp_4;
        // The stored string is passed back through Converters.getTypes to rebuild the list written
        // by setTypes in the adapters.
        _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
        _tmpTypes = Converters.getTypes(_tmp_4);
        _item.setTypes(_tmpTypes);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        _item.setExplanation(_tmpExplanation);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrgId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one category by categories_id with no org or enabled filter; disabled categories are
  // returned too.
  @Override
  public Categories getCategory(final long id) {
    final String _sql = "SELECT * FROM categories WHERE categories_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
      final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final Categories _result;
      // Only the first row is read; when no row matches, moveToFirst is false and the method
      // returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Categories();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Boolean _tmpProofRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfProofRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfProofRequired);
        }
        _tmpProofRequired = _tmp == null ? null : _tmp != 0;
        _result.setProof_required(_tmpProofRequired);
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
        final Boolean _tmpResourceRequired;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
        }
        _tmpResourceRequired = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setResource_required(_tmpResourceRequired);
        final Boolean _tmpVatFixed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _tmpVatFixed = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setVatFixed(_tmpVatFixed);
        final ArrayList<Integer> _tmpTypes;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
        _tmpTypes = Converters.getTypes(_tmp_4);
        _result.setTypes(_tmpTypes);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        _result.setExplanation(_tmpExplanation);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrg_id(_tmpOrgId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows of one org whether enabled or not; COUNT(categories_id) skips rows whose
  // categories_id is NULL.
  @Override
  public long getCount(final long orgId) {
    final String _sql = "SELECT COUNT(categories_id) FROM categories WHERE org_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // An aggregate COUNT without GROUP BY yields one row even for no matches, giving 0; the else
      // branch returns 0 if the cursor is still empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike getCategories, this reads every category of the given org, enabled or disabled, and
  // does not check whether the org itself is disabled.
  @Override
  public List<Categories> getAllOrgCategories(final long orgId) {
    final String _sql = "SELECT * FROM categories WHERE org_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
      final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      // An org with no categories yields an empty list, never null.
      final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Categories _item;
        _item = new Categories();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Boolean _tmpProofRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfProofRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfProofRequired);
        }
        _tmpProofRequired = _tmp == null ? null : _tmp != 0;
        _item.setProof_required(_tmpProofRequired);
        final String _tmpName;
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
        final Boolean _tmpResourceRequired;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
        }
        _tmpResourceRequired = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setResource_required(_tmpResourceRequired);
        final Boolean _tmpVatFixed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _tmpVatFixed = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setVatFixed(_tmpVatFixed);
        final ArrayList<Integer> _tmpTypes;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypes);
        _tmpTypes = Converters.getTypes(_tmp_4);
        _item.setTypes(_tmpTypes);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        _item.setExplanation(_tmpExplanation);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrgId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching categories_id itself, or 0 when no row has both that id and that org. For
  // example, id 7 in org 3 returns 7 if stored and 0 otherwise, so callers treat 0 as not present.
  @Override
  public long isPresent(final long id, final long orgId) {
    final String _sql = "SELECT categories_id FROM categories WHERE categories_id =? AND org_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The second placeholder takes orgId; the order of the bindLong calls must follow the order of
    // the ? marks in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // Column 0 is categories_id, the only selected column; if several rows match, only the first
      // is read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
