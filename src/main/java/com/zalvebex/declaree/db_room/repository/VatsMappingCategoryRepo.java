package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.entity.VatsMappingCategory;

import java.util.ArrayList;

public class VatsMappingCategoryRepo {

    DeclareeRepo declareeRepo;
    VatsMappingCategoryDao vatsMappingCategoryDao;

    /**
     * Instantiates a new Vats Mapping Category repo.
     *
     * @param declareeDatabase the declaree database
     */
    public VatsMappingCategoryRepo(DeclareeDatabase declareeDatabase){
        if(vatsMappingCategoryDao == null) vatsMappingCategoryDao = declareeDatabase.vatsMappingCategoryDao();
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Map vats with category long.
     *
     * @param vatsMappingCategory the vats mapping category
     * @return the long
     */
    public long mapVatsWithCategory(VatsMappingCategory vatsMappingCategory) {
        return vatsMappingCategoryDao.mapVatsWithCAtegory(vatsMappingCategory);
    }

    /**
     * Delete vats category mapping int.
     *
     * @param categoryId the category id
     * @return the int
     */
    public int deleteVatsCategoryMapping(long categoryId) {
        return vatsMappingCategoryDao.deleteVatsCategoryMapping(categoryId);
    }

    /**
     * Gets vats category mapping.
     *
     * @param categoryId the category id
     * @return the vats category mapping
     */
    public ArrayList<VatsMappingCategory> getVatsCategoryMapping (long categoryId) {
        return new ArrayList<>(vatsMappingCategoryDao.getVatsCategoryMapping(categoryId));
    }
}
