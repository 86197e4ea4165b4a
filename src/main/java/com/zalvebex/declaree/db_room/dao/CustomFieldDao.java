/*
 * Declares reads and writes of CustomField records: single and list lookups, an insert-or-replace,
 * an update, a delete, and parent and child queries keyed by an organization id and an int kind,
 * some narrowed further by parent, option or category ids.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomField;

import java.util.List;

public interface CustomFieldDao {

    List<CustomField> getCustomFields();

    CustomField getCustomField(long id);

    void deleteCustomField(long orgId, int kind);

    void insertOrReplaceCustomFields(CustomField customFieldData);

    /**
     * parentId is a boxed Long, so callers can pass null here, unlike the primitive optionId and
     * categoryId.
     */
    List<CustomField> getChildField(long orgId, int kind, Long parentId, long optionId);

    List<CustomField> getChildFieldCategory(long orgId, int kind, Long parentId, long optionId, long categoryId);

    List<Long> getChildFieldIds(long orgId, int kind, Long parentId);

    List<CustomField> getParentCustomFields(long orgId, int kind);

    List<CustomField> getParentCustomFieldsWithCategory(long orgId, int kind, long categoryId);

    void updateCustomField(CustomField customField);

    int clearCustomFieldTable();
}
