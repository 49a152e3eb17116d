package com.ixnonix.ihfeducation.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The birth-date rules of the profile screens: the latest date the edit form's picker offers, the picked date as it is
 * sent to the server, and the server's date as the profile shows it.
 */
class BirthDateRulesTest {

    private val mDefaultZone = TimeZone.getDefault()
    private val mDefaultLocale = Locale.getDefault()

    @After
    fun restoreDefaults() {
        TimeZone.setDefault(mDefaultZone)
        Locale.setDefault(mDefaultLocale)
    }

    @Test
    fun latestBirthDateIsFourteenYearsAgoToday() {
        val expected = Calendar.getInstance().apply { add(Calendar.YEAR, -14) }.timeInMillis
        // Within a day: on 29 February the limit is 1 March of a year without one.
        assertEquals(expected.toDouble(), DateTimeHelper.getPast14yearsTime().time.toDouble(), DAY_MILLIS)
    }

    @Test
    fun pickedDateIsSentAsYearMonthDayAndShownAsDayMonthNameYear() {
        Locale.setDefault(Locale.US)
        listOf("UTC", "Europe/Berlin", "America/Los_Angeles", "Asia/Tokyo").forEach { zone ->
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            // The picker keeps the time of day it had, here late in the evening.
            val picked = Calendar.getInstance().apply { set(1990, Calendar.MAY, 4, 23, 30) }
            // As EditProfileFragment.setOnDateSelected turns the picked calendar into the value it sends.
            val sent = DateTimeHelper.formatDate(DateTimeHelper.getStringFromCalender(picked),
                "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd")
            assertEquals(zone, "1990-05-04", sent)
            // As ViewProfileFragment.bindUserBirthDate shows the server's value, and the edit form reads it back.
            assertEquals(zone, "04 May 1990", DateTimeHelper.formatDate(sent, "yyyy-MM-dd", "dd MMM yyyy"))
            assertEquals(zone, Calendar.MAY, DateTimeHelper.getCalenderFromString(sent, "yyyy-MM-dd")!!.get(Calendar.MONTH))
        }
        assertEquals("", DateTimeHelper.formatDate(null, "yyyy-MM-dd", "dd MMM yyyy"))
    }

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000.0
    }
}
