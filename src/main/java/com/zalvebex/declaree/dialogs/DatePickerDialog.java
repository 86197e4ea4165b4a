/*
 * Shows the platform date picker, starting at the date in the KEY_REPORT_DATE argument or today,
 * with future dates blocked. The chosen day is sent to a DatePickerInterface as an ISO 8601 string
 * with the local offset. onAttach picks the receiver and onCreateDialog resets the static date to
 * "0". onDateSet builds the string and stores it in date before calling setDate.
 */
package com.zalvebex.declaree.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * This class is takes care of date related things
 */
public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    private DatePickerInterface datePickerInterface;
    /**
     * Static, so the last formatted value, or "0" once a dialog has been created, can be read
     * without a reference to the fragment.
     */
    public static String date;


    /**
     * {@inheritDoc}
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        date = "0";

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("KEY_REPORT_DATE")) {
                String dt = args.getString("KEY_REPORT_DATE");
                c.setTimeInMillis(DateUtil.convertISOFormatToMilli(dt));
            }
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), this, year, month, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A target fragment that implements the interface takes precedence; otherwise the activity
        // must implement it, or the cast throws.
        if (getTargetFragment() instanceof DatePickerInterface) {
            this.datePickerInterface = (DatePickerInterface) getTargetFragment();
        } else {
            this.datePickerInterface = (DatePickerInterface) activity;
        }

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        int yr, mon, dt;
        yr = view.getYear();
        mon = view.getMonth();
        dt = view.getDayOfMonth();
        Calendar cal = Calendar.getInstance();

        // Takes the day from the picker and the hour, minute and second from the current clock, so
        // the result carries the time of selection.
        cal.set(yr, mon, dt, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        date = simpleDateFormat.format(cal.getTime());
        TimeZone tz = TimeZone.getDefault();
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
        // Integer division splits the offset. +19800000 ms gives 5 hours and 330 % 60 = 30
        // minutes, so +05:30. -12600000 ms gives -3 and -30, made positive as 03:30 with a -
        // prefix.
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;
        date = date + offset;
        datePickerInterface.setDate(date);
    }

    /**
     * Callback interface for scenarios when date is set or cancelled
     */
    public interface DatePickerInterface {

        void setDate(String s);

        void resetDate();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }
}
