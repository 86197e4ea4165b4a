/*
 * Declares Room access to the setting_local table, which holds default ids and a currency for each
 * user and organization pair. Room binds parameters by name, so isPresent and getSettingLocals can
 * take userId and organizationId in different orders.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.LocalSetting;

import java.util.List;

@Dao
public interface SettingLocalDao {

    @Insert
    long insertSettingLocals(LocalSetting localSetting);

    @Delete
    int deleteSettingLocal(LocalSetting localSetting);

    @Update
    int updateSettingLocal(LocalSetting localSetting);

    @Query("Delete from setting_local")
    int clearSettingLocalTable();

    @Query("SELECT * FROM setting_local")
    List<LocalSetting> getSettingLocals();

    /**
     * Returns the local_id of a matching row rather than a count, and 0 when no row matches.
     */
    @Query("SELECT local_id FROM setting_local WHERE user_id =:userId AND organization_id=:organizationId")
    long isPresent(long userId, long organizationId);

    @Query("SELECT * FROM setting_local WHERE user_id =:userId  AND organization_id=:organizationId")
    LocalSetting getSettingLocals(long organizationId, long userId);

}
