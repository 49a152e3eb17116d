/*
 * Loads a chapter's modules page by page through IRuleModuleUseCase and exposes them to the screen
 * as Status streams. Each request goes through callGetRuleModuleList, which turns the use case's
 * Single into a Completable, so results reach subscribers only when mapRuleModuleListResponse
 * pushes them into mRuleModuleListObservable. mRuleModuleListStatus holds the growing list, or the
 * error cached when nothing was listed, while each emission carries only the newest page, preceded
 * by mClearRuleModuleListItems telling the view whether to drop its items. The loading flag set on
 * subscribe blocks paging and refresh while a request is in flight, and the shared request's page
 * index moves forward only after a successful page.
 */
package com.ixnonix.ihfeducation.ui.chapter_modules

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChapterModulesData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleRequest
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleResponse
import com.ixnonix.ihfeducation.domain.use_cases.rule_module.IRuleModuleUseCase
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ChapterModulesViewModel(
    private val mRuleModuleUseCase: IRuleModuleUseCase,
    private val chapterModulesData: ChapterModulesData?,
    handle: SavedStateHandle
) : BasePagingViewModel(handle, mRuleModuleUseCase) {

    /**
     * rules modules list .
     */

    private var mRuleModuleListRequest: RuleModuleRequest? = null

    /**
     * Cumulative cache: a Success holding every page appended so far, or an error status stored
     * when nothing was listed; null until the first such status is stored, which paging requires.
     */
    private var mRuleModuleListStatus: Status<ArrayList<ItemModule>>? = null

    /**
     * BehaviorSubject replays its latest status to each new subscriber, so a view that
     * resubscribes gets the last emission at once.
     */
    private val mRuleModuleListObservable: BehaviorSubject<Status<ArrayList<ItemModule>>> =
        BehaviorSubject.create()

    /**
     * Emits the shouldClear flag before each successful page is appended: true on refresh (drop
     * shown items), false on first load or paging.
     */
    val mClearRuleModuleListItems: PublishSubject<Boolean> = PublishSubject.create()

    //region get chapter  Data
    private fun getChapterId() = chapterModulesData?.chapterId

    val ruleModuleData: Single<ChapterModulesData?> get() = Single.just(chapterModulesData)
    //endregion get chapter  Data

    //region get rules modules list
    fun getRuleModuleList(): Observable<Status<ArrayList<ItemModule>>> {
        // With a cached status, the cache is re-emitted and no request is made, so a recreated
        // view sees the full list rather than only the last page.
        return mRuleModuleListStatus?.run {
            updateRuleModuleList(this)
            mRuleModuleListObservable.hide()
        } ?: run {
            // First call: the merged Completable starts the request on subscribe and adds no
            // items, so every emission comes from the subject.
            mRuleModuleListObservable.mergeWith(
                callGetRuleModuleList()
            )
        }
    }
    //endregion get rules modules list

    //region update rules modules list
    private fun updateRuleModuleList(status: Status<ArrayList<ItemModule>>) {
        mRuleModuleListObservable.onNext(status)
    }
    //endregion update rules modules list

    //region get rules modules list
    private fun callGetRuleModuleList(
        progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS,
        shouldClear: Boolean = false
    ): Completable {
        // The request is created once and reused, so its page index persists across pages,
        // refreshes and retries.
        if (mRuleModuleListRequest == null)
            initRuleModuleListRequest()

        return mRuleModuleUseCase.getRuleModules(mRuleModuleListRequest!!, "RULE_MODULES_TAG")
            .doOnSubscribe { onGetRuleModuleListSubscribe(progressType) }
            .map { mapRuleModuleListResponse(it, progressType, shouldClear) }
            .doOnError { onGetRuleModuleListError(it, progressType) }
            .doOnSuccess { onGetRuleModuleListSuccess(progressType) }
            .onErrorReturn { onRuleModuleListErrorReturn(it, progressType) }
            .ignoreElement()
    }

    /**
     * Setting the loading flag first keeps onRuleModuleListScroll and refreshRuleModuleList from
     * starting a second request.
     */
    private fun onGetRuleModuleListSubscribe(progressType: ProgressTypes) {
        setLoading(true)
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetRuleModuleListSuccess(
        progressType: ProgressTypes
    ) {
        showProgress(false, progressType)
        setLoading(false)
    }

    private fun onGetRuleModuleListError(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        setLoading(false)
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onRuleModuleListErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        Utils.printStackTrace(throwable)

        showProgress(false, progressType)
        // With nothing shown yet, the error overwrites the cached status, so a later
        // getRuleModuleList replays this error instead of calling the server. Shown items stay.
        mapRuleModuleListResponse(Status.Error(errorModel = ErrorModel.Error()), progressType, false)
    }
    // endRegion get rules modules list

    // Region get rules modules list response

    private fun mapRuleModuleListResponse(
        ruleModuleListResponseStatus: Status<RuleModuleResponse>,
        progressType: ProgressTypes,
        shouldClear: Boolean
    ) {
        // Only Success is turned into a list page; any other status goes to Status.CopyStatus with
        // null data.
        val status: Status<ArrayList<ItemModule>> = if (ruleModuleListResponseStatus is Status.Success)
            onRuleModuleListValid(ruleModuleListResponseStatus, shouldClear)
        else
            Status.CopyStatus(ruleModuleListResponseStatus, null)

        // Success emits just the new page; the cache has already been updated in
        // onRuleModuleListValid.
        if (ruleModuleListResponseStatus.isSuccess) {
            updateRuleModuleList(status)
            return
        }

        // The failure replaces the cache and is shown when nothing is listed yet, or when a
        // refresh comes back isNoData; otherwise the shown list stays and the failure is only
        // reported.
        if (isRuleModuleListEmpty() || (shouldClear && status.isNoData)) {
            setRuleModuleListStatus(status)
            updateRuleModuleList(status)
            return
        }

        // Paging failures go to the base paging handler, and any other failure shows the error's
        // subtitle as a toast.
        if (progressType == ProgressTypes.PAGING_PROGRESS)
            handleNoNetworkErrorForPaging(status)
        else
            showToastMessage(status.errorModel?.errorSubTitle)
    }

    /**
     * True when there is no cache, the cached status holds no data (a stored error), or the list
     * is empty.
     */
    private fun isRuleModuleListEmpty(): Boolean {
        mRuleModuleListStatus?.data?.apply {
            return isEmpty()
        }
        return true
    }

    /**
     * Appends the page to the cached list in place (the same ArrayList when one exists) and
     * returns only the new items for emission.
     */
    private fun onRuleModuleListValid(
        ruleModuleListsResponseStatus: Status<RuleModuleResponse>,
        shouldClear: Boolean
    ): Status<ArrayList<ItemModule>> {
        // Clearing before appending makes a refresh replace the cached items instead of adding to
        // them.
        clearRuleModuleData(shouldClear)
        val ruleModuleList = ruleModuleListsResponseStatus.data?.chapterDetails?.modules
        val totalCount = ruleModuleListsResponseStatus.data?.totalModulesCount

        val existingData = mRuleModuleListStatus?.data ?: arrayListOf()
        existingData.addAll(ruleModuleList!!)

        // Advanced only on success, so a failed page is requested again by the next scroll or
        // retry.
        increaseRuleModuleListPageRequest()
        // Example: totalModulesCount 25 with pages of 10 gives sizes 10, 20, 30; paging stops
        // after the third page. A null total leaves shouldLoadMore unchanged.
        if (totalCount != null && existingData.size >= totalCount)
            shouldLoadMore = false

        setRuleModuleListStatus(Status.Success(existingData))
        return Status.Success(ruleModuleList)
    }

    private fun clearRuleModuleData(shouldClear: Boolean) {
        mClearRuleModuleListItems.onNext(shouldClear)
        if (shouldClear)
            mRuleModuleListStatus?.data?.clear()
    }

    private fun initRuleModuleListRequest() {
        // Requires chapterModulesData and its chapterId to be non-null; otherwise the first
        // request throws.
        mRuleModuleListRequest = RuleModuleRequest(id = getChapterId()!!)
    }

    private fun increaseRuleModuleListPageRequest() {
        mRuleModuleListRequest?.increasePageIndex()
    }

    private fun setRuleModuleListStatus(status: Status<ArrayList<ItemModule>>) {
        mRuleModuleListStatus = status
    }
    //endregion get rules modules list response

    //region on rules modules list scroll
    fun onRuleModuleListScroll(): Completable {
        // Paging needs a first stored status, more pages expected and no request running;
        // otherwise it completes at once without work.
        return if (mRuleModuleListStatus != null
            && shouldLoadMore
            && !isLoading
        ) {
            callGetRuleModuleList(ProgressTypes.PAGING_PROGRESS, false)
        } else {
            Completable.complete()
        }
    }
    // endregion on rules modules list scroll

    // region refresh rules modules list

    fun refreshRuleModuleList(): Completable {
        return if (!isLoading) {
            // Re-enables paging before the reload, since the last page may have turned it off.
            shouldLoadMore = true
            // The block resets the page index and reloads with clearing; whether it runs is
            // decided by refreshKeepingPageIndexIfListKept from the request and the current cache.
            refreshKeepingPageIndexIfListKept(mRuleModuleListRequest, { mRuleModuleListStatus }) {
                resetRuleModuleListPageIndex()
                callGetRuleModuleList(ProgressTypes.PULL_TO_REFRESH_PROGRESS, true)
            }
        } else {
            // While a request runs, the pull-to-refresh indicator is hidden at once and nothing is
            // reloaded.
            showProgress(false, ProgressTypes.PULL_TO_REFRESH_PROGRESS)
            Completable.complete()
        }
    }
    // endregion refresh rules modules list

    //region get rule Module Details Data

    fun getRuleModuleDetailsData(itemModule: ItemModule): Single<Status<ModuleDetailsData>> {
        val contentId = itemModule.id
        val categoryId = chapterModulesData?.chapterId
        val ruleTitle = chapterModulesData?.ruleTitle
        // An item without an id yields an error status; otherwise the details combine the item
        // with the chapter data, whose fields may be null.
        return if (contentId == null) Single.just(Status.Error(errorModel = ErrorModel.Error()))
        else {
            Single.just(
                Status.Success(
                    ModuleDetailsData(
                        moduleId = contentId,
                        parentId = categoryId,
                        parentTypeId = 2,
                        ruleTitle = ruleTitle,
                        moduleTitle = itemModule.title,
                        parentTitle = chapterModulesData?.chapterTitle
                    )
                )
            )
        }
    }

    //endregion get rule Module Details Data

    // region reset rules modules page index
    private fun resetRuleModuleListPageIndex() {
        // No-op before the first request has created mRuleModuleListRequest.
        mRuleModuleListRequest?.resetPages()
    }
    // endregion reset rules modules page index


    //region on Retry Error Btn Click
    fun onRetryErrorBtnClick(): Completable {
        // Retries with main progress and no clearing, at the page index the failed request used.
        return callGetRuleModuleList()
    }
    //endregion on Retry Error Btn Click
}
