/*
 * Persists an organization's categories and rebuilds them with their groups and VAT entries. The
 * category, group, group-mapping, VAT and VAT-mapping tables are handled by sibling repositories
 * reached through the DeclareeRepo singleton. On write, the category row is stored first. Its
 * group links are then cleared and re-added, and its VAT links are cleared and re-added from the
 * supplied list. On read, each category loaded from the DAO gets its groups and VATs attached by
 * separate lookups.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;

public class CategoryRepo {
    private String TAG = "CategoryRepo";
    private CategoryDao categoryDao;
    DeclareeRepo declareeRepo;

    public CategoryRepo(DeclareeDatabase declareeDatabase) {
        if (categoryDao == null) {
            categoryDao = declareeDatabase.categoryDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Stamps orgId onto the caller's object before storing it. New group and VAT links use the id
     * returned by the DAO, while old group links are removed by categories.getId().
     */
    public long insertOrReplaceCategory(Categories categories, long orgId) {
        Log.d(TAG, "insertOrReplaceCategory: " + categories.getName() + " --- " + orgId);
        categories.setOrg_id(orgId);
        long catId = categoryDao.insertOrReplaceCategory(categories);
        declareeRepo.getGroupMappingRepo().removeGroupMappingCategory(categories.getId());
        if (categories.getGroups() != null && categories.getGroups().size() > 0) {
            for (Groups groups : categories.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfCategory(groups, catId);
            }

        }
        // VAT links are deleted in both branches, so a null or empty VAT list leaves the category
        // with no VAT links. Deletion failures are only printed, and the rest of the save still
        // runs.
        if (categories.getVats() != null && categories.getVats().size() > 0) {
            try {
                declareeRepo.getVatsMappingCategoryRepo().deleteVatsCategoryMapping(catId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (Vats vats : categories.getVats()) {
                declareeRepo.getVatRepo().insertOrReplaceVatOfCategory(vats, catId,orgId);
            }
        }else{
            try {
                declareeRepo.getVatsMappingCategoryRepo().deleteVatsCategoryMapping(catId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return catId;
    }

    public ArrayList<Categories> getAllCategories(long orgId) {
        // Each category costs two extra queries, so 10 categories means 1 + 2×10 = 21 queries.
        ArrayList<Categories> list = new ArrayList<>(categoryDao.getAllOrgCategories(orgId));
        ArrayList<Categories> listOut = new ArrayList<>();
        for (Categories object : list) {
            object.setGroups(declareeRepo.getGroupRepo().getGroupsCategory(object.getId()));
            object.setVats(declareeRepo.getVatRepo().getCategoryVats(object.getId()));
            listOut.add(object);
        }
        return listOut;
    }

    public void disableAllCategories(long orgId){
        categoryDao.disableAllCategories(orgId);
    }


    /**
     * Returns null when no row exists. VATs and groups are attached only to a found category.
     */
    public Categories getCategory(long id) {
        Categories categories = categoryDao.getCategory(id);
        if (categories != null) {
            categories.setVats(declareeRepo.getVatRepo().getCategoryVats(id));
            categories.setGroups(declareeRepo.getGroupRepo().getGroupsCategory(id));
        }
        return categories;
    }

    public long getCount(long orgId) {
        return categoryDao.getCount(orgId);
    }

    public boolean isPresent(long id, long orgId) {
        // True when the DAO reports a positive count for this id within the organization.
        return categoryDao.isPresent(id, orgId) > 0;
    }

    public int clearcategoryTable( ){
        return categoryDao.clearcategoryTable();
    }
}
