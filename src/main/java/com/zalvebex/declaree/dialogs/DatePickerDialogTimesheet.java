package com.zalvebex.declaree.dialogs;

/**
 * This clas is takes care of dates related things while creating timesheet
 */
public class DatePickerDialogTimesheet extends com.wdullaer.materialdatetimepicker.date.DatePickerDialog {
}
