/*
 * Persists timesheet rows together with their activity, two tags and entries, and loads them back
 * fully populated. Saving a row assigns any missing id and hash, finds the existing local id by
 * hash or by id, stores the activity through ActivityRepo, and then inserts or updates the row.
 * After that it hands the entries to EntryRepo with the row's local id, so the row must be written
 * first. The reads attach activity, tags and entries from their own repositories. The deletes
 * remove entries before the row they belong to.
 */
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

    public long insertOrUpdateTimeSheetRow(TimeSheetRow row, long orgId, int status) {
        // A missing or zero server id becomes a negative random number, which
        // insertOrUpdateTimeSheetRowList later treats as a row the server has not seen.
        if (row.getId() == null || row.getId() == 0) {
            row.setId(Utils.getNegativeRandomNumber());
        }

        row.setSyncStatus(status);

        long localId = 0;
        // A freshly generated "AND-" hash cannot match a stored row, so localId stays 0 and only
        // the id lookup below can find an existing row.
        if (TextUtils.isEmpty(row.getHash())) {
            String hash = "AND-" + UUID.randomUUID().toString();
            row.setHash(hash);
        } else {
            localId = getLocalId(row.getHash());
        }

        if (localId <= 0) {
            // The value isPresent returns is used directly as the local id, so anything above zero
            // selects the update path.
            localId = timeSheetRowDao.isPresent(row.getId());
        }
        if (row.getActivity()!=null){
            row.setActivityId(row.getActivity().getId());
            // The activity is stored for the organization before the row, so the activityId on the
            // row can be resolved when it is read.
            declareeRepo.getActivityRepo().insertOrReplaceActivity(row.getActivity(), orgId);
        }

        if (row.getTag1() != null) {
            row.setTag1Id(row.getTag1().getId());
        } else {
            // A missing tag is stored as id 0 rather than null.
            row.setTag1Id(0l);
        }

        if (row.getTag2() != null) {
            row.setTag2Id(row.getTag2().getId());
        } else {
            row.setTag2Id(0l);
        }

         if (localId <= 0) {
             localId = timeSheetRowDao.insertRowTables(row);
        } else {
            row.setLocalId(localId);
            timeSheetRowDao.updateRowTable(row);
        }

        // The local id is set on the row in both branches so that the caller and the entry save
        // below see the stored row.
        row.setLocalId(localId);

        if (row.getEntries() != null && row.getEntries().size() > 0) {
            // Entries are linked by both the row local id and the row server id, and they take the
            // same sync status as the row.
            declareeRepo.getEntryRepo().insertOrUpdateEntries(row.getEntries(), localId, row.getId(), status);
        }
        return localId;
    }

    /**
     * Updates a row that is already stored, using row.getLocalId() as it comes in. Unlike insert,
     * it does not store the activity object, only its id.
     */
    public void updateTimeSheetRow(TimeSheetRow row, long orgId,
                                   int status, long serverId, long reportLocalId) {
        // A server id of zero or less clears the report server id to 0. A report local id of zero
        // or less leaves the current one unchanged.
        if (serverId>0){
            row.setReportServerId(serverId);
        }else {
            row.setReportServerId(0l);
        }

        if (reportLocalId>0){
            row.setReportLocalId(reportLocalId);
        }

        row.setSyncStatus(status);


        if (TextUtils.isEmpty(row.getHash())) {
            String hash = "AND-" + UUID.randomUUID().toString();
            row.setHash(hash);
        }

        if (row.getActivity()!=null){
            row.setActivityId(row.getActivity().getId());
        }

        if (row.getTag1() != null) {
            row.setTag1Id(row.getTag1().getId());
        } else {
            row.setTag1Id(0l);
        }

        if (row.getTag2() != null) {
            row.setTag2Id(row.getTag2().getId());
        } else {
            row.setTag2Id(0l);
        }


        // With a null or empty entry list, every stored entry of this row is deleted, so sending
        // no entries clears them.
        if (row.getEntries() != null && row.getEntries().size() > 0) {
            declareeRepo.getEntryRepo().insertOrUpdateEntries(row.getEntries(), row.getLocalId(), row.getId(), status);
        }else {
            declareeRepo.getEntryRepo().deleteEntryByRow(row.getLocalId());
        }

        timeSheetRowDao.updateRowTable(row);
    }

    void insertOrUpdateTimeSheetRowList(List<TimeSheetRow> rows, long reportServerId, long reportLocalId,
                                        long orgId, int status) {
        for (TimeSheetRow row : rows) {
            row.setReportServerId(reportServerId);
            row.setReportLocalId(reportLocalId);

            int rowStatus = status;
            // Rows with a negative id always get status 2, whatever status was passed. For
            // example, with status 1, a row with id -7 is saved with 2 and a row with id 15 with
            // 1.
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

    public int updateReportServerIdByReportLocalId(long rowLocalId, long reportLocalId, long reportServerId) {
        Log.d(TAG, "updateReportServerIdByReportLocalId: "+rowLocalId + " -- "+reportLocalId + " -- "+reportServerId);
        return timeSheetRowDao.updateReportServerIdByReportLocalId(rowLocalId, reportLocalId,reportServerId);
    }

    /**
     * Each returned row is filled in with its activity, both tags and its entries, at four lookups
     * per row. An empty result is returned unchanged.
     */
    public List<TimeSheetRow> getRows(long reportLocalId) {
        List<TimeSheetRow> timeSheetRows = timeSheetRowDao.getRows(reportLocalId);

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

    /**
     * Unlike getRows, this returns null instead of an empty list when no row has the given status.
     */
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

    /**
     * Entries are deleted before the row, by the row's local id.
     */
    public void deleteRowAndEntryDataByTimeLocalId(long localId) {
        Log.d(TAG, "deleteRowAndEntryDataByTimeLocalId: "+localId);
        declareeRepo.getEntryRepo().deleteEntryByRow(localId);
        timeSheetRowDao.deleteTimesheetByRowLocalId(localId);
    }

    /**
     * Same order as the local-id variant, with both deletes keyed by the server id.
     */
    public void deleteRowAndEntryDataByTimeServerId(long serverId) {
        Log.d(TAG, "deleteRowAndEntryDataByTimeServerId: "+serverId);
        declareeRepo.getEntryRepo().deleteEntryByRowServer(serverId);
        timeSheetRowDao.deleteTimesheetByRowServerId(serverId);
    }

    public void deleteUnUsedRows() {
        // The delete runs inside the log argument, so removing this log call would also remove the
        // deletion; the logged value is the DAO's result.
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
