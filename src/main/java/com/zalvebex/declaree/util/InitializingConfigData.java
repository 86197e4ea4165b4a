/*
 * Loads the signed-in user's configuration from the server and mirrors it into the Room repository
 * and Preferences. callConfig fetches the user, updates the selected and default organization and
 * the VAT and billable flags, and stores the user. It then calls callOrganization and starts
 * GetWhiteListedPlaces. callOrganization reads that stored user back, so the user must be inserted
 * first. Its response is written by InsertOrganizationAsync off the main thread, which also
 * fetches custom fields for the selected organization and finally reports to configCallBack.
 * Compensation types and categories follow the same pattern: an async request, a holder carrying
 * the organization id, then an AsyncTask that disables existing rows and reinserts them.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CategoriesResponse;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CompensationTypeResponse;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.UserResponse;
import com.zalvebex.declaree.pojo.WebResponsePlaces;
import com.zalvebex.declaree.sync.FetchCustomFields;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitializingConfigData {
    /**
     * Static although the constructor assigns it, so every new instance replaces the Context that
     * all instances and their callbacks use.
     */
    private static Context context;
    public static final String TAG = InitializingConfigData.class.getSimpleName();
    /**
     * Set by callConfig to the id of the user's selected organization when the response includes
     * one.
     */
    private long organizationId;
    /**
     * Written by getCategoriesList; InsertCategories writes categories only while this is above 0.
     */
    private long mOrganizationIdCategory = 0;
    /**
     * Kept from the last 200 organization response so InsertOrganizationAsync can pass it to
     * configCompleted.
     */
    private OrganizationResponse organizationResponse;
    private ArrayList<User> userList;
    private DeclareeApi api2;
    private ConfigCallBack configCallBack;
    DeclareeRepo declareeRepo;

    /**
     * The repository is taken before any request can run, and the API client is built from the
     * same Context that all later calls read Preferences with.
     */
    public InitializingConfigData(Context context, ConfigCallBack configCallBack) {
        this.context = context;
        initDataBase();
        this.configCallBack = configCallBack;
        this.api2 = CustomerHttpClientCall.getApi(this.context);
        this.userList = new ArrayList<>();
    }

    /**
     * A null organization is ignored; otherwise it is inserted or replaced and linked to userId.
     */
    public void insertOrganizationDataInDatabase(Organization organization, long userId) {
        if (organization != null) {
            declareeRepo.getOrganizationRepo().insertOrReplaceOrganization(organization, userId);
        }
    }

    public void initDataBase() {
        declareeRepo = DeclareeRepo.getInstance();
    }


    /**
     * On 200 the Preferences are updated before callOrganization runs, because that call and its
     * background task read the current user and the selected organization from Preferences.
     */
    public void callConfig() {
        Log.d(TAG, "callConfig: " + Preferences.getServerSelected(context));
        api2.doConfig(Preferences.getUserAuthorization(context)).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                UserResponse userResponse = response.body();

                if (response.code() == 200) {

                    // Runs only when the stored current user id differs from the one returned,
                    // such as after a login as another user; the same user keeps the organization
                    // already chosen.
                    if (Preferences.getCurrentUser(context) != userResponse.getUser().getId()) {
                        //if current logged in user is different than previously logged in user or authorization is not yet available, then update settings of organizations
                        if (userResponse.getUser().getSelected_organization() != null) {
                            DeclareeRepo.getInstance().getOrganizationRepo().insertOrReplaceOrganization(
                                    userResponse.getUser().getSelected_organization(), userResponse.getUser().getId());

                            Log.d(TAG, "setSelectedOrganization : " + userResponse.getUser().getSelected_organization().getOrganizationId());
                            Preferences.setSelectedOrganization(context, userResponse.getUser().getSelected_organization().getOrganizationId());

                            Log.d(TAG, userResponse.getUser().getId() + "   setSelectedOrganization : DEFAULT " + userResponse.getUser().getSelected_organization().getOrganizationId());
                            Preferences.setDefaultSelectedOrganization(context, userResponse.getUser().getId(), userResponse.getUser().getSelected_organization().getOrganizationId());
                            Preferences.setAppInputVat(context, userResponse.getUser().getSelected_organization().getSettings().isApp_input_vat());
                            Preferences.setTrackBillable(context, userResponse.getUser().getSelected_organization().getSettings().isTrack_billable());
                        }

                    }
                    // Recorded after the comparison above, so the next call for the same user
                    // skips that block.
                    Preferences.setCurrentUser(context, userResponse.getUser().getId());
                    // Stores the current authorization under the user's id.
                    Preferences.addPreference(context, userResponse.getUser().getId(), Preferences.getUserAuthorization(context));

                    // Covers the same user whose selected or default organization is still 0; for
                    // example, if the stored user id matches but getSelectedOrganization is 0, the
                    // server's selected organization is saved again.
                    if (Preferences.getSelectedOrganization(context) == 0
                            || Preferences.getDefaultSelectedOrganization(userResponse.getUser().getId(), context) == 0) {
                        if (userResponse.getUser().getSelected_organization() != null) {
                            DeclareeRepo.getInstance().getOrganizationRepo().insertOrReplaceOrganization(
                                    userResponse.getUser().getSelected_organization(), userResponse.getUser().getId());
                            Log.d(TAG, "setSelectedOrganization 2 :  " + userResponse.getUser().getSelected_organization().getOrganizationId());
                            Preferences.setSelectedOrganization(context, userResponse.getUser().getSelected_organization().getOrganizationId());

                            Log.d(TAG, userResponse.getUser().getId() + "  setSelectedOrganization 2 :  DEFAULT : " + userResponse.getUser().getSelected_organization().getOrganizationId());
                            Preferences.setDefaultSelectedOrganization(context, userResponse.getUser().getId(), userResponse.getUser().getSelected_organization().getOrganizationId());
                            Preferences.setAppInputVat(context, userResponse.getUser().getSelected_organization().getSettings().isApp_input_vat());
                            Preferences.setTrackBillable(context, userResponse.getUser().getSelected_organization().getSettings().isTrack_billable());
                        }
                    }
                    // The user must be in the repository before callOrganization, which loads it
                    // with getUserData(Preferences.getCurrentUser(...)).
                    try {
                        insertUserDataInDatabase(userResponse.getUser());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If either call throws, the exception goes to Crashlytics and
                    // callOrganization is tried once more; a throw from starting
                    // GetWhiteListedPlaces after a successful callOrganization therefore sends the
                    // organization request twice.
                    try {
                        callOrganization();
                        new GetWhiteListedPlaces().execute();
                    } catch (Exception e){
                        Crashlytics.logException(e);
                        e.printStackTrace();
                        try {
                            callOrganization();
                        } catch (Exception e1){
                            e1.printStackTrace();
                        }
                    }
                    if (userResponse.getUser().getSelected_organization() != null) {
                        organizationId = userResponse.getUser().getSelected_organization().getOrganizationId();
                    }
                    // Utils.idle2 is set true on success, on other error codes and on failure; the
                    // 401 branch leaves it unchanged.
                    Utils.idle2 = true;

                } else if (response.code() == 401) {
                    try {
                        // A 401 means the stored authorization was refused, so the wrong-login
                        // dialog is shown.
                        IntentUtil.showWrongLoginDialog(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        DialogUtils.exitProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.showToastMsgShort(context, context.getString(R.string.error));
                    Utils.idle2 = true;
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                try {
                    DialogUtils.exitProgress();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Network and proxy failures go to Utils.showProxyError with the cause and
                // message.
                Utils.showProxyError(context, t.getCause(), t.getMessage(), null);

                Utils.idle2 = true;
            }
        });
    }


    /**
     * On 200 the response is paired with organizationId and written by InsertCompensation; other
     * status codes are dropped silently.
     */
    private void getCompensationTypeList(final long organizationId) {

        api2.getCompensation(Preferences.getUserAuthorization(context), organizationId).enqueue(new Callback<CompensationTypeResponse>() {
            @Override
            public void onResponse(Call<CompensationTypeResponse> call, Response<CompensationTypeResponse> response) {

                if (response.code() == 200) {
                    OrgIdAndCompensation orgIdAndCompensation = new OrgIdAndCompensation();
                    orgIdAndCompensation.setOrgId(organizationId);
                    orgIdAndCompensation.setCompensationTypeResponse(response.body());
                    new InsertCompensation().execute(orgIdAndCompensation);
                }
            }

            @Override
            public void onFailure(Call<CompensationTypeResponse> call, Throwable t) {

                Utils.showProxyError(context, t.getCause(), t.getMessage(), null);

                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    /**
     * Disables every compensation type of the organization first, then reinserts the ones in the
     * response, so a type the server no longer sends stays disabled; an empty or missing list
     * leaves all of them disabled.
     */
    public class InsertCompensation extends AsyncTask<OrgIdAndCompensation, Void, Void> {

        @Override
        protected Void doInBackground(OrgIdAndCompensation... orgCompensations) {

            if (orgCompensations[0] != null && orgCompensations[0].getCompensationTypeResponse() != null && orgCompensations[0].getCompensationTypeResponse().getCompensationTypes() != null && orgCompensations[0].getCompensationTypeResponse().getCompensationTypes().size() > 0) {
                DeclareeRepo.getInstance().getCompensationTypeRepo().disableeAllCompTypeOrg(orgCompensations[0].getOrgId());
                addCompensationTypeData(orgCompensations[0].getCompensationTypeResponse(), orgCompensations[0].getOrgId());
            } else {
                DeclareeRepo.getInstance().getCompensationTypeRepo().disableeAllCompTypeOrg(orgCompensations[0].getOrgId());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }


    /**
     * For each type, removes its group mappings, stamps it with organizationId and inserts or
     * replaces it.
     */
    private void addCompensationTypeData(CompensationTypeResponse compensationTypeResponse, long organizationId) {

        if (compensationTypeResponse.getCompensationTypes() != null) {
            for (int i = 0; i < compensationTypeResponse.getCompensationTypes().size(); i++) {
                CompensationType compensationType = compensationTypeResponse.getCompensationTypes().get(i);
                DeclareeRepo.getInstance().getGroupMappingRepo().removeGroupMappingCompensation(compensationType.getId());

                compensationType.setOrganizationId(organizationId);
                declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(compensationType);
            }
        } else {
            DeclareeRepo.getInstance().getCompensationTypeRepo().disableeAllCompTypeOrg(organizationId);
        }
    }


    /**
     * The user is read from the repository, so insertUserDataInDatabase must have stored it; its
     * id is captured for the background insert.
     */
    private void callOrganization() {
        final User user = declareeRepo.getUserRepo().getUserData(Preferences.getCurrentUser(context));
        api2.getOrganization(Preferences.getUserAuthorization(context), user.getId()).enqueue(new Callback<OrganizationResponse>() {
            @Override
            public void onResponse(Call<OrganizationResponse> call, Response<OrganizationResponse> response) {

                if (response.code() == 200) {
                    final Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(System.currentTimeMillis());
                    // The last update time is set to now as soon as a 200 arrives, before the
                    // organizations are written.
                    Preferences.setLastUpdateTime(context, c.getTimeInMillis());
                    OrganizationResponse organizationResponseIn = response.body();

                    // Each organization with a corporate identity has it saved twice under its id,
                    // through saveRegulations and setCorporateIdentity.
                    for (Organization organization : response.body().getOrganizations()) {
                        if (organization.getCorporateIdentity() != null){
                            Preferences.saveRegulations(context, organization.getOrganizationId(), organization.getCorporateIdentity());
                            Preferences.setCorporateIdentity(context, organization.getOrganizationId(), organization.getCorporateIdentity());
                        }
                    }

                    organizationResponse = response.body();

                    // Database writes and custom-field fetches run off the main thread; the
                    // callback fires only when they finish.
                    new InsertOrganizationAsync(user.getId()).execute(organizationResponseIn.getOrganizations());

                } else {
                    try {
                        DialogUtils.exitProgress();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    Utils.showToastMsgShort(context, context.getString(R.string.error));

                }

            }

            @Override
            public void onFailure(Call<OrganizationResponse> call, Throwable t) {
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
            }
        });
    }

    /**
     * Processes the list in order; an exception from any organization stops the rest but is
     * caught, so onPostExecute still records the sync time and calls the callback.
     */
    public class InsertOrganizationAsync extends AsyncTask<ArrayList<Organization>, Void, Void> {
        long userId;

        public InsertOrganizationAsync(long userId) {
            this.userId = userId;
        }

        @Override
        protected Void doInBackground(ArrayList<Organization>... organizationLists) {
            Log.d(TAG, "InsertOrganization start : " + System.currentTimeMillis());
            try {
                for (int r = 0; r < organizationLists[0].size(); r++) {
                    insertOrganizationDataInDatabase(organizationLists[0].get(r), userId);

                    // Only the organization matching the selected id refreshes the VAT and
                    // billable flags.
                    if (Preferences.getSelectedOrganization(context) == organizationLists[0].get(r).getOrganizationId()) {
                        Preferences.setAppInputVat(context, organizationLists[0].get(r).getSettings().isApp_input_vat());
                        Preferences.setTrackBillable(context, organizationLists[0].get(r).getSettings().isTrack_billable());
                    }
                    if (Preferences.getSelectedOrganization(context) == organizationLists[0].get(r).getOrganizationId()) {
                        // The synchronous custom-field fetches are allowed here because
                        // doInBackground runs on a worker thread; the three run one after another,
                        // only for the selected organization.
                        FetchCustomFields.fetchCustomFieldsFromServerSync(context, organizationLists[0].get(r).getOrganizationId());
                        FetchCustomFields.fetchExpensesCustomFieldsFromServerSync(context, organizationLists[0].get(r).getOrganizationId());
                        FetchCustomFields.fetchAdvanceCustomFieldsFromServerSync(context, organizationLists[0].get(r).getOrganizationId());
                    }
                }

            } catch (Exception e) {
                Log.e(TAG, "InsertOrganization: exception", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Preferences.setLastSyncTime(context, System.currentTimeMillis());
            // Runs on the main thread with the response saved by callOrganization.
            configCallBack.configCompleted(organizationResponse);
        }
    }

    /**
     * A null user is skipped, and insert failures are only printed, so callOrganization may still
     * run without a stored user.
     */
    private void insertUserDataInDatabase(User user) {
        Log.d(TAG, "insertUserDataInDatabase: ");
        if (user != null) {
            try {
                declareeRepo.getUserRepo().insertOrReplaceUser(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Inserts or replaces each category under organizationId; a null list writes nothing.
     */
    private void addCategoriesData(ArrayList<Categories> categoryList, final long organizationId) {
        if (categoryList != null) {
            for (int i = 0; i < categoryList.size(); i++) {
                Categories categories = categoryList.get(i);
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(categories, organizationId);
            }
        }
    }

    /**
     * Carries an organization id and its category list into InsertCategories.
     */
    public class OrgIdCategory {
        long orgId;
        ArrayList<Categories> categories;

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public ArrayList<Categories> getCategories() {
            return categories;
        }

        public void setCategories(ArrayList<Categories> categories) {
            this.categories = categories;
        }
    }

    /**
     * Carries an organization id and its compensation response into InsertCompensation.
     */
    public class OrgIdAndCompensation {
        long orgId;
        CompensationTypeResponse compensationTypeResponse;

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public CompensationTypeResponse getCompensationTypeResponse() {
            return compensationTypeResponse;
        }

        public void setCompensationTypeResponse(CompensationTypeResponse compensationTypeResponse) {
            this.compensationTypeResponse = compensationTypeResponse;
        }
    }


    /**
     * The guard reads the field mOrganizationIdCategory, not the holder's id; when it passes, all
     * categories of the holder's organization are disabled, then the received ones are added back,
     * so a null list leaves all of them disabled.
     */
    public class InsertCategories extends AsyncTask<OrgIdCategory, Void, Void> {

        @Override
        protected Void doInBackground(OrgIdCategory... orgCategories) {

            if (mOrganizationIdCategory > 0) {
                declareeRepo.getCategoryRepo().disableAllCategories(orgCategories[0].getOrgId());
                addCategoriesData(orgCategories[0].getCategories(), orgCategories[0].getOrgId());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }


    private void getCategoriesList(final long organizationId) {
        // Recorded before the request so that InsertCategories sees a positive id when the
        // response arrives.
        mOrganizationIdCategory = organizationId;
        api2.getCategories(Preferences.getUserAuthorization(context), organizationId).enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                if (response.code() == 200) {
                    OrgIdCategory orgIdCategory = new OrgIdCategory();
                    orgIdCategory.setOrgId(organizationId);
                    orgIdCategory.setCategories(response.body().getCategories());
                    new InsertCategories().execute(orgIdCategory);
                }
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {

                Utils.showProxyError(context, t.getCause(), t.getMessage(), null);

            }
        });
    }


    /**
     * Makes a blocking request on its worker thread and upserts each returned Origin as a Places
     * row.
     */
    private class GetWhiteListedPlaces extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Response<WebResponsePlaces> response = api2.getWhiteListedPlaces(Preferences.getUserAuthorization(context)).execute();
                // A non-200 status, an empty body or an empty list changes nothing; only
                // IOException is caught.
                if(response.code() == 200 && response.body() != null && response.body().getOriginArrayList() != null && response.body().getOriginArrayList().size() > 0){

                    for (Origin origin : response.body().getOriginArrayList()) {
                        declareeRepo.getPlaceRepo().insertOrUpdate(new Places(origin));
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
