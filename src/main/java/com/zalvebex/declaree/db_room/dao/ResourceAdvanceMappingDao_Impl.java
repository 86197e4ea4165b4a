/*
 * Stores ResourceAdvanceMapping pairs of resource id and advance id in the table
 * resource_advance_mapping through Room. The constructor builds a reusable insert adapter and a
 * shared clear statement. Each of the two public methods asserts it is not inside a suspending
 * transaction and runs its statement inside a transaction. That transaction is ended in finally,
 * so a failure rolls the work back. The database handle and the two statement holders are the only
 * state.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.ResourceAdvanceMapping;

public final class ResourceAdvanceMappingDao_Impl implements ResourceAdvanceMappingDao {
     private final EntityInsertionAdapter __insertionAdapterOfResourceAdvanceMapping;
     private final RoomDatabase __db;
     private final SharedSQLiteStatement __preparedStmtOfClearAdvanceMappingTable;

    public ResourceAdvanceMappingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfResourceAdvanceMapping = new EntityInsertionAdapter<ResourceAdvanceMapping>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ResourceAdvanceMapping resourceAdvanceMapping) {
                // A null id binds SQL NULL instead of being unboxed, which would throw. Index 1 is
                // resource_id and index 2 is advance_id, matching the column list in createQuery.
                if (resourceAdvanceMapping.getResourceId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, resourceAdvanceMapping.getResourceId().longValue());
                }
                if (resourceAdvanceMapping.getAdvanceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, resourceAdvanceMapping.getAdvanceId().longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, a pair that conflicts with a uniqueness constraint replaces the
                // stored row instead of throwing.
                return "INSERT OR REPLACE INTO `resource_advance_mapping`(`resource_id`,`advance_id`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfClearAdvanceMappingTable = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no filter, so this removes every mapping row.
                return "DELETE FROM resource_advance_mapping";
            }
        };
    }

    @Override // com.zalvebex.declaree.db_room.dao.ResourceAdvanceMappingDao
    public void insertResourceMappings(ResourceAdvanceMapping resourceAdvanceMapping) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfResourceAdvanceMapping.insert(resourceAdvanceMapping);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zalvebex.declaree.db_room.dao.ResourceAdvanceMappingDao
    public int clearAdvanceMappingTable() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared holder even when the delete throws. The
        // returned value is the number of deleted rows, which is 0 for an empty table.
        SupportSQLiteStatement statement = this.__preparedStmtOfClearAdvanceMappingTable.acquire();
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAdvanceMappingTable.release(statement);
        }
    }
}
