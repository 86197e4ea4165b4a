/*
 * Holds one Advances together with lists of resources, users, organizations and categories, as
 * plain public fields. Getters exist for the lists only. Nothing here fills the fields or checks
 * that the lists agree with the advance.
 */
package com.zalvebex.declaree.db_room.entity;

import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.User;

import java.util.List;

public class AdvancesObject {

    /**
     * There is no getter for this field, so callers read it directly.
     */
    public Advances advances;

    public List<Resources> resourcesList;

    public List<User> users;

    public List<Organization> organizations;

    public List<Categories> categories;

    public List<Resources> getResourcesList() {
        return resourcesList;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public List<Categories> getCategories() {
        return categories;
    }
}
