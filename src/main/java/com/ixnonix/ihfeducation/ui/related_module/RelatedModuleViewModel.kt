/*
 * Loads a paged list of related modules through the use case and exposes it to the view as Rx
 * streams. The first fetch builds one request object. Its page index advances after each
 * successful page and is reset on pull-to-refresh. Successful pages are appended to a cached full
 * list, but only the new page is pushed to the list subject. The view must append pages unless the
 * clear subject has just emitted true. Errors replace the cached status only when nothing is shown
 * yet; otherwise they become a paging error or a toast. The base class's isLoading and
 * shouldLoadMore flags gate refreshes and scroll-triggered paging.
 */
package com.ixnonix.ihfeducation.ui.related_module

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RelatedModulesData
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesRequest
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesResponse
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.domain.use_cases.related_module.IRelatedModuleUseCase
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RelatedModuleViewModel(
    private val mRelatedModuleData: RelatedModulesData?,
    private val mRelatedModuleUseCase: IRelatedModuleUseCase,
    handle: SavedStateHandle
) : BasePagingViewModel(handle, mRelatedModuleUseCase) {

    //Related Module list variables.
    private var mRelatedModulesListStatus: Status<ArrayList<ItemModule>>? = null
    /**
     * Built on the first fetch and then reused, so its page index carries across paging, retry and
     * refresh.
     */
    private var mRelatedModulesRequest: RelatedModulesRequest? = null
    /**
     * Receives each new page on success, not the accumulated list, or an error status; the cached
     * full list is only re-emitted by getRelatedModulesList().
     */
    var mRelatedModulesListObservable: BehaviorSubject<Status<ArrayList<ItemModule>>> =
        BehaviorSubject.create()
    /**
     * Emits each successful response's shouldClear flag before its page is published, so on
     * refresh the view can drop old items first.
     */
    var mShouldClearRelatedModulesObservable: PublishSubject<Boolean> = PublishSubject.create()
    //End.

    fun getRelatedModulesList(): Observable<Status<ArrayList<ItemModule>>> {
        val observable: Observable<Status<ArrayList<ItemModule>>>
        // On the first call nothing is cached, so the subject is merged with the initial fetch;
        // that Completable adds no items and only starts the load when subscribed.
        if (mRelatedModulesListStatus == null) {
            observable = mRelatedModulesListObservable
                .mergeWith(getRelatedModulesList(ProgressTypes.MAIN_PROGRESS, shouldClear = false))
        } else {
            // On later calls, for example after the view is recreated, the cached full list is
            // re-emitted, so the subscriber gets every loaded item instead of only the last page.
            updateRelatedModulesListObservable(mRelatedModulesListStatus!!)
            observable = mRelatedModulesListObservable.hide()
        }
        return observable
    }

    fun getRelatedModulesData(): Single<RelatedModulesData> {
        // Fails with NullPointerException when no navigation data was given.
        return mRelatedModuleData?.let { Single.just(it) }
            ?: Single.error(NullPointerException("RelatedModulesData is null"))
    }

    private fun updateRelatedModulesListObservable(status: Status<ArrayList<ItemModule>>) {
        mRelatedModulesListObservable.onNext(status)
    }

    private fun setRelatedModulesListStatus(status: Status<ArrayList<ItemModule>>) {
        mRelatedModulesListStatus = status
    }

    private fun initRelatedModulesRequest() {
        // Any missing id falls back to 0.
        mRelatedModulesRequest = RelatedModulesRequest(
            mRelatedModuleData?.parentId ?: 0,
            mRelatedModuleData?.parentTypeId ?: 0,
            mRelatedModuleData?.moduleId ?: 0
        )
    }

    private fun getRelatedModulesList(
        progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS,
        shouldClear: Boolean = false
    ): Completable {
        if (mRelatedModulesRequest == null) {
            initRelatedModulesRequest()
        }

        // doOnError and onErrorReturn run for any throwable, including one thrown inside map, and
        // onErrorReturn turns it into a generic error status, so the returned Completable never
        // errors; doOnSuccess only runs when no error occurred.
        return mRelatedModuleUseCase.getRelatedModules(mRelatedModulesRequest!!, "INTERPRETATION_ISSUES_TAG")
            .doOnSubscribe { onGetRelatedModulesListSubscribe(progressType) }
            .map { mapRelatedModulesResponse(it, progressType, shouldClear) }
            .doOnError { onRelatedModulesError(it, progressType) }
            .doOnSuccess { onGetRelatedModulesListSuccess(progressType) }
            .onErrorReturn { onRelatedModulesListErrorReturn(it, progressType) }
            .ignoreElement()
    }

    private fun mapRelatedModulesResponse(
        relatedModulesListResponseStatus: Status<RelatedModulesResponse>,
        progressType: ProgressTypes,
        shouldClear: Boolean
    ) {

        // A success becomes the new page alone; any other status is wrapped by Status.CopyStatus
        // with null data.
        val status: Status<ArrayList<ItemModule>> = if (relatedModulesListResponseStatus is Status.Success) {
            onRelatedModulesResponseSuccess(relatedModulesListResponseStatus, shouldClear)
        } else {
            // If the result contains an error.
            Status.CopyStatus(relatedModulesListResponseStatus, null)
        }

        if (relatedModulesListResponseStatus.isSuccess()) {
            updateRelatedModulesListObservable(status)
        } else {
            // An error replaces the list only if nothing is cached yet, or if a refresh got no
            // data; for example, a failed third-page load keeps the shown items.
            if (isFullRelatedModulesListEmpty() || (shouldClear && relatedModulesListResponseStatus.isNoData())) {
                setRelatedModulesListStatus(status)
                updateRelatedModulesListObservable(status)
            } else {
                if (progressType == ProgressTypes.PAGING_PROGRESS) {
                    // Paging failures are handed to the base class instead of a toast.
                    handleNoNetworkErrorForPaging(status)
                } else {
                    showToastMessage(status.errorModel?.errorSubTitle)
                }
            }
        }
    }

    /**
     * True when there is no cached status, or its data is null or empty.
     */
    private fun isFullRelatedModulesListEmpty() =
        if (mRelatedModulesListStatus?.data == null) {
            true
        } else {
            mRelatedModulesListStatus?.data?.isEmpty()!!
        }

    private fun onRelatedModulesResponseSuccess(
        relatedModulesListResponse: Status<RelatedModulesResponse>,
        shouldClear: Boolean
    ): Status<ArrayList<ItemModule>> {

        // Clear the relatedModulesListStatus if shouldClear, Also resume the shouldLoadMore
        // to be true.
        clearRelatedModulesData(shouldClear)
        if (shouldClear) {
            shouldLoadMore = true
        }

        val relatedModulesList = relatedModulesListResponse.data?.relatedModules
        val totalCount = relatedModulesListResponse.data?.totalCount

        // The cached list instance itself is appended to, so the cached status grows in place
        // across pages.
        val fullRelatedModulesList: ArrayList<ItemModule> =
            mRelatedModulesListStatus?.data ?: ArrayList()

        // A null relatedModules throws here, which ends in onRelatedModulesListErrorReturn.
        fullRelatedModulesList.addAll(relatedModulesList!!)
        increaseRelatedModulesPageIndex()
        // Example: with totalCount 25, three pages of 10 give size 30 ≥ 25, so paging stops; a
        // missing totalCount leaves shouldLoadMore unchanged.
        if (totalCount != null && (fullRelatedModulesList.size >= totalCount)) {
            shouldLoadMore = false
        }

        setRelatedModulesListStatus(Status.Success(fullRelatedModulesList))
        // Only this page is returned; the full list lives in mRelatedModulesListStatus.
        return Status.Success(relatedModulesList)
    }

    private fun increaseRelatedModulesPageIndex() {
        mRelatedModulesRequest?.increasePageIndex()
    }

    private fun resetRelatedModulesPageIndex() {
        mRelatedModulesRequest?.resetPages()
    }

    private fun clearRelatedModulesData(shouldClear: Boolean) {
        updateClearRelatedModulesObservable(shouldClear)
        if (shouldClear) {
            // Clears in place the same list that onRelatedModulesResponseSuccess then appends the
            // new page to.
            mRelatedModulesListStatus?.data?.clear()
        }
    }

    private fun updateClearRelatedModulesObservable(shouldClear: Boolean) {
        mShouldClearRelatedModulesObservable.onNext(shouldClear)
    }

    private fun onGetRelatedModulesListSubscribe(progressType: ProgressTypes) {
        isLoading = true
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetRelatedModulesListSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
        isLoading = false
    }

    private fun onRelatedModulesError(throwable: Throwable, progressType: ProgressTypes) {
        isLoading = false
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    /**
     * Any thrown error, including a null relatedModules list, replaces the cached list with a
     * generic error only when nothing is shown yet; shown items are kept, as for an error status.
     */
    private fun onRelatedModulesListErrorReturn(throwable: Throwable, progressType: ProgressTypes) {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // Uses shouldClear false, so a thrown error during a refresh replaces the list only when
        // it is empty.
        mapRelatedModulesResponse(Status.Error(errorModel = ErrorModel.Error()), progressType, false)
    }

    fun refreshRelatedModulesList(): Completable {
        // While a fetch is running, a refresh only hides its indicator and starts nothing.
        return if (isLoading) {
            showProgress(false, ProgressTypes.PULL_TO_REFRESH_PROGRESS)
            Completable.complete()
        } else {
            // Reset the page indexes to their first page.
            resetRelatedModulesPageIndex()

            getRelatedModulesList(
                progressType = ProgressTypes.PULL_TO_REFRESH_PROGRESS,
                shouldClear = true
            )
        }
    }

    fun onRelatedModulesListScroll(): Completable {
        // Pages only after a first result is cached, while more pages remain and no fetch is in
        // flight.
        return if (mRelatedModulesListStatus != null && shouldLoadMore && !isLoading) {
            getRelatedModulesList(ProgressTypes.PAGING_PROGRESS)
        } else {
            Completable.complete()
        }
    }

    fun getModuleDetailsData(itemModule: ItemModule): Single<Status<ModuleDetailsData>> {
        // An item without an id yields a generic error status instead of navigation data.
        return if (itemModule.id != null) {
            Single.just(
                Status.Success(
                    data = ModuleDetailsData(
                        moduleId = itemModule.id!!,
                        parentId = mRelatedModuleData?.parentId,
                        parentTypeId = mRelatedModuleData?.parentTypeId,
                        ruleTitle = mRelatedModuleData?.ruleTitle,
                        moduleTitle = itemModule.title,
                        parentTitle = mRelatedModuleData?.parentTitle
                    )
                )
            )
        } else {
            Single.just(Status.Error(errorModel = ErrorModel.Error()))
        }
    }

    /**
     * App Error triggered functions
     */
    fun onRetryErrorBtnClick(): Completable {
        // Retries with the request's current page index, which only advances on success.
        return getRelatedModulesList(ProgressTypes.MAIN_PROGRESS)
    }
}
