/*
 * Stores and reads rows of the SQLite table `tags` through Room, turning each row into a Tags
 * object and each Tags object back into a row. Two insertion adapters bind the same fourteen
 * columns in the same order and differ only in how they handle a conflict. Two shared statements
 * run the disable and clear updates. All four are built once in the constructor and reused by the
 * write methods, each of which wraps its one statement in a transaction on __db. Every read
 * acquires a pooled RoomSQLiteQuery, binds its arguments, walks a cursor converting columns with
 * null checks, and then closes the cursor and releases the query in a finally block. Boolean
 * fields travel as 1/0 integers, and the types list travels as one string through Converters.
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
import com.zalvebex.declaree.pojo.Tags;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TagsDao against one RoomDatabase. Writers share the prebuilt adapters and statements
 * held in the fields. Readers build their query objects per call, so several reads can run at once
 * without sharing state. Every column-to-field conversion below must stay in step with the INSERT
 * column list in the adapters, or a round trip would drop or shift values.
 */
public final class TagsDao_Impl implements TagsDao {
    /**
     * The database that every statement here compiles against and runs on. The write methods
     * begin, commit and end their transactions on it, and the read methods pass it to
     * DBUtil.query.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insertTags. Its INSERT OR ABORT makes a conflicting row fail the call with an
     * exception instead of overwriting the existing row.
     */
    private final EntityInsertionAdapter<Tags> __insertionAdapterOfTags;

    /**
     * Used only by insertOrReplaceUserDefaultTags. Its INSERT OR REPLACE removes any row that
     * clashes on a unique or primary-key constraint and then writes the new one, so the call does
     * not fail on a duplicate key.
     */
    private final EntityInsertionAdapter<Tags> __insertionAdapterOfTags_1;

