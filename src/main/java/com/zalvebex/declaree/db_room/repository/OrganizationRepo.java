/*
 * Saves an organization received as one object by sending each nested list to its own repository
 * under the organization id, then rebuilds it from those repositories on read. Writes go in this
 * order: settings, tags, holidays, categories, tag levels, VATs, payment methods, compensation
 * types, mileage rates and activities. After that come the user mapping and the corporate identity
 * preferences, and the organization row is written last. Reads take the first matching row and
 * reattach the child lists.
 */
package com.zalvebex.declaree.db_room.repository;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.entity.UserOrgMapping;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrganizationRepo {

    OrganizationDao organizationDao;
    DeclareeRepo declareeRepo;

    @Inject
    public OrganizationRepo(DeclareeDatabase db) {
        if (organizationDao == null)
            organizationDao = db.organizationDao();
        declareeRepo = DeclareeRepo.getInstance();
    }


    /**
     * Returns the id from the organization insert, or 0 when that insert throws, since the
     * exception is caught and printed.
     */
    public long insertOrReplaceOrganization(Organization organization, long userLocalId) {
        long id = 0;

        Settings settings = organization.getSettings();
        if (settings != null) {
            // A settings id of 0 is not copied, so the organization keeps its previous settings id
            // in that case.
            if (organization.getSettings().getId() != 0) {
                organization.setOrganizationSettingId(organization.getSettings().getId());
            }
            // The whole organization is passed so the settings repository can read the nested
            // settings together with the organization's fields.
            declareeRepo.getSettingRepo().insertOrReplaceSettingsWithObjects(organization);
        }
        if (organization.getTags() != null && organization.getTags().size() > 0) {
            for (Tags tag : organization.getTags()) {
                // Every child below is keyed by the organization's own id, not by userLocalId.
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(tag, organization.getOrganizationId());
            }
        }
        if (organization.getHolidays() != null && organization.getHolidays().size() > 0) {
            for (Holiday holiday : organization.getHolidays()) {
                holiday.setOrgId(organization.getOrganizationId());
                declareeRepo.getHolidayRepo().insertOrReplaceHolidays(holiday);
            }
        }
        if (organization.getCategories() != null && organization.getCategories().size() > 0) {
            for (Categories category : organization.getCategories()) {
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(category, organization.getOrganizationId());
            }
        }
        if (organization.getTag_levels() != null && organization.getTag_levels().size() > 0) {
            for (TagLevel tagLevel : organization.getTag_levels()) {
                tagLevel.setOrgnizationId(organization.getOrganizationId());
                declareeRepo.getTagLevelRepo().insertOrReplaceTagLevel(tagLevel);
            }
        }
        if (organization.getVats() != null && organization.getVats().size() > 0) {
            for (Vats vats : organization.getVats()) {
                declareeRepo.getVatRepo().insertOrReplaceVatOfOrganization(vats, organization.getOrganizationId());
            }
        }

        if (organization.getPayment_methods() != null && organization.getPayment_methods().size() > 0) {
            for (PaymentMethod paymentMethod : organization.getPayment_methods()) {
                declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(paymentMethod, organization.getOrganizationId());
            }
        }

        if (organization.getCompensation_types() != null && organization.getCompensation_types().size() > 0) {
            // Existing compensation types are disabled before the list is reinserted, so types
            // absent from the new list stay disabled. When the list is null or empty they are
            // deleted instead.
            declareeRepo.getCompensationTypeRepo().disableeAllCompTypeOrg(organization.getOrganizationId());

            for (CompensationType compensationType : organization.getCompensation_types()) {
                compensationType.setOrganizationId(organization.getOrganizationId());
                declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(compensationType);
            }
        } else declareeRepo.getCompensationTypeRepo().deleteCompOfOrganization(organization.getOrganizationId());

        // This method removes no stored mileage rates first. Rates absent from the incoming list
        // are not touched here.
        if (organization.getMileage_rates() != null && organization.getMileage_rates().size() > 0) {
            for (MileageRates mileageRates : organization.getMileage_rates()) {
                declareeRepo.getMileageRateRepo().insertOrReplaceMileageRateOfOrganization(mileageRates, organization.getOrganizationId());
            }
        }

        if (organization.getActivities() != null && organization.getActivities().size() > 0) {

            for (Activity activity : organization.getActivities()) {
                declareeRepo.getActivityRepo().insertOrReplaceActivity(activity, organization.getOrganizationId());
            }
        }
        // For mapping of organization with current login user
        if (organization.getOrganizationId() != 0 && userLocalId != 0) {
            // The mapping is only written when both the organization id and the user id are
            // nonzero.
            UserOrgMapping userOrgMapping = new UserOrgMapping(organization.getOrganizationId(), userLocalId);
            declareeRepo.getUserOrgMappingRepo().mapUserWithOrg(userOrgMapping);
        }

        if (organization.getCorporateIdentity() != null) {
            // Uses the static context held by DeclareeRepo. The same corporate identity is stored
            // under the organization id both as regulations and as corporate identity.
            Context context = DeclareeRepo.mContext;
            Preferences.saveRegulations(context, organization.getOrganizationId(), organization.getCorporateIdentity());
            Preferences.setCorporateIdentity(context, organization.getOrganizationId(), organization.getCorporateIdentity());
        }

        try {
            // The organization row is written after all children. If it fails, the children are
            // already saved and the method returns 0.
            id = organizationDao.insertOrReplaceOrganization(organization);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Organization", "inserted=====" + id);
        return id;
    }


    /**
     * Only the first row returned for the id is used. Returns null when there is none. Child lists
     * are fetched with the id argument, except compensation types, which use the loaded row's
     * organization id.
     */
    public Organization getOrganization(long id) {
        Organization organization = null;
        List<Organization> organizations = organizationDao.getOrganizations(id);
        if (organizations != null && organizations.size() > 0) {
            organization = organizations.get(0);
            ArrayList<Tags> orgTags = DeclareeRepo.getInstance().getTagsRepo().getOrgTags(id);
            ArrayList<Categories> categories = DeclareeRepo.getInstance().getCategoryRepo().getAllCategories(id);
            ArrayList<TagLevel> tagLevels = DeclareeRepo.getInstance().getTagLevelRepo().getTagLevelsForOrg(id);
            ArrayList<Vats> vatsList = DeclareeRepo.getInstance().getVatRepo().getAllVats(id);
            ArrayList<PaymentMethod> paymentMethodList = DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethods(id);
            ArrayList<MileageRates> mileageRatesList = DeclareeRepo.getInstance().getMileageRateRepo().getAllMileageRates(id);
            ArrayList<CompensationType> compensationTypeList = new ArrayList<>(DeclareeRepo.getInstance().getCompensationTypeRepo().getCompensationTypes(organization.getOrganizationId()));

            organization.setCategories(categories);
            organization.setCompensation_types(compensationTypeList);
            organization.setPayment_methods(paymentMethodList);
            organization.setTag_levels(tagLevels);
            organization.setVats(vatsList);
            organization.setTags(orgTags);
            organization.setMileage_rates(mileageRatesList);
            organization.setHolidays(declareeRepo.getHolidayRepo().getAllHoliday(id));
        }
        return organization;
    }

    public Organization getOrganizationExpired(long id) {
        return organizationDao.getOrganizationExpired(id);
    }


    /**
     * Only holidays are attached to each organization here. Other child lists stay as the DAO
     * loaded them.
     */
    public ArrayList<Organization> getAllOrganization(long userLocalId) {
        ArrayList<Organization> organizations = (ArrayList<Organization>) organizationDao.getAllOrganization(userLocalId);
        if (organizations != null && organizations.size() > 0) {
            for (Organization organization : organizations) {
                organization.setHolidays(DeclareeRepo.getInstance().getHolidayRepo().getAllHoliday(organization.getOrganizationId()));
            }
        }
        return organizations;
    }

    public int clearOrgTable() {
        return organizationDao.clearOrgTable();
    }
}
