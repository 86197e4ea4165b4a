/*
 * Declares insert-or-replace, table clearing and reads of TagLevel records, optionally filtered by
 * organization id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.TagLevel;

import java.util.List;

public interface TagLevelDao {
    long insertOrReplaceTagLevel(TagLevel tagLevel);

    int clearTagsTable();

    List<TagLevel> getTagLevels();

    List<TagLevel> getTagLevels(final long org_id);
}
