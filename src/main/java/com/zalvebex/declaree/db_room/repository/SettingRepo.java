/*
 * Stores an organization's settings, taken from the Organization object, and rebuilds them on
 * read. The settings row takes the organization id as its own id. The origin place, billable
 * groups and settings modules go to their own repositories keyed by that organization. The
 * passcode length and the random organization are written to Preferences, so saving settings also
 * changes preferences stored outside the database.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.util.Preferences;

import javax.inject.Inject;

public class SettingRepo {

    private static final String TAG = "SettingRepo";
    SettingDao settingDao;
    DeclareeRepo declareeRepo;

    @Inject
    public SettingRepo(DeclareeDatabase declareeDatabase) {
        if (settingDao == null) {
            settingDao = declareeDatabase.settingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insertOrReplaceSettingsWithObjects(Organization organization) {
        Settings settings=organization.getSettings();
        // Using the organization id as the settings id gives one settings row per organization.
        settings.setId(organization.getOrganizationId());

        if (settings.getOrigin() != null) {

            String origingoogleId=settings.getOrigin().getGoogleId();
            // The origin's Google id becomes the default region unless it is empty or the literal
            // text "null"; getSettings later finds the place by this value.
            if (!TextUtils.isEmpty(origingoogleId)&&!origingoogleId.equals("null")){
                settings.setDefaultRegion(origingoogleId);
            }

            Places places=new Places(settings.getOrigin());
            declareeRepo.getPlaceRepo().insertOrUpdate(places);
        }

        // The settings row is written before the groups and modules that belong to the same
        // organization.
        long isSettingsInserted=settingDao.insertOrReplaceSettingsWithObjects(settings);

        if (settings.getBillable_groups() != null && settings.getBillable_groups().size() > 0) {
            for (Groups group : settings.getBillable_groups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfSettings(group,
                        organization.getOrganizationId());
            }
        }

        Log.d(TAG, "setSelectedOrganization:  RANDOM : " + organization.getOrganizationId());
        Preferences.setRandomOrganization(DeclareeRepo.mContext, organization.getOrganizationId());
        Preferences.setPasscodeLength(DeclareeRepo.mContext, organization.getOrganizationId(),
                settings.getPasscode_lenth());

        // Modules setting data inserting
        if (settings.getSettingsModule() != null && settings.getSettingsModule().size() > 0) {
            for (SettingsModule module : settings.getSettingsModule()) {
                declareeRepo.getSettingsModuleRepo().insertOrReplace(module,
                        organization.getOrganizationId());
            }
        }

        return isSettingsInserted;
    }

    public boolean isPresentInDatabase(long orgId){
            return settingDao.isPresentInDatabase(orgId)>0;
    }

    /**
     * Returns null when the organization has no settings. Otherwise billable groups are reloaded
     * and the origin is rebuilt from the place stored under defaultRegion, but only when that
     * place exists.
     */
    public Settings getSettings(long orgId) {
      Settings settings=  settingDao.getSettings(orgId);

        if (settings!=null){
            settings.setBillable_groups(declareeRepo.getGroupRepo().getGroupsSetting(orgId));

            if (!TextUtils.isEmpty(settings.getDefaultRegion())){
                Places places=declareeRepo.getPlaceRepo().getPlaces(settings.getDefaultRegion());
                if (places!=null){
                    settings.setOrigin(new Origin(places));
                }
            }
            return settings;
        }
        return null;
    }

    public int clearSettingTable() {
        return settingDao.clearSettingTable();
    }
}
