/*
 * Saves settings modules for an organization and lists them again. Before each save, the module's
 * id, key and name are copied from its nested Modules object, and the organization id is set. The
 * list is returned as a new ArrayList built from the DAO result.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.pojo.Modules;
import com.zalvebex.declaree.pojo.SettingsModule;

import java.util.ArrayList;
import java.util.List;

public class SettingsModuleRepo {

    private SettingsModuleDao settingsModuleDao;
    DeclareeRepo declareeRepo;

    public SettingsModuleRepo(DeclareeDatabase declareeDatabase) {
        if (settingsModuleDao==null){
            settingsModuleDao=declareeDatabase.settingsModuleDao();
        }
        declareeRepo=DeclareeRepo.getInstance();
    }

    public long insertOrReplace(SettingsModule settingsModule, long organizationId) {

        Modules modules = settingsModule.getModule();

        // Only non-null fields of the nested module are copied, so a null key or name keeps the
        // value the settings module already has.
        if (modules!=null) {

            if (modules.getId()!=null){
                settingsModule.setModuleId(modules.getId());
            }

            if (modules.getKey()!=null){
                settingsModule.setKey(modules.getKey());
            }

            if (modules.getName()!=null){
                settingsModule.setName(modules.getName());
            }
        }

        // The organization id always comes from the argument and overwrites any value already on
        // the module.
        settingsModule.setOrgId(organizationId);
        return settingsModuleDao.insertOrReplaceSettings(settingsModule);
    }

    public ArrayList<SettingsModule> getSettingModules(long organizationId) {
        List<SettingsModule> settingsModule = settingsModuleDao.getSettingsModules(organizationId);
        return new ArrayList<>(settingsModule);
    }

    public int clearSettingModuleTable() {
        return settingsModuleDao.clearSettingModuleTable();
    }
}
