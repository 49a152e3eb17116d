/*
 * Opens the platform DatePickerDialog, set up from an optional start Date, optional min/max
 * bounds, an optional theme and optional button labels. The public method turns the bound Dates
 * into epoch milliseconds. It also wraps the caller's three-argument callback as the view-taking
 * listener of the private overload. That overload builds, configures and shows the dialog in a
 * single call, so nothing is kept between calls.
 */
package com.ixnonix.datetimepicker.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DatePickerHelper {
    fun showDatePickerDialog(
        context: Context,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        minDate: Date? = null,
        maxDate: Date? = null,
        initializedDate: Date? = null,
        theme: Int? = null,
        onDateSelected: (year: Int, month: Int, day: Int) -> Unit
    ) {
        // The DatePicker view is dropped here, so the caller receives only the year, the
        // zero-based month (0 means January, as in Calendar.MONTH) and the day of month.
        showDatePickerDialog(
            context,
            positiveButtonText,
            negativeButtonText,
            minDate?.time,
            maxDate?.time,
            initializedDate,
            theme
        ) { _, year, month, day ->
            onDateSelected(year, month, day)
        }
    }

    private fun showDatePickerDialog(
        context: Context,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        minDate: Long? = null,
        maxDate: Long? = null,
        initializedDate: Date? = null,
        theme: Int? = null,
        listener: ((view: DatePicker, year: Int, month: Int, day: Int) -> Unit)? = null
    ) {
        // If no initializedDate is given, the dialog opens on the current date in the default time
        // zone.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        if (initializedDate != null) {
            calendar.time = initializedDate
        }

        // A null listener gives the dialog no date-set callback, so confirming a date notifies
        // nobody.
        val onDateSetListener = if (listener == null) null else
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                listener(view, year, month, day)
            }

        // A theme resource id selects the themed constructor; a null theme falls back to the
        // constructor without one.
        val datePickerDialog = theme?.let {
            DatePickerDialog(
                context, theme, onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } ?: kotlin.run {
            DatePickerDialog(
                context, onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // Each bound is applied only when it is given, so a missing bound leaves the picker's own
        // limit in place.
        datePickerDialog.datePicker.apply {
            minDate?.let { min ->
                this.minDate = min
            }

            maxDate?.let { max ->
                this.maxDate = max
            }
        }

        // A null or empty label keeps the dialog's stock button. The dialog itself is passed as
        // the click handler, so its own button handling still runs.
        positiveButtonText?.let {
            if (it.isNotEmpty())
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, it, datePickerDialog)
        }

        negativeButtonText?.let {
            if (it.isNotEmpty())
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, datePickerDialog)
        }

        datePickerDialog.show()
    }
}
