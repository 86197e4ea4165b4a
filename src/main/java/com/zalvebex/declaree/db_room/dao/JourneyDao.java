/*
 * Declares Room access to the journey table. Journeys are written as plain Journey rows and mostly
 * read back as JourneyObject, either grouped by their ReportJourneyLocal_Id or looked up by id,
 * serverId or remote_id. Some reads return LiveData, which Room re-runs when the journey table
 * changes. Other queries update remote ids, check sync mode, pick rows for posting by sync status,
 * and delete by report or by journey id.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.pojo.Journey;

import java.util.List;

@Dao
public interface JourneyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(Journey journey);

    /**
     * Matches the row by primary key and returns the number of rows changed, which is 0 when no
     * row has that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int updateJourney(Journey journey);

    @Query("DELETE from journey")
    int clearJourneyTable();

    @Query("SELECT * FROM journey WHERE ReportJourneyLocal_Id = :ReportJourneyId")
    LiveData<List<JourneyObject>> getAllReportJourney(long ReportJourneyId);

    @Transaction
    @Query("SELECT * FROM journey WHERE ReportJourneyLocal_Id = :ReportJourneyId")
    public List<JourneyObject> getAllReportJourneyForMap(long ReportJourneyId);

    @Query("SELECT * FROM journey WHERE ReportJourneyLocal_Id = :ReportJourneyId")
    public List<JourneyObject> getAllReportJourneyNew(long ReportJourneyId);

    @Transaction
    @Query("SELECT * FROM journey WHERE ReportJourneyLocal_Id = :localId")
    public List<JourneyObject> getAllReportJourneyForMapByLocalId(long localId);

    @Query("SELECT * FROM journey WHERE ReportJourneyLocal_Id = :localId")
    public List<JourneyObject> getAllReportJourneyByLocalId(long localId);

    @Query("SELECT * FROM journey WHERE id=:paramid")
    LiveData<List<JourneyObject>> getAllReportJourneyByLocalIdAndJourneyReportId(long paramid);

    /**
     * Two overloads share this name. This one filters on the numeric serverId column, and the
     * String overload below filters on remote_id. Each yields 0 when nothing matches.
     */
    @Query("SELECT local_id FROM journey WHERE serverId=:serverid")
    long getLocalIdByServerId(long serverid);

    @Query("SELECT local_id FROM journey WHERE remote_id=:remoteId")
    long getLocalIdByServerId(String remoteId);

    /**
     * Writes the serverId argument into the remote_id column of the row whose id is localId. It
     * returns the count of updated rows.
     */
    @Query("UPDATE journey SET remote_id=:serverId WHERE id=:localId")
    int updateJourneyResourceId(long localId, long serverId);

    @Query("SELECT * FROM journey WHERE id=:paramid")
    JourneyObject getJourneyByJourneyLocalId(long paramid);

    @Query("SELECT serverId FROM journey WHERE id=:localid")
    long getServerIdByLocalId(long localid);

    @Query("SELECT * FROM journey WHERE id=:paramid")
    JourneyObject getReportJourney(long paramid);

    @Query("DELETE FROM journey WHERE ReportJourneyLocal_Id =:reportJourneyId")
    int deleteJourneyDataByReportId(long reportJourneyId);

    @Query("DELETE FROM journey WHERE id =:id")
    int deleteJourney(long id);

    @Query("SELECT * FROM journey WHERE syncStatus=5")
    public List<Journey> getJourney();

    @Query("SELECT * FROM journey")
    public List<JourneyObject> getJourneyObject();

    @Query("SELECT journeySyncMode FROM journey WHERE id=:journeyId")
    public int getJourneySyncModeStatus(long journeyId);

    /**
     * Grouping by the report id returns one journey row per report. For the non-grouped columns,
     * SQLite takes the values from an arbitrary row in each group.
     */
    @Query("SELECT * FROM journey WHERE syncStatus=:syncStatus GROUP BY REPORTJOURNEYLOCAL_ID")
    public List<JourneyObject> getAllJourneyForPost(int syncStatus);

    /**
     * EXISTS gives 1 when a row with this id is present and 0 otherwise.
     */
    @Transaction
    @Query("SELECT EXISTS(SELECT id FROM journey WHERE id =:id)")
    public int checkIsDataAlreadyInDBorNot(long id);

    /**
     * Emits the first journey of the report, or null when the report has none.
     */
    @Query("SELECT * FROM journey WHERE ReportJourneyLocal_Id = :ReportJourneyId")
    LiveData<JourneyObject> getReportJourneyByServerId(long ReportJourneyId);


}
