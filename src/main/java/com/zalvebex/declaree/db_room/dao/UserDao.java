/*
 * Declares insertion, insert-or-replace, lookup by user id, a presence check returning an int, and
 * clearing for User records.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.User;

import java.util.List;

public interface UserDao {
    long insertUser(User user);

    long insertOrReplaceUser(User user);

    User getUserData(final long user_id);

    List<User> getAllUser(final long userId);

    int isUserPresent(final long user_id);

    int clearUserTable();
}
