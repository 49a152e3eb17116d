/*
 * Turns a Google or Facebook sign-in result into a backend social login and, when the backend does
 * not find the user, into a social registration or a prompt for the user to finish signing up.
 * Both providers follow the same path. The provider data is first stored as a registration request
 * in a shared field. A login call then runs, and its result is checked, mapped and possibly
 * chained into registration, all inside one RxJava Single. Progress is shown when the Single is
 * subscribed and hidden when it succeeds or fails, and the login and registration calls turn
 * thrown errors into Status.Error. The remaining methods wrap the screen's LoginFrom origin in
 * Singles for navigation.
 */
package com.ixnonix.ihfeducation.ui.register_landing

import android.content.Context
import android.content.Intent

import androidx.lifecycle.SavedStateHandle

import com.facebook.AccessToken
import com.facebook.GraphResponse
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialRegistrationRequest
import com.ixnonix.ihfeducation.data.models.dto.mapToSignupData
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.IContentPagesUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.ISocialLoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration.ISocialRegistrationUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.content_pages.IContentPages
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.social.facebook.FacebookCallable
import com.ixnonix.ihfeducation.utils.social.facebook.FacebookStatus

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import kotlin.Pair

import org.json.JSONObject

/**
 * The social login use case is also handed to BaseViewModel, so the base class and this class
 * share the same instance.
 */
