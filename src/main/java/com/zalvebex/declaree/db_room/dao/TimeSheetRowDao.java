/*
 * Declares storage operations for TimeSheetRow records: insert, update, status change, clearing,
 * lookups that translate between local ids, server ids and hashes, and deletions by row local id,
 * row server id, timesheet id or report id. Several methods take a status or a report local id to
 * narrow which rows they touch.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.TimeSheetRow;

import java.util.List;

public interface TimeSheetRowDao {

    int clearRowTable();

    public long insertRowTables(TimeSheetRow row);

    public List<TimeSheetRow> getRows(final long reportLocalId);

    public List<TimeSheetRow> getTimeSheetRows();

    public List<TimeSheetRow> getRowsPost(final int status);

    public void updateRowTable(TimeSheetRow timeSheetRow);

    public long isPresent(final long serverId);

    public void updateRowStatus(final long rowId,final int status);

    long getTimeSheetId(final long localId);

    long getLocalId(final String hash);

    void deleteTimesheetByRowLocalId(final long id);

    void deleteTimesheetByRowServerId(final long id);

    public long getServerId(final long localId);

    void deleteTimesheet(final long timesheetId);

    int updateReportServerIdByReportLocalId(final long rowLocalId, final long reportLocalId, final long reportServerId);

    void deleteTimesheetByReportId(final long reportId);

    abstract void clearAllTimesheet();

    int deleteUnUsedRows();
}
