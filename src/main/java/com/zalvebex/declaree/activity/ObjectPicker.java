/*
 * Shows one scrollable list of choices, with a search box, and hands the tapped one back to the
 * caller. onCreate works out a mode from which extra the intent carries. loadModels then fills
 * models for that mode from resources, static fields, the repositories or the platform's country
 * codes, and the adapter gets a copy of that list. Each change to the search text rebuilds a
 * filtered list from models and passes it to the adapter. selectItem and showDetails are the
 * ObjectPickerAdapter.ExplanationDialogInterface callbacks. selectItem turns the tapped model into
 * result extras for the current mode, or, in the server mode, stores the choice, and then finishes
 * the activity.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ObjectPickerAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.EditReportFragment;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Flight;
import com.zalvebex.declaree.pojo.ObjectPickerModel;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * Generic list picker. What it lists is chosen by the extra naming the request:
 * <ul>
 * <li>"server_url" (900): the servers of R.array.servers_names; the choice is stored in
 * Preferences and Utils.serverNumber, nothing is returned.</li>
 * <li>"flights" (121): the flights in Utils.mFlights; returns "flightPos".</li>
 * <li>"VEHICLE" (1002): the travel modes; returns the chosen name in "vehicle".</li>
 * <li>"expenditure" (1003) with "type" 1 cash, 2 private, 3 both: returns "expenditure".</li>
 * <li>"LANGUAGE_SETTINGS" (1004): returns the ObjectPickerModel in "language".</li>
 * <li>"activity" (1000): timesheet activities; returns the Activity in "result".</li>
 * <li>"custom_field" (800) with "type" 0 expense, 5 advance, 6 report: the options of the
 * field held statically by the caller; returns the option in "result" and the field's server id
 * in "cus_field_id" (an option with server id 0 means none).</li>
 * <li>"category" (200), "tag1" (300), "tag2" (400, parent tag in "tag"), "tag3" (499, parent
 * tag in "tag"), "report" (500), "payment" (700), "country" (1001): the organization's items;
 * returns the object in "result" (country: name in "result", code in "resultShort"). Picking
 * none of the reports answers with result code 11.</li>
 * </ul>
 * Optional extras, as put by {@link #getPickIntent}: "type", "organization" (organization id,
 * default the selected one), "setting" (picked from the settings screens: a category can be
 * cleared) and "report_tag1".."report_tag3" (the expense's tags a report must carry when one tag
 * per report is on).
 */
public class ObjectPicker extends DeclareeAppCompactActivity implements ObjectPickerAdapter.ExplanationDialogInterface {

    private static final String TAG = ObjectPicker.class.getSimpleName();

    /**
     * Result code sent in report mode when the tapped row is not backed by a report, which is the
     * case for the "None" row.
     */
    public static final int RESULT_NO_REPORT = 11;

    /**
     * Each mode value equals the request code that getPickIntent and findMode use for it, so
     * callers can pass the mode straight in as a request code.
     */
    private static final int MODE_SERVER = 900;
    private static final int MODE_FLIGHT = 121;
    private static final int MODE_VEHICLE = 1002;
    private static final int MODE_EXPENDITURE = 1003;
    private static final int MODE_LANGUAGE = 1004;
    private static final int MODE_ACTIVITY = 1000;
    private static final int MODE_CUSTOM_FIELD = 800;
    private static final int MODE_CATEGORY = 200;
    private static final int MODE_TAG1 = 300;
    private static final int MODE_TAG2 = 400;
    private static final int MODE_TAG3 = 499;
    private static final int MODE_REPORT = 500;
    private static final int MODE_PAYMENT = 700;
    private static final int MODE_COUNTRY = 1001;

    /**
     * Paired by index with LANGUAGE_NAMES: code i is stored on the model that shows name i.
     */
    private static final String[] LANGUAGE_CODES = {"en", "nl", "de"};
    private static final String[] LANGUAGE_NAMES = {"English", "Nederlands", "Deutsch"};

    private Context context;
    /**
     * Set once in onCreate by findMode and read by every loading, title and selection switch.
     */
    private int mode;
    /**
     * Its meaning depends on the mode: the cash/private choice for expenditure, the field owner
     * for custom fields, and the item type that filters categories and tags.
     */
    private int type;
    private long organizationId;
    private boolean fromSetting;
    /**
     * Set by loadCustomFieldOptions; getTitleText and selectItem read it, so it stays null in
     * every other mode.
     */
    private CustomField customField;

