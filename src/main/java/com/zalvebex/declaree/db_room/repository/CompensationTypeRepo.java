/*
 * Stores compensation types together with the tags, VAT, category and groups they reference, and
 * resolves those references again on read. On write, each embedded object that is present has its
 * id copied into the matching reference field. The embedded object is upserted through a sibling
 * repository, then the compensation type row is written, and finally its groups are linked. On
 * read, getCompensationTypesData looks up each stored reference id, while the list queries return
 * rows with groups at most.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.entity.GroupMapping;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;

public class CompensationTypeRepo {
    CompensationTypeDao compensationTypeDao;
    DeclareeRepo declareeRepo;

    public CompensationTypeRepo(DeclareeDatabase declareeDatabase) {
        if (compensationTypeDao == null) {
            compensationTypeDao = declareeDatabase.compensationTypeDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public void insertOrReplaceCompensationTypes(CompensationType compensationType) {
        compensationType.setOrganizationId(compensationType.getOrganizationId());
        // Reference ids are copied before the row is written so the stored row carries them. A
        // missing tag, VAT or category leaves its reference field unchanged.
        if (compensationType.getTag1() != null) {
            compensationType.setTagId(compensationType.getTag1().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(compensationType.getTag1(), compensationType.getOrganizationId());
        }
        if (compensationType.getTag2() != null) {
            compensationType.setTag2Id(compensationType.getTag2().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(compensationType.getTag2(), compensationType.getOrganizationId());
        }
        if (compensationType.getVat() != null) {
            compensationType.setVatId(compensationType.getVat().getVatsId());
            declareeRepo.getVatRepo().insertOrReplaceVats(compensationType.getVat(), compensationType.getOrganizationId());
        }
        if (compensationType.getCategory() != null) {
            compensationType.setCompensationCategoryId(compensationType.getCategory().getId());
            compensationType.getCategory().setOrg_id(compensationType.getOrganizationId());
            // The category is written only when it is absent for this organization. An existing
            // category therefore keeps its stored groups and VATs rather than being overwritten by
            // the embedded copy.
            if (!declareeRepo.getCategoryRepo().isPresent(compensationType.getCategory().getId(), compensationType.getOrganizationId())) {
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(compensationType.getCategory(), compensationType.getOrganizationId());
            }

        }
        compensationTypeDao.insertOrReplaceCompensationTypes(compensationType);
        // Groups are linked after the row exists, keyed by compensationType.getId(). No existing
        // group links are removed first, so this only adds or replaces links.
        if (compensationType.getGroups() != null && compensationType.getGroups().size() > 0) {
            for (Groups groups : compensationType.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfCompensationType(groups, compensationType.getId());
            }
        }

    }

    /**
     * Rows are returned as loaded, with no groups, tags, VAT or category attached.
     */
    public ArrayList<CompensationType> getCompensationTypes(long orgId) {
        return new ArrayList<>(compensationTypeDao.getCompensationTypes(orgId));

    }


    /**
     * Groups are resolved through the mapping table, one getGroup call per mapping. A type with 3
     * mappings costs one mapping query plus 3 group queries. The returned comps list holds the
     * same objects that had groups set in the loop.
     */
    public ArrayList<CompensationType> getCompensationTypes(long orgId, int typeFilter) {
        ArrayList<CompensationType> comps = new ArrayList<>(compensationTypeDao.getCompensationTypes(orgId, typeFilter));
        ArrayList<CompensationType> compNoG = new ArrayList<>();
        for (CompensationType type : comps) {
            ArrayList<Groups> mGroups = new ArrayList<>();
            ArrayList<GroupMapping> mappings = declareeRepo.getGroupMappingRepo().getGroupsOfCompensation(type.getId());
            for (GroupMapping mapping : mappings) {
                mGroups.add(declareeRepo.getGroupRepo().getGroup(mapping.getGroupId()));
            }
            type.setGroups(mGroups);
            compNoG.add(type);
        }
        return comps;
    }

    /**
     * Returns null when no row matches. Otherwise category, groups, VAT and both tags are each
     * fetched by their stored ids.
     */
    public CompensationType getCompensationTypesData(long comp_id) {
        CompensationType compensationType = compensationTypeDao.getCompensationTypesData(comp_id);

        if (compensationType != null) {
            compensationType.setCategory(declareeRepo.getCategoryRepo().getCategory(compensationType.getCompensationCategoryId()));
            compensationType.setGroups(declareeRepo.getGroupRepo().getGroupsCompensation(compensationType.getId()));
            compensationType.setVat(declareeRepo.getVatRepo().getVat(compensationType.getVatId()));
            compensationType.setTag1(declareeRepo.getTagsRepo().getTags(compensationType.getTagId()));
            compensationType.setTag2(declareeRepo.getTagsRepo().getTags(compensationType.getTag2Id()));
        }
        return compensationType;
    }


    /**
     * Marks the organization's compensation types as disabled, leaving the rows in place, unlike
     * deleteCompOfOrganization below.
     */
    public void disableeAllCompTypeOrg(long organizationId) {
        compensationTypeDao.disableAllCompensationType(organizationId);
    }

    public void deleteCompOfOrganization(long organizationId) {
        compensationTypeDao.deleteCompensationTypeByOrg(organizationId);
    }

    public int clearCompensationTypeTable( ){
        return compensationTypeDao.clearCompensationTypeTable();
    }
}
