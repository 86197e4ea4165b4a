/*
 * Declares storage operations for TimeSheetEntry records: insert and update, lookups by hash,
 * server id, row or row and date, several forms of deletion and clearing, and time totals for a
 * report or a date. Entries are reached through local ids, row ids, remote row ids, report local
 * ids and hashes.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.TimeSheetEntry;

import java.util.List;

public interface TimesheetEntryDao {

    int clearEntryTable();

    public abstract void updateEntry(TimeSheetEntry entry);

    public abstract long insert(TimeSheetEntry entry);

    public abstract List<TimeSheetEntry> getEntries();

    public abstract long getLocalId(final String hash);

    /**
     * Two deleteEntry overloads exist: this one takes the entry object and returns an int, the
     * next takes an id and returns nothing.
     */
    public abstract int deleteEntry(final TimeSheetEntry timeSheetEntry);

    public abstract void deleteEntry(final long id);

    public abstract void deleteEntryByRowServer(final long rowServerId);

    public abstract void deleteEntryByRow(final long rowId);

    public abstract void deleteUnUsedEntry();

    public abstract void updateRowServerId(final long localId,final long rowId,final long rowIdRemote);

    public abstract long getTotalTimeForTimesheet(final long reportLocalId);

    public abstract long isPresent(final long serverId, final String hash);

    public abstract TimeSheetEntry getEntryForDate(final long rowId,final String date);

    public abstract List<Long> getEntriesLocalIdList();

    public abstract List<TimeSheetEntry> getEntriesPost(final int status);

    public abstract long getSumOfTimeForDate(final String date,final long reportLocalId);

    public abstract List<TimeSheetEntry> getEntries(final long rowId);

    public abstract void deleteEntryById(final long reportLocalId);

    public abstract void clearAllData();
}
