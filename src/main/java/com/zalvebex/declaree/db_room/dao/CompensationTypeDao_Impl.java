/*
 * Stores, changes and reads CompensationType records in the SQLite table compensation_type through
 * Room, mapping each of the 29 object properties to one column in a fixed order. Its reusable SQL
 * objects are built once in the constructor and kept in final fields. Writes go through insertion,
 * deletion or update adapters, or through shared prepared statements, and each one runs inside its
 * own database transaction. Reads turn cursor rows back into new CompensationType objects,
 * converting SQL NULL to Java null and 0/1 integers to Boolean. disableAllCompensationType marks
 * rows with an enabled flag of 0, and the per-organization queries only return rows where that
 * flag is 1.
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

import com.zalvebex.declaree.pojo.CompensationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the CompensationTypeDao contract against a single RoomDatabase. Each instance owns
 * its adapters and statements, and all of them are tied to that database for the object's whole
 * life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompensationTypeDao_Impl implements CompensationTypeDao {
  // Database that every adapter, statement and query in this class runs against. It also supplies
  // the transaction calls and the suspending-transaction guard that each public method uses.
  private final RoomDatabase __db;

  // Insertion adapter that uses INSERT OR ABORT. insertCompensationTypes uses it, so a row that
  // breaks a table constraint makes the insert throw instead of overwriting anything.
  private final EntityInsertionAdapter<CompensationType> __insertionAdapterOfCompensationType;

  // Second insertion adapter, which uses INSERT OR REPLACE. insertOrReplaceCompensationTypes uses
  // it to overwrite a clashing row rather than fail. The _1 suffix only tells it apart from the
  // ABORT adapter.
  private final EntityInsertionAdapter<CompensationType> __insertionAdapterOfCompensationType_1;

  // Adapter that deletes one row, matched by the entity's id value in compensation_types_id.
  private final EntityDeletionOrUpdateAdapter<CompensationType> __deletionAdapterOfCompensationType;

  // Adapter that rewrites all 29 columns of the row whose compensation_types_id equals the
  // entity's current id.
  private final EntityDeletionOrUpdateAdapter<CompensationType> __updateAdapterOfCompensationType;

  // Reusable statement that sets the enabled flag to 0 for every row of one organization. It is
  // acquired and released for each call to disableAllCompensationType.
  private final SharedSQLiteStatement __preparedStmtOfDisableAllCompensationType;

  // Reusable statement that removes all rows belonging to one organization id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompensationTypeByOrg;

  // Reusable statement that empties the whole compensation_type table without any filter.
  private final SharedSQLiteStatement __preparedStmtOfClearCompensationTypeTable;

  // Builds every adapter and shared statement up front so later calls only bind values and execute
  // them. Nothing runs against the database here, because each createQuery is only called when a
  // statement is first compiled.
  public CompensationTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The ABORT variant stops the current statement when a constraint fails, and the surrounding
    // transaction in insertCompensationTypes is then never marked successful.
    this.__insertionAdapterOfCompensationType = new EntityInsertionAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 29 placeholders fix the bind positions used below. Position 1 is
        // epoch_time and position 29 is compensation_types_category_id. Adding, removing or
        // reordering a column means changing this string, both other 29-column SQL strings and
        // every bind index together.
        return "INSERT OR ABORT INTO `compensation_type`(`epoch_time`,`is_pulled`,`compensation_types_id`,`compensation_types_name`,`compensation_types_min`,`compensation_types_max`,`compensation_types_step`,`compensation_types_enable`,`compensation_types_unit`,`compensation_types_rate`,`compensation_types_rate_fixed`,`compensation_types_vat_fixed`,`compensation_types_number_fixed`,`compensation_types_category_enable`,`compensation_types_category_required`,`compensation_types_category_fixed`,`compensation_types_tag_enable`,`compensation_types_tag_required`,`compensation_types_tag_fixed`,`compensation_types_files_enabled`,`compensation_types_files_required`,`compensation_types_description_enable`,`compensation_types_description_required`,`compensation_types_tag_id`,`organization_id`,`compensation_types_tag2_id`,`compensation_types_vat_id`,`type`,`compensation_types_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one CompensationType into the compiled statement, position by position. Each
      // nullable property becomes SQL NULL when it is null, so no getter is ever unboxed while
      // null.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
        // epoch_time is stored as text, exactly as the object holds it. Nothing here parses or
        // checks it as a number.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // Boolean properties are stored as tri-state integers: Boolean.TRUE becomes 1,
        // Boolean.FALSE becomes 0, and null becomes SQL NULL. The null check must come first,
        // because the inner ternary unboxes isPulled() and would throw on null.
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The id is bound like any other column. A null id is written as SQL NULL, so any
        // defaulting or rejection depends on how the table defines compensation_types_id.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // min and max are bound as integers through bindLong, which widens the Java value without
        // changing it, for example 5 stays 5.
        if (value.getMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMax());
        }
        // step is the first of two fractional columns, bound with bindDouble. A value such as 0.5
        // is stored as a REAL rather than being truncated.
        if (value.getStep() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getStep());
        }
        final Integer _tmp_1;
        // The enabled flag written here is the column that disableAllCompensationType sets to 0
        // and that both per-organization queries test against 1.
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUnit());
        }
        // rate is a fractional value bound with bindDouble, like step.
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        final Integer _tmp_2;
        // The fixed, enabled and required flags in positions 11 to 23 all follow the same 1/0/NULL
        // encoding. Their positions must stay in step with the column order in the INSERT string.
        _tmp_2 = value.isRate_fixed() == null ? null : (value.isRate_fixed() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isVat_fixed() == null ? null : (value.isVat_fixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isNumber_fixed() == null ? null : (value.isNumber_fixed() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        _tmp_6 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        _tmp_7 = value.isCategory_fixed() == null ? null : (value.isCategory_fixed() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        final Integer _tmp_8;
        _tmp_8 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9;
        _tmp_9 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10;
        _tmp_10 = value.isTag_fixed() == null ? null : (value.isTag_fixed() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        final Integer _tmp_11;
        _tmp_11 = value.isFiles_enabled() == null ? null : (value.isFiles_enabled() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_11);
        }
        final Integer _tmp_12;
        _tmp_12 = value.isFiles_required() == null ? null : (value.isFiles_required() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_13;
        _tmp_13 = value.isDescription_enabled() == null ? null : (value.isDescription_enabled() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_13);
        }
        final Integer _tmp_14;
        _tmp_14 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_14);
        }
        // The reference ids in positions 24 to 27 (tag, organization, second tag, VAT) are bound
        // as longs. The organization id at position 25 is the value that the disable,
        // delete-by-organization and filtered queries compare against.
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOrganizationId());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTag2Id());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getVatId());
        }
        // type is bound as a long integer here. getCompensationTypes(long, int) later filters on
        // this column, for example rows with type 2 only match typeFilter 2.
        if (value.getType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getType());
        }
        // Last of the 29 parameters. A 30th bind call here would have no matching placeholder in
        // the INSERT string.
        if (value.getCompensationCategoryId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCompensationCategoryId());
        }
      }
    };
    // INSERT OR REPLACE adapter. When the new row clashes with an existing row on a unique or key
    // column, SQLite deletes the old row and inserts this one, so the write succeeds instead of
    // aborting.
    this.__insertionAdapterOfCompensationType_1 = new EntityInsertionAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // Same column order as the ABORT insert, so the bind body below is position-for-position
        // identical. Only the conflict clause differs.
        return "INSERT OR REPLACE INTO `compensation_type`(`epoch_time`,`is_pulled`,`compensation_types_id`,`compensation_types_name`,`compensation_types_min`,`compensation_types_max`,`compensation_types_step`,`compensation_types_enable`,`compensation_types_unit`,`compensation_types_rate`,`compensation_types_rate_fixed`,`compensation_types_vat_fixed`,`compensation_types_number_fixed`,`compensation_types_category_enable`,`compensation_types_category_required`,`compensation_types_category_fixed`,`compensation_types_tag_enable`,`compensation_types_tag_required`,`compensation_types_tag_fixed`,`compensation_types_files_enabled`,`compensation_types_files_required`,`compensation_types_description_enable`,`compensation_types_description_required`,`compensation_types_tag_id`,`organization_id`,`compensation_types_tag2_id`,`compensation_types_vat_id`,`type`,`compensation_types_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 29 bindings as the ABORT adapter. Any change to one bind body has to be made in both,
      // and in the update adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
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
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMax());
        }
        if (value.getStep() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getStep());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRate_fixed() == null ? null : (value.isRate_fixed() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isVat_fixed() == null ? null : (value.isVat_fixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isNumber_fixed() == null ? null : (value.isNumber_fixed() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        _tmp_6 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        _tmp_7 = value.isCategory_fixed() == null ? null : (value.isCategory_fixed() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        final Integer _tmp_8;
        _tmp_8 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9;
        _tmp_9 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10;
        _tmp_10 = value.isTag_fixed() == null ? null : (value.isTag_fixed() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        final Integer _tmp_11;
        _tmp_11 = value.isFiles_enabled() == null ? null : (value.isFiles_enabled() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_11);
        }
        final Integer _tmp_12;
        _tmp_12 = value.isFiles_required() == null ? null : (value.isFiles_required() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_13;
        _tmp_13 = value.isDescription_enabled() == null ? null : (value.isDescription_enabled() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_13);
        }
        final Integer _tmp_14;
        _tmp_14 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_14);
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOrganizationId());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTag2Id());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getVatId());
        }
        if (value.getType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getType());
        }
        // Last parameter of the REPLACE insert. Nothing follows, matching the 29 placeholders.
        if (value.getCompensationCategoryId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCompensationCategoryId());
        }
      }
    };
    // Delete adapter. It only needs the entity's id, and every other property of the passed object
    // is ignored.
    this.__deletionAdapterOfCompensationType = new EntityDeletionOrUpdateAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose compensation_types_id equals the bound value. No row is removed
        // if nothing matches.
        return "DELETE FROM `compensation_type` WHERE `compensation_types_id` = ?";
      }

      // A null id is bound as NULL. In SQL, "= NULL" is never true, so deleting an entity with a
      // null id removes nothing and does not fail.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter with OR ABORT. A constraint failure during the rewrite stops the statement
    // and propagates out of updateCompensationType.
    this.__updateAdapterOfCompensationType = new EntityDeletionOrUpdateAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // Sets all 29 columns, including compensation_types_id itself, and then selects the row by
        // id in the 30th placeholder. Because the same getId() value is bound in both places, the
        // id of a row never changes through this path.
        return "UPDATE OR ABORT `compensation_type` SET `epoch_time` = ?,`is_pulled` = ?,`compensation_types_id` = ?,`compensation_types_name` = ?,`compensation_types_min` = ?,`compensation_types_max` = ?,`compensation_types_step` = ?,`compensation_types_enable` = ?,`compensation_types_unit` = ?,`compensation_types_rate` = ?,`compensation_types_rate_fixed` = ?,`compensation_types_vat_fixed` = ?,`compensation_types_number_fixed` = ?,`compensation_types_category_enable` = ?,`compensation_types_category_required` = ?,`compensation_types_category_fixed` = ?,`compensation_types_tag_enable` = ?,`compensation_types_tag_required` = ?,`compensation_types_tag_fixed` = ?,`compensation_types_files_enabled` = ?,`compensation_types_files_required` = ?,`compensation_types_description_enable` = ?,`compensation_types_description_required` = ?,`compensation_types_tag_id` = ?,`organization_id` = ?,`compensation_types_tag2_id` = ?,`compensation_types_vat_id` = ?,`type` = ?,`compensation_types_category_id` = ? WHERE `compensation_types_id` = ?";
      }

      // Binds positions 1 to 29 exactly like the insert adapters, then adds the row selector at
      // position 30.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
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
        // getId() is used twice in this method: at position 3 as the new column value, and at
        // position 30 as the WHERE key.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMax());
        }
        if (value.getStep() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getStep());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRate_fixed() == null ? null : (value.isRate_fixed() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isVat_fixed() == null ? null : (value.isVat_fixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isNumber_fixed() == null ? null : (value.isNumber_fixed() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        _tmp_6 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        _tmp_7 = value.isCategory_fixed() == null ? null : (value.isCategory_fixed() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        final Integer _tmp_8;
        _tmp_8 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9;
        _tmp_9 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10;
        _tmp_10 = value.isTag_fixed() == null ? null : (value.isTag_fixed() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        final Integer _tmp_11;
        _tmp_11 = value.isFiles_enabled() == null ? null : (value.isFiles_enabled() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_11);
        }
        final Integer _tmp_12;
        _tmp_12 = value.isFiles_required() == null ? null : (value.isFiles_required() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_13;
        _tmp_13 = value.isDescription_enabled() == null ? null : (value.isDescription_enabled() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_13);
        }
        final Integer _tmp_14;
        _tmp_14 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_14);
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOrganizationId());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTag2Id());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getVatId());
        }
        if (value.getType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getType());
        }
        if (value.getCompensationCategoryId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCompensationCategoryId());
        }
        // WHERE key for the update. A null id binds NULL, which matches no row, so the update
        // silently changes nothing. Likewise, an id with no stored row leaves the table unchanged.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getId());
        }
      }
    };
    // Statement used by disableAllCompensationType. Sharing one SharedSQLiteStatement means
    // repeated calls reuse a compiled statement whenever no other caller holds it.
    this.__preparedStmtOfDisableAllCompensationType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the enabled column is changed, so epoch_time, is_pulled and all other columns of
        // the affected rows keep their values. For example, three enabled rows for organization 12
        // become three rows with enable 0, and getCompensationTypes(12) then returns an empty
        // list.
        final String _query = "UPDATE  compensation_type  SET compensation_types_enable =0 where organization_id =?";
        return _query;
      }
    };
    // Statement used by deleteCompensationTypeByOrg to drop one organization's rows.
    this.__preparedStmtOfDeleteCompensationTypeByOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose organization_id is NULL never match "= ?", so this statement cannot delete
        // them.
        final String _query = "Delete from compensation_type where organization_id =?";
        return _query;
      }
    };
    // Statement used by clearCompensationTypeTable.
    this.__preparedStmtOfClearCompensationTypeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, whatever its organization or enabled flag.
        final String _query = "DELETE FROM compensation_type";
        return _query;
      }
    };
  }

  // Inserts one record and returns the new row id. A constraint clash throws instead of replacing
  // the existing row.
  @Override
  public long insertCompensationTypes(CompensationType compensationTypes) {
    // Room's guard that rejects this blocking call when it is made from inside a suspending
    // transaction on this thread. It runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Wrapping even a single insert in a transaction keeps the write atomic. If the caller already
    // holds a transaction, this one nests inside it, and the outer transaction decides the final
    // commit.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the ABORT adapter and executes it. If a
      // constraint fails, an exception leaves the method before setTransactionSuccessful, so the
      // row is not committed.
      long _result = __insertionAdapterOfCompensationType.insertAndReturnId(compensationTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction. It commits only if setTransactionSuccessful was reached, and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertCompensationTypes, but it uses the REPLACE adapter, so an
  // existing clashing row is overwritten instead of causing a failure.
  @Override
  public long insertOrReplaceCompensationTypes(CompensationType compensationTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row just written. Because a replace removes the old row first,
      // any column not set on the passed object ends up NULL in the stored row instead of keeping
      // its previous value.
      long _result = __insertionAdapterOfCompensationType_1.insertAndReturnId(compensationTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's id inside its own transaction. A missing or null id is
  // not an error.
  @Override
  public void deleteCompensationType(CompensationType compensationTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE. The affected-row count it produces is
      // discarded, so callers cannot tell whether a row was removed.
      __deletionAdapterOfCompensationType.handle(compensationTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the stored row that has the same id. The whole object is written, so
  // stale values in the passed object replace the current stored values.
  @Override
  public void updateCompensationType(CompensationType compensationTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded here too, so updating an id that is not stored
      // returns normally with no change.
      __updateAdapterOfCompensationType.handle(compensationTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the enabled flag to 0 for all rows of one organization. The rows stay stored but drop out
  // of both per-organization query results.
  @Override
  public void disableAllCompensationType(long organization_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Every acquire must be paired with the
    // release in the finally block below, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllCompensationType.acquire();
    int _argIndex = 1;
    // The organization id is bound before the transaction opens. The statement has exactly one
    // placeholder, so index 1 is the only valid position.
    _stmt.bindLong(_argIndex, organization_id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but this method ignores it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended. Because this happens in
      // finally, it is returned even when the update throws.
      __preparedStmtOfDisableAllCompensationType.release(_stmt);
    }
  }

  // Deletes every row for one organization, following the same acquire, bind, transaction and
  // release order as disableAllCompensationType.
  @Override
  public void deleteCompensationTypeByOrg(long organization_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompensationTypeByOrg.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, organization_id);
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned, so zero matches and many matches look the same
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCompensationTypeByOrg.release(_stmt);
    }
  }

  // Deletes every row and returns how many were removed, for example 0 on an already empty table.
  @Override
  public int clearCompensationTypeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCompensationTypeTable.acquire();
    __db.beginTransaction();
    try {
      // The count is captured inside the transaction and returned after the finally block has
      // committed and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCompensationTypeTable.release(_stmt);
    }
  }

  // Returns every stored row regardless of organization or enabled flag, in whatever order SQLite
  // produces, since the query has no ORDER BY.
  @Override
  public List<CompensationType> getCompensationTypes() {
    final String _sql = "SELECT * FROM compensation_type";
    // RoomSQLiteQuery objects are taken from a shared pool. The second argument is the number of
    // bind arguments, 0 here because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor over the result. The cursor has to be closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop, not per row.
      // getColumnIndexOrThrow throws if a named column is missing from the result, so a table
      // schema that drops any of these 29 columns fails here.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfCategoryEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfFilesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfFilesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfDescriptionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      // Presizing the list to the cursor's row count avoids regrowing it while rows are appended.
      // With zero rows, the list starts empty.
      final List<CompensationType> _result = new ArrayList<CompensationType>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so an empty
      // result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final CompensationType _item;
        _item = new CompensationType();
        // epoch_time is read back as text without any conversion, the reverse of the bindString
        // used when writing.
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        // Every nullable number is first checked with isNull, because getInt on a NULL column
        // would return 0 and lose the difference between "unset" and zero.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Boolean _tmp_1;
        // Decodes the tri-state flag: NULL becomes null, 0 becomes false, and any other integer
        // becomes true. A stored 1 or 5 both read back as true.
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmp_1);
        final Long _tmp_2;
        // The id is read as a boxed Long, so a row stored with a NULL id comes back with a null id
        // rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_2);
        // The name is copied straight from the cursor with no NULL check of its own.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_3;
        // min and max come back as Integer through getInt, matching the integer binding used on
        // write.
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmp_4);
        final Double _tmp_5;
        // step and rate come back through getDouble, so a stored 0.25 is restored as 0.25.
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfStep);
        }
        _item.setStep(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmp_7;
        // The enabled flag in these rows may be false, because this query does not filter on it.
        // Rows turned off by disableAllCompensationType still appear here.
        _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setEnabled(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmp_8);
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        final Boolean _tmp_11;
        _tmp_11 = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setRate_fixed(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        final Boolean _tmp_13;
        _tmp_13 = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setVat_fixed(_tmp_13);
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        final Boolean _tmp_15;
        _tmp_15 = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setNumber_fixed(_tmp_15);
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCategoryEnable)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfCategoryEnable);
        }
        final Boolean _tmp_17;
        _tmp_17 = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setCategory_enabled(_tmp_17);
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfCategoryRequired);
        }
        final Boolean _tmp_19;
        _tmp_19 = _tmp_18 == null ? null : _tmp_18 != 0;
        _item.setCategory_required(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfCategoryFixed)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfCategoryFixed);
        }
        final Boolean _tmp_21;
        _tmp_21 = _tmp_20 == null ? null : _tmp_20 != 0;
        _item.setCategory_fixed(_tmp_21);
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfTagEnable)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfTagEnable);
        }
        final Boolean _tmp_23;
        _tmp_23 = _tmp_22 == null ? null : _tmp_22 != 0;
        _item.setTag_enabled(_tmp_23);
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfTagRequired)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfTagRequired);
        }
        final Boolean _tmp_25;
        _tmp_25 = _tmp_24 == null ? null : _tmp_24 != 0;
        _item.setTag_required(_tmp_25);
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfTagFixed)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfTagFixed);
        }
        final Boolean _tmp_27;
        _tmp_27 = _tmp_26 == null ? null : _tmp_26 != 0;
        _item.setTag_fixed(_tmp_27);
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfFilesEnabled)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfFilesEnabled);
        }
        final Boolean _tmp_29;
        _tmp_29 = _tmp_28 == null ? null : _tmp_28 != 0;
        _item.setFiles_enabled(_tmp_29);
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfFilesRequired)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfFilesRequired);
        }
        final Boolean _tmp_31;
        _tmp_31 = _tmp_30 == null ? null : _tmp_30 != 0;
        _item.setFiles_required(_tmp_31);
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfDescriptionEnable)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfDescriptionEnable);
        }
        final Boolean _tmp_33;
        _tmp_33 = _tmp_32 == null ? null : _tmp_32 != 0;
        _item.setDescription_enabled(_tmp_33);
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
        }
        final Boolean _tmp_35;
        _tmp_35 = _tmp_34 == null ? null : _tmp_34 != 0;
        _item.setDescription_required(_tmp_35);
        // The four reference ids are read as Long, each keeping NULL as null.
        final Long _tmp_36;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmp_36);
        final Long _tmp_37;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmp_37);
        final Long _tmp_38;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmp_38);
        final Long _tmp_39;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmp_39 = null;
        } else {
          _tmp_39 = _cursor.getLong(_cursorIndexOfVatId);
        }
        _item.setVatId(_tmp_39);
        // type is read back as an Integer, the same value that getCompensationTypes(long, int)
        // compares with its typeFilter.
        final Integer _tmp_40;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmp_40);
        final Long _tmp_41;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmp_41 = null;
        } else {
          _tmp_41 = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        _item.setCompensationCategoryId(_tmp_41);
        // Each row becomes a new CompensationType object, and no cursor data is held after the
        // loop.
        _result.add(_item);
      }
      // Returns the filled list. When no rows exist, the result is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool. Both run in finally,
      // so an exception during mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one organization's rows whose enabled flag is 1, ordered by name. Rows disabled by
  // disableAllCompensationType and rows with a NULL flag are both left out.
  @Override
  public List<CompensationType> getCompensationTypes(long organization_id) {
    // The name ordering uses SQLite's default binary comparison, so it is case-sensitive: "Zeta"
    // sorts before "alpha". Rows with a NULL name come first, because SQLite ranks NULL below
    // every other value.
    final String _sql = "SELECT * FROM compensation_type where organization_id=? AND compensation_types_enable = 1 ORDER BY compensation_types_name";
    // One bind argument is reserved for the single placeholder in this SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The organization id fills placeholder 1. Passing an id that has no rows yields an empty
    // list.
    _statement.bindLong(_argIndex, organization_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfCategoryEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfFilesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfFilesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfDescriptionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      // Row mapping from here on is identical to the unfiltered query. Every row returned here
      // reads back with enabled true, because the WHERE clause only admits a flag of 1.
      final List<CompensationType> _result = new ArrayList<CompensationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompensationType _item;
        _item = new CompensationType();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Boolean _tmp_1;
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_2);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfStep);
        }
        _item.setStep(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmp_7;
        _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setEnabled(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmp_8);
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        final Boolean _tmp_11;
        _tmp_11 = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setRate_fixed(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        final Boolean _tmp_13;
        _tmp_13 = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setVat_fixed(_tmp_13);
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        final Boolean _tmp_15;
        _tmp_15 = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setNumber_fixed(_tmp_15);
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCategoryEnable)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfCategoryEnable);
        }
        final Boolean _tmp_17;
        _tmp_17 = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setCategory_enabled(_tmp_17);
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfCategoryRequired);
        }
        final Boolean _tmp_19;
        _tmp_19 = _tmp_18 == null ? null : _tmp_18 != 0;
        _item.setCategory_required(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfCategoryFixed)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfCategoryFixed);
        }
        final Boolean _tmp_21;
        _tmp_21 = _tmp_20 == null ? null : _tmp_20 != 0;
        _item.setCategory_fixed(_tmp_21);
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfTagEnable)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfTagEnable);
        }
        final Boolean _tmp_23;
        _tmp_23 = _tmp_22 == null ? null : _tmp_22 != 0;
        _item.setTag_enabled(_tmp_23);
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfTagRequired)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfTagRequired);
        }
        final Boolean _tmp_25;
        _tmp_25 = _tmp_24 == null ? null : _tmp_24 != 0;
        _item.setTag_required(_tmp_25);
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfTagFixed)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfTagFixed);
        }
        final Boolean _tmp_27;
        _tmp_27 = _tmp_26 == null ? null : _tmp_26 != 0;
        _item.setTag_fixed(_tmp_27);
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfFilesEnabled)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfFilesEnabled);
        }
        final Boolean _tmp_29;
        _tmp_29 = _tmp_28 == null ? null : _tmp_28 != 0;
        _item.setFiles_enabled(_tmp_29);
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfFilesRequired)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfFilesRequired);
        }
        final Boolean _tmp_31;
        _tmp_31 = _tmp_30 == null ? null : _tmp_30 != 0;
        _item.setFiles_required(_tmp_31);
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfDescriptionEnable)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfDescriptionEnable);
        }
        final Boolean _tmp_33;
        _tmp_33 = _tmp_32 == null ? null : _tmp_32 != 0;
        _item.setDescription_enabled(_tmp_33);
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
        }
        final Boolean _tmp_35;
        _tmp_35 = _tmp_34 == null ? null : _tmp_34 != 0;
        _item.setDescription_required(_tmp_35);
        final Long _tmp_36;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmp_36);
        final Long _tmp_37;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmp_37);
        final Long _tmp_38;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmp_38);
        final Long _tmp_39;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmp_39 = null;
        } else {
          _tmp_39 = _cursor.getLong(_cursorIndexOfVatId);
        }
        _item.setVatId(_tmp_39);
        final Integer _tmp_40;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmp_40);
        final Long _tmp_41;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmp_41 = null;
        } else {
          _tmp_41 = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        _item.setCompensationCategoryId(_tmp_41);
        _result.add(_item);
      }
      // Returns the filtered, name-ordered list, which is empty when the organization has no
      // enabled rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the enabled, per-organization list further to a single type value, keeping the same
  // ordering by name.
  @Override
  public List<CompensationType> getCompensationTypes(long organization_id, int typeFilter) {
    // All three conditions must hold. For example, with organization 12 and typeFilter 2, an
    // enabled row of type 3 for organization 12 is excluded, and so is a type-2 row whose enabled
    // flag is 0.
    final String _sql = "SELECT * FROM compensation_type where organization_id=? AND compensation_types_enable = 1 AND type =? ORDER BY compensation_types_name";
    // Two bind arguments are reserved, matching the two placeholders, organization id and then
    // type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organization_id);
    _argIndex = 2;
    // The int filter is bound as a long, which keeps its value. Rows whose type is NULL never
    // equal the bound value, so they are never returned.
    _statement.bindLong(_argIndex, typeFilter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfCategoryEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfFilesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfFilesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfDescriptionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      // Mapping follows the same per-column rules as the other list queries. Only the set of rows
      // returned differs.
      final List<CompensationType> _result = new ArrayList<CompensationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompensationType _item;
        _item = new CompensationType();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Boolean _tmp_1;
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_2);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfStep);
        }
        _item.setStep(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmp_7;
        _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setEnabled(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmp_8);
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        final Boolean _tmp_11;
        _tmp_11 = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setRate_fixed(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        final Boolean _tmp_13;
        _tmp_13 = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setVat_fixed(_tmp_13);
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        final Boolean _tmp_15;
        _tmp_15 = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setNumber_fixed(_tmp_15);
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCategoryEnable)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfCategoryEnable);
        }
        final Boolean _tmp_17;
        _tmp_17 = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setCategory_enabled(_tmp_17);
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfCategoryRequired);
        }
        final Boolean _tmp_19;
        _tmp_19 = _tmp_18 == null ? null : _tmp_18 != 0;
        _item.setCategory_required(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfCategoryFixed)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfCategoryFixed);
        }
        final Boolean _tmp_21;
        _tmp_21 = _tmp_20 == null ? null : _tmp_20 != 0;
        _item.setCategory_fixed(_tmp_21);
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfTagEnable)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfTagEnable);
        }
        final Boolean _tmp_23;
        _tmp_23 = _tmp_22 == null ? null : _tmp_22 != 0;
        _item.setTag_enabled(_tmp_23);
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfTagRequired)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfTagRequired);
        }
        final Boolean _tmp_25;
        _tmp_25 = _tmp_24 == null ? null : _tmp_24 != 0;
        _item.setTag_required(_tmp_25);
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfTagFixed)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfTagFixed);
        }
        final Boolean _tmp_27;
        _tmp_27 = _tmp_26 == null ? null : _tmp_26 != 0;
        _item.setTag_fixed(_tmp_27);
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfFilesEnabled)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfFilesEnabled);
        }
        final Boolean _tmp_29;
        _tmp_29 = _tmp_28 == null ? null : _tmp_28 != 0;
        _item.setFiles_enabled(_tmp_29);
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfFilesRequired)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfFilesRequired);
        }
        final Boolean _tmp_31;
        _tmp_31 = _tmp_30 == null ? null : _tmp_30 != 0;
        _item.setFiles_required(_tmp_31);
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfDescriptionEnable)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfDescriptionEnable);
        }
        final Boolean _tmp_33;
        _tmp_33 = _tmp_32 == null ? null : _tmp_32 != 0;
        _item.setDescription_enabled(_tmp_33);
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
        }
        final Boolean _tmp_35;
        _tmp_35 = _tmp_34 == null ? null : _tmp_34 != 0;
        _item.setDescription_required(_tmp_35);
        final Long _tmp_36;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmp_36);
        final Long _tmp_37;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmp_37);
        final Long _tmp_38;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmp_38);
        final Long _tmp_39;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmp_39 = null;
        } else {
          _tmp_39 = _cursor.getLong(_cursorIndexOfVatId);
        }
        _item.setVatId(_tmp_39);
        final Integer _tmp_40;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmp_40);
        final Long _tmp_41;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmp_41 = null;
        } else {
          _tmp_41 = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        _item.setCompensationCategoryId(_tmp_41);
        _result.add(_item);
      }
      // Returns the list, possibly empty. Every returned row matches the requested organization
      // and type, and has enabled true.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads a single record by id, enabled or not. It returns null when no row has that id.
  @Override
  public CompensationType getCompensationTypesData(long compensation_type_id) {
    // The filter is only on compensation_types_id. Unlike the list queries, it ignores
    // organization and the enabled flag.
    final String _sql = "SELECT * FROM compensation_type WHERE compensation_types_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The requested id fills the single placeholder.
    _statement.bindLong(_argIndex, compensation_type_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfCategoryEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfFilesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfFilesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfDescriptionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      final CompensationType _result;
      // Only the first row of the result is mapped. If several rows shared the same id, the rest
      // would be ignored, and an empty result goes to the else branch.
      if(_cursor.moveToFirst()) {
        _result = new CompensationType();
        // The single row is mapped field by field with the same NULL and Boolean rules as the list
        // queries.
        _result.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        final Boolean _tmp_1;
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _result.setPulled(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp_2);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMin);
        }
        _result.setMin(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMax);
        }
        _result.setMax(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfStep);
        }
        _result.setStep(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmp_7;
        _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setEnabled(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmp_8);
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfRate);
        }
        _result.setRate(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        final Boolean _tmp_11;
        _tmp_11 = _tmp_10 == null ? null : _tmp_10 != 0;
        _result.setRate_fixed(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        final Boolean _tmp_13;
        _tmp_13 = _tmp_12 == null ? null : _tmp_12 != 0;
        _result.setVat_fixed(_tmp_13);
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        final Boolean _tmp_15;
        _tmp_15 = _tmp_14 == null ? null : _tmp_14 != 0;
        _result.setNumber_fixed(_tmp_15);
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCategoryEnable)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfCategoryEnable);
        }
        final Boolean _tmp_17;
        _tmp_17 = _tmp_16 == null ? null : _tmp_16 != 0;
        _result.setCategory_enabled(_tmp_17);
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfCategoryRequired);
        }
        final Boolean _tmp_19;
        _tmp_19 = _tmp_18 == null ? null : _tmp_18 != 0;
        _result.setCategory_required(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfCategoryFixed)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfCategoryFixed);
        }
        final Boolean _tmp_21;
        _tmp_21 = _tmp_20 == null ? null : _tmp_20 != 0;
        _result.setCategory_fixed(_tmp_21);
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfTagEnable)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfTagEnable);
        }
        final Boolean _tmp_23;
        _tmp_23 = _tmp_22 == null ? null : _tmp_22 != 0;
        _result.setTag_enabled(_tmp_23);
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfTagRequired)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfTagRequired);
        }
        final Boolean _tmp_25;
        _tmp_25 = _tmp_24 == null ? null : _tmp_24 != 0;
        _result.setTag_required(_tmp_25);
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfTagFixed)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfTagFixed);
        }
        final Boolean _tmp_27;
        _tmp_27 = _tmp_26 == null ? null : _tmp_26 != 0;
        _result.setTag_fixed(_tmp_27);
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfFilesEnabled)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfFilesEnabled);
        }
        final Boolean _tmp_29;
        _tmp_29 = _tmp_28 == null ? null : _tmp_28 != 0;
        _result.setFiles_enabled(_tmp_29);
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfFilesRequired)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfFilesRequired);
        }
        final Boolean _tmp_31;
        _tmp_31 = _tmp_30 == null ? null : _tmp_30 != 0;
        _result.setFiles_required(_tmp_31);
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfDescriptionEnable)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfDescriptionEnable);
        }
        final Boolean _tmp_33;
        _tmp_33 = _tmp_32 == null ? null : _tmp_32 != 0;
        _result.setDescription_enabled(_tmp_33);
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
        }
        final Boolean _tmp_35;
        _tmp_35 = _tmp_34 == null ? null : _tmp_34 != 0;
        _result.setDescription_required(_tmp_35);
        final Long _tmp_36;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getLong(_cursorIndexOfTagId);
        }
        _result.setTagId(_tmp_36);
        final Long _tmp_37;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmp_37);
        final Long _tmp_38;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2Id(_tmp_38);
        final Long _tmp_39;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmp_39 = null;
        } else {
          _tmp_39 = _cursor.getLong(_cursorIndexOfVatId);
        }
        _result.setVatId(_tmp_39);
        final Integer _tmp_40;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmp_40);
        final Long _tmp_41;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmp_41 = null;
        } else {
          _tmp_41 = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        // Last field. After this, _result holds a complete object built from the first matching
        // row.
        _result.setCompensationCategoryId(_tmp_41);
      } else {
        // No row had the requested id, so the caller receives null and must check for it before
        // using the result.
        _result = null;
      }
      // Returns either the mapped object or null. The finally block runs before the value reaches
      // the caller.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the found and not-found paths,
      // and on any exception.
      _cursor.close();
      _statement.release();
    }
  }
}
