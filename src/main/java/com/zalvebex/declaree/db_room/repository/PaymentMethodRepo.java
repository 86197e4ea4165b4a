/*
 * Stores payment methods per organization. Each method has two optional categories, cash and
 * private expenditure, which become category ids on write and are resolved back to category
 * objects on read. Categories not yet in the category repository are inserted on write so later
 * reads can resolve them. An id of 0 stands for no category, and reads only look up ids above
 * zero.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.pojo.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodRepo {

    /**
     * This initializer runs before the constructor body, so the singleton is fetched when the
     * repository is constructed.
     */
    DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
    PaymentMethodDao paymentMethodDao;


    public PaymentMethodRepo(DeclareeDatabase db) {
        if (paymentMethodDao == null) {
            paymentMethodDao = db.paymentMethodDao();
        }
    }


    /**
     * Stamps the organization id, flattens both categories to ids, and returns the DAO's insert
     * result.
     */
    public long insertOrReplacePaymentMethod(PaymentMethod paymentMethod, long organizationId) {
        paymentMethod.setOrgID(organizationId);
        if (paymentMethod.getCategory_expenditure_cash() != null) {
            paymentMethod.setCategoryExpenditureCash(paymentMethod.getCategory_expenditure_cash().getId());
            //Insert category tag if not present
            if (!declareeRepo.getCategoryRepo().isPresent(paymentMethod.getCategory_expenditure_cash().getId(), organizationId))
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(paymentMethod.getCategory_expenditure_cash(), organizationId);
        } else {
            // 0 marks no cash category, and the read methods skip ids of zero or less.
            paymentMethod.setCategoryExpenditureCash(0L);
        }
        if (paymentMethod.getCategory_expenditure_private() != null) {
            paymentMethod.setCategoryExpenditurePrivate(paymentMethod.getCategory_expenditure_private().getId());
            //Insert category tag if not present
            if (!declareeRepo.getCategoryRepo().isPresent(paymentMethod.getCategory_expenditure_private().getId(), organizationId))
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(paymentMethod.getCategory_expenditure_private(), organizationId);
        } else {
            paymentMethod.setCategoryExpenditurePrivate(0L);
        }
        return paymentMethodDao.insertOrReplacePaymentMethod(paymentMethod);
    }

    /**
     * All of the organization's methods are deleted first, so afterwards the stored set matches
     * the list. A null or empty list clears them all. The calls go through the repository returned
     * by DeclareeRepo.
     */
    public void insertOrReplacePaymentMethodListOfOrganization(ArrayList<PaymentMethod> paymentMethodList, long organizationId) {
        declareeRepo.getPaymentMethodRepo().deleteAllPaymentMethodsOfOrganization(organizationId);
        if (paymentMethodList != null && paymentMethodList.size() > 0) {
            for (PaymentMethod paymentMethod : paymentMethodList) {
                declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(paymentMethod, organizationId);
            }
        }
    }


    private void deleteAllPaymentMethodsOfOrganization(long organizationId) {
        paymentMethodDao.deleteAllPaymentMethodsOfOrganization(organizationId);
    }

    public long getCount(long organizationId) {
        return paymentMethodDao.getCount(organizationId);
    }


    /**
     * Works on a copy of the DAO list. A category is attached only when its id is above zero. For
     * example, cash id 5 with private id 0 resolves only the cash category.
     */
    public ArrayList<PaymentMethod> getPaymentMethods(long organizationId) {
        ArrayList<PaymentMethod> paymentMethodList = new ArrayList<>(paymentMethodDao.getPaymentMethods(organizationId));
        ArrayList<PaymentMethod> updatedList = new ArrayList<>();
        if (paymentMethodList.size() > 0) {
            for (PaymentMethod paymentMethod : paymentMethodList) {
                if (paymentMethod.getCategoryExpenditureCash() > 0)
                    paymentMethod.setCategory_expenditure_cash(declareeRepo.getCategoryRepo().getCategory(paymentMethod.getCategoryExpenditureCash()));

                if (paymentMethod.getCategoryExpenditurePrivate() > 0)
                    paymentMethod.setCategory_expenditure_private(declareeRepo.getCategoryRepo().getCategory(paymentMethod.getCategoryExpenditurePrivate()));

                updatedList.add(paymentMethod);
            }
        }
        return updatedList;
    }

    /**
     * True when the DAO's count for this method and organization is above zero.
     */
    public boolean isPaymentMethodInOrg(Long paymentMethodLocalId, long organizationId) {
        return (paymentMethodDao.isPaymentMethodInOrg(paymentMethodLocalId, organizationId) > 0L);
    }

    public PaymentMethod getPaymentMethodById(long paymentMethodId) {
        PaymentMethod paymentMethod = paymentMethodDao.getExpensePaymentById(paymentMethodId);
        // A missing row is returned as null without resolving categories.
        if (paymentMethod != null) {
            if (paymentMethod.getCategoryExpenditureCash() > 0)
                paymentMethod.setCategory_expenditure_cash(declareeRepo.getCategoryRepo().getCategory(paymentMethod.getCategoryExpenditureCash()));

            if (paymentMethod.getCategoryExpenditurePrivate() > 0)
                paymentMethod.setCategory_expenditure_private(declareeRepo.getCategoryRepo().getCategory(paymentMethod.getCategoryExpenditurePrivate()));
        }
        return paymentMethod;
    }

    public int clearPaymentTable() {
        return paymentMethodDao.clearPaymentTable();
    }
}
