/*
 * Runs remote calls as RxJava Singles that check connectivity, pass a timestamped tag to the call
 * and wrap the result in a Status. A canceled response is turned into Idle. Authorized calls that
 * come back with an unauthorized status log in again in the background. They use the login request
 * stored in preferences, save the new token and user, and repeat the call once. Each tag is added
 * when the Single is built and removed when its result is mapped, so cancelAPI and cancelAPIs can
 * reach requests that are still running.
 */
package com.ixnonix.ihfeducation.ui.base

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import com.ixnonix.ihfeducation.utils.isNotNull
import io.reactivex.Single
import java.util.concurrent.Callable
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.retrofit.RetrofitConfigurations

abstract class BaseRepository(private val connectionUtils: ConnectionUtils, private val mIRemoteDataSource: IRemoteDataSource, private val mIPreferencesDataSource: IPreferencesDataSource) : IBaseRepository {


    // Fields
    private val mTagsList: ArrayList<String> = ArrayList()


    //Network Utils
    protected fun isConnected(): Boolean {
        return connectionUtils.isConnected
    }

    /**
     * The callable runs only on subscription, and an exception it throws becomes the Single's
     * error rather than a Status.
     */
    protected fun <S> createSingle(callable: Callable<S>): Single<S> {
        return Single.fromCallable { callable.call() }
    }

    protected fun <T> callAPI(tag: String, apiCallable: APICallable<T>): Single<Status<T>> {
        // The appended timestamp keeps repeated calls with the same tag apart. Callers cancel by
        // passing the plain tag to cancelAPI as a prefix.
        val tagWithTimeStamp = getTimestampedTag(tag)
        // The tag is registered when the Single is built, before subscription, so a prefix cancel
        // can find it as soon as the Single exists.
        addTag(tagWithTimeStamp)

        return createSingle {
            if (isConnected()) {
                // The call gets the same timestamped tag that cancelAPI later hands to
                // cancelRequest.
                val result = apiCallable.call(tagWithTimeStamp)
                Status.Success(data = result)
            } else {
                Status.NoNetwork()
            }
        }.map {
            onAPIResponse(tagWithTimeStamp, it)
        }
    }

    protected fun <T> callAuthorizedAPI(tag: String, apiCallable: APICallable<T>): Single<Status<T>> {
        val tagWithTimeStamp = getTimestampedTag(tag)
        addTag(tagWithTimeStamp)

        return createSingle {
            if (isConnected()) {

                val result = apiCallable.call(tagWithTimeStamp)

                // Only an APIResponse whose status equals STATUS_UN_AUTHORIZED leads to a
                // re-login; any other result is returned as Success.
                if (shouldRefreshToken(result)) {
                    refreshToken(tagWithTimeStamp, apiCallable)
                } else {
                    Status.Success(data = result)
                }

            } else {
                Status.NoNetwork()
            }
        }.map {
            onAPIResponse(tagWithTimeStamp, it)
        }
    }

    protected fun getAuthorizationHeader(): MutableMap<String, String> {
        val authorizationHeader: HashMap<String, String> = HashMap()
        authorizationHeader["token"] = mIPreferencesDataSource.getUserToken()
        return authorizationHeader
    }

    protected fun getDeviceIdHeader(): MutableMap<String, String> {
        val headers: HashMap<String, String> = HashMap()
        headers["deviceID"] = mIPreferencesDataSource.getDeviceToken()
        return headers
    }


    // REST Handlers
    private fun <T> onAPIResponse(tag: String, observable: Status<T>): Status<T> {
        removeTag(tag)
        // Only non-null APIResponse data is inspected. An httpCode of CANCELED_HTTP_CODE becomes
        // Idle, which validateResponse in the use case maps to IDLE rather than an error.
        if (observable.data == null || observable.data is APIResponse<*>) {
            if (observable.data != null) {
                if ((observable.data as APIResponse<*>).httpCode == RetrofitConfigurations.CANCELED_HTTP_CODE) {
                    return Status.Idle()
                }
            }
        }
        return observable
    }

    private fun <T> shouldRefreshToken(response: T?): Boolean {
        // A null response or a non-APIResponse gives false, because the safe cast yields a null
        // status and isNotNull fails.
        return ((response == null || response is APIResponse<*>) && ((response as? APIResponse<*>)?.status).isNotNull() && (response as? APIResponse<*>)?.status == Constants.ApiStatus.STATUS_UN_AUTHORIZED)
    }

