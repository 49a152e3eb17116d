/*
 * Works out the splash destination as a single RxJava Single. It first asks the force-update use
 * case, and true yields NEED_TO_UPDATE. Otherwise a logged-in user goes through auto-login, and
 * anyone else goes to LOGIN. Failures become a direction rather than an error: a failed update
 * check falls back to the login decision, and a failed auto-login yields LOGIN. Progress is shown
 * only around auto-login.
 */
package com.ixnonix.ihfeducation.ui.splash

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.SplashDirections
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.domain.use_cases.force_update.IForceUpdateUseCase
import com.ixnonix.ihfeducation.domain.use_cases.splash.ISplashUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SplashViewModel(
    private val mSplashUseCase: ISplashUseCase,
    private val mForceUpdateUseCase: IForceUpdateUseCase,
    handle: SavedStateHandle
) : BaseViewModel(
    handle,
    mSplashUseCase
) {

    fun onStartSplash(): Single<SplashDirections> {
        // The delay is applied to the chosen direction, so the splash lasts as long as the checks
        // plus 2 seconds.
        return shouldForceUpdate().delay(SplashFragment.SPLASH_DELAY, TimeUnit.SECONDS)
    }

    private fun shouldForceUpdate(): Single<SplashDirections> {
        return mForceUpdateUseCase.shouldForceUpdate("android", "FORCE_UPDATE_TAG")
            .flatMap { shouldUpdate ->
                mapForceUpdateResponse(shouldUpdate)
            }.onErrorReturn { throwable ->
                handleOnSplashErrorReturn(throwable)
            }
    }

    private fun handleOnSplashErrorReturn(throwable: Throwable): SplashDirections {
        Utils.printStackTrace(throwable)
        // blockingGet runs the login decision, including any auto-login request, synchronously on
        // the thread that delivered the error and waits for its result.
        return getSplashDirection().blockingGet()
    }

    private fun mapForceUpdateResponse(shouldUpdate: Boolean): Single<SplashDirections> {
        if(shouldUpdate)
            return Single.just(SplashDirections.NEED_TO_UPDATE)
        return getSplashDirection()
    }

    private fun getSplashDirection(): Single<SplashDirections> {
        return if (mSplashUseCase.isUserLoggedIn())
            autoLogin()
        else
            Single.just(SplashDirections.LOGIN)
    }

    /**
     * Progress is shown on subscribe and hidden on success or error, and onErrorReturn turns any
     * upstream failure into LOGIN.
     */
    private fun autoLogin(progressTypes: ProgressTypes =  ProgressTypes.MAIN_PROGRESS): Single<SplashDirections> {
        return mSplashUseCase.autoLogin()
            .doOnSubscribe {
                handleDoOnSubscribe(progressTypes)
            }.map {
                return@map mapAutoLoginResponse(it)
            }.doOnSuccess {
                handleDoOnSuccess(progressTypes)
            }.doOnError {
                handleDoOnError(progressTypes)
            }.onErrorReturn {
                handleOnErrorReturn(it, progressTypes)
            }
    }

    private fun mapAutoLoginResponse(autoLoginResponse: Status<LoginResponse>): SplashDirections {
        // Any status other than Success sends the user to LOGIN.
        return if (autoLoginResponse is Status.Success) {
            checkIfUserPersonasFound(autoLoginResponse.data)
        } else
            SplashDirections.LOGIN
    }

    private fun checkIfUserPersonasFound(loginResponse: LoginResponse?): SplashDirections {
        // Worked cases: a null response or a userVerified of false or null gives LOGIN; a verified
        // user with null or empty personas gives PERSONAS; a verified user with at least one
        // persona gives HOME.
        return if(loginResponse?.userVerified == true) {
            if(loginResponse.user?.personas.isNullOrEmpty())
                SplashDirections.PERSONAS
            else
                SplashDirections.HOME
        }else
            SplashDirections.LOGIN
    }

    private fun handleDoOnSubscribe(progressTypes: ProgressTypes) {
        showProgress(show = true, progressTypes = progressTypes)
    }

    private fun handleDoOnError(progressTypes: ProgressTypes) {
        showProgress(show = false, progressTypes = progressTypes)
    }

    private fun handleDoOnSuccess(progressTypes: ProgressTypes) {
        showProgress(show = false, progressTypes = progressTypes)
    }

    /**
     * Logs the failure and hides the progress again before mapping the failure to LOGIN.
     */
    private fun handleOnErrorReturn(throwable: Throwable, progressTypes: ProgressTypes): SplashDirections {
        Utils.printStackTrace(throwable)
        showProgress(show = false, progressTypes = progressTypes)
        return SplashDirections.LOGIN
    }

}
