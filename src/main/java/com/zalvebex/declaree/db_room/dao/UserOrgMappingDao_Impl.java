/*
 * Implements the user-to-organisation mapping DAO on a Room database. The constructor builds one
 * statement object per operation, and every method reuses it. Each write opens a transaction, runs
 * its statement, marks success and ends the transaction in finally, so a thrown exception rolls
 * the write back. Delete and update match rows on both org id and user id together. The single
 * read walks a cursor over the whole table and rebuilds each mapping through its constructor.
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

import com.zalvebex.declaree.db_room.entity.UserOrgMapping;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserOrgMappingDao_Impl implements UserOrgMappingDao {
  // Every adapter below is bound to this database, and each method also opens and ends its
  // transaction here.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter, used by insertUserOrgMappings for batch inserts.
  private final EntityInsertionAdapter __insertionAdapterOfUserOrgMapping;

  // INSERT OR REPLACE adapter, used by mapUserWithOrg. A clash on a unique constraint removes the
  // old row instead of failing.
  private final EntityInsertionAdapter __replaceAdapterOfUserOrgMapping;

  // Deletes by the pair of ids, used by deleteUserOrgMapping.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserOrgMapping;

  // Updates a row by the pair of ids, used by updateUserOrgMapping.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserOrgMapping;

  // Pooled statement for the unconditional delete. It is acquired and released around each
  // clearUserOrgMappingTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearUserOrgMappingTable;

  public UserOrgMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserOrgMapping = new EntityInsertionAdapter<UserOrgMapping>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        // Both ids are nullable Long. Binding NULL here avoids unboxing a null, which would throw
        // NullPointerException.
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
      }

      @Override
      public String createQuery() {
        // ABORT makes a conflicting row throw. setTransactionSuccessful is then skipped, so
        // earlier rows of the same batch roll back too.
        return "INSERT OR ABORT INTO `user_org_mapping`(`m_org_id`,`m_user_id`) VALUES (?,?)";
      }
    };
    this.__replaceAdapterOfUserOrgMapping = new EntityInsertionAdapter<UserOrgMapping>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_org_mapping`(`m_org_id`,`m_user_id`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfUserOrgMapping = new EntityDeletionOrUpdateAdapter<UserOrgMapping>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
      }

      @Override
      public String createQuery() {
        // A null id binds NULL, and `= NULL` is never true in SQL, so such an entity deletes no
        // row.
        return "DELETE FROM `user_org_mapping` WHERE `m_org_id` = ? AND `m_user_id` = ?";
      }
    };
    this.__updateAdapterOfUserOrgMapping = new EntityDeletionOrUpdateAdapter<UserOrgMapping>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        // Parameters 3 and 4 bind the same two ids again, this time for the WHERE clause.
        if (value.getOrgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_org_mapping` SET `m_org_id` = ?,`m_user_id` = ? WHERE `m_org_id` = ? AND `m_user_id` = ?";
      }
    };
    this.__preparedStmtOfClearUserOrgMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed. executeUpdateDelete then reports how many
        // were removed.
        final String _query = "DELETE FROM user_org_mapping";
        return _query;
      }
    };
  }

  @Override
  public void insertUserOrgMappings(UserOrgMapping... userOrgMappings) {
    // Throws if the calling thread is inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the elements in array order, and an empty array inserts nothing.
      __insertionAdapterOfUserOrgMapping.insert(userOrgMappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long mapUserWithOrg(UserOrgMapping userOrgMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the written row. Under REPLACE, a clash with an
      // existing mapping does not raise an error.
      long _result = __replaceAdapterOfUserOrgMapping.insertAndReturnId(userOrgMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserOrgMapping(UserOrgMapping userOrgMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so the caller cannot tell whether anything
      // matched.
      __deletionAdapterOfUserOrgMapping.handle(userOrgMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserOrgMapping(UserOrgMapping userOrgMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserOrgMapping.handle(userOrgMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearUserOrgMappingTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the pooled
    // statement is returned even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserOrgMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Example: a table of 3 mappings returns 3; an empty table returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserOrgMappingTable.release(_stmt);
    }
  }

  @Override
  public List<UserOrgMapping> getUserOrgMappings() {
    final String _sql = "SELECT * FROM user_org_mapping";
    // Zero arguments, since the SQL has no placeholders. The pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop, so SELECT * column order does
      // not matter. A missing column throws.
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_user_id");
      // Presized to the row count. An empty table yields an empty list, not null.
      final List<UserOrgMapping> _result = new ArrayList<UserOrgMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserOrgMapping _item;
        final Long _tmpOrgId;
        // Without the isNull check, getLong would turn SQL NULL into 0.
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        // Constructor argument order is org id, then user id, matching the column order used by
        // the writes.
        _item = new UserOrgMapping(_tmpOrgId,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }
}
