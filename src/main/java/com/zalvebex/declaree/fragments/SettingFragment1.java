/*
 * Shows the app's settings screen and saves per-organization defaults chosen on it. When the user
 * belongs to several organizations it lists them, and a tap opens SettingFragment2 for that
 * organization. With exactly one organization it fills the default category, tag levels, payment
 * method and currency from stored local settings. Picker screens return their choices through
 * onActivityResult, either directly or via the Otto subscriber registered between onStart and
 * onStop; the handler updates the fields that saveSettings later writes. Switches, country,
 * language and the sync button act at once through Preferences or the host activity rather than
 * through saveSettings.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.activity.PinSetting;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.ObjectPickerModel;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.ActivityResultBus;
import com.zalvebex.declaree.util.ActivityResultEvent;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.zalvebex.declaree.util.toastModule.PermantPreferences;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Objects;

public class SettingFragment1 extends Fragment implements View.OnClickListener {

    public static final String TAG = SettingFragment1.class.getSimpleName();
    private LinearLayout ll_organization;
    private Button btn_sync;
    /**
     * Organization whose defaults are edited: the first in the list, or 0 when no organization is
     * found.
     */
    private long organizationId;
    private long userId;
    private TextView tv_organization, tv_defaults, tv_account, tv_paymentMethod, tv_currency, tv_category, tv_app,
            tv_tag1, tv_tag2, tv_tag3, mTv_countryName, tv_tag1_title, tv_tag2_title, tv_tag3_title, tvlastsync;
    private TextView language_code;
    private LinearLayout linMain, cameraLayout;
    private DeclareeRepo declareeRepo;
    private LinearLayout ll_categoryHolder, ll_tag1Holder, ll_tag2Holder, ll_tag3Holder, ll_paymentHolder, ll_currency, ll_defaults, passcode_holder, language_setting;
    private LinearLayout mLl_countryHolder;
    private Categories mCategories;
    /**
     * The two temp fields hold the last tag 1 and tag 2 shown, so a new pick can be compared by id
     * to detect a real change.
     */
    private Tags mTag1, mTag2, mTag2temp, mTag3, mTag1temp;
    private PaymentMethod mPaymentMethod;
    private Context context;
    private TextView tvSelectedServer;
    private Currency currency;
    private ArrayList<Organization> organizations;
    private User user;
    private SwitchCompat symbol_switch, custom_camera;
    /**
     * Stays null until a country is picked here, so saveSettings only overwrites the stored
     * default country after an actual pick.
     */
    private String countryNameShort;
    private TextView custom_camera_text;

    /**
     * Otto subscriber that forwards results posted on ActivityResultBus into onActivityResult, so
     * bus results and direct results follow the same path.
     */
    private Object mActivityResultSubscriber = new Object() {
        @Subscribe
        public void onActivityResultReceived(ActivityResultEvent event) {
            int requestCode = event.getRequestCode();
            int resultCode = event.getResultCode();
            Intent data = event.getData();
            onActivityResult(requestCode, resultCode, data);
        }
    };

    /**
     * Each setup step has its own try, so a failure in initialization or data loading still
     * returns a view instead of crashing the screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_setting, null);
        context = getContext();
        declareeRepo = DeclareeRepo.getInstance();
        Utils.crashlyticsLog("Setting Fragment 1");
        try {
            initializeComponents(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupComponent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.idle = true;
        Utils.setupBackgroundColor(linMain);
        Utils.setupBackgroundColor(view.findViewById(R.id.sv_background));
        // The camera option row is shown only when Utils.isOnePlus6T() returns true and is hidden
        // otherwise.
        if (Utils.isOnePlus6T()) {
            cameraLayout.setVisibility(View.VISIBLE);
        } else {
            cameraLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Initializes components from the layout.
     *
     * @param view
     */
    private void initializeComponents(View view) {

        // Must run before setupComponent, which writes into these views; a missing id would leave
        // a null field and fail at the matching setOnClickListener.
        cameraLayout = (LinearLayout) view.findViewById(R.id.cameraLayout);
        mLl_countryHolder = (LinearLayout) view.findViewById(R.id.ll_countryHolderdefault);
        linMain = (LinearLayout) view.findViewById(R.id.linMain);
        symbol_switch = (SwitchCompat) view.findViewById(R.id.symbol_switch);
        custom_camera = (SwitchCompat) view.findViewById(R.id.custom_camera);
        custom_camera_text = (TextView) view.findViewById(R.id.custom_camera_text);
        mTv_countryName = (TextView) view.findViewById(R.id.tv_countryName);
        tv_account = (TextView) view.findViewById(R.id.tv_accountInfo);
        tv_defaults = (TextView) view.findViewById(R.id.tv_defaults);
        tv_organization = (TextView) view.findViewById(R.id.tv_organizations);
        tv_app = (TextView) view.findViewById(R.id.tv_appInfo);
        tv_category = (TextView) view.findViewById(R.id.tv_category);
        tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) view.findViewById(R.id.tv_tag2);
        tv_tag3 = (TextView) view.findViewById(R.id.tv_tag3);
        tv_tag1_title = (TextView) view.findViewById(R.id.tv_tag1_title);
        tv_tag2_title = (TextView) view.findViewById(R.id.tv_tag2_title);
        tv_tag3_title = (TextView) view.findViewById(R.id.tv_tag3_title);
        tv_currency = (TextView) view.findViewById(R.id.tv_currency);
        tv_category = (TextView) view.findViewById(R.id.tv_category);
        tv_paymentMethod = (TextView) view.findViewById(R.id.tv_payment);
        btn_sync = view.findViewById(R.id.btn_sync);
        tvlastsync = (TextView) view.findViewById(R.id.tvlastsync);
        // All clickable rows and switches share this fragment as listener; onClick dispatches on
        // the view id.
        btn_sync.setOnClickListener(this);
        ll_tag1Holder = (LinearLayout) view.findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = (LinearLayout) view.findViewById(R.id.ll_tag2Holder);
        ll_tag3Holder = (LinearLayout) view.findViewById(R.id.ll_tag3Holder);
        ll_paymentHolder = (LinearLayout) view.findViewById(R.id.ll_paymentHolder);
        passcode_holder = (LinearLayout) view.findViewById(R.id.passcode_holder);
        language_setting = (LinearLayout) view.findViewById(R.id.language_setting);
        ll_categoryHolder = (LinearLayout) view.findViewById(R.id.ll_categoryHolder);
        ll_currency = (LinearLayout) view.findViewById(R.id.ll_currencyHolder);
        ll_tag1Holder.setOnClickListener(this);
        ll_tag2Holder.setOnClickListener(this);
        ll_tag3Holder.setOnClickListener(this);
        ll_paymentHolder.setOnClickListener(this);
        ll_categoryHolder.setOnClickListener(this);
        ll_currency.setOnClickListener(this);
        passcode_holder.setOnClickListener(this);
        language_setting.setOnClickListener(this);
        mLl_countryHolder.setOnClickListener(this);
        symbol_switch.setOnClickListener(this);
        custom_camera.setOnClickListener(this);

        // These are looked up after the listeners are wired because setupComponent only changes
        // their visibility and text.
        ll_organization = (LinearLayout) view.findViewById(R.id.ll_organization);
        ll_defaults = (LinearLayout) view.findViewById(R.id.defaults);
        tvSelectedServer = (TextView) view.findViewById(R.id.tv_Selected_Server);
        language_code = (TextView) view.findViewById(R.id.language_code);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the code shown matches the current app language after
        // returning from the language picker.
        language_code.setText(PermantPreferences.getAppLanguage(context));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_setting_save, menu);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has filled organizations, so the save menu appears only with
        // zero or one organization; with several, defaults are edited in SettingFragment2 instead.
        if (organizations != null && organizations.size() < 2) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save writes the defaults, then leaves the screen through the activity's back handling.
        if (item.getItemId() == R.id.action_save) {
            saveSettings();
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Setup component.
     */
    private void setupComponent() {
        // Prefers the list already held by MainActivity and falls back to the database for this
        // user when it is null or empty.
        organizations = MainActivity.organizationArrayList;
        user = Helper.getUser(context, false);
        userId = user.getId();
        try {
            Crashlytics.log(TAG + " user Id == " + userId + " -- " + user.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (organizations == null || organizations.size() == 0)
            organizations = declareeRepo.getOrganizationRepo().getAllOrganization(userId);
        // With no list at all the screen cannot work, so it shows an error and backs out before
        // touching any other view.
        if (organizations == null) {
            Utils.showToastMsgShort(context, getString(R.string.err_load_org));
            getActivity().onBackPressed();
            return;
        }
        // Example: 3 organizations hide the defaults block and list all three; 1 organization
        // hides the list and loads its defaults; 0 organizations take neither branch and
        // organizationId stays 0.
        if (organizations.size() > 1) {
            tv_defaults.setVisibility(View.GONE);
            ll_defaults.setVisibility(View.GONE);
            this.organizationId = organizations.get(0).getOrganizationId();
            setupOrganization();
        } else if (organizations.size() == 1) {
            tv_organization.setVisibility(View.GONE);
            ll_organization.setVisibility(View.GONE);
            this.organizationId = organizations.get(0).getOrganizationId();
            setupData();
        }

        if (user != null) tv_account.setText(user.getEmail());
        tv_app.setText(Constants.getAppVersion(context));
        //          this is to update the text
        // of location picker
        String country = Preferences.getDefaultCountry(context, organizationId);
        // The per-organization preference wins; otherwise the user's default country is shown and
        // also stored for this organization, so the next visit finds it in preferences.
        if (country != null && !country.equals("")) {
            mTv_countryName.setText(Utils.getFullCountryNameByShortName(country));
        } else if (user.getDefault_country() != null) {
            mTv_countryName.setText(Utils.getFullCountryNameByShortName(user.getDefault_country()));
            Preferences.setDefaultCountry(context, user.getDefault_country(), organizationId);
        }
        // When the country feature is on, the text set above is replaced with the value stored for
        // the selected organization, or "None" when nothing is stored.
        if (Helper.getSettings(context).isCountry_enabled()) {
            mLl_countryHolder.setVisibility(View.VISIBLE);
            if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {

                String countryName =
                        Utils.getFullCountryNameByShortName(Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)));
                mTv_countryName.setText(countryName);
            } else {
                mTv_countryName.setText(context.getResources().getString(R.string.None));
            }
        } else {
            mLl_countryHolder.setVisibility(View.GONE);
        }

        // Indexes below CUSTOM_SERVER select a name from the servers_names array (index 0 gives
        // its first entry); any other value is labelled Custom.
        if (Utils.serverNumber < Constants.CUSTOM_SERVER)
            tvSelectedServer.setText(context.getResources().getStringArray(R.array.servers_names)[Utils.serverNumber]);
        else tvSelectedServer.setText("Custom");

        if (Preferences.getSymbolButtons(context)) symbol_switch.setChecked(true);
        else symbol_switch.setChecked(false);

        // The camera preference is stored as an int, where 0 means off and any other value means
        // on.
        if (Preferences.getCustom_camera(context) == 0) {
            custom_camera.setChecked(false);
            custom_camera_text.setText(getString(R.string.cust_cam_dis));
        } else {
            custom_camera.setChecked(true);
            custom_camera_text.setText(getString(R.string.cus_cam_ena));
        }

        // A formatting failure only leaves the last-sync label as it was in the layout.
        try {
            tvlastsync.setText(getString(R.string.last_sync) +
                    DateUtil.formatToDisplayDateAndTime(Preferences.getLastUpdateTime(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists the organizations; each one opens its own settings screen.
     */
    private void setupOrganization() {
        // Clearing first keeps rows from doubling if this runs again on the same view.
        ll_organization.removeAllViews();
        for (int i = 0; i < organizations.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_organization, null);
            final TextView name = v.findViewById(R.id.tv_organizationName);
            // The organization id is stored as the name view's id, narrowed to int, so the click
            // listener can read it back; for example id 42 becomes view id 42 and then
            // organizationId 42 in the bundle.
            name.setId(organizations.get(i).getOrganizationId().intValue());
            name.setText(organizations.get(i).getName());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the main container and adds the change to the back stack, so back
                    // returns to this list; commitAllowingStateLoss lets the commit go through
                    // even after state was saved.
                    FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
                    SettingFragment2 settingFragment2 = new SettingFragment2();
                    Bundle b = new Bundle();
                    b.putLong("organizationId", name.getId());
                    b.putLong("userId", user.getId());
                    settingFragment2.setArguments(b);
                    fm.replace(R.id.main_container, settingFragment2).addToBackStack(null).commitAllowingStateLoss();
                }
            });
            ll_organization.addView(v);
        }
    }

    /**
     * On clicked.
     *
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
        // Each picker uses a request code that has a matching branch in onActivityResult, which is
        // where the chosen value is applied.
        switch (v.getId()) {
            case R.id.ll_countryHolderdefault:
                // Request code 1001 is matched by the country branch in onActivityResult.
                Utils.pickItem(getActivity(), context, 1001,
                        Constants.PAYMENT_TYPE_EXPENSE, null, null,
                        null, true, Preferences.getSelectedOrganization(context));
                break;
            case R.id.language_setting:
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult under LANGUAGE_SETTING.
                Intent intent = new Intent(getActivity(), ObjectPicker.class);
                intent.putExtra("LANGUAGE_SETTINGS", Constants.LANGUAGE_SETTING);
                startActivityForResult(intent, Constants.LANGUAGE_SETTING);
                break;
            case R.id.ll_tag1Holder:
                Utils.pickItem(getActivity(), context, Constants.TAG1_CODE,
                        Constants.TAG_TYPE_EXPENSE, null, null,
                        null, true, Preferences.getSelectedOrganization(context));
                break;
            case R.id.ll_tag2Holder:
                // Tag 2 picking passes the current tag 1 in the fourth argument, and tag 3 picking
                // passes tag 2 in the fifth.
                Utils.pickItem(getActivity(), context, Constants.TAG2_CODE,
                        Constants.TAG_TYPE_EXPENSE, mTag1, null,
                        null, true, Preferences.getSelectedOrganization(context));
                break;
            case R.id.ll_tag3Holder:
                Utils.pickItem(getActivity(), context, Constants.TAG3_CODE,
                        Constants.TAG_TYPE_EXPENSE, null, mTag2,
                        null, true, Preferences.getSelectedOrganization(context));
                break;
            case R.id.ll_paymentHolder:
                Utils.pickItem(getActivity(), context, Constants.PAYMENT_METHOD_CODE,
                        Constants.PAYMENT_TYPE_EXPENSE, null, mTag2,
                        null, true, Preferences.getSelectedOrganization(context));
                break;
            case R.id.passcode_holder:
                Utils.crashlyticsLog("passcode_holder");
                openPinSetup();
                break;
            case R.id.ll_categoryHolder:
                Utils.pickItem(getActivity(), context, Constants.CATEGORY_CODE,
                        Constants.CATEGORY_ALL, null, null,
                        null, true, Preferences.getSelectedOrganization(context));
                break;
            case R.id.btn_sync:
                Utils.crashlyticsLog("btn_sync");
                // Sync is not done here: when online, the host activity finishes with RESULT_OK
                // and its own launch intent, leaving the caller to act; when offline only a toast
                // is shown.
                if (NetworkUtils.isOnline(context)) {
                    Intent data = Objects.requireNonNull(getActivity()).getIntent();
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                } else {
                    Utils.showToastMsgShort(context, getString(R.string.no_internet));
                }
                break;
            case R.id.ll_currencyHolder:
                try {
                    // Objects.requireNonNull throws if the fragment is detached; the catch keeps
                    // that from crashing the click.
                    Utils.pickCurrency(Objects.requireNonNull(getActivity()), context, Constants.REQUEST_CURRENCY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The switch state is saved as soon as it is clicked, with no need to press save.
            case R.id.symbol_switch:
                if (symbol_switch.isChecked()) {
                    Preferences.setSymbolButtons(context, true);
                } else {
                    Preferences.setSymbolButtons(context, false);
                }
                break;
            case R.id.custom_camera:
                // Stores 1 or 0 in the camera preference and updates the label to match.
                if (custom_camera.isChecked()) {
                    custom_camera_text.setText(getString(R.string.cust_cam_ena));

                    Preferences.setCustom_camera(context, 1);
                } else {
                    Preferences.setCustom_camera(context, 0);
                    custom_camera_text.setText(getString(R.string.cust_cam_disa));
                }
                break;
        }
    }

    private void openPinSetup() {
        // Both branches open PinSetting; the passcode state does not change which screen opens.
        if (Preferences.getPasscodeActive(context, Preferences.getSelectedOrganization(context))) {
            startActivity(new Intent(getContext(), PinSetting.class));
        } else {
            try {
                startActivity(new Intent(getContext(), PinSetting.class));
            } catch (Exception e) {
                e.printStackTrace();
                startActivity(new Intent(getActivity(), PinSetting.class));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so bus results posted while the fragment is stopped are
        // not delivered to it.
        ActivityResultBus.getInstance().register(mActivityResultSubscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop matches the register in onStart; without it the bus would keep a
        // reference to a stopped fragment.
        ActivityResultBus.getInstance().unregister(mActivityResultSubscriber);
    }

    /**
     * on activity result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so the current selections stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constants.CATEGORY_CODE:
                    mCategories = (Categories) data.getSerializableExtra("result");
                    setupCategories(mCategories);
                    break;
                case Constants.PAYMENT_METHOD_CODE:
                    mPaymentMethod = (PaymentMethod) data.getSerializableExtra("result");
                    paymentMethodSetup(mPaymentMethod);
                    break;
                case Constants.TAG1_CODE:
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    if (mTag1 != null) {
                        // A different tag 1 id clears tag 2 and tag 3, since they were chosen
                        // under the old parent; picking the same tag 1 again keeps them.
                        if (mTag1temp != null && !Objects.equals(mTag1temp.getId(), mTag1.getId())) {
                            mTag2 = null;
                            mTag3 = null;
                        }
                    }
                    // Order matters: setupTag1 reads mTag2 to decide whether the tag 3 row is
                    // shown, so the clearing above must happen first; setupTag2 and setupTag3 then
                    // show "None" for cleared levels.
                    setupTag1(mTag1);
                    setupTag2(mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.TAG2_CODE:
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    if (mTag2 != null) {
                        // A new tag 2 id clears only tag 3; tag 1 is left alone.
                        if (mTag2temp != null && !Objects.equals(mTag2temp.getId(), mTag2.getId())) {
                            mTag3 = null;
                        }
                    }
                    setupTag2(mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.TAG3_CODE:
                    mTag3 = (Tags) data.getSerializableExtra("result");
                    setupTag3(mTag3);
                    break;
                case Constants.REQUEST_CURRENCY:
                    String currencyCodeSelected = data.getStringExtra("EXTRAS_CURRENCY");
                    // Keeps the Currency object for saveSettings and shows the raw code string,
                    // such as "USD".
                    currency = Currency.getInstance(currencyCodeSelected);
                    tv_currency.setText(currencyCodeSelected);
                    break;
                case 1001:
                    try {
                        // Concatenating with "" turns the extra into a String; an empty result
                        // shows "None", otherwise the full name from the "result" extra is shown.
                        countryNameShort = "" + data.getSerializableExtra("resultShort");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (countryNameShort.equals("")) {
                        mTv_countryName.setText(getString(R.string.None));
                    } else {
                        mTv_countryName.setText("" + data.getSerializableExtra("result"));
                    }
                    break;
                case Constants.LANGUAGE_SETTING:
                    // Reads the chosen language and applies its code through Utils.setLocale at
                    // once; this choice does not go through saveSettings.
                    ObjectPickerModel item = (ObjectPickerModel) data.getExtras().get("language");
                    Utils.setLocale(context, item.getLanguageCode());
                    break;
            }
        }

    }

    /**
     * Payment method changed
     */
    private void paymentMethodSetup(PaymentMethod method) {
        // An organization with no payment methods hides the row; otherwise a null method shows
        // "None" and leaves the previous selection in mPaymentMethod.
        if (declareeRepo.getPaymentMethodRepo().getCount(organizationId) <= 0) {
            ll_paymentHolder.setVisibility(View.GONE);
        } else {
            ll_paymentHolder.setVisibility(View.VISIBLE);
            if (method != null) {
                mPaymentMethod = method;
                tv_paymentMethod.setText(method.getName());
            } else {
                tv_paymentMethod.setText(getString(R.string.None));
            }
        }
    }

    /**
     * category changed
     */
    private void setupCategories(Categories categories) {
        // With no categories for the organization the row is hidden; a null category shows "None"
        // and leaves mCategories as it was.
        if (declareeRepo.getCategoryRepo().getCount(organizationId) <= 0) {
            ll_categoryHolder.setVisibility(View.GONE);
        } else {
            if (categories != null) {
                mCategories = categories;
                tv_category.setText(categories.getName());
            } else {
                tv_category.setText(getString(R.string.None));
            }
        }
    }

    private void setupTag2(Tags tag) {
        // A null tag 2 also clears tag 3 and hides its row, since tag 3 only exists under a tag 2.
        if (tag != null) {
            mTag2 = tag;
            mTag2temp = tag;
            tv_tag2.setText(tag.getName());
        } else {
            tv_tag2.setText(getString(R.string.None));
            mTag3 = null;
            mTag2temp = null;
            ll_tag3Holder.setVisibility(View.GONE);
        }
        // The tag 3 row is shown only for a tag 2 with children; its title comes from the third
        // tag level when at least three levels exist.
        if (tag != null && tag.isHas_children()) {
            ll_tag3Holder.setVisibility(View.VISIBLE);
            ArrayList<TagLevel> tagLevels = DeclareeRepo.getInstance().getTagLevelRepo().getTagLevelsForOrg(organizationId);
            Log.d(TAG, "tag levels " + new Gson().toJson(tagLevels));
            if (tag.isHas_children()) {
                if (tagLevels != null && tagLevels.size() > 2) {
                    tv_tag3_title.setText(tagLevels.get(2).getName());
                }
                ll_tag3Holder.setVisibility(View.VISIBLE);
            } else {
                ll_tag3Holder.setVisibility(View.GONE);
            }
        }
    }

    private void setupTag3(Tags tag) {
        // A null tag shows "None" but does not clear mTag3; callers that want it cleared set it to
        // null themselves.
        if (tag != null) {
            mTag3 = tag;
            tv_tag3.setText(tag.getName());
        } else {
            tv_tag3.setText(getString(R.string.None));
        }
    }

    /**
     * tag 1 changed
     *
     * @param tag
     */
    private void setupTag1(Tags tag) {
        // With no tags for the organization the row is hidden and the tag fields are not changed.
        if (declareeRepo.getTagsRepo().getTagsCount(organizationId) <= 0) {
            ll_tag1Holder.setVisibility(View.GONE);
        } else {
            // Titles come from the organization's tag levels by position: 0 for tag 1, 1 for tag
            // 2, 2 for tag 3, and each is used only if that many levels exist.
            ArrayList<TagLevel> tagLevels = DeclareeRepo.getInstance().getTagLevelRepo().getTagLevelsForOrg(organizationId);
            Log.d(TAG, "tag levels " + new Gson().toJson(tagLevels));
            if (tagLevels != null && tagLevels.size() > 0) {
                tv_tag1_title.setText(tagLevels.get(0).getName());
            }
            if (tag != null) {
                mTag1 = tag;
                mTag1temp = tag;
                tv_tag1.setText(tag.getName());
                // The tag 2 row is shown only when tag 1 has children.
                if (tag.isHas_children()) {
                    if (tagLevels != null && tagLevels.size() > 1) {
                        tv_tag2_title.setText(tagLevels.get(1).getName());
                    }
                    ll_tag2Holder.setVisibility(View.VISIBLE);
                } else {
                    ll_tag2Holder.setVisibility(View.GONE);
                }

                // The tag 3 row depends on the current mTag2; in setupData, setupTag2 runs next
                // and can show it again.
                if (mTag2 != null && mTag2.isHas_children()) {
                    if (tagLevels != null && tagLevels.size() > 2) {
                        tv_tag3_title.setText(tagLevels.get(2).getName());
                    }
                    ll_tag3Holder.setVisibility(View.VISIBLE);
                } else {
                    ll_tag3Holder.setVisibility(View.GONE);
                }
            } else {
                // No tag 1 clears both lower levels and hides their rows, so a saved default can
                // never hold a tag 2 or 3 without a tag 1.
                tv_tag1.setText(getString(R.string.None));
                mTag2 = null;
                mTag3 = null;
                mTag2temp = null;
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Setup data in ui, including the default settings for the user.
     */
    private void setupData() {
        // Local setting holds this user's saved defaults for the organization, while settings
        // holds organization flags such as whether tags are enabled.
        LocalSetting setting = declareeRepo.getSettingLocalRepo().getLocalSettings(organizationId, userId);
        Settings settings = declareeRepo.getSettingRepo().getSettings(organizationId);
        User currentUser = Helper.getUser(context, false);
        // Each default is loaded in its own try, so one failing lookup still lets the later rows
        // fill.
        try {
            Categories categories = Utils.getDefaultCategory(setting, currentUser,
                    Preferences.getSelectedOrganization(context));
            setupCategories(categories);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Tags are loaded in order 1, 2, 3 so each level's visibility is worked out after its
            // parent's.
            if (settings != null)
                if (settings.isTag_enabled()) {
                    try {
                        Tags tag1 = Utils.getDefaultTag1(setting, currentUser, Preferences.getSelectedOrganization(context));
                        setupTag1(tag1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            if (settings != null)
                if (settings.isTag_enabled()) {
                    try {
                        Tags tag2 = Utils.getDefaultTag2(setting, currentUser, Preferences.getSelectedOrganization(context));
                        setupTag2(tag2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            if (settings != null)
                if (settings.isTag_enabled()) {
                    try {
                        Tags tag3 = Utils.getDefaultTag3(setting, currentUser, Preferences.getSelectedOrganization(context));
                        setupTag3(tag3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            try {
                PaymentMethod method = Utils.getDefaultPaymentMethod(setting, currentUser, Preferences.getSelectedOrganization(context));
                paymentMethodSetup(method);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When tags are off or organization settings are missing, all three tag rows stay
            // hidden whatever was loaded.
            if (settings == null || !settings.isTag_enabled()) {
                ll_tag1Holder.setVisibility(View.GONE);
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
            }
            // Without a saved currency it falls back to EUR; an unknown saved code makes
            // Currency.getInstance throw, which the outer catch turns into the fetch-error toast.
            if (setting != null && setting.getCurrency() != null) {
                currency = Currency.getInstance(setting.getCurrency());
            } else {
                currency = Currency.getInstance("EUR");
            }
            tv_currency.setText(currency.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToastMsgShort(getContext(), getString(R.string.iss_fetc_sett));
        }
    }

    /**
     * Save settings.
     */
    private void saveSettings() {
        // Builds a fresh record from the current selections instead of editing the loaded one, so
        // every field is written on each save.
        LocalSetting settings = new LocalSetting();
        settings.setUserId(userId);
        settings.setOrganizationId(organizationId);
        // Each default keeps both the object and its id; a null selection clears both, which
        // removes that default when saved.
        if (mCategories != null) {
            settings.setDefaultCategory(mCategories);
            settings.setDefaultCategoryId(mCategories.getId());
        } else {
            settings.setDefaultCategory(null);
            settings.setDefaultCategoryId(null);
        }

        if (mTag1 != null) {
            settings.setDefaultTag1(mTag1);
            settings.setDefaultTag1Id(mTag1.getId());
        } else {
            settings.setDefaultTag1(null);
            settings.setDefaultTag1Id(null);
        }

        if (mTag2 != null) {
            settings.setDefaultTag2(mTag2);
            settings.setDefaultTag2Id(mTag2.getId());
        } else {
            settings.setDefaultTag2(null);
            settings.setDefaultTag2Id(null);
        }

        if (mTag3 != null) {
            settings.setDefaultTag3(mTag3);
            settings.setDefaultTag3Id(mTag3.getId());
        } else {
            settings.setDefaultTag3(null);
            settings.setDefaultTag3Id(null);
        }

        if (mPaymentMethod != null) {
            settings.setDefaultPaymentMethod(mPaymentMethod);
            settings.setDefaultPaymentId(mPaymentMethod.getId());
        } else {
            settings.setDefaultPaymentMethod(null);
            settings.setDefaultPaymentId(null);
        }
        // Falls back to EUR so the saved record always holds a currency code.
        if (currency == null || currency.getCurrencyCode() == null) {
            currency = Currency.getInstance("EUR");
        }
        try {
            settings.setCurrency(currency.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a country picked on this screen is written to preferences.
        if(countryNameShort != null){
            Preferences.setDefaultCountry(context, countryNameShort, organizationId);
        }


        // An id of 0 or less from insertOrUpdate is treated as a failed save and shows an error
        // toast; the screen still closes afterwards.
        long id = declareeRepo.getSettingLocalRepo().insertOrUpdate(settings);
        if (id <= 0) Utils.showToastMsgShort(context, getString(R.string.err_sav_def_set));
    }

}
