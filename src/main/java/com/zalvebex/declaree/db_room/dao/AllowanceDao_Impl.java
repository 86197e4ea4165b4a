/*
 * Stores and reads Allowance rows in the allowances table through a Room database. One insert
 * adapter and four reusable delete statements are built once in the constructor; each write method
 * binds its arguments, runs inside its own transaction and hands the shared statement back
 * afterwards. Reads build a fresh query, copy each cursor row field by field onto a new Allowance,
 * and close the cursor before returning. Every statement that filters by expense compares
 * expense_id with LIKE, so the expense id argument acts as a pattern rather than an exact key.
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

import com.zalvebex.declaree.pojo.Allowance;

import java.util.ArrayList;
import java.util.List;

public final class AllowanceDao_Impl implements AllowanceDao {
    /**
     * Database that every statement here is compiled against; it also supplies the transaction
     * calls each method wraps its work in.
     */
    private final RoomDatabase __db;

    /**
     * Binds one Allowance to the seven-column insert below; it is built once, so the insert
     * statement is compiled once and reused across calls.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAllowance;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Holds the same DELETE text as __preparedStmtOfDeleteByExpenseHash, kept as its own shared
     * statement so each of the two methods acquires and releases a separate instance.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpenseAllowance;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByExpenseHash;

    private final SharedSQLiteStatement __preparedStmtOfClearAllowanceTable;

    public AllowanceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAllowance = new EntityInsertionAdapter<Allowance>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing row on a primary or unique
                // key deletes the old row and writes the new one, instead of making the insert
                // fail.
                return "INSERT OR REPLACE INTO `allowances`(`id`,`compensation_type_id`,`region_id`,`expense_id`,`stay_to`,`stay_from`,`currency`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Allowance value) {
                // Placeholders are 1-based and follow the column list order in the query; each
                // nullable field is bound as SQL NULL rather than passed as null to bindLong or
                // bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getCompensationTypeId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCompensationTypeId());
                }
                // The getter spelled getRegioinId supplies the region_id column, placeholder 3.
                if (value.getRegioinId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getRegioinId());
                }
                if (value.getExpenseId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExpenseId());
                }
                if (value.getStay_to() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStay_to());
                }
                if (value.getStay_from() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStay_from());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCurrency());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // LIKE turns % and _ inside the bound expense_id into wildcards, and SQLite
                // compares ASCII letters case-insensitively, so one id and pattern pair can match
                // more rows than an exact comparison would.
                final String _query = "DELETE FROM allowances WHERE id =? AND expense_id LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllExpenseAllowance = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM allowances WHERE expense_id LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByExpenseHash = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM allowances WHERE expense_id LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearAllowanceTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM allowances";
                return _query;
            }
        };
    }

    @Override
    public long insertAllowances(final Allowance allowance) {
        // Room's guard against running this blocking call while a suspending transaction holds the
        // database; it throws rather than risk a deadlock.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the written row; under OR REPLACE this is the
            // newly written row even when an older one was removed.
            long _result = __insertionAdapterOfAllowance.insertAndReturnId(allowance);
            // Without marking success, endTransaction in the finally block rolls the insert back;
            // an exception from the insert skips this line, so a failed insert leaves the table
            // unchanged.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final long id, final String expense_id) {
        __db.assertNotSuspendingTransaction();
        // acquire may hand out the cached compiled statement; the release in the finally block
        // returns it, and skipping that would stop later calls from reusing it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        // A null expense_id binds NULL, and NULL LIKE anything is NULL rather than true, so no row
        // matches and the method returns 0.
        if (expense_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, expense_id);
        }
        __db.beginTransaction();
        try {
            // Number of rows removed, for example 0 when no row has this id with a matching
            // expense_id.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteAllExpenseAllowance(final String expense_id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpenseAllowance.acquire();
        int _argIndex = 1;
        // As in delete, a null expense_id binds NULL and matches no row, so nothing is removed.
        if (expense_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, expense_id);
        }
        __db.beginTransaction();
        try {
            // The removed-row count is discarded, so callers cannot tell whether anything was
            // deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllExpenseAllowance.release(_stmt);
        }
    }

    @Override
    public void deleteByExpenseHash(final String expense_id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByExpenseHash.acquire();
        int _argIndex = 1;
        // Same null handling as deleteAllExpenseAllowance: a NULL pattern matches no row.
        if (expense_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, expense_id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByExpenseHash.release(_stmt);
        }
    }

    @Override
    public int clearAllowanceTable() {
        __db.assertNotSuspendingTransaction();
        // Nothing to bind; the statement removes every row, and the returned count equals the
        // number of rows the table held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllowanceTable.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAllowanceTable.release(_stmt);
        }
    }

    @Override
    public List<Allowance> getAllowances() {
        final String _sql = "SELECT * FROM allowances";
        // Zero bind arguments; the pooled RoomSQLiteQuery has to be released in the finally block
        // once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop; if the table lacks any
            // of these columns the lookup throws before a single row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompensationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_type_id");
            final int _cursorIndexOfRegioinId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
            final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
            final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
            final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            // Capacity is preset from the row count; an empty table yields an empty list, never
            // null.
            final List<Allowance> _result = new ArrayList<Allowance>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Allowance _item;
                _item = new Allowance();
                final Long _tmpId;
                // getLong returns 0 for SQL NULL, so this isNull check is what keeps a NULL id as
                // null instead of turning it into 0L.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpCompensationTypeId;
                if (_cursor.isNull(_cursorIndexOfCompensationTypeId)) {
                    _tmpCompensationTypeId = null;
                } else {
                    _tmpCompensationTypeId = _cursor.getLong(_cursorIndexOfCompensationTypeId);
                }
                _item.setCompensationTypeId(_tmpCompensationTypeId);
                final Long _tmpRegioinId;
                if (_cursor.isNull(_cursorIndexOfRegioinId)) {
                    _tmpRegioinId = null;
                } else {
                    _tmpRegioinId = _cursor.getLong(_cursorIndexOfRegioinId);
                }
                _item.setRegioinId(_tmpRegioinId);
                final String _tmpExpenseId;
                // getString already returns null for SQL NULL, so the text columns need no isNull
                // check.
                _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
                _item.setExpenseId(_tmpExpenseId);
                final String _tmpStay_to;
                _tmpStay_to = _cursor.getString(_cursorIndexOfStayTo);
                _item.setStay_to(_tmpStay_to);
                final String _tmpStay_from;
                _tmpStay_from = _cursor.getString(_cursorIndexOfStayFrom);
                _item.setStay_from(_tmpStay_from);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _item.setCurrency(_tmpCurrency);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor and the pooled query even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Allowance getAllowancesData(final String expense_id) {
        // With no ORDER BY, which matching row comes first is left to SQLite.
        final String _sql = "SELECT * FROM allowances WHERE expense_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null expense_id binds NULL, which matches no row, so the method then returns null.
        if (expense_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, expense_id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompensationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_type_id");
            final int _cursorIndexOfRegioinId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
            final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
            final int _cursorIndexOfStayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_to");
            final int _cursorIndexOfStayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_from");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final Allowance _result;
            // Only the first matching row is mapped; further matches are ignored, and when nothing
            // matches the method returns null instead of an empty Allowance.
            if(_cursor.moveToFirst()) {
                _result = new Allowance();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Long _tmpCompensationTypeId;
                if (_cursor.isNull(_cursorIndexOfCompensationTypeId)) {
                    _tmpCompensationTypeId = null;
                } else {
                    _tmpCompensationTypeId = _cursor.getLong(_cursorIndexOfCompensationTypeId);
                }
                _result.setCompensationTypeId(_tmpCompensationTypeId);
                final Long _tmpRegioinId;
                if (_cursor.isNull(_cursorIndexOfRegioinId)) {
                    _tmpRegioinId = null;
                } else {
                    _tmpRegioinId = _cursor.getLong(_cursorIndexOfRegioinId);
                }
                _result.setRegioinId(_tmpRegioinId);
                final String _tmpExpenseId;
                _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
                _result.setExpenseId(_tmpExpenseId);
                final String _tmpStay_to;
                _tmpStay_to = _cursor.getString(_cursorIndexOfStayTo);
                _result.setStay_to(_tmpStay_to);
                final String _tmpStay_from;
                _tmpStay_from = _cursor.getString(_cursorIndexOfStayFrom);
                _result.setStay_from(_tmpStay_from);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _result.setCurrency(_tmpCurrency);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Released here in the same order as getAllowances: cursor first, then the pooled
            // query.
            _cursor.close();
            _statement.release();
        }
    }
}
