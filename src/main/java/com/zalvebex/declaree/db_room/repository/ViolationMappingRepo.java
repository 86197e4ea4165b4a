package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;
import com.zalvebex.declaree.db_room.entity.ViolationMapping;

import javax.inject.Inject;

public class ViolationMappingRepo {

    DeclareeRepo declareeRepo;
    ViolationMappingDao violationMappingDao;

    /**
     * Instantiates a new Violation mapping repo.
     *
     * @param declareeDatabase the declaree database
     */
    @Inject
    public ViolationMappingRepo(DeclareeDatabase declareeDatabase){
        if (violationMappingDao == null) violationMappingDao = declareeDatabase.violationMappingDao();
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Map violation with object.
     *
     * @param violationMapping the violation mapping
     */
    public void mapViolationWithObject(ViolationMapping violationMapping) {
        violationMappingDao.insertViolationMappings(violationMapping);
    }

    /**
     * Delete expense violation mapping data.
     *
     * @param expenseId the expense id
     */
    public void deleteExpenseViolationMappingData (long expenseId) {
        violationMappingDao.deleteAllExpenseViolationMapping(expenseId);
    }

    /**
     * Delete report violation mapping data.
     *
     * @param reportId the report id
     */
    public void deleteReportViolationMappingData (long reportId) {
        violationMappingDao.deleteAllReportViolationMapping(reportId);
    }

    /**
     * Is present expense boolean.
     *
     * @param violationId the violation id
     * @param expenseId   the expense id
     * @return the boolean
     */
    public boolean isPresentExpense(Long violationId , long expenseId) {
        return violationMappingDao.isPresentExpense(violationId,expenseId) > 0;
    }

    /**
     * Is present report boolean.
     *
     * @param violationId the violation id
     * @param reportId    the report id
     * @return the boolean
     */
    public boolean isPresentReport(Long violationId , long reportId) {
        return violationMappingDao.isPresentReport(violationId , reportId)  > 0;
    }


    /**
     * Clear Violation mapping table int.
     *
     * @return the int
     */
    public int clearViolationMappingTable () {
        return violationMappingDao.clearViolationMappingTable();
    }
}
