package com.ixnonix.datetimepicker.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeHelper {

    private const val EN_LOCALE = "en"
    private const val AR_LOCALE = "ar"

    /**
     * convert string to date
     * @param date: date string to be converted
     * @param format: format for the date (ex: yyyy-MM-dd HH:mm)
     */
    fun formatStringToDate(date: String?, format: String): Date? {
        // Returns null for null or empty input, an invalid pattern or unparsable text. Errors are
        // printed, not thrown.
        var dateTime: Date? = null
        if (date?.isNotEmpty() == true) {
            try {
                val currentLocale = Locale.getDefault()
                // Parses with the device locale, so month and day names must be in that language.
                val formatter = currentLocale.initFormatter(format)
                dateTime = formatter?.parse(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return dateTime
    }

    /**
     * convert calendar object to date string
     * @param calendar: calendar object to be converted
     * @param format: format for the date (ex: yyyy-MM-dd HH:mm)
     * @param numbersLocale: locale of numbers English or Arabic
     */
    fun formatCalendarToString(calendar: Calendar, format: String, numbersLocale: Locale): String {
        val currentLocale = Locale.getDefault()
        val formatter = currentLocale.initFormatter(format)
        // initial output
        var timeValue = calendar.time.toString()

        formatter?.let {
            timeValue = it.format(calendar.time) ?: ""
            // Digits are converted only when numbersLocale differs from the default. Locale
            // equality also compares country, so "ar-EG" matches neither branch and stays as
            // formatted.
            if (Locale.getDefault() != numbersLocale) {
                // if selected locale is Arabic
                if (numbersLocale == Locale(AR_LOCALE)) {
                    timeValue = Utils.convertDigitsToArabic(timeValue)
                }
                // if selected locale is English
                else if (numbersLocale == Locale(EN_LOCALE)) {
                    timeValue = Utils.convertDigitsToEnglish(timeValue)
                }
            }
        }

        return timeValue
    }

    private fun Locale.initFormatter(format: String): SimpleDateFormat? {
        return try {
            // Throws on an invalid pattern, which is turned into a null formatter here.
            SimpleDateFormat(format, this)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