    private RecyclerView recyclerView;
    private ObjectPickerAdapter adapter;
    /**
     * The full, unfiltered list for the mode. filter builds from it, and selectItem looks up
     * positions in it, so the positions do not shift while a search is active.
     */
    private final ArrayList<ObjectPickerModel> models = new ArrayList<>();
    /** The report behind each report row; the "none" row has none. */
    private final HashMap<ObjectPickerModel, Report> reportsShown = new HashMap<>();

    /**
     * Intent for the pickers Utils.pickItem opens: request code 200 category, 300/400/499 tag
     * level 1/2/3, 500 report, 700 payment method, 1001 country.
     *
     * @param tag1    parent tag for the level 2 picker, first tag of the expense for the report one
     * @param tag2    parent tag for the level 3 picker, second tag of the expense for the report one
     * @param tag3    third tag of the expense for the report picker
     * @param setting true when picked from a settings screen
     */
    public static Intent getPickIntent(Context context, int requestCode, int type, Tags tag1, Tags tag2,
                                       Tags tag3, boolean setting, long organizationId) {
        // Every mode gets the shared extras, but only one key that names the mode, holding the
        // request code, because findMode picks the mode from whichever key it finds first.
        Intent intent = new Intent(context, ObjectPicker.class);
        intent.putExtra("type", type);
        intent.putExtra("setting", setting);
        intent.putExtra("organization", organizationId);
        switch (requestCode) {
            case MODE_CATEGORY:
                intent.putExtra("category", requestCode);
                break;
            case MODE_TAG1:
                intent.putExtra("tag1", requestCode);
                break;
            case MODE_TAG2:
                intent.putExtra("tag2", requestCode);
                intent.putExtra("tag", tag1);
                break;
            case MODE_TAG3:
                intent.putExtra("tag3", requestCode);
                intent.putExtra("tag", tag2);
                break;
            case MODE_REPORT:
                intent.putExtra("report", requestCode);
                intent.putExtra("report_tag1", tag1);
                intent.putExtra("report_tag2", tag2);
                intent.putExtra("report_tag3", tag3);
                break;
            case MODE_PAYMENT:
                intent.putExtra("payment", requestCode);
                break;
            case MODE_COUNTRY:
                intent.putExtra("country", requestCode);
                break;
            // Any other request code goes into "request_code", which findMode returns unchanged
            // when no mode key is present.
            default:
                intent.putExtra("request_code", requestCode);
                break;
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object_picker);
        context = this;
        Crashlytics.log(getClass().getSimpleName());

        Intent intent = getIntent();
        // The mode must be known before loadModels and getTitleText run, since both switch on it.
        mode = findMode(intent);
        type = intent.getIntExtra("type", 0);
        organizationId = intent.getLongExtra("organization", 0);
        // A missing or non-positive id falls back to the organization stored as selected in
        // Preferences.
        if (organizationId <= 0) {
            organizationId = Preferences.getSelectedOrganization(context);
        }
        fromSetting = intent.getBooleanExtra("setting", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (MainActivity.colorPrimary != 0) {
            toolbar.setBackgroundColor(MainActivity.colorPrimary);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        recyclerView = findViewById(R.id.rv_objects);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        EditText etSearch = findViewById(R.id.et_search);
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke against the full models list, not against the
                // list that is currently shown.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Models are loaded before the title is set, because the custom field title reads
        // customField, which loadModels assigns.
        loadModels();
        setTitle(getTitleText());
        if (mode == MODE_FLIGHT) {
            // Flight rows are returned by position, so the search box is hidden to keep the shown
            // list matching Utils.mFlights.
            etSearch.setVisibility(View.GONE);
            ArrayList<Flight> flights = new ArrayList<>();
            if (Utils.mFlights != null) {
                flights.addAll(Utils.mFlights);
            }
            // The adapter gets its own copy of the list, so the filtered lists it receives later
            // never change models.
            adapter = new ObjectPickerAdapter(context, new ArrayList<>(models), true, flights, context);
        } else {
            adapter = new ObjectPickerAdapter(context, new ArrayList<>(models), true);
        }
        recyclerView.setAdapter(adapter);
        Utils.changeStatusBarColor(getWindow());
    }

    /**
     * The extras are checked in a fixed order and the first one present wins, so an intent with
     * both "category" and "tag1" opens the category list.
     */
    private int findMode(Intent intent) {
        if (intent.hasExtra("server_url")) return MODE_SERVER;
        if (intent.hasExtra("flights")) return MODE_FLIGHT;
        if (intent.hasExtra("VEHICLE")) return MODE_VEHICLE;
        if (intent.hasExtra("expenditure")) return MODE_EXPENDITURE;
        if (intent.hasExtra("LANGUAGE_SETTINGS")) return MODE_LANGUAGE;
        if (intent.hasExtra("activity")) return MODE_ACTIVITY;
        if (intent.hasExtra("custom_field")) return MODE_CUSTOM_FIELD;
        if (intent.hasExtra("category")) return MODE_CATEGORY;
        if (intent.hasExtra("tag1")) return MODE_TAG1;
        if (intent.hasExtra("tag2")) return MODE_TAG2;
        if (intent.hasExtra("tag3")) return MODE_TAG3;
        if (intent.hasExtra("report")) return MODE_REPORT;
        if (intent.hasExtra("payment")) return MODE_PAYMENT;
        if (intent.hasExtra("country")) return MODE_COUNTRY;
        return intent.getIntExtra("request_code", 0);
    }

    private String getTitleText() {
        switch (mode) {
            case MODE_SERVER:
                return getString(R.string.picker_title_server);
            case MODE_FLIGHT:
                return getString(R.string.flight);
            case MODE_VEHICLE:
                return getString(R.string.picker_title_vehicle);
            case MODE_EXPENDITURE:
                return getString(R.string.picker_title_expenditure);
            case MODE_LANGUAGE:
                return getString(R.string.picker_title_language);
            case MODE_ACTIVITY:
                return getString(R.string.select_activity);
            case MODE_CUSTOM_FIELD:
                return customField != null && customField.getName() != null ? customField.getName() : "";
            case MODE_CATEGORY:
                return getString(R.string.Select_a_category);
            case MODE_TAG1:
            case MODE_TAG2:
            case MODE_TAG3:
                return getTagTitle();
            case MODE_REPORT:
                return getString(R.string.report);
            case MODE_PAYMENT:
                return getString(R.string.picker_title_payment_method);
            case MODE_COUNTRY:
                return getString(R.string.select_country);
            default:
                return "";
        }
    }

    private String getTagTitle() {
        // Tag modes map to levels: 300 to Constants.TAGLEVEL1, 400 to TAGLEVEL2 and 499 to
        // TAGLEVEL3.
        int level = mode == MODE_TAG1 ? Constants.TAGLEVEL1 : mode == MODE_TAG2 ? Constants.TAGLEVEL2 : Constants.TAGLEVEL3;
        try {
            return Utils.getTagTitle(Helper.getOrganization(context), level);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void loadModels() {
        // Cleared first, so a second call rebuilds the list instead of appending duplicates.
        models.clear();
        switch (mode) {
            case MODE_SERVER:
                loadServers();
                break;
            case MODE_FLIGHT:
                if (Utils.mFlights != null) {
                    for (Flight flight : Utils.mFlights) {
                        ObjectPickerModel model = new ObjectPickerModel(flight.getFlight(), "");
                        model.setFlight(flight);
                        models.add(model);
                    }
                }
                break;
            case MODE_VEHICLE:
                // Each vehicle name is the localized string, and that same text is what selectItem
                // returns.
                int[] vehicles = {R.string.plane, R.string.bus, R.string.car, R.string.boat, R.string.taxi, R.string.train};
                for (int vehicle : vehicles) {
                    ObjectPickerModel model = new ObjectPickerModel(getString(vehicle), "");
                    model.setVehicleName(getString(vehicle));
                    models.add(model);
                }
                break;
            case MODE_EXPENDITURE:
                // The caller matches the English names "Business", "Cash" and "Private".
                addExpenditure("Business");
                if (type == Constants.CASH || type == Constants.BOTH) {
                    addExpenditure("Cash");
                }
                if (type == Constants.PRIVATE || type == Constants.BOTH) {
                    addExpenditure("Private");
                }
                break;
            case MODE_LANGUAGE:
                for (int i = 0; i < LANGUAGE_CODES.length; i++) {
                    ObjectPickerModel model = new ObjectPickerModel(LANGUAGE_NAMES[i], "");
                    model.setLanguageCode(LANGUAGE_CODES[i]);
                    models.add(model);
                }
                break;
            case MODE_ACTIVITY:
                ArrayList<Activity> activities = DeclareeRepo.getInstance().getActivityRepo().getActivities(organizationId);
                if (activities != null) {
                    for (Activity activity : activities) {
                        // Boolean.FALSE.equals treats a null enabled flag as enabled; only an
                        // explicit false hides the item. The same check is used for every
                        // repository list below.
                        if (Boolean.FALSE.equals(activity.isEnabled())) continue;
                        ObjectPickerModel model = new ObjectPickerModel(activity.getName(), "");
                        model.setActivity(activity);
                        models.add(model);
                    }
                }
                break;
            case MODE_CUSTOM_FIELD:
                loadCustomFieldOptions();
                break;
            case MODE_CATEGORY:
                loadCategories();
                break;
            case MODE_TAG1:
            case MODE_TAG2:
            case MODE_TAG3:
                loadTags();
                break;
            case MODE_REPORT:
                loadReports();
                break;
            case MODE_PAYMENT:
                // The "None" row carries no payment method, so tapping it returns a null "result".
                models.add(new ObjectPickerModel(getString(R.string.None), ""));
                ArrayList<PaymentMethod> methods = DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethods(organizationId);
                if (methods != null) {
                    for (PaymentMethod method : methods) {
                        if (Boolean.FALSE.equals(method.isEnabled())) continue;
                        ObjectPickerModel model = new ObjectPickerModel(method.getName(), "");
                        model.setPaymentMethod(method);
                        models.add(model);
                    }
                }
                break;
            case MODE_COUNTRY:
                loadCountries();
                break;
            default:
                break;
        }
    }

    private void addExpenditure(String name) {
        ObjectPickerModel model = new ObjectPickerModel(name, "");
        model.setVehicleName(name);
        models.add(model);
    }

    private void loadServers() {
        String[] names = getResources().getStringArray(R.array.servers_names);
        String[] urls = getResources().getStringArray(R.array.servers_url);
        for (int i = 0; i < names.length; i++) {
            ObjectPickerModel model = new ObjectPickerModel(names[i], "");
            // A name without a matching URL entry gets an empty URL, so the two arrays never need
            // to be the same length.
            model.setServerUrl(i < urls.length ? urls[i] : "");
            models.add(model);
        }
    }

    private void loadCustomFieldOptions() {
        // The caller keeps the field in a static member before starting the picker.
        if (type == 5) {
            customField = AdvanceViewAct.AllCustomField;
        } else if (type == 6 || getIntent().hasExtra("custom_field_report")) {
            customField = EditReportFragment.AllCustomField;
        } else {
            customField = ExpenseDetailActivity.AllcustomField;
        }
        // With no field held by the caller the list stays empty and the title becomes "".
        if (customField == null) return;

        // A "none" option, server id 0, clears the field.
        CustomFieldOptions none = new CustomFieldOptions();
        none.setServerId(0L);
        // The "none" option keeps the field's server id, so the caller can tell which field was
        // cleared.
        none.setFieldId(customField.getServerId());
        none.setName(getString(R.string.None));
        ObjectPickerModel noneModel = new ObjectPickerModel(getString(R.string.None), "");
        noneModel.setFieldOptions(none);
        models.add(noneModel);

        if (customField.getOptions() != null) {
            for (CustomFieldOptions option : customField.getOptions()) {
                if (Boolean.FALSE.equals(option.isEnabled())) continue;
                ObjectPickerModel model = new ObjectPickerModel(option.getName(), "");
                model.setFieldOptions(option);
                models.add(model);
            }
        }
    }

    private void loadCategories() {
        // Only when picking from settings does the list start with a "None" row, which lets the
        // setting's category be cleared.
        if (fromSetting) {
            models.add(new ObjectPickerModel(getString(R.string.None), ""));
        }
        ArrayList<Categories> categories = DeclareeRepo.getInstance().getCategoryRepo().getAllCategories(organizationId);
        if (categories == null) return;
        for (Categories category : categories) {
            if (Boolean.FALSE.equals(category.isEnabled())) continue;
            // A category is kept when type is Constants.CATEGORY_ALL, or when its types list is
            // null, prints as "[]", or its printed form contains the digits of type.
            if (type != Constants.CATEGORY_ALL && category.getTypes() != null
                    && !category.getTypes().toString().equals("[]")
                    && !category.getTypes().toString().contains(String.valueOf(type))) {
                continue;
            }
            ObjectPickerModel model = new ObjectPickerModel(category.getName(), category.getExplanation());
            model.setCategories(category);
            models.add(model);
        }
    }

    private void loadTags() {
        long parentId = 0;
        // Levels 2 and 3 list the children of a parent tag; level 1 keeps parentId 0.
        if (mode != MODE_TAG1) {
            Object parent = getIntent().getSerializableExtra("tag");
            if (!(parent instanceof Tags) || ((Tags) parent).getId() == null) {
                // no parent tag chosen: nothing to list below it
                models.add(new ObjectPickerModel(getString(R.string.None), ""));
                return;
            }
            parentId = ((Tags) parent).getId();
        }
        // The first row is "None", which carries no tag, so tapping it returns a null tag.
        models.add(new ObjectPickerModel(getString(R.string.None), ""));

        // The repository returns recently used tags and all other tags as two lists; both go
        // through the same enabled and type checks in tagModels.
        ArrayList<Tags> recent = DeclareeRepo.getInstance().getTagsRepo().getOrgTagsLevelRecent(organizationId, parentId);
        ArrayList<Tags> others = DeclareeRepo.getInstance().getTagsRepo().getOrgTagsLevelNoRecent(organizationId, parentId);
        ArrayList<ObjectPickerModel> recentModels = tagModels(recent);
        ArrayList<ObjectPickerModel> otherModels = tagModels(others);
        // Headers appear only when useful: the "recent" header only when there are recent tags,
        // and the "other" header only when both groups exist. Two recent and three other tags give
        // None, a header, 2 tags, a header and 3 tags, which is 8 rows.
        if (recentModels.size() > 0) {
            ObjectPickerModel header = new ObjectPickerModel("", "");
            header.setViewType(Constants.TAG_TYPE_RECENT_TAG);
            models.add(header);
            models.addAll(recentModels);
            if (otherModels.size() > 0) {
                ObjectPickerModel otherHeader = new ObjectPickerModel("", "");
                otherHeader.setViewType(Constants.TAG_TYPE_OTHER);
                models.add(otherHeader);
            }
        }
        models.addAll(otherModels);
    }

    private ArrayList<ObjectPickerModel> tagModels(ArrayList<Tags> tags) {
        ArrayList<ObjectPickerModel> list = new ArrayList<>();
        if (tags == null) return list;
        for (Tags tag : tags) {
            if (Boolean.FALSE.equals(tag.isEnabled())) continue;
            // A null or empty types list accepts every type; otherwise the tag must list the
            // current type, which is boxed to Integer for contains.
            if (type != Constants.CATEGORY_ALL && tag.getTypes() != null && tag.getTypes().size() > 0
                    && !tag.getTypes().contains(type)) {
                continue;
            }
            ObjectPickerModel model = new ObjectPickerModel(tag.getName(), tag.getExplanation());
            model.setTags(tag);
            list.add(model);
        }
        return list;
    }

    private void loadReports() {
        // The "None" row is not put into reportsShown, which is how selectItem recognises it.
        models.add(new ObjectPickerModel(getString(R.string.None), ""));
        ArrayList<Report> reports = DeclareeRepo.getInstance().getReportRepo()
                .getAllReport(organizationId, Constants.OPEN_REPORT, Preferences.getCurrentUser(context));
        if (reports == null) return;

        Settings settings = Helper.getSettings(context);
        // Missing settings, or a null flag, count as the tag rule being off.
        boolean oneTagPerReport = settings != null && Boolean.TRUE.equals(settings.isOne_tag_per_report());
        Tags tag1 = tagExtra("report_tag1");
        Tags tag2 = tagExtra("report_tag2");
        Tags tag3 = tagExtra("report_tag3");

        for (Report report : reports) {
            // Timesheet reports are never offered here.
            if (Constants.REPORT_TYPE_TIMESHEET.equals(report.getType())) continue;
            // With the rule on, all three tags must pass sameTag. An expense with tag 1 set to id
            // 7 and no other tags sees only reports whose first tag id is 7, whatever their other
            // tags are.
            if (oneTagPerReport && !(sameTag(tag1, report.getTag1_id())
                    && sameTag(tag2, report.getTag2_id()) && sameTag(tag3, report.getTag3_id()))) {
                continue;
            }
            ObjectPickerModel model = new ObjectPickerModel(report.getName(), "");
            models.add(model);
            // The model object is the key; selectItem gets the same instance back from the adapter
            // to look up its report.
            reportsShown.put(model, report);
        }
    }

    private Tags tagExtra(String key) {
        Object tag = getIntent().getSerializableExtra(key);
        // Anything stored under the key that is not a Tags, including nothing, counts as no tag.
        return tag instanceof Tags ? (Tags) tag : null;
    }

    private boolean sameTag(Tags tag, Long reportTagId) {
        // An expense tag that is absent or has no id places no restriction; otherwise the report's
        // tag id must be present and equal.
        if (tag == null || tag.getId() == null) return true;
        return reportTagId != null && reportTagId.longValue() == tag.getId().longValue();
    }

    private void loadCountries() {
        models.add(new ObjectPickerModel(getString(R.string.None), ""));
        // Country names are shown in the app's locale from Helper, not necessarily in the device
        // locale.
        Locale locale = Helper.getLocale(context);

        // Recent countries are shown in their own section and again in the full list below.
        ArrayList<String> recent = Preferences.getRecentCountry(context, Preferences.getCurrentUser(context), organizationId);
        if (recent != null && recent.size() > 0) {
            ObjectPickerModel header = new ObjectPickerModel("", "");
            header.setViewType(Constants.COUNTRY_TYPE_RECENT);
            models.add(header);
            // most recent first
            for (int i = recent.size() - 1; i >= 0; i--) {
                models.add(countryModel(recent.get(i), locale));
            }
            ObjectPickerModel allHeader = new ObjectPickerModel("", "");
            allHeader.setViewType(Constants.COUNTRY_TYPE_ALL);
            models.add(allHeader);
        }

        ArrayList<ObjectPickerModel> all = new ArrayList<>();
        // One row per ISO 3166 two-letter code known to the platform.
        for (String code : Locale.getISOCountries()) {
            all.add(countryModel(code, locale));
        }
        // Sorting compares the localized display names, ignoring case, so the order follows the
        // shown language rather than the codes.
        Collections.sort(all, new Comparator<ObjectPickerModel>() {
            @Override
            public int compare(ObjectPickerModel o1, ObjectPickerModel o2) {
                return o1.getText().compareToIgnoreCase(o2.getText());
            }
        });
        models.addAll(all);
    }

    private ObjectPickerModel countryModel(String code, Locale locale) {
        // An empty language with only a country gives a locale whose display country is that
        // country's name in the given locale.
        String name = new Locale("", code).getDisplayCountry(locale);
        ObjectPickerModel model = new ObjectPickerModel(name, "");
        model.setCountryName(name);
        model.setCountryNameShortName(code);
        return model;
    }

    private void filter(String query) {
        if (adapter == null) return;
        // The query and the row texts are both lowercased with the default locale and matched as
        // substrings.
        String lower = query.toLowerCase(Locale.getDefault()).trim();
        ArrayList<ObjectPickerModel> filtered = new ArrayList<>();
        for (ObjectPickerModel model : models) {
            // An empty query restores every row, section headers included.
            if (TextUtils.isEmpty(lower)) {
                filtered.add(model);
            } else if (TextUtils.isEmpty(model.getViewType()) && model.getText() != null
                    && model.getText().toLowerCase(Locale.getDefault()).contains(lower)) {
                filtered.add(model);
            }
        }
        adapter.animateTo(filtered);
        // The list jumps back to the top, so the first match is visible after each change.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showDetails(String message) {
        // Shows an item's explanation text in a dialog with only an OK button.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void selectItem(ObjectPickerModel model, int position) {
        Intent data = new Intent();
        // A "split" extra, when present, is echoed back unchanged so the caller can tell which
        // split asked.
        if (getIntent().hasExtra("split")) {
            data.putExtra("split", getIntent().getIntExtra("split", -1));
        }
        switch (mode) {
            case MODE_SERVER:
                // Server rows are built one per entry of R.array.servers_names, so the row's
                // position in models is the server number that gets stored.
                selectServer(models.indexOf(model), model.getServerUrl());
                return;
            case MODE_FLIGHT:
                // The position in models matches the position in Utils.mFlights, since loadModels
                // adds one row per flight in the same order.
                data.putExtra("flightPos", models.indexOf(model));
                break;
            case MODE_VEHICLE:
                data.putExtra("vehicle", model.getVehicleName());
                break;
            case MODE_EXPENDITURE:
                data.putExtra("expenditure", model.getExpenditureName());
                break;
            case MODE_LANGUAGE:
                data.putExtra("language", model);
                break;
            case MODE_ACTIVITY:
                data.putExtra("result", model.getActivity());
                break;
            case MODE_CUSTOM_FIELD:
                data.putExtra("result", model.getFieldOptions());
                // The field's server id is sent beside the option, as 0 when no field is held.
                data.putExtra("cus_field_id", customField != null ? customField.getServerId() : 0L);
                break;
            case MODE_CATEGORY:
                data.putExtra("result", model.getCategories());
                break;
            case MODE_TAG1:
            case MODE_TAG2:
            case MODE_TAG3:
                Tags tag = model.getTags();
                if (tag != null) {
                    // The chosen tag is marked recent and saved, so it is listed under the recent
                    // section the next time the picker opens.
                    tag.setRecentTag(Constants.TAG_TYPE_RECENT);
                    DeclareeRepo.getInstance().getTagsRepo().updateRecentNumber(tag, organizationId);
                }
                data.putExtra("result", tag);
                break;
            case MODE_REPORT:
                Report report = reportsShown.get(model);
                // A row without a report, which is the "None" row, answers with RESULT_NO_REPORT
                // instead of RESULT_OK.
                if (report == null) {
                    setResult(RESULT_NO_REPORT, data);
                    finish();
                    return;
                }
                data.putExtra("result", report);
                break;
            case MODE_PAYMENT:
                data.putExtra("result", model.getPaymentMethod());
                break;
            case MODE_COUNTRY:
                // The "None" row has no country code, so both extras come back as empty strings
                // and nothing is stored as recent.
                if (model.getCountryNameShortName() == null) {
                    data.putExtra("result", "");
                    data.putExtra("resultShort", "");
                } else {
                    // Only a real country is remembered for this user and organization, which
                    // feeds the recent section in loadCountries.
                    Preferences.saveRecentCountry(context, Preferences.getCurrentUser(context), organizationId,
                            model.getCountryNameShortName());
                    data.putExtra("result", model.getCountryName());
                    data.putExtra("resultShort", model.getCountryNameShortName());
                }
                break;
            default:
                break;
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private void selectServer(final int number, String url) {
        // The row at position Constants.CUSTOM_SERVER asks for a URL instead of using the one from
        // the resource array.
        if (number == Constants.CUSTOM_SERVER) {
            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            input.setHint("https://");
            String current = Preferences.getServerSelected(context);
            // The field is prefilled only when the stored choice is already the custom server.
            if (Preferences.getServerNumber(context) == Constants.CUSTOM_SERVER && current != null) {
                input.setText(current);
            }
            new AlertDialog.Builder(context)
                    .setTitle(R.string.picker_custom_server)
                    .setView(input)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String customUrl = input.getText().toString().trim();
                            // An empty entry closes the dialog without saving and keeps the picker
                            // open.
                            if (TextUtils.isEmpty(customUrl)) return;
                            if (!customUrl.endsWith("/")) customUrl = customUrl + "/";
                            saveServer(number, customUrl);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            saveServer(number, url);
        }
    }

    private void saveServer(int number, String url) {
        // The choice goes to both the static Utils.serverNumber and Preferences, so it applies now
        // and after a restart.
        Utils.serverNumber = number;
        Preferences.setServerNumber(context, number);
        Preferences.setServerSelected(context, url);
        // No data is attached; the caller only learns that a server was stored.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the toolbar up arrow, which routes here, set Utils.LOCK to 0 and
        // leave without setting a result.
        Utils.LOCK = 0;
        super.onBackPressed();
    }
}
