/*
 * Saves and loads the per-user, per-organization local settings, including default tags, category
 * and payment method. Before the settings row is written, each non-null default object has its id
 * copied onto the row and is stored in its own repository for the organization. On read, those ids
 * are resolved back into objects. There is one row per user and organization pair: an existing row
 * is updated, otherwise a new one is inserted.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.pojo.LocalSetting;

public class SettingLocalRepo {

    SettingLocalDao settingLocalDao;
    DeclareeRepo declareeRepo;

    public SettingLocalRepo(DeclareeDatabase declareeDatabase) {
        if (settingLocalDao == null) {
            settingLocalDao = declareeDatabase.settingLocalDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insertOrUpdate(LocalSetting setting) {
        // Each absent default is stored as id 0, not null, so getLocalSettings still looks it up
        // later.
        if (setting.getDefaultTag1() != null) {
            setting.setDefaultTag1Id(setting.getDefaultTag1().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(setting.getDefaultTag1(), setting.getOrganizationId());
        } else {
            setting.setDefaultTag1Id(0l);
        }

        if (setting.getDefaultTag2() != null) {
            setting.setDefaultTag2Id(setting.getDefaultTag2().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(setting.getDefaultTag2(), setting.getOrganizationId());
        } else {
            setting.setDefaultTag2Id(0l);
        }

        if (setting.getDefaultTag3() != null) {
            setting.setDefaultTag3Id(setting.getDefaultTag3().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(setting.getDefaultTag3(), setting.getOrganizationId());
        } else {
            setting.setDefaultTag3Id(0l);
        }

        if (setting.getDefaultCategory() != null) {

            setting.setDefaultCategoryId(setting.getDefaultCategory().getId());
            // The category is written only when it is not already stored for the organization.
            // Tags and payment method are always inserted or replaced.
            if (!declareeRepo.getCategoryRepo()
                    .isPresent(setting.getDefaultCategory().getId(), setting.getOrganizationId())) {
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(setting.getDefaultCategory(),
                        setting.getOrganizationId());
            }
        } else {
            setting.setDefaultCategoryId(0l);
        }

        if (setting.getDefaultPaymentMethod() != null) {
            setting.setDefaultPaymentId(setting.getDefaultPaymentMethod().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(setting.getDefaultPaymentMethod(),
                    setting.getOrganizationId());
        } else {
            setting.setDefaultPaymentId(0l);
        }

        // isPresent gives the stored local id for this user and organization, or a value of zero
        // or less when there is none.
        long available = settingLocalDao.isPresent(setting.getUserId(), setting.getOrganizationId());
        if (available > 0) {
            setting.setLocalId(available);
            // On update, the method returns whatever updateSettingLocal returns rather than a new
            // row id, so callers get different kinds of value from the two branches.
            return settingLocalDao.updateSettingLocal(setting);
        }

        return settingLocalDao.insertSettingLocals(setting);
    }

    /**
     * Never returns null: with no stored row, a new empty LocalSetting is returned and none of its
     * defaults are resolved.
     */
    public LocalSetting getLocalSettings(long userId, long orgId) {
        LocalSetting loclaLocalSetting = settingLocalDao.getSettingLocals(userId, orgId);

        if (loclaLocalSetting == null) {
            return new LocalSetting();
        }

        if (loclaLocalSetting != null) {
            // Only null ids are skipped, so an id stored as 0 is still passed to the repository
            // lookups.
            if (loclaLocalSetting.getDefaultCategoryId() != null) {
                loclaLocalSetting.setDefaultCategory(declareeRepo.getCategoryRepo().getCategory(loclaLocalSetting.getDefaultCategoryId()));
            }

            if (loclaLocalSetting.getDefaultPaymentId() != null) {
                loclaLocalSetting.setDefaultPaymentMethod(declareeRepo
                        .getPaymentMethodRepo().getPaymentMethodById(loclaLocalSetting.getDefaultPaymentId()));
            }

            if (loclaLocalSetting.getDefaultTag1Id() != null) {
                loclaLocalSetting.setDefaultTag1(declareeRepo.getTagsRepo().getTags(loclaLocalSetting.getDefaultTag1Id()));
            }

            if (loclaLocalSetting.getDefaultTag2Id() != null) {
                loclaLocalSetting.setDefaultTag2(declareeRepo.getTagsRepo().getTags(loclaLocalSetting.getDefaultTag2Id()));
            }

            if (loclaLocalSetting.getDefaultTag3Id() != null) {
                loclaLocalSetting.setDefaultTag3(declareeRepo.getTagsRepo().getTags(loclaLocalSetting.getDefaultTag3Id()));
            }

        }
        return loclaLocalSetting;
    }

    public int clearSettingLocalTable() {
        return  settingLocalDao.clearSettingLocalTable();
    }
}
