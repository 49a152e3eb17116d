/*
 * Opens the platform TimePickerDialog, set up from an optional selected time, a required
 * TimeFormat, an optional theme and optional button labels. The public method wraps the caller's
 * two-argument callback into the view-taking listener of the private overload. That overload
 * derives the start hour and minute from a default-time-zone Calendar, then picks a constructor by
 * theme. It sets the button labels and shows the dialog immediately.
 */
package com.ixnonix.datetimepicker.utils

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TimePicker
import com.ixnonix.datetimepicker.model.TimeFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimePickerHelper {
    fun showTimePickerDialog(
        context: Context,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        timeFormat: TimeFormat,
        selectedTime: Date? = null,
        theme: Int? = null,
        onTimeSelected: (hour: Int, minute: Int) -> Unit
    ) {
        // Only the hour and the minute reach the caller. The hour comes from the dialog's
        // hour-of-day value, so it is 0–23 in both formats.
        showTimePickerDialog(
            context,
            positiveButtonText,
            negativeButtonText,
            timeFormat,
            selectedTime,
            theme
        ) { _, hour, minute ->
            onTimeSelected(hour, minute)
        }
    }

    private fun showTimePickerDialog(
        context: Context,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        timeFormat: TimeFormat,
        selectedTime: Date? = null,
        theme: Int? = null,
        listener: ((view: TimePicker, hour: Int, minute: Int) -> Unit)? = null
    ) {
        // If no selectedTime is given, the dialog starts at the current hour and minute.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        if (selectedTime != null) {
            calendar.time = selectedTime
        }
        // TwelveHourFormat changes only how the time is shown. For example, 14:30 is displayed as
        // 2:30 PM, but the callback still receives 14.
        val is24hour = timeFormat == TimeFormat.TwentyFourHourFormat
        val onTimeSetListener = if (listener == null) null else
            TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                listener(view, hour, minute)
            }

        // A theme resource id selects the themed constructor; a null theme uses the constructor
        // without one.
        val timePickerDialog = theme?.let {
            TimePickerDialog(
                context,
                theme,
                onTimeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                is24hour
            )
        } ?: kotlin.run {
            TimePickerDialog(
                context,
                onTimeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                is24hour
            )
        }

        // A null or empty label keeps the stock button. The dialog is its own click handler, so
        // its built-in button handling still applies.
        positiveButtonText?.let {
            if (it.isNotEmpty())
                timePickerDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    it,
                    timePickerDialog
                )
        }

        negativeButtonText?.let {
            if (it.isNotEmpty())
                timePickerDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    it,
                    timePickerDialog
                )
        }

        timePickerDialog.show()
    }
}
