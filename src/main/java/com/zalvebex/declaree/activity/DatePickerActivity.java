/*
 * Lets the user pick days on a multi-select calendar running from six months back to six months
 * ahead. The chosen days go back to the caller as a sorted array of epoch milliseconds under the
 * selected_days extra, with startForResult and getResult forming the caller's side of that
 * contract. initData, restored state and the picker's own selection fill mPickedDates, and the
 * date listener then keeps it in step with taps. InitTask computes the calendar range and weekend
 * highlights off the UI thread and shows the view only once it is initialised.
 */
package com.zalvebex.declaree.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.util.ArraysUtils;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Utils;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DatePickerActivity extends DeclareeAppCompactActivity implements MessageDialog.MessageDialogListener {
    private static final int WRONG_DATA_PICKED = 1;
    private static final int MULTYPLI_DATA_PICKED = 2;
    private HomeWatcher mHomeWatcher;
    private CalendarPickerView mPickerView;
    private ProgressBar mProgressBar;
    /**
     * Selected days as epoch milliseconds. This is the list that is validated, saved in instance
     * state and returned.
     */
    private List<Long> mPickedDates = new ArrayList<>();
    private CalendarPickerView.OnDateSelectedListener mDateSelectedListener = new CalendarPickerView.OnDateSelectedListener() {
        @Override
        public void onDateSelected(Date date) {
            mPickedDates.add(date.getTime());
        }

        @Override
        public void onDateUnselected(Date date) {

            // The long is boxed to Long, so this calls remove(Object) and drops the matching
            // value, not an index.
            mPickedDates.remove(date.getTime());
        }
    };

    /**
     * Preselected days travel as a long array under selected_days, the same key the result uses.
     */
    public static void startForResult(Activity context, int requestCode, final List<Long> pickedDates) {
        Intent intent = new Intent(context, DatePickerActivity.class);
        intent.putExtra("selected_days", ArraysUtils.toLongArray(pickedDates));
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns an empty list for a null intent or a missing array. A cancelled pick produces
     * exactly that, since cancelling sets no extras.
     */
    public static List<Long> getResult(Intent data) {
        List<Long> res = new ArrayList<>();
        if (data != null) {
            long[] resArr = data.getLongArrayExtra("selected_days");
            if (resArr != null) {
                res.addAll(ArraysUtils.asLongList(resArr));
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        initActionBar();
        Crashlytics.log(getClass().getSimpleName());
        initData();
        initView(savedInstanceState);
        Utils.changeStatusBarColor(getWindow());
    }

    private void initActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.date));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_mileage_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                onSaveClick();
                return true;
            // The toolbar's up button cancels, giving RESULT_CANCELED with no data.
            case android.R.id.home:
                cancelDataSelection();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void cancelDataSelection() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onSaveClick() {
        if (validate()) {
            returnData();
        }
    }

    /**
     * For example, 0 days shows an error and 31 shows a too-many error. 5 days opens a
     * confirmation dialog and returns nothing yet. Exactly 1 day passes, so the result is returned
     * at once.
     */
    private boolean validate() {
        int selectedDates = mPickedDates.size();
        if (selectedDates == 0) {
            showMessageDialog(getString(R.string.SELECT_AT_LEAST_ONE_DATE), getString(R.string.YOU_NEED_TO_SELECT_AT_LEAST_ONE_DATE));
            return false;
        }
        if (selectedDates > 30) {
            showMessageDialog(getString(R.string.TOO_MANY_DATES_SELECTED), getString(R.string.YOU_CAN_SELECT_AT_MOST_DATES));
            return false;
        }
        if (selectedDates > 1) {
            showValidationDialog();
            return false;
        }
        return true;
    }

    private void returnData() {
        // Sorting in place makes the returned array ascending whatever order the days were tapped
        // in.
        Collections.sort(mPickedDates);
        Intent intent = new Intent();
        intent.putExtra("selected_days", ArraysUtils.toLongArray(mPickedDates));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        long[] preselectedDays = getIntent().getLongArrayExtra("selected_days");
        if (preselectedDays != null) {
            mPickedDates = ArraysUtils.asLongList(preselectedDays);
        }
    }

    private void initView(final Bundle bundle) {
        new InitTask(bundle).execute();
    }

    /**
     * Collects every Saturday and Sunday from the first Saturday on or after from, stopping before
     * to minus 30 seconds. For example, if from is Wednesday the 1st, the start moves to Saturday
     * the 4th, and the list gets the 4th, 5th, 11th, 12th and so on.
     */
    private List<Date> createHighlightedDates(Calendar from, Calendar to) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(from.getTimeInMillis());
        while (startDate.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            startDate.add(Calendar.DAY_OF_WEEK, 1);
        }

        List<Date> highlightedDates = new ArrayList<>();
        // This shifts the caller's Calendar itself, so the end later passed to the picker is also
        // 30 seconds earlier.
        to.add(Calendar.SECOND, -30);
        while (startDate.before(to)) {
            highlightedDates.add(new Date(startDate.getTimeInMillis()));
            startDate.add(Calendar.DAY_OF_WEEK, 1);
            // The Sunday is checked separately because a Saturday just before to may be followed
            // by a Sunday past it.
            if (startDate.before(to)) {
                highlightedDates.add(new Date(startDate.getTimeInMillis()));
            }
            // Adding six more days to the Sunday lands on the next Saturday.
            startDate.add(Calendar.DAY_OF_WEEK, 6);
        }
        return highlightedDates;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses a different key from the intent extra; restoreState reads this key.
        outState.putLongArray("picked_days", ArraysUtils.toLongArray(mPickedDates));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Replaces whatever initData loaded, so a recreated activity keeps the user's
            // in-progress choice instead of the caller's initial days.
            mPickedDates = ArraysUtils.asLongList(savedInstanceState.getLongArray("picked_days"));
        }

    }

    private void showMessageDialog(String title, String message) {
        MessageDialog dialog = new MessageDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok))
                .build();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "MessageDialog");
        // Allowing state loss lets the dialog be added even after onSaveInstanceState without an
        // IllegalStateException. The cost is that the dialog may not survive recreation.
        ft.commitAllowingStateLoss();
    }

    private void showValidationDialog() {
        MessageDialog dialog = new MessageDialog.Builder()
                .setActionID(MULTYPLI_DATA_PICKED)
                .setTitle(getString(R.string.MULTIPLE_DATES_SELECTED))
                .setMessage(String.format(getString(R.string.YOU_SELECTED_MULTIPLE_DATES), mPickedDates.size()))
                .setPositiveButton(getString(R.string.ok))
                .setNegativeButton(getString(R.string.Cancel))
                .build();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "MessageDialog");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onNegativeButtonClick(MessageDialog dialog) {

    }

    @Override
    public void onPositiveButtonClick(MessageDialog dialog) {
        // Only the multi-day confirmation carries this action id, so OK on the plain error dialogs
        // just dismisses them.
        if (dialog.getActionId() == MULTYPLI_DATA_PICKED) {
            returnData();
        }
    }

    @Override
    public void onBackPressed() {
        // After resetting Utils.LOCK, back press keeps the default result, RESULT_CANCELED.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        Utils.openLockScreen(this);
        mHomeWatcher = Utils.homeWatcher(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws if the receiver is not registered, and such failures are
        // ignored here.
        try {
            if (mHomeWatcher != null) {
                if (mHomeWatcher.getReceiver() != null) {
                    unregisterReceiver(mHomeWatcher.getReceiver());
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * execute runs onPreExecute synchronously on the UI thread, so view lookups and state restore
     * happen first. The range is then computed in the background and the picker is filled in
     * onPostExecute.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        private Bundle bundle;
        Calendar start, end;
        List<Date> highlightedDays;

        private InitTask(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        protected void onPreExecute() {
            mPickerView = (CalendarPickerView) findViewById(R.id.pickerView);
            mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
            restoreState(bundle);
        }

        @Override
        protected Void doInBackground(Void... params) {
            start = Calendar.getInstance();
            // For example, opened on 15 March, start becomes 1 September of the previous year and
            // end becomes 1 September of this year. Each keeps the current time of day.
            start.add(Calendar.MONTH, -6);
            start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH));

            end = Calendar.getInstance();
            end.add(Calendar.MONTH, 6);
            end.set(Calendar.DAY_OF_MONTH, end.getActualMinimum(Calendar.DAY_OF_MONTH));

            highlightedDays = createHighlightedDates(start, end);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                mPickerView.init(start.getTime(), end.getTime())
                        .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                        .withSelectedDates(ArraysUtils.asDateList(mPickedDates))
                        .withHighlightedDates(highlightedDays);
                // Re-reading the picker's selection aligns the list with the days the view
                // actually holds, before taps start changing it. When initialisation throws, the
                // caller's days are kept.
                mPickedDates = ArraysUtils.asLongList(mPickerView.getSelectedDates());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Attached only after initialisation, so the listener edits a list that already
                // matches the view.
                mPickerView.setOnDateSelectedListener(mDateSelectedListener);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The calendar stays hidden behind the progress bar until this point.
            mProgressBar.setVisibility(View.GONE);
            mPickerView.setVisibility(View.VISIBLE);

        }
    }
}
