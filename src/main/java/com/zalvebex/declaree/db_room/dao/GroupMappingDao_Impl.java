/*
 * Stores and queries rows of the SQLite table group_mapping through Room, where each row links a
 * group_id to at most one other id per column (category, compensation, mileage rate, switch
 * target, tag, user, organization, custom field option, settings module, activity). The
 * constructor builds one insertion adapter and eight reusable DELETE statements over the same
 * RoomDatabase, and every public method runs against that shared instance. Writes acquire a
 * statement, bind arguments and run inside a transaction that commits only if no exception is
 * thrown. The isPresent* lookups return one local_id, or 0 when nothing matches, and the
 * getGroupsOf* lookups turn every matching row into a GroupMapping object.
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

import com.zalvebex.declaree.db_room.entity.GroupMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-call state of its own: each field is set once in the constructor and then only
 * read, so every method depends on nothing but the database contents and its arguments.
 */
public final class GroupMappingDao_Impl implements GroupMappingDao {
  /**
   * Database every statement, query and transaction in this class runs against; the insertion
   * adapter and all SharedSQLiteStatement fields are built over this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds a GroupMapping's twelve nullable ids into it each time
   * mapGroupsWithObjects runs.
   */
  private final EntityInsertionAdapter<GroupMapping> __insertionAdapterOfGroupMapping;

