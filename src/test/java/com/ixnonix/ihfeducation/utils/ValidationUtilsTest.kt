/*
 * Checks ValidationUtils.isValidEmailAddress and isValidPassword by comparing the results for a
 * list of inputs with a list of expected results in the same order.
 */
package com.ixnonix.ihfeducation.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The email and password rules the login, sign-up and reset forms share.
 */
@RunWith(RobolectricTestRunner::class)
class ValidationUtilsTest {

    @Test
    fun anEmailNeedsANameADomainAndATopLevelDomain() {
        // Surrounding spaces are accepted. Empty and null inputs return false instead of throwing.
        assertEquals(
            listOf(true, true, false, false, false, false),
            listOf("jane@example.com", " jane@example.com ", "jane@", "jane.example.com", "", null)
                .map { ValidationUtils.isValidEmailAddress(it) }
        )
    }

    @Test
    fun aPasswordNeedsEightCharactersWithALetterAndADigit() {
        // Seven characters fail even with a letter and a digit. Letters alone or digits alone
        // fail, and null is false.
        assertEquals(
            listOf(true, false, false, false, false),
            listOf("Secret12", "Secre12", "abcdefgh", "12345678", null).map { ValidationUtils.isValidPassword(it) }
        )
    }
}
