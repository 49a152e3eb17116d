/*
 * Checks each sign-up form field and sends the sign-up request to the repository. Each validator
 * returns a ValidationModel tagged with its RegistrationValidationTypes value. An error result has
 * shouldShow true and a string resource as its message. A valid result has shouldShow false and a
 * null message. The validators keep no state and can run in any order. normalSignUp calls
 * cancelAPI and then singUp with the same tag, and maps the repository's Status<APIResponse<Any>>
 * to a Status<String> through validateResponse from BaseUseCase.
 */
package com.ixnonix.ihfeducation.domain.use_cases.signup

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.data.models.validations.RegistrationValidationTypes
import com.ixnonix.ihfeducation.data.repositories.signup.SignupRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import com.ixnonix.ihfeducation.utils.ValidationUtils

import io.reactivex.Single

import javax.inject.Inject

/**** Encapsulates use cases for the Sign up screen. ****/
class SignupUseCase @Inject constructor(
    private val mSignupRepository: SignupRepository) : BaseUseCase(mSignupRepository), ISignupUseCase {

    /*----------------------------------------------
                Validation Functions
    -----------------------------------------------*/

    override fun isValidName(name: String): ValidationModel<RegistrationValidationTypes> {
        // isBlank treats whitespace-only input such as "   " as empty, so it gets empty_field.
        return if (name.isBlank())
            ValidationModel(shouldShow = true, errorMessage = R.string.empty_field, validationField = RegistrationValidationTypes.USER_NAME)
        else
            ValidationModel(shouldShow = false, errorMessage = null, validationField = RegistrationValidationTypes.USER_NAME)
    }

    override fun isValidEmail(email: String): ValidationModel<RegistrationValidationTypes> {
        // The blank check comes before the format check, so an empty or whitespace-only email
        // reports empty_field rather than invalid_email.
        return if (email.isBlank())
            ValidationModel(shouldShow = true, errorMessage = R.string.empty_field, validationField = RegistrationValidationTypes.EMAIL)
        else if (!ValidationUtils.isValidEmailAddress(email))
            ValidationModel(shouldShow = true, errorMessage = R.string.invalid_email, validationField = RegistrationValidationTypes.EMAIL)
        else
            ValidationModel(shouldShow = false, errorMessage = null, validationField = RegistrationValidationTypes.EMAIL)
    }

    override fun isValidPassword(password: String): ValidationModel<RegistrationValidationTypes> {
        // This uses isEmpty, not isBlank, so "   " is not caught here and goes on to
        // ValidationUtils.isValidPassword, which may report invalid_password.
        return if (password.isEmpty())
            ValidationModel(shouldShow = true, errorMessage = R.string.empty_field, validationField = RegistrationValidationTypes.PASSWORD)
        else if (!ValidationUtils.isValidPassword(password))
            ValidationModel(shouldShow = true, errorMessage = R.string.invalid_password, validationField = RegistrationValidationTypes.PASSWORD)
        else
            ValidationModel(shouldShow = false, errorMessage = null, validationField = RegistrationValidationTypes.PASSWORD)
    }

    override fun isValidConfirmedPassword(confirmPassword: String, password: String): ValidationModel<RegistrationValidationTypes> {
        // Only confirmPassword is checked for emptiness here. With password "" and confirmPassword
        // "a", the result is invalid_confirm_password.
        return if (confirmPassword.isEmpty())
            ValidationModel(shouldShow = true, errorMessage = R.string.empty_field, validationField = RegistrationValidationTypes.CONFIRM_PASSWORD)
        else if (confirmPassword != password)
            // The comparison is exact and case-sensitive: "Abc1" against "abc1" gives
            // invalid_confirm_password.
            ValidationModel(shouldShow = true, errorMessage = R.string.invalid_confirm_password, validationField = RegistrationValidationTypes.CONFIRM_PASSWORD)
        else
            ValidationModel(shouldShow = false, errorMessage = null, validationField = RegistrationValidationTypes.CONFIRM_PASSWORD)
    }

    /*----------------------------------------------
                Server Functions
    -----------------------------------------------*/

    override fun normalSignUp(registerRequest: RegisterRequest, tag: String): Single<Status<String>> {
        // cancelAPI runs with the same tag that singUp gets next, before the new request is built.
        mSignupRepository.cancelAPI(tag)
        // map only changes successful emissions; an error signalled by the Single itself passes
        // through unchanged.
        return mSignupRepository.singUp(tag, registerRequest)
            .map { signUpStatus ->
                return@map mapSignupResponse(signUpStatus)
            }
    }

    private fun mapSignupResponse(signUpStatus: Status<APIResponse<Any>>): Status<String> {
        // validateResponse from BaseUseCase picks the StatusCode that chooses the branch below.
        val validationCode = validateResponse(signUpStatus)
        return when (validationCode) {
            StatusCode.VALID -> {
                // data is nullable, so a response without data still yields Success, with a null
                // message.
                Status.Success(signUpStatus.data?.serverMessage)
            }
            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            }
            StatusCode.SERVER_ERROR -> {
                // onServerError from BaseUseCase builds the returned Status from the raw response.
                onServerError(signUpStatus)
            }
            StatusCode.ERROR -> {
                // ERROR and any other StatusCode both end as a generic Error with no server
                // detail.
                Status.Error(errorModel = ErrorModel.Error())
            }
            else -> Status.Error(errorModel = ErrorModel.Error())
        }
    }
}
