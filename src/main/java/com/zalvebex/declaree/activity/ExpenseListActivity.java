/*
 * Builds a checklist of the user's expenses that have no report, optionally narrowed to the
 * report's tags, and collects the user's choices through the adapter's checkbox callbacks.
 * Ordinary reports track picks by local id and trips by expense hash. The toolbar's done action
 * turns the picks into the result and leaves out anything already in the report, so the caller
 * receives only additions.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ExpenseListAdapterNew;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Lists the user's unreported expenses to pick from. Callers pass the report's tags
 * ("report_tag1_id".."report_tag3_id"), the local ids already in the report as JSON
 * ("alreadySelectedExpenses"), "report_id" and, for trips, "trip". On done the newly picked
 * local ids come back as JSON under "reportExpenseListIds" with their total under "amount".
 */
public class ExpenseListActivity extends DeclareeAppCompactActivity implements ExpenseListAdapterNew.CheckBoxListener {

	private HomeWatcher mHomeWatcher;
	private DeclareeRepo declareeRepo;
	/**
	 * Holds exactly the rows handed to the adapter; returnSelection walks this list, so only shown
	 * expenses can be returned.
	 */
	private ArrayList<Expense> expenses = new ArrayList<>();
	/**
	 * Local ids already in the report; they start checked in the id set and are never returned
	 * again.
	 */
	private List<Long> alreadySelected = new ArrayList<>();
	/**
	 * A LinkedHashSet keeps one entry per id, so repeated check events add no duplicates.
	 */
	private final LinkedHashSet<Long> selectedIds = new LinkedHashSet<>();
	private final LinkedHashSet<String> selectedHashes = new LinkedHashSet<>();
	private boolean trip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expense_list);
		Crashlytics.log(getClass().getSimpleName());
		declareeRepo = DeclareeRepo.getInstance();

		initializeActionBar();

		trip = getIntent().getBooleanExtra("trip", false);
		String already = getIntent().getStringExtra("alreadySelectedExpenses");
		if (already != null) {
			// The anonymous TypeToken subclass keeps the List<Long> type for Gson; if the JSON is
			// "null" the result is null and the empty list stays.
			List<Long> ids = new Gson().fromJson(already, new TypeToken<List<Long>>() {
			}.getType());
			if (ids != null) {
				alreadySelected = ids;
			}
		}
		// Seeding the id set makes expenses already in the report count as checked in the non-trip
		// path.
		selectedIds.addAll(alreadySelected);

		expenses = loadExpenses();
		// The adapter's amount is static and shared across instances, so it is zeroed before a new
		// adapter is built.
		ExpenseListAdapterNew.amount = 0;

		RecyclerView recyclerView = findViewById(R.id.rv_expenses);
		TextView noExpenses = findViewById(R.id.tv_no_expenses);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new ExpenseListAdapterNew(this, expenses, Constants.ADD_EXPENSE_MODE, alreadySelected, trip, null));
		noExpenses.setVisibility(expenses.isEmpty() ? View.VISIBLE : View.GONE);

		Utils.setupBackgroundColor(findViewById(R.id.main_container));
		Utils.changeStatusBarColor(getWindow());
	}

	/**
	 * Unreported expenses of the user; when the organization keeps one tag per report and checks
	 * the tags of the report, only those with the report's tags.
	 */
	private ArrayList<Expense> loadExpenses() {
		long organizationId = Preferences.getSelectedOrganization(this);
		long userId = Preferences.getCurrentUser(this);
		// Missing tags read as 0, and a tag1 of 0 falls through to the unfiltered query.
		long tag1 = getIntent().getLongExtra("report_tag1_id", 0);
		long tag2 = getIntent().getLongExtra("report_tag2_id", 0);
		long tag3 = getIntent().getLongExtra("report_tag3_id", 0);

		ArrayList<Expense> list = null;
		Settings settings = Helper.getSettings(this);
		// Filtering needs all four conditions; for example, one tag per report, tag1 5, tag2 9 and
		// level 2 call getExpenseByTagLevel(org, user, 5, 9, tag3, 2), while a null or zero level
		// uses all unreported expenses.
		if (settings != null && settings.isOne_tag_per_report() && tag1 > 0
				&& settings.getTag_level_check_per_report() != null
				&& settings.getTag_level_check_per_report() > 0) {
			list = declareeRepo.getExpenseRepo().getExpenseByTagLevel(organizationId, userId, tag1, tag2, tag3,
					settings.getTag_level_check_per_report().intValue());
		} else {
			list = declareeRepo.getExpenseRepo().getAllExpensesWithotReport(organizationId, userId);
		}
		// A null result becomes an empty list, so the empty-state check and the loops work.
		return list != null ? list : new ArrayList<Expense>();
	}

	private void initializeActionBar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(MainActivity.colorPrimary);
		setSupportActionBar(toolbar);
		setTitle(R.string.title_select_expenses);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The done item is added in code rather than from a menu resource, and it always shows in
		// the toolbar.
		menu.add(Menu.NONE, R.id.action_select_expenses_done, Menu.NONE, R.string.select_expenses_done)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Finishes without setting a result, so the caller gets RESULT_CANCELED.
			finish();
			return true;
		} else if (item.getItemId() == R.id.action_select_expenses_done) {
			returnSelection();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sends back the picked expenses that were not in the report yet, and their total.
	 */
	private void returnSelection() {
		// Example: rows with local ids 1, 2 and 3, already [1], checked ids {1, 3}; row 1 is
		// skipped as already present and row 3 is picked, giving "[3]" and row 3's amount, while a
		// null amount adds nothing.
		ArrayList<Long> picked = new ArrayList<>();
		double amount = 0;
		for (Expense expense : expenses) {
			Long localId = expense.getExpenseLocalId();
			// Trip rows are matched by hash and other rows by local id, so only the set for the
			// current mode matters.
			boolean selected = trip ? selectedHashes.contains(expense.getHash()) : selectedIds.contains(localId);
			if (selected && localId != null && !alreadySelected.contains(localId)) {
				picked.add(localId);
				if (expense.getAmount() != null) {
					amount += expense.getAmount();
				}
			}
		}
		Intent data = new Intent();
		data.putExtra("reportExpenseListIds", new Gson().toJson(picked));
		data.putExtra("amount", amount);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onCheckBoxSelect(boolean isChecked, long expenseId) {
		if (isChecked) {
			selectedIds.add(expenseId);
		} else {
			selectedIds.remove(expenseId);
		}
	}

	@Override
	public void onCheckBoxSelect(boolean isChecked, String expenseHash) {
		// A null hash is ignored, so it never enters the set.
		if (expenseHash == null) {
			return;
		}
		if (isChecked) {
			selectedHashes.add(expenseHash);
		} else {
			selectedHashes.remove(expenseHash);
		}
	}

	@Override
	public void onBackPressed() {
		Utils.LOCK = 0;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		Utils.openLockScreen(ExpenseListActivity.this);
		// A new watcher from Utils replaces the field on each resume, and onStop unregisters its
		// receiver.
		mHomeWatcher = Utils.homeWatcher(ExpenseListActivity.this);
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		// unregisterReceiver throws for a receiver that is not registered; any exception from it
		// is swallowed.
		try {
			if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) {
				unregisterReceiver(mHomeWatcher.getReceiver());
			}
		} catch (Exception ignored) {
		}
	}
}
