/*
 * Declares storage of CustomFieldOptions: single and ArrayList inserts, update and delete of one
 * option, an int-returning delete by field id and table clear, and lookups by id, by field, or by
 * field plus parent, all carried out by CustomFieldOptionDao_Impl.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomFieldOptions;

import java.util.ArrayList;
import java.util.List;

public interface CustomFieldOptionDao {

    void insertCustomFieldOptions(CustomFieldOptions customFieldOption);

    void insertCustomFieldOptions(ArrayList<CustomFieldOptions> customFieldOption);

    void deleteCustomFieldOption(CustomFieldOptions customFieldOption);

    void updateCustomFieldOption(CustomFieldOptions customFieldOption);

    int removeOptions(long fieldId);

    int clearCustomFieldTable();

    List<CustomFieldOptions> getCustomFieldOptions();

    CustomFieldOptions getCustomFieldOption(long id);

    List<CustomFieldOptions> getCustomFieldOptionByField(long fieldId);

    List<CustomFieldOptions> getCustomFieldOptionByParentAndField(long fieldId, long parentId);

}