  /**
   * Unconditional DELETE of the whole table, used only by clearAllGroupMapping.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllGroupMapping;

  /**
   * DELETE keyed on custom_field_option_id; its one placeholder is bound per call by
   * removeGroupMappingcustomFieldOption.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingcustomFieldOption;

  /**
   * DELETE keyed on compensation_id, bound by removeGroupMappingCompensation.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingCompensation;

  /**
   * DELETE keyed on user_id, bound by removeGroupMappingUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingUser;

  /**
   * DELETE keyed on activity_id, bound by removeGroupMappingActivity, which may bind NULL.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingActivity;

  /**
   * DELETE keyed on category_id, bound by removeGroupMappingCategory, which may bind NULL.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingCategory;

  /**
   * DELETE keyed on mileage_rate_id, bound by removeGroupMappingMileageRate, which may bind NULL.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingMileageRate;

  /**
   * DELETE keyed on tag_id, bound by removeGroupMappingTag, which may bind NULL.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingTag;

  /**
   * Only wires up the statement objects; no SQL runs here, because each createQuery is called only
   * when a statement is first acquired or used.
   */
  public GroupMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL text below with a bind routine, so the column list and
    // the bind indices must stay in the same order.
    this.__insertionAdapterOfGroupMapping = new EntityInsertionAdapter<GroupMapping>(__db) {
      @Override
      public String createQuery() {
        // Names all twelve columns with twelve placeholders; OR ABORT makes a constraint conflict,
        // such as a duplicate local_id, throw and undo this statement instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `group_mapping`(`local_id`,`group_id`,`category_id`,`compensation_id`,`mileage_rate_id`,`switch_target_id`,`tag_id`,`user_id`,`organization_id`,`custom_field_option_id`,`settings_module`,`activity_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 12 in the column order of the INSERT above, binding SQL NULL for
      // each null getter. For example, a mapping with only groupId 3 and tagId 8 set binds 3 at
      // index 2, 8 at index 7 and NULL at the other ten, including local_id.
      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMapping value) {
        // Each field is a boxed Long, so the null check must come before bindLong, which takes a
        // primitive and would throw on unboxing a null.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGroupId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCategoryId());
        }
        if (value.getCompensationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCompensationId());
        }
        if (value.getMileageRateId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMileageRateId());
        }
        if (value.getSwitchTargetId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSwitchTargetId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTagId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
        // Index 9 is the organization_id column in the INSERT, so getSettingId is what fills that
        // column.
        if (value.getSettingId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSettingId());
        }
        if (value.getCustomFieldOptionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCustomFieldOptionId());
        }
        // Index 11 is settings_module; reads back through setSettingsModule in the getGroupsOf*
        // methods.
        if (value.getSettingsModule() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSettingsModule());
        }
        // Index 12 is activity_id, paired with getActivity here and setActivity when rows are read
        // back.
        if (value.getActivity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getActivity());
        }
      }
    };
    // Each SharedSQLiteStatement lets later calls reuse the compiled DELETE rather than preparing
    // its SQL again on every call.
    this.__preparedStmtOfClearAllGroupMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it removes every row of group_mapping.
        final String _query = "DELETE FROM group_mapping";
        return _query;
      }
    };
    // The DELETE statements below differ only in the column compared with their single
    // placeholder.
    this.__preparedStmtOfRemoveGroupMappingcustomFieldOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound at index 1 by the matching remove method; rows whose
        // custom_field_option_id is NULL never match.
        final String _query = "DELETE FROM group_mapping WHERE custom_field_option_id =?";
        return _query;
      }
    };
    // Placeholder bound with a primitive long, so this delete always compares against a real
    // number.
    this.__preparedStmtOfRemoveGroupMappingCompensation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE compensation_id =?";
        return _query;
      }
    };
    // Placeholder bound with a primitive long by removeGroupMappingUser.
    this.__preparedStmtOfRemoveGroupMappingUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE user_id =?";
        return _query;
      }
    };
    // Placeholder may receive NULL from removeGroupMappingActivity, which then matches no row.
    this.__preparedStmtOfRemoveGroupMappingActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE activity_id =?";
        return _query;
      }
    };
    // Placeholder may receive NULL from removeGroupMappingCategory, which then matches no row.
    this.__preparedStmtOfRemoveGroupMappingCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE category_id =?";
        return _query;
      }
    };
    // Placeholder may receive NULL from removeGroupMappingMileageRate, which then matches no row.
    this.__preparedStmtOfRemoveGroupMappingMileageRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE mileage_rate_id =?";
        return _query;
      }
    };
    // Placeholder may receive NULL from removeGroupMappingTag, which then matches no row.
    this.__preparedStmtOfRemoveGroupMappingTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE tag_id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts exactly one row from the given mapping and returns nothing, so the caller gets no new
   * row id back; a constraint conflict surfaces as an exception after the transaction has been
   * rolled back.
   */
  @Override
  public void mapGroupsWithObjects(final GroupMapping groupMapping) {
    // Guards against running this blocking write inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction means that if insert throws, endTransaction runs without a success mark and
    // the write is rolled back.
    __db.beginTransaction();
    try {
      // Binds the mapping through the adapter's bind routine and executes the INSERT OR ABORT.
      __insertionAdapterOfGroupMapping.insert(groupMapping);
      // Reached only when insert returned normally; without it, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Removes every mapping in one statement; an empty table is fine and simply deletes zero rows.
   */
  @Override
  public void clearAllGroupMapping() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and must be handed back through
    // release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroupMapping.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers cannot tell how many rows
      // went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed back for reuse while this
      // transaction still holds it.
      __preparedStmtOfClearAllGroupMapping.release(_stmt);
    }
  }

  /**
   * Deletes every row whose custom_field_option_id equals the argument; a value that matches
   * nothing leaves the table as it was.
   */
  @Override
  public void removeGroupMappingcustomFieldOption(final long customFieldOptionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingcustomFieldOption.acquire();
    // Placeholders are numbered from 1, and this DELETE has only one.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, customFieldOptionId);
    __db.beginTransaction();
    try {
      // Runs inside the transaction opened just above; a thrown exception skips
      // setTransactionSuccessful so the delete is undone.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse; skipping this would keep later calls from reusing it.
      __preparedStmtOfRemoveGroupMappingcustomFieldOption.release(_stmt);
    }
  }

  /**
   * Deletes every row whose compensation_id equals the argument, all in one transaction.
   */
  @Override
  public void removeGroupMappingCompensation(final long compensationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingCompensation.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction, so a bind error leaves no transaction open, but the
    // statement is then never released.
    _stmt.bindLong(_argIndex, compensationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingCompensation.release(_stmt);
    }
  }

  /**
   * Deletes every row whose user_id equals the argument; for example userId 7 removes all rows
   * with user_id 7, whatever their group_id.
   */
  @Override
  public void removeGroupMappingUser(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingUser.release(_stmt);
    }
  }

  /**
   * Takes a boxed Long, unlike the long-based removes above, so the caller may pass null.
   */
  @Override
  public void removeGroupMappingActivity(final Long activityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingActivity.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and since activity_id = NULL is never true in SQL, that call
    // deletes no rows at all.
    if (activityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, activityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingActivity.release(_stmt);
    }
  }

  /**
   * Same flow as removeGroupMappingActivity but on category_id; a null argument deletes nothing.
   */
  @Override
  public void removeGroupMappingCategory(final Long categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingCategory.acquire();
    int _argIndex = 1;
    // Null binds SQL NULL, which no category_id value equals, including a NULL column.
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingCategory.release(_stmt);
    }
  }

  /**
   * Same flow on mileage_rate_id; for example id 4 removes every row whose mileage_rate_id is 4 in
   * one transaction.
   */
  @Override
  public void removeGroupMappingMileageRate(final Long mileageRateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingMileageRate.acquire();
    int _argIndex = 1;
    // Null binds SQL NULL, so the DELETE matches no row and the table stays as it was.
    if (mileageRateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, mileageRateId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingMileageRate.release(_stmt);
    }
  }

  /**
   * Same flow on tag_id; the deleted row count is not returned.
   */
  @Override
  public void removeGroupMappingTag(final Long tagId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingTag.acquire();
    int _argIndex = 1;
    // A null tagId binds SQL NULL and deletes no rows.
    if (tagId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, tagId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingTag.release(_stmt);
    }
  }

  /**
   * Returns the local_id of a row linking group cloudId to categoryId, or 0 when there is none.
   * For example, with one row (local_id 40, group_id 5, category_id 12), the call (5, 12) returns
   * 40 and (5, 13) returns 0. A caller therefore reads 0 as absent, and cannot tell that apart
   * from a matching row whose local_id is 0.
   */
  @Override
  public long isPresentCategory(final long cloudId, final long categoryId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND category_id =?";
    // Takes a query object sized for two arguments, which must be handed back by release once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is the group_id placeholder and index 2 the category_id placeholder, matching their
    // order in the SQL text.
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    // Runs as a read with no explicit transaction, unlike the write methods above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // Only the first row is read; with no ORDER BY, SQLite does not fix which row comes first
      // when several match.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No match yields 0 rather than an exception or null.
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query lets the query object be reused only once
      // nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup on compensation_id: returns the first matching local_id for group cloudId, or 0
   * when none matches.
   */
  @Override
  public long isPresentCompensation(final long cloudId, final long compensationId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND compensation_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, compensationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Same lookup on custom_field_option_id; the second argument is compared directly with that
   * column.
   */
  @Override
  public long isPresentCustomFieldOption(final long cloudId, final long customFieldOption) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND custom_field_option_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customFieldOption);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Same lookup on mileage_rate_id; for example (2, 9) returns the local_id of a row with group_id
   * 2 and mileage_rate_id 9, else 0.
   */
  @Override
  public long isPresentMileageRate(final long cloudId, final long mileageRateId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND mileage_rate_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mileageRateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Compares settingId against the organization_id column, the same column that getSettingId fills
   * on insert and setSettingId receives on read.
   */
  @Override
  public long isPresentSetting(final long cloudId, final long settingId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND organization_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, settingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Compares modulId against the settings_module column; returns 0 when the group has no row with
   * that value.
   */
  @Override
  public long isPresentSettingsModule(final long cloudId, final long modulId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND settings_module =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, modulId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Compares switchuserId against switch_target_id; returns the first matching local_id or 0.
   */
  @Override
  public long isPresentSwitchTarget(final long cloudId, final long switchuserId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND switch_target_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, switchuserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Compares tagId against tag_id for group cloudId; returns the first matching local_id or 0.
   */
  @Override
  public long isPresentTags(final long cloudId, final long tagId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND tag_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Compares activityId against activity_id; because both arguments are primitives, rows with NULL
   * in either column never match.
   */
  @Override
  public long isPresentActivity(final long cloudId, final long activityId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND activity_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, activityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Compares userId against user_id for group cloudId; returns the first matching local_id or 0.
   */
  @Override
  public long isPresentUser(final long cloudId, final long userId) {
    final String _sql = "SELECT local_id FROM group_mapping WHERE group_id =?  AND user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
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

  /**
   * Despite the parameter name, cloudId is compared with tag_id, not group_id; returns every row
   * carrying that tag as a full GroupMapping, or an empty list when none match, never null.
   */
  @Override
  public List<GroupMapping> getGroupsOfTag(final long cloudId) {
    final String _sql = "SELECT * FROM group_mapping WHERE tag_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // the column is missing from the result.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfSwitchTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_target_id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCustomFieldOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field_option_id");
      final int _cursorIndexOfSettingsModul = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_module");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      // Presized to the row count; the list still starts empty and grows only through add.
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does not run
      // for an empty result.
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = new GroupMapping();
        final Long _tmpLocalId;
        // The null check keeps SQL NULL as a null Long, because a primitive getLong result cannot
        // represent NULL.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensationId(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final Long _tmpSwitchTargetId;
        if (_cursor.isNull(_cursorIndexOfSwitchTargetId)) {
          _tmpSwitchTargetId = null;
        } else {
          _tmpSwitchTargetId = _cursor.getLong(_cursorIndexOfSwitchTargetId);
        }
        _item.setSwitchTargetId(_tmpSwitchTargetId);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSettingId;
        // The organization_id column is copied into setSettingId, mirroring the bind at index 9 on
        // insert.
        if (_cursor.isNull(_cursorIndexOfSettingId)) {
          _tmpSettingId = null;
        } else {
          _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        }
        _item.setSettingId(_tmpSettingId);
        final Long _tmpCustomFieldOptionId;
        if (_cursor.isNull(_cursorIndexOfCustomFieldOptionId)) {
          _tmpCustomFieldOptionId = null;
        } else {
          _tmpCustomFieldOptionId = _cursor.getLong(_cursorIndexOfCustomFieldOptionId);
        }
        _item.setCustomFieldOptionId(_tmpCustomFieldOptionId);
        final Long _tmpSettingsModul;
        if (_cursor.isNull(_cursorIndexOfSettingsModul)) {
          _tmpSettingsModul = null;
        } else {
          _tmpSettingsModul = _cursor.getLong(_cursorIndexOfSettingsModul);
        }
        _item.setSettingsModule(_tmpSettingsModul);
        final Long _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        }
        _item.setActivity(_tmpActivity);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the query object is
      // returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose category_id equals the argument, whichever group they belong to; for
   * example 12 returns both rows (group 5, category 12) and (group 6, category 12).
   */
  @Override
  public List<GroupMapping> getGroupsOfCategory(final long cloudId) {
    final String _sql = "SELECT * FROM group_mapping WHERE category_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfSwitchTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_target_id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCustomFieldOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field_option_id");
      final int _cursorIndexOfSettingsModul = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_module");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      // An empty result gives an empty list, so callers can loop without a null check.
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = new GroupMapping();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensationId(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final Long _tmpSwitchTargetId;
        if (_cursor.isNull(_cursorIndexOfSwitchTargetId)) {
          _tmpSwitchTargetId = null;
        } else {
          _tmpSwitchTargetId = _cursor.getLong(_cursorIndexOfSwitchTargetId);
        }
        _item.setSwitchTargetId(_tmpSwitchTargetId);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSettingId;
        // organization_id is read into setSettingId, as in the other list queries.
        if (_cursor.isNull(_cursorIndexOfSettingId)) {
          _tmpSettingId = null;
        } else {
          _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        }
        _item.setSettingId(_tmpSettingId);
        final Long _tmpCustomFieldOptionId;
        if (_cursor.isNull(_cursorIndexOfCustomFieldOptionId)) {
          _tmpCustomFieldOptionId = null;
        } else {
          _tmpCustomFieldOptionId = _cursor.getLong(_cursorIndexOfCustomFieldOptionId);
        }
        _item.setCustomFieldOptionId(_tmpCustomFieldOptionId);
        final Long _tmpSettingsModul;
        if (_cursor.isNull(_cursorIndexOfSettingsModul)) {
          _tmpSettingsModul = null;
        } else {
          _tmpSettingsModul = _cursor.getLong(_cursorIndexOfSettingsModul);
        }
        _item.setSettingsModule(_tmpSettingsModul);
        final Long _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        }
        _item.setActivity(_tmpActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose mileage_rate_id equals the argument, each mapped with all twelve
   * columns.
   */
  @Override
  public List<GroupMapping> getGroupsOfMileage(final long cloudId) {
    final String _sql = "SELECT * FROM group_mapping WHERE mileage_rate_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfSwitchTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_target_id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCustomFieldOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field_option_id");
      final int _cursorIndexOfSettingsModul = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_module");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      // Presizing from getCount avoids regrowing the list while rows are added.
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = new GroupMapping();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensationId(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final Long _tmpSwitchTargetId;
        if (_cursor.isNull(_cursorIndexOfSwitchTargetId)) {
          _tmpSwitchTargetId = null;
        } else {
          _tmpSwitchTargetId = _cursor.getLong(_cursorIndexOfSwitchTargetId);
        }
        _item.setSwitchTargetId(_tmpSwitchTargetId);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSettingId;
        // organization_id is read into setSettingId here too.
        if (_cursor.isNull(_cursorIndexOfSettingId)) {
          _tmpSettingId = null;
        } else {
          _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        }
        _item.setSettingId(_tmpSettingId);
        final Long _tmpCustomFieldOptionId;
        if (_cursor.isNull(_cursorIndexOfCustomFieldOptionId)) {
          _tmpCustomFieldOptionId = null;
        } else {
          _tmpCustomFieldOptionId = _cursor.getLong(_cursorIndexOfCustomFieldOptionId);
        }
        _item.setCustomFieldOptionId(_tmpCustomFieldOptionId);
        final Long _tmpSettingsModul;
        if (_cursor.isNull(_cursorIndexOfSettingsModul)) {
          _tmpSettingsModul = null;
        } else {
          _tmpSettingsModul = _cursor.getLong(_cursorIndexOfSettingsModul);
        }
        _item.setSettingsModule(_tmpSettingsModul);
        final Long _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        }
        _item.setActivity(_tmpActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose compensation_id equals the argument, or an empty list.
   */
  @Override
  public List<GroupMapping> getGroupsOfCompensation(final long cloudId) {
    final String _sql = "SELECT * FROM group_mapping WHERE compensation_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfSwitchTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_target_id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCustomFieldOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field_option_id");
      final int _cursorIndexOfSettingsModul = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_module");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      // The result list is new on each call, so changing it does not affect the table.
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = new GroupMapping();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensationId(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final Long _tmpSwitchTargetId;
        if (_cursor.isNull(_cursorIndexOfSwitchTargetId)) {
          _tmpSwitchTargetId = null;
        } else {
          _tmpSwitchTargetId = _cursor.getLong(_cursorIndexOfSwitchTargetId);
        }
        _item.setSwitchTargetId(_tmpSwitchTargetId);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSettingId;
        // organization_id is read into setSettingId here too.
        if (_cursor.isNull(_cursorIndexOfSettingId)) {
          _tmpSettingId = null;
        } else {
          _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        }
        _item.setSettingId(_tmpSettingId);
        final Long _tmpCustomFieldOptionId;
        if (_cursor.isNull(_cursorIndexOfCustomFieldOptionId)) {
          _tmpCustomFieldOptionId = null;
        } else {
          _tmpCustomFieldOptionId = _cursor.getLong(_cursorIndexOfCustomFieldOptionId);
        }
        _item.setCustomFieldOptionId(_tmpCustomFieldOptionId);
        final Long _tmpSettingsModul;
        if (_cursor.isNull(_cursorIndexOfSettingsModul)) {
          _tmpSettingsModul = null;
        } else {
          _tmpSettingsModul = _cursor.getLong(_cursorIndexOfSettingsModul);
        }
        _item.setSettingsModule(_tmpSettingsModul);
        final Long _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        }
        _item.setActivity(_tmpActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose activity_id equals the argument; rows with NULL activity_id are never
   * included.
   */
  @Override
  public List<GroupMapping> getGroupsOfActivity(final long cloudId) {
    final String _sql = "SELECT * FROM group_mapping WHERE activity_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfSwitchTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_target_id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCustomFieldOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field_option_id");
      final int _cursorIndexOfSettingsModul = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_module");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = new GroupMapping();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensationId(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final Long _tmpSwitchTargetId;
        if (_cursor.isNull(_cursorIndexOfSwitchTargetId)) {
          _tmpSwitchTargetId = null;
        } else {
          _tmpSwitchTargetId = _cursor.getLong(_cursorIndexOfSwitchTargetId);
        }
        _item.setSwitchTargetId(_tmpSwitchTargetId);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSettingId;
        // organization_id is read into setSettingId here too.
        if (_cursor.isNull(_cursorIndexOfSettingId)) {
          _tmpSettingId = null;
        } else {
          _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        }
        _item.setSettingId(_tmpSettingId);
        final Long _tmpCustomFieldOptionId;
        if (_cursor.isNull(_cursorIndexOfCustomFieldOptionId)) {
          _tmpCustomFieldOptionId = null;
        } else {
          _tmpCustomFieldOptionId = _cursor.getLong(_cursorIndexOfCustomFieldOptionId);
        }
        _item.setCustomFieldOptionId(_tmpCustomFieldOptionId);
        final Long _tmpSettingsModul;
        if (_cursor.isNull(_cursorIndexOfSettingsModul)) {
          _tmpSettingsModul = null;
        } else {
          _tmpSettingsModul = _cursor.getLong(_cursorIndexOfSettingsModul);
        }
        _item.setSettingsModule(_tmpSettingsModul);
        final Long _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        }
        _item.setActivity(_tmpActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose user_id equals the argument, mapped column by column as in the other
   * getGroupsOf* methods, or an empty list when none match.
   */
  @Override
  public List<GroupMapping> getGroupsOfUser(final long cloudId) {
    final String _sql = "SELECT * FROM group_mapping WHERE user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCompensationId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_id");
      final int _cursorIndexOfMileageRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_rate_id");
      final int _cursorIndexOfSwitchTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_target_id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCustomFieldOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field_option_id");
      final int _cursorIndexOfSettingsModul = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_module");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = new GroupMapping();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpCompensationId;
        if (_cursor.isNull(_cursorIndexOfCompensationId)) {
          _tmpCompensationId = null;
        } else {
          _tmpCompensationId = _cursor.getLong(_cursorIndexOfCompensationId);
        }
        _item.setCompensationId(_tmpCompensationId);
        final Long _tmpMileageRateId;
        if (_cursor.isNull(_cursorIndexOfMileageRateId)) {
          _tmpMileageRateId = null;
        } else {
          _tmpMileageRateId = _cursor.getLong(_cursorIndexOfMileageRateId);
        }
        _item.setMileageRateId(_tmpMileageRateId);
        final Long _tmpSwitchTargetId;
        if (_cursor.isNull(_cursorIndexOfSwitchTargetId)) {
          _tmpSwitchTargetId = null;
        } else {
          _tmpSwitchTargetId = _cursor.getLong(_cursorIndexOfSwitchTargetId);
        }
        _item.setSwitchTargetId(_tmpSwitchTargetId);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpUserId;
        // NULL stays null here as well, so a user row without other links shows null ids rather
        // than zeros.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSettingId;
        if (_cursor.isNull(_cursorIndexOfSettingId)) {
          _tmpSettingId = null;
        } else {
          _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        }
        _item.setSettingId(_tmpSettingId);
        final Long _tmpCustomFieldOptionId;
        if (_cursor.isNull(_cursorIndexOfCustomFieldOptionId)) {
          _tmpCustomFieldOptionId = null;
        } else {
          _tmpCustomFieldOptionId = _cursor.getLong(_cursorIndexOfCustomFieldOptionId);
        }
        _item.setCustomFieldOptionId(_tmpCustomFieldOptionId);
        final Long _tmpSettingsModul;
        if (_cursor.isNull(_cursorIndexOfSettingsModul)) {
          _tmpSettingsModul = null;
        } else {
          _tmpSettingsModul = _cursor.getLong(_cursorIndexOfSettingsModul);
        }
        _item.setSettingsModule(_tmpSettingsModul);
        final Long _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        }
        _item.setActivity(_tmpActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally applies on both the normal return
      // and any exception from the mapping loop.
      _cursor.close();
      _statement.release();
    }
  }
}
