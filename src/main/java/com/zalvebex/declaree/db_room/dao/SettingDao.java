/*
 * Declares Room queries and writes for the settings table, returning Settings rows. Room builds
 * the implementation from these annotations and binds each :id by name.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.Settings;

import java.util.List;

@Dao
public interface SettingDao {

    @Query("Select * from settings")
    List<Settings> getSettings();

    @Query("Delete from settings")
    int clearSettingTable();

    /**
     * Returns a single Settings for the id rather than a list.
     */
    @Query("select * from settings where id=:id")
    Settings getSettings(long id);

    @Query("select count(*) from settings where id =:id")
    int isPresentInDatabase(long id);

    /**
     * Inserts with REPLACE rather than issuing an UPDATE, so a row with a clashing key is deleted
     * and written again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateSetting(Settings settings);

    @Delete
    void deleteSetting(Settings settings);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceSettingsWithObjects(Settings setting);

    @Insert
    long insertOnlySettings(Settings setting);

}
