/*
 * Stores, replaces, deletes and reads rows of the `user` table through Room, mapping each row to
 * and from a `User` object. The two insertion adapters bind the same 24 `User` properties in the
 * same column order. They differ only in what SQLite does when an insert conflicts with an
 * existing row. Each write method opens its own transaction around the statement. Each read method
 * takes a pooled query, binds the id, walks the cursor and builds `User` objects, then closes the
 * cursor and returns the query to the pool. The `roles` list is the only property that passes
 * through `Converters` on the way in and on the way out.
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
import com.zalvebex.declaree.pojo.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `UserDao` on a single `RoomDatabase`. All SQL strings and bindings are fixed when the
 * object is built, so a schema change means editing both adapters, the column lookups in both
 * reads, and the column lists together.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database every statement and query runs against. It also provides the transaction calls
   * that frame each write.
   */
  private final RoomDatabase db;

  /**
   * Binds a `User` into an `INSERT OR ABORT`. With this adapter, a constraint conflict fails the
   * statement instead of touching the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Binds a `User` into an `INSERT OR REPLACE`. With this adapter, a conflicting row is removed
   * and the new one is written in its place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserReplace;

  /**
   * Holds the single `DELETE FROM user` statement. Callers must acquire it and release it around
   * each use, so the compiled statement can be shared and reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserTable;

  /**
   * Builds the three statement holders once. `EntityInsertionAdapter` and `SharedSQLiteStatement`
   * compile their SQL lazily from `createQuery`, so nothing runs against the database here.
   */
  public UserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(db) {
      @Override
      public String createQuery() {
        // The 24 column names and the 24 placeholders must stay in the same order as the 1-based
        // indexes used in `bind`. For example, placeholder 18 is `roles`, so `bind` writes the
        // converted roles string at index 18.
        return "INSERT OR ABORT INTO `user`(`user_id`,`username`,`user_email`,`user_full_name`,`user_first_name`,`user_last_name`,`default_country`,`default_currency`,`user_selected_organization_id`,`user_submit_to_id`,`user_default_category_id`,`user_default_payment_id`,`user_from_location_id`,`user_to_location_id`,`user_default_tag1_id`,`user_default_tag2_id`,`user_default_tag3_id`,`roles`,`submits_to_email`,`submits_to_username`,`submits_to_fullname`,`approves_to_email`,`approves_to_username`,`approves_to_fullname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Every boxed or reference property is tested for null first. Passing a null `Long` to
        // `bindLong` would fail when it unboxes, so a null becomes SQL NULL through `bindNull`.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast_name());
        }
        if (value.getDefault_country() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefault_country());
        }
        if (value.getDefault_currency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_currency());
        }
        // The id-like properties from here through index 17 are `Long` values and are bound as
        // integers. A null keeps the column NULL instead of writing 0.
        if (value.getUser_selected_organization_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUser_selected_organization_id());
        }
        if (value.getSubmits_to_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSubmits_to_id());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCategory_id());
        }
        if (value.getDefault_payment_menthod_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDefault_payment_menthod_id());
        }
        if (value.getDefaultFromLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDefaultFromLocationId());
        }
        if (value.getDefaultToLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDefaultToLocationId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTag3Id());
        }
        // The roles list cannot be bound directly. `Converters.setRoles` turns it into one string,
        // and a null result from the converter is stored as NULL.
        final String _tmp;
        _tmp = Converters.setRoles(value.getRoles());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        // Indexes 19 to 24 carry the submitter and approver text fields. They follow the same
        // null-to-NULL rule as the string columns above.
        if (value.getSubmits_to_email() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmits_to_email());
        }
        if (value.getSubmits_to_username() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubmits_to_username());
        }
        if (value.getSubmits_to_fullname() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubmits_to_fullname());
        }
        if (value.getApproves_to_email() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApproves_to_email());
        }
        if (value.getApproves_to_username() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApproves_to_username());
        }
        if (value.getApproves_to_fullname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getApproves_to_fullname());
        }
      }
    };
    // Same column list and binding as the abort adapter. Only the conflict clause in the SQL
    // differs, so a fix to one `bind` must be copied to the other, or the two insert paths will
    // store different data.
    this.__insertionAdapterOfUserReplace = new EntityInsertionAdapter<User>(db) {
      @Override
      public String createQuery() {
        // With `OR REPLACE`, SQLite deletes any row that conflicts on a unique or primary key
        // before inserting. This is how the same `user_id` can be written again without a failure.
        return "INSERT OR REPLACE INTO `user`(`user_id`,`username`,`user_email`,`user_full_name`,`user_first_name`,`user_last_name`,`default_country`,`default_currency`,`user_selected_organization_id`,`user_submit_to_id`,`user_default_category_id`,`user_default_payment_id`,`user_from_location_id`,`user_to_location_id`,`user_default_tag1_id`,`user_default_tag2_id`,`user_default_tag3_id`,`roles`,`submits_to_email`,`submits_to_username`,`submits_to_fullname`,`approves_to_email`,`approves_to_username`,`approves_to_fullname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Index 1 is `user_id`. When it is non-null, this value is what `OR REPLACE` compares
        // against existing rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast_name());
        }
        if (value.getDefault_country() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefault_country());
        }
        if (value.getDefault_currency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_currency());
        }
        if (value.getUser_selected_organization_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUser_selected_organization_id());
        }
        if (value.getSubmits_to_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSubmits_to_id());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCategory_id());
        }
        if (value.getDefault_payment_menthod_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDefault_payment_menthod_id());
        }
        if (value.getDefaultFromLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDefaultFromLocationId());
        }
        if (value.getDefaultToLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDefaultToLocationId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTag3Id());
        }
        // Roles are converted exactly as in the abort adapter, so both insert paths store the same
        // text for the same list.
        final String _tmp;
        _tmp = Converters.setRoles(value.getRoles());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        if (value.getSubmits_to_email() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmits_to_email());
        }
        if (value.getSubmits_to_username() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubmits_to_username());
        }
        if (value.getSubmits_to_fullname() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubmits_to_fullname());
        }
        if (value.getApproves_to_email() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApproves_to_email());
        }
        if (value.getApproves_to_username() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApproves_to_username());
        }
        if (value.getApproves_to_fullname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getApproves_to_fullname());
        }
      }
    };
    // A parameterless delete, so one compiled statement can be shared safely between calls.
    // `acquire` and `release` in `clearUserTable` manage who owns it.
    this.__preparedStmtOfClearUserTable = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of `user` is removed.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * Inserts one user and returns the new row id that `insertAndReturnId` reports. If the insert
   * conflicts, the abort rule makes the statement throw, `setTransactionSuccessful` is skipped,
   * and `endTransaction` rolls the change back.
   */
  @Override
  public long insertUser(final User mUser) {
    // Rejects a call made from inside a suspending transaction, which this blocking path would
    // otherwise run inside.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds `mUser` through the abort adapter and executes the insert inside the transaction
      // opened just above.
      long _result = __insertionAdapterOfUser.insertAndReturnId(mUser);
      // The transaction commits only when this line is reached. Any exception before it leaves the
      // insert uncommitted.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed.
      db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as `insertUser`, but through the replace adapter. A row whose key
   * already exists is overwritten instead of causing an error, and the returned value is the row
   * id of the newly written row.
   */
  @Override
  public long insertOrReplaceUser(final User mUser) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserReplace.insertAndReturnId(mUser);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes all users and returns the number of rows removed. An empty table gives 0.
   */
  @Override
  public int clearUserTable() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. It is released only after the
    // transaction ends, so no other caller can reuse it while it is executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserTable.acquire();
    db.beginTransaction();
    try {
      // `executeUpdateDelete` returns how many rows the DELETE touched. That count becomes the
      // method result.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Returns the statement to its holder even if the delete threw. If this were skipped, the
      // holder would have to compile a fresh statement the next time.
      __preparedStmtOfClearUserTable.release(_stmt);
    }
  }

  /**
   * Reads the user with the given `user_id`. It returns null when no row matches, and otherwise a
   * `User` filled from the first row.
   */
  @Override
  public User getUserData(long user_id) {
    final String _sql = "SELECT * FROM user WHERE user_id =?";
    // Takes a pooled query with room for one argument. It is handed back in the `finally` block
    // whatever happens.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id goes in as a bound argument at index 1, not into the SQL text, so the SQL string
    // stays the same for every id.
    _statement.bindLong(_argIndex, user_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // All column positions are looked up once, before any row is read. `getColumnIndexOrThrow`
      // throws if the result set lacks a column, so a renamed column fails here rather than
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_full_name");
      final int _cursorIndexOfFirst_name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
      final int _cursorIndexOfLast_name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
      final int _cursorIndexOfDefault_country = CursorUtil.getColumnIndexOrThrow(_cursor, "default_country");
      final int _cursorIndexOfDefault_currency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
      final int _cursorIndexOfUser_selected_organization_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_selected_organization_id");
      final int _cursorIndexOfSubmits_to_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_submit_to_id");
      final int _cursorIndexOfCategory_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_category_id");
      final int _cursorIndexOfDefault_payment_menthod_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_payment_id");
      final int _cursorIndexOfDefaultFromLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_from_location_id");
      final int _cursorIndexOfDefaultToLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_to_location_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag3_id");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSubmits_to_email = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_email");
      final int _cursorIndexOfSubmits_to_username = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_username");
      final int _cursorIndexOfSubmits_to_fullname = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_fullname");
      final int _cursorIndexOfApproves_to_email = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_email");
      final int _cursorIndexOfApproves_to_username = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_username");
      final int _cursorIndexOfApproves_to_fullname = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_fullname");
      final User _result;
      // Only the first row is read. If the query matches more than one row, the others are
      // ignored. If it matches none, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final Long _tmpId;
        // `getLong` on a NULL column yields 0. Checking `isNull` first keeps a missing id as null
        // instead of turning it into the value 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        // `getString` already returns null for a NULL column, so the text properties are copied
        // without a separate null check.
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _result.setFirst_name(_cursor.getString(_cursorIndexOfFirst_name));
        _result.setLast_name(_cursor.getString(_cursorIndexOfLast_name));
        _result.setDefault_country(_cursor.getString(_cursorIndexOfDefault_country));
        _result.setDefault_currency(_cursor.getString(_cursorIndexOfDefault_currency));
        final Long _tmpUser_selected_organization_id;
        if (_cursor.isNull(_cursorIndexOfUser_selected_organization_id)) {
          _tmpUser_selected_organization_id = null;
        } else {
          _tmpUser_selected_organization_id = _cursor.getLong(_cursorIndexOfUser_selected_organization_id);
        }
        _result.setUser_selected_organization_id(_tmpUser_selected_organization_id);
        final Long _tmpSubmits_to_id;
        if (_cursor.isNull(_cursorIndexOfSubmits_to_id)) {
          _tmpSubmits_to_id = null;
        } else {
          _tmpSubmits_to_id = _cursor.getLong(_cursorIndexOfSubmits_to_id);
        }
        _result.setSubmits_to_id(_tmpSubmits_to_id);
        final Long _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategory_id)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getLong(_cursorIndexOfCategory_id);
        }
        _result.setCategory_id(_tmpCategory_id);
        final Long _tmpDefault_payment_menthod_id;
        if (_cursor.isNull(_cursorIndexOfDefault_payment_menthod_id)) {
          _tmpDefault_payment_menthod_id = null;
        } else {
          _tmpDefault_payment_menthod_id = _cursor.getLong(_cursorIndexOfDefault_payment_menthod_id);
        }
        _result.setDefault_payment_menthod_id(_tmpDefault_payment_menthod_id);
        final Long _tmpDefaultFromLocationId;
        if (_cursor.isNull(_cursorIndexOfDefaultFromLocationId)) {
          _tmpDefaultFromLocationId = null;
        } else {
          _tmpDefaultFromLocationId = _cursor.getLong(_cursorIndexOfDefaultFromLocationId);
        }
        _result.setDefaultFromLocationId(_tmpDefaultFromLocationId);
        final Long _tmpDefaultToLocationId;
        if (_cursor.isNull(_cursorIndexOfDefaultToLocationId)) {
          _tmpDefaultToLocationId = null;
        } else {
          _tmpDefaultToLocationId = _cursor.getLong(_cursorIndexOfDefaultToLocationId);
        }
        _result.setDefaultToLocationId(_tmpDefaultToLocationId);
        final Long _tmpTag1Id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1Id = null;
        } else {
          _tmpTag1Id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _result.setTag1Id(_tmpTag1Id);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _result.setTag3Id(_tmpTag3Id);
        final ArrayList<String> _tmpRoles;
        // The stored roles string, possibly null, is turned back into a list by
        // `Converters.getRoles`. This reverses the `setRoles` call used when the row was inserted.
        _tmpRoles = Converters.getRoles(_cursor.getString(_cursorIndexOfRoles));
        _result.setRoles(_tmpRoles);
        _result.setSubmits_to_email(_cursor.getString(_cursorIndexOfSubmits_to_email));
        _result.setSubmits_to_username(_cursor.getString(_cursorIndexOfSubmits_to_username));
        _result.setSubmits_to_fullname(_cursor.getString(_cursorIndexOfSubmits_to_fullname));
        _result.setApproves_to_email(_cursor.getString(_cursorIndexOfApproves_to_email));
        _result.setApproves_to_username(_cursor.getString(_cursorIndexOfApproves_to_username));
        _result.setApproves_to_fullname(_cursor.getString(_cursorIndexOfApproves_to_fullname));
      } else {
        // No matching row gives null, not an empty `User`. Callers must check the result for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, and this happens on every
      // exit path, including when an exception is thrown while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one `User` for each `user_mapping` row whose `user_id` equals the argument, joined to
   * its `user` row. Three mapping rows for id 7 give three `User` objects, all with id 7. No match
   * gives an empty list.
   */
  @Override
  public List<User> getAllUser(long user_id) {
    // `SELECT *` over the join returns the columns of both tables, so `user_id` appears twice. The
    // ON condition makes the two values equal in every row.
    final String _sql = "SELECT * FROM user Join user_mapping On (user.user_id=user_mapping.user_id)  WHERE user_mapping.user_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // The user id column is looked up by name. With the duplicated name, this resolves to one of
      // the two equal `user_id` columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_full_name");
      final int _cursorIndexOfFirst_name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
      final int _cursorIndexOfLast_name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
      final int _cursorIndexOfDefault_country = CursorUtil.getColumnIndexOrThrow(_cursor, "default_country");
      final int _cursorIndexOfDefault_currency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
      final int _cursorIndexOfUser_selected_organization_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_selected_organization_id");
      final int _cursorIndexOfSubmits_to_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_submit_to_id");
      final int _cursorIndexOfCategory_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_category_id");
      final int _cursorIndexOfDefault_payment_menthod_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_payment_id");
      final int _cursorIndexOfDefaultFromLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_from_location_id");
      final int _cursorIndexOfDefaultToLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_to_location_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag3_id");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSubmits_to_email = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_email");
      final int _cursorIndexOfSubmits_to_username = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_username");
      final int _cursorIndexOfSubmits_to_fullname = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_fullname");
      final int _cursorIndexOfApproves_to_email = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_email");
      final int _cursorIndexOfApproves_to_username = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_username");
      final int _cursorIndexOfApproves_to_fullname = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_fullname");
      // This looks up the same name again, so it gets the same index as the earlier `user_id`
      // lookup.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // The list is sized from the row count up front, so adding items does not need to grow it.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // A fresh cursor starts before its first row. `moveToNext` therefore visits every row once
      // and stops when it returns false.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setFirst_name(_cursor.getString(_cursorIndexOfFirst_name));
        _item.setLast_name(_cursor.getString(_cursorIndexOfLast_name));
        _item.setDefault_country(_cursor.getString(_cursorIndexOfDefault_country));
        _item.setDefault_currency(_cursor.getString(_cursorIndexOfDefault_currency));
        final Long _tmpUser_selected_organization_id;
        if (_cursor.isNull(_cursorIndexOfUser_selected_organization_id)) {
          _tmpUser_selected_organization_id = null;
        } else {
          _tmpUser_selected_organization_id = _cursor.getLong(_cursorIndexOfUser_selected_organization_id);
        }
        _item.setUser_selected_organization_id(_tmpUser_selected_organization_id);
        final Long _tmpSubmits_to_id;
        if (_cursor.isNull(_cursorIndexOfSubmits_to_id)) {
          _tmpSubmits_to_id = null;
        } else {
          _tmpSubmits_to_id = _cursor.getLong(_cursorIndexOfSubmits_to_id);
        }
        _item.setSubmits_to_id(_tmpSubmits_to_id);
        final Long _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategory_id)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getLong(_cursorIndexOfCategory_id);
        }
        _item.setCategory_id(_tmpCategory_id);
        final Long _tmpDefault_payment_menthod_id;
        if (_cursor.isNull(_cursorIndexOfDefault_payment_menthod_id)) {
          _tmpDefault_payment_menthod_id = null;
        } else {
          _tmpDefault_payment_menthod_id = _cursor.getLong(_cursorIndexOfDefault_payment_menthod_id);
        }
        _item.setDefault_payment_menthod_id(_tmpDefault_payment_menthod_id);
        final Long _tmpDefaultFromLocationId;
        if (_cursor.isNull(_cursorIndexOfDefaultFromLocationId)) {
          _tmpDefaultFromLocationId = null;
        } else {
          _tmpDefaultFromLocationId = _cursor.getLong(_cursorIndexOfDefaultFromLocationId);
        }
        _item.setDefaultFromLocationId(_tmpDefaultFromLocationId);
        final Long _tmpDefaultToLocationId;
        if (_cursor.isNull(_cursorIndexOfDefaultToLocationId)) {
          _tmpDefaultToLocationId = null;
        } else {
          _tmpDefaultToLocationId = _cursor.getLong(_cursorIndexOfDefaultToLocationId);
        }
        _item.setDefaultToLocationId(_tmpDefaultToLocationId);
        final Long _tmpTag1Id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1Id = null;
        } else {
          _tmpTag1Id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1Id(_tmpTag1Id);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        final ArrayList<String> _tmpRoles;
        _tmpRoles = Converters.getRoles(_cursor.getString(_cursorIndexOfRoles));
        _item.setRoles(_tmpRoles);
        _item.setSubmits_to_email(_cursor.getString(_cursorIndexOfSubmits_to_email));
        _item.setSubmits_to_username(_cursor.getString(_cursorIndexOfSubmits_to_username));
        _item.setSubmits_to_fullname(_cursor.getString(_cursorIndexOfSubmits_to_fullname));
        _item.setApproves_to_email(_cursor.getString(_cursorIndexOfApproves_to_email));
        _item.setApproves_to_username(_cursor.getString(_cursorIndexOfApproves_to_username));
        _item.setApproves_to_fullname(_cursor.getString(_cursorIndexOfApproves_to_fullname));
        // The id is read a second time from the same column index. The later `setId` writes the
        // same value again, so for id 7 the item still ends with id 7.
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setId(_tmpUserId);
        // Items are appended in cursor order. The query has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many `user` rows have the given id, not a boolean. A result of 0 means the id is
   * absent.
   */
  @Override
  public int isUserPresent(long user_id) {
    final String _sql = "SELECT count(*) FROM user WHERE user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _result;
      // `count(*)` with no GROUP BY always yields one row, so the `else` branch is only a fallback
      // that also reports 0.
      if(_cursor.moveToFirst()) {
        // Column 0 holds the single count value produced by the query.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The count query is returned to the pool only after the cursor is closed, the same order
      // used in the other read methods.
      _statement.release();
    }
  }
}
