/*
 * Persists timesheet entries through a Room DAO, and every write goes through a private
 * insertOrUpdate that matches an entry by its server id and hash. An entry without a positive
 * server id gets a negative random one plus sync status 0 on insert. Any entry without a hash gets
 * "AND-" followed by a random UUID. Batch callers stamp row ids and sync status before saving.
 * insertTimeSheetEntryUpdateRowStatus additionally updates row statuses and the report total
 * through sibling repositories. Reads convert Calendar dates to ISO strings for the DAO.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class EntryRepo {


    String TAG = EntryRepo.class.getSimpleName();


    TimesheetEntryDao timesheetEntryDao;
    DeclareeRepo declareeRepo;


    @Inject
    public EntryRepo(DeclareeDatabase declareeDatabase) {
        if (timesheetEntryDao == null) {
            timesheetEntryDao = declareeDatabase.entryDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * A null or empty hash is looked up as "", so the DAO match then relies on the server id and
     * the empty hash.
     */
    private void insertOrUpdate(TimeSheetEntry entry) {
        String hash = "";
        if (!TextUtils.isEmpty(entry.getHash())) {
            hash = entry.getHash();
        }
        long localId = isPresent(entry.getServerId(), hash);
        // The entry is updated when the DAO found a row or the entry already carries a local id. A
        // found id overrides the entry's own local id. Insert happens only when neither is true.
        if (localId > 0 || entry.getLocalId() != null) {
            if (localId > 0) {
                entry.setLocalId(localId);
            }
            update(entry);
        } else {
            insert(entry);
        }
    }


    private void insert(TimeSheetEntry entry) {
        // A missing, zero or negative server id is replaced. For example, an entry with server id
        // -5 receives a new negative random id and sync status 0.
        if (entry.getServerId() == null || entry.getServerId() <= 0) {
            entry.setServerId(Utils.getNegativeRandomNumber());
            entry.setSyncStatus(0);
        }

        // Only a null hash is replaced here; an empty string hash is stored as it is.
        if (entry.getHash() == null) {
            entry.setHash("AND-" + UUID.randomUUID().toString());
        }

        timesheetEntryDao.insert(entry);
    }

    private void update(TimeSheetEntry entry) {
        if (entry.getHash() == null) {
            entry.setHash("AND-" + UUID.randomUUID().toString());
        }
        timesheetEntryDao.updateEntry(entry);
    }

    /**
     * Every entry in the list is overwritten with the same row ids and sync status before it is
     * saved, replacing any values it already had.
     */
    void insertOrUpdateEntries(List<TimeSheetEntry> entries, long rowLocalId, long serverRowId, int syncStatus) {
        for (TimeSheetEntry entry : entries) {

            entry.setServerRowId(serverRowId);
            entry.setLocalRowId(rowLocalId);
            entry.setSyncStatus(syncStatus);

            insertOrUpdate(entry);
        }
    }

    public void updateRowServerId(long localId, long rowLocalId, long rowServerId) {
        timesheetEntryDao.updateRowServerId(localId, rowLocalId, rowServerId);
    }

    /**
     * The steps run in order: first the entries, then the row statuses, then the report total. Any
     * exception is logged and swallowed, so the later steps are skipped after a failure. A row
     * status of 0 stays 0, and every other status is written as 2.
     */
    public void insertTimeSheetEntryUpdateRowStatus(SparseArray<TimeSheetEntry> Entries, List<TimeSheetRow> rows, long reportLocalId) {
        try {
            for (int i = 0; i < Entries.size(); i++) {
                if (Entries.valueAt(i) != null) {
                    insertOrUpdate(Entries.valueAt(i));
                }
            }

            for (TimeSheetRow row : rows) {
                if (row.getSyncStatus() == 0) {
                    declareeRepo.getRowTableRepo().updateRowStatus(row.getLocalId(), 0);
                } else {
                    declareeRepo.getRowTableRepo().updateRowStatus(row.getLocalId(), 2);
                }
            }
            declareeRepo.getReportRepo().updateTotal(reportLocalId);
        } catch (Exception e) {
            Log.e(TAG, "insertTimeSheetEntryUpdateRowStatus: ", e);
        }
    }

    /**
     * Update timesheetEntry using entryHash and update its sync status
     */
    public void updateEntryByHash(TimeSheetEntry responseEntry, int rowPosted, long rowServerId, long rowLocalId) {
        // Finding the entry's local id by hash makes insertOrUpdate update the existing row
        // instead of inserting a duplicate. The sync status and row ids from the arguments then
        // replace those in the response.
        long localId = timesheetEntryDao.getLocalId(responseEntry.getHash());
        if (localId > 0) {
            responseEntry.setLocalId(localId);
        }
        responseEntry.setSyncStatus(rowPosted);
        responseEntry.setLocalRowId(rowLocalId);
        responseEntry.setServerRowId(rowServerId);
        insertOrUpdate(responseEntry);
    }

    public long isPresent(long entryId, String entryHash) {
        return timesheetEntryDao.isPresent(entryId, entryHash);
    }

    long getTotalTimeForTimesheet(long timesheetId) {
        return timesheetEntryDao.getTotalTimeForTimesheet(timesheetId);
    }

    public List<TimeSheetEntry> getEntries(long rowLocalId) {
        return timesheetEntryDao.getEntries(rowLocalId);
    }

    public TimeSheetEntry getEntryForDate(long rowLocalId, Calendar date) {
        // The Calendar is turned into an ISO date string by DateUtil, and that string is what the
        // DAO matches the entry by.
        String isoFormateDated = DateUtil.getDateInIsoFormat(date);
        return timesheetEntryDao.getEntryForDate(rowLocalId, isoFormateDated);
    }

    public long getSumOfTimeForDate(Calendar date, long timesheetLocalId) {
        String isoFormateDated = DateUtil.getDateInIsoFormat(date);
        return timesheetEntryDao.getSumOfTimeForDate(isoFormateDated, timesheetLocalId);
    }

    public List<TimeSheetEntry> getEntriesPost(int rowpost) {
        return timesheetEntryDao.getEntriesPost(rowpost);
    }

    public void cleatAllData() {
        timesheetEntryDao.clearAllData();
    }

    public void deleteEntry(long entryId) {
        timesheetEntryDao.deleteEntry(entryId);
    }

    void deleteEntryByRow(long rowlocalId) {
        timesheetEntryDao.deleteEntryByRow(rowlocalId);
    }

    void deleteEntryByRowServer(long rowserverId) {
        timesheetEntryDao.deleteEntryByRowServer(rowserverId);
    }

    public void deleteUnUsedEntry() {
        timesheetEntryDao.deleteUnUsedEntry();
    }


    void deleteEntryById(long reportLocalId) {
        timesheetEntryDao.deleteEntryById(reportLocalId);
    }


    public int clearEntryTable() {
        return timesheetEntryDao.clearEntryTable();
    }


}