class RegisterLandingViewModel(
    private val mISocialLoginUseCase: ISocialLoginUseCase,
    private val mISocialRegistrationUseCase: ISocialRegistrationUseCase,
    mIContentPagesUseCase: IContentPagesUseCase,
    private val loginFrom: LoginFrom,
    handle: SavedStateHandle
) : BaseViewModel(handle, mISocialLoginUseCase), IContentPages {


    // content page attributes
    override var contentPagesUseCase: IContentPagesUseCase = mIContentPagesUseCase
    /**
     * A BehaviorSubject replays the latest content-pages status to each new subscriber.
     */
    override var mContentPagesObservable: BehaviorSubject<Status<ContentPagesResponse>> =
        BehaviorSubject.create()
    override var mContentPagesStatus: Status<ContentPagesResponse>? = null

    /**
     * This field is written by createSocialRegistrationRequest before every login call and read
     * afterwards when deciding whether to register. Reading it before either provider flow has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var socialRegistrationRequest: SocialRegistrationRequest

    /**
     * This PublishSubject emits only to subscribers that are already attached, so the screen must
     * subscribe before a login can reach the complete-registration branch.
     */
    var socialMediaMediaCompleteRegistrationSubject: PublishSubject<SignupData> =
        PublishSubject.create()


    override fun showContentPagesProgress(show: Boolean, progressTypes: ProgressTypes) {
        showProgress(show, progressTypes)
    }

    /**
     * A null intent and a null task both collapse into the same generic error Single, so the
     * caller always receives a Status and never a null.
     */
    fun bindSignInWithGoogle(googleData: Intent?): Single<Status<LoginResponse>> =
        googleData?.let {
            GoogleSignIn.getSignedInAccountFromIntent(it)?.let { googleSignInTaskData ->
                checkGoogleData(googleSignInTaskData)
            } ?: onGoogleSignInDataError()
        } ?: onGoogleSignInDataError()


    /**
     * The variable named googleEmail holds the account's display name, and userEmail holds the
     * actual email address.
     */
    private fun checkGoogleData(googleSignInTaskData: Task<GoogleSignInAccount>): Single<Status<LoginResponse>> {
        val googleEmail: String? = googleSignInTaskData.result?.displayName
        val googleToken: String? = googleSignInTaskData.result?.idToken
        val googleId: String? = googleSignInTaskData.result?.id
        val userEmail: String? = googleSignInTaskData.result?.email
        val profilePicture: String = googleSignInTaskData.result?.photoUrl.toString()

        // Both the ID token and the account ID must be non-empty. Only the account ID is sent to
        // the backend as the login token, while the ID token is just checked for presence.
        return if (!googleToken.isNullOrEmpty() && !googleId.isNullOrEmpty())
            onGoogleDataValid(userEmail, googleId, googleEmail, profilePicture)
        else onGoogleSignInDataError()
    }

    private fun onGoogleDataValid(
        userEmail: String?,
        googleId: String,
        googleEmail: String?,
        profilePicture: String?
    ): Single<Status<LoginResponse>> {
        createSocialRegistrationRequest(
            userEmail,
            googleId,
            googleEmail,
            profilePicture,
            LoginType.Google
        )

        return performSocialLogin(
            loginType = LoginType.Google,
            token = googleId
        )
    }

    /**
     * Despite its parameter names, Facebook also calls this method, passing its social id and user
     * name in the Google id and Google name slots.
     */
    private fun createSocialRegistrationRequest(
        userEmail: String?,
        googleId: String?,
        googleEmail: String?,
        profilePicture: String?,
        loginType: LoginType
    ) {
        socialRegistrationRequest = SocialRegistrationRequest(
            userEmail,
            googleId,
            loginType.loginType.toString(),
            googleEmail,
            profilePicture,
            ""
        )
    }

    private fun onGoogleSignInDataError(): Single<Status<LoginResponse>> =
        Single.just(Status.Error(description = ErrorModel.Error()))


    /**
     * The steps run in a fixed order. The login result is mapped first, so a response without a
     * token becomes an Error. flatMap may then replace the result with a registration call.
     * doOnError runs before onErrorReturn so that progress is hidden, and onErrorReturn then turns
     * any thrown error into Status.Error.
     */
    private fun performSocialLogin(
        loginType: LoginType,
        token: String?,
        progressTypes: ProgressTypes = ProgressTypes.FULL_PROGRESS
    ): Single<Status<LoginResponse>> =
        mISocialLoginUseCase.performSocialLogin(
            "SOCIAL_LOGIN",
            SocialLoginRequest(token, loginType.loginType.toString(), "")
        )
            .doOnSubscribe { onSubscribe(progressTypes) }
            .map { loginResponseStatus -> mapLoginResponse(loginResponseStatus) }
            .flatMap { loginResponseStatus -> checkToCompleteRegistrationOrPerformSocialRegistration(loginResponseStatus) }
            .doOnSuccess { handleDoOnSuccess(progressTypes) }
            .doOnError { handleDoOnError(progressTypes) }
            .onErrorReturn { throwable ->
                handleOnErrorReturn(
                    throwable,
                    progressTypes
                )
            }


    /**
     * Registration is considered only when the status reports a server error, carries data, and
     * says userFounded is false. For example, a not-found user with both email and full name
     * present is registered automatically, while one missing the email goes to
     * complete-registration. Every other combination is passed through unchanged.
     */
    private fun checkToCompleteRegistrationOrPerformSocialRegistration(
        loginResponseStatus: Status<LoginResponse>
    ): Single<Status<LoginResponse>> =
        if (loginResponseStatus.isServerError()) {
            loginResponseStatus.data?.let { data ->
                if (!data.userFounded) {
                    if (!socialRegistrationRequest.email.isNullOrEmpty() && !socialRegistrationRequest.fullName.isNullOrEmpty())
                        performSocialRegistration()
                    else onRequireUserCompleteRegistration()
                } else Single.just(loginResponseStatus)
            } ?: Single.just(loginResponseStatus)
        } else Single.just(loginResponseStatus)


    /**
     * The SignupData is emitted to the screen before the Error is returned, so the navigation
     * event arrives ahead of the error Status.
     */
    private fun onRequireUserCompleteRegistration(): Single<Status<LoginResponse>> {
        // This flag marks the request as needing the user to supply the missing details. The copy
        // sent to the screen is built after this assignment, so it includes the flag.
        socialRegistrationRequest.externalMail = 1
        onCompleteRegistrationRequired(socialRegistrationRequest)
        return Single.just(
            Status.Error(
                description = ErrorModel.Error(
                    errorMessage = StringModel(
                        R.string.complete_registration
                    )
                )
            )
        )
    }

    /**
     * This runs inside performSocialLogin's flatMap and shows and hides progress on its own. The
     * outer chain then hides progress once more on success.
     */
    private fun performSocialRegistration(progressTypes: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<Status<LoginResponse>> =
        mISocialRegistrationUseCase.performSocialRegistration(
            "SOCIAL_REGISTRATION",
            socialRegistrationRequest
        ).doOnSubscribe { onSubscribe(progressTypes) }
            .map { mapRegistrationResponse(it) }
            .doOnSuccess { handleDoOnSuccess(progressTypes) }
            .doOnError { handleDoOnError(progressTypes) }
            .onErrorReturn { throwable ->
                handleOnErrorReturn(
                    throwable,
                    progressTypes
                )
            }

    private fun onSubscribe(progressTypes: ProgressTypes = ProgressTypes.FULL_PROGRESS) {
        showProgress(true, progressTypes)
    }

    /**
     * The data is kept on non-success statuses because
     * checkToCompleteRegistrationOrPerformSocialRegistration reads userFounded from it next.
     */
    private fun mapLoginResponse(response: Status<LoginResponse>): Status<LoginResponse> =
        if (response is Status.Success)
            onLoginResponseValid(response)
        else Status.CopyStatus(
            status = response,
            data = response.data,
        )

    /**
     * Unlike login, a failed registration drops its data, since nothing after it inspects the
     * response.
     */
    private fun mapRegistrationResponse(response: Status<LoginResponse>): Status<LoginResponse> =
        if (response is Status.Success)
            onLoginResponseValid(response)
        else Status.CopyStatus(
            status = response,
            data = null,
        )


    /**
     * A Success counts only if the response carries a token. A Success with a null token or null
     * data becomes a generic Error.
     */
    private fun onLoginResponseValid(response: Status<LoginResponse>): Status<LoginResponse> =
        response.data?.token?.let {
            Status.Success(
                data = response.data
            )
        } ?: Status.Error(description = ErrorModel.Error())


    /**
     * loginFrom is copied into the mapped SignupData so that the signup screen knows where the
     * flow started.
     */
    private fun onCompleteRegistrationRequired(socialRegistrationRequest: SocialRegistrationRequest) {
        socialMediaMediaCompleteRegistrationSubject.onNext(socialRegistrationRequest.mapToSignupData().copy(loginFrom = loginFrom))
    }

    /**
     * This returns a SignupData carrying only the origin, for a plain signup that has no social
     * data.
     */
    fun getSignUpData(): Single<SignupData> {
        return Single.just(
            SignupData(
                loginFrom = loginFrom
            )
        )
    }

    private fun handleDoOnError(progressTypes: ProgressTypes = ProgressTypes.FULL_PROGRESS) {
        showProgress(false, progressTypes)
    }

    private fun handleDoOnSuccess(progressTypes: ProgressTypes = ProgressTypes.FULL_PROGRESS) {
        showProgress(false, progressTypes)
    }

    /**
     * The stack trace is printed, and the throwable itself is not passed on in the returned Error.
     */
    private fun handleOnErrorReturn(
        throwable: Throwable,
        progressTypes: ProgressTypes = ProgressTypes.FULL_PROGRESS
    ): Status<LoginResponse> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressTypes)
        return Status.Error(description = ErrorModel.Error())
    }

    /**
     * The checks run in order, so connectivity is only looked at when the result is neither a
     * successful login with a token nor a cancel. For example, SUCCESS with a null token while
     * offline yields NoNetwork.
     */
    fun handleSignInWithFaceBook(
        facebookStatus: FacebookStatus,
        token: AccessToken?,
        context: Context
    ): Single<Status<LoginResponse>> =
        if (facebookStatus == FacebookStatus.SUCCESS && token != null)
            requestFacebookData(token)
        else if (facebookStatus == FacebookStatus.CANCELED)
            Single.just(Status.Error(description = ErrorModel.Error(errorMessage = StringModel(R.string.facebook_request_canceled))))
        else if (!ConnectionUtils(context).isConnected)
            Single.just(Status.NoNetwork(description = ErrorModel.NoNetworkError()))
        else
            Single.just(Status.Error(description = ErrorModel.Error()))

    /**
     * The Graph call runs through Single.fromCallable, so it executes on whatever scheduler the
     * caller subscribes on. The JSON body is checked for null before the error field, and either a
     * missing body or an error gives a generic Error.
     */
    private fun requestFacebookData(token: AccessToken): Single<Status<LoginResponse>> =
        Single.fromCallable(FacebookCallable(accessToken = token))
            .flatMap { response: GraphResponse? ->
                response?.jsonObject?.let {
                    if (response.error != null)
                        Single.just(Status.Error(description = ErrorModel.Error()))
                    else
                        onFacebookDataValid(it)
                } ?: Single.just(Status.Error(description = ErrorModel.Error()))
            }

    private fun onFacebookDataValid(jsonObject: JSONObject): Single<Status<LoginResponse>> {
        // getString throws a JSONException when "id" is absent. Email and name go through
        // getDataByKey instead, so when they are missing they become null.
        val socialId: String = jsonObject.getString("id")
        val userEmail: String? = getDataByKey(jsonObject = jsonObject, key = "email")
        val userName: String? = getDataByKey(jsonObject = jsonObject, key = "name")
        var profilePicture: String? = null

        // The picture URL is nested as picture.data.url. A missing key or a non-object value
        // throws here and leaves profilePicture null.
        try {
            val data = jsonObject.get("picture") as JSONObject
            profilePicture = (data.get("data") as JSONObject).get("url").toString()
        } catch (exception: Exception) {
            // no usable picture in the response; continue without one
        }

        createSocialRegistrationRequest(
            userEmail,
            socialId,
            userName,
            profilePicture,
            LoginType.Facebook
        )

        return performSocialLogin(
            loginType = LoginType.Facebook,
            token = socialId
        )
    }

    /**
     * This returns null instead of throwing when the key is missing, which is the difference from
     * calling getString directly.
     */
    private fun getDataByKey(jsonObject: JSONObject, key: String): String? {
        return if (jsonObject.has(key)) jsonObject.getString(key)
        else null
    }

    /**
     * The Boolean is true when the user has no personas, meaning either a null list or an empty
     * one. The Boolean is paired with loginFrom so that the caller can choose where to navigate.
     */
    fun shouldNavigateToChoosePersona(status: Status<LoginResponse>): Single<Pair<Boolean, LoginFrom>> {
        val personas = status.data?.user?.personas
        return if (personas.isNullOrEmpty()) Single.just(Pair(true, loginFrom))
        else Single.just(Pair(false, loginFrom))
    }

    fun getLoginFrom(): Single<LoginFrom> = Single.just(loginFrom)

    fun getLoginFromToNavigateBack(): Single<LoginFrom> = Single.just(loginFrom)

    /**
     * The skip option is offered only when the screen was reached from Splash.
     */
    fun shouldShowSkip(): Single<Boolean> = Single.just(loginFrom == LoginFrom.Splash)

    fun getDirection(): Single<LoginFrom> = Single.just(loginFrom)
}
