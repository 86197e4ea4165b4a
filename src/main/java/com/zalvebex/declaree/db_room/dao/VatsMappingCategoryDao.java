/*
 * Room data access for rows of the vats_mapping_category table, keyed by category_id. Callers add
 * links one at a time, read all links or only those of one category, and remove every link of a
 * category in one call.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.db_room.entity.VatsMappingCategory;

import java.util.List;

@Dao
public interface VatsMappingCategoryDao {
    /**
     * REPLACE means a row with the same primary or unique key is deleted and rewritten rather than
     * failing; the returned long is the new row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long mapVatsWithCAtegory(VatsMappingCategory vatsMappingCategory);

    /**
     * Returns how many rows were removed, which is zero when the category had no mappings.
     */
    @Query("DELETE FROM vats_mapping_category WHERE category_id = :categoryId")
    int deleteVatsCategoryMapping(long categoryId);

    @Query("SELECT * FROM vats_mapping_category")
    List<VatsMappingCategory> getVatsMappingCategories();

    @Query("Select * FROM vats_mapping_category WHERE category_id = :categoryId")
    List<VatsMappingCategory> getVatsCategoryMapping(long categoryId);
}
