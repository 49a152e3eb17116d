package com.ixnonix.ihfeducation.ui.base

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import io.reactivex.Completable

/**
 * Base of the view models of paged lists. The next page is asked only while [shouldLoadMore] holds
 * and no request runs ([isLoading]); a view model clears [shouldLoadMore] once its list reaches the
 * server's total and sets it again when a refresh starts over from the first page.
 */
abstract class BasePagingViewModel(
    handle: SavedStateHandle,
    vararg baseUseCase: IBaseUseCase
) : BaseViewModel(handle, *baseUseCase) {

    /**
     * True while a page request runs.
     */
    var isLoading = false

    /**
     * False once every page has been loaded.
     */
    var shouldLoadMore = true

    /**
     * Function forms of the flags above, as some view models call them.
     */
    @JvmName("isLoadingNow")
    fun isLoading() = isLoading

    @JvmName("markLoading")
    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    @JvmName("shouldLoadMoreNow")
    fun getShouldLoadMore() = shouldLoadMore

    @JvmName("markShouldLoadMore")
    fun setShouldLoadMore(loadMore: Boolean) {
        shouldLoadMore = loadMore
    }

    /**
     * A next page that failed while items are already shown: the list stays, the error is shown
     * as a toast, and the same page is asked again on the next scroll, as the page index only
     * moves on after a success.
     */
    protected fun handleNoNetworkErrorForPaging(status: Status<*>) {
        showToastMessage(status.errorModel?.errorSubTitle)
    }

    /**
     * Runs [refresh], which asks for the first page of [paging]. When the list's status ([listStatus]) is the same
     * object afterwards, the refresh kept the shown list, and the page index from before is restored, so the next
     * scroll asks for the next page and not the first again.
     */
    protected fun refreshKeepingPageIndexIfListKept(
        paging: PagingModel?,
        listStatus: () -> Status<*>?,
        refresh: () -> Completable
    ): Completable {
        val statusBeforeRefresh = listStatus()
        val pageIndexBeforeRefresh = paging?.pageIndex
        return refresh().doOnComplete {
            if (listStatus() === statusBeforeRefresh) {
                pageIndexBeforeRefresh?.let { paging?.pageIndex = it }
            }
        }
    }
}
