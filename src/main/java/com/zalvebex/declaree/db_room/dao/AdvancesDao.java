/*
 * Declares the data-access contract for advance records. It covers single lookups by transaction
 * identity or local report id, lists by server report id with an organization id, by local report
 * id, or by an unsync flag, and local-id resolution from a server id or a reference. Inserts
 * return a long, while updates, deletes and presence checks return an int.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.AdvancesObject;
import com.zalvebex.declaree.pojo.Advances;

import java.util.List;

public interface AdvancesDao {
    AdvancesObject getReportAdvances(String trans_identity);

    AdvancesObject getReportAdvancesByReportLocalId(long reportLocalId);

    List<AdvancesObject> getAllReportAdvancesByReportServerId(long reportId, long orgId);

    List<AdvancesObject> getAllReportAdvancesByLocalReportId(long reportLocalId, long orgId);

    List<AdvancesObject> getAllReportAdvancesForPostByFlag(int is_unsync);

    List<AdvancesObject> getAllReportAdvancesForPostByReportLocalId(long localReportId);

    long getLocalAdvanceId(long serverId);

    /**
     * Overload of the local-id lookup keyed by a string reference instead of a server id.
     */
    long getLocalAdvanceId(String reference);

    long getUnSyncedAdvances(long report_local_id);

    long insertAdvances(Advances advances);

    int updateAdvances(Advances advances);

    int deleteAdvancesByReportLocalId(long id);

    int deleteAdvanceData(long advanceId);

    int deleteAllAdvances(long reportId);

    List<AdvancesObject> getAdvancesList();

    int clearAdvanceTable();

    int isAdvancePresentByReportLocalId(long report_local_id);

    int isAdvancePresentByReportServerId(long report_server_id);

    int isDataPresent(Long id);

    // update advance server id
    int updateAdvancesServerId(long localId, long reportServerId, long flag);
}
