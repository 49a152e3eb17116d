/*
 * Keeps a paged list of activities for a screen. Each fetch goes through the listing use case, and
 * its page is pushed through a BehaviorSubject. The full list loaded so far is saved in
 * mActivitiesListStatus, so a returning observer gets it back without a new request. mPagingModel
 * holds the page index: it advances after each successful page and is reset by refresh and update,
 * while isLoading and shouldLoadMore gate scroll paging. mShouldClearActivities fires before each
 * successful page. Errors never end the stream; they become an error status, a toast or a paging
 * error.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.activities.ActivitiesListingResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing.IActivitiesListingUseCase
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.IManageActivitiesUseCase
import com.ixnonix.ihfeducation.ui.activities.IDeleteActivityViewModel
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.isNotNull

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ActivitiesListingViewModel(
    private val mActivitiesListingUseCase: IActivitiesListingUseCase,
    override var mManageActivitiesUseCase: IManageActivitiesUseCase,
    handle: SavedStateHandle
) : BasePagingViewModel(handle, mActivitiesListingUseCase), IDeleteActivityViewModel {
    private val mPagingModel = PagingModel()
    /**
     * Replays its latest status to each new subscriber, and is replaced by a fresh subject when a
     * saved unauthorized status forces a refetch.
     */
    private var mActivitiesListObservable: BehaviorSubject<Status<Pair<Boolean, ArrayList<Activity>>>> =
        BehaviorSubject.create()

    val mShouldClearActivities: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Saved status whose list holds every item loaded so far, unlike emitted success statuses,
     * which carry only the newest page; null until a response is first saved.
     */
    private var mActivitiesListStatus: Status<Pair<Boolean, ArrayList<Activity>>>? = null
    /**
     * Sent as the first value of each pair; it is false only after updateActivitiesList() until
     * the next scroll or refresh.
     */
    private var isRestoreViewStateNeeded = true

    /**
     * On the first call, the subject is merged with a fetch, so subscribing also starts the
     * request. A saved unauthorized status leads to a fresh subject and a refetch. Otherwise the
     * saved full list is re-emitted and the hidden subject is returned without any request.
     */
    fun getActivitiesList(): Observable<Status<Pair<Boolean, ArrayList<Activity>>>> {
        return when {
            mActivitiesListStatus == null -> mActivitiesListObservable.mergeWith(
                callGetActivitiesList()
            )
            mActivitiesListStatus.isNotNull() && mActivitiesListStatus!!.isUnAuthorized -> {
                handleSavedUnAuthorizedCase()
            }
            else -> {
                updateStatusRestoreViewState()
                updateActivitiesList(mActivitiesListStatus!!)

                mActivitiesListObservable.hide()
            }
        }
    }

    private fun handleSavedUnAuthorizedCase(): Observable<Status<Pair<Boolean, ArrayList<Activity>>>> {
        mActivitiesListObservable = BehaviorSubject.create()
        return mActivitiesListObservable.mergeWith(
            callGetActivitiesList()
        )
    }

    /**
     * Rebuilds the saved status with the current restore flag, keeping its list, or an empty one
     * when it has none.
     */
    private fun updateStatusRestoreViewState() {
        mActivitiesListStatus = Status.CopyStatus(
            mActivitiesListStatus!!,
            Pair(isRestoreViewStateNeeded, mActivitiesListStatus?.data?.second ?: arrayListOf())
        )
    }

    /**
     * onErrorReturn swallows errors, so the returned Completable completes after either outcome;
     * results reach observers only through the subject.
     */
    private fun callGetActivitiesList(progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS, shouldClear: Boolean = false): Completable {
        return mActivitiesListingUseCase.getActivitiesList(mPagingModel, KEY_ACTIVITIES_LISTING)
                .doOnSubscribe { onGetActivitiesListSubscribe(progressType) }
                // On the main thread, so the clear signal reaches the screen before the page it precedes.
                .observeOn(AndroidSchedulers.mainThread())
                .map { mapSubcategoriesListResponse(it, progressType, shouldClear) }
                .doOnError { onGetActivitiesListError(it, progressType) }
                .doOnSuccess { onGetActivitiesListSuccess(progressType) }
                .onErrorReturn { onGetActivitiesListErrorReturn(it, progressType) }
                .ignoreElement()
    }

    private fun onGetActivitiesListSubscribe(progressType: ProgressTypes) {
        isLoading = true
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetActivitiesListSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
        isLoading = false
    }

    private fun onGetActivitiesListError(throwable: Throwable, progressType: ProgressTypes) {
        isLoading = false
        showProgress(false, progressType)

        Utils.printStackTrace(throwable)
    }

    private fun onGetActivitiesListErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)

        // Handled as an error response is: the shown items stay.
        mapSubcategoriesListResponse(Status.Error(errorModel = ErrorModel.Error()), progressType, false)
    }

    private fun mapSubcategoriesListResponse(
        activitiesListingResponseStatus: Status<ActivitiesListingResponse>,
        progressType: ProgressTypes,
        shouldClear: Boolean
    ) {
        // A success keeps only the new page in the emitted pair; any other status keeps its kind
        // and error but drops the data.
        val activitiesListStatus: Status<Pair<Boolean, ArrayList<Activity>>> = if(activitiesListingResponseStatus is Status.Success) {
            onActivitiesListSuccess(activitiesListingResponseStatus, shouldClear)
        } else {
            Status.CopyStatus(activitiesListingResponseStatus, null)
        }

        when {
            activitiesListStatus.isSuccess -> updateActivitiesList(activitiesListStatus)
            // An error or empty result is saved and emitted only while nothing is shown, or when a
            // clearing request came back with no data, so the screen can show that state.
            // Otherwise the visible list stays and the error becomes a toast or a paging error.
            isActivitiesListEmpty() || (shouldClear && activitiesListStatus.isNoData) -> {
                setActivitiesListStatus(activitiesListStatus)
                updateActivitiesList(activitiesListStatus)
            }
            else -> when (progressType) {
                ProgressTypes.FULL_PROGRESS -> {
                    showToastMessage(activitiesListStatus.errorModel?.errorSubTitle)
                }

                ProgressTypes.PAGING_PROGRESS -> handleNoNetworkErrorForPaging(activitiesListStatus)
                else -> {
                    showToastMessage(activitiesListStatus.errorModel?.errorSubTitle)
                }
            }
        }
    }

    private fun onActivitiesListSuccess(
        activitiesListResponseStatus: Status<ActivitiesListingResponse>,
        shouldClear: Boolean
    ): Status<Pair<Boolean, ArrayList<Activity>>> {
        // A clearing request starts paging over, so more pages may load again.
        if (shouldClear) shouldLoadMore = true

        clearActivitiesListData(shouldClear)

        val responseData = activitiesListResponseStatus.data
        val responseTotalCount = activitiesListResponseStatus.data?.totalCount

        // New items are appended to the saved list. With totalCount 25 and pages of 10, the third
        // page brings the size to 25, and shouldLoadMore turns false.
        val activities = mActivitiesListStatus?.data?.second?:arrayListOf()
        activities.addAll(responseData!!.items!!)

        increaseActivitiesListPageIndex()

        if (responseTotalCount != null && activities.size >= responseTotalCount) {
            shouldLoadMore = false
        }

        setActivitiesListStatus(Status.Success(Pair(isRestoreViewStateNeeded, activities)))

        // Only this page is emitted while the saved status keeps the whole list, so the screen
        // appends rather than replaces.
        return Status.Success(Pair(isRestoreViewStateNeeded, responseData.items))
    }

    private fun updateActivitiesList(status: Status<Pair<Boolean, ArrayList<Activity>>>) {
        mActivitiesListObservable.onNext(status)
    }

    private fun increaseActivitiesListPageIndex() {
        mPagingModel.increasePageIndex()
    }

    private fun isActivitiesListEmpty(): Boolean {
        // True when nothing is saved, when the saved status has no data, or when its list is
        // empty.
        return mActivitiesListStatus?.data == null || (mActivitiesListStatus?.data?.second != null && mActivitiesListStatus?.data?.second.isNullOrEmpty())
    }

    private fun clearActivitiesListData(shouldClear: Boolean) {
        // Emitted on each success, before the page itself, telling the screen whether to drop what
        // it shows.
        mShouldClearActivities.onNext(shouldClear)

        if (shouldClear) {
            mActivitiesListStatus?.data?.second?.clear()
        }
    }

    private fun setActivitiesListStatus(status: Status<Pair<Boolean, ArrayList<Activity>>>) {
        mActivitiesListStatus = status
    }

    fun onActivitiesListScroll(): Completable {
        isRestoreViewStateNeeded = true

        // Pages only after a first response is saved, while more remain and no request is running.
        return if (mActivitiesListStatus != null && shouldLoadMore && !isLoading)
            callGetActivitiesList(ProgressTypes.PAGING_PROGRESS)
        else
            Completable.complete()
    }

    /**
     * Ignored while a request runs, but the pull-to-refresh spinner is still hidden so it does not
     * stay on screen.
     */
    fun refreshActivitiesList(): Completable {
        return if (!isLoading) {
            isRestoreViewStateNeeded = true

            // The saved status is passed lazily to the base helper; the lambda resets the page
            // index and fetches the first page with a clear.
            refreshKeepingPageIndexIfListKept(mPagingModel, { mActivitiesListStatus }) {
                resetActivitiesListPageIndex()
                callGetActivitiesList(ProgressTypes.PULL_TO_REFRESH_PROGRESS, true)
            }
        } else {
            showProgress(false, ProgressTypes.PULL_TO_REFRESH_PROGRESS)
            Completable.complete()
        }
    }
    /**
     * Reloads from the first page with full progress and a clear, sending false as the first value
     * of the emitted pair; skipped while a request runs.
     */
    fun updateActivitiesList(): Completable {
        return if (!isLoading) {
            shouldLoadMore = true

            resetActivitiesListPageIndex()
            isRestoreViewStateNeeded=false
            callGetActivitiesList(ProgressTypes.FULL_PROGRESS, true)
        } else {

            Completable.complete()
        }
    }

    private fun resetActivitiesListPageIndex() {
        mPagingModel.resetPages()
    }

    /**
     * Retries with main progress and no clear, from whatever page index is current.
     */
    internal fun onRetryErrorBtnClick(): Completable {
        return callGetActivitiesList()
    }

    override fun showDeleteActivityProgress(showProgress: Boolean, progressTypes: ProgressTypes) {
        showProgress(showProgress, progressTypes)
    }
}

/**
 * Tag passed with every listing request.
 */
private const val KEY_ACTIVITIES_LISTING = "ACTIVITIES_LISTING_TAG"
