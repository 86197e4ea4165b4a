/*
 * Stores options of custom fields and reads them back with their groups attached. Each option is
 * tied to a field id and linked to groups by the option's server id. Options can be listed for a
 * whole field or only those under a given parent option.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;

public class CustomFieldOptionRepo {
    private CustomFieldOptionDao customFieldOptionDao;
    private DeclareeRepo declareeRepo;

    public CustomFieldOptionRepo(DeclareeDatabase declareeDatabase) {
        if (customFieldOptionDao == null) {
            customFieldOptionDao = declareeDatabase.customFieldOptionDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Group links are written before the option row and keyed by the option's server id, not the
     * field id. The option object is changed by setting fieldId.
     */
    public void insertOrReplaceCustomFieldOptions(CustomFieldOptions customFieldOptions, long fieldId) {

        if (customFieldOptions.getGroups()!=null&&customFieldOptions.getGroups().size()>0){
            for (Groups groups :customFieldOptions.getGroups()){
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfCustomeFieldOption(groups,customFieldOptions.getServerId());
            }
        }
        customFieldOptions.setFieldId(fieldId);
        customFieldOptionDao.insertCustomFieldOptions(customFieldOptions);
    }

    public void insertOrReplaceCustomFieldOptions(ArrayList<CustomFieldOptions> customFieldOptions, long fieldId) {
        for (CustomFieldOptions cfo:customFieldOptions){
            insertOrReplaceCustomFieldOptions(cfo,fieldId);
        }


    }

    /**
     * Ids of zero or below return null without a query. CustomFieldRepo passes a field's default
     * option id here, so a field whose default is 0 gets a null default option.
     */
    public CustomFieldOptions getOption(long id) {
        if (id <= 0) {
            return null;
        }
        CustomFieldOptions customFieldOptions = customFieldOptionDao.getCustomFieldOption(id);
        if (customFieldOptions != null) {
            customFieldOptions.setGroups(declareeRepo.getGroupRepo().getGroupsCustomFieldOption(customFieldOptions.getServerId()));
        }
        return customFieldOptions;
    }
    /**
     * CustomFieldRepo passes a field's server id here. Returns the count reported by the DAO.
     */
    public int removeOptions(long id){
        return customFieldOptionDao.removeOptions(id);
    }

    /**
     * A positive parentId restricts the result to children of that option; otherwise every option
     * of the field is returned. For example, getOptions(5, 0) lists all options of field 5, while
     * getOptions(5, 12) lists only those under option 12. Each result then gets its groups.
     */
    public ArrayList<CustomFieldOptions> getOptions(long fieldId, long parentId) {
        ArrayList<CustomFieldOptions> customFieldOptions = new ArrayList<>();
        if (parentId > 0) {
            customFieldOptions.addAll(customFieldOptionDao.getCustomFieldOptionByParentAndField(fieldId, parentId));
        } else {
            customFieldOptions.addAll(customFieldOptionDao.getCustomFieldOptionByField(fieldId));
        }
        if (customFieldOptions.size()>0){
            for (CustomFieldOptions options:customFieldOptions ){
                options.setGroups(declareeRepo.getGroupRepo().getGroupsCustomFieldOption(options.getServerId()));
            }
        }
        return customFieldOptions;
    }

    public int clearCustomFieldTable( ){
        return customFieldOptionDao.clearCustomFieldTable();
    }

}
