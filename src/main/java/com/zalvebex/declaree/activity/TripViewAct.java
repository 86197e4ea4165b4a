/*
 * Keeps the open trip in static fields that the tab fragments read, and refreshes it from the
 * local database in onCreate and on every updateamount call. The fragments report list changes
 * through updateamount and journeys through mapisready. Each of these starts a LoadTripDays task
 * that groups the trip's items by ISO day off the main thread, and only the newest task's result
 * is shown. Server amounts are fetched when UPDATE_REPORT_AMOUNT is 1, one request at a time.
 * onCreate resets the GET_ counters so each opening fetches again.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.ViewModel.DailyJourneyViewModel;
import com.zalvebex.declaree.databinding.ActTripBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.DailyAdvancesFrag;
import com.zalvebex.declaree.fragments.DailyAllowanceFrag;
import com.zalvebex.declaree.fragments.DailyExpensesFrag;
import com.zalvebex.declaree.fragments.DailyJourneyFrag;
import com.zalvebex.declaree.interfaces.ClickExpenseItem;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one trip report: a bar with the trip's dates and totals, the trip's days with their
 * journeys, expenses, allowances and advances, and one tab for each of these kinds. The tabs are
 * the existing daily fragments; they read the trip through the static report and getReport, and
 * call back into this activity through the interfaces it implements.
 */
