/*
 * Stores history entries under a report's server id. Before the entry is written, the actor and
 * subject users are flattened to ids, and users the user repository lacks are inserted. Reads
 * reverse this by loading each user back by id and attaching it to its entry.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.pojo.ReportHistory;

import java.util.ArrayList;
import java.util.List;

public class ReportHistoryRepo {

    private ReportHistoryDao reportHistoryDao;
    DeclareeRepo declareeRepo;


    public ReportHistoryRepo(DeclareeDatabase db) {
        if (reportHistoryDao == null) {
            reportHistoryDao = db.reportHistoryDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * The actor and subject ids are copied whenever the user object exists, even when its id is 0.
     * The user itself is saved only when the id is above 0 and not yet present.
     */
    public void insertOrReplaceReportHistory(ReportHistory reportHistory, long reportServerId) {
        reportHistory.setReportId(reportServerId);
        if (reportHistory.getActor() != null) {
            reportHistory.setActorId(reportHistory.getActor().getId());
        }
        if (reportHistory.getSubject() != null) {
            reportHistory.setSubjectId(reportHistory.getSubject().getId());
        }

        if (reportHistory.getActor() != null && reportHistory.getActor().getId() > 0) {
            if (!declareeRepo.getUserRepo().isUserPresent(reportHistory.getActor().getId()))
                declareeRepo.getUserRepo().insertOrReplaceUser(reportHistory.getActor());
        }

        if (reportHistory.getSubject() != null && reportHistory.getSubject().getId() > 0) {
            if (!declareeRepo.getUserRepo().isUserPresent(reportHistory.getSubject().getId()))
                declareeRepo.getUserRepo().insertOrReplaceUser(reportHistory.getSubject());
        }
        // The history row is written after its users so the stored ids can be resolved on read.
        reportHistoryDao.insertOrReplaceReportHistory(reportHistory);
    }

    /**
     * Users are attached only for ids above zero. Entries keep the order in which the DAO returned
     * them.
     */
    public List<ReportHistory> getReportHistoryOfReport(long reportServerId) {
        ArrayList<ReportHistory> reportHistories = new ArrayList<>(reportHistoryDao.getReportHistories(reportServerId));
        ArrayList<ReportHistory> updatedList = new ArrayList<>();
        for (ReportHistory reportHistory : reportHistories) {
            if (reportHistory.getActorId() > 0) {
                reportHistory.setActor(declareeRepo.getUserRepo().getUserData(reportHistory.getActorId()));
            }
            if (reportHistory.getSubjectId() > 0) {
                reportHistory.setSubject(declareeRepo.getUserRepo().getUserData(reportHistory.getSubjectId()));
            }
            updatedList.add(reportHistory);
        }
        return updatedList;
    }

    public int clearReportHistoryTable() {
        return reportHistoryDao.clearReportHistoryTable();
    }
}
