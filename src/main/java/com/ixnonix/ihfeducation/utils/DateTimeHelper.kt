/*
 * Parses, formats and compares date and time strings, creating a new SimpleDateFormat on each call
 * so no formatter state is shared between calls. The pattern constants are passed as the input and
 * output patterns of the parse and format methods. Parse failures are caught, and depending on the
 * method they yield an empty string, the current time, or null. formatDateToCurrentTimeZone reads
 * its input as UTC and writes it in the device zone, while formatDate leaves the wall-clock value
 * unchanged.
 */
package com.ixnonix.ihfeducation.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeHelper {

    const val EEE_MMM_dd_HH_mm_ss_zzz_yyyy_PATTERN = "EEE MMM dd HH:mm:ss zzz yyyy"
    const val FORMAT_HH_MM = "hh:mm a"
    const val HH_MM_SS_DATE_PATTERN = "HH:mm:ss"
    const val MMMM_dd_EEEE_hh_mm_a = "MMMM, dd EEEE 'at' hh:mma"
    const val DD_MMM_YYYY_hh_mma_PATTERN = "dd MMM. yyyy 'at' hh:mma"

    const val YYYY_MM_DD_DATE_PATTERN = "yyyy-MM-dd"
    const val DD_MMM_YYYY_PATTERN = "dd MMM. yyyy"

    const val FORMAT_HH_MM_SS = "HH:mm:ss"
    const val DD_MMM_YYYY_DATE_PATTERN = "dd MMM yyyy"
    const val DD_MMMM_YYYY_DATE_PATTERN = "dd MMMM yyyy"
    const val YYYY_MM_PATTERN = "yyyy-MM"
    const val FORMAT_MMM_DD_EEEE = "MMM, dd EEEE"
    const val HH_MM_DATE_PATTERN = "HH:mm"
    const val YYYY_MM_DD_TIME_ZONE_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    const val UTC_TIME_ZONE = "UTC"

    /**
     * Returns null only for null input; unparsable text prints the stack trace and returns a
     * calendar set to now, so callers cannot tell a failure from the current time.
     */
    fun getCalenderFromString(dateStr: String?, datePattern: String): Calendar? {
        return if (dateStr != null) {
            try {
                val targetFormat = SimpleDateFormat(datePattern, Locale.getDefault())
                val date = targetFormat.parse(dateStr)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar
            } catch (e: Exception) {
                Utils.printStackTrace(e)
                Calendar.getInstance()
            }
        } else null
    }

    /**
     * this method used to get the current time or date based on the input pattern
     */
    private fun getCurrentDateOrTime(pattern: String): String {
        val cal = Calendar.getInstance().time
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(cal)
    }

    /**
     * @param pattern used to give the time format
     * by default time "hh:mm a"
     */
    fun getCurrentTime(pattern: String = FORMAT_HH_MM): String {
        return getCurrentDateOrTime(pattern)
    }

    /**
     * @param pattern used to give the date format
     * by default date "MMM, dd EEEE"
     */
    fun getCurrentDate(pattern: String = FORMAT_MMM_DD_EEEE): String {
        return getCurrentDateOrTime(pattern)
    }


    /**
     * This method returns the current timesamp in seconds
     */
    fun getCurrentTimeStamp(): Long {
        // The conversion truncates the milliseconds, so 1999 ms becomes 1 second.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    }

    /**
     * Used to format Calender to string
     * @param calendar
     * @return String
     */
    fun getStringFromCalender(calendar: Calendar): String {
        // Date.toString produces the "EEE MMM dd HH:mm:ss zzz yyyy" shape of the first pattern
        // constant, and the result is returned as is.
        return String.format(calendar.time.toString())
    }

    /**
     *  Used to format date to current time zone
     */
    fun formatDateToCurrentTimeZone(
        dateString: String?,
        inputPattern: String,
        outPutPattern: String,
        locale: Locale = Locale.getDefault(),
        numbersLocale: Locale = Locale.getDefault()
    ): String {
        if (dateString == null)
            return ""
        var formatedDate = ""
        try {
            // The input is read with English names and as UTC, so on a UTC+3 device the input
            // "10:00:00" with an "HH:mm" output pattern gives "13:00".
            val dateFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
            dateFormat.timeZone = TimeZone.getTimeZone(UTC_TIME_ZONE)
            val date = dateFormat.parse(dateString)
            val dateFormat2 = SimpleDateFormat(outPutPattern, locale)
            dateFormat2.timeZone = TimeZone.getDefault()
            formatedDate = dateFormat2.format(date)

            // Digits are converted only when the caller asks for English digits and the device
            // default locale is something else.
            if (Locale.getDefault() != numbersLocale && numbersLocale == Locale.ENGLISH) {
                formatedDate = com.ixnonix.datetimepicker.utils.Utils.convertDigitsToEnglish(formatedDate)
            }


        } catch (e: Exception) {
            Utils.printStackTrace(e)
            formatedDate = ""
        }

        return formatedDate
    }

    /**
     * Used to format date based on locale language
     */
    fun formatDate(
        dateString: String?,
        inputPattern: String,
        outPutPattern: String,
        locale: Locale = Locale.getDefault(),
        numbersLocale: Locale = Locale.getDefault()
    ): String {
        if (dateString == null)
            return ""
        var formatedDate = ""
        try {
            // No time zone is set here, so both formatters use the default zone and the clock time
            // passes through unshifted.
            val dateFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
            val date = dateFormat.parse(dateString)
            val dateFormat2 = SimpleDateFormat(outPutPattern, locale)
            formatedDate = dateFormat2.format(date)

            if (Locale.getDefault() != numbersLocale && numbersLocale == Locale.ENGLISH) {
                formatedDate = com.ixnonix.datetimepicker.utils.Utils.convertDigitsToEnglish(formatedDate)
            }
        } catch (e: Exception) {
            Utils.printStackTrace(e)
            formatedDate = ""
        }

        return formatedDate
    }

    /**
     * compare between two Calenders
     * @return true if the second Calender date after or equal to the first one
     */
    fun isToDateAfterOrEqualFromDate(fromDate: Calendar, toDate: Calendar): Boolean {
        // A strictly later instant, or any instant on the same year and day of year, counts, so a
        // "to" time of 09:00 is accepted against a "from" time of 15:00 on the same day.
        return toDate.time.after(fromDate.time) ||
                (toDate.get(Calendar.YEAR) == fromDate.get(Calendar.YEAR) &&
                        toDate.get(Calendar.DAY_OF_YEAR) == fromDate.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * The current time of day is kept, and adding to DAY_OF_MONTH rolls back into the previous
     * month or year when needed.
     */
    fun setMaxDateToYesterday(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.time
    }

    fun formatDate(date: Date, outputFormat: String): String {
        // Without a locale argument, the formatter uses the default locale for month and day
        // names.
        return SimpleDateFormat(outputFormat).format(date)
    }

    fun getDifferenceBetweenTwoTimes(
        startTime: String?,
        endTime: String? = null,
        timePattern: String = HH_MM_SS_DATE_PATTERN,
    ): Pair<Int, Int>? {
        if (startTime != null && endTime != null) {
            try {
                val sdf = SimpleDateFormat(timePattern)
                val dateStart = sdf.parse(startTime)
                val dateEnd = sdf.parse(endTime)
                // Both values parse onto the same base day, so a negative difference means the end
                // time falls after midnight.
                var difference = dateEnd.time - dateStart.time

                // end time is on the next day: wrap around midnight
                if (difference < 0) {
                    // A lenient parse of "24:00:00" becomes midnight of the next day, so a start
                    // of 23:30:00 and an end of 01:15:00 give 30 + 75 = 105 minutes.
                    val dateMax = sdf.parse("24:00:00")
                    val dateMin = sdf.parse("00:00:00")
                    difference =
                        dateMax.time - dateStart.time + (dateEnd.time - dateMin.time)
                }
                // The whole days are removed first, then whole hours, and integer division drops
                // any leftover seconds, so 105 minutes becomes (1, 45).
                val days = (difference / (1000 * 60 * 60 * 24)).toInt()
                val hours = (difference - 1000 * 60 * 60 * 24 * days).toInt() / (1000 * 60 * 60)
                val min =
                    (difference - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours).toInt() / (1000 * 60)

                return Pair(hours, min)
            } catch (e: Exception) {

            }
        }
        // Null results when either time is null, including the default endTime, or when parsing
        // throws.
        return null
    }

    fun getFormattedDateTime(
        dateStr: String?,
        strReadFormat: String = HH_MM_SS_DATE_PATTERN,
        strWriteFormat: String = FORMAT_HH_MM
    ): String? {
        // Null input or a ParseException gives null, and with the default patterns "14:05:00"
        // becomes "02:05 PM" in an English locale.
        return if (dateStr != null) {
            val readFormat: DateFormat = SimpleDateFormat(strReadFormat, Locale.getDefault())
            val writeFormat: DateFormat = SimpleDateFormat(strWriteFormat, Locale.getDefault())

            val date: Date?
            date = try {
                readFormat.parse(dateStr)
            } catch (e: ParseException) {
                return null
            }

            if (date != null) {
                writeFormat.format(date)
            } else dateStr
        } else null
    }

    /**
     * The year is moved back by Constants.General.AGE_14 while the month, day and time of the
     * current instant are kept.
     */
    fun getPast14yearsTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - Constants.General.AGE_14)
        return calendar.time
    }

}
