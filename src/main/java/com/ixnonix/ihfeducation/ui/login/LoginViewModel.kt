/*
 * Validates login form input and sends the login request through the use case, returning results
 * as RxJava Singles. Each setter stores a field and pushes its validation result onto
 * mFormValidationObservable, which a screen can watch for field errors. callLogin stores both
 * fields and validates them. It then either returns a missing-fields error at once or returns the
 * use-case Single wrapped with progress handling and error recovery. The remaining helpers let the
 * screen choose where to go next from the login result and the stored loginFrom.
 */
package com.ixnonix.ihfeducation.ui.login

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.validations.LoginValidationTypes
import com.ixnonix.ihfeducation.domain.use_cases.login.ILoginUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.ValidationUtils
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class LoginViewModel(
  private val mLoginUseCase: ILoginUseCase,
  var loginFrom : LoginFrom, handle: SavedStateHandle
) : BaseViewModel(handle, mLoginUseCase) {

  /**
   * A BehaviorSubject replays its latest validation result to each new subscriber; it carries both
   * email and password results, which are told apart by LoginValidationTypes.
   */
  val mFormValidationObservable: BehaviorSubject<ValidationModel<LoginValidationTypes>> =
    BehaviorSubject.create()
  private var email = ""
  private var password = ""

 //region Validations
  private fun validatePassword(): ValidationModel<LoginValidationTypes> {
    val resultModel = isValidPassword(password)
    mFormValidationObservable.onNext(resultModel)
    return resultModel
  }

  private fun validateEmailAddress(): ValidationModel<LoginValidationTypes> {
    val resultModel = isValidEmail(email)
    mFormValidationObservable.onNext(resultModel)
    return resultModel
  }

  fun setEmail(username: String) {
    this.email = username
    validateEmailAddress()
  }

  fun setPassword(password: String) {
    this.password = password
    validatePassword()
  }

  // Both fields are validated so each one emits its own result
  private fun validateLoginForm(): Boolean {
    // shouldShow is true when a field has an error, so the form passes only when both calls return
    // false.
    val isEmailInvalid = validateEmailAddress().shouldShow
    val isPasswordValid = !validatePassword().shouldShow
    return !isEmailInvalid && isPasswordValid
  }

  //endregion

  //region Functions
  fun callLogin(email: String, password: String): Single<Status<LoginResponse>> {

    // These two calls plus validateLoginForm emit four results in total, and the last one is for
    // the password.
    setEmail(email)
    setPassword(password)
    val single =
    if (!validateLoginForm()) {
      // Invalid input returns early: no request is made and no progress is shown.
      Single
        .just(
          Status.Error(
            errorModel = ErrorModel.Error(stringErrorModel =
            StringModel(R.string.missing_fields)
            )
          )
        )
    } else {
      performLoginWithUsernameAndPassword(ProgressTypes.FULL_PROGRESS)
    }

    return single
  }
  private fun performLoginWithUsernameAndPassword(progressTypes: ProgressTypes): Single<Status<LoginResponse>> {
    // Progress is shown in doOnSubscribe, so it starts only when the caller subscribes, and it is
    // hidden on success or on error.
    return mLoginUseCase
      .performLoginWithUsernameAndPassword(
        "USER_LOGIN",
        UserLoginRequest(
          email,
          password,
          ""
        )
      ).doOnSubscribe {
        handleDoOnSubscribe(progressTypes)
      }
      .map {
        mapLoginResponse(it)
      }
      .doOnSuccess {
        handleDoOnSuccess(progressTypes)
      }
      .doOnError {
        handleDoOnError(progressTypes)
      }
      .onErrorReturn {
        handleOnErrorReturn(it, progressTypes)

      }
  }

  //endregion

  //region Helper functions
  private fun isValidEmail(email: String): ValidationModel<LoginValidationTypes> {
    val resultModel: ValidationModel<LoginValidationTypes>
    resultModel = when {
      // isBlank treats whitespace-only input as empty, whereas the password check below uses
      // isEmpty, so a password made of spaces is passed on to ValidationUtils.isValidPassword.
      email.isBlank() -> {
        ValidationModel(
          true,
          R.string.empty_field,
          LoginValidationTypes.EMAIL
        )
      }
      !ValidationUtils.isValidEmailAddress(email) -> {
        ValidationModel(
          true,
          R.string.invalid_email,
          LoginValidationTypes.EMAIL
        )
      }
      else                                        -> {
        ValidationModel(
          false,
          null,
          LoginValidationTypes.EMAIL
        )
      }
    }
    return resultModel
  }

  private fun isValidPassword(password: String): ValidationModel<LoginValidationTypes> {
    val resultModel: ValidationModel<LoginValidationTypes>
    resultModel = when {
      password.isEmpty() -> {
        ValidationModel(
          true,
          R.string.empty_field,
          LoginValidationTypes.PASSWORD
        )
      }
      !ValidationUtils.isValidPassword(password) -> {
        ValidationModel(
          true,
          R.string.invalid_password,
          LoginValidationTypes.PASSWORD
        )
      }
      else -> {
        ValidationModel(
          false,
          null,
          LoginValidationTypes.PASSWORD
        )
      }
    }
    return resultModel
  }

  private fun mapLoginResponse(
    loginResponse: Status<LoginResponse>,
  ): Status<LoginResponse> {
    // A Success result is rebuilt as a new Success with the same data; any other status is copied,
    // together with its data, through CopyStatus.
    return if (loginResponse is Status.Success)
      onLoginValidated(loginResponse)
    else
      Status.CopyStatus(loginResponse, loginResponse.data)
  }

  private fun onLoginValidated(
    loginResponse: Status<LoginResponse>,
  ): Status<LoginResponse> {
    return Status.Success(loginResponse.data)
  }

  private fun handleDoOnSubscribe(progressTypes: ProgressTypes) {
    showProgress(true, progressTypes)

  }

  private fun handleDoOnError(progressTypes: ProgressTypes) {
    showProgress(false, progressTypes)
  }

  private fun handleDoOnSuccess(progressTypes: ProgressTypes) {
    showProgress(false, progressTypes)

  }

  private fun handleOnErrorReturn(throwable: Throwable, progressTypes: ProgressTypes): Status<LoginResponse> {
    Utils.printStackTrace(throwable)
    showProgress(false, progressTypes)
    return Status.Error(errorModel = ErrorModel.Error())
  }

  fun shouldNavigateToChoosePersona(status: Status<LoginResponse>):Single<Pair<Boolean,LoginFrom>>{
    // Also true when data or user is null, so a response without a user leads to persona
    // selection.
    val isEmpty = (status.data?.user?.personas == null || status.data?.user?.personas!!.isEmpty())
    return if(isEmpty) Single.just(Pair(true, loginFrom)) else Single.just(Pair(false, loginFrom))
  }
  //endregion

  fun getDirection(): Single<LoginFrom> {
    // Wraps the loginFrom supplied at construction in a Single.
    return Single.just(loginFrom)
  }
}
