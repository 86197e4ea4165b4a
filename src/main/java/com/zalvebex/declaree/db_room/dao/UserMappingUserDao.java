/*
 * Declares adding, removing by user id, clearing and reading UserMapping links between a user id
 * and mapped user ids.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.UserMapping;

import java.util.List;

public interface UserMappingUserDao {

    long mapUserWithSwitchUser(UserMapping userMapping);

    void removeMapUserWithUser(final long userId);

    int clearUserMappingTable();

    List<UserMapping> getUserMappings();

    List<Long> getUserMappings(final long userId);
}
