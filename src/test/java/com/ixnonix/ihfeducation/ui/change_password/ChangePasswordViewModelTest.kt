/*
 * Drives ChangePasswordViewModel through its setters and reads every emitted validation with a
 * TestObserver, checking the latest result for each field. The change-password and login use cases
 * are Java dynamic proxies that answer by method name. They record the requests they get in
 * mChangeRequest and mLoginRequest and return ready Singles, so blockingGet runs the whole flow at
 * once. getUserLoginRequest supplies EMAIL and OLD, which the checks below treat as the current
 * credentials. UserUseCase is built for real, on remote and preference proxies that answer null to
 * everything.
 */
package com.ixnonix.ihfeducation.ui.change_password

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.models.validations.ChangePasswordValidationTypes
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.domain.use_cases.change_password.IChangePasswordUseCase
import com.ixnonix.ihfeducation.domain.use_cases.login.ILoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The change-password form: each field's check, and the change and the new login that follow a valid form only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordViewModelTest {

    private val mContext = RuntimeEnvironment.getApplication()
    /**
     * Stays null unless the change Single is subscribed, so it proves whether a refused form ever
     * reached the use case.
     */
    private var mChangeRequest: ChangePasswordRequest? = null
    /**
     * The request passed to the login after a change; its email and password show which
     * credentials are used to log in again.
     */
    private var mLoginRequest: UserLoginRequest? = null

    @Test
    fun formChecksEachFieldAndOnlyAValidOneChangesAndLogsInAgain() {
        val viewModel = viewModel()
        val validations = viewModel.mFormValidationObservable.test()
        // Latest validation emitted for one field, mapped to its error resource, or to null when
        // the error is hidden. values() keeps every emission so far, so earlier fields' results
        // stay readable.
        fun errorOf(field: ChangePasswordValidationTypes) =
            validations.values().last { it.validationField == field }.let { if (it.shouldShow) it.errorMessage else null }

        // Old password: empty, then not matching OLD, then OLD itself.
        viewModel.setOldPassword("")
        assertEquals(R.string.empty_field, errorOf(ChangePasswordValidationTypes.OLD_PASSWORD))
        viewModel.setOldPassword("wrong123")
        assertEquals(R.string.invalid_old_password, errorOf(ChangePasswordValidationTypes.OLD_PASSWORD))
        viewModel.setOldPassword(OLD)
        assertNull(errorOf(ChangePasswordValidationTypes.OLD_PASSWORD))

        // abcdefgh fails the password format check while NEW passes; reusing OLD as the new
        // password is refused with its own message.
        viewModel.setNewPassword("abcdefgh")
        assertEquals(R.string.invalid_password, errorOf(ChangePasswordValidationTypes.NEW_PASSWORD))
        viewModel.setNewPassword(OLD)
        assertEquals(R.string.invalid_new_password, errorOf(ChangePasswordValidationTypes.NEW_PASSWORD))
        viewModel.setNewPassword(NEW)
        assertNull(errorOf(ChangePasswordValidationTypes.NEW_PASSWORD))

        // A confirmation that differs from NEW keeps the form invalid, so the save below is
        // refused with the missing-fields message and mChangeRequest stays null.
        viewModel.setConfirmPassword("other123")
        assertEquals(R.string.invalid_confirm_password, errorOf(ChangePasswordValidationTypes.CONFIRM_PASSWORD))
        val refused = viewModel.changePassword().blockingGet()
        assertEquals(mContext.getString(R.string.missing_fields),
            refused.changePasswordStatus.errorModel!!.errorSubTitle!!.getString(mContext, Locale.US))
        assertNull(mChangeRequest)

        viewModel.setConfirmPassword(NEW)
        // With all three fields valid, the result reports both the change and a login with EMAIL
        // and the new password.
        val result = viewModel.changePassword().blockingGet()
        assertTrue(result.changePasswordStatus.isSuccess)
        assertTrue(result.loggedInSuccessfully)
        assertEquals(ChangePasswordRequest(OLD, NEW), mChangeRequest)
        assertEquals(EMAIL, mLoginRequest!!.email)
        assertEquals(NEW, mLoginRequest!!.password)
        // None of the last three validations shows an error once the form is valid.
        assertFalse(validations.values().takeLast(3).any { it.shouldShow })
    }

    private fun viewModel(): ChangePasswordViewModel {
        // Any method other than the two named returns null. doOnSubscribe records the request only
        // when the view model subscribes, not when it merely builds the call.
        val changePassword = proxy(IChangePasswordUseCase::class.java) { name, args ->
            when (name) {
                "getUserLoginRequest" -> LoginRequest(null, null, EMAIL, OLD, LoginType.Server)
                "changePassword" -> Single.just(Status.Success(StringModel("Changed")))
                    .doOnSubscribe { mChangeRequest = args[0] as ChangePasswordRequest }
                else -> null
            }
        }
        // args[1] is the request because the tag comes first; this proxy records it at call time,
        // before any subscription.
        val login = proxy(ILoginUseCase::class.java) { name, args ->
            if (name == "performLoginWithUsernameAndPassword") {
                mLoginRequest = args[1] as UserLoginRequest
                Single.just(Status.Success(LoginResponse()))
            } else null
        }
        val connection = ConnectionUtils(mContext)
        // Any remote or preference call made through this UserUseCase gets null back.
        val user = UserUseCase(mContext, UserRepository(connection, proxy(IRemoteDataSource::class.java) { _, _ -> null },
            proxy(IPreferencesDataSource::class.java) { _, _ -> null }))
        return ChangePasswordViewModel(changePassword, login, user, SavedStateHandle())
    }

    /**
     * Every call on the returned object goes to answer with the method's name and arguments. A
     * no-argument call gets an empty array, because a Java proxy handler receives null for args
     * there.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private companion object {
        const val EMAIL = "jane@example.com"
        const val OLD = "secret123"
        const val NEW = "newpass456"
    }
}
