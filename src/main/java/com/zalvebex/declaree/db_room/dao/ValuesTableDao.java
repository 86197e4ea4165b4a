/*
 * Declares the Room operations on values_table: replacing insert, entity delete, abort-on-conflict
 * update, two deletes matching expense_id as a substring, a full clear returning its count, and a
 * read of every row.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Value;

import java.util.List;

@Dao
public interface ValuesTableDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertValuesTables(Value value);

    @Delete
    void deleteValuesTable(Value value);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateValuesTable(Value value);

    /**
     * The pattern matches any expense_id containing the argument, so "4" also hits "14" and "40".
     */
    @Query("DELETE FROM values_table WHERE allowance_id =:allowance_id AND expense_id LIKE '%'||:expense_id||'%'")
    void deleteValues(long allowance_id, String expense_id);

    @Query("DELETE FROM values_table WHERE expense_id LIKE '%'||:expense_id||'%'")
    void deleteValues(String expense_id);

    @Query("DELETE FROM values_table")
    int clearValueTable();

    @Query("SELECT * FROM values_table")
    List<Value> getValuesTables();

}
