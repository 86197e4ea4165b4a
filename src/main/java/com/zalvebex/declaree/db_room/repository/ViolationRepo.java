package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.entity.ViolationMapping;
import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;

import javax.inject.Inject;

public class ViolationRepo {

    DeclareeRepo declareeRepo;
    private ViolationDao violationDao;

    /**
     * Instantiates a new Violation repo.
     *
     * @param declareeDatabase the declaree database
     */
    @Inject
    public ViolationRepo(DeclareeDatabase declareeDatabase){
        if (violationDao == null) violationDao = declareeDatabase.violationDao();
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Insert or replace expense violation.
     *
     * @param violations the violations
     * @param expenseId  the expense id
     */
    void insertOrReplaceExpenseViolation (Violations violations, long expenseId){

        if (violations == null) return;

        try {
            violations.setPulled(true);
            long violationId = violationDao.insertOrReplace(violations);

            if (violationId != 0 && expenseId != 0) {
                ViolationMapping violationMapping = new ViolationMapping();
                violationMapping.setExpenseId(expenseId);
                violationMapping.setViolationId(violations.getId());
                if (!declareeRepo.getViolationMappingRepo().isPresentExpense(violations.getId(), expenseId)) {
                    declareeRepo.getViolationMappingRepo().mapViolationWithObject(violationMapping);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Insert or replace report violation.
     *
     * @param violations the violations
     * @param reportId   the report id
     */
    public void insertOrReplaceReportViolation (Violations violations, long reportId){

        if (violations == null) return;

        try {
            violations.setPulled(true);
            long violationId = violationDao.insertOrReplace(violations);

            if ( violationId != 0 && reportId != 0) {
                ViolationMapping violationMapping = new ViolationMapping();
                violationMapping.setReportId(reportId);
                violationMapping.setViolationId(violationId);
                if (!declareeRepo.getViolationMappingRepo().isPresentReport(violations.getId(), reportId)) {
                    declareeRepo.getViolationMappingRepo().mapViolationWithObject(violationMapping);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gets report violations.
     *
     * @param reportId the report id
     * @return the report violations
     */
    public ArrayList<Violations> getReportViolations(long reportId) {
        return (ArrayList<Violations>) violationDao.getReportViolations(reportId);
    }

    /**
     * Gets violations by expense id.
     *
     * @param expenseId the expense id
     * @return the violations by expense id
     */
    public ArrayList<Violations> getViolationsByExpenseId(long expenseId) {
        return (ArrayList<Violations>) violationDao.getViolationsByExpenseId(expenseId);
    }


    /**
     * Clear Violation table int.
     *
     * @return the int
     */
    public int clearViolationTable() {
        return violationDao.clearViolationTable();
    }
}
