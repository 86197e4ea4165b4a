package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.CompensationType;

import java.util.List;

@Dao
public interface CompensationTypeDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertCompensationTypes(CompensationType compensationTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceCompensationTypes(CompensationType compensationTypes);

    @Delete
    void deleteCompensationType(CompensationType compensationTypes);

    @Update
    void updateCompensationType(CompensationType compensationTypes);

    @Query("UPDATE  compensation_type  SET compensation_types_enable =0 where organization_id =:organization_id")
    void disableAllCompensationType(long organization_id);

    @Query("Delete from compensation_type where organization_id =:organization_id")
    void deleteCompensationTypeByOrg(long organization_id);

    @Query("DELETE FROM compensation_type")
    int clearCompensationTypeTable();

    @Query("SELECT * FROM compensation_type")
    List<CompensationType> getCompensationTypes();

    @Query("SELECT * FROM compensation_type where organization_id=:organization_id AND compensation_types_enable = 1 ORDER BY compensation_types_name")
    List<CompensationType> getCompensationTypes(long organization_id);

    @Query("SELECT * FROM compensation_type where organization_id=:organization_id AND compensation_types_enable = 1 AND type =:typeFilter ORDER BY compensation_types_name")
    List<CompensationType> getCompensationTypes(long organization_id, int typeFilter);

    @Query("SELECT * FROM compensation_type WHERE compensation_types_id=:compensation_type_id")
    CompensationType getCompensationTypesData(long compensation_type_id);
}
