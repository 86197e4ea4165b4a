/*
 * Stores, replaces, updates, deletes and reads ReportHistory records in the SQLite table
 * report_history through Room. The constructor builds one reusable statement holder per write
 * operation. Each public write method wraps its holder in a transaction on the shared
 * RoomDatabase. getReportHistories runs a pooled SELECT and copies each cursor row into a new
 * ReportHistory. The delete and update statements locate a row by server_id. The only state is the
 * database handle and these statement holders, which every call reuses.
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

import com.zalvebex.declaree.pojo.ReportHistory;

import java.util.ArrayList;
import java.util.List;

public final class ReportHistoryDao_Impl implements ReportHistoryDao {
     /**
      * Binds only server_id, so the other fields of the passed object do not affect which row is
      * removed.
      */
     private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReportHistory;
     private final EntityInsertionAdapter __insertionAdapterOfReportHistory;
     /**
      * Binds the same ten columns as the replace adapter but uses INSERT OR ABORT, so a uniqueness
      * conflict makes the insert throw instead of replacing the existing row.
      */
     private final EntityInsertionAdapter __insertionAdapterOfReportHistory_1;
     private final RoomDatabase __db;
     /**
      * Shared DELETE statement that clearReportHistoryTable acquires and releases on each call
      * instead of compiling it every time.
      */
     private final SharedSQLiteStatement __preparedStmtOfClearReportHistoryTable;
     private final EntityDeletionOrUpdateAdapter __updateAdapterOfReportHistory;

    public ReportHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfReportHistory = new EntityInsertionAdapter<ReportHistory>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ReportHistory reportHistory) {
                // Each nullable wrapper is checked before unboxing because longValue() on null
                // throws NullPointerException, so a null field is stored as SQL NULL. Indexes 1 to
                // 10 follow the column order in createQuery, and changing one without the other
                // puts values into the wrong columns.
                if (reportHistory.getServerId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, reportHistory.getServerId().longValue());
                }
                if (reportHistory.getActorId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, reportHistory.getActorId().longValue());
                }
                if (reportHistory.getSubjectId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, reportHistory.getSubjectId().longValue());
                }
                if (reportHistory.getAction() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, reportHistory.getAction().longValue());
                }
                if (reportHistory.getReportId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, reportHistory.getReportId().longValue());
                }
                // The date is bound as the text the entity already holds, and nothing here parses
                // or formats it.
                if (reportHistory.getDate() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, reportHistory.getDate());
                }
                if (reportHistory.getCustom1() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, reportHistory.getCustom1());
                }
                if (reportHistory.getCustom2() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, reportHistory.getCustom2());
                }
                if (reportHistory.getCustom3() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, reportHistory.getCustom3());
                }
                if (reportHistory.getTranskey() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, reportHistory.getTranskey());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, SQLite deletes a row that conflicts with a uniqueness
                // constraint and then inserts this one. Saving a record again with the same
                // server_id therefore overwrites the stored row instead of failing.
                return "INSERT OR REPLACE INTO `report_history`(`server_id`,`actor`,`subject`,`action`,`report_id`,`date`,`custom1`,`custom2`,`custom3`,`transkey`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfReportHistory_1 = new EntityInsertionAdapter<ReportHistory>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ReportHistory reportHistory) {
                if (reportHistory.getServerId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, reportHistory.getServerId().longValue());
                }
                if (reportHistory.getActorId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, reportHistory.getActorId().longValue());
                }
                if (reportHistory.getSubjectId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, reportHistory.getSubjectId().longValue());
                }
                if (reportHistory.getAction() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, reportHistory.getAction().longValue());
                }
                if (reportHistory.getReportId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, reportHistory.getReportId().longValue());
                }
                if (reportHistory.getDate() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, reportHistory.getDate());
                }
                if (reportHistory.getCustom1() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, reportHistory.getCustom1());
                }
                if (reportHistory.getCustom2() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, reportHistory.getCustom2());
                }
                if (reportHistory.getCustom3() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, reportHistory.getCustom3());
                }
                if (reportHistory.getTranskey() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, reportHistory.getTranskey());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `report_history`(`server_id`,`actor`,`subject`,`action`,`report_id`,`date`,`custom1`,`custom2`,`custom3`,`transkey`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfReportHistory = new EntityDeletionOrUpdateAdapter<ReportHistory>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ReportHistory reportHistory) {
                // A null server_id binds NULL, and `server_id = NULL` is never true in SQL, so
                // such an entity deletes nothing.
                if (reportHistory.getServerId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, reportHistory.getServerId().longValue());
                }
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `report_history` WHERE `server_id` = ?";
            }
        };
        this.__updateAdapterOfReportHistory = new EntityDeletionOrUpdateAdapter<ReportHistory>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ReportHistory reportHistory) {
                // Parameters 1 to 10 are the SET values and parameter 11 is the WHERE key. Because
                // server_id is bound to both, the row keeps its key and is found by its current
                // server_id, and an entity with a null server_id matches no row.
                if (reportHistory.getServerId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, reportHistory.getServerId().longValue());
                }
                if (reportHistory.getActorId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, reportHistory.getActorId().longValue());
                }
                if (reportHistory.getSubjectId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, reportHistory.getSubjectId().longValue());
                }
                if (reportHistory.getAction() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, reportHistory.getAction().longValue());
                }
                if (reportHistory.getReportId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, reportHistory.getReportId().longValue());
                }
                if (reportHistory.getDate() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, reportHistory.getDate());
                }
                if (reportHistory.getCustom1() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, reportHistory.getCustom1());
                }
                if (reportHistory.getCustom2() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, reportHistory.getCustom2());
                }
                if (reportHistory.getCustom3() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, reportHistory.getCustom3());
                }
                if (reportHistory.getTranskey() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, reportHistory.getTranskey());
                }
                if (reportHistory.getServerId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, reportHistory.getServerId().longValue());
                }
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR ABORT, a constraint violation fails this statement and throws, and the
                // stored row stays as it was.
                return "UPDATE OR ABORT `report_history` SET `server_id` = ?,`actor` = ?,`subject` = ?,`action` = ?,`report_id` = ?,`date` = ?,`custom1` = ?,`custom2` = ?,`custom3` = ?,`transkey` = ? WHERE `server_id` = ?";
            }
        };
        this.__preparedStmtOfClearReportHistoryTable = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause, so every row of the table is removed.
                return "DELETE FROM report_history";
            }
        };
    }

    @Override // com.zalvebex.declaree.db_room.dao.ReportHistoryDao
    public void insertOrReplaceReportHistory(ReportHistory reportHistory) {
        // Every write method keeps this order: assert, beginTransaction, the statement,
        // setTransactionSuccessful, then endTransaction in finally. If the statement throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the work back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfReportHistory.insert(reportHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zalvebex.declaree.db_room.dao.ReportHistoryDao
    public void insertOrReplaceReportHistory(ArrayList<ReportHistory> arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds and runs the same statement once per element inside this one
            // transaction, so either all rows are written or, if one throws, none are. An empty
            // list writes nothing and still commits.
            this.__insertionAdapterOfReportHistory.insert(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zalvebex.declaree.db_room.dao.ReportHistoryDao
    public void deleteReportHistory(ReportHistory reportHistory) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfReportHistory.handle(reportHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zalvebex.declaree.db_room.dao.ReportHistoryDao
    public void updateReportHistory(ReportHistory reportHistory) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every column of the matched row is overwritten with the entity's values, nulls
            // included, so fields left null on the object are cleared in the table.
            this.__updateAdapterOfReportHistory.handle(reportHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zalvebex.declaree.db_room.dao.ReportHistoryDao
    public int clearReportHistoryTable() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and given back in finally after
        // endTransaction, so it returns to the shared holder even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfClearReportHistoryTable.acquire();
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            // This is the number of rows deleted, which is 0 when the table is already empty.
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearReportHistoryTable.release(statement);
        }
    }

    @Override // com.zalvebex.declaree.db_room.dao.ReportHistoryDao
    public List<ReportHistory> getReportHistories(long reportId) {
        Long reportIdValue;
        // The pooled query has one argument slot and must be released in finally to return it to
        // the pool. For example, reportId 42 selects only rows whose report_id is 42, and rows
        // with a NULL report_id never match.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM report_history WHERE report_id = ?", 1);
        sqliteQuery.bindLong(1, reportId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, sqliteQuery, false);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws here rather than letting the loop read the wrong values.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "actor");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "report_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "custom1");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "custom2");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "custom3");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "transkey");
            // The list is sized to the row count, and when no rows match the method returns an
            // empty list, never null.
            ArrayList<ReportHistory> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ReportHistory reportHistory = new ReportHistory();
                // isNull is checked first because getLong returns 0 for NULL, which would turn a
                // missing id into a real-looking 0.
                reportHistory.setServerId(cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow)));
                reportHistory.setActorId(cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2)));
                reportHistory.setSubjectId(cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3)));
                reportHistory.setAction(cursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow4)));
                if (cursor.isNull(columnIndexOrThrow5)) {
                    reportIdValue = null;
                } else {
                    reportIdValue = Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                }
                reportHistory.setReportId(reportIdValue);
                // getString already returns null for a NULL value, so the text columns need no
                // isNull check.
                reportHistory.setDate(cursor.getString(columnIndexOrThrow6));
                reportHistory.setCustom1(cursor.getString(columnIndexOrThrow7));
                reportHistory.setCustom2(cursor.getString(columnIndexOrThrow8));
                reportHistory.setCustom3(cursor.getString(columnIndexOrThrow9));
                reportHistory.setTranskey(cursor.getString(columnIndexOrThrow10));
                arrayList.add(reportHistory);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query is released on both a normal return and an
            // exception.
            cursor.close();
            sqliteQuery.release();
        }
    }
}
