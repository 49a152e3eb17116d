/*
 * Collects signup form fields, checks each one through the signup use case and publishes every
 * check result on a single BehaviorSubject. onCreateAccountClicked picks social registration when
 * the navigation data asks for it, and email registration otherwise. Each path validates its
 * fields first and returns a missing_fields error without any network call if one fails. A form
 * that passes runs the registration Single, maps its status into SignupViewData, then flatMaps
 * into a login whose result is carried inside that view data. Progress is shown on subscribe and
 * hidden on success or error, and errors are returned as Status.Error values instead of being
 * propagated.
 */
package com.ixnonix.ihfeducation.ui.signup

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.RegistrationType
import com.ixnonix.ihfeducation.data.models.SignupViewData
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialRegistrationRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData
import com.ixnonix.ihfeducation.data.models.validations.RegistrationValidationTypes
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.IContentPagesUseCase
import com.ixnonix.ihfeducation.domain.use_cases.login.ILoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.ISocialLoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration.ISocialRegistrationUseCase
import com.ixnonix.ihfeducation.domain.use_cases.signup.ISignupUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.content_pages.IContentPages
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * signupData is the navigation payload; it may be null, and every read of it falls back to empty
 * strings, nulls or email registration.
 */
class SignupViewModel(
    private val mISocialLoginUseCase: ISocialLoginUseCase,
    private var mSignupUseCase: ISignupUseCase,
    private val mIContentPagesUseCase: IContentPagesUseCase,
    private val mISocialRegistrationUseCase: ISocialRegistrationUseCase,
    private val mILoginUseCase: ILoginUseCase,
    handle: SavedStateHandle,
    private var signupData: SignupData?
) : BaseViewModel(handle, mSignupUseCase), IContentPages {

    override var mContentPagesStatus: Status<ContentPagesResponse>? = null
    override var contentPagesUseCase: IContentPagesUseCase = mIContentPagesUseCase
    /**
     * As a BehaviorSubject, it replays the latest content pages status to each new subscriber.
     */
    override var mContentPagesObservable: BehaviorSubject<Status<ContentPagesResponse>> =
        BehaviorSubject.create<Status<ContentPagesResponse>>()

    /**
     * All field checks share this one stream, so a late subscriber receives only the most recent
     * result, not one result per field.
     */
    val mFormValidationObservable: BehaviorSubject<ValidationModel<RegistrationValidationTypes>> =
        BehaviorSubject.create<ValidationModel<RegistrationValidationTypes>>()

    /**
     * The passwords start empty, while email and name start from the navigation data so a social
     * signup can arrive prefilled.
     */
    private var mPassword = ""
    private var mConfirmPassword = ""

    private var mEmail = signupData?.email ?: ""
    private var mName = signupData?.userName ?: ""

    override fun showContentPagesProgress(show: Boolean, progressTypes: ProgressTypes) {
        showProgress(show = show, progressTypes = progressTypes)
    }

    /**
     * Each setter stores the value and validates it at once, publishing the result; the returned
     * model is discarded here.
     */
    fun setPassword(password: String) {
        mPassword = password
        isValidPassword()
    }

    /**
     * Emits Success with the stored loginFrom, or a NoDataError status when it or signupData is
     * null; the Single never signals an error.
     */
    fun getLoginFrom(): Single<Status<LoginFrom>> {
        return signupData?.loginFrom?.let {
            Single.just<Status<LoginFrom>>(Status.Success(it))
        } ?: Single.just<Status<LoginFrom>>(Status.Error(errorModel = ErrorModel.NoDataError()))
    }

    /**
     * Falls back to a freshly built SignupData that is handed out but not stored back into
     * signupData.
     */
    fun getSignUpData(): Single<SignupData> {
        return signupData?.let { Single.just(it) }
            ?: Single.just(SignupData())
    }

    private fun isValidPassword(): ValidationModel<RegistrationValidationTypes> {
        val formValidationModel =
            mSignupUseCase.isValidPassword(mPassword)
        mFormValidationObservable.onNext(formValidationModel)
        return formValidationModel
    }

    fun setConfirmPassword(confirmPassword: String) {
        mConfirmPassword = confirmPassword
        isValidConfirmedPassword()
    }

    /**
     * The check compares against the password held at that moment, and setPassword does not re-run
     * it, so it is refreshed only on the next confirm edit or on create.
     */
    private fun isValidConfirmedPassword(): ValidationModel<RegistrationValidationTypes> {
        val formValidationModel =
            mSignupUseCase.isValidConfirmedPassword(mConfirmPassword, mPassword)
        mFormValidationObservable.onNext(formValidationModel)
        return formValidationModel
    }


    fun setEmail(email: String) {
        mEmail = email
        isValidEmail()
    }


    private fun isValidEmail(): ValidationModel<RegistrationValidationTypes> {
        val formValidationModel =
            mSignupUseCase.isValidEmail(mEmail)
        mFormValidationObservable.onNext(formValidationModel)
        return formValidationModel
    }


    fun setName(name: String) {
        mName = name
        isValidName()
    }


    private fun isValidName(): ValidationModel<RegistrationValidationTypes> {
        val formValidationModel =
            mSignupUseCase.isValidName(mName)
        mFormValidationObservable.onNext(formValidationModel)
        return formValidationModel
    }


    fun onCreateAccountClicked(): Single<Status<SignupViewData>> {

        // Null signupData or any other registration type goes to email registration.
        return if (signupData?.registrationType == RegistrationType.SOCIAL_MEDIA_REGISTRATION)
            handleSocialMediaRegistration()
        else handleNormalRegistration()
    }

    /**
     * Handles social media user registration
     */
    private fun handleSocialMediaRegistration(): Single<Status<SignupViewData>> {
        // A failed form returns immediately, before any progress is shown.
        return if (!validateSocialMediaRegistrationFormData()) {
            Single.just(Status.Error(errorModel = ErrorModel.Error(stringModel = StringModel(R.string.missing_fields))))
        } else {
            performSocialRegistration()
        }
    }

    /**
     * Performs the social registration API call followed by a social login
     */
    private fun performSocialRegistration(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<Status<SignupViewData>> {
        // Progress is shown when this Single is subscribed and hidden only after the chained login
        // finishes, so one indicator spans both calls.
        return mISocialRegistrationUseCase.performSocialRegistration(
            tag = "SOCIAL_REGISTRATION",
            socialRegistrationRequest = getSocialRegistrationRequest()
        )
            .doOnSubscribe {
                onGetSignupSubscribe(progressType = progressType)
            }
            .map {
                mapSocialMediaRegistration(status = it)
            }.flatMap {
                // Login runs for any registration status that arrives as a value, Error included;
                // only a thrown error skips it and goes to onErrorReturn.
                performSocialLogin(progressType, it)
            }
            .doOnSuccess {
                onGetSignupSuccess(progressType = progressType)
            }.doOnError {
                onGetSignupError(it, progressType = progressType)
            }
            .onErrorReturn {
                onSignupErrorReturn(it, progressType = progressType)
            }
    }

    private fun performSocialLogin(
        progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS,
        signupViewData: Status<SignupViewData>
    ): Single<Status<SignupViewData>> {
        // The registration request is rebuilt only to reuse its idToken and provider for the
        // login.
        val socialRequest = getSocialRegistrationRequest()
        return mISocialLoginUseCase.performSocialLogin(
            "SOCIAL_LOGIN", SocialLoginRequest(
                socialRequest.idToken, socialRequest.provider, ""
            )
        )
            .doOnSubscribe {
                // The login stage shows the same progress type again on subscribe.
                handleDoOnSubscribe(progressType = progressType)
            }
            .map {
                mapSocialLoginResponse(it, signupViewData)
            }
            .doOnSuccess { handleDoOnSuccess(progressType = progressType) }
            .doOnError { handleDoOnError(progressType = progressType) }
            .onErrorReturn {
                // The helper's return value is dropped; it only logs and hides progress, and the
                // failure becomes a login Error inside the registration status, so the outer chain
                // still succeeds.
                handleOnErrorReturn(it, progressType = progressType)
                mapSocialLoginResponse(Status.Error(errorModel = ErrorModel.Error()), signupViewData)
            }
    }

    private fun mapSocialLoginResponse(
        loginResponse: Status<LoginResponse>,
        signupViewData: Status<SignupViewData>
    ): Status<SignupViewData> {
        // A Success counts only when it holds a token. For example, a Success with a null token
        // becomes an Error here, so the flag in the view data ends up true.
        val response = if (loginResponse is Status.Success) {
            onLoginResponseValid(loginResponse)
        } else {
            Status.CopyStatus(loginResponse, loginResponse.data)
        }
        // The outer status always follows the registration result, and the login result rides
        // inside the view data, so a failed login still reports a successful registration, one
        // whose account still needs verifying.
        return Status.CopyStatus(signupViewData, SignupViewData(signupViewData.data?.message, !response.isSuccess, response))
    }

    private fun onLoginResponseValid(loginResponse: Status<LoginResponse>): Status<LoginResponse> {
        // The token value itself is unused; its presence alone picks Success over Error.
        return loginResponse.data?.token?.let { _ ->
            Status.Success(loginResponse.data)
        } ?: Status.Error(errorModel = ErrorModel.Error())
    }

    private fun mapSocialMediaRegistration(status: Status<LoginResponse>): Status<SignupViewData> {
        // The flag is true at the registration stage; once the login result is attached it stays
        // true only when that login gave no session.
        val model = SignupViewData(
            status.data?.serverMessage, true
        )
        // The registration status is kept, and only its data is swapped for the view model.
        return Status.CopyStatus(status, model)
    }

    /**
     * returns rest model for social registration api
     */
    fun getSocialRegistrationRequest(): SocialRegistrationRequest {
        // Uses the current, possibly edited, email and name, plus token, provider, picture and
        // external mail from the navigation data, which are all null when signupData is null.
        return SocialRegistrationRequest(
            email = mEmail,
            idToken = signupData?.idToken,
            provider = signupData?.provider,
            fullName = mName,
            profilePicture = signupData?.profilePicture,
            externalMail = signupData?.externalMail
        )
    }

    /**
     * This helper and the two below drive progress for the login stage only, separately from the
     * registration callbacks.
     */
    private fun handleDoOnSubscribe(progressType: ProgressTypes) {
        showProgress(show = true, progressTypes = progressType)
    }

    private fun handleDoOnError(progressType: ProgressTypes) {
        showProgress(show = false, progressTypes = progressType)
    }

    private fun handleDoOnSuccess(progressType: ProgressTypes) {
        showProgress(show = false, progressTypes = progressType)
    }

    /**
     * Logs, hides progress and returns an Error that both login chains ignore in favour of their
     * own mapped result.
     */
    private fun handleOnErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ): Status<SignupViewData> {
        Utils.printStackTrace(throwable)
        showProgress(show = false, progressTypes = progressType)
        return Status.Error(errorModel = ErrorModel.Error())
    }

    /**
     * Logs in with the same email and password just sent to registration.
     */
    private fun performLoginWithUsernameAndPassword(
        progressType: ProgressTypes,
        signupViewData: Status<SignupViewData>
    ): Single<Status<SignupViewData>> {
        // The third login argument is passed as an empty string.
        return mILoginUseCase.performLoginWithUsernameAndPassword(
            tag = "USER_LOGIN",
            userLoginRequest = UserLoginRequest(mEmail, mPassword, "")
        )
            .doOnSubscribe {
                handleDoOnSubscribe(progressType = progressType)
            }
            .map {
                mapLoginResponse(
                    it, signupViewData
                )
            }
            .doOnSuccess { handleDoOnSuccess(progressType = progressType) }
            .doOnError { handleDoOnError(progressType = progressType) }
            .onErrorReturn {
                handleOnErrorReturn(
                    it, progressType = progressType
                )
                mapLoginResponse(Status.Error(errorModel = ErrorModel.Error()), signupViewData)
            }
    }

    /**
     * Unlike the social path, there is no token check, so the login status alone sets the flag.
     */
    private fun mapLoginResponse(
        loginResponse: Status<LoginResponse>,
        signupViewData: Status<SignupViewData>
    ): Status<SignupViewData> {
        return Status.CopyStatus(
            signupViewData,
            SignupViewData(signupViewData.data?.message, !loginResponse.isSuccess, loginResponse)
        )
    }

    /**
     * Handles email registration
     */
    private fun signUp(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<Status<SignupViewData>> {
        // Same shape as the social path: progress on subscribe, map the registration status,
        // flatMap into login, hide progress at the end.
        return mSignupUseCase.normalSignUp(
            initRegistrationRequest(),
            tag = "SIGNUP"
        ).doOnSubscribe {
            onGetSignupSubscribe(progressType = progressType)
        }.map { signupResponse ->
            mapNormalSignupResponse(status = signupResponse)
        }.flatMap { signupViewData ->
            performLoginWithUsernameAndPassword(progressType, signupViewData)
        }.doOnError { throwable ->
            onGetSignupError(throwable, progressType = progressType)
        }.doOnSuccess {
            onGetSignupSuccess(progressType = progressType)
        }
            .onErrorReturn { onSignupErrorReturn(it, progressType = progressType) }
    }

    /**
     * The registration string becomes the view message, and the flag stays true until the login
     * result replaces it.
     */
    private fun mapNormalSignupResponse(status: Status<String>): Status<SignupViewData> {
        return Status.CopyStatus(
            status, SignupViewData(
                status.data, true
            )
        )
    }


    /**
     * Runs when the registration Single is subscribed, before any login stage begins.
     */
    private fun onGetSignupSubscribe(progressType: ProgressTypes) {
        showProgress(show = true, progressTypes = progressType)
        // Hide Error views on new requests
        shouldShowError(show = false)
    }

    private fun onGetSignupSuccess(progressType: ProgressTypes) {
        showProgress(show = false, progressTypes = progressType)
    }

    private fun onGetSignupError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(show = false, progressTypes = progressType)
        Utils.printStackTrace(throwable)
    }

    /**
     * The final fallback for throwables reaching the outer chain, such as a failed registration
     * call; login failures are already absorbed upstream.
     */
    private fun onSignupErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ): Status<SignupViewData> {
        Utils.printStackTrace(throwable)
        showProgress(show = false, progressTypes = progressType)
        return Status.Error(errorModel = ErrorModel.Error())
    }

    private fun initRegistrationRequest(): RegisterRequest {
        // The fields go in positionally in this order: email, name, password.
        return RegisterRequest(mEmail, mName, mPassword)
    }

    private fun handleNormalRegistration(): Single<Status<SignupViewData>> {
        // Any single invalid field produces the same generic missing_fields error.
        return if (!validateNormalRegistrationFormData()) {
            Single.just(Status.Error(errorModel = ErrorModel.Error(stringModel = StringModel(R.string.missing_fields))))
        } else {
            signUp()
        }
    }

    // Every field is validated so each one publishes its validation state
    private fun validateNormalRegistrationFormData(): Boolean {
        // shouldShow is true when there is an error to display, hence the negation. For example, a
        // valid name and an invalid email give false here, yet all four results are still
        // published.
        val isNameValid = !isValidName().shouldShow
        val isEmailValid = !isValidEmail().shouldShow
        val isPasswordValid = !isValidPassword().shouldShow
        val isConfirmedPasswordValid = !isValidConfirmedPassword().shouldShow
        return isNameValid && isEmailValid && isPasswordValid && isConfirmedPasswordValid
    }

    /**
     * The social form checks only name and email; no password is collected on that path.
     */
    private fun validateSocialMediaRegistrationFormData(): Boolean {
        val isNameValid = !isValidName().shouldShow
        val isEmailValid = !isValidEmail().shouldShow
        return isNameValid && isEmailValid
    }

}
