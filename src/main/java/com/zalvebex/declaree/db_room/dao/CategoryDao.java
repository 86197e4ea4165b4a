/*
 * Declares Room access to the categories table: inserts and an update that replace on conflict, a
 * delete, and lookups by category id or organization. It also declares a bulk clear and a bulk
 * close of categories.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Categories;

import java.util.List;

@Dao
public interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategories(Categories categories);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateCategory(Categories categories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceCategory(Categories categories);

    @Delete
    void deleteCategory(Categories categories);

    @Query("DELETE FROM categories")
    int clearcategoryTable();

    /**
     * Returns only open categories (closed=0) whose org_id belongs to an organization with
     * organization_status=1.
     */
    @Query("SELECT * FROM categories WHERE closed=0 AND org_id IN" +
            "(SELECT organization_id FROM organizations WHERE organization_status=1)")
    List<Categories> getCategories();

    @Query("SELECT * FROM categories WHERE category_id=:id")
    Categories getCategory(long id);

    @Query("SELECT COUNT(category_id) FROM categories WHERE org_id=:orgId")
    long getCount(long orgId);


    /**
     * Marks each category of the given org id as closed rather than deleting it.
     */
    @Query("UPDATE categories SET closed = 1 WHERE org_id IN (:ids)")
    void disableAllCategories(long ids);

    @Query("SELECT * FROM categories WHERE org_id=:orgId")
    List<Categories> getAllOrgCategories(long orgId);

    @Query("SELECT category_id From categories WHERE category_id=:id AND org_id=:orgId")
    long isPresent(long id, long orgId);
}