    /**
     * Reused UPDATE statement behind disableAllTag. Acquiring and releasing it around each call
     * lets repeated calls share one compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDisableAllTag;

    /**
     * Reused DELETE statement behind clearTagsTable. It is acquired and released per call in the
     * same way as the disable statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTagsTable;

    /**
     * Builds the two adapters and two shared statements once. Their SQL is only supplied through
     * createQuery, so nothing touches the database until a method first uses one of them.
     */
    public TagsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose createQuery and bind together fill one INSERT statement per Tags
        // object passed to insertAndReturnId.
        this.__insertionAdapterOfTags = new EntityInsertionAdapter<Tags>(__db) {
            @Override
            public String createQuery() {
                // The fourteen placeholders are filled by position. The column order here fixes
                // which bind index each Tags field must use below: epoch_time is 1 and
                // organization_id is 14.
                return "INSERT OR ABORT INTO `tags`(`epoch_time`,`is_pulled`,`tags_id`,`tags_name`,`tags_enable`,`tags_index`,`tags_has_children`,`tags_explanation`,`tags_types`,`proof_required`,`tags_parent_id`,`tags_manger_id`,`recent_tag`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tags value) {
                // Every nullable field is checked first so a null becomes SQL NULL rather than
                // reaching a bind call that needs a real value. epoch_time is stored as text.
                if (value.getEpochTime() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEpochTime());
                }
                // Booleans are stored as integers. In the lines below, true becomes 1, false
                // becomes 0, and null stays NULL, so the reader can tell an unset flag apart from
                // a false one.
                final Integer _tmp;
                if (value.isPulled() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isPulled() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // tags_id is bound from a nullable Long. A null id is written as NULL here, and
                // the row id that SQLite assigns comes back from insertAndReturnId.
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
                // Same three-way Boolean mapping for tags_enable. This is the column that
                // disableAllTag later forces to 0.
                final Integer _tmp_1;
                if (value.isEnabled() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isEnabled() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                if (value.getIndex() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIndex());
                }
                final Integer _tmp_2;
                // Same three-way Boolean mapping for tags_has_children, bound at position 7.
                if (value.isHas_children() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isHas_children() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExplanation());
                }
                // The types list is turned into one string by Converters.setTypes, and whatever it
                // returns is what goes into tags_types. A null return is bound as NULL, so the
                // reader gets back whatever Converters.getTypes makes of a NULL column.
                final String _tmp_3 = Converters.setTypes(value.getTypes());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                final Integer _tmp_4;
                // Same three-way Boolean mapping for proof_required, bound at position 10.
                if (value.isProof_required() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isProof_required() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                // Parent and manager ids are bound as nullable longs. The level queries below
                // match tags_parent_id with =, so a row saved with a null parent never appears in
                // any of them.
                if (value.getParentId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getParentId());
                }
                if (value.getManagerId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getManagerId());
                }
                // recent_tag is bound as a nullable number. The recent and non-recent queries
                // select on whether it is 0, and a NULL value satisfies neither test.
                if (value.getRecentTag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getRecentTag());
                }
                // organization_id is the one column bound with no null check, so every row written
                // here carries a numeric organization that the organization filters below can
                // match.
                stmt.bindLong(14, value.getOrg_id());
            }
        };
        // Second adapter. Its bind body repeats the first one line for line, so any change to the
        // column list or field mapping has to be made in both adapters.
        this.__insertionAdapterOfTags_1 = new EntityInsertionAdapter<Tags>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a clash on a unique or primary-key constraint deletes the
                // existing row and inserts this one. For example, saving a tag whose tags_id
                // already exists replaces the whole stored row, including its recent_tag and
                // tags_enable values.
                return "INSERT OR REPLACE INTO `tags`(`epoch_time`,`is_pulled`,`tags_id`,`tags_name`,`tags_enable`,`tags_index`,`tags_has_children`,`tags_explanation`,`tags_types`,`proof_required`,`tags_parent_id`,`tags_manger_id`,`recent_tag`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds positions 1 to 14 exactly as the first adapter does. Only the conflict clause
            // in the SQL differs between the two.
            @Override
            public void bind(SupportSQLiteStatement stmt, Tags value) {
                if (value.getEpochTime() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEpochTime());
                }
                final Integer _tmp;
                if (value.isPulled() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isPulled() ? 1 : 0;
                }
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
                final Integer _tmp_1;
                if (value.isEnabled() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isEnabled() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                if (value.getIndex() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIndex());
                }
                final Integer _tmp_2;
                if (value.isHas_children() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isHas_children() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExplanation());
                }
                final String _tmp_3 = Converters.setTypes(value.getTypes());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.isProof_required() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isProof_required() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getParentId());
                }
                if (value.getManagerId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getManagerId());
                }
                if (value.getRecentTag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getRecentTag());
                }
                stmt.bindLong(14, value.getOrg_id());
            }
        };
        // Shared statement that sets tags_enable to 0 on every row whose tags_index equals the
        // bound argument.
        this.__preparedStmtOfDisableAllTag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled by disableAllTag before each run, because a
                // reused shared statement keeps its previous binding until it is overwritten.
                final String _query = "UPDATE tags SET tags_enable = 0 WHERE tags_index =?";
                return _query;
            }
        };
        // Shared statement with no arguments that removes every row, across all organizations.
        this.__preparedStmtOfClearTagsTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tags";
                return _query;
            }
        };
    }

    /**
     * Inserts one tag with conflict abort and returns the row id that SQLite assigned. The insert
     * runs inside its own transaction so that a failure leaves the table unchanged.
     */
    @Override
    public long insertTags(final Tags tag) {
        // Room's check that this blocking call is not being made from inside a coroutine-based
        // transaction on the same database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, for example on a duplicate key under OR ABORT, control skips
            // setTransactionSuccessful. The endTransaction call in finally then rolls back and the
            // exception reaches the caller.
            long _result = __insertionAdapterOfTags.insertAndReturnId(tag);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs whether or not the insert succeeded. It commits only if
            // setTransactionSuccessful was reached and rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertTags, but it uses the OR REPLACE adapter, so a clashing
     * row is overwritten instead of raising an exception. The returned id is the row id of the row
     * now stored.
     */
    @Override
    public long insertOrReplaceUserDefaultTags(final Tags tag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // For a replaced row, the id returned is that of the newly inserted row, because the
            // old row is deleted before the insert.
            long _result = __insertionAdapterOfTags_1.insertAndReturnId(tag);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets tags_enable to 0 for every tag whose tags_index equals index, in any organization, and
     * returns how many rows changed. For example, with three rows at tags_index 2,
     * disableAllTag(2) returns 3, and with no matching rows it returns 0.
     */
    @Override
    public int disableAllTag(final int index) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after the
        // transaction ends, so it is never handed back while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllTag.acquire();
        int _argIndex = 1;
        // The int argument widens to long for bindLong. Index 1 refers to the one placeholder in
        // the UPDATE.
        _stmt.bindLong(_argIndex, index);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE touched, and that count
            // becomes the method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Releasing the statement in finally returns it to the shared slot even when the
            // update throws. Without this, the next call would have to compile a fresh statement.
            __preparedStmtOfDisableAllTag.release(_stmt);
        }
    }

    /**
     * Deletes every tag row in one transaction and returns the number of rows removed. On an empty
     * table the result is 0.
     */
    @Override
    public int clearTagsTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTagsTable.acquire();
        __db.beginTransaction();
        try {
            // The count comes from the DELETE itself. The caller can therefore tell an empty
            // table, 0, from a cleared one.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, in the same order as in disableAllTag.
            __preparedStmtOfClearTagsTable.release(_stmt);
        }
    }

    /**
     * Returns every tag of every organization, sorted by tags_name, as a new list. An empty table
     * gives an empty list, never null.
     */
    @Override
    public List<Tags> getTags() {
        // ORDER BY tags_name sorts ascending, and SQLite places NULL names before any text, so
        // tags without a name come first.
        final String _sql = "Select * from tags ORDER BY tags_name";
        // The second argument is the number of placeholders. A query with no parameters asks for
        // 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query right away on the calling thread and returns a cursor positioned before
        // the first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are looked up by name, because SELECT * does not promise a fixed position. A
            // missing column throws before any row is read, instead of producing Tags objects with
            // shifted fields.
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // The list is sized to the row count up front, so it does not grow while rows are
            // added.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            // moveToNext returns false at once on an empty result, so the loop body then never
            // runs.
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                // Text columns are copied directly. A NULL epoch_time arrives as a null String.
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                // isNull is checked before getInt, because getInt cannot express NULL. Without the
                // check, an unset flag would read back as false.
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                // Any non-zero stored value reads as true. For example, 1 or 5 gives true, 0 gives
                // false, and NULL gives null.
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                // tags_id is read into a nullable Long with the same NULL guard, mirroring how
                // bind wrote it.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                // Converters.getTypes turns the stored string back into the list that setTypes
                // produced when the row was written.
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                // proof_required follows the same NULL-to-null, non-zero-to-true rule, done here
                // in two steps through _tmp_7 and _tmp_6.
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 != 0;
                }
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                // recent_tag is read as an Integer rather than a Boolean, so its exact stored
                // number reaches the Tags object.
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                // organization_id is read with getLong and no NULL check, which matches bind
                // writing it unconditionally.
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally happens even if a column
            // lookup or conversion throws. After release the query object goes back to its pool
            // and must not be touched.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tags of one organization sorted by name. An organization with no tags yields an
     * empty list.
     */
    @Override
    public List<Tags> getTags(final long organization_id) {
        final String _sql = "Select * from tags WHERE organization_id =? ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The organization id fills the only placeholder. Position 1 corresponds to the first ? in
        // the SQL.
        _statement.bindLong(_argIndex, organization_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // From here the row mapping is the same as in the unfiltered getTags, so a change to
            // Tags fields has to be made in every reader in this class.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tags of one organization whose tags_parent_id equals parentId, sorted by name.
     * Passing 0 gives the tags that the recent and non-recent queries treat as top level.
     */
    @Override
    public List<Tags> getAllTags(final long organizationId, final long parentId) {
        // Both conditions must hold. Rows whose tags_parent_id is NULL never match, whatever
        // parentId is passed.
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id=? ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, organizationId);
        _argIndex = 2;
        // parentId fills the second placeholder. Swapping the two bind positions would filter
        // organization by parent id and parent by organization id.
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an organization's top-level tags, meaning tags_parent_id is 0, whose recent_tag is
     * exactly 0, sorted by name.
     */
    @Override
    public List<Tags> getNoRecentTagsOne(final long organizationId) {
        // Because NULL = 0 is not true in SQL, rows with a NULL recent_tag are left out. For
        // example, of three top-level rows with recent_tag 0, 4 and NULL, only the first is
        // returned.
        final String _sql = "Select * from tags WHERE organization_id =? AND recent_tag =0 AND tags_parent_id=0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only the organization is bound. The parent level 0 and the recent_tag test are fixed in
        // the SQL.
        _statement.bindLong(_argIndex, organizationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an organization's top-level tags whose recent_tag is set to a non-zero value, sorted
     * by name. It is the counterpart of getNoRecentTagsOne at the same level.
     */
    @Override
    public List<Tags> getRecentTagsOne(final long organizationId) {
        // NULL != 0 is not true either, so a top-level row with a NULL recent_tag shows up in
        // neither this list nor the one from getNoRecentTagsOne. A row with recent_tag 4 does
        // appear here.
        final String _sql = "Select * from tags WHERE organization_id =? AND recent_tag !=0 AND tags_parent_id=0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, organizationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // Rows come back ordered by tags_name, not by recent_tag, so the stored recent_tag
            // number does not affect the order of this list.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tags of one organization directly under parent_id, sorted by name. Its SQL
     * selects the same rows as getAllTags for the same two arguments.
     */
    @Override
    public List<Tags> getOrgTagsLevel(final long organization_id, final long parent_id) {
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id =? ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, organization_id);
        _argIndex = 2;
        // The parent id goes in position 2, matching the order of the two placeholders in the
        // WHERE clause.
        _statement.bindLong(_argIndex, parent_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // The list holds direct children only. Deeper descendants need another call with each
            // child's id as parent_id.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same level filter as getOrgTagsLevel, narrowed to rows whose recent_tag is non-zero. For
     * example, under parent 12 with children whose recent_tag values are 0, 3 and NULL, only the
     * child with 3 is returned.
     */
    @Override
    public List<Tags> getOrgTagsLevelRecent(final long organization_id, final long parent_id) {
        // The recent_tag test comes after the two bound conditions. NULL recent_tag values fail
        // it, as they do in getRecentTagsOne.
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id =? AND recent_tag !=0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, organization_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, parent_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same level filter narrowed to recent_tag equal to 0. Together with getOrgTagsLevelRecent, it
     * covers every child of the level except those whose recent_tag is NULL.
     */
    @Override
    public List<Tags> getOrgTagsLevelNoRecent(final long organization_id, final long parent_id) {
        // With the earlier example under parent 12, this query returns only the child whose
        // recent_tag is 0.
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id =? AND recent_tag =0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, organization_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, parent_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_1);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _item.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _item.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmp_10);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the tags of one organization without loading any rows. An organization with no tags
     * gives 0.
     */
    @Override
    public int getTagsCount(final long organization_id) {
        // COUNT(*) always yields exactly one row, even when nothing matches, so the count itself
        // is 0 in that case.
        final String _sql = "Select COUNT(*) from tags WHERE organization_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, organization_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // The else branch only guards against a cursor with no rows. For a COUNT query the
            // normal path is getInt(0) on the single result column.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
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
     * Looks up one tag by tags_id across all organizations and returns it, or null when no row has
     * that id.
     */
    @Override
    public Tags getTagsById(final long id) {
        // There is no organization filter here. A caller that needs to know the tag belongs to a
        // given organization can use checkTagIsInOrganization.
        final String _sql = "SELECT * FROM tags WHERE tags_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // _result stays a single object instead of a list. Only the first row the cursor
            // returns is mapped, and any further rows with the same id are ignored.
            final Tags _result;
            // moveToFirst is false when no row matched, and the method then takes the null branch
            // below instead of building an empty Tags object.
            if(_cursor.moveToFirst()) {
                _result = new Tags();
                _result.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPulled);
                }
                _result.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmp_1);
                _result.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _result.setEnabled(_tmp_2 == null ? null : _tmp_2 != 0);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIndex);
                }
                _result.setIndex(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                _result.setHas_children(_tmp_4 == null ? null : _tmp_4 != 0);
                _result.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                final ArrayList<Integer> _tmp_5;
                _tmp_5 = Converters.getTypes(_cursor.getString(_cursorIndexOfTypes));
                _result.setTypes(_tmp_5);
                final Boolean _tmp_6;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmp_6 = _tmp_7 == null ? null : _tmp_7 != 0;
                _result.setProof_required(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfParentId);
                }
                _result.setParentId(_tmp_8);
                final Long _tmp_9;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _result.setManagerId(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _result.setRecentTag(_tmp_10);
                _result.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
            } else {
                // Callers get null rather than an exception for an unknown id, so they must check
                // for it before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows that have both this tag id and this organization id. The result is 0 when
     * the tag is missing or belongs to another organization, and positive when it is present.
     */
    @Override
    public int checkTagIsInOrganization(long tagId, long organization_id) {
        // For example, if tag 7 is stored under organization 3, then checkTagIsInOrganization(7,
        // 3) returns 1 and checkTagIsInOrganization(7, 4) returns 0.
        final String _sql = "Select COUNT(*) from tags WHERE tags_id =? AND organization_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // tagId fills the first placeholder and organization_id the second, in the same order the
        // SQL names them.
        _statement.bindLong(_argIndex, tagId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, organization_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // COUNT(*) always produces one row, so the fallback to 0 only matters if the cursor
            // comes back empty.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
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
