/*
 * Declares Room access to the settings_module table: reading every row or the rows with one id,
 * inserting with replacement, and clearing the table.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.SettingsModule;

import java.util.List;

@Dao
public interface SettingsModuleDao {

    @Query("Select * from settings_module")
    List<SettingsModule> getSettingsModules();

    /**
     * Returns a list even when filtering on one id, and the list is empty when nothing matches.
     */
    @Query("select * from settings_module where id=:id")
    List<SettingsModule> getSettingsModules(long id);

    /**
     * With REPLACE, a row whose key clashes is deleted and the new row inserted. The method
     * returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceSettings(SettingsModule settings);

    @Query("Delete from settings_module")
    int clearSettingModuleTable();

}
