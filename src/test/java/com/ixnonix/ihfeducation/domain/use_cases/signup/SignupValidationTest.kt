/*
 * Checks SignupUseCase's local validators, each mapping a list of inputs to error string ids,
 * where null means valid. The expected lists are ordered, so they fix which check wins when
 * several could apply. No StubServer is started, because only the validators are called and the
 * network parts exist only to construct the use case.
 */
package com.ixnonix.ihfeducation.domain.use_cases.signup

import android.app.Application
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.repositories.signup.SignupRepository
import com.ixnonix.ihfeducation.di.AppModule
import com.ixnonix.ihfeducation.retrofit.RetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sign-up form's checks: each field reports empty before malformed, and the confirmation must equal the password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignupValidationTest {

    @Test
    fun eachFieldReportsEmptyBeforeMalformedAndTheConfirmationMustMatch() {
        val context = RuntimeEnvironment.getApplication()
        val app = AppModule()
        val retrofit = RetrofitModule()
        // Built from the modules' provide methods directly; no request is made by the calls below.
        val api = retrofit.provideApiInterface(retrofit.provideRetrofit(retrofit.provideOkHttp(retrofit.provideLoggingInterceptor())))
        val signup = SignupUseCase(
            SignupRepository(app.provideConnectivity(context), app.provideRemoteDataSource(api), app.providePreferencesHelper(context, app.provideGson()))
        )

        assertEquals(
            listOf(R.string.empty_field, null),
            listOf("  ", "Jane").map { signup.isValidName(it).errorMessage }
        )
        // "jane@" is not empty but lacks a domain, so it reaches the format check.
        assertEquals(
            listOf(R.string.empty_field, R.string.invalid_email, null),
            listOf("", "jane@", "jane@example.com").map { signup.isValidEmail(it).errorMessage }
        )
        // A blank name gives empty_field, but a blank password gives invalid_password, so
        // passwords are not trimmed before the empty check.
        assertEquals(
            listOf(R.string.empty_field, R.string.invalid_password, null),
            listOf("", "   ", "Secret123").map { signup.isValidPassword(it).errorMessage }
        )
        // "secret123" differs only in case, so the comparison is case-sensitive.
        assertEquals(
            listOf(R.string.empty_field, R.string.invalid_confirm_password, null),
            listOf("", "secret123", "Secret123").map { signup.isValidConfirmedPassword(it, "Secret123").errorMessage }
        )
    }
}
