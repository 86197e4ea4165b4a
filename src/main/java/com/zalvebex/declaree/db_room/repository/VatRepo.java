/*
 * Saves VAT records under an organization and reads them by organization, by id or by category.
 * The category variant also links the saved VAT to a category; the other save methods only set the
 * org id and write the record.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.entity.VatsMappingCategory;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;

public class VatRepo {

    private VatDao vatDao;
    DeclareeRepo declareeRepo;

    public VatRepo(DeclareeDatabase declareeDatabase) {

        if (vatDao==null)
            vatDao= declareeDatabase.vatDao();
        declareeRepo= DeclareeRepo.getInstance();
    }


    void insertOrReplaceVatOfCategory(Vats vats,long category_id,long org_id){

        vats.setOrg_id(org_id);
        long id=vatDao.insertOrReplaceVat(vats);
        // The category link is made only when the DAO returns a nonzero id and a category id is
        // given, so category_id 0 saves the VAT without a link.
        if(id!=0&&category_id!=0) {
            VatsMappingCategory vatsMappingCategory = new VatsMappingCategory(id, category_id);
            declareeRepo.getVatsMappingCategoryRepo().mapVatsWithCategory(vatsMappingCategory);

        }



    }
    void insertOrReplaceVatOfOrganization(Vats vats,long org_id){

        vats.setOrg_id(org_id);
        vatDao.insertOrReplaceVat(vats);


    }
    public ArrayList<Vats> getAllVats(long org_id) {

        return new ArrayList<>(vatDao.getAllVats(org_id));
    }
    public Vats getVat(long id) {

        return vatDao.getVat( id );
    }

    void insertOrReplaceVats(Vats vats, long org_id){
        vats.setOrg_id(org_id);
        vatDao.insertOrReplaceVat(vats);

    }

    public ArrayList<Vats> getCategoryVats(long category_id) {

        // This is a cast, not a copy: it needs the DAO to return an ArrayList, whereas getAllVats
        // wraps its result in a new one.
        return (ArrayList<Vats>) vatDao.getCategoryVats( category_id );
    }

    public int clearVatsTable() {

        return vatDao.clearVatsTable();
    }
}
