/*
 * Wraps the tag-level DAO from DeclareeDatabase. It saves a TagLevel, returns the levels of one
 * organization as a new ArrayList, and clears the table, each with a single DAO call.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.pojo.TagLevel;

import java.util.ArrayList;

public class TagLevelRepo {

    TagLevelDao tagLevelDao;
    DeclareeRepo declareeRepo;

    public TagLevelRepo(DeclareeDatabase declareeDatabase) {

        // The field is still null on a new object, so the DAO is always fetched from the database
        // here.
        if(tagLevelDao==null)
            tagLevelDao= declareeDatabase.tagLevelDao();
        declareeRepo= DeclareeRepo.getInstance();
    }
    public long insertOrReplaceTagLevel(TagLevel tagLevel){


        return tagLevelDao.insertOrReplaceTagLevel(tagLevel);
    }
    public ArrayList<TagLevel> getTagLevelsForOrg(long org_id) {

        return new ArrayList<>(tagLevelDao.getTagLevels(org_id));
    }
    public int clearTagsTable() {

        return tagLevelDao.clearTagsTable(); }
}
