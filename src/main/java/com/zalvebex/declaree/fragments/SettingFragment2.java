/*
 * Lets a user edit one organization's defaults: category, payment method, up to three nested tags,
 * currency and country. onCreateView reads organizationId and userId from the arguments, binds the
 * views, and setupComponent fills them from local settings, the user profile and the
 * organization's settings. Tapping a row opens a picker through Utils. Picker results arrive on
 * ActivityResultBus while the fragment is started and are routed into onActivityResult, which
 * updates the fields and labels. The save menu action writes those fields as a LocalSetting and
 * stores the picked country in Preferences. Changing a tag clears the tags below it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.ActivityResultBus;
import com.zalvebex.declaree.util.ActivityResultEvent;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Objects;

public class SettingFragment2 extends Fragment implements View.OnClickListener {
    private static final String TAG = SettingFragment2.class.getSimpleName();
    private TextView tv_category;
    private TextView tv_paymentMethod;
    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_tag3;
    private TextView tv_tag1_title;
    private TextView tv_tag2_title;
    private TextView tv_tag3_title;
    private TextView tv_currency;

    private LinearLayout ll_categoryHolder;
    private LinearLayout ll_paymentHolder;
    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private LinearLayout ll_tag3Holder;
    private LinearLayout ll_currency;

    private LinearLayout ll_background;

    private LinearLayout mLl_countryHolder;
    private TextView mTv_countryName;
    private Categories mCategories;
    private PaymentMethod mPaymentMethod;
    private Tags mTag1;
    /**
     * Last non-null tag1 shown by setupTag1; onActivityResult compares a new pick's id against it
     * to decide whether tag2 and tag3 must be cleared. mTag2temp plays the same role for tag2
     * versus tag3.
     */
    private Tags mTag1temp;
    private Tags mTag2;
    private Tags mTag3;
    private Tags mTag2temp;
    private Context context;
    /**
     * Currently chosen currency; saveSettings falls back to EUR when it is null.
     */
    private Currency currency;
    /**
     * Set only by the country picker result, so it stays null unless a country was picked on this
     * screen, and saveSettings then leaves Preferences untouched.
     */
    private String countryNameShort;

    private long organizationId;
    private long userId;
    private DeclareeRepo declareeRepo;

    private Object mActivityResultSubscriber = new Object() {
        @Subscribe
        public void onActivityResultReceived(ActivityResultEvent event) {
            int requestCode = event.getRequestCode();
            int resultCode = event.getResultCode();
            Intent data = event.getData();
            SettingFragment2.this.onActivityResult(requestCode, resultCode, data);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.defaults,null);
        context = getContext();
        declareeRepo = DeclareeRepo.getInstance();
        // Both ids come from the arguments; a missing key yields 0, and an organizationId of 0
        // skips the country block in setupComponent.
        Bundle mBundle = getArguments();
        organizationId = mBundle.getLong("organizationId");
        Log.d(TAG,""+organizationId);
        userId= mBundle.getLong("userId");
        Utils.crashlyticsLog("Setting Fragment 1 -> "+organizationId+" --userId--"+userId);
        // Views must be bound before setupComponent, because it writes to them and changes their
        // visibility.
        initializeComponents(view);
        setupComponent();
        Utils.setupBackgroundColor(ll_background);
        return view;
    }

    private void initializeComponents(View view) {
        ll_background=view.findViewById(R.id.ll_background);
        mLl_countryHolder = view.findViewById(R.id.ll_countryHolderdefault);
        mTv_countryName = view.findViewById(R.id.tv_countryName);
        tv_category = view.findViewById(R.id.tv_category);
        tv_paymentMethod = view.findViewById(R.id.tv_payment);
        tv_currency = view.findViewById(R.id.tv_currency);
        tv_tag1 = view.findViewById(R.id.tv_tag1);
        tv_tag2 = view.findViewById(R.id.tv_tag2);
        tv_tag3 = view.findViewById(R.id.tv_tag3);
        tv_tag1_title = view.findViewById(R.id.tv_tag1_title);
        tv_tag2_title = view.findViewById(R.id.tv_tag2_title);
        tv_tag3_title = view.findViewById(R.id.tv_tag3_title);

        ll_tag1Holder = view.findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = view.findViewById(R.id.ll_tag2Holder);
        ll_tag3Holder = view.findViewById(R.id.ll_tag3Holder);

        ll_paymentHolder = view.findViewById(R.id.ll_paymentHolder);
        ll_categoryHolder = view.findViewById(R.id.ll_categoryHolder);
        ll_currency= view.findViewById(R.id.ll_currencyHolder);
        ll_tag1Holder.setOnClickListener(this);
        ll_tag2Holder.setOnClickListener(this);
        ll_tag3Holder.setOnClickListener(this);
        ll_paymentHolder.setOnClickListener(this);
        ll_categoryHolder.setOnClickListener(this);
        ll_currency.setOnClickListener(this);
        mLl_countryHolder.setOnClickListener(this);
    }

    private void setupComponent() {


        // The local settings are dereferenced below for the currency. If that throws, the outer
        // catch shows a toast and the currency and country steps are skipped.
        LocalSetting lo= DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(organizationId,userId);
        Settings settingOfSelectedOrg = declareeRepo.getSettingRepo().getSettings(organizationId);
        User mUser = Helper.getUser(context,false);
        try {
            Crashlytics.log(TAG+" user Id == "+userId+" org id = "+organizationId);
        }
        catch (Exception e){e.printStackTrace();}

        // Each default is loaded in its own try, so a failure in one does not stop the others. The
        // outer catch covers the steps that have no try of their own.
        try{
            try{
                setupCategories(Utils.getDefaultCategory(lo,mUser,organizationId));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Tag rows are filled only when the organization's settings exist and enable tags;
            // otherwise all three rows are hidden.
            boolean isTag = false;
            if(settingOfSelectedOrg!=null){
                isTag = settingOfSelectedOrg.isTag_enabled();
            }
            if(isTag){
                try{
                    // Order matters here. On first load mTag2 is still null, so setupTag1 clears
                    // tag2 and tag3 and hides the tag3 row. setupTag2 then sets mTag2 and shows
                    // tag3 if that tag has children.
                    setupTag1(Utils.getDefaultTag1(lo,mUser,organizationId));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(isTag){
                try{
                    setupTag2(Utils.getDefaultTag2(lo,mUser,organizationId));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(isTag){
                try{
                    setupTag3(Utils.getDefaultTag3(lo,mUser,organizationId));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(!isTag){
                ll_tag1Holder.setVisibility(View.GONE);
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
            }

            try{
                paymentMethodSetup(Utils.getDefaultPaymentMethod(lo,mUser,organizationId));
            }catch (Exception e){
                e.printStackTrace();
            }

            // Currency priority: the local setting, then the user's default, then EUR.
            // Currency.getInstance throws for an unknown code, which lands in the outer catch and
            // its toast.
            if(lo.getCurrency()!=null){
                currency = Currency.getInstance(lo.getCurrency());
                tv_currency.setText(lo.getCurrency());
            }else if(mUser.getDefault_currency()!=null){
                currency = Currency.getInstance(mUser.getDefault_currency());
                tv_currency.setText(currency.getCurrencyCode());
            }else {
                currency = Currency.getInstance("EUR");
                tv_currency.setText(currency.getCurrencyCode());
            }

            // A saved country preference wins. Otherwise the user's default country is shown and
            // also persisted as this organization's preference.
            String savedCountry = Preferences.getDefaultCountry(context,organizationId);
            if(savedCountry!=null && !savedCountry.equals("")){
                String countryFullName = Utils.getFullCountryNameByShortName(savedCountry);
                mTv_countryName.setText(countryFullName);
            }else {
                if(mUser.getDefault_country()!=null){
                    mTv_countryName.setText(Utils.getFullCountryNameByShortName(mUser.getDefault_country()));
                    Preferences.setDefaultCountry(context,mUser.getDefault_country(),organizationId);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Utils.showToastMsgShort(context,getString(R.string.iss_fetc_sett));
        }

        try {
                // Any exception in this block, including organization settings that are absent,
                // hides the country row.
                if (organizationId>0){
                    if (settingOfSelectedOrg.isCountry_enabled()) {
                        mLl_countryHolder.setVisibility(View.VISIBLE);
                        String exitingCountry= Preferences.getDefaultCountry(context,organizationId);
                        if(exitingCountry!=null){
                            String countryFullName = Utils.getFullCountryNameByShortName(Preferences.getDefaultCountry(context,organizationId));
                           mTv_countryName.setText(countryFullName);
                        }
                    }else {
                        mLl_countryHolder.setVisibility(View.GONE);
                    }
                }
        }catch (Exception e){
            mLl_countryHolder.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        // Each row opens a picker whose request code is matched in onActivityResult. The tag2
        // picker gets mTag1 as its parent and the tag3 picker gets mTag2. The country row uses the
        // literal 1001, which must match the case in onActivityResult.
        switch (v.getId()){
            case R.id.ll_categoryHolder: Utils.pickItem(getActivity(),context, Constants.CATEGORY_CODE, Constants.CATEGORY_ALL,null,null,null,true,organizationId); break;
            case R.id.ll_paymentHolder: Utils.pickItem(getActivity(),context, Constants.PAYMENT_METHOD_CODE, Constants.PAYMENT_TYPE_EXPENSE,null,mTag2,null,true,organizationId); break;
            case R.id.ll_tag1Holder:    Utils.pickItem(getActivity(),context, Constants.TAG1_CODE, Constants.CATEGORY_ALL,null,null,null,true,organizationId); break;
            case R.id.ll_tag2Holder:    Utils.pickItem(getActivity(),context, Constants.TAG2_CODE, Constants.TAG_TYPE_EXPENSE,mTag1,null,null,true,organizationId); break;
            case R.id.ll_tag3Holder:    Utils.pickItem(getActivity(),context, Constants.TAG3_CODE, Constants.TAG_TYPE_EXPENSE,null,mTag2,null,true,organizationId); break;
            case R.id.ll_currencyHolder:
                try {
                    Utils.pickCurrency(Objects.requireNonNull(getActivity()), context, Constants.REQUEST_CURRENCY);
                }catch (Exception e){e.printStackTrace();}
                break;
            case R.id.ll_countryHolderdefault:
                Utils.pickItem(getActivity(),context, 1001, Constants.PAYMENT_TYPE_EXPENSE,null,null,null,true,organizationId);
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityResultBus.getInstance().register(mActivityResultSubscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityResultBus.getInstance().unregister(mActivityResultSubscriber);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_setting_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the save action does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_save) {
            // Saving happens before onBackPressed so the values are written before the screen is
            // left.
            saveSettings();
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so every field keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case Constants.CATEGORY_CODE:
                    mCategories = (Categories) data.getSerializableExtra("result");
                    setupCategories(mCategories);
                    break;
                case Constants.TAG1_CODE:
                    // Example: the previous tag1 id is 5 and the new pick is 7, so tag2 and tag3
                    // are cleared and all three labels are redrawn. Picking 5 again keeps them.
                    // With no previous tag1, nothing is cleared here, but setupTag1 still resets
                    // the lower levels when mTag2 is null.
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    // a different top-level tag invalidates the lower-level selections
                    if(mTag1!=null && mTag1temp!=null && !Objects.equals(mTag1temp.getId(), mTag1.getId())){
                        mTag2=null;
                        mTag3=null;
                    }
                    setupTag1(mTag1temp = mTag1);
                    setupTag2(mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.TAG2_CODE:

                    mTag2 = (Tags) data.getSerializableExtra("result");

                    mTag2 = (Tags) data.getSerializableExtra("result");
                    // A different tag2 clears only tag3; tag1 is untouched.
                    if(mTag2!=null && mTag2temp!=null && !Objects.equals(mTag2temp.getId(), mTag2.getId())){
                        mTag3=null;
                    }
                    setupTag2(mTag2temp = mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.TAG3_CODE:
                    mTag3 = (Tags) data.getSerializableExtra("result");
                    setupTag3(mTag3);
                    break;
                case Constants.PAYMENT_METHOD_CODE:
                    mPaymentMethod = (PaymentMethod) data.getSerializableExtra("result");
                    paymentMethodSetup(mPaymentMethod);
                    break;
                case Constants.REQUEST_CURRENCY:
                    // The code comes from the currency picker; Currency.getInstance throws if it
                    // is null or not an ISO 4217 code.
                    String currencyCode = data.getStringExtra("EXTRAS_CURRENCY");
                    currency = Currency.getInstance(currencyCode);
                    tv_currency.setText(currencyCode);
                    break;
                case 1001:
                    try {
                        // The short code is stringified by concatenation. An empty result shows
                        // the None label; otherwise the display name from "result" is shown. The
                        // short code itself is persisted only on save.
                        countryNameShort = data.getSerializableExtra("resultShort") + "";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (countryNameShort.equals("")) {
                        mTv_countryName.setText(getString(R.string.None));
                    } else {
                        String name = data.getSerializableExtra("result") + "";
                        mTv_countryName.setText(name);
                    }
                    break;
            }
        }
    }


    /**
     * Hides the payment row when the organization has no payment methods, leaving mPaymentMethod
     * unchanged. Otherwise it stores the method, and null clears it and shows None.
     */
    private void paymentMethodSetup(PaymentMethod payInfo){
        long count= DeclareeRepo.getInstance().getPaymentMethodRepo().getCount(organizationId);
        if (count<=0){
            ll_paymentHolder.setVisibility(View.GONE);
        }else {
            if (payInfo != null) {
                mPaymentMethod = payInfo;
                tv_paymentMethod.setText(payInfo.getName());
            } else {
                mPaymentMethod = null;
                tv_paymentMethod.setText(getString(R.string.None));
            }
        }
    }

    /**
     * Hides the category row when the organization has no categories. A null argument shows None
     * but leaves mCategories as it was, so an earlier pick would still be saved.
     */
    private void setupCategories(Categories catInfo){
        long count= DeclareeRepo.getInstance().getCategoryRepo().getCount(organizationId);
        if (count<=0){
            ll_categoryHolder.setVisibility(View.GONE);
        }else{
            if (catInfo != null) {
                mCategories = catInfo;
                tv_category.setText(catInfo.getName());
            } else {
                tv_category.setText(getString(R.string.None));
            }
        }

    }

    /**
     * Records the tag as both current and last-shown tag2. The tag3 row is shown, titled by the
     * third tag level when at least three levels exist, only for a tag with children. For a null
     * or childless tag, the tag3 row's visibility is left as it was.
     */
    private void setupTag2(Tags tagInfo){
        if (tagInfo != null) {
            mTag2 = tagInfo;
            mTag2temp = tagInfo;
            tv_tag2.setText(tagInfo.getName());
        } else {
            tv_tag2.setText(getString(R.string.None));
            tagInfo = null;
        }
        if(tagInfo!=null && tagInfo.isHas_children()){
            ll_tag3Holder.setVisibility(View.VISIBLE);
            ArrayList<TagLevel> mArrayList = DeclareeRepo.getInstance().getTagLevelRepo().getTagLevelsForOrg(organizationId);
            Log.d(TAG,"tag levels "+new Gson().toJson(mArrayList));
            if (tagInfo.isHas_children()){
                if(mArrayList!=null && mArrayList.size()>2 ){
                    String mTitle = mArrayList.get(2).getName();
                    tv_tag3_title.setText(mTitle);
                }
                ll_tag3Holder.setVisibility(View.VISIBLE);
            }else {
                ll_tag3Holder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores and labels tag3; row visibility is decided by setupTag1 and setupTag2.
     */
    private void setupTag3(Tags tagInfo){
        if (tagInfo != null) {
            mTag3 = tagInfo;
            tv_tag3.setText(tagInfo.getName());
        } else {
            tv_tag3.setText(getString(R.string.None));
        }
    }

    /**
     * Hides the tag1 row when the organization has no tags. Row titles come from the tag levels by
     * index 0, 1 and 2. For example, with two levels the tag2 title is set and the tag3 title
     * keeps its layout text. The tag2 row shows only when tag1 has children.
     */
    private void setupTag1(Tags tagInfo){
        int tagCount = DeclareeRepo.getInstance().getTagsRepo().getTagsCount(organizationId);
        if (tagCount<=0){
            ll_tag1Holder.setVisibility(View.GONE);
        }else {
            ArrayList<TagLevel> mArrayList = DeclareeRepo.getInstance().getTagLevelRepo().getTagLevelsForOrg(organizationId);
            if(mArrayList!=null && mArrayList.size()>0){
                String mTitle = mArrayList.get(0).getName();
                tv_tag1_title.setText(mTitle);
            }
            if (tagInfo != null) {
                mTag1 = tagInfo;
                mTag1temp = tagInfo;
                tv_tag1.setText(tagInfo.getName());
                if (tagInfo.isHas_children()){
                    if(mArrayList!=null && mArrayList.size()>1){
                        String mTitle = mArrayList.get(1).getName();
                        tv_tag2_title.setText(mTitle);
                    }
                    ll_tag2Holder.setVisibility(View.VISIBLE);
                }else {
                    ll_tag2Holder.setVisibility(View.GONE);
                }

            } else {
                tv_tag1.setText(getString(R.string.None));
                ll_tag2Holder.setVisibility(View.GONE);
            }

            // The tag3 row follows the current tag2. With no tag2, all tag2 and tag3 state is
            // reset so stale lower selections cannot be saved.
            if(mTag2!=null){
                if (mTag2.isHas_children()){
                    if(mArrayList!=null && mArrayList.size()>2){
                        String mTitle = mArrayList.get(2).getName();
                        tv_tag3_title.setText(mTitle);
                    }
                    ll_tag3Holder.setVisibility(View.VISIBLE);
                }else {
                    ll_tag3Holder.setVisibility(View.GONE);
                }
            }else {
                tv_tag2.setText(getString(R.string.None));
                mTag2=null;
                mTag3=null;
                mTag2temp=null;
                ll_tag3Holder.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds a fresh LocalSetting each time, so every default is written explicitly and a null
     * field clears the stored default. insertOrUpdate returning 0 or less shows an error toast,
     * but the caller still leaves the screen.
     */
    private void saveSettings(){
        LocalSetting mSettings = new LocalSetting();
        mSettings.setUserId(userId);
        mSettings.setOrganizationId(organizationId);
        if (mCategories != null) {
            mSettings.setDefaultCategory(mCategories);
            mSettings.setDefaultCategoryId(mCategories.getId());
        }else {
            mSettings.setDefaultCategory(null);
            mSettings.setDefaultCategoryId(null);
        }
        if (mTag1 != null) {
            mSettings.setDefaultTag1(mTag1);
            mSettings.setDefaultTag1Id(mTag1.getId());
        }else {
            mSettings.setDefaultTag1(null);
            mSettings.setDefaultTag1Id(null);
        }
        if (mTag2 != null) {
            mSettings.setDefaultTag2(mTag2);
            mSettings.setDefaultTag2Id(mTag2.getId());
        }else {
            mSettings.setDefaultTag2(null);
            mSettings.setDefaultTag2Id(null);
        }
        if (mTag3 != null) {
            mSettings.setDefaultTag3(mTag3);
            mSettings.setDefaultTag3Id(mTag3.getId());
        }else {
            mSettings.setDefaultTag3(null);
            mSettings.setDefaultTag3Id(null);
        }
        if (mPaymentMethod != null) {
            mSettings.setDefaultPaymentMethod(mPaymentMethod);
            mSettings.setDefaultPaymentId(mPaymentMethod.getId());
        }else{
            mSettings.setDefaultPaymentMethod(null);
            mSettings.setDefaultPaymentId(null);
        }

        // Guarantees a currency code is always written, defaulting to EUR.
        if (currency==null || currency.getCurrencyCode()==null){
            currency=Currency.getInstance("EUR");
        }

        try {
            mSettings.setCurrency(currency.getCurrencyCode());
        }catch (Exception e){
            e.printStackTrace();
        }

        if(countryNameShort !=null){
            Preferences.setDefaultCountry(context,countryNameShort,organizationId);
        }

        long id = DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(mSettings);
        if (id<=0){
            Utils.showToastMsgShort(context,getString(R.string.err_sav_def_set));
        }

    }

}
