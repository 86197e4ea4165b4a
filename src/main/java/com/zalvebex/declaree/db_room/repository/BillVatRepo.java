/*
 * Saves bill VAT lines with their VAT definition and links them to an expense.
 * insertOrUpateBillVats and the list variant set the organization id, then insert when the line
 * has no local id and update otherwise. Both paths save the attached VAT through VatRepo under
 * that organization and map the line to the expense through BillVatMappingRepo. getBillVatData
 * reads an expense's lines and reattaches each VAT by its stored id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillVatRepo {

    private BillVatDao billVatDao;
    DeclareeRepo declareeRepo;

    @Inject
    public BillVatRepo(
            DeclareeDatabase declareeDatabase) {
        if (billVatDao == null) {
            billVatDao = declareeDatabase.billVatDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }


    public long insertBillVats(BillVats billVats, long expenseId) {
        // A line without an id gets a random negative one. The mapping is written only when the
        // insert returned a non-zero id and expenseId is non-zero, so expenseId 0 stores the line
        // without a link.
        if (billVats.getId() == null || billVats.getId() == 0) {
            long id = Utils.getNegativeRandomNumber();
            billVats.setId(id);
        }
        if (billVats.getVat() != null) {
            billVats.setVatsVatId(billVats.getVat().getVatsId());
            declareeRepo.getVatRepo().insertOrReplaceVats(billVats.getVat(), billVats.getOrgId());
        }
        long billVatId = billVatDao.insertBillVats(billVats);
        if (billVatId != 0 && expenseId != 0) {
            declareeRepo.getBillVatMappingRepo().mapBillVatsWithExpense(billVatId, expenseId);
        }
        return billVatId;
    }

    public void updateBillVats(BillVats billVats, long expenseId) {
        if (billVats.getVat() != null) {
            billVats.setVatsVatId(billVats.getVat().getVatsId());
            declareeRepo.getVatRepo().insertOrReplaceVats(billVats.getVat(), billVats.getOrgId());
        }
        // No mapping is added when no row was updated; the line's local id is used because the
        // update returns a row count, not an id.
        int updatedRows = billVatDao.updateBillVat(billVats);
        if (updatedRows != 0 && expenseId != 0) {
            declareeRepo.getBillVatMappingRepo().mapBillVatsWithExpense(billVats.getLocalId(), expenseId);
        }

    }

    public void insertOrUpateBillVatsList(ArrayList<BillVats> billVatsArray, long mapExpense, long orgId) {
        for (BillVats billVats : billVatsArray) {
            // The organization id is set before the branch because both paths save the VAT under
            // billVats.getOrgId().
            billVats.setOrgId(orgId);
            if (billVats.getLocalId() == null) {
                insertBillVats(billVats, mapExpense);
            } else {
                updateBillVats(billVats, mapExpense);
            }

        }
    }

    public void insertOrUpateBillVats(BillVats billVats, long mapExpense, long orgId) {
        billVats.setOrgId(orgId);
        if (billVats.getLocalId() == null) {
            insertBillVats(billVats, mapExpense);
        } else {
            updateBillVats(billVats, mapExpense);
        }
    }


    public ArrayList<BillVats> getBillVatData(long expenseId) {
        ArrayList<BillVats> billVatsData = (ArrayList<BillVats>) billVatDao.getBillVats(expenseId);
        if (billVatsData != null && billVatsData.size() > 0) {
            for (BillVats billVats : billVatsData) {
                billVats.setVat(declareeRepo.getVatRepo().getVat(billVats.getVatsVatId()));
            }
        }
        return billVatsData;
    }

    public int clearBillVatTable() {
        return billVatDao.clearBillVatTable();
    }
}
