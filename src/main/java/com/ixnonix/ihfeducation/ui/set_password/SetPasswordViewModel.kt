/*
 * Validates a new password and its confirmation, then submits the password with the email and OTP
 * from navigation data through the set-password use case. Each setter stores its value and pushes
 * a ValidationModel to mFormValidationObservable so observers can show errors for each field.
 * applySetPassword runs both setters and calls the use case only when both fields pass; otherwise
 * it returns an immediate Error with missing_fields. The submission Single switches progress on
 * when subscribed and off on success or failure. It turns any failure into an Error status instead
 * of an error signal.
 */
package com.ixnonix.ihfeducation.ui.set_password

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SetPasswordData
import com.ixnonix.ihfeducation.data.models.set_password.SetPasswordRequest
import com.ixnonix.ihfeducation.data.models.validations.SetPasswordValidationTypes
import com.ixnonix.ihfeducation.domain.use_cases.set_password.ISetPasswordUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.ValidationUtils
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class SetPasswordViewModel(private val mSetPasswordUseCase: ISetPasswordUseCase,
                           handle: SavedStateHandle,
                           private val mSetPasswordData: SetPasswordData?)
    : BaseViewModel(handle, mSetPasswordUseCase) {

    /**
     * BehaviorSubject replays the latest validation result to new subscribers. Both fields share
     * this one stream, so each emission's validationField says which field it concerns.
     */
    val mFormValidationObservable: BehaviorSubject<ValidationModel<SetPasswordValidationTypes>> = BehaviorSubject.create()
    private var mPassword:String =""
    private var mConfirmPassword:String =""


    fun applySetPassword(password:String, confirmPassword: String): Single<Status<StringModel>> {
        // The password must be stored before the confirmation, because the confirmation check
        // compares against mPassword.
        setPassword(password)
        setConfirmPassword(confirmPassword)

        return if (validateFormData()) {
            submitPassword()
        } else{
            Single.just(Status.Error(error = ErrorModel.Error(null, StringModel(R.string.missing_fields), null)))
        }
    }


    private fun submitPassword(progressType :ProgressTypes=ProgressTypes.FULL_PROGRESS): Single<Status<StringModel>> {
        return mSetPasswordUseCase.setPassword(initSetPasswordRequest(),"setOnVerifyClickListener")
                .doOnSubscribe { onSetPasswordSubscribe(progressType) }
                .map { response -> mapSetPasswordResponse(response) }
                .doOnError { throwable -> onSetPasswordError(throwable, progressType) }
                .doOnSuccess { onSetPasswordSuccess(progressType) }
                .onErrorReturn{ throwable -> onSetPasswordErrorReturn(throwable, progressType) }
    }


    private fun mapSetPasswordResponse(status: Status<StringModel>): Status<StringModel> {
        // This rewraps the use case's status with Status.CopyStatus and keeps its data unchanged.
        return Status.CopyStatus(status, status.data)
    }

    private fun onSetPasswordSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false) //resetting error visibility to gone
    }

    private fun onSetPasswordSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }


    private fun onSetPasswordError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }


    private fun onSetPasswordErrorReturn(throwable: Throwable, progressType: ProgressTypes): Status<StringModel> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // This Error carries a default ErrorModel.Error, while the missing-fields path supplies a
        // message.
        return Status.Error(error = ErrorModel.Error())
    }

    private fun initSetPasswordRequest(): SetPasswordRequest {
        // Email and OTP are null when no SetPasswordData was passed. The password is the last
        // value given to setPassword.
        return SetPasswordRequest(email = mSetPasswordData?.email, otp = mSetPasswordData?.otp, password = mPassword)
    }

    private fun validateFormData(): Boolean {
        // shouldShow true means the field has an error, so isPasswordValid actually holds the
        // error flag and is negated in the return. Example: password valid and confirmation "abd"
        // against "abc" gives false, so nothing is submitted. Both checks run again here, emitting
        // two more validation models.
        val isPasswordValid = isPasswordValid(mPassword).shouldShow
        val isConfirmPasswordValid = !isConfirmedPasswordValid(mConfirmPassword,mPassword).shouldShow

        return (!isPasswordValid && isConfirmPasswordValid)
    }

    fun setPassword(password: String) {
        mPassword = password
        isPasswordValid(password)
    }

    fun setConfirmPassword(password: String) {
        mConfirmPassword = password
        // The confirmation is checked against the current mPassword, so a later setPassword call
        // does not re-check it by itself.
        isConfirmedPasswordValid(password, mPassword)
    }

    private fun isConfirmedPasswordValid(
        confirmPassword: String, password: String
    ): ValidationModel<SetPasswordValidationTypes> {

        val validationModel = when {
            // Blank is checked first, so an empty confirmation reports empty_field even though it
            // also differs from the password.
            confirmPassword.isBlank() -> {
                ValidationModel(
                    shouldShow = true,
                    errorMessage = R.string.empty_field,
                    validationField = SetPasswordValidationTypes.CONFIRM_PASSWORD
                )
            }
            confirmPassword != password -> {
                ValidationModel(
                    shouldShow = true,
                    errorMessage = R.string.invalid_confirm_password ,
                    validationField = SetPasswordValidationTypes.CONFIRM_PASSWORD
                )
            }

            else -> {
                ValidationModel(
                    validationField = SetPasswordValidationTypes.CONFIRM_PASSWORD
                )
            }
        }
        // Results are emitted on success too, so the latest value for a field reflects its current
        // state.
        updateFormValidationObservable(validationModel)
        return validationModel
    }


    private fun isPasswordValid(newPassword: String): ValidationModel<SetPasswordValidationTypes> {

        val validationModel = when {
            // isBlank comes before ValidationUtils.isValidPassword, so a whitespace-only password
            // reports empty_field.
            newPassword.isBlank() -> {
                ValidationModel(
                    shouldShow = true,
                    errorMessage = R.string.empty_field,
                    validationField = SetPasswordValidationTypes.PASSWORD
                )
            }
            !ValidationUtils.isValidPassword(newPassword) -> {
                ValidationModel(
                    shouldShow = true,
                    errorMessage = R.string.invalid_password,
                    validationField = SetPasswordValidationTypes.PASSWORD
                )
            }
            else -> {
                ValidationModel(
                    validationField = SetPasswordValidationTypes.PASSWORD
                )
            }
        }
        updateFormValidationObservable(validationModel)
        return validationModel
    }


    private fun updateFormValidationObservable(validationModel: ValidationModel<SetPasswordValidationTypes>) {
        mFormValidationObservable.onNext(validationModel)
    }
}
