/*
 * Declares Room queries on the vats table: a capped list, all rows with one id first, one row by
 * _id and one category's rows, plus update, delete, clear, a replacing single insert and an
 * aborting batch insert.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Vats;

import java.util.List;

@Dao
public interface VatDao {

    /**
     * The CASE yields _id only below 21, and DESC puts the resulting NULLs last. Example: ids 1 to
     * 25 come out as 20 down to 1, then 21 to 25.
     */
    @Query("select * from vats ORDER BY CASE WHEN _id < 21 THEN _id END DESC, _id ASC limit 100 OFFSET 0")
    List<Vats> getVats();

    /**
     * Puts the row whose _id equals current_id first, then every other row in ascending _id order.
     */
    @Query("select * from vats ORDER BY CASE WHEN _id = :current_id THEN _id END DESC, _id ASC")
    List<Vats> getAllVats(long current_id);

    @Query("select * from vats where _id = :vat_id")
    Vats getVat(long vat_id);

    @Query("select * from vats where category_id = :category_id ORDER BY _id ASC")
    List<Vats> getCategoryVats(long category_id);

    @Update
    void updateVat(Vats vat);

    @Delete
    void deleteVat(Vats vat);

    @Query("DELETE FROM vats")
    int clearVatsTable();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceVat(Vats vat);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertVats(Vats... vats);

}