public class TripViewAct extends DeclareeAppCompactActivity implements DailyJourneyViewModel.MapReadyListener,
        DailyJourneyFrag.OnFragmentInteractionListener, DailyExpensesFrag.OnFragmentInteractionListener,
        DailyAllowanceFrag.OnFragmentInteractionListener, DailyAdvancesFrag.OnFragmentInteractionListener,
        DailyExpensesFrag.UpdateAmount, DailyExpensesFrag.ToggleButtonExpense, DailyExpensesFrag.EnableTotalView,
        ClickExpenseItem {

    /**
     * The trip on screen. Other screens set it before they start screens that work on a trip
     * (EditReportFragment), and the daily fragments read it.
     */
    public static Report report;
    /**
     * The running trip screen, used by the fragments and DailyJourneyViewModel to start the sync.
     */
    public static Context mContext;
    /**
     * Set to 1 by every screen that changes the amounts of the trip; the totals are then fetched
     * again.
     */
    public static int UPDATE_REPORT_AMOUNT = 0;
    /**
     * Counters that let the fragments fetch journeys, allowances and expenses from the server only
     * once per opening of the trip.
     */
    public static int GET_JOURNEY = 0;
    public static int GET_ALLOWANCE = 0;
    public static int GET_EXPENSE = 0;
    /**
     * Whether AdapterJourney shows the stays between journeys.
     */
    public static boolean stayVisible = false;

    /**
     * Tag for the debug logs written by fetchReportAmount.
     */
    private final String TAG = getClass().getSimpleName();
    private ActTripBinding binding;
    private DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;
    private NumberFormat numberFormat;
    /**
     * Journeys last received through mapisready, without duplicates. Changed only on the UI
     * thread; LoadTripDays copies it before it runs.
     */
    private final ArrayList<Journey> mJourneys = new ArrayList<>();
    /**
     * A TreeMap, so the per-currency dialog lists currency codes in sorted order. Only the newest
     * LoadTripDays replaces it.
     */
    private final Map<String, Double> currencyTotals = new TreeMap<>();
    /**
     * True while a getSpecificReport request is running, so at most one runs at a time.
     */
    private boolean fetchingAmount = false;
    /**
     * Raised by each new LoadTripDays; a task whose number is no longer current drops its result.
     */
    private int daysGeneration = 0;

    public static Report getReport() {
        return report;
    }

    public static Organization getOrganization() {
        // Falls back to the application context when no trip screen is running, since onDestroy
        // clears mContext.
        Context context = mContext != null ? mContext : ApplicationController.mainContext;
        return Helper.getOrganization(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trip and this screen must be known before super.onCreate, which may recreate the
        // fragments that read them.
        readReport();
        mContext = this;
        super.onCreate(savedInstanceState);
        declareeRepo = DeclareeRepo.getInstance();
        // readReport keeps the previous static trip when the intent has none. This check only
        // fails when neither the intent nor an earlier screen supplied one, and then the screen
        // closes before any layout is set.
        if (report == null) {
            Utils.showToastMsgShort(this, R.string.rep_null_cont);
            finish();
            return;
        }
        // Reset on every opening, so the fragments fetch their lists from the server again.
        GET_JOURNEY = 0;
        GET_ALLOWANCE = 0;
        GET_EXPENSE = 0;
        declareeApi = CustomerHttpClientCall.getApi(this);
        numberFormat = Utils.getNumberFormat(this);

        binding = DataBindingUtil.setContentView(this, R.layout.act_trip);
        initializeActionBar();
        initializeComponents();
        setupViewPager();
        showTotals();
        Utils.setupBackgroundColor(binding.rlMainAllowance);
        Utils.changeStatusBarColor(getWindow());
        // Set last, so the updateamount call in the onResume that follows onCreate fetches the
        // amounts from the server once.
        UPDATE_REPORT_AMOUNT = 1;
    }

    private void readReport() {
        try {
            // Expects a serialized Report under "report_id". A value of another type throws
            // ClassCastException, which is caught below and leaves report unchanged.
            Report fromIntent = (Report) getIntent().getSerializableExtra("report_id");
            if (fromIntent != null) {
                report = fromIntent;
            }
            // The stored row, found by local id, replaces the intent copy when present, so local
            // edits win over the passed object.
            if (report != null && report.getLocal_id() != null && report.getLocal_id() > 0) {
                Report stored = DeclareeRepo.getInstance().getReportRepo().getReportData(report.getLocal_id());
                if (stored != null) {
                    report = stored;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeActionBar() {
        Toolbar toolbar = binding.toolbar.toolbar;
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Falls back to the generic trip title when the trip has no name.
        setTitle(TextUtils.isEmpty(report.getName()) ? getString(R.string.trip) : report.getName());
    }

    private void initializeComponents() {
        // One listener is shared by the calendar icon, the date and the toggle button, and each of
        // them opens or closes the day list.
        View.OnClickListener toggleDays = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.expandableLayout.toggle();
            }
        };
        binding.calendar.setOnClickListener(toggleDays);
        binding.tvDate.setOnClickListener(toggleDays);
        binding.btnToggle.setOnClickListener(toggleDays);
        // Hidden until the expenses fragment calls EnableTotalView.
        binding.ivTotals.setVisibility(View.GONE);
        binding.ivTotals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrencyTotals();
            }
        });
        // Starts with the creation date; showDays replaces it with the range of days once they are
        // loaded.
        binding.tvDate.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
    }

    private void setupViewPager() {
        binding.viewpager.setAdapter(new TripPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 keeps the current tab and the other three alive, so all four fragments stay
        // created.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpagertab.setViewPager(binding.viewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
        Utils.openLockScreen(this);
        if (report != null) {
            // The argument is not used; the call only reloads the trip, rebuilds the days and,
            // when flagged, fetches the amounts.
            updateamount(0.0d);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, because a newer trip screen may already have set
        // it in its onCreate.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Utils.crashlyticsLog("TRIP Back option");
            // Up goes through onBackPressed, so it behaves the same as the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region totals

    /**
     * Shows the trip's value and reimbursable value in the organization's currency.
     */
    private void showTotals() {
        if (binding == null || report == null) {
            return;
        }
        // null selects the currency from the organization settings.
        String symbol = getCurrencySymbol(null);
        binding.tvTotal.setText(getString(R.string.trip_total, Utils.applyCurrency(symbol, numberFormat.format(report.getValue()))));
        binding.tvReimbursable.setText(getString(R.string.trip_reimbursable, Utils.applyCurrency(symbol, numberFormat.format(report.getReimbursableValue()))));
    }

    private String getCurrencySymbol(String currencyCode) {
        try {
            if (currencyCode == null) {
                Settings settings = Helper.getSettings(this);
                currencyCode = settings != null ? settings.getCurrency() : null;
            }
            // Currency.getInstance throws on a null or unknown code, and either case falls back to
            // the EUR symbol.
            return Currency.getInstance(currencyCode).getSymbol();
        } catch (Exception e) {
            return Currency.getInstance("EUR").getSymbol();
        }
    }

    /**
     * Called by the fragments whenever their lists change. The stored trip is read again, the
     * days are rebuilt, and when UPDATE_REPORT_AMOUNT is set the trip's amounts are fetched from
     * the server.
     */
    @Override
    public void updateamount(double amount) {
        // The amount argument is not used.
        if (report == null || binding == null) {
            return;
        }
        try {
            if (report.getLocal_id() != null && report.getLocal_id() > 0) {
                Report stored = declareeRepo.getReportRepo().getReportData(report.getLocal_id());
                if (stored != null) {
                    report = stored;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showTotals();
        // A new task starts on every call. Older ones may still finish, but their results are
        // dropped by the generation check.
        new LoadTripDays().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The flag is cleared before the request. If another screen sets it again while the
        // request runs, onResponse starts one more fetch.
        if (UPDATE_REPORT_AMOUNT == 1 && !fetchingAmount && report.getId() > 0 && NetworkUtils.isOnline(this)) {
            UPDATE_REPORT_AMOUNT = 0;
            fetchReportAmount();
        }
    }

    private void fetchReportAmount() {
        if (fetchingAmount) {
            return;
        }
        fetchingAmount = true;
        // The local id is taken when the request starts, so the response updates that row even if
        // report is replaced meanwhile.
        final long localId = report.getLocal_id() != null ? report.getLocal_id() : 0;
        declareeApi.getSpecificReport(Preferences.getUserAuthorization(this), Preferences.getSelectedOrganization(this), report.getId())
                .enqueue(new Callback<ReportResponse>() {
                    @Override
                    public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                        fetchingAmount = false;
                        if (response.code() == 200 && response.body() != null && response.body().getReports() != null) {
                            Report server = response.body().getReports();
                            if (localId > 0) {
                                // Both the stored row and the in-memory trip are updated, so a
                                // later updateamount that reloads from the database shows the same
                                // values.
                                declareeRepo.getReportRepo().updateReportAmount(localId, server.getValue(), server.getBillCount());
                                declareeRepo.getReportRepo().updateReportReimbursableAmount(localId, server.getReimbursableValue());
                            }
                            if (report != null) {
                                report.setValue(server.getValue());
                                report.setBillCount(server.getBillCount());
                                report.setReimbursableValue(server.getReimbursableValue());
                            }
                            if (!isFinishing()) {
                                showTotals();
                            }
                        } else {
                            Log.d(TAG, "fetchReportAmount: " + response.code());
                        }
                        // Repeats the fetch when the flag was set during the request. On failure
                        // nothing repeats; a set flag waits for the next updateamount.
                        if (UPDATE_REPORT_AMOUNT == 1 && report != null && !isFinishing()) {
                            UPDATE_REPORT_AMOUNT = 0;
                            fetchReportAmount();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportResponse> call, Throwable t) {
                        fetchingAmount = false;
                        Log.d(TAG, "fetchReportAmount: " + t.getMessage());
                    }
                });
    }

    @Override
    public void EnableTotalView() {
        // Shows the button for the per-currency totals dialog.
        binding.ivTotals.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableTotalView() {
        binding.ivTotals.setVisibility(View.GONE);
    }

    /**
     * Lists the sums of the trip's expenses per currency.
     */
    private void showCurrencyTotals() {
        StringBuilder builder = new StringBuilder();
        // One line per currency: the symbol and the formatted sum. With no expenses the message is
        // empty.
        for (Map.Entry<String, Double> entry : currencyTotals.entrySet()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(Utils.applyCurrency(getCurrencySymbol(entry.getKey()), numberFormat.format(entry.getValue())));
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.trip_totals_per_currency)
                .setMessage(builder.toString())
                .setPositiveButton(R.string.ok, null)
                .show();
    }
    //endregion

    //region days

    private static String dayOf(String isoDate) {
        // Only the first ten characters are checked against the yyyy-MM-dd pattern. A timestamp of
        // the form yyyy-MM-ddTHH:mm gives its date part; anything shorter or in another format
        // gives null, and the item is left out of the days.
        if (isoDate != null && isoDate.length() >= 10 && isoDate.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}")) {
            return isoDate.substring(0, 10);
        }
        return null;
    }

    /**
     * Journeys are kept so their routes can be listed; the other kinds are only counted.
     */
    private static class TripDay {
        final ArrayList<Journey> journeys = new ArrayList<>();
        int expenses = 0;
        int allowances = 0;
        int advances = 0;
    }

    /**
     * Creates a day's entry on first use. The keys are zero-padded ISO dates, so the TreeMap's
     * string order is also date order.
     */
    private TripDay day(TreeMap<String, TripDay> days, String isoDate) {
        String key = dayOf(isoDate);
        if (key == null) {
            return null;
        }
        TripDay day = days.get(key);
        if (day == null) {
            day = new TripDay();
            days.put(key, day);
        }
        return day;
    }

    /**
     * Collects the trip's journeys, expenses, allowances and advances by day and shows them.
     */
    class LoadTripDays extends AsyncTask<Void, Void, TreeMap<String, TripDay>> {
        private final Map<String, Double> totals = new TreeMap<>();
        private final ArrayList<Journey> journeys = new ArrayList<>();
        /**
         * Taken on the UI thread when the task is constructed, before it is executed.
         */
        private final int generation = ++daysGeneration;

        @Override
        protected void onPreExecute() {
            // Copied on the UI thread, so doInBackground never reads mJourneys while mapisready
            // changes it.
            journeys.addAll(mJourneys);
        }

        @Override
        protected TreeMap<String, TripDay> doInBackground(Void... voids) {
            TreeMap<String, TripDay> days = new TreeMap<>();
            // A local copy, so the task keeps working on one trip even if the static field is
            // replaced meanwhile.
            Report trip = report;
            if (trip == null) {
                return days;
            }
            try {
                long localId = trip.getLocal_id() != null ? trip.getLocal_id() : 0;
                long orgId = Preferences.getSelectedOrganization(TripViewAct.this);

                for (Journey journey : journeys) {
                    TripDay day = day(days, journey.getDeparture());
                    if (day != null) {
                        day.journeys.add(journey);
                    }
                }

                ArrayList<Expense> expenses = new ArrayList<>();
                Set<Long> seen = new HashSet<>();
                ArrayList<Expense> found = new ArrayList<>();
                // Expenses are looked up both by the trip's local id and by its server id, then
                // de-duplicated by expense local id. One with local id 7 found by both lookups is
                // counted once, and ones without a local id are always kept.
                if (localId > 0) {
                    found.addAll(declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByLocalId(localId));
                }
                if (trip.getId() > 0) {
                    found.addAll(declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByServerId(trip.getId(), false));
                }
                for (Expense expense : found) {
                    if (expense.getExpenseLocalId() == null || seen.add(expense.getExpenseLocalId())) {
                        expenses.add(expense);
                    }
                }
                for (Expense expense : expenses) {
                    // An expense without a currency is summed as EUR. Every expense adds to the
                    // totals, even one whose date cannot be placed on a day.
                    String currency = expense.getCurrency() != null ? expense.getCurrency() : "EUR";
                    Double sum = totals.get(currency);
                    totals.put(currency, (sum == null ? 0 : sum) + expense.getAmount());
                    TripDay day = day(days, expense.getExpense_date());
                    if (day == null) {
                        continue;
                    }
                    // A compensation with a non-zero type counts as an allowance; everything else,
                    // including no compensation, counts as an expense.
                    if (expense.getCompensation() != null && expense.getCompensation().getType() != null
                            && expense.getCompensation().getType() != 0) {
                        day.allowances++;
                    } else {
                        day.expenses++;
                    }
                }

                ArrayList<Advances> advances = new ArrayList<>();
                Set<Long> seenAdvances = new HashSet<>();
                ArrayList<Advances> foundAdvances = new ArrayList<>();
                if (localId > 0) {
                    // Advances follow the same double lookup, here within the selected
                    // organization, and are de-duplicated by their local id.
                    foundAdvances.addAll(declareeRepo.getAdvancesRepo().getAllReportAdvancesByLocalReportId(localId, orgId));
                }
                if (trip.getId() > 0) {
                    foundAdvances.addAll(declareeRepo.getAdvancesRepo().getAllReportAdvancesByReportServerId(trip.getId(), orgId));
                }
                for (Advances advance : foundAdvances) {
                    if (advance.getLocalId() == null || seenAdvances.add(advance.getLocalId())) {
                        advances.add(advance);
                    }
                }
                for (Advances advance : advances) {
                    TripDay day = day(days, advance.getDate());
                    if (day != null) {
                        day.advances++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return days;
        }

        @Override
        protected void onPostExecute(TreeMap<String, TripDay> days) {
            // Results from an older task, or arriving after the screen closed, are dropped.
            if (isFinishing() || binding == null || generation != daysGeneration) {
                return;
            }
            currencyTotals.clear();
            currencyTotals.putAll(totals);
            showDays(days);
        }
    }

    private void showDays(TreeMap<String, TripDay> days) {
        LinearLayout holder = binding.data;
        holder.removeAllViews();
        // With no dated items, the bar goes back to the creation date and a single placeholder row
        // is shown.
        if (days.isEmpty()) {
            binding.tvDate.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
            holder.addView(dayText(getString(R.string.trip_no_days), false));
            return;
        }
        // Keys are parsed with a fixed US locale and shown in the app's locale.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat display = new SimpleDateFormat("EEE d MMM yyyy", Helper.getLocale(this));
        String first = days.firstKey();
        String last = days.lastKey();
        // A single day is shown alone; otherwise the bar shows the first and last day joined by "
        // - ".
        binding.tvDate.setText(first.equals(last) ? formatDay(iso, display, first)
                : formatDay(iso, display, first) + " - " + formatDay(iso, display, last));

        for (Map.Entry<String, TripDay> entry : days.entrySet()) {
            TripDay day = entry.getValue();
            holder.addView(dayText(formatDay(iso, display, entry.getKey()), true));
            for (Journey journey : day.journeys) {
                holder.addView(dayText(routeOf(journey), false));
            }
            if (day.expenses > 0) {
                holder.addView(dayText(getString(R.string.trip_day_expenses, day.expenses), false));
            }
            if (day.allowances > 0) {
                holder.addView(dayText(getString(R.string.trip_day_allowances, day.allowances), false));
            }
            if (day.advances > 0) {
                holder.addView(dayText(getString(R.string.trip_day_advances, day.advances), false));
            }
        }
    }

    private String formatDay(SimpleDateFormat iso, SimpleDateFormat display, String day) {
        try {
            Date date = iso.parse(day);
            return display.format(date);
        } catch (Exception e) {
            // A key that cannot be parsed is shown as it is.
            return day;
        }
    }

    private TextView dayText(String text, boolean title) {
        TextView textView = new TextView(this);
        textView.setText(text);
        // With density d, a title gets 8d of padding: 16d left, 8d top and right, 0 bottom. A row
        // gets 2d: 16d left and 2d on the other sides, so rows sit indented under their title.
        int padding = (int) (getResources().getDisplayMetrics().density * (title ? 8 : 2));
        textView.setPadding(padding * (title ? 2 : 8), padding, padding, title ? 0 : padding);
        if (title) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    private String routeOf(Journey journey) {
        String from = "";
        String to = "";
        try {
            from = Utils.getPlaceName(journey.getOrigin());
            to = Utils.getPlaceNameDstination(journey.getDestination());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a name lookup throws, the names read so far stay and the rest are empty. Both failing
        // gives just the arrow with spaces.
        return from + " \u2192 " + to;
    }
    //endregion

    //region journeys (DailyJourneyViewModel.MapReadyListener)

    /**
     * Receives the trip's journeys; they are shown as the route of the trip and in its days.
     */
    @Override
    public void mapisready(final ArrayList<Journey> journey) {
        // The callback may arrive off the main thread, so all view and list work is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJourneys.clear();
                Set<Long> seen = new HashSet<>();
                if (journey != null) {
                    // The incoming list is copied before iterating. Journeys are de-duplicated by
                    // local id, or by server id when there is none, and journeys with neither are
                    // always kept.
                    for (Journey j : new ArrayList<>(journey)) {
                        Long key = j.getLocalId() != null ? j.getLocalId() : j.getId();
                        if (key == null || seen.add(key)) {
                            mJourneys.add(j);
                        }
                    }
                }
                showRoute();
                if (report != null && binding != null) {
                    // The days are rebuilt so the new journeys appear under their dates.
                    new LoadTripDays().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
    }

    @Override
    public void clearMap() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the route list is cleared; the day list keeps its journeys until the next
                // LoadTripDays.
                mJourneys.clear();
                showRoute();
            }
        });
    }

    @Override
    public void showCurrenctLocation() {
        // No map is drawn, so there is no current location to show.
    }

    private void showRoute() {
        if (binding == null) {
            return;
        }
        // Holds one text row per journey in place of a map.
        binding.mapFrag.removeAllViews();
        for (Journey journey : mJourneys) {
            binding.mapFrag.addView(dayText(routeOf(journey), false));
        }
    }
    //endregion

    //region fragment callbacks

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void showError(String message) {
        // Fragment errors are shown as a short toast.
        Utils.showToastMsgShort(this, message);
    }

    @Override
    public void toggleOpen() {
        // The total bar is hidden while a fragment's toggle is open, and toggleClose shows it
        // again.
        binding.llTotalBar.setVisibility(View.GONE);
    }

    @Override
    public void toggleClose() {
        binding.llTotalBar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens an expense or allowance of the trip in the screen of its type.
     */
    @Override
    public void onClickAllowanceItem(Expense expense) {
        Utils.crashlyticsLog("TRIP_EXPENSE_CLICK");
        Intent intent;
        // Type 2 opens CompensationActivity, type 1 opens MileageActivity, and any other type,
        // including null, opens ExpenseDetailActivity.
        if (expense.getType() != null && expense.getType() == 2) {
            intent = new Intent(this, CompensationActivity.class);
        } else if (expense.getType() != null && expense.getType() == 1) {
            intent = new Intent(this, MileageActivity.class);
        } else {
            intent = new Intent(this, ExpenseDetailActivity.class);
        }
        intent.putExtra(getString(R.string.expense), expense.getExpenseLocalId());
        intent.putExtra("expenseObject", expense);
        intent.putExtra("Mode", Constants.VIEW_MODE);
        intent.putExtra("trip", true);
        intent.putExtra("fromTrip", true);
        // Carries the trip's local id, together with the expense and the view mode flags.
        intent.putExtra("report_id", report.getLocal_id());
        startActivity(intent);
    }
    //endregion

    private class TripPagerAdapter extends FragmentPagerAdapter {

        TripPagerAdapter(FragmentManager fm) {
            // Only the visible tab's fragment is resumed; the others stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 give journeys, expenses, allowances and advances, in the same order
            // as getPageTitle.
            switch (position) {
                case 0:
                    return new DailyJourneyFrag();
                case 1:
                    return DailyExpensesFrag.newInstance("", "");
                case 2:
                    return DailyAllowanceFrag.newInstance("", "");
                default:
                    return DailyAdvancesFrag.newInstance("", "");
            }
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle; any position from 3 up falls to
            // their default branch.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.trip_tab_journeys);
                case 1:
                    return getString(R.string.trip_tab_expenses);
                case 2:
                    return getString(R.string.trip_tab_allowances);
                default:
                    return getString(R.string.trip_tab_advances);
            }
        }
    }
}
