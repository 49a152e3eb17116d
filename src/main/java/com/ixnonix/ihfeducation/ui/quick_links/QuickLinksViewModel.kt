/*
 * Loads a paged list of quick links through the use case and exposes it as a stream of statuses.
 * Each request goes through the private getQuickLinksList chain, whose side effects toggle loading
 * and progress, append pages to the cached full list, advance the shared PagingModel and push
 * results into mQuickLinkListObservable. First load, retry, pull-to-refresh and scroll paging all
 * funnel into that chain, and isLoading plus shouldLoadMore decide whether a new request starts.
 */
package com.ixnonix.ihfeducation.ui.quick_links

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.data.models.quicklinks.QuickLinksResponse
import com.ixnonix.ihfeducation.domain.use_cases.quick_links.IQuickLinksUseCase
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class QuickLinksViewModel internal constructor(
    private val mQuickLinksUseCase: IQuickLinksUseCase,
    handle: SavedStateHandle
) : BasePagingViewModel(handle, mQuickLinksUseCase) {


    /**
     * Emits on every successful page: true when the page replaces the list on refresh, false when
     * it is appended.
     */
    var mShouldClearQuickLinksObservable = PublishSubject.create<Boolean>()

    /**
     * Full list across all pages, null until the first response is mapped; scroll paging stays off
     * while it is null.
     */
    private var mQuickLinkListStatus: Status<ArrayList<ItemQuickLink>>? = null
    /**
     * Its page index advances after each successful page and is reset on refresh.
     */
    private var mPagingModel = PagingModel()
    /**
     * Replays the latest status to new subscribers; a success status here holds only the newest
     * page, not the full list.
     */
    var mQuickLinkListObservable =
        BehaviorSubject.create<Status<ArrayList<ItemQuickLink>>>()

    /**
     * The first call merges the load's completion into the subject, so the caller sees the
     * statuses it emits. Later calls replay the cached full list as one status and start no
     * request.
     */
    fun getQuickLinksList(): Observable<Status<ArrayList<ItemQuickLink>>> {
        return if (mQuickLinkListStatus == null) {
            mQuickLinkListObservable
                .mergeWith(getQuickLinksList(ProgressTypes.MAIN_PROGRESS))
        } else {
            updateQuickLinksListObservable(mQuickLinkListStatus!!)
            mQuickLinkListObservable.hide()
        }
    }

    private fun updateQuickLinksListObservable(status: Status<ArrayList<ItemQuickLink>>) {
        mQuickLinkListObservable.onNext(status)
    }


    private fun setQuickLinksListStatus(status: Status<ArrayList<ItemQuickLink>>) {
        mQuickLinkListStatus = status
    }

    /**
     * Because map comes before doOnError, an exception inside mapQuickLinksResponse, such as a
     * Success with a null page list, is handled like a failed request. onErrorReturn turns any
     * error into a generic error status, and ignoreElement drops the mapped value, since results
     * reach subscribers only through the subject.
     */
    private fun getQuickLinksList(
        progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS,
        shouldClear: Boolean = false
    ) =
        mQuickLinksUseCase.getQuickLinks("QUICK_LINKS_TAG", mPagingModel)
            .doOnSubscribe { onGetQuickLinksListSubscribe(progressType) }
            .map { mapQuickLinksResponse(it, progressType, shouldClear) }
            .doOnError { onQuickLinksError(it, progressType) }
            .doOnSuccess { onGetQuickLinksListSuccess(progressType) }
            .onErrorReturn { onQuickLinksListErrorReturn(it, progressType) }
            .ignoreElement()


    private fun mapQuickLinksResponse(
        quickLinksListResponseStatus: Status<QuickLinksResponse>,
        progressType: ProgressTypes,
        shouldClear: Boolean,
    ) {
        val status: Status<ArrayList<ItemQuickLink>> = if (quickLinksListResponseStatus is Status.Success) {
            onQuickLinksResponseSuccess(quickLinksListResponseStatus, shouldClear)
        }else {
            Status.CopyStatus(quickLinksListResponseStatus, null)
        }

        if (quickLinksListResponseStatus.isSuccess()) {
            updateQuickLinksListObservable(status)
        } else {
            // Example: with two pages cached, a paging failure keeps both pages and goes to
            // handleNoNetworkErrorForPaging. A refresh that returns NoData replaces the cache with
            // that status and emits it, clearing what is shown.
            if (isFullQuickLinksListEmpty() || (shouldClear && quickLinksListResponseStatus.isNoData())) {
                setQuickLinksListStatus(status)
                updateQuickLinksListObservable(status)
            } else {
                if (progressType == ProgressTypes.PAGING_PROGRESS) {
                    handleNoNetworkErrorForPaging(status)
                } else {
                    showToastMessage(status.errorModel?.errorSubTitle)
                }
            }
        }
    }

    private fun isFullQuickLinksListEmpty(): Boolean {
        // True when nothing is cached yet, or when the cached data is null or empty.
        return mQuickLinkListStatus?.data.isNullOrEmpty()
    }

    private fun onQuickLinksResponseSuccess(
        quickLinksListResponse: Status<QuickLinksResponse>,
        shouldClear: Boolean
    ):Status<ArrayList<ItemQuickLink>> {

        // The clear flag is emitted before the page itself, so subscribers can drop old rows
        // before new ones arrive.
        clearQuickLinksData(shouldClear)

        if (shouldClear) {
            shouldLoadMore = true
        }
        // Example: with 20 cached items, a page of 10 and a totalCount of 30, the cache grows to
        // 30, the page index advances and shouldLoadMore becomes false.
        val quickLinksList = quickLinksListResponse.data?.quickLinkList
        val totalCount = quickLinksListResponse.data?.totalCount
        // The cached ArrayList is extended in place; a new list is made only when nothing is
        // cached.
        val currentFullList = mQuickLinkListStatus?.data ?: arrayListOf()
        currentFullList.addAll(quickLinksList!!)
        increaseQuickLinksPageIndex()
        if (totalCount != null && currentFullList.size >= totalCount) {
            shouldLoadMore = false
        }
        setQuickLinksListStatus(Status.Success(currentFullList))
        // Only the new page is returned for emission, while the full list stays in
        // mQuickLinkListStatus.
        return Status.Success(quickLinksList)
    }

    private fun increaseQuickLinksPageIndex() {
        mPagingModel.increasePageIndex()
    }

    private fun resetQuickLinksPageIndex() {
        mPagingModel.resetPages()
    }


    private fun clearQuickLinksData(shouldClear: Boolean) {
        updateClearQuickLinksObservable(shouldClear)
        if (shouldClear) {
            mQuickLinkListStatus?.data?.clear()
        }
    }

    private fun updateClearQuickLinksObservable(shouldClear: Boolean) {
        mShouldClearQuickLinksObservable.onNext(shouldClear)
    }

    private fun onGetQuickLinksListSubscribe(progressType: ProgressTypes) {
        // Staying true while in flight blocks scroll paging and makes refresh a no-op.
        isLoading = true
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetQuickLinksListSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
        isLoading = false
    }

    private fun onQuickLinksError(throwable: Throwable, progressTypes: ProgressTypes) {
        isLoading = false
        showProgress(false, progressTypes)
        Utils.printStackTrace(throwable)
    }

    private fun onQuickLinksListErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // An exception with no items shown replaces the cached list with a generic error; items
        // already shown are kept and the error is reported as in mapQuickLinksResponse.
        mapQuickLinksResponse(Status.Error(errorModel = ErrorModel.Error()), progressType, false)
    }

    /**
     * While a load is in flight, refresh only hides the pull-to-refresh spinner and completes.
     * Otherwise it resets the page index and requests the first page with shouldClear, through the
     * base helper, which is given the paging model and the cached status.
     */
    fun refreshQuickLinksList() = if (isLoading) {
        showProgress(false, ProgressTypes.PULL_TO_REFRESH_PROGRESS)
        Completable.complete()
    } else {
        refreshKeepingPageIndexIfListKept(mPagingModel, { mQuickLinkListStatus }) {
            resetQuickLinksPageIndex()
            getQuickLinksList(ProgressTypes.PULL_TO_REFRESH_PROGRESS, true)
        }
    }

    fun onQuickLinksListScroll(): Completable {
        // Needs a cached status from an earlier load, more items remaining and no request in
        // flight; otherwise it completes at once.
        return if (mQuickLinkListStatus != null && shouldLoadMore && !isLoading) {
            getQuickLinksList(ProgressTypes.PAGING_PROGRESS)
        } else {
            Completable.complete()
        }
    }

    /**
     * Retry uses shouldClear false, so any cached items stay and the current page index is
     * requested.
     */
    fun onRetryErrorBtnClick() = getQuickLinksList(ProgressTypes.MAIN_PROGRESS)

    fun onQuickLinkClicked(link: ItemQuickLink): Single<Status<String>> {
        // A null or empty link yields a NoData status carrying the no-link message instead of a
        // Success.
        return if(!link.link.isNullOrEmpty()){
            Single.just(Status.Success(link.link))
        }else{
            Single.just(Status.NoData(errorModel = ErrorModel.NoDataError(errorTitle = StringModel(R.string.no_link_available))))
        }
    }


}
