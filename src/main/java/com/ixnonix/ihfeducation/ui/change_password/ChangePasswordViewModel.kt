/*
 * Holds the old, new and confirm passwords typed into a change-password form, checks each one
 * whenever it is set, and pushes the result to mFormValidationObservable. changePassword checks
 * all three fields again and stops with a missing-fields error if any fails. Otherwise it sends
 * the old and new passwords through the change-password use case and, if that call succeeds with a
 * message, logs in again with the stored e-mail and the new password. Progress is shown on
 * subscribe and hidden at the end. Any thrown error becomes a generic error result, so the
 * returned Single completes normally.
 */
package com.ixnonix.ihfeducation.ui.change_password

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordResult
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.validations.ChangePasswordValidationTypes
import com.ixnonix.ihfeducation.domain.use_cases.change_password.IChangePasswordUseCase
import com.ixnonix.ihfeducation.domain.use_cases.login.ILoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.ValidationUtils

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ChangePasswordViewModel constructor(
    private val mChangePasswordUseCase: IChangePasswordUseCase,
    private val mLoginUseCase: ILoginUseCase,
    private val mUserUseCase: UserUseCase,
    handle: SavedStateHandle
) : BaseViewModel(handle, mChangePasswordUseCase) {
    private var mOldPassword: String = String()
    private var mNewPassword: String = String()
    private var mConfirmPassword: String = String()

    /**
     * A BehaviorSubject replays the latest model to each new subscriber. Every check emits one
     * model tagged with its field type, so subscribers must tell fields apart by that type, not by
     * the order of emissions.
     */
    val mFormValidationObservable: BehaviorSubject<ValidationModel<ChangePasswordValidationTypes>> =
        BehaviorSubject.create()

    fun setOldPassword(password: String) {
        mOldPassword = password
        isOldPasswordValid(password)
    }

    /**
     * The new password is compared with the old one held at this moment. If the old password
     * changes later, this check is not run again until changePassword.
     */
    fun setNewPassword(password: String) {
        mNewPassword = password
        isNewPasswordValid(password, mOldPassword)
    }

    /**
     * The value is matched against the new password as it stands now. A later change to the new
     * password does not re-check it until changePassword.
     */
    fun setConfirmPassword(password: String) {
        mConfirmPassword = password
        isConfirmedPasswordValid(password, mNewPassword)
    }

    /**
     * The first matching rule wins: blank, then the ValidationUtils format, then equal to the old
     * password. For example, an input that fails the format and also equals the old password
     * reports invalid_password. A true first argument marks an error to show.
     */
    private fun isNewPasswordValid(
        newPassword: String, oldPassword: String
    ): ValidationModel<ChangePasswordValidationTypes> {
        val validationModel = when {
            newPassword.isBlank() -> ValidationModel(
                true,
                R.string.empty_field,
                ChangePasswordValidationTypes.NEW_PASSWORD
            )
            !ValidationUtils.isValidPassword(newPassword) -> ValidationModel(
                true,
                R.string.invalid_password,
                ChangePasswordValidationTypes.NEW_PASSWORD
            )
            newPassword == oldPassword -> ValidationModel(
                true,
                R.string.invalid_new_password,
                ChangePasswordValidationTypes.NEW_PASSWORD
            )
            else -> ValidationModel(false, null, ChangePasswordValidationTypes.NEW_PASSWORD)
        }
        updateFormValidationObservable(validationModel)
        return validationModel
    }

    private fun updateFormValidationObservable(validationModel: ValidationModel<ChangePasswordValidationTypes>) {
        mFormValidationObservable.onNext(validationModel)
    }

    /**
     * The old password must equal the password in the stored LoginRequest. If no request is
     * stored, null never equals the input, so any non-blank value is rejected.
     */
    private fun isOldPasswordValid(oldPassword: String): ValidationModel<ChangePasswordValidationTypes> {
        val validationModel = when {
            oldPassword.isBlank() -> ValidationModel(
                true, R.string.empty_field, ChangePasswordValidationTypes.OLD_PASSWORD
            )
            getUserLoginRequest()?.password != oldPassword -> ValidationModel(
                true, R.string.invalid_old_password, ChangePasswordValidationTypes.OLD_PASSWORD
            )
            else -> ValidationModel(false, null, ChangePasswordValidationTypes.OLD_PASSWORD)
        }
        updateFormValidationObservable(validationModel)
        return validationModel
    }

    /**
     * An exact, case-sensitive match against the new password is required, so a trailing space
     * counts as a mismatch.
     */
    private fun isConfirmedPasswordValid(
        confirmPassword: String, password: String
    ): ValidationModel<ChangePasswordValidationTypes> {
        val validationModel = when {
            confirmPassword.isBlank() -> ValidationModel(
                true, R.string.empty_field, ChangePasswordValidationTypes.CONFIRM_PASSWORD
            )
            confirmPassword != password -> ValidationModel(
                true, R.string.invalid_confirm_password, ChangePasswordValidationTypes.CONFIRM_PASSWORD
            )
            else -> ValidationModel(false, null, ChangePasswordValidationTypes.CONFIRM_PASSWORD)
        }
        updateFormValidationObservable(validationModel)
        return validationModel
    }

    /**
     * When the form is invalid, no request is made and the result carries only the missing_fields
     * message.
     */
    fun changePassword(): Single<ChangePasswordResult> {
        return if (validateFormData())
            submitChangePasswordForm()
        else
            Single.just(
                ChangePasswordResult(
                    Status.Error(error = ErrorModel.Error(serverMessageResId = StringModel(R.string.missing_fields)))
                )
            )
    }

    /**
     * doOnSuccess sits after flatMap, so progress stays visible until the follow-up login finishes
     * too. A response with null data skips the login and its status is copied as it is.
     */
    private fun submitChangePasswordForm(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<ChangePasswordResult> {
        return mChangePasswordUseCase.changePassword(
            initChangePasswordRequest(), "CHANGE_PASSWORD_TAG"
        )
            .doOnSubscribe { onChangePasswordSubscribe(progressType) }
            .map { mapChangePasswordResponse(it) }
            .flatMap { status ->
                status.data?.let { performLoginWithNewPassword(status, it) }
                    ?: Single.just(ChangePasswordResult(Status.CopyStatus(status, status.data)))
            }
            .doOnError { onChangePasswordError(it, progressType) }
            .doOnSuccess { onChangePasswordSuccess(progressType) }
            .onErrorReturn { onChangePasswordErrorReturn(it, progressType) }
    }

    /**
     * Only a success status leads to a new login. A failed status that still carries a message is
     * copied through unchanged.
     */
    private fun performLoginWithNewPassword(
        status: Status<StringModel>,
        changePasswordMessage: StringModel
    ): Single<ChangePasswordResult> {
        return when {
            status.isSuccess() -> loginWithNewPassword(changePasswordMessage)
            else -> Single.just(
                ChangePasswordResult(
                    Status.CopyStatus(status, status.data)
                )
            )
        }
    }

    // Signs in again with the stored e-mail and the new password.
    private fun loginWithNewPassword(changePasswordMessage: StringModel): Single<ChangePasswordResult> {
        // The username is the e-mail from the stored login request, or null when none is stored.
        return mLoginUseCase.performLoginWithUsernameAndPassword(
            "USER_LOGIN_TAG", initUserLoginRequest()
        ).map {
            mapLoginResponse(it, changePasswordMessage)
        }
    }

    /**
     * On success the result carries the change-password message, not anything from the login, and
     * sets loggedInSuccessfully. On failure it copies the login status with the login response's
     * server message.
     */
    private fun mapLoginResponse(
        status: Status<LoginResponse>, changePasswordMessage: StringModel
    ): ChangePasswordResult {
        return when {
            status.isSuccess() -> ChangePasswordResult(
                Status.Success(changePasswordMessage),
                loggedInSuccessfully = true
            )
            else -> ChangePasswordResult(
                Status.CopyStatus(status, StringModel(status.data?.serverMessage))
            )
        }
    }

    private fun initUserLoginRequest(): UserLoginRequest {
        return UserLoginRequest(
            username = getUserLoginRequest()?.email, password = mNewPassword
        )
    }

    private fun getUserLoginRequest(): LoginRequest? {
        return mChangePasswordUseCase.getUserLoginRequest()
    }

    private fun mapChangePasswordResponse(status: Status<StringModel>): Status<StringModel> {
        return Status.CopyStatus(status, status.data)
    }

    private fun onChangePasswordSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onChangePasswordSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    private fun onChangePasswordError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    /**
     * Swaps any error for a plain Error result, so subscribers receive onSuccess instead of
     * onError.
     */
    private fun onChangePasswordErrorReturn(
        throwable: Throwable, progressType: ProgressTypes
    ): ChangePasswordResult {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        return ChangePasswordResult(
            changePasswordStatus = Status.Error(error = ErrorModel.Error())
        )
    }

    private fun initChangePasswordRequest(): ChangePasswordRequest {
        return ChangePasswordRequest(
            oldPassword = mOldPassword, newPassword = mNewPassword
        )
    }

    /**
     * Each check is assigned before the final && so that all three run and each field emits its
     * own model. For example, with a blank old password and a valid new one, the new-password
     * check passes, the old one emits empty_field, and the result is false.
     */
    private fun validateFormData(): Boolean {
        val isNewPasswordInvalid =
            isNewPasswordValid(mNewPassword, mOldPassword).shouldShow
        val isOldPasswordValid = !isOldPasswordValid(mOldPassword).shouldShow
        val isConfirmPasswordValid =
            !isConfirmedPasswordValid(mConfirmPassword, mNewPassword).shouldShow

        return !isNewPasswordInvalid && isOldPasswordValid && isConfirmPasswordValid
    }

    /**
     * Delegates entirely to the user use case. Nothing held in this view model is reset.
     */
    fun clearUserData() {
        mUserUseCase.clearUserData()
    }
}
