package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Utils;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class RowTableRepo {

    private String TAG = "RowTableRepo";
    DeclareeRepo declareeRepo;
    private TimeSheetRowDao timeSheetRowDao;

    @Inject
    public RowTableRepo(DeclareeDatabase declareeDatabase) {
        if (timeSheetRowDao == null) {
            timeSheetRowDao = declareeDatabase.rowTableDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insertOrUpdateTimeSheetRow(TimeSheetRow timeSheet, long orgId, int status) {
        if (timeSheet.getId() == null || timeSheet.getId() == 0) {
            timeSheet.setId(Utils.getNegativeRandomNumber());
        }

        timeSheet.setSyncStatus(status);

        long localId = 0;
        if (TextUtils.isEmpty(timeSheet.getHash())) {
            String hash = "AND-" + UUID.randomUUID().toString();
            timeSheet.setHash(hash);
        } else {
            localId = getLocalId(timeSheet.getHash());
        }

        if (localId <= 0) {
            localId = timeSheetRowDao.isPresent(timeSheet.getId());
        }
        if (timeSheet.getActivity()!=null){
            timeSheet.setActivityId(timeSheet.getActivity().getId());
            declareeRepo.getActivityRepo().insertOrReplaceActivity(timeSheet.getActivity(), orgId);
        }

        if (timeSheet.getTag1() != null) {
            timeSheet.setTag1Id(timeSheet.getTag1().getId());
        } else {
            timeSheet.setTag1Id(0l);
        }

        if (timeSheet.getTag2() != null) {
            timeSheet.setTag2Id(timeSheet.getTag2().getId());
        } else {
            timeSheet.setTag2Id(0l);
        }

         if (localId <= 0) {
             localId = timeSheetRowDao.insertRowTables(timeSheet);
        } else {
            timeSheet.setLocalId(localId);
            timeSheetRowDao.updateRowTable(timeSheet);
        }

        timeSheet.setLocalId(localId);

        if (timeSheet.getEntries() != null && timeSheet.getEntries().size() > 0) {
            declareeRepo.getEntryRepo().insertOrUpdateEntries(timeSheet.getEntries(), localId, timeSheet.getId(), status);
        }
        return localId;
    }

    public void updateTimeSheetRow(TimeSheetRow timeSheet, long orgId,
                                   int status, long serverId, long reportLocalId) {
        if (serverId>0){
            timeSheet.setReportServerId(serverId);
        }else {
            timeSheet.setReportServerId(0l);
        }

        if (reportLocalId>0){
            timeSheet.setReportLocalId(reportLocalId);
        }

        timeSheet.setSyncStatus(status);


        if (TextUtils.isEmpty(timeSheet.getHash())) {
            String hash = "AND-" + UUID.randomUUID().toString();
            timeSheet.setHash(hash);
        }

        if (timeSheet.getActivity()!=null){
            timeSheet.setActivityId(timeSheet.getActivity().getId());
        }

        if (timeSheet.getTag1() != null) {
            timeSheet.setTag1Id(timeSheet.getTag1().getId());
        } else {
            timeSheet.setTag1Id(0l);
        }

        if (timeSheet.getTag2() != null) {
            timeSheet.setTag2Id(timeSheet.getTag2().getId());
        } else {
            timeSheet.setTag2Id(0l);
        }


        if (timeSheet.getEntries() != null && timeSheet.getEntries().size() > 0) {
            declareeRepo.getEntryRepo().insertOrUpdateEntries(timeSheet.getEntries(), timeSheet.getLocalId(), timeSheet.getId(), status);
        }else {
            declareeRepo.getEntryRepo().deleteEntryByRow(timeSheet.getLocalId());
        }

        timeSheetRowDao.updateRowTable(timeSheet);
    }

    void insertOrUpdateTimeSheetRowList(List<TimeSheetRow> rows, long serverId, long rowLocalId,
                                        long orgId, int status) {
        for (TimeSheetRow row : rows) {
            row.setReportServerId(serverId);
            row.setReportLocalId(rowLocalId);

            int rowStatus = status;
            if (row.getId() < 0) {
                rowStatus = 2;
            }
            insertOrUpdateTimeSheetRow(row, orgId, rowStatus);
        }
    }

    void updateRowStatus(long rowLocalId, int status) {
        Log.d(TAG, "updateRowStatus: " + rowLocalId + " -- " + status);
        timeSheetRowDao.updateRowStatus(rowLocalId, status);
    }

    public int updateReportServerIdByReportLocalId(long serverId, long repLocalId, long oldRepLocalId) {
        Log.d(TAG, "updateReportServerIdByReportLocalId: "+serverId + " -- "+repLocalId + " -- "+oldRepLocalId);
        return timeSheetRowDao.updateReportServerIdByReportLocalId(serverId, repLocalId,oldRepLocalId);
    }

    public List<TimeSheetRow> getRows(long serverId) {
        List<TimeSheetRow> timeSheetRows = timeSheetRowDao.getRows(serverId);

        if (timeSheetRows != null && timeSheetRows.size() > 0) {
            for (TimeSheetRow timeSheetRow : timeSheetRows) {
                timeSheetRow.setActivity(declareeRepo.getActivityRepo().
                        getActivity(timeSheetRow.getActivityId()));
                timeSheetRow.setTag1(declareeRepo.getTagsRepo().getTags(timeSheetRow.getTag1Id()));
                timeSheetRow.setTag2(declareeRepo.getTagsRepo().getTags(timeSheetRow.getTag2Id()));
                timeSheetRow.setEntries(declareeRepo.getEntryRepo().getEntries(timeSheetRow.getLocalId()));
            }
        }
        return timeSheetRows;
    }

    public long getLocalId(String hash) {
        return timeSheetRowDao.getLocalId(hash);
    }

    public List<TimeSheetRow> getRowsPost(int status) {
        List<TimeSheetRow> timeSheetRows = timeSheetRowDao.getRowsPost(status);

        if (timeSheetRows != null && timeSheetRows.size() > 0) {
            for (TimeSheetRow timeSheetRow : timeSheetRows) {
                timeSheetRow.setActivity(declareeRepo.getActivityRepo()
                        .getActivity(timeSheetRow.getActivityId()));

                timeSheetRow.setTag1(declareeRepo.getTagsRepo().getTags(timeSheetRow.getTag1Id()));

                timeSheetRow.setTag2(declareeRepo.getTagsRepo().getTags(timeSheetRow.getTag2Id()));

                timeSheetRow.setEntries(declareeRepo.getEntryRepo().getEntries(timeSheetRow.getLocalId()));
            }
        }else {
            return null;
        }
        return timeSheetRows;
    }

    public long getTimeSheetId(long rowId) {
        return timeSheetRowDao.getTimeSheetId(rowId);
    }

    public long getServerId(long timeLocalId) {
        return timeSheetRowDao.getServerId(timeLocalId);
    }

    public void deleteTimesheet(long locaId) {
        Log.d(TAG, "deleteTimesheet: "+locaId);
        timeSheetRowDao.deleteTimesheet(locaId);
    }

    public void clearAllTimesheet() {
        Log.d(TAG, "clearAllTimesheet: ");
        timeSheetRowDao.clearAllTimesheet();
    }

    public void deleteRowAndEntryDataByTimeLocalId(long localId) {
        Log.d(TAG, "deleteRowAndEntryDataByTimeLocalId: "+localId);
        declareeRepo.getEntryRepo().deleteEntryByRow(localId);
        timeSheetRowDao.deleteTimesheetByRowLocalId(localId);
    }

    public void deleteRowAndEntryDataByTimeServerId(long serverId) {
        Log.d(TAG, "deleteRowAndEntryDataByTimeServerId: "+serverId);
        declareeRepo.getEntryRepo().deleteEntryByRowServer(serverId);
        timeSheetRowDao.deleteTimesheetByRowServerId(serverId);
    }

    public void deleteUnUsedRows() {
        Log.wtf(TAG, "deleteUnUsedRows: "+timeSheetRowDao.deleteUnUsedRows() );
    }

    void deleteTimesheetByReportId(long reportId) {
        Log.d(TAG, "deleteTimesheetByReportId: "+reportId);
        timeSheetRowDao.deleteTimesheetByReportId(reportId);
    }

    public int clearRowTable() {
        return timeSheetRowDao.clearRowTable();
    }
}
