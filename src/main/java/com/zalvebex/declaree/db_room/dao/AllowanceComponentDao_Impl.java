/*
 * Implements the allowance component DAO over a Room database with explicit SQL against the
 * allowance_component table. The constructor builds the insert, update and delete statement
 * objects once, and the write methods reuse them, each inside its own transaction that commits
 * only when the statement finishes without throwing. Read methods acquire a RoomSQLiteQuery, map
 * each cursor row into an AllowanceComponent column by column, and close the cursor and release
 * the query in a finally block. Boxed fields carry SQL NULL as null in both directions, and the
 * editable flag is stored as an integer 1 or 0.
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

import com.zalvebex.declaree.pojo.AllowanceComponent;

import java.util.ArrayList;
import java.util.List;

public final class AllowanceComponentDao_Impl implements AllowanceComponentDao {
    /**
     * Database that compiles every statement here and owns the transactions wrapping each write.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter used by both insert methods; because of OR REPLACE, a row that violates a
     * unique or primary key constraint replaces the existing row instead of failing.
     */
    private final EntityInsertionAdapter<AllowanceComponent> __insertionAdapterOfAllowanceComponent;

    private final EntityInsertionAdapter<AllowanceComponent> __insertionAdapterOfAllowanceComponent_1;

    /**
     * Update adapter that matches the target row by its _id column.
     */
    private final EntityDeletionOrUpdateAdapter<AllowanceComponent> __updateAdapterOfAllowanceComponent;

    /**
     * Shared delete statement; each call acquires it, binds the hash, and releases it so the
     * compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllowanceComponent;

    public AllowanceComponentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAllowanceComponent = new EntityInsertionAdapter<AllowanceComponent>(__db) {
            public String createQuery() {
                // The column list fixes the bind positions used below: 1 id, 2 editable, 3 value,
                // 4 expense_hash, 5 _id.
                return "INSERT OR REPLACE INTO `allowance_component`(`id`,`editable`,`value`,`expense_hash`,`_id`) VALUES (?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, AllowanceComponent value) {
                // Each nullable field is checked first so a null becomes SQL NULL rather than
                // being unboxed and throwing a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                // Boolean editable is stored as an integer: TRUE binds 1, FALSE binds 0, and null
                // binds NULL.
                Integer _tmp;
                if (value.isEditable() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.isEditable().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.intValue());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getValue().doubleValue());
                }
                if (value.getExpenseHash() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExpenseHash());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getLocalId().longValue());
                }
            }
        };
        this.__insertionAdapterOfAllowanceComponent_1 = new EntityInsertionAdapter<AllowanceComponent>(__db) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `allowance_component`(`id`,`editable`,`value`,`expense_hash`,`_id`) VALUES (?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, AllowanceComponent value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                Integer _tmp;
                if (value.isEditable() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.isEditable().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.intValue());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getValue().doubleValue());
                }
                if (value.getExpenseHash() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExpenseHash());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getLocalId().longValue());
                }
            }
        };
        this.__updateAdapterOfAllowanceComponent = new EntityDeletionOrUpdateAdapter<AllowanceComponent>(__db) {
            public String createQuery() {
                // _id is both set and used as the key, so position 5 writes it and position 6
                // selects the row.
                return "UPDATE OR ABORT `allowance_component` SET `id` = ?,`editable` = ?,`value` = ?,`expense_hash` = ?,`_id` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, AllowanceComponent value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                Integer _tmp;
                if (value.isEditable() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.isEditable().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.intValue());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getValue().doubleValue());
                }
                if (value.getExpenseHash() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExpenseHash());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getLocalId().longValue());
                }
                // A null local id binds NULL to the WHERE clause; since _id = NULL is never true
                // in SQL, no row is updated and no error is raised.
                if (value.getLocalId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getLocalId().longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteAllowanceComponent = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Binds only the expense hash, so one call removes every component row of that
                // expense.
                String _query = "DELETE FROM allowance_component WHERE expense_hash = ?";
                return _query;
            }
        };
    }

    public void insertAllowanceComponents(AllowanceComponent allowanceComponent) {
        // Room's check that this blocking call is not running inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction
        // in the finally block commits on success and rolls back on an exception.
        try {
            this.__insertionAdapterOfAllowanceComponent.insert(allowanceComponent);
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
        }
    }

    public void insertOrreplace(AllowanceComponent allowanceComponent) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same REPLACE adapter as insertAllowanceComponents, so both methods overwrite a
            // conflicting row identically.
            this.__insertionAdapterOfAllowanceComponent.insert(allowanceComponent);
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
        }
    }

    public void updateAllowanceComponent(AllowanceComponent allowanceComponent) {
        this.__db.assertNotSuspendingTransaction();
        // The update runs in its own transaction the same way as the inserts, committing only when
        // handle returns normally.
        this.__db.beginTransaction();
        try {
            // handle binds the object and runs the UPDATE; a _id that matches no row changes
            // nothing and raises no error.
            this.__updateAdapterOfAllowanceComponent.handle(allowanceComponent);
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAllowanceComponent(String expenseHash) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts, and released only
        // after it ends.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllowanceComponent.acquire();
        // A null hash binds NULL, and expense_hash = NULL matches no row, so nothing is deleted.
        if (expenseHash == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, expenseHash);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement can be reused even when the delete
            // throws.
            this.__preparedStmtOfDeleteAllowanceComponent.release(_stmt);
        }
    }

    public List<AllowanceComponent> getAllowanceComponents() {
        String _sql = "SELECT * FROM allowance_component";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query synchronously; the cursor it returns is closed in the finally block
        // below.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are resolved by name once before the loop; a column missing from
            // the result makes getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfExpenseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            // Sized to the row count so the list does not grow while it is filled.
            List<AllowanceComponent> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AllowanceComponent _item = new AllowanceComponent();
                Long _tmpId;
                // isNull is checked first so a NULL column reaches the object as null rather than
                // as a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _item.setId(_tmpId);
                Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfEditable)) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfEditable));
                }
                // Any nonzero stored integer reads back as TRUE: 1 gives TRUE, 0 gives FALSE, NULL
                // gives null.
                _item.setEditable((_tmp == null) ? null : Boolean.valueOf((_tmp.intValue() != 0)));
                Double _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = Double.valueOf(_cursor.getDouble(_cursorIndexOfValue));
                }
                _item.setValue(_tmpValue);
                String _tmpExpenseHash = _cursor.getString(_cursorIndexOfExpenseHash);
                _item.setExpenseHash(_tmpExpenseHash);
                Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = Long.valueOf(_cursor.getLong(_cursorIndexOfLocalId));
                }
                _item.setLocalId(_tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when mapping
            // throws; the released query must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as the unfiltered read, limited to one expense hash.
     */
    public List<AllowanceComponent> getAllowanceComponents(String expenseHash) {
        String _sql = "SELECT * FROM allowance_component WHERE expense_hash = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null hash binds NULL, which matches no row, so the result is then an empty list.
        if (expenseHash == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, expenseHash);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfExpenseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            List<AllowanceComponent> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AllowanceComponent _item = new AllowanceComponent();
                Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _item.setId(_tmpId);
                Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfEditable)) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfEditable));
                }
                _item.setEditable((_tmp == null) ? null : Boolean.valueOf((_tmp.intValue() != 0)));
                Double _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = Double.valueOf(_cursor.getDouble(_cursorIndexOfValue));
                }
                _item.setValue(_tmpValue);
                String _tmpExpenseHash = _cursor.getString(_cursorIndexOfExpenseHash);
                _item.setExpenseHash(_tmpExpenseHash);
                Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = Long.valueOf(_cursor.getLong(_cursorIndexOfLocalId));
                }
                _item.setLocalId(_tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public double getAllowanceComponentValueByHash(String expenseHash, long type) {
        // Only editable rows count: if the component with this hash and id has editable 0, no row
        // matches and 0.0 is returned, the same as when the component does not exist at all.
        String _sql = "SELECT value FROM allowance_component WHERE expense_hash = ? AND id =? AND editable =1";
        // Two placeholders: the hash at position 1 and the component id at position 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (expenseHash == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, expenseHash);
        }
        // The type parameter is bound to the id column.
        _statement.bindLong(2, type);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            double _result;
            // Only the first row's value is read; if several editable rows share the hash and id,
            // the rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0D;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
