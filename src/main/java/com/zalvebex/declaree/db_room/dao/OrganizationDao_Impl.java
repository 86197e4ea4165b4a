/*
 * Maps Organization objects to and from rows of the organization SQLite table through Room. The
 * constructor builds five reusable statement helpers, all bound to one database: two insert
 * adapters that differ only in conflict handling (ABORT or REPLACE), a delete adapter keyed on
 * organization_id, an update adapter keyed on organization_id, and a shared statement that empties
 * the table. Each write method checks it is not inside a suspending transaction, opens a
 * transaction, runs its helper, marks success and ends the transaction in a finally block, so an
 * exception leaves nothing committed. The three read methods bind one long argument, run a SELECT,
 * find each column index by name and copy every column into a new Organization, turning nullable
 * integers back into Boolean or Long values.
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

import com.zalvebex.declaree.pojo.Organization;

import java.util.ArrayList;
import java.util.List;

public final class OrganizationDao_Impl implements OrganizationDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; all
   * transactions here begin and end on this instance.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper whose SQL uses INSERT OR ABORT, so a constraint conflict stops the statement and
   * the insert call throws instead of overwriting the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrganization;

  /**
   * Same column list and binding as the ABORT adapter, but on a constraint conflict SQLite removes
   * the conflicting row and inserts the new one instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrganizationReplace;

  /**
   * Deletes by organization_id alone; every other field of the passed Organization is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrganization;

  /**
   * Rewrites all sixteen columns of the row whose organization_id matches the passed object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrganization;

  /**
   * Statement with no arguments that deletes every row; clearOrgTable acquires it and releases it
   * again around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearOrgTable;

  /**
   * Only builds the helper objects; no SQL is executed here, each helper runs only when one of the
   * DAO methods below calls it.
   */
  public OrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders are filled by bind below in exactly this column order, index 1
        // being epoch_time and index 16 organization_custom_workflow; reordering the column list
        // without reordering bind would write values into the wrong columns.
        return "INSERT OR ABORT INTO `organization`(`epoch_time`,`is_pulled`,`organization_expired`,`organization_tags_count`,`organization_id`,`organization_name`,`organization_address`,`organization_zipcode`,`organization_city`,`organization_telephone`,`organization_email`,`organization_setting_id`,`organization_disabled`,`organization_subdomain`,`organization_domain`,`organization_custom_workflow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        // Boolean fields are stored as integers with three states: true binds 1, false binds 0 and
        // null binds NULL, e.g. isPulled() returning true puts 1 at index 2.
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExpired() == null ? null : (value.isExpired() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // Long fields such as the tag count and ids go through bindLong unchanged; only the null
        // case needs a separate branch.
        if (value.getTags_count() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTags_count());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTelephone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getOrganizationSettingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrganizationSettingId());
        }
        // organization_disabled follows the same true to 1, false to 0, null to NULL rule as the
        // other flags.
        final Integer _tmp_2;
        _tmp_2 = value.isDisabled() == null ? null : (value.isDisabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubdomain());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        // Last placeholder; its index 16 must match the number of question marks in createQuery
        // above.
        final Integer _tmp_3;
        _tmp_3 = value.isCustom_workflow() == null ? null : (value.isCustom_workflow() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
      }
    };
    // Used by insertOrReplaceOrganization; its column order and binding must stay identical to the
    // ABORT adapter or the two inserts would store rows differently.
    this.__insertionAdapterOfOrganizationReplace = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `organization`(`epoch_time`,`is_pulled`,`organization_expired`,`organization_tags_count`,`organization_id`,`organization_name`,`organization_address`,`organization_zipcode`,`organization_city`,`organization_telephone`,`organization_email`,`organization_setting_id`,`organization_disabled`,`organization_subdomain`,`organization_domain`,`organization_custom_workflow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExpired() == null ? null : (value.isExpired() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTags_count() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTags_count());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTelephone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getOrganizationSettingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrganizationSettingId());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isDisabled() == null ? null : (value.isDisabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubdomain());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isCustom_workflow() == null ? null : (value.isCustom_workflow() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
      }
    };
    // Used by deleteOrganization; the single placeholder is the organization_id of the passed
    // object.
    this.__deletionAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `organization` WHERE `organization_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        // A null id binds NULL, and because organization_id = NULL is never true in SQL, no row is
        // deleted in that case.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrganizationId());
        }
      }
    };
    // Used by updateOrganization; its statement has seventeen placeholders, sixteen SET values
    // followed by the WHERE key.
    this.__updateAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // The same column order as the inserts is used for SET, so indexes 1 to 16 line up with
        // the insert binding and index 17 is the lookup key.
        return "UPDATE OR ABORT `organization` SET `epoch_time` = ?,`is_pulled` = ?,`organization_expired` = ?,`organization_tags_count` = ?,`organization_id` = ?,`organization_name` = ?,`organization_address` = ?,`organization_zipcode` = ?,`organization_city` = ?,`organization_telephone` = ?,`organization_email` = ?,`organization_setting_id` = ?,`organization_disabled` = ?,`organization_subdomain` = ?,`organization_domain` = ?,`organization_custom_workflow` = ? WHERE `organization_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExpired() == null ? null : (value.isExpired() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTags_count() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTags_count());
        }
        // The object's own id is written into SET at index 5 and used again as the WHERE key at
        // index 17, so the matched row keeps the same organization_id after the update.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTelephone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getOrganizationSettingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrganizationSettingId());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isDisabled() == null ? null : (value.isDisabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubdomain());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isCustom_workflow() == null ? null : (value.isCustom_workflow() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        // WHERE key; if the id is null it binds NULL, which matches no row, so nothing is updated.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getOrganizationId());
        }
      }
    };
    // Holds a statement that removes all rows; it has no placeholders, so nothing is bound before
    // it runs.
    this.__preparedStmtOfClearOrgTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM organization";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid that insertAndReturnId reports for the new row; a constraint conflict throws
   * because of OR ABORT, and the transaction is then not marked successful.
   */
  @Override
  public long insertOrganization(final Organization organization) {
    // Guards this blocking call against being made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; setTransactionSuccessful is only reached when the
    // insert did not throw.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrganization.insertAndReturnId(organization);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits if success was marked and otherwise rolls back, so a
      // failed insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  /**
   * Like insertOrganization but with OR REPLACE: a conflicting row is removed and the new one
   * inserted, and the returned rowid belongs to the newly inserted row.
   */
  @Override
  public long insertOrReplaceOrganization(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrganizationReplace.insertAndReturnId(organization);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose organization_id equals the object's id; the count of deleted rows from
   * handle is not returned, so a missing row gives no signal to the caller.
   */
  @Override
  public void deleteOrganization(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and executes the DELETE inside the transaction opened just above.
      __deletionAdapterOfOrganization.handle(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with the object's id; if no row has that id the statement
   * changes nothing and no error is raised.
   */
  @Override
  public void updateOrganization(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a constraint conflict from the new values throws and the finally block
      // rolls the transaction back.
      __updateAdapterOfOrganization.handle(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every organization row and returns how many were removed, e.g. 3 for a table holding
   * three rows and 0 for an empty table.
   */
  @Override
  public int clearOrgTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and must be released again,
    // which the finally block does after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrgTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released even when the delete throws, so the shared statement is not left held after a
      // failure.
      __preparedStmtOfClearOrgTable.release(_stmt);
    }
  }

  /**
   * Returns every row whose organization_id equals org_id, as a new list; no match gives an empty
   * list rather than null.
   */
  @Override
  public List<Organization> getOrganizations(final long org_id) {
    final String _sql = "SELECT * FROM organization WHERE organization_id=?";
    // Acquires a query object with one argument slot; it is released in the finally block once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching the single placeholder in the SQL.
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once before the loop; getColumnIndexOrThrow throws if
      // the table lacks any of these columns, for example after a schema change.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_expired");
      final int _cursorIndexOfTags_count = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_tags_count");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_city");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_telephone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_email");
      final int _cursorIndexOfOrganizationSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_setting_id");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_disabled");
      final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_subdomain");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_domain");
      final int _cursorIndexOfCustomWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_custom_workflow");
      // The list is sized to the cursor's row count up front; each row yields one new
      // Organization.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        final String _tmpEpochTime;
        // Text columns are read straight into the setters; a NULL column becomes a null String.
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpPulled;
        final Integer _tmp;
        // isNull is checked before getInt so a NULL flag stays a null Boolean instead of being
        // read as a number.
        if (_cursor.isNull(_cursorIndexOfPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPulled);
        }
        // Any non-zero stored value becomes true, e.g. 1 gives true and 0 gives false; NULL gives
        // null.
        _tmpPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpPulled);
        final Boolean _tmpExpired;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
        }
        _tmpExpired = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExpired(_tmpExpired);
        final Long _tmpTags_count;
        // Long columns use the same isNull check so a NULL count stays null rather than becoming a
        // number.
        if (_cursor.isNull(_cursorIndexOfTags_count)) {
          _tmpTags_count = null;
        } else {
          _tmpTags_count = _cursor.getLong(_cursorIndexOfTags_count);
        }
        _item.setTags_count(_tmpTags_count);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        _item.setZipcode(_tmpZipcode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _item.setTelephone(_tmpTelephone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final Long _tmpOrganizationSettingId;
        if (_cursor.isNull(_cursorIndexOfOrganizationSettingId)) {
          _tmpOrganizationSettingId = null;
        } else {
          _tmpOrganizationSettingId = _cursor.getLong(_cursorIndexOfOrganizationSettingId);
        }
        _item.setOrganizationSettingId(_tmpOrganizationSettingId);
        final Boolean _tmpDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
        }
        _tmpDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDisabled(_tmpDisabled);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        _item.setSubdomain(_tmpSubdomain);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        _item.setDomain(_tmpDomain);
        final Boolean _tmpCustom_workflow;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCustomWorkflow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCustomWorkflow);
        }
        _tmpCustom_workflow = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setCustom_workflow(_tmpCustom_workflow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every exit path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole row for org_id, not just the expired flag, and returns it as an Organization,
   * or null when no row has that id.
   */
  @Override
  public Organization getOrganizationExpired(final long org_id) {
    final String _sql = "SELECT * FROM organization WHERE organization_id=?";
    // Same query and binding as getOrganizations; only the way the result is built differs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_expired");
      final int _cursorIndexOfTags_count = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_tags_count");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_city");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_telephone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_email");
      final int _cursorIndexOfOrganizationSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_setting_id");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_disabled");
      final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_subdomain");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_domain");
      final int _cursorIndexOfCustomWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_custom_workflow");
      final Organization _result;
      // moveToFirst is false for an empty result, which leads to the null return below; if several
      // rows matched, only the first is read.
      if (_cursor.moveToFirst()) {
        _result = new Organization();
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _result.setEpochTime(_tmpEpochTime);
        final Boolean _tmpPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPulled);
        }
        _tmpPulled = _tmp == null ? null : _tmp != 0;
        _result.setPulled(_tmpPulled);
        final Boolean _tmpExpired;
        final Integer _tmp_1;
        // The expired flag is decoded with the same rule as the other flags: NULL gives null, 0
        // gives false and any other value gives true.
        if (_cursor.isNull(_cursorIndexOfExpired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
        }
        _tmpExpired = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setExpired(_tmpExpired);
        final Long _tmpTags_count;
        if (_cursor.isNull(_cursorIndexOfTags_count)) {
          _tmpTags_count = null;
        } else {
          _tmpTags_count = _cursor.getLong(_cursorIndexOfTags_count);
        }
        _result.setTags_count(_tmpTags_count);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        _result.setZipcode(_tmpZipcode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _result.setTelephone(_tmpTelephone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final Long _tmpOrganizationSettingId;
        if (_cursor.isNull(_cursorIndexOfOrganizationSettingId)) {
          _tmpOrganizationSettingId = null;
        } else {
          _tmpOrganizationSettingId = _cursor.getLong(_cursorIndexOfOrganizationSettingId);
        }
        _result.setOrganizationSettingId(_tmpOrganizationSettingId);
        final Boolean _tmpDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
        }
        _tmpDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setDisabled(_tmpDisabled);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        _result.setSubdomain(_tmpSubdomain);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        _result.setDomain(_tmpDomain);
        final Boolean _tmpCustom_workflow;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCustomWorkflow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCustomWorkflow);
        }
        _tmpCustom_workflow = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setCustom_workflow(_tmpCustom_workflow);
      } else {
        // No matching row: the caller gets null and must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released here whether a row was found, none was found, or reading threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the organizations linked to user_id through user_org_mapping, joining organization_id to
   * m_org_id and filtering on m_user_id; no links give an empty list.
   */
  @Override
  public List<Organization> getAllOrganization(final long user_id) {
    // An inner join emits one row per matching mapping row, so an organization mapped twice to the
    // same user appears twice in the list.
    final String _sql = "SELECT * FROM organization JOIN user_org_mapping ON organization_id = m_org_id WHERE m_user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // user_id fills the only placeholder, the m_user_id filter.
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Only the sixteen organization columns are looked up by name; any mapping columns in the
      // joined cursor are left unread.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_expired");
      final int _cursorIndexOfTags_count = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_tags_count");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_city");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_telephone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_email");
      final int _cursorIndexOfOrganizationSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_setting_id");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_disabled");
      final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_subdomain");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_domain");
      final int _cursorIndexOfCustomWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_custom_workflow");
      // One Organization is created per joined row, decoded with the same null and Boolean rules
      // as getOrganizations.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPulled);
        }
        _tmpPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpPulled);
        final Boolean _tmpExpired;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
        }
        _tmpExpired = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExpired(_tmpExpired);
        final Long _tmpTags_count;
        if (_cursor.isNull(_cursorIndexOfTags_count)) {
          _tmpTags_count = null;
        } else {
          _tmpTags_count = _cursor.getLong(_cursorIndexOfTags_count);
        }
        _item.setTags_count(_tmpTags_count);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        _item.setZipcode(_tmpZipcode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _item.setTelephone(_tmpTelephone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final Long _tmpOrganizationSettingId;
        if (_cursor.isNull(_cursorIndexOfOrganizationSettingId)) {
          _tmpOrganizationSettingId = null;
        } else {
          _tmpOrganizationSettingId = _cursor.getLong(_cursorIndexOfOrganizationSettingId);
        }
        _item.setOrganizationSettingId(_tmpOrganizationSettingId);
        final Boolean _tmpDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
        }
        _tmpDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDisabled(_tmpDisabled);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        _item.setSubdomain(_tmpSubdomain);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        _item.setDomain(_tmpDomain);
        final Boolean _tmpCustom_workflow;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCustomWorkflow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCustomWorkflow);
        }
        // The custom workflow flag is decoded last with the same rule: NULL gives null, 0 gives
        // false, any other value gives true.
        _tmpCustom_workflow = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setCustom_workflow(_tmpCustom_workflow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every exit path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
