package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.TimeSheetRow;

import java.util.List;

public interface TimeSheetRowDao {

    int clearRowTable();

    public long insertRowTables(TimeSheetRow row);

    public List<TimeSheetRow> getRows(final long localId);

    public List<TimeSheetRow> getTimeSheetRows();

    public List<TimeSheetRow> getRowsPost(final int status);

    public void updateRowTable(TimeSheetRow timeSheetRow);

    public long isPresent(final long localId);

    public void updateRowStatus(final long rowId,final int status);

    long getTimeSheetId(final long localId);

    long getLocalId(final String serverId);

    void deleteTimesheetByRowLocalId(final long id);

    void deleteTimesheetByRowServerId(final long id);

    public long getServerId(final long localId);

    void deleteTimesheet(final long timesheetId);

    int updateReportServerIdByReportLocalId(final long reportId, final long reportIdRemote, final long timesheetRowId);

    void deleteTimesheetByReportId(final long reportId);

    abstract void clearAllTimesheet();

    int deleteUnUsedRows();
}