    private fun <T> refreshToken(tag: String, apiCallable: APICallable<T>): Status<T> {

        // Connectivity is checked again because the first call has already taken time; it is
        // checked once more before the repeat.
        return if (isConnected()) {
            // With no stored request, or a login type other than Server, Google or Facebook, login
            // returns null and the result is NotAuthorized.
            val loginRequest = getLoginRequest()
            val response = login(loginRequest)

            return when {
                isLoginResponseValid(response?.result) -> {
                    if (isConnected()) {
                        // call tha API after login
                        saveUserData(response?.result, loginRequest)
                        val responseTwo = apiCallable.call(tag)
                        // The repeated result is wrapped as Success without another unauthorized
                        // check, so each call triggers at most one re-login.
                        Status.Success(data = responseTwo)
                    } else {
                        Status.NoNetwork()
                    }
                }
                else -> {
                    Status.NotAuthorized()
                }
            }

        } else {
            Status.NoNetwork()
        }
    }


    private fun saveUserData(loginResponse: LoginResponse?, loginRequest: LoginRequest?) {
        mIPreferencesDataSource.saveUserToken(loginResponse?.token)
        mIPreferencesDataSource.saveUserCredentials(loginResponse?.user)
        // The request is stored too, so the next refresh can repeat the same kind of login.
        mIPreferencesDataSource.saveUserRequest(loginRequest)
    }

    private fun isLoginResponseValid(loginResponse: LoginResponse?): Boolean {
        return !(loginResponse == null || loginResponse.user == null || loginResponse.token == null)
    }

    private fun login(loginRequest: LoginRequest?): APIResponse<LoginResponse>? {
        return when {
            loginRequest?.loginType == LoginType.Server -> {
                performLoginWithUsernameAndPassword(userLoginRequest = UserLoginRequest(email = loginRequest.email, password = loginRequest.password))
            }

            loginRequest?.loginType == LoginType.Google || loginRequest?.loginType == LoginType.Facebook -> {
                performSocialLogin(socialLoginRequest = SocialLoginRequest(idToken = loginRequest.idToken, provider = loginRequest.provider))
            }

            else -> {
                null
            }
        }
    }

    private fun performLoginWithUsernameAndPassword(userLoginRequest: UserLoginRequest): APIResponse<LoginResponse>? {
        // The login call sends default JSON headers and a fixed tag that never enters mTagsList.
        return mIRemoteDataSource.loginWithUsernameAndPassword(userLoginRequest, "USER_LOGIN", getHeaders())
    }

    private fun performSocialLogin(socialLoginRequest: SocialLoginRequest): APIResponse<LoginResponse>? {
        return mIRemoteDataSource.socialLogin(socialLoginRequest, "SOCIAL_LOGIN", getHeaders())
    }

    fun getLoginRequest(): LoginRequest? {
        return mIPreferencesDataSource.getUserRequest()
    }


    /**
     * Extra headers are copied first and Content-Type is written after, so it replaces any
     * Content-Type in extraHeaders. For example, getHeaders(getAuthorizationHeader()) gives token
     * plus Content-Type: application/json. A multipart request gets no Content-Type here.
     */
    protected fun getHeaders(extraHeaders: Map<String, String> = emptyMap(), isMultiPart: Boolean = false): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()

        headers.putAll(extraHeaders)

        if (!isMultiPart) {
            headers["Content-Type"] = "application/json"
        }
        return headers
    }

    // Subscription Methods
    private fun getTimestampedTag(tag: String): String {
        return tag + DateTimeHelper.getCurrentTimeStamp()
    }

    private fun removeTag(tag: String) {
        synchronized(mTagsList) {
            mTagsList.remove(tag)
        }
    }

    private fun addTag(tag: String) {
        synchronized(mTagsList) {
            if (!mTagsList.contains(tag)) {
                mTagsList.add(tag)
            }
        }
    }

    override fun cancelAPI(tagPrefix: String) {
        // Matching tags are copied under the lock. Each one is then removed and canceled outside
        // it, and removeTag takes the lock again for each tag.
        val filteredTags = synchronized(mTagsList) { mTagsList.filter { s -> s.startsWith(tagPrefix) } }

        for (innerTag in filteredTags) {
            removeTag(innerTag)
            mIRemoteDataSource.cancelRequest(innerTag)
        }
    }

    override fun cancelAPIs() {
        // The loop runs over a snapshot of the list, so the list may change while requests are
        // being canceled.
        for (tag in synchronized(mTagsList) { mTagsList.toList() }) {
            mIRemoteDataSource.cancelRequest(tag)
        }
    }

}
