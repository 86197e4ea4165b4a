/*
 * Persists an organization's custom fields of a given kind together with their options and default
 * option, and loads parent and child fields for display. Option storage and lookup go through
 * CustomFieldOptionRepo. Parent fields are loaded with all of the field's options. Child fields
 * are loaded for a chosen parent option, and only enabled ones are kept. Saving writes the default
 * option first, then replaces the field's options, then writes the field row.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldRepo {
    CustomFieldDao customFieldDao;
    DeclareeRepo declareeRepo;

    public CustomFieldRepo(DeclareeDatabase declareeDatabase) {
        if (customFieldDao == null) {
            customFieldDao = declareeDatabase.customFieldDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Does nothing when the list is null or empty or orgId is 0 or below. Each field is stamped
     * with orgId and kind before its options are handled.
     */
    public void insertOrReplaceCustomFields(ArrayList<CustomField> customFields, long orgId, int kind) {
        if (customFields != null && customFields.size() > 0 && orgId > 0) {
            for (CustomField field : customFields) {
                field.setOrgId(orgId);
                field.setKind(kind);
                // The default option's server id becomes the field's defaultOption, and the option
                // is stored under this field's server id.
                if (field.getDefault_option() != null) {
                    field.setDefaultOption(field.getDefault_option().getServerId());
                    declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(field.getDefault_option(), field.getServerId());
                }

                // A non-null options list replaces the field's stored options; a failed removal is
                // only printed. A null list still removes the stored options, but exceptions there
                // are not caught.
                if (field.getOptions()!=null){
                    try {
                        declareeRepo.getCustomFieldOptionRepo().removeOptions(field.getServerId());
                    }catch (Exception e){e.printStackTrace();}
                    declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(field.getOptions(), field.getServerId());
                }else {
                    declareeRepo.getCustomFieldOptionRepo().removeOptions(field.getServerId());
                }

                // The field row is written after its options.
                customFieldDao.insertOrReplaceCustomFields(field);
            }
        }
    }

    /**
     * Writes the field as given, without stamping orgId or kind or touching options. A null field
     * is ignored.
     */
    public void insertOrReplaceCustomFields(CustomField field) {
        if (field != null) {
            customFieldDao.insertOrReplaceCustomFields(field);
        }
    }

    /**
     * Passing parent 0 to getOptions returns every option of the field. getOption yields null when
     * defaultOption is 0 or below.
     */
    public ArrayList<CustomField> getParentFields(long orgId, int kind) {
        ArrayList<CustomField> customFields = new ArrayList<>(customFieldDao.getParentCustomFields(orgId,kind));
        ArrayList<CustomField> childCustom = new ArrayList<>();
        for (CustomField field : customFields) {
            field.setOptions(declareeRepo.getCustomFieldOptionRepo().getOptions(field.getServerId(), 0));
            field.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption()));
            childCustom.add(field);
        }
        return childCustom;
    }

    public ArrayList<CustomField> getParentFieldsWithCategory(long orgId, int kind, long category) {
        ArrayList<CustomField> customFields = new ArrayList<>(customFieldDao.getParentCustomFieldsWithCategory(orgId, kind, category));
        ArrayList<CustomField> childCustom = new ArrayList<>();
        for (CustomField field : customFields) {
            field.setOptions(declareeRepo.getCustomFieldOptionRepo().getOptions(field.getServerId(), 0));
            field.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption())    );
            childCustom.add(field);
        }
        return childCustom;
    }

    /**
     * Attaches only the default option; the field's options list is not loaded here.
     */
    public CustomField getCustomField(long id) {
        CustomField field = customFieldDao.getCustomField(id);
         field.setDefault_option(     declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption()));
        return field;
    }


    public void deleteCustomField(long orgId, int kind) {
        customFieldDao.deleteCustomField(orgId, kind);
    }

    public List<Long> getChildFieldIds(long orgId, int kind, Long parentId) {
        return customFieldDao.getChildFieldIds(orgId, kind, parentId);
    }

    /**
     * customFieldOption must be non-null because its server id is read first. Returns null when
     * the DAO finds no rows, but an empty list when rows exist and all are disabled. A non-null
     * parentId limits options to children of the chosen option; a null parentId loads all the
     * field's options.
     */
    public List<CustomField> getchildFields(long orgId, int kind, Long parentId, CustomFieldOptions customFieldOption) {
        List<CustomField> customFields = customFieldDao.getChildField(orgId, kind, parentId, customFieldOption.getServerId());
        List<CustomField> customFields1 = new ArrayList<>();
        if (customFields != null && customFields.size() > 0) {
            for (CustomField field : customFields) {
                if (field.isEnabled()) {
                    field.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption()));

                    if (parentId != null) {
                        field.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo().getOptions(field.getServerId(),customFieldOption.getServerId()));
                    } else {
                        field.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo().getOptions(field.getServerId(),0));

                    }

                    customFields1.add(field);
                }
            }
            return customFields1;
        } else {
            return null;
        }
    }
    /**
     * Same as getchildFields, except the DAO query is also restricted to the given category, with
     * the same null-versus-empty result rules.
     */
    public List<CustomField> getchildFieldsCategory(long orgId, int kind, Long parentId, CustomFieldOptions customFieldOption,long category) {
        List<CustomField> customFields = customFieldDao.getChildFieldCategory(orgId, kind, parentId, customFieldOption.getServerId(),category);
        List<CustomField> customFields1 = new ArrayList<>();
        if (customFields != null && customFields.size() > 0) {
            for (CustomField field : customFields) {
                if (field.isEnabled()) {
                    field.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption()));
                    if (parentId != null) {
                        field.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo().getOptions(field.getServerId(),customFieldOption.getServerId()));
                    } else {
                        field.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo().getOptions(field.getServerId(),0));

                    }
                    customFields1.add(field);
                }
            }
            return customFields1;
        } else {
            return null;
        }
    }
    /**
     * Returns the count reported by the DAO for clearing the custom field table.
     */
    public int clearCustomFieldTable( ){
        return customFieldDao.clearCustomFieldTable();
    }
}
