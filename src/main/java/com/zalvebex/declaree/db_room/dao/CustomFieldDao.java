package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomField;

import java.util.List;

public interface CustomFieldDao {

    List<CustomField> getCustomFields();

    CustomField getCustomField(long id);

    void deleteCustomField(long serverID, int fieldType);

    void insertOrReplaceCustomFields(CustomField customFieldData);

    List<CustomField> getChildField(long reportType, int rowPriority, Long parentId, long parentCategoryId);

    List<CustomField> getChildFieldCategory(long reportType, int rowPriority, Long parentId, long parentCategoryId, long subCategoryId);

    List<Long> getChildFieldIds(long reportType, int rowPriority, Long parentId);

    List<CustomField> getParentCustomFields(long reportType, int rowPriority);

    List<CustomField> getParentCustomFieldsWithCategory(long reportType, int rowPriority, long parentCategoryId);

    void updateCustomField(CustomField customField);

    int clearCustomFieldTable();
}
