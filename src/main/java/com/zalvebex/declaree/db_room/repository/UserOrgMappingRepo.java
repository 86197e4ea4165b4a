/*
 * Thin wrapper over the user-organization mapping DAO. It stores one UserOrgMapping or empties the
 * mapping table, returning the DAO's result each time.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.entity.UserOrgMapping;

public class UserOrgMappingRepo {


    UserOrgMappingDao userOrgMappingDao;
    DeclareeRepo declareeRepo;

    public UserOrgMappingRepo(DeclareeDatabase declareeDatabase) {

        // Fields start as null, so this always fetches the DAO from the database passed in.
        if(userOrgMappingDao==null)
            userOrgMappingDao= declareeDatabase.userOrgMappingDao();
        declareeRepo= DeclareeRepo.getInstance();
    }

    public long mapUserWithOrg(UserOrgMapping userOrgMapping){

        return userOrgMappingDao.mapUserWithOrg(userOrgMapping);
    }

    public int clearUserOrgMappingTable() {

        return userOrgMappingDao.clearUserOrgMappingTable();
    }
}
