/*
 * Loads the user's profile through the use case, caches the last result, republishes it to the
 * screen, and answers the edit-profile, edit-persona and logout actions from that cache.
 * getUserProfile chooses between a fresh fetch and replaying the cached status. callGetUserProfile
 * runs the request, and its map step stores the status in mUserProfileDataStatus and pushes it to
 * mUserProfileDataObservable. The edit actions read only mUserProfileDataStatus, so they answer
 * Error until a fetch has stored a status with data. Logout is a separate Single that turns every
 * failure into a Status value.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.filepicker.models.FileData
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.dto.UserProfileRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.logout.LogoutRequest
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile.IViewProfileUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.isNotNull

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ViewProfileViewModel(private val mViewProfileUseCase: IViewProfileUseCase, handle: SavedStateHandle) :
    BaseViewModel(handle, mViewProfileUseCase) {

    /**
     * Last status received from a fetch; null means nothing is cached yet, the last fetch failed
     * or a refresh is pending, and any of these makes getUserProfile fetch again.
     */
    private var mUserProfileDataStatus: Status<User>? = null
    /**
     * Replays its latest status to each new subscriber, which is how a returning screen gets the
     * cached profile without a request; it is a var because the unauthorized path swaps in a fresh
     * subject.
     */
    private var mUserProfileDataObservable: BehaviorSubject<Status<User>> = BehaviorSubject.create()
    /**
     * Built on the first fetch, then reused for every later fetch.
     */
    private var mUserProfileRequest: UserProfileRequest? = null
    // get user profile

    fun getUserProfile(): Observable<Status<User>> {
        // initial call
        return mUserProfileDataStatus.let {
            // The Completable emits nothing itself, so the fetched status reaches the subscriber
            // only through the subject it is merged with.
            if (it == null) {
                mUserProfileDataObservable.mergeWith(callGetUserProfile())
            } else if (it.isNotNull() && it.isUnAuthorized()) {
                // A cached unauthorized status is not replayed: an empty subject replaces the old
                // one before refetching, so subscribers never see that stale status again.
                handleSavedUnAuthorizedCase()
            } else {
                // Replaying a cached status tells the screen not to clear its adapters, while a
                // fresh Success sends true.
                shouldClearAdapters(false)
                setUserProfileStatus(it)
                // hide() hands out the subject as a plain Observable, so callers cannot push
                // values into it.
                mUserProfileDataObservable.hide()
            }
        }

    }

    private fun handleSavedUnAuthorizedCase(): Observable<Status<User>> {
        mUserProfileDataObservable = BehaviorSubject.create()
        return mUserProfileDataObservable.mergeWith(callGetUserProfile())
    }

    // call get user profile
    private fun callGetUserProfile(progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS): Completable =
        mViewProfileUseCase.getUserProfile(
            mUserProfileRequest ?: initUserProfileRequest().let {
                // initUserProfileRequest has just assigned the field, so the non-null assertion
                // holds here.
                mUserProfileRequest!!
            },
            "VIEW_USER_PROFILE_TAG"
        )
            .doOnSubscribe { onGetUserProfileSubscribe(progressType) }
            // On the main thread, so the clear signal reaches the screen before the profile it precedes.
            .observeOn(AndroidSchedulers.mainThread())
            .map { mapUserProfileResponseStatus(it as Status<User>) }
            .doOnError { onGetUserProfileError(it, progressType) }
            .doOnSuccess { onGetUserProfileSuccess(progressType) }
            .onErrorReturn { onGetUserProfileErrorReturn(it, progressType) }
            .ignoreElement()

    // event activity on get user profile response status
    private fun mapUserProfileResponseStatus(response: Status<User>): Unit {
        var status = response
        if (response is Status.Success) {
            status = onUserProfileResponseStatusSuccess(response)
        } else {
            // if not success copy the status without its data
            status = Status.CopyStatus(status, null)
        }
        // The status is cached before it is emitted, so code reacting to the emission already gets
        // the same value from onNavigateToEditProfileClick or onEditPersonaClick.
        setUserProfileStatus(status)
        updateUserProfileObservable(status)
    }

    private fun onUserProfileResponseStatusSuccess(response: Status<User>): Status<User> {
        // Only a fresh successful response asks for cleared adapters; failed responses leave the
        // last flag unchanged.
        shouldClearAdapters(true)
        return response
    }


    // init user profile request
    private fun initUserProfileRequest(): Unit {
        mUserProfileRequest = UserProfileRequest(2, 2, 2, 2)
    }


    // on get user profile subscribe
    private fun onGetUserProfileSubscribe(progressType: ProgressTypes): Unit {
        // show progress
        showProgress(true, progressType)
        shouldShowError(false)
    }

    // on get user profile success event
    private fun onGetUserProfileSuccess(progressType: ProgressTypes): Unit =
        showProgress(false, progressType)

    // on get user profile err
    private fun onGetUserProfileError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        // doOnError only observes; the error still reaches onErrorReturn, which turns it into an
        // emitted Error status.
        Utils.printStackTrace(throwable)
    }

    // set user profile status
    private fun setUserProfileStatus(status: Status<User>) {
        mUserProfileDataStatus = status
    }

    // on get user profile err return
    private fun onGetUserProfileErrorReturn(throwable: Throwable, progressType: ProgressTypes): Unit {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // The error status is emitted on the subject but not kept, so the next getUserProfile
        // call fetches again. The Completable completes normally instead of failing.
        updateUserProfileObservable(Status.Error(errorModel = ErrorModel.Error()))
        mUserProfileDataStatus = null
    }

    // update user profile Observable
    private fun updateUserProfileObservable(status: Status<User>): Unit =
        mUserProfileDataObservable.onNext(status)


    // on retry error btn clicked event
    internal fun onRetryErrorBtnClick(): Completable =
        callGetUserProfile()

    /**
     * Clearing the cache first means that, until the response arrives or if it fails,
     * getUserProfile fetches instead of replaying and the edit actions return Error; progress here
     * is full-screen rather than main.
     */
    internal fun onRefreshProfile(): Completable {
        mUserProfileDataStatus = null
        return callGetUserProfile(ProgressTypes.FULL_PROGRESS)
    }


    /**
     * Public, so it can be set through setProfilePic or directly.
     */
    var mProfilePic: FileData? = null

    /**
     * Replays the latest clear flag to new subscribers; the private function of the same name
     * feeds it, which Kotlin allows because properties and functions are resolved separately.
     */
    val shouldClearAdapters: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private fun shouldClearAdapters(shouldClear: Boolean) {
        shouldClearAdapters.onNext(shouldClear)
    }

    /**
     * Answers from the cache without a request: Success with editProfileData when the cached
     * status carries a user, otherwise Error, which includes non-success statuses cached with
     * their data stripped.
     */
    fun onNavigateToEditProfileClick(): Single<Status<EditProfileData>> {
        return mUserProfileDataStatus.let { status ->
            status?.data?.let { user ->
                Single.just(Status.Success(data = user.editProfileData))
            } ?: Single.just(Status.Error(errorModel = ErrorModel.Error()))
        }
    }

    /**
     * Returns the cached user's personas all marked checked, or Error when there is no cached user
     * or its persona list is null or empty.
     */
    fun onEditPersonaClick(): Single<Status<ArrayList<PersonaItem>>> {

        return mUserProfileDataStatus.let { status ->
            return status?.data?.personas.let { personaList ->

                if (personaList.isNullOrEmpty())
                    Single.just(Status.Error(errorModel = ErrorModel.Error()))
                else {

                    var newPersonaList = arrayListOf<PersonaItem>()
                    personaList.forEach {
                        // The flag is set on the cached persona objects themselves; the new list
                        // holds the same references, not copies.
                        it.isChecked = true
                        newPersonaList.add(it)
                    }

                    Single.just(Status.Success(data = newPersonaList))

                }


            }
        }
    }


    /*---------------------------logout----------------------------------*/

    /*---------------------------logout----------------------------------*/
    fun logout(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<Status<String>> =
        mViewProfileUseCase.logout(
            initLogoutRequest(),
            "LOGOUT_TAG"
        )
            .doOnSubscribe { onLogoutSubscribe(progressType) }
            .map(this::mapLogoutResponse)
            .doOnError { onLogoutError(it, progressType) }
            .doOnSuccess { onLogoutSuccess(progressType) }
            .onErrorReturn { onLogoutErrorReturn(it, progressType) }


    // map logout response to map error
    private fun mapLogoutResponse(status: Status<String?>): Status<String> =
        if (status.isUnAuthorized()) Status.NotAuthorized(
            errorModel = ErrorModel.NotAuthorized(
                message = StringModel(R.string.something_went_wrong)
            )
        )
        else
            Status.CopyStatus(status, status.data)

    // init logout request
    private fun initLogoutRequest(): LogoutRequest =
        LogoutRequest(
            token = ""
        )

    // on logout subscribe
    private fun onLogoutSubscribe(progressType: ProgressTypes): Unit {
        // show progress
        showProgress(true, progressType)
        shouldShowError(false)
    }

    // on logout success
    private fun onLogoutSuccess(progressType: ProgressTypes): Unit =
        showProgress(false, progressType)

    // on logout err
    private fun onLogoutError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    // on logout err return
    private fun onLogoutErrorReturn(throwable: Throwable, progressType: ProgressTypes): Status<String> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // Any failure becomes an Error status, so the Single from logout ends with a Status
        // instead of an error and callers only inspect the Status.
        return Status.Error(errorModel = ErrorModel.Error())
    }

    /*---------------------------logout----------------------------------*/
    /*---------------------------logout----------------------------------*/

    fun setProfilePic(fileData: FileData) {
        mProfilePic = fileData
    }


}
