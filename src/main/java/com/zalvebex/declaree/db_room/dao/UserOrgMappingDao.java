/*
 * Declares operations on UserOrgMapping records: single and varargs insertion, update, deletion of
 * a given mapping, clearing the table and reading all mappings.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.UserOrgMapping;

import java.util.List;

public interface UserOrgMappingDao {

    long mapUserWithOrg(UserOrgMapping userOrgMapping);

    void insertUserOrgMappings(UserOrgMapping... userOrgMapping);

    int clearUserOrgMappingTable();

    void deleteUserOrgMapping(UserOrgMapping userOrgMapping);

    void updateUserOrgMapping(UserOrgMapping userOrgMapping);

    List<UserOrgMapping> getUserOrgMappings();

}
