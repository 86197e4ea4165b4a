/*
 * Declares the operations on Tags records: insertion, insert-or-replace, clearing, a bulk disable,
 * lookup by id, and reads and counts scoped to an organization. Several reads also take a parent
 * id, and separate variants split results by a recent or not-recent distinction named in the
 * method names.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Tags;

import java.util.List;

public interface TagsDao {
    long insertTags(Tags tags);

    int clearTagsTable();

    int disableAllTag(final int disable);

    List<Tags> getTags();

    Tags getTagsById(final long id);

    List<Tags> getTags(final long org_id);

    int getTagsCount(final long org_id);

    List<Tags> getNoRecentTagsOne(final long organizationId);

    List<Tags> getRecentTagsOne(final long organizationId);

    List<Tags> getOrgTagsLevel(final long organizationId,final long parentId);

    List<Tags> getOrgTagsLevelNoRecent(final long organizationId,final long parentId);

    List<Tags> getOrgTagsLevelRecent(final long organizationId,final long parentId);

    long insertOrReplaceUserDefaultTags(final Tags tags);

    int checkTagIsInOrganization(final long tag_id,final long org_id);

    List<Tags> getAllTags(final long organizationId,final long parentId);
}
