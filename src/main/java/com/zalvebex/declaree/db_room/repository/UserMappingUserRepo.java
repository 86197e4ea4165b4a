/*
 * Stores and reads links from a user to the users it can switch to, with each call going straight
 * to the user-mapping DAO.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.entity.UserMapping;

import java.util.ArrayList;

public class UserMappingUserRepo {

    UserMappingUserDao userMappingDao;
    DeclareeRepo declareeRepo;

    public UserMappingUserRepo(DeclareeDatabase declareeDatabase) {

        if(userMappingDao==null)
            userMappingDao = declareeDatabase.userMappingDao();
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long mapUserWithSwitchUser(UserMapping userMapping){

        return userMappingDao.mapUserWithSwitchUser(userMapping);
    }

    /**
     * Convenience overload that builds the UserMapping from the two ids before making the same DAO
     * insert.
     */
    public long mapUserWithSwitchUser(long user_id,long switch_user_id){
        UserMapping userMapping=new UserMapping(user_id,switch_user_id);
        return userMappingDao.mapUserWithSwitchUser(userMapping);
    }

    /**
     * Removes the links recorded for this user id.
     */
    public void removeMapUserWithUser(long user_id){
        userMappingDao.removeMapUserWithUser(user_id);
    }
    public int clearUserMappingTable() {

        return userMappingDao.clearUserMappingTable();
    }

    /**
     * Package-private; UserRepo.getAllUserForNavList calls it to get the linked user ids, copied
     * into a new ArrayList.
     */
    ArrayList<Long> getUserMappingList(long user_id){
        return new ArrayList<>(userMappingDao.getUserMappings(user_id));
    }
}
