/*
 * Declares the Room queries over the organizations table: inserts that either fail or replace on a
 * key conflict, update and delete by entity, a full wipe, a lookup by org_id, and two joins
 * through com_orgID_userID that list one user's organizations, one of which skips rows with
 * is_hidden set.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Organization;

import java.util.List;

@Dao
public interface OrganizationDao {
    /**
     * ABORT makes a key conflict throw and leaves the table unchanged; the returned long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertOrganization(Organization organization);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceOrganization(Organization organization);
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateOrganization(Organization organization);
    @Delete
    void deleteOrganization(Organization organization);
    @Query("DELETE FROM organizations")
    int clearOrgTable();
    /**
     * Returns null when no row has this org_id.
     */
    @Query("SELECT * FROM organizations WHERE org_id =:orgId ")
    Organization getOrganizationExpired(long orgId);
    /**
     * Only rows with is_hidden = 0 pass; getAllOrganization below runs the same join without that
     * filter.
     */
    @Query("SELECT * FROM organizations INNER JOIN com_orgID_userID ON organizations.org_id = com_orgID_userID.com_orgID WHERE com_orgID_userID.com_userID =:userId AND organizations.is_hidden = 0")
    List<Organization> getOrganizations(long userId);
    @Query("SELECT * FROM organizations INNER JOIN com_orgID_userID ON organizations.org_id = com_orgID_userID.com_orgID WHERE com_orgID_userID.com_userID =:userId")
    List<Organization> getAllOrganization(long userId);
}
