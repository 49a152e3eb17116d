/*
 * Holds the home screen's state and turns user actions into Rx streams. Rule data loads once
 * through the home use case, is cached in a status field and pushed into a BehaviorSubject, so
 * getHomeRules and the retry, swipe and refresh calls all deliver results through that one
 * subject. Each load drives the progress indicator of its chosen type and attaches the logged
 * user's status to the response. The cached data also feeds the deep-link builders, which
 * serialize navigation data to JSON with Gson for the target screens.
 */
package com.ixnonix.ihfeducation.ui.home

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.homeruleresponse.HomeRuleResponse
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestChapter
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestSection
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.IssueDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleChaptersData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import com.ixnonix.ihfeducation.domain.use_cases.home.IHomeUseCase
import com.ixnonix.ihfeducation.domain.use_cases.user.IUserUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.isNotNull
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class HomeViewModel constructor(
    private val mHomeUseCase: IHomeUseCase,
    private val mUserUseCase: IUserUseCase,
    private val mGson: Gson,
    handle: SavedStateHandle,
) : BaseViewModel(handle, mHomeUseCase) {

    /**
     * Last status received, or null before the first load finishes; getHomeRules uses null to
     * decide whether to fetch, and the link builders read the title from it.
     */
    private var mHomeRulesResponseStatus: Status<HomeRuleResponse>? = null
    /**
     * Replays the latest status to each new subscriber, so a screen that subscribes late sees the
     * current state at once.
     */
    private var mHomeRulesResponseObservable: BehaviorSubject<Status<HomeRuleResponse>> =
        BehaviorSubject.create()
    /**
     * Latest unread-notification flag; as a BehaviorSubject it hands the most recent value to late
     * subscribers.
     */
    var mNotificationIconState: BehaviorSubject<Boolean> = BehaviorSubject.create()

    // saving pinned chapter page index
    private var mPinnedChapterPageIndex = -1

    fun setPinnedChapterPage(page: Int) {
        mPinnedChapterPageIndex = page
    }

    /**
     * While the index is still the -1 sentinel, meaning setPinnedChapterPage was never called,
     * this returns Error; page 0 counts as saved and gives Success(0).
     */
    fun getPinnedChapterPage(): Single<Status<Int>> {
        return if (mPinnedChapterPageIndex == -1) {
            Single.just(Status.Error(errorModel = ErrorModel.Error()))
        } else {
            Single.just(Status.Success(mPinnedChapterPageIndex))
        }
    }

    // loads the rules on first call, afterwards re-emits the cached status
    fun getHomeRules(): Observable<Status<HomeRuleResponse>> {
        return if (mHomeRulesResponseStatus == null) {
            // The fetch is a Completable whose side effects push into the subject, so merging it
            // in starts the load when the caller subscribes. The merged stream does not complete,
            // since the subject is never completed.
            mHomeRulesResponseObservable.mergeWith(callGetHomeRules())
        } else {
            // The logged user may have changed since the cache was filled, so the cached response
            // gets fresh user data before it is re-emitted.
            checkIfUserNeedToUpdate()
            updateHomeRulesResponseObservable(mHomeRulesResponseStatus!!)
            mHomeRulesResponseObservable.hide()
        }
    }

    /**
     * Routes a fetched status. Success is cached and emitted; a failure either keeps earlier
     * successful data and only shows a toast, or replaces the cache with an empty response that
     * holds just the user status.
     */
    private fun mapHomeRulesResponse(homeRulesResponse: Status<HomeRuleResponse>) {
        if (homeRulesResponse.isSuccess()) {
            onHomeRulesResponseSuccess(homeRulesResponse)
        } else {
            Status.CopyStatus<HomeRuleResponse, HomeRuleResponse>(
                homeRulesResponse,
                HomeRuleResponse(null, null, null, getUserData())
            )
            // Example: the cache holds a success and a refresh fails with an error other than
            // NoData, so a toast appears and the old rules stay. If the failure is NoData, or no
            // earlier load succeeded, the error status is stored and emitted instead.
            if (mHomeRulesResponseStatus?.isSuccess() == true && !homeRulesResponse.isNoData()) {
                showToastMessage(homeRulesResponse.errorModel?.errorTitle)
            } else {
                setHomeRulesStatus(
                    Status.CopyStatus(
                        homeRulesResponse,
                        HomeRuleResponse(null, null, null, getUserData())
                    )

                )
                updateHomeRulesResponseObservable(
                    Status.CopyStatus(
                        homeRulesResponse,
                        HomeRuleResponse(null, null, null, getUserData())
                    )
                )
            }
        }
    }

    private fun onHomeRulesResponseSuccess(homeRulesResponse: Status<HomeRuleResponse>) {
        // The same response object is then cached and emitted, so both the cache and subscribers
        // see this user status.
        homeRulesResponse.data?.mUserData = getUserData()
        setHomeRulesStatus(homeRulesResponse)
        updateHomeRulesResponseObservable(homeRulesResponse)
    }

    private fun updateHomeRulesResponseObservable(status: Status<HomeRuleResponse>) {
        mHomeRulesResponseObservable.onNext(status)
    }

    private fun setHomeRulesStatus(status: Status<HomeRuleResponse>) {
        mHomeRulesResponseStatus = status
    }

    /**
     * Progress of the given type is shown on subscribe and hidden on success or error.
     * onErrorReturn swallows errors and reports them only through the subject, so the returned
     * Completable completes rather than fails. Nothing runs until it is subscribed.
     */
    private fun callGetHomeRules(progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS) =
        mHomeUseCase.getHomeRules("HOME_RULES_TAG")
            .doOnSubscribe { handleDoOnSubscribe(progressTypes) }
            .map { mapHomeRulesResponse(it) }
            .doOnSuccess { handleDoOnSuccess(progressTypes) }
            .doOnError { handleDoOnError(progressTypes) }
            .onErrorReturn { handleOnErrorReturn(it, progressTypes) }.ignoreElement()


    private fun checkIfUserNeedToUpdate() {
        // Does nothing when no status is cached or the cached status carries no data.
        mHomeRulesResponseStatus?.data?.mUserData = getUserData()
    }

    private fun getUserData(): Status<User> {
        val currentUserData = mUserUseCase.getLoggedUserData()
        // A missing logged user maps to NotAuthorized, so the response carries a status instead of
        // null.
        return if (currentUserData.isNotNull()) Status.Success(currentUserData) else Status.NotAuthorized()
    }


    private fun handleDoOnSubscribe(progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS) {
        showProgress(true, progressTypes)
        shouldShowError(false)
    }

    private fun handleDoOnError(progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS) {
        showProgress(false, progressTypes)
    }

    private fun handleDoOnSuccess(progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS) {
        showProgress(false, progressTypes)
    }

    /**
     * Runs for exceptions thrown by the use case or the map step. It overwrites the cache with a
     * generic error even when earlier data succeeded, unlike a failed Status, which can keep the
     * old data.
     */
    private fun handleOnErrorReturn(
        throwable: Throwable,
        progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS
    ) {
        Utils.printStackTrace(throwable)
        showProgress(false, progressTypes)
        setHomeRulesStatus(Status.Error(errorModel = ErrorModel.Error()))
        updateHomeRulesResponseObservable(mHomeRulesResponseStatus!!)
    }

    fun updateIsUserHasUnreadNotification(hasUnread: Boolean) {
        if (hasUnread) mNotificationIconState.onNext(true)
        else mNotificationIconState.onNext(false)
    }

    /**
     * isEmpty rejects only a zero-length key, so a key of spaces such as "  " passes as Success.
     * An empty key gives NoData carrying a prompt message for the screen.
     */
    fun onSearchIconClicked(searchKey: String): Single<Status<String>> =
        if (searchKey.isEmpty()) Single.just(
            Status.NoData(
                errorModel = ErrorModel.NoDataError(
                    message = StringModel(
                        R.string.pleaseTypeSearchKey
                    )
                )
            )
        ) else Single.just(
            Status.Success(searchKey)
        )

    /**
     * The three reload calls differ only in the progress indicator they drive. Each returns a
     * Completable that must be subscribed, and results arrive through the subject returned by
     * getHomeRules.
     */
    internal fun onRetryErrorBtnClick() = callGetHomeRules()

    internal fun onSwipeRefresh() = callGetHomeRules(ProgressTypes.PULL_TO_REFRESH_PROGRESS)

    internal fun onRefreshHome() = callGetHomeRules(ProgressTypes.FULL_PROGRESS)

    /**
     * Uses the cached title, which is null before any load has stored data.
     */
    fun buildIssueDetailsURI() =
        Single.just(
            Constants.Deeplink.buildScreenDeepLink(
                "issueDetails",
                mGson.toJson(
                    IssueDetailsData(mHomeRulesResponseStatus?.data?.title, null)
                )
            )
        )

    /**
     * A section without an id yields an Error status; otherwise the deep link is wrapped in
     * Success.
     */
    fun buildChaptersListURI(latestSection: LatestSection): Single<Status<Uri>> {
        return latestSection.id?.let {
            Single.just(
                Status.Success(
                    Constants.Deeplink.buildScreenDeepLink(
                        "chaptersList",
                        mGson.toJson(
                            RuleChaptersData(
                                mHomeRulesResponseStatus?.data?.title,
                                latestSection.title,
                                it
                            )
                        )
                    )
                )
            )

        } ?: Single.just(Status.Error(errorModel = ErrorModel.Error()))
    }

    /**
     * Unlike buildChaptersListURI, this does not check the chapter id, so a null id goes into the
     * JSON as is, and the Uri is not wrapped in a Status.
     */
    fun buildModulesListURI(latestChapter: LatestChapter) =
        Single.just(
            Constants.Deeplink.buildScreenDeepLink(
                "moduleList",
                mGson.toJson(
                    RuleModuleData(
                        latestChapter.id,
                        mHomeRulesResponseStatus?.data?.title,
                        latestChapter.title
                    )
                )
            )
        )

}
